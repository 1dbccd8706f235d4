/*
 * Holds the common fields of a report and turns them into JSON. os and miuiVersion are filled from
 * device helpers when the object is built, package name and SDK version are set through setters,
 * and the other public fields are set directly by callers.
 */
package report;

import app.net2.AppInfo3;
import app.statusbar.RomUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.net2.ErrorLogger;

public class BaseReportInfo {

    /**
     * 生产环境标识
     */
    public int production;
    /**
     * 上报类型
     */
    public int reportType;
    /**
     * 接口识别
     */
    public String clientInterfaceId;
    /**
     * 操作系统
     */
    public String os;
    /**
     * MIUI版本号
     */
    public String miuiVersion;
    /**
     * 包名称
     */
    public String pkgName;
    /**
     * SDK 版本号
     */
    public String sdkVersion;

    public BaseReportInfo() {
        os = AppInfo3.getOs();
        miuiVersion = RomUtils.readMiuiVersionProp();
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String toJsonString() {
        // toJsonObject is called dynamically, so a subclass's extra keys are included in the
        // string.
        JSONObject jsonObject = toJsonObject();
        if (jsonObject == null) {
            // toJsonObject signals a JSONException by returning null, which becomes an empty
            // string here.
            return "";
        }

        return jsonObject.toString();
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {

            object.put("production", this.production);
            object.put("reportType", this.reportType);
            // org.json removes a key whose value is null, so unset String fields such as
            // clientInterfaceId are left out of the output rather than written as null.
            object.put("clientInterfaceId", this.clientInterfaceId);
            object.put("os", this.os);
            object.put("miuiVersion", this.miuiVersion);
            object.put("pkgName", this.pkgName);
            object.put("sdkVersion", this.sdkVersion);
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return null;
        }

        return object;
    }
}
