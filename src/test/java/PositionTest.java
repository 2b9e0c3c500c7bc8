/*
 * Opens the position report from the options list and checks its rows, filters, totals and the
 * partial conversion window. A market buy placed once in start gives a CNC position, and a
 * carried-forward future shows only in the net-wise view. The helpers find a row by symbol and
 * product code in display order, read a cell by column name, and select a row through a synthetic
 * table event, which enables the conversion button. A conversion goes: select, click the button,
 * fill the window, run ConvertPosition, then answer the confirmation and the result dialogs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.BeforeClass;
import org.junit.Test;

import com.omnesys.mw.gui.TableEvent;

/** The position report (F12), its filters and totals, and partial position conversion. */
public class PositionTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
		// a market buy trades at once: 10 ACMEIND-EQ CNC at the best ask 1520.20
		placeOrder("NSE", "ACMEIND-EQ", "B", 10, "0", "Market");
	}

	static positionReport open() throws Exception {
		option("Position");
		positionReport pr = window(positionReport.class);
		// The report's rows are read only once oReport is set.
		waitFor("the report", () -> pr.oReport != null);
		return pr;
	}

	static int row(positionReport pr, String symbol, String pcode) {
		// Loops over display positions and maps each through getRowIndex, so the returned model
		// row suits cell and select; -1 means no row has that symbol and product code.
		for (int i = 0; i < pr.positionTable.getRowCount(); i++) {
			int r = pr.positionTable.getRowIndex(i);
			if (symbol.equals(cell(pr, r, "Symbol")) && pcode.equals(cell(pr, r, "PCode")))
				return r;
		}
		return -1;
	}

	static String cell(positionReport pr, int row, String column) {
		// Concatenating with "" turns a null cell into the text "null" instead of throwing.
		return "" + pr.positionTable.getCell(row, pr.getColumnPos(column));
	}

	static void select(positionReport pr, int row) throws Exception {
		onEdt(() -> pr.tableSelection(new TableEvent(pr.positionTable, TableEvent.ROW_SELECTED, row, new Point())));
	}

	@Test
	public void convertsPartOfAPosition() throws Exception {
		positionReport pr = open();
		int r = row(pr, "ACMEIND-EQ", "CNC");
		assertTrue(r >= 0);
		assertEquals("10", cell(pr, r, "BuyQty"));
		assertEquals("1520.20", cell(pr, r, "Avg.BuyPrice"));
		assertEquals("10", cell(pr, r, "NetQty"));
		select(pr, r);
		assertTrue(pr.jbPosition.isEnabled());
		click(pr, "PartialPositonCon");
		PartialPosConv pc = window(PartialPosConv.class);
		// For a position bought today, the window opens with DAYConversion, side BUY and the whole
		// quantity 10.
		assertEquals("DAYConversion", pc.jcConvType.getSelectedItem());
		assertEquals("BUY", pc.jtBuySel.getText());
		assertEquals("10", pc.jtNewQty.getText());
		onEdt(() -> {
			pc.jcNewProd.setSelectedItem("MIS");
			pc.jtNewQty.setText("4");
		});
		// ConvertPosition runs through later because it raises the dialogs that the answer calls
		// below close.
		later(pc::ConvertPosition);
		answer("Position Conversion", "Yes");
		assertEquals("Converted Successfully from CNC to MIS", answer("Product warning", "OK"));
		waitFor("the window to close", () -> !pc.isShowing());
		// the report was fetched again and shows both products
		assertEquals("6", cell(pr, row(pr, "ACMEIND-EQ", "CNC"), "NetQty"));
		assertEquals("4", cell(pr, row(pr, "ACMEIND-EQ", "MIS"), "NetQty"));
		onEdt(pr::dispose);
	}

	@Test
	public void filtersAndTotals() throws Exception {
		positionReport pr = open();
		// the carried-forward future shows only in the net view
		assertEquals(-1, row(pr, "ACMEIND27JANFUT", "NRML"));
		onEdt(() -> pr.jcScrips.setSelectedItem("NET-WISE"));
		int cf = row(pr, "ACMEIND27JANFUT", "NRML");
		assertEquals("250", cell(pr, cf, "CFBuyQty"));
		assertEquals("375525.00", cell(pr, cf, "NetBuyAmt"));
		int rows = pr.positionTable.getRowCount();
		// exchange filter: only NFO rows; totals add the day and carry-forward amounts
		onEdt(() -> pr.jcExchange.setSelectedItem("NFO"));
		// The NFO filter leaves only the future; net value is sell minus buy: 0 - 375525 =
		// -375525.
		assertEquals(1, pr.positionTable.getRowCount());
		assertEquals("375525.0000", pr.buyValue.getText());
		assertEquals("0.0000", pr.sellValue.getText());
		assertEquals("-375525.0000", pr.netValue.getText());
		// an exchange without positions
		onEdt(() -> pr.jcExchange.setSelectedItem("CDS"));
		assertEquals(0, pr.positionTable.getRowCount());
		assertTrue(pr.getTitle().endsWith("NO DATA"));
		// product filter over all exchanges
		onEdt(() -> pr.jcExchange.setSelectedItem("ALL"));
		// Back on ALL, the count equals the one taken in the net-wise view, so the exchange
		// filters hid no rows for good.
		assertEquals(rows, pr.positionTable.getRowCount());
		onEdt(() -> pr.jcPCode.setSelectedItem("NRML"));
		assertEquals(1, pr.positionTable.getRowCount());
		assertEquals("ACMEIND27JANFUT", cell(pr, pr.positionTable.getRowIndex(0), "Symbol"));
		onEdt(() -> pr.jcPCode.setSelectedItem("CO"));
		assertEquals(0, pr.positionTable.getRowCount());
		// With no rows the buy total reads "0.0", unlike the four-decimal form of a filled total.
		assertEquals("0.0", pr.buyValue.getText());
		onEdt(pr::dispose);
	}

	@Test
	public void conversionQuantityChecks() throws Exception {
		positionReport pr = open();
		onEdt(() -> pr.jcScrips.setSelectedItem("NET-WISE"));
		select(pr, row(pr, "ACMEIND27JANFUT", "NRML"));
		assertTrue(pr.jbPosition.isEnabled());
		click(pr, "PartialPositonCon");
		PartialPosConv pc = window(PartialPosConv.class);
		// only the carried-forward quantity can be converted, up to the net 250, in lots of 250
		assertEquals("CFConversion", pc.jcConvType.getSelectedItem());
		assertEquals("250", pc.jtNewQty.getText());
		assertEquals("MIS", pc.jcNewProd.getSelectedItem());
		assertEquals(1, pc.jcNewProd.getItemCount());
		String[][] cases = { { "0", "Please Enter Valid Quantity" },
				{ "100", "Entered Qty is not a multiple of Board Lot qty250" },
				{ "500", "Entered Qty Greater Than Avaiable Qty" } };
		// Each case is refused: 0 is not a valid quantity, 100 is not a multiple of the lot of
		// 250, and 500 is more than the 250 held.
		for (String[] c : cases) {
			onEdt(() -> pc.jtNewQty.setText(c[0]));
			later(pc::ConvertPosition);
			assertEquals(c[1], answer("Conversion Not Allowed", "OK"));
		}
		// declining the confirmation sends nothing
		onEdt(() -> pc.jtNewQty.setText("250"));
		later(pc::ConvertPosition);
		answer("Position Conversion", "No");
		// Answering No leaves the conversion window open.
		assertTrue(pc.isShowing());
		onEdt(() -> {
			pc.dispose();
			pr.dispose();
		});
	}
}
