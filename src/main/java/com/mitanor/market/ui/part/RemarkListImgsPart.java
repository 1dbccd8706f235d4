/*
 * Shows the pictures attached to a remark as an image grid inside a RecyclerView. initView takes
 * the picture list from the parent view model when it has one, and otherwise from the constructor
 * data. bindImages then hides the list when it is empty, and otherwise hands the activity, bundle,
 * pictures and imageUrls to PictureSelectUtils. The bundle and image URL setters are chained and
 * must be called before initView for their values to reach that call.
 */
package com.mitanor.market.ui.part;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.PartRemarkListImgsBinding;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

import app.base.BaseBindingView;

import viewmodel.BaseVM;

/**
 * 评论列表图集父布局
 */
public class RemarkListImgsPart<PVM extends SrlCommonVM> extends BaseBindingView<PartRemarkListImgsBinding, BaseVM, PVM, List<String>> {
    public boolean allShow;
    public Bundle bundle;
    /**
     * Image entries passed to PictureSelectUtils alongside the string list.
     */
    public List<ImageUrl> imageUrls;

    public RemarkListImgsPart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
    }

    public RemarkListImgsPart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
    }

    public RemarkListImgsPart(Context context, BaseActivity activity, List<String> datas) {
        super(context, activity, datas);
    }

    public RemarkListImgsPart(Context context, BaseActivity activity, BaseFragment fragment, List<String> datas) {
        super(context, activity, fragment, datas);
    }

    public RemarkListImgsPart(Context context, List<String> datas) {
        super(context, datas);
    }

    public RemarkListImgsPart(Context context, BaseFragment fragment, List<String> datas) {
        super(context, fragment, datas);
    }

    public RemarkListImgsPart setAllShow(boolean allShow) {
        this.allShow = allShow;
        return this;
    }

    public RemarkListImgsPart setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public RemarkListImgsPart setImageUrls(List<ImageUrl> imageUrlList) {
        // A null argument is ignored, so a list that has been set can't be cleared through this
        // setter.
        if (imageUrlList != null) {
            this.imageUrls = imageUrlList;
        }
        return this;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        bindImages(binding.rvRemarkImgs, parentViewModel != null && parentViewModel.getItems() != null
                ? parentViewModel.getItems() : data);
    }

    public final void bindImages(RecyclerView idRv, List<String> bind) {
        // A null or empty list hides the grid and returns before any setup, so nothing from an
        // earlier bind is changed.
        if (bind == null || bind.size() == 0) {
            idRv.setVisibility(View.GONE);
            return;
        }
        // Scrolling is left to the enclosing view, so the grid doesn't take scroll gestures from
        // it.
        idRv.setNestedScrollingEnabled(false);
        // When no activity was passed in, it is taken from the fragment, so at least one of the
        // two must be supplied before a non-empty list is bound.
        if (activity == null) {
            activity = (BaseActivity) fragment.getActivity();
        }
        if (allShow) {
            PictureSelectUtils.setupImageGridWithOriginal(activity, bundle, idRv, bind, imageUrls);
        } else {
            PictureSelectUtils.setupImageGridWithOriginal(activity, bundle, idRv, bind, imageUrls);
        }
        // The grid is shown only after it is set up, which undoes the GONE left by an earlier
        // empty bind.
        idRv.setVisibility(View.VISIBLE);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean isAllShow() {
        return allShow;
    }
}
