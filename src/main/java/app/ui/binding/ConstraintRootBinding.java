/*
 * Wraps a layout whose root is a ConstraintLayout and exposes that root as contentLayout. inflate
 * builds the view tree from a layout resource and bind wraps an existing tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

/**
 * ConstraintLayout 根布局 binding
 */
public final class ConstraintRootBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private ConstraintRootBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ConstraintRootBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root itself rather
        // than the parent, which bind needs. When attachToParent is true, parent must be non-null.
        final View root = inflater.inflate(2131558809, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup happens here: the root is cast and stored twice, so contentLayout and
        // rootView are the same object. A root of any other class fails with ClassCastException.
        return new ConstraintRootBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
}
