import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.io.Serializable;
import java.util.Calendar;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Order entry window whose fields and panels are laid out once per exchange by window_Setup. Every
 * widget is a package-visible field, so code in the same package can read the entered values
 * straight from these fields.
 */
public class OrderFrame extends JFrame implements Serializable{
  JLabel jlOrderType=new JLabel("Order Type");
JLabel jlSeries=new JLabel(" Series ");
    JLabel jlScripName=new JLabel("Scrip Name");
    /**
     * jlTotalQty, jlPrice and jlDiscQty are not created here. They must be assigned before
     * window_Setup runs, because every branch adds them to a panel.
     */
    JLabel jlTotalQty, jlPrice, jlDiscQty;
    JLabel jlValidity=new JLabel(" Validity ");
    JLabel jlPCode=new JLabel(" PCode ");
    JLabel jlTriggerPrice=new JLabel("Trigger");
    /**
     * jlExpiryDate, jlOption and jlStrikePrice are also not created here. They must exist before
     * window_Setup adds them, which the derivative branches do.
     */
    JLabel jlExpiryDate, jlOption,jlStrikePrice;
JLabel jlValidtill=new JLabel("Days/Date");
JLabel jlCal=new JLabel("Cal");
 JLabel jCOprice=new JLabel("CO Price Range");
 JLabel jCOPer=new JLabel("          CO Percentage");
JLabel jlMktProtection=new JLabel("MarketProtection%");
    //JComboBoxes
    JComboBox jcOrderType=new JComboBox();
    JComboBox jcValidity=new JComboBox();
    JComboBox jcPCode=new JComboBox();

    //Input fields
    JTextField jtSeries=new JTextField(3);
    JTextField jtScripName=new JTextField(9);
    JTextField jtTotalQty=new JTextField(5);
    JTextField jtPrice=new JTextField(6);
    JTextField jtDiscQty=new JTextField(5);
    JTextField jtStrikePrice=new JTextField(5);
    JTextField jtTriggerPrice=new JTextField(5);
    /**
     * Not created here. It must be assigned before window_Setup, since every branch adds it to
     * jPExpiry.
     */
    JTextField jtExpiryDate;
    JTextField jtOption=new JTextField(3);
/**
 * Not created here. It must be assigned before window_Setup, since every branch adds it to
 * jPCoPrice.
 */
JTextField jtCoPrice;
JTextField jtCoPer=new JTextField(6);
 JTextField jtMktProtection = new JTextField(5);
/**
 * Created with no column count, so its preferred width comes from its text and stays narrow while
 * it is empty.
 */
JTextField jtGTD=new JTextField();

    //JPanels
    JPanel jPSeries=new JPanel();
    JPanel jPScripName=new JPanel();
    JPanel jpQty=new JPanel();
    JPanel jPOrderType=new JPanel();
    JPanel jPPCode=new JPanel();
    JPanel jPValidity=new JPanel();
    JPanel jPDates=new JPanel();
    /**
     * Holds the calendar label and button, and is placed only for the exchanges that also show the
     * Days/Date panel.
     */
    JPanel jPCbut=new JPanel();
JPanel jPPrice=new JPanel();
/**
 * In the NFO branch this panel holds the strike price label and field instead of the disclosed
 * quantity ones.
 */
JPanel jPDiscQty=new JPanel();
JPanel jPStrikePrice=new JPanel();
JPanel jPTrigerPrice=new JPanel();
JPanel jPButton=new JPanel();
JPanel jPExpiry=new JPanel();
JPanel jPOption=new JPanel();
JPanel jPCoPrice=new JPanel();
JPanel jPCoPer=new JPanel();
/**
 * Placed on centerPanel only for MCXSXCM and MCXSXFO.
 */
JPanel jPMarketProtection=new JPanel();

    JButton jbMrktDepth=new JButton("MkDpt");
    JButton jbSubmit=new JButton("SUBMIT");
    JButton jbCalendar=new JButton();
    /**
     * One left-aligned FlowLayout is shared by every branch. Panels go in add order and wrap to a
     * new row when the width runs out.
     */
    FlowLayout flowLayout=new FlowLayout(FlowLayout.LEFT);
           NESTCalendar nCal;
    JPanel centerPanel=new JPanel();
    Calendar cToday1;
  //***************************Instance variables**************************
  String sExch;
  /**
   * Selecting the whole text means a new value typed after focusing replaces the old one instead
   * of being appended.
   */
  public void jtPrice_focusGained(FocusEvent fe)
  {
    jtPrice.selectAll();
  }
  public void jtTotal_focusGained(FocusEvent fe)
  {
    jtTotalQty.selectAll();
  }
  /**
   * Unlike price, quantity and disclosed quantity, the trigger price is not selected on focus, so
   * typing inserts at the caret.
   */
  public void jtTriggerPrice_focusGained(FocusEvent fe)
  {
  }

  /**
   * Each click builds a new NESTCalendar and overwrites nCal. This frame is passed as owner, and
   * the modify-order and basket frames are passed as null.
   */
  public void jbCalendar_actionPerformed()
  {
      System.out.println("Clicked on Calendar");
          ModifyOrderFrame mod = null;
        BasketTopFrame bt = null;
      nCal = new NESTCalendar(cToday1, false, this, 1,mod,bt);
  }

  public void jtDiscQty_focusGained(FocusEvent fe)
  {
    jtDiscQty.selectAll();
  }

  // Lays out the order entry panels for the selected exchange
  public void window_Setup(int height)
  {
    // Exactly one branch runs for a known exchange code. Any other code leaves centerPanel empty
    // and the frame size unchanged, and a null code throws NullPointerException here.
    if(sExch.equals("NSE"))
    {
        // The layout is set before any panel is added, so the add order below fixes the
        // left-to-right, wrapping placement.
        centerPanel.setLayout(flowLayout);
        // The width is fixed per exchange while the height comes from the caller. Branches with
        // more panels get wider frames, for example 910 for MCXSXCM and 1050 for MCXSXFO.
        this.setSize(770,height);
        jPSeries.add(jlSeries);
        jPSeries.add(jtSeries);
        jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);

        // jPExpiry is filled here but never added to centerPanel in this branch, so no expiry
        // field is shown for NSE. The same holds for MCXSXCM and BSE.
        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);
        jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         // The add order sets the on-screen order. Swing's default focus policy follows on-screen
         // position, so reordering these lines also changes the Tab order.
         centerPanel.add(jPOrderType);
         centerPanel.add(jPSeries);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPPCode);

        centerPanel.add(jPTrigerPrice);
        centerPanel.add(jPButton);

        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        // Every branch ends by setting this background, so a branch added later needs the same
        // line to look alike.
        jcOrderType.setBackground(Color.WHITE);

    }
    // This is a plain if, not else if. For NSE the chain below is still tested, but none of its
    // codes equal "NSE", so at most one branch still runs.
    if(sExch.equals("MCXSXCM"))
    {
         centerPanel.setLayout(flowLayout);
        // 910 wide instead of 770 to fit the market protection panel that NSE and BSE do not show.
        this.setSize(910,height);
        jPSeries.add(jlSeries);
        jPSeries.add(jtSeries);
        jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        // Market protection appears only here and in MCXSXFO.
        jPMarketProtection.add(jlMktProtection);
        jPMarketProtection.add(jtMktProtection);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPSeries);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPPCode);

        centerPanel.add(jPTrigerPrice);

         // Market protection sits just before the buttons, so the MkDpt/SUBMIT pair moves one slot
         // to the right compared with NSE.
         centerPanel.add(jPMarketProtection);
        centerPanel.add(jPButton);

        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);

    }
    else if(sExch.equals("BSE"))
    {
         centerPanel.setLayout(flowLayout);
        this.setSize(770,height);
        jPSeries.add(jlSeries);
        jPSeries.add(jtSeries);
        jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPSeries);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPPCode);

        centerPanel.add(jPTrigerPrice);
        centerPanel.add(jPButton);

        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);

    }
    else if(sExch.equals("NFO"))
    {
         centerPanel.setLayout(flowLayout);
        this.setSize(865,height);
        // Option type is shown read-only here and in every derivative branch except DGCX.
        jtOption.setEditable(false);
        // In NFO the disclosed quantity field is made read-only and never added to a panel,
        // because jPDiscQty gets the strike price instead.
        jtDiscQty.setEditable(false);
        // Position 0 is valid even when the field is empty, so this call cannot fail on a blank
        // field.
        jtDiscQty.setCaretPosition(0);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        // NFO reuses jPDiscQty for the strike price. MCXSXFO and CDS use the separate
        // jPStrikePrice panel and keep disclosed quantity as well.
        jPDiscQty.add(jlStrikePrice);
        jPDiscQty.add(jtStrikePrice);

        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);


         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

        centerPanel.add(jPPrice);
        centerPanel.add(jPDiscQty);

        centerPanel.add(jPValidity);
        centerPanel.add(jPPCode);

        // The derivative branches place jPExpiry, unlike NSE, MCXSXCM and BSE.
        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);

    }

    else if(sExch.equals("NCDEX"))
    {
         centerPanel.setLayout(flowLayout);
        this.setSize(995,height);

         jtDiscQty.setCaretPosition(0);
        jtOption.setEditable(false);
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        // Days/Date and the calendar button are laid out only for NCDEX, MCX, NSEL, MCXSX, NMCE,
        // ICEX and DGCX, which is why those frames are 995 wide.
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
        centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         // The date field and calendar button sit between validity and product code, so the two
         // stay next to each other in the flow.
         centerPanel.add(jPDates);

         centerPanel.add(jPCbut);
         centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);

        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        // Only the NCDEX branch disables jtGTD. The other branches that show it leave it in
        // whatever state it already has.
        jtGTD.setEnabled(false);
        jcOrderType.setBackground(Color.WHITE);

    }
    else if(sExch.equals("MCX"))
    {
         centerPanel.setLayout(flowLayout);
        this.setSize(995,height);
        jtDiscQty.setCaretPosition(0);
        jtOption.setEditable(false);
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

        jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPDates);

         centerPanel.add(jPCbut);
         centerPanel.add(jPPCode);

         centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }
    else if(sExch.equals("BFO"))
    {
         centerPanel.setLayout(flowLayout);
       this.setSize(870,height);
       jtDiscQty.setCaretPosition(0);
        jtOption.setEditable(false);
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
        centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }
    else if(sExch.equals("NSEL"))
    {
         centerPanel.setLayout(flowLayout);
       this.setSize(995,height);
        jtDiscQty.setCaretPosition(0);

        jtOption.setEditable(false);
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPDates);

         centerPanel.add(jPCbut);
         centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }
    else if(sExch.equals("MCXSX"))
    {
         centerPanel.setLayout(flowLayout);
       this.setSize(995,height);
        jtDiscQty.setCaretPosition(0);

        jtOption.setEditable(false);
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPDates);

         centerPanel.add(jPCbut);
         centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }
      else if(sExch.equals("MCXSXFO"))
    {
         centerPanel.setLayout(flowLayout);
       // At 1050 this is the widest frame, because it shows both a separate strike price panel and
       // market protection.
       this.setSize(1050,height);
        jtOption.setEditable(false);
        jtDiscQty.setCaretPosition(0);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);

        // Strike price gets its own panel here, so disclosed quantity stays visible alongside it.
        jPStrikePrice.add(jlStrikePrice);
        jPStrikePrice.add(jtStrikePrice);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPMarketProtection.add(jlMktProtection);
        jPMarketProtection.add(jtMktProtection);

        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);
        centerPanel.add(jPStrikePrice);
         centerPanel.add(jPValidity);
        centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);
        centerPanel.add(jPMarketProtection);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }

    else if(sExch.equals("NMCE"))
          {
         centerPanel.setLayout(flowLayout);
       this.setSize(995,height);
        jtOption.setEditable(false);
        jtDiscQty.setCaretPosition(0);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

        jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);

        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);



        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
        jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPDates);

         centerPanel.add(jPCbut);
         centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);

    }

      else if(sExch.equals("ICEX"))
          {
         centerPanel.setLayout(flowLayout);
       this.setSize(995,height);
         jtDiscQty.setCaretPosition(0);

        jtOption.setEditable(false);
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

        centerPanel.add(jPValidity);
        centerPanel.add(jPDates);
        centerPanel.add(jPCbut);
        centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }

      else if(sExch.equals("DGCX"))
          {
         centerPanel.setLayout(flowLayout);
       this.setSize(995,height);
         jtDiscQty.setCaretPosition(0);

        // DGCX does not set jtOption read-only, so option type stays editable here unless set
        // elsewhere.
        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);
        jPDates.add(jlValidtill);
        jPDates.add(jtGTD);
        jPCbut.add(jlCal);
        jPCbut.add(jbCalendar);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);

         centerPanel.add(jPOrderType);
       centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);

         centerPanel.add(jPValidity);
         centerPanel.add(jPDates);

         centerPanel.add(jPCbut);
         centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }
    else if(sExch.equals("CDS"))
    {
         centerPanel.setLayout(flowLayout);
       // CDS is 950 wide to fit its separate strike price panel. It has no date or calendar
       // panels.
       this.setSize(950,height);
        jtOption.setEditable(false);
        jtDiscQty.setCaretPosition(0);

        jPOrderType.add(jlOrderType);
        jPOrderType.add(jcOrderType);

        jPOption.add(jlOption);
        jPOption.add(jtOption);

          jPScripName.add(jlScripName);
        jPScripName.add(jtScripName);
        jpQty.add(jlTotalQty);
        jpQty.add(jtTotalQty);

        jPPrice.add(jlPrice);
        jPPrice.add(jtPrice);
        jPDiscQty.add(jlDiscQty);
        jPDiscQty.add(jtDiscQty);

        jPStrikePrice.add(jlStrikePrice);
        jPStrikePrice.add(jtStrikePrice);
        jPValidity.add(jlValidity);
        jPValidity.add(jcValidity);

        jPPCode.add(jlPCode);
        jPPCode.add(jcPCode);

        jPExpiry.add(jlExpiryDate);
        jPExpiry.add(jtExpiryDate);

        jPTrigerPrice.add(jlTriggerPrice);
        jPTrigerPrice.add(jtTriggerPrice);
        jPButton.add(jbMrktDepth);
        jPButton.add(jbSubmit);
                 jPCoPrice.add(jCOprice);
        jPCoPrice.add(jtCoPrice);
        jPCoPer.add(jCOPer);
        jPCoPer.add(jtCoPer);
         centerPanel.add(jPOrderType);
         centerPanel.add(jPOption);
         centerPanel.add(jPScripName);
         centerPanel.add(jpQty);

       centerPanel.add(jPPrice);
       centerPanel.add(jPDiscQty);
        centerPanel.add(jPStrikePrice);
         centerPanel.add(jPValidity);
        centerPanel.add(jPPCode);

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);
    }
  }

}
