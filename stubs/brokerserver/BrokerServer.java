/*
 * Stands in for the broker's market-data server and servlets (not available here). One program,
 * listening on loopback only: the market-data socket (object streams, see Connection) and the
 * servlets over HTTP under /servlet/<name> (see Servlets), both from the data file (see Market).
 *
 * Start: java --limit-modules java.se,jdk.httpserver -cp <classes> brokerserver.BrokerServer [settings]
 * In a test: BrokerServer s = BrokerServer.start(Path.of("stubs/brokerserver/server.properties")); ... s.stop();
 */
package brokerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class BrokerServer {

    private final Market market = new Market();
    private Servlets servlets;
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "broker-timer");
        t.setDaemon(true);
        return t;
    });
    private final ExecutorService httpThreads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "broker-http");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket serverSocket;
    private Thread acceptThread;
    private HttpServer http;
    private boolean zip;
    private SecretKey key;
    private long newsDelayMs;

    private BrokerServer() { }

    public static void main(String[] args) throws Exception {
        BrokerServer s = start(Paths.get(args.length > 0 ? args[0] : "stubs/brokerserver/server.properties"));
        System.out.println("[broker] market-data socket 127.0.0.1:" + s.socketPort()
                + ", servlets http://127.0.0.1:" + s.httpPort() + "/servlet/");
        s.acceptThread.join();
    }

    /** Loads the settings and the data file, and starts listening; stop() ends everything. */
    public static BrokerServer start(Path settings) throws Exception {
        Properties p = new Properties();
        try (Reader r = new FileReader(settings.toFile())) {
            p.load(r);
        }
        BrokerServer s = new BrokerServer();
        Path base = settings.toAbsolutePath().getParent();
        s.market.load(base.resolve(p.getProperty("DataFile", "market.txt").trim()));
        s.servlets = new Servlets(s.market, new HashSet<>(Arrays.asList(p.getProperty("LotSegments", "").trim().split("\\s*,\\s*"))));
        s.zip = p.getProperty("ZipConfig", "NO").trim().equals("YES");
        s.key = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(p.getProperty("CipherKey", "").trim().getBytes()));
        s.newsDelayMs = Long.parseLong(p.getProperty("NewsDelayMs", "15000").trim());
        long tickMs = Long.parseLong(p.getProperty("TickIntervalMs", "0").trim());
        InetAddress loopback = InetAddress.getByName("127.0.0.1");

        s.serverSocket = new ServerSocket(Integer.parseInt(p.getProperty("SocketPort", "9101").trim()), 50, loopback);
        s.acceptThread = new Thread(s::acceptLoop, "broker-accept");
        s.acceptThread.setDaemon(true);
        s.acceptThread.start();

        s.http = HttpServer.create(new InetSocketAddress(loopback, Integer.parseInt(p.getProperty("HttpPort", "9102").trim())), 0);
        s.http.createContext("/servlet/", s::serve);
        s.http.createContext("/page/", s::page);
        s.http.setExecutor(s.httpThreads);
        s.http.start();

        // each second the time and the market statuses (the applet's label shows the status of the
        // exchange picked in its Market list only when a status message arrives)
        s.timer.scheduleAtFixedRate(() -> {
            for (Connection c : s.market.connections) {
                c.send(4, new Date());
                for (java.util.Map.Entry<String, String> e : s.market.status.entrySet())
                    c.send(10, Market.marketStat(e.getKey(), e.getValue()));
            }
        }, 1, 1, TimeUnit.SECONDS);
        if (tickMs > 0) {
            s.timer.scheduleAtFixedRate(() -> {
                synchronized (s.market) {
                    s.market.tick();
                }
            }, tickMs, tickMs, TimeUnit.MILLISECONDS);
        }
        return s;
    }

    public int socketPort() { return serverSocket.getLocalPort(); }

    public int httpPort() { return http.getAddress().getPort(); }

    public void stop() {
        timer.shutdownNow();
        try { serverSocket.close(); } catch (IOException e) { }
        http.stop(0);
        httpThreads.shutdownNow();
        for (Connection c : market.connections) c.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket sock = serverSocket.accept();
                System.out.println("[socket] connection from " + sock.getRemoteSocketAddress());
                new Connection(market, sock, timer, newsDelayMs).start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) System.out.println("[socket] accept failed: " + e);
            }
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, key);
        return c;
    }

    /**
     * The broker's web server writes the client's saved "FONT" setting (NESTSetGridColourSettings)
     * into the page's GridSettings parameter: /page/GridSettings?ClientId=<id> gives it as text,
     * 404 when the client saved none. The page stand-in (AppletHost) asks before it starts the applet.
     */
    private void page(HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getQuery();
        String g;
        synchronized (market) {
            Market.Client c = market.client(q == null ? "" : q.substring(q.indexOf('=') + 1));
            g = c == null ? null : c.gridSettings;
        }
        System.out.println("[page] " + ex.getRequestURI() + " -> " + g);
        byte[] b = g == null ? null : g.getBytes("UTF-8");
        ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
        if (b != null) ex.getResponseBody().write(b);
        ex.close();
    }

    /** One servlet call: one serialized object in, one out, both GZIP + DES when ZipConfig is YES. */
    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            Object request;
            InputStream body = ex.getRequestBody();
            try (ObjectInputStream in = new ObjectInputStream(zip
                    ? new GZIPInputStream(new CipherInputStream(body, cipher(Cipher.DECRYPT_MODE))) : body)) {
                request = in.readObject();
            }
            Object reply = request instanceof Vector ? servlets.answer(name, (Vector<?>) request) : null;
            String line = "[servlet] " + name + " " + request + " -> " + reply;
            System.out.println(line.length() > 400 ? line.substring(0, 400) + " ..." : line);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/x-java-serialized-object");
            // the whole reply in one piece with its length, as a servlet container's response buffer
            // sends it: the applet's shared decrypting Cipher is left dirty when its stream is closed
            // on a part of a block, which chunks arriving one by one can cause
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            OutputStream os = buf;
            if (zip && !Servlets.plainReply(name))
                os = new GZIPOutputStream(new CipherOutputStream(os, cipher(Cipher.ENCRYPT_MODE)));
            try (ObjectOutputStream out = new ObjectOutputStream(os)) {
                out.writeObject(reply);
            }
            ex.sendResponseHeaders(200, buf.size());
            ex.getResponseBody().write(buf.toByteArray());
        } catch (Exception e) {
            System.out.println("[servlet] " + name + " failed: " + e);
            try { ex.sendResponseHeaders(500, -1); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }
}
