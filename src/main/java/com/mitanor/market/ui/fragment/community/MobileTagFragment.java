/*
 * Lists the topics for a tag passed in the arguments and lets the user follow or unfollow each
 * one. onCreate2 hands the tag to the view model, and onLazyLoad binds the list and loads it. Each
 * row routes its clicks through bindItemClicks to onItemClick, which either opens the topic or
 * runs the follow flow. Following needs a logged-in user. On success the row's TopicInfo flag is
 * changed and the object is written back at its position, and a login restarts paging through
 * userIsLogined.
 */
package com.mitanor.market.ui.fragment.community;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMobileTagBinding;
import com.mitanor.market.databinding.ItemRvBrandModelTopicListBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.model.MobileTagVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;
public class MobileTagFragment extends BaseFragment<FragmentMobileTagBinding, MobileTagVM> {
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString yields null when TAG is absent, and that null is passed on to setTag.
            viewModel.setTag(bundle.getString("TAG"));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvBrandModelTopicListBinding, BaseVM, TopicInfo>(R.layout.item_rv_brand_model_topic_list, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvBrandModelTopicListBinding> holder, TopicInfo topicInfo, int pos) {
                        super.onBindItemView(holder, topicInfo, pos);
                        ItemRvBrandModelTopicListBinding bd = holder.getBinding();
                        bindItemClicks(topicInfo, pos, bd.clRoot, bd.follow);

                    }
                })
                .attachBinding(binding.srlCommon);

        showLoadingPage();
        viewModel.loadTagList();
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Uses ClickUtils' global debouncing for both views, unlike the per-view single debouncing in
     * the other fragments here.
     */
    @SuppressLint("NonConstantResourceId")
    public final void bindItemClicks(TopicInfo topicInfo, int pos, ConstraintLayout clRoot, TextView followBtn) {
        ClickUtils.applyGlobalDebouncing(new View[]{clRoot, followBtn}, clickedView -> onItemClick(topicInfo, pos, clickedView));
    }

    private void onItemClick(TopicInfo topicInfo, int pos, View clickedView) {
        // Dispatch is by view id. Only idTvFollow runs the follow flow; any other id, including
        // idClRoot, opens the topic detail screen.
        switch (clickedView.getId()) {
            case R.id.idTvFollow:
                // Both the user holder and its value must be non-null; otherwise the login page is
                // opened and no request is sent.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                // A follow is sent at once, but an unfollow first shows a confirmation dialog, and
                // only its confirm action calls cancelFollow.
                if (!topicInfo.isFav()) {
                    viewModel.voteTopic(topicInfo.getId(), aBoolean -> markFavorite(topicInfo, pos, aBoolean));
                } else {
                    CommonDialogs.showWarning(context, "是否取消关注该话题？", "暂不取消", "确定取消", () ->
                            cancelFollow(topicInfo, pos)
                    );
                }
                break;
            case R.id.idClRoot:
            default:
                TopicDetailActivity.startByTopicId(topicInfo.getId());
                break;
        }
    }

    void cancelFollow(TopicInfo topicInfo, int pos) {
        viewModel.cancelTopicVote(topicInfo.getId(), aBoolean -> markUnfavorite(topicInfo, pos, aBoolean));
    }

    /**
     * Only a true result changes state: the flag is set and the same object is written back at pos
     * so the list sees the change. A false result leaves the row as it was.
     */
    private void markFavorite(TopicInfo topicInfo, int pos, Boolean aBoolean) {
        if (aBoolean) {
            topicInfo.setFav(true);
            viewModel.getItems().set(pos, topicInfo);
        }
    }

    /**
     * Mirrors markFavorite for the unfollow result, clearing the flag only when the request
     * reports true.
     */
    private void markUnfavorite(TopicInfo topicInfo, int pos, Boolean aBoolean) {
        if (aBoolean) {
            topicInfo.setFav(false);
            viewModel.getItems().set(pos, topicInfo);
        }
    }

    /**
     * After a login, paging restarts so the list is requested again for the now logged-in user.
     */
    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_tag;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
