package apkcert;

import java.util.List;

/**
 * One APK signer and its certificate chain, signer certificate first.
 */
public class SignerInfo {
    private final List<CertificateInfo> certificates;

    public SignerInfo(List<CertificateInfo> certificates) {
        this.certificates = certificates;
    }

    public List<CertificateInfo> getCertificates() {
        return certificates;
    }
}
