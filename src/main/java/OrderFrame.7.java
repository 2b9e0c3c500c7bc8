import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Order entry window. Submit_actionPerformed checks the form field by field. When every check
 * passes, it fills oSubmit in a fixed positional order and relabels the submit button "Confirm".
 * The first failing check shows a warning and stops the build.
 */
public class OrderFrame extends JFrame implements Serializable {

    /**
     * Row data for the chosen instrument. Index 13 is sent as the scrip code and index 4 is passed
     * to ValidTrigPrice.
     */
    Object[] aObj;
    /**
     * Positional order payload, rebuilt on every Submit_actionPerformed call and read by index, so
     * the append order is part of the format and must match across branches. The order is:
     * exchange, scrip code, account, type, validity, quantity, price, order type, trigger price,
     * disclosed quantity, client id, order-type flag, product, GTD value, a constant field, and
     * trigger price again. That is sixteen elements, or seventeen for MCXSXFO and MCXSXCM, which
     * add market protection last. After a failed validation it holds only the fields appended
     * before the failure.
     */
    Vector oSubmit;

    JComboBox jcOrderType = new JComboBox();
    JComboBox jcValidity = new JComboBox();
    JComboBox jcPCode = new JComboBox();

    JTextField jtSeries = new JTextField(3);
    JTextField jtTotalQty = new JTextField(5);
    JTextField jtPrice = new JTextField(6);
    JTextField jtDiscQty = new JTextField(5);
    JTextField jtTriggerPrice = new JTextField(5);
    /**
     * Has no initializer. It must be created before a CO order is submitted, because every branch
     * splits its text on "--".
     */
    JTextField jtCoPrice;
    /**
     * Read only by the MCXSXFO and MCXSXCM branches, which send "0" when it is disabled.
     */
    JTextField jtMktProtection = new JTextField(5);
    JTextField jtGTD = new JTextField();
    /**
     * Appended as the GTD field by every branch; starts empty.
     */
    String sGTD_toSend = "";
    /**
     * Its label doubles as state. It is reset to "SUBMIT" at the start of each submit and set to
     * "Confirm" only after oSubmit is complete.
     */
    JButton jbSubmit = new JButton("SUBMIT");
    String sType;
    String sBuySell = "";
    public QuoteApplet qApp;
    warningDialog warning;
    String sExch;

    /**
     * The message for a valid_Validity() failure, shown instead of sMsg_popup.
     */
    String validVal;
    boolean bOrderType;

    /**
     * Passed unchanged to ValidPrice and ValidTrigPrice; holds "NO_DATA" until a range is
     * assigned.
     */
    String lowPriceRange = "NO_DATA";
    String highPriceRange = "NO_DATA";
    /**
     * CO range bounds, passed only to ValidCoPrice; default "0".
     */
    String lowPriceRange_co = "0";
    String highPriceRange_co = "0";


    /**
     * Handed to every price validator together with sDec_precision.
     */
    String sTickSize = "NO_DATA";
    /**
     * Decimal precision passed to the price validators; defaults to "2".
     */
    String sDec_precision = "2";

    /**
     * Product code; the only assignment in this file is "NA", in the BSE branch.
     */
    String Pcode;


    /**
     * Handles a press of the submit button. It checks the session, reads the per-exchange confirm
     * flags, resets oSubmit and the button label, then picks one branch by exchange. That branch
     * calls ConfirmTransctionCode() when the exchange's flag is "1", or RepeatTransactionCode() in
     * the final else. Unless qApp.bFirstTransaction is set, it then validates and appends fields.
     * A validation failure shows a dialog, usually focuses the offending field, and returns with a
     * partial oSubmit and the label still "SUBMIT".
     */
    void Submit_actionPerformed() {

        // Runs first, so the session is checked even when validation later fails or no branch
        // builds an order.
        qApp.SessionCheck();
        // Cleared on every submit attempt, whatever the outcome.
        qApp.check_count = 0;
        // each exchange check below reads the next "|"-separated flag of this parameter
        StringTokenizer confirmTransCode = new StringTokenizer(qApp.getParameter("BseNseNcdexNfoMcxCfo").trim(), "|");

        System.out.println("confirmTransCode:" + qApp.getParameter("BseNseNcdexNfoMcxCfo").trim());

        // A new Vector each call, so fields left from an earlier failed or confirmed attempt are
        // never carried into this one.
        oSubmit = new Vector();
        // Restored before any branch runs, so a "Confirm" label from an earlier call does not
        // survive an attempt that fails or builds nothing.
        jbSubmit.setText("SUBMIT");


        // Each else-if consumes one token before it tests the exchange, because nextToken() is the
        // left operand of && and always runs. The flag an exchange reads is therefore set by its
        // place in this chain: 1 NSE, 2 BSE, 3 NFO, 4 CDS, 5 MCX, 6 NCDEX, 7 ICEX, 8 NMCE, 9 DGCX,
        // 10 NSEL, 11 BFO, 12 MCXSX, 13 MCXSXFO, 14 MCXSXCM. For example, with "0|1|..." and sExch
        // "BSE", the first test reads "0" and fails, and the second reads "1" and matches.
        // Inserting, removing or reordering a branch moves the flag of every exchange tested after
        // it. An exchange not named in the chain reaches the final else only after all fourteen
        // tokens are read. If the parameter has fewer tokens than the tests reached, nextToken()
        // throws NoSuchElementException before any dialog is shown.
        if (confirmTransCode.nextToken().equals("1") && sExch.equals("NSE")) {
            // qApp.bFirstTransaction is read only after this call returns. The same ordering holds
            // for RepeatTransactionCode() in the final else.
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            // When bFirstTransaction is true, nothing is validated or appended: oSubmit stays
            // empty and the label stays "SUBMIT".
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                // The body runs at most once, because every path inside either returns or sets
                // pass to true. The loop never repeats a validation.
                while (!pass) {


                    // The first four fields go in before any validation, so even a validity
                    // failure leaves them in oSubmit.
                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);
                    // NSE sends the validity exactly as selected. Unlike BSE, MCX and most other
                    // branches, it does not turn "GTDys" into "GTD".
                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    oSubmit.add(jcValidity.getSelectedItem().toString());
                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), ((String) aObj[13]), sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    // With product CO, a price that fails ValidPrice is still appended. Only the
                    // NSE and MCXSXCM branches make this allowance for price; the others block CO
                    // as well.
                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        // jcPCode is read here, before the "SELECT" check further down. The
                        // allowance therefore applies whenever "CO" is the current selection.
                        if (!jcPCode.getSelectedItem().equals("CO")) {
                            JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                            jtPrice.requestFocus();
                            return;
                        }

                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    // A disabled trigger field sends "0" at position nine, whatever text it holds.
                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        // For CO, a failed ValidTrigPrice is let through here. The same trigger
                        // text is passed to ValidCoPrice later in the branch, with the CO range.
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, (String) aObj[4])) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                return;
                            }

                        }
                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        // Blank, "0", or any text that parses to zero, such as "00" or "0.00",
                        // sends "0" without calling ValidDiscQty. Because && evaluates left to
                        // right, parseDouble never sees blank text. Non-numeric text such as "12a"
                        // still throws NumberFormatException, which is not caught in this branch.
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }

                    oSubmit.add(qApp.clntid);
                    // The only element of oSubmit that is not a String.
                    oSubmit.add(new Boolean(bOrderType));




                    // The product check comes after the order-type flag is appended, so a "SELECT"
                    // failure leaves twelve fields in oSubmit.
                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        // The text must have the form "low--high". For example, "101.50--103.25"
                        // splits into "101.50" and "103.25". The pattern "\\--" matches exactly
                        // two hyphens. Text without "--", or with nothing after it such as "100--"
                        // (trailing empty strings are dropped), yields one element, and price[1]
                        // throws ArrayIndexOutOfBoundsException. No branch except NMCE catches
                        // that.
                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jcPCode.requestFocus();
                            return;
                        }


                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                    }
                    // Position fourteen: the GTD value as it stands. This branch runs no
                    // valid_Validity() check before appending it.
                    oSubmit.add(sGTD_toSend);
                    // Constant field. NSE and most branches send "0"; BSE and NCDEX send ""
                    // instead.
                    oSubmit.add(0 + "");
                    // For a non-CO product this is "0" when the trigger field is disabled. For CO
                    // it is the raw trigger text, even when position nine held "0". This branch
                    // does not replace a blank with "0".
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    // Set last, so a "Confirm" label means oSubmit holds every field.
                    jbSubmit.setText("Confirm");


                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("BSE")) {
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {


                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);//ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    // Only this branch trims the validity selection before passing it to
                    // ValidValidity.
                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString().trim(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    // "GTDys" in the combo box goes out as "GTD"; every other choice is sent
                    // unchanged. The same mapping is used by MCX, NCDEX, ICEX, NMCE, DGCX, NSEL,
                    // BFO, MCXSX, MCXSXFO and the final else.
                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());

                    }
                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), ((String) aObj[13]), sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    // Here a failing price also blocks CO orders. Only trigger price failures are
                    // let through for CO.
                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        // With a null parent, the price warning is centred on a default frame
                        // rather than on this window, unlike the warningDialog messages.
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, (String) aObj[4])) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }


                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);

                                // The warning is shown for CO as well; only the focus move is
                                // skipped for CO.
                                if (!jcPCode.getSelectedItem().equals("CO")) {
                                    jtDiscQty.requestFocus();
                                }
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }
                    oSubmit.add(qApp.clntid);

                    oSubmit.add(new Boolean(bOrderType));




                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        // The only place Pcode is written. It is set to "NA" just before returning
                        // for an unselected product.
                        Pcode = "NA";
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range


                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        // The CO trigger check compares against the range split from jtCoPrice and
                        // against lowPriceRange_co and highPriceRange_co.
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();



                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                    }

                    // Runs after the product is appended and before the GTD value, so a failure
                    // leaves thirteen fields. Its message comes from validVal rather than
                    // sMsg_popup, and focus goes to jtGTD.
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        // show() behaves like setVisible(true) used in the other warnings.
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }

                    oSubmit.add(sGTD_toSend);
                    // BSE sends an empty string in the constant field where most branches send
                    // "0".
                    oSubmit.add("");
                    // No blank-to-"0" replacement happens here, so an empty trigger that reached
                    // this point is sent empty.
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    jbSubmit.setText("Confirm");

                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("NFO")) {

            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {
                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    // The validity text is untrimmed, and NFO sends it as selected, with no
                    // "GTDys" mapping.
                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    oSubmit.add(jcValidity.getSelectedItem().toString());


                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, (String) aObj[4])) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    // Always true in this branch, so NFO always sends "0" as the disclosed
                    // quantity and jtDiscQty is never parsed.
                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));


                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        // A CO order reaching this point may have passed position nine with a
                        // trigger that failed ValidTrigPrice. This call decides whether it goes
                        // through.
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                    }
                    oSubmit.add(sGTD_toSend);
                    oSubmit.add(0 + "");

                    // An empty trigger becomes "0" before the final append. equalsIgnoreCase("")
                    // matches only the empty string.
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);

                    pass = true;

                    jbSubmit.setText("Confirm");
                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("CDS")) {

            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);

                    oSubmit.add(sType);
                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    oSubmit.add(jcValidity.getSelectedItem().toString());

                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    // Unlike the final else, which forces "0" for CDS, a flagged CDS order
                    // validates and sends the disclosed quantity.
                    if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {

                        if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtDiscQty.requestFocus();
                            return;
                        }
                        oSubmit.add(jtDiscQty.getText().trim());
                    } else {
                        oSubmit.add("0");
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range


                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        // Non-CO products also take the trailing trigger from the text field. That
                        // value can differ from position nine, which held "0" if the field was
                        // disabled. A blank still becomes "0" below.
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }



                    oSubmit.add(sGTD_toSend);
                    oSubmit.add(0 + "");

                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    jbSubmit.setText("Confirm");
                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("MCX")) {

            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }

                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }



                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {

                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }


                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        // The trailing trigger is the field text for every product, as in CDS.
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    // Same check as BSE; a failure here leaves thirteen fields and focuses jtGTD.
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }

                    oSubmit.add(sGTD_toSend);
                    // pass is set before the last two appends. The loop condition is tested only
                    // at the end of the iteration, so those fields are still added.
                    pass = true;
                    oSubmit.add(0 + "");

                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);

                    jbSubmit.setText("Confirm");
                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("NCDEX")) {

            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }



                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }


                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }


                    oSubmit.add(sGTD_toSend);
                    // NCDEX, like BSE, sends "" in the constant field.
                    oSubmit.add("");
                    // Unlike BSE, a blank trigger is turned into "0" here.
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    jbSubmit.setText("Confirm");

                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("ICEX")) {
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {
                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");

                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());

                    }


                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }


                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }

                    oSubmit.add(sGTD_toSend);
                    pass = true;
                    oSubmit.add(0 + "");

                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);

                    jbSubmit.setText("Confirm");

                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("NMCE")) {

            // The try covers the whole NMCE branch, including ConfirmTransctionCode(). A runtime
            // exception is printed and swallowed here: a NumberFormatException from the disclosed
            // quantity, or an ArrayIndexOutOfBoundsException from the CO range, for example. That
            // leaves oSubmit partial and the label at "SUBMIT". Every other branch lets the same
            // exceptions propagate to the caller.
            try {
                ConfirmTransctionCode();
                String TriggerPrice = "0";
                if (!qApp.bFirstTransaction) {
                    boolean pass = false;
                    while (!pass) {

                        oSubmit.add(sExch);
                        oSubmit.add((String) aObj[13]);
                        //ScripCode
                        oSubmit.add(qApp.sAccountId);
                        oSubmit.add(sType);

                        if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jcValidity.requestFocus();
                            return;
                        }

                        if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                            oSubmit.add("GTD");
                        } else {
                            oSubmit.add(jcValidity.getSelectedItem().toString());
                        }

                        if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTotalQty.requestFocus();
                            return;
                        }


                        oSubmit.add(jtTotalQty.getText().trim());



                        if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                            JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                            jtPrice.requestFocus();
                            return;
                        }


                        oSubmit.add(jtPrice.getText().trim());

                        oSubmit.add(jcOrderType.getSelectedItem().toString());

                        if (!jtTriggerPrice.isEnabled()) {
                            oSubmit.add("0");
                            TriggerPrice = "0";
                        } else {
                            if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                                if (!jcPCode.getSelectedItem().equals("CO")) {
                                    warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                    warning.setVisible(true);
                                    jtTriggerPrice.requestFocus();
                                    return;
                                }

                            }

                            oSubmit.add(jtTriggerPrice.getText().trim());
                            TriggerPrice = jtTriggerPrice.getText().trim();
                        }

                        if (sExch.equals("NFO")) {
                            oSubmit.add("0");
                        } else {
                            if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                                if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                    warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                    warning.setVisible(true);
                                    jtDiscQty.requestFocus();
                                    return;
                                }
                                oSubmit.add(jtDiscQty.getText().trim());
                            } else {
                                oSubmit.add("0");
                            }
                        }



                        oSubmit.add(qApp.clntid);
                        oSubmit.add(new Boolean(bOrderType));

                        if (jcPCode.getSelectedItem().equals("SELECT")) {

                            warning = new warningDialog(OrderFrame.this, "InValid Product");
                            warning.setVisible(true);
                            jcPCode.requestFocus();
                            return;
                        }



                        if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                            String PriceRange = jtCoPrice.getText();
                            String price[] = PriceRange.split("\\--");
                            String firstpricerange = price[0];
                            String secondpricerange = price[1];
                            if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }
                            oSubmit.add(jcPCode.getSelectedItem().toString());
                            TriggerPrice = jtTriggerPrice.getText().trim();
                        } else {
                            // The assignment order differs from the other branches, but the
                            // outcome is the same: the trailing trigger is the field text.
                            TriggerPrice = jtTriggerPrice.getText().trim();
                            oSubmit.add(jcPCode.getSelectedItem().toString());
                        }


                        if (!valid_Validity()) {
                            warning = new warningDialog(OrderFrame.this, validVal);
                            warning.show();
                            jtGTD.requestFocus();
                            return;
                        }

                        oSubmit.add(sGTD_toSend);
                        oSubmit.add(0 + "");
                        if (TriggerPrice.equalsIgnoreCase("")) {
                            TriggerPrice = "0";

                        }
                        oSubmit.add(TriggerPrice);

                        pass = true;
                        jbSubmit.setText("Confirm");

                    }
                    return;
                }
            } catch (Exception EX) {
                EX.printStackTrace();
                System.out.println("EX" + EX);
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("DGCX")) {
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }

                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }



                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }


                    oSubmit.add(sGTD_toSend);
                    pass = true;

                    oSubmit.add(0 + "");
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);

                    jbSubmit.setText("Confirm");

                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("NSEL")) {

            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }


                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }

                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));


                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }


                    oSubmit.add(sGTD_toSend);
                    pass = true;
                    oSubmit.add(0 + "");
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);

                    jbSubmit.setText("Confirm");

                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("BFO")) {

            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }


                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }



                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }


                    oSubmit.add(sGTD_toSend);
                    pass = true;

                    oSubmit.add(0 + "");
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);
                    jbSubmit.setText("Confirm");
                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("MCXSX")) {
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }


                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }



                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }


                    oSubmit.add(sGTD_toSend);
                    pass = true;
                    oSubmit.add(0 + "");
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);

                    jbSubmit.setText("Confirm");
                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("MCXSXFO")) {
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }


                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }



                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }

                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }



                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));

                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }


                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();

                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }


                    oSubmit.add(sGTD_toSend);
                    // pass is already true before market protection is checked. A failing
                    // ValidMktProtection still returns before the label becomes "Confirm".
                    pass = true;
                    oSubmit.add(0 + "");
                    if (TriggerPrice.equalsIgnoreCase("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);
                    // Market protection goes after the trailing trigger price, as the last
                    // element. A disabled field sends "0". A failure moves no focus.
                    if (!jtMktProtection.isEnabled()) {
                        oSubmit.add("0");
                    } else {
                        if (!qApp.CommonFunctionQA.ValidMktProtection(jcOrderType.getSelectedItem().toString().trim(), sExch, jtMktProtection.getText().toString())) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            return;
                        }
                        oSubmit.add(jtMktProtection.getText().trim());
                    }

                    jbSubmit.setText("Confirm");
                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("MCXSXCM")) {
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    oSubmit.add(jcValidity.getSelectedItem().toString());
                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), (String) aObj[13], sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        // As in NSE, a CO order keeps a price that failed ValidPrice.
                        if (!jcPCode.getSelectedItem().equals("CO")) {
                            JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                            jtPrice.requestFocus();
                            return;
                        }

                    }

                    oSubmit.add(jtPrice.getText().trim());

                    // Only MCXSXCM checks the order type, here together with the series text. The
                    // check comes after price is appended, so a failure leaves seven fields. No
                    // field receives focus.
                    if (!qApp.CommonFunctionQA.ValidOrderType(sExch, jcOrderType.getSelectedItem().toString().trim(), jtSeries.getText().toString())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        return;
                    }
                    oSubmit.add(jcOrderType.getSelectedItem().toString());


                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, (String) aObj[4])) {
                            // For a non-CO product, a trigger failure returns without moving
                            // focus. NSE does the same; the other branches focus jtTriggerPrice.
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                return;
                            }

                        }
                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                // A disclosed quantity failure moves no focus here.
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }

                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));


                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range
                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            // Focus goes to the product combo for a CO range failure, as in NSE;
                            // the other branches focus the trigger field.
                            jcPCode.requestFocus();
                            return;
                        }


                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                    }
                    oSubmit.add(sGTD_toSend);
                    oSubmit.add(0 + "");
                    // As in NSE, a non-CO product with a disabled trigger sends "0", and no blank
                    // is replaced.
                    oSubmit.add(TriggerPrice);
                    if (!jtMktProtection.isEnabled()) {
                        oSubmit.add("0");
                    } else {
                        if (!qApp.CommonFunctionQA.ValidMktProtection(jcOrderType.getSelectedItem().toString().trim(), sExch, jtMktProtection.getText().toString())) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            return;
                        }
                        oSubmit.add(jtMktProtection.getText().trim());
                    }

                    // Here pass is set after market protection, so every return above leaves the
                    // label at "SUBMIT".
                    pass = true;
                    jbSubmit.setText("Confirm");
                }
                return;
            }


        } else {


            // Reached when the current exchange's flag is not "1", or when the exchange is not
            // named in the chain. By then every flag test above has consumed a token.
            RepeatTransactionCode();

            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                // Declared inside the bFirstTransaction check here, unlike the other branches; the
                // behaviour is the same.
                String TriggerPrice = "0";
                while (!pass) {

                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);//ScripCode
                    oSubmit.add(qApp.sAccountId);

                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(), jcOrderType.getSelectedItem().toString().trim())) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jcValidity.requestFocus();
                        return;
                    }
                    // Every exchange that falls through to here gets the "GTDys" to "GTD" mapping,
                    // including NSE, NFO, CDS and MCXSXCM, which skip it in their own branches.
                    if (jcValidity.getSelectedItem().toString().trim().equals("GTDys")) {
                        oSubmit.add("GTD");
                    } else {
                        oSubmit.add(jcValidity.getSelectedItem().toString());
                    }

                    if (!qApp.CommonFunctionQA.ValidQty(qApp, jtTotalQty.getText().trim(), ((String) aObj[13]), sExch)) {
                        warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                        warning.setVisible(true);
                        jtTotalQty.requestFocus();
                        return;
                    }
                    oSubmit.add(jtTotalQty.getText().trim());

                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                        jtPrice.requestFocus();
                        return;


                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        if (!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), jtTriggerPrice.getText().trim(), sBuySell, jtPrice.getText().trim(), sExch, lowPriceRange, highPriceRange, sTickSize, sDec_precision, ((String) aObj[4]))) {
                            if (!jcPCode.getSelectedItem().equals("CO")) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtTriggerPrice.requestFocus();
                                return;
                            }

                        }

                        oSubmit.add(jtTriggerPrice.getText().trim());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }

                    // NFO and CDS reach this branch when their flag is not "1". Both then send "0"
                    // and jtDiscQty is not parsed.
                    if (sExch.equals("NFO") || sExch.equals("CDS")) {
                        oSubmit.add("0");
                    } else {
                        if (jtDiscQty.getText().trim().equals("") == false && jtDiscQty.getText().trim().equals("0") == false && Double.parseDouble(jtDiscQty.getText().trim()) != 0.0) {
                            if (!qApp.CommonFunctionQA.ValidDiscQty(sExch, jtDiscQty.getText().trim(), jtTotalQty.getText().trim(), ((String) aObj[13]), qApp)) {
                                warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                                warning.setVisible(true);
                                jtDiscQty.requestFocus();
                                return;
                            }
                            oSubmit.add(jtDiscQty.getText().trim());
                        } else {
                            oSubmit.add("0");
                        }
                    }

                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));




                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

                        String PriceRange = jtCoPrice.getText();
                        String price[] = PriceRange.split("\\--");
                        String firstpricerange = price[0];
                        String secondpricerange = price[1];
                        if (!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(), firstpricerange, secondpricerange, sType, sTickSize, sDec_precision, sExch, lowPriceRange_co, highPriceRange_co)) {
                            warning = new warningDialog(OrderFrame.this, qApp.CommonFunctionQA.sMsg_popup);
                            warning.setVisible(true);
                            jtTriggerPrice.requestFocus();
                            return;
                        }


                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    } else {
                        oSubmit.add(jcPCode.getSelectedItem().toString());
                        // The trailing trigger is the field text for every product here.
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }
                    // valid_Validity() applies to every exchange that reaches the final else,
                    // including those whose own branch skips it.
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }
                    oSubmit.add(sGTD_toSend);
                    oSubmit.add(0 + "");
                    // Same blank-to-"0" rule as the flagged branches that use equalsIgnoreCase.
                    if (TriggerPrice.equals("")) {
                        TriggerPrice = "0";
                    }
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    jbSubmit.setText("Confirm");
                }
                return;
            }
        }

    }


}
