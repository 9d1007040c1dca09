/*
 * Wraps a layout whose only required child is a title label, exposed as titleText beside the
 * LinearLayout root. The one-argument inflate passes a null parent and no attach; the
 * three-argument form adds the result to parent when asked, then binds.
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

public final class ChatStateMapper {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView titleText;

	private ChatStateMapper(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
		this.rootView = rootView;
		this.titleText = titleText;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ChatStateMapper inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ChatStateMapper inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(2131559091, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ChatStateMapper bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId: {
			id = 2131363756;
			// If no child has this id, control leaves the block and the thrown
			// NullPointerException names this id's resource entry.
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new ChatStateMapper((LinearLayout) rootView, titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
