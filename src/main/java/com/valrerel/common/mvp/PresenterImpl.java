package com.valrerel.common.mvp;

import android.content.Context;

/**
 * MVP presenter base: V is the screen (Activity or Fragment) that attaches itself, M the model
 * made by initModel().
 */
public abstract class PresenterImpl<V, M extends ModelImpl> {

    protected Context mContext;
    private V mView;
    private M mModel;

    public PresenterImpl(Context context) {
        mContext = context;
    }

    public abstract M initModel();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        if (mModel == null) {
            mModel = initModel();
        }
        return mModel;
    }
}
