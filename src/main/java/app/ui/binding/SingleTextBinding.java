/*
 * Binds a layout whose root view is a single TextView, so the root and the titleText field are the
 * same view. Both inflate overloads end in bind, which only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.prinoza.starcrowd.R;

/**
 * Binding for item_single_text: the root is the TextView itself.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleText;

    private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name, since the cast below would otherwise pass a null
        // straight through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView titleText = (TextView) rootView;
        // The same view fills both fields, since the layout has no children to look up.
        return new SingleTextBinding(titleText, titleText);
    }
}
