// Stand-in for the ad SDK (not rebuilt): a banner whose load shows a solid blue placeholder and
// reports the loaded ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Collections;

public class UnifiedBannerView extends FrameLayout {

    private final NativeADUnifiedListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, NativeADUnifiedListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.rgb(30, 90, 200));
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData() { }));
    }

    public void destroy() {
        removeAllViews();
    }
}
