import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;

import brokerserver.BrokerServer;

/**
 * Starts the program as the README's start command does: the server stand-in (on free loopback
 * ports, no simulated ticks), then the applet in its host with the page's parameters pointed at it.
 */
public abstract class AppletTestBase {

	protected static BrokerServer server;
	protected static AppletHost host;
	protected static QuoteApplet app;

	/** Settings are "key=value" overrides of stubs/brokerserver/server.properties. */
	protected static void startAll(String... serverSettings) throws Exception {
		Properties s = load("stubs/brokerserver/server.properties");
		// Port 0 lets the system pick free ports. The real ports are read back from socketPort()
		// and httpPort().
		s.setProperty("SocketPort", "0");
		s.setProperty("HttpPort", "0");
		s.setProperty("TickIntervalMs", "0");
		// 3600000 ms is one hour, far beyond the 15-second waits of a test.
		s.setProperty("NewsDelayMs", "3600000");
		s.setProperty("DataFile", new File("stubs/brokerserver/market.txt").getAbsolutePath());
		// Split at the first '=', so "a=b=c" sets a to "b=c". A setting without '=' throws
		// StringIndexOutOfBoundsException.
		for (String kv : serverSettings)
			s.setProperty(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		// The server is started from a settings file, so the overrides are stored in a temporary
		// one.
		File settings = File.createTempFile("server", ".properties");
		settings.deleteOnExit();
		try (Writer w = new FileWriter(settings)) {
			s.store(w, null);
		}
		server = BrokerServer.start(settings.toPath());
		Properties p = load("stubs/applet.properties");
		p.setProperty("MWServerPort", "" + server.socketPort());
		p.setProperty("ServletPath", "http://127.0.0.1:" + server.httpPort() + "/servlet/");
		host = AppletHost.launch(p);
		app = host.applet;
		// Tests start only once the whole first watch has been added.
		waitFor("the market watch", () -> wholeWatch(app));
	}

	/** The applet has added every row of its first watch (the feed thread clears bIsFirst after the last one). */
	static boolean wholeWatch(QuoteApplet a) {
		return a.table != null && a.table.getRowCount() > 0 && !a.bIsFirst;
	}

	@AfterClass
	public static void stopAll() throws Exception {
		// on the event thread, where the windows close themselves too
		onEdt(() -> {
			// Every other window is disposed. host.close() deals with the host frame.
			for (Window w : Window.getWindows())
				if (w != host.frame)
					w.dispose();
		});
		host.close();
		server.stop();
	}

	static Properties load(String path) throws Exception {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			p.load(in);
		}
		return p;
	}

	protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Polls every 100 ms on the calling thread and fails the test after 15 seconds.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	/** Runs on the event thread, as a user's action does, and waits for it. */
	protected static void onEdt(Runnable r) throws Exception {
		// Must not be called from the event thread itself. If r opens a modal dialog, this blocks
		// until the dialog closes, so use later() for that case.
		SwingUtilities.invokeAndWait(r);
	}

	/** Runs a user's action that opens a modal dialog, without waiting for it. */
	protected static void later(Runnable r) {
		// Returns at once, so the test can find and answer the modal dialog while the action waits
		// on it.
		SwingUtilities.invokeLater(r);
	}

	/** The showing window of that class, once it is there. */
	protected static <T extends Window> T window(Class<T> type) throws InterruptedException {
		waitFor("a " + type.getName(), () -> find(type) != null);
		return find(type);
	}

	static <T extends Window> T find(Class<T> type) {
		// Hidden and disposed windows are skipped. The first showing match wins.
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				return type.cast(w);
		return null;
	}

	/** The Swing or AWT button with that text inside the container. */
	protected static Component button(Container c, String text) {
		// Depth-first search: the first button in component order with exactly that text wins.
		// Returns null when there is none.
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return child;
			if (child instanceof java.awt.Button && text.equals(((java.awt.Button) child).getLabel()))
				return child;
			if (child instanceof Container) {
				Component found = button((Container) child, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Clicks the button with that text, on the event thread. */
	protected static void click(Container c, String text) throws Exception {
		Component b = button(c, text);
		assertTrue("no button " + text, b != null);
		onEdt(() -> {
			// java.awt.Button has no doClick, so its action listeners are called directly with an
			// event that carries the text as command.
			if (b instanceof AbstractButton)
				((AbstractButton) b).doClick();
			else
				for (java.awt.event.ActionListener l : ((java.awt.Button) b).getActionListeners())
					l.actionPerformed(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, text));
		});
	}

	/** Picks the Options entry whose text starts with prefix, as the user does in the combo. */
	protected static void option(String prefix) throws Exception {
		onEdt(() -> {
			for (int i = 0; i < app.lOptions.getItemCount(); i++)
				if (app.lOptions.getItemAt(i).toString().startsWith(prefix)) {
					app.lOptions.setSelectedIndex(i);
					return;
				}
			throw new AssertionError("no option " + prefix);
		});
	}

	/** Waits for the showing option-pane dialog with that title, presses the button, returns its message. */
	protected static String answer(String title, String buttonText) throws Exception {
		waitFor("a dialog " + title, () -> pane(title) != null);
		javax.swing.JDialog d = pane(title);
		// pane() has already checked that the first component is the JOptionPane. A null message
		// comes back as "null".
		String message = "" + ((javax.swing.JOptionPane) d.getContentPane().getComponent(0)).getMessage();
		click(d, buttonText);
		// Waits for the close, so a following answer() cannot find this same dialog again.
		waitFor("the dialog " + title + " to close", () -> !d.isShowing());
		return message.trim();
	}

	static javax.swing.JDialog pane(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof javax.swing.JDialog && w.isShowing() && title.equals(((javax.swing.JDialog) w).getTitle())
					&& ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane)
				return (javax.swing.JDialog) w;
		return null;
	}

	private static StringBuffer printedText;

	/**
	 * Starts recording what is printed from now on (the page stand-in prints each page call, the
	 * server stand-in each request it gets); the console still gets it all.
	 */
	protected static void record() {
		if (printedText == null) {
			final java.io.PrintStream console = System.out;
			printedText = new StringBuffer();
			// Installed only once; later calls just clear the buffer. Every byte goes to the
			// console and to the buffer. Single bytes are appended as chars, while arrays are
			// decoded with the platform charset. StringBuffer is synchronized, so printing from
			// several threads is safe.
			System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
				public void write(int b) {
					console.write(b);
					printedText.append((char) b);
				}

				public void write(byte[] b, int off, int len) {
					console.write(b, off, len);
					printedText.append(new String(b, off, len));
				}
			}, true));
		}
		printedText.setLength(0);
	}

	/** What was printed since record(). */
	protected static String printed() {
		return printedText.toString();
	}

	/** Selects the market-watch row of that trading symbol, as a click on it does. */
	protected static void selectRow(String tsym) throws Exception {
		// oColumns maps a column name to its column index.
		int col = (Integer) app.oColumns.get("TradeSymbol");
		waitFor(tsym, () -> watchRow(tsym, col) >= 0);
		int r = watchRow(tsym, col);
		onEdt(() -> app.tableSelection(new com.omnesys.mw.gui.TableEvent(app.table,
				com.omnesys.mw.gui.TableEvent.ROW_SELECTED, r, new java.awt.Point())));
	}

	static int watchRow(String tsym, int col) {
		for (int i = 0; i < app.table.getRowCount(); i++) {
			// getRowIndex turns a display position into the row index, which TableEvent and
			// getCell expect.
			int r = app.table.getRowIndex(i);
			// Cells are compared trimmed, and a null cell reads as "null".
			if (tsym.equals(("" + app.table.getCell(r, col)).trim()))
				return r;
		}
		return -1;
	}

	/** A key pressed on the market-watch table (modifiers: InputEvent masks), without waiting. */
	protected static void pressKey(int keyCode, int modifiers) {
		later(() -> {
			// The table's key listeners are called directly with a KEY_PRESSED event, not
			// dispatched through the event queue.
			java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(app.table, java.awt.event.KeyEvent.KEY_PRESSED,
					System.currentTimeMillis(), modifiers, keyCode, java.awt.event.KeyEvent.CHAR_UNDEFINED);
			for (java.awt.event.KeyListener l : app.table.getKeyListeners())
				l.keyPressed(e);
		});
	}

	/** Presses Down twice in a list as the user does: the first opens it, the second picks the next entry. */
	protected static void downTwice(Component list) throws Exception {
		onEdt(() -> {
			for (int i = 0; i < 2; i++)
				list.dispatchEvent(new java.awt.event.KeyEvent(list, java.awt.event.KeyEvent.KEY_PRESSED,
						System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_DOWN, java.awt.event.KeyEvent.CHAR_UNDEFINED));
		});
	}

	/** Sends an order request to the server as the order window does (setup for the book tests). */
	protected static String placeOrder(String exch, String tsym, String side, int qty, String price, String type)
			throws Exception {
		java.util.Vector<Object> o = new java.util.Vector<>();
		// Field order of the order request: eleven strings, then Boolean TRUE, then the product
		// (CNC for NSE, NRML otherwise) and three more strings.
		for (String s : new String[] { exch, tsym, app.sAccountId, side, "DAY", "" + qty, price, type, "0", "0", app.clntid })
			o.add(s);
		o.add(Boolean.TRUE);
		for (String s : new String[] { exch.equals("NSE") ? "CNC" : "NRML", "", "0", "0" })
			o.add(s);
		String[] no = new String[1];
		onEdt(() -> {
			try {
				no[0] = app.CommonFunctionQA.sendVectorgetString(
						app.CommonFunctionQA.getServletConnection(app, "NESTPlaceOrderIntermediet"), o);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Only an all-digit reply counts as an order number. Any other reply fails the test.
		assertTrue("order placed: " + no[0], no[0].matches("\\d+"));
		return no[0];
	}

	/** Closes the page and opens it again on the same server (a new start), with page parameter overrides "key=value". */
	protected static void restartApplet(String... pageParams) throws Exception {
		relaunch(pageParams);
		waitFor("the market watch", () -> wholeWatch(app));
	}

	/** restartApplet without waiting for the market watch. */
	protected static void relaunch(String... pageParams) throws Exception {
		onEdt(() -> host.close());
		// Reloaded from the file each time, so overrides from an earlier relaunch do not carry
		// over.
		Properties p = load("stubs/applet.properties");
		p.setProperty("MWServerPort", "" + server.socketPort());
		p.setProperty("ServletPath", "http://127.0.0.1:" + server.httpPort() + "/servlet/");
		for (String kv : pageParams)
			p.setProperty(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		host = AppletHost.launch(p);
		app = host.applet;
	}
}
