/*
 * Concrete binding for the unbind-phone dialog. Clicks on the image and on the submit text go
 * through PositionClickListener, back into onItemClick, and on to the dialog view model. Each
 * setter ORs a dirty bit and requests a rebind. executeBindings takes a snapshot of the bits under
 * a lock and pushes only the affected values into the included part_phone_auth binding. The
 * full-invalidation bit 0x8 also writes that child's constant settings and the click listeners.
 * The child binding is invalidated, checked and executed along with this one.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.dialog.DialogUnbindPhoneVM;

/**
 * Implementing ClickCallback lets both listeners report back to this object, with the position
 * that created each one.
 */
public class DialogUnbindPhoneBindingImpl extends DialogUnbindPhoneBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * mCallback8 is created with position 2 and goes on submitText. mCallback7 is created with
     * position 1 and goes on imageView.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    static {
        // There are seven slots in all. setIncludes says slot 1 (the content layout) contains the
        // part_phone_auth include, whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"part_phone_auth"}, new int[]{4}, new int[]{R.layout.part_phone_auth});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two title views have only ids, so they get slots 5 and 6. Slots 0 to 3 are the root,
        // the content layout, the image and the submit text.
        sViewsWithIds.put(R.id.idTvTitleEmpty, 5);
        sViewsWithIds.put(R.id.idTvTitle, 6);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;

    public DialogUnbindPhoneBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public DialogUnbindPhoneBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (PartPhoneAuthBinding) bindings[4],
                (com.google.android.material.textview.MaterialTextView) bindings[3],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5]
        );
        this.contentLayout.setTag(null);
        // Registers the included binding as a child of this binding, which is why it is
        // invalidated and executed along with the parent.
        setContainedBinding(this.authBinding);
        this.submitText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops any other bits and forces the full constant pass. The child is
            // invalidated too, so its own views refresh as well.
            mDirtyFlags = 0x8L;
        }
        authBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true, so one check covers both
        // levels.
        if (authBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 195 and 26 are the same ids that the setters pass to notifyPropertyChanged.
        if (195 == variableId) {
            setViewModel((DialogUnbindPhoneVM) variable);
        } else if (26 == variableId) {
            setAuthCodeViewModel((BaseAuthCodeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogUnbindPhoneVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x2, so a new dialog view model updates no views. It
            // is only read when onItemClick runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setAuthCodeViewModel(@Nullable BaseAuthCodeVM AuthCodeViewModel) {
        this.authCodeViewModel = AuthCodeViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0xc, so on the next pass this value is forwarded to
            // authBinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included auth binding that was passed to the superclass
                // constructor.
                return onAuthChanged((PartPhoneAuthBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onAuthChanged(PartPhoneAuthBinding AuthBinding, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and returns true. Any other field id from the child is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in the same locked block, so a setter that runs
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeViewModel = this.authCodeViewModel;
        // 0xc is 0x4 | 0x8. For example, right after construction the flags are 0x8, so both
        // blocks run. After only setAuthCodeViewModel the flags are 0x4, so only this block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.authBinding.setViewModel(authCodeViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These fixed values for divisor, selfType and type are pushed into the child only on
            // a full pass.
            authBinding.setDivisor((int) 3);
            authBinding.setSelfType((int) 0);
            authBinding.setType("1");
            // Both listeners are final, so they are attached only on the full-invalidation pass.
            CommonBindingAdapter.setDebouncingClickListener(this.submitText, mCallback8);
            CommonBindingAdapter.setDebouncingClickListener(this.imageView, mCallback7);
        }
        // The child is executed after its inputs are set, so it binds with the values just pushed.
        executeBindingsOn(authBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.mitanor.market.viewmodel.dialog.DialogUnbindPhoneVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once, so the null check and the call use the same object. With no view
        // model, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (position) {
            // Position 1 comes from mCallback7, the image view.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLoadState();
                }
                break;
            }
            // Position 2 comes from mCallback8, the submit text.
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitUnbind();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so parent and child observe
        // with one owner.
        this.authBinding.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auth
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): authCodeViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
