package com.mitanor.market.viewmodel.fragment.personalcenter;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 个人中心-己帖子
 */
public class MyPostsVM extends SrlCommonVM {

}
