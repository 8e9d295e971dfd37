package com.lorrilor.sschoolbadge.smartschoolbadge.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.event.EventAction;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the presenter is created and attached before the screen's layout is
 * set; setContentView puts the layout under the title bar mTitleBar and binds it with ButterKnife;
 * initData, initView and initListener run once onCreate has finished.
 */
public abstract class BKMVPActivity<P extends PresenterImpl> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected BaseTitleBar mTitleBar;
    private P mPresenter;
    private TextView mStateView;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = initPresenter(this);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public abstract P initPresenter(Context context);

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        mTitleBar = findViewById(R.id.base_title_bar);
        mStateView = findViewById(R.id.base_state_view);
        ViewGroup content = findViewById(R.id.base_content);
        content.addView(getLayoutInflater().inflate(layoutResID, content, false), 0);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
        initView();
        initListener();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public void hiddenTitleBar() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void back() {
        finish();
    }

    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showCustomLoading(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 无数据时盖在内容上的提示
     */
    public void showNoDataView(String msg) {
        showStateView(msg, null);
    }

    /**
     * 加载失败时盖在内容上的提示，reload 为 true 时点击提示重新加载
     */
    public void showFailureView(String msg, boolean reload) {
        showStateView(msg, reload ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        } : null);
    }

    private void showStateView(String msg, View.OnClickListener listener) {
        if (mStateView == null) {
            return;
        }
        mStateView.setText(msg);
        mStateView.setOnClickListener(listener);
        mStateView.setClickable(listener != null);
        mStateView.setVisibility(View.VISIBLE);
    }

    public void reloadData() {
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
    }

    public String getViewText(TextView view) {
        return view.getText().toString().trim();
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAction event) {
    }

    public void send(EventAction event) {
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
