/*
 * Shows the detail page for one uploaded resource and wires up every action on it. onCreate2 reads
 * the resource from the fragment arguments and an optional refused-remark text from the config.
 * initView fills the view model, disclaimer spans, type icon, download button, screenshot gallery,
 * remark list and the two related-resource lists, and it returns early when onCreate2 found no
 * resource. The remark adapter is built over viewModel.getItems(), which the bus handlers,
 * updateRemarkDing, updateRemarkTop and removeRemark then change by index before notifying that
 * adapter. Actions that need an account go through checkNotLoggedIn first. Dialogs are reused by
 * their fragment tag. updateRemarkDing raises skipNextRefresh before it broadcasts, so that this
 * fragment swallows its own echo once.
 */
package com.mitanor.market.ui.fragment.upShare;

import app.account.LoginHelper;

import app.callback2.MediaFilter;

import app.download.DownloadUtils;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpResDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerWBinding;
import com.mitanor.market.databinding.ItemRvUpPraiseUserBinding;
import com.mitanor.market.databinding.ItemRvUpResDetailOtherBinding;
import com.mitanor.market.databinding.ItemRvUpResDetailRemarkItem02Binding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.mitanor.market.ui.activity.appDetail.AppPermissionsActivity;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.upShare.SameClassifyResListActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.activity.upShare.UpResRwardListActivity;
import com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResRwardDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.upShare.UpResDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpResDetailFragment extends BaseFragment<FragmentUpResDetailBinding, UpResDetailVM> {
    /**
     * Resource being shown, read from the arguments in onCreate2. Most handlers dereference it,
     * and initView returns before any setup or click wiring when it is null.
     */
    public UpResDetailsInfo resInfo;
    /**
     * Adapter over viewModel.getItems(). It is kept as a field so the bus handlers,
     * updateRemarkDing and updateRemarkTop can call notifyItemChanged after replacing an item in
     * place.
     */
    public BaseRecylerViewBindingAdapter<ItemRvUpResDetailRemarkItem02Binding, BaseVM<?>, DiscussionRemark> remarkAdapter;
    /**
     * Replaced by a new helper on every bindDownloadHelper call, including each praise-refresh
     * broadcast.
     */
    public ItemCommonDownloadHelper downloadHelper;
    /**
     * One-shot flag. updateRemarkDing sets it before broadcasting, and upResRemarkItemRefresh
     * clears it on the next event that is not type 2 instead of rebinding.
     */
    public boolean skipNextRefresh;
    /**
     * Stays null unless the config supplies a non-empty value. While it is null, refused remarks
     * keep their own content.
     */
    public String refuseComment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_detail;
    }

    @Override
    public int getTitleId() {
        return 201;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Requires arguments to be set. A missing "up_app_detail" entry leaves resInfo null, which
        // initView treats as nothing to show.
        resInfo = getArguments().getParcelable("up_app_detail");

        BfConfig bfConfig = BfUtils.loadBfConfig();
        // Every level of the config chain is null-checked, and only a non-empty string replaces
        // refuseComment.
        if (bfConfig != null
                && bfConfig.getSystem() != null
                && bfConfig.getSystem().getLang() != null
                && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment()))
            refuseComment = bfConfig.getSystem().getLang().getRefuserComment();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void initView() {
        super.initView();
        // Without a resource, none of the views below are populated and none of the click
        // listeners are attached.
        if (resInfo == null)
            return;

        // 绑定信息到视图数据模型
        viewModel.showDetails(resInfo);
        // Each angle-bracketed segment of the disclaimer becomes a clickable span that calls
        // BfUtils.openCompanyQq, and the brackets themselves are dropped. For "see <here> now" the
        // result is "see " plain, "here" clickable and " now" plain.
        String disc = resInfo.getUpResDisclaimerV1();
        if (TextUtils.isEmpty(disc)){
            binding.tvUpResDisclaimer.setVisibility(View.GONE);
        }else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The non-greedy group makes "<a> and <b>" yield two separate spans, where a greedy
            // one would make a single span "a> and <b".
            Pattern pattern = Pattern.compile("<(.*?)>");
            Matcher matcher = pattern.matcher(disc);
            int index = 0;
            // index tracks the end of the previous match, so the plain text between matches is
            // appended exactly once. After the loop, the tail from index to the end follows.
            while (matcher.find()) {
                // 获取匹配的起始和结束位置
                int start = matcher.start();
                int end = matcher.end();

                // 将匹配项之前的文本添加到SpannableStringBuilder
                builder.append(disc.substring(index, start));

                // 获取尖括号内的文本并设置点击事件
                String qqNumber = matcher.group(1);
                SpannableString qqSpannable = new SpannableString(qqNumber);
                qqSpannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        BfUtils.openCompanyQq();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the default link styling from super, but draws the span text in
                        // black_9 instead of the link color.
                        ds.setColor(ContextCompat.getColor(context, R.color.black_9));
                    }
                }, 0, qqSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 将设置了点击事件的文本添加到SpannableStringBuilder
                builder.append(qqSpannable);

                // 更新索引位置
                index = end;
            }

            // 将剩余的文本添加到SpannableStringBuilder
            builder.append(disc.substring(index));
            // Without LinkMovementMethod the spans still render but taps never reach onClick. The
            // transparent highlight hides the box drawn around a tapped span.
            binding.tvUpResDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvUpResDisclaimer.setText(builder, TextView.BufferType.SPANNABLE);
            binding.tvUpResDisclaimer.setHighlightColor(Color.TRANSPARENT);
            binding.tvUpResDisclaimer.setVisibility(View.VISIBLE);
        }

        // 测量完成后限制版本文字的最大宽度
        binding.tvResVersion.post(this::updateTitleMaxWidth);
        // 设置apk类型图标
        Drawable apkDefaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_apk_type);
        String ext = resInfo.getExt();
        if (TextUtils.isEmpty(ext)) {
            // The file name's extension is the fallback when the resource gives no explicit ext.
            ext = FileUtils.getFileExtension(resInfo.getFileName());
        }
        // Lowercasing makes "XAPK" and "xapk" pick the same icon. Every other value, including
        // plain "apk", keeps ic_apk_type.
        ext = ext.toLowerCase();
        if (TextUtils.equals(ext, "apks")) {
            apkDefaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_apks);
        } else if (TextUtils.equals(ext, "xapk")) {
            apkDefaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_xapk);
        }
        // apk图标处理
        if (resInfo.getLogo() == null || TextUtils.isEmpty(resInfo.getLogo())) {
            binding.sivAppIcon.setImageDrawable(apkDefaultIcon);
        } else {
            // The type icon chosen above becomes Glide's error image, so a failed logo load still
            // shows it. icon_default shows while loading, and the memory cache is skipped for this
            // request.
            Glide.with(context)
                    .load(resInfo.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.icon_default))
                    .error(apkDefaultIcon)
                    .into(binding.sivAppIcon);
        }
        // 全部评论
        if (resInfo.getCommentNum() > 0)
            binding.tvUpResRemarkTitle.setText("全部评论(" + resInfo.getCommentNum() + ")");

        // 初始化下载助手
        bindDownloadHelper();
        // 隐私权限查看
        bindPermissionsClick();

        bindPrivacyClick();

        // 截图陈列表
        setupImageGallery(resInfo.getImages());

        // Creates remarkAdapter, which the bus handlers and remark methods below dereference.
        initRemarkList();
        // 同一UP主的所有资源
        setupOtherUpList();
        // 同类资源推荐列表
        setupSameKindList();

        bindClickListeners();
    }

    /**
     * Rebuilds the download helper and, through it, reloads the top praise users.
     */
    @BusUtils.Bus(tag = "up_res_praise_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshAnswerPraise() {
        bindDownloadHelper();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // A missing user, or an id of zero or below, skips loading praise.
        if (user == null || user.getUserId() <= 0)
            return;

        loadTopPraise();
    }

    @BusUtils.Bus(tag = "upResRefreshRemarkTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResRefreshRemark(DiscussionRemark discussionRemark) {
        if (discussionRemark != null) {
            // The new remark goes to the top of the list the adapter displays. The three
            // visibility flags are then recomputed from the new size, so the first remark on an
            // empty page turns the empty state off.
            viewModel.getItems().add(0, discussionRemark);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            viewModel.getHasComment().set(viewModel.getItems().size() > 0);

            UpResDetailsInfo upResInfo = viewModel.getDetailsInfo().get();
            if (upResInfo != null) {
                // Example: a count of 7 becomes 8.
                upResInfo.setCommentNum(upResInfo.getCommentNum() + 1);
                // Setting back the same instance may not register as a change, so notifyChange
                // forces views bound to the details to pick up the new count.
                viewModel.getDetailsInfo().set(upResInfo);
                viewModel.getDetailsInfo().notifyChange();
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkItemRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResRemarkItemRefresh(Pair<Integer, DiscussionRemark> integerRemarkPair) {
        // Both the event type and the remark must be present, or the event is ignored.
        if (integerRemarkPair == null || integerRemarkPair.first == null || integerRemarkPair.second == null)
            return;

        DiscussionRemark discussionRemark = integerRemarkPair.second;
        // The lookup goes through the list's equals. A remark not in this list is ignored.
        int pos = viewModel.getItems().indexOf(discussionRemark);
        if (pos < 0)
            return;

        // Type 2 always rebinds the item. Every other type honours skipNextRefresh. Example: after
        // a like here posts type 1, this handler finds the flag set, clears it and skips the
        // duplicate rebind. A later event from another page rebinds normally.
        if (integerRemarkPair.first == 2) {
            // 更新回复总数
            discussionRemark.setReplyNum(discussionRemark.getReplyNum());
            viewModel.getItems().set(pos, discussionRemark);
            remarkAdapter.notifyItemChanged(pos);
        } else {
            if (!skipNextRefresh) {
                viewModel.getItems().set(pos, discussionRemark);
                remarkAdapter.notifyItemChanged(pos);
            } else
                skipNextRefresh = false;
        }
    }

    @BusUtils.Bus(tag = "up_res_collect_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void collectUpRes(int upResId) {
        // Only an event whose id matches the resource on screen acts.
        if (viewModel.getDetailsInfo() == null
                || viewModel.getDetailsInfo().get() == null
                || upResId != viewModel.getDetailsInfo().get().getId())
            return;

        // Simulates a tap, so the event passes through the login, self-collect and confirm logic
        // in onViewClick like a real tap would.
        binding.vBottomFav.performClick();
    }

    private void updateTitleMaxWidth() {
        // The version width is the name width minus the feedback button width, minus the value
        // from SizeUtils.dp2px(4.0F). For example, 600 minus 150 leaves 450 before that margin.
        binding.tvResVersion.setMaxWidth((binding.tvAppName.getMeasuredWidth()) - (binding.tvFeedbackUpdate.getMeasuredWidth()) - SizeUtils.dp2px(4.0F));
    }

    private void bindClickListeners() {
        // Every listed view is debounced, so repeated taps inside the window are dropped. All of
        // them route to onViewClick, which dispatches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvFeedbackUpdate,
                binding.vBottomAppreciate,
                binding.vTransfer,
                binding.vBottomQuote,
                binding.tvRewardMore,
                binding.tvUpResRemarkMore,
                binding.ivUpResRemarkMore,
                binding.tvRemarkMore,
                binding.tvUpResUploaderMore,
                binding.ivUpResUploaderMore,
                binding.tvUpResSameKindMore,
                binding.vBottomFav,
                binding.ivUpResSameKindMore
        }, this::onViewClick);
    }

    public final void bindPrivacyClick() {
        ClickUtils.applySingleDebouncing(binding.vResPrivacy, this::openPrivacyPolicy);
    }

    private void openPrivacyPolicy(View view) {
        String url = resInfo.getPrivacyUrl();
        // A missing or empty URL shows a toast instead of opening an empty web page.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("该资源暂无隐私协议！！");
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", url);
        bundle.putString("webViewTitle", "隐私协议");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    @SuppressLint("SetTextI18n")
    public final void bindPermissionsClick() {
        ClickUtils.applySingleDebouncing(binding.vResPermission, this::openPermissions);
    }

    private void openPermissions(View view) {
        // The event is recorded before checking whether any permissions exist, so it is counted
        // even when the toast is shown.
        UmengManager.onEvent("event_app_detail_permissions");
        List<String> permissions = resInfo.getPermissions();
        if (permissions != null && !permissions.isEmpty()) {
            final Bundle bundle = new Bundle();
            bundle.putStringArrayList("app_permissions", (ArrayList<String>) permissions);
            bundle.putString("VIEW_TITLE", "权限信息");
            ActivityNavigator.startActivity(bundle, AppPermissionsActivity.class);
            return;
        }
        ToastHelper.showIfNotEmpty("暂无权限");
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View view) {
        // Both users are read before the switch. currentUser can be null here, but every branch
        // that uses it calls checkNotLoggedIn first, and that returns early when there is no user.
        User upUploader = resInfo.getUser();
        final User currentUser = viewModel.getUser().get();
        switch (view.getId()) {
            case R.id.idTvRewardMore:
                onRewardMoreClick(view);
                break;
            case R.id.idIvUpResRemarkMore:
            case R.id.idTvRemarkMore:
            case R.id.idTvUpResRemarkMore:
                // Tab 1 of the host activity; see switchDetailTab.
                switchDetailTab(1);
                break;
            case R.id.idIvUpResSameKindMore:
            case R.id.idTvUpResSameKindMore:
                final Bundle sameBundle = new Bundle();
                sameBundle.putInt("Type", resInfo.getType());
                sameBundle.putInt("upResId", resInfo.getId());
                ActivityNavigator.startActivity(sameBundle, SameClassifyResListActivity.class);
                break;
            case R.id.idIvUpResUploaderMore:
            case R.id.idTvUpResUploaderMore:
                if (checkNotLoggedIn())
                    return;

                final Bundle bundle = new Bundle();
                bundle.putInt("personal_space_user", upUploader.getUserId());
                // Opens the uploader's personal space at tab index 2.
                bundle.putInt("personal_tab_index", 2);
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idTvFeedbackUpdate:
                if (checkNotLoggedIn())
                    return;

                String message = "是否确定向UP主反馈资源需要更新？";
                // requestFeedbackUpdate runs only when the confirm button of the dialog is
                // pressed.
                CommonDialogs.showWarning(context, message, "取消", "确定", this::requestFeedbackUpdate);
                break;
            case R.id.idVBottomAppreciate:
                if (checkNotLoggedIn())
                    return;

                // Comparing ids stops users from rewarding their own resource.
                if (currentUser.getUserId() == upUploader.getUserId()) {
                    ToastHelper.showIfNotEmpty("自己不能打赏自己！");
                    return;
                }

                // Uses the praise state last loaded into the view model. A user who has already
                // rewarded gets a thank-you toast instead of the dialog.
                if (!viewModel.getAnswerPraise().get().getPraised())
                    showRewardDialog();
                else
                    ToastHelper.showIfNotEmpty("你已经打赏，感谢支持！！");
                break;
            case R.id.idVBottomFav:
                if (checkNotLoggedIn())
                    return;

                if (currentUser.getUserId() == upUploader.getUserId()) {
                    ToastHelper.showIfNotEmpty("自己不能收藏自己的资源！");
                    return;
                }
                // Removing a favourite needs confirmation and adding one does not. Either way,
                // resInfo changes only inside the view model's callback.
                if (resInfo.isCollect()) {
                    String msg = "是否取消收藏该UP资源";
                    CommonDialogs.showWarning(context, msg, "暂不取消", "确定取消", this::cancelCollect);
                } else
                    viewModel.addLike(resInfo.getId(), o -> onCollectSuccess());
                break;
            case R.id.idVBottomQuote:
                // Status 5 gets the visible-only-to-self toast before the login check, so
                // logged-out users see it too.
                if (resInfo.getStatus() == 5) {
                    ToastHelper.showIfNotEmpty("该资源仅自己可见！");
                    return;
                }

                if (checkNotLoggedIn())
                    return;

                final Bundle postsBundle = new Bundle();
                // The whole resource is handed to the post editor as a Parcelable under "up_info".
                postsBundle.putParcelable("up_info", resInfo);
                ActivityNavigator.startActivity(postsBundle, CommunityPostsPublishActivity.class);
                break;
            case R.id.idVTransfer:
                if (resInfo.getStatus() == 5) {
                    ToastHelper.showIfNotEmpty("该资源仅自己可见！");
                    return;
                }

                if (checkNotLoggedIn())
                    return;

                String transferMsg = "是否确定转存该资源(转存成功后在【我的资源-转存网盘】查看)";
                // Confirming runs transferResource, which sends the request through the view
                // model.
                CommonDialogs.showWarning(context, transferMsg, "暂不转存", "确定转存", this::transferResource);
                break;
            default:
                break;
        }
    }

    private void onRewardMoreClick(View view) {
        openRewardList();
    }

    @SuppressLint("NonConstantResourceId")
    public final void initRemarkList() {
        // Seeds the shared list with the comments delivered with the details. The adapter is then
        // built over that same list object.
        binding.rvRemark.setLayoutManager(new LinearLayoutManager(context));
        viewModel.getItems().addAll(resInfo.getComment());
        remarkAdapter = new BaseRecylerViewBindingAdapter<ItemRvUpResDetailRemarkItem02Binding, BaseVM<?>, DiscussionRemark>(R.layout.item_rv_up_res_detail_remark_item02, viewModel.getItems(), true) {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDetailRemarkItem02Binding> holder, DiscussionRemark remark, int pos) {
                super.onBindItemView(holder, remark, pos);

                ItemRvUpResDetailRemarkItem02Binding remarkBinding = holder.getBinding();
                String contentStr = remark.getContent();
                // Refused remarks show refuseComment when the config supplies one. An empty result
                // falls back to "暂无内容".
                if (remark.isRefuse() && !TextUtils.isEmpty(refuseComment))
                    contentStr = refuseComment;
                remarkBinding.contentText.setText(BfUtils.buildGreenTaggedTextWithSpace(TextUtils.isEmpty(contentStr) ? "暂无内容" : contentStr));
                // The third argument marks whether the remark's author is the resource's uploader.
                BfUtils.bindDiscussionUserFull(remarkBinding.userBinding, remark.getUser(), resInfo.getUserId() == remark.getUserId(), remark.getIsTop(), false);

                List<String> images = remark.getImages();
                if (images == null)
                    images = new ArrayList<>();

                // Long pressing any image in the grid opens the same share dialog as long pressing
                // the remark itself.
                if (images.size() > 0) {
                    // 禁止嵌套滚动
                    remarkBinding.imagesRecyclerView.setNestedScrollingEnabled(false);

                    PictureSelectUtils.setupImageGrid(
                            UpResDetailFragment.this.activity,
                            null,
                            remarkBinding.imagesRecyclerView,
                            images,
                            null,
                            v -> onRemarkReplyLongPress(remark, v),
                            v -> onRemarkShareLongPress(remark, v));
                    remarkBinding.imagesRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    remarkBinding.imagesRecyclerView.setVisibility(View.GONE);
                }

                // 隐藏回复
                remarkBinding.replyMoreText.setVisibility(View.GONE);
                remarkBinding.replyRecyclerView.setVisibility(View.GONE);

                ClickUtils.applySingleDebouncing(new View[]{
                        remarkBinding.hiddenView,
                        remarkBinding.hiddenReasonText,
                        remarkBinding.contentText,
                        remarkBinding.userBinding.tvUserName,
                        remarkBinding.userBinding.ivMore,
                        remarkBinding.deviceNameText,
                        remarkBinding.likeNumText,
                        remarkBinding.replyMoreText
                }, v -> onRemarkItemClick(remark, pos, v));

                // Long clicks reach more views than clicks, including the root, content layout and
                // avatar, so a long press almost anywhere on the item opens the share dialog.
                setRemarkLongClick(new View[]{
                        remarkBinding.rootLayout,
                        remarkBinding.contentLayout,
                        remarkBinding.hiddenView,
                        remarkBinding.hiddenReasonText,
                        remarkBinding.contentText,
                        remarkBinding.userBinding.clRoot,
                        remarkBinding.userBinding.sivUserImg,
                        remarkBinding.userBinding.tvUserName,
                        remarkBinding.userBinding.ivMore,
                        remarkBinding.deviceNameText,
                        remarkBinding.likeNumText,
                        remarkBinding.replyMoreText,
                }, remark);
            }

            @SuppressLint("NonConstantResourceId")
            private void onRemarkItemClick(DiscussionRemark remark, int position, View view) {
                // Toggling a hidden remark needs no login. Setting the item again at its current
                // position makes the list rebind it.
                if (view.getId() == R.id.idVHidden || view.getId() == R.id.idTvHiddenReason) {
                    remark.setExpanded(!remark.isExpanded());
                    int current = UpResDetailFragment.this.viewModel.getItems().indexOf(remark);
                    if (current >= 0)
                        UpResDetailFragment.this.viewModel.getItems().set(current, remark);
                    return;
                }

                // Every other tap on a remark requires a login and a remark that carries a user.
                if (checkNotLoggedIn())
                    return;

                User remarkUser = remark.getUser();
                if (remarkUser == null)
                    return;

                switch (view.getId()) {
                    case R.id.idTvContent:
                    case R.id.idTvUserName:
                        switchDetailTab(1);
                        break;
                    case R.id.idTvDeviceName:
                        // Opens the topic named after the author's device.
                        TopicDetailActivity.startByTopicName(remark.getUser().getDeviceName());
                        break;
                    case R.id.idTvLikeNum:
                        // 自己不能给自己点
                        if (remarkUser.getUserId() == UpResDetailFragment.this.viewModel.getUser().get().getUserId()) {
                            ToastHelper.showIfNotEmpty("亲，自己不能点赞自己的评论！！");
                            return;
                        }

                        // An already-liked remark is un-liked. The callbacks pass 3 and 1 to
                        // updateRemarkDing, and nothing changes unless the result is true.
                        // Example: a liked remark with 4 likes drops to 3 after a successful
                        // cancel.
                        if (remark.isDing()) {
                            UpResDetailFragment.this.viewModel
                                    .cancelLikeReply(remark.getId(), result -> onTopDingResult(remark, position, result));
                        } else {
                            UpResDetailFragment.this.viewModel
                                    .likeReply(remark.getId(), result -> onDingResult(remark, position, result));
                        }
                        break;
                }
            }

            private void onDingResult(DiscussionRemark remark, int position, Boolean result) {
                if (result)
                    updateRemarkDing(remark, position, 1);
            }

            private void onTopDingResult(DiscussionRemark remark, int position, Boolean result) {
                if (result)
                    updateRemarkDing(remark, position, 3);
            }

            // Both long-press callbacks return true, so the press is consumed and no click follows
            // it.
            private boolean onRemarkReplyLongPress(DiscussionRemark remark, View view) {
                showRemarkShareDialog(remark);
                return true;
            }

            private boolean onRemarkShareLongPress(DiscussionRemark remark, View view) {
                showRemarkShareDialog(remark);
                return true;
            }
        };
        binding.rvRemark.setAdapter(remarkAdapter);
    }

    public final void setupImageGallery(List<String> imgUrls) {
        // Null or empty hides the gallery. Otherwise its visibility is left as the layout sets it.
        if (imgUrls == null || imgUrls.isEmpty()) {
            binding.rvUpResImages.setVisibility(View.GONE);
            return;
        }
        // Only the first decoration is removed, so a repeated call swaps in the spacing instead of
        // stacking a second copy.
        if (binding.rvUpResImages.getItemDecorationCount() > 0) {
            binding.rvUpResImages.removeItemDecorationAt(0);
        }
        binding.rvUpResImages.addItemDecoration(new HorizontalItemDecoration(5, 0));
        binding.rvUpResImages.setNestedScrollingEnabled(false);

        ObservableList<String> items = new ObservableArrayList<>();
        // Preview entries are built from the same URLs in the same order, so an adapter position
        // is also the preview index.
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        items.addAll(imgUrls);
        for (String img : imgUrls) {
            LocalMedia localMedia = LocalMedia.create();
            localMedia.setPath(img);
            localMedias.add(localMedia);
        }
        // 按首张图片的宽高选择横向或纵向的展示样式
        Glide.with(context).asBitmap().load(items.get(0)).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Square images go to the else branch and use the item_app_detail_galler layout.
                if (resource.getWidth() > resource.getHeight()) {
                    binding.rvUpResImages.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM<?>, String>(R.layout.item_app_detail_galler_w, items, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerWBinding> holder, String s, int position) {
                            super.onBindItemView(holder, s, position);
                            ShapeableImageView imgCover = holder.getBinding().imgCover;
                            // Global debouncing is shared across views, so quick taps on two
                            // images open only one preview.
                            ClickUtils.applyGlobalDebouncing(imgCover, v -> openImagePreview(position, localMedias, v));
                        }

                        private void openImagePreview(int position, ArrayList<LocalMedia> localMedias, View view) {
                            // The preview starts at the tapped position. The filter always returns
                            // false and the selection callback does nothing.
                            PictureSelectUtils.previewImages(UpResDetailFragment.this.getActivity(), position, false, null, localMedias, new MediaFilter() {
                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }

                                @Override
                                public void onSelect(int position) {}
                            });
                        }
                    });
                } else {
                    binding.rvUpResImages.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailGallerBinding, BaseVM<?>, String>(R.layout.item_app_detail_galler, items, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerBinding> holder, String s, int position) {
                            super.onBindItemView(holder, s, position);
                            ShapeableImageView cover = holder.getBinding().cover;
                            ClickUtils.applyGlobalDebouncing(cover, v -> openImagePreview(position, localMedias, v));
                        }

                        private void openImagePreview(int position, ArrayList<LocalMedia> localMedias, View view) {
                            PictureSelectUtils.previewImages(UpResDetailFragment.this.getActivity(), position, false, null, localMedias, new MediaFilter() {
                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }

                                @Override
                                public void onSelect(int position) {}
                            });
                        }
                    });
                }
            }
        });

    }

    public final void setupOtherUpList() {
        List<UpResDetailsInfo.OtherUp> upResList = resInfo.getOtherUp();
        // Null or empty leaves this list without an adapter. Its visibility is not touched here.
        if (upResList == null || upResList.size() == 0) {
            return;
        }

        ObservableList<UpResDetailsInfo.OtherUp> otherUpItems = new ObservableArrayList<>();
        otherUpItems.addAll(upResList);
        binding.rvUpResUploaderRes.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResDetailOtherBinding, BaseVM<?>, UpResDetailsInfo.OtherUp>(R.layout.item_rv_up_res_detail_other, otherUpItems, true) {
            private void openUpResDetail(UpResDetailsInfo.OtherUp otherUp, View view) {
                // Opens a fresh detail page for the tapped resource by id.
                UpResDetailActivity.start(otherUp.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDetailOtherBinding> holder, UpResDetailsInfo.OtherUp otherUp, int position) {
                super.onBindItemView(holder, otherUp, position);
                ClickUtils.applyGlobalDebouncing(holder.getBinding().appContentLayout, v -> openUpResDetail(otherUp, v));
            }
        });
    }

    public final void setupSameKindList() {
        List<UpResDetailsInfo.OtherUp> upResList = resInfo.getSameKind();
        // Same handling as setupOtherUpList, but fed from the same-kind list into its own
        // RecyclerView.
        if (upResList == null || upResList.size() == 0)
            return;

        ObservableList<UpResDetailsInfo.OtherUp> otherUpList = new ObservableArrayList<>();
        otherUpList.addAll(upResList);
        binding.rvUpResSameKind.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResDetailOtherBinding, BaseVM<?>, UpResDetailsInfo.OtherUp>(R.layout.item_rv_up_res_detail_other, otherUpList, true) {
            private void openUpResDetail(UpResDetailsInfo.OtherUp otherUp, View view) {
                UpResDetailActivity.start(otherUp.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDetailOtherBinding> holder, UpResDetailsInfo.OtherUp otherUp, int position) {
                super.onBindItemView(holder, otherUp, position);
                ClickUtils.applyGlobalDebouncing(holder.getBinding().appContentLayout, view1 -> openUpResDetail(otherUp, view1));
            }
        });
    }

    private void cancelCollect() {
        // The callback's argument is ignored. Completion alone runs onCancelCollectDone.
        viewModel.cancelLike(resInfo.getId(), o -> onCancelCollectDone());
    }

    private void requestFeedbackUpdate() {
        // The feedback request is sent through the view model's dislikeUpRes for this resource.
        viewModel.dislikeUpRes(resInfo.getId(), result -> onFeedbackUpdateDone(result));
    }

    private void transferResource() {
        // The transfer request is sent through the view model's likeUpRes for this resource.
        viewModel.likeUpRes(resInfo.getId(), result -> onTransferDone(result));
    }

    public final void showRemarkShareDialog(DiscussionRemark remark) {
        if (checkNotLoggedIn())
            return;

        // No dialog is shown for a missing or finishing activity, where the fragment transaction
        // would have nowhere to go.
        if (activity == null || activity.isFinishing())
            return;

        // An existing dialog with the same tag is reused, so only one instance exists. It receives
        // fresh arguments each time and is dismissed first if it is already showing.
        UpResRemarkShareBottomDialogFragment imageDialog = (UpResRemarkShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_remark_more");
        if (imageDialog == null) {
            imageDialog = new UpResRemarkShareBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", remark);
        bundle.putInt("uploader_id", resInfo.getUserId());
        imageDialog.setArguments(bundle);
        if (imageDialog.isVisible()) {
            imageDialog.dismiss();
        }
        imageDialog.show(getChildFragmentManager(), "up_res_remark_more");
        // show() commits asynchronously. Running the pending transactions creates the dialog now,
        // so getDialog() is available for the cast and the outside-touch setting.
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) imageDialog.getDialog()).setCanceledOnTouchOutside(true);
    }

    private void onCancelCollectDone() {
        resInfo.setCollect(false);
        viewModel.showDetails(resInfo);
        // The broadcast carries a new UpResInfo that holds only the id, letting other screens
        // react to the removal.
        UpResInfo upResInfo = new UpResInfo();
        upResInfo.setId(resInfo.getId());
        BusUtils.post("up_res_fav_tag", upResInfo);
    }

    private void onCollectSuccess() {
        // Unlike cancelling, a successful collect posts no broadcast. showDetails rebinds the
        // favourite state.
        resInfo.setCollect(true);
        viewModel.showDetails(resInfo);
    }

    public static void onFeedbackUpdateDone(Boolean result) {
    }

    public static void onTransferDone(Boolean result) {
    }

    public final boolean checkNotLoggedIn() {
        // Opens the login page as a side effect. Callers return immediately when this yields true.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        } else {
            return false;
        }
    }

    public static void openRealnameAuth() {
        final Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    public final void openRewardList() {
        if (checkNotLoggedIn())
            return;

        final Bundle bundle = new Bundle();
        // The id is stored as a long under "upResId".
        bundle.putLong("upResId", resInfo.getId());
        ActivityNavigator.startActivity(bundle, UpResRwardListActivity.class);
    }

    public final void loadTopPraise() {
        // The loaded praise data goes to bindTopPraiseUsers.
        viewModel.loadAnswerPraise(resInfo.getId(), this::bindTopPraiseUsers);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showRewardDialog() {
        // A user without real-name verification gets a prompt that leads to openRealnameAuth
        // instead of the dialog. A null user skips this check.
        if (viewModel.getUser() != null
                && viewModel.getUser().get() != null
                && !viewModel.getUser().get().isRealname()) {
            CommonDialogs.showDefaultWarning(context, "温馨提示", "为了保证你的账户安全，请先进行实名认证。", "稍后再说", "前往认证", () -> openRealnameAuth());
            return;
        }

        if (activity == null || activity.isFinishing())
            return;

        // Same reuse-by-tag and dismiss-then-show sequence as showRemarkShareDialog, under the
        // "up_res_praise" tag.
        UpResRwardDialogFragment imageDialog = (UpResRwardDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_praise");
        if (imageDialog == null) {
            imageDialog = new UpResRwardDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("upResId", resInfo.getId());
        // Reads the uploader's id, avatar and name from resInfo.getUser(), so that user must be
        // present.
        bundle.putInt("user_id", resInfo.getUser().getUserId());
        bundle.putString("user_avatar", resInfo.getUser().getAvatar());
        bundle.putString("user_name", resInfo.getUser().getName());
        imageDialog.setArguments(bundle);
        if (imageDialog.isVisible()) {
            imageDialog.dismiss();
        }
        imageDialog.show(getChildFragmentManager(), "up_res_praise");
        // Pending transactions run so that getDialog() is available before cancelOnTouchOutside is
        // set.
        getChildFragmentManager().executePendingTransactions();
        ((MaterialDialog) imageDialog.getDialog()).cancelOnTouchOutside(true);
    }

    public final void bindDownloadHelper() {
        // Converts the resource into the AppJson that the new helper binds to the dpbGame view.
        AppJson appJson = DownloadUtils.toAppJson(resInfo);
        downloadHelper = new ItemCommonDownloadHelper();
        downloadHelper.bind(binding.dpbGame, appJson);
        // 顺带打赏信息
        loadTopPraise();
    }

    private void bindTopPraiseUsers(AnswerPraise praise) {
        // A null list is treated as empty. An empty list leaves the avatar row as it was.
        List<AnswerPraise.AnswerPraiseUser> users = praise.getTopUserFive();
        if (users == null)
            users = new ArrayList<>();

        if (users.size() > 0) {
            // One avatar view is created per user. The callback binds the user at its index, and
            // every avatar opens the reward list.
            binding.oalReward.setAvatarViews(users.size(), R.layout.item_rv_up_praise_user, (bindingParam, isFirst, isLast, binSize, index) -> {
                ItemRvUpPraiseUserBinding itemRvUpPraiseUserBinding = (ItemRvUpPraiseUserBinding) DataBindingUtil.bind(bindingParam);
                if (itemRvUpPraiseUserBinding != null) {
                    itemRvUpPraiseUserBinding.setItemData(praise.getTopUserFive().get(index));
                    itemRvUpPraiseUserBinding.setItemPosition(index);
                    ClickUtils.applyGlobalDebouncing(itemRvUpPraiseUserBinding.constraintRoot, v -> onRewardMoreClick(v));
                }
            });
        }
    }

    public final void switchDetailTab(int pos) {
        // Does nothing when the fragment is detached. Otherwise the host is cast to
        // UpResDetailActivity.
        UpResDetailActivity upResDetailActivity = (UpResDetailActivity) getActivity();
        if (upResDetailActivity != null)
            upResDetailActivity.selectTab(pos);
    }

    /**
     * 切换点赞状态并通知其他页面，ding为1时点赞数+1，否则-1
     */
    public final void updateRemarkDing(DiscussionRemark discussionRemark, int pos, int ding) {
        // Set before the broadcast below so that this fragment's own handler skips that event.
        skipNextRefresh = true;
        discussionRemark.setDing(!discussionRemark.isDing());
        // Example: with 4 likes and ding 1, the remark becomes liked with 5. With 5 likes and ding
        // 3, it becomes un-liked with 4.
        discussionRemark.setDingNum(discussionRemark.getDingNum() + (ding == 1 ? 1 : -1));
        // The bound position goes stale once a new remark is inserted at the top.
        pos = viewModel.getItems().indexOf(discussionRemark);
        if (pos >= 0) {
            viewModel.getItems().set(pos, discussionRemark);
            remarkAdapter.notifyItemChanged(pos);
        }
        // Other pages showing this remark receive ding as the event type. Both 1 and 3 fall
        // outside the type-2 reply-count case.
        BusUtils.post("upResRemarkItemRefreshTag", new Pair<>(ding, discussionRemark));
    }

    public final void setRemarkLongClick(final View[] views, DiscussionRemark remark) {
        // A null array, and any null entries in it, are skipped.
        if (views == null)
            return;
        for (View view :
                views) {
            if (view != null) {
                view.setOnLongClickListener(v -> onRemarkLongClick(remark, v));
            }
        }
    }

    private boolean onRemarkLongClick(DiscussionRemark remark, View view) {
        showRemarkShareDialog(remark);
        return true;
    }

    /**
     * After the scan, top2Index is the last pinned remark and cancelIndex is the last remark with
     * this id. Example: pinned at 0 and id at 3 gives 0 unpinned and 3 pinned. An id at 0 only
     * unpins. An id not found only unpins 0.
     */
    public void updateRemarkTop(int id, int top) {
        // 去除其他置顶
        int cancelIndex = -1;
        int top2Index = -1;
        for (int i = 0; i < viewModel.getItems().size(); ++i) {
            DiscussionRemark remark = (DiscussionRemark) viewModel.getItems().get(i);
            if (remark.getIsTop() == 1) {
                top2Index = i;
            }
            if (remark.getId() == id) {
                cancelIndex = i;
            }
        }

        if (cancelIndex >= 0) {
            if (cancelIndex == top2Index) {
                // 同一条置顶和取消置顶
                DiscussionRemark upInfo1 = (DiscussionRemark) viewModel.getItems().get(cancelIndex);
                upInfo1.setIsTop(0);
                viewModel.getItems().set(cancelIndex, upInfo1);
                remarkAdapter.notifyItemChanged(cancelIndex);
            } else {
                // 取消置顶
                if (top2Index >= 0) {
                    DiscussionRemark upInfo1 = (DiscussionRemark) viewModel.getItems().get(top2Index);
                    upInfo1.setIsTop(0);
                    viewModel.getItems().set(top2Index, upInfo1);
                    remarkAdapter.notifyItemChanged(top2Index);
                }
                // 置顶新的
                DiscussionRemark upInfo2 = (DiscussionRemark) viewModel.getItems().get(cancelIndex);
                upInfo2.setIsTop(1);
                viewModel.getItems().set(cancelIndex, upInfo2);
                remarkAdapter.notifyItemChanged(cancelIndex);
            }
        } else {
            // 取消置顶
            if (top2Index >= 0) {
                DiscussionRemark upInfo1 = (DiscussionRemark) viewModel.getItems().get(top2Index);
                upInfo1.setIsTop(0);
                viewModel.getItems().set(top2Index, upInfo1);
                remarkAdapter.notifyItemChanged(top2Index);
            }
        }
    }

    public void removeRemark(int id) {
        // Lookup uses list equality against a new remark carrying only the id. Nothing is removed
        // when no item equals it. The flags are then recomputed, and the adapter is not notified
        // here.
        DiscussionRemark temp = new DiscussionRemark();
        temp.setId(id);
        viewModel.getItems().remove(temp);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        viewModel.getHasComment().set(viewModel.getItems().size() > 0);
    }
}
