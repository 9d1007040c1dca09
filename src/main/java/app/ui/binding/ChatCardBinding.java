/*
 * Binds a layout rooted in a CardView to typed fields for three TextViews, two ImageViews, a
 * LinearLayout and a SoulTalkMotionEventHandleView. inflate creates the tree from a fixed layout
 * resource without attaching it, adds it to parent if asked, then calls bind. bind finds each
 * child by a fixed id, in field order, and builds the binding only if all seven are present.
 * getRoot returns the CardView that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkMotionEventHandleView;

public final class ChatCardBinding {

    /**
     * Set from the view passed to bind; returned unchanged by getRoot.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * bind casts the found view to this custom class, so a view with this id but of another class
     * throws ClassCastException instead of producing the missing-view error.
     */
    @NonNull
    public final SoulTalkMotionEventHandleView motionHandleView;

    /**
     * Private, so bind is the only caller. Three TextViews and two ImageViews sit next to each
     * other in the parameter list, so the call in bind must keep exactly this order; a swap would
     * still compile.
     */
    private ChatCardBinding(@NonNull CardView root,
                            @NonNull TextView primaryLabel,
                            @NonNull TextView secondaryLabel,
                            @NonNull TextView timeText,
                            @NonNull ImageView avatarImage,
                            @NonNull ImageView badgeImage,
                            @NonNull LinearLayout contentLayout,
                            @NonNull SoulTalkMotionEventHandleView motionHandleView) {
        this.root = root;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.motionHandleView = motionHandleView;
    }

    @NonNull
    public static ChatCardBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw, with id left at the value that
        // failed. For example, if 2131362637 finds nothing, the two earlier views were already
        // found, the four later lookups are skipped, and the message carries that id's resource
        // name.
        missingId: {
            id = 2131362044;
            // Searches the descendants of rootView and returns the first match, or null if none
            // has the id.
            TextView primaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = 2131362469;
            TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = 2131362637;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131362788;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362789;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131362969;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363293;
            SoulTalkMotionEventHandleView motionHandleView = (SoulTalkMotionEventHandleView) ViewBindings.findChildViewById(rootView, id);
            if (motionHandleView == null) {
                break missingId;
            }

            // All seven children are non-null here. rootView must be a CardView, or this cast
            // throws ClassCastException.
            return new ChatCardBinding((CardView) rootView, primaryLabel, secondaryLabel, timeText, avatarImage, badgeImage, contentLayout, motionHandleView);
        }
        // When several views are absent, each call reports only the earliest in lookup order,
        // because the first failure stops the search.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated card rather than parent, so bind
        // searches the card itself; parent only supplies layout params at this point.
        View root = inflater.inflate(2131559077, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }
}
