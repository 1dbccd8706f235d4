/*
 * Acts on a message from the message list. markMessageRead asks MsgRepo to mark the message read
 * and posts the msgRefreshTag bus event only when the response succeeds. openMessage switches on
 * the url type string and starts the matching screen, passing ids and flags in a Bundle. Most
 * branches read the target id from the url, while the system notice uses the message's own id.
 * Types without a case do nothing.
 */
package com.mitanor.market.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import app.http.callback.ApiSubscriber;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.repository.source.personal.MsgRepo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.MyPostsPublishActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;

public class MessageNavigator {

    public static final String TYPE_UP_RES_DETAIL = "msg_up_res_detail";

    public static final String TYPE_BBS_SPECIAL_COMMENT = "bbs_special_comment";

    public static final String TYPE_APP_COMMENT = "app_comment";

    public static final String TYPE_SYS_MESSAGE = "sys_message";

    public static final String TYPE_COMPANY_COMMENT = "company_comment";

    public static final String TYPE_MSG_PRAISE = "msg_praise";

    public static final String TYPE_SPECIAL = "special";

    public static final String TYPE_BBSAPP = "bbsapp";

    public static final String TYPE_APP = "app";

    public static final String TYPE_DEL = "del";

    public static final String TYPE_MSG_ANSWER = "msg_answer";

    public static final String TYPE_MSG_SYSTEM = "msg_system";

    public static final String TYPE_USER_SPECIALS = "user_specials";

    public static final String TYPE_MSG_UP_RES = "msg_up_res";

    public static final String TYPE_MSG_UP_RES_REMARK = "msg_up_res_remark";

    public static final String TYPE_PAGE = "page";

    public static final String TYPE_MSG_ATTENTION = "msg_attention";

    public static final String TYPE_MSG_POSTS = "msg_posts";

    public static final String TYPE_MSG_QUESTION = "msg_question";

    public static final String TYPE_TRADING_DETAILS = "trading_details";

    public static final String TYPE_USER_TASKS = "user_tasks";

    public static final String TYPE_TOPIC_AUDIT = "topic_audit";

    public static void markMessageRead(MsgList msgList) {
        // Marks by the message id, not the url id. The request is asynchronous, and a failed
        // response posts no refresh event.
        new MsgRepo().markMessageRead(msgList.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    BusUtils.post("msgRefreshTag");
                }
            }
        });
    }

    public static void openMessage(MsgList msgList) {
        Bundle bundle = new Bundle();
        MsgList.UrlBean url = msgList.getUrl();
        // A null type makes the string switch throw a NullPointerException.
        String type = url.getType();
        switch (type) {
            case TYPE_TOPIC_AUDIT:
                // Opens the published-posts screen at index 2.
                bundle.putInt("CURRENT_INDEX", 2);
                ActivityNavigator.startActivity(bundle, MyPostsPublishActivity.class);
                break;
            case TYPE_COMPANY_COMMENT:
            case TYPE_APP_COMMENT:
            case TYPE_BBS_SPECIAL_COMMENT:
                // Example: app_comment gives remark_type 100, company_comment gives 102 and
                // bbs_special_comment gives 101. The id must be numeric, or parseInt throws
                // NumberFormatException, as in the other parseInt branches.
                bundle.putInt("remark_type", (TextUtils.equals(url.getType(), TYPE_APP_COMMENT) ? 100 : (TextUtils.equals(url.getType(), TYPE_COMPANY_COMMENT) ? 102 : 101)));
                bundle.putInt("remark_id", Integer.parseInt(url.getId()));
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                break;
            case TYPE_TRADING_DETAILS:
                // Trading details need a numeric goods id.
                bundle.putInt("goodsId", Integer.parseInt(url.getId()));
                ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
                break;
            case TYPE_PAGE:
                // Only the user_specials page id opens the collection screen, and other page ids
                // reach break and open nothing.
                if (TextUtils.equals(url.getId(), TYPE_USER_SPECIALS)) {
                    ActivityNavigator.startActivity(CollectionActivity.class);
                    break;
                }
                break;
            case TYPE_MSG_SYSTEM:
                // System messages use messageType 4, the post, question and answer types share 1,
                // and praise uses 2.
                bundle.putInt("messageType", 4);
                ActivityNavigator.startActivity(bundle, MyMessageActivity.class);
                break;
            case TYPE_MSG_POSTS:
            case TYPE_MSG_QUESTION:
            case TYPE_MSG_ANSWER:
                bundle.putInt("messageType", 1);
                ActivityNavigator.startActivity(bundle, MyMessageActivity.class);
                break;
            case TYPE_MSG_PRAISE:
                bundle.putInt("messageType", 2);
                ActivityNavigator.startActivity(bundle, MyMessageActivity.class);
                break;
            case TYPE_MSG_UP_RES_REMARK:
            case TYPE_MSG_UP_RES:
                // Both up-resource types open the detail on tab 1, and an empty id opens nothing
                // instead of failing to parse.
                String id = msgList.getUrl().getId();
                if (!TextUtils.isEmpty(id)) {
                    UpResDetailActivity.startWithTab(Integer.parseInt(id), 1);
                    break;
                }
                break;
            case TYPE_SYS_MESSAGE:
                // The notice URL carries the message id and isRead as 1 or 0. The title word
                // chosen between the two options depends on whether the message type is 2.
                bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/notice/official?id=" + msgList.getId() + "&isRead=" + (msgList.isIsRead() ? 1 : 0));
                bundle.putString("webViewTitle", "示例商店" + (msgList.getType() == 2 ? "官方" : "游戏") + "公告");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            case TYPE_UP_RES_DETAIL:
                String id2 = msgList.getUrl().getId();
                // Unlike the tabbed case above, this opens the detail screen without choosing a
                // tab, and an empty id opens nothing.
                if (!TextUtils.isEmpty(id2)) {
                    UpResDetailActivity.start(Integer.parseInt(id2));
                    break;
                }
                break;
            case TYPE_BBSAPP:
                // The demand page URL uses the url id as it is, without parsing, and the url title
                // becomes the screen title.
                bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/demand/dtl?id=" + msgList.getUrl().getId());
                bundle.putString("webViewTitle", msgList.getUrl().getTitle());
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            case TYPE_SPECIAL:
                bundle.putInt("collection_id", Integer.parseInt(url.getId()));
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                break;
            case TYPE_APP:
                // The app type from the url is passed along with the parsed id.
                NewAppDetailActivity.launch(Integer.parseInt(url.getId()), url.getAppType());
                break;
        }
    }
}
