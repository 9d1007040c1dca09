/*
 * View binding for the chat star item. inflate builds the layout, adds it to the parent if asked,
 * and then calls bind. bind looks up both required children and wraps them with the root. A
 * missing child makes bind throw NullPointerException naming that view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cc.prinoza.starcrowd.R;

/**
 * Binding for item_chat_more_star: the dim star image under its lighting animation.
 */
public final class ChatMoreStarItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dimStar;

    @NonNull
    public final LottieAnimationView starAnimation;

    private ChatMoreStarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView dimStar,
            @NonNull LottieAnimationView starAnimation) {
        this.rootView = rootView;
        this.dimStar = dimStar;
        this.starAnimation = starAnimation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMoreStarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params come from the parent while the add stays
        // under attachToParent's control. attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_chat_more_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMoreStarItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id looked up last, so after a break the message names the first view
        // that was not found.
        missingId: {
            id = R.id.dim_star;
            ImageView dimStar = ViewBindings.findChildViewById(rootView, id);
            if (dimStar == null) {
                break missingId;
            }
            id = R.id.star_animation;
            LottieAnimationView starAnimation = ViewBindings.findChildViewById(rootView, id);
            if (starAnimation == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new ChatMoreStarItemBinding((FrameLayout) rootView, dimStar, starAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
