/*
 * Stands in for the broker's servlets (not available here): answers each /servlet/<name> request
 * of the applet, one serialized object in and one out, from the market and books in Market.
 */
package brokerserver;

import brokerserver.Market.*;

import java.text.SimpleDateFormat;
import java.util.*;

final class Servlets {

    final Market m;
    /** Segments whose order quantities the applet sends and shows in lots (its FlagLots not "Weights"). */
    final Set<String> lotSegments;

    Servlets(Market m, Set<String> lotSegments) {
        this.m = m;
        this.lotSegments = lotSegments;
    }

    /** Board lots per quantity unit the applet uses for this scrip's orders. */
    private int unit(Scrip sc) { return lotSegments.contains(sc.seg) ? sc.lot : 1; }

    private int qtyIn(Scrip sc, String text) {
        int n = num(text);
        return n < 0 ? n : n * unit(sc);
    }

    private String qtyOut(Scrip sc, int units) { return String.valueOf(units / unit(sc)); }

    /** Servlets whose callers read only the reply stream header, without cipher or GZIP. */
    static boolean plainReply(String name) { return name.equals("NESTSetColumns"); }

    /** The reply object for one request, or null for an unknown servlet name. */
    Object answer(String name, Vector<?> in) {
        synchronized (m) {
            switch (name) {
                case "NESTSaveMarketWatch": return saveMarketWatch(in);
                case "NESTDelScripApplet": return deleteScrip(in);
                case "NESTGetColumns": {
                    Client c = m.client(s(in, 0));
                    return vec(c == null || c.columns == null ? "NODATA" : c.columns);
                }
                case "NESTSetColumns":
                case "NESTSetGridColourSettings": {
                    Client c = m.client(s(in, 0));
                    if (c == null || in.size() < 3) return "FAILED";
                    if (name.equals("NESTSetColumns")) c.columns = s(in, 2); else c.gridSettings = s(in, 2);
                    return "SUCCESS";
                }
                case "NESTGetNewsLogInter": {
                    Client c = m.client(s(in, 0));
                    Vector<Object> all = new Vector<>(c == null ? List.of() : c.news);
                    all.addAll(m.adminMessages);
                    return all.isEmpty() ? vec("NODATA") : all;
                }
                case "NESTWriteAppletLogs":
                    System.out.println("[applet log] " + in);
                    return "SUCCESS";
                case "NESTGetMrvTickCktLimit": return tickAndLimits(in);
                case "NESTPlaceOrderIntermediet": return placeOrder(in, false);
                case "NESTPlaceAMOrderIntermediet": return placeOrder(in, true);
                case "NESTOrderModifyIntermediet":
                case "NESTAMOrderModifyIntermediet": return modifyOrder(in);
                case "NESTPositionIntermediet": return positions(in);
                case "NESTPartialPositionConvIntermediate": return convert(in);
                case "NESTGetOMScripsIntermediet": return searchScrips(in);
                case "NESTCheckTransCodeIntermediet": {
                    Client c = m.client(s(in, 0));
                    return c != null && c.transCode.equals(s(in, 1)) ? "SUCCESS" : "FAILED";
                }
                case "NESTOrderBookIntermediet": return orderBook(in);
                case "NESTTradeBookIntermediet": return tradeBook(in);
                case "NESTHoldingIntermediet": return holdings(in);
                default: return null;
            }
        }
    }

    private static String s(Vector<?> v, int i) {
        return i < v.size() && v.get(i) != null ? v.get(i).toString().trim() : "";
    }

    private static Vector<Object> vec(Object... items) { return new Vector<>(Arrays.asList(items)); }

    private static int num(String t) {
        try { return Integer.parseInt(t.trim()); } catch (NumberFormatException e) { return -1; }
    }

    private static double dec(String t) {
        try { return t.trim().isEmpty() ? 0 : Double.parseDouble(t.trim()); } catch (NumberFormatException e) { return -1; }
    }

    private static boolean exchMatches(String filter, Scrip s) {
        return filter.isEmpty() || filter.equalsIgnoreCase("ALL") || Market.display(filter).equalsIgnoreCase(Market.display(s.seg));
    }

    // ------------------------------------------------------------------ market watch

    /** [clntid, "<mw>|<seg>|<token>,<seg>|<token>,...", mw name]: the watch's rows in display order. */
    private Object saveMarketWatch(Vector<?> in) {
        Client c = m.client(s(in, 0));
        String spec = s(in, 1);
        int bar = spec.indexOf('|');
        String name = in.size() > 2 ? s(in, 2) : spec.substring(0, Math.max(bar, 0));
        if (c == null || bar < 0 || name.isEmpty()) return "FAILED";
        List<Scrip> list = new ArrayList<>();
        for (String e : spec.substring(bar + 1).split(",")) {
            String[] k = e.split("\\|");
            Scrip sc = k.length == 2 ? m.scrip(k[0], k[1]) : null;
            if (sc != null && !list.contains(sc)) list.add(sc);
        }
        c.watches.put(name, list);
        return "SUCCESS";
    }

    /** [clntid, mw name, seg, token] (seg is absent for an exchange the applet cannot map). */
    private Object deleteScrip(Vector<?> in) {
        Client c = m.client(s(in, 0));
        List<Scrip> list = c == null ? null : c.watches.get(s(in, 1));
        if (list == null) return "FAILED";
        String token = s(in, in.size() - 1);
        boolean removed = list.removeIf(x -> x.token.equals(token) && (in.size() < 4 || x.seg.equals(s(in, 2))));
        return removed ? "SUCCESS" : "FAILED";
    }

    /** [seg, token] → tick, band high, band low, precision, CO trigger %, quote/trade/price units. */
    private Object tickAndLimits(Vector<?> in) {
        Scrip sc = m.scrip(s(in, 0), s(in, 1));
        if (sc == null) return new Vector<>();
        return vec(Market.fmt(sc.tick, sc.prec), Market.fmt(sc, sc.bandHi), Market.fmt(sc, sc.bandLo),
                String.valueOf(sc.prec), sc.trg, sc.quoteUnits, sc.tradeUnits, sc.priceUnits);
    }

    /** [exchange name, text, account] → [trading symbols, "boardLot|token"] of matching scrips. */
    private Object searchScrips(Vector<?> in) {
        Vector<String> syms = new Vector<>(), lots = new Vector<>();
        String text = s(in, 1).toUpperCase();
        for (Scrip sc : m.scrips) {
            // spread contracts are ordered on the page's spread window, not found for order entry
            if (sc.seg.equals(Market.code(s(in, 0))) && sc.tsym.toUpperCase().contains(text) && sc.contract.equals("0")) {
                syms.add(sc.tsym);
                lots.add(sc.lot + "|" + sc.token);
            }
        }
        return vec(syms, lots);
    }

    // ------------------------------------------------------------------ orders

    /**
     * OrderFrame: 16/17 elements, Boolean at 11. NormalBasket: 14 Strings, "true"/"false" at 11.
     * 0 exch, 1 symbol, 2 account, 3 B/S, 4 validity, 5 qty, 6 price, 7 type, 8 trigger, 9 disc,
     * 10 clntid, 11 normal(true)/AMO(false), 12 product, 13 GTD date, 16 market protection.
     */
    private Object placeOrder(Vector<?> in, boolean amoServlet) {
        Client c = m.client(s(in, 10));
        if (c == null) c = m.client(s(in, 2));
        Scrip sc = m.bySymbol(s(in, 0), s(in, 1));
        boolean amo = amoServlet || s(in, 11).equalsIgnoreCase("false");
        String error = c == null ? "Client " + s(in, 10) + " is not registered"
                : sc == null ? "Symbol " + s(in, 1) + " not found on " + s(in, 0) : null;
        if (error != null) return amoServlet ? "0-rejected-" + error.replace('-', ' ') : "API : " + error;
        Order o = new Order();
        o.client = c;
        o.scrip = sc;
        String side = s(in, 3).toUpperCase();
        o.side = side.startsWith("B") ? "B" : side.startsWith("S") ? "S" : side;
        o.validity = s(in, 4);
        o.qty = qtyIn(sc, s(in, 5));
        o.price = Market.isMarket(s(in, 7)) ? 0 : dec(s(in, 6));
        o.type = s(in, 7);
        o.trigger = Market.isStop(o.type) ? dec(s(in, 8)) : 0;
        o.disc = qtyIn(sc, s(in, 9).isEmpty() ? "0" : s(in, 9));
        o.product = s(in, 12);
        o.gtd = s(in, 13);
        o.mktProt = in.size() > 16 ? s(in, 16) : "0";
        o.kind = amo ? "AMO" : "NORMAL";
        m.place(o);
        System.out.println("[order] " + o.no + " " + c.id + " " + o.side + " " + o.qty + " " + sc.tsym + " "
                + o.type + " @" + Market.fmt(sc, o.price) + " -> " + o.status + (o.text.isEmpty() ? "" : " (" + o.text + ")"));
        if (amoServlet) return o.no + "-" + o.status + "-" + (o.text.isEmpty() ? "NO_DATA" : o.text.replace('-', ' '));
        return o.status.equals("rejected") ? "API : " + o.text : String.valueOf(o.no);
    }

    /**
     * 0 order no, 1 price, 2 type, 3 qty, 4 validity, 5 trigger, 6 clntid, 7 account, 8 disc,
     * 9 BUY/SELL, 10 exch, 11 symbol, 12 NORMAL/AMO, 13 old validity, 14 GTD date, 15 product,
     * 16 market protection.
     */
    private Object modifyOrder(Vector<?> in) {
        long no = (long) dec(s(in, 0));
        Order o = null;
        for (Order x : m.orders) if (x.no == no) o = x;
        Client c = m.client(s(in, 6));
        if (o == null || (o.client != c && o.client != m.client(s(in, 7)))) return "API : Order " + s(in, 0) + " not found";
        if (!o.status.equals("open") && !o.status.equals("trigger pending"))
            return "API : Order " + o.no + " is " + o.status + " and cannot be modified";
        Order n = new Order();
        n.scrip = o.scrip; n.side = o.side; n.kind = o.kind;
        n.type = s(in, 2);
        n.price = Market.isMarket(n.type) ? 0 : dec(s(in, 1));
        n.qty = qtyIn(o.scrip, s(in, 3));
        n.validity = s(in, 4);
        n.trigger = Market.isStop(n.type) ? dec(s(in, 5)) : 0;
        n.disc = qtyIn(o.scrip, s(in, 8).isEmpty() ? "0" : s(in, 8));
        n.product = in.size() > 15 && !s(in, 15).isEmpty() ? s(in, 15) : o.product;
        try {
            m.validate(n);
        } catch (Market.Reject r) {
            return "API : " + r.getMessage();
        }
        o.type = n.type; o.price = n.price; o.qty = n.qty; o.validity = n.validity; o.trigger = n.trigger;
        o.disc = n.disc; o.product = n.product;
        o.gtd = s(in, 14);
        if (in.size() > 16) o.mktProt = s(in, 16);
        o.reqId++;
        o.text = "modified";
        m.orderChanged(o, "");
        if (!o.kind.equals("AMO")) m.match(o);
        System.out.println("[order] " + o.no + " modified -> " + o.status);
        return "Order " + o.no + " modified, status " + o.status;
    }

    /** [exch or ALL, clntid, account] → "OK" and 24-String rows, newest first, or "NO_DATA". */
    private Object orderBook(Vector<?> in) {
        Client c = m.client(s(in, 1));
        if (c == null) c = m.client(s(in, 2));
        Vector<Object> out = vec("OK");
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            Order o = m.orders.get(i);
            Scrip sc = o.scrip;
            if (o.client != c || !exchMatches(s(in, 0), sc)) continue;
            out.add(vec(String.valueOf(o.no), sc.tsym, Market.display(sc.seg), o.side.equals("B") ? "BUY" : "SELL",
                    o.type, qtyOut(sc, o.qty), Market.fmt(sc, o.price), qtyOut(sc, o.disc), o.product,
                    Market.fmt(sc, o.trigger), qtyOut(sc, o.filled), o.validity, o.kind, o.validity, sc.token,
                    Market.fmt(sc, o.fillPrice), Market.expiryText(sc), day.format(o.placed),
                    o.gtd == null ? "" : o.gtd, String.valueOf(sc.lot), "", "", o.status, o.mktProt));
        }
        return out.size() == 1 ? vec("NO_DATA") : out;
    }

    /** [exch or ALL, clntid, account] → "OK" and 10-String rows, newest first, or "NO_DATA". */
    private Object tradeBook(Vector<?> in) {
        Client c = m.client(s(in, 1));
        if (c == null) c = m.client(s(in, 2));
        Vector<Object> out = vec("OK");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        for (int i = m.trades.size() - 1; i >= 0; i--) {
            Trade t = m.trades.get(i);
            Scrip sc = t.order.scrip;
            if (t.order.client != c || !exchMatches(s(in, 0), sc)) continue;
            out.add(vec(String.valueOf(t.id), String.valueOf(t.order.no), sc.tsym, Market.display(sc.seg),
                    t.order.side.equals("B") ? "BUY" : "SELL", t.order.product, qtyOut(sc, t.qty),
                    Market.fmt(sc, t.price), time.format(t.time), t.order.type));
        }
        return out.size() == 1 ? vec("NO_DATA") : out;
    }

    /** [account, clntid] → "OK" and rows: symbol, exch, ISIN, qty, avg price, last price, value. */
    private Object holdings(Vector<?> in) {
        Client c = m.client(s(in, 0));
        if (c == null) c = m.client(s(in, 1));
        Vector<Object> out = vec("OK");
        for (Holding h : m.holdings) {
            if (c == null || !h.acct.equals(c.acct)) continue;
            Scrip sc = m.bySymbol(h.seg, h.tsym);
            double ltp = sc == null ? h.avg : sc.ltp;
            out.add(vec(h.tsym, Market.display(h.seg), h.isin, String.valueOf(h.qty), Market.fmt(h.avg, 2),
                    Market.fmt(ltp, 2), Market.fmt(h.qty * ltp, 2)));
        }
        return out.size() == 1 ? vec("NO_DATA") : out;
    }

    // ------------------------------------------------------------------ positions

    /** ["ALL", account, "DAY-WISE"/"NET-WISE", product or "ALL"] → header, 30-String rows, 3 totals. */
    private Object positions(Vector<?> in) {
        Client c = m.client(s(in, 1));
        boolean net = s(in, 2).equals("NET-WISE");
        String product = s(in, 3);
        Vector<Object> out = vec("POSITIONS");
        double buy = 0, sell = 0, netAmt = 0;
        for (Position p : m.positions) {
            if (p.client != c || !(product.isEmpty() || product.equals("ALL") || product.equals(p.product))) continue;
            Scrip sc = p.scrip;
            int bq = p.buyQty, sq = p.sellQty;
            double ba = p.buyAmt, sa = p.sellAmt;
            int nbq = bq + p.cfBuyQty, nsq = sq + p.cfSellQty;
            double nba = ba + p.cfBuyAmt, nsa = sa + p.cfSellAmt;
            if (net ? nbq + nsq == 0 : bq + sq == 0) continue;
            int nq = net ? nbq - nsq : bq - sq;
            double na = net ? nsa - nba : sa - ba;
            double m2m = na + nq * sc.ltp;
            out.add(vec(sc.tsym, sc.series, Market.display(sc.seg),
                    String.valueOf(bq), avg(sc, ba, bq), Market.fmt(ba, 2),
                    String.valueOf(sq), avg(sc, sa, sq), Market.fmt(sa, 2),
                    p.product, sc.derivative() ? sc.symbol : "EQUITY", Market.expiryText(sc), sc.opt,
                    Market.fmt(sc, sc.strike), String.valueOf(nq), Market.fmt(na, 2), Market.fmt(m2m, 2),
                    nq == 0 ? "0" : Market.fmt(sc, -na / nq), String.valueOf(sc.lot),
                    String.valueOf(p.cfBuyQty), Market.fmt(p.cfBuyAmt, 2), String.valueOf(p.cfSellQty), Market.fmt(p.cfSellAmt, 2),
                    String.valueOf(nbq), Market.fmt(nba, 2), String.valueOf(nsq), Market.fmt(nsa, 2),
                    avg(sc, p.cfBuyAmt, p.cfBuyQty), avg(sc, p.cfSellAmt, p.cfSellQty), Market.fmt(sc, sc.ltp)));
            buy += net ? nba : ba;
            sell += net ? nsa : sa;
            netAmt += na;
        }
        if (out.size() == 1) return vec("NO_DATA");
        out.add(Market.fmt(buy, 4));
        out.add(Market.fmt(sell, 4));
        out.add(Market.fmt(netAmt, 4));
        return out;
    }

    private static String avg(Scrip sc, double amt, int qty) { return qty == 0 ? "0" : Market.fmt(sc, amt / qty); }

    /**
     * PartialPosConv: 0 clntid, 1 account, 4 exch, 5 symbol, 6 BUY/SELL, 7 DAYConversion/CFConversion,
     * 8 product, 14 new product, 15 qty. Moves the qty (at its average price) between the products.
     */
    private Object convert(Vector<?> in) {
        if (in.size() != 16) return vec("NOT_OK", "Unsupported conversion request");
        Client c = m.client(s(in, 1));
        if (c == null) c = m.client(s(in, 0));
        Scrip sc = m.bySymbol(s(in, 4), s(in, 5));
        String from = s(in, 8), to = s(in, 14);
        int qty = num(s(in, 15));
        boolean buy = s(in, 6).startsWith("B"), cf = s(in, 7).equals("CFConversion");
        if (c == null || sc == null) return vec("NOT_OK", "Position not found");
        if (from.equals(to)) return vec("NOT_OK", "Position is already in product " + to);
        if (qty <= 0 || qty % sc.lot != 0) return vec("NOT_OK", "Quantity should be a multiple of board lot " + sc.lot);
        Position p = null;
        for (Position x : m.positions) if (x.client == c && x.scrip == sc && x.product.equals(from)) p = x;
        if (p == null) return vec("NOT_OK", "No " + from + " position in " + sc.tsym);
        int bq = cf ? p.cfBuyQty : p.buyQty, sq = cf ? p.cfSellQty : p.sellQty;
        int available = buy ? bq - sq : sq - bq;
        if (qty > available)
            return vec("NOT_OK", "Only " + Math.max(available, 0) + " " + (buy ? "bought" : "sold") + " quantity can be converted");
        Position q = m.position(c, sc, to);
        if (buy && cf) { double a = p.cfBuyAmt / p.cfBuyQty * qty; p.cfBuyQty -= qty; p.cfBuyAmt -= a; q.cfBuyQty += qty; q.cfBuyAmt += a; }
        else if (buy) { double a = p.buyAmt / p.buyQty * qty; p.buyQty -= qty; p.buyAmt -= a; q.buyQty += qty; q.buyAmt += a; }
        else if (cf) { double a = p.cfSellAmt / p.cfSellQty * qty; p.cfSellQty -= qty; p.cfSellAmt -= a; q.cfSellQty += qty; q.cfSellAmt += a; }
        else { double a = p.sellAmt / p.sellQty * qty; p.sellQty -= qty; p.sellAmt -= a; q.sellQty += qty; q.sellAmt += a; }
        System.out.println("[position] " + c.id + " " + sc.tsym + " " + qty + " " + from + " -> " + to);
        return vec("OK");
    }
}
