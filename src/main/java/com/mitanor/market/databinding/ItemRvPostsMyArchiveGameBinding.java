/*
 * Holds the views of the item_rv_posts_my_archive_game layout: fifteen final references, two of
 * them nested bindings for included layouts, plus four bindable variables. The static inflate and
 * bind methods pass this layout id to the framework and use the default component unless one is
 * given. Each variable has a plain getter and an abstract setter.
 * ItemRvPostsMyArchiveGameBindingImpl implements the setters and decides which of them trigger a
 * redraw.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvPostsMyArchiveGameBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout labelLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These two are nested bindings of included layouts, not views; the Impl registers them as
     * contained bindings and forwards invalidation, pending checks and the lifecycle owner to
     * them.
     */
    @NonNull
    public final com.mitanor.market.databinding.LayoutGameLabelBinding gameLabelBinding;
    @NonNull
    public final com.mitanor.market.databinding.LayoutGamePropertiesBinding gamePropertiesBinding;
    @NonNull
    public final android.widget.ImageView modImage;
    @NonNull
    public final android.widget.ImageView starImage;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView evaluateNumText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView gameNameText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView gameSizeText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView gameSummaryText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView gameTitleText;
    @NonNull
    public final android.widget.Space bottomSpace;
    @NonNull
    public final android.widget.Space topSpace;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon;
    @NonNull
    public final android.widget.ImageView endImage;
    // variables
    @Bindable
    public com.mitanor.market.repository.entry.AppJson mAppJson;
    @Bindable
    public com.mitanor.base.adapter.BaseRecylerViewBindingAdapter mAdapter;
    @Bindable
    public presenter2.Marker mPresenter;
    @Bindable
    public java.lang.Integer mItemPosition;
    /**
     * The view arguments arrive already cast from the mapped bindings array; _localFieldCount is
     * the number of observed objects, which is 2 in the Impl for the two included bindings.
     */
    public ItemRvPostsMyArchiveGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout labelLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.mitanor.market.databinding.LayoutGameLabelBinding gameLabelBinding
            , com.mitanor.market.databinding.LayoutGamePropertiesBinding gamePropertiesBinding
            , android.widget.ImageView modImage
            , android.widget.ImageView starImage
            , com.luck.picture.lib.widget.MediumBoldTextView evaluateNumText
            , com.google.android.material.textview.MaterialTextView gameNameText
            , com.google.android.material.textview.MaterialTextView gameSizeText
            , com.google.android.material.textview.MaterialTextView gameSummaryText
            , com.google.android.material.textview.MaterialTextView gameTitleText
            , android.widget.Space bottomSpace
            , android.widget.Space topSpace
            , com.google.android.material.imageview.ShapeableImageView gameIcon
            , android.widget.ImageView endImage
    ) {
        // The parent records the component, root and observer count before the view fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelLayout = labelLayout;
        this.rootLayout = rootLayout;
        this.gameLabelBinding = gameLabelBinding;
        this.gamePropertiesBinding = gamePropertiesBinding;
        this.modImage = modImage;
        this.starImage = starImage;
        this.evaluateNumText = evaluateNumText;
        this.gameNameText = gameNameText;
        this.gameSizeText = gameSizeText;
        this.gameSummaryText = gameSummaryText;
        this.gameTitleText = gameTitleText;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
        this.gameIcon = gameIcon;
        this.endImage = endImage;
    }

    @NonNull
    public static ItemRvPostsMyArchiveGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false the root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvPostsMyArchiveGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so this chains to the overload that inflates with a null root and
        // attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvPostsMyArchiveGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, passing this class's layout id so
        // the framework creates the matching binding.
        return ViewDataBinding.<ItemRvPostsMyArchiveGameBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_posts_my_archive_game, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvPostsMyArchiveGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvPostsMyArchiveGameBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_posts_my_archive_game, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemRvPostsMyArchiveGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPostsMyArchiveGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from item_rv_posts_my_archive_game, the layout id passed
        // here.
        return (ItemRvPostsMyArchiveGameBinding) bind(component, view, R.layout.item_rv_posts_my_archive_game);
    }

    @Nullable
    public com.mitanor.market.repository.entry.AppJson getAppJson() {
        return mAppJson;
    }

    /**
     * In the Impl this stores the value, sets dirty bit 0x4 and requests a rebind.
     */
    public abstract void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson appJson);

    @Nullable
    public com.mitanor.base.adapter.BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * In the Impl this only stores the adapter; executeBindings never reads it.
     */
    public abstract void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter adapter);

    @Nullable
    public presenter2.Marker getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable presenter2.Marker presenter);

    @Nullable
    public java.lang.Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * In the Impl the position is only stored, so changing it does not redraw the item.
     */
    public abstract void setItemPosition(@Nullable java.lang.Integer ItemPosition);
}
