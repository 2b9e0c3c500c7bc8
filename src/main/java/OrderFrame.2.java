import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

// Order entry window: builds the fields and layout, wires up key, focus and action
// listeners, and applies the exchange-specific labels and settings.
public class OrderFrame extends JFrame implements Serializable
{
    
       /**
        * Order data indexed by position. Index 0 is the exchange and 3 the trade symbol. Fields
        * from 15 up shift by one slot between buy and sell, so every read checks sType first.
        */
       Object aObj[]; 
       
      JLabel jlOrderType = new JLabel("Order Type");
      JLabel jlSeries = new JLabel(" Series ");
      JLabel jlScripName = new JLabel("Scrip Name");
      JLabel jlTotalQty;
      JLabel jlPrice;
      JLabel jlDiscQty;        
      JLabel jlValidity = new JLabel(" Validity ");
      JLabel jlPCode = new JLabel(" PCode ");
      JLabel jlTriggerPrice = new JLabel("Trigger");
      JLabel jlExpiryDate;
      JLabel jlOption;
      JLabel jlInstrument;
      JLabel jlStrikePrice;
      JLabel jlValidtill = new JLabel("Days/Date");
      JLabel jlCal = new JLabel("Cal");
      JLabel jCOprice = new JLabel("CO Price Range");
      JLabel jCOPer = new JLabel("          CO Percentage");
      JLabel jlMktProtection = new JLabel("MarketProtection%");
      
      
      JComboBox jcOrderType = new JComboBox();
      JComboBox jcValidity = new JComboBox();
      JComboBox jcPCode = new JComboBox();
      
      JTextField jtSeries = new JTextField(3);
      JTextField jtScripName = new JTextField(9);
      JTextField jtTotalQty = new JTextField(5);
      JTextField jtPrice = new JTextField(6);
      JTextField jtDiscQty = new JTextField(5);
      JTextField jtStrikePrice = new JTextField(5);
      JTextField jtTriggerPrice = new JTextField(5);
      JTextField jtExpiryDate;
      JTextField jtOption = new JTextField(3);
      JTextField jtCoPrice;
      JTextField jtCoPer = new JTextField(6);
      JTextField jtMktProtection = new JTextField(5);
      JTextField jtGTD = new JTextField();
      
      JPanel jPSeries = new JPanel();
      JPanel jPScripName = new JPanel();
      JPanel jpQty = new JPanel();
      JPanel jPOrderType = new JPanel();
      JPanel jPPCode = new JPanel();
      JPanel jPTradeType = new JPanel();
      JPanel jPValidity = new JPanel();
      JPanel jPDates = new JPanel();
      JPanel jPCbut = new JPanel();
      JPanel jPPrice = new JPanel();
      JPanel jPDiscQty = new JPanel();
      JPanel jPStrikePrice = new JPanel();
      JPanel jPTrigerPrice = new JPanel();
      JPanel jPButton = new JPanel();
      JPanel jPExpiry = new JPanel();
      JPanel jPOption = new JPanel();
      JPanel jPCoPrice = new JPanel();
      JPanel jPCoPer = new JPanel();
      JPanel jPMarketProtection = new JPanel();
      JButton  jbMrktDepth = new JButton("MkDpt");
      JButton jbSubmit = new JButton("SUBMIT");
      JButton jbCalendar = new JButton();        
      GridLayout gridLayout = new GridLayout(2,1);
        
      JPanel centerPanel = new JPanel();
      
     
      
      Color cButtonSell;
      Color cButtonBuy;
      Color cBackground;
      
      String sType;
      String sTouchlineInfo = null;
      String sDefProd = "",sDefVal = "",sdefOrd = "";
      
     /**
      * Must be set before jbInit runs. It supplies the button colours, FlagLots and the applet
      * parameters read there.
      */
     public QuoteApplet qApp;
       String sExch,sTradeSymbol;
       String lowPriceRange="NO_DATA";
       String highPriceRange="NO_DATA";
        String sDec_precision = "2";
    Font place_font;
    Font place_label_font;

    /**
     * Makes Enter on the calendar button run the same action as a mouse click.
     */
    class CalKey_adapter implements KeyListener{
        ModifyOrderFrame of;
        CalKey_adapter(OrderFrame of1){
            
        }
        public void keyPressed(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        jbCalendar_actionPerformed();
        }
       public void keyReleased(KeyEvent e) {}
       public void keyTyped(KeyEvent e){}
     }

    /**
     * Builds the window. aObj, qApp and sType must already be set. A null aObj[0], aObj[3] or
     * aObj[4], or a null sType, throws here; only the precision block below catches it.
     */
    void jbInit() 
    {
                
        setResizable(false);
        getContentPane().add(centerPanel);
        centerPanel.setLayout(gridLayout);
        sExch =  (String)aObj[0];
       
        sTradeSymbol = aObj[3].toString();
        Vector<Integer> temp1=new Vector();
        Vector<Integer> temp2=new Vector(); 
        // Each colour is a pipe-separated list, and its first three entries are used as RGB, e.g.
        // "0|128|255". Fewer than three entries, a non-numeric entry or a value outside 0..255
        // throws, and nothing catches it.
        String temp3[]=qApp.ColorBuyButton.split("\\|");
        String temp4[]=qApp.ColorSellButton.split("\\|");
        
        for(int i=0;i<temp3.length;i++) {
             int ab=Integer.parseInt(temp3[i]);
             temp1.add(ab);}
        for(int i=0;i<temp4.length;i++) {
             int ab=Integer.parseInt(temp4[i]);
             temp2.add(ab);}
             // Precision comes from aObj[21] for buy and aObj[15] for sell, and must be a Short. A
             // wrong type, a short array or any sType other than B or S leaves the default "2";
             // the exception is only printed.
             try {
                 if (sType.equalsIgnoreCase("B"))
             sDec_precision = String.valueOf((Short)aObj[21]);
            else if(sType.equalsIgnoreCase("S"))
             sDec_precision = String.valueOf((Short)aObj[15]);
    } catch (Exception e) {e.printStackTrace();}  
        
        // An empty price becomes "0". This keeps Double.parseDouble on aObj[4] in the order-type
        // handler from throwing on an empty string.
        if(aObj[4].equals("")){aObj[4]="0";}
        cButtonSell = new Color(temp2.get(0),temp2.get(1),temp2.get(2));
        cButtonBuy = new Color(temp1.get(0),temp1.get(1),temp1.get(2));
      
      if( sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE") )
            jtCoPrice = new JTextField();
      else
          jtCoPrice=new JTextField();
      
      // Quantities are shown in lots unless FlagLots marks the exchange as "Weights"
      boolean bFlag=false;
     // FlagLots is a comma-separated list of "segment|mode" entries, e.g.
     // "mcx_fo|Weights,ncx_fo|Lots". The -1 limit keeps trailing empty entries, which the check
     // below skips. Any mode other than "Weights" switches to lots. If a segment appears twice,
     // the later entry wins. An entry with no "|" throws only when its segment matches this
     // exchange.
     String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
 for(int i=0;i<mySplitResult.length;i++)
  {
   if(!mySplitResult[i].equals(""))
    {
    String[] SplitResult = mySplitResult[i].split("\\|",-1);
    if(SplitResult[0].equals("ncx_fo") && sExch.equalsIgnoreCase("NCDEX"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("mcx_fo") && sExch.equalsIgnoreCase("MCX"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("dgx_fo") && sExch.equalsIgnoreCase("DGCX"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("nmc_fo") && sExch.equalsIgnoreCase("NMCE"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("icx_fo") && sExch.equalsIgnoreCase("ICEX"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("nsel_sm") && sExch.equalsIgnoreCase("NSEL"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("mcx_sx") && sExch.equalsIgnoreCase("MCXSX"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("bse_fo") && sExch.equalsIgnoreCase("BFO"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
    if(SplitResult[0].equals("mcx_cmfo") && sExch.equalsIgnoreCase("MCXSXFO"))
        { if(SplitResult[1].equals("Weights")) bFlag=false; else bFlag=true; }
     }
  } 
     // Qty and Price labels for these exchanges carry extra text from aObj. Buy reads index 18 for
     // quantity and 20 then 19 for price. Sell reads 19 for quantity and 21 then 20 for price.
     if (sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("NSEL") || sExch.equalsIgnoreCase("MCXSX"))
{
  if(sType.equalsIgnoreCase("B")){
      jlTotalQty = (bFlag)?new JLabel("Lot("+aObj[18].toString()+")"):new JLabel("Qty("+aObj[18].toString()+")");
      jlPrice = new JLabel("Price("+aObj[20].toString()+aObj[19].toString()+")");
      }
   else{
          jlPrice = new JLabel("Price("+aObj[21].toString()+aObj[20].toString()+")");
          jlTotalQty = (bFlag)?new JLabel("Lot("+aObj[19].toString()+")"):new JLabel("Qty("+aObj[19].toString()+")");
      }
}
    else {
               jlPrice = new JLabel("Price");
               jlTotalQty = new JLabel("Qty");
      }
  // The disclosed-quantity label follows bFlag for every exchange, including those whose quantity
  // label stays plain "Qty".
  jlDiscQty =  (bFlag)?new JLabel("Disc Lot"):new JLabel("Disc Qty");
        Font fButton = new Font("Verdana",Font.BOLD,11);
         place_font = new Font("Verdana",Font.PLAIN,11);
        place_label_font = new Font("Verdana",Font.BOLD,10);
        SoftBevelBorder sbb = new SoftBevelBorder(SoftBevelBorder.RAISED);
        // The CO fields start hidden and read-only.
        jtCoPer.setVisible(false);
        jtCoPrice.setVisible(false);
        jCOPer.setVisible(false);
        jCOprice.setVisible(false);
        jtCoPer.setEditable(false);
        jtCoPrice.setEditable(false);
        jlInstrument = new JLabel("Instrmnt");
        jlExpiryDate = new JLabel("Expr Date");
        jlOption = new JLabel("Option");
        jlStrikePrice = new JLabel("Strike Prc");
        jtExpiryDate = new JTextField(7);
        jtExpiryDate.setEditable(false);
        jtExpiryDate.setCaretPosition(0);
        
        jlExpiryDate.setFont(place_label_font);
        jlInstrument.setFont(place_label_font);
        jtExpiryDate.setFont(place_font);
        jlOption.setFont(place_label_font);
        jlStrikePrice.setFont(place_label_font);
         jbSubmit.setFont(fButton);
        jbSubmit.setBorder(sbb);
        jbMrktDepth.setFont(fButton);
        jbMrktDepth.setBorder(sbb);
        jbCalendar.setFont(fButton);
        jbCalendar.setBorder(sbb);
         
            // Every column panel is 78 high. That fits two 25-high rows under the default
            // FlowLayout gaps: 5+25+5+25+5 = 65.
            jPOrderType.setPreferredSize(new Dimension(67,78));
            jPSeries.setPreferredSize(new Dimension(55,78));
            jPScripName.setPreferredSize(new Dimension(110,78));
            jpQty.setPreferredSize(new Dimension(70,78));
            jPPCode.setPreferredSize(new Dimension(75,78));
            jPTradeType.setPreferredSize(new Dimension(63,78));
            jPValidity.setPreferredSize(new Dimension(63,78));
            jPDates.setPreferredSize(new Dimension(90,78));
            jPCbut.setPreferredSize(new Dimension(35,78));
            jPPrice.setPreferredSize(new Dimension(75,78));
            jPDiscQty.setPreferredSize(new Dimension(63,78));
            jPStrikePrice.setPreferredSize(new Dimension(63,78));
            jPTrigerPrice.setPreferredSize(new Dimension(65,78));
            jPButton.setPreferredSize(new Dimension(63,78));
            jPExpiry.setPreferredSize(new Dimension(85,78));
            jPOption.setPreferredSize(new Dimension(50,78));
            jPCoPrice.setPreferredSize(new Dimension(150,78));
            jPCoPer.setPreferredSize(new Dimension(150,78));
            jPMarketProtection.setPreferredSize(new Dimension(120,78));
            
            jcOrderType.setPreferredSize(new Dimension(65,25));
            jlOrderType.setPreferredSize(new Dimension(67,25));
            jlSeries.setPreferredSize(new Dimension(45,25));
            jtSeries.setPreferredSize(new Dimension(58,25));
            jlOption.setPreferredSize(new Dimension(45,25));
            jtOption.setPreferredSize(new Dimension(58,25));
            jcPCode.setPreferredSize(new Dimension(74,25));
            jlPCode.setPreferredSize(new Dimension(50,25));
            jcValidity.setPreferredSize(new Dimension(63,25));
            jlValidity.setPreferredSize(new Dimension(57,25));
            jtTotalQty.setPreferredSize(new Dimension(58,25));
           // The longer "Lot(...)" and "Qty(...)" labels need the wider 70 for these exchanges.
           if (sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("NSEL") || sExch.equalsIgnoreCase("MCXSX"))
            jlTotalQty.setPreferredSize(new Dimension(70,25));
           else
            jlTotalQty.setPreferredSize(new Dimension(58,25));
               
            jtPrice.setPreferredSize(new Dimension(58,25));
             // The price label here includes text from aObj, so it needs 78 instead of 40.
             if (sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("NSEL") || sExch.equalsIgnoreCase("MCXSX"))
            jlPrice.setPreferredSize(new Dimension(78,25));
           else
                jlPrice.setPreferredSize(new Dimension(40,25));
            jtDiscQty.setPreferredSize(new Dimension(58,25));
            jlDiscQty.setPreferredSize(new Dimension(58,25));
            jtTriggerPrice.setPreferredSize(new Dimension(80,25));
            jlTriggerPrice.setPreferredSize(new Dimension(50,25));
            jlScripName.setPreferredSize(new Dimension(80,25));
            jtScripName.setPreferredSize(new Dimension(110,25));
            jlExpiryDate.setPreferredSize(new Dimension(58,25));
            jtExpiryDate.setPreferredSize(new Dimension(110,25));
            jlValidtill.setPreferredSize(new Dimension(70,25));
            jtGTD.setPreferredSize(new Dimension(90,25));
            jlInstrument.setPreferredSize(new Dimension(58,25));
            jlOption.setPreferredSize(new Dimension(40,25));
            jlStrikePrice.setPreferredSize(new Dimension(58,25));
            jtStrikePrice.setPreferredSize(new Dimension(58,25));
            jlCal.setPreferredSize(new Dimension(25,25));
            jlCal.setFont(place_label_font);
            jCOprice.setPreferredSize(new Dimension(150,25));
            jtCoPrice.setPreferredSize(new Dimension(150,25));
            jCOPer.setPreferredSize(new Dimension(150,25));
            jtCoPer.setPreferredSize(new Dimension(150,25));
            jlMktProtection.setPreferredSize(new Dimension(120,25));
            jtMktProtection.setPreferredSize(new Dimension(120,25));
        
            jlScripName.setFont(place_label_font);
            jtScripName.setFont(place_font);
            jcOrderType.setFont(place_font);
            jlOrderType.setFont(place_label_font);
            jlSeries.setFont(place_label_font);
            jtSeries.setFont(place_font);
            jcPCode.setFont(place_font);
            jlPCode.setFont(place_label_font);
            jcValidity.setFont(place_font);
            jlValidity.setFont(place_label_font);
            jtTotalQty.setFont(place_font);
            jlTotalQty.setFont(place_label_font);
            jtPrice.setFont(place_font);
            jlPrice.setFont(place_label_font);
            jtDiscQty.setFont(place_font);
            jlDiscQty.setFont(place_label_font);
            jtStrikePrice.setFont(place_font);
            jtTriggerPrice.setFont(place_font);
            jlTriggerPrice.setFont(place_label_font);
            jtExpiryDate.setFont(place_font);
            jlExpiryDate.setFont(place_label_font);
            jlValidtill.setFont(place_label_font);
            jtGTD.setFont(place_font);
            jCOprice.setFont(place_label_font);
            jtCoPrice.setFont(place_font);
            jlMktProtection.setFont(place_label_font);
            jtMktProtection.setFont(place_font);
            jCOPer.setFont(place_label_font);
            jtCoPer.setFont(place_font);
            jbSubmit.setPreferredSize(new Dimension(60,25));
            jbMrktDepth.setPreferredSize(new Dimension(59,25));
            jbCalendar.setPreferredSize(new Dimension(23,25));
            window_Setup(120);
            
            // Focus is requested again when the window opens. The requestFocusInWindow call below
            // can fail while the frame is not yet showing.
            addWindowListener(new WindowAdapter(){public void windowOpened(WindowEvent e){jtTotalQty.requestFocus(); }});
            
            System.out.println("isFocusOwner "+jtTotalQty.isFocusOwner());
            jcOrderType.setPopupVisible(false);
            jcValidity.setPopupVisible(false);
            jcPCode.setPopupVisible(false);
            jtTotalQty.requestFocusInWindow();
                    
            jtSeries.setEditable(false);
                    
            // Selects the whole price text, so typing replaces it.
            jtPrice.select(0,jtPrice.getText().trim().length());
            jtPrice.setSelectedTextColor(Color.GRAY);
            
            jtCoPrice.select(0,jtCoPrice.getText().trim().length());
            jtCoPrice.setSelectedTextColor(Color.GRAY);
            
            // GTD entry and the calendar button start disabled.
            jtGTD.setEnabled(false);
            jbCalendar.setEnabled(false);
                
            jbMrktDepth.addKeyListener(new keyMrkt_adapter(this));
            jbSubmit.addKeyListener(new key_adapter(this));
            jtTotalQty.addKeyListener(new totalQtyKey_adapter(this));
            jtPrice.addKeyListener(new priceKey_adapter(this));
            jtMktProtection.addKeyListener(new MktProtection_adapter(this));
            jbCalendar.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent ex)
                {
                    jbCalendar_actionPerformed();		 
                }
            });       
            
            jtPrice.addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent fe)
                {
                   jtPrice_focusGained(fe);
                }    
            });    
            jtTotalQty.addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent fe)
                {
                   jtTotal_focusGained(fe);
                }    
            });    
            jtDiscQty.addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent fe)
                {
                   jtDiscQty_focusGained(fe);
                }    
            });    
            
            jtTotalQty.addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent fe)
                {
                   jtTotal_focusGained(fe);
                }    
            });  
            
            jtTriggerPrice.addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent fe)
                {
                   jtTriggerPrice_focusGained(fe);
                }    
            });    
            
            jcValidity.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ex)
                {
                    jcValidity_ActionPerformed();		  
              }
            });
       
       
        jcPCode.addActionListener(new ActionListener()
        { 
            public void actionPerformed(ActionEvent ex)
            {
                jcPCode_ActionPerformed();	 
            }
        });
       jtTriggerPrice.addKeyListener(new Trigger_adapter(this));
       jcValidity.addKeyListener(new Qtykey_adapter(this));
       jcPCode.addKeyListener(new Pcode_adapetr(this));
       jtDiscQty.addKeyListener(new DiscQty_adapter(this));
       jbCalendar.addKeyListener(new CalKey_adapter(this));
        
       jbCalendar.setText("C");
       jbSubmit.setFocusPainted(true);	
        jbMrktDepth.setFocusPainted(true);	
       // Default product, validity and order type come from applet parameters.
       sDefProd = qApp.getParameter("DefaultProd");
		sDefVal = qApp.getParameter("DefaultValidity");
		sdefOrd = qApp.getParameter("DefaultOrdType");
		String sCktLimt = "NO";
        try
        {
            // A missing or failing CKTLIMIT parameter leaves "NO".
            sCktLimt =  qApp.getParameter("CKTLIMIT").toString().trim();
        }
        catch(Exception e){}
        // The circuit-limit reset below runs after getCktLimit and setValues, so it overwrites
        // whatever they left in the price-range fields.
        getCktLimit();
        if(sType.equalsIgnoreCase("B")){
         // Both sides call setValues the same way. Only the CO source differs: aObj[16] for buy,
         // aObj[17] for sell. It must be a String.
         setValues(120,false);
         setCO((String)aObj[16]);
        }
        else{
        setValues(120,false);
        setCO((String)aObj[17]);
        }
        // Circuit limits are cleared unless enabled, except for these exchanges
        if (!sCktLimt.trim().equals("YES")  && !sExch.equalsIgnoreCase("MCXSXFO") && !sExch.equalsIgnoreCase("MCXSXCM") && !sExch.equalsIgnoreCase("MCXSX") && !sExch.equalsIgnoreCase("NSEL") ) {
                    highPriceRange="NO_DATA";
                    lowPriceRange="NO_DATA";
        }
        
        // Submit works in two steps by button text: "SUBMIT", then "Confirm". Losing focus resets
        // the text to "SUBMIT", so the next click goes through Submit_actionPerformed again
        // instead of Submit_Performed.
        jbSubmit.addFocusListener(new FocusListener()
        {
            public void focusLost(FocusEvent fe){jbSubmit.setText("SUBMIT");}
            public void focusGained(FocusEvent fe){}
        });
				    
        jcOrderType.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Market forces the price to "0" and disables it, clears and disables the trigger,
                // and enables market protection. The selected item must be a String, and a null
                // selection throws here.
                if(((String)jcOrderType.getSelectedItem()).trim().equals("Market"))
                {
                    jtTriggerPrice.setText("");
                    jtTriggerPrice.setEnabled(false);
                    jtPrice.setText("0");
                    jtPrice.setEnabled(false);
                    jtMktProtection.setEnabled(true);
                if(sExch.equals("BSE"))
                {
                      String sPrc = "";
                        if(sType.equals("B")){
                            sPrc = (float)(Double.parseDouble((String)aObj[4])*1.05)+"";
                        }else{
                            sPrc = (float)(Double.parseDouble((String)aObj[4])*0.95)+"";
                        }
                    }else{
                        jtPrice.setText("0");
                    }
                    jtPrice.setEnabled(false);
                }
                else if(((String)jcOrderType.getSelectedItem()).trim().equals("Limit"))
                {
                    jtTriggerPrice.setText("");
                    jtTriggerPrice.setEnabled(false);
                    // Limit restores the touchline price. While sTouchlineInfo is still null, this
                    // empties the field.
                    jtPrice.setText(sTouchlineInfo);
                    jtPrice.setEnabled(true);
                    jtMktProtection.setEnabled(false);
                }
                else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-L"))
                {
                    // SL-L enables the trigger but keeps any trigger text already typed.
                    jtTriggerPrice.setEnabled(true);
                    jtPrice.setText(sTouchlineInfo);
                    jtPrice.setEnabled(true);
                    jtMktProtection.setEnabled(false);
                }
                else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M"))
                {
                    // SL-M keeps the trigger open, fixes the price at "0" and enables market
                    // protection.
                    jtTriggerPrice.setEnabled(true);
                    jtPrice.setText("0");
                    jtPrice.setEnabled(false);
                    jtMktProtection.setEnabled(true);
                }
                else
                {
                    // Any other order type is handled the same as Limit.
                    jtTriggerPrice.setText("");
                    jtTriggerPrice.setEnabled(false);
                    jtPrice.setText(sTouchlineInfo);
                    jtPrice.setEnabled(true);
                    jtMktProtection.setEnabled(false);
                }
            }
        });
        
       
       jcValidity.setBackground(Color.WHITE);
       jcPCode.setBackground(Color.WHITE);
       jtScripName.setEditable(false);
       // The trigger stays disabled until a stop-loss order type is chosen.
       jtTriggerPrice.setEnabled(false);
                
        centerPanel.setBorder(BorderFactory.createEtchedBorder());
                
        // A null cBackground makes these panels take their parent's background.
        jPSeries.setBackground(this.cBackground);
        jPScripName.setBackground(this.cBackground);
        jPPCode.setBackground(this.cBackground);
        jPValidity.setBackground(this.cBackground);
        jPDiscQty.setBackground(this.cBackground);
        jPStrikePrice.setBackground(this.cBackground);
        jPPrice.setBackground(this.cBackground);
        jpQty.setBackground(this.cBackground);
        jPTrigerPrice.setBackground(this.cBackground);
        jPTradeType.setBackground(this.cBackground);
        jPOrderType.setBackground(this.cBackground);
        jPExpiry.setBackground(this.cBackground);
        jPDates.setBackground(this.cBackground);
        jPButton.setBackground(this.cBackground);
        jPOption.setBackground(this.cBackground);
        jPCbut.setBackground(this.cBackground);
        jPCoPrice.setBackground(this.cBackground);
        jPCoPer.setBackground(this.cBackground);
        centerPanel.setBackground(this.cBackground);
        jPMarketProtection.setBackground(this.cBackground);
         jbSubmit.addActionListener(new ActionListener()
            {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Dispatches on the current button text. Any other text does nothing.
                        if(jbSubmit.getText().equals("SUBMIT"))
                             Submit_actionPerformed();
                        else if(jbSubmit.getText().equals("Confirm")){
                             Submit_Performed();
                        }
                    }
            });
         
           jbMrktDepth.addActionListener(new ActionListener()
            {
                    public void actionPerformed(ActionEvent e)
                    {
                             marketDepth_actionPerformed(e);
                    }
            });
        
    }

}
