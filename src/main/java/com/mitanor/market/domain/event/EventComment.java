/*
 * Comment events: Comment holds a CommentJson, and New, ToUser and Show extend it without adding
 * fields, so receivers tell them apart by class. To carries no data at all.
 */
package com.mitanor.market.domain.event;

import com.mitanor.market.domain.json.CommentJson;

import lombok.AllArgsConstructor;

public class EventComment {
    public static class To implements Event {
    }

    @AllArgsConstructor
    public static class Comment implements Event {
        public CommentJson json;

        public Comment(CommentJson json) {
            this.json = json;
        }
    }

    public static class New extends Comment {
        public New(CommentJson json) {
            super(json);
        }
    }

    public static class ToUser extends Comment {
        public ToUser(CommentJson json) {
            super(json);
        }
    }

    public static class Show extends Comment {
        public Show(CommentJson json) {
            super(json);
        }
    }
}
