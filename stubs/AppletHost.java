/*
 * Stand-in for the browser page that embeds the applet with the Java plug-in. The page's <param>
 * tags come from a properties file (stubs/applet.properties, or the file named by the first
 * argument), except GridSettings, which the broker's server fills from the client's saved "FONT"
 * setting when there is one (asked from the server stand-in's /page/GridSettings); the plug-in's
 * part is done here: the applet gets an AppletStub and AppletContext (parameters, code base =
 * the stubs/ folder, document base), is put in a frame sized from the WIDTH/HEIGHT parameters,
 * and init() and start() are called; stop() and destroy() follow when the frame is closed.
 * showDocument of the page's own address reloads the page (the page function refershwin does that);
 * other showDocument and showStatus calls only print what the page would have done.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

public class AppletHost implements AppletStub, AppletContext {

	public volatile QuoteApplet applet;
	public final Frame frame = new Frame("Market Watch");
	final Properties params;
	final URL codeBase;
	boolean active;

	AppletHost(Properties p) throws Exception {
		params = p;
		codeBase = new File("stubs").getAbsoluteFile().toURI().toURL();
	}

	/** Starts the applet in its frame, as the page does on load, and returns the host. */
	public static AppletHost launch(Properties p) throws Exception {
		AppletHost host = new AppletHost(p);
		host.load();
		return host;
	}

	/** Loads the page: a new applet with the page's parameters in the frame, then init() and start(). */
	void load() {
		// the broker's server generates the page with the client's saved table settings in GridSettings
		try (InputStream in = new URL(new URL(params.getProperty("ServletPath")), "../page/GridSettings?ClientId=" + params.getProperty("ClientId")).openStream()) {
			params.setProperty("GridSettings", new String(in.readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			// none saved: the properties file's value stays
		}
		applet = new QuoteApplet();
		applet.setStub(this);
		frame.add(applet);
		applet.setPreferredSize(new Dimension(Integer.parseInt(params.getProperty("WIDTH")),
				Integer.parseInt(params.getProperty("HEIGHT"))));
		frame.pack();
		frame.setVisible(true);
		applet.init();
		applet.validate();
		active = true;
		applet.start();
	}

	/** Reloads the page, as the browser does once the running event handler is done: stop(), destroy(), then a new load. */
	void reload() {
		new Thread(() -> {
			try {
				EventQueue.invokeAndWait(() -> {
					active = false;
					applet.stop();
					applet.destroy();
					frame.remove(applet);
				});
				load();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, "page reload").start();
	}

	/** Closes the page: stop(), destroy(), then the frame goes away. */
	public void close() {
		active = false;
		applet.stop();
		applet.destroy();
		frame.dispose();
	}

	public static void main(String[] args) throws Exception {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "stubs/applet.properties")) {
			p.load(in);
		}
		final AppletHost host = launch(p);
		host.frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				host.close();
				System.exit(0);
			}
		});
	}

	// AppletStub
	public boolean isActive() { return active; }
	/**
	 * A browser's plug-in gives the page's address as the document base, but here it is the code
	 * base folder, so a showDocument of the code base reloads.
	 */
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return params.getProperty(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { applet.setPreferredSize(new Dimension(width, height)); frame.pack(); }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * This is always null here, while a browser returns the applet of that name on the page.
	 */
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.<Applet>singletonList(applet)); }
	public void showDocument(URL url) {
		if (url.equals(getDocumentBase()))
			reload();
		else
			System.out.println("page: showDocument " + url);
	}
	public void showDocument(URL url, String target) { System.out.println("page: showDocument " + url + " " + target); }
	public void showStatus(String status) { System.out.println("page: status " + status); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
