package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentAppDetailBindingImpl extends FragmentAppDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0,
            new String[] {"include_app_detail_info"},
            new int[] {1},
            new int[] {R.layout.include_app_detail_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvActivityTitle, 2);
        sViewsWithIds.put(R.id.idListActivittie, 3);
        sViewsWithIds.put(R.id.adBannerButton, 4);
        sViewsWithIds.put(R.id.adBannerLayout, 5);
        sViewsWithIds.put(R.id.adGameRecycler, 6);
        sViewsWithIds.put(R.id.idAppDesc, 7);
        sViewsWithIds.put(R.id.idClAppDesc, 8);
        sViewsWithIds.put(R.id.idTvAppDescMore, 9);
        sViewsWithIds.put(R.id.idAppDesTitle, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.idRelatedCollectionMore, 12);
        sViewsWithIds.put(R.id.app_related_collection_rv, 13);
        sViewsWithIds.put(R.id.idRelatedCollectionTitle, 14);
        sViewsWithIds.put(R.id.app_detail_company_rv, 15);
        sViewsWithIds.put(R.id.companyTitle, 16);
        sViewsWithIds.put(R.id.disclaimerText, 17);
        sViewsWithIds.put(R.id.idListGallery, 18);
        sViewsWithIds.put(R.id.idTvGiftEnd, 19);
        sViewsWithIds.put(R.id.googleText, 20);
        sViewsWithIds.put(R.id.idTvOfficialMore, 21);
        sViewsWithIds.put(R.id.idListGuide, 22);
        sViewsWithIds.put(R.id.idRvAppLable, 23);
        sViewsWithIds.put(R.id.networkAccelText, 24);
        sViewsWithIds.put(R.id.idQuestionBtn, 25);
        sViewsWithIds.put(R.id.idQuestionHit, 26);
        sViewsWithIds.put(R.id.idRvOtherVer, 27);
        sViewsWithIds.put(R.id.idTvOtherVersionMore, 28);
        sViewsWithIds.put(R.id.idTvOtherVersiontitle, 29);
        sViewsWithIds.put(R.id.idTvPaymentEnd, 30);
        sViewsWithIds.put(R.id.idQuestionMore, 31);
        sViewsWithIds.put(R.id.idRvQuestion, 32);
        sViewsWithIds.put(R.id.recommendMore, 33);
        sViewsWithIds.put(R.id.app_detail_similar_rv, 34);
        sViewsWithIds.put(R.id.recommendTitle, 35);
        sViewsWithIds.put(R.id.shareView, 36);
        sViewsWithIds.put(R.id.idTvUpdateDesc, 37);
        sViewsWithIds.put(R.id.idClUpdateDesc, 38);
        sViewsWithIds.put(R.id.idTvDescMore, 39);
        sViewsWithIds.put(R.id.idTvUpdateDescTitle, 40);
        sViewsWithIds.put(R.id.idTvVideoCourse, 41);
        sViewsWithIds.put(R.id.app_vip_rv, 42);
        sViewsWithIds.put(R.id.idTvAppDetailInfoRedact, 43);
        sViewsWithIds.put(R.id.idWvAppDetailInfoRedact, 44);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public FragmentAppDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeAppDetailInfoBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.webkit.WebView) bindings[44]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.infoSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(infoSection);
    }
}
