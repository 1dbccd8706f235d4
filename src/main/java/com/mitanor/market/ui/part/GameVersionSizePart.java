/*
 * Holds the settings of a refreshable list part over BpkInfo items: a type value and an
 * auto-refresh flag, both with chained setters. Its initView does nothing, so the list view is
 * left as the layout and the base class set it.
 */
package com.mitanor.market.ui.part;

import android.content.Context;

import androidx.databinding.ObservableList;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GameVersionSizePart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<BpkInfo>> {
    //是否自动刷新
    public boolean autoRefresh6 = true;
    /**
     * Not checked against VersionSizeType, so any int is kept as given.
     */
    public int type;

    public GameVersionSizePart(Context mContext, BaseActivity mActivity, BaseFragment mFragment, PVM viewModel) {
        super(mContext, mActivity, mFragment, viewModel);
    }

    public GameVersionSizePart(Context mContext, BaseActivity mActivity, BaseFragment mFragment, ObservableList<BpkInfo> datas) {
        super(mContext, mActivity, mFragment, datas);
    }

    public GameVersionSizePart(Context mContext, ObservableList<BpkInfo> datas) {
        super(mContext, datas);
    }

    public GameVersionSizePart(Context mContext, BaseFragment mFragment, ObservableList<BpkInfo> datas) {
        super(mContext, mFragment, datas);
    }

    public GameVersionSizePart(Context mContext, BaseActivity mActivity, PVM parentViewModel) {
        super(mContext, mActivity, parentViewModel);
    }

    public GameVersionSizePart(Context mContext, BaseActivity mActivity, ObservableList<BpkInfo> datas) {
        super(mContext, mActivity, datas);
    }

    /**
     * Returns this so calls can be chained. getAutoRefresh reads the same flag.
     */
    public GameVersionSizePart setAutoRefresh6(boolean autoRefresh) {
        autoRefresh6 = autoRefresh;
        return this;
    }

    /**
     * Empty on purpose here, so no layout manager or adapter is set and super.initView is
     * never called.
     */
    @Override
    public void initView() {

    }

    public int getType() {
        return type;
    }

    /**
     * Returns this so calls can be chained with the other setter.
     */
    public GameVersionSizePart setType(int type) {
        this.type = type;
        return this;
    }

    public boolean getAutoRefresh() {
        return autoRefresh6;
    }

    /**
     * Kept only in source. TYPE_DEFAULT is the single value declared for type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionSizeType {
        int TYPE_DEFAULT = 100;
    }
}
