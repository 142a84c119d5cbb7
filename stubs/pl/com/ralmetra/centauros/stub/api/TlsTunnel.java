package pl.com.ralmetra.centauros.stub.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the HTTPS side of the servers that the code names by fixed https:// hosts (the avatar module's game
 * servers, shop navigation), which can't be reached from here: an HTTP proxy on a free port of this machine that
 * accepts CONNECT, answers 200, speaks TLS itself on the tunnel with a certificate for the given host names (a key
 * store made at start with the JDK's keytool), and hands the decrypted HTTP to the ApiServer's own routes.
 * A client reaches it through the JVM's https.proxyHost/https.proxyPort and trusts it through
 * javax.net.ssl.trustStore pointed at keyStore() (type PKCS12, password PASSWORD).
 */
public final class TlsTunnel {
    public static final String PASSWORD = "stand-in";

    private final ServerSocket server;
    private final File keyStore;
    private final SSLContext tls;
    private final int apiPort;

    public TlsTunnel(int apiPort, String... hosts) throws IOException, GeneralSecurityException, InterruptedException {
        this.apiPort = apiPort;
        keyStore = File.createTempFile("stand-in-tls", ".p12");
        keyStore.delete();
        keyStore.deleteOnExit();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hosts) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stand-in", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=" + hosts[0],
                "-ext", san.toString(), "-validity", "2", "-keystore", keyStore.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD).redirectErrorStream(true).start();
        String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(ks, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptAll, "tls-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public File keyStore() {
        return keyStore;
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> tunnel(client), "tls-tunnel-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One CONNECT: "CONNECT host:port HTTP/1.1", then TLS on the same socket, its plain bytes to and from the ApiServer. */
    private void tunnel(Socket client) {
        try (Socket raw = client) {
            List<String> head = readHead(raw.getInputStream());
            String[] request = head.isEmpty() ? new String[0] : head.get(0).split(" ");
            OutputStream rawOut = raw.getOutputStream();
            if (request.length < 2 || !request[0].equalsIgnoreCase("CONNECT")) {
                rawOut.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            rawOut.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            rawOut.flush();
            String host = request[1].substring(0, Math.max(0, request[1].lastIndexOf(':')));
            try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(raw, host, raw.getPort(), true)) {
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                // the client's requests to the ApiServer, on a new connection to it whenever the last one was closed
                // (the ApiServer closes connections that stay idle, which the client keeps open in its pool)
                Socket api = null;
                byte[] buffer = new byte[8192];
                InputStream in = ssl.getInputStream();
                try {
                    for (int n; (n = in.read(buffer)) >= 0; ) {
                        if (api == null || api.isClosed()) {
                            Socket next = new Socket(InetAddress.getLoopbackAddress(), apiPort);
                            Thread back = new Thread(() -> answers(next, ssl), "tls-tunnel-back");
                            back.setDaemon(true);
                            back.start();
                            api = next;
                        }
                        api.getOutputStream().write(buffer, 0, n);
                        api.getOutputStream().flush();
                    }
                } finally {
                    if (api != null) api.close();
                }
            }
        } catch (IOException e) {
            // the client went away or refused the certificate: the tunnel ends
        }
    }

    /** The ApiServer's answers on one connection, back to the client, until the ApiServer closes it. */
    private static void answers(Socket api, SSLSocket client) {
        byte[] buffer = new byte[8192];
        try (Socket from = api) {
            InputStream in = from.getInputStream();
            OutputStream out = client.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // either side closed
        }
    }

    /** The request line and headers, up to the empty line, read byte by byte so that no TLS byte is taken. */
    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            if (b == '\n') {
                String text = line.toString(StandardCharsets.US_ASCII).trim();
                if (text.isEmpty()) break;
                lines.add(text);
                line.reset();
            } else {
                line.write(b);
            }
        }
        return lines;
    }
}
