package com.mitanor.market.domain.fsm;

import java.util.ArrayList;
import java.util.List;

import unnamed.bcz;

/**
 * Holds the registered subscribers and passes each AppSubscribe call on to them.
 */
public class SubscribeManage implements AppSubscribe {
    /**
     * Plain ArrayList with no locking; registration and calls should stay on one thread.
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
     * Skips a subscriber already present by equals(), so binding twice keeps one entry. A null is
     * accepted once.
     */
    public void bindList(AppSubscribe uiFsm) {
        if (!list.contains(uiFsm)) {
            list.add(uiFsm);
        }
    }

    /**
     * Removes the first equal entry; an unknown subscriber is ignored.
     */
    public void removeList(AppSubscribe uiFsm) {
        if (list.contains(uiFsm)) {
            list.remove(uiFsm);
        }
    }

    @Override
    public void showErr(AppException err) {
        // A null entry can sit in the list, since bindList accepts one, so it is skipped here.
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.showErr(err);
            return null;
        }).Dx();
    }

    @Override
    public void readDown() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.readDown();
            return null;
        }).Dx();
    }

    @Override
    public void download() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.download();
            return null;
        }).Dx();
    }

    @Override
    public void downFinish() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.downFinish();
            return null;
        }).Dx();
    }

    @Override
    public void extract() {
        bcz.a(list).d(uiFsm -> {
            uiFsm.extract();
            return null;
        }).Dx();
    }

    @Override
    public void extractProgress() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.extractProgress();
            return null;
        }).Dx();
    }

    @Override
    public void installed() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.installed();
            return null;
        }).Dx();
    }

    @Override
    public void hasNewVersion() {
        bcz.a(list).d(uiFsm -> {
            uiFsm.hasNewVersion();
            return null;
        }).Dx();
    }

    @Override
    public void pause() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.pause();
            return null;
        }).Dx();
    }

    @Override
    public void remove() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.remove();
            return null;
        }).Dx();
    }

    @Override
    public void resume() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.resume();
            return null;
        }).Dx();
    }

    /**
     * Same null-skip rule as the other forwarding methods.
     */
    @Override
    public void onReceive() {
        bcz.a(list).d(uiFsm -> {
            if (uiFsm != null) uiFsm.onReceive();

            return null;
        }).Dx();
    }
}
