/*
 * Binds one language list item whose layout is inflated directly into a caller-supplied parent, so
 * that parent, not a new root, serves as the binding's root. bind finds six children by resource
 * id, in order, and throws a NullPointerException naming the first one that is absent. inflate
 * checks the parent, inflates into it and then binds against it.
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

public final class LanguageItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundRecyclingImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SoulTalkLanguageSelectIcon languageIcon;

  private LanguageItemBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImage, @NonNull RoundRecyclingImageView avatarImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull SoulTalkLanguageSelectIcon languageIcon) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.languageIcon = languageIcon;
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // As in the lookups that follow, missingId is set on each break path, so the throw below
    // always has a name to report.
    String missingId;
    missing_id: {
      int id;
      id = 2131362220;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }

      id = 2131362221;
      // The container is found like any other view; the remaining lookups are not limited to it
      // and search the whole root.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }

      id = 2131362222;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }

      id = 2131362223;
      SoulTalkLanguageSelectIcon languageIcon =
          (SoulTalkLanguageSelectIcon) ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }

      id = 2131362226;
      RoundRecyclingImageView avatarImage =
          (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }

      id = 2131362227;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // rootView is stored without a cast, so any View is accepted here, including the parent that
      // inflate passes in.
      return new LanguageItemBinding(rootView, container, iconImage, avatarImage, titleText,
          subtitleText, languageIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no attachToParent flag here: the item is always added to parent, and a null parent
   * fails at once with a NullPointerException whose message is parent, before anything is
   * inflated.
   */
  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into the parent, which then acts as the root.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout to parent and returns parent, so bind searches
    // the whole parent; if the parent already holds views with these ids, the first match in child
    // order is the one bound.
    inflater.inflate(2131559076, parent);
    return bind(parent);
  }
}
