/*
 * Makes an activity's status bar transparent with content drawn beneath it, and records the system
 * bar heights. The constructor decides from theme attributes or window flags whether the status
 * bar is translucent, finds the first Toolbar under the content view, and reads the bar heights,
 * copying them into static fields. setupStatusBar then sets fitsSystemWindows along the content's
 * first-child chain when both conditions hold, and clears the bar's color.
 */
package cc.prinoza.starcrowd.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 沉浸式状态栏的易用封装
 */
public class StatusBarHelper {

    private final Activity activity;
    private ViewGroup contentView;
    private Toolbar toolbar;
    /**
     * Static copies that each new helper overwrites, so they hold the values from the most
     * recently constructed one.
     */
    public static float statusBarHeight;
    public static float actionBarHeight;
    public static float navigationBarHeight;
    private boolean translucentStatusBar;
    private final int statusBarPx;
    private final int actionBarPx;
    private final int navigationBarPx;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;

        Window window = activity.getWindow();
        TypedArray typedArray = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
        try {
            // Index 0 matches windowTranslucentStatus, the first attribute requested.
            this.translucentStatusBar = typedArray.getBoolean(0, false);
        } finally {
            // Recycled in finally so the array is released even when reading fails.
            typedArray.recycle();
        }

        // 之前activity就设置了沉浸式状态栏
        if (!translucentStatusBar && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            translucentStatusBar = true;
        }

        this.contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        findToolbar(contentView);

        this.statusBarPx = getDimenByName(activity.getResources(), "status_bar_height");
        this.actionBarPx = getActionBarHeight(activity);
        this.navigationBarPx = getNavigationBarHeight(activity);
        statusBarHeight = statusBarPx;
        actionBarHeight = actionBarPx;
        navigationBarHeight = navigationBarPx;
    }

    private void findToolbar(View view) {
        // Once a toolbar is set, every further call returns at once, so the depth-first search
        // keeps the first Toolbar found.
        if (toolbar != null) {
            return;
        }

        if (view instanceof Toolbar) {
            toolbar = (Toolbar) view;
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findToolbar(viewGroup.getChildAt(i));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return context.getResources().getDimensionPixelSize(tv.resourceId);
    }

    private int getDimenByName(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and the height then becomes
        // 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private void setStatusBarTransparent() {
        Window window = getActivity().getWindow();
        // Color 0 is fully transparent ARGB, and the layout flags set below let content extend
        // under the bar.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(0);
        // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.getDecorView().setSystemUiVisibility(1280);
    }

    /**
     * Walks only the first child at each level, setting fitsSystemWindows on each one. Under a
     * CollapsingToolbarLayout it sets that child and stops, while a first child that is an
     * AppBarLayout or Toolbar is left untouched and ends the walk. For content > LinearLayout >
     * Toolbar, only the content view and the LinearLayout are set.
     */
    private void applyFitsSystemWindows(View view, boolean paddingTop) {
        view.setFitsSystemWindows(paddingTop);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                View child = viewGroup.getChildAt(0);
                if (viewGroup instanceof CollapsingToolbarLayout) {
                    child.setFitsSystemWindows(paddingTop);
                } else if (!(child instanceof AppBarLayout) && !(child instanceof Toolbar)) {
                    applyFitsSystemWindows(child, paddingTop);
                }
            }
        }
    }


    public void adjustContentPadding() {
        // Without both a translucent bar and a toolbar, the layout's padding is left as it is.
        if (translucentStatusBar && (toolbar != null)) {
            applyFitsSystemWindows(contentView, true);
        }
    }

    public void setupStatusBar() {
        adjustContentPadding();
        setStatusBarTransparent();
    }

    public Activity getActivity() {
        return activity;
    }

    public int getNavBarHeightPx() {
        return navigationBarPx;
    }

    public int getStatusBarHeightPx() {
        return statusBarPx;
    }
}
