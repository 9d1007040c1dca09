package com.syronix.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cc.prinoza.starcrowd.R;

import com.baidu.homework.activity.base.SwapBackLayout;
import com.baidu.homework.activity.base.ZybBaseActivity;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.action.core.CoreWindowConfigAction;
import com.syronix.design.title.CommonTitleBar;
import com.syronix.page.model.BaseHybridParamsInfo;
import com.syronix.widget.CacheHybridWebView;

import hybrid.HybridWebViewClient;
import hybridpage.HybridPageManager;
import ug.HybridInterface;
import ug.j_2;
import ug.k_2;

/**
 * A screen showing one hybrid page. It reads the page address and flags from its intent, builds
 * a title row and the web view, hands the page's actions to the web view's dispatch, and passes
 * activity results on to the actions that asked for them. Subclasses adjust each step through the
 * protected hooks: the web view's settings ({@link #n0}), its script bridge ({@link #q0}) and how
 * page addresses are built ({@link #s0}).
 */
public class BaseCacheHybridActivity extends ZybBaseActivity implements HybridInterface {

    public static final String INPUT_URL = "url";
    public static final String INPUT_PARAMS = "HybridParamsInfo";

    /** Builds the intent that opens a hybrid screen. */
    public static class f_2 {
        private final Intent intent;

        public f_2(Context context, Class<?> activityClass) {
            intent = new Intent(context, activityClass);
        }

        public f_2 t(String url) {
            intent.putExtra(INPUT_URL, url);
            return this;
        }

        public f_2 c(BaseHybridParamsInfo paramsInfo) {
            intent.putExtra(INPUT_PARAMS, paramsInfo);
            return this;
        }

        public Intent a() {
            return intent;
        }
    }

    protected CacheHybridWebView s;
    protected BaseHybridParamsInfo r;
    /** The content view of the screen. */
    protected View k;
    /** The page root, under the title row. */
    protected View l;
    /** The vertical holder of title row and page. */
    protected ViewGroup o;
    /** The title row. */
    protected CommonTitleBar t;
    /** The title row's load progress and right button. */
    protected TitleExtras u;
    /** The page shown and the options of its address. */
    protected j_2 p;

    /** The load progress under the title and the right button of the title row. */
    public static class TitleExtras {
        private final ProgressBar progressBar;
        private final ImageButton rightButton;

        TitleExtras(CommonTitleBar titleBar) {
            progressBar = new ProgressBar(titleBar.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams progressLp = new RelativeLayout.LayoutParams(-1, 6);
            progressLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            titleBar.addView(progressBar, progressLp);
            rightButton = new ImageButton(titleBar.getContext());
            rightButton.setBackgroundColor(0);
            rightButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams buttonLp = new RelativeLayout.LayoutParams(-2, -1);
            buttonLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            titleBar.addView(rightButton, buttonLp);
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public ImageButton getRightButton() {
            return rightButton;
        }

        /** Whether the load progress is shown. */
        public boolean n() {
            return progressBar.getVisibility() == View.VISIBLE;
        }

        /** Hides the load progress. */
        public void j() {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = readParams();
        p = new j_2(r.inputUrl);
        HybridPageManager.getInstance().push(r.inputUrl);
        F0();
        int layout = x0();
        if (layout != 0) {
            setContentView(layout);
            k = findViewById(android.R.id.content);
        } else {
            k = buildContentView();
            setContentView(k);
        }
        if (l == null) {
            l = findViewById(R.id.h5_ll_root_layout);
        }
        if (o == null && l instanceof ViewGroup) {
            o = (ViewGroup) l;
        }
        G0();
        H0();
        P0();
        if (!I0()) {
            u();
        }
    }

    private BaseHybridParamsInfo readParams() {
        BaseHybridParamsInfo params = null;
        Object extra = getIntent().getSerializableExtra(INPUT_PARAMS);
        if (extra instanceof BaseHybridParamsInfo) {
            params = (BaseHybridParamsInfo) extra;
        }
        if (params == null) {
            params = m0();
        }
        String url = getIntent().getStringExtra(INPUT_URL);
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter(INPUT_URL);
        }
        params.parseUrl(TextUtils.isEmpty(url) ? params.inputUrl : url);
        return params;
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.h5_ll_root_layout);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.webview_root_layout);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1f));
        l = root;
        o = root;
        return root;
    }

    /** Runs before the content view is set. */
    protected void F0() {
    }

    /** Sets up the title row: back button on the left, a holder for page buttons on the right. */
    protected void G0() {
        t = new CommonTitleBar(this);
        LinearLayout rightLayout = new LinearLayout(this);
        rightLayout.setId(R.id.right_layout);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(-2, -1);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        t.addView(rightLayout, rightLp);
        u = new TitleExtras(t);
        t.setTitleBarClickListener((view, buttonType) -> {
            if (buttonType == CommonTitleBar.TYPE_LEFT_BUTTON) {
                onLeftButtonClicked(view);
            }
        });
        if (o != null) {
            o.addView(t, 0, new ViewGroup.LayoutParams(-1, -2));
        }
        c(r.isShowTitleBar);
    }

    /** Creates the web view and wires its settings, script bridge, address builder, client and page events. */
    protected void H0() {
        s = t0();
        s.setWebViewClient(p0());
        xg.c_2 initializer = n0();
        if (initializer != null) {
            initializer.a(s);
        }
        wg.h_2 bridge = q0();
        if (bridge != null) {
            bridge.a(s);
        }
        k_2 urlLoader = s0();
        if (urlLoader != null) {
            s.setUrlLoader(urlLoader);
        }
        s.setPageStatusListener(new HybridWebView.PageStatusListener() {
            @Override
            public void onPageStarted(com.syronix.common.web.WebView webView, String url) {
                if (u != null && t != null && t.getVisibility() == View.VISIBLE) {
                    u.getProgressBar().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(com.syronix.common.web.WebView webView, String url) {
                if (u != null && u.n()) {
                    u.j();
                }
                e();
            }
        });
    }

    /** The settings applied to the web view; null keeps its defaults. */
    protected xg.c_2 n0() {
        return null;
    }

    /** The script bridge set up on the web view besides its own; null sets up none. */
    protected wg.h_2 q0() {
        return null;
    }

    /** Builds the addresses the web view loads; null loads them as given. */
    protected k_2 s0() {
        return null;
    }

    /** The title row's load progress and right button. */
    public TitleExtras R() {
        return u;
    }

    /** The layout that closes the screen on a swipe from the left edge. */
    public SwapBackLayout X() {
        return getSwapBackLayout();
    }

    /** True when the subclass loads the page itself. */
    protected boolean I0() {
        return false;
    }

    /** Runs after the web view is set up. */
    protected void P0() {
    }

    /** The layout of the screen; 0 builds the default one. */
    protected int x0() {
        return 0;
    }

    protected BaseHybridParamsInfo m0() {
        return new BaseHybridParamsInfo();
    }

    protected HybridWebViewClient p0() {
        return new HybridWebViewClient();
    }

    /** Finds the web view of the layout or adds a new one to the page container. */
    protected CacheHybridWebView t0() {
        CacheHybridWebView webView = findViewById(R.id.hybrid_web);
        if (webView == null) {
            webView = new CacheHybridWebView(this, r.isX5Kit);
            webView.setId(R.id.hybrid_web);
            ViewGroup container = findViewById(R.id.webview_root_layout);
            if (container != null) {
                container.addView(webView, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        return webView;
    }

    public HybridWebView B0() {
        return s;
    }

    public HybridWebView getWebView() {
        return s;
    }

    public CacheHybridWebView b() {
        return s;
    }

    /** Opens and loads pages for this screen. */
    protected HybridWebView w0() {
        return s;
    }

    /** The page flags, including the loading mode. */
    protected BaseHybridParamsInfo v0() {
        return r;
    }

    /** An extra of the intent that opened the screen. */
    public Object Q(String key) {
        return getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
    }

    /** Shows or hides the title row. */
    public void c(boolean show) {
        if (t != null) {
            t.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void i(String title) {
        if (t != null) {
            t.getTitleTextView().setText(title);
        }
    }

    /** Whether the page is padded for the navigation bar. */
    protected boolean e0() {
        return false;
    }

    /** Loads the page. */
    public void u() {
        if (s != null && !TextUtils.isEmpty(r.inputUrl)) {
            s.loadUrl(r.inputUrl);
        }
    }

    /** The page has finished loading. */
    public void e() {
    }

    /** The page asked for its title-bar settings. */
    public void B(CoreWindowConfigAction.WindowConfigBean windowConfigBean, HybridWebView.ReturnCallback callback) {
        c(true);
    }

    /** Where the screen was opened from. */
    public String k() {
        return "";
    }

    /** The page asked to close its screen. */
    public void l() {
        finish();
    }

    /** Whether back may leave the page. */
    public void o(boolean canBack) {
    }

    public void onLeftButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HybridPageManager.getInstance().pop(r == null ? null : r.inputUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (s != null) {
            s.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
