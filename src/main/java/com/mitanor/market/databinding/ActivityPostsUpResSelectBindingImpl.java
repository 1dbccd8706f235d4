/*
 * Binds a search screen layout, with a search EditText and an included refresh layout, to a search
 * view model and a refresh view model. Each setter and each field-change callback sets a bit in
 * mDirtyFlags under a lock on this object, then asks for a rebind. executeBindings takes and
 * clears those bits, reads the keyword ObservableField into etSearch, and hands srlCommonVM to the
 * included binding. Edits typed into etSearch flow back through etSearchandroidTextAttrChanged
 * into the same keyword field, closing a two-way loop.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;

public class ActivityPostsUpResSelectBindingImpl extends ActivityPostsUpResSelectBinding  {

    /**
     * Says that the view in bindings slot 2 holds the include_srl_common layout, whose binding
     * lands in slot 3 of a 9-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions get fixed slots 4 to 8, so the constructor can
     * cast bindings[4] through bindings[8] directly.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Inverse Binding Event Handlers
    public InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into upResSearchVM.searchContent
            java.lang.String etSearchText = TextViewBindingAdapter.getTextString(etSearch);
            com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM upResSearchVM = ActivityPostsUpResSelectBindingImpl.this.upResSearchVM;
            if (upResSearchVM != null) {
                androidx.databinding.ObservableField<java.lang.String> searchContent = upResSearchVM.getKeyword();
                if (searchContent != null) {
                    // Writing the field fires onChangeSearchContent through the slot 0
                    // registration, which sets bit 0x1, so the next pass writes the same text back
                    // into etSearch.
                    searchContent.set(etSearchText);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"include_srl_common"},
            new int[] {3},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idIvSearch, 5);
        sViewsWithIds.put(R.id.idVSearch, 6);
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idClContent, 8);
    }

    public ActivityPostsUpResSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-element array, using the two static
        // tables to place included bindings and id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityPostsUpResSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 is the keyword field and slot 1 is the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.clRoot.setTag(null);
        this.clSearchContent.setTag(null);
        this.etSearch.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        // Gives the first executeBindings pass the 0x10 bit, which is the only way the text
        // watcher gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x10 passes every mask in executeBindings (0x15,
                // 0x10 and 0x18), so one bit forces the full pass.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so its own views are rebuilt on the same rebind.
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // These are the same property ids that the setters pass to notifyPropertyChanged; any
            // other id returns false, telling the caller this layout has no such variable.
            if (206 == variableId) {
                setUpResSearchVM((com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM) variable);
            }
            else if (185 == variableId) {
                setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUpResSearchVM(@Nullable com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM UpResSearchVM) {
        this.upResSearchVM = UpResSearchVM;
        synchronized(this) {
            // Bit 0x4 is inside mask 0x15, so a new search VM makes the next pass re-read its
            // keyword field and rewrite etSearch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18; for example, setting just this VM gives 0x8 & 0x15 =
            // 0, so the text is untouched, while 0x8 & 0x18 = 0x8 runs setVm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData inside the included layout is observed with the same owner.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchContent(androidx.databinding.ObservableField<java.lang.String> SearchContent, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a setter that runs during this
        // pass sets bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchContentGet = null;
        // The view models are read into locals once, so a setter running mid-pass cannot mix two
        // view models in one pass.
        com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM upResSearchVM = this.upResSearchVM;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        androidx.databinding.ObservableField<java.lang.String> searchContent = null;

        if ((dirtyFlags & 0x15L) != 0) {


                if (upResSearchVM != null) {
                    // read upResSearchVM.searchContent
                    searchContent = upResSearchVM.getKeyword();
                }
                // Moves the slot 0 listener to the current keyword field, or drops it when that is
                // null, so later set() calls on the field mark bit 0x1.
                updateRegistration(0, searchContent);


                if (searchContent != null) {
                    // read upResSearchVM.searchContent.get()
                    searchContentGet = searchContent.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs even when the view model or field is null, in which case null is passed as the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The four arguments fill the adapter's before, on and after text-change slots; only
            // the inverse listener is non-null, so each edit reports back through onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs after setVm so the child sees the new view model in this same pass.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchContent
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): upResSearchVM
        flag 3 (0x8L): srlCommonVM
        flag 4 (0x10L): null
    flag mapping end*/
}
