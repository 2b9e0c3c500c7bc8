import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Basket orders (NormalBasket with BasketTopFrame), placing them, the report, export and import. */
public class BasketTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	/** Opens the basket from the Options list on the selected row (ACMEIND-EQ, NSE). */
	static NormalBasket open() throws Exception {
		option("NormalBasket Order");
		NormalBasket nb = window(NormalBasket.class);
		// fill() selects symbols from this list, so it must hold the scrips before any test types
		// into the form.
		waitFor("the scrips", () -> nb.TopFrame.jcScripName.getItemCount() > 0);
		return nb;
	}

	/** Fills the entry fields as the user types them. */
	static void fill(NormalBasket nb, String symbol, String type, String qty, String price) throws Exception {
		onEdt(() -> {
			nb.TopFrame.jcScripName.setSelectedItem(symbol);
			nb.TopFrame.jcScripName.hidePopup();
			nb.TopFrame.jcOrderType.setSelectedItem(type);
			nb.TopFrame.jtTotalQty.setText(qty);
			nb.TopFrame.jtPrice.setText(price);
		});
	}

	/**
	 * Presses Add; gives the transaction code when it is asked for (only the first time).
	 * Returns the warning shown, or null when the order joined the basket.
	 */
	static String add(NormalBasket nb) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		// Add may open modal dialogs that block until answered, so it runs later and the loop
		// below answers them; the finally sets done even when Add throws, so the loop still ends.
		later(() -> {
			try {
				nb.addAction_Performed();
			} finally {
				done.set(true);
			}
		});
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			assertTrue("Add did not finish", System.currentTimeMillis() < end);
			// The prompt is checked before the option panes because it is no JOptionPane, so
			// pane() would never match it.
			passwordDialog pw = find(passwordDialog.class);
			if (pw != null) {
				onEdt(() -> pw.jtCode.setText("4321"));
				click(pw, "OK");
				waitFor("the code to be accepted", () -> !pw.isShowing());
			}
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				String title = w instanceof javax.swing.JDialog ? ((javax.swing.JDialog) w).getTitle() : null;
				// pane(title) == w holds only for a showing JDialog whose first content component
				// is a JOptionPane; answer() presses its OK and returns the message.
				if (title != null && pane(title) == w)
					return answer(title, "OK");
			}
			// done is read only after no dialog was found: while a modal warning is open, Add has
			// not returned, so a warning is never missed.
			if (done.get())
				return null;
			Thread.sleep(50);
		}
	}

	static String cell(NormalBasket nb, int row, String column) {
		// Columns are found by header name, not by position; an unknown column name gives null.
		String[] h = nb.basketTable.getHeader();
		for (int c = 0; c < h.length; c++)
			if (h[c].equals(column))
				return "" + nb.basketTable.getCell(row, c);
		return null;
	}

	@Test
	public void placesTheBasketAndShowsTheReport() throws Exception {
		NormalBasket nb = open();
		fill(nb, "ACMEIND-EQ", "Limit", "5", "1520.20");
		assertNull(add(nb));
		fill(nb, "ZEPHYRBNK-EQ", "Market", "2", "0");
		assertNull(add(nb));
		fill(nb, "NIMBUSTEL-EQ", "Limit", "10", "87.50");
		assertNull(add(nb));
		assertEquals(3, nb.basketTable.getRowCount());
		assertEquals("ZEPHYRBNK-EQ", cell(nb, 1, "TradingSymbol"));
		assertEquals("B", cell(nb, 1, "TransType"));
		// Buy quantity adds up the three orders, 5 + 2 + 10 = 17, and the total counts them, 3.
		assertEquals("17", nb.jtBuyQty.getText());
		assertEquals("3", nb.jtTotal.getText());
		later(() -> nb.PlaceAction_Performed());
		// Place asks for confirmation in a "Send Basket" pane; answering Yes lets it send the
		// orders and open the report.
		answer("Send Basket", "Yes");
		BasketReport br = window(BasketReport.class);
		// every row of the basket was sent, each got its order number
		assertEquals(3, br.reportTable.getRowCount());
		assertEquals("No. of Orders : 3", br.jlCount.getText().trim());
		String[] symbols = { "ACMEIND-EQ", "ZEPHYRBNK-EQ", "NIMBUSTEL-EQ" };
		for (int i = 0; i < 3; i++) {
			assertEquals(symbols[i], br.reportTable.getCell(i, 2));
			assertTrue("" + br.reportTable.getCell(i, 0), ("" + br.reportTable.getCell(i, 0)).matches("\\d+"));
			assertEquals("placed", br.reportTable.getCell(i, 5));
		}
		onEdt(br::dispose);
	}

	@Test
	public void validationsAndAnEmptyBasket() throws Exception {
		NormalBasket nb = open();
		later(() -> nb.PlaceAction_Performed());
		// pane() matches titles exactly, so the leading space in " Warning" must stay.
		assertEquals("No orders present in Basket.Please place the orders", answer(" Warning", "OK"));
		String[][] cases = { { "", "Limit", "1520.20", "Quantity can not be 0" },
				{ "5", "Limit", "0", "PRICE can not be 0" },
				{ "5", "Limit", "1520.12", "Price should be multiple of tick size \t\t(0.05)" },
				{ "5", "Limit", "1700.00", "Price Not Between Ckt Limit          \n Please Enter in Between 1361.20  ---  1663.60" } };
		// Each case is {quantity, type, price, expected message}, which is not fill()'s parameter
		// order, hence c[1], c[0], c[2].
		for (String[] c : cases) {
			fill(nb, "ACMEIND-EQ", c[1], c[0], c[2]);
			assertEquals(c[3], add(nb));
		}
		// disclosed quantity: below the quantity and at least 10% of it
		fill(nb, "ACMEIND-EQ", "Limit", "100", "1520.20");
		onEdt(() -> nb.TopFrame.jtDiscQty.setText("200"));
		// A disclosed quantity of 200 exceeds the quantity of 100.
		assertEquals("Disc Qty should be lesser than Qty", add(nb));
		onEdt(() -> nb.TopFrame.jtDiscQty.setText("5"));
		// 10% of 100 is 10, so a disclosed quantity of 5 is refused.
		assertEquals("Disclosed Qty must be more than 10% of Ordered Qty", add(nb));
		// stop-loss: a buy trigger below the price, and no IOC
		onEdt(() -> {
			nb.TopFrame.jtDiscQty.setText("0");
			nb.TopFrame.jcOrderType.setSelectedItem("SL-L");
			nb.TopFrame.jtPrice.setText("1520.20");
			nb.TopFrame.jtTrigerPrice.setText("1525.00");
		});
		assertEquals("Trigger Price should be lesser than Price", add(nb));
		onEdt(() -> {
			nb.TopFrame.jtTrigerPrice.setText("1515.00");
			nb.TopFrame.jcValidity.setSelectedItem("IOC");
		});
		assertEquals("Validity can't be IOC for Stop Loss order", add(nb));
		// Every add above returned a warning, so no order joined the basket.
		assertEquals(0, nb.basketTable.getRowCount());
		onEdt(nb::dispose);
	}

	@Test
	public void exportsAndImportsTheBasket() throws Exception {
		NormalBasket nb = open();
		File file = new File("ACDEMO01_NBFile/jobsbaskettest.csv");
		// A file left by an earlier run would change what the export and import see.
		file.delete();
		try {
			later(nb::export_action_prfrmd);
			// The first export has no file name; the second has a name but an empty basket.
			assertEquals("Please Enter the filename...", answer("Warning", "OK"));
			onEdt(() -> nb.jtBrowse.setText("jobsbaskettest"));
			later(nb::export_action_prfrmd);
			assertEquals("Basket is Empty...\n Please Enter the Orders...", answer("Warning", "OK"));
			fill(nb, "ACMEIND-EQ", "Limit", "5", "1520.20");
			assertNull(add(nb));
			fill(nb, "NIMBUSTEL-EQ", "Market", "10", "0");
			assertNull(add(nb));
			later(nb::export_action_prfrmd);
			assertEquals("Basket Orders saved Successfully on DeskTop...", answer("Message", "OK"));
			// one line per order: the 14 columns in the table's order, each followed by "|"
			List<String> lines = Files.readAllLines(file.toPath());
			// The two orders give two lines; lines.get(1) is the market order, whose price is 0.
			assertEquals(2, lines.size());
			assertEquals("NSE|NIMBUSTEL-EQ|ACDEMO01|B|DAY|10|0|Market|0|0|DEMO01|true|MIS||", lines.get(1));
			onEdt(nb::reset_action_prfrmd);
			assertEquals(0, nb.basketTable.getRowCount());
			// The file is read back by the same name that was typed for the export, without the
			// .csv.
			onEdt(() -> nb.get_file_content("jobsbaskettest"));
			assertEquals(2, nb.basketTable.getRowCount());
			assertEquals("ACMEIND-EQ", cell(nb, 0, "TradingSymbol"));
			assertEquals("1520.20", cell(nb, 0, "Price"));
			assertEquals("Market", cell(nb, 1, "OrderType"));
			// After the reload the buy quantity is 5 + 10 = 15.
			assertEquals("15", nb.jtBuyQty.getText());
		} finally {
			file.delete();
			// File.delete on a directory succeeds only when it is empty, so the file is removed
			// first.
			file.getParentFile().delete();
			SwingUtilities.invokeAndWait(nb::dispose);
		}
	}

	@Test
	public void searchesScrips() throws Exception {
		NormalBasket nb = open();
		onEdt(() -> nb.TopFrame.jcExch.setSelectedItem("NFO"));
		onEdt(() -> nb.TopFrame.jtSearchScrip.setText("AC"));
		later(() -> nb.TopFrame.jbSearch.doClick());
		// "AC" has two keys, one fewer than the search requires.
		assertEquals("Please Enter 3 or more keys of script", answer("Less keys", "OK"));
		onEdt(() -> nb.TopFrame.jtSearchScrip.setText("acme"));
		later(() -> nb.TopFrame.jbSearch.doClick());
		// The NFO search for "acme" fills the lot and token maps checked next.
		assertEquals("2      Scips are found and added To ScripName List", answer("Alert", "OK"));
		assertEquals("250", nb.TopFrame.hTrdsym_Brdlt.get("ACMEIND27JANFUT"));
		assertEquals("45002", nb.TopFrame.hToken.get("ACMEIND27JAN1500CE"));
		// The same search run again adds nothing to the list.
		later(() -> nb.TopFrame.jbSearch.doClick());
		assertEquals("No Scrips are found to add To ScripName List", answer("Alert", "OK"));
		// a later search keeps the lots of the scrips found before
		assertEquals("250", nb.TopFrame.hTrdsym_Brdlt.get("ACMEIND27JANFUT"));
		// the arrow keys work in the lists
		downTwice(nb.TopFrame.jcValidity);
		// Two Down presses leave the entry at index 1 selected.
		assertEquals(nb.TopFrame.jcValidity.getItemAt(1), nb.TopFrame.jcValidity.getSelectedItem());
		onEdt(nb::dispose);
	}
}
