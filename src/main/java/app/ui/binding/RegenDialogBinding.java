/*
 * Binds the regen confirm dialog layout to typed view fields so callers never look views up by id
 * themselves. Both inflate overloads inflate the layout and pass the root to bind, which looks up
 * all six child views. The result is built only when every view is found; otherwise bind throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.R;

/**
 * Binding for dialog_regen_confirm: title, cost, balance, the no-reminder check and the two buttons.
 */
public final class RegenDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final ImageView ivNoReminder;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    private RegenDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCoin, @NonNull TextView tvBalance, @NonNull ImageView ivNoReminder, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvCoin = tvCoin;
        this.tvBalance = tvBalance;
        this.ivNoReminder = ivNoReminder;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and added by hand afterwards, so the
        // parent's layout params still apply; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_regen_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegenDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the error below names the first view that
        // is missing, in lookup order.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw; only a complete set
        // of views reaches the constructor.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.iv_no_reminder;
            ImageView ivNoReminder = ViewBindings.findChildViewById(rootView, id);
            if (ivNoReminder == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new RegenDialogBinding((LinearLayout) rootView, tvTitle, tvCoin, tvBalance, ivNoReminder, btnCancel, btnConfirm);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
