import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.SpringUtilities;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * Applet that shows quotes in a table and, for the selected row, opens a dialog with its
 * market-depth rows and a snap-quote panel. The depth dialog state is held in fields that each
 * Pop...MboMbpFrame call replaces.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener {

    Color cUnchanged;
    public HandleMessageThread tClientThread;
    public boolean bIsMboMbpShowing;
    // When set, closing the depth dialog skips returning focus to the table once
    static boolean controlFlag = false;
    MWTable table;
    Table mbombpTable;
    Label lblPrevCloseVal;
    Label lblOpenVal;
    Label lblHighVal;
    Label lblLowVal;
    Label lblVolTradedVal;
    Label lblTotalSellVal;
    Label lblTotalBuyVal;
    Label lblAvgTrdPriceVal;
    Label lblPerChangeVal;
    Label lblNetChangeVal;
    Label lblUpperCircuit;
    Label lblLowerCircuit;
    Label lblCreditRatingVal;
    Label lblYearlyHighVal;
    Label lblYearlyLowVal;
    /**
     * These caption labels are single shared instances. Adding one to a new panel in a later
     * Pop...MboMbpFrame call removes it from the previous dialog's panel, because an AWT component
     * has only one parent.
     */
    JLabel jLPrvClse = new JLabel("PrevClose : ", SwingConstants.TRAILING);
    JLabel jLOpenVal = new JLabel("Open : ", SwingConstants.TRAILING);
    JLabel jLHighVal = new JLabel("High : ", SwingConstants.TRAILING);
    JLabel jLLowVal = new JLabel("Low : ", SwingConstants.TRAILING);
    JLabel jLVolTrade = new JLabel("VolTraded : ", SwingConstants.TRAILING);
    JLabel jLTotSel = new JLabel("TotalSell : ", SwingConstants.TRAILING);
    JLabel jLTotBuy = new JLabel("TotalBuy : ", SwingConstants.TRAILING);
    JLabel jLAvgTrd = new JLabel("AvgTradePrice : ", SwingConstants.TRAILING);
    JLabel jLPerChng = new JLabel("% Change : ", SwingConstants.TRAILING);
    JLabel jLNetChng = new JLabel("NetChange : ", SwingConstants.TRAILING);
    JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ", SwingConstants.TRAILING);
    JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ", SwingConstants.TRAILING);
    JLabel jLCreditVal = new JLabel("Credit Rating : ", SwingConstants.TRAILING);
    JLabel jLYearHigh = new JLabel("LifeTimeHigh : ", SwingConstants.TRAILING);
    JLabel jLYearLow = new JLabel("LifeTimeLow : ", SwingConstants.TRAILING);
    public Color cNSE;
    public int iSelectedRow;
    public MboMbpDlg dlgMBOMBP;
    public Hashtable oQuoteMap;
    public Hashtable oRevSelectRow;

    // For the Market by order table

    public void PopNseMboMbpFrame() {
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        String sMboMbpTableheaders[] = {"No", "BuyQty", "BuyRate", "SellRate", "SellQty", "No"};
        String slk[] = new String[6];
        for (int i = 0; i < 6; i++) {
            slk[i] = "";
        }
        // Five blank rows give the depth table five levels before any data arrives. Row colouring
        // below loops over getRowCount(), so these rows must exist first.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, slk);
        }

        Color c1 = new Color(176, 72, 28);
        CScripInfo oCurrentScrip;
        Object oKey2;
        // Hashtable matches keys with equals, so a fresh Integer finds an entry stored under an
        // equal Integer key.
        oKey2 = oRevSelectRow.get(new Integer(iSelectedRow));
        oCurrentScrip = (CScripInfo) (oQuoteMap.get(oKey2));

        BorderLayout b = new BorderLayout();

        b.setVgap(0);
        b.setHgap(0);

        dlgMBOMBP = new MboMbpDlg("MBOMBP", oCurrentScrip, this);
        SpringLayout gbl = new SpringLayout();
        Panel dlgRightPanel = new Panel();
        dlgRightPanel.setLayout(gbl);

        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        // The lifetime high and low start as "NA" while the other values start empty, so those two
        // read "NA" until something sets them.
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        lblCreditRatingVal = new Label();

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        dlgRightPanel.add(jLPrvClse);
        dlgRightPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        dlgRightPanel.add(jLOpenVal);
        dlgRightPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        dlgRightPanel.add(jLHighVal);
        dlgRightPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);

        dlgRightPanel.add(jLLowVal);
        dlgRightPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        dlgRightPanel.add(jLTotBuy);
        dlgRightPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        dlgRightPanel.add(jLTotSel);
        dlgRightPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        dlgRightPanel.add(jLNetChng);
        dlgRightPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        dlgRightPanel.add(jLPerChng);
        dlgRightPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        dlgRightPanel.add(jLVolTrade);
        dlgRightPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        dlgRightPanel.add(jLAvgTrd);
        dlgRightPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        dlgRightPanel.add(jLYearHigh);
        dlgRightPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        dlgRightPanel.add(jLYearLow);
        dlgRightPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        dlgRightPanel.add(jLUpCktLmt);
        dlgRightPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        dlgRightPanel.add(jLLwCktLmt);
        dlgRightPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

        dlgRightPanel.add(jLCreditVal);
        dlgRightPanel.add(lblCreditRatingVal);
        jLCreditVal.setLabelFor(lblCreditRatingVal);
        // Two empty fillers make the component count 15 pairs * 2 + 2 = 32, which equals the 8 x 4
        // grid below. makeCompactGrid lays out rows * cols components, so adding or removing a
        // pair means changing the fillers or the row count.
        dlgRightPanel.add(new JLabel());
        dlgRightPanel.add(new JLabel());

        // Four columns hold two caption/value pairs per row.
        SpringUtilities.makeCompactGrid(dlgRightPanel, 8, 4,    //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad
        try {
            mbombpTable.setHeader(sMboMbpTableheaders);
            Color c = new Color(249, 234, 217);           // c is a neutral color
            mbombpTable.setBackground(c);
            int rwCnt = mbombpTable.getRowCount();
            for (int i = 0; i < rwCnt; i++) {
                // Per-row colours come from cNSE and cUnchanged, which this method reads but never
                // sets. They must be assigned before the call, or the rows get null colours.
                mbombpTable.setRowBackground(i, cNSE);
                mbombpTable.setRowForeground(i, cUnchanged);
            }

            mbombpTable.setForeground(c1);

            SetMboMbpTableLookAndFeel(mbombpTable);

            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
        } catch (Exception ex) {
        }
        dlgMBOMBP.setLayout(b);
        // 370 pixels high fits the eight-row snap-quote grid under the depth table. The NFO dialog
        // has one grid row fewer and uses 330.
        dlgMBOMBP.setSize(380, 370);
        dlgMBOMBP.setResizable(false);

// This will contain the market depth table
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);

// This will contain our snap quote page
        dlgMBOMBP.add(dlgRightPanel, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // When controlFlag is set, one close consumes it and leaves focus where it is.
                // Every other close returns focus to the quote table.
                if (controlFlag) {
                    controlFlag = false;
                } else {

                    table.requestFocus();
                }

            }


        }
        );

        // getBounds() gives a position relative to the parent, but the dialog is a top-level
        // window placed in screen coordinates. Only x and y are swapped for screen values; width
        // and height stay as the applet's size.
        Rectangle appWindowBounds = getBounds();
        appWindowBounds.x = getLocationOnScreen().x;
        appWindowBounds.y = getLocationOnScreen().y;
        // Centre the dialog over the applet's on-screen position
        dlgMBOMBP.setBounds((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height));
        Graphics g = getGraphics();
        g.setColor(Color.BLACK);
        // Draws at the screen-based coordinates computed above, using the applet's own Graphics,
        // whose origin is the applet's top-left corner.
        g.draw3DRect((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height), true);

        // The depth request for the scrip goes out after the dialog and its close listener exist,
        // and before the dialog is shown.
        tClientThread.GetNseMboMbp(oCurrentScrip.oScripNo);
        // Marks the depth dialog as showing before setVisible is called.
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);

    }

    /**
     * NFO version of the depth dialog. It follows the same steps as PopNseMboMbpFrame, with no
     * credit-rating row, a 7-row grid, a 330-pixel height, and the request sent through
     * GetNseFoMboMbp. The same null-scrip case applies if the row lookup misses.
     */
    public void PopNfoMboMbpFrame() {
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        String sMboMbpTableheaders[] = {"No", "BuyQty", "BuyRate", "SellRate", "SellQty", "No"};
        String slk[] = new String[6];
        for (int i = 0; i < 6; i++) {
            slk[i] = "";
        }
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, slk);
        }

        Color c1 = new Color(176, 72, 28);

        CScripInfo oCurrentScrip;
        Object oKey2;
        oKey2 = oRevSelectRow.get(new Integer(iSelectedRow));
        oCurrentScrip = (CScripInfo) (oQuoteMap.get(oKey2));

        BorderLayout b = new BorderLayout();

        b.setVgap(0);
        b.setHgap(0);

        dlgMBOMBP = new MboMbpDlg("MBOMBP", oCurrentScrip, this);
        SpringLayout gbl = new SpringLayout();
        Panel dlgRightPanel = new Panel();
        dlgRightPanel.setLayout(gbl);

        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        lblCreditRatingVal = new Label();

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        dlgRightPanel.add(jLPrvClse);
        dlgRightPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        dlgRightPanel.add(jLOpenVal);
        dlgRightPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        dlgRightPanel.add(jLHighVal);
        dlgRightPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);
        dlgRightPanel.add(jLLowVal);
        dlgRightPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        dlgRightPanel.add(jLTotBuy);
        dlgRightPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        dlgRightPanel.add(jLTotSel);
        dlgRightPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        dlgRightPanel.add(jLNetChng);
        dlgRightPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        dlgRightPanel.add(jLPerChng);
        dlgRightPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        dlgRightPanel.add(jLVolTrade);
        dlgRightPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        dlgRightPanel.add(jLAvgTrd);
        dlgRightPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        dlgRightPanel.add(jLYearHigh);
        dlgRightPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        dlgRightPanel.add(jLYearLow);
        dlgRightPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        dlgRightPanel.add(jLUpCktLmt);
        dlgRightPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        // The credit-rating pair is not added here, leaving 14 pairs = 28 components, exactly 7 x
        // 4. No filler labels are needed.
        dlgRightPanel.add(jLLwCktLmt);
        dlgRightPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);


        // The row count must stay in step with the number of pairs added above: 7 rows * 4 columns
        // = 28 components.
        SpringUtilities.makeCompactGrid(dlgRightPanel, 7, 4,    //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad
        try {

            mbombpTable.setHeader(sMboMbpTableheaders);
            Color c = new Color(249, 234, 217);           // c is a neutral color
            mbombpTable.setBackground(c);
            // Unlike the NSE version, the table foreground is set before the per-row colours. The
            // per-row colours are still applied after it.
            mbombpTable.setForeground(c1);
            int rwCnt = mbombpTable.getRowCount();
            for (int i = 0; i < rwCnt; i++) {
                mbombpTable.setRowBackground(i, cNSE);
                mbombpTable.setRowForeground(i, cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);

            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
        } catch (Exception ex) {
        }
        dlgMBOMBP.setLayout(b);
        // 40 pixels shorter than the NSE dialog because the grid has one fewer row.
        dlgMBOMBP.setSize(380, 330);
        dlgMBOMBP.setResizable(false);

// This will contain the market depth table
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);

// This will contain our snap quote page
        dlgMBOMBP.add(dlgRightPanel, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (controlFlag) {
                    controlFlag = false;
                } else {

                    table.requestFocus();
                }

            }


        }
        );
        Rectangle appWindowBounds = this.getBounds();
        appWindowBounds.x = getLocationOnScreen().x;
        appWindowBounds.y = getLocationOnScreen().y;
        // Centre the dialog over the applet's on-screen position
        dlgMBOMBP.setBounds((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height));
        Graphics g = this.getGraphics();
        g.setColor(Color.black);
        g.draw3DRect((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height), true);

        // The scrip number is requested through the NSE F&O depth call rather than GetNseMboMbp.
        tClientThread.GetNseFoMboMbp(oCurrentScrip.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);

    }


}
