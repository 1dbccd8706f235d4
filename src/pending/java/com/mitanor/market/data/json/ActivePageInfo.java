/*
 * Plain data holder for an active page: an image string, start and end strings, a list of
 * ActiveTicketsInfo and one ActiveNoticeInfo. Each field is read and written through its own
 * getter and setter, with no checks or conversion.
 */
package com.mitanor.market.data.json;

import java.util.List;

public class ActivePageInfo {

    private String image;
    /**
     * The start and end values stay as raw strings; nothing here parses them or checks that start
     * comes before end.
     */
    private String start_at;
    private String end_at;
    /**
     * Reference fields that were never set stay null, so callers must handle a null tickets list
     * or notice.
     */
    private List<ActiveTicketsInfo> tickets;
    private ActiveNoticeInfo notice;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ActiveTicketsInfo> getTickets() {
        return tickets;
    }

    public void setTickets(List<ActiveTicketsInfo> tickets) {
        this.tickets = tickets;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public ActiveNoticeInfo getNotice() {
        return notice;
    }

    public void setNotice(ActiveNoticeInfo notice) {
        this.notice = notice;
    }
}
