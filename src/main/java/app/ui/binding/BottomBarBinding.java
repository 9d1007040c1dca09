/*
 * Holds typed references to the views of one bar layout, a divider, two images, a content
 * container and a name label, so callers read fields instead of searching the view tree. inflate
 * builds the tree from a layout resource and hands it to bind. bind looks up each child by id in a
 * fixed order and either returns a filled holder or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.prinoza.starcrowd.R;

import androidx.viewbinding.ViewBindings;

public final class BottomBarBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final View bottomDivider;

	@NonNull
	public final ImageView avatarImage;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final ImageView arrowImage;

	private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
			@NonNull ImageView avatarImage, @NonNull ConstraintLayout contentLayout,
			@NonNull TextView nameText, @NonNull ImageView arrowImage) {
		this.rootView = rootView;
		this.bottomDivider = bottomDivider;
		this.avatarImage = avatarImage;
		this.contentLayout = contentLayout;
		this.nameText = nameText;
		this.arrowImage = arrowImage;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is always inflated detached, with false, and added by hand afterwards, so a
		// non-null parent still supplies layout params when it is not attached; parent must be
		// non-null whenever attachToParent is true, because addView is called on it.
		View root = inflater.inflate(2131558822, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BottomBarBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		// Each lookup first stores its id in id, so a break out of this labelled block leaves id
		// holding the missing view's id, and the code after the block turns that into a resource
		// name for the message.
		missingId: {
			id = R.id.bottom;
			View bottomDivider = ViewBindings.findChildViewById(rootView, id);
			if (bottomDivider == null) {
				break missingId;
			}

			id = 2131362951;
			ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (avatarImage == null) {
				break missingId;
			}

			id = 2131362952;
			ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = 2131362954;
			TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}

			id = 2131362955;
			ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (arrowImage == null) {
				break missingId;
			}

			// The root is cast to LinearLayout, so a root of another type fails here with
			// ClassCastException rather than with the missing-view message.
			return new BottomBarBinding((LinearLayout) rootView, bottomDivider, avatarImage,
					contentLayout, nameText, arrowImage);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
