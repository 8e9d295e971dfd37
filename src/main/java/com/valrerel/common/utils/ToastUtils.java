/*
 * Shows short toasts through the application context, so the toast holds no reference to the
 * calling Activity. The resource overload resolves the string first and then delegates.
 */
package com.valrerel.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int msgId) {
        showToast(context, context.getString(msgId));
    }
}
