/*
 * Static helpers, each building a new ErrorStatus. handleError sorts a throwable: HTTP errors
 * carry their status code in the message, IOExceptions get a network message, and anything else a
 * parsing message, all under SERVER_ERROR.
 */
package com.valrerel.common.error;

import com.valrerel.common.error.DB.DBError;
import com.valrerel.common.http.exception.ErrorStatus;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns every kind of failure into the ErrorStatus that listeners receive.
 */
public class ErrorEngine {
    /** 服务器返回了失败结果 */
    public static final int RESULT_ERROR = 10003;
    /** 网络或服务器错误 */
    public static final int SERVER_ERROR = 10004;

    public static ErrorStatus handleServiceResultError(String message) {
        return new ErrorStatus(RESULT_ERROR, message);
    }

    public static ErrorStatus handleCustomError(DBError error) {
        return new ErrorStatus(error.code, error.msg);
    }

    public static ErrorStatus handleError(Throwable e) {
        if (e instanceof HttpException) {
            // For example, a 404 response gives "服务器错误(404)".
            return new ErrorStatus(SERVER_ERROR, "服务器错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof IOException) {
            return new ErrorStatus(SERVER_ERROR, "网络连接失败，请检查网络");
        }
        // Any other throwable, runtime exceptions included, is reported as a parsing error.
        return new ErrorStatus(SERVER_ERROR, "数据解析错误");
    }
}
