/*
 * Holds the four views of a mini-game section: a container, a title, a "more" label and a
 * RecyclerView for the game list. Instances come from inflating item_rv_home_mini_choiceness_game
 * or binding a view already inflated from it, through ViewDataBinding with the default component
 * when none is passed. The class declares no bindable variables, so whoever holds the binding
 * fills the list and labels; binding expressions do not.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeMiniChoicenessGameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMiniGame;
    @NonNull
    public final RecyclerView rvMiniGameList;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Stores the views the subclass found in final fields that stay fixed for the life of the
     * binding; _localFieldCount goes straight to ViewDataBinding.
     */
    public ItemRvHomeMiniChoicenessGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llMiniGame
            , RecyclerView rvMiniGameList
            , TextView tvMore
            , MediumBoldTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMiniGame = llMiniGame;
        this.rvMiniGameList = rvMiniGameList;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Passing attachToRoot as false lets root supply layout parameters without adding the section
     * to it.
     */
    @NonNull
    public static ItemRvHomeMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvHomeMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_mini_choiceness_game, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so no layout parameters are applied at this point.
     */
    @NonNull
    public static ItemRvHomeMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvHomeMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_mini_choiceness_game, null, false, component);
    }

    /**
     * Expects a view inflated from this same layout, because the two-argument form casts the
     * result to this type.
     */
    public static ItemRvHomeMiniChoicenessGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeMiniChoicenessGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeMiniChoicenessGameBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_home_mini_choiceness_game);
    }
}
