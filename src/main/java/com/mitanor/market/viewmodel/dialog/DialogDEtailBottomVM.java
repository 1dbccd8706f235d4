package com.mitanor.market.viewmodel.dialog;

import base.BaseVM;

/**
 * Adds nothing to BaseVM.
 */
public class DialogDEtailBottomVM extends BaseVM {}
