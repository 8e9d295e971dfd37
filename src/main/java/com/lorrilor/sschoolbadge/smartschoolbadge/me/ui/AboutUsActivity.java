/*
 * Shows the about page. onCreate sets the layout, and initView sets the title bar and fills the
 * version text from the installed package's versionName.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;

/**
 * 关于我们：应用简介和版本
 */
public class AboutUsActivity extends BKMVPActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.about_us);
        String version;
        try {
            // Flag 0 asks for no extra package details, and only versionName is read.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string so the format still gets its argument.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_format, version));
    }
}
