/*
 * Binds a layout rooted in a ConstraintLayout to two Buttons, a nested ConstraintLayout, two plain
 * Views and a footer field. bind searches for only five ids; the sixth field, footerLayout,
 * receives the root itself, so root and footerLayout refer to the same object. inflate builds the
 * tree from a fixed layout resource, attaches it on request and passes it to bind, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final View actionDivider;

    /**
     * Not looked up by id: bind assigns the root ConstraintLayout here, so changes made through
     * this field act on the root view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Private, so bind is the only caller. It receives the root twice, once as root and once as
     * footerLayout.
     */
    private DialogActionBinding(@NonNull ConstraintLayout root,
                                @NonNull Button positiveButton,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull View separatorView,
                                @NonNull Button negativeButton,
                                @NonNull View actionDivider,
                                @NonNull ConstraintLayout footerLayout) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.negativeButton = negativeButton;
        this.actionDivider = actionDivider;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static DialogActionBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this labeled block to the throw, leaving id at
        // the value that failed.
        missingId: {
            id = 2131362132;
            Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = 2131362465;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362466;
            // Looked up as a plain View with no cast, so a view of any class with this id is
            // accepted; the same holds for actionDivider below.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131362467;
            Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = 2131362635;
            View actionDivider = ViewBindings.findChildViewById(rootView, id);
            if (actionDivider == null) {
                break missingId;
            }

            // Cast once and reused for both the root and footerLayout parameters. It throws
            // ClassCastException if rootView is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new DialogActionBinding(rootLayout, positiveButton, contentLayout, separatorView, negativeButton, actionDivider, rootLayout);
        }
        // The message names only the first of the five lookups that returned null; the lookups
        // after it never run.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, so bind
        // searches the right tree.
        View root = inflater.inflate(2131559078, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
