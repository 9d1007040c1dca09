/*
 * Holds typed references to a LinearLayout root and five of its child views, two Buttons and three
 * TextViews, all taken from one inflated layout. inflate builds the view tree from a fixed layout
 * resource and passes its root to bind. bind looks up each child by a fixed id and either returns
 * a filled binding or throws, naming the first id it could not find. The fields are final and set
 * once by the private constructor, so the only way to get an instance is through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding {

    /**
     * The view passed to bind, cast to LinearLayout; it is stored only after every child lookup
     * has succeeded.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so bind is the only caller. The two Button and three TextView parameters must stay
     * in the same order as the call in bind, because swapping two arguments of the same type would
     * still compile.
     */
    private ButtonPanelBinding(@NonNull LinearLayout root,
                               @NonNull Button confirmButton,
                               @NonNull Button cancelButton,
                               @NonNull TextView titleText,
                               @NonNull TextView messageText,
                               @NonNull TextView footerText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping the return and
        // reaching the throw below. At that point id still holds the value whose lookup failed, so
        // the message names that view.
        missingId: {
            id = 2131362082;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none of them has the id.
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131362085;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131362782;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362783;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131362784;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new ButtonPanelBinding((LinearLayout) rootView, confirmButton, cancelButton, titleText, messageText, footerText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout root rather than parent, which is what
        // bind needs; parent, if given, still supplies layout params.
        View root = inflater.inflate(2131558731, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }
}
