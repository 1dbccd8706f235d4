/*
 * Binds one reply item (an ItemRvUpResReply wrapping a RemarkReply) to a list row: avatar, medal,
 * level, device name, IP region, like count and icon, relative date, content text colour and
 * hidden-reason text. setItemData stores the item, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x4. executeBindings takes and clears the dirty bits under a lock and
 * derives every display value from the reply, its user and the app-wide user-level table. It
 * writes them to the views in one block, only when bit 0x1 or 0x4 was set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResReply;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import java.util.Date;

/**
 * Concrete binding whose views all come from the bindings array built by mapBindings and passed to
 * the superclass constructor.
 */
public class ItemRvUpResReplyMultiBindingImpl extends ItemRvUpResReplyMultiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to slots 12 to 26 of the
        // bindings array; slots 0 to 11 are filled from the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClContentRoot, 12);
        sViewsWithIds.put(R.id.idTvRemarkUser, 13);
        sViewsWithIds.put(R.id.idBarrier, 14);
        sViewsWithIds.put(R.id.idSEndType, 15);
        sViewsWithIds.put(R.id.idSPlace, 16);
        sViewsWithIds.put(R.id.idClRemarkContent, 17);
        sViewsWithIds.put(R.id.idGHidden, 18);
        sViewsWithIds.put(R.id.idIvHiddenMore, 19);
        sViewsWithIds.put(R.id.idVLine, 20);
        sViewsWithIds.put(R.id.idVLineMid, 21);
        sViewsWithIds.put(R.id.idTvRemarkContent, 22);
        sViewsWithIds.put(R.id.idRvImages, 23);
        sViewsWithIds.put(R.id.idSEndDesc, 24);
        sViewsWithIds.put(R.id.idVHidden, 25);
        sViewsWithIds.put(R.id.idTvHidden, 26);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with 0x4
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public ItemRvUpResReplyMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total slot count, covering tagged views 0 to 11 plus the 15 id-mapped views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResReplyMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's view parameters; each index
        // picks the slot filled by mapBindings, so swapping two casts would bind the wrong view or
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (Barrier) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[18]
            , (ImageView) bindings[19]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[23]
            , (Space) bindings[24]
            , (Space) bindings[15]
            , (Space) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (SelectableFixedTextView) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[25]
            , (View) bindings[20]
            , (View) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 11, so the views no
        // longer carry layout tag data.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.medalImage.setTag(null);
        this.medalNameText.setTag(null);
        this.userLevelImage.setTag(null);
        this.userLevelText.setTag(null);
        this.deviceNameText.setTag(null);
        this.ipRegionText.setTag(null);
        this.likeNumText.setTag(null);
        this.remarkDateText.setTag(null);
        this.remarkContentText.setTag(null);
        this.hiddenText.setTag(null);
        setRootTag(root);
        // Called last so that all view fields are assigned before the first full bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "rebind everything"; it falls inside the 0x5 mask that
                // executeBindings tests, so every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        // Variable id 95 routes to the item data and 96 to the position; any other id returns
        // false so the caller knows this binding does not own it.
        if (95 == variableId) {
            setItemData((ItemRvUpResReply) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only the position is stored: no dirty bit is set and no rebind is requested, so a
        // position change alone leaves the views untouched.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable ItemRvUpResReply ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it is set under the same lock that
            // executeBindings uses to read and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock, so a setItemData that
            // arrives after this point sets 0x1 again and triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvUpResReply itemData = this.mItemData;
        // Non-zero when either the item changed (0x1) or a full rebind was requested (0x4).
        long itemDataDirty = dirtyFlags & 0x5L;
        RemarkReply reply;
        boolean expanded;
        int id;
        String ipRegionText;
        boolean hasDings;
        boolean ipRegionVisible;
        String deviceNameText;
        String medalName;
        String dateText;
        boolean deviceNameVisible;
        String levelImg;
        boolean medalVisible;
        String levelText;
        String medalImage;
        String avatar;
        String hiddenReasonText;
        int dingNum;
        Drawable likeDrawable;
        if (itemDataDirty != 0) {
            // Level table keyed by level number; it may be null, and a missing entry leaves both
            // the level name and the level image null.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance2().getUserLevels();
            if (itemData != null) {
                reply = itemData.getRemarkReply();
            } else {
                reply = null;
            }
            String ipRegion;
            User user;
            long createdAt;
            boolean ding;
            String hiddenReason;
            if (reply != null) {
                ipRegion = reply.getIpRegion();
                user = reply.getUser();
                createdAt = reply.getCreatedAt();
                dingNum = reply.getDingNum();
                expanded = reply.isExpanded();
                id = reply.getId();
                hiddenReason = reply.getHiddenReason();
                ding = reply.isDing();
            } else {
                createdAt = 0L;
                hiddenReason = null;
                ipRegion = null;
                user = null;
                dingNum = 0;
                expanded = false;
                id = 0;
                ding = false;
            }
            if (itemDataDirty != 0) {
                // Bits 0x8 and 0x10 record the expanded state; only 0x10 is read later, to decide
                // whether the hidden flag needs checking.
                if (expanded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bits 0x200 and 0x400 record the liked state; nothing later reads them.
                dirtyFlags |= ding ? 0x400L : 0x200L;
            }
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // With a null region this still builds a string ending in "null", but ipRegionVisible
            // is then false, so the view is hidden.
            ipRegionText = " \u00b7 " + ipRegion;
            // createdAt is in seconds
            long createdAtMillis = createdAt * 1000L;
            hasDings = dingNum > 0;
            hiddenReasonText = "\u9690\u85cf\u7406\u7531\uff1a" + hiddenReason;
            // The liked or unliked icon is chosen from ding; with no reply, ding is false and the
            // unliked icon is used.
            likeDrawable = AppCompatResources.getDrawable(likeNumText.getContext(),
                    ding ? R.drawable.ic_liked : R.drawable.ic_unlike);
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasDings) {
                    // Bit 0x100 means the reply has at least one like, and it gates building the
                    // numeric like text below.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            MedalInfo medal;
            int level;
            String deviceName;
            if (user != null) {
                level = user.getLevel();
                deviceName = user.getDeviceName();
                avatar = user.getAvatar();
                medal = user.getMedal();
            } else {
                deviceName = null;
                level = 0;
                medal = null;
                avatar = null;
            }
            ipRegionVisible = !ipRegionEmpty;
            // The date is normalized with the minute-precision pattern and then turned into
            // relative text by formatTimeAgo further down.
            Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            String levelLabel = "Lv." + level;
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            deviceNameText = " \u00b7 \u6765\u81ea " + deviceName;
            BfConfig.UserLevelBean levelBean;
            if (userLevels != null) {
                levelBean = userLevels.get(level);
            } else {
                levelBean = null;
            }
            if (medal != null) {
                medalName = medal.getName();
                medalImage = medal.getImage();
            } else {
                medalName = null;
                medalImage = null;
            }
            dateText = DateTimeUtils.formatTimeAgo(createdDate);
            String levelPrefix = levelLabel + " ";
            deviceNameVisible = !deviceNameEmpty;
            boolean medalImageEmpty = TextUtils.isEmpty(medalImage);
            String levelName;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImg = levelBean.getImg();
            } else {
                levelName = null;
                levelImg = null;
            }
            medalVisible = !medalImageEmpty;
            // Example: level 5 with a table entry named "Gold" gives "Lv.5 Gold"; with no table
            // entry, or a null name, it gives just "Lv.5".
            levelText = levelName != null ? levelPrefix + levelName : levelLabel;
        } else {
            // Nothing in the item changed, so every value gets a neutral default; the view-writing
            // block below is skipped in this case.
            reply = null;
            levelText = null;
            medalVisible = false;
            deviceNameText = null;
            levelImg = null;
            ipRegionVisible = false;
            dingNum = 0;
            likeDrawable = null;
            ipRegionText = null;
            medalImage = null;
            avatar = null;
            deviceNameVisible = false;
            medalName = null;
            hiddenReasonText = null;
            dateText = null;
            hasDings = false;
            expanded = false;
            id = 0;
        }
        boolean expandedHidden;
        if ((dirtyFlags & 0x10L) != 0) {
            int isHide;
            if (reply != null) {
                isHide = reply.getIsHide();
            } else {
                isHide = 0;
            }
            // A reply counts as hidden only when getIsHide returns exactly 1, and this is checked
            // only when it is expanded (bit 0x10).
            expandedHidden = isHide == 1;
        } else {
            expandedHidden = false;
        }
        String likeText;
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: dingNum 12 gives "12"; when dingNum is 0, bit 0x100 stays clear and the
            // fixed label set below is used instead.
            likeText = "" + dingNum;
        } else {
            likeText = null;
        }
        long bindFlags = dirtyFlags & 0x5L;
        int remarkTextColor;
        if (bindFlags != 0) {
            // This forces expandedHidden to false whenever the reply is collapsed, so only an
            // expanded, hidden reply gets the alternate colour.
            if (!expanded) {
                expandedHidden = false;
            }
            if (!hasDings) {
                // With zero likes, the count is replaced by a fixed text label.
                likeText = "\u8d5e";
            }
            if (bindFlags != 0) {
                dirtyFlags |= expandedHidden ? 0x40L : 0x20L;
            }
            // The colour resource is black_6 for an expanded hidden reply and black_9 otherwise.
            remarkTextColor = getColorFromResource(remarkContentText,
                    expandedHidden ? R.color.black_6 : R.color.black_9);
        } else {
            likeText = null;
            remarkTextColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Stores the reply id on the root view as an Integer tag; it is 0 when there is no
            // reply.
            this.rootLayout.setTag(Integer.valueOf(id));
            ImageView avatarView = this.avatarImage;
            // The avatar falls back to the default icon drawable, while the medal and level images
            // are given no placeholder.
            CommonBindingAdapter.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.medalImage, medalVisible);
            CommonBindingAdapter.loadImage(this.medalImage, medalImage, null);
            TextViewBindingAdapter.setText(this.medalNameText, medalName);
            CommonBindingAdapter.setVisible(this.medalNameText, medalVisible);
            CommonBindingAdapter.loadImage(this.userLevelImage, levelImg, null);
            TextViewBindingAdapter.setText(this.userLevelText, levelText);
            TextViewBindingAdapter.setText(this.deviceNameText, deviceNameText);
            CommonBindingAdapter.setVisible(this.deviceNameText, deviceNameVisible);
            TextViewBindingAdapter.setText(this.ipRegionText, ipRegionText);
            CommonBindingAdapter.setVisible(this.ipRegionText, ipRegionVisible);
            TextViewBindingAdapter.setDrawableStart(this.likeNumText, likeDrawable);
            TextViewBindingAdapter.setText(this.likeNumText, likeText);
            TextViewBindingAdapter.setText(this.remarkDateText, dateText);
            this.remarkContentText.setTextColor(remarkTextColor);
            TextViewBindingAdapter.setText(this.twoReplyHiddenReasonText, hiddenReasonText);
        }
    }

}
