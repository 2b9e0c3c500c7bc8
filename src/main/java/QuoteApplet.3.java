import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.SpringUtilities;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

/**
 * Applet showing a quote table, with pop-up depth dialogs for the selected row. Each dialog opens
 * against iSelectedRow, so that must be set before any Pop method is called.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener {

    javax.swing.JLabel jLIdealPrice = new javax.swing.JLabel("Ideal Price:", javax.swing.JLabel.TRAILING);
    public HandleMessageThread tClientThread;
    static boolean controlFlag = false;
    javax.swing.JCheckBox jcGrid = new javax.swing.JCheckBox("Grid Lines");
    public java.awt.Color cNSE;
    java.awt.Color cUnchanged;
    public int iSelectedRow;
    public MbaDialog dlgMBA;  //@jve:decl-index=0:visual-constraint="258,130"
    public MbaValueDlg dlgMbaValue;  //@jve:decl-index=0:visual-constraint="274,127"
    public boolean bIsMbaShowing;
    public boolean bIsMbaValueShowing;
    com.omnesys.mw.gui.Table mbaTable;
    com.omnesys.mw.gui.Table mbaValueTable;
    java.awt.Label IdealPrice;
    MWTable table;//quoteTable
    public boolean bIsMboMbpShowing;
    public Hashtable oQuoteMap;
    public Hashtable oColumns;
    public Hashtable oRevSelectRow;

// <editor-fold defaultstate="collapsed" desc=" Exchange-Wise Mba-Value Frames Implementation ">
    public void PopExchangeMbaValueFrame(String Exchange_seg) {

        // Five blank rows are added up front so the table has fixed depth before any values
        // arrive. Each row uses 11 cells, matching the 11 headers.
        int iCount = 5;
        mbaValueTable = new com.omnesys.mw.gui.Table(11);
        mbaValueTable.setColumnStretchOn(true);
        String[] head = {"Impact Cost", "Buy Total Value", "Buy WAP", "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty", "Sell WAP", "Sell Total Value", "Impact Cost"};
        String[] data = new String[11];
        for (int i = 0; i < 11; i++) {
            data[i] = "";
        }
        for (int i = 0; i < iCount; i++) {
            mbaValueTable.setRow(i, data);
        }

        java.awt.Color cBrown = new java.awt.Color(176, 72, 28);
        // The selected row index is boxed to an Integer and looked up in oRevSelectRow to get the
        // quote key. That key then finds the scrip in oQuoteMap. If the row has no entry, oScrip
        // is null and the CDS request below fails on oScrip.oScripNo.
        CScripInfo oScrip = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        java.awt.BorderLayout layMbaValue = new java.awt.BorderLayout();
        layMbaValue.setVgap(0);
        layMbaValue.setHgap(0);

        dlgMbaValue = new MbaValueDlg("MBAValue", oScrip, this);

        javax.swing.SpringLayout layMboMbp = new javax.swing.SpringLayout();
        java.awt.Panel bandPanel = new java.awt.Panel();
        bandPanel.setLayout(layMboMbp);


        IdealPrice = new java.awt.Label();
        IdealPrice.setFont(new java.awt.Font("Verdana", java.awt.Font.PLAIN, 11));

        bandPanel.add(jLIdealPrice);

        bandPanel.add(IdealPrice);

        jLIdealPrice.setLabelFor(IdealPrice);

        //laying the label and the price as a (1 Row 2 Column) grid
        try {
            // Any exception from the grid layout is ignored. The label and price then stay in the
            // panel without compact-grid constraints.
            SpringUtilities.makeCompactGrid(bandPanel, 1, 2, 5, 5, 6, 6);
        } catch (Exception ex) {
        }

        try {
            mbaValueTable.setHeader(head);
            mbaValueTable.setBackground(new java.awt.Color(249, 234, 217));
            mbaValueTable.setForeground(new java.awt.Color(176, 72, 28));
            int iRowCount = mbaValueTable.getRowCount();
            for (int iInd = 0; iInd < iRowCount; iInd++) {
                mbaValueTable.setRowBackground(iInd, cNSE);
                mbaValueTable.setRowForeground(iInd, cUnchanged);
            }
            SetMba(mbaValueTable);

            if (dlgMbaValue.getSize() == null) {
                dlgMbaValue.getSize().width = 200;
            }
            // The table's preferred width comes from the dialog's size at this point, which is
            // before setSize(900, 200) below. Its height is fixed at 110 pixels of the 200-pixel
            // dialog.
            mbaValueTable.setPreferredSize(dlgMbaValue.getSize().width, 110);

        } catch (Exception exp) {
            System.out.println("exception!!!!!!!!!!!!!!!!!!" + exp);
            exp.printStackTrace();
        }

        dlgMbaValue.setLayout(layMbaValue);
        dlgMbaValue.setSize(900, 200);
        dlgMbaValue.setResizable(false);
        dlgMbaValue.add(mbaValueTable, java.awt.BorderLayout.NORTH);
        dlgMbaValue.add(bandPanel, java.awt.BorderLayout.CENTER);
        dlgMbaValue.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                // controlFlag is static, so it is shared by every applet instance and both
                // dialogs. When PopMboMbpFrame(true) has set it, closing clears it once and skips
                // refocusing. Otherwise focus goes back to the quote table.
                if (QuoteApplet.controlFlag) {
                    QuoteApplet.controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });
        Rectangle bound = this.getBounds();
        // The bounds are moved to screen coordinates, because a dialog is placed on the screen,
        // not inside the applet. getLocationOnScreen throws if the applet is not showing.
        bound.x = (int) this.getLocationOnScreen().x;
        bound.y = (int) this.getLocationOnScreen().y;
        // Centres the dialog over the applet. For example, with the applet at (100, 50) and sized
        // 1000x400, a 900x200 dialog goes to x = 100 + (1000-900)/2 = 150 and y = 50 + (400-200)/2
        // = 150.
        dlgMbaValue.setBounds(bound.x + ((bound.width - dlgMbaValue.getSize().width) / 2), bound.y + ((bound.height - dlgMbaValue.getSize().height) / 2), dlgMbaValue.getSize().width, dlgMbaValue.getSize().height);
        // getGraphics returns null when the applet is not displayable, so this step also needs the
        // applet on screen.
        Graphics g = this.getGraphics();
        g.setColor(java.awt.Color.black);
        g.draw3DRect(bound.x + ((bound.width - dlgMbaValue.getSize().width) / 2), bound.y + ((bound.height - dlgMbaValue.getSize().height) / 2), dlgMbaValue.getSize().width, dlgMbaValue.getSize().height, true);

        // Only the CDS segment requests values from the client thread here. For any other segment
        // the table keeps its blank rows.
        if (Exchange_seg.equals("CDS")) {
            tClientThread.GetCdeMbaValue(oScrip.oScripNo);
        }

        // The flag is set before the dialog is shown, so other code sees the dialog as open from
        // this point on.
        bIsMbaValueShowing = true;


        dlgMbaValue.setVisible(true);

    }

    /**
     * Same steps as PopExchangeMbaValueFrame, but builds dlgMBA and mbaTable. For CDS it requests
     * depth through GetCdeMba instead of GetCdeMbaValue.
     */
    public void PopExchangeMbaFrame(String Exchange_seg) {
        int iCount = 5;
        mbaTable = new com.omnesys.mw.gui.Table(11);
        mbaTable.setColumnStretchOn(true);
        String[] head = {"Impact Cost", "Buy Total Value", "Buy WAP", "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty", "Sell WAP", "Sell Total Value", "Impact Cost"};
        String[] data = new String[11];
        for (int i = 0; i < 11; i++) {
            data[i] = "";
        }
        for (int i = 0; i < iCount; i++) {
            mbaTable.setRow(i, data);
        }

        java.awt.Color cBrown = new java.awt.Color(176, 72, 28);
        CScripInfo oScrip = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        java.awt.BorderLayout layMBA = new java.awt.BorderLayout();
        layMBA.setVgap(0);
        layMBA.setHgap(0);

        dlgMBA = new MbaDialog("MBA", oScrip, this);

        javax.swing.SpringLayout layMboMbp = new javax.swing.SpringLayout();
        java.awt.Panel bandPanel = new java.awt.Panel();
        bandPanel.setLayout(layMboMbp);

        IdealPrice = new java.awt.Label();
        IdealPrice.setFont(new java.awt.Font("Verdana", java.awt.Font.PLAIN, 11));

        bandPanel.add(jLIdealPrice);

        bandPanel.add(IdealPrice);

        jLIdealPrice.setLabelFor(IdealPrice);

        //laying the label and the price as a (1 Row 2 Column) grid
        try {
            SpringUtilities.makeCompactGrid(bandPanel, 1, 2, 5, 5, 6, 6);
        } catch (Exception ex) {
        }

        try {
            mbaTable.setHeader(head);
            mbaTable.setBackground(new java.awt.Color(249, 234, 217));
            mbaTable.setForeground(new java.awt.Color(176, 72, 28));
            int iRowCount = mbaTable.getRowCount();
            System.out.println("iRowCount------------------------------>" + iRowCount);
            for (int iInd = 0; iInd < iRowCount; iInd++) {
                mbaTable.setRowBackground(iInd, cNSE);
                mbaTable.setRowForeground(iInd, cUnchanged);
            }
            SetMba(mbaTable);

            if (dlgMBA.getSize() == null) {
                dlgMBA.getSize().width = 200;
            }
            mbaTable.setPreferredSize(dlgMBA.getSize().width, 110);

        } catch (Exception exp) {
            System.out.println("exception!!!!!!!!!!!!!!!!!!" + exp);
            exp.printStackTrace();
        }

        dlgMBA.setLayout(layMBA);
        dlgMBA.setSize(900, 200);
        dlgMBA.setResizable(false);
        dlgMBA.add(mbaTable, java.awt.BorderLayout.NORTH);
        dlgMBA.add(bandPanel, java.awt.BorderLayout.CENTER);
        dlgMBA.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                if (QuoteApplet.controlFlag) {
                    QuoteApplet.controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });
        Rectangle bound = this.getBounds();
        bound.x = (int) this.getLocationOnScreen().x;
        bound.y = (int) this.getLocationOnScreen().y;
        // Centred the same way as the value dialog: applet screen position plus half the size
        // difference on each axis.
        dlgMBA.setBounds(bound.x + ((bound.width - dlgMBA.getSize().width) / 2), bound.y + ((bound.height - dlgMBA.getSize().height) / 2), dlgMBA.getSize().width, dlgMBA.getSize().height);
        Graphics g = this.getGraphics();
        g.setColor(java.awt.Color.black);
        g.draw3DRect(bound.x + ((bound.width - dlgMBA.getSize().width) / 2), bound.y + ((bound.height - dlgMBA.getSize().height) / 2), dlgMBA.getSize().width, dlgMBA.getSize().height, true);


        // Only CDS sends a depth request. Other segments open with empty rows.
        if (Exchange_seg.equals("CDS")) {
            tClientThread.GetCdeMba(oScrip.oScripNo);
        }
        bIsMbaShowing = true;


        dlgMBA.setVisible(true);
    }
//Exchange-Wise Mbo-Mbp Frames Implementation

    public void PopMboMbpFrame() {
        // Guard against opening a second MBO-MBP dialog while one is already showing. In that case
        // the call does nothing.
        if (bIsMboMbpShowing) { //Checking for MBO-MBP already open
        } else {
            // Chooses the dialog from the text in the selected row's Exchange cell. oColumns maps
            // a column name to its index, and the cast unboxes that index. An exchange not listed
            // here opens nothing. A missing "Exchange" column entry throws on the unboxing.
            if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSE")) {
                PopNseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BSE")) {
                PopBseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NFO")) {
                PopNfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NCDEX")) {
                PopNcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCX")) {
                PopMcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("CDS")) {
                PopCfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("ICEX")) {
                PopIcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NMCE")) {
                PopNmceMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("DGCX")) {
                PopDgcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSEL")) {
                PopNselMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSX")) {
                PopMcxSxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BFO")) {
                PopBseFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXCM")) {
                PopMcxCmMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXFO")) {
                PopMcxCmFoMboMbpFrame();
            }
        }
    }

    /**
     * Same dispatch as PopMboMbpFrame(), but first records whether the next dialog close should
     * skip refocusing the table.
     */
    public void PopMboMbpFrame(boolean control) {
        // Set before the already-open check, so the flag changes even when no new dialog opens.
        QuoteApplet.controlFlag = control;
        if (bIsMboMbpShowing) { //Checking for MBO-MBP already open
        } else {
            if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSE")) {
                PopNseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BSE")) {
                PopBseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NFO")) {
                PopNfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NCDEX")) {
                PopNcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCX")) {
                PopMcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("CDS")) {
                PopCfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("ICEX")) {
                PopIcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NMCE")) {
                PopNmceMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("DGCX")) {
                PopDgcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSEL")) {
                PopNselMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSX")) {
                PopMcxSxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BFO")) {
                PopBseFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXCM")) {
                PopMcxCmMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXFO")) {
                PopMcxCmFoMboMbpFrame();
            }
        }
    }

    /**
     * Formats an MBA-style table by header text, not by position, and disables it for editing. The
     * loop reads exactly 11 headers, so the table needs at least 11.
     */
    public void SetMba(com.omnesys.mw.gui.Table pTable) {
        String[] header = pTable.getHeader();
        pTable.setEnabled(false);

        for (int i = 0, j = 11; i < j; i++) {
            String szHead = header[i];
            // The first column only gets a width, whatever its header says. The later "Impact
            // Cost" match formats the same header when it appears in another column.
            if (i == 0) {
                pTable.setColumnWidth(i, 95);
            } else if (szHead.equals("Impact Cost")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
            } else if (szHead.equals("Buy Total Value")) {
                pTable.setColumnWidth(i, 110);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Buy WAP")) {
                pTable.setColumnWidth(i, 70);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Cum Buy Qty")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Buy Price")) {
                pTable.setColumnWidth(i, 70);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("")) {
                pTable.setColumnWidth(i, 3);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (i == 5) {
                pTable.setColumnWidth(i, 90);
                pTable.setColumnAlignment(i, 2);
            } else if (szHead.equals("Sell Price")) {
                pTable.setColumnWidth(i, 90);
                pTable.setColumnAlignment(i, 2);
            } else if (szHead.equals("Cum Sell Qty")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Sell WAP")) {
                pTable.setColumnWidth(i, 70);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Sell Total Value")) {
                pTable.setColumnWidth(i, 110);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Impact Cost")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            }
        }
        // Grid lines follow the checkbox state at the time of this call. Later checkbox changes do
        // not reach this table through this method.
        pTable.setGridOn(jcGrid.isSelected());
    }
// </editor-fold>
}
