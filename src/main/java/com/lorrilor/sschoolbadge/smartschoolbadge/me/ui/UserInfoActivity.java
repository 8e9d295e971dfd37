/*
 * Shows the user name and phone number stored in SharedPreferencesManager, and opens
 * ChangeUserNameActivity when the arrow image is tapped. initView sets the title and the name;
 * onResume reads both values again, so a name changed on the other screen appears on return. An
 * empty stored value leaves the view's text unchanged.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

public class UserInfoActivity extends BKMVPActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_name)
    View vName;
    @BindView(R.id.iv_into)
    ImageView ivInto;

    @Override
    public PresenterImpl initPresenter(Context context) {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("个人信息");
        // The same read is repeated in onResume, which runs after creation as well as on every
        // return.
        String username = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String phone = SharedPreferencesManager.getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        String username = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
        }
    }

    /**
     * No result is awaited; the new name is picked up by onResume when this screen becomes visible
     * again.
     */
    @OnClick(R.id.iv_into)
    public void onViewClicked() {
        openActivity(ChangeUserNameActivity.class);
    }
}
