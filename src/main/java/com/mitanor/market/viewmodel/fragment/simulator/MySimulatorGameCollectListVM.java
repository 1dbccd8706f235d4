/*
 * Paged list of the user's own simulator games, where refresh and load-more both end in loadData.
 * listMode starts at 2 and picks which repository request runs, and type is passed to both
 * requests. An optional pageCallback is told about every page at the moment it is turned into list
 * rows.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import app.simulator.ResultCallback;

import androidx.core.util.Pair;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.Collection;
import java.util.List;

public class MySimulatorGameCollectListVM extends SrlCommonVM<SimulatorRepo> {
    public final ObservableInt type=new ObservableInt();
    public final ObservableInt listMode=new ObservableInt(2);

    public ObservableInt getType() {
        return type;
    }

    public ObservableInt getMode() {
        return listMode;
    }

    public void loadData(){
       // Only mode 1 uses getUserGameList; 2 and any other value fall through to getMyGames.
       if(listMode.get()==1){
           repository.getUserGameList(type.get(),page.get(),createV12Callback());
       }else {
           repository.getMyGames(type.get(),page.get(),createV12Callback());
       }
    }

    public ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> pageCallback;

    public void setPageCallback(ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @Override
    public <T> Collection toCollection(List<T> data) {
        if(pageCallback!=null){
            // The Boolean is true when the page just loaded is page 1, so the listener can tell a
            // first page from a later one; data is passed as received, before the base conversion
            // runs.
            pageCallback.onResult(new Pair(page.get()==1,data));
        }
        return super.toCollection(data);
    }
}
