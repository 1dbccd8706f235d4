/*
 * Receives download-state callbacks over the IDlState Binder interface and turns each into a
 * Message on a Handler, so the work runs on the thread whose Looper created this stub, not on the
 * calling thread. The handler sets isLoading, forwards the event to the attached SubscriberManage,
 * updates the notification for appId and records download start and end in LogDB. setAppId and
 * setSubscriberManage must be called before the first event is handled, since the handler uses
 * both without checks.
 */
package com.mitanor.market.data.core.listener;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.mitanor.market.data.core.App;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.core.AppNotif;
import com.mitanor.market.data.dao.LogDB;

import tac.lib.dl.listenter.IDlState;

import unnamed.AppContextHolder;
import unnamed.AppEnv;
import unnamed.ClickGuard2;

public class DlStateStub extends IDlState.Stub {
  /**
   * Message what codes, one per callback, so handleMessage can tell the events apart.
   */
  public static final int
    onPrepare = 1, onStart = 2, onProgress = 3, onStop = 4,
    onFinish = 5, onExtractor = 6, onExtractorProgress = 7, onError = 8;

  private SubscriberManage manage;
  /**
   * Built with the no-argument constructor, so it is bound to the Looper of the thread that
   * constructs this stub.
   */
  @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      try {

        switch (msg.what) {
          case onPrepare:
            isLoading = false;
            manage.onPrepare();
            break;
          case onStart:
            isLoading = false;
            manage.onStart();

            final Intent intent = new Intent();
            // Explicit broadcast to the notification receiver; request code 0 with
            // FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent instead of
            // creating one per app.
            intent.setClassName("com.mitanor.market", "com.mitanor.market.service.NotificationReceiver");
            PendingIntent pi =
              PendingIntent.getBroadcast(AppEnv.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            appNotif.showStart(appId, pi);

            LogDB.getInstance().startDownload(appId);
            break;
          case onProgress:
            isLoading = true;
            appNotif.showProgress(appId);
            manage.onProgress();
            break;
          case onStop:
            isLoading = false;
            manage.onStop();
            appNotif.showStop(appId);
            break;
          case onFinish:
            isLoading = false;
            // Shows a last progress update now and replaces it with the finished notification 500
            // ms later on the same thread.
            appNotif.showProgress(appId);
            manage.onFinish();
            Handler nHandler = new Handler();
            nHandler.postDelayed(new Runnable() {
              @Override public void run() {
                appNotif.showFinish(appId);
              }
            }, 500);
            App app = AppManage.getInstance().getAppById(String.valueOf(appId));
            // With no App known for this id the download end is not logged, and the early return
            // also skips super.handleMessage.
            if (app == null) return;
            LogDB.getInstance().endDownload(appId, app.dlInfo.getLocalFile());
            break;
          case onExtractor:
            isLoading = false;
            manage.onExtractor();
            break;
          case onExtractorProgress:
            isLoading = true;
            manage.onExtractorProgress();
            break;
          case onError:
            isLoading = false;
            // An error message always carries an ErrorMsg built in onError below; its text is
            // shown only while a context is held, and the stop notification is shown either way.
            if (msg.obj != null) {
              manage.onError(((ErrorMsg) msg.obj).code);
              if (AppContextHolder.getContext() != null) {
                ClickGuard2.showMessage(AppContextHolder.getContext(), ((ErrorMsg) msg.obj).msg);
              }
            }
            appNotif.showStop(appId);
            break;
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      super.handleMessage(msg);
    }
  };

  private int appId;
  /**
   * True only while progress or extraction-progress messages are handled; every other event sets
   * it back to false.
   */
  public boolean isLoading = false;
  private AppNotif appNotif = new AppNotif();

  public void setAppId(int appId) {this.appId = appId;}

  public void setSubscriberManage(SubscriberManage manage) {this.manage = manage;}

  @Override public void onPrepare() throws RemoteException {
    Message msg = handler.obtainMessage();
    msg.what = onPrepare;
    handler.sendMessage(msg);
  }

  @Override public void onStart() throws RemoteException {
    Message msg = handler.obtainMessage();
    msg.what = onStart;
    handler.sendMessage(msg);
  }

  @Override public void onProgress() throws RemoteException {
    Message msg = handler.obtainMessage();
    msg.what = onProgress;
    handler.sendMessage(msg);
  }

  @Override public void onStop() throws RemoteException {
    Message msg = handler.obtainMessage();
    msg.what = onStop;
    handler.sendMessage(msg);
  }

  @Override public void onFinish() throws RemoteException {
    Message msg = handler.obtainMessage();
    msg.what = onFinish;
    handler.sendMessage(msg);
  }

  @Override public void onExtractor() throws RemoteException {

    Message msg = handler.obtainMessage();
    msg.what = onExtractor;
    handler.sendMessage(msg);
  }

  @Override public void onExtractorProgress() throws RemoteException {
    Message msg = handler.obtainMessage();
    msg.what = onExtractorProgress;
    handler.sendMessage(msg);
  }

  /**
   * A Message carries one object, so the code and text are packed into an ErrorMsg for the
   * handler.
   */
  @Override public void onError(int code, String errorMsg) throws RemoteException {
    Message msg = handler.obtainMessage();
    ErrorMsg msgObj = new ErrorMsg();
    msgObj.code = code;
    msgObj.msg = errorMsg;
    msg.what = onError;
    msg.obj = msgObj;
    handler.sendMessage(msg);
  }

  public class ErrorMsg {
    public int code;
    public String msg;
  }
}
