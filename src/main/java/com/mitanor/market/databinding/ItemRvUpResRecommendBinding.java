/*
 * Declares the views and variables that a recommended-resource row exposes, including the included
 * game-properties layout, and leaves filling them to a subclass. The constructor stores the views
 * found by the caller in final fields. The app, presenter and position variables are set through
 * abstract setters and read back through plain getters. The static bind and inflate methods get an
 * instance for the item_rv_up_res_recommend layout from an existing view or by inflating one; the
 * shorter forms use the default binding component.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvUpResRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Download control whose tag the subclass sets to the value
     * DownloadUrlUtils.getDownloadUrlOrId returns for the app.
     */
    @NonNull
    public final DownloadProgressButton downloadButton;
    /**
     * Binding of the included properties layout; it is updated through its own binding object.
     */
    @NonNull
    public final LayoutGamePropertiesBinding gameProperties;
    @NonNull
    public final ImageView gameModImage;
    @NonNull
    public final Space titleEndSpace;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView answerShareText;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView appTitleText;
    @NonNull
    public final TextView likeNumText;
    @NonNull
    public final TextView replyNumText;
    /**
     * Medium-weight text view that the subclass fills with the app's score as text.
     */
    @NonNull
    public final MediumBoldTextView uploaderNameText;
    /**
     * Bindable variables; each getter returns the last value set, and null before any setter runs.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public AppJson appJson;
    @Bindable
    public Marker presenter;

    /**
     * Each view argument goes into the field at the same position, and _localFieldCount is passed
     * through to the base class.
     */
    public ItemRvUpResRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot, DownloadProgressButton idDpbGame
            , LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod
            , Space idSTitleEnd, ShapeableImageView idSivAppIcon, TextView idTvAnswerShare
            , TextView idTvAppName, TextView idTvAppTitle, TextView idTvLikeNum
            , TextView idTvReplyNum, MediumBoldTextView idTvUploaderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = idClRoot;
        this.downloadButton = idDpbGame;
        this.gameProperties = idIncludeGameProperties;
        this.gameModImage = idIvGameMod;
        this.titleEndSpace = idSTitleEnd;
        this.appIcon = idSivAppIcon;
        this.answerShareText = idTvAnswerShare;
        this.appNameText = idTvAppName;
        this.appTitleText = idTvAppTitle;
        this.likeNumText = idTvLikeNum;
        this.replyNumText = idTvReplyNum;
        this.uploaderNameText = idTvUploaderName;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    public abstract void setAppJson(@Nullable AppJson appJson);

    @Nullable
    public AppJson getAppJson() {
        return appJson;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return presenter;
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    public static ItemRvUpResRecommendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of item_rv_up_res_recommend; the result is cast to
        // this type.
        return (ItemRvUpResRecommendBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_up_res_recommend);
    }

    public static ItemRvUpResRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvUpResRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. With attachToRoot false,
        // the RecyclerView attaches the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    @NonNull
    public static ItemRvUpResRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_rv_up_res_recommend and returns its binding, cast to this
        // type.
        return ((ItemRvUpResRecommendBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_recommend, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ItemRvUpResRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row unattached, through the deprecated
        // two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    @NonNull
    public static ItemRvUpResRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // A null root means no layout parameters come from a parent at inflation time.
        return ((ItemRvUpResRecommendBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_up_res_recommend, null, false, bindingComponent)));
    }
}
