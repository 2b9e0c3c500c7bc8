package com.omnesys.mw.gui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/** Grid helper for containers laid out with a {@link SpringLayout}. */
public class SpringUtilities {

    private SpringUtilities() {
    }

    /**
     * Places the first rows*cols children of parent (row by row) in a grid where every column is
     * as wide as its widest child and every row as tall as its tallest, starting at
     * (initialX, initialY) with xPad/yPad between cells, and makes the parent just big enough.
     * The parent's layout must be a SpringLayout.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
            int initialX, int initialY, int xPad, int yPad) {
        // Throws ClassCastException when the parent uses any other layout manager.
        SpringLayout layout = (SpringLayout) parent.getLayout();

        Spring[] colWidth = new Spring[cols];
        Spring[] rowHeight = new Spring[rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // The parent needs at least rows*cols children, or getComponent throws. Any
                // further children keep their own constraints.
                SpringLayout.Constraints k = layout.getConstraints(parent.getComponent(r * cols + c));
                // The first cell of a column or row seeds the spring, and later cells widen it
                // with max.
                colWidth[c] = colWidth[c] == null ? k.getWidth() : Spring.max(colWidth[c], k.getWidth());
                rowHeight[r] = rowHeight[r] == null ? k.getHeight() : Spring.max(rowHeight[r], k.getHeight());
            }
        }

        Spring y = Spring.constant(initialY);
        Spring x = Spring.constant(initialX);
        for (int r = 0; r < rows; r++) {
            // x restarts at every row, so after the loops it holds the right edge of the last row
            // plus xPad.
            x = Spring.constant(initialX);
            for (int c = 0; c < cols; c++) {
                Component comp = parent.getComponent(r * cols + c);
                SpringLayout.Constraints k = layout.getConstraints(comp);
                k.setX(x);
                k.setY(y);
                k.setWidth(colWidth[c]);
                k.setHeight(rowHeight[r]);
                x = Spring.sum(x, Spring.sum(colWidth[c], Spring.constant(xPad)));
            }
            y = Spring.sum(y, Spring.sum(rowHeight[r], Spring.constant(yPad)));
        }

        SpringLayout.Constraints pk = layout.getConstraints(parent);
        // Example: initialX 5, columns 40 and 60 wide, xPad 4 gives EAST = 5 + 44 + 64 = 113. With
        // rows 0, EAST stays at initialX.
        pk.setConstraint(SpringLayout.EAST, x);
        pk.setConstraint(SpringLayout.SOUTH, y);
    }
}
