package com.mitanor.market.viewmodel.fragment.personalcenter;

import lib.app.base.vm.ToolbarHandler;

/**
 * 我的评论VM
 */
public class MyCommentsVM extends ToolbarHandler {
}
