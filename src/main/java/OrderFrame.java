/*
 * Builds a Swing window for entering one buy or sell order on a chosen instrument and sends the
 * finished order to a servlet. The constructor stores the applet and the instrument row and runs
 * jbInit. jbInit reads colours and flags from the applet, lays out panels for the exchange through
 * window_Setup and wires the listeners. It then fetches tick size and price limits with
 * getCktLimit and fills fields and lists with setValues and setCO, in that order. Submitting takes
 * two presses of one button: the first validates the form through the applet's common functions
 * and fills oSubmit, the second calls put_Order. put_Order closes the window, posts oSubmit and
 * shows the reply.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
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
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

/**
 * Order entry window: builds the fields and layout, wires up key, focus and action
 * listeners, and applies the exchange-specific labels and settings.
 *
 * Order entry window whose fields and panels are laid out once per exchange by window_Setup. Every
 * widget is a package-visible field, so code in the same package can read the entered values
 * straight from these fields.
 *
 * The <code>OrderFrame</code> class displays JFrame for all types of orders.
 *
 * Order entry window. Submit_actionPerformed checks the form field by field. When every check
 * passes, it fills oSubmit in a fixed positional order and relabels the submit button "Confirm".
 * The first failing check shows a warning and stops the build.
 *
 * Order entry window; each field gets its own key adapter, and most share the same shortcuts for
 * switching windows.
 *
 * Order entry window. The key adapters below give every field the same shortcuts for closing the
 * window, switching between buy and sell, submitting, and opening the order and trade books.
 */
@SuppressWarnings("serial")
public class OrderFrame extends JFrame implements Serializable
{
	Vector oOrderType=new Vector();
	/**
	 * Series list built from aObj[2] by setValues. Element 0 is copied into jtSeries. For MCXSXCM
	 * a series of "AUC" makes setValues preselect the "AU" order type and lock the disclosed
	 * quantity at 0.
	 */
	Vector oSeries=new Vector();
	Vector oTradeDel=new Vector();
	/**
	 * Validity codes offered for the current exchange, appended by setValues and then copied into
	 * jcValidity in the same order. For example NCDEX gets DAY, IOC, GTC, GTD and GTDys, while NSE
	 * gets only DAY and IOC.
	 */
	Vector oValidity=new Vector();
	/**
	 * Unlike the other vectors, oSubmit starts null and must be assigned before use.
	 *
	 * Positional order payload, rebuilt on every Submit_actionPerformed call and read by index, so
	 * the append order is part of the format and must match across branches. The order is:
	 * exchange, scrip code, account, type, validity, quantity, price, order type, trigger price,
	 * disclosed quantity, client id, order-type flag, product, GTD value, a constant field, and
	 * trigger price again. That is sixteen elements, or seventeen for MCXSXFO and MCXSXCM, which
	 * add market protection last. After a failed validation it holds only the fields appended
	 * before the failure.
	 */
	Vector oSubmit;	

	JLabel jlOrderType	    = new JLabel("Order Type");
	JLabel jlSeries		    = new JLabel(" Series ");
	JLabel jlScripName	    = new JLabel("Scrip Name");
	/**
	 * Created in jbInit rather than here, because its text depends on the exchange and on the
	 * FlagLots setting. For an MCX buy row with lots enabled it reads "Lot(" plus aObj[18] plus
	 * ")", and with weights "Qty(...)". Exchanges outside the six listed in jbInit show plain
	 * "Qty".
	 */
	JLabel jlTotalQty;
	/**
	 * Built in jbInit. For MCXSXFO, BFO, MCX, NCDEX, NSEL and MCXSX it joins two row entries
	 * inside "Price(...)": aObj[20] and aObj[19] on buy, and one slot later, aObj[21] and
	 * aObj[20], on sell.
	 */
	JLabel jlPrice;
	/**
	 * Reads "Disc Lot" when the FlagLots entry for the exchange is anything but "Weights", and
	 * "Disc Qty" otherwise. It is built in jbInit after that flag is worked out.
	 */
	JLabel jlDiscQty;
	JLabel jlValidity	    = new JLabel(" Validity ");
	JLabel jlPCode              = new JLabel(" PCode ");
	JLabel jlTriggerPrice	    = new JLabel("Trigger");
	/**
	 * Created in jbInit together with the option and strike price labels. window_Setup places it
	 * with jtExpiryDate for the derivative and commodity exchanges. The NSE, BSE and MCXSXCM
	 * layouts fill the expiry panel but never add the panel itself to the window.
	 */
	JLabel jlExpiryDate;
	JLabel jlOption;
	JLabel jlInstrument;
	JLabel jlStrikePrice;
	JLabel jlValidtill          = new JLabel("Days/Date");
	JLabel jlCal		    = new JLabel("Cal");
	/**
	 * Starts hidden together with jCOPer, jtCoPrice and jtCoPer. jcPCode_ActionPerformed shows all
	 * four only while the product combo holds "CO", and hides them again for any other product.
	 */
	JLabel jCOprice             = new JLabel("CO Price Range");
	JLabel jCOPer               = new JLabel("          CO Percentage");
	/**
	 * Its panel is laid out only by the MCXSXCM and MCXSXFO branches of window_Setup. These are
	 * also the only exchanges whose submit branches append a market protection value.
	 */
	JLabel jlMktProtection      = new JLabel("MarketProtection%");

	/**
	 * Filled from qApp.oOrderType by addOrderTypes, which keeps "AU" only for MCXSXCM. jbInit
	 * attaches the order type listener only after setValues, so the default setValues picks does
	 * not run it. Later selections reset the price, trigger and market protection fields.
	 */
	JComboBox jcOrderType	      = new JComboBox();
	/**
	 * Filled by setValues from oValidity. Every selection, including the ones setValues makes,
	 * runs jcValidity_ActionPerformed. That handler arms the date controls for GTD and GTDys and
	 * records the reference dates that valid_Validity checks against.
	 */
	JComboBox jcValidity          = new JComboBox();
	/**
	 * Filled by addProductTypes. Picking "CO" through jcPCode_ActionPerformed forces a market
	 * order with DAY validity and shows the cover order range. Several key adapters switch it to
	 * "CNC" on NSE and BSE.
	 */
	JComboBox jcPCode             = new JComboBox();
	/**
	 * Read-only copy of element 0 of oSeries. The MCXSXCM submit branch passes its text to
	 * ValidOrderType.
	 */
	JTextField jtSeries	      = new JTextField(3);
	JTextField jtScripName	      = new JTextField(9);
	/**
	 * Quantity text, sent as the sixth payload field. For derivative and commodity exchanges
	 * setValues presets it to the lot size, or to 1 when FlagLots shows lots. The arrow keys in
	 * totalQtyKey_adapter step it by 1 or by the lot size.
	 */
	JTextField jtTotalQty =new JTextField(5); //Qty
	/**
	 * Price text, sent as the seventh payload field. For Market and SL-M the order type listener
	 * sets it to "0" and disables it. For Limit, SL-L and any other type it refills it from
	 * sTouchlineInfo.
	 */
	JTextField jtPrice            = new JTextField(6);
	JTextField jtDiscQty =new JTextField(5); //Dis Qty
	/**
	 * Shown for NFO, CDS and MCXSXFO with the strike from aObj[9]. No submit branch appends it to
	 * oSubmit, so it is display only.
	 */
	JTextField jtStrikePrice      = new JTextField(5);
	/**
	 * Starts disabled and is enabled only for SL-L, SL-M or a cover order. Each submit branch
	 * sends "0" for it while it is disabled and passes its text through ValidTrigPrice while it is
	 * enabled.
	 */
	JTextField jtTriggerPrice     = new JTextField(5);
	/**
	 * Not created here. It must be assigned before window_Setup, since every branch adds it to
	 * jPExpiry.
	 *
	 * Not created here. It must be assigned before setValues fills it for the derivative and
	 * commodity exchanges.
	 */
	JTextField jtExpiryDate;
	/**
	 * Holds aObj[8], which the constructor sets to "CA" when the row has null there. Most layouts
	 * make it read-only; the DGCX branch leaves it editable.
	 */
	JTextField jtOption           = new JTextField(3);
	/**
	 * Not created here. It must be assigned before window_Setup, since every branch adds it to
	 * jPCoPrice.
	 *
	 * Has no initializer. It must be created before a CO order is submitted, because every branch
	 * splits its text on "--".
	 */
	JTextField jtCoPrice;
	/**
	 * Read-only display of sTrigPerc, written by every side branch of setValues and shown only for
	 * cover orders.
	 */
	JTextField jtCoPer            = new JTextField(6);
	/**
	 * setValues changes this only on MCXSXCM and MCXSXFO, enabling it for Market and SL-M orders
	 * and disabling it for the rest.
	 *
	 * Read only by the MCXSXFO and MCXSXCM branches, which send "0" when it is disabled.
	 */
	JTextField jtMktProtection    = new JTextField(5);
	/**
	 * Date or day count for GTD and GTDys validity. It is disabled in jbInit and re-enabled only
	 * by jcValidity_ActionPerformed. Only the window_Setup branches that add jPDates lay it out:
	 * NCDEX, MCX, NSEL, MCXSX, NMCE, ICEX and DGCX.
	 */
	JTextField jtGTD              = new JTextField();
	/**
	 * Set only by valid_Validity after a GTD or GTDys check passes, to a dd-MM-yyyy date string.
	 * It is not cleared between submits. Branches that skip valid_Validity, and orders with other
	 * validities, therefore send whatever it last held, "" at first.
	 */
	String sGTD_toSend ="";

	/**
	 * Each panel holds one label and its input. window_Setup fills them and adds them to
	 * centerPanel, whose left-aligned flow layout wraps them into rows. The cover order panels
	 * added last get room from the 190 pixel height that jcPCode_ActionPerformed uses.
	 */
	JPanel jPSeries                = new JPanel();
	JPanel jPScripName             = new JPanel();
	JPanel jpQty		       = new JPanel();
	JPanel jPOrderType             = new JPanel();
	JPanel jPPCode                 = new JPanel();
	JPanel jPTradeType	       = new JPanel();
	JPanel jPValidity	       = new JPanel();
	JPanel jPDates		       = new JPanel();
	JPanel jPCbut		       = new JPanel();
	JPanel jPPrice	               = new JPanel();
	JPanel jPDiscQty               = new JPanel();
	JPanel jPStrikePrice           = new JPanel();
	JPanel jPTrigerPrice           = new JPanel();
	JPanel jPButton		       = new JPanel();
	JPanel jPExpiry		       = new JPanel();
	JPanel jPOption		       = new JPanel();
	JPanel jPCoPrice               = new JPanel();
	JPanel jPCoPer	               = new JPanel();
	JPanel jPMarketProtection      = new JPanel();

	JButton jbMrktDepth            = new JButton("MkDpt");
	/**
	 * Its text is also its state. "SUBMIT" means the next press validates the form and builds
	 * oSubmit; "Confirm" means the next press sends it through Submit_Performed. Losing focus puts
	 * "SUBMIT" back, so an order must be confirmed without leaving the button.
	 */
	JButton jbSubmit               = new JButton("SUBMIT");
	/**
	 * Shows "C" and opens NESTCalendar. It is enabled only while GTD validity is selected, and
	 * only the layouts that have a date panel show it.
	 */
	JButton jbCalendar             = new JButton();

	/**
	 * Initial layout of centerPanel. Every exchange branch in window_Setup replaces it with
	 * flowLayout, so it stays only for an exchange name that no branch matches.
	 */
	GridLayout  gridLayout         = new GridLayout(2,1);
	FlowLayout  flowLayout         = new FlowLayout(FlowLayout.LEFT);

	/**
	 * Calendar popup, created anew on each calendar button press and given cToday1 and this frame.
	 */
	NESTCalendar nCal;

	/**
	 * Sole child of the content pane. Every panel goes into it, and it gets the etched border and
	 * the order background colour.
	 */
	JPanel centerPanel=new JPanel();

	/**
	 * Order data indexed by position. Index 0 is the exchange and 3 the trade symbol. Fields
	 * from 15 up shift by one slot between buy and sell, so every read checks sType first.
	 *
	 * Row of instrument data read by position. setValues reads indexes 1, 2, 3, 6, 7, 8, 9, 11 and
	 * 12 depending on the exchange, so it must be assigned with at least 13 entries before
	 * setValues runs.
	 *
	 * Row data for the chosen instrument. Index 13 is sent as the scrip code and index 4 is passed
	 * to ValidTrigPrice.
	 */
	Object[] aObj = null;
	/**
	 * Used only by the constructor, to centre the window horizontally and place it below the
	 * screen centre.
	 */
	Dimension screenSize;
	Dimension frameSize;


	/**
	 * Parsed in jbInit from qApp.ColorSellButton, an "r|g|b" text such as "200|0|0". setValues
	 * paints the submit and market depth buttons with it for sell orders.
	 */
	Color     cButtonSell;
	Color     cButtonFore  = Color.white;
	Color     cButtonBuy;

  	/**
  	 * Set by setValues from qApp.ColorBuyOrder or qApp.ColorSellOrder. jbInit applies it to every
  	 * panel only after setValues, so those colour calls must stay after setValues.
  	 */
  	Color     cBackground;

	/**
	 * Order side, "B" or "S", sent as the fourth payload field. It decides which row indexes hold
	 * the precision, label text and cover order price, and which colours apply.
	 */
	String    sType;
	/**
	 * Price text placed into jtPrice whenever the order type allows a limit price; it is not
	 * parsed here.
	 */
	String    sTouchlineInfo = null;
	String    sValidationRule = "1";
	/**
	 * Set by setValues to "3" for buy and "4" for sell, and passed to ValidTrigPrice. It stays ""
	 * if setValues matches no exchange.
	 */
	String    sBuySell="";
	String    sValid="";
        /**
         * Defaults read in jbInit from the applet parameters DefaultProd, DefaultValidity and
         * DefaultOrdType. setValues selects each only when the applet's own list contains it. A
         * product default of "SELECT" also puts a "SELECT" entry first in the product combo.
         */
        String    sDefProd="";
	String    sDefVal="";
	String    sdefOrd="";

        
        TimeZone tz1=TimeZone.getTimeZone("Asia/Calcutta");
        /**
         * Every calendar in this class is created in this zone. Today, the seven-day limit and the
         * GTDys target date therefore follow Indian time, whatever zone the machine uses.
         */
        TimeZone tz=TimeZone.getTimeZone("Asia/Calcutta");


	/**
	 * Reference dates for the GTD checks, set by jcValidity_ActionPerformed when GTD or GTDys is
	 * chosen. cToday and cToday1 are now, cSevenDays is now plus 8 days, and cExpiry comes from
	 * the expiry field. valid_Validity compares against them, so they stay null until one of those
	 * validities has been picked.
	 */
	Calendar cToday;
	Calendar cToday1;
	Calendar cExpiry;
	Calendar cSevenDays;

	/**
	 * Must be set before jbInit runs. It supplies the button colours, FlagLots and the applet
	 * parameters read there.
	 *
	 * Source of the shared settings read by setValues: buy and sell colour strings, the lots flag
	 * list, and the allowed product and order type lists. Must be set before setValues runs.
	 */
	public QuoteApplet qApp;
	/**
	 * Last warning dialog shown. Each failed check creates a new one with
	 * qApp.CommonFunctionQA.sMsg_popup or a fixed message.
	 */
	warningDialog warning;



	/**
	 * Exchange name from aObj[0]. The layout, setValues and submit branches compare it with exact,
	 * case-sensitive equals, while jbInit and the lot-flag loops in the key adapters ignore case.
	 */
	String    sExch;
	String    sTradeSymbol;
	/**
	 * Message left by valid_Validity when it returns false; the submit branches show it in a
	 * warning dialog.
	 */
	String    validVal;
        /**
         * Lot size parsed from aObj[11] by setValues for derivative and commodity exchanges; it
         * stays 0 for NSE, BSE and MCXSXCM. The arrow keys step quantities by it when FlagLots
         * marks the exchange as weights.
         */
        int iLotQty=0;

	boolean bOrderType; //true denotes Normal ; false denotes AfterMarket
	boolean bReturn;

	/**
	 * Range, tick and precision values start as non-null text placeholders, not null.
	 *
	 * Passed unchanged to ValidPrice and ValidTrigPrice; holds "NO_DATA" until a range is
	 * assigned.
	 */
	String lowPriceRange="NO_DATA";
	String highPriceRange="NO_DATA";
        /**
         * Copies of the high and low limits from getCktLimit, passed to ValidCoPrice. Unlike
         * lowPriceRange and highPriceRange, the CKTLIMIT rule in jbInit does not reset them to
         * "NO_DATA". They stay "0" if the fetch fails.
         */
        String lowPriceRange_co="0";
	String highPriceRange_co="0";
	/**
	 * Tick size from getCktLimit. The price and trigger arrow keys parse it, so while it still
	 * reads "NO_DATA" those keys throw NumberFormatException instead of stepping.
	 */
	String sTickSize="NO_DATA";
	/**
	 * Cover order percentage, element 4 of the getCktLimit reply. setCO parses it, so while it
	 * holds the default "NA" the cover order range stays "0--0".
	 */
	String sTrigPerc="NA";
  	/**
  	 * Decimal places handed to ValidPrice and the other checks. jbInit replaces the default "2"
  	 * with aObj[21] for buy or aObj[15] for sell.
  	 */
  	String sDec_precision="2";
	/**
	 * Cover order price range as "low--high". setCO writes it, and the CO submit paths split the
	 * copy in jtCoPrice on "--".
	 */
	String sCoprice="0--0";
	/**
	 * Last traded price handed to setCO, from aObj[16] on buy and aObj[17] on sell.
	 */
	String sLtp="NA";


	/**
	 * Plain 11 point Verdana for inputs and bold 10 point Verdana for labels.
	 */
	Font place_font;
	Font place_label_font;

        /**
         * Set to "NA" by the BSE submit branch when the product is still "SELECT"; nothing else in
         * this class writes it.
         */
        String Pcode;

	int iDisplayQty=0;
	int iBolLotQty=0;

	/**
	 * "2" while a cover order product is selected and "1" after any other product choice, as set
	 * by jcPCode_ActionPerformed. It holds "NA" until the first product event.
	 */
	String Co="NA";

	/**
	 * Keeps the shared applet and the instrument row, then builds everything through jbInit and
	 * shows the window. aObject is used in place, so the "CA" default written into index 8 is
	 * visible to the caller. Any exception during setup is swallowed. Because setVisible comes
	 * after jbInit in the same try, a failed build leaves the window hidden.
	 */
	public OrderFrame(QuoteApplet qa,String cType,String sTouchLine,Object aObject[],boolean bOrderTp)
	{  
		
		qApp = qa;
		aObj=aObject;

		// jtOption later shows aObj[8].toString(), so a null entry is replaced with "CA" before
		// anything reads it.
		if(aObj[8]==null)
		{
			aObj[8]="CA";
		}

		this.sType = cType;
		this.sTouchlineInfo = sTouchLine;
		this.bOrderType = bOrderTp;
		try
		{
			jbInit();
			Toolkit tKit        =  Toolkit.getDefaultToolkit();
			screenSize		    =  tKit.getScreenSize();
			// frameSize is the size window_Setup set inside jbInit, so the placement must follow
			// jbInit.
			frameSize		    =  this.getSize();
			System.out.println("framesize"+frameSize+"Screen Size --->"+screenSize.width+
			"(screenSize.width - frameSize.width)/2 "+(screenSize.width - frameSize.width)/2);
			// With a 1366 by 768 screen and NSE's 770 by 120 frame, x = (1366 - 770) / 2 = 298 and
			// y = (768 - 120) / 2 + 292 = 616, so the window sits well below the vertical centre.
			this.setLocation((screenSize.width - frameSize.width)/2, 
                                         (screenSize.height - frameSize.height)/2 + 292);
			this.setVisible(true);
                        
		} catch(Exception e) {}
	}

    /**
     * Lets Enter on the calendar button open the calendar just as a click does; the constructor
     * argument is not kept.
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
     * Builds the window in a fixed order that later steps depend on: colours and precision, the
     * FlagLots-dependent labels, fonts and sizes, a first layout, listeners and applet defaults.
     * getCktLimit then runs before setValues and setCO. The order type and submit listeners and
     * the panel backgrounds are set up after setValues, and the backgrounds need the cBackground
     * it sets.
     */
    void jbInit() 
    {
                
        setResizable(false);
        getContentPane().add(centerPanel);
        centerPanel.setLayout(gridLayout);
        // Index 0 of the row is the exchange name that selects every per-exchange branch below.
        sExch =  (String)aObj[0];
       
        sTradeSymbol = aObj[3].toString();
        Vector<Integer> temp1=new Vector();
        Vector<Integer> temp2=new Vector(); 
        // Buy and sell button colours arrive as "r|g|b" text; for example "0|128|0" gives [0, 128,
        // 0]. Each part must parse as an int, and at least three are needed. Otherwise jbInit
        // throws before anything is laid out, and the constructor swallows the exception.
        String temp3[]=qApp.ColorBuyButton.split("\\|");
        String temp4[]=qApp.ColorSellButton.split("\\|");
        
        for(int i=0;i<temp3.length;i++) {
             int ab=Integer.parseInt(temp3[i]);
             temp1.add(ab);}
        for(int i=0;i<temp4.length;i++) {
             int ab=Integer.parseInt(temp4[i]);
             temp2.add(ab);}
             try {
                 // Precision sits at aObj[21] for buy rows and aObj[15] for sell rows. If the
                 // entry is not a Short, the ClassCastException is printed and the default "2"
                 // stays; a null entry becomes the text "null".
                 if (sType.equalsIgnoreCase("B"))
             sDec_precision = String.valueOf((Short)aObj[21]);
            else if(sType.equalsIgnoreCase("S"))
             sDec_precision = String.valueOf((Short)aObj[15]);
    } catch (Exception e) {e.printStackTrace();}  
        
        // An empty aObj[4] is replaced with "0" in the row itself, because ValidTrigPrice receives
        // it and the Market handler parses it as a double on BSE.
        if(aObj[4].equals("")){aObj[4]="0";}
        cButtonSell = new Color(temp2.get(0),temp2.get(1),temp2.get(2));
        cButtonBuy = new Color(temp1.get(0),temp1.get(1),temp1.get(2));
      
      // Both branches create the same plain field; its text is the cover order range that setCO
      // writes.
      if( sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE") )
            jtCoPrice = new JTextField();
      else
          jtCoPrice=new JTextField();
      
      // Quantities are shown in lots unless FlagLots marks the exchange as "Weights"
      boolean bFlag=false;
     // FlagLots is a comma-separated list of segment|mode pairs such as
     // "mcx_fo|Lots,ncx_fo|Weights". Splitting with limit -1 keeps empty entries, which the check
     // below skips. Only the entry whose segment maps to this exchange sets bFlag: true for any
     // mode other than "Weights". A later matching entry overrides an earlier one.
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
     // Only these six exchanges get counted labels. For example an MCX sell row with lots enabled
     // shows "Lot(" + aObj[19] + ")" and "Price(" + aObj[21] + aObj[20] + ")". DGCX, NMCE and ICEX
     // fall to the plain labels even when FlagLots lists them.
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
  // The disclosed quantity label follows bFlag for every exchange, so it reads "Disc Lot" wherever
  // the exchange's FlagLots entry is not "Weights".
  jlDiscQty =  (bFlag)?new JLabel("Disc Lot"):new JLabel("Disc Qty");
        Font fButton = new Font("Verdana",Font.BOLD,11);
         place_font = new Font("Verdana",Font.PLAIN,11);
        place_label_font = new Font("Verdana",Font.BOLD,10);
        SoftBevelBorder sbb = new SoftBevelBorder(SoftBevelBorder.RAISED);
        // The four cover order widgets start hidden and read-only; jcPCode_ActionPerformed shows
        // and enables them when "CO" is chosen.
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
        // Read-only. setValues fills it from aObj[7], and GetExpirydate parses its text for the
        // GTD upper limit.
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
         
            // Every panel is 78 pixels high and widths differ per panel; window_Setup only chooses
            // which of them appear and in what order.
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
           // For this exchange list the counted labels such as "Lot(...)" get 70 pixels instead of
           // 58. The price label below gets 78 instead of 40 for the same list.
           if (sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("NSEL") || sExch.equalsIgnoreCase("MCXSX"))
            jlTotalQty.setPreferredSize(new Dimension(70,25));
           else
            jlTotalQty.setPreferredSize(new Dimension(58,25));
               
            jtPrice.setPreferredSize(new Dimension(58,25));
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
            // First layout, at the normal 120 pixel height; setValues lays out again when it
            // starts. AWT removes a component from its old container before adding it, so
            // repeating the adds rebuilds the same panels in the same order without duplicates.
            window_Setup(120);
            
            // Once the window has opened, the quantity field asks for focus again. This overrides
            // the focus request that setValues leaves on the trigger field.
            addWindowListener(new WindowAdapter(){public void windowOpened(WindowEvent e){jtTotalQty.requestFocus(); }});
            
            System.out.println("isFocusOwner "+jtTotalQty.isFocusOwner());
            jcOrderType.setPopupVisible(false);
            jcValidity.setPopupVisible(false);
            jcPCode.setPopupVisible(false);
            jtTotalQty.requestFocusInWindow();
                    
            jtSeries.setEditable(false);
                    
            // jtPrice is still empty here, because setValues fills it later, so this selects
            // nothing. What carries over is the gray colour for selected text, seen whenever the
            // focus handler selects the whole price.
            jtPrice.select(0,jtPrice.getText().trim().length());
            jtPrice.setSelectedTextColor(Color.GRAY);
            
            jtCoPrice.select(0,jtCoPrice.getText().trim().length());
            jtCoPrice.setSelectedTextColor(Color.GRAY);
            
            // The date field and calendar start disabled. jcValidity_ActionPerformed enables both
            // for GTD, and only the field for GTDys.
            jtGTD.setEnabled(false);
            jbCalendar.setEnabled(false);
                
            // Each component gets its own adapter instance, so the bAlpha and x undo state of one
            // field never leaks into another.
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
            
            // Selecting the whole text on focus lets a typed value replace the old one instead of
            // being appended to it.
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
            
            // jtTotalQty receives the same select-all handler a second time, so each focus gain
            // runs selectAll twice with the same result.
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
            
            // Registered before setValues runs, so the default validity that setValues selects
            // already passes through jcValidity_ActionPerformed.
            jcValidity.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ex)
                {
                    jcValidity_ActionPerformed();		  
              }
            });
       
       
        // Also registered before setValues. Filling the product combo and selecting the default
        // product therefore already run jcPCode_ActionPerformed, which may relayout the window
        // and, for "CO", force Market and DAY.
        jcPCode.addActionListener(new ActionListener()
        { 
            public void actionPerformed(ActionEvent ex)
            {
                jcPCode_ActionPerformed();	 
            }
        });
       jtTriggerPrice.addKeyListener(new Trigger_adapter(this));
       // The validity and product combos get combo-specific adapters whose Enter handling skips
       // submitting while any of the three popups is open.
       jcValidity.addKeyListener(new Qtykey_adapter(this));
       jcPCode.addKeyListener(new Pcode_adapetr(this));
       jtDiscQty.addKeyListener(new DiscQty_adapter(this));
       jbCalendar.addKeyListener(new CalKey_adapter(this));
        
       jbCalendar.setText("C");
       jbSubmit.setFocusPainted(true);	
        jbMrktDepth.setFocusPainted(true);	
       // getParameter returns null for a missing parameter. The defaults are later only compared
       // with equals or contains, so null simply means no default is applied.
       sDefProd = qApp.getParameter("DefaultProd");
		sDefVal = qApp.getParameter("DefaultValidity");
		sdefOrd = qApp.getParameter("DefaultOrdType");
		// Circuit limit checking defaults to off. A missing CKTLIMIT parameter makes toString
		// throw and the catch leaves "NO"; only the exact value "YES" keeps the fetched price
		// limits everywhere.
		String sCktLimt = "NO";
        try
        {
            sCktLimt =  qApp.getParameter("CKTLIMIT").toString().trim();
        }
        catch(Exception e){}
        // Must run before setValues and setCO: setValues shows sTrigPerc in jtCoPer and setCO
        // multiplies by it, and both would otherwise see "NA".
        getCktLimit();
        // The last traded price for the cover order range sits at aObj[16] for buy rows and
        // aObj[17] for sell rows. This is the same one-slot shift as the other side-dependent
        // entries.
        if(sType.equalsIgnoreCase("B")){
         setValues(120,false);
         setCO((String)aObj[16]);
        }
        else{
        setValues(120,false);
        setCO((String)aObj[17]);
        }
        // Circuit limits are cleared unless enabled, except for these exchanges
        if (!sCktLimt.trim().equals("YES")  && !sExch.equalsIgnoreCase("MCXSXFO") && !sExch.equalsIgnoreCase("MCXSXCM") && !sExch.equalsIgnoreCase("MCXSX") && !sExch.equalsIgnoreCase("NSEL") ) {
                    // For example with CKTLIMIT "NO" on NSE, both limits become "NO_DATA" and go
                    // to ValidPrice that way, while on MCXSX or NSEL the fetched values stay. The
                    // _co copies are kept in every case.
                    highPriceRange="NO_DATA";
                    lowPriceRange="NO_DATA";
        }
        
        // Any focus loss turns "Confirm" back into "SUBMIT", so the next press validates again and
        // rebuilds oSubmit from scratch.
        jbSubmit.addFocusListener(new FocusListener()
        {
            public void focusLost(FocusEvent fe){jbSubmit.setText("SUBMIT");}
            public void focusGained(FocusEvent fe){}
        });
				    
        // Attached after setValues, so it reacts only to later changes of order type. Market and
        // SL-M zero and lock the price and enable market protection. Limit, SL-L and anything else
        // restore the touchline price and disable market protection.
        jcOrderType.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Market also clears and disables the trigger. Whichever arm of the BSE check
                // below runs, the price field keeps "0".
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
                    // Limit clears the trigger text as well as disabling it, so an earlier trigger
                    // value is not kept.
                    jtTriggerPrice.setText("");
                    jtTriggerPrice.setEnabled(false);
                    jtPrice.setText(sTouchlineInfo);
                    jtPrice.setEnabled(true);
                    jtMktProtection.setEnabled(false);
                }
                else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-L"))
                {
                    // SL-L keeps whatever trigger text is there and only enables the field, so
                    // switching from SL-M to SL-L preserves the trigger.
                    jtTriggerPrice.setEnabled(true);
                    jtPrice.setText(sTouchlineInfo);
                    jtPrice.setEnabled(true);
                    jtMktProtection.setEnabled(false);
                }
                else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M"))
                {
                    // SL-M takes a trigger but no limit price, so the price is "0" and locked
                    // while the trigger is enabled.
                    jtTriggerPrice.setEnabled(true);
                    jtPrice.setText("0");
                    jtPrice.setEnabled(false);
                    jtMktProtection.setEnabled(true);
                }
                else
                {
                    // Any other type, such as "AU" on MCXSXCM, is treated like Limit.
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
       // Runs after setValues, and the order type listener is not yet attached when setValues
       // picks the default type. The trigger therefore starts disabled here even for a default of
       // SL-L or SL-M, until the order type is changed.
       jtTriggerPrice.setEnabled(false);
                
        centerPanel.setBorder(BorderFactory.createEtchedBorder());
                
        // Panels are painted with cBackground only now, because setValues, which runs earlier,
        // sets it. If setValues matched no exchange the colour is null and the default look stays.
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
         // One button, two actions chosen by its label: "SUBMIT" runs the validation and payload
         // build, and "Confirm" sends the built payload. Any other label does nothing.
         jbSubmit.addActionListener(new ActionListener()
            {
                    public void actionPerformed(ActionEvent e)
                    {
                        if(jbSubmit.getText().equals("SUBMIT"))
                             Submit_actionPerformed();
                        else if(jbSubmit.getText().equals("Confirm")){
                             Submit_Performed();
                        }
                    }
            });
         
           // Opens the applet's market depth frame; Enter on this button does the same through
           // keyMrkt_adapter.
           jbMrktDepth.addActionListener(new ActionListener()
            {
                    public void actionPerformed(ActionEvent e)
                    {
                             marketDepth_actionPerformed(e);
                    }
            });
        
    }
  /**
   * Runs on each focus gain of the price field. The gray selected-text colour set in jbInit makes
   * the selected price visible.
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
   * Does nothing, so the trigger text keeps its caret position on focus instead of being selected.
   */
  public void jtTriggerPrice_focusGained(FocusEvent fe)
  {
  }

  /**
   * Opens a calendar seeded with cToday1. The button is enabled only in the GTD branch of
   * jcValidity_ActionPerformed, which also sets cToday1.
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
    // Lays out the panels for the exchange. height is the window height: 120 normally and 190
    // while a cover order is selected. NSE is tested by a separate if, so an NSE call also runs
    // through the following chain without matching. An exchange with no branch keeps the grid
    // layout and gets no panels.
    if(sExch.equals("NSE"))
    {
        // NSE layout, 770 pixels wide: order type, series, scrip, quantity, price, disclosed
        // quantity, validity, product, trigger, buttons and the two cover order panels. It has no
        // date, calendar, option or market protection panels.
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

         // The add order here is the on-screen left-to-right order; the flow layout wraps to a new
         // row when the width runs out.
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
    // MCXSXCM is the NSE layout widened to 910 pixels, with the market protection panel added
    // between the trigger and the buttons.
    if(sExch.equals("MCXSXCM"))
    {
         centerPanel.setLayout(flowLayout);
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

         centerPanel.add(jPMarketProtection);
        centerPanel.add(jPButton);

        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);

    }
    else if(sExch.equals("BSE"))
    {
         // BSE uses the same panels, order and 770 pixel width as NSE.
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
         // NFO layout at 865 pixels. An option panel replaces the series panel, and the disclosed
         // quantity panel holds the strike price label and field instead. jtDiscQty is never shown
         // and is also made read-only; the submit branches send "0" for NFO's disclosed quantity.
         centerPanel.setLayout(flowLayout);
        this.setSize(865,height);
        jtOption.setEditable(false);
        jtDiscQty.setEditable(false);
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

        centerPanel.add(jPExpiry);
        centerPanel.add(jPTrigerPrice);

        centerPanel.add(jPButton);


        centerPanel.add(jPCoPrice);
        centerPanel.add(jPCoPer);
        jcOrderType.setBackground(Color.WHITE);

    }

    else if(sExch.equals("NCDEX"))
    {
         // NCDEX layout at 995 pixels. It adds the Days/Date panel and the calendar button panel
         // after validity, the controls that GTD and GTDys orders use.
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
        jtGTD.setEnabled(false);
        jcOrderType.setBackground(Color.WHITE);

    }
    else if(sExch.equals("MCX"))
    {
         // MCX has the same panels and width as NCDEX, date and calendar panels included.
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
         // BFO at 870 pixels is like NCDEX but without the date and calendar panels, matching its
         // DAY, IOC and EOS validity list.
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
         // NSEL uses the NCDEX panel set at 995 pixels, date and calendar included, though
         // setValues gives it only DAY and IOC validity.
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
         // MCXSX uses the NCDEX panel set at 995 pixels, date and calendar included.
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
         // MCXSXFO at 1050 pixels is the widest layout. It adds a separate strike price panel
         // after the disclosed quantity and the market protection panel after the trigger, and has
         // no date or calendar panels.
         centerPanel.setLayout(flowLayout);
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
         // NMCE uses the NCDEX panel set at 995 pixels.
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
         // ICEX uses the NCDEX panel set at 995 pixels.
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
         // DGCX uses the NCDEX panel set but does not make jtOption read-only.
         centerPanel.setLayout(flowLayout);
       this.setSize(995,height);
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
    else if(sExch.equals("CDS"))
    {
         // CDS at 950 pixels has option, separate strike price and expiry panels, but no date or
         // calendar panels.
         centerPanel.setLayout(flowLayout);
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
	
	/**
	 * Prepares the controls the chosen validity needs; failures are printed and the controls stay
	 * as they were. Each arm touches only its own controls. For instance, switching from GTD
	 * straight to IOC leaves the date field and calendar enabled, because the IOC arm changes only
	 * the disclosed quantity.
	 */
	public void jcValidity_ActionPerformed() {
		String sValidity = jcValidity.getSelectedItem().toString();

		try {
			// Adjust the date and quantity fields to the selected validity type
			if (sValidity.equals("GTD")) {
				
				// GTD takes its date only from the calendar: the field is cleared and enabled but
				// not editable, and the calendar button is enabled.
				jtGTD.setText("");
				jbCalendar.setEnabled(true);
				jtGTD.setEditable(false);
				jtGTD.setEnabled(true);
				// The expiry limit is read from the expiry field at selection time, so the field
				// must already hold the text setValues writes. With unparsable text GetExpirydate
				// returns the current moment.
				cExpiry = GetExpirydate();
				cSevenDays = Calendar.getInstance(tz);
				// Adding 8 days gives the NCDEX cap, which valid_Validity applies with a strict
				// before test. A date 7 days out passes. A date 8 days out, entered the same day,
				// lands on cSevenDays' day with a later time of day and fails.
				cSevenDays.add(Calendar.DATE, 8);
				cToday = Calendar.getInstance(tz);
				cToday1 = Calendar.getInstance(tz);
			} else if (sValidity.equals("GTDys")) {
				
				// GTDys takes a number of days typed into the field, so the field is editable and
				// the calendar stays off. The same reference dates are recorded as for GTD.
				jtGTD.setText("");
				jbCalendar.setEnabled(false);
				jtGTD.setEnabled(true);
				jtGTD.setEditable(true);
				
				cExpiry = GetExpirydate();
				cSevenDays = Calendar.getInstance(tz);
				cSevenDays.add(Calendar.DATE, 8);
				cToday = Calendar.getInstance(tz);
				cToday1 = Calendar.getInstance(tz);
			} else if (sValidity.equals("IOC")) {
				// IOC forces the disclosed quantity to "0" and locks it. The final arm unlocks it
				// again for other validities, but GTD and GTDys leave it as IOC set it.
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(false);
			} else {
				// DAY, GTC, EOS and any other code clear and disable the date controls and reopen
				// the disclosed quantity.
				jtDiscQty.setEditable(true);
				jtGTD.setText("");
				jtGTD.setEnabled(false);
				jbCalendar.setEnabled(false);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Switches the form between cover order mode and normal mode. It runs on every product
	 * selection, including those made while setValues fills the product combo, so it may relayout
	 * the window several times during setup.
	 */
	public void jcPCode_ActionPerformed() {

		// In cover order mode the price is set to "0" before and after the order type change, and
		// the order type and validity are locked to Market and DAY. The trigger field carries the
		// value that ValidCoPrice later checks against the range in jtCoPrice.
		if (((String) jcPCode.getSelectedItem()).trim().equals("CO")) {
			jtPrice.setText("0");
			jtCoPer.setVisible(true);
			jtCoPrice.setVisible(true);
			jCOPer.setVisible(true);
			jCOprice.setVisible(true);
			jtCoPer.setEnabled(true);
			jtCoPrice.setEnabled(true);
			
			// Once the order type listener is attached, this selection runs it, and its Market arm
			// disables the trigger field. That is why the trigger is enabled again after this
			// call.
			jcOrderType.setSelectedItem("Market");
			jtPrice.setText("0");
			jcOrderType.setEnabled(false);
			jtTriggerPrice.setEnabled(true);
			// Selecting DAY runs jcValidity_ActionPerformed, which clears the date controls and
			// reopens the disclosed quantity before the combo is locked.
			jcValidity.setSelectedItem("DAY");
			jcValidity.setEnabled(false);
			Co = "2";
			// The taller 190 pixel window gives room for the cover order panels that each layout
			// adds last.
			window_Setup(190);

		} else

		{
			
			// Leaving cover order mode restores the trigger and price fields' enabled state from
			// the current order type, as the order type listener would, but without touching their
			// text.
			if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M")||((String)jcOrderType.getSelectedItem()).trim().equals("SL-L")){
				jtTriggerPrice.setEnabled(true);
			}else{
				jtTriggerPrice.setEnabled(false);
			}
			
			jcOrderType.setEnabled(true);
			jtCoPer.setVisible(false);
			jtCoPrice.setVisible(false);
			jCOPer.setVisible(false);
			jCOprice.setVisible(false);
			jcValidity.setEnabled(true);
			if (((String)jcOrderType.getSelectedItem()).trim().equals("SL-M") || ((String)jcOrderType.getSelectedItem()).trim().equals("Market")) {
					jtPrice.setEnabled(false);
			}else{
				jtPrice.setEnabled(true);	
			}
			Co = "1";
			// Back to the normal 120 pixel height; the cover order widgets are hidden but stay in
			// their panels.
			window_Setup(120);

		}

	}
	
	/**
	 * Fills the window for the exchange: title, buy or sell code and colours, and the series,
	 * validity, order type and product lists with their defaults. It also seeds the price,
	 * quantity, option, expiry and strike fields from aObj. iID is the window height for
	 * window_Setup, and at 190 the combos are not refilled; jbInit calls this once with 120. The
	 * after-market choice comes from the bOrderType field.
	 */
	void setValues(int iID,boolean bTypeOrder)
	{
		
		// Lays out again before the fields are filled; this is the second window_Setup call during
		// construction.
		window_Setup(iID);
		// The trigger text is saved here and written back at the end, so the field leaves this
		// method with the text it had on entry.
		String sTrigPrProblem = jtTriggerPrice.getText();
		// NSE is tested by a separate if, so after its block the MCXSXCM chain is still evaluated
		// and simply matches nothing.
		if (sExch.equals("NSE")) {
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code

				if(bOrderType){
					// For a normal buy the title is the exchange and " ..... Buy Order ..... "
					// followed by aObj[12] and aObj[3]; after-market orders say "After Market"
					// instead. aObj[12] must not be null, or toString throws.
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" .....After Market Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				// The form background comes from the applet's buy order colour as "r|g|b"; at
				// least three integers are needed for the Color constructor.
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				// jtCoPer shows the percentage fetched by getCktLimit, or "NA" if the fetch
				// failed.
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+".....After Market Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			// Each call appends, so oSeries.get(0) stays the series from the first call.
			oSeries.add(((String)aObj[2]));
			oValidity.add("DAY");
			oValidity.add("IOC");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);

			// With iID 190 the combos are left as they are. addItem does not skip existing
			// entries, so a second fill would list each type twice.
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox

			// If the configured default product is in the applet's list it is selected. Otherwise
			// "CO" stays selected if it already is, and any other selection moves to the first
			// entry. A default of "SELECT" that the list lacks still ends on "SELECT", because
			// addProductTypes put it first.
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				// getSelectedItem returns null on an empty combo, which makes the equalsIgnoreCase
				// call throw; this happens if addProductTypes added nothing.
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				// After-market windows drop "CO" from the product list; removing an absent item
				// leaves the combo unchanged.
				if(!bOrderType) jcPCode.removeItem("CO");
				}catch (Exception e){	}
			
			// The default order type is applied only if the applet's list contains it;
			// setSelectedItem ignores a value missing from this combo.
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtSeries.setText((String)oSeries.get(0));

			if(iID!=190){
				// Each validity is added in list order, and the one equal to the configured
				// default becomes selected. For example a default of "IOC" adds DAY then IOC and
				// leaves IOC selected. With no match the first one added, DAY, stays selected.
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			// The disclosed quantity starts at "0", which the submit branches send as "0" without
			// validation.
			jtDiscQty.setText("0");
			
			// The price is set here directly; the order type listener that normally does this is
			// attached only after setValues returns. Market gets a locked "0", and anything else
			// gets the touchline price.
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
		}

		// MCXSXCM adds EOS validity and drops "AU" for after-market orders. It preselects "AU" for
		// an "AUC" series and "Limit" otherwise, and enables market protection for Market and
		// SL-M.
		if (sExch.equals("MCXSXCM")) {
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code

				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" .....After Market Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+".....After Market Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp =  qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oSeries.add(((String)aObj[2]));
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch);//Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
					jcOrderType.removeItem("AU");
				}
			}catch (Exception e){	}
			
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtSeries.setText((String)oSeries.get(0));
			
			// An "AUC" series selects the "AU" order type and any other series selects "Limit".
			// Either choice overrides the configured default chosen just above.
			if (oSeries.get(0).equals("AUC")) {
				try{
					jcOrderType.setSelectedItem("AU");
				}catch(Exception e){
				}
					
			}else{
				try{
					jcOrderType.setSelectedItem("Limit");
				}catch(Exception e){
				}
			}
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			
			// For an "AUC" series the disclosed quantity is locked at "0".
			if (aObj[2].equals("AUC")) {
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(false);
			}else{
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(true);
			}
			
			// Unlike NSE, SL-M also locks the price here. These two types enable market
			// protection, which this exchange sends as the last payload field.
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market") || jcOrderType.getSelectedItem().toString().trim().equals("SL-M")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
				jtMktProtection.setEnabled(true);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
				jtMktProtection.setEnabled(false);
			}
			
		} else if (sExch.equals("BSE")) {
			// BSE follows the NSE pattern, with EOS validity added and SL-M removed from the order
			// types.
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code

				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oSeries.add(((String)aObj[2]));
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			if(iID!=190) {
				addOrderTypes(sExch); // Call add Order TYpe to ComboBox
				// SL-M is removed right after the order types are added, only when the applet's
				// list offers it.
				if(qApp.oOrderType.contains("SL-M"))
				{
					jcOrderType.removeItem("SL-M");
				}
			}
			
			jtSeries.setText((String)oSeries.get(0));

			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			// BSE applies the default order type only after the validity list is filled, later
			// than NSE does; a default of SL-M no longer matches an entry here.
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
		} else if (sExch.equals("NCDEX"))
		{
			// NCDEX starts the derivative and commodity pattern. The lot size from aObj[11] must
			// parse as an integer; otherwise NumberFormatException leaves this method and the
			// constructor's catch keeps the window hidden.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					// Titles for these exchanges add aObj[6] between aObj[12] and aObj[3].
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			// NCDEX validities include GTC, GTD and GTDys; the last two use the date panel that
			// window_Setup gives this exchange.
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			// "CNC" is dropped from the product list here, as for every exchange except NSE, BSE
			// and MCXSXCM.
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);

			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			
			// Option type from aObj[8], defaulted to "CA" by the constructor, and expiry text from
			// aObj[7]. GetExpirydate later parses the expiry text for the GTD limits.
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");

			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
			// quantity is shown in lots when the lot flag for this segment is set
	    	boolean bLots = false;
	    	// Only an exact "ncx_fo|Lots" entry switches the starting quantity to lots here.
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("ncx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			// iLotQty / iLotQty is 1 for any non-zero lot size, so with lots the form starts at
			// one lot. With weights it starts at the lot size itself, e.g. "100" for a lot of 100.
			// A lot size of 0 throws ArithmeticException when lots are on.
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}			
		}  else if (sExch.equals("MCX")) {
			// MCX follows NCDEX with GTC, GTD and EOS validity and no GTDys, and reads the
			// "mcx_fo" entry of FlagLots.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("mcx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		} else if (sExch.equals("BFO")) {
			// BFO follows NCDEX with DAY, IOC and EOS validity and removes SL-M like BSE. It
			// disables the disclosed quantity field and reads the "bse_fo" entry of FlagLots.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			// This removal check sits outside the iID test, so it runs whatever the height
			// argument.
			if(qApp.oOrderType.contains("SL-M"))
			{
				jcOrderType.removeItem("SL-M");
			}
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			// The disclosed quantity is disabled right after being set to "0", so the form sends
			// "0" for it.
			jtDiscQty.setEnabled(false);
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("bse_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		} else if (sExch.equals("NSEL")) {
			// NSEL follows NCDEX with only DAY and IOC validity and reads the "nsel_sm" entry of
			// FlagLots.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("nsel_sm") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		} else if (sExch.equals("MCXSX"))
		{
			// MCXSX wraps its whole setup in a try. Any failure, such as a non-numeric lot size,
			// is printed, and the remaining fields keep their defaults instead of aborting the
			// window.
			try{
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
				if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
				if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
				
				if(qApp.oProducts.contains(sDefProd))
				{
					jcPCode.setSelectedItem(sDefProd);
				}
				else
				{
					String selectedPCode = (String) jcPCode.getSelectedItem();
					if(selectedPCode.equalsIgnoreCase("CO"))
					{
						jcPCode.setSelectedItem("CO");
					}
					else
					{
						jcPCode.setSelectedIndex(0);
					}
				}
				try{
					jcPCode.removeItem("CNC");
				}catch (Exception e){	}
				
				try{
					if(!bOrderType) {
						jcPCode.removeItem("CO");
					}
				}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("mcx_sx") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
			}catch(Exception e){
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+e);
				e.printStackTrace();
			}
		}else if(sExch.equals("MCXSXFO")){
			// MCXSXFO is the MCXSX setup plus the strike price from aObj[9] and the market
			// protection rule for Market and SL-M, inside the same kind of try.
			try{
				iLotQty = Integer.parseInt((String)aObj[11]);
				
				if (sType.equals("B"))
				{
					sBuySell = "3"; // BUY Code
					if(bOrderType){
						this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}else{
						this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}
					
					String[] temp = qApp.ColorBuyOrder.split("\\|");
					Vector<Integer> oVec = new Vector<Integer>();
					for(int i=0 ; i<temp.length ; i++)
					{
						oVec.add(Integer.parseInt(temp[i]));
					}
					
					cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
					jbMrktDepth.setForeground(Color.BLACK);
					jbSubmit.setForeground(Color.BLACK);
					jbMrktDepth.setBackground(cButtonBuy);
					jbSubmit.setBackground(cButtonBuy);
					jtCoPer.setText(sTrigPerc);
				} else if (sType.equals("S"))
				{
					sBuySell = "4"; // SELL Code
					if(bOrderType){
						this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}else{
						this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}
					
					String[] temp = qApp.ColorSellOrder.split("\\|");
					Vector<Integer> oVec = new Vector<Integer>();
					for(int i=0 ; i<temp.length ; i++)
					{
						oVec.add(Integer.parseInt(temp[i]));
					}
					
					cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
					jbMrktDepth.setForeground(cButtonFore);
					jbSubmit.setForeground(cButtonFore);
					jbMrktDepth.setBackground(cButtonSell);
					jbSubmit.setBackground(cButtonSell);
					jtCoPer.setText(sTrigPerc);
				}
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("EOS");
	
				jtScripName.setText(aObj[1].toString());
				jtScripName.setHorizontalAlignment(JTextField.LEFT);
				jtScripName.setCaretPosition(0);
					if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
					if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
					
					if(qApp.oProducts.contains(sDefProd))
					{
						jcPCode.setSelectedItem(sDefProd);
					}
					else
					{
						String selectedPCode = (String) jcPCode.getSelectedItem();
						if(selectedPCode.equalsIgnoreCase("CO"))
						{
							jcPCode.setSelectedItem("CO");
						}
						else
						{
							jcPCode.setSelectedIndex(0);
						}
					}
					try{
						jcPCode.removeItem("CNC");
					}catch (Exception e){	}
					
					try{
						if(!bOrderType) {
							jcPCode.removeItem("CO");
						}
					}catch (Exception e){	}
				
				if(iID!=190){
					for(int i=0;i<oValidity.size();i++)
					{
						if (oValidity.get(i).equals(sDefVal))
				        {
							jcValidity.addItem(oValidity.get(i));
			        		jcValidity.setSelectedItem(oValidity.get(i));
				        }
						else
						{
							jcValidity.addItem(oValidity.get(i));
						}
			        }
				}
				if(qApp.oOrderType.contains(sdefOrd))
				{
					jcOrderType.setSelectedItem(sdefOrd);
				}
				
				jtOption.setText(aObj[8].toString());
				jtExpiryDate.setText(aObj[7].toString());
	
				jtDiscQty.setText("0");
				// The strike from aObj[9] is display only for this exchange.
				jtStrikePrice.setText(aObj[9].toString());
				
				if(jcOrderType.getSelectedItem().toString().trim().equals("Market") || jcOrderType.getSelectedItem().toString().trim().equals("SL-M")){
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
					jtMktProtection.setEnabled(true);
				}else{
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
					jtMktProtection.setEnabled(false);
				}
				
		    	boolean bLots = false;
		    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
		    	for(int i=0;i<mySplitResult.length;i++)
				{
					if(!mySplitResult[i].equals(""))
					{
						String[] SplitResult  = mySplitResult[i].split("\\|",-1);
						if(SplitResult[0].equals("mcx_cmfo") && SplitResult[1].equals("Lots"))
						{
							bLots = true;
						}
					}
				}
				if(bLots){
					jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
				}else{
					jtTotalQty.setText(""+iLotQty+"");
				}
				}catch(Exception e){
					System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+e);
					e.printStackTrace();
				}
		}else if (sExch.equals("NMCE")) { //For NMCE Commodity
			// NMCE follows NCDEX with GTC, GTD and GTDys. Unlike the other commodity branches it
			// does not remove "CO" for after-market orders.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("nmc_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		}
		else if (sExch.equals("DGCX")) { //For DGCX Commodity
			// DGCX uses NMCE's validity list, removes "CO" for after-market orders and reads the
			// "dgx_fo" entry of FlagLots.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("dgx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		}
		else if (sExch.equals("ICEX")) { //For ICEX Commodity
			// ICEX follows the same pattern with GTC, GTD and GTDys and reads the "icx_fo" entry
			// of FlagLots.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("icx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		}
		else if (sExch.equals("NFO") || sExch.equals("CDS")) {
			// NFO and CDS share this branch: DAY and IOC validity, strike from aObj[9], and a
			// starting quantity equal to the lot size with no lots check.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "3"; // BUY Code
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "4"; // SELL Code
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");			

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}

			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtDiscQty.setText("0");
			// sExch is always NFO or CDS inside this branch, so the strike always comes from
			// aObj[9].
			if(sExch.equals("NFO") || sExch.equals("CDS"))
				jtStrikePrice.setText(aObj[9].toString());
			else
				jtStrikePrice.setText("0");
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
				}
	        }
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
			// The quantity starts at the full lot size, e.g. "50" for a lot of 50, whatever
			// FlagLots says.
			jtTotalQty.setText(""+iLotQty+"");
		}
		else if (sExch.equals("CDS"))
		{
			iLotQty = Integer.parseInt((String)aObj[11]);
			
			if (sType.equals("B")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "3"; // BUY Code
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "4"; // SELL Code
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}

			oValidity.add("DAY");
			oValidity.add("IOC");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
			for(int i=0;i<oValidity.size();i++)
			{
				if (oValidity.get(i).equals(sDefVal))
		        {
					jcValidity.addItem(oValidity.get(i));
	        		jcValidity.setSelectedItem(oValidity.get(i));
		        }
				else
				{
					jcValidity.addItem(oValidity.get(i));
				}
	        }
			}
			
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			
			jtStrikePrice.setText(aObj[9].toString());
			
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
			jtTotalQty.setText(""+iLotQty+"");
		}
		// Writes back the trigger text saved at the start and puts the caret at its end.
		jtTriggerPrice.setText(sTrigPrProblem);
		// This focus request runs before the window is visible; the windowOpened handler from
		// jbInit later moves focus to the quantity field.
		jtTriggerPrice.requestFocus();
		int len = jtTriggerPrice.getDocument().getLength();
		jtTriggerPrice.setCaretPosition(len); // caret at the end of the trigger price text
	}

  /**
   * This method sets value of cover order price. 
   * 
   * @param Ltp ltp value of that particular quote.
   */
  void setCO(String Ltp)
  {
	// Stores the price text and builds the cover order range from it and sTrigPerc into sCoprice
	// and jtCoPrice. A parse failure is printed, and the previous range, "0--0" at first, is shown
	// instead.
	sLtp=Ltp;
	System.out.println("sLtp---"+sLtp);
	DecimalFormat df;
	// CDS prices are formatted to up to four decimals and every other exchange to up to two.
	// DecimalFormat drops trailing zeros, so 196.50 shows as "196.5".
	if(sExch.equalsIgnoreCase("CDS"))
	{
	 df = new DecimalFormat("#.####");
	}
	else
	{
	df = new DecimalFormat("#.##");
    }
		
    System.out.println("sTrigPerc---"+sTrigPerc);
	
	String DiffTc="0";
	
	
	if(sType.equals("B"))
	{
			try
			{
				// The buy range runs from the price minus the percentage up to the price. With
				// sLtp "200" and sTrigPerc "2", 200 - 200 * 2 / 100 = 196, giving "196--200". For
				// CDS, "74.1234" at 1 percent gives "73.3822--74.1234".
				double dDiff = Double.parseDouble(sLtp) - (Double.parseDouble(sLtp) * (Double.parseDouble(sTrigPerc) / 100.0));
				DiffTc = df.format(dDiff);
				sCoprice=String.valueOf(DiffTc)+"--"+df.format(Double.parseDouble(sLtp));
			}
			catch(Exception e)
			{
				System.out.println("Exception in Setvalue--buy"+e);
				e.printStackTrace();
			}
	
	}
	else if(sType.equals("S"))
	{
			try
			{
				// The sell range runs from the price up to the price plus the percentage, so "200"
				// at 2 percent gives "200--204". The lower end is the raw sLtp text, not
				// formatted, so "200.00" stays "200.00".
				DiffTc=String.valueOf(df.format(Double.parseDouble(sLtp) + (Double.parseDouble(sLtp) * (Double.parseDouble(sTrigPerc) / 100.0))));
				sCoprice=String.valueOf(sLtp)+"--"+DiffTc;
			}
			catch(Exception e)
			{
				System.out.println("Exception in Setvalue--sell"+e);
				e.printStackTrace();
			}
	}
	System.out.println("sCoprice---"+sCoprice);
	// The CO submit paths split this text on "--" and read both halves; every value written here
	// contains that separator.
	jtCoPrice.setText(sCoprice);
  }

  /**
   * Turns the expiry text into a Calendar in the Indian zone for the GTD upper limit. The text is
   * read as a two-digit day, a three-letter upper-case month and a four-digit year, falling back
   * to a one-digit day for a shorter text. Any failure leaves the current date, and the time of
   * day is always the current one.
   */
  public Calendar GetExpirydate()
  {

	Calendar ctoReturn=Calendar.getInstance(tz);
    String DATE_FORMAT="dd-MM-yyyy";	
	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

	String sExpiry=jtExpiryDate.getText().trim();
	String sExp_date="";
	String sExp_month="";
	String sExp_yr="";
	try
	{
		
		try
		{
			 // The nine-character form is tried first. On a shorter text substring(5,9) throws,
			 // and the catch reads the eight-character form with a one-digit day. Anything shorter
			 // throws again and ends in the outer catch.
			 sExp_date=sExpiry.substring(0,2);
			 sExp_month=sExpiry.substring(2,5);
			 sExp_yr=sExpiry.substring(5,9);
		}
		catch(Exception ex)
		{
			 sExp_date=sExpiry.substring(0,1);
			 sExp_month=sExpiry.substring(1,4);
			 sExp_yr=sExpiry.substring(4,8);
		}
		
		System.out.println("Expiry-->"+sExpiry);
		System.out.println("date-->"+sExp_date);
		System.out.println("month-->"+sExp_month);
		System.out.println("year-->"+sExp_yr);

		// Month names become Calendar's zero-based month numbers, "JAN" to "00" through "DEC" to
		// "11". Any other spelling, lower case included, stays as letters and makes parseInt throw
		// below, so the current date is returned.
		if(sExp_month.equals("JAN"))
		{
			sExp_month="00";
		}
		else if(sExp_month.equals("FEB"))
		{
			sExp_month="01";
		}
		else if(sExp_month.equals("MAR"))
		{
			sExp_month="02";
		}
		else if(sExp_month.equals("APR"))
		{
			sExp_month="03";
		}
		else if(sExp_month.equals("MAY"))
		{
			sExp_month="04";
		}
		else if(sExp_month.equals("JUN"))
		{
			sExp_month="05";
		}
		else if(sExp_month.equals("JUL"))
		{
			sExp_month="06";
		}
		else if(sExp_month.equals("AUG"))
		{
			sExp_month="07";
		}
		else if(sExp_month.equals("SEP"))
		{
			sExp_month="08";
		}
		else if(sExp_month.equals("OCT"))
		{
			sExp_month="09";
		}
		else if(sExp_month.equals("NOV"))
		{
			sExp_month="10";
		}
		else if(sExp_month.equals("DEC"))
		{
			sExp_month="11";
		}
		
		// set changes only year, month and day, so the hour and minutes of the moment this method
		// ran are kept. For this reason valid_Validity also compares formatted dates to accept the
		// expiry day itself.
		ctoReturn.set(Integer.parseInt(sExp_yr),Integer.parseInt(sExp_month),Integer.parseInt(sExp_date));

		// The formatted text is not kept, so this call has no effect on the returned calendar.
		sdf.format(ctoReturn.getTime());
	}
	catch(Exception Ex)
	{
		System.out.println("Exception in Get Expiry Date------->"+Ex.toString());
	
	}
	return ctoReturn;
 }

 /**
  * Checks the GTD or GTDys input against the reference dates from jcValidity_ActionPerformed and,
  * on success, stores the target date in sGTD_toSend. On failure it sets validVal and clears the
  * field. Any other validity passes without touching sGTD_toSend. Malformed text is not caught
  * here: a date shorter than ten characters or a non-numeric day count throws out of this method.
  */
 boolean valid_Validity()
 { 
  if(jcValidity.getSelectedItem().toString().equals("GTD"))
  {
	  String sGTD_full=jtGTD.getText().toString().trim();

	  // An empty field fails with a prompt. For GTD the text can only come from the calendar,
	  // since the field is not editable then.
	  if(sGTD_full.equals(""))
	  {
		  validVal="please select Valid Date";
		  return false;
		  
	  }

	  
	  Calendar cGTd=Calendar.getInstance(tz);
	  String DATE_FORMAT="dd-MM-yyyy";	
	  SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

	
	  // The text is read as dd-MM-yyyy: day from characters 0-2, month from 3-5 minus one because
	  // Calendar months start at 0, and year from 6-10.
	  cGTd.set(Integer.parseInt(sGTD_full.substring(6,10)), Integer.parseInt(sGTD_full.substring(3,5))-1, Integer.parseInt(sGTD_full.substring(0,2)));

	  // for ncdex : GTD should fall between current date +1 and expiry date, and before cSevenDays
	  if(sExch.equals("NCDEX")){
      // NCDEX accepts a date strictly after today that is also not today's date, on or before the
      // expiry day, and before cSevenDays. Tomorrow is the earliest and seven days out the latest.
      // A failure also moves focus to the calendar button.
      if(cGTd.after(cToday) && (cGTd.before(cExpiry) || sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) && cGTd.before(cSevenDays) && !(sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
		  {
			  sGTD_toSend=sGTD_full;
			  return true;
		  }
		  else{
			  validVal=" Please Select a valid Date";
			  jtGTD.setText("");
			  jbCalendar.requestFocus();
			 return false;  
		  }
	  }
	  else
	  {
		  //GTD should fall between current date +1 and expiry date
	    if(cGTd.after(cToday) && (cGTd.before(cExpiry) || sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) && !(sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
		  {

			  // On success the calendar-picked text is sent unchanged, still in dd-MM-yyyy form.
			  sGTD_toSend=sGTD_full;
			
			  return true;
		  }
		  else
		  {
			  // A failure clears the date so a new one must be picked; unlike NCDEX, focus is not
			  // moved.
			  validVal=" Please Select a valid Date";
			  jtGTD.setText("");
			  return false;
		  }
	  }

  }
  else if((jcValidity.getSelectedItem().toString()).equals("GTDys"))
  {
       String DATE_FORMAT="dd-MM-yyyy";
	   SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	   String sGTd_days=jtGTD.getText().toString().trim();
	   
	  if(sGTd_days.equals(""))
	  {
		  validVal="please Enter  Days";
		  jtGTD.requestFocus();
		  jtGTD.setEnabled(true);
		  return false;
	  }
	  
	  // The day count must be a plain integer. With today at day N, "3" targets day N + 3, while
	  // "0" gives today's date and fails the not-today test below.
	  int iGTD_days=Integer.parseInt(sGTd_days);
	  // Add days to Calendar
	  Calendar cGTdys=Calendar.getInstance(tz);
	  cGTdys.add(Calendar.DATE, iGTD_days);
	    
	  DATE_FORMAT="dd-MM-yyyy";
	  SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT);

	  try
	  {
		  System.out.println("GTD-->"+sdf1.format(cGTdys.getTime()));
		  System.out.println("--CTODAY-->"+sdf1.format(cToday.getTime()));		
		  System.out.println("--cExpiry-->"+sdf1.format(cExpiry.getTime()));
		  System.out.println("--cSevendays--->"+sdf1.format(cSevenDays.getTime()));

	  }
	  catch(Exception ex)
	  {
		  ex.printStackTrace();

	  }

	  // This print formats cToday, cExpiry and cSevenDays outside the try above, so it needs them
	  // set; jcValidity_ActionPerformed sets them when GTDys is chosen.
	  System.out.println("GTD-->"+sdf1.format(cGTdys.getTime())+"--CTODAY-->"+sdf1.format(cToday.getTime())+"--cExpiry-->"+sdf1.format(cExpiry.getTime())+"--cSevendays--->"+sdf1.format(cSevenDays.getTime())); 

	  // for ncdex : GTD should fall between current date +1 and expiry date, and before cSevenDays
      if(sExch.equals("NCDEX"))
	  {
	  // The same NCDEX window as for GTD, from tomorrow to seven days out and not past expiry,
	  // applied to today plus the typed days.
	  if(cGTdys.after(cToday) && (cGTdys.before(cExpiry) || sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime()))) && cGTdys.before(cSevenDays) && !(sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))))
	  {
		  // The computed date is sent in dd-MM-yyyy form, the same shape as a calendar-picked GTD
		  // date. The submit branches that call this method send "GTD" as the validity code for
		  // GTDys.
		  sGTD_toSend=sdf1.format(cGTdys.getTime());
		  return true;
	  }
	  else
	  {
		  
		  validVal=" Please Enter a valid Number of days";
		  jtGTD.setText("");
		  jtGTD.requestFocus();
		  jtGTD.setEnabled(true);
		  return false;
	  }

  }
	  else
	  {
           //GTD should fall between current date +1 and expiry date
	     if(cGTdys.after(cToday) && (cGTdys.before(cExpiry) || sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime()))) && !(sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))))
	     {
		    // Without the NCDEX cap, any day count reaching up to the expiry day passes.
		    sGTD_toSend=sdf1.format(cGTdys.getTime());
                 
		    return true;
	     }
	     else
	     {
              validVal=" Please Enter VAlid Number of days";
		      jtGTD.setText("");
			  jtGTD.requestFocus();
			  jtGTD.setEnabled(true);
		      return false;
	     }
	  }
   }
      // DAY, IOC, GTC, EOS and other codes need no date and always pass.
      return true;
 
  }
   
  public void addProducts()
  {
	  try{
		  if(sDefProd != null && !sDefProd.equals("")&& sDefProd.equals("SELECT"))
		  {
			  jcPCode.addItem("SELECT");
		  }
	  	Enumeration enu = qApp.oProducts.elements();
	  	String prod="";
	  	while( enu.hasMoreElements() )
	  	{
		  prod=(String)enu.nextElement();
		  jcPCode.addItem(prod);
	  	}
	  }
	  catch(Exception ex)
	  {
	  	System.out.println("adding products>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
		ex.printStackTrace();
	  }
  	
  }
  /**
   * Maps the exchange name to the segment key of the applet's product table, e.g. "NFO" to
   * "nse_fo", then adds that segment's products. An unmapped name is looked up as is. A missing
   * table entry makes StringTokenizer throw on null; the exception is printed, and the combo keeps
   * only what was added before it.
   */
  public void addProductTypes(String exch)
  {
	  try{
		if(exch.equals("NSE")){
			exch="nse_cm";
		}
		else if(exch.equals("BSE")){
			exch="bse_cm";
		}
		else if(exch.equals("NFO")){
			exch="nse_fo";
		}
		else if(exch.equals("NCDEX")){
			exch="ncx_fo";	
		}
		else if(exch.equals("MCX")){
			exch="mcx_fo";	
		}
		else if(exch.equals("CDS")){
			exch="cde_fo";	
		}
		else if(exch.equals("NMCE")){
			exch="nmc_fo";	
		}
		else if(exch.equals("ICEX")){
			exch="icx_fo";	
		}
		else if(exch.equals("DGCX")){
			exch="dgx_fo";
		}
		else if(exch.equals("NSEL")){
			exch="nsel_sm";
		}
		else if(exch.equals("MCXSX")){
			exch="mcx_sx";
		}
		else if(exch.equals("MCXSXCM")){
			exch="mcx_cm";
		}
		else if(exch.equals("MCXSXFO")){
			exch="mcx_cmfo";
		}
		else if(exch.equals("BFO")){
			exch="bse_fo";
		}

	  	// A configured default of "SELECT" puts a "SELECT" placeholder first, which the submit
	  	// branches reject as "InValid Product".
	  	if(sDefProd != null && !sDefProd.equals("")&& sDefProd.equals("SELECT"))
		  {
			  jcPCode.addItem("SELECT");
		  }
	  	String prod_list = (String)qApp.oProductType.get(new String(exch));
    	// The product list is "|"-separated; for example "CNC|MIS|BO|CO" adds CNC, MIS and CO in
    	// that order.
    	StringTokenizer sTokens1 = new StringTokenizer(prod_list,"|");
    	while(sTokens1.hasMoreTokens())
    	{
    		
    		String Prod = sTokens1.nextToken();
    			if (!Prod.equals("BO")) { // BO is not offered in this list
    				jcPCode.addItem(Prod);
    			}
    	}
	  }
	  catch(Exception ex)
	  {
	  	System.out.println("adding custom products>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
		ex.printStackTrace();
	  }
  	
  }
  /**
   * Copies the applet's order type list into the combo in its own order. The exchange argument
   * only decides whether "AU" is kept, which happens only for MCXSXCM.
   */
  public void addOrderTypes(String exch)
  {
	 try{
	  	Enumeration enu = qApp.oOrderType.elements();
	  	String ordtype="";
	  	while( enu.hasMoreElements() )
	  	{
		  ordtype=(String)enu.nextElement();
		  if (ordtype.equals("AU")) {
			  if (exch.equals("MCXSXCM")) {
				  jcOrderType.addItem(ordtype);
			  }
		  } else {
		  jcOrderType.addItem(ordtype);
		  }
	  }
	  }
	  catch(Exception ex)
	  {
	  	System.out.println("adding OrderTypes>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
		ex.printStackTrace();
	  }
  	
  }

  /**
   * Sends the payload built by Submit_actionPerformed and reports the reply. The window is
   * disposed before the request, so it is gone whatever the outcome. Every failure, network or
   * parsing, ends in the same warning to check the order book.
   */
  void put_Order()
  {
	
	try
	{
		System.out.println("1  the Focused --->"+isFocused()+"Which is Focused-->"+getFocusOwner()+"Is there focus-->"+isFocusOwner());
		 dispose();

		URLConnection con;
		// Normal and after-market orders go to different servlets chosen by bOrderType. Both
		// receive the same oSubmit layout, whose twelfth field already carries the same flag.
		if(bOrderType)
		{
			con = qApp.CommonFunctionQA.getServletConnection(qApp, "NESTPlaceOrderIntermediet");
		}
		else
		{
			con = qApp.CommonFunctionQA.getServletConnection(qApp, "NESTPlaceAMOrderIntermediet");
		}
		
		// The reply is a single string: text starting with "API" is shown as it is, and any other
		// text carries the order number or the after-market status.
		String sResult = qApp.CommonFunctionQA.sendVectorgetString(con,oSubmit);
		if(sResult.startsWith("API"))
		{
			JOptionPane.showMessageDialog(null,sResult.toString(), " ", JOptionPane.PLAIN_MESSAGE);
		}
		else if(bOrderType)//normal order
		{
			
			// A normal order reply is read as a number and truncated to a long, so "12345.0" is
			// shown as order number 12345. Non-numeric text throws and lands in the catch below.
			JOptionPane.showMessageDialog(null, "             Order Placed at "+sExch+" with Order No : "+(long)Double.parseDouble(sResult.toString()), "Order Placed",JOptionPane.PLAIN_MESSAGE);		
		}
		else// after market order
		{
			
			String sStat ="";
			// The AMO reply is split on '-' as number-status-reason, so "123-rejected-NO_DATA"
			// shows a plain rejection. A reply with fewer than three parts throws here, and the
			// catch below then logs it and warns that the order status could not be confirmed.
			String[] sRes = sResult.split("\\-");
			if(sRes[1].equals("rejected"))
			{
				if(!sRes[2].equals("NO_DATA"))
				{
					sStat = "AMO rejected --"+sRes[2];
				}
				else
				{
					sStat = "AMO rejected";
				}
			}
			else
			{
				sStat = "After Market Order Placed at "+sExch+" with order number "+sRes[0];
			}
			JOptionPane.showMessageDialog(null, sStat, "AMOrder Placed",JOptionPane.PLAIN_MESSAGE);
		}
			

	}
	catch(Exception ex)
	{
		System.out.println("Exception in put_Order() : "+ ex.toString());
		ex.printStackTrace();
		JOptionPane.showMessageDialog(null, "Order status could not be confirmed. Please check the order book.", "Order Status", JOptionPane.WARNING_MESSAGE);

	}

  }


    /**
     * Builds oSubmit through the branch for this exchange. A branch whose confirm flag is "1"
     * shows the password dialog only when qApp.bFirstTransaction is set. The final else shows it
     * on every call through RepeatTransactionCode. Each branch builds the payload only if that
     * flag is clear after the dialog.
     */
    void Submit_actionPerformed() {

        // The session check and the counter reset run on every press, before any validation.
        qApp.SessionCheck();
        qApp.check_count = 0;
        // each exchange check below reads the next "|"-separated flag of this parameter
        StringTokenizer confirmTransCode = new StringTokenizer(qApp.getParameter("BseNseNcdexNfoMcxCfo").trim(), "|");

        System.out.println("confirmTransCode:" + qApp.getParameter("BseNseNcdexNfoMcxCfo").trim());

        // A new vector on every press, so a payload left half-built by a failed check is
        // discarded.
        oSubmit = new Vector();
        // The label is reset before any check, so it reads "Confirm" only after the branch for
        // this exchange completes.
        jbSubmit.setText("SUBMIT");


        // Tokens are consumed one per else-if, before the exchange test, in the order NSE, BSE,
        // NFO, CDS, MCX, NCDEX, ICEX, NMCE, DGCX, NSEL, BFO, MCXSX, MCXSXFO, MCXSXCM. With "0|0|1"
        // an NFO window takes the NFO branch. An exchange whose flag is not "1" passes every test
        // and reaches the final else, which needs all fourteen tokens present; otherwise nextToken
        // throws NoSuchElementException.
        if (confirmTransCode.nextToken().equals("1") && sExch.equals("NSE")) {
            // Shows the password dialog only when qApp.bFirstTransaction is set. If that flag is
            // still set afterwards the block below is skipped and nothing is built.
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                // The loop body runs once: every path through it either returns or sets pass.
                while (!pass) {


                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);
                    //ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);
                    // Validity and order type are checked together before the validity is
                    // appended, so a failure returns with only the first four fields in oSubmit.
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

                    // For a cover order a failed price check is ignored and the price is appended
                    // anyway; jcPCode_ActionPerformed has already set a Market price of "0" for
                    // that product.
                    if (!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(), sExch, jcOrderType.getSelectedItem().toString().trim(), lowPriceRange, highPriceRange, sTickSize, sDec_precision)) {
                        if (!jcPCode.getSelectedItem().equals("CO")) {
                            JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                            jtPrice.requestFocus();
                            return;
                        }

                    }

                    oSubmit.add(jtPrice.getText().trim());

                    oSubmit.add(jcOrderType.getSelectedItem().toString());

                    // A disabled trigger field is sent as "0" whatever text it holds, and
                    // TriggerPrice keeps "0" for the final field.
                    if (!jtTriggerPrice.isEnabled()) {
                        oSubmit.add("0");
                        TriggerPrice = "0";
                    } else {
                        // A failed trigger check is likewise ignored for cover orders, whose
                        // trigger is checked against the cover order range further down.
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

                    // sExch is NSE in this branch, so the disclosed quantity arm below is the one
                    // that runs.
                    if (sExch.equals("NFO")) {
                        oSubmit.add("0");
                    } else {
                        // Empty, "0" or any text equal to zero such as "0.00" is sent as "0"
                        // without validation. Anything else must pass ValidDiscQty, and
                        // non-numeric text throws from parseDouble.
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

                    // The client id and the normal/after-market flag follow as the eleventh and
                    // twelfth fields; the flag is a Boolean object, not a string.
                    oSubmit.add(qApp.clntid);
                    oSubmit.add(new Boolean(bOrderType));




                    // The product check comes after twelve fields are appended, so a "SELECT"
                    // failure leaves a twelve-element oSubmit behind.
                    if (jcPCode.getSelectedItem().equals("SELECT")) {
                        warning = new warningDialog(OrderFrame.this, "InValid Product");
                        warning.setVisible(true);
                        jcPCode.requestFocus();
                        return;
                    }

                    // For a cover order the "low--high" text from jtCoPrice is split in two, e.g.
                    // "196--200" into "196" and "200". The trigger text is then checked against
                    // that range with the _co limits.
                    if (jcPCode.getSelectedItem().equals("CO")) { // cover order: validate against the CO price range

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
                    // NSE does not run valid_Validity, so the GTD field is whatever sGTD_toSend
                    // already holds, normally "".
                    oSubmit.add(sGTD_toSend);
                    // The fifteenth field is the constant "0" here; only the BSE and NCDEX
                    // branches send "" in the same slot.
                    oSubmit.add(0 + "");
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    // Reaching this line means every check passed; the next press on the button,
                    // by click or Enter, goes to Submit_Performed.
                    jbSubmit.setText("Confirm");


                }
                // Returning here skips the remaining else-if tests and their token reads.
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("BSE")) {
            // BSE differs from NSE in four ways. GTDys is sent as "GTD", a failed price check
            // stops cover orders too, valid_Validity runs before the GTD field, and the fifteenth
            // field is "".
            ConfirmTransctionCode();
            String TriggerPrice = "0";
            if (!qApp.bFirstTransaction) {
                boolean pass = false;
                while (!pass) {


                    oSubmit.add(sExch);
                    oSubmit.add((String) aObj[13]);//ScripCode
                    oSubmit.add(qApp.sAccountId);
                    oSubmit.add(sType);

                    if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString().trim(), jcOrderType.getSelectedItem().toString().trim())) {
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

                                // For a cover order the focus stays where it was when the
                                // disclosed quantity fails.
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

                    // valid_Validity runs after the product is appended, so a GTD or GTDys failure
                    // returns with thirteen fields in oSubmit.
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }

                    oSubmit.add(sGTD_toSend);
                    oSubmit.add("");
                    oSubmit.add(TriggerPrice);
                    pass = true;
                    jbSubmit.setText("Confirm");

                }
                return;
            }
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("NFO")) {

            // NFO sends "0" for the disclosed quantity, matching its layout where that field is
            // not shown. It runs no date check, and an empty trigger text becomes "0" in the last
            // field.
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
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("CDS")) {

            // CDS differs from NFO: the disclosed quantity is validated rather than forced to "0",
            // and the final field takes the trigger text even for non-cover orders.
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
                        // As in most branches from here on, the last field takes the trigger text
                        // even when the trigger field was disabled and "0" was sent earlier. Text
                        // cleared by the order type listener becomes "0" below.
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

            // MCX maps GTDys to "GTD", validates the date after the product and sends "0" as the
            // fifteenth field.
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
        } else if (confirmTransCode.nextToken().equals("1") && sExch.equals("NCDEX")) {

            // NCDEX matches MCX except that the fifteenth field is "", as in BSE.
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
                    oSubmit.add("");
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
            // ICEX follows the MCX pattern field for field.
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

            // NMCE's branch sits inside a try. An exception anywhere in it, such as a non-numeric
            // disclosed quantity, is printed and the method ends without a warning.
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
            // DGCX follows the MCX pattern field for field.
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

            // NSEL follows the MCX pattern field for field.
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

            // BFO follows the MCX pattern; its disclosed quantity field is disabled at "0", so
            // that field goes out as "0".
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
            // MCXSX follows the MCX pattern field for field.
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
            // MCXSXFO follows the MCX pattern and then appends market protection as a seventeenth
            // field.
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
                    // Market protection is sent as "0" while the field is disabled; setValues and
                    // the order type listener enable it only for Market and SL-M.
                    if (!jtMktProtection.isEnabled()) {
                        oSubmit.add("0");
                    } else {
                        // When enabled, market protection is validated for the order type and
                        // exchange. A failure returns after sixteen fields, even though pass is
                        // already set.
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
            // MCXSXCM differs: a failed price check is ignored for cover orders, and the order
            // type is checked against the series. valid_Validity is not called, GTDys is not
            // mapped, and market protection is the seventeenth field.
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
                        if (!jcPCode.getSelectedItem().equals("CO")) {
                            JOptionPane.showMessageDialog(null, qApp.CommonFunctionQA.sMsg_popup, "InValid Price", JOptionPane.WARNING_MESSAGE);
                            jtPrice.requestFocus();
                            return;
                        }

                    }

                    oSubmit.add(jtPrice.getText().trim());

                    // The order type is checked together with the series text from jtSeries before
                    // it is appended.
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

                    pass = true;
                    jbSubmit.setText("Confirm");
                }
                return;
            }


        } else {


            // Exchanges whose confirm flag is not "1" land here. RepeatTransactionCode shows the
            // password dialog on every submit, and the payload is built only if
            // qApp.bFirstTransaction is clear afterwards.
            RepeatTransactionCode();

            if (!qApp.bFirstTransaction) {
                boolean pass = false;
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

                    // In this shared branch NFO and CDS send "0" for the disclosed quantity, while
                    // every other exchange validates it.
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
                        TriggerPrice = jtTriggerPrice.getText().trim();
                    }
                    if (!valid_Validity()) {
                        warning = new warningDialog(OrderFrame.this, validVal);
                        warning.show();
                        jtGTD.requestFocus();
                        return;
                    }
                    oSubmit.add(sGTD_toSend);
                    oSubmit.add(0 + "");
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
      
    /**
     * Opens the applet's market depth frame.
     */
    void marketDepth_actionPerformed(ActionEvent e) {        
        qApp.PopMboMbpFrame(true);
     }
    /**
     * Sends the confirmed order. For MCXSXCM it first asks for confirmation when the applet's
     * trade-to-trade table marks the scrip with "Y", and sends only on "Yes".
     */
    public void Submit_Performed(){
        qApp.check_count = 0;
        qApp.SessionCheck();
        
        String sScrip = (String) aObj[3];
        String exch = (String) aObj[0];
        // The lookup key is the trade symbol followed by the exchange, e.g. "ABC" + "MCXSXCM"
        // gives "ABCMCXSXCM". The exchange test below short-circuits, so other exchanges never
        // read the result. For an MCXSXCM scrip missing from the table the result is null and
        // equals throws.
        String TtoT = (String) qApp.oTradToTrad.get(sScrip+exch);
        
        if(sExch.equals("MCXSXCM") && TtoT.equals("Y")){
            Object[] options = {"Yes", "No"};
            int n = JOptionPane.showOptionDialog(null, "Are you sure you want to place order for Trade to Trade . "
                    , "Are you sure to place ?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            // Option 0 is "Yes". "No" or closing the dialog sends nothing and leaves the window
            // open.
            if (n == 0) {
                put_Order();
            }
        }else{    
            put_Order();
        }
    }
    public void keyTyped(KeyEvent e){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public void keyPressed(KeyEvent e){
        if(e.getKeyCode() == 27){
           dispose();
        }
    }
    public void keyReleased(KeyEvent e){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Keys on the Submit button. Plus or F1 and minus or F2 replace this window with a new normal
     * buy or sell window, and K and L do the same for after-market windows. F3 and F8 open the
     * order and trade books without closing anything.
     */
    class key_adapter implements KeyListener {
        OrderFrame of;
        key_adapter(OrderFrame of) {
            this.of = of;
        }
        public void keyTyped(KeyEvent e) {
        }
        public void keyPressed(KeyEvent e) {
            // Enter checks the label first: "Confirm" sends the order, and anything else
            // validates.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                if(jbSubmit.getText().equals("Confirm")){
                    Submit_Performed();
                }else{
                    Submit_actionPerformed();
                }
            }
            else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                // Disposing first and then asking the applet for a new window switches the side; K
                // and L below pass false to ask for after-market windows.
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }
        }   
        public void keyReleased(KeyEvent e) {
        }
    }
    /**
     * Keys on the market depth button: Enter opens the depth frame, and the other keys match the
     * Submit button's shortcuts.
     */
    class keyMrkt_adapter implements KeyListener {
        OrderFrame of;
        keyMrkt_adapter(OrderFrame of) {
            this.of = of;
        }
        public void keyTyped(KeyEvent e) {
        }
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                qApp.PopMboMbpFrame(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }
        }   
        public void keyReleased(KeyEvent e) {
        }
    }
    class GTD_adapter implements KeyListener {
        OrderFrame off;
        boolean bAlpha;
        String x = "";
        
        GTD_adapter(OrderFrame off) {
            this.off = off;
        } 
        public void keyTyped(KeyEvent e) {
        }
        public void keyPressed(KeyEvent e) {
            if(jcValidity.getSelectedItem().toString().equals("GTD")){
                if ((e.getKeyCode() > 47 && e.getKeyCode() < 58) || e.getKeyCode() == 45 || e.getKeyCode() == 37 || e.getKeyCode() == 39 
                        || e.getKeyCode() == 9 || (e.getKeyCode() > 95 && e.getKeyCode() < 106)|| e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == 10
                        || e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE ){
                    if(e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER){
                        off.jtOption.requestFocus();
                    }	        	  	
	         }
                else if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                }
            }else if(jcValidity.getSelectedItem().toString().equals("GTDys")){
                if ((e.getKeyCode() > 47 && e.getKeyCode() < 58) || e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == 10
                        || (e.getKeyCode() > 95 && e.getKeyCode() < 106)|| e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE
                        || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT){
                    if(e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER){
                        off.jtOption.requestFocus();
                    }	        	  	
	         }
                else if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                }
            }	        	
        }    	    	
        public void keyReleased(KeyEvent e) {
        }
    }
    
    /**
     * Keys in the price field. Enter moves focus to Submit before validating. After a clean check
     * the button shows "Confirm" with focus on it, so a second Enter sends the order. Up and down
     * step by the tick size, and keys other than digits, decimal points and editing keys are
     * undone when released.
     */
    class priceKey_adapter implements KeyListener {
        OrderFrame of;
        boolean bAlpha = false;
        String x = "";
        priceKey_adapter(OrderFrame of) {
            this.of = of;
        } 
        public void keyPressed (KeyEvent e) {
            if(e.getKeyCode() == KeyEvent.VK_ENTER){
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();                
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }else if(e.getKeyCode() == KeyEvent.VK_UP){
                float p;
                if(!jtPrice.getText().equals("") && !jtPrice.getText().equals(null)){
                    // Steps in float precision: "100.05" plus a tick of "0.05" gives 100.1, shown
                    // as "100.1". An empty field starts at one tick.
                    p = (float) (Double.parseDouble(jtPrice.getText().trim()) + Double.parseDouble(sTickSize));
                    System.out.println("p------------>"+p);
                    jtPrice.setText(""+p);
                }else{
                    jtPrice.setText(""+Float.parseFloat(sTickSize));
                }
            }else if(e.getKeyCode() == KeyEvent.VK_DOWN){
                float p;
                if(!jtPrice.getText().equals("") && !jtPrice.getText().equals(null)){
                    // only step down while the price is still positive
                    if(Double.parseDouble(jtPrice.getText().trim()) > 0){
                        // Down steps only while the price is above zero, so at "0" the key does
                        // nothing.
                        p = (float) (Double.parseDouble(jtPrice.getText().trim()) - Double.parseDouble(sTickSize));
                        System.out.println("p------------>"+p);
                        jtPrice.setText(""+p);
                    }                    
                }else{
                    jtPrice.setText(""+Float.parseFloat(sTickSize));
                }
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }else if(((e.getKeyCode() > 57 && e.getKeyCode() < 96) &&(e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL  && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT) )|| 
                    (e.getKeyCode() < 48 && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT)) || (e.getKeyCode() > 105 && 
                    (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD))){
                // Keys outside digits 48-57, numpad digits 96-105, backspace, delete, decimal
                // point, period and left arrow set bAlpha and remember the text before the key.
                // keyReleased then puts that text back, so typing "a" into "101" leaves "101".
                if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                } 
            }else if(e.isShiftDown()){
                // With Shift held the current text is recorded, but this adapter restores it on
                // release only when bAlpha is set.
                x = ((JTextField)e.getComponent()).getText();
            }else{
                bAlpha = false;
            }
            // Shift plus Home selects the whole price.
            if(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME){
                jtPrice.selectAll();
                bAlpha = false;
            }
        }
        /**
         * The undo happens on release, after the typed character has been inserted.
         */
        public void keyReleased (KeyEvent e) { 
          if(bAlpha){
              ((JTextField)e.getComponent()).setText(x);
              bAlpha = false;
          }
        }
        public void keyTyped (KeyEvent e) {}
    }
    /**
     * Keys in the market protection field: the same Enter, close, window-switching and undo
     * handling as the price field, with the arrow keys doing nothing.
     */
    class MktProtection_adapter implements KeyListener {
        OrderFrame of;
        boolean bAlpha = false;
        String x = "";
        MktProtection_adapter(OrderFrame of) {
            this.of = of;
        } 
        public void keyPressed (KeyEvent e) {
            if(e.getKeyCode() == KeyEvent.VK_ENTER){
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();                
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }else if(e.getKeyCode() == KeyEvent.VK_UP){
                // arrow keys are ignored in this field
            }else if(e.getKeyCode() == KeyEvent.VK_DOWN){
                // arrow keys are ignored in this field
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }else if(((e.getKeyCode() > 57 && e.getKeyCode() < 96) &&(e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL  && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT) )|| 
                    (e.getKeyCode() < 48 && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT)) || (e.getKeyCode() > 105 && 
                    (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD))){
                if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                } 
            }else if(e.isShiftDown()){
                x = ((JTextField)e.getComponent()).getText();
            }else{
                bAlpha = false;
            }
            if(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME){
                jtPrice.selectAll();
                bAlpha = false;
            }
        }
        public void keyReleased (KeyEvent e) { 
          if(bAlpha){
              ((JTextField)e.getComponent()).setText(x);
              bAlpha = false;
          }
        }
        public void keyTyped (KeyEvent e) {}
    }
	
	/**
	 * Keys in the quantity field. Enter submits as in the price field, and the arrow keys step the
	 * quantity by one or by a lot. Non-digit keys are undone on release, and keyTyped caps the
	 * text at ten characters.
	 */
	class totalQtyKey_adapter implements KeyListener
	{
		OrderFrame of;
		String x = "";
		boolean bAlphaf = false;
	    totalQtyKey_adapter(OrderFrame ofo)
	    {
	    
	      of = ofo;
	    }
	    public void keyPressed(KeyEvent e)
	    {
	    	// bFlag is worked out again on every key press from FlagLots, true when the matching
	    	// entry's mode is anything but "Weights". The "ncx_fo" entry applies to MCX as well as
	    	// NCDEX, so for MCX the later of the "ncx_fo" and "mcx_fo" entries wins.
	    	boolean bFlag = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
			for(String sData : mySplitResult)
			{
				if (!sData.equals(""))
				{
					String[] SplitResult = sData.split("\\|",-1);
					if(SplitResult[0].equals("ncx_fo"))
					{
						if (sExch.equalsIgnoreCase("NCDEX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("mcx_fo"))
					{
						if (sExch.equalsIgnoreCase("MCX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("dgx_fo"))
					{
						if (sExch.equalsIgnoreCase("DGCX")|| sExch.equalsIgnoreCase("DGCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("nmc_fo"))
					{
						if (sExch.equalsIgnoreCase("NMCE")|| sExch.equalsIgnoreCase("NMCE"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("icx_fo"))
					{
						if (sExch.equalsIgnoreCase("ICEX")|| sExch.equalsIgnoreCase("ICEX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					
					if(SplitResult[0].equals("nsel_sm"))
					{
						if (sExch.equalsIgnoreCase("NSEL")|| sExch.equalsIgnoreCase("NSEL"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_sx"))
					{
						if (sExch.equalsIgnoreCase("MCXSX")|| sExch.equalsIgnoreCase("MCXSX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("bse_fo"))
					{
						if (sExch.equalsIgnoreCase("BFO")|| sExch.equalsIgnoreCase("BFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_cmfo"))
					{
						if (sExch.equalsIgnoreCase("MCXSXFO")|| sExch.equalsIgnoreCase("MCXSXFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
				}
			}
			
			if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				of.jbSubmit.requestFocus();
				Submit_actionPerformed();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				// Escape disposes the window before asking for focus in it.
				of.dispose();
				jtTotalQty.requestFocusInWindow();
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP)
	    	{
				String s ="";
				// comodity should not be increased by 1
				
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("MCXSX") || sExch.equals("NSEL") 
						|| sExch.equals("NCDEX") || sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						// In lots mode one step is one lot, so "3" becomes "4".
						s = ((Integer.parseInt(jtTotalQty.getText().trim()) + 1 )+ "");
					}
					else
					{
					    // In weights mode a step is the lot size, so with iLotQty 100, "200"
					    // becomes "300". The field must hold an integer, or parseInt throws.
					    s = ((Integer.parseInt(jtTotalQty.getText().trim()) + iLotQty )+ "");
					}
				}
				else
				{
					s = ((Integer.parseInt(jtTotalQty.getText().trim()) + 1 )+ "");
				}
					
				jtTotalQty.setText(s);
	    	}
			else if(e.getKeyCode()==KeyEvent.VK_DOWN)
	    	{
				String s = jtTotalQty.getText().trim();
				// comodity should not be increased by 1
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NSEL") || sExch.equals("MCXSX") 
						|| sExch.equals("NCDEX")|| sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						// Down acts only while the quantity is above zero; at "0" the text is left
						// as it is.
						if (Integer.parseInt(jtTotalQty.getText().trim())>0) s = ((Integer.parseInt(jtTotalQty.getText().trim()) - 1)+ "");
					}
					else
					{
						if( Integer.parseInt(jtTotalQty.getText().trim())>0)s = ((Integer.parseInt(jtTotalQty.getText().trim()) - iLotQty)+ "");
					}
				}
				else
				{
					if (Integer.parseInt(jtTotalQty.getText().trim())>0) s = ((Integer.parseInt(jtTotalQty.getText().trim()) - 1 )+ "");
				}
				jtTotalQty.setText(s);
	    	}
			else if (e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode()==KeyEvent.VK_F1) 
			{
				of.dispose();
			    qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2) 
			{
				of.dispose();
			    qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode()==KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode()==KeyEvent.VK_L) 
			{
				of.dispose();
			    qApp.sellOrderWindow(false);
			}
			else if (e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if (e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if (e.getKeyCode()>KeyEvent.VK_9 && e.getKeyCode()<96 && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT||((e.getKeyCode()<KeyEvent.VK_0)&&(e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT)) || (e.getKeyCode()>KeyEvent.VK_NUMPAD9)&& (e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DELETE))
			{
				// remember the text so a non-digit key can be undone on release
				if (!bAlphaf)
				{
					// The text is remembered only on the first non-digit key, so holding several
					// such keys restores the text from before the first one.
					bAlphaf = true;
					x = ((JTextField)e.getComponent()).getText();
				}
			}
			else if(e.isShiftDown())
			{
				// With Shift held the text is recorded, and keyReleased restores it whenever Shift
				// is still down, so shifted characters such as "%" are removed.
				x = ((JTextField)e.getComponent()).getText();
			}
			else bAlphaf = false;
			if(e.isShiftDown()&&e.getKeyCode()==KeyEvent.VK_HOME)
			{
				jtTotalQty.selectAll();
				bAlphaf = false;
			}
	    }
	    public void keyReleased(KeyEvent e)
	    {
	    	if (bAlphaf )
	    	{
	    	((JTextField)e.getComponent()).setText(x);
	        bAlphaf = false;
	    	}
	    	
	    	// Restores the recorded text whenever Shift is held at release, which undoes shifted
	    	// symbols typed into the quantity.
	    	if (e.isShiftDown())
	    	{
	    	((JTextField)e.getComponent()).setText(x);
	        bAlphaf = false;
	    	}
	    	
	    }
	    public void keyTyped(KeyEvent e)
	    {
	      x = ((JTextField)e.getComponent()).getText();
	      
	      	// x holds the text before the typed character, so a tenth character is accepted and an
	      	// eleventh is consumed with an "Invalid Qty" warning.
	      	if (x.length()>=10) 
	   	   {			 
	    		e.consume();	    
	    		warning = new warningDialog(of,"Invalid Qty");
	    		warning.setVisible(true);
			}
	   }
	  
	  }
	
	/**
	 * Keys in the disclosed quantity field. It has the quantity field's stepping, undo and
	 * ten-character cap, with no K or L shortcut. Enter submits only when no combo popup is open,
	 * and one shortcut selects "CNC" for NSE and BSE.
	 */
	class DiscQty_adapter implements KeyListener
	{
		boolean bAlpha = false;
		String x ="";
	    OrderFrame of;
	    DiscQty_adapter(OrderFrame ofo)
	    {
	    
	      of = ofo;
	    }
	    public void keyPressed(KeyEvent e)
	    {
	    	boolean bFlag = false;
			String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
			for(String sData : mySplitResult)
			{
				if (!sData.equals(""))
				{
					String[] SplitResult = sData.split("\\|",-1);
					if(SplitResult[0].equals("ncx_fo"))
					{
						if (sExch.equalsIgnoreCase("NCDEX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("mcx_fo"))
					{
						if (sExch.equalsIgnoreCase("MCX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("dgx_fo"))
					{
						if (sExch.equalsIgnoreCase("DGCX")|| sExch.equalsIgnoreCase("DGCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("nmc_fo"))
					{
						if (sExch.equalsIgnoreCase("NMCE")|| sExch.equalsIgnoreCase("NMCE"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("icx_fo"))
					{
						if (sExch.equalsIgnoreCase("ICEX")|| sExch.equalsIgnoreCase("ICEX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("nsel_sm"))
					{
						if (sExch.equalsIgnoreCase("NSEL")|| sExch.equalsIgnoreCase("NSEL"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_sx"))
					{
						if (sExch.equalsIgnoreCase("MCXSX")|| sExch.equalsIgnoreCase("MCXSX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("bse_fo"))
					{
						if (sExch.equalsIgnoreCase("BFO")|| sExch.equalsIgnoreCase("BFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_cmfo"))
					{
						if (sExch.equalsIgnoreCase("MCXSXFO")|| sExch.equalsIgnoreCase("MCXSXFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
				}
			}
			
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if (e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode()==KeyEvent.VK_F1) 
			{
				of.dispose();
			    qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2) 
			{
				of.dispose();
			    qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP)
	    	{
				// comodity should not be increased by 1
				String s ="";
				// Same stepping as the quantity field: a lot at a time in weights mode, and one at
				// a time otherwise.
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("MCXSX") || sExch.equals("NSEL") 
						|| sExch.equals("NCDEX") || sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						s = ((Integer.parseInt(jtDiscQty.getText().trim()) + 1 )+ "");
					}
					else
					{
					    s = ((Integer.parseInt(jtDiscQty.getText().trim()) + iLotQty )+ "");
					}
				}
				else
				{
					s = ((Integer.parseInt(jtDiscQty.getText().trim()) + 1 )+ "");
				}								
	    		jtDiscQty.setText(s);
	    	}
			else if(e.getKeyCode()==KeyEvent.VK_DOWN)
	    	{
				String s = jtDiscQty.getText().trim();
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NSEL") || sExch.equals("MCXSX") 
						|| sExch.equals("NCDEX")|| sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						if (Integer.parseInt(jtDiscQty.getText().trim())>0) s = ((Integer.parseInt(jtDiscQty.getText().trim()) - 1)+ "");
					}
					else
					{
						if( Integer.parseInt(jtDiscQty.getText().trim())>0)s = ((Integer.parseInt(jtDiscQty.getText().trim()) - iLotQty)+ "");
					}
				}
				else
				{
					if (Integer.parseInt(jtDiscQty.getText().trim())>0) s = ((Integer.parseInt(jtDiscQty.getText().trim()) - 1 )+ "");
				}
				jtDiscQty.setText(s);
	    	}
			else if (e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if (e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				// Enter submits only while none of the three combo popups is open.
				if (!jcOrderType.isPopupVisible() && !jcValidity.isPopupVisible() && !jcPCode.isPopupVisible())
				{
				   	of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
			}
			else if (e.getKeyCode()==KeyEvent.VK_F8)
			{				
				qApp.tradeBookWindow(sExch);
			}
			else if (e.getKeyCode()!=KeyEvent.VK_SPACE)
			{
				// The same filter as the quantity field. It is skipped for the space key, which
				// therefore leaves bAlpha as it was.
				if (e.getKeyCode()>KeyEvent.VK_9 && e.getKeyCode()<96 && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT||((e.getKeyCode()<KeyEvent.VK_0)&&(e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT)) || (e.getKeyCode()>KeyEvent.VK_NUMPAD9)&& (e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DELETE))
				{
					// remember the text so a non-digit key can be undone on release
					if (!bAlpha)
					{
						bAlpha = true;
						x = ((JTextField)e.getComponent()).getText();
					}
				}
				else if(e.isShiftDown())
				{
					x = ((JTextField)e.getComponent()).getText();
				}
				else bAlpha = false;
			}
			if(e.isShiftDown()&&e.getKeyCode()==KeyEvent.VK_HOME)
			{
				jtDiscQty.selectAll();
				bAlpha = false;
			}
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b;
			try {
				b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
			} catch (Exception ex) {
				b = false;
			}
			// C, Page Down, or numpad 3 with Num Lock off switch the product to "CNC" on NSE and
			// BSE. If the Num Lock state cannot be read it counts as off.
			if ((e.getKeyCode()==KeyEvent.VK_C||(e.getKeyCode()==KeyEvent.VK_NUMPAD3 && !b)||e.getKeyCode()==KeyEvent.VK_PAGE_DOWN ) && (sExch.equals("NSE") || sExch.equals("BSE")))
			    jcPCode.setSelectedItem("CNC");
	    }
	    public void keyReleased(KeyEvent e)
	    {    	
	    	if (bAlpha )
	    	{
	    	((JTextField)e.getComponent()).setText(x);
	        bAlpha = false;
	    	}
	    	
	    	if (e.isShiftDown())
	    	{	    	
	    	((JTextField)e.getComponent()).setText(x);
	        bAlpha = false;
	    	}
	    	
	    }
	    public void keyTyped(KeyEvent e)
	    {
	      x = ((JTextField)e.getComponent()).getText();
	      
	      	// Caps the disclosed quantity at ten characters like the quantity field, with an
	      	// "Invalid Disclosed Qty" warning.
	      	if (x.length()>=10) 
	   	   {			    
	    		e.consume();	    
	    		warning = new warningDialog(of,"Invalid Disclosed Qty");
	    		warning.setVisible(true);	    		
			}
	   }
	  }

	/**
	 * Keys on the validity combo: close and window switching, Enter that submits only when no
	 * combo popup is open, the F3 and F8 books, and the "CNC" shortcut for NSE and BSE. The arrow
	 * keys are left to the combo.
	 */
	class Qtykey_adapter implements KeyListener {
       OrderFrame of;
       boolean bAlpha=false;String x="";
       Qtykey_adapter(OrderFrame ofo){of=ofo;}
      public void keyPressed(KeyEvent e){

			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				of.dispose();

			} else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
				of.dispose();
				qApp.buyOrderWindow(true);
			} else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT
					|| e.getKeyCode() == KeyEvent.VK_F2) {
				of.dispose();
				qApp.sellOrderWindow(true);
			}else if (e.getKeyCode() == KeyEvent.VK_UP
					|| e.getKeyCode() == KeyEvent.VK_DOWN) {
				// arrow keys are left to the focused component
			}
			else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				if (jcOrderType.isPopupVisible()) {
					// Enter only closes the open order type list
				}
				else if (jcValidity.isPopupVisible()) {
                        System.out.println("jcValidity.isPopupVisible");
				}
				else if (jcPCode.isPopupVisible()) {
					System.out.println("jcPCode.isPopupVisible");
				}
				else {
					of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
			} else if (e.getKeyCode() == KeyEvent.VK_F3 ) {
					qApp.OrderBookWindow(sExch);
			}else if (e.getKeyCode() == KeyEvent.VK_F8) {
	          	qApp.tradeBookWindow(sExch);
	        }
			// Num Lock is read so that numpad 3 selects "CNC" only with Num Lock off. A platform
			// that cannot report the state throws, and it then counts as off.
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b =false;
			try{
 			    b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
 				System.out.println("b value"+b);

			}
			catch(Exception ex)
			{

				System.out.println("b value"+b);
			}
     	    if (e.getKeyCode() == KeyEvent.VK_C  || (e.getKeyCode() == KeyEvent.VK_NUMPAD3 && !b) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN  ) {

				if (( sExch.equals("NSE") || sExch.equals("BSE"))) {
					jcPCode.setSelectedItem("CNC");
				}

			}


			}
	 public void keyReleased(KeyEvent e) {

			if (bAlpha) {
				JTextField a=(JTextField)(e.getComponent());
				a.setText(x);
				bAlpha=false;
			}

			if(e.isShiftDown() && e.getComponent() instanceof JTextField)
			{
				JTextField a=(JTextField)(e.getComponent());
				a.setText(x);
				bAlpha=false;
			}

	 }
	 public void keyTyped(KeyEvent e) {
	}

}
/**
 * Keys in the trigger field: arrow stepping by the tick size, Enter that submits unless the order
 * type popup is open, and the shared close and window-switching keys. Non-numeric keys are undone
 * on release.
 */
class Trigger_adapter implements KeyListener
{
    OrderFrame of;
   boolean bAlpha=false;String x="";
	Trigger_adapter(OrderFrame ofo){of=ofo;}
   public void keyPressed(KeyEvent e)
	{

	    if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			of.dispose();
		else if ( e.getKeyCode() == KeyEvent.VK_ADD||e.getKeyCode()==KeyEvent.VK_F1)
		{
			of.dispose();
		    qApp.buyOrderWindow(true);
		} else if ( e.getKeyCode() == KeyEvent.VK_UP)  {

			// An empty trigger starts at one tick. Otherwise the text must be numeric, and it is
			// stepped in float precision like the price.
			if(jtTriggerPrice.getText().equals("") || jtTriggerPrice.getText().equals(null) ){

		      jtTriggerPrice.setText(""+Float.parseFloat(sTickSize));
		    }
		    else {
				float p=(float)(Double.parseDouble(jtTriggerPrice.getText().trim())+Double.parseDouble(sTickSize));
				System.out.println("p------------>"+p);

		      jtTriggerPrice.setText(""+p);

			}


	 }else if ( e.getKeyCode() == KeyEvent.VK_DOWN) {


		if(jtTriggerPrice.getText().equals("") || jtTriggerPrice.getText().equals(null) ){

		      jtTriggerPrice.setText(""+Float.parseFloat(sTickSize));
		    }
		    else {
				// Down steps only while the trigger is above zero.
				if (Double.parseDouble(jtTriggerPrice.getText().trim()) >0 ){

				float p=(float)(Double.parseDouble(jtTriggerPrice.getText().trim())-Double.parseDouble(sTickSize));
				System.out.println("p------------>"+p);

		      jtTriggerPrice.setText(""+p);

			}

	}




	}else if ( e.getKeyCode() == KeyEvent.VK_SUBTRACT||e.getKeyCode()==KeyEvent.VK_F2){
		 	of.dispose();
		    qApp.sellOrderWindow(true);


	    } else if ( e.getKeyCode() == KeyEvent.VK_K) {
			of.dispose();
			qApp.buyOrderWindow(false);


		} else if ( e.getKeyCode() == KeyEvent.VK_L) {

		    of.dispose();
		    qApp.sellOrderWindow(false);


	    }else if ( e.getKeyCode() == KeyEvent.VK_ENTER) {

			if (!jcOrderType.isPopupVisible()) {
				of.jbSubmit.requestFocus();
				Submit_actionPerformed();
			}

		   }else if(e.getKeyCode() == KeyEvent.VK_F3 ){

	  		qApp.OrderBookWindow(sExch);
	  	 }else if (e.getKeyCode() == KeyEvent.VK_F8) {
	   		qApp.tradeBookWindow(sExch);
	   }
		else if (( e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode()<KeyEvent.VK_NUMPAD0 && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DECIMAL && e.getKeyCode()!=KeyEvent.VK_PERIOD && e.getKeyCode()!=KeyEvent.VK_LEFT && e.getKeyCode()!=KeyEvent.VK_HOME   )|| ((e.getKeyCode()<KeyEvent.VK_0) && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DECIMAL && e.getKeyCode()!=KeyEvent.VK_PERIOD && e.getKeyCode()!=KeyEvent.VK_LEFT && e.getKeyCode()!=KeyEvent.VK_HOME)|| ((e.getKeyCode()>KeyEvent.VK_NUMPAD9) && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DECIMAL && e.getKeyCode()!=KeyEvent.VK_PERIOD && e.getKeyCode()!=127 && e.getKeyCode()!=KeyEvent.VK_LEFT)) {

			// remember the text so the non-numeric key can be undone on release
			if (!bAlpha)
			 {
				// Besides digits, numpad digits, backspace, decimal point, period and left arrow,
				// this filter also lets Home and Delete (key code 127) through.
				bAlpha = true;
				x=((JTextField)(e.getComponent())).getText();

			 }
		}


		// Shift plus Home selects the whole trigger text.
		if (e.isShiftDown() && e.getKeyCode()==KeyEvent.VK_HOME) {

				jtTriggerPrice.selectAll();
			  }

	 }
     public void keyReleased(KeyEvent e)
	 {

		if (bAlpha) {
				JTextField a=(JTextField)(e.getComponent());
				a.setText(x);
                bAlpha=false;
			}

	 }

    public void keyTyped(KeyEvent e){



    }
}

	boolean validNum( String inputStr )
  {
    for ( int i = 0; i < inputStr.length(); i++ )
  {
    char oneChar = inputStr.charAt( i );
    char comp = new String( "0" ).charAt(0);
    char comp1 = new String( "9" ).charAt(0);
  if (oneChar < comp || oneChar > comp1 )
	{
     return false;
     }

  }
   return true;
  }

	/**
	 * Shows the password dialog unconditionally; any exception is swallowed.
	 */
	public void RepeatTransactionCode(){
		try{

			passwordDialog pwDialog = new passwordDialog(this);
			pwDialog.setVisible(true);

		}catch(Exception e){

		}
	}
	/**
	 * Shows the password dialog only while qApp.bFirstTransaction is set; the caller rechecks that
	 * flag afterwards to decide whether to build the payload.
	 */
	public void ConfirmTransctionCode(){
		try{
         if(qApp.bFirstTransaction){
			passwordDialog pwDialog = new passwordDialog(this);
			pwDialog.setVisible(true);
         }
		}catch(Exception e){
		}
	}


	/**
	 * Fetches tick size, price limits and the cover order percentage for this instrument from the
	 * NESTGetMrvTickCktLimit servlet. The request is a two-element vector holding the segment key
	 * and aObj[3]. Any failure is printed, and the "NO_DATA", "0" and "NA" defaults stay.
	 */
	public void getCktLimit()
	{
		try {

			Vector vOutToServlet = new Vector();
			Vector vResult = null;
            String sExc=null;
             // The exchange-to-segment mapping matches addProductTypes, e.g. "MCXSXFO" to
             // "mcx_cmfo"; an unknown exchange sends null as the segment.
             if (sExch.equals("NSE"))
             {
		       sExc="nse_cm";
	 		 }
	 		 else if (sExch.equals("BSE"))
	 		 {
			   sExc="bse_cm";
	 		 }
             else if (sExch.equals("NFO"))
	 		 {
			   sExc="nse_fo";
	 		 }
	 		 else if (sExch.equals("NCDEX"))
	 		 {
			   sExc="ncx_fo";
	 		 }
	 		 else if (sExch.equals("MCX"))
	 		 {
			   sExc="mcx_fo";
	 		 }
	 		 else if (sExch.equals("CDS"))
	 		 {
			   sExc="cde_fo";
	 		 }
	 		 else if (sExch.equals("NMCE"))
	 		 {
			   sExc="nmc_fo";
	 		 }
	 		 else if (sExch.equals("ICEX"))
	 		 {
			   sExc="icx_fo";
	 		 }
	 		 else if (sExch.equals("DGCX"))
	 		 {
			   sExc="dgx_fo";
	 		 }
	 		 else if (sExch.equals("NSEL"))
	 		 {
			   sExc="nsel_sm";
	 		 }
	 		 else if (sExch.equals("MCXSX"))
	 		 {
			   sExc="mcx_sx";
	 		 }
	 		 else if (sExch.equals("BFO"))
	 		 {
			   sExc="bse_fo";
	 		 }
	 		 else if (sExch.equals("MCXSXCM"))
	 		 {
			   sExc="mcx_cm";
	 		 }
	 	     else if (sExch.equals("MCXSXFO"))
	 		 {
			   sExc="mcx_cmfo";
	 		 }

             vOutToServlet.add(sExc);
	 		 vOutToServlet.add(aObj[3]);

              URLConnection con= qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetMrvTickCktLimit");
        	  vResult=qApp.CommonFunctionQA.sendVectorgetVector(con,vOutToServlet);

     	      // Reply positions: 0 tick size, 1 high limit, 2 low limit, 4 cover order percentage;
     	      // position 3 is not read. For example ["0.05", "110", "90", x, "2"] gives tick 0.05,
     	      // range 90 to 110 and 2 percent, so setCO with a buy price of 100 shows "98--100". A
     	      // shorter reply throws part way and keeps the values already assigned.
     	      sTickSize = (String)vResult.elementAt(0);
              highPriceRange = (String)vResult.elementAt(1);
              highPriceRange_co = (String)vResult.elementAt(1);
              lowPriceRange = (String)vResult.elementAt(2);
              lowPriceRange_co = (String)vResult.elementAt(2);
              sTrigPerc = (String)vResult.elementAt(4);


		      System.out.println("ticksize- - - "+sTickSize+"- - -ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange);
		      System.out.println("sTrigPerc==="+sTrigPerc);

		}
		catch (Exception ex) {

			System.out.println("Exception in getCktLimit"+ex);
		 }

	}

	/**
	 * Keys on the product combo; the handling matches the validity combo's adapter.
	 */
	class Pcode_adapetr implements KeyListener
	{
	   OrderFrame of;
	   boolean bAlpha=false;String x="";
		Pcode_adapetr(OrderFrame ofo){of=ofo;}
		public void keyPressed(KeyEvent e){
			System.out.println("Qtykey_adapter"+e.getKeyCode());
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			of.dispose();

		} else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
			of.dispose();
			qApp.buyOrderWindow(true);
		} else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT
				|| e.getKeyCode() == KeyEvent.VK_F2) {
			of.dispose();
			qApp.sellOrderWindow(true);
		}else if (e.getKeyCode() == KeyEvent.VK_UP
				|| e.getKeyCode() == KeyEvent.VK_DOWN) {
			// arrow keys are left to the focused component
		}
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jcOrderType.isPopupVisible()) {
				// Enter only closes the open order type list
			}
			else if (jcValidity.isPopupVisible()) {
                    System.out.println("jcValidity.isPopupVisible");
			}
			else if (jcPCode.isPopupVisible()) {
				System.out.println("jcPCode.isPopupVisible");
			}
			else {
				of.jbSubmit.requestFocus();
				Submit_actionPerformed();
			}
		} else if (e.getKeyCode() == KeyEvent.VK_F3 ) {
				qApp.OrderBookWindow(sExch);
		}else if (e.getKeyCode() == KeyEvent.VK_F8) {
          	qApp.tradeBookWindow(sExch);
        }
		 Toolkit tool = Toolkit.getDefaultToolkit();
		 boolean b =false;
		 try{
			 b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
			 System.out.println("b value"+b);


		 }
		 catch(Exception ex)
		 {

			 System.out.println("b value"+b);
		 }
		 if (e.getKeyCode() == KeyEvent.VK_C  || (e.getKeyCode() == KeyEvent.VK_NUMPAD3 && !b) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN ) {

			if ( (sExch.equals("NSE") || sExch.equals("BSE"))) {
				jcPCode.setSelectedItem("CNC");
			}

		}
		}

		public void keyReleased(KeyEvent e){

			 if (bAlpha) {
					JTextField a=(JTextField)(e.getComponent());
					a.setText(x);
					bAlpha=false;
				}

				if(e.isShiftDown() && e.getComponent() instanceof JTextField)
				{
					JTextField a=(JTextField)(e.getComponent());
					a.setText(x);
					bAlpha=false;
				}



         }

		public void keyTyped(KeyEvent e)
		{
		}
	} // END OF CLASS





	  class Dispose {
			OrderFrame adaptee;
	         Dispose(OrderFrame ada)
	         {
				 adaptee=ada;
				 adaptee.setState(JFrame.ICONIFIED);
				 adaptee.dispose() ;
			 }
		}
}
