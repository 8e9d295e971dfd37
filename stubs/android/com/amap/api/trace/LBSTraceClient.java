/*
 * Stand-in for the AMap track-correction client (com.amap.api.trace.LBSTraceClient): correction runs
 * on AMap's servers; the app only ever constructs the client, so it has no requests.
 */
package com.amap.api.trace;

import android.content.Context;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }
}
