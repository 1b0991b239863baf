/*
 * Robolectric tests of InterstitialAD's deferred init, with the main looper paused so that the
 * task its constructor posts runs only on idle. Loads made before that are counted and then
 * replayed, and each one reaches the listener because the PM factory's core reports onADReceived
 * on every load. The failure test instead runs the init task directly with a throwing or a null
 * factory.
 */
package com.qq.e.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qq.e.comm.pi.CoreListener;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class InterstitialADTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private int received;
    private final CoreListener listener = new CoreListener() {
        public void onADReceived() { received++; }

        public void onNoAD(AdError error) { }
    };

    @Test
    public void loadsAskedBeforeInitAreReplayedOnceTheCoreIsBuilt() {
        InterstitialAD ad = new InterstitialAD(context, "app", "pos", listener);
        ad.loadAD();
        ad.loadAD();
        ad.loadAD();
        // There is no core yet, so the three loads were only counted.
        assertEquals(0, received);

        shadowOf(Looper.getMainLooper()).idle();
        // All three queued loads were replayed on idle, and the count then reads -1.
        assertEquals(3, received);
        assertEquals(-1, ad.pendingLoads.get());

        // The core exists now, so this load goes to it directly.
        ad.loadAD();
        assertEquals(4, received);
    }

    @Test
    public void aFailedOrMissingFactoryStillMarksTheOwnerInitialized() {
        InterstitialAD failed = new InterstitialAD(context, "app", "pos", listener);
        // The constructor's posted task stays queued here; this one runs at once against a factory
        // whose every call throws.
        new CoreInitTask(new InterstitialLoadTask(context, failed, "app", "pos"),
                (POFactory) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {POFactory.class},
                        (factory, method, args) -> { throw new IllegalStateException("no interstitial core"); })).run();
        assertTrue(failed.initialized);
        // The failure is logged, with the exception's class and message, under the tag that
        // PM.autoRollbackPlugin uses.
        assertTrue(ShadowLog.getLogsForTag("PM").get(0).msg.contains("IllegalStateException: no interstitial core"));

        InterstitialAD missing = new InterstitialAD(context, "app", "pos", listener);
        // A null factory leaves no core, yet the ad is still marked initialized.
        new CoreInitTask(new InterstitialLoadTask(context, missing, "app", "pos"), null).run();
        assertTrue(missing.initialized);
        assertNull(missing.adView);
    }
}
