/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), a push service that is not rebuilt here:
 * init needs no push server and does nothing; no message arrives unless something broadcasts one.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        if (sDebugMode) {
            android.util.Log.d("JPushInterface", "init (stand-in, no push server)");
        }
    }
}
