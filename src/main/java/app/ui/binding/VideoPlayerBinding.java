/*
 * Binds a video player layout with a ConstraintLayout root to four children: a content layout, a
 * cover ImageView, a StatusView and an ExoVideoPlayer. Both inflate overloads end in bind. bind
 * looks the children up in a fixed order and throws on the first one missing. A returned binding
 * therefore always has all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.videoplayer.exo.ExoVideoPlayer;
import cc.prinoza.starcrowd.widget.StatusView;

/**
 * Video Player View 绑定
 */
public final class VideoPlayerBinding {

    /**
     * Exposed only through getRoot. It is the view passed to bind, cast to ConstraintLayout;
     * contentLayout is a separate child looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    // 播放器
    @NonNull
    public final ExoVideoPlayer videoPlayer;

    // 状态视图
    @NonNull
    public final StatusView statusView;

    /**
     * Parameter order puts statusView before videoPlayer, unlike the field declarations; it
     * matches the lookup order in bind.
     */
    private VideoPlayerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView coverImage,
        @NonNull StatusView statusView,
        @NonNull ExoVideoPlayer videoPlayer
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.statusView = statusView;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent false returns the layout root itself; the root is attached by hand
        // afterwards, which requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(2131558449, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        int id;

        // Each lookup sets id first, so breaking out of this block passes the missing id to the
        // exception below.
        missingId: {
            id = 2131362349;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;

            id = 2131362350;
            final ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) break missingId;

            id = 2131363693;
            final StatusView statusView = ViewBindings.findChildViewById(view, id);
            if (statusView == null) break missingId;

            id = 2131364026;
            // The result is cast to ExoVideoPlayer at assignment; a view of another class with
            // this id throws ClassCastException.
            final ExoVideoPlayer videoPlayer = ViewBindings.findChildViewById(view, id);
            if (videoPlayer == null) break missingId;

            // The arguments must follow the constructor's order. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoPlayerBinding((ConstraintLayout) view, contentLayout, coverImage, statusView, videoPlayer);
        }

        // Reached only through a break. The message gives the resource name of the first id, in
        // lookup order, that had no view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
