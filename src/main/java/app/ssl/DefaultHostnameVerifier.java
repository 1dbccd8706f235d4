/*
 * Checks a host name against the first peer certificate through
 * CertificateHostnameMatcher.verifyHostname with false as its third argument; success gives true,
 * and any SSLException is logged and gives false.
 */
package app.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import android.util.Log;

public class DefaultHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // An unauthenticated peer makes getPeerCertificates throw SSLPeerUnverifiedException,
            // which is an SSLException, so verify then returns false.
            X509Certificate x509Certificate = (X509Certificate) session.getPeerCertificates()[0];
            Log.d("", "verify: certificate is : " + x509Certificate.getSubjectDN().getName());
            CertificateHostnameMatcher.verifyHostname(host, x509Certificate, false);
            return true;
        } catch (SSLException e) {
            Log.e("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
