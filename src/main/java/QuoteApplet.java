import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.classes.CTouchLineInfo;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import netscape.javascript.JSObject;

/**
 * Applet that owns the quote-screen state: colours, fonts, labels, tables, dialogs, lookup maps
 * and the streams for its connection. It acts as both the item listener and the table listener for
 * its own widgets, so listener callbacks run against these shared fields.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener {

	public DefaultStyledDocument doc;
	public Style mainStyle, cwStyle, heading2Style;
	Vector oSetVector;
	    
    public String colorPath;
    Color cbTableHeader;
    Color cfTableHeader;
    Color cUp, cDown, cUnchanged;
    Color cGridCol, cBorderCol;
    String cBGCol;
    public Color cSelectedRow; 
    public Color cNSE, cBSE;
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
    String sSpread_YES_NO = "YES";
    String BackupMWServerIp;
    int BackupPort;
    public String clntid, sAccountId, sBrokerId,sBranchId;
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
    JSObject win;    
    String sRouterIp;
    public HandleMessageThread tClientThread;
    boolean isServerRunning, bAppletDestroyed;
    public boolean bIsFirst;
    public boolean bIsMboMbpShowing, bIsMbaShowing, bIsMbaValueShowing;
    static boolean controlFlag;
    JComboBox jcIndex1, jcIndex2;
    String sIndex1, sIndex2;
    CTouchLineInfo oTouchLine;
    CScripInfo oScrip;
    Table mbaTable;
    Table mbaValueTable;
    Label IdealPrice;
    MWTable table;
    Table mbombpTable;
    Table tradeTable;
    public Table mwwatch;
    Label lblPrevCloseVal, lblOpenVal, lblHighVal, lblLowVal, lblVolTradedVal;
    Label lblTotalSellVal, lblTotalBuyVal, lblAvgTrdPriceVal, lblPerChangeVal, lblNetChangeVal, lblUpperCircuit, lblLowerCircuit;
    Label lblCreditRatingVal, lblYearlyHighVal, lblYearlyLowVal;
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
    String addr = "NO_DATA";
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
    private TextArea newsLogs;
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
    public Hashtable oMWWatch;
    public Hashtable oScripMap;
    public Hashtable oQuoteMap;
    public Hashtable oSelectRow;
    public Hashtable oRevSelectRow;
    public Hashtable oColumns;
    public Hashtable oTrigPrice;
    public Hashtable oIndexList;
    public Hashtable oProductType;
    public Hashtable oTradToTrad;
    
    String sLog, sNewsMsg = "N/A", sServletPath = "";
    String sLogMessage;
    
    boolean bLog_Thread_Show = false;
    boolean bNews_Thread_Show = false;
    boolean bClickTabFirst = false;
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
    
    NESTCommons CommonFunctionQA = new NESTCommons();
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
    Vector oRowForColor = new Vector();
    OrderFrame nseSellFrame;
    OrderFrame nseBuyFrame;
   	OrderFrame a1;
	OrderFrame a2;
	String COflag ="NA";
	boolean tradeFrameShow = false;
    boolean orderFrameShow = false;
    boolean bColour = false, bLog = false, bHold = false, brmsHold = false, bPosition = false, bAMOrderBook = false ;
    boolean bLogPopup = true, bcolumn = false, bNrmlbskt = false, bLogmsg=false , bLog_msg = false, bNews_msg = false;
    JButton jbLogoff = new JButton("Logout");
	JButton jbLog = new JButton("Log");
	JButton jbRefresh = new JButton("Refresh");
    ImageIcon iiUp;
    ImageIcon iiDown;
    ImageIcon ClientLogo;
    public String sBSEStatus = "NA";
    public String sNSEStatus = "NA";
    public String sNSEFOStatus = "NA";
	public int sConnectType = 1;
	public String sHolding2Disclaimer = "NO_DATA";
	public JTabbedPane messagePane;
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
	public String  FlagLots= "";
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
	public String sZipConfig;
		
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

  
}
