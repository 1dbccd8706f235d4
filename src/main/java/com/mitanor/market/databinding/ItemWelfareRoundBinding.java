/*
 * Declares the typed view holder for the item_welfare_round layout. It holds final references to
 * its views, two nested bindings for included layouts, and a bindable ItemRound item. Each static
 * factory passes this layout id to the data binding base class's bind or inflateInternal, using
 * the default component when none is given, and casts the result to this type. A concrete subclass
 * resolves the views, passes them through the constructor and implements setItemData.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRound;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWelfareRoundBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bigPictureView;
    @NonNull
    public final TextView gameDownNum;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameScoreNum;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final Barrier idBarrier;
    /**
     * Binding of an included layout, not a plain view; the included views are reached through it.
     */
    @NonNull
    public final LayoutGamePropertiesBinding idIncludeGameProperties;
    @NonNull
    public final ImageView idIvGameMod;
    @NonNull
    public final View idSTitleEnd;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nested binding for the included title layout, reached the same way as
     * idIncludeGameProperties.
     */
    @NonNull
    public final ItemWelfareTitleBinding titleLayout;
    /**
     * Current item, returned by getItemData. Assigning the field directly does nothing beyond
     * storing it; view updates depend on the subclass's setItemData.
     */
    @Bindable
    public ItemRound mItemData;

    /**
     * Receives views the subclass has already resolved from the inflated hierarchy.
     * _localFieldCount is the number of observable objects the subclass can watch, and it is
     * handed to the base class.
     */
    public ItemWelfareRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout bigPictureView, TextView gameDownNum,
                                      ShapeableImageView gameIcon, TextView gameName, TextView gameScoreNum,
                                      TextView gameTitle, ShapeableImageView icon, Barrier idBarrier,
                                      LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod,
                                      View idSTitleEnd, RecyclerView recyclerView, ItemWelfareTitleBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigPictureView = bigPictureView;
        this.gameDownNum = gameDownNum;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameScoreNum = gameScoreNum;
        this.gameTitle = gameTitle;
        this.icon = icon;
        this.idBarrier = idBarrier;
        this.idIncludeGameProperties = idIncludeGameProperties;
        this.idIvGameMod = idIvGameMod;
        this.idSTitleEnd = idSTitleEnd;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
    }

    public static ItemWelfareRoundBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareRoundBinding bindWithComponent(@NonNull View view,
                                                            @Nullable Object component) {
        // Attaches to a hierarchy already inflated from this layout instead of inflating a new
        // one. The cast relies on the binding looked up for this layout id being of this type.
        return (ItemWelfareRoundBinding) bind(component, view, R.layout.item_welfare_round);
    }

    @NonNull
    public static ItemWelfareRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareRoundBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (ItemWelfareRoundBinding) inflateInternal(inflater, R.layout.item_welfare_round,
                null, false, component);
    }

    @NonNull
    public static ItemWelfareRoundBinding inflateIntoRoot(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, LayoutInflater uses it for layout params, and attachToRoot decides
        // whether the new view is also added to it.
        return inflateIntoRootWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareRoundBinding inflateIntoRootWithComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWelfareRoundBinding) inflateInternal(inflater,
                R.layout.item_welfare_round, root, attachToRoot, component);
    }

    @Nullable
    public ItemRound getItemData() {
        return mItemData;
    }

    /**
     * Implemented by a subclass, which decides how storing the item leads to the views being
     * rebound.
     */
    public abstract void setItemData(@Nullable ItemRound itemData);
}
