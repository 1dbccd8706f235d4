/*
 * Callback contract for an app's download, pause and resume, extraction, install and removal
 * stages, plus error and receive hooks.
 */
package com.mitanor.market.domain.fsm;

public interface AppSubscribe {
    void onReceive();

    void showErr(AppException err);

    void download();

    void pause();

    void resume();

    void downFinish();

    void readDown();

    void hasNewVersion();

    void extract();

    void extractProgress();

    void installed();

    void remove();
}
