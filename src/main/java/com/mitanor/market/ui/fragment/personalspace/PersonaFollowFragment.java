/*
 * Shows a paged list of users, each row opening that user's personal space. The type and an
 * optional user id are read from the fragment arguments in onCreate2, before onLazyLoad starts the
 * first load. The type also picks the empty-state text. A sticky bus event reloads from the first
 * page. onDestroy releases listPart.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalFollowsBinding;
import com.mitanor.market.databinding.ItemRvPersonalFollowBinding;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalFollowFmVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
/**
 * 关注 和 粉丝
 */
public class PersonaFollowFragment extends BaseFragment<FragmentPersonalFollowsBinding, PersonalFollowFmVM> {
    public SrlCommonPart listPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_follows;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 100 when no type is passed. In onLazyLoad, 100 selects the "no followed
            // people" text and any other value the "no fans" text.
            int type = bundle.getInt("personal_follow_type", 100);
            viewModel.setType(type);
            // The id is only handed to the view model when the key is present, so a missing id
            // does not overwrite it with 0.
            if (bundle.containsKey("personal_space_user_id")) {
                int userId = bundle.getInt("personal_space_user_id", 0);
                viewModel.setUserId(userId);
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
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
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        // The empty-state image and text are set before the list loads, so an empty first page
        // already shows the matching message.
        binding.includeSrlCommon.tvNoData.setText(viewModel.getType() == 100 ? "暂无关注的人" : "暂无粉丝");
        listPart
                .setAutoRefresh(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvPersonalFollowBinding, BaseVM, User>(R.layout.item_rv_personal_follow,
                        viewModel.getItems(),
                        true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvPersonalFollowBinding> holder, User user, int position) {
                        super.onBindItemView(holder, user, position);
                        ItemRvPersonalFollowBinding itemBinding = holder.getBinding();
                        // The whole row and the avatar both open the same user's space through one
                        // single-debounced handler.
                        ClickUtils.applySingleDebouncing(new View[]{itemBinding.rootLayout, itemBinding.avatarImage}, view -> openUserSpace(user, view));
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // Adds a 0.5 dp divider between rows in the white_dd colour.
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        showLoadingPage();
        // The first load uses loadData, while retry and the bus handler restart with resetPaging.
        viewModel.loadData();
    }

    /**
     * Being sticky, a post made before this fragment registers is still delivered when it
     * registers. A null payload is ignored; anything else reloads from the first page.
     */
    @BusUtils.Bus(sticky = true, tag = "bfFollowedRefreshTagSticky", threadMode = BusUtils.ThreadMode.MAIN)
    public void followedRefreshSticky(RecommendRank recommendRank) {
        if (recommendRank == null)
            return;
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        listPart = new SrlCommonPart(context, activity, viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because listPart is only assigned in initView.
        if (listPart != null)
            listPart.onDestroy();
    }

    private void openUserSpace(User user, View view) {
        // Only the clicked user's id is passed, under "personal_space_user", to the personal space
        // screen.
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user", user.getUserId());
        ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
    }
}
