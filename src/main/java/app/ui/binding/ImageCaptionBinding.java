/*
 * Gives typed access to an image view and a caption text inside a FrameLayout root. inflate builds
 * the layout from a resource and passes the result to bind. bind looks up both children by id, in
 * order, and throws as soon as one is absent, so a returned binding always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.syronix.design.widget.RoundRecyclingImageView;

/**
 * Image + Caption 绑定
 * 带说明文字的图片
 */
public final class ImageCaptionBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundRecyclingImageView imageView;

    @NonNull
    public final TextView captionText;

    private ImageCaptionBinding(
        @NonNull FrameLayout rootView,
        @NonNull RoundRecyclingImageView imageView,
        @NonNull TextView captionText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.captionText = captionText;
    }

    @NonNull
    public static ImageCaptionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent false keeps the returned View as the layout root, while parent still
        // supplies layout params. The root is attached by hand afterwards, so parent must be
        // non-null when attachToParent is true.
        final View root = inflater.inflate(2131559086, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCaptionBinding bind(@NonNull View rootView) {
        int id;

        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // missing when the exception below is built.
        missingId: {
            id = 2131362359;
            final RoundRecyclingImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = 2131362360;
            final TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;

            return new ImageCaptionBinding((FrameLayout) rootView, imageView, captionText);
        }

        // Reached only through a break. getResourceName turns the failing numeric id back into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
