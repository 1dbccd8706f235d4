/*
 * Binds one community post into a RecyclerView row and sends the row's taps and long presses to
 * detail screens, bottom sheets and vote requests. convert reads the post held in the posts field
 * and fills the title and content by post type. It then shows either the post's own images or
 * video or, when the post quotes another post, a forwarded block, followed by any attached
 * collection, archive, up-res, app and topic blocks. Optional blocks live in ViewStubs that are
 * inflated once per holder and rebound or hidden on later binds. Vote results and outside updates
 * are written into the held post and pushed with notifyChange.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import app.account.LoginHelper;

import adapter.item.ItemBase;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvCommunityPostsBinding;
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
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.CommunityRepo;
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
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import binding.CommonBindingAdapter;

import app.span.DrawableSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ItemRvCommunityPosts extends ItemBase {

    /**
     * Parsed from the "userInfo" preference when the item is built. It stays null while that
     * preference is empty, and checkLogin fills it in once a login exists.
     */
    public User user;// 缓存用户信息
    /**
     * Holds the post being shown. Most methods call posts.get() and use the result directly;
     * convert, bindQuote and bindImages are the ones here that return early when it is null.
     */
    public ObservableField<CommunityPosts> posts; // 当前动态数据
    /**
     * Handed to question and answer detail screens and attached to their image bundle. The third
     * constructor can set it to a topic other than the post's own source topic, while bindApp
     * reads the post's source topic directly.
     */
    public final ObservableField<TopicInfo> topicInfo;// 关联话题
    public final ObservableField<AppJson> app;// 关联APP
    /**
     * Like collectionInfo and archiveInfo, this is kept in step with the post by the constructors
     * and by update(0). The bind methods in this class read the quoted objects from the post
     * itself rather than from these fields.
     */
    public final ObservableField<UpResInfo> upResInfo;// 关联升级档
    public final ObservableField<CollectionInfo> collectionInfo;
    public final ObservableField<ArchiveInfo> archiveInfo;
    /**
     * Weak references, so the row item does not keep the hosting activity or fragment reachable.
     * Dialogs, image grids and video placeholders reach the activity through activityRef.get().
     * The id-only constructor leaves both references null.
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    public WeakReference<BaseFragment<?, ?>> fragmentRef;
    /**
     * Id of the plate being listed. bindApp hides the topic tag when the post's source topic id
     * equals it. The first constructor sets -1, and the id-only constructor leaves the int default
     * of 0.
     */
    public int plateId;// 板块id
    /**
     * Repository used by requestTop and requestTopOrDown. Items built with the id-only constructor
     * leave it null.
     */
    public CommunityRepo repo;

    /**
     * Uses the post's own source topic and sets plateId to -1. Example: with plateId -1, a post
     * whose source topic id is 7 always gets its topic tag in bindApp.
     */
    public ItemRvCommunityPosts(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment, CommunityPosts posts, CommunityRepo repo) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        // The user is cached once here. onContentClick compares the post author with
        // user.getUserId(), and it only gets there after checkLogin, which parses the user if the
        // preference was empty now but is set later.
        String userInfoSp = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoSp)) {
            this.user = new Gson().fromJson(userInfoSp, User.class);
        }
        this.posts = new ObservableField<>();
        this.posts.set(posts);
        this.topicInfo = new ObservableField<>();
        this.topicInfo.set(posts.getSourceTopicInfo());
        this.app = new ObservableField<>();
        this.app.set(posts.getApp());
        this.collectionInfo = new ObservableField<>();
        this.collectionInfo.set(posts.getQuoteCollectionInfo());
        this.upResInfo = new ObservableField<>();
        this.upResInfo.set(posts.getQuoteUpResInfo());
        this.archiveInfo = new ObservableField<>();
        this.archiveInfo.set(posts.getQuoteArchiveInfo());
        this.plateId = -1;
        // Registers this item with BusUtils so bus handlers on it can receive events. Each of the
        // four constructors does this.
        BusUtils.register(this);
        this.repo = repo;
    }

    /**
     * Same as the first constructor but with a caller-given plateId, so bindApp can hide the topic
     * tag on posts that belong to the plate being listed.
     */
    public ItemRvCommunityPosts(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment, CommunityPosts posts, int plateId, CommunityRepo repo) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        String userInfoSp = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoSp)) {
            this.user = new Gson().fromJson(userInfoSp, User.class);
        }
        this.posts = new ObservableField<>();
        this.posts.set(posts);
        this.topicInfo = new ObservableField<>();
        this.topicInfo.set(posts.getSourceTopicInfo());
        this.app = new ObservableField<>();
        this.app.set(posts.getApp());
        this.collectionInfo = new ObservableField<>();
        this.collectionInfo.set(posts.getQuoteCollectionInfo());
        this.upResInfo = new ObservableField<>();
        this.upResInfo.set(posts.getQuoteUpResInfo());
        this.archiveInfo = new ObservableField<>();
        this.archiveInfo.set(posts.getQuoteArchiveInfo());
        this.plateId = plateId;
        BusUtils.register(this);
        this.repo = repo;
    }

    /**
     * Takes the topic as an argument instead of from posts.getSourceTopicInfo(). That topic is
     * what openPostsDetail passes to question and answer screens, and what bindImages attaches to
     * question and answer posts before their images open.
     */
    public ItemRvCommunityPosts(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment, CommunityPosts posts, TopicInfo topicInfo, int plateId, CommunityRepo repo) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        String userInfoSp = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoSp)) {
            this.user = new Gson().fromJson(userInfoSp, User.class);
        }
        this.posts = new ObservableField<>();
        this.posts.set(posts);
        this.topicInfo = new ObservableField<>();
        this.topicInfo.set(topicInfo);
        this.app = new ObservableField<>();
        this.app.set(posts.getApp());
        this.collectionInfo = new ObservableField<>();
        this.collectionInfo.set(posts.getQuoteCollectionInfo());
        this.upResInfo = new ObservableField<>();
        this.upResInfo.set(posts.getQuoteUpResInfo());
        this.archiveInfo = new ObservableField<>();
        this.archiveInfo.set(posts.getQuoteArchiveInfo());
        this.plateId = plateId;
        BusUtils.register(this);
        this.repo = repo;
    }

    // 仅携带动态id的条目
    public ItemRvCommunityPosts(int id) {
        // Builds a blank CommunityPosts that carries only the id. equals and hashCode use nothing
        // but the post id, so this item compares equal to a fully built item for the same post.
        // The activity, fragment and repo references stay null, and plateId stays 0.
        String userInfoSp = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoSp)) {
            this.user = new Gson().fromJson(userInfoSp, User.class);
        }
        CommunityPosts posts = new CommunityPosts();
        posts.setId(id);
        this.posts = new ObservableField<>();
        this.posts.set(posts);
        this.topicInfo = new ObservableField<>();
        this.topicInfo.set(posts.getSourceTopicInfo());
        this.app = new ObservableField<>();
        this.app.set(posts.getApp());
        this.upResInfo = new ObservableField<>();
        this.upResInfo.set(posts.getQuoteUpResInfo());
        this.collectionInfo = new ObservableField<>();
        this.collectionInfo.set(posts.getQuoteCollectionInfo());
        this.archiveInfo = new ObservableField<>();
        this.archiveInfo.set(posts.getQuoteArchiveInfo());
        BusUtils.register(this);
    }

    // 动态更多弹窗
    public final void showMoreDialog() {
        // Shows the more-actions bottom sheet for the outer post. checkLogin returns true after
        // opening the login page when nobody is logged in, so the sheet opens only for a logged-in
        // user. Every long-press handler in this class ends up here.
        if (checkLogin()) {
            return;
        }
        if (activityRef == null || activityRef.get().isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
        // Reuses a fragment already registered under "reply_more" and returns if it is already
        // added. This keeps repeated long presses from stacking two sheets or adding the same
        // fragment twice.
        CommunityPostsListMoreBottomDialogFragment dialogFragment = (CommunityPostsListMoreBottomDialogFragment) fragmentManager.findFragmentByTag("reply_more");
        if (dialogFragment == null) {
            dialogFragment = new CommunityPostsListMoreBottomDialogFragment();
        }
        if (dialogFragment.isVisible() || dialogFragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("posts_detail", posts.get());
        dialogFragment.setArguments(bundle);
        fragmentManager = activityRef.get().getSupportFragmentManager();
        dialogFragment.show(fragmentManager, "reply_more");
        // executePendingTransactions runs the show transaction now, so the dialog already exists
        // when getDialog() is cast on the next line. Without it, getDialog() could still be null
        // at that point.
        fragmentManager.executePendingTransactions();
        // 点击外侧消失
        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * Single tap handler for the main row views. The reply count, content, title and root open the
     * post's detail. Like toggles the vote: a post that is already topped goes through requestTop,
     * any other through requestTopOrDown, and the returned post's vote fields are copied back by
     * onPostsUpdated. Share opens the share sheet, and the plate tag opens the source topic.
     */
    private void onContentClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idVReplyNum:
            case R.id.idRtvContent:
            case R.id.idTvPostsTitle:
            case R.id.idClRoot:
                // Example: tapping idVReplyNum gives isExpand false, while the content, title or
                // root gives true. The flag reaches the detail screen as POSTS_DETAIL_EXPANDED.
                boolean isExpand = view.getId() == R.id.idVReplyNum ? false : true;
                openPostsDetail(posts.get(), posts.get().getType(), isExpand);
                break;
            case R.id.idVLikeNum:// 顶
                boolean notLogin = checkLogin();
                if (notLogin) {
                    return;
                }
                // checkLogin has just returned false, which also means user has been parsed, so
                // user is non-null here. An author tapping like on their own post gets a toast and
                // no request is sent.
                if (posts.get().getUserId() == user.getUserId()) {
                    ToastHelper.showIfNotEmpty("亲，自己不能顶自己的留言！！");
                    return;
                }
                // isTop picks the direction. A topped post is sent through unvotePosts, any other
                // through votePosts, both with reason 1 and the post id.
                if (posts.get().isTop()) {
                    requestTop(1, posts.get().getId(), posts -> {
                        onPostsUpdated(posts);
                    });
                } else {
                    requestTopOrDown(1, posts.get().getId(), posts -> {
                        onPostsUpdated(posts);
                    });
                }
                break;
            case R.id.idVShare: // 分享
                if (!activityRef.get().isFinishing()) {
                    KeyboardUtils.hideSoftInput(activityRef.get());
                    FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
                    DiscussionPostsShareBottomDialogFragment dialogFragment = (DiscussionPostsShareBottomDialogFragment) fragmentManager.findFragmentByTag("posts_share");
                    if (dialogFragment == null) {
                        dialogFragment = new DiscussionPostsShareBottomDialogFragment();
                    }
                    bundle.putParcelable("posts_detail", posts.get());
                    dialogFragment.setArguments(bundle);
                    // A share sheet already on screen is dismissed before show is called again
                    // with the fresh bundle.
                    if (dialogFragment.isVisible()) {
                        dialogFragment.dismiss();
                    }
                    dialogFragment.show(activityRef.get().getSupportFragmentManager(), "posts_share");
                    activityRef.get().getSupportFragmentManager().executePendingTransactions();
                    // 点击外侧消失
                    ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idLlPostsPlate:// 点击跳转话题
                // Needs both a topic object and a positive topic id. A post with no topic, or with
                // topic id 0, does nothing on this tap.
                if (posts.get().getSourceTopicInfo() != null && posts.get().getSourceTopicId() > 0) {
                    TopicDetailActivity.startByTopicId(posts.get().getSourceTopicId());
                }
                break;
        }
    }

    /**
     * Applies a vote response to the shown post. A response for a different post id is ignored,
     * and only the top/down flags and counts are copied. notifyChange is needed because the field
     * still holds the same object, and ObservableField.set would not notify for an unchanged
     * reference.
     */
    public final void onPostsUpdated(CommunityPosts responseCommunityPosts) {
        if (responseCommunityPosts.getId() != posts.get().getId()) return;
        posts.get().setTop(responseCommunityPosts.isTop());
        posts.get().setDown(responseCommunityPosts.isDown());
        posts.get().setTopNum(responseCommunityPosts.getTopNum());
        posts.get().setDownNum(responseCommunityPosts.getDownNum());
        posts.notifyChange();
    }

    /**
     * This handler and every long-press handler below it call showMoreDialog and return true.
     * Returning true consumes the long press, so the view does not also deliver a click. The
     * handlers are separate methods per view group but behave the same.
     */
    private boolean onImageLongClickShowMore(View v) {
        showMoreDialog();
        return true;
    }

    /**
     * Reacts only to STATUS_EXPAND, which opens the detail screen with expanded true. Other
     * statuses are ignored.
     */
    private void onPostsExpandStatus(StatusType statusType) {
        if (statusType == StatusType.STATUS_EXPAND) {
            openPostsDetail(posts.get(), posts.get().getType(), true);
        }
    }

    /**
     * This handler and the two below it open the quoted post by its own id and type, not the outer
     * post, because they are wired to the content views of forwarded blocks.
     */
    private void onForwardVideoExpandStatus(CommunityPosts item, StatusType statusType) {
        if (statusType == StatusType.STATUS_EXPAND) {
            openDetailById(item.getId(), item.getType());
        }
    }

    private void onQuoteVideoExpandStatus(CommunityPosts item, StatusType statusType) {
        if (statusType == StatusType.STATUS_EXPAND) {
            openDetailById(item.getId(), item.getType());
        }
    }

    private void onForwardImageExpandStatus(CommunityPosts item, StatusType statusType) {
        if (statusType == StatusType.STATUS_EXPAND) {
            openDetailById(item.getId(), item.getType());
        }
    }

    // 转发内容长按弹更多
    private boolean onCollectionLongClickMore(View v) {
        // bindClickAndLongClick uses this handler for every forwarded block: images, in-app video
        // and out-site video alike.
        showMoreDialog();
        return true;
    }

    // 合集长按弹更多
    private boolean onCollectionLongClickShowMore(View v) {
        showMoreDialog();
        return true;
    }

    // 升级档长按弹更多
    private boolean onUpResLongClickShowMore(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onVideoLongClickMore(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onVideoLongClickShowMore(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onArchiveLongClick(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onImageLongClickMore(View v) {
        showMoreDialog();
        return true;
    }

    // 转发长按弹更多
    private boolean onForwardImageLongClick(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onForwardLongClickShowMore(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onForwardLongClickMore(View v) {
        showMoreDialog();
        return true;
    }

    // 已删除的转发长按弹更多
    private boolean onForwardDeletedLongClick(View v) {
        showMoreDialog();
        return true;
    }

    // app 长按弹更多
    private boolean onAppLongClickMore(View v) {
        showMoreDialog();
        return true;
    }

    /**
     * These accessors return the observable fields themselves. Anyone who subscribes to one sees
     * the later set and notifyChange calls made by update.
     */
    public ObservableField<CommunityPosts> getPostsField() {
        return posts;
    }

    public ObservableField<TopicInfo> getTopicInfoField() {
        return topicInfo;
    }

    public ObservableField<UpResInfo> getUpResField() {
        return upResInfo;
    }

    public ObservableField<ArchiveInfo> getArchiveField() {
        return archiveInfo;
    }

    public ObservableField<CollectionInfo> getCollectionField() {
        return collectionInfo;
    }

    public ObservableField<AppJson> getAppField() {
        return app;
    }

    public int getPlateId() {
        return plateId;
    }

    public User getUser() {
        return user;
    }

    /**
     * Binds in a fixed order: title and content by type, the user line, then either the post's own
     * media or the forwarded block, then collection, archive, up-res, app and topic, and finally
     * the click handlers. Each step hides the stubs it does not use, because a recycled holder may
     * have shown another kind of post before.
     */
    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void convert(BaseBindingViewHolder holder, int position) {
        final CommunityPosts posts = this.posts.get();
        if (posts == null) {
            return;
        }
        int postsType = posts.getType();
        ItemRvCommunityPostsBinding binding = (ItemRvCommunityPostsBinding) holder.getBinding();
        // The root tag carries the post type for code that inspects the row view. bindQuote
        // replaces it with -3 or -6 when the quoted post is a video.
        binding.getRoot().setTag(postsType);

        // Types 4 and 5 get an icon label in front of the title, and their getContent() is
        // rendered as rich text with images only when it is non-empty. Type 6 uses
        // setPostsContent, and every other type renders getContentJson().
        if (postsType == 4 || postsType == 5) {// 问答
            binding.tvPostsTitle.setText(buildQaTitle(binding.tvPostsTitle.getContext(), posts.getType(), posts.getTitle()), TextView.BufferType.SPANNABLE);
            String content = posts.getContent();
            if (!TextUtils.isEmpty(content)) {
                BfUtils.setRichTextWithImages(binding.rtvContent, content, posts);
            }
        } else if (postsType == 6) {
            binding.tvPostsTitle.setText(posts.getTitle());
            // 动态链接
            BfUtils.setPostsContent(binding.rtvContent, posts, false);
        } else {
            binding.tvPostsTitle.setText(posts.getTitle());
            BfUtils.setRichTextFromJson(binding.rtvContent, posts.getContentJson(), false, posts);
        }

        //动态详情化（展开/伸缩）
        binding.rtvContent.setExpandOrContractClickListener(this::onPostsExpandStatus, false);

        // 用户信息
        BfUtils.bindUserMoreWithTime(binding.userMore, posts.getUser(), posts.getCreatedAt(), posts.getIpRegion());

        // A quote id of 0 means no quote: the four forward stubs are hidden and the post's own
        // media is shown, video for types 3 and 6 and images otherwise. A positive id goes to
        // bindQuote, which also hides the post's own media. A negative id matches neither branch.
        int quoteId = posts.getQuoteId();
        // 转发内容
        if (quoteId == 0) {
            BfUtils.hideViewStub(binding.vsForwardDeleted);
            BfUtils.hideViewStub(binding.vsForwardContent);
            BfUtils.hideViewStub(binding.vsForwardVideo);
            BfUtils.hideViewStub(binding.vsForwardOutSiteVideo);
            if (postsType == 3 || postsType == 6) {
                bindVideoOrOutSite(postsType, binding);
            } else {
                bindImages(binding, postsType);
            }
        } else if (quoteId > 0) {
            bindQuote(binding);
        }

        // 合集展示
        bindCollectionQuote(binding);

        // 存档展示
        bindArchiveQuote(binding);

        // 升级档展示
        bindUpResQuote(binding);

        // 关联app、话题信息
        bindApp(binding);

        // 操作点击和长按事件
        bindClicks(binding);
    }

    /**
     * Layout whose generated binding convert casts to ItemRvCommunityPostsBinding.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_posts;
    }

    /**
     * Two items are equal when their posts share an id, whatever their other fields hold. hashCode
     * returns that same id, so the two methods agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemRvCommunityPosts that = (ItemRvCommunityPosts) o;
        return that.posts == null ? false : this.posts.get().getId() == that.posts.get().getId();
    }

    @Override
    public int hashCode() {
        return posts.get().getId();
    }

    // 问答标题：类型图标 + 标题
    @NonNull
    public final SpannableStringBuilder buildQaTitle(Context context, int type, String title) {
        // Builds the label, a space, then the title. Type 4 picks the question label and icon, and
        // any other type, not only 5, picks the answer label and icon. Example: type 4 with title
        // "X" yields the two-character label covered by the icon span, then " X".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(type == 4 ? "提问" : "回答");
        Drawable icon = ContextCompat.getDrawable(context, type == 4 ? R.mipmap.ic_quest_type : R.mipmap.ic_answer_type);
        // 15dp converted to pixels for the current screen density, for example 45px at density 3.
        int iconSize = SizeUtils.dp2px(15.0F);
        // The bounds are square, iconSize by iconSize. A Drawable's default bounds are empty, so without
        // this the icon would take no space.
        icon.setBounds(0, 0, iconSize, iconSize);
        // The span runs from 0 to 2, which is the full length of either two-character label, so
        // the icon span covers the whole label.
        ss.setSpan(new DrawableSpan(icon), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ss);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(title);
        return spannableStringBuilder;
    }

    // 绑定转发内容
    public final void bindQuote(ItemRvCommunityPostsBinding binding) {

        // Renders the quoted post for a post with a positive quote id. It first hides the post's
        // own image grid and video stubs, then picks one forwarded layout. A null getQuote() gets
        // the deleted notice, quoted types 3 and 6 get a video layout, and anything else gets the
        // image and text layout. The other forward stubs are hidden in each case, so a holder
        // never shows two of them.
        CommunityPosts posts = this.posts.get();
        if (posts == null) {
            return;
        }
        binding.rvImages.setVisibility(View.GONE);
        BfUtils.hideViewStub(binding.vsVideo);
        BfUtils.hideViewStub(binding.vsOutSiteVideo);

        CommunityPosts quotePosts = posts.getQuote();
        if (quotePosts == null) {
            BfUtils.hideViewStub(binding.vsForwardContent);
            BfUtils.hideViewStub(binding.vsForwardVideo);
            BfUtils.hideViewStub(binding.vsForwardOutSiteVideo);
            // The notice is inflated once per holder. Later binds only make the existing notice
            // visible again.
            if (!binding.vsForwardDeleted.isInflated()) {
                inflateQuoteDeleted(binding);// 提示动态已删除
            }
            View deletedView = binding.vsForwardDeleted.getRoot();
            if (deletedView.getVisibility() != View.VISIBLE) {
                deletedView.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            BfUtils.hideViewStub(binding.vsForwardDeleted);
        }

        if (quotePosts.getType() == 3
                || quotePosts.getType() == 6) {

            // Quoted type 3 selects the in-app video stub and type 6 the out-site one. The unused
            // stub is hidden.
            boolean notOutSiteVideo = quotePosts.getType() == 3;
            // 负数 tag 区分转发的视频与外链视频
            binding.getRoot().setTag(notOutSiteVideo ? -3 : -6);
            ViewStubProxy viewStubProxy = notOutSiteVideo ? binding.vsForwardVideo : binding.vsForwardOutSiteVideo;
            ViewStubProxy viewStubProxyHide = notOutSiteVideo ? binding.vsForwardOutSiteVideo : binding.vsForwardVideo;
            BfUtils.hideViewStub(viewStubProxyHide);
            BfUtils.hideViewStub(binding.vsForwardContent);
            if (!viewStubProxy.isInflated()) {
                inflateForwardVideo(binding, notOutSiteVideo, quotePosts);
            } else {
                // On a rebind, the stub's existing binding is checked with instanceof before the
                // cast. A binding of the other kind is not refilled.
                ViewDataBinding viewDataBinding = viewStubProxy.getBinding();
                if (notOutSiteVideo && viewDataBinding instanceof LayoutItemRvCommunityPostsForwardPostsVideoBinding) {
                    bindForwardVideo((LayoutItemRvCommunityPostsForwardPostsVideoBinding) viewDataBinding, quotePosts);
                } else if (!notOutSiteVideo && viewDataBinding instanceof LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) {
                    bindForwardOutSiteVideo((LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) viewDataBinding, quotePosts);
                }
                if (viewStubProxy.getRoot().getVisibility() != View.VISIBLE) {
                    viewStubProxy.getRoot().setVisibility(View.VISIBLE);
                }
            }
            return;
        } else {
            BfUtils.hideViewStub(binding.vsForwardVideo);
            BfUtils.hideViewStub(binding.vsForwardOutSiteVideo);
        }

        if (!binding.vsForwardContent.isInflated()) {
            inflateForwardImages(binding, quotePosts);
        } else {
            // The existing binding is refilled with the new quoted post, and a null binding is
            // skipped. Either way the block is made visible again.
            if (binding.vsForwardContent.getBinding() != null) {
                bindForwardImages((LayoutItemRvCommunityPostsForwardPostsImagesBinding) binding.vsForwardContent.getBinding(), quotePosts);
            }
            View forwardCommunity = binding.vsForwardContent.getRoot();
            if (forwardCommunity.getVisibility() != View.VISIBLE) {
                forwardCommunity.setVisibility(View.VISIBLE);
            }
        }
    }

    // 填充延迟加载转发帖子
    public final void inflateForwardImages(ItemRvCommunityPostsBinding binding, CommunityPosts quotePosts) {
        // ViewStubProxy returns a null stub once the layout has been inflated, so this inflates
        // only the first time a forwarded image post is shown in a holder. bindQuote calls it only
        // while isInflated() is false.
        ViewStub viewStub = binding.vsForwardContent.getViewStub();
        if (viewStub != null) {
            LayoutItemRvCommunityPostsForwardPostsImagesBinding forwardImagesBinding = DataBindingUtil.bind(viewStub.inflate());

            if (forwardImagesBinding != null) {

                bindForwardImages(forwardImagesBinding, quotePosts);

            }
            View forwardCommunity = binding.vsForwardContent.getRoot();
            if (forwardCommunity.getVisibility() != View.VISIBLE) {
                forwardCommunity.setVisibility(View.VISIBLE);
            }
        }
    }

    // 加载转发帖子
    @SuppressLint("SetTextI18n")
    public final void bindForwardImages(LayoutItemRvCommunityPostsForwardPostsImagesBinding forwardImagesBinding, CommunityPosts quotePosts) {
        // Fills the forwarded image and text block from the quoted post: an "@name：" prefix, the
        // title and content by type, the image grid, and taps that open the quoted post. Example:
        // an author named "Ann" shows as "@Ann：". The quoted post's getUser() is dereferenced
        // directly.
        forwardImagesBinding.forwardUser.setText("@" + quotePosts.getUser().getName() + "：");
        // Question and answer quotes get the icon title and getContent() rich text. All other
        // types use the JSON content in the small style.
        if (quotePosts.getType() == 4 || quotePosts.getType() == 5) {
            forwardImagesBinding.forwardTitle.setText(buildQaTitle(forwardImagesBinding.forwardTitle.getContext(), quotePosts.getType(), quotePosts.getTitle()), TextView.BufferType.SPANNABLE);
            String content = quotePosts.getContent();
            BfUtils.setRichText(forwardImagesBinding.forwardContent, content);
        } else {
            forwardImagesBinding.forwardTitle.setText(quotePosts.getTitle());
            BfUtils.setRichTextSmall(forwardImagesBinding.forwardContent, quotePosts.getContentJson(), true);
        }
        //详情内容展开监听
        forwardImagesBinding.forwardContent.setExpandOrContractClickListener(statusType -> onForwardImageExpandStatus(quotePosts, statusType), false);

        List<String> imageList = quotePosts.getImages();

        // A null image list counts as empty, which hides the grid. A non-empty list builds the
        // grid with the quoted post parcelled under "posts_detail".
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        if (!imageList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", quotePosts);
            // Nested scrolling is turned off so the grid does not join in nested scrolling with
            // the list around it.
            forwardImagesBinding.forwardImages.setNestedScrollingEnabled(false);
            // 初始化图片布局
            PictureSelectUtils.setupPostsPictures(activityRef.get(),
                    bundle, forwardImagesBinding.forwardImages, imageList,
                    this::onForwardImageLongClick,
                    this::onForwardLongClickMore);
            if (forwardImagesBinding.forwardImages.getVisibility() != View.VISIBLE) {
                forwardImagesBinding.forwardImages.setVisibility(View.VISIBLE);
            }
        } else {
            if (forwardImagesBinding.forwardImages.getVisibility() != View.GONE) {
                forwardImagesBinding.forwardImages.setVisibility(View.GONE);
            }
        }
        // 转发贴点击
        View[] clickViews = new View[]{forwardImagesBinding.forwardLayout, forwardImagesBinding.forwardUser,
                forwardImagesBinding.forwardTitle, forwardImagesBinding.forwardContent};
        // 设置长按更多弹窗
        View[] longClickViews = new View[]{forwardImagesBinding.forwardLayout, forwardImagesBinding.forwardUser,
                forwardImagesBinding.forwardTitle, forwardImagesBinding.forwardContent, forwardImagesBinding.forwardUser};
        // Taps on these views open the quoted post through openQuotedPosts. Long presses show the
        // more sheet for the outer post, because showMoreDialog always parcels posts.get().
        bindClickAndLongClick(clickViews, longClickViews);
    }

    /**
     * Opens a detail screen from an id alone; this is used for quoted posts. Type 4 goes to
     * QuestDetailActivity under "app_question_id", and type 5 to AnswerDetailActivity under
     * "app_question_answer_id". Every other type uses "remark_id": 3 and 6 open the video screen,
     * 2 the rich screen, and the rest the plain screen. Example: type 2 with id 15 opens
     * PostsRichDetailsActivity with remark_id 15.
     */
    public final void openDetailById(int id, int type) {
        Bundle bundle = new Bundle();
        if (type == 4) {
            bundle.putInt("app_question_id", id);
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (type == 5) {
            bundle.putInt("app_question_answer_id", id);
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        } else {
            if (type == 3 || type == 6) {
                bundle.putInt("remark_id", id);
                ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
            } else {
                bundle.putInt("remark_id", id);
                ActivityNavigator.startActivity(bundle, type == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class);
            }
        }
    }

    /**
     * Same routing as openDetailById, but it passes the whole post under "posts_detail" together
     * with the expanded flag. For types 4 and 5 it also passes the topicInfo field under
     * "topic_info".
     */
    public final void openPostsDetail(CommunityPosts posts, int type, boolean expanded) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("POSTS_DETAIL_EXPANDED", expanded);
        bundle.putParcelable("posts_detail", posts);
        if (type == 4) {
            bundle.putParcelable("topic_info", topicInfo.get());
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (type == 5) {
            bundle.putParcelable("topic_info", topicInfo.get());
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        } else {
            if (type == 3 || type == 6) {
                ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
            } else {
                ActivityNavigator.startActivity(bundle, type == 2 ? PostsRichDetailsActivity.class : PostsDetailsActivity.class);
            }
        }
    }

    // 引用贴点击
    private void openQuotedPosts(View view) {
        // A positive quote id with loaded quote data opens the quoted post by its own type. A
        // positive id without quote data shows the deleted toast, and a quote id of 0 does
        // nothing.
        int quoteId = posts.get().getQuoteId();
        if (quoteId > 0 && posts.get().getQuote() != null) {
            openDetailById(quoteId, posts.get().getQuote().getType());
        } else if (quoteId > 0) {
            ToastHelper.showCenter("该动态已删除！！");
        }
    }

    /**
     * Sends unvotePosts with the given reason and id. The server message is toasted whether or not
     * the call succeeds. The callback runs only on success, with the response data, and may be
     * null.
     */
    public final void requestTop(int reason, int id, ResultCallback<CommunityPosts> callback) {
        repo.unvotePosts(reason, id, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Mirror of requestTop that calls votePosts instead. onContentClick uses it when the post is
     * not already topped.
     */
    public final void requestTopOrDown(int reason, int id, ResultCallback<CommunityPosts> callback) {
        repo.votePosts(reason, id, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    // 转发内容点击与长按事件
    public final void bindClickAndLongClick(final View[] clickViews, final View[] longClickViews) {
        // Single debouncing drops repeated taps within a short window, so a quick double tap does
        // not open two detail screens.
        ClickUtils.applySingleDebouncing(clickViews, this::openQuotedPosts);
        setLongClickListeners(longClickViews, this::onCollectionLongClickMore);
    }

    /**
     * Shows the post's own video, using the in-app player for type 3 and the out-site player for
     * type 6. The image grid and the other player stub are hidden. The first bind inflates the
     * stub, and later binds reuse its binding after an instanceof check.
     */
    public final void bindVideoOrOutSite(int type, ItemRvCommunityPostsBinding binding) {
        boolean notOutSite = type == 3;
        binding.rvImages.setVisibility(View.GONE);//NineGridLayout
        ViewStubProxy viewStubProxy = notOutSite ? binding.vsVideo : binding.vsOutSiteVideo;
        ViewStubProxy viewStubProxyHide = notOutSite ? binding.vsOutSiteVideo : binding.vsVideo;
        BfUtils.hideViewStub(viewStubProxyHide);
        if (!viewStubProxy.isInflated()) {
            inflateVideoOrOutSite(binding, notOutSite);
        } else {
            ViewDataBinding viewDataBinding = viewStubProxy.getBinding();
            if (notOutSite && viewDataBinding instanceof LayoutItemRvCommunityPostsVideoBinding) {
                bindVideo(((LayoutItemRvCommunityPostsVideoBinding) viewDataBinding).jsvVideo, posts.get());
            } else if (!notOutSite && viewDataBinding instanceof LayoutItemRvCommunityPostsOutSiteVideoBinding) {
                bindOutSiteVideo(((LayoutItemRvCommunityPostsOutSiteVideoBinding) viewDataBinding).jsvVideoOutSite, posts.get());
            }
            if (viewStubProxy.getRoot().getVisibility() != View.VISIBLE) {
                viewStubProxy.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    // 填充加载视频/外链
    public final void inflateVideoOrOutSite(ItemRvCommunityPostsBinding binding, boolean notOutSite) {
        // Inflates the player stub that matches notOutSite and binds it to the current post. A
        // null stub means it was inflated earlier, and bindVideoOrOutSite does not call this in
        // that case.
        ViewStubProxy viewStubProxyVideo = notOutSite ? binding.vsVideo : binding.vsOutSiteVideo;
        if (viewStubProxyVideo.getViewStub() != null) {
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(viewStubProxyVideo.getViewStub().inflate());
            if (notOutSite && viewDataBinding instanceof LayoutItemRvCommunityPostsVideoBinding) {
                bindVideo(((LayoutItemRvCommunityPostsVideoBinding) viewDataBinding).jsvVideo, posts.get());
            } else if (!notOutSite && viewDataBinding instanceof LayoutItemRvCommunityPostsOutSiteVideoBinding) {
                bindOutSiteVideo(((LayoutItemRvCommunityPostsOutSiteVideoBinding) viewDataBinding).jsvVideoOutSite, posts.get());
            }
            if (viewStubProxyVideo.getRoot().getVisibility() != View.VISIBLE) {
                viewStubProxyVideo.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    // 视频圆角、封面与播放地址
    public final void bindVideo(com.mitanor.market.widget.JzvdStdVolume videoView, CommunityPosts data) {
        // Shared by the post's own video and by forwarded videos. It clips the player to a rounded
        // rectangle, loads the cover with a default placeholder drawable, and sets the player up
        // with the address returned by getProxyUrl rather than the raw video URL.
        if (data == null) {
            return;
        }
        videoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle uses the view's size at the moment the outline is requested. 8dp
                // comes to 24px at density 3.
                float radius = ConvertUtils.dp2px(8.0F);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // setClipToOutline makes the player's content follow the rounded outline. Without it, the
        // outline would shape only the shadow.
        videoView.setClipToOutline(true);

        CommonBindingAdapter.loadImage(videoView.posterImageView,
                data.getVideoCover(),
                ContextCompat.getDrawable(activityRef.get(), R.drawable.icon_default_third));
        videoView.setUp(MyApp.getImageLoader().getProxyUrl(data.getVideoUrl()), "", 0);
    }

    /**
     * Like bindVideo, but for out-site links. The cover comes from getOutSiteCover, and playback
     * goes through playVideoAuto with the out-site URL.
     */
    public final void bindOutSiteVideo(JzvdStdVolumeOutSiteLink videoView, CommunityPosts data) {
        if (data == null) {
            return;
        }
        videoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float radius = ConvertUtils.dp2px(8.0F);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        videoView.setClipToOutline(true);
        CommonBindingAdapter.loadImage(videoView.posterImageView,
                data.getOutSiteCover(),
                ContextCompat.getDrawable(activityRef.get(), R.drawable.icon_default_third));
        // The post id as a string becomes the player tag; for example, post 42 gives "42".
        String jzTag = String.valueOf(data.getId());
        videoView.playVideoAuto(data.getOutSiteUrl(), jzTag);
    }

    // 绑定点击事件
    @SuppressLint("NonConstantResourceId")
    public final void bindClicks(ItemRvCommunityPostsBinding binding) {
        // 设置点击进入动态详情页
        ClickUtils.applySingleDebouncing(new View[]{
                binding.vLikeNum,
                binding.vReplyNum,
                binding.vShare,
                binding.clRoot,
                binding.tvPostsTitle,
                binding.rtvContent,
                binding.llPostsPlate
        }, this::onContentClick);

        // 设置长按更多弹窗
        setLongClickListeners(new View[]{
                binding.clRoot,
                binding.vLikeNum,
                binding.vReplyNum,
                binding.vShare,
                binding.userMore.clRoot, // 用户信息身份栏
                binding.userMore.sivUserImg, // 用户信息头像
                binding.userMore.tvUserName, // 用户名
                binding.userMore.tvDesc,
                binding.tvPostsTitle, // 帖子标题
                binding.rtvContent, // 帖子内容
                binding.llPostsPlate, // 话题板块
        }, this::onForwardLongClickShowMore);
    }

    // 设置长按事件
    public final void setLongClickListeners(final View[] views, View.OnLongClickListener longClickListener) {
        // Skips a null array and any null entry, so callers can list views that may be absent
        // without checking them first.
        if (views == null) {
            return;
        }
        // Every view gets the same listener instance. A view listed twice is simply assigned it
        // again.
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * Shows the post's own images when it has no quote and is not type 3 or 6. Both player stubs
     * are hidden first. Type 2 uses setupPostsPictures, and all other types use setupImageGrid
     * with the second list from getImagesV1. A null or empty list hides the grid.
     */
    public final void bindImages(ItemRvCommunityPostsBinding binding, int postsType) {
        CommunityPosts posts = this.posts.get();
        if (posts == null) {
            return;
        }
        /*若该动态非视频或外链视频，隐藏视频播放器ViewStub区*/
        BfUtils.hideViewStub(binding.vsVideo);
        BfUtils.hideViewStub(binding.vsOutSiteVideo);
        List<String> imageList = posts.getImages();

        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        if (!imageList.isEmpty()) {
            Bundle bundle = new Bundle();
            if (postsType == 4 || postsType == 5) {
                // For question and answer posts, the topic field is copied into the post before it
                // is parcelled, so the image screens receive the topic too. This changes the held
                // post object itself.
                posts.setSourceTopicInfo(this.topicInfo.get());
            }
            bundle.putParcelable("posts_detail", posts);
            binding.rvImages.setNestedScrollingEnabled(false);
            // 初始化图片布局
            if (postsType == 2) {// 富文本
                PictureSelectUtils.setupPostsPictures(activityRef.get(), bundle,
                        binding.rvImages, imageList,
                        this::onImageLongClickMore,
                        this::onVideoLongClickMore
                );
            } else {
                PictureSelectUtils.setupImageGrid(activityRef.get(), bundle,
                        binding.rvImages, imageList,
                        posts.getImagesV1(),
                        this::onVideoLongClickShowMore,
                        this::onImageLongClickShowMore
                );
            }
            if (binding.rvImages.getVisibility() != View.VISIBLE) {
                binding.rvImages.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.rvImages.getVisibility() != View.GONE) {
                binding.rvImages.setVisibility(View.GONE);
            }
        }
    }

    // 当动态关联app
    public final void bindApp(ItemRvCommunityPostsBinding binding) {
        // The topic tag shows when the post has a source topic whose id differs from plateId. The
        // app card shows when the app field is set and the post's app id is positive. Example:
        // with plateId 12, topic 12 and no app, the whole plate/app row is gone; with topic 9
        // instead, the topic tag is visible.
        boolean needBindTopic = posts.get().getSourceTopicInfo() != null && posts.get().getSourceTopicId() != plateId;
        boolean needBindApp = app.get() != null && posts.get().getAppId() > 0;
        if (needBindTopic || needBindApp) {
            if (binding.llPostsPlateApp.getVisibility() != View.VISIBLE) {
                binding.llPostsPlateApp.setVisibility(View.VISIBLE);
            }
            if (needBindTopic) {
                if (binding.llPostsPlate.getVisibility() != View.VISIBLE) {
                    binding.llPostsPlate.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.llPostsPlate.getVisibility() != View.GONE) {
                    binding.llPostsPlate.setVisibility(View.GONE);
                }
            }
            if (needBindApp) {
                // The app stub is inflated the first time it is needed, rebound on later binds,
                // and hidden for posts without an app.
                if (!binding.vsApp.isInflated()) {
                    inflateApp(binding);
                } else {
                    bindAppDetail((LayoutItemRvCommunityPostsAppBinding) binding.vsApp.getBinding());
                    if (binding.vsApp.getRoot().getVisibility() != View.VISIBLE) {
                        binding.vsApp.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            } else {
                BfUtils.hideViewStub(binding.vsApp);
            }
        } else {
            BfUtils.hideViewStub(binding.vsApp);
            if (binding.llPostsPlateApp.getVisibility() != View.GONE) {
                binding.llPostsPlateApp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates and binds the app stub once. A null stub means it has already been inflated.
     */
    public final void inflateApp(ItemRvCommunityPostsBinding binding) {
        ViewStub viewStubApp = binding.vsApp.getViewStub();
        if (viewStubApp != null) {
            LayoutItemRvCommunityPostsAppBinding appBinding = DataBindingUtil.bind(viewStubApp.inflate());
            if (appBinding != null) {
                bindAppDetail(appBinding);
            }
            if (binding.vsApp.getRoot().getVisibility() != View.VISIBLE) {
                binding.vsApp.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts app.get() into the layout variable at bind time. A tap opens the app detail, and a long
     * press opens the more sheet.
     */
    public final void bindAppDetail(LayoutItemRvCommunityPostsAppBinding appBinding) {
        appBinding.setAppJson(app.get());
        // 点击跳转app详情
        ClickUtils.applySingleDebouncing(new View[]{appBinding.postsAppLayout}, this::openAppDetail);
        //长按更多弹窗
        setLongClickListeners(new View[]{appBinding.postsAppLayout}, this::onAppLongClickMore);
    }

    /**
     * Reads the app from the post itself rather than the app field and needs a positive app id.
     * The app's type is passed along with the id.
     */
    private void openAppDetail(View view) {
        AppJson app = posts.get().getApp();
        if (app != null && posts.get().getAppId() > 0) {
            NewAppDetailActivity.launch(posts.get().getAppId(), app.getType());
        }
    }

    // 绑定升级档
    public final void bindUpResQuote(ItemRvCommunityPostsBinding binding) {
        // The up-res block needs a quoted up-res object with a positive id. Otherwise its stub is
        // hidden.
        if (posts.get().getQuoteUpResInfo() != null
                && posts.get().getQuoteUpResInfo().getId() > 0) {
            //贴子是否和引用有升级档
            if (!binding.vsUpRes.isInflated()) {
                inflateUpRes(binding);
            } else {
                bindUpResDetail((LayoutItemRvCommunityPostsUpResBinding) binding.vsUpRes.getBinding());
                if (binding.vsUpRes.getRoot().getVisibility() != View.VISIBLE) {
                    binding.vsUpRes.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } else {
            BfUtils.hideViewStub(binding.vsUpRes);
        }
    }

    // 填充升级档
    public final void inflateUpRes(ItemRvCommunityPostsBinding binding) {
        // Same inflate-once pattern as the app stub: a null stub means the layout is already
        // there, and nothing is done.
        ViewStub viewStubUpRes = binding.vsUpRes.getViewStub();
        if (viewStubUpRes != null) {
            LayoutItemRvCommunityPostsUpResBinding upResBinding = DataBindingUtil.bind(viewStubUpRes.inflate());
            if (upResBinding != null) {
                bindUpResDetail(upResBinding);
            }
            if (binding.vsUpRes.getRoot().getVisibility() != View.VISIBLE) {
                binding.vsUpRes.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    // 绑定点击和长按显示更多弹窗
    public final void bindUpResDetail(LayoutItemRvCommunityPostsUpResBinding upResBinding) {
        // Binds the post's quoted up-res into the layout. The four views share one tap handler and
        // one long-press handler.
        upResBinding.setUpResInfo(posts.get().getQuoteUpResInfo());
        // 点击跳转升级档详情
        ClickUtils.applySingleDebouncing(new View[]{upResBinding.clUpRes, upResBinding.sivUpResIcon, upResBinding.tvUpResTitle, upResBinding.tvUpResDesc}, this::openUpResDetail);
        // 设置长按显示更多信息
        setLongClickListeners(new View[]{upResBinding.clUpRes, upResBinding.sivUpResIcon, upResBinding.tvUpResTitle, upResBinding.tvUpResDesc},
                this::onUpResLongClickShowMore);
    }

    private void openUpResDetail(View view) {
        Bundle bundle = new Bundle();
        // The id is read from the current post at tap time, so it follows the latest update call
        // rather than the post at bind time.
        bundle.putInt("upResId", posts.get().getQuoteUpResId());
        ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
    }

    // 合集
    public final void bindCollectionQuote(ItemRvCommunityPostsBinding binding) {
        // Shown only for a quoted collection with a positive id. Otherwise the stub is hidden, so
        // a recycled holder drops the previous post's collection.
        if (posts.get().getQuoteCollectionInfo() != null
                && posts.get().getQuoteCollectionInfo().getId() > 0) {
            if (!binding.vsCollection.isInflated()) {
                inflateCollection(binding);
            } else {
                bindCollection((LayoutItemRvCommunityPostsCollectionBinding) binding.vsCollection.getBinding());
                if (binding.vsCollection.getRoot().getVisibility() != View.VISIBLE) {
                    binding.vsCollection.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } else {
            BfUtils.hideViewStub(binding.vsCollection);
        }
    }

    // 填充合集
    public final void inflateCollection(ItemRvCommunityPostsBinding binding) {
        // Inflates the collection stub once and binds it. The stub is null after the first
        // inflation.
        ViewStub viewStubUpRes = binding.vsCollection.getViewStub();
        if (viewStubUpRes != null) {
            LayoutItemRvCommunityPostsCollectionBinding upResBinding = DataBindingUtil.bind(viewStubUpRes.inflate());
            if (upResBinding != null) {
                bindCollection(upResBinding);
            }
            if (binding.vsCollection.getRoot().getVisibility() != View.VISIBLE) {
                binding.vsCollection.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindCollection(LayoutItemRvCommunityPostsCollectionBinding collectionBinding) {
        // Binds the post's quoted collection. Taps on the four views open its detail, and long
        // presses open the more sheet.
        collectionBinding.setCollectionInfo(posts.get().getQuoteCollectionInfo());
        // 跳转合集详情
        ClickUtils.applySingleDebouncing(new View[]{collectionBinding.collectionLayout, collectionBinding.collectionIcon, collectionBinding.collectionTitle, collectionBinding.collectionDesc}, this::openCollectionDetail);
        // 设置长按显示更多信息
        setLongClickListeners(new View[]{collectionBinding.collectionLayout, collectionBinding.collectionIcon, collectionBinding.collectionTitle, collectionBinding.collectionDesc},
                this::onCollectionLongClickShowMore);
    }

    private void openCollectionDetail(View view) {
        Bundle bundle = new Bundle();
        // Unlike openUpResDetail and openArchiveDetail, this re-checks the collection and its id
        // at tap time and does nothing if either is missing.
        if (posts.get().getQuoteCollectionInfo() != null && posts.get().getQuoteCollectionId() > 0) {
            bundle.putInt("collection_id", posts.get().getQuoteCollectionId());
            ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
        }
    }

    // 存档
    public final void bindArchiveQuote(ItemRvCommunityPostsBinding binding) {
        // Shown only for a quoted archive with a positive id, which also guarantees bindArchive a
        // non-null archive.
        if (posts.get().getQuoteArchiveInfo() != null && posts.get().getQuoteArchiveInfo().getId() > 0) {
            if (!binding.vsArchive.isInflated()) {
                inflateArchive(binding);
            } else {
                bindArchive((LayoutItemRvCommunityPostsArchiveBinding) binding.vsArchive.getBinding());
                if (binding.vsArchive.getRoot().getVisibility() != View.VISIBLE) {
                    binding.vsArchive.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } else {
            BfUtils.hideViewStub(binding.vsArchive);
        }
    }

    public final void inflateArchive(ItemRvCommunityPostsBinding binding) {
        // Inflates the archive stub once and binds it. The stub is null after the first inflation.
        ViewStub viewStubUpRes = binding.vsArchive.getViewStub();
        if (viewStubUpRes != null) {
            LayoutItemRvCommunityPostsArchiveBinding upResBinding = DataBindingUtil.bind(viewStubUpRes.inflate());
            if (upResBinding != null) {
                bindArchive(upResBinding);
            }
            if (binding.vsArchive.getRoot().getVisibility() != View.VISIBLE) {
                binding.vsArchive.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindArchive(LayoutItemRvCommunityPostsArchiveBinding archiveBinding) {
        // The title is the archive name followed by the version in parentheses, with only the
        // parenthesised part styled by size and color black_9. Example: name "Save" and version
        // "1.2" give "Save(1.2)", with "(1.2)" smaller.
        ArchiveInfo archiveInfo = posts.get().getQuoteArchiveInfo();
        archiveBinding.setArchiveInfo(archiveInfo);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(archiveInfo.getArchiveName());
        SpannableString versionSpan = new SpannableString("(" + archiveInfo.getArchiveVersionName() + ")");
        // Passing true makes AbsoluteSizeSpan treat 12 as density-independent pixels rather than
        // raw pixels.
        versionSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, versionSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        versionSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(archiveBinding.getRoot().getContext(),
                        R.color.black_9)),
                0, versionSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(versionSpan);
        archiveBinding.archiveTitle.setText(spanBuilder);
        //点击进入详情
        ClickUtils.applySingleDebouncing(new View[]{archiveBinding.archiveLayout, archiveBinding.archiveIcon, archiveBinding.archiveTitle, archiveBinding.archiveDesc}, this::openArchiveDetail);

        // 设置长按显示更多
        setLongClickListeners(new View[]{archiveBinding.archiveLayout, archiveBinding.archiveIcon, archiveBinding.archiveTitle, archiveBinding.archiveDesc},
                this::onArchiveLongClick);
    }

    private void openArchiveDetail(View view) {
        Bundle bundle = new Bundle();
        // The archive id is read from the current post at tap time.
        bundle.putInt("archive_id", posts.get().getQuoteArchiveId());
        ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
    }

    /**
     * Applies an outside change to this item. Status 0 replaces the post and refreshes every
     * observable from it, 1 copies the discussion count, and 2 copies the vote flags and counts
     * into the existing post. Any other status changes nothing but still fires the final
     * notifyChange.
     */
    public void update(int updateStatus, CommunityPosts newCommunityPosts) {
        switch (updateStatus) {
            case 0:
                this.posts.set(newCommunityPosts);
                this.topicInfo.set(newCommunityPosts.getSourceTopicInfo());
                this.app.set(newCommunityPosts.getApp());
                this.upResInfo.set(newCommunityPosts.getQuoteUpResInfo());
                this.collectionInfo.set(newCommunityPosts.getQuoteCollectionInfo());
                this.archiveInfo.set(newCommunityPosts.getQuoteArchiveInfo());
                // set notifies only when the reference changes, so these explicit calls make
                // bindings refresh even when the new post returns the same sub-objects.
                this.topicInfo.notifyChange();
                this.app.notifyChange();
                this.collectionInfo.notifyChange();
                this.upResInfo.notifyChange();
                this.archiveInfo.notifyChange();
                break;
            case 1:
                this.posts.get().setDiscussNum(newCommunityPosts.getDiscussNum());
                break;
            case 2:
                this.posts.get().setDown(newCommunityPosts.isDown());
                this.posts.get().setDownNum(newCommunityPosts.getDownNum());
                this.posts.get().setTop(newCommunityPosts.isTop());
                this.posts.get().setTopNum(newCommunityPosts.getTopNum());
                break;
        }
        // Needed for statuses 1 and 2, which change the held post in place without replacing it,
        // so set would never notify for them.
        this.posts.notifyChange();
    }

    // 未登录强制跳转
    public boolean checkLogin() {
        // Returns true, meaning not logged in, after opening the login page when the "userInfo"
        // preference is empty. Otherwise it parses user if it is still null and returns false. The
        // preference is read again on every call, so a login after construction is picked up.
        String userInfoSp = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfoSp)) {//未登录
            LoginHelper.getInstance().initLoginPage();
            return true;
        } else {
            if (user == null) {
                user = new Gson().fromJson(userInfoSp, User.class);
            }
        }
        return false;
    }

    public final void inflateQuoteDeleted(ItemRvCommunityPostsBinding binding) {
        // The deleted notice gets only a long-press handler, which opens the more sheet for the
        // outer post. No tap handler is set on it here.
        ViewStub viewStubVideo = binding.vsForwardDeleted.getViewStub();
        if (viewStubVideo != null) {
            LayoutItemRvCommunityPostsForwardPostsDeletedBinding forwardPostsOutSiteVideoBinding =
                    DataBindingUtil.bind(viewStubVideo.inflate());
            if (forwardPostsOutSiteVideoBinding != null) {
                // 设置长按显示更多信息
                setLongClickListeners(new View[]{
                                forwardPostsOutSiteVideoBinding.forwardDeletedText,
                        },
                        this::onForwardDeletedLongClick);
            }
            View groupImages = binding.vsForwardDeleted.getRoot();
            if (groupImages.getVisibility() != View.VISIBLE) {
                groupImages.setVisibility(View.VISIBLE);
            }
        }
    }

    // 填充加载转发视频/外链
    @SuppressLint("SetTextI18n")
    public final void inflateForwardVideo(ItemRvCommunityPostsBinding binding, boolean isForwardVideo, CommunityPosts quotePosts) {
        // isForwardVideo true selects the in-app player stub and false the out-site one; bindQuote
        // passes true for quoted type 3.
        ViewStubProxy viewStubVideo = isForwardVideo ? binding.vsForwardVideo : binding.vsForwardOutSiteVideo;
        if (viewStubVideo.getViewStub() != null) {
            ViewDataBinding forwardPostsVideoBinding = DataBindingUtil.bind(viewStubVideo.getViewStub().inflate());
            if (isForwardVideo && forwardPostsVideoBinding instanceof LayoutItemRvCommunityPostsForwardPostsVideoBinding) {
                bindForwardVideo(((LayoutItemRvCommunityPostsForwardPostsVideoBinding) forwardPostsVideoBinding), quotePosts);
            } else if (!isForwardVideo && forwardPostsVideoBinding instanceof LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) {
                bindForwardOutSiteVideo(((LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding) forwardPostsVideoBinding), quotePosts);
            }
            View closeBtn = viewStubVideo.getRoot();
            if (closeBtn.getVisibility() != View.VISIBLE) {
                closeBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    // 加载转发视频
    @SuppressLint("SetTextI18n")
    public final void bindForwardVideo(LayoutItemRvCommunityPostsForwardPostsVideoBinding forwardPostsVideoBinding, CommunityPosts quotePosts) {
        // Fills the forwarded in-app video block with the prefix, title and small JSON content,
        // and sets up the player by calling bindVideo on the quoted post. Taps open the quoted
        // post, while long presses, including on the player, open the more sheet for the outer
        // post.
        forwardPostsVideoBinding.tvForwardPostsUser.setText("@" + quotePosts.getUser().getName() + "：");
        forwardPostsVideoBinding.tvForwardPostsTitle.setText(quotePosts.getTitle());
        BfUtils.setRichTextSmall(forwardPostsVideoBinding.rtvForwardContent, quotePosts.getContentJson(), true);
        bindVideo(forwardPostsVideoBinding.jsvVideoForward, quotePosts);
        //详情内容展开监听
        forwardPostsVideoBinding.rtvForwardContent.setExpandOrContractClickListener(statusType -> onForwardVideoExpandStatus(quotePosts, statusType), false);
        // 设置点击进入评论
        View clickView = forwardPostsVideoBinding.clForwardPosts;
        View longClickView = forwardPostsVideoBinding.tvForwardPostsUser;
        bindClickAndLongClick(new View[]{
                        clickView,
                        longClickView,
                        forwardPostsVideoBinding.tvForwardPostsTitle,
                        forwardPostsVideoBinding.rtvForwardContent
                },
                new View[]{
                        clickView,
                        longClickView,
                        forwardPostsVideoBinding.tvForwardPostsTitle,
                        longClickView,
                        forwardPostsVideoBinding.rtvForwardContent,
                        forwardPostsVideoBinding.jsvVideoForward
                });
    }

    // 加载转发外链视频
    @SuppressLint("SetTextI18n")
    public final void bindForwardOutSiteVideo(LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding forwardPostsOutSiteVideoBinding, CommunityPosts quotePosts) {
        // Counterpart of bindForwardVideo for quoted out-site videos. Content comes from
        // setPostsContent and the player from bindOutSiteVideo, so the player tag is the quoted
        // post's id.
        forwardPostsOutSiteVideoBinding.tvForwardPostsUser.setText("@" + quotePosts.getUser().getName() + "：");
        forwardPostsOutSiteVideoBinding.tvForwardPostsTitle.setText(quotePosts.getTitle());
        BfUtils.setPostsContent(forwardPostsOutSiteVideoBinding.rtvForwardContent, quotePosts, true);
        bindOutSiteVideo(forwardPostsOutSiteVideoBinding.jsvVideoOutSiteForward, quotePosts);
        //详情内容展开监听
        forwardPostsOutSiteVideoBinding.rtvForwardContent.setExpandOrContractClickListener(statusType -> onQuoteVideoExpandStatus(quotePosts, statusType), false);
        View clickView = forwardPostsOutSiteVideoBinding.clForwardPosts;
        View longClickView = forwardPostsOutSiteVideoBinding.tvForwardPostsUser;
        // 设置点击进入评论
        bindClickAndLongClick(new View[]{
                        clickView,
                        longClickView,
                        forwardPostsOutSiteVideoBinding.tvForwardPostsTitle,
                        forwardPostsOutSiteVideoBinding.rtvForwardContent
                },
                new View[]{
                        clickView,
                        longClickView,
                        forwardPostsOutSiteVideoBinding.tvForwardPostsTitle,
                        longClickView,
                        forwardPostsOutSiteVideoBinding.rtvForwardContent,
                        forwardPostsOutSiteVideoBinding.jsvVideoOutSiteForward
                });
    }
}
