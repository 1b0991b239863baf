/*
 * Immutable bundle of the context, owning BannerView, ad size, app id and position id that
 * CoreInitTask reads when it builds the banner core.
 */
package com.qq.e.ads.banner;

import android.content.Context;

class BannerLoadTask {
    
    final Context context;
    final BannerView owner;
    final ADSize adSize;
    final String posId;
    final String appId;
    
    /**
     * The constructor takes appId before posId, so callers must pass them in that order.
     */
    BannerLoadTask(Context context, BannerView owner, ADSize adSize, String appId, String posId) {
        this.context = context;
        this.owner = owner;
        this.adSize = adSize;
        this.posId = posId;
        this.appId = appId;
    }
    
}
