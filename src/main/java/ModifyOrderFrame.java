/*
 * Shows a one-row Swing window for changing an existing order and sends the changed order to a
 * servlet. The constructor stores the order-book row vector oData and calls jbInit, which first
 * fetches tick size, price range and unit strings through getCktLimit. jbInit then lays out
 * exchange-specific panels in window_Setup and fills the fields from oData in setValues, and only
 * after that registers the listeners whose handlers read those fields. Submitting takes two
 * presses: Submit_actionPerformed checks each field through qApp.CommonFunctionQA, builds oSubmit
 * and relabels the button "Confirm"; Submit_Performed then runs the session and transaction-code
 * checks, and put_Order writes oSubmit to the servlet and shows its reply. The inner key adapters
 * give the fields arrow-key stepping, Enter-to-submit, Escape-to-close and shortcuts that close
 * this window and open other qApp windows.
 */
import com.omnesys.mw.classes.CScripInfo;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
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
 * All working state sits in instance fields shared by jbInit, the anonymous listeners and the
 * inner adapter classes, so every handler reads the field values current at event time.
 */
public class ModifyOrderFrame extends JFrame implements Serializable
{
	/**
	 * Used only by the constructor to place the frame once jbInit has sized it.
	 */
	Dimension screenSize,frameSize;
	Vector oOrderType = new Vector();
	Vector oTradeDel = new Vector();
	/**
	 * Filled by setValues with the validity names allowed for the exchange, then copied item by
	 * item into jcValidity.
	 */
	Vector oValidity = new Vector();
	/**
	 * Recreated on every Submit_actionPerformed call; put_Order writes it as one object, so the
	 * order of the add calls fixes the index of each value.
	 */
	Vector oSubmit ;
	/**
	 * Every Calendar in this class is built in this zone except the one GetExpirydate returns,
	 * which uses the default zone.
	 */
	TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
	/**
	 * Last allowed GTD date for the exchange that has the extra GTD rules in valid_Validity;
	 * jbInit creates it as today and getModifyLimit then moves or replaces it.
	 */
	Calendar cModifyLimit=null;
	Calendar cToday=null;
	Calendar cToday1=null;
	Calendar cExpiry=null;
	/**
	 * Set in jbInit to today plus eight days; a GTD or GTDys date must fall strictly before it for
	 * the exchange with the extra rules.
	 */
	Calendar cSevenDays=null;
	NESTCalendar nCal1;
	JLabel jlOrderType = new JLabel("Order Type");
	JLabel jlScripName = new JLabel("Scrip Name");
	JLabel jlTotalQty;
	JLabel jlPrice;
	JLabel jlDiscQty = new JLabel(" Disc Qty ");
	JLabel jlValidity = new JLabel(" Validity ");
	JLabel jlPCode = new JLabel(" PCode ");
	JLabel jlTriggerPrice = new JLabel(" Trigger ");
  JLabel jlMarketProtection=new JLabel("MarketProtection%");
	JLabel jlValidtill = new JLabel("Days/Date");

	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();

	JTextField jtScripName = new JTextField(9);
	JTextField jtTotalQty = new JTextField(5);
	JTextField jtPrice = new JTextField(6);
	JTextField jtDiscQty = new JTextField(5);
	JTextField jtTriggerPrice = new JTextField(5);
  JTextField jtMarketProtection=new JTextField(7);
	JTextField jtGTD = new JTextField();

	JButton jbMrktDepth = new JButton("MkDpt");
	JButton jbSubmit = new JButton("SUBMIT");
	JButton jbCalendar= new JButton();

	GridLayout gridLayout = new GridLayout(2, 1);
	FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);

	JPanel centerPanel = new JPanel();

	/**
	 * cBackground stays null until setValues picks it from the BUY or SELL side; the two button
	 * colours come from qApp strings parsed in jbInit.
	 */
	Color cButtonFore=Color.WHITE,cButtonSell,cButtonBuy,cBackground;
	/**
	 * COPercentage and RefLmtPrice are copied from oData indexes 20 and 21 and passed unchanged to
	 * ValidTrigPrice_modify.
	 */
	String sType,sValid="",COPercentage,RefLmtPrice,BoardLotQty;
	/**
	 * sTouchlineInfo is put into jtPrice when the order-type combo holds a name other than the
	 * four handled explicitly.
	 */
	String sTouchlineInfo=null,sValidationRule="1";
	String sBuySell="";
	/**
	 * Both keep "NO_DATA" until getCktLimit succeeds, and jbInit puts "NO_DATA" back when the
	 * CKTLIMIT parameter is not "YES"; ValidPrice and ValidTrigPrice_modify receive them as given.
	 */
	String lowPriceRange="NO_DATA",highPriceRange="NO_DATA";
	/**
	 * Defaults that stay in force when the servlet call in getCktLimit fails.
	 */
	String sTickSize="NO_DATA",sDec_precision = "2";
  String sPriceQuoteUnits="",sTradeUnits="",sPriceUnits="";
	double dTickSize=0,dUpperCktlmt=0,dLowerCktlmt=0;
	/**
	 * Taken from the order book window passed to the constructor; every servlet call, validation
	 * helper and shortcut goes through it.
	 */
	public QuoteApplet qApp;
	/**
	 * Chooses which of the two modify servlets put_Order connects to.
	 */
	boolean bOrderType;
	warningDialog warning;
	/**
	 * Message text set by valid_Validity and ValidQty for the warning dialog the caller shows
	 * after a false result.
	 */
	String sExch,sOrdType,validVal;
	int iLotQty=0;
	/**
	 * Date string, dd-MM-yyyy, that valid_Validity sets on a GTD or GTDys success and
	 * Submit_actionPerformed then adds to oSubmit.
	 */
	String sGTD_toSend="";
	boolean bReturn;

	JPanel jPSeries = new JPanel();
	JPanel jPScripName = new JPanel();
	JPanel jpQty = new JPanel();
	JPanel jPOrderType = new JPanel();
	JPanel jPPCode = new JPanel();
	JPanel jPTradeType = new JPanel();
	JPanel jPValidity = new JPanel();
	JPanel jPDates= new JPanel();
	JPanel jPCbut= new JPanel();
	JPanel jPPrice = new JPanel();
	JPanel jPDiscQty = new JPanel();
	JPanel jPTrigerPrice = new JPanel();
	JPanel jPButton = new JPanel();
	JPanel jPExpiry = new JPanel();
	JPanel jPOption = new JPanel();
  JPanel jPMarketProtection=new JPanel();
	JLabel jlCal = new JLabel("Cal");
	Font place_font;
	Font place_label_font;
	/**
	 * Order row read by index: 0 title and first submit value, 1 scrip, 2 exchange, 3 BUY or SELL,
	 * 4 order type, 5 quantity, 6 price, 7 disclosed quantity, 8 product code, 9 trigger, 11
	 * validity, 14 sent to getCktLimit, 16 expiry, 17 last placed date, 18 GTD date, 19 board lot,
	 * 22 status, 23 market protection.
	 */
	Vector oData = null;
	OrderBookWindow orderWindow;
	/**
	 * Parsed from sTickSize in getCktLimit and used as the step for the price and trigger arrow
	 * keys; it stays 0 when that fetch fails, so the arrows then leave the value unchanged.
	 */
	double fTickSize=0;

  /**
   * Any exception from jbInit or from the placement code is swallowed, so a failure leaves the
   * frame unshown and prints nothing.
   */
  public ModifyOrderFrame(OrderBookWindow oWindow ,Vector oVec,boolean bOrdert)
  {
		oData=oVec;
			orderWindow=oWindow;
		qApp=oWindow.qaa;
			bOrderType=bOrdert;
    try
    {
      jbInit();
	Toolkit tKit = Toolkit.getDefaultToolkit();
	screenSize = tKit.getScreenSize();
	frameSize=getSize();
	// Centres horizontally and pushes the frame 292 pixels below vertical centre; with a 1366x768
	// screen and a 710x120 frame the origin is (328, 616).
	setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2+292);
	setVisible(true);
    }
    catch(Exception e){}
  }

  /**
   * The call order here is load-bearing: circuit data before labels, layout before sizing, expiry
   * before the modify limit, setValues before the background colours, and listeners last.
   */
  void jbInit()
  {
		setResizable(false);
		getContentPane().add(centerPanel);
		centerPanel.setLayout(gridLayout);

		// Reads exchange, side and order type from fixed oData positions; a short vector throws
		// here and the constructor swallows it.
		sExch=(String) oData.get(2);
		sType = (String) oData.get(3);
		sOrdType= (String) oData.get(4);
		COPercentage = (String) oData.get(20);
		RefLmtPrice = (String) oData.get(21);
		BoardLotQty=(String) oData.get(19);
		Vector temp1=new Vector();
		Vector temp2=new Vector();

		// Each colour string is split on '|' and its first three integers become red, green and
		// blue; fewer than three parts or a non-number throws out of jbInit.
		String temp3[]=qApp.ColorBuyButton.split("\\|");
		String temp4[]=qApp.ColorSellButton.split("\\|");
		for(int i=0;i<temp3.length;i++)
		{
			temp1.add(new Integer(Integer.parseInt(temp3[i])));
		}
		for(int i=0;i<temp4.length;i++)
		{
			temp2.add(new Integer(Integer.parseInt(temp4[i])));
		}
		cButtonSell = new Color(((Integer)temp2.get(0)).intValue(),((Integer)temp2.get(1)).intValue(),((Integer)temp2.get(2)).intValue());
		cButtonBuy = new Color(((Integer)temp1.get(0)).intValue(),((Integer)temp1.get(1)).intValue(),((Integer)temp1.get(2)).intValue());
		// Must run before the labels below are built, because the commodity labels embed
		// sPriceQuoteUnits, sPriceUnits and sTradeUnits that this call fills.
		getCktLimit();
	CScripInfo cScrip=new CScripInfo();
		// The map key is the scrip name joined to the trimmed exchange; a failed lookup is ignored
		// and cScrip keeps the fresh instance.
		try{cScrip =(CScripInfo) qApp.oScripMap.get(oData.get(1).toString()+sExch.trim());}catch(Exception e){}

	// These labels are replaced again by the block after the FlagLots loop, so that later exchange
	// list decides their final text.
	if(sExch.equalsIgnoreCase("MCX")||sExch.equalsIgnoreCase("NCDEX"))
	{
		jlPrice=new JLabel("Price("+sPriceQuoteUnits+sPriceUnits+")");
		jlTotalQty=new JLabel("Qty("+sTradeUnits+")");
	}
	else
	{
		jlPrice=new JLabel("Price");
		jlTotalQty=new JLabel("Total Qty");

	}
	boolean bFlag = false;

	// FlagLots is a comma-separated list of "segment|mode" entries; empty entries from leading,
	// trailing or doubled commas are skipped.
	String mySplitResult[]=qApp.FlagLots.split("\\,",-1);
	for (int i=0;i<mySplitResult.length;i++)
	{
	  if(!mySplitResult[i].equals(""))
	  {
		  String SplitResult[]= mySplitResult[i].split("\\|",-1);
		 if((SplitResult[0].equals("ncx_fo") && sExch.equalsIgnoreCase("NCDEX")) 
				 || (SplitResult[0].equals("mcx_fo") && sExch.equalsIgnoreCase("MCX"))
				 ||(SplitResult[0].equals("dgx_fo") && sExch.equalsIgnoreCase("DGCX")) 
				 || (SplitResult[0].equals("nmc_fo") && sExch.equalsIgnoreCase("NMCE"))
				 ||(SplitResult[0].equals("icx_fo") && sExch.equalsIgnoreCase("ICEX")) 
				 || (SplitResult[0].equals("nsel_sm") && sExch.equalsIgnoreCase("NSEL"))
				 ||(SplitResult[0].equals("mcx_sx") && sExch.equalsIgnoreCase("MCXSX")) 
				 || (SplitResult[0].equals("bse_fo") && sExch.equalsIgnoreCase("BFO"))
				  || (SplitResult[0].equals("mcx_cmfo") && sExch.equalsIgnoreCase("MCXSXFO")))
		{
			// Any mode other than "Weights" sets bFlag, so quantities are shown as lots; when
			// several entries match this exchange, the last one wins.
			bFlag = ((SplitResult[1].equals("Weights"))?false:true);
		}
	 }
	}


	  // With bFlag set the quantity label reads "Lot(...)", otherwise "Qty(...)", both carrying
	  // the trade unit from getCktLimit.
	  if(sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX")
			  || sExch.equalsIgnoreCase("NCDEX")||sExch.equalsIgnoreCase("NSEL")||sExch.equalsIgnoreCase("MCXSX"))
		{
		  jlPrice=new JLabel("Price("+sPriceQuoteUnits+sPriceUnits+")");
		  jlTotalQty=((bFlag)?new JLabel("Lot("+sTradeUnits+")"):new JLabel("Qty("+sTradeUnits+")"));
		}
		else
		{
			jlPrice=new JLabel("Price");
			jlTotalQty=new JLabel("Total Qty");

		}
		// Replaces the field-initialised label, so the preferred size and font set further down
		// apply to this new object.
		jlDiscQty=((bFlag)?new JLabel("Disc Lot"):new JLabel("Disc Qty"));
		Font fButton = new Font("Verdana", Font.BOLD,11);
		place_font=new Font("Verdana",Font.PLAIN,11);
		place_label_font= new Font("Verdana",Font.BOLD,10);
		SoftBevelBorder sbb=new SoftBevelBorder(SoftBevelBorder.RAISED);
		jbSubmit.setFont(fButton);
		jbSubmit.setBorder(sbb);
		jbMrktDepth.setFont(fButton);
		jbMrktDepth.setBorder(sbb);
		// window_Setup calls setSize, and the constructor reads that size through getSize, so an
		// exchange with no layout branch leaves the frame at its default size.
		window_Setup();
	  	jbCalendar.setFont(fButton);
		jbCalendar.setBorder(sbb);
		jbCalendar.setPreferredSize(new Dimension(25,25));
    		jbCalendar.setText("C");
		jcValidity.setPopupVisible(false);
		jcPCode.setPopupVisible(false);
		jcOrderType.requestFocusInWindow();
		jtPrice.select(0,jtPrice.getText().trim().length());
		jtPrice.setSelectedTextColor(Color.GRAY);
		jPOrderType.setPreferredSize(new Dimension(68, 78));
		jPSeries.setPreferredSize(new Dimension(55, 78));
		jPScripName.setPreferredSize(new Dimension(110, 78));
		jpQty.setPreferredSize(new Dimension(70, 78));
		jPPCode.setPreferredSize(new Dimension(63, 78));
		jPTradeType.setPreferredSize(new Dimension(63, 78));
		jPValidity.setPreferredSize(new Dimension(63, 78));
		jPDates.setPreferredSize(new Dimension(90, 78));
		jPCbut.setPreferredSize(new Dimension(35, 78));
		jPPrice.setPreferredSize(new Dimension(75, 78));
		jPDiscQty.setPreferredSize(new Dimension(63, 78));
		jPTrigerPrice.setPreferredSize(new Dimension(65, 78));
		jPButton.setPreferredSize(new Dimension(63, 78));
		jPExpiry.setPreferredSize(new Dimension(85, 78));
		jPOption.setPreferredSize(new Dimension(50, 78));
		jPMarketProtection.setPreferredSize(new Dimension(130, 78));

		jcOrderType.setPreferredSize(new Dimension(68, 25));
		jlOrderType.setPreferredSize(new Dimension(66, 25));
		jcPCode.setPreferredSize(new Dimension(58,25));
		jlPCode.setPreferredSize(new Dimension(50,25));
		jcValidity.setPreferredSize(new Dimension(63,25));
		jlValidity.setPreferredSize(new Dimension(57,25));
		jtTotalQty.setPreferredSize(new Dimension(58,25));
		 // The commodity labels carry a unit suffix and get a wider preferred size than the plain
		 // "Total Qty" and "Price" labels.
		 if(sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX") 
				 || sExch.equalsIgnoreCase("NCDEX")||sExch.equalsIgnoreCase("NSEL")
				 ||sExch.equalsIgnoreCase("MCXSX"))
		{
			jlTotalQty.setPreferredSize(new Dimension(70,25));
		}
		else
		{
			jlTotalQty.setPreferredSize(new Dimension(58,25));

		}
		jtPrice.setPreferredSize(new Dimension(58,25));
		 if(sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("MCX") 
				 || sExch.equalsIgnoreCase("NCDEX")||sExch.equalsIgnoreCase("NSEL")||sExch.equalsIgnoreCase("MCXSX"))
		{
			jlPrice.setPreferredSize(new Dimension(78,25));
		}
		else
		{
			jlPrice.setPreferredSize(new Dimension(40,25));
		}

		jtDiscQty.setPreferredSize(new Dimension(58,25));
		jlDiscQty.setPreferredSize(new Dimension(58,25));
		jtTriggerPrice.setPreferredSize(new Dimension(80,25));
		jlTriggerPrice.setPreferredSize(new Dimension(50,25));
		jlScripName.setPreferredSize(new Dimension(80, 25));
		jtScripName.setPreferredSize(new Dimension(110, 25));
    jlMarketProtection.setPreferredSize(new Dimension(120, 25));
    jtMarketProtection.setPreferredSize(new Dimension(80, 25));
		jlValidtill.setPreferredSize(new Dimension(80,25));
		jtGTD.setPreferredSize(new Dimension(90,25));
		jlCal.setPreferredSize(new Dimension(25,25));
		jlCal.setFont(place_label_font);
		jlScripName.setFont(place_label_font);
		jtScripName.setFont(place_font) ;
		jcOrderType.setFont(place_font);
		jlOrderType.setFont(place_label_font);
		jcPCode.setFont(place_font);
		jlPCode.setFont(place_label_font);
		jcValidity.setFont(place_font);
		jlValidity.setFont(place_label_font);
		jtTotalQty.setFont(place_font) ;
		jlTotalQty.setFont(place_label_font);
		jtPrice.setFont(place_font);
		jlPrice.setFont(place_label_font);
		jtDiscQty.setFont(place_font) ;
		jlDiscQty.setFont(place_label_font);
		jtTriggerPrice.setFont(place_font);
		jlTriggerPrice.setFont(place_label_font);
    jtMarketProtection.setFont(place_font);
    jlMarketProtection.setFont(place_label_font);
		jlValidtill.setFont(place_label_font);
		jtGTD.setFont(place_font) ;
		// The date field and calendar button start disabled; jcValidity_ActionPerformed and
		// setValues enable them for GTD and GTDys.
		jtGTD.setEnabled(false);
		jbCalendar.setEnabled(false);

		jbMrktDepth.addKeyListener(new keyMrkt_adapter(this));
	   	jbSubmit.addKeyListener(new key_adapter(this));

		jtTotalQty.addKeyListener(new totalQtyKey_adapter(this));
		jcOrderType.addKeyListener(new Qtykey_adapter(this));
		jtPrice.addKeyListener(new priceKey_adapter(this));
    		jbCalendar.addKeyListener(new CalKey_adapter(this));
		try
		{	
			// Only these exchanges get an expiry; for the rest cExpiry stays null, and a bad oData
			// date is swallowed here.
			if(sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NCDEX") || sExch.equals("MCX")|| sExch.equals("ICEX")|| sExch.equals("NMCE")|| sExch.equals("DGCX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
         		{
					cExpiry=GetExpirydate();
				}

		}catch(Exception e){}
		// cSevenDays is today plus eight days, so a date passes its before() test only up to seven
		// days ahead.
		cSevenDays=Calendar.getInstance(tz);
		cSevenDays.add(Calendar.DATE,8);
		cToday=Calendar.getInstance(tz);
		cToday1=Calendar.getInstance(tz);
		// Must exist before getModifyLimit runs, because that method calls set and add on this
		// object instead of creating a new one.
		cModifyLimit=Calendar.getInstance(tz);

		try
		{	
			if(sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NCDEX") || sExch.equals("MCX")|| sExch.equals("ICEX")|| sExch.equals("NMCE")|| sExch.equals("DGCX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
         		getModifyLimit();	
		}catch(Exception e){}
		String sCktLimt="NO";
		// A missing parameter or getParameter failure leaves "NO", which clears the ranges just
		// loaded by getCktLimit so price checks get "NO_DATA".
		try{sCktLimt=qApp.getParameter("CKTLIMIT").toString().trim() ;}catch(Exception e){}
		if(!sCktLimt.trim().equals("YES"))
		{
				highPriceRange="NO_DATA";
				lowPriceRange="NO_DATA";
		}
 		// Each field selects its whole text on focus, so typing replaces the old value.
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
				jtPrice_focusGained2(fe);
             }
        });
		jtDiscQty.addFocusListener(new FocusAdapter()
        {
             public void focusGained(FocusEvent fe)
             {
				jtDiscQty_focusGained(fe);
             }
        });
		jtTriggerPrice.addFocusListener(new FocusAdapter()
        {
             public void focusGained(FocusEvent fe)
             {
				jtTriggerPrice_focusGained(fe);
             }
        });

		jtTriggerPrice.addKeyListener( new Trigger_adapter(this));
		jcValidity.addKeyListener(new Qtykey_adapter(this));
		jcPCode.addKeyListener(new Qtykey_adapter(this));
		jtDiscQty.addKeyListener(new DiscQtyKey_adapter(this));

		jbSubmit.setPreferredSize(new Dimension(58, 25));

	 	jbMrktDepth.setPreferredSize(new Dimension(58, 25));
		jtGTD.setPreferredSize(new Dimension(80, 25));
		jbSubmit.setFocusPainted(true);
		jbMrktDepth.setFocusPainted(true);
	    	// A setValues failure is printed and layout continues, so the frame can appear with
	    	// fields partly filled.
	    	try
		{
			setValues();
		}
		catch(Exception ex){ex.printStackTrace();}

		// These listeners are added after setValues, so the setSelectedItem calls made while
		// filling the combos fire none of these handlers.
		jbCalendar.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ex)
			{
				jbCalendar_actionPerformed();
			}
		});

		jcValidity.addActionListener(new ActionListener()
        	{
			public void actionPerformed(ActionEvent ex)
	  		{
				jcValidity_ActionPerformed();
	  		}
		});

		// Losing focus resets the button to "SUBMIT", so a pending confirmation ends when the user
		// tabs or clicks away and the next press checks the fields again.
		jbSubmit.addFocusListener(new FocusListener()
		{
			public void focusLost(FocusEvent fe)
			{
				jbSubmit.setText("SUBMIT");
			}
            public void focusGained(FocusEvent fe)
			{
			}
		});
		// Re-applies field rules whenever the order type changes: Market and SL-M fix the price,
		// SL-L and SL-M open the trigger, only Market and SL-M allow market protection.
		jcOrderType.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DecimalFormat df=new DecimalFormat("0.00");				
				if(((String)jcOrderType.getSelectedItem()).trim().equals("Market"))
				{
				  jtTriggerPrice.setText("");
				  jtTriggerPrice.setEnabled(false);
				  jtTriggerPrice.setEditable(false);
				  jtPrice.setText("0");
				  jtPrice.setEnabled(false);
				  jtMarketProtection.setEnabled(true);
				  // On this exchange a Market order carries a priced cap from the original price:
				  // with oData price "100", BUY gives "105.00" and SELL gives "95.00".
				  if(sExch.equals("BSE"))
				  {
				  	String sPrc = "";
					if(sType.equals("BUY"))
					{
						sPrc=df.format(Double.parseDouble((String)oData.get(6))*(1.05)); 
					}
					else
					{
						sPrc=df.format(Double.parseDouble((String)oData.get(6))*(0.95));
					}
					jtPrice.setText(sPrc);
				  }
				   else
				   {
					jtPrice.setText("0");
				   }
				  jtPrice.setEnabled(false);
				  // Restores the market protection percentage stored in the order row at index 23.
				  jtMarketProtection.setText((String)oData.get(23));
				}
				else if(((String)jcOrderType.getSelectedItem()).trim().equals("Limit"))
				{
				   jtTriggerPrice.setText("");
				   jtTriggerPrice.setEnabled(false);
				   jtTriggerPrice.setEditable(false);
				   jtPrice.setEnabled(true);
				   jtMarketProtection.setEnabled(false);
				}
				else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-L"))
				{
					jtTriggerPrice.setEnabled(true);
					jtTriggerPrice.setEditable(true);
					jtPrice.setEnabled(true);
					jtMarketProtection.setEnabled(false);
				}
				else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M"))
				{
               				jtTriggerPrice.setEnabled(true);
				   jtTriggerPrice.setEditable(true);
				   jtPrice.setText("0");
				   jtPrice.setEnabled(false);
					 jtMarketProtection.setEnabled(true);
				}
				else
				{
				   jtTriggerPrice.setText("");
				   jtTriggerPrice.setEnabled(false);
					// Any other order type copies sTouchlineInfo into the price and reopens price
					// entry.
					jtPrice.setText(sTouchlineInfo);
				   jtPrice.setEnabled(true);
				   jtMarketProtection.setEnabled(false);
				}
			}
		});
		jcValidity.setBackground(Color.WHITE);
		jcPCode.setBackground(Color.WHITE);
		jtScripName.setEditable(false);
		centerPanel.setBorder(BorderFactory.createEtchedBorder());
		// Placed after setValues because cBackground is only assigned there.
		jPSeries.setBackground(cBackground);
		jPScripName.setBackground(cBackground);
		jPPCode.setBackground(cBackground);
		jPValidity.setBackground(cBackground);
		jPDiscQty.setBackground(cBackground);
		jPPrice.setBackground(cBackground);
		jpQty.setBackground(cBackground);
		jPTrigerPrice.setBackground(cBackground);
		jPTradeType.setBackground(cBackground);
		jPOrderType.setBackground(cBackground);
		jPExpiry.setBackground(cBackground);
		jPDates.setBackground(cBackground);
		jPButton.setBackground(cBackground);
		jPOption.setBackground(cBackground);
		jPCbut.setBackground(cBackground);
		centerPanel.setBackground(cBackground);
		jPMarketProtection.setBackground(cBackground);
		// The button text carries the two-step state: "SUBMIT" checks the fields and builds
		// oSubmit, "Confirm" sends it.
		jbSubmit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(jbSubmit.getText().equals("SUBMIT"))
				{
				    Submit_actionPerformed();
				}
				else if(jbSubmit.getText().equals("Confirm"))
				{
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

	/**
	 * Returns true without touching sGTD_toSend for any validity other than GTD and GTDys; for
	 * those two it parses and range-checks the date and stores the send value.
	 */
	boolean valid_Validity()
	{
		if(jcValidity.getSelectedItem().toString().equals("GTD"))
		{
			String sGTD_full=jtGTD.getText().toString().trim();
			if(sGTD_full.equals(""))
			{
				validVal="please select Valid Date";
				return false;
			}
			Calendar cGTd=Calendar.getInstance(tz);
			String DATE_FORMAT = "dd-MM-yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
			// Reads the text by fixed positions as dd-MM-yyyy; cGTd keeps the time of day from
			// getInstance, so it can be after cToday on the same date, which is why the checks
			// also compare formatted dates.
			cGTd.set(Integer.parseInt(sGTD_full.substring(6,10)),Integer.parseInt(sGTD_full.substring(3,5))-1,Integer.parseInt(sGTD_full.substring(0,2)));
			// This exchange adds two upper bounds: strictly before cSevenDays and on or before
			// cModifyLimit.
			if(sExch.equals("NCDEX"))
			{
				// Expiry equality is tested on the formatted day because the two Calendars carry
				// different times of day, so equals would almost never hold.
				if((cGTd.after(cToday)) &&
					(cGTd.before(cExpiry) || sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime())))&&
					cGTd.before(cSevenDays)&&
					(cGTd.before(cModifyLimit) || cGTd.equals(cModifyLimit))&&
					(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
				{
				    sGTD_toSend=sGTD_full;
				    return true;
				}
				else
				{
					validVal=" Please Select a valid Date";
					jtGTD.setText("");
					// On failure the date is cleared and focus moves to the calendar button, the
					// only way to enter a GTD date here.
					jbCalendar.requestFocus();
					return false;
				}
		    }
			else
		    {
				if((cGTd.after(cToday)) &&
					(cGTd.before(cExpiry) || sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) &&
					(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
			    	{
				    	sGTD_toSend=sGTD_full;
				    	return true;
			    	}
			    	else
			    	{
				   	validVal=" Please Select a valid Date";
					jtGTD.setText("");
				    	return false;
				}
			}
		}
		else if(jcValidity.getSelectedItem().toString().equals("GTDys"))
		{
			String DATE_FORMAT = "dd-MM-yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
			String sGTd_days=jtGTD.getText().toString().trim();
			if(sGTd_days.equals(""))
			{
			    	validVal="please Enter  Days";
			        jtGTD.requestFocus();
				jtGTD.setEnabled(true);
				return false;
			}
			// A non-numeric entry throws NumberFormatException, which this method does not catch.
			int iGTD_days=Integer.parseInt(sGTd_days);
			Calendar cGTdys=Calendar.getInstance(tz);
			// Counts days from now: entering 3 on day 10 gives day 13, sent as that date in
			// dd-MM-yyyy.
			cGTdys.add(Calendar.DATE,iGTD_days);
			String DATE_FORMAT1 = "dd-MM-yyyy";
			SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT1);
				
			if(sExch.equals("NCDEX"))
			{
				if((cGTdys.after(cToday))&&
					(cGTdys.before(cExpiry) || sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime())))&&
					cGTdys.before(cSevenDays)&&
					(!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))))
				{
				    // The send value is the computed date, not the typed day count.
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
			if((cGTdys.after(cToday))&&
				 (cGTdys.before(cExpiry) || sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime())))&&
				 (!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))))
			{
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
	return true;
    }


    /**
     * Opens the date picker with cToday1 and this frame; the OrderFrame and BasketTopFrame
     * arguments are passed as null.
     */
    public void jbCalendar_actionPerformed()
    {
	System.out.println("Clicked on Calendar");
   	OrderFrame omod =null;
	BasketTopFrame bt=null;
	nCal1 = new NESTCalendar(cToday1,false,omod,2,this,bt);
  }
	/**
	 * Parses oData index 16 as dd-MM-yyyy by fixed positions into a default-zone Calendar; a
	 * shorter string throws StringIndexOutOfBoundsException to the caller.
	 */
	public Calendar GetExpirydate()
	{
		Calendar ctoReturn=Calendar.getInstance();
		String DATE_FORMAT = "dd-MM-yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		String sExpiry=oData.get(16).toString().trim(),sExp_date,sExp_month,sExp_yr;
		sExp_date=sExpiry.substring(0,2);
		sExp_month=sExpiry.substring(3,5);
		sExp_yr=sExpiry.substring(6,10);
		System.out.println("Expiry-->"+sExpiry);
		System.out.println("date-->"+sExp_date);
		System.out.println("month-->"+sExp_month);
		System.out.println("year-->"+sExp_yr);
		ctoReturn.set(Integer.parseInt(sExp_yr),Integer.parseInt(sExp_month)-1,Integer.parseInt(sExp_date));
		sdf.format(ctoReturn.getTime());
		return ctoReturn;
	}
  /**
   * Enables or clears the date field, calendar button and disclosed quantity to suit the validity
   * just picked; any exception is printed.
   */
  public void jcValidity_ActionPerformed()
    {
	String sValidity=jcValidity.getSelectedItem().toString().trim();
	try
	{
	 	// When both the new and the original validity are GTD, the stored GTD date from index 18
	 	// is shown again.
	 	if (sValidity.equals("GTD") && (oData.get(11).equals("GTD")))
        	{
			jtGTD.setText("");
			jbCalendar.setEnabled(true);
			jtGTD.setEnabled(true);
				jtGTD.setEditable(false);
			 jtGTD.setText(oData.get(18).toString().trim());
		}
		else if (sValidity.equals("GTD"))
		{
			jbCalendar.setEnabled(true);
            		jtGTD.setEnabled(true);
				jtGTD.setEditable(false);
		}
		else if (sValidity.equals("GTDys"))
		{
			jtGTD.setText("");
			jtGTD.setEnabled(true);
				jtGTD.setEditable(true);
			jbCalendar.setEnabled(false);
		}
		else if(sValidity.equals("IOC"))
		{
				// IOC forces disclosed quantity to "0" and locks it; the catch-all branch below
				// makes it editable again.
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(false);
		}
		else
		{
			// DAY, GTC, EOS and any other value clear and disable the date entry.
			System.out.println("Coming bad");
			jtDiscQty.setEditable(true);
		jtGTD.setText("");
			jtGTD.setEnabled(false);
			jtGTD.setEditable(false);
			jbCalendar.setEnabled(false);
	    	}
	}
	catch(Exception ex){ex.printStackTrace();}

  }
  /**
   * For a GTD order on that exchange the limit is the last placed date (index 17) plus eight days,
   * capped at expiry; placed on day 1 gives day 9, or the expiry if that comes sooner.
   */
  public void getModifyLimit()     //////////////////Get Modify Limit
  {
	  if (oData.get(13).toString().trim().equals("GTD") && oData.get(2).toString().trim().equals("NCDEX"))
	  {
	      String sLastPlaced=oData.get(17).toString().trim();
	      cModifyLimit.set(Integer.parseInt(sLastPlaced.substring(6,10)),Integer.parseInt(sLastPlaced.substring(3,5))-1,Integer.parseInt(sLastPlaced.substring(0,2)));
	      cModifyLimit.add(Calendar.DATE,8);
	      if(cModifyLimit.after(cExpiry))
	      {
			// After this, cModifyLimit refers to the same Calendar object as cExpiry.
			cModifyLimit=cExpiry;
	      }
	  }
	  else
	  {
		cModifyLimit=cExpiry;
	  }
  }
  /**
   * Maps the exchange to a segment code and asks the servlet for tick size, price band, decimal
   * precision and unit strings; any exception is swallowed and the defaults stay.
   */
  public void getCktLimit()   //////////////////////////Get Circuit Limit value
  {
      try{
	  URLConnection con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetMrvTickCktLimit");
	  Vector vOutToServlet = new Vector();
	   String sExc=null;
		// An exchange not listed leaves sExc null, and null is what gets sent as the segment.
		if(sExch.equals("NSE"))
		{
			sExc="nse_cm";
		}
		else if(sExch.equals("BSE"))
		{
			sExc="bse_cm";
		}
		else if(sExch.equals("NFO"))
		{
			sExc="nse_fo";
		}
		else if(sExch.equals("NCDEX"))
		{
			sExc="ncx_fo";
		}
		else if(sExch.equals("MCX"))
		{
			sExc="mcx_fo";
		}
		else if(sExch.equals("CDS"))
		{
			sExc="cde_fo";
		}
		else if(sExch.equals("NMCE"))
		{
			sExc="nmc_fo";
		}
		else if(sExch.equals("ICEX"))
		{
			sExc="icx_fo";
		}
		else if(sExch.equals("DGCX"))
		{
			sExc="dgx_fo";
		}
		else if(sExch.equals("NSEL"))
		{
			sExc="nsel_sm";
		}
		else if(sExch.equals("MCXSX"))
		{
			sExc="mcx_sx";
		}
    else if(sExch.equals("BFO"))
		{
			sExc="bse_fo";
		}
		else if(sExch.equals("MCXSXCM"))
		{
			sExc="mcx_cm";
		}
		else if(sExch.equals("MCXSXFO"))
		{
			sExc="mcx_cmfo";
		}
	  vOutToServlet.add(sExc);
	  // The second request element is oData index 14.
	  vOutToServlet.add(oData.get(14));
	  Vector vResult = qApp.CommonFunctionQA.sendVectorgetVector(con,vOutToServlet);
		// Reply elements 0 to 3 and 5 to 7 are read; element 4 is not used.
		sTickSize = ((String)vResult.elementAt(0));
		highPriceRange = ((String)vResult.elementAt(1));
		lowPriceRange= ((String)vResult.elementAt(2));
		sDec_precision =((String)vResult.elementAt(3));
		  sPriceQuoteUnits = ((String)vResult.elementAt(5));
		  sTradeUnits = ((String)vResult.elementAt(6));
		  sPriceUnits = ((String)vResult.elementAt(7));
		// Parsed last, so if this throws the string fields above are already set but fTickSize
		// stays 0.
		fTickSize=Double.parseDouble(sTickSize);
		System.out.println(sTickSize+"-----"+sDec_precision+"--------ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange+"sPriceQuoteUnits-"+sPriceQuoteUnits+"sTradeUnits-"+sTradeUnits+"sPriceUnits-"+sPriceUnits);
      }catch(Exception e){}
 }
   	public void jtPrice_focusGained(FocusEvent fe)
      {
          jtPrice.selectAll();
      }
      	/**
      	 * Selects all of jtTotalQty; jbInit registers it on the quantity field's focus listener.
      	 */
      	public void jtPrice_focusGained2(FocusEvent fe)
      {
          jtTotalQty.selectAll();
      }
      public void jtDiscQty_focusGained(FocusEvent fe)
      {
          jtDiscQty.selectAll();
      }
         public void jtTriggerPrice_focusGained(FocusEvent fe)
      {
          jtTriggerPrice.selectAll();
      }
  /**
   * Each branch sets the frame width, switches to a left-aligned FlowLayout, puts each label above
   * its field in a panel and adds the panels left to right.
   */
  public void window_Setup()
  {
	if (sExch.equals("NSE"))
	{
		centerPanel.setLayout(flowLayout);
		setSize(710,120);
		jPOrderType.add(jlOrderType);jPOrderType.add(jcOrderType);
		jPScripName.add(jlScripName);jPScripName.add(jtScripName);
		jpQty.add(jlTotalQty);jpQty.add(jtTotalQty);
		jPPrice.add(jlPrice);jPPrice.add(jtPrice);
		jPDiscQty.add(jlDiscQty);jPDiscQty.add(jtDiscQty);
		jPValidity.add(jlValidity);jPValidity.add(jcValidity);
		jPPCode.add(jlPCode);jPPCode.add(jcPCode);
		jPTrigerPrice.add(jlTriggerPrice);jPTrigerPrice.add(jtTriggerPrice);
		jPButton.add(jbMrktDepth);jPButton.add(jbSubmit);
		centerPanel.add(jPOrderType);
		centerPanel.add(jPScripName);centerPanel.add(jpQty);
		centerPanel.add(jPPrice);centerPanel.add(jPDiscQty);
		centerPanel.add(jPValidity);centerPanel.add(jPPCode);
		centerPanel.add(jPTrigerPrice);
		centerPanel.add(jPButton);
		jcOrderType.setBackground(Color.WHITE);
	}
	   // This is a separate if, not part of the chain below, so for "NSE" the first block runs and
	   // every test in the chain then fails.
	   if (sExch.equals("MCXSXCM"))
       {
                centerPanel.setLayout(flowLayout);
                setSize(900,120);
                jPOrderType.add(jlOrderType);jPOrderType.add(jcOrderType);
                jPScripName.add(jlScripName);jPScripName.add(jtScripName);
                jpQty.add(jlTotalQty);jpQty.add(jtTotalQty);
                jPPrice.add(jlPrice);jPPrice.add(jtPrice);
                jPDiscQty.add(jlDiscQty);jPDiscQty.add(jtDiscQty);
                jPValidity.add(jlValidity);jPValidity.add(jcValidity);
                jPPCode.add(jlPCode);jPPCode.add(jcPCode);
                jPTrigerPrice.add(jlTriggerPrice);jPTrigerPrice.add(jtTriggerPrice);
                // Only this branch and the MCXSXFO one below add the market protection panel.
                jPMarketProtection.add(jlMarketProtection);jPMarketProtection.add(jtMarketProtection);
                jPButton.add(jbMrktDepth);jPButton.add(jbSubmit);
                centerPanel.add(jPOrderType);
                centerPanel.add(jPScripName);centerPanel.add(jpQty);
                centerPanel.add(jPPrice);centerPanel.add(jPDiscQty);
                centerPanel.add(jPValidity);centerPanel.add(jPPCode);
                centerPanel.add(jPTrigerPrice);centerPanel.add(jPMarketProtection);
                centerPanel.add(jPButton);
                jcOrderType.setBackground(Color.WHITE);
	}

	else if(sExch.equals("BSE"))
	{
		setSize(820,120);
		centerPanel.setLayout(flowLayout);
			jPOrderType.add(jlOrderType);jPOrderType.add(jcOrderType);
		jPScripName.add(jlScripName);jPScripName.add(jtScripName);
		jpQty.add(jlTotalQty);jpQty.add(jtTotalQty);
		jPPrice.add(jlPrice);jPPrice.add(jtPrice);
		jPDiscQty.add(jlDiscQty);jPDiscQty.add(jtDiscQty);
		jPValidity.add(jlValidity);jPValidity.add(jcValidity);
		// This exchange gets the Days/Date field but no calendar button.
		jPDates.add(jlValidtill);jPDates.add(jtGTD);
		
		jPPCode.add(jlPCode);jPPCode.add(jcPCode);
		jPTrigerPrice.add(jlTriggerPrice);jPTrigerPrice.add(jtTriggerPrice);
		jPButton.add(jbMrktDepth);jPButton.add(jbSubmit);
		centerPanel.add(jPOrderType);
		centerPanel.add(jPScripName);centerPanel.add(jpQty);
		centerPanel.add(jPPrice);centerPanel.add(jPDiscQty);
		centerPanel.add(jPValidity);centerPanel.add(jPDates);
		centerPanel.add(jPPCode);centerPanel.add(jPTrigerPrice);
		
		centerPanel.add(jPButton);
		jcOrderType.setBackground(Color.WHITE);
		jtTotalQty.requestFocusInWindow();
		jtGTD.setEnabled(false);
	}
	else if(sExch.equals("NFO") || sExch.equals("CDS"))
	{
		setSize(720,120);
		centerPanel.setLayout(flowLayout);
		jPOrderType.add(jlOrderType);jPOrderType.add(jcOrderType);
		jPScripName.add(jlScripName);jPScripName.add(jtScripName);
		jpQty.add(jlTotalQty);jpQty.add(jtTotalQty);
		jPPrice.add(jlPrice);jPPrice.add(jtPrice);
		jPDiscQty.add(jlDiscQty);jPDiscQty.add(jtDiscQty);
		jPValidity.add(jlValidity);jPValidity.add(jcValidity);
		jPPCode.add(jlPCode);jPPCode.add(jcPCode);
		jPTrigerPrice.add(jlTriggerPrice);jPTrigerPrice.add(jtTriggerPrice);
		jPButton.add(jbMrktDepth);jPButton.add(jbSubmit);
		centerPanel.add(jPOrderType);
		centerPanel.add(jPScripName);centerPanel.add(jpQty);
		centerPanel.add(jPPrice);centerPanel.add(jPDiscQty);
		centerPanel.add(jPValidity);centerPanel.add(jPPCode);
		centerPanel.add(jPTrigerPrice);centerPanel.add(jPButton);
		jcOrderType.setBackground(Color.WHITE);
		jcOrderType.requestFocusInWindow();
		// Disclosed quantity is locked for NFO and editable for CDS; Submit_actionPerformed also
		// sends "0" for NFO whatever the field holds.
		if(sExch.equals("NFO"))
  		{
    		jtGTD.setEnabled(false);
   		jtDiscQty.setEditable(false);
  		}
  		else
  		{
    		jtGTD.setEnabled(true);
    		jtDiscQty.setEditable(true);
  		}
	}
	else if(sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NCDEX")
			|| sExch.equals("MCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX")
			|| sExch.equals("DGCX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
	{
		
    		// Width grows with the panels shown: BFO omits the date and calendar panels, MCXSXFO
    		// adds market protection.
    		if(sExch.equals("BFO"))
		{
			setSize(720,120);
		}
		else if(sExch.equals("MCXSXFO"))
		{
			setSize(1000,120);
		}
		else
		{
			setSize(840,120);
		}
		centerPanel.setLayout(flowLayout);
		jPOrderType.add(jlOrderType);jPOrderType.add(jcOrderType);
		jPScripName.add(jlScripName);jPScripName.add(jtScripName);
		jpQty.add(jlTotalQty);jpQty.add(jtTotalQty);
		jPPrice.add(jlPrice);jPPrice.add(jtPrice);
		jPDiscQty.add(jlDiscQty);jPDiscQty.add(jtDiscQty);
		jPValidity.add(jlValidity);jPValidity.add(jcValidity);
		// BFO gets neither the date panel nor the calendar button, so GTD dates cannot be entered
		// there.
		if(!sExch.equals("BFO"))
		{
			jPDates.add(jlValidtill);jPDates.add(jtGTD);
			jPCbut.add(jlCal);jPCbut.add(jbCalendar);
		}
		jPPCode.add(jlPCode);jPPCode.add(jcPCode);
		if(sExch.equals("MCXSXFO"))
		{
			jPMarketProtection.add(jlMarketProtection);
			jPMarketProtection.add(jtMarketProtection);
		}
		jPTrigerPrice.add(jlTriggerPrice);jPTrigerPrice.add(jtTriggerPrice);
		jPButton.add(jbMrktDepth);jPButton.add(jbSubmit);
		centerPanel.add(jPOrderType);
		centerPanel.add(jPScripName);centerPanel.add(jpQty);
		centerPanel.add(jPPrice);centerPanel.add(jPDiscQty);
		centerPanel.add(jPValidity);
		if(!sExch.equals("BFO"))
		{
			centerPanel.add(jPDates);centerPanel.add(jPCbut);
		}
		centerPanel.add(jPPCode);centerPanel.add(jPTrigerPrice);
		if(sExch.equals("MCXSXFO"))
		{
			centerPanel.add(jPMarketProtection);
		}
		centerPanel.add(jPButton);
		
			jtDiscQty.setCaretPosition(0);
		if(sExch.equals("BFO"))
		{
			jtDiscQty.setEditable(false);
		}
		else
		{
			jtDiscQty.setEditable(true);
		}
		jcOrderType.setBackground(Color.WHITE);
		jcOrderType.requestFocusInWindow();
	}
  }
  /**
   * Fills the window from oData: title, side colours, order types, validities, product code and
   * field values, then enables or locks fields to match the order type and product code.
   */
  void setValues()
  {
	 // The title joins oData index 0, side, exchange and scrip name.
	 setTitle((String) oData.get(0)+" ..... "+sType+" Order ....."+sExch+"....."+(String) oData.get(1));
		if (sType.equals("BUY"))
		{
			cBackground = new Color(168, 168, 255);
			jbMrktDepth.setForeground(Color.BLACK);
			jbSubmit.setForeground(Color.BLACK);
			jbMrktDepth.setBackground(cButtonBuy);
			jbSubmit.setBackground(cButtonBuy);
		}
		else if (sType.equals("SELL"))
		{
			cBackground = new Color(225, 0, 0);
			jbMrktDepth.setForeground(cButtonFore);
			jbSubmit.setForeground(cButtonFore);
			jbMrktDepth.setBackground(cButtonSell);
			jbSubmit.setBackground(cButtonSell);
		}
		// Validity lists differ by exchange group; an exchange outside every group gets neither
		// order types nor validities.
		if(sExch.equals("NCDEX")||sExch.equals("NMCE")||sExch.equals("ICEX")||sExch.equals("DGCX")||sExch.equals("NSEL"))
		{
			addOrderTypes();
			if(sExch.equals("NSEL"))
			{
				oValidity.add("DAY");
				oValidity.add("IOC");
			}
			else
			{
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("GTC");
				oValidity.add("GTD");
				oValidity.add("GTDys");
			}
		}
        else if(sExch.equals("BFO") || sExch.equals("BSE") )
		{
			addOrderTypes();
			// Removes SL-M from the combo only when qApp's order type list contains it.
			if(qApp.oOrderType.contains("SL-M"))
			{
				jcOrderType.removeItem("SL-M");
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");
		}
		else if(sExch.equals("MCXSXFO") || sExch.equals("MCXSX") || sExch.equals("MCXSXCM"))
		{
			addOrderTypes();
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");
		}
		else if (sExch.equals("MCX"))
		{
			addOrderTypes();
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("EOS");
		}
		else if (sExch.equals("NFO")||sExch.equals("CDS"))
		{
				addOrderTypes();
 				oValidity.add("DAY");
				oValidity.add("IOC");
		}
		else if (sExch.equals("NSE"))
		{
			addOrderTypes();
			oValidity.add("DAY");
			oValidity.add("IOC");
		}
		jtScripName.setText((String) oData.get(1));
		jtScripName.setHorizontalAlignment(JTextField.LEFT);
		jtScripName.setCaretPosition(0);
		// The product-code combo holds only the order's own code, so it cannot be changed here.
		jcPCode.addItem(((String)oData.get(8)).trim());
		for(int iInd=0;iInd<oValidity.size();iInd++)
		{
			jcValidity.addItem(oValidity.get(iInd));
		}
		// If the stored validity is not in this exchange's list, setSelectedItem leaves the
		// selection as it is.
		jcValidity.setSelectedItem(((String)oData.get(11)).trim());
	if (oData.get(11).toString().trim().equals("GTD"))
	{
		jtGTD.setEnabled(true);
			jtGTD.setEditable(false);
		 	jtGTD.setText(oData.get(18).toString().trim());
	}
		jtPrice.setText((String) oData.get(6));
		jtTotalQty.setText((String) oData.get(5));
		jtDiscQty.setText((String) oData.get(7));
		jtTriggerPrice.setText((String) oData.get(9));
	// sOrdType was trimmed and "SL" mapped to "SL-L" in addOrderTypes, so both stop-loss forms get
	// an editable trigger.
	if(sOrdType.equals("SL-L") || sOrdType.equals("SL-M"))
	{
		jtTriggerPrice.setEditable(true);
	}
	else
	{
		jtTriggerPrice.setEditable(false);
		jtTriggerPrice.setEnabled(false);

	}
	// A "CO" product code locks order type, quantity, price, disclosed quantity, validity and
	// product code, leaving trigger and market protection as the only editable fields.
	if(((String)oData.get(8)).trim().equals("CO"))
	{
		jcOrderType.setEnabled(false);
		jtTotalQty.setEnabled(false);
		jtPrice.setEnabled(false);
 		jtDiscQty.setEnabled(false);
		jcValidity.setEnabled(false);
		jcPCode.setEnabled(false);
	}
	// Market and SL-M orders carry a zero price and use market protection; other types restore the
	// stored price.
	if(jcOrderType.getSelectedItem().equals("Market") || jcOrderType.getSelectedItem().equals("SL-M"))
	{
	   jtPrice.setText("0");
	   jtPrice.setEnabled(false);
	   jtMarketProtection.setEnabled(true);
	}
	else {
		jtPrice.setText((String) oData.get(6));
		jtPrice.setEnabled(true);
		jtMarketProtection.setEnabled(false);
	}
  	jtMarketProtection.setText((String) oData.get(23));
  }
 /**
  * Adds every order type from qApp.oOrderType, then selects the order's type, with "SL" renamed to
  * "SL-L"; failures are printed and leave the combo as far as filled.
  */
 public void addOrderTypes()
  {
	try
	{
		Enumeration enu=qApp.oOrderType.elements();
		while(enu.hasMoreElements())
		{
			jcOrderType.addItem((String)enu.nextElement());
		}
		sOrdType=((String) oData.get(4)).trim();
		if(sOrdType.equals("SL"))
			sOrdType="SL-L";
		jcOrderType.setSelectedItem(sOrdType);
	}catch(Exception ex) {System.out.println("adding OrderTypes>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);ex.printStackTrace();}
  }

 /**
  * Sends the vector built by Submit_actionPerformed and shows the servlet's String reply. The
  * frame is disposed before the request starts, so a failure after that point is printed to the
  * console and shown as a warning that the order status could not be confirmed.
  */
 void put_Order()
 {
	try
	{
        try
        {
        // Flushes and resets the streams left from the previous request; an exception, for example
        // when a stream is still null, is ignored.
        qApp.co.flush();
		qApp.gz.flush();
			qApp.ci.reset();
			qApp.gi.reset();
        }catch(Exception ex){}
		 // The frame is disposed before connecting, so every later outcome is reported through a
		 // warning dialog rather than in this window.
		 dispose();
		URLConnection con;
		// bOrderType chooses between the two modify servlets.
		if (bOrderType)
		{
			con  = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTOrderModifyIntermediet");
		}
		else
		{
			con  = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTAMOrderModifyIntermediet");
		}
		 OutputStream outstream = con.getOutputStream();
        ObjectOutputStream oos ;
        // When sZipConfig is "YES" the object stream runs through GZIP and then desCipher, and the
        // new streams are stored on qApp for the next call's flush and reset.
        if(qApp.sZipConfig.equals("YES"))
        {
                qApp.co = new CipherOutputStream(outstream,qApp.desCipher);
                qApp.gz = new GZIPOutputStream(qApp.co);
                oos= new ObjectOutputStream(qApp.gz);
        }
        else
        {
            oos= new ObjectOutputStream(outstream);
        }
        oos.writeObject(oSubmit);
        oos.flush();
        oos.close();
        if(qApp.sZipConfig.equals("YES"))
        {
                qApp.co.flush();
                qApp.co.close();
                qApp.gz.flush();
                qApp.gz.close();
        }
		InputStream instr = con.getInputStream();
        ObjectInputStream inputFromServlet;
        if(qApp.sZipConfig.equals("YES"))
        {
            // The reply is deciphered with encCipher, a different cipher object from the desCipher
            // used on the request.
            qApp.ci = new CipherInputStream(instr,qApp.encCipher);
            qApp.gi = new GZIPInputStream(qApp.ci);
            inputFromServlet = openResponseStream(qApp.gi);
        }
        else
        {
            inputFromServlet = openResponseStream(instr);
        }
		String sResult = (String)inputFromServlet.readObject();
		inputFromServlet.close();
        if(qApp.sZipConfig.equals("YES"))
		{
			qApp.gi.close();
			qApp.ci.close();
		}
		instr.close();
		// Replies starting with "API" are shown padded with spaces; any other reply goes to the
		// dialog form that also receives orderWindow.
		if(sResult.startsWith("API"))
		{
			warning = new warningDialog(this,"             "+sResult.toString());
			warning.show();

		}
		else
		{
			warning = new warningDialog(this,sResult,orderWindow);
			warning.show();
		}
	}
	catch(Exception ex)
	{
		System.out.println("Exception in put_Order() : "+ex.toString());
		warning = new warningDialog(this,"Order status could not be confirmed. Please check the order book.");
		warning.show();
	}
}
  /**
   * Builds the reader for the order reply. Only java.lang.String may be resolved, and any proxy
   * class is refused with InvalidClassException. The servlet reply is therefore expected to be one
   * serialized String; any other object type makes readObject throw, and put_Order logs and warns.
   */
  private static ObjectInputStream openResponseStream(InputStream in) throws IOException
  {
	return new ObjectInputStream(in)
	{
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
		{
			// The check runs for every class descriptor in the reply, before that object's data is
			// read.
			if (!String.class.getName().equals(desc.getName()))
			{
				throw new InvalidClassException(desc.getName(), "Unexpected class in order response");
			}
			return super.resolveClass(desc);
		}
		protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
		{
			throw new InvalidClassException("Unexpected proxy class in order response");
		}
	};
  }
   	/**
   	 * Checks fields in order, adds each accepted value to oSubmit and stops at the first failure
   	 * with a warning and focus on the bad field; every path ends in break, return or pass=true, so
   	 * the loop body runs at most once.
   	 */
   	void Submit_actionPerformed()
    	{
		oSubmit = new Vector();
		jbSubmit.setText("SUBMIT");
	 	boolean pass = false;
		while(!pass)
		{
			String TotalQty= (String) oData.get(5);
			String tradingsymbol=(String) oData.get(1);
			String exchange=sExch;
			// This local shadows the BoardLotQty field and is read from the same oData index 19.
			String BoardLotQty=(String) oData.get(19);
			String status=(String) oData.get(22);

			oSubmit.add((String) oData.get(0));
			// ValidPrice gets the price band, tick size and precision loaded by getCktLimit, which
			// are "NO_DATA" and the defaults when that call failed.
			if(!qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(),sExch,jcOrderType.getSelectedItem().toString().trim(),lowPriceRange,highPriceRange,sTickSize,sDec_precision))
			{
			// JOptionPane message type 2 is WARNING_MESSAGE; the text is whatever the helper left
			// in sMsg_popup.
			JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup,"InValid Price",2);
			jtPrice.requestFocus();
			break;
			}
			oSubmit.add(jtPrice.getText().trim());
			if(!qApp.CommonFunctionQA.ValidOrderType_modify(qApp,jcOrderType.getSelectedItem().toString(),((String)oData.get(4)).trim(),exchange,status))
			{
				warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
				warning.show();
				jcOrderType.requestFocus();
				break;

			}
			oSubmit.add(jcOrderType.getSelectedItem().toString());
			if(!qApp.CommonFunctionQA.ValidQty_modify(qApp,jtTotalQty.getText().trim(),tradingsymbol,exchange,BoardLotQty))
			{
				warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
				warning.show();
				jtTotalQty.requestFocus();
				break;
		  	}

			oSubmit.add(jtTotalQty.getText().trim());
			if(!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
			{
			    validVal = "                           Validity can't be IOC for Stop Loss order  ";
				warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
				warning.setVisible(true);
				jcValidity.requestFocus();
				break;
			}
			else
			{
				// GTDys is sent as "GTD"; the day count becomes an actual date later through
				// valid_Validity.
				if( jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
				{
					oSubmit.add("GTD");
				}
				else
				{
					oSubmit.add(jcValidity.getSelectedItem().toString());
				}
				// A disabled trigger field sends "0", even if text is still shown in it.
				if( jtTriggerPrice.isEnabled() == false)
				{
					oSubmit.add("0");
				}
				else
				{
					// The side becomes "3" or "4" only for the trigger check; it is not added to
					// oSubmit.
					if (sType.equals("BUY"))
					{
						sBuySell="3";
					}
					else
					{
							sBuySell="4";
					}
					if(!qApp.CommonFunctionQA.ValidTrigPrice_modify(jcOrderType.getSelectedItem().toString().trim(),jtTriggerPrice.getText().trim(),sBuySell,jtPrice.getText().trim(),exchange,lowPriceRange,highPriceRange,sTickSize,sDec_precision,COPercentage,RefLmtPrice,jcPCode.getSelectedItem().toString().trim()))
					{
						warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
						warning.show();
						jtTriggerPrice.requestFocus();
						return;
					}
					else
					{
						oSubmit.add(jtTriggerPrice.getText().trim());
					}
				}
				oSubmit.add(qApp.clntid);
				oSubmit.add(qApp.sAccountId);
				if(sExch.equals("NFO"))
				{
					oSubmit.add("0");
				}
			  else
				{
					// Empty, "0" and any value equal to zero send "0" without checking; other
					// values must pass ValidDiscQty against the total quantity.
					if(!(jtDiscQty.getText().trim().equals("")) && !(jtDiscQty.getText().trim().equals("0")) && !(Double.parseDouble(jtDiscQty.getText().trim())==0))
					{
						if(!qApp.CommonFunctionQA.ValidDiscQty(sExch,jtDiscQty.getText().trim(),jtTotalQty.getText().trim(),tradingsymbol,qApp))
						{
							warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
							warning.show();
							jtDiscQty.requestFocus();
							return;
						}
						else
						{
							oSubmit.add(jtDiscQty.getText().trim());
						}
					}
				else
					{

						oSubmit.add("0");
					}

				}
				// Side, exchange, scrip and oData indexes 12 and 13 are copied unchanged from the
				// order row.
				oSubmit.add(sType);
				oSubmit.add(sExch);
				oSubmit.add((String) oData.get(1));
				oSubmit.add((String) oData.get(12));
				oSubmit.add((String) oData.get(13));
			// Runs last among the checks because it sets sGTD_toSend, which is added right after.
			if(valid_Validity())
			{
			   	oSubmit.add(sGTD_toSend);
				oSubmit.add(jcPCode.getSelectedItem().toString());
			   	System.out.println("jcPCode.getSelectedItem().toString()=="+jcPCode.getSelectedItem().toString());
		   	  	// A disabled market protection field sends "0"; an enabled one must pass
		   	  	// ValidMktProtection for the chosen type and exchange.
		   	  	if( jtMarketProtection.isEnabled() == false)
				{
					oSubmit.add("0");
				}
				else
				{      
					if(!qApp.CommonFunctionQA.ValidMktProtection(jcOrderType.getSelectedItem().toString().trim(),sExch,jtMarketProtection.getText().toString()))
					{
                                    		warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
						warning.setVisible(true);
						return;
					}
			              oSubmit.add(jtMarketProtection.getText().trim());
				}
			  // Only a full pass reaches here; the button now reads "Confirm" and the next press
			  // or Enter on it calls Submit_Performed with this oSubmit.
			  pass=true;
			  jbSubmit.setText("Confirm");
			}
			else
			{

			   // A failed date check shows validVal, clears the date and moves focus to the date
			   // field.
			   warning = new warningDialog(this,validVal);
	  		   warning.show();
			   jtGTD.setText("");
			   jtGTD.requestFocus();
			   break;
			}
			}
		}
    	}
  	void marketDepth_actionPerformed(ActionEvent e)
    	{
        	 	    qApp.PopMboMbpFrame(true);
  	}
    /**
     * Runs qApp's session check and resets its counter, then asks for the transaction code; if
     * bFirstTransaction is still set afterwards the order is not sent.
     */
    public void Submit_Performed()
    {
		qApp.SessionCheck();
		qApp.check_count = 0;
		ConfirmTransctionCode();
		if (qApp.bFirstTransaction)
			return;

	 	put_Order();
   	}



  	/**
  	 * Key handling on the Submit button: Enter follows the same two-step state as a click, Escape
  	 * closes, and the other keys close this window before opening qApp's order windows.
  	 */
  	class key_adapter implements KeyListener
	{
		ModifyOrderFrame of;
		key_adapter(ModifyOrderFrame ofo)
		{
			of=ofo;
	    	}
		public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{
				if(jbSubmit.getText().equals("Confirm"))
				{
				   	Submit_Performed();
				}
				else
			    {
	    				Submit_actionPerformed();
				}
			}
	     		else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if (e.getKeyCode() == KeyEvent.VK_ADD ||e.getKeyCode()==KeyEvent.VK_F1)
			{
			   	// Add and F1 open the buy window, Subtract and F2 the sell window, K and L call
			   	// them with false; each closes this frame first.
			   	of.dispose();
			   	qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2)
			{
                of.dispose();
			   	qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode() == KeyEvent.VK_L)
			{
			   	of.dispose();
			   	qApp.sellOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				// F3 and F8 open the order and trade books for this exchange without closing this
				// frame.
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
		public void keyReleased(KeyEvent e)
		{
		}
   	}

   	/**
   	 * Same shortcuts as key_adapter, except Enter opens the market depth window instead of
   	 * submitting.
   	 */
   	class keyMrkt_adapter implements KeyListener
	{
		ModifyOrderFrame of;
	  	keyMrkt_adapter(ModifyOrderFrame ofo)
	 	{
			of=ofo;
	    	}
		public void keyPressed(KeyEvent e)
		{
		   	if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{

		      		qApp.PopMboMbpFrame(true);
		   	}
			else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			 else if (e.getKeyCode() == KeyEvent.VK_ADD ||e.getKeyCode()==KeyEvent.VK_F1)
			{
		   		of.dispose();
                qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2)
			{
				of.dispose();
			   	qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode() == KeyEvent.VK_L)
			{
                of.dispose();
			   	qApp.sellOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
		}
		public void keyTyped(KeyEvent e)
		{

		}
		public void keyReleased(KeyEvent e)
		{
		}
    	}
 	/**
 	 * On the calendar button Enter opens the date picker, as a click does.
 	 */
 	class CalKey_adapter implements KeyListener
	{
		ModifyOrderFrame of;
	  	CalKey_adapter(ModifyOrderFrame ofo)
	 	{
	    	}
		public void keyPressed(KeyEvent e)
		{
		   	if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{
				jbCalendar_actionPerformed();
				
		   	}
		}
		public void keyTyped(KeyEvent e)
		{

		}
		public void keyReleased(KeyEvent e)
		{
		}
    	}
   	/**
   	 * Keeps the price field numeric: a key in the filtered code ranges snapshots the text on press
   	 * and keyReleased writes it back, so that keystroke leaves the field as it was.
   	 */
   	class priceKey_adapter implements KeyListener
	{
		ModifyOrderFrame of;
		boolean bAlpha=false;
		String x="";
	  	priceKey_adapter(ModifyOrderFrame ofo)
	 	{
			of=ofo;
	    	}

		public void keyPressed(KeyEvent e)
		{
		   	// Enter moves focus to Submit and runs the first check step; this is a plain if, so
		   	// the Escape test below is still evaluated for the same key.
		   	if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{
				of.jbSubmit.requestFocus();
			    	Submit_actionPerformed();
		   	}
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}

			else if (e.getKeyCode() == KeyEvent.VK_UP  )
		     	{

                                  float p = 0;
				      System.out.println("(Double.parseDouble(jtPrice.getText().trim()))------->"+(Double.parseDouble(jtPrice.getText().trim()))+"TickSize---------->"+fTickSize);
					 // Adds one tick and narrows the sum to float before showing it; 10.0 with
					 // tick 0.05 becomes "10.05".
					 p = (float)((Double.parseDouble(jtPrice.getText().trim())+fTickSize));

                                       System.out.println("p------------>"+p);
					jtPrice.setText(""+p+"");


               }
               else if (e.getKeyCode() == KeyEvent.VK_DOWN)
               {
                // Down steps only from a value above zero; 0.05 with tick 0.05 goes to 0, and a
                // further Down is then ignored.
                if ((Double.parseDouble(jtPrice.getText().trim())) > 0)
                {

                                  float p = 0;
					System.out.println("(Double.parseDouble(jtPrice.getText().trim()))------->"+(Double.parseDouble(jtPrice.getText().trim()))+"TickSize---------->"+fTickSize);
					 p = (float)((Double.parseDouble(jtPrice.getText().trim()) - fTickSize));
					System.out.println("p------------>"+p);
					jtPrice.setText(""+p+"");
                }
            	   	}
			else if (e.getKeyCode() == KeyEvent.VK_ADD ||e.getKeyCode()==KeyEvent.VK_F1)
			{
		   		of.dispose();
                qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2)
			{
				of.dispose();
			   	qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode() == KeyEvent.VK_L)
			{
                of.dispose();
			   	qApp.sellOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);

			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if((e.getKeyCode() > 57 && e.getKeyCode() < 96 && e.getKeyCode() !=8 && e.getKeyCode() != 110 && e.getKeyCode() !=46 && e.getKeyCode() != 37 ) ||
                                             (e.getKeyCode() <48  && e.getKeyCode() != 8 && e.getKeyCode() != 110  && e.getKeyCode() != 46 &&  e.getKeyCode() != 37 )||
						(e.getKeyCode() > 105 && e.getKeyCode() !=8 && e.getKeyCode() != 127 && e.getKeyCode() != 110 && e.getKeyCode() !=46))
			{
				if (!bAlpha)
				{
					bAlpha= true;
					x=((JTextField)e.getComponent()).getText();
				}
			}
			else if(e.isShiftDown())
			{
				x=((JTextField)e.getComponent()).getText();
			}
			else
			{
				bAlpha= false;
			}
			// Shift+Home selects the whole price and cancels the pending restore.
			if(e.isShiftDown()&&e.getKeyCode()==KeyEvent.VK_HOME)
			{
				jtPrice. selectAll();
				bAlpha=false;
			}
    		}

		public void keyTyped(KeyEvent e)
		{
		}
		public void keyReleased(KeyEvent e)
		{
  			if (bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha= false;
			}
		}
    	}

   	/**
   	 * Quantity field keys: Enter submits, arrows step by 1 or by the board lot, the shortcut keys
   	 * open other windows, and filtered keys are undone on release.
   	 */
   	class totalQtyKey_adapter implements KeyListener
  	{
		ModifyOrderFrame of;
		String x = "";
		boolean bAlpha=false;
			
		totalQtyKey_adapter(ModifyOrderFrame ofo)
	 	{
			of=ofo;
	    	}
		public void keyPressed(KeyEvent e)
		{	
				// bFlag is rebuilt from qApp.FlagLots on every key press; here an ncx_fo entry
				// also applies when sExch is MCX, and a later mcx_fo entry overrides it.
				boolean bFlag=false;
				String mySplitResult[]=qApp.FlagLots.split("\\,",-1);
				for (String sData : mySplitResult)
				{
				  if(!sData.equals(""))
				  {
					  String SplitResult[]= sData.split("\\|",-1);
					if((SplitResult[0].equals("ncx_fo") && (sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("MCX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					 if((SplitResult[0].equals("mcx_fo") && (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("MCX"))))
					{

						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("dgx_fo") && (sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("DGCX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("nmc_fo") && (sExch.equalsIgnoreCase("NMCE") || sExch.equalsIgnoreCase("NMCE"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("icx_fo") && (sExch.equalsIgnoreCase("ICEX") || sExch.equalsIgnoreCase("ICEX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("nsel_sm") && (sExch.equalsIgnoreCase("NSEL") || sExch.equalsIgnoreCase("NSEL"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("mcx_sx") && (sExch.equalsIgnoreCase("MCXSX") || sExch.equalsIgnoreCase("MCXSX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("bse_fo") && (sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("BFO"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("mcx_cmfo") && (sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("MCXSXFO"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
				  }
				}

			if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{
			    	of.jbSubmit.requestFocus();
				Submit_actionPerformed();
		   	}
			else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if (e.getKeyCode() == KeyEvent.VK_UP  )
			{
				System.out.println("came here");
				String s="";
				// On the listed exchanges, lot mode steps by 1 and quantity mode by the board lot:
				// 50 with BoardLotQty 10 becomes 60; other exchanges always step by 1.
				if(sExch.equals("MCXSXFO")||sExch.equals("BFO")|| sExch.equals("NCDEX")||sExch.equals("MCX") || sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
				{
					System.out.println("came here1");
					if(bFlag)
					{	
						System.out.println("came here2");
						s = (Integer.parseInt(jtTotalQty.getText().trim())+1)+"";
					}
					else
					{
						System.out.println("came here3");
						s = (Integer.parseInt(jtTotalQty.getText().trim())+Integer.parseInt(BoardLotQty))+"";
					}
				}
				else
				{
					System.out.println("came here4");
					s = (Integer.parseInt(jtTotalQty.getText().trim())+1)+"";
				}
				jtTotalQty.setText(s);
			}
			else if (e.getKeyCode() == KeyEvent.VK_DOWN )
			{
				// Down subtracts only when the current value is above zero; at 0 the text is
				// written back unchanged.
				String s=jtTotalQty.getText().trim();
				if(sExch.equals("MCXSXFO")||sExch.equals("BFO")|| sExch.equals("NCDEX")||sExch.equals("MCX") || sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
				{
					if(bFlag)
					{
						if(Integer.parseInt(jtTotalQty.getText().trim())>0)
						{
							s = (Integer.parseInt(jtTotalQty.getText().trim())-1)+"";
						}
					}
					else
					{
						if(Integer.parseInt(jtTotalQty.getText().trim())>0)
						{
							s = (Integer.parseInt(jtTotalQty.getText().trim())-Integer.parseInt(BoardLotQty))+"";
						}
					}
				}
				else
				{
				   if(Integer.parseInt(jtTotalQty.getText().trim())>0)
					{
						s = (Integer.parseInt(jtTotalQty.getText().trim())-1)+"";
					}
				}
				jtTotalQty.setText(s);
			}
			else if (e.getKeyCode() == KeyEvent.VK_ADD ||e.getKeyCode()==KeyEvent.VK_F1)
			{
			    	of.dispose();
			    	qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_K)
		    	{
			    	of.dispose();
			    	qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode() == KeyEvent.VK_L)
			{
			   	of.dispose();
				qApp.sellOrderWindow(false);
			}

			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}

			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if(((e.getKeyCode() > 57 && e.getKeyCode() < 96 && e.getKeyCode() !=8)||
							(e.getKeyCode() <48  && e.getKeyCode() != 8 )||
						   	(e.getKeyCode() > 105 && e.getKeyCode() !=8)))
		    	{
      				if (!bAlpha)
				{
					bAlpha= true;
					x=((JTextField)e.getComponent()).getText();
		    		}
		    	}
		}

		 /**
		  * x holds the text before the typed character, so once it reaches 10 characters each
		  * further key is consumed and warned about, capping the field at 10 characters.
		  */
		 public void keyTyped(KeyEvent e)
    	{
      		x=((JTextField)e.getComponent()).getText();
      		if(x.length()>=10)
      		{
			e.consume();
			warning = new warningDialog(of,"Invalid Qty");
			warning.setVisible(true);
      		}
    	}
  		public void keyReleased(KeyEvent e)
		{
			if (bAlpha)
			{
			    	((JTextField)e.getComponent()).setText(x);
			    	bAlpha= false;
			}
			// With Shift held the field is reset to the last snapshot, which after keyTyped is the
			// text before the shifted key.
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha= false;
			}
    	}
 	}
  	/**
  	 * Disclosed quantity keys behave as the quantity adapter, stepping jtDiscQty and warning
  	 * "Invalid Disclosed Qty" at the 10-character cap.
  	 */
  	class DiscQtyKey_adapter implements KeyListener
  	{
		ModifyOrderFrame of;
		String x = "";
		boolean bAlpha=false;
			
		DiscQtyKey_adapter(ModifyOrderFrame ofo)
	 	{
			of=ofo;
	    	}
		public void keyPressed(KeyEvent e)
		{	
				boolean bFlag=false;
				String mySplitResult[]=qApp.FlagLots.split("\\,",-1);
				for (String sData : mySplitResult)
				{
				  if(!sData.equals(""))
				  {
					  String SplitResult[]= sData.split("\\|",-1);
					if((SplitResult[0].equals("ncx_fo") && (sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("MCX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					 if((SplitResult[0].equals("mcx_fo") && (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("MCX"))))
					{

						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("dgx_fo") && (sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("DGCX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("nmc_fo") && (sExch.equalsIgnoreCase("NMCE") || sExch.equalsIgnoreCase("NMCE"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("icx_fo") && (sExch.equalsIgnoreCase("ICEX") || sExch.equalsIgnoreCase("ICEX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("nsel_sm") && (sExch.equalsIgnoreCase("NSEL") || sExch.equalsIgnoreCase("NSEL"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("mcx_sx") && (sExch.equalsIgnoreCase("MCXSX") || sExch.equalsIgnoreCase("MCXSX"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("bse_fo") && (sExch.equalsIgnoreCase("BFO") || sExch.equalsIgnoreCase("BFO"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
					if((SplitResult[0].equals("mcx_cmfo") && (sExch.equalsIgnoreCase("MCXSXFO") || sExch.equalsIgnoreCase("MCXSXFO"))))
					{
						bFlag = ((SplitResult[1].equals("Weights"))?false:true);
					}
				  }
				}

			if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{
			    	of.jbSubmit.requestFocus();
					Submit_actionPerformed();
		   	}
			else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if (e.getKeyCode() == KeyEvent.VK_UP  )
			{
				String s="";
				if(sExch.equals("MCXSXFO")||sExch.equals("BFO")|| sExch.equals("NCDEX")||sExch.equals("MCX") || sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
				{
					if(bFlag)
					{	
						s = (Integer.parseInt(jtDiscQty.getText().trim())+1)+"";
					}
					else
					{
						// In quantity mode the step is the board lot: disclosed 20 with
						// BoardLotQty 10 becomes 30.
						s = (Integer.parseInt(jtDiscQty.getText().trim())+Integer.parseInt(BoardLotQty))+"";
					}
				}
				else
				{
					s = (Integer.parseInt(jtDiscQty.getText().trim())+1)+"";
				}
				jtDiscQty.setText(s);
			}
			else if (e.getKeyCode() == KeyEvent.VK_DOWN )
			{
				String s=jtDiscQty.getText().trim();
				if(sExch.equals("MCXSXFO")||sExch.equals("BFO")|| sExch.equals("NCDEX")||sExch.equals("MCX") || sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX")||sExch.equals("NSEL")||sExch.equals("MCXSX"))
				{
					if(bFlag)
					{
						if(Integer.parseInt(jtDiscQty.getText().trim())>0)
						{
							s = (Integer.parseInt(jtDiscQty.getText().trim())-1)+"";
						}
					}
					else
					{
						if(Integer.parseInt(jtDiscQty.getText().trim())>0)
						{
							s = (Integer.parseInt(jtDiscQty.getText().trim())-Integer.parseInt(BoardLotQty))+"";
						}
					}
				}
				else
				{
				   if(Integer.parseInt(jtDiscQty.getText().trim())>0)
					{
						s = (Integer.parseInt(jtDiscQty.getText().trim())-1)+"";
					}
				}
				jtDiscQty.setText(s);
			}
			else if (e.getKeyCode() == KeyEvent.VK_ADD ||e.getKeyCode()==KeyEvent.VK_F1)
			{
			    	of.dispose();
			    	qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_K)
		    	{
			    	of.dispose();
			    	qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode() == KeyEvent.VK_L)
			{
			   	of.dispose();
				qApp.sellOrderWindow(false);
			}

			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}

			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if(((e.getKeyCode() > 57 && e.getKeyCode() < 96 && e.getKeyCode() !=8)||
							(e.getKeyCode() <48  && e.getKeyCode() != 8 )||
						   	(e.getKeyCode() > 105 && e.getKeyCode() !=8)))
		    	{
      				if (!bAlpha)
				{
					bAlpha= true;
					x=((JTextField)e.getComponent()).getText();
		    		}
		    	}
		}

		 public void keyTyped(KeyEvent e)
    	{
      		x=((JTextField)e.getComponent()).getText();
      		if(x.length()>=10)
      		{
			e.consume();
			warning = new warningDialog(of,"Invalid Disclosed Qty");
			warning.setVisible(true);
      		}
    	}
  		public void keyReleased(KeyEvent e)
		{
			if (bAlpha)
			{
			    	((JTextField)e.getComponent()).setText(x);
			    	bAlpha= false;
			}
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha= false;
			}
    	}
 	}

 	/**
 	 * Used on the three combo boxes, so text snapshots and restores apply only when the source is
 	 * a JTextField.
 	 */
 	class Qtykey_adapter implements KeyListener
	{
		 ModifyOrderFrame of;
		boolean bAlpha=false;
		String x = "";
	  	Qtykey_adapter(ModifyOrderFrame ofo)
	 	{
			of=ofo;
		 }
   		public void keyPressed(KeyEvent e)
		{
		    	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				 of.dispose();
			}

			else if  (e.getKeyCode() == KeyEvent.VK_ADD ||e.getKeyCode()==KeyEvent.VK_F1)
			{
		     		of.dispose();
				qApp.buyOrderWindow(true);
		    	}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT ||e.getKeyCode()==KeyEvent.VK_F2)
		    	{
			   	of. dispose();
		   		qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
			   	// Enter submits only when none of the three combo popups is open, so Enter inside
			   	// an open list just picks an item.
			   	if(!(jcOrderType.isPopupVisible()) && !(jcValidity.isPopupVisible()) && !(jcPCode.isPopupVisible()))
			    	{
		        		of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
		   	}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
		 	else if(e.getKeyCode() == KeyEvent.VK_SPACE)
			{
			}
	      		else if((e.getKeyCode() > 57 && e.getKeyCode() < 96 && e.getKeyCode() !=8)||
					  (e.getKeyCode() <48  && e.getKeyCode() != 8 ) ||
					  (e.getKeyCode() > 105 && e.getKeyCode() !=8))
	      		{
        			if (!bAlpha && e.getComponent() instanceof JTextField)
				{
					bAlpha= true;
					x=((JTextField)e.getComponent()).getText();
        			}
      			}
	      		else if(e.isShiftDown())
			{
				if (e.getComponent() instanceof JTextField)
					x=((JTextField)e.getComponent()).getText();
			}
			else
			{
				bAlpha= false;
			}
	}
   		public void keyTyped(KeyEvent e)
   		{
   		}
		public void keyReleased(KeyEvent e)
		{
			// For a combo source this only clears the flag, keeping the JTextField cast below from
			// being reached.
			if (!(e.getComponent() instanceof JTextField))
			{
				bAlpha= false;
				return;
			}
			if (bAlpha)
			{
			    	((JTextField)e.getComponent()).setText(x);
			    	bAlpha= false;
			}
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha= false;
			}
    	}
  	}
  	/**
  	 * Trigger field keys: arrows step by the tick size, Enter submits, Escape closes, shortcut
  	 * keys open other windows, filtered keys are undone on release.
  	 */
  	class Trigger_adapter implements KeyListener
  	{
	  	ModifyOrderFrame of;
		boolean bAlpha=false;
		String x="";

	  	Trigger_adapter(ModifyOrderFrame ofo)
	  	{
   			of=ofo;
	  	}
		public void keyPressed(KeyEvent e)
		{
		   	 if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				 of.dispose();
			}

			 else if (e.getKeyCode() == KeyEvent.VK_UP  )
		     {


											  float p = 0;

												 System.out.println("(Double.parseDouble(jtTriggerPrice.getText().trim()))------->"+(Double.parseDouble(jtTriggerPrice.getText().trim()))+"TickSize---------->"+fTickSize);
												 // Same float step as the price field: 99.95 with
												 // tick 0.05 becomes "100.0".
												 p = (float)( (Double.parseDouble(jtTriggerPrice.getText().trim()))  +  fTickSize );

											  	System.out.println("p------------>"+p);
												jtTriggerPrice.setText(""+p+"");


          }
		else if (e.getKeyCode() == KeyEvent.VK_DOWN)
		 {
			if ((Double.parseDouble(jtTriggerPrice.getText().trim())) > 0)
			{

											  float p = 0;

												  System.out.println("(Double.parseDouble(jtTriggerPrice.getText().trim()))------->"+(Double.parseDouble(jtTriggerPrice.getText().trim()))+"TickSize---------->"+fTickSize);
													 p = (float)( (Double.parseDouble(jtTriggerPrice.getText().trim()))  -  fTickSize );
												 	System.out.println("p------------>"+p);
												jtTriggerPrice.setText(""+p+"");
			}

			   }
			 else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode()==KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2)
			{
				of.dispose();
			   	qApp.sellOrderWindow(true);
			}

			else if (e.getKeyCode() == KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode() == KeyEvent.VK_L)
			{
			   	of.dispose();
			   	qApp.sellOrderWindow(false);
			}
		   	 else if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
			   	// Only the order-type popup is checked before submitting from the trigger field.
			   	if(!(jcOrderType.isPopupVisible()))
				{
		        		of.jbSubmit.requestFocus();
			    		Submit_actionPerformed();
			     	}

	  		}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
	    			qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if((e.getKeyCode() > 57 && e.getKeyCode() < 96 && e.getKeyCode() !=8 && e.getKeyCode() != 110 && e.getKeyCode() !=46 ) ||
                                             (e.getKeyCode() <48  && e.getKeyCode() != 8 && e.getKeyCode() != 110  && e.getKeyCode() != 46) ||
		              			(e.getKeyCode() > 105 && e.getKeyCode() !=8 && e.getKeyCode() != 110 && e.getKeyCode() !=46))
			{
				if (!bAlpha)
			       	{
					bAlpha= true;
					x=((JTextField)e.getComponent()).getText();
				}
			}
		 }
		 public void keyTyped(KeyEvent e)
		 {
		 }
		 public void keyReleased(KeyEvent e)
		 {
				if (bAlpha)
			    {
				  	((JTextField)e.getComponent()).setText(x);
				  	bAlpha= false;
				}
      		 }
  	 }

  /**
   * Accepts only digits and '.'; an empty string returns true because the loop never runs.
   */
  boolean validPriceValue(String inputStr)
  {
  	for (int i=0; i<inputStr.length(); i++)
	{
		char oneChar = inputStr.charAt(i);
		char comp = new String("0").charAt(0);
    char comp1 = new String("9").charAt(0);
		char comp2 = new String(".").charAt(0);
    if(!((oneChar >= comp && oneChar <=comp1) || (oneChar==comp2)))
			return false;
	}
	return true;
  }

  	/**
  	 * Rejects an empty string and the exact string "0" with one message, and any non-digit
  	 * character with another, leaving the text in validVal.
  	 */
  	boolean ValidQty(String num)
	{
  		if(num.equals("") || num.equals("0"))
  		{
  			validVal="                                            Quantity can not be 0 ";
  			return false;
  		}
  		else if (!validNum(num))
  		{
  			validVal="                                              Invalid  Quantity  ";
  			return false;
  		}
  		return true;
	}

  	/**
  	 * True when every character is a decimal digit; an empty string returns true.
  	 */
  	boolean validNum(String inputStr)
  	{
	  for (int i=0; i<inputStr.length(); i++)
	  {
		 char oneChar = inputStr.charAt(i);
		 char comp = new String("0").charAt(0);
    	 char comp1 = new String("9").charAt(0);
		 if(!(oneChar >= comp && oneChar <= comp1) )
			return false;
	  }
	  return true;
  	}
  /**
   * Shows the password dialog only while qApp.bFirstTransaction is set; any exception it raises is
   * ignored.
   */
  public void ConfirmTransctionCode()
  {
		try{
			if(qApp.bFirstTransaction)
			{
		  		passwordDialog pwDialog = new passwordDialog(this);
		  		pwDialog.show();
			}
		}catch(Exception e){}
  }
  /**
   * Minimises the given OrderFrame and disposes it, all inside the constructor.
   */
  class Dispose {
    OrderFrame adaptee;

    Dispose(OrderFrame ada) {
      adaptee = ada;
      adaptee.setState(JFrame.ICONIFIED);
      adaptee.dispose();
    }
 	}

}
