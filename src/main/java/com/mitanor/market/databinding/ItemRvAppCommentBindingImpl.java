/*
 * Binds one Remark to a comment row: avatar, name, content, relative time and a source line built
 * from the device name and IP region. Setting a remark or calling invalidateAll sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * lock, derives every display value from the remark in one pass, and writes to the views only when
 * bit 0x1 or 0x4 was set. Position is stored but never marks anything dirty, so on its own it
 * causes no view update.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.DateUtils;

import java.util.Date;


import com.mitanor.market.utils.BfUtils;

public class ItemRvAppCommentBindingImpl extends ItemRvAppCommentBinding  {

    /**
     * This row has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have ids but no bound expression; 7 to 9 are their slots in the array mapBindings
     * fills, and the constructor reads those slots back by index.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.idSEndType, 7);
        viewIds.put(R.id.idTvComplain, 8);
        viewIds.put(R.id.idRvReply, 9);
    }

    /**
     * Bit field of pending work: 0x1 means the remark changed and 0x4 means everything is invalid.
     * Higher bits are set only inside executeBindings to record which branch a condition took.
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public ItemRvAppCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 10 views of the layout, slots 0 to 9, and passes them to the second
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    public ItemRvAppCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange always returns false. Slots 7, 8 and 9 are the id-only views from viewIds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1],
            (ImageView) bindings[3], (RecyclerView) bindings[9], (Space) bindings[7],
            (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5],
            (TextView) bindings[4], (TextView) bindings[2]);
        this.clRoot.setTag(null);
        this.ivAvatar.setTag(null);
        this.spaceEditorMark.setTag(null);
        this.tvSource.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view after the bound views' tags are cleared.
        setRootTag(root);
        // Marks the whole binding dirty so the first pass writes the views even while the remark
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 alone is enough because executeBindings
                // tests the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 86 and 87 are the variable ids this layout accepts; any other id returns false so
            // the caller knows the variable was not set.
            if (86 == variableId) {
                setRemark((Remark) variable);
            }
            else if (87 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRemark(@Nullable Remark Remark) {
        // The field is written before the flag, so executeBindings, which reads this.remark after
        // taking the flags, sees the new value.
        this.remark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings does not
        // read it.
        this.position = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during the bind adds its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Remark item = this.remark;
        // Nonzero when the remark changed (0x1) or all was invalidated (0x4); every view write
        // below depends on this value.
        long remarkDirty = dirtyFlags & 0x5L;
        String itemContent;
        String itemIpRegionText;
        String itemUserAvatarUrl;
        String rvItemSourceText2;
        String createdAtText;
        String itemUserName;
        int spaceEditorMarkVisibility;
        boolean itemContentIsEmpty;
        boolean itemIpRegionTextIsEmpty;

        if (remarkDirty != 0L) {
                User itemUser;
                long itemCreatedAt;
                // A null remark leaves every value null and createdAt 0, so the views are cleared
                // rather than left showing the old remark.
                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.ipRegion
                    itemIpRegionText = item.getIpRegion();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                } else {
                    itemCreatedAt = 0L;
                    itemUser = null;
                    itemContent = null;
                    itemIpRegionText = null;
                }

                String itemUserDeviceName;
                if (itemUser != null) {
                    // read item.user.avatar
                    itemUserAvatarUrl = itemUser.getAvatar();
                    // read item.user.name
                    itemUserName = itemUser.getName();
                    // read item.user.deviceName
                    itemUserDeviceName = itemUser.getDeviceName();
                } else {
                    itemUserAvatarUrl = null;
                    itemUserDeviceName = null;
                    itemUserName = null;
                }
            // read TextUtils.isEmpty(item.content)
            itemContentIsEmpty = TextUtils.isEmpty(itemContent);
                // read TextUtils.isEmpty(item.ipRegion)
                itemIpRegionTextIsEmpty = TextUtils.isEmpty(itemIpRegionText);

                // read item.createdAt * 1000
                long rvItemCreatedAtMillis = itemCreatedAt * 1000L;

            if (remarkDirty != 0L) {
                if(itemContentIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Bit 0x8 marks a non-empty IP region and is what lets the region suffix be built
            // after this block.
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemIpRegionTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The editor mark space shows only when the name equals this fixed literal; a null
                // name compares as not equal.
                boolean isEditor = TextUtils.equals(itemUserName, "示例站小编");

                // read "来自 " + item.user.deviceName
                rvItemSourceText2 = "来自 " + itemUserDeviceName;

                Date createdAtDate = DateUtils.truncateDate(rvItemCreatedAtMillis, "yyyy-MM-dd HH:mm");

            if ((dirtyFlags & 0x5L) != 0) {
                if(isEditor) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // INVISIBLE keeps the space's layout room, unlike GONE, so the row's geometry does not
            // shift between editor and non-editor names.
            spaceEditorMarkVisibility = isEditor ? View.VISIBLE : View.INVISIBLE;
            createdAtText = DateUtils.describeTimeAgo(createdAtDate);
        } else {
            // No remark change: these placeholders never reach the views, because the writes below
            // need the same mask.
            itemUserAvatarUrl = null;
            rvItemSourceText2 = null;
            createdAtText = null;
            itemUserName = null;
            itemContent = null;
            spaceEditorMarkVisibility = 0;
            itemContentIsEmpty = false;
            itemIpRegionText = null;
            itemIpRegionTextIsEmpty = false;
        }
        // For region X this gives " · X"; an empty region leaves it null, and the source text
        // below appends an empty string instead.
        String ipRegionText = (dirtyFlags & 0x8L) != 0L ? " · " + itemIpRegionText : null;
        long bindDirty = dirtyFlags & 0x5L;
        // Empty or null content is replaced by a fixed fallback text before BfUtils builds the
        // spannable that goes to tvContent.
        SpannableStringBuilder tvItemContentText = bindDirty != 0L ? BfUtils.buildGreenTaggedTextWithSpace(itemContentIsEmpty ? "暂无内容" : itemContent) : null;
        String tvItemSourceText = bindDirty != 0L ? rvItemSourceText2 + (itemIpRegionTextIsEmpty ? "" : ipRegionText) : null;
        if (bindDirty != 0L) {
            ImageView avatar = this.ivAvatar;
            // Loads the avatar through the shared adapter, giving it the default icon drawable
            // along with the URL, which may be null.
            CommonBindingAdapter.loadImage(avatar, itemUserAvatarUrl, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.icon_default));
            this.spaceEditorMark.setVisibility(spaceEditorMarkVisibility);
            TextViewBindingAdapter.setText(this.tvSource, tvItemSourceText);
            TextViewBindingAdapter.setText(this.tvContent, tvItemContentText);
            TextViewBindingAdapter.setText(this.tvTime, createdAtText);
            TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
    }
}
