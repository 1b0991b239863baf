// Stand-in for the ad SDK (not rebuilt): what a core view reports.
package com.qq.e.comm.pi;

import com.qq.e.comm.util.AdError;

public interface CoreListener {

    void onADReceived();

    void onNoAD(AdError error);
}
