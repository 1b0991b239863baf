// Stand-in for the ad SDK (not rebuilt): the factory that the plug-in manager hands out. Its banner
// is a solid orange placeholder; each load reports "received" to the core's listener.
package com.qq.e.comm.pi;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.qq.e.ads.banner.ADSize;

public class StandInPOFactory implements POFactory {

    @Override
    public BannerCore getBannerView(Context context, ADSize adSize, String appId, String posId) {
        return new Banner(context);
    }

    @Override
    public InterstitialCore getIADView(Context context, String appId, String posId) {
        return new InterstitialCore() {
            private CoreListener listener;

            public void setAdListener(CoreListener listener) { this.listener = listener; }

            public void loadAD() { listener.onADReceived(); }
        };
    }

    static class Banner extends View implements BannerCore {
        private CoreListener listener;

        Banner(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(255, 140, 0));
        }

        public void setAdListener(CoreListener listener) { this.listener = listener; }

        public View getView() { return this; }

        public void loadAD() { listener.onADReceived(); }

        public void setDownConfirmPilicy(int policy) { }

        public void setRefresh(int refresh) { }

        public void setRollAnimation(int rollAnimation) { }

        public void setShowClose(boolean showClose) { }
    }
}
