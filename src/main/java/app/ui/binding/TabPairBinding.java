/*
 * Binds a layout of two TabLayout rows under a LinearLayout root. It looks up the first row and
 * then the second by id, and throws with the name of whichever is missing first. inflate always
 * inflates detached and attaches by hand when asked, so parent must be non-null in that case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabPairBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final TabLayout secondaryTabLayout;

	private TabPairBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
			@NonNull TabLayout secondaryTabLayout) {
		this.rootView = rootView;
		this.tabLayout = tabLayout;
		this.secondaryTabLayout = secondaryTabLayout;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TabPairBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(2131558758, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TabPairBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId: {
			id = 2131363262;
			TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			id = 2131363263;
			// This runs only after the first tab row was found, so a missing second row is
			// reported even though the first is present.
			TabLayout secondaryTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
			if (secondaryTabLayout == null) {
				break missingId;
			}

			return new TabPairBinding((LinearLayout) rootView, tabLayout, secondaryTabLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
