package com.baidu.homework.activity.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.view.WindowCompat;

/**
 * Desc: 基础 Activity：内容外包一层 SwapBackLayout（允许时左缘右滑返回）、沉浸式状态栏、页面级与全局的内存数据
 */
public class ZybBaseActivity extends AppCompatActivity {

    private static final ArrayMap<String, String> globalMemData = new ArrayMap<>();

    private final ArrayMap<String, String> memData = new ArrayMap<>();
    private ArrayMap<String, String> stringMap;
    private SwapBackLayout swapBackLayout;

    /** Strings kept for this page (subclasses keep their own cache). */
    public ArrayMap<String, String> getStringMap() {
        if (stringMap == null) {
            stringMap = new ArrayMap<>();
        }
        return stringMap;
    }

    /** Key/value memory of this page, used by the web page's memData action. */
    public ArrayMap<String, String> getMemData() {
        return memData;
    }

    /** Key/value memory shared by all pages for the app's lifetime. */
    public static ArrayMap<String, String> getGlobalMemData() {
        return globalMemData;
    }

    /** Whether a swipe from the left edge closes this page. */
    public boolean allowsBackNavigation() {
        return false;
    }

    /** Whether the content is laid out behind a transparent status bar. */
    public boolean isImmersiveEnabled() {
        return false;
    }

    /** Whether the page may keep a full-screen window set by its theme; otherwise the status bar is shown. */
    public boolean isFullScreenAllowed() {
        return false;
    }

    /** The layout wrapping the content; null before setContentView. */
    public SwapBackLayout getSwapBackLayout() {
        return swapBackLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (!isFullScreenAllowed()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isImmersiveEnabled()) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        View content = LayoutInflater.from(this).inflate(layoutResID, wrapper(), false);
        installContent(content, content.getLayoutParams());
    }

    @Override
    public void setContentView(View view) {
        installContent(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        installContent(view, params);
    }

    private SwapBackLayout wrapper() {
        if (swapBackLayout == null) {
            swapBackLayout = new SwapBackLayout(this);
        }
        return swapBackLayout;
    }

    private void installContent(View content, ViewGroup.LayoutParams params) {
        SwapBackLayout layout = wrapper();
        layout.removeAllViews();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layout.addView(content, params);
        layout.setSwipeEnabled(allowsBackNavigation());
        if (layout.getParent() == null) {
            super.setContentView(layout);
        }
    }
}
