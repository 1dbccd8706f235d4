/*
 * Adds no members of its own; all behavior comes from BaseVM.
 */
package com.mitanor.market.viewmodel.activity.onlinegame;

import viewmodel.BaseVM;

public class OnlineRecentAppListVM extends BaseVM {
}
