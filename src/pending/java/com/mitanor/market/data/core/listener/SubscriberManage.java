/*
 * Keeps the AppStateListener objects for one app and passes each state event to every registered
 * listener through ApiCall. The download-state methods are protected, so DlStateStub in the same
 * package calls them from its handler thread. canOpen and hasUninstalled are public for callers
 * outside the package.
 */
package com.mitanor.market.data.core.listener;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;

public class SubscriberManage {
  private List<AppStateListener> listener = new ArrayList<>();

  public void register(AppStateListener listener) {
    // contains uses equals, so registering an equal listener again is ignored and it is notified
    // once per event.
    if (this.listener.contains(listener)) return;
    this.listener.add(listener);
  }

  public void unregister(AppStateListener listener) {
    if (this.listener.contains(listener)) {
      this.listener.remove(listener);
    }
  }

  protected void onPrepare() throws RemoteException {
    ApiCall.from(listener)
      .each(AppStateListener::onPrepare);
  }

  protected void onStart() throws RemoteException {
    ApiCall.from(listener)
      .each(AppStateListener::onStart);
  }

  protected void onProgress() throws RemoteException {
    // Progress is the only event dispatched with eachCatching, with Throwable::printStackTrace
    // passed as its error handler.
    ApiCall.from(listener)
      .eachCatching(AppStateListener::onProgress, Throwable::printStackTrace);
  }

  protected void onStop() throws RemoteException {
    ApiCall.from(listener)
      .each(AppStateListener::onStop);
  }

  protected void onFinish() throws RemoteException {
    ApiCall.from(listener)
      .each(AppStateListener::onFinish);
  }

  protected void onExtractor() throws RemoteException {
    ApiCall.from(listener)
      .each(AppStateListener::onExtractor);
  }

  protected void onExtractorProgress() throws RemoteException {
    ApiCall.from(listener)
      .each(AppStateListener::onExtractorProgress);
  }

  protected void onError(int errorCode) throws RemoteException {
    ApiCall.from(listener)
      .each(listener1 -> {
        listener1.onError(errorCode);
      });
  }

  public void canOpen() {
    ApiCall.from(listener)
      .each(AppStateListener::canOpen);
  }

  public void hasUninstalled() {
    ApiCall.from(listener)
      .each(AppStateListener::hasUninstalled);
  }
}
