/*
 * Wraps a RelativeLayout root with no child lookups: the content layout field is the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class RelativeContainerBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    private RelativeContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static RelativeContainerBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter, before the cast can run.
        Objects.requireNonNull(rootView, "rootView");

        // Both fields point to the same object, so changes through contentLayout apply to the
        // root. A root that is not a RelativeLayout throws ClassCastException.
        RelativeLayout contentLayout = (RelativeLayout) rootView;

        return new RelativeContainerBinding((RelativeLayout) rootView, contentLayout);
    }
}
