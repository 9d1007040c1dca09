/*
 * Hosts a hybrid web page inside an activity built on BaseCacheHybridActivity. onCreate works out
 * the page address with getInputUrl from the launch intent, and that address then decides status
 * bar styling, the secure-window flag, the loading status view and a tracking event. The title bar
 * is configured twice: once from the launch parameters in G0, and again whenever the page sends a
 * window-config action to B. Bridge actions from the page pass through handleWebAction to the web
 * view. Native events go back into the page as callbacks or global functions: login changes,
 * keyboard height, nav-button taps, back and foreground changes. A spinner is shown and dismissed
 * around page loads according to loadingMode, and onDestroy tears down the web view and flushes
 * trackParams.
 */
package cc.prinoza.starcrowd.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.prinoza.starcrowd.activity.web.CustomHybridParamsInfo;
import cc.prinoza.starcrowd.activity.web.CustomWebActionHandler;
import cc.prinoza.starcrowd.activity.web.HybridUrlLoader;
import cc.prinoza.starcrowd.activity.web.WebViewInitializer;
import cc.prinoza.starcrowd.base.ActivityTracker;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.VisibilityListener;
import cc.prinoza.starcrowd.debug.DebugPreferences;
import cc.prinoza.starcrowd.hybrid.AnalyticsWebInterface;
import cc.prinoza.starcrowd.hybrid.NativeCallbackHelper;
import cc.prinoza.starcrowd.hybrid.constraint.HybridContainerObserver;
import cc.prinoza.starcrowd.hybrid.constraint.WebViewBundle;
import cc.prinoza.starcrowd.newads.SoulTalkAdManager;
import cc.prinoza.starcrowd.utils.LocalLanguageHelper;
import cc.prinoza.starcrowd.utils.StatusBarHelper;
import cc.prinoza.starcrowd.utils.ToastUtil;
import cc.prinoza.starcrowd.widget.HybridRefreshHeader;
import cc.prinoza.starcrowd.widget.KeyboardHeightWatcher;
import cc.prinoza.starcrowd.widget.StatusView;

import com.appsflyer.AppsFlyerLib;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.action.core.CoreWindowConfigAction;
import com.syronix.common.web.WebView;
import com.syronix.design.spin.LoadingSpinView;
import com.syronix.page.activity.BaseCacheHybridActivity;
import com.syronix.page.model.BaseHybridParamsInfo;
import com.syronix.widget.CacheHybridWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import util.ActivityHelper;
import r3.x_2;
import display.DisplayUtils;

import cc.prinoza.starcrowd.R;

import ug.j_2;
import ug.k_2;

import wg.h_2;
import wg.i_2;
import wg.l_2;

public class SoulTalkHyWebActivity extends BaseCacheHybridActivity implements g2.a_2, bridge.JsBridge.ActionListener, VisibilityListener {

    public String title = "";
    public int counter = 0;
    /**
     * Set through o(boolean); while false, onBackPressed only logs, so the back key and the left
     * title button both do nothing.
     */
    private boolean canBack = true;
    /**
     * Replaced wholesale by setTrackParams and drained once in onDestroy by reportTrackParams,
     * which removes its "name" entry and uses it as the event name.
     */
    private Map<String, String> trackParams = new HashMap<>();
    /**
     * The right_layout container found in G0; it must be assigned before any add* method runs, and
     * B clears and refills it on every window-config action.
     */
    protected LinearLayout rightContainer;
    /**
     * Created by addCustomButton only when a flag and a decodable image allow it, so it stays null
     * otherwise.
     */
    protected ImageView customButton;
    protected ImageView customButton2;
    /**
     * Built once by setupLoadingView; also holds the 5-second fallback dismiss posted by
     * handlePageFinished.
     */
    private LoadingSpinView loadingView;
    /**
     * Added to the lifecycle in onCreate and removed in onDestroy.
     */
    private HybridContainerObserver containerObserver;
    /**
     * The content root whose bottom padding tracks the navigation bar or the soft keyboard (see
     * applyBottomInset).
     */
    private View bottomView;
    /**
     * Created only when the URL contains "showloading" and carries a usable staticTitle;
     * hideLoadingStatus hides it.
     */
    private StatusView statusView;
    /** The page function told the keyboard height (set by the keyboardHeight action). */
    public String keyboardHeightCallback;

    /**
     * Null or empty input leaves the title color unchanged.
     */
    private void applyTitleColor(String titleColor) {
        if(!TextUtils.isEmpty(titleColor)) {
            try {
                // A bare hex value is accepted, e.g. "ff3300" becomes "#ff3300" before parsing.
                if(titleColor.charAt(0) != '#') {
                    titleColor = "#" + titleColor;
                }
                // A string Color.parseColor rejects throws here and is caught below, so a bad
                // color only prints a stack trace.
                int color = Color.parseColor(titleColor);
                TextView titleTextView = t.getTitleTextView();
                titleTextView.setTextColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The second custom button appears only when both showCustomBtn and showCustomBtn2 equal 1,
     * and only if bgImage yields a non-null bitmap; otherwise nothing is added.
     */
    private void addSecondCustomButton(boolean showShare, int showCustomBtn, int showCustomBtn2, String bgImage) {
        if (showCustomBtn != 1 || showCustomBtn2 != 1) {
            return;
        }
        Bitmap bitmap;
        if (!TextUtils.isEmpty(bgImage) && (bitmap = fh.b_2.a(fh.b_2.b(bgImage))) != null) {
            this.customButton2 = new ImageView(this);
            this.customButton2.setImageBitmap(bitmap);
            this.customButton2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Pressed feedback: alpha drops to 178 on down and returns to 255 on up or
                    // cancel. Only ACTION_UP fires the page callback, and returning true consumes
                    // every event, so no click listener on this view would run.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            SoulTalkHyWebActivity.this.customButton2.setImageAlpha(178);
                            break;
                        case MotionEvent.ACTION_UP:
                            SoulTalkHyWebActivity.this.customButton2.setImageAlpha(255);
                            SoulTalkHyWebActivity.this.callNavCustomBtn2();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            SoulTalkHyWebActivity.this.customButton2.setImageAlpha(255);
                            break;
                    }
                    return true;
                }
            });
            // With the share button shown, the fixed title-button dimensions are used; otherwise
            // the view wraps the bitmap's own size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((showShare ? (int) getResources().getDimension(R.dimen.hybrid_title_button_width) : LinearLayout.LayoutParams.WRAP_CONTENT), (showShare ? (int) getResources().getDimension(R.dimen.hybrid_title_button_height) : LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(0, 0, display.DensityUtils.dp2px(16.0f), 0);
            this.customButton2.setLayoutParams(layoutParams);
            this.rightContainer.addView(this.customButton2);
        }
    }

    /**
     * Does nothing for empty text. The text is 16sp, and tapping it sends onNavCustomText to the
     * page.
     */
    private void addCustomText(boolean showShare, String text, String textColor, int textWeight) {
        if(TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setTextSize(16.0f);
        textView.setText(text);
        if(!TextUtils.isEmpty(textColor)) {
            char firstChar = textColor.charAt(0);
            if(firstChar != '#') {
                textColor = "#" + textColor;
            }
            // Unlike applyTitleColor, no try block surrounds this parse, so an unparsable color
            // makes Color.parseColor throw IllegalArgumentException out of this method.
            textView.setTextColor(Color.parseColor(textColor));
        }
        textView.setGravity(Gravity.CENTER);
        // Weight mapping: 0 and 2 give normal, 1 gives bold, and any other value keeps the
        // TextView's default typeface.
        if(textWeight != 0) {
            if(textWeight == 1) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if(textWeight == 2) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Fires on any ACTION_UP the view receives, with no pressed-state feedback.
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    SoulTalkHyWebActivity.this.callNavCustomText();
                }
                return true;
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((showShare ? (int) getResources().getDimension(R.dimen.hybrid_title_button_width) : LinearLayout.LayoutParams.WRAP_CONTENT), (showShare ? (int) getResources().getDimension(R.dimen.hybrid_title_button_height) : LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutParams.setMargins(0, 0, display.DensityUtils.dp2px(13.0f), 0);
        textView.setLayoutParams(layoutParams);
        this.rightContainer.addView(textView);
    }

    /**
     * Replaces t's left button image only when the file yields a bitmap; a null bitmap leaves the
     * existing button and its handler in place.
     */
    private void setLeftButtonImage(String fileName) {
        if(TextUtils.isEmpty(fileName)) {
            return;
        }
        String str = fh.b_2.b(fileName);
        Bitmap bitmap = fh.b_2.a(str);
        if(bitmap == null) {
            return;
        }
        final ImageButton leftButton = t.getLeftButton();
        leftButton.setImageBitmap(bitmap);
        // Same press feedback as the custom buttons, but release goes through onBackPressed, so
        // the canBack gate and the fePageBack call apply here too.
        leftButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        leftButton.setImageAlpha(178);
                        break;
                    case MotionEvent.ACTION_UP:
                        leftButton.setImageAlpha(255);
                        onBackPressed();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        leftButton.setImageAlpha(255);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * navBarLayout 1 overlays t across the top of content_view at full width; every other value
     * puts t back as the first child of o.
     */
    private void placeNavBar(int navBarLayout) {
        if(navBarLayout == 1) {
            // x_2.a runs only when t already has a parent; addView throws IllegalStateException
            // for a view that still has one.
            if(t.getParent() != null) {
                x_2.a(t);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            t.setLayoutParams(layoutParams);
            ((FrameLayout) this.k.findViewById(R.id.content_view)).addView(t);
            return;
        }
        if(t.getParent() != null) {
            x_2.a(t);
        }
        this.o.addView(t, 0);
    }

    /**
     * Returns early unless showCustomBtn is 1, bgImage is non-empty and its bitmap decodes; the
     * button gets an 8dp right margin.
     */
    private void addCustomButton(boolean showShare, int showCustomBtn, String bgImage) {
        Bitmap bitmap;
        if(showCustomBtn != 1 || TextUtils.isEmpty(bgImage) || (bitmap = fh.b_2.a(fh.b_2.b(bgImage))) == null) {
            return;
        }
        this.customButton = new ImageView(this);
        this.customButton.setImageBitmap(bitmap);
        this.customButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SoulTalkHyWebActivity.this.customButton.setImageAlpha(178);
                        break;
                    case MotionEvent.ACTION_UP:
                        SoulTalkHyWebActivity.this.customButton.setImageAlpha(255);
                        SoulTalkHyWebActivity.this.callNavCustomBtn();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        SoulTalkHyWebActivity.this.customButton.setImageAlpha(255);
                        break;
                }
                return true;
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((showShare ? (int) getResources().getDimension(R.dimen.hybrid_title_button_width) : LinearLayout.LayoutParams.WRAP_CONTENT), (showShare ? (int) getResources().getDimension(R.dimen.hybrid_title_button_height) : LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutParams.setMargins(0, 0, display.DensityUtils.dp2px(8.0f), 0);
        this.customButton.setLayoutParams(layoutParams);
        this.rightContainer.addView(this.customButton);
    }

    /**
     * The title bar's left button follows the same path as the system back key, including the
     * canBack check.
     */
    @Override
    public void onLeftButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Builds the launch intent through the base builder f_2, handing str to its t method.
     */
    public static Intent createIntent(Context context, String str) {
        BaseCacheHybridActivity.f_2 builder = new BaseCacheHybridActivity.f_2(context, SoulTalkHyWebActivity.class);
        builder.t(str);
        return builder.a();
    }

    /**
     * Calls the named global page function only after the page has finished loading; before that
     * the call is dropped.
     */
    private void callJavascriptFunction(String str) {
        try {
            if(this.s.isPageLoadCompleted()) {
                // The guard makes a missing function a no-op and void(0) keeps the javascript: URL
                // from replacing the page. For str "fePageBack" the URL is
                // javascript:if(window&&window.fePageBack){window.fePageBack()}void(0);
                this.s.loadUrl("javascript:if(window&&window." + str + "){window." + str + "()}void(0);");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only for URLs containing "showloading"; c(false) undoes the c(true) made in
     * setupStatusView.
     */
    private void hideLoadingStatus() {
        if(getInputUrl().contains("showloading")) {
            c(false);
            StatusView statusView = this.statusView;
            if(statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs only while loadingView is null and uses this.s, so it must come after super.onCreate
     * has set s.
     */
    private void setupLoadingView() {
        if(this.loadingView == null) {
            com.syronix.design.spin.SpinStyle spinStyle = new com.syronix.design.spin.DefaultSpinStyle(this);
            this.loadingView = LoadingSpinView.showLoadingMatchParent(k, spinStyle);
            spinStyle.view.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            // The black background set just above may be replaced here, depending on the input
            // URL.
            cc.prinoza.starcrowd.ui.StatusBarHelper.INSTANCE.applyViewBackground(spinStyle.view, getInputUrl());
            this.s.setTag(R.id.search_result_web_loading, this.loadingView);
        }
    }

    /**
     * For "showloading" URLs the spinner is shown right away, whether or not a status view with a
     * static title is added.
     */
    private void setupStatusView() {
        if(getInputUrl().contains("showloading")) {
            String staticTitle = Uri.parse(getInputUrl()).getQueryParameter("staticTitle");
            // A staticTitle of null, empty or the literal text "null" in any case is rejected, and
            // then no StatusView is created.
            if(staticTitle != null && !staticTitle.isEmpty() && !staticTitle.equalsIgnoreCase("null")) {
                this.statusView = new StatusView(this);
                this.statusView.setBackgroundResource(R.color.white);
                this.o.addView(this.statusView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                c(true);
                i(Uri.decode(staticTitle));
                Log.w("web", "title:" + Uri.decode(staticTitle));
            }
            showLoadingView();
        }
    }

    private void addRefreshHeader() {
        HybridRefreshHeader hybridRefreshHeader = new HybridRefreshHeader(this);
        hybridRefreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, display.DensityUtils.dp2px(100.0f)));
    }

    /**
     * Only applies when B0() returns a web view.
     */
    private void setupWebChromeClient() {
        HybridWebView hybridWebView = B0();
        if(hybridWebView != null) {
            hybridWebView.setWebChromeClient(new com.syronix.common.web.WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    // Returning a 1x1 ALPHA_8 bitmap gives video elements without a poster an
                    // image that draws nothing.
                    return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                }
            });
        }
    }

    /**
     * Every action reaches s.handleAction. Beforehand, core_openUrl (read from pageKey) and
     * core_openWindow (read from pageUrl) record this class through setOpenWindowClassName unless
     * the target is a chat index page.
     */
    private void handleWebAction(String str, JSONObject jSONObject, HybridWebView.ReturnCallback callback) {
        if(Objects.equals(str, "core_openUrl")) {
            String pageKey = jSONObject.optString("pageKey");
            // optString returns "" for a missing key, and "" never matches the chat prefix, so a
            // missing target still records this class.
            if(!isChatPage(pageKey)) {
                w0().setOpenWindowClassName(SoulTalkHyWebActivity.class.getCanonicalName());
            }
        } else if(Objects.equals(str, "core_openWindow")) {
            String pageUrl = jSONObject.optString("pageUrl");
            if(!isChatPage(pageUrl)) {
                w0().setOpenWindowClassName(SoulTalkHyWebActivity.class.getCanonicalName());
            }
        }
        this.s.handleAction(str, jSONObject, callback);
    }

    /**
     * Called on each login LiveData emission. LiveData also replays the current value when the
     * observer becomes active, so the page gets the state soon after creation.
     */
    private void notifyLoginState(Boolean isLogin) {
        NativeCallbackHelper callbackHelper = new NativeCallbackHelper();
        JSONObject json = new JSONObject();
        try {
            json.put("isLogin", isLogin);
        } catch(JSONException e) {
            // put only throws for a null name or a non-finite number, so this path is not
            // expected; it is rethrown unchecked.
            throw new RuntimeException(e);
        }
        callbackHelper.callWithJson(B0(), "loginStateChange", json);
    }

    /**
     * Invoked by KeyboardHeightWatcher for every keyboard change.
     */
    private void applyBottomInset(StatusBarHelper statusBarHelper, boolean isKeyboardVisible, int kbHeight) {
        if(!TextUtils.isEmpty(keyboardHeightCallback) && this.s != null) {
            // The page callback named by keyboardHeightCallback receives the height as a string,
            // e.g. "820" while the keyboard is 820px tall and "0" once it closes.
            this.s.callNativeCallback(keyboardHeightCallback, String.valueOf(isKeyboardVisible ? kbHeight : 0));
        }
        // Padding follows whichever is present: the keyboard height while it is visible, otherwise
        // the navigation bar height, so content stays above both.
        if(isKeyboardVisible) {
            bottomView.setPadding(0, 0, 0, kbHeight);
        } else {
            int navHeight = statusBarHelper.getNavBarHeightPx();
            bottomView.setPadding(0, 0, 0, navHeight);
        }
    }

    /**
     * Does nothing for a null or empty map. Works on the map itself, so after the first call its
     * "name" entry is gone.
     */
    private void reportTrackParams() {
        if(trackParams != null && !trackParams.isEmpty()) {
            // remove returns null if there is no "name" key, and that null is passed on as the
            // event name.
            String name = trackParams.remove("name");
            ArrayList<String> res = new ArrayList<>();
            // Flattens entries into alternating key/value strings. For {name:"pv", page:"chat"}
            // the event is "pv" with ["page","chat","vc",<version code>]. HashMap order is not
            // fixed, but each pair stays adjacent.
            for(Map.Entry<String, String> entry : trackParams.entrySet()) {
                res.add(entry.getKey());
                res.add(entry.getValue());
            }
            res.add("vc");
            res.add("" + CustomApplication.getVersionCode());
            Log.w("web", "reportTrackWeb " + res.toString());

            String[] params = res.toArray(new String[0]);
            bi.a_2.p.z(name, params);
        }
    }

    /**
     * Only URLs containing "chatRecord" log the event, once per onCreate.
     */
    private void logChatRecordEvent() {
        String inputUrl = getInputUrl();
        if(TextUtils.isEmpty(inputUrl) || !inputUrl.contains("chatRecord")) {
            return;
        }

        Context context = app.AppContextHolder.getContext();
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // Logs the AppsFlyer event "af_h5q_001" with no event values.
        instance.logEvent(context, "af_h5q_001", null);
    }

    /**
     * Same '#' handling as applyTitleColor, but without a try block, so an invalid color throws.
     */
    private void setNavBarBackground(String color) {
        if(TextUtils.isEmpty(color)) {
            return;
        }
        if(color.charAt(0) != '#') {
            color = "#" + color;
        }
        t.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Reruns H0 so that the current s gets the background color and the page action listener
     * again.
     */
    @Override
    public void s(WebViewBundle webViewBundle) {
        H0();
    }

    /**
     * Saves the current URL into the bundle, releases the web view and empties
     * webview_root_layout. After s becomes null, the s-null checks in callNav*, applyBottomInset,
     * onResume and onDestroy turn those into no-ops.
     */
    @Override
    public void a(WebViewBundle webViewBundle) {
        if(this.s != null && webViewBundle != null) {
            webViewBundle.mUrl = this.s.getUrl();
            this.s.release();
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.webview_root_layout);
            if(viewGroup != null) {
                viewGroup.removeAllViews();
            }
            this.s = null;
        }
    }

    /**
     * Closes the page whatever the argument is.
     */
    @Override
    public void y(int i2) {
        finish();

    }

    /**
     * Same mapping as addCustomText: 0 and 2 reset to normal, 1 sets bold, and other values leave
     * the current typeface alone.
     */
    private void setTitleWeight(int titleWeight) {
        TextView titleTextView = t.getTitleTextView();
        if(titleWeight != 0) {
            if(titleWeight == 1) {
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                return;
            } else if(titleWeight != 2) {
                return;
            }
        }
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }


    /**
     * Rebuilds the title bar from a page window-config action after the base handling runs.
     */
    @Override
    public void B(CoreWindowConfigAction.WindowConfigBean windowConfigBean, HybridWebView.ReturnCallback callback) {
        super.B(windowConfigBean, callback);
        // Custom views from earlier configs are cleared so that repeated actions do not stack
        // buttons.
        this.rightContainer.removeAllViews();
        if(!TextUtils.isEmpty(windowConfigBean.customText)) {
            addCustomText(windowConfigBean.showShareBtn == 1, windowConfigBean.customText, windowConfigBean.customTextColor, windowConfigBean.customTextWeight);
        }
        // The outer flag checks repeat the checks inside each add method. The second button still
        // also needs showCustomBtn to be 1. Here the order is text, first button, second button.
        if(windowConfigBean.showCustomBtn == 1) {
            addCustomButton(windowConfigBean.showShareBtn == 1, windowConfigBean.showCustomBtn, windowConfigBean.customBtnBgImg);
        }
        if(windowConfigBean.showCustomBtn2 == 1) {
            addSecondCustomButton(windowConfigBean.showShareBtn == 1, windowConfigBean.showCustomBtn, windowConfigBean.showCustomBtn2, windowConfigBean.customBtnBgImg2);
        }
        if(!TextUtils.isEmpty(windowConfigBean.leftBtnImg)) {
            setLeftButtonImage(windowConfigBean.leftBtnImg);
        }
        if(!TextUtils.isEmpty(windowConfigBean.navBarBgColor)) {
            setNavBarBackground(windowConfigBean.navBarBgColor);

        }
        // These three run for every bean, so a bean whose navBarLayout is not 1 moves t back to
        // the top of o, and a titleWeight of 0 resets the title to normal.
        placeNavBar(windowConfigBean.navBarLayout);
        setTitleWeight(windowConfigBean.titleWeight);
        applyTitleColor(windowConfigBean.titleColor);

    }

    /**
     * Null-safe, since loadingView exists only after setupLoadingView.
     */
    public void showLoadingView() {
        LoadingSpinView loadingSpinView = this.loadingView;
        if(loadingSpinView != null) {
            loadingSpinView.showLoading();
        }
    }

    @Override
    protected void F0() {
    }

    /**
     * Title-bar setup from the launch parameters, run by the base class.
     */
    @Override
    protected void G0() {
        super.G0();
        // The unit for 48 is not shown in this file.
        this.t.setTitleBarHeight(48);
        this.u.getProgressBar().setVisibility(View.GONE);
        // Must be found before the add* calls below, because each of them appends to
        // rightContainer.
        this.rightContainer = (LinearLayout) this.t.findViewById(R.id.right_layout);

        // The casts assume r is a CustomHybridParamsInfo, the type m0 creates. Here the second
        // custom button is added before the first, the opposite of the order in B.
        if(this.r != null) {
            addCustomText(this.r.isShowNewShare, ((CustomHybridParamsInfo) this.r).customText, ((CustomHybridParamsInfo) this.r).customTextColor, ((CustomHybridParamsInfo) this.r).customTextWeight);
            addSecondCustomButton(this.r.isShowNewShare, this.r.showCustomBtn, ((CustomHybridParamsInfo) this.r).showCustomBtn2, ((CustomHybridParamsInfo) this.r).customBtnBgImg2);
            addCustomButton(this.r.isShowNewShare, this.r.showCustomBtn, this.r.customBtnBgImg);
            setLeftButtonImage(((CustomHybridParamsInfo) this.r).leftBtnImg);
            setNavBarBackground(((CustomHybridParamsInfo) this.r).navBarBgColor);
            placeNavBar(((CustomHybridParamsInfo) r).navBarLayout);
            setTitleWeight(((CustomHybridParamsInfo) r).titleWeight);
            applyTitleColor(((CustomHybridParamsInfo) this.r).titleColor);
        }
    }

    /**
     * Every action the page sends, whatever its name, is routed through handleWebAction.
     */
    @Override
    protected void H0() {
        super.H0();
        s.setBackgroundColor(getResources().getColor(R.color.fe_bg));
        // The listener is registered on whichever web view s is at the time; s(WebViewBundle)
        // calls H0 again to register it anew.
        s.addActionListener((String action, JSONObject params, HybridWebView.ReturnCallback callback) -> {
            handleWebAction(action, params, callback);
        });
    }

    @Override
    protected boolean I0() {
        return false;
    }

    @Override
    protected void P0() {
        super.P0();

    }

    /**
     * Never returns null: a missing or empty "source_router" extra gives "".
     */
    @Override
    public String k() {

        String stringExtra = (String) Q("source_router");
        if(TextUtils.isEmpty(stringExtra)) {
            return "";
        }
        return stringExtra;
    }

    /**
     * When stayApp is set, the main screen is not alive and this is the only tracked activity, the
     * main activity is started first, so the task still has a screen after this one closes.
     */
    @Override
    public void finish() {
        j_2 pageParams = this.p;
        if(pageParams != null && pageParams.z() != null && this.p.z().stayApp && !SoulTalkMainActivity.isAlive
                && ActivityTracker.getActivityCount() == 1) {
            startActivity(SoulTalkMainActivity.createNewTaskIntent(this));
        }
        super.finish();
        // An enter animation of 0 means the screen revealed underneath gets no animation.
        overridePendingTransition(0, 2130772024);
    }

    /**
     * The page's fePageBack runs (if loaded) before the default back handling; an
     * IllegalStateException from that handling is caught and printed.
     */
    @Override
    public void onBackPressed() {
        if(canBack) {
            try {
                callJavascriptFunction("fePageBack");
                super.onBackPressed();
            } catch(IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            Log.w("BaseCacheHybridActivity", "onBackPressed canBack false");
        }
    }

    /**
     * Order matters: the cutout mode and status bar views are set before super.onCreate, and most
     * setup needs super.onCreate to have run.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle bundle) {
        // From API 28, SHORT_EDGES lets the window draw into a display cutout on the short edges.
        if(Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutAttributes = getWindow().getAttributes();
            layoutAttributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutAttributes);
        }

        cc.prinoza.starcrowd.ui.StatusBarHelper helper = cc.prinoza.starcrowd.ui.StatusBarHelper.INSTANCE;
        helper.applyStatusBarViews(this, getInputUrl());

        // The status bar views applied above are applied a second time later in this method.
        super.onCreate(bundle);

        LocalLanguageHelper localLanguageHelper = LocalLanguageHelper.instance;
        localLanguageHelper.setAppLanguage(this, localLanguageHelper.getMotherLanguageName());

        // The page needs at least one source: a "url" extra, "inputHtml", intent data or a
        // HybridParamsInfo. Without any of them a toast is shown, the activity finishes and all
        // remaining setup is skipped.
        Intent intent = getIntent();
        if(!(intent.hasExtra("url")
                || intent.hasExtra("inputHtml")
                || intent.getData() != null
                || intent.getSerializableExtra("HybridParamsInfo") != null)) {

            ToastUtil.INSTANCE.showMessage(CustomApplication.getApplication().getString(R.string.hybrid_page_no_address));
            finish();
            return;
        }

        // inputHtml or data without a url parameter makes getInputUrl return "", and the URL
        // checks below are then evaluated on that empty string.
        if(!helper.isAllowed(getInputUrl())) {
            ActivityHelper.setLightStatusBar(this);
        }

        // Encrypt-mode pages set FLAG_SECURE, which blocks screenshots and screen recording,
        // unless the debug preference "screenshot" is true.
        if(helper.isEncryptModeUrl(getInputUrl())) {

            DebugPreferences pref = new DebugPreferences(CustomApplication.getApplication());
            boolean isScreenShotAllowed = pref.getBoolean("screenshot", Boolean.FALSE);
            if(!isScreenShotAllowed) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        // An explicit light style wins; otherwise any other declared style gets the dark
        // treatment.
        if(helper.isLightStatusBarStyle(getInputUrl())) {
            ActivityHelper.setLightStatusBar(this);
        } else if(helper.hasStatusBarStyle(getInputUrl())) {
            ActivityHelper.applyDarkStyle(this);
        }
        helper.applyStatusBarStyle(this, getInputUrl());

        X().setEffectDownRatio(0.1f);
        this.bottomView = findViewById(R.id.webview_content_root_layout);
        this.containerObserver = new HybridContainerObserver();
        getLifecycle().addObserver(containerObserver);
        addRefreshHeader();
        setupLoadingView();
        setupWebChromeClient();
        // Keyboard and navigation-bar padding is installed only when e() reports true.
        if(e0()) {
            setupBottomInsets();
        }

        this.l.setBackgroundColor(getColor(R.color.black));
        this.l.findViewById(R.id.h5_ll_root_layout).setBackgroundResource(R.color.fe_bg);
        helper.applyStatusBarViews(this, getInputUrl());
        helper.applyViewBackground(this.l, getInputUrl());
        setupStatusView();
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        app.auth.LoginLiveData.Companion.getLoggedInState().observe(this, (Boolean isLogined) -> {
            notifyLoginState(isLogined);
        });
        // Runs last, after all view setup has finished.
        logChatRecordEvent();
    }

    /**
     * The base teardown runs first, then this method's own cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addObserver call made in onCreate.
        getLifecycle().removeObserver(containerObserver);

        CacheHybridWebView cacheHybridWebView = this.s;
        if(cacheHybridWebView != null) {
            x_2.a(cacheHybridWebView);
            this.s.removeAllViews();
            this.s.destroy();
        }
        // Track parameters are reported after the web view is destroyed, so the report does not
        // depend on it.
        reportTrackParams();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Brings the soft keyboard back in line with focus: it is shown if the web view holds focus
     * and hidden otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(this.s == null) {
            return;
        }
        if(this.s.isFocused()) {
            DisplayUtils.showKeyboard(this);
        } else {
            DisplayUtils.hideSoftInput(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected hybrid.HybridWebViewClient p0() {
        return new hybrid.HybridWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                if(SoulTalkHyWebActivity.this.R().n()) {
                    SoulTalkHyWebActivity.this.R().j();
                }
                SoulTalkHyWebActivity.this.handlePageFinished(webView, str);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                // On each page start the right button is hidden, the setLoadStarted hook runs with
                // true, and the spinner may be shown.
                SoulTalkHyWebActivity.this.setRightButtonVisible(false);
                SoulTalkHyWebActivity.this.setLoadStarted(true);
                SoulTalkHyWebActivity.this.handlePageStarted(webView, str, bitmap);
            }
        };
    }

    /**
     * Supplies the bridge parts used by the hybrid container: a JsBridge, an l_2 and a
     * CustomWebActionHandler.
     */
    @Override
    protected h_2 q0() {
        return new wg.m_2() {
            @Override
            protected wg.e_2 k() {
                return new bridge.JsBridge();
            }

            @Override
            protected wg.f_2 l() {
                return new l_2();
            }

            @Override
            protected i_2 m() {
                return new CustomWebActionHandler();
            }
        };
    }

    @Override
    protected k_2 s0() {
        return new HybridUrlLoader();
    }

    /**
     * Reloads from the resolved input URL, which may be "".
     */
    @Override
    public void u() {
        w0().loadUrl(getInputUrl());
    }

    /**
     * Receivers registered through this activity are not exported from API 33; older versions use
     * the two-argument form, which has no such flag.
     */
    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if(Build.VERSION.SDK_INT >= 33) {
            return super.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Activity.startActivity also goes through this method, so every launch from this screen,
     * including the one in finish, sets the returning-from-other-app flag.
     */
    @Override
    public void startActivityForResult(Intent intent, int i2, Bundle bundle) {
        super.startActivityForResult(intent, i2, bundle);
        SoulTalkAdManager.INSTANCE.setReturningFromOtherApp(true);
    }

    @Override
    protected xg.c_2 n0() {
        return new WebViewInitializer();
    }

    /**
     * Controls whether back is allowed; see canBack.
     */
    @Override
    public void o(boolean z) {
        this.canBack = z;

    }

    /**
     * The right button lives in u, not in rightContainer.
     */
    public View getRightButtonView() {
        return this.u.getRightButton();
    }


    /**
     * Each nav callback sends an empty-string payload and does nothing once s has been released.
     */
    protected void callNavCustomBtn() {
        CacheHybridWebView cacheHybridWebView = this.s;
        if(cacheHybridWebView != null) {
            cacheHybridWebView.callNativeCallback("onNavCustomBtn", "");
        }
    }

    protected void callNavCustomBtn2() {
        CacheHybridWebView cacheHybridWebView = this.s;
        if(cacheHybridWebView != null) {
            cacheHybridWebView.callNativeCallback("onNavCustomBtn2", "");
        }
    }

    protected void callNavCustomText() {
        CacheHybridWebView cacheHybridWebView = this.s;
        if(cacheHybridWebView != null) {
            cacheHybridWebView.callNativeCallback("onNavCustomText", "");
        }
    }

    /**
     * Reuses hybrid_web from the layout if it is present; otherwise a new web view is created with
     * r.isX5Kit and appended to webview_root_layout when that exists.
     */
    @Override
    protected CacheHybridWebView t0() {
        CacheHybridWebView hybridWebView = findViewById(R.id.hybrid_web);
        if(hybridWebView == null) {
            hybridWebView = new CacheHybridWebView(this, r.isX5Kit);
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.webview_root_layout);
            if(viewGroup != null) {
                viewGroup.addView(hybridWebView);
            }
        }
        // Applied to both the reused and the new view; the interface becomes visible to page
        // scripts as window.AnalyticsWebInterface.
        hybridWebView.getSettings().setJavaScriptEnabled(true);
        hybridWebView.addJavascriptInterface(new AnalyticsWebInterface(this), "AnalyticsWebInterface");
        return hybridWebView;
    }

    /**
     * Installs keyboard tracking and sets initial bottom padding equal to the navigation bar
     * height.
     */
    public void setupBottomInsets() {
        KeyboardHeightWatcher keyboardWatcher = new KeyboardHeightWatcher(this);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        keyboardWatcher.setListener((isKeyboardVisible, kbHeight) -> applyBottomInset(statusBarHelper, isKeyboardVisible, kbHeight));
        bottomView.setPadding(0, 0, 0, statusBarHelper.getNavBarHeightPx());
        // -1 is opaque white as an ARGB int; the URL-based background below can replace it.
        bottomView.setBackgroundColor(-1);
        cc.prinoza.starcrowd.ui.StatusBarHelper.INSTANCE.applyViewBackground(bottomView, getInputUrl());
    }

    /**
     * Reads the intent again on every call. Sources are tried in order: the "url" extra, then the
     * url query parameter of an ACTION_VIEW link, then the inputUrl in HybridParamsInfo, and
     * finally "".
     */
    public String getInputUrl() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String url = intent.getStringExtra("url");
        if(!TextUtils.isEmpty(url)) {
            return url;
        }
        if(TextUtils.equals(Intent.ACTION_VIEW, action) && intent.getData() != null) {
            url = intent.getData().getQueryParameter("url");
            if(!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        if(intent.hasExtra("HybridParamsInfo")) {
            try {
                BaseHybridParamsInfo paramsInfo = (BaseHybridParamsInfo) intent.getSerializableExtra("HybridParamsInfo");
                if(paramsInfo != null && !TextUtils.isEmpty(paramsInfo.inputUrl)) {
                    return paramsInfo.inputUrl;
                }
            } catch(Exception e) {
                crashreport.ExceptionReporter.report(e, "zybWebActivity#getInputUrl");
            }
        }
        return "";
    }

    /**
     * The params type that G0 casts r to.
     */
    @Override
    protected BaseHybridParamsInfo m0() {
        return new CustomHybridParamsInfo();
    }

    /**
     * Closes the page.
     */
    @Override
    public void l() {
        finish();
    }


    /**
     * The status view is hidden right after the spinner is dismissed.
     */
    public void dismissLoadingView() {
        LoadingSpinView loadingSpinView = this.loadingView;
        if(loadingSpinView != null) {
            loadingSpinView.dismissLoading();
        }

        hideLoadingStatus();
    }

    /**
     * In "auto" mode the spinner is dismissed at once. In every mode a dismiss is also posted 5000
     * ms later as a fallback, so in "show" mode a spinner shown at page start disappears 5 s after
     * the page finishes. Each finished load posts another fallback.
     */
    protected void handlePageFinished(WebView webView, String str) {
        boolean z = v0().loadingMode.equals("auto");
        if(z) {
            dismissLoadingView();
        }

        RelativeLayout relativeLayout = this.loadingView;
        if(relativeLayout != null) {
            relativeLayout.postDelayed(this::onLoadTimeout, 5000L);
        }

        hideLoadingStatus();
    }

    /**
     * Only "show" and "auto" show the spinner at page start; any other mode never shows it here.
     */
    protected void handlePageStarted(WebView webView, String str, Bitmap bitmap) {
        if(v0().loadingMode.equals("show") || v0().loadingMode.equals("auto")) {
            showLoadingView();
        }
    }

    private void onLoadTimeout() {
        dismissLoadingView();
    }

    /**
     * Keeps the caller's map itself rather than a copy, and reportTrackParams later removes "name"
     * from it.
     */
    public void setTrackParams(Map<String, String> map) {
        this.trackParams = map;
    }

    /**
     * After the base handling, "auto" mode dismisses the spinner.
     */
    @Override
    public void e() {
        super.e();
        if(v0().loadingMode.equals("auto")) {
            dismissLoadingView();
        }
    }

    /**
     * Unlike the one-argument form, the URL travels in a CustomHybridParamsInfo together with z as
     * isShowTitleBar.
     */
    public static Intent createIntent(Context context, String str, boolean z) {
        BaseCacheHybridActivity.f_2 builder = new BaseCacheHybridActivity.f_2(context, SoulTalkHyWebActivity.class);
        CustomHybridParamsInfo customHybridParamsInfo = new CustomHybridParamsInfo();
        builder.c(customHybridParamsInfo);
        customHybridParamsInfo.inputUrl = str;
        customHybridParamsInfo.isShowTitleBar = z;
        return builder.a();
    }

    /**
     * Hook called with true at each page start; it does nothing here.
     */
    protected void setLoadStarted(boolean isLoadStarted) {
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space.
     */
    protected void setRightButtonVisible(boolean visible) {
        getRightButtonView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static boolean isChatPage(String pageKey) {
        String chatIndexPrefix = "zyb://aifriend/page/" + "chat/index";
        return pageKey.startsWith(chatIndexPrefix);
    }

    @Override
    protected int x0() {
        return R.layout.activity_hy_web;
    }

    /**
     * Null after a(WebViewBundle) has released the web view.
     */
    @Override
    public CacheHybridWebView b() {
        return s;
    }

    /** The page asked to turn the swipe-back gesture off (popGestureDisabled) or on again. */
    @Override
    public void onVisibilityChanged(boolean disabled) {
        // The flag is inverted; nothing happens when X() is null.
        if(X() != null) {
            X().setSwipeEnabled(!disabled);
        }
    }

    /** The app came back to the foreground with this page on top. */
    public void onAppForeground() {
        // Like onAppBackground, dropped if the page has not finished loading or does not define
        // the function.
        callJavascriptFunction("onAppForeground");
    }

    /** The app went to the background with this page on top. */
    public void onAppBackground() {
        callJavascriptFunction("onAppBackground");
    }
}
