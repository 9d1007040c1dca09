/*
 * Binds a three-view layout whose root is a linear layout. inflate builds the view tree from a
 * layout resource and passes the new root to bind. bind looks up a button and two text views by
 * integer id and wraps them, throwing on the first id it cannot find, so no half-filled binding is
 * ever returned.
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

public final class ButtonTextPairBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private ButtonTextPairBinding(@NonNull LinearLayout rootView,
                                  @NonNull Button confirmButton,
                                  @NonNull TextView titleText,
                                  @NonNull TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static ButtonTextPairBinding bind(@NonNull View rootView) {
        // i holds the id of the lookup in progress, so the single throw below names the view that
        // was not found. Each new lookup must reassign i before calling findChildViewById.
        int i = 2131362099;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, i);
        if (confirmButton != null) {
            i = 2131362330;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleText != null) {
                i = 2131363476;
                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (messageText != null) {
                    return new ButtonTextPairBinding((LinearLayout) rootView, confirmButton, titleText, messageText);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id in i into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonTextPairBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false lets parent supply layout params while keeping the returned view as the
        // inflated layout root, which is what bind casts. Attaching is done by hand below.
        View root = inflater.inflate(2131558723, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
