/*
 * Data-binding class for a chat page layout. It maps the view tree into a 28-slot array and passes
 * the slots to the superclass constructor. The static tables say which slot each view id goes to,
 * and which slot receives the single included layout. The constructor then clears view tags,
 * registers the included input binding as a child and marks everything dirty. Dirty state lives in
 * mDirtyFlags under this object's lock, and invalidateAll, hasPendingBindings and executeBindings
 * each also forward to the included input binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView;
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel;
import cc.prinoza.starcrowd.ui.chat.widgtes.HeartView;
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDelView;
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatHorizontalCheckView;
import cc.prinoza.starcrowd.ui.homechat.view.SizeConstraintLayout;
import cc.prinoza.starcrowd.ui.homechat.view.SizeFrameLayout;
import cc.prinoza.starcrowd.widget.inspiration.InspirationReplyView;

public class SoulTalkHomeChatBinding extends SoulTalkChatPageBinding2 {

    /**
     * Tells mapBindings that slot 1 contains an included layout whose own binding goes into slot
     * 6. The size 28 matches slot indices 0 to 27.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0, 1, 2 and 6 are not listed
     * here.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is set when the included input binding reports a change, and 4 is the value
     * invalidateAll writes. executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        // the footer input layout is included into view 1 as binding 6
        includedLayouts.setIncludes(1, new String[] {"view_home_chat_footer_input"}, new int[] {6}, new int[] {2131559090});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362647, 3);
        viewsWithIds.put(2131363501, 4);
        viewsWithIds.put(2131362644, 5);
        viewsWithIds.put(2131364035, 7);
        viewsWithIds.put(2131364034, 8);
        viewsWithIds.put(2131362649, 9);
        viewsWithIds.put(2131363861, 10);
        viewsWithIds.put(2131362066, 11);
        viewsWithIds.put(2131362067, 12);
        viewsWithIds.put(2131362648, 13);
        viewsWithIds.put(2131362798, 14);
        viewsWithIds.put(2131362652, 15);
        viewsWithIds.put(2131362655, 16);
        viewsWithIds.put(2131362656, 17);
        viewsWithIds.put(2131362650, 18);
        viewsWithIds.put(2131362654, 19);
        viewsWithIds.put(2131363774, 20);
        viewsWithIds.put(2131363775, 21);
        viewsWithIds.put(2131363776, 22);
        viewsWithIds.put(2131363418, 23);
        viewsWithIds.put(2131362182, 24);
        viewsWithIds.put(2131363933, 25);
        viewsWithIds.put(2131363932, 26);
        viewsWithIds.put(2131363934, 27);
    }

    public SoulTalkHomeChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, SoulTalkHomeChatBinding.includedLayouts, SoulTalkHomeChatBinding.viewsWithIds));
    }

    private SoulTalkHomeChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are wrapped in their own view bindings only when the view was found, so
        // those superclass arguments can be null. Slot 6 arrives as the already created
        // SoulTalkInputBinding.
        super(bindingComponent, root, 1, (SizeFrameLayout) bindings[12], (View) bindings[11], (FrameLayout) bindings[24], (ConstraintLayout) bindings[2], (SizeConstraintLayout) bindings[1], (bindings[3] != null) ? EmptyStateBinding.bind((View) bindings[3]) : null, (FragmentContainerView) bindings[13], (RelativeLayout) bindings[9], (View) bindings[18], (SoulTalkInputBinding) bindings[6], (SoulTalkChatMessageDelView) bindings[15], (ImageView) bindings[19], (View) bindings[16], (View) bindings[17], (bindings[5] != null) ? ImageTextBinding.bind((View) bindings[5]) : null, (InspirationReplyView) bindings[14], (CoordinatorLayout) bindings[23], (bindings[4] != null) ? BannerBinding.bind((View) bindings[4]) : null, (ImageView) bindings[20], (ImageView) bindings[21], (HeartView) bindings[22], (View) bindings[10], (SecureLottieAnimationView) bindings[26], (FrameLayout) bindings[25], (SecureLottieAnimationView) bindings[27], (ViewPager2) bindings[8], (SoulTalkHomeChatHorizontalCheckView) bindings[7]);
        this.mDirtyFlags = -1L;

        this.constraintContainer.setTag(null);
        this.sizeConstraint.setTag(null);
        // Registers the included binding as a child so that its work runs as part of this
        // binding's rebinds.
        this.setContainedBinding(this.inputBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Must come after the assignments above, because invalidateAll touches inputBinding and
        // schedules a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating this binding also invalidates the included input binding before
        // requestRebind schedules executeBindings.
        this.inputBinding.invalidateAll();
        this.requestRebind();
    }

    private boolean onFooterInputChange(SoulTalkInputBinding item, int fieldId) {
        // Only field id 0 counts as a change of the whole included binding. Any other field id is
        // reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the included input binding. Any other local id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        return this.onFooterInputChange((SoulTalkInputBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's own flags are non-zero or if the included binding has
        // pending work.
        return this.inputBinding.hasPendingBindings() ? true : false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable id 1 is the view model. Any other id returns false, signalling that this layout
        // has no such variable.
        if (1 == variableId) {
            this.setViewModel((SoulTalkChatPageViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SoulTalkChatPageViewModel viewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first. The only binding work done is executing the included input
            // binding.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.inputBinding);
    }
}
