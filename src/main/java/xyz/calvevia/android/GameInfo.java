package xyz.calvevia.android;

/** The running game as reported by the native core. */
public class GameInfo {

    private final String serial;
    private final String crcStr;
    private final String gameName;
    private final int crc;
    private final String path;

    public GameInfo(String serial, String crcStr, String gameName, int crc, String path) {
        this.serial = serial;
        this.crcStr = crcStr;
        this.gameName = gameName;
        this.crc = crc;
        this.path = path;
    }

    public String getSerial() {
        return serial;
    }

    public String getGameName() {
        return gameName;
    }

    public int getCrc() {
        return crc;
    }
}
