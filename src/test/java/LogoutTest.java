/*
 * Ends the session in two ways, by the Logout button and by a second login of DEMO01 on a raw
 * object-stream socket, and checks the recorded output for the watch save, the SessionExp page
 * call and the applet's 461 request. Each test first restarts an applet that a previous test
 * destroyed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

import com.omnesys.mw.classes.CServerRequest;

/** Logout, and another login of the same client (151), save the watch, tell the server (461) and the page. */
public class LogoutTest extends AppletTestBase {

	static final String SAVE = "NESTSaveMarketWatch [DEMO01, CASH|nse_cm|11001,nse_cm|11002,nse_cm|11003,"
			+ "bse_cm|500901,bse_cm|500902,, CASH]";

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void logoutSavesTheWatchAndEndsTheSession() throws Exception {
		if (app.bAppletDestroyed)
			restartApplet();
		String bye = bye();
		record();
		click(app, "Logout");
		waitFor("the page call and the 461", () -> printed().contains("page call: SessionExp [null]")
				&& printed().contains(bye));
		// The save line must come before the SessionExp page call in the output.
		assertTrue(printed().indexOf(SAVE) >= 0
				&& printed().indexOf(SAVE) < printed().indexOf("page call: SessionExp [null]"));
		assertTrue(app.bAppletDestroyed);
		assertNull(app.tClientThread);
	}

	@Test
	public void aSecondLoginExpiresTheSession() throws Exception {
		if (app.bAppletDestroyed)
			restartApplet();
		String bye = bye();
		record();
		try (Socket s = new Socket("127.0.0.1", server.socketPort())) {
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			// The output header is flushed before this constructor, which blocks until the
			// server's header arrives.
			new ObjectInputStream(s.getInputStream());
			CServerRequest login = new CServerRequest();
			login.oAccountId = "DEMO01";
			login.sPortfolio = "CASH";
			out.writeObject(login);
			out.flush();
			assertEquals("Session Expired...", answer("Message", "OK"));
			waitFor("the page call", () -> printed().contains("page call: SessionExp [null]"));
		}
		waitFor("the 461", () -> printed().contains(bye));
		assertTrue(printed().contains(SAVE));
		assertTrue(app.bAppletDestroyed);
	}

	/** How the server stand-in reports this applet's 461. */
	static String bye() {
		// Keyed by this applet's local socket port, so another connection's 461 cannot match.
		return ":" + app.tClientThread.socket.getLocalPort() + " request 461 CASH";
	}
}
