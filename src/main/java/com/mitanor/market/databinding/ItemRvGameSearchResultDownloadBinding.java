/*
 * Declares the binding for one download row of the game search results. It holds typed references
 * to the row's layouts, icons, text views and download progress button, plus the nested binding of
 * the included game label. It also holds four bindable variables: the row item, the adapter, an
 * object of type Marker and the position. Static bind and inflate factories fix the layout to
 * item_rv_game_search_result_download, and the ones without a component argument use
 * DataBindingUtil's default component. The setters are abstract so the subclass decides which
 * variables mark bindings dirty, while the getters just return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.ItemGameSearchResultDownload;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvGameSearchResultDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout labelLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DownloadProgressButton downloadButton;
    /**
     * A nested binding of the included label layout rather than a view; its own bind pass is
     * driven from this binding's executeBindings.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final ImageView modIcon;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final MediumBoldTextView evaluateNum;
    @NonNull
    public final MaterialTextView gameName;
    @NonNull
    public final MaterialTextView gameSize;
    @NonNull
    public final MaterialTextView gameSummary;
    @NonNull
    public final MaterialTextView gameTitle;
    @NonNull
    public final ImageView gameIcon;

    /**
     * The bindable variables are public fields, so assigning one directly skips the setter: no
     * dirty bit is set and no rebind is requested.
     */
    @Bindable
    public ItemGameSearchResultDownload item;
    @Bindable
    public BaseRecylerViewBindingAdapter adapter;
    @Bindable
    public Marker presenter;
    @Bindable
    public Integer position;

    /**
     * The parameters follow the order in which the subclass takes its mapped views, and each one
     * is stored unchanged in the field of the same role.
     */
    public ItemRvGameSearchResultDownloadBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout idClLabel,
            ConstraintLayout idClRoot,
            DownloadProgressButton idDpbGame,
            LayoutGameLabelBinding idIncludeGameLabel,
            ImageView idIvGameMod,
            ImageView idIvGameStar,
            MediumBoldTextView idMtvEvaluateNum,
            MaterialTextView idMtvGameName,
            MaterialTextView idMtvGameSize,
            MaterialTextView idMtvGameSummary,
            MaterialTextView idMtvGameTitle,
            ImageView idSivGameIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelLayout = idClLabel;
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.gameLabel = idIncludeGameLabel;
        this.modIcon = idIvGameMod;
        this.starIcon = idIvGameStar;
        this.evaluateNum = idMtvEvaluateNum;
        this.gameName = idMtvGameName;
        this.gameSize = idMtvGameSize;
        this.gameSummary = idMtvGameSummary;
        this.gameTitle = idMtvGameTitle;
        this.gameIcon = idSivGameIcon;
    }

    @Deprecated
    public static ItemRvGameSearchResultDownloadBinding bindWithComponent(
            @NonNull View root,
            @Nullable Object component
    ) {
        return (ItemRvGameSearchResultDownloadBinding) bind(
                component, root, R.layout.item_rv_game_search_result_download
        );
    }

    @Deprecated
    @NonNull
    public static ItemRvGameSearchResultDownloadBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflating with no parent means no container layout params are applied, and the caller
        // must attach the returned root itself.
        return (ItemRvGameSearchResultDownloadBinding) inflateInternal(
                inflater, R.layout.item_rv_game_search_result_download, null, false, component
        );
    }

    public static ItemRvGameSearchResultDownloadBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGameSearchResultDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGameSearchResultDownloadBinding inflateWithRoot(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // When attachToRoot is true and root is not null, the inflated view is added to root at
        // once.
        return inflateWithRootAndComponent(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static ItemRvGameSearchResultDownloadBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ItemRvGameSearchResultDownloadBinding) inflateInternal(
                inflater, R.layout.item_rv_game_search_result_download, root, attachToRoot,
                component
        );
    }

    /**
     * In the subclass, setItem also sets a dirty bit and schedules a rebind, while the other three
     * setters only store their value.
     */
    public abstract void setItem(@Nullable ItemGameSearchResultDownload item);

    @Nullable
    public ItemGameSearchResultDownload getItem() {
        // Returns whatever was last assigned, which is null before the first setItem.
        return item;
    }

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return adapter;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return presenter;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }
}
