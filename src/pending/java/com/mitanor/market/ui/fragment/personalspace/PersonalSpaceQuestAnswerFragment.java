/*
 * Shows one user's questions and answers as a mixed list and keeps its rows in step with bus
 * events posted elsewhere. The user id from the arguments is stored in the view model's page
 * field, which later decides whether a "personal" update concerns this list. A refresh part built
 * in initView is bound to the view model's items in onViewReady, and lazyLoad starts the first
 * load. The two personal handlers patch a row by position, set ignoreRefresh and re-post a general
 * refresh event, and the general handlers skip their id scan once while that flag is set. Delete
 * handlers find rows by id and remove them.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalQuestAnswerListVM;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceAnswer;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceQuest;

/**
 * 问答列表
 */
public class PersonalSpaceQuestAnswerFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalQuestAnswerListVM> {
    /**
     * Built in initView and given its adapter in onViewReady, so onViewReady depends on initView
     * having run first; delAnswer also uses its adapter.
     */
    public SrlCommonPart listPart;
    /**
     * Shared by the question and answer handlers: a personal handler sets it, and the next
     * question or answer refresh event clears it after skipping its scan. It stays set until such
     * an event comes, even when the personal pair was null.
     */
    public boolean ignoreRefresh;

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
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 146;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Pull-to-refresh is turned on here and load-more in initView; the multi-type adapter
        // draws each item of the view model's list by its own item type.
        listPart.setEnableRefresh(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachTo(binding.contentLayout);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle bundleQuest = getArguments();
        // Without the key the page field keeps its previous value, and the personal handlers then
        // compare user ids against that value.
        if (bundleQuest != null && bundleQuest.containsKey("personal_space_user_id")) {
            int userId = bundleQuest.getInt
                    ("personal_space_user_id", 0);
            viewModel.getPage().set(userId);
        }
        viewModel.setFragment(hostFragment);
    }

    @Override
    public void initView() {
        super.initView();
        // Adds 10 dp of top padding above the list, converted to pixels for the current screen
        // density.
        binding.contentLayout.refreshLayout.setPadding(0,
                SizeUtils.dp2px(10.0F), 0, 0);
        listPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel).setEnableLoadMore(true);
        BfClassicsFooter bfClassicsFooter =
                (BfClassicsFooter) binding.contentLayout.refreshLayout.getRefreshFooter();
        // The footer is configured only when the layout's footer exists; the cast assumes it is a
        // BfClassicsFooter.
        if (bfClassicsFooter != null) {
            // Text shown when there is no more data to load.
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14.0F);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        viewModel.loadData();
    }

    @Override
    public void reload() {
        super.reload();
        showLoading();
        // A reload shows the loading state and asks the view model for the next page rather than
        // starting over.
        viewModel.onLoadMore();
    }

    @BusUtils.Bus(tag = "quest_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuest(QuestionBean questionBean) {
        // Runs only when the event did not come from this fragment's own re-post; otherwise the
        // row was already patched by position in refreshQuestPersonal.
        if (questionBean != null && !ignoreRefresh) {
            for (int i = 0; i < viewModel.getItems().size(); i++) {
                Object obj = viewModel.getItems().get(i);
                if (obj instanceof ItemRvPersonalSpaceQuest) {
                    ItemRvPersonalSpaceQuest questVm = (ItemRvPersonalSpaceQuest) obj;
                    QuestionBean questionBeanOld = questVm.getQuestion();
                    // Rows match on question id, not object identity; only the first matching
                    // question row is replaced, and answer rows are skipped.
                    if (questionBean.getId() == questionBeanOld.getId()) {
                        questVm.setQuestion(questionBean);
                        // The row is set back into the list so the list sees a change at that
                        // index.
                        viewModel.getItems().set(i, questVm);
                        break;
                    }
                }
            }
            // Recomputed even though replacing a row leaves the size unchanged, so the empty state
            // always reflects the current count.
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
        if (ignoreRefresh) {
            ignoreRefresh = false;
        }
    }

    @BusUtils.Bus(tag = "quest_refresh_personal_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshQuestPersonal(Pair<Integer, QuestionBean> questionBeanPair) {
        // Set before anything else so the quest_refresh_tag post below is skipped by this
        // fragment's own refreshQuest.
        ignoreRefresh = true;
        if (questionBeanPair != null) {
            QuestionBean questionBean = questionBeanPair.second;
            int position = questionBeanPair.first;
            if (questionBean != null) {
                User user = questionBean.getUser();
                // The row is patched only when the question's author has the id stored in the page
                // field, meaning this space shows that user. Example: page 42 and author 42
                // patches the row at the given position; author 7 leaves the list alone.
                if (viewModel.getPage() != null
                        && user != null
                        && user.getUserId() == viewModel.getPage().get()) {
                    Object obj = viewModel.getItems().get(position);
                    if (obj instanceof ItemRvPersonalSpaceQuest) {
                        ItemRvPersonalSpaceQuest questVm = (ItemRvPersonalSpaceQuest) obj;
                        questVm.setQuestion(questionBean);
                        viewModel.getItems().set(position, questVm);
                        viewModel.getHasData().set(viewModel.getItems().size() > 0);
                        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
                    }
                }
                // Posted whether or not the row was patched here, so other subscribers of the
                // general tag get the change too.
                BusUtils.post("quest_refresh_tag", questionBean);
            }
        }
    }

    @BusUtils.Bus(tag = "quest_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delQuest(QuestionBean questionBean) {
        if (questionBean != null) {
            // Stays -1 when no question row has the id, and then nothing is removed.
            int delPos = -1;
            for (int i = 0; i < viewModel.getItems().size(); i++) {
                Object obj = viewModel.getItems().get(i);
                if (obj instanceof ItemRvPersonalSpaceQuest) {
                    ItemRvPersonalSpaceQuest questVm = (ItemRvPersonalSpaceQuest) obj;
                    QuestionBean questionBeanOld = questVm.getQuestion();
                    if (questionBean.getId() == questionBeanOld.getId()) {
                        delPos = i;
                        break;
                    }
                }
            }
            if (delPos >= 0) {
                viewModel.getItems().remove(delPos);
                viewModel.getHasData().set(viewModel.getItems().size() > 0);
                viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            }
        }
    }

    @BusUtils.Bus(tag = "answer_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void answerRefresh(AnswerBean answerBean) {
        if (answerBean != null && !ignoreRefresh) {
            for (int i = 0; i < viewModel.getItems().size(); i++) {
                Object obj = viewModel.getItems().get(i);
                if (obj instanceof ItemRvPersonalSpaceAnswer) {
                    ItemRvPersonalSpaceAnswer answerVm = (ItemRvPersonalSpaceAnswer) obj;
                    AnswerBean answerBeanOld = answerVm.getAnswer();
                    if (answerBean.getId() == answerBeanOld.getId()) {
                        answerVm.setAnswer(answerBean);
                        viewModel.getItems().set(i, answerVm);
                        break;
                    }
                }
            }
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
        if (ignoreRefresh) {
            ignoreRefresh = false;
        }
    }

    @BusUtils.Bus(tag = "answer_refresh_personal_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void answerRefreshPersonal(Pair<Integer, AnswerBean> answerBeanPair) {
        // Same flag as the question path, so this also makes the next answer refresh event skip
        // its scan.
        ignoreRefresh = true;
        if (answerBeanPair != null) {
            AnswerBean answerBean = answerBeanPair.second;
            int position = answerBeanPair.first;
            if (answerBean != null) {
                // The answer's user id is compared with the page field; a null current user in the
                // view model also skips the patch.
                if (viewModel.getPage() != null
                        && viewModel.getUser().get() != null
                        && answerBean.getUserId() == viewModel.getPage().get()) {
                    Object obj = viewModel.getItems().get(position);
                    if (obj instanceof ItemRvPersonalSpaceAnswer) {
                        ItemRvPersonalSpaceAnswer answerVm = (ItemRvPersonalSpaceAnswer) obj;
                        answerVm.setAnswer(answerBean);
                        viewModel.getItems().set(position, answerVm);
                        viewModel.getHasData().set(viewModel.getItems().size() > 0);
                        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
                    }
                }
                // Re-posted to the general answer tag; this fragment's own answerRefresh then only
                // clears the flag.
                BusUtils.post("answer_refresh_tag", answerBean);
            }
        }
    }

    @BusUtils.Bus(tag = "answer_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delAnswer(AnswerBean answerBean) {
        if (answerBean != null) {
            int delPos = -1;
            for (int i = 0; i < viewModel.getItems().size(); i++) {
                Object obj = viewModel.getItems().get(i);
                if (obj instanceof ItemRvPersonalSpaceAnswer) {
                    ItemRvPersonalSpaceAnswer answerVm = (ItemRvPersonalSpaceAnswer) obj;
                    AnswerBean answerBeanOld = answerVm.getAnswer();
                    if (answerBean.getId() == answerBeanOld.getId()) {
                        delPos = i;
                        break;
                    }
                }
            }
            if (delPos >= 0) {
                viewModel.getItems().remove(delPos);
                // After removing the row the adapter is told to redraw all rows before the empty
                // state is updated.
                listPart.getMultAdapter().notifyDataSetChanged();
                viewModel.getHasData().set(viewModel.getItems().size() > 0);
                viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            }
        }
    }
}
