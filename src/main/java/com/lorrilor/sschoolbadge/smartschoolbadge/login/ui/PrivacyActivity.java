/*
 * Shows the privacy notice in one of two modes, chosen by the "typeys" extra. With 0 or no extra,
 * the agree and disagree buttons are visible and the title bar is hidden. With 1, the buttons are
 * hidden and a title bar with a left image and title is shown. Agreeing stores "isPri" as false,
 * which SplashActivity reads to decide whether this screen opens again, and then goes to the guide
 * screen. Disagreeing opens a dialog whose confirm button only closes it.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter.PriacyPresenter;

public class PrivacyActivity extends BKMVPActivity implements View.OnClickListener {
    @BindView(R.id.pri_no)
    TextView priNo;
    @BindView(R.id.pri_ty)
    TextView priTy;
    static Context ctx = null;
    @BindView(R.id.text_lianj)
    TextView textLianj;

    @OnClick({R.id.pri_no, R.id.pri_ty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pri_no:
                // 不同意：弹出提示框
                quitDialog(getResources().getString(R.string.delete_device), "确定", "取消");
                break;
            case R.id.pri_ty:
                // 同意：记录并跳转引导页
                ToolsSharedPrefer.setSharedPreferencesAll(this, "isPri", false);
                openActivity(GuideActivity.class);
                back();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirming only closes the dialog; the user stays on the privacy screen.
            case R.id.view_dialog_yes:
                dismisDialog();
                break;
            default:
                break;
        }
    }

    private Dialog dialog;

    /**
     * @param msg     提示文案
     * @param confrim 确定文案
     * @param canlea  取消文案
     */
    private void quitDialog(String msg, String confrim, String canlea) {
        // An existing dialog is reused, and its content view is replaced on each call, so repeated
        // taps never stack dialogs; after dismisDialog the field is null and a new one is built.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        // 添加自定义布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_sy, null);
        TextView text = view.findViewById(R.id.view_dialog_title);
        Button yes = view.findViewById(R.id.view_dialog_yes);
        // The activity itself is the listener, so this button's clicks arrive in onClick.
        yes.setOnClickListener(this);
        text.setText(msg);
        yes.setText(confrim);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 此方法用于消失提示框
     */
    private void dismisDialog() {
        // Does nothing when no dialog is showing, so onDestroy can call it unconditionally;
        // nulling the field makes the next quitDialog build a fresh dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity's window goes away, so it does not outlive it.
        dismisDialog();
        super.onDestroy();
    }

    @Override
    public PriacyPresenter initPresenter(Context context) {
        return new PriacyPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra reads as 0, so any value other than 1 shows the consent buttons.
        int typeys = getIntent().getIntExtra("typeys", 0);
        if (typeys == 1) {
            priNo.setVisibility(View.GONE);
            priTy.setVisibility(View.GONE);
            mTitleBar.showLeftImage();
            mTitleBar.setTitleText(getResources().getString(R.string.please_ysq));
        } else {
            priNo.setVisibility(View.VISIBLE);
            priTy.setVisibility(View.VISIBLE);
            hiddenTitleBar();
        }
    }


}
