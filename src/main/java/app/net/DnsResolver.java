package app.net;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;

/**
 * Implementations signal an unresolvable address by throwing UnknownHostException.
 */
public interface DnsResolver {

    /**
     * DNS解析
     *
     * @param uri 待解析的地址
     * @return 解析出的InetAddress
     */
    InetAddress resolve(URI uri) throws UnknownHostException;
}
