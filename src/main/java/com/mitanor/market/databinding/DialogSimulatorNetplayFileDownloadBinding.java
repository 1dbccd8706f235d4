/*
 * Declares the view handles and the one bindable item of the netplay file-download dialog, plus
 * the static factories that inflate or bind the dialog_simulator_netplay_file_download layout. The
 * constructor receives each view already found in the inflated layout and stores it in a final
 * field. The implementing subclass supplies the setter for appJsonSimulator and the pass that
 * copies the item's data into the views. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to those that take one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

/**
 * 联机文件下载弹框
 */
public abstract class DialogSimulatorNetplayFileDownloadBinding extends ViewDataBinding {
    @NonNull
    public final MyMediumBoldTextView cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final MyMediumBoldTextView confirmButton;
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final android.widget.ImageView gameModImage;
    @NonNull
    public final android.widget.ProgressBar gameProgress;
    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final MiddleEllipsizeTextView appNameText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView gameSizeText;
    @NonNull
    public final com.mitanor.common.widget.MyMediumBoldTextView titleText;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    /**
     * Item whose data fills the dialog. It is public and non-final, but assigning it directly
     * marks nothing dirty; setAppJsonSimulator in the implementing subclass stores it and
     * schedules the rebind.
     */
    @Bindable
    public com.mitanor.market.repository.entry.AppJsonSimulator appJsonSimulator;

    /**
     * Parameters are positional, and the implementing subclass casts its bindings array entries in
     * exactly this order, so a change here needs the same change there. _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    public DialogSimulatorNetplayFileDownloadBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MyMediumBoldTextView idCancelbtn,
            ConstraintLayout idClRoot,
            MyMediumBoldTextView idConfirmbtn,
            DownloadProgressButton idDpbGame,
            ImageView idIvGameMod,
            ProgressBar idPbGameProgress,
            ImageView idSivAppIcon,
            MiddleEllipsizeTextView idTvAppName,
            TextView idTvContent,
            TextView idTvGameSize,
            MyMediumBoldTextView idTvTitle,
            View idVLine,
            View idVLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = idCancelbtn;
        this.rootLayout = idClRoot;
        this.confirmButton = idConfirmbtn;
        this.downloadButton = idDpbGame;
        this.gameModImage = idIvGameMod;
        this.gameProgress = idPbGameProgress;
        this.appIcon = idSivAppIcon;
        this.appNameText = idTvAppName;
        this.contentText = idTvContent;
        this.gameSizeText = idTvGameSize;
        this.titleText = idTvTitle;
        this.line1 = idVLine;
        this.line2 = idVLine2;
    }

    /**
     * Inflates the layout with an explicit binding component; when attachToRoot is false, root
     * only supplies layout parameters and the new view is not added to it.
     */
    @Deprecated
    @NonNull
    public static DialogSimulatorNetplayFileDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimulatorNetplayFileDownloadBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_file_download, root, attachToRoot, component);
    }

    /**
     * Same as the overload above, using the default component.
     */
    @NonNull
    public static DialogSimulatorNetplayFileDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static DialogSimulatorNetplayFileDownloadBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with a null parent and attach set to false, so the caller must add the
     * returned root view somewhere itself.
     */
    @Deprecated
    @NonNull
    public static DialogSimulatorNetplayFileDownloadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.<DialogSimulatorNetplayFileDownloadBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_file_download, null, false, component);
    }

    /**
     * Binds an already inflated view tree; the library picks the binding by this layout's ID and
     * the result is cast to this type.
     */
    @Deprecated
    public static DialogSimulatorNetplayFileDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSimulatorNetplayFileDownloadBinding) ViewDataBinding.bind(component, view, R.layout.dialog_simulator_netplay_file_download);
    }

    /**
     * Same as the overload above, using the default component.
     */
    public static DialogSimulatorNetplayFileDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementing subclass stores the item, marks it dirty, notifies property listeners and
     * requests a rebind; null is accepted.
     */
    public abstract void setAppJsonSimulator(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator appJsonSimulator);

    /**
     * Returns whatever the field holds now, which may not yet have been written into the views if
     * a rebind is still pending.
     */
    @Nullable
    public com.mitanor.market.repository.entry.AppJsonSimulator getAppJsonSimulator() {
        return appJsonSimulator;
    }
}
