import com.omnesys.mw.gui.Table;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * The table of the market watch (QuoteApplet), the position book (positionReport) and the basket
 * (NormalBasket). Up and down arrows go to the owner's navigation(KeyEvent), and the quote table
 * gets per-cell up/down colours through setRowForegroundColor.
 */
public class MWTable extends Table {
    private static final long serialVersionUID = 1L;

    /** Column names of the eight colour slots of setRowForegroundColor. */
    static final String[] COLOR_COLUMNS =
        {"BuyQty", "BuyRate", "SellQty", "SellRate", "LTRate", "%Change", "LTQty", "Trend"};

    Object oOwner;

    /** owner is a QuoteApplet, positionReport or NormalBasket. */
    public MWTable(int cols, Object owner) {
        super(cols);
        oOwner = owner;
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Only the up and down arrows are forwarded. A NormalBasket owner gets no key
                // handling here.
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN)
                    return;
                if (oOwner instanceof QuoteApplet)
                    ((QuoteApplet) oOwner).navigation(e);
                else if (oOwner instanceof positionReport)
                    ((positionReport) oOwner).navigation(e);
            }
        });
    }

    /**
     * rows.get(r) is the Vector of colours of row index r; its slots 0-7 colour the cells of the
     * columns named in COLOR_COLUMNS (text, or background when cellBGColor). A null colour
     * leaves the cell in its row's colour.
     */
    public void setRowForegroundColor(Vector rows) {
        // Slots are matched to columns by header name on every call, so a moved column keeps its
        // colour. A name that is absent gives -1 and is skipped. If a name appears twice, its last
        // column is used.
        String[] header = getHeader();
        int[] col = new int[COLOR_COLUMNS.length];
        for (int s = 0; s < col.length; s++) {
            col[s] = -1;
            for (int c = 0; c < header.length; c++)
                if (COLOR_COLUMNS[s].equals(header[c]))
                    col[s] = c;
        }
        // A colour Vector with fewer than eight entries colours only its first slots.
        for (int r = 0; r < rows.size(); r++) {
            Vector colors = (Vector) rows.get(r);
            for (int s = 0; s < col.length && s < colors.size(); s++)
                if (col[s] >= 0)
                    setCellColor(r, col[s], (Color) colors.get(s));
        }
        repaint();
    }
}
