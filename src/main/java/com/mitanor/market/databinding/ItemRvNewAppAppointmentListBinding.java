/*
 * Defines the typed handle for one appointment list row. It holds final references to the row's
 * views and three bindable values: an app record, a position and a presenter. Callers get an
 * instance from an inflate method, which creates the views from the appointment item layout, or
 * from bind, which wraps a view already built from that layout. Both return a concrete subclass
 * that implements the setters and refreshes the views after a value changes.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvNewAppAppointmentListBinding extends ViewDataBinding {
    /**
     * The app record shown by the row. It is null until setAppData is called, and the subclass
     * reads it when it refreshes the views.
     */
    @Bindable
    public AppJsonOfficial mAppData;
    /**
     * Stored by setPosition and returned by getPosition. No refresh logic in this class reads it.
     */
    @Bindable
    public Integer mPosition;
    /**
     * Presenter object held for the row. It is stored and returned as is.
     */
    @Bindable
    public Marker mPresenter;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final DownloadProgressButton dpbGame;
    @NonNull
    public final ImageView ivAppMod;
    @NonNull
    public final Space sTitleEnd;
    @NonNull
    public final ShapeableImageView sivAppLogo;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppOpenTime;
    @NonNull
    public final TextView tvAppRemark;
    @NonNull
    public final TextView tvAppTitle;
    @NonNull
    public final View vLine;

    /**
     * Receives views the subclass has already located and keeps each in a final field, so each is
     * assigned once for the life of the binding. Callers must pass the views in the order the
     * parameters list them.
     */
    public ItemRvNewAppAppointmentListBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, ConstraintLayout idClRoot,
                                              DownloadProgressButton idDpbGame, ImageView idIvAppMod,
                                              Space idSTitleEnd, ShapeableImageView idSivAppLogo,
                                              TextView idTvAppName, TextView idTvAppOpenTime,
                                              TextView idTvAppRemark, TextView idTvAppTitle,
                                              View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.dpbGame = idDpbGame;
        this.ivAppMod = idIvAppMod;
        this.sTitleEnd = idSTitleEnd;
        this.sivAppLogo = idSivAppLogo;
        this.tvAppName = idTvAppName;
        this.tvAppOpenTime = idTvAppOpenTime;
        this.tvAppRemark = idTvAppRemark;
        this.tvAppTitle = idTvAppTitle;
        this.vLine = idVLine;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static ItemRvNewAppAppointmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvNewAppAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the appointment item layout with the given component. The row is added to root only
     * when attachToRoot is true; otherwise root supplies only layout parameters.
     */
    @Deprecated
    @NonNull
    public static ItemRvNewAppAppointmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvNewAppAppointmentListBinding>inflateInternal(inflater, R.layout.item_rv_new_app_appointment_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvNewAppAppointmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row gets no layout parameters from a container
        // and the caller must attach it.
        return ViewDataBinding.<ItemRvNewAppAppointmentListBinding>inflateInternal(inflater, R.layout.item_rv_new_app_appointment_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from the appointment item layout instead of creating a new
     * one.
     */
    public static ItemRvNewAppAppointmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvNewAppAppointmentListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvNewAppAppointmentListBinding)bind(component, view, R.layout.item_rv_new_app_appointment_list);
    }

    /**
     * The subclass implements this and also schedules a refresh of the bound views.
     */
    public abstract void setAppData(@Nullable AppJsonOfficial appData);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setPresenter(@Nullable Marker presenter);

    /**
     * Returns the last value given to setPosition, or null if none was set.
     */
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public AppJsonOfficial getAppData() {
        return mAppData;
    }

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }
}
