/*
 * Shows a full-height bottom sheet that loads simulator topics from SimulatorRepo and lists them,
 * returning the tapped topic through selectListener. onCreate creates the repo, onCreate2 creates
 * the observable list, and initView binds that same list to the RecyclerView, shows the loading
 * page and starts the request. The request's response ends the loading state and fills the list.
 * onStart collapses the sheet once, and onDestroy calls unDisposable on the repo.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDailogSelectCoreListBinding;
import com.mitanor.market.databinding.ItemRvCommunitySimulatorTopicChildBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;

public class SelectSimulatorTopicListBottomDialogFragment
        extends BaseFullBottomSheetFragment<FragmentBottomDailogSelectCoreListBinding, BaseVM<?>> {
    /**
     * True until onStart has collapsed the sheet once, so later restarts keep whatever state the
     * user left the sheet in.
     */
    public boolean pendingCollapse;
    public ObservableList<TopicInfo> topicList; // 列表展示的数据
    /**
     * Receives the chosen topic; may stay null, in which case a tap only closes the sheet.
     */
    public ResultCallback<TopicInfo> selectListener;
    /**
     * Assigned in onCreate and used by initView for the topic request.
     */
    public SimulatorRepo repo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        pendingCollapse = true;
        // The adapter below is given this same list instance, so items added when the response
        // arrives reach the RecyclerView without replacing the adapter.
        topicList = new ObservableArrayList<>();
    }

    public void setSelectListener(ResultCallback<TopicInfo> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initView() {
        super.initView();
        binding.mtvTitle.setText("选择模拟器板块");
        binding.tvOk.setVisibility(View.GONE);
        // Bottom padding of 50 dp lets the last row scroll clear of the sheet's lower edge.
        binding.recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(50.0F));
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunitySimulatorTopicChildBinding, BaseVM<?>, TopicInfo>(
                R.layout.item_rv_community_simulator_topic_child,
                this.topicList,
                true
        ) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCommunitySimulatorTopicChildBinding> holder, TopicInfo topicInfo, int position) {
                super.onBindItemView(holder, topicInfo, position);
                // Single-click debouncing on each row's root layout keeps a quick double tap from
                // reporting the topic twice.
                ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().rootLayout}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTopicClick(topicInfo, v);
                    }
                });
            }

            // Reports the topic first and then dismisses, so the listener receives the choice
            // while the dialog is still attached.
            private void onTopicClick(TopicInfo topicInfo, View v) {
                if (selectListener != null) {
                    selectListener.onResult(topicInfo);
                }
                dismissDialog();
            }
        });
        ClickUtils.applySingleDebouncing(binding.ivBack, this::onCloseClick);

        showLoadingPage();

        repo.getTopics(new ApiSubscriber<List<TopicInfo>>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // On failure the loading page is still ended with no message, and the list stays
                // empty.
                showSuccess(null);
            }

            @Override
            public void onData(BaseResponse<List<TopicInfo>> response) {
                super.onData(response);
                // The loading state ends before the success check, so a failed response shows its
                // message instead of leaving the spinner up.
                showSuccess(response.getMsg());
                if (!response.isSuccess()) {
                    return;
                }
                // Appends rather than replaces, so items from an earlier load would stay in the
                // list.
                topicList.addAll(response.getData());
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The repo is assigned before super.onCreate so it already exists if the base class's
        // onCreate leads into initView.
        repo = new SimulatorRepo();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (repo != null) {
            repo.unDisposable();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // If bottomSheetBehavior is still null here, the flag stays true and the collapse is tried
        // again on the next onStart.
        if (bottomSheetBehavior != null && pendingCollapse) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            pendingCollapse = false;
        }
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_select_core_list;
    }
}
