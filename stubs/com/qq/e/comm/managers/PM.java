// Stand-in for the ad SDK (not rebuilt): the plug-in manager holds the stand-in factory and logs
// each rollback that it is asked for.
package com.qq.e.comm.managers;

import android.util.Log;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.StandInPOFactory;

public class PM {

    private final POFactory factory = new StandInPOFactory();

    public POFactory getPOFactory() {
        return factory;
    }

    public void autoRollbackPlugin(String reason) {
        Log.w("PM", "autoRollbackPlugin: " + reason);
    }
}
