import com.omnesys.mw.classes.CMarketStat;
import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.classes.CSensexInfo;
import com.omnesys.mw.classes.CTouchLineInfo;
import com.omnesys.mw.gui.SpringUtilities;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Applet that owns the quote-screen state: colours, fonts, labels, tables, dialogs, lookup maps
 * and the streams for its connection. It acts as both the item listener and the table listener for
 * its own widgets, so listener callbacks run against these shared fields.
 *
 * Applet showing a quote table, with pop-up depth dialogs for the selected row. Each dialog opens
 * against iSelectedRow, so that must be set before any Pop method is called.
 *
 * Applet that shows quotes in a table and, for the selected row, opens a dialog with its
 * market-depth rows and a snap-quote panel. The depth dialog state is held in fields that each
 * Pop...MboMbpFrame call replaces.
 *
 * Applet that pops up per-scrip depth dialogs. It uses one entry of oQuoteMap, chosen through
 * oRevSelectRow by iSelectedRow, and one shared set of value labels per open dialog.
 *
 * Applet for a quote table: keeps one highlighted row in step with arrow keys, mouse selection and
 * clicks, and opens a context menu and a market-depth dialog for the chosen row.
 *
 * This class is for creating the Market Watch Applet.
 *
 * Applet that shows one quote row per scrip and repaints it from touch-line feed updates,
 * colouring each cell by whether its value rose or fell against what was shown before.
 */
@SuppressWarnings("deprecation")
public class QuoteApplet extends Applet implements ItemListener, TableListener {

	public DefaultStyledDocument doc;
	public Style mainStyle, cwStyle, heading2Style;
	Vector oSetVector;
	    
    public String colorPath;
    Color cbTableHeader;
    Color cfTableHeader;
    Color cUp, cDown;
    Color cUnchanged; // changed data color
    Color cGridCol, cBorderCol;
    String cBGCol;
    public Color cSelectedRow; 
    public Color cBSE;
    public Color cNSE; // nse row color
    public Color cPrevUp, cPrevDown;
    public Color cFontGold,cButtonExit,cButtonEnter;
    public Color cOrdSess;
    public Color cWinTableBack,cWinTableFore,cWinHeaderButtonText;
    
    Color cTextmbombp=new Color(176,72,28);
    private String Name = "";
    public Font fTable;
    Color cIndexUp;
    Color cIndexDown;
    Color cStatsPanel;
    Color cHome;
    Color cHeader;
    
    String host, MWServerIp;
    /**
     * Compared with "YES" when the popup is built; any other value hides the spread menu entries.
     */
    String sSpread_YES_NO = "YES";
    String BackupMWServerIp;
    int BackupPort;
    public String sBrokerId,sBranchId;
    public String clntid;   // client id used to identify the client at the server
    public String sAccountId;   // account id sent to the server with admin message requests
    public String sNse = "Status Not Available";
    public String sBse = "Status Not Available";
    public String sNfo = "Status Not Available";
    public String sNcdex = "Status Not Available";
    public String sMcx = "Status Not Available";
    public String sCfo = "Status Not Available";
    public String sNmce = "Status Not Available";
    public String sIcx = "Status Not Available";
    public String sDgcx = "Status Not Available";
    public String sNsel = "Status Not Available";
    public String sMcxSx = "Status Not Available";
    public String sBseFo = "Status Not Available";
    public String sMcxCm = "Status Not Available";
    public String sMcxFo = "Status Not Available";

     
    public String sImageUrl = "";
    
    
    public String sDontLog = "";
    public Vector vDontLog;
    
    public boolean sFlag11 = true;
	String sPortfolio, version;
    // Instance of browser window
    JSObject win = null;
    String sRouterIp;
    public HandleMessageThread tClientThread;
    boolean isServerRunning, bAppletDestroyed;
    public boolean bIsFirst;
    public boolean bIsMbaShowing, bIsMbaValueShowing;
    public boolean bIsMboMbpShowing = false;
    /**
     * When set, closing the depth dialog skips returning focus to the table once
     *
     * One-shot switch shared by every instance. When set, the next dialog close only clears it and
     * skips returning focus to the quote table.
     */
    static boolean controlFlag = false;
    JComboBox jcIndex1, jcIndex2;
    String sIndex1, sIndex2;
    CTouchLineInfo oTouchLine;
    CScripInfo oScrip;
    Table mbaTable;
    Table mbaValueTable;
    Label IdealPrice;
    MWTable table;	// main mw table object in which all rows/cols and their TickUpdates happens
    Table mbombpTable;
    Table tradeTable;
    public Table mwwatch;
    Label lblPrevCloseVal, lblOpenVal, lblHighVal, lblLowVal, lblVolTradedVal;
    Label lblTotalSellVal, lblTotalBuyVal, lblAvgTrdPriceVal, lblPerChangeVal, lblNetChangeVal, lblUpperCircuit, lblLowerCircuit;
    Label lblCreditRatingVal, lblYearlyHighVal, lblYearlyLowVal;
	/**
	 * These caption labels are single shared instances. Adding one to a new panel in a later
	 * Pop...MboMbpFrame call removes it from the previous dialog's panel, because an AWT component
	 * has only one parent.
	 */
	JLabel jLPrvClse = new JLabel("PrevClose : ", JLabel.TRAILING); 	 	 	
	JLabel jLOpenVal = new JLabel("Open : ", JLabel.TRAILING); 
	JLabel jLHighVal = new JLabel("High : ", JLabel.TRAILING);	
	JLabel jLLowVal = new JLabel("Low : ", JLabel.TRAILING);
	JLabel jLVolTrade = new JLabel("VolTraded : ", JLabel.TRAILING); 
	JLabel jLTotSel = new JLabel("TotalSell : ", JLabel.TRAILING); 	 	 	
	JLabel jLTotBuy = new JLabel("TotalBuy : ", JLabel.TRAILING); 
	JLabel jLAvgTrd = new JLabel("AvgTradePrice : ", JLabel.TRAILING);	
	JLabel jLPerChng = new JLabel("% Change : ", JLabel.TRAILING);
	JLabel jLNetChng = new JLabel("NetChange : ", JLabel.TRAILING);
	JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ", JLabel.TRAILING);	 	 
	JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ", JLabel.TRAILING);	
	JLabel jLCreditVal = new JLabel("Credit Rating : ", JLabel.TRAILING);
	JLabel jLYearHigh = new JLabel("LifeTimeHigh : ", JLabel.TRAILING);
	JLabel jLYearLow = new JLabel("LifeTimeLow : ", JLabel.TRAILING);
	JLabel jLIdealPrice = new JLabel("Ideal Price:", JLabel.TRAILING);
	
    JLabel lblFeedTime, lblBSE, lblNSE, lblDummy, lblDummy1;
    JLabel lblBSEchange, lblNSEchange, lblPortfolio;
	JLabel lblAccountId, lblAccountIdValue;
	JLabel lblClientId, lblClientIdValue;
	JLabel jlImage, jlImage1, jlImage2, jlOptions;
	JLabel jupImage, jDnImage;
    String addr = "NO_DATA";	// will hold the ip address of the client
    String TradingSymbol = "";
    

    JLabel lStat = new JLabel("Market");
	JLabel lblStat;
	Font feedtime, fRowFont, fTableHeader, fStatus, fIndex, fIndex2, fLog;
    int iPrevCloseIndex = 0;
    int iPrevOpenSensex = 0;
    int iPrevBSEIndex = 0;
    int iPrevNSEIndex = 0;
    public int Isensexcloseval = 0;
    public int Iniftycloseval = 0;
    int port;
    public int iInteractiveDD;
    //ColumnCount--Total No of Columns to display
    int iRow, ColumnCount, rowIndex;
    public int iPrevRow, iSelectedRow;
	public int iPrevious = -1;
	public int iSelect;
    int iFontStyle;
    StringTokenizer stColor;
    SimpleDateFormat sdf, sdfExpiry;
    private JScrollPane logPane;
    private ScrollPane callPane;
    private JTextPane txtLogs;
    private JTextArea ta;
    private TextArea newsLogs;	// Text area that shows the news log messages
    public JLabel lblStatus, lbltext;
    public ScrollPane mwatchPane;
    public MboMbpDlg dlgMBOMBP;
    public MbaDialog dlgMBA;
    public  MbaValueDlg dlgMbaValue;
    public JPanel indexPanel;
    private JPanel feedTimePanel;
    public JPanel topPanel;
    private JPanel middlePanel, bottomPanel, portfolioPanel;
    public JPanel statusPanel;
    public JComboBox lPortfolios, lOptions, cStat;
    public Hashtable oMWWatch; //Keep a copy of Market watch To be used for saving Market Watches
    public Hashtable oScripMap;	//  Hashmap of scrip-details, key = tradesymbol + exchange
    public Hashtable    oQuoteMap     ; //ResponseHandlers get quote from here ScripNo ->CScripInfo
    public Hashtable    oSelectRow    ; //To find out which row to delete/modify ScripNo->RowNo in Table
    public Hashtable    oRevSelectRow ; //To find out which row to delete/modify RowNo In Table->ScripNo
    public Hashtable    oColumns      ; //Used For ToolTip Display only to Map Column spelling to Array 
    public Hashtable oTrigPrice;
    public Hashtable oIndexList;
    public Hashtable oProductType;
    public Hashtable oTradToTrad;
    
    String sLog = "";
    String sNewsMsg = "N/A";	    // holds the first news msg ON PAGE LOAD
    String sServletPath = "";	    // holds the servlet path (IP + PORT + ContextName)
    String sLogMessage;
    
    boolean bLog_Thread_Show = false;
    boolean bNews_Thread_Show = false;
    boolean bClickTabFirst = false; // Flag for AdminMessage tab; false means it has not been clicked yet, so the messages are fetched from the server
    int iDuration = 3, iNews_duration = 3;
    
    Log_Thread oLogThread;
    News_Thread oNewsThread;
    ToolTip oToolTip, oNewsTip;
    
  

	public JButton addscrip = new JButton("Add Scrip"), payin, payout, fundtran, rmslimits = new JButton(" Limits "),
			holdfund ;
    public  JButton jbGetQuote = new JButton("Get Quotes"), jbExercise = new JButton();
	public JButton jbExchMsg = new JButton("Exchange Msgs");
	JPanel jClntIdPanel = new JPanel();
	public JPanel jIndexInfoPanel = new JPanel();
	JPanel jTimePanel = new JPanel();
	JPanel jLogPanel = new JPanel();
	boolean bFirstTransaction;
	long lWhen;
    public JButton jbCol, jbFont;
    public boolean bSessionFirst;
    
    NESTCommons CommonFunctionQA = new NESTCommons();	    // shared servlet helper functions
    JMenuItem item1, item2, item3, item4, item5, item6, item7, item8, item9, item10;
    JMenuItem item11, item12, item13, item14, item15, item16, item17, item18;
    public int iStatus;
    JComboBox jcHeight = new JComboBox();
    JCheckBox jcGrid = new JCheckBox("Grid Lines");
    JCheckBox jcLog = new JCheckBox("Log");
    JPopupMenu popup = new JPopupMenu();
    JFrame frame;
    NumberFormat NumFormat;
    NumberFormat NumFormat1;
    JButton colorButton = new JButton("Color");
    JButton colAddRemButton = new JButton("Settings");
    TradeBookDialog tbWin;
   OrderBookWindow obWin;
    /**
     * Holds one Vector of Colors per table row, indexed like the table rows. Each inner Vector
     * needs at least eight slots: 0 BuyQty, 1 BuyRate, 2 SellQty, 3 SellRate, 4 LTRate, 5 %Change,
     * 6 LTQty, 7 Trend.
     */
    Vector oRowForColor = new Vector();
    OrderFrame nseSellFrame;
    OrderFrame nseBuyFrame;
   	OrderFrame a1;
	OrderFrame a2;
	String COflag ="NA";
	boolean tradeFrameShow = false;
    boolean orderFrameShow = false;
    boolean bColour = false, bLog = false, bHold = false, brmsHold = false, bPosition = false, bAMOrderBook = false ;
    boolean bLogPopup = true, bcolumn = false, bNrmlbskt = false, bLogmsg=false ;
    volatile boolean bLog_msg = false, bNews_msg = false; // HandleMessageThread spins on them; Log_Thread/News_Thread clear them
    JButton jbLogoff = new JButton("Logout");
	JButton jbLog = new JButton("Log");
	JButton jbRefresh = new JButton("Refresh");
    ImageIcon iiUp;
    ImageIcon iiDown;
    ImageIcon ClientLogo;
    public String sBSEStatus = "NA";
    public String sNSEStatus = "NA";
    public String sNSEFOStatus = "NA";
	public int sConnectType = 1;	// Router/MWServerIP: if 1 means by router; 2 means by Mwserver
	public String sHolding2Disclaimer = "NO_DATA";
	public JTabbedPane messagePane; // Tabbed pane
	boolean bLoop = false;
    positionReport oPr;
    ColorDialog colorDialog;
    public LogWindow log = null;
    RMSHolding rhold;
    NormalBasket nrbs;
    test t;
    public Vector oExchanges = new Vector();
    public Vector oProducts = new Vector();
    public Vector oOrderType = new Vector();
    String sEnabledProdTypes;
	public Vector oMw = new Vector();
    String sAMOOrder = "YES";
    StringBuffer Mwq = new StringBuffer();
	int iSessionCount = 2;
    /**
     * Period in milliseconds: 60000 is one minute. It is static, so every applet instance in the
     * same class loader shares the value.
     */
    private static int UPDATE_FREQ = 60000;
    public int check_count = 0;
    public String[] monthArray =
		{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    public String[] sMasterColumnList =
        {
            "ScripName",
            "TradeSymbol",
            "Exchange",
            "BuyQty",
            "BuyRate",
            "SellRate",
            "SellQty",
            "LTRate",
            "LTQty",
            "LTTime",
            "Volume",
            "%Change",
            "CloseRate",
            "OpenRate",
            "High",
            "Low",
            "Symbol",
            "OpenInt",
            "StrikePrice",
            "Option",
            "Instrument",
            "ExpiryDate",
            "TotalBuyQuantity",
            "TotalSellQuantity",
            "NetChange",
            "Trend" };
    public Button btnTest;
	public String ReportFlag = "NO";
	/**
	 * An empty FlagLots means no entry matches, so quantities are shown as plain quantities.
	 *
	 * Comma-separated "key|value" entries. An entry's value decides whether depth columns show
	 * lots or quantities for that key.
	 */
	public String FlagLots = "";    //Holds the lots flags ("segment|unit" entries, comma separated)
	public String sIndex11 = "", sIndex12 ="";
	public String sPosition = "";
	public String sHolding = "";
	public String HoldingText = "";
	String Payin = "N";
   public String ColorBuyOrder;
	public String ColorSellOrder;
	public String ColorBuyButton;
	public String ColorSellButton;
	public String CoFlag;
    public String PartialPos;
	public String TransFlag;
	public String NFO_PARTIAL_CONV;
    public String buy_Log = "60|68|22";
    public String sell_Log = "60|68|22";
	public String rejected_Log = "60|68|22";
    public String sSessionMsg;
	public String sConfigLogout;
	public String sConfigLimits;
	public String sConfigDayCF;
    /**
     * Static, so all instances share one key string. The cipher fields below start null, so
     * nothing may use them until they are built from this key.
     */
    static String CipherKey = "12345678911111111111111111";
    Cipher desCipher = null;
    Cipher encCipher = null;
	public boolean SetMW = false; 
	public CipherOutputStream co = null;
	public GZIPOutputStream gz = null;
	public CipherInputStream  ci = null;
	public GZIPInputStream  gi = null;
	public String sZipConfig;	// to enable or disable encription includes ZIP also
		
	/**
	 * Sets the starting state before the applet is laid out. The fields set to null here are built
	 * later, and any code that runs before that must check for null. The Hashtables are the
	 * exception: they are created here, so they are never null from this point on.
	 */
	public QuoteApplet() {
        // The session and transaction flags start true, so the first of each can be handled
        // differently from the ones that follow.
        bSessionFirst = true;
		bFirstTransaction = true;
		lWhen = 0;
        // Status starts at 2. Code that compares against iStatus sees this value until a status
        // update replaces it.
        iStatus = 2;
        isServerRunning = true;
        bAppletDestroyed = false;
        bIsFirst = true;
        bIsMboMbpShowing = false;
        // This repeats the line above. bIsMbaValueShowing is never set here, so it keeps the Java
        // default of false.
        bIsMboMbpShowing = false;
        bIsMbaShowing = false;
        oTouchLine = null;
        oScrip = null;
        table = null;
        mbombpTable = null;
        a1 = null;
        a2 = null;
        mbaTable = null;
        mbaValueTable = null;
        IdealPrice = null;
        lblPrevCloseVal = null;
        lblOpenVal = null;
        lblHighVal = null;
        lblLowVal = null;
        lblVolTradedVal = null;
        lblTotalSellVal = null;
        lblTotalBuyVal = null;
        lblAvgTrdPriceVal = null;
        lblPerChangeVal = null;
        lblNetChangeVal = null;
		// Each caption label gets its own Font instance, all Verdana, plain style (0), size 11.
		// One shared Font would look the same. The style code 0 is Font.PLAIN.
		jLPrvClse.setFont(new Font("Verdana", 0, 11)); 
		jLOpenVal.setFont(new Font("Verdana", 0, 11)); 
		jLHighVal.setFont(new Font("Verdana", 0, 11));
		jLLowVal.setFont(new Font("Verdana", 0, 11));
		jLVolTrade.setFont(new Font("Verdana", 0, 11)); 
		jLTotSel.setFont(new Font("Verdana", 0, 11)); 	 	 
		jLTotBuy.setFont(new Font("Verdana", 0, 11)); 
		jLAvgTrd.setFont(new Font("Verdana", 0, 11)); 
		jLPerChng.setFont(new Font("Verdana", 0, 11)); 
		jLNetChng.setFont(new Font("Verdana", 0, 11));
		jLUpCktLmt.setFont(new Font("Verdana", 0, 11));
		jLLwCktLmt.setFont(new Font("Verdana", 0, 11));
		jLCreditVal.setFont(new Font("Verdana", 0, 11));
		jLYearHigh.setFont(new Font("Verdana", 0, 11));
		jLYearLow.setFont(new Font("Verdana", 0, 11));
		// cTextmbombp is set in its field initializer, which runs before this constructor body. It
		// is therefore never null here.
		jLPrvClse.setForeground(cTextmbombp); 
		jLOpenVal.setForeground(cTextmbombp); 
		jLHighVal.setForeground(cTextmbombp);
		jLLowVal.setForeground(cTextmbombp);
		jLVolTrade.setForeground(cTextmbombp); 
		jLTotSel.setForeground(cTextmbombp);	
		jLTotBuy.setForeground(cTextmbombp); 
		jLAvgTrd.setForeground(cTextmbombp); 
		jLPerChng.setForeground(cTextmbombp); 
		jLNetChng.setForeground(cTextmbombp);
		jLUpCktLmt.setForeground(cTextmbombp);
		jLLwCktLmt.setForeground(cTextmbombp);
		jLCreditVal.setForeground(cTextmbombp);
		jLYearHigh.setForeground(cTextmbombp);
		jLYearLow.setForeground(cTextmbombp);
        lblFeedTime = null;
        lblStat = null;
        lblBSE = null;
        lblNSE = null;
        lblDummy = null;
        lblBSEchange = null;
        lblNSEchange = null;
        lblPortfolio = null;
        feedtime = null;
        fRowFont = null;
        fTableHeader = null;
        fIndex = null;
        fIndex2 = null;
        fLog = null;
        lblAccountId = null;
        lblAccountIdValue = null;
        lblClientId = null;
        lblClientIdValue = null;
        // jlOptions is the only label in this group that is created instead of nulled. Code may
        // use it before the layout code builds the other labels.
        jlOptions = new JLabel();
        iRow = 0;
        // -1 means "no previous row". It is the sentinel that row-selection code compares against,
        // the same as iPrevious. iSelectedRow starts at row 0 instead.
        iPrevRow = -1;
        iSelectedRow = 0;
        sdf = null;
        sdfExpiry = null;
        logPane = null;
        callPane = null;
        txtLogs = null;
        ta = null;
        newsLogs = null;
        lblStatus = null;
        lbltext = null;
        mwatchPane = null;
        dlgMBA = null;
        dlgMbaValue = null;
        dlgMBOMBP = null;
        indexPanel = null;
        feedTimePanel = null;
        topPanel = null;
        middlePanel = null;
        bottomPanel = null;
        portfolioPanel = null;
        statusPanel = null;
        lPortfolios = null;
        lOptions = null;
        cStat = null;
        // The maps are Hashtables, so single get and put calls are synchronized. That matters
        // because the message thread and the UI thread can both reach them. A Hashtable rejects
        // null keys and values, so callers must not store null.
        oMWWatch = new Hashtable();
        oScripMap = new Hashtable();
        oQuoteMap = new Hashtable();
        oSelectRow = new Hashtable();
        oRevSelectRow = new Hashtable();
        oColumns = new Hashtable();
        oTrigPrice = new Hashtable();
        oIndexList = new Hashtable();
        oProductType = new Hashtable();
        oTradToTrad = new Hashtable();
        btnTest = null;
        // controlFlag is static, so building a second applet resets it for every instance in the
        // class loader.
        controlFlag = false;
        // The don't-log list starts empty. Until it is filled, no message is skipped for that
        // reason.
        vDontLog = new Vector();
		// The cipher and GZIP streams start unset. A stream is usable only after the connection
		// code wraps it, and it must be closed by whoever opened it.
		co=null;
		gz=null;
		ci=null;
		gi=null;
    }

	/**
	 * The applet's start. Reads the page parameters into the fields the rest of the code reads,
	 * builds the ciphers, colours, fonts and number formats, fills the exchange, product and order
	 * type lists, lays out the market watch, and starts the feed thread, whose constructor connects
	 * to the market-data server and sends the client id.
	 */
	public void init()
	{
		// who is logged in, the watch to show first, where the feed and the servlets are
		clntid = getParameter("ClientId");
		sAccountId = getParameter("AccountId");
		sBrokerId = param("BrokerId", "");
		sBranchId = param("BranchId", "");
		sPortfolio = getParameter("Portfolio");
		MWServerIp = getParameter("MWServerIp");
		host = MWServerIp;
		port = Integer.parseInt(getParameter("MWServerPort"));
		BackupMWServerIp = param("BackupMWServerIp", MWServerIp);
		BackupPort = Integer.parseInt(param("BackupPort", getParameter("MWServerPort")));
		iInteractiveDD = Integer.parseInt(param("InteractiveDD", "0"));
		sServletPath = getParameter("ServletPath");
		sZipConfig = param("ZipConfig", "NO");
		// what the broker enables for this client
		sEnabledProdTypes = param("EnabledProdTypes", "");
		sConfigLimits = param("ConfigLimits", "NO");
		sConfigDayCF = param("ConfigDayCF", "NO");
		sSessionMsg = param("SessionMsg", "NO");
		PartialPos = param("PartialPos", "N");
		TransFlag = param("TransFlag", "N");
		NFO_PARTIAL_CONV = param("NFO_PARTIAL_CONV", "N");
		Payin = param("Payin", Payin);
		sAMOOrder = param("AMOOrder", sAMOOrder);
		sSpread_YES_NO = param("Spread", sSpread_YES_NO);
		FlagLots = param("FlagLots", FlagLots);
		sHolding = param("Holding", sHolding);
		HoldingText = param("HoldingText", HoldingText);
		sIndex11 = param("Index11", sIndex11);
		sIndex12 = param("Index12", sIndex12);
		sImageUrl = param("ImageUrl", sImageUrl);
		sDontLog = param("DontLog", sDontLog);
		for (StringTokenizer st = new StringTokenizer(sDontLog, "|"); st.hasMoreTokens();)
			vDontLog.add(st.nextToken());
		win = JSObject.getWindow(this);

		// requests are encrypted with desCipher and replies decrypted with encCipher
		if (sZipConfig.equals("YES"))
		{
			try
			{
				SecretKey k = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(CipherKey.getBytes()));
				desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				desCipher.init(Cipher.ENCRYPT_MODE, k);
				encCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				encCipher.init(Cipher.DECRYPT_MODE, k);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// colours are "r|g|b"; the order windows read their four colour strings themselves
		ColorBuyOrder = param("ColorBuyOrder", "0|0|255");
		ColorSellOrder = param("ColorSellOrder", "255|0|0");
		ColorBuyButton = param("ColorBuyButton", "0|0|255");
		ColorSellButton = param("ColorSellButton", "255|0|0");
		cUnchanged = setColor(getParameter("FORFONTCOL"));
		cNSE = setColor(getParameter("ColorNSE"));
		cBSE = setColor(getParameter("ColorBSE"));
		cUp = setColor(getParameter("ColorUp"));
		cDown = setColor(getParameter("ColorDown"));
		cSelectedRow = setColor(getParameter("ColorSelectedRow"));
		cIndexUp = setColor(getParameter("ColorIndexUp"));
		cIndexDown = setColor(getParameter("ColorIndexDown"));
		cFontGold = setColor(getParameter("ColorFontGold"));
		cWinTableBack = setColor(getParameter("ColorWinTableBack"));
		cWinTableFore = setColor(getParameter("ColorWinTableFore"));
		cBorderCol = setColor(getParameter("ColorBorder"));
		// the settings SaveGridSize writes: row height*font name*style*size*grid colour*grid on*cell background
		String[] sGrid = param("GridSettings", "18*Verdana*0*11*128|128|128*0*0").split("\\*");
		fRowFont = new Font(sGrid[1], Integer.parseInt(sGrid[2]), Integer.parseInt(sGrid[3]));
		fTableHeader = fRowFont.deriveFont(Font.BOLD);
		fTable = fRowFont;
		cGridCol = getColor(sGrid[4]);
		jcGrid.setSelected(sGrid[5].equals("1"));
		cBGCol = sGrid[6];
		jbCol = new JButton();
		jbCol.setBackground(cGridCol);
		jbFont = new JButton("F");
		jbFont.setFont(fTable);
		NumFormat = NumberFormat.getInstance();
		NumFormat.setMaximumFractionDigits(2);
		NumFormat.setMinimumFractionDigits(2);
		NumFormat.setGroupingUsed(false);
		NumFormat1 = NumberFormat.getInstance();
		NumFormat1.setGroupingUsed(false);

		getExchangesEnabled();
		getProductsEnabled();
		getOrderTypeEnabled();
		getProductTypesEnabled();

		// top: client, market watch list and options; index values; settings, market status, feed time
		lblClientId = new JLabel("Client Id :");
		lblClientIdValue = new JLabel(clntid);
		lblAccountId = new JLabel("Account Id :");
		lblAccountIdValue = new JLabel(sAccountId);
		lblPortfolio = new JLabel("Market Watch :");
		lPortfolios = new JComboBox();
		// a watch picked by the user is loaded; the fills from the server (bMWGroups) are not picks
		lPortfolios.addActionListener(e -> {
			if (!tClientThread.bMWGroups && lPortfolios.getSelectedIndex() >= 0)
				refreshPortfolio();
		});
		jlOptions.setText("Options :");
		lOptions = new JComboBox();
		setOptions();
		lOptions.addActionListener(new OptionPerformed());
		JComponent[] aTop = {lblClientId, lblClientIdValue, lblAccountId, lblAccountIdValue, lblPortfolio, lPortfolios,
				jlOptions, lOptions, jbRefresh, addscrip};
		jClntIdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		for (int i = 0; i < aTop.length; i++)
			jClntIdPanel.add(aTop[i]);

		jcIndex1 = new JComboBox();
		jcIndex1.addItem(sIndex11);
		jcIndex2 = new JComboBox();
		jcIndex2.addItem(sIndex12);
		// a pick in an index box: the index it showed goes (unless the other box shows it), the picked one is subscribed
		ItemListener indexPick = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				boolean bFirst = e.getSource() == jcIndex1;
				String sPicked = e.getItem().toString(), sShown = bFirst ? sIndex11 : sIndex12;
				if (e.getStateChange() != ItemEvent.SELECTED || sPicked.equals(sShown))
					return;
				if (!sShown.equals(bFirst ? sIndex12 : sIndex11))
					tClientThread.unsubscribefromIndex(sShown);
				if (bFirst)
					sIndex11 = sPicked;
				else
					sIndex12 = sPicked;
				tClientThread.subscribefromIndex(sPicked);
			}
		};
		jcIndex1.addItemListener(indexPick);
		jcIndex2.addItemListener(indexPick);
		jlImage1 = new JLabel();
		jlImage2 = new JLabel();
		lblBSE = new JLabel();
		lblBSEchange = new JLabel();
		lblNSE = new JLabel();
		lblNSEchange = new JLabel();
		try
		{
			iiUp = new ImageIcon(new URL(sImageUrl + "up.gif"));
			iiDown = new ImageIcon(new URL(sImageUrl + "down.gif"));
		}
		catch (Exception e)
		{
		}
		indexPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		indexPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
		JComponent[] aIndex = {jcIndex1, jlImage1, lblBSE, lblBSEchange, jcIndex2, jlImage2, lblNSE, lblNSEchange};
		for (int i = 0; i < aIndex.length; i++)
			indexPanel.add(aIndex[i]);

		lblFeedTime = new JLabel("Time : ");
		lblStat = new JLabel(sNse);
		cStat = new JComboBox();
		addExchangestoMrktStat();
		JComponent[] aTime = {colAddRemButton, colorButton, jbLogoff, lStat, cStat, lblStat, lblFeedTime};
		jTimePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
		for (int i = 0; i < aTime.length; i++)
			jTimePanel.add(aTime[i]);

		topPanel = new JPanel(new BorderLayout());
		topPanel.add(jClntIdPanel, BorderLayout.NORTH);
		topPanel.add(indexPanel, BorderLayout.CENTER);
		topPanel.add(jTimePanel, BorderLayout.SOUTH);

		// the market watch table; keys work on the table and, after a click elsewhere, on the applet
		PopulateTable();
		table.iRowHeight = Integer.parseInt(sGrid[0]);
		table.bRowHeight = true;
		table.addKeyListener(new shortcut_KeyAdapter());
		addKeyListener(new shortcut_KeyAdapter());
		addMouseListener(new focus_MouseAdapter());
		mwatchPane = new ScrollPane();
		mwatchPane.add(table);

		// the row popup: 14 and 15 (spread) and 17 and 18 (CDS) are put in by tableSelection
		item1 = new JMenuItem("Buy Order");
		item2 = new JMenuItem("Sell Order");
		item3 = new JMenuItem("Add Scrip");
		item4 = new JMenuItem("Del Scrip");
		item5 = new JMenuItem("Order Book");
		item6 = new JMenuItem("Trade Book");
		item7 = new JMenuItem("IDayGraph");
		item8 = new JMenuItem("RMS Limits");
		item9 = new JMenuItem("Position");
		item10 = new JMenuItem(HoldingText);
		item11 = new JMenuItem("Settings");
		item12 = new JMenuItem("Refresh");
		item13 = new JMenuItem("NormalBasket Order");
		item14 = new JMenuItem("Spread Order");
		item15 = new JMenuItem("Spread Book");
		item16 = new JMenuItem("MBP");
		item17 = new JMenuItem("MBA");
		item18 = new JMenuItem("MBA Value");
		JMenuItem[] aItems = {item1, item2, item3, item4, item5, item6, item7, item8, item9, item10,
				item11, item12, item13, item16, item14, item15, item17, item18};
		ActionAdapter_popup oPopupAdapter = new ActionAdapter_popup();
		for (int i = 0; i < aItems.length; i++)
		{
			aItems[i].addMouseListener(oPopupAdapter);
			if (i < 14)
				popup.add(aItems[i]);
		}

		// bottom: page-call buttons and the log button, the Log and AdminMessage tabs, the status line
		if (Payin.equals("Y"))
		{
			payin = new JButton("Payin");
			payout = new JButton("Payout");
			fundtran = new JButton("Fund Transfer");
			holdfund = new JButton("Allocate Funds");
			payin.addActionListener(e -> payincall());
			payout.addActionListener(e -> payoutcall());
			fundtran.addActionListener(e -> fundtrancall());
			holdfund.addActionListener(e -> AllocateFunds());
		}
		jbExercise.setText("Exercise");
		jbRefresh.addActionListener(e -> refreshMarketWatch());
		addscrip.addActionListener(e -> addScrip());
		rmslimits.addActionListener(e -> rmsReport());
		jbGetQuote.addActionListener(e -> GetQuotes());
		jbExercise.addActionListener(e -> ExerciseOrder());
		jbExchMsg.addActionListener(e -> ExchMsg());
		jbLog.addActionListener(e -> log_actionPerformed(e));
		jcLog.setSelected(bLogPopup);
		jcLog.addActionListener(e -> setLog());
		colAddRemButton.addActionListener(e -> colAddRemButton_actionPerformed(e));
		colorButton.addActionListener(e -> colorButton_actionPerformed(e));
		jbLogoff.addActionListener(e -> Logout_Performed(e));
		JComponent[] aButtons = {rmslimits, jbGetQuote, jbExercise, jbExchMsg, payin, payout, fundtran, holdfund,
				jbLog, jcLog};
		jLogPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		for (int i = 0; i < aButtons.length; i++)
			if (aButtons[i] != null && (aButtons[i] != rmslimits || !sConfigLimits.equals("YES")))
				jLogPanel.add(aButtons[i]);

		doc = new DefaultStyledDocument();
		mainStyle = doc.addStyle("main", null);
		StyleConstants.setForeground(mainStyle, setColor(rejected_Log));
		cwStyle = doc.addStyle("buy", null);
		StyleConstants.setForeground(cwStyle, setColor(buy_Log));
		heading2Style = doc.addStyle("sell", null);
		StyleConstants.setForeground(heading2Style, setColor(sell_Log));
		txtLogs = new JTextPane(doc);
		txtLogs.setEditable(false);
		logPane = new JScrollPane(txtLogs);
		newsLogs = new TextArea();
		newsLogs.setEditable(false);
		messagePane = new JTabbedPane();
		messagePane.addTab("Log", logPane);
		messagePane.addTab("AdminMessage", newsLogs);
		messagePane.setPreferredSize(new Dimension(getSize().width, 110));
		messagePane.addChangeListener(new ChangeTabListener());

		lblStatus = new JLabel("Connecting to the server...");
		lbltext = new JLabel();
		statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		statusPanel.add(lblStatus);
		statusPanel.add(lbltext);

		bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.add(jLogPanel, BorderLayout.NORTH);
		bottomPanel.add(messagePane, BorderLayout.CENTER);
		bottomPanel.add(statusPanel, BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		add(topPanel, BorderLayout.NORTH);
		add(mwatchPane, BorderLayout.CENTER);
		add(bottomPanel, BorderLayout.SOUTH);
		validate();
		// the log and news tips find the applet through jbLog, so they come after it is added
		oToolTip = new ToolTip(Color.BLACK, new Color(255, 255, 225));
		oNewsTip = new ToolTip(Color.BLACK, new Color(255, 255, 225));

		// refreshMarketWatch saves the rows under the watch before the last one set
		SetMw(sPortfolio);
		tClientThread = CreateNewThread();
		tClientThread.start();
	}

	/** The page parameter, or def when the page does not give it. */
	String param(String name, String def)
	{
		String s = getParameter(name);
		return s == null ? def : s;
	}

  void setTableRowHeight()
  {      
		table.iRowHeight=Integer.parseInt((String)jcHeight.getSelectedItem());
		table.bRowHeight=true;
		table.repaint();
       }
   void setLog()
  {  
  if(jcLog.isSelected()==true)
  	{
  	  bLogPopup=true;
	  
   }
 else
     {
  	bLogPopup=false;
	}
 
  }
 void setGrid()
  {  
  if(jcGrid.isSelected()==true)
  	{
  	  table.setGridOn(true);
          table.setGridColor((Color)jbCol.getBackground());	   
	  table.repaint();
  }
 else
     {
  	table.setGridOn(false);
	table.repaint();
     }
  } 
  /**
   * The cNSE background is applied to row -1 and the selection colour to the current iSelectedRow.
   * The iRow argument is not used.
   */
  public void tableDefaultSelect(int iRow)
  {
	  try {
		  table.setRowBackground(-1, cNSE);
		  table.setRowBackground(iSelectedRow, cSelectedRow);
		  iPrevRow = iSelectedRow;
	  }
	  catch (Exception ex)
	  {
	  }
  }
	  
     public Hashtable getColumnAsHash()
	 {
                 Hashtable colmn = new Hashtable();
                try
                {

		String hName[]=table.getHeader();
		for(int i=0;i<hName.length;i++)
		{
		  int temp=table.getColumnWidth(i);
		  Integer in=new Integer(temp);
		  String s=in.toString();
		  colmn.put(hName[i],s);
                             }
		}catch(Exception e){System.out.println(e);e.printStackTrace();}

   return colmn;  
          }
       /**
        * Returns a two-element vector: element 0 maps column name to width (widths as decimal
        * strings), and element 1 lists column names in display order. If the live table cannot be
        * read, both values come from readColumnWidth() instead.
        */
       public Vector readColumns() 
	{
                Hashtable col  = new Hashtable();
                Vector colname = new Vector();
		
                try 
		{
                       
			col = getColumnAsHash();
			
		String hName[]=table.getHeader();
		for(int i=0;i<hName.length;i++)
		{
			colname.add(hName[i]);
		}
                    
                } 
		 catch (Exception e) 
		{
				
                        Vector oColVH  = readColumnWidth();
                        col  = (Hashtable)oColVH.elementAt(0);
                        colname = (Vector)oColVH.elementAt(1);
                                
                }
                Vector finalcol = new Vector();
                finalcol.addElement(col);
                finalcol.addElement(colname);
				for(int w=0;w<colname.size();w++)
				{
					System.out.println("colName is --->"+colname.elementAt(w));
				}
                return finalcol;
        }
	  /**
	   * Only one column dialog is kept. If one is still showing, it is disposed of before a new
	   * one is built with freshly read columns.
	   */
	  void colAddRemButton_actionPerformed(ActionEvent e) 
	{
          try
			{
			  Vector col = new Vector();
			  col = readColumns();
         	  if(!bcolumn)
              	  {            
				t=new test(this,getCodeBase(),clntid,col,table);
				t.setSize(460,330);
                                bcolumn=true;
				t.setVisible(true);
	     	}
               else if(bcolumn)
		   {
			   if(t.isShowing())
                	   {
				 t.dispose();
			   }
	 		t=new test(this,getCodeBase(),clntid,col,table);
			t.setSize(460,330);
        		t.setVisible(true);
		}	
           }
     catch(Exception ex)
	   {
		  ex.printStackTrace();
	   }
    }
	/**
	 * The AMO entries are added only when sAMOOrder is "YES", and RMS Limits only when
	 * sConfigLimits is not "YES". The item indices therefore shift with the configuration, so
	 * callers must not rely on fixed positions. sConfigLimits must be set before this runs.
	 */
	public void setOptions(){
		lOptions.addItem("Buy Order  (F1,+)");
		lOptions.addItem("Sell Order   (F2,-)");
		if(sAMOOrder.equals("YES"))	{
		lOptions.addItem("AMBuyOrder   Ctrl+F1");
		lOptions.addItem("AMSellOrder  Ctrl+F2");
			}
		lOptions.addItem("Order Book     F3");
		lOptions.addItem("Trade Book     F8");
		lOptions.addItem("Add Scrip        F4");
		lOptions.addItem("Del Scrip         DEL");
		lOptions.addItem("IDayGraph      F10");
		lOptions.addItem("Position       F12");
		lOptions.addItem(HoldingText+"   F9");
		if(!sConfigLimits.equals("YES")){
			lOptions.addItem("RMS Limits       F11");
		}
		lOptions.addItem("NormalBasket Order");
		lOptions.addItem("MBP   F6");
		
	}
/**
 * destroy() is called before the page's SessionExp function, and its failures are ignored so that
 * the page is still told the session has expired.
 */
public void CallLogOut(){

 try
{
Object[] oObject=new Object[1];
           
	try
	{
		destroy();
	}catch(Exception e){}

win.call("SessionExp",oObject);

}catch(Exception ex){
	ex.printStackTrace();
}

}

 void colorButton_actionPerformed(ActionEvent e) 
 	{
         shortcut_action();
	}
	void AllocateFunds()
{
try
{

	Object[] oObj=new Object[1];
	oObj[0] = clntid;
	win.call("AllocateFund", oObj); 
	
 }
catch (JSException je)
{
}
}

void Logout_Performed(ActionEvent ae) 
{
	
	try
{
Object[] oObject=new Object[1];
           
	try
	{
		destroy();
	}catch(Exception e){}

win.call("SessionExp",oObject);

}catch(Exception ex){
	ex.printStackTrace();
}
}
   /**
    * EXCHANGES is a '|'-separated list. A missing parameter makes the tokenizer throw, and the
    * exception is swallowed, leaving the list empty. Calling the method again appends duplicates.
    */
   void getExchangesEnabled()
  {
	 try
	{	
	    StringTokenizer sTokens = new StringTokenizer(getParameter("EXCHANGES"),"|");
            while(sTokens.hasMoreTokens())
	    oExchanges.add(sTokens.nextToken());
	}catch(Exception e){}
  }
  void getProductsEnabled()
  {
   try
	{
	StringTokenizer sTokens = new StringTokenizer(getParameter("PRODUCTS"),"|");
            while(sTokens.hasMoreTokens())
	oProducts.add(sTokens.nextToken());
  }catch(Exception e){}
 }
 void getOrderTypeEnabled()
  {
    try
	{
	     StringTokenizer sTokens = new StringTokenizer(getParameter("ORDERTYPE"),"|");
            while(sTokens.hasMoreTokens())
	oOrderType.add(sTokens.nextToken());

	}catch(Exception e){}
  }
  
   /**
    * sEnabledProdTypes has the form "products:exchange~products:exchange". The map is keyed by
    * exchange, so a repeated exchange keeps only the last product list. An entry without a ':'
    * throws an exception that ends parsing, and the entries parsed before it are kept.
    */
   void getProductTypesEnabled()
  {
        try
       { 
	StringTokenizer sTokens = new StringTokenizer(sEnabledProdTypes,"~"); 
	while(sTokens.hasMoreTokens())
	{
	StringTokenizer sTokens1=new StringTokenizer(sTokens.nextToken(),":");
	String Prod_list=sTokens1.nextToken();
	String Exchange=sTokens1.nextToken();
	oProductType.put(Exchange,Prod_list);
	}
       }catch(Exception e){}
} 
   public  void log_actionPerformed(ActionEvent e)
   {		
		
		if(!bLog)
                {
			log=new LogWindow(this);
			log.setVisible(true);
			bLog=true;
                       
		}
		else
		{
			if(log.isShowing())
			{
				log.dispose();
			}
			log=new LogWindow(this);
			log.setVisible(true);
		}
	}
	
	/**
	 * A failure to open the connection is only printed, and the setters that follow then throw.
	 * That exception is also printed, so the method can return null, and callers then fail on the
	 * first use of the result.
	 */
	private URLConnection getServletConnectionToSave() throws MalformedURLException, IOException
	{
                
		URLConnection con=null;
		try{
		URL ul=new URL(sServletPath);
		// The servlet name is resolved relative to sServletPath, so that path must end in '/' for
		// the name to be appended rather than replace its last segment.
		URL urlServlet=new URL(ul,"NESTSetGridColourSettings");
                try	
			{
			con=urlServlet.openConnection();
			}
			catch(Exception ex)
			{
			  System.out.println("NESTSaveGridColourSetting"+ex);
			}
		 con.setDoInput(true);
		 con.setDoOutput(true);  
		 con.setUseCaches(false); 	
		 con.setRequestProperty("Content-Type","application/x-java-serialized-object");
		}
		catch(Exception e){System.out.println(e);}
		 return con; 
	}
	private URLConnection getServletConnectionToReadColumns() throws MalformedURLException, IOException
	{
                
		URLConnection con=null;
		try{
		URL ul=new URL(sServletPath);
		URL urlServlet=new URL(ul,"NESTGetColumns");
                try	
			{
			con=urlServlet.openConnection();
			}
			catch(Exception ex)
			{
			  System.out.println("NESTGetColumns"+ex);
			}
		 con.setDoInput(true);
		 con.setDoOutput(true);
		 con.setUseCaches(false);
		 con.setRequestProperty("Content-Type","application/x-java-serialized-object");
		}
		catch(Exception e){System.out.println(e);}
		 return con; 
	}
public void refreshPortfolio()
{
	refreshMarketWatch();
}
	public  void saveSetting()
	{
               SessionCheck();
                check_count=0;
				String oResult="";
		   try	
			{
                           // These calls act on the streams left over from the previous save. Any
                           // failure, including reset() on a stream that does not support it, is
                           // ignored on purpose so that a fresh set of streams can be built below.
                           try {
                               co.flush();
                               gz.flush();
                               ci.reset();
                               gi.reset();
                           }
                           catch(Exception e){}
                         
			   // oSetVector is rebuilt on every save, so each request carries only the settings
			   // gathered by SaveGridSize. saveRowOrder also appends to this vector, but it is not
			   // called here.
			   oSetVector  = new Vector(); 
                           SaveGridSize();
                           URLConnection urlCon=getServletConnectionToSave();
                           OutputStream outstream = (OutputStream)urlCon.getOutputStream();
                           ObjectOutputStream oos ;
                           // with sZipConfig "YES" the settings travel encrypted and gzipped
                           if(sZipConfig.equals("YES"))
                            {
                               // Wrapping order matters: objects are serialized into gzip, and the
                               // gzip output is encrypted. Reversing the order on one side only
                               // would leave the other side unable to decode the body.
                               co = new CipherOutputStream(outstream,desCipher);
                               gz = new GZIPOutputStream(co);
                               oos=new ObjectOutputStream(gz);
                            }
                           else{
                                oos=new ObjectOutputStream(outstream);
                           }
			   oos.writeObject(oSetVector);
			   oos.flush();
			   // Closing the ObjectOutputStream also closes gz, co and the connection's output
			   // stream under it. The flush and close calls that follow therefore act on streams
			   // that are already closed, and any exception they throw ends up in the catch below.
			   oos.close();
                           if(sZipConfig.equals("YES"))
                           {
                              co.flush();
                              co.close();
                              gz.flush();
                              gz.close();
                           }
			   // The reply stream is read back through the same wrapping as the request: decrypt
			   // with encCipher, then gunzip, then deserialize. The reply object itself is never
			   // read; the ObjectInputStream is opened only so its stream header is consumed
			   // before everything is closed.
			   InputStream instr = (InputStream)urlCon.getInputStream();
                           ObjectInputStream inputFromServlet;
                           if(sZipConfig.equals("YES"))
                           {
                              ci = new CipherInputStream(instr,encCipher);
                              gi = new GZIPInputStream(ci); 
                              inputFromServlet = new ObjectInputStream(gi);
                           }
                          else
						  {
						   inputFromServlet = new ObjectInputStream(instr);
				          }
                           inputFromServlet.close();
                           if(sZipConfig.equals("YES"))
                           {
                              gi.close();
                              ci.close(); 
                           }
			   instr.close();
			} 
                       catch (Exception e) 
			{
		
                    System.out.println("exec-qa "+e.toString());
		    oResult=" Error  while  Saving    "+e;
                    
                    
		}
	}
	/**
	 * Appends three items to oSetVector: the client id, the tag "FONT" and one '*'-separated
	 * settings string. For example, with row height 20, a plain 12-point Dialog font, a black grid
	 * that is on and no cell background, the string is "20*Dialog*0*12*0|0|0*1*0". Any exception
	 * stops the method part-way, and the vector then holds only the items added before it.
	 */
	void SaveGridSize()
	{
	  try
	  {
                  oSetVector.add(clntid);
                  oSetVector.add("FONT");
		String send_size=new StringBuilder().append(table.iRowHeight).toString();
		String send_rfontNm=(String)((Font)table.getFont("rowFont")).getName();
		String send_rfontSt=new StringBuilder().append(new Integer(table.getFont("rowFont").getStyle())).toString();
		String send_rfontSz=new StringBuilder().append(new Integer(table.getFont("rowFont").getSize())).toString();
		Color sGridColor=(Color)table.getGridColor();
		// The grid colour is written as "r|g|b" in 0..255 decimal, using '|' so it cannot clash
		// with the '*' field separator.
		String sColorvalue=String.valueOf(sGridColor.getRed())+"|"+String.valueOf(sGridColor.getGreen())+"|"+String.valueOf(sGridColor.getBlue());
                String s="0";
                if(table.isGridOn())	
		  s="1";
        String  sBgcolor="0";
		if(table.cellBGColor)
			sBgcolor="1";
		String SAll_Set=send_size+"*"+send_rfontNm+"*"+send_rfontSt+"*"+send_rfontSz+"*"+sColorvalue+"*"+s+"*"+sBgcolor;		
		System.out.println("Sall_Set--------->"+SAll_Set);
		  oSetVector.add(SAll_Set);
	   }
	   catch(Exception ex){System.out.println("Exception in SaveGridSize()-->"+ex);}
	}
	/**
	 * Each row is stored as [exchange, scrip number, scrip name], looked up in oScripMap by the
	 * key TradeSymbol+Exchange. Inserting at index 0 stores the rows in reverse display order. Any
	 * row whose key is missing from the map raises an exception and drops the whole row set.
	 */
	void saveRowOrder()
	{
		try
		{
			int iRowCount = table.getRowCount();
			Vector oRowSet = new Vector();
			oRowSet.add(clntid);
			oRowSet.add(lPortfolios.getSelectedItem());
			Vector oRows = new Vector();
			for(int iInd=0;iInd<iRowCount;iInd++)
			{
				Vector oTemp = new Vector();
				String sTradeSymb=table.getCell(table.getRowIndex(iInd),((Integer)oColumns.get("TradeSymbol"))).toString().trim();
				String sExch=table.getCell(table.getRowIndex(iInd),((Integer)oColumns.get("Exchange"))).toString().trim();
				CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				oTemp.add(cScripinfo.oExchange);
				oTemp.add(cScripinfo.oScripNo);
				oTemp.add(cScripinfo.oScripName);
				oRows.add(0,oTemp);
				 
			}
		  oRowSet.add(oRows);
		  oSetVector.add(oRowSet);
		}
		catch(Exception ex)
		{
			System.out.println("Error at row saving");
		}
	}
	 public void shortcut_action()
    {
    try
	{
     Vector col = new Vector();
     col = readColumns();
	 if(!bcolumn)
	 {
	  t=new test(this,getCodeBase(),clntid,col,table);
	  t.setSize(460,330);
          bcolumn=true;
	  t.setVisible(true);
	 }
	  else if(bcolumn)
	  {
	   if(t.isShowing())
            {
				
	      t.dispose();
	    }
	 t=new test(this,getCodeBase(),clntid,col,table);
	 t.setSize(460,330);
     t.setVisible(true);
     }
	 }
	 catch(Exception ex){ex.printStackTrace();	}
     }

		class ActionAdapter_popup implements MouseListener 
		{ 
			public ActionAdapter_popup()
			{
			}
			public void mouseReleased(MouseEvent me){}
			public void mouseClicked(MouseEvent me)
			{	
			}
			public void mouseExited(MouseEvent me){}
			public void mouseEntered(MouseEvent me){}
			/**
			 * Only a left-button press acts. Each menu item is compared separately rather than
			 * with else-if, so exactly one branch matches the item that was pressed.
			 */
			public void mousePressed(MouseEvent event) 
			{
				if(event.getButton()==MouseEvent.BUTTON1)
				{
					if(((JMenuItem)event.getSource()).equals(item1))
					{
						buyOrderWindow(true);
					}
					if(((JMenuItem)event.getSource()).equals(item2))
					{
						sellOrderWindow(true);
					}
					if(((JMenuItem)event.getSource()).equals(item5))
					{
						OrderBookWindow((String)table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))));
					}
					if(((JMenuItem)event.getSource()).equals(item6))
					{
						tradeBookWindow((String)table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))));
					}
					if(((JMenuItem)event.getSource()).equals(item7))
					{
						showGraph();
					}
					
					if(((JMenuItem)event.getSource()).equals(item3))
					{
						addScrip();
					}
					if(((JMenuItem)event.getSource()).equals(item4))
					{
						deleteScrip();
					}
					if(((JMenuItem)event.getSource()).equals(item8))
					{
						
						rmsReport();
					}
					if(((JMenuItem)event.getSource()).equals(item9))
					{
						positionReport((String)table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))));
					}
					if(((JMenuItem)event.getSource()).equals(item10))
					{
						RMSholdingReport();
						
						
					}
					if(((JMenuItem)event.getSource()).equals(item11))
					{
	  					shortcut_action();
					}
					if(((JMenuItem)event.getSource()).equals(item12))
					{
						refreshMarketWatch1();
	  				}
					if(((JMenuItem)event.getSource()).equals(item13))
					{
						NormalBasketOrderWindow(true);
					}
					if(((JMenuItem)event.getSource()).equals(item14))
					{
	  				SpreadOrderEntry();
					}
					if(((JMenuItem)event.getSource()).equals(item15))
					{
	  				SpreadBook();
					}
					if(((JMenuItem)event.getSource()).equals(item16))
					{
	  				System.out.println("Came to If loop");
					PopMboMbpFrame();
	  				
					}
					if(((JMenuItem)event.getSource()).equals(item17))
					{
					    PopMbaFrame();
					}
					if(((JMenuItem)event.getSource()).equals(item18))
					{
	  				  PopMbaValueFrame();
					}
				}
			}
		
		}
 
 
    
  /**
   * The header comes from readColumnWidth(); if that call throws, sMasterColumnList is used
   * instead. The column count is fixed from this header before the MWTable is built, so the two
   * must agree.
   */
  public Table PopulateTable()
  {
	  String asDefaultHeader[];
	  try
	  {
		  Vector oVecColumns = new Vector();
		  Vector oVecs = new Vector();
		  oVecs = readColumnWidth(); 
		  oVecColumns = (Vector)oVecs.elementAt(1);
		  String as[]=new String[oVecColumns.size()];
		  for(int iInd=0;iInd<oVecColumns.size();iInd++)
		  as[iInd] = (String)oVecColumns.get(iInd);
		  asDefaultHeader = as;
	    }
		catch(Exception ex)
	  {
		  asDefaultHeader = new String[sMasterColumnList.length];
		  asDefaultHeader = sMasterColumnList;
          }
		
		ColumnCount = asDefaultHeader.length;
		table=new MWTable(ColumnCount,this);
		table.addTableListener(this);
		table.setFont("rowFont",fRowFont);
		table.setBackground(new Color(214,214,206));
		table.setSelectionMode(1);
                table.setSelectionBackground(cSelectedRow);
                table.setSelectionForeground(java.awt.Color.blue);
		// TABLEHEIGHT must be an integer applet parameter. A missing or non-numeric value throws
		// here, because this call sits outside the try blocks.
		table.setPreferredSize(getSize().width-6,new Integer(getParameter("TABLEHEIGHT")).intValue()-100);
		try{
                table.setHeader(asDefaultHeader);
		SetTableLookAndFeel();
	        }catch(Exception e){}
		return(table);
	}

  /**
   * MBA is offered only for rows whose Exchange cell is "CDS" (compared without case), and only
   * while no MBA frame is open. Any other exchange brings up a warning instead.
   */
  public void PopMbaFrame()
  {
  	if(!bIsMbaShowing)
	   {
	   	if(!table.getCell(iSelectedRow,((Integer) oColumns.get("Exchange"))).toString().equalsIgnoreCase("CDS"))
		  {
		  	warningDialog waring=new warningDialog(this," Please Select  Vaild script to View MBA ");
			waring.setAlwaysOnTop(true);
			waring.setVisible(true);
		       
		  }
		else
		{
			
		PopExchangeMbaFrame(table.getCell(iSelectedRow,(Integer) oColumns.get("Exchange")).toString());
		}
		   	
	   }
  	
  }
  public void PopMbaValueFrame()
  {
	  if(!bIsMbaValueShowing)
	   {
	   	if(!table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))).toString().equalsIgnoreCase("CDS"))
		   {
		     try
			 {
			  	warningDialog waring=new warningDialog(this," Please Select Valid script to View MBA ");
			  	waring.setAlwaysOnTop(true);
			  	waring.setVisible(true);
	             
  	           }catch(Exception exv){}
			 }
		  else
		  {
										
		   PopExchangeMbaValueFrame(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString());
		  }
		   	
	   }
  }

// <editor-fold defaultstate="collapsed" desc=" Exchange-Wise Mba-Value Frames Implementation ">
    public void PopExchangeMbaValueFrame(String Exchange_seg) {

        // Five blank rows are added up front so the table has fixed depth before any values
        // arrive. Each row uses 11 cells, matching the 11 headers.
        int iCount = 5;
        mbaValueTable = new com.omnesys.mw.gui.Table(11);
        mbaValueTable.setColumnStretchOn(true);
        String[] head = {"Impact Cost", "Buy Total Value", "Buy WAP", "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty", "Sell WAP", "Sell Total Value", "Impact Cost"};
        String[] data = new String[11];
        for (int i = 0; i < 11; i++) {
            data[i] = "";
        }
        for (int i = 0; i < iCount; i++) {
            mbaValueTable.setRow(i, data);
        }

        java.awt.Color cBrown = new java.awt.Color(176, 72, 28);
        // The selected row index is boxed to an Integer and looked up in oRevSelectRow to get the
        // quote key. That key then finds the scrip in oQuoteMap. If the row has no entry, oScrip
        // is null and the CDS request below fails on oScrip.oScripNo.
        CScripInfo oScrip = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        java.awt.BorderLayout layMbaValue = new java.awt.BorderLayout();
        layMbaValue.setVgap(0);
        layMbaValue.setHgap(0);

        dlgMbaValue = new MbaValueDlg("MBAValue", oScrip, this);

        javax.swing.SpringLayout layMboMbp = new javax.swing.SpringLayout();
        java.awt.Panel bandPanel = new java.awt.Panel();
        bandPanel.setLayout(layMboMbp);


        IdealPrice = new java.awt.Label();
        IdealPrice.setFont(new java.awt.Font("Verdana", java.awt.Font.PLAIN, 11));

        bandPanel.add(jLIdealPrice);

        bandPanel.add(IdealPrice);

        jLIdealPrice.setLabelFor(IdealPrice);

        //laying the label and the price as a (1 Row 2 Column) grid
        try {
            // Any exception from the grid layout is ignored. The label and price then stay in the
            // panel without compact-grid constraints.
            SpringUtilities.makeCompactGrid(bandPanel, 1, 2, 5, 5, 6, 6);
        } catch (Exception ex) {
        }

        try {
            mbaValueTable.setHeader(head);
            mbaValueTable.setBackground(new java.awt.Color(249, 234, 217));
            mbaValueTable.setForeground(new java.awt.Color(176, 72, 28));
            int iRowCount = mbaValueTable.getRowCount();
            for (int iInd = 0; iInd < iRowCount; iInd++) {
                mbaValueTable.setRowBackground(iInd, cNSE);
                mbaValueTable.setRowForeground(iInd, cUnchanged);
            }
            SetMba(mbaValueTable);

            if (dlgMbaValue.getSize() == null) {
                dlgMbaValue.getSize().width = 200;
            }
            // The table's preferred width comes from the dialog's size at this point, which is
            // before setSize(900, 200) below. Its height is fixed at 110 pixels of the 200-pixel
            // dialog.
            mbaValueTable.setPreferredSize(dlgMbaValue.getSize().width, 110);

        } catch (Exception exp) {
            System.out.println("exception!!!!!!!!!!!!!!!!!!" + exp);
            exp.printStackTrace();
        }

        dlgMbaValue.setLayout(layMbaValue);
        dlgMbaValue.setSize(900, 200);
        dlgMbaValue.setResizable(false);
        dlgMbaValue.add(mbaValueTable, java.awt.BorderLayout.NORTH);
        dlgMbaValue.add(bandPanel, java.awt.BorderLayout.CENTER);
        dlgMbaValue.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                // controlFlag is static, so it is shared by every applet instance and both
                // dialogs. When PopMboMbpFrame(true) has set it, closing clears it once and skips
                // refocusing. Otherwise focus goes back to the quote table.
                if (QuoteApplet.controlFlag) {
                    QuoteApplet.controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });
        Rectangle bound = this.getBounds();
        // The bounds are moved to screen coordinates, because a dialog is placed on the screen,
        // not inside the applet. getLocationOnScreen throws if the applet is not showing.
        bound.x = (int) this.getLocationOnScreen().x;
        bound.y = (int) this.getLocationOnScreen().y;
        // Centres the dialog over the applet. For example, with the applet at (100, 50) and sized
        // 1000x400, a 900x200 dialog goes to x = 100 + (1000-900)/2 = 150 and y = 50 + (400-200)/2
        // = 150.
        dlgMbaValue.setBounds(bound.x + ((bound.width - dlgMbaValue.getSize().width) / 2), bound.y + ((bound.height - dlgMbaValue.getSize().height) / 2), dlgMbaValue.getSize().width, dlgMbaValue.getSize().height);
        // getGraphics returns null when the applet is not displayable, so this step also needs the
        // applet on screen.
        Graphics g = this.getGraphics();
        g.setColor(java.awt.Color.black);
        g.draw3DRect(bound.x + ((bound.width - dlgMbaValue.getSize().width) / 2), bound.y + ((bound.height - dlgMbaValue.getSize().height) / 2), dlgMbaValue.getSize().width, dlgMbaValue.getSize().height, true);

        // Only the CDS segment requests values from the client thread here. For any other segment
        // the table keeps its blank rows.
        if (Exchange_seg.equals("CDS")) {
            tClientThread.GetCdeMbaValue(oScrip.oScripNo);
        }

        // The flag is set before the dialog is shown, so other code sees the dialog as open from
        // this point on.
        bIsMbaValueShowing = true;


        dlgMbaValue.setVisible(true);

    }

    /**
     * Same steps as PopExchangeMbaValueFrame, but builds dlgMBA and mbaTable. For CDS it requests
     * depth through GetCdeMba instead of GetCdeMbaValue.
     */
    public void PopExchangeMbaFrame(String Exchange_seg) {
        int iCount = 5;
        mbaTable = new com.omnesys.mw.gui.Table(11);
        mbaTable.setColumnStretchOn(true);
        String[] head = {"Impact Cost", "Buy Total Value", "Buy WAP", "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty", "Sell WAP", "Sell Total Value", "Impact Cost"};
        String[] data = new String[11];
        for (int i = 0; i < 11; i++) {
            data[i] = "";
        }
        for (int i = 0; i < iCount; i++) {
            mbaTable.setRow(i, data);
        }

        java.awt.Color cBrown = new java.awt.Color(176, 72, 28);
        CScripInfo oScrip = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        java.awt.BorderLayout layMBA = new java.awt.BorderLayout();
        layMBA.setVgap(0);
        layMBA.setHgap(0);

        dlgMBA = new MbaDialog("MBA", oScrip, this);

        javax.swing.SpringLayout layMboMbp = new javax.swing.SpringLayout();
        java.awt.Panel bandPanel = new java.awt.Panel();
        bandPanel.setLayout(layMboMbp);

        IdealPrice = new java.awt.Label();
        IdealPrice.setFont(new java.awt.Font("Verdana", java.awt.Font.PLAIN, 11));

        bandPanel.add(jLIdealPrice);

        bandPanel.add(IdealPrice);

        jLIdealPrice.setLabelFor(IdealPrice);

        //laying the label and the price as a (1 Row 2 Column) grid
        try {
            SpringUtilities.makeCompactGrid(bandPanel, 1, 2, 5, 5, 6, 6);
        } catch (Exception ex) {
        }

        try {
            mbaTable.setHeader(head);
            mbaTable.setBackground(new java.awt.Color(249, 234, 217));
            mbaTable.setForeground(new java.awt.Color(176, 72, 28));
            int iRowCount = mbaTable.getRowCount();
            System.out.println("iRowCount------------------------------>" + iRowCount);
            for (int iInd = 0; iInd < iRowCount; iInd++) {
                mbaTable.setRowBackground(iInd, cNSE);
                mbaTable.setRowForeground(iInd, cUnchanged);
            }
            SetMba(mbaTable);

            if (dlgMBA.getSize() == null) {
                dlgMBA.getSize().width = 200;
            }
            mbaTable.setPreferredSize(dlgMBA.getSize().width, 110);

        } catch (Exception exp) {
            System.out.println("exception!!!!!!!!!!!!!!!!!!" + exp);
            exp.printStackTrace();
        }

        dlgMBA.setLayout(layMBA);
        dlgMBA.setSize(900, 200);
        dlgMBA.setResizable(false);
        dlgMBA.add(mbaTable, java.awt.BorderLayout.NORTH);
        dlgMBA.add(bandPanel, java.awt.BorderLayout.CENTER);
        dlgMBA.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                if (QuoteApplet.controlFlag) {
                    QuoteApplet.controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });
        Rectangle bound = this.getBounds();
        bound.x = (int) this.getLocationOnScreen().x;
        bound.y = (int) this.getLocationOnScreen().y;
        // Centred the same way as the value dialog: applet screen position plus half the size
        // difference on each axis.
        dlgMBA.setBounds(bound.x + ((bound.width - dlgMBA.getSize().width) / 2), bound.y + ((bound.height - dlgMBA.getSize().height) / 2), dlgMBA.getSize().width, dlgMBA.getSize().height);
        Graphics g = this.getGraphics();
        g.setColor(java.awt.Color.black);
        g.draw3DRect(bound.x + ((bound.width - dlgMBA.getSize().width) / 2), bound.y + ((bound.height - dlgMBA.getSize().height) / 2), dlgMBA.getSize().width, dlgMBA.getSize().height, true);


        // Only CDS sends a depth request. Other segments open with empty rows.
        if (Exchange_seg.equals("CDS")) {
            tClientThread.GetCdeMba(oScrip.oScripNo);
        }
        bIsMbaShowing = true;


        dlgMBA.setVisible(true);
    }
//Exchange-Wise Mbo-Mbp Frames Implementation

    public void PopMboMbpFrame() {
        // Guard against opening a second MBO-MBP dialog while one is already showing. In that case
        // the call does nothing.
        if (bIsMboMbpShowing) { //Checking for MBO-MBP already open
        } else {
            // Chooses the dialog from the text in the selected row's Exchange cell. oColumns maps
            // a column name to its index, and the cast unboxes that index. An exchange not listed
            // here opens nothing. A missing "Exchange" column entry throws on the unboxing.
            if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSE")) {
                PopNseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BSE")) {
                PopBseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NFO")) {
                PopNfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NCDEX")) {
                PopNcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCX")) {
                PopMcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("CDS")) {
                PopCfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("ICEX")) {
                PopIcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NMCE")) {
                PopNmceMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("DGCX")) {
                PopDgcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSEL")) {
                PopNselMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSX")) {
                PopMcxSxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BFO")) {
                PopBseFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXCM")) {
                PopMcxCmMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXFO")) {
                PopMcxCmFoMboMbpFrame();
            }
        }
    }

    /**
     * Same dispatch as PopMboMbpFrame(), but first records whether the next dialog close should
     * skip refocusing the table.
     */
    public void PopMboMbpFrame(boolean control) {
        // Set before the already-open check, so the flag changes even when no new dialog opens.
        QuoteApplet.controlFlag = control;
        if (bIsMboMbpShowing) { //Checking for MBO-MBP already open
        } else {
            if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSE")) {
                PopNseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BSE")) {
                PopBseMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NFO")) {
                PopNfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NCDEX")) {
                PopNcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCX")) {
                PopMcxFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("CDS")) {
                PopCfoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("ICEX")) {
                PopIcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NMCE")) {
                PopNmceMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("DGCX")) {
                PopDgcxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("NSEL")) {
                PopNselMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSX")) {
                PopMcxSxMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("BFO")) {
                PopBseFoMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXCM")) {
                PopMcxCmMboMbpFrame();
            } else if (table.getCell(iSelectedRow, (int) oColumns.get("Exchange")).toString().equals("MCXSXFO")) {
                PopMcxCmFoMboMbpFrame();
            }
        }
    }

    /**
     * Formats an MBA-style table by header text, not by position, and disables it for editing. The
     * loop reads exactly 11 headers, so the table needs at least 11.
     */
    public void SetMba(com.omnesys.mw.gui.Table pTable) {
        String[] header = pTable.getHeader();
        pTable.setEnabled(false);

        for (int i = 0, j = 11; i < j; i++) {
            String szHead = header[i];
            // The first column only gets a width, whatever its header says. The later "Impact
            // Cost" match formats the same header when it appears in another column.
            if (i == 0) {
                pTable.setColumnWidth(i, 95);
            } else if (szHead.equals("Impact Cost")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
            } else if (szHead.equals("Buy Total Value")) {
                pTable.setColumnWidth(i, 110);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Buy WAP")) {
                pTable.setColumnWidth(i, 70);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Cum Buy Qty")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Buy Price")) {
                pTable.setColumnWidth(i, 70);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("")) {
                pTable.setColumnWidth(i, 3);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (i == 5) {
                pTable.setColumnWidth(i, 90);
                pTable.setColumnAlignment(i, 2);
            } else if (szHead.equals("Sell Price")) {
                pTable.setColumnWidth(i, 90);
                pTable.setColumnAlignment(i, 2);
            } else if (szHead.equals("Cum Sell Qty")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Sell WAP")) {
                pTable.setColumnWidth(i, 70);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Sell Total Value")) {
                pTable.setColumnWidth(i, 110);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            } else if (szHead.equals("Impact Cost")) {
                pTable.setColumnWidth(i, 95);
                pTable.setColumnAlignment(i, 2);
                pTable.setDecimalCount(i, 2);
            }
        }
        // Grid lines follow the checkbox state at the time of this call. Later checkbox changes do
        // not reach this table through this method.
        pTable.setGridOn(jcGrid.isSelected());
    }

    // For the Market by order table

    public void PopNseMboMbpFrame() {
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        String sMboMbpTableheaders[] = {"No", "BuyQty", "BuyRate", "SellRate", "SellQty", "No"};
        String slk[] = new String[6];
        for (int i = 0; i < 6; i++) {
            slk[i] = "";
        }
        // Five blank rows give the depth table five levels before any data arrives. Row colouring
        // below loops over getRowCount(), so these rows must exist first.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, slk);
        }

        Color c1 = new Color(176, 72, 28);
        CScripInfo oCurrentScrip;
        Object oKey2;
        // Hashtable matches keys with equals, so a fresh Integer finds an entry stored under an
        // equal Integer key.
        oKey2 = oRevSelectRow.get(new Integer(iSelectedRow));
        oCurrentScrip = (CScripInfo) (oQuoteMap.get(oKey2));

        BorderLayout b = new BorderLayout();

        b.setVgap(0);
        b.setHgap(0);

        dlgMBOMBP = new MboMbpDlg("MBOMBP", oCurrentScrip, this);
        SpringLayout gbl = new SpringLayout();
        Panel dlgRightPanel = new Panel();
        dlgRightPanel.setLayout(gbl);

        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        // The lifetime high and low start as "NA" while the other values start empty, so those two
        // read "NA" until something sets them.
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        lblCreditRatingVal = new Label();

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        dlgRightPanel.add(jLPrvClse);
        dlgRightPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        dlgRightPanel.add(jLOpenVal);
        dlgRightPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        dlgRightPanel.add(jLHighVal);
        dlgRightPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);

        dlgRightPanel.add(jLLowVal);
        dlgRightPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        dlgRightPanel.add(jLTotBuy);
        dlgRightPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        dlgRightPanel.add(jLTotSel);
        dlgRightPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        dlgRightPanel.add(jLNetChng);
        dlgRightPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        dlgRightPanel.add(jLPerChng);
        dlgRightPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        dlgRightPanel.add(jLVolTrade);
        dlgRightPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        dlgRightPanel.add(jLAvgTrd);
        dlgRightPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        dlgRightPanel.add(jLYearHigh);
        dlgRightPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        dlgRightPanel.add(jLYearLow);
        dlgRightPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        dlgRightPanel.add(jLUpCktLmt);
        dlgRightPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        dlgRightPanel.add(jLLwCktLmt);
        dlgRightPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

        dlgRightPanel.add(jLCreditVal);
        dlgRightPanel.add(lblCreditRatingVal);
        jLCreditVal.setLabelFor(lblCreditRatingVal);
        // Two empty fillers make the component count 15 pairs * 2 + 2 = 32, which equals the 8 x 4
        // grid below. makeCompactGrid lays out rows * cols components, so adding or removing a
        // pair means changing the fillers or the row count.
        dlgRightPanel.add(new JLabel());
        dlgRightPanel.add(new JLabel());

        // Four columns hold two caption/value pairs per row.
        SpringUtilities.makeCompactGrid(dlgRightPanel, 8, 4,    //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad
        try {
            mbombpTable.setHeader(sMboMbpTableheaders);
            Color c = new Color(249, 234, 217);           // c is a neutral color
            mbombpTable.setBackground(c);
            int rwCnt = mbombpTable.getRowCount();
            for (int i = 0; i < rwCnt; i++) {
                // Per-row colours come from cNSE and cUnchanged, which this method reads but never
                // sets. They must be assigned before the call, or the rows get null colours.
                mbombpTable.setRowBackground(i, cNSE);
                mbombpTable.setRowForeground(i, cUnchanged);
            }

            mbombpTable.setForeground(c1);

            SetMboMbpTableLookAndFeel(mbombpTable);

            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
        } catch (Exception ex) {
        }
        dlgMBOMBP.setLayout(b);
        // 370 pixels high fits the eight-row snap-quote grid under the depth table. The NFO dialog
        // has one grid row fewer and uses 330.
        dlgMBOMBP.setSize(380, 370);
        dlgMBOMBP.setResizable(false);

// This will contain the market depth table
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);

// This will contain our snap quote page
        dlgMBOMBP.add(dlgRightPanel, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // When controlFlag is set, one close consumes it and leaves focus where it is.
                // Every other close returns focus to the quote table.
                if (controlFlag) {
                    controlFlag = false;
                } else {

                    table.requestFocus();
                }

            }


        }
        );

        // getBounds() gives a position relative to the parent, but the dialog is a top-level
        // window placed in screen coordinates. Only x and y are swapped for screen values; width
        // and height stay as the applet's size.
        Rectangle appWindowBounds = getBounds();
        appWindowBounds.x = getLocationOnScreen().x;
        appWindowBounds.y = getLocationOnScreen().y;
        // Centre the dialog over the applet's on-screen position
        dlgMBOMBP.setBounds((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height));
        Graphics g = getGraphics();
        g.setColor(Color.BLACK);
        // Draws at the screen-based coordinates computed above, using the applet's own Graphics,
        // whose origin is the applet's top-left corner.
        g.draw3DRect((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height), true);

        // The depth request for the scrip goes out after the dialog and its close listener exist,
        // and before the dialog is shown.
        tClientThread.GetNseMboMbp(oCurrentScrip.oScripNo);
        // Marks the depth dialog as showing before setVisible is called.
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);

    }

    /**
     * NFO version of the depth dialog. It follows the same steps as PopNseMboMbpFrame, with no
     * credit-rating row, a 7-row grid, a 330-pixel height, and the request sent through
     * GetNseFoMboMbp. The same null-scrip case applies if the row lookup misses.
     */
    public void PopNfoMboMbpFrame() {
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        String sMboMbpTableheaders[] = {"No", "BuyQty", "BuyRate", "SellRate", "SellQty", "No"};
        String slk[] = new String[6];
        for (int i = 0; i < 6; i++) {
            slk[i] = "";
        }
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, slk);
        }

        Color c1 = new Color(176, 72, 28);

        CScripInfo oCurrentScrip;
        Object oKey2;
        oKey2 = oRevSelectRow.get(new Integer(iSelectedRow));
        oCurrentScrip = (CScripInfo) (oQuoteMap.get(oKey2));

        BorderLayout b = new BorderLayout();

        b.setVgap(0);
        b.setHgap(0);

        dlgMBOMBP = new MboMbpDlg("MBOMBP", oCurrentScrip, this);
        SpringLayout gbl = new SpringLayout();
        Panel dlgRightPanel = new Panel();
        dlgRightPanel.setLayout(gbl);

        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        lblCreditRatingVal = new Label();

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        dlgRightPanel.add(jLPrvClse);
        dlgRightPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        dlgRightPanel.add(jLOpenVal);
        dlgRightPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        dlgRightPanel.add(jLHighVal);
        dlgRightPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);
        dlgRightPanel.add(jLLowVal);
        dlgRightPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        dlgRightPanel.add(jLTotBuy);
        dlgRightPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        dlgRightPanel.add(jLTotSel);
        dlgRightPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        dlgRightPanel.add(jLNetChng);
        dlgRightPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        dlgRightPanel.add(jLPerChng);
        dlgRightPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        dlgRightPanel.add(jLVolTrade);
        dlgRightPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        dlgRightPanel.add(jLAvgTrd);
        dlgRightPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        dlgRightPanel.add(jLYearHigh);
        dlgRightPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        dlgRightPanel.add(jLYearLow);
        dlgRightPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        dlgRightPanel.add(jLUpCktLmt);
        dlgRightPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        // The credit-rating pair is not added here, leaving 14 pairs = 28 components, exactly 7 x
        // 4. No filler labels are needed.
        dlgRightPanel.add(jLLwCktLmt);
        dlgRightPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);


        // The row count must stay in step with the number of pairs added above: 7 rows * 4 columns
        // = 28 components.
        SpringUtilities.makeCompactGrid(dlgRightPanel, 7, 4,    //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad
        try {

            mbombpTable.setHeader(sMboMbpTableheaders);
            Color c = new Color(249, 234, 217);           // c is a neutral color
            mbombpTable.setBackground(c);
            // Unlike the NSE version, the table foreground is set before the per-row colours. The
            // per-row colours are still applied after it.
            mbombpTable.setForeground(c1);
            int rwCnt = mbombpTable.getRowCount();
            for (int i = 0; i < rwCnt; i++) {
                mbombpTable.setRowBackground(i, cNSE);
                mbombpTable.setRowForeground(i, cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);

            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
        } catch (Exception ex) {
        }
        dlgMBOMBP.setLayout(b);
        // 40 pixels shorter than the NSE dialog because the grid has one fewer row.
        dlgMBOMBP.setSize(380, 330);
        dlgMBOMBP.setResizable(false);

// This will contain the market depth table
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);

// This will contain our snap quote page
        dlgMBOMBP.add(dlgRightPanel, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (controlFlag) {
                    controlFlag = false;
                } else {

                    table.requestFocus();
                }

            }


        }
        );
        Rectangle appWindowBounds = this.getBounds();
        appWindowBounds.x = getLocationOnScreen().x;
        appWindowBounds.y = getLocationOnScreen().y;
        // Centre the dialog over the applet's on-screen position
        dlgMBOMBP.setBounds((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height));
        Graphics g = this.getGraphics();
        g.setColor(Color.black);
        g.draw3DRect((appWindowBounds.x + (appWindowBounds.width - dlgMBOMBP.getSize().width) / 2),
                (appWindowBounds.y + (appWindowBounds.height - dlgMBOMBP.getSize().height) / 2),
                (dlgMBOMBP.getSize().width), (dlgMBOMBP.getSize().height), true);

        // The scrip number is requested through the NSE F&O depth call rather than GetNseMboMbp.
        tClientThread.GetNseFoMboMbp(oCurrentScrip.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);

    }
     
    /**
     * Builds and shows the CFO MboMbp dialog for the quote row at iSelectedRow, then asks
     * tClientThread for its depth data. The table and labels are recreated on every call, so
     * earlier references to the previous dialog's labels go stale.
     */
    public void PopCfoMboMbpFrame(){

    	mbombpTable = new Table(6);
    	mbombpTable.setColumnStretchOn(true);

        String[] header1 = new String[6];
        header1[0] = "No";
        header1[1] = "BuyQty";
        header1[2] = "BuyRate";
        header1[3] = "SellRate";
        header1[4] = "SellQty";
        header1[5] = "No";

        String[] sData = new String[6];
        for (int i =0;i<6;i++){
            sData[i] = "";
        }
        // Five blank rows of six columns are created before the header and colours are applied,
        // because the row colour loop below only covers rows that already exist.
        for(int iRow =0;iRow<5;iRow++){
            mbombpTable.setRow(iRow,sData);
        }

        Color col;
        col = new Color(176,72,28);

        //the scrip for the MboMbp window, which scrip of the quote table does the user want to display the data of
        CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        BorderLayout bl = new BorderLayout();
        bl.setVgap(0);
        bl.setHgap(0);
         dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);//MBOMBP (CFO)

        SpringLayout sl = new SpringLayout();
        Panel jPanelConstraints = new Panel();
        jPanelConstraints.setLayout(sl);

        lblPrevCloseVal	= new Label();
		lblOpenVal			= new Label();
		lblHighVal			= new Label();
		lblLowVal			= new Label();
		lblTotalBuyVal		= new Label();
		lblTotalSellVal		= new Label();
		lblNetChangeVal		= new Label();
		lblPerChangeVal		= new Label();
		lblVolTradedVal		= new Label();
		lblAvgTrdPriceVal	= new Label();
		lblYearlyHighVal    = new Label("NA");
       	lblYearlyLowVal     = new Label("NA");
		lblUpperCircuit	    = new Label();
		lblLowerCircuit	    = new Label();
		lblCreditRatingVal  = new Label();

		lblPrevCloseVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblOpenVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblHighVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblLowVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalBuyVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalSellVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblNetChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblPerChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblVolTradedVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblAvgTrdPriceVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyHighVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyLowVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblCreditRatingVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblUpperCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblLowerCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));


		jPanelConstraints.add(jLPrvClse);
		jPanelConstraints.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		jPanelConstraints.add(jLOpenVal);
		jPanelConstraints.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		jPanelConstraints.add(jLHighVal);
		jPanelConstraints.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		jPanelConstraints.add(jLLowVal);
		jPanelConstraints.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		jPanelConstraints.add(jLTotBuy);
		jPanelConstraints.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		jPanelConstraints.add(jLTotSel);
		jPanelConstraints.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		jPanelConstraints.add(jLNetChng);
		jPanelConstraints.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

        jPanelConstraints.add(jLPerChng);
		jPanelConstraints.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		jPanelConstraints.add(jLVolTrade);
		jPanelConstraints.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		jPanelConstraints.add(jLAvgTrd);
		jPanelConstraints.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

		jPanelConstraints.add(jLYearHigh);
		jPanelConstraints.add(lblYearlyHighVal);
		jLYearHigh.setLabelFor(lblYearlyHighVal);

		jPanelConstraints.add(jLYearLow);
		jPanelConstraints.add(lblYearlyLowVal);
		jLYearLow.setLabelFor(lblYearlyLowVal);

		jPanelConstraints.add(jLUpCktLmt);
		jPanelConstraints.add(lblUpperCircuit);
		jLUpCktLmt.setLabelFor(lblUpperCircuit);

		jPanelConstraints.add(jLLwCktLmt);
		jPanelConstraints.add(lblLowerCircuit);
		jLLwCktLmt.setLabelFor(lblLowerCircuit);

    // The panel holds 14 caption/value pairs, which is 28 components. A 7 x 4 grid fits exactly
    // two pairs per row, so adding or removing a field means changing the row count or the grid
    // breaks. The last four arguments are the start position and the padding in pixels.
    SpringUtilities.makeCompactGrid(jPanelConstraints,7,4,5,5,6,6);

        // Header, colours and sizing problems are swallowed so that the dialog is still laid out
        // and shown.
        try
        {
            mbombpTable.setHeader(header1);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(new Color(176, 72, 28));

            // Every row gets the same colours, cNSE as background and cUnchanged as foreground.
            final int iRowCount = mbombpTable.getRowCount();
            for(int iInd=0; iInd< iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd,cNSE);
                mbombpTable.setRowForeground(iInd,cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);

            // The width is read from the dialog before setSize(380, 350) below, so it is whatever
            // size MboMbpDlg had on construction.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch (Exception e)
        { }

        dlgMBOMBP.setLayout(bl);

		dlgMBOMBP.setSize(380, 350);
		dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
		dlgMBOMBP.add(jPanelConstraints,BorderLayout.CENTER);

		dlgMBOMBP.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
            // controlFlag is static and is shared by every dialog; when it is set, one close only
            // clears it and focus is not given back to the quote table.
            if ( controlFlag )
			{
				controlFlag = false;
			}
			else
			{
				table.requestFocus ( );
			}
			}
		});

		Graphics g;
		// The dialog is centred on the applet's on-screen position. Example: an applet at (100,50)
		// sized 800x600 places the 380x350 dialog at (310,175).
		Rectangle rCurr = getBounds();
		rCurr.x = getLocationOnScreen().x;
		rCurr.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds( rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

		// The frame is drawn with the screen coordinates of the centred dialog, but in the
		// applet's own graphics space. getGraphics() returns null while the applet is not
		// displayable.
		g = getGraphics ();
		g.setColor ( Color.black );
		g.draw3DRect(rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height, true);

        // The depth request is sent before the dialog is shown, and bIsMboMbpShowing is set before
        // setVisible, so incoming updates already treat the window as open.
        tClientThread.GetCfoMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing=true;
        dlgMBOMBP.setVisible(true);
    }
    
    //Ncx FO MboMbp window initialization; quantities are shown in lots unless the ncx_fo flag is "Weights".
    public void PopNcxFoMboMbpFrame(){

    	mbombpTable = new Table(6);
    	mbombpTable.setColumnStretchOn(true);
    	boolean bFlag = false;
    	String BuyQty = "BuyQty";
    	String SellQty = "SellQty";
    	
    	// FlagLots is split on commas and each non-empty entry on "|"; the -1 limit keeps trailing
    	// empty fields, so "ncx_fo|" yields an empty unit and sets lots mode. An entry with no "|"
    	// and a first field of "ncx_fo" has no index 1 and throws ArrayIndexOutOfBoundsException.
    	String[] mySplitResult = FlagLots.split("\\,", -1) ;
    	for (int i = 0; i < mySplitResult.length; i++)
		{   
    		if (!mySplitResult[i].equals(""))
    		{
    			String[] SplitResult = mySplitResult[i].split("\\|", -1) ;
    			
    			// Only entries whose segment is exactly "ncx_fo" count, and a later one overrides
    			// an earlier one. Example: "ncx_fo|Weights,ncx_fo|Lots" ends in lots mode. An
    			// empty FlagLots, or one with no ncx_fo entry, leaves bFlag false and keeps the
    			// Qty captions.
    			if (SplitResult[0].equals("ncx_fo"))
    				bFlag = !SplitResult[1].equals("Weights");
    		}
		}
        
    	// Only the two quantity captions change between weights and lots; the column count and the
    	// rate and count columns stay the same.
    	if (bFlag)
    	{
    		BuyQty = "BuyLot";
    		SellQty = "SellLot";
    	}
    	
        String[] header1 = new String[6];
        header1[0] = "No";
        header1[1] = BuyQty;
        header1[2] = "BuyRate";
        header1[3] = "SellRate";
        header1[4] = SellQty;
        header1[5] = "No";

        String[] sData = new String[6];
        for (int i =0;i<6;i++){
            sData[i] = "";
        }
        for(int iRow =0;iRow<5;iRow++){
            mbombpTable.setRow(iRow,sData);
        }

        Color col;
        col = new Color(176,72,28);

        //the scrip for the MboMbp window, which scrip of the quote table does the user want to display the data of
        CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        BorderLayout bl = new BorderLayout();
        bl.setVgap(0);
        bl.setHgap(0);
         dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);

        SpringLayout sl = new SpringLayout();
        Panel jPanelConstraints = new Panel();
        jPanelConstraints.setLayout(sl);

        lblPrevCloseVal	= new Label();
		lblOpenVal			= new Label();
		lblHighVal			= new Label();
		lblLowVal			= new Label();
		lblTotalBuyVal		= new Label();
		lblTotalSellVal		= new Label();
		lblNetChangeVal		= new Label();
		lblPerChangeVal		= new Label();
		lblVolTradedVal		= new Label();
		lblAvgTrdPriceVal	= new Label();
		lblYearlyHighVal    = new Label("NA");
       	lblYearlyLowVal     = new Label("NA");
		lblUpperCircuit	    = new Label();
		lblLowerCircuit	    = new Label();
		lblCreditRatingVal  = new Label();

		lblPrevCloseVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblOpenVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblHighVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblLowVal.setFont			(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalBuyVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblTotalSellVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblNetChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblPerChangeVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblVolTradedVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblAvgTrdPriceVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyHighVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblYearlyLowVal.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblCreditRatingVal.setFont	(new Font ("Verdana", Font.PLAIN, 11));
		lblUpperCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));
		lblLowerCircuit.setFont		(new Font ("Verdana", Font.PLAIN, 11));


		jPanelConstraints.add(jLPrvClse);
		jPanelConstraints.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		jPanelConstraints.add(jLOpenVal);
		jPanelConstraints.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		jPanelConstraints.add(jLHighVal);
		jPanelConstraints.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		jPanelConstraints.add(jLLowVal);
		jPanelConstraints.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		jPanelConstraints.add(jLTotBuy);
		jPanelConstraints.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		jPanelConstraints.add(jLTotSel);
		jPanelConstraints.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		jPanelConstraints.add(jLNetChng);
		jPanelConstraints.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

        jPanelConstraints.add(jLPerChng);
		jPanelConstraints.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		jPanelConstraints.add(jLVolTrade);
		jPanelConstraints.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		jPanelConstraints.add(jLAvgTrd);
		jPanelConstraints.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

		jPanelConstraints.add(jLYearHigh);
		jPanelConstraints.add(lblYearlyHighVal);
		jLYearHigh.setLabelFor(lblYearlyHighVal);

		jPanelConstraints.add(jLYearLow);
		jPanelConstraints.add(lblYearlyLowVal);
		jLYearLow.setLabelFor(lblYearlyLowVal);

		jPanelConstraints.add(jLUpCktLmt);
		jPanelConstraints.add(lblUpperCircuit);
		jLUpCktLmt.setLabelFor(lblUpperCircuit);

		jPanelConstraints.add(jLLwCktLmt);
		jPanelConstraints.add(lblLowerCircuit);
		jLLwCktLmt.setLabelFor(lblLowerCircuit);

    // Same 7 x 4 grid as the CFO window; it depends on exactly 28 components having been added
    // above.
    SpringUtilities.makeCompactGrid(jPanelConstraints,7,4,5,5,6,6);

        try
        {
            mbombpTable.setHeader(header1);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(new Color(176, 72, 28));

            final int iRowCount = mbombpTable.getRowCount();
            for(int iInd=0; iInd< iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd,cNSE);
                mbombpTable.setRowForeground(iInd,cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);

            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch (Exception e)
        { }

        dlgMBOMBP.setLayout(bl);

		dlgMBOMBP.setSize(380, 350);
		dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
		dlgMBOMBP.add(jPanelConstraints,BorderLayout.CENTER);

		dlgMBOMBP.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
            if ( controlFlag )
			{
				controlFlag = false;
			}
			else
			{
				table.requestFocus ( );
			}
			}
		});

		Graphics g;
		Rectangle rCurr = getBounds();
		rCurr.x = getLocationOnScreen().x;
		rCurr.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds( rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

		g = getGraphics ();
		g.setColor ( Color.black );
		g.draw3DRect(rCurr.x + (rCurr.width - dlgMBOMBP.getSize().width)/2,
				  rCurr.y + (rCurr.height - dlgMBOMBP.getSize().height)/2,
				  dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height, true);

        // Same order as the CFO window: the request goes out first, then the showing flag is set,
        // then the dialog is made visible.
        tClientThread.GetNcxFoMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing=true;
        dlgMBOMBP.setVisible(true);
    }

    public void PopIcxMboMbpFrame ( ) {
        mbombpTable = new Table ( 6 );
        mbombpTable.setColumnStretchOn ( true );

        String BuyQTY = "BuyQty";
        String SellQTY = "SellQty";
        boolean bFlag = false;
        // FlagLots is read as comma-separated "key|value" entries, for example
        // "icx_fo|Lots,dgx_fo|Weights". The limit of -1 keeps empty entries, such as the middle
        // one in "a,,b", and the check below skips them. Every non-empty entry must contain a '|',
        // because index 1 is read without a length check.
        String[] mySplitResult = FlagLots.split("\\,",-1);
        for(int i = 0; i < mySplitResult.length; i++ ) {
          if(!mySplitResult[i].equals("")) {
            String[] SplitResult  =  mySplitResult[i].split("\\|",-1);
            // Only the "icx_fo" entry matters here. If it appears more than once, the last one
            // wins. Any value other than "Weights" switches the quantity headers to lots, so
            // "icx_fo|Lots" gives BuyLot/SellLot and "icx_fo|Weights" keeps BuyQty/SellQty.
            if(SplitResult[0].equals("icx_fo")) {
              bFlag  = (!SplitResult[1].equals("Weights"))?true:false;
            }
          }
        }
        if(bFlag) {
            BuyQTY = "BuyLot";
            SellQTY = "SellLot";
        }
        String[] mbomHeader = {"No", BuyQTY, "BuyRate", "SellRate", SellQTY,
                "No"};
        String[] mbomrowHdr = {"", "", "", "", "", ""};

        // Pre-fills five blank six-column rows so the depth grid has a fixed height before any
        // market data arrives.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow ( i, mbomrowHdr );
        }

        Color cHeader = new Color ( 176, 72, 28 );

        BorderLayout borderlayout = new BorderLayout ( );
        borderlayout.setVgap ( 0 );
        borderlayout.setHgap ( 0 );

        // The selected display row is mapped to a key through oRevSelectRow, and that key is
        // looked up in oQuoteMap. If either lookup has no entry, cscripinfo is null and the later
        // read of oScripNo throws a NullPointerException.
        CScripInfo cscripinfo = ( CScripInfo ) oQuoteMap.get ( oRevSelectRow.get(new Integer (iSelectedRow)) );

        dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
        SpringLayout mbomLayout = new SpringLayout ( );
        Panel pnt = new Panel ( );
        pnt.setLayout ( mbomLayout );

        // The value labels are recreated on every call and stored in fields, so later updates
        // reach only the most recently opened dialog.
        lblPrevCloseVal = new Label ( );
        lblOpenVal = new Label ( );
        lblHighVal = new Label ( );
        lblLowVal = new Label ( );
        lblTotalBuyVal = new Label ( );
        lblTotalSellVal = new Label ( );
        lblNetChangeVal = new Label ( );
        lblPerChangeVal = new Label ( );
        lblVolTradedVal = new Label ( );
        lblAvgTrdPriceVal = new Label ( );
        lblYearlyHighVal = new Label ( "NA" );
        lblYearlyLowVal = new Label ( "NA" );
        lblUpperCircuit = new Label ( );
        lblLowerCircuit = new Label ( );
        lblCreditRatingVal = new Label ( );

        lblPrevCloseVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblOpenVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalBuyVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalSellVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblNetChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblPerChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblVolTradedVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblAvgTrdPriceVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblCreditRatingVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblUpperCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowerCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );

        // The caption JLabels are shared fields reused by every dialog. In AWT, adding a component
        // to a new container removes it from its previous one, so an earlier dialog loses its
        // captions.
        pnt.add ( jLPrvClse );
        pnt.add ( lblPrevCloseVal );
        jLPrvClse.setLabelFor( lblPrevCloseVal );

        pnt.add ( jLOpenVal );
        pnt.add ( lblOpenVal );
        jLOpenVal.setLabelFor( lblOpenVal );


        pnt.add ( jLHighVal );
        pnt.add ( lblHighVal );
        jLHighVal.setLabelFor( lblHighVal );


        pnt.add ( jLLowVal );
        pnt.add ( lblLowVal );
        jLLowVal.setLabelFor ( lblLowVal );


        pnt.add ( jLTotBuy );
        pnt.add ( lblTotalBuyVal );
        jLTotBuy.setLabelFor( lblTotalBuyVal );

        pnt.add ( jLTotSel );
        pnt.add ( lblTotalSellVal );
        jLTotSel.setLabelFor( lblTotalSellVal );

        pnt.add ( jLNetChng );
        pnt.add ( lblNetChangeVal );
        jLNetChng.setLabelFor( lblNetChangeVal );

        pnt.add ( jLPerChng );
        pnt.add ( lblPerChangeVal );
        jLPerChng.setLabelFor( lblPerChangeVal );

        pnt.add ( jLVolTrade );
        pnt.add ( lblVolTradedVal );
        jLVolTrade.setLabelFor( lblVolTradedVal  );

        pnt.add ( jLAvgTrd );
        pnt.add ( lblAvgTrdPriceVal );
        jLAvgTrd.setLabelFor( lblAvgTrdPriceVal );

        pnt.add ( jLYearHigh );
        pnt.add ( lblYearlyHighVal );
        jLYearHigh.setLabelFor( lblYearlyHighVal );


        pnt.add ( jLYearLow );
        pnt.add ( lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);


        pnt.add ( jLUpCktLmt );
        pnt.add ( lblUpperCircuit );
        jLUpCktLmt.setLabelFor(lblUpperCircuit);


        pnt.add ( jLLwCktLmt );
        pnt.add ( lblLowerCircuit );
        jLLwCktLmt.setLabelFor(lblLowerCircuit);


        //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnt,
                7, 4,        //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad

        // Any failure while styling the table is swallowed, and the dialog is still shown with
        // whatever styling was applied before the failure.
        try {

            mbombpTable.setHeader ( mbomHeader );

            mbombpTable.setBackground ( new java.awt.Color ( 249, 234, 217 ) );
            mbombpTable.setForeground ( new java.awt.Color ( 176, 72, 28 ) );

            int iRowCount = mbombpTable.getRowCount ( );
            for ( int iInd = 0; iInd < iRowCount; iInd++ ) {
                mbombpTable.setRowBackground ( iInd, cNSE );
                mbombpTable.setRowForeground ( iInd, cUnchanged );
            }

            SetMboMbpTableLookAndFeel ( mbombpTable );

            mbombpTable.setPreferredSize ( dlgMBOMBP.getSize ( ).width, 110 );

        } catch ( Exception e ) {

        }

        dlgMBOMBP.setLayout ( borderlayout );
        dlgMBOMBP.setSize ( 380, 350 );
        dlgMBOMBP.setResizable ( false );
        dlgMBOMBP.add ( mbombpTable, BorderLayout.NORTH );
        dlgMBOMBP.add ( pnt, BorderLayout.CENTER );
        // controlFlag is static and shared by every instance and dialog. When it is set, closing
        // the dialog clears it and skips returning focus. Otherwise focus goes back to the main
        // quote table.
        dlgMBOMBP.addWindowListener ( new WindowAdapter ( ) {
            public void windowClosing ( WindowEvent e ) {
                if(controlFlag) {
                     controlFlag = false;
                }
                else {
                table.requestFocus ( );

                }
            }
        } );

        // getBounds gives the size relative to the parent, so x and y are replaced with screen
        // coordinates to match the dialog's screen placement.
        Rectangle throwZone = getBounds ( );
        throwZone.x = getLocationOnScreen ( ).x;
        throwZone.y = getLocationOnScreen ( ).y;

        // Centers the 380x350 dialog over the applet. For an applet at screen (100, 50) sized
        // 780x600, this gives x = 100 + (780 - 380) / 2 = 300 and y = 50 + (600 - 350) / 2 = 175.
        // If the applet is smaller than the dialog, the offset is negative and the dialog starts
        // left of or above the applet.
        dlgMBOMBP.setBounds ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height );
        Graphics g = getGraphics ( );
        g.setColor ( Color.black );

        g.draw3DRect ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height, true );


        // Requests market-depth data for the selected scrip before the dialog is shown.
        tClientThread.GetICXMboMbp(cscripinfo.oScripNo);

        // bIsMboMbpShowing is set before setVisible, so the flag is already true while the dialog
        // is being displayed.
        bIsMboMbpShowing = true;

        dlgMBOMBP.setVisible ( true );
    }

    /**
     * Same dialog as PopIcxMboMbpFrame, but it reads the "dgx_fo" entry of FlagLots and requests
     * data through GetDGCXMboMbp. Changes to the layout or styling must be made in both methods.
     */
    public void PopDgcxMboMbpFrame ( ) {
        mbombpTable = new Table ( 6 );
        mbombpTable.setColumnStretchOn ( true );

        String BuyQTY = "BuyQty";
        String SellQTY = "SellQty";
        boolean bFlag = false;
        // Same "key|value" parsing as above: empty entries are skipped, and each non-empty entry
        // must contain a '|'.
        String[] mySplitResult = FlagLots.split("\\,",-1);
        for(int i = 0; i < mySplitResult.length; i++ ) {
          if(!mySplitResult[i].equals("")) {
            String[] SplitResult  =  mySplitResult[i].split("\\|",-1);
            // Any value other than "Weights" for the last "dgx_fo" entry switches the headers to
            // BuyLot/SellLot.
            if(SplitResult[0].equals("dgx_fo")) {
               bFlag  = (!SplitResult[1].equals("Weights"))?true:false;
            }
          }
        }
        if(bFlag) {
            BuyQTY = "BuyLot";
            SellQTY = "SellLot";
        }
        String[] mbomHeader = {"No", BuyQTY, "BuyRate", "SellRate", SellQTY,
                "No"};
        String[] mbomrowHdr = {"", "", "", "", "", ""};

        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow ( i, mbomrowHdr );
        }

        Color cHeader = new Color ( 176, 72, 28 );

        BorderLayout borderlayout = new BorderLayout ( );
        borderlayout.setVgap ( 0 );
        borderlayout.setHgap ( 0 );

        // Both lookups must succeed, or oScripNo is read from a null cscripinfo.
        CScripInfo cscripinfo = ( CScripInfo ) oQuoteMap.get ( oRevSelectRow.get(new Integer (iSelectedRow)) );

        dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
        SpringLayout mbomLayout = new SpringLayout ( );
        Panel pnt = new Panel ( );
        pnt.setLayout ( mbomLayout );

        lblPrevCloseVal = new Label ( );
        lblOpenVal = new Label ( );
        lblHighVal = new Label ( );
        lblLowVal = new Label ( );
        lblTotalBuyVal = new Label ( );
        lblTotalSellVal = new Label ( );
        lblNetChangeVal = new Label ( );
        lblPerChangeVal = new Label ( );
        lblVolTradedVal = new Label ( );
        lblAvgTrdPriceVal = new Label ( );
        lblYearlyHighVal = new Label ( "NA" );
        lblYearlyLowVal = new Label ( "NA" );
        lblUpperCircuit = new Label ( );
        lblLowerCircuit = new Label ( );
        lblCreditRatingVal = new Label ( );

        lblPrevCloseVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblOpenVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalBuyVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblTotalSellVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblNetChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblPerChangeVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblVolTradedVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblAvgTrdPriceVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyHighVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblYearlyLowVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblCreditRatingVal.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblUpperCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );
        lblLowerCircuit.setFont ( new java.awt.Font ( "Verdana", 0, 11 ) );

        // Re-parents the shared caption JLabels into this panel, taking them away from any earlier
        // dialog.
        pnt.add ( jLPrvClse );
        pnt.add ( lblPrevCloseVal );
        jLPrvClse.setLabelFor( lblPrevCloseVal );

        pnt.add ( jLOpenVal );
        pnt.add ( lblOpenVal );
        jLOpenVal.setLabelFor( lblOpenVal );


        pnt.add ( jLHighVal );
        pnt.add ( lblHighVal );
        jLHighVal.setLabelFor( lblHighVal );


        pnt.add ( jLLowVal );
        pnt.add ( lblLowVal );
        jLLowVal.setLabelFor ( lblLowVal );


        pnt.add ( jLTotBuy );
        pnt.add ( lblTotalBuyVal );
        jLTotBuy.setLabelFor( lblTotalBuyVal );

        pnt.add ( jLTotSel );
        pnt.add ( lblTotalSellVal );
        jLTotSel.setLabelFor( lblTotalSellVal );

        pnt.add ( jLNetChng );
        pnt.add ( lblNetChangeVal );
        jLNetChng.setLabelFor( lblNetChangeVal );

        pnt.add ( jLPerChng );
        pnt.add ( lblPerChangeVal );
        jLPerChng.setLabelFor( lblPerChangeVal );

        pnt.add ( jLVolTrade );
        pnt.add ( lblVolTradedVal );
        jLVolTrade.setLabelFor( lblVolTradedVal  );

        pnt.add ( jLAvgTrd );
        pnt.add ( lblAvgTrdPriceVal );
        jLAvgTrd.setLabelFor( lblAvgTrdPriceVal );

        pnt.add ( jLYearHigh );
        pnt.add ( lblYearlyHighVal );
        jLYearHigh.setLabelFor( lblYearlyHighVal );


        pnt.add ( jLYearLow );
        pnt.add ( lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);


        pnt.add ( jLUpCktLmt );
        pnt.add ( lblUpperCircuit );
        jLUpCktLmt.setLabelFor(lblUpperCircuit);


        pnt.add ( jLLwCktLmt );
        pnt.add ( lblLowerCircuit );
        jLLwCktLmt.setLabelFor(lblLowerCircuit);


        //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnt,
                7, 4,        //rows, cols
                5, 5,        //initX, initY
                6, 6);       //xPad, yPad

        // Styling failures are ignored, and the dialog still opens.
        try {

            mbombpTable.setHeader ( mbomHeader );

            mbombpTable.setBackground ( new java.awt.Color ( 249, 234, 217 ) );
            mbombpTable.setForeground ( new java.awt.Color ( 176, 72, 28 ) );

            int iRowCount = mbombpTable.getRowCount ( );
            for ( int iInd = 0; iInd < iRowCount; iInd++ ) {
                mbombpTable.setRowBackground ( iInd, cNSE );
                mbombpTable.setRowForeground ( iInd, cUnchanged );
            }

            SetMboMbpTableLookAndFeel ( mbombpTable );

            mbombpTable.setPreferredSize ( dlgMBOMBP.getSize ( ).width, 110 );

        } catch ( Exception e ) {

        }

        dlgMBOMBP.setLayout ( borderlayout );
        dlgMBOMBP.setSize ( 380, 350 );
        dlgMBOMBP.setResizable ( false );
        dlgMBOMBP.add ( mbombpTable, BorderLayout.NORTH );
        dlgMBOMBP.add ( pnt, BorderLayout.CENTER );
        // A set controlFlag is consumed by this close, and focus returns to the table only when
        // the flag was clear.
        dlgMBOMBP.addWindowListener ( new WindowAdapter ( ) {
            public void windowClosing ( WindowEvent e ) {
                if(controlFlag) {
                     controlFlag = false;
                }
                else {
                table.requestFocus ( );

                }
            }
        } );

        Rectangle throwZone = getBounds ( );
        throwZone.x = getLocationOnScreen ( ).x;
        throwZone.y = getLocationOnScreen ( ).y;

        // Centers the dialog over the applet in screen coordinates, with the same arithmetic as
        // the ICX dialog.
        dlgMBOMBP.setBounds ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height );
        Graphics g = getGraphics ( );
        g.setColor ( Color.black );

        g.draw3DRect ( throwZone.x + ( throwZone.width - dlgMBOMBP.getSize ( ).width ) / 2, throwZone.y + ( throwZone.height - dlgMBOMBP.getSize ( ).height ) / 2, dlgMBOMBP.getSize ( ).width, dlgMBOMBP.getSize ( ).height, true );


        // Requests depth data for the selected scrip through the DGCX path.
        tClientThread.GetDGCXMboMbp(cscripinfo.oScripNo);

        bIsMboMbpShowing = true;

        dlgMBOMBP.setVisible ( true );
    }


	/**
	 * Builds and shows the depth dialog for the selected NMCE scrip, then asks tClientThread for
	 * its depth data.
	 */
	public void PopNmceMboMbpFrame(){

		mbombpTable = new Table(6);
		mbombpTable.setColumnStretchOn(true);
		String CPCap = "BuyQty";
		String CPCap1 = "SellQty";

		// the last "nmc_fo" entry decides whether lots are shown instead of quantities
		boolean bWeightedFlag = false;
		// The -1 limit keeps trailing empty entries, which the check below then skips. Each later
		// "nmc_fo" entry overrides an earlier one. Any value other than "Weights" selects lots.
		// For example, "nmc_fo|Lots,mcx_fo|Weights" gives BuyLot/SellLot here.
		String[] mySplitResult = FlagLots.split("\\,", -1);
			for(int i=0;i<mySplitResult.length;i++){
				if( !mySplitResult[i].equals("") ){
					String[] SplitResult = mySplitResult[i].split("\\|", -1);
					if( SplitResult[0].equals("nmc_fo") ){
			            bWeightedFlag = SplitResult[1].equals("Weights")?false:true;
					}
				}
			}
		if(bWeightedFlag){
			CPCap = "BuyLot";
			CPCap1 = "SellLot";
		}

        String[] sHeader = {
            "No",
            CPCap,
            "BuyRate",
            "SellRate",
            CPCap1,
            "No" };

		// Five blank rows of six cells, one cell per header column, so the table keeps a fixed
		// five-level shape before any data arrives.
		String[] sRow = new String[6];
		for(int j=0; j<6; j++){
			sRow[j] = "";
		}
		for(int i=0; i<5; i++){
			mbombpTable.setRow(i,sRow);
		}

		// The selected row must map through oRevSelectRow to a key present in oQuoteMap.
		// cscripinfo.oScripNo is read later to make the request.
		CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP", cscripinfo,this);
		SpringLayout sprlay = new SpringLayout();

		Panel pnlt = new Panel();
		pnlt.setLayout(sprlay);
		lblPrevCloseVal = new Label();
		lblOpenVal = new Label();
		lblHighVal = new Label();
		lblLowVal = new Label();
		lblTotalBuyVal = new Label();
		lblTotalSellVal = new Label();
		lblNetChangeVal = new Label();
		lblPerChangeVal = new Label();
		lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
	    lblLowerCircuit = new Label();
        // Created but never added to pnlt, so the grid below holds only 14 label/value pairs.
        lblCreditRatingVal = new Label();

		lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));

		pnlt.add(jLPrvClse);
		pnlt.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		pnlt.add(jLOpenVal);
		pnlt.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		pnlt.add(jLHighVal);
		pnlt.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		pnlt.add(jLLowVal);
		pnlt.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		pnlt.add(jLTotBuy);
		pnlt.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		pnlt.add(jLTotSel);
		pnlt.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		pnlt.add(jLNetChng);
		pnlt.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

		pnlt.add(jLPerChng);
		pnlt.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		pnlt.add(jLVolTrade);
		pnlt.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		pnlt.add(jLAvgTrd);
		pnlt.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlt.add(jLYearHigh);
        pnlt.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlt.add(jLYearLow);
        pnlt.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

	    pnlt.add(jLUpCktLmt);
        pnlt.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlt.add(jLLwCktLmt);
        pnlt.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

         //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnlt,
                                        7, 4,        //rows, cols
                                        5, 5,        //initX, initY
                                        6, 6);       //xPad, yPad
		// Styling errors are swallowed so the dialog is still built and shown without them.
		try {
			mbombpTable.setHeader(sHeader);

			mbombpTable.setBackground(new Color(249,234,217));
			mbombpTable.setForeground(new Color(176,72,28));

			int iRowCount = mbombpTable.getRowCount();
			for(int iInd=0;iInd<iRowCount;iInd++)
			{
				// Every row gets the same colours at first. cUnchanged is the foreground until
				// data changes a row.
				mbombpTable.setRowBackground(iInd,cNSE);
				mbombpTable.setRowForeground(iInd,cUnchanged);
			}
			SetMboMbpTableLookAndFeel(mbombpTable);
			mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

		}
		catch(Exception e) {}

		// The size is fixed at 380x350, and the dialog is not resizable. The centring below
		// depends on this size.
		dlgMBOMBP.setLayout(borderlayout);
		dlgMBOMBP.setSize(380,350);
		dlgMBOMBP.setResizable(false);

		dlgMBOMBP.add( mbombpTable, BorderLayout.NORTH);
		dlgMBOMBP.add( pnlt, BorderLayout.CENTER);

		// Closing the dialog normally returns focus to the quote table. If controlFlag was set, it
		// is consumed instead and focus is left alone.
		dlgMBOMBP.addWindowListener (new WindowAdapter() {
			public void windowClosing (WindowEvent evt) {
			    if(controlFlag){
			        controlFlag = false;
			    }else{
				    table.requestFocus();
				}
			}
		});

		// getBounds gives the applet size relative to its parent, so x and y are replaced with
		// screen coordinates for placing a top-level dialog.
		java.awt.Rectangle bnds = getBounds();
		bnds.x = getLocationOnScreen().x;
		bnds.y = getLocationOnScreen().y;

		// This centres the dialog over the applet. For example, with the applet at x=100 and 800
		// wide, x = 100 + (800 - 380) / 2 = 310. The offset goes negative when the applet is
		// smaller than the dialog.
		dlgMBOMBP.setBounds(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height);
		Graphics g = getGraphics();
		g.setColor(java.awt.Color.black);
		g.draw3DRect(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height,
			true);
		// The depth request goes out before the dialog is shown. bIsMboMbpShowing is set right
		// after, ahead of setVisible.
		tClientThread.GetNMCEMboMbp(cscripinfo.oScripNo);
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	}

	/**
	 * Same as PopNmceMboMbpFrame, but for MCX F&O. It reads the "mcx_fo" entry of FlagLots and
	 * requests depth through GetMcxFoMboMbp.
	 */
	public void PopMcxFoMboMbpFrame(){

		mbombpTable = new Table(6);
		mbombpTable.setColumnStretchOn(true);
		String CPCap = "BuyQty";
		String CPCap1 = "SellQty";

		// the last "mcx_fo" entry decides whether lots are shown instead of quantities
		boolean bWeightedFlag = false;
		// The last non-empty "mcx_fo" entry wins. Any value other than "Weights" switches the
		// quantity columns to lots.
		String[] mySplitResult = FlagLots.split("\\,", -1);
			for(int i=0;i<mySplitResult.length;i++){
				if( !mySplitResult[i].equals("") ){
					String[] SplitResult = mySplitResult[i].split("\\|", -1);
					if( SplitResult[0].equals("mcx_fo") ){
			            bWeightedFlag = SplitResult[1].equals("Weights")?false:true;
					}
				}
			}
		if(bWeightedFlag){
			CPCap = "BuyLot";
			CPCap1 = "SellLot";
		}

        String[] sHeader = {
            "No",
            CPCap,
            "BuyRate",
            "SellRate",
            CPCap1,
            "No" };

		// Five blank six-cell rows keep the depth grid at five levels until data fills it.
		String[] sRow = new String[6];
		for(int j=0; j<6; j++){
			sRow[j] = "";
		}
		for(int i=0; i<5; i++){
			mbombpTable.setRow(i,sRow);
		}

		// The selected row must resolve through oRevSelectRow to an entry in oQuoteMap, because
		// oScripNo is read from it for the request.
		CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP", cscripinfo,this);
		SpringLayout sprlay = new SpringLayout();

		Panel pnlt = new Panel();
		pnlt.setLayout(sprlay);
		lblPrevCloseVal = new Label();
		lblOpenVal = new Label();
		lblHighVal = new Label();
		lblLowVal = new Label();
		lblTotalBuyVal = new Label();
		lblTotalSellVal = new Label();
		lblNetChangeVal = new Label();
		lblPerChangeVal = new Label();
		lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
	    lblLowerCircuit = new Label();
        // This label is not placed in pnlt. The 7x4 grid below fits exactly the 14 pairs that are
        // added.
        lblCreditRatingVal = new Label();

		lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
		lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));

		pnlt.add(jLPrvClse);
		pnlt.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);

		pnlt.add(jLOpenVal);
		pnlt.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);

		pnlt.add(jLHighVal);
		pnlt.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);

		pnlt.add(jLLowVal);
		pnlt.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);

		pnlt.add(jLTotBuy);
		pnlt.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);

		pnlt.add(jLTotSel);
		pnlt.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);

		pnlt.add(jLNetChng);
		pnlt.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);

		pnlt.add(jLPerChng);
		pnlt.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);

		pnlt.add(jLVolTrade);
		pnlt.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);

		pnlt.add(jLAvgTrd);
		pnlt.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlt.add(jLYearHigh);
        pnlt.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlt.add(jLYearLow);
        pnlt.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

	    pnlt.add(jLUpCktLmt);
        pnlt.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlt.add(jLLwCktLmt);
        pnlt.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

         //Lay out the panel.
        SpringUtilities.makeCompactGrid(pnlt,
                                        7, 4,        //rows, cols
                                        5, 5,        //initX, initY
                                        6, 6);       //xPad, yPad
		// Any styling failure is swallowed, so the dialog still opens.
		try {
			mbombpTable.setHeader(sHeader);

			mbombpTable.setBackground(new Color(249,234,217));
			mbombpTable.setForeground(new Color(176,72,28));

			int iRowCount = mbombpTable.getRowCount();
			for(int iInd=0;iInd<iRowCount;iInd++)
			{
				mbombpTable.setRowBackground(iInd,cNSE);
				mbombpTable.setRowForeground(iInd,cUnchanged);
			}
			SetMboMbpTableLookAndFeel(mbombpTable);
			mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

		}
		catch(Exception e) {}

		dlgMBOMBP.setLayout(borderlayout);
		dlgMBOMBP.setSize(380,350);
		dlgMBOMBP.setResizable(false);

		dlgMBOMBP.add( mbombpTable, BorderLayout.NORTH);
		dlgMBOMBP.add( pnlt, BorderLayout.CENTER);

		// A set controlFlag is cleared once on close, and focus is not returned to the quote
		// table. Otherwise the table gets focus back.
		dlgMBOMBP.addWindowListener (new WindowAdapter() {
			public void windowClosing (WindowEvent evt) {
			    if(controlFlag){
			        controlFlag = false;
			    }else{
				    table.requestFocus();
				}
			}
		});

		// x and y are switched to screen coordinates so the dialog is centred on screen over the
		// applet.
		java.awt.Rectangle bnds = getBounds();
		bnds.x = getLocationOnScreen().x;
		bnds.y = getLocationOnScreen().y;

		// Centres the 380x350 dialog over the applet. For a 600x400 applet at screen (50, 80), it
		// is placed at (160, 105).
		dlgMBOMBP.setBounds(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height);
		Graphics g = getGraphics();
		g.setColor(java.awt.Color.black);
		g.draw3DRect(
			bnds.x + (bnds.width - (dlgMBOMBP.getSize().width)) /2,
			bnds.y + (bnds.height - (dlgMBOMBP.getSize().height)) /2,
			dlgMBOMBP.getSize().width,
			dlgMBOMBP.getSize().height,
			true);
		// Depth is requested before the dialog becomes visible, and the showing flag is set before
		// setVisible.
		tClientThread.GetMcxFoMboMbp(cscripinfo.oScripNo);
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	}

    /**
     * Builds and shows the market-depth dialog for the selected row. It resolves the scrip through
     * two maps, iSelectedRow to a key in oRevSelectRow and that key to a CScripInfo in oQuoteMap.
     * If either lookup misses, oScripinfo is null and the call on oScripinfo.oScripNo near the end
     * throws after the dialog has been built.
     */
    public void PopNselMboMbpFrame() {
        mbombpTable = new Table(6);
        int iInd = 0;
        int iRowCount = 0;
        mbombpTable.setColumnStretchOn(true);
        String header = "No|BuyQty|BuyRate|SellRate|SellQty|No";
        String[] arrBuy = new String[6];
        String[] sIlFlgSpltPrm = null,
                sIlFlgValSplt = null;
        boolean isLotReq = false;
        // FlagLots is a comma-separated list of "segment|mode" pairs. Limit -1 keeps trailing
        // empty fields, and empty entries are skipped. The last "nsel_sm" entry wins. Any mode
        // other than "Weights" switches the header to lots. An entry with no '|' has only one
        // field, so reading index 1 throws ArrayIndexOutOfBoundsException.
        sIlFlgSpltPrm = FlagLots.split("\\,", -1);
        for (int i = 0; i < sIlFlgSpltPrm.length; i++) {
            if (!sIlFlgSpltPrm[i].equals("")) {
                sIlFlgValSplt = sIlFlgSpltPrm[i].split("\\|", -1);
                if (sIlFlgValSplt[0].equals("nsel_sm")) {
                    if (sIlFlgValSplt[1].equals("Weights")) {
                        isLotReq = false;
                    } else {
                        isLotReq = true;
                    }
                }
            }
        }

        if (isLotReq) {
            header = "No|BuyLot|BuyRate|SellRate|SellLot|No";
        }

        String[] sHeaderArr = new String[6];
        // The split replaces the array allocated just above. Six header fields match the six
        // columns passed to new Table(6).
        sHeaderArr = header.split("\\|");

        for (int i = 0; i < 6; i++) {
            arrBuy[i] = "";
        }

        // Five blank rows are set so the table has a fixed height before depth data arrives. The
        // same arrBuy array is passed for every row.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, arrBuy);
        }

        Color cSN = new Color(176, 72, 28);
        // new Integer(iSelectedRow) works as a key because Integer equality is by value. A lookup
        // boxed as a different type, such as Long, would miss.
        CScripInfo oScripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        BorderLayout bLout = new BorderLayout();

        bLout.setVgap(0);
        bLout.setHgap(0);

        // The dialog must exist before the table try block, because its size feeds
        // setPreferredSize there.
        dlgMBOMBP = new MboMbpDlg("MBOMBP", oScripinfo, this);

        SpringLayout sprlay = new SpringLayout();
        Panel pnlGrid = new Panel();
        pnlGrid.setLayout(sprlay);
        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        // The lifetime high and low start as "NA". All other value labels start empty.
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        // lblCreditRatingVal is styled but never added to pnlGrid. This keeps the grid at 14
        // components.
        lblCreditRatingVal = new Label();

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));

        // Labels and values are added in alternating pairs. With 4 columns, each grid row holds
        // two label/value pairs. Adding or removing a pair changes the count that makeCompactGrid
        // expects.
        pnlGrid.add(jLPrvClse);
        pnlGrid.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        pnlGrid.add(jLOpenVal);
        pnlGrid.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        pnlGrid.add(jLHighVal);
        pnlGrid.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);

        pnlGrid.add(jLLowVal);
        pnlGrid.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        pnlGrid.add(jLTotBuy);
        pnlGrid.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        pnlGrid.add(jLTotSel);
        pnlGrid.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        pnlGrid.add(jLNetChng);
        pnlGrid.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        pnlGrid.add(jLPerChng);
        pnlGrid.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        pnlGrid.add(jLVolTrade);
        pnlGrid.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        pnlGrid.add(jLAvgTrd);
        pnlGrid.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlGrid.add(jLYearHigh);
        pnlGrid.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlGrid.add(jLYearLow);
        pnlGrid.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        pnlGrid.add(jLUpCktLmt);
        pnlGrid.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlGrid.add(jLLwCktLmt);
        pnlGrid.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

        // 7 rows by 4 columns needs exactly 28 components, and 14 pairs gives 28. The remaining
        // arguments are the initial x and y (5, 5) and the x and y padding (6, 6).
        SpringUtilities.makeCompactGrid(pnlGrid, 7, 4, 5, 5, 6, 6);

        // Any exception from the header or styling calls is swallowed. The dialog is then still
        // shown, possibly without a header or row colours.
        try {
            mbombpTable.setHeader(sHeaderArr);

            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(cSN);

            // The row count includes the five blank rows added above, so each of them gets the
            // cNSE background and the cUnchanged foreground.
            iRowCount = mbombpTable.getRowCount();

            for (iInd = 0; iInd < iRowCount; iInd++) {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);
            // The table width follows the dialog's size at this point. setSize(380, 350) runs only
            // later, so the width is whatever MboMbpDlg had at construction.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

        } catch (Exception e) {
        }

        dlgMBOMBP.setLayout(bLout);
        dlgMBOMBP.setSize(380, 350);
        dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnlGrid, BorderLayout.CENTER);

        // When the dialog closes, a set controlFlag is consumed, meaning it is reset and focus
        // stays where it is. Otherwise focus returns to the main table. The flag is static, so it
        // is shared across instances.
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (controlFlag == true) {
                    controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });

        // getBounds gives the position relative to the parent. The x and y are replaced with
        // screen coordinates, because the dialog is a separate window.
        Rectangle frameRect = getBounds();
        frameRect.x = getLocationOnScreen().x;
        frameRect.y = getLocationOnScreen().y;
        // The dialog is centred over the applet. For example, an applet at screen (100, 50) sized
        // 800x600 with a 380x350 dialog gives x = 100 + (800-380)/2 = 310 and y = 50 + (600-350)/2
        // = 175. getLocationOnScreen throws if the applet is not showing.
        dlgMBOMBP.setBounds(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height);
        // The rectangle is drawn on the applet's own Graphics, yet it uses screen coordinates. It
        // is drawn once and not kept across repaints. getGraphics returns null when the applet is
        // not displayable.
        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height, true);

        // The depth request is sent before setVisible and before bIsMboMbpShowing is set. If the
        // dialog is modal, setVisible blocks until it is closed.
        tClientThread.GetNselMboMbp(oScripinfo.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }

    /**
     * Same as PopNselMboMbpFrame, except that it reads the "mcx_sx" entry from FlagLots and
     * requests data through GetMcxSxMboMbp. Each call replaces the shared fields mbombpTable,
     * dlgMBOMBP and the value labels, so only the latest dialog receives label updates through
     * these fields.
     */
    public void PopMcxSxMboMbpFrame() {
        mbombpTable = new Table(6);
        int iInd = 0;
        int iRowCount = 0;
        mbombpTable.setColumnStretchOn(true);
        String header = "No|BuyQty|BuyRate|SellRate|SellQty|No";
        String[] arrBuy = new String[6];
        String[] sIlFlgSpltPrm = null,
                sIlFlgValSplt = null;
        boolean isLotReq = false;
        // The same FlagLots format applies. The last "mcx_sx" entry decides between quantities and
        // lots. Any value other than "Weights" means lots.
        sIlFlgSpltPrm = FlagLots.split("\\,", -1);
        for (int i = 0; i < sIlFlgSpltPrm.length; i++) {
            if (!sIlFlgSpltPrm[i].equals("")) {
                sIlFlgValSplt = sIlFlgSpltPrm[i].split("\\|", -1);
                if (sIlFlgValSplt[0].equals("mcx_sx")) {
                    if (sIlFlgValSplt[1].equals("Weights")) {
                        isLotReq = false;
                    } else {
                        isLotReq = true;
                    }
                }
            }
        }

        if (isLotReq) {
            header = "No|BuyLot|BuyRate|SellRate|SellLot|No";
        }

        String[] sHeaderArr = new String[6];
        sHeaderArr = header.split("\\|");

        for (int i = 0; i < 6; i++) {
            arrBuy[i] = "";
        }

        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, arrBuy);
        }

        Color cSN = new Color(176, 72, 28);
        CScripInfo oScripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));

        BorderLayout bLout = new BorderLayout();

        bLout.setVgap(0);
        bLout.setHgap(0);

        dlgMBOMBP = new MboMbpDlg("MBOMBP", oScripinfo, this);

        SpringLayout sprlay = new SpringLayout();
        Panel pnlGrid = new Panel();
        pnlGrid.setLayout(sprlay);

        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");
        lblUpperCircuit = new Label();
        lblLowerCircuit = new Label();
        lblCreditRatingVal = new Label();

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));

        pnlGrid.add(jLPrvClse);
        pnlGrid.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);

        pnlGrid.add(jLOpenVal);
        pnlGrid.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);

        pnlGrid.add(jLHighVal);
        pnlGrid.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);

        pnlGrid.add(jLLowVal);
        pnlGrid.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);

        pnlGrid.add(jLTotBuy);
        pnlGrid.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);

        pnlGrid.add(jLTotSel);
        pnlGrid.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);

        pnlGrid.add(jLNetChng);
        pnlGrid.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);

        pnlGrid.add(jLPerChng);
        pnlGrid.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);

        pnlGrid.add(jLVolTrade);
        pnlGrid.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);

        pnlGrid.add(jLAvgTrd);
        pnlGrid.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

        pnlGrid.add(jLYearHigh);
        pnlGrid.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);

        pnlGrid.add(jLYearLow);
        pnlGrid.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        pnlGrid.add(jLUpCktLmt);
        pnlGrid.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);

        pnlGrid.add(jLLwCktLmt);
        pnlGrid.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);

        // The grid holds 28 components in 7 rows by 4 columns. It must stay in step with the 14
        // label/value pairs added above.
        SpringUtilities.makeCompactGrid(pnlGrid, 7, 4, 5, 5, 6, 6);

        try {
            mbombpTable.setHeader(sHeaderArr);

            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(cSN);

            iRowCount = mbombpTable.getRowCount();

            for (iInd = 0; iInd < iRowCount; iInd++) {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }

            SetMboMbpTableLookAndFeel(mbombpTable);
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

        } catch (Exception e) {
        }

        dlgMBOMBP.setLayout(bLout);
        dlgMBOMBP.setSize(380, 350);
        dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnlGrid, BorderLayout.CENTER);

        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (controlFlag == true) {
                    controlFlag = false;
                } else {
                    table.requestFocus();
                }
            }
        });

        Rectangle frameRect = getBounds();
        frameRect.x = getLocationOnScreen().x;
        frameRect.y = getLocationOnScreen().y;
        dlgMBOMBP.setBounds(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height);
        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(frameRect.x + (frameRect.width - dlgMBOMBP.getSize().width) / 2,
                frameRect.y + (frameRect.height - (int) dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width,
                (int) dlgMBOMBP.getSize().height, true);

        // Requests depth for this scrip, and then the dialog is shown. A null oScripinfo from a
        // missed map lookup fails here.
        tClientThread.GetMcxSxMboMbp(oScripinfo.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }
 
 /**
  * Pop up the MBO MBP Frame 
  */
 public void PopMcxCmMboMbpFrame()
 {
	   mbombpTable=new Table(6);
	   String[] left= null;
	 	  mbombpTable.setColumnStretchOn(true);
       String msInsNo="";
       String msInsNoBuyPrice="";
      
       
       boolean FlagShortOldRel = false;
       
       // FlagLots is read as comma-separated "segment|mode" entries; the -1 limit keeps trailing
       // empty entries, which the loop skips.
       String losSplitResult[] = FlagLots.split("\\,",-1);
       
       // the last "mcx_cm" entry decides between quantity and lot columns
       for(int loi=0;loi<losSplitResult.length;loi++)
       {
    	   if(!losSplitResult[loi].equals(""))
    	   {
    		   // An entry with a matching first field but no '|' has only one element, so reading
    		   // SplitResult[1] throws ArrayIndexOutOfBoundsException.
    		   String SplitResult[] = losSplitResult[loi].split("\\|",-1);
    		   
    		   if(SplitResult[0].equals("mcx_cm"))
    		   {
    			   if(SplitResult[1].equals("Weights"))
    			   {
    				   FlagShortOldRel = false;
    			   }
    			   else
    			   {
    				   FlagShortOldRel = true;
    			   }
    		   }
    	   }
       }
       msInsNo="BuyQty";
       msInsNoBuyPrice="SellQty";
       if(FlagShortOldRel)
       {
    	   msInsNo="BuyLot";
    	   msInsNoBuyPrice="SellLot";
       }
       
       left= new String[]{"No",msInsNo,"BuyRate","SellRate",msInsNoBuyPrice,"No"};

			String[] str = new String[6];
			for(int i=0;i<6;i++)
			str[i]="";
			for(int iCount=0;iCount<5;iCount++)
			{
				// The five blank rows are added before the colouring loop below, so getRowCount()
				// there includes them and each one gets the row colours.
				mbombpTable.setRow(iCount,str);
			}
			Color cTemp = new Color(176,72,28);

			// Two lookups: the selected row index maps to a key in oRevSelectRow, and that key
			// maps to the scrip in oQuoteMap. A row with no mapping yields null, and
			// oScripInfo.oScripNo then throws further down.
			CScripInfo oScripInfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		

		BorderLayout vBorderLayout = new BorderLayout();
		vBorderLayout.setVgap(0);
		vBorderLayout.setHgap(0);

		
	
       String sTitle = "MBOMBP";
        {
      	  
      	  
       dlgMBOMBP = new MboMbpDlg(sTitle,oScripInfo,this);
       SpringLayout sprlay = new SpringLayout();
       Panel pDetsPanel = new Panel();
       pDetsPanel.setLayout(sprlay);
       
      
				lblPrevCloseVal=new Label();
				lblOpenVal=new Label();
				lblHighVal=new Label();
				lblLowVal=new Label();
				lblTotalBuyVal=new Label();
				lblTotalSellVal=new Label();
				lblNetChangeVal=new Label();
				lblPerChangeVal=new Label();
				lblVolTradedVal=new Label();
				lblAvgTrdPriceVal=new Label();
				
				lblYearlyHighVal=new Label("NA");
				lblYearlyLowVal=new Label("NA");
				
				lblUpperCircuit=new Label();
				lblLowerCircuit=new Label();
				lblCreditRatingVal=new Label();

				lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblOpenVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
				lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
			
				lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
      
      
				pDetsPanel.add(jLPrvClse);
				pDetsPanel.add(lblPrevCloseVal);
				jLPrvClse.setLabelFor(lblPrevCloseVal);
      	
				pDetsPanel.add(jLOpenVal);
				pDetsPanel.add(lblOpenVal);
				jLOpenVal.setLabelFor(lblOpenVal);
				pDetsPanel.add(jLHighVal);
				pDetsPanel.add(lblHighVal);
				jLHighVal.setLabelFor(lblHighVal);
      	
				pDetsPanel.add(jLLowVal);
				pDetsPanel.add(lblLowVal);
				jLLowVal.setLabelFor(lblLowVal);
				
				pDetsPanel.add(jLTotBuy);
				pDetsPanel.add(lblTotalBuyVal);
				jLTotBuy.setLabelFor(lblTotalBuyVal);
      	
				pDetsPanel.add(jLTotSel);
				pDetsPanel.add(lblTotalSellVal);
				jLTotSel.setLabelFor(lblTotalSellVal);
      	
				pDetsPanel.add(jLNetChng);
				pDetsPanel.add(lblNetChangeVal);
				jLNetChng.setLabelFor(lblNetChangeVal);
				
				pDetsPanel.add(jLPerChng);
				pDetsPanel.add(lblPerChangeVal);
				jLPerChng.setLabelFor(lblPerChangeVal);
      	
				pDetsPanel.add(jLVolTrade);
				pDetsPanel.add(lblVolTradedVal);
				jLVolTrade.setLabelFor(lblVolTradedVal);
				
        	                
				pDetsPanel.add(jLAvgTrd);
				pDetsPanel.add(lblAvgTrdPriceVal);
				jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

				pDetsPanel.add(jLYearHigh);
				pDetsPanel.add(lblYearlyHighVal);
				jLYearHigh.setLabelFor(lblYearlyHighVal);
				
				pDetsPanel.add(jLYearLow);
				pDetsPanel.add(lblYearlyLowVal);
				jLYearLow.setLabelFor(lblYearlyLowVal);
      	
				
        	                
				pDetsPanel.add(jLUpCktLmt);
				pDetsPanel.add(lblUpperCircuit);
				jLUpCktLmt.setLabelFor(lblUpperCircuit);
				
				pDetsPanel.add(jLLwCktLmt);
				pDetsPanel.add(lblLowerCircuit);
				jLLwCktLmt.setLabelFor(lblLowerCircuit);
				
				 // The panel gets 14 label/value pairs, i.e. 28 components, which fill 7 rows of 4
				 // columns exactly. Adding or removing a pair means changing these counts, or
				 // makeCompactGrid will not lay out the panel correctly.
				 SpringUtilities.makeCompactGrid(pDetsPanel,7,4, 5, 5, 6, 6);
 
 
 
       try
       {

		mbombpTable.setHeader(left);
		mbombpTable.setBackground(new Color(249,234,217));
		mbombpTable.setForeground(new Color(176,72,28));
		
		int iRowCount = mbombpTable.getRowCount();
		for(int iInd = 0;iInd < iRowCount; iInd++)
		{
			mbombpTable.setRowBackground(iInd, cNSE);
			mbombpTable.setRowForeground(iInd, cUnchanged);
		}

		SetMboMbpTableLookAndFeel(mbombpTable);		
		
        // This uses the dialog's width before setSize(380,350) further down, so it takes whatever
        // size MboMbpDlg had when it was constructed. The height of 5*22 = 110 allows five rows of
        // 22 pixels.
        mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 5*22);
    	
       } catch (Exception e){}
       dlgMBOMBP.setLayout(vBorderLayout);
	
   	   dlgMBOMBP.setSize(380,350);
	   dlgMBOMBP.setResizable(false);
       dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
       dlgMBOMBP.add(pDetsPanel,BorderLayout.CENTER);
       // After a close, focus returns to the quote table unless controlFlag is set. In that case
       // the flag is only cleared, so it suppresses a single refocus.
       dlgMBOMBP.addWindowListener(new WindowAdapter() {
		       	public void windowClosing(WindowEvent evt) {
		       		if(controlFlag)
			    	  {
			       			controlFlag = false;
			       	  }
	       			   else
	       			   {
	       				   table.requestFocus();
	       			   }
		       		}
	   });
	   
       
       // getBounds() is relative to the parent. Its x and y are replaced with screen coordinates
       // so the dialog can be centred on the applet's area on screen.
       java.awt.Rectangle r = getBounds();
       
       r.x = getLocationOnScreen().x;
       r.y = getLocationOnScreen().y;
      
       // The dialog is centred over the applet. For example, an 800x600 applet at screen (100,50)
       // with a 380x350 dialog gives (100+210, 50+125) = (310,175). A negative offset results when
       // the applet is smaller than the dialog.
       dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);
       
       // This box is drawn with screen coordinates into the applet's own graphics context, so it
       // is offset by the applet's screen position and is erased on the next repaint.
       Graphics g = getGraphics();
       g.setColor(java.awt.Color.black);
       g.draw3DRect(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height,true);
       
       // The depth request goes out before the dialog is made visible, and bIsMboMbpShowing is set
       // at that point too.
       tClientThread.GetMcxCmMboMbp(oScripInfo.oScripNo);
       bIsMboMbpShowing = true;
      dlgMBOMBP.setVisible(true);
        }
 }
 
 
 
 /**
  * Pop up the MBO MBP Frame 
  */
 public void PopMcxCmFoMboMbpFrame()
 {
	   mbombpTable=new Table(6);
	   String[] left= null;
	 	  mbombpTable.setColumnStretchOn(true);
       String msInsNo="";
       String msInsNoBuyPrice="";
      
       
       boolean FlagShortOldRel = false;
       
       // The same parsing as in PopMcxCmMboMbpFrame, but keyed on the "mcx_cmfo" segment.
       String losSplitResult[] = FlagLots.split("\\,",-1);
       
       // the last "mcx_cmfo" entry decides between quantity and lot columns
       for(int loi=0;loi<losSplitResult.length;loi++)
       {
    	   if(!losSplitResult[loi].equals(""))
    	   {
    		   // A "mcx_cmfo" entry with no '|' makes SplitResult[1] throw.
    		   String SplitResult[] = losSplitResult[loi].split("\\|",-1);
    		   
    		   if(SplitResult[0].equals("mcx_cmfo"))
    		   {
    			   if(SplitResult[1].equals("Weights"))
    			   {
    				   FlagShortOldRel = false;
    			   }
    			   else
    			   {
    				   FlagShortOldRel = true;
    			   }
    		   }
    	   }
       }
       msInsNo="BuyQty";
       msInsNoBuyPrice="SellQty";
       if(FlagShortOldRel)
       {
    	   msInsNo="BuyLot";
    	   msInsNoBuyPrice="SellLot";
       }
       
       left= new String[]{"No",msInsNo,"BuyRate","SellRate",msInsNoBuyPrice,"No"};

			String[] str = new String[6];
			for(int i=0;i<6;i++)
			str[i]="";
			for(int iCount=0;iCount<5;iCount++)
			{
				mbombpTable.setRow(iCount,str);
			}
			Color cTemp = new Color(176,72,28);

			// The row → key → scrip lookup can yield null, which makes the later
			// oScripInfo.oScripNo throw.
			CScripInfo oScripInfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		

		BorderLayout vBorderLayout = new BorderLayout();
		vBorderLayout.setVgap(0);
		vBorderLayout.setHgap(0);

		
	
       String sTitle = "MBOMBP";
        {
      	  
      	  
       // Each call replaces dlgMBOMBP and rebuilds the shared value labels, so from then on these
       // fields refer only to the newest dialog.
       dlgMBOMBP = new MboMbpDlg(sTitle,oScripInfo,this);
       SpringLayout sprlay = new SpringLayout();
       Panel pDetsPanel = new Panel();
       pDetsPanel.setLayout(sprlay);
       
      
				lblPrevCloseVal=new Label();
				lblOpenVal=new Label();
				lblHighVal=new Label();
				lblLowVal=new Label();
				lblTotalBuyVal=new Label();
				lblTotalSellVal=new Label();
				lblNetChangeVal=new Label();
				lblPerChangeVal=new Label();
				lblVolTradedVal=new Label();
				lblAvgTrdPriceVal=new Label();
				
				lblYearlyHighVal=new Label("NA");
				lblYearlyLowVal=new Label("NA");
				
				lblUpperCircuit=new Label();
				lblLowerCircuit=new Label();
				lblCreditRatingVal=new Label();

				lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblOpenVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
				lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN ,11));
				lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
			
				lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN ,11));
				
				
      
      
				pDetsPanel.add(jLPrvClse);
				pDetsPanel.add(lblPrevCloseVal);
				jLPrvClse.setLabelFor(lblPrevCloseVal);
      	
				pDetsPanel.add(jLOpenVal);
				pDetsPanel.add(lblOpenVal);
				jLOpenVal.setLabelFor(lblOpenVal);
				pDetsPanel.add(jLHighVal);
				pDetsPanel.add(lblHighVal);
				jLHighVal.setLabelFor(lblHighVal);
      	
				pDetsPanel.add(jLLowVal);
				pDetsPanel.add(lblLowVal);
				jLLowVal.setLabelFor(lblLowVal);
				
				pDetsPanel.add(jLTotBuy);
				pDetsPanel.add(lblTotalBuyVal);
				jLTotBuy.setLabelFor(lblTotalBuyVal);
      	
				pDetsPanel.add(jLTotSel);
				pDetsPanel.add(lblTotalSellVal);
				jLTotSel.setLabelFor(lblTotalSellVal);
      	
				pDetsPanel.add(jLNetChng);
				pDetsPanel.add(lblNetChangeVal);
				jLNetChng.setLabelFor(lblNetChangeVal);
				
				pDetsPanel.add(jLPerChng);
				pDetsPanel.add(lblPerChangeVal);
				jLPerChng.setLabelFor(lblPerChangeVal);
      	
				pDetsPanel.add(jLVolTrade);
				pDetsPanel.add(lblVolTradedVal);
				jLVolTrade.setLabelFor(lblVolTradedVal);
				
        	                
				pDetsPanel.add(jLAvgTrd);
				pDetsPanel.add(lblAvgTrdPriceVal);
				jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);

				pDetsPanel.add(jLYearHigh);
				pDetsPanel.add(lblYearlyHighVal);
				jLYearHigh.setLabelFor(lblYearlyHighVal);
				
				pDetsPanel.add(jLYearLow);
				pDetsPanel.add(lblYearlyLowVal);
				jLYearLow.setLabelFor(lblYearlyLowVal);
      	
				
        	                
				pDetsPanel.add(jLUpCktLmt);
				pDetsPanel.add(lblUpperCircuit);
				jLUpCktLmt.setLabelFor(lblUpperCircuit);
				
				pDetsPanel.add(jLLwCktLmt);
				pDetsPanel.add(lblLowerCircuit);
				jLLwCktLmt.setLabelFor(lblLowerCircuit);
				
				 // 28 components fill the 7x4 grid exactly, so the counts must change along with
				 // the label pairs.
				 SpringUtilities.makeCompactGrid(pDetsPanel,7,4, 5, 5, 6, 6);
 
 
 
       try
       {

		mbombpTable.setHeader(left);
		mbombpTable.setBackground(new Color(249,234,217));
		mbombpTable.setForeground(new Color(176,72,28));
		
		int iRowCount = mbombpTable.getRowCount();
		for(int iInd = 0;iInd < iRowCount; iInd++)
		{
			mbombpTable.setRowBackground(iInd, cNSE);
			mbombpTable.setRowForeground(iInd, cUnchanged);
		}

		SetMboMbpTableLookAndFeel(mbombpTable);		
		
        // The width here is taken before setSize(380,350) below. The height fits five 22-pixel
        // rows.
        mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 5*22);
    	
       } catch (Exception e){}
       dlgMBOMBP.setLayout(vBorderLayout);
	
   	   dlgMBOMBP.setSize(380,350);
	   dlgMBOMBP.setResizable(false);
       dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
       dlgMBOMBP.add(pDetsPanel,BorderLayout.CENTER);
       // After a close, focus returns to the quote table unless controlFlag is set, in which case
       // the flag is only cleared.
       dlgMBOMBP.addWindowListener(new WindowAdapter() {
		       	public void windowClosing(WindowEvent evt) {
		       		if(controlFlag)
			    	  {
			       			controlFlag = false;
			       	  }
	       			   else
	       			   {
	       				   table.requestFocus();
	       			   }
		       		}
	   });
	   
       
       java.awt.Rectangle r = getBounds();
       
       r.x = getLocationOnScreen().x;
       r.y = getLocationOnScreen().y;
      
       // The dialog is centred on the applet's screen position, using the same arithmetic as in
       // PopMcxCmMboMbpFrame.
       dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);
       
       Graphics g = getGraphics();
       g.setColor(java.awt.Color.black);
       g.draw3DRect(r.x+(r.width-dlgMBOMBP.getSize().width)/2, r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height,true);
       
       // This matches the other method apart from the request, which here asks for the "cmfo"
       // depth of the selected scrip.
       tClientThread.GetMcxCmFoMboMbp(oScripInfo.oScripNo);
       bIsMboMbpShowing = true;
      dlgMBOMBP.setVisible(true);
        }
 }

    public void PopBseFoMboMbpFrame()
    {
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        boolean bFlag = false;
        String sBuyQty = "BuyQty";
        String sSellQty = "SellQty";
        
        // Each comma-separated entry has the form "segment|mode". The -1 limit keeps trailing
        // empty entries, and the check below skips them.
        String[] mySplitResult = FlagLots.split("\\,",-1);
        int i = 0;
		
		while(true)
		{
			
			if (i >= mySplitResult.length)
			{
				break;
			}

			if (!mySplitResult[i].equals(""))
			{
				// An entry with no '|' makes SplitResult[1] throw ArrayIndexOutOfBoundsException.
				// Only the first two fields are read.
				String[] SplitResult = mySplitResult[i].split("\\|",-1);

				// Every bse_fo entry overwrites bFlag, so the last one wins. For example,
				// "bse_fo|Weights,bse_fo|Lots" leaves bFlag true. If there is no bse_fo entry,
				// bFlag stays false and the quantity headers remain.
				if( SplitResult[0].equals("bse_fo") )
				{
					if( SplitResult[1].equals( "Weights"))
						bFlag = false;
					else
						bFlag = true;
				}
			}

			i++;
		}
//      Show lots instead of quantities unless bse_fo is weight based
		if(bFlag == true)
		{
			sBuyQty = "BuyLot";
			sSellQty = "SellLot";
		}
		// SetMboMbpTableLookAndFeel matches these header names, including the Lot variants.
		// Renaming a column here means updating the match there too. Both "No" columns can only be
		// told apart by position, 0 and 5.
		String[] sHeader = { "No",sBuyQty,"BuyRate","SellRate",sSellQty,"No" } ;
        String[] sEmpty = new String[6];

        for(int iInd = 0;iInd<6;iInd++)
         sEmpty[iInd] = "" ;

        
        // The five blank rows are added before styling, so getRowCount below already covers them
        // and each row gets the colours.
        for(int iInd=0;iInd<5;iInd++)
        {
          mbombpTable.setRow(iInd,sEmpty);
        }

        Color cBackground = new Color(176,72,28);
        CScripInfo oScripInfoObj;
        // Two lookups: the selected row index gives a key in oRevSelectRow, and that key gives the
        // CScripInfo in oQuoteMap. If either lookup misses, oScripInfoObj is null and the oScripNo
        // read below throws.
        oScripInfoObj = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        
        //Create a dialog for MBO/MBP
         BorderLayout lay = new BorderLayout();
         lay.setVgap(0);
         lay.setHgap(0);
         
         dlgMBOMBP = new MboMbpDlg("MBOMBP",oScripInfoObj,this);
         
        SpringLayout sprlay = new SpringLayout();
        Panel oPanel = new Panel();
        oPanel.setLayout(sprlay);
        // The value labels are recreated on every open, so the fields always point at the labels
        // of the newest dialog.
        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblCreditRatingVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");

        lblUpperCircuit = new Label(); 
       	lblLowerCircuit = new Label();
         
       	
       	lblPrevCloseVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblOpenVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalBuyVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalSellVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblNetChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblPerChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblVolTradedVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblAvgTrdPriceVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblCreditRatingVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblUpperCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowerCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
         
        // Fourteen caption/value pairs make 28 components. makeCompactGrid lays them out as 7 rows
        // of 4 columns, two pairs per row. Adding or removing a pair means changing the row count,
        // or the grid no longer matches the component count.
        oPanel.add(jLPrvClse);
        oPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);
      
        oPanel.add(jLOpenVal);
        oPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);
        
        oPanel.add(jLHighVal);
        oPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);
        
        oPanel.add(jLLowVal);
        oPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);
        
        oPanel.add(jLTotBuy);
        oPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);
        
        oPanel.add(jLTotSel);
        oPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);
        
        oPanel.add(jLNetChng);
        oPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);
        
        oPanel.add(jLPerChng);
        oPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);
        
        oPanel.add(jLVolTrade);
        oPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);
        
        oPanel.add(jLAvgTrd);
        oPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
        
        oPanel.add(jLYearHigh);
        oPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);
        
        oPanel.add(jLYearLow);
        oPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        oPanel.add(jLUpCktLmt);
        oPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);
        
        oPanel.add(jLLwCktLmt);
        oPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);
        
        SpringUtilities.makeCompactGrid(oPanel,7, 4,   //rows, cols
                    5, 5,        //initX, initY
                    6, 6);       //xPad, yPad
        // Any exception while styling the table is swallowed. The dialog is then still built and
        // shown, only with default styling.
        try
        {
          mbombpTable.setHeader(sHeader);
          mbombpTable.setBackground(new Color(249,234,217));
          mbombpTable.setForeground(new Color(176,72,28));
          int iRowCount = mbombpTable.getRowCount();
          for(int iInd=0;iInd<iRowCount;iInd++)
          {
            // Rows use cNSE as the background here. PopBseMboMbpFrame uses cBSE for the same
            // purpose.
            mbombpTable.setRowBackground(iInd,cNSE);
            mbombpTable.setRowForeground(iInd,cUnchanged);
          }
          SetMboMbpTableLookAndFeel(mbombpTable);
          // The preferred width is the dialog's size at this point, which is before the
          // setSize(380,350) call below.
          mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch(Exception e)
        {

        }
        dlgMBOMBP.setLayout(lay);
        dlgMBOMBP.setSize(380,350);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
        dlgMBOMBP.add(oPanel,BorderLayout.CENTER);
        // controlFlag is static, so it is shared by every applet instance. A single close with the
        // flag set clears it and skips the focus request. Every other close returns focus to the
        // quote table.
        dlgMBOMBP.addWindowListener(new WindowAdapter()
                                {
                                  public void windowClosing(WindowEvent e)
                                  {
                                    if(controlFlag == true)
                                    {
                                      controlFlag = false;
                                    }
                                    else
                                    {
                                      table.requestFocus();
                                    }
                                  } 

                                });

        // getBounds gives the applet's size relative to its parent. The x and y are then replaced
        // by screen coordinates, so the dialog can be centred over the applet on screen.
        java.awt.Rectangle r = getBounds();

        r.x = (int)getLocationOnScreen().x;
        r.y = (int)getLocationOnScreen().y;

        // Centred placement: an applet at screen (100,50) sized 800x600, with a 380x350 dialog,
        // puts the dialog at x = 100+(800-380)/2 = 310 and y = 50+(600-350)/2 = 175. If the applet
        // is smaller than the dialog, the offset is negative and the dialog starts left of or
        // above the applet.
        dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2,r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

        java.awt.Graphics g1 = getGraphics();
        g1.setColor(java.awt.Color.black);
        g1.draw3DRect(r.x+(r.width-dlgMBOMBP.getSize().width)/2,r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height,true);

        // The depth request is sent before the dialog is shown, and bIsMboMbpShowing is set before
        // showing as well.
        tClientThread.GetBseFoMboMbp(oScripInfoObj.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
 
    }    

    /**
     * This builds the same dialog as PopBseFoMboMbpFrame, but with a four-column table and fixed
     * quantity headers. FlagLots is not consulted, so lots are never shown here.
     */
    public void PopBseMboMbpFrame()
    {
        mbombpTable = new Table(4);
        mbombpTable.setColumnStretchOn(true);
        String[] sHeader = { "BuyQty","BuyRate","SellRate","SellQty" } ;
        String[] sEmpty = new String[4];

        for(int iInd = 0;iInd<4;iInd++)
         sEmpty[iInd] = "" ;

        
        // Five blank rows are added so that the colouring loop below reaches every row.
        for(int iInd=0;iInd<5;iInd++)
        {
          mbombpTable.setRow(iInd,sEmpty);
        }

        Color cBackground = new Color(176,72,28);
        CScripInfo oScripInfoObj;
        // Same lookup as in the F&O variant. A missing row or key fails with a
        // NullPointerException at oScripNo.
        oScripInfoObj = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
        
        //Create a dialog for MBO/MBP
         BorderLayout lay = new BorderLayout();
         lay.setVgap(0);
         lay.setHgap(0);
         
         dlgMBOMBP = new MboMbpDlg("MBOMBP",oScripInfoObj,this);
         
        SpringLayout sprlay = new SpringLayout();
        Panel oPanel = new Panel();
        oPanel.setLayout(sprlay);
        lblPrevCloseVal = new Label();
        lblOpenVal = new Label();
        lblHighVal = new Label();
        lblLowVal = new Label();
        lblTotalBuyVal = new Label();
        lblTotalSellVal = new Label();
        lblNetChangeVal = new Label();
        lblPerChangeVal = new Label();
        lblVolTradedVal = new Label();
        lblAvgTrdPriceVal = new Label();
        lblCreditRatingVal = new Label();
        lblYearlyHighVal = new Label("NA");
        lblYearlyLowVal = new Label("NA");

        lblUpperCircuit = new Label(); 
       	lblLowerCircuit = new Label();
         
       	
       	lblPrevCloseVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblOpenVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalBuyVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblTotalSellVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblNetChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblPerChangeVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblVolTradedVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblAvgTrdPriceVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyHighVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblYearlyLowVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblCreditRatingVal.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblUpperCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
       	lblLowerCircuit.setFont(new java.awt.Font("Verdana",java.awt.Font.PLAIN ,11));
         
        oPanel.add(jLPrvClse);
        oPanel.add(lblPrevCloseVal);
        jLPrvClse.setLabelFor(lblPrevCloseVal);
      
        oPanel.add(jLOpenVal);
        oPanel.add(lblOpenVal);
        jLOpenVal.setLabelFor(lblOpenVal);
        
        oPanel.add(jLHighVal);
        oPanel.add(lblHighVal);
        jLHighVal.setLabelFor(lblHighVal);
        
        oPanel.add(jLLowVal);
        oPanel.add(lblLowVal);
        jLLowVal.setLabelFor(lblLowVal);
        
        oPanel.add(jLTotBuy);
        oPanel.add(lblTotalBuyVal);
        jLTotBuy.setLabelFor(lblTotalBuyVal);
        
        oPanel.add(jLTotSel);
        oPanel.add(lblTotalSellVal);
        jLTotSel.setLabelFor(lblTotalSellVal);
        
        oPanel.add(jLNetChng);
        oPanel.add(lblNetChangeVal);
        jLNetChng.setLabelFor(lblNetChangeVal);
        
        oPanel.add(jLPerChng);
        oPanel.add(lblPerChangeVal);
        jLPerChng.setLabelFor(lblPerChangeVal);
        
        oPanel.add(jLVolTrade);
        oPanel.add(lblVolTradedVal);
        jLVolTrade.setLabelFor(lblVolTradedVal);
        
        oPanel.add(jLAvgTrd);
        oPanel.add(lblAvgTrdPriceVal);
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
        
        oPanel.add(jLYearHigh);
        oPanel.add(lblYearlyHighVal);
        jLYearHigh.setLabelFor(lblYearlyHighVal);
        
        oPanel.add(jLYearLow);
        oPanel.add(lblYearlyLowVal);
        jLYearLow.setLabelFor(lblYearlyLowVal);

        oPanel.add(jLUpCktLmt);
        oPanel.add(lblUpperCircuit);
        jLUpCktLmt.setLabelFor(lblUpperCircuit);
        
        oPanel.add(jLLwCktLmt);
        oPanel.add(lblLowerCircuit);
        jLLwCktLmt.setLabelFor(lblLowerCircuit);
        
        // 28 components make 7 rows of 4 columns. Changing the number of pairs means changing the
        // row count.
        SpringUtilities.makeCompactGrid(oPanel,7, 4,   //rows, cols
                    5, 5,        //initX, initY
                    6, 6);       //xPad, yPad
        try
        {
          mbombpTable.setHeader(sHeader);
          mbombpTable.setBackground(new Color(249,234,217));
          mbombpTable.setForeground(new Color(176,72,28));
          int iRowCount = mbombpTable.getRowCount();
          for(int iInd=0;iInd<iRowCount;iInd++)
          {
            // BSE rows use cBSE as the background, where the F&O table uses cNSE.
            mbombpTable.setRowBackground(iInd,cBSE);
            mbombpTable.setRowForeground(iInd,cUnchanged);
          }
          SetBseMboMbpTableLookAndFeel(mbombpTable);
          mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
        }
        catch(Exception e)
        {

        }
        dlgMBOMBP.setLayout(lay);
        dlgMBOMBP.setSize(380,350);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
        dlgMBOMBP.add(oPanel,BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter()
                                {
                                  public void windowClosing(WindowEvent e)
                                  {
                                    if(controlFlag == true)
                                    {
                                      controlFlag = false;
                                   }
                                    else
                                    {
                                      table.requestFocus();
                                    }
                                  } 

                                });

        java.awt.Rectangle r = getBounds();

        r.x = (int)getLocationOnScreen().x;
        r.y = (int)getLocationOnScreen().y;

        dlgMBOMBP.setBounds(r.x+(r.width-dlgMBOMBP.getSize().width)/2,r.y+(r.height-dlgMBOMBP.getSize().height)/2,dlgMBOMBP.getSize().width,dlgMBOMBP.getSize().height);

        tClientThread.GetBseMboMbp(oScripInfoObj.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.show();
    }    

    /**
     * This method expects the six-column header from PopBseFoMboMbpFrame. A header shorter than 6
     * entries throws ArrayIndexOutOfBoundsException. The table is disabled, so it is display-only.
     */
    public void SetMboMbpTableLookAndFeel(Table mboTable)
    {
      String sColName = "";
      String[] sHeader = mboTable.getHeader();

      mboTable.setEnabled(false);
      
      for(int iInd=0;iInd<6;iInd++)
      {
        sColName = sHeader[iInd];
        
        // Column 0 is identified by position because its name "No" is shared with column 5.
        if(iInd == 0)
        {
         mboTable.setColumnWidth(iInd,39); 
          
        }
        else
        if(sColName.equals("BuyQty") || sColName.equals("BuyLot"))
        {
          mboTable.setColumnWidth(iInd,51);
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("BuyRate"))
        {
          mboTable.setColumnWidth(iInd,60);
          mboTable.setColumnAlignment(iInd,2);									
          // Rates are shown with 2 decimals. Quantity and count columns keep the table default.
          mboTable.setDecimalCount(iInd,2);
        }
        else
        if(iInd == 5)
        {
          mboTable.setColumnWidth(iInd,53); 
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("SellQty") || sColName.equals("SellLot"))
        {
          mboTable.setColumnWidth(iInd,51);
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("SellRate"))
        {
          mboTable.setColumnWidth(iInd,60);
          mboTable.setColumnAlignment(iInd,2);
          mboTable.setDecimalCount(iInd,2);
        }
      }
      // The grid follows the current state of the "Grid Lines" checkbox, read once when the table
      // is styled.
      mboTable.setGridOn(jcGrid.isSelected());

    }

    /**
     * This method expects the four-column header from PopBseMboMbpFrame. A shorter header throws
     * ArrayIndexOutOfBoundsException. All four columns end up 74 wide with the same alignment, and
     * only the rates get 2 decimals.
     */
    public void SetBseMboMbpTableLookAndFeel(Table mboTable)
    {
      String sColName = "";
      String[] sHeader = mboTable.getHeader();

      mboTable.setEnabled(false);
      for(int iInd=0;iInd<4;iInd++)
      {
        sColName = sHeader[iInd];
        // The quantity columns 0 and 3 are matched by position rather than by name.
        if(iInd == 0)
        {
          mboTable.setColumnWidth(iInd,74); 
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("BuyRate"))
        {
          mboTable.setColumnWidth(iInd,74);
          mboTable.setColumnAlignment(iInd,2);
          mboTable.setDecimalCount(iInd,2);
        }
        else
        if(iInd == 3)
        {
          mboTable.setColumnWidth(iInd,74); 
          mboTable.setColumnAlignment(iInd,2);
        }
        else
        if(sColName.equals("SellRate"))
        {
          mboTable.setColumnWidth(iInd,74);
          mboTable.setColumnAlignment(iInd,2);
          mboTable.setDecimalCount(iInd,2);
        }
      }
      mboTable.setGridOn(jcGrid.isSelected());

    }

	/**
	 * Arrow keys move the highlight one visible position. iPrevRow and iSelectedRow hold row
	 * indices, and getRowPosition/getRowIndex map between index and display position, so movement
	 * follows the order shown on screen.
	 */
	public void navigation(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
			// Any exception leaves the highlight as it was and the key press is ignored.
			try
			{
				// iPrevRow of -1 means no row is highlighted yet, and the arrow keys do nothing
				// until a row has been chosen.
				if (iPrevRow != -1)
				{
					int iPosition = table.getRowPosition(iPrevRow);
					// At the top, or for Down at the bottom, iSelectedRow is left as it is, so the
					// highlight stays put instead of wrapping.
					if (iPosition == 0)
						iSelectedRow += 0;
					else
						iSelectedRow = table.getRowIndex(iPosition - 1);
                    
					// The old row gets its exchange colour back. BSE uses cBSE and every other
					// listed exchange uses cNSE. A row whose exchange matches none of these keeps
					// the selection colour.
					if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSEL"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSX"))
						table.setRowBackground(iPrevRow, cNSE);   
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXCM"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXFO"))
						table.setRowBackground(iPrevRow, cNSE);


					// The new row is recorded before it is painted, so the next move restores the
					// colour of this row.
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);
				}
			}
			catch (Exception s)
			{

			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_DOWN)
		{
			try
			{
				if (iPrevRow != -1)
				{

					// The row count is read on each key press, since rows can be added or removed
					// between presses.
					int iRowcnt = table.getRowCount();
					int iPosition = table.getRowPosition(iPrevRow);
                    
					if (iPosition == iRowcnt - 1)
					{
						iSelectedRow += 0;
					}
					else
					{
						iSelectedRow = table.getRowIndex(iPosition + 1);
					}
                    
					if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSEL"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXCM"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXFO"))
						table.setRowBackground(iPrevRow, cNSE);


					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);

				}
			}
			catch (Exception etf)
			{

			}
		}
	}

	@Override
	public void tableSelection(TableEvent te)
	{

		// Event type 3 builds and shows the context menu for the row under the pointer; type 0
		// below only moves the highlight.
		if (te.getType() == 3)
		{
			try
			{
                
				Point p1 = te.getMousePosition();
				// The pointer y is moved up 2 pixels before the hit test, and the popup is still
				// shown at the unadjusted position.
				p1.y = p1.y - 2;
				if (table.isSelectedRowInTable(p1))
				{

					Object obj[] = new Object[7];

					iSelectedRow = te.getRowIndex();
					if (iPrevRow != -1)
					{
						if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NSE"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("BSE"))
							table.setRowBackground(iPrevRow, cBSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NFO"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NCDEX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("CDS"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NMCE"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("ICEX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("DGCX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NSEL"))
							table.setRowBackground(iPrevRow, cNSE);

						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCXSX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("BFO"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCXSXCM"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCXSXFO"))
							table.setRowBackground(iPrevRow, cNSE);

					}
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);
                    
					String sTradeSymb = table.getCell(iSelectedRow,
							((Integer) oColumns.get("TradeSymbol"))).toString()
							.trim();
					String sExch = table.getCell(iSelectedRow,
							((Integer) oColumns.get("Exchange"))).toString()
							.trim();
					CScripInfo cScripinfo = null;
					// The scrip map is keyed by trade symbol and exchange joined with no
					// separator, both trimmed from the row's cells.
					cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
					
					System.out
					.println("sSpread_YES_NO==================================="
							+ sSpread_YES_NO);
					
					// The CDS-only entries go in at indices 14 and 15 and are taken out for every
					// other exchange, so the popup matches the row it was opened on.
					if(sExch.equals("CDS"))
					{	
					popup.add(item17,14);
					popup.add(item18,15);
					}
					else
					{	
						popup.remove(item17);
						popup.remove(item18);
					}

					// Only scrips whose contract id equals "SP" get the spread entries; every
					// other scrip gets the regular entries when the popup is built.
					if (cScripinfo.sContract_Id != "0"
							&& cScripinfo.sContract_Id.equals("SP"))
					{
						// With spreads enabled, item14 and item15 go in at index 0 in reverse
						// order, so item14 ends up first, and item1 and item2 are taken out.
						if (sSpread_YES_NO.equals("YES"))
						{
							popup.add(item15, 0);
							popup.add(item14, 0);
							popup.remove(item1);
							popup.remove(item2);
						}

						else
						{

							popup.remove(item1);
							popup.remove(item2);
						}
					}

					else if (sSpread_YES_NO.equals("YES"))
					{

						popup.remove(item15);
						popup.remove(item14);
						popup.add(item1, 0);
						popup.add(item2, 1);

					}
					else
					{
						popup.add(item1, 0);
						popup.add(item2, 1);

					}
                    
					Point s = te.getMousePosition();
					popup.show(mwatchPane, s.x, s.y);
                    
				}

			}
			catch (Exception re)
			{

			}

		}

		// Type 0 hides any open popup before moving the highlight, so a menu built for the old row
		// is not left on screen.
		if (te.getType() == 0)
		{
			try
			{
				if (popup.isShowing())
				{
					popup.setVisible(false);
				}
				iSelectedRow = te.getRowIndex();
				if (iPrevRow != -1)
				{
					if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSEL"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXCM"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXFO"))
						table.setRowBackground(iPrevRow, cNSE);

				}
				iPrevRow = iSelectedRow;
				table.setRowBackground(iSelectedRow, cSelectedRow);
			}
			catch (Exception p)
			{

			}

		}

	}

	@Override
	public void tableClicked(TableEvent te)
	{
		// iSelect keeps the row being opened, so after the old dialog is handled it becomes
		// iPrevious for the next click.
		iSelect = iSelectedRow;

		// iPrevious is -1 only before the first click, when there is no earlier dialog or
		// subscription to clean up.
		if (iPrevious == -1)
		{
			PopMboMbpFrame(true);
		}
		else
		{
			// Before a new depth dialog opens, the old one is disposed and its market-depth
			// subscription is dropped with the call for its scrip's exchange (the dialog may have
			// been opened from the menu for another row, or the rows changed with the watch).
			if (dlgMBOMBP.isShowing())

			{
				dlgMBOMBP.dispose();
				bIsMboMbpShowing = false;
				if (dlgMBOMBP.oScripInfo.oExchange.equals("NSE"))
					tClientThread.UnSubNseMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"BSE"))
					tClientThread.UnSubBseMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"NFO"))
					tClientThread
							.UnSubNseFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"NCDEX"))
					tClientThread
							.UnSubNcxFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"MCX"))
					tClientThread
							.UnSubMcxFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"CDS"))
					tClientThread
							.UnSubCFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"NMCE"))
					tClientThread
							.UnSubNMCEMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"ICEX"))
					tClientThread
							.UnSubICXMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"DGCX"))
					tClientThread.UnSubDGCXMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"NSEL"))
					tClientThread.UnSubNselMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"MCXSX"))
					tClientThread
							.UnSubMcxSxMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"BFO"))
					tClientThread
							.UnSubBseFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"MCXSXCM"))
					tClientThread
							.UnSubMcxCmMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (dlgMBOMBP.oScripInfo.oExchange.equals(
						"MCXSXFO"))
					tClientThread
							.UnSubMcxCmFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
			}
			PopMboMbpFrame(true);
		}

		iPrevious = iSelect;
	}

	/**
	 * The first call after bSessionFirst is set clears the flag and drops that status; each later
	 * call stores its value.
	 */
	public void setStatus(int iStat)
	{
		if (bSessionFirst)
			bSessionFirst = false;
		else
			iStatus = iStat;
	}
	public void buyOrderWindow(boolean oOType) {
		try {
			CScripInfo cScripinfo = null;
			String TriggerPerc = "";
			String sTradeSymb = "";
			String sExch = "";
			bLogmsg=false;
			try {
				sTradeSymb=table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				sExch=table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
				TriggerPerc=cScripinfo.trg;
			}
			catch (Exception e) {
			}
			// Underlying, currency, "UL" and COMDTY symbols cannot be ordered and only get a
			// warning. If the lookup above failed, cScripinfo is null here, and the outer catch
			// handles the resulting exception.
			if (cScripinfo.oSymbol != null&&(cScripinfo.oSymbol.startsWith("UND")
					|| cScripinfo.oSymbol.startsWith("CUR")
					|| cScripinfo.oSymbol.startsWith("UL")||cScripinfo.oSymbol.equals("COMDTY"))) {
				warningDialog warning = new warningDialog(QuoteApplet.this,
						"Place Order Not allowed for " + cScripinfo.oSymbol + "   Contracts");
				warning.show();
			} 
			else {
				// Contracts whose id is not "SP" open an order window. "SP" contracts are sent to
				// the page's JavaScript "Spread" function in the else branch further down.
				if(!cScripinfo.sContract_Id.equals("SP")){
					// The window opens when oOType is true, or when sAMOOrder is anything other
					// than "NO". With oOType false and sAMOOrder "NO", nothing happens.
					if(oOType==true||(sAMOOrder.equals("NO") != true)){
				// Get Select Row Details
				try {
					// This holds 22 positional order fields for OrderFrame. Indexes 6 to 11 are
					// filled only for the derivative exchanges listed below; for other exchanges
					// they stay null.
					Object[] aobject = new Object[22];

					String sName = cScripinfo.oScripName;
					String sSeries = "";

					if (cScripinfo.oExchange.equals("MCXSXFO")
							|| cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO")
							|| cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX")
							|| cScripinfo.oExchange.equals("CDS") || cScripinfo.oExchange.equals("NMCE")
							|| cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("DGCX")
							|| cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX")) 
					{
						// sName keeps the text before "--". If oScripName has no "--", indexOf
						// returns -1, substring throws, and the outer catch logs it without
						// opening a window.
						sName= sName.substring(0, sName.indexOf("--"));
					} 
					else 
					{
						sName = sName.substring(0, sName.indexOf("--"));
						// For other exchanges, sSeries is the text after "--", up to the trimmed
						// length of the name.
						sSeries = cScripinfo.oScripName.substring(cScripinfo.oScripName.indexOf("--") + 2,
								 cScripinfo.oScripName.trim().length());
					}
					aobject[0] = cScripinfo.oExchange;
					aobject[1] = sName;
					aobject[2] = sSeries;
					aobject[3] = cScripinfo.oScripNo;
					aobject[4] = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())+"";
					aobject[5] = "Buy";
					
					if (aobject[0].equals("MCXSXFO") || aobject[0].equals("BFO")
							|| aobject[0].equals("NFO") || aobject[0].equals("NCDEX")
							|| aobject[0].equals("MCX") || aobject[0].equals("CDS")
							|| aobject[0].equals("NMCE") || aobject[0].equals("ICEX")
							|| aobject[0].equals("DGCX") || aobject[0].equals("NSEL")
							|| aobject[0].equals("MCXSX") ) {
						aobject[6] = cScripinfo.oSymbol;
						aobject[7] = getExpDate(cScripinfo.iExpiryDate, cScripinfo.oExchange).toString();
						if (aobject[0].equals("NSEL")) {
							aobject[8] = "XX";
						} else {
							aobject[8] = cScripinfo.sOptionType;
						}
						// The strike price is stored scaled by iMultiplier * 10^shPrecision. With
						// multiplier 1 and precision 2, the divisor is 100, so an iStrikePrice of
						// 150000 gives "1500.0". Futures always send "0" as the strike.
						float arg1 = cScripinfo.iMultiplier * ((int) Math.pow(10.0, cScripinfo.shPrecision));
						
						if(cScripinfo.oSymbol.startsWith("FUT"))
						   aobject[9]="0";
						else
						   aobject[9] = String.valueOf(cScripinfo.iStrikePrice / arg1);
						aobject[10] = String.valueOf(cScripinfo.iExpiryDate);
						aobject[11] = String.valueOf(cScripinfo.iBoardLotQty);
					}
					if(cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO")
							|| cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX")
							|| aobject[0].equals("MCX") ||aobject[0].equals("NMCE") || aobject[0].equals("ICEX")
							|| cScripinfo.oExchange.equals("CDS") || aobject[0].equals("DGCX")
							|| aobject[0].equals("NSEL") || aobject[0].equals("MCXSX"))
					{
						aobject[12] =sName;
					}else{

					aobject[12] = cScripinfo.oScripName;
					}
					aobject[13] = cScripinfo.sTradingSym ;
					aobject[14] = new Boolean(oOType);

					
					aobject[15] = TriggerPerc;
					String sType = "B";
					String  sMtouchLine = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
					// default ltp is 0 if the sell rate is empty or not positive
					String Ltp="0";
					 // Ltp stays "0" when the sell-rate cell is empty or not positive. The check
					 // uses != on strings, so it is a reference comparison, and a blank cell that
					 // is a different String instance falls through to parseDouble. That throws,
					 // and the outer catch abandons the order window.
					 if((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue())!="" && 
					 Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue()))>0)
						   Ltp=(String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
					 // Diff from ltp default value is "0"
					 String DiffTc="0";
						DecimalFormat df;
						if(aobject[0].equals("CDS"))
							df=new DecimalFormat("#.####");
						else
							df=new DecimalFormat("#.##");
						try{
							// The trigger price for a buy sits TriggerPerc percent below Ltp. With
							// Ltp 200 and TriggerPerc "2", that is 200 - 4 = 196. If TriggerPerc
							// is empty or not numeric, the exception is swallowed and DiffTc stays
							// "0".
							DiffTc = String.valueOf(df.format(Double.parseDouble(Ltp) - ((Double.parseDouble(Ltp))*(Double.parseDouble(TriggerPerc)/100))));
							}
							catch(Exception ex){
							}
					
					aobject[16] = Ltp;
					aobject[17] = DiffTc;
					aobject[18] = cScripinfo.sTradeUnits;
					aobject[19] = cScripinfo.sPriceUnits;
					aobject[20] = cScripinfo.sPriceQuoteUnits;
					Short  sObj=new Short(cScripinfo.shPrecision);
					aobject[21]=sObj;
					// Any open buy frame is closed before a new one replaces it. The catch covers
					// the first call, when nseBuyFrame is still null.
					try{
					if( nseBuyFrame.isShowing()){
						
						nseBuyFrame.dispose();
					}}
					catch(Exception ex){
						
					}
					nseBuyFrame = new OrderFrame(QuoteApplet.this, sType,sMtouchLine,
							aobject, oOType);
					nseBuyFrame.jtTotalQty.requestFocusInWindow();
					// The sell frame is closed too, so at most one order frame is ever left
					// showing from these methods.
					try{
					if(nseSellFrame.isShowing()){
						nseSellFrame.dispose();
					}}catch(Exception ex){}
					
					nseBuyFrame.setVisible(true);
				} 
				catch (Exception ex) {
					System.out.println(ex + "");
					ex.printStackTrace();
				}
					}

			} 
				else {
				
           String sCmbndSymbl = "null";
		if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NFO")
				|| sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("ICEX")|| sExch.equals("NMCE")
				|| sExch.equals("NSEL")|| sExch.equals("MCXSX")|| sExch.equals("DGCX")) {
			// These codes map the table's exchange names to the segment names the page expects.
			// GetExchnages maps MCX and NCDEX the other way round, so the two tables must not be
			// merged without checking which one the page uses.
			if (sExch.equals("NFO")) {
				sExch = "nse_fo";
			} else if (sExch.equals("MCX")) {
				sExch = "ncx_fo";
			} else if (sExch.equals("NCDEX")) {
				sExch = "mcx_fo";
			} else if (sExch.equals("NMCE")) {
				sExch = "nmc_fo";
			} else if (sExch.equals("ICEX")) {
				sExch = "icx_fo";
			}else if (sExch.equals("DGCX")) {
				sExch = "dgx_fo";
			}else if (sExch.equals("NSEL")) {
				sExch = "nsel_sm";
			}else if (sExch.equals("MCXSX")) {
				sExch = "mcx_sx";
			}else if (sExch.equals("BFO")) {
				sExch = "bse_fo";
			}else if (sExch.equals("MCXSXFO")) {
				sExch = "mcx_cmfo";
			} 
			
			// These four segments send the combined symbol instead of scripNo|symbol. Every other
			// segment keeps the literal "null" string in aobj[3].
			if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo") )
				sCmbndSymbl = cScripinfo.s_cmb_symbl + "|" + sTradeSymb;

			Object[] aobj = { null, null, null, null };
			aobj[0] = sExch;
			if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo"))
                aobj[1] = sCmbndSymbl;
			else
				aobj[1] = cScripinfo.oScripNo + "|" + sTradeSymb;
			aobj[2] = (cScripinfo.sContract_Id) + "-" + cScripinfo.oSymbol;
			aobj[3] = sCmbndSymbl;
			
			try
			{
				// JSException is ignored, so a missing "Spread" function on the page fails
				// silently.
				win.call("Spread",aobj);
			} catch (JSException e) 
			{
			}
		}
	
			}}
		} catch (Exception ex) {
			System.out.println("ex-------------------" + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the sell order window for the selected row
	 */
	public void sellOrderWindow(boolean oOtype) {

		// A sell also runs SessionCheck and resets check_count first; a buy does not.
		SessionCheck();
		check_count=0;
		CScripInfo cScripinfo = null;
		bLogmsg=false;
		String TriggerPerc = "";
		String sTradeSymb = "";
		String sExch = "";
			try {
				sTradeSymb=table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				sExch=table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
				TriggerPerc=cScripinfo.trg;
			}
			catch (Exception e) {
			}
			// Unlike the buy side, COMDTY is not blocked for sells. A null cScripinfo throws here
			// uncaught, because this method has no outer try.
			if (cScripinfo.oSymbol != null
					&& (cScripinfo.oSymbol.startsWith("UND")
							|| cScripinfo.oSymbol.startsWith("CUR") || cScripinfo.oSymbol.startsWith("UL"))) {
				warningDialog warning = new warningDialog(
						QuoteApplet.this, "Place Order Not allowed for " + cScripinfo.oSymbol + "   Contracts");
				warning.show();
			} else {
				if(cScripinfo.sContract_Id.equals("SP")){

				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NFO")
						|| sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("ICEX")|| sExch.equals("NMCE")
						|| sExch.equals("NSEL")|| sExch.equals("MCXSX")|| sExch.equals("DGCX")) {
					if (sExch.equals("NFO")) {
						sExch = "nse_fo";
					} else if (sExch.equals("MCX")) {
						sExch = "ncx_fo";
					} else if (sExch.equals("NCDEX")) {
						sExch = "mcx_fo";
					} else if (sExch.equals("NMCE")) {
						sExch = "nmc_fo";
					} else if (sExch.equals("ICEX")) {
						sExch = "icx_fo";
					}else if (sExch.equals("DGCX")) {
						sExch = "dgx_fo";
					}else if (sExch.equals("NSEL")) {
						sExch = "nsel_sm";
					}else if (sExch.equals("MCXSX")) {
						sExch = "mcx_sx";
					}else if (sExch.equals("BFO")) {
						sExch = "bse_fo";
					}else if (sExch.equals("MCXSXFO")) {
						sExch = "mcx_cmfo";
					} 
					String sCmbndSymbl = "null";
					if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo") )
						sCmbndSymbl = cScripinfo.s_cmb_symbl + "|" + sTradeSymb;

					Object[] aobj = { null, null, null, null };
					aobj[0] = sExch;
					if (sExch.equals("mcx_cmfo")|| sExch.equals("mcx_sx")|| sExch.equals("dgx_fo")|| sExch.equals("bse_fo"))
	                    aobj[1] = sCmbndSymbl;
					else
						aobj[1] = cScripinfo.oScripNo + "|" + sTradeSymb;
					aobj[2] = (cScripinfo.sContract_Id) + "-" + cScripinfo.oSymbol;
					aobj[3] = sCmbndSymbl;
					
					try
					{
						win.call("Spread",aobj);
					} catch (JSException e) 
					{
					}
				}
		
				}
					
				else
				{

					if(oOtype==true||   sAMOOrder.equals("NO") != true ){

					// Get Select Row Details
					try {
						Object[] aobject = new Object[22];

						String sName = cScripinfo.oScripName;
						String sSeries = "";

						if (cScripinfo.oExchange.equals("MCXSXFO")
								|| cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO")
								|| cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX")
								|| cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("NMCE")
								|| cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("DGCX") 
								|| cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX") ) {
							sName= sName.substring(0, sName.indexOf("--"));
						} else {

							sName = sName.substring(0, sName.indexOf("--"));
							sSeries = cScripinfo.oScripName.substring(
									cScripinfo.oScripName.indexOf("--") + 2,
									 cScripinfo.oScripName.trim().length());
						}

						aobject[0] = cScripinfo.oExchange;
						aobject[1] = sName;
						aobject[2] = sSeries;
						aobject[3] = cScripinfo.oScripNo;
						aobject[4] = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())+"";
						aobject[5] = "Sell";

						if (aobject[0].equals("MCXSXFO") || aobject[0].equals("BFO")
								|| aobject[0].equals("NFO") || aobject[0].equals("NCDEX")
								|| aobject[0].equals("MCX") || aobject[0].equals("CDS")
								|| aobject[0].equals("NMCE") || aobject[0].equals("ICEX")
								|| aobject[0].equals("DGCX") || aobject[0].equals("NSEL") 
								|| aobject[0].equals("MCXSX") )
						{
							aobject[6] = cScripinfo.oSymbol;
							aobject[7] = getExpDate(cScripinfo.iExpiryDate,
									cScripinfo.oExchange).toString();

							if (aobject[0].equals("NSEL")) {
								aobject[8] = "XX";
							} else {
								aobject[8] = cScripinfo.sOptionType;
							}

							float arg1 = cScripinfo.iMultiplier
									* ((int) Math.pow(10.0, cScripinfo.shPrecision));
							if(cScripinfo.oSymbol.startsWith("FUT"))
								   aobject[9]="0";
								else
								   aobject[9] = String.valueOf(cScripinfo.iStrikePrice
									/ arg1);
							aobject[10] = String
									.valueOf(cScripinfo.iExpiryDate);
							aobject[11] = String
									.valueOf(cScripinfo.iBoardLotQty);
						}
						if(cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO")
								|| cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX")
								|| cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("CDS") 
								|| cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("ICEX")
								|| cScripinfo.oExchange.equals("DGCX") || cScripinfo.oExchange.equals("NSEL") 
								|| cScripinfo.oExchange.equals("MCXSX")){
							aobject[12] =sName;
						}
						else{
						aobject[12] = cScripinfo.oScripName;	
						}
						aobject[13] = cScripinfo.sTradingSym;
						aobject[14] = new Boolean(oOtype);
						Short  sObj=new Short(cScripinfo.shPrecision);
						// The sell array orders its fields differently from the buy array.
						// Precision sits at index 15 here, but at index 21 for a buy, and
						// TriggerPerc, Ltp, DiffTc and the unit fields are shifted by one.
						// OrderFrame receives both arrays, so reordering either side changes what
						// it reads at each index.
						aobject[15]=sObj;
						aobject[16] = TriggerPerc;
						String sType = "S";
						String sMtouchLine = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue());
						// default ltp is 0 if the buy rate is empty or not positive
						String Ltp="0";
						 if((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue())!="" && 
						 Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue()))>0)
							   Ltp=(String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue());
						 // default diff from ltp is 0  
						 	String DiffTc="0";
							DecimalFormat df;
							if(aobject[0].equals("CDS"))
								df=new DecimalFormat("#.####");
							else
								df=new DecimalFormat("#.##");
							
							try{
							// The trigger price for a sell sits TriggerPerc percent above Ltp.
							// With Ltp 200 and TriggerPerc "2", that is 200 + 4 = 204. This
							// mirrors the buy side, which subtracts.
							DiffTc = String.valueOf(df.format(Double.parseDouble(Ltp) + ((Double.parseDouble(Ltp))*(Double.parseDouble(TriggerPerc)/100))));
							
							}
							catch(Exception ex){
							}
							
							aobject[17] = Ltp;
							aobject[18] = DiffTc;
							aobject[19] = cScripinfo.sTradeUnits;
							aobject[20] = cScripinfo.sPriceUnits;
							aobject[21] = cScripinfo.sPriceQuoteUnits;
						try{
						if(nseSellFrame.isShowing()){
							nseSellFrame.dispose();
						}}
						catch(Exception ex){
							
						}
						
						nseSellFrame = new OrderFrame(QuoteApplet.this, sType,sMtouchLine,aobject, oOtype);
						nseSellFrame.jtTotalQty.requestFocusInWindow();
						try{
						if(nseBuyFrame.isShowing()){
							nseBuyFrame.dispose();
						}}
						catch(Exception ex){
							
						}
						nseSellFrame.setVisible(true);
					} catch (Exception ex) 
					{
					}
					}}
			}
	}

	/**
	 * Shows graph window for the selected stock
	 */
	public void showGraph() {
		Object[] aobject = new Object[7];
		String sTradeSymb=table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
		String sExch=table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
		CScripInfo cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
		aobject[0] = cScripinfo.oExchange;
		aobject[1] = cScripinfo.oScripName;
		aobject[2] = cScripinfo.oScripNo;
		try {
			// Only NSE sends its symbol with an empty rate. Other exchanges send "nodata" and the
			// last traded rate. On any exception, the fallback is "nodata" and "0".
			if (aobject[0].equals("NSE")) {
				aobject[3] = cScripinfo.oSymbol;
				aobject[4] = "";
			} else {
				aobject[3] = "nodata";
				aobject[4] = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())+"";

			}
		} catch (Exception ex) {
			aobject[3] = "nodata";
			aobject[4] = "0";
		}

		aobject[5] = "Buy";
		aobject[6] = "nodata";
		// This condition is always true, so aobject[6] is always a single space.
		if (aobject[6].equals("nodata")) {
			aobject[6] = " ";
		}

		try {
			win.call("showGraph", aobject);

		} catch (JSException e) {

		} catch (Exception ex) {
		}

	}
	  /**
	   * Name holds only the latest value, while oMw keeps every value ever set, duplicates
	   * included.
	   */
	  public void SetMw(String value) {
		  Name =value;
		  oMw.add(value);
	  }
	  
	  public String GetMw() {
		return Name;
		  
	  }
	  
	  /**
	   * This matching ignores case. An unknown or unlisted exchange returns "". Ex must not be
	   * null.
	   */
	  public String GetExchnages(String Ex) {
		 String Exchange="";
		 if(Ex.equalsIgnoreCase("NSE")) {
			 Exchange="nse_cm";
			}
			else if(Ex.equalsIgnoreCase("BSE")){
			  Exchange="bse_cm";
			}
			else if(Ex.equalsIgnoreCase("MCX")){
			  Exchange="mcx_fo";
			  }
			else if(Ex.equalsIgnoreCase("NMCE")){
			  Exchange="nmc_fo";}
			else if(Ex.equalsIgnoreCase("NFO")){
			  Exchange="nse_fo";
			  }
			else if(Ex.equalsIgnoreCase("NCDEX")){
			  Exchange="ncx_fo";
			   }
			else if(Ex.equalsIgnoreCase("ICEX")){
			  Exchange="icx_fo";
			   }
			else if(Ex.equalsIgnoreCase("CDS")){
			  Exchange="cde_fo";
			   }
			else if(Ex.equalsIgnoreCase("DGCX")){
			  Exchange="dgx_fo";
			   }
			else if(Ex.equalsIgnoreCase("NSEL")){
			  Exchange="nsel_sm";
			  }
			else if(Ex.equalsIgnoreCase("MCXSX")){
			  Exchange="mcx_sx";
			  }
			else if(Ex.equalsIgnoreCase("BFO")){
			  Exchange="bse_fo";
			   }
			else if(Ex.equalsIgnoreCase("MCXSXCM")){
			  Exchange="mcx_cm";
			}
			else if(Ex.equalsIgnoreCase("MCXSXFO")){
			  Exchange="mcx_cmfo";
			}
	return Exchange;
		 
	  }
	  
	  public void refreshMarketWatch1()
		{
			// The selected combo index, as a string, is the key into oMWWatch. A missing key
			// throws a NullPointerException.
			tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());		
		}

		public void refreshMarketWatch1(String mw)
		{
			System.out.println("mw === " + mw);
			try{
			lPortfolios.removeAllItems();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// SetMW and sPortfolio are set before GetPortfolios runs, so that call can see which
			// watch list to select once the combo is refilled.
			SetMW = true;
			sPortfolio = mw;
			tClientThread.GetPortfolios();
		}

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
    
    /**
     * Parses "R|G|B", for example "0|128|255", into a Color. Missing parts stay at 255, so an
     * empty string gives white. Tokens after the third are ignored. A bad number stops the parse
     * but keeps the parts already read. The Color constructor is outside the try, so a part
     * outside 0-255 still throws.
     */
    Color setColor(String Str) {
        int i=0;
        
        int Red=255;
        int Green=255;
        int Blue=255;
        try {
            StringTokenizer st =new StringTokenizer(Str,"|");
            while(st.hasMoreTokens() ) {
                String Strtemp=st.nextToken();
                
                switch(i) {
                    case 0: Red=new Integer(Strtemp).intValue();
                    break;
                    case 1: Green=new Integer(Strtemp).intValue();
                    break;
                    case 2: Blue=new Integer(Strtemp).intValue();
                    break;
                }
                i=i+1;
            }
        }catch (Exception e) {
        }
        return new Color(Red,Green,Blue);
    }
    
    /**
     * Builds the feed thread from the connection fields. Those fields must already be set when
     * this is called.
     */
    public HandleMessageThread CreateNewThread() {
        return new HandleMessageThread(this,MWServerIp,clntid,sPortfolio, host, port, BackupMWServerIp, BackupPort);
    }

    
    /**
     * Repaints row rowIndex from one feed record. The scrip lookups below run outside the try, so
     * a key of scrip number plus exchange that has no entry in oQuoteMap throws to the caller
     * before any cell changes.
     */
    public void updateRow(CTouchLineInfo aTFeedInfo) {
        // Rates are shown with exactly the scrip's own number of decimals.
        NumFormat1.setMaximumFractionDigits(((CScripInfo) (oQuoteMap.get("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange))).shPrecision);
        NumFormat1.setMinimumFractionDigits(((CScripInfo) (oQuoteMap.get("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange))).shPrecision);
        
        int BoardLot = ((CScripInfo) (oQuoteMap.get("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange))).iBoardLotQty;
        
        // Stored before any cell is touched, so it is kept even if the repaint below fails
        // partway.
        oTradToTrad.put("" + aTFeedInfo.oScripNo + aTFeedInfo.oExchange, aTFeedInfo.sTrdToTrd);
		
         // quantities are shown in lots unless the segment is configured for weights
         boolean bFlag = false;
         
           // FlagLots is a comma-separated list of "segment|mode" pairs. Empty items are skipped.
           // When several entries match the exchange, the last one wins. An item without "|"
           // throws here, outside the try.
           String[] mySplitResult = FlagLots.split("\\,", -1);
                                    
                                    for (String sData : mySplitResult) {
				if(!sData.equals("")) {
                                        String[] SplitResult = sData.split("\\|", -1);
                                        
                                        // Every mode other than "Weights" turns on lot display. In
                                        // lot mode, quantities are divided by the board lot with
                                        // integer division, so 250 with a lot of 100 shows 2.
                                        if(SplitResult[0].equals("ncx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("NCDEX") || aTFeedInfo.oExchange.equalsIgnoreCase("MCX"))){
                                                bFlag = !SplitResult[1].equals("Weights");
                                        }
                                        if(SplitResult[0].equals("mcx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("MCX") || aTFeedInfo.oExchange.equalsIgnoreCase("MCX"))){
					 	bFlag = !SplitResult[1].equals("Weights");						
					}
					
                                        if(SplitResult[0].equals("dgx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("DGCX") || aTFeedInfo.oExchange.equalsIgnoreCase("DGCX"))){
					 	bFlag = !SplitResult[1].equals("Weights");						
					}
                                        
                                         if(SplitResult[0].equals("nmc_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("NMCE") || aTFeedInfo.oExchange.equalsIgnoreCase("NMCE"))){
                                                bFlag = !SplitResult[1].equals("Weights");						
					}

                                         if(SplitResult[0].equals("icx_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("ICEX") || aTFeedInfo.oExchange.equalsIgnoreCase("ICEX"))){
                                                bFlag = !SplitResult[1].equals("Weights");						
					}
                                         
                                        if(SplitResult[0].equals("nsel_sm") && (aTFeedInfo.oExchange.equalsIgnoreCase("NSEL") || aTFeedInfo.oExchange.equalsIgnoreCase("NSEL"))){
											bFlag = !SplitResult[1].equals("Weights");
										}
                                        
                                        if(SplitResult[0].equals("mcx_sx") && (aTFeedInfo.oExchange.equalsIgnoreCase("MCXSX") || aTFeedInfo.oExchange.equalsIgnoreCase("MCXSX"))){
                                                bFlag = !SplitResult[1].equals("Weights");						
					}
						
					if(SplitResult[0].equals("bse_fo") && (aTFeedInfo.oExchange.equalsIgnoreCase("BFO") || aTFeedInfo.oExchange.equalsIgnoreCase("BFO"))){
					 if(SplitResult[1].equals("Weights")) {
							bFlag = false;
						}
						else {
							bFlag = true;
							}
					}
					
					if(SplitResult[0].equals("mcx_cmfo") && (aTFeedInfo.oExchange.equalsIgnoreCase("MCXSXFO") || aTFeedInfo.oExchange.equalsIgnoreCase("MCXSXFO"))){
					 	bFlag = !SplitResult[1].equals("Weights");						
					}
				    }
				}
		 	// Any exception from here on aborts the rest of the update silently, including a zero
		 	// BoardLot in lot mode or a cell whose text will not parse. The colours set so far are
		 	// still pushed at the end.
		 	try
            {
            // Every sign value gives the same colour. The real up/down colouring comes from
            // oRowForColor.
            if(aTFeedInfo.bNetChgInd>0){
                switch ((int)aTFeedInfo.bNetChgInd) {
                    case '+':
                        table.setRowForeground(rowIndex, cUnchanged);
                    break;
                    case '-':
                        table.setRowForeground(rowIndex, cUnchanged);
                    break;
                    default:
                        table.setRowForeground(rowIndex, cUnchanged);
                    break;
                }
            }
            
            
            
	    // TradeSymbol is the one column assumed to be present. It has no null check.
	    table.setCell (rowIndex, ((Integer)oColumns.get ("TradeSymbol")).intValue(),((CScripInfo)(oQuoteMap.get(""+aTFeedInfo.oScripNo+aTFeedInfo.oExchange))).sTradingSym);
            
            if (oColumns.get("ScripName") != null) {
                table.setCell (rowIndex, ((Integer)oColumns.get ("ScripName")).intValue(),((CScripInfo)(oQuoteMap.get(""+aTFeedInfo.oScripNo+aTFeedInfo.oExchange))).oScripName);
            }
            
            
            // These columns are written back with their own current value. The feed leaves them
            // unchanged.
            if (oColumns.get("Exchange") != null) {
                table.setCell(rowIndex,((Integer)oColumns.get("Exchange")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Exchange")).intValue()));
            }
            if(oColumns.get("Instrument") != null)	{
                table.setCell(rowIndex,((Integer)oColumns.get("Instrument")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Instrument")).intValue()));
            }
            if(oColumns.get("ExpiryDate") != null)	{
                table.setCell(rowIndex,((Integer)oColumns.get("ExpiryDate")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("ExpiryDate")).intValue()));
            }
            if(oColumns.get("Symbol") != null)	{
                table.setCell(rowIndex,((Integer)oColumns.get("Symbol")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Symbol")).intValue()));
            }
            if(oColumns.get("Instrument") != null)	{
                // Futures have no strike or option type, so those cells show dashes.
                if( ((String)table.getCell(rowIndex,((Integer)oColumns.get("Instrument")).intValue())).startsWith("FUT")) {
                    if(oColumns.get("StrikePrice") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("StrikePrice")).intValue()," --      ");
                    }
                    if(oColumns.get("Option") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("Option")).intValue()," --      ");
                    }
                }
                
                else	{
                    if(oColumns.get("StrikePrice") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("StrikePrice")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("StrikePrice")).intValue()));
                    }
                    if(oColumns.get("Option") != null)	{
                        table.setCell(rowIndex,((Integer)oColumns.get("Option")).intValue(),table.getCell(rowIndex,((Integer)oColumns.get("Option")).intValue()));
                    }
                }
            }
                if (oColumns.get ("BuyQty") != null) {
                    // Each numeric cell is compared with its previous text before that text is
                    // overwritten. Moving the setCell call first would make every comparison read
                    // the new value. An equal value counts as up.
                    if(aTFeedInfo.iBuyQty>=0){
                        String StrValue=((String)table.getCell (rowIndex, ((Integer)oColumns.get ("BuyQty")).intValue()));
                        if(StrValue.length()>0) {
                            // The old text may be a lot count while the new value is raw, so the
                            // comparison mixes units whenever lot mode is on.
                            if(aTFeedInfo.iBuyQty>=Integer.parseInt(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 0);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 0);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;

                            }
                        }
                        if(bFlag){
                            table.setCell (rowIndex, ((Integer)oColumns.get("BuyQty")).intValue(),String.valueOf((aTFeedInfo.iBuyQty/BoardLot)));
                        }
                        else{
                            table.setCell (rowIndex, ((Integer)oColumns.get("BuyQty")).intValue(),String.valueOf((aTFeedInfo.iBuyQty)));
                        }
                    }
                }
                
                
                
                if (oColumns.get ("BuyRate")!= null) {
                    // Integer.MIN_VALUE means "no value" in the feed, so the cell keeps its old
                    // content.
                    if(aTFeedInfo.iBuyRate>Integer.MIN_VALUE){
                         String StrValue=((String)table.getCell (rowIndex, ((Integer)oColumns.get ("BuyRate")).intValue()));
                         // "ATO" is not numeric, so no comparison is made against it.
                         if(StrValue.length()>0 && !StrValue.equals("ATO")){
                            if(aTFeedInfo.iBuyRate>=Double.parseDouble(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 1);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 1);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        // this rate value marks an at-the-open order
                        if(aTFeedInfo.iBuyRate==Integer.MIN_VALUE+2){
                            table.setCell (rowIndex, ((Integer)oColumns.get ("BuyRate")).intValue(),"ATO");
                        }else
                            table.setCell (rowIndex, ((Integer)oColumns.get ("BuyRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iBuyRate)));
                    }		
                }
                
                if (oColumns.get ("SellRate")!= null) {
                    if(aTFeedInfo.iSellRate>Integer.MIN_VALUE){
                        String StrValue=((String)table.getCell (rowIndex, ((Integer)oColumns.get ("SellRate")).intValue()));
                        if(StrValue.length()>0 && !StrValue.equals("ATO")){
                            if(aTFeedInfo.iSellRate>=Double.parseDouble(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 3);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 3);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        if(aTFeedInfo.iSellRate==Integer.MIN_VALUE+2){
                            table.setCell (rowIndex, ((Integer)oColumns.get ("SellRate")).intValue(),"ATO");
                        }else
                            table.setCell (rowIndex, ((Integer)oColumns.get ("SellRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iSellRate)));			
                    }
                }
                
                if (oColumns.get ("SellQty") != null  ) {
                    if(aTFeedInfo.iSellQty>=0){
                        String StrValue =(String)table.getCell (rowIndex,((Integer)oColumns.get ("SellQty")).intValue());
                        if(StrValue.length()>0) {
                            if(aTFeedInfo.iSellQty>=Integer.parseInt(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 2);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 2);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        
                        if(bFlag){
                            table.setCell (rowIndex, ((Integer)oColumns.get("SellQty")).intValue(),String.valueOf((aTFeedInfo.iSellQty/BoardLot)));
                            
                        }
                        else{
                            table.setCell (rowIndex,((Integer)oColumns.get("SellQty")).intValue(),String.valueOf((aTFeedInfo.iSellQty)));
                        }
                    }
                }
                                
                
                if (oColumns.get ("LTRate")!= null)	{	
                    if(aTFeedInfo.iLTRate>Integer.MIN_VALUE){
                        
                        String StrValue=((String)table.getCell (rowIndex,((Integer)oColumns.get ("LTRate")).intValue()));
                        if(StrValue.length()>0) {
                            // parseDouble is applied to the formatted text. If that text does not
                            // parse, the exception ends the whole update.
                            if(aTFeedInfo.iLTRate>=Double.parseDouble(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 4);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 4);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }
                        }
                        table.setCell (rowIndex, ((Integer)oColumns.get ("LTRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iLTRate)));
                    }
                }
                
                if (oColumns.get ("LTTime")!= null)	{
                    // A zero or missing time leaves the old time in place.
                    if(aTFeedInfo.lFeedTime>0){
                        table.setCell (rowIndex, ((Integer)oColumns.get ("LTTime")).intValue(),convert(aTFeedInfo.lFeedTime+""));
                    }
                }
                
                if (oColumns.get ("LTQty")!= null)	{
                    // Only a positive quantity replaces the cell. A zero keeps the previous trade
                    // quantity shown.
                    if(aTFeedInfo.iLTQty>0) {
                        
                        String StrValue= (String)table.getCell (rowIndex, ((Integer)oColumns.get ("LTQty")).intValue());
                        
                        if(StrValue.length()>0) {
                            if(aTFeedInfo.iLTQty>=Integer.parseInt(StrValue)){
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 6);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;
                            }else {
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 6);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                oVec=null;                               
                            }
                        }
						
						if(bFlag){
							table.setCell (rowIndex, ((Integer)oColumns.get("LTQty")).intValue(),String.valueOf((aTFeedInfo.iLTQty/BoardLot)));
							
						}
						else{
							table.setCell (rowIndex,((Integer)oColumns.get("LTQty")).intValue(),String.valueOf((aTFeedInfo.iLTQty)));
						}
                        
                    }
                }
                
                if (oColumns.get ("Volume")!= null)	{
                    // Only a positive volume replaces the cell. A zero keeps the previous volume
                    // shown.
                    if(aTFeedInfo.iCumTrade>0) {
						if(bFlag){
							table.setCell (rowIndex, ((Integer)oColumns.get("Volume")).intValue(),String.valueOf((aTFeedInfo.iCumTrade/BoardLot)));
							
						}
						else{
							table.setCell (rowIndex,((Integer)oColumns.get("Volume")).intValue(),String.valueOf((aTFeedInfo.iCumTrade)));
						}                    }
                }
                
               
                
                
                
                
                if(aTFeedInfo.oExchange!= null) {
                    // When the feed sends a net change, it is taken as hundredths of a percent.
                    // For example, 1234 shows as 12.34.
                    if (aTFeedInfo.iNetChange != Integer.MIN_VALUE)	{
                        if (oColumns.get("%Change")!= null){
                            String sPerChange;
                            sPerChange = String.valueOf(NumFormat.format(new Double(aTFeedInfo.iNetChange / 100.0d)));
                            table.setCell (rowIndex,((Integer)oColumns.get("%Change")).intValue(),sPerChange);
                        }
                        
                        
                        
                        if (oColumns.get("CloseRate")!= null) {
                            table.setCell(rowIndex,((Integer)oColumns.get("CloseRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iCloseRate)));
                        }
                        
                    }
                    else if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE){
                        
                        if (oColumns.get("%Change")!= null)  {
                            
                            if(isNumber(aTFeedInfo.iLTRate) && isNumber(aTFeedInfo.iCloseRate)){
                                if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE && aTFeedInfo.iLTRate>Integer.MIN_VALUE ) {
                                    String sPerChange;
                                    sPerChange = String.valueOf(NumFormat.format((((float)(aTFeedInfo.iLTRate - aTFeedInfo.iCloseRate)*100)/(float)aTFeedInfo.iCloseRate)));
                                    // The sign is read back from the formatted string, so the
                                    // up/down colour follows what is displayed.
                                    if( Float.parseFloat(sPerChange)>= 0.0f){
                                        Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                        oVec.setElementAt(cUp, 5);
                                        oRowForColor.setElementAt(oVec, rowIndex);
                                        oVec=null;
                                    }else if( Float.parseFloat(sPerChange)< 0.0f){
                                        Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                        oVec.setElementAt(cDown, 5);
                                        oRowForColor.setElementAt(oVec, rowIndex);
                                        oVec=null;
                                    }
                                    table.setCell (rowIndex,((Integer)oColumns.get("%Change")).intValue(),sPerChange);
                                }
                            }
                        }
                        
                        if (oColumns.get("CloseRate")!= null)  {
                            table.setCell(rowIndex,((Integer)oColumns.get("CloseRate")).intValue(),String.valueOf(NumFormat1.format(aTFeedInfo.iCloseRate)));
                        }
                    }
                    
                }
                
                if (oColumns.get("Trend")!= null)  {
                    if(isNumber(aTFeedInfo.iLTRate) && isNumber(aTFeedInfo.iCloseRate)){
                        if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE  && aTFeedInfo.iLTRate>Integer.MIN_VALUE){
                            if (aTFeedInfo.iLTRate > aTFeedInfo.iCloseRate)  	{
                                // The try lets the trend colour still be recorded if writing the
                                // symbol fails.
                                try{
                                    table.setCell (rowIndex, ((Integer)oColumns.get ("Trend")).intValue(),"+");
                                }catch(Exception e){
                                    
                                }
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 7);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                table.setRowForegroundColor(oRowForColor);
                                oVec=null;
                                
                            }	else if (aTFeedInfo.iLTRate < aTFeedInfo.iCloseRate)	{
                                try{
                                    table.setCell (rowIndex, ((Integer)oColumns.get ("Trend")).intValue(),"-");
                                }catch(Exception e){
                                    
                                }
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cDown, 7);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                table.setRowForegroundColor(oRowForColor);
                                oVec=null;
                                
                            }	else 	{   
                                Vector oVec= (Vector)(oRowForColor.get(rowIndex));
                                oVec.setElementAt(cUp, 7);
                                oRowForColor.setElementAt(oVec, rowIndex);
                                table.setRowForegroundColor(oRowForColor);
                                oVec=null;
                                table.setCell (rowIndex, ((Integer)oColumns.get ("Trend")).intValue(), "=");
                            }	
                        }
                    }
                }
                
                
                if (oColumns.get ("NetChange")!= null) {
                    if(isNumber(aTFeedInfo.iLTRate) && isNumber(aTFeedInfo.iCloseRate)){
                        if(aTFeedInfo.iCloseRate>Integer.MIN_VALUE && aTFeedInfo.iLTRate>Integer.MIN_VALUE){
                            
                            table.setCell (rowIndex, ((Integer)oColumns.get ("NetChange")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iLTRate - aTFeedInfo.iCloseRate)));
                            
                        }				
                    }
                }
                if (oColumns.get ("OpenRate")!= null) {
                    if(aTFeedInfo.iOpenRate>Integer.MIN_VALUE){
                        table.setCell (rowIndex, ((Integer)oColumns.get ("OpenRate")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iOpenRate)));
                    }				
                }
                
                // A column index of -1 marks High as present but not shown.
                if (oColumns.get ("High")!= null && ((Integer)oColumns.get("High")).intValue() != -1) {
                    if(aTFeedInfo.iHiRate>Integer.MIN_VALUE)
                        table.setCell (rowIndex, ((Integer)oColumns.get ("High")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iHiRate)));
                }
                
                if (oColumns.get ("Low")!= null) 	{
                    if(aTFeedInfo.iLoRate>Integer.MIN_VALUE)
                        table.setCell (rowIndex, ((Integer)oColumns.get ("Low")).intValue(), String.valueOf(NumFormat1.format(aTFeedInfo.iLoRate)));
                }
                
                
                if (oColumns.get("OpenInt")!= null) {
                    // Only a positive open interest replaces the cell. A zero keeps the previous
                    // figure.
                    if(aTFeedInfo.iOpenInterest>0){
			if(bFlag){
				table.setCell (rowIndex,((Integer)oColumns.get("OpenInt")).intValue(),String.valueOf(NumFormat.format(new Double((aTFeedInfo.iOpenInterest/BoardLot)))));
			}else{
                        table.setCell (rowIndex,((Integer)oColumns.get("OpenInt")).intValue(),String.valueOf(NumFormat.format(new Double(aTFeedInfo.iOpenInterest))));
			}
                    }
                }
                
                if (oColumns.get("TotalBuyQuantity")!= null) {
                    // These totals arrive as text. An empty string means no update. In lot mode
                    // the text must parse as an int, or the update ends.
                    if(!aTFeedInfo.iTotalBuyQuantity.equals("")){
			if(bFlag){
				table.setCell (rowIndex,((Integer)oColumns.get("TotalBuyQuantity")).intValue(),new String((Integer.parseInt(aTFeedInfo.iTotalBuyQuantity)/BoardLot)+""));
			}else{
                        table.setCell (rowIndex,((Integer)oColumns.get("TotalBuyQuantity")).intValue(),aTFeedInfo.iTotalBuyQuantity);
			}
                    }
                }
                
                if (oColumns.get("TotalSellQuantity")!= null) {
                    if(!aTFeedInfo.iTotalSellQuantity.equals("")){
			if(bFlag){
				table.setCell (rowIndex,((Integer)oColumns.get("TotalSellQuantity")).intValue(),new String(Integer.parseInt(aTFeedInfo.iTotalSellQuantity)/BoardLot +""));
			}else{
						table.setCell (rowIndex,((Integer)oColumns.get("TotalSellQuantity")).intValue(),aTFeedInfo.iTotalSellQuantity);
					}
                    }
                }
                
        }catch (Exception e) {
        }
            
        // The colours are pushed once more outside the try, so changes recorded before an
        // exception still show.
        table.setRowForegroundColor(oRowForColor);
    }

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

	/**
	 * Fills one market-watch row for a scrip and records it in the quote, symbol and row maps.
	 * iUpdateRow is the target table row. Errors are printed and the row is left as it was.
	 */
	public void AddNewScrip(CScripInfo cscripinfo, int iUpdateRow)
	{
		try
		{
	   	        if (table != null)
			{
				String sRow[] = new String[ColumnCount];
				// TradeSymbol is required. If the column is missing, the cast or unboxing fails
				// and the whole add is skipped. The columns below are optional and use -1 to mean
				// absent.
				int iTSNo=((Integer)oColumns.get("TradeSymbol")).intValue();	

				
				int iSNo=-1,iExch=-1,iInstr=-1,iExp=-1,iOpt=-1,iStrk=-1,iSym=-1;

				
				try{
					iSNo=((Integer)oColumns.get("ScripName")).intValue(); //From Table
				}catch(Exception e){iSNo=-1;}

				try{
					iExch=((Integer)oColumns.get("Exchange")).intValue(); //From Table
				}catch(Exception e){iExch=-1;}

				try{
					iInstr=((Integer)oColumns.get("Instrument")).intValue(); //From Table
				}catch(Exception e){iInstr=-1;}

				try{
					iExp=((Integer)oColumns.get("ExpiryDate")).intValue();
				}catch(Exception e){iExp=-1;}

				try{
					iOpt=((Integer)oColumns.get("Option")).intValue(); //From Table
				}catch(Exception e){iOpt=-1;}

				try{
					iStrk=((Integer)oColumns.get("StrikePrice")).intValue(); //From Table
				}catch(Exception e){iStrk=-1;}

				try{
					iSym=((Integer)oColumns.get("Symbol")).intValue(); //From Table
				}catch(Exception e){iSym=-1;}

				 

				oScrip = cscripinfo;			
				// iRow counts every add, including adds that overwrite an existing iUpdateRow, so
				// it can run ahead of the real row count.
				iRow++;
				// Quotes are looked up by scrip number plus exchange, while oScripMap below is
				// keyed by trading symbol plus exchange. Table lookups in destroy, GetQuotes and
				// RMSholdingReport depend on the second key.
				oQuoteMap.put(oScrip.oScripNo+oScrip.oExchange,oScrip);

			

				System.out.println("Adding in Script Map ---->" + oScrip.sTradingSym);
				// Both parts are trimmed here, and readers trim the cell text before
				// concatenating, so the keys match.
				oScripMap.put(oScrip.sTradingSym.trim()+oScrip.oExchange.trim(), oScrip);
				
				int k=0;

				for(k=0;k<ColumnCount;k++)
					sRow[k] = "";

				sRow[iTSNo]     = oScrip.sTradingSym;      //Trading Symbol

				if(iSNo!=-1)
					sRow[iSNo]      = oScrip.oScripName;


				if(iExch!=-1)
					sRow[iExch] = oScrip.oExchange;

					
				// For BSE the Instrument column shows the scrip number. Derivative exchanges
				// overwrite it with oSymbol below.
				if(iInstr!=-1 && oScrip.oExchange.equals("BSE"))
					sRow[iInstr] = oScrip.oScripNo;
					

				// Derivative and commodity segments get instrument, expiry, strike and option
				// cells. Cash segments such as NSE and MCXSXCM skip this block.
				if (oScrip.oExchange.equals("MCXSXFO") || oScrip.oExchange.equals("BFO") ||oScrip.oExchange.equals("CDS") || oScrip.oExchange.equals("NFO") || oScrip.oExchange.equals("NCDEX")
						|| oScrip.oExchange.equals("MCX") || oScrip.oExchange.equals("NMCE") || oScrip.oExchange.equals("ICEX") || oScrip.oExchange.equals("DGCX") || oScrip.oExchange.equals("NSEL") || oScrip.oExchange.equals("MCXSX")/*For Futures*/)
				{
					table.setRowForeground(iUpdateRow,cUnchanged);

					table.setRowBackground(iUpdateRow,cNSE);


					if(iInstr!=-1)
						sRow[iInstr] = oScrip.oSymbol;


					if(iExp!=-1)
						sRow[iExp] =  getExpDate(oScrip.iExpiryDate,oScrip.oExchange);

					// Futures have no strike or option, so those cells get a placeholder instead
					// of a number.
					if (!oScrip.oSymbol.startsWith("FUT"))
					{
						// Strike is stored as a scaled integer: e.g. iStrikePrice 525000 with
						// iMultiplier 1 and shPrecision 2 gives 525000 / (1 * 100) = 5250.0.
						float fStrkPr=(float)oScrip.iStrikePrice / (float)(oScrip.iMultiplier * Math.pow(10, oScrip.shPrecision));
						
						
						// Any negative result is shown as -1, so every negative strike displays
						// the same way.
						if(fStrkPr< 0)
							fStrkPr= -1;


						if(iStrk!=-1)				        
							sRow[iStrk] = String.valueOf(NumFormat.format(fStrkPr));
					}else
					{
						if(iStrk!=-1)
							sRow[iStrk] = " --      ";
					}


					if (oScrip.oSymbol.startsWith("FUT"))
					{
						if(iOpt!=-1)
							sRow[iOpt] = " --      ";

					}
					else
					{
						if(oScrip.sOptionType!=null && iOpt!=-1)
							sRow[iOpt] = oScrip.sOptionType;

					} 
					
				}


				if( iSym!=-1 )
				{
					if( oScrip.oExchange.equals("NSE")) 
					{
						sRow[iSym]       = oScrip.oSymbol;
					}
					
					// This is not an else-if of the NSE test, so an NSE row passes through this
					// chain as well. None of the later branches match NSE, so its Symbol cell
					// keeps oSymbol.
					if( oScrip.oExchange.equals("MCXSXCM"))
					{
						sRow[iSym]       = oScrip.oSymbol;
					}
					else if( oScrip.oExchange.equals("BSE")) 
					{   
						sRow[iSym]       = oScrip.oScripNo; 
					}
					else if( oScrip.oExchange.equals("NFO") || oScrip.oExchange.equals("CDS")) 
					{

						// Takes the symbol as the part of the scrip name before the first "--". If
						// the name has no "--", indexOf returns -1 and substring throws, which
						// skips the rest of the row through the outer catch.
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));

					}
					else if( oScrip.oExchange.equals("NCDEX")) 
					{

						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));

					}
					else if( oScrip.oExchange.equals("MCX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("NMCE")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("ICEX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("DGCX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("NSEL")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("MCXSX")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("BFO")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}
					else if( oScrip.oExchange.equals("MCXSXFO")) 
					{
						sRow[iSym]       = oScrip.oScripName.substring(0,oScrip.oScripName.indexOf("--"));
					}

				}
				// Both row maps are keyed on scrip number plus exchange, the same key as
				// oQuoteMap, so that one scrip number listed on two exchanges gets two separate
				// rows.
				oSelectRow.put(oScrip.oScripNo+oScrip.oExchange,new Integer(iUpdateRow+""));
				// The reverse map has to stay the exact inverse of oSelectRow. If a row is reused
				// with a new scrip, the old key in oSelectRow still points at this row.
				oRevSelectRow.put(new Integer(iUpdateRow+""),oScrip.oScripNo+oScrip.oExchange);
				table.setRow(iUpdateRow, sRow);
				// a fresh set of the 8 cell colours updateRow keeps per row; null keeps the row's colours until a tick
				oRowForColor.setSize(Math.max(oRowForColor.size(), iUpdateRow + 1));
				oRowForColor.set(iUpdateRow, new Vector(Collections.nCopies(8, (Color) null)));
				table.setRowForeground(iUpdateRow,cUnchanged);
				table.setRowBackground(iUpdateRow,cNSE);
			}
		}
		catch (Exception sq)
		{
			sq.printStackTrace();
		}
	}

 	
 
 	
 
 /********** Utility Methods **************/
 public void SetExchangeTime(Date dt)
 {
	try
	{
	 	lblFeedTime.setText("Time : " + dt);
	 	lblStatus.setText("Receiving data from the server...");
    }
	catch (Exception ee)  {ee = null;}

 }
 public void SetMarketStatus(CMarketStat cMStat)
 {
	try
   	{
		String sExchange;

		
		// Each feed code updates only its own cached status. The label is then refreshed for
		// whichever exchange the combo currently shows, so a status for another exchange is stored
		// but not displayed yet.
		if (cMStat.sExch.equals("nse_cm"))
			sNse = cMStat.sNse.trim();
	 	else if (cMStat.sExch.equals("bse_cm"))
	 		sBse = cMStat.sBse.trim();
	 	else if (cMStat.sExch.equals("nse_fo"))
	 		sNfo = cMStat.sNfo.trim();
	 	else if (cMStat.sExch.equals("ncx_fo"))
        	sNcdex = cMStat.sNcdex.trim();
        else if (cMStat.sExch.equals("mcx_fo"))
        	sMcx = cMStat.sMcx.trim();
        else if (cMStat.sExch.equals("cde_fo"))
        	sCfo = cMStat.sCfo.trim();
        else if (cMStat.sExch.equals("nmc_fo"))
        	sNmce = cMStat.sNmce.trim();
        else if (cMStat.sExch.equals("icx_fo"))
            sIcx = cMStat.sIcx.trim();
        else if (cMStat.sExch.equals("dgx_fo"))
            sDgcx = cMStat.sDgcx.trim();
        else if (cMStat.sExch.equals("nsel_sm"))
        	sNsel = cMStat.sNsel.trim();
        else if (cMStat.sExch.equals("mcx_sx"))
        	sMcxSx = cMStat.sMcxSx.trim();
        else if (cMStat.sExch.equals("bse_fo"))
        	sBseFo = cMStat.sBseFo.trim();
        else if (cMStat.sExch.equals("mcx_cm"))
        	sMcxCm = cMStat.sMcxCm.trim();
        else if (cMStat.sExch.equals("mcx_cmfo"))
        	sMcxFo = cMStat.sMcxCmFo.trim();
        
		 
		 
		// The label shows an exchange's status only after a message for that exchange has arrived.
		// Until then it shows the "Status Not Available" default.
		sExchange = (String)cStat.getSelectedItem();

		 
		if (sExchange.trim().equals("NSE")){
	        lblStat.setText(sNse);
	     }
	    else if(sExchange.trim().equals("BSE")){
			lblStat.setText(sBse);
	     }
		else if (sExchange.trim().equals("NFO")) {
			lblStat.setText(sNfo);
	    }
		else if (sExchange.trim().equals("NCDEX")) {
				lblStat.setText(sNcdex);
		}
		else if (sExchange.trim().equals("MCX")) {
				lblStat.setText(sMcx);
		}
		else if (sExchange.trim().equals("CDS")) {
				lblStat.setText(sCfo);
		}
		else if (sExchange.trim().equals("NMCE")) {
				lblStat.setText(sNmce);
		}
		else if (sExchange.trim().equals("ICEX")) {
			lblStat.setText(sIcx);
		}
		else if (sExchange.trim().equals("DGCX")) {
			lblStat.setText(sDgcx);
		}
		else if (sExchange.trim().equals("NSEL")) {
			lblStat.setText(sNsel);
		}
		else if (sExchange.trim().equals("MCXSX")) {
			lblStat.setText(sMcxSx);
		}
		
		else if (sExchange.trim().equals("BFO")) {
			lblStat.setText(sBseFo);
		}
		
		else if (sExchange.trim().equals("MCXSXCM")) {
			lblStat.setText(sMcxCm);
		}
		
		else if (sExchange.trim().equals("MCXSXFO")) {
			lblStat.setText(sMcxFo);
		}
		
		

		
	}
	catch (Exception ee) {}
	
 }
 /**
  * Saves the current watch list to the server before the feed thread is torn down. Any exception
  * silently stops the remaining steps, including setting bAppletDestroyed.
  */
 public void destroy()
  {
	try
   	{

		int iRowCount = table.getRowCount();
		String Scrip = "";
		String MarketWatch = "";
		if(iRowCount != 0)
		{
			MarketWatch = oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString(); //get the MarketWatchName
			// The saved string looks like "Name|EX|no1,EX|no2,", one segment per row in display
			// order, with a trailing comma.
			Scrip = MarketWatch + "|"; //get the MarketWatchName
			for(int i=0;i<iRowCount;i++)
			{
	         	// getRowIndex maps the displayed position to the model row, so the save follows
	         	// the on-screen order.
	         	String sTradeSymb = table.getCell( table.getRowIndex(i),((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
				String sExch      = table.getCell( table.getRowIndex(i),((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
				CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				String sScripNo   = cScripinfo.oScripNo;
				String Ex		  = GetExchnages(sExch);
				Scrip = Scrip + Ex +"|" + sScripNo + ",";
			}			
		}
		
	 	
		// The watch is saved only when rows exist and the portfolio combo is enabled.
		if(iRowCount != 0 && lPortfolios.isEnabled() == true)
		{
			Vector oSubmit = new Vector(); //declare an Vector
			oSubmit.add(clntid); //add RMSID
			oSubmit.add(Scrip);	//add ALL ScripNo separated by , 
			oSubmit.add(MarketWatch); //add MarketWatchName
			URLConnection con = CommonFunctionQA.getServletConnection(QuoteApplet.this,"NESTSaveMarketWatch"); //get theMarketWatch MainServlet
			CommonFunctionQA.sendVectorgetString(con,oSubmit);			//send Vector 
			
		}
		
	 	// The disconnect runs before the cleanup and before the thread reference is dropped.
	 	tClientThread.DisconnectFromServer();		//Close All Input Output Streams
		
		tClientThread.CleanUpResources();		//ClearAll Th server Edit Fields
		tClientThread = null;			//Clear Thread
		
		bAppletDestroyed =true;       	//Applet Destroyed
		
	}
   	catch (Exception ee) {}
  }
 
 class focus_MouseAdapter implements MouseListener
 {
 	public void mouseReleased(MouseEvent me)
 	{
 		setFocus(); //setfocus to the MainTable
 	}

	public void mouseExited(MouseEvent me){}
 	public void mouseEntered(MouseEvent me){}
 	public void mousePressed(MouseEvent me){}
 	public void mouseClicked(MouseEvent me){}
 }
 
 /***** Data fetching part **********/
 
 public String[] TokenizeString(String sTip)
 {
	// Each of '^', '%' and '$' splits the tip on its own, and empty tokens are dropped. For
	// example, "a^b%%c" gives {a, b, c}.
	StringTokenizer st = new StringTokenizer(sTip,"^%$");
	String sTokens[] = new String[st.countTokens()];

	int i=0;
	while(st.hasMoreTokens())
	{
		sTokens[i] = st.nextToken();
		System.out.println(sTokens[i]);
		i++;
	}

	return sTokens;
}

void ExerciseOrder()
{
	Object[] obj = new Object[1];
        try
        {
                 obj[0] = "nse_fo";
               win.call("ExerciseOrder", obj);
        }
                catch(netscape.javascript.JSException jsEx)
        {
                System.out.println("Js Exception++++>" + jsEx);
        }
}

void ExchMsg()
{
	Object[] obj = new Object[1];
        try
        {
                 obj[0] = "";
               win.call("ExchMsg", obj);
        }
                catch(netscape.javascript.JSException jsEx)
        {
                System.out.println("Js Exception++++>" + jsEx);
        }
}

/**
 * Passes exchange feed code, scrip-name prefix, group and scrip number for the selected row to the
 * page's GetQuotes function. With an empty table it sends four empty strings.
 */
void GetQuotes()
{
	Object[] obj;
	String Sexch_temp = null;
	String sScripNm = null;
    String sScripN_m = null;
    String sGroup = null;
	
    if(table.getRowCount() != 0)
    {
        obj = new Object[4];
        System.out.println("Comin in if");
		String sTradeSymb = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
        String sExch      = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
		
		CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
		// This mapping matches the feed codes in SetMarketStatus except NMCE, which maps to
		// "nmce_fo" here and is matched as "nmc_fo" there. Any other exchange leaves the code
		// null.
		if (cScripinfo.oExchange.equals("NSE"))
			Sexch_temp = "nse_cm";
		else if (cScripinfo.oExchange.equals("BSE"))
			Sexch_temp = "bse_cm";
		else if (cScripinfo.oExchange.equals("NCDEX"))
			Sexch_temp = "ncx_fo";
		else if (cScripinfo.oExchange.equals("MCX"))
			Sexch_temp = "mcx_fo";
		else if (cScripinfo.oExchange.equals("NFO"))
			Sexch_temp = "nse_fo";
		else if (cScripinfo.oExchange.equals("CDS"))
			Sexch_temp = "cde_fo";
		else if (cScripinfo.oExchange.equals("NMCE"))
			Sexch_temp = "nmce_fo";
		else if (cScripinfo.oExchange.equals("ICEX"))
			Sexch_temp = "icx_fo";
		else if (cScripinfo.oExchange.equals("DGCX"))
			Sexch_temp = "dgx_fo";
		else if (cScripinfo.oExchange.equals("NSEL"))
			Sexch_temp = "nsel_sm";
		else if (cScripinfo.oExchange.equals("MCXSX"))
			Sexch_temp = "mcx_sx";
		else if (cScripinfo.oExchange.equals("BFO"))
			Sexch_temp = "bse_fo";
		else if (cScripinfo.oExchange.equals("MCXSXCM"))
			Sexch_temp = "mcx_cm";
		else if (cScripinfo.oExchange.equals("MCXSXFO"))
			Sexch_temp = "mcx_cmfo";
      
        
		 
        // Derivative exchanges send oSymbol as the group, and cash exchanges send the series. CDS
        // is not in this list, so it sends the series.
        if (cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX") || cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX")/*Added for Futures*/)
        	sGroup = cScripinfo.oSymbol;
        else
        	sGroup = cScripinfo.sSeries;
        
        sScripNm = cScripinfo.oScripName;
        int iIndex = sScripNm.indexOf("-");

        // Cuts the name at the first single "-", unlike the "--" used in AddNewScrip. A name
        // without "-" makes substring throw, and that exception is not caught here.
        sScripN_m = sScripNm.substring(0,iIndex); 
        obj[0] = Sexch_temp;
        obj[1] = sScripN_m;
        obj[2] = sGroup;  
        obj[3] = cScripinfo.oScripNo; 
         	
    }
    else
    {
        obj = new Object[4];
        obj[0] = "";
        obj[1] = "";
        obj[2] = "";
        obj[3] = "";
    }
    
	try
	{
		
		
			win.call("GetQuotes",obj);
	 	
	}
	catch(netscape.javascript.JSException jsexception)
        {
                System.out.println("Js Exception-->"+jsexception);
        }
  }

/**
 * When sHolding is "Y", this opens the holdings window and replaces any earlier one. Otherwise it
 * sends the selected row to the page's SecurityInfo function in the same format that GetQuotes
 * uses.
 */
void RMSholdingReport()
{
    SessionCheck();
    // The counter is reset after the session check on every call.
    check_count = 0;
    if (sHolding.equals("Y"))
    {
    	  if (!brmsHold)
		  {
			  rhold = new RMSHolding(QuoteApplet.this,sAccountId);
			  brmsHold = true;
			  rhold.show();
		  }
		  else
		  {
	    	  // The old window is closed before a new one takes its place, so at most one holdings
	    	  // window is shown.
	    	  if(rhold.isShowing())
	    		  rhold.dispose();
	    	  rhold = new RMSHolding(QuoteApplet.this,sAccountId);
	    	  rhold.show();
		  }
    }
    else
    {
    	String Sexch_temp = null;
        String sScripNm = null;
        String sScripN_m = null;
        String sGroup = null;
    	 Object[] obj;
    	if(table.getRowCount() != 0)
        {
            obj = new Object[4];
            System.out.println("Comin in if");
                String sTradeSymb = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
            String sExch      = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
                
                CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
                if (cScripinfo.oExchange.equals("NSE"))
                        Sexch_temp = "nse_cm";
                else if (cScripinfo.oExchange.equals("BSE"))
                        Sexch_temp = "bse_cm";
                else if (cScripinfo.oExchange.equals("NCDEX"))
                        Sexch_temp = "ncx_fo";
                else if (cScripinfo.oExchange.equals("MCX"))
                        Sexch_temp = "mcx_fo";
                else if (cScripinfo.oExchange.equals("NFO"))
                        Sexch_temp = "nse_fo";
                else if (cScripinfo.oExchange.equals("CDS"))
                        Sexch_temp = "cde_fo";
                else if (cScripinfo.oExchange.equals("NMCE"))
                        Sexch_temp = "nmce_fo";
                else if (cScripinfo.oExchange.equals("ICEX"))
                    Sexch_temp = "icx_fo";
                else if (cScripinfo.oExchange.equals("DGCX"))
                    Sexch_temp = "dgx_fo";
                else if (cScripinfo.oExchange.equals("NSEL"))
                    Sexch_temp = "nsel_sm";
                else if (cScripinfo.oExchange.equals("MCXSX"))
                    Sexch_temp = "mcx_sx";
                else if (cScripinfo.oExchange.equals("BFO"))
        			Sexch_temp = "bse_fo";
        		else if (cScripinfo.oExchange.equals("MCXSXCM"))
        			Sexch_temp = "mcx_cm";
        		else if (cScripinfo.oExchange.equals("MCXSXFO"))
        			Sexch_temp = "mcx_cmfo";
              
                
                 
                if (cScripinfo.oExchange.equals("MCXSXFO") || cScripinfo.oExchange.equals("BFO") || cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX") || cScripinfo.oExchange.equals("NSEL") || cScripinfo.oExchange.equals("MCXSX") /*Added for Futures*/)
                        sGroup = cScripinfo.oSymbol;
                else
                        sGroup = cScripinfo.sSeries;
                
                sScripNm = cScripinfo.oScripName;
                int iIndex = sScripNm.indexOf("-");

                sScripN_m = sScripNm.substring(0,iIndex); 
                obj[0] = Sexch_temp;
                obj[1] = sScripN_m;
                obj[2] = sGroup;  
                obj[3] = cScripinfo.oScripNo; 
                        
        }
        else
        {
            obj = new Object[4];
            obj[0] = "";
            obj[1] = "";
            obj[2] = "";
            obj[3] = "";
        }
        try
        {
                
                
                        win.call("SecurityInfo",obj);
                
        }
        catch(netscape.javascript.JSException jsexception)
    {
            System.out.println("Js Exception-->"+jsexception);
    }
    }
  }
	
	
	/**
	 * Only one position report is kept: a visible one is disposed and replaced so the new exchange
	 * is shown, and bPosition only records that oPr has been created once.
	 */
	void positionReport( String sExch)
	{
		SessionCheck();
		check_count = 0 ;
		if(!bPosition)
         {
         	oPr = new positionReport(this,sAccountId,sExch);
        	bPosition = true ;
        	oPr.setVisible(true);
         }else
         {
        	 if(oPr.isShowing())
        	 {
        		oPr.dispose();
        	 }
         	 oPr = new positionReport(this,sAccountId,sExch);
         	 oPr.setVisible(true);
         }
	}
	
	/**
	 * Same single-window rule as positionReport. Unlike the other report openers, this one leaves
	 * check_count unchanged.
	 */
	void tradeBookWindow(String exc)
	{
		SessionCheck();
		
		if(!tradeFrameShow)
        {
        	tbWin = new TradeBookDialog(this,exc);
        	tradeFrameShow = true ;
        	
        	tbWin.setVisible(true);
        }
		else
		{
			if(tbWin.isShowing())
			{
				tbWin.dispose();
			}
			tbWin = new TradeBookDialog(this,exc);
			tbWin.setVisible(true);
		}
		
	}
	/**
	 * Keeps one order book window; reopening disposes any showing one and rebuilds it for the
	 * given exchange.
	 */
	void OrderBookWindow( String exc)
	{
		SessionCheck();
		check_count =0 ;
		
	    if(	!orderFrameShow)
		{		
			 obWin = new OrderBookWindow(this,exc);
			 orderFrameShow = true ;
        		  
			 obWin.setVisible(true);
		}
		else{
				if(obWin.isShowing())
				{
					obWin.dispose();
				}	
				obWin = new OrderBookWindow(this,exc);
				obWin.setVisible(true);
		}
	}
	
	
	void rmsReport()
	{
		SessionCheck();
		check_count =0 ;
		RMSLimitscall();
	}
	
	// Parses a colour given as "r|g|b".
	Color getColor(String sCol)
	{
		StringTokenizer st = new StringTokenizer(sCol,"|");
				
		// Tokens past the third are never consumed, so hasMoreTokens stays true and the loop does
		// not end; input must hold at most three parts.
		int i=0;
		// Any component left at -1 (fewer than three tokens, e.g. "255|0") makes the Color
		// constructor throw IllegalArgumentException, as does any value outside 0..255.
		int i1=-1,i2=-1,i3=-1;
		while(st.hasMoreTokens())
		{
			i++;
			if(i==1)
				i1 = Integer.parseInt(st.nextToken());
			if(i==2)
				i2 = Integer.parseInt(st.nextToken());
			if(i==3)
				i3 = Integer.parseInt(st.nextToken());
		}
		return new Color(i1,i2,i3);
	}
	class shortcut_KeyAdapter implements KeyListener 
	{				
	
		public void keyPressed(KeyEvent e)
		{
			if( e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				popup.setVisible(false);
			}	
			else
			if(e.getKeyCode() == KeyEvent.VK_F7)
			{
				shortcut_action();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F3)
			{
				OrderBookWindow("ALL");
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F2)
			{
				// Plain F2 calls sellOrderWindow(true); with Ctrl held it passes false instead.
				if(e.isControlDown())
					sellOrderWindow(false);	
				else
					sellOrderWindow(true);
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F8)
			{
				tradeBookWindow("ALL");
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F5)
			{
				refreshMarketWatch();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F11)
			{
				rmsReport();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F12)
			{
				// F12 uses the first configured exchange, so oExchanges must hold at least one
				// entry before this key is handled.
				positionReport((String)oExchanges.get(0));
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F9)
			{
				RMSholdingReport();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_ADD)
			{
				buyOrderWindow(true);
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_SUBTRACT)
			{
				sellOrderWindow(true);
			}
			
		}	
		public void keyReleased(KeyEvent e)
		{
			
		}	
		public void keyTyped(KeyEvent e)
		{
			
		}				
	}
	
	class OptionPerformed implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			int iIndex = lOptions.getSelectedIndex();
			// When sAMOOrder is anything other than "NO", the list has four extra order entries at
			// 2 and 3, so every later action sits two indexes higher than in the "NO" branch
			// (position report is 9 here, 7 there).
			if(!sAMOOrder.equals("NO"))
			{
				switch(iIndex)
				{
					case 0 :
								buyOrderWindow(true);
								break;
					case 1 :
								sellOrderWindow(true);
								break;
					case 2 :
								buyOrderWindow(false);
								break;
					case 3 :
								sellOrderWindow(false);
								break;
					case 4 :
								OrderBookWindow("ALL");
								break;
					case 5 :
								tradeBookWindow("ALL");
								break;
					case 6 :
								addScrip();
								break;
					case 7 :
								deleteScrip();
								break;
					case 8 :
								showGraph();
								break;
					case 9 :
								// Always reports the first exchange; an empty oExchanges throws
								// here.
								positionReport((String)oExchanges.get(0));
								break;
					case 10:
								RMSholdingReport();
								break;
					case 11:
								rmsReport();
								break;
					case 12:
								NormalBasketOrderWindow(true);
								break;
					
					case 13:
								PopMboMbpFrame();
								break;
					
					default:
								break;
				
				}
			}else
			{
				// This index map must stay aligned with the items placed in lOptions for the "NO"
				// mode; adding or reordering an item shifts every case after it.
				switch(iIndex)
				{
					case 0 :
								buyOrderWindow(true);
								break;
					case 1 :
								sellOrderWindow(true);
								break;
					case 2 :
								OrderBookWindow("ALL");
								break;
					case 3 :
								tradeBookWindow("ALL");
								break;
					case 4 :
								addScrip();
								break;
					case 5 :
								deleteScrip();
								break;
					case 6 :
								showGraph();
								break;
					case 7 :
								positionReport((String)oExchanges.get(0));
								break;
					case 8:
								RMSholdingReport();
								break;
					case 9:
								rmsReport();
								break;
					case 10:
								NormalBasketOrderWindow(true);
								break;	
					case 11:
								PopMboMbpFrame();
								break;
					
					default:
								break;
							
					}
				
			}
		}
	}
	public void setFocus()
	{
		requestFocus();
		setFocusable(true);
	}
	
	public void setLookAndFeelHDrop()
	{
		
		// Header names are remapped to their current index each time, so after a drag oColumns
		// reflects the new column order.
		String[] as = table.getHeader();
		for(int i=0;i<as.length;i++)
		{
			oColumns.put(as[i], Integer.valueOf(i+""));
		}
		
		table.setForeground(Color.BLACK);
		
		// ColumnCount must not exceed the header length, or as[j] throws
		// ArrayIndexOutOfBoundsException.
		for(int j =0;j<ColumnCount;j++)
		{			
			String s = as[j];
			int width = 10;
			
			// Most branches read the width and set it back unchanged; only the rate and
			// last-traded columns force a width of 45. Alignment codes 0, 1 and 2 and a decimal
			// count of 2 for price columns are passed through to MWTable as given.
			if(s.equals("ScripName"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
				table.setColumnAlignment(j,0);
				
			}
			 else
		     if(s.equals("Instrument"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);		
			}
			 else
			 if(s.equals("ExpiryDate"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
				
				
			}
			else
			if(s.equals("Option"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);		
			}
			else
			if(s.equals("StrikePrice"))
			{
				
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j,2);
				table.setDecimalCount(j,2);
				table.setColumnCollapsable(j, true);		
			}
			else
				if(s.equals("Exchange"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);		
			}
			else
				if(s.equals("BuyQty"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j,2);
				table.setColumnCollapsable(j, true);		
			}
			else
				
				if(s.equals("BuyRate"))
				{
					width = table.getColumnWidth(j);
					table.setColumnWidth(j, width);
					table.setColumnAlignment(j,2);
					table.setDecimalCount(j,2);				
					table.setColumnCollapsable(j, true);		
				}
				else
					if(s.equals("SellRate"))
					{
						width = table.getColumnWidth(j);
						table.setColumnWidth(j, width);
						table.setColumnAlignment(j,2);
						table.setDecimalCount(j,2);				
						table.setColumnCollapsable(j, true);		
					}
					else
						if(s.equals("SellQty"))
						{
							width = table.getColumnWidth(j);
							table.setColumnWidth(j, width);
							table.setColumnAlignment(j,2);
							table.setColumnCollapsable(j, true);		
						}
						else
							if(s.equals("CloseRate"))
{
	width = table.getColumnWidth(j);
	table.setColumnWidth(j, 45);
	table.setColumnAlignment(j,2);
	table.setDecimalCount(j,2);				
	table.setColumnCollapsable(j, true);		
}
else
if(s.equals("OpenRate"))
{
	width = table.getColumnWidth(j);
	table.setColumnWidth(j, 45);
	table.setColumnAlignment(j,2);
	table.setDecimalCount(j,2);				
	table.setColumnCollapsable(j, true);		
}
else
							if(s.equals("LTQty"))
							{
								width = table.getColumnWidth(j);
								table.setColumnWidth(j, 45);
								table.setColumnAlignment(j,2);
								table.setColumnCollapsable(j, true);		
							}
							else
								if(s.equals("LTRate"))
								{
									width = table.getColumnWidth(j);
									table.setColumnWidth(j, 45);
									table.setColumnAlignment(j,2);
									table.setDecimalCount(j,2);				
									table.setColumnCollapsable(j, true);		
								}
								else
									if(s.equals("Volume"))
								{
									width = table.getColumnWidth(j);
									table.setColumnWidth(j, width);
									table.setColumnAlignment(j,2);
									table.setColumnCollapsable(j, true);		
								}
								else
									if(s.equals("%Change"))
									{
										width = table.getColumnWidth(j);
										table.setColumnWidth(j, width);
										table.setColumnAlignment(j,2);
										table.setDecimalCount(j,2);				
										table.setColumnCollapsable(j, true);		
									}
									else
										if(s.equals("Symbol"))
										{
											width = table.getColumnWidth(j);
											table.setColumnWidth(j, width);
											table.setColumnAlignment(j,2);
											table.setColumnCollapsable(j, true);		
			
										}
										else
											if(s.equals("LTTime"))
											{
												width = table.getColumnWidth(j);
												table.setColumnWidth(j, width);
												table.setColumnCollapsable(j, true);		
											}
											else
												if(s.equals("High"))
											{
												width = table.getColumnWidth(j);
												table.setColumnWidth(j, width);
												table.setColumnAlignment(j,2);
												table.setDecimalCount(j,2);				
												table.setColumnCollapsable(j, true);		
											}
											else
												if(s.equals("Low"))
												{
													width = table.getColumnWidth(j);
													table.setColumnWidth(j, width);
													table.setColumnAlignment(j,2);
													table.setDecimalCount(j,2);				
													table.setColumnCollapsable(j, true);		
												}
												else
													if(s.equals("OpenInt"))
													{
														width = table.getColumnWidth(j);
														table.setColumnWidth(j, width);
														table.setColumnAlignment(j,2);
														table.setDecimalCount(j,2);				
														table.setColumnCollapsable(j, true);		
													}
													else
														
														if(s.equals("TradeSymbol"))
														{
															width = table.getColumnWidth(j);
															table.setColumnWidth(j, width);
															table.setColumnAlignment(j,0);
															table.setColumnCollapsable(j, true);		
														}
														else
														
															if(s.equals("NetChange"))
															{
																width = table.getColumnWidth(j);
																table.setColumnWidth(j, width);
																table.setColumnAlignment(j,1);
																table.setColumnCollapsable(j, true);		
															}
															else
															
																if(s.equals("Trend"))
																{
																	width = table.getColumnWidth(j);
																	table.setColumnWidth(j, width);
																	table.setColumnAlignment(j,1);
																	table.setColumnCollapsable(j, true);		
																}
                   	
		}
		// Grid state and header font are reapplied after every layout pass so a header drop keeps
		// the user's grid choice.
		table.setGridOn(jcGrid.isSelected( ));
	 
	  table.setGridColor(cGridCol);
      table.setFont("headerFont",fTableHeader);

		
	}
	/**
	 * A dragged header changes column indexes, so per-column formatting is rebuilt for the new
	 * positions before the grid is refreshed.
	 */
	public void headerDropped(TableEvent e, int src, int dest) 
	{
		setLookAndFeelHDrop();
		setGrid();
	}
	
	class FontActionListener implements ActionListener 
	{
		QuoteApplet qAp ;
		FontActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}
		
		public void actionPerformed(ActionEvent e) 
		{
		}
	}
	
	class GridActionListener implements ActionListener 
	{
		QuoteApplet qAp ;
		GridActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}
		
		public void actionPerformed(ActionEvent e) 
		{
		}
	}
	
	
	public class ToolTip extends Canvas 
	{
		protected String tip;
		protected Component owner ;
		private Container mainContainer;
		private LayoutManager mainLayout ;
		private boolean shown;
	
		public ToolTip(Color cTextCol,Color cBkgnd)
        {
			owner = jbLog ;
			setBackground(cBkgnd);
			setForeground(cTextCol);
			setFont(new Font("verdana",Font.BOLD,11));
		}
		
		public void paint(Graphics g)
		{
			
			
			// Clearing and drawing the border first, then the text, keeps old log or news lines
			// from showing through on repaint.
			g.clearRect(0,0,this.getSize().width-1,this.getSize().height-1);
			int iHeight=20;
			g.drawRect(0,0,this.getSize().width-1,this.getSize().height-1);
			
			
			
			 System.out.println("The Log Flag ------------>"+bLog_msg);
			 System.out.println("The News Msg Flag ------->"+bNews_msg);
			
			// The log message takes precedence; when bLog_msg is set the news text is not drawn at
			// all.
			if(bLog_msg)
			{
				String sArray[] =null;
				String sPrint = sLogMessage;
				
				sArray = TokenizeString(sPrint);
				
				g.drawString("Click \"LOG\" for more details ",10,iHeight);
				// Each log line goes 15 pixels below the previous one, under the heading at y=20:
				// line 1 at 35, line 2 at 50. Only lines that fit the 100-pixel-high box stay
				// visible.
				for(int i=1;i<=sArray.length;i++)
				{
					g.drawString(sArray[i-1],10,iHeight+(i*15));	
				}
				return;
			}
			if(bNews_msg)
			{
				try{
				System.out.println("----Message---->"+sNewsMsg);
				}catch(Exception ex)
				{
					System.out.println("--------->"+ex.toString());
				}
				g.drawString("Click on \"AdminMessage\" tab  to read all Admin Messages ",10,iHeight);	
				g.drawString(sNewsMsg,10,iHeight+15);	
			}
			
			
		}
		/**
		 * The container's layout is set to null so the fixed 700x100 size and the given location
		 * hold; removeToolTip restores the saved layout.
		 */
		private void addToolTip(int hor,int ver )
		{
			
			mainContainer.setLayout(null);
			getFontMetrics(owner.getFont());
			
			this.setSize(700,100);
			setLocation(hor,ver);
					
			this.setVisible(false);
			// Inserted at index 0 so it paints above the other children; removeToolTip relies on
			// this by removing child 0.
			mainContainer.add(this,0);
			this.setVisible(true);
			mainContainer.validate();
			repaint();
			shown = true;
		}
		
		public void removeToolTip()
		{
			
			if(shown)
			{
				// Removes whatever child is at index 0, which is this tip only if nothing was
				// added in front of it since.
				mainContainer.remove(0);	
				mainContainer.setLayout(mainLayout);
				mainContainer.validate();	
				
			}
			shown=false;
		}
		/**
		 * Climbs from jbLog's parent to the first Applet or Frame. If neither is found, getParent
		 * returns null and the next instanceof test loops on null, throwing NullPointerException.
		 */
		private void findMainContainer()
		{
			Container parent = owner.getParent();
				
			while((!(parent instanceof Applet)) && (!(parent instanceof Frame)))
				parent = parent.getParent();
			mainContainer = parent ;
			mainLayout = mainContainer.getLayout();
		}
	
		/**
		 * findMainContainer runs only on the first show, so the layout saved for restoring is the
		 * one before the tip was added; later calls just repaint.
		 */
		public void showLog(int horizntl, int verticl)
		{
			if(!shown)
			{
				findMainContainer();
				addToolTip(horizntl,verticl);
			}
			else
				repaint();
		}
	}
	public void addExchangestoMrktStat()
	{
		// Any failure while filling cStat is swallowed, leaving the exchanges added so far in
		// place.
		try{
		
			String sEx ="";
			for(Enumeration enu = oExchanges.elements();enu.hasMoreElements(); )
			{
				sEx = (String)enu.nextElement();
				cStat.addItem(sEx);
			}
		}catch(Exception e)
		{
			
		}
	}
	
	
	/**
	 * Same index-to-action map as OptionPerformed; both switches must be changed together or the
	 * menu and the listener will disagree.
	 */
	public void getOptionSelected()
	{
		int iIndex = lOptions.getSelectedIndex();
		
		if(!sAMOOrder.equals("NO"))
		{
			switch(iIndex)
			{
				case 0 :
							buyOrderWindow(true);
							break;
				case 1 :
							sellOrderWindow(true);
							break;
				case 2 :
							buyOrderWindow(false);
							break;
				case 3 :
							sellOrderWindow(false);
							break;
				case 4 :
							OrderBookWindow("ALL");
							break;
				case 5 :
							tradeBookWindow("ALL");
							break;
				case 6 :
							addScrip();
							break;
				case 7 :
							deleteScrip();
							break;
				case 8 :
							showGraph();
							break;
				case 9 :
							positionReport((String)oExchanges.get(0));
							break;
				case 10:
							RMSholdingReport();
							break;
				case 11:
							rmsReport();
							break;
				case 12:
							NormalBasketOrderWindow(true);
							break;
				case 13:
							PopMboMbpFrame();
							break;
				default:
							break;
			
			}
		}else
		{
			switch(iIndex)
			{
				case 0 :
							buyOrderWindow(true);
							break;
				case 1 :
							sellOrderWindow(true);
							break;
				case 2 :
							OrderBookWindow("ALL");
							break;
				case 3 :
							tradeBookWindow("ALL");
							break;
				case 4 :
							addScrip();
							break;
				case 5 :
							deleteScrip();
							break;
				case 6 :
							showGraph();
							break;
				case 7 :
							positionReport((String)oExchanges.get(0));
							break;
				case 8:
							RMSholdingReport();
							break;
				case 9:
							rmsReport();
							break;
				case 10:
							NormalBasketOrderWindow(true);
							break;	
				case 11:
							PopMboMbpFrame();
							break;
				default:
							break;
						
				}
			
		}
	}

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
