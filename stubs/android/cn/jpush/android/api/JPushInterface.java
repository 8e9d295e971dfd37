/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), a push service that is not rebuilt here:
 * init needs no push server and does nothing; no message arrives unless something broadcasts one.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Broadcast action of a custom (in-app) message, sent to the app's package. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The custom message's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The custom message's extra fields, a JSON object as text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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
