/*
 * onCreate stores the instance for static access, starts LitePal, and registers lifecycle
 * callbacks that point sTopActivity at the most recently created or resumed activity. getContext,
 * getInstance and getTopActivity only read those statics, so they give null or throw until
 * onCreate has run. Subclasses supply the build settings through getBuildConfig.
 */
package com.valrerel.common.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import org.litepal.LitePal;

/**
 * Application base of the common library: keeps the static application context, starts the
 * database, tracks the activity on top and hands its build configuration to the library.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;
    private static Activity sTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because anything started below may call getContext, which dereferences
        // sInstance.
        sInstance = this;
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create as well, so a new activity counts as the top one before it
                // resumes.
                sTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is still the recorded one; until another
                // activity resumes, getTopActivity returns null.
                if (sTopActivity == activity) {
                    sTopActivity = null;
                }
            }
        });
    }

    /**
     * 应用的构建配置（服务器地址等）
     */
    @NonNull
    public abstract BaseBuildConfig getBuildConfig();

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        // Returns the application context, which lives as long as the process, not any single
        // activity.
        return sInstance.getApplicationContext();
    }

    /**
     * 当前显示在最上面的Activity
     */
    public static Activity getTopActivity() {
        return sTopActivity;
    }
}
