/*
 * Binds a page whose root is a custom ConstraintLayout subclass and exposes three text views, a
 * RecyclerView and a toolbar view. inflate creates the view tree and passes it to bind. bind
 * resolves each child by id in field order and throws as soon as one is missing, naming it by its
 * resource name. The returned binding keeps direct references, so later code reads the views
 * without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkMotionEventConstraintLayout;

import cc.prinoza.starcrowd.R;

/**
 * A view binding class for its layout.
 */
public final class ListPageBinding {
  @NonNull
  private final SoulTalkMotionEventConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View toolbar;

  private ListPageBinding(@NonNull SoulTalkMotionEventConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView emptyText,
      @NonNull RecyclerView list, @NonNull View toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public SoulTalkMotionEventConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent supplies only layout parameters; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558756, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362256;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362257;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362261;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362262;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The toolbar is typed as a plain View, so callers must cast it to use anything beyond View
      // methods.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not that custom layout type,
      // even after every child was found.
      return new ListPageBinding((SoulTalkMotionEventConstraintLayout) rootView, titleText,
          subtitleText, emptyText, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
