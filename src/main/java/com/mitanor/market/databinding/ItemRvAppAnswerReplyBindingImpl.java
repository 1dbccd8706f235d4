/*
 * Fills one reply row of an answer thread. When the reply changes or all bindings are invalidated,
 * executeBindings reads the reply, its user, the user's medal and the app-wide level table. It
 * then sets the avatar, the medal or level display, the time line, the like and reply labels, and
 * whether the nested reply list is visible. setReply records bit 0x1 under a lock and requests a
 * rebind; executeBindings snapshots and clears the bits and adds branch bits for the formatted
 * strings it needs before writing views. There are no observed fields or included layouts, and the
 * index is stored but never read here.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.Date;
import java.util.List;


public class ItemRvAppAnswerReplyBindingImpl extends ItemRvAppAnswerReplyBinding {

    /**
     * This row has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 10 to 14 hold views that have ids but no bound values, so mapBindings can still place
     * them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a new reply and 0x4 a full invalidation, while 0x8 to 0x400 are branch bits set
     * only inside executeBindings. Starting at -1 means everything is dirty until the
     * constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 10);
        sViewsWithIds.put(R.id.idSEndType, 11);
        sViewsWithIds.put(R.id.idIvMore, 12);
        sViewsWithIds.put(R.id.idTvReplyContent, 13);
        sViewsWithIds.put(R.id.idVLine, 14);
    }

    /**
     * Fills a 15-slot array from the inflated tree in one pass.
     */
    public ItemRvAppAnswerReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemRvAppAnswerReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields; the slot order of these casts must match the static id
        // table and the layout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[9]
                , (Space) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (View) bindings[14]
        );
        // Clears the tags of the bound views now that mapping is done.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.medalImage.setTag(null);
        this.userName.setTag(null);
        this.badgeImage.setTag(null);
        this.levelText.setTag(null);
        this.childRepliesList.setTag(null);
        this.timeText.setTag(null);
        this.likeText.setTag(null);
        this.replyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4, which executeBindings treats like a reply change, and schedules
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 76 goes to setReply and 77 to setIndex, each with a cast; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            setReply((AnswerReplyBean) variable);
        } else if (77 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 76 and schedules a rebind; the views are
     * written later in executeBindings.
     */
    @Override
    public void setReply(@Nullable AnswerReplyBean Reply) {
        this.mReply = Reply;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Stores the value only, with no dirty bit and no rebind.
     */
    @Override
    public void setIndex(@Nullable Integer Index) {
        this.mIndex = Index;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeros the flags under the lock, so a setter running during binding leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AnswerReplyBean reply = mReply;
        // Bits 0x1 and 0x4: a new reply or a full invalidation recomputes every value.
        long replyChanged = dirtyFlags & 0x5L;
        List<AnswerReplyBean> childReplies;
        int dingNum;
        int replyCount;
        String avatarUrl;
        boolean hasChildReplies;
        boolean hasLikes;
        boolean ipRegionEmpty;
        boolean hasReplies;
        String medalImageUrl;
        String medalName;
        boolean medalImageEmpty;
        String levelImageUrl;
        String timeAndDevice;
        boolean showMedal;
        String levelLabel;
        String ipRegion;
        if (replyChanged != 0L) {
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            User user;
            long createdAt;
            // A null reply gives no user, no child list and zero counts, so all labels use their
            // fallback texts.
            if (reply != null) {
                user = reply.getUser();
                childReplies = reply.getChildReplies();
                dingNum = reply.getDingNum();
                ipRegion = reply.getIpRegion();
                replyCount = reply.getReplyCount();
                createdAt = reply.getCreatedAt();
            } else {
                createdAt = 0L;
                user = null;
                childReplies = null;
                dingNum = 0;
                ipRegion = null;
                replyCount = 0;
            }
            MedalInfo medal;
            String deviceName;
            int level;
            // With no user, the level is 0 and there is no medal, no avatar URL and no device
            // name.
            if (user != null) {
                avatarUrl = user.getAvatar();
                level = user.getLevel();
                medal = user.getMedal();
                deviceName = user.getDeviceName();
            } else {
                avatarUrl = null;
                deviceName = null;
                level = 0;
                medal = null;
            }
            hasChildReplies = childReplies != null;
            hasLikes = dingNum > 0;
            ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            hasReplies = replyCount > 0;
            // createdAt is multiplied by 1000 before formatting; for example, 7 becomes 7000.
            long createdAtMillis = createdAt * 1000L;
            // record which conditional branches are needed below
            if (replyChanged != 0L) {
                // Branch bits: 0x400 when a child list exists and 0x200 when not, 0x10 when likes
                // are positive and 0x8 when not, 0x80 when the region is non-empty and 0x100 when
                // empty, and 0x40 when replies are positive and 0x20 when not.
                if (hasChildReplies) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasLikes) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (ipRegionEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasReplies) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            String levelPrefix = "Lv." + level;
            // Here the device suffix is added to every time line, with no device switch checked.
            String deviceText = " · 来自 " + deviceName;
            Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            BfConfig.UserLevelBean levelBean;
            if (userLevels != null) {
                levelBean = userLevels.get(level);
            } else {
                levelBean = null;
            }
            if (medal != null) {
                medalImageUrl = medal.getImage();
                medalName = medal.getName();
            } else {
                medalImageUrl = null;
                medalName = null;
            }
            String levelSeparated = levelPrefix + " · ";
            String createdText = DateTimeUtils.formatTimeAgo(createdDate);
            medalImageEmpty = TextUtils.isEmpty(medalImageUrl);
            String levelName;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImageUrl = levelBean.getImg();
            } else {
                levelImageUrl = null;
                levelName = null;
            }
            timeAndDevice = createdText + deviceText;
            // The medal and level displays are exclusive: a non-empty medal image shows the medal
            // icon and name, and otherwise the level badge and level text are shown.
            showMedal = !medalImageEmpty;
            // Level 2 with a table entry named N gives "Lv.2 · N"; with no entry, it gives "Lv.2".
            levelLabel = levelName != null ? levelSeparated + levelName : levelPrefix;
        } else {
            avatarUrl = null;
            levelLabel = null;
            levelImageUrl = null;
            medalImageUrl = null;
            timeAndDevice = null;
            showMedal = false;
            medalName = null;
            medalImageEmpty = false;
            ipRegion = null;
            childReplies = null;
            dingNum = 0;
            replyCount = 0;
            hasChildReplies = false;
            hasLikes = false;
            ipRegionEmpty = false;
            hasReplies = false;
        }
        String replyCountText;
        if ((dirtyFlags & 0x40L) != 0L) {
            // Formatted only when bit 0x40 says there are replies.
            replyCountText = replyText.getResources().getString(R.string.str_answer_reply, Integer.valueOf(replyCount));
        } else {
            replyCountText = null;
        }
        // True only when a child list exists and holds at least one item; a null list and an empty
        // list both give false.
        boolean hasChildItems = (0x400L & dirtyFlags) != 0L && (childReplies != null ? childReplies.size() : 0) > 0;
        String ipText = (0x80L & dirtyFlags) != 0L ? " · " + ipRegion : null;
        String likeCountText;
        if ((0x10L & dirtyFlags) != 0L) {
            // Formatted only when bit 0x10 says there are likes.
            likeCountText = likeText.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum));
        } else {
            likeCountText = null;
        }
        long changed = dirtyFlags & 0x5L;
        String replyLabel;
        String timeLabel;
        boolean showChildReplies;
        if (changed != 0L) {
            // Zero likes replaces the count with a fixed label, and zero replies does the same on
            // the next line.
            if (!hasLikes) {
                likeCountText = "赞";
            }
            replyLabel = hasReplies ? replyCountText : "回复";
            // The child list is visible only when it exists and is non-empty; for example, two
            // children show it and an empty list hides it.
            showChildReplies = hasChildReplies ? hasChildItems : false;
            // With time T, device D and region R, this reads T + " · 来自 D" + " · R"; the region
            // part is dropped when the region is empty.
            timeLabel = timeAndDevice + (ipRegionEmpty ? "" : ipText);
        } else {
            replyLabel = null;
            timeLabel = null;
            likeCountText = null;
            showChildReplies = false;
        }
        // Views are written only after a reply change or an invalidation; rootLayout, moreIcon,
        // spacer, contentText, titleText and lineView are never set here.
        if (changed != 0L) {
            ImageView avatarView = this.avatarImage;
            CommonBindingAdapter.loadImage(avatarView, avatarUrl, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.medalImage, showMedal);
            CommonBindingAdapter.loadImage(this.medalImage, medalImageUrl, null);
            CommonBindingAdapter.setVisible(this.userName, showMedal);
            TextViewBindingAdapter.setText(this.userName, medalName);
            CommonBindingAdapter.setVisible(this.badgeImage, medalImageEmpty);
            CommonBindingAdapter.loadImage(this.badgeImage, levelImageUrl, null);
            CommonBindingAdapter.setVisible(this.levelText, medalImageEmpty);
            TextViewBindingAdapter.setText(this.levelText, levelLabel);
            // Only the nested list's visibility is set; its items are not bound by this class.
            CommonBindingAdapter.setVisible(this.childRepliesList, showChildReplies);
            TextViewBindingAdapter.setText(this.timeText, timeLabel);
            TextViewBindingAdapter.setText(this.likeText, likeCountText);
            TextViewBindingAdapter.setText(this.replyText, replyLabel);
        }
    }
}
