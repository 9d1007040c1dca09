package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.AutoVerticalScrollTextView;
import cc.prinoza.starcrowd.widget.FitTopRoundRecyclingImageView;
import cc.prinoza.starcrowd.widget.FlowLayout;

import cc.prinoza.starcrowd.R;

/**
 * Holds the views of one chat room item layout, rooted at a ConstraintLayout. The fields are fixed
 * after construction.
 */
public final class ChatRoomBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tagView;

    @NonNull
    public final FitTopRoundRecyclingImageView avatarView;

    @NonNull
    public final View maskView;

    @NonNull
    public final AppCompatTextView nickView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final AutoVerticalScrollTextView scrollText;

    /**
     * Positional parameters. tagView and nickView are both AppCompatTextView, so swapping them in
     * bind would still compile.
     */
    private ChatRoomBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FitTopRoundRecyclingImageView avatarView,
            @NonNull TextView nameView,
            @NonNull AppCompatTextView tagView,
            @NonNull FlowLayout flowLayout,
            @NonNull View maskView,
            @NonNull AppCompatTextView nickView,
            @NonNull AutoVerticalScrollTextView scrollText
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.tagView = tagView;
        this.flowLayout = flowLayout;
        this.maskView = maskView;
        this.nickView = nickView;
        this.scrollText = scrollText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(2131558783, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131362023;
            FitTopRoundRecyclingImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
            if (ivAvator == null) {
                break missingId;
            }

            id = 2131362661;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = 2131362887;
            AppCompatTextView tvRoomTage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTage == null) {
                break missingId;
            }

            id = 2131362945;
            FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
            if (flTags == null) {
                break missingId;
            }

            // These two ids come from library R classes, not literals. Only the integer value has
            // to match the id on the view in this layout.
            id = R.id.masked;
            View masked = ViewBindings.findChildViewById(rootView, id);
            if (masked == null) {
                break missingId;
            }

            id = com.ironsource.sdk.mediation.R.id.name;
            AppCompatTextView tv_recommend_room_nick = ViewBindings.findChildViewById(rootView, id);
            if (tv_recommend_room_nick == null) {
                break missingId;
            }

            id = 2131363436;
            AutoVerticalScrollTextView tvScrollText = ViewBindings.findChildViewById(rootView, id);
            if (tvScrollText == null) {
                break missingId;
            }

            // Locals map by position: ivAvator becomes avatarView, tvRoomTage becomes tagView,
            // masked becomes maskView and tv_recommend_room_nick becomes nickView.
            return new ChatRoomBinding(
                    (ConstraintLayout) rootView,
                    ivAvator,
                    tvRoomName,
                    tvRoomTage,
                    flTags,
                    masked,
                    tv_recommend_room_nick,
                    tvScrollText
            );
        }
        // Names the first id in lookup order that had no matching view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
