/*
 * Robolectric tests of BannerView's deferred init. The main looper is paused, so the CoreInitTask
 * that each constructor posts runs only when a test idles the looper, while init runs a fresh task
 * at once with a chosen factory. With the PM's own factory every core load reports onADReceived,
 * which is counted in received, so a test can tell how many queued loads were replayed.
 */
package com.qq.e.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.pi.BannerCore;
import com.qq.e.comm.pi.CoreListener;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts onADReceived calls, one per load that reached a core.
     */
    private int received;
    private final CoreListener listener = new CoreListener() {
        public void onADReceived() { received++; }

        public void onNoAD(AdError error) { }
    };

    private BannerView newBanner() {
        return new BannerView(context, ADSize.BANNER, "app", "pos", listener);
    }

    /**
     * Runs a second init task synchronously against the given factory; the task the constructor
     * posted stays queued unless the looper is idled.
     */
    private void init(BannerView owner, POFactory factory) {
        new CoreInitTask(new BannerLoadTask(context, owner, ADSize.BANNER, "app", "pos"), factory).run();
    }

    @Test
    public void loadsAskedBeforeInitAreReplayedOnceTheCoreIsBuilt() {
        BannerView banner = newBanner();
        banner.setRefresh(30);
        banner.setRollAnimation(1);
        banner.setShowClose(true);
        banner.setDownConfirmPilicy(2);
        banner.loadAD();
        banner.loadAD();
        // Nothing is built yet, because the constructor only posted the task.
        assertNull(banner.adView);
        assertEquals(0, banner.getChildCount());

        // Idling runs the posted task with the PM's factory: its core view becomes the banner's
        // child, and every load on it reports received.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(banner, banner.adView.getView().getParent());
        // Two queued loads give two replayed loads and two receipts.
        assertEquals(2, received);
        assertEquals(-1, banner.loadCount);

        // Past init the load goes straight to the core, so received rises to 3 and the count stays
        // -1.
        banner.loadAD();
        assertEquals(3, received);
        assertEquals(-1, banner.loadCount);
    }

    @Test
    public void onlyTheSettingsThatWereSetAreReplayed() {
        List<String> calls = new ArrayList<>();
        View view = new View(context);
        ClassLoader loader = getClass().getClassLoader();
        // A factory whose every method returns a BannerCore proxy. The proxy records each setter
        // call except setAdListener, and its getView hands back a plain View that the init task
        // can attach.
        POFactory recording = (POFactory) Proxy.newProxyInstance(loader, new Class<?>[] {POFactory.class},
                (factory, make, args) -> Proxy.newProxyInstance(loader, new Class<?>[] {BannerCore.class},
                        (core, method, values) -> {
                            if (method.getName().startsWith("set") && !method.getName().equals("setAdListener")) {
                                calls.add(method.getName() + Arrays.toString(values));
                            }
                            return method.getName().equals("getView") ? view : null;
                        }));
        BannerView banner = newBanner();
        banner.setRefresh(30);
        banner.setShowClose(false);
        // The constructor's task stays queued because the looper is never idled here, so only this
        // recording factory builds a core.
        init(banner, recording);
        // setRollAnimation and setDownConfirmPilicy were never called, so they must not be
        // replayed, while false is replayed because only null means unset; comparing the lists
        // also fixes the order.
        assertEquals(Arrays.asList("setRefresh[30]", "setShowClose[false]"), calls);
    }

    @Test
    public void aFailedOrMissingFactoryStillMarksTheOwnerInitialized() {
        BannerView failed = newBanner();
        // Every call on this factory throws.
        init(failed, (POFactory) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {POFactory.class},
                (factory, method, args) -> { throw new IllegalStateException("no banner core"); }));
        assertTrue(failed.initialized);
        // The exception's class and message must reach the tag that PM.autoRollbackPlugin logs
        // under.
        assertTrue(ShadowLog.getLogsForTag("PM").get(0).msg.contains("IllegalStateException: no banner core"));

        BannerView missing = newBanner();
        // A null factory gives no core and no child, yet from now on loadAD no longer counts.
        init(missing, null);
        assertTrue(missing.initialized);
        assertNull(missing.adView);
        assertEquals(0, missing.getChildCount());
    }
}
