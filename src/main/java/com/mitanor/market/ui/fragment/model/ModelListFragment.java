/*
 * Shows a pull-to-refresh list of topics whose query is shaped by an order type and a list of
 * brand parameters held in ModelListVM. The fragment arguments seed both values in onCreate2;
 * onLazyLoad then picks one of two row layouts from the order type, attaches the list and starts
 * the first load. Both row layouts hand their root and follow views to bindItem, which opens the
 * topic or toggles following through the view model and writes the changed item back into the
 * shared item list. setBrandParams, onRetry and a completed login all restart paging through
 * resetPaging.
 */
package com.mitanor.market.ui.fragment.model;

import app.account.LoginHelper;
import viewmodel.BaseVM;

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
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvBrandModelTopicHomeBinding;
import com.mitanor.market.databinding.ItemRvBrandModelTopicListBinding;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.model.ModelListVM;
import com.mitanor.market.widget.CommonDialogs;

import java.util.List;

public class ModelListFragment extends BaseFragment<FragmentNewGameGlanceBinding, ModelListVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The arguments are read here, before onLazyLoad, because the order type set from them
        // decides which adapter and row layout get built.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("Type")) {
                int type = args.getInt("Type");
                viewModel.getOrderType().set(type);
            }
            if (args.containsKey("brand_filter")) {
                List<BrandParamsBean> list = args.getParcelableArrayList("brand_filter");
                // The brand parameters are appended to whatever the view model's list already
                // holds.
                viewModel.getParamList().addAll(list);
            }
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
        // The adapter is chosen only once: an order type above zero, such as 1, gives list rows,
        // while zero or below gives home rows. Changing the order type afterwards does not swap
        // the adapter.
        new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setMult(false).setRecyclerAdapter(viewModel.getOrderType().get() > 0 ? new BaseRecylerViewBindingAdapter<ItemRvBrandModelTopicListBinding, BaseVM<?>, TopicInfo>(R.layout.item_rv_brand_model_topic_list, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvBrandModelTopicListBinding> holder, TopicInfo
                    item, int p) {
                super.onBindItemView(holder, item, p);
                final ItemRvBrandModelTopicListBinding itemRvBrandModelTopicListBinding = holder.getBinding();
                bindItem(item, p, itemRvBrandModelTopicListBinding.clRoot,itemRvBrandModelTopicListBinding.follow);
            }
        } : new BaseRecylerViewBindingAdapter<ItemRvBrandModelTopicHomeBinding, BaseVM<?>, TopicInfo>(R.layout.item_rv_brand_model_topic_home, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvBrandModelTopicHomeBinding> holder, TopicInfo
                    item, int p) {
                super.onBindItemView(holder, item, p);
                final ItemRvBrandModelTopicHomeBinding itemRvBrandModelTopicListBinding = holder.getBinding();
                bindItem(item, p, itemRvBrandModelTopicListBinding.root,itemRvBrandModelTopicListBinding.followText);
            }
        }).attachBinding(binding.srlCommon);
        showLoadingPage();
        // The first load starts only after the adapter is attached to the refresh layout.
        viewModel.loadModels();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Replaces the filter rather than merging it. Passing null or an empty list leaves the
     * parameter list empty, so a call with null after two parameters were set clears both before
     * paging restarts.
     */
    public void setBrandParams(List<BrandParamsBean> list) {
        if (viewModel.getParamList().size() > 0) {
            viewModel.getParamList().clear();
        }
        if (list != null && list.size() > 0) {
            viewModel.getParamList().addAll(list);
        }
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The layout manager is set here so the list already has one when onLazyLoad attaches the
        // adapter.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    // The item opens the topic; the follow button toggles following (login required).
    @SuppressLint("NonConstantResourceId")
    public final void bindItem(TopicInfo item, int p, ConstraintLayout clRoot, TextView follow) {
        // Both views share one debounced listener, so rapid taps do not trigger the action twice.
        ClickUtils.applyGlobalDebouncing(new View[]{clRoot, follow}, v -> {
            // Any click that is not on the view with id idTvFollow opens the topic. The follow
            // view passed in therefore needs that id for the toggle branch to run.
            if (v.getId() != R.id.idTvFollow) {
                TopicDetailActivity.startByTopicId(item.getId());
            } else {
                // A missing user holder and an empty one both count as logged out. Either way the
                // login page opens and nothing is toggled.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                if (item.isFav()) {
                    // Unfollowing asks for confirmation first; following happens at once.
                    CommonDialogs.showWarning(context, "是否取消关注该话题？", "暂不取消", "确定取消", () -> {
                        final int vId = item.getId();
                        viewModel.cancelTopicVote(vId, r -> {
                            // The follow flag changes only when the result is true, so a failed
                            // request leaves the row as it was.
                            if (r) {
                                item.setFav(false);
                                // The item is written back at its current position so the list
                                // reports a change and the row shows the new follow state.
                                int idx = viewModel.getItems().indexOf(item);
                                if (idx >= 0) {
                                    viewModel.getItems().set(idx, item);
                                }
                            }
                        });
                    });
                } else {
                    viewModel.voteTopic(item.getId(), r -> {
                        if (r) {
                            item.setFav(true);
                            // indexOf returns -1 when the item is no longer in the list, for
                            // example after paging was reset, and the write-back is then skipped.
                            int idx = viewModel.getItems().indexOf(item);
                            if (idx >= 0) {
                                viewModel.getItems().set(idx, item);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Paging restarts after login so that rows are loaded again under the logged-in user.
        viewModel.resetPaging();
    }
}
