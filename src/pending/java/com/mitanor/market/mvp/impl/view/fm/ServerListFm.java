/*
 * Shows one day's server list inside a pull-to-refresh recycler view. The date string comes from
 * the fragment arguments. onViewCreated maps it to a list id for the adapter and starts the first
 * load through onRefresh. Each refresh requests the list for that date on the I/O scheduler,
 * passes the result through ServerApi.handleResult and delivers it on the main thread, where a
 * success code replaces the shared items list in place. Subscriptions are held together so
 * onDestroyView can cancel them.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.domain.json.ServerJson;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.ui.RecyclerRefListView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServerApi;
import unnamed.ResourceUtils;
import unnamed.DensityUtils;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.SubscriptionHolder;
import unnamed.ServerListAdapter;

public class ServerListFm extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.errorView)
    TextView errorView;
    @Bind(R.id.loadingView)
    CircleProgressBar loadingView;
    @Bind(R.id.list)
    RecyclerRefListView list;
    /**
     * Collects every request started by onRefresh so they can all be cancelled together.
     */
    SubscriptionHolder subscription = new SubscriptionHolder();
    public ServerListAdapter adapter;
    /**
     * The adapter is built on this same list object, so results are copied into it rather than
     * replacing the reference.
     */
    List<ServerJson> items = new ArrayList<>();
    @Bind(R.id.contentView)
    SwipeRefreshLayout contentView;
    /**
     * Kept across view destruction so a later onCreateView reuses the inflated layout instead of
     * inflating it again.
     */
    public View view;
    private String date;

    /**
     * The argument is stored under "DATE". It is later sent as the request's date and matched
     * against "today", "tomorrow" and "yesterday".
     */
    public static ServerListFm newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("DATE", param1);
        ServerListFm fragment = new ServerListFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.app_list, container, false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView.setOnRefreshListener(this);
        contentView.setColorSchemeColors(ResourceUtils.getColor(R.color.colorAccent));
        date = getArguments().getString("DATE");
        // Starts from the today id, so a date matching none of the three names falls back to
        // ServerToday. Each following line overrides only on an exact match; for example
        // "tomorrow" ends as ServerTomorrow.
        SubscribeManage.UIList id = SubscribeManage.UIList.ServerToday;
        id = TextUtils.equals(date, "today") ? SubscribeManage.UIList.ServerToday : id;
        id = TextUtils.equals(date, "tomorrow") ? SubscribeManage.UIList.ServerTomorrow : id;
        id = TextUtils.equals(date, "yesterday") ? SubscribeManage.UIList.ServerYesterday : id;
        adapter = new ServerListAdapter(items, id);
        list.setAdapter(adapter);
        // Adds 50 dp of bottom padding, converted to pixels for the screen density.
        list.setPadding(0, 0, 0, DensityUtils.dp2px(50.0F));
        // Loads the list immediately, without waiting for a pull gesture.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels pending requests so no callback reaches the views that ButterKnife.unbind has
        // just cleared.
        if (subscription != null && subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        // The request runs on the I/O scheduler and results are observed on the main thread, so
        // onDataLoaded and onLoadError can touch views directly.
        subscription.add(ServerApi.service.getServerList(date)
                .map(ServerListFm::requestServerList)
                .observeOn(MainThreadScheduler.instance())
                .subscribeOn(IoScheduler.instance())
                .subscribe(this::onDataLoaded, this::onLoadError));
    }

    private static Paginate requestServerList(Paginate r) {
        return ServerApi.handleResult("netServerList yesterday", r);
    }

    private void onDataLoaded(Paginate r) {
        // A code of 1 counts as success. Any other code keeps the old rows and shows a short "no
        // data" toast.
        if (r.code == 1) {
            items.clear();
            items.addAll(r.results);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
        }
        // Both branches hide the spinner and error text and end the refresh animation.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setRefreshing(false);
    }

    /**
     * A failed request only stops the refresh animation; the rows and the loading and error views
     * keep their current state.
     */
    private void onLoadError(Throwable e) {
        contentView.setRefreshing(false);
    }
}
