/*
 * Places orders from the market watch and checks each against the order book fetched straight from
 * the server. The first test buys through the order window, the transaction-code prompt and the
 * Confirm step, and then places an after-market sell with no second prompt. The second shows that
 * a zero quantity and an off-tick price are refused without adding an order. The third fills a GTD
 * date from the calendar. All tests share one applet, so the fixed name order decides which test
 * meets the code prompt.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Order entry from the market watch. The methods run in name order: the first order asks
 * for the transaction code, the later ones no more.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderEntryTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void t1_buyAsksTheCodeOncePlacesTheOrderAndAnAfterMarketSell() throws Exception {
		selectRow("ACMEIND-EQ");
		pressKey(KeyEvent.VK_ADD, 0);
		OrderFrame of = window(OrderFrame.class);
		// bOrderType is true in the regular order window; the after-market window opened below is
		// recognised by it being false.
		assertTrue(of.bOrderType);
		onEdt(() -> {
			of.jtTotalQty.setText("10");
			of.jtPrice.setText("1500.00");
		});
		later(() -> of.jbSubmit.doClick());
		// a wrong code is refused and the prompt stays; the right one is accepted
		passwordDialog pd = window(passwordDialog.class);
		onEdt(() -> pd.jtCode.setText("1111"));
		click(pd, "OK");
		assertTrue(pd.isShowing());
		assertEquals("Invalid Transaction Code", pd.lblResult.getText());
		// bFirstTransaction stays true after a refused code and turns false only once a code is
		// accepted, which is why the later submits skip the prompt.
		assertTrue(app.bFirstTransaction);
		onEdt(() -> pd.jtCode.setText("4321"));
		click(pd, "OK");
		waitFor("the prompt to close", () -> !pd.isShowing());
		assertFalse(app.bFirstTransaction);
		waitFor("the confirm step", () -> "Confirm".equals(of.jbSubmit.getText()));
		later(() -> of.jbSubmit.doClick());
		String msg = answer("Order Placed", "OK");
		assertTrue(msg, msg.startsWith("Order Placed at NSE with Order No : "));
		// The order number is the last space-separated word of the message; for example, a message
		// ending "Order No : 123" gives "123", which order then looks up in the server's rows.
		Vector row = order(msg.substring(msg.lastIndexOf(' ') + 1));
		// Going by the expected text, elements 3 to 6 and 22 of a server row hold side, order
		// type, quantity, price and status.
		assertEquals("BUY Limit 10 1500.00 open", row.get(3) + " " + row.get(4) + " " + row.get(5) + " " + row.get(6) + " " + row.get(22));
		assertFalse(of.isShowing());

		// Ctrl+F2: after-market sell; the code is not asked again
		pressKey(KeyEvent.VK_F2, InputEvent.CTRL_DOWN_MASK);
		// The after-market window may not exist yet, so the wait passes only once an OrderFrame is
		// found and its bOrderType is false.
		waitFor("the after-market window", () -> find(OrderFrame.class) != null && !find(OrderFrame.class).bOrderType);
		OrderFrame amo = find(OrderFrame.class);
		onEdt(() -> {
			amo.jtTotalQty.setText("3");
			amo.jtPrice.setText("1540");
		});
		later(() -> amo.jbSubmit.doClick());
		waitFor("the confirm step", () -> "Confirm".equals(amo.jbSubmit.getText()));
		// No prompt has opened by the Confirm step, so the accepted code from the first order
		// still holds.
		assertNull(find(passwordDialog.class));
		later(() -> amo.jbSubmit.doClick());
		msg = answer("AMOrder Placed", "OK");
		assertTrue(msg, msg.startsWith("After Market Order Placed at NSE with order number "));
		assertEquals("AMO", order(msg.substring(msg.lastIndexOf(' ') + 1)).get(12));
	}

	@Test
	public void t2_badInputShowsAWarningAndSendsNothing() throws Exception {
		selectRow("ACMEIND-EQ");
		option("Sell Order");
		OrderFrame of = window(OrderFrame.class);
		assertEquals("S", of.sType);
		// This count is taken before any submit so that the end of the test can prove neither
		// refused submit added an order.
		int before = orders().size();
		// empty quantity: the rule's message in a warningDialog, the bad field focused after it
		later(() -> of.jbSubmit.doClick());
		warningDialog w = window(warningDialog.class);
		assertEquals("Quantity can not be 0", w.lblMessage.getText().trim());
		click(w, "OK");
		waitFor("the warning to close", () -> !w.isShowing());
		// a price off the tick: shown in the price pane
		onEdt(() -> {
			of.jtTotalQty.setText("5");
			of.jtPrice.setText("1530.03");
		});
		later(() -> of.jbSubmit.doClick());
		assertEquals("Price should be multiple of tick size \t\t(0.05)", answer("InValid Price", "OK"));
		// The label still reading SUBMIT shows that the off-tick price stopped the flow before the
		// Confirm step.
		assertEquals("SUBMIT", of.jbSubmit.getText());
		assertEquals(before, orders().size());
		onEdt(() -> of.dispose());
	}

	@Test
	public void t3_theCalendarWritesTheGtdDateIntoTheOrderWindow() throws Exception {
		onEdt(() -> app.lPortfolios.setSelectedItem("DERIV"));
		selectRow("METALX27FEBFUT");
		option("Buy Order");
		OrderFrame of = window(OrderFrame.class);
		onEdt(() -> of.jcValidity.setSelectedItem("GTD"));
		assertTrue(of.jbCalendar.isEnabled());
		later(() -> of.jbCalendar.doClick());
		NESTCalendar cal = window(NESTCalendar.class);
		assertEquals(of, cal.getOwner());
		// ">" moves the calendar one month ahead, so clicking 20 picks the 20th of next month.
		click(cal, ">");
		click(cal, "20");
		waitFor("the calendar to close", () -> !cal.isShowing());
		Calendar next = Calendar.getInstance();
		// Only month and year are read, so the day is set to 1 before moving a month ahead; in
		// December this rolls over into January of the next year, and the expected year moves with
		// it.
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);
		assertEquals(String.format("20-%02d-%d", next.get(Calendar.MONTH) + 1, next.get(Calendar.YEAR)), of.jtGTD.getText());
		onEdt(() -> of.dispose());
	}

	/** The client's orders as the server's order book gives them. */
	static Vector orders() throws Exception {
		Vector<Object> req = new Vector<>();
		// The request asks for ALL orders of this client id and account id.
		req.add("ALL");
		req.add(app.clntid);
		req.add(app.sAccountId);
		// The one-element array carries the reply out of the lambda run on the EDT, since a lambda
		// can only capture effectively final locals.
		Vector[] reply = new Vector[1];
		onEdt(() -> {
			try {
				reply[0] = app.CommonFunctionQA.sendVectorgetVector(
						app.CommonFunctionQA.getServletConnection(app, "NESTOrderBookIntermediet"), req);
			} catch (Exception e) {
				// Wrapping lets the checked exception leave the Runnable passed to onEdt.
				throw new RuntimeException(e);
			}
		});
		Vector rows = new Vector(reply[0]);
		// The first element of the reply is dropped, leaving one Vector per order; removing it
		// from a copy leaves the reply itself as received.
		rows.remove(0);
		return rows;
	}

	static Vector order(String no) throws Exception {
		// Matches element 0 of each row, the order number, and fails the test naming the number
		// when no row has it.
		for (Object r : orders())
			if (no.equals(((Vector) r).get(0)))
				return (Vector) r;
		throw new AssertionError("no order " + no);
	}
}
