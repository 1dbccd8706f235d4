/*
 * Keeps a screen's title, follow icon and two click targets in step with an AppListWithTypeNewVM.
 * Setting the view model, or a change in its observable followed flag or type name, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits, re-reads
 * only the affected values and pushes them into titleView. Clicks on titleView and submitView come
 * back through _internalCallbackOnItemClick, which forwards them to the view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeNewVM;

/**
 * Implements ClickCallback so that both PositionClickListener instances can call back into this
 * binding with their source id.
 */
public class ActivityAppListWithTypeBindingImpl extends ActivityAppListWithTypeBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions, mapped to slots 3 to 5 of the bindings
        // array; slot 0 is the root and slots 1 and 2 hold the two bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idSivTitle, 4);
        sViewsWithIds.put(R.id.idVpContent, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityAppListWithTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 6 slots, one per view index
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAppListWithTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: 0 for the followed flag
        // and 1 for the type name, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.submitView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets the 0x8 bit so the first executeBindings attaches the click listeners and fills
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x8 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the id this binding uses for listVm; any other id returns false so the caller
        // knows the variable was not taken.
        if (16 == variableId) {
            setListVm((com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeNewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIsFollowedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onTypeNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onIsFollowedChanged(androidx.databinding.ObservableBoolean AppListWithTypeVMIsFollowed, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports; it marks 0x1, which
        // the 0xd mask in executeBindings picks up to redraw the follow icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTypeNameChanged(androidx.databinding.ObservableField<java.lang.String> AppListWithTypeVMTypeName, int fieldId) {
        // Marks 0x2, which only the 0xe mask covers, so only the title text is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListVm(@Nullable AppListWithTypeNewVM AppListWithTypeVM) {
        // A new view model marks 0x4, which lies in both the 0xd and 0xe masks, so the icon and
        // the text are both re-read.
        this.mListVm = AppListWithTypeVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFollowedGet = false;
        java.lang.String typeNameGet = null;
        com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeNewVM listVm = mListVm;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableTitleViewContextIs = null;
        androidx.databinding.ObservableBoolean isFollow = null;
        androidx.databinding.ObservableField<java.lang.String> typeName = null;

        // Example: if only the type name changed, dirtyFlags is 0x2; 0x2 & 0xd is 0 so the icon is
        // left alone, while 0x2 & 0xe is not, so only the text is set.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (listVm != null) {
                    // read listVm.followed
                    isFollow = listVm.getFollowed();
                }
                // Registers isFollow in slot 0 so later changes reach onFieldChange; passing null
                // when listVm is null drops the previous registration.
                updateRegistration(0, isFollow);

                // A null field leaves isFollowedGet false, so a missing view model shows the
                // unfollowed icon.
                if (isFollow != null) {
                    // read listVm.followed.get()
                    isFollowedGet = isFollow.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isFollowedGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                androidxAppcompatContentResResourcesGetDrawableTitleViewContextIs = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), isFollowedGet ? R.drawable.ic_app_type_followed : R.drawable.ic_app_type_unfollowed);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (listVm != null) {
                    // read listVm.typeName
                    typeName = listVm.getTypeName();
                }
                updateRegistration(1, typeName);

                if (typeName != null) {
                    // read listVm.typeName.get()
                    typeNameGet = typeName.get();
                }
            }
        }
        // The click listeners depend on no variable, so they are attached only on a full rebind
        // (0x8), such as the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.submitView, mCallback2);
            CommonBindingAdapter.setDebouncingClickListener(this.titleView, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleView, androidxAppcompatContentResResourcesGetDrawableTitleViewContextIs);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, typeNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0) {
        // listVm != null
        boolean listVmJavaLangObjectNull = false;
        // listVm
        com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeNewVM listVm = mListVm;

        // Source id 1 comes from titleView and 2 from submitView; with a null listVm either click
        // does nothing.
        switch(sourceId) {
            case 1: {
                listVmJavaLangObjectNull = (listVm) != (null);
                if (listVmJavaLangObjectNull) {
                    listVm.toggleAttention();
                }
                break;
            }
            case 2: {
                listVmJavaLangObjectNull = (listVm) != (null);
                if (listVmJavaLangObjectNull) {
                    listVm.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listVm.followed
        0x2L: listVm.typeName
        0x4L: listVm
        0x8L: all bindings
        0x10L: listVm.followed.get() is false
        0x20L: listVm.followed.get() is true
    flag mapping end*/
}
