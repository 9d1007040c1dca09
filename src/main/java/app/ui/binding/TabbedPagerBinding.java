/*
 * Binds a header-and-pager screen under a ConstraintLayout root: title and footer labels, a cover
 * image, a guideline, two rounded images, a TabLayout and a ViewPager2. bind finds nine children
 * by id in a fixed order, then reuses the root as contentLayout without a lookup. As in the other
 * holders, the first missing id ends the search and is named in the thrown error, so a built
 * holder has no null fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syronix.design.widget.RoundRecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final RoundRecyclingImageView bannerImage;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final RoundRecyclingImageView thumbnailImage;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager2 pager;

	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Two parameters share the RoundRecyclingImageView type and several share TextView, so the
	 * argument order in bind decides which view each field holds.
	 */
	private TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
			@NonNull ImageView coverImage, @NonNull Guideline guideline,
			@NonNull RoundRecyclingImageView bannerImage, @NonNull TextView subtitleText,
			@NonNull RoundRecyclingImageView thumbnailImage, @NonNull TextView footerText,
			@NonNull TabLayout tabLayout, @NonNull ViewPager2 pager,
			@NonNull ConstraintLayout contentLayout) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.coverImage = coverImage;
		this.guideline = guideline;
		this.bannerImage = bannerImage;
		this.subtitleText = subtitleText;
		this.thumbnailImage = thumbnailImage;
		this.footerText = footerText;
		this.tabLayout = tabLayout;
		this.pager = pager;
		this.contentLayout = contentLayout;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A non-null parent supplies layout params for the inflated root even though it is not
		// attached here; when attachToParent is true, parent must be non-null.
		View root = inflater.inflate(2131558759, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TabbedPagerBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		missingId: {
			id = 2131362277;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = 2131362278;
			ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (coverImage == null) {
				break missingId;
			}

			id = 2131362279;
			// A Guideline is a ConstraintLayout helper view, but it still has to be present and of
			// this type for bind to succeed.
			Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
			if (guideline == null) {
				break missingId;
			}

			id = 2131362280;
			RoundRecyclingImageView bannerImage = (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
			if (bannerImage == null) {
				break missingId;
			}

			id = 2131362281;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = 2131362282;
			RoundRecyclingImageView thumbnailImage = (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
			if (thumbnailImage == null) {
				break missingId;
			}

			id = 2131362300;
			TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}

			id = 2131362303;
			TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			id = 2131362306;
			ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			// contentLayout is the root itself, so this step cannot fail on a missing id; it
			// throws ClassCastException if the root is not a ConstraintLayout, as the cast below
			// does.
			ConstraintLayout contentLayout = (ConstraintLayout) rootView;

			return new TabbedPagerBinding((ConstraintLayout) rootView, titleText, coverImage,
					guideline, bannerImage, subtitleText, thumbnailImage, footerText, tabLayout,
					pager, contentLayout);
		}
		// id holds the value assigned just before the failed lookup, and getResourceName throws
		// Resources.NotFoundException if that id is not among the app's resources.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
