/*
 * Stands in for the broker's market-data server (not available here): one applet connection on
 * the market-data socket. It reads CServerRequest objects and writes CStreamData messages
 * (login, market watch, touchline, depth, MBA, index, market status, time, order log, news).
 */
package brokerserver;

import com.omnesys.mw.classes.*;

import java.io.*;
import java.net.Socket;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Connection {

    /** Depth request code → segment it serves (the unsubscribe code is always one more). */
    static final Map<Integer, String> DEPTH_CODES = new HashMap<>();
    static {
        String[] m = {"465 nse_cm", "467 bse_cm", "469 nse_fo", "471 ncx_fo", "473 mcx_fo", "475 cde_fo",
            "485 nmc_fo", "487 icx_fo", "490 dgx_fo", "492 nsel_sm", "494 mcx_sx", "496 bse_fo", "498 mcx_cm",
            "550 mcx_cmfo", "500 cde_fo", "502 cde_fo"};
        for (String s : m) DEPTH_CODES.put(Integer.parseInt(s.substring(0, 3)), s.substring(4));
    }

    /** The applet busy-waits on one flag while the other is set and clears each ~3 s after a message. */
    static final long LOG_NEWS_GAP_MS = 4000;
    private static final CStreamData CLOSE = new CStreamData();

    final Market market;
    final Socket socket;
    final ScheduledExecutorService timer;
    final long newsDelayMs;
    final String peer;
    private final LinkedBlockingQueue<CStreamData> queue = new LinkedBlockingQueue<>();
    private ObjectOutputStream out;
    private volatile boolean closed;

    // session state, guarded by the market lock
    volatile Market.Client client;
    String watchName;
    List<Market.Scrip> watch = new ArrayList<>();
    final List<Object[]> depthSubs = new ArrayList<>();  // {Integer code, Scrip}
    final Set<Market.Index> indexSubs = new HashSet<>();

    Connection(Market market, Socket socket, ScheduledExecutorService timer, long newsDelayMs) {
        this.market = market;
        this.socket = socket;
        this.timer = timer;
        this.newsDelayMs = newsDelayMs;
        this.peer = socket.getRemoteSocketAddress().toString();
    }

    void start() {
        Thread t = new Thread(this::readLoop, "mw-reader " + peer);
        t.setDaemon(true);
        t.start();
    }

    /** Queues one message; the writer thread sends messages in order. */
    void send(int code, Object payload) {
        if (closed) return;
        CStreamData d = new CStreamData();
        d.iMsgCode = code;
        d.oStreamObj = payload;
        queue.add(d);
    }

    private void readLoop() {
        try {
            out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.flush();
            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            Thread w = new Thread(this::writeLoop, "mw-writer " + peer);
            w.setDaemon(true);
            w.start();
            while (!closed) {
                CServerRequest r = (CServerRequest) in.readObject();
                synchronized (market) {
                    handle(r);
                }
            }
        } catch (EOFException e) {
            // the applet closed its side
        } catch (Exception e) {
            if (!closed) System.out.println("[socket] " + peer + " read ended: " + e);
        } finally {
            close();
        }
    }

    /**
     * Writes queued messages in order. An order log (6) and a news line (11) are never written
     * within LOG_NEWS_GAP_MS of each other, nor two news lines: the one that would collide waits,
     * other messages pass. Each news line written is kept, newest first, for NESTGetNewsLogInter.
     */
    private void writeLoop() {
        ArrayDeque<CStreamData> logs = new ArrayDeque<>(), newsLines = new ArrayDeque<>();
        long lastLog = 0, lastNews = 0;
        try {
            while (!closed) {
                CStreamData d = queue.poll(200, TimeUnit.MILLISECONDS);
                if (d == CLOSE) {
                    out.flush();
                    Thread.sleep(500);
                    close();
                    return;
                }
                if (d != null) {
                    if (d.iMsgCode == 6) logs.add(d);
                    else if (d.iMsgCode == 11) newsLines.add(d);
                    else write(d);
                }
                long now = System.currentTimeMillis();
                while (!logs.isEmpty() && now - lastNews >= LOG_NEWS_GAP_MS) { write(logs.poll()); lastLog = now; }
                if (!newsLines.isEmpty() && now - lastLog >= LOG_NEWS_GAP_MS && now - lastNews >= LOG_NEWS_GAP_MS) {
                    synchronized (market) { client.news.add(0, (String) newsLines.peek().oStreamObj); }
                    write(newsLines.poll());
                    lastNews = now;
                }
            }
        } catch (Exception e) {
            if (!closed) System.out.println("[socket] " + peer + " write failed: " + e);
            close();
        }
    }

    private void write(CStreamData d) throws IOException {
        out.writeObject(d);
        out.reset();
        out.flush();
    }

    void close() {
        if (closed) return;
        closed = true;
        market.connections.remove(this);
        try { socket.close(); } catch (IOException e) { }
        System.out.println("[socket] " + peer + " closed" + (client == null ? "" : " (" + client.id + ")"));
    }

    // ------------------------------------------------------------------ requests

    private void handle(CServerRequest r) {
        int code = r.iReqType;
        if (code != 0) System.out.println("[socket] " + peer + " request " + code + " " + r.sPortfolio);
        switch (code) {
            case 0: login(r); return;
            case 461: close(); return;
            case 463: if (client != null) showWatch(r.sPortfolio); return;
            case 600: if (client != null) send(462, new Vector<>(client.watches.keySet())); return;
            case 451:
            case 452: {
                Market.Index ix = market.index(r.sPortfolio, r.sExchange);
                if (ix == null) return;
                if (code == 451) { indexSubs.add(ix); send(2, Market.sensex(ix)); }
                else indexSubs.remove(ix);
                return;
            }
        }
        if (DEPTH_CODES.containsKey(code)) {
            Market.Scrip s = market.scrip(DEPTH_CODES.get(code), r.sPortfolio);
            if (s == null) return;
            depthSubs.removeIf(e -> (Integer) e[0] == code && e[1] == s);
            depthSubs.add(new Object[] {code, s});
            sendDepth(code, s);
        } else if (DEPTH_CODES.containsKey(code - 1)) {
            depthSubs.removeIf(e -> (Integer) e[0] == code - 1
                    && (r.sPortfolio == null || ((Market.Scrip) e[1]).token.equals(r.sPortfolio)));
        } else {
            System.out.println("[socket] " + peer + " ignored request " + code);
        }
    }

    private void login(CServerRequest r) {
        Market.Client c = market.clientById(r.oAccountId);
        System.out.println("[socket] " + peer + " login " + r.oAccountId + " watch " + r.sPortfolio);
        if (c == null) {
            send(-1, "Client " + r.oAccountId + " is not registered");
            queue.add(CLOSE);
            return;
        }
        for (Connection other : market.connections) {
            if (other != this && other.client == c) {
                cProIdResponse p = new cProIdResponse();
                p.sNewUser = c.id;
                p.sProcId = peer;
                p.sSource = "MW";
                other.send(151, p);
            }
        }
        client = c;
        c.news.clear();
        market.connections.add(this);
        send(462, new Vector<>(c.watches.keySet()));
        showWatch(r.sPortfolio);
        send(450, market.indexList());
        for (Map.Entry<String, String> e : market.status.entrySet())
            send(10, Market.marketStat(e.getKey(), e.getValue()));
        send(4, new Date());
        timer.schedule(() -> {
            synchronized (market) {
                for (String n : market.news) send(11, n);
            }
        }, newsDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends the watch's scrips (0; when empty, an empty 0, which clears the rows and enables the
     * watch list again, then 9) and their touchlines; quotes follow that watch.
     */
    private void showWatch(String name) {
        if (name == null || !client.watches.containsKey(name))
            name = client.watches.isEmpty() ? name : client.watches.keySet().iterator().next();
        watchName = name;
        watch = new ArrayList<>(client.watches.getOrDefault(name, Collections.emptyList()));
        if (watch.isEmpty()) {
            send(0, new CScripInfo[0]);
            send(9, name);
            return;
        }
        CScripInfo[] list = new CScripInfo[watch.size()];
        for (int i = 0; i < list.length; i++) list[i] = market.scripInfo(watch.get(i), true);
        send(0, list);
        for (Market.Scrip s : watch) send(1, market.touchLine(s));
    }

    private void sendDepth(int code, Market.Scrip s) {
        if (code == 500) send(500, market.mbaQty(s));
        else if (code == 502) send(502, market.mbaValue(s));
        else send(code, market.depth(s, code));
    }

    // ------------------------------------------------------------------ pushes (market lock held)

    void quoteChanged(Market.Scrip s) {
        if (client == null) return;
        if (watch.contains(s)) send(1, market.touchLine(s));
        for (Object[] e : depthSubs) if (e[1] == s) sendDepth((Integer) e[0], s);
    }

    void indexChanged(Market.Index ix) {
        if (indexSubs.contains(ix)) send(2, Market.sensex(ix));
    }
}
