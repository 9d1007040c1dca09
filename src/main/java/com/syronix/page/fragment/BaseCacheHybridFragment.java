package com.syronix.page.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cc.prinoza.starcrowd.R;

import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.page.model.BaseHybridParamsInfo;
import com.syronix.widget.CacheHybridWebView;

import hybrid.HybridWebViewClient;
import ug.HybridInterface;

/**
 * A fragment showing one hybrid page, whose address comes in the "url" argument. Subclasses
 * create the web view ({@link #K}), its client ({@link #G}) and react to the finished load
 * ({@link #e}); activity results go on to the page's actions.
 */
public class BaseCacheHybridFragment extends Fragment implements HybridInterface {

    protected CacheHybridWebView g;
    protected BaseHybridParamsInfo m;
    /** The root view of the fragment. */
    protected View b;
    /** Data of the page, kept while the page is away. */
    protected Object f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = k();
        if (layout != 0) {
            b = inflater.inflate(layout, container, false);
        } else {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // The page fragments lay their web view out in a RelativeLayout container.
            RelativeLayout child = new RelativeLayout(inflater.getContext());
            child.setId(R.id.child_container);
            root.addView(child, new FrameLayout.LayoutParams(-1, -1));
            b = root;
        }
        return b;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        U(savedInstanceState);
    }

    /** Creates the web view and loads the page. */
    protected void U(Bundle savedInstanceState) {
        if (g != null) {
            if (g.getParent() instanceof ViewGroup) {
                ((ViewGroup) g.getParent()).removeView(g);
            }
            ViewGroup container = b.findViewById(R.id.child_container);
            (container != null ? container : (ViewGroup) b).addView(g, new ViewGroup.LayoutParams(-1, -1));
            return;
        }
        m = v();
        String url = getArguments() == null ? null : getArguments().getString("url");
        m.parseUrl(url);
        g = createWebView();
        g.setWebViewClient(createWebViewClient());
        xg.c_2 initializer = E();
        if (initializer != null) {
            initializer.a(g);
        }
        wg.h_2 bridge = H();
        if (bridge != null) {
            bridge.a(g);
        }
        g.setPageStatusListener(new HybridWebView.PageStatusListener() {
            @Override
            public void onPageFinished(com.syronix.common.web.WebView webView, String url) {
                onPageLoadFinished();
            }
        });
        if (!TextUtils.isEmpty(m.inputUrl)) {
            g.loadUrl(m.inputUrl);
        }
    }

    protected CacheHybridWebView createWebView() {
        return K();
    }

    /** Creates the web view inside the page container. */
    protected CacheHybridWebView K() {
        CacheHybridWebView webView = new CacheHybridWebView(requireContext(), m.isX5Kit);
        ViewGroup container = b.findViewById(R.id.child_container);
        (container != null ? container : (ViewGroup) b).addView(webView, new ViewGroup.LayoutParams(-1, -1));
        return webView;
    }

    protected HybridWebViewClient createWebViewClient() {
        return G();
    }

    protected HybridWebViewClient G() {
        return new HybridWebViewClient();
    }

    protected void onPageLoadFinished() {
        e();
    }

    /** The page has finished loading. */
    protected void e() {
    }

    /** The settings applied to the web view; null keeps its defaults. */
    protected xg.c_2 E() {
        return null;
    }

    /** The script bridge set up on the web view besides its own; null sets up none. */
    protected wg.h_2 H() {
        return null;
    }

    /** The page flags; subclasses give their own kind. */
    protected BaseHybridParamsInfo v() {
        return new BaseHybridParamsInfo();
    }

    /** The layout of the fragment; 0 builds a plain page container. */
    /** Two switches a page may turn off; what they switched is not known, and this base reads neither. */
    protected boolean V() {
        return true;
    }

    protected boolean W() {
        return true;
    }

    protected int k() {
        return 0;
    }

    /** Opens and loads pages for this fragment. */
    public HybridWebView N() {
        return g;
    }

    /** Shows or hides the title row; the fragment has none of its own. */
    public void c(boolean show) {
    }

    /** The user leaves the page. */
    public void onPageLeave() {
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageLeave();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (g != null && getActivity() != null) {
            g.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (g != null) {
            g.destroy();
            g = null;
        }
    }
}
