/*
 * Shows community post search results in a pull-to-refresh list. Rows are drawn by an adapter
 * built in onViewReady over the view model's item list, so an in-place edit to that list followed
 * by notifyItemChanged redraws the matching row. Each bind tags the row root with the post type,
 * fills the text, then shows the post's own media or a forwarded-quote block, then optional cards
 * inflated once from view stubs. Taps open detail screens chosen by type, long presses open one
 * shared bottom-sheet menu, and vote replies or bus events patch items in place.
 */
package com.mitanor.market.ui.fragment.community;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.CommonBindingAdapter;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchBinding;
import com.mitanor.market.databinding.ItemRvHotCommunityPostsBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsAppBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsArchiveBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsCollectionBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsDeletedBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsImagesBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsOutSiteVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsUpResBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsVideoBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.CommunityPostsListMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.community.CommunityTopicSearchResultVM;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.data.MediaUtils;

import app.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

/**
 * 讨论区-论坛帖子搜索结果
 */
public class CommunityTopicSearchPostsFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchBinding, CommunityTopicSearchResultVM> {
    // 论坛帖子数据
    public BaseRecylerViewBindingAdapter<ItemRvHotCommunityPostsBinding, BaseVM<?>, CommunityPosts> baseRecyclerViewAdapter;
    /**
     * Created in initView and handed the adapter and the refresh binding in onViewReady, so
     * onViewReady depends on initView having run first.
     */
    public SrlCommonPart srlCommonPart;

    /**
     * Long-press handlers in this class open the same menu for the given post and return true, so
     * the press is consumed and no click fires after it.
     */
    private boolean onReplyLongClick(CommunityPosts commentReply, View view) {
        showReplyMoreDialog(commentReply);
        return true;
    }

    /**
     * Callback for fetchPostDetail; the argument order flips here, because updatePostsState takes
     * the server copy first and the on-screen copy second.
     */
    private void applyFetchedPosts(CommunityPosts posts, int position, CommunityPosts response) {
        updatePostsState(response, posts, position);
    }

    @SuppressLint("SetTextI18n")
    public final void bindForwardVideo(LayoutItemRvCommunityPostsForwardPostsVideoBinding forwardBinding, CommunityPosts post) {
        // The quote is expected to be non-null here; this method is reached only from the branch
        // of bindQuoteContent that has already found a quote.
        CommunityPosts quote = post.getQuote();
        forwardBinding.tvForwardPostsUser.setText("@" + quote.getUser().getName() + "：");
        forwardBinding.tvForwardPostsTitle.setText(quote.getTitle());
        BfUtils.setRichTextSmall(forwardBinding.rtvForwardContent, quote.getContentJson(), true);
        bindVideoCover(forwardBinding.jsvVideoForward, quote);
        forwardBinding.rtvForwardContent.setExpandOrContractClickListener(status -> onVideoExpandChanged(quote, status),
                false);

        setupClickListeners(
                new View[]{forwardBinding.clForwardPosts, forwardBinding.tvForwardPostsUser, forwardBinding.tvForwardPostsTitle,
                        forwardBinding.rtvForwardContent},
                new View[]{forwardBinding.clForwardPosts, forwardBinding.tvForwardPostsUser, forwardBinding.tvForwardPostsTitle,
                        forwardBinding.rtvForwardContent, forwardBinding.tvForwardPostsUser, forwardBinding.jsvVideoForward},
                post);
    }

    /**
     * Bound to the row's own views in bindPostsContent; the menu targets the listed post itself.
     */
    private boolean onPostsBodyLongClick(CommunityPosts posts, View v) {
        showReplyMoreDialog(posts);
        return true;
    }

    /**
     * Opens the shared per-post menu as a bottom sheet tagged reply_more, with the post passed
     * under posts_detail. Nothing happens when no user is signed in (checkLogin opens the login
     * page instead) or when the host activity is missing or finishing.
     */
    public final void showReplyMoreDialog(CommunityPosts posts) {
        if (checkLogin())
            return;
        if (activity == null || activity.isFinishing())
            return;
        CommunityPostsListMoreBottomDialogFragment replyMoreDialog = (CommunityPostsListMoreBottomDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("reply_more");
        // A fragment already registered under the tag is reused; if it is already added, for
        // example after a quick second long press, the call returns so the sheet is not shown
        // twice.
        if (replyMoreDialog == null) {
            replyMoreDialog = new CommunityPostsListMoreBottomDialogFragment();
        }
        if (replyMoreDialog.isVisible() || replyMoreDialog.isAdded())
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("posts_detail", posts);
        replyMoreDialog.setArguments(bundle);
        FragmentManager manager = activity.getSupportFragmentManager();
        replyMoreDialog.show(manager, "reply_more");
        // Running the pending transactions makes show take effect now, so the dialog exists before
        // getDialog is cast and configured on the next line.
        manager.executePendingTransactions();
        ((BottomSheetDialog) replyMoreDialog.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * Binds a native-video player: the poster comes from the post's video cover with a default
     * drawable as placeholder, then setUp gets the video URL rewritten through the image loader's
     * getProxyUrl and an empty title. A null post leaves the player as the recycled holder had it.
     */
    public final void bindVideoCover(JzvdStdVolume jzvdStdVolume, CommunityPosts post) {
        if (post == null) return;

        // The player is clipped to a rounded rectangle with radius ConvertUtils.dp2px(8f).
        // setClipToOutline is what makes the outline clip the content.
        jzvdStdVolume.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(@NonNull View view, @NonNull Outline outline) {
                float cornerRadius = ConvertUtils.dp2px(8f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        jzvdStdVolume.setClipToOutline(true);
        CommonBindingAdapter.loadImage(jzvdStdVolume.posterImageView, post.getVideoCover(), ContextCompat.getDrawable(activity,
                R.drawable.icon_default_third));

        jzvdStdVolume.setUp(MyApp.getImageLoader().getProxyUrl(post.getVideoUrl()), "", 0);
    }

    /**
     * Callback for fetchPost; the same swap applies, the latest copy goes first.
     */
    private void applyReplyResult(CommunityPosts originPosts, int position, CommunityPosts latest) {
        updatePostsState(latest, originPosts, position);
    }

    /**
     * Used for unquoted posts that are not videos. Both video stubs are hidden first because a
     * recycled holder may still show a video from an earlier post.
     */
    public final void bindImages(ItemRvHotCommunityPostsBinding itemBinding, int type, CommunityPosts post) {
        BfUtils.hideViewStub(itemBinding.vsVideo);
        BfUtils.hideViewStub(itemBinding.vsOutSiteVideo);
        // A null image list is treated as empty, which hides the grid. Type 2 posts use the posts
        // picture layout and every other type uses the image grid, which also receives
        // getImagesV1. Example: a type 1 post with three images goes to setupImageGrid and the
        // grid becomes visible.
        List<String> images = post.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        if (!images.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", post);
            itemBinding.rvImages.setNestedScrollingEnabled(false);
            if (type == 2) {
                PictureSelectUtils.setupPostsPictures(activity, bundle, itemBinding.rvImages, images,
                        v -> onPostsImagesLongClick(post, v),
                        v -> onImagesLongClick(post, v));
            } else {
                PictureSelectUtils.setupImageGrid(activity, bundle, itemBinding.rvImages, images, post.getImagesV1(),
                        v -> onPicturesLongClick(post, v),
                        v -> onReplyLongClick(post, v));
            }
            if (itemBinding.rvImages.getVisibility() != View.VISIBLE) {
                itemBinding.rvImages.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemBinding.rvImages.getVisibility() != View.GONE) {
                itemBinding.rvImages.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used when the post forwards another post. The post's own image grid and video stubs are
     * hidden, then one forward layout is shown: the deleted notice when the quote object is
     * missing, a forwarded player for quote types 3 and 6, or the forwarded text-and-images layout
     * for any other quote type.
     */
    public final void bindQuoteContent(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        itemBinding.rvImages.setVisibility(View.GONE);
        BfUtils.hideViewStub(itemBinding.vsVideo);
        BfUtils.hideViewStub(itemBinding.vsOutSiteVideo);
        CommunityPosts quote = post.getQuote();
        if (quote == null) {
            BfUtils.hideViewStub(itemBinding.vsForwardContent);
            BfUtils.hideViewStub(itemBinding.vsForwardVideo);
            BfUtils.hideViewStub(itemBinding.vsForwardOutSiteVideo);
            // The deleted notice is inflated on first need; on later binds only its visibility is
            // restored.
            if (!itemBinding.vsForwardDeleted.isInflated()) {
                inflateDeletedStub(itemBinding, post);
            }
            if (itemBinding.vsForwardDeleted.getRoot().getVisibility() != View.VISIBLE)
                itemBinding.vsForwardDeleted.getRoot().setVisibility(View.VISIBLE);
        } else {
            BfUtils.hideViewStub(itemBinding.vsForwardDeleted);
            if (quote.getType() == 3 || quote.getType() == 6) {
                boolean isVideo = quote.getType() == 3;
                // The negative tag marks a forwarded video, so the scroll and detach listeners
                // look up the forward player ids; it replaces the positive type written earlier in
                // onBindItemView. Example: a type 1 post quoting a type 6 post ends up tagged -6.
                itemBinding.getRoot().setTag(isVideo ? -3 : -6);
                ViewStubProxy videoStubProxy;
                if (isVideo) {
                    videoStubProxy = itemBinding.vsForwardVideo;
                } else {
                    videoStubProxy = itemBinding.vsForwardOutSiteVideo;
                }
                ViewStubProxy outVideoStubProxy;
                if (isVideo) {
                    outVideoStubProxy = itemBinding.vsForwardOutSiteVideo;
                } else {
                    outVideoStubProxy = itemBinding.vsForwardVideo;
                }
                // The other forward player stub and the text stub are hidden so only one forward
                // layout stays visible in a recycled row.
                BfUtils.hideViewStub(outVideoStubProxy);
                BfUtils.hideViewStub(itemBinding.vsForwardContent);

                if (!videoStubProxy.isInflated()) {
                    inflateForwardVideoStub(itemBinding, isVideo, post);
                } else {
                    ViewDataBinding videoBinding = videoStubProxy.getBinding();
                    // On rebind the existing binding is reused; if the stub holds a layout of an
                    // unexpected class nothing is bound, but the root is still made visible.
                    if (isVideo && videoBinding instanceof LayoutItemRvCommunityPostsForwardPostsVideoBinding) {
                        bindForwardVideo((LayoutItemRvCommunityPostsForwardPostsVideoBinding) videoBinding, post);
                    } else if (!isVideo && videoBinding instanceof LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) {
                        bindForwardOutSite((LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) videoBinding, post);
                    }
                    if (videoStubProxy.getRoot().getVisibility() != View.VISIBLE)
                        videoStubProxy.getRoot().setVisibility(View.VISIBLE);
                }
            } else {
                BfUtils.hideViewStub(itemBinding.vsForwardVideo);
                BfUtils.hideViewStub(itemBinding.vsForwardOutSiteVideo);
                if (!itemBinding.vsForwardContent.isInflated()) {
                    inflateForwardImagesStub(itemBinding, post);
                } else {
                    ViewDataBinding forwardBinding = itemBinding.vsForwardContent.getBinding();
                    bindForwardImages((LayoutItemRvCommunityPostsForwardPostsImagesBinding) forwardBinding, post);
                    if (itemBinding.vsForwardContent.getRoot().getVisibility() != View.VISIBLE)
                        itemBinding.vsForwardContent.getRoot().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reply handler for reportPost. Only the codes "1" and "4" remove the row; any other code,
     * null included, leaves the list alone. Removal uses a fresh CommunityPosts holding only the
     * id, so it takes effect only if CommunityPosts equality matches on that id; hasData and
     * showEmpty are then set as opposites from the list's emptiness.
     */
    private void onPostsDeleted(int postsId, String typeRsp) {
        if (TextUtils.equals("1", typeRsp) || TextUtils.equals("4", typeRsp)) {
            CommunityPosts posts = new CommunityPosts();
            posts.setId(postsId);
            viewModel.getItems().remove(posts);
            viewModel.getHasData().set(!viewModel.getItems().isEmpty());
            viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Used for the forwarded image grid; bindForwardImages passes the outer post here, so the menu
     * acts on the forwarding post rather than the quote.
     */
    private boolean onForwardImageLongClick(CommunityPosts quoteForwardPosts, View v) {
        showReplyMoreDialog(quoteForwardPosts);
        return true;
    }

    /**
     * Expanding the forwarded text opens the quote's detail screen through openDetailByType
     * instead of expanding in place; collapse events are ignored.
     */
    private void onForwardExpandChanged(CommunityPosts quote, StatusType status) {
        if (status == StatusType.STATUS_EXPAND) {
            int id = quote.getId();
            int type = quote.getType();
            openDetailByType(id, type);
        }
    }

    /**
     * Reached through setupClickListeners from every forward layout; the post is the outer,
     * forwarding one.
     */
    private boolean onQuoteLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * Attached only to the text of the deleted-quote notice.
     */
    private boolean onDeletedLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * First long-press listener of the type 2 picture grid.
     */
    private boolean onPostsImagesLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * Opens a detail screen from an id and type alone, for when only the quote is at hand. Type 4
     * sends the id as app_question_id, type 5 as app_question_answer_id, types 3 and 6 share the
     * video screen, type 2 opens the rich-text screen, and every other value, 0 included, opens
     * the plain posts screen; the non-question types send remark_id. Example: (42, 6) starts the
     * video screen with remark_id 42.
     */
    public final void openDetailByType(int id, int type) {
        Bundle bundle = new Bundle();
        if (type == 4) {
            bundle.putInt("app_question_id", id);
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (type == 5) {
            bundle.putInt("app_question_answer_id", id);
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        } else if (type == 3 || type == 6) {
            bundle.putInt("remark_id", id);
            ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
        } else {
            bundle.putInt("remark_id", id);
            Class<? extends Activity> destination = type == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class;
            ActivityNavigator.startActivity(bundle, destination);
        }
    }

    /**
     * Copies only the vote flags and counts from a server copy onto the on-screen item, then
     * redraws it; a reply for a different id is dropped. Example: liking post 7 returns post 7
     * with top true and topNum 11, those four fields are copied and the row redraws, while title
     * and content stay as loaded.
     */
    public final void updatePostsState(CommunityPosts newPosts, CommunityPosts oldPosts, int position) {
        if (newPosts.getId() != oldPosts.getId()) return;
        oldPosts.setTop(newPosts.isTop());
        oldPosts.setDown(newPosts.isDown());
        oldPosts.setTopNum(newPosts.getTopNum());
        oldPosts.setDownNum(newPosts.getDownNum());
        // The row is looked up again, because the list may have changed between the request and
        // its reply.
        int index = viewModel.getItems().indexOf(oldPosts);
        if (index < 0) return;
        viewModel.getItems().set(index, oldPosts);
        baseRecyclerViewAdapter.notifyItemChanged(index);
    }

    @Override
    public void initView() {
        super.initView();
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        LinearLayoutManager clvMainManager = new LinearLayoutManager(context);
        binding.srlCommonBinding.rvList.setLayoutManager(clvMainManager);
        binding.srlCommonBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommonBinding.tvNoData.setText("暂无动态");
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommonBinding.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无搜到其它相关");
            footer.setTextSizeTitle(14F);
            footer.setAccentColorId(R.color.black_9);
        }

        binding.srlCommonBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Auto-play runs only when scrolling settles, the video_play preference is on (a
                // missing value counts as on), and MediaUtils allows auto-play in the current
                // context.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)) {
                    int firstVisibleItemPos = clvMainManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPos = clvMainManager.findLastVisibleItemPosition();
                    if (MediaUtils.isAutoPlayAllowed(recyclerView.getContext())) {
                        // Children are walked by child index from 0 up to the last minus the first
                        // visible position. Example: first 4 and last 6 check child indices 0, 1
                        // and 2. The first fully visible player ends the scan, so at most one
                        // player is started per idle event.
                        for (int visibleItemPos = 0; visibleItemPos <= lastVisibleItemPos - firstVisibleItemPos; visibleItemPos++) {
                            View child = recyclerView.getChildAt(visibleItemPos);
                            Jzvd videoPlayer = null;
                            // The tag holds the type set in onBindItemView, or -3 and -6 from
                            // bindQuoteContent; types other than the four video codes find no
                            // player and are passed over.
                            int type = (Integer) child.getTag();
                            if (type == 3) {
                                videoPlayer = child.findViewById(R.id.idJsvVideo);
                            } else if (type == 6) {
                                videoPlayer = child.findViewById(R.id.idJsvVideoOutSite);
                            } else if (type == -3) {
                                videoPlayer = child.findViewById(R.id.idJsvVideoForward);
                            } else if (type == -6) {
                                videoPlayer = child.findViewById(R.id.idJsvVideoOutSiteForward);
                            }
                            if (videoPlayer != null && VideoScrollHelper.visibleFraction(videoPlayer) == 1.0f) {
                                if (videoPlayer instanceof JzvdStdVolume) {
                                    // For in-site players, the click on startButton is issued without
                                    // further checks, and the method returns at once.
                                    videoPlayer.startButton.performClick();
                                    return;
                                }
                                // Any player that is not a JzvdStdVolume is treated as a
                                // JzvdStdVolumeOutSiteLink. It is clicked only when it has a
                                // non-empty URL and state is not 5. Even when it is not clicked,
                                // the return still stops the search.
                                JzvdStdVolumeOutSiteLink videoPlayerOutSite = (JzvdStdVolumeOutSiteLink) videoPlayer;
                                if (!TextUtils.isEmpty(videoPlayerOutSite.getVideoUrl()) && videoPlayerOutSite.state != 5) {
                                    videoPlayerOutSite.startButton.performClick();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        });

        // Stops playback when a playing row leaves the screen; attaching needs no work.
        binding.srlCommonBinding.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A detaching child is matched by its type tag. For types 3 and -3, Jzvd.releaseAllVideos() is
                // called only when Jzvd.CURRENT_JZVD exists, this player's jzDataSource contains the current
                // value of Jzvd.CURRENT_JZVD.jzDataSource, and screen is not 1.
                int type = (Integer) view.getTag();
                if (type == 3) {
                    Jzvd videoPlayer = view.findViewById(R.id.idJsvVideo);
                    if (videoPlayer != null) {
                        if (Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                } else if (type == 6) {
                    // For out-site videos (6 and -6), Jzvd.releaseAllVideos() is called only when the current
                    // top activity has the same class as this fragment's host activity. The class
                    // names are compared as strings.
                    Activity gotActivity = ActivityNavigator.getCurrentActivity();
                    if (activity != null && !activity.isDestroyed()) {
                        if (TextUtils.equals(gotActivity.getClass().getName(), activity.getClass().getName())) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                } else if (type == -3) {
                    // The same check as type 3, made against the forward layout's player id.
                    Jzvd videoPlayer = view.findViewById(R.id.idJsvVideoForward);
                    if (videoPlayer != null) {
                        if (Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                } else if (type == -6) {
                    // The same activity-class check as type 6, for forwarded out-site videos.
                    Activity gotActivity = ActivityNavigator.getCurrentActivity();
                    if (activity != null && !activity.isDestroyed()) {
                        if (TextUtils.equals(gotActivity.getClass().getName(), activity.getClass().getName())) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });

        // Clears any long-press listener on the list view itself; row views get their own
        // long-press listeners during binding.
        binding.srlCommonBinding.rvList.setOnLongClickListener(null);
    }

    /**
     * Shows the quoted collection card only when collection info exists with a positive id;
     * otherwise the stub is hidden, and an inflated card stays in the row, invisible, for reuse.
     * The archive, resource and app cards follow the same inflate-once, rebind-later pattern.
     */
    public final void bindCollectionView(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        if (post.getQuoteCollectionInfo() != null && post.getQuoteCollectionInfo().getId() > 0) {
            if (!itemBinding.vsCollection.isInflated()) {
                inflateCollectionStub(itemBinding, post);
            } else {
                LayoutItemRvCommunityPostsCollectionBinding collectionBinding = (LayoutItemRvCommunityPostsCollectionBinding) itemBinding.vsCollection.getBinding();
                bindCollectionCard(collectionBinding, post);
                if (itemBinding.vsCollection.getRoot().getVisibility() != View.VISIBLE)
                    itemBinding.vsCollection.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            BfUtils.hideViewStub(itemBinding.vsCollection);
        }
    }

    /**
     * Once a ViewStubProxy has inflated, its getViewStub returns null, so the null check makes
     * repeat calls do nothing; the binding comes from the inflated root and is filled before the
     * root is shown.
     */
    public final void inflateCollectionStub(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        ViewStub stub = itemBinding.vsCollection.getViewStub();
        if (stub != null) {
            View stubRoot = stub.inflate();
            LayoutItemRvCommunityPostsCollectionBinding collectionBinding = (LayoutItemRvCommunityPostsCollectionBinding) DataBindingUtil.bind(stubRoot);
            if (collectionBinding != null) {
                bindCollectionCard(collectionBinding, post);
            }
            if (itemBinding.vsCollection.getRoot().getVisibility() != View.VISIBLE) {
                itemBinding.vsCollection.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Long-press listener of the image grid used for types other than 2.
     */
    private boolean onPicturesLongClick(CommunityPosts posts, View v) {
        showReplyMoreDialog(posts);
        return true;
    }

    /**
     * Attached to the whole app card in bindAppCard.
     */
    private boolean onAppLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * Retry path: the loading page is shown before paging is reset, the same order the first load
     * and reloadWithKeyword use.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Puts the collection info into the layout, then wires its four views: debounced single taps
     * open the collection detail, long presses open the menu for the outer post.
     */
    public final void bindCollectionCard(LayoutItemRvCommunityPostsCollectionBinding collectionBinding, CommunityPosts post) {
        collectionBinding.setCollectionInfo(post.getQuoteCollectionInfo());
        ClickUtils.applySingleDebouncing(
                new View[]{collectionBinding.collectionLayout, collectionBinding.collectionIcon, collectionBinding.collectionTitle,
                        collectionBinding.collectionDesc},
                v -> openCollectionDetail(post, v));
        setLongClickListeners(
                new View[]{collectionBinding.collectionLayout, collectionBinding.collectionIcon, collectionBinding.collectionTitle,
                        collectionBinding.collectionDesc},
                v -> onCollectionLongClick(post, v));
    }

    /**
     * Attached to the four views of the resource card.
     */
    private boolean onUpResLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * Second long-press listener of the type 2 picture grid.
     */
    private boolean onImagesLongClick(CommunityPosts posts, View v) {
        showReplyMoreDialog(posts);
        return true;
    }

    /**
     * Attached to the four views of the collection card.
     */
    private boolean onCollectionLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * Second long-press listener of the forwarded image grid; like the first, it receives the
     * outer post.
     */
    private boolean onForwardImagesLongClick(CommunityPosts quoteForwardPosts, View v) {
        showReplyMoreDialog(quoteForwardPosts);
        return true;
    }

    @Override
    public boolean isToolbarVisible() {
        // The toolbar is hidden whenever Jzvd.backPress() returns true.
        if (Jzvd.backPress())
            return false;
        else return super.isToolbarVisible();
    }

    /**
     * Same wiring as bindCollectionCard, for the resource card; taps open the resource detail.
     */
    public final void bindUpResCard(LayoutItemRvCommunityPostsUpResBinding upResBinding, CommunityPosts post) {
        upResBinding.setUpResInfo(post.getQuoteUpResInfo());
        ClickUtils.applySingleDebouncing(
                new View[]{upResBinding.clUpRes, upResBinding.sivUpResIcon, upResBinding.tvUpResTitle,
                        upResBinding.tvUpResDesc},
                v -> openUpResDetail(post, v));
        setLongClickListeners(
                new View[]{upResBinding.clUpRes, upResBinding.sivUpResIcon, upResBinding.tvUpResTitle,
                        upResBinding.tvUpResDesc},
                v -> onUpResLongClick(post, v));
    }

    /**
     * Uses the same rounded clip as bindVideoCover, but the poster comes from the out-site cover,
     * and playback is prepared through playVideoAuto with the out-site URL and the post id as
     * text, so id 42 passes "42".
     */
    public final void bindOutSiteVideo(JzvdStdVolumeOutSiteLink jzvdStdVolumeOutSiteLink, CommunityPosts post) {
        if (post == null) return;
        jzvdStdVolumeOutSiteLink.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(@NonNull View view, @NonNull Outline outline) {
                float cornerRadius = ConvertUtils.dp2px(8f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        jzvdStdVolumeOutSiteLink.setClipToOutline(true);
        CommonBindingAdapter.loadImage(jzvdStdVolumeOutSiteLink.posterImageView, post.getOutSiteCover(), ContextCompat.getDrawable(activity,
                R.drawable.icon_default_third));
        jzvdStdVolumeOutSiteLink.playVideoAuto(post.getOutSiteUrl(), String.valueOf(post.getId()));
    }

    /**
     * Routes debounced taps on a row's views by view id. The reply count and the three content
     * views open the post's detail; only the reply count opens it with the expanded flag false.
     */
    private void onPostsClick(CommunityPosts posts, int position, View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idVShare:
                if (!activity.isFinishing()) {
                    KeyboardUtils.hideSoftInput(activity);
                    // The share sheet is reused under the posts_share tag; if it is showing it is
                    // dismissed first, then shown again with the new post's arguments, and pending
                    // transactions run so the dialog can be configured at once.
                    DiscussionPostsShareBottomDialogFragment bottomDialogFragment = (DiscussionPostsShareBottomDialogFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag("posts_share");
                    if (bottomDialogFragment == null)
                        bottomDialogFragment = new DiscussionPostsShareBottomDialogFragment();
                    bundle.putParcelable("posts_detail", posts);
                    bottomDialogFragment.setArguments(bundle);
                    if (bottomDialogFragment.isVisible()) {
                        bottomDialogFragment.dismiss();
                    }
                    bottomDialogFragment.show(activity.getSupportFragmentManager(), "posts_share");
                    activity.getSupportFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) bottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idVReplyNum:
            case R.id.idClRoot:
            case R.id.idTvPostsTitle:
            case R.id.idRtvContent:
                openPostsDetail(posts, posts.getType(), view.getId() != R.id.idVReplyNum);
                break;
            case R.id.idVLikeNum:
                // Voting needs a signed-in user and is refused with a toast when the post's author
                // is that user.
                if (checkLogin())
                    return;
                if (posts.getUserId() == viewModel.getUser().get().getUserId()) {
                    ToastHelper.showIfNotEmpty("亲，自己不能顶自己的留言！！");
                    return;
                }
                // A post that is already topped goes through fetchPost, any other through
                // fetchPostDetail, both with 1 and the post id; either reply is copied onto this
                // item by updatePostsState.
                if (posts.isTop()) {
                    viewModel.fetchPost(1, posts.getId(), update -> applyReplyResult(posts, position, update));
                } else {
                    viewModel.fetchPostDetail(1, posts.getId(), fetched -> applyFetchedPosts(posts, position, fetched));
                }
                break;
            case R.id.idLlPostsPlate:
                // The plate opens the source topic only when both the topic info and a positive
                // topic id are present.
                if (posts.getSourceTopicInfo() != null && posts.getSourceTopicId() > 0) {
                    TopicDetailActivity.startByTopicId(posts.getSourceTopicId());
                } else {
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used by the forwarded out-site layout: expanding opens the quote's detail, collapsing is
     * ignored.
     */
    private void onQuoteExpandChanged(CommunityPosts quote, StatusType status) {
        if (status == StatusType.STATUS_EXPAND) {
            int id = quote.getId();
            int type = quote.getType();
            openDetailByType(id, type);
        }
    }

    /**
     * Builds the archive title as the name followed by the version in parentheses, with only the
     * version part at size 12 in density-independent units and in the black_9 color. Example: name
     * Demo and version 1.0 give Demo(1.0), with (1.0) smaller. Reached only after bindArchiveView
     * found the info non-null with a positive id.
     */
    public final void bindArchiveCard(LayoutItemRvCommunityPostsArchiveBinding archiveBinding, CommunityPosts post) {
        ArchiveInfo archiveInfo = post.getQuoteArchiveInfo();
        archiveBinding.setArchiveInfo(archiveInfo);
        SpannableStringBuilder archiveTitleLayout = new SpannableStringBuilder(archiveInfo.getArchiveName());
        SpannableString archiveVersionLayout = new SpannableString("(" + archiveInfo.getArchiveVersionName() + ")");
        archiveVersionLayout.setSpan(new AbsoluteSizeSpan(12, true), 0, archiveVersionLayout.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        archiveVersionLayout.setSpan(new ForegroundColorSpan(ContextCompat.getColor(archiveBinding.getRoot().getContext(), R.color.black_9)), 0,
                archiveVersionLayout.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        archiveTitleLayout.append(archiveVersionLayout);
        archiveBinding.archiveTitle.setText(archiveTitleLayout);
        ClickUtils.applySingleDebouncing(
                new View[]{archiveBinding.archiveLayout, archiveBinding.archiveIcon, archiveBinding.archiveTitle, archiveBinding.archiveDesc},
                v -> onArchiveClick(post, v));
        setLongClickListeners(
                new View[]{archiveBinding.archiveLayout, archiveBinding.archiveIcon, archiveBinding.archiveTitle, archiveBinding.archiveDesc},
                v -> onArchiveLongClick(post, v));
    }

    /**
     * Attached to the four views of the archive card.
     */
    private boolean onArchiveLongClick(CommunityPosts post, View v) {
        showReplyMoreDialog(post);
        return true;
    }

    /**
     * Opens the archive detail with the post's quote archive id under archive_id.
     */
    public static void onArchiveClick(CommunityPosts post, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("archive_id", post.getQuoteArchiveId());
        ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
    }

    /**
     * Every player is released after the base teardown, so no video keeps playing once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * Runs on the main thread for communityPostsDeleteTag events: the id goes through reportPost,
     * and the row is removed only if the reply code allows it, see onPostsDeleted.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsDeleteItem(int postsId) {
        viewModel.reportPost(postsId, typeRsp -> onPostsDeleted(postsId, typeRsp));
    }

    /**
     * Answer refresh events follow the same key rules as post refresh events.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityAnswerItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuestAnswer(final Pair<Integer, CommunityPosts> itemReply) {
        communityPostsItemReply(itemReply);
    }

    /**
     * Applies a (key, post) event. A negative key is a new post, inserted at the top with the list
     * scrolled there, but only if the signed-in user wrote it. Key 0 replaces the matching item, 1
     * copies the discussion count, 2 copies the vote flags and counts, and any other non-negative
     * key only redraws. Example: (1, post 9 with discussNum 5) sets item 9's count to 5 and
     * redraws that row.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(final Pair<Integer, CommunityPosts> itemReply) {
        if (itemReply != null && itemReply.first != null && itemReply.second != null) {
            int key = itemReply.first;
            CommunityPosts value = itemReply.second;
            if (key < 0) {
                if (viewModel.getUser().get().getUserId() == value.getUserId()) {
                    viewModel.getItems().add(0, value);
                    viewModel.getHasData().set(!viewModel.getItems().isEmpty());
                    viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
                    binding.srlCommonBinding.rvList.getLayoutManager().scrollToPosition(0);
                }
            } else {
                // A post absent from the list gives -1 and the event is ignored.
                int index = viewModel.getItems().indexOf(value);
                if (index < 0)
                    return;
                CommunityPosts matchedPost = (CommunityPosts) viewModel.getItems().get(index);
                switch (key) {
                    case 0:
                        viewModel.getItems().set(index, value);
                        break;
                    case 1:
                        matchedPost.setDiscussNum(value.getDiscussNum());
                        viewModel.getItems().set(index, matchedPost);
                        break;
                    case 2:
                        matchedPost.setDown(value.isDown());
                        matchedPost.setDownNum(value.getDownNum());
                        matchedPost.setTop(value.isTop());
                        matchedPost.setTopNum(value.getTopNum());
                        viewModel.getItems().set(index, matchedPost);
                        break;
                }
                baseRecyclerViewAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reads the search keyword and tab index from the arguments into the view model; without
     * arguments both keep the view model's values.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.getKeyword().set(arguments.getString("search_edit_key"));
            viewModel.getType().set(arguments.getInt("tab_index"));
        }
    }

    /**
     * Fills the forwarded text-and-images layout from the quote. Question and answer quotes (4, 5)
     * get an icon-prefixed title and rich text from content; other quotes get the plain title and
     * compact rich text from contentJson. The image grid gets the quote in its bundle, but its
     * long presses target the outer post; a null or empty image list hides the grid.
     */
    @SuppressLint("SetTextI18n")
    public final void bindForwardImages(LayoutItemRvCommunityPostsForwardPostsImagesBinding forwardBinding, CommunityPosts post) {
        CommunityPosts quote = post.getQuote();
        forwardBinding.forwardUser.setText("@" + quote.getUser().getName() + "：");
        if (quote.getType() == 4 || quote.getType() == 5) {
            forwardBinding.forwardTitle.setText(buildQuoteSpan(forwardBinding.forwardTitle.getContext(), quote.getType(), quote.getTitle()),
                    TextView.BufferType.SPANNABLE);
            String content = quote.getContent();
            BfUtils.setRichText(forwardBinding.forwardContent, content);
        } else {
            forwardBinding.forwardTitle.setText(quote.getTitle());
            BfUtils.setRichTextSmall(forwardBinding.forwardContent, quote.getContentJson(), true);
        }
        forwardBinding.forwardContent.setExpandOrContractClickListener(status -> onForwardExpandChanged(quote, status),
                false);
        List<String> images = quote.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        if (!images.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", quote);
            forwardBinding.forwardImages.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupPostsPictures(activity, bundle, forwardBinding.forwardImages, images,
                    v -> onForwardImageLongClick(post, v),
                    v -> onForwardImagesLongClick(post, v));
            if (forwardBinding.forwardImages.getVisibility() != View.VISIBLE)
                forwardBinding.forwardImages.setVisibility(View.VISIBLE);
        } else {
            if (forwardBinding.forwardImages.getVisibility() != View.GONE)
                forwardBinding.forwardImages.setVisibility(View.GONE);
        }

        setupClickListeners(
                new View[]{forwardBinding.forwardLayout, forwardBinding.forwardUser, forwardBinding.forwardTitle,
                        forwardBinding.forwardContent},
                new View[]{forwardBinding.forwardLayout, forwardBinding.forwardUser, forwardBinding.forwardTitle,
                        forwardBinding.forwardContent, forwardBinding.forwardUser},
                post);
    }

    /**
     * Wires the row's own views: debounced taps go to onPostsClick with this post and its bind
     * position, and long presses on the body, counters and user header open the menu. Listeners
     * are replaced on every bind, so a recycled row acts on the post it now shows.
     */
    @SuppressLint("NonConstantResourceId")
    public final void bindPostsContent(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post, int position) {
        ClickUtils.applySingleDebouncing(
                new View[]{itemBinding.vShare, itemBinding.vReplyNum, itemBinding.vLikeNum, itemBinding.clRoot,
                        itemBinding.tvPostsTitle, itemBinding.rtvContent, itemBinding.llPostsPlate},
                v -> onPostsClick(post, position, v));
        setLongClickListeners(new View[]{itemBinding.clRoot, itemBinding.vShare, itemBinding.vReplyNum,
                        itemBinding.vLikeNum, itemBinding.userMoreBinding.clRoot, itemBinding.userMoreBinding.sivUserImg,
                        itemBinding.userMoreBinding.tvUserName, itemBinding.userMoreBinding.tvDesc,
                        itemBinding.tvPostsTitle, itemBinding.rtvContent, itemBinding.llPostsPlate},
                v -> onPostsBodyLongClick(post, v));
    }

    /**
     * Shows the quoted resource card only when its info exists with a positive id, using the
     * inflate-once pattern.
     */
    public final void bindUpResBlockView(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        if (post.getQuoteUpResInfo() != null && post.getQuoteUpResInfo().getId() > 0) {
            if (!itemBinding.vsUpRes.isInflated()) {
                inflateUpResStub(itemBinding, post);
            } else {
                LayoutItemRvCommunityPostsUpResBinding upResBinding = (LayoutItemRvCommunityPostsUpResBinding) itemBinding.vsUpRes.getBinding();
                bindUpResCard(upResBinding, post);
                if (itemBinding.vsUpRes.getRoot().getVisibility() != View.VISIBLE)
                    itemBinding.vsUpRes.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            BfUtils.hideViewStub(itemBinding.vsUpRes);
        }
    }

    /**
     * Out-site counterpart of bindForwardVideo: the content goes through setPostsContent with the
     * quote, the player is bound with bindOutSiteVideo, and long presses also cover the out-site
     * player.
     */
    @SuppressLint("SetTextI18n")
    public final void bindForwardOutSite(LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding forwardBinding, CommunityPosts post) {
        CommunityPosts quote = post.getQuote();
        forwardBinding.tvForwardPostsUser.setText("@" + quote.getUser().getName() + "：");
        forwardBinding.tvForwardPostsTitle.setText(quote.getTitle());
        BfUtils.setPostsContent(forwardBinding.rtvForwardContent, quote, true);
        bindOutSiteVideo(forwardBinding.jsvVideoOutSiteForward, quote);
        forwardBinding.rtvForwardContent.setExpandOrContractClickListener(status -> onQuoteExpandChanged(quote, status),
                false);
        setupClickListeners(
                new View[]{forwardBinding.clForwardPosts, forwardBinding.tvForwardPostsUser, forwardBinding.tvForwardPostsTitle,
                        forwardBinding.rtvForwardContent},
                new View[]{forwardBinding.clForwardPosts, forwardBinding.tvForwardPostsUser, forwardBinding.tvForwardPostsTitle,
                        forwardBinding.rtvForwardContent, forwardBinding.tvForwardPostsUser, forwardBinding.jsvVideoOutSiteForward},
                post);
    }

    public final void inflateUpResStub(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        ViewStub stub = itemBinding.vsUpRes.getViewStub();
        if (stub != null) {
            View stubRoot = stub.inflate();
            LayoutItemRvCommunityPostsUpResBinding upResBinding = (LayoutItemRvCommunityPostsUpResBinding) DataBindingUtil.bind(stubRoot);
            if (upResBinding != null) {
                bindUpResCard(upResBinding, post);
            }
            if (itemBinding.vsUpRes.getRoot().getVisibility() != View.VISIBLE) {
                itemBinding.vsUpRes.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindArchiveView(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        if (post.getQuoteArchiveInfo() != null && post.getQuoteArchiveInfo().getId() > 0) {
            if (!itemBinding.vsArchive.isInflated()) {
                inflateArchiveStub(itemBinding, post);
            } else {
                LayoutItemRvCommunityPostsArchiveBinding archiveBinding = (LayoutItemRvCommunityPostsArchiveBinding) itemBinding.vsArchive.getBinding();
                bindArchiveCard(archiveBinding, post);
                if (itemBinding.vsArchive.getRoot().getVisibility() != View.VISIBLE)
                    itemBinding.vsArchive.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            BfUtils.hideViewStub(itemBinding.vsArchive);
        }
    }

    /**
     * Opens the quote when both a positive quote id and the quote object exist; a positive id
     * without the object shows the deleted toast; a zero or negative id does nothing. Example:
     * quoteId 15 with a type 5 quote opens the answer screen with id 15.
     */
    private void onQuoteClick(CommunityPosts post, View v) {
        int quoteId = post.getQuoteId();
        if (quoteId > 0 && post.getQuote() != null) {
            int type = post.getQuote().getType();
            openDetailByType(quoteId, type);
        } else {
            if (quoteId > 0) {
                ToastHelper.showCenter("该动态已删除！！");
                return;
            }
        }
    }

    /**
     * For unquoted posts of type 3 or 6: type 3 uses the native player stub, any other value the
     * out-site stub, and the stub not in use is hidden.
     */
    public final void bindVideoBlock(int postsType, CommunityPosts post, ItemRvHotCommunityPostsBinding itemBinding) {
        boolean isVideo = postsType == 3;
        itemBinding.rvImages.setVisibility(View.GONE);
        ViewStubProxy videoStubProxy;
        if (isVideo) {
            videoStubProxy = itemBinding.vsVideo;
        } else {
            videoStubProxy = itemBinding.vsOutSiteVideo;
        }
        ViewStubProxy outVideoStubProxy;
        if (isVideo) {
            outVideoStubProxy = itemBinding.vsOutSiteVideo;
        } else {
            outVideoStubProxy = itemBinding.vsVideo;
        }
        BfUtils.hideViewStub(outVideoStubProxy);
        if (!videoStubProxy.isInflated()) {
            inflateVideoStub(itemBinding, isVideo, post);
        } else {
            ViewDataBinding videoBinding = videoStubProxy.getBinding();
            if (isVideo && videoBinding instanceof LayoutItemRvCommunityPostsVideoBinding) {
                bindVideoCover(((LayoutItemRvCommunityPostsVideoBinding) videoBinding).jsvVideo, post);
            } else if (!isVideo && videoBinding instanceof LayoutItemRvCommunityPostsOutSiteVideoBinding) {
                bindOutSiteVideo(((LayoutItemRvCommunityPostsOutSiteVideoBinding) videoBinding).jsvVideoOutSite, post);
            }
            if (videoStubProxy.getRoot().getVisibility() != View.VISIBLE)
                videoStubProxy.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the outer plate-and-app container when the post has a qualifying source topic, a valid
     * app, or both; inside it the topic plate and the app card are toggled separately. Example:
     * app id 8 with no topic shows the container and the app card but hides the plate; neither
     * present hides the container and the app stub.
     */
    public final void bindAppBlock(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        TopicInfo sourceTopic = post.getSourceTopicInfo();
        boolean isQualified = sourceTopic != null && post.getSourceTopicId() > 0;
        boolean isValidApp = post.getApp() != null && post.getAppId() > 0;
        if (!isQualified && !isValidApp) {
            BfUtils.hideViewStub(itemBinding.vsApp);
            if (itemBinding.llPostsPlateApp.getVisibility() != View.GONE) {
                itemBinding.llPostsPlateApp.setVisibility(View.GONE);
            }
        } else {
            if (itemBinding.llPostsPlateApp.getVisibility() != View.VISIBLE) {
                itemBinding.llPostsPlateApp.setVisibility(View.VISIBLE);
            }
            if (!isQualified) {
                if (itemBinding.llPostsPlate.getVisibility() != View.GONE) {
                    itemBinding.llPostsPlate.setVisibility(View.GONE);
                }
            } else {
                if (itemBinding.llPostsPlate.getVisibility() != View.VISIBLE) {
                    itemBinding.llPostsPlate.setVisibility(View.VISIBLE);
                }
            }
            if (isValidApp) {
                if (!itemBinding.vsApp.isInflated()) {
                    inflateAppStub(itemBinding, post);
                } else {
                    LayoutItemRvCommunityPostsAppBinding appBinding = (LayoutItemRvCommunityPostsAppBinding) itemBinding.vsApp.getBinding();
                    bindAppCard(appBinding, post);
                    if (itemBinding.vsApp.getRoot().getVisibility() != View.VISIBLE)
                        itemBinding.vsApp.getRoot().setVisibility(View.VISIBLE);
                }
            } else {
                BfUtils.hideViewStub(itemBinding.vsApp);
            }
        }
    }

    public final void inflateAppStub(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        ViewStub stub = itemBinding.vsApp.getViewStub();
        if (stub != null) {
            View stubRoot = stub.inflate();
            LayoutItemRvCommunityPostsAppBinding appBinding = (LayoutItemRvCommunityPostsAppBinding) DataBindingUtil.bind(stubRoot);
            if (appBinding != null) {
                bindAppCard(appBinding, post);
            }
            if (itemBinding.vsApp.getRoot().getVisibility() != View.VISIBLE) {
                itemBinding.vsApp.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when no user is signed in, after opening the login page, so callers write if
     * (checkLogin()) return. Both the user holder and its value must be non-null to count as
     * signed in.
     */
    public final boolean checkLogin() {
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            return false;
        }
        LoginHelper.getInstance().initLoginPage();
        return true;
    }

    /**
     * Replaces the search keyword, shows the loading page, then resets paging, so the keyword is
     * set before paging resets.
     */
    public void reloadWithKeyword(String keyword) {
        viewModel.getKeyword().set(keyword);
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Builds an icon, a space, then the title. Type 4 picks the question label and icon, any other
     * type the answer ones. The DrawableSpan covers range 0 to 2, the full length of either
     * two-character label. Example: type 5 with title Hi gives the answer icon span, a space, then
     * Hi.
     */
    @NonNull
    public final SpannableStringBuilder buildQuoteSpan(Context context, int quest_type, String title) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean is_quest = quest_type == 4;
        SpannableString quoteText = new SpannableString(is_quest ? "提问" : "回答");
        Drawable drawable = ContextCompat.getDrawable(context, is_quest ? R.mipmap.ic_quest_type : R.mipmap.ic_answer_type);
        int size = SizeUtils.dp2px(16F);
        // The icon is square, with its side taken from SizeUtils.dp2px(16F). Bounds must
        // be set or the drawable span has no size.
        drawable.setBounds(0, 0, size, size);
        quoteText.setSpan(new DrawableSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(quoteText);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(title);
        return spannableStringBuilder;
    }

    /**
     * A null array or null entries are skipped, so callers may pass views that a layout lacks.
     */
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener listener) {
        if (views == null) return;
        for (View v : views) {
            if (v != null) {
                v.setOnLongClickListener(listener);
            }
        }
    }

    /**
     * Used by the forward layouts: taps on clickViews open the quote through onQuoteClick, and
     * long presses on longClickViews open the menu for the outer post. Players appear only in the
     * long-press array, so taps on them are left to the player.
     */
    public final void setupClickListeners(final View[] clickViews, final View[] longClickViews, CommunityPosts post) {
        ClickUtils.applySingleDebouncing(clickViews, v -> onQuoteClick(post, v));
        setLongClickListeners(longClickViews, v -> onQuoteLongClick(post, v));
    }

    /**
     * Inflate-once helper for the forward text-and-images layout; repeat calls do nothing because
     * the proxy no longer holds a stub.
     */
    public final void inflateForwardImagesStub(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        ViewStub stub = itemBinding.vsForwardContent.getViewStub();
        if (stub != null) {
            View stubRoot = stub.inflate();
            LayoutItemRvCommunityPostsForwardPostsImagesBinding forwardBinding = (LayoutItemRvCommunityPostsForwardPostsImagesBinding) DataBindingUtil.bind(stubRoot);
            if (forwardBinding != null) {
                bindForwardImages(forwardBinding, post);
            }
            if (itemBinding.vsForwardContent.getRoot().getVisibility() != View.VISIBLE) {
                itemBinding.vsForwardContent.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates the native or out-site player stub chosen by isVideo and binds its player; a
     * binding of an unexpected class is left unbound, but the root is still shown.
     */
    public final void inflateVideoStub(ItemRvHotCommunityPostsBinding itemBinding, boolean isVideo, CommunityPosts post) {
        ViewStubProxy videoStub;
        if (isVideo) {
            videoStub = itemBinding.vsVideo;
        } else {
            videoStub = itemBinding.vsOutSiteVideo;
        }
        if (videoStub.getViewStub() != null) {
            View stubRoot = videoStub.getViewStub().inflate();
            ViewDataBinding videoBinding = DataBindingUtil.bind(stubRoot);
            if (isVideo && videoBinding instanceof LayoutItemRvCommunityPostsVideoBinding) {
                bindVideoCover(((LayoutItemRvCommunityPostsVideoBinding) videoBinding).jsvVideo, post);
            } else if (!isVideo && videoBinding instanceof LayoutItemRvCommunityPostsOutSiteVideoBinding) {
                bindOutSiteVideo(((LayoutItemRvCommunityPostsOutSiteVideoBinding) videoBinding).jsvVideoOutSite, post);
            }
            if (videoStub.getRoot().getVisibility() != View.VISIBLE) {
                videoStub.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The whole card is one tap target, which opens the app detail, and one long-press target for
     * the menu.
     */
    public final void bindAppCard(LayoutItemRvCommunityPostsAppBinding appBinding, CommunityPosts post) {
        appBinding.setAppJson(post.getApp());
        ClickUtils.applySingleDebouncing(new View[]{appBinding.postsAppLayout}, v -> openAppDetail(post, v));
        setLongClickListeners(new View[]{appBinding.postsAppLayout}, v -> onAppLongClick(post, v));
    }

    /**
     * Opens the detail for a listed post by passing the whole post and the expanded flag, unlike
     * openDetailByType, which passes only an id. Question and answer screens also get the source
     * topic info; the screen is chosen by type the same way as in openDetailByType.
     */
    public final void openPostsDetail(CommunityPosts posts, int type, boolean isExpand) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("POSTS_DETAIL_EXPANDED", isExpand);
        bundle.putParcelable("posts_detail", posts);
        if (type == 4) {//问题
            bundle.putParcelable("topic_info", posts.getSourceTopicInfo());
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (type == 5) {//回答
            bundle.putParcelable("topic_info", posts.getSourceTopicInfo());
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        } else if (type == 3 || type == 6) {//视频
            ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
        } else {//图文帖子
            Class<? extends Activity> destination = type == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class;
            ActivityNavigator.startActivity(bundle, destination);
        }
    }

    /**
     * bindForwardVideo passes the quote here, so expanding opens the quote's detail rather than
     * the forwarding post's.
     */
    private void onVideoExpandChanged(CommunityPosts post, StatusType status) {
        if (status == StatusType.STATUS_EXPAND) {
            int type = post.getType();
            int id = post.getId();
            openDetailByType(id, type);
        }
    }

    public final void inflateArchiveStub(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        ViewStub stub = itemBinding.vsArchive.getViewStub();
        if (stub != null) {
            View stubRoot = stub.inflate();
            LayoutItemRvCommunityPostsArchiveBinding archiveBinding = (LayoutItemRvCommunityPostsArchiveBinding) DataBindingUtil.bind(stubRoot);
            if (archiveBinding != null) {
                bindArchiveCard(archiveBinding, post);
            }
            if (itemBinding.vsArchive.getRoot().getVisibility() != View.VISIBLE) {
                itemBinding.vsArchive.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing unless collection info exists and the quote collection id is positive.
     */
    public static void openCollectionDetail(CommunityPosts post, View v) {
        Bundle bundle = new Bundle();
        if (post.getQuoteCollectionInfo() != null && post.getQuoteCollectionId() > 0) {
            bundle.putInt("collection_id", post.getQuoteCollectionId());
            ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
        }
    }

    /**
     * The deleted notice gets only a long-press listener on its text; taps are not wired.
     */
    public final void inflateDeletedStub(ItemRvHotCommunityPostsBinding itemBinding, CommunityPosts post) {
        ViewStub stub = itemBinding.vsForwardDeleted.getViewStub();
        if (stub != null) {
            View stubRoot = stub.inflate();
            LayoutItemRvCommunityPostsForwardPostsDeletedBinding deletedBinding = (LayoutItemRvCommunityPostsForwardPostsDeletedBinding) DataBindingUtil.bind(stubRoot);
            if (deletedBinding != null) {
                setLongClickListeners(new View[]{deletedBinding.forwardDeletedText}, v -> onDeletedLongClick(post, v));
            }
            if (itemBinding.vsForwardDeleted.getRoot().getVisibility() != View.VISIBLE) {
                itemBinding.vsForwardDeleted.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the resource screen with the quote's up-res id under upResId.
     */
    public static void openUpResDetail(CommunityPosts post, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("upResId", post.getQuoteUpResId());
        ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
    }

    /**
     * Launches the app detail with the id and the app's type only when both the app and a positive
     * id exist.
     */
    public static void openAppDetail(CommunityPosts posts, View v) {
        if (posts.getApp() != null && posts.getAppId() > 0) {
            NewAppDetailActivity.launch(posts.getAppId(), posts.getApp().getType());
        }
    }

    /**
     * Forward counterpart of inflateVideoStub, choosing between the forwarded native and out-site
     * player stubs.
     */
    public final void inflateForwardVideoStub(ItemRvHotCommunityPostsBinding itemBinding, boolean isVideo, CommunityPosts post) {
        ViewStubProxy videoStub;
        if (isVideo) {
            videoStub = itemBinding.vsForwardVideo;
        } else {
            videoStub = itemBinding.vsForwardOutSiteVideo;
        }
        if (videoStub.getViewStub() != null) {
            View stubRoot = videoStub.getViewStub().inflate();
            ViewDataBinding videoBinding = DataBindingUtil.bind(stubRoot);
            if (isVideo && videoBinding instanceof LayoutItemRvCommunityPostsForwardPostsVideoBinding) {
                bindForwardVideo((LayoutItemRvCommunityPostsForwardPostsVideoBinding) videoBinding, post);
            } else if (!isVideo && videoBinding instanceof LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) {
                bindForwardOutSite((LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) videoBinding, post);
            }
            if (videoStub.getRoot().getVisibility() != View.VISIBLE) {
                videoStub.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos() is also called when the fragment pauses, as it is when a playing item
        // detaches.
        Jzvd.releaseAllVideos();
    }

    /**
     * The adapter is built over the view model's own item list, so indexes found in that list
     * match adapter positions for notifyItemChanged.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        baseRecyclerViewAdapter = new BaseRecylerViewBindingAdapter<ItemRvHotCommunityPostsBinding, BaseVM<?>, CommunityPosts>(
                R.layout.item_rv_hot_community_posts, viewModel.getItems(), true) {

            // Expanding a listed post's own text opens its detail with the expanded flag set,
            // instead of expanding in place.
            private void onExpandChanged(CommunityPosts posts, StatusType status) {
                if (status == StatusType.STATUS_EXPAND) {
                    int type = posts.getType();
                    openPostsDetail(posts, type, true);
                }
            }

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHotCommunityPostsBinding> holder, CommunityPosts posts, int position) {
                super.onBindItemView(holder, posts, position);
                ItemRvHotCommunityPostsBinding itemBinding = holder.getBinding();
                final int type = posts.getType();
                // The raw type is stored as the row tag first; bindQuoteContent may overwrite it
                // with -3 or -6 later in this bind, and the scroll and detach listeners cast it
                // back to Integer.
                itemBinding.getRoot().setTag(type);
                // Question and answer posts get the icon-prefixed title, and their content is
                // rendered only when non-empty, so empty content leaves the view's previous text;
                // type 6 uses setPostsContent, and other types render contentJson.
                if (type == 4 || type == 5) {
                    itemBinding.tvPostsTitle.setText(buildQuoteSpan(itemBinding.tvPostsTitle.getContext(), posts.getType(), posts.getTitle()),
                            TextView.BufferType.SPANNABLE);
                    String content = posts.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        BfUtils.setRichTextWithImages(itemBinding.rtvContent, content, posts);
                    }
                } else if (type == 6) {
                    itemBinding.tvPostsTitle.setText(posts.getTitle());
                    BfUtils.setPostsContent(itemBinding.rtvContent, posts, false);
                } else {
                    itemBinding.tvPostsTitle.setText(posts.getTitle());
                    BfUtils.setRichTextFromJson(itemBinding.rtvContent, posts.getContentJson(), false, posts);
                }
                itemBinding.rtvContent.setExpandOrContractClickListener(status -> onExpandChanged(posts, status),
                        false);

                BfUtils.bindUserMoreWithTime(itemBinding.userMoreBinding, posts.getUser(), posts.getCreatedAt(), posts.getIpRegion());

                // Zero means no quote: every forward stub is hidden and the post's own video or
                // images are shown. A positive id shows the quote block. A negative id matches
                // neither branch, so the row's media and forward stubs are left as they were.
                final int quoteId = posts.getQuoteId();
                if (quoteId == 0) {
                    BfUtils.hideViewStub(itemBinding.vsForwardDeleted);
                    BfUtils.hideViewStub(itemBinding.vsForwardContent);
                    BfUtils.hideViewStub(itemBinding.vsForwardVideo);
                    BfUtils.hideViewStub(itemBinding.vsForwardOutSiteVideo);
                    if (type == 3 || type == 6) {
                        bindVideoBlock(type, posts, itemBinding);
                    } else {
                        bindImages(itemBinding, type, posts);
                    }
                } else if (quoteId > 0) {
                    bindQuoteContent(itemBinding, posts);
                }

                // The cards are bound after the main block; each one hides its own stub when its
                // data is missing, so a recycled row does not keep a card from an earlier post.
                bindCollectionView(itemBinding, posts);

                bindArchiveView(itemBinding, posts);

                bindUpResBlockView(itemBinding, posts);

                bindAppBlock(itemBinding, posts);

                bindPostsContent(itemBinding, posts, position);
            }
        };
        // Auto refresh is off, so the first load is the explicit loadResults call below.
        srlCommonPart.setAutoRefresh(false).setEnableLoadMore(true).setRecyclerAdapter(baseRecyclerViewAdapter)
                .attachBinding(binding.srlCommonBinding);
        // showLoadingPage runs before the first load. retryReload and reloadWithKeyword follow the same
        // order before refresh.
        showLoadingPage();
        viewModel.loadResults();
    }
}
