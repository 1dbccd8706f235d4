package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.collection.CollectionReply;

/**
 * Base binding for the item_rv_collection_two_reply layout. It holds the views as final fields
 * plus two bindable variables, and the subclass decides how those variables reach the views.
 */
public abstract class ItemRvCollectionTwoReplyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeCommonUserDiscussionMoreBinding includeUser;
    @NonNull
    public final RecyclerView rvReplyList;
    @NonNull
    public final Space sEndDesc;
    @NonNull
    public final TextView tvCreateDate;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvIpRegion;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvReplyContent;
    @NonNull
    public final View vLine;
    /**
     * The row position, exposed through getItemPosition. The shown subclass stores it without
     * rebinding.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The reply shown by this row. It may be null.
     */
    @Bindable
    public CollectionReply mItemData;

    /**
     * The views arrive in the order the subclass maps them. _localFieldCount is the number of
     * observed fields the subclass tracks.
     */
    public ItemRvCollectionTwoReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot,
                                           IncludeCommonUserDiscussionMoreBinding idIUser, RecyclerView idRvReplyList, Space idSEndDesc, TextView idTvCreateDate, TextView idTvDeviceName,
                                           TextView idTvIpRegion, TextView idTvLikeNum, TextView idTvReplyContent, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.includeUser = idIUser;
        this.rvReplyList = idRvReplyList;
        this.sEndDesc = idSEndDesc;
        this.tvCreateDate = idTvCreateDate;
        this.tvDeviceName = idTvDeviceName;
        this.tvIpRegion = idTvIpRegion;
        this.tvLikeNum = idTvLikeNum;
        this.tvReplyContent = idTvReplyContent;
        this.vLine = idVLine;
    }

    /**
     * Uses the default component, so any component set through DataBindingUtil applies.
     */
    public static ItemRvCollectionTwoReplyBinding bind(@NonNull View view) {
        return ItemRvCollectionTwoReplyBinding.bind(view, DataBindingUtil.getDefaultComponent());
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
    public static ItemRvCollectionTwoReplyBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // The view must come from item_rv_collection_two_reply, since the result is cast to this
        // type.
        return (ItemRvCollectionTwoReplyBinding) bind(bindingComponent, view, R.layout.item_rv_collection_two_reply);
    }

    @NonNull
    public static ItemRvCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the Object overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemRvCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvCollectionTwoReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_collection_two_reply, root, attachToRoot, bindingComponent);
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
    public static ItemRvCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return (ItemRvCollectionTwoReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_collection_two_reply, null, false, bindingComponent);
    }

    /**
     * In the shown subclass, the position is only stored, while setItemData marks the row dirty
     * and requests a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable CollectionReply ItemData);

    @Nullable
    public CollectionReply getItemData() {
        return mItemData;
    }
}
