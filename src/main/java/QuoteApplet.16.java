import com.omnesys.mw.classes.CMarketStat;
import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import netscape.javascript.JSObject;

public class  QuoteApplet extends Applet implements  ItemListener, TableListener
{
 Color cUnchanged;
 public Color cNSE;
 public String clntid;
 public String sAccountId;

 public String sNse="Status Not Available";
 public String sBse="Status Not Available";
 public String sNfo="Status Not Available";
 public String sNcdex="Status Not Available";
 public String sMcx="Status Not Available";
 public String sCfo="Status Not Available";
 public String sNmce="Status Not Available";
 public String sIcx="Status Not Available";
 public String sDgcx="Status Not Available";
 public String sNsel="Status Not Available";
 public String sMcxSx="Status Not Available";
 public String sBseFo="Status Not Available";
 public String sMcxCm="Status Not Available";
 public String sMcxFo="Status Not Available";
 
 JSObject win = null;

 public HandleMessageThread tClientThread;
 boolean bAppletDestroyed;
 CScripInfo oScrip;
 MWTable table;  //Table part

 JLabel lblFeedTime, lblStat;
 int iRow,ColumnCount; //ColumnCount--Total No of Columns to display
 public int iSelectedRow;

 public JLabel lblStatus;
 public JComboBox lPortfolios;
 public JComboBox cStat;
 
 public Hashtable oMWWatch; //Keep a copy of Market watch To be used for saving Market Watches
 
 public Hashtable    oScripMap     ; //Contains TradingSymbol -> CScripInfo
 public Hashtable    oQuoteMap     ; //ResponseHandlers get quote from here ScripNo ->CScripInfo
 public Hashtable    oSelectRow    ; //To find out which row to delete/modify ScripNo->RowNo in Table
 public Hashtable    oRevSelectRow ; //To find out which row to delete/modify RowNo In Table->ScripNo
 public Hashtable    oColumns      ; //Used For ToolTip Display only to Map Column spelling to Array 

 NESTCommons CommonFunctionQA = new NESTCommons();
 NumberFormat NumFormat;
 boolean brmsHold = false;
 RMSHolding rhold;
 public int check_count = 0;
 public String sHolding = "";

	/**
	 * Fills one market-watch row for a scrip and records it in the quote, symbol and row maps.
	 * iUpdateRow is the target table row. Errors are printed and the row is left as it was.
	 */
	public void AddNewScrip(CScripInfo cscripinfo, int iUpdateRow)
	{
		try
		{
	   	        if (table != null)
			{
				String sRow[] = new String[ColumnCount];
				// TradeSymbol is required. If the column is missing, the cast or unboxing fails
				// and the whole add is skipped. The columns below are optional and use -1 to mean
				// absent.
				int iTSNo=((Integer)oColumns.get("TradeSymbol")).intValue();	

				
				int iSNo=-1,iExch=-1,iInstr=-1,iExp=-1,iOpt=-1,iStrk=-1,iSym=-1;

				
				try{
					iSNo=((Integer)oColumns.get("ScripName")).intValue(); //From Table
				}catch(Exception e){iSNo=-1;}

				try{
					iExch=((Integer)oColumns.get("Exchange")).intValue(); //From Table
				}catch(Exception e){iExch=-1;}

				try{
					iInstr=((Integer)oColumns.get("Instrument")).intValue(); //From Table
				}catch(Exception e){iInstr=-1;}

				try{
					iExp=((Integer)oColumns.get("ExpiryDate")).intValue();
				}catch(Exception e){iExp=-1;}

				try{
					iOpt=((Integer)oColumns.get("Option")).intValue(); //From Table
				}catch(Exception e){iOpt=-1;}

				try{
					iStrk=((Integer)oColumns.get("StrikePrice")).intValue(); //From Table
				}catch(Exception e){iStrk=-1;}

				try{
					iSym=((Integer)oColumns.get("Symbol")).intValue(); //From Table
				}catch(Exception e){iSym=-1;}

				 

				oScrip = cscripinfo;			
				// iRow counts every add, including adds that overwrite an existing iUpdateRow, so
				// it can run ahead of the real row count.
				iRow++;
				// Quotes are looked up by scrip number plus exchange, while oScripMap below is
				// keyed by trading symbol plus exchange. Table lookups in destroy, GetQuotes and
				// RMSholdingReport depend on the second key.
				oQuoteMap.put(oScrip.oScripNo+oScrip.oExchange,oScrip);

			

				System.out.println("Adding in Script Map ---->" + oScrip.sTradingSym);
				// Both parts are trimmed here, and readers trim the cell text before
				// concatenating, so the keys match.
				oScripMap.put(oScrip.sTradingSym.trim()+oScrip.oExchange.trim(), oScrip);
				
				int k=0;

				for(k=0;k<ColumnCount;k++)
					sRow[k] = "";

				sRow[iTSNo]     = oScrip.sTradingSym;      //Trading Symbol

				if(iSNo!=-1)
					sRow[iSNo]      = oScrip.oScripName;


				if(iExch!=-1)
					sRow[iExch] = oScrip.oExchange;

					
				// For BSE the Instrument column shows the scrip number. Derivative exchanges
				// overwrite it with oSymbol below.
				if(iInstr!=-1 && oScrip.oExchange.equals("BSE"))
					sRow[iInstr] = oScrip.oScripNo;
					

				// Derivative and commodity segments get instrument, expiry, strike and option
				// cells. Cash segments such as NSE and MCXSXCM skip this block.
				if (oScrip.oExchange.equals("MCXSXFO") || oScrip.oExchange.equals("BFO") ||oScrip.oExchange.equals("CDS") || oScrip.oExchange.equals("NFO") || oScrip.oExchange.equals("NCDEX")
						|| oScrip.oExchange.equals("MCX") || oScrip.oExchange.equals("NMCE") || oScrip.oExchange.equals("ICEX") || oScrip.oExchange.equals("DGCX") || oScrip.oExchange.equals("NSEL") || oScrip.oExchange.equals("MCXSX")/*For Futures*/)
				{
					table.setRowForeground(iUpdateRow,cUnchanged);

					table.setRowBackground(iUpdateRow,cNSE);


					if(iInstr!=-1)
						sRow[iInstr] = oScrip.oSymbol;


					if(iExp!=-1)
						sRow[iExp] =  getExpDate(oScrip.iExpiryDate,oScrip.oExchange);

					// Futures have no strike or option, so those cells get a placeholder instead
					// of a number.
					if (!oScrip.oSymbol.startsWith("FUT"))
					{
						// Strike is stored as a scaled integer: e.g. iStrikePrice 525000 with
						// iMultiplier 1 and shPrecision 2 gives 525000 / (1 * 100) = 5250.0.
						float fStrkPr=(float)oScrip.iStrikePrice / (float)(oScrip.iMultiplier * Math.pow(10, oScrip.shPrecision));
						
						
						// Any negative result is shown as -1, so every negative strike displays
						// the same way.
						if(fStrkPr< 0)
							fStrkPr= -1;


						if(iStrk!=-1)				        
							sRow[iStrk] = String.valueOf(NumFormat.format(fStrkPr));
					}else
					{
						if(iStrk!=-1)
							sRow[iStrk] = " --      ";
					}


					if (oScrip.oSymbol.startsWith("FUT"))
					{
						if(iOpt!=-1)
							sRow[iOpt] = " --      ";

					}
					else
					{
						if(oScrip.sOptionType!=null && iOpt!=-1)
							sRow[iOpt] = oScrip.sOptionType;

					} 
					
				}


				if( iSym!=-1 )
				{
					if( oScrip.oExchange.equals("NSE")) 
					{
						sRow[iSym]       = oScrip.oSymbol;
					}
					
					// This is not an else-if of the NSE test, so an NSE row passes through this
					// chain as well. None of the later branches match NSE, so its Symbol cell
					// keeps oSymbol.
					if( oScrip.oExchange.equals("MCXSXCM"))
					{
						sRow[iSym]       = oScrip.oSymbol;
					}
					else if( oScrip.oExchange.equals("BSE")) 
					{   
						sRow[iSym]       = oScrip.oScripNo; 
					}
					else if( oScrip.oExchange.equals("NFO") || oScrip.oExchange.equals("CDS")) 
					{

						// Takes the symbol as the part of the scrip name before the first "--". If
						// the name has no "--", indexOf returns -1 and substring throws, which
						// skips the rest of the row through the outer catch.
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));

					}
					else if( oScrip.oExchange.equals("NCDEX")) 
					{

						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));

					}
					else if( oScrip.oExchange.equals("MCX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("NMCE")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("ICEX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("DGCX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("NSEL")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("MCXSX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("BFO")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("MCXSXFO")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}

				}
				// Both row maps are keyed on scrip number plus exchange, the same key as
				// oQuoteMap, so that one scrip number listed on two exchanges gets two separate
				// rows.
				oSelectRow.put(oScrip.oScripNo+oScrip.oExchange,new Integer(iUpdateRow+""));
				// The reverse map has to stay the exact inverse of oSelectRow. If a row is reused
				// with a new scrip, the old key in oSelectRow still points at this row.
				oRevSelectRow.put(new Integer(iUpdateRow+""),oScrip.oScripNo+oScrip.oExchange);
				table.setRow(iUpdateRow, sRow);
				table.setRowForeground(iUpdateRow,cUnchanged);
				table.setRowBackground(iUpdateRow,cNSE);
			}
		}
		catch (Exception sq)
		{
			sq.printStackTrace();
		}
	}

 	
 
 	
 
 /********** Utility Methods **************/
 public void SetExchangeTime(Date dt)
 {
	try
	{
	 	lblFeedTime.setText("Time : " + dt);
	 	lblStatus.setText("Receiving data from the server...");
    }
	catch (Exception ee)  {ee = null;}

 }
 public void SetMarketStatus(CMarketStat cMStat)
 {
	try
   	{
		String sExchange;

		
		// Each feed code updates only its own cached status. The label is then refreshed for
		// whichever exchange the combo currently shows, so a status for another exchange is stored
		// but not displayed yet.
		if (cMStat.sExch.equals("nse_cm"))
			sNse = cMStat.sNse.trim();
	 	else if (cMStat.sExch.equals("bse_cm"))
	 		sBse = cMStat.sBse.trim();
	 	else if (cMStat.sExch.equals("nse_fo"))
	 		sNfo = cMStat.sNfo.trim();
	 	else if (cMStat.sExch.equals("ncx_fo"))
        	sNcdex = cMStat.sNcdex.trim();
        else if (cMStat.sExch.equals("mcx_fo"))
        	sMcx = cMStat.sMcx.trim();
        else if (cMStat.sExch.equals("cde_fo"))
        	sCfo = cMStat.sCfo.trim();
        else if (cMStat.sExch.equals("nmc_fo"))
        	sNmce = cMStat.sNmce.trim();
        else if (cMStat.sExch.equals("icx_fo"))
            sIcx = cMStat.sIcx.trim();
        else if (cMStat.sExch.equals("dgx_fo"))
            sDgcx = cMStat.sDgcx.trim();
        else if (cMStat.sExch.equals("nsel_sm"))
        	sNsel = cMStat.sNsel.trim();
        else if (cMStat.sExch.equals("mcx_sx"))
        	sMcxSx = cMStat.sMcxSx.trim();
        else if (cMStat.sExch.equals("bse_fo"))
        	sBseFo = cMStat.sBseFo.trim();
        else if (cMStat.sExch.equals("mcx_cm"))
        	sMcxCm = cMStat.sMcxCm.trim();
        else if (cMStat.sExch.equals("mcx_cmfo"))
        	sMcxFo = cMStat.sMcxCmFo.trim();
        
		 
		 
		// The label shows an exchange's status only after a message for that exchange has arrived.
		// Until then it shows the "Status Not Available" default.
		sExchange = (String)cStat.getSelectedItem();

		 
		if (sExchange.trim().equals("NSE")){
	        lblStat.setText(sNse);
	     }
	    else if(sExchange.trim().equals("BSE")){
			lblStat.setText(sBse);
	     }
		else if (sExchange.trim().equals("NFO")) {
			lblStat.setText(sNfo);
	    }
		else if (sExchange.trim().equals("NCDEX")) {
				lblStat.setText(sNcdex);
		}
		else if (sExchange.trim().equals("MCX")) {
				lblStat.setText(sMcx);
		}
		else if (sExchange.trim().equals("CDS")) {
				lblStat.setText(sCfo);
		}
		else if (sExchange.trim().equals("NMCE")) {
				lblStat.setText(sNmce);
		}
		else if (sExchange.trim().equals("ICEX")) {
			lblStat.setText(sIcx);
		}
		else if (sExchange.trim().equals("DGCX")) {
			lblStat.setText(sDgcx);
		}
		else if (sExchange.trim().equals("NSEL")) {
			lblStat.setText(sNsel);
		}
		else if (sExchange.trim().equals("MCXSX")) {
			lblStat.setText(sMcxSx);
		}
		
		else if (sExchange.trim().equals("BFO")) {
			lblStat.setText(sBseFo);
		}
		
		else if (sExchange.trim().equals("MCXSXCM")) {
			lblStat.setText(sMcxCm);
		}
		
		else if (sExchange.trim().equals("MCXSXFO")) {
			lblStat.setText(sMcxFo);
		}
		
		

		
	}
	catch (Exception ee) {}
	
 }
 /**
  * Saves the current watch list to the server before the feed thread is torn down. Any exception
  * silently stops the remaining steps, including setting bAppletDestroyed.
  */
 public void destroy()
  {
	try
   	{

		int iRowCount = table.getRowCount();
		String Scrip = "";
		String MarketWatch = "";
		if(iRowCount != 0)
		{
			MarketWatch = oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString(); //get the MarketWatchName
			// The saved string looks like "Name|EX|no1,EX|no2,", one segment per row in display
			// order, with a trailing comma.
			Scrip = MarketWatch + "|"; //get the MarketWatchName
			for(int i=0;i<iRowCount;i++)
			{
	         	// getRowIndex maps the displayed position to the model row, so the save follows
	         	// the on-screen order.
	         	String sTradeSymb = table.getCell( table.getRowIndex(i),((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
				String sExch      = table.getCell( table.getRowIndex(i),((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
				CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				String sScripNo   = cScripinfo.oScripNo;
				String Ex		  = GetExchnages(sExch);
				Scrip = Scrip + Ex +"|" + sScripNo + ",";
			}			
		}
		
	 	
		// The watch is saved only when rows exist and the portfolio combo is enabled.
		if(iRowCount != 0 && lPortfolios.isEnabled() == true)
		{
			Vector oSubmit = new Vector(); //declare an Vector
			oSubmit.add(clntid); //add RMSID
			oSubmit.add(Scrip);	//add ALL ScripNo separated by , 
			oSubmit.add(MarketWatch); //add MarketWatchName
			URLConnection con = CommonFunctionQA.getServletConnection(QuoteApplet.this,"NESTSaveMarketWatch"); //get theMarketWatch MainServlet
			CommonFunctionQA.sendVectorgetString(con,oSubmit);			//send Vector 
			
		}
		
	 	// The disconnect runs before the cleanup and before the thread reference is dropped.
	 	tClientThread.DisconnectFromServer();		//Close All Input Output Streams
		
		tClientThread.CleanUpResources();		//ClearAll Th server Edit Fields
		tClientThread = null;			//Clear Thread
		
		bAppletDestroyed =true;       	//Applet Destroyed
		
	}
   	catch (Exception ee) {}
  }
 
 class focus_MouseAdapter implements MouseListener
 {
 	public void mouseReleased(MouseEvent me)
 	{
 		setFocus(); //setfocus to the MainTable
 	}

	public void mouseExited(MouseEvent me){}
 	public void mouseEntered(MouseEvent me){}
 	public void mousePressed(MouseEvent me){}
 	public void mouseClicked(MouseEvent me){}
 }
 
 /***** Data fetching part **********/
 
 public String[] TokenizeString(String sTip)
 {
	// Each of '^', '%' and '$' splits the tip on its own, and empty tokens are dropped. For
	// example, "a^b%%c" gives {a, b, c}.
	StringTokenizer st = new StringTokenizer(sTip,"^%$");
	String sTokens[] = new String[st.countTokens()];

	int i=0;
	while(st.hasMoreTokens())
	{
		sTokens[i] = st.nextToken();
		System.out.println(sTokens[i]);
		i++;
	}

	return sTokens;
}

void ExerciseOrder()
{
	Object[] obj = new Object[1];
        try
        {
                 obj[0] = "nse_fo";
               win.call("ExerciseOrder", obj);
        }
                catch(netscape.javascript.JSException jsEx)
        {
                System.out.println("Js Exception++++>" + jsEx);
        }
}

void ExchMsg()
{
	Object[] obj = new Object[1];
        try
        {
                 obj[0] = "";
               win.call("ExchMsg", obj);
        }
                catch(netscape.javascript.JSException jsEx)
        {
                System.out.println("Js Exception++++>" + jsEx);
        }
}

/**
 * Passes exchange feed code, scrip-name prefix, group and scrip number for the selected row to the
 * page's GetQuotes function. With an empty table it sends four empty strings.
 */
void GetQuotes()
{
	Object[] obj;
	String Sexch_temp = null;
	String sScripNm = null;
    String sScripN_m = null;
    String sGroup = null;
	
    if(table.getRowCount() != 0)
    {
        obj = new Object[4];
        System.out.println("Comin in if");
		String sTradeSymb = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
        String sExch      = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
		
		CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
		// This mapping matches the feed codes in SetMarketStatus except NMCE, which maps to
		// "nmce_fo" here and is matched as "nmc_fo" there. Any other exchange leaves the code
		// null.
		if (cScripinfo.oExchange.equals("NSE"))
			Sexch_temp = "nse_cm";
		else if (cScripinfo.oExchange.equals("BSE"))
			Sexch_temp = "bse_cm";
		else if (cScripinfo.oExchange.equals("NCDEX"))
			Sexch_temp = "ncx_fo";
		else if (cScripinfo.oExchange.equals("MCX"))
			Sexch_temp = "mcx_fo";
		else if (cScripinfo.oExchange.equals("NFO"))
			Sexch_temp = "nse_fo";
		else if (cScripinfo.oExchange.equals("CDS"))
			Sexch_temp = "cde_fo";
		else if (cScripinfo.oExchange.equals("NMCE"))
			Sexch_temp = "nmce_fo";
		else if (cScripinfo.oExchange.equals("ICEX"))
			Sexch_temp = "icx_fo";
		else if (cScripinfo.oExchange.equals("DGCX"))
			Sexch_temp = "dgx_fo";
		else if (cScripinfo.oExchange.equals("NSEL"))
			Sexch_temp = "nsel_sm";
		else if (cScripinfo.oExchange.equals("MCXSX"))
			Sexch_temp = "mcx_sx";
		else if (cScripinfo.oExchange.equals("BFO"))
			Sexch_temp = "bse_fo";
		else if (cScripinfo.oExchange.equals("MCXSXCM"))
			Sexch_temp = "mcx_cm";
		else if (cScripinfo.oExchange.equals("MCXSXFO"))
			Sexch_temp = "mcx_cmfo";
      
        
		 
        // Derivative exchanges send oSymbol as the group, and cash exchanges send the series. CDS
        // is not in this list, so it sends the series.
        if (cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX") || cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX")/*Added for Futures*/)
        	sGroup = cScripinfo.oSymbol;
        else
        	sGroup = cScripinfo.sSeries;
        
        sScripNm = cScripinfo.oScripName;
        int iIndex = sScripNm.indexOf("-");

        // Cuts the name at the first single "-", unlike the "--" used in AddNewScrip. A name
        // without "-" makes substring throw, and that exception is not caught here.
        sScripN_m = sScripNm.substring(0,iIndex); 
        obj[0] = Sexch_temp;
        obj[1] = sScripN_m;
        obj[2] = sGroup;  
        obj[3] = cScripinfo.oScripNo; 
         	
    }
    else
    {
        obj = new Object[4];
        obj[0] = "";
        obj[1] = "";
        obj[2] = "";
        obj[3] = "";
    }
    
	try
	{
		
		
			win.call("GetQuotes",obj);
	 	
	}
	catch(netscape.javascript.JSException jsexception)
        {
                System.out.println("Js Exception-->"+jsexception);
        }
  }

/**
 * When sHolding is "Y", this opens the holdings window and replaces any earlier one. Otherwise it
 * sends the selected row to the page's SecurityInfo function in the same format that GetQuotes
 * uses.
 */
void RMSholdingReport()
{
    SessionCheck();
    // The counter is reset after the session check on every call.
    check_count = 0;
    if (sHolding.equals("Y"))
    {
    	  if (!brmsHold)
		  {
			  rhold = new RMSHolding(QuoteApplet.this,sAccountId);
			  brmsHold = true;
			  rhold.show();
		  }
		  else
		  {
	    	  // The old window is closed before a new one takes its place, so at most one holdings
	    	  // window is shown.
	    	  if(rhold.isShowing())
	    		  rhold.dispose();
	    	  rhold = new RMSHolding(QuoteApplet.this,sAccountId);
	    	  rhold.show();
		  }
    }
    else
    {
    	String Sexch_temp = null;
        String sScripNm = null;
        String sScripN_m = null;
        String sGroup = null;
    	 Object[] obj;
    	if(table.getRowCount() != 0)
        {
            obj = new Object[4];
            System.out.println("Comin in if");
                String sTradeSymb = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
            String sExch      = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
                
                CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
                if (cScripinfo.oExchange.equals("NSE"))
                        Sexch_temp = "nse_cm";
                else if (cScripinfo.oExchange.equals("BSE"))
                        Sexch_temp = "bse_cm";
                else if (cScripinfo.oExchange.equals("NCDEX"))
                        Sexch_temp = "ncx_fo";
                else if (cScripinfo.oExchange.equals("MCX"))
                        Sexch_temp = "mcx_fo";
                else if (cScripinfo.oExchange.equals("NFO"))
                        Sexch_temp = "nse_fo";
                else if (cScripinfo.oExchange.equals("CDS"))
                        Sexch_temp = "cde_fo";
                else if (cScripinfo.oExchange.equals("NMCE"))
                        Sexch_temp = "nmce_fo";
                else if (cScripinfo.oExchange.equals("ICEX"))
                    Sexch_temp = "icx_fo";
                else if (cScripinfo.oExchange.equals("DGCX"))
                    Sexch_temp = "dgx_fo";
                else if (cScripinfo.oExchange.equals("NSEL"))
                    Sexch_temp = "nsel_sm";
                else if (cScripinfo.oExchange.equals("MCXSX"))
                    Sexch_temp = "mcx_sx";
                else if (cScripinfo.oExchange.equals("BFO"))
        			Sexch_temp = "bse_fo";
        		else if (cScripinfo.oExchange.equals("MCXSXCM"))
        			Sexch_temp = "mcx_cm";
        		else if (cScripinfo.oExchange.equals("MCXSXFO"))
        			Sexch_temp = "mcx_cmfo";
              
                
                 
                if (cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX") || cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX") /*Added for Futures*/)
                        sGroup = cScripinfo.oSymbol;
                else
                        sGroup = cScripinfo.sSeries;
                
                sScripNm = cScripinfo.oScripName;
                int iIndex = sScripNm.indexOf("-");

                sScripN_m = sScripNm.substring(0,iIndex); 
                obj[0] = Sexch_temp;
                obj[1] = sScripN_m;
                obj[2] = sGroup;  
                obj[3] = cScripinfo.oScripNo; 
                        
        }
        else
        {
            obj = new Object[4];
            obj[0] = "";
            obj[1] = "";
            obj[2] = "";
            obj[3] = "";
        }
        try
        {
                
                
                        win.call("SecurityInfo",obj);
                
        }
        catch(netscape.javascript.JSException jsexception)
    {
            System.out.println("Js Exception-->"+jsexception);
    }
    }
  }


}
