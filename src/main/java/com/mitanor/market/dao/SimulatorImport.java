/*
 * Holds one imported entry as a DBFlow BaseModel. Each entry carries an int id, the owning user
 * id, three core descriptors, an app name, and the imported file's name, path, size and logo path.
 * Every field is public, and each accessor reads or writes it directly without checks, so values
 * set either way are the same. toString lists all fields, with strings quoted, for logging.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SimulatorImport extends BaseModel {

    public int id;
    public int userId;
    public String coreTitle;
    public String coreType;
    public String coreName;
    public String appName;
    public String fileName;
    public String filePath;
    /**
     * Held as a long, so sizes above the int limit of 2147483647 bytes still fit.
     */
    public long fileSize;
    public String logoPath;


    public String getCoreTitle() {
        return coreTitle;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCoreName() {
        return coreName;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCoreType() {
        return coreType;
    }

    public int getId() {
        return id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCoreName(String coreName) {
        this.coreName = coreName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setCoreTitle(String coreTitle) {
        this.coreTitle = coreTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    @NonNull
    @Override
    public String toString() {
        // Labeled SimulatorImportDao. A null string field prints as 'null' between quotes.
        return "SimulatorImportDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", coreTitle='" + coreTitle + '\'' +
                ", coreType='" + coreType + '\'' +
                ", coreName='" + coreName + '\'' +
                ", appName='" + appName + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", logoPath='" + logoPath + '\'' +
                '}';
    }

    public int getUserId() {
        return userId;
    }
}
