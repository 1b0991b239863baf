// Stand-in for the ad SDK (not rebuilt): the factory of the core ad views.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.banner.ADSize;

public interface POFactory {

    BannerCore getBannerView(Context context, ADSize adSize, String appId, String posId);

    InterstitialCore getIADView(Context context, String appId, String posId);
}
