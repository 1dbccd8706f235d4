/*
 * Turns an address string into a host and port pair, falling back to a caller-supplied default
 * port, and can wrap the result as a socket address; toString rebuilds the text form.
 */
package app.net2;

import java.net.InetSocketAddress;

public final class HostPort{
    public static InetSocketAddress toSocketAddress(String addr, int default_port)
    {
        HostPort host_port = HostPort.parse(addr, default_port);
        return new InetSocketAddress(host_port.getHost(), host_port.getPort());
    }

    // Splits "host:port"; keeps the default port when the port is missing, invalid or not positive.
    public static HostPort parse(String addr, int default_port)
    {
        String host = addr;
        int port = default_port;
        {
            // Splitting at the last colon means "a:b:8080" yields host "a:b" and port 8080, while
            // input with no colon keeps the whole string as host.
            int pos = addr.lastIndexOf(":");
            if (pos != -1) {
                host = addr.substring(0, pos);
                try {
                    port = Integer.parseInt(addr.substring(pos+1));
                    if (port <= 0) {
                        port = default_port;
                    }
                }
                catch (NumberFormatException e) {
                    port = default_port;
                }
            }
        }
        return new HostPort(host, port);
    }

    public HostPort(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    public int getPort()
    {
        return this.port;
    }

    public String getHost()
    {
        return this.host;
    }

    @Override
    public String toString()
    {
        // Omits the port when it is not positive, which parse only produces when the default port
        // itself is not positive.
        if (this.port > 0) {
            return this.host + ":" + this.port;
        } else {
            return this.host;
        }
    }

    public String host;
    public int port;
}
