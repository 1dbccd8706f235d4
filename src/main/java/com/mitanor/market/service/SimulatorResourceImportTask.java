package com.mitanor.market.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * State record for one simulator resource import. The status starts at STATUS_PENDING, so
 * isActive() is true before any setStatus call.
 */
public class SimulatorResourceImportTask {
    /**
     * Only PENDING (1) and RUNNING (2) count as active in isActive(). SUCCESS, FAILED and CANCELED
     * all read as inactive.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELED = 5;

    private String taskId;
    private int userId;
    private int resourceType;
    private String resourceKey;
    private String spKey;
    private int ownerGameId;
    private int appId;
    private int versionCode;
    private String versionName;
    private String coreType;
    private String remark;
    private int sourceType;
    private String sourceFileName;
    private String sourceFilePath;
    private long sourceFileSize;
    private String tempDirPath;
    private String targetDirPath;
    private String resourceRootDir;
    private String previousVersionValue;
    private String targetVersionValue;
    /**
     * The setter stores any int and no range is enforced here.
     */
    private int progress;
    private int status = STATUS_PENDING;
    private String errorMessage;
    /**
     * This flag is separate from STATUS_CANCELED. Setting it leaves status alone, so isActive()
     * stays true until the status itself changes.
     */
    private boolean cancelRequested;
    /**
     * These three flags are set independently. Nothing in this class keeps them consistent with
     * each other or with status.
     */
    private boolean activeCreatedForImport;
    private boolean activeMovedToVersion;
    private boolean activeExistedBeforeImport;
    private String replacedPreviousVersionDirPath;
    private long createTime;
    private long updateTime;

    /**
     * Any status other than 1 or 2 returns false, including values outside the declared constants.
     */
    public boolean isActive() {
        return status == STATUS_PENDING || status == STATUS_RUNNING;
    }

    /**
     * Matching uses only resource type, source type, owner game and core type, so tasks with
     * different ids, users, apps or versions can still match. TextUtils.equals treats two nulls as
     * equal but null and "" as different.
     */
    public boolean isSameOwner(int resourceType, int sourceType, int ownerGameId, String coreType) {
        return this.resourceType == resourceType
                && this.sourceType == sourceType
                && this.ownerGameId == ownerGameId
                && TextUtils.equals(this.coreType, coreType);
    }

    @NonNull
    public String getResourceTypeName() {
        // Type 1 and type 2 have their own labels, and every other value gets the generic label,
        // so the result is never null.
        if (resourceType == 1) {
            return "纹理";
        }
        if (resourceType == 2) {
            return "DLC";
        }
        return "资源";
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getSpKey() {
        return spKey;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public int getOwnerGameId() {
        return ownerGameId;
    }

    public void setOwnerGameId(int ownerGameId) {
        this.ownerGameId = ownerGameId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCoreType() {
        return coreType;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public long getSourceFileSize() {
        return sourceFileSize;
    }

    public void setSourceFileSize(long sourceFileSize) {
        this.sourceFileSize = sourceFileSize;
    }

    public String getTempDirPath() {
        return tempDirPath;
    }

    public void setTempDirPath(String tempDirPath) {
        this.tempDirPath = tempDirPath;
    }

    public String getTargetDirPath() {
        return targetDirPath;
    }

    public void setTargetDirPath(String targetDirPath) {
        this.targetDirPath = targetDirPath;
    }

    public String getResourceRootDir() {
        return resourceRootDir;
    }

    public void setResourceRootDir(String resourceRootDir) {
        this.resourceRootDir = resourceRootDir;
    }

    public String getPreviousVersionValue() {
        return previousVersionValue;
    }

    public void setPreviousVersionValue(String previousVersionValue) {
        this.previousVersionValue = previousVersionValue;
    }

    public String getTargetVersionValue() {
        return targetVersionValue;
    }

    public void setTargetVersionValue(String targetVersionValue) {
        this.targetVersionValue = targetVersionValue;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    public void setCancelRequested(boolean cancelRequested) {
        this.cancelRequested = cancelRequested;
    }

    public boolean isActiveCreatedForImport() {
        return activeCreatedForImport;
    }

    public void setActiveCreatedForImport(boolean activeCreatedForImport) {
        this.activeCreatedForImport = activeCreatedForImport;
    }

    public boolean isActiveMovedToVersion() {
        return activeMovedToVersion;
    }

    public void setActiveMovedToVersion(boolean activeMovedToVersion) {
        this.activeMovedToVersion = activeMovedToVersion;
    }

    public boolean isActiveExistedBeforeImport() {
        return activeExistedBeforeImport;
    }

    public void setActiveExistedBeforeImport(boolean activeExistedBeforeImport) {
        this.activeExistedBeforeImport = activeExistedBeforeImport;
    }

    public String getReplacedPreviousVersionDirPath() {
        return replacedPreviousVersionDirPath;
    }

    public void setReplacedPreviousVersionDirPath(String replacedPreviousVersionDirPath) {
        this.replacedPreviousVersionDirPath = replacedPreviousVersionDirPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * SOURCE retention means the marker is dropped at compile time and cannot be seen through
     * reflection. It has no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImportStatusMarker {
    }
}
