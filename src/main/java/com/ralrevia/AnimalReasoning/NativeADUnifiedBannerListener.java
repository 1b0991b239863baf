/*
 * Single shared listener that MainActivity passes when it constructs each UnifiedBannerView. Both
 * callbacks have empty bodies, so banner load results and errors are ignored.
 */
package com.ralrevia.AnimalReasoning;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeADUnifiedBannerListener implements NativeADUnifiedListener {

    private static NativeADUnifiedBannerListener instance = new NativeADUnifiedBannerListener();
    private NativeADUnifiedBannerListener() { }

    public static NativeADUnifiedBannerListener getInstance() {
        return instance;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        //监听到广告加载成功
    }

    @Override
    public void onNoAD(AdError adError) {
    }
}
