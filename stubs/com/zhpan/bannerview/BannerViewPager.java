package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not on Maven Central): a ViewPager2
 * showing the pages its adapter builds, optionally looping and turning pages on a timer, with an
 * indicator strip (id layout_indicator).
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay;
    private boolean canLoop;
    private int interval = 3000;
    private OnPageClickListener clickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getItemCount() > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < adapter.getItemCount() ? next : 0, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int id = getResources().getIdentifier("layout_indicator", "id", context.getPackageName());
        if (id != 0) {
            indicator.setId(id);
        }
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartTimer();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter != null) {
            adapter.canLoop = canLoop;
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        restartTimer();
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.clickListener = listener;
        if (adapter != null) {
            adapter.clickListener = listener;
        }
        return this;
    }

    /** Shows the pages for data. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter before create");
        }
        adapter.canLoop = canLoop;
        adapter.clickListener = clickListener;
        adapter.setData(data);
        pager.setAdapter(adapter);
        if (canLoop && adapter.getListSize() > 1) {
            int middle = adapter.getItemCount() / 2;
            pager.setCurrentItem(middle - middle % adapter.getListSize(), false);
        }
        restartTimer();
    }

    private void restartTimer() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && isAttachedToWindow()) {
            handler.postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
