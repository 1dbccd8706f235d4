/*
 * Declares the view fields and bindable variables of the item_rv_online_app_update layout, which
 * includes a game-label sub-layout and a download progress button, plus the static factories that
 * bind or inflate it. A presenter, a position and an ItemOnlineAppUpdate item are held as bindable
 * variables. Their setters are left to a subclass, and the getters return what those setters
 * stored. Each factory goes through ViewDataBinding's bind or inflateInternal with this layout's
 * resource and casts the result to this type. The non-deprecated factories supply
 * DataBindingUtil's default component.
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

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.home.ItemOnlineAppUpdate;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvOnlineAppUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout labelLayout;
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final TextView gameType;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final TextView updateTime;
    @NonNull
    public final MediumBoldTextView evaluateNum;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Binding of the included label sub-layout, held like a view so that its own views are reached
     * through it.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final Space titleEnd;

    @Bindable
    public Marker mPresenter;
    @Bindable
    public Integer mPosition;
    @Bindable
    public ItemOnlineAppUpdate mItemData;

    /**
     * Parameters come in a different order from the field declarations (root layout second, game
     * type last), so a subclass must pass views in this parameter order.
     */
    public ItemRvOnlineAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout idClLabel,
                                        ConstraintLayout idClRoot,
                                        DownloadProgressButton idDpbGame,
                                        LayoutGameLabelBinding idIncludeGameLabel,
                                        ImageView idIvAppStar,
                                        Space idSTitleEnd,
                                        ShapeableImageView idSivAppIcon,
                                        TextView idTvAppName,
                                        TextView idTvAppTitle,
                                        TextView idTvAppUpdateTime,
                                        MediumBoldTextView idTvEvaluateNum,
                                        TextView idTvGameType) {
        // The local field count is handed to ViewDataBinding, which uses it to track observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelLayout = idClLabel;
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.gameLabel = idIncludeGameLabel;
        this.starIcon = idIvAppStar;
        this.titleEnd = idSTitleEnd;
        this.appIcon = idSivAppIcon;
        this.appName = idTvAppName;
        this.appTitle = idTvAppTitle;
        this.updateTime = idTvAppUpdateTime;
        this.evaluateNum = idTvEvaluateNum;
        this.gameType = idTvGameType;
    }

    @Deprecated
    public static ItemRvOnlineAppUpdateBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_rv_online_app_update and casts the framework's
        // result to this type.
        return (ItemRvOnlineAppUpdateBinding) bind(component, view, R.layout.item_rv_online_app_update);
    }

    public static ItemRvOnlineAppUpdateBinding bind(@NonNull View view) {
        // Same as bindWithComponent, using the default binding component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvOnlineAppUpdateBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Forwards to inflateWithComponent with the default component; the view is attached to
        // root only when attachToRoot is true.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineAppUpdateBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                    boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root and returns its binding.
        return (ItemRvOnlineAppUpdateBinding)inflateInternal(inflater, R.layout.item_rv_online_app_update, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvOnlineAppUpdateBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
        // Forwards to inflateNoRootWithComponent with the default component.
        return inflateNoRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineAppUpdateBinding inflateNoRootWithComponent(@NonNull LayoutInflater inflater,
                                                                          @Nullable Object component) {
        // No parent is given, so the view is never attached and no parent layout params are
        // applied.
        return (ItemRvOnlineAppUpdateBinding) inflateInternal(inflater, R.layout.item_rv_online_app_update, null, false, component);
    }

    /**
     * Abstract like the other setters, so the subclass decides whether setting the position
     * requests a rebind.
     */
    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return this.mPosition;
    }

    public abstract void setItemData(@Nullable ItemOnlineAppUpdate ItemData);

    @Nullable
    public ItemOnlineAppUpdate getItemData() {
        // Returns the last stored item, or null until one is set.
        return this.mItemData;
    }

    /**
     * The presenter is held as a Marker, and getPresenter returns whatever the subclass's setter
     * stored.
     */
    public abstract void setPresenter(@Nullable Marker Presenter);

    @Nullable
    public Marker getPresenter() {
        return this.mPresenter;
    }
}
