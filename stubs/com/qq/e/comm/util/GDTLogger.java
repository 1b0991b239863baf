// Stand-in for the ad SDK (not rebuilt): its logger writes to android.util.Log.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {

    public static void e(String msg, Throwable e) {
        Log.e("GDTLogger", msg, e);
    }
}
