/*
 * Shows the star app list with the same flow as the other advert pages. The layout is inflated and
 * cached once. On first creation a StarAdapter is built and a StarPresenter loads advert games
 * tagged "StarFm". The presenter reports through INetGameView callbacks that pass adverts, new
 * pages, errors and the all-loaded state to the adapter.
 */
package com.mitanor.market.mvp.impl.view.fm.applist;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.applist.StarAdapter;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.mvp.iface.presenter.applist.INetGamePresenter;
import com.mitanor.market.mvp.iface.view.applist.INetGameView;
import com.mitanor.market.mvp.impl.presenter.applist.StarPresenter;

import java.util.List;

public class StarFm extends PageFm<StarAdapter, List<App>, INetGameView, INetGamePresenter> implements INetGameView {
    /**
     * Cached root view; a non-null value means the layout already exists and is returned as is.
     */
    public View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.app_list, container, false);
            // Sets the inherited isFirst flag only when the layout is first inflated.
            isFirst = true;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (isFirst) {
            // On first setup the adapter is created before super runs, and the advert request
            // follows after super returns. Later setups just call super.
            adapter = new StarAdapter();
            super.onViewCreated(view, savedInstanceState);
            presenter.loadAdvertNetgames("StarFm");
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @NonNull
    @Override
    public INetGamePresenter createPresenter() {
        return new StarPresenter();
    }

    @Override
    public void setAdvertNetgame(List<App> modelList) {
        adapter.setAdvertNetgames(modelList);
    }

    @Override
    public void appendData(List<App> data) {
        adapter.appendList(data);
        // The full list refreshes after each page is appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(Throwable throwable) {
        // A null throwable or message produces no toast.
        if (throwable != null && throwable.getMessage() != null) {
            Toast.makeText(getContext().getApplicationContext(), throwable.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pageAllLoad() {
        adapter.setIsAllLoader(true);
    }
}
