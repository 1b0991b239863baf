// Stand-in for the ad SDK (not rebuilt): a loaded ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
