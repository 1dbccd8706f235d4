/*
 * Wires remote post images into RecyclerViews and drives the PictureSelector gallery, preview and
 * crop screens. Each setup method builds two index-aligned lists from the same URLs: the strings
 * the adapter shows and LocalMedia entries for the preview. It then picks the adapter and layout
 * by image count and, except in setupPictureList's single-image case, attaches a GestureDetector
 * that opens the post's detail screen on a tap. selectPicture, selectPictures,
 * checkAndSelectPictures and checkAndPreview check the storage permission group and, when it is
 * missing, reach the same open call through AppDialogs' permission callback. The rest supplies
 * sandbox-copy, Luban compression and UCrop engines, app storage folders, a Glide disk-cache
 * lookup, URL size parsing and an MD5 digest.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import app.util.core.PermissionUtils2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.fragment.Picture.CustomPreviewFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.GlideImageLoader;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import app.util.FormatUtils;

import permission.OnPermissionCallback;
import permission.PermissionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Picture Utilities
 */
public class ImageUtils {

    public static final String TAG = "PictureUtils";

    public static final int DEFAULT_SPAN = 6;
    public static final int SINGLE_SPAN = 1;
    public static final int LARGE_SPAN = 12;

    // 最多图片九张
    public static final int MAX_GRID_IMAGES = 9;


    /**
     * 选择图片
     */
    public static void selectPicture(Activity activity, LocalMedia entity, OnResultCallbackListener<LocalMedia> callback) {
        // With storage already granted, the single-pick gallery opens at once; otherwise the
        // warning dialog's callback opens it through selectSingle after a grant.
        if (PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
            openSingleSelector(activity, entity, callback);
        } else {
            AppDialogs.showStorageWarnDialogWithCallback(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    selectSingle(activity, entity, callback);
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    // Only a denial flagged as never-ask-again shows the tip dialog; a plain
                    // denial does nothing.
                    if (never) {
                        AppDialogs.showStoragePermissionTipDialog(activity);
                    }
                }
            });
        }
    }

    /**
     * 图片列表布局
     *
     * @param bundle   跳转详情的要用到
     * @param itemView recyclerView
     */
    public static void showPictures(Activity activity, Bundle bundle, RecyclerView itemView, List<String> urls) {
        // Passing null for imageUrls forces the plain urls branch, so urls must be non-null here.
        setupPictureList(activity, bundle, itemView, urls, null);
    }

    /**
     * When imageUrls is non-empty it takes precedence over urls; urls is read only otherwise and
     * then must be non-null. Both branches add one display string and one LocalMedia per entry in
     * the same iteration, which keeps an adapter position equal to the preview index. Nothing is
     * capped, so every image becomes a cell.
     */
    public static void setupPictureList(Activity activity, Bundle bundle, RecyclerView itemView, List<String> urls, List<ImageUrl> imageUrls) {
        //初始化数据
        itemView.setNestedScrollingEnabled(false);
        ObservableArrayList<String> items = new ObservableArrayList<>();
        List<LocalMedia> localMedia = new ArrayList<>();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                items.add(imageUrls.get(i).getUrl());
                LocalMedia media = LocalMedia.create();
                //把原图插入到实体LocalMedia 中
                if (imageUrls.get(i).isOriginal()) {
                    // For an original, the preview gets the original URL as originalPath and a
                    // mime type derived from that URL.
                    media.setOriginalPath(imageUrls.get(i).getOriginalUrl());
                    media.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(imageUrls.get(i).getOriginalUrl()));
                    // setOriginal(true) is called only when the original URL already has an existing file
                    // in Glide's disk cache.
                    File mFile = getCachedFile(activity, imageUrls.get(i).getOriginalUrl());
                    if (mFile != null && mFile.exists()) {
                        media.setOriginal(true);
                    }
                }
                // For a gif URL this setMimeType call runs after the one above, so it is the last value
                // passed.
                if (PictureMimeType.isUrlHasGif(imageUrls.get(i).getUrl())) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                // The path is always the display URL, even when an original URL was recorded
                // above.
                media.setPath(imageUrls.get(i).getUrl());
                media.setSize(imageUrls.get(i).getSize());
                localMedia.add(media);

            }
        } else {
            for (String url : urls) {
                items.add(url);
                LocalMedia media = LocalMedia.create();
                media.setPath(url);
                if (PictureMimeType.isUrlHasGif(url)) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                localMedia.add(media);
            }
        }

        // Two or more images get a grid; zero or one go to SinglePictureAdapter. Two to four
        // images use two columns and five or more use three, so four lay out 2x2 and seven as rows
        // of 3, 3 and 1.
        if (items.size() > 1) {
            int columnNum = 0;
            if (items.size() <= 4) {
                columnNum = 2;
                itemView.setLayoutManager(new GridLayoutManager(activity, 2));
            } else {
                columnNum = 3;
                itemView.setLayoutManager(new GridLayoutManager(activity, 3));
            }

            // Only the decoration at index 0 is removed before a new one is added, so binding the
            // same RecyclerView again replaces the spacing instead of stacking it.
            if (itemView.getItemDecorationCount() > 0) {
                itemView.removeItemDecorationAt(0);
            }
            // The column count passed to the decoration matches the span count chosen above; the
            // spacing is 4dp converted to pixels.
            itemView.addItemDecoration(new GridVerticalItemDecoration(columnNum, SizeUtils.dp2px(4.0F), false));

            // The cast holds because localMedia was created as an ArrayList above.
            AllPicturesAdapter allPicturesAdapter = new AllPicturesAdapter(R.layout.item_all_pictures, items, true, activity, bundle, (ArrayList<LocalMedia>) localMedia);
            itemView.setAdapter(allPicturesAdapter);

            // The detector reacts only to a single tap; every other callback is empty or returns
            // false.
            GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    // A tap opens the post's detail screen only if a bundle exists, its
                    // posts_source is not 1 and it holds a posts_detail parcelable; each failed
                    // check just returns false.
                    if (bundle == null) {
                        return false;
                    }
                    if (bundle.getInt("posts_source", 0) == 1) {
                        return false;
                    }
                    CommunityPosts communityPosts = bundle.getParcelable("posts_detail");
                    if (communityPosts == null) {
                        return false;
                    }
                    openPostDetail(communityPosts.getId(), communityPosts.getType());

                    // false is returned even after navigating, so the tap is never reported as
                    // handled to the touch listener.
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }
            });
            itemView.setOnTouchListener((v, event) -> {
                return dispatchTouchA(gestureDetector, v, event);
            });
        } else {
            // Used for zero or one image. The RecyclerView itself is handed over because that
            // adapter loads bitmaps with its context.
            SinglePictureAdapter singlePictureAdapter = new SinglePictureAdapter(R.layout.item_single_picture, items, true, itemView, activity, bundle, (ArrayList<LocalMedia>) localMedia);
            itemView.setAdapter(singlePictureAdapter);
        }
    }

    /**
     * itemPosition indexes selectList. With hidePreviewDownload true, the preview runs full screen
     * with a visible title bar and without the custom layouts or fragment. With false, it is not
     * full screen, the title bar is hidden, PictureLayoutProvider supplies custom layouts and
     * CustomPreviewFragment receives bundle. The flag is also passed on to startActivityPreview.
     */
    public static void openPreview(Activity activity, int itemPosition, boolean hidePreviewDownload, Bundle bundle, ArrayList<LocalMedia> selectList, OnExternalPreviewEventListener callback) {
        if (hidePreviewDownload) {
            PictureSelector.create(activity).openPreview().setImageEngine(GlideImageLoader.getInstance()).setSelectorUIStyle(buildPictureStyle(activity, !hidePreviewDownload)).isPreviewFullScreenMode(true).setExternalPreviewEventListener(callback).startActivityPreview(itemPosition, hidePreviewDownload, selectList);
        } else {
            PictureSelector.create(activity).openPreview().setImageEngine(GlideImageLoader.getInstance()).setSelectorUIStyle(buildPictureStyle(activity, !hidePreviewDownload)).isPreviewFullScreenMode(false).setInjectLayoutResourceListener(new PictureLayoutProvider()).setExternalPreviewEventListener(callback).setInjectActivityPreviewFragment(() -> createPreviewFragment(bundle)).startActivityPreview(itemPosition, hidePreviewDownload, selectList);
        }
    }

    /**
     * Plain-URL grid with no original images and no long-press listeners.
     */
    public static void showImageGrid(Activity forumActivity, Bundle bundle, RecyclerView itemView, List<String> urls) {
        setupImageGrid(forumActivity, bundle, itemView, urls, null, null, null);
    }

    /**
     * Grid that may carry original images; no long-press listeners are attached.
     */
    public static void showImageGridWithUrls(Activity forumActivity, Bundle bundle, RecyclerView itemView, List<String> urls, List<ImageUrl> imageUrls) {
        setupImageGrid(forumActivity, bundle, itemView, urls, imageUrls, null, null);
    }

    /**
     * Shows at most MAX_GRID_IMAGES cells but builds a LocalMedia for every image, so the preview
     * can be swiped past the ninth. longClickListener fires on a long press detected on the
     * RecyclerView, while onLongClick goes to the adapter for presses on a cell. urls is read when
     * imageUrls is null or empty and then must be non-null. It is also handed to the adapter as
     * the full list behind the +N badge.
     */
    public static void setupImageGrid(Activity forumActivity, Bundle bundle, RecyclerView itemView, List<String> urls, List<ImageUrl> imageUrls, View.OnLongClickListener longClickListener, View.OnLongClickListener onLongClick) {
        itemView.setNestedScrollingEnabled(false);
        ObservableArrayList<String> items = new ObservableArrayList<>();
        List<LocalMedia> localMedia = new ArrayList<>();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                // Example: 12 images add 9 display strings but 12 LocalMedia entries.
                if (i < MAX_GRID_IMAGES) {
                    items.add(imageUrls.get(i).getUrl());
                }

                LocalMedia media = LocalMedia.create();
                media.setPath(imageUrls.get(i).getUrl());
                if (PictureMimeType.isUrlHasGif(imageUrls.get(i).getUrl())) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }

                // This branch runs after the gif check, so for originals the setMimeType value from the
                // original URL is the last one passed.
                if (imageUrls.get(i).isOriginal()) {
                    media.setOriginalPath(imageUrls.get(i).getOriginalUrl());
                    media.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(imageUrls.get(i).getOriginalUrl()));
                    File mFile = getCachedFile(forumActivity, imageUrls.get(i).getOriginalUrl());
                    if (mFile != null && mFile.exists()) {
                        media.setOriginal(true);
                    }
                }
                media.setSize(imageUrls.get(i).getSize());
                localMedia.add(media);

            }
        } else {
            for (int i = 0; i < urls.size(); i++) {
                if (i < MAX_GRID_IMAGES) {
                    items.add(urls.get(i));
                }
                LocalMedia media = LocalMedia.create();
                media.setPath(urls.get(i));
                if (PictureMimeType.isUrlHasGif(urls.get(i))) {
                    media.setMimeType(PictureMimeType.ofGIF());
                }
                localMedia.add(media);
            }
        }
        // Two or more cells get a grid whose scrolling is switched off on both axes, so the parent
        // scrolls instead; zero or one cell uses a horizontal LinearLayoutManager.
        if (items.size() > 1) {
            if (items.size() == 4) {
                // Exactly four cells use a horizontal grid with two rows, which fills columns
                // first: positions 0 and 1 form the left column and 2 and 3 the right one.
                itemView.setLayoutManager(new GridLayoutManager(forumActivity, 2, RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            } else {
                // Two, three and five to nine cells use three vertical columns; for example, seven
                // lay out as 3, 3 and 1.
                itemView.setLayoutManager(new GridLayoutManager(forumActivity, 3, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }
        } else {
            itemView.setLayoutManager(new LinearLayoutManager(forumActivity, LinearLayoutManager.HORIZONTAL, false));
        }
        // The row width the adapter sizes cells from is the screen width less 45dp, for example
        // 1080 - 135 = 945 px on a 3x density screen.
        int imgMaxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45.0F);

        // items is passed twice, as the adapter's data and as displayedUrls, so both refer to one
        // list and the adapter's cell count equals displayedUrls.size().
        MorePicturesAdapter morePicturesAdapter = new MorePicturesAdapter(R.layout.item_more_pictures, items, true, items, imgMaxWidth, urls, forumActivity, bundle, (ArrayList<LocalMedia>) localMedia, onLongClick);
        itemView.setAdapter(morePicturesAdapter);
        GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                if (bundle == null) {
                    return false;
                }
                if (bundle.getInt("posts_source", 0) == 1) {
                    return false;
                }
                CommunityPosts communityPosts = bundle.getParcelable("posts_detail");
                if (communityPosts == null) {
                    return false;
                }
                openPostDetail(communityPosts.getId(), communityPosts.getType());

                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            // Passes the RecyclerView, not the pressed cell, to longClickListener.
            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(itemView);
                }
            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // dispatchTouchB feeds the detector only when the touched view is a RecyclerView.
        itemView.setOnTouchListener((v, event) -> dispatchTouchB(gestureDetector, v, event));
    }

    public static void showRichImages(Activity activity, Bundle bundle, RecyclerView itemContent, List<String> urls) {
        setupRichImages(activity, bundle, itemContent, urls, null, null);
    }

    /**
     * Shows the first three URLs but keeps a LocalMedia for every one, made by
     * generateHttpAsLocalMedia. urls must be non-null. Unlike setupPictureList, the tap detector
     * is attached in both the grid and the single-image branch.
     */
    public static void setupRichImages(Activity activity, Bundle bundle, RecyclerView itemContent, List<String> urls, View.OnLongClickListener longClickListener, View.OnLongClickListener onLongClick) {
        itemContent.setNestedScrollingEnabled(false);
        ObservableArrayList<String> items = new ObservableArrayList<>();
        // Example: five URLs give three cells; two give two.
        if (urls.size() >= 3) {
            items.addAll(urls.subList(0, 3));
        } else {
            items.addAll(urls);
        }
        List<LocalMedia> localMedia = new ArrayList<>();
        for (String url : urls) {
            localMedia.add(LocalMedia.generateHttpAsLocalMedia(url));
        }
        if (urls.size() > 1) {
            // The span count follows the full URL count: two URLs give two columns, and three or
            // more give three, which matches the three-cell cap.
            int gSpanCount = urls.size() >= 3 ? 3 : 2;
            itemContent.setLayoutManager(new GridLayoutManager(activity, gSpanCount, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // urls is the complete list and items the capped one; the adapter compares their sizes
            // to place the count badge.
            RichMorePicturesAdapter morePicturesAdapter = new RichMorePicturesAdapter(R.layout.item_posts_rich_more_pictures, items, true, urls, items, activity, bundle, (ArrayList<LocalMedia>) localMedia, onLongClick);
            itemContent.setAdapter(morePicturesAdapter);
        } else {
            // For zero or one URL, a horizontal list is used, and RichSinglePictureAdapter sizes
            // the cell from the 45dp-reduced screen width.
            itemContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            int imgMaxWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(45.0F);
            RichSinglePictureAdapter singlePictureAdapter = new RichSinglePictureAdapter(R.layout.item_posts_rich_single_picture, items, true, urls, imgMaxWidth, activity, bundle, (ArrayList<LocalMedia>) localMedia, onLongClick);
            itemContent.setAdapter(singlePictureAdapter);
        }

        GestureDetector gestureDetector = new GestureDetector(itemContent.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                if (bundle == null) {
                    return false;
                }
                if (bundle.getInt("posts_source", 0) == 1) {
                    return false;
                }
                CommunityPosts communityPosts = bundle.getParcelable("posts_detail");
                if (communityPosts == null) {
                    return false;
                }
                openPostDetail(communityPosts.getId(), communityPosts.getType());

                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                // As in setupImageGrid, the long press hands itemContent itself to the listener.
                if (longClickListener != null) {
                    longClickListener.onLongClick(itemContent);
                }
            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        itemContent.setOnTouchListener((v, event) -> dispatchTouchC(gestureDetector, v, event));
    }

    /**
     * @param activity        源
     * @param maxSelectNum    最多选择几张
     * @param selectList      选择的结果
     * @param pictureCallback 图片选择返回
     */
    public static void openPictureSelector(Activity activity, boolean useCamera, boolean isGallery, int maxSelectNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> pictureCallback) {
        // Multi-select gallery allowing between 1 and maxSelectNum items, with selectList as the
        // current selection. isGallery lets gifs be listed, edits crop into the sandbox
        // folder, and useCamera controls the camera entry. Results go through PathResultEngine and
        // ImageCompressEngine.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageLoader.getInstance()).setSelectorUIStyle(buildPictureStyle(activity, false)).setSandboxFileEngine(new PathResultEngine()).setRequestedOrientation(-1).setCompressEngine(new ImageCompressEngine()).isGif(isGallery).setSelectionMode(2).setMaxSelectNum(maxSelectNum).setMinSelectNum(1).isPreviewImage(true).isPreviewZoomEffect(true).isAutomaticTitleRecyclerTop(true).isMaxSelectEnabledMask(true).isDisplayCamera(useCamera).setEditMediaInterceptListener(new CropStarter(getSandboxDir(), createCropOptions())).isFastSlidingSelect(true).isOriginalControl(true).isWebp(true).isDisplayTimeAxis(true).isSelectZoomAnim(true).setSelectedData(selectList).forResult(pictureCallback);
    }

    /**
     * 选择单张图片
     */
    public static void openSingleSelector(final Activity activity, LocalMedia icon, final OnResultCallbackListener<LocalMedia> callback) {
        // A non-null icon is preselected. The gallery lists all mime types, allows exactly one
        // pick and returns at once, rotates camera shots and caps recorded video at 120 seconds.
        List<LocalMedia> selectList = new ArrayList<>();
        if (icon != null) {
            selectList.add(icon);
        }
        PictureSelector.create(activity).openGallery(SelectMimeType.ofAll()).setImageEngine(GlideImageLoader.getInstance()).setSelectorUIStyle(buildPictureStyle(activity, false)).setRequestedOrientation(-1).setSelectionMode(1).setMaxSelectNum(1).setMinSelectNum(1).isDirectReturnSingle(true).isCameraRotateImage(true).isPreviewZoomEffect(true).isAutomaticTitleRecyclerTop(true).isFastSlidingSelect(true).isDisplayTimeAxis(true).setRecordVideoMaxSecond(120).isSelectZoomAnim(true).setSelectedData(selectList).forResult(callback);
    }

    /**
     * Sandbox engine for the multi-select gallery. It copies the picked file into the app sandbox
     * with SandboxTransformUtils and reports the pair of originalPath and the copy result back.
     * The copy happens on the calling thread, and with a null callback no copy is made.
     */
    public static class PathResultEngine implements UriToFileTransformEngine {

        public PathResultEngine() {
        }

        @Override
        public void onUriToFileAsyncTransform(Context context, String originalPath, String mimeType, OnKeyValueResultCallbackListener onCallback) {

            String result = null;
            if (onCallback != null) {
                result = SandboxTransformUtils.copyPathToSandbox(context, originalPath, mimeType);
                onCallback.onCallback(originalPath, result);
            }
        }
    }

    /**
     * Compression engine for the multi-select gallery, run with Luban; ignoreBy(100) leaves files
     * below Luban's 100 KB threshold uncompressed. Each outcome goes back through callback keyed
     * by the source: the compressed file's absolute path on success, null on error.
     */
    public static class ImageCompressEngine implements CompressFileEngine {

        public ImageCompressEngine() {
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener callback) {
            Luban.with(context).load(list).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension and falls back to .jpg when there is no dot; for
                    // example, photo.png becomes a CMP_ name from DateUtils.getCreateFileName plus
                    // .png.
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path);
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (callback != null) {
                        callback.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (callback != null) {
                        callback.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    /**
     * Edit interceptor for the multi-select gallery. It crops the picked media with UCrop into
     * cropDir and loads UCrop's images through Glide. cropOptions is the single instance created
     * for that selector call and is changed in place on every edit.
     */
    public static class CropStarter implements OnMediaEditInterceptListener {
        public final String cropDir;
        public final UCrop.Options cropOptions;

        public CropStarter(String cropDir, UCrop.Options cropOptions) {
            this.cropDir = cropDir;
            this.cropOptions = cropOptions;
        }

        @Override
        public void onStartMediaEdit(Fragment fragment, LocalMedia media, int requestCode) {
            String currentPath = media.getAvailablePath();
            // Values that PictureMimeType.isContent accepts are parsed as URIs; anything else is treated as
            // a local file path.
            Uri inputUri = PictureMimeType.isContent(currentPath) ? Uri.parse(currentPath) : Uri.fromFile(new File(currentPath));
            // Output goes to a new .jpeg file under cropDir, named by DateUtils.getCreateFileName
            // with a CROP_ prefix.
            UCrop uCrop = UCrop.of(inputUri, Uri.fromFile(new File(cropDir, DateUtils.getCreateFileName("CROP_") + ".jpeg")));
            // Bottom controls are forced visible each time, whatever the shared options held
            // before.
            cropOptions.setHideBottomControls(false);
            uCrop.withOptions(cropOptions);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Loading is skipped when ContextUtils reports the context as invalid;
                    // otherwise the image is fetched at 180x180 and kept out of the memory cache.
                    if (!ContextUtils.isContextValid(context)) {

                        return;
                    }
                    Glide.with(context).load(url).skipMemoryCache(true).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // Decodes at most maxWidth by maxHeight and reports the bitmap to UCrop; a
                    // cleared load reports null to the same callback.
                    Glide.with(context).asBitmap().load(url).skipMemoryCache(true).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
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
            // startEdit is used here, while UCropEditEngine calls start.
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Maps the library's layout item types 1 to 9 onto the ps_custom layouts; any other type
     * yields 0. Only the preview opened with hidePreviewDownload false installs it.
     */
    public static class PictureLayoutProvider implements OnInjectLayoutResourceListener {

        public PictureLayoutProvider() {
        }

        @Override
        public int getLayoutResourceId(Context context, int itemType) {
            switch (itemType) {
                case 1:
                    return R.layout.ps_custom_fragment_selector;
                case 2:
                    return R.layout.ps_custom_fragment_preview;
                case 3:
                    return R.layout.ps_custom_item_grid_image;
                case 4:
                    return R.layout.ps_custom_item_grid_video;
                case 5:
                    return R.layout.ps_custom_item_grid_audio;
                case 6:
                    return R.layout.ps_custom_album_folder_item;
                case 7:
                    return R.layout.ps_custom_preview_image;
                case 8:
                    return R.layout.ps_custom_preview_video;
                case 9:
                    return R.layout.ps_custom_preview_gallery_item;
                default:
                    return 0;
            }
        }
    }

    /**
     * Crop engine that builds fresh options from getCropOptions for every crop and passes
     * dataCropSource to UCrop along with the source and destination URIs. Its thumbnails also use
     * the full disk cache strategy.
     */
    public static class UCropEditEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri currentUri, Uri destinationUri, ArrayList<String> dataCropSource, int requestCode) {
            UCrop.Options options = getCropOptions();
            UCrop uCrop = UCrop.of(currentUri, destinationUri, dataCropSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ContextUtils.isContextValid(context)) {
                        return;
                    }
                    Glide.with(context).load(url).skipMemoryCache(true).override(180, 180).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).skipMemoryCache(true).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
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

    /**
     * isExternalPreview hides the title bar. openPreview passes the negation of
     * hidePreviewDownload, and the gallery openers pass false, so their title bar stays. Colors,
     * badges and the completion text come from app resources, and the three sub-styles are
     * attached to one new PictureSelectorStyle per call.
     */
    public static PictureSelectorStyle buildPictureStyle(Activity activity, boolean isExternalPreview) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideTitleBar(isExternalPreview);
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e));
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(activity, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        selectMainStyle.setSelectText(activity.getString(R.string.ps_completed));
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    /**
     * Each call returns a new options object with free-form crop, frame and grid shown, and gif
     * and webp skipped and forbidden. Output goes to the sandbox folder, which getSandboxDir
     * creates if absent. Bar colors are read through MyApp.getInstance2() rather than an Activity.
     */
    public static UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(-1, -1);
        options.setCropOutputPathDir(getSandboxDir());
        options.isCropDragSmoothToCenter(false);
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        options.setStatusBarColor(ContextCompat.getColor(MyApp.getInstance2(), R.color.colorPrimary));
        options.setToolbarColor(ContextCompat.getColor(MyApp.getInstance2(), R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(MyApp.getInstance2(), R.color.white_fixed));
        return options;
    }

    /**
     * Alias of createCropOptions, so each caller gets its own instance.
     */
    public static UCrop.Options getCropOptions() {
        return createCropOptions();
    }


    /**
     * Used by selectPicture's permission callback; it only forwards to openSingleSelector.
     */
    public static void selectSingle(Activity activity, LocalMedia entity, OnResultCallbackListener callback) {
        openSingleSelector(activity, entity, callback);
    }

    /**
     * Used by checkAndSelectPictures' grant callback; the raw List and callback types are passed
     * straight through.
     */
    public static void launchPictureSelector(Activity activity, boolean useCamera, boolean isGallery, int maxSelectNum, List selectList, OnResultCallbackListener callback) {
        openPictureSelector(activity, useCamera, isGallery, maxSelectNum, selectList, callback);
    }

    /**
     * Used by checkAndPreview's grant callback; forwards unchanged to openPreview.
     */
    public static void launchPreview(Activity activity, int itemPosition, boolean hidePreviewDownload, Bundle bundle, ArrayList selectList, OnExternalPreviewEventListener callback) {
        openPreview(activity, itemPosition, hidePreviewDownload, bundle, selectList, callback);
    }

    /**
     * 补全选择结果的宽高后刷新到适配器
     */
    public static void refreshSelectedMedia(Activity activity, BaseImageAdapter adapter, ArrayList<LocalMedia> result) {
        // Every result item with a width or height of 0 gets both read from its path, as an image
        // or video according to its mime type, and the items are changed in place. Other mime
        // types keep their zeros. The adapter update is posted to the UI thread afterwards.
        for (LocalMedia media : result) {
            // 宽高缺失时从文件中读取
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageSize = MediaUtils.getImageSize(activity, media.getPath());
                    media.setWidth(imageSize.getWidth());
                    media.setHeight(imageSize.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo imageSize = MediaUtils.getVideoSize(activity, media.getPath());
                    media.setWidth(imageSize.getWidth());
                    media.setHeight(imageSize.getHeight());
                }
            }
            new StringBuilder().append("\u6587\u4ef6\u540d: ").append(media.getFileName());
            new StringBuilder().append("\u662f\u5426\u538b\u7f29:").append(media.isCompressed());
            new StringBuilder().append("\u538b\u7f29:").append(media.getCompressPath());
            new StringBuilder().append("\u521d\u59cb\u8def\u5f84:").append(media.getPath());
            new StringBuilder().append("\u7edd\u5bf9\u8def\u5f84:").append(media.getRealPath());
            new StringBuilder().append("\u662f\u5426\u88c1\u526a:").append(media.isCut());
            new StringBuilder().append("\u88c1\u526a\u8def\u5f84:").append(media.getCutPath());
            new StringBuilder().append("\u662f\u5426\u5f00\u542f\u539f\u56fe:").append(media.isOriginal());
            new StringBuilder().append("\u539f\u56fe\u8def\u5f84:").append(media.getOriginalPath());
            new StringBuilder().append("\u6c99\u76d2\u8def\u5f84:").append(media.getSandboxPath());
            new StringBuilder().append("\u6c34\u5370\u8def\u5f84:").append(media.getWatermarkPath());
            new StringBuilder().append("\u89c6\u9891\u7f29\u7565\u56fe:").append(media.getVideoThumbnailPath());
            new StringBuilder().append("\u539f\u59cb\u5bbd\u9ad8: ").append(media.getWidth()).append("x").append(media.getHeight());
            new StringBuilder().append("\u88c1\u526a\u5bbd\u9ad8: ").append(media.getCropImageWidth()).append("x").append(media.getCropImageHeight());
            new StringBuilder().append("\u6587\u4ef6\u5927\u5c0f: ").append(FormatUtils.formatFileSize(media.getSize()));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When result fills the adapter's select maximum, the removal range covers one
                // position past the media list. Example: with max 9, an old list of 4 and a result
                // of 9, 5 positions are removed starting at 0, then 9 are inserted.
                boolean isMaxSize = result.size() == adapter.getSelectMax();
                int size = adapter.getMediaList().size();
                adapter.notifyItemRangeRemoved(0, isMaxSize ? size + 1 : size);
                adapter.getMediaList().clear();
                adapter.getMediaList().addAll(result);
                adapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * 跳转到详情
     */
    public static void openPostDetail(int id, int mType) {
        // Chooses the screen by type: 4 goes to QuestDetailActivity with app_question_id, 5 to
        // AnswerDetailActivity with app_question_answer_id, 3 and 6 to PostsVideoDetailsActivity,
        // 2 to PostsRichDetailsActivity and any other value to PostsDetailsActivity. The last
        // three carry the id as remark_id. Example: type 2 with id 17 starts
        // PostsRichDetailsActivity with remark_id 17.
        Bundle bundle = new Bundle();
        if (mType == 4) {
            //问答
            bundle.putInt("app_question_id", id);
            LinkRouter.startActivity(bundle, QuestDetailActivity.class);
        } else if (mType == 5) {
            //答案
            bundle.putInt("app_question_answer_id", id);
            LinkRouter.startActivity(bundle, AnswerDetailActivity.class);
        } else if (mType == 3 || mType == 6) {
            //视频
            bundle.putInt("remark_id", id);
            LinkRouter.startActivity(bundle, PostsVideoDetailsActivity.class);
        } else {
            //正常的
            bundle.putInt("remark_id", id);
            LinkRouter.startActivity(bundle, mType == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class);
        }
    }

    /**
     * Returns the Sandbox folder under the app's external files folder, with a trailing separator,
     * and creates it on first use without checking the mkdirs result. CropStarter's output and
     * createCropOptions point here.
     */
    public static String getSandboxDir() {
        File externalFilesDir = MyApp.getInstance2().getExternalFilesDir("");
        File sandboxDir = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!sandboxDir.exists()) {
            sandboxDir.mkdirs();
        }
        return sandboxDir.getAbsolutePath() + File.separator;
    }

    /**
     * Same pattern for the Pictures folder, which deleteCachedImages scans.
     */
    public static String getPicturesDir() {
        File externalFilesDir = MyApp.getInstance2().getExternalFilesDir("");
        File sandboxDir = new File(externalFilesDir.getAbsolutePath(), "Pictures");
        if (!sandboxDir.exists()) {
            sandboxDir.mkdirs();
        }
        return sandboxDir.getAbsolutePath() + File.separator;
    }

    /**
     * Same pattern under the external cache folder, in luban_disk_cache.
     */
    public static String getLubanCacheDir() {
        File externalFilesDir = MyApp.getInstance2().getExternalCacheDir();
        File sandboxDir = new File(externalFilesDir.getAbsolutePath(), "luban_disk_cache");
        if (!sandboxDir.exists()) {
            sandboxDir.mkdirs();
        }
        return sandboxDir.getAbsolutePath() + File.separator;
    }


    /**
     * 清除本地缓存
     */
    public static void clearCache() {
        // Each getter recreates its folder before FileUtils.delete removes it, so the call works
        // even when the folders do not exist yet; the Pictures folder is left alone.
        com.blankj.utilcode.util.FileUtils.delete(getLubanCacheDir());
        com.blankj.utilcode.util.FileUtils.delete(getSandboxDir());
    }

    //删除 Pictures 目录中与这些图片同名的已保存文件
    public static void deleteCachedImages(List<ImageUrl> imageUrls) {
        for (ImageUrl imageUrl : imageUrls) {
            String mAllDownPath = imageUrl.getUrl();
            File file = new File(getPicturesDir());
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file1 : files) {
                        String[] fileNames = new File(mAllDownPath).getName().split("@");
                        String[] saveFileNames = file1.getName().split("\\.");
                        if (saveFileNames[0].equals(fileNames[0])) {
                            com.blankj.utilcode.util.FileUtils.delete(file1);
                        }
                    }
                }
            }
        }
    }

    //从 Glide 磁盘缓存中取出图片文件
    public static File getCachedFile(Context context, String model) {
        // Looks the URL up directly in the image_manager_disk_cache folder under the app cache
        // dir, using the key DiskCacheKeyHasher makes from a DataCacheKey of the URL and an empty
        // signature. The cache is opened with version 1, one value per entry and Glide's default
        // size, and is closed on every path. Returns the entry's first file, or null when the key
        // is absent or opening the cache throws IOException.
        GlideUrl GlideUrl = new GlideUrl(model);
        DataCacheKey dataCacheKey = new DataCacheKey(GlideUrl, EmptySignature.obtain());
        String key = new DiskCacheKeyHasher().getDiskCacheKey(dataCacheKey);
        try {
            DiskLruCache diskCache = DiskLruCache.open(new File(context.getCacheDir(), "image_manager_disk_cache"), 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
            try {
                DiskLruCache.Value value = diskCache.get(key);
                if (value != null) {
                    return value.getFile(0);
                } else {
                    return null;
                }
            } finally {
                diskCache.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static int[] parseImageSize(String input) {
        int numbers[] = new int[2];
        String regex = "@(\\d+)x(\\d+)\\.";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            String num1 = matcher.group(1);
            String num2 = matcher.group(2);
            numbers[0] = Integer.parseInt(num1);
            numbers[1] = Integer.parseInt(num2);
        }
        return numbers;
    }

    /**
     * Returns the lowercase 32-digit hex MD5 of the file's bytes, read 1024 at a time, or null
     * when opening, reading or digesting throws. Adding 0x100 before toString and dropping the
     * first digit keeps leading zeros: byte 0x0a becomes 10a, then 0a.
     */
    public static String fileMd5(String inputFile) {
        String returnVal = "";
        try {
            InputStream input = new FileInputStream(inputFile);
            byte[] buffer = new byte[1024];
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            // The inner loop stops on a read of 0 or -1, and only -1 ends the outer loop, so a
            // zero-length read just resumes reading.
            while (true) {
                while ((numRead = input.read(buffer)) > 0) {
                    md5Digest.update(buffer, 0, numRead);
                }
                if (numRead == -1) {
                    break;
                }
            }
            input.close();
            byte[] md5Bytes = md5Digest.digest();
            for (int i = 0; i < md5Bytes.length; i++) {
                returnVal += Integer.toString((md5Bytes[i] & 0xff) + 0x100, 16).substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnVal = null;
        }

        return returnVal;
    }

    /**
     * 检查存储权限后选择图片
     *
     * @param maxSelectNum 最多图片张数
     * @param selectList   选择的结果
     * @param callback     回调
     */
    public static void checkAndSelectPictures(Activity activity, boolean useCamera, boolean isGallery, int maxSelectNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> callback) {
        // Same permission flow as selectPicture, for the multi-select gallery; a grant reaches
        // openPictureSelector through launchPictureSelector.
        if (PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
            openPictureSelector(activity, useCamera, isGallery, maxSelectNum, selectList, callback);
        } else {
            AppDialogs.showStorageWarnDialogWithCallback(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> p, boolean b) {
                    launchPictureSelector(activity, useCamera, isGallery, maxSelectNum, selectList, callback);
                }

                @Override
                public void onDenied(List<String> p, boolean b) {
                    // b is the never-ask-again flag; only then is the tip dialog shown.
                    if (b) {
                        AppDialogs.showStoragePermissionTipDialog(activity);
                    }
                }
            });
        }

    }

    /**
     * Multi-select without the camera entry; after a grant it calls openPictureSelector directly.
     */
    public static void selectPictures(Activity activity, boolean isGallery, int maxSelectNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> callback) {
        if (PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
            openPictureSelector(activity, false, isGallery, maxSelectNum, selectList, callback);
        } else {
            AppDialogs.showStorageWarnDialogWithCallback(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> p, boolean b) {
                    openPictureSelector(activity, false, isGallery, maxSelectNum, selectList, callback);
                }

                @Override
                public void onDenied(List<String> p, boolean b) {
                    if (b) {
                        AppDialogs.showStoragePermissionTipDialog(activity);
                    }
                }
            });
        }
    }

    /**
     * Preview entry used by every picture adapter, always with hidePreviewDownload false. On
     * denial, whether the tip dialog appears depends on shouldShowRationale for the storage group
     * rather than on the callback's flag.
     */
    public static void checkAndPreview(Activity activity, int itemPosition, boolean hidePreviewDownload, Bundle bundle, ArrayList<LocalMedia> selectList, OnExternalPreviewEventListener callback) {
        if (PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
            openPreview(activity, itemPosition, hidePreviewDownload, bundle, selectList, callback);
        } else {
            AppDialogs.showStorageWarnDialogWithCallback(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> p, boolean b) {
                    launchPreview(activity, itemPosition, hidePreviewDownload, bundle, selectList, callback);
                }

                @Override
                public void onDenied(List<String> p, boolean b) {
                    if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                        AppDialogs.showStoragePermissionTipDialog(activity);
                    }
                }
            });
        }
    }

    /**
     * dispatchTouchA, B and C have the same body: only touches on a RecyclerView reach the
     * detector, and its result becomes the listener's return value; other views get false.
     */
    public static boolean dispatchTouchA(GestureDetector gestureDetector, View v, MotionEvent event) {
        if (v instanceof RecyclerView) {
            return gestureDetector.onTouchEvent(event);
        }

        return false;
    }


    /**
     * The bundle given to openPreview reaches the custom preview fragment here.
     */
    public static PictureSelectorPreviewFragment createPreviewFragment(Bundle bundle) {
        return CustomPreviewFragment.newInstance(bundle);
    }

    public static boolean dispatchTouchB(GestureDetector gestureDetector, View v, MotionEvent event) {
        if (v instanceof RecyclerView) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    public static boolean dispatchTouchC(GestureDetector gestureDetector, View v, MotionEvent event) {
        if (v instanceof RecyclerView) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
