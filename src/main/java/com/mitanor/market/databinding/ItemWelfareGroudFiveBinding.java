/*
 * Declares the typed view holder for the item_welfare_groud_five layout. It holds final references
 * to the layout's views, two nested bindings for included layouts, and the bindable
 * ItemRecommendGroupFive item. Each static factory passes this layout id to the data binding base
 * class's bind or inflateInternal, using the default component when none is given, and casts the
 * result to this type. A concrete subclass resolves the views, passes them through the constructor
 * and implements setItemData, which in the shown subclass stores the item and schedules a rebind.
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
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRecommendGroupFive;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWelfareGroudFiveBinding extends ViewDataBinding {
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
     * Binding of an included layout, not a plain view. Its own views are reached through it, and
     * the subclass registers it as a contained binding so it rebinds together with this one.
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
     * Nested binding for the included title layout, handled the same way as
     * idIncludeGameProperties.
     */
    @NonNull
    public final ItemWelfareTitleBinding titleLayout;
    /**
     * Current item, returned by getItemData and read by the subclass when it copies item values
     * into the views. Assigning the field directly sets no dirty flag, unlike setItemData.
     */
    @Bindable
    public ItemRecommendGroupFive mItemData;

    /**
     * Receives views the subclass has already resolved from the inflated hierarchy.
     * _localFieldCount is the number of observable objects the subclass can watch, and it is
     * handed to the base class.
     */
    public ItemWelfareGroudFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout bigPictureView, TextView gameDownNum, ShapeableImageView gameIcon,
                                          TextView gameName, TextView gameScoreNum, TextView gameTitle,
                                          ShapeableImageView icon, Barrier idBarrier,
                                          LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod,
                                          View idSTitleEnd, RecyclerView recyclerView,
                                          ItemWelfareTitleBinding titleLayout) {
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

    public static ItemWelfareGroudFiveBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGroudFiveBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // Attaches to a hierarchy already inflated from this layout instead of inflating a new
        // one. The cast relies on the binding looked up for this layout id being of this type.
        return (ItemWelfareGroudFiveBinding)bind(component, view, R.layout.item_welfare_groud_five);
    }

    @NonNull
    public static ItemWelfareGroudFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareGroudFiveBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (ItemWelfareGroudFiveBinding)inflateInternal(inflater, R.layout.item_welfare_groud_five,
                null, false, component);
    }

    @NonNull
    public static ItemWelfareGroudFiveBinding inflateIntoRoot(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, LayoutInflater uses it for layout params, and attachToRoot decides
        // whether the new view is also added to it.
        return inflateIntoRootWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareGroudFiveBinding inflateIntoRootWithComponent(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWelfareGroudFiveBinding)inflateInternal(inflater,
                R.layout.item_welfare_groud_five, root, attachToRoot, component);
    }

    @Nullable
    public ItemRecommendGroupFive getItemData() {
        return mItemData;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind, so the views pick up its
     * values in a later executeBindings pass.
     */
    public abstract void setItemData(@Nullable ItemRecommendGroupFive itemData);
}
