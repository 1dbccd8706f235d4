/*
 * Declares the views and bindable variables of an appointment row: the item data, its position and
 * a presenter, plus the download button, cover image and three text views of
 * item_rv_new_app_appointment. Getters return the stored fields directly. Setters are abstract, so
 * the subclass decides which changes mark the binding dirty and trigger a rebind. The static
 * inflate and bind overloads work like those of the other row bindings: the non-deprecated ones
 * add the default component and forward to the deprecated ones, which call ViewDataBinding with
 * this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemRvNewAppAppointmentBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read during executeBindings. Null is allowed and leads to
     * null cover, name and remark values being passed to the views.
     */
    @Bindable
    public AppJsonOfficial mItemData;
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public Marker mItemPresenter;
    @NonNull
    public final DownloadProgressButton dpbGame;
    @NonNull
    public final ShapeableImageView sivAppCover;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppRemark;
    @NonNull
    public final TextView tvAppTitle;
    /**
     * Unlike the netplay rows, the root layout is a field of this class and arrives through the
     * constructor as idClRoot. The subclass clears its tag through this inherited field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemRvNewAppAppointmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, ShapeableImageView idSivAppCover, TextView idTvAppName, TextView idTvAppRemark, TextView idTvAppTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = idClRoot;
        this.dpbGame = idDpbGame;
        this.sivAppCover = idSivAppCover;
        this.tvAppName = idTvAppName;
        this.tvAppRemark = idTvAppRemark;
        this.tvAppTitle = idTvAppTitle;
    }

    @Nullable
    public Integer getItemPosition() {
        return this.mItemPosition;
    }

    public abstract void setItemData(@Nullable AppJsonOfficial itemData);

    @Nullable
    public AppJsonOfficial getItemData() {
        return this.mItemData;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);

    @Nullable
    public Marker getItemPresenter() {
        return this.mItemPresenter;
    }

    @NonNull
    public static ItemRvNewAppAppointmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvNewAppAppointmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvNewAppAppointmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller adds the returned root view to its
        // container.
        return (ItemRvNewAppAppointmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rv_new_app_appointment, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvNewAppAppointmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvNewAppAppointmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rv_new_app_appointment, viewGroup, attachToRoot, component);
    }

    public static ItemRvNewAppAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvNewAppAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvNewAppAppointmentBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_new_app_appointment);
    }
}
