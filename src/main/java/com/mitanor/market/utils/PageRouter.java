/*
 * Opens a detail screen chosen by a route type string, passing the target id, a sub type or JSON
 * parameters. These go either through a bundle or through a screen's own launch method. navigate
 * is the single entry point: it switches on the path, checks the id or parameters for some routes,
 * and starts the matching activity. The public string constants are the recognised route types and
 * bundle key names shared with callers.
 */
package com.mitanor.market.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.activity.guide.GuidelineDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameStateDetailActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;

import app.storage2.ToastHelper;

/**
 * 通用页面路由工具类
 * 负责根据路由类型和ID跳转到对应的页面
 */
public class PageRouter {
    /**
     * Route type values compared against the path argument of navigate; a path matching none of
     * them opens nothing.
     */
    public static final String webviewType = "app_webview";
    public static final String guidelineType = "app_guideline";
    public static final String appDetailType = "app_detail";
    public static final String postsType = "posts";
    public static final String qaQuestionType = "qa_question";
    public static final String qaAnswerType = "qa_answer";
    public static final String collectionType = "app_collection";
    public static final String upResDetailType = "up_res_detail";
    //拆档详情
    public static final String archiveType = "archive";
    //模拟器详情
    public static final String simulatorDetailType = "simulator_detail";
    public static final String simulatorGameStateDetailType = "simulator_gamestate_detail";

    // 唯一标识
    public static final String idKey = "id";
    // 标题
    public static final String titleKey = "title";
    /**
     * Bundle key names. Within navigate only paramJsonKey is used, while the other branches put
     * their ids under literal keys.
     */
    public static final String pathKey = "path";
    public static final String paramJsonKey = "paramJson";
    public static final String appTypeKey = "appType";

    /**
     * 根据类型和ID路由到对应页面
     * @param id 目标ID
     * @param path 类型标识
     */
    public static void navigate(int id, int appType, String path, String paramJson, boolean showTitle) {
        // Created up front for every route, although the branches that launch through a static
        // start method never fill it.
        Bundle bundle = new Bundle();

        // A switch on a String throws NullPointerException when path is null, so callers must pass
        // a non-null path.
        switch (path) {
            case webviewType:
                // A web route without parameters is dropped silently. showTitle only chooses which
                // of the two webview activities opens; both receive the same JSON.
                if (TextUtils.isEmpty(paramJson)) {
                    return;
                }
                if (showTitle) {
                    bundle.putString(PageRouter.paramJsonKey, paramJson);
                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                } else {
                    bundle.putString(PageRouter.paramJsonKey, paramJson);
                    ActivityNavigator.startActivity(bundle, NoToolbarWebviewActivity.class);
                }
                break;
            case guidelineType: // 攻略
                // The guideline, collection, upload and simulator routes do not check the id, so a
                // negative value is passed on unchanged.
                bundle.putInt("newsId", id);
                ActivityNavigator.startActivity(bundle, GuidelineDetailActivity.class);
                break;
            case appDetailType: // 游戏详情
                // A negative id on this route shows a toast and opens nothing, whereas the id
                // checks below return silently.
                if (id < 0) {
                    ToastHelper.showIfNotEmpty("该游戏已下架");
                    return;
                }
                NewAppDetailActivity.launch(id, appType);
                break;
            case postsType: // 帖子
                if (id < 0) {
                    return;
                }
                bundle.putInt("remark_id", id);
                // appType selects the post screen: 3 or 6 opens the video screen, 2 the rich-text
                // screen, and anything else the plain one. For example, id 10 with appType 2 opens
                // PostsRichDetailsActivity with remark_id 10.
                if (appType == 3 || appType == 6) {
                    ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
                } else if (appType == 2) { // 富文本
                    ActivityNavigator.startActivity(bundle, PostsRichDetailsActivity.class);
                } else { // 普通帖子
                    ActivityNavigator.startActivity(bundle, PostsDetailsActivity.class);
                }
                break;
            case qaQuestionType: // 问答问题
                if (id < 0) {
                    return;
                }
                bundle.putInt("app_question_id", id);
                ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
                break;
            case qaAnswerType: // 问答回复
                if (id < 0) {
                    return;
                }
                bundle.putInt("app_question_answer_id", id);
                ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
                break;
            case collectionType:
                bundle.putInt("collection_id", id);
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                break;
            case upResDetailType: // 玩家上传资源详情
                // These routes hand the id to the screen's own static starter instead of building
                // the bundle here.
                UpResDetailActivity.start(id);
                break;
            case archiveType:
                if (id < 0) {
                    return;
                }
                bundle.putInt("archive_id", id);
                ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
                break;
            case simulatorDetailType:
                SimulatorGameDetailActivity.start(id);
                break;
            case simulatorGameStateDetailType:
                SimulatorGameStateDetailActivity.launch(id);
                break;
        }
    }

}
