/*
 * Binds the force update dialog's layout. inflate creates the view tree, attaches it to the parent
 * if asked, and passes it to bind. bind requires the update button and wraps it with the
 * FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

/**
 * Binding for dialog_force_update: a FrameLayout root holding the update button.
 */
public final class ForceUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button updateButton;

    private ForceUpdateDialogBinding(@NonNull FrameLayout rootView, @NonNull Button updateButton) {
        this.rootView = rootView;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached here, so the addView below is the only attach, and
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
        int id = R.id.update_button;
        Button updateButton = ViewBindings.findChildViewById(rootView, id);
        // A layout without the button fails here with a NullPointerException carrying the button's
        // resource name, rather than on first use.
        if (updateButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or the cast throws.
        return new ForceUpdateDialogBinding((FrameLayout) rootView, updateButton);
    }
}
