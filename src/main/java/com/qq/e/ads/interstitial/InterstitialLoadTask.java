/*
 * Immutable bundle of the context, owning InterstitialAD, app id and position id that the
 * interstitial CoreInitTask reads.
 */
package com.qq.e.ads.interstitial;

import android.content.Context;

class InterstitialLoadTask {
    
    final Context context;
    final InterstitialAD owner;
    final String posId;
    final String appId;
    
    InterstitialLoadTask(Context context, InterstitialAD owner, String appId, String posId) {
        this.context = context;
        this.owner = owner;
        this.posId = posId;
        this.appId = appId;
    }
    
}
