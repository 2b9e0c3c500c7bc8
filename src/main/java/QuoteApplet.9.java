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

public class QuoteApplet extends Applet implements ItemListener, TableListener
{	
	Color cUnchanged;
	public Color cNSE;
	public HandleMessageThread tClientThread;
	
	static boolean controlFlag = false;
	
	MWTable table;
	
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
	JLabel jLHighVal= new JLabel("High : ",SwingConstants.TRAILING);
	JLabel jLLowVal= new JLabel("Low : ",SwingConstants.TRAILING);
	JLabel jLVolTrade= new JLabel("VolTraded : ",SwingConstants.TRAILING);
	JLabel jLTotSel= new JLabel("TotalSell : ",SwingConstants.TRAILING);
	JLabel jLTotBuy= new JLabel("TotalBuy : ",SwingConstants.TRAILING);
	JLabel jLAvgTrd= new JLabel("AvgTradePrice : ",SwingConstants.TRAILING);
	JLabel jLPerChng= new JLabel("% Change : ",SwingConstants.TRAILING);
	JLabel jLNetChng= new JLabel("NetChange : ",SwingConstants.TRAILING);
	
	JLabel jLUpCktLmt= new JLabel("UpperCircuit   : ",SwingConstants.TRAILING);
	JLabel jLLwCktLmt= new JLabel("LowerCircuit   : ",SwingConstants.TRAILING);
	
	JLabel jLYearHigh= new JLabel("LifeTimeHigh : ",SwingConstants.TRAILING);
	JLabel jLYearLow= new JLabel("LifeTimeLow : ",SwingConstants.TRAILING);
	
	public boolean bIsMboMbpShowing;
	
 public int iSelectedRow;
 public MboMbpDlg dlgMBOMBP;
 public Hashtable oQuoteMap;
 public Hashtable oRevSelectRow;
 
 
 Table mbombpTable;
 
 
 
 public String FlagLots = "";
 
 /**
  * Pop up the MBO MBP Frame 
  */
 public void PopMcxCmMboMbpFrame()
 {
	   mbombpTable=new Table(6);
	   String[] left= null;
	 	  mbombpTable.setColumnStretchOn(true);
       String msInsNo="";
       String msInsNoBuyPrice="";
      
       
       boolean FlagShortOldRel = false;
       
       // FlagLots is read as comma-separated "segment|mode" entries; the -1 limit keeps trailing
       // empty entries, which the loop skips.
       String losSplitResult[] = FlagLots.split("\\,",-1);
       
       // the last "mcx_cm" entry decides between quantity and lot columns
       for(int loi=0;loi<losSplitResult.length;loi++)
       {
    	   if(!losSplitResult[loi].equals(""))
    	   {
    		   // An entry with a matching first field but no '|' has only one element, so reading
    		   // SplitResult[1] throws ArrayIndexOutOfBoundsException.
    		   String SplitResult[] = losSplitResult[loi].split("\\|",-1);
    		   
    		   if(SplitResult[0].equals("mcx_cm"))
    		   {
    			   if(SplitResult[1].equals("Weights"))
    			   {
    				   FlagShortOldRel = false;
    			   }
    			   else
    			   {
    				   FlagShortOldRel = true;
    			   }
    		   }
    	   }
       }
       msInsNo="BuyQty";
       msInsNoBuyPrice="SellQty";
       if(FlagShortOldRel)
       {
    	   msInsNo="BuyLot";
    	   msInsNoBuyPrice="SellLot";
       }
       
       left= new String[]{"No",msInsNo,"BuyRate","SellRate",msInsNoBuyPrice,"No"};

			String[] str = new String[6];
			for(int i=0;i<6;i++)
			str[i]="";
			for(int iCount=0;iCount<5;iCount++)
			{
				// The five blank rows are added before the colouring loop below, so getRowCount()
				// there includes them and each one gets the row colours.
				mbombpTable.setRow(iCount,str);
			}
			Color cTemp = new Color(176,72,28);

			// Two lookups: the selected row index maps to a key in oRevSelectRow, and that key
			// maps to the scrip in oQuoteMap. A row with no mapping yields null, and
			// oScripInfo.oScripNo then throws further down.
			CScripInfo oScripInfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		

		BorderLayout vBorderLayout = new BorderLayout();
		vBorderLayout.setVgap(0);
		vBorderLayout.setHgap(0);

		
	
       String sTitle = "MBOMBP";
        {
      	  
      	  
       dlgMBOMBP = new MboMbpDlg(sTitle,oScripInfo,this);
       SpringLayout sprlay = new SpringLayout();
       Panel pDetsPanel = new Panel();
       pDetsPanel.setLayout(sprlay);
       
      
				lblPrevCloseVal=new Label();
				lblOpenVal=new Label();
				lblHighVal=new Label();
				lblLowVal=new Label();
				lblTotalBuyVal=new Label();
				lblTotalSellVal=new Label();
				lblNetChangeVal=new Label();
				lblPerChangeVal=new Label();
				lblVolTradedVal=new Label();
				lblAvgTrdPriceVal=new Label();
				
				lblYearlyHighVal=new Label("NA");
				lblYearlyLowVal=new Label("NA");
				
				lblUpperCircuit=new Label();
				lblLowerCircuit=new Label();
				lblCreditRatingVal=new Label();

				lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblOpenVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
				lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
			
				lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
      
      
				pDetsPanel.add(jLPrvClse);
				pDetsPanel.add(lblPrevCloseVal);
				jLPrvClse.setLabelFor(lblPrevCloseVal);
      	
				pDetsPanel.add(jLOpenVal);
				pDetsPanel.add(lblOpenVal);
				jLOpenVal.setLabelFor(lblOpenVal);
				pDetsPanel.add(jLHighVal);
				pDetsPanel.add(lblHighVal);
				jLHighVal.setLabelFor(lblHighVal);
      	
				pDetsPanel.add(jLLowVal);
				pDetsPanel.add(lblLowVal);
				jLLowVal.setLabelFor(lblLowVal);
				
				pDetsPanel.add(jLTotBuy);
				pDetsPanel.add(lblTotalBuyVal);
				jLTotBuy.setLabelFor(lblTotalBuyVal);
      	
				pDetsPanel.add(jLTotSel);
				pDetsPanel.add(lblTotalSellVal);
				jLTotSel.setLabelFor(lblTotalSellVal);
      	
				pDetsPanel.add(jLNetChng);
				pDetsPanel.add(lblNetChangeVal);
				jLNetChng.setLabelFor(lblNetChangeVal);
				
				pDetsPanel.add(jLPerChng);
				pDetsPanel.add(lblPerChangeVal);
				jLPerChng.setLabelFor(lblPerChangeVal);
      	
				pDetsPanel.add(jLVolTrade);
				pDetsPanel.add(lblVolTradedVal);
				jLVolTrade.setLabelFor(lblVolTradedVal);
				
        	                
				pDetsPanel.add(jLAvgTrd);
				pDetsPanel.add(lblAvgTrdPriceVal);
				jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

				pDetsPanel.add(jLYearHigh);
				pDetsPanel.add(lblYearlyHighVal);
				jLYearHigh.setLabelFor(lblYearlyHighVal);
				
				pDetsPanel.add(jLYearLow);
				pDetsPanel.add(lblYearlyLowVal);
				jLYearLow.setLabelFor(lblYearlyLowVal);
      	
				
        	                
				pDetsPanel.add(jLUpCktLmt);
				pDetsPanel.add(lblUpperCircuit);
				jLUpCktLmt.setLabelFor(lblUpperCircuit);
				
				pDetsPanel.add(jLLwCktLmt);
				pDetsPanel.add(lblLowerCircuit);
				jLLwCktLmt.setLabelFor(lblLowerCircuit);
				
				 // The panel gets 14 label/value pairs, i.e. 28 components, which fill 7 rows of 4
				 // columns exactly. Adding or removing a pair means changing these counts, or
				 // makeCompactGrid will not lay out the panel correctly.
				 SpringUtilities.makeCompactGrid(pDetsPanel,7,4, 5, 5, 6, 6);
 
 
 
       try
       {

		mbombpTable.setHeader(left);
		mbombpTable.setBackground(new Color(249,234,217));
		mbombpTable.setForeground(new Color(176,72,28));
		
		int iRowCount = mbombpTable.getRowCount();
		for(int iInd = 0;iInd < iRowCount; iInd++)
		{
			mbombpTable.setRowBackground(iInd, cNSE);
			mbombpTable.setRowForeground(iInd, cUnchanged);
		}

		SetMboMbpTableLookAndFeel(mbombpTable);		
		
        // This uses the dialog's width before setSize(380,350) further down, so it takes whatever
        // size MboMbpDlg had when it was constructed. The height of 5*22 = 110 allows five rows of
        // 22 pixels.
        mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 5*22);
    	
       } catch (Exception e){}
       dlgMBOMBP.setLayout(vBorderLayout);
	
   	   dlgMBOMBP.setSize(380,350);
	   dlgMBOMBP.setResizable(false);
       dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
       dlgMBOMBP.add(pDetsPanel,BorderLayout.CENTER);
       // After a close, focus returns to the quote table unless controlFlag is set. In that case
       // the flag is only cleared, so it suppresses a single refocus.
       dlgMBOMBP.addWindowListener(new WindowAdapter() {
		       	public void windowClosing(WindowEvent evt) {
		       		if(controlFlag)
			    	  {
			       			controlFlag = false;
			       	  }
	       			   else
	       			   {
	       				   table.requestFocus();
	       			   }
		       		}
	   });
	   
       
       // getBounds() is relative to the parent. Its x and y are replaced with screen coordinates
       // so the dialog can be centred on the applet's area on screen.
       java.awt.Rectangle r = getBounds();
       
       r.x = getLocationOnScreen().x;
       r.y = getLocationOnScreen().y;
      
       // The dialog is centred over the applet. For example, an 800x600 applet at screen (100,50)
       // with a 380x350 dialog gives (100+210, 50+125) = (310,175). A negative offset results when
       // the applet is smaller than the dialog.
       dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);
       
       // This box is drawn with screen coordinates into the applet's own graphics context, so it
       // is offset by the applet's screen position and is erased on the next repaint.
       Graphics g = getGraphics();
       g.setColor(java.awt.Color.black);
       g.draw3DRect(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height,true);
       
       // The depth request goes out before the dialog is made visible, and bIsMboMbpShowing is set
       // at that point too.
       tClientThread.GetMcxCmMboMbp(oScripInfo.oScripNo);
       bIsMboMbpShowing = true;
      dlgMBOMBP.setVisible(true);
        }
 }
 
 
 
 /**
  * Pop up the MBO MBP Frame 
  */
 public void PopMcxCmFoMboMbpFrame()
 {
	   mbombpTable=new Table(6);
	   String[] left= null;
	 	  mbombpTable.setColumnStretchOn(true);
       String msInsNo="";
       String msInsNoBuyPrice="";
      
       
       boolean FlagShortOldRel = false;
       
       // The same parsing as in PopMcxCmMboMbpFrame, but keyed on the "mcx_cmfo" segment.
       String losSplitResult[] = FlagLots.split("\\,",-1);
       
       // the last "mcx_cmfo" entry decides between quantity and lot columns
       for(int loi=0;loi<losSplitResult.length;loi++)
       {
    	   if(!losSplitResult[loi].equals(""))
    	   {
    		   // A "mcx_cmfo" entry with no '|' makes SplitResult[1] throw.
    		   String SplitResult[] = losSplitResult[loi].split("\\|",-1);
    		   
    		   if(SplitResult[0].equals("mcx_cmfo"))
    		   {
    			   if(SplitResult[1].equals("Weights"))
    			   {
    				   FlagShortOldRel = false;
    			   }
    			   else
    			   {
    				   FlagShortOldRel = true;
    			   }
    		   }
    	   }
       }
       msInsNo="BuyQty";
       msInsNoBuyPrice="SellQty";
       if(FlagShortOldRel)
       {
    	   msInsNo="BuyLot";
    	   msInsNoBuyPrice="SellLot";
       }
       
       left= new String[]{"No",msInsNo,"BuyRate","SellRate",msInsNoBuyPrice,"No"};

			String[] str = new String[6];
			for(int i=0;i<6;i++)
			str[i]="";
			for(int iCount=0;iCount<5;iCount++)
			{
				mbombpTable.setRow(iCount,str);
			}
			Color cTemp = new Color(176,72,28);

			// The row → key → scrip lookup can yield null, which makes the later
			// oScripInfo.oScripNo throw.
			CScripInfo oScripInfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		

		BorderLayout vBorderLayout = new BorderLayout();
		vBorderLayout.setVgap(0);
		vBorderLayout.setHgap(0);

		
	
       String sTitle = "MBOMBP";
        {
      	  
      	  
       // Each call replaces dlgMBOMBP and rebuilds the shared value labels, so from then on these
       // fields refer only to the newest dialog.
       dlgMBOMBP = new MboMbpDlg(sTitle,oScripInfo,this);
       SpringLayout sprlay = new SpringLayout();
       Panel pDetsPanel = new Panel();
       pDetsPanel.setLayout(sprlay);
       
      
				lblPrevCloseVal=new Label();
				lblOpenVal=new Label();
				lblHighVal=new Label();
				lblLowVal=new Label();
				lblTotalBuyVal=new Label();
				lblTotalSellVal=new Label();
				lblNetChangeVal=new Label();
				lblPerChangeVal=new Label();
				lblVolTradedVal=new Label();
				lblAvgTrdPriceVal=new Label();
				
				lblYearlyHighVal=new Label("NA");
				lblYearlyLowVal=new Label("NA");
				
				lblUpperCircuit=new Label();
				lblLowerCircuit=new Label();
				lblCreditRatingVal=new Label();

				lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblOpenVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
				lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
			
				lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
      
      
				pDetsPanel.add(jLPrvClse);
				pDetsPanel.add(lblPrevCloseVal);
				jLPrvClse.setLabelFor(lblPrevCloseVal);
      	
				pDetsPanel.add(jLOpenVal);
				pDetsPanel.add(lblOpenVal);
				jLOpenVal.setLabelFor(lblOpenVal);
				pDetsPanel.add(jLHighVal);
				pDetsPanel.add(lblHighVal);
				jLHighVal.setLabelFor(lblHighVal);
      	
				pDetsPanel.add(jLLowVal);
				pDetsPanel.add(lblLowVal);
				jLLowVal.setLabelFor(lblLowVal);
				
				pDetsPanel.add(jLTotBuy);
				pDetsPanel.add(lblTotalBuyVal);
				jLTotBuy.setLabelFor(lblTotalBuyVal);
      	
				pDetsPanel.add(jLTotSel);
				pDetsPanel.add(lblTotalSellVal);
				jLTotSel.setLabelFor(lblTotalSellVal);
      	
				pDetsPanel.add(jLNetChng);
				pDetsPanel.add(lblNetChangeVal);
				jLNetChng.setLabelFor(lblNetChangeVal);
				
				pDetsPanel.add(jLPerChng);
				pDetsPanel.add(lblPerChangeVal);
				jLPerChng.setLabelFor(lblPerChangeVal);
      	
				pDetsPanel.add(jLVolTrade);
				pDetsPanel.add(lblVolTradedVal);
				jLVolTrade.setLabelFor(lblVolTradedVal);
				
        	                
				pDetsPanel.add(jLAvgTrd);
				pDetsPanel.add(lblAvgTrdPriceVal);
				jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

				pDetsPanel.add(jLYearHigh);
				pDetsPanel.add(lblYearlyHighVal);
				jLYearHigh.setLabelFor(lblYearlyHighVal);
				
				pDetsPanel.add(jLYearLow);
				pDetsPanel.add(lblYearlyLowVal);
				jLYearLow.setLabelFor(lblYearlyLowVal);
      	
				
        	                
				pDetsPanel.add(jLUpCktLmt);
				pDetsPanel.add(lblUpperCircuit);
				jLUpCktLmt.setLabelFor(lblUpperCircuit);
				
				pDetsPanel.add(jLLwCktLmt);
				pDetsPanel.add(lblLowerCircuit);
				jLLwCktLmt.setLabelFor(lblLowerCircuit);
				
				 // 28 components fill the 7x4 grid exactly, so the counts must change along with
				 // the label pairs.
				 SpringUtilities.makeCompactGrid(pDetsPanel,7,4, 5, 5, 6, 6);
 
 
 
       try
       {

		mbombpTable.setHeader(left);
		mbombpTable.setBackground(new Color(249,234,217));
		mbombpTable.setForeground(new Color(176,72,28));
		
		int iRowCount = mbombpTable.getRowCount();
		for(int iInd = 0;iInd < iRowCount; iInd++)
		{
			mbombpTable.setRowBackground(iInd, cNSE);
			mbombpTable.setRowForeground(iInd, cUnchanged);
		}

		SetMboMbpTableLookAndFeel(mbombpTable);		
		
        // The width here is taken before setSize(380,350) below. The height fits five 22-pixel
        // rows.
        mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 5*22);
    	
       } catch (Exception e){}
       dlgMBOMBP.setLayout(vBorderLayout);
	
   	   dlgMBOMBP.setSize(380,350);
	   dlgMBOMBP.setResizable(false);
       dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
       dlgMBOMBP.add(pDetsPanel,BorderLayout.CENTER);
       // After a close, focus returns to the quote table unless controlFlag is set, in which case
       // the flag is only cleared.
       dlgMBOMBP.addWindowListener(new WindowAdapter() {
		       	public void windowClosing(WindowEvent evt) {
		       		if(controlFlag)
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
       
       r.x = getLocationOnScreen().x;
       r.y = getLocationOnScreen().y;
      
       // The dialog is centred on the applet's screen position, using the same arithmetic as in
       // PopMcxCmMboMbpFrame.
       dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);
       
       Graphics g = getGraphics();
       g.setColor(java.awt.Color.black);
       g.draw3DRect(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height,true);
       
       // This matches the other method apart from the request, which here asks for the "cmfo"
       // depth of the selected scrip.
       tClientThread.GetMcxCmFoMboMbp(oScripInfo.oScripNo);
       bIsMboMbpShowing = true;
      dlgMBOMBP.setVisible(true);
        }
 }
 
 
 
 
}
