/*
 * Binds one review row: it reads the item's Remark, derives the rating, texts, colors and
 * visibilities, and writes them into the row's views and three included layouts. Setters and
 * field-change callbacks OR bits into mDirtyFlags under the object lock. executeBindings takes a
 * snapshot of the bits, clears them, and recomputes only when the item bit 0x8 or the
 * invalidate-all bit 0x20 is set. It then always runs the three child bindings. Branch bits from
 * 0x40 to 0x2000 record which side of each choice was taken, so only the needed time string is
 * formatted.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;

import binding.CommonBindingAdapter;

import app.storage2.DateTimeUtils;

import localCheatFragment.NumberFormatter;

public class ItemRvAppDetailRemarkListItemBindingImpl extends ItemRvAppDetailRemarkListItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 18 binding slots in total; slot 1 holds the includes, and the three included layouts
        // land in slots 10, 11 and 12.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"include_common_app_user_more", "part_remark_list_imgs", "part_remark_reply_list"}, new int[]{10, 11, 12}, new int[]{R.layout.include_common_app_user_more, R.layout.part_remark_list_imgs, R.layout.part_remark_reply_list});
        // Views that have ids but no expressions take slots 13 to 17, and the constructor hands
        // them over as plain references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvRemarkContent, 13);
        sViewsWithIds.put(R.id.idVMoment, 14);
        sViewsWithIds.put(R.id.idIvMoment, 15);
        sViewsWithIds.put(R.id.idVLike, 16);
        sViewsWithIds.put(R.id.idIvLike, 17);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView8;

    public ItemRvAppDetailRemarkListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 18-entry array in the slot order given by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemRvAppDetailRemarkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, the three included bindings, which match
        // onFieldChange cases 0 to 2; slot 1 becomes mboundView0 and slot 9 becomes mboundView8
        // below.
        super(bindingComponent, root, 3, (AppCompatRatingBar) bindings[2], (ConstraintLayout) bindings[0], (PartRemarkListImgsBinding) bindings[11], (PartRemarkReplyListBinding) bindings[12], (IncludeCommonAppUserMoreBinding) bindings[10], (ImageView) bindings[17], (ImageView) bindings[15], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[13], (View) bindings[16], (View) bindings[14]);
        ratingBar.setTag(null);
        rootLayout.setTag(null);
        // Registering the included bindings as contained ones ties their rebind requests to this
        // binding.
        setContainedBinding(this.remarkImages);
        setContainedBinding(this.remarkReplies);
        setContainedBinding(this.userMore);
        appScore.setTag(null);
        appTime.setTag(null);
        deviceName.setTag(null);
        ipRegion.setTag(null);
        likeNums.setTag(null);
        momentNums.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[1];
        mboundView0.setTag(null);
        mboundView8 = (ImageView) bindings[9];
        mboundView8.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mPosition = position;
    }

    /**
     * fieldId 0 means the whole child object changed; bit 0x2 makes hasPendingBindings report
     * work, but executeBindings tests only 0x8, 0x20 and the branch bits.
     */
    public final boolean onUserMoreChange(IncludeCommonAppUserMoreBinding userMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onUserMoreChange, using bit 0x4.
     */
    public final boolean onImgsChange(PartRemarkListImgsBinding remarkImages, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the lock means any change that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ItemRvAppDetailRemarkListItem item = this.mItem;
        // 0x8: item changed, 0x20: everything invalidated
        long itemDirty = dirtyFlags & 0x28L;
        long remarkEditAt;
        Integer beans;
        boolean notEdited;
        float rbScore;
        int timeColor;
        String ip;
        String playedTime;
        boolean noBeans;
        boolean isYouzhi;
        String scoreText;
        Remark remark;
        boolean isTop;
        User user;
        String deviceText;
        String replysText;
        String dingText;
        int playedTimeVisibility;
        boolean showIpRegion;
        // Values are recomputed only when the item changed or everything was invalidated;
        // otherwise the view writes below are skipped.
        if (itemDirty != 0L) {
            if (item != null) {
                remark = item.getRemark();
            } else {
                remark = null;
            }
            int remarkScore;
            long remarkAppTime;
            String remarkIpRegion;
            int remarkIsTop;
            int remarkYouzhi;
            int remarkReplysCount;
            int remarkDingNum;
            // When the item or remark is null, the defaults give zero counts and null strings; ip
            // then reads " · null", but showIpRegion is false, so that view is hidden.
            if (remark != null) {
                remarkScore = remark.getScore();
                remarkAppTime = remark.getAppTime();
                remarkEditAt = remark.getEditAt();
                remarkIsTop = remark.getIsTop();
                remarkIpRegion = remark.getIpRegion();
                user = remark.getUser();
                remarkYouzhi = remark.getYouzhi();
                beans = remark.getBeans();
                remarkReplysCount = remark.getReplysCount();
                remarkDingNum = remark.getDingNum();
            } else {
                remarkAppTime = 0L;
                remarkEditAt = 0L;
                remarkScore = 0;
                remarkReplysCount = 0;
                remarkDingNum = 0;
                remarkIsTop = 0;
                remarkYouzhi = 0;
                remarkIpRegion = null;
                user = null;
                beans = null;
            }
            float floatRemarkScore = remarkScore;
            String formattedAppTime = DateTimeUtils.formatDuration(remarkAppTime);
            boolean hasAppTime = remarkAppTime > 0L;
            // An edit time of 0 is treated as never edited, and that choice drives both the time
            // string and its color.
            notEdited = remarkEditAt == 0L;
            isTop = remarkIsTop == 1;
            boolean ipRegionEmpty = TextUtils.isEmpty(remarkIpRegion);
            ip = " · " + remarkIpRegion;
            isYouzhi = remarkYouzhi == 2;
            noBeans = beans == null;
            replysText = "" + remarkReplysCount;
            dingText = "" + remarkDingNum;
            if (itemDirty != 0L) {
                dirtyFlags |= hasAppTime ? 0x800L : 0x400L;
            }
            // Not edited sets 0x80 and 0x200, edited sets 0x40 and 0x100; 0x200 and 0x100 gate the
            // two formatting blocks below, so only one time string is built.
            if ((dirtyFlags & 0x28L) != 0L) {
                if (notEdited) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= noBeans ? 0x2000L : 0x1000L;
            }
            String userDeviceName = user != null ? user.getDeviceName() : null;
            // The ten-point score is halved for the five-star bar, e.g. a score of 7 gives 3.5
            // stars; the text uses the unhalved value with pattern "#0.0" plus "分".
            rbScore = floatRemarkScore / 2.0F;
            String formattedScore = NumberFormatter.formatRating(floatRemarkScore, "#0.0");
            playedTime = "玩过" + formattedAppTime;
            // INVISIBLE rather than GONE keeps the space of the played-time text when the app time
            // is 0.
            playedTimeVisibility = hasAppTime ? View.VISIBLE : View.INVISIBLE;
            // The color is resolved through the root view's resources: black_9 when never edited,
            // orange_FE9F13 when edited.
            timeColor = ViewDataBinding.getColorFromResource(getRoot(), notEdited ? R.color.black_9 : R.color.orange_FE9F13);
            showIpRegion = !ipRegionEmpty;
            deviceText = "来自 " + userDeviceName;
            scoreText = formattedScore + "分";
        } else {
            // Nothing was recomputed; these defaults are never written because bindDirty is 0 as
            // well.
            rbScore = 0.0F;
            remark = null;
            deviceText = null;
            replysText = null;
            playedTime = null;
            scoreText = null;
            ip = null;
            isYouzhi = false;
            noBeans = false;
            playedTimeVisibility = 0;
            dingText = null;
            timeColor = 0;
            notEdited = false;
            user = null;
            showIpRegion = false;
            remarkEditAt = 0L;
            isTop = false;
            beans = null;
        }
        // 0x200: never edited, show the creation time
        String createdTime;
        // The stored value is multiplied by 1000, so it is taken as seconds and converted to
        // milliseconds before normalizeDate and formatTimeAgo.
        if ((dirtyFlags & 0x200L) != 0L) {
            long remarkCreatedAt;
            if (remark != null) {
                remarkCreatedAt = remark.getCreatedAt();
            } else {
                remarkCreatedAt = 0L;
            }
            createdTime = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(remarkCreatedAt * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            createdTime = null;
        }
        long bindDirty = dirtyFlags & 0x28L;
        String beansText;
        if (bindDirty != 0L) {
            // noBeans stops a null Integer from being unboxed: null gives "优评银豆 +0", and 5 gives
            // "优评银豆 +5".
            beansText = "优评银豆 +" + (noBeans ? 0 : beans.intValue());
        } else {
            beansText = null;
        }
        // 0x100: edited, show the edit time
        String editedTime;
        if ((dirtyFlags & 0x100L) != 0L) {
            // Edited rows show the edit time followed by "已修改 >".
            editedTime = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(remarkEditAt * 1000L, "yyyy-MM-dd HH:mm")) + "已修改 >";
        } else {
            editedTime = null;
        }
        // Picks whichever time string the branch bits produced; the other one stays null.
        String remarkTime = bindDirty != 0L ? (notEdited ? createdTime : editedTime) : null;
        if (bindDirty != 0L) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rbScore);
            // Values set as variables on the included layout take effect when executeBindingsOn
            // runs it below; tvGoodAward text and tvDesc color are written to its views directly.
            this.userMore.setUserDesc(remarkTime);
            this.userMore.tvGoodAward.setText(beansText);
            this.userMore.tvDesc.setTextColor(timeColor);
            this.userMore.setShowGoodAward(isYouzhi);
            this.userMore.setUser(user);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.appTime, playedTime);
            this.appTime.setVisibility(playedTimeVisibility);
            TextViewBindingAdapter.setText(this.deviceName, deviceText);
            TextViewBindingAdapter.setText(this.ipRegion, ip);
            CommonBindingAdapter.setVisible(this.ipRegion, showIpRegion);
            TextViewBindingAdapter.setText(this.likeNums, dingText);
            TextViewBindingAdapter.setText(this.momentNums, replysText);
            // mboundView8, the slot 9 image, is visible only when isTop is 1.
            CommonBindingAdapter.setVisible(this.mboundView8, isTop);
        }
        // Child bindings run on every pass, even when this row had nothing to recompute, so their
        // own pending changes and the variables set above are applied.
        ViewDataBinding.executeBindingsOn(this.userMore);
        ViewDataBinding.executeBindingsOn(this.remarkImages);
        ViewDataBinding.executeBindingsOn(this.remarkReplies);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's bits or any child's bindings are outstanding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userMore.hasPendingBindings()) {
            return true;
        }
        if (remarkImages.hasPendingBindings()) {
            return true;
        }
        if (remarkReplies.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces any other bits, since a full recompute makes them redundant;
            // the children are invalidated too before a rebind is requested.
            mDirtyFlags = 0x20L;
        }
        userMore.invalidateAll();
        remarkImages.invalidateAll();
        remarkReplies.invalidateAll();
        requestRebind();
    }

    /**
     * Same pattern as onUserMoreChange, using bit 0x1.
     */
    public final boolean onRepliesChange(PartRemarkReplyListBinding remarkReplies, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order the included bindings were registered in: 0 replies, 1
        // user block, 2 images; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onRepliesChange((PartRemarkReplyListBinding) object, fieldId);
            case 1:
                return onUserMoreChange((IncludeCommonAppUserMoreBinding) object, fieldId);
            case 2:
                return onImgsChange((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the included layouts observing under the same lifecycle as
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        userMore.setLifecycleOwner(lifecycleOwner);
        remarkImages.setLifecycleOwner(lifecycleOwner);
        remarkReplies.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than 95 and 96, so the caller can tell that the variable was
        // not accepted.
        if (95 == variableId) {
            setItem((ItemRvAppDetailRemarkListItem) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRvAppDetailRemarkListItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x8 is set before the rebind request, so the scheduled executeBindings sees the
            // new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

}
