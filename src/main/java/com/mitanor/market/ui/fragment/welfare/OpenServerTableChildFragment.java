/*
 * Shows one tab of the open-server table. The tab is chosen by the "type" int in its arguments,
 * which OpenServerTableParentFragment sets to 1, 2 or 3. onLazyLoad styles the RecyclerView and
 * attaches an OpenServerPart with refresh and load-more enabled. It then shows the loading page
 * and passes the type to OpenServerTableVM, and retry resets that view model's paging.
 */
package com.mitanor.market.ui.fragment.welfare;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOpenServerTableChildBinding;
import com.mitanor.market.ui.part.OpenServerPart;
import com.mitanor.market.viewmodel.fragment.welfare.OpenServerTableVM;

/**
 * @Description 开服表 子界面
 */
public class OpenServerTableChildFragment extends BaseFragment<FragmentOpenServerTableChildBinding, OpenServerTableVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_server_table_child;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        Bundle bundle = getArguments();
        // With no arguments the list is not set up and no table type is sent, so nothing is
        // requested.
        if (bundle == null) return;
        // The key must match OpenServerTableParentFragment.TYPE_KEY. A missing entry yields 0.
        int type = bundle.getInt("type");
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // 列表
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        OpenServerPart openServerPart = new OpenServerPart<>(context, activity, hostFragment, viewModel);
        // Both setters return the part, so the chain enables refresh and load-more before
        // attachBinding wires it into srlCommon.
        openServerPart.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.srlCommon);

        showLoadingPage();
        // The table type is set last, after the list is attached and showLoadingPage has run.
        viewModel.setTableType(type);
    }
}
