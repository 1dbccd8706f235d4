/*
 * Immutable holder of two bytes and an int build value; the no-argument constructor sets all three
 * to zero.
 */
package app.net2;

public final class VersionInfo {
    public final byte major;
    public final byte minor;
    public final int build;

    public VersionInfo() {
        this((byte) 0, (byte) 0, 0);
    }

    public VersionInfo(byte b, byte b2, int i) {
        this.major = b;
        this.minor = b2;
        this.build = i;
    }
}
