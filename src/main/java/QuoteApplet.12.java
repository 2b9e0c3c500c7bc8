import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JComboBox;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/** This class is for creating the Market Watch Applet.
 */
@SuppressWarnings("deprecation")
public class QuoteApplet extends Applet implements ItemListener,TableListener 
{
    private String Name ="";
    String sPortfolio;
    JSObject win;
    public HandleMessageThread tClientThread;
    MWTable table;
    public int iSelectedRow;
    public JComboBox lPortfolios;
    public Hashtable oMWWatch;
    public Hashtable oScripMap;
    public Hashtable oColumns;
    OrderFrame nseSellFrame,nseBuyFrame;
    boolean bLogmsg=false;
    public Vector oMw=new Vector();
    String sAMOOrder = "YES";
    public int check_count=0;
    public boolean SetMW =false;
	public void buyOrderWindow(boolean oOType) {
		try {
			CScripInfo cScripinfo = null;
			String TriggerPerc = "";
			String sTradeSymb = "";
			String sExch = "";
			bLogmsg=false;
			try {
				sTradeSymb=table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				sExch=table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
				TriggerPerc=cScripinfo.trg;
			}
			catch (Exception e) {
			}
			// Underlying, currency, "UL" and COMDTY symbols cannot be ordered and only get a
			// warning. If the lookup above failed, cScripinfo is null here, and the outer catch
			// handles the resulting exception.
			if (cScripinfo.oSymbol != null&&(cScripinfo.oSymbol.startsWith("UND")
					|| cScripinfo.oSymbol.startsWith("CUR")
					|| cScripinfo.oSymbol.startsWith("UL")||cScripinfo.oSymbol.equals("COMDTY"))) {
				warningDialog warning = new warningDialog(QuoteApplet.this,
						"Place Order Not allowed for " + cScripinfo.oSymbol + "   Contracts");
				warning.show();
			} 
			else {
				// Contracts whose id is not "SP" open an order window. "SP" contracts are sent to
				// the page's JavaScript "Spread" function in the else branch further down.
				if(!cScripinfo.sContract_Id.equals("SP")){
					// The window opens when oOType is true, or when sAMOOrder is anything other
					// than "NO". With oOType false and sAMOOrder "NO", nothing happens.
					if(oOType==true||(sAMOOrder.equals("NO") != true)){
				// Get Select Row Details
				try {
					// This holds 22 positional order fields for OrderFrame. Indexes 6 to 11 are
					// filled only for the derivative exchanges listed below; for other exchanges
					// they stay null.
					Object[] aobject = new Object[22];

					String sName = cScripinfo.oScripName;
					String sSeries = "";

					if (cScripinfo.oExchange.equals("MCXSXFO")
							|| cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO")
							|| cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX")
							|| cScripinfo.oExchange.equals("CDS") || cScripinfo.oExchange.equals("NMCE")
							|| cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("DGCX")
							|| cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX")) 
					{
						// sName keeps the text before "--". If oScripName has no "--", indexOf
						// returns -1, substring throws, and the outer catch logs it without
						// opening a window.
						sName= sName.substring(0, sName.indexOf("--"));
					} 
					else 
					{
						sName = sName.substring(0, sName.indexOf("--"));
						// For other exchanges, sSeries is the text after "--", up to the trimmed
						// length of the name.
						sSeries = cScripinfo.oScripName.substring(cScripinfo.oScripName.indexOf("--") + 2,
								 cScripinfo.oScripName.trim().length());
					}
					aobject[0] = cScripinfo.oExchange;
					aobject[1] = sName;
					aobject[2] = sSeries;
					aobject[3] = cScripinfo.oScripNo;
					aobject[4] = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())+"";
					aobject[5] = "Buy";
					
					if (aobject[0].equals("MCXSXFO") || aobject[0].equals("BFO")
							|| aobject[0].equals("NFO") || aobject[0].equals("NCDEX")
							|| aobject[0].equals("MCX") || aobject[0].equals("CDS")
							|| aobject[0].equals("NMCE") || aobject[0].equals("ICEX")
							|| aobject[0].equals("DGCX") || aobject[0].equals("NSEL")
							|| aobject[0].equals("MCXSX") ) {
						aobject[6] = cScripinfo.oSymbol;
						aobject[7] = getExpDate(cScripinfo.iExpiryDate, cScripinfo.oExchange).toString();
						if (aobject[0].equals("NSEL")) {
							aobject[8] = "XX";
						} else {
							aobject[8] = cScripinfo.sOptionType;
						}
						// The strike price is stored scaled by iMultiplier * 10^shPrecision. With
						// multiplier 1 and precision 2, the divisor is 100, so an iStrikePrice of
						// 150000 gives "1500.0". Futures always send "0" as the strike.
						float arg1 = cScripinfo.iMultiplier * ((int) Math.pow(10.0, cScripinfo.shPrecision));
						
						if(cScripinfo.oSymbol.startsWith("FUT"))
						   aobject[9]="0";
						else
						   aobject[9] = String.valueOf(cScripinfo.iStrikePrice / arg1);
						aobject[10] = String.valueOf(cScripinfo.iExpiryDate);
						aobject[11] = String.valueOf(cScripinfo.iBoardLotQty);
					}
					if(cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO")
							|| cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX")
							|| aobject[0].equals("MCX") ||aobject[0].equals("NMCE") || aobject[0].equals("ICEX")
							|| cScripinfo.oExchange.equals("CDS") || aobject[0].equals("DGCX")
							|| aobject[0].equals("NSEL") || aobject[0].equals("MCXSX"))
					{
						aobject[12] =sName;
					}else{

					aobject[12] = cScripinfo.oScripName;
					}
					aobject[13] = cScripinfo.sTradingSym ;
					aobject[14] = new Boolean(oOType);

					
					aobject[15] = TriggerPerc;
					String sType = "B";
					String  sMtouchLine = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
					// default ltp is 0 if the sell rate is empty or not positive
					String Ltp="0";
					 // Ltp stays "0" when the sell-rate cell is empty or not positive. The check
					 // uses != on strings, so it is a reference comparison, and a blank cell that
					 // is a different String instance falls through to parseDouble. That throws,
					 // and the outer catch abandons the order window.
					 if((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue())!="" && 
					 Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue()))>0)
						   Ltp=(String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
					 // Diff from ltp default value is "0"
					 String DiffTc="0";
						DecimalFormat df;
						if(aobject[0].equals("CDS"))
							df=new DecimalFormat("#.####");
						else
							df=new DecimalFormat("#.##");
						try{
							// The trigger price for a buy sits TriggerPerc percent below Ltp. With
							// Ltp 200 and TriggerPerc "2", that is 200 - 4 = 196. If TriggerPerc
							// is empty or not numeric, the exception is swallowed and DiffTc stays
							// "0".
							DiffTc = String.valueOf(df.format(Double.parseDouble(Ltp) - ((Double.parseDouble(Ltp))*(Double.parseDouble(TriggerPerc)/100))));
							}
							catch(Exception ex){
							}
					
					aobject[16] = Ltp;
					aobject[17] = DiffTc;
					aobject[18] = cScripinfo.sTradeUnits;
					aobject[19] = cScripinfo.sPriceUnits;
					aobject[20] = cScripinfo.sPriceQuoteUnits;
					Short  sObj=new Short(cScripinfo.shPrecision);
					aobject[21]=sObj;
					// Any open buy frame is closed before a new one replaces it. The catch covers
					// the first call, when nseBuyFrame is still null.
					try{
					if( nseBuyFrame.isShowing()){
						
						nseBuyFrame.dispose();
					}}
					catch(Exception ex){
						
					}
					nseBuyFrame = new OrderFrame(QuoteApplet.this, sType,sMtouchLine,
							aobject, oOType);
					nseBuyFrame.jtTotalQty.requestFocusInWindow();
					// The sell frame is closed too, so at most one order frame is ever left
					// showing from these methods.
					try{
					if(nseSellFrame.isShowing()){
						nseSellFrame.dispose();
					}}catch(Exception ex){}
					
					nseBuyFrame.setVisible(true);
				} 
				catch (Exception ex) {
					System.out.println(ex + "");
					ex.printStackTrace();
				}
					}

			} 
				else {
				
           String sCmbndSymbl = "null";
		if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NFO")
				|| sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("ICEX")|| sExch.equals("NMCE")
				|| sExch.equals("NSEL")|| sExch.equals("MCXSX")|| sExch.equals("DGCX")) {
			// These codes map the table's exchange names to the segment names the page expects.
			// GetExchnages maps MCX and NCDEX the other way round, so the two tables must not be
			// merged without checking which one the page uses.
			if (sExch.equals("NFO")) {
				sExch = "nse_fo";
			} else if (sExch.equals("MCX")) {
				sExch = "ncx_fo";
			} else if (sExch.equals("NCDEX")) {
				sExch = "mcx_fo";
			} else if (sExch.equals("NMCE")) {
				sExch = "nmc_fo";
			} else if (sExch.equals("ICEX")) {
				sExch = "icx_fo";
			}else if (sExch.equals("DGCX")) {
				sExch = "dgx_fo";
			}else if (sExch.equals("NSEL")) {
				sExch = "nsel_sm";
			}else if (sExch.equals("MCXSX")) {
				sExch = "mcx_sx";
			}else if (sExch.equals("BFO")) {
				sExch = "bse_fo";
			}else if (sExch.equals("MCXSXFO")) {
				sExch = "mcx_cmfo";
			} 
			
			// These four segments send the combined symbol instead of scripNo|symbol. Every other
			// segment keeps the literal "null" string in aobj[3].
			if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo") )
				sCmbndSymbl = cScripinfo.s_cmb_symbl + "|" + sTradeSymb;

			Object[] aobj = { null, null, null, null };
			aobj[0] = sExch;
			if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo"))
                aobj[1] = sCmbndSymbl;
			else
				aobj[1] = cScripinfo.oScripNo + "|" + sTradeSymb;
			aobj[2] = (cScripinfo.sContract_Id) + "-" + cScripinfo.oSymbol;
			aobj[3] = sCmbndSymbl;
			
			try
			{
				// JSException is ignored, so a missing "Spread" function on the page fails
				// silently.
				win.call("Spread",aobj);
			} catch (JSException e) 
			{
			}
		}
	
			}}
		} catch (Exception ex) {
			System.out.println("ex-------------------" + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the sell order window for the selected row
	 */
	public void sellOrderWindow(boolean oOtype) {

		// A sell also runs SessionCheck and resets check_count first; a buy does not.
		SessionCheck();
		check_count=0;
		CScripInfo cScripinfo = null;
		bLogmsg=false;
		String TriggerPerc = "";
		String sTradeSymb = "";
		String sExch = "";
			try {
				sTradeSymb=table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				sExch=table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
				TriggerPerc=cScripinfo.trg;
			}
			catch (Exception e) {
			}
			// Unlike the buy side, COMDTY is not blocked for sells. A null cScripinfo throws here
			// uncaught, because this method has no outer try.
			if (cScripinfo.oSymbol != null
					&& (cScripinfo.oSymbol.startsWith("UND")
							|| cScripinfo.oSymbol.startsWith("CUR") || cScripinfo.oSymbol.startsWith("UL"))) {
				warningDialog warning = new warningDialog(
						QuoteApplet.this, "Place Order Not allowed for " + cScripinfo.oSymbol + "   Contracts");
				warning.show();
			} else {
				if(cScripinfo.sContract_Id.equals("SP")){

				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NFO")
						|| sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("ICEX")|| sExch.equals("NMCE")
						|| sExch.equals("NSEL")|| sExch.equals("MCXSX")|| sExch.equals("DGCX")) {
					if (sExch.equals("NFO")) {
						sExch = "nse_fo";
					} else if (sExch.equals("MCX")) {
						sExch = "ncx_fo";
					} else if (sExch.equals("NCDEX")) {
						sExch = "mcx_fo";
					} else if (sExch.equals("NMCE")) {
						sExch = "nmc_fo";
					} else if (sExch.equals("ICEX")) {
						sExch = "icx_fo";
					}else if (sExch.equals("DGCX")) {
						sExch = "dgx_fo";
					}else if (sExch.equals("NSEL")) {
						sExch = "nsel_sm";
					}else if (sExch.equals("MCXSX")) {
						sExch = "mcx_sx";
					}else if (sExch.equals("BFO")) {
						sExch = "bse_fo";
					}else if (sExch.equals("MCXSXFO")) {
						sExch = "mcx_cmfo";
					} 
					String sCmbndSymbl = "null";
					if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo") )
						sCmbndSymbl = cScripinfo.s_cmb_symbl + "|" + sTradeSymb;

					Object[] aobj = { null, null, null, null };
					aobj[0] = sExch;
					if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo"))
	                    aobj[1] = sCmbndSymbl;
					else
						aobj[1] = cScripinfo.oScripNo + "|" + sTradeSymb;
					aobj[2] = (cScripinfo.sContract_Id) + "-" + cScripinfo.oSymbol;
					aobj[3] = sCmbndSymbl;
					
					try
					{
						win.call("Spread",aobj);
					} catch (JSException e) 
					{
					}
				}
		
				}
					
				else
				{

					if(oOtype==true||   sAMOOrder.equals("NO") != true ){

					// Get Select Row Details
					try {
						Object[] aobject = new Object[22];

						String sName = cScripinfo.oScripName;
						String sSeries = "";

						if (cScripinfo.oExchange.equals("MCXSXFO")
								|| cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO")
								|| cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX")
								|| cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("NMCE")
								|| cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("DGCX") 
								|| cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX") ) {
							sName= sName.substring(0, sName.indexOf("--"));
						} else {

							sName = sName.substring(0, sName.indexOf("--"));
							sSeries = cScripinfo.oScripName.substring(
									cScripinfo.oScripName.indexOf("--") + 2,
									 cScripinfo.oScripName.trim().length());
						}

						aobject[0] = cScripinfo.oExchange;
						aobject[1] = sName;
						aobject[2] = sSeries;
						aobject[3] = cScripinfo.oScripNo;
						aobject[4] = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())+"";
						aobject[5] = "Sell";

						if (aobject[0].equals("MCXSXFO") || aobject[0].equals("BFO")
								|| aobject[0].equals("NFO") || aobject[0].equals("NCDEX")
								|| aobject[0].equals("MCX") || aobject[0].equals("CDS")
								|| aobject[0].equals("NMCE") || aobject[0].equals("ICEX")
								|| aobject[0].equals("DGCX") || aobject[0].equals("NSEL") 
								|| aobject[0].equals("MCXSX") )
						{
							aobject[6] = cScripinfo.oSymbol;
							aobject[7] = getExpDate(cScripinfo.iExpiryDate,
									cScripinfo.oExchange).toString();

							if (aobject[0].equals("NSEL")) {
								aobject[8] = "XX";
							} else {
								aobject[8] = cScripinfo.sOptionType;
							}

							float arg1 = cScripinfo.iMultiplier
									* ((int) Math.pow(10.0, cScripinfo.shPrecision));
							if(cScripinfo.oSymbol.startsWith("FUT"))
								   aobject[9]="0";
								else
								   aobject[9] = String.valueOf(cScripinfo.iStrikePrice
									/ arg1);
							aobject[10] = String
									.valueOf(cScripinfo.iExpiryDate);
							aobject[11] = String
									.valueOf(cScripinfo.iBoardLotQty);
						}
						if(cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO")
								|| cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX")
								|| cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("CDS") 
								|| cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("ICEX")
								|| cScripinfo.oExchange.equals("DGCX") || cScripinfo.oExchange.equals("NSEL") 
								|| cScripinfo.oExchange.equals("MCXSX")){
							aobject[12] =sName;
						}
						else{
						aobject[12] = cScripinfo.oScripName;	
						}
						aobject[13] = cScripinfo.sTradingSym;
						aobject[14] = new Boolean(oOtype);
						Short  sObj=new Short(cScripinfo.shPrecision);
						// The sell array orders its fields differently from the buy array.
						// Precision sits at index 15 here, but at index 21 for a buy, and
						// TriggerPerc, Ltp, DiffTc and the unit fields are shifted by one.
						// OrderFrame receives both arrays, so reordering either side changes what
						// it reads at each index.
						aobject[15]=sObj;
						aobject[16] = TriggerPerc;
						String sType = "S";
						String sMtouchLine = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue());
						// default ltp is 0 if the buy rate is empty or not positive
						String Ltp="0";
						 if((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue())!="" && 
						 Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue()))>0)
							   Ltp=(String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue());
						 // default diff from ltp is 0  
						 	String DiffTc="0";
							DecimalFormat df;
							if(aobject[0].equals("CDS"))
								df=new DecimalFormat("#.####");
							else
								df=new DecimalFormat("#.##");
							
							try{
							// The trigger price for a sell sits TriggerPerc percent above Ltp.
							// With Ltp 200 and TriggerPerc "2", that is 200 + 4 = 204. This
							// mirrors the buy side, which subtracts.
							DiffTc = String.valueOf(df.format(Double.parseDouble(Ltp) + ((Double.parseDouble(Ltp))*(Double.parseDouble(TriggerPerc)/100))));
							
							}
							catch(Exception ex){
							}
							
							aobject[17] = Ltp;
							aobject[18] = DiffTc;
							aobject[19] = cScripinfo.sTradeUnits;
							aobject[20] = cScripinfo.sPriceUnits;
							aobject[21] = cScripinfo.sPriceQuoteUnits;
						try{
						if(nseSellFrame.isShowing()){
							nseSellFrame.dispose();
						}}
						catch(Exception ex){
							
						}
						
						nseSellFrame = new OrderFrame(QuoteApplet.this, sType,sMtouchLine,aobject, oOtype);
						nseSellFrame.jtTotalQty.requestFocusInWindow();
						try{
						if(nseBuyFrame.isShowing()){
							nseBuyFrame.dispose();
						}}
						catch(Exception ex){
							
						}
						nseSellFrame.setVisible(true);
					} catch (Exception ex) 
					{
					}
					}}
			}
	}

	/**
	 * Shows graph window for the selected stock
	 */
	public void showGraph() {
		Object[] aobject = new Object[7];
		String sTradeSymb=table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
		String sExch=table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
		CScripInfo cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
		aobject[0] = cScripinfo.oExchange;
		aobject[1] = cScripinfo.oScripName;
		aobject[2] = cScripinfo.oScripNo;
		try {
			// Only NSE sends its symbol with an empty rate. Other exchanges send "nodata" and the
			// last traded rate. On any exception, the fallback is "nodata" and "0".
			if (aobject[0].equals("NSE")) {
				aobject[3] = cScripinfo.oSymbol;
				aobject[4] = "";
			} else {
				aobject[3] = "nodata";
				aobject[4] = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())+"";

			}
		} catch (Exception ex) {
			aobject[3] = "nodata";
			aobject[4] = "0";
		}

		aobject[5] = "Buy";
		aobject[6] = "nodata";
		// This condition is always true, so aobject[6] is always a single space.
		if (aobject[6].equals("nodata")) {
			aobject[6] = " ";
		}

		try {
			win.call("showGraph", aobject);

		} catch (JSException e) {

		} catch (Exception ex) {
		}

	}
	  /**
	   * Name holds only the latest value, while oMw keeps every value ever set, duplicates
	   * included.
	   */
	  public void SetMw(String value) {
		  Name =value;
		  oMw.add(value);
	  }
	  
	  public String GetMw() {
		return Name;
		  
	  }
	  
	  /**
	   * This matching ignores case. An unknown or unlisted exchange returns "". Ex must not be
	   * null.
	   */
	  public String GetExchnages(String Ex) {
		 String Exchange="";
		 if(Ex.equalsIgnoreCase("NSE")) {
			 Exchange="nse_cm";
			}
			else if(Ex.equalsIgnoreCase("BSE")){
			  Exchange="bse_cm";
			}
			else if(Ex.equalsIgnoreCase("MCX")){
			  Exchange="mcx_fo";
			  }
			else if(Ex.equalsIgnoreCase("NMCE")){
			  Exchange="nmc_fo";}
			else if(Ex.equalsIgnoreCase("NFO")){
			  Exchange="nse_fo";
			  }
			else if(Ex.equalsIgnoreCase("NCDEX")){
			  Exchange="ncx_fo";
			   }
			else if(Ex.equalsIgnoreCase("ICEX")){
			  Exchange="icx_fo";
			   }
			else if(Ex.equalsIgnoreCase("CDS")){
			  Exchange="cde_fo";
			   }
			else if(Ex.equalsIgnoreCase("DGCX")){
			  Exchange="dgx_fo";
			   }
			else if(Ex.equalsIgnoreCase("NSEL")){
			  Exchange="nsel_sm";
			  }
			else if(Ex.equalsIgnoreCase("MCXSX")){
			  Exchange="mcx_sx";
			  }
			else if(Ex.equalsIgnoreCase("BFO")){
			  Exchange="bse_fo";
			   }
			else if(Ex.equalsIgnoreCase("MCXSXCM")){
			  Exchange="mcx_cm";
			}
			else if(Ex.equalsIgnoreCase("MCXSXFO")){
			  Exchange="mcx_cmfo";
			}
	return Exchange;
		 
	  }
	  
	  public void refreshMarketWatch1()
		{
			// The selected combo index, as a string, is the key into oMWWatch. A missing key
			// throws a NullPointerException.
			tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());		
		}

		public void refreshMarketWatch1(String mw)
		{
			System.out.println("mw === " + mw);
			try{
			lPortfolios.removeAllItems();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// SetMW and sPortfolio are set before GetPortfolios runs, so that call can see which
			// watch list to select once the combo is refilled.
			SetMW = true;
			sPortfolio = mw;
			tClientThread.GetPortfolios();
		}

		
	}
