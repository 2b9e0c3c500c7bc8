import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OrderFrame extends JFrame implements Serializable
{
	Vector oOrderType=new Vector();
	Vector oSeries=new Vector();
	Vector oTradeDel=new Vector();
	Vector oValidity=new Vector();
	/**
	 * Unlike the other vectors, oSubmit starts null and must be assigned before use.
	 */
	Vector oSubmit;	

	JLabel jlOrderType	    = new JLabel("Order Type");
	JLabel jlSeries		    = new JLabel(" Series ");
	JLabel jlScripName	    = new JLabel("Scrip Name");
	JLabel jlTotalQty;
	JLabel jlPrice;
	JLabel jlDiscQty;
	JLabel jlValidity	    = new JLabel(" Validity ");
	JLabel jlPCode              = new JLabel(" PCode ");
	JLabel jlTriggerPrice	    = new JLabel("Trigger");
	JLabel jlExpiryDate;
	JLabel jlOption;
	JLabel jlInstrument;
	JLabel jlStrikePrice;
	JLabel jlValidtill          = new JLabel("Days/Date");
	JLabel jlCal		    = new JLabel("Cal");
	JLabel jCOprice             = new JLabel("CO Price Range");
	JLabel jCOPer               = new JLabel("          CO Percentage");
	JLabel jlMktProtection      = new JLabel("MarketProtection%");

	JComboBox jcOrderType	      = new JComboBox();
	JComboBox jcValidity          = new JComboBox();
	JComboBox jcPCode             = new JComboBox();
	JTextField jtSeries	      = new JTextField(3);
	JTextField jtScripName	      = new JTextField(9);
	JTextField jtTotalQty         = new JTextField(5);
	JTextField jtPrice            = new JTextField(6);
	JTextField jtDiscQty          = new JTextField(5);
	JTextField jtStrikePrice      = new JTextField(5);
	JTextField jtTriggerPrice     = new JTextField(5);
	JTextField jtExpiryDate;
	JTextField jtOption           = new JTextField(3);
	JTextField jtCoPrice;
	JTextField jtCoPer            = new JTextField(6);
	JTextField jtMktProtection    = new JTextField(5);
	JTextField jtGTD              = new JTextField();
	String sGTD_toSend ="";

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
	JButton jbSubmit               = new JButton("SUBMIT");
	JButton jbCalendar             = new JButton();

	GridLayout  gridLayout         = new GridLayout(2,1);
	FlowLayout  flowLayout         = new FlowLayout(FlowLayout.LEFT);

	NESTCalendar nCal;

	JPanel centerPanel=new JPanel();

	Object aObj[];
	Dimension screenSize;
	Dimension frameSize;


	Color     cButtonSell;
	Color     cButtonFore  = Color.white;
	Color     cButtonBuy;

  	Color     cBackground;

	String    sType;
	String    sTouchlineInfo = null;
	String    sValidationRule = "1";
	String    sBuySell="";
	String    sValid="";
        String    sDefProd="";
	String    sDefVal="";
	String    sdefOrd="";

        
        /**
         * Both zones use the same ID.
         */
        TimeZone tz1=TimeZone.getTimeZone("Asia/Calcutta");
        TimeZone tz=TimeZone.getTimeZone("Asia/Calcutta");


	Calendar cToday;
	Calendar cToday1;
	Calendar cExpiry;
	Calendar cSevenDays;

	public QuoteApplet qApp;
	warningDialog warning;



	String    sExch;
	String    sTradeSymbol;
	String    validVal;
        int iLotQty=0;

	boolean bOrderType;
	boolean bReturn;

	/**
	 * Range, tick and precision values start as non-null text placeholders, not null.
	 */
	String lowPriceRange="NO_DATA";
	String highPriceRange="NO_DATA";
        String lowPriceRange_co="0";
	String highPriceRange_co="0";
	String sTickSize="NO_DATA";
	String sTrigPerc="NA";
  	String sDec_precision="2";
	String sCoprice="0--0";
	String sLtp="NA";


	Font place_font;
	Font place_label_font;

        String Pcode;

	int iDisplayQty=0;
	int iBolLotQty=0;

	String Co="NA";

	public OrderFrame(QuoteApplet qa,String cType,String sTouchLine,Object aObject[],boolean bOrderTp)
	{  
		
		qApp = qa;
		aObj=aObject;

		// Index 8 must exist, so aObject needs at least nine slots. This runs before the try
		// block, so a short or null array throws out of the constructor. Because aObj is the
		// caller's array, the "CA" default is written into the caller's array too.
		if(aObj[8]==null)
		{
			aObj[8]="CA";
		}

		this.sType = cType;
		this.sTouchlineInfo = sTouchLine;
		this.bOrderType = bOrderTp;
		// Any exception from jbInit or placement is swallowed. setVisible is the last step, so a
		// failure leaves the frame hidden with no report.
		try
		{
			jbInit();
			Toolkit tKit        =  Toolkit.getDefaultToolkit();
			screenSize		    =  tKit.getScreenSize();
			// The size is read after jbInit, so centering uses whatever size the frame has at that
			// point.
			frameSize		    =  this.getSize();
			System.out.println("framesize"+frameSize+"Screen Size --->"+screenSize.width+
			"(screenSize.width - frameSize.width)/2 "+(screenSize.width - frameSize.width)/2);
			// The frame is centred horizontally and placed 292 pixels below vertical centre. With
			// a 1366x768 screen and a 400x300 frame, x = (1366-400)/2 = 483 and y = (768-300)/2 +
			// 292 = 526, so the bottom edge reaches 826, off screen.
			this.setLocation((screenSize.width - frameSize.width)/2, 
                                         (screenSize.height - frameSize.height)/2 + 292);
			this.setVisible(true);
                        
		} catch(Exception e) {}
	}
}
