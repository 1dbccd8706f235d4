/*
 * Binds one recommendation item's data to its views. The constructors map the inflated layout into
 * view fields, including a nested game label binding, and then mark everything dirty. Setting the
 * recommend variable, toggling its observable followed flag, or invalidating sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings later takes those bits and pushes only the
 * affected values into the views. Bit 0x1 tracks the followed flag, 0x2 the nested label, 0x4 the
 * recommend object and 0x10 a full refresh, and every read or write of mDirtyFlags happens under
 * the instance lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ItemRvHomeRecommendBindingImpl extends ItemRvHomeRecommendBinding {

    /**
     * Describes one include: view slot 1 of the 18-slot bindings array is the container holding
     * layout_game_label, and the included binding object is stored in slot 10.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots 11 to 17, so mapBindings can
     * place them by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_game_label"},
            new int[] {10},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGameTitle, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idSTitleEnd, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idBarrierScore, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGameCommentNum, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idClUserContent, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkContent, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idSMid, 17);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1L;

    /**
     * Collects all 18 views from the inflated tree into one array; the slot numbers used here must
     * match the casts in the next constructor.
     */
    public ItemRvHomeRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is recommend.isFollowed and field
        // 1 is the included label, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags left on views that carry expressions, once those views have been
        // located.
        this.scoreBar.setTag(null);
        this.gameScore.setTag(null);
        this.gameTitle.setTag(null);
        // Links the included label binding to this one as its containing binding.
        setContainedBinding(this.gameLabel);
        this.gameModIcon.setTag(null);
        this.image.setTag(null);
        this.gameIcon.setTag(null);
        this.followText.setTag(null);
        this.gameName.setTag(null);
        this.gameScore.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind, so the views get values even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside both masks used in executeBindings
                // (0x15 and 0x14), so every view value is recomputed.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the included label has unbound changes, even if this binding's own
        // flags are clear.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 95 selects the recommend item and 96 the position. Any other id is ignored, and the
        // false result tells the caller that the variable is not used by this layout.
        boolean variableSet = true;
        if (95 == variableId) {
            setRecommend((com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(@Nullable com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            // 0x4 lies inside both executeBindings masks, so a new item refreshes both the remark
            // views and the follow button.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of bindable property 95 about the change before the rebind is scheduled.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call
        // alone changes no view.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id under which an observable was registered. A true result
        // means this binding needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecommendIsFollowed(androidx.databinding.ObservableBoolean RecommendIsFollowed, int fieldId) {
        // Field id 0 stands for a change to the whole observable, which is how an
        // ObservableBoolean reports set(); other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Records a change in the included label, which makes hasPendingBindings
                    // report true.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both observe under the same
        // lifecycle.
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so a concurrent setRecommend cannot swap the item partway through
        // this pass.
        com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend recommend = mRecommend;
        // Defaults apply when recommend or any link in its chain is null: texts and URLs stay
        // null, numbers 0, and followed false.
        java.lang.String recommendRemarkAppWatermarkUrl = null;
        java.lang.String recommendRemarkAppName = null;
        boolean recommendIsFollowed = false;
        int colorText = 0;
        float recommendScore = 0f;
        android.graphics.drawable.Drawable followedDrawable = null;
        java.lang.String recommendRemarkUserName = null;
        com.mitanor.market.repository.entry.Remark recommendRemark = null;
        int recommendRemarkScore = 0;
        java.lang.String tvFollowedText = null;
        float recommendRemarkAppScore = 0f;
        java.lang.String recommendRemarkAppScoreText = null;
        java.lang.String recommendRemarkAppLogo = null;
        java.lang.String recommendRemarkUserAvatar = null;
        com.mitanor.market.repository.entry.AppJson recommendRemarkApp = null;
        boolean scoreIsExist = false;
        com.mitanor.base.repository.User recommendRemarkUser = null;
        androidx.databinding.ObservableBoolean recommendIsFollowed1 = null;

        // Runs for a full refresh, a new item or a toggle of the followed flag.
        if ((dirtyFlags & 0x15L) != 0) {



                if (recommend != null) {
                    // read recommend.isFollowed
                    recommendIsFollowed1 = recommend.getFollowed();
                }
                // Moves the field-0 listener to the current item's observable. Passing null drops
                // the listener, so toggles on an old item no longer mark this binding dirty.
                updateRegistration(0, recommendIsFollowed1);


                if (recommendIsFollowed1 != null) {
                    // read recommend.isFollowed.get()
                    recommendIsFollowed = recommendIsFollowed1.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(recommendIsFollowed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                    if(recommendIsFollowed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }


                // read ViewDataBinding.getColorFromResource(tvFollowEd, recommendIsFollowed ? R.color.black_9 : R.color.green_31BC63)
                colorText = androidx.databinding.ViewDataBinding.getColorFromResource(followText, recommendIsFollowed ? com.mitanor.market.R.color.black_9 : com.mitanor.market.R.color.green_31BC63);
                // read recommendIsFollowed ? followed text : follow text
                tvFollowedText = recommendIsFollowed ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8";

                // read recommendIsFollowed ? @drawable/shape_bg_recommend_followed : @drawable/shape_bg_recommend_unfollowed
                followedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(followText.getContext(), recommendIsFollowed ? com.mitanor.market.R.drawable.shape_bg_recommend_followed : com.mitanor.market.R.drawable.shape_bg_recommend_unfollowed);
        }
        // Runs for a full refresh or a new item only; a followed toggle leaves these values alone.
        if ((dirtyFlags & 0x14L) != 0) {


                if (recommend != null) {
                    // read recommend.remark
                    recommendRemark = recommend.getRemark();
                }


                // A null remark leaves the score at 0 and the app and user null, so every later
                // read falls back to its default.
                if (recommendRemark != null) {
                    // read recommend.remark.score
                    recommendRemarkScore = recommendRemark.getScore();
                    // read recommend.remark.app
                    recommendRemarkApp = recommendRemark.getApp();
                    // read recommend.remark.user
                    recommendRemarkUser = recommendRemark.getUser();
                }


                if (recommendRemarkApp != null) {
                    // read recommend.remark.app.watermarkUrl
                    recommendRemarkAppWatermarkUrl = recommendRemarkApp.getWatermarkUrl();
                    // read recommend.remark.app.score
                    recommendRemarkAppScore = recommendRemarkApp.getScore();
                    // read recommend.remark.app.name
                    recommendRemarkAppName = recommendRemarkApp.getName();
                    // read recommend.remark.app.logo
                    recommendRemarkAppLogo = recommendRemarkApp.getLogo();
                }


                if (recommendRemarkUser != null) {
                    // read recommend.remark.user.avatar
                    recommendRemarkUserAvatar = recommendRemarkUser.getAvatar();
                    // read recommend.remark.user.name
                    recommendRemarkUserName = recommendRemarkUser.getName();
                }

                // read recommendRemarkScore / 2f
                recommendScore = ((float) (recommendRemarkScore)) / (2f);
                // read !TextUtils.isEmpty(recommendRemarkAppWatermarkUrl)
                scoreIsExist = !android.text.TextUtils.isEmpty(recommendRemarkAppWatermarkUrl);
                // read "" + recommendRemarkAppScore
                recommendRemarkAppScoreText = "" + recommendRemarkAppScore;
        }
        // Uses the same mask as the computations above, so these views only receive values
        // computed in this pass.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.scoreBar, recommendScore);
            CommonBindingAdapter.setVisible(this.gameModIcon, scoreIsExist);
            CommonBindingAdapter.loadImage(this.gameModIcon, recommendRemarkAppWatermarkUrl, null);
            // The avatar and the app logo fall back to icon_default as a placeholder, while the
            // watermark is loaded with none.
            CommonBindingAdapter.loadImage(this.image, recommendRemarkUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), com.mitanor.market.R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.gameIcon, recommendRemarkAppLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), com.mitanor.market.R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, recommendRemarkAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScore, recommendRemarkAppScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, recommendRemarkUserName);
        }
        // Applies the follow button's background, text and color together, so all three always
        // reflect the same followed state.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followText, followedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, tvFollowedText);
            this.followText.setTextColor(colorText);
        }
        // Runs the included label's pending bindings right after this binding's own, within the
        // same pass.
        executeBindingsOn(gameLabel);
    }
}
