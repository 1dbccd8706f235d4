/*
 * Shows a paged list for one bbs app id, built the same way as the reply list. First view creation
 * creates the adapter, binds a ListViewModel to the bbsApp request and loads, and onLoadResult
 * updates the footer and error state after each page. Only ding events of type 4 reload it.
 */
package com.mitanor.market.ui.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.http.data.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.ApiCall;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import unnamed.ListAdapter2;
import unnamed.ListViewModel;

public class SeekCrackDetailFm extends BaseListFragment implements BaseListFragment.LoadMoreListener {

    private ListAdapter2 adapter4;
    private ListViewModel crackViewModel;
    private boolean firstCreate = true;

    /**
     * The id is stored under "ID" and read back in initVM to build the request.
     */
    public static SeekCrackDetailFm newInstance(int bbsAppID) {
        Bundle bundle = new Bundle();
        SeekCrackDetailFm fm = new SeekCrackDetailFm();
        bundle.putInt("ID", bbsAppID);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstCreate) {
            setupList();
            initVM();
            onRefresh();
            firstCreate = false;
        }

        // Set again on each view creation. Item rows span their weight; everything else spans 12.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapter4.getItems().size() && adapter4.getItems().get(position) instanceof Item) {
                    return ((Item) adapter4.getItems().get(position)).weight;
                }
                return 12;
            }
        });
    }

    private void setupList() {
        getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        setAdapter(adapter4=new ListAdapter2());
        adapter4.initFootView(R.layout.list_footer);

        setLoadMoreListener(this);
    }


    private void initVM() {
        int bbsId = getArguments().getInt("ID");
        ApiCall<Response<Data>> apiCall = Http.app.bbsApp(bbsId);

        bindViewModel(2, new ListViewModel());
        crackViewModel = (ListViewModel) viewModel;
        crackViewModel.setRequest(apiCall);
        crackViewModel.setAdapter(adapter4);
        // Every result from refresh and loadMore is routed through onLoadResult.
        crackViewModel.setCallback((unnamed.ActivityViewModel.Callback) (code, msg) -> onLoadResult(code, msg));
    }

    private void onLoadResult(int code, String msg) {
        // Status is 2 when hasMore is true and 3 otherwise. clearError runs before the code 0
        // check, so an earlier error disappears after a successful page.
        if (hasMore()) {
            adapter4.setStatus(2);
        } else {
            adapter4.setStatus(3);
        }
        showRetry();
        clearError();
        if (code == 0) {
            showError(msg);
            ClickGuard2.logError(getContext(), msg);
        }
    }

    @Override
    public boolean hasMore() {
        return crackViewModel.hasMore();
    }

    @Override
    public void loadMore() {
        crackViewModel.loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        crackViewModel.refresh(bindToLifecycle());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertItem(EventAty.Ding ding){
        // Only type 4 is handled, the type the reply list ignores; it shows the dialog and
        // refreshes.
        if(ding.type!=4){
            return;
        }
        //赞或踩之后,短暂弹框提示,刷新列表
        DingDialogHelper.show(getContext(),true);
        onRefresh();
    }
}
