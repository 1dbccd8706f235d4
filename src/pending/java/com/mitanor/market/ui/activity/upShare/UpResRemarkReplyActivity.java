/*
 * Shows one remark with its replies and a reply composer. handleIntent reads the launch extras;
 * when a remark id is given it loads the remark, fills the header, then binds the reply list and
 * loads the replies. The reply target is set by header clicks, ReplyListAdapter and bus events
 * (quoteId, oneId, replyPosition) and consumed by submitReply, which resets it after a send. Bus
 * handlers keep deletes and vote counts in step with other screens, and refreshRemark sets
 * skipRefresh before it broadcasts so its own echo does not redraw twice. Image editing is split
 * in two steps: the edit click stores editPosition and imageSavePath, and onActivityResult for
 * request 1 writes that path back onto the picked image.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUpResRemarkReplyBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.dialog.CommunityPostsDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionRemarkShareBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import dialog.DialogUtil;

import file.FileNameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import login.LoginManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import span.ClickMovementMethod;

import app.util.ToastHelper;

import util.ActivityHelper;
import com.mitanor.market.utils.ConfigHelper;
import util.InputChecker;
import util.PictureFileHelper;

public class UpResRemarkReplyActivity extends BaseActivity<ActivityUpResRemarkReplyBinding, UpResRemarkReplyVM> {
    public ShowImagePart imagePart;
    public GridImageAdapter imageAdapter;
    public SrlCommonPart srlPart;
    /**
     * Maps reply id to list row; the adapter fills it when a reply's dialogs open, and
     * delUpResReply reads it.
     */
    public SparseIntArray replyPositions;
    /**
     * Refusal text from the config; it stays null when the config does not provide one.
     */
    public String refuseText;
    /**
     * When above 0 the reply quotes that reply: it is sent as quote_id and image attachments are
     * hidden and cleared; 0 means a reply to the remark itself.
     */
    public int quoteId;
    /**
     * Parent reply id, sent as one_id only when above 0.
     */
    public int oneId;
    public int replyUserId;
    /**
     * Row passed to sendReply and scrolled to after a send; reset to 0 afterwards.
     */
    public int replyPosition;
    /**
     * True while the full reply-list dialog is open; replyUserName ignores events meanwhile.
     */
    public boolean replyListShowing;
    /**
     * One-shot flag set by refreshRemark and cleared by the next matching upResRemarkItemRefresh,
     * which then skips its redraw.
     */
    public boolean skipRefresh;
    public String imageSavePath;
    /**
     * Index of the image being edited; below 0 makes onActivityResult ignore the result.
     */
    public int editPosition = -1;

    @Override
    public int getTitleId() {
        // Both layout variables are bound here before the id is returned; the second binds the
        // view model as the SrlCommonVM the refresh list reads.
        binding.setVm(viewModel);
        binding.setSrlVm((SrlCommonVM) viewModel);
        // 布局绑定变量的id
        return 153;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_res_remark_reply;
    }

    @Override
    public boolean registerBusUtils() {
        return true;
    }

    @Override
    public boolean enableOptionsMenu() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        binding.includeRemark.includeUser.tvFollow.setVisibility(View.GONE);
        // The status bar height is added to clRoot's top margin; initBar's posted runnable later
        // sets this margin again to clContent's bottom.
        FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.clRoot.getLayoutParams();
        int toolbarHeight = BarUtils.getStatusBarHeight();
        layoutParams.topMargin = layoutParams.topMargin + toolbarHeight;
        // The movement method lets clickable spans in the remark content react to taps.
        binding.includeRemark.tvContent.setMovementMethod(ClickMovementMethod.getInstance());

        binding.srl.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.srl.ivEmpty.setImageResource(R.mipmap.ic_no_msg);
        binding.srl.tvEmpty.setText("暂无信息");
        srlPart = new SrlCommonPart<>(appContext, hostActivity, (UpResRemarkReplyVM) viewModel).setEnableLoadMore(true);
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.srl.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }

        imagePart = new ShowImagePart<>(appContext, hostActivity, new ObservableArrayList<>()).setShowAdd(false);
        imagePart.attachBinding(binding.partAddImgs);
        imageAdapter = imagePart.getImageAdapter();
        // The edit listener's first argument is the LocalMedia. Without an existing cut path a new
        // CROP_ file in the edit dir is chosen; otherwise the cut path is reused so a re-edit
        // overwrites it. Request code 1 must match onActivityResult.
        imageAdapter.setItemEditClickListener((view, position) -> {
            editPosition = position;
            LocalMedia media = view;
            if (TextUtils.isEmpty(media.getCutPath())) {
                imageSavePath = PictureFileHelper.getEditDir() + FileNameUtil.createFileName("CROP_") + ".jpeg";
            } else {
                imageSavePath = media.getCutPath();
            }
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_URI", media.getAvailablePath());
            bundle.putString("IMAGE_SAVE_PATH", imageSavePath);
            com.blankj.utilcode.util.ActivityUtils.startActivityForResult(bundle, hostActivity, IMGEditActivity.class, 1);
        });
    }

    @Override
    public void initBar() {
        // Dark status-bar text is used only outside dark mode; keyboardEnable lets the layout
        // react to the soft keyboard.
        ImmersionBar
                .with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isDarkMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setToolbar(binding.toolbar, "回复", R.drawable.ic_title_back);

        // Runs later on the UI thread, when clContent's bottom has a measured value to use as
        // clRoot's top margin.
        binding.clRoot.post(() -> {
            // 内容顶部留出间距，头部紧接在内容区下方
            ((ConstraintLayout.LayoutParams) binding.includeRemark.tvContent.getLayoutParams()).topMargin = SizeUtils.dp2px(20f);
            ((CollapsingToolbarLayout.LayoutParams) binding.clRoot.getLayoutParams()).topMargin = binding.clContent.getBottom();
        });
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The same intent handling runs on first create and, through onNewIntent, when the
        // activity is reused.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        // The id-to-row map is rebuilt on each intent so ids from a previously shown remark map to
        // nothing.
        replyPositions = new SparseIntArray();

        // 获取拒绝发帖缺省文字
        BfConfig bfConfig = ConfigHelper.getConfig();
        // Each link of the config chain is null-checked; if any is missing or the text is empty,
        // refuseText keeps its current value.
        if (bfConfig != null &&
                bfConfig.getSystem() != null &&
                bfConfig.getSystem().getLang() != null &&
                !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
            refuseText = bfConfig.getSystem().getLang().getRefuserComment();
        }

        if (intent != null) {
            if (intent.hasExtra("remark_position")) {
                viewModel.setPosition(intent.getIntExtra("remark_position", 0));
            }
            if (intent.hasExtra("remark_detail")) {
                ((UpResRemarkReplyVM) viewModel).getRemark().set(intent.getParcelableExtra("remark_detail"));
            }

            // The reply adapter is bound and replies loaded only here, inside the remark-load
            // callback, so an intent without remark_id shows no reply list.
            if (intent.hasExtra("remark_id")) {
                int remarkId = intent.getIntExtra("remark_id", 0);
                showLoading();
                ((UpResRemarkReplyVM) viewModel).loadRemark(remarkId, remark -> {
                    ((UpResRemarkReplyVM) viewModel).getRemark().set(remark);

                    String content;
                    if (remark.isRefuse()) {
                        content = refuseText;
                    } else {
                        content = remark.getContent();
                    }

                    // A null or empty content, including a refused remark with no configured text,
                    // becomes the placeholder.
                    content = TextUtils.isEmpty(content) ? "暂无内容" : content;
                    binding.includeRemark.tvContent.setText(ConfigHelper.parseContent(content));
                    binding.includeRemark.tvContent.setMovementMethod(ClickMovementMethod.getInstance());
                    String userName = ConfigHelper.bindRemarkUser(binding.includeRemark.includeUser, remark.getUser());

                    ((UpResRemarkReplyVM) viewModel).getReplyHint().set(userName);

                    // A freshly loaded remark starts with a reply to the remark itself as the
                    // target.
                    quoteId = 0;

                    List<String> images = remark.getImages();
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    new RemarkListImgsPart<>(appContext, hostActivity, images).setPreviewEnable(false).bind(binding.includeRemark.includeImgs);

                    // Auto refresh is off; replies are loaded explicitly right after the adapter
                    // is bound, so the adapter exists before items arrive.
                    srlPart.setAutoRefresh(false)
                            .setRecyclerAdapter(new ReplyListAdapter(UpResRemarkReplyActivity.this, R.layout.item_rv_up_res_remark_reply, ((UpResRemarkReplyVM) viewModel).getItems(), true))
                            .bind(binding.srl);
                    ((UpResRemarkReplyVM) viewModel).loadReplies();

                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_up_res_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The "more" menu passes type 1 when the viewer wrote the remark, 0 otherwise; a remark
        // without a user gives author id 0 for the comparison.
        if (item.getItemId() == R.id.action_more) {
            if (checkUserLoaded()) return true;
            if (hostActivity != null && !hostActivity.isFinishing()) {
                CommunityPostsDetailMoreBottomDialogFragment remarkDialog = (CommunityPostsDetailMoreBottomDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("remark_more");
                if (remarkDialog == null) {
                    remarkDialog = new CommunityPostsDetailMoreBottomDialogFragment();
                }
                Bundle bundle = new Bundle();
                DiscussionRemark discussionRemark = ((UpResRemarkReplyVM) viewModel).getRemark().get();
                long userId = discussionRemark.getUser() == null ? 0 : discussionRemark.getUser().getUserId();
                bundle.putParcelable("remark_detail", discussionRemark);
                bundle.putInt("app_bottom_version_type", userId == ((UpResRemarkReplyVM) viewModel).getUser().get().getUserId() ? 1 : 0);
                remarkDialog.setArguments(bundle);
                // A visible dialog is dismissed first, then shown again, and pending transactions
                // are executed so getDialog returns the shown dialog.
                if (remarkDialog.isVisible()) {
                    remarkDialog.dismiss();
                }
                remarkDialog.show(hostActivity.getSupportFragmentManager(), "remark_more");
                hostActivity.getSupportFragmentManager().executePendingTransactions();

                Dialog dialog = remarkDialog.getDialog();
                ((BottomSheetDialog) dialog).setCanceledOnTouchOutside(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @BusUtils.Bus(tag = "remarkReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkReply() {
        ((UpResRemarkReplyVM) viewModel).getReplyInput().set("");
        binding.etReply.setText("");
        replyToRemark(((UpResRemarkReplyVM) viewModel).getRemark().get());
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResRemark(int remarkId) {
        DiscussionRemark current = ((UpResRemarkReplyVM) viewModel).getRemark().get();
        // Only a delete of the remark shown here closes the screen; it waits 200 ms on the main
        // thread before finishing.
        if (current == null || current.getId() != remarkId) return;
        SystemClock.sleep(200);

        finish();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResReply(int replyId) {
        // Gives -1 for ids never recorded by the adapter, and nothing is deleted for them.
        int removePosition = replyPositions.get(replyId, -1);
        if (removePosition >= 0) {
            ((UpResRemarkReplyVM) viewModel).deleteReply(replyId, success -> onReplyDeleted(removePosition, success));
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResRemarkItemRefresh(Pair<Integer, DiscussionRemark> pairData) {
        if (pairData == null || pairData.first == null || pairData.second == null) return;
        DiscussionRemark remote = pairData.second;
        DiscussionRemark local = ((UpResRemarkReplyVM) viewModel).getRemark().get();

        // Server counts and vote flags are copied onto the local remark only when both ids match.
        if (remote.getId() == local.getId()) {
            local.setReplyNum(remote.getReplyNum());
            local.setCai(remote.isCai());
            local.setCaiNum(remote.getCaiNum());
            local.setDing(remote.isDing());
            local.setDingNum(remote.getDingNum());

            // Consumes the one-shot skipRefresh: after refreshRemark has already redrawn, its echo
            // resets the flag instead of redrawing again.
            if (!skipRefresh) {
                refreshRemarkViews(local);
            } else {
                skipRefresh = false;
            }
        }
    }

    /**
     * Also stores the given remark in the view model. A count of 0 shows a label instead of a
     * number, so replyNum 0 gives "回复" and 5 gives "5". The dislike text is always "踩", and only
     * its icon follows isCai.
     */
    public final void refreshRemarkViews(DiscussionRemark local) {
        ((UpResRemarkReplyVM) viewModel).getRemark().set(local);
        binding.includeRemark.tvReplyNum.setText(local.getReplyNum() == 0 ? "回复" : String.valueOf(local.getReplyNum()));

        binding.includeRemark.tvLike.setText(local.getDingNum() == 0 ? "赞" : String.valueOf(local.getDingNum()));
        Drawable likeDrawable = ContextCompat.getDrawable(appContext, local.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);
        binding.includeRemark.tvLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
        String caiNum = "踩";
        binding.includeRemark.tvDislike.setText(caiNum);
        Drawable dislikeDrawable = ContextCompat.getDrawable(appContext, local.isCai() ? R.drawable.ic_dislike_checked : R.drawable.ic_dislike_unchecked);
        binding.includeRemark.tvDislike.setCompoundDrawablesWithIntrinsicBounds(dislikeDrawable, null, null, null);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResReplyItemRefresh(Pair<Integer, RemarkReply> pairData) {
        if (pairData == null || pairData.first == null || pairData.second == null) return;
        int position = pairData.first;
        RemarkReply remote = pairData.second;
        // The row is found by the event's position; if the reply there has another id the event is
        // ignored.
        RemarkReply local = (RemarkReply) ((UpResRemarkReplyVM) viewModel).getItems().get(position);

        if (remote.getId() == local.getId()) {
            local.setReplyNum(remote.getReplyNum());
            local.setDing(remote.isDing());
            local.setDingNum(remote.getDingNum());

            // The second-level preview is replaced too, so the nested list is rebuilt when the row
            // rebinds.
            local.setTwoReply(remote.getTwoReply());

            ((UpResRemarkReplyVM) viewModel).getItems().set(position, local);
            binding.srl.rvList.getAdapter().notifyItemChanged(position);
        }
    }

    @BusUtils.Bus(tag = "remarkReplyUserNameTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyUserName(Pair<Integer, String> pairData) {
        // Ignored for an empty name, a dead host activity, or while the reply-list dialog is open.
        if (TextUtils.isEmpty(pairData.second) || !ActivityHelper.isAlive(hostActivity) || replyListShowing) {
            return;
        }

        // The event's id becomes both the parent and the quoted reply; a positive id hides the
        // avatar and image panel and clears picked images.
        oneId = quoteId = pairData.first;
        binding.ivAvatar.setVisibility(quoteId > 0 ? View.GONE : View.VISIBLE);
        binding.partAddImgs.clAddImgs.setVisibility(quoteId > 0 ? View.GONE : View.VISIBLE);
        if (quoteId > 0) {
            imagePart.getImageAdapter().clear();
        }
        ((UpResRemarkReplyVM) viewModel).getReplyHint().set(pairData.second);
        ((UpResRemarkReplyVM) viewModel).getReplyInput().set("");
        binding.etReply.setText("");

        focusInput();
    }

    /**
     * Resets all four target fields to 0 so the next send is a top-level reply to the remark, and
     * shows the avatar and image panel again.
     */
    public final void replyToRemark(DiscussionRemark discussionRemark) {
        replyPosition = 0;
        quoteId = 0;
        oneId = 0;
        replyUserId = 0;
        binding.ivAvatar.setVisibility(View.VISIBLE);
        binding.partAddImgs.clAddImgs.setVisibility(View.VISIBLE);
        ((UpResRemarkReplyVM) viewModel).getReplyHint().set(getUserLabel(discussionRemark.getUser()));

        focusInput();
    }

    /**
     * The box is made focusable before focus is requested, then the keyboard is shown.
     */
    public final void focusInput() {
        binding.etReply.setFocusable(true);
        binding.etReply.setFocusableInTouchMode(true);
        binding.etReply.requestFocus();
        KeyboardUtils.showSoftInput(binding.etReply);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initEvent() {
        super.initEvent();

        // 点击评论内容可以对作者进行回复
        ClickUtils.applySingleDebouncing(new View[]{binding.includeRemark.clRemark, binding.includeRemark.tvContent}, this::onReplyBoxClick);

        // Header and composer views all route to onRemarkClick, which picks the action by view id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.clRoot, binding.includeRemark.includeUser.tvFollow, binding.includeRemark.vShare, binding.includeRemark.vReplyNum,
                binding.includeRemark.vLike, binding.includeRemark.vDislike, binding.vLine, binding.tvDesc, binding.ivAvatar
        }, this::onRemarkClick);

    }

    private void onRemarkClick(View view) {
        // The bundle is filled only by the share branch.
        Bundle bundle = new Bundle();
        DiscussionRemark remark = ((UpResRemarkReplyVM) viewModel).getRemark().get();

        switch (view.getId()) {
            case R.id.idClContent -> {
                // 相关资源
                UpResDetailActivity.launch(remark.getUpId(), 1);
            }
            // Opens the picker with a limit of 6, passing the currently picked images;
            // ImagePickCallback handles the result.
            case R.id.idIvImage -> PictureFileHelper.selectImages(hostActivity, false, 6, imagePart.getImageAdapter().getData(), new ImagePickCallback(UpResRemarkReplyActivity.this));
            case R.id.idVShare -> {
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    KeyboardUtils.hideSoftInput(hostActivity);
                    DiscussionRemarkShareBottomDialogFragment discussionFragment = (DiscussionRemarkShareBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("up_res_share");
                    if (discussionFragment == null) {
                        discussionFragment = new DiscussionRemarkShareBottomDialogFragment();
                    }
                    bundle.putParcelable("remark_detail", remark);
                    discussionFragment.setArguments(bundle);
                    if (discussionFragment.isVisible()) {
                        discussionFragment.dismiss();
                    }
                    discussionFragment.show(getSupportFragmentManager(), "up_res_share");
                    getSupportFragmentManager().executePendingTransactions();

                    Dialog dialog = discussionFragment.getDialog();
                    ((BottomSheetDialog) dialog).setCanceledOnTouchOutside(true);
                }
            }
            case R.id.idVLikeNum -> {
                // 赞
                if (checkUserLoaded()) return;
                if (remark.getUserId() == ((UpResRemarkReplyVM) viewModel).getUser().get().getUserId()) {
                    ToastHelper.showToast("亲，自己不能顶自己的留言！！");
                    return;
                }
                // An already dinged remark goes through fetchRemark and any other through
                // fetchRemarkInfo, both with type 1. All four vote callbacks end in refreshRemark
                // with flag 2.
                if (((UpResRemarkReplyVM) viewModel).getRemark().get().isDing()) {
                    ((UpResRemarkReplyVM) viewModel).fetchRemark(1, remark.getId(), r -> onDingReturned(remark, r));
                } else {
                    ((UpResRemarkReplyVM) viewModel).fetchRemarkInfo(1, remark.getId(), r -> onCaiReturned(remark, r));
                }
            }
            case R.id.idVDislikeNum -> {
                // 踩
                if (checkUserLoaded()) return;
                if (remark.getUserId() == ((UpResRemarkReplyVM) viewModel).getUser().get().getUserId()) {
                    ToastHelper.showToast("亲，自己不能踩自己的留言！！");
                    return;
                }
                // Same split as the like branch with type 3, chosen by whether the remark is
                // already disliked.
                if (remark.isCai()) {
                    ((UpResRemarkReplyVM) viewModel).fetchRemark(3, remark.getId(), r -> onCaiRemarkReturned(remark, r));
                } else {
                    ((UpResRemarkReplyVM) viewModel).fetchRemarkInfo(3, remark.getId(), r -> onCaiVoteReturned(remark, r));
                }
            }
            case R.id.idVReplyNum -> {
                // 回复
                if (checkUserLoaded()) return;
                if (remark != null) {
                    UpResInfo upResInfo = remark.getUpResInfo();
                    // A remark whose resource has no package name toasts that the resource is lost
                    // and closes the screen instead of replying.
                    if (upResInfo == null || upResInfo.getPackge() == null || TextUtils.isEmpty(upResInfo.getPackge())) {
                        ToastHelper.showToast("该资源已丢失 !");
                        finish();
                        return;
                    }
                    replyToRemark(remark);
                }
            }
            case R.id.idTvFollow -> {
                if (checkUserLoaded()) return;

                int followId = remark.getUserId();
                if (((UpResRemarkReplyVM) viewModel).getUser().get().getUserId() == followId) {
                    ToastHelper.showToast("自己不能关注自己！");
                } else {
                    // An existing follow asks for confirmation before cancelFollow; otherwise the
                    // follow is sent through likeReply with the author id.
                    if (remark.isFav()) {
                        DialogUtil.showConfirmDialog(appContext, "是否取消关注该UP主", "暂不取消", "确定取消",
                                () -> unfollow(followId, remark));
                    } else {
                        ((UpResRemarkReplyVM) viewModel).likeReply(followId, isSuccess -> onFavResult(remark, isSuccess));
                    }
                }
            }
            case R.id.idTvReplySend -> {
                // 回贴
                if (checkUserLoaded()) return;

                UpResInfo upResInfo = remark.getUpResInfo();
                // Sending runs the same lost-resource check as the reply button before
                // submitReply.
                if (upResInfo == null || upResInfo.getPackge() == null || TextUtils.isEmpty(upResInfo.getPackge())) {
                    ToastHelper.showToast("该资源已丢失 !");
                    finish();
                    return;
                }

                submitReply();
            }
        }
    }

    public final void submitReply() {

        String replyContent = ((UpResRemarkReplyVM) viewModel).getReplyInput().get();
        // When either input check returns true the send stops before any request is built.
        if (InputChecker.isTooSimple(replyContent, binding.etReply, "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
            return;
        }
        if (InputChecker.isAllLineBreaks(replyContent, binding.etReply, "回复内容不能全部是换行！！")) {
            return;
        }

        showLoading();
        HashMap<String, RequestBody> map = new HashMap<>();
        // quote_id and one_id are added only when positive; comment_id is always the shown
        // remark's id.
        if (quoteId > 0) {
            map.put("quote_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(quoteId)));
        }

        map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(((UpResRemarkReplyVM) viewModel).getRemark().get().getId())));
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), replyContent));
        if (oneId > 0) {
            map.put("one_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(oneId)));
        }

        List<MultipartBody.Part> files = new ArrayList<>();
        // Each picked image is sent as an images[] part named after its file, read from the
        // image's available path.
        for (LocalMedia f : imageAdapter.getData()) {
            String filePath = f.getAvailablePath();
            File imgFile = new File(filePath);
            MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", imgFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), imgFile));
            files.add(part);
        }

        ((UpResRemarkReplyVM) viewModel).sendReply(replyPosition, map, files, o -> {
            // Cache and picked images are cleared only when images were sent; the scroll target
            // and quoteId are reset after the send.
            if (files.size() > 0) {
                PictureFileHelper.clearCache();
                imagePart.getImageAdapter().clear();
            }

            // 隐藏添加图片
            binding.partAddImgs.getRoot().setVisibility(View.GONE);
            binding.srl.rvList.smoothScrollToPosition(replyPosition);

            quoteId = 0;
            replyPosition = 0;
            // Increments the stored replyNum, so 7 is shown as "8", and keeps it on the remark.
            DiscussionRemark sentRemark = ((UpResRemarkReplyVM) viewModel).getRemark().get();
            sentRemark.setReplyNum(sentRemark.getReplyNum() + 1);
            binding.includeRemark.tvReplyNum.setText(String.valueOf(sentRemark.getReplyNum()));
            KeyboardUtils.hideSoftInput(binding.etReply);
        });

    }

    /**
     * Returns true when no user is loaded, after starting login, so callers return; false means a
     * user is present.
     */
    public final boolean checkUserLoaded() {
        if (((UpResRemarkReplyVM) viewModel).getUser() == null || ((UpResRemarkReplyVM) viewModel).getUser().get() == null) {
            LoginManager.getInstance().toLogin();
            return true;
        }

        return false;
    }

    private void onReplyBoxClick(View v) {
        if (checkUserLoaded()) return;
        // Taps on the remark header go through the reply button's branch, including its
        // lost-resource check.
        binding.includeRemark.vReplyNum.performClick();
    }

    @NonNull
    public final String getUserLabel(User user) {
        // A null user is passed as a flag with an empty name and id 0.
        return ConfigHelper.formatUserName(user == null, user == null ? "" : user.getName(), user == null ? 0 : user.getUserId());
    }

    private void onReplyDeleted(int removePosition, Boolean success) {
        // On success the recorded row is removed and the empty state follows the new size;
        // removing the last reply gives size 0, so hasData becomes false and showEmpty true.
        if (success) {
            ((UpResRemarkReplyVM) viewModel).getItems().remove(removePosition);
            ((UpResRemarkReplyVM) viewModel).getHasData().set(((UpResRemarkReplyVM) viewModel).getItems().size() > 0);
            ((UpResRemarkReplyVM) viewModel).getShowEmpty().set(((UpResRemarkReplyVM) viewModel).getItems().size() == 0);
        }
    }

    private void onFavResult(DiscussionRemark remark, Boolean isSuccess) {
        // A successful follow marks both the view model's flag and the remark as followed, then
        // sets the remark again.
        if (isSuccess) {
            // 更新关注状态
            boolean isFav = true;
            ((UpResRemarkReplyVM) viewModel).getIsFav().set(isFav);

            remark.setFav(isFav);
            ((UpResRemarkReplyVM) viewModel).getRemark().set(remark);
        }
    }

    private void onUnfollowResult(DiscussionRemark remark, Boolean isSuccess) {
        // A successful unfollow clears the follow flag on both the view model and the remark.
        if (isSuccess) {
            ((UpResRemarkReplyVM) viewModel).getIsFav().set(false);
            remark.setFav(false);
            ((UpResRemarkReplyVM) viewModel).getRemark().set(remark);
        }
    }

    private void unfollow(int followId, DiscussionRemark remark) {
        ((UpResRemarkReplyVM) viewModel).cancelFollow(followId, isSuccess -> onUnfollowResult(remark, isSuccess));
    }

    /**
     * Each of the four vote callbacks forwards to refreshRemark with flag 2, which becomes the
     * first value of the broadcast pair.
     */
    private void onDingReturned(DiscussionRemark local, DiscussionRemark remote) {
        refreshRemark(remote, local, 2);
    }

    private void onCaiReturned(DiscussionRemark local, DiscussionRemark remote) {
        refreshRemark(remote, local, 2);
    }

    private void onCaiRemarkReturned(DiscussionRemark local, DiscussionRemark remote) {
        refreshRemark(remote, local, 2);
    }

    private void onCaiVoteReturned(DiscussionRemark local, DiscussionRemark remote) {
        refreshRemark(remote, local, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片编辑
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request 1 comes from the image edit listener; without a stored editPosition the
            // result is dropped.
            if (editPosition < 0) {
                return;
            }
            LocalMedia media = imageAdapter.getData().get(editPosition);
            // The saved path is written to the cut, sandbox and compress paths so this item points
            // at the edited file, then only that cell is redrawn.
            media.setCut(true);
            media.setCutPath(imageSavePath);
            media.setSandboxPath(imageSavePath);
            media.setCompressPath(imageSavePath);
            media.setEditorImage(true);
            imageAdapter.getData().set(editPosition, media);
            imageAdapter.notifyItemChanged(editPosition);
        }
    }

    /**
     * Does nothing unless the ids match. It copies the returned vote flags and counts onto the
     * local remark and redraws. skipRefresh is set before the broadcast so the echo in
     * upResRemarkItemRefresh does not redraw a second time.
     */
    public final void refreshRemark(DiscussionRemark remote, DiscussionRemark local, int flag) {
        if (local.getId() != remote.getId()) {
            return;
        }

        skipRefresh = true;
        local.setDing(remote.isDing());
        local.setCai(remote.isCai());
        local.setDingNum(remote.getDingNum());
        local.setCaiNum(remote.getCaiNum());
        // After the copy both objects hold the same vote values; the views are redrawn from the
        // remote object, which refreshRemarkViews also stores in the view model.
        refreshRemarkViews(remote);
        BusUtils.post("upResRemarkItemRefreshFgtTag", new Pair<>(flag, remote));
    }

    /**
     * Package-level accessors used by ReplyListAdapter and ImagePickCallback.
     */
    BaseActivity getHostActivity() {
        return hostActivity;
    }

    ActivityUpResRemarkReplyBinding getViewBinding() {
        return binding;
    }

    UpResRemarkReplyVM getReplyVM() {
        return viewModel;
    }
}
