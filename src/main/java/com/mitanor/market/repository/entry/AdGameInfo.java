/*
 * Carries one ad entry that Gson builds from JSON, where each @SerializedName key fills the field
 * below it. It can also pass between Android components as a Parcelable. The outer class writes
 * itself in writeToParcel and reads back in its Parcel constructor, which CREATOR calls. The
 * nested AppInfoDTO (with its ScreenshotListDTO list) and VideoDTO do the same. Nested objects go
 * through writeParcelable and writeTypedList, so one writeToParcel call on the outer object writes
 * the whole tree. A Parcel holds no field names, so in every class the constructor must read
 * values in exactly the order and types that writeToParcel writes them.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdGameInfo implements Parcelable {
    private boolean isAdGame = true;// 固定 true
    @SerializedName("ad_id")
    private String adId;
    /**
     * This top-level apkMd5 and AppInfoDTO's own apkMd5 are separate fields: each is filled from
     * the apk_md5 key at its own level of the JSON.
     */
    @SerializedName("apk_md5")
    private String apkMd5;
    @SerializedName("apk_url")
    private String apkUrl;
    /**
     * May be null when the JSON has no app_info; writeParcelable and readParcelable carry that
     * null through the parcel unchanged.
     */
    @SerializedName("app_info")
    private AppInfoDTO appInfo;
    @SerializedName("click_url")
    private String clickUrl;
    /**
     * creativeType and interactionType are kept as the raw ints from the JSON; a missing key
     * leaves 0.
     */
    @SerializedName("creative_type")
    private int creativeType;
    @SerializedName("description")
    private String description;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("icon")
    private String icon;
    @SerializedName("install_url")
    private String installUrl;
    @SerializedName("interaction_type")
    private int interactionType;
    @SerializedName("show_url")
    private String showUrl;
    @SerializedName("target_url")
    private String targetUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("video")
    private VideoDTO video;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Reads follow the same order as
     * the writes; for example, the int creativeType comes right after the string clickUrl. Moving
     * or dropping one read shifts every later value into the wrong field.
     */
    public AdGameInfo(Parcel in) {
        adId = in.readString();
        apkMd5 = in.readString();
        apkUrl = in.readString();
        // The AppInfoDTO class loader lets readParcelable find that class's CREATOR; the call
        // returns null if null was written.
        appInfo = in.readParcelable(AppInfoDTO.class.getClassLoader());
        clickUrl = in.readString();
        creativeType = in.readInt();
        description = in.readString();
        downloadUrl = in.readString();
        icon = in.readString();
        installUrl = in.readString();
        interactionType = in.readInt();
        showUrl = in.readString();
        targetUrl = in.readString();
        title = in.readString();
        // video is the last value read, matching the last writeParcelable call in writeToParcel.
        video = in.readParcelable(VideoDTO.class.getClassLoader());
    }

    /**
     * The Parcelable framework uses this to rebuild objects: createFromParcel passes the Parcel to
     * the constructor above, and newArray allocates an array of the given size with every slot
     * null.
     */
    public static final Creator<AdGameInfo> CREATOR = new Creator<AdGameInfo>() {
        @Override
        public AdGameInfo createFromParcel(Parcel in) {
            return new AdGameInfo(in);
        }

        @Override
        public AdGameInfo[] newArray(int size) {
            return new AdGameInfo[size];
        }
    };

    public String getAdId() {
        return adId;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public AppInfoDTO getAppInfo() {
        return appInfo;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public VideoDTO getVideo() {
        return video;
    }

    /**
     * Setters assign directly with no checks; a null string is kept and goes into the parcel as a
     * null that readString returns as null.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppInfo(AppInfoDTO appInfo) {
        this.appInfo = appInfo;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes. appInfo and video print through their own
        // toString, which neither nested class overrides, so they appear as class name and hash,
        // or null.
        return "AdGameInfo{" +
                "isAdGame=" + isAdGame +
                ", adId='" + adId + '\'' +
                ", apkMd5='" + apkMd5 + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", appInfo=" + appInfo +
                ", clickUrl='" + clickUrl + '\'' +
                ", creativeType=" + creativeType +
                ", description='" + description + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", installUrl='" + installUrl + '\'' +
                ", interactionType=" + interactionType +
                ", showUrl='" + showUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", title='" + title + '\'' +
                ", video=" + video +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; a new field must be added at
     * the same position in both places. isAdGame is not written.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeString(apkMd5);
        dest.writeString(apkUrl);
        // flags are passed on so nested objects are written with the same write context as the
        // outer one.
        dest.writeParcelable(appInfo, flags);
        dest.writeString(clickUrl);
        dest.writeInt(creativeType);
        dest.writeString(description);
        dest.writeString(downloadUrl);
        dest.writeString(icon);
        dest.writeString(installUrl);
        dest.writeInt(interactionType);
        dest.writeString(showUrl);
        dest.writeString(targetUrl);
        dest.writeString(title);
        dest.writeParcelable(video, flags);
    }

    /**
     * Holds the app_info JSON object and parcels it the same way as the outer class, with
     * screenshotList carried as a typed list of ScreenshotListDTO.
     */
    public static class AppInfoDTO implements Parcelable {
        @SerializedName("apk_desc")
        private String apkDesc;
        @SerializedName("apk_md5")
        private String apkMd5;
        /**
         * apkSize is a long both in JSON and in the parcel (writeLong and readLong). Writing it as
         * an int would misalign every value read after it; the same holds for updateTime.
         */
        @SerializedName("apk_size")
        private long apkSize;
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("developer")
        private String developer;
        @SerializedName("icp_entity")
        private String icpEntity;
        @SerializedName("icp_number")
        private String icpNumber;
        @SerializedName("name")
        private String name;
        @SerializedName("package_name")
        private String packageName;
        /**
         * permissions and privacy are each a single string here, not a list.
         */
        @SerializedName("permissions")
        private String permissions;
        @SerializedName("privacy")
        private String privacy;
        @SerializedName("screenshot_list")
        private List<ScreenshotListDTO> screenshotList;
        @SerializedName("suitable_age")
        private int suitableAge;
        @SerializedName("update_time")
        private long updateTime;
        @SerializedName("version")
        private String version;
        /**
         * versionCode is held as a String, not a number, and is parceled with writeString.
         */
        @SerializedName("version_code")
        private String versionCode;
        @SerializedName("violence_level")
        private String violenceLevel;

        /**
         * Reads in writeToParcel order; screenshotList sits between privacy and suitableAge in
         * both.
         */
        public AppInfoDTO(Parcel in) {
            apkDesc = in.readString();
            apkMd5 = in.readString();
            apkSize = in.readLong();
            categoryName = in.readString();
            channelId = in.readString();
            developer = in.readString();
            icpEntity = in.readString();
            icpNumber = in.readString();
            name = in.readString();
            packageName = in.readString();
            permissions = in.readString();
            privacy = in.readString();
            // createTypedArrayList rebuilds each element through ScreenshotListDTO.CREATOR. It
            // returns null when a null list was written, so a missing screenshot_list stays null
            // instead of becoming empty.
            screenshotList = in.createTypedArrayList(ScreenshotListDTO.CREATOR);
            suitableAge = in.readInt();
            updateTime = in.readLong();
            version = in.readString();
            versionCode = in.readString();
            violenceLevel = in.readString();
        }

        public static final Creator<AppInfoDTO> CREATOR = new Creator<AppInfoDTO>() {
            @Override
            public AppInfoDTO createFromParcel(Parcel in) {
                return new AppInfoDTO(in);
            }

            @Override
            public AppInfoDTO[] newArray(int size) {
                return new AppInfoDTO[size];
            }
        };

        public String getApkDesc() {
            return apkDesc;
        }

        public String getApkMd5() {
            return apkMd5;
        }

        public long getApkSize() {
            return apkSize;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getIcpEntity() {
            return icpEntity;
        }

        public String getIcpNumber() {
            return icpNumber;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPermissions() {
            return permissions;
        }

        public String getPrivacy() {
            return privacy;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this object and
         * in its next parcel write.
         */
        public List<ScreenshotListDTO> getScreenshotList() {
            return screenshotList;
        }

        public int getSuitableAge() {
            return suitableAge;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getViolenceLevel() {
            return violenceLevel;
        }


        public void setApkDesc(String apkDesc) {
            this.apkDesc = apkDesc;
        }

        public void setApkMd5(String apkMd5) {
            this.apkMd5 = apkMd5;
        }

        public void setApkSize(long apkSize) {
            this.apkSize = apkSize;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public void setIcpEntity(String icpEntity) {
            this.icpEntity = icpEntity;
        }

        public void setIcpNumber(String icpNumber) {
            this.icpNumber = icpNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public void setScreenshotList(List<ScreenshotListDTO> screenshotList) {
            this.screenshotList = screenshotList;
        }

        public void setSuitableAge(int suitableAge) {
            this.suitableAge = suitableAge;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setViolenceLevel(String violenceLevel) {
            this.violenceLevel = violenceLevel;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(apkDesc);
            dest.writeString(apkMd5);
            dest.writeLong(apkSize);
            dest.writeString(categoryName);
            dest.writeString(channelId);
            dest.writeString(developer);
            dest.writeString(icpEntity);
            dest.writeString(icpNumber);
            dest.writeString(name);
            dest.writeString(packageName);
            dest.writeString(permissions);
            dest.writeString(privacy);
            // writeTypedList writes the element count and then each ScreenshotListDTO through its
            // writeToParcel; a null list is written as a marker that createTypedArrayList reads
            // back as null.
            dest.writeTypedList(screenshotList);
            dest.writeInt(suitableAge);
            dest.writeLong(updateTime);
            dest.writeString(version);
            dest.writeString(versionCode);
            dest.writeString(violenceLevel);
        }

        /**
         * Holds one screenshot: its url and its width and height as ints, parceled as int, string,
         * int in that order.
         */
        public static class ScreenshotListDTO implements Parcelable {
            @SerializedName("height")
            private int height;
            @SerializedName("url")
            private String url;
            @SerializedName("width")
            private int width;

            /**
             * Reads height, url and width in exactly the order writeToParcel writes them.
             */
            public ScreenshotListDTO(Parcel in) {
                height = in.readInt();
                url = in.readString();
                width = in.readInt();
            }

            public static final Creator<ScreenshotListDTO> CREATOR = new Creator<ScreenshotListDTO>() {
                @Override
                public ScreenshotListDTO createFromParcel(Parcel in) {
                    return new ScreenshotListDTO(in);
                }

                @Override
                public ScreenshotListDTO[] newArray(int size) {
                    return new ScreenshotListDTO[size];
                }
            };

            public int getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NonNull Parcel dest, int flags) {
                dest.writeInt(height);
                dest.writeString(url);
                dest.writeInt(width);
            }
        }
    }

    /**
     * Holds the video JSON object: cover dimensions and URL, duration, the video's own dimensions,
     * size and url. Seven int and string values plus one long are parceled in the order
     * writeToParcel shows.
     */
    public static class VideoDTO implements Parcelable {
        @SerializedName("cover_height")
        private int coverHeight;
        @SerializedName("cover_url")
        private String coverUrl;
        @SerializedName("cover_width")
        private int coverWidth;
        @SerializedName("duration")
        private int duration;
        @SerializedName("height")
        private int height;
        /**
         * size is the only long in this class and must stay paired as writeLong and readLong.
         */
        @SerializedName("size")
        private long size;
        @SerializedName("url")
        private String url;
        @SerializedName("width")
        private int width;

        /**
         * Read order matches writeToParcel: coverHeight, coverUrl, coverWidth, duration, height,
         * size, url, width.
         */
        public VideoDTO(Parcel in) {
            coverHeight = in.readInt();
            coverUrl = in.readString();
            coverWidth = in.readInt();
            duration = in.readInt();
            height = in.readInt();
            size = in.readLong();
            url = in.readString();
            width = in.readInt();
        }

        public static final Creator<VideoDTO> CREATOR = new Creator<VideoDTO>() {
            @Override
            public VideoDTO createFromParcel(Parcel in) {
                return new VideoDTO(in);
            }

            @Override
            public VideoDTO[] newArray(int size) {
                return new VideoDTO[size];
            }
        };

        public int getCoverHeight() {
            return coverHeight;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getCoverWidth() {
            return coverWidth;
        }

        public int getDuration() {
            return duration;
        }

        public int getHeight() {
            return height;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setCoverHeight(int coverHeight) {
            this.coverHeight = coverHeight;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCoverWidth(int coverWidth) {
            this.coverWidth = coverWidth;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added here must be read at the same position in the constructor above.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(coverHeight);
            dest.writeString(coverUrl);
            dest.writeInt(coverWidth);
            dest.writeInt(duration);
            dest.writeInt(height);
            dest.writeLong(size);
            dest.writeString(url);
            dest.writeInt(width);
        }
    }
}
