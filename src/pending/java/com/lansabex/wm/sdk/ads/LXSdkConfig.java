package com.lansabex.wm.sdk.ads;

import com.lansabex.wm.sdk.ads.compliance.LXComplianceController;
import com.lansabex.wm.sdk.impl.config.SdkConfig;

/**
 * SDK 配置
 */
public class LXSdkConfig {

    /**
     * Every setter writes into this single SdkConfig and returns this for chaining. build() hands
     * out the same instance, so setters called after build() still change it.
     */
    public SdkConfig mConfig;

    public LXSdkConfig() {
        mConfig = new SdkConfig();
    }

    /**
     * 构造 Config
     *
     * @return Config 对象
     */
    public SdkConfig build() {
        return mConfig;
    }

    /**
     * 设置合规化监听
     *
     * @param controller 监听
     * @return 返回
     */
    public LXSdkConfig complianceController(LXComplianceController controller) {
        mConfig.setComplianceController(controller);
        return this;
    }

    /**
     * 禁用安全模式
     *
     * @return 返回
     */
    public LXSdkConfig disableSafeMode() {
        // Only clears safe mode; no method here sets it back to true.
        mConfig.setSafeMode(false);
        return this;
    }

    /**
     * 获取 AppId
     *
     * @return 返回
     */
    public String getAppId() {
        return mConfig.getAppId();
    }

    /**
     * 是否打印 log 日志
     *
     * @return 返回
     */
    public LXSdkConfig printLog(boolean isPrintLog) {
        mConfig.setPrintLog(isPrintLog);
        return this;
    }

    /**
     * 设置 SDK 的 AppId
     *
     * @param appId AppId
     */
    public LXSdkConfig setAppId(String appId) {
        mConfig.setAppId(appId);
        return this;
    }

    /**
     * Still forwards to enableTool() despite the deprecation.
     */
    @Deprecated
    public LXSdkConfig setEnableTool() {
        mConfig.enableTool();
        return this;
    }

    /**
     * 是否启用多进程
     *
     * @param isEnableMulProcess true 启用，false 不启用
     * @return 返回
     */
    public LXSdkConfig setMultiProcess(boolean isEnableMulProcess) {
        mConfig.setMultiProcess(isEnableMulProcess);
        return this;
    }

    /**
     * 开启多进程时设置 WebView DataDir Suffix
     *
     * @param isEnable true 启用，false 不启用
     * @return 返回
     */
    public LXSdkConfig setMultiProcessWebViewDataDirSuffix(boolean isEnable) {
        // Meant for use with setMultiProcess(true), but nothing here checks that multi-process is
        // enabled.
        mConfig.setMultiProcessWebViewDataDirSuffix(isEnable);
        return this;
    }
}
