/*
 * Declares the view holder for a section title row on the home page. The row has a title, an
 * optional subtitle and a "more" link made of a text and an image, all inside a root constraint
 * layout. It holds two bindable values, a TitleInfo and an integer position. Their setters are
 * abstract, so the subclass decides how they trigger view updates, while the getters return the
 * stored fields. Static inflate and bind helpers create or attach the binding for
 * item_rv_home_new_app_title, and the shorter overloads supply the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeNewAppTitleBinding extends ViewDataBinding {

    /**
     * The subclass's executeBindings reads this field. It may be null, which there yields empty
     * text and hidden views.
     */
    @Bindable
    public TitleInfo mItemData;
    /**
     * May be null. Only the getter reads it back.
     */
    @Bindable
    public Integer mItemPosition;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootTitleLayout;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final MediumBoldTextView titleText;

    /**
     * Parameters arrive in the order the subclass casts them from its bindings array. Each is
     * stored once in a final field.
     */
    public ItemRvHomeNewAppTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout IdClRootTitle
            , android.widget.ImageView IdIvMore
            , android.widget.TextView IdTvMore
            , android.widget.TextView IdTvSubTitle
            , MediumBoldTextView IdTvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootTitleLayout = IdClRootTitle;
        this.moreImage = IdIvMore;
        this.moreText = IdTvMore;
        this.subTitleText = IdTvSubTitle;
        this.titleText = IdTvTitle;
    }

    @NonNull
    public static ItemRvHomeNewAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemRvHomeNewAppTitleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeNewAppTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup IdRecyclerViewParent, boolean attachToParent) {
        return ItemRvHomeNewAppTitleBinding.inflate(inflater, IdRecyclerViewParent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and unattached, so the caller must add the view itself.
        return (ItemRvHomeNewAppTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_new_app_title, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup IdRecyclerViewParent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemRvHomeNewAppTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_new_app_title, IdRecyclerViewParent, attachToParent, bindingComponent);
    }

    public static ItemRvHomeNewAppTitleBinding bind(@NonNull View view) {
        return ItemRvHomeNewAppTitleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view instead of inflating a new one.
        return (ItemRvHomeNewAppTitleBinding) bind(bindingComponent, view, com.mitanor.market.R.layout.item_rv_home_new_app_title);
    }


    /**
     * Implementations store the value and decide whether a rebind follows.
     */
    public abstract void setItemData(@Nullable TitleInfo itemData);

    @Nullable
    public TitleInfo getItemData() {
        return mItemData;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }
}
