/*
 * Collects screen and activity events as static nested classes, each a plain carrier whose public
 * fields are set in its constructor. Classes with no fields act only as signals. Six of them do
 * not implement Event: AppViewExit, RefreshMyMessage, RefreshAppUserInfo, RefreshBbsInfo,
 * RefreshRedPacket and RefreshBbsFavInfo. Because of that, none of the six can be passed where an
 * Event is expected.
 */
package com.mitanor.market.data.event;

import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.MissAppDetailJson;
import com.mitanor.market.data.json.UpdateAppDetailJson;
import com.mitanor.market.ui.style.other.TitleHolder;

/**
 * 事件集合定义
 */

public class EventAty {

    public static class Ding implements Event {
        public int type;

        public Ding(int type) {
            this.type = type;
        }
    }

    /**
     * 主贴变更
     */
    public static class AddBbs implements Event {

        public Item<AppJson> item;

        public AddBbs(Item<AppJson> item) {
            this.item = item;
        }
    }

    public static class DelBbs implements Event {
        public Item<AppJson> item;
        public boolean needRefresh;

        /**
         * Leaves needRefresh at its default, false.
         */
        public DelBbs(Item<AppJson> item) {
            this.item = item;
        }

        /**
         * Use this form when receivers should also refresh; needRefresh is then set to whatever
         * the caller passes.
         */
        public DelBbs(Item<AppJson> item, boolean needRefresh) {
            this.item = item;
            this.needRefresh = needRefresh;
        }
    }

    public static class UpdateMainBadge implements Event {

    }

    public static class HasLoginUser implements Event {

    }

    public static class RefreshSeeckCrack implements Event {

    }

    public static class Label implements Event {

        public String label;

        public Label(String label) {
            this.label = label;
        }
    }

    public static class UpdateCheckEvent implements Event {

        public TitleHolder.TitleCheckModel model;

        public UpdateCheckEvent(TitleHolder.TitleCheckModel model) {
            this.model = model;
        }
    }

    /**
     * 漏包更新模型
     */
    public static class UpdateMissEvent implements Event {

        /**
         * Carries an UpdateAppDetailJson, while UpdateAddEvent below carries a MissAppDetailJson,
         * so pick the class by the payload type.
         */
        public UpdateAppDetailJson data;

        public UpdateMissEvent(UpdateAppDetailJson data) {
            this.data = data;
        }
    }

    public static class UpdateAddEvent implements Event {

        public MissAppDetailJson data;

        public UpdateAddEvent(MissAppDetailJson data) {
            this.data = data;
        }
    }

    public static class Download implements Event {

    }

    public static class Search implements Event {
    }

    public static class QR implements Event {

    }

    public static class RefLogin implements Event {

    }

    public static class RefUserAvatar implements Event {

    }

    public static class ReplyInsert implements Event {

        /**
         * The payload is untyped, so receivers must cast it; viewType is the only field telling
         * which kind of object it is.
         */
        public Object o;

        public int viewType;

        /**
         * viewType comes first here, although the field o is declared first.
         */
        public ReplyInsert(int viewType, Object o) {
            this.o = o;
            this.viewType = viewType;
        }
    }

    public static class Reply implements Event {

        public int commentId;

        public int quoteId;

        public int viewType;

        public String quoteName;

        /**
         * The arguments run commentId, quoteId, quoteName, viewType. Both leading ints have the
         * same type, so swapping them compiles but mixes up the ids.
         */
        public Reply(int commentId, int quoteId, String quoteName, int viewType) {
            this.commentId = commentId;
            this.viewType = viewType;
            this.quoteId = quoteId;
            this.quoteName = quoteName;
        }
    }

    public static class RefComment implements Event {

        public int appId;

        public RefComment(int appId) {
            this.appId = appId;
        }
    }

    public static class AppViewExit {
    }

    public static class ShowGift implements Event {
    }

    public static class RefreshMyMessage {

    }

    public static class RefreshAppUserInfo {
    }

    public static class RefreshBbsInfo {

    }

    public static class RefreshRedPacket {
    }

    /**
     * 排行评论
     */
    public static class CommentRank implements Event {
        public int id;

        public CommentRank(int id) {
            this.id = id;
        }
    }

    public static class RefreshBbsFavInfo {
    }
}
