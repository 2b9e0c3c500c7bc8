package com.omnesys.mw.gui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * A table that paints its header and rows itself.
 * <p>
 * Rows are addressed by a row index that stays with the row: removing a row does not renumber
 * the others, so the display position of a row (getRowPosition) may differ from its index.
 * Columns are addressed by display position: dragging a header moves the whole column (cells,
 * width, alignment, decimals, header colour) to the new position and fires headerDropped.
 * Dragging the right edge of a header cell changes the column width.
 * <p>
 * Data may be changed from any thread; painting and the mutators share the table's lock.
 * <p>
 * Inside a ScrollPane the preferred size grows with the content; anywhere else the table shows
 * its own scrollbars when the content is larger than the table. The header stays on top while
 * the rows scroll and moves with the columns.
 */
public class Table extends Panel {
    private static final long serialVersionUID = 1L;

    /** true: the per-cell colours of MWTable paint the cell background instead of its text. */
    public boolean cellBGColor = false;
    /** Row height in pixels, used when bRowHeight is true; otherwise the row font decides. */
    public int iRowHeight = 18;
    /**
     * Both are needed: an iRowHeight of 0 or less falls back to the row font even when this is
     * true.
     */
    public boolean bRowHeight = false;

    /** One column; the object moves with its header. */
    private static class Column {
        String sName = "";
        int iWidth = 75;
        int iAlign = 0;
        /**
         * -1: cell text is shown unpadded.
         */
        int iDecimals = -1;
        boolean bCollapsable = false;
        /**
         * null: the table-wide header colour is used.
         */
        Color cHeaderBg;
    }

    /** Cells and looks of one row index; the looks may exist before the cells. */
    private static class Row {
        /**
         * null until setRow. A row given only colours or a font has no cells and is not in oOrder,
         * so it is not shown.
         */
        Object[] aCells;
        Color[] aCellColors;
        Color cBg;
        Color cFg;
        Font fFont;
    }

    private final ArrayList<Column> oColumns = new ArrayList<Column>();
    /**
     * Invariant: every index in oOrder has a Row here whose aCells is non-null and as long as
     * oColumns.
     */
    private final HashMap<Integer, Row> oRows = new HashMap<Integer, Row>();
    /** Row indexes in display order. */
    private final ArrayList<Integer> oOrder = new ArrayList<Integer>();
    /**
     * Vector, so addTableListener needs no table lock. Dispatch iterates a snapshot from
     * listeners().
     */
    private final Vector<TableListener> oListeners = new Vector<TableListener>();

    private Font fRowFont = new Font("Dialog", Font.PLAIN, 12);
    private Font fHeaderFont = new Font("Dialog", Font.BOLD, 12);
    private Color cGrid = Color.gray;
    private Color cHeaderBg = new Color(212, 208, 200);
    private Color cSelBg = new Color(10, 36, 106);
    private Color cSelFg = Color.white;
    private boolean bGridOn = true;
    private boolean bHeaderOn = true;
    private boolean bStretch = false;
    /** 0: no selection shown, 1: one row. */
    private int iSelectionMode = 0;
    /**
     * A row index, not a display position, so it follows the row when other rows are removed.
     */
    private int iSelected = -1;
    private int iPrefWidth;
    private int iPrefHeight;

    private int iDragColumn = -1;
    private int iResizeColumn = -1;
    private int iDragX;
    /**
     * Not serialized with the Panel; paint recreates it when missing.
     */
    private transient Image oBuffer;
    /** Own scrollbars, shown only outside a ScrollPane; their values are the pixel offsets. */
    final Scrollbar oHBar = new Scrollbar(Scrollbar.HORIZONTAL);
    final Scrollbar oVBar = new Scrollbar(Scrollbar.VERTICAL);

    public Table(int cols) {
        setColumnCount(cols);
        setBackground(Color.white);
        setForeground(Color.black);
        setFocusable(true);
        setLayout(null);
        // With the null layout, doLayout alone places these. Every scroll repaints, since painting
        // reads their values.
        for (Scrollbar sb : new Scrollbar[] {oHBar, oVBar}) {
            sb.setVisible(false);
            sb.setFocusable(false);
            sb.addAdjustmentListener(e -> repaint());
            add(sb);
        }
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                pressed(e);
            }

            public void mouseDragged(MouseEvent e) {
                dragged(e);
            }

            public void mouseReleased(MouseEvent e) {
                released(e);
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                moveSelection(e);
            }
        });
    }

    // ---- columns (argument = display position) ----

    public void setColumnCount(int n) {
        // Shrinking drops trailing cells; growing pads with "" cells and null colours. Example:
        // {"a","b","c"} becomes {"a","b"} at 2 and {"a","b","c",""} at 4.
        synchronized (this) {
            while (oColumns.size() > n)
                oColumns.remove(oColumns.size() - 1);
            while (oColumns.size() < n)
                oColumns.add(new Column());
            for (Row r : oRows.values()) {
                if (r.aCells != null)
                    r.aCells = copy(r.aCells, new Object[n], "");
                if (r.aCellColors != null)
                    r.aCellColors = copy(r.aCellColors, new Color[n], null);
            }
        }
        // doLayout runs under the AWT tree lock and then takes the table lock, so calling
        // revalidate with the table lock held could deadlock.
        changed();
    }

    public synchronized int getColumnCount() {
        return oColumns.size();
    }

    /** Names the columns in display order; a header of another length changes the column count. */
    public void setHeader(String[] header) {
        // Resized before the names are set, outside the lock, because setColumnCount calls
        // changed().
        if (header.length != getColumnCount())
            setColumnCount(header.length);
        synchronized (this) {
            for (int i = 0; i < header.length; i++)
                oColumns.get(i).sName = header[i];
        }
        changed();
    }

    public synchronized String[] getHeader() {
        String[] h = new String[oColumns.size()];
        for (int i = 0; i < h.length; i++)
            h[i] = oColumns.get(i).sName;
        return h;
    }

    public void setColumnWidth(int col, int width) {
        synchronized (this) {
            oColumns.get(col).iWidth = width;
        }
        changed();
    }

    public synchronized int getColumnWidth(int col) {
        return oColumns.get(col).iWidth;
    }

    /** 0 left, 1 centre, 2 right. */
    public void setColumnAlignment(int col, int align) {
        synchronized (this) {
            oColumns.get(col).iAlign = align;
        }
        repaint();
    }

    /** Cells of the column whose text is a plain number are shown with at least n decimals. */
    public void setDecimalCount(int col, int n) {
        synchronized (this) {
            oColumns.get(col).iDecimals = n;
        }
        repaint();
    }

    /** A collapsable column may be narrowed by the user down to nothing. */
    public synchronized void setColumnCollapsable(int col, boolean b) {
        oColumns.get(col).bCollapsable = b;
    }

    /** true: the columns share the whole width in proportion to their widths. */
    public void setColumnStretchOn(boolean b) {
        synchronized (this) {
            bStretch = b;
        }
        changed();
    }

    public void setHeaderBackground(int col, Color c) {
        synchronized (this) {
            oColumns.get(col).cHeaderBg = c;
        }
        repaint();
    }

    public void setHeaderOn(boolean b) {
        synchronized (this) {
            bHeaderOn = b;
        }
        changed();
    }

    // ---- fonts ----

    /** key "rowFont" or "headerFont". */
    public void setFont(String key, Font f) {
        synchronized (this) {
            if ("rowFont".equals(key))
                fRowFont = f;
            else if ("headerFont".equals(key))
                fHeaderFont = f;
        }
        changed();
    }

    public synchronized Font getFont(String key) {
        if ("rowFont".equals(key))
            return fRowFont;
        if ("headerFont".equals(key))
            return fHeaderFont;
        return null;
    }

    // ---- rows (argument = row index) ----

    /** Creates the row with this index (shown last) or replaces its cells. */
    public void setRow(int row, String[] cells) {
        // A row counts as added when it had no cells yet, including one that had only colours.
        // Short cell arrays are padded with "", long ones cut.
        boolean added;
        synchronized (this) {
            Row r = rowFor(row);
            added = r.aCells == null;
            r.aCells = copy(cells, new Object[oColumns.size()], "");
            if (added)
                oOrder.add(Integer.valueOf(row));
        }
        if (added)
            changed();
        else
            repaintRow(row);
    }

    public synchronized Object getCell(int row, int col) {
        // Throws NullPointerException for an unknown index or a row that has only colours.
        return oRows.get(Integer.valueOf(row)).aCells[col];
    }

    public void setCell(int row, int col, Object value) {
        synchronized (this) {
            oRows.get(Integer.valueOf(row)).aCells[col] = value;
        }
        repaintRow(row);
    }

    public synchronized int getRowCount() {
        return oOrder.size();
    }

    /** The index of the row shown at display position pos. */
    public synchronized int getRowIndex(int pos) {
        return oOrder.get(pos).intValue();
    }

    /** The display position of the row with this index, -1 if there is none. */
    public synchronized int getRowPosition(int index) {
        return oOrder.indexOf(Integer.valueOf(index));
    }

    /** Removes the row; the other rows keep their indexes. */
    public void removeRow(int row) {
        synchronized (this) {
            oRows.remove(Integer.valueOf(row));
            // Must be the Integer object: remove(int) would remove by display position instead.
            oOrder.remove(Integer.valueOf(row));
            if (iSelected == row)
                iSelected = -1;
        }
        changed();
    }

    /** Removes every row with its colours and font; columns and header stay. */
    public void removeAll() {
        synchronized (this) {
            oRows.clear();
            oOrder.clear();
            iSelected = -1;
        }
        changed();
    }

    /** row -1: every row. */
    public void setRowBackground(int row, Color c) {
        synchronized (this) {
            // -1 reaches only rows that exist now, cell-less ones included; rows added later keep
            // the default.
            if (row == -1)
                for (Row r : oRows.values())
                    r.cBg = c;
            else
                rowFor(row).cBg = c;
        }
        repaintRow(row);
    }

    /** row -1: every row. */
    public void setRowForeground(int row, Color c) {
        synchronized (this) {
            if (row == -1)
                for (Row r : oRows.values())
                    r.cFg = c;
            else
                rowFor(row).cFg = c;
        }
        repaintRow(row);
    }

    public void setRowFont(int row, Font f) {
        synchronized (this) {
            rowFor(row).fFont = f;
        }
        repaintRow(row);
    }

    /** Colour of one cell's text (or background when cellBGColor); null for the row's colour. */
    protected synchronized void setCellColor(int row, int col, Color c) {
        Row r = rowFor(row);
        // Sized to the current column count; setColumnCount and moveColumn keep it in step.
        // Nothing is repainted here.
        if (r.aCellColors == null)
            r.aCellColors = new Color[oColumns.size()];
        r.aCellColors[col] = c;
    }

    // ---- grid, selection, listeners ----

    public void setGridOn(boolean b) {
        synchronized (this) {
            bGridOn = b;
        }
        repaint();
    }

    public synchronized boolean isGridOn() {
        return bGridOn;
    }

    public void setGridColor(Color c) {
        synchronized (this) {
            cGrid = c;
        }
        repaint();
    }

    public synchronized Color getGridColor() {
        return cGrid;
    }

    /** 0 no selection shown, 1 single row. */
    public synchronized void setSelectionMode(int mode) {
        iSelectionMode = mode;
    }

    public synchronized void setSelectionBackground(Color c) {
        cSelBg = c;
    }

    public synchronized void setSelectionForeground(Color c) {
        cSelFg = c;
    }

    /** true if p (table coordinates) lies on a data row. */
    public synchronized boolean isSelectedRowInTable(Point p) {
        return p.x >= 0 && p.x < columnEdges()[oColumns.size()] && positionAt(p.y) >= 0;
    }

    public void addTableListener(TableListener l) {
        oListeners.add(l);
    }

    // ---- size ----

    /** The least size; the preferred height grows with the rows so a ScrollPane can scroll. */
    public void setPreferredSize(int w, int h) {
        synchronized (this) {
            iPrefWidth = w;
            iPrefHeight = h;
        }
        changed();
    }

    public synchronized Dimension getPreferredSize() {
        int sum = 0;
        for (Column c : oColumns)
            sum += c.iWidth;
        // Stretch with a set width uses that width so the columns fit it; otherwise never narrower
        // than the column sum. Example: four columns of 75 with iPrefWidth 200 gives 300, or 200
        // when stretching.
        int w = bStretch && iPrefWidth > 0 ? iPrefWidth : Math.max(iPrefWidth, sum);
        // Example: header 22, ten rows of 20 gives 222, unless iPrefHeight is larger.
        int h = Math.max(iPrefHeight, headerHeight() + oOrder.size() * rowHeight());
        return new Dimension(w, h);
    }

    /** Shows the own scrollbars where the content does not fit and the table is not in a ScrollPane. */
    public void doLayout() {
        int w = getWidth();
        int h = getHeight();
        int cw, ch, hh, rh;
        synchronized (this) {
            cw = 0;
            if (!bStretch)
                for (Column c : oColumns)
                    cw += c.iWidth;
            hh = headerHeight();
            rh = rowHeight();
            ch = hh + oOrder.size() * rh;
        }
        int t = 16; // scrollbar thickness
        // Inside a ScrollPane, both bars stay hidden and the ScrollPane moves the whole table.
        boolean own = !(getParent() instanceof ScrollPane);
        // Decided twice because each bar takes 16 pixels from the other direction: a vertical bar
        // can make the columns overflow, which then needs a horizontal bar. With stretch on, cw is
        // 0 and no horizontal bar appears.
        boolean v = own && ch > h;
        boolean hz = own && cw > (v ? w - t : w);
        v = own && ch > (hz ? h - t : h);
        int vw = v ? w - t : w;
        int vh = hz ? h - t : h;
        oVBar.setBounds(vw, 0, t, vh);
        // The header does not scroll, so range and visible amount leave it out. A visible amount
        // of at least 1 keeps setValues valid, and it clamps the old value into the new range.
        oVBar.setValues(oVBar.getValue(), Math.max(1, vh - hh), 0, ch - hh);
        oVBar.setUnitIncrement(rh);
        oVBar.setBlockIncrement(Math.max(rh, vh - hh - rh));
        oHBar.setBounds(0, vh, vw, t);
        oHBar.setValues(oHBar.getValue(), Math.max(1, vw), 0, cw);
        oHBar.setUnitIncrement(20);
        oHBar.setBlockIncrement(Math.max(20, vw - 20));
        oVBar.setVisible(v);
        oHBar.setVisible(hz);
    }

    private int scrollX() {
        return oHBar.isVisible() ? oHBar.getValue() : 0;
    }

    private int scrollY() {
        return oVBar.isVisible() ? oVBar.getValue() : 0;
    }

    // ---- painting ----

    public void update(Graphics g) {
        // Skips the default clear-then-paint, which would flicker.
        paint(g);
    }

    /** Paints through an image the size of the visible part, so updates do not flicker. */
    public void paint(Graphics g) {
        Rectangle clip = g.getClipBounds();
        if (clip == null)
            clip = new Rectangle(0, 0, getWidth(), getHeight());
        Container p = getParent();
        // Limited to the part inside the parent, so a table larger than a ScrollPane viewport
        // buffers only what is visible.
        if (p != null)
            clip = clip.intersection(new Rectangle(-getX(), -getY(), p.getWidth(), p.getHeight()));
        clip = clip.intersection(new Rectangle(0, 0, getWidth(), getHeight()));
        if (clip.isEmpty())
            return;
        // Reused unless too small. A new buffer is at least half the width by 200 pixels so small
        // clips do not reallocate it, e.g. a 30x20 clip on a 600-wide table gets 300x200.
        if (oBuffer == null || oBuffer.getWidth(null) < clip.width || oBuffer.getHeight(null) < clip.height)
            oBuffer = createImage(Math.max(clip.width, getWidth() / 2), Math.max(clip.height, 200));
        // createImage returns null while the component is not displayable.
        if (oBuffer == null)
            return;
        Graphics b = oBuffer.getGraphics();
        // Maps the clip's top-left corner to the buffer origin; drawImage copies that clip.width
        // by clip.height block back.
        b.translate(-clip.x, -clip.y);
        b.setClip(clip);
        synchronized (this) {
            paintTable(b, clip);
        }
        b.dispose();
        g.drawImage(oBuffer, clip.x, clip.y, clip.x + clip.width, clip.y + clip.height,
                0, 0, clip.width, clip.height, null);
    }

    private void paintTable(Graphics g, Rectangle clip) {
        int[] x = columnEdges();
        int n = oColumns.size();
        int hh = headerHeight();
        int rh = rowHeight();
        g.setColor(getBackground());
        g.fillRect(clip.x, clip.y, clip.width, clip.height);

        int oy = scrollY();
        // Java division truncates toward zero, so a clip inside the header gives -1 or 0, which
        // max clamps. Example: hh 22, rh 20, clip 0..100 paints positions 0 to 3.
        int first = Math.max(0, (clip.y - hh + oy) / rh);
        int last = Math.min(oOrder.size() - 1, (clip.y + clip.height - hh + oy) / rh);
        for (int pos = first; pos <= last; pos++) {
            int index = oOrder.get(pos).intValue();
            Row r = oRows.get(Integer.valueOf(index));
            int y = hh + pos * rh - oy;
            boolean sel = iSelectionMode != 0 && index == iSelected;
            // A selected row always shows the selection colours; a row colour overrides the table
            // colour.
            Color bg = sel ? cSelBg : r.cBg != null ? r.cBg : getBackground();
            Color fg = sel ? cSelFg : r.cFg != null ? r.cFg : getForeground();
            g.setColor(bg);
            g.fillRect(x[0], y, x[n] - x[0], rh);
            g.setFont(r.fFont != null ? r.fFont : fRowFont);
            for (int c = 0; c < n; c++) {
                Column col = oColumns.get(c);
                Color cc = r.aCellColors != null ? r.aCellColors[c] : null;
                if (cc != null && cellBGColor) {
                    g.setColor(cc);
                    g.fillRect(x[c], y, x[c + 1] - x[c], rh);
                }
                g.setColor(cc != null && !cellBGColor ? cc : fg);
                // Safe to read: every row in oOrder has cells.
                drawText(g, format(r.aCells[c], col.iDecimals), x[c], y, x[c + 1] - x[c], rh, col.iAlign);
            }
            if (bGridOn) {
                g.setColor(cGrid);
                g.drawLine(x[0], y + rh - 1, x[n] - 1, y + rh - 1);
            }
        }
        // Vertical lines stop at the last row and do not run into the empty area below.
        if (bGridOn && oOrder.size() > 0) {
            g.setColor(cGrid);
            for (int c = 1; c <= n; c++)
                g.drawLine(x[c] - 1, hh - oy, x[c] - 1, hh + oOrder.size() * rh - 1 - oy);
        }

        // Painted after the rows and not offset by the scroll, so it covers rows scrolled under it
        // yet follows the columns sideways.
        if (bHeaderOn && clip.y < hh) {
            g.setFont(fHeaderFont);
            for (int c = 0; c < n; c++) {
                Column col = oColumns.get(c);
                int w = x[c + 1] - x[c];
                g.setColor(col.cHeaderBg != null ? col.cHeaderBg : cHeaderBg);
                g.fillRect(x[c], 0, w, hh);
                g.setColor(Color.white);
                g.drawLine(x[c], 0, x[c + 1] - 1, 0);
                g.drawLine(x[c], 0, x[c], hh - 1);
                g.setColor(Color.darkGray);
                g.drawLine(x[c], hh - 1, x[c + 1] - 1, hh - 1);
                g.drawLine(x[c + 1] - 1, 0, x[c + 1] - 1, hh - 1);
                g.setColor(Color.black);
                drawText(g, col.sName, x[c], 0, w, hh, 1);
            }
            // The red mark sits on the side where the dragged column will land: the right edge
            // when moving right, the left edge otherwise.
            if (iDragColumn >= 0) {
                int dest = dropColumn(iDragX, x);
                int lx = dest > iDragColumn ? x[dest + 1] - 2 : x[dest];
                g.setColor(Color.red);
                g.fillRect(lx, 0, 2, hh);
            }
        }
    }

    private static void drawText(Graphics g, String s, int x, int y, int w, int h, int align) {
        // Collapsed or very narrow cells get no text.
        if (w <= 4 || s.length() == 0)
            return;
        FontMetrics fm = g.getFontMetrics();
        int sw = fm.stringWidth(s);
        int tx = align == 2 ? x + w - sw - 4 : align == 1 ? x + (w - sw) / 2 : x + 3;
        int ty = y + (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
        // The clipped copy keeps long text from spilling into the neighbouring cell.
        Graphics cg = g.create(x + 1, y, w - 2, h);
        cg.drawString(s, tx - x - 1, ty - y);
        cg.dispose();
    }

    /**
     * The text shown for a cell. With n >= 0 decimals, text that is a plain number with fewer
     * decimals is padded with zeros ("12" -> "12.00"); any other text, and numbers that already
     * carry n or more decimals (e.g. 4-decimal currency rates), are shown as they are.
     */
    static String format(Object value, int n) {
        String s = value == null ? "" : value.toString();
        if (n < 0)
            return s;
        String t = s.trim();
        // Accepts "12", "-3" and "12."; rejects "+1", ".5", "1e3" and "1,000". Padded results are
        // trimmed, while unchanged text keeps its spaces. Example: "12." with n 2 gives "12.00".
        if (!t.matches("-?\\d+(\\.\\d*)?"))
            return s;
        int dot = t.indexOf('.');
        int have = dot < 0 ? 0 : t.length() - dot - 1;
        if (have >= n)
            return s;
        StringBuilder b = new StringBuilder(t);
        if (dot < 0)
            b.append('.');
        for (int i = have; i < n; i++)
            b.append('0');
        return b.toString();
    }

    // ---- geometry ----

    private int headerHeight() {
        return bHeaderOn ? getFontMetrics(fHeaderFont).getHeight() + 6 : 0;
    }

    private int rowHeight() {
        return bRowHeight && iRowHeight > 0 ? iRowHeight : getFontMetrics(fRowFont).getHeight() + 4;
    }

    /** x[c] is the left edge of column c, x[count] the right edge of the last one, as shown (scrolled). */
    private int[] columnEdges() {
        int n = oColumns.size();
        int[] x = new int[n + 1];
        long total = 0;
        for (Column c : oColumns)
            total += c.iWidth;
        long sum = 0;
        int ox = scrollX();
        int w = getWidth() - (oVBar.isVisible() ? oVBar.getWidth() : 0);
        x[0] = -ox;
        for (int c = 0; c < n; c++) {
            sum += oColumns.get(c).iWidth;
            // Scales the running sum rather than each width, so rounding never accumulates and the
            // last edge is exactly w. Example: three widths of 100 and w 500 give 0, 166, 333,
            // 500. long keeps sum*w from overflowing.
            x[c + 1] = (bStretch && total > 0 ? (int) (sum * w / total) : (int) sum) - ox;
        }
        return x;
    }

    /** Display position of the row at y, or -1. */
    private int positionAt(int y) {
        int hh = headerHeight();
        if (y < hh)
            return -1;
        // y is in table coordinates; the scroll offset turns it into content coordinates.
        int pos = (y - hh + scrollY()) / rowHeight();
        return pos < oOrder.size() ? pos : -1;
    }

    private static int dropColumn(int px, int[] x) {
        int n = x.length - 1;
        for (int c = 0; c < n; c++)
            if (px < x[c + 1])
                return c;
        // Right of the last edge means the last column. With no columns this gives -1.
        return n - 1;
    }

    // ---- mouse and keys ----

    private void pressed(MouseEvent e) {
        if (!isEnabled())
            return;
        // Needed so the arrow keys reach moveSelection.
        requestFocus();
        TableEvent te = null;
        boolean dbl = false;
        synchronized (this) {
            int[] x = columnEdges();
            if (e.getY() < headerHeight()) {
                if (e.getButton() != MouseEvent.BUTTON1)
                    return;
                // the right edge of a header cell resizes; the last match wins so that a
                // collapsed column can be widened again
                iResizeColumn = -1;
                if (!bStretch)
                    for (int c = 0; c < oColumns.size(); c++)
                        if (Math.abs(e.getX() - x[c + 1]) <= 3)
                            iResizeColumn = c;
                // A press within 3 pixels of an edge resizes; only a press elsewhere on a header
                // cell starts a column drag.
                if (iResizeColumn < 0 && e.getX() < x[oColumns.size()]) {
                    iDragColumn = dropColumn(e.getX(), x);
                    iDragX = e.getX();
                }
                return;
            }
            int pos = positionAt(e.getY());
            if (pos < 0 || e.getX() >= x[oColumns.size()])
                return;
            // Any button selects the row, but only buttons 1 and 3 fire events.
            iSelected = oOrder.get(pos).intValue();
            if (e.getButton() == MouseEvent.BUTTON3) {
                te = new TableEvent(this, TableEvent.RIGHT_CLICKED, iSelected, e.getPoint());
            } else if (e.getButton() == MouseEvent.BUTTON1) {
                te = new TableEvent(this, TableEvent.ROW_SELECTED, iSelected, e.getPoint());
                dbl = e.getClickCount() == 2;
            }
        }
        repaint();
        if (te == null)
            return;
        // Listeners run outside the lock and after repaint, so they may call back into the table.
        for (TableListener l : listeners())
            l.tableSelection(te);
        if (dbl) {
            TableEvent ce = new TableEvent(this, TableEvent.ROW_CLICKED, te.getRowIndex(), e.getPoint());
            for (TableListener l : listeners())
                l.tableClicked(ce);
        }
    }

    private void dragged(MouseEvent e) {
        synchronized (this) {
            if (iResizeColumn >= 0) {
                Column col = oColumns.get(iResizeColumn);
                // The width follows the mouse from the column's shown left edge. The minimum is 10
                // pixels, or 0 when collapsable.
                col.iWidth = Math.max(col.bCollapsable ? 0 : 10, e.getX() - columnEdges()[iResizeColumn]);
            } else if (iDragColumn >= 0) {
                iDragX = e.getX();
            } else {
                return;
            }
        }
        repaint();
    }

    private void released(MouseEvent e) {
        int src;
        int dest;
        synchronized (this) {
            if (iResizeColumn >= 0) {
                iResizeColumn = -1;
                dest = src = -1;
            } else if (iDragColumn >= 0) {
                src = iDragColumn;
                dest = dropColumn(e.getX(), columnEdges());
                iDragColumn = -1;
                // The table is already rearranged when headerDropped reports src and dest as
                // display positions.
                if (dest != src)
                    moveColumn(src, dest);
            } else {
                return;
            }
        }
        // A resize repaints only while dragging, so layout and scrollbars catch up here on
        // release.
        changed();
        if (src >= 0 && dest != src) {
            TableEvent te = new TableEvent(this, TableEvent.HEADER_DROPPED, -1, e.getPoint());
            for (TableListener l : listeners())
                l.headerDropped(te, src, dest);
        }
    }

    private void moveColumn(int src, int dest) {
        // dest is the column's final position after removal. Example: A,B,C,D with src 0 and dest
        // 2 gives B,C,A,D.
        oColumns.add(dest, oColumns.remove(src));
        for (Row r : oRows.values()) {
            if (r.aCells != null)
                move(r.aCells, src, dest);
            if (r.aCellColors != null)
                move(r.aCellColors, src, dest);
        }
    }

    private static void move(Object[] a, int src, int dest) {
        Object v = a[src];
        if (src < dest)
            System.arraycopy(a, src + 1, a, src, dest - src);
        else
            System.arraycopy(a, dest, a, dest + 1, src - dest);
        a[dest] = v;
    }

    /** Up and down arrows move the single-row selection one display position, without events. */
    private void moveSelection(KeyEvent e) {
        int step = e.getKeyCode() == KeyEvent.VK_UP ? -1 : e.getKeyCode() == KeyEvent.VK_DOWN ? 1 : 0;
        synchronized (this) {
            int pos = oOrder.indexOf(Integer.valueOf(iSelected));
            if (step == 0 || iSelectionMode == 0 || pos < 0 || pos + step < 0 || pos + step >= oOrder.size())
                return;
            iSelected = oOrder.get(pos + step).intValue();
        }
        repaint();
    }

    // ---- helpers ----

    private Row rowFor(int row) {
        Row r = oRows.get(Integer.valueOf(row));
        if (r == null) {
            r = new Row();
            oRows.put(Integer.valueOf(row), r);
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] copy(Object[] from, T[] to, T fill) {
        for (int i = 0; i < to.length; i++)
            to[i] = i < from.length ? (T) from[i] : fill;
        return to;
    }

    private TableListener[] listeners() {
        return oListeners.toArray(new TableListener[0]);
    }

    private void repaintRow(int row) {
        // -1, or a row not shown, repaints everything. Takes the lock through getRowPosition, so
        // it is called only after the lock is released.
        int pos = row == -1 ? -1 : getRowPosition(row);
        if (pos < 0) {
            repaint();
            return;
        }
        int rh = rowHeight();
        repaint(0, headerHeight() + pos * rh - scrollY(), getWidth(), rh);
    }

    /** Sizes changed: lay out again and repaint. Never called holding the table's lock. */
    private void changed() {
        revalidate();
        repaint();
    }
}
