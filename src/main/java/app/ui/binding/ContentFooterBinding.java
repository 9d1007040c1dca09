/*
 * Binds the search entry footer. bind finds the icon and text among the root's children and
 * returns them with the root. inflate inflates the layout, adds it to the parent if asked, and
 * then calls bind. Since the layout is included elsewhere, bind can also be called directly on its
 * root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

/**
 * Binding for view_content_footer (included): the search entry icon and hint text.
 */
public final class ContentFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchText;

    private ContentFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchIcon, @NonNull TextView searchText) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params without
        // adding it twice.
        View root = inflater.inflate(R.layout.view_content_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFooterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out leaves the missing view's id for
        // the message.
        missingId: {
            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ContentFooterBinding((LinearLayout) rootView, searchIcon, searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
