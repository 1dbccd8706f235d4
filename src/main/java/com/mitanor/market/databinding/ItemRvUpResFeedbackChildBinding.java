/*
 * Declares the views and variables that one feedback child row exposes, and leaves filling them to
 * a subclass. The constructor receives each view already found by the caller and keeps it in a
 * final field. The info and position variables are set through abstract setters. The static bind
 * and inflate methods get an instance for the item_rv_up_res_feedback_child layout, either from an
 * existing view or by inflating one, and the shorter forms fall back to the default binding
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResFeedbackInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvUpResFeedbackChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Binding of the included user layout; its own views and variables are driven through this
     * object rather than through view lookups.
     */
    @NonNull
    public final IncludeCommonUserMoreBinding userInclude;
    @NonNull
    public final LinearLayoutCompat upResLayout;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final RecyclerView imagesList;
    @NonNull
    public final ShapeableImageView resIcon;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView replyText;
    /**
     * Bindable variables that the subclass reads when it rebinds; the getters return the last
     * value set, and null until a setter runs.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public UpResFeedbackInfo info;

    /**
     * _localFieldCount is passed to the base class as the number of observed local fields. Each
     * view argument is stored in the field at the same position in the list.
     */
    public ItemRvUpResFeedbackChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot, IncludeCommonUserMoreBinding idIUser, LinearLayoutCompat idLlUpRes
            , LinearLayout idLlUser, RecyclerView idRvImages, ShapeableImageView idSivResIcon
            , TextView idTvContact, TextView idTvContent, TextView idTvReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = idClRoot;
        this.userInclude = idIUser;
        this.upResLayout = idLlUpRes;
        this.userLayout = idLlUser;
        this.imagesList = idRvImages;
        this.resIcon = idSivResIcon;
        this.contactText = idTvContact;
        this.contentText = idTvContent;
        this.replyText = idTvReply;
    }

    /**
     * Implementations store the value; whether a rebind follows is up to them.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public UpResFeedbackInfo getInfo() {
        return info;
    }

    /**
     * Implementations store the info and decide how the row is refreshed from it.
     */
    public abstract void setInfo(@Nullable UpResFeedbackInfo info);

    /**
     * This method is deprecated.
     */
    @Deprecated
    public static ItemRvUpResFeedbackChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of item_rv_up_res_feedback_child; the binding
        // returned for it is cast to this type.
        return (
                (ItemRvUpResFeedbackChildBinding) (ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_up_res_feedback_child)));
    }

    public static ItemRvUpResFeedbackChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    @NonNull
    public static ItemRvUpResFeedbackChildBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the root only supplies layout parameters, and the new row comes
        // back unattached, ready for a RecyclerView to add it.
        return ((ItemRvUpResFeedbackChildBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_feedback_child, root, attachToRoot, bindingComponent)));
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    @NonNull
    public static ItemRvUpResFeedbackChildBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // Inflates with no parent, so the row gets no layout parameters from a container until one
        // is assigned.
        return ((ItemRvUpResFeedbackChildBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_feedback_child, null, false, bindingComponent)));
    }

    @NonNull
    public static ItemRvUpResFeedbackChildBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvUpResFeedbackChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form above, passing the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
