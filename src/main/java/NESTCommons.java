/*
 * Client-side helpers for a quote applet: they open a connection to a named servlet, exchange
 * Java-serialized objects over it, and validate order-entry fields such as quantity, price,
 * trigger price, disclosed quantity, order type and market protection. getServletConnection stores
 * the applet in qApp. The three send methods then read the applet's zip setting, ciphers and
 * shared stream fields, so a connection must be obtained before any send. Each validator returns
 * false and leaves a message in sMsg_popup for the caller to show. Scrip-based checks look up
 * board-lot data in the applet's scrip map, keyed by trimmed symbol plus trimmed exchange, and the
 * lot-mode string in FlagLots.
 */
import com.omnesys.mw.classes.CScripInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

public class NESTCommons {
    /**
     * Set by getServletConnection. The send methods and Qty_Ncdex read it. Other validators take
     * their own applet parameter, which hides this field inside them.
     */
    public QuoteApplet qApp;
    /**
     * Holds the message of the most recent failed check. Every failing branch overwrites it, and a
     * passing check leaves the previous text in place, so callers should read it only after a
     * false result.
     */
    public String sMsg_popup;


    /**
     * Builds a connection to sServlet_Name, resolved against the applet's ServletPath parameter.
     * Any exception is printed and swallowed, so on failure the method returns null rather than
     * throwing.
     */
    public URLConnection getServletConnection(QuoteApplet Qa, java.lang.String sServlet_Name) throws MalformedURLException,
            IOException {

        // This assignment is what lets the send methods reach the applet's ciphers and stream
        // fields, so they depend on this method having run first.
        qApp = Qa;
        URLConnection con = null;
        java.net.URL ul = null, urlServlet = null;

        System.out.println("Coming in getServletconnection -------->" + sServlet_Name);

        try {

            // The base comes from an applet parameter. A missing parameter makes the URL
            // constructor throw, which the catch below absorbs, leaving con null.
            ul = new java.net.URL(qApp.getParameter("ServletPath"));


            System.out.println("ul -------->" + ul.toString());
            // The servlet name is resolved relative to the base under standard URL rules. If the
            // base path lacks a trailing slash, its last path segment is replaced rather than
            // extended.
            urlServlet = new java.net.URL(ul, sServlet_Name);
            con = urlServlet.openConnection();
            // Both directions are enabled because each send method writes a request body and then
            // reads a reply on this same connection.
            con.setDoInput(true);
            con.setDoOutput(true);
            // Caching is turned off so every exchange reaches the server instead of being answered
            // from a cached response.
            con.setUseCaches(false);
            // Marks the request body as a serialized Java object, which is what the send methods
            // write.
            con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println
                    ("Exception in getServletConnection() ---------->" + sServlet_Name + " ---Exception---" + e.toString());
        }


        System.out.println("connection path ------------>" + con);

        return con;


    }

    /**
     * Serializes oInput to the servlet and reads back a String. On any exception it logs and
     * returns the empty string it started with.
     */
    public String sendVectorgetString(URLConnection Connection, Vector oInput) {
        String sResult = "";
        try {
            // Flushes and resets the streams left on the applet by an earlier exchange. Any
            // exception here is ignored, including the one raised when those fields are still null
            // on the first call, and the send goes ahead regardless.
            try {
                qApp.co.flush();
                qApp.gz.flush();
                qApp.ci.reset();
                qApp.gi.reset();
            } catch (Exception e) {
            }

            OutputStream outstream = Connection.getOutputStream();
            ObjectOutputStream oos;
            // With the zip setting "YES", the write chain is object stream, then GZIP, then the
            // cipher built from desCipher, then the connection. Data is therefore compressed
            // before it is encrypted, and the server must undo both in reverse order.
            if (qApp.sZipConfig.equals("YES")) {
                qApp.co = new CipherOutputStream(outstream, qApp.desCipher);
                qApp.gz = new GZIPOutputStream(qApp.co);
                oos = new ObjectOutputStream(qApp.gz);
            } else
                oos = new ObjectOutputStream(outstream);

            // The request body must be completely written and closed before getInputStream below,
            // because the connection sends the request only when the reply is first asked for.
            oos.writeObject(oInput);
            oos.flush();
            // Closing the object stream also closes the GZIP and cipher streams it wraps. This
            // writes the GZIP trailer and the final cipher block, so the server receives a
            // complete body.
            oos.close();
            if (qApp.sZipConfig.equals("YES")) {
                qApp.co.flush();
                qApp.co.close();
                qApp.gz.flush();
                qApp.gz.close();
            }

            // Sends the request and blocks until the servlet replies.
            InputStream instr = Connection.getInputStream();
            ObjectInputStream inputFromServlet;
            if (qApp.sZipConfig.equals("YES")) {
                // The read chain mirrors the write chain, using encCipher to decrypt before GZIP
                // decompression. The GZIPInputStream constructor reads the GZIP header at once, so
                // it blocks until reply bytes arrive.
                qApp.ci = new CipherInputStream(instr, qApp.encCipher);
                qApp.gi = new GZIPInputStream(qApp.ci);
                inputFromServlet = new ObjectInputStream(qApp.gi);
            } else
                inputFromServlet = new ObjectInputStream(instr);
            // A reply of any type other than String throws ClassCastException, which the outer
            // catch turns into the empty-string result.
            sResult = (String) inputFromServlet.readObject();
            inputFromServlet.close();
            if (qApp.sZipConfig.equals("YES")) {
                qApp.gi.close();
                qApp.ci.close();
            }
            instr.close();
        } catch (Exception ex) {
            System.out.println("Exception in sendVectorgetString------------>" + Connection + "Exception ----" + ex.toString());
        }
        return sResult;
    }

    /**
     * Takes no input and returns true on every call.
     */
    public boolean GetFlag() {

        return true;
    }

    /**
     * Same exchange as sendVectorgetString, but the reply is cast to a Vector. The result starts
     * as an empty Vector, so callers receive an empty Vector rather than null when the exchange
     * fails.
     */
    public Vector sendVectorgetVector(URLConnection Connection, Vector oInput) {
        Vector oResult = new Vector<Object>();
        try {
            try {
                qApp.co.flush();
                qApp.gz.flush();
                qApp.ci.reset();
                qApp.gi.reset();
            } catch (Exception e) {
            }

            OutputStream outstream = Connection.getOutputStream();
            ObjectOutputStream oos;
            if (qApp.sZipConfig.equals("YES")) {
                qApp.co = new CipherOutputStream(outstream, qApp.desCipher);
                qApp.gz = new GZIPOutputStream(qApp.co);
                oos = new ObjectOutputStream(qApp.gz);
            } else
                oos = new ObjectOutputStream(outstream);


            oos.writeObject(oInput);
            oos.flush();
            oos.close();
            if (qApp.sZipConfig.equals("YES")) {
                qApp.co.flush();
                qApp.co.close();
                qApp.gz.flush();
                qApp.gz.close();
            }


            InputStream instr = Connection.getInputStream();
            ObjectInputStream inputFromServlet;
            if (qApp.sZipConfig.equals("YES")) {
                qApp.ci = new CipherInputStream(instr, qApp.encCipher);
                qApp.gi = new GZIPInputStream(qApp.ci);
                inputFromServlet = new ObjectInputStream(qApp.gi);
            } else
                inputFromServlet = new ObjectInputStream(instr);

            // A reply that is not a Vector throws ClassCastException, which is caught, and the
            // empty Vector created above is returned.
            oResult = (Vector) inputFromServlet.readObject();
            inputFromServlet.close();
            if (qApp.sZipConfig.equals("YES")) {
                qApp.gi.close();
                qApp.ci.close();
            }
            instr.close();
        } catch (Exception ex) {
            System.out.println("Exception in sendVectorgetString------------>" + Connection + "Exception ----" + ex.toString());
        }
        return oResult;
    }


    /**
     * Same exchange pattern, with a String sent and a String read back. Unlike the other two
     * senders, this one returns null on failure because oResult starts as null.
     */
    public String sendStringgetString(URLConnection Connection, String oInput) {
        String oResult = null;
        try {
            try {
                qApp.co.flush();
                qApp.gz.flush();
                qApp.ci.reset();
                qApp.gi.reset();
            } catch (Exception e) {
            }

            OutputStream outstream = Connection.getOutputStream();
            ObjectOutputStream oos;
            if (qApp.sZipConfig.equals("YES")) {
                qApp.co = new CipherOutputStream(outstream, qApp.desCipher);
                qApp.gz = new GZIPOutputStream(qApp.co);
                oos = new ObjectOutputStream(qApp.gz);
            } else
                oos = new ObjectOutputStream(outstream);
            oos.writeObject(oInput);
            oos.flush();
            oos.close();
            if (qApp.sZipConfig.equals("YES")) {
                qApp.co.flush();
                qApp.co.close();
                qApp.gz.flush();
                qApp.gz.close();
            }

            InputStream instr = Connection.getInputStream();
            ObjectInputStream inputFromServlet;
            if (qApp.sZipConfig.equals("YES")) {
                qApp.ci = new CipherInputStream(instr, qApp.encCipher);
                qApp.gi = new GZIPInputStream(qApp.ci);
                inputFromServlet = new ObjectInputStream(qApp.gi);
            } else
                inputFromServlet = new ObjectInputStream(instr);
            oResult = (String) inputFromServlet.readObject();
            inputFromServlet.close();
            if (qApp.sZipConfig.equals("YES")) {
                qApp.gi.close();
                qApp.ci.close();
            }
            instr.close();
        } catch (Exception ex) {
            System.out.println("Exception in sendStringgetString------------>" + Connection + "Exception ----" + ex.toString());
        }
        return oResult;
    }

    /**
     * Accepts only the exact two-digit day, two-digit month and four-digit year form separated by
     * hyphens. Null, wrong-length and out-of-range inputs return false.
     */
    public boolean isValidDate(String inDate) {

        if (inDate == null)
            return false;

        //set the format to use as a constructor argument
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // The pattern string is ten characters long, so the trimmed input must be exactly ten
        // characters. A single-digit day or month makes the string shorter, and it is rejected
        // here even though a lenient parse would accept it.
        if (inDate.trim().length() != dateFormat.toPattern().length())
            return false;

        // Strict parsing rejects impossible values such as month 13 or day 31 in a thirty-day
        // month, instead of rolling them over into the next month.
        dateFormat.setLenient(false);

        try {
            //parse the inDate parameter
            dateFormat.parse(inDate.trim());
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }


    /**
     * Rejects validity IOC for the two stop-loss order types, SL-L and SL-M. Val is trimmed before
     * comparing but sComboSelected is not, so padded order-type text passes.
     */
    public boolean ValidValidity(String Val, String sComboSelected) {
        if (Val.trim().equals("IOC") && sComboSelected.equals("SL-L")) {
            sMsg_popup = "        Validity can't be IOC for Stop Loss order";
            return (false);
        } else if (Val.trim().equals("IOC") && sComboSelected.equals("SL-M")) {
            System.out.println("Coming in IOC and SLM");
            sMsg_popup = "        Validity can't be IOC for Stop Loss Market Order";
            return (false);
        }
        return (true);

    }


    /**
     * Checks a quantity against the board lot, taken from the scrip map entry for symbol plus
     * exchange or, when there is no entry, from the blq string.
     */
    boolean Qty_Ncdex(String Trading_symbol, String Total_Qty, String Exchange, String blq) {
        CScripInfo cScrip = new CScripInfo();

        // Defaults to a lot of 1. If the lookup or the blq parse throws, the exception is printed
        // and arg1 stays 1, so every positive quantity then passes the lot test.
        int arg1 = 1;
        try {
            cScrip = (CScripInfo) qApp.oScripMap.get(Trading_symbol.trim() + Exchange.trim());
            if (cScrip == null)
                arg1 = Integer.parseInt(blq);
            else
                arg1 = cScrip.iBoardLotQty;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The lot rule applies only to the exchange codes listed here, and only once the quantity
        // is known to be non-empty and all digits. With a lot of 50: quantity 120 exceeds 50 and
        // 120 % 50 = 20, so it fails; 30 is below 50 and fails; 50 matches neither branch and
        // passes.
        if ((Exchange.equals("MCXSXFO") || Exchange.equals("BFO") || Exchange.equals("NFO") || Exchange.equals("MCX") || Exchange.equals("NCDEX") || Exchange.equals("NMCE") || Exchange.equals("ICEX") || Exchange.equals("DGCX") || Exchange.equals("NSEL") || Exchange.equals("MCXSX")) && !Total_Qty.equals("") && validNum(Total_Qty)) {
            if (Integer.parseInt(Total_Qty) > arg1) {
                if (Integer.parseInt(Total_Qty) % arg1 != 0) {
                    sMsg_popup = "Quantity should be multiple of BoardLotQuantity" + arg1;
                    return (false);
                }
            } else if (Integer.parseInt(Total_Qty) < arg1) {
                sMsg_popup = "Quantity cannot be less than BoardLotQuantity";
                return (false);
            }
        }

        // These generic checks run for every exchange after the lot rule. They reject an empty
        // string or exactly "0", more than ten characters, and any non-digit character.
        if ((Total_Qty.equals("")) || (Total_Qty.equals("0"))) {
            sMsg_popup = "Quantity can not be 0 ";
            return (false);
        } else if (Total_Qty.length() > 10) {
            sMsg_popup = "Invalid Quantity";
            return (false);
        } else if (!validNum(Total_Qty)) {
            sMsg_popup = "Invalid  Quantity  ";
            return (false);
        } else if (Integer.parseInt(Total_Qty) > Integer.MAX_VALUE) {
            sMsg_popup = "Invalid  Quantity  ";
            return (false);
        } else
            return (true);
    }


    /**
     * Same quantity checks as ValidQty, but the board lot is supplied as a string instead of being
     * looked up. The CScripInfo object here only carries that lot value.
     */
    boolean ValidQty_modify(QuoteApplet qApp, String sQunatity, String sTradeSym, String sExchange, String BoardLotQty) {

        CScripInfo cScrip = new CScripInfo();

        // Maps the exchange code to the lowercase segment key used inside FlagLots entries, for
        // example "NFO" to "nse_fo". A code not listed here is passed through unchanged, so it
        // matches only if FlagLots uses the same spelling.
        String sArg1 = sExchange;
        if (sExchange.equals("NSE")) {
            sArg1 = "nse_cm";

        } else if (sExchange.equals("BSE")) {
            sArg1 = "bse_cm";
        } else if (sExchange.equals("NFO")) {
            sArg1 = "nse_fo";
        } else if (sExchange.equals("MCX")) {
            sArg1 = "mcx_fo";
        } else if (sExchange.equals("NCDEX")) {
            sArg1 = "ncx_fo";
        } else if (sExchange.equals("CDS")) {
            sArg1 = "cde_fo";
        } else if (sExchange.equals("NMCE")) {
            sArg1 = "nmc_fo";
        } else if (sExchange.equals("ICEX")) {
            sArg1 = "icx_fo";
        } else if (sExchange.equals("DGCX")) {
            sArg1 = "dgx_fo";
        } else if (sExchange.equals("NSEL")) {
            sArg1 = "nsel_sm";
        } else if (sExchange.equals("MCXSX")) {
            sArg1 = "mcx_sx";
        } else if (sExchange.equals("BFO")) {
            sArg1 = "bse_fo";
        } else if (sExchange.equals("MCXSXCM")) {
            sArg1 = "mcx_cm";
        } else if (sExchange.equals("MCXSXFO")) {
            sArg1 = "mcx_cmfo";
        }

        // A non-numeric BoardLotQty throws NumberFormatException. Nothing in this method catches
        // it, so it propagates to the caller.
        cScrip.iBoardLotQty = Integer.parseInt(BoardLotQty);

        if ((sQunatity.equals("")) || (sQunatity.equals("0"))) {
            sMsg_popup = "                                         Quantity can not be 0 ";
            return (false);
        } else if (sQunatity.length() > 10) {
            sMsg_popup = "                                          Invalid Quantity";
            return (false);
        } else if (!validNum(sQunatity)) {
            sMsg_popup = "                                          Invalid  Quantity  ";
            return (false);
        } else {
            // Only NFO gets the explicit greater-than or less-than lot test, with its own
            // messages. Other exchanges are held to the lot multiple only through checkboardLot
            // below.
            if (sExchange.equals("NFO")) {
                if (Integer.parseInt(sQunatity) > cScrip.iBoardLotQty) {
                    if (Integer.parseInt(sQunatity) % cScrip.iBoardLotQty != 0) {
                        sMsg_popup = "        Quantity should be multiple of BoardLotQuantity";
                        return (false);
                    }
                } else if (Integer.parseInt(sQunatity) < cScrip.iBoardLotQty) {
                    sMsg_popup = "          Quantity cannot be less than BoardLotQuantity";

                    return (false);
                }
            }
            // Passes unless FlagLots marks this segment as "Weights", in which case the quantity
            // must be an exact multiple of the board lot.
            if (!checkboardLot(sArg1, qApp.FlagLots, cScrip.iBoardLotQty, sQunatity)) {
                sMsg_popup = "Quantity should be Multiple of BoardLot Quantity : " + cScrip.iBoardLotQty;
                return (false);
            }
            if (Integer.parseInt(sQunatity) > Integer.MAX_VALUE) {
                sMsg_popup = "                                          Invalid  Quantity  ";
                return (false);
            } else
                return (true);
        }
    }

    /**
     * Validates a new-order quantity using the board lot from the applet's scrip map. A missing
     * scrip fails with a message before any quantity check runs.
     */
    boolean ValidQty(QuoteApplet qApp, String sQunatity, String sTradeSym, String sExchange) {

        CScripInfo cScrip = new CScripInfo();

        String sArg1 = sExchange;
        if (sExchange.equals("NSE")) {
            sArg1 = "nse_cm";
        } else if (sExchange.equals("BSE")) {
            sArg1 = "bse_cm";
        } else if (sExchange.equals("NFO")) {
            sArg1 = "nse_fo";
        } else if (sExchange.equals("MCX")) {
            sArg1 = "mcx_fo";
        } else if (sExchange.equals("NCDEX")) {
            sArg1 = "ncx_fo";
        } else if (sExchange.equals("CDS")) {
            sArg1 = "cde_fo";
        } else if (sExchange.equals("NMCE")) {
            sArg1 = "nmc_fo";
        } else if (sExchange.equals("ICEX")) {
            sArg1 = "icx_fo";
        } else if (sExchange.equals("DGCX")) {
            sArg1 = "dgx_fo";
        } else if (sExchange.equals("NSEL")) {
            sArg1 = "nsel_sm";
        } else if (sExchange.equals("MCXSX")) {
            sArg1 = "mcx_sx";
        } else if (sExchange.equals("BFO")) {
            sArg1 = "bse_fo";
        } else if (sExchange.equals("MCXSXCM")) {
            sArg1 = "mcx_cm";
        } else if (sExchange.equals("MCXSXFO")) {
            sArg1 = "mcx_cmfo";
        }

        try {
            // The key is the trimmed symbol directly concatenated with the trimmed exchange code,
            // the same scheme used by Qty_Ncdex and ValidDiscQty.
            cScrip = (CScripInfo) qApp.oScripMap.get(sTradeSym.trim() + sExchange.trim());
            if (cScrip == null) {
                sMsg_popup = "Scrip details not available";
                return (false);
            }
            System.out.println("cScrip.iBoardLotQty:::::" + cScrip.iBoardLotQty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((sQunatity.equals("")) || (sQunatity.equals("0"))) {
            sMsg_popup = "                                         Quantity can not be 0 ";
            return (false);
        } else if (sQunatity.length() > 10) {
            sMsg_popup = "                                          Invalid Quantity";
            return (false);
        } else if (!validNum(sQunatity)) {
            sMsg_popup = "                                          Invalid  Quantity  ";
            return (false);
        } else {
            if (sExchange.equals("NFO")) {
                if (Integer.parseInt(sQunatity) > cScrip.iBoardLotQty) {
                    if (Integer.parseInt(sQunatity) % cScrip.iBoardLotQty != 0) {
                        sMsg_popup = "        Quantity should be multiple of BoardLotQuantity";
                        return (false);
                    }
                } else if (Integer.parseInt(sQunatity) < cScrip.iBoardLotQty) {
                    sMsg_popup = "          Quantity cannot be less than BoardLotQuantity";
                    return (false);
                }
            }
            if (!checkboardLot(sArg1, qApp.FlagLots, cScrip.iBoardLotQty, sQunatity)) {
                sMsg_popup = "Quantity should be Multiple of BoardLot Quantity : " + cScrip.iBoardLotQty;
                return (false);
            }
            if (Integer.parseInt(sQunatity) > Integer.MAX_VALUE) {
                sMsg_popup = "                                          Invalid  Quantity  ";
                return (false);
            } else
                return (true);
        }
    }

    /**
     * sFlg is a comma-separated list of "segment|mode" entries. The first entry whose segment
     * equals sArg and whose mode is "Weights" decides the result by testing whether sQt is a
     * multiple of ibrdq. If no entry matches, the method returns true.
     */
    boolean checkboardLot(String sArg, String sFlg, int ibrdq, String sQt) {
        // The limit of -1 keeps empty trailing entries. Those are skipped by the empty check, so a
        // flag string with extra commas still parses.
        String[] mySplitResult = sFlg.split("\\,", -1);
        for (int i = 0; i < mySplitResult.length; i++) {
            if (!mySplitResult[i].equals("")) {
                // Each non-empty entry must contain a "|". An entry without one yields a
                // single-element array, and reading index 1 throws ArrayIndexOutOfBoundsException.
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                if (SplitResult[0].equals(sArg) && SplitResult[1].equals("Weights")) {
                    // Worked example: with entry "nse_fo|Weights", sArg "nse_fo", ibrdq 25 and sQt
                    // "60", 60 % 25 = 10, so the method returns false. A zero ibrdq on a matching
                    // entry throws ArithmeticException.
                    int iqt = Integer.parseInt(sQt.trim());
                    if (iqt % ibrdq == 0)
                        return true;
                    else
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true only when every character lies between '0' and '9'. An empty string passes
     * because the loop never runs, so callers must test for emptiness themselves.
     */
    private boolean validNum(String inputStr) {

        for (int i = 0; i < inputStr.length(); i++) {


            char oneChar = inputStr.charAt(i);
            char comp = new String("0").charAt(0);
            char comp1 = new String("9").charAt(0);
            if (!((oneChar >= comp) && (oneChar <= comp1))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Splits on whether the price contains a decimal point. Each path checks format first, then
     * zero prices against the order type, then the circuit range and tick size when those are not
     * the "NO_DATA" marker.
     */
    boolean ValidPrice(String sPrice, String sExchnge, String sOrderType, String sLowPrcRange, String sHighPrcRange, String sTickSize, String sDec_precision) {

        boolean chkForPoint = false;
        for (int i = 0; i < sPrice.length(); i++) {

            if (sPrice.charAt(i) == '.') {
                chkForPoint = true;
                break;
            }

        }
        if (chkForPoint) {

            // indexOf(".") counts the digits before the point, so more than seven integer digits
            // are rejected.
            if (sPrice.indexOf(".") > 7) {
                sMsg_popup = "                                                 Invalid Price";
                return (false);
            } else if ((sPrice.substring(sPrice.indexOf(".")).length() > 3) && !sExchnge.equals("CDS") && !sExchnge.equals("MCXSX")) {
                sMsg_popup = "                                                 Invalid Price";
                return (false);
            } else if (!validPriceValue(sPrice)) {
                sMsg_popup = "                                            Invalid Price value ";
                return (false);
            } else if ((sPrice.length() > 9) && ((sExchnge.equals("NSE") || sExchnge.equals("BSE")))) {
                sMsg_popup = "                                                 Invalid Price";
                return (false);
            } else if ((sPrice.equals("")) || (sPrice.equals("0"))) {

                if ((sOrderType.equals("Market") || sOrderType.equals("SL-M"))) {
                    return true;
                } else {
                    System.out.println("came here 1");
                    sMsg_popup = "                                            PRICE can not be 0 ";
                    return (false);
                }

            } else if ((Float.parseFloat(sPrice) == 0)) {

                if (!(sOrderType.equals("Market") || sOrderType.equals("SL-M"))) {
                    System.out.println("came here 2");
                    sMsg_popup = "                                            PRICE can not be 0 ";
                    return (false);
                } else
                    return (true);

            } else {

                // CDS prices above 214 are rejected before the range and tick tests run.
                if (Double.parseDouble(sPrice) > 214 && sExchnge.equalsIgnoreCase("CDS")) {
                    sMsg_popup = "Please Enter Valid Price";
                    return (false);
                } else if (!sLowPrcRange.equals("NO_DATA") && !sHighPrcRange.equals("NO_DATA")) {
                    if ((Float.parseFloat(sPrice) < Float.parseFloat(sLowPrcRange)) || Float.parseFloat(sPrice) > Float.parseFloat(sHighPrcRange)) {
                        sMsg_popup = "                        Price Not Between Ckt Limit          \n Please Enter in Between " + sLowPrcRange + "  ---  " + sHighPrcRange;
                        return (false);
                    } else {
                        if (!sTickSize.equals("NO_DATA")) {

                            // Scales price and tick by 10^precision so the tick test works on
                            // whole numbers. With tick 0.05 and precision 2 the tick becomes 5.0.
                            // A price of 101.35 scales to about 10135, and rounding through "#.00"
                            // removes floating-point noise, so 10135 % 5 = 0 passes while 101.37
                            // gives 10137 % 5 = 2 and fails.
                            int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                            double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                            double num_temp = Double.parseDouble(sPrice) * Math.pow(10, iDecimal_Precision);

                            NumberFormat formatter = new DecimalFormat("#.00");
                            String sFormattedPrice = formatter.format(num_temp);
                            num_temp = Double.parseDouble(sFormattedPrice);

                            System.out.println("ticksize_temp-------->" + ticksize_temp + "Entered price  num_temp--------> " + num_temp + "num_temp % ticksize_temp" + (num_temp % ticksize_temp));

                            if (num_temp % ticksize_temp != 0) {
                                sMsg_popup = "Price should be multiple of tick size \t\t(" + sTickSize + ")";
                                return (false);
                            } else
                                return (true);
                        } else
                            return (true);
                    }
                } else {
                    // Reached when either circuit limit is unknown. It runs the same tick test as
                    // above without any range check.
                    if (!sTickSize.equals("NO_DATA")) {

                        int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                        double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                        double num_temp = Double.parseDouble(sPrice) * Math.pow(10, iDecimal_Precision);

                        NumberFormat formatter = new DecimalFormat("#.00");
                        String sFormattedPrice = formatter.format(num_temp);
                        num_temp = Double.parseDouble(sFormattedPrice);

                        System.out.println("ticksize_temp-------->" + ticksize_temp + "Entered price  num_temp--------> " + num_temp + "num_temp % ticksize_temp" + (num_temp % ticksize_temp));

                        if (num_temp % ticksize_temp != 0) {
                            sMsg_popup = "Price should be multiple of tick size \t\t(" + sTickSize + ")";
                            return (false);
                        } else
                            return (true);
                    } else
                        return (true);
                }
            }
        } else {
            // Without a point, the price must be digits only and at most seven characters long.
            // The empty string passes validPriceValue and reaches the zero test below.
            if (!validPriceValue(sPrice)) {
                sMsg_popup = "                                            Invalid Price value ";
                return (false);
            } else if (sPrice.length() > 7) {
                sMsg_popup = "                                                 Invalid Price";
                return (false);
            } else if ((sPrice.equals("")) || (sPrice.equals("0"))) {

                if ((sOrderType.equals("Market") || sOrderType.equals("SL-M"))) {
                    return true;
                } else {
                    System.out.println("came here 3");
                    sMsg_popup = "                                            PRICE can not be 0 ";
                    return (false);
                }

            } else if ((Float.parseFloat(sPrice) == 0)) {

                if ((sOrderType.equals("Market") || sOrderType.equals("SL-M"))) {
                    return true;
                } else {
                    System.out.println("came here ");
                    sMsg_popup = "                                            PRICE can not be 0 ";
                    return (false);
                }

            } else {
                // Prices without a decimal point are checked against the circuit limits but never
                // against the tick size. The CDS cap applies here only when a limit is missing.
                if (!sLowPrcRange.equals("NO_DATA") && !sHighPrcRange.equals("NO_DATA")) {
                    if ((Float.parseFloat(sPrice) < Float.parseFloat(sLowPrcRange)) || (Float.parseFloat(sPrice) > Float.parseFloat(sHighPrcRange))) {
                        sMsg_popup = "                        Price Out of Ckt Limit Range                \n Please Enter in Range of " + sLowPrcRange + "   ---   " + sHighPrcRange;
                        return (false);
                    } else {
                        return (true);
                    }
                } else {
                    if (Double.parseDouble(sPrice) > 214 && sExchnge.equalsIgnoreCase("CDS")) {
                        sMsg_popup = "Please Enter Valid Price";
                        return (false);
                    } else {
                        return (true);
                    }

                }
            }
        }
    }


    /**
     * Checks a trigger price for side "B" or "S" against the FirstRangePrice to SecondRangePrice
     * band, the circuit limits and the tick size. Any other sType returns true unchecked.
     */
    public boolean ValidCoPrice(String Price, String FirstRangePrice, String SecondRangePrice, String sType, String sTickSize, String sDec_precision, String Exch, String lowPriceRange, String highPriceRange) {

        System.out.println("lowPriceRange==" + lowPriceRange);
        System.out.println("highPriceRange==" + highPriceRange);

        // Only these three spellings count as empty or zero. A value such as "0.0" moves on to
        // numeric parsing.
        if (Price.equalsIgnoreCase("") || (Price.equalsIgnoreCase("0.00")) || (Price.equalsIgnoreCase("0"))) {

            sMsg_popup = "                                          Invalid Trigger Price ";
            return (false);

        } else if (sType.equalsIgnoreCase("B")) {

            // The parses are not guarded, so non-numeric price or band strings throw
            // NumberFormatException to the caller. The band test below is inclusive at both ends.
            double arg1 = Double.parseDouble(Price);
            double arg2 = Double.parseDouble(FirstRangePrice);
            double arg3 = Double.parseDouble(SecondRangePrice);
            System.out.println("buy");
            if ((arg1 < arg2) || (arg1 > arg3)) {
                sMsg_popup = "                                          Trigger Price is not within the Price Range";
                return (false);
            } else if (Exch.equalsIgnoreCase("CDS") && arg1 > 214) {
                sMsg_popup = "                                          Trigger Price is not within the Price Range";
                return (false);
            } else {
                // Circuit limits are compared only when both are known, and then before the tick
                // test, so a trigger outside them fails even if it is on a tick.
                if (!lowPriceRange.equals("NO_DATA") && !highPriceRange.equals("NO_DATA")) {
                    if (Double.parseDouble(Price) < Double.parseDouble(lowPriceRange)) {
                        sMsg_popup = "Trigger Price should be more than Lower circuit limit \t\t(" + lowPriceRange + ")";
                        return (false);
                    } else if (Double.parseDouble(Price) > Double.parseDouble(highPriceRange)) {
                        sMsg_popup = "Trigger Price should be less than Upper circuit limit \t\t(" + highPriceRange + ")";
                        return (false);
                    }
                }
                // Same scaled tick test as in ValidPrice. For example, tick 0.25 with precision 2
                // becomes 25, and a trigger of 10.50 becomes 1050, which passes because 1050 % 25
                // = 0.
                if (!sTickSize.equals("NO_DATA")) {

                    int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                    double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                    double num_temp = Double.parseDouble(Price) * Math.pow(10, iDecimal_Precision);

                    NumberFormat formatter = new DecimalFormat("#.00");
                    String sFormattedPrice = formatter.format(num_temp);
                    num_temp = Double.parseDouble(sFormattedPrice);

                    if (num_temp % ticksize_temp != 0.0) {
                        sMsg_popup = "Price should be multiple of tick size \t\t(" + sTickSize + ")";
                        return (false);
                    } else
                        return (true);
                } else
                    return (true);
            }
        } else if (sType.equalsIgnoreCase("S")) {
            double arg1 = Double.parseDouble(Price);
            double arg2 = Double.parseDouble(FirstRangePrice);
            double arg3 = Double.parseDouble(SecondRangePrice);
            // The sell side runs the same band, circuit and tick tests as the buy side, without
            // the CDS cap.
            if ((arg1 < arg2) || (arg1 > arg3)) {
                sMsg_popup = "                                          Trigger Price is not within the Price Range";
                return (false);
            } else {
                if (!lowPriceRange.equals("NO_DATA") && !highPriceRange.equals("NO_DATA")) {
                    if (Double.parseDouble(Price) < Double.parseDouble(lowPriceRange)) {
                        sMsg_popup = "Trigger Price should be more than Lower circuit limit \t\t(" + lowPriceRange + ")";
                        return (false);
                    } else if (Double.parseDouble(Price) > Double.parseDouble(highPriceRange)) {
                        sMsg_popup = "Trigger Price should be less than Upper circuit limit \t\t(" + highPriceRange + ")";
                        return (false);
                    }
                }
                if (!sTickSize.equals("NO_DATA")) {

                    int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                    double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                    double num_temp = Double.parseDouble(Price) * Math.pow(10, iDecimal_Precision);

                    NumberFormat formatter = new DecimalFormat("#.00");
                    String sFormattedPrice = formatter.format(num_temp);
                    num_temp = Double.parseDouble(sFormattedPrice);

                    if (num_temp % ticksize_temp != 0.0) {
                        sMsg_popup = "Price should be multiple of tick size \t\t(" + sTickSize + ")";
                        return (false);
                    } else
                        return (true);
                } else
                    return (true);
            }
        } else
            return (true);
    }

    /**
     * Rejects only a change from Limit to SL-L when the exchange is BSE. The applet parameter is
     * not read.
     */
    public boolean ValidOrderType(QuoteApplet qApp, String NewProd, String OldProd, String Exch) {
        System.out.println("NewProd :: " + NewProd + ":: OldProd ::" + OldProd + ":: Exch ::" + Exch);


        if (OldProd.equals("Limit") && NewProd.equals("SL-L") && Exch.equals("BSE")) {
            sMsg_popup = " Can not conver Limit to SL-L for BSE";
            return (false);
        }


        return (true);
    }

    /**
     * The modify variant blocks Limit to SL-L for both BSE and BFO.
     */
    public boolean ValidOrderType_modify(QuoteApplet qApp, String NewProd, String OldProd, String Exch, String status) {
        System.out.println("NewProd :: " + NewProd + ":: OldProd ::" + OldProd + ":: Exch ::" + Exch);


        if (OldProd.equals("Limit") && NewProd.equals("SL-L") && (Exch.equals("BSE") || Exch.equals("BFO"))) {
            sMsg_popup = " Can not conver Limit to SL-L";
            return (false);
        }

        // On MCXSXCM and MCXSXFO, changing to SL-L, SL-M or AU is allowed only while the order
        // status is exactly "trigger pending".
        if ((NewProd.equals("SL-L") || NewProd.equals("SL-M") || NewProd.equals("AU")) && (Exch.equals("MCXSXCM") || Exch.equals("MCXSXFO")) && !status.equals("trigger pending")) {
            sMsg_popup = " Can not conver to" + NewProd + "for " + Exch;
            return (false);
        }


        return (true);
    }


    /**
     * Validates a disclosed quantity in this order: digits only, within int range, board-lot
     * multiple, a minimum share of the total quantity for the exchange, and not more than the
     * total.
     */
    public boolean ValidDiscQty(String sExchng, String sDiscQty, String sTotQty, String Trad, QuoteApplet qApp) {

        CScripInfo cScrip = new CScripInfo();
        // Uses the same exchange-to-segment mapping as ValidQty so checkboardLot can find the
        // FlagLots entry.
        String sArg1 = sExchng;

        if (sExchng.equals("NSE")) {
            sArg1 = "nse_cm";
        } else if (sExchng.equals("BSE")) {
            sArg1 = "bse_cm";
        } else if (sExchng.equals("NFO")) {
            sArg1 = "nse_fo";
        } else if (sExchng.equals("MCX")) {
            sArg1 = "mcx_fo";
        } else if (sExchng.equals("NCDEX")) {
            sArg1 = "ncx_fo";
        } else if (sExchng.equals("CDS")) {
            sArg1 = "cde_fo";
        } else if (sExchng.equals("NMCE")) {
            sArg1 = "nmc_fo";
        } else if (sExchng.equals("ICEX")) {
            sArg1 = "icx_fo";
        } else if (sExchng.equals("DGCX")) {
            sArg1 = "dgx_fo";
        } else if (sExchng.equals("NSEL")) {
            sArg1 = "nsel_sm";
        } else if (sExchng.equals("MCXSX")) {
            sArg1 = "mcx_sx";
        } else if (sExchng.equals("BFO")) {
            sArg1 = "bse_fo";
        } else if (sExchng.equals("MCXSXCM")) {
            sArg1 = "mcx_cm";
        } else if (sExchng.equals("MCXSXFO")) {
            sArg1 = "mcx_cmfo";
        }

        try {
            // A missing scrip fails here. If the lookup itself throws, the exception is printed
            // and cScrip keeps the blank object made above, whose lot value is then used.
            cScrip = (CScripInfo) qApp.oScripMap.get(Trad.trim() + sExchng.trim());
            if (cScrip == null) {
                sMsg_popup = "Scrip details not available";
                return (false);
            }
            System.out.println("cScrip.iBoardLotQty:::::" + cScrip.iBoardLotQty);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!validNum(sDiscQty)) {
            sMsg_popup = "                                          Invalid Disc Quantity  ";
            return (false);
        } else if (Long.parseLong(sDiscQty) > Integer.MAX_VALUE) {
            sMsg_popup = "                                      Invalid Disc Quantity";
            return (false);
        } else if (!checkboardLot(sArg1, qApp.FlagLots, cScrip.iBoardLotQty, sDiscQty)) {
            sMsg_popup = "Disclosed Quantity should be Multiple of BoardLot Quantity : " + cScrip.iBoardLotQty;
            return (false);
        } else if ((Double.parseDouble(sDiscQty) < Double.parseDouble(sTotQty) * .1) && (sExchng.equals("CDS") || sExchng.equals("MCXSXFO") || sExchng.equals("MCXSX") || sExchng.equals("NSE") || sExchng.equals("BSE") || sExchng.equals("NCDEX") || sExchng.equals("NSEL"))) {
            sMsg_popup = "  Disclosed Qty must be more than 10% of Ordered Qty ";
            return (false);
        } else if ((Double.parseDouble(sDiscQty) < Double.parseDouble(sTotQty) * .25) && (sExchng.equals("MCX") || sExchng.equals("ICEX"))) {
            sMsg_popup = "  Disclosed Qty must be more than 25% of Ordered Qty ";
            return (false);
        } else if ((Double.parseDouble(sDiscQty) < Double.parseDouble(sTotQty) * .2) && (sExchng.equals("MCXSXCM") || sExchng.equals("MCXSXCM"))) {
            sMsg_popup = "   Disclosed Qty must be more than 20% of Ordered Qty ";
            return (false);
        } else if ((Integer.parseInt(sDiscQty)) > (Integer.parseInt(sTotQty))) {
            sMsg_popup = "  Disc Qty should be lesser than Qty ";
            return (false);
        } else
            return (true);
    }

    /**
     * An AU order type is allowed only when the series is AUC, on any exchange. On MCXSXCM, an AUC
     * series additionally requires the AU type.
     */
    public boolean ValidOrderType(String exch, String orderType, String series) {
        if ((exch.equals("MCXSXCM") && series.equals("AUC") && !orderType.equals("AU")) || (!series.equals("AUC") && orderType.equals("AU"))) {
            sMsg_popup = "  Orders can be placed only for AU order type for Auction scrips ";
            return (false);
        }
        return (true);
    }


    /**
     * Market protection is required for Market and SL-M orders on MCXSXCM and MCXSXFO. When
     * present, it must be below 100 with at most two decimals. A non-numeric value throws
     * NumberFormatException from parseDouble.
     */
    public boolean ValidMktProtection(String OrdType, String exch, String MktProtection) {


        boolean chkForPoint = false;

        for (int i = 0; i < MktProtection.length(); i++) {

            if (MktProtection.charAt(i) == '.') {
                chkForPoint = true;
                break;
            }

        }
        if ((exch.equals("MCXSXCM") || exch.equals("MCXSXFO")) && (OrdType.equals("Market") || OrdType.equals("SL-M")) && MktProtection.equals("")) {
            sMsg_popup = "  Please enter Market Protection %";
            return (false);
        } else if (!MktProtection.equals("") && Double.parseDouble(MktProtection) >= 100) {
            sMsg_popup = "  Please enter a valid Market Protection %";
            return (false);
        } else if (chkForPoint && MktProtection.substring(MktProtection.indexOf(".")).length() > 3) {

            sMsg_popup = "  Please enter a valid Market Protection %";
            return (false);
        } else
            return (true);
    }

    /**
     * Side code "3" means buy and "4" means sell. Any other code leaves buysell empty, so the
     * side-dependent comparisons below are skipped.
     */
    public boolean ValidTrigPrice(String sOrdTp, String sTrigPrc, String sBuySell, String sPrc, String Exch, String sLowPrcRange, String sHighPrcRange, String sTickSize, String sDec_precision, String ltRate) {

        String buysell = "";
        if (sBuySell.equals("3"))
            buysell = "Buy";
        else if (sBuySell.equals("4"))
            buysell = "Sell";

        // The format checks run before any numeric parse, so the Float.parseFloat calls below
        // receive only digits and points.
        if (!validPriceValue(sTrigPrc)) {
            sMsg_popup = "                                          Invalid Trigger Price value ";
            return (false);
        } else if ((sTrigPrc.equals("")) || (sTrigPrc.equals("0"))) {
            sMsg_popup = "                                            Invalid Trigger Price ";
            return (false);
        } else if (sTrigPrc.indexOf(".") > 7) {
            sMsg_popup = "                                             Invalid Trigger Price";
            return (false);
        } else if ((sTrigPrc.length() > 9) && ((Exch.equals("NSE") || Exch.equals("BSE")))) {
            sMsg_popup = "                                             Invalid Trigger Price";
            return (false);
        } else if (Float.parseFloat(sTrigPrc) == 0) {
            sMsg_popup = "                                           Trigger Price can not be 0 ";
            return (false);
        } else if (!sOrdTp.equals("SL-M") && (buysell.equals("Buy") && Float.parseFloat(sTrigPrc) >= Float.parseFloat(sPrc))) {
            sMsg_popup = "                            Trigger Price should be lesser than Price ";
            return (false);
        } else if (!sOrdTp.equals("SL-M") && (buysell.equals("Sell") && Float.parseFloat(sTrigPrc) <= Float.parseFloat(sPrc))) {
            sMsg_popup = "                            Trigger Price should be more than Price ";
            return (false);
        } else if (Exch.equalsIgnoreCase("CDS") && Float.parseFloat(sTrigPrc) > 214) {
            sMsg_popup = "                                             Invalid Trigger Price";
            return (false);
        } else if (((Exch.equalsIgnoreCase("MCXSXCM") || Exch.equalsIgnoreCase("MCXSXFO")) && (sOrdTp.equals("SL-L") || sOrdTp.equals("SL-M"))) && (buysell.equals("Buy") && Float.parseFloat(sTrigPrc) <= Float.parseFloat(ltRate))) {
            sMsg_popup = "         Trigger Price can not be less than Last Traded Price";
            return (false);
        } else if (((Exch.equalsIgnoreCase("MCXSXCM") || Exch.equalsIgnoreCase("MCXSXFO")) && (sOrdTp.equals("SL-L") || sOrdTp.equals("SL-M"))) && (buysell.equals("Sell") && Float.parseFloat(sTrigPrc) >= Float.parseFloat(ltRate))) {
            sMsg_popup = "         Trigger Price can not be more than Last Traded Price";
            return (false);
        } else if (!(sLowPrcRange.equals("NO_DATA") || sHighPrcRange.equals("NO_DATA"))) {

            if (!sTickSize.equals("NO_DATA")) {

                int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                double num_temp = Double.parseDouble(sTrigPrc) * Math.pow(10, iDecimal_Precision);

                NumberFormat formatter = new DecimalFormat("#.00");
                String sFormattedPrice = formatter.format(num_temp);
                num_temp = Double.parseDouble(sFormattedPrice);

                System.out.println("ticksize_temp-------->" + ticksize_temp + "Entered Trig price  num_temp--------> " + num_temp + "num_temp % ticksize_temp" + (num_temp % ticksize_temp));

                if (num_temp % ticksize_temp != 0) {
                    sMsg_popup = " Trigger Price should be multiple of tick size \t\t(" + sTickSize + ")";
                    return (false);
                } else
                    return (true);
            } else
                return (true);
        } else {
            if (!sTickSize.equals("NO_DATA")) {

                int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                double num_temp = Double.parseDouble(sTrigPrc) * Math.pow(10, iDecimal_Precision);

                NumberFormat formatter = new DecimalFormat("#.00");
                String sFormattedPrice = formatter.format(num_temp);
                num_temp = Double.parseDouble(sFormattedPrice);

                System.out.println("ticksize_temp-------->" + ticksize_temp + "Entered Trig price  num_temp--------> " + num_temp + "num_temp % ticksize_temp" + (num_temp % ticksize_temp));

                if (num_temp % ticksize_temp != 0) {
                    sMsg_popup = "Trigger Price should be multiple of tick size \t\t(" + sTickSize + ")";
                    return (false);
                } else
                    return (true);
            } else
                return (true);
        }
    }

    /**
     * Modify variant of ValidTrigPrice. For product code "CO", the price-side comparisons are
     * skipped, and a buy or sell order returns true right after the CDS cap, without the tick
     * test.
     */
    public boolean ValidTrigPrice_modify(String sOrdTp, String sTrigPrc, String sBuySell, String sPrc, String Exch, String sLowPrcRange, String sHighPrcRange, String sTickSize, String sDec_precision, String COPercentage, String RefLmtPrice, String Pcode) {
        String buysell = "";
        if (sBuySell.equals("3"))
            buysell = "Buy";
        else if (sBuySell.equals("4"))
            buysell = "Sell";

        // This formatter is reused below for tick rounding. The RefLmtPrice and COPercentage
        // parses on the next two lines throw NumberFormatException on non-numeric input before any
        // check runs.
        NumberFormat formatter = new DecimalFormat("#.00");
        // the CO price band is computed but its result is not used
        formatter.format(Float.parseFloat(RefLmtPrice) + ((double) Float.parseFloat(COPercentage) * Float.parseFloat(RefLmtPrice)));
        formatter.format(Float.parseFloat(RefLmtPrice) - ((double) Float.parseFloat(COPercentage) * Float.parseFloat(RefLmtPrice)));


        if (!validPriceValue(sTrigPrc)) {
            sMsg_popup = "                                          Invalid Trigger Price value ";
            return (false);
        } else if ((sTrigPrc.equals("")) || (sTrigPrc.equals("0"))) {
            sMsg_popup = "                                            Invalid Trigger Price ";
            return (false);
        } else if (sTrigPrc.indexOf(".") > 7) {
            sMsg_popup = "                                             Invalid Trigger Price";
            return (false);
        } else if ((sTrigPrc.length() > 9) && ((Exch.equals("NSE") || Exch.equals("BSE")))) {
            sMsg_popup = "                                             Invalid Trigger Price";
            return (false);
        } else if (Float.parseFloat(sTrigPrc) == 0) {
            sMsg_popup = "                                           Trigger Price can not be 0 ";
            return (false);
        } else if (!Pcode.equals("CO") && (!sOrdTp.equals("SL-M") && (buysell.equals("Buy") && Float.parseFloat(sTrigPrc) >= Float.parseFloat(sPrc)))) {
            sMsg_popup = "                            Trigger Price should be lesser than Price ";
            return (false);
        } else if (!Pcode.equals("CO") && (buysell.equals("Sell") && Float.parseFloat(sTrigPrc) <= Float.parseFloat(sPrc))) {
            sMsg_popup = "                            Trigger Price should be more than Price ";
            return (false);
        } else if (Exch.equalsIgnoreCase("CDS") && Float.parseFloat(sTrigPrc) > 214) {
            sMsg_popup = "                                             Invalid Trigger Price";
            return (false);
        } else if (Pcode.equals("CO") && (buysell.equals("Buy"))) {
            return (true);
        } else if (Pcode.equals("CO") && (buysell.equals("Sell"))) {
            return true;
        } else if (!(sLowPrcRange.equals("NO_DATA") || sHighPrcRange.equals("NO_DATA"))) {

            // Same scaled tick test as in ValidTrigPrice, using the shared formatter to round to
            // two decimals.
            if (!sTickSize.equals("NO_DATA")) {

                int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                double num_temp = Double.parseDouble(sTrigPrc) * Math.pow(10, iDecimal_Precision);

                String sFormattedPrice = formatter.format(num_temp);
                num_temp = Double.parseDouble(sFormattedPrice);

                System.out.println("ticksize_temp-------->" + ticksize_temp + "Entered Trig price  num_temp--------> " + num_temp + "num_temp % ticksize_temp" + (num_temp % ticksize_temp));

                if (num_temp % ticksize_temp != 0) {
                    sMsg_popup = " Trigger Price should be multiple of tick size \t\t(" + sTickSize + ")";
                    return (false);
                } else
                    return (true);
            } else
                return (true);
        } else {
            if (!sTickSize.equals("NO_DATA")) {

                int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
                double num_temp = Double.parseDouble(sTrigPrc) * Math.pow(10, iDecimal_Precision);

                String sFormattedPrice = formatter.format(num_temp);
                num_temp = Double.parseDouble(sFormattedPrice);

                System.out.println("ticksize_temp-------->" + ticksize_temp + "Entered Trig price  num_temp--------> " + num_temp + "num_temp % ticksize_temp" + (num_temp % ticksize_temp));

                if (num_temp % ticksize_temp != 0) {
                    sMsg_popup = "Trigger Price should be multiple of tick size \t\t(" + sTickSize + ")";
                    return (false);
                } else
                    return (true);
            } else
                return (true);
        }
    }

    /**
     * Accepts only digits and points, so it screens input before it reaches the float and double
     * parses. It does not limit the number of points, and an empty string returns true.
     */
    boolean validPriceValue(String inputStr) {

        for (int i = 0; i < inputStr.length(); i++) {

            char oneChar = inputStr.charAt(i);
            char comp = new String("0").charAt(0);
            char comp1 = new String("9").charAt(0);
            char comp2 = new String(".").charAt(0);
            if (!((oneChar >= comp) && (oneChar <= comp1) || (oneChar == comp2))) {
                return false;
            }
        }

        return true;

    }

}
