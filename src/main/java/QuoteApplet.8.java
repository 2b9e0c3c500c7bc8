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

public class QuoteApplet extends Applet implements ItemListener, TableListener {

    public Color cNSE;
    Color cUnchanged;
    static boolean controlFlag;

    MWTable table;

    Table mbombpTable;

    public int iSelectedRow;
    public String FlagLots = "";
    public Hashtable oQuoteMap;

    public boolean bIsMboMbpShowing;
    public MboMbpDlg dlgMBOMBP;

    public HandleMessageThread tClientThread;

    public Hashtable oRevSelectRow;

    /**
     * For HeaderTable
     */
    JLabel jLPrvClse = new JLabel("PrevClose : ", JLabel.TRAILING);
    JLabel jLOpenVal = new JLabel("Open : ", JLabel.TRAILING);
    JLabel jLHighVal = new JLabel("High : ", JLabel.TRAILING);
    JLabel jLLowVal = new JLabel("Low : ", JLabel.TRAILING);
    JLabel jLVolTrade = new JLabel("VolTraded : ", JLabel.TRAILING);
    JLabel jLTotSel = new JLabel("TotalSell : ", JLabel.TRAILING);
    JLabel jLTotBuy = new JLabel("TotalBuy : ", JLabel.TRAILING);
    JLabel jLAvgTrd = new JLabel("AvgTradePrice : ", JLabel.TRAILING);
    JLabel jLPerChng = new JLabel("% Change : ", JLabel.TRAILING);
    JLabel jLNetChng = new JLabel("NetChange : ", JLabel.TRAILING);
    JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ", JLabel.TRAILING);
    JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ", JLabel.TRAILING);
    JLabel jLYearHigh = new JLabel("LifeTimeHigh : ", JLabel.TRAILING);
    JLabel jLYearLow = new JLabel("LifeTimeLow : ", JLabel.TRAILING);

    /*
     Labels of header-table
     */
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
    Label lblCreditRatingVal;
    Label lblUpperCircuit;
    Label lblLowerCircuit;
    Label lblYearlyHighVal;
    Label lblYearlyLowVal;

    /**
     * Builds and shows the market-depth dialog for the selected row. It resolves the scrip through
     * two maps, iSelectedRow to a key in oRevSelectRow and that key to a CScripInfo in oQuoteMap.
     * If either lookup misses, oScripinfo is null and the call on oScripinfo.oScripNo near the end
     * throws after the dialog has been built.
     */
    public void PopNselMboMbpFrame() {
        mbombpTable = new Table(6);
        int iInd = 0;
        int iRowCount = 0;
        mbombpTable.setColumnStretchOn(true);
        String header = "No|BuyQty|BuyRate|SellRate|SellQty|No";
        String[] arrBuy = new String[6];
        String[] sIlFlgSpltPrm = null,
                sIlFlgValSplt = null;
        boolean isLotReq = false;
        // FlagLots is a comma-separated list of "segment|mode" pairs. Limit -1 keeps trailing
        // empty fields, and empty entries are skipped. The last "nsel_sm" entry wins. Any mode
        // other than "Weights" switches the header to lots. An entry with no '|' has only one
        // field, so reading index 1 throws ArrayIndexOutOfBoundsException.
        sIlFlgSpltPrm = FlagLots.split("\\,", -1);
        for (int i = 0; i < sIlFlgSpltPrm.length; i++) {
            if (!sIlFlgSpltPrm[i].equals("")) {
                sIlFlgValSplt = sIlFlgSpltPrm[i].split("\\|", -1);
                if (sIlFlgValSplt[0].equals("nsel_sm")) {
                    if (sIlFlgValSplt[1].equals("Weights")) {
                        isLotReq = false;
                    } else {
                        isLotReq = true;
                    }
                }
            }
        }

        if (isLotReq) {
            header = "No|BuyLot|BuyRate|SellRate|SellLot|No";
        }

        String[] sHeaderArr = new String[6];
        // The split replaces the array allocated just above. Six header fields match the six
        // columns passed to new Table(6).
        sHeaderArr = header.split("\\|");

        for (int i = 0; i < 6; i++) {
            arrBuy[i] = "";
        }

        // Five blank rows are set so the table has a fixed height before depth data arrives. The
        // same arrBuy array is passed for every row.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, arrBuy);
        }

        Color cSN = new Color(176, 72, 28);
        // new Integer(iSelectedRow) works as a key because Integer equality is by value. A lookup
        // boxed as a different type, such as Long, would miss.
        CScripInfo oScripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        BorderLayout bLout = new BorderLayout();

        bLout.setVgap(0);
        bLout.setHgap(0);

        // The dialog must exist before the table try block, because its size feeds
        // setPreferredSize there.
        dlgMBOMBP = new MboMbpDlg("MBOMBP", oScripinfo, this);

        SpringLayout sprlay = new SpringLayout();
        Panel pnlGrid = new Panel();
        pnlGrid.setLayout(sprlay);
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
        // The lifetime high and low start as "NA". All other value labels start empty.
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        // lblCreditRatingVal is styled but never added to pnlGrid. This keeps the grid at 14
        // components.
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

        // Labels and values are added in alternating pairs. With 4 columns, each grid row holds
        // two label/value pairs. Adding or removing a pair changes the count that makeCompactGrid
        // expects.
        pnlGrid.add(jLPrvClse);
        pnlGrid.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        pnlGrid.add(jLOpenVal);
        pnlGrid.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        pnlGrid.add(jLHighVal);
        pnlGrid.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);

        pnlGrid.add(jLLowVal);
        pnlGrid.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        pnlGrid.add(jLTotBuy);
        pnlGrid.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        pnlGrid.add(jLTotSel);
        pnlGrid.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        pnlGrid.add(jLNetChng);
        pnlGrid.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        pnlGrid.add(jLPerChng);
        pnlGrid.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        pnlGrid.add(jLVolTrade);
        pnlGrid.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        pnlGrid.add(jLAvgTrd);
        pnlGrid.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlGrid.add(jLYearHigh);
        pnlGrid.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlGrid.add(jLYearLow);
        pnlGrid.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        pnlGrid.add(jLUpCktLmt);
        pnlGrid.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlGrid.add(jLLwCktLmt);
        pnlGrid.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

        // 7 rows by 4 columns needs exactly 28 components, and 14 pairs gives 28. The remaining
        // arguments are the initial x and y (5, 5) and the x and y padding (6, 6).
        SpringUtilities.makeCompactGrid(pnlGrid, 7, 4, 5, 5, 6, 6);

        // Any exception from the header or styling calls is swallowed. The dialog is then still
        // shown, possibly without a header or row colours.
        try {
            mbombpTable.setHeader(sHeaderArr);

            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(cSN);

            // The row count includes the five blank rows added above, so each of them gets the
            // cNSE background and the cUnchanged foreground.
            iRowCount = mbombpTable.getRowCount();

            for (iInd = 0; iInd < iRowCount; iInd++) {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);
            // The table width follows the dialog's size at this point. setSize(380, 350) runs only
            // later, so the width is whatever MboMbpDlg had at construction.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

        } catch (Exception e) {
        }

        dlgMBOMBP.setLayout(bLout);
        dlgMBOMBP.setSize(380, 350);
        dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnlGrid, BorderLayout.CENTER);

        // When the dialog closes, a set controlFlag is consumed, meaning it is reset and focus
        // stays where it is. Otherwise focus returns to the main table. The flag is static, so it
        // is shared across instances.
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (controlFlag == true) {
                    controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });

        // getBounds gives the position relative to the parent. The x and y are replaced with
        // screen coordinates, because the dialog is a separate window.
        Rectangle frameRect = getBounds();
        frameRect.x = getLocationOnScreen().x;
        frameRect.y = getLocationOnScreen().y;
        // The dialog is centred over the applet. For example, an applet at screen (100, 50) sized
        // 800x600 with a 380x350 dialog gives x = 100 + (800-380)/2 = 310 and y = 50 + (600-350)/2
        // = 175. getLocationOnScreen throws if the applet is not showing.
        dlgMBOMBP.setBounds(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height);
        // The rectangle is drawn on the applet's own Graphics, yet it uses screen coordinates. It
        // is drawn once and not kept across repaints. getGraphics returns null when the applet is
        // not displayable.
        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height, true);

        // The depth request is sent before setVisible and before bIsMboMbpShowing is set. If the
        // dialog is modal, setVisible blocks until it is closed.
        tClientThread.GetNselMboMbp(oScripinfo.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }

    /**
     * Same as PopNselMboMbpFrame, except that it reads the "mcx_sx" entry from FlagLots and
     * requests data through GetMcxSxMboMbp. Each call replaces the shared fields mbombpTable,
     * dlgMBOMBP and the value labels, so only the latest dialog receives label updates through
     * these fields.
     */
    public void PopMcxSxMboMbpFrame() {
        mbombpTable = new Table(6);
        int iInd = 0;
        int iRowCount = 0;
        mbombpTable.setColumnStretchOn(true);
        String header = "No|BuyQty|BuyRate|SellRate|SellQty|No";
        String[] arrBuy = new String[6];
        String[] sIlFlgSpltPrm = null,
                sIlFlgValSplt = null;
        boolean isLotReq = false;
        // The same FlagLots format applies. The last "mcx_sx" entry decides between quantities and
        // lots. Any value other than "Weights" means lots.
        sIlFlgSpltPrm = FlagLots.split("\\,", -1);
        for (int i = 0; i < sIlFlgSpltPrm.length; i++) {
            if (!sIlFlgSpltPrm[i].equals("")) {
                sIlFlgValSplt = sIlFlgSpltPrm[i].split("\\|", -1);
                if (sIlFlgValSplt[0].equals("mcx_sx")) {
                    if (sIlFlgValSplt[1].equals("Weights")) {
                        isLotReq = false;
                    } else {
                        isLotReq = true;
                    }
                }
            }
        }

        if (isLotReq) {
            header = "No|BuyLot|BuyRate|SellRate|SellLot|No";
        }

        String[] sHeaderArr = new String[6];
        sHeaderArr = header.split("\\|");

        for (int i = 0; i < 6; i++) {
            arrBuy[i] = "";
        }

        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, arrBuy);
        }

        Color cSN = new Color(176, 72, 28);
        CScripInfo oScripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        BorderLayout bLout = new BorderLayout();

        bLout.setVgap(0);
        bLout.setHgap(0);

        dlgMBOMBP = new MboMbpDlg("MBOMBP", oScripinfo, this);

        SpringLayout sprlay = new SpringLayout();
        Panel pnlGrid = new Panel();
        pnlGrid.setLayout(sprlay);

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

        pnlGrid.add(jLPrvClse);
        pnlGrid.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        pnlGrid.add(jLOpenVal);
        pnlGrid.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        pnlGrid.add(jLHighVal);
        pnlGrid.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);

        pnlGrid.add(jLLowVal);
        pnlGrid.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        pnlGrid.add(jLTotBuy);
        pnlGrid.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        pnlGrid.add(jLTotSel);
        pnlGrid.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        pnlGrid.add(jLNetChng);
        pnlGrid.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        pnlGrid.add(jLPerChng);
        pnlGrid.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        pnlGrid.add(jLVolTrade);
        pnlGrid.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        pnlGrid.add(jLAvgTrd);
        pnlGrid.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlGrid.add(jLYearHigh);
        pnlGrid.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlGrid.add(jLYearLow);
        pnlGrid.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        pnlGrid.add(jLUpCktLmt);
        pnlGrid.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlGrid.add(jLLwCktLmt);
        pnlGrid.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

        // The grid holds 28 components in 7 rows by 4 columns. It must stay in step with the 14
        // label/value pairs added above.
        SpringUtilities.makeCompactGrid(pnlGrid, 7, 4, 5, 5, 6, 6);

        try {
            mbombpTable.setHeader(sHeaderArr);

            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(cSN);

            iRowCount = mbombpTable.getRowCount();

            for (iInd = 0; iInd < iRowCount; iInd++) {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

        } catch (Exception e) {
        }

        dlgMBOMBP.setLayout(bLout);
        dlgMBOMBP.setSize(380, 350);
        dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnlGrid, BorderLayout.CENTER);

        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (controlFlag == true) {
                    controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });

        Rectangle frameRect = getBounds();
        frameRect.x = getLocationOnScreen().x;
        frameRect.y = getLocationOnScreen().y;
        dlgMBOMBP.setBounds(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height);
        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height, true);

        // Requests depth for this scrip, and then the dialog is shown. A null oScripinfo from a
        // missed map lookup fails here.
        tClientThread.GetMcxSxMboMbp(oScripinfo.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }
}
