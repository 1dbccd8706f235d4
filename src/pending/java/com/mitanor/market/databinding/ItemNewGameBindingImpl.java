/*
 * Binds one new-game list item from a single NewGame variable. setNewGame and invalidateAll set
 * bits in a dirty mask and request a rebind; executeBindings later snapshots and clears that mask
 * under the lock, reads the game's fields, formats the score text, and pushes images, texts,
 * rating and row visibility into the views.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNewGameBindingImpl extends ItemNewGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the download button into slot 10 of the bindings array even though no binding
        // expression targets it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.downloadButton, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mLayoutContainer;
    @NonNull
    public final android.widget.RelativeLayout mLayoutTitle;
    @NonNull
    public final android.widget.RelativeLayout mLayoutScore;

    public ItemNewGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, 0 to 10, from the root, and the three-argument constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemNewGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 3 are the layouts kept as fields here; the other slots go to the base
        // class, whose views are then reached as ivLogo, tvName and so on. The closing
        // invalidateAll schedules the first full bind.
        super(bindingComponent, root, 0
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[10]
            , (com.mitanor.common.widget.ShapedImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.ivLogo.setTag(null);
        this.ivWatermark.setTag(null);
        this.tvName.setTag(null);
        this.ratingBar.setTag(null);
        this.tvScore.setTag(null);
        this.tvRemark.setTag(null);
        this.mLayoutContainer = (android.widget.RelativeLayout) bindings[0];
        this.mLayoutContainer.setTag(null);
        this.mLayoutTitle = (android.widget.RelativeLayout) bindings[1];
        this.mLayoutTitle.setTag(null);
        this.mLayoutScore = (android.widget.RelativeLayout) bindings[3];
        this.mLayoutScore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh; together with bit 0x1 from setNewGame it forms
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is recognised and routed to setNewGame; any other id returns false so
        // the caller knows it was ignored.
        boolean variableSet = true;
        if (1 == variableId) {
            setNewGame((com.mitanor.market.repository.entry.NewGameJson.NewGame) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNewGame(@Nullable com.mitanor.market.repository.entry.NewGameJson.NewGame newGame) {
        this.newGame = newGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so a field change never triggers a
        // rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the mask in one locked step; a setter that runs afterwards sets a fresh
        // bit instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String watermarkUrl = null;
        java.lang.String remark = null;
        java.lang.String title = null;
        float rating = 0f;
        java.lang.String scoreName = null;
        boolean mLayoutScoreAndroidTextIsEmpty = false;
        java.lang.String name = null;
        com.mitanor.market.repository.entry.NewGameJson.NewGame newGame = this.newGame;
        java.lang.String logo = null;
        boolean mLayoutTitleAndroidTextIsEmpty = false;

        // Either dirty bit recomputes everything. A null newGame leaves all strings null and
        // rating at 0, yet the score text is still formatted and the title counts as empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (newGame != null) {
                    // read newGame.watermarkUrl
                    watermarkUrl = newGame.getWatermarkUrl();
                    // read newGame.logo
                    logo = newGame.getLogo();
                    // read newGame.score
                    rating = newGame.getScore();
                    // read newGame.remark
                    remark = newGame.getRemark();
                    // read newGame.title
                    title = newGame.getTitle();
                    // read newGame.name
                    name = newGame.getName();
                }


                // read the score text from the resources
                scoreName = tvScore.getResources().getString(2131821440, rating);
                // read newGame.score/2
                rating = rating / 2;
                // read TextUtils.isEmpty(newGame.title)
                mLayoutScoreAndroidTextIsEmpty = TextUtils.isEmpty(title);
                // read !TextUtils.isEmpty(newGame.title)
                mLayoutTitleAndroidTextIsEmpty = !mLayoutScoreAndroidTextIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            lib.app.common.binding.adapter.ViewBindingAdapter.loadImage(this.ivLogo, logo, null);
            lib.app.common.binding.adapter.ViewBindingAdapter.loadImage(this.ivWatermark, watermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            // The bar gets half the score while tvScore shows the unhalved value: a score of 8.0
            // formats the score string with 8.0 and sets a rating of 4.0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, scoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, remark);
            // The title row receives true only when title is non-empty and the score row only when
            // it is empty, so exactly one of them receives true; a null title gives the score row
            // true.
            lib.app.common.binding.adapter.ViewBindingAdapter.setVisible(this.mLayoutTitle, mLayoutTitleAndroidTextIsEmpty);
            lib.app.common.binding.adapter.ViewBindingAdapter.setVisible(this.mLayoutScore, mLayoutScoreAndroidTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
