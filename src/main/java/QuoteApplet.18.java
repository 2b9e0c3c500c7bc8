import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.TextArea;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet implements ItemListener, TableListener {

    public String clntid;   // client id used to identify the client at the server
    public String sAccountId;   // account id sent to the server with admin message requests
    JSObject win;   // Instance of browser window

    MWTable table;	// main mw table object in which all rows/cols and their TickUpdates happens
    String addr = "NO_DATA";	// will hold the ip address of the client
    public int iSelectedRow;
    private TextArea newsLogs;	// Text area that shows the news log messages

    public Hashtable oScripMap;	//  Hashmap of scrip-details, key = tradesymbol + exchange
    public Hashtable oColumns;
    String sNewsMsg = "N/A";	    // holds the first news msg ON PAGE LOAD
    String sServletPath = "";	    // holds the servlet path (IP + PORT + ContextName)
    boolean bClickTabFirst = false; // Flag for AdminMessage tab; false means it has not been clicked yet, so the messages are fetched from the server

    NESTCommons CommonFunctionQA = new NESTCommons();	    // shared servlet helper functions
    JFrame frame;
    boolean bNrmlbskt = false;
    public int sConnectType = 1;	// Router/MWServerIP: if 1 means by router; 2 means by Mwserver
    public JTabbedPane messagePane; // Tabbed pane
    NormalBasket nrbs;
    public int check_count = 0;
    Cipher desCipher = null;
    Cipher encCipher = null;
    public CipherOutputStream co;
    public GZIPOutputStream gz;
    public CipherInputStream ci;
    public GZIPInputStream gi;
    public String sZipConfig;	// to enable or disable encription includes ZIP also

    //	Opens the normal basket order window for the selected row
    public void NormalBasketOrderWindow(boolean oOtype) {
        try {
            Object[] aobject = new Object[15];	// parameters passed to the NormalBasket window
            String sTradeSymb = table.getCell(iSelectedRow, (Integer) oColumns.get("TradeSymbol")).toString().trim();
            String sExch = table.getCell(iSelectedRow, (Integer) oColumns.get("Exchange")).toString().trim();
            CScripInfo cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
            String sName = cScripinfo.oScripName;
            String sSeries = "";
            String sType = "B";
            String sMtouchLine = (String) table.getCell(iSelectedRow, (Integer) oColumns.get("BuyRate"));
            if (cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX")) {
                sName = sName.substring(0, sName.indexOf("--"));
            } else {
                sName = sName.substring(0, sName.indexOf("--"));
                sSeries = cScripinfo.oScripName.substring(cScripinfo.oScripName.indexOf("--") + 2, cScripinfo.oScripName.trim().length());
            }
            aobject[0] = cScripinfo.oExchange;	// Exchnage
            aobject[1] = sName;	 // Trade id or name of the script depening on cash and others
            aobject[2] = sSeries;	// blank for derivative segments
            aobject[3] = cScripinfo.oScripNo;	 // Scrip id or instrument tokens
            aobject[4] = (String) table.getCell(iSelectedRow, ((Integer) oColumns.get("LTRate")).intValue()) + "";	// Sell select LTP, Buy select BestBuy
            aobject[5] = "Sell";    // Sell or Buy
            if (aobject[0].equals("MCXSXFO") || aobject[0].equals("BFO") || aobject[0].equals("NFO") || aobject[0].equals("NCDEX") || aobject[0].equals("MCX") || aobject[0].equals("NMCE") || aobject[0].equals("ICEX") || aobject[0].equals("DGCX") || aobject[0].equals("NSEL") || aobject[0].equals("MCXSX")) {
                aobject[6] = cScripinfo.oSymbol;	// Symbol name
                aobject[7] = getExpDate(cScripinfo.iExpiryDate, cScripinfo.oExchange).toString();   // Expiry Date		    
                aobject[8] = cScripinfo.sOptionType;   // Option Type
                aobject[9] = String.valueOf(cScripinfo.iStrikePrice / 100f);    // Strike price
                aobject[10] = String.valueOf(cScripinfo.iExpiryDate);     // Expiry Date in LONG
                aobject[11] = String.valueOf(cScripinfo.iBoardLotQty);    // BoardlotSize
            }
            if (!cScripinfo.oExchange.equals("MCXSXFO") && !cScripinfo.oExchange.equals("BFO") && !cScripinfo.oExchange.equals("NFO") && !cScripinfo.oExchange.equals("NCDEX") && !cScripinfo.oExchange.equals("MCX") && !cScripinfo.oExchange.equals("ICEX") && !cScripinfo.oExchange.equals("NMCE") && !cScripinfo.oExchange.equals("DGCX") && !cScripinfo.oExchange.equals("NSEL") && !cScripinfo.oExchange.equals("MCXSX")) {
                aobject[12] = cScripinfo.oScripName;    // For showing on top of the window
            } else {
                aobject[12] = sName;
            }
            aobject[13] = cScripinfo.sTradingSym;   // Add for trading symbol
            aobject[14] = new Boolean(oOtype);
            SessionCheck();  // Call Session check JS function
            check_count = 0;
            if (!bNrmlbskt) {  //if normalbasket window is not open
                nrbs = new NormalBasket(this, sType, sMtouchLine, aobject, oOtype);
                bNrmlbskt = true;
                nrbs.setVisible(true);
            } else {
                if (nrbs.isShowing()) {
                    nrbs.dispose();     // Kill window 
                }
                nrbs = new NormalBasket(this, sType, sMtouchLine, aobject, oOtype);	// Create New one
                nrbs.setVisible(true);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /* Spread Order Entry */
    public void SpreadOrderEntry() {
        String sTradeSymb = table.getCell(iSelectedRow, (Integer) oColumns.get("TradeSymbol")).toString().trim();
        String sExch = table.getCell(iSelectedRow, (Integer) oColumns.get("Exchange")).toString().trim();
        CScripInfo cScripinfoSp = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
        String Exch_Segment = cScripinfoSp.oExchange;
        if (!Exch_Segment.equals("MCXSXFO") && !Exch_Segment.equals("BFO") && !Exch_Segment.equals("NFO") && !Exch_Segment.equals("NCDEX") && !Exch_Segment.equals("MCX") && !Exch_Segment.equals("ICEX") && !Exch_Segment.equals("NMCE") && !Exch_Segment.equals("NSEL") && !Exch_Segment.equals("MCXSX") && !Exch_Segment.equals("DGCX")) {
            JFrame frame = null;
            JOptionPane.showMessageDialog(frame, "Please Select a Scrip from NFO or MCX or NCDEX or MCXSX exchange", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            if (Exch_Segment.equals("NFO")) {
                Exch_Segment = "nse_fo";
            } else if (Exch_Segment.equals("MCX")) {
                Exch_Segment = "ncx_fo";
            } else if (Exch_Segment.equals("NCDEX")) {
                Exch_Segment = "mcx_fo";
            } else if (Exch_Segment.equals("NMCE")) {
                Exch_Segment = "nmc_fo";
            } else if (Exch_Segment.equals("ICEX")) {
                Exch_Segment = "icx_fo";
            } else if (Exch_Segment.equals("DGCX")) {
                Exch_Segment = "dgx_fo";
            } else if (Exch_Segment.equals("NSEL")) {
                Exch_Segment = "nsel_sm";
            } else if (Exch_Segment.equals("MCXSX")) {
                Exch_Segment = "mcx_sx";
            } else if (Exch_Segment.equals("BFO")) {
                Exch_Segment = "bse_fo";
            } else if (Exch_Segment.equals("MCXSXFO")) {
                Exch_Segment = "mcx_cmfo";
            }
            String sCmbndSymbl = "null";
            if (Exch_Segment.equals("mcx_cmfo") || Exch_Segment.equals("mcx_sx") || Exch_Segment.equals("dgx_fo") || Exch_Segment.equals("bse_fo")) { 			
                sCmbndSymbl = cScripinfoSp.s_cmb_symbl + "|" + sTradeSymb;
            }
            Object[] aobj = new Object[4];
            aobj[0] = Exch_Segment;
            if (Exch_Segment.equals("mcx_cmfo") || Exch_Segment.equals("mcx_sx") || Exch_Segment.equals("dgx_fo") || Exch_Segment.equals("bse_fo")) {   // combined symbol for these segments
                aobj[1] = sCmbndSymbl;
            } else {
                aobj[1] = cScripinfoSp.oScripNo + "|" + sTradeSymb;
            }
            aobj[2] = cScripinfoSp.sContract_Id + "-" + cScripinfoSp.oSymbol;
            aobj[3] = sCmbndSymbl;
            try {
                win.call("Spread", aobj);
            } catch (JSException e) {
            }
        }
    }
	// Go to My-Spread Book

    public void SpreadBook() {
        Object[] aobject = new Object[1];
        try {
            win.call("SpreadBook", aobject);
        } catch (JSException e) {
        }
    }

    /* Calls the SessionCheck JS function of the page */
    public void SessionCheck() {
        System.out.println("Checking Session");
        Object[] abj = new Object[1];
        try {
            win.call("SessionCheck", abj);
        } catch (Exception ex) {
            System.out.println(new StringBuilder("Exception in Session Check").append(ex.toString()).toString());
            ex.printStackTrace();
        }
    }

    public void writeToLogs(Exception exception) {
        Vector oLogInput = new Vector();
        oLogInput.add(clntid);
        oLogInput.add(getParameter("MWServerIp"));
        oLogInput.add(getParameter("MWServerPort"));
        oLogInput.add(getParameter("RouterIp"));
        oLogInput.add(getParameter("RouterPort"));
        oLogInput.add(sConnectType);
        oLogInput.add(addr);
        oLogInput.add(exception);	// For writting in logs which type of error

        try {
            URLConnection con = CommonFunctionQA.getServletConnection(this, "NESTWriteAppletLogs");
            CommonFunctionQA.sendVectorgetString(con, oLogInput);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Loads all admin messages the first time the AdminMessage tab is selected
    class ChangeTabListener implements ChangeListener {

        public ChangeTabListener() {
        }

        public void stateChanged(ChangeEvent e) {
            System.out.println(new StringBuilder("Selected Tab==").append(messagePane.getTitleAt(messagePane.getSelectedIndex())).toString());

            String TAbName = messagePane.getTitleAt(messagePane.getSelectedIndex()).trim();
            if (!bClickTabFirst && TAbName.equals("AdminMessage")) {
                bClickTabFirst = true;		// After first click flag will be true;
                System.out.println("Tab is Clicked First Time");
                GetAllAdminMessage();
            }
        }
    }

    private void GetAllAdminMessage() {
        Vector oSubmit = new Vector();
        try {
            try {
                co.flush();
                gz.flush();
                ci.reset();
                gi.reset();
            } catch (Exception e) {
            }
            URLConnection con = GetAdminInterServlet();
            OutputStream outstream = con.getOutputStream();
            ObjectOutputStream oos;
            if(sZipConfig.equals("YES")){	// If Zip is enabled
                co = new CipherOutputStream(outstream,desCipher);
                gz = new GZIPOutputStream(co);
                oos = new ObjectOutputStream(gz);
            } else {
                oos = new ObjectOutputStream(outstream);
            }
            oSubmit.add(clntid);
            oSubmit.add(sAccountId);
            oos.writeObject(oSubmit);
            oSubmit.removeAllElements();
            oos.flush();
            oos.close();
            if(sZipConfig.equals("YES")){	// If Zip is enabled
                co.flush();
                co.close();
                gz.flush();
                gz.close();
            }
            InputStream instr = con.getInputStream();
            ObjectInputStream inputFromServlet;
            if(sZipConfig.equals("YES")){	// If Zip is enabled
                ci = new CipherInputStream(instr,encCipher);
                gi = new GZIPInputStream(ci);
                inputFromServlet = new ObjectInputStream(gi);
            } else {
                inputFromServlet = new ObjectInputStream(instr);
            }

            Vector oGetAlMsg = (Vector) inputFromServlet.readObject();	//From Servlet
            inputFromServlet.close();
            if(sZipConfig.equals("YES")){
                gi.close();
                ci.close();
            }
            instr.close();	 
            if (!oGetAlMsg.get(0).equals("NODATA")) {
                for (int iInd = 0; iInd < oGetAlMsg.size(); iInd++) {
                    String sTempNewsMsg = oGetAlMsg.get(oGetAlMsg.size() - iInd - 1).toString();
                    String temp = newsLogs.getText();
                    System.out.println(new StringBuilder("------->2").append(temp).toString());
                    newsLogs.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
                    System.out.println("------->3");
                    newsLogs.setText(new StringBuilder("*************\n").append(sTempNewsMsg).append("\n\n").append(temp).toString());
                    System.out.println(new StringBuilder("------->4").append(sNewsMsg).append("new msg->").append(temp).toString());
                }
            } else{
                System.out.println("Nodata");
            } 
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private URLConnection GetAdminInterServlet() throws MalformedURLException, IOException {
        URLConnection con = null;
        try {
            URL ul = new URL(sServletPath);
            URL urlServlet = new URL(ul, "NESTGetNewsLogInter");
            con = urlServlet.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
        } catch (Exception e) {
            System.out.println(e);
        }
        return con;
    }
}
