package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cc.prinoza.starcrowd.R;

import viewbinding.ViewFinder;

/**
 * Holds typed references to the children of the inflated layout. Every field is set once in the
 * constructor and is non-null once bind returns.
 */
public final class PageDetailBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView descriptionText;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final TextView countText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final LinearLayout sectionOne;

	@NonNull
	public final LinearLayout sectionTwo;

	@NonNull
	public final LinearLayout sectionThree;

	@NonNull
	public final LinearLayout sectionFour;

	@NonNull
	public final LinearLayout sectionFive;

	@NonNull
	public final LinearLayout sectionSix;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final TextView labelThree;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final NestedScrollView scrollView;

	private PageDetailBinding(@NonNull FrameLayout rootView,
			@NonNull TextView titleText,
			@NonNull TextView subtitleText,
			@NonNull TextView descriptionText,
			@NonNull TextView priceText,
			@NonNull TextView timeText,
			@NonNull TextView countText,
			@NonNull ImageView iconImage,
			@NonNull TextView statusText,
			@NonNull LinearLayout sectionOne,
			@NonNull LinearLayout sectionTwo,
			@NonNull LinearLayout sectionThree,
			@NonNull LinearLayout sectionFour,
			@NonNull LinearLayout sectionFive,
			@NonNull LinearLayout sectionSix,
			@NonNull TextView labelOne,
			@NonNull TextView labelTwo,
			@NonNull TextView labelThree,
			@NonNull ConstraintLayout contentLayout,
			@NonNull NestedScrollView scrollView) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.descriptionText = descriptionText;
		this.priceText = priceText;
		this.timeText = timeText;
		this.countText = countText;
		this.iconImage = iconImage;
		this.statusText = statusText;
		this.sectionOne = sectionOne;
		this.sectionTwo = sectionTwo;
		this.sectionThree = sectionThree;
		this.sectionFour = sectionFour;
		this.sectionFive = sectionFive;
		this.sectionSix = sectionSix;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
	}

	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PageDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates detached, adds the view to parent only when attachToParent is true, then binds
		// it either way.
		View root = inflater.inflate(2131558757, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PageDetailBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first missing view.
		int id;
		// Each lookup assigns id before searching, so a break leaves id holding the first view not
		// found. The lookup order therefore decides which id is reported when several are missing.
		missingId: {
			id = 2131362266;
			TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = 2131362267;
			TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = 2131362268;
			TextView descriptionText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (descriptionText == null) {
				break missingId;
			}

			id = 2131362269;
			TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (priceText == null) {
				break missingId;
			}

			id = 2131362270;
			TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (timeText == null) {
				break missingId;
			}

			id = 2131362271;
			TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (countText == null) {
				break missingId;
			}

			id = 2131362278;
			ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = 2131362331;
			TextView statusText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}

			// Unlike its neighbours, this id is read from the imported R class rather than written
			// as a literal.
			id = R.id.container;
			LinearLayout sectionOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (sectionOne == null) {
				break missingId;
			}

			id = 2131362961;
			LinearLayout sectionTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (sectionTwo == null) {
				break missingId;
			}

			id = 2131362980;
			LinearLayout sectionThree = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (sectionThree == null) {
				break missingId;
			}

			id = 2131362983;
			LinearLayout sectionFour = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (sectionFour == null) {
				break missingId;
			}

			id = 2131362984;
			LinearLayout sectionFive = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (sectionFive == null) {
				break missingId;
			}

			id = 2131362985;
			LinearLayout sectionSix = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (sectionSix == null) {
				break missingId;
			}

			id = 2131363255;
			TextView labelOne = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (labelOne == null) {
				break missingId;
			}

			id = 2131363256;
			TextView labelTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (labelTwo == null) {
				break missingId;
			}

			id = 2131363290;
			TextView labelThree = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (labelThree == null) {
				break missingId;
			}

			id = 2131363522;
			ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = 2131363552;
			NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			// Casts the root without a check. A root that is not a FrameLayout throws
			// ClassCastException here, after all children were found.
			return new PageDetailBinding((FrameLayout) rootView, titleText, subtitleText,
					descriptionText, priceText, timeText, countText, iconImage, statusText,
					sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix,
					labelOne, labelTwo, labelThree, contentLayout, scrollView);
		}
		// Reached only through a break. getResourceName turns the id into its package:type/name
		// form for the message, and it throws its own exception if the id has no resource entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
