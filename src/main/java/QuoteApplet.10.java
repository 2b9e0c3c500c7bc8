import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.SpringUtilities;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import javax.swing.SpringLayout;

public class QuoteApplet extends java.applet.Applet  implements java.awt.event.ItemListener,TableListener

{
    Color cUnchanged;
    public Color       cNSE;
    public Color       cBSE;
    public HandleMessageThread      tClientThread;

    public boolean       bIsMboMbpShowing;

    static boolean controlFlag=false;

    MWTable table;
    Table mbombpTable;
    
    //ADDITIONAL SCREEN COMPONENTS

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
    Label lblCreditRatingVal ;
    Label lblYearlyHighVal ;
    Label lblYearlyLowVal;
    
    javax.swing.JLabel jLPrvClse = new javax.swing.JLabel("PrevClose : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLOpenVal = new javax.swing.JLabel("Open : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLHighVal = new javax.swing.JLabel("High : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLLowVal = new javax.swing.JLabel("Low : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLVolTrade = new javax.swing.JLabel("VolTraded : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLTotSel = new javax.swing.JLabel("TotalSell : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLTotBuy = new javax.swing.JLabel("TotalBuy : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLAvgTrd = new javax.swing.JLabel("AvgTradePrice : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLPerChng = new javax.swing.JLabel("% Change : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLNetChng = new javax.swing.JLabel("NetChange : ",javax.swing.SwingConstants.TRAILING);

	  javax.swing.JLabel jLUpCktLmt = new javax.swing.JLabel("UpperCircuit   : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLLwCktLmt = new javax.swing.JLabel("LowerCircuit   : ",javax.swing.SwingConstants.TRAILING);

    javax.swing.JLabel jLYearHigh = new javax.swing.JLabel("LifeTimeHigh : ",javax.swing.SwingConstants.TRAILING);
    javax.swing.JLabel jLYearLow = new javax.swing.JLabel("LifeTimeLow : ",javax.swing.SwingConstants.TRAILING);

    public int        iSelectedRow;
    public MboMbpDlg        dlgMBOMBP;
    
    public Hashtable oQuoteMap;
    public Hashtable oRevSelectRow;

    javax.swing.JCheckBox jcGrid = new javax.swing.JCheckBox("Grid Lines");

    public String FlagLots = "";

    public void PopBseFoMboMbpFrame()
    {
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        boolean bFlag = false;
        String sBuyQty = "BuyQty";
        String sSellQty = "SellQty";
        
        // Each comma-separated entry has the form "segment|mode". The -1 limit keeps trailing
        // empty entries, and the check below skips them.
        String[] mySplitResult = FlagLots.split("\\,",-1);
        int i = 0;
		
		while(true)
		{
			
			if (i >= mySplitResult.length)
			{
				break;
			}

			if (!mySplitResult[i].equals(""))
			{
				// An entry with no '|' makes SplitResult[1] throw ArrayIndexOutOfBoundsException.
				// Only the first two fields are read.
				String[] SplitResult = mySplitResult[i].split("\\|",-1);

				// Every bse_fo entry overwrites bFlag, so the last one wins. For example,
				// "bse_fo|Weights,bse_fo|Lots" leaves bFlag true. If there is no bse_fo entry,
				// bFlag stays false and the quantity headers remain.
				if( SplitResult[0].equals("bse_fo") )
				{
					if( SplitResult[1].equals( "Weights"))
						bFlag = false;
					else
						bFlag = true;
				}
			}

			i++;
		}
//      Show lots instead of quantities unless bse_fo is weight based
		if(bFlag == true)
		{
			sBuyQty = "BuyLot";
			sSellQty = "SellLot";
		}
		// SetMboMbpTableLookAndFeel matches these header names, including the Lot variants.
		// Renaming a column here means updating the match there too. Both "No" columns can only be
		// told apart by position, 0 and 5.
		String[] sHeader = { "No",sBuyQty,"BuyRate","SellRate",sSellQty,"No" } ;
        String[] sEmpty = new String[6];

        for(int iInd = 0;iInd<6;iInd++)
         sEmpty[iInd] = "" ;

        
        // The five blank rows are added before styling, so getRowCount below already covers them
        // and each row gets the colours.
        for(int iInd=0;iInd<5;iInd++)
        {
          mbombpTable.setRow(iInd,sEmpty);
        }

        Color cBackground = new Color(176,72,28);
        CScripInfo oScripInfoObj;
        // Two lookups: the selected row index gives a key in oRevSelectRow, and that key gives the
        // CScripInfo in oQuoteMap. If either lookup misses, oScripInfoObj is null and the oScripNo
        // read below throws.
        oScripInfoObj = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        
        //Create a dialog for MBO/MBP
         BorderLayout lay = new BorderLayout();
         lay.setVgap(0);
         lay.setHgap(0);
         
         dlgMBOMBP = new MboMbpDlg("MBOMBP",oScripInfoObj,this);
         
        SpringLayout sprlay = new SpringLayout();
        Panel oPanel = new Panel();
        oPanel.setLayout(sprlay);
        // The value labels are recreated on every open, so the fields always point at the labels
        // of the newest dialog.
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
        lblCreditRatingVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");

        lblUpperCircuit = new Label(); 
       	lblLowerCircuit = new Label();
         
       	
       	lblPrevCloseVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblOpenVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalBuyVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalSellVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblNetChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblPerChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblVolTradedVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblAvgTrdPriceVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblCreditRatingVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblUpperCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowerCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
         
        // Fourteen caption/value pairs make 28 components. makeCompactGrid lays them out as 7 rows
        // of 4 columns, two pairs per row. Adding or removing a pair means changing the row count,
        // or the grid no longer matches the component count.
        oPanel.add(jLPrvClse);
        oPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);
      
        oPanel.add(jLOpenVal);
        oPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);
        
        oPanel.add(jLHighVal);
        oPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);
        
        oPanel.add(jLLowVal);
        oPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);
        
        oPanel.add(jLTotBuy);
        oPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);
        
        oPanel.add(jLTotSel);
        oPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);
        
        oPanel.add(jLNetChng);
        oPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);
        
        oPanel.add(jLPerChng);
        oPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);
        
        oPanel.add(jLVolTrade);
        oPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);
        
        oPanel.add(jLAvgTrd);
        oPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
        
        oPanel.add(jLYearHigh);
        oPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);
        
        oPanel.add(jLYearLow);
        oPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        oPanel.add(jLUpCktLmt);
        oPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);
        
        oPanel.add(jLLwCktLmt);
        oPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);
        
        SpringUtilities.makeCompactGrid(oPanel,7, 4,   //rows, cols
                    5, 5,        //initX, initY
                    6, 6);       //xPad, yPad
        // Any exception while styling the table is swallowed. The dialog is then still built and
        // shown, only with default styling.
        try
        {
          mbombpTable.setHeader(sHeader);
          mbombpTable.setBackground(new Color(249,234,217));
          mbombpTable.setForeground(new Color(176,72,28));
          int iRowCount = mbombpTable.getRowCount();
          for(int iInd=0;iInd<iRowCount;iInd++)
          {
            // Rows use cNSE as the background here. PopBseMboMbpFrame uses cBSE for the same
            // purpose.
            mbombpTable.setRowBackground(iInd,cNSE);
            mbombpTable.setRowForeground(iInd,cUnchanged);
          }
          SetMboMbpTableLookAndFeel(mbombpTable);
          // The preferred width is the dialog's size at this point, which is before the
          // setSize(380,350) call below.
          mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch(Exception e)
        {

        }
        dlgMBOMBP.setLayout(lay);
        dlgMBOMBP.setSize(380,350);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
        dlgMBOMBP.add(oPanel,BorderLayout.CENTER);
        // controlFlag is static, so it is shared by every applet instance. A single close with the
        // flag set clears it and skips the focus request. Every other close returns focus to the
        // quote table.
        dlgMBOMBP.addWindowListener(new WindowAdapter()
                                {
                                  public void windowClosing(WindowEvent e)
                                  {
                                    if(controlFlag == true)
                                    {
                                      controlFlag = false;
                                    }
                                    else
                                    {
                                      table.requestFocus();
                                    }
                                  } 

                                });

        // getBounds gives the applet's size relative to its parent. The x and y are then replaced
        // by screen coordinates, so the dialog can be centred over the applet on screen.
        java.awt.Rectangle r = getBounds();

        r.x = (int)getLocationOnScreen().x;
        r.y = (int)getLocationOnScreen().y;

        // Centred placement: an applet at screen (100,50) sized 800x600, with a 380x350 dialog,
        // puts the dialog at x = 100+(800-380)/2 = 310 and y = 50+(600-350)/2 = 175. If the applet
        // is smaller than the dialog, the offset is negative and the dialog starts left of or
        // above the applet.
        dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2,r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

        java.awt.Graphics g1 = getGraphics();
        g1.setColor(java.awt.Color.black);
        g1.draw3DRect(r.x+(r.width-dlgMBOMBP.getSize().width)/2,r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height,true);

        // The depth request is sent before the dialog is shown, and bIsMboMbpShowing is set before
        // showing as well.
        tClientThread.GetBseFoMboMbp(oScripInfoObj.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
 
    }    

    /**
     * This builds the same dialog as PopBseFoMboMbpFrame, but with a four-column table and fixed
     * quantity headers. FlagLots is not consulted, so lots are never shown here.
     */
    public void PopBseMboMbpFrame()
    {
        mbombpTable = new Table(4);
        mbombpTable.setColumnStretchOn(true);
        String[] sHeader = { "BuyQty","BuyRate","SellRate","SellQty" } ;
        String[] sEmpty = new String[4];

        for(int iInd = 0;iInd<4;iInd++)
         sEmpty[iInd] = "" ;

        
        // Five blank rows are added so that the colouring loop below reaches every row.
        for(int iInd=0;iInd<5;iInd++)
        {
          mbombpTable.setRow(iInd,sEmpty);
        }

        Color cBackground = new Color(176,72,28);
        CScripInfo oScripInfoObj;
        // Same lookup as in the F&O variant. A missing row or key fails with a
        // NullPointerException at oScripNo.
        oScripInfoObj = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        
        //Create a dialog for MBO/MBP
         BorderLayout lay = new BorderLayout();
         lay.setVgap(0);
         lay.setHgap(0);
         
         dlgMBOMBP = new MboMbpDlg("MBOMBP",oScripInfoObj,this);
         
        SpringLayout sprlay = new SpringLayout();
        Panel oPanel = new Panel();
        oPanel.setLayout(sprlay);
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
        lblCreditRatingVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");

        lblUpperCircuit = new Label(); 
       	lblLowerCircuit = new Label();
         
       	
       	lblPrevCloseVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblOpenVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalBuyVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalSellVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblNetChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblPerChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblVolTradedVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblAvgTrdPriceVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblCreditRatingVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblUpperCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowerCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
         
        oPanel.add(jLPrvClse);
        oPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);
      
        oPanel.add(jLOpenVal);
        oPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);
        
        oPanel.add(jLHighVal);
        oPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);
        
        oPanel.add(jLLowVal);
        oPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);
        
        oPanel.add(jLTotBuy);
        oPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);
        
        oPanel.add(jLTotSel);
        oPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);
        
        oPanel.add(jLNetChng);
        oPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);
        
        oPanel.add(jLPerChng);
        oPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);
        
        oPanel.add(jLVolTrade);
        oPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);
        
        oPanel.add(jLAvgTrd);
        oPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
        
        oPanel.add(jLYearHigh);
        oPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);
        
        oPanel.add(jLYearLow);
        oPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        oPanel.add(jLUpCktLmt);
        oPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);
        
        oPanel.add(jLLwCktLmt);
        oPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);
        
        // 28 components make 7 rows of 4 columns. Changing the number of pairs means changing the
        // row count.
        SpringUtilities.makeCompactGrid(oPanel,7, 4,   //rows, cols
                    5, 5,        //initX, initY
                    6, 6);       //xPad, yPad
        try
        {
          mbombpTable.setHeader(sHeader);
          mbombpTable.setBackground(new Color(249,234,217));
          mbombpTable.setForeground(new Color(176,72,28));
          int iRowCount = mbombpTable.getRowCount();
          for(int iInd=0;iInd<iRowCount;iInd++)
          {
            // BSE rows use cBSE as the background, where the F&O table uses cNSE.
            mbombpTable.setRowBackground(iInd,cBSE);
            mbombpTable.setRowForeground(iInd,cUnchanged);
          }
          SetBseMboMbpTableLookAndFeel(mbombpTable);
          mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch(Exception e)
        {

        }
        dlgMBOMBP.setLayout(lay);
        dlgMBOMBP.setSize(380,350);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
        dlgMBOMBP.add(oPanel,BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter()
                                {
                                  public void windowClosing(WindowEvent e)
                                  {
                                    if(controlFlag == true)
                                    {
                                      controlFlag = false;
                                   }
                                    else
                                    {
                                      table.requestFocus();
                                    }
                                  } 

                                });

        java.awt.Rectangle r = getBounds();

        r.x = (int)getLocationOnScreen().x;
        r.y = (int)getLocationOnScreen().y;

        dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2,r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

        tClientThread.GetBseMboMbp(oScripInfoObj.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.show();
    }    

    /**
     * This method expects the six-column header from PopBseFoMboMbpFrame. A header shorter than 6
     * entries throws ArrayIndexOutOfBoundsException. The table is disabled, so it is display-only.
     */
    public void SetMboMbpTableLookAndFeel(Table mboTable)
    {
      String sColName = "";
      String[] sHeader = mboTable.getHeader();

      mboTable.setEnabled(false);
      
      for(int iInd=0;iInd<6;iInd++)
      {
        sColName = sHeader[iInd];
        
        // Column 0 is identified by position because its name "No" is shared with column 5.
        if(iInd == 0)
        {
         mboTable.setColumnWidth(iInd,39); 
          
        }
        else
        if(sColName.equals("BuyQty") || sColName.equals("BuyLot"))
        {
          mboTable.setColumnWidth(iInd,51);
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("BuyRate"))
        {
          mboTable.setColumnWidth(iInd,60);
          mboTable.setColumnAlignment(iInd,2);									
          // Rates are shown with 2 decimals. Quantity and count columns keep the table default.
          mboTable.setDecimalCount(iInd,2);
        }
        else
        if(iInd == 5)
        {
          mboTable.setColumnWidth(iInd,53); 
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("SellQty") || sColName.equals("SellLot"))
        {
          mboTable.setColumnWidth(iInd,51);
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("SellRate"))
        {
          mboTable.setColumnWidth(iInd,60);
          mboTable.setColumnAlignment(iInd,2);
          mboTable.setDecimalCount(iInd,2);
        }
      }
      // The grid follows the current state of the "Grid Lines" checkbox, read once when the table
      // is styled.
      mboTable.setGridOn(jcGrid.isSelected());

    }

    /**
     * This method expects the four-column header from PopBseMboMbpFrame. A shorter header throws
     * ArrayIndexOutOfBoundsException. All four columns end up 74 wide with the same alignment, and
     * only the rates get 2 decimals.
     */
    public void SetBseMboMbpTableLookAndFeel(Table mboTable)
    {
      String sColName = "";
      String[] sHeader = mboTable.getHeader();

      mboTable.setEnabled(false);
      for(int iInd=0;iInd<4;iInd++)
      {
        sColName = sHeader[iInd];
        // The quantity columns 0 and 3 are matched by position rather than by name.
        if(iInd == 0)
        {
          mboTable.setColumnWidth(iInd,74); 
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("BuyRate"))
        {
          mboTable.setColumnWidth(iInd,74);
          mboTable.setColumnAlignment(iInd,2);
          mboTable.setDecimalCount(iInd,2);
        }
        else
        if(iInd == 3)
        {
          mboTable.setColumnWidth(iInd,74); 
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("SellRate"))
        {
          mboTable.setColumnWidth(iInd,74);
          mboTable.setColumnAlignment(iInd,2);
          mboTable.setDecimalCount(iInd,2);
        }
      }
      mboTable.setGridOn(jcGrid.isSelected());

    }
}
