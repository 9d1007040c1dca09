/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView and a view found by the
 * toolbar id. inflate builds the tree and calls bind. bind finds the RecyclerView first, then the
 * toolbar view, and throws as soon as either is absent. The binding is then built only when both
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

/**
 * RecyclerToolbar 绑定
 */
public final class RecyclerToolbarBinding {

    /**
     * Exposed only through getRoot. It is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    // 工具栏
    @NonNull
    public final View toolbarView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerToolbarBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull View toolbarView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the layout root itself. When attachToParent
        // is true, the root is added by hand, so parent must be non-null then.
        final View root = inflater.inflate(2131558753, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View rootView) {
        int id;

        // Each step records its id before looking it up, so a break sends that id to the exception
        // message.
        missingId: {
            id = 2131363469;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;

            id = R.id.toolbar;
            final View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missingId;

            // A root that is not a LinearLayout fails with ClassCastException here, after both
            // children were already found.
            return new RecyclerToolbarBinding((LinearLayout) rootView, recyclerView, toolbarView);
        }

        // Reached only through a break, with id set to whichever of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
