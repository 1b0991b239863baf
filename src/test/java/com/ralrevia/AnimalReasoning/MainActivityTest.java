/*
 * Drives MainActivity through its Unity-facing methods and checks two outputs. The first is the
 * views added to the window manager, found by type through WindowManagerGlobal. The second is the
 * lines that UnityPlayer.UnitySendMessage writes under the Unity log tag. Because the reward video
 * posts its events to the main looper, call idles that looper after each call, and unity parses
 * and then clears the log so each check sees only what the latest calls sent.
 */
package com.ralrevia.AnimalReasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls MainActivity's public methods as Unity does and reads the window and the Unity messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Unity messages for one shown video, in order: six messages from the five callbacks the
     * video posts.
     */
    private static final List<String> SHOWN = Arrays.asList("OnAdShow", "OnAdExpose", "GetReward",
            "OnReward", "OnVideoComplete", "OnAdClose");

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling after the call delivers everything the call posted to the main looper, such as the
     * video's events.
     */
    private void call(Runnable unityCall) {
        unityCall.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The methods that ADManager was sent since the last call of this, each with its text. */
    private List<String> unity() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Each line reads ADManager.Method(text), and this keeps only Method, e.g. OnAdLoad
            // from ADManager.OnAdLoad(...).
            sent.add(item.msg.substring("ADManager.".length(), item.msg.indexOf('(')));
        }
        // Clearing drops every tag, so the next call of unity sees only newer messages.
        ShadowLog.clear();
        return sent;
    }

    private List<View> banners() {
        List<View> banners = new ArrayList<>();
        // Walks the root view of every window and keeps the UnifiedBannerViews.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof UnifiedBannerView) {
                banners.add(view);
            }
        }
        return banners;
    }

    @Test
    public void showAdBannerAttachesOneLoadedBannerAtTheBottom() {
        call(activity::showAdBanner);
        UnifiedBannerView first = activity.bannerAD;
        assertEquals(Arrays.asList(first), banners());
        assertTrue(first.isAttachedToWindow());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) first.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, params.width);
        // The height is the width over 6.4, rounded: a 1080-pixel-wide screen gives round(168.75)
        // = 169.
        assertEquals(Math.round(width / 6.4f), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        // The banner window must not take key focus.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        // The one child is the view that the banner's load added.
        assertEquals(1, first.getChildCount());

        // A second show replaces the banner: only the new one is in the window, and the old one is
        // detached and destroyed, left with no children.
        call(activity::showAdBanner);
        assertEquals(Arrays.asList(activity.bannerAD), banners());
        assertFalse(first.isAttachedToWindow());
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void hideAdBannerDestroysAndRemovesTheBannerOnce() {
        // Hiding when there is no banner must do nothing and must not throw.
        call(activity::hideAdBanner);
        call(activity::showAdBanner);
        UnifiedBannerView banner = activity.bannerAD;
        call(activity::hideAdBanner);
        assertNull(activity.bannerAD);
        assertEquals(0, banners().size());
        // The banner is destroyed as well as removed, so its loaded view is gone.
        assertEquals(0, banner.getChildCount());
        // A second hide finds no banner and changes nothing.
        call(activity::hideAdBanner);
        assertEquals(0, banners().size());
    }

    @Test
    public void loadAdRewardTellsUnityLoadedAndCached() {
        call(activity::loadAdReward);
        assertEquals(Arrays.asList("OnAdLoad", "OnVideoCached"), unity());
        assertTrue(activity.adLoaded);
        assertTrue(activity.videoCached);
    }

    @Test
    public void showAdRewardPlaysTheLoadedAdOnceThenReloads() {
        call(activity::showAdReward);
        // With nothing loaded, a show loads instead of playing.
        assertEquals("before any load it only loads", Arrays.asList("OnAdLoad", "OnVideoCached"), unity());
        call(activity::showAdReward);
        assertEquals(SHOWN, unity());
        call(activity::showAdReward);
        // hasShown is true after a show, so the next show reloads.
        assertEquals("a shown ad is not shown again", Arrays.asList("OnAdLoad", "OnVideoCached"), unity());
    }

    @Test
    public void showAdRewardNearExpiryReloads() {
        call(activity::loadAdReward);
        unity();
        // Advances the clock to 500 ms before the ad's 30-minute expiry, so an ad still valid for
        // half a second is reloaded rather than shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30).minusMillis(500));
        call(activity::showAdReward);
        assertEquals(Arrays.asList("OnAdLoad", "OnVideoCached"), unity());
    }

    @Test
    public void clickAndErrorAreSentToUnity() {
        // Both listener calls send straight to Unity without a looper idle, so the first two Unity
        // lines are theirs.
        RewardADListener.getInstance().onADClick();
        RewardADListener.getInstance().onError(new AdError(5004, "no ad"));
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
        assertEquals("ADManager.OnAdClick(激励视频被点击)", sent.get(0).msg);
        // OnEerro is the method name Unity receives, and its text carries the code and the
        // message.
        assertTrue(sent.get(1).msg.startsWith("ADManager.OnEerro("));
        assertTrue(sent.get(1).msg.contains("error code: 5004, error msg: no ad"));
    }
}
