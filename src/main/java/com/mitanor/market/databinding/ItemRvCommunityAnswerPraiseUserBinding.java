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
import com.mitanor.market.repository.entry.RewardBean;

/**
 * Base binding for the item_rv_community_answer_praise_user layout. It holds the root, an image
 * view and a text view as final fields, plus a RewardBean and a position as bindable variables.
 */
public abstract class ItemRvCommunityAnswerPraiseUserBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvUserBeans;
    /**
     * The row position, read back through getItemPosition.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The RewardBean bound to this row. It may be null.
     */
    @Bindable
    public RewardBean mItemData;

    /**
     * The views are stored exactly as passed. _localFieldCount is the number of observed fields
     * the subclass tracks.
     */
    public ItemRvCommunityAnswerPraiseUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot,
                                                  ImageView idIvImg, TextView idTvUserBeans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivImg = idIvImg;
        this.tvUserBeans = idTvUserBeans;
    }

    /**
     * Uses the default component, so any component set through DataBindingUtil applies.
     */
    public static ItemRvCommunityAnswerPraiseUserBinding bind(@NonNull View view) {
        return ItemRvCommunityAnswerPraiseUserBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing incompatible DataBindingComponent
     * errors in apps that do not include Data Binding. Those apps do not have
     * DataBindingComponent on the classpath, so they cannot cast to it (when
     * Data Binding is disabled, this class is not generated). When Data Binding
     * is enabled, a compatible object can be passed, such as null or an
     * instance of DataBindingComponent.
     */
    @Deprecated
    public static ItemRvCommunityAnswerPraiseUserBinding bind(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
        // The view must come from item_rv_community_answer_praise_user, since the result is cast
        // to this type.
        return (ItemRvCommunityAnswerPraiseUserBinding) bind(bindingComponent, view, R.layout.item_rv_community_answer_praise_user);
    }

    @NonNull
    public static ItemRvCommunityAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the Object overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCommunityAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing incompatible DataBindingComponent
     * errors in apps that do not include Data Binding. Those apps do not have
     * DataBindingComponent on the classpath, so they cannot cast to it (when
     * Data Binding is disabled, this class is not generated). When Data Binding
     * is enabled, a compatible object can be passed, such as null or an
     * instance of DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemRvCommunityAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvCommunityAnswerPraiseUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_answer_praise_user, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing incompatible DataBindingComponent
     * errors in apps that do not include Data Binding. Those apps do not have
     * DataBindingComponent on the classpath, so they cannot cast to it (when
     * Data Binding is disabled, this class is not generated). When Data Binding
     * is enabled, a compatible object can be passed, such as null or an
     * instance of DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemRvCommunityAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        return (ItemRvCommunityAnswerPraiseUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_answer_praise_user, null, false, bindingComponent);
    }

    /**
     * The subclass decides whether storing a position also triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * The subclass decides how the new value reaches the views.
     */
    public abstract void setItemData(@Nullable RewardBean ItemData);

    @Nullable
    public RewardBean getItemData() {
        return mItemData;
    }
}
