package com.omnesys.mw.gui;

import java.awt.Point;
import java.util.EventObject;

/** A mouse action on a {@link Table}: its type, the row index it hit and where it happened. */
public class TableEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    /**
     * Values of getType(). The listener's tableSelection gets ROW_SELECTED or RIGHT_CLICKED, and
     * tableClicked gets ROW_CLICKED.
     */
    public static final int ROW_SELECTED = 0;
    public static final int ROW_CLICKED = 1;
    public static final int HEADER_DROPPED = 2;
    public static final int RIGHT_CLICKED = 3;

    private final int iType;
    private final int iRowIndex;
    private final Point oPoint;

    public TableEvent(Table source, int type, int rowIndex, Point p) {
        super(source);
        iType = type;
        iRowIndex = rowIndex;
        // Copied, so later changes to the caller's Point do not move this event. A null point
        // fails here.
        oPoint = new Point(p);
    }

    public int getType() {
        return iType;
    }

    /** The index of the row (not its display position); -1 for header events. */
    public int getRowIndex() {
        return iRowIndex;
    }

    /** The point in table coordinates; a new Point each call, so callers may change it. */
    public Point getMousePosition() {
        return new Point(oPoint);
    }
}
