package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A message of the inbox or a push payload; createdAt is in seconds.
 */
public class MsgList implements Parcelable {
    private int id;
    private int type;
    private int group;
    private String title;
    private String content;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("is_read")
    private boolean isRead;
    private UrlBean url;
    @SerializedName("reply_user")
    private ReplyUserBean replyUser;

    public MsgList() {
    }

    protected MsgList(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        group = in.readInt();
        title = in.readString();
        content = in.readString();
        createdAt = in.readLong();
        isRead = in.readByte() != 0;
        url = in.readParcelable(UrlBean.class.getClassLoader());
        replyUser = in.readParcelable(ReplyUserBean.class.getClassLoader());
    }

    public static final Creator<MsgList> CREATOR = new Creator<MsgList>() {
        @Override
        public MsgList createFromParcel(Parcel in) {
            return new MsgList(in);
        }

        @Override
        public MsgList[] newArray(int size) {
            return new MsgList[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public ReplyUserBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(ReplyUserBean replyUser) {
        this.replyUser = replyUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(group);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeParcelable(url, flags);
        dest.writeParcelable(replyUser, flags);
    }

    /**
     * Jump target of a message: type selects the screen, id its object.
     */
    public static class UrlBean implements Parcelable {
        private String id;
        private String type;
        private String title;
        @SerializedName("app_type")
        private int appType;

        public UrlBean() {
        }

        protected UrlBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            title = in.readString();
            appType = in.readInt();
        }

        public static final Creator<UrlBean> CREATOR = new Creator<UrlBean>() {
            @Override
            public UrlBean createFromParcel(Parcel in) {
                return new UrlBean(in);
            }

            @Override
            public UrlBean[] newArray(int size) {
                return new UrlBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(title);
            dest.writeInt(appType);
        }
    }

    public static class ReplyUserBean implements Parcelable {
        private int id;
        private String name;
        private String avatar;

        public ReplyUserBean() {
        }

        protected ReplyUserBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            avatar = in.readString();
        }

        public static final Creator<ReplyUserBean> CREATOR = new Creator<ReplyUserBean>() {
            @Override
            public ReplyUserBean createFromParcel(Parcel in) {
                return new ReplyUserBean(in);
            }

            @Override
            public ReplyUserBean[] newArray(int size) {
                return new ReplyUserBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(avatar);
        }
    }
}
