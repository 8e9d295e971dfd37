/*
 * RemindDialog with the same layout and buttons, plus title and message views bound by the
 * inherited initDialog during construction, so the setters work on any constructed instance.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * 带标题和内容的提醒对话框
 */
public class RemindMsgDialog extends RemindDialog {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.msg_tv)
    TextView mMsgTv;

    public RemindMsgDialog(@NonNull Context context) {
        super(context);
    }

    public void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    public void setMsgText(String msg) {
        mMsgTv.setText(msg);
    }
}
