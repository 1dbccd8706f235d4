/*
 * Compose screen for an UP share, with a four-column grid of picked images capped at six, a picker
 * style used when previewing them, and a publish button that checks the view model before
 * accepting. onCreate2 sets the cap and the style. initData then builds the grid, which reads the
 * cap, and wires the publish tap to the checks. ImageResultCallback feeds picker results back into
 * the grid adapter through a weak reference.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUpSharePublishBinding;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.viewmodel.activity.personalcenter.UpSharePublishVM;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import app.core.common.input.InputViewHelper;
import app.storage2.ToastHelper;
import app.core.module.image.PictureImageEngine;
import app.core.module.picture.select.PictureAddListener;
import d.e.a.c.i0;
import d.e.a.c.o;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description：UP分享发表
 */
public class UpSharePublishActivity extends BaseActivity<ActivityUpSharePublishBinding, UpSharePublishVM> {
    private GridImageAdapter imageAdapter;// 图片选择适配器
    /**
     * Stays 0 until onCreate2 sets it to 6. initImageGrid copies it into both the adapter and the
     * add listener, so it must be set before the grid is built.
     */
    private int maxSelectCount;// 图片选择最大数量
    private PictureParameterStyle pictureStyle;// 图片选择器样式

    /**
     * 初始化图片选择器样式
     */
    private void initPictureStyle() {
        // A fresh style is built on each call, and it is only used when previewImage opens the
        // external preview.
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;
        pictureStyle.isOpenCompletedNumStyle = false;
        pictureStyle.isOpenCheckNumStyle = false;
        // The same colour literal is reused for the title bar and the navigation bar so the picker
        // chrome matches.
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(appContext, R.color.black);
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(appContext, R.color.picture_color_white);
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(appContext, R.color.picture_color_white);
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(appContext, R.color.picture_color_grey);
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(appContext, R.color.picture_color_fa632d);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(appContext, R.color.picture_color_white);
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(appContext, R.color.picture_color_fa632d);
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(appContext, R.color.picture_color_white);
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(appContext, R.color.picture_color_grey);
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(appContext, R.color.white);
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * 初始化图像网格适配器
     */
    private void initImageGrid() {
        // Four columns, laid out top to bottom and not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.rvPictures.setLayoutManager(gridLayoutManager);

        imageAdapter = new GridImageAdapter(this);
        imageAdapter.setSelectMax(maxSelectCount);
        // The add listener gets the same cap and adapter, so new picks and the adapter's own limit
        // agree.
        imageAdapter.setPictureAddListener(new PictureAddListener(this, maxSelectCount, imageAdapter));
        binding.rvPictures.setAdapter(imageAdapter);

        // Tapping a picture opens the full-screen preview at that picture's position.
        imageAdapter.setOnItemClickListener(this::previewImage);
    }

    /**
     * 校验并提交发表Up分享
     */
    private void submitPublish(View view) {
        if (viewModel.getAppJson().get() == null) {
            ToastHelper.showIfNotEmpty("请先添加一个游戏！！");
            return;
        }
        String content = viewModel.getContent().get();
        if (TextUtils.isEmpty(viewModel.getReason().get())) {
            ToastHelper.showIfNotEmpty("分享理由不能为空！！");
            // An empty reason also calls InputViewHelper.prompt on the reason field and resets its
            // text.
            InputViewHelper.prompt(binding.etReason);
            binding.etReason.setText("");
            return;
        }
        // Zero images get their own message before the minimum-count check handles one or two.
        if (viewModel.getImages().size() == 0) {
            ToastHelper.showIfNotEmpty("截图不能为空！！");
            return;
        }
        if (viewModel.getImages().size() < 3) {
            ToastHelper.showIfNotEmpty("上传截图数量最低为3个！！");
            return;
        }
        ToastHelper.showIfNotEmpty("提交up分享");
    }


    /**
     * 预览图片
     */
    private void previewImage(View view, int position) {
        // Previews the adapter's list, not the view model's images, and an empty list opens
        // nothing.
        List<LocalMedia> selectList = imageAdapter.getData();
        if (selectList.size() > 0) {
            // Relies on onCreate2 having built pictureStyle before any picture can be tapped.
            PictureSelector.create(hostActivity)
                    .themeStyle(R.style.picture_default_style)
                    .setPictureStyle(pictureStyle)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)//是否开启预览图可下载功能
                    .imageEngine(PictureImageEngine.getInstance())
                    .isCompress(true)
                    .compressQuality(50)
                    .synOrAsy(true)
                    .openExternalPreview(position, selectList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_share_publish;
    }

    /**
     * 返回数据绑定变量ID
     */
    @Override
    public int getTitleId() {
        // Unlike the list and detail screens, no binding variables are set here before the value
        // is returned.
        return 132;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Base setup runs first, then the cap and picker style are set for later grid and preview
        // use.
        super.onCreate2(savedInstanceState);
        maxSelectCount = 6;
        initPictureStyle();// 初始化图片选择样式
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, "UP分享发表", R.drawable.ic_title_back);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1008 with RESULT_OK is acted on; every other result is left to the
        // base class.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            i0.m(tag, "显示选择的游戏名称");
        }
    }

    @Override
    public void initData() {
        super.initData();
        initImageGrid();// 设置图片选择网格

        // 发表
        o.c(binding.tvPublish, this::submitPublish);

    }

    /**
     * 图片选择回调
     */
    public static class ImageResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so a pending picker callback does not keep the adapter alive; if the adapter
         * has been collected, results are dropped.
         */
        private WeakReference<GridImageAdapter> adapterRef;

        public ImageResultCallback(GridImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (adapterRef.get() != null) {
                // Replaces the adapter's list with the picker result, then redraws the whole grid.
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        /**
         * Cancelling leaves the current selection unchanged.
         */
        @Override
        public void onCancel() {
            // 空处理
        }
    }
}
