/*
 * Binds one remark list item: a Remark drives the avatar, device line, follow button, rating bar,
 * score text, beans text and relative time. setRemark sets bit 0x1 and requests a rebind.
 * executeBindings reads the remark and its user once, derives every display value, and writes them
 * to the views only when the remark bit or the invalidate-all bit 0x8 is set. The user and score
 * variables are stored, but executeBindings does not read them. A null remark or user falls back
 * to zeros and nulls.
 */
package com.mitanor.market.databinding;

import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;

import com.mitanor.market.domain.model.UserModel;
import app.util.DateUtils;

import java.util.Date;

public class ItemAppDetailRemarkAmwayBindingImpl extends ItemAppDetailRemarkAmwayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 11 are views reached by id. The other slots below 12 are the tagged views the
        // constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_content, 8);
        sViewsWithIds.put(R.id.user_name, 9);
        sViewsWithIds.put(R.id.score_content, 10);
        sViewsWithIds.put(R.id.amway_content, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemAppDetailRemarkAmwayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAppDetailRemarkAmwayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.amwayView.setTag(null);
        this.focus.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingBar.setTag(null);
        this.appScore.setTag(null);
        this.goodAward.setTag(null);
        this.time.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidate-all bit, which the 0x9 mask in
                // executeBindings includes.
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
        // 62 selects the remark, 64 the user and 63 the score; any other id returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setRemark((Remark) variable);
        }
        else if (64 == variableId) {
            setUser((UserModel) variable);
        }
        else if (63 == variableId) {
            setScore((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemark(@Nullable Remark Remark) {
        // Only this setter sets a flag and requests a rebind. setUser and setScore just store
        // their values.
        this.remark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserModel User) {
        this.user = User;
    }
    @Override
    public void setScore(@Nullable Integer Score) {
        this.score = Score;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Remark remark = this.remark;
        // Mask 0x9 is the remark bit 0x1 or the invalidate-all bit 0x8, and it decides whether any
        // value is derived.
        long remarkDirty = dirtyFlags & 0x9L;
        Integer remarkBeans;
        String remarkUserAvatar;
        boolean remarkBeansNull;
        String fromDeviceText;
        Drawable focusBackground;
        String focusText;
        int focusTextColor;
        float rating;
        String scoreText;
        String timeText;

        if (remarkDirty != 0) {
            User remarkUser;
            int remarkIsFans;
            int remarkScore;
            long remarkCreatedAt;
            if (remark != null) {
                // read remark.user
                remarkUser = remark.getUser();
                // read remark.beans
                remarkBeans = remark.getBeans();
                // read remark.isFans
                remarkIsFans = remark.getIsFans();
                // read remark.score
                remarkScore = remark.getScore();
                // read remark.createdAt
                remarkCreatedAt = remark.getCreatedAt();
            }
            else {
                // A null remark yields score 0, time 0 and isFans 0, so the views show the
                // unfollowed state and zero values.
                remarkCreatedAt = 0L;
                remarkUser = null;
                remarkBeans = null;
                remarkIsFans = 0;
                remarkScore = 0;
            }
            String remarkUserDeviceName;
            // When the user is null, the avatar and device name are null. The device line then
            // joins the prefix with the literal text null, as Java string concatenation does.
            if (remarkUser != null) {
                // read remark.user.avatar
                remarkUserAvatar = remarkUser.getAvatar();
                // read remark.user.deviceName
                remarkUserDeviceName = remarkUser.getDeviceName();
            }
            else {
                remarkUserAvatar = null;
                remarkUserDeviceName = null;
            }

            remarkBeansNull = remarkBeans == null;
            boolean remarkIsFansInt1 = remarkIsFans == 1;
            // createdAt is treated as seconds; for example, 90 becomes 90000 milliseconds.
            float remarkScoreFloat = remarkScore;
            long remarkCreatedAtMillis = remarkCreatedAt * 1000L;
            if (remarkDirty != 0) {
                dirtyFlags |= remarkBeansNull ? 0x80L : 0x40L;
            }
            // isFans equal to 1 selects the followed-state bits; any other value selects the
            // unfollowed ones.
            if ((dirtyFlags & 0x9L) != 0) {
                if (remarkIsFansInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            // read '来自 ' + (remark.user.deviceName)
            fromDeviceText = "\u6765\u81ea " + remarkUserDeviceName;
            // read remark.isFans == 1 ? drawable/shape_bg_recommend_followed : drawable/shape_bg_recommend_unfollowed
            focusBackground = AppCompatResources.getDrawable(focus.getContext(),
                    remarkIsFansInt1 ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed);
            // read remark.isFans == 1 ? '已关注' : '+关注'
            focusText = remarkIsFansInt1 ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8";
            // The colour is read from the focus view's resources, using the same
            // followed/unfollowed choice as its background and text.
            focusTextColor = remarkIsFansInt1 ? ViewDataBinding.getColorFromResource(focus, R.color.black_9)
                    : ViewDataBinding.getColorFromResource(focus, R.color.colorPrimary);
            // The rating bar shows half the score; for example, a score of 7 gives 3.5.
            rating = remarkScoreFloat / 2.0F;
            // The score text is the score formatted with pattern #0.0 and followed by a fixed
            // suffix.
            String remarkScoreFormatted = NumberFormatter.format(remarkScoreFloat, "#0.0");
            // Passes the milliseconds and a pattern to DateUtils.truncateDate, then turns the
            // resulting Date into the time text with DateUtils.describeTimeAgo.
            Date remarkCreatedDate = DateUtils.truncateDate(remarkCreatedAtMillis, "yyyy-MM-dd HH:mm");
            scoreText = remarkScoreFormatted + "\u5206";
            timeText = DateUtils.describeTimeAgo(remarkCreatedDate);
        }
        else {
            // None of these values reach the views, because the writes below run only when the 0x9
            // bits are set.
            remarkUserAvatar = null;
            focusTextColor = 0;
            rating = 0.0F;
            fromDeviceText = null;
            remarkBeans = null;
            scoreText = null;
            timeText = null;
            focusBackground = null;
            focusText = null;
            remarkBeansNull = false;
        }
        long bindDirty = dirtyFlags & 0x9L;
        // Null beans are shown as 0; for example, beans 5 gives the fixed prefix followed by 5.
        String beansText = bindDirty != 0 ? "\u94f6\u8c46 +" + (remarkBeansNull ? 0 : remarkBeans.intValue()) : null;

        // Every view is written in one pass, so all fields always reflect the same remark.
        if (bindDirty != 0) {
            ViewBindingAdapter.setBackground(this.focus, focusBackground);
            TextViewBindingAdapter.setText(this.focus, focusText);
            this.focus.setTextColor(focusTextColor);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.goodAward, beansText);
            TextViewBindingAdapter.setText(this.mboundView4, fromDeviceText);
            TextViewBindingAdapter.setText(this.time, timeText);
            ImageView avatarView = this.userAvatar;
            // Passes the avatar URL and a default drawable to CommonBindingAdapter.loadImage.
            CommonBindingAdapter.loadImage(avatarView, remarkUserAvatar,
                    AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remark
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
