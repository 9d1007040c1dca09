/*
 * Wraps a dialog-style layout under a linear layout root: two buttons, a text input, an image and
 * three text views. inflate loads the layout resource without attaching it, optionally adds it to
 * the parent, then hands it to bind. bind resolves each child by an integer id in a fixed order
 * and returns a binding only when all seven are found; otherwise it throws NullPointerException
 * naming the first id that was absent. getRoot returns the same view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and is set
 * once from a lookup that was already checked for null.
 */
public final class ChatInputDialogBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Performs no lookups or checks of its own. All the null checks live in bind, which is the
     * only caller.
     */
    private ChatInputDialogBinding(@NonNull final LinearLayout rootView,
            @NonNull final Button confirmButton, @NonNull final Button cancelButton,
            @NonNull final EditText inputField, @NonNull final TextView titleText,
            @NonNull final ImageView iconImage, @NonNull final TextView subtitleText,
            @NonNull final TextView footerText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static ChatInputDialogBinding bind(@NonNull final View rootView) {
        // Lookups run in this order: confirm, cancel, input, title, icon, subtitle, footer. The
        // first lookup that returns null decides which id the exception names, even if later views
        // are absent too.
        final int confirm_button = 2131362081;
        // The cast assumes the id points to a Button. A view of another type with this id throws
        // ClassCastException instead of the missing-view error.
        final Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, confirm_button);
        if (confirmButton != null) {
            final int cancel_button = 2131362086;
            final Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, cancel_button);
            if (cancelButton != null) {
                final int input_field = 2131362547;
                final EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, input_field);
                if (inputField != null) {
                    final int title_text = 2131363253;
                    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, title_text);
                    if (titleText != null) {
                        final int icon_image = 2131363254;
                        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, icon_image);
                        if (iconImage != null) {
                            final int subtitle_text = 2131363255;
                            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView,
                                    subtitle_text);
                            if (subtitleText != null) {
                                final int footer_text = 2131363897;
                                final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView,
                                        footer_text);
                                if (footerText != null) {
                                    // The root itself must be a LinearLayout or this cast throws
                                    // ClassCastException. The cast runs only after all seven
                                    // lookups have succeeded.
                                    return new ChatInputDialogBinding((LinearLayout) rootView,
                                            confirmButton, cancelButton, inputField, titleText,
                                            iconImage,
                                            subtitleText, footerText);
                                } else {
                                    // Each else branch resolves the id of its own lookup, so
                                    // adding a view means adding a matching branch that reports
                                    // that view's id.
                                    final String missingId = rootView.getResources()
                                            .getResourceName(footer_text);
                                    throw new NullPointerException(
                                            "Missing required view with ID: ".concat(missingId));
                                }
                            } else {
                                final String missingId = rootView.getResources()
                                        .getResourceName(subtitle_text);
                                throw new NullPointerException(
                                        "Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            final String missingId = rootView.getResources()
                                    .getResourceName(icon_image);
                            throw new NullPointerException(
                                    "Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        final String missingId = rootView.getResources()
                                .getResourceName(title_text);
                        throw new NullPointerException(
                                "Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    final String missingId = rootView.getResources().getResourceName(input_field);
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(missingId));
                }
            } else {
                final String missingId = rootView.getResources().getResourceName(cancel_button);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            final String missingId = rootView.getResources().getResourceName(confirm_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static ChatInputDialogBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflated resource must contain all seven ids or bind throws right after inflation.
        // Passing false keeps the returned view as the layout root rather than the parent.
        final View root = layoutInflater.inflate(2131558726, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
