/*
 * Decorates an SSLSocketFactory so every socket it creates has TLSv1.2 as its only enabled
 * protocol. Each of the five createSocket overloads lets the wrapped factory create the socket,
 * then passes it through enableTls12. Cipher suite queries are forwarded unchanged, so only the
 * protocol list differs from the wrapped factory.
 */
package com.dalverix.touchapp.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * setEnabledProtocols replaces the whole list, so every other protocol version, older or
     * newer, is turned off on these sockets.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.2"};
    /**
     * Does all socket creation and cipher reporting; this class only adjusts the result.
     */
    final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already-connected socket; autoClose decides whether closing the TLS
        // socket also closes that socket.
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        return this.enableTls12(socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        return this.enableTls12(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        return this.enableTls12(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        return this.enableTls12(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        return this.enableTls12(socket);
    }

    /**
     * Runs before the socket is returned, which is before any handshake, so the protocol limit
     * applies to the first handshake.
     */
    private Socket enableTls12(Socket socket) {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(TLS_PROTOCOLS);
        }

        return socket;
    }
}
