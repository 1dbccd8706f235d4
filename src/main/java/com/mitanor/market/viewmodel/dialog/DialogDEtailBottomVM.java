/*
 * Empty view model; all its behavior comes from BaseVM.
 */
package com.mitanor.market.viewmodel.dialog;

import viewmodel.BaseVM;
public class DialogDEtailBottomVM extends BaseVM {}
