/*
 * Builds a centered dialog with up to three buttons (positive, neutral, negative) and an optional
 * caller-supplied content view. The caller passes the three listeners in the constructor and may
 * call setView before the dialog is first shown. onCreate then sizes the window, looks up the
 * button views, hides each button whose listener is null, and attaches the content view. A single
 * click handler routes each button to its listener and then dismisses the dialog, except when a
 * positive click finds an empty input field.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class MyDialog extends Dialog {
    /**
     * Click targets for the three buttons; setListener attaches the shared handler to these
     * containers rather than to the inner TextViews.
     */
    private RelativeLayout rlPositive,rlNeutral,rlNegative;
    private RelativeLayout rlContent;
    /**
     * Divider views beside the neutral button; init hides them so no divider is left next to a
     * hidden button.
     */
    private View vNeutralRight,vNeutralLeft;
    private TextView tvNegative,tvNeutral,tvPositive;
    private String positive,neutral,nagative;
    /**
     * A null listener means its button is hidden in init, so the click handler never reaches a
     * null listener through a visible button.
     */
    private OnClickDialogListener onMyPositiveListener,onMyNeutralListener,onMyNegativeListener;
    private View contentView;
    private Context context;
    private EditText etContent;
    /**
     * 监听为 null 时隐藏对应按钮。
     * @param context 上下文
     * @param positive 确定按钮文字
     * @param neutral 中立按钮文字
     * @param nagative 取消按钮文字
     * @param onMyPositiveListener 确定按钮点击事件
     * @param onMyNeutralListener 中立按钮点击事件
     * @param onMyNegativeListener 取消按钮点击事件
     */
    public MyDialog(Context context, String positive,String neutral, String nagative,
                    OnClickDialogListener onMyPositiveListener,OnClickDialogListener onMyNeutralListener, OnClickDialogListener onMyNegativeListener) {
        super(context, R.style.FullHeightDialog);
        this.context = context;
        this.positive = positive;
        this.neutral = neutral;
        this.nagative = nagative;
        this.onMyPositiveListener = onMyPositiveListener;
        this.onMyNeutralListener = onMyNeutralListener;
        this.onMyNegativeListener = onMyNegativeListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window width is 80% of the screen width, replacing the MATCH_PARENT set above; for
        // example, a 1080 px wide screen gives (int)(1080*0.8) = 864 px.
        params.width = (int) (screenWidth*0.8);
        window.setAttributes(params);

        rlPositive = findViewById(R.id.rl_positive);
        rlNeutral = findViewById(R.id.rl_neutral);
        rlNegative = findViewById(R.id.rl_negative);
        rlContent = findViewById(R.id.rl_content);
        vNeutralRight = findViewById(R.id.v_neutral_right);
        vNeutralLeft = findViewById(R.id.v_neutral_left);

        tvNegative = findViewById(R.id.tv_negative);
        tvNeutral = findViewById(R.id.tv_neutral);
        tvPositive = findViewById(R.id.tv_positive);
        // init must run after all findViewById calls, because it changes the visibility and
        // background of the views found above.
        init();
        setListener();
    }
    private void init(){
        if (onMyNeutralListener == null){
            vNeutralLeft.setVisibility(View.GONE);
            rlNeutral.setVisibility(View.GONE);
        }
        if (onMyNegativeListener == null){
            vNeutralRight.setVisibility(View.GONE);
            rlNegative.setVisibility(View.GONE);
            // With the negative button gone, the positive button stands alone and gets the
            // single-button background.
            tvPositive.setBackgroundResource(R.drawable.selector_positive_single);
        }
        if (onMyPositiveListener == null){
            vNeutralRight.setVisibility(View.GONE);
            rlPositive.setVisibility(View.GONE);
            tvNegative.setBackgroundResource(R.drawable.selector_negative_single);
        }
        // The content view is attached only here, in onCreate, so setView has to be called before
        // the dialog is first shown.
        if (contentView != null)rlContent.addView(contentView);
    }
    private void setListener(){
        rlPositive.setOnClickListener(onClickListener);
        rlNeutral.setOnClickListener(onClickListener);
        rlNegative.setOnClickListener(onClickListener);
    }
    /**
     * Keeps the view for init to attach and caches its et_content field, which stays null if the
     * layout has no such id. A failed lookup is only printed, not rethrown.
     */
    public void setView(View v) {
        contentView = v;
        try{
            etContent = v.findViewById(R.id.et_content);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A positive click with an input field present is blocked while the field is empty.
            // Otherwise the listener gets the one-argument call first and then the two-argument
            // call with the text.
            if (view.getId() == R.id.rl_positive){
                // 点击确定时，如果输入为空，则不走监听
                if (etContent != null){
                     // Empty text, for example "", shows a toast and returns before dismiss(), so
                     // the dialog stays open for the user to type.
                     if (TextUtils.isEmpty(etContent.getText().toString())){
                         ToastUtils.showToast(context,context.getResources().getString(R.string.inputnotnull));
                         return ;
                     }
                }
                onMyPositiveListener.onClick(MyDialog.this);
                // Passes an empty string when no input field was found, so the listener always
                // gets a non-null string.
                onMyPositiveListener.onClick(MyDialog.this,etContent == null ? "":  etContent.getText().toString() );
            }else if (view.getId() == R.id.rl_neutral){
                onMyNeutralListener.onClick(MyDialog.this);
            }else if (view.getId() == R.id.rl_negative){
                onMyNegativeListener.onClick(MyDialog.this);
            }
            // Every handled click ends here and closes the dialog.
            dismiss();
        }
    };


    /**
     * Implementers must provide both overloads. Only the positive button calls both of them; the
     * neutral and negative buttons call only the one-argument form.
     */
    public interface OnClickDialogListener{
        void onClick(MyDialog dialog,String s);
        void onClick(MyDialog dialog);

    }
}
