import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.classes.CTouchLineInfo;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Applet that shows one quote row per scrip and repaints it from touch-line feed updates,
 * colouring each cell by whether its value rose or fell against what was shown before.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener {
    /**
     * Holds one Vector of Colors per table row, indexed like the table rows. Each inner Vector
     * needs at least eight slots: 0 BuyQty, 1 BuyRate, 2 SellQty, 3 SellRate, 4 LTRate, 5 %Change,
     * 6 LTQty, 7 Trend.
     */
    Vector  oRowForColor = new Vector();
    MWTable table;
    public Hashtable oQuoteMap;
    public Hashtable oColumns;
    public Hashtable oTradToTrad;
    public String FlagLots="";
    
    /**
     * Parses "R|G|B", for example "0|128|255", into a Color. Missing parts stay at 255, so an
     * empty string gives white. Tokens after the third are ignored. A bad number stops the parse
     * but keeps the parts already read. The Color constructor is outside the try, so a part
     * outside 0-255 still throws.
     */
    Color setColor(String Str) {
        int i=0;
        
        int Red=255;
        int Green=255;
        int Blue=255;
        try {
            StringTokenizer st =new StringTokenizer(Str,"|");
            while(st.hasMoreTokens() ) {
                String Strtemp=st.nextToken();
                
                switch(i) {
                    case 0: Red=new Integer(Strtemp).intValue();
                    break;
                    case 1: Green=new Integer(Strtemp).intValue();
                    break;
                    case 2: Blue=new Integer(Strtemp).intValue();
                    break;
                }
                i=i+1;
            }
        }catch (Exception e) {
        }
        return new Color(Red,Green,Blue);
    }
    
    /**
     * Builds the feed thread from the connection fields. Those fields must already be set when
     * this is called.
     */
    public HandleMessageThread CreateNewThread() {
        return new HandleMessageThread(this,MWServerIp,clntid,sPortfolio, host, port, BackupMWServerIp, BackupPort);
    }
    String host;
    String MWServerIp;
    String BackupMWServerIp;
    int BackupPort;
    public String clntid;
    String sPortfolio;
    int port;
    int rowIndex;
        
    Color cUp;
    Color cDown;
    Color cUnchanged;
    
    NumberFormat NumFormat;
    NumberFormat NumFormat1;

    
    /**
     * Repaints row rowIndex from one feed record. The scrip lookups below run outside the try, so
     * a key of scrip number plus exchange that has no entry in oQuoteMap throws to the caller
     * before any cell changes.
     */
    public void updateRow(CTouchLineInfo aTFeedInfo) {
        // Rates are shown with exactly the scrip's own number of decimals.
        NumFormat1.setMaximumFractionDigits(((CScripInfo) (oQuoteMap.get("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange))).shPrecision);
        NumFormat1.setMinimumFractionDigits(((CScripInfo) (oQuoteMap.get("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange))).shPrecision);
        
        int BoardLot = ((CScripInfo) (oQuoteMap.get("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange))).iBoardLotQty;
        
        // Stored before any cell is touched, so it is kept even if the repaint below fails
        // partway.
        oTradToTrad.put("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange, aTFeedInfo.sTrdToTrd);
		
         // quantities are shown in lots unless the segment is configured for weights
         boolean bFlag = false;
         
           // FlagLots is a comma-separated list of "segment|mode" pairs. Empty items are skipped.
           // When several entries match the exchange, the last one wins. An item without "|"
           // throws here, outside the try.
           String[] mySplitResult = FlagLots.split("\\,", -1);
                                    
                                    for (String sData : mySplitResult) {
				if(!sData.equals("")) {
                                        String[] SplitResult = sData.split("\\|", -1);
                                        
                                        // Every mode other than "Weights" turns on lot display. In
                                        // lot mode, quantities are divided by the board lot with
                                        // integer division, so 250 with a lot of 100 shows 2.
                                        if(SplitResult[0].equals("ncx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("NCDEX") || aTFeedInfo.oExchange.equalsIgnoreCase("MCX"))){
                                                bFlag = !SplitResult[1].equals("Weights");
                                        }
                                        if(SplitResult[0].equals("mcx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("MCX") || aTFeedInfo.oExchange.equalsIgnoreCase("MCX"))){
					 	bFlag = !SplitResult[1].equals("Weights");						
					}
					
                                        if(SplitResult[0].equals("dgx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("DGCX") || aTFeedInfo.oExchange.equalsIgnoreCase("DGCX"))){
					 	bFlag = !SplitResult[1].equals("Weights");						
					}
                                        
                                         if(SplitResult[0].equals("nmc_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("NMCE") || aTFeedInfo.oExchange.equalsIgnoreCase("NMCE"))){
                                                bFlag = !SplitResult[1].equals("Weights");						
					}

                                         if(SplitResult[0].equals("icx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("ICEX") || aTFeedInfo.oExchange.equalsIgnoreCase("ICEX"))){
                                                bFlag = !SplitResult[1].equals("Weights");						
					}
                                         
                                        if(SplitResult[0].equals("nsel_sm") && (aTFeedInfo.oExchange.equalsIgnoreCase("NSEL") || aTFeedInfo.oExchange.equalsIgnoreCase("NSEL"))){
											bFlag = !SplitResult[1].equals("Weights");
										}
                                        
                                        if(SplitResult[0].equals("mcx_sx") && (aTFeedInfo.oExchange.equalsIgnoreCase("MCXSX") || aTFeedInfo.oExchange.equalsIgnoreCase("MCXSX"))){
                                                bFlag = !SplitResult[1].equals("Weights");						
					}
						
					if(SplitResult[0].equals("bse_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("BFO") || aTFeedInfo.oExchange.equalsIgnoreCase("BFO"))){
					 if(SplitResult[1].equals("Weights")) {
							bFlag = false;
						}
						else {
							bFlag = true;
							}
					}
					
					if(SplitResult[0].equals("mcx_cmfo") && (aTFeedInfo.oExchange.equalsIgnoreCase("MCXSXFO") || aTFeedInfo.oExchange.equalsIgnoreCase("MCXSXFO"))){
					 	bFlag = !SplitResult[1].equals("Weights");						
					}
				    }
				}
		 	// Any exception from here on aborts the rest of the update silently, including a zero
		 	// BoardLot in lot mode or a cell whose text will not parse. The colours set so far are
		 	// still pushed at the end.
		 	try
            {
            // Every sign value gives the same colour. The real up/down colouring comes from
            // oRowForColor.
            if(aTFeedInfo.bNetChgInd>0){
                switch ((int)aTFeedInfo.bNetChgInd) {
                    case '+':
                        table.setRowForeground(rowIndex, cUnchanged);
                    break;
                    case '-':
                        table.setRowForeground(rowIndex, cUnchanged);
                    break;
                    default:
                        table.setRowForeground(rowIndex, cUnchanged);
                    break;
                }
            }
            
            
            
	    // TradeSymbol is the one column assumed to be present. It has no null check.
	    table.setCell (rowIndex, ((Integer)oColumns.get ("TradeSymbol")).intValue(),((CScripInfo)(oQuoteMap.get(""+aTFeedInfo.oScripNo+aTFeedInfo.oExchange))).sTradingSym);
            
            if (oColumns.get("ScripName") != null) {
                table.setCell (rowIndex, ((Integer)oColumns.get ("ScripName")).intValue(),((CScripInfo)(oQuoteMap.get(""+aTFeedInfo.oScripNo+aTFeedInfo.oExchange))).oScripName);
            }
            
            
            // These columns are written back with their own current value. The feed leaves them
            // unchanged.
            if (oColumns.get("Exchange") != null) {
                table.setCell(rowIndex,((Integer)oColumns.get("Exchange")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Exchange")).intValue()));
            }
            if(oColumns.get("Instrument") != null)	{
                table.setCell(rowIndex,((Integer)oColumns.get("Instrument")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Instrument")).intValue()));
            }
            if(oColumns.get("ExpiryDate") != null)	{
                table.setCell(rowIndex,((Integer)oColumns.get("ExpiryDate")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("ExpiryDate")).intValue()));
            }
            if(oColumns.get("Symbol") != null)	{
                table.setCell(rowIndex,((Integer)oColumns.get("Symbol")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Symbol")).intValue()));
            }
            if(oColumns.get("Instrument") != null)	{
                // Futures have no strike or option type, so those cells show dashes.
                if( ((String)table.getCell(rowIndex,((Integer)oColumns.get("Instrument")).intValue())).startsWith("FUT")) {
                    if(oColumns.get("StrikePrice") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("StrikePrice")).intValue()," --      ");
                    }
                    if(oColumns.get("Option") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("Option")).intValue()," --      ");
                    }
                }
                
                else	{
                    if(oColumns.get("StrikePrice") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("StrikePrice")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("StrikePrice")).intValue()));
                    }
                    if(oColumns.get("Option") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("Option")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Option")).intValue()));
                    }
                }
            }
                if (oColumns.get ("BuyQty") != null) {
                    // Each numeric cell is compared with its previous text before that text is
                    // overwritten. Moving the setCell call first would make every comparison read
                    // the new value. An equal value counts as up.
                    if(aTFeedInfo.iBuyQty>=0){
                        String StrValue=((String)table.getCell (rowIndex, ((Integer)oColumns.get ("BuyQty")).intValue()));
                        if(StrValue.length()>0) {
                            // The old text may be a lot count while the new value is raw, so the
                            // comparison mixes units whenever lot mode is on.
                            if(aTFeedInfo.iBuyQty>=Integer.parseInt(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 0);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 0);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;

                            }
                        }
                        if(bFlag){
                            table.setCell (rowIndex, ((Integer)oColumns.get("BuyQty")).intValue(),String.valueOf((aTFeedInfo.iBuyQty/BoardLot)));
                        }
                        else{
                            table.setCell (rowIndex, ((Integer)oColumns.get("BuyQty")).intValue(),String.valueOf((aTFeedInfo.iBuyQty)));
                        }
                    }
                }
                
                
                
                if (oColumns.get ("BuyRate")!= null) {
                    // Integer.MIN_VALUE means "no value" in the feed, so the cell keeps its old
                    // content.
                    if(aTFeedInfo.iBuyRate>Integer.MIN_VALUE){
                         String StrValue=((String)table.getCell (rowIndex, ((Integer)oColumns.get ("BuyRate")).intValue()));
                         // "ATO" is not numeric, so no comparison is made against it.
                         if(StrValue.length()>0 && !StrValue.equals("ATO")){
                            if(aTFeedInfo.iBuyRate>=Double.parseDouble(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 1);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 1);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        // this rate value marks an at-the-open order
                        if(aTFeedInfo.iBuyRate==Integer.MIN_VALUE+2){
                            table.setCell (rowIndex, ((Integer)oColumns.get ("BuyRate")).intValue(),"ATO");
                        }else
                            table.setCell (rowIndex, ((Integer)oColumns.get ("BuyRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iBuyRate)));
                    }		
                }
                
                if (oColumns.get ("SellRate")!= null) {
                    if(aTFeedInfo.iSellRate>Integer.MIN_VALUE){
                        String StrValue=((String)table.getCell (rowIndex, ((Integer)oColumns.get ("SellRate")).intValue()));
                        if(StrValue.length()>0 && !StrValue.equals("ATO")){
                            if(aTFeedInfo.iSellRate>=Double.parseDouble(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 3);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 3);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        if(aTFeedInfo.iSellRate==Integer.MIN_VALUE+2){
                            table.setCell (rowIndex, ((Integer)oColumns.get ("SellRate")).intValue(),"ATO");
                        }else
                            table.setCell (rowIndex, ((Integer)oColumns.get ("SellRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iSellRate)));			
                    }
                }
                
                if (oColumns.get ("SellQty") != null  ) {
                    if(aTFeedInfo.iSellQty>=0){
                        String StrValue =(String)table.getCell (rowIndex,((Integer)oColumns.get ("SellQty")).intValue());
                        if(StrValue.length()>0) {
                            if(aTFeedInfo.iSellQty>=Integer.parseInt(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 2);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 2);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        
                        if(bFlag){
                            table.setCell (rowIndex, ((Integer)oColumns.get("SellQty")).intValue(),String.valueOf((aTFeedInfo.iSellQty/BoardLot)));
                            
                        }
                        else{
                            table.setCell (rowIndex,((Integer)oColumns.get("SellQty")).intValue(),String.valueOf((aTFeedInfo.iSellQty)));
                        }
                    }
                }
                                
                
                if (oColumns.get ("LTRate")!= null)	{	
                    if(aTFeedInfo.iLTRate>Integer.MIN_VALUE){
                        
                        String StrValue=((String)table.getCell (rowIndex,((Integer)oColumns.get ("LTRate")).intValue()));
                        if(StrValue.length()>0) {
                            // parseDouble is applied to the formatted text. If that text does not
                            // parse, the exception ends the whole update.
                            if(aTFeedInfo.iLTRate>=Double.parseDouble(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 4);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 4);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        table.setCell (rowIndex, ((Integer)oColumns.get ("LTRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iLTRate)));
                    }
                }
                
                if (oColumns.get ("LTTime")!= null)	{
                    // A zero or missing time leaves the old time in place.
                    if(aTFeedInfo.lFeedTime>0){
                        table.setCell (rowIndex, ((Integer)oColumns.get ("LTTime")).intValue(),convert(aTFeedInfo.lFeedTime+""));
                    }
                }
                
                if (oColumns.get ("LTQty")!= null)	{
                    // Only a positive quantity replaces the cell. A zero keeps the previous trade
                    // quantity shown.
                    if(aTFeedInfo.iLTQty>0) {
                        
                        String StrValue= (String)table.getCell (rowIndex, ((Integer)oColumns.get ("LTQty")).intValue());
                        
                        if(StrValue.length()>0) {
                            if(aTFeedInfo.iLTQty>=Integer.parseInt(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 6);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 6);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;                               
                            }
                        }
						
						if(bFlag){
							table.setCell (rowIndex, ((Integer)oColumns.get("LTQty")).intValue(),String.valueOf((aTFeedInfo.iLTQty/BoardLot)));
							
						}
						else{
							table.setCell (rowIndex,((Integer)oColumns.get("LTQty")).intValue(),String.valueOf((aTFeedInfo.iLTQty)));
						}
                        
                    }
                }
                
                if (oColumns.get ("Volume")!= null)	{
                    // Only a positive volume replaces the cell. A zero keeps the previous volume
                    // shown.
                    if(aTFeedInfo.iCumTrade>0) {
						if(bFlag){
							table.setCell (rowIndex, ((Integer)oColumns.get("Volume")).intValue(),String.valueOf((aTFeedInfo.iCumTrade/BoardLot)));
							
						}
						else{
							table.setCell (rowIndex,((Integer)oColumns.get("Volume")).intValue(),String.valueOf((aTFeedInfo.iCumTrade)));
						}                    }
                }
                
               
                
                
                
                
                if(aTFeedInfo.oExchange!= null) {
                    // When the feed sends a net change, it is taken as hundredths of a percent.
                    // For example, 1234 shows as 12.34.
                    if (aTFeedInfo.iNetChange != Integer.MIN_VALUE)	{
                        if (oColumns.get("%Change")!= null){
                            String sPerChange;
                            sPerChange = String.valueOf(NumFormat.format(new Double(aTFeedInfo.iNetChange / 100.0d)));
                            table.setCell (rowIndex,((Integer)oColumns.get("%Change")).intValue(),sPerChange);
                        }
                        
                        
                        
                        if (oColumns.get("CloseRate")!= null) {
                            table.setCell(rowIndex,((Integer)oColumns.get("CloseRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iCloseRate)));
                        }
                        
                    }
                    else if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE){
                        
                        if (oColumns.get("%Change")!= null)  {
                            
                            if(isNumber(aTFeedInfo.iLTRate) && isNumber(aTFeedInfo.iCloseRate)){
                                if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE && aTFeedInfo.iLTRate>Integer.MIN_VALUE ) {
                                    String sPerChange;
                                    sPerChange = String.valueOf(NumFormat.format((((float)(aTFeedInfo.iLTRate - aTFeedInfo.iCloseRate)*100)/(float)aTFeedInfo.iCloseRate)));
                                    // The sign is read back from the formatted string, so the
                                    // up/down colour follows what is displayed.
                                    if( Float.parseFloat(sPerChange)>= 0.0f){
                                        Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                        oVec.setElementAt(cUp, 5);
                                        oRowForColor.setElementAt(oVec, rowIndex);
                                        oVec=null;
                                    }else if( Float.parseFloat(sPerChange)< 0.0f){
                                        Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                        oVec.setElementAt(cDown, 5);
                                        oRowForColor.setElementAt(oVec, rowIndex);
                                        oVec=null;
                                    }
                                    table.setCell (rowIndex,((Integer)oColumns.get("%Change")).intValue(),sPerChange);
                                }
                            }
                        }
                        
                        if (oColumns.get("CloseRate")!= null)  {
                            table.setCell(rowIndex,((Integer)oColumns.get("CloseRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iCloseRate)));
                        }
                    }
                    
                }
                
                if (oColumns.get("Trend")!= null)  {
                    if(isNumber(aTFeedInfo.iLTRate) && isNumber(aTFeedInfo.iCloseRate)){
                        if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE  && aTFeedInfo.iLTRate>Integer.MIN_VALUE){
                            if (aTFeedInfo.iLTRate > aTFeedInfo.iCloseRate)  	{
                                // The try lets the trend colour still be recorded if writing the
                                // symbol fails.
                                try{
                                    table.setCell (rowIndex, ((Integer)oColumns.get ("Trend")).intValue(),"+");
                                }catch(Exception e){
                                    
                                }
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 7);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                table.setRowForegroundColor(oRowForColor);
                                oVec=null;
                                
                            }	else if (aTFeedInfo.iLTRate < aTFeedInfo.iCloseRate)	{
                                try{
                                    table.setCell (rowIndex, ((Integer)oColumns.get ("Trend")).intValue(),"-");
                                }catch(Exception e){
                                    
                                }
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 7);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                table.setRowForegroundColor(oRowForColor);
                                oVec=null;
                                
                            }	else 	{   
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 7);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                table.setRowForegroundColor(oRowForColor);
                                oVec=null;
                                table.setCell (rowIndex, ((Integer)oColumns.get ("Trend")).intValue(), "=");
                            }	
                        }
                    }
                }
                
                
                if (oColumns.get ("NetChange")!= null) {
                    if(isNumber(aTFeedInfo.iLTRate) && isNumber(aTFeedInfo.iCloseRate)){
                        if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE && aTFeedInfo.iLTRate>Integer.MIN_VALUE){
                            
                            table.setCell (rowIndex, ((Integer)oColumns.get ("NetChange")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iLTRate - aTFeedInfo.iCloseRate)));
                            
                        }				
                    }
                }
                if (oColumns.get ("OpenRate")!= null) {
                    if(aTFeedInfo.iOpenRate>Integer.MIN_VALUE){
                        table.setCell (rowIndex, ((Integer)oColumns.get ("OpenRate")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iOpenRate)));
                    }				
                }
                
                // A column index of -1 marks High as present but not shown.
                if (oColumns.get ("High")!= null && ((Integer)oColumns.get("High")).intValue() != -1) {
                    if(aTFeedInfo.iHiRate>Integer.MIN_VALUE)
                        table.setCell (rowIndex, ((Integer)oColumns.get ("High")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iHiRate)));
                }
                
                if (oColumns.get ("Low")!= null) 	{
                    if(aTFeedInfo.iLoRate>Integer.MIN_VALUE)
                        table.setCell (rowIndex, ((Integer)oColumns.get ("Low")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iLoRate)));
                }
                
                
                if (oColumns.get("OpenInt")!= null) {
                    // Only a positive open interest replaces the cell. A zero keeps the previous
                    // figure.
                    if(aTFeedInfo.iOpenInterest>0){
			if(bFlag){
				table.setCell (rowIndex,((Integer)oColumns.get("OpenInt")).intValue(),String.valueOf(NumFormat.format(new Double((aTFeedInfo.iOpenInterest/BoardLot)))));
			}else{
                        table.setCell (rowIndex,((Integer)oColumns.get("OpenInt")).intValue(),String.valueOf(NumFormat.format(new Double(aTFeedInfo.iOpenInterest))));
			}
                    }
                }
                
                if (oColumns.get("TotalBuyQuantity")!= null) {
                    // These totals arrive as text. An empty string means no update. In lot mode
                    // the text must parse as an int, or the update ends.
                    if(!aTFeedInfo.iTotalBuyQuantity.equals("")){
			if(bFlag){
				table.setCell (rowIndex,((Integer)oColumns.get("TotalBuyQuantity")).intValue(),new String((Integer.parseInt(aTFeedInfo.iTotalBuyQuantity)/BoardLot)+""));
			}else{
                        table.setCell (rowIndex,((Integer)oColumns.get("TotalBuyQuantity")).intValue(),aTFeedInfo.iTotalBuyQuantity);
			}
                    }
                }
                
                if (oColumns.get("TotalSellQuantity")!= null) {
                    if(!aTFeedInfo.iTotalSellQuantity.equals("")){
			if(bFlag){
				table.setCell (rowIndex,((Integer)oColumns.get("TotalSellQuantity")).intValue(),new String(Integer.parseInt(aTFeedInfo.iTotalSellQuantity)/BoardLot +""));
			}else{
						table.setCell (rowIndex,((Integer)oColumns.get("TotalSellQuantity")).intValue(),aTFeedInfo.iTotalSellQuantity);
					}
                    }
                }
                
        }catch (Exception e) {
        }
            
        // The colours are pushed once more outside the try, so changes recorded before an
        // exception still show.
        table.setRowForegroundColor(oRowForColor);
    }
}
