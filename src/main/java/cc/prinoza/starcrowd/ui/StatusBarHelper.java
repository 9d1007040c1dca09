/*
 * Recolours a page's system bars and two container views to the fe_bg colour, and reads status-bar
 * and encrypt-mode markers from a page URL. The URL-based methods run only for a non-null,
 * non-empty URL that passes isAllowed. The containers are found by id in the window's decor view,
 * and any missing one is skipped. applyColorToBars does the same recolouring with a
 * caller-supplied colour and no URL check.
 */
package cc.prinoza.starcrowd.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cc.prinoza.starcrowd.R;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ActivityHelper;

public final class StatusBarHelper {
    @NotNull
    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    private StatusBarHelper() {
    }

    public final void applyStatusBarStyle(@Nullable Activity activity, @Nullable String url) {
        // Returns early for a null activity, a null or empty url, or a url that isAllowed rejects.
        if ((activity == null) || url == null || url.isEmpty() || !isAllowed(url)) return;

        Window window = activity.getWindow();
        if (window != null) {
            ActivityHelper.prepareSystemBars(activity);
            window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.fe_bg));
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                // false asks for light status-bar icons, suited to the dark-on-light contrast of
                // the fe_bg background.
                controller.setAppearanceLightStatusBars(false);
            }
        }
    }


    public final void applyStatusBarViews(@Nullable Activity activity, @Nullable String url) {
        if((activity == null) || url == null || url.isEmpty() || !isAllowed(url)) return;

        // Both containers start null and stay null if the window, decor view or id is missing.
        // Each colouring step below checks its own target.
        RelativeLayout container_web_view = null;
        View container_top_bar = null;
        Window webViewWindow = activity.getWindow();
        if (webViewWindow != null) {
            View webViewDecorView = webViewWindow.getDecorView();
            if (webViewDecorView != null) {
                // The result is assigned as a RelativeLayout, so a view with this id of another
                // type would throw ClassCastException.
                container_web_view = webViewDecorView.findViewById(R.id.webview_content_root_layout);
            }
        }

        Window topBarWindow = activity.getWindow();
        if (topBarWindow != null) {
            View topBarDecorView = topBarWindow.getDecorView();
            if (topBarDecorView != null) {
                container_top_bar = topBarDecorView.findViewById(R.id.hybrid_web);
            }
        }
        Window navigationWindow = activity.getWindow();
        if(navigationWindow != null) {
            // The navigation bar is coloured even when neither container is found.
            navigationWindow.setNavigationBarColor(ContextCompat.getColor(activity, R.color.fe_bg));
        }
        if (container_web_view != null) {
            container_web_view.setBackgroundColor(ContextCompat.getColor(activity, R.color.fe_bg));
        }
        if (container_top_bar != null) {
            container_top_bar.setBackgroundColor(ContextCompat.getColor(activity, R.color.fe_bg));
        }
    }

    public final void applyViewBackground(@Nullable View view, @Nullable String url) {

        // Only the url is checked first. A null view then does nothing, and the colour resolves
        // through the view's own context.
        if (url == null || url.isEmpty() || !isAllowed(url)) return;

        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.fe_bg));
        }
    }

    /**
     * s is used directly as a colour int, not a resource id. A null activity leaves everything
     * unchanged, since every lookup depends on it.
     */
    public final void applyColorToBars(@Nullable Activity activity, int s) {
        RelativeLayout container_web_view = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    container_web_view = decorView.findViewById(R.id.webview_content_root_layout);
                }
            }
        }
        View container_top_bar = null;
        if (activity != null) {
            Window topBarWindow = activity.getWindow();
            if (topBarWindow != null) {
                View topBarDecorView = topBarWindow.getDecorView();
                if (topBarDecorView != null) {
                    container_top_bar = topBarDecorView.findViewById(R.id.hybrid_web);
                }
            }
        }
        Window navigationWindow = activity != null ? activity.getWindow() : null;
        if(navigationWindow != null) {
            navigationWindow.setNavigationBarColor(s);
        }
        if (container_web_view != null) {
            container_web_view.setBackgroundColor(s);
        }
        if (container_top_bar != null) {
            container_top_bar.setBackgroundColor(s);
        }
    }

    public final boolean isEncryptModeUrl(@Nullable String url) {
        if (url == null) return false;
        // Case-sensitive substring test anywhere in the url, so "encryptMode=10" also matches.
        return StringsKt.contains(url, "encryptMode=1", false);
    }

    public final boolean hasStatusBarStyle(@Nullable String url) {
        if (url == null) return false;
        // Needs the leading '&', so a url whose first query parameter is "?StatusBarStyle=1" gives
        // false.
        return StringsKt.contains(url, "&StatusBarStyle=", false);
    }

    public final boolean isLightStatusBarStyle(@Nullable String url) {
        if (url == null) return false;
        // Plain substring match, so "&StatusBarStyle=12" counts as light too.
        return StringsKt.contains(url, "&StatusBarStyle=1", false);
    }

    public final boolean isAllowed(@Nullable String url) {
        return true;
    }

}
