/*
 * Adds a fixed 600 by 500 pixel button to the bottom of MainActivity.Instance's content view,
 * showing a toast at each step. Every call works on MainActivity.Instance rather than on this
 * activity, so MainActivity must already have been created. Callers reach it through an eagerly
 * built singleton.
 */
package com.ralrevia.AnimalReasoning;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

public class NativeExpressDemoActivity extends UnityPlayerActivity {
    /**
     * Built with new rather than launched by the system, so onCreate does not run for this
     * instance.
     */
    private static NativeExpressDemoActivity instance = new NativeExpressDemoActivity();
    private NativeExpressDemoActivity() { }

    public static NativeExpressDemoActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void TestActivity()
    {
        Toast.makeText(MainActivity.Instance,"测试进入",Toast.LENGTH_LONG).show();
        int width = 600;
        int height = 500;
        // Both sizes are in pixels, and gravity anchors the view to the bottom of the content
        // frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        // 居下方显示
        layoutParams.gravity = Gravity.BOTTOM;

        Button button = new Button(MainActivity.Instance);
        addView(MainActivity.Instance, button, layoutParams);
    }

    private void addView(Activity activity, View adView, ViewGroup.LayoutParams layoutParams) {
        Toast.makeText(MainActivity.Instance,"添加View",Toast.LENGTH_LONG).show();
        // The toast has already shown by this point, so any null argument skips the add after that
        // message.
        if (activity == null || adView == null || layoutParams == null) {
            return;
        }

        ViewGroup rootLayout = getRootLayout(activity);
        if (rootLayout == null) {
            return;
        }

        rootLayout.addView(adView, layoutParams);
    }

    /**
     * 获取activity的根布局文件
     */
    public ViewGroup getRootLayout(Activity activity) {
        Toast.makeText(MainActivity.Instance,"获得layout",Toast.LENGTH_LONG).show();
        if (activity == null) {
            return null;
        }
        // android.R.id.content is the activity's content frame; if it is not found, null comes
        // back and addView adds nothing.
        return activity.findViewById(android.R.id.content);
    }
}
