/*
 * Shows downloadable tasks in a refreshable list that is built on the first lazy load rather than
 * at creation. onLazyLoad sets up the RecyclerView, attaches a GameDownloadPart bound to the view
 * model with refresh on and load-more off, then shows the loading page and asks the view model for
 * tasks, while onRetry resets paging instead.
 */
package com.mitanor.market.ui.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentTaskDownloadBinding;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.fragment.TaskDownloadVM;

public class TaskDownloadFragment extends BaseDownloadFragment<FragmentTaskDownloadBinding, TaskDownloadVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_download;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the list layout as a side effect of the title query, before
        // onLazyLoad attaches the list part.
        binding.setSrlCommonVM(viewModel);
        return 187;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        new GameDownloadPart<>(context, activity, hostFragment, viewModel).setGameType(101).setEnableRefresh(true).setEnableLoadMore(false).attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadTasks();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }
}
