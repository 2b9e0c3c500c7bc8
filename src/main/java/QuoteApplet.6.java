import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.SpringUtilities;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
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

    Color cUnchanged;
    public Color cNSE;
    public HandleMessageThread tClientThread;

    public boolean bIsMboMbpShowing;
    static  boolean controlFlag = false;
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

    JLabel jLPrvClse = new JLabel("PrevClose : ",JLabel.TRAILING);
    JLabel jLOpenVal = new JLabel("Open : ",JLabel.TRAILING);
    JLabel jLHighVal = new JLabel("High : ",JLabel.TRAILING);;
    JLabel jLLowVal = new JLabel("Low : ",JLabel.TRAILING);;
    JLabel jLVolTrade = new JLabel("VolTraded : ",JLabel.TRAILING);;
    JLabel jLTotSel = new JLabel("TotalSell : ",JLabel.TRAILING);;
    JLabel jLTotBuy = new JLabel("TotalBuy : ",JLabel.TRAILING);;
    JLabel jLAvgTrd = new JLabel("AvgTradePrice : ",JLabel.TRAILING);;
    JLabel jLPerChng = new JLabel("% Change : ",JLabel.TRAILING);;
    JLabel jLNetChng = new JLabel("NetChange : ",JLabel.TRAILING);;
    JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ",JLabel.TRAILING);;
    JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ",JLabel.TRAILING);;
    JLabel jLYearHigh = new JLabel("LifeTimeHigh : ",JLabel.TRAILING);;
    JLabel jLYearLow = new JLabel("LifeTimeLow : ",JLabel.TRAILING);;

    public int iSelectedRow;
    public MboMbpDlg dlgMBOMBP;
    public Hashtable oQuoteMap;
    public java.util.Hashtable oRevSelectRow;
    public String FlagLots = "";

    public void PopIcxMboMbpFrame ( ) {
        mbombpTable = new Table ( 6 );
        mbombpTable.setColumnStretchOn ( true );

        String BuyQTY = "BuyQty";
        String SellQTY = "SellQty";
        boolean bFlag = false;
        // FlagLots is read as comma-separated "key|value" entries, for example
        // "icx_fo|Lots,dgx_fo|Weights". The limit of -1 keeps empty entries, such as the middle
        // one in "a,,b", and the check below skips them. Every non-empty entry must contain a '|',
        // because index 1 is read without a length check.
        String[] mySplitResult = FlagLots.split("\\,",-1);
        for(int i = 0; i < mySplitResult.length; i++ ) {
          if(!mySplitResult[i].equals("")) {
            String[] SplitResult  =  mySplitResult[i].split("\\|",-1);
            // Only the "icx_fo" entry matters here. If it appears more than once, the last one
            // wins. Any value other than "Weights" switches the quantity headers to lots, so
            // "icx_fo|Lots" gives BuyLot/SellLot and "icx_fo|Weights" keeps BuyQty/SellQty.
            if(SplitResult[0].equals("icx_fo")) {
              bFlag  = (!SplitResult[1].equals("Weights"))?true:false;
            }
          }
        }
        if(bFlag) {
            BuyQTY = "BuyLot";
            SellQTY = "SellLot";
        }
        String[] mbomHeader = {"No", BuyQTY, "BuyRate", "SellRate", SellQTY,
                "No"};
        String[] mbomrowHdr = {"", "", "", "", "", ""};

        // Pre-fills five blank six-column rows so the depth grid has a fixed height before any
        // market data arrives.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow ( i, mbomrowHdr );
        }

        Color cHeader = new Color ( 176, 72, 28 );

        BorderLayout borderlayout = new BorderLayout ( );
        borderlayout.setVgap ( 0 );
        borderlayout.setHgap ( 0 );

        // The selected display row is mapped to a key through oRevSelectRow, and that key is
        // looked up in oQuoteMap. If either lookup has no entry, cscripinfo is null and the later
        // read of oScripNo throws a NullPointerException.
        CScripInfo cscripinfo = ( CScripInfo ) oQuoteMap.get ( oRevSelectRow.get(new Integer (iSelectedRow)) );

        dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
        SpringLayout mbomLayout = new SpringLayout ( );
        Panel pnt = new Panel ( );
        pnt.setLayout ( mbomLayout );

        // The value labels are recreated on every call and stored in fields, so later updates
        // reach only the most recently opened dialog.
        lblPrevCloseVal = new Label ( );
        lblOpenVal = new Label ( );
        lblHighVal = new Label ( );
        lblLowVal = new Label ( );
        lblTotalBuyVal = new Label ( );
        lblTotalSellVal = new Label ( );
        lblNetChangeVal = new Label ( );
        lblPerChangeVal = new Label ( );
        lblVolTradedVal = new Label ( );
        lblAvgTrdPriceVal = new Label ( );
        lblYearlyHighVal = new Label ( "NA" );
        lblYearlyLowVal = new Label ( "NA" );
        lblUpperCircuit = new Label ( );
        lblLowerCircuit = new Label ( );
        lblCreditRatingVal = new Label ( );

        lblPrevCloseVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblOpenVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalBuyVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalSellVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblNetChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblPerChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblVolTradedVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblAvgTrdPriceVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblCreditRatingVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblUpperCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowerCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );

        // The caption JLabels are shared fields reused by every dialog. In AWT, adding a component
        // to a new container removes it from its previous one, so an earlier dialog loses its
        // captions.
        pnt.add ( jLPrvClse );
        pnt.add ( lblPrevCloseVal );
        jLPrvClse.setLabelFor( lblPrevCloseVal );

        pnt.add ( jLOpenVal );
        pnt.add ( lblOpenVal );
        jLOpenVal.setLabelFor( lblOpenVal );


        pnt.add ( jLHighVal );
        pnt.add ( lblHighVal );
        jLHighVal.setLabelFor( lblHighVal );


        pnt.add ( jLLowVal );
        pnt.add ( lblLowVal );
        jLLowVal.setLabelFor ( lblLowVal );


        pnt.add ( jLTotBuy );
        pnt.add ( lblTotalBuyVal );
        jLTotBuy.setLabelFor( lblTotalBuyVal );

        pnt.add ( jLTotSel );
        pnt.add ( lblTotalSellVal );
        jLTotSel.setLabelFor( lblTotalSellVal );

        pnt.add ( jLNetChng );
        pnt.add ( lblNetChangeVal );
        jLNetChng.setLabelFor( lblNetChangeVal );

        pnt.add ( jLPerChng );
        pnt.add ( lblPerChangeVal );
        jLPerChng.setLabelFor( lblPerChangeVal );

        pnt.add ( jLVolTrade );
        pnt.add ( lblVolTradedVal );
        jLVolTrade.setLabelFor( lblVolTradedVal  );

        pnt.add ( jLAvgTrd );
        pnt.add ( lblAvgTrdPriceVal );
        jLAvgTrd.setLabelFor( lblAvgTrdPriceVal );

        pnt.add ( jLYearHigh );
        pnt.add ( lblYearlyHighVal );
        jLYearHigh.setLabelFor( lblYearlyHighVal );


        pnt.add ( jLYearLow );
        pnt.add ( lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);


        pnt.add ( jLUpCktLmt );
        pnt.add ( lblUpperCircuit );
        jLUpCktLmt.setLabelFor(lblUpperCircuit);


        pnt.add ( jLLwCktLmt );
        pnt.add ( lblLowerCircuit );
        jLLwCktLmt.setLabelFor(lblLowerCircuit);


        //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnt,
                7, 4,        //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad

        // Any failure while styling the table is swallowed, and the dialog is still shown with
        // whatever styling was applied before the failure.
        try {

            mbombpTable.setHeader ( mbomHeader );

            mbombpTable.setBackground ( new java.awt.Color ( 249, 234, 217 ) );
            mbombpTable.setForeground ( new java.awt.Color ( 176, 72, 28 ) );

            int iRowCount = mbombpTable.getRowCount ( );
            for ( int iInd = 0; iInd < iRowCount; iInd++ ) {
                mbombpTable.setRowBackground ( iInd, cNSE );
                mbombpTable.setRowForeground ( iInd, cUnchanged );
            }

            SetMboMbpTableLookAndFeel ( mbombpTable );

            mbombpTable.setPreferredSize ( dlgMBOMBP.getSize ( ).width, 110 );

        } catch ( Exception e ) {

        }

        dlgMBOMBP.setLayout ( borderlayout );
        dlgMBOMBP.setSize ( 380, 350 );
        dlgMBOMBP.setResizable ( false );
        dlgMBOMBP.add ( mbombpTable, BorderLayout.NORTH );
        dlgMBOMBP.add ( pnt, BorderLayout.CENTER );
        // controlFlag is static and shared by every instance and dialog. When it is set, closing
        // the dialog clears it and skips returning focus. Otherwise focus goes back to the main
        // quote table.
        dlgMBOMBP.addWindowListener ( new WindowAdapter ( ) {
            public void windowClosing ( WindowEvent e ) {
                if(controlFlag) {
                     controlFlag = false;
                }
                else {
                table.requestFocus ( );

                }
            }
        } );

        // getBounds gives the size relative to the parent, so x and y are replaced with screen
        // coordinates to match the dialog's screen placement.
        Rectangle throwZone = getBounds ( );
        throwZone.x = getLocationOnScreen ( ).x;
        throwZone.y = getLocationOnScreen ( ).y;

        // Centers the 380x350 dialog over the applet. For an applet at screen (100, 50) sized
        // 780x600, this gives x = 100 + (780 - 380) / 2 = 300 and y = 50 + (600 - 350) / 2 = 175.
        // If the applet is smaller than the dialog, the offset is negative and the dialog starts
        // left of or above the applet.
        dlgMBOMBP.setBounds ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height );
        Graphics g = getGraphics ( );
        g.setColor ( Color.black );

        g.draw3DRect ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height, true );


        // Requests market-depth data for the selected scrip before the dialog is shown.
        tClientThread.GetICXMboMbp(cscripinfo.oScripNo);

        // bIsMboMbpShowing is set before setVisible, so the flag is already true while the dialog
        // is being displayed.
        bIsMboMbpShowing = true;

        dlgMBOMBP.setVisible ( true );
    }

    /**
     * Same dialog as PopIcxMboMbpFrame, but it reads the "dgx_fo" entry of FlagLots and requests
     * data through GetDGCXMboMbp. Changes to the layout or styling must be made in both methods.
     */
    public void PopDgcxMboMbpFrame ( ) {
        mbombpTable = new Table ( 6 );
        mbombpTable.setColumnStretchOn ( true );

        String BuyQTY = "BuyQty";
        String SellQTY = "SellQty";
        boolean bFlag = false;
        // Same "key|value" parsing as above: empty entries are skipped, and each non-empty entry
        // must contain a '|'.
        String[] mySplitResult = FlagLots.split("\\,",-1);
        for(int i = 0; i < mySplitResult.length; i++ ) {
          if(!mySplitResult[i].equals("")) {
            String[] SplitResult  =  mySplitResult[i].split("\\|",-1);
            // Any value other than "Weights" for the last "dgx_fo" entry switches the headers to
            // BuyLot/SellLot.
            if(SplitResult[0].equals("dgx_fo")) {
               bFlag  = (!SplitResult[1].equals("Weights"))?true:false;
            }
          }
        }
        if(bFlag) {
            BuyQTY = "BuyLot";
            SellQTY = "SellLot";
        }
        String[] mbomHeader = {"No", BuyQTY, "BuyRate", "SellRate", SellQTY,
                "No"};
        String[] mbomrowHdr = {"", "", "", "", "", ""};

        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow ( i, mbomrowHdr );
        }

        Color cHeader = new Color ( 176, 72, 28 );

        BorderLayout borderlayout = new BorderLayout ( );
        borderlayout.setVgap ( 0 );
        borderlayout.setHgap ( 0 );

        // Both lookups must succeed, or oScripNo is read from a null cscripinfo.
        CScripInfo cscripinfo = ( CScripInfo ) oQuoteMap.get ( oRevSelectRow.get(new Integer (iSelectedRow)) );

        dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
        SpringLayout mbomLayout = new SpringLayout ( );
        Panel pnt = new Panel ( );
        pnt.setLayout ( mbomLayout );

        lblPrevCloseVal = new Label ( );
        lblOpenVal = new Label ( );
        lblHighVal = new Label ( );
        lblLowVal = new Label ( );
        lblTotalBuyVal = new Label ( );
        lblTotalSellVal = new Label ( );
        lblNetChangeVal = new Label ( );
        lblPerChangeVal = new Label ( );
        lblVolTradedVal = new Label ( );
        lblAvgTrdPriceVal = new Label ( );
        lblYearlyHighVal = new Label ( "NA" );
        lblYearlyLowVal = new Label ( "NA" );
        lblUpperCircuit = new Label ( );
        lblLowerCircuit = new Label ( );
        lblCreditRatingVal = new Label ( );

        lblPrevCloseVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblOpenVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalBuyVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalSellVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblNetChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblPerChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblVolTradedVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblAvgTrdPriceVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblCreditRatingVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblUpperCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowerCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );

        // Re-parents the shared caption JLabels into this panel, taking them away from any earlier
        // dialog.
        pnt.add ( jLPrvClse );
        pnt.add ( lblPrevCloseVal );
        jLPrvClse.setLabelFor( lblPrevCloseVal );

        pnt.add ( jLOpenVal );
        pnt.add ( lblOpenVal );
        jLOpenVal.setLabelFor( lblOpenVal );


        pnt.add ( jLHighVal );
        pnt.add ( lblHighVal );
        jLHighVal.setLabelFor( lblHighVal );


        pnt.add ( jLLowVal );
        pnt.add ( lblLowVal );
        jLLowVal.setLabelFor ( lblLowVal );


        pnt.add ( jLTotBuy );
        pnt.add ( lblTotalBuyVal );
        jLTotBuy.setLabelFor( lblTotalBuyVal );

        pnt.add ( jLTotSel );
        pnt.add ( lblTotalSellVal );
        jLTotSel.setLabelFor( lblTotalSellVal );

        pnt.add ( jLNetChng );
        pnt.add ( lblNetChangeVal );
        jLNetChng.setLabelFor( lblNetChangeVal );

        pnt.add ( jLPerChng );
        pnt.add ( lblPerChangeVal );
        jLPerChng.setLabelFor( lblPerChangeVal );

        pnt.add ( jLVolTrade );
        pnt.add ( lblVolTradedVal );
        jLVolTrade.setLabelFor( lblVolTradedVal  );

        pnt.add ( jLAvgTrd );
        pnt.add ( lblAvgTrdPriceVal );
        jLAvgTrd.setLabelFor( lblAvgTrdPriceVal );

        pnt.add ( jLYearHigh );
        pnt.add ( lblYearlyHighVal );
        jLYearHigh.setLabelFor( lblYearlyHighVal );


        pnt.add ( jLYearLow );
        pnt.add ( lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);


        pnt.add ( jLUpCktLmt );
        pnt.add ( lblUpperCircuit );
        jLUpCktLmt.setLabelFor(lblUpperCircuit);


        pnt.add ( jLLwCktLmt );
        pnt.add ( lblLowerCircuit );
        jLLwCktLmt.setLabelFor(lblLowerCircuit);


        //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnt,
                7, 4,        //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad

        // Styling failures are ignored, and the dialog still opens.
        try {

            mbombpTable.setHeader ( mbomHeader );

            mbombpTable.setBackground ( new java.awt.Color ( 249, 234, 217 ) );
            mbombpTable.setForeground ( new java.awt.Color ( 176, 72, 28 ) );

            int iRowCount = mbombpTable.getRowCount ( );
            for ( int iInd = 0; iInd < iRowCount; iInd++ ) {
                mbombpTable.setRowBackground ( iInd, cNSE );
                mbombpTable.setRowForeground ( iInd, cUnchanged );
            }

            SetMboMbpTableLookAndFeel ( mbombpTable );

            mbombpTable.setPreferredSize ( dlgMBOMBP.getSize ( ).width, 110 );

        } catch ( Exception e ) {

        }

        dlgMBOMBP.setLayout ( borderlayout );
        dlgMBOMBP.setSize ( 380, 350 );
        dlgMBOMBP.setResizable ( false );
        dlgMBOMBP.add ( mbombpTable, BorderLayout.NORTH );
        dlgMBOMBP.add ( pnt, BorderLayout.CENTER );
        // A set controlFlag is consumed by this close, and focus returns to the table only when
        // the flag was clear.
        dlgMBOMBP.addWindowListener ( new WindowAdapter ( ) {
            public void windowClosing ( WindowEvent e ) {
                if(controlFlag) {
                     controlFlag = false;
                }
                else {
                table.requestFocus ( );

                }
            }
        } );

        Rectangle throwZone = getBounds ( );
        throwZone.x = getLocationOnScreen ( ).x;
        throwZone.y = getLocationOnScreen ( ).y;

        // Centers the dialog over the applet in screen coordinates, with the same arithmetic as
        // the ICX dialog.
        dlgMBOMBP.setBounds ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height );
        Graphics g = getGraphics ( );
        g.setColor ( Color.black );

        g.draw3DRect ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height, true );


        // Requests depth data for the selected scrip through the DGCX path.
        tClientThread.GetDGCXMboMbp(cscripinfo.oScripNo);

        bIsMboMbpShowing = true;

        dlgMBOMBP.setVisible ( true );
    }
}
