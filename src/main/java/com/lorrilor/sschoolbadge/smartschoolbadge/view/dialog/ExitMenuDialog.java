/*
 * initDialog runs inside BaseDialog's constructor: it inflates the layout, keeps the title,
 * message and confirm views, and makes this the click handler of both buttons. setTitle,
 * setContent and setConfirmTextColor change those views after construction. A click dismisses the
 * dialog and reports its constant through onWhichOneClick.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Confirm dialog: a title, a message, 取消 (whichOne 1) and 确定 (whichOne 2). Either button closes
 * it. Without setTitle/setContent it asks to confirm logging out.
 */
public class ExitMenuDialog extends BaseDialog implements View.OnClickListener {

    public static final int WHICH_CANCEL = 1;
    public static final int WHICH_CONFIRM = 2;

    /**
     * These fields have no initialisers on purpose: initDialog fills them during the super
     * constructor, and an initialiser would run afterwards and wipe them.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;

    public ExitMenuDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        setContentView(R.layout.dialog_exit_menu);
        tvTitle = findViewById(R.id.tv_exit_title);
        tvContent = findViewById(R.id.tv_exit_content);
        tvConfirm = findViewById(R.id.tv_exit_confirm);
        tvConfirm.setOnClickListener(this);
        findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setConfirmTextColor(int color) {
        tvConfirm.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any view other than the confirm view counts as cancel; the dialog is already dismissed
        // when the callback runs.
        onWhichOneClick(v == tvConfirm ? WHICH_CONFIRM : WHICH_CANCEL);
    }
}
