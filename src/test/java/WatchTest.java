/*
 * Drives the market watch list, table, keys and popup on one applet, in test name order. Each test
 * first picks a watch with show and waits for its rows and quotes. Switching watches, or pressing
 * F5, saves the shown watch through NESTSaveMarketWatch. Deleting asks for a Yes and reloads the
 * watch. Keys and popup items call page functions, which are read back from the printed output.
 * The helpers build mouse presses at a row's pixel position, hand key presses to every key
 * listener of the table, and push touchlines straight into ProcessTouchLineInfo.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.omnesys.mw.classes.CTouchLineInfo;

/** Switching, refreshing (and saving), deleting from and adding to the market watch; keys and popup. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WatchTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void a_switchingSavesTheShownWatchAndLoadsTheOther() throws Exception {
		record();
		show("DERIV", 5);
		// The save lists CASH's segment|scrip pairs, so the watch being left is saved before DERIV
		// loads.
		assertTrue(printed().contains("NESTSaveMarketWatch [DEMO01, CASH|nse_cm|11001,nse_cm|11002,nse_cm|11003,"
				+ "bse_cm|500901,bse_cm|500902,, CASH]"));
		assertTrue(printed().contains("request 463 DERIV"));
		// message 0 carries segment codes; the rows show exchange names
		assertEquals("NFO NFO CDS MCX NFO", cell(0, "Exchange") + " " + cell(1, "Exchange") + " " + cell(2, "Exchange")
				+ " " + cell(3, "Exchange") + " " + cell(4, "Exchange"));
	}

	@Test
	public void b_f5SavesTheWatchAndReloadsIt() throws Exception {
		show("DERIV", 5);
		// A left press on row 0 selects a row before F5 is sent.
		press(0, MouseEvent.BUTTON1);
		record();
		key(KeyEvent.VK_F5);
		// The reload is done when the request is seen, the status text is empty and all five rows
		// are back.
		waitFor("the reload", () -> printed().contains("request 463 DERIV") && app.lbltext.getText().isEmpty()
				&& app.table.getRowCount() == 5);
		assertTrue(printed().contains("NESTSaveMarketWatch [DEMO01, DERIV|nse_fo|45001,nse_fo|45002,cde_fo|7001,"
				+ "mcx_fo|234001,nse_fo|45101,, DERIV]"));
	}

	@Test
	public void c_deleteFromThePopupRemovesTheSelectedScrip() throws Exception {
		show("DERIV", 5);
		press(1, MouseEvent.BUTTON1);
		// A right press on the row just selected with the left button opens the popup for it.
		press(1, MouseEvent.BUTTON3);
		assertTrue(app.popup.isVisible());
		record();
		// The item press runs through later because deleting raises the confirmation that answer
		// then closes.
		later(() -> pressItem(app.item4));
		answer("Delete Security", "Yes");
		waitFor("the reloaded watch", () -> app.table.getRowCount() == 4 && app.lbltext.getText().isEmpty());
		assertTrue(printed().contains("NESTDelScripApplet [DEMO01, DERIV, nse_fo, 45002] -> SUCCESS"));
		// With 45002 gone, the first two display positions hold the remaining futures.
		assertEquals("ACMEIND27JANFUT USDINR27JANFUT", cell(0, "TradeSymbol") + " " + cell(1, "TradeSymbol"));
	}

	@Test
	public void d_keysAndPopupMoveTheHighlightAndCallThePage() throws Exception {
		show("CASH", 5);
		press(0, MouseEvent.BUTTON1);
		key(KeyEvent.VK_DOWN);
		// iSelectedRow is a model row, so it is compared with getRowIndex of the display position;
		// the second UP from the top leaves it at position 0.
		assertEquals(app.table.getRowIndex(1), app.iSelectedRow);
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_UP);
		assertEquals(app.table.getRowIndex(0), app.iSelectedRow);
		press(0, MouseEvent.BUTTON3);
		assertTrue(app.popup.isVisible());
		record();
		onEdt(() -> pressItem(app.item3));
		key(KeyEvent.VK_ESCAPE);
		assertFalse(app.popup.isVisible());
		option("Add Scrip");
		// Splitting with -1 keeps trailing empty parts, so the part count minus one is the number
		// of addScrip calls: one from item3 and one from the Add Scrip option.
		assertEquals(2, printed().split("page call: addScrip \\[CASH\\]", -1).length - 1);
		key(KeyEvent.VK_F11);
		assertTrue(printed().contains("page call: RMSLimits [null]"));
	}

	@Test
	public void e_deletingFromTheEmptyWatchDoesNothing() throws Exception {
		show("EMPTY", 0);
		record();
		later(() -> {
			// Picking the Del Scrip entry in the options list starts the delete, even though the
			// watch is empty.
			for (int i = 0; i < app.lOptions.getItemCount(); i++)
				if (app.lOptions.getItemAt(i).toString().startsWith("Del Scrip"))
					app.lOptions.setSelectedIndex(i);
		});
		answer("Delete Security", "Yes");
		onEdt(() -> { });
		assertFalse(printed().contains("NESTDelScripApplet"));
		assertEquals(0, app.table.getRowCount());
		// Switching back to CASH leaves a filled watch for the later tests.
		show("CASH", 5);
	}

	/** Rates keep the scrip's decimals (CDS 4, others 2); a higher rate colours up, a lower one down. */
	@Test
	public void f_touchlinesKeepTheDecimalsAndColourUpAndDown() throws Exception {
		// Four rows, not five, because test c removed 45002 from DERIV.
		show("DERIV", 4);
		assertTrue(cell(0, "LTRate").matches("\\d+\\.\\d\\d"));
		assertTrue(cell(1, "LTRate").matches("\\d+\\.\\d{4}"));
		int row = app.table.getRowIndex(1);
		// 99.5 is pushed for the CDS scrip 7001 at display position 1 and shows with four
		// decimals; being higher than the shown rate, it sets slot 4 of that row's colours to cUp,
		// and the lower 80.25 then sets cDown.
		app.ProcessTouchLineInfo(touchLine("7001", "CDS", 99.5));
		assertEquals("99.5000", cell(1, "LTRate"));
		assertEquals(app.cUp, ((Vector) app.oRowForColor.get(row)).get(4));
		app.ProcessTouchLineInfo(touchLine("7001", "CDS", 80.25));
		assertEquals("80.2500", cell(1, "LTRate"));
		assertEquals(app.cDown, ((Vector) app.oRowForColor.get(row)).get(4));
	}

	/** Only a spread contract's popup has Spread Order and Spread Book; they call the page with its segment. */
	@Test
	public void g_theSpreadRowOffersSpreadOrderAndBook() throws Exception {
		show("DERIV", 4);
		press(0, MouseEvent.BUTTON1);
		press(0, MouseEvent.BUTTON3);
		assertEquals(-1, app.popup.getComponentIndex(app.item14));
		// After the deletion, display position 3 holds the spread contract 45101, whose popup puts
		// item14 and item15 first.
		press(3, MouseEvent.BUTTON1);
		press(3, MouseEvent.BUTTON3);
		assertEquals(0, app.popup.getComponentIndex(app.item14));
		assertEquals(1, app.popup.getComponentIndex(app.item15));
		record();
		onEdt(() -> pressItem(app.item14));
		onEdt(() -> pressItem(app.item15));
		key(KeyEvent.VK_ESCAPE);
		assertTrue(printed().contains("page call: Spread [nse_fo, 45101|ACMEIND27JAN27FEBSPD, SP-FUTSTK, null]"));
		assertTrue(printed().contains("page call: SpreadBook [null]"));
	}

	/** A touchline as the socket brings it, with only the last rate set. */
	static CTouchLineInfo touchLine(String scripNo, String exch, double ltp) {
		CTouchLineInfo t = new CTouchLineInfo();
		t.oScripNo = scripNo;
		t.oExchange = exch;
		t.sTrdToTrd = "N";
		// Quantities of -1 and rates of Integer.MIN_VALUE leave only iLTRate carrying a value.
		t.iBuyQty = t.iSellQty = t.iLTQty = -1;
		t.iBuyRate = t.iSellRate = t.iCloseRate = t.iOpenRate = t.iHiRate = t.iLoRate = Integer.MIN_VALUE;
		t.iNetChange = Integer.MIN_VALUE;
		t.iLTRate = ltp;
		t.iTotalBuyQuantity = t.iTotalSellQuantity = "";
		return t;
	}

	/** Picks the watch in the list and waits until its rows and quotes are in. */
	static void show(String mw, int rows) throws Exception {
		onEdt(() -> app.lPortfolios.setSelectedItem(mw));
		// An empty watch is accepted with rows 0, which skips the LTRate check; otherwise the last
		// row's rate must be filled.
		waitFor("the watch " + mw, () -> app.lPortfolios.isEnabled() && app.lbltext.getText().isEmpty()
				&& app.table.getRowCount() == rows && (rows == 0 || !cell(rows - 1, "LTRate").isEmpty()));
	}

	/** The text of the cell shown at display position pos. */
	static String cell(int pos, String column) {
		return ("" + app.table.getCell(app.table.getRowIndex(pos), (Integer) app.oColumns.get(column))).trim();
	}

	/** A mouse press on the row shown at display position pos. */
	static void press(int pos, int button) throws Exception {
		int top = 0;
		// Scans down from y = 0 at x = 5 until the first pixel that falls inside a row, which
		// gives the top of row 0.
		while (!app.table.isSelectedRowInTable(new Point(5, top)))
			top++;
		// Aims at the middle of the row; for example, top 20 and row height 18 put position 2 at
		// 20 + 36 + 9 = 65.
		int y = top + pos * app.table.iRowHeight + app.table.iRowHeight / 2;
		// The popup-trigger flag is set only for BUTTON3, so only a right press opens the popup.
		onEdt(() -> app.table.dispatchEvent(new MouseEvent(app.table, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, 5, y, 1, button == MouseEvent.BUTTON3, button)));
	}

	/** A key press on the market watch (its own, the owner's and the shortcut listeners). */
	static void key(int code) throws Exception {
		onEdt(() -> {
			KeyEvent e = new KeyEvent(app.table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
					KeyEvent.CHAR_UNDEFINED);
			// keyPressed is called on each listener directly, so every listener the table holds
			// gets the event.
			for (KeyListener l : app.table.getKeyListeners())
				l.keyPressed(e);
		});
	}

	static void pressItem(JMenuItem item) {
		// A left press at (5, 5) falls inside the item.
		item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1,
				false, MouseEvent.BUTTON1));
	}
}
