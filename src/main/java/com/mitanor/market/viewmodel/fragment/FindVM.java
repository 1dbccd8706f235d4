package com.mitanor.market.viewmodel.fragment;

import lib.app.base.viewmodel.BaseViewModel;

/**
 * Declares nothing of its own. It is the view-model type for FindFragment.
 */
public class FindVM extends BaseViewModel {
}
