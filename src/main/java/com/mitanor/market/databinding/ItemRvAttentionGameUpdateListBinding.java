/*
 * Declares the abstract binding for a game-update list row: nine view references plus the
 * AttentionGameUpdateListInfo it shows. The views cover the icon, a mod badge, name, size, size
 * increase and reduce, version name and an update-record button. The static inflate and bind
 * overloads all resolve to item_rv_attention_game_update_list through ViewDataBinding, and the
 * versions without a component substitute DataBindingUtil's default component. Subclasses
 * implement setAttentionInfo and decide which of these views are filled from the item.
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
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateListInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAttentionGameUpdateListBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnUpdateRecord;

    @NonNull
    public final ConstraintLayout clAppContent;

    @NonNull
    public final ShapeableImageView gameIcon;

    @NonNull
    public final ImageView gameMod;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameSize;

    @NonNull
    public final TextView gameSizeIncrease;

    @NonNull
    public final TextView gameSizeReduce;

    @NonNull
    public final TextView versionName;

    @Bindable
    public AttentionGameUpdateListInfo mAttentionInfo;

    /**
     * Arguments must follow this exact order; a subclass casts its mapped views into these
     * positions. Since most of them are TextViews, a swapped position would attach a view to the
     * wrong field without any type error.
     */
    public ItemRvAttentionGameUpdateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView idBtnUpdateRecord, ConstraintLayout idClAppContent, ShapeableImageView idGameIcon,
                                                ImageView idGameMod, TextView idGameName, TextView idGameSize, TextView idGameSizeIncrease,
                                                TextView idGameSizeReduce, TextView idVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdateRecord = idBtnUpdateRecord;
        this.clAppContent = idClAppContent;
        this.gameIcon = idGameIcon;
        this.gameMod = idGameMod;
        this.gameName = idGameName;
        this.gameSize = idGameSize;
        this.gameSizeIncrease = idGameSizeIncrease;
        this.gameSizeReduce = idGameSizeReduce;
        this.versionName = idVersionName;
    }

    @Nullable
    public AttentionGameUpdateListInfo getAttentionInfo() {
        return mAttentionInfo;
    }

    public abstract void setAttentionInfo(@Nullable AttentionGameUpdateListInfo attentionInfo);

    @NonNull
    public static ItemRvAttentionGameUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionGameUpdateListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // Same as the three-argument inflate with a null parent and attachToRoot false.
        return (ItemRvAttentionGameUpdateListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_attention_game_update_list, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionGameUpdateListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAttentionGameUpdateListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_attention_game_update_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAttentionGameUpdateListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, root only supplies layout params; true
        // also adds the inflated tree to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAttentionGameUpdateListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (ItemRvAttentionGameUpdateListBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_attention_game_update_list);
    }

    public static ItemRvAttentionGameUpdateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
