/*
 * Holds typed references to the views of the local simulator import layout, plus the BaseVM
 * variable that layout binds. Callers get an instance through one of the static inflate or bind
 * methods. These go through ViewDataBinding with R.layout.activity_local_simulator_import and cast
 * the result to this type. A concrete subclass supplies the list of views and implements
 * setBaseVM. Each view field is set once in the constructor and never reassigned, so the
 * references stay valid for the life of the binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

/**
 * <p>
 * 本地模拟器资源导入
 */
public abstract class ActivityLocalSimulatorImportBinding extends ViewDataBinding {
    /**
     * Field names differ from the layout ids that fill them. The constructor parameter assigned to
     * each field shows its id; for example, idEtGameTitle fills this field.
     */
    @NonNull
    public final EditText etGameTitle;
    @NonNull
    public final TextView hitText;
    /**
     * This field is typed as MediumBoldTextView, not a plain TextView, so the layout must declare
     * that widget class at idImageSie. Otherwise the cast that fills this slot fails.
     */
    @NonNull
    public final MediumBoldTextView imageSizeText;
    @NonNull
    public final NestedScrollView nsContent;
    @NonNull
    public final RecyclerView rvPicturesChoose;
    @NonNull
    public final Space scoreBottom;
    @NonNull
    public final Space scoreTop;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView coreTypeText;
    @NonNull
    public final TextView coreTypeHitText;
    @NonNull
    public final View coreTypeLine;
    @NonNull
    public final TextView gameFilePathText;
    @NonNull
    public final TextView gameFilePathDescText;
    @NonNull
    public final TextView gameFilePathHitText;
    @NonNull
    public final TextView gameTitleNumText;
    @NonNull
    public final TextView imageHitText;
    @NonNull
    public final TextView importText;
    @NonNull
    public final TextView importCourseText;
    /**
     * The subclass writes this view's text from the title held by baseVM on every binding pass.
     * The other views are only exposed for callers to use.
     */
    @NonNull
    public final MediumBoldTextView titleText;
    @NonNull
    public final View gameTitleBg;
    @NonNull
    public final View midBg;
    /**
     * The subclass reads this field when it rebinds. Assign it through setBaseVM, because writing
     * the field directly skips the dirty flag and the rebind request, and the title view is not
     * refreshed.
     */
    @Bindable
    public BaseVM baseVM;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding may listen
     * to. The view parameters are positional, so their order must match the order of the casts the
     * subclass passes in.
     */
    public ActivityLocalSimulatorImportBinding(Object _bindingComponent, View _root, int _localFieldCount
                                               , EditText idEtGameTitle
                                               , TextView idHit
                                               , MediumBoldTextView idImageSie
                                               , NestedScrollView idNsContent
                                               , RecyclerView idRvPicturesChoose
                                               , Space idSCoreBottom
                                               , Space idSCoreTop
                                               , Toolbar idTl
                                               , TextView idTvCoreType
                                               , TextView idTvCoreTypeHit
                                               , View idTvCoreTypeLine
                                               , TextView idTvGameFilePath
                                               , TextView idTvGameFilePathDesc
                                               , TextView idTvGameFilePathHit
                                               , TextView idTvGameTitleNum
                                               , TextView idTvImageHit
                                               , TextView idTvImport
                                               , TextView idTvImportCourse
                                               , MediumBoldTextView idTvTitle
                                               , View idVGameTitleBg
                                               , View idVMidBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGameTitle = idEtGameTitle;
        this.hitText = idHit;
        this.imageSizeText = idImageSie;
        this.nsContent = idNsContent;
        this.rvPicturesChoose = idRvPicturesChoose;
        this.scoreBottom = idSCoreBottom;
        this.scoreTop = idSCoreTop;
        this.toolbar = idTl;
        this.coreTypeText = idTvCoreType;
        this.coreTypeHitText = idTvCoreTypeHit;
        this.coreTypeLine = idTvCoreTypeLine;
        this.gameFilePathText = idTvGameFilePath;
        this.gameFilePathDescText = idTvGameFilePathDesc;
        this.gameFilePathHitText = idTvGameFilePathHit;
        this.gameTitleNumText = idTvGameTitleNum;
        this.imageHitText = idTvImageHit;
        this.importText = idTvImport;
        this.importCourseText = idTvImportCourse;
        this.titleText = idTvTitle;
        this.gameTitleBg = idVGameTitleBg;
        this.midBg = idVMidBg;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind. A null value is
     * accepted and leaves the title text set to null on the next pass.
     */
    public abstract void setBaseVM(@Nullable BaseVM BaseVM);

    /**
     * Returns the last value passed to setBaseVM, or null before any call.
     */
    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    /**
     * Marked deprecated. It lets a caller pass its own binding component, whereas the overload
     * below passes DataBindingUtil.getDefaultComponent(). When attachToRoot is true, the inflated
     * view is added to root.
     */
    @Deprecated
    @NonNull
    public static ActivityLocalSimulatorImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLocalSimulatorImportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_simulator_import, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalSimulatorImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static ActivityLocalSimulatorImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLocalSimulatorImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLocalSimulatorImportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_simulator_import, null, false, component);
    }

    /**
     * Wraps a view already inflated, instead of inflating a new one. It passes this layout's id so
     * ViewDataBinding can match the view to this binding type.
     */
    public static ActivityLocalSimulatorImportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocalSimulatorImportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLocalSimulatorImportBinding)bind(component, view, R.layout.activity_local_simulator_import);
    }
}
