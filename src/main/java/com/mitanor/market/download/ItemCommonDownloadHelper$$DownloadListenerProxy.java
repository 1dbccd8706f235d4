/*
 * Forwards every Aria normal-download task event to an ItemCommonDownloadHelper. setListener
 * stores the target by casting the given object, and each callback then calls the matching helper
 * method with the same task. setListener must therefore run before any event arrives, or obj is
 * still null when a callback uses it.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

 public final class ItemCommonDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>{

 private ItemCommonDownloadHelper obj;

 @Override
 public void setListener(final Object obj) {
  // The cast throws ClassCastException for any object that is not an ItemCommonDownloadHelper, so
  // only that type can be attached.
  this.obj = (ItemCommonDownloadHelper) obj;
 }

 @Override
 public void onPre(final DownloadTask adp) {
  obj.onPre(adp);
 }

 @Override
 public void onTaskCancel(final DownloadTask adp) {
  obj.taskCancel(adp);
 }

 @Override
 public void onTaskComplete(final DownloadTask adp) {
  obj.taskComplete(adp);
 }

 @Override
 public void onTaskFail(final DownloadTask adp, Exception e) {
  // The failure exception is passed on unchanged so the helper can attach it to its failure
  // report.
  obj.taskFail(adp,e);
 }

 @Override
 public void onTaskResume(final DownloadTask adp) {
  obj.taskResume(adp);
 }

 @Override
 public void onTaskRunning(final DownloadTask adp) {
  obj.taskRunning(adp);
 }

 @Override
 public void onTaskStart(final DownloadTask adp) {
  obj.taskStart(adp);
 }

 @Override
 public void onTaskStop(final DownloadTask adp) {
  obj.taskStop(adp);
 }

 @Override
 public void onWait(final DownloadTask adp) {
  obj.onWait(adp);
 }
}
