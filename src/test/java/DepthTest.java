import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

import com.omnesys.mw.classes.CBestRates;
import com.omnesys.mw.classes.CMboMbp;
import com.omnesys.mw.classes.CMbpInfo;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableEvent;

/** Market depth of the selected scrip, MBA and MBA value (CDS); closing unsubscribes. */
public class DepthTest extends AppletTestBase {

	/**
	 * Sentinels for a pushed value. The assertions expect ABSENT to leave its cell or label as it
	 * was, and ATO to show as "ATO".
	 */
	static final int ABSENT = Integer.MIN_VALUE, ATO = Integer.MIN_VALUE + 2;

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void depthFollowsTradesAndStopsWhenClosed() throws Exception {
		watch("CASH");
		select("ACMEIND-EQ");
		press(app.item16);
		MboMbpDlg d = window(MboMbpDlg.class);
		Table t = app.mbombpTable;
		// The depth arrives from the server after the window opens. The best bid rate in cell (0,
		// 2) shows that the first levels are in.
		waitFor("the levels", () -> "1520.10".equals(t.getCell(0, 2)));
		// bids: orders, qty, rate; offers: rate, qty, orders; best first
		assertEquals("4 340 1520.10 1520.20 210 3", row(t, 0));
		assertEquals("6 415 1519.90 1520.50 1200 9", row(t, 4));
		assertEquals("1840", app.lblTotalBuyVal.getText());
		assertEquals("1663.60", app.lblUpperCircuit.getText());
		assertEquals("1361.20", app.lblLowerCircuit.getText());
		// Subscriptions are read from the server's side of the connection, so this proves the
		// request reached it.
		assertTrue(subscribed(465, "11001"));
		// a market buy of 10 trades at the best offer: the server pushes the new depth
		placeOrder("NSE", "ACMEIND-EQ", "B", 10, "0", "Market");
		// The best offer quantity drops from 210 to 200 after the buy of 10.
		waitFor("the traded offer", () -> "200".equals(t.getCell(0, 4)));
		close(d);
		assertFalse(app.bIsMboMbpShowing);
		waitFor("the unsubscription", () -> !subscribed(465, "11001"));
		// opened again by a double click on the row
		onEdt(() -> app.tableClicked(new TableEvent(app.table, TableEvent.ROW_CLICKED, app.iSelectedRow, new Point())));
		MboMbpDlg d2 = window(MboMbpDlg.class);
		waitFor("the levels again", () -> "200".equals(app.mbombpTable.getCell(0, 4)));
		assertTrue(subscribed(465, "11001"));
		close(d2);
		waitFor("the unsubscription", () -> !subscribed(465, "11001"));
		// a double click on another row replaces the open depth (here one opened from the menu)
		select("ACMEIND");
		press(app.item16);
		MboMbpDlg b = window(MboMbpDlg.class);
		select("ZEPHYRBNK-EQ");
		onEdt(() -> app.tableClicked(new TableEvent(app.table, TableEvent.ROW_CLICKED, app.iSelectedRow, new Point())));
		// Both must hold: the new scrip is subscribed, and the menu-opened window is gone.
		waitFor("the new depth", () -> subscribed(465, "11002") && !b.isShowing());
		waitFor("the BSE unsubscription", () -> !subscribed(467, "500901"));
		close(window(MboMbpDlg.class));
	}

	/** Which cell each pushed level fills, "ATO", absent levels; NSE's 6 columns, BSE's 4. */
	@Test
	public void pushedLevelsFillTheirCells() throws Exception {
		watch("CASH");
		select("ACMEIND-EQ");
		press(app.item16);
		MboMbpDlg d = window(MboMbpDlg.class);
		Table t = app.mbombpTable;
		// Waits for the fifth row's last column, so every initial level is in before row 1 is
		// copied.
		waitFor("the levels", () -> !"".equals(t.getCell(4, 5)));
		// The regex drops the last three cells, the offer side, and keeps the bid's orders, qty
		// and rate. For example, "6 415 1519.90 1520.50 1200 9" would give "6 415 1519.90".
		String open = app.lblOpenVal.getText(), bid1 = row(t, 1).replaceAll("( \\S+){3}$", "");
		CMboMbp m = depth();
		m.dHighRate = 1530;
		// NSE levels come as five bids, best first, then five offers. Here the best bid's price is
		// ATO.
		m.vBestRates.add(level(ATO, 11, 7));
		for (int k = 1; k < 5; k++)
			m.vBestRates.add(level(ABSENT, -1, 0));
		m.vBestRates.add(level(1521.5, 5, 1));
		m.vBestRates.add(level(ATO, 8, 2));
		m.vBestRates.add(level(ABSENT, -1, 0));
		m.vBestRates.add(level(ABSENT, -1, 0));
		m.vBestRates.add(level(1525, 9, 3));
		push(465, m);
		// the last offer's rate is the last cell the message writes
		waitFor("the pushed depth", () -> "1525.00".equals(t.getCell(4, 3)));
		assertEquals("7 11 ATO 1521.50 5 1", row(t, 0));
		assertEquals(bid1 + " ATO 8 2", row(t, 1));
		assertEquals("1530.00", app.lblHighVal.getText());
		// dOpenRate stayed ABSENT from depth(), so the open label keeps its earlier text.
		assertEquals(open, app.lblOpenVal.getText());
		close(d);

		// BSE: one CBestRates per row, columns BuyQty BuyRate SellRate SellQty
		select("ACMEIND");
		press(app.item16);
		MboMbpDlg b = window(MboMbpDlg.class);
		Table t4 = app.mbombpTable;
		waitFor("the BSE levels", () -> "45 1519.85 1520.00 60".equals(row(t4, 0)));
		assertEquals(4, t4.getColumnCount());
		// Keeps the buy qty and buy rate, the first two of the four BSE columns.
		String buy1 = row(t4, 1).replaceAll("( \\S+){2}$", "");
		m = depth();
		m.vBestRates.add(rates(1500, ATO, 1520.25, 7));
		// A buy qty of -1 with a buy rate of 0 leaves both buy cells as they were, as the
		// assertion on row 1 expects.
		m.vBestRates.add(rates(-1, 0, ATO, 3));
		for (int k = 2; k < 4; k++)
			m.vBestRates.add(rates(-1, ABSENT, ABSENT, -1));
		// Only the fifth row's sell qty changes, and the wait below watches for it.
		m.vBestRates.add(rates(-1, ABSENT, ABSENT, 99));
		push(467, m);
		waitFor("the pushed BSE depth", () -> "99".equals(t4.getCell(4, 3)));
		assertEquals("1500 ATO 1520.25 7", row(t4, 0));
		assertEquals(buy1 + " ATO 3", row(t4, 1));
		close(b);
		waitFor("the unsubscription", () -> !subscribed(467, "500901"));
	}

	/** MCX depth in lots; CDS depth has 4 decimals, its MBA and MBA-value windows open, close, reopen. */
	@Test
	public void derivativeDepthMbaAndMbaValue() throws Exception {
		watch("DERIV");
		select("METALX27FEBFUT");
		press(app.item16);
		MboMbpDlg x = window(MboMbpDlg.class);
		// FlagLots mcx_fo|Lots: quantities 10 and 20 of a 5-unit lot
		waitFor("the MCX levels", () -> "2 2 74355.00 74357.00 4 3".equals(row(app.mbombpTable, 0)));
		close(x);
		waitFor("the unsubscription", () -> !subscribed(473, "234001"));
		select("USDINR27JANFUT");
		press(app.item16);
		MboMbpDlg d = window(MboMbpDlg.class);
		waitFor("the CDS levels", () -> "6 125 83.4400 83.4450 190 7".equals(row(app.mbombpTable, 0)));
		assertEquals("83.4150", app.lblPrevCloseVal.getText());
		close(d);
		waitFor("the unsubscription", () -> !subscribed(475, "7001"));
		// Runs twice, so a window reopened after its unsubscription must subscribe and fill again.
		for (int i = 0; i < 2; i++) {
			press(app.item17);
			MbaDialog a = window(MbaDialog.class);
			// IC, total value, WAP, cumulative qty, price | sell price ...
			waitFor("the MBA rows", () -> "83.4400".equals(app.mbaTable.getCell(0, 4)) && "83.4450".equals(app.mbaTable.getCell(0, 6)));
			// 83.4425 lies halfway between the best bid 83.4400 and the best offer 83.4450.
			waitFor("the ideal price", () -> "83.4425".equals(app.IdealPrice.getText()));
			assertTrue(subscribed(500, "7001"));
			close(a);
			assertFalse(app.bIsMbaShowing);
			waitFor("the MBA unsubscription", () -> !subscribed(500, "7001"));
		}
		for (int i = 0; i < 2; i++) {
			press(app.item18);
			MbaValueDlg v = window(MbaValueDlg.class);
			waitFor("the MBA value rows", () -> "83.4375".equals(app.mbaValueTable.getCell(1, 4)));
			assertTrue(subscribed(502, "7001"));
			close(v);
			waitFor("the MBA value unsubscription", () -> !subscribed(502, "7001"));
		}
	}

	/** Shows that market watch, as picking it in the list does. */
	static void watch(String name) throws Exception {
		if (!name.equals(app.lPortfolios.getSelectedItem()))
			onEdt(() -> app.lPortfolios.setSelectedItem(name));
		// The watch counts as loaded once the list is enabled, shows the name, and the first
		// displayed row has its first cell.
		waitFor("the watch " + name, () -> app.lPortfolios.isEnabled() && app.table.getRowCount() > 0
				&& name.equals(app.lPortfolios.getSelectedItem()) && app.table.getCell(app.table.getRowIndex(0), 0) != null);
	}

	/** A depth message with every value absent. */
	static CMboMbp depth() {
		CMboMbp m = new CMboMbp();
		// Every rate is ABSENT and both circuit limits are -1, so a pushed message changes only
		// what the test sets on it.
		m.dCloseRate = m.dOpenRate = m.dHighRate = m.dLowRate = m.dYearlyHighPrice = m.dYearlyLowPrice = m.dLastTradeRate = ABSENT;
		m.iLowerCktLimit = m.iUpperCktLimit = -1;
		m.iNetChange = ABSENT;
		m.sCreditValue = "";
		m.vBestRates = new Vector<Object>();
		return m;
	}

	/**
	 * An int sentinel passed as the price widens to double exactly, so ABSENT and ATO keep their
	 * values.
	 */
	static CMbpInfo level(double price, int qty, int orders) {
		CMbpInfo l = new CMbpInfo();
		l.iPrice = price;
		l.iQty = qty;
		l.siNoofOrders = orders;
		return l;
	}

	/**
	 * The arguments follow the BSE columns: BuyQty, BuyRate, SellRate, SellQty.
	 */
	static CBestRates rates(long buyQty, double buyRate, double sellRate, long sellQty) {
		CBestRates r = new CBestRates();
		r.iTotalBuyQty = buyQty;
		r.iBestBuyRate = buyRate;
		r.iBestSellRate = sellRate;
		r.iTotSellQty = sellQty;
		return r;
	}

	/** Selects the market-watch row of that trading symbol, as a click on it does. */
	static void select(String tsym) throws Exception {
		// The column comes from the applet's column map, so it follows the table's current layout.
		int col = (Integer) app.oColumns.get("TradeSymbol");
		waitFor(tsym, () -> rowOf(tsym, col) >= 0);
		// Looked up again after the wait, because the row may only have appeared during it.
		int r = rowOf(tsym, col);
		onEdt(() -> app.tableSelection(new TableEvent(app.table, TableEvent.ROW_SELECTED, r, new Point())));
	}

	static int rowOf(String tsym, int col) {
		for (int i = 0; i < app.table.getRowCount(); i++) {
			int r = app.table.getRowIndex(i);
			// "" + turns a null cell into "null" instead of throwing, and trim removes padding
			// around the symbol.
			if (tsym.equals(("" + app.table.getCell(r, col)).trim()))
				return r;
		}
		return -1;
	}

	static String row(Table t, int r) {
		StringBuilder b = new StringBuilder();
		for (int c = 0; c < t.getColumnCount(); c++)
			b.append(c == 0 ? "" : " ").append(t.getCell(r, c));
		return b.toString();
	}

	/** Presses the popup-menu item with the left button (the items act on mouse presses). */
	static void press(JMenuItem item) throws Exception {
		onEdt(() -> item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
	}

	/** Closes the window as its close box does. */
	static void close(Window w) throws Exception {
		onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		// Returns only once the window is gone, so the next window() call does not find it.
		waitFor("the window to close", () -> !w.isShowing());
	}

	/** The server stand-in's connection of the applet (its state shows the depth subscriptions). */
	static Object connection() throws Exception {
		return ((List<?>) field(field(server, "market"), "connections")).get(0);
	}

	static boolean subscribed(int code, String token) {
		try {
			// a copy: the server's reader thread may change the list meanwhile
			for (Object e : ((List<?>) field(connection(), "depthSubs")).toArray())
				if (e != null && (Integer) ((Object[]) e)[0] == code && token.equals(field(((Object[]) e)[1], "token")))
					return true;
			return false;
		} catch (Exception e) {
			// Reflection failures become assertion errors, so waitFor's condition needs no checked
			// exception.
			throw new AssertionError(e);
		}
	}

	/** Pushes one message to the applet through the server's socket. */
	static void push(int code, Object payload) throws Exception {
		Method m = connection().getClass().getDeclaredMethod("send", int.class, Object.class);
		m.setAccessible(true);
		m.invoke(connection(), code, payload);
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees one class only, so the loop climbs through the superclasses. The
		// most derived match wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}
}
