/*
 * Binds one reply row of a personal-space list to its views. setReply stores the item and marks it
 * dirty, and executeBindings reads the wrapped RemarkReply with its user, app, comment and
 * content, then fills the game name, icon, watermark and reply text and hands the user to one
 * included layout. mDirtyFlags is shared by the setters, the include callback and executeBindings
 * under synchronization on this. Bit 0x2 marks the reply, 0x8 a full invalidation and 0x1 an
 * include change, while higher bits set on a local copy choose which values a pass computes.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceReply;

public class ItemRvPersonalSpaceRemarkReplyBindingImpl extends ItemRvPersonalSpaceRemarkReplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds one include, the user layout, at slot 5 of an 11-slot array;
        // id-only views fill slots 6 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"include_common_user_more"},
                new int[] {5},
                new int[] {R.layout.include_common_user_more});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvReplyDesc, 6);
        sViewsWithIds.put(R.id.idClRemarkContent, 7);
        sViewsWithIds.put(R.id.idTvRemarkContent, 8);
        sViewsWithIds.put(R.id.idIvAppBg, 9);
        sViewsWithIds.put(R.id.idMtvGameTitle, 10);
    }

    public ItemRvPersonalSpaceRemarkReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvPersonalSpaceRemarkReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the user include, matched by localFieldId
        // 0 in onFieldChange. Each cast relies on the slot numbers in the static tables.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                );
        this.rootLayout.setTag(null);
        setContainedBinding(this.userMore);
        this.gameModImage.setTag(null);
        this.gameName.setTag(null);
        this.gameIcon.setTag(null);
        this.replyContent.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xa mask tested by executeBindings, and the include is
                // invalidated too so that it rebinds in the same pass.
                mDirtyFlags = 0x8L;
        }
        userMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change either here or in the user include counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the remark row, but id 95 carries a reply item in this layout; any
        // other id returns false.
        if (95 == variableId) {
            setReply((com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceReply) variable);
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
    public void setReply(@Nullable com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceReply Reply) {
        this.mReply = Reply;
        synchronized(this) {
            // Bit 0x2 is the reply half of the 0xa mask, so setting a reply recomputes every
            // item-derived value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value and sets no dirty bit, so it does not schedule a rebind by itself.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemarkReplyJsonUser((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemarkReplyJsonUser(com.mitanor.market.databinding.IncludeCommonUserMoreBinding RemarkReplyJsonUser, int fieldId) {
        // Only a whole-object change (fieldId 0) is handled. It sets bit 0x1, which lies outside
        // the 0xa mask, so the following pass reruns the include without rereading the reply.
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
        long dirtyFlags;
        // Copying and clearing under the lock lets a change that arrives during the pass schedule
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvPersonalSpaceReply itemData = mReply;
        long itemDataDirty = dirtyFlags & 0xaL;
        AppJson app;
        boolean appIsNull;
        boolean hasComment;
        Drawable logoPlaceholder;
        int gameNameColor;
        SpannableStringBuilder replyContent;
        User user;
        if (itemDataDirty != 0) {
            RemarkReply reply;
            // A null item or a null reply leaves content, app, comment and user null, and the app
            // then counts as missing.
            if (itemData != null) {
                reply = itemData.getRemarkReply();
            } else {
                reply = null;
            }
            Remark comment;
            String content;
            if (reply != null) {
                app = reply.getApp();
                comment = reply.getComment();
                user = reply.getUser();
                content = reply.getContent();
            } else {
                content = null;
                app = null;
                comment = null;
                user = null;
            }
            appIsNull = app == null;
            hasComment = comment != null;
            // leading spaces leave room for the reply label
            String indentedContent = "        " + content;
            // Local bits record whether the app is missing or present and whether a comment exists
            // (0x20000) or not (0x10000); later reads check these bits.
            if (itemDataDirty != 0) {
                if (appIsNull) {
                    dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasComment ? 0x20000L : 0x10000L;
            }
            // A missing app gets the icon_lost placeholder and the black_9 color; a present app
            // gets icon_default and black_6.
            logoPlaceholder = AppCompatResources.getDrawable(gameIcon.getContext(),
                    appIsNull ? R.drawable.icon_lost : R.drawable.icon_default);
            gameNameColor = ViewDataBinding.getColorFromResource(gameName, appIsNull ? R.color.black_9 : R.color.black_6);
            replyContent = BfUtils.buildGreenTaggedTextWithSpace(indentedContent);
        } else {
            gameNameColor = 0;
            hasComment = false;
            appIsNull = false;
            replyContent = null;
            logoPlaceholder = null;
            user = null;
            app = null;
        }
        // Logo, name and watermark URL are read only when the app is present; otherwise they stay
        // null until replaced below.
        String logo = (0x100L & dirtyFlags) != 0 && app != null ? app.getLogo() : null;
        String name = (0x4000L & dirtyFlags) != 0 && app != null ? app.getName() : null;
        boolean hasAppAndComment = (0x20000L & dirtyFlags) != 0 && app != null;
        String watermarkUrl;
        if ((0x10L & dirtyFlags) != 0 && app != null) {
            watermarkUrl = app.getWatermarkUrl();
        } else {
            watermarkUrl = null;
        }
        long bindDirty = dirtyFlags & 0xaL;
        String watermark;
        if (bindDirty != 0) {
            // With no app, the watermark and logo become empty strings and the name becomes a
            // fixed text.
            watermark = appIsNull ? "" : watermarkUrl;
            if (appIsNull) {
                logo = "";
            }
            if (appIsNull) {
                name = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
            // hasAppAndComment stays true only when both the app and the comment exist. Bit 0x80
            // then enables the check for an empty watermark.
            if (!hasComment) {
                hasAppAndComment = false;
            }
            if (bindDirty != 0) {
                if (hasAppAndComment) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            hasAppAndComment = false;
            watermark = null;
            logo = null;
            name = null;
        }
        boolean watermarkNotEmpty = (0x80L & dirtyFlags) != 0
                ? !TextUtils.isEmpty(app != null ? app.getWatermarkUrl() : watermarkUrl) : false;
        long finalDirty = dirtyFlags & 0xaL;
        // The watermark is shown only with an app, a comment and a non-empty URL. For example, an
        // app and a comment with an empty URL leave it hidden, and a missing comment hides it
        // whatever the URL.
        boolean showWatermark = finalDirty != 0 && hasAppAndComment ? watermarkNotEmpty : false;
        if (finalDirty != 0) {
            this.userMore.setUser(user);
            CommonBindingAdapter.setVisible(this.gameModImage, showWatermark);
            CommonBindingAdapter.loadImage(this.gameModImage, watermark, null);
            TextViewBindingAdapter.setText(this.gameName, name);
            this.gameName.setTextColor(gameNameColor);
            // The placeholder goes to loadImage together with the logo, which is an empty string
            // when the app is missing.
            CommonBindingAdapter.loadImage(this.gameIcon, logo, logoPlaceholder);
            TextViewBindingAdapter.setText(this.replyContent, replyContent);
        }
        // The include runs after setUser has given it this pass's user, so its views show that
        // user.
        executeBindingsOn(userMore);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
