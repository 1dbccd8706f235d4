/*
 * Base screen for showing one community post in full, together with its reply list, its quoted
 * post, and its linked app, topic, collection, upload and archive cards. An intent either carries
 * the post or an id to fetch. handleIntent feeds the result into the view model. Subclasses render
 * the header and body through the abstract hooks, and setupReplyList starts paging the replies.
 * Lazily inflated ViewStubProxy sections are shown, rebound or hidden on each bind. Bus events on
 * the main thread then update the reply list and post state in place. A static stack caps how many
 * of these screens stay open at once.
 */
package com.mitanor.market.ui.activity.community;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NotNull;

import binding.CommonBindingAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsDetailsBinding;
import com.mitanor.market.databinding.ActivityPostsVideoDetailsBinding;
import com.mitanor.market.databinding.IncludeCommonUserMoreBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsAppBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsArchiveBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsCollectionBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsImagesBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsForwardPostsVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsOutSiteVideoBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsUpResBinding;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsVideoBinding;
import com.mitanor.market.databinding.LayoutPostsDetailsFailedBinding;
import com.mitanor.market.databinding.LayoutPostsDetailsToolbarBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.CommunityPostsDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionReplyBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionTwoReplyBottomDialogFragment;
import com.mitanor.market.ui.dialog.PostsReplyMoreBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.NetworkUtils2;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.Triple;

import app.prefs.PrefFileNames;

import app.span.DrawableSpan;

/**
 * Generic over the subclass's layout binding and a PostsDetailsVM. Subclasses must assign
 * appBarLayout and recyclerView before the code that reads them runs. It also listens to app bar
 * offsets, registering only between onResume and onPause.
 */
public abstract class BasePostsDetailsActivity<B extends ViewDataBinding, VM extends PostsDetailsVM> extends BaseActivity<B, VM>
    implements AppBarLayout.OnOffsetChangedListener {
  public static final int REQUEST_CODE_REPORT = 101;
  public static final int REQUEST_CODE_REPLY_DIALOG = 102;
  public static final int REQUEST_CODE_SHARE = 103;
  public static final int REQUEST_CODE_MORE = 104;
  /**
   * Post type codes compared against CommunityPosts.getType(). 3 and 6 choose between the native
   * and out-site video stubs, and 4 and 5 get an icon-prefixed title from buildQuestionTitle.
   */
  public static final int TYPE_VIDEO = 3;
  public static final int TYPE_OUT_SITE_VIDEO = 6;
  public static final int TYPE_QUESTION = 4;
  public static final int TYPE_ANSWER = 5;
  /**
   * These match the values the hot and latest tabs store into the view model's pageSize field in
   * onSortTabOrMenuClick.
   */
  public static final int SORT_HOT = 1;
  public static final int SORT_LATEST = 2;
  /**
   * Static, so it is shared by every open detail screen. initImmersionBar pushes, onDestroy
   * removes and onBackPressed pops. It holds strong references to the activities until one of
   * those runs.
   */
  public static final Stack<Activity> ACTIVITY_STACK = new Stack<>();
  public SrlCommonPart srlCommonPart;
  public RecyclerView recyclerView;
  /**
   * Starts true and may be overwritten by the POSTS_DETAIL_EXPANDED extra. When false, the next
   * window focus gain collapses the app bar and sets it back to true.
   */
  public boolean isPostsDetailExpanded = true;// 动态详情展开
  /**
   * Set from the is_show_remark_post extra. setupReplyList keeps polling until the app bar has
   * collapsed, then opens the reply dialog once while this is true.
   */
  public boolean isShowRemarkPost;
  /**
   * Draft kept between openings of the share dialog. onRemarkDismissed writes it, and the share
   * dialog and image grid bundles read it back.
   */
  public boolean isForwardRemark;
  public String remarkContentJson;
  public String remarkImageJson;
  /**
   * Draft of the top-level reply dialog. onReplyDialogDismissed writes it, showReplyDialog passes
   * it back, and addPosts clears it once a reply has been added.
   */
  public boolean replyIsForward;
  public String replyImageJson;
  public String replyContentJson;
  /**
   * Draft text of the second-level reply dialog, restored on its next opening by
   * showTwoReplyBottomDialog.
   */
  public String twoReplyContentJson;
  /**
   * Must be assigned by the subclass. isAppBarExpanded dereferences it without a null check, while
   * the lifecycle methods and onAppBarFocusChanged guard their direct calls on it.
   */
  public AppBarLayout appBarLayout;

  @Override
  public void initImmersionBar() {
    // Observers are wired before the stack is touched, so the subclass's LiveData hooks exist even
    // when an older screen is about to be finished.
    setupObservers();
    // 如果已经达到3个，结束最上层的 Activity
    if (ACTIVITY_STACK.size() > 2) {
      Activity topActivity = ACTIVITY_STACK.peek();
      // 延迟500毫秒结束
      new Handler().postDelayed(topActivity::finish, 500L);
      ACTIVITY_STACK.remove(topActivity);
    }
    // Pushed last, so peek() on the next opening returns this instance.
    ACTIVITY_STACK.push(this);
  }

  /**
   * Called on each window focus change. When focus returns and either the app bar is collapsed or
   * the detail was requested not expanded, the bar is collapsed without animation. The flag is
   * reset so a later focus gain does not force it again.
   */
  public void onAppBarFocusChanged(boolean hasFocus) {
    if (hasFocus && (!isAppBarExpanded() || !isPostsDetailExpanded)) {
      if (appBarLayout != null) {
        appBarLayout.setExpanded(false, false);
      }
      isPostsDetailExpanded = true;
    }
  }

  /**
   * Returns true when no user is logged in, after opening the login page. Callers treat true as
   * "stop here". The holder returned by getUser() and its value are both checked, so either being
   * null counts as logged out.
   */
  public boolean checkLoginAndWarn() {
    if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
      LoginHelper.getInstance().initLoginPage();
      return true;
    }
    return false;
  }

  /**
   * Fills the plain (non-video) detail layout. The title and rich content are always set. quoteId
   * selects the branch: 0 means the post shows its own images, a positive id shows the quoted
   * post, and a negative id leaves the quote sections untouched.
   */
  public void bindPostsDetail(CommunityPosts communityPosts, ActivityPostsDetailsBinding activityPostsDetailsBinding) {
    activityPostsDetailsBinding.titleText.setText(communityPosts.getTitle());
    BfUtils.setRichTextFromJson(activityPostsDetailsBinding.contentText, communityPosts.getContentJson(), false, communityPosts);
    int quoteId = communityPosts.getQuoteId();
    if (quoteId == 0) {
      // None of the four quote stubs apply to an unquoted post, so each is hidden in case an
      // earlier bind had shown one.
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardDeletedStub);
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardContentStub);
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardVideoStub);
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardOutSiteVideoStub);
      // A null image list is treated as empty, which hides the grid.
      List<String> imageUrl = communityPosts.getImages();
      if (imageUrl == null) {
        imageUrl = new ArrayList<>();
      }
      if (!imageUrl.isEmpty()) {
        // The bundle goes to the image grid so a viewer opened from it can carry the share draft
        // and the post. It uses the same keys as the share dialog in onSortTabOrMenuClick.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(remarkContentJson)) {
          bundle.putString("posts_remark_content_json", remarkContentJson);
        }
        if (!TextUtils.isEmpty(remarkImageJson)) {
          bundle.putString("posts_remark_image_json", remarkImageJson);
        }
        bundle.putBoolean("posts_remark_is_forward", isForwardRemark);
        bundle.putParcelable("posts_detail", communityPosts);
        // posts_source 1 is handed to the grid helper unchanged; this class does not read it.
        bundle.putInt("posts_source", 1);
        PictureSelectUtils.setupImageGridWithOriginal(hostActivity, bundle, activityPostsDetailsBinding.imageList,
            imageUrl, communityPosts.getImagesV1());
      } else {
        // The visibility is checked before it is set, a pattern this class uses throughout, so an
        // already-hidden view gets no redundant update.
        if (activityPostsDetailsBinding.imageList.getVisibility() != View.GONE) {
          activityPostsDetailsBinding.imageList.setVisibility(View.GONE);
        }
      }
    } else if (quoteId > 0) {
      // Only positive ids reach the quote path.
      bindQuotedPosts(communityPosts, activityPostsDetailsBinding);
    }
  }

  /**
   * Shows exactly one of the four quote stubs. If getQuote() is null, the deleted placeholder is
   * shown. Video and out-site video types get their video stub, and any other type gets the images
   * stub. Each stub is inflated and bound on first use and only rebound afterwards.
   */
  public final void bindQuotedPosts(CommunityPosts communityPosts, ActivityPostsDetailsBinding activityPostsDetailsBinding) {
    if (communityPosts == null) return;
    CommunityPosts quotePosts = communityPosts.getQuote();
    // Quoted posts never show the outer image grid, so it is hidden on every path through here.
    activityPostsDetailsBinding.imageList.setVisibility(View.GONE);
    if (quotePosts == null) {
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardContentStub);
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardVideoStub);
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardOutSiteVideoStub);
      // The deleted placeholder has no data to bind, so it only needs inflating. inflateStub also
      // makes it visible.
      if (!activityPostsDetailsBinding.forwardDeletedStub.isInflated()) {
        inflateStub(activityPostsDetailsBinding.forwardDeletedStub);
      }
      if (activityPostsDetailsBinding.forwardDeletedStub.getRoot().getVisibility() != View.VISIBLE) {
        activityPostsDetailsBinding.forwardDeletedStub.getRoot().setVisibility(View.VISIBLE);
      }
    } else {
      BfUtils.hideViewStub(activityPostsDetailsBinding.forwardDeletedStub);
      ViewStubProxy currentStub = null;
      // For type 3, currentStub is the native video stub and the out-site one is hidden; for type
      // 6 it is the reverse. The content stub is hidden in both cases.
      if (quotePosts.getType() == TYPE_VIDEO || quotePosts.getType() == TYPE_OUT_SITE_VIDEO) {
        boolean isVideo = quotePosts.getType() == TYPE_VIDEO;
        currentStub = isVideo ? activityPostsDetailsBinding.forwardVideoStub : activityPostsDetailsBinding.forwardOutSiteVideoStub;
        BfUtils.hideViewStub(isVideo ? activityPostsDetailsBinding.forwardOutSiteVideoStub : activityPostsDetailsBinding.forwardVideoStub);
        BfUtils.hideViewStub(activityPostsDetailsBinding.forwardContentStub);
        if (!currentStub.isInflated()) {
          inflateForwardVideoStub(currentStub, isVideo, quotePosts);
        } else {
          // The instanceof checks guard the casts. If the stub's binding is not of the expected
          // generated class, nothing is rebound, but the root is still made visible.
          ViewDataBinding bindingParent = currentStub.getBinding();
          if (isVideo && bindingParent instanceof LayoutItemRvCommunityPostsForwardPostsVideoBinding) {
            bindForwardVideo((LayoutItemRvCommunityPostsForwardPostsVideoBinding) bindingParent, quotePosts);
          } else if (!isVideo && bindingParent instanceof LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) {
            bindForwardOutSiteVideo((LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) bindingParent, quotePosts);
          }
          if (currentStub.getRoot().getVisibility() != View.VISIBLE) {
            currentStub.getRoot().setVisibility(View.VISIBLE);
          }
        }
      } else {
        BfUtils.hideViewStub(activityPostsDetailsBinding.forwardVideoStub);
        BfUtils.hideViewStub(activityPostsDetailsBinding.forwardOutSiteVideoStub);
        if (!activityPostsDetailsBinding.forwardContentStub.isInflated()) {
          inflateForwardImagesStub(activityPostsDetailsBinding.forwardContentStub, quotePosts);
        } else {
          // Unlike the video branch, this cast is unchecked: any non-null binding is assumed to be
          // the forward-images layout.
          ViewDataBinding bindingParent = activityPostsDetailsBinding.forwardContentStub.getBinding();
          if (bindingParent != null) {
            bindForwardImages((LayoutItemRvCommunityPostsForwardPostsImagesBinding) bindingParent, quotePosts);
          }
          if (activityPostsDetailsBinding.forwardContentStub.getRoot().getVisibility() != View.VISIBLE) {
            activityPostsDetailsBinding.forwardContentStub.getRoot().setVisibility(View.VISIBLE);
          }
        }
      }
    }
  }

  /**
   * Inflates the forward-images stub, binds the quote into it and shows it. If getViewStub() is
   * null, which ViewStubProxy reports once the stub is inflated, nothing happens.
   */
  public final void inflateForwardImagesStub(ViewStubProxy forwardImagesStub, CommunityPosts quotePosts) {
    final ViewStub viewStubOri = forwardImagesStub.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      LayoutItemRvCommunityPostsForwardPostsImagesBinding forwardPostsBinding =
          (LayoutItemRvCommunityPostsForwardPostsImagesBinding) DataBindingUtil.bind(inflatedView);
      if (forwardPostsBinding != null) {
        bindForwardImages(forwardPostsBinding, quotePosts);
      }
      if (forwardImagesStub.getRoot().getVisibility() != View.VISIBLE) {
        forwardImagesStub.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Binds a quoted post into the forward-images card: the author prefix, the title, the content,
   * an optional image grid, and click handlers that open the quoted post.
   */
  @SuppressLint("SetTextI18n")
  public final void bindForwardImages(LayoutItemRvCommunityPostsForwardPostsImagesBinding imagesBinding, CommunityPosts quotePosts) {
    imagesBinding.forwardUser.setText("@" + quotePosts.getUser().getName() + "：");
    // The literals 4 and 5 are the question and answer types. Those posts get an icon-prefixed
    // title and plain content through setRichText, while others use the JSON rich-text path.
    if (quotePosts.getType() == 4 || quotePosts.getType() == 5) {
      imagesBinding.forwardTitle.setText(
          buildQuestionTitle(imagesBinding.forwardTitle.getContext(), quotePosts.getType(), quotePosts.getTitle()),
          TextView.BufferType.SPANNABLE);
      String content = quotePosts.getContent();
      BfUtils.setRichText(imagesBinding.forwardContent, content);
    } else {
      imagesBinding.forwardTitle.setText(quotePosts.getTitle());
      BfUtils.setRichTextSmall(imagesBinding.forwardContent, quotePosts.getContentJson(), true);
    }
    // Expanding the truncated content does not expand it in place; onForwardExpandStatus opens the
    // quoted post's own detail screen instead.
    imagesBinding.forwardContent.setExpandOrContractClickListener((obj) -> onForwardExpandStatus(quotePosts, obj), false);
    List<String> imageUrl = quotePosts.getImages();
    if (imageUrl == null) {
      imageUrl = new ArrayList<>();
    }
    if (!imageUrl.isEmpty()) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("posts_detail", quotePosts);
      // Nested scrolling is turned off so the inner grid does not compete with the outer scrolling
      // of the detail page.
      imagesBinding.forwardImages.setNestedScrollingEnabled(false);
      PictureSelectUtils.setupPostsPictureGrid(hostActivity, bundle, imagesBinding.forwardImages, imageUrl);
      if (imagesBinding.forwardImages.getVisibility() != View.VISIBLE) {
        imagesBinding.forwardImages.setVisibility(View.VISIBLE);
      }
    } else {
      if (imagesBinding.forwardImages.getVisibility() != View.GONE) {
        imagesBinding.forwardImages.setVisibility(View.GONE);
      }
    }
    // The three views share one debounced handler. Tapping any of them opens the quote, or shows a
    // deleted toast when its id is not positive.
    ClickUtils.applySingleDebouncing(new View[]{imagesBinding.forwardLayout, imagesBinding.forwardTitle, imagesBinding.forwardContent},
        (obj) -> onQuotePostsClick(quotePosts, obj));
  }

  /**
   * Video counterpart of inflateForwardImagesStub. isForwardVideo picks which generated binding
   * class is expected. A mismatch skips binding but still shows the root.
   */
  @SuppressLint("SetTextI18n")
  public final void inflateForwardVideoStub(ViewStubProxy forwardVideoStubRoot, boolean isForwardVideo, CommunityPosts quotePosts) {
    final ViewStub viewStubOri = forwardVideoStubRoot.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflatedView);
      if (isForwardVideo && viewDataBinding instanceof LayoutItemRvCommunityPostsForwardPostsVideoBinding) {
        bindForwardVideo((LayoutItemRvCommunityPostsForwardPostsVideoBinding) viewDataBinding, quotePosts);
      } else if (!isForwardVideo && viewDataBinding instanceof LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) {
        bindForwardOutSiteVideo((LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) viewDataBinding, quotePosts);
      }
      if (forwardVideoStubRoot.getRoot().getVisibility() != View.VISIBLE) {
        forwardVideoStubRoot.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Binds a quoted native video. bindVideo receives true for the radius flag, so the player gets
   * rounded corners and never autoplays inside the quote.
   */
  @SuppressLint("SetTextI18n")
  public final void bindForwardVideo(LayoutItemRvCommunityPostsForwardPostsVideoBinding videoBinding, CommunityPosts quotePosts) {
    videoBinding.tvForwardPostsUser.setText("@" + quotePosts.getUser().getName() + "：");
    videoBinding.tvForwardPostsTitle.setText(quotePosts.getTitle());
    BfUtils.setRichTextSmall(videoBinding.rtvForwardContent, quotePosts.getContentJson(), true);
    bindVideo(videoBinding.jsvVideoForward, quotePosts, true);
    videoBinding.rtvForwardContent.setExpandOrContractClickListener((obj) -> onQuoteExpandStatus(quotePosts, obj), false);
    ClickUtils.applySingleDebouncing(new View[]{videoBinding.clForwardPosts, videoBinding.tvForwardPostsTitle, videoBinding.rtvForwardContent},
        (obj) -> onForwardPostsClick(quotePosts, obj));
  }

  /**
   * Binds a quoted out-site video. Its content goes through setPostsContent instead of the JSON
   * rich-text path used for native videos, and the player is rounded with radius true.
   */
  @SuppressLint("SetTextI18n")
  public final void bindForwardOutSiteVideo(LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding outSiteVideoBinding,
                                            CommunityPosts quotePosts) {
    outSiteVideoBinding.tvForwardPostsUser.setText("@" + quotePosts.getUser().getName() + "：");
    outSiteVideoBinding.tvForwardPostsTitle.setText(quotePosts.getTitle());
    BfUtils.setPostsContent(outSiteVideoBinding.rtvForwardContent, quotePosts, true);
    bindOutSiteVideo(outSiteVideoBinding.jsvVideoOutSiteForward, quotePosts, true);
    outSiteVideoBinding.rtvForwardContent.setExpandOrContractClickListener((obj) -> onPostsExpandStatus(quotePosts, obj), false);
    ClickUtils.applySingleDebouncing(new View[]{outSiteVideoBinding.clForwardPosts, outSiteVideoBinding.tvForwardPostsTitle,
        outSiteVideoBinding.rtvForwardContent}, (obj) -> onPostsItemClick(quotePosts, obj));
  }

  /**
   * Attaches one debounced click handler to every view in vs. The four sort tabs are captured so
   * the handler can switch their checked states together.
   */
  @SuppressLint("NonConstantResourceId")
  public void setupSortTabs(final View[] vs, CheckedTextView idTvDefault, CheckedTextView idTvHot,
                            CheckedTextView idTvLatest, CheckedTextView idTvOwner) {
    ClickUtils.applySingleDebouncing(vs, (v) -> onSortTabOrMenuClick(idTvDefault, idTvHot, idTvLatest, idTvOwner, v));
  }

  /**
   * Central click dispatcher for the header, sort tabs, reply entry, follow, like and share views,
   * switched on view id. It reads the current post from the view model once and uses it without a
   * null check.
   */
  private void onSortTabOrMenuClick(CheckedTextView idTvDefault, CheckedTextView idTvHot,
                                    CheckedTextView idTvLatest, CheckedTextView idTvOwner, View v) {
    int pageSizeOld;
    Bundle bundle = new Bundle();
    CommunityPosts communityPosts = viewModel.getPosts().get();
    switch (v.getId()) {
      // App and topic links open only when both the nested info object and a positive id are
      // present, the same test bindAppAndTopicStubs uses to show these rows.
      case R.id.idLlPostsApp:
        if (communityPosts.getApp() != null && communityPosts.getAppId() > 0) {
          NewAppDetailActivity.launch(communityPosts.getAppId(), communityPosts.getApp().getType());
        }
        break;
      case R.id.idLlPostsPlate:
        if (communityPosts.getSourceTopicInfo() != null && communityPosts.getSourceTopicId() > 0) {
          TopicDetailActivity.startByTopicId(communityPosts.getSourceTopicId());
        }
        break;
      // Tapping the reply count collapses the app bar with animation, bringing the reply list into
      // view.
      case R.id.idTvAllReply:
      case R.id.idVReply:
        appBarLayout.setExpanded(false);
        break;
      // Each sort tab stores its own code in pageSize: default 4, hot 1, latest 2, owner 3.
      // Tapping the active tab returns early, so the list is not reloaded. For example, with
      // latest (2) active, tapping hot sets 1, checks only hot, and restarts paging.
      case R.id.idTvDefault:
        pageSizeOld = viewModel.getPageSize().get();
        if (pageSizeOld == 4) return;
        viewModel.getPageSize().set(4);
        idTvDefault.setChecked(true);
        idTvHot.setChecked(false);
        idTvLatest.setChecked(false);
        idTvOwner.setChecked(false);
        // resetPaging runs after the new code has been stored, so the reload uses the chosen
        // order.
        viewModel.resetPaging();
        break;
      case R.id.idTvHot:
        pageSizeOld = viewModel.getPageSize().get();
        if (pageSizeOld == 1) return;
        viewModel.getPageSize().set(1);
        idTvDefault.setChecked(false);
        idTvHot.setChecked(true);
        idTvLatest.setChecked(false);
        idTvOwner.setChecked(false);
        viewModel.resetPaging();
        break;
      case R.id.idTvLatest:
        pageSizeOld = viewModel.getPageSize().get();
        if (pageSizeOld == 2) return;
        viewModel.getPageSize().set(2);
        idTvDefault.setChecked(false);
        idTvHot.setChecked(false);
        idTvLatest.setChecked(true);
        idTvOwner.setChecked(false);
        viewModel.resetPaging();
        break;
      case R.id.idTvOwner:
        pageSizeOld = viewModel.getPageSize().get();
        if (pageSizeOld == 3) return;
        viewModel.getPageSize().set(3);
        idTvDefault.setChecked(false);
        idTvHot.setChecked(false);
        idTvLatest.setChecked(false);
        idTvOwner.setChecked(true);
        viewModel.resetPaging();
        break;
      case R.id.idTvReplyContent:
        showReplyDialog(communityPosts);
        break;
      // Following requires a login, and following oneself is rejected with a toast before any
      // request.
      case R.id.idTvUserFollow:
        if (checkLoginAndWarn()) return;
        int toUserId = communityPosts.getUserId();
        if (viewModel.getUser().get().getUserId() == toUserId) {
          ToastHelper.showIfNotEmpty("自己不能关注自己！");
          return;
        }
        // The favorite flag holds the current follow state. If already following, a confirmation
        // dialog leads to unfavoritePosts. Otherwise toggleBlockUser is called, and
        // onFavoriteResult updates the state when the callback reports true.
        if (viewModel.getFavorite().get()) {
          CommonDialogs.showWarning(appContext, "是否取消关注该用户", "暂不取消", "确定取消",
              () -> unfavoritePosts(toUserId, communityPosts));
        } else {
          viewModel.toggleBlockUser(toUserId, favorite -> onFavoriteResult(communityPosts, favorite));
        }
        break;
      // isTop marks the post as already liked, and the two branches send different requests. Both
      // pass 1 and the post id, and both merge the reply through updatePostsLikeState with type 2.
      case R.id.idVLike:
        if (checkLoginAndWarn()) return;
        if (communityPosts.isTop()) {
          viewModel.loadPosts(1, communityPosts.getId(), data -> onTopPostsChanged(communityPosts, data));
        } else {
          viewModel.likePosts(1, communityPosts.getId(), data -> onPostsRefreshed(communityPosts, data));
        }
        break;
      case R.id.idVShare:
        if (hostActivity != null && !hostActivity.isFinishing()) {
          // An existing fragment under the posts_share tag is reused, so at most one share sheet
          // instance is tracked by the manager.
          DiscussionPostsShareBottomDialogFragment oldFragment =
              (DiscussionPostsShareBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("posts_share");
          DiscussionPostsShareBottomDialogFragment discussionPostsReplyBottomDialogFragment =
              oldFragment == null ? new DiscussionPostsShareBottomDialogFragment() : oldFragment;
          // The remark draft is passed only when non-empty, so the dialog starts blank when there
          // is no draft.
          if (!TextUtils.isEmpty(remarkContentJson)) {
            bundle.putString("posts_remark_content_json", remarkContentJson);
          }
          if (!TextUtils.isEmpty(remarkImageJson)) {
            bundle.putString("posts_remark_image_json", remarkImageJson);
          }
          bundle.putBoolean("posts_remark_is_forward", isForwardRemark);
          bundle.putParcelable("posts_detail", communityPosts);
          discussionPostsReplyBottomDialogFragment.setArguments(bundle);
          // A reused, visible sheet is dismissed before it is shown again with the new arguments.
          if (discussionPostsReplyBottomDialogFragment.isVisible()) {
            discussionPostsReplyBottomDialogFragment.dismiss();
          }
          // The dismiss callback stores whatever the user typed, so reopening the sheet restores
          // the draft.
          discussionPostsReplyBottomDialogFragment.setOnDismissCallback((dialog, contentJson, imageJson, isForward) -> onRemarkDismissed(dialog, contentJson, imageJson, isForward));
          discussionPostsReplyBottomDialogFragment.show(getSupportFragmentManager(), "posts_share");
          // Running pending transactions makes show() take effect now, so getDialog() is available
          // for the cast on the next line.
          getSupportFragmentManager().executePendingTransactions();
          ((BottomSheetDialog) discussionPostsReplyBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Both like callbacks forward to updatePostsLikeState with type 2.
   */
  private void onTopPostsChanged(CommunityPosts communityPosts, CommunityPosts data) {
    updatePostsLikeState(data, communityPosts, 2);
  }

  private void onPostsRefreshed(CommunityPosts communityPosts, CommunityPosts data) {
    updatePostsLikeState(data, communityPosts, 2);
  }

  /**
   * Merges the like and dislike state and counts from a server response into the local post, then
   * republishes it. The response is ignored if it belongs to another post, for example a late
   * reply after the screen was rebound to a different id.
   */
  public final void updatePostsLikeState(CommunityPosts responseCommunityPosts, CommunityPosts communityPosts, int type) {
    if (responseCommunityPosts.getId() != communityPosts.getId()) {
      return;
    }
    communityPosts.setTop(responseCommunityPosts.isTop());
    communityPosts.setDown(responseCommunityPosts.isDown());
    communityPosts.setTopNum(responseCommunityPosts.getTopNum());
    communityPosts.setDownNum(responseCommunityPosts.getDownNum());
    refreshPosts(communityPosts);
    // Broadcasts the updated post with its type tag. This class's own communityPostsRefresh
    // handles only tag 0, so a type 2 post does not rebuild this screen a second time.
    BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(type, communityPosts));
  }

  /**
   * notifyChange follows set, so observers hear about the change even though the same instance,
   * mutated in place, is passed back.
   */
  public final void refreshPosts(CommunityPosts communityPosts) {
    viewModel.getPosts().set(communityPosts);
    viewModel.getPosts().notifyChange();
  }

  /**
   * Stores the share sheet's draft when it closes. showShare and the image grid bundle read it
   * back later.
   */
  private void onRemarkDismissed(DialogInterface dialog, String contentJson, String imageJson, boolean isForward) {
    remarkContentJson = contentJson;
    remarkImageJson = imageJson;
    isForwardRemark = isForward;
  }

  /**
   * Confirmed unfollow. toggleFollow is called with the author id, and onUnfavoriteResult applies
   * the result.
   */
  private void unfavoritePosts(int userId, CommunityPosts communityPosts) {
    viewModel.toggleFollow(userId, favorite -> onUnfavoriteResult(communityPosts, favorite));
  }

  /**
   * Local state changes only when the callback reports true. A false or failed result leaves the
   * follow flag and post untouched.
   */
  private void onUnfavoriteResult(CommunityPosts communityPosts, Boolean favorite) {
    if (favorite) {
      viewModel.getFavorite().set(false);
      communityPosts.setFavUser(false);
      viewModel.getPosts().set(communityPosts);
    }
  }

  /**
   * The follow counterpart of onUnfavoriteResult, setting both the view model flag and the post's
   * favUser to true.
   */
  private void onFavoriteResult(CommunityPosts communityPosts, Boolean favorite) {
    if (favorite) {
      viewModel.getFavorite().set(true);
      communityPosts.setFavUser(true);
      viewModel.getPosts().set(communityPosts);
    }
  }

  /**
   * Opens the top-level reply sheet for the post, or the login page if no user is logged in. The
   * post id, the saved reply draft and a display name for the author go in as arguments. An
   * author-less post passes an empty name and id 0 to buildDisplayName.
   */
  public final void showReplyDialog(CommunityPosts communityPosts) {
    if (checkLoginAndWarn()) {
      return;
    }
    int userId = communityPosts.getUser() == null ? 0 : communityPosts.getUser().getUserId();
    DiscussionReplyBottomDialogFragment oldFragment = (DiscussionReplyBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("reply_input");
    DiscussionReplyBottomDialogFragment replyBottomDialogFragment = oldFragment == null ? new DiscussionReplyBottomDialogFragment() : oldFragment;
    Bundle bundle = new Bundle();
    bundle.putInt("posts_id", communityPosts.getId());
    if (!TextUtils.isEmpty(replyContentJson)) {
      bundle.putString("posts_remark_content_json", replyContentJson);
    }
    if (!TextUtils.isEmpty(replyImageJson)) {
      bundle.putString("posts_remark_image_json", replyImageJson);
    }
    bundle.putBoolean("posts_remark_is_forward", replyIsForward);
    String remarkName = communityPosts.getUser() == null ? "" : communityPosts.getUser().getName();
    String name = BfUtils.buildDisplayName(communityPosts.getUser() == null, remarkName, userId);
    bundle.putString("user_name", name);
    replyBottomDialogFragment.setArguments(bundle);
    // As with the share sheet, a reused visible instance is dismissed and re-shown so the new
    // arguments apply.
    if (replyBottomDialogFragment.isVisible()) {
      replyBottomDialogFragment.dismiss();
    }
    replyBottomDialogFragment.setOnDismissCallback((dialog, contentJson, imageJson, isForward) -> onReplyDialogDismissed(dialog, contentJson, imageJson, isForward));
    replyBottomDialogFragment.show(getSupportFragmentManager(), "reply_input");
    getSupportFragmentManager().executePendingTransactions();
    ((BottomSheetDialog) replyBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
  }

  /**
   * Saves the reply draft on close. addPosts clears it once a reply has actually been posted.
   */
  private void onReplyDialogDismissed(DialogInterface dialog, String contentJson, String imageJson, boolean isForward) {
    replyContentJson = contentJson;
    replyImageJson = imageJson;
    replyIsForward = isForward;
  }

  /**
   * Opens the per-reply "more" sheet. Unlike the other sheets, it is not re-shown while already
   * visible or added, so repeated taps do not stack it.
   */
  public final void showReplyMoreDialog(PostsReply postsReply) {
    if (checkLoginAndWarn()) {
      return;
    }
    if (hostActivity != null && !hostActivity.isFinishing()) {
      PostsReplyMoreBottomDialogFragment replyMoreFragment =
          (PostsReplyMoreBottomDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("reply_more");
      if (replyMoreFragment == null) {
        replyMoreFragment = new PostsReplyMoreBottomDialogFragment();
      }
      if (!replyMoreFragment.isVisible() && !replyMoreFragment.isAdded()) {
        Bundle bundle = new Bundle();
        CommunityPosts communityPosts = viewModel.getPosts().get();
        if (communityPosts != null) {
          // The post author's id is included only when the post is loaded. The sheet also receives
          // the tapped reply.
          bundle.putInt("user_id", communityPosts.getUserId());
        }
        bundle.putParcelable("remark_reply_detail", postsReply);
        replyMoreFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
        replyMoreFragment.show(supportFragmentManager, "reply_more");
        supportFragmentManager.executePendingTransactions();
        ((BottomSheetDialog) replyMoreFragment.getDialog()).setCanceledOnTouchOutside(true);
      }
    }
  }

  /**
   * Sets up the reply section after the post is known: the author row, the reply prompt, an
   * audit-failure banner, the post info, and the paged reply list. It then waits for the app bar
   * to collapse before opening the reply sheet on request. It does nothing if the post is null.
   */
  public void setupReplyList(CommunityPosts communityPosts, IncludeCommonUserMoreBinding commonUserMoreBinding,
                             IncludeSrlCommonBinding srlCommonBinding, ViewStubProxy vsFailed) {
    if (communityPosts == null) return;
    String userName = BfUtils.bindUserMoreWithTime(commonUserMoreBinding,
        communityPosts.getUser(), communityPosts.getCreatedAt(), communityPosts.getIpRegion());
    // The prompt text reads the author name returned by the author-row binding.
    viewModel.getTagText().set("回复 " + userName + " : ");
    // Status 2 shows the failed-audit banner with getAuditOpinion as its text. It is inflated on
    // first use and rebound afterwards.
    if (communityPosts.getStatus() == 2) {
      if (!vsFailed.isInflated()) {
        if (vsFailed.getViewStub() != null) {
          View inflatedView = vsFailed.getViewStub().inflate();
          LayoutPostsDetailsFailedBinding detailsFailedBinding = (LayoutPostsDetailsFailedBinding) DataBindingUtil.bind(inflatedView);
          if (detailsFailedBinding != null) {
            detailsFailedBinding.setFailText(communityPosts.getAuditOpinion());
          }
        }
      } else {
        ViewDataBinding binding = vsFailed.getBinding();
        if (binding instanceof LayoutPostsDetailsFailedBinding) {
          LayoutPostsDetailsFailedBinding detailsFailedBinding = (LayoutPostsDetailsFailedBinding) binding;
          detailsFailedBinding.setFailText(communityPosts.getAuditOpinion());
        }
      }
      // The banner is only ever made visible here. No path in this method hides it again for other
      // statuses.
      if (vsFailed.getRoot().getVisibility() != View.VISIBLE) {
        vsFailed.getRoot().setVisibility(View.VISIBLE);
      }
    }
    // updatePostsInfo runs before the list is built, so the view model already holds the post when
    // the adapter and the first page load read it.
    updatePostsInfo(communityPosts);
    // A new SrlCommonPart is created on each call, and addPosts later reads its adapter.
    srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
    BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) srlCommonBinding.srlRefresh.getRefreshFooter();
    if (bfClassicsFooter != null) {
      bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
      bfClassicsFooter.setTextSizeTitle(14.0F);
      bfClassicsFooter.setAccentColorId(R.color.black_9);
    }
    // 10 dp of bottom padding with clipToPadding off lets the last reply scroll fully above the
    // bottom edge instead of being cut off.
    srlCommonBinding.rvList.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
    srlCommonBinding.rvList.setClipToPadding(false);
    srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
    srlCommonBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
    srlCommonBinding.tvNoData.setText("暂无评论信息");
    commonUserMoreBinding.tvDesc.setVisibility(View.VISIBLE);
    srlCommonBinding.rvList.setOnLongClickListener(null);
    // The adapter shares the view model's reply list, which is why the bus handlers below can edit
    // that list and notify by index.
    PostsReplyAdapter postsReplyAdapter = new PostsReplyAdapter(this
        , R.layout.item_rv_community_posts_reply
        , viewModel.getReplies()
        , true, communityPosts, srlCommonBinding);
    srlCommonPart.setMult(false)
        .setRecyclerAdapter(postsReplyAdapter)
        .attachBinding(srlCommonBinding);
    // The first reply page is requested after the adapter is attached, so results have somewhere
    // to land.
    viewModel.loadReplyPage();
    // 等待 AppBar 收起后，按需弹出评论框
    Handler handler = new Handler();
    // The runnable re-posts itself every 50 ms until the app bar is collapsed and isShowRemarkPost
    // is true. Then it opens the reply sheet once and removes its own callbacks.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isAppBarExpanded() && isShowRemarkPost) {
          // The 10 ms sleep blocks the main thread briefly before the sheet is shown.
          SystemClock.sleep(10L);
          showReplyDialog(communityPosts);
          handler.removeCallbacks(this);
        } else {
          handler.postDelayed(this, 50L);
        }
      }
    }, 50L);
  }

  /**
   * Publishes the post and each linked object to its view model field, then calls the subclass
   * hooks. bindPostsViews runs before onPostsBound, so the second hook sees views already bound.
   */
  public void updatePostsInfo(CommunityPosts communityPosts) {
    viewModel.getPosts().set(communityPosts);
    viewModel.getTopicInfo().set(communityPosts.getSourceTopicInfo());
    viewModel.getAppJson().set(communityPosts.getApp());
    viewModel.getCollectionInfo().set(communityPosts.getQuoteCollectionInfo());
    viewModel.getUpResInfo().set(communityPosts.getQuoteUpResInfo());
    viewModel.getArchiveInfo().set(communityPosts.getQuoteArchiveInfo());
    viewModel.getPostsLinkDetailInfo().set(communityPosts.getShareUrlInfo());
    bindPostsViews(communityPosts);
    onPostsBound(communityPosts);
  }

  /**
   * Opens the second-level reply sheet for one top-level reply. It shares the reply_input tag with
   * showReplyDialog, so a fragment found under that tag is cast to this dialog class.
   */
  public final void showTwoReplyBottomDialog(int postId, int reportId, String userName) {
    DiscussionTwoReplyBottomDialogFragment oldFragment =
        (DiscussionTwoReplyBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("reply_input");
    DiscussionTwoReplyBottomDialogFragment twoReplyFragment =
        oldFragment == null ? new DiscussionTwoReplyBottomDialogFragment() : oldFragment;
    Bundle bundle = new Bundle();
    bundle.putInt("discussion_id", postId);
    // reply_id is added only for positive ids, so a zero means "reply to the comment itself".
    if (reportId > 0)
      bundle.putInt("reply_id", reportId);
    bundle.putString("user_name", userName);
    // Only the text draft is restored here; this sheet takes no image draft.
    if (!TextUtils.isEmpty(twoReplyContentJson)) {
      bundle.putString("posts_remark_content_json", twoReplyContentJson);
    }
    twoReplyFragment.setArguments(bundle);
    if (twoReplyFragment.isVisible()) {
      twoReplyFragment.dismiss();
    }
    twoReplyFragment.setOnDismissCallback((dialog, contentJson) -> onTwoReplyDismissed(dialog, contentJson));
    twoReplyFragment.show(getSupportFragmentManager(), "reply_input");
    getSupportFragmentManager().executePendingTransactions();
    ((BottomSheetDialog) twoReplyFragment.getDialog()).setCanceledOnTouchOutside(true);
  }

  private void onTwoReplyDismissed(DialogInterface dialog, String contentJson) {
    twoReplyContentJson = contentJson;
  }

  /**
   * The intent is handled after super.onCreate2, so the view model and binding exist before
   * handleIntent uses them.
   */
  @Override
  public void onCreate2(@Nullable Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    handleIntent(getIntent());
  }

  /**
   * Reads launch extras, and is also called from onNewIntent. Flags come first so that bindPosts
   * and loadPostsById, and the later reply setup, see them. A full post takes priority over
   * remark_id. A URI carrying an id loads independently of both.
   */
  public void handleIntent(Intent intent) {
    if (intent != null) {
      if (intent.hasExtra("POSTS_DETAIL_EXPANDED")) {
        isPostsDetailExpanded = intent.getBooleanExtra("POSTS_DETAIL_EXPANDED", true);
      }

      if (intent.hasExtra("is_show_remark_post")) {
        isShowRemarkPost = intent.getBooleanExtra("is_show_remark_post", false);
      }

      // comment_id is stored in the view model's pageIndex field as given.
      if (intent.hasExtra("comment_id")) {
        int commentId = intent.getIntExtra("comment_id", 0);
        viewModel.getPageIndex().set(commentId);
      }

      if (intent.hasExtra("posts_detail")) {
        CommunityPosts communityPosts = intent.getParcelableExtra("posts_detail");
        bindPosts(communityPosts);
      } else if (intent.hasExtra("remark_id")) {
        loadPostsById(intent.getIntExtra("remark_id", 0));
      }
      Uri uri = intent.getData();
      if (uri != null) {
        // 获取 URL 中的参数
        String id = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(id)) {
          // Integer.parseInt throws NumberFormatException for a non-numeric id; no other check
          // runs before it.
          int idInt = Integer.parseInt(id);
          loadPostsById(idInt);
        }
      }
    }
  }

  /**
   * Binds a post that arrived whole. The id and post are stored first, the follow state of the
   * author is requested, and bindPostsHeader renders.
   */
  public void bindPosts(CommunityPosts communityPosts) {
    viewModel.getPostsId().set(communityPosts.getId());
    viewModel.setPosts(communityPosts);
    viewModel.loadFavoriteStatus(communityPosts.getUserId());
    bindPostsHeader(communityPosts);
  }

  /**
   * Binds by id alone. The loading state is shown and bindPostsHeader runs as the load callback,
   * so the header appears only once loadPostsDetail delivers a post.
   */
  public void loadPostsById(int id) {
    viewModel.getPostsId().set(id);
    showLoading();
    viewModel.loadPostsDetail(this::bindPostsHeader);
  }

  /**
   * Updates every optional card in a fixed order: collection, archive, upload, then app and topic.
   * Each card decides on its own whether to show.
   */
  public void bindPostsExtras(
      ViewStubProxy idVsCollection, ViewStubProxy idVsArchive, ViewStubProxy idVsUpRes,
      LinearLayout idLlPostsPlateApp, LinearLayout idLlPostsPlate, ViewStubProxy idVsApp,
      CommunityPosts communityPosts) {
    bindCollectionStub(idVsCollection, communityPosts);
    bindArchiveStub(idVsArchive, communityPosts);
    bindUpResStub(idVsUpRes, communityPosts);
    bindAppAndTopicStubs(idLlPostsPlateApp, idLlPostsPlate, idVsApp, communityPosts);
  }

  /**
   * A card shows only when its info object exists and has a positive id. On first use the stub is
   * inflated and bound, afterwards it is rebound and made visible, and otherwise it is hidden. The
   * archive and upload methods below follow the same pattern.
   */
  public void bindCollectionStub(ViewStubProxy idVsCollection, CommunityPosts communityPosts) {
    if (communityPosts.getQuoteCollectionInfo() != null && communityPosts.getQuoteCollectionInfo().getId() > 0) {
      // 判断 ViewStubProxy 的状态，决定是加载还是显示/隐藏
      if (!idVsCollection.isInflated()) {
        // 如果 ViewStub 还没有加载，则执行 inflate 操作
        inflateCollectionStub(idVsCollection, communityPosts);
      } else {
        // 如果 ViewStub 已经加载，重新绑定数据
        if (idVsCollection.getBinding() != null) {
          bindCollection((LayoutItemRvCommunityPostsCollectionBinding) idVsCollection.getBinding(), communityPosts);
        }
        // 显示 ViewStubProxy 的根视图
        if (idVsCollection.getRoot().getVisibility() != View.VISIBLE) {
          idVsCollection.getRoot().setVisibility(View.VISIBLE);
        }
      }
    } else {
      // 如果不是收藏集类型，隐藏 ViewStubProxy
      BfUtils.hideViewStub(idVsCollection);
    }
  }

  public void bindArchiveStub(ViewStubProxy idVsArchive, CommunityPosts communityPosts) {
    if (communityPosts.getQuoteArchiveInfo() != null && communityPosts.getQuoteArchiveInfo().getId() > 0) {
      // 判断 ViewStubProxy 的状态，决定是加载还是显示/隐藏
      if (!idVsArchive.isInflated()) {
        // 如果 ViewStub 还没有加载，则执行 inflate 操作
        inflateArchiveStub(idVsArchive, communityPosts);
      } else {
        // 如果 ViewStub 已经加载，重新绑定数据
        if (idVsArchive.getBinding() != null) {
          bindArchiveCard((LayoutItemRvCommunityPostsArchiveBinding) idVsArchive.getBinding(), communityPosts);
        }
        // 显示 ViewStubProxy 的根视图
        if (idVsArchive.getRoot().getVisibility() != View.VISIBLE) {
          idVsArchive.getRoot().setVisibility(View.VISIBLE);
        }
      }
    } else {
      // 如果不是存档类型，隐藏 ViewStubProxy
      BfUtils.hideViewStub(idVsArchive);
    }
  }

  public void bindUpResStub(ViewStubProxy idVsUpRes, CommunityPosts communityPosts) {
    if (communityPosts.getQuoteUpResInfo() != null && communityPosts.getQuoteUpResInfo().getId() > 0) {
      // 判断 ViewStubProxy 的状态，决定是加载还是显示/隐藏
      if (!idVsUpRes.isInflated()) {
        // 如果 ViewStub 还没有加载，则执行 inflate 操作
        inflateUpResStub(idVsUpRes, communityPosts);
      } else {
        // 如果 ViewStub 已经加载，重新绑定数据
        if (idVsUpRes.getBinding() != null) {
          bindUpResCard((LayoutItemRvCommunityPostsUpResBinding) idVsUpRes.getBinding(), communityPosts);
        }
        // 显示 ViewStubProxy 的根视图
        if (idVsUpRes.getRoot().getVisibility() != View.VISIBLE) {
          idVsUpRes.getRoot().setVisibility(View.VISIBLE);
        }
      }
    } else {
      // 如果不是用户上传资源类型，隐藏 ViewStubProxy
      BfUtils.hideViewStub(idVsUpRes);
    }
  }

  /**
   * The app and topic rows share the outer layout. It is hidden only when neither is present. The
   * topic row then toggles on hasPlate, and the app card stub is inflated, rebound or hidden on
   * hasApp.
   */
  public void bindAppAndTopicStubs(LinearLayout layoutApp, LinearLayout layoutTopic,
                                   ViewStubProxy idVsApp, CommunityPosts communityPosts) {
    // hasPlate needs both the topic info object and a positive topic id; hasApp needs the app
    // object and a positive app id.
    boolean hasPlate = communityPosts.getSourceTopicInfo() != null && communityPosts.getSourceTopicId() > 0;
    boolean hasApp = communityPosts.getApp() != null && communityPosts.getAppId() > 0;
    if (!hasPlate && !hasApp) {
      BfUtils.hideViewStub(idVsApp);
      if (layoutApp.getVisibility() != View.GONE) {
        layoutApp.setVisibility(View.GONE);
      }
    } else {
      if (layoutApp.getVisibility() != View.VISIBLE) {
        layoutApp.setVisibility(View.VISIBLE);
      }
      if (!hasPlate) {
        if (layoutTopic.getVisibility() != View.GONE) {
          layoutTopic.setVisibility(View.GONE);
        }
      } else {
        if (layoutTopic.getVisibility() != View.VISIBLE) {
          layoutTopic.setVisibility(View.VISIBLE);
        }
      }
      if (hasApp) {
        if (!idVsApp.isInflated()) {
          inflateAppStub(idVsApp, communityPosts);
        } else {
          if (idVsApp.getBinding() != null) {
            bindAppCard((LayoutItemRvCommunityPostsAppBinding) idVsApp.getBinding(), communityPosts);
          }
          if (idVsApp.getRoot().getVisibility() != View.VISIBLE) {
            idVsApp.getRoot().setVisibility(View.VISIBLE);
          }
        }
      } else {
        BfUtils.hideViewStub(idVsApp);
      }
    }
  }

  /**
   * Fills the video detail layout. Out-site posts (type 6) take their content from
   * setPostsContent, others from the JSON content. Type 3 selects the native video stub. Any other
   * type, 6 included, selects the out-site stub and hides the native one.
   */
  public void bindVideoPostsDetail(CommunityPosts communityPosts, ActivityPostsVideoDetailsBinding activityPostsVideoDetailsBinding) {
    int type = communityPosts.getType();
    activityPostsVideoDetailsBinding.titleTextView.setText(communityPosts.getTitle());
    if (type == TYPE_OUT_SITE_VIDEO) {
      BfUtils.setPostsContent(activityPostsVideoDetailsBinding.contentTextView, communityPosts, false);
    } else {
      BfUtils.setRichTextFromJson(activityPostsVideoDetailsBinding.contentTextView, communityPosts.getContentJson(), false, communityPosts);
    }
    boolean isVideo = type == TYPE_VIDEO;
    ViewStubProxy currentStub = isVideo ? activityPostsVideoDetailsBinding.videoStub : activityPostsVideoDetailsBinding.outSiteVideoStub;
    BfUtils.hideViewStub(isVideo ? activityPostsVideoDetailsBinding.outSiteVideoStub : activityPostsVideoDetailsBinding.videoStub);
    if (!currentStub.isInflated()) {
      // false is passed as the radius flag, so the main player gets square corners and is eligible
      // for autoplay.
      inflateVideoStub(currentStub, isVideo, false);
    } else {
      ViewDataBinding bindingParent = currentStub.getBinding();
      if (isVideo && bindingParent instanceof LayoutItemRvCommunityPostsVideoBinding) {
        // The rebinding reads the post from the view model, not from the communityPosts parameter,
        // so the view model must already hold the same post.
        bindVideo(((LayoutItemRvCommunityPostsVideoBinding) bindingParent).jsvVideo, viewModel.getPosts().get(), false);
      } else if (!isVideo && bindingParent instanceof LayoutItemRvCommunityPostsOutSiteVideoBinding) {
        bindOutSiteVideo(((LayoutItemRvCommunityPostsOutSiteVideoBinding) bindingParent).jsvVideoOutSite, viewModel.getPosts().get(), false);
      }
      if (currentStub.getRoot().getVisibility() != View.VISIBLE) {
        currentStub.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Sets up the immersive status bar with the toolbar as title bar, using dark status-bar icons
   * outside night mode, and then the title and back icon.
   */
  public void initToolbar(String title, LayoutPostsDetailsToolbarBinding layoutPostsDetailsToolbarBinding, LinearLayout layoutRoot) {
    ImmersionBar.with(this)
        .titleBar(layoutPostsDetailsToolbarBinding.toolbar)
        .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2F)
        .init();
    setupToolbarWithTitle(layoutPostsDetailsToolbarBinding.toolbar, title, R.drawable.ic_title_back);
    // Posted so the toolbar is laid out first; before layout its getBottom() would still be 0.
    layoutRoot.post(() -> adjustToolbarMargin(layoutRoot, layoutPostsDetailsToolbarBinding));
  }

  /**
   * Pushes the collapsing content down by the toolbar's bottom edge. The cast requires layoutRoot
   * to be a direct child of a CollapsingToolbarLayout.
   */
  private static void adjustToolbarMargin(LinearLayout layoutRoot, LayoutPostsDetailsToolbarBinding toolbarBinding) {
    CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) layoutRoot.getLayoutParams();
    layoutParams.topMargin = toolbarBinding.toolbar.getBottom();
  }

  /**
   * On success, the pin event is rebroadcast with the same pair and the reply list reloads from
   * the first page, so the pinned reply appears in its new position.
   */
  private void onTopPostRemarkResult(Pair<Integer, Integer> integerIntegerPair, Boolean data) {
    if (data) {
      BusUtils.post("top_post_remark_refresh_tag", new Pair<>(integerIntegerPair.first, integerIntegerPair.second));
      viewModel.resetPaging();
    }
  }

  /**
   * Bus handler for pin requests from reply items; both pair values are passed to pinReply.
   */
  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "top_post_remark_tag", threadMode = BusUtils.ThreadMode.MAIN)
  public void setPinned(Pair<Integer, Integer> integerIntegerPair) {
    viewModel.pinReply(integerIntegerPair.first, integerIntegerPair.second,
        data -> onTopPostRemarkResult(integerIntegerPair, data));
  }

  /**
   * Acts only on tag 0, rebinding the whole post through updatePostsInfo. Other tags, such as the
   * 2 posted by updatePostsLikeState, are ignored here.
   */
  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void communityPostsRefresh(Pair<Integer, CommunityPosts> integerCommunityPostsPair) {
    if (integerCommunityPostsPair == null || integerCommunityPostsPair.second == null) {
      return;
    }
    int tag = integerCommunityPostsPair.first;
    if (tag == 0) {
      updatePostsInfo(integerCommunityPostsPair.second);
    }
  }

  /**
   * Closes this screen when the deleted post is the one shown. Ids of 0 or less never match.
   */
  @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void delPosts(int id) {
    if (id > 0 && id == viewModel.getPostsId().get()) {
      // Blocks the main thread for 100 ms before finishing.
      SystemClock.sleep(100L);
      finish();
    }
  }

  /**
   * Deletes a top-level reply if it is in the current list. The lookup uses a new PostsReply
   * carrying only the id, so it finds a match only through PostsReply's equals.
   */
  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "postsDiscussionDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void delPostsDiscussion(Pair<Boolean, Integer> discussionBooleanPair) {
    if (discussionBooleanPair == null) return;
    PostsReply dataBean = new PostsReply();
    int dataId = discussionBooleanPair.second;
    dataBean.setId(dataId);
    if (viewModel.getReplies().contains(dataBean)) {
      viewModel.deleteRemark(discussionBooleanPair.first, dataId, data -> onReplyDeleted(dataBean, data));
    }
  }

  /**
   * Removes the reply after a successful delete and recomputes hasData and showEmpty. Removing the
   * last reply flips the list to the empty state.
   */
  private void onReplyDeleted(PostsReply dataBean, Boolean data) {
    if (data) {
      viewModel.getReplies().remove(dataBean);
      viewModel.getHasData().set(!viewModel.getReplies().isEmpty());
      viewModel.getShowEmpty().set(viewModel.getReplies().isEmpty());
    }
  }

  /**
   * Handles deletion of a second-level reply. submitReply receives the whole triple, and its
   * callback returns the parent's refreshed sub-replies.
   */
  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "postsDiscussionReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void delPostsReply(Triple<Boolean, Integer, Integer> discussionBooleanPair) {
    if (discussionBooleanPair == null) return;
    viewModel.submitReply(discussionBooleanPair,
        items -> onTwoReplyDeleted(discussionBooleanPair, items));
  }

  /**
   * Rebuilds the parent's preview from the returned sub-replies and lowers its count. It does
   * nothing if the parent is no longer in the list.
   */
  private void onTwoReplyDeleted(Triple<Boolean, Integer, Integer> discussionBooleanPair, List<PostsReply> items) {
    PostsReply dataBean = new PostsReply();
    int dataId = discussionBooleanPair.getSecond();
    dataBean.setId(dataId);
    int index = viewModel.getReplies().indexOf(dataBean);
    if (index >= 0) {
      dataBean = viewModel.getReplies().get(index);
      List<PostsReply> subReplies = items == null ? new ArrayList<>() : items;
      // The preview takes items 1 to 3, skipping the first. With 5 items, max is 4 and subList(1,
      // 4) keeps three. With 1 item it is subList(1, 1), which is empty, and with none it is
      // subList(0, 0).
      int max = Math.min(subReplies.size(), 4);
      dataBean.setTwoReply(subReplies.subList(Math.min(1, max), max));
      int replyNumNew = dataBean.getReplyNum();
      // The reply count is decremented but never goes below 0, so 0 stays 0.
      replyNumNew = Math.max(replyNumNew - 1, 0);
      dataBean.setReplyNum(replyNumNew);
      viewModel.getReplies().set(index, dataBean);
      // recyclerView must have been assigned by the subclass, and its adapter is notified for the
      // single changed row.
      recyclerView.getAdapter().notifyItemChanged(index);
    }
  }

  /**
   * Bus handler for a newly posted top-level reply. It puts the reply at the top of the list and
   * scrolls there.
   */
  @BusUtils.Bus(tag = "community_posts_add_tag", threadMode = BusUtils.ThreadMode.MAIN)
  public void addPosts(PostsReply dataBean) {
    // The reply draft is cleared because it has now been posted, so the next reply sheet opens
    // empty.
    replyContentJson = "";
    replyImageJson = "";
    replyIsForward = false;
    viewModel.getReplies().add(0, dataBean);
    viewModel.getHasData().set(!viewModel.getReplies().isEmpty());
    viewModel.getShowEmpty().set(viewModel.getReplies().isEmpty());
    // The whole list is refreshed because inserting at 0 shifts every index. srlCommonPart must
    // already exist, so setupReplyList has to have run.
    srlCommonPart.getRecyclerAdapter().notifyDataSetChanged();
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    layoutManager.scrollToPosition(0);
  }

  /**
   * Opens the second-level reply sheet for a reply in this screen. It is ignored with no name,
   * when another activity is on top, or when the target reply is not in the list.
   */
  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "postsDiscussionItemReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void showDiscussionReply(Triple<Integer, Integer, String> integerStringTriple) {
    if (integerStringTriple == null) return;
    String userName = integerStringTriple.getThird();
    if (TextUtils.isEmpty(userName)) return;
    // The top check keeps stacked detail screens, which all receive the same bus event, from each
    // opening a sheet.
    if (!ActivityNavigator.isActivityOnTop(hostActivity)) return;
    viewModel.getTagText().set("回复 " + userName + " : ");
    int discussionId = integerStringTriple.getFirst();
    PostsReply dataBean = new PostsReply();
    dataBean.setId(discussionId);
    int index = viewModel.getReplies().indexOf(dataBean);
    if (index >= 0) {
      showTwoReplyBottomDialog(discussionId, integerStringTriple.getSecond(), userName);
    }
  }

  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "postsDiscussionItemReplyAddTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void addPostsReply(PostsReply postsReplyParam) {
    if (postsReplyParam != null) {
      PostsReply dataBean = new PostsReply();
      int cmmentId = postsReplyParam.getCommentId();
      dataBean.setId(cmmentId);
      int index = viewModel.getReplies().indexOf(dataBean);
      if (index >= 0) {
        dataBean = viewModel.getReplies().get(index);
        List<PostsReply> subReplies = dataBean.getTwoReply();
        if (subReplies == null) {
          subReplies = new ArrayList<>();
        }
        // Only the first two existing sub-replies are copied, into new PostsReply objects with the
        // listed fields. The new reply is then put in front, so the preview holds at most three.
        // For example, with three existing items the result is the new reply plus the first two.
        List<PostsReply> listCopy = new ArrayList<>();
        int size = subReplies.size();
        for (int i = 0; i < 2 && i < size; i++) {
          PostsReply tempBean = subReplies.get(i);
          PostsReply newBean = new PostsReply();
          newBean.setId(tempBean.getId());
          newBean.setContent(tempBean.getContent());
          newBean.setImages(tempBean.getImages());
          newBean.setUser(tempBean.getUser());
          newBean.setQuoteId(tempBean.getQuoteId());
          newBean.setQuote(tempBean.getQuote());
          newBean.setCommentId(tempBean.getCommentId());
          newBean.setUserId(tempBean.getUserId());
          listCopy.add(newBean);
        }
        listCopy.add(0, postsReplyParam);
        dataBean.setTwoReply(listCopy);
        int replyNumNew = dataBean.getReplyNum() + 1;
        dataBean.setReplyNum(replyNumNew);
        viewModel.getReplies().set(index, dataBean);
        recyclerView.getAdapter().notifyItemChanged(index);
      }
    }
  }

  /**
   * Applies a reply's new like state and like count to the matching list entry. The match goes
   * through PostsReply's equals on the incoming object.
   */
  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "postsDiscussionLikeTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void discussionLike(PostsReply postsReplyParams) {
    if (postsReplyParams != null) {
      int index = viewModel.getReplies().indexOf(postsReplyParams);
      if (index >= 0) {
        PostsReply dataBean = viewModel.getReplies().get(index);
        dataBean.setTop(postsReplyParams.isTop());
        dataBean.setTopNum(postsReplyParams.getTopNum());
        viewModel.getReplies().set(index, dataBean);
        recyclerView.getAdapter().notifyItemChanged(index);
      }
    }
  }

  /**
   * Inflates a stub that has no data to bind and shows its root. It does nothing once the stub has
   * been inflated.
   */
  public final void inflateStub(ViewStubProxy stubRoot) {
    final ViewStub viewStubOri = stubRoot.getViewStub();
    if (viewStubOri != null) {
      viewStubOri.inflate();
      if (stubRoot.getRoot().getVisibility() != View.VISIBLE) {
        stubRoot.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  // 视频
  public final void inflateVideoStub(ViewStubProxy videoStubRoot, boolean isVideo, boolean radius) {
    // Inflates the main video stub, binds the post held by the view model into the player variant
    // that isVideo selects, and shows the root. radius is passed through to bindVideo or
    // bindOutSiteVideo.
    final ViewStub viewStubOri = videoStubRoot.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflatedView);
      if (isVideo && viewDataBinding instanceof LayoutItemRvCommunityPostsVideoBinding) {
        bindVideo(((LayoutItemRvCommunityPostsVideoBinding) viewDataBinding).jsvVideo, viewModel.getPosts().get(), radius);
      } else if (!isVideo && viewDataBinding instanceof LayoutItemRvCommunityPostsOutSiteVideoBinding) {
        bindOutSiteVideo(((LayoutItemRvCommunityPostsOutSiteVideoBinding) viewDataBinding).jsvVideoOutSite, viewModel.getPosts().get(), radius);
      }
      if (videoStubRoot.getRoot().getVisibility() != View.VISIBLE) {
        videoStubRoot.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Forwarded videos (isRadius true) get corners rounded with 8.0F passed through ConvertUtils.dp2px
   * and never autoplay. Nothing is bound when the post is null.
   */
  public final void bindVideo(JzvdStdVolume jsvVideo, CommunityPosts communityPosts, boolean isRadius) {
    if (communityPosts == null) return;
    if (isRadius) {
      jsvVideo.setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          float radiusF = ConvertUtils.dp2px(8.0F);
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusF);
        }
      });
      jsvVideo.setClipToOutline(true);
    }
    CommonBindingAdapter.loadImage(jsvVideo.posterImageView, communityPosts.getVideoCover(),
        ContextCompat.getDrawable(hostActivity, R.drawable.icon_default_third));
    // The video URL goes through the image loader's proxy before reaching the player; the title is
    // empty.
    jsvVideo.setUp(MyApp.getImageLoader().getProxyUrl(communityPosts.getVideoUrl()), "", 0);
    // 自动播放仅在非圆角（详情页）且开启了自动播放设置时触发
    if (!isRadius && !TextUtils.isEmpty(communityPosts.getVideoUrl()) && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true) &&
        NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4) {
      // Clicking the start button programmatically begins playback the same way a user tap would.
      jsvVideo.startButton.performClick();
    }
  }

  /**
   * Out-site counterpart of bindVideo with the same rounding rule. The player receives the
   * out-site URL and the post id as a string through playVideoAuto.
   */
  public final void bindOutSiteVideo(JzvdStdVolumeOutSiteLink jsvVideo, CommunityPosts communityPosts, boolean isRadius) {
    if (communityPosts == null) return;
    if (isRadius) {
      jsvVideo.setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          float radiusF = ConvertUtils.dp2px(8.0F);
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusF);
        }
      });
      jsvVideo.setClipToOutline(true);
    }
    CommonBindingAdapter.loadImage(jsvVideo.posterImageView, communityPosts.getOutSiteCover(),
        ContextCompat.getDrawable(hostActivity, R.drawable.icon_default_third));
    jsvVideo.playVideoAuto(communityPosts.getOutSiteUrl(), String.valueOf(communityPosts.getId()));
    if (!isRadius && !TextUtils.isEmpty(communityPosts.getVideoUrl()) && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true) &&
        NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4) {
      jsvVideo.startButton.performClick();
    }
  }

  /**
   * Inflates the app card stub, binds the post's app and click handler into it, and shows it.
   */
  public final void inflateAppStub(ViewStubProxy appStubRoot, CommunityPosts communityPosts) {
    final ViewStub viewStubOri = appStubRoot.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      LayoutItemRvCommunityPostsAppBinding media1EmptyBinding =
          (LayoutItemRvCommunityPostsAppBinding) DataBindingUtil.bind(inflatedView);
      if (media1EmptyBinding != null) {
        bindAppCard(media1EmptyBinding, communityPosts);
      }
      if (appStubRoot.getRoot().getVisibility() != View.VISIBLE) {
        appStubRoot.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Sets the app data and a debounced click that opens the app detail, only when the app object
   * and a positive id are present.
   */
  public final void bindAppCard(LayoutItemRvCommunityPostsAppBinding itemBinding, CommunityPosts appCommunityPosts) {
    itemBinding.setAppJson(appCommunityPosts.getApp());
    ClickUtils.applySingleDebouncing(new View[]{itemBinding.postsAppLayout},
        v -> onAppClick(appCommunityPosts, v));
  }

  public final void inflateCollectionStub(ViewStubProxy collectionStubRoot, CommunityPosts communityPosts) {
    final ViewStub viewStubOri = collectionStubRoot.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      LayoutItemRvCommunityPostsCollectionBinding binding =
          (LayoutItemRvCommunityPostsCollectionBinding) DataBindingUtil.bind(inflatedView);
      if (binding != null) {
        bindCollection(binding,
            communityPosts);
      }
      if (collectionStubRoot.getRoot().getVisibility() != View.VISIBLE) {
        collectionStubRoot.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The four views share one debounced handler that opens the collection detail screen.
   */
  public final void bindCollection(LayoutItemRvCommunityPostsCollectionBinding binding, CommunityPosts communityPosts) {
    binding.setCollectionInfo(communityPosts.getQuoteCollectionInfo());
    ClickUtils.applySingleDebouncing(new View[]{binding.collectionLayout, binding.collectionIcon, binding.collectionTitle, binding.collectionDesc},
        v -> onCollectionClick(communityPosts, v));
  }

  public final void inflateUpResStub(ViewStubProxy upResStubRoot, CommunityPosts communityPosts) {
    final ViewStub viewStubOri = upResStubRoot.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      LayoutItemRvCommunityPostsUpResBinding binding =
          (LayoutItemRvCommunityPostsUpResBinding) DataBindingUtil.bind(inflatedView);
      if (binding != null) {
        bindUpResCard(binding, communityPosts);
      }
      if (upResStubRoot.getRoot().getVisibility() != View.VISIBLE) {
        upResStubRoot.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Binds the upload info. Any of its four views opens the upload detail screen through the quoted
   * upload id.
   */
  public final void bindUpResCard(LayoutItemRvCommunityPostsUpResBinding binding, CommunityPosts communityPosts) {
    binding.setUpResInfo(communityPosts.getQuoteUpResInfo());
    ClickUtils.applySingleDebouncing(new View[]{binding.clUpRes, binding.sivUpResIcon, binding.tvUpResTitle, binding.tvUpResDesc},
        v -> onUpResItemClick(communityPosts, v));
  }

  public final void inflateArchiveStub(ViewStubProxy idVsArchive, CommunityPosts communityPosts) {
    final ViewStub viewStubOri = idVsArchive.getViewStub();
    if (viewStubOri != null) {
      View inflatedView = viewStubOri.inflate();
      LayoutItemRvCommunityPostsArchiveBinding binding =
          (LayoutItemRvCommunityPostsArchiveBinding) DataBindingUtil.bind(inflatedView);
      if (binding != null) {
        bindArchiveCard(binding, communityPosts);
      }
      if (idVsArchive.getRoot().getVisibility() != View.VISIBLE) {
        idVsArchive.getRoot().setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The title is the archive name followed by its version in parentheses. The version part is
   * drawn at 12 dip in the black_9 color, so it reads smaller and lighter than the name.
   */
  public final void bindArchiveCard(LayoutItemRvCommunityPostsArchiveBinding binding, CommunityPosts communityPosts) {
    ArchiveInfo archiveInfo = communityPosts.getQuoteArchiveInfo();
    binding.setArchiveInfo(archiveInfo);
    SpannableStringBuilder titleSpannable = new SpannableStringBuilder(archiveInfo.getArchiveName());
    SpannableString versionSpan = new SpannableString("(" + archiveInfo.getArchiveVersionName() + ")");
    versionSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, versionSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    versionSpan.setSpan(new
            ForegroundColorSpan(ContextCompat.getColor(binding.getRoot().getContext(),
            R.color.black_9)),
        0, versionSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    titleSpannable.append(versionSpan);
    binding.archiveTitle.setText(titleSpannable);
    ClickUtils.applySingleDebouncing(new View[]{binding.archiveLayout, binding.archiveIcon, binding.archiveTitle, binding.archiveDesc},
        v -> onQuoteArchiveClick(communityPosts, v));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_up_res_detail, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // showMoreDialog returns true only when it redirected to login, which consumes the event.
    // Otherwise the item falls through to super.
    if (item.getItemId() == R.id.action_more) {
      if (showMoreDialog()) return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Opens the post's "more" sheet with the current post. Its remark listener leads back to
   * showReplyDialog. Returns false when the host is finishing.
   */
  public boolean showMoreDialog() {
    if (checkLoginAndWarn()) return true;
    if (hostActivity == null || hostActivity.isFinishing()) return false;
    CommunityPostsDetailMoreBottomDialogFragment oldFragment =
        (CommunityPostsDetailMoreBottomDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("posts_more");
    CommunityPostsDetailMoreBottomDialogFragment detailMoreBottomDialogFragment =
        oldFragment == null ? new CommunityPostsDetailMoreBottomDialogFragment() : oldFragment;
    Bundle bundle = new Bundle();
    bundle.putParcelable("posts_detail", viewModel.getPosts().get());
    detailMoreBottomDialogFragment.setArguments(bundle);
    if (detailMoreBottomDialogFragment.isVisible()) {
      detailMoreBottomDialogFragment.dismiss();
    }
    detailMoreBottomDialogFragment.setRemarkListener(communityPosts -> showReplyDialog(communityPosts));
    detailMoreBottomDialogFragment.show(hostActivity.getSupportFragmentManager(), "posts_more");
    hostActivity.getSupportFragmentManager().executePendingTransactions();
    ((BottomSheetDialog) detailMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    // Returns false even after showing the sheet, so onOptionsItemSelected still passes the item
    // on to super.
    return false;
  }

  /**
   * Applies one long-click listener to each non-null view, and returns at once for a null array.
   */
  public final void setLongClickListeners(final View[] vs, View.OnLongClickListener onLongClickListener) {
    if (vs == null) return;
    for (View view : vs) {
      if (view != null) {
        view.setOnLongClickListener(onLongClickListener);
      }
    }
  }

  /**
   * The collection is opened only when its info object exists and the quoted id is positive. The
   * upload and archive handlers below pass their ids without such a check.
   */
  private static void onCollectionClick(CommunityPosts communityPosts, View view) {
    Bundle bundle = new Bundle();
    if (communityPosts.getQuoteCollectionInfo() != null && communityPosts.getQuoteCollectionId() > 0) {
      bundle.putInt("collection_id", communityPosts.getQuoteCollectionId());
      ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
    }
  }

  private static void onUpResItemClick(CommunityPosts communityPosts, View view) {
    Bundle bundle = new Bundle();
    bundle.putInt("upResId", communityPosts.getQuoteUpResId());
    ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
  }

  private static void onQuoteArchiveClick(CommunityPosts currentPosts, View view) {
    Bundle bundle = new Bundle();
    bundle.putInt("archive_id", currentPosts.getQuoteArchiveId());
    ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
  }

  private static void onAppClick(CommunityPosts currentPosts, View view) {
    if (currentPosts.getApp() != null && currentPosts.getAppId() > 0) {
      NewAppDetailActivity.launch(currentPosts.getAppId(), currentPosts.getApp().getType());
    }
  }

  /**
   * Three identical handlers for the three quote bindings. Only the expand transition opens the
   * quoted post, and collapsing does nothing.
   */
  private static void onQuoteExpandStatus(CommunityPosts communityPosts, StatusType status) {
    if (status == StatusType.STATUS_EXPAND) {
      PictureSelectUtils.openPostDetail(communityPosts.getId(), communityPosts.getType());
    }
  }

  private static void onForwardExpandStatus(CommunityPosts communityPosts, StatusType status) {
    if (status == StatusType.STATUS_EXPAND) {
      PictureSelectUtils.openPostDetail(communityPosts.getId(), communityPosts.getType());
    }
  }

  private static void onPostsExpandStatus(CommunityPosts communityPosts, StatusType status) {
    if (status == StatusType.STATUS_EXPAND) {
      PictureSelectUtils.openPostDetail(communityPosts.getId(), communityPosts.getType());
    }
  }

  /**
   * The three click handlers share this rule: a positive id opens the post by id and type,
   * otherwise a deleted-post toast is shown.
   */
  private static void onPostsItemClick(CommunityPosts communityPosts, View view) {
    int postId = communityPosts.getId();
    if (postId > 0) {
      PictureSelectUtils.openPostDetail(postId, communityPosts.getType());
    } else {
      ToastHelper.showCenter("该动态已删除！！");
    }
  }

  private static void onQuotePostsClick(CommunityPosts communityPosts, View view) {
    int postId = communityPosts.getId();
    if (postId > 0) {
      PictureSelectUtils.openPostDetail(postId, communityPosts.getType());
    } else {
      ToastHelper.showCenter("该动态已删除！！");
    }
  }

  private static void onForwardPostsClick(CommunityPosts communityPosts, View view) {
    int postId = communityPosts.getId();
    if (postId > 0) {
      PictureSelectUtils.openPostDetail(postId, communityPosts.getType());
    } else {
      ToastHelper.showCenter("该动态已删除！！");
    }
  }

  /**
   * Builds a title prefixed with a 16 dp question or answer icon and a space. TYPE_QUESTION picks
   * the question icon and label, and any other type the answer ones.
   */
  @NonNull
  public final SpannableStringBuilder buildQuestionTitle(Context context, int type, String title) {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    SpannableString imgAsk = new SpannableString(type == TYPE_QUESTION ? "提问" : "回答");
    Drawable drawable = ContextCompat.getDrawable(context, type == TYPE_QUESTION ? R.mipmap.ic_quest_type : R.mipmap.ic_answer_type);
    int bound = SizeUtils.dp2px(16.0F);
    drawable.setBounds(0, 0, bound, bound);
    // The span covers characters 0 to 2, the whole two-character label, so the icon replaces the
    // label text. The label must stay exactly two characters.
    imgAsk.setSpan(new DrawableSpan(drawable), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.append(imgAsk);
    ssb.append(" ");
    ssb.append(title);
    return ssb;
  }

  /**
   * The offset listener is registered only while resumed and removed in onPause, so a paused
   * screen receives no app bar offset callbacks.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (appBarLayout != null) {
      appBarLayout.addOnOffsetChangedListener(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (appBarLayout != null) {
      appBarLayout.removeOnOffsetChangedListener(this);
    }
  }

  /**
   * Expanded means the bar has not scrolled its full range. With a range of 600 px, a top of -300
   * gives 300 < 600, so true; a top of -600 gives false.
   */
  public final boolean isAppBarExpanded() {
    return Math.abs(appBarLayout.getTop()) < appBarLayout.getTotalScrollRange();
  }

  /**
   * Same display-name rule as showReplyDialog. A null user passes an empty name and id 0.
   */
  @NotNull
  public final String getUserName(User user) {
    return BfUtils.buildDisplayName(user == null, user == null ? "" : user.getName(), user == null ? 0L : user.getUserId());
  }

  /**
   * A reused instance is rebound with the new intent's extras through the same path as onCreate2.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  /**
   * Removes this instance wherever it sits in the shared stack before the activity is torn down.
   */
  @Override
  public void onDestroy() {
    ACTIVITY_STACK.remove(BasePostsDetailsActivity.this);
    super.onDestroy();
  }

  /**
   * Pops whatever is on top of the shared stack, which assumes this screen is the top entry, then
   * finishes.
   */
  @Override
  public void onBackPressed() {
    if (ACTIVITY_STACK != null && !ACTIVITY_STACK.isEmpty()) {
      ACTIVITY_STACK.pop();
    }
    finish();
    super.onBackPressed();
  }

  /**
   * Focus changes feed onAppBarFocusChanged, which may collapse the app bar when the window
   * regains focus.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    onAppBarFocusChanged(hasFocus);
  }

  /**
   * Called by updatePostsInfo right after bindPostsViews, once the view model holds the post.
   */
  public abstract void onPostsBound(CommunityPosts communityPosts);

  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  /**
   * Renders the post body and cards. It is called from updatePostsInfo after every view model
   * field has been set.
   */
  public abstract void bindPostsViews(CommunityPosts communityPosts);

  @Override
  public boolean isLoadSirEnabled() {
    return true;
  }

  /**
   * Renders the header. It is called directly by bindPosts and as the loadPostsDetail callback, so
   * it must work with either source.
   */
  public abstract void bindPostsHeader(CommunityPosts communityPosts);

  /**
   * Called first in initImmersionBar, before the stack handling.
   */
  public abstract void setupObservers();
}
