/*
 * A counting button. startCountDown disables the view, reports the full count at once, and posts
 * mTick on a main-thread Handler every second. Each tick reports the remaining seconds until the
 * count reaches zero, then calls onCountComplate. The view is not re-enabled here; setViewEnabled
 * exists for that.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：startCountDown 之后按秒倒数，期间不可用，结束时回调。
 */
public class CountDownView extends AppCompatTextView {

    public interface CountDownCallBack {
        void onCountDown(int second);

        void onCountComplate();
    }

    /**
     * Ticks run on the main thread, so the callbacks may touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSecond;
    private CountDownCallBack mCallBack;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecond--;
            // For a start of 3: 3 is reported at once, 2 and 1 on the next two ticks, and
            // completion comes on the third tick, 3 seconds in.
            if (mSecond > 0) {
                mCallBack.onCountDown(mSecond);
                mHandler.postDelayed(this, 1000);
            } else {
                mCallBack.onCountComplate();
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(int seconds, CountDownCallBack callBack) {
        // Cancels any pending tick first, so a restart never runs two countdowns at once.
        mHandler.removeCallbacks(mTick);
        mSecond = seconds;
        mCallBack = callBack;
        setViewEnabled(false);
        callBack.onCountDown(seconds);
        // The first tick comes a second after the initial report.
        mHandler.postDelayed(mTick, 1000);
    }

    public void setViewEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Removes the pending tick so no further callbacks arrive, for example once the screen holding
     * the view closes.
     */
    public void release() {
        mHandler.removeCallbacks(mTick);
    }
}
