package apkreader;

import apkcert.CertificateInfo;
import apkcert.SignerInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads the JAR (v1) signers of an APK: every entry is read through a verifying JarFile, and the
 * signers seen on the entries are returned in the order first met. An APK signed only with the
 * v2+ schemes has no v1 signer, so the list is empty.
 */
public class ApkSignReader implements Closeable {
    private final JarFile jarFile;

    public ApkSignReader(File apk) throws IOException {
        jarFile = new JarFile(apk, true);
    }

    public List<SignerInfo> getSigners() throws IOException, CertificateException {
        Map<CodeSigner, SignerInfo> signers = new LinkedHashMap<>();
        byte[] buffer = new byte[8192];
        Enumeration<JarEntry> entries = jarFile.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
            // The code signers are known only after the entry has been read to its end.
            try (InputStream in = jarFile.getInputStream(entry)) {
                while (in.read(buffer) != -1) {
                }
            } catch (SecurityException e) {
                throw new CertificateException(e);
            }
            CodeSigner[] codeSigners = entry.getCodeSigners();
            if (codeSigners == null) continue;
            for (CodeSigner codeSigner : codeSigners) {
                if (signers.containsKey(codeSigner)) continue;
                List<CertificateInfo> certificates = new ArrayList<>();
                for (Certificate certificate : codeSigner.getSignerCertPath().getCertificates()) {
                    certificates.add(new CertificateInfo(certificate.getEncoded()));
                }
                signers.put(codeSigner, new SignerInfo(certificates));
            }
        }
        return new ArrayList<>(signers.values());
    }

    @Override
    public void close() throws IOException {
        jarFile.close();
    }
}
