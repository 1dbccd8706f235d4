/*
 * Holds typed references to the views of the activity_assets_upload layout, plus the two bindable
 * variables, a BaseVM and an AssetsUploadVM. The static bind and inflate factories all end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and a binding
 * component. The short overloads pass DataBindingUtil's default component. A subclass such as
 * ActivityAssetsUploadBindingImpl hands every view to the constructor and implements the two
 * abstract setters, which store the variable and schedule a rebind. The getters simply return what
 * the setters last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding. Only the two view-model fields change afterwards.
 */
public abstract class ActivityAssetsUploadBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView ivAppLogo;

    @NonNull
    public final ShapeableImageView ivUploadRetry;

    @NonNull
    public final TextView backstageSubmit;

    @NonNull
    public final Barrier barrierUploadBottom;

    @NonNull
    public final Barrier barrierUploadDel;

    @NonNull
    public final CheckBox cbAgreementPolicy;

    @NonNull
    public final ConstraintLayout clAppContent;

    @NonNull
    public final ConstraintLayout clRemark;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView etRemarkNum;

    @NonNull
    public final EditText etUpResTitle;

    @NonNull
    public final Group gDel;

    @NonNull
    public final Group gUpload;

    @NonNull
    public final TextView hit;

    /**
     * Receives the image-count text that the subclass builds from the view model's upload progress
     * value during binding.
     */
    @NonNull
    public final MediumBoldTextView imageSie;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final NestedScrollView nsContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPicturesChoose;

    @NonNull
    public final Space sProgressBarEnd;

    @NonNull
    public final TextView submitNow;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAgreementPolicy;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppUploadHit;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvChinese;

    @NonNull
    public final TextView tvClassification;

    @NonNull
    public final TextView tvClassificationHit;

    @NonNull
    public final Space tvClassificationSpace;

    @NonNull
    public final TextView tvEnglish;

    @NonNull
    public final TextView tvImageHit;

    @NonNull
    public final TextView tvLanguageHit;

    @NonNull
    public final View tvLanguageLine;

    @NonNull
    public final TextView tvNetWork;

    @NonNull
    public final TextView tvNetWorkHit;

    @NonNull
    public final TextView tvNoNetWork;

    @NonNull
    public final View tvNoNetWorkLine;

    @NonNull
    public final TextView tvProgressBarHit;

    @NonNull
    public final TextView tvProgressBarNum;

    @NonNull
    public final TextView tvShareHit;

    /**
     * Receives the title text read from the BaseVM during binding.
     */
    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View vDel;

    @NonNull
    public final View vMidBg;

    /**
     * Written by the subclass's setBaseVM and read when bindings run; it may be null, in which
     * case the title view gets null text.
     */
    @Bindable
    public BaseVM mBaseVM;

    /**
     * Written by the subclass's setViewModel and read when bindings run; it may be null, in which
     * case the image count falls back to zero.
     */
    @Bindable
    public AssetsUploadVM mViewModel;

    /**
     * Arguments are assigned to fields strictly by position. Many share a type, such as TextView,
     * Space or View, so a caller that swaps two of them still compiles but points fields at the
     * wrong views. _localFieldCount goes to the superclass and sizes the table of observable
     * registrations the subclass uses.
     */
    public ActivityAssetsUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView IvAppLogo
        , ShapeableImageView IvUploadRetry
        , TextView idBackstageSubmit
        , Barrier idBarrierUploadBottom
        , Barrier idBarrierUploadDel
        , CheckBox idCbAgreementPolicy
        , ConstraintLayout idClAppContent
        , ConstraintLayout idClRemark
        , EditText idEtRemark
        , TextView idEtRemarkNum
        , EditText idEtUpResTitle
        , Group idGDel
        , Group idGUpload
        , TextView idHit
        , MediumBoldTextView idImageSie
        , ImageView idIvDelete
        , NestedScrollView idNsContent
        , ProgressBar idProgressBar
        , RecyclerView idRvPicturesChoose
        , Space idSProgressBarEnd
        , TextView idSubmitNow
        , Toolbar idTl
        , TextView idTvAgreementPolicy
        , TextView idTvAppName
        , TextView idTvAppUploadHit
        , TextView idTvAppVersion
        , TextView idTvChinese
        , TextView idTvClassification
        , TextView idTvClassificationHit
        , Space idTvClassificationSpace
        , TextView idTvEnglish
        , TextView idTvImageHit
        , TextView idTvLanguageHit
        , View idTvLanguageLine
        , TextView idTvNetWork
        , TextView idTvNetWorkHit
        , TextView idTvNoNetWork
        , View idTvNoNetWorkLine
        , TextView idTvProgressBarHit
        , TextView idTvProgressBarNum
        , TextView idTvShareHit
        , MediumBoldTextView idTvTitle
        , View idVDel
        , View idVMidBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppLogo = IvAppLogo;
        this.ivUploadRetry = IvUploadRetry;
        this.backstageSubmit = idBackstageSubmit;
        this.barrierUploadBottom = idBarrierUploadBottom;
        this.barrierUploadDel = idBarrierUploadDel;
        this.cbAgreementPolicy = idCbAgreementPolicy;
        this.clAppContent = idClAppContent;
        this.clRemark = idClRemark;
        this.etRemark = idEtRemark;
        this.etRemarkNum = idEtRemarkNum;
        this.etUpResTitle = idEtUpResTitle;
        this.gDel = idGDel;
        this.gUpload = idGUpload;
        this.hit = idHit;
        this.imageSie = idImageSie;
        this.ivDelete = idIvDelete;
        this.nsContent = idNsContent;
        this.progressBar = idProgressBar;
        this.rvPicturesChoose = idRvPicturesChoose;
        this.sProgressBarEnd = idSProgressBarEnd;
        this.submitNow = idSubmitNow;
        this.toolbar = idTl;
        this.tvAgreementPolicy = idTvAgreementPolicy;
        this.tvAppName = idTvAppName;
        this.tvAppUploadHit = idTvAppUploadHit;
        this.tvAppVersion = idTvAppVersion;
        this.tvChinese = idTvChinese;
        this.tvClassification = idTvClassification;
        this.tvClassificationHit = idTvClassificationHit;
        this.tvClassificationSpace = idTvClassificationSpace;
        this.tvEnglish = idTvEnglish;
        this.tvImageHit = idTvImageHit;
        this.tvLanguageHit = idTvLanguageHit;
        this.tvLanguageLine = idTvLanguageLine;
        this.tvNetWork = idTvNetWork;
        this.tvNetWorkHit = idTvNetWorkHit;
        this.tvNoNetWork = idTvNoNetWork;
        this.tvNoNetWorkLine = idTvNoNetWorkLine;
        this.tvProgressBarHit = idTvProgressBarHit;
        this.tvProgressBarNum = idTvProgressBarNum;
        this.tvShareHit = idTvShareHit;
        this.tvTitle = idTvTitle;
        this.vDel = idVDel;
        this.vMidBg = idVMidBg;
    }

    /**
     * Casts whatever ViewDataBinding.bind returns for this layout id; the component argument may
     * be null.
     */
    @Deprecated
    public static ActivityAssetsUploadBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityAssetsUploadBinding)ViewDataBinding.bind(component, view, R.layout.activity_assets_upload);
    }

    /**
     * Same as bindWithComponent, but with whatever default component DataBindingUtil currently
     * holds.
     */
    public static ActivityAssetsUploadBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated tree, and the
     * tree is not added to it.
     */
    @Deprecated
    @NonNull
    public static ActivityAssetsUploadBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAssetsUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_assets_upload, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAssetsUploadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false attach: the inflated tree has no parent until the caller adds it, as
        // with setContentView.
        return (ActivityAssetsUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_assets_upload, null, false, component);
    }

    @NonNull
    public static ActivityAssetsUploadBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssetsUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Most common entry point; inflates detached with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations must store the value in mBaseVM and schedule a rebind, because getBaseVM and
     * the binding pass read that field.
     */
    public abstract void setBaseVM(@Nullable BaseVM BaseVM);

    /**
     * Implementations must store the value in mViewModel and schedule a rebind, as getViewModel
     * and the binding pass depend on it.
     */
    public abstract void setViewModel(@Nullable AssetsUploadVM viewModel);

    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    @Nullable
    public AssetsUploadVM getViewModel() {
        return mViewModel;
    }
}
