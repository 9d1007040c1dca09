/*
 * Wraps a ConstraintLayout root and six required descendants into public final fields: one
 * recycling image view, four plain image views and a frame layout. bind resolves them one by one
 * in a nested chain and records each ID before its lookup, so a failure reports the resource that
 * was missing. The binding is built only when all six resolve.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.homework.common.net.RecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class ImageGridBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclingImageView bitmapImage;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final FrameLayout layoutFrame;

    @NonNull
    public final ImageView photoIcon;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only non-null views.
     */
    private ImageGridBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RecyclingImageView recyclingImageView, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView4) {
        this.rootView = constraintLayout;
        this.bitmapImage = recyclingImageView;
        this.imageBottom = imageView;
        this.imageLeft = imageView2;
        this.imageRight = imageView3;
        this.layoutFrame = frameLayout;
        this.photoIcon = imageView4;
    }

    @NonNull
    public static ImageGridBinding bind(@NonNull View view) {
        // Each step overwrites i before its lookup. For example, if the first lookup succeeds and
        // the second returns null, i still holds the second ID when control falls through to the
        // throw.
        int i = 2131362015;
        RecyclingImageView recyclingImageView = (RecyclingImageView) ViewBindings.findChildViewById(view,
                2131362015);
        if (recyclingImageView != null) {
            i = 2131362273;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362273);
            if (imageView != null) {
                i = 2131362918;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362918);
                if (imageView2 != null) {
                    i = 2131362919;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362919);
                    if (imageView3 != null) {
                        i = 2131362920;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                2131362920);
                        if (frameLayout != null) {
                            i = 2131363432;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131363432);
                            if (imageView4 != null) {
                                // The root cast comes last, after every child is found, so a
                                // wrongly typed root shows up here as ClassCastException and not
                                // as a missing-view error.
                                return new ImageGridBinding(
                                        (ConstraintLayout) view, recyclingImageView, imageView,
                                        imageView2, imageView3, frameLayout, imageView4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException instead if the view's resources do not
        // know that ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
