/*
 * Binds a header layout whose toolbar child is itself an included layout, so that child is wrapped
 * in its own ChatItemBinding while the divider stays a plain View. inflate and bind follow the
 * same lookup-or-throw pattern as the other holders here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class IncludedHeaderBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ChatItemBinding toolbar;

	@NonNull
	public final View divider;

	private IncludedHeaderBinding(@NonNull ConstraintLayout rootView,
			@NonNull ChatItemBinding toolbar, @NonNull View divider) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.divider = divider;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(2131558626, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IncludedHeaderBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId: {
			id = 2131362307;
			View toolbarView = ViewBindings.findChildViewById(rootView, id);
			ChatItemBinding toolbar;
			if(toolbarView == null) {
				break missingId;
			}
			// This nested bind runs before the divider is looked up, so whatever it does with the
			// toolbar subtree happens first.
			toolbar = ChatItemBinding.bind(toolbarView);

			id = 2131362308;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			return new IncludedHeaderBinding((ConstraintLayout) rootView, toolbar, divider);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
