import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 1: the applet starts in its host, logs in and shows the client's market watch. */
public class StartTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void logsInAndShowsTheWatch() throws Exception {
		waitFor("a quote", () -> !"".equals(("" + app.table.getCell(0, (Integer) app.oColumns.get("LTRate"))).trim()));
		assertEquals("CASH", app.lPortfolios.getSelectedItem());
		assertTrue(app.table.getRowCount() >= 2);
	}
}
