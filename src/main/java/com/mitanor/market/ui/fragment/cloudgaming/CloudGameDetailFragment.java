/*
 * Shows the detail page of one cloud game from an AppDetailInfo passed in the fragment arguments
 * under "app_detail". initView reads it, hands it to the view model, and then fills the views in
 * order: the expand banner, the warning HTML in a WebView, category label chips, a horizontal
 * gallery, and a two-column recommendation grid. It also wires the description views to a bottom
 * dialog. The gallery shows an optional video row followed by images. The binding and click
 * methods all read the appDetail field, which initView sets before any of them runs. Video players
 * are released in onPause, in onDestroyView and when the video row is recycled, and the WebView is
 * cleaned before the view is torn down.
 */
package com.mitanor.market.ui.fragment.cloudgaming;

import binding.CommonBindingAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.MediaFilter;
import app.prefs.PrefFileNames;
import app.storage2.NetworkUtils2;
import viewmodel.BaseVM;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentCloudGameDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerWBinding;
import com.mitanor.market.databinding.ItemAppDetailLabelsBinding;
import com.mitanor.market.databinding.ItemCloudGameGalleryVideoBinding;
import com.mitanor.market.databinding.ItemRvAppDetailRecommendBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity;
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingAllClassifyActivity;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.RichTextWebViewUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.WebViewCleaner;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The binding, viewModel, activity and context fields used below are not declared in this class,
 * so they are inherited through BaseFragment.
 */
public class CloudGameDetailFragment extends BaseFragment<FragmentCloudGameDetailBinding, CloudGameDetailVM> {

    /**
     * Stays null when the fragment has no arguments or the "app_detail" entry is missing; in that
     * case initView returns before binding anything.
     */
    public AppDetailInfo appDetail;
    /**
     * The video type is used only for position 0, and only when a video URL exists; every other
     * gallery row uses the image type.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_IMAGE = 2;

    /**
     * Puts a 4dp gap on the right of each gallery item. RecyclerView adds the offsets of all
     * attached decorations together, so this gap is added to the one from
     * HorizontalItemDecoration.
     */
    public RecyclerView.ItemDecoration galleryItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            // Only the right edge gets an offset; left, top and bottom stay zero.
            outRect.set(0, 0, SizeUtils.dp2px(4.0F), 0);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_game_detail;
    }

    @Override
    public int getTitleId() {
        return 215;
    }

    @Override
    public void initView() {
        super.initView();

        // 获取数据
        Bundle bundle = getArguments();
        // Without arguments, the view model never receives an AppDetailInfo.
        if (bundle != null) {
            // 应用信息
            appDetail = bundle.getParcelable("app_detail");
            // 传给 ViewModel
            viewModel.setAppDetail(appDetail);
        }
        // The early return leaves every view at its layout defaults, so no list gets an adapter
        // and the description clicks are never wired.
        if (appDetail == null)
            return;

        // 顶部图
        bindExpandBanner();

        // 提示内容，按日/夜间模式替换样式
        if (!TextUtils.isEmpty(appDetail.getWarnHtml())) {
            String html = appDetail.getWarnHtml();

            // Only the exact text class="mitanor-h5page-day" is swapped, and only in night mode. Any
            // other class spelling in the HTML is left as sent.
            html = html.replace("class=\"mitanor-h5page-day\"",
                    MyApp.getInstance().isNightMode() ? "class=\"mitanor-h5page-night\"" : "class=\"mitanor-h5page-day\"");
            // The WebView loaded here is the one that onDestroyView passes to WebViewCleaner.
            RichTextWebViewUtils.loadRichText(binding.appDetailInfoWebView, html);
        }

        // 标签
        bindLabels(appDetail.getCategories());


        // 相册
        initGallery();

        // 推荐
        bindRecommendApps(appDetail.getRecommendApps());

        // 游戏描述，点击事件
        ClickUtils.applySingleDebouncing(new View[]{binding.appDescLayout, binding.appDescMore, binding.appDescTitle, binding.appDesc},
                this::onDescClick);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos acts on all players at once, so a gallery video that is playing
        // stops whenever the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so that the player and the WebView are released while
        // the binding still holds them.
        Jzvd.releaseAllVideos();
        // 清理 WebView
        WebViewCleaner.clean(binding.appDetailInfoWebView);
        super.onDestroyView();
    }

    // 标签
    public final void bindLabels(List<ClassifyInfo> categories) {

        // With null or empty categories, appLabelList gets neither a layout manager nor an
        // adapter.
        if (categories == null || 0 == categories.size()) {
            return;
        }
        // 布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.appLabelList.setLayoutManager(linearLayoutManager);
        binding.appLabelList.setNestedScrollingEnabled(false);

        // 标签数据源
        ObservableArrayList<ClassifyInfo> classifyInfoObservableArrayList = new ObservableArrayList<>();
        List<ClassifyInfo> list = new ArrayList<>();

        // 绑定的数据：去掉 game_mod、game_original 标签，跳过空名称
        Iterator<ClassifyInfo> iterator = categories.iterator();
        while (iterator.hasNext()) {
            ClassifyInfo classifyInfo = iterator.next();
            // Both names are compared with string resources from the application, so the match
            // follows whichever localized text those resources resolve to.
            boolean modName = TextUtils.equals(classifyInfo.getName(),
                    MyApp.getInstance().getResources().getString(R.string.game_mod));
            boolean originName = TextUtils.equals(classifyInfo.getName(),
                    MyApp.getInstance().getResources().getString(R.string.game_original));
            if (!modName && !originName) {
                if (!TextUtils.isEmpty(classifyInfo.getName())) {
                    list.add(classifyInfo);
                }
            } else {
                // Removing through the iterator changes the caller's list itself, not a copy, and
                // avoids a ConcurrentModificationException during the loop.
                iterator.remove();
            }
        }

        classifyInfoObservableArrayList.addAll(list);

        binding.appLabelList.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo>(R.layout.item_app_detail_labels,
                classifyInfoObservableArrayList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailLabelsBinding> holder, ClassifyInfo itemData, int pos) {
                super.onBindItemView(holder, itemData, pos);
                ItemAppDetailLabelsBinding itemAppDetailLabelsBinding = holder.getBinding();
                // 标签点击，跳转分类
                ClickUtils.applyGlobalDebouncing(itemAppDetailLabelsBinding.appTag, view -> {
                    Bundle bundle = new Bundle();
                    // The tapped label's id is sent as "up_classify_id" to the classify screen.
                    bundle.putInt("up_classify_id", itemData.getId());
                    ActivityNavigator.startActivity(bundle, CloudGamingAllClassifyActivity.class);
                });
            }
        });
    }

    /**
     * 初始化相册列表（视频 + 图片）
     */
    public final void initGallery() {
        // 获取视频URL
        String videoUrl = TextUtils.isEmpty(appDetail.getVideo()) ?
                appDetail.getVideoPath() : appDetail.getVideo();

        // 获取图片列表
        List<String> galleryImages = appDetail.getGallery();

        // 过滤空图片
        List<String> filteredImages = new ArrayList<>();
        // A null gallery is treated like an empty one. Null or empty URLs are dropped, so the
        // adapter indexes only real images.
        if (galleryImages != null) {
            for (String img : galleryImages) {
                if (!TextUtils.isEmpty(img)) filteredImages.add(img);
            }
        }

        // 判断可见性
        if (TextUtils.isEmpty(videoUrl) && filteredImages.isEmpty()) {
            // Example: with no video or videoPath and a gallery of ["", null], filteredImages is
            // empty, so the list is hidden and no adapter is set.
            binding.galleryList.setVisibility(View.GONE);
            return;
        }

        binding.galleryList.setVisibility(View.VISIBLE);
        binding.galleryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The count check keeps HorizontalItemDecoration from being added a second time when the
        // list already has a decoration.
        if (binding.galleryList.getItemDecorationCount() == 0) {
            binding.galleryList.addItemDecoration(new HorizontalItemDecoration(2, 10));
        }

        binding.galleryList.setNestedScrollingEnabled(false);
        // galleryItemDecoration is added after that check, so on a first call both decorations
        // apply to each item.
        binding.galleryList.addItemDecoration(galleryItemDecoration);

        // 创建适配器
        GalleryAdapter adapter = new GalleryAdapter(videoUrl,
                appDetail.getCover(),
                filteredImages);
        // The cover URL goes only to the video row, where it is used as the poster image.
        binding.galleryList.setAdapter(adapter);
    }

    /**
     * 相册适配器
     */
    public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * All four fields are fixed when the adapter is built. images is the already-filtered
         * list, and hasVideo is worked out once from videoUrl, so later changes to appDetail do
         * not reach the adapter.
         */
        public final String videoUrl;
        public final String coverUrl;
        public final List<String> images;
        public final boolean hasVideo;

        public GalleryAdapter(String videoUrl, String coverUrl, List<String> images) {
            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.images = images;
            this.hasVideo = !TextUtils.isEmpty(videoUrl);
        }

        @Override
        public int getItemCount() {
            // Example: a video plus 3 images gives 4 rows; no video and 3 images gives 3.
            return (hasVideo ? 1 : 0) + images.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with a video, position 0 is the video and positions 1 to 3 are images;
            // without one, position 0 is already an image.
            if (hasVideo && position == 0) return VIEW_TYPE_VIDEO;
            return VIEW_TYPE_IMAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Each view type inflates its own layout and holder, and onBindViewHolder later tells
            // them apart by holder class.
            if (viewType == VIEW_TYPE_VIDEO) {
                // 使用视频布局
                ItemCloudGameGalleryVideoBinding videoBinding =
                        DataBindingUtil.inflate(inflater, R.layout.item_cloud_game_gallery_video, parent, false);
                return new VideoViewHolder(videoBinding);
            } else {
                // 使用图片布局
                ItemAppDetailGallerWBinding imageBinding =
                        DataBindingUtil.inflate(inflater, R.layout.item_app_detail_galler_w, parent, false);
                return new ImageViewHolder(imageBinding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Branches on the holder's class rather than on the position, which matches because
            // onCreateViewHolder builds a VideoViewHolder only for the video type.
            if (holder instanceof VideoViewHolder) {
                // 绑定视频数据
                VideoViewHolder videoHolder = (VideoViewHolder) holder;

                // 设置封面
                CommonBindingAdapter.loadImage(videoHolder.binding.gameVideo.posterImageView, coverUrl,
                        CloudGameDetailFragment.this.getResources().getDrawable(R.drawable.icon_default_third));

                // 设置视频源
                videoHolder.binding.gameVideo.setUp(MyApp.getImageLoader().getProxyUrl(videoUrl), "", 0);

                // 开启了 video_play 且网络类型为 4 时自动播放
                if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)) {
                    // The "video_play" preference defaults to true when it has never been saved,
                    // so auto-play depends only on the network check until the user turns it off.
                    if (NetworkUtils2.getNetworkType(MyApp.getInstance().getApplicationContext()) == 4) {
                        // Starts playback by clicking the player's start button in code. This runs
                        // on each bind of the video row, so rebinding after recycling can start
                        // playback again.
                        videoHolder.binding.gameVideo.startButton.performClick();
                    }
                }
            } else {
                // 绑定图片数据
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                // Moves the adapter position back by one when a video occupies row 0. Example:
                // with a video, position 2 maps to images index 1.
                int actualPosition = hasVideo ? position - 1 : position;
                String imageUrl = images.get(actualPosition);

                // 设置图片
                imageHolder.binding.setCover(imageUrl);
                imageHolder.binding.executePendingBindings();

                // 点击事件
                final int finalActualPosition = actualPosition;
                // The index is the image's place in the filtered list. previewGallery rebuilds its
                // list with the same empty-entry skipping, so the index points at the same picture
                // there.
                ClickUtils.applyGlobalDebouncing(imageHolder.binding.imgCover, v -> {
                    previewGallery(finalActualPosition);
                });
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Resetting the player when its row scrolls out of the window stops playback that is
            // no longer visible.
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).binding.gameVideo.reset();
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            // When recycled, the row's player is reset and then every Jzvd player is released, not
            // just this row's.
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).binding.gameVideo.reset();
                Jzvd.releaseAllVideos();
            }
        }
    }

    /**
     * 视频ViewHolder
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemCloudGameGalleryVideoBinding binding;

        /**
         * Holds the generated binding so that onBindViewHolder can reach the player without
         * looking up views.
         */
        public VideoViewHolder(@NonNull ItemCloudGameGalleryVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 图片ViewHolder
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppDetailGallerWBinding binding;

        public ImageViewHolder(@NonNull ItemAppDetailGallerWBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 预览图片
     *
     * @param position 点击位置
     */
    public final void previewGallery(int position) {
        // The preview list is rebuilt from appDetail.getGallery() on every tap, skipping empty
        // entries the same way as the adapter's filtered list.
        List<String> galleryImages = appDetail.getGallery();
        // A null or empty gallery makes a tap do nothing. The list is rebuilt from appDetail on
        // each tap rather than taken from the adapter.
        if (galleryImages != null && !galleryImages.isEmpty()) {
            ArrayList<LocalMedia> localMedia = new ArrayList<>();
            for (String galleryImage : galleryImages) {
                if (TextUtils.isEmpty(galleryImage)) continue;
                localMedia.add(LocalMedia.generateHttpAsLocalMedia(galleryImage));
            }
            // The filter's test always returns false and its onSelect does nothing, so the preview
            // opens with only the tapped index and the media list.
            PictureSelectUtils.previewImages(getActivity(), position, false, null, localMedia, new MediaFilter() {
                @Override
                public boolean test(Context context, LocalMedia localMedia) {
                    return false;
                }

                @Override
                public void onSelect(int position) {

                }
            });
        }
    }

    /**
     * 绑定推荐应用信息
     *
     * @param recommendApps 推荐应用列表
     */
    public final void bindRecommendApps(List<AppJson> recommendApps) {

        // With null or empty recommendations, similarAppRv gets no layout manager or adapter.
        if (recommendApps == null || 0 == recommendApps.size()) {
            return;
        }

        // 创建数据源
        ObservableArrayList<AppJson> similarApps = new ObservableArrayList<>();
        // Copies the entries into an ObservableArrayList because the binding adapter takes that
        // list type.
        similarApps.addAll(recommendApps);

        //  创建一个网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2,
                GridLayoutManager.VERTICAL, false);

        // Two columns, filled row by row from top to bottom.
        binding.similarAppRv.setLayoutManager(gridLayoutManager);

        // 使用 BaseRecylerViewBindingAdapter 绑定相似应用数据
        BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson> adapter =
                new BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_recommend, similarApps, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailRecommendBinding> holder, AppJson itemData, int pos) {
                        super.onBindItemView(holder, itemData, pos);
                        ItemRvAppDetailRecommendBinding binding = holder.getBinding();

                        // 设置游戏名称
                        ViewUtils.setLabelWithSizes(binding.tvGameTitle, itemData.getTitle(), itemData.getTitleColor(), 9f, 10f);

                        // 推荐应用绑定点击事件，跳转到相应应用详情
                        ClickUtils.applyGlobalDebouncing(binding.recommendLayout, view -> {
                            // Opens another detail screen for the tapped recommendation by its id.
                            CloudGameDetailActivity.launch(itemData.getId());
                        });
                    }

                };
        binding.similarAppRv.setAdapter(adapter);
    }


    /**
     * 打开应用扩展内容的URL链接
     *
     * @param unused View点击事件回调，此处未使用
     */
    private void openExpandUrl(View unused) {
        // 将URL字符串解析成Uri
        Uri uri = Uri.parse(appDetail.getExpand().getJumpUrl());

        // 创建 ACTION_VIEW 的 Intent
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // 限定只打开当前应用的包名
        intent.setPackage(getContext().getPackageName());

        // 启动Activity带Intent
        startActivity(intent);
    }


    /**
     * 处理描述内容点击事件
     *
     * @param thisView 被点击的视图组件
     */
    private void onDescClick(View thisView) {
        // 判断点击了哪个组件来显示描述对话框
        switch (thisView.getId()) {
            // Only these four ids open the dialog; a click from a view with any other id reaches
            // default and does nothing.
            case R.id.idAppDesTitle:
            case R.id.idClAppDesc:
            case R.id.idTvAppDescMore:
            case R.id.idAppDesc:
                showDescDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 底部弹出描述弹窗
     */
    public final void showDescDialog() {
        // 如果Activity还在运行状态才显示对话框
        if (!activity.isFinishing()) {
            // 尝试获取已存在的描述对话框Fragment
            AppDetailTextBottomDialogFragment appDetailTextBottomDialogFragment =
                    (AppDetailTextBottomDialogFragment) getChildFragmentManager()
                            .findFragmentByTag("app_detail_desc_tag");

            // 如果不存在，则创建一个新的Fragment实例
            if (appDetailTextBottomDialogFragment == null) {
                // Looking up the tag "app_detail_desc_tag" first means a dialog already in the
                // child manager is reused instead of a second one being created.
                appDetailTextBottomDialogFragment = new AppDetailTextBottomDialogFragment();
            }

            // 如果对话框已经显示，则直接返回
            if (appDetailTextBottomDialogFragment.isVisible()) {
                // A visible dialog returns early, so repeated taps while it is open do not show it
                // again.
                return;
            }

            // 创建Bundle数据并设置给Fragment
            Bundle dialogBundle = new Bundle();
            // The game's content text is passed under "app_desc" each time the dialog is shown, so
            // the dialog always gets the current appDetail.
            dialogBundle.putString("app_desc", appDetail.getContent());
            appDetailTextBottomDialogFragment.setArguments(dialogBundle);

            // 显示对话框
            appDetailTextBottomDialogFragment.show(getChildFragmentManager(), "app_detail_desc_tag");
            // 立即执行待处理的Fragment事务
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 扩展内容开启时显示并加载顶部图片，否则隐藏
     */
    public final void bindExpandBanner() {
        // 检查是否有配置扩展且处于开启状态
        if (appDetail.getExpand() != null && appDetail.getExpand().isOpen()) {
            // 显示图片视图并加载图片
            binding.topActiveImage.setVisibility(View.VISIBLE);

            // 使用通用工具类加载圆角图片，并设置默认占位图
            CommonBindingAdapter.loadRoundedImageFit(
                    binding.topActiveImage,
                    appDetail.getExpand().getImgUrl(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default_third),
                    binding.topActiveImage.getResources().getDimension(R.dimen.dp_6),
                    null);

            // 设置点击监听，点击后打开扩展链接
            ClickUtils.applyGlobalDebouncing(
                    binding.topActiveImage,
                    this::openExpandUrl);
        } else {
            // 若未开启扩展，隐藏图片视图
            binding.topActiveImage.setVisibility(View.GONE);
        }
    }
}
