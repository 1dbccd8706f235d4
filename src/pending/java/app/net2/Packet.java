/*
 * Base packet that carries routing fields, XML extensions, typed properties and an optional error.
 * It can be rebuilt from a Bundle and written back to one using "ext_" keys. toXml joins each
 * extension's XML with a properties block that encodes every value by its runtime type. Packet ids
 * are made lazily from a per-process random prefix and a shared counter.
 */
package app.net2;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xiaomi.push.LlLI1_2;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Packet {
    /**
     * Read once when the class loads, from the default locale at that moment.
     */
    public static final String language = Locale.getDefault().getLanguage().toLowerCase();
    public static String defaultNamespace = null;
    public final static DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Five random characters plus "-", made once per class load, so ids differ between process
     * runs.
     */
    public static String packetIdPrefix = StringUtils.randomString(5) + "-";
    public static long packetIdCounter = 0L;

    static {
        // Formatted times are in UTC, which matches the literal 'Z' in the pattern.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public String namespace = defaultNamespace;
    public String packetId = null;
    public String to = null;
    public String from = null;
    public String chid = null;
    public String lang = null;

    /**
     * Copy-on-write, so iteration in getExtension tolerates concurrent addExtension. The Bundle
     * constructor replaces it with a plain ArrayList.
     */
    public List<XmlElement> extensions = new CopyOnWriteArrayList<XmlElement>();
    public final Map<String, Object> properties = new HashMap<String, Object>();

    public LlLI1_2 error = null;

    public Packet() {
    }

    /**
     * Entries of "ext_exts" that XmlElement.fromBundle turns into null are dropped. An absent
     * "ext_ERROR" leaves error null.
     */
    public Packet(Bundle bundle) {
        to = bundle.getString("ext_to");
        from = bundle.getString("ext_from");
        chid = bundle.getString("ext_chid");
        packetId = bundle.getString("ext_pkt_id");

        Parcelable[] extensionsBundles = bundle.getParcelableArray("ext_exts");
        if (extensionsBundles != null) {
            extensions = new ArrayList<XmlElement>(extensionsBundles.length);
            for (Parcelable extBundle : extensionsBundles) {
                XmlElement ext = XmlElement.fromBundle((Bundle) extBundle);
                if (ext != null) {
                    extensions.add(ext);
                }
            }
        }
        Bundle errBundle = bundle.getBundle("ext_ERROR");
        if (errBundle != null) {
            error = new LlLI1_2(errBundle);
        }
    }

    /**
     * Synchronized, so concurrent callers never get the same number. Example: prefix "abcde-"
     * gives "abcde-0", then "abcde-1".
     */
    public static synchronized String generatePacketId() {
        return packetIdPrefix + Long.toString(packetIdCounter++);
    }

    public abstract String getChildElementName();

    public static String getLanguage2() {
        return language;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Takes snapshots of extensions and property names first. Property values are then written as
     * integer, long, float, double, boolean, string or, for anything else, a serialized
     * java-object.
     */
    public synchronized String toXml() {
        StringBuilder buf = new StringBuilder();

        for (PacketExtension ex : getExtensions()) {
            buf.append(ex.toXml());
        }

        if (properties != null && !properties.isEmpty()) {
            // A decoded fixed header comes before the property entries, which end with the
            // "</properties>" written below.
            buf.append(Base642.decodeToString("PHByb3BlcnRpZXMgeG1sbnM9Imh0dHA6Ly93d3cuaml2ZXNvZnR3YXJlLmNvbS94bWxucy94bXBwL3Byb3BlcnRpZXMiPg=="));
            // Loop through all properties and write them out.
            for (String name : getPropertyNames()) {
                Object value = getProperty(name);
                // Marks where this property starts so that a failed serialization can cut it back
                // out.
                int start = buf.length();
                buf.append("<property>");
                buf.append("<name>").append(StringUtils.escapeXml(name)).append("</name>");

                buf.append("<value type=\"");
                if (value instanceof Integer) {
                    buf.append("integer\">").append((Integer) value)
                            .append("</value>");
                } else if (value instanceof Long) {
                    buf.append("long\">").append((Long) value).append("</value>");
                } else if (value instanceof Float) {
                    buf.append("float\">").append((Float) value).append("</value>");
                } else if (value instanceof Double) {
                    buf.append("double\">").append((Double) value).append("</value>");
                } else if (value instanceof Boolean) {
                    buf.append("boolean\">").append((Boolean) value).append("</value>");
                } else if (value instanceof String) {
                    buf.append("string\">").append(StringUtils.escapeXml((String) value)).append("</value>");
                } else {
                    // Otherwise, serialize the object and write out its encoded bytes.
                    ObjectOutputStream out = null;
                    ByteArrayOutputStream bytes = null;
                    try {
                        bytes = new ByteArrayOutputStream();
                        out = new ObjectOutputStream(bytes);
                        out.writeObject(value);
                        buf.append("java-object\">")
                                .append(StringUtils.bytesToString(bytes.toByteArray()))
                                .append("</value>");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Truncating to start removes the partial property, and continue skips its
                        // closing tag.
                        buf.setLength(start);
                        continue;
                    } finally {
                        // Close failures are swallowed, including a null stream left when
                        // construction failed before assignment.
                        try {
                            out.close();
                        } catch (Exception e) {
                        }
                        try {
                            bytes.close();
                        } catch (Exception e) {
                        }
                    }
                }

                buf.append("</property>");
            }
            buf.append("</properties>");
        }
        return buf.toString();
    }

    public synchronized Object getProperty(String name) {
        if (properties == null) {
            return null;
        }
        return properties.get(name);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Empty or null string fields are left out rather than written as empty values.
        if (!TextUtils.isEmpty(namespace)) {
            bundle.putString("ext_ns", namespace);
        }
        if (!TextUtils.isEmpty(from)) {
            bundle.putString("ext_from", from);
        }
        if (!TextUtils.isEmpty(to)) {
            bundle.putString("ext_to", to);
        }
        if (!TextUtils.isEmpty(packetId)) {
            bundle.putString("ext_pkt_id", packetId);
        }
        if (!TextUtils.isEmpty(chid)) {
            bundle.putString("ext_chid", chid);
        }
        if (error != null) {
            bundle.putBundle("ext_ERROR", error.IL1Iii());
        }

        if (extensions != null) {
            // Sized to the full extension count; extensions whose toBundle returns null are
            // skipped, which leaves null slots at the end of the array.
            Bundle[] extensionsBundles = new Bundle[extensions.size()];
            int index = 0;
            for (XmlElement ext : extensions) {
                Bundle extBundle = ext.toBundle();
                if (extBundle != null) {
                    extensionsBundles[index] = extBundle;
                    index++;
                }
            }
            bundle.putParcelableArray("ext_exts", extensionsBundles);
        }

        return bundle;
    }

    public LlLI1_2 getError() {
        return error;
    }

    public void setError(LlLI1_2 error) {
        this.error = error;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getChid() {
        return chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    /**
     * "ID_NOT_AVAILABLE" marks a packet without an id and yields null. A null id is generated on
     * first call and stored, so later calls return the same value.
     */
    public String getPacketId() {
        if (!"ID_NOT_AVAILABLE".equals(packetId)) {
            if (packetId == null) {
                packetId = generatePacketId();
            }
            return packetId;
        } else {
            return null;
        }
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Returns a read-only copy, so callers cannot change the packet's list and see no later
     * additions.
     */
    public synchronized Collection<XmlElement> getExtensions() {
        if (extensions == null) {
            return Collections.emptyList();
        }
        return Collections
                .unmodifiableList(new ArrayList<XmlElement>(extensions));
    }

    public void addExtension(XmlElement extension) {
        extensions.add(extension);
    }

    public XmlElement getExtension(String name) {
        return getExtension(name, null);
    }

    /**
     * A null namespace matches any namespace. The first match in list order wins.
     */
    public XmlElement getExtension(String name, String namespace) {
        for (XmlElement ext : extensions) {
            if (namespace == null || namespace.equals(ext.getNamespace())) {
                if (name.equals(ext.getName())) {
                    return ext;
                }
            }
        }
        return null;
    }

    public synchronized Collection<String> getPropertyNames() {
        if (properties == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(new HashSet<String>(properties
                .keySet()));
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Requires the exact same class. Fields are read directly, so no packet id is generated, and
     * lang is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        Packet packet = (Packet) obj;
        if (error != null ? !error.equals(packet.error) : packet.error != null)
            return false;
        if (from != null ? !from.equals(packet.from) : packet.from != null)
            return false;
        if (!(extensions.equals(packet.extensions)))
            return false;
        if (packetId != null ? !packetId.equals(packet.packetId) : packet.packetId != null)
            return false;
        if (chid != null ? !chid.equals(packet.chid) : packet.chid != null)
            return false;
        if (properties != null ? !properties.equals(packet.properties) : packet.properties != null)
            return false;
        if (to != null ? !to.equals(packet.to) : packet.to != null)
            return false;
        if (namespace != null ? !namespace.equals(packet.namespace) : packet.namespace != null)
            return false;

        return true;
    }

    /**
     * Built from the same fields as equals, so lang plays no part here either.
     */
    @Override
    public int hashCode() {
        int result = namespace != null ? namespace.hashCode() : 0;
        result = 31 * result + (packetId != null ? packetId.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (chid != null ? chid.hashCode() : 0);
        result = 31 * result + (extensions.hashCode());
        result = 31 * result + (properties.hashCode());
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }
}
