/*
 * Forwards each download-task callback from the Aria scheduler to the
 * ItemSimulatorFileDownloadHelper given to setListener, so the helper's annotated handlers run.
 * setListener must be called before any callback arrives, because every forwarding method
 * dereferences the stored helper.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ItemSimulatorFileDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
     private ItemSimulatorFileDownloadHelper obj;
     @Override
                 public void setListener(final Object obj) {
                 // The cast throws ClassCastException for any other listener type, and the helper
                 // stays referenced here until setListener is called again.
                 this.obj = (ItemSimulatorFileDownloadHelper) obj;
                 }
     @Override
                 public void onPre(final DownloadTask task) {
                 obj.onPre(task);
                 }
     @Override
                 public void onTaskCancel(final DownloadTask task) {
                 // Cancel, complete, fail, resume, running, start and stop go to the helper's
                 // task-prefixed methods, while onPre and onWait keep their names.
                 obj.taskCancel(task);
                 }
     @Override
                 public void onTaskComplete(final DownloadTask task) {
                 obj.taskComplete(task);
                 }
     @Override
                 public void onTaskFail(final DownloadTask task, Exception e) {
                 obj.taskFail(task, e);
                 }
     @Override
                 public void onTaskResume(final DownloadTask task) {
                 obj.taskResume(task);
                 }
     @Override
                 public void onTaskRunning(final DownloadTask task) {
                 obj.taskRunning(task);
                 }
     @Override
                 public void onTaskStart(final DownloadTask task) {
                 obj.taskStart(task);
                 }
     @Override
                 public void onTaskStop(final DownloadTask task) {
                 obj.taskStop(task);
                 }
     @Override
                 public void onWait(final DownloadTask task) {
                 obj.onWait(task);
                 }
   }
