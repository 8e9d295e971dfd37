package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

/**
 * Base of the picker dialogs whose size and place the caller sets: setBigByScreen gives the
 * window's width and height as fractions of the screen (0 = fit the content), setGravity its place.
 */
public class BaseSizedDialog extends Dialog {

    private float widthShare;
    private float heightShare;

    public BaseSizedDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setBigByScreen(float width, float height) {
        widthShare = width;
        heightShare = height;
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /** The size is set on showing: setting the content makes a dialog window fit its content again. */
    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics screen = getContext().getResources().getDisplayMetrics();
        getWindow().setLayout(widthShare > 0 ? (int) (screen.widthPixels * widthShare) : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightShare > 0 ? (int) (screen.heightPixels * heightShare) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
