/*
 * Binds an AppDetailInfo to the game-intro layout. It shows the content text, shows a remark line
 * only when the remark is non-empty, decides from the type and isModify whether the hint layout is
 * visible, and forwards the same object to the included update-description binding. Setters and
 * change callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes the views.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed down to the
 * nested updateDesc binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.widget.AppDetailGallery;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutAppDetailGameIntroBindingImpl extends LayoutAppDetailGameIntroBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout has eight binding slots. Slot 4, inside the root view at index 0, holds the
        // included update-description layout, which mapBindings turns into its own binding object.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_app_detail_update_desc"},
            new int[] {4}, new int[] {R.layout.layout_app_detail_update_desc});
        // Views located by id rather than by data-binding tag go into slots 5 to 7. Slots 0 to 3
        // are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRvAppLable, 5);
        sViewsWithIds.put(R.id.idGallery, 6);
        sViewsWithIds.put(R.id.idTvHint, 7);
    }

    public LayoutAppDetailGameIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailGameIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included updateDesc binding is observed as local
        // field 0, which is how its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (AppDetailGallery) bindings[6]
            , (RecyclerView) bindings[5]
            , (MediumBoldTextView) bindings[1]
            , (TextView) bindings[7]
            , (LayoutAppDetailUpdateDescBinding) bindings[4]
            );
        // Resets the binding lookup tags on the mapped views back to null.
        this.appDesc.setTag(null);
        this.descLayout.setTag(null);
        this.hintLayout.setTag(null);
        this.remarkText.setTag(null);
        // Registers updateDesc as a child binding so that its changes come back here as local
        // field 0.
        setContainedBinding(this.updateDesc);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags, so the first executeBindings runs
        // with only the invalidate bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits. 0x4 alone is enough
                // because every view write here checks the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own dirty flags, so it has to be invalidated separately.
        updateDesc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has changes queued.
        if (updateDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id this layout accepts. Any other id returns false so the caller
        // can tell the value was not used.
        if (15 == variableId) {
            setAppJson((AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppDetailInfo AppJson) {
        // Only the flag update is synchronized. executeBindings reads the field after it has taken
        // the flags, so it sees this value or a newer one.
        this.mAppJson = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        updateDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUpdateDescFieldChanged((LayoutAppDetailUpdateDescBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change of the nested binding (fieldId 0) sets bit 0x1 and is reported as
     * handled. That bit alone rewrites none of this layout's views, since they check 0x6, but
     * executeBindingsOn at the end still runs the child.
     */
    public final boolean onUpdateDescFieldChanged(LayoutAppDetailUpdateDescBinding LayoutUpdateDesc, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change made while views are
            // being written sets fresh bits and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appJsonRemark = null;
        boolean appJsonIsModify = false;
        AppDetailInfo appJson = mAppJson;
        String appJsonContent = null;
        boolean appJsonRemarkEmpty = false;
        boolean appJsonRemarkNotEmpty = false;
        int remarkTextVisibility = 0;
        int appJsonType = 0;
        boolean appJsonTypeNot11 = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null appJson leaves remark and content null and type 0. Type 0 is not 11, so
                // the isModify branch is chosen, but isModify stays false and the hint is hidden.
                if (appJson != null) {
                    appJsonRemark = appJson.getRemark();
                    appJsonContent = appJson.getContent();
                    appJsonType = appJson.getType();
                }

                appJsonRemarkEmpty = TextUtils.isEmpty(appJsonRemark);
                appJsonTypeNot11 = appJsonType != 11;
            if((dirtyFlags & 0x6L) != 0) {
                if(appJsonTypeNot11) {
                        // Bit 0x10 marks the case that needs isModify, so that getter is only
                        // called when the type is not 11.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                appJsonRemarkNotEmpty = !appJsonRemarkEmpty;
            if((dirtyFlags & 0x6L) != 0) {
                if(appJsonRemarkNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // INVISIBLE hides the remark but keeps its space in the layout. For example, a
                // remark of "" or null gives INVISIBLE, and a remark of "v2" gives VISIBLE.
                remarkTextVisibility = appJsonRemarkNotEmpty ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (appJson != null) {
                    appJsonIsModify = appJson.isModify();
                }
        }

        boolean hintLayoutVisible = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // the hint is only shown for types other than 11
            hintLayoutVisible = appJsonTypeNot11 ? appJsonIsModify : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.appDesc, appJsonContent);
            CommonBindingAdapter.setVisible(this.hintLayout, hintLayoutVisible);
            TextViewBindingAdapter.setText(this.remarkText, appJsonRemark);
            this.remarkText.setVisibility(remarkTextVisibility);
            // The child receives the same object, possibly null. Its views are written when
            // executeBindingsOn runs it just below.
            this.updateDesc.setAppDetail(appJson);
        }
        // Runs outside the 0x6 check, so the child's own pending changes are applied even when
        // only bit 0x1, or no bit, was set here.
        executeBindingsOn(updateDesc);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateDesc
        flag 1 (0x2L): appJson
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): appJson.type == 11
        flag 4 (0x10L): appJson.type != 11
        flag 5 (0x20L): appJson.remark is empty
        flag 6 (0x40L): appJson.remark is not empty
    */
}
