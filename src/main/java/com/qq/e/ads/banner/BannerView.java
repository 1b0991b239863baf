/*
 * Wraps a core banner in a FrameLayout that exists before the core does. The constructor posts a
 * CoreInitTask to the main looper, so the core is built only on a later turn of that looper, even
 * when the constructor itself runs there. Until then each setter stores its value and each loadAD
 * bumps loadCount. Once the task has run, adView is set, setters forward straight to it and loadAD
 * goes to the core. A failed or null factory still marks the view initialized and leaves adView
 * null.
 */
package com.qq.e.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.BannerCore;
import com.qq.e.comm.pi.CoreListener;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;

/**
 * Holds the core banner view once CoreInitTask has built it. Settings and loads asked for before
 * that are recorded here and replayed by CoreInitTask; a null setting was never set.
 */
public class BannerView extends FrameLayout {

    BannerCore adView;
    /**
     * Boxed so that null can mean never set, while a set 0 or false is still replayed;
     * onlyTheSettingsThatWereSetAreReplayed checks this with setShowClose(false).
     */
    Integer downConfirmPolicy;
    Integer refresh;
    Integer rollAnimation;
    Boolean showClose;
    /**
     * Counts loads asked for before init. After the replay the tests read -1 here, and later loads
     * leave it there because they go to the core.
     */
    int loadCount;
    boolean initialized;
    private final CoreListener listener;

    public BannerView(Context context, ADSize adSize, String appId, String posId, CoreListener listener) {
        super(context);
        this.listener = listener;
        BannerLoadTask task = new BannerLoadTask(context, this, adSize, appId, posId);
        POFactory factory = GDTADManager.getInstance().getPM().getPOFactory();
        new Handler(Looper.getMainLooper()).post(new CoreInitTask(task, factory));
    }

    /**
     * The tests show this set to true even when the factory throws or is null, and that is what
     * stops loadAD from counting.
     */
    static void setInitialized(BannerView view, boolean initialized) {
        view.initialized = initialized;
    }

    /**
     * Each setter stores the value first so a later replay still sees it, and forwards only once
     * the core exists.
     */
    public void setDownConfirmPilicy(int policy) {
        downConfirmPolicy = policy;
        if (adView != null) {
            adView.setDownConfirmPilicy(policy);
        }
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
        if (adView != null) {
            adView.setRefresh(refresh);
        }
    }

    public void setRollAnimation(int rollAnimation) {
        this.rollAnimation = rollAnimation;
        if (adView != null) {
            adView.setRollAnimation(rollAnimation);
        }
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        if (adView != null) {
            adView.setShowClose(showClose);
        }
    }

    /**
     * Before init this only counts the load; after a failed init there is nothing to load.
     */
    public void loadAD() {
        if (adView != null) {
            adView.loadAD();
        } else if (!initialized) {
            loadCount++;
        }
    }

    /**
     * Passes each core event on, unchanged, to the listener given to the constructor.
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
