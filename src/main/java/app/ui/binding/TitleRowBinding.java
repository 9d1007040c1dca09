/*
 * Binds a ConstraintLayout root holding three text views, a title text view and a divider, and
 * exposes the root through both getRoot and contentLayout. Its child IDs and lookup order are
 * identical to PlainTitleBinding's; only the layout resource passed to inflate differs, so either
 * layout must supply all five children. Failure stops at the first absent child with an exception
 * naming it.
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

public final class TitleRowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This refers to the root itself, not to a nested layout.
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

    @NonNull
    public final View viewDivider;

    /**
     * Private, so bind is the only caller, and it supplies non-null views in lookup order.
     */
    private TitleRowBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.titleText = textView4;
        this.viewDivider = view;
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View view) {
        // The order is first, second and third text, then divider, then title. i follows along, so
        // the exception reports the child whose lookup returned null.
        int i = 2131362132;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362132);
        if (textView != null) {
            i = 2131362399;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362399);
            if (textView2 != null) {
                i = 2131362472;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362472);
                if (textView3 != null) {
                    // Casting here means a root of the wrong type fails with ClassCastException
                    // once the three text views are present, before the divider is checked.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = 2131363639;
                    View divider = ViewBindings.findChildViewById(view, 2131363639);
                    if (divider != null) {
                        i = R.id.title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView4 != null) {
                            return new TitleRowBinding(constraintLayout, constraintLayout, textView, textView2,
                                    textView3, textView4, divider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent generates LayoutParams and the root's layout_
        // attributes from XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558749, viewGroup, false);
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
