/*
 * Callbacks that BaseHttpObserver drives: data on success, an ErrorStatus on failure, and
 * completion.
 */
package com.valrerel.common.http;

import com.valrerel.common.http.exception.ErrorStatus;

public interface ResponseListener<T> {
    void onComplete();

    void onResponse(T data);

    void onFailed(ErrorStatus e);
}
