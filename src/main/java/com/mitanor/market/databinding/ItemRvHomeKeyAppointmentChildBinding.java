/*
 * Declares typed handles for the views of the key-appointment child row and three bindable
 * variables, with a concrete subclass deciding which variables actually reach the views. The
 * constructor fills every view field once, so those fields are final and non-null. The static
 * factories pass this layout's resource id to the data binding library's inflateInternal or bind
 * and cast the result to this type. The non-deprecated forms supply DataBindingUtil's default
 * component. Each variable has a plain getter, while its setter is abstract and left to the
 * subclass.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;

import presenter2.Marker;

public abstract class ItemRvHomeKeyAppointmentChildBinding extends ViewDataBinding {
    /**
     * The subclass binds nothing to this button except its tag.
     */
    @NonNull
    public final DownloadProgressButton gameButton;
    @NonNull
    public final ImageView appType;

    @NonNull
    public final ImageView appCover;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appNamePlaceholder;
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJsonOfficial mItemData;
    /**
     * Presenter slot that the subclass fills through setVariable id 97.
     */
    @Bindable
    public Marker mItemPresenterGame;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root ConstraintLayout arrives first and is stored in rootLayout; the remaining views
     * follow the field declaration order.
     */
    public ItemRvHomeKeyAppointmentChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, ImageView idIvAppType, ImageView idSivAppCover, TextView idTvAppName, TextView idTvAppNamePlaceHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        rootLayout = idClRoot;
        gameButton = idDpbGame;
        appType = idIvAppType;
        appCover = idSivAppCover;
        appName = idTvAppName;
        appNamePlaceholder = idTvAppNamePlaceHolder;
    }

    @Deprecated
    public static ItemRvHomeKeyAppointmentChildBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeKeyAppointmentChildBinding) bind(component, view, R.layout.item_rv_home_key_appointment_child);
    }

    @NonNull
    public static ItemRvHomeKeyAppointmentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the deprecated component variant with the default component, so callers need no
        // component of their own.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeKeyAppointmentChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeKeyAppointmentChildBinding) inflateInternal(inflater, R.layout.item_rv_home_key_appointment_child, root, attachToRoot, component);
    }

    public static ItemRvHomeKeyAppointmentChildBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeKeyAppointmentChildBinding inflateUnattached(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the returned root view
        // itself.
        return inflateUnattachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeKeyAppointmentChildBinding inflateUnattachedWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvHomeKeyAppointmentChildBinding) inflateInternal(inflater, R.layout.item_rv_home_key_appointment_child, null, false, component);
    }

    /**
     * Abstract setters let the subclass decide whether a change marks the binding dirty; the
     * getters only return the stored fields.
     */
    public abstract void setItemData(@Nullable AppJsonOfficial itemData);

    @Nullable
    public AppJsonOfficial getItemData() {
        return this.mItemData;
    }

    public abstract void setItemPresenterGame(@Nullable Marker itemPresenter);

    @Nullable
    public Marker getItemPresenterGame() {
        return this.mItemPresenterGame;
    }

    @Nullable
    public Integer getItemPosition() {
        return this.mItemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);
}
