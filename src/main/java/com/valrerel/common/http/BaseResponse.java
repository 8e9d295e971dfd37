/*
 * Holds the server's envelope fields. There are no setters, so only reflection, such as the Gson
 * converter, fills them.
 */
package com.valrerel.common.http;

/**
 * The server's envelope: {"code":1000,"message":"...","data":...}; code 1000 is success.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 1000;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        // A reply without a code leaves the int at 0, which counts as failure.
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
