package com.weldadex.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.weldadex.frog.FrogApp;

/**
 * Base of the overlay windows: the view is made once, on first use, and added to / removed from
 * the WindowManager by showView / removeView. Each showView asks getWindowManagerParams again, so a
 * subclass can reopen the view where it was left.
 */
public abstract class AbsViewOpenHelper {
    private View view;
    private boolean show = false;

    public abstract View createView();

    public abstract WindowManager.LayoutParams getWindowManagerParams();

    /**
     * When true, a touch outside the view removes it (the params need FLAG_WATCH_OUTSIDE_TOUCH).
     */
    public abstract boolean isOutSideTouchHideView();

    /**
     * Runs once, right after createView.
     */
    public void viewCreated() {
    }

    public View getView() {
        if (view == null) {
            view = createView();
            if (isOutSideTouchHideView()) {
                view.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        removeView();
                        return true;
                    }
                    return false;
                });
            }
            viewCreated();
        }
        return view;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) FrogApp.Companion.frogAppInstance().getSystemService(Context.WINDOW_SERVICE);
    }

    public void showView() {
        if (show) {
            return;
        }
        getWindowManager().addView(getView(), getWindowManagerParams());
        show = true;
    }

    public void removeView() {
        if (!show) {
            return;
        }
        show = false;
        getWindowManager().removeView(view);
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Moves or resizes the view while it is shown; does nothing otherwise.
     */
    public void upDateLayoutParams(WindowManager.LayoutParams params) {
        if (show) {
            getWindowManager().updateViewLayout(view, params);
        }
    }
}
