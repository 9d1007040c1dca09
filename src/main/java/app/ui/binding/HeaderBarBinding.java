/*
 * Binds the search header bar. bind requires the input, the clear button and the close icon, in
 * that order, beneath the given root, and returns them with the root. inflate builds the layout,
 * adds it to a parent if asked, and then binds it. The first required child found missing ends
 * binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

/**
 * Binding for view_search_header_bar (included): the search input with its clear and close buttons.
 */
public final class HeaderBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final ImageView closeIcon;

    private HeaderBarBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText, @NonNull ImageButton clearButton, @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params but attaches only through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_header_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in order and stop at the first absent view. id still holds that view's id for
        // the message below.
        missingId: {
            id = R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            // Unlike the other ids, this one is camelCase, so the layout must declare the button
            // under exactly this name.
            id = R.id.clearButton;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            return new HeaderBarBinding((LinearLayout) rootView, inputText, clearButton, closeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
