/*
 * Declares the abstract binding for the rank list item layout item_rv_one_discount_rank_child. It
 * keeps references to that layout's views and to two included layout bindings, plus four bindable
 * variables: position, AppJson, adapter and item presenter. A subclass constructor hands in views
 * it has already looked up, and the subclass implements the abstract setters that turn variable
 * changes into view updates. The static bind and inflate factories end in the library's bind or
 * inflateInternal with this layout id and cast the result to this type; the non-deprecated ones
 * fill in DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvOneDiscountRankChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout labelLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DownloadProgressButton gameDownloadButton;
    @NonNull
    public final MediumBoldTextView evaluateNumText;
    @NonNull
    public final ImageView gameModImage;
    @NonNull
    public final MaterialTextView gameNameText;
    @NonNull
    public final MaterialTextView gameSizeText;
    @NonNull
    public final MaterialTextView gameSummaryText;
    @NonNull
    public final MaterialTextView gameTitleText;
    /**
     * Zero-based row index. The subclass shows it plus one as the rank text and picks the rank
     * color from it, treating null as 0.
     */
    @Bindable
    public Integer mPosition;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Space titleEndSpace;
    @Bindable
    public AppJson mAppJson;
    /**
     * Held only for the getter. The subclass setter stores it without marking anything dirty, so
     * changing it never triggers a rebind.
     */
    @Bindable
    public BaseRecylerViewBindingAdapter mAdapter;
    /**
     * Like mAdapter, this is stored without a dirty bit or a rebind request, and no expression in
     * the subclass reads it.
     */
    @Bindable
    public Marker mItemPresenter;

    @NonNull
    public final ImageView gameStarImage;
    @NonNull
    public final ShapeableImageView gameIconImage;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView numInvisibleText;
    @NonNull
    public final View lineView;
    /**
     * Stores each view passed in, so a caller must pass them in exactly this parameter order.
     * _localFieldCount sizes the library's table of observed child fields; the subclass passes 2,
     * one for each included binding. Both included bindings are assigned here even though their
     * fields are declared further down.
     */
    public ItemRvOneDiscountRankChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClLabel, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel, LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod, ImageView idIvGameStar, MediumBoldTextView idMtvEvaluateNum, MaterialTextView idMtvGameName, MaterialTextView idMtvGameSize, MaterialTextView idMtvGameSummary, MaterialTextView idMtvGameTitle, Space idSBottom, Space idSTitleEnd, Space idSTop, ShapeableImageView idSivGameIcon, TextView idTvNumInvisible, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelLayout = idClLabel;
        this.rootLayout = idClRoot;
        this.gameDownloadButton = idDpbGame;
        this.gameLabelBinding = idIncludeGameLabel;
        this.gamePropertiesBinding = idIncludeGameProperties;
        this.gameModImage = idIvGameMod;
        this.gameStarImage = idIvGameStar;
        this.evaluateNumText = idMtvEvaluateNum;
        this.gameNameText = idMtvGameName;
        this.gameSizeText = idMtvGameSize;
        this.gameSummaryText = idMtvGameSummary;
        this.gameTitleText = idMtvGameTitle;
        this.bottomSpace = idSBottom;
        this.titleEndSpace = idSTitleEnd;
        this.topSpace = idSTop;
        this.gameIconImage = idSivGameIcon;
        this.numInvisibleText = idTvNumInvisible;
        this.lineView = idVLine;
    }
    /**
     * The subclass implementation also marks the rank text dirty and schedules a rebind, while
     * getPosition just returns the last stored value.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setAppJson(@Nullable AppJson appJson);
    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);
    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
    /**
     * Child binding for the included label layout. The parent forwards invalidation, the lifecycle
     * owner and pending-binding checks to it.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabelBinding;
    @NonNull
    public final LayoutGamePropertiesBinding gamePropertiesBinding;
    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }
    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }
    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }
    /**
     * Binds a view tree already inflated from item_rv_one_discount_rank_child, using the given
     * component instead of the default one.
     */
    @Deprecated
    public static ItemRvOneDiscountRankChildBinding bindWithComponent(@NonNull View v, @Nullable Object component) {
        return (ItemRvOneDiscountRankChildBinding) bind(component, v, R.layout.item_rv_one_discount_rank_child);
    }
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountRankChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container.
        return (ItemRvOneDiscountRankChildBinding) inflateInternal(inflater, R.layout.item_rv_one_discount_rank_child, null, false, component);
    }
    public static ItemRvOneDiscountRankChildBinding bind(@NonNull View v) {
        return bindWithComponent(v, DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static ItemRvOneDiscountRankChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());    }
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountRankChildBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvOneDiscountRankChildBinding) inflateInternal(inflater, R.layout.item_rv_one_discount_rank_child, root, attachToRoot, component);
    }
    /**
     * Pass attachToRoot false when root is a RecyclerView, which adds item views itself. Passing
     * true adds the inflated tree to root at once.
     */
    @NonNull
    public static ItemRvOneDiscountRankChildBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }
}
