/*
 * Binds a LinearLayout root that holds a round image view and a text view; inflate creates the
 * view and bind collects the children. The root is exposed through the public container field, and
 * the private rootView field holds the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.syronix.design.widget.RoundRecyclingImageView;

import cc.prinoza.starcrowd.R;

/**
 * A view binding class for its layout.
 */
public final class IconTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRecyclingImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  private IconTextBinding(@NonNull LinearLayout rootView, @NonNull RoundRecyclingImageView icon,
      @NonNull LinearLayout container, @NonNull TextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.textView = textView;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters; when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      RoundRecyclingImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root view itself, not a child found by id, so it cannot be missing
      // and needs no check. A root that is not a LinearLayout throws ClassCastException here,
      // before the text lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IconTextBinding((LinearLayout) rootView, icon, container, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
