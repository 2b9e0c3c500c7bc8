import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** Order logs and news arrive as tooltips and in the panes, the log window, admin messages, applet logs. */
public class LogNewsTest extends AppletTestBase {

	static List<String> adminMessages, news;

	@BeforeClass
	public static void start() throws Exception {
		// the news lines come this long after each login
		startAll("NewsDelayMs=8000");
		adminMessages = records("ADMIN|");
		news = records("NEWS|");
	}

	/** The texts of the server data's records of that kind. */
	static List<String> records(String kind) throws Exception {
		return Files.readAllLines(Paths.get("stubs/brokerserver/market.txt")).stream()
				.filter(l -> l.startsWith(kind)).map(l -> l.substring(kind.length())).collect(Collectors.toList());
	}

	static String logPane() {
		return ((JTextPane) ((JScrollPane) app.messagePane.getComponentAt(0)).getViewport().getView()).getText();
	}

	static String adminPane() {
		return ((TextArea) app.messagePane.getComponentAt(1)).getText();
	}

	@Test
	public void orderLogAndNewsShowAndGo() throws Exception {
		String no = placeOrder("NSE", "ZEPHYRBNK-EQ", "B", 3, "640.00", "Limit");
		String line = "Order No :" + no + " with";
		waitFor("the order log", () -> logPane().contains(line));
		waitFor("the log tooltip", () -> app.oLogThread != null);
		assertTrue(app.sLogMessage.contains(no));
		waitFor("the log tooltip to go", () -> !app.oLogThread.isAlive() && !app.oToolTip.isShowing());
		assertFalse(app.bLog_msg);

		click(app, "Log");
		LogWindow w = window(LogWindow.class);
		assertTrue(w.taLog.getText().contains(line));
		assertFalse(w.taLog.getText().trim().endsWith("null"));
		onEdt(w::dispose);

		// the first news line loads the admin messages with the news so far; each later line goes on top, once
		waitFor("the news", () -> app.oNewsThread != null);
		assertTrue(app.sNewsMsg.contains("(demo news)"));
		waitFor("the admin messages", () -> adminPane().contains(adminMessages.get(0)));
		waitFor("the second news line", () -> adminPane().contains(news.get(1)));
		String pane = adminPane();
		assertTrue(pane, pane.indexOf(news.get(1)) < pane.indexOf(news.get(0)));
		assertTrue(pane, pane.lastIndexOf(news.get(0)) < pane.indexOf(adminMessages.get(0)));
		assertTrue(pane, pane.indexOf(adminMessages.get(0)) < pane.indexOf(adminMessages.get(1)));
		assertEquals(pane, pane.indexOf(news.get(0)), pane.lastIndexOf(news.get(0)));
		waitFor("the news tooltip to go", () -> !app.oNewsThread.isAlive() && !app.oNewsTip.isShowing());
		assertFalse(app.bNews_msg);
	}

	@Test
	public void ncdexOrderLogShowsLots() throws Exception {
		restartApplet("FlagLots=mcx_fo|Lots,ncx_fo|Lots");
		// 20 units of a 10-unit lot
		String no = placeOrder("NCDEX", "GRAINX27FEBFUT", "B", 20, "5400.00", "Limit");
		String line = "Order No :" + no + " with";
		waitFor("the order log", () -> logPane().contains(line));
		String entry = logPane().substring(logPane().indexOf(line));
		assertTrue(entry, entry.substring(0, entry.indexOf(" PRICE")).endsWith("QTY :2"));
		restartApplet();
	}

	@Test
	public void dontLogListAndLogBoxOff() throws Exception {
		restartApplet("DontLog=open|cancelled");
		assertEquals(2, app.vDontLog.size());
		// the AdminMessage tab loads the admin messages before any news line
		onEdt(() -> app.messagePane.setSelectedIndex(1));
		waitFor("the admin messages", () -> adminPane().contains(adminMessages.get(1)));

		onEdt(() -> app.jcLog.doClick());
		assertFalse(app.bLogPopup);
		String open = placeOrder("NSE", "NIMBUSTEL-EQ", "B", 2, "80.00", "Limit");
		String done = placeOrder("NSE", "NIMBUSTEL-EQ", "B", 2, "0", "Market");
		waitFor("the complete order's log", () -> logPane().contains("Order No :" + done + " with"));
		assertTrue(app.sLog.contains("complete"));
		assertFalse(app.sLog.contains("Order No :" + open + " with"));
		assertFalse(app.sLog.contains("is :   open"));
		// no tooltip; the news that follows still gets through (the feed thread waits only on a shown log tooltip)
		assertNull(app.oLogThread);
		waitFor("the news after the logs", () -> app.sNewsMsg.contains("(demo news)"));
		waitFor("the news line", () -> adminPane().contains(app.sNewsMsg));
		assertNull(app.oNewsThread);
		assertFalse(app.oNewsTip.isShowing());
		restartApplet();
	}

	@Test
	public void feedGoesOnAfterABasket() throws Exception {
		restartApplet();
		NormalBasket nb = BasketTest.open();
		BasketTest.fill(nb, "ACMEIND-EQ", "Limit", "2", "1500.00");
		assertNull(BasketTest.add(nb));
		later(nb.jbPlace::doClick);
		answer("Send Basket", "Yes");
		onEdt(window(BasketReport.class)::dispose);
		onEdt(nb::dispose);
		// the basket's order log is dropped (bLogmsg); the news lines after it still come through
		waitFor("the last news line", () -> news.get(1).equals(app.sNewsMsg));
		restartApplet();
	}

	@Test
	public void refusedConnectionWrittenToServerLog() throws Exception {
		int port;
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		record();
		// the main and the backup feed server both refuse
		relaunch("MWServerPort=" + port, "BackupPort=" + port);
		assertFalse(app.tClientThread.isServerRunning);
		waitFor("the applet log", () -> printed().contains("[applet log] [DEMO01, 127.0.0.1, " + port + ","));
		assertTrue(printed().contains("java.net.ConnectException"));
		restartApplet();
	}
}
