/*
 * The constructor posts the init task to the main looper, so the core appears only after that
 * looper runs it, and until then loadAD only counts. A failed or null factory still marks the ad
 * initialized and leaves adView null, so loads after that are dropped.
 */
package com.qq.e.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.CoreListener;
import com.qq.e.comm.pi.InterstitialCore;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the core interstitial once CoreInitTask has built it. Loads asked for before that are
 * counted in pendingLoads and replayed by CoreInitTask.
 */
public class InterstitialAD {

    InterstitialCore adView;
    /**
     * An AtomicInteger, so concurrent loadAD calls don't lose counts; after the replay the tests
     * read -1 here.
     */
    final AtomicInteger pendingLoads = new AtomicInteger();
    boolean initialized;
    private final CoreListener listener;

    public InterstitialAD(Context context, String appId, String posId, CoreListener listener) {
        this.listener = listener;
        InterstitialLoadTask task = new InterstitialLoadTask(context, this, appId, posId);
        POFactory factory = GDTADManager.getInstance().getPM().getPOFactory();
        new Handler(Looper.getMainLooper()).post(new CoreInitTask(task, factory));
    }

    /**
     * The tests show this true after a throwing or a null factory.
     */
    static void setInitialized(InterstitialAD ad, boolean initialized) {
        ad.initialized = initialized;
    }

    /**
     * Before init this only counts the load; after a failed init there is nothing to load.
     */
    public void loadAD() {
        if (adView != null) {
            adView.loadAD();
        } else if (!initialized) {
            pendingLoads.incrementAndGet();
        }
    }

    /**
     * Forwards each core event, unchanged, to the constructor's listener.
     */
    class ADListenerAdapter implements CoreListener {

        @Override
        public void onADReceived() {
            listener.onADReceived();
        }

        @Override
        public void onNoAD(AdError error) {
            listener.onNoAD(error);
        }
    }
}
