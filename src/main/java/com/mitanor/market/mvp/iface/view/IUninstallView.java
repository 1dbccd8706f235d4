package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.utils.apk.BpkInfo;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * LCE view whose content is a List of BpkInfo rather than App.
 */
public interface IUninstallView extends MvpLceView<List<BpkInfo>> {
}
