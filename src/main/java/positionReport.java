/*
 * Shows a client's positions in a Swing frame. getPositionReport asks a servlet for a day-wise or
 * net-wise report, keeps the reply in oReport and passes it to displayPosition, which fills
 * positionTable and the buy, sell and net totals. The Exchange and PCode combos filter the cached
 * oReport locally and recompute the totals, while a change of report mode fetches the report
 * again. Selecting a row by click or arrow key records iSelectedRow and decides whether conversion
 * is offered. ConvertPosition packs the selected row into oSubmit1 for PartialPosConv, and the
 * popup handler extends that vector and posts it to a second servlet.
 */
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Implements TableListener so that positionTable reports header drops, clicks and selections back
 * to this frame; jbInit registers it through addTableListener.
 */
public class positionReport extends JFrame implements TableListener {

	JPanel mainPanel = new JPanel();
	JPanel lastPanel = new JPanel();
	JPanel lowerPanel = new JPanel();
	JPanel infoPanel = new JPanel();
	JPanel jPBuyPanel = new JPanel();
	JPanel jPSellPanel = new JPanel();
	JPanel jPNetPanel = new JPanel();
	JPanel jPExch = new JPanel();
	JPanel jPScrips = new JPanel();
	JPanel jPPcode = new JPanel();
	JPanel jPQty = new JPanel();

	/**
	 * Created in jbInit with iColumnNo columns. getPositionReport resets its column count to the
	 * header array of the chosen mode before any rows are set.
	 */
	MWTable positionTable;

	/**
	 * Request vector for a conversion. ConvertPosition fills entries 0 to 26 from the selected row
	 * and the popup handler appends four more. Each rejected step replaces it with an empty
	 * vector, and the size check before sending depends on that.
	 */
	Vector oSubmit1 = new Vector();

	/**
	 * Starts disabled. The selection handlers enable it only for rows that may be converted, and
	 * every table reload disables it again.
	 */
	JButton jbPosition = new JButton("PartialPositonCon");
	JButton jbClose = new JButton(" CLOSE ");

	/**
	 * jcScrips holds the report mode, DAY-WISE or NET-WISE, rather than a list of scrips.
	 */
	JComboBox jcExchange = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JComboBox jcScrips = new JComboBox();

	/**
	 * Owning applet. It supplies the flags, the session check, the exchange and product lists, the
	 * table colours and the servlet helper used for both requests.
	 */
	QuoteApplet oQapplet;
	/**
	 * Label of the popup menu item pressed last, which names the product the position is converted
	 * to.
	 */
	String sConverted = "";
	JPanel filterpanel = new JPanel();
	JPopupMenu productPopup = new JPopupMenu();

	JMenuItem productItem;

	String sClient;
	/**
	 * Exchange filter value. It starts at ALL, is copied from jcExchange before filtering, and
	 * both filter methods read it.
	 */
	String sExch;
	/**
	 * Equals the 19 day-wise headers; the day-wise styling loops and displayReport's row arrays
	 * are sized by it.
	 */
	int iColumnNo = 19;

	JLabel buy = new JLabel("Total Buy Value = ");
	JLabel sell = new JLabel("Total Sell Value = ");
	JLabel net = new JLabel("Net Value = ");
	JLabel jlExch = new JLabel("Exchange");
	JLabel jlScrips = new JLabel("Category");
	JLabel jlPCode = new JLabel("PCode");
	JLabel Qty = new JLabel("Qty");
	JTextField jtQty = new JTextField("");
	String sPcode;

	JLabel buyValue = new JLabel("                   ");
	JLabel sellValue = new JLabel("                   ");
	JLabel netValue = new JLabel("                    ");

	/**
	 * bFilter1 and bFilter2 are raised while code changes the combos itself, so the combo
	 * listeners skip their filters, and are lowered when that code finishes.
	 */
	boolean bFilter1 = false;
	boolean bFilter2 = false;
	/**
	 * Raised by an up or down arrow in a combo and lowered by Enter, so browsing items with the
	 * arrows does not filter until Enter is pressed.
	 */
	boolean bActionFilter = false;

	/**
	 * Formats all three total labels after a display, with four decimals: 1234.5 shows as
	 * 1234.5000.
	 */
	NumberFormat formatterCDS = new DecimalFormat("#0.0000");
	NumberFormat formatterNSE = new DecimalFormat("#0.00");

	/**
	 * Index of the highlighted row, read by ConvertPosition and the popup handler. iPrevRow is the
	 * row whose highlight is removed next and is -1 until the first selection.
	 */
	int iSelectedRow = 0;
	int iPrevRow = -1;
	/**
	 * Last servlet reply. Entry 0 is either NO_DATA or skipped, rows run from entry 1 up to size
	 * minus 4, and the last three entries are totals. The filters read it again without fetching.
	 */
	Vector oReport = null;
	/**
	 * Totals shown in the labels. They are taken from the reply after a fetch and recomputed by
	 * the filters, where dAvgAmount becomes sell minus buy.
	 */
	double dBuyAmount = 0.00;
	double dSellAmount = 0.00;
	double dAvgAmount = 0.00;
	/**
	 * Day-wise columns. getColumnPos finds columns by these names, so renaming one here breaks
	 * every lookup that still uses the old name.
	 */
	String sTableHeader[] = { "Symbol", "Series", "Exchange", "BuyQty",
			"Avg.BuyPrice", "BuyAmt", "SellQty", "Avg.SellPrice", "SellAmt",
			"PCode", "Instrmnt", "ExpDate", "Option", "StrikePrc", "NetQty",
			"NetAmt", "M2M", "BEP", "LTP" };

	/**
	 * Net-wise columns, 29 in all, adding carried-forward and net buy and sell columns; in
	 * NET-WISE mode positionTable gets this length as its column count.
	 */
	String sTableHeader_net[] = { "Symbol", "Series", "Exchange", "BuyQty",
			"CFBuyQty", "NetBuyQty", "Avg.BuyPrice", "BuyAmt",
			"CF Avg.BuyPrice", "CFBuyAmt", "NetBuyAmt", "SellQty",
			"CFSellQty", "NetSellQty", "Avg.SellPrice", "SellAmt",
			"CF Avg.SellPrice", "CFSellAmt", "NetSellAmt", "PCode", "Instrmnt",
			"ExpDate", "Option", "StrikePrc", "NetQty", "NetAmt", "M2M", "BEP",
			"LTP" };

	public String PartialQty;

	/**
	 * Flags copied from the applet in the constructor. PartialPos Y blocks conversion in the
	 * selection handlers. stransFlag Y caps the quantity at the net quantity and skips the BUY or
	 * SELL prompt. sNFO_PARTIAL_CONV decides which exchanges allow conversion.
	 */
	String PartialPos = "";
	String stransFlag = "";
	String sNFO_PARTIAL_CONV = "";
	/**
	 * Board lot per symbol, filled from entry 18 of each displayed row; a symbol that appears in
	 * several rows keeps the value from its last row.
	 */
	public Hashtable hBoardLot = new Hashtable();
	/**
	 * Conversion window currently open, if any; it is null until ConvertPosition first runs.
	 */
	PartialPosConv pc;

	/**
	 * Copies the three applet flags before building the frame, because jbInit ends by loading the
	 * report and the selection handlers read these flags.
	 */
	public positionReport(QuoteApplet oQa, String clientId, String sExchng) {
		oQapplet = oQa;
		sExch = "ALL";
		sClient = clientId;
		PartialPos = oQapplet.PartialPos;
		stransFlag = oQapplet.TransFlag;
		sNFO_PARTIAL_CONV = oQapplet.NFO_PARTIAL_CONV;
		position_Report();
	}

	/**
	 * Builds the frame, clamps its size to the screen and places it a third of the way into the
	 * free space. Example: on a 1366 by 768 screen the 900 by 400 frame lands at x = (1366-900)/3
	 * = 155 and y = (768-400)/3 = 122.
	 */
	private void position_Report() {
		try {
			jbInit();

		} catch (Exception e) {
			System.out.println("Exception in JBINIT" + e.toString());
		}
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if (frameSize.height > dim.height)
			frameSize.height = dim.height;
		if (frameSize.width > dim.width)
			frameSize.width = dim.width;
		setLocation((dim.width - frameSize.width) / 3,
				(dim.height - frameSize.height) / 3);

	}

	/**
	 * Lays out the table in the centre and a south panel with the filter row above the totals row.
	 * It then fills the combos, attaches listeners, selects row 0 and finally loads the report.
	 */
	public void jbInit() throws Exception {

		// Closing the window returns focus to the applet.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				oQapplet.setFocus();
			}
		});

		setTitle("Position Book");

		this.setState(java.awt.Frame.NORMAL);

		// The frame is fixed at 900 by 400 and made non-resizable below, so the preferred sizes
		// here are tuned to that width.
		this.setSize(new Dimension(900, 400));

		positionTable = new MWTable(iColumnNo, this);
		BorderLayout bl = new BorderLayout();
		getContentPane().add(mainPanel);
		mainPanel.setLayout(bl);
		mainPanel.setPreferredSize(new Dimension(820, 400));
		lastPanel.setPreferredSize(new Dimension(810, 90));
		positionTable.setSize(new Dimension(810, 300));
		infoPanel.setPreferredSize(new Dimension(810, 40));
		lowerPanel.setPreferredSize(new Dimension(810, 40));
		jPBuyPanel.setPreferredSize(new Dimension(245, 30));
		jPSellPanel.setPreferredSize(new Dimension(245, 30));
		jPNetPanel.setPreferredSize(new Dimension(245, 30));
		jPExch.setPreferredSize(new Dimension(195, 30));
		jPScrips.setPreferredSize(new Dimension(195, 30));
		jPPcode.setPreferredSize(new Dimension(195, 30));
		jPQty.setPreferredSize(new Dimension(195, 30));
		jPBuyPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
		jPSellPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
		jPNetPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
		FlowLayout flow2 = new FlowLayout(FlowLayout.CENTER);
		flow2.setVgap(5);

		mainPanel.add(positionTable, BorderLayout.CENTER);
		mainPanel.add(lastPanel, BorderLayout.SOUTH);
		lastPanel.setLayout(new BorderLayout());
		lastPanel.add(lowerPanel, BorderLayout.CENTER);
		lastPanel.add(infoPanel, BorderLayout.SOUTH);
		infoPanel.setLayout(flow2);

		buy.setForeground(Color.BLUE);
		buyValue.setForeground(Color.BLUE);
		sell.setForeground(Color.RED);
		sellValue.setForeground(Color.RED);
		net.setForeground(Color.BLACK);
		netValue.setForeground(Color.BLACK);

		jPBuyPanel.add(buy);
		jPBuyPanel.add(buyValue);
		jPSellPanel.add(sell);
		jPSellPanel.add(sellValue);
		jPNetPanel.add(net);
		jPNetPanel.add(netValue);
		infoPanel.add(new JLabel("    "));
		infoPanel.add(jPBuyPanel);
		infoPanel.add(new JLabel("    "));
		infoPanel.add(jPSellPanel);
		infoPanel.add(new JLabel("    "));
		infoPanel.add(jPNetPanel);
		infoPanel.add(new JLabel("    "));
		jlExch.setPreferredSize(new Dimension(60, 25));
		jcExchange.setPreferredSize(new Dimension(68, 25));
		jlScrips.setPreferredSize(new Dimension(55, 25));
		jcScrips.setPreferredSize(new Dimension(90, 25));
		jlPCode.setPreferredSize(new Dimension(48, 25));
		jcPCode.setPreferredSize(new Dimension(65, 25));
		jbPosition.setPreferredSize(new Dimension(100, 25));
		jbClose.setPreferredSize(new Dimension(80, 25));

		jbPosition.setEnabled(false);

		lowerPanel.setLayout(flow2);

		jPExch.add(jlExch);
		jPExch.add(jcExchange);
		jPScrips.add(jlScrips);
		jPScrips.add(jcScrips);
		jPPcode.add(jlPCode);
		jPPcode.add(jcPCode);

		lowerPanel.add(jPExch);
		lowerPanel.add(new JLabel("    "));
		lowerPanel.add(jPScrips);
		lowerPanel.add(new JLabel("    "));
		lowerPanel.add(jPPcode);
		lowerPanel.add(new JLabel("    "));
		lowerPanel.add(jbPosition);

		lowerPanel.add(new JLabel("    "));
		lowerPanel.add(jbClose);

		positionTable.setForeground(Color.BLACK);
		positionTable.setBackground(new java.awt.Color(204, 206, 157));
		positionTable.addTableListener(this);

		this.setResizable(false);
		lowerPanel.setLayout(flow2);

		SetorderTableLookAndFeel(positionTable);

		// The combos are filled and set to index 0 before any listener is attached, so these
		// selections trigger no filter. addExchanges and addProducts put ALL at index 0.
		addExchanges();
		jcExchange.setSelectedIndex(0);
		addProducts();
		jcPCode.setSelectedIndex(0);

		// DAY-WISE and NET-WISE are the exact strings compared throughout to choose the headers,
		// the display method and the conversion fields.
		jcScrips.addItem("DAY-WISE");
		jcScrips.addItem("NET-WISE");
		jcScrips.setSelectedIndex(0);

		// Each listener gets a key naming its combo; the same key selects which filter runs on a
		// selection or on Enter.
		jcExchange.addActionListener(new Actionlistener(this, "Exchange"));
		jcPCode.addActionListener(new Actionlistener(this, "PCode"));
		jcScrips.addActionListener(new Actionlistener(this, "NDWise"));

		jcExchange.addKeyListener(new cancel_key_Performed(this, "Exchange"));
		jcPCode.addKeyListener(new cancel_key_Performed(this, "PCode"));
		jcScrips.addKeyListener(new cancel_key_Performed(this, "NDWise"));

		// The close button's key listener gets no type, so Enter on it falls through to dispose,
		// as Escape does.
		jbClose.addKeyListener(new cancel_key_Performed(this));
		jbClose.addActionListener(new cancel_actionAdapter(this));
		jbPosition.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ConvertPosition();
			}
		});

		// Must run after the table exists. getPositionReport comes last because it reads the mode
		// and PCode selections set just above.
		tableDefaultSelect();

		getPositionReport();

	}

	/**
	 * Checks the session, posts ALL, the client id, the mode and the PCode to the position
	 * servlet, and stores the reply in oReport. The exchange sent is always ALL, so exchange
	 * filtering happens locally on the cached reply. The table is then reshaped for the mode
	 * before displayPosition fills it.
	 */
	void getPositionReport() {
		oQapplet.SessionCheck();
		try {

			Vector oSend = new Vector();
			URLConnection urlconnection = oQapplet.CommonFunctionQA
					.getServletConnection(oQapplet,
							"NESTPositionIntermediet".trim());

			oSend.add("ALL");
			oSend.add(sClient);
			oSend.add((String) jcScrips.getSelectedItem());
			oSend.add((String) jcPCode.getSelectedItem());
			oReport = (Vector) oQapplet.CommonFunctionQA
					.sendVectorgetVector(urlconnection, oSend);

			// Returns the exchange combo to ALL to match the unfiltered data just loaded.
			jcExchange.setSelectedItem("ALL");
		} catch (Exception e) {
			System.out
					.println("Exception in getPositionReport---- PositionReport >>>>"
							+ e.toString());
		}
		// Column count and headers must be set before displayPosition, because the display methods
		// place values through getColumnPos, which reads the table's current header.
		if (jcScrips.getSelectedItem().equals("DAY-WISE")) {
			positionTable.setColumnCount(sTableHeader.length);
			SetorderTableLookAndFeel(positionTable);
			displayPosition(oReport);
		} else if (jcScrips.getSelectedItem().equals("NET-WISE")) {
			positionTable.setColumnCount(sTableHeader_net.length);
			SetorderTableLookAndFeel_net(positionTable);
			displayPosition(oReport);
		}
	}

	/**
	 * Splits a reply into rows and totals and picks the display method for the current mode.
	 * Example: a reply of size 7 gives rows from entries 1, 2 and 3 and totals from entries 4, 5
	 * and 6.
	 */
	void displayPosition(Vector oPositionRep) {
		int iInd = 0;
		Vector oRep = null;
		try {
			// For NO_DATA only the title and the stored totals change; the table rows and the
			// total labels are left as they were.
			if (((String) oPositionRep.get(0)).equals("NO_DATA")) {
				setTitle("     Position Book" + "        - NO DATA");
				dBuyAmount = 0.00;
				dSellAmount = 0.00;
				dAvgAmount = 0.00;
			} else {
				oRep = new Vector();
				try {
					// the last three entries hold the buy, sell and net totals
					for (iInd = 1; iInd < oPositionRep.size() - 3; iInd++)
						oRep.add((Vector) oPositionRep.get(iInd));
					// Here the totals come from the server; the filter methods recompute them from
					// the rows instead.
					dBuyAmount = Double.parseDouble((String) oPositionRep
							.get(oPositionRep.size() - 3));
					dSellAmount = Double.parseDouble((String) oPositionRep
							.get(oPositionRep.size() - 2));
					dAvgAmount = Double.parseDouble((String) oPositionRep
							.get(oPositionRep.size() - 1));
					if (jcScrips.getSelectedItem().equals("DAY-WISE")) {
						displayReport(oRep);
					} else if (jcScrips.getSelectedItem().equals("NET-WISE")) {
						displayReport_net(oRep);
					}
				} catch (Exception e11) {
					System.out.println("Exception in DisplayPosition ----->1"
							+ e11.toString());
					e11.printStackTrace();
				}

			}
		} catch (Exception e) {
			System.out.println("Exception in DisplayPosition----->2"
					+ e.toString());

		}
	}

	/**
	 * Reads the selected row's cells by header name and packs them, together with the user,
	 * account, broker and branch ids from the applet, into oSubmit1, then opens PartialPosConv on
	 * it. Carried-forward fields stay "0" in DAY-WISE mode and are read from the net-wise columns
	 * otherwise.
	 */
	public void ConvertPosition() {
		System.out.println("ConvertPosition");

		// Uses the row recorded by the last selection or navigation, not a selection held by the
		// table.
		int iSelected = iSelectedRow;

		String Pcode = (String) positionTable.getCell(iSelected,
				getColumnPos("PCode"));
		String sExch = (String) positionTable.getCell(iSelected,
				getColumnPos("Exchange"));

		String Symbol = (String) positionTable.getCell(iSelected,
				getColumnPos("Symbol"));
		String Exchange = (String) positionTable.getCell(iSelected,
				getColumnPos("Exchange"));
		String BuyQty = (String) positionTable.getCell(iSelected,
				getColumnPos("BuyQty"));
		String SellQty = (String) positionTable.getCell(iSelected,
				getColumnPos("SellQty"));
		String BuyPrice = (String) positionTable.getCell(iSelected,
				getColumnPos("Avg.BuyPrice"));
		String SellPrice = (String) positionTable.getCell(iSelected,
				getColumnPos("Avg.SellPrice"));
		String UserID = oQapplet.clntid;
		String BrokerId = oQapplet.sBrokerId;
		String BranchId = oQapplet.sBranchId;
		String Instr = (String) positionTable.getCell(iSelected,
				getColumnPos("Instrmnt"));
		String Option = (String) positionTable.getCell(iSelected,
				getColumnPos("Option"));
		String Strike = (String) positionTable.getCell(iSelected,
				getColumnPos("StrikePrc"));
		String ExpDate = (String) positionTable.getCell(iSelected,
				getColumnPos("ExpDate"));
		String BuyAmt = (String) positionTable.getCell(iSelected,
				getColumnPos("BuyAmt"));
		String SellAmt = (String) positionTable.getCell(iSelected,
				getColumnPos("SellAmt"));
		String NetQty = (String) positionTable.getCell(iSelected,
				getColumnPos("NetQty"));
		// The side comes from the sign of NetQty: 100 gives B, while -100 and 0 give S. The cell
		// is parsed as it stands, without trimming.
		String Transaction = (Integer.parseInt(NetQty) > 0 ? "B" : "S");
		String CFAvgSellPrice = "0";
		String CFAvgBuyPrice = "0";
		String CFBuyQty = "0";
		String CFSellQty = "0";
		String CFBuyAmt = "0";
		String CFSellAmt = "0";
		// Day-wise keeps the "0" defaults because the CF headers do not exist in that layout, and
		// getColumnPos would return column 0 for them.
		if (jcScrips.getSelectedItem().equals("DAY-WISE")) {
			CFAvgSellPrice = "0";
			CFAvgBuyPrice = "0";
			CFBuyQty = "0";
			CFSellQty = "0";
			CFBuyAmt = "0";
			CFSellAmt = "0";
		} else if (jcScrips.getSelectedItem().equals("NET-WISE")) {

			CFAvgSellPrice = (String) positionTable.getCell(iSelected,
					getColumnPos("CF Avg.SellPrice"));
			CFAvgBuyPrice = (String) positionTable.getCell(iSelected,
					getColumnPos("CF Avg.BuyPrice"));
			CFBuyQty = (String) positionTable.getCell(iSelected,
					getColumnPos("CFBuyQty"));
			CFSellQty = (String) positionTable.getCell(iSelected,
					getColumnPos("CFSellQty"));
			CFBuyAmt = (String) positionTable.getCell(iSelected,
					getColumnPos("CFBuyAmt"));
			CFSellAmt = (String) positionTable.getCell(iSelected,
					getColumnPos("CFSellAmt"));
		}

		String BoarddLot = "1";

		try {

			// Hashtable.get returns null for a symbol not in the table, so the default 1 is then
			// replaced by null; the catch only covers a null Symbol.
			BoarddLot = (String) hBoardLot.get(Symbol);
		} catch (Exception e) {
			System.out.println("error while getting Boardlot qty" + e);
			e.printStackTrace();
		}

		// A new vector on each call, so entries from an earlier attempt never carry over; the
		// trailing comments give each position.
		oSubmit1 = new Vector();
		oSubmit1.add(UserID);// 0inUserID
		// Entry 1 is the account id.
		oSubmit1.add(oQapplet.sAccountId);
		oSubmit1.add(BrokerId);// 2inBrokerid
		oSubmit1.add(BranchId);// 3inBranchid
		oSubmit1.add(Exchange);// 4inExchg_CD
		oSubmit1.add(Symbol);// 5inSymbolNM
		// Entry 6 is the B or S side derived above.
		oSubmit1.add(Transaction);
		oSubmit1.add(BuyQty);// 7inBuyQTY
		oSubmit1.add(SellQty);// 8inSellQTY
		oSubmit1.add(BuyPrice);// 9inBuyPrice
		oSubmit1.add(SellPrice);// 10inSellPRICE
		oSubmit1.add(NetQty); // 11inNetQTY
		oSubmit1.add(Pcode);// 12inPCODE
		// Entry 13 is the report mode, DAY-WISE or NET-WISE.
		oSubmit1.add((String) jcScrips.getSelectedItem());

		oSubmit1.add(Instr);// 14inINSTRMNT_NM
		oSubmit1.add(Option);// 15inOPTIONTYPE

		oSubmit1.add(Strike);// 16inSTRIKEPRICE
		oSubmit1.add(ExpDate);// 17inEXPIRYDATE
		oSubmit1.add(CFAvgBuyPrice);// 18inCF Avg.BuyPrice
		oSubmit1.add(CFBuyQty);// 19inCFBuyQty
		oSubmit1.add(BuyAmt);// 20inBuyAmt
		oSubmit1.add(CFBuyAmt);// 21inCFBuyAmt
		oSubmit1.add(CFAvgSellPrice);// 22inCF Avg.SellPrice
		oSubmit1.add(CFSellQty);// 23inCFSellQty
		oSubmit1.add(SellAmt);// 24inSellAmt
		oSubmit1.add(CFSellAmt);// 25inCFSellAmt
		// Entry 26 is the board lot, which makes 27 entries in all.
		oSubmit1.add(BoarddLot);
		// On the first call pc is null, the exception is swallowed and a window is simply created.
		// Later calls close a window that is still showing, so only one stays open.
		try {
			if (pc.isShowing()) {
				pc.dispose();
			}
		} catch (Exception c) {
		}
		pc = new PartialPosConv(this, oSubmit1);
	}

	/**
	 * Highlights row 0 as the first selection after restoring iPrevRow's background. On the first
	 * call iPrevRow is -1, and any exception this raises is only logged.
	 */
	public void tableDefaultSelect() {

		try {
			iSelectedRow = 0;

			positionTable.setRowBackground(iPrevRow,
					oQapplet.cWinTableBack);
			iPrevRow = iSelectedRow;
			positionTable.setRowBackground(iSelectedRow, Color.GRAY);
		} catch (Exception e) {
			System.out
					.println("Exception in tableDefaultSelect---- PositionReport >>>>"
							+ e.toString());
		}

	}

	/**
	 * Puts ALL first, then the applet's product codes in enumeration order. FilterOnExchange and
	 * the mode reset depend on ALL being at index 0.
	 */
	public void addProducts() {
		try {
			Enumeration enu = oQapplet.oProducts.elements();
			jcPCode.addItem("ALL");
			while (enu.hasMoreElements()) {
				String sPr = (String) enu.nextElement();
				jcPCode.addItem(sPr);
			}
		} catch (Exception ex) {
			System.out
					.println("Exception in Add Exchanges ---- PositionReport >>>>"
							+ ex.toString());

		}
	}

	/**
	 * ALL goes first, then the applet's exchanges. The index 0 resets and the ALL selection in
	 * getPositionReport rely on that order.
	 */
	public void addExchanges() {
		Enumeration enu;
		try {
			enu = oQapplet.oExchanges.elements();
			jcExchange.addItem("ALL");
			while (enu.hasMoreElements()) {
				String sEx = (String) enu.nextElement();
				jcExchange.addItem(sEx);
			}
		} catch (Exception ex) {
			System.out
					.println("Exception in Add Exchanges ----- PositionReport >>>>"
							+ ex.toString());
		}

	}

	/**
	 * Applies the day-wise header and styling. Every column first gets alignment 0 and the header
	 * colour, then named columns get their widths and numeric ones alignment 2. Columns are
	 * matched by name, so reordering sTableHeader keeps the widths right.
	 */
	public void SetorderTableLookAndFeel(Table table) {
		try {
			// A failure to set the header is ignored, and styling continues on whatever header the
			// table already has.
			table.setHeader(sTableHeader);
		} catch (Exception e) {
		}
		table.setEnabled(true);
		table.setColumnStretchOn(false);
		// Bounded by iColumnNo, which equals the 19 day-wise headers.
		for (int i = 0; i < iColumnNo; i++) {

			positionTable.setColumnAlignment(i, 0);

			System.out.println("positionTable.size()=====SetorderTableLookAndFeel====="
					+ positionTable.getColumnCount());

			table.setHeaderBackground(i, new java.awt.Color(204, 206, 157));
		}

		for (int i = 0; i < iColumnNo; i++) {
			// Each of the 19 day-wise headers has a branch: text columns get only a width, numeric
			// ones a width and alignment 2.
			if (sTableHeader[i].equals("Symbol"))
				table.setColumnWidth(i, 120);
			else if (sTableHeader[i].equals("Series"))
				table.setColumnWidth(i, 60);
			else if (sTableHeader[i].equals("Exchange"))
				table.setColumnWidth(i, 60);
			else if (sTableHeader[i].equals("BuyQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("Avg.BuyPrice")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("BuyAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("SellQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("Avg.SellPrice")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("SellAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("PCode"))
				table.setColumnWidth(i, 60);
			else if (sTableHeader[i].equals("M2M")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("BEP")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			}
			else if (sTableHeader[i].equals("Instrmnt"))
				table.setColumnWidth(i, 65);
			else if (sTableHeader[i].equals("ExpDate"))
				table.setColumnWidth(i, 90);
			else if (sTableHeader[i].equals("Option"))
				table.setColumnWidth(i, 40);
			else if (sTableHeader[i].equals("StrikePrc")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("NetQty")) {
				table.setColumnWidth(i, 50);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("NetAmt")) {
				table.setColumnWidth(i, 70);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader[i].equals("LTP")) {
				table.setColumnWidth(i, 70);
				table.setColumnAlignment(i, 2);
			}
		}

		// Grid and header are switched on last, after every column is configured.
		table.setGridOn(true);
		table.setGridColor(Color.GREEN);
		table.setHeaderOn(true);

	}

	/**
	 * Same styling for the 29 net-wise headers. The loops run over the length of sTableHeader_net
	 * instead of iColumnNo, and a header failure is printed rather than ignored.
	 */
	public void SetorderTableLookAndFeel_net(Table table) {
		try {
			table.setHeader(sTableHeader_net);
		} catch (Exception e) {
			System.out.println("eeeeeeeeeeeeeeeeeeee============" + e);
			e.printStackTrace();
		}
		table.setEnabled(true);
		table.setColumnStretchOn(false);
		for (int i = 0; i < sTableHeader_net.length; i++) {

			positionTable.setColumnAlignment(i, 0);

			System.out.println("positionTable.size()=====SetorderTableLookAndFeel_net====="
					+ positionTable.getColumnCount());
			table.setHeaderBackground(i, new java.awt.Color(204, 206, 157));
		}

		for (int i = 0; i < sTableHeader_net.length; i++) {
			// Each net-wise header also has a branch. Carried-forward and net columns share their
			// day counterparts' widths: 60 for quantities and 75 for prices and amounts.
			if (sTableHeader_net[i].equals("Symbol"))
				table.setColumnWidth(i, 120);
			else if (sTableHeader_net[i].equals("Series"))
				table.setColumnWidth(i, 60);
			else if (sTableHeader_net[i].equals("Exchange"))
				table.setColumnWidth(i, 60);
			else if (sTableHeader_net[i].equals("BuyQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("CFBuyQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("NetBuyQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("Avg.BuyPrice")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("BuyAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("CF Avg.BuyPrice")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("CFBuyAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("NetBuyAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("SellQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("CFSellQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("NetSellQty")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("Avg.SellPrice")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("SellAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("CF Avg.SellPrice")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("CFSellAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("NetSellAmt")) {
				table.setColumnWidth(i, 75);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("PCode"))
				table.setColumnWidth(i, 60);
			else if (sTableHeader_net[i].equals("M2M")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("BEP")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			}
			else if (sTableHeader_net[i].equals("Instrmnt"))
				table.setColumnWidth(i, 65);
			else if (sTableHeader_net[i].equals("ExpDate"))
				table.setColumnWidth(i, 90);
			else if (sTableHeader_net[i].equals("Option"))
				table.setColumnWidth(i, 40);
			else if (sTableHeader_net[i].equals("StrikePrc")) {
				table.setColumnWidth(i, 60);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("NetQty")) {
				table.setColumnWidth(i, 50);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("NetAmt")) {
				table.setColumnWidth(i, 70);
				table.setColumnAlignment(i, 2);
			} else if (sTableHeader_net[i].equals("LTP")) {
				table.setColumnWidth(i, 70);
				table.setColumnAlignment(i, 2);
			}
		}

		table.setGridOn(true);
		table.setGridColor(Color.GREEN);
		table.setHeaderOn(true);

	}

	/**
	 * Header drops and clicks need no handling; all selection work happens in tableSelection.
	 */
	public void headerDropped(TableEvent tableevent, int i, int j) {

	}

	public void tableClicked(TableEvent tableevent) {

	}

	/**
	 * Handles event types 3 and 0 the same way. It records the row, moves the highlight, and
	 * decides from the flags, the exchange, the net quantity and the product code whether
	 * jbPosition is enabled and what jtQty holds.
	 */
	public void tableSelection(TableEvent tableevent) {
		// right click
		if (tableevent.getType() == 3) {
			try {

				System.out.println("right click EVENT");
				iSelectedRow = tableevent.getRowIndex();
				// The highlight steps run twice. Afterwards the old row has the applet background
				// and the new row is grey.
				positionTable.setRowBackground(iPrevRow,
						oQapplet.cWinTableBack);
				iPrevRow = iSelectedRow;
				positionTable.setRowBackground(iSelectedRow, Color.GRAY);

				String sExch1 = "";

				iSelectedRow = tableevent.getRowIndex();
				positionTable.setRowBackground(iPrevRow, Color.BLACK);
				iPrevRow = iSelectedRow;
				positionTable.setRowBackground(iSelectedRow, Color.GRAY);
				sExch1 = (String) positionTable.getCell(iSelectedRow,
						getColumnPos("Exchange"));
				sExch1 = sExch1.trim();
				System.out.println("sExch1" + sExch1);

				String sNetQty = ((String) positionTable.getCell(iSelectedRow,
						getColumnPos("NetQty"))).trim();

				// PartialPos Y blocks conversion for the row whatever its exchange.
				if (PartialPos.equalsIgnoreCase("Y")) {
					jtQty.setText("0");
					jbPosition.setEnabled(false);
					jtQty.setEditable(false);
				} else if ((sExch1.equalsIgnoreCase("NSE") || sExch1
						.equalsIgnoreCase("BSE"))
						&& sNFO_PARTIAL_CONV.equals("N")) {
					// A row with zero net quantity is blocked only when stransFlag is Y; a row
					// with product code CO is always blocked.
					if (sNetQty.equals("0")
							&& stransFlag.equalsIgnoreCase("Y")) {
						jbPosition.setEnabled(false);
						jtQty.setText("");
						jtQty.setEditable(false);
					} else if (((String) positionTable.getCell(iSelectedRow,
							getColumnPos("PCode"))).trim().equals("CO")) {
						jbPosition.setEnabled(false);
						jtQty.setText("");
						jtQty.setEditable(false);
					} else {
						// For an eligible row the quantity field gets the absolute net quantity,
						// so -75 shows as 75.
						jbPosition.setEnabled(true);
						jtQty.setEditable(true);
						jtQty.setText(String.valueOf(Math.abs(Integer
								.parseInt(sNetQty))));
					}
				} else if ((sExch1.equalsIgnoreCase("NSE")
						|| sExch1.equalsIgnoreCase("BSE")
						|| sExch1.equalsIgnoreCase("NFO") || sExch1
							.equalsIgnoreCase("CDS"))
						&& sNFO_PARTIAL_CONV.equals("Y")) {
					if (sNetQty.equals("0")
							&& stransFlag.equalsIgnoreCase("Y")) {
						jbPosition.setEnabled(false);
						jtQty.setText("");
						jtQty.setEditable(false);
					} else if (((String) positionTable.getCell(iSelectedRow,
							getColumnPos("PCode"))).trim().equals("CO")) {
						jbPosition.setEnabled(false);
						jtQty.setText("");
						jtQty.setEditable(false);
					} else {
						jbPosition.setEnabled(true);
						jtQty.setEditable(true);
						jtQty.setText(String.valueOf(Math.abs(Integer
								.parseInt(sNetQty))));
					}
				} else {
					// Reached for NFO or CDS rows when the flag is N, and for every row when the
					// flag is neither Y nor N.
					jbPosition.setEnabled(false);
					jtQty.setText("");
					jtQty.setEditable(false);
				}
			} catch (Exception ex) {
				System.out.println("Exception in tableSelection ----PostionReport >>> 1"
						+ ex.toString());
			}

		}

		// row selected
		if (tableevent.getType() == 0) {
			try {

				System.out.println("SELECTED EVENT");
				iSelectedRow = tableevent.getRowIndex();
				// In this branch the old row is painted black instead of the applet background,
				// and blocked rows set the quantity text to 0 instead of leaving it empty.
				positionTable.setRowBackground(iPrevRow, Color.BLACK);
				iPrevRow = iSelectedRow;
				positionTable.setRowBackground(iSelectedRow, Color.GRAY);

				String sExch1 = "";

				iSelectedRow = tableevent.getRowIndex();
				positionTable.setRowBackground(iPrevRow, Color.BLACK);
				iPrevRow = iSelectedRow;
				positionTable.setRowBackground(iSelectedRow, Color.GRAY);
				sExch1 = (String) positionTable.getCell(iSelectedRow,
						getColumnPos("Exchange"));
				sExch1 = sExch1.trim();
				System.out.println("sExch1" + sExch1);

				String sNetQty = ((String) positionTable.getCell(iSelectedRow,
						getColumnPos("NetQty"))).trim();

				if (PartialPos.equalsIgnoreCase("Y")) {
					jtQty.setText("0");
					jbPosition.setEnabled(false);
					jtQty.setEditable(false);
				} else if ((sExch1.equalsIgnoreCase("NSE") || sExch1
						.equalsIgnoreCase("BSE"))
						&& sNFO_PARTIAL_CONV.equals("N")) {
					if (sNetQty.equals("0")
							&& stransFlag.equalsIgnoreCase("Y")) {
						jbPosition.setEnabled(false);
						jtQty.setText("0");
						jtQty.setEditable(false);
					} else if (((String) positionTable.getCell(iSelectedRow,
							getColumnPos("PCode"))).trim().equals("CO")) {
						jbPosition.setEnabled(false);
						jtQty.setText("0");
						jtQty.setEditable(false);
					} else {
						jbPosition.setEnabled(true);
						jtQty.setEditable(true);
						// temp is parsed from the cell and negated when negative, giving the same
						// absolute value as the other handlers.
						int temp = Integer.parseInt((String) positionTable
								.getCell(iSelectedRow, getColumnPos("NetQty")));
						if (Integer.parseInt(sNetQty) < 0)
							temp *= -1;
						jtQty.setText(String.valueOf(temp));
					}
				} else if ((sExch1.equalsIgnoreCase("NSE")
						|| sExch1.equalsIgnoreCase("BSE")
						|| sExch1.equalsIgnoreCase("NFO") || sExch1
							.equalsIgnoreCase("CDS"))
						&& sNFO_PARTIAL_CONV.equals("Y")) {
					if (sNetQty.equals("0")
							&& stransFlag.equalsIgnoreCase("Y")) {
						jbPosition.setEnabled(false);
						jtQty.setText("0");
						jtQty.setEditable(false);
					} else if (((String) positionTable.getCell(iSelectedRow,
							getColumnPos("PCode"))).trim().equals("CO")) {
						jbPosition.setEnabled(false);
						jtQty.setText("0");
						jtQty.setEditable(false);
					} else {
						jbPosition.setEnabled(true);
						jtQty.setEditable(true);
						int temp = Integer.parseInt(sNetQty);
						if (Integer.parseInt(sNetQty) < 0)
							temp *= -1;
						jtQty.setText(String.valueOf(temp));
					}
				} else {
					jtQty.setText("0");
					jbPosition.setEnabled(false);
					jtQty.setEditable(false);
				}
			} catch (Exception ex) {
			}

		}

	}

	/**
	 * Moves the highlight one row up or down from iPrevRow and applies the same eligibility rules
	 * as tableSelection. Nothing happens until a row has been highlighted, since iPrevRow starts
	 * at -1.
	 */
	public void navigation(KeyEvent keyevent) {
		// up arrow
		if (keyevent.getKeyCode() == 38) {
			try {
				if (iPrevRow != -1) {
					// Rows are stepped by display position: the previous row's position is moved
					// by one and mapped back to a row index through getRowIndex.
					int iPosition = positionTable.getRowPosition(iPrevRow);
					// At position 0 iSelectedRow is left unchanged, so the highlight stays on the
					// top row.
					if (iPosition == 0)
						iSelectedRow += 0;
					else
						iSelectedRow = positionTable.getRowIndex(iPosition - 1);
					positionTable.setRowBackground(iPrevRow,
							oQapplet.cWinTableBack);
					iPrevRow = iSelectedRow;
					// Keyboard moves paint the row with the colour (81, 255, 255) instead of the
					// grey used for mouse selection.
					positionTable.setRowBackground(iSelectedRow, new Color(81,
							255, 255));

					String sExch1 = "";
					sExch1 = ((String) positionTable.getCell(iSelectedRow,
							getColumnPos("Exchange"))).trim();
					System.out.println("sExch1" + sExch1);
					String sNetQty = ((String) positionTable.getCell(
							iSelectedRow, getColumnPos("NetQty"))).trim();

					// The same decision chain as the right-click branch of tableSelection, with
					// empty text for blocked rows.
					if (PartialPos.equalsIgnoreCase("Y")) {
						jtQty.setText("0");
						jbPosition.setEnabled(false);
						jtQty.setEditable(false);
					} else if ((sExch1.equalsIgnoreCase("NSE") || sExch1
							.equalsIgnoreCase("BSE"))
							&& sNFO_PARTIAL_CONV.equals("N")) {
						if (sNetQty.equals("0")
								&& stransFlag.equalsIgnoreCase("Y")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else if (((String) positionTable.getCell(
								iSelectedRow, getColumnPos("PCode"))).trim()
								.equals("CO")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else {
							jbPosition.setEnabled(true);
							jtQty.setEditable(true);
							jtQty.setText(String.valueOf(Math.abs(Integer
									.parseInt(sNetQty))));
						}
					} else if ((sExch1.equalsIgnoreCase("NSE")
							|| sExch1.equalsIgnoreCase("BSE")
							|| sExch1.equalsIgnoreCase("NFO") || sExch1
								.equalsIgnoreCase("CDS"))
							&& sNFO_PARTIAL_CONV.equals("Y")) {
						if (sNetQty.equals("0")
								&& stransFlag.equalsIgnoreCase("Y")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else if (((String) positionTable.getCell(
								iSelectedRow, getColumnPos("PCode"))).trim()
								.equals("CO")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else {
							jbPosition.setEnabled(true);
							jtQty.setEditable(true);
							jtQty.setText(String.valueOf(Math.abs(Integer
									.parseInt(sNetQty))));
						}
					} else {
						jbPosition.setEnabled(false);
						jtQty.setText("");
						jtQty.setEditable(false);
					}
				}
			} catch (Exception ex) {
				System.out.println("Exception in Navigation ----PostionReport >>> 1"
						+ ex.toString());
			}
		// down arrow
		} else if (keyevent.getKeyCode() == 40) {
			try {
				if (iPrevRow != -1) {
					int iRowcnt = positionTable.getRowCount();
					int iPosition = positionTable.getRowPosition(iPrevRow);
					// At the last position, iRowcnt minus 1, the selection stays put: with 5 rows,
					// position 4 does not move down.
					if (iPosition == iRowcnt - 1)
						iSelectedRow += 0;
					else
						iSelectedRow = positionTable.getRowIndex(iPosition + 1);
					positionTable.setRowBackground(iPrevRow,
							oQapplet.cWinTableBack);
					iPrevRow = iSelectedRow;
					positionTable.setRowBackground(iSelectedRow, new Color(81,
							255, 255));

					String sExch1 = "";
					sExch1 = ((String) positionTable.getCell(iSelectedRow,
							getColumnPos("Exchange"))).trim();
					System.out.println("sExch1" + sExch1);
					String sNetQty = ((String) positionTable.getCell(
							iSelectedRow, getColumnPos("NetQty"))).trim();

					if (PartialPos.equalsIgnoreCase("Y")) {
						jtQty.setText("0");
						jbPosition.setEnabled(false);
						jtQty.setEditable(false);
					} else if ((sExch1.equalsIgnoreCase("NSE") || sExch1
							.equalsIgnoreCase("BSE"))
							&& sNFO_PARTIAL_CONV.equals("N")) {
						if (sNetQty.equals("0")
								&& stransFlag.equalsIgnoreCase("Y")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else if (((String) positionTable.getCell(
								iSelectedRow, getColumnPos("PCode"))).trim()
								.equals("CO")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else {
							jbPosition.setEnabled(true);
							jtQty.setEditable(true);
							jtQty.setText(String.valueOf(Math.abs(Integer
									.parseInt(sNetQty))));
						}
					} else if ((sExch1.equalsIgnoreCase("NSE")
							|| sExch1.equalsIgnoreCase("BSE")
							|| sExch1.equalsIgnoreCase("NFO") || sExch1
								.equalsIgnoreCase("CDS"))
							&& sNFO_PARTIAL_CONV.equals("Y")) {
						if (sNetQty.equals("0")
								&& stransFlag.equalsIgnoreCase("Y")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else if (((String) positionTable.getCell(
								iSelectedRow, getColumnPos("PCode"))).trim()
								.equals("CO")) {
							jbPosition.setEnabled(false);
							jtQty.setText("");
							jtQty.setEditable(false);
						} else {
							jbPosition.setEnabled(true);
							jtQty.setEditable(true);
							jtQty.setText(String.valueOf(Math.abs(Integer
									.parseInt(sNetQty))));
						}
					} else {
						jbPosition.setEnabled(false);
						jtQty.setText("");
						jtQty.setEditable(false);
					}
				}
			} catch (Exception ex) {
				System.out.println("Exception in tableSelection ----PostionReport >>> 1"
						+ ex.toString());
			}
		}
	}

	/**
	 * Clears the table and writes each row vector into a 19-cell array placed by header name.
	 * Entries 0 to 17 fill the first 18 columns in order and LTP comes from entry 29, so each row
	 * needs at least 30 entries. The total labels are then set from the stored amounts.
	 */
	void displayReport(Vector oRept) {
		positionTable.removeAll();
		// Disabled after every reload, because the previous selection no longer applies.
		jbPosition.setEnabled(false);
		for (int iInd = 0; iInd < oRept.size(); iInd++) {
			String as1[] = new String[iColumnNo];
			Vector oRes = (Vector) oRept.get(iInd);
			// getColumnPos resolves each name against the table's current header, which must
			// already be the day-wise layout.
			as1[getColumnPos(sTableHeader[0])] = (String) oRes.get(0);
			as1[getColumnPos(sTableHeader[1])] = (String) oRes.get(1);
			as1[getColumnPos(sTableHeader[2])] = (String) oRes.get(2);
			as1[getColumnPos(sTableHeader[3])] = (String) oRes.get(3);
			as1[getColumnPos(sTableHeader[4])] = (String) oRes.get(4);
			as1[getColumnPos(sTableHeader[5])] = (String) oRes.get(5);
			as1[getColumnPos(sTableHeader[6])] = (String) oRes.get(6);
			as1[getColumnPos(sTableHeader[7])] = (String) oRes.get(7);
			as1[getColumnPos(sTableHeader[8])] = (String) oRes.get(8);
			as1[getColumnPos(sTableHeader[9])] = (String) oRes.get(9);
			as1[getColumnPos(sTableHeader[10])] = (String) oRes.get(10);
			as1[getColumnPos(sTableHeader[11])] = (String) oRes.get(11);
			as1[getColumnPos(sTableHeader[12])] = (String) oRes.get(12);
			as1[getColumnPos(sTableHeader[13])] = (String) oRes.get(13);
			as1[getColumnPos(sTableHeader[14])] = (String) oRes.get(14);
			as1[getColumnPos(sTableHeader[15])] = (String) oRes.get(15);
			as1[getColumnPos(sTableHeader[16])] = (String) oRes.get(16);
			as1[getColumnPos(sTableHeader[17])] = (String) oRes.get(17);
			as1[getColumnPos(sTableHeader[18])] = (String) oRes.get(29);
			// entry 18 of each row is the board lot of the symbol
			hBoardLot.put(oRes.get(0), oRes.get(18));
			positionTable.setRow(iInd, as1);
			// Each row is coloured with the applet's table colours as it is set.
			positionTable.setRowBackground(iInd, oQapplet.cWinTableBack);
			positionTable.setRowForeground(iInd, oQapplet.cWinTableFore);
			positionTable.setRowFont(iInd, new Font("font22", Font.BOLD, 12));
		}
		// The labels use four decimals whatever the exchange.
		sellValue.setText(formatterCDS.format(dSellAmount));
		buyValue.setText(formatterCDS.format(dBuyAmount));
		netValue.setText(formatterCDS.format(dAvgAmount));
	}

	/**
	 * Does what displayReport does for the 29 net-wise columns, with CF and net values from
	 * entries 19 to 28: CF buy qty 19, CF buy amount 20, CF sell qty 21, CF sell amount 22, net
	 * buy qty 23, net buy amount 24, net sell qty 25, net sell amount 26, CF average buy price 27
	 * and CF average sell price 28.
	 */
	void displayReport_net(Vector oRept) {
		positionTable.removeAll();
		jbPosition.setEnabled(false);
		for (int iInd = 0; iInd < oRept.size(); iInd++) {
			String as1[] = new String[sTableHeader_net.length];
			Vector oRes = (Vector) oRept.get(iInd);
			System.out.println("oRes.get(0) :: " + oRes.get(0));
			as1[getColumnPos(sTableHeader_net[0])] = (String) oRes.get(0);
			as1[getColumnPos(sTableHeader_net[1])] = (String) oRes.get(1);
			as1[getColumnPos(sTableHeader_net[2])] = (String) oRes.get(2);
			as1[getColumnPos(sTableHeader_net[3])] = (String) oRes.get(3);
			as1[getColumnPos(sTableHeader_net[4])] = (String) oRes.get(19);
			as1[getColumnPos(sTableHeader_net[5])] = (String) oRes.get(23);
			as1[getColumnPos(sTableHeader_net[6])] = (String) oRes.get(4);
			as1[getColumnPos(sTableHeader_net[7])] = (String) oRes.get(5);
			as1[getColumnPos(sTableHeader_net[8])] = (String) oRes.get(27);
			as1[getColumnPos(sTableHeader_net[9])] = (String) oRes.get(20);
			as1[getColumnPos(sTableHeader_net[10])] = (String) oRes.get(24);
			as1[getColumnPos(sTableHeader_net[11])] = (String) oRes.get(6);
			as1[getColumnPos(sTableHeader_net[12])] = (String) oRes.get(21);
			as1[getColumnPos(sTableHeader_net[13])] = (String) oRes.get(25);
			as1[getColumnPos(sTableHeader_net[14])] = (String) oRes.get(7);
			as1[getColumnPos(sTableHeader_net[15])] = (String) oRes.get(8);
			as1[getColumnPos(sTableHeader_net[16])] = (String) oRes.get(28);
			as1[getColumnPos(sTableHeader_net[17])] = (String) oRes.get(22);
			as1[getColumnPos(sTableHeader_net[18])] = (String) oRes.get(26);
			as1[getColumnPos(sTableHeader_net[19])] = (String) oRes.get(9);
			as1[getColumnPos(sTableHeader_net[20])] = (String) oRes.get(10);
			as1[getColumnPos(sTableHeader_net[21])] = (String) oRes.get(11);
			as1[getColumnPos(sTableHeader_net[22])] = (String) oRes.get(12);
			as1[getColumnPos(sTableHeader_net[23])] = (String) oRes.get(13);
			as1[getColumnPos(sTableHeader_net[24])] = (String) oRes.get(14);
			as1[getColumnPos(sTableHeader_net[25])] = (String) oRes.get(15);
			as1[getColumnPos(sTableHeader_net[26])] = (String) oRes.get(16);
			as1[getColumnPos(sTableHeader_net[27])] = (String) oRes.get(17);
			as1[getColumnPos(sTableHeader_net[28])] = (String) oRes.get(29);
			// The board lot is recorded from entry 18, as in the day-wise layout.
			hBoardLot.put(oRes.get(0), oRes.get(18));
			positionTable.setRow(iInd, as1);
			positionTable.setRowBackground(iInd, oQapplet.cWinTableBack);
			positionTable.setRowForeground(iInd, oQapplet.cWinTableFore);
			positionTable.setRowFont(iInd, new Font("font22", Font.BOLD, 12));
			System.out.println("came to the end of displayReport_net");
		}
		sellValue.setText(formatterCDS.format(dSellAmount));
		buyValue.setText(formatterCDS.format(dBuyAmount));
		netValue.setText(formatterCDS.format(dAvgAmount));
	}

	/**
	 * Searches the table's current header, trimming both sides. When no header matches it returns
	 * 0, so a name missing from the active layout reads the Symbol column.
	 */
	int getColumnPos(String sColHeader) {
		sColHeader = sColHeader.trim();
		int iCount = positionTable.getHeader().length;
		String asHeader[] = positionTable.getHeader();
		for (int iInd = 0; iInd < iCount; iInd ++) {
			if (asHeader[iInd].trim().equals(sColHeader)) {
				return iInd;

			}
		}
		return 0;
	}

	/**
	 * Listener shared by the three combos; sFilterKey tells which combo fired and which action
	 * follows.
	 */
	class Actionlistener implements ActionListener {
		positionReport pRep;
		String sFilterKey;

		Actionlistener(positionReport pr, String sFilter) {
			pRep = pr;
			sFilterKey = sFilter;
		}

		public void actionPerformed(java.awt.event.ActionEvent e) {

			if (sFilterKey.equals("Exchange")) {
				// The exchange is copied to sExch even when the filter is skipped, so the next
				// PCode filter uses the new exchange.
				sExch = jcExchange.getSelectedItem().toString().trim();
				if (!bFilter1 && !bActionFilter)
					FilterOnExchange();
			}

			else if (sFilterKey.equals("PCode")) {
				if (!bFilter2 && !bActionFilter)
					FilterOnPcode();

			} else if (sFilterKey.equals("NDWise")) {
				// A mode change fetches again. Both guards are raised while the combos are reset
				// to ALL, so their listeners do not filter the old report, and are lowered
				// afterwards.
				if (!bActionFilter) {
					bFilter1 = true;
					bFilter2 = true;
					jcExchange.setSelectedIndex(0);
					jcPCode.setSelectedIndex(0);
					positionTable.removeAll();
					getPositionReport();
					bFilter1 = false;
					bFilter2 = false;
				}
			}
		}

		/**
		 * Constructing this iconifies and disposes the given frame; the constructor does all the
		 * work.
		 */
		class Dispose {
			positionReport adaptee;

			Dispose(positionReport ada) {
				adaptee = ada;
				adaptee.setState(java.awt.Frame.ICONIFIED);
				adaptee.dispose();
			}
		}
	}

	/**
	 * Rebuilds the table from oReport, keeping rows whose exchange (entry 2) equals sExch and
	 * whose product code (entry 9) equals the selection, where ALL matches anything. Buy adds
	 * entries 5 and 20, sell adds 8 and 22, and net is sell minus buy. Example: 1000 and 200
	 * bought, 1500 and 0 sold give buy 1200, sell 1500, net 300.
	 */
	void FilterOnPcode() {
		jbPosition.setEnabled(false);

		sPcode = jcPCode.getSelectedItem().toString().trim();
		dBuyAmount = 0.0;
		dSellAmount = 0.0;
		dAvgAmount = 0.0;
		// Table and labels are cleared first, so when nothing matches they stay empty and show 0.0
		// totals.
		positionTable.removeAll();
		buyValue.setText(Double.toString(dBuyAmount));
		sellValue.setText(Double.toString(dSellAmount));
		netValue.setText(Double.toString(dAvgAmount));

		Vector oFilterPcode = new Vector();
		// A NO_DATA report leaves the cleared table. The loop bounds, 1 to size minus 4, skip the
		// status entry and the three totals.
		if (!((String) oReport.get(0)).equals("NO_DATA")) {
			if (sExch.equals("ALL")) {
				if (sPcode.equals("ALL")) {
					for (int iIndex = 1; iIndex < oReport.size() - 3; iIndex++) {
						Vector oFilt1 = (Vector) oReport.get(iIndex);
						oFilterPcode.add(oFilt1);
						dSellAmount += Double.parseDouble(oFilt1.get(8)
								.toString().trim())
								+ Double.parseDouble(oFilt1.get(22).toString()
										.trim());
						dBuyAmount += Double.parseDouble(oFilt1.get(5)
								.toString().trim())
								+ Double.parseDouble(oFilt1.get(20).toString()
										.trim());
					}
				} else {
					for (int iIndex = 1; iIndex < oReport.size() - 3; iIndex++) {
						Vector oFilt1 = (Vector) oReport.get(iIndex);
						if (oFilt1.get(9).equals(sPcode)) {
							oFilterPcode.add(oFilt1);
							dSellAmount += Double.parseDouble(oFilt1.get(8)
									.toString().trim())
									+ Double.parseDouble(oFilt1.get(22)
											.toString().trim());
							dBuyAmount += Double.parseDouble(oFilt1.get(5)
									.toString().trim())
									+ Double.parseDouble(oFilt1.get(20)
											.toString().trim());
						}
					}
				}
			} else {
				if (sPcode.equals("ALL")) {
					for (int iIndex = 1; iIndex < oReport.size() - 3; iIndex++) {
						Vector oFilt1 = (Vector) oReport.get(iIndex);
						if (oFilt1.get(2).equals(sExch)) {
							oFilterPcode.add(oFilt1);
							dSellAmount += Double.parseDouble(oFilt1.get(8)
									.toString().trim())
									+ Double.parseDouble(oFilt1.get(22)
											.toString().trim());
							dBuyAmount += Double.parseDouble(oFilt1.get(5)
									.toString().trim())
									+ Double.parseDouble(oFilt1.get(20)
											.toString().trim());
						}
					}
				} else {
					for (int iIndex = 1; iIndex < oReport.size() - 3; iIndex++) {
						Vector oFilt1 = (Vector) oReport.get(iIndex);
						if (oFilt1.get(2).equals(sExch)
								&& oFilt1.get(9).equals(sPcode)) {
							oFilterPcode.add(oFilt1);
							dSellAmount += Double.parseDouble(oFilt1.get(8)
									.toString().trim())
									+ Double.parseDouble(oFilt1.get(22)
											.toString().trim());
							dBuyAmount += Double.parseDouble(oFilt1.get(5)
									.toString().trim())
									+ Double.parseDouble(oFilt1.get(20)
											.toString().trim());
						}
					}
				}
			}

			// The display runs only when rows matched, and it formats the recomputed totals with
			// four decimals.
			if (oFilterPcode.size() != 0) {
				dAvgAmount = dSellAmount - dBuyAmount;
				if (jcScrips.getSelectedItem().equals("DAY-WISE")) {
					displayReport(oFilterPcode);
				} else if (jcScrips.getSelectedItem().equals("NET-WISE")) {
					displayReport_net(oFilterPcode);
				}
			}

		}

	}

	/**
	 * Keeps the rows of oReport whose entry 2 equals sExch, or every row for ALL. It first resets
	 * the PCode combo to ALL so the two filters do not combine. Totals are recomputed from entries
	 * 5+20 and 8+22 as in FilterOnPcode, and the title names the exchange.
	 */
	void FilterOnExchange() {
		jbPosition.setEnabled(false);

		setTitle(jcExchange.getSelectedItem() + "     Position Book");
		// Raised for the whole method and lowered at its end, guarding the Exchange listener while
		// the PCode combo is reset.
		bFilter1 = true;
		jcPCode.setSelectedIndex(0);

		dBuyAmount = 0.0;
		dSellAmount = 0.0;
		dAvgAmount = 0.0;
		positionTable.removeAll();
		buyValue.setText(Double.toString(dBuyAmount));
		sellValue.setText(Double.toString(dSellAmount));
		netValue.setText(Double.toString(dAvgAmount));

		Vector oFilterExch = new Vector();
		if (!((String) oReport.get(0)).equals("NO_DATA")) {
			if (!sExch.equals("ALL")) {
				for (int iIndex = 1; iIndex < oReport.size() - 3; iIndex++) {

					Vector oFilt1 = (Vector) oReport.get(iIndex);
					if (oFilt1.get(2).equals(sExch)) {
						oFilterExch.add(oFilt1);
						dSellAmount += Double.parseDouble(oFilt1.get(8)
								.toString().trim())
								+ Double.parseDouble(oFilt1.get(22).toString()
										.trim());
						dBuyAmount += Double.parseDouble(oFilt1.get(5)
								.toString().trim())
								+ Double.parseDouble(oFilt1.get(20).toString()
										.trim());
					}
				}
			} else {
				for (int iIndex = 1; iIndex < oReport.size() - 3; iIndex++) {
					Vector oFilt1 = (Vector) oReport.get(iIndex);
					oFilterExch.add(oFilt1);
					dSellAmount += Double.parseDouble(oFilt1.get(8).toString()
							.trim())
							+ Double.parseDouble(oFilt1.get(22).toString()
									.trim());
					dBuyAmount += Double.parseDouble(oFilt1.get(5).toString()
							.trim())
							+ Double.parseDouble(oFilt1.get(20).toString()
									.trim());
				}
			}

			if (oFilterExch.size() != 0) {
				dAvgAmount = dSellAmount - dBuyAmount;
				if (jcScrips.getSelectedItem().equals("DAY-WISE")) {
					displayReport(oFilterExch);
				} else if (jcScrips.getSelectedItem().equals("NET-WISE")) {
					displayReport_net(oFilterExch);
				}
			} else {
				// No matching rows: the title says NO DATA and the table stays cleared.
				setTitle(jcExchange.getSelectedItem()
						+ "     Position Book" + "     NO DATA");
			}
		}

		bFilter1 = false;
	}

	/**
	 * Key listener for the three combos and the close button. Enter applies the combo's filter, or
	 * closes the frame when no type was given, and Escape closes it. The up and down arrows raise
	 * bActionFilter so the combo listeners wait for Enter.
	 */
	class cancel_key_Performed implements KeyListener {
		positionReport adaptee;
		String sType = "";

		cancel_key_Performed(positionReport adaptee) {
			this.adaptee = adaptee;
		}

		cancel_key_Performed(positionReport adaptee, String sT) {
			this.adaptee = adaptee;
			sType = sT;

		}

		public void keyPressed(KeyEvent ke) {

			// 10 is the Enter key code; 27 below is Escape, and 38 and 40 are the up and down
			// arrows.
			if (ke.getKeyCode() == 10) {
				bActionFilter = false;
				if (sType.equals("Exchange")) {
					sExch = jcExchange.getSelectedItem().toString().trim();
					// Enter on the exchange combo filters without checking the guards that the
					// combo listener checks.
					FilterOnExchange();
				}

				else if (sType.equals("PCode")) {
					// Enter on the PCode combo clears bActionFilter above, so only bFilter2 can
					// still hold the filter back.
					if (!bFilter2)
						FilterOnPcode();
				} else if (sType.equals("NDWise")) {
					bFilter1 = true;
					bFilter2 = true;
					jcExchange.setSelectedIndex(0);
					jcPCode.setSelectedIndex(0);
					positionTable.removeAll();
					getPositionReport();
					bFilter1 = false;
					bFilter2 = false;
				} else {
					adaptee.dispose();
				}
			}

			if (ke.getKeyCode() == 27) {
				adaptee.dispose();
			} else if (ke.getKeyCode() == 38 || ke.getKeyCode() == 40) {
				bActionFilter = true;
			}
		}

		public void keyReleased(KeyEvent ke) {
		}

		public void keyTyped(KeyEvent ke) {
		}
	}

	/**
	 * The close button's action disposes the frame.
	 */
	class cancel_actionAdapter implements java.awt.event.ActionListener {
		positionReport adaptee;

		cancel_actionAdapter(positionReport adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.dispose();
		}
	}

	/**
	 * Mouse listener for the items of productPopup. On a left press it checks a quantity typed by
	 * the user against the board lot and the row's quantities, may ask for BUY or SELL, and
	 * appends the choices to oSubmit1. After confirmation it posts the vector to the conversion
	 * servlet.
	 */
	class ActionAdapter_productPopup implements MouseListener {

		public ActionAdapter_productPopup() {
		}

		public void mouseReleased(MouseEvent me) {
		}

		public void mouseClicked(MouseEvent me) {
		}

		public void mouseExited(MouseEvent me) {
		}

		public void mouseEntered(MouseEvent me) {
		}

		public void mousePressed(MouseEvent event) {
			// Only the left button acts. The event source is cast to JMenuItem, and its label
			// names the target product.
			if (event.getButton() == MouseEvent.BUTTON1) {
				System.out.println("popup selected");

				int idx = iSelectedRow;

				JMenuItem itemTemp = (JMenuItem) event.getSource();
				sConverted = itemTemp.getLabel().trim();

				String sBuyQty = ((String) positionTable.getCell(iSelectedRow,
						getColumnPos("BuyQty"))).trim();
				String sSellQty = ((String) positionTable.getCell(iSelectedRow,
						getColumnPos("SellQty"))).trim();

				// The net quantity is recomputed as BuyQty minus SellQty instead of being read
				// from the NetQty column: 300 bought and 500 sold give -200.
				String NetQty = String.valueOf(Integer.parseInt(sBuyQty)
						- Integer.parseInt(sSellQty));
				String Pcode = (String) positionTable.getCell(idx,
						getColumnPos("PCode"));

				// Offset by one because table row 0 came from entry 1 of oReport, entry 0 being
				// the status entry.
				Vector oRes = (Vector) oReport.get(idx + 1);

				int BoarddLot = 1;
				try {
					// When entry 18 is not a number, parsing throws and the board lot stays 1,
					// so any quantity passes the multiple check.
					BoarddLot = Integer.parseInt(oRes.get(18).toString().trim());
				} catch (Exception e) {
					System.out
							.println("exception while getting boarlot qty for"
									+ oRes.get(0));
					e.printStackTrace();
				}
				int q = 0;
				
				// q is the absolute net quantity, the cap used below when stransFlag is Y.
				if (Integer.parseInt(NetQty)<0) 
					q= Integer.parseInt(NetQty)	* -1;
				else 
					q = Integer.parseInt(NetQty);
				
				String code = JOptionPane
						.showInputDialog(null, "Enter Qty",
								"Please Enter Qty for Partial Position Convertion",
								JOptionPane.WARNING_MESSAGE);
				// Rejects a cancelled dialog (null), empty input, zero and negative quantities.
				if (code == null || code.equals("") || Integer.parseInt(code) == 0 || Integer.parseInt(code) < 0) {
					JOptionPane.showMessageDialog(null,
							"Please Enter Valid Quantity",
							"Conversion Not Allowed",
							JOptionPane.WARNING_MESSAGE);
					oSubmit1 = null;
					oSubmit1 = new Vector();
					jbPosition.requestFocus();
				} 
				else if (Integer.parseInt(code) % BoarddLot != 0) {
					JOptionPane
							.showMessageDialog(
									null,
									("Entered Qty is not a multiple of Board Lot qty")
											+ BoarddLot,
									"Conversion Not Allowed",
									JOptionPane.WARNING_MESSAGE);
					oSubmit1 = null;
					oSubmit1 = new Vector();
					jbPosition.requestFocus();
				} else if (Integer.parseInt(code) > q && stransFlag.equalsIgnoreCase("Y")) {
					JOptionPane.showMessageDialog(null,
							"Entered Qty Greater Than Avaiable Net Qty",
							"Conversion Not Allowed",
							JOptionPane.WARNING_MESSAGE);
					oSubmit1 = null;
					oSubmit1 = new Vector();
					jbPosition.requestFocus();
				} else {

					String TransType = "";
					// With stransFlag N the user picks BUY or SELL; cancelling returns null, which
					// is rejected below.
					if (stransFlag.equalsIgnoreCase("N")) {
						Object[] possibilities = {"BUY", "SELL"};
						TransType = (String) JOptionPane
								.showInputDialog(null,
										"Please select Transaction Type",
										"Enter Transaction Type",
										JOptionPane.PLAIN_MESSAGE, null,
										possibilities, "BUY");
					}
					
					System.out.println("sConverted"+sConverted);
					productPopup.setVisible(false);
					
					// Appends the target product, net quantity, entered quantity and side to what
					// oSubmit1 already holds; after ConvertPosition that is 27 entries, making 31.
					oSubmit1.add(sConverted);
					
					oSubmit1.add(NetQty);
					oSubmit1.add(code);
					if(stransFlag.equalsIgnoreCase("N"))
					     oSubmit1.add(TransType);
					else
						 oSubmit1.add(stransFlag);

					// These checks run after the appends. A rejection replaces oSubmit1 with an
					// empty vector, and the size check below is what stops the send.
					if (stransFlag.equalsIgnoreCase("N")) {
						if (TransType == null
								|| !(TransType.equals("BUY"))
								&& !(TransType.equals("SELL"))
								|| TransType.equals("")) {
							JOptionPane.showMessageDialog(null,
									"Pls select a valid Transaction type ",
									"to proceed", JOptionPane.WARNING_MESSAGE);
							oSubmit1 = null;
							oSubmit1 = new Vector();
							jbPosition.requestFocus();
						} else if ((TransType.equals("BUY"))
								&& Integer.parseInt(code) > Integer
										.parseInt(sBuyQty)) {
							// BUY may not exceed the row's BuyQty and SELL may not exceed its
							// SellQty: with BuyQty 200, a BUY of 250 is refused.
							JOptionPane.showMessageDialog(null,
									"Entered Qty Greater Than Avaiable Buy Qty",
									"Conversion Not Allowed",
									JOptionPane.WARNING_MESSAGE);
							oSubmit1 = null;
							oSubmit1 = new Vector();
							jbPosition.requestFocus();
						} else if ((TransType.equals("SELL"))
								&& Integer.parseInt(code) > Integer
										.parseInt(sSellQty)) {
							JOptionPane
									.showMessageDialog(null,
											"Entered Qty Greater Than Avaiable Sell Qty",
											"Conversion Not Allowed",
											JOptionPane.WARNING_MESSAGE);
							oSubmit1 = null;
							oSubmit1 = new Vector();
							jbPosition.requestFocus();
						}
					}

					System.out
							.println("oSubmit1.size()----------------" + oSubmit1.size());
					if (oSubmit1.size() != 0) {
						String oConvertionCode = "";
						Object[] options = { "Yes", "No" };
						// Yes returns 0 and No returns 1; closing the dialog returns neither, so
						// nothing is sent and oSubmit1 is left as it is.
						int n = JOptionPane
								.showOptionDialog(
										null,
										("Are you sure to Change position from       "
												+ Pcode
												+ "   To  "
												+ sConverted + "       ?"),
										"Position Conversion",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE, null,
										options, options[0]);

						try {
							if (n == 0) {
								URLConnection con = oQapplet.CommonFunctionQA
										.getServletConnection(
												oQapplet,
												"NESTPartialPositionConvIntermediate");

								Vector readFromSer = (Vector) oQapplet.CommonFunctionQA
										.sendVectorgetVector(con, oSubmit1);
								// The request is emptied once sent, so a later popup press starts
								// from an empty vector unless ConvertPosition runs again.
								oSubmit1.removeAllElements();

								// Reply entry 0 is the status. A null reply leaves the code empty,
								// so neither branch below runs.
								if (readFromSer != null) {
									oConvertionCode = (String) readFromSer
											.get(0);
								}

								JFrame frame = null;
								if (oConvertionCode.equals("OK")) {
									System.out.println("ConvertionCode--OK");
									JOptionPane
											.showMessageDialog(
													null,
													"        "
															+ "Converted Successfully from "
															+ Pcode + " to "
															+ sConverted,
													"Product warning",
													JOptionPane.INFORMATION_MESSAGE);

									System.out.println("-->1");
									// Success reloads the report from the servlet, which clears
									// and refills the table.
									getPositionReport();
									System.out.println("-->2");
								} else if (oConvertionCode.equals("NOT_OK")) {
									frame = null;
									// For NOT_OK, reply entry 1 holds the message shown to the
									// user.
									oConvertionCode = (String) readFromSer
											.get(1);
									
									System.out.println("ConvertionCode--NOT_OK");
									JOptionPane
											.showMessageDialog(
													frame,
													("    Error :     "
															+ "\"" + oConvertionCode + "\" "),
													"Product warning",
													JOptionPane.INFORMATION_MESSAGE);
									if (frame.isVisible()) {
										jbPosition
												.setEnabled(false);
									}
								}

							} else if (n == 1) {
								// Choosing No discards the request and returns focus to the
								// conversion button.
								oSubmit1 = null;
								oSubmit1 = new Vector();
								jbPosition.requestFocus();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}
		}
	}

}
