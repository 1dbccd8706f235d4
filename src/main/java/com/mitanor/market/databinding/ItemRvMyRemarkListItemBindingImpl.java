/*
 * Binds one remark from an ItemRvMyRemarkListItem onto a list row: the rating bar, score, play
 * time, like and reply counts, and an included user header whose description shows the creation or
 * edit time. Setters and change callbacks only set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, derives every display value from the
 * item's Remark, writes them to the views, then runs the included header's own pass. The
 * constructor ends with invalidateAll, so the first pass writes every bound view.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import localCheatFragment.NumberFormatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvMyRemarkListItem;



public class ItemRvMyRemarkListItemBindingImpl extends ItemRvMyRemarkListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots match the count passed to mapBindings; the container in slot 1 holds the
        // included user header layout, placed at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"include_common_app_user_more"}, new int[]{7}, new int[]{com.mitanor.market.R.layout.include_common_app_user_more});
        // Views that have ids but no bound values are mapped to slots 8 to 12 so they can be
        // handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkContent, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idVMoment, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvMoment, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLike, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvLike, 12);
    }

    /**
     * Bit set of pending work: 0x1 means the included header reported a change, 0x2 a new item and
     * 0x8 a full invalidate. Bits 0x10 to 0x200 are only set on the local copy inside
     * executeBindings, to record which branch of a value was chosen.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView1;

    public ItemRvMyRemarkListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRvMyRemarkListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the included header,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.ratingBar.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.includeCommonAppUserMore);
        this.tvScore.setTag(null);
        this.tvPlayTime.setTag(null);
        this.tvDing.setTag(null);
        this.tvReplies.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // one-time header settings guarded by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to the full-refresh bit;
                // 0x8 is inside the 0xa test, so all item-derived views are rewritten too.
                mDirtyFlags = 0x8L;
        }
        includeCommonAppUserMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this row or its included header has work.
        if (includeCommonAppUserMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 91 carries the item and 92 the position; any other id returns false, so the caller
        // knows it wasn't accepted.
        if (91 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.remark.ItemRvMyRemarkListItem) variable);
        }
        else if (92 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.remark.ItemRvMyRemarkListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute every value drawn from the remark.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position is only stored: no dirty bit is set and no rebind is requested, since no view
        // reads it.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same owner.
        includeCommonAppUserMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCommonAppUserMore((com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeCommonAppUserMore(com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding IncludeCommonAppUserMore, int fieldId) {
        // Only field id 0 from the header counts; it sets 0x1, which keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvMyRemarkListItem item = mItem;
        Remark itemRemark = null;
        long itemRemarkEditAt = 0L;
        String stringValueOfItemRemarkReplysCount = null;
        String stringValueOfItemRemarkDing = null;
        float rating = 0.0F;
        String concernablePlayTime = null;
        String s = null;
        int timeColor = 0;
        int playTimeVisibility = 0;
        User itemRemarkUser = null;
        boolean notEdited = false;

        // 0xa covers a new item (0x2) or a full invalidate (0x8). With a null item or a null
        // remark every number stays 0, so the row shows zero counts and a zero score rather than
        // failing.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    itemRemark = item.getRemark();
                }

                int itemRemarkScore = 0;
                long itemRemarkAppTime = 0L;
                int itemRemarkReplysCount = 0;
                int itemRemarkDing = 0;
                if (itemRemark != null) {
                    itemRemarkScore = itemRemark.getScore();
                    itemRemarkAppTime = itemRemark.getAppTime();
                    itemRemarkEditAt = itemRemark.getEditAt();
                    itemRemarkUser = itemRemark.getUser();
                    itemRemarkReplysCount = itemRemark.getReplysCount();
                    itemRemarkDing = itemRemark.getDingNum();
                }
                float itemRemarkScoreFloat = itemRemarkScore;
                String playTime = DateTimeUtils.formatDuration(itemRemarkAppTime);
                boolean hasAppTime = itemRemarkAppTime > 0L;
                // An edit time of 0 means not edited; for example, editAt 0 sets 0x20 and 0x80, so
                // the creation time is formatted and the description gets the black_9 colour.
                notEdited = itemRemarkEditAt == 0L;
                stringValueOfItemRemarkReplysCount = "" + itemRemarkReplysCount;
                stringValueOfItemRemarkDing = "" + itemRemarkDing;
                if ((dirtyFlags & 0xaL) != 0) {
                    // 0x200 marks a known play time and 0x100 none, recording the branch taken for
                    // the play-time visibility.
                    dirtyFlags |= hasAppTime ? 0x200L : 0x100L;
                }
                // 0x80 selects the creation time, 0x40 the edit time
                if ((dirtyFlags & 0xaL) != 0) {
                    if (notEdited) {
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }
                // the score is out of ten, the rating bar shows five stars
                rating = itemRemarkScoreFloat / 2.0F;
                String stringValueOfItemRemarkScore = NumberFormatter.format(itemRemarkScoreFloat, "#0.0");
                concernablePlayTime = "玩过" + playTime;
                // INVISIBLE keeps the play-time view's space in the layout; for appTime 0 the text
                // is still built but hidden.
                playTimeVisibility = hasAppTime ? View.VISIBLE : View.INVISIBLE;
                // Edited remarks get orange_FE9F13 and unedited ones black_9; the colour is
                // written straight to the header's tvDesc in the apply step below.
                timeColor = getColorFromResource(getRoot(), notEdited ? R.color.black_9 : R.color.orange_FE9F13);
                s = stringValueOfItemRemarkScore + "分";
        }
        // Only the string selected by 0x80 or 0x40 is built. The timestamp is multiplied by 1000
        // before it is normalized and turned into a relative time, and the edit string gets a
        // fixed trailing label.
        String stringValueOfItemRemarkCreatedAt = (dirtyFlags & 0x80L) != 0
                ? DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate((itemRemark != null ? itemRemark.getCreatedAt() : 0L) * 1000L, "yyyy-MM-dd HH:mm")) : null;
        String stringValueOfItemRemarkEditAt = (dirtyFlags & 0x40L) != 0
                ? DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(itemRemarkEditAt * 1000L, "yyyy-MM-dd HH:mm")) + "已修改 >" : null;
        // With neither trigger bit set, both strings are null and so is remarkTime; it is applied
        // only under the same 0xa test.
        String remarkTime = (dirtyFlags & 0xaL) != 0 ? (notEdited ? stringValueOfItemRemarkCreatedAt : stringValueOfItemRemarkEditAt) : null;
            if ((dirtyFlags & 0xaL) != 0) {
                RatingBarBindingAdapter.setRating(this.ratingBar, rating);
                this.includeCommonAppUserMore.setUserDesc(remarkTime);
                this.includeCommonAppUserMore.tvDesc.setTextColor(timeColor);
                this.includeCommonAppUserMore.setUser(itemRemarkUser);
                TextViewBindingAdapter.setText(this.tvScore, s);
                TextViewBindingAdapter.setText(this.tvPlayTime, concernablePlayTime);
                this.tvPlayTime.setVisibility(playTimeVisibility);
                TextViewBindingAdapter.setText(this.tvDing, stringValueOfItemRemarkDing);
                TextViewBindingAdapter.setText(this.tvReplies, stringValueOfItemRemarkReplysCount);
            }
            // Runs only after invalidateAll: it empties the header's award text and hides the
            // award.
            if ((dirtyFlags & 0x8L) != 0) {
                this.includeCommonAppUserMore.tvGoodAward.setText("");
                this.includeCommonAppUserMore.setShowGoodAward(Boolean.FALSE);
            }
        // The header's variables were set above, so its own pass runs last to push them to its
        // views.
        executeBindingsOn(includeCommonAppUserMore);
    }
}
