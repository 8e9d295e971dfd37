/*
 * Each constant carries the code and message that ErrorEngine.handleCustomError copies into an
 * ErrorStatus.
 */
package com.valrerel.common.error.DB;

/**
 * Local database errors.
 */
public enum DBError {
    UserSaveError(10006, "用户信息保存失败");

    public final int code;
    public final String msg;

    DBError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
