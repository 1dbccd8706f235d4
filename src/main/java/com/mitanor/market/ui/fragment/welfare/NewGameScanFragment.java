/*
 * Shows a list of new games for a type taken from the fragment arguments, reusing the open-server
 * table child layout. onLazyLoad reads the "type" int, gives the RecyclerView a white background
 * and a vertical LinearLayoutManager, and attaches an OpenServerPart to srlCommon. It then shows
 * the loading page and passes the type to the view model. Retry shows the loading page and resets
 * paging.
 */
package com.mitanor.market.ui.fragment.welfare;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOpenServerTableChildBinding;
import com.mitanor.market.ui.part.OpenServerPart;
import com.mitanor.market.viewmodel.fragment.welfare.NewGameScanVM;

/**
 * @Description 新游扫描 子界面
 */
public class NewGameScanFragment extends BaseFragment<FragmentOpenServerTableChildBinding, NewGameScanVM> {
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
        // Without arguments the list is never set up and no type reaches the view model.
        if (bundle == null) return;
        // getInt returns 0 when the bundle has no "type" entry.
        int type = bundle.getInt("type");
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // 列表
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        OpenServerPart openServerPart = new OpenServerPart<>(context, activity, hostFragment, viewModel);
        openServerPart.attachBinding(binding.srlCommon);

        showLoadingPage();
        // The game type is handed over last, after the list is attached. No setEnableRefresh or
        // setEnableLoadMore calls are made here, so OpenServerPart's own settings apply.
        viewModel.setGameType(type);
    }
}
