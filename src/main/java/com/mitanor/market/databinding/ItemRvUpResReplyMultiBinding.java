/*
 * Declares the view references and bindable variables for the item_rv_up_res_reply_multi layout,
 * plus the static factories that create a binding for it. The constructor receives each view from
 * a generated subclass and stores it in a final field. bind and inflate go through ViewDataBinding
 * with this layout's id and cast the result to this type. The item data and position are held in
 * fields here, while their setters are abstract, so the subclass decides how a change is recorded
 * and when the views refresh.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResReply;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvUpResReplyMultiBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final ConstraintLayout remarkContent;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group, which applies its visibility to every view it references.
     */
    @NonNull
    public final Group hiddenGroup;
    @NonNull
    public final ImageView hiddenMoreIcon;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final TextView medalNameText;
    @NonNull
    public final ImageView userLevelImage;
    @NonNull
    public final TextView userLevelText;
    @NonNull
    public final RecyclerView imagesList;
    @NonNull
    public final Space endDescSpace;
    @NonNull
    public final Space endTypeSpace;
    @NonNull
    public final Space placeSpace;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView hiddenText;
    @NonNull
    public final TextView ipRegionText;
    @NonNull
    public final TextView likeNumText;
    @NonNull
    public final SelectableFixedTextView remarkContentText;
    @NonNull
    public final TextView remarkDateText;
    @NonNull
    public final TextView remarkUserText;
    @NonNull
    public final TextView twoReplyContentText;
    @NonNull
    public final TextView twoReplyHiddenReasonText;
    @NonNull
    public final View hiddenView;
    @NonNull
    public final View lineView;
    @NonNull
    public final View midLineView;
    /**
     * Returned by getItemPosition; written only through the subclass's setter.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * Returned by getItemData; like the position, it is written only through the subclass's
     * setter.
     */
    @Bindable
    public ItemRvUpResReply mItemData;

    /**
     * _localFieldCount goes to the base class as the number of observable fields the subclass
     * tracks; each view argument is stored unchanged in its matching field.
     */
    public ItemRvUpResReplyMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier,
                                           ConstraintLayout contentRoot, ConstraintLayout remarkContent, ConstraintLayout rootLayout,
                                           Group hiddenGroup, ImageView hiddenMoreIcon, ShapeableImageView avatarImage,
                                           ImageView medalImage, TextView medalNameText, ImageView userLevelImage, TextView userLevelText,
                                           RecyclerView imagesList, Space endDescSpace, Space endTypeSpace, Space placeSpace,
                                           TextView deviceNameText, TextView hiddenText, TextView ipRegionText, TextView likeNumText,
                                           SelectableFixedTextView remarkContentText, TextView remarkDateText, TextView remarkUserText,
                                           TextView twoReplyContentText, TextView twoReplyHiddenReasonText, View hiddenView,
                                           View lineView, View midLineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.contentRoot = contentRoot;
        this.remarkContent = remarkContent;
        this.rootLayout = rootLayout;
        this.hiddenGroup = hiddenGroup;
        this.hiddenMoreIcon = hiddenMoreIcon;
        this.avatarImage = avatarImage;
        this.medalImage = medalImage;
        this.medalNameText = medalNameText;
        this.userLevelImage = userLevelImage;
        this.userLevelText = userLevelText;
        this.imagesList = imagesList;
        this.endDescSpace = endDescSpace;
        this.endTypeSpace = endTypeSpace;
        this.placeSpace = placeSpace;
        this.deviceNameText = deviceNameText;
        this.hiddenText = hiddenText;
        this.ipRegionText = ipRegionText;
        this.likeNumText = likeNumText;
        this.remarkContentText = remarkContentText;
        this.remarkDateText = remarkDateText;
        this.remarkUserText = remarkUserText;
        this.twoReplyContentText = twoReplyContentText;
        this.twoReplyHiddenReasonText = twoReplyHiddenReasonText;
        this.hiddenView = hiddenView;
        this.lineView = lineView;
        this.midLineView = midLineView;
    }

    @Deprecated
    public static ItemRvUpResReplyMultiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_rv_up_res_reply_multi inflation;
        // component may be null.
        return (ItemRvUpResReplyMultiBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_up_res_reply_multi);
    }

    public static ItemRvUpResReplyMultiBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpResReplyMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters and, when attachToRoot is true, becomes the parent
        // the inflated row is added to.
        return (ItemRvUpResReplyMultiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_reply_multi, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvUpResReplyMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is neither attached nor given a parent's layout
        // parameters.
        return (ItemRvUpResReplyMultiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_reply_multi, null, false, component);
    }

    @NonNull
    public static ItemRvUpResReplyMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ItemRvUpResReplyMultiBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parentless overload above, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * Each implementation decides whether a new position triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public ItemRvUpResReply getItemData() {
        return mItemData;
    }

    /**
     * getItemData returns whatever the implementation stores in mItemData.
     */
    public abstract void setItemData(@Nullable ItemRvUpResReply itemData);
}
