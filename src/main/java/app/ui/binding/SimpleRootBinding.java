/*
 * Wraps a view that is its own ConstraintLayout content; bind sets rootView and content to the
 * same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRootBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout content;

	private SimpleRootBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout content) {
		this.rootView = rootView;
		this.content = content;
	}

	@NonNull
	public static SimpleRootBinding bind(@NonNull View rootView) {
		// An explicit check gives a NullPointerException named rootView for null input, because no
		// child lookup runs that would catch it.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		ConstraintLayout content = (ConstraintLayout) rootView;

		return new SimpleRootBinding((ConstraintLayout) rootView, content);
	}
}
