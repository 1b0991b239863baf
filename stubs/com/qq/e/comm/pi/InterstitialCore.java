// Stand-in for the ad SDK (not rebuilt): the core interstitial.
package com.qq.e.comm.pi;

public interface InterstitialCore {

    void setAdListener(CoreListener listener);

    void loadAD();
}
