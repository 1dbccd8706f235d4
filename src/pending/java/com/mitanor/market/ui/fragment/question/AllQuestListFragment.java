/*
 * Shows a pull-to-refresh list of questions backed by the view model's observable item list. The
 * fragment, the view model and the adapter all read and change that one list. Event-bus handlers
 * insert, replace or remove items when questions are published, edited or deleted elsewhere, and
 * they recompute the myQuest and showEmpty flags after each change. The adapter builds each row
 * and routes clicks to the detail screen, the personal space screen, a bottom-sheet menu, or a
 * follow toggle that goes through the view model before the item is changed in place. The first
 * load starts in lazyLoadData, and the refresh spinner is stopped only by the load-state callback
 * set up in onViewReady.
 */
package com.mitanor.market.ui.fragment.question;

import am.d_2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentQuestListBinding;
import com.mitanor.market.databinding.ItemRvAppAllQuestItemBinding;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.question.QuestDetailActivity;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.viewmodel.fragment.question.AllQuestListVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import dialog.DialogHelper;

import eg.f_2;

import helper.ActivityHelper;
import helper.TextHelper;

import viewmodel.BaseVM;
import span.IconSpan;

import user.UserManager;

/**
 * <p>
 * 描述：应用问答列表
 * </p>
 */
public class AllQuestListFragment extends BaseFragment<FragmentQuestListBinding, AllQuestListVM> {

    /**
     * Treats the user as logged out when the holder or its value is null, starts login, and
     * returns true so callers abort the click.
     */
    public final boolean redirectToLoginIfNeeded() {
        if (viewModel.getUser() == null
                || viewModel.getUser().get() == null) {
            UserManager.getInstance().toLogin();
            return true;
        }
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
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

    /**
     * Relies on QuestionBean equality. A matching item is replaced at its index, and an unknown
     * one is inserted at index 0. For example, a new bean added to a list of 3 lands at 0, the
     * size becomes 4 and the list scrolls to 0. A null bean changes nothing.
     */
    public final void updateQuestion(QuestionBean bean) {
        if (bean != null) {
            int itemIndex = viewModel.getItems().indexOf(bean);
            if (itemIndex >= 0) {
                viewModel.getItems().set(itemIndex, bean);
            } else {
                itemIndex = 0;
                viewModel.getItems().add(itemIndex, bean);
            }

            // Both flags come from the size alone, so after an insert or replace myQuest is true
            // and showEmpty is false.
            viewModel.getMyQuest().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);

            // Scrolls to the row that was just replaced or inserted, so the user sees the change.
            binding.recyclerView.smoothScrollToPosition(itemIndex);
        }
    }

    /**
     * 问答刷新列表发布问答
     */
    @BusUtils.Bus(tag = "quest_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuest(QuestionBean quest) {
        updateQuestion(quest);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle bundleApp = getArguments();
        if (bundleApp != null) {
            if (bundleApp.containsKey("appId")) {
                // The containsKey check leaves categoryId untouched when no appId was passed; the
                // default 0 is used only if the key exists with a non-int value.
                int appId = bundleApp.getInt("appId", 0);
                viewModel.getCategoryId().set(appId);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        MaterialHeader materialHeader = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
        // The null check skips header styling when the layout has no refresh header.
        if (materialHeader != null) {
            materialHeader.e(Color.parseColor("#17B300"), Color.parseColor("#31BC63"), Color.parseColor("#83D7A1"));
        }
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.refreshLayout.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14.0F);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        int bgColor = ContextCompat.getColor(context, R.color.grey_F8);
        binding.rootLayout.setBackgroundColor(bgColor);
        binding.refreshLayout.setBackgroundColor(bgColor);
        binding.contentLayout.setBackgroundColor(bgColor);

        // the refresh state cycles through six values
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Takes the load state modulo 6. For example, 8 gives 2 and calls finishLoadMore.
                // A negative value leaves a negative remainder in Java and matches no case, so no
                // finish call is made.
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
                }
            }
        });

        // With load-more off, only a pull-to-refresh starts a new request from this layout.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::reloadQuestions);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@d_2 RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts true only when scrolling settles to idle and false while the list is
                // dragged or settling; subscribers to this tag react to it.
                BusUtils.post("quest_add_is_show_tag", newState == RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(@d_2 RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Hands the view model's own list to the adapter, so changes made by updateQuestion,
        // delQuest and applyFavToggle reach the rows the adapter shows.
        binding.recyclerView.setAdapter(new QuestListAdapter(this,
                R.layout.item_rv_app_all_quest_item,
                viewModel.getItems(),
                true));
    }


    /**
     * Pull-to-refresh only asks the view model to reset paging; the spinner stops when the load
     * state changes in the callback above.
     */
    private void reloadQuestions(f_2 refreshLayout) {
        viewModel.resetPaging();
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Posts true before the first load, so subscribers start in the shown state before any
        // scroll.
        BusUtils.post("quest_add_is_show_tag", true);
        showLoading();
        viewModel.loadQuestions();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        showLoading();
        // Unlike lazyLoadData, a reload shows the loading view and then calls setLoadMoreMode
        // rather than loadQuestions.
        viewModel.setLoadMoreMode();
    }

    /**
     * 问答刷新列表我的问题
     */
    @BusUtils.Bus(tag = "quest_refresh_my_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuestFromMy(QuestionBean quest) {
        // Same handling as quest_refresh_tag: replace the question in place, or insert it at the
        // top.
        updateQuestion(quest);
    }

    @BusUtils.Bus(tag = "quest_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delQuest(QuestionBean quest) {
        // Removal relies on equality. A question that is not in the list leaves it unchanged, but
        // the flags are still recomputed.
        if (quest != null) {
            viewModel.getItems().remove(quest);
            viewModel.getMyQuest().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    public static class QuestListAdapter extends BaseRecylerViewBindingAdapter<ItemRvAppAllQuestItemBinding, BaseVM, QuestionBean> {
        /**
         * Gives the adapter the fragment's view model, activity, child fragment manager and login
         * check.
         */
        private final AllQuestListFragment hostFragment;

        public QuestListAdapter(AllQuestListFragment hostFragment, @LayoutRes int layoutResId, ObservableList<QuestionBean> data, boolean bindContext) {
            super(layoutResId, data, bindContext);
            this.hostFragment = hostFragment;
        }

        @Override
        public void bindItem(BaseBindingViewHolder<ItemRvAppAllQuestItemBinding> holder, QuestionBean item, int p) {
            super.bindItem(holder, item, p);
            ItemRvAppAllQuestItemBinding binder = holder.getBinding();

            // The icon span covers characters 0 to 2 of the two-character string, so the row reads
            // as a 16dp icon, a space, and then the title.
            SpannableStringBuilder replyText = new SpannableStringBuilder();

            SpannableString searchString = new SpannableString("回答");
            Drawable drawable = ContextCompat.getDrawable(hostFragment.activity, R.mipmap.ic_quest_type);
            int size = SizeUtils.dp2px(16.0F);
            drawable.setBounds(0, 0, size, size);
            searchString.setSpan(new IconSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyText.append(searchString);
            replyText.append(" ");
            replyText.append(item.getTitle());
            binder.replyText.setText(replyText, TextView.BufferType.SPANNABLE);

            // A missing user gives uid 0 and an empty nickname, and the null flag is passed on so
            // TextHelper can choose the displayed name.
            long uid = item.getUser() == null ? 0 : item.getUser().getUserId();
            String nickname = item.getUser() == null ? "" : item.getUser().getName();

            String name = TextHelper.getUserName(item.getUser() == null, nickname, uid);

            binder.shareText.setText(TextHelper.getColorText(context, name, R.color.black_3, 15));

            // Both branches set the drawable, so a recycled holder never keeps the follow icon of
            // an earlier item.
            if (item.isFav()) {
                binder.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_quest_followed), null, null, null);
            } else {
                binder.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_quest_unfollow), null, null, null);
            }

            // A new, disabled image part is built on every bind from this item's image list and
            // bound into the row's nested binding.
            RemarkListImgsPart quallicationsPart = new RemarkListImgsPart<>(context,
                    hostFragment.activity,
                    hostFragment.fragment,
                    item.getImages());
            quallicationsPart.setEnabled(false).bind(binder.imgsBinding);

            // One debounced listener covers five views. uid and p are captured at bind time, so p
            // can be stale if the list shifts later.
            ClickUtils.applySingleDebouncing(new View[]{binder.rootLayout,
                            binder.avatar,
                            binder.levelIcon,
                            binder.likeText,
                            binder.contentText},
                    view -> onItemViewClick(item, uid, p, view));
        }

        /**
         * The last parameter is the clicked view, and the switch uses its id. Ids not listed fall
         * through and do nothing, and the bundle is simply dropped.
         */
        private void onItemViewClick(QuestionBean item, long uid, int p, View bindingViewHolder) {
            Bundle bundle = new Bundle();
            switch (bindingViewHolder.getId()) {
                case R.id.idClRoot:
                case R.id.idTvAnswerNum:
                    bundle.putLong("app_question_id", item.getId());
                    bundle.putInt("appId", item.getAppId());
                    ActivityHelper.startActivity(bundle, QuestDetailActivity.class);
                    break;
                case R.id.idIvImg:
                    if (hostFragment.redirectToLoginIfNeeded()) {
                        return;
                    }
                    bundle.putInt("personal_space_user", (int) uid);
                    ActivityHelper.startActivity(bundle, PersonalSpaceActivity.class);
                    break;
                case R.id.idIvMore:
                    if (hostFragment.redirectToLoginIfNeeded()) {
                        return;
                    }
                    // Showing a dialog fragment on a missing or finishing activity is avoided by
                    // returning early.
                    if (hostFragment.activity == null
                            || hostFragment.activity.isFinishing()) {
                        return;
                    }

                    // 弹出框
                    QuestAnswerMoreBottomDialogFragment questDetailMoreBottomDialogFragment =
                            (QuestAnswerMoreBottomDialogFragment) hostFragment.getChildFragmentManager().
                                    findFragmentByTag("quest_list_more");
                    // Reuses the dialog already registered under the tag, if there is one, and
                    // creates it only otherwise.
                    if (questDetailMoreBottomDialogFragment == null) {
                        questDetailMoreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
                    }

                    Bundle bundlePart = new Bundle();
                    bundlePart.putParcelable("app_question", item);
                    bundlePart.putInt("app_bottom_version_type", 0);
                    questDetailMoreBottomDialogFragment.setArguments(bundlePart);
                    // A visible dialog is dismissed first, so it is shown again with the new
                    // item's arguments.
                    if (questDetailMoreBottomDialogFragment.isVisible()) {
                        questDetailMoreBottomDialogFragment.dismiss();
                    }
                    questDetailMoreBottomDialogFragment.show(hostFragment.getChildFragmentManager(), "quest_list_more");
                    // show() only commits a transaction. Running it now creates the dialog, so
                    // getDialog() on the next line returns the dialog to configure.
                    hostFragment.getChildFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) questDetailMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                    break;
                case R.id.idTvFollowNum:
                    if (hostFragment.redirectToLoginIfNeeded()) {
                        return;
                    }

                    // Removing a follow needs confirmation; adding one is sent at once.
                    if (item.isFav()) {
                        DialogHelper.showConfirmDialog(context, "是否取消收藏该问答",
                                "暂不取消", "确定取消", () -> handleFavClick(item, p));
                    } else {
                        requestFavToggle(item, p);
                    }
                    break;
            }
        }

        /**
         * 切换关注
         */
        private void handleFavClick(QuestionBean item, int p) {
            requestFavToggle(item, p);
        }

        /**
         * Sends the item id to the view model's deleteQuestion, and the local fav state changes
         * only inside its callback.
         */
        public final void requestFavToggle(QuestionBean item, int p) {
            ((AllQuestListVM) hostFragment.viewModel).deleteQuestion(item.getId(), data -> applyFavToggle(item, p, data));
        }

        /**
         * Flips the follow flag and adjusts the count. A followed item with count 3 becomes
         * unfollowed with 2, and an unfollowed item with 0 becomes followed with 1. Math.max keeps
         * a followed item with count 0 at 0 instead of -1.
         */
        private void applyFavToggle(QuestionBean item, int p, Object data) {
            boolean isFav = item.isFav();
            int newCount = item.getFavNum();
            newCount += isFav ? -1 : 1;
            newCount = Math.max(newCount, 0);
            item.setFav(!isFav);
            item.setFavNum(newCount);
            // Looks up the current position instead of trusting p, because rows may have moved
            // since bind. If the item is gone, it stays changed but no row is updated.
            int pos = ((AllQuestListVM) hostFragment.viewModel).getItems().indexOf(item);
            if (pos < 0) {
                return;
            }
            ((AllQuestListVM) hostFragment.viewModel).getItems().set(pos, item);
            // Rebinds only that one row, which refreshes its follow icon from the new flag.
            notifyItemRangeChanged(pos, 1);
        }
    }
}
