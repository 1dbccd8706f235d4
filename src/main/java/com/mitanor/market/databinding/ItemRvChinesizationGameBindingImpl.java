/*
 * Binds one list row to a ChinesizationInfo and a RecyclerView adapter, filling text, images, a
 * watermark and a nested list. setInfo and setAdapter, called directly or through setVariable,
 * store the value, set a dirty bit (0x1 for info, 0x8 for the adapter) and request a rebind.
 * invalidateAll sets 0x10, which matches both masks used in executeBindings. executeBindings takes
 * and clears the bits under the lock, pushes info-derived values when 0x1 or 0x10 is set (mask
 * 0x11), and pushes the adapter when 0x8 or 0x10 is set (mask 0x18). Every read and write of the
 * dirty field in these methods is synchronized on the binding.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import presenter2.Marker;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.ChinesizationInfo;

public class ItemRvChinesizationGameBindingImpl extends ItemRvChinesizationGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers one layout view id so mapBindings stores that view in slot 10, which the
        // constructor passes on as the CardView; it gets a reference even though no expression
        // here binds it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296659, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView8;

    public ItemRvChinesizationGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an 11-entry array, slots 0 to 10, which
        // the three-argument constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRvChinesizationGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes decide which view lands in which base-class field, so each cast must match
        // the base constructor's parameter at that position; a wrong index gives a
        // ClassCastException or a swapped view.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ShapedImageView) bindings[1]
            , (CardView) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[4]
            );
        // Clears the tag each bound view carries from the processed layout, then setRootTag
        // records this binding on the root.
        this.thirdTextView.setTag(null);
        this.shapedImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.imageView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.textView.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits; 0x10 falls inside both
                // 0x11 and 0x18, so one call refreshes the info views and the adapter.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters: 1 info, 4 click handler, 3 position, 15 adapter; any other
        // id returns false. The casts throw ClassCastException if a value of the wrong type
        // arrives for a known id. Ids 4 and 3 return true although their setters store nothing.
        boolean variableSet = true;
            if (1 == variableId) {
                setInfo((ChinesizationInfo) variable);
            }
            else if (4 == variableId) {
                setClickHandler((Marker) variable);
            }
            else if (3 == variableId) {
                setPosition((Integer) variable);
            }
            else if (15 == variableId) {
                setAdapter((BaseRecylerViewBindingAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setInfo(@Nullable ChinesizationInfo Info) {
        this.mChinesizationInfo = Info;
        synchronized(this) {
            // Bit 0x1 selects the info blocks in executeBindings through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 only reaches the final block through mask 0x18, so a new adapter recomputes
            // no info text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable Marker ClickHandler) {
    }
    public void setPosition(@Nullable Integer Position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCoverString = null;
        float infoScore = 0f;
        java.lang.String remarkJavaLangStringGetTextViewCommentCount = null;
        java.lang.String infoName = null;
        int infoCommentNum = 0;
        java.lang.String infoApprovedSizeJavaLangObjectNull = null;
        BaseRecylerViewBindingAdapter adapter = mAdapter;
        ChinesizationInfo info = mChinesizationInfo;
        java.lang.String infoWatermarkUrl = null;
        boolean infoWatermarkUrlEmpty = false;
        boolean infoCommentNumOver99 = false;
        int gameMarkVisibility = 0;
        long infoCreatedAt = 0;
        java.lang.String infoScoreString = null;
        java.lang.String infoCreatedAtText = null;
        java.lang.String infoLogoUrl = null;

        if ((dirtyFlags & 0x11L) != 0) {
                // With a null info every value keeps its default: null strings, score 0 giving
                // "0.0", comment count 0, createdAt 0, and an empty watermark url.
                if (info != null) {
                    // read info.cover
                    infoCoverString = info.getCover();
                    // read info.commentNum
                    infoCommentNum = info.getCommentNum();
                    // read info.watermarkUrl
                    infoWatermarkUrl = info.getWatermarkUrl();
                    // read info.logo
                    infoLogoUrl = info.getLogo();
                    // read info.score
                    infoScore = info.getScore();
                    // read info.remark
                    infoApprovedSizeJavaLangObjectNull = info.getRemark();
                    // read info.createdAt
                    infoCreatedAt = info.getCreatedAt();
                    // read info.name
                    infoName = info.getName();
                }

                // read info.commentNum > 99
                infoCommentNumOver99 = infoCommentNum > 99;
                // read TextUtils.isEmpty(info.watermarkUrl)
                infoWatermarkUrlEmpty = TextUtils.isEmpty(infoWatermarkUrl);
                // read String.valueOf(info.score)
                infoScoreString = String.valueOf(infoScore);
            if((dirtyFlags & 0x11L) != 0) {
                if(infoCommentNumOver99) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(infoWatermarkUrlEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // the watermark is hidden when there is no url
                gameMarkVisibility = infoWatermarkUrlEmpty ? View.GONE : View.VISIBLE;
                // read DateTimeUtils.formatDateTimeMillis(info.createdAt * 1000L)
                infoCreatedAtText = DateTimeUtils.formatDateTimeMillis(infoCreatedAt * 1000L);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // comment counts above 99 are shown as "99+"
                java.lang.Object commentCountArg = infoCommentNumOver99 ? "99+" : Integer.valueOf(infoCommentNum);
                // The string is resolved through the third text view's resources, so it follows
                // that view's configuration.
                remarkJavaLangStringGetTextViewCommentCount = this.thirdTextView.getResources().getString(2131820664, commentCountArg);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, remarkJavaLangStringGetTextViewCommentCount);
            // Cover and logo get a resource drawable as their third argument; the watermark load
            // further down gets null.
            CommonBindingAdapter.loadImage(this.shapedImageView, infoCoverString, getDrawableFromResource(shapedImageView, 2131230920));
            CommonBindingAdapter.loadImage(this.secondImageView, infoLogoUrl, getDrawableFromResource(secondImageView, 2131230918));
            // Visibility is applied before loadImage, which still receives the url even when it is
            // empty.
            this.imageView.setVisibility(gameMarkVisibility);
            CommonBindingAdapter.loadImage(this.imageView, infoWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.firstTextView, infoName);
            TextViewBindingAdapter.setText(this.secondTextView, infoScoreString);
            TextViewBindingAdapter.setText(this.textView, infoApprovedSizeJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView8, infoCreatedAtText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only on an adapter change or a full invalidate, so setting info alone never
            // reassigns the nested list's adapter.
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
