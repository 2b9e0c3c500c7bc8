/*
 * Calls the order-entry checks of the applet's own NESTCommons instance directly and compares each
 * result with "OK" or the exact message the check left behind. Setup switches to the DERIV watch
 * so the quantity and disclosed-quantity rules find derivative scrips and their board lots among
 * the loaded ones. Each test covers one rule.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The order-entry rules of NESTCommons, checked with the running applet's scrips (board lots from
 * the server's data file). Each case gives the rule's answer: "OK" or the message it shows.
 */
public class NESTCommonsTest extends AppletTestBase {

	static NESTCommons c;

	@BeforeClass
	public static void start() throws Exception {
		startAll();
		c = app.CommonFunctionQA;
		// the rules look the scrip up among those the watches have loaded: add the derivatives
		onEdt(() -> app.lPortfolios.setSelectedItem("DERIV"));
		// Scrip keys join symbol and exchange, as METALX27FEBFUT with MCX; the checks would miss
		// them before both are loaded.
		waitFor("the derivatives", () -> app.oScripMap.get("METALX27FEBFUTMCX") != null
				&& app.oScripMap.get("ACMEIND27JANFUTNFO") != null);
	}

	/**
	 * On failure the message is read from sMsg_popup; trim removes only end padding, so inner
	 * spaces and tabs must match exactly.
	 */
	static String answer(boolean ok) {
		return ok ? "OK" : c.sMsg_popup.trim();
	}

	/**
	 * Fixes tick size 0.05 and 2 decimals for every call made through it.
	 */
	static String price(String p, String exch, String type, String low, String high) {
		return answer(c.ValidPrice(p, exch, type, low, high, "0.05", "2"));
	}

	@Test
	public void priceFormatAndZero() {
		assertEquals("Invalid Price", price("12345678.50", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		// 100.555 has three decimals against the 2 allowed.
		assertEquals("Invalid Price", price("100.555", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		assertEquals("Invalid Price value", price("1a0.5", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		assertEquals("Invalid Price value", price("1a0", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		assertEquals("Invalid Price", price("12345678", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		assertEquals("PRICE can not be 0", price("0.00", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		assertEquals("PRICE can not be 0", price("0", "NSE", "SL-L", "NO_DATA", "NO_DATA"));
		// Market and SL-M orders pass with a zero price, while Limit and SL-L reject it.
		assertEquals("OK", price("0.00", "NSE", "Market", "NO_DATA", "NO_DATA"));
		assertEquals("OK", price("0", "NSE", "SL-M", "NO_DATA", "NO_DATA"));
		// CDS: up to 4 decimals, never above 214
		assertEquals("OK", answer(c.ValidPrice("83.4425", "CDS", "Limit", "NO_DATA", "NO_DATA", "0.0025", "4")));
		// Above 214 fails on CDS with or without decimals.
		assertEquals("Please Enter Valid Price", price("215.5", "CDS", "Limit", "NO_DATA", "NO_DATA"));
		assertEquals("Please Enter Valid Price", price("215", "CDS", "Limit", "NO_DATA", "NO_DATA"));
	}

	@Test
	public void priceBandAndTick() {
		// Above the band and below it give different texts, each with its own padding.
		assertEquals("Price Not Between Ckt Limit          \n Please Enter in Between 1361.20  ---  1663.60",
				price("1700.50", "NSE", "Limit", "1361.20", "1663.60"));
		assertEquals("Price Out of Ckt Limit Range                \n Please Enter in Range of 1361.20   ---   1663.60",
				price("1300", "NSE", "Limit", "1361.20", "1663.60"));
		assertEquals("OK", price("1530", "NSE", "Limit", "1361.20", "1663.60"));
		// 1530.03 / 0.05 is not whole; 1530.05 is 30601 ticks and passes.
		assertEquals("Price should be multiple of tick size \t\t(0.05)", price("1530.03", "NSE", "Limit", "1361.20", "1663.60"));
		assertEquals("OK", price("1530.05", "NSE", "Limit", "1361.20", "1663.60"));
		// without a band the tick still counts
		assertEquals("Price should be multiple of tick size \t\t(0.05)", price("1530.03", "NSE", "Limit", "NO_DATA", "NO_DATA"));
		// NO_DATA as tick size skips the tick check.
		assertEquals("OK", answer(c.ValidPrice("1530.03", "NSE", "Limit", "NO_DATA", "NO_DATA", "NO_DATA", "2")));
	}

	@Test
	public void quantityAndBoardLot() {
		// NFO: whole lots of 250
		assertEquals("Quantity should be multiple of BoardLotQuantity", answer(c.ValidQty(app, "300", "ACMEIND27JANFUT", "NFO")));
		// With lots of 250, 300 fails as 1.2 lots, 100 is under one lot, and 500, two whole lots,
		// passes.
		assertEquals("Quantity cannot be less than BoardLotQuantity", answer(c.ValidQty(app, "100", "ACMEIND27JANFUT", "NFO")));
		assertEquals("OK", answer(c.ValidQty(app, "500", "ACMEIND27JANFUT", "NFO")));
		// an empty quantity gets the zero rule, the NFO one too (its lot rule runs on numbers only)
		assertEquals("Quantity can not be 0", answer(c.ValidQty(app, "", "ACMEIND27JANFUT", "NFO")));
		assertEquals("Quantity can not be 0", answer(c.ValidQty(app, "0", "ACMEIND-EQ", "NSE")));
		assertEquals("Invalid Quantity", answer(c.ValidQty(app, "12345678901", "ACMEIND-EQ", "NSE")));
		assertEquals("Invalid  Quantity", answer(c.ValidQty(app, "1a", "ACMEIND-EQ", "NSE")));
		// MCX quantities are lots here (FlagLots mcx_fo|Lots): any count passes
		assertEquals("OK", answer(c.ValidQty(app, "7", "METALX27FEBFUT", "MCX")));
		// in weights a quantity must be a multiple of the board lot
		assertFalse(c.checkboardLot("mcx_fo", "nse_fo|Lots,mcx_fo|Weights", 5, "7"));
		// With a 5-unit lot in weights, 7 is not a whole number of lots; 10 is two.
		assertTrue(c.checkboardLot("mcx_fo", "nse_fo|Lots,mcx_fo|Weights", 5, "10"));
		// the modify window passes the order's board lot
		assertEquals("Quantity cannot be less than BoardLotQuantity", answer(c.ValidQty_modify(app, "100", "ACMEIND27JANFUT", "NFO", "250")));
		assertEquals("Quantity can not be 0", answer(c.ValidQty_modify(app, "", "ACMEIND27JANFUT", "NFO", "250")));
	}

	@Test
	public void disclosedQuantity() {
		assertEquals("Invalid Disc Quantity", answer(c.ValidDiscQty("NSE", "1a", "100", "ACMEIND-EQ", app)));
		// 5 of 100 is 5%, under NSE's 10%; 2 of 10 is 20%, under MCX's 25%; 20 of 100 passes.
		assertEquals("Disclosed Qty must be more than 10% of Ordered Qty", answer(c.ValidDiscQty("NSE", "5", "100", "ACMEIND-EQ", app)));
		assertEquals("Disclosed Qty must be more than 25% of Ordered Qty", answer(c.ValidDiscQty("MCX", "2", "10", "METALX27FEBFUT", app)));
		assertEquals("Disc Qty should be lesser than Qty", answer(c.ValidDiscQty("NSE", "20", "10", "ACMEIND-EQ", app)));
		assertEquals("OK", answer(c.ValidDiscQty("NSE", "20", "100", "ACMEIND-EQ", app)));
	}

	static String trigger(String type, String trig, String side, String price, String exch, String ltp) {
		// Band 1361.20 to 1663.60, tick 0.05 and 2 decimals stay fixed; only type, trigger, side,
		// price, exchange and last traded price vary.
		return answer(c.ValidTrigPrice(type, trig, side, price, exch, "1361.20", "1663.60", "0.05", "2", ltp));
	}

	@Test
	public void triggerPrice() {
		// side "3" buy, "4" sell
		assertEquals("Invalid Trigger Price value", trigger("SL-L", "1a", "3", "1500", "NSE", "1520"));
		assertEquals("Invalid Trigger Price", trigger("SL-L", "", "3", "1500", "NSE", "1520"));
		assertEquals("Trigger Price can not be 0", trigger("SL-L", "0.00", "3", "1500", "NSE", "1520"));
		// A buy trigger must stay under the price and a sell trigger over it.
		assertEquals("Trigger Price should be lesser than Price", trigger("SL-L", "1505", "3", "1500", "NSE", "1520"));
		assertEquals("Trigger Price should be more than Price", trigger("SL-L", "1495", "4", "1500", "NSE", "1520"));
		// On MCXSXCM the trigger is also checked against the last traded price 1520, so a buy
		// trigger of 1490 fails there, while on NSE a buy trigger below it passes.
		assertEquals("Trigger Price can not be less than Last Traded Price", trigger("SL-L", "1490", "3", "1500", "MCXSXCM", "1520"));
		assertEquals("Trigger Price can not be more than Last Traded Price", trigger("SL-L", "1530", "4", "1500", "MCXSXCM", "1520"));
		assertEquals("Trigger Price should be multiple of tick size \t\t(0.05)", trigger("SL-L", "1490.03", "3", "1500", "NSE", "1520"));
		assertEquals("OK", trigger("SL-L", "1490.05", "3", "1500", "NSE", "1520"));
		// SL-M has no price to stay under
		assertEquals("OK", trigger("SL-M", "1505", "3", "0", "NSE", "1520"));
	}

	@Test
	public void validityAndDate() {
		// IOC is refused for both stop-loss types, with a different text for each, and allowed for
		// Limit.
		assertEquals("Validity can't be IOC for Stop Loss order", answer(c.ValidValidity("IOC", "SL-L")));
		assertEquals("Validity can't be IOC for Stop Loss Market Order", answer(c.ValidValidity("IOC", "SL-M")));
		assertEquals("OK", answer(c.ValidValidity("IOC", "Limit")));
		assertFalse(c.isValidDate(null));
		// A single-digit day and month fail the format, and 30 February fails as a date.
		assertFalse(c.isValidDate("1-2-2027"));
		assertFalse(c.isValidDate("30-02-2027"));
		assertTrue(c.isValidDate("28-02-2027"));
	}

	@Test
	public void marketProtection() {
		assertEquals("Please enter Market Protection %", answer(c.ValidMktProtection("Market", "MCXSXFO", "")));
		// 100 is out of range and 2.555 has too many decimals; 2.5 passes.
		assertEquals("Please enter a valid Market Protection %", answer(c.ValidMktProtection("Market", "MCXSXFO", "100")));
		assertEquals("Please enter a valid Market Protection %", answer(c.ValidMktProtection("SL-M", "MCXSXCM", "2.555")));
		assertEquals("OK", answer(c.ValidMktProtection("Market", "MCXSXFO", "2.5")));
	}
}
