/*
 * Shows all answers to one question as a refreshable list of cards and keeps it current through
 * bus events. The question id comes from the arguments, lazyLoad fetches the first answers,
 * pull-to-refresh resets paging and reload switches the view model to load-more. An int observer
 * on the view model's load state tells the refresh layout how the last request ended. Each card
 * draws its title, author, like state and images, and handles taps to open details or the author's
 * space, show a more menu or a share sheet, or like the answer; the more menu, the avatar and
 * liking need a logged-in user. Answer refresh and delete events update the list in place.
 */
package com.mitanor.market.ui.fragment.question;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentQuestListBinding;
import com.mitanor.market.databinding.ItemRvAppAllAnswerItemBinding;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.AnswerDetailActivity;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.viewmodel.fragment.question.AllAnswerListVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import eg.f_2;

import login.LoginHelper;

import span.IconSpan;

import util.ActivityHelper;
import util.TextHelper;

import viewmodel.BaseVM;
/**
 * 全部回答列表
 */
public class AllAnswerListFragment extends BaseFragment<FragmentQuestListBinding, AllAnswerListVM> {
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quest_list;
    }

    @Override
    public int getTitleId() {
        return 146;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The same grey goes on the root, refresh layout and content so no other colour shows
        // between them.
        int color = ContextCompat.getColor(context, R.color.grey_F8);
        binding.rootLayout.setBackgroundColor(color);
        binding.refreshLayout.setBackgroundColor(color);
        binding.contentLayout.setBackgroundColor(color);

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The state is read modulo 6 and each remainder picks one way to finish the
                // refresh or load-more. Example: 8 % 6 = 2 calls finishLoadMore; 4 ends refresh
                // and marks no more data. Negative states give a negative remainder in Java and
                // fall through to default.
                switch (((ObservableInt) sender).get() % 6) {
                    case 0:
                        binding.refreshLayout.finishRefresh();
                        break;
                    case 1:
                        binding.refreshLayout.finishRefresh(false);
                        break;
                    case 2:
                        binding.refreshLayout.finishLoadMore();
                        break;
                    case 3:
                        binding.refreshLayout.finishLoadMore(false);
                        break;
                    case 4:
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more is off, so new data comes only from pull-to-refresh, the first load and
        // reload.
        binding.refreshLayout.setEnableLoadMore(false);
        // The refresh layout hands the listener its own layout object, which onRefreshRequested
        // ignores.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Binds each AnswerBean in the view model's items to a card layout; convert runs for every
        // bound row.
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppAllAnswerItemBinding, BaseVM, AnswerBean>(R.layout.item_rv_app_all_answer_item, viewModel.getItems(), true) {

            @SuppressLint("NonConstantResourceId")
            @Override
            public void convert(BaseBindingViewHolder<ItemRvAppAllAnswerItemBinding> holder, AnswerBean answerBean, int position) {
                super.convert(holder, answerBean, position);
                ItemRvAppAllAnswerItemBinding binding = holder.getBinding();

                // 标题
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // The placeholder word is fully covered by the icon span below, so the title shows
                // the answer-type icon instead of that text, then a space, then the question
                // title.
                SpannableString icon = new SpannableString("回答");
                Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_answer_type);
                int size = SizeUtils.dp2px(15.0F);
                // The drawable needs bounds before a span can draw it; 15 dp square keeps it at
                // roughly text height.
                drawable.setBounds(0, 0, size, size);
                IconSpan imageSpan = new IconSpan(drawable);
                icon.setSpan(imageSpan, 0, icon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(icon);
                sb.append(" ");
                sb.append(answerBean.getQuestion().getTitle());
                binding.titleText.setText(sb, TextView.BufferType.SPANNABLE);

                // 用户信息
                long userId = 0;
                if (answerBean.getUser() != null) {
                    userId = answerBean.getUser().getUserId();
                }
                String userName = "";
                if (answerBean.getUser() != null) {
                    userName = answerBean.getUser().getName();
                }
                userName = TextHelper.getUserName(answerBean.getUser() == null, userName, userId);
                binding.userText.setText(TextHelper.getColoredText(activity, userName, R.color.black_3, 15));

                // 点赞
                binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                                answerBean.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike),
                        null, null, null);

                // 图片
                new RemarkListImgsPart<>(context, activity, hostFragment, answerBean.getImages())
                        .setClickable(false)
                        .attachTo(binding.imgsBinding);

                // 事件
                long finalUserId = userId;
                // One debounced listener covers all six views, so rapid repeat taps are dropped,
                // and the switch picks the action by the tapped view's id.
                ClickUtils.applySingleDebouncing(new View[]{
                                binding.rootLayout,
                                binding.avatar,
                                binding.moreIcon,
                                binding.likeText,
                                binding.replyText,
                                binding.shareText,
                        },
                        view -> {
                            // Fresh bundle per tap, filled only by the branch that starts an
                            // activity.
                            Bundle bundle = new Bundle();
                            switch (view.getId()) {
                                // Tapping the card or the reply count both open the answer detail
                                // screen with the answer id.
                                case R.id.idClRoot:
                                case R.id.idTvReplyNum:
                                    bundle.putLong("app_question_answer_id", answerBean.getId());
                                    ActivityHelper.startActivity(bundle, AnswerDetailActivity.class);
                                    break;
                                case R.id.idIvImg:
                                    if (interceptIfNotLogin()) return;
                                    // The long user id is narrowed to int because the personal
                                    // space screen reads an int extra.
                                    bundle.putInt("personal_space_user", (int) finalUserId);
                                    ActivityHelper.startActivity(bundle, PersonalSpaceActivity.class);
                                    break;
                                case R.id.idIvMore:
                                    if (interceptIfNotLogin()) return;

                                    QuestAnswerMoreBottomDialogFragment questAnswerMoreBottomDialogFragment;
                                    // No dialog is shown while the activity is missing or
                                    // finishing.
                                    if (activity == null || activity.isFinishing()) {
                                        return;
                                    }
                                    // An existing dialog under the same tag is reused before a new
                                    // one is made, and its arguments are replaced each time.
                                    questAnswerMoreBottomDialogFragment = (QuestAnswerMoreBottomDialogFragment) getChildFragmentManager().findFragmentByTag("answer_list_more");
                                    if (questAnswerMoreBottomDialogFragment == null) {
                                        questAnswerMoreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
                                    }
                                    Bundle answerListBundle = new Bundle();
                                    answerListBundle.putParcelable("app_question_answer", answerBean);
                                    answerListBundle.putInt("app_bottom_version_type", 1);
                                    questAnswerMoreBottomDialogFragment.setArguments(answerListBundle);
                                    // A visible dialog is dismissed first so it can be shown again
                                    // with the new answer.
                                    if (questAnswerMoreBottomDialogFragment.isVisible()) {
                                        questAnswerMoreBottomDialogFragment.dismiss();
                                    }
                                    questAnswerMoreBottomDialogFragment.show(getChildFragmentManager(), "answer_list_more");
                                    // Runs the pending show at once so getDialog returns the
                                    // created dialog on the next line; the cast assumes a
                                    // BottomSheetDialog.
                                    getChildFragmentManager().executePendingTransactions();
                                    ((BottomSheetDialog) questAnswerMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                                    break;
                                case R.id.idTvLikeNum:
                                    if (interceptIfNotLogin()) return;

                                    // Sends the id with type 2 to the view model; the callback
                                    // runs after the request returns.
                                    viewModel.deleteAnswer(2, answerBean.getId(),
                                            o -> {
                                                // Only an answer not yet liked is changed, so a
                                                // repeat callback cannot add a second like. Example:
                                                // 5 likes become 6 and ding becomes true.
                                                if (!answerBean.isDing()) {
                                                    answerBean.setDing(true);
                                                    answerBean.setDingNum(answerBean.getDingNum() + 1);
                                                    // The row is looked up again because its index may
                                                    // have moved since the card was bound; a row no
                                                    // longer in the list is left alone.
                                                    int currentPos = AllAnswerListFragment.this.viewModel.getItems().indexOf(answerBean);
                                                    if (currentPos >= 0) {
                                                        AllAnswerListFragment.this.viewModel.getItems().set(currentPos, answerBean);
                                                    }
                                                }
                                            });

                                    break;
                                case R.id.idTvAnswerShare:
                                    // Sharing needs no login but does need a live activity to host
                                    // the sheet.
                                    if (activity == null || activity.isFinishing()) {
                                        return;
                                    }
                                    AnswerShareBottomDialogFragment answerShareBottomDialogFragment = (AnswerShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("answer_share");
                                    if (answerShareBottomDialogFragment == null) {
                                        answerShareBottomDialogFragment = new AnswerShareBottomDialogFragment();
                                    }
                                    Bundle bundleShare = new Bundle();
                                    // The share image is the author's avatar, or null when the
                                    // answer has no user.
                                    bundleShare.putString("share_image_url", answerBean.getUser() == null ? null : answerBean.getUser().getAvatar());
                                    bundleShare.putString("share_title", answerBean.getQuestion().getTitle());
                                    bundleShare.putString("share_content", answerBean.getContent());
                                    bundleShare.putString("share_url", answerBean.getShareUrl());
                                    answerShareBottomDialogFragment.setArguments(bundleShare);
                                    if (answerShareBottomDialogFragment.isVisible()) {
                                        answerShareBottomDialogFragment.dismiss();
                                    }
                                    answerShareBottomDialogFragment.show(getChildFragmentManager(), "answer_share");
                                    getChildFragmentManager().executePendingTransactions();
                                    ((BottomSheetDialog) answerShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                                    break;
                                default:
                                    break;
                            }
                        });
            }
        });
    }

    /**
     * Returns true and opens login when the view model has no user holder or it holds no user;
     * callers stop their action on true.
     */
    public final boolean interceptIfNotLogin() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().toLogin();
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        MaterialHeader refreshHeader = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
        if (refreshHeader != null) {
            // Gives the pull-to-refresh header three shades of green when the layout's header
            // exists.
            refreshHeader.e(Color.parseColor("#17B300"),
                    Color.parseColor("#31BC63"),
                    Color.parseColor("#83D7A1"));
        }
        BfClassicsFooter bfClassicsFooter =
                (BfClassicsFooter) binding.refreshLayout.getRefreshFooter();
        if (bfClassicsFooter != null) {
            // Footer background matches the list grey; the text is shown when there is no more
            // data.
            bfClassicsFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14.0F);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle bundleQuest = getArguments();
        // The int under "appId" becomes the view model's question id; without the key the id keeps
        // its previous value.
        if (bundleQuest != null && bundleQuest.containsKey("appId")) {
            int appId = bundleQuest.getInt("appId", 0);
            viewModel.getQuestionId().set(appId);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        viewModel.loadAnswers();
    }

    @Override
    public void reload() {
        super.reload();
        showLoading();
        // Reload switches the view model to load-more mode instead of calling loadAnswers again.
        viewModel.setLoadMoreMode();
    }

    private void onRefreshRequested(f_2 layout) {
        viewModel.resetPaging();
    }

    @BusUtils.Bus(tag = "answer_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void answerRefresh(AnswerBean answerBean) {
        if (answerBean != null) {
            // indexOf matches by AnswerBean equality; a known answer is replaced in place, an
            // unknown one is inserted at the top as row 0.
            int refreshPos = viewModel.getItems().indexOf(answerBean);
            if (refreshPos >= 0) {
                viewModel.getItems().set(refreshPos, answerBean);
            } else {
                viewModel.getItems().add(0, answerBean);
                refreshPos = 0;
            }
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            // Scrolls to the row just updated or inserted so the change is visible.
            binding.recyclerView.smoothScrollToPosition(refreshPos);
        }
    }

    @BusUtils.Bus(tag = "answer_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delAnswer(AnswerBean answerBean) {
        if (answerBean != null) {
            // Removal also uses equality; an answer not in the list leaves it unchanged, and the
            // flags are recomputed anyway.
            viewModel.getItems().remove(answerBean);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }
}
