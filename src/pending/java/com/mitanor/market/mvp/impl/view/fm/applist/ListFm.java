/*
 * Paged app list for one list type, given as a fragment argument. Unlike the advert pages, it
 * loads no adverts and instead hands the presenter's notify object to the adapter. Size and
 * language filters arrive through loadData(String, String), which passes changed values to the
 * ListPresenter and reloads.
 */
package com.mitanor.market.mvp.impl.view.fm.applist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.applist.PageAdapter;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.mvp.iface.presenter.applist.IListPresenter;
import com.mitanor.market.mvp.iface.view.applist.IListView;
import com.mitanor.market.mvp.impl.presenter.applist.ListPresenter;
import com.mitanor.market.ui.RecyclerRefListView;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

/**
 * 应用列表分页
 */
@FragmentWithArgs
public class ListFm extends PageFm<PageAdapter, List<App>, IListView, IListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, IListView, RecyclerRefListView.Delegate {
    private View view;

    /**
     * Set by FragmentArgs.inject in onCreate from the bundle that ListFmBuilder creates. A missing
     * bundle or missing type key throws IllegalStateException. Before injection the field is 0,
     * and createPresenter reads it.
     */
    @Arg
    int type;

    /**
     * Last filter values sent to the presenter. Both start as null, so the first loadData call
     * always passes the change check.
     */
    private String size;
    private String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come after super.onCreate and before anything reads type.
        FragmentArgs.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.app_list, container, false);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (isFirst) {
            adapter = new PageAdapter();
            super.onViewCreated(view, savedInstanceState);
            // The adapter receives the presenter's notify object only on first setup, after super
            // has run.
            adapter.setNotify(presenter.getNotify());
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @NonNull
    @Override
    public IListPresenter createPresenter() {
        return new ListPresenter(type);
    }

    @Override
    public void appendData(List<App> data) {
        adapter.appendList(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(Throwable throwable) {
        if (throwable != null && throwable.getMessage() != null) {
            Toast.makeText(getContext().getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pageAllLoad() {
        adapter.setIsAllLoader(true);
    }

    public void loadData(String size, String language) {
        // Reloads only when a value changed. For example, after loadData("large", "en"), the same
        // call again does nothing, while ("large", "zh") reloads. A null argument throws
        // NullPointerException here.
        if (!size.equals(this.size) || !language.equals(this.language)) {
            // With no presenter yet, the fields stay unchanged, so a later call with the same
            // values still reloads.
            if (presenter != null) {
                this.size = size;
                this.language = language;
                presenter.selectAppSize(size);
                presenter.selectAppLanguage(language);
                loadData(false);
            }
        }
    }
}
