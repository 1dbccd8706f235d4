/*
 * Base data-binding class for the app-detail remark layout. It keeps final references to twelve
 * views and two included child bindings, plus three bindable variable slots. A subclass maps the
 * inflated layout into an array and passes each view to the constructor below, which stores them
 * once. The variables are filled later through setters that flag the binding for a rebind.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import core.lib.base.vm.TitleVM;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailRemarkVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityAppDetailRemarkBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Public and non-final, so assigning this field directly sets no dirty flag; only a setter
     * schedules a rebind.
     */
    @Bindable
    public AppDetailRemarkVM viewModel;
    @Bindable
    public TitleVM detailHandler;
    @Bindable
    public SrlCommonVM srlViewModel;
    @NonNull
    public final PartDetailScoreBinding partDetailScore;
    @NonNull
    public final PartRemarkBinding partRemark;
    @NonNull
    public final ImageView watermarkImage;
    @NonNull
    public final MaterialTextView scoreText;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView sizeText;
    @NonNull
    public final ShapedImageView logoImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView nameLabel;

    /**
     * Takes six views that it does not keep: the collapsing toolbar, imageView4, the scroll view
     * and the three dividers. The parameter imageView2 is stored as watermarkImage, and
     * _localFieldCount tells the base class how many observable slots to track.
     */
    public ActivityAppDetailRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout rootLayout, CollapsingToolbarLayout collapsingToolbarLayout, PartDetailScoreBinding partDetailScore, PartRemarkBinding partRemark, ImageView imageView2, ImageView imageView4, MaterialTextView scoreText, MaterialTextView nameText, MaterialTextView sizeText, InterceptNestedScrollView nestedScrollView, ShapedImageView logoImage, Toolbar toolbar, TextView shareButton, TextView nameLabel, View divider1, View divider2, View divider3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.partDetailScore = partDetailScore;
        this.partRemark = partRemark;
        this.watermarkImage = imageView2;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.shareButton = shareButton;
        this.nameLabel = nameLabel;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind; null is accepted.
     */
    public abstract void setSrlViewModel(@Nullable SrlCommonVM srlViewModel);

    /**
     * A null handler leaves no title field, so the subclass binds null text to nameLabel.
     */
    public abstract void setDetailHandler(@Nullable TitleVM detailHandler);
}
