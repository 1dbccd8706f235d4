/*
 * Binds a Remark to a list card. setRemark stores the entry, sets bit 0x1 and requests a rebind.
 * executeBindings later reads the entry and its user, derives every display value and pushes them
 * into the cached views. mDirtyFlags is the state that the setters and executeBindings share, and
 * it is only touched under synchronized (this). Bit 0x1 means the entry changed and bit 0x8 means
 * a full refresh. setClickHandler and setPosition only store their values and set no bit, so on
 * their own they change no view.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;

import binding.CommonBindingAdapter;

import java.util.Date;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

import app.storage2.DateTimeUtils;

public class ItemRvAppDetailAmwayBindingImpl extends ItemRvAppDetailAmwayBinding {

    /**
     * Null because this layout embeds no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These four views carry no binding expressions, so they are found by id and placed in
        // slots 9 to 12 of the bindings array for the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_content, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.score_content, 11);
        sViewsWithIds.put(R.id.amway_content, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll in the
     * constructor narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView5;

    public ItemRvAppDetailAmwayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // mapBindings walks the view tree into a 13-slot array: slots 9 to 12 come from
        // sViewsWithIds and the rest from the binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemRvAppDetailAmwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to handle. The casts
        // must match the order in which the base constructor takes its views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the binding tags that mapBindings read. mboundView5 has no field in the base
        // class, so it is kept and cleared here.
        this.amwayView.setTag(null);
        this.focus.setTag(null);
        this.ratingBar.setTag(null);
        this.appScore.setTag(null);
        this.deviceName.setTag(null);
        this.goodAward.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.time.setTag(null);
        this.userAvatar.setTag(null);
        // Links the root view to this binding so the root can later be resolved back to it.
        setRootTag(root);
        // Queues the first full bind so the views are filled without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also drops the initial all-ones value. 0x8 lies
            // inside the 0x9 mask, so every view is rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is left from a setter or invalidateAll that executeBindings
            // has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97 and 96 go to setRemark, setClickHandler and setPosition. Any other id returns
        // false to tell the caller that this layout lacks that variable. A value of the wrong type
        // throws ClassCastException.
        if (95 == variableId) {
            setRemark((Remark) variable);
        } else if (97 == variableId) {
            setClickHandler((Marker) variable);
        } else if (96 != variableId) {
            variableSet = false;
        } else {
            setPosition((Integer) variable);
        }
        return variableSet;
    }

    @Override
    public void setRemark(@Nullable Remark Item) {
        this.mRemark = Item;
        synchronized (this) {
            // Bit 0x1 is one half of the 0x9 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 95 and then schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable Marker Presenter) {
        // Sets no dirty bit and requests no rebind, so assigning a handler does not update any
        // view by itself.
        this.mClickHandler = Presenter;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Like the handler, this is stored without a dirty bit or rebind.
        this.mPosition = position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a setter that runs after this point
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Remark remark = mRemark;
        // Nonzero when bit 0x1 (entry set) or bit 0x8 (invalidateAll) is pending.
        long remarkDirtyFlags = dirtyFlags & 0x9L;
        Integer beans;
        String avatar;
        boolean beansNull;
        String ipRegionText;
        String deviceNameText;
        boolean ipRegionVisible;
        String focusText;
        Drawable focusBackground;
        int focusTextColor;
        float rating;
        String scoreText;
        String timeText;

        if (remarkDirtyFlags != 0) {
            User user;
            String ipRegion;
            int isFans;
            int score;
            long createdAt;
            // With no entry, every source value falls back to zero or null: score 0, createdAt 0
            // and isFans 0, which gives the unfollowed style.
            if (remark != null) {
                // read remark.user, beans, ipRegion, isFans, score and createdAt
                user = remark.getUser();
                beans = remark.getBeans();
                ipRegion = remark.getIpRegion();
                isFans = remark.getIsFans();
                score = remark.getScore();
                createdAt = remark.getCreatedAt();
            } else {
                createdAt = 0L;
                user = null;
                beans = null;
                ipRegion = null;
                isFans = 0;
                score = 0;
            }
            String userDeviceName;
            if (user != null) {
                // read remark.user.avatar and remark.user.deviceName
                avatar = user.getAvatar();
                userDeviceName = user.getDeviceName();
            } else {
                avatar = null;
                userDeviceName = null;
            }
            beansNull = beans == null;
            // For a null or empty ipRegion this still builds a string, but ipRegionVisible is
            // false in that case and is applied to the same view.
            ipRegionText = " · " + ipRegion;
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // Only exactly 1 counts as followed. For example, isFans 2 gets the same unfollowed
            // text, background and color as 0.
            boolean followed = isFans == 1;
            float scoreValue = score;
            // createdAt is in seconds
            long createdAtMillis = 1000L * createdAt;
            if (remarkDirtyFlags != 0) {
                // These bits go only into the local dirtyFlags copy and stay outside the 0x9 mask
                // tested below.
                dirtyFlags |= beansNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (followed) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
            }
            // A null or empty device name gives "" rather than the "来自 " prefix on its own.
            deviceNameText = TextUtils.isEmpty(userDeviceName) ? "" : "来自 " + userDeviceName;
            ipRegionVisible = !ipRegionEmpty;
            focusText = followed ? "已关注" : "+关注";
            // The drawable and the text color are picked by the same followed flag, so they always
            // change together.
            focusBackground = AppCompatResources.getDrawable(focus.getContext(),
                    followed ? R.drawable.choiceness_focus_gray_bg : R.drawable.choiceness_focus_green_bg);
            focusTextColor = getColorFromResource(focus, followed ? R.color.black_9 : R.color.colorPrimary);
            // the score is out of ten, the rating bar shows five stars
            rating = scoreValue / 2.0F;
            // The score is formatted with the pattern "#0.0", and 分 is appended on the next lines.
            String formattedScore = NumberFormatter.format(scoreValue, "#0.0");
            // normalizeDate receives the millisecond value and a pattern, and formatDate turns its
            // Date into the shown time text.
            Date createdAtDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            scoreText = formattedScore + "分";
            timeText = DateTimeUtils.formatDate(createdAtDate);
        } else {
            // These defaults are never shown: the binding block below tests the same 0x9 mask and
            // is skipped too.
            rating = 0.0F;
            avatar = null;
            ipRegionText = null;
            ipRegionVisible = false;
            deviceNameText = null;
            focusText = null;
            focusBackground = null;
            focusTextColor = 0;
            scoreText = null;
            beans = null;
            timeText = null;
            beansNull = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x9L;
        // A null beans count reads as "银豆 +0", and beans 12 gives "银豆 +12". The beansNull test
        // comes first, so intValue is never called on null.
        String beansText = bindDirtyFlags != 0 ? "银豆 +" + (beansNull ? 0 : beans.intValue()) : null;
        if (bindDirtyFlags != 0) {
            // Every view is rewritten in one pass, so a single changed entry refreshes the whole
            // card.
            ViewBindingAdapter.setBackground(this.focus, focusBackground);
            TextViewBindingAdapter.setText(this.focus, focusText);
            this.focus.setTextColor(focusTextColor);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.deviceName, deviceNameText);
            TextViewBindingAdapter.setText(this.goodAward, beansText);
            TextViewBindingAdapter.setText(this.mboundView5, ipRegionText);
            CommonBindingAdapter.setVisible(this.mboundView5, ipRegionVisible);
            TextViewBindingAdapter.setText(this.time, timeText);
            // The avatar may be null when the entry or its user is null. icon_default is passed as
            // the placeholder drawable.
            CommonBindingAdapter.loadImage(this.userAvatar, avatar,
                    AppCompatResources.getDrawable(userAvatar.getContext(), R.drawable.icon_default));
        }
    }
}
