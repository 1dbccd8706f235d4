/*
 * Binds the posts-video edit screen's drafts text view to a publish view model, using dirty bits
 * recorded under a lock and consumed by executeBindings. Setting the view model sets bit 0x2, a
 * change to its observable draft count sets 0x1, and a full invalidate sets 0x4. During a pass,
 * 0x8 or 0x10 is chosen locally for a nonzero or zero count. A click on the drafts view reaches
 * _internalCallbackOnClick through a PositionClickListener with source id 1, which asks the view
 * model to open the draft list.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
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
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;

public class ActivityPostsVideoEditBindingImpl extends ActivityPostsVideoEditBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to their slot in the bindings array;
        // slots 0 and 1, the root and the drafts view, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idTvTitle, 3);
        sViewsWithIds.put(R.id.idTvPublish, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
        sViewsWithIds.put(R.id.idFcvContent, 6);
    }

    // OnClickListener
    @Nullable
    public final View.OnClickListener mCallback58;

    public ActivityPostsVideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array to slots 0 through 6, the indices the other constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityPostsVideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the draft count, tracked as local field
        // 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[6]
            , (Toolbar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.clRoot.setTag(null);
        this.tvDrafts.setTag(null);
        setRootTag(root);
        // Built once and reused; the 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback58 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it passes every 0x7 test in executeBindings, and it is the
                // only bit that attaches the click listener, so the listener is set only on a full
                // pass.
                mDirtyFlags = 0x4L;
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
        // 139 is the id used for the publishVM variable; any other id is ignored and false is
        // returned.
        if (139 == variableId) {
            setPublishVM((PostsVideoPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPublishVM(@Nullable PostsVideoPublishVM PublishVM) {
        this.mPublishVM = PublishVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Besides setting 0x2, tells property observers of this binding that variable 139 changed.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublishVMDraftCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePublishVMDraftCount(ObservableInt PublishVMDraftCount, int fieldId) {
        // Only field id 0 marks the count dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving during
            // the pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PostsVideoPublishVM publishVM = mPublishVM;
        ObservableInt publishVMDraftCount = null;
        String publishVMDraftCountTvDraftsAndroidStringStrDraftNum = null;
        String tvDraftsAndroidStringStrDraftNum = null;
        int publishVMDraftCountInt0 = 0;
        boolean publishVMDraftCountIsZero = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (publishVM != null) {
                publishVMDraftCount = publishVM.getDraftCount();
            }
            // Moves the observer on local field 0 to the current count, or drops it when the count
            // is null, so a replaced view model's old count no longer triggers rebinds.
            updateRegistration(0, publishVMDraftCount);

            if (publishVMDraftCount != null) {
                publishVMDraftCountInt0 = publishVMDraftCount.get();
            }

            // A null view model or null count leaves the value at 0, so it takes the zero branch.
            publishVMDraftCountIsZero = publishVMDraftCountInt0 == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (publishVMDraftCountIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the count text is only resolved when there are drafts
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: a count of 3 sets 0x8 and formats str_draft_num with 3; a count of 0 sets
            // 0x10, skips this, and the variable stays null.
            tvDraftsAndroidStringStrDraftNum = this.tvDrafts.getResources().getString(R.string.str_draft_num, Integer.valueOf(publishVMDraftCountInt0));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A zero count shows a fixed literal, otherwise the formatted count.
            publishVMDraftCountTvDraftsAndroidStringStrDraftNum = publishVMDraftCountIsZero ? "\u8349\u7a3f\u7bb1" : tvDraftsAndroidStringStrDraftNum;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.tvDrafts, mCallback58);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvDrafts, publishVMDraftCountTvDraftsAndroidStringStrDraftNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PostsVideoPublishVM publishVM = mPublishVM;
        boolean publishVMJavaLangObjectNull = false;

        publishVMJavaLangObjectNull = (publishVM) != (null);
        // With no view model, a click does nothing.
        if (publishVMJavaLangObjectNull) {
            publishVM.openDraftList();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
