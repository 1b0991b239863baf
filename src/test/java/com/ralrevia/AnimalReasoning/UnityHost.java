/*
 * Runs as a test so that Robolectric can host MainActivity, then replays a call list taken from
 * the command line and prints a trace. ShadowLog streams to standard output, so each Unity message
 * appears as it is sent, and one summary line follows each call. For example,
 * calls=showAdBanner,hideAdBanner prints the banner's window size and gravity, then none.
 */
package com.ralrevia.AnimalReasoning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part: starts MainActivity, calls its public methods named in the system property
 * calls, in order, and prints the Unity messages and what is on screen after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A missing property gives one empty name, which the next check skips, so the run then
        // only starts the activity.
        for (String name : System.getProperty("calls", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // TestActivity belongs to NativeExpressDemoActivity, not MainActivity, so reflection
            // on MainActivity would not find it.
            if (name.equals("TestActivity")) {
                NativeExpressDemoActivity.getInstance().TestActivity();
            } else {
                try {
                    // Only public methods with no parameters are found, and an exception thrown
                    // inside the call arrives wrapped and ends the run.
                    MainActivity.class.getMethod(name).invoke(activity);
                } catch (NoSuchMethodException e) {
                    System.out.println(name + ": unknown");
                    // An unknown name prints no summary and idles nothing.
                    continue;
                }
            }
            // Idles first, so posted events such as the reward video's are printed before the
            // summary.
            shadowOf(Looper.getMainLooper()).idle();
            String banner = "none";
            if (activity.bannerAD != null) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) activity.bannerAD.getLayoutParams();
                // Gravity prints as its number, e.g. 80 for Gravity.BOTTOM.
                banner = params.width + "x" + params.height + " gravity " + params.gravity
                        + (activity.bannerAD.isAttachedToWindow() ? " attached" : " not attached");
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            System.out.println(name + ": banner " + banner + "; content frame views " + content.getChildCount());
        }
    }
}
