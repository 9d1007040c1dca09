/*
 * Binds a native ad layout: a ConstraintLayout root plus thirteen required children, namely seven
 * text views, a call-to-action button, an image view, a MediaView, a rating bar, a NativeAdView
 * and a StatusView. inflate builds the layout detached from any parent, adds it afterwards only if
 * asked, and then binds. bind walks the children in a fixed nested order and records each ID
 * before its lookup. The first absent child stops the chain and the exception names its resource,
 * so only a full match reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.widget.StatusView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import cc.prinoza.starcrowd.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView additionalBody;

    @NonNull
    public final TextView additionalTitle;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView closeText;

    /**
     * This NativeAdView is a child found by ID rather than the root, so it sits inside the
     * ConstraintLayout root.
     */
    @NonNull
    public final NativeAdView containerReal;

    /**
     * This is the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout layoutEndcard;

    @NonNull
    public final MediaView layoutMedia;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final Button textCta;

    /**
     * This field holds an ImageView despite its name, so drawables go on it, not text.
     */
    @NonNull
    public final ImageView textLabel;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final StatusView viewCountDown;

    /**
     * Parameters follow the lookup order in bind, not the order the fields are declared. For
     * example, the second argument, an ImageView, lands in textLabel, and the fifth, a Button,
     * lands in textCta.
     */
    private NativeAdBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
            @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button,
            @NonNull TextView textView3, @NonNull MediaView mediaView, @NonNull TextView textView4,
            @NonNull AppCompatRatingBar appCompatRatingBar, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull NativeAdView nativeAdView, @NonNull TextView textView7,
            @NonNull ConstraintLayout constraintLayout2, @NonNull StatusView statusView) {
        this.rootView = constraintLayout;
        this.additionalBody = textView;
        this.textLabel = imageView;
        this.additionalTitle = textView2;
        this.textCta = button;
        this.bodyText = textView3;
        this.layoutMedia = mediaView;
        this.phoneView = textView4;
        this.ratingBar = appCompatRatingBar;
        this.textContent = textView5;
        this.closeText = textView6;
        this.containerReal = nativeAdView;
        this.textTitle = textView7;
        this.layoutEndcard = constraintLayout2;
        this.viewCountDown = statusView;
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View view) {
        // i holds the ID of the view being looked up, so a null result at any of the thirteen
        // steps makes the throw below report that exact ID.
        int i = 2131361908;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361908);
        if (textView != null) {
            i = 2131361909;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361909);
            if (imageView != null) {
                i = 2131361910;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131361910);
                if (textView2 != null) {
                    i = 2131361911;
                    Button button = (Button) ViewBindings.findChildViewById(view, 2131361911);
                    if (button != null) {
                        i = 2131361916;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131361916);
                        if (textView3 != null) {
                            i = 2131361919;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, 2131361919);
                            if (mediaView != null) {
                                i = 2131361921;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131361921);
                                if (textView4 != null) {
                                    i = 2131361922;
                                    AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(view,
                                            2131361922);
                                    if (appCompatRatingBar != null) {
                                        i = 2131361923;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view,
                                                2131361923);
                                        if (textView5 != null) {
                                            // This lookup uses R.id.close rather than a numeric
                                            // literal, and the result is cast to TextView, so the
                                            // layout must declare that ID on a TextView or the
                                            // cast fails.
                                            i = R.id.close;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.close);
                                            if (textView6 != null) {
                                                i = 2131363334;
                                                NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view,
                                                        2131363334);
                                                if (nativeAdView != null) {
                                                    i = 2131363475;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view,
                                                            2131363475);
                                                    if (textView7 != null) {
                                                        // The root is cast here, after twelve children
                                                        // resolve but before the StatusView lookup. A root
                                                        // that is not a ConstraintLayout therefore throws
                                                        // ClassCastException even when the StatusView is
                                                        // missing.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        i = 2131363698;
                                                        StatusView statusView = (StatusView) ViewBindings.findChildViewById(view,
                                                                2131363698);
                                                        if (statusView != null) {
                                                            return new NativeAdBinding(
                                                                    constraintLayout, textView, imageView, textView2,
                                                                    button, textView3, mediaView, textView4,
                                                                    appCompatRatingBar, textView5, textView6, nativeAdView,
                                                                    textView7, constraintLayout, statusView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When control reaches here, i names the failing lookup. getResourceName throws
        // Resources.NotFoundException instead if that ID is not in the view's resources.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Shortcut for a detached view: no parent is given and nothing is attached.
     */
    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // With attachToRoot false, a non-null parent is used only to generate LayoutParams from
        // the XML, and the view stays detached. The parent may also be null.
        View inflate = layoutInflater.inflate(2131558440, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, which then receives the view as its
        // last child.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any attach and runs on the inflated view itself, not on the
        // parent.
        return bind(inflate);
    }

    /**
     * Returns the same ConstraintLayout that layoutEndcard holds.
     */
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
