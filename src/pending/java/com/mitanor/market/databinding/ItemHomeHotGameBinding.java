/*
 * Abstract base binding for a hot-games row: it keeps as public final fields a title, a nested
 * RecyclerView, three name views, three download buttons with their RelativeLayout containers,
 * several logo images, and the bindable item view model mItem. A generated subclass maps the
 * inflated views, passes them to this constructor with the number of observable fields it tracks,
 * and assigns mItem through its setItem.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lib.store.ui.home.vm.HostGameItemVM;

public abstract class ItemHomeHotGameBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Three of the logo images are ShapedImageView while logoView is a plain ImageView.
     */
    @NonNull
    public final com.mitanor.common.widget.ShapedImageView logoView4;
    @NonNull
    public final com.mitanor.common.widget.ShapedImageView logoView2;
    @NonNull
    public final com.mitanor.common.widget.ShapedImageView logoView1;
    /**
     * The download buttons, their containers, titleView and recyclerView are only held here; the
     * subclass's executeBindings writes no data to them.
     */
    @NonNull
    public final com.mitanor.market.download.widget.DownloadProgressButton downloadButton;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.TextView nameView2;
    @NonNull
    public final com.mitanor.market.download.widget.DownloadProgressButton downloadButton2;
    @NonNull
    public final android.widget.RelativeLayout containerLayout2;
    @NonNull
    public final android.widget.TextView nameView1;
    @NonNull
    public final com.mitanor.market.download.widget.DownloadProgressButton downloadButton3;
    @NonNull
    public final android.widget.RelativeLayout containerLayout3;
    // variables
    @Bindable
    public HostGameItemVM mItem;

    /**
     * Views arrive in the order the subclass reads them from its mapped array; the field count is
     * handed to ViewDataBinding, which sizes its observer slots by it.
     */
    public ItemHomeHotGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.ImageView logoView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , com.mitanor.common.widget.ShapedImageView logoView4
        , com.mitanor.common.widget.ShapedImageView logoView2
        , com.mitanor.common.widget.ShapedImageView logoView1
        , com.mitanor.market.download.widget.DownloadProgressButton downloadButton
        , android.widget.RelativeLayout containerLayout
        , android.widget.TextView nameView2
        , com.mitanor.market.download.widget.DownloadProgressButton downloadButton2
        , android.widget.RelativeLayout containerLayout2
        , android.widget.TextView nameView1
        , com.mitanor.market.download.widget.DownloadProgressButton downloadButton3
        , android.widget.RelativeLayout containerLayout3
    ) {
        // The superclass must be built first; each view field is final and is set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.logoView = logoView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.logoView4 = logoView4;
        this.logoView2 = logoView2;
        this.logoView1 = logoView1;
        this.downloadButton = downloadButton;
        this.containerLayout = containerLayout;
        this.nameView2 = nameView2;
        this.downloadButton2 = downloadButton2;
        this.containerLayout2 = containerLayout2;
        this.nameView1 = nameView1;
        this.downloadButton3 = downloadButton3;
        this.containerLayout3 = containerLayout3;
    }
}
