/*
 * Checks that TestActivity, reached through NativeExpressDemoActivity's singleton, adds one 600 by
 * 500 button at the bottom of the started MainActivity's content frame and shows a toast.
 */
package com.ralrevia.AnimalReasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressDemoActivityTest {

    @Test
    public void testActivityAddsAButtonAtTheBottomOfTheContentFrame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counts the children first, so the check holds whatever the activity already put there;
        // the new button is appended at index before.
        int before = content.getChildCount();

        NativeExpressDemoActivity.getInstance().TestActivity();

        assertEquals(before + 1, content.getChildCount());
        Button button = (Button) content.getChildAt(before);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(600, params.width);
        assertEquals(500, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertTrue(ShadowToast.showedToast("测试进入"));
    }
}
