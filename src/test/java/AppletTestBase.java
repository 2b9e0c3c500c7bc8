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
		s.setProperty("SocketPort", "0");
		s.setProperty("HttpPort", "0");
		s.setProperty("TickIntervalMs", "0");
		s.setProperty("NewsDelayMs", "3600000");
		s.setProperty("DataFile", new File("stubs/brokerserver/market.txt").getAbsolutePath());
		for (String kv : serverSettings)
			s.setProperty(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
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
		waitFor("the market watch", () -> app.table != null && app.table.getRowCount() > 0
				&& app.table.getCell(0, 0) != null);
	}

	@AfterClass
	public static void stopAll() {
		for (Window w : Window.getWindows())
			if (w != host.frame)
				w.dispose();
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
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	/** Runs on the event thread, as a user's action does, and waits for it. */
	protected static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Runs a user's action that opens a modal dialog, without waiting for it. */
	protected static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** The showing window of that class, once it is there. */
	protected static <T extends Window> T window(Class<T> type) throws InterruptedException {
		waitFor("a " + type.getName(), () -> find(type) != null);
		return find(type);
	}

	static <T extends Window> T find(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				return type.cast(w);
		return null;
	}

	/** The Swing or AWT button with that text inside the container. */
	protected static Component button(Container c, String text) {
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
			if (b instanceof AbstractButton)
				((AbstractButton) b).doClick();
			else
				for (java.awt.event.ActionListener l : ((java.awt.Button) b).getActionListeners())
					l.actionPerformed(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, text));
		});
	}
}
