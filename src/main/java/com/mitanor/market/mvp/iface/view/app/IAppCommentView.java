package com.mitanor.market.mvp.iface.view.app;

import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

/**
 * 游戏详情评论
 */
public interface IAppCommentView extends IPageView<List<CommentJson>> {
}
