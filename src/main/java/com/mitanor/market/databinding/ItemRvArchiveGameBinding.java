/*
 * Declares the typed view handles and the four bindable variables for the archive-game list row,
 * plus static factories that inflate or bind its item_rv_archive_game layout. The inflate variants
 * all end in inflateInternal. Those without a component argument pass DataBindingUtil's default
 * component, and bindView goes through bindWithComponent, which casts the result of bind to this
 * type. A subclass must supply the four setters; the getters only return what those setters last
 * stored.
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

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.ArchiveGameInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvArchiveGameBinding extends ViewDataBinding {
    @NonNull
    public final TextView archiveNumView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The download button, whose tag the implementation sets to the app's download URL or id.
     */
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final ImageView gameModView;
    @NonNull
    public final MaterialTextView gameNameView;
    @NonNull
    public final MaterialTextView gameTitleView;
    @NonNull
    public final ShapeableImageView gameIconView;
    /**
     * The row's data. Setting it is the only way the implementation marks the row dirty, so a new
     * value refreshes the views.
     */
    @Bindable
    public ArchiveGameInfo gameInfo;
    /**
     * Adapter, presenter and position are kept for code that handles the row; the implementation
     * stores them without scheduling a rebind.
     */
    @Bindable
    public BaseRecylerViewBindingAdapter adapter;
    @Bindable
    public Marker presenter;
    @Bindable
    public Integer itemPosition;

    /**
     * The views must arrive in this fixed order, because the subclass casts each one from its own
     * binding slot; reordering parameters has to be matched there.
     */
    public ItemRvArchiveGameBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    TextView idArchiveNum,
                                    ConstraintLayout idClRoot,
                                    DownloadProgressButton idDpbGame,
                                    ImageView idIvGameMod,
                                    MaterialTextView idMtvGameName,
                                    MaterialTextView idMtvGameTitle,
                                    ShapeableImageView idSivGameIcon) {
        super(_bindingComponent
                , _root
                , _localFieldCount);
        this.archiveNumView = idArchiveNum;
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.gameModView = idIvGameMod;
        this.gameNameView = idMtvGameName;
        this.gameTitleView = idMtvGameTitle;
        this.gameIconView = idSivGameIcon;
    }

    @Deprecated
    public static ItemRvArchiveGameBinding bindWithComponent(@NonNull View view,
                                                            @Nullable Object component) {
        // Binds a view that was already inflated from item_rv_archive_game and casts the result of
        // bind to this type.
        return (ItemRvArchiveGameBinding) bind(component, view, R.layout.item_rv_archive_game);
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return inflateInternal(inflater, R.layout.item_rv_archive_game, null, false, component);
    }

    @NonNull
    public static ItemRvArchiveGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, as every entry point without a component
        // argument does.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvArchiveGameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments are passed on unchanged; with attachToRoot true, the
        // inflated row is added to root.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveGameBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root,
                                                                      boolean attachToRoot,
                                                                      @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_rv_archive_game, root, attachToRoot
                , component);
    }

    /**
     * Binds an existing row view using the default component.
     */
    public static ItemRvArchiveGameBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The position of this row in its list; the value is only held for the row's users.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setPresenter(@Nullable Marker ItemPresenter);

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

    /**
     * Replaces the row's data; the implementation marks it dirty and requests a rebind.
     */
    public abstract void setGameInfo(@Nullable ArchiveGameInfo ItemData);

    /**
     * Returns null until setGameInfo has been called.
     */
    @Nullable
    public ArchiveGameInfo getGameInfo() {
        return this.gameInfo;
    }

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public Marker getPresenter() {
        return this.presenter;
    }

    @Nullable
    public Integer getItemPosition() {
        return this.itemPosition;
    }
}
