/*
 * Callbacks for one app's download, extraction, error and install-state events, fanned out by
 * SubscriberManage.
 */
package com.mitanor.market.data.core.listener;

public interface AppStateListener {
  void onPrepare();

  void onStart();

  void onProgress();

  void onStop();

  void onFinish();

  void onExtractor();

  void onExtractorProgress();

  void onError(int errorCode);

  void canOpen();

  void hasUninstalled();
}
