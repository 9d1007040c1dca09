/*
 * Binds a small layout holding two buttons and a message text to a holder of typed references. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates the
 * layout and passes its root to bind. bind resolves three IDs in order and throws on the first one
 * missing, reporting its resource name.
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

public final class ButtonBarBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView messageView;

    private ButtonBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button leftButton,
            @NonNull Button rightButton,
            @NonNull TextView messageView
    ) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageView = messageView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater cannot build parent-specific layout params, and nothing
        // is attached. The caller must add getRootView() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558738, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // The failing lookup leaves id at its value. For example, if only the right button is
        // absent, the message names its ID and the message text is never looked up.
        int id;
        missingId:
        {
            id = 2131362081;
            Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = 2131362084;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = 2131362781;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type fails here with
            // ClassCastException even after all three lookups succeed.
            return new ButtonBarBinding((LinearLayout) rootView, btnLeft, btnRight, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
