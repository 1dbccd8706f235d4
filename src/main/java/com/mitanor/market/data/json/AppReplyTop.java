/*
 * Pairs one app comment with the app it belongs to in a single Gson-parsed object.
 */
package com.mitanor.market.data.json;

public class AppReplyTop {
    public AppCommentJson comment;
    public AppJson app;
}
