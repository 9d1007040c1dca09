/*
 * Binds a ConstraintLayout root with four required text views and a divider view, and exposes the
 * root under two fields. inflate creates the layout unattached, adds it to a parent only if asked,
 * then binds. bind looks the children up in a fixed nested order and throws on the first absent
 * one, naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;

import androidx.viewbinding.ViewBindings;

public final class PlainTitleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as a plain View, so a view of any class can carry the divider ID.
     */
    @NonNull
    public final View viewDivider;

    private PlainTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull View view) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.titleText = textView4;
        this.viewDivider = view;
    }

    @NonNull
    public static PlainTitleBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in i, so the final throw names whichever child was
        // missing. For example, if the three text views resolve and the divider does not, i holds
        // the divider's ID.
        int i = 2131362132;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362132);
        if (textView != null) {
            i = 2131362399;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362399);
            if (textView2 != null) {
                i = 2131362472;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362472);
                if (textView3 != null) {
                    // The root cast comes after the three text views are found and before the
                    // divider and title lookups, so a wrongly typed root surfaces at that point as
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = 2131363639;
                    View divider = ViewBindings.findChildViewById(view, 2131363639);
                    if (divider != null) {
                        i = R.id.title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView4 != null) {
                            return new PlainTitleBinding(constraintLayout, constraintLayout, textView,
                                    textView2, textView3, textView4, divider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PlainTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PlainTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot false keeps the view detached while letting a non-null viewGroup supply its
        // layout params. attachToParent then decides whether a separate addView call follows.
        View inflate = layoutInflater.inflate(2131558748, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
