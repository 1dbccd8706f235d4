/*
 * Lists the user's saved question and answer drafts and lets each be reopened, deleted, or used to
 * open the related app's detail page. onCreate2 reads an optional draft type into the view model.
 * initView creates the list part, and initData, which uses that part, wires the adapter to
 * viewModel.getItems() and starts loadDrafts. That item list is state shared with the view model.
 * A confirmed delete and the bus handler refreshDraft both remove from it and then recompute
 * hasData and showEmpty, so the empty view matches the list.
 */
package com.mitanor.market.ui.activity.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.CommonDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityQuestAnswerDraftListBinding;
import com.mitanor.market.databinding.ItemRvDraftBinding;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.question.QuestAnswerDraftListVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import draft.AnswerDraft;
import draft.AnswerDraft_Table;
import draft.DraftEntity;
import draft.DraftEntity_Table;
import draft.DraftImage;
import draft.DraftImageTable;

import java.util.List;

import com.mitanor.market.utils.ActivityNavigator;

import viewmodel.BaseVM;
/**
 * @Description 草稿
 */
public class QuestAnswerDraftListActivity extends BaseActivity<ActivityQuestAnswerDraftListBinding, QuestAnswerDraftListVM> {
    /**
     * Created in initView and configured in initData, so initView must run first or initData would
     * hit a null part.
     */
    public SrlCommonPart<QuestAnswerDraftListVM, List<DraftBean>> draftListPart;

    @Override
    public void initData() {
        super.initData();
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // Refresh and load-more are off. The list is filled only by viewModel.loadDrafts() below and
        // only shrinks when drafts are deleted.
        draftListPart.setEnableRefresh(false).setEnableLoadMore(false).setEnableAutoLoadMore(false).setEnableOverScroll(false)
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvDraftBinding, BaseVM, DraftBean>(
                        R.layout.item_rv_draft, viewModel.getItems(), true) {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void bindItem(BaseBindingViewHolder<ItemRvDraftBinding> holder, DraftBean item, int position) {
                        super.bindItem(holder, item, position);
                        ItemRvDraftBinding b = holder.getBinding();
                        // One debounced listener covers the row, delete icon and logo, and the
                        // switch below dispatches on the clicked view's id.
                        ClickUtils.applySingleDebouncing(new View[]{b.clRoot, b.ivDel, b.ivLogo}, view -> {
                            Bundle b1 = new Bundle();
                            switch (view.getId()) {
                                case R.id.idClRoot:
                                    // Any tab value other than 0 or 1 matches neither branch, so
                                    // clicking the row does nothing.
                                    int tab = item.getTab();
                                    if (tab == 0)// 问题草稿
                                    {
                                        b1.putInt("app_question_source", 1);
                                        b1.putLong("app_question_id", item.getId());
                                        ActivityNavigator.startActivity(b1, QuestionPublishActivity.class);
                                    } else if (tab == 1)// 回答草稿
                                    {
                                        b1.putLong("app_question_answer_id", item.getId());
                                        ActivityNavigator.startActivity(b1, AnswerPublishActivity.class);
                                    }
                                    break;
                                case R.id.idIvDel:
                                    new CommonDialog(context, CommonDialog.defaultBehavior()).title(null, "警告").cancelable(false)
                                            .message(null, "是否确定删除此条草稿?", null)
                                            .positiveButton(null, "确定", d -> {
                                                long draftId = item.getId();
                                                // Images are keyed by draft id for both kinds of
                                                // draft, so they are removed before the main row,
                                                // whichever table that row lives in.
                                                SQLite.delete().from(DraftImage.class).where(DraftImageTable.draftId.eq(draftId)).execute();
                                                if (item.getTab() == 0)
                                                    SQLite.delete().from(DraftEntity.class).where(DraftEntity_Table.id.eq(draftId)).execute();
                                                else if (item.getTab() == 1)
                                                    SQLite.delete().from(AnswerDraft.class).where(AnswerDraft_Table.id.eq(draftId)).execute();
                                                // The position is read when the dialog is confirmed
                                                // rather than captured at bind time, because earlier
                                                // deletions may have shifted rows.
                                                QuestAnswerDraftListActivity.this.viewModel.getItems().remove(holder.getAdapterPosition());
                                                // Both flags are recomputed from the new size.
                                                // Deleting the only draft leaves size 0, so hasData
                                                // becomes false and showEmpty becomes true.
                                                QuestAnswerDraftListActivity.this.viewModel.getHasData().set(QuestAnswerDraftListActivity.this.viewModel.getItems().size() > 0);
                                                QuestAnswerDraftListActivity.this.viewModel.getShowEmpty().set(QuestAnswerDraftListActivity.this.viewModel.getItems().size() == 0);
                                                return null;
                                            })
                                            .negativeButton(null, "取消", d -> {
                                                d.dismiss();
                                                return null;
                                            }).show();
                                    break;
                                case R.id.idIvLogo:
                                    // getTabId is a string. A value such as "12" opens app 12,
                                    // while a non-numeric or null value makes parseInt throw.
                                    // Because the catch takes any Exception, a failure inside
                                    // launch also shows this toast.
                                    try {
                                        AppDetailActivity.launch(Integer.parseInt(item.getTabId()), item.getAppType());
                                    } catch (Exception e) {
                                        ToastHelper.showToast("您好,ID有误不能进入App详情页面！");
                                    }
                                    break;
                            }
                        });
                    }
                }).attach(binding.srlCommonBinding);
        showLoading();
        viewModel.loadDrafts();
    }

    @Override
    public void initImmersionBar() {
        initImmerToolbarDef(binding.toolbar, "草稿箱", R.drawable.ic_title_back);
    }

    @Override
    public void onCreate2(@Nullable Bundle b) {
        super.onCreate2(b);
        Intent i = getIntent();
        // With no intent, the view model's type keeps its default.
        if (i == null) return;
        // The type is written only when the extra is present, so the fallback 0 is never actually
        // used.
        if (i.hasExtra("app_question_answer_draft_type"))
            viewModel.getType().set(i.getIntExtra("app_question_answer_draft_type", 0));
    }

    @Override
    public void initView() {
        super.initView();
        adjustSrlCommentTopToBottom(binding.rootLayout, R.id.idVLine);
        draftListPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
    }

    @BusUtils.Bus(tag = "quest_answer_draft_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDraft(Long draftId) {
        // The probe draft carries only an id and a user id. Removal works only if DraftBean
        // equality matches a listed draft on those fields.
        DraftBean tempDraft = new DraftBean();
        tempDraft.setId(draftId);
        User user = viewModel.getUser().get();
        // Without a logged-in user, the method returns and nothing is removed from the list.
        if (user == null) return;
        tempDraft.setUserId(user.getUserId());
        viewModel.getItems().remove(tempDraft);
        // The flags are recomputed just as in the delete dialog, so the empty view stays in step
        // after an external refresh.
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    @Override
    public boolean isBus() {
        return true;
    }

    @Override
    public boolean isDefLoadSir() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_answer_draft_list;
    }

    @Override
    public int getTitleId() {
        return 52;
    }

}
