/*
 * A bottom-styled dialog. initDialog sets the layout, and through BaseDialog.setContentView that
 * binds the @BindView fields; then the same listener is wired to all three rows. The camera row
 * reports 2, the gallery row 3, and cancel only closes.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * 头像菜单：拍照（2）、从相册选择（3）、取消
 */
public class PhotoMenuDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.take_photo_tv)
    TextView takePhotoTv;
    @BindView(R.id.select_photo_tv)
    TextView selectPhotoTv;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;

    public PhotoMenuDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Must come before the next lines, because this call binds the fields they use; until then
        // those fields are null.
        setContentView(R.layout.dialog_photo_menu);
        takePhotoTv.setOnClickListener(this);
        selectPhotoTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.take_photo_tv) {
            onWhichOneClick(2);
        } else if (v.getId() == R.id.select_photo_tv) {
            // The cancel row falls through both checks, so it dismisses without calling
            // onWhichOneClick.
            onWhichOneClick(3);
        }
    }
}
