/*
 * Declares a view model that adds nothing to what BaseVM provides.
 */
package com.mitanor.market.viewmodel.activity;

import viewmodel.BaseVM;
public class DlManageVM extends BaseVM {
}
