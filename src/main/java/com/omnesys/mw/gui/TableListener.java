package com.omnesys.mw.gui;

import java.util.EventListener;

/** Receives the row and header events of a {@link Table}. */
public interface TableListener extends EventListener {

    /** A row was clicked: type 0 for the left button, 3 for the right button. */
    void tableSelection(TableEvent e);

    /** A row was double-clicked. */
    void tableClicked(TableEvent e);

    /** The header of column src was dragged to position dest; the data column moved with it. */
    void headerDropped(TableEvent e, int src, int dest);
}
