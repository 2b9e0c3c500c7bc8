import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** An order that trades shows in the trade book (F8). */
public class TradeBookTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void aTradedOrderShowsInTheTradeBook() throws Exception {
		// a buy limit at the best offer trades at once
		String no = placeOrder("NSE", "NIMBUSTEL-EQ", "B", 100, "88.00", "Limit");
		selectRow("NIMBUSTEL-EQ");
		pressKey(KeyEvent.VK_F8, 0);
		TradeBookDialog tb = window(TradeBookDialog.class);
		waitFor("the trade", () -> tb.tradeTable.getRowCount() == 1);
		StringBuilder row = new StringBuilder();
		// Columns 1 to 7 are joined, each followed by a space, so the expected text ends with one.
		for (int c = 1; c < 8; c++)
			row.append(tb.tradeTable.getCell(0, c)).append(' ');
		assertEquals(no + " NIMBUSTEL-EQ NSE BUY CNC 100 88.00 ", row.toString());
		assertEquals("Trades : 1", tb.jlCount.getText().trim());
		// The owner is taken before dispose, since it has to be checked after the dialog is gone.
		java.awt.Window owner = tb.getOwner();
		onEdt(() -> tb.dispose());
		// the shared owner of owner-less dialogs disposes itself once its last dialog is closed
		waitFor("the shared owner frame to go", () -> !owner.isDisplayable());
	}
}
