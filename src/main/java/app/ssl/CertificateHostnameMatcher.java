package app.ssl;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

/**
 * Checks a host name against the DNS names of a certificate (subject alternative names, else the
 * subject's common names). A wildcard covers one label; strict mode also refuses it for hosts
 * whose left label would need to match across dots.
 */
public final class CertificateHostnameMatcher {

    private static final int SUBJECT_ALT_DNS_NAME = 2;

    private CertificateHostnameMatcher() {
    }

    public static void verifyHostname(String host, X509Certificate certificate, boolean strict) throws SSLException {
        if (host == null || certificate == null) {
            throw new SSLException("host or certificate is null");
        }
        String normalized = host.trim().toLowerCase(Locale.ROOT);
        List<String> names = getDnsSubjectAlts(certificate);
        if (names.isEmpty()) {
            names = getCommonNames(certificate);
        }
        if (names.isEmpty()) {
            throw new SSLException("Certificate for <" + host + "> doesn't contain CN or DNS subjectAlt");
        }
        for (String name : names) {
            if (matches(normalized, name.toLowerCase(Locale.ROOT), strict)) {
                return;
            }
        }
        throw new SSLException("hostname in certificate didn't match: <" + host + "> != " + names);
    }

    static boolean matches(String host, String pattern, boolean strict) {
        if (!pattern.startsWith("*.")) {
            return host.equals(pattern);
        }
        String suffix = pattern.substring(1);
        if (!host.endsWith(suffix) || host.length() == suffix.length()) {
            return false;
        }
        String prefix = host.substring(0, host.length() - suffix.length());
        // Strict: the wildcard stands for exactly one label.
        return !strict || prefix.indexOf('.') < 0;
    }

    static List<String> getDnsSubjectAlts(X509Certificate certificate) {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> alts = certificate.getSubjectAlternativeNames();
            if (alts != null) {
                for (List<?> entry : alts) {
                    if (entry.size() >= 2 && Integer.valueOf(SUBJECT_ALT_DNS_NAME).equals(entry.get(0))) {
                        names.add((String) entry.get(1));
                    }
                }
            }
        } catch (CertificateParsingException e) {
            // no usable subject alternative names
        }
        return names;
    }

    static List<String> getCommonNames(X509Certificate certificate) {
        List<String> names = new ArrayList<>();
        // RFC 2253 form, e.g. "CN=www.example.com,O=Example": attributes split at unescaped commas.
        String dn = certificate.getSubjectX500Principal().getName();
        int start = 0;
        for (int i = 0; i <= dn.length(); i++) {
            if (i == dn.length() || (dn.charAt(i) == ',' && (i == 0 || dn.charAt(i - 1) != '\\'))) {
                String attribute = dn.substring(start, i).trim();
                if (attribute.regionMatches(true, 0, "CN=", 0, 3)) {
                    names.add(attribute.substring(3).replace("\\", ""));
                }
                start = i + 1;
            }
        }
        return names;
    }
}
