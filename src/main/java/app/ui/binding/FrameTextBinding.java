/*
 * Gives typed access to a FrameLayout root and its single text child. The one-argument inflate
 * delegates with no parent and no attaching, and every path ends in bind, which throws if the text
 * child is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    private FrameTextBinding(@NonNull FrameLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to derive layout params from, so the root's
        // own layout attributes take no effect until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558824, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // The lookup reports absence as null, not as an exception, so the check below turns a null
        // into an exception naming the resource.
        TextView textView = ViewBindings.findChildViewById(rootView, 2131362141);
        if (textView == null) {
            String missingId =
                    rootView.getResources().getResourceName(2131362141);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root itself to be a FrameLayout, or a ClassCastException follows.
        return new FrameTextBinding((FrameLayout) rootView, textView);
    }
}
