package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;

import views.ViewLookup;

/**
 * View binding for a search input row. There is no inflate method, so it binds only a view that is
 * already inflated.
 */
public final class SearchInputBinding {
    @NonNull
    public final ImageButton clearButton;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ConstraintLayout inputContainer;

    private SearchInputBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageButton clearButton, @NonNull final ImageView closeIcon,
            @NonNull final EditText inputText,
            @NonNull final ConstraintLayout inputContainer) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.closeIcon = closeIcon;
        this.inputText = inputText;
        this.inputContainer = inputContainer;
    }

    @NonNull
    public static SearchInputBinding bind(@NonNull final View rootView) {
        // Id taken from com.dradenor.zms.R. The lookup succeeds only if it matches the id on the
        // clear button in this layout.
        final int clear_text = R.id.clear_text;
        final ImageButton clearButton = (ImageButton) ViewLookup.findChildView(rootView, clear_text);
        if (clearButton != null) {
            // Id taken from the R class of com.ironsource.sdk.mediation. It must match the close
            // icon's id in this layout.
            final int close = com.ironsource.sdk.mediation.R.id.close;
            final ImageView closeIcon = (ImageView) ViewLookup.findChildView(rootView, close);
            if (closeIcon != null) {
                final int input_text = 2131362522;
                final EditText inputText = (EditText) ViewLookup.findChildView(rootView, input_text);
                if (inputText != null) {
                    // The root doubles as the input container. A root that is not a
                    // ConstraintLayout throws ClassCastException.
                    final ConstraintLayout inputContainer = (ConstraintLayout) rootView;
                    return new SearchInputBinding(inputContainer, clearButton, closeIcon, inputText,
                            inputContainer);
                } else {
                    final String missingId = rootView.getResources().getResourceName(input_text);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                final String missingId = rootView.getResources().getResourceName(close);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            // Reached when the very first lookup fails, so no other view has been checked yet.
            final String missingId = rootView.getResources().getResourceName(clear_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
