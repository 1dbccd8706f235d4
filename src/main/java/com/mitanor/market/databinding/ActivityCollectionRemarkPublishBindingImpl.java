/*
 * Connects a screen's title, draft-count label, text field and two tappable labels to a
 * CollectionRemarkPublishVM. Setting the view model, or a change in one of its three observables,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those
 * bits, clears them, re-reads only the affected observables and writes the results to the views.
 * Typed text flows back into the view model's content through contentInverseListener, and taps on
 * the two labels reach the view model through _internalCallbackOnItemClick. The listeners are
 * attached only on passes that follow invalidateAll.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.BR;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Each bit of mDirtyFlags stands for one input: 0x1 title, 0x2 draft count, 0x4 content, 0x8 the
 * view model itself and 0x10 a full invalidation. Bits 0x20 and 0x40 are set only in
 * executeBindings' local copy, to choose the draft label's text.
 */
public class ActivityCollectionRemarkPublishBindingImpl extends ActivityCollectionRemarkPublishBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to the binding-array slots 5 to 8 that the second constructor casts; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 5);
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idFlContent, 7);
        sViewsWithIds.put(R.id.idClLoading, 8);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener contentInverseListener = new InverseBindingListener() {
        // Reads the field's current text and stores it in viewModel.content. If the view model or
        // its content field is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAppEvaluate);
            // localize variables for thread safety
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            CollectionRemarkPublishVM viewModel = mViewModel;
            // viewModel.content
            ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContent = viewModel.getContent();
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10.
     * Every read and write in this class holds synchronized (this).
     */
    public long mDirtyFlags = -1L;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityCollectionRemarkPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped, matching indices 0 to 8 cast in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityCollectionRemarkPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: title, draft count and content, registered
        // under local ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (PLEditText) bindings[4]
                , (FrameLayout) bindings[7]
                , (Toolbar) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (MediumBoldTextView) bindings[1]
                , (View) bindings[6]
        );
        this.clRoot.setTag(null);
        this.etAppEvaluate.setTag(null);
        this.tvDrafts.setTag(null);
        this.tvPublish.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Ids 1 and 2 are the sourceId cases in _internalCallbackOnItemClick. Both listeners are
        // created before invalidateAll, so the first binding pass has them to attach.
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x10. Every mask in executeBindings includes 0x10, so this one bit
                // forces all three values to be re-read and the text watcher and click listeners
                // to be attached.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 159 is accepted; any other id changes nothing and returns false.
        if (159 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes all three field groups in executeBindings re-read from the new model
            // and move their registrations to its observables. Without 0x10, the listeners are not
            // re-attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDraftNum((ObservableInt) object, fieldId);
            case 2 :
                return onChangeRemarkContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDraftNum(ObservableInt DraftNum, int fieldId) {
        // Same rule as onChangeTitle, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemarkContent(ObservableField<java.lang.String> RemarkContent, int fieldId) {
        // Same rule as onChangeTitle, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being written sets mDirtyFlags again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDraftCountGet = 0;
        androidx.databinding.ObservableInt viewModelDraftCount = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String tvDraftsAndroidStringStrDraftNumViewModelDraftCountGet = null;
        com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelContentGet = null;
        boolean viewModelDraftCountGetInt0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 is 0x1 | 0x8 | 0x10: the title is re-read when it changed, when the view
            // model was replaced, or on a full pass.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registration also runs with null, so a replaced or missing view model leaves
                    // no observer on the old title under local id 0.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Mask 0x1a is 0x2 | 0x8 | 0x10. A null view model or a null draftCount leaves the
            // count at 0, which selects the fixed label.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.draftCount
                        viewModelDraftCount = viewModel.getDraftCount();
                    }
                    updateRegistration(1, viewModelDraftCount);

                    if (viewModelDraftCount != null) {
                        // read viewModel.draftCount.get()
                        viewModelDraftCountGet = viewModelDraftCount.get();
                    }

                    // read viewModel.draftCount.get() == 0
                    viewModelDraftCountGetInt0 = (viewModelDraftCountGet) == (0);
                // Example: a draftCount of 3 sets 0x20, so the label is formatted from
                // R.string.str_draft_num with 3. A count of 0 sets 0x40, and the fixed literal is
                // shown instead.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelDraftCountGetInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Mask 0x1c is 0x4 | 0x8 | 0x10; a null view model or null content leaves null text
            // for the field.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(2, viewModelContent);

                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }

        // The resource string is built only when the count is nonzero, since a zero count uses the
        // literal.
        if ((dirtyFlags & 0x20L) != 0) {

                // read @string/str_draft_num(viewModel.draftCount.get())
                tvDraftsAndroidStringStrDraftNumViewModelDraftCountGet = tvDrafts.getResources().getString(R.string.str_draft_num, viewModelDraftCountGet);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // This also runs after contentInverseListener stores typed text, because that store
            // reaches onChangeRemarkContent and marks 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAppEvaluate, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full passes. The null arguments leave the before, on and after text
            // hooks unset, so only the inverse listener is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAppEvaluate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInverseListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvDrafts, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.tvPublish, mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrafts, ((viewModelDraftCountGetInt0) ? ("草稿箱") : (tvDraftsAndroidStringStrDraftNumViewModelDraftCountGet)));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Case 1 is the listener attached to tvDrafts and case 2 the one attached to tvPublish.
        // With a null view model, either tap does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openDraftList();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }
        }
    }
}
