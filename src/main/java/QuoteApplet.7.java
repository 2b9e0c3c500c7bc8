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
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * Applet that pops up per-scrip depth dialogs. It uses one entry of oQuoteMap, chosen through
 * oRevSelectRow by iSelectedRow, and one shared set of value labels per open dialog.
 */
public class QuoteApplet extends Applet implements ItemListener,TableListener {

    Color cUnchanged; // changed data color
    public Color cNSE; // nse row color

	public HandleMessageThread tClientThread;

	public boolean bIsMboMbpShowing = false;
	/**
	 * One-shot switch shared by every instance. When set, the next dialog close only clears it and
	 * skips returning focus to the quote table.
	 */
	static boolean controlFlag=false;

	MWTable table ;

	/**
	 * Comma-separated "key|value" entries. An entry's value decides whether depth columns show
	 * lots or quantities for that key.
	 */
	public String FlagLots = "";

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

	JLabel jLPrvClse = new JLabel("PrevClose : ",SwingConstants.TRAILING);
	JLabel jLOpenVal = new JLabel("Open : ",SwingConstants.TRAILING);
	JLabel jLHighVal = new JLabel("High : ",SwingConstants.TRAILING);
	JLabel jLLowVal = new JLabel("Low : ",SwingConstants.TRAILING);
	JLabel jLVolTrade = new JLabel("VolTraded : ",SwingConstants.TRAILING);
	JLabel jLTotSel = new JLabel("TotalSell : ",SwingConstants.TRAILING);
	JLabel jLTotBuy = new JLabel("TotalBuy : ",SwingConstants.TRAILING);
	JLabel jLAvgTrd = new JLabel("AvgTradePrice : ",SwingConstants.TRAILING);
	JLabel jLPerChng = new JLabel("% Change : ",SwingConstants.TRAILING);
	JLabel jLNetChng = new JLabel("NetChange : ",SwingConstants.TRAILING);
	JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ",SwingConstants.TRAILING);
	JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ",SwingConstants.TRAILING);
	JLabel jLYearHigh = new JLabel("LifeTimeHigh : ",SwingConstants.TRAILING);
	JLabel jLYearLow = new JLabel("LifeTimeLow : ",SwingConstants.TRAILING);

	public int iSelectedRow;
	public MboMbpDlg dlgMBOMBP;
	public Hashtable oQuoteMap;
	public Hashtable oRevSelectRow;


	/**
	 * Builds and shows the depth dialog for the selected NMCE scrip, then asks tClientThread for
	 * its depth data.
	 */
	public void PopNmceMboMbpFrame(){

		mbombpTable = new Table(6);
		mbombpTable.setColumnStretchOn(true);
		String CPCap = "BuyQty";
		String CPCap1 = "SellQty";

		// the last "nmc_fo" entry decides whether lots are shown instead of quantities
		boolean bWeightedFlag = false;
		// The -1 limit keeps trailing empty entries, which the check below then skips. Each later
		// "nmc_fo" entry overrides an earlier one. Any value other than "Weights" selects lots.
		// For example, "nmc_fo|Lots,mcx_fo|Weights" gives BuyLot/SellLot here.
		String[] mySplitResult = FlagLots.split("\\,", -1);
			for(int i=0;i<mySplitResult.length;i++){
				if( !mySplitResult[i].equals("") ){
					String[] SplitResult = mySplitResult[i].split("\\|", -1);
					if( SplitResult[0].equals("nmc_fo") ){
			            bWeightedFlag = SplitResult[1].equals("Weights")?false:true;
					}
				}
			}
		if(bWeightedFlag){
			CPCap = "BuyLot";
			CPCap1 = "SellLot";
		}

        String[] sHeader = {
            "No",
            CPCap,
            "BuyRate",
            "SellRate",
            CPCap1,
            "No" };

		// Five blank rows of six cells, one cell per header column, so the table keeps a fixed
		// five-level shape before any data arrives.
		String[] sRow = new String[6];
		for(int j=0; j<6; j++){
			sRow[j] = "";
		}
		for(int i=0; i<5; i++){
			mbombpTable.setRow(i,sRow);
		}

		// The selected row must map through oRevSelectRow to a key present in oQuoteMap.
		// cscripinfo.oScripNo is read later to make the request.
		CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP", cscripinfo,this);
		SpringLayout sprlay = new SpringLayout();

		Panel pnlt = new Panel();
		pnlt.setLayout(sprlay);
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
        // Created but never added to pnlt, so the grid below holds only 14 label/value pairs.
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

		pnlt.add(jLPrvClse);
		pnlt.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		pnlt.add(jLOpenVal);
		pnlt.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		pnlt.add(jLHighVal);
		pnlt.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		pnlt.add(jLLowVal);
		pnlt.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		pnlt.add(jLTotBuy);
		pnlt.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		pnlt.add(jLTotSel);
		pnlt.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		pnlt.add(jLNetChng);
		pnlt.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

		pnlt.add(jLPerChng);
		pnlt.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		pnlt.add(jLVolTrade);
		pnlt.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		pnlt.add(jLAvgTrd);
		pnlt.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlt.add(jLYearHigh);
        pnlt.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlt.add(jLYearLow);
        pnlt.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

	    pnlt.add(jLUpCktLmt);
        pnlt.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlt.add(jLLwCktLmt);
        pnlt.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

         //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnlt,
                                        7, 4,        //rows, cols
                                        5, 5,        //initX, initY
                                        6, 6);       //xPad, yPad
		// Styling errors are swallowed so the dialog is still built and shown without them.
		try {
			mbombpTable.setHeader(sHeader);

			mbombpTable.setBackground(new Color(249,234,217));
			mbombpTable.setForeground(new Color(176,72,28));

			int iRowCount = mbombpTable.getRowCount();
			for(int iInd=0;iInd<iRowCount;iInd++)
			{
				// Every row gets the same colours at first. cUnchanged is the foreground until
				// data changes a row.
				mbombpTable.setRowBackground(iInd,cNSE);
				mbombpTable.setRowForeground(iInd,cUnchanged);
			}
			SetMboMbpTableLookAndFeel(mbombpTable);
			mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

		}
		catch(Exception e) {}

		// The size is fixed at 380x350, and the dialog is not resizable. The centring below
		// depends on this size.
		dlgMBOMBP.setLayout(borderlayout);
		dlgMBOMBP.setSize(380,350);
		dlgMBOMBP.setResizable(false);

		dlgMBOMBP.add( mbombpTable, BorderLayout.NORTH);
		dlgMBOMBP.add( pnlt, BorderLayout.CENTER);

		// Closing the dialog normally returns focus to the quote table. If controlFlag was set, it
		// is consumed instead and focus is left alone.
		dlgMBOMBP.addWindowListener (new WindowAdapter() {
			public void windowClosing (WindowEvent evt) {
			    if(controlFlag){
			        controlFlag = false;
			    }else{
				    table.requestFocus();
				}
			}
		});

		// getBounds gives the applet size relative to its parent, so x and y are replaced with
		// screen coordinates for placing a top-level dialog.
		java.awt.Rectangle bnds = getBounds();
		bnds.x = getLocationOnScreen().x;
		bnds.y = getLocationOnScreen().y;

		// This centres the dialog over the applet. For example, with the applet at x=100 and 800
		// wide, x = 100 + (800 - 380) / 2 = 310. The offset goes negative when the applet is
		// smaller than the dialog.
		dlgMBOMBP.setBounds(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height);
		Graphics g = getGraphics();
		g.setColor(java.awt.Color.black);
		g.draw3DRect(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height,
			true);
		// The depth request goes out before the dialog is shown. bIsMboMbpShowing is set right
		// after, ahead of setVisible.
		tClientThread.GetNMCEMboMbp(cscripinfo.oScripNo);
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	}

	/**
	 * Same as PopNmceMboMbpFrame, but for MCX F&O. It reads the "mcx_fo" entry of FlagLots and
	 * requests depth through GetMcxFoMboMbp.
	 */
	public void PopMcxFoMboMbpFrame(){

		mbombpTable = new Table(6);
		mbombpTable.setColumnStretchOn(true);
		String CPCap = "BuyQty";
		String CPCap1 = "SellQty";

		// the last "mcx_fo" entry decides whether lots are shown instead of quantities
		boolean bWeightedFlag = false;
		// The last non-empty "mcx_fo" entry wins. Any value other than "Weights" switches the
		// quantity columns to lots.
		String[] mySplitResult = FlagLots.split("\\,", -1);
			for(int i=0;i<mySplitResult.length;i++){
				if( !mySplitResult[i].equals("") ){
					String[] SplitResult = mySplitResult[i].split("\\|", -1);
					if( SplitResult[0].equals("mcx_fo") ){
			            bWeightedFlag = SplitResult[1].equals("Weights")?false:true;
					}
				}
			}
		if(bWeightedFlag){
			CPCap = "BuyLot";
			CPCap1 = "SellLot";
		}

        String[] sHeader = {
            "No",
            CPCap,
            "BuyRate",
            "SellRate",
            CPCap1,
            "No" };

		// Five blank six-cell rows keep the depth grid at five levels until data fills it.
		String[] sRow = new String[6];
		for(int j=0; j<6; j++){
			sRow[j] = "";
		}
		for(int i=0; i<5; i++){
			mbombpTable.setRow(i,sRow);
		}

		// The selected row must resolve through oRevSelectRow to an entry in oQuoteMap, because
		// oScripNo is read from it for the request.
		CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP", cscripinfo,this);
		SpringLayout sprlay = new SpringLayout();

		Panel pnlt = new Panel();
		pnlt.setLayout(sprlay);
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
        // This label is not placed in pnlt. The 7x4 grid below fits exactly the 14 pairs that are
        // added.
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

		pnlt.add(jLPrvClse);
		pnlt.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		pnlt.add(jLOpenVal);
		pnlt.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		pnlt.add(jLHighVal);
		pnlt.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		pnlt.add(jLLowVal);
		pnlt.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		pnlt.add(jLTotBuy);
		pnlt.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		pnlt.add(jLTotSel);
		pnlt.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		pnlt.add(jLNetChng);
		pnlt.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

		pnlt.add(jLPerChng);
		pnlt.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		pnlt.add(jLVolTrade);
		pnlt.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		pnlt.add(jLAvgTrd);
		pnlt.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlt.add(jLYearHigh);
        pnlt.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlt.add(jLYearLow);
        pnlt.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

	    pnlt.add(jLUpCktLmt);
        pnlt.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlt.add(jLLwCktLmt);
        pnlt.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

         //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnlt,
                                        7, 4,        //rows, cols
                                        5, 5,        //initX, initY
                                        6, 6);       //xPad, yPad
		// Any styling failure is swallowed, so the dialog still opens.
		try {
			mbombpTable.setHeader(sHeader);

			mbombpTable.setBackground(new Color(249,234,217));
			mbombpTable.setForeground(new Color(176,72,28));

			int iRowCount = mbombpTable.getRowCount();
			for(int iInd=0;iInd<iRowCount;iInd++)
			{
				mbombpTable.setRowBackground(iInd,cNSE);
				mbombpTable.setRowForeground(iInd,cUnchanged);
			}
			SetMboMbpTableLookAndFeel(mbombpTable);
			mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

		}
		catch(Exception e) {}

		dlgMBOMBP.setLayout(borderlayout);
		dlgMBOMBP.setSize(380,350);
		dlgMBOMBP.setResizable(false);

		dlgMBOMBP.add( mbombpTable, BorderLayout.NORTH);
		dlgMBOMBP.add( pnlt, BorderLayout.CENTER);

		// A set controlFlag is cleared once on close, and focus is not returned to the quote
		// table. Otherwise the table gets focus back.
		dlgMBOMBP.addWindowListener (new WindowAdapter() {
			public void windowClosing (WindowEvent evt) {
			    if(controlFlag){
			        controlFlag = false;
			    }else{
				    table.requestFocus();
				}
			}
		});

		// x and y are switched to screen coordinates so the dialog is centred on screen over the
		// applet.
		java.awt.Rectangle bnds = getBounds();
		bnds.x = getLocationOnScreen().x;
		bnds.y = getLocationOnScreen().y;

		// Centres the 380x350 dialog over the applet. For a 600x400 applet at screen (50, 80), it
		// is placed at (160, 105).
		dlgMBOMBP.setBounds(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height);
		Graphics g = getGraphics();
		g.setColor(java.awt.Color.black);
		g.draw3DRect(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height,
			true);
		// Depth is requested before the dialog becomes visible, and the showing flag is set before
		// setVisible.
		tClientThread.GetMcxFoMboMbp(cscripinfo.oScripNo);
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	}


}
