/*
 * Binds a panel layout with a divider, an icon, a RecyclerView list and two text labels under a
 * ConstraintLayout root. The field emptyLayout is not looked up by id: bind sets it to the root
 * itself, so emptyLayout and getRoot return the same object. Besides the three-argument inflate, a
 * one-argument form inflates with no parent and no attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final View dividerView;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final RecyclerView listView;

	@NonNull
	public final ConstraintLayout emptyLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * rootView and emptyLayout receive the same reference from bind, so changes made through
	 * either field affect the whole panel.
	 */
	private RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
			@NonNull ImageView iconImage, @NonNull RecyclerView listView,
			@NonNull ConstraintLayout emptyLayout, @NonNull TextView titleText,
			@NonNull TextView subtitleText) {
		this.rootView = rootView;
		this.dividerView = dividerView;
		this.iconImage = iconImage;
		this.listView = listView;
		this.emptyLayout = emptyLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root's layout params from the layout file are not applied until
		// it is added to a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(2131558823, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerPanelBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId: {
			id = 2131362046;
			View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) {
				break missingId;
			}

			id = 2131362950;
			ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = 2131362953;
			RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (listView == null) {
				break missingId;
			}

			// No lookup happens here, so id still holds the list's id. This step cannot fail with
			// a missing view, only with ClassCastException if the root is not a ConstraintLayout.
			ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

			id = 2131362957;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = 2131362958;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			return new RecyclerPanelBinding((ConstraintLayout) rootView, dividerView, iconImage,
					listView, emptyLayout, titleText, subtitleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
