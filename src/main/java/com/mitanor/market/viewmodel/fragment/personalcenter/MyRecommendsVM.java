package com.mitanor.market.viewmodel.fragment.personalcenter;

import lib.app.base.vm.ToolbarHandler;

/**
 * Adds nothing to ToolbarHandler and gives it no repository type.
 */
public class MyRecommendsVM extends ToolbarHandler {
}
