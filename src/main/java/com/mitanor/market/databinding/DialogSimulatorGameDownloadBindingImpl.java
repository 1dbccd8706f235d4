package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mitanor.market.download.widget.DownloadProgressButton;

public class DialogSimulatorGameDownloadBindingImpl extends DialogSimulatorGameDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAdView, 1);
        sViewsWithIds.put(R.id.idClBottom, 2);
        sViewsWithIds.put(R.id.idClDownload, 3);
        sViewsWithIds.put(R.id.idClSource, 4);
        sViewsWithIds.put(R.id.idClSourceDesc, 5);
        sViewsWithIds.put(R.id.idDpbGame, 6);
        sViewsWithIds.put(R.id.idIvClose, 7);
        sViewsWithIds.put(R.id.idIvRefresh, 8);
        sViewsWithIds.put(R.id.idPbLoading, 9);
        sViewsWithIds.put(R.id.idSivAppLogo, 10);
        sViewsWithIds.put(R.id.idTvAppSize, 11);
        sViewsWithIds.put(R.id.idTvAppTitle, 12);
        sViewsWithIds.put(R.id.idTvCanUseSpace, 13);
        sViewsWithIds.put(R.id.idTvDownloadDir, 14);
        sViewsWithIds.put(R.id.idTvDownloadUrl, 15);
        sViewsWithIds.put(R.id.idTvPrivacy, 16);
        sViewsWithIds.put(R.id.idTvPrivacyDesc, 17);
        sViewsWithIds.put(R.id.idTvSearchResult, 18);
        sViewsWithIds.put(R.id.idTvSource, 19);
    }
    // views

    private long mDirtyFlags = -1;

    public DialogSimulatorGameDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogSimulatorGameDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (DownloadProgressButton) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
