/*
 * Builds a paged media header for an app detail screen from a video URL, a cover URL and a list of
 * gallery URLs, and shows the cover only when there is no video. applyData filters the input,
 * rebuilds the shared pages list, updates the three tabs and refreshes a ViewPager2 whose
 * PageAdapter reads that same list. The pager's page callback drives syncCurrentPage, which
 * updates tab selection, the gallery counter, the banner height and video playback. A Glide load
 * of the first gallery image decides whether the gallery is shown one image per page at 200dp or
 * as a single horizontally scrolling strip page at 280dp, and loadToken makes late results from
 * earlier loads be ignored. One lazily created JzvdStd is moved into whichever video page is
 * bound, and pause or release stop it.
 */
package com.mitanor.market.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callback2.MediaFilter;
import app.prefs.PrefFileNames;
import app.storage2.NetworkUtils2;
import binding.CommonBindingAdapter;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.LayoutAppDetailTopBannerBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用详情顶部媒体区 (Banner)
 * 分页展示视频、宣传封面（仅无视频时）和游戏图集，顶部标签在各类之间切换
 *
 * <ul>
 *   <li>横版: 视频 / 宣传封面 / 图集单图逐页展示；高度200dp，页间10dp间距</li>
 *   <li>竖版: 首张图集图为竖图时，图集合并为一页横向滚动的条带，Banner高度展开至280dp</li>
 * </ul>
 */
public class AppDetailMediaBanner extends FrameLayout {
    // 页面类型常量
    public static final int TYPE_VIDEO = 0;
    /**
     * Page types double as RecyclerView view types: getItemViewType returns MediaPage.type, and
     * onCreateViewHolder builds a different container for video, strip and image-like pages, with
     * cover and image sharing one layout.
     */
    public static final int TYPE_COVER = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_STRIP = 3;
    /**
     * Banner heights in dp that animateHeight switches between: the strip page uses the portrait
     * height and every other page uses the landscape height.
     */
    public static final int LANDSCAPE_HEIGHT_DP = 200;
    public static final int PORTRAIT_HEIGHT_DP = 280;
    public static final int PAGE_MARGIN_DP = 10;
    public static final int GALLERY_SPACING_DP = 5;
    private static final int COVER_ROUNDED_DP = 4;
    /**
     * Computes the corner radius on each getOutline call and clips to a rounded rect covering the
     * view's current bounds, so it follows size changes; applyRoundOutline attaches it to the
     * video view.
     */
    public static final ViewOutlineProvider ROUND_OUTLINE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int radius = SizeUtils.dp2px(COVER_ROUNDED_DP);
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    };

    /**
     * The same list instance is handed to PageAdapter, so buildPages edits it in place and
     * notifyPagesChanged makes the pager pick up the new contents.
     */
    public final List<MediaPage> pages = new ArrayList<>();
    public LayoutAppDetailTopBannerBinding binding;
    public ValueAnimator heightAnimator;
    public String videoUrl;
    public String coverUrl;
    public List<String> galleryUrls = new ArrayList<>();
    /**
     * Pager index of the first page of each kind, or -1 when that kind is absent; selectPage
     * ignores negative values, so a tab for missing media does nothing even if clicked.
     */
    public int videoPageIndex = -1;
    public int coverPageIndex = -1;
    public int galleryPageIndex = -1;
    /**
     * Copy of galleryUrls.size() taken in applyData; the counter clamps and the strip progress
     * scale both use it.
     */
    public int galleryCount;
    public int currentIndex;
    public JzvdStd videoView;
    /**
     * Gates playback: bindVideo sets it, while pause, release and recycling the video holder clear
     * it, and maybeAutoPlay and autoPlayVideo do nothing while it is false.
     */
    public boolean active;
    public boolean hasVideo;
    public boolean hasCover;
    public boolean hasGallery;
    /**
     * True when the first gallery image turned out taller than wide; buildPages then emits one
     * strip page instead of one page per image.
     */
    public boolean tallGallery;
    /**
     * Incremented by applyData and release; the Glide callback captures the value at request time
     * and acts only if it still matches, so a slow result from an older load cannot change the
     * layout.
     */
    public int loadToken;
    /**
     * Set when a tab jumps to the strip page from another page; syncCurrentPage consumes it once
     * and scrolls the strip back to its first image.
     */
    public boolean pendingPageScroll;
    /**
     * Glide target for the first-gallery-image size probe; kept so a new load or release can
     * cancel it, and set to null once its result has been handled.
     */
    public SimpleTarget<Bitmap> coverTarget;
    // 图片预览共用回调
    public static final MediaFilter previewListener = new MediaFilter() {
        @Override
        public boolean test(Context context, LocalMedia localMedia) { return false; }
        @Override
        public void onSelect(int position) {}
    };

    /**
     * Every constructor ends in initView, so binding and the page-change callback exist before any
     * other method can run.
     */
    public AppDetailMediaBanner(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppDetailMediaBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppDetailMediaBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static forwarders used from the inner adapters and listeners; each one only reads or writes
     * one instance field or calls the matching instance method.
     */
    public static ShapeAppearanceModel getShapeAppearanceOf(AppDetailMediaBanner appDetailMediaBanner, Context context) {
        return appDetailMediaBanner.createShapeAppearance(context);
    }

    public static SimpleTarget setCoverTarget(AppDetailMediaBanner appDetailMediaBanner, SimpleTarget coverTarget) {
        appDetailMediaBanner.coverTarget = coverTarget;
        return coverTarget;
    }

    public static String getCoverUrl(AppDetailMediaBanner appDetailMediaBanner) {
        return appDetailMediaBanner.coverUrl;
    }

    public static LayoutAppDetailTopBannerBinding getBinding(AppDetailMediaBanner appDetailMediaBanner) {
        return appDetailMediaBanner.binding;
    }

    public static List getPages(AppDetailMediaBanner appDetailMediaBanner) {
        return appDetailMediaBanner.pages;
    }

    public static int getStripProgress(AppDetailMediaBanner appDetailMediaBanner, RecyclerView recyclerView) {
        return appDetailMediaBanner.computeStripProgress(recyclerView);
    }

    public static void previewSingleImage(AppDetailMediaBanner appDetailMediaBanner, String coverUrl) {
        appDetailMediaBanner.previewImage(coverUrl);
    }

    public static void onPageChanged(AppDetailMediaBanner appDetailMediaBanner) {
        appDetailMediaBanner.syncCurrentPage();
    }

    public static boolean setTallGallery(AppDetailMediaBanner appDetailMediaBanner, boolean tallGallery) {
        appDetailMediaBanner.tallGallery = tallGallery;
        return tallGallery;
    }

    public static void resetPages(AppDetailMediaBanner appDetailMediaBanner) {
        appDetailMediaBanner.resetState();
    }

    public static void openPreviewAt(AppDetailMediaBanner appDetailMediaBanner, int index) {
        appDetailMediaBanner.openPreview(index);
    }

    public static boolean isTallGallery(AppDetailMediaBanner appDetailMediaBanner) {
        return appDetailMediaBanner.tallGallery;
    }

    public static void bindVideoPage(AppDetailMediaBanner appDetailMediaBanner, PageAdapter.PageViewHolder pageViewHolder, MediaPage mediaPage, int position) {
        appDetailMediaBanner.bindVideo(pageViewHolder, mediaPage, position);
    }

    public static void updateCounterFromStrip(AppDetailMediaBanner appDetailMediaBanner, int currentItem) {
        appDetailMediaBanner.updateGalleryCounter(currentItem);
    }

    /**
     * Shifts each page by its offset from the centred position times the margin, so neighbouring
     * pages are pushed apart; for example, with a 30px margin, the page at position 1 moves 30px
     * right and the page at -1 moves 30px left.
     */
    public static void applyPageTransform(int pageMargin, View view, float position) {
        view.setTranslationX(position * pageMargin);
    }

    public static int getLoadToken(AppDetailMediaBanner appDetailMediaBanner) {
        return appDetailMediaBanner.loadToken;
    }

    public static RecyclerView createGalleryStrip(AppDetailMediaBanner appDetailMediaBanner, Context context) {
        return appDetailMediaBanner.createStripView(context);
    }

    public static List getGalleryUrls(AppDetailMediaBanner appDetailMediaBanner) {
        return appDetailMediaBanner.galleryUrls;
    }

    public static boolean setPlaybackActive(AppDetailMediaBanner appDetailMediaBanner, boolean active) {
        appDetailMediaBanner.active = active;
        return active;
    }

    /**
     * Update listener body for heightAnimator; it writes each animated int into the banner's
     * layout params and skips frames while the view has no layout params.
     */
    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * One pager entry; url is null for strip pages because the strip reads galleryUrls directly.
     */
    public static class MediaPage {
        public final int type;
        public final String url;

        public MediaPage(int type, String url) {
            this.type = type;
            this.url = url;
        }
    }

    /**
     * Inner (non-static) adapter so it can reach the banner's video view, gallery list and preview
     * methods; it never copies the page list.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {
        public final List<MediaPage> pages;

        public class PageViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView imageView;
            public final RecyclerView strip;
            public JzvdStd videoView;
            /**
             * URL last passed to videoView.setUp for this holder; bindVideo compares against it to
             * skip reloading the video on rebind.
             */
            public String boundUrl;

            public PageViewHolder(@NonNull View itemView, JzvdStd videoView, ShapeableImageView imageView, RecyclerView strip) {
                super(itemView);
                this.videoView = videoView;
                this.imageView = imageView;
                this.strip = strip;
            }
        }

        /**
         * Keeps a reference, not a copy, so edits to the banner's pages list are seen after
         * notifyDataSetChanged.
         */
        public PageAdapter(List<MediaPage> pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Video pages get an empty container; bindVideo later moves the shared JzvdStd into it
            // instead of creating a player per page.
            if (viewType == TYPE_VIDEO) {
                return new PageViewHolder(container, null, null, null);
            }
            // The strip must be child 0 of the container, because getCurrentStrip finds it with
            // getChildAt(0).
            if (viewType == TYPE_STRIP) {
                RecyclerView strip = createGalleryStrip(AppDetailMediaBanner.this, context);
                container.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new PageViewHolder(container, null, null, strip);
            }
            // Cover and image pages share this layout: a centre-cropped ShapeableImageView using
            // the cached rounded shape.
            ShapeableImageView image = new ShapeableImageView(context);
            image.setShapeAppearanceModel(AppDetailMediaBanner.getShapeAppearanceOf(AppDetailMediaBanner.this, context));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageViewHolder(container, null, image, null);
        }

        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            MediaPage page = pages.get(position);
            switch (page.type) {
                // Video binding is delegated so the single player can be reattached and autoplay
                // checked for the current position.
                case TYPE_VIDEO:
                    bindVideo(holder, page, position);
                    break;
                case TYPE_STRIP:
                    if (holder.strip != null) {
                        // A new GalleryAdapter is built on every bind, reading the banner's
                        // current galleryUrls, so a rebuilt gallery shows up after
                        // notifyPagesChanged.
                        holder.strip.setAdapter(new GalleryAdapter(getGalleryUrls(AppDetailMediaBanner.this)));
                    }
                    break;
                default:
                    if (holder.imageView != null) {
                        // Covers TYPE_COVER and TYPE_IMAGE; the click listener is reset on each
                        // bind so it captures this position's page.
                        CommonBindingAdapter.loadImage(holder.imageView, page.url, getResources().getDrawable(R.drawable.icon_default_third));
                        holder.imageView.setOnClickListener(view -> onPageClick(page, view));
                    }
            }
        }

        @Override
        public void onViewRecycled(@NonNull PageViewHolder holder) {
            // Only the holder that currently carries the shared player stops playback when
            // recycled; image and strip holders are left alone.
            if (holder.videoView != null) {
                holder.videoView = null;
                // Clearing active stops a pending autoplay post from starting the detached player.
                active = false;
                Jzvd.releaseAllVideos();
            }
        }

        @Override
        public int getItemCount() {
            // pages is never reassigned, so the null guard only matters if a null list is passed
            // to the constructor.
            return pages == null ? 0 : pages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the page type as the view type keeps video, strip and image containers
            // from being reused for the wrong kind.
            return pages.get(position).type;
        }

        private void onPageClick(MediaPage page, View view) {
            // The cover preview uses the banner's coverUrl rather than page.url; for a cover page
            // both come from the same value set in applyData.
            if (page.type == TYPE_COVER) {
                previewSingleImage(AppDetailMediaBanner.this, AppDetailMediaBanner.getCoverUrl(AppDetailMediaBanner.this));
            } else {
                // indexOf returns -1 when the URL is not found, which is clamped to 0; with
                // duplicate URLs the first match wins, so a later copy opens the preview at the
                // earlier one.
                int index = Math.max(0, AppDetailMediaBanner.getGalleryUrls(AppDetailMediaBanner.this).indexOf(page.url));
                openPreviewAt(AppDetailMediaBanner.this, index);
            }
        }
    }

    /**
     * Items for the tall-gallery strip: each image is a fixed-width column, spaced horizontally,
     * that opens the full gallery preview at its index.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.StripViewHolder> {
        // 图集条带项宽高比 9:16
        public static final float ASPECT_RATIO = 0.5625f;

        public class StripViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView imageView;

            public StripViewHolder(@NonNull ShapeableImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }

        public final List<String> urls;
        public final int itemWidth;
        public final int itemSpacing;

        public GalleryAdapter(List<String> urls) {
            this.urls = urls;
            // Width is the portrait banner height times 9/16, so each item keeps a 9:16 frame at
            // full strip height; for example, at 3x density 840px times 0.5625 is 472.5, rounded
            // to 473px.
            itemWidth = Math.round(SizeUtils.dp2px(PORTRAIT_HEIGHT_DP) * ASPECT_RATIO);
            itemSpacing = SizeUtils.dp2px(GALLERY_SPACING_DP);
        }

        @NonNull
        @Override
        public StripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShapeableImageView image = new ShapeableImageView(parent.getContext());
            image.setShapeAppearanceModel(getShapeAppearanceOf(AppDetailMediaBanner.this, parent.getContext()));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // FIT_CENTER shows each whole image inside its 9:16 frame instead of cropping it the
            // way pager pages do.
            image.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            return new StripViewHolder(image);
        }

        @Override
        public void onBindViewHolder(@NonNull StripViewHolder holder, int position) {
            String url = urls.get(position);
            CommonBindingAdapter.loadImage(holder.imageView, url, getResources().getDrawable(R.drawable.icon_default_third));
            // Passes the bound position to the gallery preview; that position matches galleryUrls
            // because the adapter holds that list.
            holder.imageView.setOnClickListener(view -> onItemClick(position, view));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Margins are reset on every bind because holders are reused; only items before the
            // last get right spacing, so the strip ends flush with its last image.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = position == urls.size() - 1 ? 0 : itemSpacing;
            holder.imageView.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemCount() {
            return urls == null ? 0 : urls.size();
        }

        private void onItemClick(int position, View v) {
            openPreviewAt(AppDetailMediaBanner.this, position);
        }
    }

    /**
     * Strip that shares horizontal drags with the enclosing pager: it keeps the gesture while it
     * can still scroll in the drag direction and gives it up at its edges or on vertical movement.
     */
    public static class GalleryStripRecyclerView extends RecyclerView {
        public float downX;
        public float downY;
        public boolean isHorizontalDrag;

        public GalleryStripRecyclerView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    isHorizontalDrag = false;
                    // Claims the gesture on touch-down so ancestors don't intercept before the
                    // direction is known; the request travels up through each parent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // The drag locks to horizontal only once horizontal travel beats vertical
                    // travel and exceeds the touch slop, and stays locked until up or cancel.
                    if (!isHorizontalDrag && Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > slop) {
                        isHorizontalDrag = true;
                    }
                    if (isHorizontalDrag) {
                        // A finger moving left (dx < 0) scrolls toward the end, direction 1; at
                        // the last image canScrollHorizontally(1) is false, so interception is
                        // allowed again and the pager can swipe on.
                        boolean stripCanScroll = canScrollHorizontally(dx < 0 ? 1 : -1);
                        getParent().requestDisallowInterceptTouchEvent(stripCanScroll);
                    } else {
                        // Vertical or undecided movement releases the claim so an outer vertical
                        // scroller can take over.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Reset on gesture end so the next touch-down starts undecided.
                    isHorizontalDrag = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            // Only adjusts parent interception; the event still reaches normal RecyclerView
            // handling.
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * videoPath is only a fallback: pickVideoSource uses it when video is null or empty.
     */
    public void setMedia(@Nullable String video, @Nullable String videoPath, @Nullable String cover,
                         @Nullable List<String> gallery) {
        applyData(video, videoPath, cover, gallery);
    }

    public final void initView(Context context) {
        binding = LayoutAppDetailTopBannerBinding.inflate(LayoutInflater.from(context), this, true);
        // Every page change, whether from a swipe, setCurrentItem or a tab, goes through
        // syncCurrentPage.
        binding.mediaPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                AppDetailMediaBanner.onPageChanged(AppDetailMediaBanner.this);
            }
        });
    }

    public void bindInfo(@Nullable AppDetailInfo info) {
        // A null info hides the banner and leaves earlier pages, player and pending loads as they
        // were.
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        setMedia(info.getVideo(), info.getVideoPath(), info.getCover(), info.getGallery());
    }

    public final void applyData(String video, String videoPath, String cover, List<String> gallery) {
        setVisibility(VISIBLE);
        // The token is taken before anything else so the size probe started below can tell whether
        // a later applyData or release has happened since.
        int token = ++loadToken;
        // Cancels a size probe from a previous load so its callback cannot run against the new
        // data.
        if (coverTarget != null) {
            Glide.with(this).clear(coverTarget);
            coverTarget = null;
        }
        videoUrl = pickVideoSource(video, videoPath);
        coverUrl = cover;
        galleryUrls = filterNonEmpty(gallery);
        hasVideo = !TextUtils.isEmpty(videoUrl);
        // A cover counts only when there is no video, so the cover page and promo tab appear only
        // without video; the cover URL still feeds the video poster in bindVideo.
        hasCover = !hasVideo && !TextUtils.isEmpty(coverUrl);
        hasGallery = !galleryUrls.isEmpty();
        // With nothing to show the banner is hidden; the early return leaves the previous pages
        // and adapter unchanged.
        if (!hasVideo && !hasCover && !hasGallery) {
            setVisibility(GONE);
            return;
        }
        // The player is created before the pages are built, because bindVideo returns early while
        // videoView is null.
        if (hasVideo) {
            getVideoView();
        }
        galleryCount = galleryUrls.size();
        // Starts in one-page-per-image mode; the probe below may switch to the strip once the
        // first image's shape is known.
        tallGallery = false;
        // Order matters: pages must exist before updateTabVisibility counts them, and the adapter
        // must be installed before notifying it.
        buildPages();
        updateTabVisibility();
        setupPager();
        notifyPagesChanged();
        binding.mediaPager.setCurrentItem(0, false);
        // Posted so the sync runs after the pager has laid out and bound page 0, letting autoplay
        // and strip lookups find their views.
        binding.mediaPager.post(this::syncCurrentPage);
        // Starts at the landscape height; syncCurrentPage animates to the portrait height if the
        // first page is a strip.
        animateHeight(false);
        if (hasGallery) {
            coverTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Ignores the result if another load or release has bumped the token, or the
                    // view is no longer attached.
                    if (token == getLoadToken(AppDetailMediaBanner.this) && isAttachedToWindow()) {
                        // A square image counts as landscape; only a strictly taller image
                        // switches to the strip.
                        boolean isPortrait = resource.getHeight() > resource.getWidth();
                        if (isPortrait != isTallGallery(AppDetailMediaBanner.this)) {
                            setTallGallery(AppDetailMediaBanner.this, isPortrait);
                            // Pages are rebuilt only when the mode actually changes, because
                            // resetState jumps back to page 0.
                            resetPages(AppDetailMediaBanner.this);
                        }
                        // Runs only when the token matches, so a stale callback never clears the
                        // newer load's target.
                        setCoverTarget(AppDetailMediaBanner.this, null);
                    }
                }
            };
            // skipMemoryCache(true) makes this probe decode the image rather than reuse a cached
            // bitmap held in memory.
            Glide.with(this).asBitmap()
                    .load(galleryUrls.get(0))
                    .skipMemoryCache(true)
                    .into(coverTarget);
        }
    }

    public final String pickVideoSource(String video, String videoPath) {
        // Returns videoPath, which may itself be null or empty, when video is null or empty.
        return TextUtils.isEmpty(video) ? videoPath : video;
    }

    /**
     * Always returns a new list, empty for null input, so galleryUrls is never null and later
     * indexOf or get calls are fine.
     */
    public final List<String> filterNonEmpty(List<String> urlList) {
        List<String> result = new ArrayList<>();
        if (urlList != null) {
            for (String url : urlList) {
                if (!TextUtils.isEmpty(url)) {
                    result.add(url);
                }
            }
        }
        return result;
    }

    public final void buildPages() {
        // Indexes are reset to -1 so a kind missing from this data cannot keep a stale tab target.
        pages.clear();
        // Pages are appended in the fixed order video, cover, gallery; each index is the list size
        // just before its first page, e.g. video plus three images gives video 0 and gallery 1
        // with images at 1 to 3.
        videoPageIndex = coverPageIndex = galleryPageIndex = -1;
        if (hasVideo) {
            videoPageIndex = pages.size();
            pages.add(new MediaPage(TYPE_VIDEO, videoUrl));
        }
        if (hasCover) {
            coverPageIndex = pages.size();
            pages.add(new MediaPage(TYPE_COVER, coverUrl));
        }
        if (hasGallery) {
            galleryPageIndex = pages.size();
            // In strip mode the whole gallery takes one page, so galleryPageIndex is that page;
            // otherwise it is the first of galleryCount image pages.
            if (tallGallery) {
                pages.add(new MediaPage(TYPE_STRIP, null));
            } else {
                for (String url : galleryUrls) {
                    pages.add(new MediaPage(TYPE_IMAGE, url));
                }
            }
        }
    }

    public final void notifyPagesChanged() {
        // A full refresh is used because the number and types of pages can change completely
        // between loads.
        RecyclerView.Adapter<?> adapter = binding.mediaPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupPager() {
        pendingPageScroll = false;
        // The adapter and transformer are installed only once; later loads reuse them and rely on
        // notifyPagesChanged, and only the pending scroll flag is reset.
        if (binding.mediaPager.getAdapter() != null) {
            return;
        }
        binding.mediaPager.setAdapter(new PageAdapter(pages));
        int pageMargin = SizeUtils.dp2px(PAGE_MARGIN_DP);
        // The margin in pixels is computed once here and captured by the transformer.
        binding.mediaPager.setPageTransformer((page, position) -> applyPageTransform(pageMargin, page, position));
    }

    public final void updateTabVisibility() {
        binding.tabVideo.setVisibility(hasVideo ? VISIBLE : GONE);
        binding.tabPromo.setVisibility(hasCover ? VISIBLE : GONE);
        binding.tabGallery.setVisibility(hasGallery ? VISIBLE : GONE);
        // The tab row appears only with two or more pages, e.g. a video alone or a single strip
        // page hides it, while video plus three images shows it.
        binding.tabContainer.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        // Listeners are attached again on every call; each tab just selects its kind's first page
        // index.
        ClickUtils.applyGlobalDebouncing(binding.tabVideo, this::onVideoClick);
        ClickUtils.applyGlobalDebouncing(binding.tabPromo, this::onCoverClick);
        ClickUtils.applyGlobalDebouncing(binding.tabGallery, this::onGalleryClick);
    }

    private void onVideoClick(View v) {
        selectPage(videoPageIndex);
    }

    private void onCoverClick(View v) {
        selectPage(coverPageIndex);
    }

    private void onGalleryClick(View v) {
        selectPage(galleryPageIndex);
    }

    public final void selectPage(int index) {
        // -1 means that kind has no page in the current data.
        if (index < 0) {
            return;
        }

        if (tallGallery && index == galleryPageIndex) {
            // Tapping the gallery tab while already on the strip causes no page change, so the
            // strip is scrolled back to its first image directly.
            if (binding.mediaPager.getCurrentItem() == index) {
                scrollToFirstPage();
                return;
            }
            // From another page the reset is deferred to syncCurrentPage, since the strip view may
            // not be bound until the pager settles.
            pendingPageScroll = true;
        }
        binding.mediaPager.setCurrentItem(index, true);
    }

    public final void scrollToFirstPage() {
        // Scrolls the strip to its first image and resets the counter to the first image.
        RecyclerView strip = getCurrentStrip();
        if (strip != null) {
            strip.scrollToPosition(0);
            updateGalleryCounter(0);
        } else {
            // If the strip holder isn't attached yet, it retries once after the pager's next
            // layout pass; if it is still missing the reset is dropped.
            binding.mediaPager.post(() -> {
                RecyclerView recyclerView = getCurrentStrip();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    updateGalleryCounter(0);
                }
            });
        }
    }

    public final void syncCurrentPage() {
        // Caches the index for autoPlayVideo, which runs later and must confirm the video page is
        // still current.
        currentIndex = binding.mediaPager.getCurrentItem();
        if (currentIndex < 0 || currentIndex >= pages.size()) {
            return;
        }
        MediaPage page = pages.get(currentIndex);
        // The flag is read and cleared up front so it applies only to the first page change after
        // a tab tap.
        boolean resetGallery = pendingPageScroll;
        pendingPageScroll = false;
        updateTabs(page, currentIndex);
        // Only a strip page acts on the flag; if the selection landed elsewhere it is simply
        // discarded.
        if (resetGallery && page.type == TYPE_STRIP) {
            scrollToFirstPage();
        }
        // Strip pages expand to the portrait height and all others collapse to the landscape
        // height; animateHeight returns at once if already there.
        animateHeight(page.type == TYPE_STRIP);
        // Leaving the video page stops all Jzvd playback, and entering it tries autoplay.
        if (page.type == TYPE_VIDEO) {
            maybeAutoPlay();
        } else {
            Jzvd.releaseAllVideos();
        }
    }

    public final void updateTabs(MediaPage page, int pageIndex) {
        binding.tabVideo.setSelected(page.type == TYPE_VIDEO);
        binding.tabPromo.setSelected(page.type == TYPE_COVER);
        // Both single images and the strip count as gallery for tab selection.
        binding.tabGallery.setSelected(page.type == TYPE_IMAGE || page.type == TYPE_STRIP);
        if (page.type == TYPE_STRIP) {
            updateGalleryCounter(computeStripProgress(getCurrentStrip()));
        } else if (page.type == TYPE_IMAGE) {
            // Image pages map to a gallery position by offset from the first image page, e.g.
            // gallery starting at 1 and current page 3 gives item 2, shown as the third of
            // galleryCount.
            updateGalleryCounter(pageIndex - galleryPageIndex);
        } else {
            // Non-gallery pages restore the plain label that the counter text replaced.
            binding.tabGallery.setText("图集");
        }
    }

    @Nullable
    public final RecyclerView getCurrentStrip() {
        // Returns null unless the current page is the strip and its view is bound; callers treat
        // null as nothing to scroll or a progress of 0.
        int position = binding.mediaPager.getCurrentItem();
        if (position < 0 || position >= pages.size() || pages.get(position).type != TYPE_STRIP) {
            return null;
        }
        // Reaches into ViewPager2's first child, expected to be its internal RecyclerView, to find
        // the bound holder for the current position.
        if (!(binding.mediaPager.getChildAt(0) instanceof RecyclerView)) {
            return null;
        }
        RecyclerView pagerView = (RecyclerView) binding.mediaPager.getChildAt(0);
        // Null while that position has no attached holder, e.g. during the frame right after a
        // page switch.
        RecyclerView.ViewHolder viewHolder = pagerView.findViewHolderForAdapterPosition(position);
        if (viewHolder == null) {
            return null;
        }
        View page = viewHolder.itemView;
        // Relies on onCreateViewHolder adding the strip as child 0 of the page container.
        if (!(page instanceof ViewGroup) || !(((ViewGroup) page).getChildAt(0) instanceof RecyclerView)) {
            return null;
        }
        return (RecyclerView) ((ViewGroup) page).getChildAt(0);
    }

    public final void updateGalleryCounter(int currentItem) {
        if (!hasGallery) {
            return;
        }
        // Clamps into 0 to galleryCount-1 before showing a 1-based position, e.g. galleryCount 5
        // and currentItem 7 shows 5 of 5, and -1 shows 1 of 5.
        int itemPosition = Math.max(0, Math.min(currentItem, galleryCount - 1));
        binding.tabGallery.setText(getResources().getString(R.string.media_gallery_count,
                itemPosition + 1, galleryCount));
    }

    public final int computeStripProgress(@Nullable RecyclerView strip) {
        if (strip == null) {
            return 0;
        }
        int totalRange = strip.computeHorizontalScrollRange();
        int visibleRange = strip.computeHorizontalScrollExtent();
        int scrolled = strip.computeHorizontalScrollOffset();
        // A single image, or a strip whose content fits on screen, has no scroll range, which also
        // avoids dividing by zero below.
        if (galleryCount <= 1 || totalRange <= visibleRange) {
            return 0;
        }
        // Maps the scroll fraction to an image index; e.g. range 2000, extent 1000, offset 500
        // gives 0.5, and with 5 images rounds 0.5 × 4 to index 2.
        float progress = Math.max(0f, Math.min(1f, (float) scrolled / (totalRange - visibleRange)));
        return Math.round(progress * (galleryCount - 1));
    }

    public final RecyclerView createStripView(Context context) {
        GalleryStripRecyclerView strip = new GalleryStripRecyclerView(context);
        strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so the strip's drags are not dispatched up as nested scroll
        // events; GalleryStripRecyclerView handles sharing the gesture with the pager instead.
        strip.setNestedScrollingEnabled(false);
        strip.setOverScrollMode(OVER_SCROLL_NEVER);
        strip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The counter updates only while the strip is the current pager page, so scrolling
                // during a page transition cannot overwrite another page's label.
                int position = getBinding(AppDetailMediaBanner.this).mediaPager.getCurrentItem();
                if (position >= 0 && position < getPages(AppDetailMediaBanner.this).size()
                        && ((MediaPage) getPages(AppDetailMediaBanner.this).get(position)).type == TYPE_STRIP) {
                    updateCounterFromStrip(AppDetailMediaBanner.this, getStripProgress(AppDetailMediaBanner.this, recyclerView));
                }
            }
        });
        return strip;
    }

    /**
     * Clipping to the outline is what makes the rounded corners visible on the player.
     */
    public final void applyRoundOutline(View view) {
        view.setOutlineProvider(ROUND_OUTLINE);
        view.setClipToOutline(true);
    }

    @NonNull
    public final ShapeAppearanceModel createShapeAppearance(Context context) {
        // Built once from the rounded style using the first caller's context, then shared by every
        // page and strip image.
        if (shapeModel == null) {
            shapeModel = ShapeAppearanceModel.builder(context, R.style.RoundedStyle_4, 0)
                    .build();
        }
        return shapeModel;
    }

    public ShapeAppearanceModel shapeModel;

    /**
     * 动画化调整Banner高度随竖版(带条≈280dp)/横版(标准图≈200dp)变化
     */
    public final void animateHeight(boolean strip) {
        ViewGroup.LayoutParams params = getLayoutParamsAtLeast();
        // Target in pixels: portrait height for the strip, landscape height otherwise.
        int target = SizeUtils.dp2px(strip ? PORTRAIT_HEIGHT_DP : LANDSCAPE_HEIGHT_DP);
        if (params.height == target) {
            return;
        }
        // Non-positive heights such as MATCH_PARENT or WRAP_CONTENT cannot be animated from, so
        // the height is set straight to the target.
        int start = params.height > 0 ? params.height : target;
        if (start == target) {
            params.height = target;
            setLayoutParams(params);
            return;
        }
        // A running animation is cancelled first so two animators don't fight over the height; the
        // new one starts from the height last written.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        heightAnimator = ValueAnimator.ofInt(start, target);
        heightAnimator.setDuration(260);
        heightAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame rewrites the layout params through applyAnimatedHeight, which skips frames
        // while the view has no layout params.
        heightAnimator.addUpdateListener(animation -> applyAnimatedHeight(animation));
        heightAnimator.start();
    }

    private ViewGroup.LayoutParams getLayoutParamsAtLeast() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Creates full-width params at the landscape height when the view has none yet, so
        // animateHeight always has a height to compare.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(LANDSCAPE_HEIGHT_DP));
            setLayoutParams(params);
        }
        return params;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator from writing layout params to a detached view; release does the same
        // and also stops the video.
        if (heightAnimator != null) {
            heightAnimator.cancel();
            heightAnimator = null;
        }
    }

    /* 预览 */
    public final void previewImage(String imageUrl) {
        // Empty or null URLs open nothing.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        // Wraps the remote URL as a LocalMedia entry so the picture selector can display it.
        LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(imageUrl);
        localMedias.add(localMedia);
        // A one-item list previewed from index 0; the Activity may be null when the view's context
        // is not an Activity, e.g. a wrapped context.
        PictureSelectUtils.previewImages(getActivity(), 0,
                false, null,
                localMedias, previewListener);
    }

    @Nullable
    private Activity getActivity() {
        // Checks only the direct context and does not unwrap ContextWrapper, so a wrapped Activity
        // context yields null.
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public final void openPreview(int index) {
        // With no gallery there is nothing to preview and the call is ignored.
        if (galleryUrls.isEmpty()) {
            return;
        }
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        for (String imageUrl : galleryUrls) {
            LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(imageUrl);
            localMedias.add(localMedia);
        }
        // The whole filtered gallery is passed, so index is a position in galleryUrls, as supplied
        // by the strip items and image page clicks.
        PictureSelectUtils.previewImages(getActivity(), index,
                false, null,
                localMedias, previewListener);
    }

    /* 自动播放 */
    public final JzvdStd getVideoView() {
        // One player per banner is created lazily and reused; bindVideo moves it between page
        // containers instead of creating new ones.
        if (videoView == null) {
            videoView = new JzvdStd(getContext());
            applyRoundOutline(videoView);
        }
        return videoView;
    }

    public final void bindVideo(@NonNull PageAdapter.PageViewHolder holder, @NonNull MediaPage page, int position) {
        // No player means applyData saw no video, so the page stays empty.
        if (videoView == null || !(holder.itemView instanceof ViewGroup)) {
            return;
        }
        ViewGroup videoParent = (ViewGroup) holder.itemView;
        // A view can have only one parent, so the player is detached from its previous container
        // before being added full-size to this one.
        if (videoView.getParent() != videoParent) {
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoParent.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        holder.videoView = videoView;
        active = true;
        // Reloads only when this holder last played a different URL, so rebinding the same page
        // keeps the player state.
        boolean needReload = !TextUtils.equals(page.url, holder.boundUrl);
        if (needReload) {
            holder.boundUrl = page.url;
            // The poster comes from the banner's cover URL even though the cover page itself is
            // hidden when there is a video.
            CommonBindingAdapter.loadImage(videoView.posterImageView, coverUrl, getResources().getDrawable(R.drawable.icon_default_third));
            videoView.setUp(MyApp.getImageLoader().getProxyUrl(page.url), "", 0);
        }

        // Only the currently selected page autoplays; prefetched neighbours just attach the
        // player.
        if (position == binding.mediaPager.getCurrentItem()) {
            maybeAutoPlay();
        }
    }

    public final void maybeAutoPlay() {
        // Skips when there is no player or playback has been paused, released or recycled.
        if (videoView == null || !active) {
            return;
        }
        // Autoplay needs the video_play preference, which defaults to true when unset, and a
        // network type equal to 4 from NetworkUtils2.
        boolean ok = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true) && NetworkUtils2.getNetworkType(MyApp.getInstance2()) == 4;
        if (ok) {
            // Posted so the start happens after the pending layout, and autoPlayVideo rechecks the
            // conditions at that time.
            videoView.post(() -> autoPlayVideo(videoView));
        }
    }

    private void autoPlayVideo(JzvdStd videoView) {
        // Rechecks after the post: the view may have detached, playback may have been stopped, or
        // the player's state field may no longer be 0.
        if (!isAttachedToWindow() || !active || videoView.state != 0) {
            return;
        }
        // Starts playback through the player's own start button only if the current page is still
        // the video page.
        if (currentIndex >= 0 && currentIndex < pages.size() && pages.get(currentIndex).type == TYPE_VIDEO) {
            videoView.startButton.performClick();
        }
    }

    /**
     * Called when the size probe switches gallery modes; the existing adapter is reused, so
     * setupPager is not needed.
     */
    public final void resetState() {
        pendingPageScroll = false;
        buildPages();
        updateTabVisibility();
        notifyPagesChanged();
        // Jumps to page 0 and syncs at once rather than through a post, which updates tabs, height
        // and autoplay for the rebuilt list.
        binding.mediaPager.setCurrentItem(0, false);
        syncCurrentPage();
    }

    /**
     * Stops playback and clears active so a pending autoplay post does nothing; pages, tabs and
     * loads are kept for resuming.
     */
    public void pause() {
        active = false;
        Jzvd.releaseAllVideos();
        if (videoView != null) {
            videoView.reset();
        }
    }

    /**
     * Stops playback like pause, and also cancels the height animation and any pending size probe.
     */
    public void release() {
        active = false;
        Jzvd.releaseAllVideos();
        if (videoView != null) {
            videoView.reset();
        }
        if (heightAnimator != null) {
            heightAnimator.cancel();
            heightAnimator = null;
        }
        // Bumping the token makes a probe callback already in flight ignore its result even if
        // clearing the target comes too late.
        loadToken++;
        if (coverTarget != null) {
            Glide.with(this).clear(coverTarget);
            coverTarget = null;
        }
    }
}
