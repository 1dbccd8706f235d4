package app.netplay.chat;

public class ChatMessage {
    public static final int STATE_SENDING = 0;
    public static final int STATE_SENT = 1;
    public static final int STATE_FAILED = 2;
    public final long messageId;
    public final int userId;
    public final String name;
    public final String avatar;
    public final String content;
    public final boolean owner;
    public final boolean self;
    public int state = STATE_SENT;

    public ChatMessage(long messageId, int userId, String name, String avatar, String content, boolean owner, boolean self) {
        this.messageId = messageId;
        this.userId = userId;
        this.name = name == null ? "" : name;
        this.avatar = avatar == null ? "" : avatar;
        this.content = content == null ? "" : content;
        this.owner = owner;
        this.self = self;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isSelf() {
        return self;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
