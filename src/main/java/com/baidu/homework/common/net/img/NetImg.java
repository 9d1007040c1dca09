/*
 * Loads a network image into an ImageView through Glide. load(url) returns a Request tied to this
 * NetImg; its setters record placeholder, error image, transformation, transition and timeout, and
 * into() adds only the ones that are set to a Glide request. The BindCallback from bindCallback is
 * read when into() runs, so a callback set later does not reach loads already started. A per-call
 * RequestListener sees each result first and can consume it; otherwise the bound callback gets it.
 */
package com.baidu.homework.common.net.img;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Desc: 网络图片加载（基于 Glide）：load(url) 得到请求，设置占位图 / 错误图 / 变换 / 过渡后 into(ImageView)
 */
public class NetImg {

    public interface BindCallback {
        void onSuccess(Drawable drawable, ImageView imageView);

        void onError(ImageView imageView);
    }

    private BindCallback bindCallback;

    /** The callback told of the result of the next loads into a view. */
    public void bindCallback(BindCallback callback) {
        this.bindCallback = callback;
    }

    public Request load(String url) {
        return new Request(url);
    }

    /**
     * Inner rather than static so into() can read the enclosing NetImg's bindCallback.
     */
    public class Request {
        private final String url;
        /**
         * 0 means no placeholder, so the Glide call is skipped; the same holds for error below.
         */
        private int placeholder;
        private int error;
        private BitmapTransformation transformer;
        private DrawableTransitionOptions transition;
        private int timeoutMs;

        Request(String url) {
            this.url = url;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Request error(int resId) {
            error = resId;
            return this;
        }

        public Request transformer(BitmapTransformation transformer) {
            this.transformer = transformer;
            return this;
        }

        public Request transition(DrawableTransitionOptions options) {
            transition = options;
            return this;
        }

        /** Network timeout in ms; 0 keeps Glide's default. */
        public Request timeout(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        /** Starts the load into the view; listener, when given, sees the result before the bound callback. */
        public void into(final ImageView view, final RequestListener<Drawable> listener) {
            // The request is bound to the view's context, so Glide ties the load to that context's
            // lifecycle.
            RequestBuilder<Drawable> builder = Glide.with(view.getContext()).asDrawable().load(url);
            if (placeholder != 0) {
                builder = builder.placeholder(placeholder);
            }
            if (error != 0) {
                builder = builder.error(error);
            }
            if (transformer != null) {
                builder = builder.transform(transformer);
            }
            if (transition != null) {
                builder = builder.transition(transition);
            }
            // Negative values act like 0 and leave Glide's default timeout in place.
            if (timeoutMs > 0) {
                builder = builder.timeout(timeoutMs);
            }
            // Captured here, so a later bindCallback call does not change this load.
            final BindCallback callback = bindCallback;
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // A listener that returns true has handled the failure: Glide skips setting
                    // the error image and onError is not called.
                    if (listener != null && listener.onLoadFailed(e, model, target, isFirstResource)) {
                        return true;
                    }
                    if (callback != null) {
                        callback.onError(view);
                    }
                    // False lets Glide go on and show the error image in the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning true stops Glide from putting the drawable into the view, and
                    // onSuccess is skipped.
                    if (listener != null && listener.onResourceReady(resource, model, target, dataSource, isFirstResource)) {
                        return true;
                    }
                    if (callback != null) {
                        callback.onSuccess(resource, view);
                    }
                    return false;
                }
            }).into(view);
        }
    }
}
