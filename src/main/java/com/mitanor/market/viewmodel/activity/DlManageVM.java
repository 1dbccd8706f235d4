package com.mitanor.market.viewmodel.activity;

import lib.app.base.viewmodel.BaseViewModel;

/**
 * Declares nothing of its own. It is the view-model type for DlManageActivity.
 */
public class DlManageVM extends BaseViewModel {
}
