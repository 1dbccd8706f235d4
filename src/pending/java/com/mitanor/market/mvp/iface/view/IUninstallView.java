package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.util.apk.Bpk;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * LCE view whose content is a List of Bpk rather than App.
 */
public interface IUninstallView extends MvpLceView<List<Bpk>> {
}
