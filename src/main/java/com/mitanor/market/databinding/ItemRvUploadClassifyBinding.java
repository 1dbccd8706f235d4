/*
 * Abstract binding for a classification group row of layout item_rv_upload_classify. It holds a
 * RecyclerView for child entries, a bold group-name text and one bindable
 * WelfareOnlineGameClassify. Static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The subclass implements setClassify and fills the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvUploadClassifyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView classifyChildList;
    @NonNull
    public final MediumBoldTextView groupNameText;
    /**
     * Written by the subclass's setClassify and returned by getClassify. It is null until set.
     */
    @Bindable
    public WelfareOnlineGameClassify classifyData;

    /**
     * The RecyclerView is only stored here. Nothing in this binding gives it an adapter or data.
     */
    public ItemRvUploadClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView idRvClassifyChild, MediumBoldTextView idTvClassifyGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyChildList = idRvClassifyChild;
        this.groupNameText = idTvClassifyGroupName;
    }

    @NonNull
    public static ItemRvUploadClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUploadClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is detached.
        return ViewDataBinding.<ItemRvUploadClassifyBinding>inflateInternal(inflater, R.layout.item_rv_upload_classify, null, false, component);
    }

    @NonNull
    public static ItemRvUploadClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUploadClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies layout params but does not receive the row.
        return ViewDataBinding.<ItemRvUploadClassifyBinding>inflateInternal(inflater, R.layout.item_rv_upload_classify, root, attachToRoot, component);
    }

    public static ItemRvUploadClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvUploadClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_rv_upload_classify.
        return (ItemRvUploadClassifyBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_upload_classify);
    }

    /**
     * The variable id this setter answers to is decided by the subclass's setVariable.
     */
    public abstract void setClassify(@Nullable WelfareOnlineGameClassify Classify);

    @Nullable
    public WelfareOnlineGameClassify getClassify() {
        return this.classifyData;
    }
}
