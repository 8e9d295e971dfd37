/*
 * A two-button dialog on the default dialog theme. Its fields are bound by setContentView inside
 * initDialog, and a click dismisses it, then reports WHICH_CONFIRM for tv_confirm and WHICH_CANCLE
 * for anything else.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * 提醒对话框：取消（10）和确定（11）
 */
public class RemindDialog extends BaseDialog implements View.OnClickListener {

    public static final int WHICH_CANCLE = 10;
    public static final int WHICH_CONFIRM = 11;
    @BindView(R.id.tv_cancle)
    TextView mCancleTv;
    @BindView(R.id.tv_confirm)
    TextView mComplateTv;

    public RemindDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // RemindMsgDialog uses this same call, so this layout must also hold title_tv and msg_tv,
        // which are bound as required fields.
        setContentView(R.layout.dialog_remind);
        mCancleTv.setOnClickListener(this);
        mComplateTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        onWhichOneClick(v.getId() == R.id.tv_confirm ? WHICH_CONFIRM : WHICH_CANCLE);
    }
}
