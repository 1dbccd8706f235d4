/*
 * Paged, refreshable game list whose refresh and load-more paths both end in loadData, which
 * queries the simulator repository with the current source, page, type, keyword and extra params.
 * type and keyword are observable for binding. params is returned by reference, so a caller edits
 * it before triggering a load.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.HashMap;
import java.util.Map;

public class ClassifySimulatorGameListVM extends SrlCommonVM<SimulatorRepo> {
    public ObservableInt type=new ObservableInt();
    public ObservableField<String> keyword=new ObservableField<>();
    public int source;
    public Map<String,String> params=new HashMap<>();

    public Map<String, String> getParams() {
        return params;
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

    public void loadData(){
        // keyword is null until something sets it, and params is sent as the very map held here,
        // so any edits made through getParams are included.
        repository.getGameList(source,page.get(),type.get(),keyword.get(),params,createV12Callback());
    }

    public void setSource(int source) {
        this.source = source;
    }

    public ObservableInt getType() {
        return type;
    }

    public int getSource() {
        return source;
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }
}
