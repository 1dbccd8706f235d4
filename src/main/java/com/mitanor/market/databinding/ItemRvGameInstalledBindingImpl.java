/*
 * Binds an installed-game row to an AppJson, setting the rating, score text, name, remark, logo
 * and watermark. setApp stores the app, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock, derives every
 * value from the app once, and writes all six bound views when either bit is set (mask 0x9).
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import presenter2.Marker;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.textview.MaterialTextView;

public class ItemRvGameInstalledBindingImpl extends ItemRvGameInstalledBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six layout ids are registered so mapBindings puts those views in slots 7 to 12; the
        // constructor passes them to the base class, but no expression here binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296955, 7);
        sViewsWithIds.put(2131296941, 8);
        sViewsWithIds.put(2131296730, 9);
        sViewsWithIds.put(2131296929, 10);
        sViewsWithIds.put(2131296890, 11);
        sViewsWithIds.put(2131296831, 12);
    }

    public ItemRvGameInstalledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 6 come from binding tags, and 7 to 12 from the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRvGameInstalledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the content layout and slot 9 the other ConstraintLayout; each cast must match
        // the base constructor's parameter at that position.
        super(bindingComponent, root, 0
            , (AppCompatRatingBar) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[11]
            , (RecyclerView) bindings[10]
            , (Space) bindings[8]
            , (Space) bindings[7]
            , (ShapedImageView) bindings[1]
            );
        // Only the seven views that expressions write to get their tags cleared here.
        this.ratingBar.setTag(null);
        this.contentLayout.setTag(null);
        this.watermarkImage.setTag(null);
        this.scoreText.setTag(null);
        this.nameText.setTag(null);
        this.remarkText.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within mask 0x9, so an invalidate refreshes all bound views.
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
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 4 and 3 return true, but their setters keep nothing; any id other than 1, 3 or 4
            // returns false.
            if (1 == variableId) {
                setApp((AppJson) variable);
            }
            else if (4 == variableId) {
                setClickHandler((Marker) variable);
            }
            else if (3 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setApp(@Nullable AppJson App) {
        this.mApp = App;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable Marker ClickHandler) {
    }
    public void setPosition(@Nullable Integer Position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setApp during the pass sets bits for a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float ratingBarRatingApp = 0f;
        java.lang.String appWatermarkUrl = null;
        boolean appWatermarkUrlNotEmpty = false;
        AppJson app = mApp;
        float appScore = 0f;
        java.lang.String appLogo = null;
        java.lang.String appName = null;
        java.lang.String appScoreJavaLangStringFormatCContextGetStringRid_ratingBarRatingParagonScore = null;
        java.lang.String appApprovedSize = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null app gives score 0, so the rating is 0, and an empty watermark url, which
                // hides the watermark; name and remark become null.
                if (app != null) {
                    // read app.watermarkUrl
                    appWatermarkUrl = app.getWatermarkUrl();
                    // read app.logo
                    appLogo = app.getLogo();
                    // read app.score
                    appScore = app.getScore();
                    // read app.remark
                    appApprovedSize = app.getRemark();
                    // read app.name
                    appName = app.getName();
                }

                // read !TextUtils.isEmpty(app.watermarkUrl)
                appWatermarkUrlNotEmpty = !TextUtils.isEmpty(appWatermarkUrl);
                // read the score string resource formatted with app.score
                appScoreJavaLangStringFormatCContextGetStringRid_ratingBarRatingParagonScore = this.scoreText.getResources().getString(2131821437, Float.valueOf(appScore));
                // the rating bar shows half of the score
                ratingBarRatingApp = appScore / 2.0F;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarRatingApp);
            // Visibility is set from the boolean before the load; loadImage still runs with an
            // empty or null url.
            CommonBindingAdapter.setVisible(this.watermarkImage, appWatermarkUrlNotEmpty);
            CommonBindingAdapter.loadImage(this.watermarkImage, appWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.scoreText, appScoreJavaLangStringFormatCContextGetStringRid_ratingBarRatingParagonScore);
            TextViewBindingAdapter.setText(this.nameText, appName);
            TextViewBindingAdapter.setText(this.remarkText, appApprovedSize);
            // The logo gets a resource drawable as its third argument, whereas the watermark gets
            // null.
            CommonBindingAdapter.loadImage(this.logoImage, appLogo, ViewDataBinding.getDrawableFromResource(logoImage, 2131230918));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
