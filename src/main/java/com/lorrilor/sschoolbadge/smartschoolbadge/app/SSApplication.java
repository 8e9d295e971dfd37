/*
 * Starts the push SDK in debug mode, crash reporting and a local crash handler when the process
 * starts, and keeps the application context in a static field so preferences can be read
 * statically.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.valrerel.common.activity.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrilor.sschoolbadge.smartschoolbadge.log.CrashHandler;

public class SSApplication extends BaseApplication {

    public static Context mContext;

    /**
     * Every read and write through getPreferences goes to this one private preferences file.
     */
    private static String PREF_NAME = "schoolbadge_finn";

    @NonNull
    @Override
    public SSBuildConfig getBuildConfig() {
        return new SSBuildConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        init();

        CrashHandler.getInstance().init(getApplicationContext());
    }

    protected void init() {
        mContext = getApplicationContext();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    /**
     * mContext is set only in init, so calling this before onCreate has run throws a
     * NullPointerException.
     */
    public static SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }
}
