/*
 * Holds typed references to the views of the item_app_detail_remark_amway layout, plus three
 * bindable values: a user, a score and a remark. An instance comes from one of the static inflate
 * methods, which build the layout, or from bind, which wraps a view already built from it. Each
 * path goes through ViewDataBinding with that layout id. After that, the abstract setters push
 * data in and the getters read back the last value set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;

import com.mitanor.market.domain.model.UserModel;

public abstract class ItemAppDetailRemarkAmwayBinding extends ViewDataBinding {
    @NonNull
    public final CardView amwayView;
    @NonNull
    public final TextView focus;
    @NonNull
    public final TextView time;
    @NonNull
    public final ShapedImageView userAvatar;
    @NonNull
    public final RelativeLayout appContent;
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView appScore;

    @NonNull
    public final TextView goodAward;

    @NonNull
    public final LinearLayout scoreContent;

    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView amwayContent;

    /**
     * These fields start null and are left for the concrete setters to assign, so the getters
     * below return null until the matching setter has run.
     */
    @Bindable
    public UserModel user;
    @Bindable
    public Integer score;
    @Bindable
    public Remark remark;

    /**
     * Views arrive in a different order and under other names than the fields (cardView becomes
     * amwayView, idAcrbScore becomes ratingBar), so callers must pass them in exactly this
     * parameter order.
     */
    public ItemAppDetailRemarkAmwayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amwayContent, CardView cardView, RelativeLayout appContent, TextView focus, AppCompatRatingBar idAcrbScore, TextView idTvAppScore, TextView idTvGoodAward, LinearLayout scoreContent, TextView time, ShapedImageView userAvatar, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amwayContent = amwayContent;
        this.amwayView = cardView;
        this.appContent = appContent;
        this.focus = focus;
        this.ratingBar = idAcrbScore;
        this.appScore = idTvAppScore;
        this.goodAward = idTvGoodAward;
        this.scoreContent = scoreContent;
        this.time = time;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }

    /**
     * The concrete subclass decides how each value reaches the views; all three setters accept
     * null.
     */
    public abstract void setRemark(@Nullable Remark remark);

    public abstract void setScore(@Nullable Integer score);

    public abstract void setUser(@Nullable UserModel user);

    @Nullable
    public Remark getRemark() {
        return remark;
    }

    @Nullable
    public Integer getScore() {
        return score;
    }

    @Nullable
    public UserModel getUser() {
        return user;
    }

    @NonNull
    public static ItemAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with a null root and attachToRoot
        // false, so the returned view has no parent layout params yet.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params for the inflated view; when attachToRoot is true the view is
     * also added to root, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ItemAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding created for this layout
        // resource id.
        return (ItemAppDetailRemarkAmwayBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.item_app_detail_remark_amway, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAppDetailRemarkAmwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAppDetailRemarkAmwayBinding)androidx.databinding.ViewDataBinding.
             inflateInternal(inflater
                , R.layout.item_app_detail_remark_amway, null, false, component);
    }

    /**
     * The view must be the root of a layout inflated from item_app_detail_remark_amway.
     */
    public static ItemAppDetailRemarkAmwayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppDetailRemarkAmwayBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets data binding wrap the existing view rather than inflate a new
        // one.
        return (ItemAppDetailRemarkAmwayBinding) androidx.databinding.ViewDataBinding.bind(component, view,
                R.layout.item_app_detail_remark_amway);
    }
}
