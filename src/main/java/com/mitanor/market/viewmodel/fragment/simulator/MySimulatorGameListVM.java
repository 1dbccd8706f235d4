package com.mitanor.market.viewmodel.fragment.simulator;

import app.simulator.ResultCallback;

import androidx.core.util.Pair;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.Collection;
import java.util.List;

/**
 * Loads the user's simulator games one page at a time for the current classify type.
 */
public class MySimulatorGameListVM extends SrlCommonVM<SimulatorRepo> {
    public final ObservableInt classifyType = new ObservableInt();
    public ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> listener;

    public ObservableInt getType() {
        return classifyType;
    }

    public void fetchList() {
        // The type is 0 unless the fragment sets it from its arguments.
        repository.getMyGames(classifyType.get(), page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        fetchList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        fetchList();
    }

    // Reports each loaded page, flagged as first page when page is 1.
    @Override
    public <T> Collection toCollection(List<T> list) {
        if (listener != null) {
            // The raw page goes to the listener before super.toCollection handles it. The cast
            // assumes every element is an AppJsonSimulator.
            listener.onResult(new Pair<>(page.get() == 1, (List<AppJsonSimulator>) list));
        }
        return super.toCollection(list);
    }

    public void setListener(ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> listener) {
        this.listener = listener;
    }
}
