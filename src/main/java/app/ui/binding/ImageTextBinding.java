/*
 * Binds an already inflated ConstraintLayout root to its image child and text child. Only bind
 * creates instances, so the caller supplies the inflated root. Lookups run image first, then text,
 * and the first one missing is reported by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syronix.design.widget.RoundRecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundRecyclingImageView imageView;

    @NonNull
    public final TextView textView;

    private ImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundRecyclingImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that after a break it still names the null view. For
        // example, if the image is found but the text is not, the message names the second id.
        missingId: {
            id = 2131362172;
            RoundRecyclingImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362173;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Both children were found by this point, but the cast still requires the root to be a
            // ConstraintLayout.
            return new ImageTextBinding((ConstraintLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
