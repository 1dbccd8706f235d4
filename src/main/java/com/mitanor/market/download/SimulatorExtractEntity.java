/*
 * Holds the state of one extraction as a mutable bean with nine fields, each with a plain getter
 * and setter that store values as given, with no validation, copying or null checks.
 */
package com.mitanor.market.download;

public class SimulatorExtractEntity {

    private int appId;
    private int fileId;
    private String taskId;
    /**
     * Stored as a bare int; nothing in this class limits which values it may take.
     */
    private int extractState;
    /**
     * No range is enforced here, so any int, including negative values or values above 100, is
     * kept as set.
     */
    private int progress;
    private String zipFilePath;
    private String gameFilePath;
    private String currentFilePath;
    private String errorMsg;


    public int getAppId() {
        return appId;
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getExtractState() {
        return extractState;
    }

    public int getFileId() {
        return fileId;
    }

    public String getGameFilePath() {
        return gameFilePath;
    }

    public int getProgress() {
        return progress;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getZipFilePath() {
        return zipFilePath;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCurrentFilePath(String currentFilePath) {
        this.currentFilePath = currentFilePath;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setExtractState(int extractState) {
        this.extractState = extractState;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setGameFilePath(String gameFilePath) {
        this.gameFilePath = gameFilePath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }

    /**
     * Assigns all nine values in parameter order; the three adjacent path strings share a type, so
     * swapped arguments still compile.
     */
    public SimulatorExtractEntity(int appId, int fileId, String taskId, int extractState, int progress, String zipFilePath, String gameFilePath, String currentFilePath, String errorMsg) {
        this.appId = appId;
        this.fileId = fileId;
        this.taskId = taskId;
        this.extractState = extractState;
        this.progress = progress;
        this.zipFilePath = zipFilePath;
        this.gameFilePath = gameFilePath;
        this.currentFilePath = currentFilePath;
        this.errorMsg = errorMsg;
    }

    /**
     * Leaves every int at 0 and every String at null until setters run, so readers must handle
     * null paths, task id and message.
     */
    public SimulatorExtractEntity() {
    }
}
