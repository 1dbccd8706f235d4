package com.mitanor.market.ui.fragment.simulator.netplay;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNetplayDrawerSearchBinding;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.ui.adapter.NetplayOnlineUserAdapter;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayGameLobbyVM;

import java.util.List;

/**
 * Written from its caller (NetplayDrawerUserListFragment, "drawer_search") and its layout: searches
 * online users by keyword, pages on load more; back returns to the drawer host.
 */
public class NetplayDrawerSearchFragment extends BaseFragment<FragmentNetplayDrawerSearchBinding, NetplayGameLobbyVM> {
    public ObservableList<OnlineUsersInfo> users = new ObservableArrayList<>();
    public String keyword = "";
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_netplay_drawer_search;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.rvSearchUsers.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSearchUsers.setAdapter(new NetplayOnlineUserAdapter(users, null));
        binding.srlSearchUsers.setEnableRefresh(false);
        binding.srlSearchUsers.setOnLoadMoreListener(layout -> search(page + 1));
        ClickUtils.applySingleDebouncing(new View[] {binding.ivPageBack, binding.ivSearchConfirm}, v -> {
            if (v.getId() == R.id.idIvPageBack) {
                Fragment parent = getParentFragment();
                if (parent instanceof NetplayDrawerHost) ((NetplayDrawerHost) parent).onBack();
            } else {
                keyword = binding.etSearchKeyword.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) search(1);
            }
        });
    }

    public void search(int target) {
        viewModel.searchOnlineUsers(target, keyword, (success, list, hasNext) -> {
            if (binding == null) return;
            binding.srlSearchUsers.finishLoadMore(success);
            if (!success) return;
            page = target;
            if (target == 1) users.clear();
            if (list != null) users.addAll(list);
            binding.srlSearchUsers.setNoMoreData(!hasNext);
            binding.tvEmpty.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
