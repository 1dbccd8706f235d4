/*
 * Groups four AppJson lists from one response, named download, latest, reservation and speed.
 */
package com.mitanor.market.repository.entry.online;

import com.mitanor.market.repository.entry.AppJson;

import java.util.List;

public class OnlineRankingInfo {
    /**
     * download : []
     * latest : []
     * reservation : []
     * speed : []
     */
    public List<AppJson> download;
    /**
     * The fields are public, so they can be read or replaced directly as well as through the
     * accessors, and a list that was never assigned is null.
     */
    public List<AppJson> latest;
    public List<AppJson> reservation;
    public List<AppJson> speed;

    public List<AppJson> getDownload() {
        return download;
    }

    public List<AppJson> getLatest() {
        return latest;
    }

    public List<AppJson> getReservation() {
        return reservation;
    }

    public List<AppJson> getSpeed() {
        return speed;
    }

    public void setDownload(List<AppJson> download) {
        this.download = download;
    }

    public void setLatest(List<AppJson> latest) {
        this.latest = latest;
    }

    public void setReservation(List<AppJson> reservation) {
        this.reservation = reservation;
    }

    public void setSpeed(List<AppJson> speed) {
        this.speed = speed;
    }
}
