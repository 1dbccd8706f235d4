/*
 * Keeps the publish screen's two tabs, their text sizes and the draft label in step with the view
 * model's observable type and draft count, and wires the draft label to the view model's draft box
 * action. Changes arrive as bits in mDirtyFlags: type sets 0x1, draft count 0x2, setViewModel 0x4
 * and invalidateAll 0x8. executeBindings takes and clears those bits under the lock, then
 * recomputes only the views whose inputs changed. Each pass re-registers the current observables
 * in slots 0 and 1, so changes to a newly set view model's fields are still seen.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsPublishVM;

import app.callback.PositionClickListener;

public class ActivityPostsPublishBindingImpl extends ActivityPostsPublishBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here fill slots 4 to 9 of the bindings array. The constructor reads slots 0
        // to 3 as the root, the text tab, the rich tab and the draft label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idIvSwitch, 5);
        sViewsWithIds.put(R.id.idSMid, 6);
        sViewsWithIds.put(R.id.idTvPublish, 7);
        sViewsWithIds.put(R.id.idVLine, 8);
        sViewsWithIds.put(R.id.idFcvContent, 9);
    }
    /**
     * Click listener with callback id 1, built around this object as its callback. It is attached
     * to draftText only on a full refresh.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityPostsPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into an array of 10 slots, which matches the
        // highest index 9 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPostsPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the observable slots used for type and draftNum. Note that richTab comes
        // from slot 2 and textTab from slot 1.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (CheckedTextView) bindings[2]
            , (CheckedTextView) bindings[1]
            , (FragmentContainerView) bindings[9]
            , (ImageView) bindings[5]
            , (Space) bindings[6]
            , (Toolbar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.richTab.setTag(null);
        this.textTab.setTag(null);
        this.draftText.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x8 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so the next pass recomputes every value.
                // It is also the only bit that attaches the draft click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set concurrently is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 130 is accepted, and it carries the view model. Any other id returns
        // false so the caller knows it was not handled; a non-PostsPublishVM value for 130 fails
        // the cast.
        if (130 == variableId) {
            setViewModel((PostsPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostsPublishVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so the new model's type and draft count are both reread
            // and reregistered.
            mDirtyFlags = mDirtyFlags | 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is type and slot 1 is draftNum, matching the updateRegistration calls in
        // executeBindings. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelType((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDraftNum((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelType(ObservableInt viewModelType, int fieldId) {
        // fieldId 0 is the only change id handled; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDraftNum(ObservableInt viewModelDraftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelTypeEqualsOne = false;
        boolean viewModelTypeEqualsTwo = false;
        float dynamicTextParentRichTabResourcesGetDimensionR_dimen_text_size_15RichTabAndroidRColorTxt99999999 = 0;
        float dynamicTextParentRichTabResourcesGetDimensionR_dimen_text_size_17RichTabAndroidRColorTxt99000000 = 0;
        boolean viewModelDraftNumEqualsZero = false;
        int viewModelDraftNumGet = 0;
        String draftTextString = null;
        PostsPublishVM viewModel = this.viewModel;
        int viewModelTypeGet = 0;
        ObservableInt viewModelType = null;
        ObservableInt viewModelDraftNum = null;

        // Copying and zeroing under the lock means a change arriving mid-pass sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf is any of the four input bits, so a pass with none set writes no views.
        if ((dirtyFlags & 0xfL) != 0) {

            // type or view model changed
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    // Runs even when viewModelType is null, so an observable left over from a
                    // previous view model is released from slot 0.
                    updateRegistration(0, viewModelType);

                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }

                    // read viewModel.type.get() == 2
                    viewModelTypeEqualsTwo = (viewModelTypeGet) == (2);
                    // read viewModel.type.get() == 1
                    viewModelTypeEqualsOne = (viewModelTypeGet) == (1);
                // Bits 0x10 to 0x200 record which branch each comparison took, in the local copy
                // only; they are never stored back into mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTypeEqualsTwo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTypeEqualsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // the checked tab gets the larger text size
                    dynamicTextParentRichTabResourcesGetDimensionR_dimen_text_size_15RichTabAndroidRColorTxt99999999 = ((viewModelTypeEqualsTwo) ? (richTab.getResources().getDimension(R.dimen.text_size_17)) : (richTab.getResources().getDimension(R.dimen.text_size_15)));

                    // Example: type 1 checks textTab at text_size_17 and leaves richTab at
                    // text_size_15. Type 0, or any value other than 1 and 2, leaves both tabs
                    // unchecked at text_size_15.
                    dynamicTextParentRichTabResourcesGetDimensionR_dimen_text_size_17RichTabAndroidRColorTxt99000000 = ((viewModelTypeEqualsOne) ? (textTab.getResources().getDimension(R.dimen.text_size_17)) : (textTab.getResources().getDimension(R.dimen.text_size_15)));
            }

            // draft count or view model changed
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.draftNum
                        viewModelDraftNum = viewModel.getDraftNum();
                    }
                    // Runs even when viewModelDraftNum is null, so a previous model's draft
                    // counter stops being observed in slot 1.
                    updateRegistration(1, viewModelDraftNum);

                    if (viewModelDraftNum != null) {
                        // read viewModel.draftNum.get()
                        viewModelDraftNumGet = viewModelDraftNum.get();
                    }

                    // read viewModel.draftNum.get() == 0
                    viewModelDraftNumEqualsZero = (viewModelDraftNumGet) == (0);
                // Example: draftNum 0 shows the fixed label, while 3 formats str_draft_num with 3.
                // With no view model the count stays 0, so the fixed label shows.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDraftNumEqualsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.draftNum.get() == 0 ? "草稿箱" : (@string/str_draft_num, viewModel.draftNum.get())
                draftTextString = ((viewModelDraftNumEqualsZero) ? ("草稿箱") : (draftText.getResources().getString(R.string.str_draft_num, viewModelDraftNumGet)));
            }
        }
        // Views are written only after all values are computed. Each group is guarded by the same
        // mask that computed its inputs, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0xdL) != 0) {
            this.richTab.setChecked(viewModelTypeEqualsTwo);
            TextViewBindingAdapter.setTextSize(this.richTab, dynamicTextParentRichTabResourcesGetDimensionR_dimen_text_size_15RichTabAndroidRColorTxt99999999);
            this.textTab.setChecked(viewModelTypeEqualsOne);
            TextViewBindingAdapter.setTextSize(this.textTab, dynamicTextParentRichTabResourcesGetDimensionR_dimen_text_size_17RichTabAndroidRColorTxt99000000);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh attaches the listener, so it is set on the first pass and after
            // invalidateAll, not on every data change.
            CommonBindingAdapter.setDebouncingClickListener(this.draftText, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.draftText, draftTextString);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Reads the field once into a local so the null check and the call use the same model.
        // sourceId is not consulted, because this binding has one callback.
        PostsPublishVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openDraftBox();
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
