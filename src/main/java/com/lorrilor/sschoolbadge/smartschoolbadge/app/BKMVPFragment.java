package com.lorrilor.sschoolbadge.smartschoolbadge.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valrerel.common.event.EventAction;
import com.valrerel.common.mvp.PresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: the presenter is created and attached before onCreateView, which
 * the subclass writes itself; initView, initData and initListener run once its view is created.
 * Loading, toasts and opening screens go through the host BKMVPActivity.
 */
public abstract class BKMVPFragment<P extends PresenterImpl> extends Fragment {

    protected Context mContext;
    private P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter(getActivity());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public abstract P initPresenter(Context context);

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initListener();
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    private BKMVPActivity host() {
        return (BKMVPActivity) getActivity();
    }

    public void openActivity(Class<?> cls) {
        host().openActivity(cls);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        host().openActivity(cls, bundle);
    }

    public void toast(String msg) {
        host().toast(msg);
    }

    public void showCustomLoading(String msg) {
        host().showCustomLoading(msg);
    }

    public void dismissProgressDialog() {
        if (getActivity() != null) {
            host().dismissProgressDialog();
        }
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAction event) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
