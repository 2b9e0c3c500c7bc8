/*
 * Checks calls from the applet into the web page, and from the page into the applet. Button clicks
 * and one option are recorded and matched against printed "page call" lines. The page's watch
 * setter and refresh methods are called directly and their effect is waited for. Exchange names
 * are mapped to segment codes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Buttons and menu items call the page's functions; the page's calls into the applet work. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PageCallsTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void buttonsAndOptionsCallThePage() throws Exception {
		record();
		// Recording starts before these clicks, so every expected call below is looked up in the
		// output they produce.
		for (String b : new String[] {" Limits ", "Get Quotes", "Exercise", "Exchange Msgs", "Payin", "Payout",
				"Fund Transfer", "Allocate Funds"})
			click(app, b);
		option("IDayGraph");
		String[] calls = {"RMSLimits [null]", "GetQuotes [nse_cm, ACME INDUSTRIES, EQ, 11001]",
				"ExerciseOrder [nse_fo]", "ExchMsg []", "payincall [null]", "payoutcall [null]", "fundtran [null]",
				"AllocateFund [DEMO01]", "showGraph [NSE, ACME INDUSTRIES--EQ, 11001, ACMEIND, , Buy,  ]"};
		for (String c : calls)
			assertTrue(c, printed().contains("page call: " + c + "\n"));
	}

	@Test
	public void thePageSetsAndReloadsTheWatch() throws Exception {
		app.SetMw("DERIV");
		assertEquals("DERIV", app.GetMw());
		app.refreshMarketWatch1("DERIV");
		// The wait needs the selected item, five rows and NFO in the first row's Exchange column,
		// so it passes only after the DERIV rows are in.
		waitFor("the DERIV rows", () -> "DERIV".equals(app.lPortfolios.getSelectedItem()) && app.table.getRowCount() == 5
				&& "NFO".equals(app.table.getCell(0, (Integer) app.oColumns.get("Exchange"))));
		assertEquals(3, app.lPortfolios.getItemCount());
		record();
		app.refreshMarketWatch1();
		// The argument-less refresh asks again for the watch selected just before, DERIV.
		waitFor("the request", () -> printed().contains("request 463 DERIV"));
	}

	@Test
	public void exchangeNamesMapToSegmentCodes() {
		String[] names = {"NSE", "BSE", "NFO", "NCDEX", "MCX", "CDS", "NMCE", "ICEX", "DGCX", "NSEL", "MCXSX", "BFO",
				"MCXSXCM", "MCXSXFO"};
		String[] codes = {"nse_cm", "bse_cm", "nse_fo", "ncx_fo", "mcx_fo", "cde_fo", "nmc_fo", "icx_fo", "dgx_fo",
				"nsel_sm", "mcx_sx", "bse_fo", "mcx_cm", "mcx_cmfo"};
		for (int i = 0; i < names.length; i++)
			assertEquals(codes[i], app.GetExchnages(names[i]));
		// The lower-case "cds" maps too, and an unknown name gives an empty string.
		assertEquals("cde_fo", app.GetExchnages("cds"));
		assertEquals("", app.GetExchnages("LSE"));
	}
}
