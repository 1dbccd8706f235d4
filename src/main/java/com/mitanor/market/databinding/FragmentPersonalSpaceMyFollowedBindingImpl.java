/*
 * Binds a six-view layout to a PersonalSpaceMyFollowedVM, in which two text views act as filter
 * tabs. The constructors map the inflated views into an array by index and hand them to the
 * parent. They also create two PositionClickListener callbacks tagged 1 and 2. invalidateAll and
 * setVm set bits in mDirtyFlags and request a rebind, and executeBindings attaches the debounced
 * click listeners once the 0x2 bit is set. A click reaches _internalCallbackOnItemClick, which
 * reads vm at click time, so a vm set after binding still receives clicks.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * Implementing ClickCallback lets each PositionClickListener created in the constructor call back
 * into _internalCallbackOnItemClick with its own source id.
 */
public class FragmentPersonalSpaceMyFollowedBindingImpl extends FragmentPersonalSpaceMyFollowedBinding implements app.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndex;

    static {
        includedLayouts = null;
        // These views carry no binding expressions, so they are found by id, and the stored value
        // is their slot in the bindings array: idTvFilter goes to 3, idVLine to 4 and idFcvContent
        // to 5. The tagged views take slots 0 to 2.
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(R.id.idTvFilter, 3);
        viewIdIndex.put(R.id.idVLine, 4);
        viewIdIndex.put(R.id.idFcvContent, 5);
    }

    /**
     * -1L marks every bit dirty until the constructor calls invalidateAll, which narrows the flags
     * to 0x2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback24;
    @Nullable
    public final View.OnClickListener mCallback23;

    public FragmentPersonalSpaceMyFollowedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the size of the bindings array, one slot for each view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, 
		includedLayouts, viewIdIndex));
    }
    public FragmentPersonalSpaceMyFollowedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
    		, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    		, (androidx.fragment.app.FragmentContainerView) bindings[5]
    		, (android.widget.TextView) bindings[1]
    		, (android.widget.TextView) bindings[2]
    		, (android.widget.TextView) bindings[3]
    		, (android.view.View) bindings[4]
    		);
        // Clears the view tags that were used to look up these views during mapping.
        this.clRoot.setTag(null);
        this.appText.setTag(null);
        this.collectionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new app.callback.PositionClickListener(this, 2);
        // Source ids 1 and 2 choose which branch of _internalCallbackOnItemClick runs for appText
        // and collectionText.
        mCallback23 = new app.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching listeners. The vm bit 0x1
                // is not needed here because no view expression reads vm.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 131 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (131 == variableId) {
            setVm((com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Sets the vm bit. executeBindings reads nothing that depends on vm, so the requested
            // pass attaches nothing new.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. For example, flags 0x3 & 0x2 = 0x2
        // attaches them, while a later setVm alone (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            binding.CommonBindingAdapter.setDebouncingClickListener(this.appText, mCallback23);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.collectionText, mCallback24);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (appText) calls filterByType(1) and source 2 (collectionText) calls
        // filterByType(0). A null vm makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM vm = this.vm;
                if (vm != null) {
                    vm.filterByType(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM vm = this.vm;
                if (vm != null) {
                    vm.filterByType(0);
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): vm
//   flag 1 (0x2L): null
// flag mapping end
