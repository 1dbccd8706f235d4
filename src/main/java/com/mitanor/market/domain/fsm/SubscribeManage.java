/*
 * Broadcasts every AppSubscribe callback to a list of registered subscribers. It is itself an
 * AppSubscribe, so a producer can call this one object in place of many. Each callback walks the
 * list through an RxJava Observable and calls the same method on each entry, skipping null
 * entries. Because subscribe() is given no scheduler, delivery runs synchronously on the caller's
 * thread in registration order. An exception thrown by one subscriber stops delivery to the ones
 * after it.
 */
package com.mitanor.market.domain.fsm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SubscribeManage implements AppSubscribe {
    /**
     * Plain ArrayList with no locking. Subscribers must not call bindList or removeList from
     * inside a broadcast, because the list's iterator would then fail.
     */
    private List<AppSubscribe> list = new ArrayList<>();

    public enum UIList {
        IndexRecommend,
        IndexNew,
        IndexGood,
        IndexStar,
        Search,
        RankWeek,
        RankNew,
        RankUserLike,
        CrackNew,
        CrackWeek,
        CrackUserLike,
        BigNew,
        BigWeek,
        BigUserLike,
        Label,
        Download,
        Update,
        Fav,
        Dev,
        OnlineRecommend,
        OnlineNew,
        OnlineRank,
        Type,
    }

    /**
     * Uses equals through contains, so binding the same subscriber twice leaves one entry and it
     * gets each callback once.
     */
    public void bindList(AppSubscribe uiFsm) {
        if (!list.contains(uiFsm)) {
            list.add(uiFsm);
        }
    }

    /**
     * Removes the first entry equal to uiFsm; if there is none, nothing changes.
     */
    public void removeList(AppSubscribe uiFsm) {
        if (list.contains(uiFsm)) {
            list.remove(uiFsm);
        }
    }

    @Override
    public void showErr(AppException err) {
        // The map's null result is discarded. The call happens as a side effect, and the
        // Observable does no work until subscribe() is called.
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.showErr(err);
            return null;
        }).subscribe();
    }

    @Override
    public void readDown() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.readDown();
            return null;
        }).subscribe();
    }

    @Override
    public void download() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.download();
            return null;
        }).subscribe();
    }

    @Override
    public void downFinish() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.downFinish();
            return null;
        }).subscribe();
    }

    @Override
    public void extract() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.extract();
            return null;
        }).subscribe();
    }

    @Override
    public void extractProgress() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.extractProgress();
            return null;
        }).subscribe();
    }

    @Override
    public void installed() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.installed();
            return null;
        }).subscribe();
    }

    @Override
    public void hasNewVersion() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.hasNewVersion();
            return null;
        }).subscribe();
    }

    @Override
    public void pause() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.pause();
            return null;
        }).subscribe();
    }

    @Override
    public void remove() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.remove();
            return null;
        }).subscribe();
    }

    @Override
    public void resume() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.resume();
            return null;
        }).subscribe();
    }

    /**
     * Follows the same broadcast pattern as the other callbacks; the blank line inside the lambda
     * has no effect.
     */
    @Override
    public void onReceive() {
        Observable.from(list).map(uiFsm -> {
            if (uiFsm != null) uiFsm.onReceive();

            return null;
        }).subscribe();
    }
}
