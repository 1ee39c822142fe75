/*
 * byName looks up the interface once and keeps one of its IPv6 addresses. The no-argument
 * createSocket binds a new socket to that address with a system-chosen port. The host and port
 * overloads go through it and then connect, so the source address, and with it the outgoing
 * interface, is fixed before the connection starts. The two overloads that take a local address
 * and port ignore the stored address and build a plain Socket.
 */
package my.util;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Enumeration;

import javax.net.SocketFactory;

/**
 * Makes sockets bound to the IPv6 address of one network interface, so that a device's link-local
 * address ("[fe80::...]") is reached through that interface.
 */
public class InterfaceSocket6Factory extends SocketFactory {
    /**
     * Chosen once by byName and shared by every socket this factory binds; never null, because
     * byName throws rather than construct without one.
     */
    private final Inet6Address localAddress;

    private InterfaceSocket6Factory(Inet6Address localAddress) {
        this.localAddress = localAddress;
    }

    /** A factory for interface name (e.g. "wlan0"); throws when it has no IPv6 address. */
    public static SocketFactory byName(String name) throws IOException {
        NetworkInterface nif = NetworkInterface.getByName(name);
        if (nif == null)
            throw new IOException("no interface " + name);
        Inet6Address found = null;
        for (Enumeration<InetAddress> e = nif.getInetAddresses(); e.hasMoreElements(); ) {
            InetAddress address = e.nextElement();
            // The first IPv6 address seen is kept, and any later link-local one replaces it. With
            // a global address followed by a link-local one, the link-local one wins; in the other
            // order the global one is skipped. With several link-local addresses, the last one
            // enumerated is kept.
            if (address instanceof Inet6Address && (found == null || address.isLinkLocalAddress()))
                found = (Inet6Address) address;
        }
        if (found == null)
            throw new IOException("no IPv6 address on " + name);
        return new InterfaceSocket6Factory(found);
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = new Socket();
        // Port 0 lets the system pick a free local port; binding before connect is what pins the
        // source address.
        socket.bind(new InetSocketAddress(localAddress, 0));
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return createSocket(InetAddress.getByName(host), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // Uses the caller's local address and port instead of the stored one, and Socket resolves
        // host itself.
        return new Socket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = createSocket();
        try {
            socket.connect(new InetSocketAddress(host, port));
        } catch (IOException | RuntimeException e) {
            // The bound but unconnected socket is closed so that a failed connect does not leave
            // it open; an error from close is dropped so the caller gets the connect exception.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return new Socket(address, port, localAddress, localPort);
    }
}
