/*
 * Stores one downloadable app as a DBFlow row and converts it to and from AppJson. fromAppJson
 * copies the AppJson fields, lets a channel-1 package replace the file fields on newer Android
 * versions, and stamps createdAt once. toAppJson builds a fresh AppJson from the stored fields.
 * The two are not exact inverses: channel entries, createdAt, hidden and pending are not carried
 * back, and the signature gets a fixed md5 label.
 */
package app.db;

import android.os.Build;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.DownloadFileInfo;
import com.mitanor.market.repository.entry.SignatureInfo;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class AppDownloadEntity extends BaseModel {

    public int id;

    public String packageName;

    public int vercode;

    public String version;

    public long bytes = 0;

    public String downloadUrl;

    public String ext;

    public int fileId;

    public int minSupportVer;

    /**
     * Seconds, not milliseconds, and written only while still 0, so refilling an existing row
     * keeps its first value.
     */
    public long createdAt;

    public long updatedAt;

    public String logo;

    public String signature;

    public int downNum;

    public String enName;

    public String title;

    public String watermarkUrl;

    public String titleColor;

    /**
     * Int flag: fromAppJson writes 1 when isModify() is true, else 0, and toAppJson treats only 1
     * as modified, so a stored 2 reads back as false.
     */
    public int modifyState;

    public int type;

    public String name;

    public boolean hidden;

    public int noDown;

    public boolean pending;

    public AppDownloadEntity() {
        super();
    }

    public AppJson toAppJson() {
        AppJson appJson = new AppJson();
        appJson.setId(id);
        appJson.setExt(ext);
        appJson.setPackge(packageName);
        appJson.setVercode(vercode);
        appJson.setVersion(version);
        appJson.setBytes(bytes);
        appJson.setDownloadUrl(downloadUrl);
        appJson.setName(name);
        appJson.setLogo(logo);
        appJson.setWatermarkUrl(watermarkUrl);
        appJson.setDownNum(downNum);
        appJson.setFileId(fileId);
        appJson.setMinSupportVer(minSupportVer);
        appJson.setUpdatedAt(updatedAt);
        // Only the signature text is stored, so the algorithm label is rebuilt as md5 every time.
        appJson.setSignature(new SignatureInfo("md5", signature));
        appJson.setEnName(enName);
        appJson.setTitle(title);
        appJson.setTitleColor(titleColor);
        appJson.setType(type);
        appJson.setModify(modifyState == 1);
        appJson.setNoDown(noDown);
        return appJson;
    }

    /**
     * Overwrites every field it copies, including id; hidden, pending and a nonzero createdAt keep
     * their values.
     */
    public void fromAppJson(AppJson appJson) {
        packageName = appJson.getPackge();
        vercode = appJson.getVercode();
        version = appJson.getVersion();
        bytes = appJson.getBytes();
        downloadUrl = appJson.getDownloadUrl();
        ext = appJson.getExt();
        fileId = appJson.getFileId();
        minSupportVer = appJson.getMinSupportVer();
        updatedAt = appJson.getUpdatedAt();
        enName = appJson.getEnName();
        title = appJson.getTitle();
        titleColor = appJson.getTitleColor();
        watermarkUrl = appJson.getWatermarkUrl();
        type = appJson.getType();
        modifyState = appJson.isModify() ? 1 : 0;
        signature = appJson.getSignature() != null ? appJson.getSignature().getSignature() : null;
        // 优先使用渠道包
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && appJson.getChannelApps() != null) {
            // Above API level Q, only the first entry with channel 1 replaces the file fields
            // copied above; the break skips later matches.
            for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                if (downloadFileInfo.getChannel() == 1) {
                    ext = downloadFileInfo.getExt();
                    packageName = downloadFileInfo.getPackge();
                    vercode = downloadFileInfo.getVercode();
                    version = downloadFileInfo.getVersion();
                    bytes = downloadFileInfo.getBytes();
                    downloadUrl = downloadFileInfo.getDownloadUrl();
                    fileId = downloadFileInfo.getFileId();
                    signature = downloadFileInfo.getSignature().getSignature();
                    break;
                }
            }
        }
        // Identity and display fields always come from the AppJson itself, even when a channel
        // entry was chosen.
        this.id = appJson.getId();
        this.name = appJson.getName();
        logo = appJson.getLogo();
        downNum = appJson.getDownNum();
        // Example: a clock of 1,234,567 ms gives 1,234, since integer division drops the
        // remainder.
        if (createdAt == 0) {
            createdAt = System.currentTimeMillis() / 1000;
        }
        noDown = appJson.getNoDown();
    }
}
