/*
 * Adapts an RxJava Observer of BaseResponse envelopes to a ResponseListener. onSubscribe registers
 * each subscription's Disposable with the shared CompositeDisposable so its owner can cancel it.
 * onNext hands the envelope to the subclass's onResponse, which reports through
 * dispatchListenerResponse or dispatchListenerFailed. onError turns the throwable into an
 * ErrorStatus through ErrorEngine. Under the Observer contract, onComplete and onError exclude
 * each other, so the listener gets onComplete only when there was no stream error. Both the
 * container and the listener may be null; each forward is then skipped.
 */
package com.valrerel.common.http;

import com.valrerel.common.error.ErrorEngine;
import com.valrerel.common.http.exception.ErrorStatus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the subclass reads the envelope in onResponse and hands the result on;
 * network and HTTP errors reach the listener's onFailed through ErrorEngine.
 */
public abstract class BaseHttpObserver<T> implements Observer<BaseResponse<T>> {

    private final CompositeDisposable mCompositeDisposable;
    private final ResponseListener<T> mListener;

    public BaseHttpObserver(CompositeDisposable compositeDisposable, ResponseListener<T> listener) {
        mCompositeDisposable = compositeDisposable;
        mListener = listener;
    }

    /**
     * Decides from the envelope whether to call dispatchListenerResponse or
     * dispatchListenerFailed; nothing reaches the listener otherwise.
     */
    public abstract void onResponse(BaseResponse<T> response);

    @Override
    public void onSubscribe(Disposable d) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        dispatchListenerFailed(ErrorEngine.handleError(e));
    }

    @Override
    public void onComplete() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    protected void dispatchListenerResponse(T data) {
        if (mListener != null) {
            mListener.onResponse(data);
        }
    }

    protected void dispatchListenerFailed(ErrorStatus status) {
        if (mListener != null) {
            mListener.onFailed(status);
        }
    }
}
