/*
 * Declares the typed binding for the item_rv_chinesization layout. It exposes nine of its views as
 * final fields and holds one AppJson variable whose setter a subclass implements. Inflation and
 * binding go through static overloads that delegate to ViewDataBinding with the
 * item_rv_chinesization layout id. Overloads given no component use DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvChinesizationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final RelativeLayout gameLayout;

    @NonNull
    public final ImageView gameMod;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final MediumBoldTextView gameScoreNum;

    @NonNull
    public final TextView gameSummary;

    @NonNull
    public final TextView gameSize;

    @NonNull
    public final TextView gameTitle;

    @NonNull
    public final LinearLayout scoreLayout;

    /**
     * Set by the subclass's setAppJson; getAppJson returns it unchanged, and it is null until
     * then.
     */
    @Bindable
    public AppJson mAppJson;

    /**
     * The subclass passes these arguments in this order, casting each one out of its mapped views
     * array.
     */
    public ItemRvChinesizationBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , ImageView gameIcon
                                         , RelativeLayout gameLayout
                                         , ImageView gameMod
                                         , TextView gameName
                                         , MediumBoldTextView gameScoreNum
                                         , TextView gameSummary
                                         , TextView gameSzie
                                         , TextView gameTitle
                                         , LinearLayout scoreLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.gameMod = gameMod;
        this.gameName = gameName;
        this.gameScoreNum = gameScoreNum;
        this.gameSummary = gameSummary;
        // The parameter gameSzie is what fills the gameSize field.
        this.gameSize = gameSzie;
        this.gameTitle = gameTitle;
        this.scoreLayout = scoreLayout;
    }

    public abstract void setAppJson(@Nullable AppJson AppJson);
    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }
    
    @NonNull
    public static ItemRvChinesizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ItemRvChinesizationBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object bindingComponent) {
        // With no parent, the layout gets no container layout params and is not attached.
        return ViewDataBinding.<ItemRvChinesizationBinding>inflateInternal(inflater, R.layout.item_rv_chinesization, null, false, bindingComponent);
    }
    
    @NonNull
    public static ItemRvChinesizationBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ItemRvChinesizationBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root immediately.
        return ViewDataBinding.<ItemRvChinesizationBinding>inflateInternal(inflater, R.layout.item_rv_chinesization, root, attachToRoot, bindingComponent);
    }
    
    public static ItemRvChinesizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemRvChinesizationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so view is expected to be the root of an
        // item_rv_chinesization layout.
        return (ItemRvChinesizationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_chinesization);
    }
}
