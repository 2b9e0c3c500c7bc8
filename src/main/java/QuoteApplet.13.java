import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet implements ItemListener, TableListener

{

    Color cGridCol;

    String cBGCol;

    public String clntid;

    JSObject win;

    public HandleMessageThread tClientThread;

    MWTable table;

    Font fTableHeader;

    public int iSelectedRow;

    public JComboBox lPortfolios;

    public Hashtable oMWWatch;

    public Hashtable oScripMap;

    public Hashtable oColumns;

    String sServletPath = "";

    NESTCommons CommonFunctionQA = new NESTCommons();

    JCheckBox jcGrid = new JCheckBox("Grid Lines");

    public Vector oMw = new Vector();

    public int check_count = 0;

    String Payin = "N";

    Cipher desCipher = null;
    Cipher encCipher = null;

    public CipherOutputStream co;
    public GZIPOutputStream gz;

    public CipherInputStream ci;
    public GZIPInputStream gi;
    public String sZipConfig;

    public void refreshMarketWatch()
    {
        try
        {
            SetMw(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
        }
        catch (Exception e)
        {
        }
        int iRowCount = table.getRowCount();
        String Scrip = "";
        String Mw = "";
        String sLastMw = "";
        if (iRowCount != 0)
        {
            int oMwSize = oMw.size();

            // Takes the second-to-last entry of oMw as the last market-watch name. This assumes
            // oMw holds at least two entries whenever the table has rows. With fewer entries the
            // index is -1 or negative and get throws, which nothing here catches.
            sLastMw = (String) oMw.get(oMwSize - 2);
            try
            {
                oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString();
            }
            catch (Exception e)
            {
            }
            Mw = this.GetMw();

            // The payload is "<lastMw>|" followed by "<exchCode>|<scripNo>," for each row. For
            // example, "MW1|" plus two rows gives "MW1|nse_cm|22,bse_cm|500,", with a trailing
            // comma.
            Scrip = sLastMw + "|";

            for (int i = 0;i < iRowCount;i++)
            {
                // Rows are read in display order through getRowIndex, so the saved list keeps what
                // the user sees. The scrip lookup key is the trimmed trade symbol joined directly
                // to the exchange, e.g. "INFY"+"NSE" = "INFYNSE".
                String sTradeSymb = table.getCell(table.getRowIndex(i), (Integer) oColumns.get("TradeSymbol")).toString().trim();

                String sExch = table.getCell(table.getRowIndex(i), (Integer) oColumns.get("Exchange")).toString().trim();

                CScripInfo cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);

                // A row with no matching entry in oScripMap makes cScripinfo null. The
                // NullPointerException here is not caught and aborts the whole refresh.
                String sScripNo = cScripinfo.oScripNo;

                String sExchCode = this.GetExchnages(sExch);
                Scrip = Scrip + sExchCode + "|" + sScripNo + ",";
            }
        }
        // The list is saved only while the portfolio selector is enabled. The selector is then
        // disabled below, so a second refresh with no re-enable in between skips the save.
        if ((iRowCount != 0) && (lPortfolios.isEnabled()))
        {
            try
            {
                Vector oSubmit = new Vector();
                oSubmit.add(clntid);
                oSubmit.add(Scrip);
                oSubmit.add(sLastMw);
                URLConnection con = CommonFunctionQA.getServletConnection(this,"NESTSaveMarketWatch");
                CommonFunctionQA.sendVectorgetString(con,oSubmit);
            }
            catch (Exception e)
            {
            }
        }
        // The selector is disabled before switching the watch. ChangeMarketWatch failures are
        // swallowed, so the selector stays disabled unless re-enabled elsewhere.
        lPortfolios.setEnabled(false);
        try
        {

            tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
        }
        catch (Exception e)
        {
        }
    }


    public void addScrip()
    {
        Object args[] = new Object[1];

        System.out.println("addScrip");
        // With no portfolios configured, args[0] stays null and the page's addScrip is called with
        // a null argument.
        if(!oMWWatch.isEmpty())
        args[0] = oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString();

        try
        {
            win.call("addScrip", args);
        }
        catch (JSException JSEx)
        {
        }
    }

    public void payincall()
    {

        // Payin, payout and fund-transfer calls go to the page only when Payin is "Y". It is
        // initialised to "N".
        if (Payin.equals("Y"))
        {

            Object args[] = new Object[1];
            try
            {
               this.transferFocus();
               win.call("payincall", args);
            }
            catch (JSException ex)
            {
               System.out.println(ex);
            }

        }
    }

    public void OrderExport()
    {
        Object args[] = new Object[1];
        try
        {
            this.transferFocus();
            win.call("ExportOrder", args);
        }
        catch (JSException ex)
        {
            System.out.println(ex);
        }
    }
    public void TradeExport()
    {
        Object args[] = new Object[1];
        try
        {
           this.transferFocus();
           win.call("ExportTrade", args);
        }
        catch (JSException ex)
        {
            System.out.println(ex);
        }
    }

    public void payoutcall()
    {

        if (Payin.equals("Y"))
        {

            Object args[] = new Object[1];
            try
            {

                win.call("payoutcall", args);

            }
            catch (JSException JSEx)
            {
            }
        }
    }

    public void fundtrancall()
    {
        if (Payin.equals("Y"))
        {
            Object args[] = new Object[1];
            try
            {
                win.call("fundtran", args);
            }
            catch (JSException JSEx)
            {
            }
        }
    }

    public void RMSLimitscall()
    {

        Object args[] = new Object[1];
        try
        {
            win.call("RMSLimits", args);
        }
        catch (JSException JSEx)
        {
        }
    }

    public void callRef()
    {
    }

    public void deleteScrip()
    {

        JFrame frame = null;
        Vector oDeleteScrip = null;

        Object[] options = {"Yes", "No"};
        int n = JOptionPane.showOptionDialog(frame, "Are you sure you want to delete selected scrip ?", "Delete Security", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        if (n == JOptionPane.YES_OPTION)
        {
            try

            {

                System.out.println("Coming in YES Option");

                oDeleteScrip = new Vector();

                String sReport = "N/A";

                String sTradeSymb = table.getCell(iSelectedRow, (Integer) oColumns.get("TradeSymbol")).toString().trim();

                String sExch = table.getCell(iSelectedRow, (Integer) oColumns.get("Exchange")).toString().trim();

                CScripInfo cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);

                // The server expects this order: client id, market-watch name, segment code, scrip
                // number.
                oDeleteScrip.add(clntid);

                oDeleteScrip.add(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString().trim());

                // Maps the display exchange name to the server's segment code. An exchange not
                // listed here adds no code, so the vector shifts and scripNo lands in the segment
                // slot.
                if (cScripinfo.oExchange.equals("NSE"))
                {
                 oDeleteScrip.add("nse_cm");
                }
                else if (cScripinfo.oExchange.equals("BSE"))
                {
                 oDeleteScrip.add("bse_cm");
                }
                else if (cScripinfo.oExchange.equals("NFO"))
                {
                 oDeleteScrip.add("nse_fo");
                }
                else if (cScripinfo.oExchange.equals("NCDEX"))
                {
                 oDeleteScrip.add("ncx_fo");
                }
                else if (cScripinfo.oExchange.equals("MCX"))
                {
                 oDeleteScrip.add("mcx_fo");
                }
                else if (cScripinfo.oExchange.equals("NMCE"))
                {
                 oDeleteScrip.add("nmc_fo");
                }
                else if (cScripinfo.oExchange.equals("ICEX"))
                {
                 oDeleteScrip.add("icx_fo");
                }
                else if (cScripinfo.oExchange.equals("CDS"))
                {
                 oDeleteScrip.add("cde_fo");
                }
                else if (cScripinfo.oExchange.equals("DGCX"))
                {
                 oDeleteScrip.add("dgx_fo");
                }
                else if (cScripinfo.oExchange.equals("NSEL"))
                {
                 oDeleteScrip.add("nsel_sm");
                }
                else if (cScripinfo.oExchange.equals("MCXSX"))
                {
                 oDeleteScrip.add("mcx_sx");
                }
                else if (cScripinfo.oExchange.equals("BFO"))
                {
                 oDeleteScrip.add("bse_fo");
                }
                else if (cScripinfo.oExchange.equals("MCXSXCM"))
                {
                 oDeleteScrip.add("mcx_cm");
                }
                else if (cScripinfo.oExchange.equals("MCXSXFO"))
                {
                 oDeleteScrip.add("mcx_cmfo");
                }

                oDeleteScrip.add(cScripinfo.oScripNo);

                ObjectOutputStream oos;
                try
                {
                    // Flushes the streams left from the last request and resets the input side.
                    // Any failure is ignored on purpose: on the first call these fields are still
                    // null, and reset on a gzip or cipher stream can throw.
                    try
                    {
                        co.flush();

                        gz.flush();

                        ci.reset();
                        gi.reset();
                    }
                    catch (Exception ex)
                    {
                    }

                    URLConnection connection = getServletConnectionToDel();


                    OutputStream outstream = connection.getOutputStream();

                    // With compression on, the layers stack as object -> gzip -> cipher -> socket,
                    // using desCipher. The server must unwrap them in reverse order with the
                    // matching key.
                    if (sZipConfig.equals("YES"))
                    {
                        co = new CipherOutputStream(outstream, desCipher);

                        gz = new GZIPOutputStream(co);
                        oos = new ObjectOutputStream(gz);
                    }
                    else
                    {
                        oos = new ObjectOutputStream(outstream);
                    }
                    System.out.println("The Size of Del vector is -->" + oDeleteScrip.size());
                    oos.writeObject(oDeleteScrip);
                    oos.flush();
                    oos.close();
                    // The request is only complete once the cipher stream emits its final block.
                    // gz and co are closed after oos so the gzip trailer and padding reach the
                    // connection before the response is read.
                    if (sZipConfig.equals("YES"))
                    {
                        co.flush();
                        co.close();
                        gz.flush();
                        gz.close();
                    }
                    InputStream instr = connection.getInputStream();
                    ObjectInputStream inputFromServlet;

                    // Responses are decrypted with encCipher, not desCipher. The two directions
                    // use separate cipher instances.
                    if (sZipConfig.equals("YES"))
                    {
                        ci = new CipherInputStream(instr, encCipher);

                        gi = new GZIPInputStream(ci);

                        inputFromServlet = new ObjectInputStream(gi);

                    }
                    else
                    {
                        inputFromServlet = new ObjectInputStream(instr);
                    }
                    // The filter has to be set after the ObjectInputStream is built and before the
                    // first readObject. Setting it after a read has started throws
                    // IllegalStateException.
                    restrictResponseClasses(inputFromServlet);
                    sReport = (String) inputFromServlet.readObject();

                    inputFromServlet.close();
                    if (sZipConfig.equals("YES"))
                    {

                        gi.close();
                        ci.close();
                    }
                    instr.close();
                    // The list is refreshed only on an exact "SUCCESS" reply. Any other reply
                    // leaves the table unchanged without telling the user.
                    if (sReport.equals("SUCCESS"))
                    {
                        refreshMarketWatch1();
                    }
                }
                catch (Exception ex)
                {
                    System.out.println("Exception in Sending Recieving Del Script --->" + ex.toString());
                }
            }
            catch (Exception ex)
            {
                System.out.println("Exception in YES Option Del Script--->" + ex.toString());
            }
        }
        else if (n == JOptionPane.NO_OPTION)
        {
            requestFocus();
         }
    }

    /**
     * Limits what the server response may deserialize to classes in java.lang and java.util
     * packages; "!*" rejects every other class. Both responses read here are a String and a
     * Vector, so they pass. A reply carrying any other type makes readObject throw, and the
     * caller's catch swallows it.
     */
    private static void restrictResponseClasses(ObjectInputStream in)
    {
        in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;!*"));
    }

    /**
     * Resolves "NESTDelScripApplet" relative to sServletPath. If sServletPath is not a valid
     * absolute URL, the exception is caught and null is returned, and the caller's getOutputStream
     * then fails.
     */
    private URLConnection getServletConnectionToDel()
            throws MalformedURLException, IOException
    {
        URLConnection con = null;
        try
        {
            URL ul = new URL(sServletPath);
            URL urlServlet = new URL(ul, "NESTDelScripApplet");
            con = urlServlet.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestProperty("Content-Type",
                    "application/x-java-serialized-object");
        }
        catch (Exception ex)
        {
            System.out.println("Exception in servletconnectiontodel ---->>>>>>>>" + ex.toString());
        }
        return con;
    }

    public void SetTableLookAndFeel()
    {

        Hashtable col = new Hashtable();
        Vector colw = new Vector();


        //Reading the Saved Column Settings for Market Watch
        colw = readColumnWidth();
        // Element 0 is the name-to-width map and element 1 is the ordered header list. If the read
        // failed, the map is empty and every column falls back to its default width.
        col = (Hashtable) colw.get(0);


        String[] headers = table.getHeader();
        for (int i = 0; i < headers.length; i++)
        {
            // Records each header's index so other methods can find a column by name, e.g. the
            // "TradeSymbol" and "Exchange" lookups in refreshMarketWatch.
            oColumns.put(headers[i], Integer.valueOf(i + ""));
            table.setHeaderBackground(i, getColor(getParameter("ColorTableBackGround")));
        }

        table.setForeground(Color.BLACK);
        table.setBackground(getColor(getParameter("ColorTableBackGround")));
        for (int j = 0; j < headers.length; j++)
        {
            String sHeader = headers[j];
            // A saved width is used only if present and parsable as an int. Otherwise the default
            // is 100, or 70 for Trend. Headers not listed below keep no explicit width.
            int width = 10;

            {

                if (sHeader.equals("ScripName"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnCollapsable(j, true);
                    table.setColumnAlignment(j, 0);
                }
                else if (sHeader.equals("Instrument"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("ExpiryDate"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("Option"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("StrikePrice"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    // Numeric price columns are set to alignment 2 with two decimals. Quantity
                    // columns are also set to alignment 2 but get no decimal count.
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("Exchange"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("BuyQty"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("BuyRate"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("SellRate"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("SellQty"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("CloseRate"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("OpenRate"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("LTQty"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setColumnCollapsable(j, true);
                }

                else if (sHeader.equals("LTRate"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }

                else if (sHeader.equals("Volume"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);

                    table.setColumnCollapsable(j, true);
                }

                else if (sHeader.equals("%Change"))
                {
                    try
                       {
                          String name = (String) col.get(sHeader);
                          width = Integer.parseInt(name);
                       }
                       catch (Exception ex)
                       {
                         width = 100;
                       }


                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);

                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("Symbol"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 0);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("LTTime"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("High"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("Low"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("OpenInt"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 2);
                    table.setDecimalCount(j, 2);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("TradeSymbol"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 0);
                    table.setColumnCollapsable(j, true);
                }
                else if (sHeader.equals("Trend"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 70;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 1);
                    table.setColumnCollapsable(j, true);
                }

                else if (sHeader.equals("NetChange"))
                {
                    try
                    {
                       String name = (String) col.get(sHeader);
                       width = Integer.parseInt(name);
                    }
                    catch (Exception ex)
                    {
                      width = 100;
                    }
                    table.setColumnWidth(j, width);
                    table.setColumnAlignment(j, 1);
                    table.setColumnCollapsable(j, true);
                }
            }
        }
        table.setGridOn(jcGrid.isSelected());
        table.setGridColor(cGridCol);
        table.setFont("headerFont", fTableHeader);
        // Only the exact value "1" turns on per-cell background colours. Any other value,
        // including a null cBGCol, is not treated as "1", and a null cBGCol throws here.
        if(cBGCol.equals("1"))
            table.cellBGColor = true;
        else
           table.cellBGColor = false;
    }

    public Vector readColumnWidth()
    {

        URL url = null;
        String fileName = null;
        System.out.println("Coming in Read column Width");
        Hashtable col = new Hashtable();
        Vector hname = new Vector();
        Vector oSendVector = new Vector();

        // Column settings are keyed by client id and the "QUOTE" screen.
        SessionCheck();
        // The counter is reset just after SessionCheck, before the server request is made.
        check_count = 0;
        Vector oResult = new Vector();
        try
        {
            // Same best-effort cleanup of the previous request's streams as in deleteScrip.
            // Errors, including null fields on first use, are ignored.
            try
            {
                co.flush();
                gz.flush();
                ci.reset();
                gi.reset();
            }
            catch (Exception ex)
            {
            }

            oSendVector.add(clntid);
            oSendVector.add("QUOTE");


            URLConnection urlCon = getServletConnectionToReadColumns();
            System.out.println("Path to Servlet is --->" + urlCon.toString());
            OutputStream outstream = urlCon.getOutputStream();


            ObjectOutputStream oos;

            if (sZipConfig.equals("YES"))
            {
                co = new CipherOutputStream(outstream, desCipher);

                gz = new GZIPOutputStream(co);
                oos = new ObjectOutputStream(gz);
            }
            else
            {
                oos = new ObjectOutputStream(outstream);
            }
            oos.writeObject(oSendVector);
            oos.flush();
            oos.close();
            // The gzip and cipher layers are closed after oos so the final compressed block and
            // cipher padding are written before getInputStream sends the request.
            if (sZipConfig.equals("YES"))
            {
                co.flush();
                co.close();
                gz.flush();
                gz.close();
            }

            InputStream instr = urlCon.getInputStream();
            ObjectInputStream inputFromServlet;
            if (sZipConfig.equals("YES"))
            {
                ci = new CipherInputStream(instr, encCipher);

                gi = new GZIPInputStream(ci);
                inputFromServlet = new ObjectInputStream(gi);
            }
            else
            {
                inputFromServlet = new ObjectInputStream(instr);
            }
            // The filter is set before the single readObject, as in deleteScrip. A reply that is
            // not a java.lang or java.util type is rejected, and the outer catch then returns
            // empty column settings.
            restrictResponseClasses(inputFromServlet);
            oResult = (Vector) inputFromServlet.readObject();
            inputFromServlet.close();
            if (sZipConfig.equals("YES"))
            {
                gi.close();
                ci.close();
            }
            instr.close();
            // Element 0 holds either "NODATA" or the saved settings string in the form
            // "name=width|name=width".
            String sCol_Settings = (String) oResult.elementAt(0);

            if (sCol_Settings.equals("NODATA"))
            {
               try
               {
                  System.out.println("sColumn_settings--->" + sCol_Settings);
                  String line = "";

                  //File Path to the Default Column Settings File on the Server
                  fileName = "columns.txt";
                  // With no saved settings, defaults come from columns.txt next to the applet
                  // code, one "name=width" per line. A line without "=" throws, and the catch
                  // below replaces the headers with the master list. Widths already read stay in
                  // col.
                  url = new URL(getCodeBase(), fileName);
                  InputStream in = url.openStream();
                  BufferedReader br = new BufferedReader(new InputStreamReader(in));

                  while ((line = br.readLine()) != null)
                  {
                    String column[] = line.split("=");
                    col.put(column[0], column[1]);
                    hname.add(column[0]);
                  }
               }
               catch (Exception ex)
               {
                   // Fall back to the master column list
                   System.out.println("No Saved Data in File");
                   // The fallback list has names only and no widths, so SetTableLookAndFeel
                   // applies the default widths.
                   hname = new Vector();

                   for (int i = 0; i < sMasterColumnList.length; i++)
                   hname.add(sMasterColumnList[i]);
               }

            }

            else
            {
                //Reading the Saved Column Settings received from the server ("name=width|name=width...")
                String sAllCol[] = sCol_Settings.split("\\|");
                String column[] = null;
                for (int iStringLength = 0; iStringLength < sAllCol.length; iStringLength++)
                {
                    // Each entry must contain "="; otherwise column[1] throws. The outer catch
                    // then returns whatever was parsed before that entry.
                    column = sAllCol[iStringLength].split("=");
                    col.put(column[0], column[1]);
                    hname.add(column[0]);
                }
            }
        }

        catch (Exception ex)
        {
            System.out.println("Exception in Read ColumnWidth--->" + ex.toString());
            ex.printStackTrace();
        }

        // Always returns two elements, even after an error, so callers can index 0 and 1 safely.
        Vector colw = new Vector();
        colw.add(col);
        colw.add(hname);
        return colw;
    }

    @Override
    public void itemStateChanged(ItemEvent itemevent)
    {
    }

}
