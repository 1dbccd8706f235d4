/*
 * Declares the typed view handle for the item_rv_online_speed row: final references to its
 * download button, container, event, name and title text, icon, mod image and nested label
 * binding, plus three bindable variables of types Integer, OnlineGameEventInfo and Marker. Callers
 * get an instance from the static inflate or bind factories and then supply values through the
 * abstract setters, whose bodies a subclass provides. Each getter only returns its stored field.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvOnlineSpeedBinding extends ViewDataBinding {
    @NonNull
    public final DownloadProgressButton downloadButton;

    @NonNull
    public final ConstraintLayout gameContainer;

    @NonNull
    public final TextView eventText;

    @NonNull
    public final ShapeableImageView gameIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    /**
     * Binding of the nested label layout; that layout's views and variables are reached through
     * it.
     */
    @NonNull
    public final LayoutGameLabelBinding labelBinding;

    @NonNull
    public final ImageView modIcon;

    /**
     * The three bindable fields are returned as they stand by the getters below, and they stay
     * null until something assigns them.
     */
    @Bindable
    public Integer mPosition;

    @Bindable
    public OnlineGameEventInfo mGameEventInfo;

    @Bindable
    public Marker mSpeedInfo;

    /**
     * The int is the count of observed local fields passed to the superclass. Each view argument
     * is assigned to the field of the same name.
     */
    public ItemRvOnlineSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DownloadProgressButton downloadButton, ConstraintLayout gameContainer, TextView eventText,
            ShapeableImageView gameIcon, TextView nameText, TextView titleText,
            LayoutGameLabelBinding labelBinding, ImageView modIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.gameContainer = gameContainer;
        this.eventText = eventText;
        this.gameIcon = gameIcon;
        this.nameText = nameText;
        this.titleText = titleText;
        this.labelBinding = labelBinding;
        this.modIcon = modIcon;
    }

    /**
     * Abstract: a subclass decides how storing a position affects the bound views.
     */
    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setGameEventInfo(@Nullable OnlineGameEventInfo GameEventInfo);

    @Nullable
    public OnlineGameEventInfo getGameEventInfo() {
        return mGameEventInfo;
    }

    public abstract void setSpeedInfo(@Nullable Marker SpeedInfo);

    @Nullable
    public Marker getSpeedInfo() {
        return mSpeedInfo;
    }

    @NonNull
    public static ItemRvOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return ViewDataBinding.<ItemRvOnlineSpeedBinding>inflateInternal(inflater, R.layout.item_rv_online_speed, null, false, component);
    }

    @NonNull
    public static ItemRvOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a parent is given, attachToRoot decides whether the inflated row is added to it at
        // once.
        return ViewDataBinding.<ItemRvOnlineSpeedBinding>inflateInternal(inflater, R.layout.item_rv_online_speed, root, attachToRoot, component);
    }

    public static ItemRvOnlineSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvOnlineSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout; the generic result is cast to this type.
        return (ItemRvOnlineSpeedBinding)bind(component, view, R.layout.item_rv_online_speed);
    }
}
