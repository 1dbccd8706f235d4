/*
 * Connects a layout's views to an UpSharePublishVM. Four ObservableFields from the model fill
 * tvGameName, etShareTitle, tvTitle and etProduct, and text typed into the two EditTexts is
 * written back into the model. A single long bitmask, mDirtyFlags, records what changed: setters
 * and field callbacks set bits and request a rebind. executeBindings takes and clears that mask
 * under the lock, then pushes only the affected values to the views. A tap on tvGameName goes
 * through a PositionClickListener to onClick, which calls openAddGame on the model.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.personalcenter.UpSharePublishVM;

import app.callback.PositionClickListener;

/**
 * Implements PositionClickListener.ClickCallback so one listener object can route the game-name
 * tap back into this binding's onClick.
 */
public class ActivityUpSharePublishBindingImpl extends ActivityUpSharePublishBinding implements PositionClickListener.ClickCallback {

    /**
     * Stays null; mapBindings receives it as the include description, and this layout uses none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots 5 through 16 in the bindings
     * array. Slots 0 to 4 hold the root and the four bound views, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Created in the constructor with source id 1. It is attached to tvGameName only on a pass
     * where bit 0x20 is set.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * Two-way half for etProduct: when its text changes, the text is stored in the model's
     * getSummary() field. That set reaches onFieldChange slot 3, sets bit 0x8, and the rebind
     * writes the same text back. TextViewBindingAdapter.setText leaves an equal text alone, so the
     * loop stops there.
     */
    private InverseBindingListener idEtProductandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of upSharePublishVM.shareProductDesc.get()
            String productDesc = TextViewBindingAdapter.getTextString(etProduct);
            // upSharePublishVM.shareProductDesc.set((productDesc))
            UpSharePublishVM upSharePublishVM = ActivityUpSharePublishBindingImpl.this.upSharePublishVM;
            // While no model is set, or it returns a null field, nothing is written and the typed
            // text lives only in the view.
            if ((upSharePublishVM) != null) {
                ObservableField<String> shareProductDesc = upSharePublishVM.getSummary();
                if ((shareProductDesc) != null) {
                    shareProductDesc.set(productDesc);
                }
            }
        }
    };
    /**
     * Same for etShareTitle, but it writes to getTitle(). That is also the field tvTitle shows, so
     * typing here changes tvTitle on the next pass.
     */
    private InverseBindingListener idEtShareTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of upSharePublishVM.shareTitle.get()
            String shareTitle = TextViewBindingAdapter.getTextString(etShareTitle);
            // upSharePublishVM.shareTitle.set((shareTitle))
            UpSharePublishVM upSharePublishVM = ActivityUpSharePublishBindingImpl.this.upSharePublishVM;
            if ((upSharePublishVM) != null) {
                ObservableField<String> shareTitle_ = upSharePublishVM.getTitle();
                if ((shareTitle_) != null) {
                    shareTitle_.set(shareTitle);
                }
            }
        }
    };
    /**
     * Bits: 0x1 addGame field, 0x2 and 0x4 the two getTitle() registrations, 0x8 summary, 0x10
     * model replaced, 0x20 full invalidate. 0x40 and 0x80 are set only in executeBindings' local
     * copy to pick the game-name branch. The start value -1 (all bits) is replaced by 0x20 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 5);
        sViewsWithIds.put(R.id.idTvPublish, 6);
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idSvContent, 8);
        sViewsWithIds.put(R.id.idTvGameDesc, 9);
        sViewsWithIds.put(R.id.idVLineGame, 10);
        sViewsWithIds.put(R.id.idTvShareTitleDesc, 11);
        sViewsWithIds.put(R.id.idVLineShareTitle, 12);
        sViewsWithIds.put(R.id.idTvProductDesc, 13);
        sViewsWithIds.put(R.id.idVLineProduct, 14);
        sViewsWithIds.put(R.id.idTvPictureDesc, 15);
        sViewsWithIds.put(R.id.idRvPictures, 16);
    }

    public ActivityUpSharePublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: root at 0, four bound views at 1 to 4, twelve
        // id-only views at 5 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change flagged while views are being updated
        // stays in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String upSharePublishVMTitleGet = null;
        String upSharePublishVMAddGameGetName = null;
        ObservableField<AppJson> upSharePublishVMAddGame = null;
        ObservableField<String> upSharePublishVMShareProductDesc = null;
        UpSharePublishVM upSharePublishVM = this.upSharePublishVM;
        String upSharePublishVMShareProductDescGet = null;
        String upSharePublishVMShareTitleGet = null;
        ObservableField<String> upSharePublishVMShareTitle = null;
        ObservableField<String> upSharePublishVMTitle = null;
        boolean upSharePublishVMAddGameGetNull = false;
        String upSharePublishVMAddGameGetNullEmptyUpSharePublishVMAddGameGetName = null;
        AppJson upSharePublishVMAddGameGet = null;

        // 0x3f covers every source bit from 0x1 to 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means an addGame change, a new model or a full invalidate. For example,
            // setUpSharePublishVM sets only 0x10, which lies in 0x31, 0x32, 0x34 and 0x38, so all
            // four fields are read again. 0x20 is absent then, so listeners are not reattached.
            if ((dirtyFlags & 0x31L) != 0) {

                if (upSharePublishVM != null) {
                    // read upSharePublishVM.addGame
                    upSharePublishVMAddGame = upSharePublishVM.getAppJson();
                }
                // Slot 0 observes the current field, or none when it is null, so a later change
                // arrives in onFieldChange as localFieldId 0.
                updateRegistration(0, upSharePublishVMAddGame);

                if ((upSharePublishVMAddGame) != null) {
                    // read upSharePublishVM.addGame.get()
                    upSharePublishVMAddGameGet = upSharePublishVMAddGame.get();
                }

                // read upSharePublishVM.addGame.get() == null
                upSharePublishVMAddGameGetNull = (upSharePublishVMAddGameGet) == null;
                // Picks the branch: 0x80 when addGame holds null, 0x40 otherwise; only the 0x40
                // branch calls getName.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (upSharePublishVMAddGameGetNull) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (upSharePublishVM != null) {
                    // read upSharePublishVM.shareTitle
                    upSharePublishVMShareTitle = upSharePublishVM.getTitle();
                }
                // getTitle() is read for both slot 1 and slot 2, so etShareTitle and tvTitle end
                // up showing the same value.
                updateRegistration(1, upSharePublishVMShareTitle);

                if (upSharePublishVMShareTitle != null) {
                    // read upSharePublishVM.shareTitle.get()
                    upSharePublishVMShareTitleGet = upSharePublishVMShareTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (upSharePublishVM != null) {
                    // read upSharePublishVM.title
                    upSharePublishVMTitle = upSharePublishVM.getTitle();
                }
                updateRegistration(2, upSharePublishVMTitle);

                if (upSharePublishVMTitle != null) {
                    // read upSharePublishVM.title.get()
                    upSharePublishVMTitleGet = upSharePublishVMTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (upSharePublishVM != null) {
                    // read upSharePublishVM.shareProductDesc
                    upSharePublishVMShareProductDesc = upSharePublishVM.getSummary();
                }
                // Slot 3 is the same field the etProduct inverse listener writes to.
                updateRegistration(3, upSharePublishVMShareProductDesc);

                if (upSharePublishVMShareProductDesc != null) {
                    // read upSharePublishVM.shareProductDesc.get()
                    upSharePublishVMShareProductDescGet = upSharePublishVMShareProductDesc.get();
                }
            }
        }
        // getName() is reached only when addGame holds a non-null AppJson.
        if ((dirtyFlags & 0x40L) != 0) {

            if (upSharePublishVMAddGameGet != null) {
                // read upSharePublishVM.addGame.get().getName()
                upSharePublishVMAddGameGetName = upSharePublishVMAddGameGet.getName();
            }
        }

        // Example: addGame holding null gives tvGameName an empty string rather than null text.
        if ((dirtyFlags & 0x31L) != 0) {

            // read (upSharePublishVM.addGame.get() == null) ? "" : upSharePublishVM.addGame.get().getName()
            upSharePublishVMAddGameGetNullEmptyUpSharePublishVMAddGameGetName = (upSharePublishVMAddGameGetNull) ? ("") : (upSharePublishVMAddGameGetName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(etProduct, upSharePublishVMShareProductDescGet);
        }
        // Only invalidateAll sets 0x20, so the watchers and click listener are attached on the
        // pass after construction and not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            // The before, on and after callbacks are null; only the inverse listener is wired.
            TextViewBindingAdapter.setTextWatcher(etProduct, null, null, null, idEtProductandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etShareTitle, null, null, null, idEtShareTitleandroidTextAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.tvGameName, clickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(etShareTitle, upSharePublishVMShareTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvGameName, upSharePublishVMAddGameGetNullEmptyUpSharePublishVMAddGameGetName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, upSharePublishVMTitleGet);
        }
    }

    /**
     * Assigns rather than ORs 0x20; since 0x20 lies in every mask, the next pass recomputes every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ObservableField reports a value change with BR._all, so only that id sets the dirty bit. Any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeAddGame(ObservableField<AppJson> AddGame, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShareTitle(ObservableField<String> ShareTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShareProductDesc(ObservableField<String> ShareProductDesc, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot number given to updateRegistration; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddGame((ObservableField<AppJson>) object, fieldId);
            case 1 :
                return onChangeShareTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShareProductDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Old registrations are not dropped here. executeBindings re-registers all four slots because
     * 0x10 is in every field mask. requestRebind then schedules that pass.
     */
    @Override
    public void setUpSharePublishVM(@Nullable UpSharePublishVM UpSharePublishVM) {
        this.upSharePublishVM = UpSharePublishVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 132 is the only id accepted, the same one passed to notifyPropertyChanged. Any other id
        // returns false and leaves state unchanged.
        if (132 == variableId) {
            setUpSharePublishVM((UpSharePublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * sourceId is not checked, since tvGameName is the only view using clickCallback.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // upSharePublishVM != null
        boolean upSharePublishVMJavaLangObjectNull = false;
        // upSharePublishVM
        UpSharePublishVM upSharePublishVM = this.upSharePublishVM;

        upSharePublishVMJavaLangObjectNull = (upSharePublishVM) != (null);
        // A tap before a model is set does nothing.
        if (upSharePublishVMJavaLangObjectNull) {
            upSharePublishVM.openAddGame();
        }
    }

    private ActivityUpSharePublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, used by updateRegistration. The casts
        // follow the slot layout mapBindings produced.
        super(bindingComponent, root, 4
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[16]
            , (NestedScrollView) bindings[8]
            , (Toolbar) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (View) bindings[7]
            , (View) bindings[10]
            , (View) bindings[14]
            , (View) bindings[12]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.etProduct.setTag(null);
        this.etShareTitle.setTag(null);
        this.tvGameName.setTag(null);
        this.tvTitle.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so it exists when the first pass, flagged 0x20, attaches it
        // to tvGameName and fills every view.
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
