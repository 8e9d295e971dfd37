/*
 * Mutable pair of error code and message that failures hand to ResponseListener.onFailed; toString
 * formats both for logs.
 */
package com.valrerel.common.http.exception;

public class ErrorStatus {
    public int code;
    public String msg;

    public ErrorStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ErrorStatus{code=" + code + ", msg='" + msg + "'}";
    }
}
