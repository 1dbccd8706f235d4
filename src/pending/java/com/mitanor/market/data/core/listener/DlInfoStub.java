/*
 * Serves one download task's metadata over the IDlInfo Binder interface by reading and writing
 * fields of an attached AppDao. Until setDao is called, every dao-backed getter returns null or 0
 * and every dao-backed setter does nothing. The download file path and the extraction folder are
 * built from the download or unzip root plus package, id and version code rather than stored.
 * Progress comes from the download file's size on disk.
 */
package com.mitanor.market.data.core.listener;

import android.os.RemoteException;
import android.text.TextUtils;

import com.mitanor.market.data.dao.AppDao;

import java.io.File;

import tac.lib.dl.listenter.IDlInfo;

import unnamed.AppEnv;

public class DlInfoStub extends IDlInfo.Stub {
  private AppDao dao;
  /**
   * Bytes received by the current transfer; the only count held in this object rather than in the
   * dao, read and written only through its own getter and setter.
   */
  long curTaskReceiveBytes = 0;

  public void setDao(AppDao dao) {
    this.dao = dao;
  }

  @Override
  public String getPackge() throws RemoteException {
    if (dao == null) return null;
    return dao.packge;
  }

  @Override
  public int getId() throws RemoteException {
    if (dao == null) return 0;
    return dao.id;
  }

  @Override
  public String getExt() throws RemoteException {
    if (dao == null) return null;
    return dao.ext;
  }

  @Override
  public String getDownloadUrl() throws RemoteException {
    if (dao == null) return null;
    return dao.downloadUrl;
  }

  @Override
  public int getFileId() throws RemoteException {
    if (dao == null) return 0;
    return dao.fileId;
  }

  @Override
  public int getVerCode() throws RemoteException {
    if (dao == null) return 0;
    return dao.verCode;
  }

  @Override
  public String getVersion() throws RemoteException {
    if (dao == null) return null;
    return dao.version;
  }

  /**
   * The argument is dropped because getReceivedBytes measures the file on disk instead of a stored
   * value.
   */
  @Override
  public void setReceivedBytes(long receivedBytes) throws RemoteException {
  }

  @Override
  public long getReceivedBytes() throws RemoteException {
    // Length of the file at getLocalFile, or 0 when there is no dao or the file does not exist
    // yet.
    String localFile = getLocalFile();
    if (localFile == null) return 0;
    File localFileF = new File(getLocalFile());
    return localFileF.exists() ? localFileF.length() : 0;
  }

  @Override
  public long getTotalBytes() throws RemoteException {
    if (dao == null) return 0;
    return dao.totalBytes;
  }

  @Override
  public long getStartTime() throws RemoteException {
    if (dao == null) return 0;
    return dao.startTime;
  }

  @Override
  public void setStartTime(long startTime) throws RemoteException {
    if (dao == null) return;
    dao.startTime = startTime;
  }

  @Override
  public long getEndTime() throws RemoteException {
    if (dao == null) return 0;
    return dao.endTime;
  }

  @Override
  public void setEndTime(long endTime) throws RemoteException {
    if (dao == null) return;
    dao.endTime = endTime;
  }

  @Override
  public long getDownloadTime() throws RemoteException {
    if (dao == null) return 0;
    return dao.downloadTime;
  }

  @Override
  public void setDownloadTime(long downloadTime) throws RemoteException {
    if (dao == null) return;
    dao.downloadTime = downloadTime;
  }

  @Override
  public String getLocalFile() throws RemoteException {
    if (dao == null) return null;
    // With download root /d, package com.x, id 7, verCode 3 and ext zip this gives
    // /d/com.x/7_3.zip.
    return String.format("%s/%s/%d_%d.%s", AppEnv.getInstance().getDownloadDir(), dao.packge,
      dao.id, dao.verCode, dao.ext);
  }

  @Override
  public String getApk() throws RemoteException {
    // An apk download is installed straight from the downloaded file; for any other ext the
    // package is taken from install.apk inside the extract folder.
    if (TextUtils.equals(getExt(), "apk")) return getLocalFile();
    return getExtractDir() + File.separator + "install.apk";
  }

  @Override
  public String getExtractDir() throws RemoteException {
    if (dao == null) return null;
    // Keyed by package and version code only: unzip root /u, package com.x and verCode 3 give
    // /u/com.x/3.
    return String.format("%s/%s/%d", AppEnv.getInstance().getUnzipDir(), dao.packge, dao.verCode);
  }

  @Override
  public void setExtractBytes(long extractBytes) throws RemoteException {
    if (dao == null) return;
    dao.extractBytes = extractBytes;
  }

  @Override
  public long getExtractBytes() throws RemoteException {
    if (dao == null) return 0;
    return dao.extractBytes;
  }

  @Override
  public void setTotalExtractBytes(long totalExtractBytes) throws RemoteException {
    if (dao == null) return;
    dao.totalExtractBytes = totalExtractBytes;
  }

  @Override
  public long getTotalExtractBytes() throws RemoteException {
    if (dao == null) return 0;
    return dao.totalExtractBytes;
  }

  @Override
  public long getCurTaskReceiveBytes() throws RemoteException {
    return curTaskReceiveBytes;
  }

  @Override
  public void setCurTaskReceiveBytes(long curTaskReceiveBytes) throws RemoteException {
    this.curTaskReceiveBytes = curTaskReceiveBytes;
  }

  @Override
  public boolean isDownDone() throws RemoteException {
    if (getLocalFile() == null) return false;
    File localFileF = new File(getLocalFile());
    // Done only when the file exists and its length equals the dao's totalBytes exactly, so a
    // partial or longer file counts as not done.
    if (localFileF.exists() && localFileF.length() == getTotalBytes()) {
      return true;
    } else {
      return false;
    }
  }

  public int getPercentage() throws RemoteException {
    // Both sides are cast to double so the ratio is not cut to 0 by integer division, then the
    // percentage is truncated: 512 of 2048 bytes gives 25.
    return (int) ((double) getReceivedBytes() / (double) getTotalBytes() * 100d);
  }

  public int getZipPercentage() throws RemoteException {
    // Same calculation for extraction, using extractBytes over totalExtractBytes.
    return (int) ((double) getExtractBytes() / (double) getTotalExtractBytes() * 100d);
  }

  /**
   * Redirect data is not kept: the real URL reads as null, the count as 0, and both setters below
   * discard their argument.
   */
  @Override
  public String getRealUrl() throws RemoteException {
    return null;
  }

  @Override
  public int getRedirectCount() throws RemoteException {
    return 0;
  }

  @Override
  public void setRealUrl(String realUrl) throws RemoteException {

  }

  @Override
  public void setRedirectCount(int redirectCount) throws RemoteException {

  }
}
