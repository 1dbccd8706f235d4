/*
 * Shows one question with its header (author, title with icon, audit notice, topic and images)
 * above a paged, sortable list of its answers. It also handles the header's share, vote, follow,
 * reply and sort actions. onCreate2 reads the intent and either binds a parceled post at once or
 * fetches the post by id, then requests the answer list. initData attaches AnswerListAdapter to
 * the view model's item list, and the adapter calls back through the static helpers at the bottom
 * of the class. Bus events for answer updates, new answers and deletions keep the list and header
 * in step. Vote results are rebroadcast on a tag this class also listens on, and skipNextRefresh
 * suppresses the activity's own echo.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityQuestDetailBinding;
import com.mitanor.market.databinding.LayoutPostsDetailsFailedBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.dialog.CommunityPostsDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.CommunityPostsListMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.QuestionDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.account.LoginHelper;
import annotation.NotNull;
import binding.CommonBindingAdapter;
import app.span.DrawableSpan;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class QuestDetailActivity extends BaseActivity<ActivityQuestDetailBinding, QuestionDetailVM> {
    //相关专题
    public TopicInfo sourceTopic;
    /**
     * Pull-to-refresh list wrapper, created in initView and given its adapter in initData; the bus
     * handlers and vote merges use it to notify rewritten rows.
     */
    public SrlCommonPart listPart;
    /**
     * remarkContentJson, remarkImageJson and isForward hold what the share dialog's dismiss
     * callback returned, and they are passed to the next share dialog opened from the header.
     */
    public String remarkContentJson;
    public String remarkImageJson;
    public boolean isForward;

    /**
     * When false, the app bar collapses on the first window focus or reply-scroll callback, and
     * the flag then goes back to true. Its first value comes from the POSTS_DETAIL_EXPANDED extra.
     */
    public boolean expandOnStart = true;

    /**
     * Topic id from the last header bind; it stays 0 when the post had no topic, and the
     * topic-more tap checks for that.
     */
    public int topicId;

    /**
     * Set just before this activity posts its own vote result on communityPostsItemRefreshFgtTag,
     * so its own handler skips that one event.
     */
    public boolean skipNextRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Bus handler for deletions. Non-positive ids are ignored, and deleting the shown question
     * closes the screen. Any other id goes through deleteQuestion and is then removed from the
     * answer list by onAnswerDeleted.
     */
    @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delPostsById(int id) {
        if (id <= 0) {
            return;
        }
        if (id == viewModel.getQuestionId().get()) {
            finish();
        } else {
            viewModel.deleteQuestion(id,
                tag -> onAnswerDeleted(id, tag));
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The follow button stays hidden until a post is known; loadPostDetail and
        // loadPostsFromIntent make it visible.
        binding.userMoreBinding.tvUserFollow.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("POSTS_DETAIL_EXPANDED")) {
                expandOnStart = intent.getBooleanExtra("POSTS_DETAIL_EXPANDED", true);
            }
            // topic_info must be read before posts_detail, because loadPostDetail copies
            // sourceTopic into the post.
            if (intent.hasExtra("topic_info")) {
                sourceTopic = intent.getParcelableExtra("topic_info");
            }
            // comment_id goes into page2, which the adapter compares with each answer id to flash
            // the matching row.
            if (intent.hasExtra("comment_id")) {
                viewModel.getPage2().set(intent.getIntExtra("comment_id", 0));
            }
            // A parceled post is bound at once without a request and takes precedence over
            // app_question_id, which needs a detail request.
            if (intent.hasExtra("posts_detail")) {
                CommunityPosts posts = intent.getParcelableExtra("posts_detail");
                loadPostDetail(posts);
            } else if (intent.hasExtra("app_question_id")) {
                viewModel.getQuestionId().set(intent.getIntExtra("app_question_id", 0));
                loadPostsFromIntent();
            }
            // A data URI with an id query parameter also sets the question id and fetches the
            // detail, even after the extras above were handled.
            Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    viewModel.getQuestionId().set(Integer.parseInt(id));
                    loadPostsFromIntent();
                }
            }
            // The answer list is requested for every non-null intent, whether the question id came
            // from the extras, from the URI or from neither.
            viewModel.loadPostsList();
        }
    }

    @Override
    public void initImmersionBar() {
        // The status bar uses dark text unless night mode is on.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(MyApp.getInstance().isNightMode() ? false : true, 0.2f)
            .keyboardEnable(true)
            .init();

        String bottomTitle = "问大家";
        setupToolbarWithTitle(binding.toolbar, bottomTitle, R.drawable.ic_title_back);
        // Posted so the toolbar has been laid out and its bottom edge is known before the margins
        // use it.
        binding.clContent.post(this::adjustToolbarMargins);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // The view model calls this back, and the activity uses it to collapse the app bar when
        // expandOnStart is false.
        viewModel.setCallback(this::onReplyScrollRequested);

        // Needed so clickable spans in the post content receive taps.
        binding.tvPostsContent.setMovementMethod(LinkMovementMethod.getInstance());

        listPart = new SrlCommonPart<>(appContext, hostActivity, (viewModel))
            .setFooterGrey(true);

        // Footer text, size and color are set only when the refresh layout has a footer.
        BfClassicsFooter footer = (BfClassicsFooter) binding.answerListBinding.includeSrl.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }

        binding.tvAllReply.setOnClickListener(this::collapseAppBar);

        // Debounced header taps all route into onViewClick, which switches on view id.
        ClickUtils.applySingleDebouncing(new View[]{
            binding.userMoreBinding.tvUserFollow, binding.vShare, binding.vReply,
            binding.vLike, binding.tvReplyContent, binding.llPostsPlate, binding.llPostsGame,
            binding.tvDefault, binding.tvHot, binding.tvLatest, binding.tvTopicMore},
            onClick -> QuestDetailActivity.this.onViewClick(onClick));
    }

    @Override
    public int getTitleId() {
        // The same view model instance is bound as question model, list model and listener.
        binding.setQuestionVm(viewModel);
        binding.setSrlVm((SrlCommonVM) viewModel);
        binding.setListener(viewModel); // the base model, whose title 问大家 the toolbar shows
        return 135;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        // The adapter is built on viewModel.getItems(), the same list that the bus handlers,
        // deletions and vote merges edit.
        listPart.setMult(false)
            .setRecyclerAdapter(new AnswerListAdapter(QuestDetailActivity.this,
                R.layout.item_rv_quest_detail_answer_item, viewModel.getItems(), true))
            .attachBinding(binding.answerListBinding.includeSrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_up_res_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_more) {
            // Without a logged-in user, the login page opens and the menu event counts as handled.
            if (isLoginRequired()) {
                return true;
            }
            if (hostActivity == null || hostActivity.isFinishing()) {
                return super.onOptionsItemSelected(item);
            }
            // The more dialog is reused through its posts_more tag and given the current header
            // post. Any visible instance is dismissed before it is shown again, and its remark
            // listener copies the favorite flag back.
            CommunityPostsDetailMoreBottomDialogFragment discussionRoomBottomDialog = (CommunityPostsDetailMoreBottomDialogFragment) hostActivity
                .getSupportFragmentManager().findFragmentByTag("posts_more");
            if (discussionRoomBottomDialog == null) {
                discussionRoomBottomDialog = new CommunityPostsDetailMoreBottomDialogFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", viewModel.getPostsObservable().get());
            discussionRoomBottomDialog.setArguments(bundle);
            if (discussionRoomBottomDialog.isVisible()) {
                discussionRoomBottomDialog.dismiss();
            }
            discussionRoomBottomDialog.setRemarkListener(this::syncFavoriteState);
            discussionRoomBottomDialog.show(hostActivity.getSupportFragmentManager(), "posts_more");
            // Forces the show to complete so getDialog is available for the cast that follows.
            hostActivity.getSupportFragmentManager().executePendingTransactions();
            ((BottomSheetDialog) discussionRoomBottomDialog.getDialog()).setCanceledOnTouchOutside(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Collapses without animation when focus arrives and either the bar is already fully
        // scrolled (the absolute top reaches the total scroll range) or expandOnStart is false;
        // the flag is then reset. For example, with range 300, top 0 and expandOnStart true, the
        // bar stays expanded; with expandOnStart false, it collapses once.
        if (hasFocus && (!isAppBarPartiallyCollapsed() || !expandOnStart)) {
            binding.appBar.setExpanded(false, false);
            expandOnStart = true;
        }
    }

    // 刷新 列表
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityAnswerItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuestAnswer(Pair<Integer, CommunityPosts> pair) {
        // The event is forwarded first on communityPostsItemRefreshFgtTag, where
        // communityPostsItemReply acts only if the post is the shown question.
        if (pair == null || pair.first == null || pair.second == null) {
            return;
        }
        BusUtils.post("communityPostsItemRefreshFgtTag", pair);

        int updateType = pair.first;
        CommunityPosts posts = pair.second;
        // A negative type marks a newly added answer. It is put at the top and scrolled to only
        // when the current user wrote it; otherwise nothing changes.
        if (updateType < 0) {
            if (viewModel.getUser().get().getUserId() == posts.getUserId()) {
                viewModel.getItems().add(0, posts);
                viewModel.getHasData().set(!viewModel.getItems().isEmpty());
                viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
                binding.answerListBinding.includeSrl.rvList.getLayoutManager().scrollToPosition(0);
            }
            return;
        }

        // Other types update an existing row found with indexOf, so matching depends on
        // CommunityPosts.equals; posts not in the list are ignored.
        int position = viewModel.getItems().indexOf(posts);
        if (position < 0) {
            return;
        }
        CommunityPosts updatePosts = (CommunityPosts) viewModel.getItems().get(position);
        switch (updateType) {
            // Type 0 replaces the row object. Type 1 copies the discussion count and type 2 the
            // four vote fields into the existing object. Any other type only triggers the row
            // refresh.
            case 0:
                viewModel.getItems().set(position, posts);
                break;
            case 1: // 回复数
                updatePosts.setDiscussNum(posts.getDiscussNum());
                viewModel.getItems().set(position, updatePosts);
                break;
            case 2: // 点赞
                updatePosts.setDown(posts.isDown());
                updatePosts.setDownNum(posts.getDownNum());
                updatePosts.setTop(posts.isTop());
                updatePosts.setTopNum(posts.getTopNum());
                viewModel.getItems().set(position, updatePosts);
                break;
            default:
        }
        listPart.getRecyclerAdapter().notifyItemChanged(position);
    }

    // 刷新 当前 item
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(Pair<Integer, CommunityPosts> pair) {
        int updateType = pair.first;
        CommunityPosts posts = pair.second;
        // Only events for the shown question count; posts on this tag with any other id drop out
        // here.
        if (posts == null || posts.getId() != viewModel.getQuestionId().get()) {
            return;
        }
        // Consumes the single event posted by mergeAndNotifyPostsState, whose values are already
        // applied to the header.
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }
        CommunityPosts ui = viewModel.getPostsObservable().get();
        // Positive types patch the displayed post in place; type 0 or below puts the event's post
        // in its place. For example, type 1 with discussNum 8 sets the shown post's count to 8 and
        // republishes it.
        CommunityPosts p = updateType > 0 ? ui : posts;
        switch (updateType) {
            case 1: // 有回复
                p.setDiscussNum(posts.getDiscussNum());
                break;
            case 2: // 点赞
                p.setDown(posts.isDown());
                p.setDownNum(posts.getDownNum());
                p.setTop(posts.isTop());
                p.setTopNum(posts.getTopNum());
                break;
            default:
        }
        updatePostsValue(p);
    }

    public final boolean isLoginRequired() {
        // A missing observable and an empty one both count as logged out. The login page opens,
        // and callers return early on true.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    public final void updatePostsValue(CommunityPosts posts) {
        // set alone does not notify when the same, already mutated object is passed back, because
        // ObservableField only reacts to a different reference; notifyChange forces the rebind.
        viewModel.getPostsObservable().set(posts);
        viewModel.getPostsObservable().notifyChange();
    }

    public final boolean isAppBarPartiallyCollapsed() {
        // True while the bar's absolute top is below its total scroll range. For example, with
        // range 300, top -120 gives true and top -300 gives false.
        return Math.abs(binding.appBar.getTop()) < binding.appBar.getTotalScrollRange();
    }

    /**
     * Moves the content block and the divider below the toolbar by setting their top margins to
     * the toolbar's bottom edge.
     */
    private void adjustToolbarMargins() {
        ((CollapsingToolbarLayout.LayoutParams) binding.clContent.getLayoutParams())
            .topMargin = binding.toolbar.getBottom();
        ((CollapsingToolbarLayout.LayoutParams) binding.vLine.getLayoutParams())
            .topMargin = binding.toolbar.getBottom();
    }

    /**
     * 对多个视图统一设置长按监听器
     *
     * @param textViews 需要设置长按监听的视图数组
     */
    public final void setLongClickToViews(final View[] textViews, View.OnLongClickListener listener) {
        // A null array is ignored and null entries are skipped.
        if (textViews == null) {
            return;
        }
        for (View textView : textViews) {
            if (textView != null) {
                textView.setOnLongClickListener(listener);
            }
        }
    }

    @NotNull
    public final SpannableStringBuilder buildTitleSpan(String title, int postsTypeIcon, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The placeholder text is covered by a DrawableSpan so the icon draws in its place,
        // followed by a space and the title. size is in pixels and is used for both sides, as with
        // dp2px(15f) in bindPostsHeader.
        SpannableString tip = new SpannableString("提问");
        Drawable tipDrawable = ContextCompat.getDrawable(hostActivity, postsTypeIcon);
        if (tipDrawable != null) {
            tipDrawable.setBounds(0, 0, size, size);
        }
        DrawableSpan imageSpan3 = new DrawableSpan(tipDrawable);
        tip.setSpan(imageSpan3, 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(tip);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(title);
        return spannableStringBuilder;
    }

    /**
     * The topic from the intent is attached before binding, because bindPostsHeader reads the
     * topic from the post and shows a toast when it is null.
     */
    public final void loadPostDetail(CommunityPosts posts) {
        binding.userMoreBinding.tvUserFollow.setVisibility(View.VISIBLE);
        posts.setSourceTopicInfo(sourceTopic);
        viewModel.getQuestionId().set(posts.getId());
        viewModel.setPosts(posts);
        viewModel.checkFavUser(posts.getUserId());
        bindPostsHeader(posts);
    }

    @SuppressLint("SetTextI18n")
    public final void loadPostsFromIntent() {
        showLoading();
        binding.userMoreBinding.tvUserFollow.setVisibility(View.VISIBLE);
        // Fetches the detail for the question id that is already set; the header is bound in the
        // callback.
        viewModel.loadQuestionDetail(this::bindPostsHeader);
    }


    @SuppressLint("SetTextI18n")
    public final void bindPostsHeader(CommunityPosts posts) {
        BfUtils.bindUserMoreWithTime(binding.userMoreBinding, posts.getUser(), posts.getCreatedAt(), posts.getIpRegion());

        int textSize = SizeUtils.dp2px(15f);
        binding.tvPostsTitle.setText(buildTitleSpan(posts.getTitle(), R.mipmap.ic_quest_type, textSize), TextView.BufferType.SPANNABLE);

        // 动态未过审背景
        if (posts.getStatus() == 2) {
            // The stub inflates only once, and later binds reuse its binding to update the audit
            // text. Either way the failed panel is made visible, while posts with other statuses
            // leave the panel as it was.
            if (!binding.vsFailed.isInflated()) {
                ViewStub stub = binding.vsFailed.getViewStub();
                if (stub != null) {
                    LayoutPostsDetailsFailedBinding failedBinding = DataBindingUtil.bind(stub.inflate());
                    if (failedBinding != null) {
                        failedBinding.setFailText(posts.getAuditOpinion());
                    }
                }
            } else {
                ViewDataBinding dataBinding = binding.vsFailed.getBinding();
                if (dataBinding instanceof LayoutPostsDetailsFailedBinding) {
                    ((LayoutPostsDetailsFailedBinding) dataBinding).setFailText(posts.getAuditOpinion());
                }
            }
            if (binding.vsFailed.getRoot().getVisibility() != View.VISIBLE) {
                binding.vsFailed.getRoot().setVisibility(View.VISIBLE);
            }
        }

        //相关专题
        TopicInfo topicInfo = posts.getSourceTopicInfo();
        // Without a topic, a toast shows and topicId keeps its previous value, which is 0 on the
        // first bind.
        if (topicInfo == null) {
            ToastHelper.showIfNotEmpty("话题已丢失，请联系管理员！！！");
        } else {
            topicId = topicInfo.getId();
            CommonBindingAdapter.loadRoundedImageDefault(binding.sivTopicLogo, topicInfo.getLogo(),
                ContextCompat.getDrawable(appContext, R.drawable.icon_default), SizeUtils.dp2px(6f));
            binding.tvTopicName.setText("#" + topicInfo.getTitle());
        }

        // A null image list counts as empty and hides the grid.
        List<String> images = posts.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }

        if (!images.isEmpty()) {
            // Nested scrolling is off so the image grid does not take scroll gestures from the
            // surrounding layout.
            binding.rvRemarkImages.setNestedScrollingEnabled(false);
            Bundle bundle = new Bundle();
            bundle.putParcelable("posts_detail", posts);
            PictureSelectUtils.setupImageGridWithOriginal(
                hostActivity, bundle, binding.rvRemarkImages, images, null);
            binding.rvRemarkImages.setVisibility(View.VISIBLE);
        } else {
            binding.rvRemarkImages.setVisibility(View.GONE);
        }
    }

    private void onViewClick(View view) {
        Bundle bundle = new Bundle();
        // The like and reply-content branches return early while this header post is still null.
        CommunityPosts posts = viewModel.getPostsObservable().get();
        switch (view.getId()) {
            case R.id.idVReply:
                // The reply tap collapses with animation, unlike the no-animation collapse on
                // focus.
                binding.appBar.setExpanded(false);
                break;
            case R.id.idVShare:
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    KeyboardUtils.hideSoftInput(hostActivity);
                    DiscussionPostsShareBottomDialogFragment postsShareBottomDialog = (DiscussionPostsShareBottomDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag("posts_share");
                    if (postsShareBottomDialog == null) {
                        postsShareBottomDialog = new DiscussionPostsShareBottomDialogFragment();
                    }
                    // The draft saved by saveShareContent at the last dismiss is passed back;
                    // empty strings are left out.
                    if (!TextUtils.isEmpty(remarkContentJson)) {
                        bundle.putString("posts_remark_content_json", remarkContentJson);
                    }
                    if (!TextUtils.isEmpty(remarkImageJson)) {
                        bundle.putString("posts_remark_image_json", remarkImageJson);
                    }
                    bundle.putBoolean("posts_remark_is_forward", isForward);
                    bundle.putParcelable("posts_detail", posts);
                    postsShareBottomDialog.setArguments(bundle);
                    if (postsShareBottomDialog.isVisible()) {
                        postsShareBottomDialog.dismiss();
                    }
                    // Dismissing the dialog stores its draft back into the three share fields.
                    postsShareBottomDialog.setOnDismissCallback(this::saveShareContent);
                    postsShareBottomDialog.show(getSupportFragmentManager(), "posts_share");
                    getSupportFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) postsShareBottomDialog.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idVLike:
                if (isLoginRequired()) {
                    return;
                }
                if (posts == null) {
                    return;
                }
                // A post already voted top gets unvotePosts, any other gets votePosts, both with
                // type 1. The result is merged into the header by mergeAndNotifyPostsState with
                // update type 2.
                if (posts.isTop()) {
                    viewModel.unvotePosts(1,
                        posts.getId(), tag -> applyTopLikeResult(posts, tag));
                } else {
                    viewModel.votePosts(1,
                        posts.getId(), tag -> applyLikeResult(posts, tag));
                }
                break;
            case R.id.idTvReplyContent:
                if (isLoginRequired()) {
                    return;
                }
                if (posts == null) {
                    ToastHelper.showIfNotEmpty("该动态已丢失，请重新查找！");
                    return;
                }
                // Opens AnswerPublishActivity with the question id and title, plus the app logo
                // when the post has an app.
                bundle.putInt("app_question_id", posts.getId());
                bundle.putString("app_question_title", posts.getTitle());
                if (posts.getApp() != null) {
                    bundle.putString("app_icon", posts.getApp().getLogo());
                }
                ActivityNavigator.startActivity(bundle, AnswerPublishActivity.class);
                break;
            case R.id.idLlPostsPlate:
            case R.id.idTvTopicMore:
                //相关专题  & 相关专题更多
                if (view.getId() == R.id.idTvTopicMore) {
                    if (topicId == 0) {
                        ToastHelper.showIfNotEmpty("话题已丢失，请联系管理员！！！");
                        return;
                    }
                    TopicDetailActivity.startByTopicId(topicId);
                    return;
                }
                if (posts.getSourceTopicInfo() == null || posts.getSourceTopicId() <= 0) {
                    return;
                }
                TopicDetailActivity.startByTopicId(posts.getSourceTopicId());
                break;
            case R.id.idLlPostsGame:
                // Needs both an app object and a positive app id.
                if (posts.getApp() == null || posts.getAppId() <= 0) {
                    return;
                }
                NewAppDetailActivity.launch(posts.getAppId(),posts.getApp().getType());
                break;
            case R.id.idTvDefault:
                // The sort tabs store 4, 1 or 2 in pageSize. Tapping the tab already selected
                // returns early, so it does not reload. Otherwise loading shows, the checked
                // states swap and paging restarts.
                if (viewModel.getPageSize().get() == 4) {
                    return;
                }
                showLoading();
                viewModel.getPageSize().set(4);
                binding.tvDefault.setChecked(true);
                binding.tvHot.setChecked(false);
                binding.tvLatest.setChecked(false);
                viewModel.resetPaging();
                break;
            case R.id.idTvHot:
                if (viewModel.getPageSize().get() == 1) {
                    return;
                }
                showLoading();
                viewModel.getPageSize().set(1);

                binding.tvDefault.setChecked(false);
                binding.tvHot.setChecked(true);
                binding.tvLatest.setChecked(false);
                viewModel.resetPaging();
                break;
            case R.id.idTvLatest:
                if (viewModel.getPageSize().get() == 2) {
                    return;
                }
                showLoading();
                viewModel.getPageSize().set(2);

                binding.tvDefault.setChecked(false);
                binding.tvHot.setChecked(false);
                binding.tvLatest.setChecked(true);
                viewModel.resetPaging();
                break;
            case R.id.idTvUserFollow:
                if (isLoginRequired()) {
                    return;
                }
                // Following oneself is refused. If the author is already followed, a confirmation
                // dialog guards the unfollow; otherwise the follow request goes out directly.
                int userId = posts.getUserId();
                if (viewModel.getUser().get().getUserId() == userId) {
                    ToastHelper.showIfNotEmpty("自己不能关注自己！");
                    return;
                }

                // 是否关注用户
                if (viewModel.getFavUser().get()) {
                    CommonDialogs.showWarning(appContext,
                        "是否取消关注该用户", "暂不取消",
                        "确定取消", () -> unfollowUser(userId, posts));
                    return;
                }
                viewModel.followUser(userId, tag -> onFollowResult(posts, tag));
                break;
            default:
                break;
        }
    }

    /**
     * Runs only after the user confirms in the warning dialog.
     */
    private void unfollowUser(int userId, CommunityPosts posts) {
        viewModel.unfollowUser(userId, tag -> onUnfollowResult(posts, tag));
    }

    private void saveShareContent(DialogInterface dialogInterface, String s1, String s2, boolean b) {
        remarkContentJson = s1;
        remarkImageJson = s2;
        isForward = b;
    }

    /**
     * The collapse is posted 50 ms later without animation and resets expandOnStart to true, so
     * later calls do nothing until the flag is false again.
     */
    private void onReplyScrollRequested(Integer integer) {
        if (!expandOnStart) {
            new Handler().postDelayed(() -> QuestDetailActivity.this.collapseAppBarInternal(), 50L);
        }
    }

    private void collapseAppBar(View view) {
        binding.appBar.setExpanded(false);
    }

    private void collapseAppBarInternal() {
        binding.appBar.setExpanded(false, false);
        expandOnStart = true;
    }

    /**
     * Removal happens only for the callback tags "1" or "4". A probe post carrying just the id is
     * removed, which relies on CommunityPosts.equals matching it to the listed answer, and the
     * empty-state flags are then recomputed.
     */
    private void onAnswerDeleted(int id, String tag) {
        if (TextUtils.equals("1", tag) || TextUtils.equals("4", tag)) {
            CommunityPosts posts = new CommunityPosts();
            posts.setId(id);
            viewModel.getItems().remove(posts);
            viewModel.getHasData().set(!viewModel.getItems().isEmpty());
            viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
        }
    }

    /**
     * Copies only the favorite flag from the more dialog's post into the displayed post.
     */
    private void syncFavoriteState(CommunityPosts posts) {
        CommunityPosts p = viewModel.getPostsObservable().get();
        if (null != p) {
            p.setFav(posts.isFav());
            viewModel.getPostsObservable().set(p);
        }
    }

    /**
     * On success, the follow flag is set in both the view model and the post, and the post is
     * republished; a false result changes nothing. Unfollow below works the same way with false.
     */
    private void onFollowResult(CommunityPosts posts, Boolean result) {
        if (result) {
            viewModel.getFavUser().set(true);
            posts.setFavUser(true);
            viewModel.getPostsObservable().set(posts);
        }
    }

    private void onUnfollowResult(CommunityPosts posts, Boolean result) {
        if (result) {
            viewModel.getFavUser().set(false);
            posts.setFavUser(false);
            viewModel.getPostsObservable().set(posts);
        }
    }

    /**
     * Both header vote callbacks merge with update type 2, which refreshQuestAnswer and
     * communityPostsItemReply read as the four vote fields.
     */
    private void applyTopLikeResult(CommunityPosts current, CommunityPosts response) {
        mergeAndNotifyPostsState(response, current, 2);
    }

    private void applyLikeResult(CommunityPosts current, CommunityPosts response) {
        mergeAndNotifyPostsState(response, current, 2);
    }

    public final void mergeAndNotifyPostsState(CommunityPosts response, CommunityPosts target, int updateType) {
        // A response for another post is ignored. The four vote fields are copied into the target,
        // the header is republished, and the event goes out to subscribers of
        // communityPostsItemRefreshFgtTag. skipNextRefresh is set before that, so this activity's
        // own handler ignores the event.
        if (response.getId() != target.getId()) {
            return;
        }
        skipNextRefresh = true;
        target.setTop(response.isTop());
        target.setDown(response.isDown());
        target.setTopNum(response.getTopNum());
        target.setDownNum(response.getDownNum());
        updatePostsValue(target);
        BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(updateType, target));
    }

    // 回答列表中某项的点赞/踩结果同步到列表
    public final void updateAnswerItem(CommunityPosts response, CommunityPosts target, int position) {
        // Same id check as for the header. The item is looked up again, since rows inserted or
        // removed above it make the bound position stale; only that row rebinds.
        if (response.getId() != target.getId()) {
            return;
        }
        target.setTop(response.isTop());
        target.setDown(response.isDown());
        target.setTopNum(response.getTopNum());
        target.setDownNum(response.getDownNum());
        // The fields are copied before the lookup, so a target no longer in the list is still
        // updated, but no row is notified.
        position = viewModel.getItems().indexOf(target);
        if (position < 0) {
            return;
        }
        viewModel.getItems().set(position, target);
        listPart.getRecyclerAdapter().notifyItemChanged(position);
    }

    public final void showReplyMoreDialog(CommunityPosts item) {
        if (isLoginRequired()) {
            return;
        }
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }
        CommunityPostsListMoreBottomDialogFragment bottomDialog = (CommunityPostsListMoreBottomDialogFragment) hostActivity
            .getSupportFragmentManager().findFragmentByTag("reply_more");
        if (bottomDialog == null) {
            bottomDialog = new CommunityPostsListMoreBottomDialogFragment();
        }
        // Unlike the share and more dialogs, an instance that is already added or visible is left
        // alone rather than shown again, so repeated long presses open one dialog.
        if (bottomDialog.isVisible() || bottomDialog.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("posts_detail", item);
        bottomDialog.setArguments(bundle);
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        bottomDialog.show(fragmentManager, "reply_more");
        fragmentManager.executePendingTransactions();
        ((BottomSheetDialog) bottomDialog.getDialog()).setCanceledOnTouchOutside(true);
    }

    /**
     * Each getVmFor helper returns the same viewModel, and each getHostActivity helper returns the
     * same hostActivity; they differ only in name.
     */
    public static BaseVM getVmForLike(QuestDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseVM getVmForCheck(QuestDetailActivity activity) {
        return activity.viewModel;
    }

    public static void setLongClickListeners(QuestDetailActivity activity, View[] views, View.OnLongClickListener listener) {
        activity.setLongClickToViews(views, listener);
    }

    public static BaseActivity getHostActivityForShare(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static BaseActivity getHostActivity2(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static BaseActivity getHostActivity3(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static BaseActivity getHostActivity4(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static BaseVM getVmForDislike(QuestDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseActivity getHostActivity5(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    /**
     * Long presses from the adapter arrive here.
     */
    public static void showReplyMoreFromAdapter(QuestDetailActivity activity, CommunityPosts posts) {
        activity.showReplyMoreDialog(posts);
    }

    public static BaseActivity getHostActivity6(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static boolean isLoginRequiredFor(QuestDetailActivity activity) {
        return activity.isLoginRequired();
    }

    public static BaseActivity getHostActivity7(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static BaseActivity getHostActivity8(QuestDetailActivity activity) {
        return activity.hostActivity;
    }

    public static BaseVM getVmForRoot(QuestDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseVM getVmForShare(QuestDetailActivity activity) {
        return activity.viewModel;
    }

    /**
     * Vote results from the adapter arrive here and are passed to updateAnswerItem.
     */
    public static void applyReplyResult(QuestDetailActivity activity, CommunityPosts response, CommunityPosts current, int position) {
        activity.updateAnswerItem(response, current, position);
    }

    public static BaseVM getVmForAdapter(QuestDetailActivity activity) {
        return activity.viewModel;
    }
}
