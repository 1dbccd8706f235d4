package com.mitanor.market.viewmodel.fragment.personalcenter;

import viewmodel.BaseVM;

/**
 * 我的评论VM
 */
public class MyCommentsVM extends BaseVM {
}
