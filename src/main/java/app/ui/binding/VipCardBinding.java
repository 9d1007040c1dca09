/*
 * Binds a card layout with a ConstraintLayout root and exposes eleven public view fields, mostly
 * image views and frame containers plus a gradient text view, a count text and a divider. inflate
 * builds the view tree and passes it to bind. bind checks each child by id and throws
 * NullPointerException naming the first one absent. The content field is the root itself rather
 * than a looked-up child, so rootView and content refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.widget.GradientTextView;

/**
 * A view binding class for its layout.
 */
public final class VipCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final GradientTextView nameText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowIcon;

  private VipCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull View divider, @NonNull ImageView avatar, @NonNull ConstraintLayout content,
      @NonNull ImageView vipIcon, @NonNull ImageView levelIcon, @NonNull GradientTextView nameText,
      @NonNull ImageView closeButton, @NonNull FrameLayout bottomContainer,
      @NonNull TextView countText, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.avatar = avatar;
    this.content = content;
    this.vipIcon = vipIcon;
    this.levelIcon = levelIcon;
    this.nameText = nameText;
    this.closeButton = closeButton;
    this.bottomContainer = bottomContainer;
    this.countText = countText;
    this.arrowIcon = arrowIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against parent to get layout parameters but is not attached. When
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(2131558810, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order written, which is not id order: the divider's id is looked up
      // before the avatar's smaller id, so when both are missing the message names the divider.
      id = 2131362519;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362799;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362796;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Assigning the root to content needs no id check, but the cast throws ClassCastException
      // here if the root is not a ConstraintLayout, before the remaining seven lookups run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131363482;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = 2131363483;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = 2131363485;
      GradientTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363486;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363487;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131363488;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364048;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; this cannot fail here, because the
      // same cast already passed when content was assigned.
      return new VipCardBinding((ConstraintLayout) rootView, container, divider, avatar, content,
          vipIcon, levelIcon, nameText, closeButton, bottomContainer, countText, arrowIcon);
    }
    // getResourceName turns the id left in place by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
