package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager's (com.github.zhpanvip:bannerviewpager, not on Maven Central) page adapter:
 * inflates getLayoutId for each page and binds its data; with looping on, pages repeat endlessly.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    static final int LOOP_COUNT = 500;

    private final List<T> data = new ArrayList<>();
    boolean canLoop;
    BannerViewPager.OnPageClickListener clickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    int getListSize() {
        return data.size();
    }

    int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        final int real = realPosition(position);
        bindData(holder, data.get(real), real, data.size());
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPageClick(v, real);
            }
        });
    }

    @Override
    public int getItemCount() {
        return canLoop && data.size() > 1 ? data.size() * LOOP_COUNT : data.size();
    }
}
