/*
 * Binds one review entry to a list row: the reviewer's name and avatar, the app's logo, name and
 * optional watermark, the score as both a rating bar and a text label, and a follow button whose
 * text, background and color depend on the follow state. Setters store a variable and raise a bit
 * in mDirtyFlags. requestRebind then leads to executeBindings, which takes and clears those bits
 * under the object lock, derives every display value from the stored Remark in one pass and pushes
 * them to the views through binding adapters. Only the Remark drives the views; user info and
 * position are stored but never read here.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.CommonBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;

import presenter2.Marker;

import localCheatFragment.NumberFormatter;

public class ItemRvAmwayStyleBindingImpl extends ItemRvAmwayStyleBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry no binding expression but are exposed as fields, mapped by id
        // to slots 9 to 13 of the bindings array; slots 0 to 8 are the views tagged for binding in
        // the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClAppContent, 9);
        sViewsWithIds.put(R.id.game_title, 10);
        sViewsWithIds.put(R.id.game_classify, 11);
        sViewsWithIds.put(R.id.score_content, 12);
        sViewsWithIds.put(R.id.amway_content, 13);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvAmwayStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array; the second constructor
        // casts each slot into the field order the base class expects, for example slot 13 becomes
        // the first TextView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemRvAmwayStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no field listeners are registered for
        // this row.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // The layout's binding tags are cleared once the views are mapped, and setRootTag then
        // links the root view back to this binding object.
        this.acrbScore.setTag(null);
        this.clRoot.setTag(null);
        this.gameIcon.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.ivImg.setTag(null);
        this.tvAppScore.setTag(null);
        this.tvFollow.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // Ends construction by scheduling a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. Because executeBindings tests the mask 0x9,
                // this bit alone refreshes every view even before any remark is set, and the
                // null-remark defaults are then shown.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // does not declare; 95 is also the id setRemark reports through notifyPropertyChanged.
        if (95 == variableId) {
            setRemark((com.mitanor.market.repository.entry.Remark) variable);
        }
        else if (97 == variableId) {
            setUserInfo((Marker) variable);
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
    public void setRemark(@Nullable com.mitanor.market.repository.entry.Remark Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            // Bit 0x1 is the remark's bit and is part of the 0x9 mask, so a new remark refreshes
            // every bound view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable Marker UserInfo) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mUserInfo = UserInfo;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during the bind sets
            // its bit for a later pass rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Remark remark = mRemark;
        float tv = 0.0f;
        // Nonzero when either the remark bit 0x1 or the invalidate-all bit 0x8 is set.
        long remarkDirtyFlags = dirtyFlags & 0x9L;
        String userAvatar;
        String appLogo;
        String watermarkUrl;
        Drawable textView1Drawable;
        String followText;
        boolean hasWatermark;
        String stringText;
        String appName;
        int textView2AndroidColor;
        String userName;

        if (remarkDirtyFlags != 0) {
                User user;
                AppJson appInfo;
                int followState;
                int appScore;
                // A null remark falls back to score 0, follow state 0 and no user or app, so the
                // row shows blanks and the not-followed styling instead of failing.
                if (remark != null) {
                    // read user
                    user = remark.getUser();
                    // read app
                    appInfo = remark.getApp();
                    // read remark.isFans
                    followState = remark.getIsFans();
                    appScore = remark.getScore();
                }
                else {
                    appScore = 0;
                    user = null;
                    appInfo = null;
                    followState = 0;
                }

                // Without a user, the name and avatar stay null and the avatar load falls back to
                // its default drawable.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
                else {
                    userName = null;
                    userAvatar = null;
                }
                // Without app info, logo, name and watermark URL are all null, which also hides
                // the watermark view below.
                if (appInfo != null) {
                    // read app.logo
                    appLogo = appInfo.getLogo();
                    // read app.name
                    appName = appInfo.getName();
                    // read app.watermarkUrl
                    watermarkUrl = appInfo.getWatermarkUrl();
                }
                else {
                    watermarkUrl = null;
                    appLogo = null;
                    appName = null;
                }

                // read remark.isFans == 1
                boolean followFlag = (followState) == (1);
                float appScoreValue = appScore;
            if(remarkDirtyFlags != 0) {
                if(followFlag) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // TextUtils.isEmpty treats null and "" alike, so a missing or blank watermark URL
                // both hide the watermark.
                boolean watermarkUrlIsEmpty = TextUtils.isEmpty(watermarkUrl);
                // followFlag is true only when isFans is exactly 1. That gives the gray
                // background, the text 已关注 and color black_9; any other value, including 0 from a
                // null remark, gives the green background, +关注 and colorPrimary.
                textView1Drawable = followFlag
                    ? AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.choiceness_focus_gray_bg)
                    : AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.choiceness_focus_green_bg);

                followText = followFlag
                    ? "已关注"
                    : "+关注";
                // The color resource is resolved against the follow button's own resources.
                textView2AndroidColor = ViewDataBinding.getColorFromResource(tvFollow, followFlag
                    ? R.color.black_9
                    : R.color.colorPrimary);

                // The integer score is widened to float and formatted with the one-decimal
                // pattern. A score of 8 gives the label 8.0 followed by 分, and the rating bar
                // receives 4.0.
                String formattedScore = NumberFormatter.format(appScoreValue, "#0.0");
                hasWatermark = !watermarkUrlIsEmpty;
                stringText = (formattedScore) + ("分");

                // the rating bar shows half of the score
                tv = appScoreValue / 2.0F;
        }
        else {
                // With neither the remark bit nor the invalidate bit set, nothing is derived;
                // these values only satisfy definite assignment, because the view writes below are
                // guarded by the same mask.
                stringText = null;
                userName = null;
                textView2AndroidColor = 0;
                appName = null;
                hasWatermark = false;
                textView1Drawable = null;
                watermarkUrl = null;
                followText = null;
                userAvatar = null;
                appLogo = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each image load passes icon_default as its fallback drawable, except the watermark,
            // which passes null.
            CommonBindingAdapter.loadImage(this.gameIcon, appLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            // Visibility and image for the watermark both come from the same watermarkUrl, so the
            // view is shown exactly when there is a URL to load.
            CommonBindingAdapter.setVisible(this.gameMod, hasWatermark);
            CommonBindingAdapter.loadImage(this.gameMod, watermarkUrl, null);
            TextViewBindingAdapter.setText(this.gameName, appName);
            RatingBarBindingAdapter.setRating(this.acrbScore, tv);
            CommonBindingAdapter.loadImage(this.ivImg, userAvatar, AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppScore, stringText);
            // Background, text and text color of the follow button are written together from the
            // same followFlag, so they always agree.
            ViewBindingAdapter.setBackground(this.tvFollow, textView1Drawable);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(textView2AndroidColor);
            TextViewBindingAdapter.setText(this.userNameView, userName);
        }
    }
}
