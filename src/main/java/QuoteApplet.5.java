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

public class QuoteApplet  extends Applet implements ItemListener, TableListener  {

    Color cUnchanged;
    public Color cNSE;
    public HandleMessageThread tClientThread;
    public boolean bIsMboMbpShowing;
    static boolean controlFlag;
    MWTable table;
    Table mbombpTable;
    Label lblPrevCloseVal, lblOpenVal, lblHighVal,lblLowVal,lblVolTradedVal, lblTotalSellVal, lblTotalBuyVal,
          lblAvgTrdPriceVal, lblPerChangeVal,lblNetChangeVal, lblUpperCircuit, lblLowerCircuit,
          lblCreditRatingVal, lblYearlyHighVal,lblYearlyLowVal;
    //Captions for the MBOMBP window detail fields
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
    JLabel jLYearHigh = new JLabel("LifeTimeHigh : ", SwingConstants.TRAILING);
    JLabel jLYearLow = new JLabel("LifeTimeLow : ", SwingConstants.TRAILING);

    public int iSelectedRow;
    public MboMbpDlg dlgMBOMBP;
    public Hashtable oQuoteMap, oRevSelectRow;
    
    /**
     * An empty FlagLots means no entry matches, so quantities are shown as plain quantities.
     */
    public String FlagLots = "";    //Holds the lots flags ("segment|unit" entries, comma separated)
     
    /**
     * Builds and shows the CFO MboMbp dialog for the quote row at iSelectedRow, then asks
     * tClientThread for its depth data. The table and labels are recreated on every call, so
     * earlier references to the previous dialog's labels go stale.
     */
    public void PopCfoMboMbpFrame(){

    	mbombpTable = new Table(6);
    	mbombpTable.setColumnStretchOn(true);

        String[] header1 = new String[6];
        header1[0] = "No";
        header1[1] = "BuyQty";
        header1[2] = "BuyRate";
        header1[3] = "SellRate";
        header1[4] = "SellQty";
        header1[5] = "No";

        String[] sData = new String[6];
        for (int i =0;i<6;i++){
            sData[i] = "";
        }
        // Five blank rows of six columns are created before the header and colours are applied,
        // because the row colour loop below only covers rows that already exist.
        for(int iRow =0;iRow<5;iRow++){
            mbombpTable.setRow(iRow,sData);
        }

        Color col;
        col = new Color(176,72,28);

        //the scrip for the MboMbp window, which scrip of the quote table does the user want to display the data of
        CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        BorderLayout bl = new BorderLayout();
        bl.setVgap(0);
        bl.setHgap(0);
         dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);//MBOMBP (CFO)

        SpringLayout sl = new SpringLayout();
        Panel jPanelConstraints = new Panel();
        jPanelConstraints.setLayout(sl);

        lblPrevCloseVal	= new Label();
		lblOpenVal			= new Label();
		lblHighVal			= new Label();
		lblLowVal			= new Label();
		lblTotalBuyVal		= new Label();
		lblTotalSellVal		= new Label();
		lblNetChangeVal		= new Label();
		lblPerChangeVal		= new Label();
		lblVolTradedVal		= new Label();
		lblAvgTrdPriceVal	= new Label();
		lblYearlyHighVal    = new Label("NA");
       	lblYearlyLowVal     = new Label("NA");
		lblUpperCircuit	    = new Label();
		lblLowerCircuit	    = new Label();
		lblCreditRatingVal  = new Label();

		lblPrevCloseVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblOpenVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblHighVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblLowVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalBuyVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalSellVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblNetChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblPerChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblVolTradedVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblAvgTrdPriceVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyHighVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyLowVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblCreditRatingVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblUpperCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblLowerCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));


		jPanelConstraints.add(jLPrvClse);
		jPanelConstraints.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		jPanelConstraints.add(jLOpenVal);
		jPanelConstraints.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		jPanelConstraints.add(jLHighVal);
		jPanelConstraints.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		jPanelConstraints.add(jLLowVal);
		jPanelConstraints.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		jPanelConstraints.add(jLTotBuy);
		jPanelConstraints.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		jPanelConstraints.add(jLTotSel);
		jPanelConstraints.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		jPanelConstraints.add(jLNetChng);
		jPanelConstraints.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

        jPanelConstraints.add(jLPerChng);
		jPanelConstraints.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		jPanelConstraints.add(jLVolTrade);
		jPanelConstraints.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		jPanelConstraints.add(jLAvgTrd);
		jPanelConstraints.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

		jPanelConstraints.add(jLYearHigh);
		jPanelConstraints.add(lblYearlyHighVal);
		jLYearHigh.setLabelFor(lblYearlyHighVal);

		jPanelConstraints.add(jLYearLow);
		jPanelConstraints.add(lblYearlyLowVal);
		jLYearLow.setLabelFor(lblYearlyLowVal);

		jPanelConstraints.add(jLUpCktLmt);
		jPanelConstraints.add(lblUpperCircuit);
		jLUpCktLmt.setLabelFor(lblUpperCircuit);

		jPanelConstraints.add(jLLwCktLmt);
		jPanelConstraints.add(lblLowerCircuit);
		jLLwCktLmt.setLabelFor(lblLowerCircuit);

    // The panel holds 14 caption/value pairs, which is 28 components. A 7 x 4 grid fits exactly
    // two pairs per row, so adding or removing a field means changing the row count or the grid
    // breaks. The last four arguments are the start position and the padding in pixels.
    SpringUtilities.makeCompactGrid(jPanelConstraints,7,4,5,5,6,6);

        // Header, colours and sizing problems are swallowed so that the dialog is still laid out
        // and shown.
        try
        {
            mbombpTable.setHeader(header1);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(new Color(176, 72, 28));

            // Every row gets the same colours, cNSE as background and cUnchanged as foreground.
            final int iRowCount = mbombpTable.getRowCount();
            for(int iInd=0; iInd< iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd,cNSE);
                mbombpTable.setRowForeground(iInd,cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);

            // The width is read from the dialog before setSize(380, 350) below, so it is whatever
            // size MboMbpDlg had on construction.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch (Exception e)
        { }

        dlgMBOMBP.setLayout(bl);

		dlgMBOMBP.setSize(380, 350);
		dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
		dlgMBOMBP.add(jPanelConstraints,BorderLayout.CENTER);

		dlgMBOMBP.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
            // controlFlag is static and is shared by every dialog; when it is set, one close only
            // clears it and focus is not given back to the quote table.
            if ( controlFlag )
			{
				controlFlag = false;
			}
			else
			{
				table.requestFocus ( );
			}
			}
		});

		Graphics g;
		// The dialog is centred on the applet's on-screen position. Example: an applet at (100,50)
		// sized 800x600 places the 380x350 dialog at (310,175).
		Rectangle rCurr = getBounds();
		rCurr.x = getLocationOnScreen().x;
		rCurr.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds( rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

		// The frame is drawn with the screen coordinates of the centred dialog, but in the
		// applet's own graphics space. getGraphics() returns null while the applet is not
		// displayable.
		g = getGraphics ();
		g.setColor ( Color.black );
		g.draw3DRect(rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height, true);

        // The depth request is sent before the dialog is shown, and bIsMboMbpShowing is set before
        // setVisible, so incoming updates already treat the window as open.
        tClientThread.GetCfoMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing=true;
        dlgMBOMBP.setVisible(true);
    }
    
    //Ncx FO MboMbp window initialization; quantities are shown in lots unless the ncx_fo flag is "Weights".
    public void PopNcxFoMboMbpFrame(){

    	mbombpTable = new Table(6);
    	mbombpTable.setColumnStretchOn(true);
    	boolean bFlag = false;
    	String BuyQty = "BuyQty";
    	String SellQty = "SellQty";
    	
    	// FlagLots is split on commas and each non-empty entry on "|"; the -1 limit keeps trailing
    	// empty fields, so "ncx_fo|" yields an empty unit and sets lots mode. An entry with no "|"
    	// and a first field of "ncx_fo" has no index 1 and throws ArrayIndexOutOfBoundsException.
    	String[] mySplitResult = FlagLots.split("\\,", -1) ;
    	for (int i = 0; i < mySplitResult.length; i++)
		{   
    		if (!mySplitResult[i].equals(""))
    		{
    			String[] SplitResult = mySplitResult[i].split("\\|", -1) ;
    			
    			// Only entries whose segment is exactly "ncx_fo" count, and a later one overrides
    			// an earlier one. Example: "ncx_fo|Weights,ncx_fo|Lots" ends in lots mode. An
    			// empty FlagLots, or one with no ncx_fo entry, leaves bFlag false and keeps the
    			// Qty captions.
    			if (SplitResult[0].equals("ncx_fo"))
    				bFlag = !SplitResult[1].equals("Weights");
    		}
		}
        
    	// Only the two quantity captions change between weights and lots; the column count and the
    	// rate and count columns stay the same.
    	if (bFlag)
    	{
    		BuyQty = "BuyLot";
    		SellQty = "SellLot";
    	}
    	
        String[] header1 = new String[6];
        header1[0] = "No";
        header1[1] = BuyQty;
        header1[2] = "BuyRate";
        header1[3] = "SellRate";
        header1[4] = SellQty;
        header1[5] = "No";

        String[] sData = new String[6];
        for (int i =0;i<6;i++){
            sData[i] = "";
        }
        for(int iRow =0;iRow<5;iRow++){
            mbombpTable.setRow(iRow,sData);
        }

        Color col;
        col = new Color(176,72,28);

        //the scrip for the MboMbp window, which scrip of the quote table does the user want to display the data of
        CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        BorderLayout bl = new BorderLayout();
        bl.setVgap(0);
        bl.setHgap(0);
         dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);

        SpringLayout sl = new SpringLayout();
        Panel jPanelConstraints = new Panel();
        jPanelConstraints.setLayout(sl);

        lblPrevCloseVal	= new Label();
		lblOpenVal			= new Label();
		lblHighVal			= new Label();
		lblLowVal			= new Label();
		lblTotalBuyVal		= new Label();
		lblTotalSellVal		= new Label();
		lblNetChangeVal		= new Label();
		lblPerChangeVal		= new Label();
		lblVolTradedVal		= new Label();
		lblAvgTrdPriceVal	= new Label();
		lblYearlyHighVal    = new Label("NA");
       	lblYearlyLowVal     = new Label("NA");
		lblUpperCircuit	    = new Label();
		lblLowerCircuit	    = new Label();
		lblCreditRatingVal  = new Label();

		lblPrevCloseVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblOpenVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblHighVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblLowVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalBuyVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalSellVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblNetChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblPerChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblVolTradedVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblAvgTrdPriceVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyHighVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyLowVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblCreditRatingVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblUpperCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblLowerCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));


		jPanelConstraints.add(jLPrvClse);
		jPanelConstraints.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		jPanelConstraints.add(jLOpenVal);
		jPanelConstraints.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		jPanelConstraints.add(jLHighVal);
		jPanelConstraints.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		jPanelConstraints.add(jLLowVal);
		jPanelConstraints.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		jPanelConstraints.add(jLTotBuy);
		jPanelConstraints.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		jPanelConstraints.add(jLTotSel);
		jPanelConstraints.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		jPanelConstraints.add(jLNetChng);
		jPanelConstraints.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

        jPanelConstraints.add(jLPerChng);
		jPanelConstraints.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		jPanelConstraints.add(jLVolTrade);
		jPanelConstraints.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		jPanelConstraints.add(jLAvgTrd);
		jPanelConstraints.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

		jPanelConstraints.add(jLYearHigh);
		jPanelConstraints.add(lblYearlyHighVal);
		jLYearHigh.setLabelFor(lblYearlyHighVal);

		jPanelConstraints.add(jLYearLow);
		jPanelConstraints.add(lblYearlyLowVal);
		jLYearLow.setLabelFor(lblYearlyLowVal);

		jPanelConstraints.add(jLUpCktLmt);
		jPanelConstraints.add(lblUpperCircuit);
		jLUpCktLmt.setLabelFor(lblUpperCircuit);

		jPanelConstraints.add(jLLwCktLmt);
		jPanelConstraints.add(lblLowerCircuit);
		jLLwCktLmt.setLabelFor(lblLowerCircuit);

    // Same 7 x 4 grid as the CFO window; it depends on exactly 28 components having been added
    // above.
    SpringUtilities.makeCompactGrid(jPanelConstraints,7,4,5,5,6,6);

        try
        {
            mbombpTable.setHeader(header1);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(new Color(176, 72, 28));

            final int iRowCount = mbombpTable.getRowCount();
            for(int iInd=0; iInd< iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd,cNSE);
                mbombpTable.setRowForeground(iInd,cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);

            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch (Exception e)
        { }

        dlgMBOMBP.setLayout(bl);

		dlgMBOMBP.setSize(380, 350);
		dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
		dlgMBOMBP.add(jPanelConstraints,BorderLayout.CENTER);

		dlgMBOMBP.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
            if ( controlFlag )
			{
				controlFlag = false;
			}
			else
			{
				table.requestFocus ( );
			}
			}
		});

		Graphics g;
		Rectangle rCurr = getBounds();
		rCurr.x = getLocationOnScreen().x;
		rCurr.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds( rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

		g = getGraphics ();
		g.setColor ( Color.black );
		g.draw3DRect(rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height, true);

        // Same order as the CFO window: the request goes out first, then the showing flag is set,
        // then the dialog is made visible.
        tClientThread.GetNcxFoMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing=true;
        dlgMBOMBP.setVisible(true);
    }
}
