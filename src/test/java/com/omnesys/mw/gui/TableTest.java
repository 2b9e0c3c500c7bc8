/*
 * Tests Table by building a three-column, four-row table before each test, registering a Recorder,
 * and then driving it either with synthetic mouse events through dispatchEvent or with direct
 * calls. The recorded event strings and the table's state are then compared with expected values.
 * The pixel coordinates the tests use are worked out from setUp's geometry: columns 75 pixels wide
 * and rows 20 pixels tall.
 */
package com.omnesys.mw.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TableTest {

    /** Records what a table fires, as "selection type row", "clicked row", "dropped src dest". */
    static class Recorder implements TableListener {
        /**
         * Holds one string per callback, in arrival order, so a whole event sequence can be
         * checked with a single assertEquals.
         */
        final List<String> events = new ArrayList<String>();
        /**
         * Only selection events are kept here, so raw.get(1) in the click test is the second
         * selection, which is the right click.
         */
        final List<TableEvent> raw = new ArrayList<TableEvent>();

        public void tableSelection(TableEvent e) {
            events.add("selection " + e.getType() + " " + e.getRowIndex());
            raw.add(e);
        }

        public void tableClicked(TableEvent e) {
            events.add("clicked " + e.getRowIndex());
        }

        public void headerDropped(TableEvent e, int src, int dest) {
            events.add("dropped " + src + " " + dest);
        }
    }

    private Table table;
    private Recorder recorder;

    @Before
    public void setUp() {
        table = new Table(3);
        table.setHeader(new String[] {"A", "B", "C"});
        for (int i = 0; i < 4; i++)
            table.setRow(i, new String[] {"a" + i, "b" + i, "c" + i});
        table.setSize(225, 200); // three columns of the default width 75
        // The click tests depend on this height: with the header off, y 30 and 33 fall in display
        // position 1 (pixels 20 to 39) and y 50 in position 2.
        table.iRowHeight = 20;
        table.bRowHeight = true;
        recorder = new Recorder();
        table.addTableListener(recorder);
    }

    /**
     * Sends only MOUSE_PRESSED, with a chosen button and click count; mouse below always uses
     * BUTTON1 with one click, for drag sequences.
     */
    private void press(int x, int y, int button, int clicks) {
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0L, 0, x, y, clicks, false, button));
    }

    private void mouse(int id, int x, int y) {
        table.dispatchEvent(new MouseEvent(table, id, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void headerDragMovesTheWholeColumn() {
        // Column 0's width is changed before the drag so the test can check that it moves with the
        // column: 60 is expected at position 2 afterwards.
        table.setColumnWidth(0, 60);
        table.setColumnAlignment(0, 2);
        // With A now 60 pixels wide, B spans x 60 to 134 and C spans x 135 to 209, so the release
        // at x 200 lands on C and gives "dropped 0 2".
        mouse(MouseEvent.MOUSE_PRESSED, 10, 5);
        mouse(MouseEvent.MOUSE_DRAGGED, 120, 5);
        mouse(MouseEvent.MOUSE_RELEASED, 200, 5);

        assertArrayEquals(new String[] {"B", "C", "A"}, table.getHeader());
        assertEquals("b1", table.getCell(1, 0));
        assertEquals("c1", table.getCell(1, 1));
        assertEquals("a1", table.getCell(1, 2));
        assertEquals(60, table.getColumnWidth(2));
        assertEquals(3, table.getColumnCount());
        assertEquals(List.of("dropped 0 2"), recorder.events);

        // cells written after the drag land at the new position; rows keep their indexes
        table.setCell(3, 2, "x");
        assertEquals("x", table.getCell(3, 2));
        assertEquals("c3", table.getCell(3, 1));
    }

    @Test
    public void removeRowKeepsIndexesAndRemoveAllKeepsColumns() {
        table.removeRow(1);

        assertEquals(3, table.getRowCount());
        assertEquals("a2", table.getCell(2, 0));
        // After row 1 is removed, index 2 is expected at display position 1 and index 3 at
        // position 2, while index 1 has no position (-1).
        assertEquals(1, table.getRowPosition(2));
        assertEquals(2, table.getRowIndex(1));
        assertEquals(3, table.getRowIndex(2));
        assertEquals(-1, table.getRowPosition(1));

        // a new row is shown last, whatever its index
        table.setRow(1, new String[] {"n", "n", "n"});
        assertEquals(3, table.getRowPosition(1));

        // removeAll is expected to empty the rows but keep the header, and row index 0 can be set
        // again afterwards.
        table.removeAll();
        assertEquals(0, table.getRowCount());
        assertArrayEquals(new String[] {"A", "B", "C"}, table.getHeader());
        table.setRow(0, new String[] {"p", "q", "r"});
        assertEquals("q", table.getCell(0, 1));
    }

    @Test
    public void clicksFireSelectionRightClickAndDoubleClickWithRowIndexes() {
        table.setHeaderOn(false); // rows start at y = 0, 20 pixels each
        table.removeRow(0);       // display position 1 now holds row index 2

        // Expected: y 30 is position 1, which is index 2, so "selection 0 2". The right click
        // gives type 3 on the same row. The double click at y 50 (index 3) gives a selection and
        // then "clicked 3". Y 150 lies past the three rows (0 to 59) and gives nothing.
        press(10, 30, MouseEvent.BUTTON1, 1);
        press(100, 33, MouseEvent.BUTTON3, 1);
        press(10, 50, MouseEvent.BUTTON1, 2);
        press(10, 150, MouseEvent.BUTTON1, 1); // below the last row: nothing

        assertEquals(List.of("selection 0 2", "selection 3 2", "selection 0 3", "clicked 3"), recorder.events);

        TableEvent right = recorder.raw.get(1);
        Point p = right.getMousePosition();
        assertEquals(new Point(100, 33), p);
        // Changing the returned point must not change what the event returns next, and (100, 31)
        // is still inside position 1.
        p.y -= 2;
        assertEquals(new Point(100, 33), right.getMousePosition());
        assertTrue(table.isSelectedRowInTable(p));
        assertFalse(table.isSelectedRowInTable(new Point(10, 150)));
    }

    @Test
    public void outsideAScrollPaneHeaderAndRowHitsFollowTheScrollbars() {
        table.setSize(150, 50); // 4 rows of 20 and 225 pixels of columns do not fit
        table.doLayout();
        // Scrolling 75 pixels puts B at x 0, so the press at x 10 hits B and the release at x 80
        // (155 in table space) hits C, which gives "dropped 1 2".
        table.oHBar.setValue(75); // column B shown first
        mouse(MouseEvent.MOUSE_PRESSED, 10, 2);
        mouse(MouseEvent.MOUSE_RELEASED, 80, 2);

        table.setHeaderOn(false);
        table.doLayout();
        // With a 40-pixel offset, y 5 maps to 45, which is position 2 and index 2, and y 25 maps
        // to 65, which is position 3, still a row.
        table.oVBar.setValue(40); // rows 0 and 1 scrolled away
        press(10, 5, MouseEvent.BUTTON1, 1);

        assertEquals(List.of("dropped 1 2", "selection 0 2"), recorder.events);
        assertTrue(table.isSelectedRowInTable(new Point(10, 25)));
    }

    @Test
    public void decimalsPadPlainNumbersOnlyAndLeaveTheCellText() {
        // Plain numbers are padded to the count, longer fractions are kept, and text, grouped
        // numbers or a negative count leave the input unchanged.
        assertEquals("12.00", Table.format("12", 2));
        assertEquals("12.50", Table.format("12.5", 2));
        assertEquals("-3.00", Table.format("-3", 2));
        assertEquals("74.1234", Table.format("74.1234", 2));
        assertEquals("ATO", Table.format("ATO", 2));
        assertEquals(" --      ", Table.format(" --      ", 2));
        assertEquals("1,234.5", Table.format("1,234.5", 2));
        assertEquals("12", Table.format("12", -1));

        // The decimal count is not applied to the stored text, so getCell returns "7" and not
        // "7.00".
        table.setDecimalCount(1, 2);
        table.setCell(0, 1, "7");
        assertEquals("7", table.getCell(0, 1));
    }
}
