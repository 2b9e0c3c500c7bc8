/*
 * Starts the applet once for the class, then checks that login fills the market watch with the
 * CASH portfolio's five rows and a running feed status, and that an unregistered client id ends
 * the feed thread with the server's refusal left in the status label.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The applet starts in its host, logs in and shows the client's market watch. */
public class StartTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void logsInAndShowsTheWatch() throws Exception {
		// The column index comes from oColumns by name; the wait ends once the first row's
		// last-traded cell holds non-blank text.
		waitFor("a quote", () -> !"".equals(("" + app.table.getCell(0, (Integer) app.oColumns.get("LTRate"))).trim()));
		assertEquals("CASH", app.lPortfolios.getSelectedItem());
		assertEquals(5, app.table.getRowCount());
		assertEquals("ACMEIND-EQ", app.table.getCell(0, (Integer) app.oColumns.get("TradeSymbol")));
		waitFor("the feed time and status", () -> app.lblFeedTime.getText().matches("Time : \\w.+")
				&& "Receiving data from the server...".equals(app.lblStatus.getText()));
	}

	@Test
	public void aRefusedSessionKeepsTheServersMessage() throws Exception {
		relaunch("ClientId=NOSUCH");
		waitFor("the feed thread to end", () -> app.tClientThread != null && !app.tClientThread.isAlive());
		assertFalse(app.tClientThread.isServerRunning);
		assertEquals("Client NOSUCH is not registered", app.lblStatus.getText());
		// Restores the default launch so later tests get a logged-in applet.
		restartApplet();
	}
}
