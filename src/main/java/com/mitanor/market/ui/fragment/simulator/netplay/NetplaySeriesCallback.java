/*
 * Single-method callback used to ask a netplay series screen to refresh.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

public interface NetplaySeriesCallback {
    void onSeriesRefresh();
}
