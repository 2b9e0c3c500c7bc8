import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The column dialog changes columns, colours, font, grid and row height; SAVE keeps them and reloads the page. */
public class SettingsTest extends AppletTestBase {

	@BeforeClass
	public static void start() throws Exception {
		startAll();
	}

	@Test
	public void settingsSavedAndShownAfterTheReload() throws Exception {
		// nothing saved yet: the server answers NODATA and the master column list is shown
		assertEquals(Arrays.asList(app.sMasterColumnList), Arrays.asList(app.table.getHeader()));

		click(app, "Settings");
		test t = window(test.class);
		onEdt(() -> {
			// false avoids scrolling the lists. TradeSymbol stays selected at the end so that the
			// width of 140 applies to it.
			t.data.setSelectedValue("%Change", false);
			t.Add.doClick();
			t.currentColumn.setSelectedValue("LTQty", false);
			t.Remove.doClick();
			t.currentColumn.setSelectedValue("Volume", false);
			t.jbUp.doClick();
			t.currentColumn.setSelectedValue("TradeSymbol", false);
			t.jc.setSelectedItem("140");
			t.jcHeight.setSelectedItem("22");
			// This click turns on the cell background mode checked after the reload.
			t.jcBgColor.doClick();
		});
		later(() -> t.jbFont.doClick());
		FontChooserDialog f = window(FontChooserDialog.class);
		onEdt(() -> {
			// Font.BOLD is 1, so index 1 of the style list has to be bold.
			f.jcStyle.setSelectedIndex(Font.BOLD);
			f.jcSize.setSelectedItem("15");
		});
		click(f, "OK");
		later(() -> t.jbCol.doClick());
		colorChooserDialog c = window(colorChooserDialog.class);
		onEdt(() -> c.jcc.setColor(new Color(200, 0, 0)));
		click(c, "OK");
		// The grid colour applies at once, before SAVE.
		assertEquals(new Color(200, 0, 0), app.table.getGridColor());
		click(t, "COLOR");
		ColorDialog cd = window(ColorDialog.class);
		onEdt(() -> cd.jbUp.setBackground(new Color(0, 200, 0)));
		click(cd, "OK");
		assertEquals(new Color(0, 200, 0), app.cUp);
		// The font name is kept; only style and size change.
		String fontName = app.table.getFont("rowFont").getName();
		// The sent column list is copied before SAVE closes the dialog.
		List<Object> sent = new ArrayList<>(t.v);
		// The old applet is kept so the reload can be seen as a new instance.
		QuoteApplet before = app;
		click(t, "SAVE");
		assertFalse(t.isShowing());

		// SAVE reloads the page: the new applet shows the columns NESTGetColumns gives back, in the order sent
		waitFor("the page reload", () -> host.applet != before && wholeWatch(host.applet));
		// The shared static is swapped so that the following checks use the reloaded applet.
		app = host.applet;
		List<String> header = Arrays.asList(app.table.getHeader());
		assertEquals(sent, header);
		assertTrue(header.contains("%Change") && !header.contains("LTQty"));
		assertTrue(header.indexOf("Volume") < header.indexOf("LTTime"));
		assertEquals(140, app.table.getColumnWidth(header.indexOf("TradeSymbol")));
		assertEquals(22, app.table.iRowHeight);
		assertEquals(new Font(fontName, Font.BOLD, 15), app.table.getFont("rowFont"));
		assertTrue(app.table.isGridOn());
		assertEquals(new Color(200, 0, 0), app.table.getGridColor());
		// background mode: a value with no up/down colour keeps its row's colours (no cell colour in the row's
		// text colour), so it stays readable
		assertTrue(app.table.cellBGColor);
		for (Object slots : app.oRowForColor)
			assertFalse("" + slots, ((List<?>) slots).contains(app.cUnchanged));
	}

	@Test
	public void dialogRefusesBasicColumnsAndMovesPastTheEnds() throws Exception {
		click(app, "Settings");
		test t = window(test.class);
		onEdt(() -> t.currentColumn.setSelectedValue("LTRate", false));
		// The refusal is a modal message, so the click runs later and answer closes the message.
		later(() -> t.Remove.doClick());
		assertEquals("Basic Columns cann't be Removed", answer("Invalid Selection", "OK"));
		assertTrue(t.v.contains("LTRate"));
		// Moving up from the first position and down from the last one are both refused.
		onEdt(() -> t.currentColumn.setSelectedIndex(0));
		later(() -> t.jbUp.doClick());
		assertEquals("Start position , Cannot move up", answer("Invalid Selection", "OK"));
		onEdt(() -> t.currentColumn.setSelectedIndex(t.v.size() - 1));
		later(() -> t.JbDown.doClick());
		assertEquals("Last position , Cannot move down", answer("Invalid Selection", "OK"));
		// the last column is not a basic one: it goes
		Object last = t.v.lastElement();
		onEdt(() -> {
			t.currentColumn.setSelectedIndex(t.v.size() - 1);
			t.Remove.doClick();
		});
		assertFalse(t.v.contains(last));
		click(t, "CANCEL");
		assertFalse(t.isShowing());
	}
}
