package com.mitanor.market.viewmodel.fragment.personalcenter;

import viewmodel.BaseVM;

/**
 * 个人中心-网页容器
 */
public class WebviewVM extends BaseVM {

}
