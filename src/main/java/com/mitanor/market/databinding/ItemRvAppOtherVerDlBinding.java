/*
 * Declares the fifteen views of the item_rv_app_other_ver_dl row and its two bindable variables,
 * item position and presenter, and offers static inflate and bind helpers that pass this layout id
 * to the data-binding runtime. The concrete subclass supplies the setters. The getters only return
 * what those setters stored, so both stay null until set. Overloads without a component use the
 * default one from DataBindingUtil, and the overload without a parent inflates the row unattached.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvAppOtherVerDlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appTypeImage;
    @NonNull
    public final ImageView deleteImage;
    /**
     * Bindable, but the constructor never sets it; only the subclass's setItemPosition writes it.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public Marker itemPresenter;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView gameDmDescText;
    @NonNull
    public final MaterialTextView gameNameText;
    @NonNull
    public final TextView gameSizeText;
    @NonNull
    public final MaterialTextView gameTitleText;
    @NonNull
    public final ShapeableImageView gameIcon;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Space nameSpace;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final Space topSpace;

    /**
     * Parameters come in the order of this parameter list, not in field order, and most are stored
     * under a different name, for example idIvDel to deleteImage and idVLineBottom to bottomLine.
     * The subclass's casts must follow the same order, so reorder both together.
     */
    public ItemRvAppOtherVerDlBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvAppType, ImageView idIvDel, TextView idMtvDownload, TextView idMtvGameDmDesc, MaterialTextView idMtvGameName, TextView idMtvGameSize, MaterialTextView idMtvGameTitle, ProgressBar idPbGameDown, Space idSBottom, Space idSName, Space idSTop, ShapeableImageView idSivGameIcon, TextView idTvTag, View idVLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appTypeImage = idIvAppType;
        this.deleteImage = idIvDel;
        this.downloadText = idMtvDownload;
        this.gameDmDescText = idMtvGameDmDesc;
        this.gameNameText = idMtvGameName;
        this.gameSizeText = idMtvGameSize;
        this.gameTitleText = idMtvGameTitle;
        this.progressBar = idPbGameDown;
        this.bottomSpace = idSBottom;
        this.nameSpace = idSName;
        this.topSpace = idSTop;
        this.gameIcon = idSivGameIcon;
        this.bottomLine = idVLineBottom;
        this.rootLayout = idClRoot;
        this.tagText = idTvTag;
    }

    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    /**
     * Returns null until setItemPresenter has run.
     */
    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @NonNull
    public static ItemRvAppOtherVerDlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvAppOtherVerDlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvAppOtherVerDlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with this layout id; the explicit type argument fixes the
        // returned binding type.
        return ViewDataBinding.<ItemRvAppOtherVerDlBinding>inflateInternal(inflater, R.layout.item_rv_app_other_ver_dl, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvAppOtherVerDlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvAppOtherVerDlBinding>inflateInternal(inflater, R.layout.item_rv_app_other_ver_dl, null, false, component);
    }

    public static ItemRvAppOtherVerDlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppOtherVerDlBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up this layout's binding for an existing view through the runtime and casts it to
        // this type.
        return (ItemRvAppOtherVerDlBinding)bind(component, view, R.layout.item_rv_app_other_ver_dl);
    }
}
