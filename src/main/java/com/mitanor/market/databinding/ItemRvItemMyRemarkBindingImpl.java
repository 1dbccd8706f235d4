/*
 * Binds one Remark to a list row: the remark user's avatar and device line, the app's logo, name,
 * size, score and watermark, the like and reply counts, the relative post time, and the labelFour
 * tag. It also drives an included image-strip binding. setRemark stores the value, sets dirty bit
 * 0x2 and requests a rebind, invalidateAll sets bit 0x8, and a change in the included binding sets
 * bit 0x1. executeBindings takes and clears the mask under the lock, recomputes every view value
 * when bit 0x2 or 0x8 is set (mask 0xa), and always ends by flushing the included binding.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import localCheatFragment.NumberFormatter;
import com.blankj.utilcode.util.SizeUtils;
import binding.CommonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;

import app.storage2.TextFormats;

public class ItemRvItemMyRemarkBindingImpl extends ItemRvItemMyRemarkBinding {

    /**
     * The root layout (index 0) includes part_remark_list_imgs, and that binding is placed in slot
     * 12 of the 23-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"}, new int[]{12}, new int[]{R.layout.part_remark_list_imgs});
        // Views reached only by id go to slots 13 to 22. Slots 0 to 11 are found through layout
        // tags, and slot 12 is filled by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvRemarkUser, 13);
        sViewsWithIds.put(R.id.idSEndType, 14);
        sViewsWithIds.put(R.id.idTvRemarkContent, 15);
        sViewsWithIds.put(R.id.idClAppContent, 16);
        sViewsWithIds.put(R.id.idIvGameStar, 17);
        sViewsWithIds.put(R.id.idVLineScore, 18);
        sViewsWithIds.put(R.id.idTvGameRemark, 19);
        sViewsWithIds.put(R.id.idGRemarkBottom, 20);
        sViewsWithIds.put(R.id.idIvMoment, 21);
        sViewsWithIds.put(R.id.idIvLike, 22);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any bind runs. Only bits 0x1, 0x2 and 0x8 are ever stored here.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and collects the 23 views and the included binding into an
     * array, which the private constructor unpacks.
     */
    public ItemRvItemMyRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ItemRvItemMyRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Its single id 0 is the one onFieldChange maps to the
        // included image binding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[20]
                , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[21]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (android.widget.Space) bindings[14]
                , (com.mitanor.common.widget.ShapedImageView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[18]
        );
        // The tags only served mapBindings in locating these views and are cleared once the views
        // are captured. setContainedBinding links the include so that its changes reach this
        // binding.
        this.contentLayout.setTag(null);
        setContainedBinding(this.includedImgs);
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.imageTwo.setTag(null);
        this.labelFive.setTag(null);
        this.labelFour.setTag(null);
        this.labelOne.setTag(null);
        this.labelEight.setTag(null);
        this.labelSix.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even before setRemark is called.
        // With a null remark, the counts show "0".
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x8 rather than ORing it. It also invalidates the included binding,
     * so both redraw on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includedImgs.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included image binding still
     * has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 55 goes to setRemark and id 56 to setPosition. Any other id returns false so the caller
     * knows this layout has no such variable. A value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated data binding variable ids
        if (55 == variableId) {
            setRemark((Remark) variable);
        } else if (56 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and resets the views to their empty defaults on the next pass. Property 55
     * is announced before the rebind is requested.
     */
    @Override
    public void setRemark(@Nullable Remark Remark) {
        this.remark = Remark;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Only stores the position. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
    }

    /**
     * Hands the same owner to the included binding so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedImgs.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is handled. Any other id returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemarkImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true asks for a rebind. Bit 0x1 alone does not pass the 0xa test in
     * executeBindings, so only the included binding's own work runs.
     */
    private boolean onChangeRemarkImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding RemarkImgs, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts as null, false or zero. These defaults are what the views
        // receive when remark or one of its nested objects is null.
        java.lang.String remarkAppName = null;
        java.lang.Integer remarkBeans = null;
        java.lang.String remarkAppWatermarkUrl = null;
        java.lang.String remarkAppScoreString = null;
        boolean remarkGoodFlag = false;
        java.lang.String remarkBeanString = null;
        java.lang.String remarkCreatedAtString = null;
        java.lang.String remarkAppLogo = null;
        java.lang.String remarkUserAvatar = null;
        com.mitanor.market.repository.entry.Remark remark = this.remark;
        java.lang.String remarkUserDeviceName = null;
        java.lang.String remarkAppSize = null;
        boolean remarkBeansIsNull = false;
        java.lang.String remarkDingNumString = null;
        java.lang.String remarkReplysCountString = null;
        java.lang.String remarkUserDevice = null;
        int remarkReplysCount = 0;
        int remarkBeansInt0 = 0;
        int remarkDingNum = 0;
        long remarkCreatedAt = 0;
        float remarkAppScore = 0;
        boolean remarkAppWatermarkEmpty = false;
        com.mitanor.base.repository.User remarkUser = null;
        android.graphics.drawable.Drawable remarkContentStatusViewAndroidDrawableDrawableAppContentGoodAndroidDrawableShapeBgWhite = null;
        int remarkYouzhi = 0;
        com.mitanor.market.repository.entry.AppJson remarkApp = null;
        int remarkGoodViewVISIBLEViewINVISIBLE = 0;
        long remarkAppBytes = 0;

        // Bit 0x2 (setRemark) and bit 0x8 (invalidateAll) each force a full recompute of the row.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null remark leaves user and app null and every count and the timestamp at 0.
            if (remark != null) {
                // read remark.user
                remarkUser = remark.getUser();
                // read remark.dingNum
                remarkDingNum = remark.getDingNum();
                // read remark.replysCount
                remarkReplysCount = remark.getReplysCount();
                // read remark.app
                remarkApp = remark.getApp();
                // read remark.youzhi
                remarkYouzhi = remark.getYouzhi();
                // read remark.createdAt
                remarkCreatedAt = remark.getCreatedAt();
            }

            // A null user leaves the avatar URL and device name null.
            if (remarkUser != null) {
                // read remark.user.avatar
                remarkUserAvatar = remarkUser.getAvatar();
                // read remark.user.deviceName
                remarkUserDeviceName = remarkUser.getDeviceName();
            }
            // read "" + remark.dingNum
            remarkDingNumString = "" + remarkDingNum;
            // read "" + remark.replysCount
            remarkReplysCountString = "" + remarkReplysCount;
            // read remark.youzhi == 2
            remarkGoodFlag = (remarkYouzhi == (2));
            // read (remark.createdAt) * 1000L
            remarkCreatedAt = (remarkCreatedAt) * (1000L);
            // By this point createdAt has been multiplied by 1000 (for example 90 becomes 90000),
            // which is the value normalizeDate receives. A youzhi of exactly 2 sets bits 0x20,
            // 0x200 and 0x800, and any other value sets 0x10, 0x100 and 0x400. Of these, only
            // 0x800 is tested later, to decide whether beans are read.
            if ((dirtyFlags & 0xaL) != 0) {
                if (remarkGoodFlag) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // With a null app, bytes and score stay 0 and still pass through the size and score
            // formatters. The rest of this block derives the device line (empty when the name is
            // null or empty), labelFour's background and visibility from the youzhi test, the
            // relative time from the scaled createdAt, and the score text by inserting the
            // one-decimal score into game_score_s.
            if (remarkApp != null) {
                // read remark.app.bytes
                remarkAppBytes = remarkApp.getBytes();
                // read remark.app.logo
                remarkAppLogo = remarkApp.getLogo();
                // read remark.app.score
                remarkAppScore = remarkApp.getScore();
                // read remark.app.name
                remarkAppName = remarkApp.getName();
                // read remark.app.watermarkUrl
                remarkAppWatermarkUrl = remarkApp.getWatermarkUrl();
            }
            // read "来自 " + remark.user.deviceName
            remarkUserDevice = android.text.TextUtils.isEmpty(remarkUserDeviceName) ? "" : ("来自 " + remarkUserDeviceName);
            // read remark.goodFlag?@drawable/ic_good:@drawable/shape_bg_white
            remarkContentStatusViewAndroidDrawableDrawableAppContentGoodAndroidDrawableShapeBgWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.labelFour.getContext(), remarkGoodFlag ? R.drawable.ic_good : R.drawable.shape_bg_white);
            // read remark.goodFlag?View.VISIBLE:View.INVISIBLE
            remarkGoodViewVISIBLEViewINVISIBLE = remarkGoodFlag ? View.VISIBLE : View.INVISIBLE;
            // read DateTimeUtils.normalizeDate(remark.createdAt, "yyyy-MM-dd HH:mm")
            java.util.Date remarkCreatedAtDate = DateTimeUtils.normalizeDate(remarkCreatedAt, "yyyy-MM-dd HH:mm");
            // read FileSizeUtils.formatSize(remark.app.bytes)
            remarkAppSize = TextFormats.formatFileSize(remarkAppBytes);
            // read NumberFormatter.format(remark.app.score,"#0.0")
            java.lang.String remarkAppScoreFormatted = NumberFormatter.format(remarkAppScore, "#0.0");
            // read android.text.TextUtils.isEmpty(remark.app.watermarkUrl)
            remarkAppWatermarkEmpty = android.text.TextUtils.isEmpty(remarkAppWatermarkUrl);
            // read DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(remark.createdAt, "yyyy-MM-dd HH:mm"))
            remarkCreatedAtString = DateTimeUtils.formatTimeAgo(remarkCreatedAtDate);
            // read @string/game_score_s
            remarkAppScoreString = textOne.getResources().getString(R.string.game_score_s, remarkAppScoreFormatted);
        }
        // Beans are read only on the youzhi == 2 path, which is the only case where labelFour is
        // visible.
        if ((dirtyFlags & 0x800L) != 0) {

            if (remark != null) {
                // read remark.beans
                remarkBeans = remark.getBeans();
            }

            // read remark.beans==null
            remarkBeansIsNull = (remarkBeans) == (null);
            if ((dirtyFlags & 0x800L) != 0) {
                if (remarkBeansIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A null Integer becomes 0 before the text is built, so unboxing cannot throw. For
            // example, beans 5 gives the fixed label, a newline and "+5", and null gives "+0".
            if (remarkBeansIsNull) {
                // read 0
                remarkBeansInt0 = 0;
            } else {
                // read remark.beans
                remarkBeansInt0 = remarkBeans;
            }
            // read 银豆
            // read +
            // read remark.beans
            remarkBeanString = ("银豆\n" + ("+" + remarkBeansInt0));
        }
        // When youzhi is not 2, the bean text is replaced by a fixed string. labelFour is
        // INVISIBLE in that case, so this text is set but not seen.
        if ((dirtyFlags & 0xaL) != 0) {

            // read remark.goodFlag?remark.beans text:"投 诉"
            remarkBeanString = remarkGoodFlag ? remarkBeanString : "投 诉";
        }

        // All view writes happen together after every value is computed. imageOne is made visible
        // only when the watermark URL is non-empty.
        if ((dirtyFlags & 0xaL) != 0) {

            CommonBindingAdapter.setVisible(this.imageOne, !remarkAppWatermarkEmpty);
            CommonBindingAdapter.loadImage(this.imageOne, remarkAppWatermarkUrl, null);
            // The avatar and logo loads pass icon_default as the third argument of loadImage.
            CommonBindingAdapter.loadImage(this.imageThree, remarkUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageThree.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, remarkAppScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, remarkAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, remarkAppSize);
            CommonBindingAdapter.loadImage(this.imageTwo, remarkAppLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageTwo.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, remarkUserDevice);
            // labelFour takes its background, text and visibility from the same youzhi test, so
            // the three always agree.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelFour, remarkContentStatusViewAndroidDrawableDrawableAppContentGoodAndroidDrawableShapeBgWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, remarkBeanString);
            this.labelFour.setVisibility(remarkGoodViewVISIBLEViewINVISIBLE);
            // The like and reply counts are shown as plain decimal strings, such as "12" for 12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, remarkDingNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEight, remarkReplysCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, remarkCreatedAtString);
        }
        // Runs outside the dirty check, so the included image binding flushes its own pending
        // changes on every pass. This includes passes started only by bit 0x1.
        executeBindingsOn(includedImgs);
    }
}
