/*
 * Forwards each download-task callback from the Aria scheduler to the matching handler on an
 * AppDetailDownloadHelper. setListener must run before any callback arrives, because it stores the
 * helper that every forwarding method calls. The cast throws ClassCastException for any other
 * object type. Cancel, complete, fail, resume, running, start and stop go to the task-prefixed
 * methods, while pre and wait keep their own names.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class AppDetailDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<com.arialyy.aria.core.task.DownloadTask> {

      /**
       * Receiver of all forwarded calls; each setListener call replaces it.
       */
      private AppDetailDownloadHelper obj;

      @Override public void setListener(final Object obj) {
      this.obj = (AppDetailDownloadHelper)obj;
      }

      @Override public void onPre(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.onPre(task);
      }

      @Override public void onTaskCancel(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.taskCancel(task);
      }

      @Override public void onTaskComplete(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.taskComplete(task);
      }

      @Override public void onTaskFail(final com.arialyy.aria.core.task.DownloadTask task,
          Exception e) {
      obj.taskFail(task, e);
      }

      @Override public void onTaskResume(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.taskResume(task);
      }

      @Override public void onTaskRunning(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.taskRunning(task);
      }

      @Override public void onTaskStart(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.taskStart(task);
      }

      @Override public void onTaskStop(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.taskStop(task);
      }

      @Override public void onWait(final com.arialyy.aria.core.task.DownloadTask task) {
      obj.onWait(task);
      }
}
