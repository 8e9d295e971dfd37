/*
 * Edits the user's own name: initView fills the field from the "username" preference. The title
 * bar's right text checks that the field is not empty before asking the presenter to change the
 * name for the stored "userid". When showSuccess runs, the new name is written back to the same
 * preference and the screen closes.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.ChangeUsernamePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

public class ChangeUserNameActivity extends BKMVPActivity<ChangeUsernamePresenter> {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.v_name)
    View vName;

    @Override
    public ChangeUsernamePresenter initPresenter(Context context) {
        return new ChangeUsernamePresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeusername);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("姓名");
        mTitleBar.setRightText("保存");
        mTitleBar.setRightTextVisibility(View.VISIBLE);
        String userName = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(userName)) {
            etName.setText(userName);
            // The cursor goes to the end of the stored name so editing continues after it.
            etName.setSelection(userName.length());
        }
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                // A missing user id reads as -1 and is sent as "-1". The empty check does not
                // trim, so a name of only spaces passes.
                long userId = SharedPreferencesManager.getLong("userid", -1L);
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.namenotnull));
                    return;
                }
                getPresenter().changeUserName(userId+"", etName.getText().toString());
            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });


    }

    @OnClick(R.id.iv_into)
    public void onViewClicked() {
        // The clear icon empties the field.
        etName.setText("");
    }

    public void showAddLoading() {
        showCustomLoading("正在提交");
    }

    public void showSuccess() {
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.changesuccess));
        // Saving the field's text at success time means the next visit, which reads the same key
        // in initView, starts from the new name.
        SharedPreferencesManager.putString("username", etName.getText().toString());
       back();
    }

    public void showMsg(String str) {
        // Shows the message and ends the progress dialog.
        toast(str);
        dismissProgressDialog();
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }
}
