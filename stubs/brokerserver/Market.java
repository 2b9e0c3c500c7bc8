/*
 * Stands in for the broker's market-data server (not available here): its scrip master, live
 * quotes and market depth, clients and market watches, and its order, trade and position books.
 * Everything is loaded from the data file (see market.txt for the format) and kept in memory.
 */
package brokerserver;

import com.omnesys.mw.classes.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/** The market and the broker's books. Callers lock on the instance for any read or change. */
final class Market {

    static final int ABSENT = Integer.MIN_VALUE;

    /** Segment code and display name, in the applet's own mapping order. */
    static final String[][] SEGMENTS = {
        {"nse_cm", "NSE"}, {"bse_cm", "BSE"}, {"nse_fo", "NFO"}, {"ncx_fo", "NCDEX"}, {"mcx_fo", "MCX"},
        {"cde_fo", "CDS"}, {"nmc_fo", "NMCE"}, {"icx_fo", "ICEX"}, {"dgx_fo", "DGCX"}, {"nsel_sm", "NSEL"},
        {"mcx_sx", "MCXSX"}, {"bse_fo", "BFO"}, {"mcx_cm", "MCXSXCM"}, {"mcx_cmfo", "MCXSXFO"}};

    static String display(String seg) {
        for (String[] s : SEGMENTS) if (s[0].equals(seg) || s[1].equals(seg)) return s[1];
        return seg;
    }

    /** Display name or code to segment code. */
    static String code(String exch) {
        for (String[] s : SEGMENTS) if (s[1].equalsIgnoreCase(exch) || s[0].equalsIgnoreCase(exch)) return s[0];
        return exch;
    }

    static final class Level {
        double price; int qty, orders;
        Level(double p, int q, int o) { price = p; qty = q; orders = o; }
    }

    static final class Scrip {
        String seg, token, name, tsym, symbol, series, opt, trg, contract;
        String tradeUnits = "", priceUnits = "", quoteUnits = "";
        LocalDate expiry;
        double strike, tick, bandLo, bandHi, close, open, high, low, ltp, turnover, yHigh, yLow;
        int mult = 1, lot = 1, prec = 2, ltq;
        long vol, oi;
        final List<Level> bids = new ArrayList<>(), asks = new ArrayList<>();
        boolean derivative() { return expiry != null; }
    }

    static final class Index { String name, seg, symbol; double value, close; }

    static final class Client {
        String id, acct, transCode, columns, gridSettings;
        /** News lines pushed to this client since its last login, newest first. */
        final List<String> news = new ArrayList<>();
        final LinkedHashMap<String, List<Scrip>> watches = new LinkedHashMap<>();
    }

    static final class Holding { String acct, seg, tsym, isin; int qty; double avg; }

    static final class Order {
        long no; int reqId; Client client; Scrip scrip;
        String side, type, validity, product, gtd, kind, status, text = "", mktProt;
        int qty, disc, filled; double price, trigger, fillPrice;
        Date placed;
    }

    static final class Trade { long id; Order order; int qty; double price; Date time; }

    static final class Position {
        Client client; Scrip scrip; String product;
        int buyQty, sellQty, cfBuyQty, cfSellQty;
        double buyAmt, sellAmt, cfBuyAmt, cfSellAmt;
    }

    /** Thrown for an order the broker refuses; the message is the reason. */
    static final class Reject extends Exception {
        Reject(String reason) { super(reason); }
    }

    final List<Scrip> scrips = new ArrayList<>();
    final List<Index> indices = new ArrayList<>();
    final LinkedHashMap<String, String> status = new LinkedHashMap<>();
    final List<Client> clients = new ArrayList<>();
    final List<Holding> holdings = new ArrayList<>();
    final List<String> adminMessages = new ArrayList<>(), news = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Position> positions = new ArrayList<>();
    final List<Connection> connections = new CopyOnWriteArrayList<>();
    final Random random = new Random();
    long nextOrder = 1001, nextTrade = 5001;

    // ------------------------------------------------------------------ loading

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "STATUS": status.put(f[1], f[2]); break;
                case "INDEX": {
                    Index ix = new Index();
                    ix.name = f[1]; ix.seg = f[2]; ix.symbol = f[3];
                    ix.value = Double.parseDouble(f[4]); ix.close = Double.parseDouble(f[5]);
                    indices.add(ix);
                    break;
                }
                case "SCRIP": scrips.add(parseScrip(f)); break;
                case "CLIENT": {
                    Client c = new Client();
                    c.id = f[1]; c.acct = f[2]; c.transCode = f[3];
                    clients.add(c);
                    break;
                }
                case "WATCH": {
                    List<Scrip> list = new ArrayList<>();
                    for (String e : f[3].split(",")) {
                        if (e.trim().isEmpty()) continue;
                        String[] k = e.trim().split(":");
                        list.add(Objects.requireNonNull(scrip(k[0], k[1]), "no scrip " + e));
                    }
                    clientById(f[1]).watches.put(f[2], list);
                    break;
                }
                case "HOLDING": {
                    Holding h = new Holding();
                    h.acct = f[1]; h.seg = f[2]; h.tsym = f[3]; h.isin = f[4];
                    h.qty = Integer.parseInt(f[5]); h.avg = Double.parseDouble(f[6]);
                    holdings.add(h);
                    break;
                }
                case "CFPOS": {
                    Position p = position(client(f[1]), bySymbol(f[2], f[3]), f[4]);
                    p.cfBuyQty = Integer.parseInt(f[5]); p.cfBuyAmt = p.cfBuyQty * Double.parseDouble(f[6]);
                    p.cfSellQty = Integer.parseInt(f[7]); p.cfSellAmt = p.cfSellQty * Double.parseDouble(f[8]);
                    break;
                }
                case "ADMIN": adminMessages.add(f[1]); break;
                case "NEWS": news.add(f[1]); break;
                default: throw new IOException("unknown record: " + line);
            }
        }
    }

    private Scrip parseScrip(String[] f) {
        Map<String, String> m = new HashMap<>();
        for (int i = 1; i < f.length; i++) {
            int eq = f[i].indexOf('=');
            m.put(f[i].substring(0, eq).trim(), f[i].substring(eq + 1).trim());
        }
        Scrip s = new Scrip();
        s.seg = m.get("seg"); s.token = m.get("token"); s.name = m.get("name"); s.tsym = m.get("tsym");
        s.symbol = m.get("symbol"); s.series = m.getOrDefault("series", "");
        s.opt = m.getOrDefault("opt", ""); s.trg = m.getOrDefault("trg", "0"); s.contract = m.getOrDefault("contract", "0");
        if (m.containsKey("expiry")) s.expiry = LocalDate.parse(m.get("expiry"), DMY);
        s.strike = d(m, "strike"); s.mult = (int) d(m, "mult", 1); s.lot = (int) d(m, "lot", 1);
        s.tick = d(m, "tick"); s.prec = (int) d(m, "prec", 2);
        s.bandLo = d(m, "bandlo"); s.bandHi = d(m, "bandhi");
        s.close = d(m, "close"); s.open = d(m, "open"); s.high = d(m, "high"); s.low = d(m, "low");
        s.ltp = d(m, "ltp"); s.ltq = (int) d(m, "ltq"); s.vol = (long) d(m, "vol"); s.oi = (long) d(m, "oi");
        s.turnover = d(m, "atp", s.ltp) * s.vol;
        s.yHigh = d(m, "yhigh"); s.yLow = d(m, "ylow");
        if (m.containsKey("units")) {
            String[] u = m.get("units").split(",");
            s.tradeUnits = u[0]; s.priceUnits = u[1]; s.quoteUnits = u[2];
        }
        levels(m.get("bids"), s.bids);
        levels(m.get("asks"), s.asks);
        return s;
    }

    private static double d(Map<String, String> m, String k) { return d(m, k, 0); }

    private static double d(Map<String, String> m, String k, double def) {
        String v = m.get(k);
        return v == null || v.isEmpty() ? def : Double.parseDouble(v);
    }

    private static void levels(String spec, List<Level> into) {
        if (spec == null) return;
        for (String l : spec.trim().split("\\s+")) {
            String[] p = l.split("/");
            into.add(new Level(Double.parseDouble(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
        }
    }

    // ------------------------------------------------------------------ lookups

    Scrip scrip(String seg, String token) {
        String c = code(seg);
        for (Scrip s : scrips) if (s.seg.equals(c) && s.token.equals(token)) return s;
        return null;
    }

    Scrip bySymbol(String exch, String tsym) {
        String c = code(exch);
        for (Scrip s : scrips) if (s.seg.equals(c) && s.tsym.equalsIgnoreCase(tsym == null ? "" : tsym.trim())) return s;
        return null;
    }

    Client clientById(String id) {
        for (Client c : clients) if (c.id.equals(id)) return c;
        return null;
    }

    /** A client by client id or by account id. */
    Client client(String idOrAcct) {
        for (Client c : clients) if (c.id.equals(idOrAcct) || c.acct.equals(idOrAcct)) return c;
        return null;
    }

    Index index(String symbol, String seg) {
        for (Index ix : indices) if (ix.symbol.equals(symbol) && (seg == null || ix.seg.equals(seg))) return ix;
        for (Index ix : indices) if (ix.name.equals(symbol)) return ix;
        return null;
    }

    Position position(Client c, Scrip s, String product) {
        for (Position p : positions)
            if (p.client == c && p.scrip == s && p.product.equals(product)) return p;
        Position p = new Position();
        p.client = c; p.scrip = s; p.product = product;
        positions.add(p);
        return p;
    }

    // ------------------------------------------------------------------ formatting

    static String fmt(double v, int prec) { return String.format(Locale.ROOT, "%." + prec + "f", v); }

    static String fmt(Scrip s, double v) { return fmt(v, s.prec); }

    static double round(Scrip s, double v) {
        double f = Math.pow(10, s.prec);
        return Math.round(v * f) / f;
    }

    static boolean onTick(Scrip s, double price) {
        double n = price / s.tick;
        return Math.abs(n - Math.rint(n)) < 1e-6;
    }

    /** Seconds since the segment's base date plus one day, which the applet's getExpDate undoes. */
    static int expirySeconds(Scrip s) {
        if (s.expiry == null) return 0;
        LocalDate base = s.seg.equals("bse_fo") ? LocalDate.of(1970, 1, 2) : LocalDate.of(1980, 1, 1);
        return (int) ((ChronoUnit.DAYS.between(base, s.expiry) + 1) * 86400L);
    }

    static String expiryText(Scrip s) { return s.expiry == null ? "" : s.expiry.format(DMY); }

    // ------------------------------------------------------------------ messages

    CScripInfo scripInfo(Scrip s, boolean segmentCode) {
        CScripInfo i = new CScripInfo();
        i.oScripNo = s.token;
        i.oExchange = segmentCode ? s.seg : display(s.seg);
        i.oScripName = s.name;
        i.sSeries = s.series;
        i.sTradingSym = s.tsym;
        i.oSymbol = s.symbol;
        i.iExpiryDate = expirySeconds(s);
        i.iStrikePrice = (int) Math.round(s.strike * s.mult * Math.pow(10, s.prec));
        i.iMultiplier = s.mult;
        i.shPrecision = (short) s.prec;
        i.sOptionType = s.opt;
        i.iBoardLotQty = s.lot;
        i.sContract_Id = s.contract;
        i.s_cmb_symbl = "";
        i.trg = s.trg;
        i.sTradeUnits = s.tradeUnits;
        i.sPriceUnits = s.priceUnits;
        i.sPriceQuoteUnits = s.quoteUnits;
        return i;
    }

    static long total(List<Level> side) {
        long t = 0;
        for (Level l : side) t += l.qty;
        return t;
    }

    CTouchLineInfo touchLine(Scrip s) {
        CTouchLineInfo t = new CTouchLineInfo();
        t.oScripNo = s.token;
        t.oExchange = display(s.seg);
        t.sTrdToTrd = "N";
        t.bNetChgInd = (byte) (s.ltp >= s.close ? '+' : '-');
        Level b = s.bids.isEmpty() ? null : s.bids.get(0), a = s.asks.isEmpty() ? null : s.asks.get(0);
        t.iBuyQty = b == null ? -1 : b.qty;
        t.iBuyRate = b == null ? ABSENT : b.price;
        t.iSellQty = a == null ? -1 : a.qty;
        t.iSellRate = a == null ? ABSENT : a.price;
        t.iLTRate = s.ltp;
        t.iLTQty = s.ltq;
        t.iCloseRate = s.close;
        t.iOpenRate = s.open;
        t.iHiRate = s.high;
        t.iLoRate = s.low;
        t.lFeedTime = System.currentTimeMillis() / 1000;
        t.iCumTrade = s.vol;
        t.iNetChange = ABSENT;
        t.iOpenInterest = s.oi;
        t.iTotalBuyQuantity = String.valueOf(total(s.bids));
        t.iTotalSellQuantity = String.valueOf(total(s.asks));
        return t;
    }

    /** Market depth; code 467 (BSE) carries five CBestRates rows, the others ten CMbpInfo. */
    CMboMbp depth(Scrip s, int code) {
        CMboMbp d = new CMboMbp();
        d.dCloseRate = s.close; d.dOpenRate = s.open; d.dHighRate = s.high; d.dLowRate = s.low;
        d.dYearlyHighPrice = s.yHigh; d.dYearlyLowPrice = s.yLow;
        d.dLastTradeRate = s.ltp;
        d.dTotBuyQty = total(s.bids); d.dTotSellQty = total(s.asks);
        d.iNoOfTrades = s.vol;
        d.iAvgTradePrice = s.vol > 0 ? round(s, s.turnover / s.vol) : 0;
        d.iLowerCktLimit = s.bandLo; d.iUpperCktLimit = s.bandHi;
        d.iNetChange = ABSENT;
        d.sCreditValue = "";
        d.vBestRates = new Vector<>();
        if (code == 467) {
            for (int k = 0; k < 5; k++) {
                CBestRates r = new CBestRates();
                Level b = k < s.bids.size() ? s.bids.get(k) : null, a = k < s.asks.size() ? s.asks.get(k) : null;
                r.iTotalBuyQty = b == null ? -1 : b.qty;
                r.iBestBuyRate = b == null ? ABSENT : b.price;
                r.iTotSellQty = a == null ? -1 : a.qty;
                r.iBestSellRate = a == null ? ABSENT : a.price;
                d.vBestRates.add(r);
            }
        } else {
            for (int k = 0; k < 10; k++) {
                List<Level> side = k < 5 ? s.bids : s.asks;
                Level l = k % 5 < side.size() ? side.get(k % 5) : null;
                CMbpInfo i = new CMbpInfo();
                i.iPrice = l == null ? ABSENT : l.price;
                i.iQty = l == null ? -1 : l.qty;
                i.siNoofOrders = l == null ? 0 : l.orders;
                d.vBestRates.add(i);
            }
        }
        return d;
    }

    /**
     * Market by amount (CDS): for each depth level, best first, the cumulative quantity, the
     * weighted average price and total value down to that level, and the cumulative order count.
     * Rows 0-4 are the bids, 5-9 the offers; the applet reads only the "Buy" named fields.
     * Returns {price, cumQty, wap, totalValue, cumOrders} per row (null for an empty level).
     */
    static double[][] mbaRows(Scrip s) {
        double[][] rows = new double[10][];
        for (int side = 0; side < 2; side++) {
            List<Level> levels = side == 0 ? s.bids : s.asks;
            double qty = 0, value = 0, orders = 0;
            for (int k = 0; k < 5 && k < levels.size(); k++) {
                Level l = levels.get(k);
                qty += l.qty; value += l.qty * l.price; orders += l.orders;
                rows[side * 5 + k] = new double[] {l.price, qty, round(s, value / qty), Math.round(value * 100) / 100.0, orders};
            }
        }
        return rows;
    }

    static double idealPrice(Scrip s) {
        if (s.bids.isEmpty() || s.asks.isEmpty()) return 0;
        return Math.round((s.bids.get(0).price + s.asks.get(0).price) / 2 * 1e6) / 1e6;
    }

    CMbaQty mbaQty(Scrip s) {
        CMbaQty m = new CMbaQty();
        m.iIdealprice = idealPrice(s);
        m.vQty = new Vector<>();
        for (double[] r : mbaRows(s)) {
            CMbaQtyInfo i = new CMbaQtyInfo();
            if (r != null) { i.dMbaBuyPrice = r[0]; i.dMbaBuyCumQty = r[1]; i.dMbaBuyWap = r[2]; i.dMbaBuyTval = r[3]; i.dMbaBuyIC = r[4]; }
            m.vQty.add(i);
        }
        return m;
    }

    CMbaValue mbaValue(Scrip s) {
        CMbaValue m = new CMbaValue();
        m.iIdealprice = idealPrice(s);
        m.vValue = new Vector<>();
        for (double[] r : mbaRows(s)) {
            CMbaValInfo i = new CMbaValInfo();
            if (r != null) { i.dMbaValBuyPrice = r[0]; i.dMbaValBuyCumQty = r[1]; i.dMbaValBuyWap = r[2]; i.dMbaValBuyTval = r[3]; i.dMbaValBuyIC = r[4]; }
            m.vValue.add(i);
        }
        return m;
    }

    static CSensexInfo sensex(Index ix) {
        CSensexInfo i = new CSensexInfo();
        i.oToken = ix.name;
        i.oName = ix.name;
        i.iValue = (int) Math.round(ix.value * 100);
        i.iCloseIndex = (int) Math.round(ix.close * 100);
        return i;
    }

    Vector<CIndexStruct> indexList() {
        Vector<CIndexStruct> v = new Vector<>();
        for (Index ix : indices) {
            CIndexStruct i = new CIndexStruct();
            i.s_INDEX_NAME = ix.name; i.s_EXCH_SEG = ix.seg; i.s_SYMBOL = ix.symbol;
            v.add(i);
        }
        return v;
    }

    static CMarketStat marketStat(String seg, String text) {
        CMarketStat m = new CMarketStat();
        m.sNse = m.sBse = m.sNfo = m.sNcdex = m.sMcx = m.sCfo = m.sNmce = m.sIcx = m.sDgcx = m.sNsel = "";
        m.sMcxSx = m.sBseFo = m.sMcxCm = m.sMcxCmFo = "";
        m.sExch = seg;
        switch (seg) {
            case "nse_cm": m.sNse = text; break;
            case "bse_cm": m.sBse = text; break;
            case "nse_fo": m.sNfo = text; break;
            case "ncx_fo": m.sNcdex = text; break;
            case "mcx_fo": m.sMcx = text; break;
            case "cde_fo": m.sCfo = text; break;
            case "nmc_fo": m.sNmce = text; break;
            case "icx_fo": m.sIcx = text; break;
            case "dgx_fo": m.sDgcx = text; break;
            case "nsel_sm": m.sNsel = text; break;
            case "mcx_sx": m.sMcxSx = text; break;
            case "bse_fo": m.sBseFo = text; break;
            case "mcx_cm": m.sMcxCm = text; break;
            case "mcx_cmfo": m.sMcxCmFo = text; break;
        }
        return m;
    }

    CLogResponse log(Order o, String fillId) {
        Scrip s = o.scrip;
        CLogResponse l = new CLogResponse();
        l.Qty = String.valueOf(o.qty);
        l.sDiscQty = String.valueOf(o.disc);
        l.sFillsize = String.valueOf(o.filled);
        l.sBlQty = String.valueOf(s.lot);
        l.sExchnage = s.seg;
        l.sStatus = o.status;
        l.sAccountId = o.client.acct;
        l.sNestOrderNo = String.valueOf(o.no);
        l.sNestOrderReqId = String.valueOf(o.reqId);
        l.sTradingSymbol = s.tsym;
        l.sPriceType = o.type;
        l.sTransactionType = o.side.equals("B") ? "BUY" : "SELL";
        l.Price = fmt(s, o.price);
        l.sOrderDuration = o.validity;
        l.sTrigPrice = fmt(s, o.trigger);
        l.sFillPrice = fmt(s, o.fillPrice);
        l.sProduct = o.product;
        l.sCustomerFirm = "C";
        l.sBoe = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
        l.sText = o.text;
        l.sFillId = fillId;
        return l;
    }

    // ------------------------------------------------------------------ pushes

    void quoteChanged(Scrip s) {
        for (Connection c : connections) c.quoteChanged(s);
    }

    void indexChanged(Index ix) {
        for (Connection c : connections) c.indexChanged(ix);
    }

    void orderChanged(Order o, String fillId) {
        for (Connection c : connections)
            if (c.client == o.client) c.send(6, log(o, fillId));
    }

    // ------------------------------------------------------------------ orders

    static boolean isMarket(String type) { return type.equalsIgnoreCase("Market") || type.equalsIgnoreCase("SL-M"); }

    static boolean isStop(String type) { return type.toUpperCase().startsWith("SL"); }

    /** Checks the fields of a new or modified order against the scrip; throws the reason. */
    void validate(Order o) throws Reject {
        Scrip s = o.scrip;
        String t = o.type;
        if (!(t.equalsIgnoreCase("Limit") || t.equalsIgnoreCase("Market") || t.equalsIgnoreCase("SL-L")
                || t.equalsIgnoreCase("SL-M") || t.equalsIgnoreCase("AU")))
            throw new Reject("Order type " + t + " is not supported");
        if (!o.side.equals("B") && !o.side.equals("S")) throw new Reject("Invalid transaction type");
        if (o.qty <= 0) throw new Reject("Quantity must be greater than zero");
        if (o.qty % s.lot != 0) throw new Reject("Quantity should be a multiple of board lot " + s.lot);
        if (o.disc < 0 || o.disc > o.qty) throw new Reject("Disclosed quantity cannot exceed quantity");
        if (o.product == null || o.product.isEmpty()) throw new Reject("Product is missing");
        if (!isMarket(t)) {
            if (o.price <= 0) throw new Reject("Price must be greater than zero");
            if (o.price < s.bandLo || o.price > s.bandHi)
                throw new Reject("Price " + fmt(s, o.price) + " is outside the band " + fmt(s, s.bandLo) + " to " + fmt(s, s.bandHi));
            if (!onTick(s, o.price)) throw new Reject("Price should be a multiple of tick size " + fmt(s, s.tick));
        }
        if (isStop(t)) {
            if (o.trigger <= 0) throw new Reject("Trigger price is required for " + t);
            if (!onTick(s, o.trigger)) throw new Reject("Trigger price should be a multiple of tick size " + fmt(s, s.tick));
            if (!isMarket(t) && (o.side.equals("B") ? o.trigger > o.price : o.trigger < o.price))
                throw new Reject("Trigger price should be " + (o.side.equals("B") ? "below" : "above") + " the limit price");
        }
    }

    /** Records and announces a new order, then matches it unless it is an after-market order. */
    Order place(Order o) {
        o.no = nextOrder++;
        o.reqId = 1;
        o.placed = new Date();
        orders.add(o);
        try {
            validate(o);
        } catch (Reject r) {
            o.status = "rejected";
            o.text = r.getMessage();
            orderChanged(o, "");
            return o;
        }
        o.status = isStop(o.type) ? "trigger pending" : "open";
        orderChanged(o, "");
        if (!o.kind.equals("AMO")) match(o);
        return o;
    }

    /**
     * A stop order whose trigger the last price has reached becomes a limit (SL-L) or market
     * (SL-M) order. A market order, or a limit order whose price reaches the opposite best rate,
     * trades in full at that rate; an unmatched IOC order is cancelled; anything else stays.
     */
    void match(Order o) {
        Scrip s = o.scrip;
        boolean buy = o.side.equals("B");
        if (isStop(o.type) && (buy ? s.ltp < o.trigger : s.ltp > o.trigger)) {
            o.status = "trigger pending";
            return;
        }
        o.status = "open";
        List<Level> opposite = buy ? s.asks : s.bids;
        Level best = opposite.isEmpty() ? null : opposite.get(0);
        boolean hits = best != null && (isMarket(o.type) || (buy ? o.price >= best.price : o.price <= best.price));
        if (!hits) {
            if (o.validity.equalsIgnoreCase("IOC") || isMarket(o.type)) {
                o.status = "cancelled";
                o.text = best == null ? "No opposite orders" : "IOC order not matched";
                o.reqId++;
                orderChanged(o, "");
            }
            return;
        }
        double rate = best.price;
        best.qty -= o.qty;
        if (best.qty <= 0) {
            opposite.remove(0);
            refill(s, opposite, !buy);
        }
        s.ltp = rate; s.ltq = o.qty; s.vol += o.qty; s.turnover += o.qty * rate;
        s.high = Math.max(s.high, rate); s.low = Math.min(s.low, rate);

        Trade t = new Trade();
        t.id = nextTrade++; t.order = o; t.qty = o.qty; t.price = rate; t.time = new Date();
        trades.add(t);
        o.filled = o.qty; o.fillPrice = rate; o.status = "complete"; o.text = ""; o.reqId++;

        Position p = position(o.client, s, o.product);
        if (buy) { p.buyQty += o.qty; p.buyAmt += o.qty * rate; }
        else { p.sellQty += o.qty; p.sellAmt += o.qty * rate; }

        orderChanged(o, String.valueOf(t.id));
        quoteChanged(s);
    }

    /** Adds a level one tick beyond the worst one so that the book stays five deep. */
    void refill(Scrip s, List<Level> side, boolean bidSide) {
        double worst = side.isEmpty() ? (bidSide ? s.ltp - s.tick : s.ltp + s.tick) : side.get(side.size() - 1).price;
        double p = round(s, side.isEmpty() ? worst : worst + (bidSide ? -s.tick : s.tick));
        long lots = Math.max(1, total(side) / Math.max(1, side.size()) / s.lot);
        while (side.size() < 5 && p > 0) {
            side.add(new Level(p, (int) (s.lot * (lots / 2 + 1 + random.nextInt((int) Math.min(lots, 100000) + 1))), 1 + random.nextInt(6)));
            p = round(s, p + (bidSide ? -s.tick : s.tick));
        }
    }

    /** A simulated trade: one random scrip moves one tick within its band, its book moves along. */
    void tick() {
        if (scrips.isEmpty()) return;
        Scrip s = scrips.get(random.nextInt(scrips.size()));
        double step = random.nextBoolean() ? s.tick : -s.tick;
        if (s.ltp + step > s.bandHi || s.ltp + step < s.bandLo) step = -step;
        if (s.ltp + step > s.bandHi || s.ltp + step < s.bandLo) return;
        for (Level l : s.bids) l.price = round(s, l.price + step);
        for (Level l : s.asks) l.price = round(s, l.price + step);
        s.bids.removeIf(l -> l.price <= 0);
        s.ltp = round(s, s.ltp + step);
        s.ltq = s.lot * (1 + random.nextInt(10));
        s.vol += s.ltq; s.turnover += s.ltq * s.ltp;
        s.high = Math.max(s.high, s.ltp); s.low = Math.min(s.low, s.ltp);
        quoteChanged(s);
        if (!indices.isEmpty()) {
            Index ix = indices.get(random.nextInt(indices.size()));
            ix.value = Math.round((ix.value + (random.nextBoolean() ? 1 : -1) * ix.value * 0.0002) * 100) / 100.0;
            indexChanged(ix);
        }
    }
}
