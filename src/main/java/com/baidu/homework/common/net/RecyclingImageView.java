/*
 * An AppCompatImageView that loads a network image into itself through a NetImg it owns. Outcomes
 * are reported through its own BindCallback, with this view as the argument rather than a plain
 * ImageView.
 */
package com.baidu.homework.common.net;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.homework.common.net.img.NetImg;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Desc: 可直接绑定网络图片地址的 ImageView，所有 bind 重载最终走 6 参数版本
 */
public class RecyclingImageView extends AppCompatImageView {

    /**
     * The view-typed counterpart of NetImg.BindCallback, so callers get this class without a cast.
     */
    public interface BindCallback {
        void onSuccess(Drawable drawable, RecyclingImageView imageView);

        void onError(RecyclingImageView imageView);
    }

    /**
     * One loader per view; each bind calls bindCallback and load on this same instance.
     */
    protected NetImg netImg = new NetImg();

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(String url) {
        // Passes 0 as both the placeholder and the error resource id.
        bind(url, 0, 0);
    }

    public void bind(String url, int defResId, int errorResId) {
        bind(url, defResId, errorResId, null, null);
    }

    public void bind(String url, int defResId, int errorResId, BitmapTransformation transformer, BindCallback callback) {
        bind(url, defResId, errorResId, transformer, callback, 0);
    }

    /** Loads url into this view: defResId while loading, errorResId on failure; timeoutValue in ms (0: default). */
    public void bind(String url, int defResId, int errorResId, BitmapTransformation transformer,
                     final BindCallback callback, int timeoutValue) {
        // Wraps the caller's callback so it receives this RecyclingImageView instead of the
        // ImageView NetImg reports; with no callback, null is passed and no wrapper is made.
        netImg.bindCallback(callback == null ? null : new NetImg.BindCallback() {
            @Override
            public void onSuccess(Drawable drawable, ImageView imageView) {
                callback.onSuccess(drawable, RecyclingImageView.this);
            }

            @Override
            public void onError(ImageView imageView) {
                callback.onError(RecyclingImageView.this);
            }
        });
        // The placeholder, error image, transformation and timeout are set on the builder before
        // into starts the load for this view, with null as into's second argument.
        netImg.load(url).placeholder(defResId).error(errorResId).transformer(transformer)
                .timeout(timeoutValue).into(this, null);
    }
}
