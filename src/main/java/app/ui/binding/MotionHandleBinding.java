/*
 * Binds a ConstraintLayout root to three LinearLayout children and a
 * SoulTalkMotionEventHandleView. inflate inflates the layout, optionally attaches it, and passes
 * the root to bind. bind finds the four children in a fixed order and stops at the first one
 * missing, throwing with its resource name. The binding keeps only references after construction
 * and does no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkMotionEventHandleView;

import androidx.viewbinding.ViewBindings;

public final class MotionHandleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final SoulTalkMotionEventHandleView motionHandleView;

    /**
     * Three parameters share the LinearLayout type, so argument order alone decides which field
     * each lands in. Swapping them compiles but mislabels the views.
     */
    private MotionHandleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout,
            @NonNull SoulTalkMotionEventHandleView motionHandleView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.motionHandleView = motionHandleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MotionHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is the separate step below and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(2131559094, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MotionHandleBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If the second LinearLayout is missing, the break
        // leaves id at that id, the third layout and the handle view are never searched, and the
        // message names the second layout.
        missingId: {
            id = 2131362969;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131362971;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131362972;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = 2131363293;
            // The typed local makes the lookup cast its result. A view with this id that is not a
            // SoulTalkMotionEventHandleView throws ClassCastException here rather than reaching
            // the null check.
            SoulTalkMotionEventHandleView motionHandleView = ViewBindings.findChildViewById(rootView, id);
            if (motionHandleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be of that
            // type.
            return new MotionHandleBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
                    thirdLayout, motionHandleView);
        }
        // Only reachable through a break, with id naming the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
