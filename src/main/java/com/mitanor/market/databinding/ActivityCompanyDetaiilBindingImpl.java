/*
 * Binds the company detail screen to a CompanyDetailVM. The view model's followed flag drives the
 * label, text colour and background of tvScore, and its brandDetail field drives the images, the
 * rating and the name texts. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings reads the view model, registers its two observables so later changes
 * arrive through onFieldChange, and updates only the views whose bits are dirty. Clicks on tvScore
 * go through the listener mCallback1 to onItemClick, which asks the view model to toggle follow.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

@SuppressWarnings("unchecked")
public class ActivityCompanyDetaiilBindingImpl extends ActivityCompanyDetaiilBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression take slots 8 to 17. Slots 0 to 7 hold the root and the
        // views bound below, and mapBindings is asked for 18 slots in total.
        sViewsWithIds.put(R.id.idAbl, 8);
        sViewsWithIds.put(R.id.idCtl, 9);
        sViewsWithIds.put(R.id.idInsvCover, 10);
        sViewsWithIds.put(R.id.idInsvDetail, 11);
        sViewsWithIds.put(R.id.idClContent, 12);
        sViewsWithIds.put(R.id.idVLine, 13);
        sViewsWithIds.put(R.id.idTl, 14);
        sViewsWithIds.put(R.id.idClTl, 15);
        sViewsWithIds.put(R.id.idVLineTl, 16);
        sViewsWithIds.put(R.id.idClDetail, 17);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Created once in the constructor and attached to tvScore only on a full refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityCompanyDetaiilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityCompanyDetaiilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches viewModel.followed and slot 1 watches
        // viewModel.brandDetail, both registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[10]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        // The tags on bound views were needed only to locate them during mapping; clearing them
        // leaves getTag free for other use.
        this.ratingBar.setTag(null);
        this.ivAvatar.setTag(null);
        this.sivLogo.setTag(null);
        this.sivBanner.setTag(null);
        this.tvScore.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Position 1 identifies this listener to onItemClick. It is built here so it exists by the
        // time the first executeBindings attaches it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. It falls in both the 0xd and 0xe masks and is
                // also tested alone, so every view is rebound.
                mDirtyFlags = 0x8L;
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
        // 50 is the variable id for viewModel; other ids are reported as not accepted.
        if (50 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model, which rereads both observables but does not reattach
            // the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCompanyDetail((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.BrandRankDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFollowed(androidx.databinding.ObservableBoolean ViewModelFollowed, int fieldId) {
        // Field id 0 means the observable's value itself changed; bit 0x1 makes the next pass
        // refresh only the follow-button views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCompanyDetail(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.BrandRankDetail> ViewModelCompanyDetail, int fieldId) {
        // Bit 0x2 makes the next pass refresh the brand detail views without touching the follow
        // state.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsFollowed = null;
        boolean viewModelFollowedGet = false;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.BrandRankDetail> viewModelCompanyDetail = null;
        com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM viewModel = this.mViewModel;
        java.lang.String viewModelRetroViewJavaLangObjectNull = null;
        java.lang.String brandRankDetailLogo = null;
        float ratingBarRatingFloat = 0f;
        android.graphics.drawable.Drawable viewModelFollowedJavaLangObjectNullRetroViewDataAndroidDrawableDrawableShapeBgMineLevelRetroViewDataAndroidDrawableDrawableShapeBgUnfollow = null;
        int viewModelFollowedJavaLangObjectNullRetroViewDataAndroidColorColorGrey99RetroViewDataAndroidColorColorGreen31BC63 = 0;
        java.lang.String viewModelFollowedJavaLangObjectNull1 = null;
        java.lang.String brandRankDetailName = null;

        // 0xf covers all four data bits; when none is set, nothing below is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.followed
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsFollowed = viewModel.getFollowed();
                }
                // Called even when the observable is null, so slot 0 tracks the followed field of
                // the view model held now.
                updateRegistration(0, viewModelIsFollowed);

                if (viewModelIsFollowed != null) {
                    viewModelFollowedGet = viewModelIsFollowed.get();
                }
                if (viewModelFollowedGet) {
                    // These extra bits record which branch was taken; no later test reads them.
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }

                // A null view model or null followed field counts as not followed. That gives the
                // "+" label, the green_31BC63 colour and the shape_bg_mine_level background; when
                // followed, tvScore gets grey_99 and shape_bg_unfollow.
                viewModelFollowedJavaLangObjectNull1 = ((viewModelFollowedGet) ? "已收藏" : "+收藏");
                viewModelFollowedJavaLangObjectNullRetroViewDataAndroidColorColorGrey99RetroViewDataAndroidColorColorGreen31BC63 = getColorFromResource(tvScore, (viewModelFollowedGet) ? R.color.grey_99 : R.color.green_31BC63);
                viewModelFollowedJavaLangObjectNullRetroViewDataAndroidDrawableDrawableShapeBgMineLevelRetroViewDataAndroidDrawableDrawableShapeBgUnfollow = ((viewModelFollowedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvScore.getContext(), R.drawable.shape_bg_unfollow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvScore.getContext(), R.drawable.shape_bg_mine_level)));
            }
            // read viewModel.brandDetail
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelCompanyDetail = viewModel.getBrandDetail();
                }
                // Same as slot 0: tracks the brandDetail field of the view model held now, even
                // when it is null.
                updateRegistration(1, viewModelCompanyDetail);

                com.mitanor.market.repository.entry.BrandRankDetail viewModelCompanyDetailGet = null;
                if (viewModelCompanyDetail != null) {
                    viewModelCompanyDetailGet = viewModelCompanyDetail.get();
                }
                // A missing view model, field or detail leaves logo, name and cover null and the
                // score 0, so the rating shows 0. With a score, for example 7, the rating becomes
                // 3.5.
                float viewModelCompanyDetailGetScore = 0f;
                if (viewModelCompanyDetailGet != null) {
                    brandRankDetailLogo = viewModelCompanyDetailGet.getLogo();
                    viewModelCompanyDetailGetScore = viewModelCompanyDetailGet.getScore();
                    brandRankDetailName = viewModelCompanyDetailGet.getName();
                    viewModelRetroViewJavaLangObjectNull = viewModelCompanyDetailGet.getCover();
                }

                // the rating bar shows half of the score
                ratingBarRatingFloat = (viewModelCompanyDetailGetScore) / (2);
            }
        }
        // Runs for bits 0x2, 0x4 or 0x8, so a change to followed alone leaves images and texts
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarRatingFloat);
            // ivAvatar gets the cover URL, with icon_default_third passed as its fallback
            // drawable; the logo views get icon_default.
            binding.CommonBindingAdapter.loadImage(this.ivAvatar, viewModelRetroViewJavaLangObjectNull, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.icon_default_third));
            binding.CommonBindingAdapter.loadImage(this.sivLogo, brandRankDetailLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivLogo.getContext(), R.drawable.icon_default));
            binding.CommonBindingAdapter.loadImage(this.sivBanner, brandRankDetailLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivBanner.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, brandRankDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, brandRankDetailName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh (bit 0x8), since mCallback1 never changes after
            // construction.
            binding.CommonBindingAdapter.setDebouncingClickListener(this.tvScore, mCallback1);
        }
        // Uses the same 0xd mask as the read above, so the three follow-button values applied here
        // were computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvScore, viewModelFollowedJavaLangObjectNullRetroViewDataAndroidDrawableDrawableShapeBgMineLevelRetroViewDataAndroidDrawableDrawableShapeBgUnfollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, viewModelFollowedJavaLangObjectNull1);
            this.tvScore.setTextColor(viewModelFollowedJavaLangObjectNullRetroViewDataAndroidColorColorGrey99RetroViewDataAndroidColorColorGreen31BC63);
        }
    }

    /**
     * Callback for mCallback1. Position and clickView are ignored, and with no view model the
     * click does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleFollow();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
