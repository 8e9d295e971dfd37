package com.valrerel.common.http;

import com.valrerel.common.http.exception.ErrorStatus;

/**
 * ResponseListener with empty callbacks, for callers that override only what they need.
 */
public class BaseResponseListener<T> implements ResponseListener<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onResponse(T data) {
    }

    @Override
    public void onFailed(ErrorStatus e) {
    }
}
