/*
 * Implementations render themselves as XML text, which Packet.toXml appends for each extension.
 */
package app.net2;

public interface PacketExtension {
    public String toXml();
}
