/*
 * Builds one row of a basket order entry panel (exchange, scrip, order type, product, side,
 * validity, quantity, price, disclosed quantity and trigger price) from the shared lists on the
 * QuoteApplet passed in. The constructor lays out label-over-field panels and calls jbinit. jbinit
 * loads the lists, applies the preselected order values and only then attaches listeners. Changing
 * the exchange rebuilds the scrip list and the per-symbol lot, tick size and expiry maps, and the
 * search button adds more symbols from a servlet. Key adapters step prices by tick size and
 * quantities by one or a board lot, and GetAllValues packs the current widgets into a
 * CNormalBasketOrder.
 */
import com.omnesys.mw.classes.CNormalBasketOrder;
import com.omnesys.mw.classes.CScripInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BasketTopFrame extends JApplet {

	/**
	 * Maps trading symbol to board lot quantity, held as a String. It is cleared on every exchange
	 * change, so only the symbols loaded since then have an entry.
	 */
	HashMap hTrdsym_Brdlt = new HashMap();

	/**
	 * Maps trading symbol to the tick size string that sTickSize held right after getCktLimit ran
	 * for that symbol. The price adapter reads it to step prices up and down.
	 */
	HashMap hTrdsym_Tcksize = new HashMap();
	
	/**
	 * Maps trading symbol to its expiry text, which GetExpirydate reads when GTD or GTDys is
	 * chosen. The passed-in symbol's entry comes from aObjt[7], the others from qApp.getExpDate.
	 */
	HashMap hTradsym_Expiry = new HashMap();
	
	/**
	 * Maps trading symbol to scrip token. Unlike the other maps, nothing in this class clears it,
	 * so tokens loaded for earlier exchanges stay in it.
	 */
	HashMap hToken = new HashMap();
	/**
	 * Holds the last tick size returned by getCktLimit. It starts as NO_DATA and each successful
	 * call overwrites it, so a symbol's stored tick is whatever value was current just after its
	 * own call.
	 */
	String sTickSize = "NO_DATA";
	JPanel jp1;
	JPanel jp2;
	
	JPanel jMain;
	JLabel jlOrderType, jlTradeType, jlScripName, jlTotalQty, jlPrice, jlDiscQty,
			jlValidity, jlPCode, jlTrigerPrice, jlExch, jlList, jlSearch,jlSearchNm,jlValidtill,jlCal;
	NESTCalendar nCal;
	JButton jbCalendar;
	String sGTD_toSend = "";
	/**
	 * Time zone for every Calendar built here, so today and the eight-day mark are reckoned in
	 * Asia/Calcutta time rather than the machine's zone.
	 */
	TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
	/**
	 * Set by the validity listener when GTD or GTDys is picked: cToday and cToday1 hold now,
	 * cSevenDays now plus eight days, and cExpiry the selected scrip's expiry. cToday1 is null
	 * until then and is the value handed to the calendar.
	 */
	Calendar cToday, cToday1,cExpiry,cSevenDays;
	JPanel jPExch = new JPanel();
	JPanel jPScripName = new JPanel();
	JPanel jPOrderType = new JPanel();
	JPanel jPPCode = new JPanel();
	JPanel jPTradeType = new JPanel();
	JPanel jPValidity = new JPanel();
	JPanel jPTotalQty = new JPanel();
	JPanel jPPrice = new JPanel();
	JPanel jPDiscQty = new JPanel();
	JPanel jPTrigerPrice = new JPanel();
	JPanel jPList = new JPanel();
	JPanel jPSearch = new JPanel();
	JPanel jPDates = new JPanel();
	JPanel jPCbut=new JPanel();
	CNormalBasketOrder cOrder;
	warningDialog warning_alert;
	QuoteApplet qApp;
	FlowLayout flowLayout = new FlowLayout();
	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JComboBox jcScripName = new JComboBox();
	JComboBox jcExch = new JComboBox();
	JComboBox jcTradeType = new JComboBox();
	JTextField jtSearchScrip = new JTextField();
	JTextField jtTotalQty = new JTextField(5);
	JTextField jtPrice = new JTextField(6);
	JTextField jtDiscQty = new JTextField(5);
	JTextField jtTrigerPrice = new JTextField(5);
	JTextField jtGTD = new JTextField();
	JButton jbSearch = new JButton("Go");
	String sExch;
	String sType;
	String sScrip_jcall;
	/**
	 * Price text put into the price field when Limit, SL-L or any unlisted order type is chosen.
	 */
	String sTouchlineInfo;

	/**
	 * Last board lot parsed for the selected symbol. It is set from aObjt[11] at start and
	 * refreshed by every lot lookup in the quantity code.
	 */
	int iBrdltqty = 0;

	CScripInfo cscrip;
	Vector oOrderType = new Vector();

	Vector oValidity = new Vector();

	/**
	 * The preselected order values. jbinit reads index 0 as the exchange, 13 as the trading
	 * symbol, 7 as that symbol's expiry and 11 as its board lot, which must be a String holding an
	 * int.
	 */
	Object[] aObjt;

	/**
	 * Stores the arguments, builds the labels, sizes every label, field and holder panel, and puts
	 * each label and its field into one small holder. Each holder is narrower than its label and
	 * field side by side, so the field wraps under its label. jbinit runs before the holders are
	 * added to jMain, and the order in which they are added sets the left-to-right order of the
	 * row.
	 */
	public BasketTopFrame(Object[] aObj,String cType, String sTchLninfo, QuoteApplet app, String exch) {
		sTouchlineInfo = sTchLninfo;
		sType = cType;
		qApp = app;
		sExch = exch;
			aObjt = aObj;
			jMain = new JPanel();
			jMain.setLayout(flowLayout);
		
			jlOrderType = new JLabel("OrdType");
			jlTradeType = new JLabel("Buy/Sell");
			jlScripName = new JLabel("ScripName");
			jlTotalQty = new JLabel(" TotalQty");
			jlPrice = new JLabel(" Price");
			jlDiscQty = new JLabel(" DiscQty");
			jlValidity = new JLabel("Validity");
			jlValidtill=new JLabel("Days/Date");
			jlCal=new JLabel("Cal");
			jlPCode = new JLabel(" PCode");
			jlSearchNm=new JLabel("SearchNm");
			jlTrigerPrice = new JLabel("   TrigerPrc");
			jlExch = new JLabel(" Exch");
			jlList = new JLabel(" ScripList");
			jlSearch = new JLabel("Search");
			
			jbCalendar =new JButton();
		
			jlExch.setPreferredSize(new Dimension(65, 25));
			jcExch.setPreferredSize(new Dimension(68, 25));
			jcScripName.setPreferredSize(new Dimension(145, 25));
			jlScripName.setPreferredSize(new Dimension(148, 25));
			jcOrderType.setPreferredSize(new Dimension(70, 25));
			jlOrderType.setPreferredSize(new Dimension(57, 25));
			jcPCode.setPreferredSize(new Dimension(65, 25));
			jlPCode.setPreferredSize(new Dimension(57, 25));
			jcTradeType.setPreferredSize(new Dimension(58, 25));
			jlTradeType.setPreferredSize(new Dimension(57, 25));
			
			jcValidity.setPreferredSize(new Dimension(58, 25));
			jlValidity.setPreferredSize(new Dimension(57, 25));
			jlValidtill.setPreferredSize(new Dimension(70, 25));
			jtGTD.setPreferredSize(new Dimension(90, 25));
			jlCal.setPreferredSize(new Dimension(25, 25));
			jbCalendar.setPreferredSize(new Dimension(23, 25));
			
			jtTotalQty.setPreferredSize(new Dimension(58, 25));
			jlTotalQty.setPreferredSize(new Dimension(58, 25));
			jtPrice.setPreferredSize(new Dimension(58, 25));
			jlPrice.setPreferredSize(new Dimension(58, 25));
			jtDiscQty.setPreferredSize(new Dimension(58, 25));
			jlDiscQty.setPreferredSize(new Dimension(58, 25));
			jtTrigerPrice.setPreferredSize(new Dimension(80, 25));
			jlTrigerPrice.setPreferredSize(new Dimension(78, 25));
			jtSearchScrip.setPreferredSize(new Dimension(90, 25));
			jlList.setPreferredSize(new Dimension(80, 25));
			jbSearch.setPreferredSize(new Dimension(65, 25));
			jlSearch.setPreferredSize(new Dimension(68, 25));
			
			jtPrice.setSelectedTextColor(Color.GRAY);
			
			jMain.setPreferredSize(new Dimension(1150, 80));
			
			jPExch.setPreferredSize(new Dimension(73, 78));
			jPScripName.setPreferredSize(new Dimension(154, 78));
			jPOrderType.setPreferredSize(new Dimension(63, 78));
			jPPCode.setPreferredSize(new Dimension(63, 78));
			jPTradeType.setPreferredSize(new Dimension(63, 78));
			jPValidity.setPreferredSize(new Dimension(63, 78));
			jPTotalQty.setPreferredSize(new Dimension(63, 78));
			jPPrice.setPreferredSize(new Dimension(70, 78));
			jPDiscQty.setPreferredSize(new Dimension(63, 78));
			jPTrigerPrice.setPreferredSize(new Dimension(78, 78));
			jPList.setPreferredSize(new Dimension(88, 78));
			jPSearch.setPreferredSize(new Dimension(72,78));
			jPDates.setPreferredSize(new Dimension(90,78));
			jPCbut.setPreferredSize(new Dimension(35, 78));
			
			jPExch.add(jlExch);
			jPExch.add(jcExch);
			jPScripName.add(jlScripName);
			jPScripName.add(jcScripName);
			jPOrderType.add(jlOrderType);
			jPOrderType.add(jcOrderType);
			jPPCode.add(jlPCode);
			jPPCode.add(jcPCode);
			jPTradeType.add(jlTradeType);
			jPTradeType.add(jcTradeType);
			jPValidity.add(jlValidity);
			jPValidity.add(jcValidity);
			jPTotalQty.add(jlTotalQty);
			jPTotalQty.add(jtTotalQty);
			jPPrice.add(jlPrice);
			jPPrice.add(jtPrice);
			jPDiscQty.add(jlDiscQty);
			jPDiscQty.add(jtDiscQty);
			jPTrigerPrice.add(jlTrigerPrice);
			jPTrigerPrice.add(jtTrigerPrice);
			jPList.add(jlList);
			jPList.add(jtSearchScrip);
			jPSearch.add(jlSearch);
			jPSearch.add(jbSearch);
			jPDates.add(jlValidtill);
			jPDates.add(jtGTD);
			jPCbut.add(jlCal);
			jPCbut.add(jbCalendar);
			
			
			jbinit();
			jMain.add(jPExch);
			jMain.add(jPScripName);
			jMain.add(jPOrderType);
			jMain.add(jPPCode);
			jMain.add(jPTradeType);
			jMain.add(jPValidity);
			jMain.add(jPDates);
			jMain.add(jPCbut);
			jMain.add(jPTotalQty);
			jMain.add(jPPrice);
			jMain.add(jPDiscQty);
			jMain.add(jPTrigerPrice);
			jMain.add(jPList);
			jMain.add(jPSearch);
		    add(jMain);
		

	}

	/**
	 * Fills the combos from qApp, applies the preselected exchange, symbol and side, sets the
	 * quantity and the exchange-specific lists, and attaches every listener last. Because
	 * listeners come after the setSelectedItem calls, those selections run none of the handlers
	 * below. The exchange, lot and price set-up is therefore done here by direct calls instead.
	 */
	public void jbinit() {
		jbCalendar.setText("C");
		jbCalendar.setEnabled(false);
		jtGTD.setEnabled(false);
		jcValidity.setBackground(Color.WHITE);
		jcPCode.setBackground(Color.WHITE);
		jcScripName.setEditable(false);
		jtTrigerPrice.setEnabled(false);
		System.out.println("Coming inside init");
		jcValidity.setBackground(Color.WHITE);
		jcScripName.setEditable(false);
		jtTrigerPrice.setEnabled(false);
		// SELL is added before BUY, so SELL is the selection until the side passed in is applied
		// below.
		add_TradeType();
		// Runs while sExch still holds the constructor's exchange argument, and reads the lot from
		// aObjt[11] because the scrip map has not been loaded yet.
		jbinit_brdlt();
		addExchanges();
		// Selecting the passed exchange fires nothing yet, so getProductstoCombo then loads that
		// exchange's scrips by hand.
		jcExch.setSelectedItem(aObjt[0].toString());
		getProductstoCombo();
		// If the passed symbol is not among the loaded items, the non-editable combo keeps its
		// current selection.
		jcScripName.setSelectedItem(aObjt[13]);
		
		// Stores the passed expiry under the passed symbol, replacing the entry getProductstoCombo
		// made, so GetExpirydate uses the order's own expiry.
		hTradsym_Expiry.put(aObjt[13], aObjt[7]);
		jcTradeType.setSelectedItem(sType.equals("B") ? "BUY" : "SELL");
		// This colours the row from sType as it was passed in. get_Tradetype then sets sType again
		// from the combo, which at this point matches the side passed in.
		setTradeValues();
		get_Tradetype();
		// setValues branches on sExch, which must match the exchange the combo actually shows; the
		// combo keeps its first item when the constructor's exchange is not among qApp's
		// exchanges.
		sExch = (String) jcExch.getSelectedItem();

		// Runs once here while the product, order type and validity combos are still empty, so
		// nothing is duplicated. Later runs rely on the exchange listener emptying them first.
		setValues();
		jcOrderType.setBackground(Color.WHITE);
		jtTotalQty.requestFocusInWindow();
		// F1 and F2 switch the side from any of these components. Panels, combos and buttons share
		// the general adapter, while the numeric fields get adapters that also step their values.
		addKeyListener(new shortcut_KeyAdapter());
		jPDiscQty.addKeyListener(new shortcut_KeyAdapter());
		jPExch.addKeyListener(new shortcut_KeyAdapter());
		jPList.addKeyListener(new shortcut_KeyAdapter());
		jPOrderType.addKeyListener(new shortcut_KeyAdapter());
		jPPCode.addKeyListener(new shortcut_KeyAdapter());
		jPPrice.addKeyListener(new shortcut_KeyAdapter());
		jPScripName.addKeyListener(new shortcut_KeyAdapter());
		jPSearch.addKeyListener(new shortcut_KeyAdapter());
		jPTotalQty.addKeyListener(new shortcut_KeyAdapter());
		jPTradeType.addKeyListener(new shortcut_KeyAdapter());
		jPTrigerPrice.addKeyListener(new shortcut_KeyAdapter());
		jPValidity.addKeyListener(new shortcut_KeyAdapter());

		jtDiscQty.addKeyListener(new shortcut_KeyAdapter_DiscQty(this));
		jtPrice.addKeyListener(new price_keyAdapter());
		jtTotalQty.addKeyListener(new shortcut_KeyAdapter_qty(this));
		jtTrigerPrice.addKeyListener(new price_keyAdapter());

		jcExch.addKeyListener(new shortcut_KeyAdapter());
		jcOrderType.addKeyListener(new shortcut_KeyAdapter());
		jcPCode.addKeyListener(new shortcut_KeyAdapter());
		jcScripName.addKeyListener(new shortcut_KeyAdapter());
		jcTradeType.addKeyListener(new shortcut_KeyAdapter());
		jcValidity.addKeyListener(new shortcut_KeyAdapter());
		jbSearch.addKeyListener(new shortcut_KeyAdapter());
		jMain.addKeyListener(new shortcut_KeyAdapter());
		// Enter on the calendar button opens the calendar just as a click does.
		jbCalendar.addKeyListener(new CalKey_adapter(this));
		
		// Rebuilds everything that depends on the exchange. It empties the scrip, validity,
		// product and order type combos and the lot, tick and expiry maps, reloads the new
		// exchange's scrips, then refills the lists and the quantity.
		jcExch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					jcExch.hidePopup();
					jcScripName.removeAllItems();
					jcValidity.removeAllItems();
					System.out
							.println("jcValidity.removeAllItems() -------------------cleared jcValidity"
									+ jcValidity.getItemCount());
					jcPCode.removeAllItems();
					jcOrderType.removeAllItems();
					// hToken is not cleared, so tokens from the previous exchange remain alongside
					// the new ones.
					hTrdsym_Brdlt.clear();
					hTrdsym_Tcksize.clear();
					hTradsym_Expiry.clear();
					sExch = ((String) jcExch.getSelectedItem()).trim();
					System.out.println("******Exchange********" + sExch);
					Set entries = qApp.oScripMap.keySet();
		            Iterator it = entries.iterator();
		            while (it.hasNext()) {
		                String sTradingSymbol = (String) it.next();
		                System.out.println("******sTradingSymbol********"+sTradingSymbol);
						cscrip = (CScripInfo) qApp.oScripMap.get(sTradingSymbol);
		                // Only scrips of the chosen exchange are listed, and contract id SP is
		                // left out.
		                if (sExch.equals(cscrip.oExchange)) {
		                	System.out.println("cscrip.sContract_Id ::"+cscrip.sContract_Id+"sTradingSymbol ::"+sTradingSymbol);
		                	if (!cscrip.sContract_Id.equals("SP")) {
		                			jcScripName.addItem(cscrip.sTradingSym);
		                			// Called before the puts below because the tick size stored
		                			// for this symbol is read from sTickSize, which this call
		                			// overwrites. Each listed symbol costs one servlet round trip.
		                			getCktLimit(cscrip.oScripNo);
		    						hToken.put(cscrip.sTradingSym, cscrip.oScripNo);
		    						hTrdsym_Brdlt.put(cscrip.sTradingSym,Integer.toString(cscrip.iBoardLotQty));
		    						hTrdsym_Tcksize.put(cscrip.sTradingSym, sTickSize );
		    						hTradsym_Expiry.put(cscrip.sTradingSym, qApp.getExpDate(cscrip.iExpiryDate, cscrip.oExchange).toString());
		    						
		    					}
						}
					}
					// Adding the first symbol to the emptied combo selects it, which fires the
					// scrip listener and opens its popup; this closes it again.
					jcScripName.setPopupVisible(false);
					setValues();
					// Needed after the loop because, when the scrip listener ran on the first add,
					// that symbol's lot entry was not stored yet, so the quantity was left alone.
					set_BoardLotQty();
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
		});
		jbCalendar.addActionListener(new ActionListener(){
			public void actionPerformed( ActionEvent ex)
			{
				jbCalendar_actionPerformed();
			}
		});
		
		// Enables the price and trigger fields to suit the order type. Market clears the trigger
		// and fixes the price at 0, and Limit clears the trigger and loads the touchline price.
		// SL-L enables both, SL-M enables the trigger with the price fixed at 0, and any other
		// type acts like Limit.
		jcOrderType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				jcOrderType.hidePopup();
				try {
					if (((String) jcOrderType.getSelectedItem()).trim().equals(
							"Market")) {
						jtTrigerPrice.setText("");
						jtTrigerPrice.setEnabled(false);
						// A market order carries no limit price, so the price is fixed at 0 and
						// locked.
						jtPrice.setText("0");
						jtPrice.setEnabled(false);
						jtPrice.setText("0");
						jtPrice.setEnabled(false);
					} else if (((String) jcOrderType.getSelectedItem()).trim()
							.equals("Limit")) {
						jtTrigerPrice.setText("");
						jtTrigerPrice.setEnabled(false);
						jtPrice.setText(sTouchlineInfo);
						jtPrice.setEnabled(true);

					}

					else if (((String) jcOrderType.getSelectedItem()).trim()
							.equals("SL-L")) {
						// Unlike Limit, SL-L keeps whatever trigger text is already there.
						jtTrigerPrice.setEnabled(true);
						 jtPrice.setText(sTouchlineInfo);
						 jtPrice.setEnabled(true);
					}

					else if (((String) jcOrderType.getSelectedItem()).trim()
							.equals("SL-M")) {
						jtTrigerPrice.setEnabled(true);
						jtPrice.setText("0");
						jtPrice.setEnabled(false);
					}

					else {
						jtTrigerPrice.setText("");
						jtTrigerPrice.setEnabled(false);
						jtPrice.setText(sTouchlineInfo);
						jtPrice.setEnabled(true);
					}
				} catch (Exception e1) {
					System.out.println("exception e" + e1);
					e1.printStackTrace();
				}

			}

		});
		
		
		// GTD and GTDys both enable the date field and compute the reference calendars. GTD keeps
		// the field read-only and enables the calendar button, while GTDys disables the button and
		// lets the user type into the field. IOC forces disclosed quantity to 0 and disables it,
		// and any other choice re-enables it.
		jcValidity.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e1) {

				jcValidity.hidePopup();
				try {
					String sValidity = jcValidity.getSelectedItem().toString();

					if (sValidity.equals("GTD")) {

						jtGTD.setText("");
						jbCalendar.setEnabled(true);
						jtGTD.setEditable(false);
						jtGTD.setEnabled(true);
						// GetExpirydate needs a selected scrip with an expiry entry. Without one
						// it throws into the catch below, and the other three calendars are not
						// set.
						cExpiry=GetExpirydate();
						cSevenDays= Calendar.getInstance(tz);
						// Calendar.add rolls past the end of a month, so day 25 of a 30-day month
						// plus 8 gives day 3 of the next month.
						cSevenDays.add(Calendar.DAY_OF_MONTH, 8);
						cToday = Calendar.getInstance(tz);
						cToday1=Calendar.getInstance(tz);;

						
					} else if (sValidity.equals("GTDys")) {

						jtGTD.setText("");
						jbCalendar.setEnabled(false);
						jtGTD.setEnabled(true);
						jtGTD.setEditable(true);
						cExpiry=GetExpirydate();
						cSevenDays= Calendar.getInstance(tz);
						cSevenDays.add(Calendar.DAY_OF_MONTH, 8);
						cToday = Calendar.getInstance(tz);
						cToday1=Calendar.getInstance(tz);

					}

					else if (sValidity.equals("IOC")) {
						jtDiscQty.setEnabled(false);
						jtDiscQty.setText("0");
					} else {
						jtDiscQty.setEnabled(true);
					}
				} catch (Exception e2) {
					System.out.println("exception e22222" + e2);
					e2.printStackTrace();
				}

			}

		});
		
		// Asks the server for scrips matching the search text on the current exchange, adds the
		// new ones to the scrip list with their lot, token and tick size, then reports how many
		// were added.
		jbSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					Vector oInput = new Vector();
					String SearchFor = jtSearchScrip.getText().trim();
					// Fewer than three characters after trimming only shows a warning, and no
					// request is sent.
					if (SearchFor.length() < 3) {
						JFrame frame = null;
						JOptionPane
								.showMessageDialog(
										frame,
										"Please Enter 3 or more keys of script",
										"Less keys",
										JOptionPane.WARNING_MESSAGE);
						jtSearchScrip.requestFocus();
					} else {
						try {
							int iScripCount = 0;
							Vector oResult_full = new Vector();
							Vector oResult_Boardlt = new Vector();
							Vector oResult_scrips = new Vector();

							// The request order is exchange, search text, account id.
							oInput.add(sExch);
							oInput.add(SearchFor);
							oInput.add(qApp.sAccountId);

							URLConnection con = qApp.CommonFunctionQA
									.getServletConnection(
											qApp,
											"NESTGetOMScripsIntermediet");

							// Lot, tick and token entries for scrips loaded earlier are kept.
							oResult_full = qApp.CommonFunctionQA
									.sendVectorgetVector(con, oInput);

							System.out.println("oResult_full"
									+ oResult_full.size());
							// The reply holds two parallel vectors: element 0 has the trading
							// symbols, and element 1 has each symbol's lot and token at the same
							// index.
							oResult_scrips = (Vector) oResult_full.elementAt(0);
							oResult_Boardlt = (Vector) oResult_full
									.elementAt(1);
							System.out.println("oResult_scrips"
									+ oResult_scrips.size());
							for (int i = 0; i < oResult_scrips.size(); i++) {

								String sTradingSymbol = (String) oResult_scrips
										.elementAt(i);
								// each entry is "boardLotQty|token"
								String Lots = (String) oResult_Boardlt
										.elementAt(i);
								StringTokenizer st = new StringTokenizer(Lots,
										"|");
								// For an entry of 100|5 this gives BLQty 100 and Token 5. An entry
								// without a bar makes the second nextToken throw, which ends the
								// loop in the catch below while keeping the symbols already added.
								String BLQty = st.nextToken();
								String Token = st.nextToken();

								// Check_existance returns true only when the symbol is not yet in
								// the combo, so symbols already listed are neither re-added nor
								// counted.
								if (Check_existance(sTradingSymbol)) {
									jcScripName.addItem(sTradingSymbol);
									getCktLimit(Token);
									hToken.put(sTradingSymbol, Token);
									hTrdsym_Brdlt.put(sTradingSymbol, BLQty);
									hTrdsym_Tcksize.put(sTradingSymbol, sTickSize);
									hTradsym_Expiry.put(cscrip.sTradingSym, qApp.getExpDate(cscrip.iExpiryDate, cscrip.oExchange).toString());
									iScripCount = iScripCount + 1;

								}
							}

							// A null parent makes JOptionPane centre the dialog on the screen.
							JFrame frame = null;
							if (iScripCount == 0)
								JOptionPane.showMessageDialog(frame,
										"No Scrips are found to add To "
												+ "ScripName List ", "Alert",
										JOptionPane.INFORMATION_MESSAGE);

							else
								JOptionPane.showMessageDialog(frame, iScripCount
										+ "      Scips are found and added To "
										+ "ScripName List ", "Alert",
										JOptionPane.INFORMATION_MESSAGE);

						} catch (Exception exc) {
							System.out
									.println("Exception in updating All Scripts : "
											+ exc.toString());
							exc.printStackTrace();
						}

					}

				} catch (Exception Ex) {
					System.out
							.println("Exception in jcScripName actionlistener"
									+ Ex);
				}

			}

		});
		// On each selection, refreshes the quantity from the chosen symbol's board lot and reopens
		// the list.
		jcScripName.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ex) {
				jcScripName.hidePopup();
				try {
					set_BoardLotQty();
					jcScripName.setVisible(true);
					jcScripName.showPopup();

				} catch (Exception Ex) {
					System.out
							.println("Exception in jcScripName actionlistener"
									+ Ex);
				}

			}

		});
	}

	class CalKey_adapter implements KeyListener
	{
		CalKey_adapter( BasketTopFrame orderFrame)
		{
		}
		public void keyPressed(KeyEvent e) {

			if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				
				jbCalendar_actionPerformed();
			}

		}

		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}

	}

	/**
	 * Opens the calendar with cToday1 and this row. cToday1 is set when GTD or GTDys is chosen,
	 * and only the GTD branch enables the button.
	 */
	public void jbCalendar_actionPerformed()
	{
		System.out.println("Clicked on Calendar");
		  OrderFrame omod = null; ModifyOrderFrame mod = null; nCal = new
		  NESTCalendar(cToday1, false, omod, 3, mod,this);
		 
	}
	/**
	 * Turns the selected scrip's expiry text into a Calendar in the Asia/Calcutta zone. If the
	 * text cannot be parsed, the returned Calendar still holds the current time. A selected scrip
	 * with no expiry entry throws before the try is reached.
	 */
	public Calendar GetExpirydate()
	{
		Calendar ctoReturn= Calendar.getInstance(tz);
		String DATE_FORMAT = "dd-MM-yyyy";
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		String sExpiry= hTradsym_Expiry.get(jcScripName.getSelectedItem().toString()).toString();
		String sExp_date="", sExp_month="", sExp_yr="";
		try
		{
		// expiry is "ddMMMyyyy", or "dMMMyyyy" for single-digit days
		try
		{
		 // A nine-character value splits 2/3/4 into day, month and year. For an eight-character
		 // value substring(5, 9) throws, and the catch re-splits it 1/3/4.
		 sExp_date = sExpiry.substring(0, 2);
		 sExp_month = sExpiry.substring(2, 5);
		 sExp_yr = sExpiry.substring(5, 9);	
		}
		catch(Exception ex)
		{
			 sExp_date = sExpiry.substring(0, 1);
			 sExp_month = sExpiry.substring(1, 4);
			 sExp_yr = sExpiry.substring(4, 8);	
		}
		System.out.println("Expiry-->"+sExpiry);
		System.out.println("date-->"+sExp_date);
		System.out.println("month-->"+sExp_month);
		System.out.println("year-->"+sExp_yr);
		// Month names become zero-based indices because Calendar.set counts January as 0, so MAR
		// gives 2. A name not listed here stays as letters, and parseInt then fails into the outer
		// catch.
		if (sExp_month.equals("JAN")) {
			sExp_month = "00";
		} else if (sExp_month.equals("FEB")) {
			sExp_month = "01";
		} else if (sExp_month.equals("MAR")) {
			sExp_month = "02";
		} else if (sExp_month.equals("APR")) {
			sExp_month = "03";
		} else if (sExp_month.equals("MAY")) {
			sExp_month = "04";
		} else if (sExp_month.equals("JUN")) {
			sExp_month = "05";
		} else if (sExp_month.equals("JUL")) {
			sExp_month = "06";
		} else if (sExp_month.equals("AUG")) {
			sExp_month = "07";
		} else if (sExp_month.equals("SEP")) {
			sExp_month = "08";
		} else if (sExp_month.equals("OCT")) {
			sExp_month = "09";
		} else if (sExp_month.equals("NOV")) {
			sExp_month = "10";
		} else if (sExp_month.equals("DEC")) {
			sExp_month = "11";
		}
		// Only year, month and day are set, so the hour and minutes of now are kept.
		ctoReturn.set(Integer.parseInt(sExp_yr), Integer.parseInt(sExp_month), Integer.parseInt(sExp_date));
		sdf.format(ctoReturn.getTime());

		}
		catch(Exception Ex)
		{
			System.out.println("Exception in Get Expiry Date------->"+ Ex.toString());
		}
		return ctoReturn;
		
		
	}

	/**
	 * Colours every holder panel and jMain by sType: B gives light blue, and any other value gives
	 * red.
	 */
	void setTradeValues() {
		if (sType.equals("B")) {
			System.out.println("Coming to set Buy");
			Color bkgnd = new Color(168, 168, 255);
			jPExch.setBackground(bkgnd);
			jPScripName.setBackground(bkgnd);
			jPPCode.setBackground(bkgnd);
			jPValidity.setBackground(bkgnd);

			jPDiscQty.setBackground(bkgnd);
			jPPrice.setBackground(bkgnd);
			jPTotalQty.setBackground(bkgnd);
			jPTrigerPrice.setBackground(bkgnd);
			jPTradeType.setBackground(bkgnd);
			jPOrderType.setBackground(bkgnd);
			jPSearch.setBackground(bkgnd);
			jPList.setBackground(bkgnd);
			jPDates.setBackground(bkgnd);
			jPCbut.setBackground(bkgnd);

			jMain.setBackground(new Color(168, 168, 255));
		} else {
			System.out.println("Coming to set Sell");
			Color bkgnd = new Color(225, 0, 0);
			jPExch.setBackground(bkgnd);
			jPScripName.setBackground(bkgnd);
			jPPCode.setBackground(bkgnd);
			jPValidity.setBackground(bkgnd);

			jPDiscQty.setBackground(bkgnd);
			jPPrice.setBackground(bkgnd);
			jPTotalQty.setBackground(bkgnd);
			jPTrigerPrice.setBackground(bkgnd);
			jPTradeType.setBackground(bkgnd);
			jPOrderType.setBackground(bkgnd);
			jPSearch.setBackground(bkgnd);
			jPList.setBackground(bkgnd);
			jPDates.setBackground(bkgnd);
			jPCbut.setBackground(bkgnd);
			jMain.setBackground(new Color(225, 0, 0));
		}
	}

	/**
	 * Returns true when SL-M is one of the order type items, false otherwise.
	 */
	boolean check_existance_orderType() {
		int jcOrd_count = jcOrderType.getItemCount();

		for (int i = 0; i < jcOrd_count; i++) {
			if (jcOrderType.getItemAt(i).equals("SL-M")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the validity combo, fills the product and order type combos through addProductTypes
	 * and addOrderTypes, selects MIS and sets the disclosed quantity field, all for sExch. It only
	 * appends, so the combos must be empty first. An exchange not named here gets no items, and
	 * the empty order type list then makes the final step throw, which is caught and printed.
	 */
	void setValues() {
		oValidity.clear();
		try {
			

			// NSE keeps CNC among its products and leaves disclosed quantity editable.
			if (sExch.equals("NSE")) {
				oValidity.add("DAY");
				oValidity.add("IOC");
				
				addProductTypes(sExch);
				addOrderTypes();
				jcPCode.setSelectedItem("MIS");
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				
				

				// Written after the validity items are added, so it overrides what the validity
				// listener did when the first item fired it during an exchange change.
				jtDiscQty.setEnabled(true);
				jtDiscQty.setText("0");
			}

			else if (sExch.equals("BSE") || sExch.equals("BFO")) {

					oValidity.add("DAY");
					oValidity.add("IOC");
					oValidity.add("EOS");
					addProductTypes(sExch);
					addOrderTypes();
					// BSE and BFO drop SL-M whenever qApp offers it.
					if(qApp.oOrderType.contains("SL-M")){
					jcOrderType.removeItem("SL-M");
					}jcPCode.setSelectedItem("MIS");
					jcValidity.addItem(oValidity.get(0));
					jcValidity.addItem(oValidity.get(1));
					jcValidity.addItem(oValidity.get(2));
					
				

				// BFO fixes disclosed quantity at 0 and loses CNC further down, while BSE keeps
				// both.
				if(sExch.equals("BFO")){
					jtDiscQty.setEnabled(false);
					jtDiscQty.setText("0");
				} else {jtDiscQty.setEnabled(true);}
				if (sExch.equals("BFO")) {
					try {
						jcPCode.removeItem("CNC");
					} catch (Exception e) {
					}
				}
			}

			else if (sExch.equals("NFO") || sExch.equals("CDS")) {	
				
				
				// NFO and CDS drop CNC. NFO also fixes disclosed quantity at 0, while CDS leaves
				// it editable.
				oValidity.add("DAY");
				oValidity.add("IOC");

				addProductTypes(sExch);
				addOrderTypes();
				jcPCode.setSelectedItem("MIS");
				try {
					jcPCode.removeItem("CNC");
				} catch (Exception e) {
				}
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				// Comes after the validity adds for the same reason as in the NSE branch: the
				// validity listener re-enables the field when the first item is added.
				if(sExch.equals("NFO")){
					jtDiscQty.setEnabled(false);
					jtDiscQty.setText("0");
				} else {jtDiscQty.setEnabled(true);}

			} else if (sExch.equals("NCDEX")) {
				// NCDEX is the only branch that offers GTDys, alongside DAY, IOC, GTC and GTD.
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("GTC");
				oValidity.add("GTD");
				oValidity.add("GTDys");

				addProductTypes(sExch);
				addOrderTypes();

				jcPCode.setSelectedItem("MIS");
				try {
					jcPCode.removeItem("CNC");
				} catch (Exception e) {
				}
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				jcValidity.addItem(oValidity.get(2));
				jcValidity.addItem(oValidity.get(3));
				jcValidity.addItem(oValidity.get(4));
				jtDiscQty.setEnabled(true);
				jtDiscQty.setText("0");
			} else if (sExch.equals("MCX") || sExch.equals("NSEL")) {
				// MCX and NSEL offer GTC, GTD and EOS but not GTDys, and start on DAY.
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("GTC");
				oValidity.add("GTD");
				oValidity.add("EOS");

				addProductTypes(sExch);
				addOrderTypes();

				jcPCode.setSelectedItem("MIS");
				try {
					jcPCode.removeItem("CNC");
				} catch (Exception e) {
				}
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				jcValidity.addItem(oValidity.get(2));
				jcValidity.addItem(oValidity.get(3));
				jcValidity.addItem(oValidity.get(4));

				jcValidity.setSelectedItem("DAY");
				jtDiscQty.setEnabled(true);
			} 

			else if (sExch.equals("MCXSXFO")||sExch.equals("MCXSX")||sExch.equals("MCXSXCM")) {
				// Of these three segments, only MCXSXCM keeps CNC.
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("EOS");
				

				addProductTypes(sExch);
				addOrderTypes();

				jcPCode.setSelectedItem("MIS");
				try {
					if(!sExch.equals("MCXSXCM")){
					jcPCode.removeItem("CNC");
					}
				} catch (Exception e) {
				}
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				jcValidity.addItem(oValidity.get(2));

				jcValidity.setSelectedItem("DAY");
				jtDiscQty.setEnabled(true);
			}
			
			
			
			
			// A Market default locks the price at 0. Any other default leaves the price editable
			// without loading the touchline price.
			if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			} else {
				jtPrice.setEnabled(true);
			}
		} catch (Exception ex) {
			System.out.println("Set Values Exception" + ex);
		}
	}

	/**
	 * Adds every product from qApp.oProducts to the product combo, then removes CO and BO. Any
	 * error is swallowed without output.
	 */
	public void addProducts() {
		try {
			
			Enumeration enu = qApp.oProducts.elements();
			while (enu.hasMoreElements()) {
				jcPCode.addItem((String) enu.nextElement());
			}
			jcPCode.removeItem("CO");
			jcPCode.removeItem("BO");
		} catch (Exception e) {
		}
	}

	/**
	 * Translates the display exchange name into a segment code, looks up its bar-separated product
	 * list in qApp.oProductType, and adds each product except CO. For NFO the key is nse_fo, and a
	 * list NRML|MIS|CO adds NRML and MIS. An unmapped name is looked up as given, and a missing
	 * entry makes the tokenizer throw, so nothing is added.
	 */
	public void addProductTypes(String exch) {
		try {
			

			if (exch.equals("NSE")) {
				exch = "nse_cm";
			} else if (exch.equals("BSE")) {
				exch = "bse_cm";
			} else if (exch.equals("NFO")) {
				exch = "nse_fo";
			} else if (exch.equals("NCDEX")) {
				exch = "ncx_fo";
			} else if (exch.equals("MCX")) {
				exch = "mcx_fo";
			} else if (exch.equals("CDS")) {
				exch = "cde_fo";
			} else if (exch.equals("NMCE")) {
				exch = "nmc_fo";
			} else if (exch.equals("ICEX")) {
				exch = "icx_fo";
			} else if (exch.equals("DGCX")) {
				exch = "dgx_fo";
			} else if (exch.equals("NSEL")) {
				exch = "nsel_sm";
			}
			else if (exch.equals("MCXSX")) {
				exch = "mcx_sx";
			}
			else if (exch.equals("MCXSXCM")) {
				
				exch = "mcx_cm";
			}
			else if (exch.equals("MCXSXFO")) {
				exch = "mcx_cmfo";
			}
			else if (exch.equals("BFO")) {
				exch = "bse_fo";
			}
			String prod_list = (String) qApp.oProductType.get(new String(exch));
			StringTokenizer sTokens1 = new StringTokenizer(prod_list, "|");
			while (sTokens1.hasMoreTokens()) {

				String Prod = sTokens1.nextToken();
				if (!(Prod.equals("CO")))
					jcPCode.addItem(Prod);

			}

		} catch (Exception ex) {
			System.out.println("adding custom products>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Appends every order type in qApp.oOrderType in its order, so the first one becomes the
	 * default selection.
	 */
	public void addOrderTypes() {
		try {
			Enumeration enu = qApp.oOrderType.elements();
			while (enu.hasMoreElements()) {
				jcOrderType.addItem((String) enu.nextElement());
			}
		} catch (Exception ex) {
			System.out
					.println("adding OrderTypes>>>>>>>>>>>>>>>>>>>>>>>>>" + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the scrip combo with the selected exchange's scrips, skipping contract id SP, and
	 * records each one's token, board lot, tick size and expiry. Only the scrip combo and the lot
	 * map are cleared first; tick and expiry entries are overwritten per symbol.
	 */
	void getProductstoCombo() {
		jcScripName.removeAllItems();
		hTrdsym_Brdlt.clear();

		try {
			
			sExch = ((String) jcExch.getSelectedItem()).trim();
			 Set entries = qApp.oScripMap.keySet();
	            Iterator it = entries.iterator();
	            while (it.hasNext()) {
					cscrip = (CScripInfo) qApp.oScripMap.get(it.next());

					if (sExch.equals(cscrip.oExchange)) {
						if(!cscrip.sContract_Id.equals("SP")){
						jcScripName.addItem(cscrip.sTradingSym);
						hToken.put(cscrip.sTradingSym, cscrip.oScripNo);
						// Must run before the tick size put so that sTickSize holds this symbol's
						// answer. A failed call leaves the previous symbol's value in place.
						getCktLimit(cscrip.oScripNo);
						hTrdsym_Brdlt.put(cscrip.sTradingSym, Integer.toString(cscrip.iBoardLotQty));
						hTrdsym_Tcksize.put(cscrip.sTradingSym, sTickSize );
						hTradsym_Expiry.put(cscrip.sTradingSym, qApp.getExpDate(cscrip.iExpiryDate, cscrip.oExchange).toString());
						
	           			}
	            	}
                }

		} catch (Exception ex) {
			System.out.println("Exception in productstocombo---->" + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the quantity for the selected symbol. On the listed lot-based exchanges it writes the
	 * board lot when FlagLots marks the segment as Weights, and 1 otherwise; elsewhere it writes
	 * 1. An empty scrip list does nothing, and a symbol missing from the lot map leaves the field
	 * unchanged.
	 */
	public void set_BoardLotQty() {
		if (jcScripName.getItemCount() != 0) {
			if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("MCX") || sExch.equals("NCDEX") || sExch.equals("NFO") || sExch.equals("MCXSX")
					|| sExch.equals("NSEL")) {
				String sBrdlt = "";
				String SearchKey = (String) jcScripName.getSelectedItem();
				// Scans all keys for an equal one, which gives the same result as a direct get,
				// and updates iBrdltqty as a side effect.
				Set keys = hTrdsym_Brdlt.keySet();
				Iterator iter = keys.iterator();
				while (iter.hasNext()) {
					String sKeyEntry = (String) iter.next();
					if (sKeyEntry.equals(SearchKey)) {
						iBrdltqty = Integer.parseInt((String) hTrdsym_Brdlt
								.get(sKeyEntry));
						sBrdlt = (String) hTrdsym_Brdlt.get(sKeyEntry);
					}
				}
				if (!sBrdlt.equals("")) {
					boolean bFlagq = false;
					// FlagLots is a comma-separated list of segment|mode pairs. With FlagLots
					// mcx_fo|Weights,ncx_fo|Lots and sExch MCX, the first pair sets bFlagq true
					// and the ncx_fo pair does not match MCX. Each matching pair overwrites the
					// flag, so the last one for a segment wins, and no match leaves it false.
					String[] mySplitResultq = qApp.FlagLots.split("\\,", -1);
					for (String sData : mySplitResultq) {
						if (!sData.equals("")) {
							String[] SplitResult = sData.split("\\|", -1);

							if (SplitResult[0].equals("ncx_fo")
									&& (sExch.equalsIgnoreCase("ncx_fo") || sExch
											.equalsIgnoreCase("NCDEX"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}

							if (SplitResult[0].equals("mcx_fo")
									&& (sExch.equalsIgnoreCase("mcx_fo") || sExch
											.equalsIgnoreCase("MCX"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}

							if (SplitResult[0].equals("dgx_fo")
									&& (sExch.equalsIgnoreCase("dgx_fo") || sExch
											.equalsIgnoreCase("DGCEX"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}

							if (SplitResult[0].equals("nmc_fo")
									&& (sExch.equalsIgnoreCase("nmc_fo") || sExch
											.equalsIgnoreCase("NMCE"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}

							if (SplitResult[0].equals("icx_fo")
									&& (sExch.equalsIgnoreCase("icx_fo") || sExch
											.equalsIgnoreCase("ICEX"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}						
							
							if (SplitResult[0].equals("nsel_sm")
									&& (sExch.equalsIgnoreCase("nsel_sm") || sExch
											.equalsIgnoreCase("NSEL"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}
							
							
							if (SplitResult[0].equals("mcx_sx")
									&& (sExch.equalsIgnoreCase("mcx_sx") || sExch
											.equalsIgnoreCase("MCXSX"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}
							
							
							if (SplitResult[0].equals("bse_fo")
									&& (sExch.equalsIgnoreCase("bse_fo") || sExch
											.equalsIgnoreCase("BFO"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}
							
							if (SplitResult[0].equals("mcx_cmfo")
									&& (sExch.equalsIgnoreCase("mcx_cmfo") || sExch
											.equalsIgnoreCase("MCXSXFO"))) {
								if (SplitResult[1].equals("Weights"))
									bFlagq = true;
								else
									bFlagq = false;

							}
						}
					}
					// Continuing the example, a board lot of 100 puts 100 in the quantity. No pair
					// is checked for NFO here, so NFO gets 1 whenever its lot is found.
					if (!bFlagq)
						jtTotalQty.setText("1");
					else
						jtTotalQty.setText(sBrdlt);
				}
			} else {
				jtTotalQty.setText("1");
			}
		}

	}

	/**
	 * Start-up counterpart of set_BoardLotQty. It uses the same FlagLots test and exchange list,
	 * but takes the lot from aObjt[11] because jbinit calls it before the lot map is filled.
	 */
	public void jbinit_brdlt() {
		if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("MCX") || sExch.equals("NCDEX") || sExch.equals("NFO") ||sExch.equals("MCXSX")
				|| sExch.equals("NSEL")) {
			// aObjt[11] must be a String holding an int; anything else throws out of jbinit and
			// the constructor, since nothing here catches it.
			iBrdltqty = Integer.parseInt((String) aObjt[11]);
			boolean bFlagq = false;

			String[] mySplitResultq = qApp.FlagLots.split("\\,", -1);
			for (String sData : mySplitResultq) {
				if (!sData.equals("")) {
					String[] SplitResult = sData.split("\\|", -1);

					if (SplitResult[0].equals("ncx_fo")
							&& (sExch.equalsIgnoreCase("ncx_fo") || sExch
									.equalsIgnoreCase("NCDEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}

					if (SplitResult[0].equals("mcx_fo")
							&& (sExch.equalsIgnoreCase("mcx_fo") || sExch
									.equalsIgnoreCase("MCX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}

					if (SplitResult[0].equals("dgx_fo")
							&& (sExch.equalsIgnoreCase("dgx_fo") || sExch
									.equalsIgnoreCase("DGCEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}

					if (SplitResult[0].equals("nmc_fo")
							&& (sExch.equalsIgnoreCase("nmc_fo") || sExch
									.equalsIgnoreCase("NMCE"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}

					if (SplitResult[0].equals("icx_fo")
							&& (sExch.equalsIgnoreCase("icx_fo") || sExch
									.equalsIgnoreCase("ICEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}
					
					if (SplitResult[0].equals("nsel_sm")
							&& (sExch.equalsIgnoreCase("nsel_sm") || sExch
									.equalsIgnoreCase("NSEL"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}
					
					
					if (SplitResult[0].equals("mcx_sx")
							&& (sExch.equalsIgnoreCase("mcx_sx") || sExch
									.equalsIgnoreCase("MCXSX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}
					
					if (SplitResult[0].equals("bse_fo")
							&& (sExch.equalsIgnoreCase("bse_fo") || sExch
									.equalsIgnoreCase("BFO"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}
					
					if (SplitResult[0].equals("mcx_cmfo")
							&& (sExch.equalsIgnoreCase("mcx_cmfo") || sExch
									.equalsIgnoreCase("MCXSXFO"))) {
						if (SplitResult[1].equals("Weights"))
							bFlagq = true;
						else
							bFlagq = false;
					}
					
					
				}
			}
			if (!bFlagq) {
				jtTotalQty.setText("1");
			} else
				jtTotalQty.setText(iBrdltqty + "");
		} else {
			jtTotalQty.setText("1");
		}
	}

	/**
	 * Adds qApp's exchanges to the combo in their order. Errors are only printed.
	 */
	public void addExchanges() {
		try {
			Enumeration enu = qApp.oExchanges.elements();
			while (enu.hasMoreElements()) {
				String Temp_Exch = (String) enu.nextElement();
				jcExch.addItem(Temp_Exch);
			}
		} catch (Exception ex) {
			System.out.println("Exception in Adding exchanges==>" + ex);
		}
	}

	void add_TradeType() {
		jcTradeType.addItem("SELL");
		jcTradeType.addItem("BUY");

	}

	/**
	 * Maps the side combo to sType: BUY gives B, anything else gives S.
	 */
	void get_Tradetype() {
		String sTrade = ((String) jcTradeType.getSelectedItem()).trim();
		if (sTrade.equals("BUY"))
			sType = "B";
		else
			sType = "S";
	}

	/**
	 * Key handler for the price and trigger price fields. F1 and F2 switch the side, Up and Down
	 * step the value by the selected symbol's tick size, and other keys are undone on release.
	 * bAlpha and x carry the undo state from keyPressed to keyReleased.
	 */
	class price_keyAdapter implements KeyListener {

		boolean bAlpha = false;

		String x = "";

		price_keyAdapter() {
		}

		public void keyPressed(KeyEvent e) {
			String sTick="";
			// Looks up the tick size of the selected symbol on every key press, not just on
			// arrows; sTick stays empty when the symbol has no entry.
			String SearchKey = (String) jcScripName.getSelectedItem();
			Set keys = hTrdsym_Tcksize.keySet();
			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				String sKeyEntry = (String) iter.next();
				if (sKeyEntry.equals(SearchKey)) {
					
					sTick = (String) hTrdsym_Tcksize.get(sKeyEntry);
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_F1) {

				jcTradeType.setSelectedItem("BUY");
			}
			if (e.getKeyCode() == KeyEvent.VK_F2) {

				jcTradeType.setSelectedItem("SELL");
			}

			else if (e.getKeyCode() == KeyEvent.VK_UP) {
				// Empty text becomes one tick. Otherwise the tick is added in double and shown as
				// a float, so 100.5 with tick 0.05 shows 100.55.
				String prc = ((JTextField) e.getComponent()).getText();
				if (prc.equals("") || prc.equals(null)) {
					((JTextField) e.getComponent()).setText(Float
							.parseFloat(sTick) + "");
				} 
				
			
				else {
					float p = (float) (Double.parseDouble(prc.trim()) + Double
							.parseDouble(sTick));
					System.out.println("p------------>" + p);
					((JTextField) e.getComponent()).setText(p + "");
			}
				

			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {

				String prc = ((JTextField) e.getComponent()).getText();
				if (prc.equals("") || prc.equals(null)) {
					((JTextField) e.getComponent()).setText(Float
							.parseFloat(sTick) + "");
				} else {
					// The price steps down only while it is above 0; at 0 or below the text is
					// left as is.
					if (Double.parseDouble(prc.trim()) > 0) {
						
						float p = (float) (Double.parseDouble(prc.trim()) - Double
								.parseDouble(sTick));
						System.out.println("p------------>" + p);
						((JTextField) e.getComponent()).setText(p + "");
						
					}
				}
			}

			// remember the text before a non-numeric key so keyReleased can restore it
			if ((e.getKeyCode() > 57 && e.getKeyCode() < KeyEvent.VK_NUMPAD0
					&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode() != KeyEvent.VK_DECIMAL
					&& e.getKeyCode() != KeyEvent.VK_PERIOD
					&& e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_HOME)
					|| (e.getKeyCode() < KeyEvent.VK_0
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE
							&& e.getKeyCode() != KeyEvent.VK_DECIMAL
							&& e.getKeyCode() != KeyEvent.VK_PERIOD
							&& e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_HOME)
					|| (e.getKeyCode() > KeyEvent.VK_NUMPAD9
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE
							&& e.getKeyCode() != KeyEvent.VK_DECIMAL
							&& e.getKeyCode() != KeyEvent.VK_DELETE && e
							.getKeyCode() != KeyEvent.VK_PERIOD)) {
				// Only the first press of a run saves the text, so releasing restores the text
				// from before the run. Up and Down also fall in this key range, but their step is
				// written before the text is saved, so a single arrow press keeps the stepped
				// price.
				if (!bAlpha) {
					bAlpha = true;
					x = ((JTextField) e.getComponent()).getText();
					System.out.println("xxxxx===============" + x);
				}

			} else {
				bAlpha = false;
			}
		}

		/**
		 * Restores the saved text after a non-numeric key, and after any key released with Shift
		 * held. Pressing Shift itself counts as non-numeric and saves the text, so a shifted digit
		 * such as the % on 5 is undone on release.
		 */
		public void keyReleased(KeyEvent e) {

			if (bAlpha) {
				((JTextField) e.getComponent()).setText(x);
				bAlpha = false;
			}

			if (e.isShiftDown()) {
				((JTextField) e.getComponent()).setText(x);
				bAlpha = false;
			}

		}

		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * Shared key handler for panels, combos and buttons. It does the F1/F2 side switch and the
	 * undo of non-numeric keys. The undo is only armed when the event source is a JTextField.
	 */
	class shortcut_KeyAdapter implements KeyListener {

		boolean bAlpha = false;

		String x = "";

		shortcut_KeyAdapter() {
		}

		/**
		 * Uses the same key filter as the price adapter but without the period, decimal and Home
		 * exemptions.
		 */
		public void keyPressed(KeyEvent e) {

			if (e.getKeyCode() == KeyEvent.VK_F1) {

				jcTradeType.setSelectedItem("BUY");
			}
			if (e.getKeyCode() == KeyEvent.VK_F2) {

				jcTradeType.setSelectedItem("SELL");
			}
			if ((e.getKeyCode() > 57 && e.getKeyCode() < KeyEvent.VK_NUMPAD0
					&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode() != KeyEvent.VK_LEFT)
					|| (e.getKeyCode() < KeyEvent.VK_0
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE 
							&& e.getKeyCode() != KeyEvent.VK_LEFT)
					|| (e.getKeyCode() > KeyEvent.VK_NUMPAD9
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE 
							&& e.getKeyCode() != KeyEvent.VK_DELETE )) {

				if (!bAlpha && e.getComponent() instanceof JTextField) {
					bAlpha = true;
					x = ((JTextField) e.getComponent()).getText();
				}

			} else {
				bAlpha = false;
			}
		}

		public void keyReleased(KeyEvent e) {

			if (bAlpha) {
				((JTextField) e.getComponent()).setText(x);
				bAlpha = false;
			}

			if (e.isShiftDown() && e.getComponent() instanceof JTextField) {
				((JTextField) e.getComponent()).setText(x);
				bAlpha = false;
			}

		}

		public void keyTyped(KeyEvent e) {

		}
	}

	/**
	 * Key handler for the total quantity field. bFlag is recomputed from FlagLots on every press
	 * and is the inverse of the flag in set_BoardLotQty: true means the segment is not in Weights
	 * mode, so it steps by 1.
	 */
	class shortcut_KeyAdapter_qty implements KeyListener {

		BasketTopFrame of;

		String x = "";

		shortcut_KeyAdapter_qty(BasketTopFrame ofo) {
			of = ofo;
		}

		boolean bAlphaf = false;

		boolean bFlag = false;

		public void keyPressed(KeyEvent e) {

			bFlag = false;
			String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
			for (String sData : mySplitResult) {
				if (!sData.equals("")) {
					String[] SplitResult = sData.split("\\|", -1);

					if (SplitResult[0].equals("ncx_fo")
							&& (sExch.equalsIgnoreCase("NCDEX") || sExch
									.equalsIgnoreCase("NCDEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}

					if (SplitResult[0].equals("mcx_fo")
							&& (sExch.equalsIgnoreCase("MCX") || sExch
									.equalsIgnoreCase("MCX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}

					if (SplitResult[0].equals("dgx_fo")
							&& (sExch.equalsIgnoreCase("DGCX") || sExch
									.equalsIgnoreCase("DGCX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}

					if (SplitResult[0].equals("nmc_fo")
							&& (sExch.equalsIgnoreCase("NMCE") || sExch
									.equalsIgnoreCase("NMCE"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;

					}

					if (SplitResult[0].equals("icx_fo")
							&& (sExch.equalsIgnoreCase("ICEX") || sExch
									.equalsIgnoreCase("ICEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("mcx_sx")
							&& (sExch.equalsIgnoreCase("MCXSX") || sExch
									.equalsIgnoreCase("MCXSX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("nsel_sm")
							&& (sExch.equalsIgnoreCase("NSEL") || sExch
									.equalsIgnoreCase("NSEL"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("bse_fo")
							&& (sExch.equalsIgnoreCase("BFO") || sExch
									.equalsIgnoreCase("BFO"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("mcx_cmfo")
							&& (sExch.equalsIgnoreCase("MCXSXFO") || sExch
									.equalsIgnoreCase("MCXSXFO"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					

				}
			}
			if (e.getKeyCode() == KeyEvent.VK_F1) {

				jcTradeType.setSelectedItem("BUY");
			}
			if (e.getKeyCode() == KeyEvent.VK_F2) {

				jcTradeType.setSelectedItem("SELL");
			}

			else if (e.getKeyCode() == KeyEvent.VK_UP) {
				String s = "";
				// On these exchanges Up adds 1 when bFlag is set, and the board lot otherwise; on
				// any other exchange, NFO included, it adds 1. With MCX, mcx_fo|Weights and a lot
				// of 10, 30 becomes 40; with mcx_fo|Lots it becomes 31.
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("NCDEX") || sExch.equals("MCX")
						|| sExch.equals("DGCX") || sExch.equals("NMCE")
						|| sExch.equals("ICEX")|| sExch.equals("MCXSX")|| sExch.equals("NSEL")) {
					if (bFlag) {
						s = (Integer.parseInt((jtTotalQty.getText().trim())) + 1)
								+ "";

					} else {
						if (jcScripName.getItemCount() != 0) {

							if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("MCX")
									|| sExch.equals("NCDEX")
									|| sExch.equals("NFO")
									|| sExch.equals("MCXSX")
									|| sExch.equals("NSEL")) {
								String sBrdlt = "";
								String SearchKey = (String) jcScripName
										.getSelectedItem();
								Set keys = hTrdsym_Brdlt.keySet();
								Iterator iter = keys.iterator();
								while (iter.hasNext()) {
									String sKeyEntry = (String) iter.next();
									if (sKeyEntry.equals(SearchKey)) {
										iBrdltqty = Integer
												.parseInt((String) hTrdsym_Brdlt
														.get(sKeyEntry));
										sBrdlt = (String) hTrdsym_Brdlt
												.get(sKeyEntry);
									}
								}
								if (!sBrdlt.equals("")) {
									s = (Integer.parseInt((jtTotalQty.getText()
											.trim())) + Integer
											.parseInt(sBrdlt))
											+ "";
								}
							}
						}
					}
				} else {
					s = (Integer.parseInt((jtTotalQty.getText().trim())) + 1)
							+ "";
				}
				jtTotalQty.setText(s);

			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				String s = jtTotalQty.getText().trim();
				// Down mirrors Up but subtracts only while the value is above 0, so with a lot of
				// 10 in Weights mode, 30 becomes 20.
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("NCDEX") || sExch.equals("MCX")
						|| sExch.equals("DGCX") || sExch.equals("NMCE")
						|| sExch.equals("ICEX") || sExch.equals("MCXSX") || sExch.equals("NSEL")) {
					if (bFlag) {
						if (Integer.parseInt((jtTotalQty.getText().trim())) > 0)
							s = (Integer.parseInt((jtTotalQty.getText().trim())) - 1)
									+ "";
					} else {
						if (jcScripName.getItemCount() != 0) {
							if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("MCX")
									|| sExch.equals("NCDEX")
									|| sExch.equals("NFO")|| sExch.equals("MCXSX") || sExch.equals("NSEL")) {
								String sBrdlt = "";
								String SearchKey = (String) jcScripName
										.getSelectedItem();
								Set keys = hTrdsym_Brdlt.keySet();
								Iterator iter = keys.iterator();
								while (iter.hasNext()) {
									String sKeyEntry = (String) iter.next();
									if (sKeyEntry.equals(SearchKey)) {
										iBrdltqty = Integer
												.parseInt((String) hTrdsym_Brdlt
														.get(sKeyEntry));
										sBrdlt = (String) hTrdsym_Brdlt
												.get(sKeyEntry);
									}
								}
								if (!sBrdlt.equals("")) {
									if (Integer.parseInt((jtTotalQty.getText()
											.trim())) > 0)
										s = (Integer.parseInt((jtTotalQty
												.getText().trim())) - Integer
												.parseInt(sBrdlt))
												+ "";
								}
							}
						}
					}
				} else {
					if (Integer.parseInt((jtTotalQty.getText().trim())) > 0)
						s = (Integer.parseInt((jtTotalQty.getText().trim())) - 1)
								+ "";
				}
				jtTotalQty.setText(s);
			} else if ((e.getKeyCode() > 57 && e.getKeyCode() < KeyEvent.VK_NUMPAD0
					&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_LEFT)
					|| (e.getKeyCode() < KeyEvent.VK_0
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_LEFT)
					|| (e.getKeyCode() > KeyEvent.VK_NUMPAD9
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE)) {
				// Same undo as the other adapters, with bAlphaf as the flag. Up and Down are
				// earlier branches of the same chain, so they never arm it.
				if (!bAlphaf) {
					bAlphaf = true;
					x = ((JTextField) e.getComponent()).getText();
				}
			} else {
				// A key pressed with Shift held re-saves the current text, so the Shift restore on
				// release returns to the text just before this key.
				if(e.isShiftDown()){
					x = ((JTextField) e.getComponent()).getText();
				}else
				bAlphaf = false;
			}
			
			// Shift+Home selects the whole quantity and disarms the undo.
			if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
				jtTotalQty.selectAll();
				bAlphaf = false;
			}
		}

		public void keyReleased(KeyEvent e) {
			if (bAlphaf) {
				((JTextField) e.getComponent()).setText(x);
				bAlphaf = false;
			}
			if (e.isShiftDown()) {
				((JTextField) e.getComponent()).setText(x);
				bAlphaf = false;
			}
		}

		/**
		 * Refreshes x on each typed character and consumes the character once the text already has
		 * 10 or more characters, showing a warning.
		 */
		public void keyTyped(KeyEvent e) {
			x = ((JTextField) e.getComponent()).getText();
			if (x.length()>= 10) {
				e.consume();
				JFrame frame = null;
				JOptionPane.showMessageDialog(frame, "Invalid Qty", "",
						JOptionPane.WARNING_MESSAGE);
			} 
		}
	}

	/**
	 * Disclosed quantity counterpart of the quantity adapter. It has the same FlagLots test,
	 * lot-based stepping, undo and 10-character limit, applied to jtDiscQty.
	 */
	class shortcut_KeyAdapter_DiscQty implements KeyListener {

		BasketTopFrame of;

		String x = "";

		shortcut_KeyAdapter_DiscQty(BasketTopFrame ofo) {
			of = ofo;
		}

		boolean bAlphaf = false;

		boolean bFlag = false;

		public void keyPressed(KeyEvent e) {

			bFlag = false;
			String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
			for (String sData : mySplitResult) {
				if (!sData.equals("")) {
					String[] SplitResult = sData.split("\\|", -1);

					if (SplitResult[0].equals("ncx_fo")
							&& (sExch.equalsIgnoreCase("NCDEX") || sExch
									.equalsIgnoreCase("NCDEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}

					if (SplitResult[0].equals("mcx_fo")
							&& (sExch.equalsIgnoreCase("MCX") || sExch
									.equalsIgnoreCase("MCX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
						
						
					}
					if (SplitResult[0].equals("nsel_sm")
							&& (sExch.equalsIgnoreCase("NSEL") || sExch
									.equalsIgnoreCase("NSEL"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("mcx_sx")
							&& (sExch.equalsIgnoreCase("MCXSX") || sExch
									.equalsIgnoreCase("MCXSX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}

					if (SplitResult[0].equals("dgx_fo")
							&& (sExch.equalsIgnoreCase("DGCX") || sExch
									.equalsIgnoreCase("DGCX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}

					if (SplitResult[0].equals("nmc_fo")
							&& (sExch.equalsIgnoreCase("NMCE") || sExch
									.equalsIgnoreCase("NMCE"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;

					}

					if (SplitResult[0].equals("icx_fo")
							&& (sExch.equalsIgnoreCase("ICEX") || sExch
									.equalsIgnoreCase("ICEX"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("bse_fo")
							&& (sExch.equalsIgnoreCase("BFO") || sExch
									.equalsIgnoreCase("BFO"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					
					if (SplitResult[0].equals("mcx_cmfo")
							&& (sExch.equalsIgnoreCase("MCXSXFO") || sExch
									.equalsIgnoreCase("MCXSXFO"))) {
						if (SplitResult[1].equals("Weights"))
							bFlag = false;
						else
							bFlag = true;
					}
					

				}
			}
			if (e.getKeyCode() == KeyEvent.VK_F1) {

				jcTradeType.setSelectedItem("BUY");
			}
			if (e.getKeyCode() == KeyEvent.VK_F2) {

				jcTradeType.setSelectedItem("SELL");
			}

			else if (e.getKeyCode() == KeyEvent.VK_UP) {
				String s = "";
				// With a lot of 10 in Weights mode on MCX, Up turns a disclosed quantity of 0 into
				// 10. When bFlag is set, or on exchanges outside this list, it adds 1.
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("NCDEX") || sExch.equals("MCX")
						|| sExch.equals("DGCX") || sExch.equals("NMCE")
						|| sExch.equals("ICEX") || sExch.equals("MCXSX")|| sExch.equals("NSEL")) {
					if (bFlag) {
						s = (Integer.parseInt((jtDiscQty.getText().trim())) + 1)
								+ "";

					} else {
						if (jcScripName.getItemCount() != 0) {

							if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("MCX")
									|| sExch.equals("NCDEX")
									|| sExch.equals("NFO")
									|| sExch.equals("MCXSX")
									|| sExch.equals("NSEL")) {
								String sBrdlt = "";
								String SearchKey = (String) jcScripName
										.getSelectedItem();
								Set keys = hTrdsym_Brdlt.keySet();
								Iterator iter = keys.iterator();
								while (iter.hasNext()) {
									String sKeyEntry = (String) iter.next();
									if (sKeyEntry.equals(SearchKey)) {
										iBrdltqty = Integer
												.parseInt((String) hTrdsym_Brdlt
														.get(sKeyEntry));
										sBrdlt = (String) hTrdsym_Brdlt
												.get(sKeyEntry);
									}
								}
								if (!sBrdlt.equals("")) {
									s = (Integer.parseInt((jtDiscQty.getText()
											.trim())) + Integer
											.parseInt(sBrdlt))
											+ "";
								}
							}
						}
					}
				} else {
					s = (Integer.parseInt((jtDiscQty.getText().trim())) + 1)
							+ "";
				}
				jtDiscQty.setText(s);

			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				String s = jtDiscQty.getText().trim();
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("NCDEX") || sExch.equals("MCX")
						|| sExch.equals("DGCX") || sExch.equals("NMCE")
						|| sExch.equals("ICEX") || sExch.equals("MCXSX") || sExch.equals("NSEL")) {
					if (bFlag) {
						if (Integer.parseInt((jtDiscQty.getText().trim())) > 0)
							s = (Integer.parseInt((jtDiscQty.getText().trim())) - 1)
									+ "";
					} else {
						if (jcScripName.getItemCount() != 0) {
							if (sExch.equals("MCXSXFO") || sExch.equals("BFO")||sExch.equals("MCX")
									|| sExch.equals("NCDEX")
									|| sExch.equals("NFO")|| sExch.equals("MCXSX") || sExch.equals("NSEL")) {
								String sBrdlt = "";
								String SearchKey = (String) jcScripName
										.getSelectedItem();
								Set keys = hTrdsym_Brdlt.keySet();
								Iterator iter = keys.iterator();
								while (iter.hasNext()) {
									String sKeyEntry = (String) iter.next();
									if (sKeyEntry.equals(SearchKey)) {
										iBrdltqty = Integer
												.parseInt((String) hTrdsym_Brdlt
														.get(sKeyEntry));
										sBrdlt = (String) hTrdsym_Brdlt
												.get(sKeyEntry);
									}
								}
								if (!sBrdlt.equals("")) {
									if (Integer.parseInt((jtDiscQty.getText()
											.trim())) > 0)
										s = (Integer.parseInt((jtDiscQty
												.getText().trim())) - Integer
												.parseInt(sBrdlt))
												+ "";
								}
							}
						}
					}
				} else {
					if (Integer.parseInt((jtDiscQty.getText().trim())) > 0)
						s = (Integer.parseInt((jtDiscQty.getText().trim())) - 1)
								+ "";
				}
				jtDiscQty.setText(s);
			} else if ((e.getKeyCode() > 57 && e.getKeyCode() < KeyEvent.VK_NUMPAD0
					&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_LEFT)
					|| (e.getKeyCode() < KeyEvent.VK_0
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_LEFT)
					|| (e.getKeyCode() > KeyEvent.VK_NUMPAD9
							&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE&& e.getKeyCode() != KeyEvent.VK_DELETE)) {
				if (!bAlphaf) {
					bAlphaf = true;
					x = ((JTextField) e.getComponent()).getText();
				}
			} else {
				if(e.isShiftDown()){
					x = ((JTextField) e.getComponent()).getText();
				}else
				bAlphaf = false;
			}
			if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
				jtDiscQty.selectAll();
				bAlphaf = false;
			}
		}

		public void keyReleased(KeyEvent e) {
			if (bAlphaf) {
				((JTextField) e.getComponent()).setText(x);
				bAlphaf = false;
			}
			if (e.isShiftDown()) {
				((JTextField) e.getComponent()).setText(x);
				bAlphaf = false;
			}
		}

		/**
		 * Shows the same 10-character limit as the quantity field, with its own warning text.
		 */
		public void keyTyped(KeyEvent e) {
			x = ((JTextField) e.getComponent()).getText();
			if (x.length()>= 10) {
				e.consume();
				JFrame frame = null;
				JOptionPane.showMessageDialog(frame, "Invalid Disclosed Qty",
						"", JOptionPane.WARNING_MESSAGE);
			} 
		}
	}

	boolean Check_existance() {
		int iscrip_count = jcScripName.getItemCount();
		for (int i = 0; i < iscrip_count; i++) {
			String Scrip_temp = (String) jcScripName.getItemAt(i);

			if (sScrip_jcall.equals(Scrip_temp)) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Copies the row into a new CNormalBasketOrder, trimming the text fields. The scrip, validity
	 * and order type combos must have a selection, since toString is called on each directly.
	 */
	public CNormalBasketOrder GetAllValues() {
		cOrder = new CNormalBasketOrder();
		cOrder.Exchange = sExch;
		cOrder.TradingSymbol = jcScripName.getSelectedItem().toString();
		// GTDys goes out as GTD. The difference survives only in ValidDate, which carries the
		// jtGTD text as typed or filled.
		if (jcValidity.getSelectedItem().toString().equals("GTDys")) {
			cOrder.Validity = "GTD";
		} else {
			cOrder.Validity = jcValidity.getSelectedItem().toString();
		}
		cOrder.Quantity = jtTotalQty.getText().trim();
		cOrder.Price = jtPrice.getText().trim();
		cOrder.OrderType = jcOrderType.getSelectedItem().toString();
		cOrder.TriggerPrice = jtTrigerPrice.getText().trim();
		cOrder.DisclosedQuantity = jtDiscQty.getText().trim();
		cOrder.ProductCode = (String) jcPCode.getSelectedItem();
		cOrder.ValidDate=jtGTD.getText().trim();

		return cOrder;
	}

	/**
	 * Returns true when Scrip_temp is absent from the scrip combo and false when it is present.
	 */
	boolean Check_existance(String Scrip_temp) {
		int iscrip_count = jcScripName.getItemCount();
		for (int i = 0; i < iscrip_count; i++) {
			String Scrip_tempC = (String) jcScripName.getItemAt(i);

			if (Scrip_tempC.equals(Scrip_temp)) {
				return false;
			}

		}
		return true;
	}
	
		/**
		 * Maps sExch to a segment code with the same table as addProductTypes. An exchange missing
		 * from that table sends a null segment instead of its own name. Any exception is printed
		 * and leaves sTickSize unchanged.
		 */
		public void getCktLimit(String token) {
			// sends exchange and token, stores the returned tick size
			try {
				System.out.println("token ::"+token);
				System.out.println("sExch ::"+sExch);
				Vector vOutToServlet = new Vector();
				String sExc = null;

				if (sExch.equals("NSE")) {
					sExc = "nse_cm";
				} else if (sExch.equals("BSE")) {
					sExc = "bse_cm";
				} else if (sExch.equals("NFO")) {
					sExc = "nse_fo";
				} else if (sExch.equals("NCDEX")) {
					sExc = "ncx_fo";
				} else if (sExch.equals("MCX")) {
					sExc = "mcx_fo";
				} else if (sExch.equals("CDS")) {
					sExc = "cde_fo";
				} else if (sExch.equals("NMCE")) {
					sExc = "nmc_fo";
				} else if (sExch.equals("ICEX")) {
					sExc = "icx_fo";
				} else if (sExch.equals("DGCX")) {
					sExc = "dgx_fo";
				} else if (sExch.equals("NSEL")) {
					sExc = "nsel_sm";
				}
				else if (sExch.equals("MCXSX")) {
					sExc = "mcx_sx";
				}else if (sExch.equals("BFO")) {
					sExc = "bse_fo";
				}else if (sExch.equals("MCXSXCM")) {
					
					sExc = "mcx_cm";
				}
				else if (sExch.equals("MCXSXFO")) {
					sExc = "mcx_cmfo";
				}
				// The request order is segment, then token.
				vOutToServlet.add(sExc);
				vOutToServlet.add(token);

				URLConnection con = qApp.CommonFunctionQA
						.getServletConnection(qApp, "NESTGetMrvTickCktLimit");

				Vector vResult = qApp.CommonFunctionQA.sendVectorgetVector(con,
						vOutToServlet);

				// Only element 0 of the reply is used, cast to String.
				sTickSize = (String) vResult.elementAt(0);
				System.out.println("sTickSize===" + sTickSize);

			} catch (Exception ex) {
				System.out.println("Exception in getCktLimit" + ex);

			}
		}

}
