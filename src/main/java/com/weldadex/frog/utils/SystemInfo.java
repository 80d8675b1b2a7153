package com.weldadex.frog.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Screen size and status bar height of the device, read once at start (FrogApp) and again when a
 * screen needs them fresh. Works from the passed context only.
 */
public class SystemInfo {
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;

    public static void initData(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(id);
        }
    }

    /**
     * Takes the height from the window insets once the activity's window has them.
     */
    public static void initStatusBarHeightModern(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets != null && insets.getInsets(WindowInsets.Type.statusBars()).top > 0) {
            statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top;
        } else {
            initData(activity);
        }
    }

    public static boolean isVertical(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }
}
