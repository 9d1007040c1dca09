/*
 * Binds six required children under a root of any View type: two text views, a ConstraintLayout,
 * an image view, a language-select icon and a rounded image view. inflate puts the layout into a
 * given parent and then binds against that parent, so the children are found inside it. bind alone
 * works on any view that already holds them. Lookups run in a fixed nested order, and the first
 * absent child aborts with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkLanguageSelectIcon;

import com.syronix.design.widget.RoundRecyclingImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LanguageSelectBinding {
    /**
     * The root stays a plain View because bind never casts it. When the binding comes from
     * inflate, this root is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RoundRecyclingImageView avatarImage;

    @NonNull
    public final ConstraintLayout containerReal;

    @NonNull
    public final ImageView imageAgreed;

    @NonNull
    public final SoulTalkLanguageSelectIcon imageNationalFlag;

    @NonNull
    public final TextView textLanguages;

    @NonNull
    public final TextView textName;

    private LanguageSelectBinding(@NonNull View view, @NonNull TextView textView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull SoulTalkLanguageSelectIcon soulTalkLanguageSelectIcon,
            @NonNull RoundRecyclingImageView roundRecyclingImageView, @NonNull TextView textView2) {
        this.rootView = view;
        this.textName = textView;
        this.containerReal = constraintLayout;
        this.imageAgreed = imageView;
        this.imageNationalFlag = soulTalkLanguageSelectIcon;
        this.avatarImage = roundRecyclingImageView;
        this.textLanguages = textView2;
    }

    @NonNull
    public static LanguageSelectBinding bind(@NonNull View view) {
        // i is updated just before each lookup, so whichever child comes back null is the one
        // named in the exception.
        int i = 2131362220;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362220);
        if (textView != null) {
            i = 2131362221;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    2131362221);
            if (constraintLayout != null) {
                i = 2131362222;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362222);
                if (imageView != null) {
                    i = 2131362223;
                    SoulTalkLanguageSelectIcon soulTalkLanguageSelectIcon = (SoulTalkLanguageSelectIcon) ViewBindings.findChildViewById(
                            view, 2131362223);
                    if (soulTalkLanguageSelectIcon != null) {
                        i = 2131362226;
                        RoundRecyclingImageView roundRecyclingImageView = (RoundRecyclingImageView) ViewBindings.findChildViewById(
                                view, 2131362226);
                        if (roundRecyclingImageView != null) {
                            i = 2131362227;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362227);
                            if (textView2 != null) {
                                // The view given to bind becomes the root as it is. The
                                // constructor takes the views in lookup order, so textName, found
                                // first, is the first argument after the root.
                                return new LanguageSelectBinding(view, textView, constraintLayout,
                                        imageView, soulTalkLanguageSelectIcon, roundRecyclingImageView,
                                        textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LanguageSelectBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        // Fails fast with a NullPointerException whose message is "parent", before any inflation,
        // because the layout has to be placed into a real parent.
        Objects.requireNonNull(viewGroup, "parent");
        // This two-argument inflate attaches the content to viewGroup and returns viewGroup
        // itself. Its result can therefore be ignored, and bind then searches viewGroup for the
        // children.
        layoutInflater.inflate(2131559084, viewGroup);
        return bind(viewGroup);
    }
}
