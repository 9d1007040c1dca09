/*
 * Binds a ConstraintLayout root to a LinearLayout container, a title text view and a RecyclerView.
 * Both inflate overloads end in bind: the one-argument form passes no parent, and the
 * three-argument form may attach. bind searches the children in the order container, title, list,
 * and reports the first one missing by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Each
     * parameter has a distinct type, so a mismatched call fails to compile rather than miswiring.
     */
    private RecyclerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout listContainer, @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes are not applied until the caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, and the root is added below only if asked. attachToParent true with
        // a null parent fails in addView.
        View root = inflater.inflate(2131558760, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run strictly in order. For example, a missing title means id holds the title id
        // when the block exits, and the RecyclerView lookup never happens.
        missingId: {
            id = 2131362283;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = 2131362284;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362285;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws even after all three
            // children were found.
            return new RecyclerListBinding((ConstraintLayout) rootView, listContainer, titleText,
                    recyclerView);
        }
        // The message uses the resource name, not the numeric id, and is built only on the failure
        // path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
