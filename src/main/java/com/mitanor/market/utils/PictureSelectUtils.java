/*
 * Wraps the PictureSelector gallery for this app. It builds the shared selector style and opens
 * multi-image and single-item pickers and a full-screen preview, each with a storage-permission
 * wrapper, and it plugs UCrop cropping, Luban compression and sandbox copying into the picker. It
 * also fills RecyclerViews with post pictures: each URL becomes an ItemData through addImageItem,
 * whose ratio and width the bound cell applies, while a parallel LocalMedia list feeds the preview
 * that a cell click opens. Touches that no cell consumes go to a GestureDetector that opens the
 * post held in pData. Working folders under the app's external storage are created when first
 * requested.
 */
package com.mitanor.market.utils;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemAllPicturesBinding;
import com.mitanor.market.databinding.ItemPostsRichMorePicturesBinding;
import com.mitanor.market.databinding.ItemPostsRichSinglePictureBinding;
import com.mitanor.market.databinding.ItemRvMorePicturesBinding;
import com.mitanor.market.databinding.ItemRvMorePicturesImageNumBinding;
import com.mitanor.market.databinding.ItemRvMorePicturesImageTypeBinding;
import com.mitanor.market.databinding.ItemSinglePictureBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.fragment.Picture.CustomPreviewFragment;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.GlideImageLoader;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.DateUtils;

import binding.CommonBindingAdapter;


import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnNewCompressListener;

import com.luck.picture.lib.entity.MediaExtraInfo;

import com.luck.picture.lib.basic.PictureSelector;

import model.ItemData;

import viewmodel.BaseVM;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.PictureMimeType;

import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import app.callback2.ListSelectionCallback;
import app.callback2.MediaFilter;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 专用于固定业务需求的工具类
 * 重复封装
 */
public class PictureSelectUtils {

    public static final String LOG_TAG = "PictureUtils";
    /**
     * DEFAULT_SPAN is the image count above which setupPostsPictures switches from one sized cell
     * to a grid. MAX_PREVIEW_COUNT caps the cells setupImageGrid builds at 9, while its preview
     * list still receives every image, so a twelve-image post shows nine cells yet previews all
     * twelve.
     */
    public static final int DEFAULT_SPAN = 1, MAX_SPAN = 12, HALF_SPAN = 6, MAX_PREVIEW_COUNT = 9;

    /**
     * 像sdk一样的手动处理裁剪等的实现
     */
    public static class EditCropper implements OnMediaEditInterceptListener {

        /**
         * Reused for every edit this interceptor starts. onStartMediaEdit turns bottom controls on
         * in it before each UCrop launch, so the caller's setHideBottomControls value is
         * overwritten as soon as the first edit begins.
         */
        public final UCrop.Options cropOptions;
        /**
         * Folder that receives crop results. Each edit writes a new file there, named by
         * DateUtils.getCreateFileName with a CROP_ prefix and a .jpeg extension, whatever the
         * input format was.
         */
        public final String cropOutputPath;

        /**
         * startImageSelector builds one with getSandboxDir() and a fresh createCropOptions()
         * result, so crop output lands in the Sandbox folder that clearCacheDirs deletes.
         */
        public EditCropper(String cropOutputPath, UCrop.Options options) {
            this.cropOutputPath = cropOutputPath;
            cropOptions = options;
        }

        /**
         * The picker calls this in place of its own editor. It turns the item's available path
         * into a UCrop input Uri, picks a new output file, attaches Glide loaders for UCrop's
         * previews and launches the crop screen through the fragment, so the result returns to
         * that fragment under requestCode.
         */
        @Override
        public void onStartMediaEdit(Fragment fragment
                , LocalMedia currentLocalMedia
                , int requestCode) {
            String currentPath = currentLocalMedia.getAvailablePath();
            // Content strings are already Uris and are parsed as they are. Plain file-system paths
            // are wrapped with Uri.fromFile, because Uri.parse on a bare path would give a Uri
            // with no file scheme.
            Uri inputUri = PictureMimeType.isContent(currentPath) ? Uri.parse(currentPath) : Uri.fromFile(new File(currentPath));
            Uri destinationUri =
                    Uri.fromFile(new File(cropOutputPath, DateUtils.getCreateFileName( "CROP_") + ".jpeg"));
            UCrop uCrop = UCrop.of(inputUri, destinationUri);
            cropOptions.setHideBottomControls(false);
            uCrop.withOptions(cropOptions);
            // Supplies the two image loads UCrop asks for: the first fills small ImageViews, and
            // the second decodes a Bitmap and hands it back through a callback instead of into a
            // view.
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Glide.with rejects an Activity that has already been destroyed, so a request
                    // that arrives after the crop screen has closed is dropped here instead.
                    if (ActivityUtils.isContextDestroyed(context)) {
                        return;
                    }
                    // Thumbnails are decoded at a fixed 180 by 180 pixels rather than at the
                    // ImageView's measured size.
                    Glide.with(context).load(url).
                            override(180, 180).
                            into(imageView);
                }

                // Decodes at the maxWidth by maxHeight that UCrop passes and delivers the Bitmap
                // through the callback, so UCrop decides where it is drawn.
                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight
                        , OnCallbackListener<Bitmap> call) {
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(
                                        @NonNull Bitmap resource
                                        , @Nullable Transition<? super Bitmap> transition) {
                                    // The null check lets UCrop pass no callback. When Glide later
                                    // clears the target, the callback receives null.
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            // Launches through startEdit, while CropImageEngine below uses start. requireActivity
            // throws IllegalStateException if the fragment is no longer attached.
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Maps the picker's layout slot codes to the app's custom layouts. Any slot code without a
     * case, 2 included, falls to the default and gets the custom preview screen, so any other code
     * the picker asks for receives that layout too. Only the in-app branch of openPreview installs
     * this provider; startImageSelector and startSingleSelect keep the picker's own layouts.
     */
    public static class PictureLayoutProvider implements OnInjectLayoutResourceListener {

        @Override
        public int getLayoutResourceId(Context context, int resourceSource) {
            switch (resourceSource) {
                case 1:
                    // 选择界面
                    return R.layout.ps_custom_fragment_selector;
                case 3:
                    // 图片item
                    return R.layout.ps_custom_item_grid_image;
                case 4:
                    // 视频item
                    return R.layout.ps_custom_item_grid_video;
                case 5:
                    // 音频item
                    return R.layout.ps_custom_item_grid_audio;
                case 6:
                    // 相册专辑条目
                    return R.layout.ps_custom_album_folder_item;
                case 7:
                    // 预览图片item
                    return R.layout.ps_custom_preview_image;
                case 8:
                    // 预览视频item
                    return R.layout.ps_custom_preview_video;
                case 9:
                    // 预览相册item
                    return R.layout.ps_custom_preview_gallery_item;
                default:
                    // 预览界面
                    return R.layout.ps_custom_fragment_preview;
            }
        }
    }

    /**
     * 选择器所需样式
     */
    public static PictureSelectorStyle createSelectorStyle(Activity activity
            , boolean isHideTitleBar) {
        //标题栏
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // isHideTitleBar is the only switch; every color is resolved from app resources against
        // the given activity. openPreview passes !isExternalPreview, so the external preview keeps
        // the title bar and the in-app preview, which uses its own fragment, hides it.
        titleBarStyle.setHideTitleBar(isHideTitleBar);
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        //底部
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        // Bottom-bar preview text is grey while nothing is picked and takes the primary color once
        // something is.
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_9b));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        bottomBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        bottomBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
        bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e));
        bottomBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e));
        //文本样式
        SelectMainStyle textStyle = new SelectMainStyle();
        textStyle.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Numbered selection is turned on for both the grid and the preview, each drawn on its own
        // blue number selector, so a picked item shows a count instead of a plain check.
        textStyle.setSelectNumberStyle(true);
        textStyle.setPreviewSelectNumberStyle(true);
        textStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);
        textStyle.setMainListBackgroundColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        textStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);
        textStyle.setSelectNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_9b));
        textStyle.setSelectTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The confirm button text comes from the ps_completed string resource, so it follows the
        // app's locale.
        textStyle.setSelectText(activity.getString(R.string.ps_completed));
        //图片选择样式
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setSelectMainStyle(textStyle);
        return selectorStyle;
    }

    /**
     * 获取公共图片缓存目录
     */
    public static String getPicturesDir() {
        // Resolves to a Pictures folder inside the app's external files folder, creates it on
        // first use, and returns it with a trailing separator so callers can append a bare file
        // name. deleteCachedImages scans this folder.
        File externalFilesDir = MyApp.getInstance2()
                .getExternalFilesDir("");
        File imagesCacheDir = new File(externalFilesDir.getAbsolutePath()
                , "Pictures");
        if (!imagesCacheDir.exists()) {
            imagesCacheDir.mkdirs();
        }
        return imagesCacheDir.getAbsolutePath() + File.separator;
    }

    /**
     * 获取沙盒目录
     */
    public static String getSandboxDir() {
        // Same pattern as getPicturesDir with a Sandbox folder. It is the crop output folder for
        // createCropOptions and EditCropper, and clearCacheDirs deletes it.
        File externalFilesDir = MyApp.getInstance2()
                .getExternalFilesDir("");
        File imagesCacheDir = new File(externalFilesDir.getAbsolutePath()
                , "Sandbox");
        if (!imagesCacheDir.exists()) {
            imagesCacheDir.mkdirs();
        }
        return imagesCacheDir.getAbsolutePath() + File.separator;
    }

    /**
     * 获取公共压缩图片缓存目录
     */
    public static String getCompressCacheDir() {
        // Uses the external cache folder rather than the files folder, with a luban_disk_cache
        // subfolder. clearCacheDirs deletes it along with the Sandbox folder.
        File cacheDir = MyApp.getInstance2()
                .getExternalCacheDir();
        File compressCacheDir = new File(cacheDir.getAbsolutePath()
                , "luban_disk_cache");
        if (!compressCacheDir.exists()) {
            compressCacheDir.mkdirs();
        }
        return compressCacheDir.getAbsolutePath() + File.separator;
    }

    /**
     * 图片/文件 md5
     */
    public static String getFileMd5(String path) {
        // Streams the file through an MD5 digest in 1 KB blocks and returns 32 lowercase hex
        // digits. A missing or unreadable path, or any other exception, is printed and yields
        // null.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            // byte buffer
            byte[] buffer = new byte[1024];
            int len;
            // get a MessageDigest object
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // read returns -1 at end of file, which ends the loop. Only the len bytes actually
            // read go to the digest, so a short final block adds no stale bytes from the buffer.
            while ((len = fis.read(buffer)) > 0) {
                // write into MessageDigest object
                digest.update(buffer, 0, len);
            }
            // release resource
            fis.close();
            // get result
            byte[] result = digest.digest();
            String md5 = "";
            // transfer to [0 255]
            for (int i = 0; i < result.length; i++) {
                // make positive
                int num = result[i] & 0xff;
                // to hex string
                String hex = Integer.toString(num, 16);
                // Masking with 0xff turns a signed byte into 0 to 255, and values below 16 give a
                // single hex digit that needs a leading zero. For example, byte -1 becomes 255 and
                // then ff, and byte 10 becomes a and then 0a, so the 16 digest bytes always make
                // exactly 32 characters.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                md5 = md5 + hex;
            }
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建裁剪参数
     */
    public static UCrop.Options createCropOptions() {
        // Each call returns a new Options object, so a caller may change one without affecting
        // crops started elsewhere; getCropOptions and startImageSelector both ask for a fresh one
        // per use.
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setHideBottomControls(false);
        // Free-style cropping, with the frame and grid shown and no circular dimmed layer, lets
        // the user resize the crop box in both directions.
        cropOptions.setFreeStyleCropEnabled(true);
        cropOptions.setShowCropFrame(true);
        cropOptions.setShowCropGrid(true);
        cropOptions.setCircleDimmedLayer(false);
        cropOptions.withAspectRatio(-1, -1);
        // Crop output goes to the Sandbox folder, the same one EditCropper writes into.
        cropOptions.setCropOutputPathDir(getSandboxDir());
        cropOptions.isCropDragSmoothToCenter(false);
        // GIF and WEBP are listed as skip types and also forbidden from cropping, so these formats
        // are not offered for cropping.
        cropOptions.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());
        cropOptions.isForbidCropGifWebp(true);
        cropOptions.isForbidSkipMultipleCrop(false);
        // The user can zoom up to 100 times while cropping.
        cropOptions.setMaxScaleMultiplier(100);
        // Status bar and toolbar take the app's primary color, and toolbar widgets take
        // white_fixed. All colors are resolved from the application context, not from an activity.
        cropOptions.setStatusBarColor(ContextCompat.getColor(MyApp.getInstance2(), R.color.colorPrimary));
        cropOptions.setToolbarColor(ContextCompat.getColor(MyApp.getInstance2(), R.color.colorPrimary));
        cropOptions.setToolbarWidgetColor(ContextCompat.getColor(MyApp.getInstance2(), R.color.white_fixed));
        return cropOptions;
    }

    /**
     * Parses the size encoded in the URL and appends one ItemData that tells the cell how to lay
     * itself out. Version 1 sizes the cell from the image's shape, version 2 uses a fixed ratio
     * chosen by image count, and 0 or below sets no ratio or width, for layouts that size
     * themselves. In every version the long-image flag is set when one side is more than three
     * times the other: 300 by 1000 qualifies because 1000 > 900. With no size in the URL both
     * sides are 0 and the flag stays false.
     */
    public static void addImageItem(int version, String current, int width, int size, boolean isGif
            , ObservableList<ItemData> images) {
        // size is the post's total image count, not the number of cells, so a post of twelve marks
        // each of its nine cells as multiple.
        boolean multipleData = size > 1;
        ItemData itemData = null;
        int[] imageSize = parseImageSize(current);
        int imgWidth = imageSize[0];
        int imgHeight = imageSize[1];
        if (version > 0) {
            if (version == 1) {
                // 计算宽高比例,使其不至于过度长或者过度宽
                String ratio;
                // The default cell width is a third of the available width. It is used for every
                // multi-image cell and for small near-square single images; a width of 1035 gives
                // 345.
                int wItemBase = (int) ((float) width / 3);
                if (!multipleData) {
                    // A single wide image, one wider than 1.3 times its height, gets 60% of the
                    // width and a 16:10 box. 1200 by 800 qualifies because 1200 > 1040, and with a
                    // width of 1035 the cell is 621 wide. In an H-prefixed ConstraintLayout ratio,
                    // the height is derived from the width.
                    if (imgWidth > imgHeight * 1.3) {//宽比高大一定比例 宽图
                        wItemBase = (int) (width * 0.6);
                        ratio = "H,16:10";
                    } else if (imgHeight > imgWidth * 1.3) {//高比宽大一定比例 竖图
                        wItemBase = (int) (width / 2F);
                        ratio = "H,10:14";
                    } else {//宽高差别不大 正方形
                        // Near-square images are capped at half the width only when their pixel
                        // width is larger than that; otherwise they keep the third-width default.
                        // With a width of 1000, a 700 by 700 image gets 500 and a 400 by 400 image
                        // gets 333. An image whose URL carries no size (0 by 0) also lands here,
                        // at 333 with 1:1.
                        if (imgWidth > width / 2F) {
                            wItemBase = (int) (width / 2F);
                        }
                        ratio = "H,1:1";
                    }
                } else {
                    // Multi-image cells are always square at a third of the width.
                    ratio = "H,1:1";
                }
                itemData = new ItemData(
                        current
                        , current
                        , multipleData
                        , imgWidth
                        , imgHeight
                        , ratio
                        , wItemBase
                        , 0
                        , (imgWidth > imgHeight * 3) || (imgHeight > imgWidth * 3)
                        , isGif);
            } else if (version == 2) {
                // Three or more images give square cells and fewer give 16:9; two pictures in
                // setupPostsPictures share one row of 16:9 cells. The width of -2 equals
                // ViewGroup.LayoutParams.WRAP_CONTENT, and the multi-picture cell there applies
                // only the ratio.
                String ratio2 = size >= 3 ? "H,1:1" : "H,16:9";
                itemData = new ItemData(
                        current
                        , current
                        , multipleData
                        , imgWidth
                        , imgHeight
                        , ratio2
                        , -2
                        , 0
                        , (imgWidth > imgHeight * 3) || (imgHeight > imgWidth * 3)
                        , isGif);
            }
        } else {
            // No ratio and a width of 0. setupImageGridWithOriginal builds items this way through
            // addPlainImageItem, and its cell layouts never read those two fields.
            itemData = new ItemData(
                    current
                    , current
                    , multipleData
                    , imgWidth
                    , imgHeight
                    , null
                    , 0
                    , 0
                    , (imgWidth > imgHeight * 3) || (imgHeight > imgWidth * 3)
                    , isGif);
        }
        images.add(itemData);
    }

    /**
     * Builds the unsized variant (version 0), so the width argument is passed on but does not
     * affect layout.
     */
    public static void addPlainImageItem(String current, int width, int size, boolean isGif
            , ObservableList<ItemData> images) {
        addImageItem(0, current, width, size, isGif, images);
    }

    /**
     * 解析长度
     */
    public static int[] parseImageSize(String current) {
        int[] size = {0, 0};
        String regex = "@(\\d+)x(\\d+)\\.";
        Matcher matcher = Pattern.compile(regex).matcher(current);
        while (matcher.find()) {
            String group1 = matcher.group(1);
            // Each group needs at least one digit, so a successful match never leaves it empty;
            // the emptiness check only supplies a 0 fallback.
            int width = TextUtils.isEmpty(group1) ? 0 : Integer.parseInt(matcher.group(1));
            String group2 = matcher.group(2);
            int height = TextUtils.isEmpty(group2) ? 0 : Integer.parseInt(matcher.group(2));
            size[0] = width;
            size[1] = height;
        }
        return size;
    }

    /**
     * Feeds each event to the detector only when the listener is attached to a RecyclerView, and
     * returns the detector's result. The setup methods' listeners return false from onDown, so the
     * down event is not claimed and the RecyclerView keeps its own touch handling.
     */
    public static boolean handleRecyclerTouch(GestureDetector gestureDetector
            , View view
            , MotionEvent event) {
        if (view instanceof RecyclerView) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Opens the picker's full-screen preview at position over mediaList. The external branch keeps
     * the picker's default layouts and title bar. The in-app branch hides the title bar, injects
     * PictureLayoutProvider's layouts and builds the preview page as CustomPreviewFragment from
     * pData. Both send delete and long-press events to eventListener through toPreviewListener. No
     * permission check happens here; previewImages makes it first.
     */
    public static void openPreview(Activity activity
            , int position
            , boolean isExternalPreview
            , Bundle pData
            , ArrayList<LocalMedia> mediaList
            , MediaFilter eventListener) {
        if (isExternalPreview) {
            PictureSelector.create(activity)
                    .openPreview()
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setSelectorUIStyle(PictureSelectUtils.createSelectorStyle(
                            activity
                            , !isExternalPreview))
                    .setExternalPreviewEventListener(toPreviewListener(eventListener))
                    .startActivityPreview(
                            position
                            , isExternalPreview
                            , mediaList);
        } else {
            PictureSelector.create(activity)
                    .openPreview()
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setSelectorUIStyle(PictureSelectUtils.createSelectorStyle(
                            activity
                            , !isExternalPreview))
                    .setInjectLayoutResourceListener(new PictureLayoutProvider())
                    .setExternalPreviewEventListener(toPreviewListener(eventListener))
                    .setInjectActivityPreviewFragment(() -> PictureSelectUtils.createPreviewFragment(pData))
                    .startActivityPreview(
                            position
                            , isExternalPreview
                            , mediaList);
        }
    }

    /**
     * Starts the single-item picker without checking storage permission. selectWithPermission
     * calls it once permission has been granted.
     */
    public static void openSingleImageSelect(Activity activity
            , LocalMedia media
            , ListSelectionCallback callback) {
        startSingleSelect(
                activity
                , media
                , callback);
    }

    /**
     * Returns a new Options object on every call, as createCropOptions does. CropImageEngine takes
     * its options from here for each crop.
     */
    public static UCrop.Options getCropOptions() {
        return createCropOptions();
    }

    /**
     * Deletes the compression cache and Sandbox folders with their contents. Each getter recreates
     * its folder before returning the path, so after this call both are gone until a getter runs
     * again. Any selection result whose path points into them no longer has its file.
     */
    public static void clearCacheDirs() {
        FileUtils.delete(getCompressCacheDir());
        FileUtils.delete(getSandboxDir());
    }

    /**
     * Shows up to nine cells of a post's pictures and wires up taps and long presses. Pictures
     * come from ossImgUrls when it has entries, which adds original URLs and sizes to the preview
     * entries; otherwise they come from images. The layout follows the cell count: one cell uses a
     * horizontal list, four use a two-row horizontal grid that gives 2 by 2, and any other count
     * uses a three-column vertical grid. Long-pressing a cell calls longClickListener2, and
     * long-pressing empty list space calls longClickListener.
     */
    public static void setupImageGrid(Activity activity
            , Bundle pData
            , RecyclerView rvImagesList
            , List<String> images
            , List<ImageUrl> ossImgUrls
            , View.OnLongClickListener longClickListener
            , View.OnLongClickListener longClickListener2) {
        // 取消滚动事件，大坑
        rvImagesList.setNestedScrollingEnabled(false);
        // imageData holds only the displayed cells, while mediaList holds one LocalMedia per
        // picture. Preview positions therefore line up with cell positions for the first nine and
        // can page beyond them.
        ObservableList<ItemData> imageData = new ObservableArrayList<>();
        List<LocalMedia> mediaList = new ArrayList<>();
        if (ossImgUrls == null || ossImgUrls.isEmpty()) {
            // The width handed to addImageItem is the app screen width minus 45 dp. With 1080 px
            // at density 3 that is 1080 - 135 = 945, so multi-image cells are 315 wide.
            int maxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45);
            for (int index = 0, size = images.size()
                 ; index < size
                    ; index++) {
                String current = images.get(index);
                boolean isGif = PictureMimeType.isUrlHasGif(current);
                // Cells stop at MAX_PREVIEW_COUNT, but the LocalMedia below is still created, so
                // 12 pictures give 9 cells and 12 preview entries.
                if (index < MAX_PREVIEW_COUNT) {
                    addImageItem(
                            1
                            , current
                            , maxWidth
                            , size
                            , isGif
                            , imageData
                    );
                }
                LocalMedia media = LocalMedia.create();
                media.setPath(current);
                // Only GIFs get an explicit mime type in this branch; other entries keep the
                // default that LocalMedia.create gives them.
                if (isGif) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                mediaList.add(media);
            }
        } else {
            int maxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45);
            for (int index = 0, size = ossImgUrls.size()
                 ; index < size
                    ; index++) {
                String current = ossImgUrls.get(index).getUrl();
                boolean isGif = PictureMimeType.isUrlHasGif(current);
                if (index < MAX_PREVIEW_COUNT) {
                    addImageItem(
                            1
                            , current
                            , maxWidth
                            , size
                            , isGif
                            , imageData
                    );
                }
                LocalMedia media = LocalMedia.create();
                media.setPath(current);
                if (isGif) {
                    // Here setMimeType receives the GIF type before the original URL's type;
                    // setupImageGridWithOriginal calls them in the opposite order.
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                // For items with an original, the original URL and its type are recorded. The
                // entry is also passed to setOriginal(true) when Glide's disk cache already holds that URL.
                if (ossImgUrls.get(index).isOriginal()) {
                    media.setOriginalPath(ossImgUrls.get(index).getOriginalUrl());
                    media.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(ossImgUrls.get(index).getOriginalUrl()));
                    // 检查是否已缓存
                    File cacheFile = getCachedImageFile(activity,
                            ossImgUrls.get(index).getOriginalUrl());
                    if (cacheFile != null && cacheFile.exists()) {
                        media.setOriginal(true);
                    }
                }
                // The size from ImageUrl is stored on every entry in this branch, not only on
                // entries that have an original.
                media.setSize(ossImgUrls.get(index).getSize());
                mediaList.add(media);
            }
        }
        // columnCounts is the number of cells built, at most nine. imageSize counts the images
        // list, and the difference between the two is the +N shown on the last cell.
        int columnCounts = imageData.size();
        int imageSize = images.size();
        // More than one cell gives a grid. Exactly four use two spans in horizontal orientation,
        // which lays them out as two columns of two. Any other count from two to nine uses three
        // vertical spans, so five fill one row of three and one row of two. A single cell uses a
        // horizontal LinearLayoutManager, so the cell's own width decides its size.
        if (columnCounts > 1) {
            rvImagesList.setLayoutManager(new GridLayoutManager(activity
                    , columnCounts == 4 ? 2 : 3
                    , columnCounts == 4 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL
                    , false) {
                // Both scroll directions are refused, so the grid lays out in place and never
                // moves under a drag; with nested scrolling also turned off, it takes no part in a
                // parent's nested scroll.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
        } else {
            rvImagesList.setLayoutManager(new LinearLayoutManager(activity
                    , RecyclerView.HORIZONTAL
                    , false));
        }
        // The adapter captures imageData, mediaList, pData and both listeners. Nothing updates
        // these lists after this call, so showing different pictures means calling setupImageGrid
        // again.
        rvImagesList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMorePicturesBinding
                , BaseVM<?>, ItemData>(
                R.layout.item_rv_more_pictures
                , imageData
                , true) {

            @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMorePicturesBinding> holder
                    , ItemData data
                    , int position) {
                super.onBindItemView(holder, data, position);
                ItemRvMorePicturesBinding binding = holder.getBinding();
                // 动态设置根布局宽度wrap_content和match_parent
                ViewGroup.MarginLayoutParams rootParams = (RecyclerView.LayoutParams) binding.clRoot.getLayoutParams();
                int targetWidth = data.isMultiple() ? ConstraintLayout.LayoutParams.WRAP_CONTENT : ConstraintLayout.LayoutParams.MATCH_PARENT;
                if (rootParams.width != targetWidth) {
                    rootParams.width = targetWidth;
                }
                // The cover's width and ratio come from the ItemData. setLayoutParams, which
                // requests a new layout, runs only when at least one of them changed, so rebinding
                // an unchanged cell causes no relayout.
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.ivCover.getLayoutParams();
                if (param != null) {
                    int changeCount = 0;
                    if (param.width != data.getItemWidth()) {
                        param.width = data.getItemWidth();
                        changeCount++;
                    }
                    if (!TextUtils.equals(param.dimensionRatio, data.getRatio())) {
                        param.dimensionRatio = data.getRatio();
                        changeCount++;
                    }
                    if (changeCount > 0) {
                        binding.ivCover.setLayoutParams(param);
                    }
                }
                // The overflow badge goes only on the last cell and shows the hidden count. For
                // example, 12 images give 9 cells and the ninth reads "+3". Every other cell, and
                // every cell when nothing overflows, hides the stub, because a recycled holder may
                // still be showing it.
                if (columnCounts < imageSize) {
                    if (position == columnCounts - 1) {
                        // 尝试加载或获取已加载的ViewStub
                        if (!binding.vsImageNum.isInflated()) {
                            // The stub is inflated and given its count once per holder. Later
                            // binds of the same holder take the branch below and set the text
                            // again through the stub's binding.
                            inflateImageNumView(binding, imageSize - columnCounts);
                        } else {
                            // ViewStub已加载，通过root获取binding
                            ViewDataBinding viewBinding = binding.vsImageNum.getBinding();
                            if (viewBinding instanceof ItemRvMorePicturesImageNumBinding) {
                                ItemRvMorePicturesImageNumBinding imageNumBinding =
                                        (ItemRvMorePicturesImageNumBinding) viewBinding;
                                // 24 is in sp, the unit setTextSize(float) uses.
                                imageNumBinding.tvImageNum.setTextSize(24);
                                imageNumBinding.tvImageNum.setText("+" + (imageSize - columnCounts));
                            }
                        }
                        // 手动显示ViewStub
                        if (binding.vsImageNum.getRoot().getVisibility() != View.VISIBLE) {
                            binding.vsImageNum.getRoot().setVisibility(View.VISIBLE);
                        }
                    } else {
                        BfUtils.hideViewStub(binding.vsImageNum);
                    }
                } else {
                    BfUtils.hideViewStub(binding.vsImageNum);
                }
                // GIF cells never show the long-image label, even at extreme shapes, and Glide
                // loads them as animated GIFs straight into the cover.
                if (data.isGif()) {
                    BfUtils.hideViewStub(binding.vsImageType);
                    Glide.with(binding.ivCover.getContext())
                            .asGif()
                            .load(data.getUrl())
                            .into(binding.ivCover);
                } else {
                    // Only non-GIF images with one side more than three times the other show the
                    // label. The stub is inflated lazily the first time such an image is bound to
                    // this holder.
                    if (data.isLongImage()) {
                        // 尝试加载或获取已加载的ViewStub
                        if (!binding.vsImageType.isInflated()) {
                            inflateImageTypeView(binding);
                        } else {
                            // ViewStub已加载，通过root获取binding
                            ViewDataBinding viewBinding = binding.vsImageType.getBinding();
                            if (viewBinding instanceof ItemRvMorePicturesImageTypeBinding) {
                                ItemRvMorePicturesImageTypeBinding typeBinding =
                                        (ItemRvMorePicturesImageTypeBinding) viewBinding;
                                typeBinding.tvImageType.setText("长图");
                            }
                        }
                        // 手动显示ViewStub
                        if (binding.vsImageType.getRoot().getVisibility() != View.VISIBLE) {
                            binding.vsImageType.getRoot().setVisibility(View.VISIBLE);
                        }
                    } else {
                        BfUtils.hideViewStub(binding.vsImageType);
                    }
                    // Static images load through CommonBindingAdapter with the icon_default
                    // drawable, whereas GIFs above call Glide directly with asGif.
                    CommonBindingAdapter.loadImage(binding.ivCover
                            , data.getUrl()
                            , ContextCompat.getDrawable(binding.ivCover.getContext(), R.drawable.icon_default));
                }
                // Root and cover both get a debounced click that goes to onPictureClick, which
                // tells them apart by view id. position is the value captured at this bind.
                ClickUtils.applyGlobalDebouncing(
                        new View[]{binding.clRoot, binding.ivCover}
                        , view -> onPictureClick(activity, position, pData, mediaList, view)
                );
                // Long presses on the cell go to longClickListener2. Returning false when it is
                // null leaves the press unconsumed, so the normal click still fires on release.
                binding.ivCover.setOnLongClickListener(view -> {
                    if (longClickListener2 != null) {
                        return longClickListener2.onLongClick(view);
                    }
                    return false;
                });
                // The root repeats the cover's long-press rule, so a press anywhere in the cell
                // behaves the same way.
                binding.clRoot.setOnLongClickListener(view -> {
                    if (longClickListener2 != null) {
                        return longClickListener2.onLongClick(view);
                    }
                    return false;
                });
            }

            // 惰性初始化ViewStub并provide数据
            public final void inflateImageTypeView(ItemRvMorePicturesBinding binding) {
                // Once the stub has inflated, getViewStub returns null and this does nothing, so
                // it only works on first use. The new view is bound with DataBindingUtil.bind and
                // gets its label.
                ViewStub viewStub = binding.vsImageType.getViewStub();
                if (viewStub != null) {
                    View inflatedView = viewStub.inflate();
                    ItemRvMorePicturesImageTypeBinding typeBinding =
                            DataBindingUtil.bind(inflatedView);
                    if (typeBinding != null) {
                        typeBinding.tvImageType.setText("长图");
                    }
                }
            }

            // 惰性初始化ViewStub并provide数据
            @SuppressLint("SetTextI18n")
            public final void inflateImageNumView(ItemRvMorePicturesBinding binding, int count) {
                // Mirrors inflateImageTypeView for the overflow stub: it inflates once, binds the
                // new view and writes +count at 24 sp, so a count of 3 shows +3.
                ViewStub viewStub = binding.vsImageNum.getViewStub();
                if (viewStub != null) {
                    View inflatedView = viewStub.inflate();
                    ItemRvMorePicturesImageNumBinding numBinding =
                            DataBindingUtil.bind(inflatedView);
                    if (numBinding != null) {
                        numBinding.tvImageNum.setTextSize(24);
                        numBinding.tvImageNum.setText("+" + count);
                    }
                }
            }

            // A click on the view whose id is idImgCover opens the preview at this cell's
            // position, with a MediaFilter that ignores deletes and refuses long-press downloads.
            // Any other view opens the post detail, except when pData is missing, has posts_source
            // 1, or holds no posts_detail.
            private void onPictureClick(Activity activity, int position, Bundle pData
                    , List<LocalMedia> mediaList, View view) {
                int viewId = view.getId();
                if (viewId == R.id.idImgCover) {
                    previewImages(activity, position, false, pData
                            , (ArrayList<LocalMedia>) mediaList, new MediaFilter() {
                                @Override
                                public void onSelect(int selectedCount) {
                                }

                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }
                            });
                } else {
                    if (pData == null
                            || (pData.getInt("posts_source", 0) == 1)) {
                        return;// 如果是详情页点击图片无效果
                    }
                    CommunityPosts detail = pData.getParcelable("posts_detail");
                    if (detail == null) {
                        return;
                    }
                    openPostDetail(detail.getId()
                            , detail.getType()
                    );
                }
            }

        });
        // Handles touches that reach the RecyclerView itself, meaning those no cell consumed, such
        // as taps in the gaps between cells. A single tap opens the post detail under the same
        // pData rules as onPictureClick, and a long press passes the RecyclerView to
        // longClickListener. Every callback that returns a value returns false, so the detector
        // never claims an event.
        GestureDetector gestureDetector = new GestureDetector(rvImagesList.getContext(),
                new GestureDetector.OnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onSingleTapUp(@NonNull MotionEvent e) {
                        if (pData == null
                                || (pData.getInt("posts_source", 0) == 1)) {
                            return false;// 如果是详情页点击图片无效果
                        }
                        CommunityPosts detail = pData.getParcelable("posts_detail");
                        if (detail == null) {
                            return false;
                        }
                        openPostDetail(detail.getId()
                                , detail.getType()
                        );
                        // Still returns false after opening the detail, leaving the up event to
                        // the RecyclerView.
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return false;
                    }

                    @Override
                    public void onLongPress(@NonNull MotionEvent e) {
                        // 自定义空间长按
                        if (longClickListener != null) {
                            // The RecyclerView itself is passed as the view, so the listener
                            // cannot tell which spot was pressed.
                            longClickListener.onLongClick(rvImagesList);
                        }
                    }

                    @Override
                    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                        return false;
                    }
                });
        rvImagesList.
                setOnTouchListener(
                        (v, e) ->
                                handleRecyclerTouch(gestureDetector
                                        , v
                                        , e
                                )
                );
    }

    /**
     * The same grid without long-press handlers.
     */
    public static void setupImageGrid(Activity activity, Bundle pData
            , RecyclerView rvImagesList
            , List<String> images
            , List<ImageUrl> imageUrls) {
        setupImageGrid(activity
                , pData
                , rvImagesList
                , images
                , imageUrls
                , null
                , null);
    }

    /**
     * The same grid from plain URLs: no original data and no long-press handlers.
     */
    public static void setupImageGrid(Activity activity, Bundle pData
            , RecyclerView rvImagesList
            , List<String> images) {
        setupImageGrid(activity
                , pData
                , rvImagesList
                , images
                , null
                , null
                , null
        );
    }

    /**
     * Starts the detail screen for a post id, chosen by type. Type 4 opens QuestDetailActivity
     * with app_question_id, 5 opens AnswerDetailActivity with app_question_answer_id, 3 and 6 open
     * PostsVideoDetailsActivity, and 2 opens PostsRichDetailsActivity. Any other type, 0 and 1
     * included, opens PostsDetailsActivity. All the post screens receive remark_id.
     */
    public static void openPostDetail(int id
            , int type) {
        //进入社区详情
        Bundle ac = new Bundle();
        if (type == 4) {
            ac.putInt("app_question_id", id);
            // Fully qualified so this blankj ActivityUtils is kept apart from the unqualified
            // ActivityUtils that the crop image engines call.
            com.blankj.utilcode.util.ActivityUtils.startActivity(ac, QuestDetailActivity.class);
        } else if (type == 5) {
            ac.putInt("app_question_answer_id", id);
            com.blankj.utilcode.util.ActivityUtils.startActivity(ac, AnswerDetailActivity.class);
        } else if (type == 3 || type == 6) {
            ac.putInt("remark_id", id);
            com.blankj.utilcode.util.ActivityUtils.startActivity(ac, PostsVideoDetailsActivity.class);
        } else {
            ac.putInt("remark_id", id);
            if (type == 2) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(ac, PostsRichDetailsActivity.class);
            } else {
                com.blankj.utilcode.util.ActivityUtils.startActivity(ac, PostsDetailsActivity.class);
            }
        }
    }

    /**
     * Supplies the in-app preview page. The bundle is handed to CustomPreviewFragment.newInstance
     * as given, null included.
     */
    public static PictureSelectorPreviewFragment createPreviewFragment(Bundle bundle) {
        return CustomPreviewFragment.newInstance(bundle);
    }

    /**
     * Opens an image-only gallery for choosing between 1 and maxSelectNum pictures. Sandbox
     * copying uses ImageCompressor, compression uses CompressImageEngine, and editing goes through
     * EditCropper into the Sandbox folder. isGif decides whether GIFs are listed, original
     * controls the keep-original option, and selectionData marks items already chosen. The result
     * or the cancel reaches callback through toResultListener. No permission check happens here;
     * requestStartSelector adds it.
     */
    public static void startImageSelector(Activity activity
            , boolean original
            , boolean isGif
            , int maxSelectNum
            , List<LocalMedia> selectionData
            , ListSelectionCallback<LocalMedia> callback) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .setSelectorUIStyle(createSelectorStyle(
                        activity
                        , false))
                .setSandboxFileEngine(new ImageCompressor())
                .setRequestedOrientation(-1)
                .setCompressEngine(new CompressImageEngine())
                .isGif(isGif)
                .setSelectionMode(2)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(1)
                .isDisplayCamera(true)
                .isFilterSizeDuration(true)
                .isPreviewImage(true)
                .isPreviewFullScreenMode(true)
                .isOriginalControl(original)
                .setEditMediaInterceptListener(new EditCropper(getSandboxDir()
                        , createCropOptions()))
                .isMaxSelectEnabledMask(true)
                .isSelectZoomAnim(true)
                .isOpenClickSound(true)
                .isPageStrategy(true)
                .isFastSlidingSelect(true)
                .setSelectedData(selectionData)
                .forResult(toResultListener(callback));
    }

    /**
     * Opens a gallery of every media type for choosing exactly one item, with a time axis shown
     * and videos limited to 120 seconds. A non-null selectData becomes the only pre-selected
     * entry, and null gives an empty selection. Unlike startImageSelector, it installs no sandbox,
     * compression or edit engine.
     */
    public static void startSingleSelect(Activity activity
            , LocalMedia selectData
            , ListSelectionCallback<LocalMedia> callback) {
        List<LocalMedia> selectionList = new ArrayList<>();
        if (selectData != null) {
            selectionList.add(selectData);
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideImageLoader.getInstance())
                .setSelectorUIStyle(createSelectorStyle(activity, false))
                .setRequestedOrientation(-1)
                .setSelectionMode(1)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isDisplayTimeAxis(true)
                .isPreviewVideo(true)
                .isFilterSizeDuration(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .isPageStrategy(true)
                .setSelectMaxDurationSecond(120)
                .isFastSlidingSelect(true)
                .setSelectedData(selectionList)
                .forResult(toResultListener(callback));
    }

    /** Hands the preview's delete and long-press events to a MediaFilter. */
    public static OnExternalPreviewEventListener toPreviewListener(MediaFilter filter) {
        // filter must not be null, since both events use it directly. A preview delete passes the
        // deleted position to onSelect, and a long-press download returns filter.test. Every
        // caller in this class supplies a filter that ignores deletes and returns false.
        return new OnExternalPreviewEventListener() {
            @Override
            public void onPreviewDelete(int position) {
                filter.onSelect(position);
            }

            @Override
            public boolean onLongPressDownload(Context context, LocalMedia media) {
                return filter.test(context, media);
            }
        };
    }

    /** Hands the selector's result to a ListSelectionCallback. */
    public static OnResultCallbackListener<LocalMedia> toResultListener(ListSelectionCallback<LocalMedia> callback) {
        // callback must not be null. The picked list is passed on as the picker delivers it, and a
        // cancel maps to callback.onCancel.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                callback.accept(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
    }

    public static void previewImages(Activity activity
            , int position
            , boolean isExternalPreview
            , Bundle pData
            , ArrayList<LocalMedia> mediaList
            , MediaFilter eventListener) {
        // Opens the preview at once when the storage group is granted; otherwise it shows the
        // app's storage dialog and opens the preview from onGranted. On denial, the tip appears
        // only when PermissionUtils2 reports the group as permanently denied, whereas
        // selectWithPermission and requestStartSelector use the callback's never flag.
        if (PermissionUtils2.hasAllPermissions(activity
                , PermissionContext.Group.STORAGE)) {
            openPreview(activity
                    , position
                    , isExternalPreview
                    , pData
                    , mediaList
                    , eventListener);
        } else {
            CommonDialogs.showStoragePermissionDialog(
                    activity
                    , new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions
                                , boolean all) {
                            startPreview(activity
                                    , position
                                    , isExternalPreview
                                    , pData
                                    , mediaList
                                    , eventListener);
                        }

                        @Override
                        public void onDenied(List<String> permissions
                                , boolean never) {
                            if (PermissionUtils2.isPermanentlyDenied(activity
                                    , PermissionContext.Group.STORAGE)) {
                                CommonDialogs.showStoragePermissionTip(activity);
                            }
                        }
                    });
        }
    }

    /**
     * Forwards to openPreview. The raw ArrayList is passed through unchecked, so it must hold
     * LocalMedia.
     */
    public static void startPreview(Activity activity
            , int position
            , boolean isExternalPreview
            , Bundle pData
            , ArrayList mediaList
            , MediaFilter eventListener) {
        openPreview(activity
                , position
                , isExternalPreview
                , pData
                , mediaList
                , eventListener);
    }

    /**
     * Same check as handleRecyclerTouch; setupPostsPictures attaches its detector through this
     * one.
     */
    public static boolean handleRecyclerTouchAlt(GestureDetector gestureDetector
            , View view
            , MotionEvent event) {
        if (view instanceof RecyclerView) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Single-item picker behind the storage permission. When the group is already granted it calls
     * startSingleSelect directly; otherwise the dialog's grant callback reaches it through
     * openSingleImageSelect, and a denial flagged never shows showStoragePermissionTip.
     */
    public static void selectWithPermission(Activity activity
            , LocalMedia media
            , ListSelectionCallback<LocalMedia> callback) {
        if (PermissionUtils2.hasAllPermissions(activity
                , PermissionContext.Group.STORAGE)) {
            startSingleSelect(
                    activity
                    , media
                    , callback);
        } else {
            CommonDialogs.showStoragePermissionDialog(
                    activity
                    , new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions
                                , boolean all) {
                            openSingleImageSelect(
                                    activity
                                    , media
                                    , callback);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> denied
                                , boolean never) {
                            if (never) {
                                CommonDialogs.showStoragePermissionTip(activity);
                            }
                        }
                    });
        }
    }

    /**
     * Multi-image picker behind the storage permission, with the same grant and denial handling as
     * selectWithPermission. After a grant it goes through requestSelectImages, which calls
     * startImageSelector with the same arguments.
     */
    public static void requestStartSelector(Activity activity
            , boolean original
            , boolean isGif
            , int maxSelectNum
            , List<LocalMedia> selectionData
            , ListSelectionCallback<LocalMedia> callback) {
        if (PermissionUtils2.hasAllPermissions(activity
                , PermissionContext.Group.STORAGE)) {
            startImageSelector(activity
                    , original
                    , isGif
                    , maxSelectNum
                    , selectionData
                    , callback);
        } else {
            CommonDialogs.showStoragePermissionDialog(
                    activity
                    , new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions
                                , boolean all) {
                            requestSelectImages(activity
                                    , original
                                    , isGif
                                    , maxSelectNum
                                    , selectionData
                                    , callback);
                        }

                        @Override
                        public void onDenied(List<String> permissions
                                , boolean never) {
                            if (never) {
                                CommonDialogs.showStoragePermissionTip(activity);
                            }
                        }
                    });
        }
    }

    /**
     * Raw-typed forwarder to startImageSelector. selectionData must hold LocalMedia, and callback
     * must accept LocalMedia lists.
     */
    public static void requestSelectImages(Activity activity
            , boolean original
            , boolean isGif
            , int maxSelectNum
            , List selectionData
            , ListSelectionCallback callback) {
        startImageSelector(activity
                , original
                , isGif
                , maxSelectNum
                , selectionData
                , callback);
    }

    /**
     * Permission-checked multi-image selection with the keep-original control turned off.
     */
    public static void selectImages(Activity activity
            , boolean isGif
            , int maxSelectNum
            , List<LocalMedia> selectionData
            , ListSelectionCallback<LocalMedia> callback) {
        requestStartSelector(activity
                , false
                , isGif
                , maxSelectNum
                , selectionData
                , callback);
    }

    /**
     * Copies rather than compresses: SandboxTransformUtils.copyPathToSandbox puts the source into
     * the app sandbox, and the source and copied path are reported together. The copy runs on the
     * calling thread before the callback, and without a callback nothing is copied.
     */
    public static class ImageCompressor implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context
                , String source
                , String mineType
                , OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(source, SandboxTransformUtils.copyPathToSandbox(context, source, mineType));
            }
        }
    }

    /**
     * Crop engine for the picker's own crop flow. UCrop gets source, destination and dataSource
     * together, takes fresh options from getCropOptions and launches with start. Its loaders match
     * EditCropper's, except that thumbnails also use DiskCacheStrategy.ALL.
     */
    public static class CropImageEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment
                , Uri source
                , Uri destination
                , ArrayList<String> dataSource
                , int requestCode) {
            UCrop.Options options = getCropOptions();
            UCrop uCrop = UCrop.of(source, destination, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Same destroyed-context guard as in EditCropper, since Glide.with rejects a
                    // destroyed Activity.
                    if (ActivityUtils.isContextDestroyed(context)) {
                        return;
                    }
                    Glide.with(context).load(url).
                            override(180, 180).
                            diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight
                        , OnCallbackListener<Bitmap> call) {
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(
                                        @NonNull Bitmap resource
                                        , @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    public static class CompressImageEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context
                , ArrayList<Uri> source
                , OnKeyValueResultCallbackListener callback) {
            // Compresses the picked images with Luban and reports each source paired with its
            // result: the compressed file's absolute path on success, or null on error.
            // ignoreBy(100) leaves files of 100 KB or less as they are. When callback is null the
            // results are dropped.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener(
                            new OnRenameListener() {
                                @Override
                                public String rename(String filePath) {
                                    // Keeps the extension from the last dot in the path and gives
                                    // the file a new name with a CMP_ prefix, so a path ending in
                                    // a.png gets a generated CMP_ name ending in .png. A path with
                                    // no dot at all gets .jpg.
                                    int lastIndexOf = filePath.lastIndexOf(".");
                                    String suffix = lastIndexOf != -1
                                            ? filePath.substring(lastIndexOf)
                                            : ".jpg";
                                    return DateUtils.getCreateFileName("CMP_") + suffix;
                                }
                            }
                    ).filter(new CompressionPredicate() {

                        @Override
                        public boolean apply(String path) {
                            // Returns true, meaning compress, for a local path that isUrlHasImage
                            // accepts. Any other path, remote ones included, is compressed unless
                            // isUrlHasGif matches it, so remote GIFs are skipped.
                            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                                return true;
                            } else {
                                return !PictureMimeType.isUrlHasGif(path);
                            }
                        }
                    }).setCompressListener(
                            new OnNewCompressListener() {

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(String source
                                        , File compressFile) {
                                    if (callback != null) {
                                        callback.onCallback(source
                                                , compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source
                                        , Throwable e) {
                                    if (callback != null) {
                                        callback.onCallback(source
                                                , null);
                                    }
                                }
                            }
                    ).launch();
        }
    }

    /**
     * 初始化数据 - 支持外部传入包含URL和size信息的数据
     *
     * @param activity         上下文
     * @param pData            额外数据，可以用来获取是否是可跳转模式
     * @param rvImagesList     图片列表的RecyclerView
     * @param images           图片url数据列表
     * @param originOssImgUrls 图片URL和size信息数据列表（可为null）
     */
    public static void setupImageGridWithOriginal(Activity activity, Bundle pData
            , RecyclerView rvImagesList
            , List<String> images
            , List<ImageUrl> originOssImgUrls) {
        // Unlike setupImageGrid, every picture gets a cell, built unsized through
        // addPlainImageItem. Entries come from originOssImgUrls when it has any and from images
        // otherwise. Several cells use a vertical grid with 4 dp gaps, and zero or one cell uses
        // item_single_picture. In the grid, a click on a cover always previews, and taps outside
        // the cells open the post detail through the gesture detector.
        rvImagesList.setNestedScrollingEnabled(false);
        ObservableList<ItemData> imageData = new ObservableArrayList<>();
        // mediaList is declared as an ArrayList here, so previewImages receives it without a cast.
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        if (originOssImgUrls != null && !originOssImgUrls.isEmpty()) {
            // size is read once and passed to addPlainImageItem as the post's picture count.
            int size = originOssImgUrls.size();
            int maxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45);
            for (int index = 0
                 ; index < originOssImgUrls.size()
                    ; index++) {
                String current = originOssImgUrls.get(index).getUrl();
                boolean isGif = PictureMimeType.isUrlHasGif(current);
                addPlainImageItem(current, maxWidth, size, isGif, imageData);
                LocalMedia media = LocalMedia.create();
                // Here setMimeType receives the original URL's type before the GIF type.
                if (originOssImgUrls.get(index).isOriginal()) {
                    media.setOriginalPath(originOssImgUrls.get(index).getOriginalUrl());
                    media.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(originOssImgUrls.get(index).getOriginalUrl()));
                    // 检查是否已缓存
                    File cacheFile = getCachedImageFile(activity,
                            originOssImgUrls.get(index).getOriginalUrl());
                    if (cacheFile != null && cacheFile.exists()) {
                        media.setOriginal(true);
                    }
                }
                if (isGif) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                // The preview path is always the display URL, while the original URL sits in
                // originalPath. original is true only when Glide's disk cache already holds that
                // original.
                media.setPath(current);
                media.setSize(originOssImgUrls.get(index).getSize());
                mediaList.add(media);
            }
        } else {
            int maxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45);
            int size = images.size();
            for (int index = 0
                 ; index < size
                    ; index++) {
                String current = images.get(index);
                boolean isGif = PictureMimeType.isUrlHasGif(current);
                addPlainImageItem(current, maxWidth, size, isGif, imageData);
                LocalMedia media = LocalMedia.create();
                media.setPath(current);
                if (isGif) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                mediaList.add(media);
            }
        }
        int itemCount = imageData.size();
        // Two to four cells use two columns and five or more use three. Four pictures make a 2 by
        // 2 block, and seven make rows of 3, 3 and 1.
        if (itemCount > 1) {
            int spanCount = 2;
            if (itemCount > 4) {
                spanCount = 3;
            }
            rvImagesList.setLayoutManager(new GridLayoutManager(activity, spanCount));
            // Only the decoration at index 0 is removed, so calling this again on the same list
            // replaces the spacing instead of stacking a second 4 dp gap.
            if (rvImagesList.getItemDecorationCount() > 0) {
                rvImagesList.removeItemDecorationAt(0);
            }
            rvImagesList.addItemDecoration(new GridVerticalItemDecoration(spanCount
                    , SizeUtils.dp2px(4.0F)
                    , false));
            rvImagesList.setAdapter(new BaseRecylerViewBindingAdapter<ItemAllPicturesBinding
                    , BaseVM<?>, ItemData>(
                    R.layout.item_all_pictures
                    , imageData
                    , true) {

                // Every click previews; this adapter has no id check and never opens the post
                // detail from a cell.
                private void onPictureClick(Activity activity, int position, Bundle pData
                        , ArrayList<LocalMedia> mediaList, View view) {
                    previewImages(activity
                            , position
                            , false
                            , pData
                            , mediaList
                            , new MediaFilter() {
                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }

                                @Override
                                public void onSelect(int selectedCount) {
                                }
                            });
                }

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemAllPicturesBinding> holder
                        , ItemData data
                        , int position) {
                    super.onBindItemView(holder, data, position);
                    ItemAllPicturesBinding binding = holder.getBinding();
                    if (data.isGif()) {
                        // The label view is reused across cells, so it is hidden or shown on every
                        // bind; GIFs never show it.
                        if (binding.imageTypeBinding.tvImageType.getVisibility() != View.GONE) {
                            binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
                        }
                        Glide.with(binding.coverImage.getContext())
                                .asGif()
                                .load(data.getUrl())
                                .into(binding.coverImage);
                    } else {
                        if (data.isLongImage()) {
                            binding.imageTypeBinding.tvImageType.setText("长图");
                            if (binding.imageTypeBinding.tvImageType.getVisibility() != View.VISIBLE) {
                                binding.imageTypeBinding.tvImageType.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (binding.imageTypeBinding.tvImageType.getVisibility() != View.GONE) {
                                binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
                            }
                        }
                        CommonBindingAdapter.loadImage(binding.coverImage
                                , data.getUrl()
                                , ContextCompat.getDrawable(binding.coverImage.getContext(), R.drawable.icon_default));
                    }
                    // Only the cover gets the debounced click in this layout.
                    ClickUtils.applyGlobalDebouncing(
                            binding.coverImage
                            , view -> onPictureClick(activity, position, pData, mediaList, view)
                    );
                }
            });
            // Same single-tap rule as setupImageGrid's detector. Long presses are ignored because
            // this method takes no long-press listeners.
            GestureDetector gestureDetector = new GestureDetector(rvImagesList.getContext(),
                    new GestureDetector.OnGestureListener() {

                        @Override
                        public boolean onSingleTapUp(@NonNull MotionEvent e) {
                            if (pData == null
                                    || (pData.getInt("posts_source", 0) == 1)) {
                                return false;// 如果是详情页点击图片无效果
                            }
                            CommunityPosts detail = pData.getParcelable("posts_detail");
                            if (detail == null) {
                                return false;
                            }
                            openPostDetail(detail.getId()
                                    , detail.getType()
                            );
                            return false;
                        }

                        @Override
                        public boolean onDown(MotionEvent e) {
                            return false;
                        }

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            return false;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                        }

                        @Override
                        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                            return false;
                        }

                        @Override
                        public void onShowPress(MotionEvent e) {
                        }
                    });
            // The detector is attached only in the grid branch; the single-picture branch below
            // has none.
            rvImagesList.
                    setOnTouchListener(
                            (v, e) -> handleRecyclerTouchAny(gestureDetector, v, e)
                    );
        } else {
            // Zero or one picture ends up here; with zero the adapter has no items to bind.
            rvImagesList.setAdapter(new BaseRecylerViewBindingAdapter<ItemSinglePictureBinding
                    , BaseVM<?>, ItemData>(
                    R.layout.item_single_picture
                    , imageData
                    , true) {

                // Clicks whose view id is idImgCover open the preview; any other view opens the
                // post detail under the same pData rules as setupImageGrid.
                private void onPictureClick(Activity activity, int position, Bundle pData
                        , ArrayList<LocalMedia> mediaList
                        , View view) {
                    int viewId = view.getId();
                    if (viewId == R.id.idImgCover) {
                        previewImages(
                                activity
                                , position
                                , false
                                , pData
                                , mediaList
                                , new MediaFilter() {
                                    @Override
                                    public boolean test(Context context,
                                                        LocalMedia media) {
                                        return false;
                                    }

                                    @Override
                                    public void onSelect(int selectedCount) {
                                    }
                                }
                        );
                    } else {
                        if (pData == null
                                || (pData.getInt("posts_source", 0) == 1)) {
                            return;// 如果是详情页点击图片无效果
                        }
                        CommunityPosts detail = pData.getParcelable("posts_detail");
                        if (detail == null) {
                            return;
                        }
                        openPostDetail(detail.getId()
                                , detail.getType()
                        );
                    }
                }

                @SuppressLint("NonConstantResourceId")
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemSinglePictureBinding> holder
                        , ItemData data
                        , int position) {
                    super.onBindItemView(holder, data, position);
                    ItemSinglePictureBinding binding = holder.getBinding();
                    // The ConstraintLayout params are handled through MarginLayoutParams, and only
                    // their width is changed.
                    ViewGroup.MarginLayoutParams param = (ConstraintLayout.LayoutParams) binding.imgCover.getLayoutParams();
                    if (data.isGif()) {
                        // GIFs wrap their width and static images fill it. A holder may have shown
                        // the other kind before, so the width is checked and reset on every bind.
                        if (param != null && param.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            binding.imgCover.setLayoutParams(param);
                        }
                        if (binding.imageTypeBinding.tvImageType.getVisibility() != View.GONE) {
                            binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
                        }
                        Glide.with(binding.imgCover.getContext())
                                .asGif()
                                .load(data.getUrl())
                                .into(binding.imgCover);
                    } else {
                        if (param != null && param.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            binding.imgCover.setLayoutParams(param);
                        }
                        if (data.isLongImage()) {
                            binding.imageTypeBinding.tvImageType.setText("长图");
                            if (binding.imageTypeBinding.tvImageType.getVisibility() != View.VISIBLE) {
                                binding.imageTypeBinding.tvImageType.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (binding.imageTypeBinding.tvImageType.getVisibility() != View.GONE) {
                                binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
                            }
                        }
                        // Static images are decoded as a Bitmap into a CustomTarget and set on
                        // imgCover when ready. The request uses rvImagesList's context and caches
                        // both the source data and the decoded result on disk. onLoadCleared
                        // leaves the current bitmap in place.
                        Glide.with(rvImagesList.getContext())
                                .asBitmap()
                                .load(data.getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(
                                            @NonNull Bitmap resource
                                            , @Nullable Transition<? super Bitmap> transition) {
                                        binding.imgCover.setImageBitmap(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                    }
                    // Root and cover both go to onPictureClick, which tells them apart by id.
                    ClickUtils.applyGlobalDebouncing(
                            new View[]{binding.clRoot, binding.imgCover}
                            , view -> onPictureClick(activity, position, pData, mediaList, view)
                    );
                }
            });
        }
    }

    /**
     * 检查原图是否已缓存
     */
    public static File getCachedImageFile(Context context, String originImageUrl) {
        // 创建与Glide缓存一致的GlideUrl
        GlideUrl glideUrl = new GlideUrl(originImageUrl);
        // Builds a data cache key for the URL with an empty signature, and DiskCacheKeyHasher
        // turns it into the string used to look up the entry.
        DataCacheKey dataKey = new DataCacheKey(glideUrl, EmptySignature.obtain());

        // 将缓存密钥转换为字符串
        String diskCacheKey = new DiskCacheKeyHasher().getDiskCacheKey(dataKey);
        try {
            // 使用DiskLruCache查找缓存文件
            File diskCacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
            // Opens image_manager_disk_cache in the app's internal cache folder with app version
            // 1, one file per entry and Glide's default size. The single value slot is why the
            // file is read from index 0. Opening reads the journal, or creates the folder when
            // none exists, so this does disk work on the calling thread.
            DiskLruCache diskLruCache = DiskLruCache.open(diskCacheDir,
                    1,
                    1,
                    DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);

            try {
                // 查找缓存条目
                DiskLruCache.Value value = diskLruCache.get(diskCacheKey);
                // A null value means the key has no readable entry, and the method returns null.
                // When an entry is found its file is returned, and callers still check it with
                // exists().
                if (value != null) {
                    return value.getFile(0);
                }
            } finally {
                // Closed in finally, so the cache's files are released whether the lookup returns
                // a file, returns nothing or throws.
                diskLruCache.close();
            }
        } catch (IOException e) {
            // An IOException from opening or reading the cache is printed, and the method then
            // returns null, the same result as a miss.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除本地原图缓存
     */
    public static void deleteCachedImages(List<ImageUrl> originOssImgUrls) {
        for (ImageUrl item : originOssImgUrls) {
            String object = item.getUrl();
            File fileDir = new File(getPicturesDir());
            if (fileDir.isDirectory()) {
                File[] files = fileDir.listFiles();
                if (files != null) {// 目录为空时，返回null，不是[]
                    for (File file : files) {
                        String[] split = new File(object)
                                .getName()
                                .split("@");
                        String[] split2 = file.getName()
                                .split("\\.");
                        if (split2[0].equals(split[0])) {
                            FileUtils.delete(file);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unsized grid from plain URLs. It passes null originals, so setupImageGridWithOriginal takes
     * its images branch.
     */
    public static void setupSimpleGrid(Activity activity
            , Bundle pData
            , RecyclerView rvImagesList
            , List<String> images) {
        setupImageGridWithOriginal(activity
                , pData
                , rvImagesList
                , images
                , null);
    }

    /**
     * Posts layout without long-press handlers.
     */
    public static void setupPostsPictureGrid(Activity activity
            , Bundle pData
            , RecyclerView rvImagesList
            , List<String> images) {
        setupPostsPictures(
                activity
                , pData
                , rvImagesList
                , images
                , null
                , null);
    }

    /**
     * Shows at most three cells of a post's pictures. More than one picture gives a non-scrolling
     * vertical grid whose cells are version 2, so only their ratio is set; a single picture gets a
     * horizontal list and a version 1 cell sized from its shape. Every picture still goes into the
     * preview list. Long presses and the gesture detector behave as in setupImageGrid.
     */
    public static void setupPostsPictures(Activity activity, Bundle pData
            , RecyclerView rvImagesList
            , List<String> images
            , View.OnLongClickListener longClickListener
            , View.OnLongClickListener longClickListener2) {
        // 取消滚动事件，大坑
        rvImagesList.setNestedScrollingEnabled(false);
        ObservableList<ItemData> imageData = new ObservableArrayList<>();
        int size = images.size();
        // Same available width as setupImageGrid: the app screen width minus 45 dp.
        int maxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45);
        // The bound is recomputed on each pass but never exceeds three, so five pictures give
        // three cells.
        for (int index = 0
             ; index < Math.min(images.size(), 3)
                ; index++) {
            String current = images.get(index);
            // Version 2 for posts with several pictures: three or more get square cells and two
            // get 16:9. A single picture uses version 1.
            addImageItem(
                    size > DEFAULT_SPAN ? 2 : 1
                    , current
                    , maxWidth
                    , size
                    , PictureMimeType.isUrlHasGif(current)
                    , imageData
            );
        }
        List<LocalMedia> mediaList = new ArrayList<>();
        // generateHttpAsLocalMedia wraps each URL for the preview, so preview positions match cell
        // positions and continue past the third cell.
        for (String image : images) {
            mediaList.add(LocalMedia.generateHttpAsLocalMedia(image));
        }
        int columnCounts = imageData.size();
        // Same threshold as the version choice above, so the grid always receives version 2 items
        // and the single layout a version 1 item.
        if (size > DEFAULT_SPAN) {
            // Two pictures get two columns and three or more get three, so the cells always fill
            // exactly one row.
            rvImagesList.setLayoutManager(new GridLayoutManager(activity
                    , size < 3 ? 2 : 3
                    , RecyclerView.VERTICAL
                    , false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rvImagesList.setAdapter(new BaseRecylerViewBindingAdapter<ItemPostsRichMorePicturesBinding
                    , BaseVM<?>, ItemData>(
                    R.layout.item_posts_rich_more_pictures
                    , imageData
                    , true) {

                @SuppressLint("SetTextI18n")
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemPostsRichMorePicturesBinding> holder
                        , ItemData data
                        , int position) {
                    super.onBindItemView(holder, data, position);
                    ItemPostsRichMorePicturesBinding binding = holder.getBinding();
                    // Only the ratio is applied; the cell's width comes from its grid column, and
                    // the -2 width stored on version 2 items is not read here.
                    ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.coverImage.getLayoutParams();
                    if (param != null) {
                        if (!TextUtils.equals(param.dimensionRatio, data.getRatio())) {
                            param.dimensionRatio = data.getRatio();
                            binding.coverImage.setLayoutParams(param);
                        }
                    }
                    // When there are more images than the three cells, the third cell shows "+"
                    // and the total image count, e.g. 5 images read "+5". setupImageGrid shows the
                    // hidden count instead.
                    if (columnCounts < size) {
                        if (position == columnCounts - 1) {
                            binding.imageNumMerge.tvImageNum.setTextSize(24);
                            binding.imageNumMerge.tvImageNum.setText("+" + images.size());
                            if (binding.imageNumMerge.tvImageNum.getVisibility() != View.VISIBLE) {
                                binding.imageNumMerge.tvImageNum.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (binding.imageNumMerge.tvImageNum.getVisibility() != View.GONE) {
                                binding.imageNumMerge.tvImageNum.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (binding.imageNumMerge.tvImageNum.getVisibility() != View.GONE) {
                            binding.imageNumMerge.tvImageNum.setVisibility(View.GONE);
                        }
                    }
                    if (data.isGif()) {
                        if (binding.imageTypeMerge.tvImageType.getVisibility() != View.GONE) {
                            binding.imageTypeMerge.tvImageType.setVisibility(View.GONE);
                        }
                        Glide.with(binding.coverImage.getContext())
                                .asGif()
                                .load(data.getUrl())
                                .into(binding.coverImage);
                    } else {
                        if (data.isLongImage()) {
                            binding.imageTypeMerge.tvImageType.setText("长图");
                            if (binding.imageTypeMerge.tvImageType.getVisibility() != View.VISIBLE) {
                                binding.imageTypeMerge.tvImageType.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (binding.imageTypeMerge.tvImageType.getVisibility() != View.GONE) {
                                binding.imageTypeMerge.tvImageType.setVisibility(View.GONE);
                            }
                        }
                        CommonBindingAdapter.loadImage(binding.coverImage
                                , data.getUrl()
                                , ContextCompat.getDrawable(binding.coverImage.getContext(), R.drawable.icon_default));
                    }
                    // Only the cover gets the debounced click, and this adapter's onPictureClick
                    // always opens the preview.
                    ClickUtils.applyGlobalDebouncing(
                            binding.coverImage
                            , view -> onPictureClick(activity, position, pData, mediaList, view)
                    );
                    // Long presses follow the same rule as setupImageGrid: longClickListener2 if
                    // set, otherwise unconsumed so the click can still fire.
                    binding.coverImage.setOnLongClickListener(view -> {
                        if (longClickListener2 != null) {
                            return longClickListener2.onLongClick(view);
                        }
                        return false;
                    });
                    binding.rootLayout.setOnLongClickListener(view -> {
                        if (longClickListener2 != null) {
                            return longClickListener2.onLongClick(view);
                        }
                        return false;
                    });
                }

                // No id check: any click previews at the cell's position with a MediaFilter that
                // ignores everything. The cast holds because mediaList was created as an
                // ArrayList.
                private void onPictureClick(Activity activity, int position, Bundle pData
                        , List<LocalMedia> mediaList, View view) {
                    previewImages(activity
                            , position
                            , false
                            , pData
                            , (ArrayList<LocalMedia>) mediaList
                            , new MediaFilter() {
                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }

                                @Override
                                public void onSelect(int selectedCount) {
                                }
                            });
                }

            });
        } else {
            // One picture or none: a horizontal list whose single cell takes the width and ratio
            // computed by version 1.
            rvImagesList.setLayoutManager(new LinearLayoutManager(activity
                    , RecyclerView.HORIZONTAL
                    , false
            ));
            rvImagesList.setAdapter(new BaseRecylerViewBindingAdapter<ItemPostsRichSinglePictureBinding
                    , BaseVM<?>, ItemData>(
                    R.layout.item_posts_rich_single_picture
                    , imageData
                    , true
            ) {
                @SuppressLint("NonConstantResourceId")
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemPostsRichSinglePictureBinding> holder
                        , ItemData data
                        , int position) {
                    super.onBindItemView(holder, data, position);
                    ItemPostsRichSinglePictureBinding binding = holder.getBinding();
                    // As in setupImageGrid, setLayoutParams runs only when the width or the ratio
                    // actually changed.
                    ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.idImgCover.getLayoutParams();
                    if (param != null) {
                        int changeCount = 0;
                        if (param.width != data.getItemWidth()) {
                            param.width = data.getItemWidth();
                            changeCount++;
                        }
                        if (!TextUtils.equals(param.dimensionRatio, data.getRatio())) {
                            param.dimensionRatio = data.getRatio();
                            changeCount++;
                        }
                        if (changeCount > 0) {
                            binding.idImgCover.setLayoutParams(param);
                        }
                    }
                    if (data.isGif()) {
                        if (binding.idIImageType.tvImageType.getVisibility() != View.GONE) {
                            binding.idIImageType.tvImageType.setVisibility(View.GONE);
                        }
                        Glide.with(binding.idImgCover.getContext())
                                .asGif()
                                .load(data.getUrl())
                                .into(binding.idImgCover);
                    } else {
                        if (data.isLongImage()) {
                            binding.idIImageType.tvImageType.setText("长图");
                            if (binding.idIImageType.tvImageType.getVisibility() != View.VISIBLE) {
                                binding.idIImageType.tvImageType.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (binding.idIImageType.tvImageType.getVisibility() != View.GONE) {
                                binding.idIImageType.tvImageType.setVisibility(View.GONE);
                            }
                        }
                        CommonBindingAdapter.loadImage(binding.idImgCover
                                , data.getUrl()
                                , ContextCompat.getDrawable(binding.idImgCover.getContext(), R.drawable.icon_default));
                    }
                    ClickUtils.applyGlobalDebouncing(
                            new View[]{binding.idClRoot, binding.idImgCover}
                            , view -> onPictureClick(activity, position, pData, mediaList, view)
                    );
                    binding.idImgCover.setOnLongClickListener(view -> {
                        if (longClickListener2 != null) {
                            return longClickListener2.onLongClick(view);
                        }
                        return false;
                    });
                    binding.idClRoot.setOnLongClickListener(view -> {
                        if (longClickListener2 != null) {
                            return longClickListener2.onLongClick(view);
                        }
                        return false;
                    });
                }

                // Clicks whose view id is idImgCover open the preview; any other view, such as the
                // root, opens the post detail under the same pData rules as setupImageGrid.
                private void onPictureClick(Activity activity, int position, Bundle pData
                        , List<LocalMedia> mediaList
                        , View view) {
                    int viewId = view.getId();
                    if (viewId == R.id.idImgCover) {
                        previewImages(
                                activity
                                , position
                                , false
                                , pData
                                , (ArrayList<LocalMedia>) mediaList
                                , new MediaFilter() {
                                    @Override
                                    public boolean test(Context context,
                                                        LocalMedia media) {
                                        return false;
                                    }

                                    @Override
                                    public void onSelect(int selectedCount) {
                                    }
                                }
                        );
                    } else {
                        if (pData == null
                                || (pData.getInt("posts_source", 0) == 1)) {
                            return;// 如果是详情页点击图片无效果
                        }
                        CommunityPosts detail = pData.getParcelable("posts_detail");
                        if (detail == null) {
                            return;
                        }
                        openPostDetail(detail.getId()
                                , detail.getType()
                        );
                    }
                }

            });
        }
        // Behaves like setupImageGrid's detector and is attached in both branches of this method.
        GestureDetector gestureDetector = new GestureDetector(rvImagesList.getContext(),
                new GestureDetector.OnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onSingleTapUp(@NonNull MotionEvent e) {
                        if (pData == null
                                || (pData.getInt("posts_source", 0) == 1)) {
                            return false;// 如果是详情页点击图片无效果
                        }
                        CommunityPosts detail = pData.getParcelable("posts_detail");
                        if (detail == null) {
                            return false;
                        }
                        openPostDetail(detail.getId()
                                , detail.getType()
                        );
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return false;
                    }

                    @Override
                    public void onLongPress(@NonNull MotionEvent e) {
                        // 自定义空间长按
                        if (longClickListener != null) {
                            longClickListener.onLongClick(rvImagesList);
                        }
                    }

                    @Override
                    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                        return false;
                    }
                });
        rvImagesList.
                setOnTouchListener(
                        (v, e) -> handleRecyclerTouchAlt(gestureDetector, v, e)
                );
    }

    /**
     * Same check as handleRecyclerTouch, used by setupImageGridWithOriginal.
     */
    public static boolean handleRecyclerTouchAny(GestureDetector gestureDetector
            , View v
            , MotionEvent e) {
        if (v instanceof RecyclerView) {
            return gestureDetector.onTouchEvent(e);
        }
        return false;
    }

    public static void refreshImageAdapter(Activity activity
            , BaseImageAdapter imageAdapter
            , ArrayList<LocalMedia> resultList) {
        // Only entries where getWidth() or getHeight() is 0 are measured; entries where both are non-zero
        // keep their values. Video types go through getVideoSize and image types through
        // getImageSize, both given getPath(). Any other type is left unchanged. These reads run on
        // the calling thread, before the adapter update is posted.
        for (LocalMedia lm : resultList) {
            if (lm.getWidth() != 0 && lm.getHeight() != 0) {
                continue;
            }
            if (PictureMimeType.isHasVideo(lm.getMimeType())) {
                MediaExtraInfo metaInfo = MediaUtils.getVideoSize(activity
                        , lm.getPath());
                lm.setWidth(metaInfo.getWidth());
                lm.setHeight(metaInfo.getHeight());
            } else if (PictureMimeType.isHasImage(lm.getMimeType())) {
                MediaExtraInfo metaInfo = MediaUtils.getImageSize(activity
                        , lm.getPath());
                lm.setWidth(metaInfo.getWidth());
                lm.setHeight(metaInfo.getHeight());
            }
        }
        // The list swap is posted to the UI thread, where adapter notifications belong; the size
        // reads above finish on the calling thread before it is posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the result exactly fills getSelectMax(), one more row than the old media
                // count is removed. With a max of 9, 3 old items and 9 results, 4 rows are removed
                // and 9 inserted; otherwise the removal matches the old count.
                boolean handleRemove = resultList.size() == imageAdapter.getSelectMax();
                int oldSize = imageAdapter.getMediaList().size();
                imageAdapter.notifyItemRangeRemoved(
                        0
                        , handleRemove
                                ? (oldSize + 1)
                                : oldSize);
                // resultList must be a different list from the adapter's own, because clear would
                // otherwise empty it before addAll copies from it.
                imageAdapter.getMediaList().clear();
                imageAdapter.getMediaList().addAll(resultList);
                imageAdapter.notifyItemRangeInserted(
                        0
                        , resultList.size());
            }
        });
    }

}
