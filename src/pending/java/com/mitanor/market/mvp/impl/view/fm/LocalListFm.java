/*
 * Fragment that shows App items for one list kind, chosen by the injected type argument. onCreate
 * injects type and registers on the default EventBus. onViewCreated builds the adapter from type
 * and asks the presenter to load apps, which come back through showApps. Each later
 * EventApp.RefLocalList event reloads the list on the main thread, until onDestroy unregisters.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppListPresenter;
import unnamed.AppListView;
import tac.android.base.fm.BaseListFragment;
import unnamed.BasePresenter;
import unnamed.FragmentArgsInjector;
import com.mitanor.market.components.adapter.LocalAppAdapter;
import com.mitanor.market.mvp.impl.presenter.LocalListPresenter;

@FragmentWithArgs
public class LocalListFm extends BaseListFragment implements AppListView {
    private LocalAppAdapter localAdapter;
    @Bind(R.id.local_app_list)
    RecyclerView recyclerView;
    /**
     * Injected in onCreate. Values 3 and 4 select update lists with 2 or 3 spans; any other value
     * selects a single-span download list.
     */
    @Arg
    public int type;

    @Override
    @NonNull
    public BasePresenter getPresenter() {
        return createLocalPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any use of type, including getSpanCount, getListType and
        // createLocalPresenter.
        FragmentArgsInjector.inject(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.local_app_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is linear whatever the type. The span count goes only to the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        localAdapter = new LocalAppAdapter(getSpanCount(), getListType());
        recyclerView.setAdapter(localAdapter);

        ((AppListPresenter) presenter).loadApps();
    }

    @Override
    public void showApps(List<App> apps) {
        localAdapter.setList(apps);
        // Replaces the whole list and redraws every row.
        localAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
    }

    @NonNull
    public AppListPresenter createLocalPresenter() {
        // Reads type, so it gives the intended list only after injection.
        return new LocalListPresenter(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refList(EventApp.RefLocalList event) {
        ((AppListPresenter) presenter).loadApps();
    }

    private int getSpanCount() {
        int spanCount;
        // For example, type 4 gives 3 spans and type 0 falls to the default of 1.
        switch (type) {
            case 3:
                spanCount = 2;
                break;
            case 4:
                spanCount = 3;
                break;
            default:
                spanCount = 1;
        }
        return spanCount;
    }

    private SubscribeManage.UIList getListType() {
        SubscribeManage.UIList listType;
        switch (type) {
            case 3:
            case 4:
                listType = SubscribeManage.UIList.Update;
                break;
            default:
                listType = SubscribeManage.UIList.Download;
        }
        return listType;
    }
}
