/*
 * Shows one community answer: the question title and answer body, each led by a type icon, plus
 * the source topic, an image grid, a reward row and the reply list handled by the base class. An
 * answer id from the intent, or a post handed to bindPosts, is stored in the view model; the
 * screen then shows a loading state and asks the view model to load the detail, with
 * bindPostsHeader as the callback. bindPostsHeader collapses the app bar after a delay and sets up
 * the replies, while bindPostsViews fills the header views and the reward row. Rewarding goes
 * through a chain of checks and then a dialog fragment. A bus event then prepends the new reward
 * and redraws the row.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.common.loadsir.callback.WhiteLoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAnswerDetailBinding;
import com.mitanor.market.databinding.ItemRvCommunityAnswerPraiseUserBinding;
import com.mitanor.market.databinding.LayoutAnswerDetailRewardUserListBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.RewardBean;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.CommunityAnswerRwardDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.AnswerDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;

import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import annotation.NotNull;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailActivity extends BasePostsDetailsActivity<ActivityAnswerDetailBinding, AnswerDetailVM> {
    /**
     * Id of the answer's source topic, filled in by bindPostsViews. Zero means no topic is known,
     * and the topic button then shows a toast instead of opening the topic.
     */
    public int topicId;
    /**
     * Taken from the "topic_info" intent extra when present; otherwise keeps its previous value.
     */
    public TopicInfo topicInfo;

    /**
     * Sets the content layout's top margin to the title layout's bottom edge, so the content
     * starts below the title. It runs through post() in setupObservers because getBottom() is 0
     * until layout has happened.
     */
    private void adjustHeaderTopMargin()
    {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) this.binding.contentLayout.getLayoutParams();
        int bottom = this.binding.titleLayout.getBottom();
        layoutParams.topMargin = bottom;
        this.binding.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Clicking the "more" entry opens the full reward list.
     */
    private void onRewardMoreClick(View view)
    {
        this.openRewardList();
    }

    /**
     * Tapping any single avatar also opens the full list; the tapped position is not used.
     */
    private void onRewardItemClick(View view)
    {
        this.openRewardList();
    }

    /**
     * Collapses the app bar without animation on the first call only; the flag keeps later reloads
     * from collapsing it again. showSuccess runs on every call.
     */
    private void collapseAppBar()
    {
        if (!this.isPostsDetailExpanded) {
            this.binding.appBar.setExpanded(false, false);
            this.isPostsDetailExpanded = true;
        }
        this.showSuccess("");
    }

    /**
     * One handler for every header action button, routed by view id. A missing post stops all of
     * them with a toast, the more button included.
     */
    private void onActionClick(View view)
    {
        Bundle bundle = new Bundle();
        CommunityPosts posts = this.viewModel.getPosts().get();
        if (posts == null) {
            ToastHelper.showIfNotEmpty("该回答已丢失,请联系客服管理人员！");
        } else {
            switch (view.getId()) {
                case R.id.idIvMore:
                    this.showMoreDialog();
                    break;
                case R.id.idTvAnswer:
                    // Answering goes on only when checkLoginAndWarn returns false. A question id
                    // of 0 or less counts as missing.
                    if (!this.checkLoginAndWarn()) {
                        int questId = posts.getQuestId();
                        if (questId > 0) {
                            bundle.putInt("app_question_id", questId);
                            bundle.putString("app_question_title", posts.getTitle());
                            // The app icon is added only when the answer has an app, so
                            // AnswerPublishActivity may get no "app_icon" extra.
                            if (posts.getApp() != null) {
                                bundle.putString("app_icon", posts.getApp().getLogo());
                            }
                            ActivityNavigator.startActivity(bundle, AnswerPublishActivity.class);
                        } else {
                            ToastHelper.showIfNotEmpty("该回答的提问已丢失,请联系客服管理人员！");
                        }
                    }
                    break;
                case R.id.idTvAnswerNum:
                    // Opening the question needs no login, only a positive question id.
                    int questId = posts.getQuestId();
                    if (questId > 0) {
                        bundle.putInt("app_question_id", questId);
                        ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
                    } else {
                        ToastHelper.showIfNotEmpty("该回答的提问已丢失,请联系客服管理人员！");
                    }
                    break;
                case R.id.idTvReward:
                    if (!this.checkLoginAndWarn()) {
                        this.rewardAnswer(posts);
                    }
                    break;
                case R.id.idTvTopicMore:
                    // topicId is still 0 when bindPostsViews found no source topic.
                    if (this.topicId != 0) {
                        TopicDetailActivity.startByTopicId(this.topicId);
                    } else {
                        ToastHelper.showIfNotEmpty("话题已丢失，请联系管理员！！！");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called once per avatar view by setAvatarViews. DataBindingUtil.bind returns null for a view
     * that is not a data-binding layout, and that view is then left unbound. A reward of 20 beans
     * shows as "+20".
     */
    private void bindRewardItem(List<RewardBean> list, View view, boolean isFirst, boolean isLast, int size, int position)
    {
        ItemRvCommunityAnswerPraiseUserBinding itemBinding = DataBindingUtil.bind(view);
        if (itemBinding != null) {
            RewardBean bean = list.get(position);
            itemBinding.setItemData(bean);
            itemBinding.setItemPosition(position);
            itemBinding.tvUserBeans.setText("+" + bean.getBeans());
            ClickUtils.applyGlobalDebouncing(itemBinding.clRoot, itemView -> this.onRewardItemClick(itemView));
        }
    }

    /**
     * Opens the real-name verification page in WebviewActivity. It is static so the dialog
     * callback in rewardAnswer can call it without holding the activity.
     */
    public static void openRealnameAuth()
    {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/auth/realname");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * appBarLayout and recyclerView are assigned before super.onCreate2, so they are already set
     * when the base class runs its setup.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState)
    {
        this.appBarLayout = this.binding.appBar;
        this.recyclerView = this.binding.remarkList.includeSrl.rvList;
        super.onCreate2(savedInstanceState);
    }

    /**
     * Loads only when the answer id extra is present. An extra without a value is read with the
     * default 0.
     */
    @Override
    public void handleIntent(Intent intent)
    {
        super.handleIntent(intent);
        if (intent.hasExtra("topic_info")) {
            this.topicInfo = intent.getParcelableExtra("topic_info");
        }
        if (intent.hasExtra("app_question_answer_id")) {
            this.loadPostsById(intent.getIntExtra("app_question_answer_id", 0));
        }
    }

    @Override
    public void onAppBarFocusChanged(boolean hasFocus)
    {
    }

    @Override
    public void onPostsBound(CommunityPosts communityPosts)
    {
    }

    /**
     * Needs the login check like the other reward actions, and passes the current answer id from
     * the view model.
     */
    public final void openRewardList()
    {
        if (!this.checkLoginAndWarn()) {
            Bundle bundle = new Bundle();
            bundle.putLong("app_question_answer_id", this.viewModel.getPostsId().get());
            ActivityNavigator.startActivity(bundle, AnswerRewardListActivity.class);
        }
    }

    /**
     * setAvatarViews gets the list size and item layout and calls bindRewardItem for each
     * position. Calling this again on a rebound stub redraws the avatars for the new list.
     */
    @SuppressLint("SetTextI18n")
    public final void bindRewardUsers(List<RewardBean> userList, LayoutAnswerDetailRewardUserListBinding userListBinding)
    {
        userListBinding.rewardAvatars.setAvatarViews(userList.size(), R.layout.item_rv_community_answer_praise_user,
                (view, isFirst, isLast, size, position) -> this.bindRewardItem(userList, view, isFirst, isLast, size, position));
        ClickUtils.applySingleDebouncing(new View[] { userListBinding.rewardMore }, view -> this.onRewardMoreClick(view));
    }

    /**
     * loadPostsDetail takes no id, so the id is written into the view model first. The loading
     * state is shown before the request starts.
     */
    @Override
    public void loadPostsById(int postsId)
    {
        this.viewModel.getPostsId().set(postsId);
        this.showLoadingState();
        this.viewModel.loadPostsDetail(this::bindPostsHeader);
    }

    /**
     * Returning false means no options menu is shown for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
    }

    /**
     * Does not draw the given post directly. Only its id is kept, and the full detail is reloaded
     * the same way as loadPostsById.
     */
    @Override
    public void bindPosts(CommunityPosts communityPosts)
    {
        this.viewModel.getPostsId().set(communityPosts.getId());
        this.showLoadingState();
        this.viewModel.loadPostsDetail(this::bindPostsHeader);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_answer_detail;
    }

    /**
     * The two-character label is covered by the drawable, scaled to width × width pixels;
     * dp2px(15) at density 3 gives 45 px. Type 0 appends the plain title, and any other type
     * appends the image-quote text from BfUtils. A single space separates label and text.
     */
    @NotNull
    public final SpannableStringBuilder buildTitleSpan(int type, CommunityPosts communityPosts, int typeResId, int width)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString typeLabel = new SpannableString("回答");
        Drawable drawable = ContextCompat.getDrawable(this.hostActivity, typeResId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, width);
        }
        // The end index 2 matches the length of the two-character label and must change with it.
        typeLabel.setSpan(new DrawableSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(typeLabel);
        builder.append(" ");
        if (type != 0) {
            builder.append(BfUtils.buildPostsImageQuoteText(communityPosts));
        } else {
            builder.append(communityPosts.getTitle());
        }
        return builder;
    }

    /**
     * A rewarded answer shows a half-transparent button with the done label. A null reward list
     * counts as empty, and an empty list hides the reward stub.
     */
    public final void updateRewardState(CommunityPosts communityPosts)
    {
        this.binding.reward.setAlpha(communityPosts.isReward() ? 0.5F : 1.0F);
        this.binding.reward.setText(communityPosts.isReward() ? "已赞赏" : "赞赏");
        List<RewardBean> rewardUser = communityPosts.getRewardUser();
        if (rewardUser == null) {
            rewardUser = new ArrayList<>();
        }
        if (!rewardUser.isEmpty()) {
            // The stub is inflated only once. On later calls the existing binding is reused, and
            // its type is checked before the cast.
            if (!this.binding.rewardStub.isInflated()) {
                // getViewStub() is null once the stub has inflated, which this null check guards
                // against.
                if (this.binding.rewardStub.getViewStub() != null) {
                    LayoutAnswerDetailRewardUserListBinding userListBinding = DataBindingUtil.bind(this.binding.rewardStub.getViewStub().inflate());
                    if (userListBinding != null) {
                        this.bindRewardUsers(rewardUser, userListBinding);
                    }
                }
            } else {
                ViewDataBinding stubBinding = this.binding.rewardStub.getBinding();
                if (stubBinding instanceof LayoutAnswerDetailRewardUserListBinding) {
                    this.bindRewardUsers(rewardUser, (LayoutAnswerDetailRewardUserListBinding) stubBinding);
                }
            }
            // The row may have been hidden by an earlier empty list.
            if (this.binding.rewardStub.getRoot().getVisibility() != View.VISIBLE) {
                this.binding.rewardStub.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            BfUtils.hideViewStub(this.binding.rewardStub);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView()
    {
        super.initView();
        this.binding.answerContent.setMovementMethod(LinkMovementMethod.getInstance());
        // All eleven views go to setupSortTabs; its last four entries are also passed on their own
        // as the four sort tabs.
        View[] views = new View[11];
        views[0] = this.binding.userMore.tvUserFollow;
        views[1] = this.binding.remarkTop.tvAllReply;
        views[2] = this.binding.remarkBottom.replyContent;
        views[3] = this.binding.postsAppLayout;
        views[4] = this.binding.remarkBottom.likeView;
        views[5] = this.binding.remarkBottom.replyView;
        views[6] = this.binding.remarkBottom.shareView;
        views[7] = this.binding.remarkTop.tvDefault;
        views[8] = this.binding.remarkTop.tvHot;
        views[9] = this.binding.remarkTop.tvLatest;
        views[10] = this.binding.remarkTop.tvOwner;
        this.setupSortTabs(views, this.binding.remarkTop.tvDefault, this.binding.remarkTop.tvHot, this.binding.remarkTop.tvLatest, this.binding.remarkTop.tvOwner);
        // These five buttons share a single debounce and go to onActionClick, which tells them
        // apart by view id.
        View[] actionViews = new View[5];
        actionViews[0] = this.binding.topicMore;
        actionViews[1] = this.binding.moreButton;
        actionViews[2] = this.binding.answerNum;
        actionViews[3] = this.binding.answerText;
        actionViews[4] = this.binding.reward;
        ClickUtils.applySingleDebouncing(actionViews, view -> this.onActionClick(view));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindPostsViews(CommunityPosts communityPosts)
    {
        this.binding.userMore.tvDesc.setVisibility(View.VISIBLE);
        this.binding.questTitle.setText(this.buildTitleSpan(0, communityPosts, R.mipmap.ic_quest_type, SizeUtils.dp2px(15.0F)), TextView.BufferType.SPANNABLE);
        this.binding.answerContent.setText(this.buildTitleSpan(1, communityPosts, R.mipmap.ic_answer_type, SizeUtils.dp2px(15.0F)), TextView.BufferType.SPANNABLE);
        TopicInfo sourceTopicInfo = communityPosts.getSourceTopicInfo();
        // Without a source topic only a toast appears. The topic logo, name and topicId keep their
        // earlier values.
        if (sourceTopicInfo != null) {
            this.topicId = sourceTopicInfo.getId();
            CommonBindingAdapter.loadRoundedImageDefault(this.binding.topicLogo, sourceTopicInfo.getLogo(),
                    ContextCompat.getDrawable(this.appContext, R.drawable.icon_default), SizeUtils.dp2px(6.0F));
            this.binding.topicName.setText("#" + sourceTopicInfo.getTitle());
        } else {
            ToastHelper.showIfNotEmpty("话题已丢失，请联系管理员！！！");
        }
        List<String> images = communityPosts.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        // Nested scrolling is turned off so the grid scrolls with the outer page. The whole post
        // goes to the picture viewer in the bundle.
        if (!images.isEmpty()) {
            this.binding.remarkImages.setNestedScrollingEnabled(false);
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", communityPosts);
            PictureSelectUtils.setupImageGridWithOriginal(this.hostActivity, bundle, this.binding.remarkImages, images, null);
            this.binding.remarkImages.setVisibility(View.VISIBLE);
        } else {
            // Hidden as GONE, so an answer without images takes no space.
            this.binding.remarkImages.setVisibility(View.GONE);
        }
        this.updateRewardState(communityPosts);
    }

    @Override
    public int getTitleId()
    {
        // Binds the view model as a side effect (also as the base model, whose title "回答" the
        // toolbar shows). The cast requires AnswerDetailVM to be an SrlCommonVM, or it throws
        // ClassCastException.
        this.binding.setAnswerDetailViewModel(this.viewModel);
        this.binding.setBaseViewModel(this.viewModel);
        this.binding.setSrlCommonViewModel((SrlCommonVM) this.viewModel);
        return 7;
    }

    /**
     * Runs on the main thread for the praise-refresh bus tag. A missing post makes the event do
     * nothing.
     */
    @BusUtils.Bus(tag = "community_answer_praise_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshAnswerPraise(RewardBean rewardBean)
    {
        CommunityPosts posts = this.viewModel.getPosts().get();
        if (posts == null) {
            return;
        }
        List<RewardBean> rewardUser = posts.getRewardUser();
        if (rewardUser == null) {
            rewardUser = new ArrayList<>();
        }
        // Inserting at index 0 puts the newest reward first. setReward(true) makes rewardAnswer
        // refuse a second reward and turns the button to its done state.
        rewardUser.add(0, rewardBean);
        posts.setRewardUser(rewardUser);
        posts.setReward(true);
        // Setting the post back into the observable notifies bindings that read from it.
        this.viewModel.getPosts().set(posts);
        this.updateRewardState(posts);
    }

    @SuppressLint("NonConstantResourceId")
    public final void rewardAnswer(CommunityPosts answerBean)
    {
        int userId = answerBean.getUserId();
        if (this.viewModel.getUser() != null && this.viewModel.getUser().get() != null
                && this.viewModel.getUser().get().getUserId() == userId) {
            ToastHelper.showIfNotEmpty("自己不能赞赏自己！");
        } else if (answerBean.isReward()) {
            ToastHelper.showIfNotEmpty("亲, 同一个回答不能多次打赏！");
        } else if (this.viewModel.getUser() != null && this.viewModel.getUser().get() != null
                && !this.viewModel.getUser().get().isRealname()) {
            CommonDialogs.showDefaultWarning(this.appContext, "温馨提示", "为了保证你的账户安全，请先进行实名认证。", "稍后再说", "前往认证", () -> openRealnameAuth());
        } else {
            Activity activity = this.hostActivity;
            // No dialog is shown while the host activity is null or finishing.
            if (activity != null && !activity.isFinishing()) {
                // An existing dialog is found by its "answer_praise" tag and reused, so at most
                // one exists under that tag.
                CommunityAnswerRwardDialogFragment fragment = (CommunityAnswerRwardDialogFragment) this.getSupportFragmentManager().findFragmentByTag("answer_praise");
                if (fragment == null) {
                    fragment = new CommunityAnswerRwardDialogFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("app_question_answer_id", answerBean.getId());
                bundle.putInt("user_id", answerBean.getUserId());
                bundle.putString("user_avatar", answerBean.getUser().getAvatar());
                bundle.putString("user_name", answerBean.getUser().getName());
                fragment.setArguments(bundle);
                if (fragment.isVisible()) {
                    fragment.dismiss();
                }
                fragment.show(this.getSupportFragmentManager(), "answer_praise");
                // executePendingTransactions runs the show at once, so the dialog already exists
                // when getDialog() is called on the next line.
                this.getSupportFragmentManager().executePendingTransactions();
                fragment.getDialog().setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public void bindPostsHeader(CommunityPosts communityPosts)
    {
        this.binding.appBar.postDelayed(() -> this.collapseAppBar(), 500L);
        this.setupReplyList(communityPosts, this.binding.userMore, this.binding.remarkList.includeSrl, this.binding.failedStub);
    }

    /**
     * With no load service nothing is shown, and loading goes on without a loading view.
     */
    public final void showLoadingState()
    {
        LoadService loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(WhiteLoadingCallback.class);
        }
    }

    @Override
    public void setupObservers()
    {
        ImmersionBar.with(this).titleBar(this.binding.toolbar).statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2F).init();
        this.setupToolbarWithTitle(this.binding.toolbar, "回答", R.drawable.ic_title_back);
        this.binding.contentLayout.post(() -> this.adjustHeaderTopMargin());
    }
}
