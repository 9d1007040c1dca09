/*
 * Binds a panel layout with a ConstraintLayout root and exposes 18 of its descendants as typed
 * public fields: buttons, text views, an input field, two FlowLayouts, a Group and a
 * SoulTalkChatMoreStar. Both inflate overloads end in bind. bind resolves every id in a fixed
 * order, and the first one not found aborts with an exception that names it. A binding therefore
 * only exists when all views were found. Fields are final and set once in the private constructor,
 * so the binding is a fixed snapshot of one inflated tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMoreStar;
import cc.prinoza.starcrowd.widget.FlowLayout;

import cc.prinoza.starcrowd.R;

/**
 * MoreStarPanel View 绑定
 */
public final class MoreStarPanelBinding {

    /**
     * Private and exposed only through getRoot. It is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // 标题
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final SoulTalkChatMoreStar starView;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final LinearLayout actionRow;

    // 第一个按钮
    @NonNull
    public final Button firstButton;

    // 线条
    @NonNull
    public final View lineView;

    // 第二个按钮
    @NonNull
    public final Button secondButton;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final FlowLayout tagFlow;

    @NonNull
    public final FlowLayout styleFlow;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. Several share a
     * type (two Buttons, three plain Views, four AppCompatTextViews), so a swap here or at the
     * call site would still compile but wire the wrong views to fields.
     */
    private MoreStarPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button firstButton,
        @NonNull Button secondButton,
        @NonNull LinearLayout actionRow,
        @NonNull SoulTalkChatMoreStar starView,
        @NonNull View headerDivider,
        @NonNull ConstraintLayout searchLayout,
        @NonNull AppCompatEditText inputField,
        @NonNull ConstraintLayout tagLayout,
        @NonNull FlowLayout tagFlow,
        @NonNull FlowLayout styleFlow,
        @NonNull AppCompatTextView labelText,
        @NonNull AppCompatTextView hintText,
        @NonNull View lineView,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView titleText,
        @NonNull View bottomDivider,
        @NonNull TextView countText,
        @NonNull Group contentGroup
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.actionRow = actionRow;
        this.starView = starView;
        this.headerDivider = headerDivider;
        this.searchLayout = searchLayout;
        this.inputField = inputField;
        this.tagLayout = tagLayout;
        this.tagFlow = tagFlow;
        this.styleFlow = styleFlow;
        this.labelText = labelText;
        this.hintText = hintText;
        this.lineView = lineView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.countText = countText;
        this.contentGroup = contentGroup;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-derived layout
     * params.
     */
    @NonNull
    public static MoreStarPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreStarPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false makes inflate return the layout root instead of the parent, which bind
        // needs. Attaching is done by hand afterwards, so parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreStarPanelBinding bind(@NonNull View rootView) {
        int id;

        // The labeled block works as a single failure exit: any null lookup breaks out to the
        // throw below, with id still holding the id that failed.
        missingId: {
            id = 2131362081;
            // findChildViewById is generic, so the result is cast to the declared type at
            // assignment. A view with this id but of another class would throw ClassCastException
            // rather than break to the missing-view path.
            final Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) break missingId;

            id = 2131362086;
            final Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) break missingId;

            id = 2131362112;
            final LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) break missingId;

            id = 2131362276;
            final SoulTalkChatMoreStar starView = ViewBindings.findChildViewById(rootView, id);
            if (starView == null) break missingId;

            id = 2131362406;
            final View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) break missingId;

            id = 2131362546;
            final ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) break missingId;

            id = 2131362547;
            final AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) break missingId;

            id = 2131362566;
            final ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) break missingId;

            id = 2131362597;
            final FlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
            if (tagFlow == null) break missingId;

            id = 2131362598;
            final FlowLayout styleFlow = ViewBindings.findChildViewById(rootView, id);
            if (styleFlow == null) break missingId;

            id = 2131362946;
            final AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            id = 2131362947;
            final AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) break missingId;

            // This step and the title step use named R.id constants instead of numeric literals.
            // Both go through the same null check as every other id.
            id = R.id.line;
            final View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) break missingId;

            id = 2131363705;
            final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = cc.prinoza.starcrowd.R.id.title;
            final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = 2131363822;
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) break missingId;

            id = 2131363897;
            final TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) break missingId;

            id = 2131364055;
            final Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) break missingId;

            // Argument order must match the constructor's parameter list exactly; rootView is cast
            // here, so a root that is not a ConstraintLayout fails with ClassCastException.
            return new MoreStarPanelBinding(
                (ConstraintLayout) rootView,
                firstButton,
                secondButton,
                actionRow,
                starView,
                headerDivider,
                searchLayout,
                inputField,
                tagLayout,
                tagFlow,
                styleFlow,
                labelText,
                hintText,
                lineView,
                subtitleText,
                titleText,
                bottomDivider,
                countText,
                contentGroup
            );
        }

        // Reached only through a break. The message names the first missing id in bind's order;
        // later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
