/*
 * Binds one ItemCommunityTopicDynamic to a community post row: the user header and info line
 * through the included user-more layout, the title, the top, down and reply counts with icons, and
 * an optional linked app card with logo and name. The posts value is an ObservableField registered
 * as tracked field 0, so a later set on it reaches onChangePosts, sets bit 0x1 and leads to a
 * rebind without setItem being called again. Bits 0x1, 0x8 (item set) and 0x20 (invalidate all)
 * form the mask 0x29 that gates all reads and view writes in executeBindings. Both includes are
 * invalidated, queried for pending work, given the lifecycle owner and executed together with this
 * binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopicDynamic;
import com.mitanor.richeditor.RichTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.DateUtils;


public class ItemCommunityTopicDynamicBindingImpl extends ItemCommunityTopicDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // One entry for the root, index 0, with two included layouts placed at slots 8 and 9; 16
        // is the total slot count, matching mapBindings below.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[]{"include_common_user_more", "part_remark_list_imgs"}, new int[]{8, 9}, new int[]{R.layout.include_common_user_more, R.layout.part_remark_list_imgs});
        // Id-only views at slots 10 to 15, read back by index in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.idRtvContent, 10);
        viewIds.put(R.id.idVShare, 11);
        viewIds.put(R.id.idTvShare, 12);
        viewIds.put(R.id.idVReplyNum, 13);
        viewIds.put(R.id.idVLikeNum, 14);
        viewIds.put(R.id.idVDislikeNum, 15);
    }

    /**
     * 0x1 posts field changed, 0x2 and 0x4 an include changed, 0x8 item set, 0x20 invalidate all.
     * Higher bits are written in executeBindings to record branch outcomes; 0x100, 0x400, 0x1000,
     * 0x4000, 0x10000 and 0x100000 decide which derived strings get built.
     */
    public long mDirtyFlags = -1;
    /**
     * Logo image and app name of the linked app card, taken from slots 3 and 4 in the constructor.
     */
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView appNameText;

    public ItemCommunityTopicDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
    }

    public ItemCommunityTopicDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally tracked observables: the posts field and the two includes,
        // matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0], (PartRemarkListImgsBinding) bindings[9],
                (IncludeCommonUserMoreBinding) bindings[8], (LinearLayoutCompat) bindings[2], (RichTextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[12], (View) bindings[15],
                (View) bindings[14], (View) bindings[13], (View) bindings[11]);
        clRoot.setTag(null);
        setContainedBinding(includePartImgs);
        setContainedBinding(includeUserMore);
        llContent.setTag(null);
        tvName.setTag(null);
        tvTime.setTag(null);
        tvFollow.setTag(null);
        tvAction.setTag(null);
        avatarImage = (ShapeableImageView) bindings[3];
        avatarImage.setTag(null);
        this.appNameText = (TextView) bindings[4];
        appNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20 only; that bit is in mask 0x29, so every view rebinds,
            // and it is the only bit that sends setType to the user header.
            mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        includeUserMore.invalidateAll();
        includePartImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings runs both.
        if (includeUserMore.hasPendingBindings()) {
            return true;
        }
        if (includePartImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 86 and 87 are the variable ids this layout accepts; any other id returns false.
        if (86 == variableId) {
            setItem((ItemCommunityTopicDynamic) variable);
        } else if (87 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemCommunityTopicDynamic Item) {
        // mItem is written before the flag, so executeBindings reads the new item after taking the
        // flags.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored, with no dirty bit and no rebind.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so their own bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeUserMore.setLifecycleOwner(lifecycleOwner);
        includePartImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the updateRegistration(0, ...) call in executeBindings, which is why the
        // cast to the posts field holds there.
        switch (localFieldId) {
            case 0:
                return onChangePosts((ObservableField<CommunityPosts>) object, fieldId);
            case 1:
                return onChangeCommonUserMore((IncludeCommonUserMoreBinding) object, fieldId);
            case 2:
                return onChangeRemarkImgs((PartRemarkListImgsBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangePosts(ObservableField<CommunityPosts> posts, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, is handled; any other property id
        // returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeCommonUserMore(IncludeCommonUserMoreBinding commonUserMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 is outside mask 0x29, so by itself it rewrites none of this binding's views;
            // the include updates through executeBindingsOn.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onChangeRemarkImgs(PartRemarkListImgsBinding remarkImgs, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step so a change arriving during the bind is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemCommunityTopicDynamic item = this.mItem;
        // Nonzero for posts changed (0x1), item set (0x8) or invalidate all (0x20).
        long postsDirty = dirtyFlags & 0x29L;
        AppJson app;
        int downNumIsZero;
        boolean ipRegionIsEmpty;
        Drawable topDrawable;
        int discussNumIsZero;
        String timeAndDeviceText;
        int topNum;
        String ipRegion;
        int topNumIsZero;
        boolean appIsNotNull;
        String title;
        int discussNum;
        int appIsNull;
        User user;
        int downNum;
        Drawable downDrawable;
        if (postsDirty != 0L) {
            User itemUser;
            ObservableField<CommunityPosts> postsField;
            // item.user supplies only the device name; the header user comes from the posts value.
            if (item != null) {
                itemUser = item.user;
                postsField = item.getPosts();
            } else {
                postsField = null;
                itemUser = null;
            }
            // Registering slot 0 on each pass moves tracking to the current posts field: a new
            // item's field replaces the old one, and a null field ends tracking.
            updateRegistration(0, postsField);
            String deviceName = itemUser != null ? itemUser.getDeviceName() : null;
            CommunityPosts posts;
            if (postsField != null) {
                posts = postsField.get();
            } else {
                posts = null;
            }
            boolean down;
            long createdAt;
            boolean top;
            // With no posts every count is 0 and every reference null, so the counts fall back to
            // their fixed labels and the app card is hidden.
            if (posts != null) {
                downNum = posts.getDownNum();
                ipRegion = posts.getIpRegion();
                down = posts.isDown();
                createdAt = posts.getCreatedAt();
                app = posts.getApp();
                top = posts.isTop();
                title = posts.getTitle();
                discussNum = posts.getDiscussNum();
                user = posts.getUser();
                topNum = posts.getTopNum();
            } else {
                createdAt = 0L;
                topNum = 0;
                downNum = 0;
                ipRegion = null;
                down = false;
                app = null;
                top = false;
                title = null;
                discussNum = 0;
                user = null;
            }
            if (postsDirty != 0L) {
                dirtyFlags |= down ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                dirtyFlags |= top ? 0x80000L : 0x40000L;
            }
            // Kept as 0 or 1; each selects the bit that later decides between the number and a
            // fixed label.
            if (downNum == 0) {
                downNumIsZero = 1;
            } else {
                downNumIsZero = 0;
            }
            ipRegionIsEmpty = TextUtils.isEmpty(ipRegion);
            // tvName shows the down count, so its start icon switches with the down state; tvTime
            // below does the same with the top state.
            downDrawable = AppCompatResources.getDrawable(tvName.getContext(),
                    down ? R.drawable.ic_dislike_checked : R.drawable.ic_dislike_type_new);
            // Seconds to milliseconds; for example 60 becomes 60000.
            long createdAtMillis = createdAt * 1000L;
            if (app == null) {
                appIsNull = 1;
            } else {
                appIsNull = 0;
            }
            appIsNotNull = app != null;
            topDrawable = AppCompatResources.getDrawable(tvTime.getContext(),
                    top ? R.drawable.ic_liked : R.drawable.ic_like_type_new);
            if (discussNum == 0) {
                discussNumIsZero = 1;
            } else {
                discussNumIsZero = 0;
            }
            if (topNum == 0) {
                topNumIsZero = 1;
            } else {
                topNumIsZero = 0;
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (downNumIsZero != 0) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (ipRegionIsEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (appIsNull != 0) {
                    // A null app sets 0x200 and 0x8000, so neither logo nor name is read; a
                    // present app sets 0x100 and 0x4000, which let both be read.
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (discussNumIsZero != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (topNumIsZero != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The device name from item.user follows the fixed suffix; a null device name appears
            // as the text null.
            String timeText = DateUtils.describeTimeAgo(DateUtils.truncateDate(createdAtMillis, "yyyy-MM-dd HH:mm")) + " · 来自";
            timeAndDeviceText = timeText + deviceName;
        } else {
            // No relevant change: none of these values is written to a view, since the writes need
            // the same mask.
            discussNum = 0;
            timeAndDeviceText = null;
            topNum = 0;
            topNumIsZero = 0;
            downDrawable = null;
            appIsNotNull = false;
            ipRegion = null;
            downNum = 0;
            user = null;
            topDrawable = null;
            discussNumIsZero = 0;
            downNumIsZero = 0;
            title = null;
            appIsNull = 0;
            app = null;
            ipRegionIsEmpty = false;
        }
        // Each string is built only when its branch bit is set; for example topNum 5 gives "5",
        // while topNum 0 leaves null until a fixed label replaces it below.
        String logo = (dirtyFlags & 0x100L) != 0L && app != null ? app.getLogo() : null;
        String downText = (dirtyFlags & 0x100000L) != 0L ? "" + downNum : null;
        String discussText = (dirtyFlags & 0x1000L) != 0L ? "" + discussNum : null;
        String ipRegionText = (dirtyFlags & 0x10000L) != 0L ? " · " + ipRegion : null;
        String topText = (dirtyFlags & 0x400L) != 0L ? "" + topNum : null;
        String appName = (dirtyFlags & 0x4000L) != 0L && app != null ? app.getName() : null;
        long bindDirty = dirtyFlags & 0x29L;
        String appLabel;
        String infoText;
        String logoUrl;
        if (bindDirty != 0L) {
            // With no app the logo URL and app name become empty strings, and llContent is hidden
            // by its visibility binding.
            logoUrl = appIsNull != 0 ? "" : logo;
            if (topNumIsZero != 0) {
                topText = "赞";
            }
            if (discussNumIsZero != 0) {
                discussText = "回复";
            }
            appLabel = appIsNull != 0 ? "" : appName;
            if (ipRegionIsEmpty) {
                ipRegionText = "";
            }
            if (downNumIsZero != 0) {
                downText = "踩";
            }
            // Time text, fixed suffix and device name, then the region suffix; with region R the
            // line ends in " · R", with no region it ends in the device name.
            infoText = timeAndDeviceText + ipRegionText;
        } else {
            discussText = null;
            downText = null;
            infoText = null;
            logoUrl = null;
            topText = null;
            appLabel = null;
        }
        if (bindDirty != 0L) {
            // The header user and info text go into the include, which binds them when
            // executeBindingsOn runs it below.
            includeUserMore.setDesc(infoText);
            includeUserMore.setUser(user);
            CommonBindingAdapter.setVisible(llContent, appIsNotNull);
            TextViewBindingAdapter.setDrawableStart(tvName, downDrawable);
            TextViewBindingAdapter.setText(tvName, downText);
            TextViewBindingAdapter.setDrawableStart(tvTime, topDrawable);
            TextViewBindingAdapter.setText(tvTime, topText);
            TextViewBindingAdapter.setText(tvFollow, title);
            TextViewBindingAdapter.setText(this.tvAction, discussText);
            ImageView logoImage = this.avatarImage;
            CommonBindingAdapter.loadImage(logoImage, logoUrl, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(appNameText, appLabel);
        }
        // setType(1) is sent only on full invalidation, as it does not depend on the item.
        if ((dirtyFlags & 0x20L) != 0L) {
            includeUserMore.setType(1);
        }
        // Each include runs its pending bindings after this binding has fed it its values.
        ViewDataBinding.executeBindingsOn(includeUserMore);
        ViewDataBinding.executeBindingsOn(includePartImgs);
    }

}
