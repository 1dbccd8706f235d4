/*
 * Shows one of three add-post lists in a grid: favourites, installed apps or played apps, chosen
 * by the integer the factory method stores in the arguments. initVM turns that kind into an
 * ApiCall and hands it to a ListViewModel. The view model pages results into adapter5 and reports
 * each load through onVmResult. That method sets the footer state and shows or toasts errors.
 * Swipe-to-refresh and scroll-to-end reach the view model through onRefresh and loadMore.
 */
package com.mitanor.market.ui.fm.addbbs;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.http.data.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.ApiCall;
import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import unnamed.ListAdapter2;
import unnamed.ListViewModel;

public class AddListFm extends BaseListFragment implements BaseListFragment.LoadMoreListener {

    /**
     * Argument key for the list kind. Only 2 (installed) and 3 (played) change the request; any
     * other value, including the 1 from newFavFm, loads favourites.
     */
    public static String VIEW_TYPE_KEY = "VIEW_TYPE";

    /**
     * Lets views, the view model and the first request be set up once per fragment instance, even
     * if the view is created again.
     */
    private boolean firstLoad = true;

    private ListViewModel bbsViewModel;
    private ListAdapter2 adapter5;

    public static AddListFm newFavFm() {
        Bundle args = new Bundle();
        AddListFm fragment = new AddListFm();
        args.putInt(VIEW_TYPE_KEY, 1);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddListFm newInstallFm() {
        Bundle args = new Bundle();
        AddListFm fragment = new AddListFm();
        args.putInt(VIEW_TYPE_KEY, 2);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddListFm newPlayFm() {
        Bundle args = new Bundle();
        AddListFm fragment = new AddListFm();
        args.putInt(VIEW_TYPE_KEY, 3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. initViews creates adapter5, which initVM binds to the view model,
        // and onRefresh needs bbsViewModel from initVM.
        if (firstLoad) {
            initViews();
            initVM();
            onRefresh();
            firstLoad = false;
        }
        // This sits outside the firstLoad guard, so every view creation installs the lookup again.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows default to a span of 12. An Item row uses its own weight instead, so two
                // items with weight 6 share a row. Positions at or past items.size(), such as the
                // footer, keep 12.
                int weight = 12;
                if (position < adapter5.items.size()
                        && adapter5.items.get(position) instanceof Item) {
                    Item item = (Item) adapter5.items.get(position);
                    weight = item.weight;
                }
                return weight;
            }
        });
    }

    /**
     * Picks the request from the list kind before binding the view model. Example: viewType 2 with
     * installed packages "a" and "b" sends addBbsInstall("a,b").
     */
    private void initVM() {
        int viewType = getArguments().getInt(VIEW_TYPE_KEY);
        ApiCall<Response<Data>> call = Http.app
                .addBbsFav();
        if (viewType == 3)
            call = Http.app
                    .addBbsPlay();
        else if (viewType == 2) {
            List<Object> pkgs = new ArrayList<>();
            // Refreshes the installer's package map first so the keys collected below reflect the
            // current install state.
            ApkInstaller.getInstance().refresh();
            for (Map.Entry entry : ApkInstaller.getInstance().installedPackages.entrySet()) {
                pkgs.add(entry.getKey());
            }
            // With no installed packages the favourites call set above stays in place, so the
            // install list then shows favourites.
            if (pkgs.size() != 0) {
                call = Http.app
                        .addBbsInstall(TextUtils.join(",", pkgs));
            }
        }
        // After binding, the base class's viewModel field is read back and cast, so bbsViewModel
        // and the base class refer to the same object.
        bindViewModel(2, new ListViewModel());
        bbsViewModel = (ListViewModel) viewModel;
        bbsViewModel.setApiCall(call);
        bbsViewModel.bindAdapter(adapter5);
        bbsViewModel.setCallback((v, m) -> {
            onVmResult(v, m);
        });
    }

    private void onVmResult(int v, String message) {
        // Footer status 2 is used while the view model reports more pages and 3 once none remain.
        // It is set on both success and failure.
        if (hasMore()) {
            adapter5.setStatus(2);
        } else {
            adapter5.setStatus(3);
        }
        showRetry();
        clearError();
        // A result code of 0 marks a failed load. The message is shown in the error view and also
        // as a toast.
        if (v == 0) {
            showError(message);

            ClickGuard2.showToast(getContext(), message);
        }
    }

    private void initViews() {
        getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        setAdapter(adapter5 = new ListAdapter2());
        adapter5.initFootView(R.layout.list_footer);
        setLoadMoreListener(this);
    }

    @Override
    public boolean hasMore() {
        return bbsViewModel.hasMore();
    }

    @Override
    public void loadMore() {
        bbsViewModel.loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        bbsViewModel.refresh(bindToLifecycle());
    }

    /**
     * Only redraws the existing rows when the event asks for a refresh. Nothing is removed from
     * adapter5 here, and events without an item are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delBbs(EventAty.DelBbs delBbs) {
        if (delBbs == null
                || delBbs.item == null) {
            return;
        }
        if (delBbs.needRefresh) {
            if (adapter5 != null) adapter5.notifyDataSetChanged();
        }
    }
}
