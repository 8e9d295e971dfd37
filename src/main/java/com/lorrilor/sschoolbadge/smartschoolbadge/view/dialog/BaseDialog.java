package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Base of the app's choice dialogs. The constructor runs initDialog(), where a subclass sets its
 * content; setContentView binds the subclass's @BindView fields. A subclass reports which button was
 * pressed through onWhichOneClick, which hands the number to the OnDialogClick set with setClick.
 */
public class BaseDialog extends Dialog {

    private OnDialogClick onDialogClick;

    public interface OnDialogClick {
        void onClick(int whichOne);
    }

    public BaseDialog(Context context) {
        this(context, R.style.dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    /** Called from the constructor, before the subclass's own fields are initialised. */
    protected void initDialog() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void setClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    protected void onWhichOneClick(int whichOne) {
        if (onDialogClick != null) {
            onDialogClick.onClick(whichOne);
        }
    }
}
