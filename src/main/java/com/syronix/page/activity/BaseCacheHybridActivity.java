package com.syronix.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cc.prinoza.starcrowd.R;

import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.action.core.CoreWindowConfigAction;
import com.syronix.page.model.BaseHybridParamsInfo;
import com.syronix.widget.CacheHybridWebView;

import hybrid.HybridWebViewClient;
import hybridpage.HybridPageManager;
import ug.HybridInterface;

/**
 * A screen showing one hybrid page. It reads the page address and flags from its intent, builds
 * a title row and the web view, hands the page's actions to the web view's dispatch, and passes
 * activity results on to the actions that asked for them. Subclasses adjust each step through the
 * protected hooks.
 */
public class BaseCacheHybridActivity extends AppCompatActivity implements HybridInterface {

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
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = readParams();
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
        titleView = new TextView(this);
        titleView.setPadding(32, 24, 32, 24);
        root.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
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

    /** Sets up the title row. */
    protected void G0() {
        c(r.isShowTitleBar);
    }

    /** Creates the web view and wires its client and page events. */
    protected void H0() {
        s = t0();
        s.setWebViewClient(p0());
        s.setPageStatusListener(new HybridWebView.PageStatusListener() {
            @Override
            public void onPageFinished(com.syronix.common.web.WebView webView, String url) {
                e();
            }
        });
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
        if (titleView != null) {
            titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void i(String title) {
        if (titleView != null) {
            titleView.setText(title);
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
