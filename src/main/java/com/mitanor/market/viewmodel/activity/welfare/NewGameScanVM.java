/*
 * Empty tab view model; all its behavior comes from BaseTabVM.
 */
package com.mitanor.market.viewmodel.activity.welfare;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class NewGameScanVM extends BaseTabVM {}
