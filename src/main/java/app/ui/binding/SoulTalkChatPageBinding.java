/*
 * Data-binding class for a chat input page that turns the view model's loading flag into the
 * enabled state of five input controls. The constructor maps tagged and id-bearing views into an
 * array and passes them to the SoulTalkInputBinding superclass, then asks for a first bind.
 * Setting the view model, or a change in its observed loadingState, sets bits in dirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock, then applies the
 * inverse of loadingState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView;
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel;

import com.syronix.design.widget.RoundRecyclingImageView;

public class SoulTalkChatPageBinding extends SoulTalkInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to array slots 6 to 15; slots 0 to 5 hold the
     * six views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362204, 6);
        sViewsWithIds.put(2131362206, 7);
        sViewsWithIds.put(2131362191, 8);
        sViewsWithIds.put(2131362208, 9);
        sViewsWithIds.put(2131363034, 10);
        sViewsWithIds.put(2131362219, 11);
        sViewsWithIds.put(2131362209, 12);
        sViewsWithIds.put(2131362212, 13);
        sViewsWithIds.put(2131362540, 14);
        sViewsWithIds.put(2131362211, 15);
    }

    public SoulTalkChatPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one more than the highest slot used, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SoulTalkChatPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration slot 0
        // used in executeBindings. Each array slot is cast to the type the superclass expects at
        // that position.
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (View) bindings[6]
            , (View) bindings[7]
            , (EditText) bindings[2]
            , (RoundRecyclingImageView) bindings[9]
            , (TextView) bindings[12]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[15]
            , (TextView) bindings[13]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[11]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (SecureLottieAnimationView) bindings[3]
            , (ImageView) bindings[10]
            );
        // The six views fed from layout binding tags have those tags cleared, while setRootTag
        // stores this binding on the root view.
        this.inputField.setTag(null);
        this.moreButton.setTag(null);
        this.sendButton.setTag(null);
        this.emojiButton.setTag(null);
        this.inputBar.setTag(null);
        this.lottieView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Receives the observable's field id, not the local slot. Only id 0, which data binding uses
     * for a change to the whole object, sets bit 0x1; any other id returns false.
     */
    private boolean markFieldDirty(ObservableField<Boolean> field, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops other pending bits, yet 0x4 alone still passes the 0x7 test in
                // executeBindings, so every target is set again.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markFieldDirty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((SoulTalkChatPageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 records a new view model; notifyPropertyChanged(1) uses the same variable id that
     * setVariable accepts.
     */
    public void setViewModel(@Nullable SoulTalkChatPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving later in this
            // method sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SoulTalkChatPageViewModel viewModel = this.mViewModel;
        ObservableField<Boolean> loadingState = null;
         Boolean viewModelLoadingStateGet = null;
        Boolean viewModelLoadingStateCast = null;
         boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGet = false;
         boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    loadingState = viewModel.getLoadingState();
                }
                // Registering slot 0 on each pass moves the listener to the current model's field,
                // or removes it when the model or the field is null.
                updateRegistration(0, loadingState);


                if (loadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingStateGet = loadingState.get();
                }


                viewModelLoadingStateCast = (Boolean) viewModelLoadingStateGet;


                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGet = ViewDataBinding.safeUnbox(viewModelLoadingStateCast);
            // The applied value is the negation of the unboxed flag, with null read as false. For
            // example, a null view model gives a null field, which is false after unboxing, so the
            // controls are enabled; loadingState true gives false and disables them.
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.inputField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast);
            this.moreButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast);
            this.moreButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast);
            this.sendButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast);
            this.emojiButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast);
            this.lottieView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetViewModelLoadingStateCast);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
