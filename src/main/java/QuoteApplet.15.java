import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.classes.CSensexInfo;
import com.omnesys.mw.classes.CTouchLineInfo;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;

public class QuoteApplet extends Applet implements ItemListener,TableListener {

    public String sIndex11="";
    public String sIndex12="";


    public DefaultStyledDocument doc;
    public Style mainStyle;
    public Style cwStyle;
    public Style heading2Style;

    /**** For Various Colors ****/
    Color cUp;
    Color cDown;
    Color cUnchanged;
    public Color cNSE;
    public Color cPrevUp;
    public Color cPrevDown;
    public Color cFontGold;
    Color cIndexUp;
    Color cIndexDown;
    JComboBox jcIndex1;
    JComboBox jcIndex2;
    CTouchLineInfo oTouchLine;
    MWTable table;
    JLabel lblBSE;
    JLabel lblNSE;
    JLabel lblBSEchange;
    JLabel lblNSEchange;
    JLabel jlImage1;
    JLabel jlImage2;

    int iRow;
    int rowIndex;
    public int iPrevRow, iSelectedRow;
    private JTextPane txtLogs;
    private TextArea newsLogs;
    public JLabel lblStatus;
    public Hashtable oQuoteMap;
    public Hashtable oSelectRow;
    public Hashtable oColumns;
    String sLog;
    String sNewsMsg="N/A";
    String sLogMessage;
    boolean bLog_Thread_Show = false;
    boolean bNews_Thread_Show = false;
    boolean bClickTabFirst=false;
    int iDuration = 3;
    int iNews_duration = 3;
    Log_Thread oLogThread;
    News_Thread oNewsThread;
    ToolTip oToolTip;
    ToolTip oNewsTip;
    public JButton jbFont;
    NumberFormat NumFormat ;
    OrderBookWindow obWin;
    Vector oRowForColor  = new Vector();
    OrderFrame nseSellFrame;
    OrderFrame nseBuyFrame;
    boolean bLogPopup = true;
    boolean bLogmsg=false;
    ImageIcon iiUp;
    ImageIcon iiDown;

    /**
     * Turns the flash colours of the last tick (cPrevUp/cPrevDown) into the steady up/down colours
     * for the first 8 columns, then resets every row's base colours and reselects the previous
     * row. oRowForColor must hold at least one 8-entry Vector per table row.
     */
    public void setColorChanges(){
        int iTotalRows = table.getRowCount();
        for(int iIndex=0;iIndex<iTotalRows;iIndex++){
            Vector oVec = (Vector)oRowForColor.get(iIndex);
            for(int iInd=0;iInd<8;iInd++){
                // Colours are compared by reference, so only the exact cPrevUp and cPrevDown
                // instances are replaced.
                if((Color)oVec.get(iInd) == cPrevUp){
                    oVec.setElementAt(cUp,iInd);
                }
                else if((Color)oVec.get(iInd) == cPrevDown){
                    oVec.setElementAt(cDown,iInd);
                }
            }
            oRowForColor.setElementAt(oVec,iIndex);
        }
        table.setRowForegroundColor(oRowForColor);
        for(int iIndex=0;iIndex<iTotalRows;iIndex++){
            table.setRowBackground(iIndex,cNSE);
            table.setRowForeground(iIndex,cUnchanged);
        }
        jbFont.setBackground(cNSE);
        jbFont.setForeground(cUnchanged);
        tableDefaultSelect(iPrevRow);
    }

    public boolean isNumber(double i){
        try{
            Float.valueOf(""+i);
            return true;
        }
        catch(NumberFormatException e){
            return false;
        }
    }

    public String[] monthArray = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};

    public void HandleNewsResearchCalls(String s){

        try{
            sNewsMsg = s;

            if(bLogPopup){
                oNewsTip.showLog(100, 200);
                // Same reset pattern as the log popup: one News_Thread at a time, with each new
                // message extending the display.
                iNews_duration = 3;

                if(!bNews_Thread_Show){

                    bNews_Thread_Show = true;
                    oNewsThread = new News_Thread(this);
                    oNewsThread.start();
                    System.out.println("Thread Started");
                }
            }

        }

         catch(Exception ex){

              ex.printStackTrace();
         }


        // The first call loads every admin message instead of adding one. Later calls prepend, so
        // the newest message sits on top under a "********" separator.
        if(!bClickTabFirst)
        {
            bClickTabFirst=true;
            GetAllAdminMessage();

        }
        else
        {
            String temp = newsLogs.getText();

            newsLogs.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            newsLogs.setText(""+"********"+"\n"+sNewsMsg+"\n\n"+temp);
        }
    }

    public void HandleLogMessages(String s){


        // When bLogmsg is set, incoming log messages are dropped entirely, with no text, styling
        // or popup.
        if(!bLogmsg){

       try{

            sLog = ">>>>>>"+s+"\n\n"+sLog;

            String temp = txtLogs.getText();
            txtLogs.setText("");

            String text = ">>>>>>>"+  s + temp;
            txtLogs.setText(text);
            // The second argument is a set of delimiter characters, not a string, so tokens are
            // the texts between runs of '>'. Any '>' inside a message also splits it.
            StringTokenizer st = new StringTokenizer(text,">>>>>>>");
            while(st.hasMoreTokens()){
             String efg = st.nextToken();
             text.indexOf(efg);
             if(efg.contains("is :   rejectedwith")){
                // indexOf finds the first occurrence, so when the same text appears twice, only
                // the first copy is restyled.
                doc.setCharacterAttributes(text.indexOf(efg), efg.length(), mainStyle, false);
             }
            else if(efg.contains("Trans Type :B")){
                doc.setCharacterAttributes(text.indexOf(efg), efg.length(), cwStyle, false);
            }
             else if(efg.contains("Trans Type :S")){

                 doc.setCharacterAttributes(text.indexOf(efg), efg.length(), heading2Style, false);
             }
            else{
                doc.setCharacterAttributes(text.indexOf(efg), efg.length(), mainStyle, false);
            }
            }


             if(bLogPopup){
              try{
               sLogMessage = "";
              // Split the message into chunks of 96 characters separated by "^%$"
              while(s.length() > 95){
                  String sSub = s.substring(0,96);
                  sLogMessage = sLogMessage + sSub + "^%$";
                  s = s.substring(96);
              }
              sLogMessage = sLogMessage + s;

              // Only an empty incoming message leaves sLogMessage empty; the accumulated log is
              // shown instead.
              if(sLogMessage.equals("")) sLogMessage = sLog;

                // Resetting the duration on every message keeps the popup open while messages keep
                // arriving. The thread is started only once, guarded by the flag, until it clears
                // the flag again.
                iDuration = 3;
                oToolTip.showLog(100, 300);

                if(!bLog_Thread_Show){
                    bLog_Thread_Show = true;
                    oLogThread = new Log_Thread(this);
                    oLogThread.start();
                }

               }
               catch(Exception ex){

                   System.out.println(ex+"--->>>>");
               }
              }
              try{
           // Refreshes the order book only if it is on screen. Failures here and in the whole body
           // are silently ignored.
           if(obWin.isShowing()){
               obWin.submitPerformed();
           }
              }catch(Exception e){
              }
       } catch(Exception e){
       }
        }
    }

    public void ProcessSensexInfo(CSensexInfo csensexinfo){


        System.out.println("updating Index ------------>>>>"+csensexinfo.oName+"\n sIndex1----------->>>"+sIndex11+"\n sIndex2 ------------->>>"+sIndex12);

        String Temp = jcIndex1.getSelectedItem().toString();
        String Temp1 = jcIndex2.getSelectedItem().toString();

        System.out.println("updating Index ------------>>>>"+csensexinfo.oName+"\n Temp----------->>>"+Temp+"\n Temp1 ------------->>>"+Temp1);
                // The feed token is matched against the text of each combo box selection; the
                // first index wins, so a token selected in both boxes updates only the first label
                // set.
                if(csensexinfo.oToken.equals(Temp)){
                    System.out.println("---------updating First Index --------------------");

                    System.out.println("csensexinfo.iCloseIndex---->>>"+csensexinfo.iCloseIndex);
                    System.out.println("csensexinfo.iValue---->>>"+csensexinfo.iValue);
                    float dNet=0;
                    // -1 marks a missing value. Values are in hundredths, so iValue 1234567 and
                    // iCloseIndex 1230000 show " 12345.67" with "(+45.67)". With no close, only
                    // the level is updated and colour and icon stay as they were.
                    if(csensexinfo.iCloseIndex!=-1 && csensexinfo.iValue!=-1){
                        dNet = (csensexinfo.iValue - csensexinfo.iCloseIndex)/100f;
                        if(dNet > 0){
                        lblBSE.setForeground(cIndexUp);
                        lblBSEchange.setForeground(cIndexUp);
                        lblBSEchange.setText("(+" + NumFormat.format(dNet) + ")");
                        jlImage1.setIcon(iiUp);

                         }else if(dNet == 0){
                        lblBSE.setForeground(cFontGold);
                        lblBSEchange.setForeground(cFontGold);
                        lblBSEchange.setText("(" + NumFormat.format(dNet) + ")");
                         jlImage1.setIcon(iiUp);

                  }else{
                    lblBSE.setForeground(cIndexDown);
                    lblBSEchange.setForeground(cIndexDown);
                    lblBSEchange.setText("(" + NumFormat.format(dNet) + ")");
                     jlImage1.setIcon(iiDown);
                    }
                    lblBSE.setText(" " + (csensexinfo.iValue / 100f) );
                  }
                   else if(csensexinfo.iValue!=-1){
                        lblBSE.setText(" " + (csensexinfo.iValue / 100f));
                      }
                    }


                else if(csensexinfo.oToken.equals(Temp1)){

                    System.out.println("updating Second Index --------------------");


                    double dNet1=0;
                    System.out.println("csensexinfo.iCloseIndex---->>>"+csensexinfo.iCloseIndex);
                    System.out.println("csensexinfo.iValue---->>>"+csensexinfo.iValue);
                  if(csensexinfo.iCloseIndex!=-1 && csensexinfo.iValue!=-1){
                      dNet1 = (csensexinfo.iValue - csensexinfo.iCloseIndex)/100f;
                  System.out.println("Index Value 2 , Net change ----------->>>>>"+dNet1);
                  if(dNet1 > 0){

                    lblNSE.setForeground(cIndexUp);
                    lblNSEchange.setForeground(cIndexUp);
                    lblNSEchange.setText("(+" + NumFormat.format(dNet1) + ")");
                    jlImage2.setIcon(iiUp);

                }else if(dNet1 == 0){
                    lblNSE.setForeground(cFontGold);
                    lblNSEchange.setForeground(cFontGold);
                    lblNSEchange.setText("(" + NumFormat.format(dNet1) + ")");

                      jlImage2.setIcon(iiUp);
                }else{
                    lblNSE.setForeground(cIndexDown);
                    lblNSEchange.setForeground(cIndexDown);
                    lblNSEchange.setText("(" + NumFormat.format(dNet1) + ")");
                     jlImage2.setIcon(iiDown);
                }
                  lblNSE.setText(" " + (csensexinfo.iValue / 100f) );
                }

                    else if(csensexinfo.iValue!=-1){

                  lblNSE.setText(" " + (csensexinfo.iValue / 100f));

            }
                }


    }


    public void ProcessTouchLineInfo(CTouchLineInfo ctouchlineinfo){
        if(table != null){
            try{
                oTouchLine = ctouchlineinfo;
                // Both maps are keyed by scrip number concatenated with exchange. A scrip that is
                // not loaded gives null here, and the resulting exception is caught below,
                // skipping the whole update.
                CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(""+oTouchLine.oScripNo+ctouchlineinfo.oExchange);

                rowIndex = (Integer)oSelectRow.get(""+cscripinfo.oScripNo+cscripinfo.oExchange);
                lblStatus.setText("Receiving data from the server...");

                updateRow(oTouchLine);

                if(nseBuyFrame != null){
                    if(nseBuyFrame.sExch.equals(oTouchLine.oExchange) && nseBuyFrame.sTradeSymbol.equals(oTouchLine.oScripNo))
                    {
                        try{

                            // Stays "0" when the opposite rate is empty or not positive; the
                            // sell-frame branch below falls back to "" instead.
                            String Ltp="0";

                            // A buy order is primed with the sell rate and a sell order with the
                            // buy rate. Prices are read from the selected row, not from the row
                            // just updated.
                            if(nseBuyFrame.sType.equals("B")){

                                if( (String) table.getCell(iSelectedRow,(Integer)oColumns.get("SellRate")) !=""){
                                    if(Double.parseDouble((String) table.getCell(iSelectedRow,(Integer)oColumns.get("SellRate"))) > 0){

                                Ltp = (String) table.getCell(iSelectedRow,(Integer)oColumns.get("SellRate"));
                              }

                     }
                            }else{

                                if( (String) table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate")) !=""){
                                    if(Double.parseDouble((String) table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate"))) > 0){
                                Ltp = (String) table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate"));
                             }
                      }

                       }

                        System.out.println("Ltp==="+Ltp);
                        // The price is pushed into the order frame only when Co is "2".
                        if(nseBuyFrame.Co.equalsIgnoreCase("2")){
                         nseBuyFrame.setCO(Ltp);
                        }
                    }
                    catch(Exception ex){

                        System.out.println("ex  in quote applet>>>>>>>>>>>>"+ex);
                        ex.printStackTrace();
                    }
                }
                }

                if(nseSellFrame != null){

                    if(nseSellFrame.sExch.equals(oTouchLine.oExchange) && nseSellFrame.sTradeSymbol.equals(oTouchLine.oScripNo))
                    {
                        try{

                            String Ltp="";

                            if(nseSellFrame.sType.equals("B")){
                                if(Double.parseDouble((String) table.getCell(iSelectedRow,(Integer)oColumns.get("SellRate"))) > 0){
                                Ltp = (String) table.getCell(iSelectedRow,(Integer)oColumns.get("SellRate"));
                                }
                     }
                            else {
                                if(Double.parseDouble((String) table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate"))) > 0){
                                Ltp = (String) table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate"));
                             }
                      }
                       System.out.println("Ltp==="+Ltp);
                        if(nseSellFrame.Co.equalsIgnoreCase("2")){
                          nseSellFrame.setCO(Ltp);
                        }
                    }
                    catch(Exception ex){

                        System.out.println("ex  in quote applet>>>>>>>>>>>>"+ex);
                        ex.printStackTrace();
                    }
                }
                }

                // Cleared so the last tick is not held between updates.
                cscripinfo = null;
                oTouchLine=null;
            } catch(Exception exception){
                System.out.println(exception);
                exception.printStackTrace();
            }
        }
    }

    // Expiry is given in seconds from the segment's base date, less one day
    public String getExpDate(int i,String Exch_seg){

        if(Exch_seg.equals("MCX")){
            String sDate = "";
            Calendar cal = Calendar.getInstance();
            // Calendar.set(y, m, d) leaves the current hour, minute and second in place, so the
            // time of day at call time is carried into the sum; only date fields are read back.
            cal.set(1980, 0, 1);
            // Calendar.add rolls months and years as needed, so large offsets land on the right
            // date; a negative i moves before the base date.
            cal.add(cal.SECOND, i - 86400);
            sDate = cal.get(cal.DAY_OF_MONTH) + monthArray[cal.get(cal.MONTH)] + cal.get(cal.YEAR);
            return sDate;
        }else if(Exch_seg.equals("BFO")){
            String sDate = "";
            Calendar cal = Calendar.getInstance();
            // BFO counts from 2 January 1970, unlike MCX and the default branch, which both count
            // from 1 January 1980.
            cal.set(1970, Calendar.JANUARY, 2);
            cal.add(cal.SECOND, i - 86400);
            sDate = cal.get(cal.DAY_OF_MONTH) + monthArray[cal.get(cal.MONTH)] + cal.get(cal.YEAR);
            return sDate;
        }else{
            String sDate = "";
            Calendar cal = Calendar.getInstance();
            cal.set(1980, 0, 1);
            cal.add(cal.SECOND, i - 86400);
            sDate = cal.get(cal.DAY_OF_MONTH) + monthArray[cal.get(cal.MONTH)] + cal.get(cal.YEAR);
            return sDate;
        }


    }

    // Formats a time in seconds since 1970 as dd/MM/yyyy HH:mm:ss
    public String convert(String Val){


 String str = Val;
 int iday=0,imonth=0,iyear=0;

 int iHr=0,iMin=0,iSec=0;
 String sHr=null,sMin=null,sSec=null,sDay=null,sMon=null;
 int iDay=0,iMon=0;
 StringBuffer time_buf = new StringBuffer();

 Calendar rightNow = Calendar.getInstance();
 // Seconds are scaled to milliseconds for Date. The result uses the default time zone, so "0"
 // reads 01/01/1970 00:00:00 only in UTC. A non-numeric Val throws NumberFormatException to the
 // caller.
 rightNow.setTime(new Date(Long.parseLong(str) *1000));
 iHr = rightNow.get(Calendar.HOUR_OF_DAY);
 iMin = rightNow.get(Calendar.MINUTE);
 iSec = rightNow.get(Calendar.SECOND);
 iDay = rightNow.get(Calendar.DATE);
 iMon = rightNow.get(Calendar.MONTH);
 // Calendar months are zero-based; adding one gives 01 to 12 for display.
 iMon = iMon+1;
 //Single Digit converted to two digits
 if(iHr<10){
  sHr = "0"+new Integer(iHr).toString();
 }else{
  sHr = new Integer(iHr).toString();
 }

 if(iMin<10){
  sMin = "0"+new Integer(iMin).toString();
 }else{
  sMin = new Integer(iMin).toString();
 }

 if(iSec<10){
  sSec = "0"+new Integer(iSec).toString();
 }else{
  sSec = new Integer(iSec).toString();
 }
 if(iDay<10){
  sDay = "0"+new Integer(iDay).toString();
 }else{
  sDay = new Integer(iDay).toString();
 }
 if(iMon<10){
  sMon = "0"+new Integer(iMon).toString();
 }else{
  sMon = new Integer(iMon).toString();
 }

 time_buf.append(sDay).append("/").append(sMon).append("/").append(new Integer(rightNow.get(Calendar.YEAR)).toString());
 time_buf.append(" ").append(sHr).append(":").append(sMin).append(":").append(sSec);
 String sTime = time_buf.toString();
 return sTime;

 }
    public void RemoveAllRows()
    {
        try
        {
            table.removeAll();

            iRow=0;
            // -1 means no row was previously selected. Errors during removal are ignored, and if
            // removeAll throws, the counters are left unchanged.
            iPrevRow=-1;
        }catch(Exception ex){}
    }
    
}
