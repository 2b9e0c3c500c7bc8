/*
 * Drives the order book window: orders are placed, F3 opens the book, and each test polls the top
 * row until the expected order number is there. One test selects that row, changes quantity and
 * price in the modify window, passes the Confirm step and the transaction-code prompt, and checks
 * the server's reply and the refreshed row. The other checks that a five-digit price fits its
 * column and that the calendar writes a GTD date. Both tests share the applet started once for the
 * class and dispose the windows they open.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import com.omnesys.mw.gui.TableEvent;

/** The order book, its refresh by order-log messages, and order modification. */
public class OrderBookTest extends AppletTestBase {

	/**
	 * Runs once before both tests, so they share one applet session; the modify in the first test
	 * is therefore the session's first transaction.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void modifiedPriceAndQuantityReachTheServerAndTheBook() throws Exception {
		String first = placeOrder("NSE", "ACMEIND-EQ", "S", 5, "1530", "Limit");
		pressKey(KeyEvent.VK_F3, 0);
		OrderBookWindow book = window(OrderBookWindow.class);
		waitFor("the order", () -> first.equals(cell(book, 0)));
		// an order placed while the book is open shows by its order-log message
		String no = placeOrder("NSE", "ZEPHYRBNK-EQ", "S", 20, "650", "Limit");
		// The book puts the newest order on top: after the second placement, cell 0 of row 0
		// changes from the first order's number to this one's.
		waitFor("the new order", () -> no.equals(cell(book, 0)));

		// The synthetic selection of row 0 picks the order just placed, so Modify opens with its
		// quantity 20 and price 650.00, which the next assertion checks.
		onEdt(() -> book.tableSelection(new TableEvent(book.orderTable, TableEvent.ROW_SELECTED, 0, new Point())));
		later(() -> book.jbModify.doClick());
		ModifyOrderFrame mf = window(ModifyOrderFrame.class);
		assertEquals("20 650.00 DAY", mf.jtTotalQty.getText() + " " + mf.jtPrice.getText() + " " + mf.jcValidity.getSelectedItem());
		onEdt(() -> {
			mf.jtTotalQty.setText("25");
			mf.jtPrice.setText("652.50");
		});
		later(() -> mf.jbSubmit.doClick());
		// Submit is pressed twice: the first press only turns its label into Confirm, and the
		// second sends the change.
		waitFor("the confirm step", () -> "Confirm".equals(mf.jbSubmit.getText()));
		later(() -> mf.jbSubmit.doClick());
		// the session's first transaction asks the transaction code
		passwordDialog pd = window(passwordDialog.class);
		onEdt(() -> pd.jtCode.setText("4321"));
		click(pd, "OK");
		warningDialog w = window(warningDialog.class);
		assertEquals("Order " + no + " modified, status open", w.lblMessage.getText());
		click(w, "OK");
		// Quantity column 5 reaching 25 shows the order-log refresh has arrived; only then are
		// price column 6 and status column 14 read.
		waitFor("the modified order", () -> "25".equals(cell(book, 5)));
		assertEquals("652.50 open", book.orderTable.getCell(0, 6) + " " + book.orderTable.getCell(0, 14));
		assertTrue(!mf.isShowing());
		onEdt(() -> book.dispose());
	}

	@Test
	public void theCalendarWritesTheGtdDateIntoTheModifyWindow() throws Exception {
		String no = placeOrder("MCX", "METALX27FEBFUT", "B", 1, "74000", "Limit");
		pressKey(KeyEvent.VK_F3, 0);
		OrderBookWindow book = window(OrderBookWindow.class);
		waitFor("the order", () -> no.equals(cell(book, 0)));
		// the five-digit price shows whole (the table leaves 5 px beside a cell's text)
		String price = "" + cell(book, 6);
		assertTrue(price, book.orderTable.getFontMetrics(book.orderTable.getFont("rowFont")).stringWidth(price) + 5
				<= book.orderTable.getColumnWidth(6));
		onEdt(() -> book.tableSelection(new TableEvent(book.orderTable, TableEvent.ROW_SELECTED, 0, new Point())));
		later(() -> book.jbModify.doClick());
		ModifyOrderFrame mf = window(ModifyOrderFrame.class);
		// the arrow keys work in the lists
		downTwice(mf.jcValidity);
		assertEquals(mf.jcValidity.getItemAt(1), mf.jcValidity.getSelectedItem());
		onEdt(() -> mf.jcValidity.setSelectedItem("GTD"));
		later(() -> mf.jbCalendar.doClick());
		NESTCalendar cal = window(NESTCalendar.class);
		assertEquals(mf, cal.getOwner());
		Calendar now = Calendar.getInstance();
		click(cal, "28");
		waitFor("the calendar to close", () -> !cal.isShowing());
		assertEquals(String.format("28-%02d-%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)), mf.jtGTD.getText());
		onEdt(() -> {
			mf.dispose();
			book.dispose();
		});
	}

	/** The cell of the book's top row, or null while the book is being refilled. */
	static Object cell(OrderBookWindow book, int col) {
		// getCell can throw while the rows are being replaced, so null is returned and the waitFor
		// condition simply fails and polls again.
		try {
			return book.orderTable.getCell(0, col);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
