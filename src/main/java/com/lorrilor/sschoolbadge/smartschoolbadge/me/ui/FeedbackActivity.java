/*
 * Collects free-text feedback and sends it, along with the logged-in user's ID, through
 * FeedbackPresenter. The submit button is enabled only while the text field is not empty, and
 * submitSuccess and submitFailure report the outcome as a toast.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.FeedbackPresenter;

public class FeedbackActivity extends BKMVPActivity<FeedbackPresenter> {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public FeedbackPresenter initPresenter(Context context) {
        return new FeedbackPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("意见反馈");
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's state follows every edit: it is disabled once the field is empty,
                // while text made only of spaces still enables it.
                if (TextUtils.isEmpty(s)) {
                    tvComplete.setEnabled(false);
                } else {
                    tvComplete.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // The user ID is joined to an empty string to send it as a String, which assumes a
                // logged-in user exists.
                getPresenter().submitFeedback(etFeedback.getText().toString(),""+ UserHelper.instance().getUser().getId());
                break;
        }
    }


    public void submitSuccess() {
        ToastUtils.showToast(this,R.string.submitsuccess);
    }

    public void submitFailure() {
        ToastUtils.showToast(this,R.string.submitfailure);
    }
}
