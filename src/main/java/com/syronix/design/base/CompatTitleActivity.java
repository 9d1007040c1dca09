/*
 * Base activity that puts a shared title bar above the subclass's content. onCreate sets the
 * common frame, makes this activity the bar's click listener, inflates the layout from getLayoutId
 * into the content frame and only then calls initViews, so lookups made there find the subclass's
 * views; a left-button tap calls onBackPressed.
 */
package com.syronix.design.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syronix.design.title.CommonTitleBar;

import cc.prinoza.starcrowd.R;

/**
 * Desc: 带通用标题栏的页面：子类给出内容布局 id，在 initViews 中初始化；标题栏返回键关闭页面
 */
public abstract class CompatTitleActivity extends AppCompatActivity implements CommonTitleBar.OnTitleBarClickListener {

    private CommonTitleBar titleBar;

    /** The content layout; 0 when the subclass gives it through getLayoutId instead. */
    public int getLayoutResId() {
        return 0;
    }

    /** The content layout shown under the title bar. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compat_title);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleBarClickListener(this);
        FrameLayout content = findViewById(R.id.content_view);
        // Passing content as parent without attaching lets the layout root's own width and height
        // become FrameLayout params before addView.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), content, false);
        content.addView(view);
        initViews();
    }

    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    public void setTitleText(String title) {
        titleBar.getTitleTextView().setText(title);
    }

    @Override
    public void onTitleBarClick(View v, int buttonType) {
        if (buttonType == CommonTitleBar.TYPE_LEFT_BUTTON) {
            onBackPressed();
        }
    }
}
