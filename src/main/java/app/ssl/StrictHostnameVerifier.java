/*
 * Checks a host name the same way as DefaultHostnameVerifier, except that
 * CertificateHostnameMatcher.verifyHostname gets true as its third argument.
 */
package app.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import android.util.Log;

@SuppressWarnings("SameReturnValue")
public class StrictHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String host, SSLSession sslSession) {
        try {
            // Element 0 is the peer's own certificate, and an unauthenticated peer throws
            // SSLPeerUnverifiedException, an SSLException, so the result is false.
            X509Certificate x509Certificate = (X509Certificate) sslSession.getPeerCertificates()[0];
            Log.d("", "verify: certificate is : " + x509Certificate.getSubjectDN().getName());
            CertificateHostnameMatcher.verifyHostname(host, x509Certificate, true);
            return true;
        } catch (SSLException e) {
            Log.e("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
