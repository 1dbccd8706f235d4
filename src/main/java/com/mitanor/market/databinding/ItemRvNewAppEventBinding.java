/*
 * Defines the typed handle for one event row. It holds final references to its root, two image
 * views, the game icon and three text views, plus a bindable event info and position. Instances
 * come from inflate, which builds the event item layout, or from bind, which wraps a view already
 * built from it. The concrete subclass implements both setters and updates the views.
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
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvNewAppEventBinding extends ViewDataBinding {
    /**
     * The event shown by the row. It is null until setEventInfo is called.
     */
    @Bindable
    public OnlineGameEventInfo mEventInfo;
    /**
     * The row position as last passed to setPosition. It is null until then.
     */
    @Bindable
    public Integer mPosition;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final ShapeableImageView sivGameIcon;
    @NonNull
    public final TextView tvAppDesc;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGameName;

    /**
     * Stores each located view in a final field, in the order given. Callers must pass the views
     * in the order the parameters list them.
     */
    public ItemRvNewAppEventBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ConstraintLayout idClRoot,
                                    ImageView idIvGameMod, ImageView idIvType,
                                    ShapeableImageView idSivGameIcon, TextView idTvAppDesc,
                                    TextView idTvDate, TextView idTvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivGameMod = idIvGameMod;
        this.ivType = idIvType;
        this.sivGameIcon = idSivGameIcon;
        this.tvAppDesc = idTvAppDesc;
        this.tvDate = idTvDate;
        this.tvGameName = idTvGameName;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root supplies only layout
     * parameters.
     */
    @NonNull
    public static ItemRvNewAppEventBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvNewAppEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvNewAppEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvNewAppEventBinding>inflateInternal(inflater, R.layout.item_rv_new_app_event, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvNewAppEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the row to a container
        // later.
        return ViewDataBinding.<ItemRvNewAppEventBinding>inflateInternal(inflater, R.layout.item_rv_new_app_event, null, false, component);
    }

    /**
     * Wraps a view already inflated from the event item layout.
     */
    public static ItemRvNewAppEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvNewAppEventBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvNewAppEventBinding)bind(component, view, R.layout.item_rv_new_app_event);
    }

    /**
     * The subclass implements this; this class defines only the method signature.
     */
    public abstract void setPosition(@Nullable Integer position);

    public abstract void setEventInfo(@Nullable OnlineGameEventInfo eventInfo);

    /**
     * Returns the stored position without recomputing it.
     */
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Returns the last event set, or null if none was set.
     */
    @Nullable
    public OnlineGameEventInfo getEventInfo() {
        return mEventInfo;
    }
}
