/*
 * Opens holdings through the applet's options and checks the window's rows and count label; with
 * sHolding set to N, the same option makes a SecurityInfo page call and opens no holdings window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Holdings (F9, RMSHolding), and the page calls SecurityInfo (holdings off) and RMSLimits. */
public class HoldingsTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void showsTheAccountsHoldings() throws Exception {
		option("Holdings");
		RMSHolding h = window(RMSHolding.class);
		assertEquals(3, h.holdingTable.getRowCount());
		assertEquals("Holdings : 3", h.jlCount.getText().trim());
		String[] first = { "ACMEIND-EQ", "NSE", "INX000A01011", "40", "1398.50", "1520.15", "60806.00" };
		// Columns are found by header name, so the expected values follow sTableHeader order.
		for (int c = 0; c < first.length; c++)
			assertEquals(first[c], h.holdingTable.getCell(0, h.getColumnPos(h.sTableHeader[c])));
		assertEquals("QUILLPAPER", h.holdingTable.getCell(2, 0));
		onEdt(h::dispose);
	}

	@Test
	public void pageCallsForSecurityInfoAndLimits() throws Exception {
		record();
		try {
			app.sHolding = "N";
			option("Holdings");
			option("RMS Limits");
		} finally {
			// Restored in finally so later tests keep holdings on even if an option call fails.
			app.sHolding = "Y";
		}
		String calls = printed();
		assertTrue(calls, calls.contains("page call: SecurityInfo [nse_cm, ACME INDUSTRIES, EQ, 11001]"));
		assertTrue(calls, calls.contains("page call: RMSLimits [null]"));
		assertEquals(null, find(RMSHolding.class));
	}
}
