/*
 * Binds one remark by the current user into a list row. It copies score, play time, device, IP
 * region, like and reply counts, pin state and edit time from the item's Remark onto the row's
 * views and into two included layouts. Setters and include-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits under the
 * object lock. When the item bit 0x4 or the full-rebind bit 0x10 is set, it computes every display
 * value once and writes them, then lets the user-info and image includes run their own pending
 * bindings.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailMyRemarkListItem;

import app.storage2.DateTimeUtils;

import localCheatFragment.NumberFormatter;

import binding.CommonBindingAdapter;

/**
 * 自己评论列表
 */
public class ItemRvAppDetailMyRemarkListItemBindingImpl extends ItemRvAppDetailMyRemarkListItemBinding  {

    /**
     * Lists the two layouts included inside the view in binding slot 1; the static block fills it
     * and mapBindings reads it.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding tag to their slots in the 17-slot bindings array, so
     * mapBindings can still find them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The container in slot 1 that holds the two includes.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shown only when the remark's isTop is 1.
     */
    @NonNull
    public final android.widget.ImageView mboundView9;

    static {
        // There are 17 slots: 0 is the root, 1 to 9 are tagged views, 10 and 11 are the includes,
        // and 12 to 16 are the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Inside slot 1, the user-info include goes to slot 10 and the image include to slot 11;
        // renumbering these breaks the matching casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"include_common_app_user_more", "part_remark_list_imgs"},
            new int[] {10, 11},
            new int[] {com.mitanor.market.R.layout.include_common_app_user_more,
                com.mitanor.market.R.layout.part_remark_list_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkContent, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idVMoment, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvMoment, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLike, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvLike, 16);
    }

    public ItemRvAppDetailMyRemarkListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill the 17-slot array, then passes the array to the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemRvAppDetailMyRemarkListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is userMore and field 1 is
        // remarkImages, matching onFieldChange. Each slot is cast in the order the parent
        // constructor expects, so slot numbers and argument order must stay in step.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[11]
            , (com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ratingBar.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.remarkImages);
        setContainedBinding(this.userMore);
        this.appScore.setTag(null);
        this.appTime.setTag(null);
        this.deviceName.setTag(null);
        this.ipRegion.setTag(null);
        this.likeNums.setTag(null);
        this.momentNums.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all views even before an item is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing into them; executeBindings treats 0x10 like
     * an item change. It then cascades to both includes so they rebind too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        this.userMore.invalidateAll();
        this.remarkImages.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has dirty bits; changes inside an
     * include are flushed by that include, so both must be checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userMore.hasPendingBindings()) {
            return true;
        }
        if (this.remarkImages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to both includes, so all three bindings share one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userMore.setLifecycleOwner(lifecycleOwner);
        this.remarkImages.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes id 95 to setItem and 96 to setPosition; any other id returns false, meaning the
     * variable doesn't belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailMyRemarkListItem) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 under the lock, notifies observers of property 95 and schedules a rebind; the
     * views change later, in executeBindings.
     */
    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailMyRemarkListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, no rebind, and executeBindings never reads it, so a new
     * position alone changes nothing on screen.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    /**
     * Local field 0 is the user-info include and 1 is the image include; any other id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChange((com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) object, fieldId);
            case 1 :
                return onRemarkImgsChange((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. That bit alone doesn't trigger the remark writes, which need
     * 0x14; the include rebinds itself.
     */
    public final boolean onUserInfoChange(com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x2, which, like 0x1, isn't enough for this row's own writes.
     */
    public final boolean onRemarkImgsChange(com.mitanor.market.databinding.PartRemarkListImgsBinding RemarkImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a setter that runs during this pass
     * marks the flags again and gets its own later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one item even if setItem runs meanwhile.
        ItemRvAppDetailMyRemarkListItem item = mItem;
        // 0x14: item changed or full rebind
        long itemDirty = dirtyFlags & 0x14L;
        long editAt;
        Integer beans;
        boolean notEdited;
        float rating;
        int timeColor;
        String ipRegionText;
        String appTimeText;
        boolean noBeans;
        boolean goodAward;
        String scoreText;
        Remark remark;
        boolean isTop;
        User user;
        String deviceNameText;
        String replysText;
        String dingText;
        int appTimeVisibility;
        boolean ipRegionVisible;
        // A null item or null remark still takes this branch with zero and null defaults, so a
        // reused row is overwritten rather than keeping old text.
        if (itemDirty != 0L) {
            if (item != null) {
                remark = item.getRemark();
            } else {
                remark = null;
            }
            int score;
            long remarkAppTime;
            String remarkIpRegion;
            int top;
            int youzhi;
            int replysCount;
            int dingNum;
            if (remark != null) {
                score = remark.getScore();
                remarkAppTime = remark.getAppTime();
                editAt = remark.getEditAt();
                top = remark.getIsTop();
                remarkIpRegion = remark.getIpRegion();
                user = remark.getUser();
                youzhi = remark.getYouzhi();
                beans = remark.getBeans();
                replysCount = remark.getReplysCount();
                dingNum = remark.getDingNum();
            } else {
                remarkAppTime = 0L;
                editAt = 0L;
                score = 0;
                replysCount = 0;
                dingNum = 0;
                top = 0;
                youzhi = 0;
                remarkIpRegion = null;
                user = null;
                beans = null;
            }
            float scoreValue = score;
            String playedTime = DateTimeUtils.formatHoursMinutes(remarkAppTime);
            boolean hasAppTime = remarkAppTime > 0L;
            // An editAt of 0 means never edited. That picks the grey creation time; otherwise the
            // orange edit time is used.
            notEdited = editAt == 0L;
            isTop = top == 1;
            boolean ipRegionEmpty = TextUtils.isEmpty(remarkIpRegion);
            // The separator is always prepended; when the region is null or empty, ipRegionVisible
            // hides the view instead.
            ipRegionText = " · " + remarkIpRegion;
            // Only youzhi value 2 shows the good-award badge, just as isTop needs exactly 1.
            goodAward = youzhi == 2;
            noBeans = beans == null;
            replysText = "" + replysCount;
            dingText = "" + dingNum;
            if (itemDirty != 0L) {
                dirtyFlags |= hasAppTime ? 0x400L : 0x200L;
            }
            // Sets 0x100 when unedited or 0x80 when edited, so only the time string that is shown
            // gets formatted below.
            if ((dirtyFlags & 0x14L) != 0L) {
                if (notEdited) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noBeans ? 0x1000L : 0x800L;
            }
            String userDeviceName = user != null ? user.getDeviceName() : null;
            // The rating is half the score: a score of 8 gives 4.0 stars, and the #0.0 pattern
            // turns 8 into 8.0 before the suffix.
            rating = scoreValue / 2.0F;
            String formattedScore = NumberFormatter.format(scoreValue, "#0.0");
            appTimeText = "玩过" + playedTime;
            // INVISIBLE rather than GONE keeps the text's layout space when there is no play time.
            appTimeVisibility = hasAppTime ? View.VISIBLE : View.INVISIBLE;
            timeColor = ViewDataBinding.getColorFromResource(getRoot(),
                    notEdited ? R.color.black_9 : R.color.orange_FE9F13);
            ipRegionVisible = !ipRegionEmpty;
            // A null or empty device name gives an empty string rather than a prefix with nothing
            // after it.
            deviceNameText = TextUtils.isEmpty(userDeviceName) ? "" : "来自 " + userDeviceName;
            scoreText = formattedScore + "分";
        } else {
            // Without bit 0x4 or 0x10 nothing is computed, and these defaults are never written,
            // because the view block below needs the same bits.
            rating = 0.0F;
            remark = null;
            deviceNameText = null;
            replysText = null;
            appTimeText = null;
            scoreText = null;
            ipRegionText = null;
            goodAward = false;
            noBeans = false;
            appTimeVisibility = 0;
            dingText = null;
            timeColor = 0;
            notEdited = false;
            user = null;
            ipRegionVisible = false;
            editAt = 0L;
            isTop = false;
            beans = null;
        }
        // creation time, shown when the remark was never edited
        String createdTimeText;
        if ((dirtyFlags & 0x100L) != 0L) {
            long createdAt;
            if (remark != null) {
                createdAt = remark.getCreatedAt();
            } else {
                createdAt = 0L;
            }
            // createdAt is in seconds, so multiplying by 1000 gives milliseconds (60 becomes
            // 60000) before normalizing to the minute pattern and formatting as relative time.
            createdTimeText = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            createdTimeText = null;
        }
        long bindDirty = dirtyFlags & 0x14L;
        String beansText;
        if (bindDirty != 0L) {
            // A null beans value shows as +0; beans is unboxed only when non-null.
            beansText = "优评银豆 +" + (noBeans ? 0 : beans.intValue());
        } else {
            beansText = null;
        }
        // edit time, shown when the remark was edited
        String editedTimeText;
        if ((dirtyFlags & 0x80L) != 0L) {
            // The same seconds-to-milliseconds step as the creation time, followed by the edited
            // suffix.
            editedTimeText = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(editAt * 1000L, "yyyy-MM-dd HH:mm")) + "已修改 >";
        } else {
            editedTimeText = null;
        }
        // Exactly one of the two time strings was built, matching notEdited.
        String remarkTimeText = bindDirty != 0L ? (notEdited ? createdTimeText : editedTimeText) : null;

        // Writes run only on an item change or a full rebind; the userMore setters queue work in
        // the include, which its executeBindingsOn call below flushes.
        if (bindDirty != 0L) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.userMore.setUserDesc(remarkTimeText);
            this.userMore.tvGoodAward.setText(beansText);
            this.userMore.tvDesc.setTextColor(timeColor);
            this.userMore.setShowGoodAward(goodAward);
            this.userMore.setUser(user);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.appTime, appTimeText);
            this.appTime.setVisibility(appTimeVisibility);
            TextViewBindingAdapter.setText(this.deviceName, deviceNameText);
            TextViewBindingAdapter.setText(this.ipRegion, ipRegionText);
            CommonBindingAdapter.setVisible(this.ipRegion, ipRegionVisible);
            TextViewBindingAdapter.setText(this.likeNums, dingText);
            TextViewBindingAdapter.setText(this.momentNums, replysText);
            CommonBindingAdapter.setVisible(this.mboundView9, isTop);
        }
        // Always flushes both includes, even when this row's flags were clear, since their own
        // changes are bound inside them.
        executeBindingsOn(userMore);
        executeBindingsOn(remarkImages);
    }
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x10
     * before any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
