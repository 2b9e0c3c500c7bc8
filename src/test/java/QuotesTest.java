/*
 * Starts the applet on a copy of the stub market data in which bse_cm's status line reads
 * Pre-open, with ticks every 50 ms. The first test waits for a row whose rate has moved and been
 * coloured, for the index labels and the feed time to change, and for the status label to follow
 * the exchange picked in cStat. The second picks indices in the first index box and checks the
 * requests sent and the values shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server's ticks move the touchlines and the indices; the market status follows the Market list. */
public class QuotesTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		File data = File.createTempFile("market", ".txt");
		data.deleteOnExit();
		String text = new String(Files.readAllBytes(new File("stubs/brokerserver/market.txt").toPath()), "UTF-8");
		// Only the bse_cm status line is changed, so the status shown first still reads Open, and
		// picking BSE shows Pre-open.
		Files.write(data.toPath(), text.replace("STATUS|bse_cm|Open", "STATUS|bse_cm|Pre-open").getBytes("UTF-8"));
		startAll("TickIntervalMs=50", "DataFile=" + data.getAbsolutePath());
	}

	@Test
	public void ticksMoveAndColourTheRowsAndIndices() throws Exception {
		int rows = app.table.getRowCount();
		waitFor("the quotes", () -> !ltRate(rows - 1).isEmpty());
		// A snapshot of every row's rate, so the wait below can tell which rates later moved.
		String[] first = new String[rows];
		for (int r = 0; r < rows; r++)
			first[r] = ltRate(r);
		String index1 = app.lblBSE.getText(), index2 = app.lblNSE.getText(), time = app.lblFeedTime.getText();
		waitFor("a moved and coloured row", () -> {
			for (int r = 0; r < rows; r++) {
				Object colour = ((Vector) app.oRowForColor.get(r)).get(4);
				// A row counts only if its rate differs from the snapshot and slot 4 of its colour
				// vector is cUp or cDown.
				if (!first[r].equals(ltRate(r)) && (colour == app.cUp || colour == app.cDown))
					return true;
			}
			return false;
		});
		waitFor("the index values", () -> !app.lblBSE.getText().equals(index1) || !app.lblNSE.getText().equals(index2));
		waitFor("the feed time", () -> !app.lblFeedTime.getText().equals(time));
		assertEquals("Open", app.lblStat.getText());
		onEdt(() -> app.cStat.setSelectedItem("BSE"));
		waitFor("the BSE status", () -> "Pre-open".equals(app.lblStat.getText()));
	}

	@Test
	public void anIndexPickedInABoxIsShownAndFollowed() throws Exception {
		waitFor("the index list", () -> app.jcIndex1.getItemCount() == 3);
		record();
		onEdt(() -> app.jcIndex1.setSelectedItem("ALPHA BANK"));
		// The thresholds tell the two indices apart: above 40000 for ALPHA BANK, below 30000 for
		// ALPHA 50.
		waitFor("ALPHA BANK's value", () -> indexValue() > 40000);
		String after = app.lblBSE.getText();
		waitFor("ALPHA BANK's ticks", () -> !app.lblBSE.getText().equals(after));
		// The recording shows the request naming ALPHA50 before the one naming ALPHABANK.
		assertTrue(printed().indexOf("request 452 ALPHA50") < printed().indexOf("request 451 ALPHABANK"));
		onEdt(() -> app.jcIndex1.setSelectedItem("ALPHA 50"));
		waitFor("ALPHA 50's value", () -> indexValue() < 30000);
		assertEquals("ALPHA 50", app.sIndex11);
	}

	static float indexValue() {
		// Trimmed before parsing, since the label text may carry padding.
		return Float.parseFloat(app.lblBSE.getText().trim());
	}

	static String ltRate(int row) {
		return ("" + app.table.getCell(row, (Integer) app.oColumns.get("LTRate"))).trim();
	}
}
