/*
 * Keeps a client session with a market data server over a socket that carries Java object streams,
 * and turns what the server sends into updates on a QuoteApplet screen. The constructor picks one
 * of three connect routines from the applet's connect type; each routine tries a primary address
 * and then a backup, fills the shared socket, out and ois fields, and writes the client id
 * request. run() then blocks on ois, reads one CStreamData at a time and switches on its message
 * code to fill labels, tables, combo boxes and maps on the applet. The other public methods each
 * write one CServerRequest to the same out stream, on whatever thread calls them, to subscribe,
 * unsubscribe, change the market watch or log off; run() also writes to out for ping replies,
 * disconnects and index or watch requests. isServerRunning ties the parts together: a failed
 * connect, a refused session or a read error clears it and ends the loop.
 */
import com.omnesys.mw.classes.CBestRates;
import com.omnesys.mw.classes.CIndexStruct;
import com.omnesys.mw.classes.CLogResponse;
import com.omnesys.mw.classes.CMarketStat;
import com.omnesys.mw.classes.CMbaQty;
import com.omnesys.mw.classes.CMbaQtyInfo;
import com.omnesys.mw.classes.CMbaValInfo;
import com.omnesys.mw.classes.CMbaValue;
import com.omnesys.mw.classes.CMboMbp;
import com.omnesys.mw.classes.CMbpInfo;
import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.classes.CSensexInfo;
import com.omnesys.mw.classes.CServerRequest;
import com.omnesys.mw.classes.CStreamData;
import com.omnesys.mw.classes.CTouchLineInfo;
import com.omnesys.mw.classes.cProIdResponse;
import com.omnesys.mw.gui.Table;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Runs as a thread, but all connecting and formatter setup happens in the constructor, on the
 * caller's thread, before start() is ever called.
 *
 * Worker thread that owns one object-stream connection and sends CServerRequest messages over it.
 * Each public method builds a new request, writes it to out and flushes.
 */
class HandleMessageThread extends Thread {

	/**
	 * Two fixed decimals with no grouping, so 1234.5 prints as "1234.50". Most prices, changes and
	 * circuit limits use it. Cases 494, 498 and 550 overwrite its fraction digits with the
	 * selected scrip's shPrecision, and nothing sets them back. Every message handled afterwards,
	 * in any case that uses this formatter, therefore prints with that precision.
	 */
	NumberFormat mbombpNumFormat;
	/**
	 * Four fixed decimals with the locale's default grouping, so 12.5 prints as "12.5000". Case
	 * 475 and the market-by-amount tables of cases 500 and 502 use it for prices, averages and the
	 * ideal price.
	 */
	NumberFormat mbombpCdsNumFormat;
	/**
	 * Only the maximum fraction digits is set, to zero, and grouping stays on. It formats the
	 * Math.round results in the total value columns of cases 500 and 502, so large totals can show
	 * the locale's thousands separators.
	 */
	NumberFormat mbaTotalValueFormat;
	/**
	 * Whole numbers without grouping, used for trade counts and total buy and sell quantities. A
	 * fraction is removed by the formatter's default half-even rounding: 10.5 prints as "10" and
	 * 11.5 as "12".
	 */
	NumberFormat nfNseFractionless;
	/**
	 * Two fixed decimals without grouping. Cases 494, 498 and 550 use it for the percentage
	 * change, so that figure keeps two decimals even after those cases have switched
	 * mbombpNumFormat to the scrip's own precision.
	 */
	NumberFormat NumFormat;
	NumberFormat NumFormat1;
	/**
	 * Set by the host name lookups in the direct connect paths. The second lookup overwrites the
	 * first, so after both succeed it holds the backup host's address. A failed lookup only
	 * changes a status text and does not stop the socket attempts that follow.
	 */
	InetAddress address;
	/**
	 * The message most recently read by run(). Each case takes its payload from oStreamObj and
	 * casts it to the type that case expects. A wrong type throws and is absorbed by the inner
	 * catch.
	 */
	CStreamData oData = null;
	/**
	 * The live connection. getServerAddress first stores its router socket here, and the router
	 * path then replaces it with the data server socket. In the proxy tunnel path a local socket
	 * variable is used, so this field is left unset there.
	 */
	Socket socket = null;
	/**
	 * The single writer for every request. Request methods write here on their caller's thread,
	 * and run() writes ping answers, disconnects and subscriptions from the reader thread, so both
	 * sides share this one stream.
	 */
	ObjectOutputStream out = null;
	/**
	 * Read only by run(). Each connect routine creates it after the output stream.
	 * getServerAddress reads the router's reply through a local stream of the same name and leaves
	 * this field alone.
	 */
	ObjectInputStream ois = null;
	/**
	 * Every request method builds a fresh request in this field, fills it and writes it at once.
	 * The field keeps only the last request that was built.
	 */
	CServerRequest oReqName = null;
	/**
	 * Holders for the payloads of messages 1, 2 and 5. Each is overwritten by the next message
	 * with the same code.
	 */
	CTouchLineInfo oTouchLine = null;
	CSensexInfo oSensex = null;
	CScripInfo oScrip = null;

	/**
	 * One holder per depth message code. Each is assigned from the payload at the start of its
	 * case and set back to null when that case finishes normally.
	 */
	CMboMbp oBseMboMbp = null, oNseMboMbp = null, oNseFoMboMbp = null, oNcxFoMboMbp = null, oMcxFoMboMbp = null, oCfoMboMbp = null, oNmceMboMbp = null,
			oIcxMboMbp = null, oDgcxMboMbp = null, oNselMboMbp = null, oMcxSxMboMbp = null, oBseFoMboMbp = null, oMcxCmMboMbp = null, oMcxCmFoMboMbp = null;
	/**
	 * Payloads of the market-by-amount messages 500 (quantities) and 502 (values). Each is cleared
	 * to null after its table has been updated.
	 */
	CMbaQty oCdeMbaMbp;
	CMbaValue oCdeMbaValMbp;

	/**
	 * The applet whose labels, tables, combo boxes, maps and flags run() updates. Its sConnectType
	 * and getParameter values also decide how the connection is made.
	 */
	QuoteApplet app = null;
	/**
	 * Primary data server port. It is also the port named in the proxy CONNECT line, and the port
	 * in the fallback vector that getServerAddress returns when the router gives no address.
	 */
	int port;
	/**
	 * Used only to build the URI that the platform proxy selector is asked about.
	 */
	String host;
	/**
	 * Primary and backup data server addresses. Every connect routine tries the primary first and
	 * uses the backup only after the primary attempt throws.
	 */
	String MWServerIp;
	String BackupMWServerIp;
	int BackupPort;
	/**
	 * Account id sent as oAccountId in most requests. DisconnectFromServerProcID is the only
	 * sender that uses another id.
	 */
	String clntid;
	/**
	 * Portfolio name sent with the client id request and with the disconnect request.
	 */
	String portfolio;
	/**
	 * Depth table, read again from the applet at the start of each depth case, so the handler
	 * writes to whichever table the applet holds at that moment.
	 */
	Table mbombpTable = null;
	/**
	 * Market-by-amount tables for quantities and values, taken from the applet in cases 500 and
	 * 502.
	 */
	Table mbaTable;
	Table mbaValueTable;

	/**
	 * Starts true. A failed connect, a refused session (case -1) or any read error in run() clears
	 * it. It is the loop condition of run(). The constructor builds the number formatters only
	 * while it is still true, so they stay null after a failed connect.
	 */
	public boolean isServerRunning = true;
	/**
	 * True while case 462 refills the portfolio combo box. ChangeMarketWatch sends nothing while
	 * it is set, so a call made during the refill produces no request.
	 */
	public boolean bMWGroups = false;

	/**
	 * Stores the connection settings first, because every connect routine reads them, and then
	 * connects according to quoteclientapplet.sConnectType. Each connect routine writes the client
	 * id request as soon as its output stream exists, so when the constructor returns that request
	 * has already gone out on a successful connection.
	 */
	public HandleMessageThread(QuoteApplet quoteclientapplet, String sMWServerIp, String Sclntid, String SPortflo, String sHost, int iPort,
			String sBackupMWServerIp, int sBackupPort) {
		app = quoteclientapplet;
		host = sHost;
		MWServerIp = sMWServerIp;
		BackupMWServerIp = sBackupMWServerIp;
		BackupPort = sBackupPort;

		clntid = Sclntid;
		portfolio = SPortflo;
		port = iPort;
		System.out.println("sConnectType in -->Handlemsgtrd" + quoteclientapplet.sConnectType);

		// 1 = through proxy, 2 = via router, 3 = direct connection
		switch (quoteclientapplet.sConnectType) {
		case 1:
			System.out.println("case 1");
			ConnectToServerWithPrxy();
			break;

		case 2:
			System.out.println("case 2");
			ConnectViaRouter();
			break;

		case 3:
			System.out.println("case 3");
			ConnectToServerWithoutPrxy();
			break;
		// An unknown connect type opens no socket and leaves isServerRunning at its initial true.
		// The block below therefore still builds the formatters, while socket, out and ois stay
		// null.
		default:
			System.out.println("Not able to read Variable Connection Type. Please check configeration");
			break;
		}
		// Formatters are created only after a successful connect. The depth and market-by-amount
		// cases in run() depend on them.
		if (isServerRunning == true) {
			System.out.println("server is running");
			// Each formatter is a separate instance because each is configured differently, and
			// mbombpNumFormat is changed again later. Sharing one instance would spread case 494's
			// precision change to the four-digit and whole-number outputs.
			mbombpNumFormat = NumberFormat.getInstance();
			mbombpCdsNumFormat = NumberFormat.getInstance();
			mbaTotalValueFormat = NumberFormat.getInstance();
			nfNseFractionless = NumberFormat.getInstance();
			mbombpNumFormat.setMaximumFractionDigits(2);
			mbombpNumFormat.setMinimumFractionDigits(2);
			mbaTotalValueFormat.setMaximumFractionDigits(0);
			// Both limits are four, so 0.1234567 prints as "0.1235" under half-even rounding. The
			// four-digit formatter keeps the locale's grouping because setGroupingUsed is never
			// called on it.
			mbombpCdsNumFormat.setMinimumFractionDigits(4);
			mbombpCdsNumFormat.setMaximumFractionDigits(4);
			mbombpNumFormat.setGroupingUsed(false);
			// Both limits are zero and grouping is off, so 1234567.4 prints as "1234567".
			nfNseFractionless.setMaximumFractionDigits(0);
			nfNseFractionless.setMinimumFractionDigits(0);
			nfNseFractionless.setGroupingUsed(false);
			NumFormat = NumberFormat.getInstance();
			NumFormat1 = NumberFormat.getInstance();
			// The percentage formatter gets the same settings as mbombpNumFormat's starting
			// values. Unlike mbombpNumFormat, no case changes it later.
			NumFormat.setMaximumFractionDigits(2);
			NumFormat.setMinimumFractionDigits(2);
			NumFormat.setGroupingUsed(false);
			NumFormat1.setGroupingUsed(false);
		}

	}

	/**
	 * Set only in case -1, when the server refuses the session.
	 */
	public boolean bAlreadyIn = false;

	/**
	 * Main message loop. Reads CStreamData objects from the server via the
	 * ObjectInputStream and reacts according to the code contained in
	 * CStreamData.iMsgCode.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void run() {
		// Each pass handles exactly one message. The flag is checked before every read, so
		// clearing it in case -1 or in the error path ends the loop after the current message.
		while (isServerRunning) {
			try {
				// Blocks until the server sends the next object. Any failure here, such as a
				// closed socket, end of stream or a payload that is not a CStreamData, goes to the
				// outer catch at the bottom of the loop, which ends the session.
				oData = (CStreamData) ois.readObject();
				// A null object carries no code, so it is skipped and the next read starts.
				if (oData == null) {
					continue;

				}
				// Inner guard for the handlers. An exception while processing one message, such as
				// a null field or a bad cast, is swallowed here and the loop goes on to the next
				// read instead of ending the session. Inside the switch, continue jumps straight
				// to the next read and skips the rest of that handler.
				try {

					// Message codes are plain integers. The depth codes from 465 to 550 are the
					// same numbers that the Get methods below send as request types. Codes without
					// a case fall to the default branch and are ignored.
					switch (oData.iMsgCode) {

					// the server refused the session: show its message and release resources
					case -1:
						bAlreadyIn = true;
						// The payload for this code is the server's refusal text, which is shown
						// as it arrives.
						app.lblStatus
								.setText((String) oData.oStreamObj);
						// the loop ends here: a read on the closed stream would replace the message
						isServerRunning = false;
						// Closes out, ois and the socket. Once the switch ends the loop condition
						// is false, so run() returns without another read.
						CleanUpResources();

						break;
					// scrips of the subscribed portfolio
					case 0: {

						app.lblStatus
								.setText("Got the subscribed scrips from the server.Waiting to receive the feed");
						app.lbltext.setText("");

						// The first scrip list after connecting fills an empty table. Any later
						// list first removes every row, so the table holds only the newest list.
						if (!app.bIsFirst) {
							app.RemoveAllRows();
						}
						Object[] aobj = null;
						// The payload is an array of CScripInfo. Each element is changed in place
						// before any row is added.
						aobj = (Object[]) oData.oStreamObj;
						// Row positions are about to be rebuilt, so the old selection map is
						// cleared.
						app.oSelectRow.clear();
						app.lPortfolios.setEnabled(true);
						// First pass: rewrite each scrip's exchange code to the name shown in the
						// table and add a suffix to its name. Both changes are made before any
						// AddNewScrip call, so every added row already carries the display name
						// and the suffixed name.
						for (int iInd = 0; iInd < aobj.length; iInd++) {
							// map the exchange segment code to its display name
							if (!((CScripInfo) aobj[iInd]).oExchange
									.equals("nse_cm"))
								if (!((CScripInfo) aobj[iInd]).oExchange
										.equals("bse_cm"))
									if (!((CScripInfo) aobj[iInd]).oExchange
											.equals("nse_fo"))
										if (!((CScripInfo) aobj[iInd]).oExchange
												.equals("ncx_fo"))
											if (!((CScripInfo) aobj[iInd]).oExchange
													.equals("mcx_fo"))
												if (!((CScripInfo) aobj[iInd]).oExchange
														.equals("cde_fo"))
													if (!((CScripInfo) aobj[iInd]).oExchange
															.equals("nmc_fo"))
														if (!((CScripInfo) aobj[iInd]).oExchange
																.equals("icx_fo"))
															if (!((CScripInfo) aobj[iInd]).oExchange
																	.equals("dgx_fo"))
																if (!((CScripInfo) aobj[iInd]).oExchange
																		.equals("nsel_sm"))
																	if (!((CScripInfo) aobj[iInd]).oExchange
																			.equals("mcx_sx"))
																		if (!((CScripInfo) aobj[iInd]).oExchange
																				.equals("bse_fo"))
																			if (!((CScripInfo) aobj[iInd]).oExchange
																					.equals("mcx_cm"))
																				if (((CScripInfo) aobj[iInd]).oExchange
																						.equals("mcx_cmfo"))
																					((CScripInfo) aobj[iInd]).oExchange = "MCXSXFO";
																				else
																					;
																			else
																				((CScripInfo) aobj[iInd]).oExchange = "MCXSXCM";
																		else
																			((CScripInfo) aobj[iInd]).oExchange = "BFO";
																	else
																		((CScripInfo) aobj[iInd]).oExchange = "MCXSX";
																else
																	((CScripInfo) aobj[iInd]).oExchange = "NSEL";
															else
																((CScripInfo) aobj[iInd]).oExchange = "DGCX";
														else
															((CScripInfo) aobj[iInd]).oExchange = "ICEX";
													else
														((CScripInfo) aobj[iInd]).oExchange = "NMCE";
												else
													((CScripInfo) aobj[iInd]).oExchange = "CDS";
											else
												((CScripInfo) aobj[iInd]).oExchange = "MCX";
										else
											((CScripInfo) aobj[iInd]).oExchange = "NCDEX";
									else
										((CScripInfo) aobj[iInd]).oExchange = "NFO";
								else
									((CScripInfo) aobj[iInd]).oExchange = "BSE";
							else
								((CScripInfo) aobj[iInd]).oExchange = "NSE";
							// The nested chain above tests codes in a fixed order, and the first
							// match sets the display name. A code that matches none of them,
							// including one that is already a display name, stays unchanged. For
							// display names in this list the name suffix is the scrip number.
							// Every other exchange, including any value the chain left unchanged,
							// gets its series as suffix.
							if (((CScripInfo) aobj[iInd]).oExchange
									.equals("MCXSXFO")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("BFO")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("NFO")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("NCDEX")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("MCX")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("CDS")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("NMCE")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("ICEX")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("DGCX")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("NSEL")
									|| ((CScripInfo) aobj[iInd]).oExchange
											.equals("MCXSX")) {
								// The suffix is added only when the name has no "--" yet, so a
								// scrip that arrives already suffixed is not suffixed twice.
								// Example: name " ABC " with scrip number 1234 becomes
								// "ABC--1234". trim runs before the join, so outer spaces do not
								// end up in the middle.
								if (((CScripInfo) aobj[iInd]).oScripName
										.indexOf("--") == -1) {
									((CScripInfo) aobj[iInd]).oScripName = ((CScripInfo) aobj[iInd]).oScripName
											.trim()
											+ "--" + ((CScripInfo) aobj[iInd]).oScripNo;
								}
							} else {
								// Same rule with the series as suffix: "ABC" with series "EQ"
								// becomes "ABC--EQ".
								if (((CScripInfo) aobj[iInd]).oScripName
										.indexOf("--") == -1) {
									((CScripInfo) aobj[iInd]).oScripName = ((CScripInfo) aobj[iInd]).oScripName
											.trim()
											+ "--" + ((CScripInfo) aobj[iInd]).sSeries;
								}
							}
						}
						// Second pass: rows are added in array order, with the array index as the
						// row number, so table order follows the order the server sent.
						for (int i = 0; i < aobj.length; i++) {
							CScripInfo abc = (CScripInfo) aobj[i];
							System.out.println("(CScripInfo) aobj[i] :: "
									+ abc.oExchange + abc.oScripNo);
							app.AddNewScrip((CScripInfo) aobj[i], i);
						}
						// From now on, every new scrip list clears the table first.
						app.bIsFirst = false;
						break;
					}

					case 1:
						// Unlike codes 2, 4, 5, 6, 10 and 11, this code is passed to the applet
						// without checking whether app.table exists.
						oTouchLine = (CTouchLineInfo) oData.oStreamObj;

						app.ProcessTouchLineInfo(oTouchLine);
						break;
					case 2:
						oSensex = (CSensexInfo) oData.oStreamObj;
						// Sensex and several later codes are dropped until the applet has built
						// its table. continue abandons the message and goes to the next read;
						// nothing is queued.
						if (app.table == null) {
							continue;

						}
						app.ProcessSensexInfo(oSensex);

						break;
					// exchange time
					case 4:
						if (app.table == null) {
							continue;

						}
						// The payload is a java.util.Date, handed on unchanged.
						app.SetExchangeTime(((Date) oData.oStreamObj));
						break;
					// a single scrip added to the table
					case 5:
						// The exchange on a single added scrip is already a display name, so no
						// code mapping is done here.
						oScrip = (CScripInfo) oData.oStreamObj;

						// This list is shorter than the one in case 0. Two display names that get
						// the scrip number as suffix there are missing here, so scrips from those
						// exchanges get their series as suffix when they are added one at a time.
						if (oScrip.oExchange.equals("NFO")
								|| oScrip.oExchange.equals("NCDEX")
								|| oScrip.oExchange.equals("MCX")
								|| oScrip.oExchange.equals("NMCE")
								|| oScrip.oExchange.equals("ICEX")
								||

								oScrip.oExchange.equals("DGCX")
								|| oScrip.oExchange.equals("NSEL")
								|| oScrip.oExchange.equals("MCXSX")
								|| oScrip.oExchange.equals("MCXSXFO")) {
							if (oScrip.oScripName.indexOf("--") == -1) {
								oScrip.oScripName = oScrip.oScripName.trim()
										+ "--" + oScrip.oScripNo;
							}
						} else {
							if (oScrip.oScripName.indexOf("--") == -1) {
								oScrip.oScripName = oScrip.oScripName.trim()
										+ "--" + oScrip.sSeries;
							}
						}
						// The name is suffixed even when the table does not exist yet. The scrip
						// is then dropped, not queued.
						if (app.table == null) {
							continue;

						}
						// Appended after the last row, using the current row count as the new
						// row's index.
						app.AddNewScrip(oScrip, app.table.getRowCount());
						break;

					// order log messages
					case 6: {
						// Log messages that arrive before the table exists are dropped, not
						// queued.
						if (app.table == null) {
							continue;

						}
						// wait until a news message has been handled
						while (app.bNews_msg) {
						}
						// The payload carries the order fields as strings. Qty, sDiscQty and
						// sBlQty are parsed below, so a non-numeric value in them ends handling of
						// this message in the inner catch.
						CLogResponse clogresponse = (CLogResponse) oData.oStreamObj;
						boolean bFlagq = false;
						// FlagLots is a comma-separated list of entries, each a segment code and a
						// mode joined by "|". Splitting with limit -1 keeps empty pieces, and the
						// empty check below skips the blanks that doubled or trailing commas
						// leave. An entry with no "|" has no second field, so reading it throws
						// and the message is dropped.
						for (String sData : app.FlagLots.split("\\,", -1)) {
							if (!sData.equals("")) {
								String[] SplitResult = sData.split("\\|", -1);
								// bFlagq is assigned rather than combined, so when several entries
								// match this response the last matching one in FlagLots decides.
								// The entry for this first segment also matches responses of the
								// segment tested in the next block. In each later block both tests
								// name the same segment, so only that segment's responses match.
								if (SplitResult[0].equals("ncx_fo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("ncx_fo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("mcx_fo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("mcx_fo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("mcx_fo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("mcx_fo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("dgx_fo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("dgx_fo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("dgx_fo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("nmc_fo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("nmc_fo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("nmc_fo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("icx_fo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("icx_fo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("icx_fo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("nsel_sm")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("nsel_sm")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("nsel_sm"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}

								if (SplitResult[0].equals("mcx_sx")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("mcx_sx")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("mcx_sx"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("bse_fo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("bse_fo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("bse_fo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
								if (SplitResult[0].equals("mcx_cmfo")) {
									if (clogresponse.sExchnage
											.equalsIgnoreCase("mcx_cmfo")
											|| clogresponse.sExchnage
													.equalsIgnoreCase("mcx_cmfo"))
										bFlagq = SplitResult[1]
												.equals("Weights");
								}
							}
						}
						// quantities shown in lots unless the segment is set to "Weights"
						if (!bFlagq) {
							// Only responses from the segments listed here have their quantities
							// converted; every other segment keeps the server's figures. The
							// conversion runs when no matching FlagLots entry reads "Weights".
							if (clogresponse.sExchnage
									.equalsIgnoreCase("mcx_cmfo")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("bse_fo")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("mcx_fo")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("mcx_sx")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("ncx_fo")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("nsel_sm")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("icx_fo")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("nmc_fo")
									|| clogresponse.sExchnage
											.equalsIgnoreCase("dgx_fo")) {
								// Integer division truncates: a Qty of "250" with sBlQty "100"
								// becomes "2". A zero sBlQty throws ArithmeticException, which the
								// inner catch absorbs, and the message is dropped.
								clogresponse.Qty = String.valueOf(Integer
										.parseInt(clogresponse.Qty)
										/ Integer.parseInt(clogresponse.sBlQty));
								clogresponse.sDiscQty = String
										.valueOf(Integer
												.parseInt(clogresponse.sDiscQty)
												/ Integer
														.parseInt(clogresponse.sBlQty));
								// The fill size has its own catch, so a value that does not parse
								// leaves sFillsize as sent and the message is still shown. The two
								// conversions above have no such guard.
								try {
									clogresponse.sFillsize = String
											.valueOf(Integer
													.parseInt(clogresponse.sFillsize)
													/ Integer
															.parseInt(clogresponse.sBlQty));
								} catch (Exception e) {
								}
							}
						}

						System.out.println("clogresponse.sStatus ::"
								+ clogresponse.sStatus);
						System.out.println("app.sDontLog ::" + app.sDontLog);
						// Stays empty when the status is on the applet's do-not-log list, which
						// makes the check below skip the message.
						String msg = "";

						// vDontLog is matched by exact contains on sStatus, so only a status
						// spelled exactly as listed is filtered.
						if (!app.vDontLog.contains(clogresponse.sStatus)) {

							// The text is built after the lot conversion above, so QTY, Disc Qty
							// and Executed Qty may already be in lots rather than raw units.
							msg = "\nFor LOGIN ID :" + clogresponse.sAccountId
									+ "NEST Order No :"
									+ clogresponse.sNestOrderNo + " with "
									+ "Request ID :"
									+ clogresponse.sNestOrderReqId + "Symbol:"
									+ clogresponse.sTradingSymbol
									+ " Exchange :" + clogresponse.sExchnage
									+ " Price Type :" + clogresponse.sPriceType
									+ " Trans Type :"
									+ clogresponse.sTransactionType + " QTY :"
									+ clogresponse.Qty + " PRICE :"
									+ clogresponse.Price + " DURATION :"
									+ clogresponse.sOrderDuration
									+ " Disc Qty :" + clogresponse.sDiscQty
									+ " Trigger Prc :"
									+ clogresponse.sTrigPrice
									+ " Executed Qty :" + clogresponse.sFillsize
									+ "Executed Price :"
									+ clogresponse.sFillPrice
									+ " Product Code :" + clogresponse.sProduct
									+ " Customer/Firm :"
									+ clogresponse.sCustomerFirm + "  @    "
									+ clogresponse.sBoe + "is :   "
									+ clogresponse.sStatus + "with reason :"
									+ clogresponse.sText
									+ "  with Trade Id  :   \""
									+ clogresponse.sFillId;

						}

						// An empty message means the status was filtered out. continue returns to
						// the next read without touching the log flags.
						if (msg.equals(""))
							continue;

						// set only when a tooltip (and its Log_Thread, which clears it) is shown: not when bLogmsg drops the message
						app.bLog_msg = app.bLogPopup && !app.bLogmsg;
						// HandleLogMessages runs on this reader thread. The flag set just before
						// the call is what case 11 waits on until the log display has cleared it.
						app.HandleLogMessages(msg);
						break;
					}
					// ping: answer the server
					case 7:
						try {
							// The reply is one primitive boolean written to the object stream and
							// flushed at once. A failed write is ignored and the loop carries on.
							out.writeBoolean(true);
							out.flush();
						} catch (Exception e) {
						}
						break;
					case 9:
						// The server found nothing to list, so only the status text changes and
						// the table is left as it was.
						app.lblStatus
								.setText("No scrips found in the portfolio");
						break;

					// market status
					case 10:
						if (app.table == null) {
							continue;

						}
						// The payload is a CMarketStat, handed to the applet unchanged.
						app.SetMarketStatus(((CMarketStat) oData.oStreamObj));

						break;

					// news and research messages
					case 11:
						if (app.table == null) {
							continue;

						}
						// wait until a log message has been handled
						while (app.bLog_msg) {
						}
						// set only when a tooltip (and its News_Thread, which clears it) is shown
						app.bNews_msg = app.bLogPopup;
						app.HandleNewsResearchCalls((String) oData.oStreamObj);
						break;

					// session expired: the user logged in elsewhere
					case 151:
						try {
							// The payload names the user who took over the session, the device id
							// and the source.
							cProIdResponse cPro = (cProIdResponse) oData.oStreamObj;
							// The disconnect request for the new user's id is written before any
							// dialog appears, so it goes out even though the dialog below blocks
							// this thread.
							DisconnectFromServerProcID(cPro.sNewUser);
							// An sSessionMsg of "YES" selects a short generic message. Any other
							// value shows who logged in, on which device and from which source.
							if (!app.sSessionMsg.equals("YES")) {

								System.out
										.println("Case 151--->Session Expired..."
												+ cPro.sNewUser
												+ " LOGGED INTO "
												+ cPro.sProcId
												+ " Device with Source ::"
												+ cPro.sSource);
								// showMessageDialog is modal and is called from this reader
								// thread, so no further messages are read until the user closes
								// it.
								JOptionPane.showMessageDialog(app,
										"Session Expired..." + cPro.sNewUser
												+ " LOGGED INTO "
												+ cPro.sProcId
												+ " Device with Source ::"
												+ cPro.sSource);
								app.lblStatus.setText("Session Expired..."
										+ cPro.sNewUser + " LOGGED INTO "
										+ cPro.sProcId
										+ " Device with Source ::"
										+ cPro.sSource);
							} else {

								System.out
										.println("Case 151--->Session Expired...");
								JOptionPane.showMessageDialog(app,
										"Session Expired...");
								app.lblStatus.setText("Session Expired...");
							}
							// Logout runs after the dialog in both branches. An exception anywhere
							// above is printed, and the loop continues with the next read.
							app.CallLogOut();

						} catch (Exception ex) {
							System.out.println(ex.getCause()
									+ "-------------error 151--------------"
									+ ex.toString());
							ex.printStackTrace();
						}
						break;
					// list of indices
					case 450: {
						// The payload is a Vector of CIndexStruct. Both index combo boxes are
						// emptied before it is loaded.
						Vector oObj = (Vector) oData.oStreamObj;

						app.jcIndex1.removeAll();
						app.jcIndex2.removeAll();
						// sExtp gets a display name for each index's segment through the same
						// mapping as case 0. It is declared outside the loop, so a segment not in
						// the chain keeps the previous index's value.
						String sExtp = "";
						for (int i = 0; i < oObj.size(); i++) {
							CIndexStruct cind = (CIndexStruct) oObj.get(i);
							if (!cind.s_EXCH_SEG.equals("nse_cm"))
								if (!cind.s_EXCH_SEG.equals("bse_cm"))
									if (!cind.s_EXCH_SEG.equals("nse_fo"))
										if (!cind.s_EXCH_SEG.equals("ncx_fo"))
											if (!cind.s_EXCH_SEG
													.equals("mcx_fo"))
												if (!cind.s_EXCH_SEG
														.equals("cde_fo"))
													if (!cind.s_EXCH_SEG
															.equals("nmc_fo"))
														if (!cind.s_EXCH_SEG
																.equals("icx_fo"))
															if (!cind.s_EXCH_SEG
																	.equals("dgx_fo"))
																if (!cind.s_EXCH_SEG
																		.equals("nsel_sm"))
																	if (!cind.s_EXCH_SEG
																			.equals("mcx_sx"))
																		if (!cind.s_EXCH_SEG
																				.equals("bse_fo"))
																			if (!cind.s_EXCH_SEG
																					.equals("mcx_cm"))
																				if (cind.s_EXCH_SEG
																						.equals("mcx_cmfo"))
																					sExtp = "MCXSXFO";
																				else
																					;
																			else
																				sExtp = "MCXSXCM";
																		else
																			sExtp = "BFO";
																	else
																		sExtp = "MCXSX";
																else
																	sExtp = "NSEL";
															else
																sExtp = "DGCX";
														else
															sExtp = "ICEX";
													else
														sExtp = "NMCE";
												else
													sExtp = "CDS";
											else
												sExtp = "MCX";
										else
											sExtp = "NCDEX";
									else
										sExtp = "NFO";
								else
									sExtp = "BSE";
							else
								sExtp = "NSE";
							// Indexes are keyed by name, so a repeated name replaces the earlier
							// entry. subscribefromIndex and unsubscribefromIndex look up their
							// index here.
							app.oIndexList.put(cind.s_INDEX_NAME, cind);
							// Each combo box lists every index except the one currently chosen for
							// it, compared without regard to case.
							if (!cind.s_INDEX_NAME.equalsIgnoreCase(app.sIndex11))
								app.jcIndex1.addItem(cind.s_INDEX_NAME);
							if (!cind.s_INDEX_NAME.equalsIgnoreCase(app.sIndex12))
								app.jcIndex2.addItem(cind.s_INDEX_NAME);

						}
						// Subscriptions for the two current indexes are sent only after the map is
						// filled, because subscribefromIndex reads each index from oIndexList. A
						// name missing from the map throws there, and the inner catch drops the
						// rest of this message.
						subscribefromIndex(app.sIndex11);
						subscribefromIndex(app.sIndex12);
						break;
					}

					// market watch groups
					case 462:

						try {
							try {
								// Clearing the combo box has its own guard, so a failure there
								// does not stop the refill.
								app.lPortfolios.removeAllItems();
							} catch (Exception ex) {

								ex.printStackTrace();
							}
							// Set before the refill and cleared after it, so ChangeMarketWatch
							// calls made during the refill send nothing. The outer catch also
							// clears it if anything fails in between.
							bMWGroups = true;
							for (int iInd = 0; iInd < ((Vector) oData.oStreamObj)
									.size(); iInd++) {
								String s = ((Vector) oData.oStreamObj)
										.elementAt(iInd).toString();
								// Group names are keyed by their position as a string ("0", "1"
								// and so on), matching the combo box order. This lets the selected
								// index be turned back into a name below.
								app.oMWWatch.put(String.valueOf(iInd), s);
								app.lPortfolios.addItem(s);

							}
							try {
								// Reselects the applet's portfolio by name. An error here is
								// printed, and the refilled list is kept.
								app.lPortfolios.setSelectedItem(app.sPortfolio);
							} catch (Exception e) {
								System.out
										.println("marketwatch default sertting err"
												+ e);
							}
							bMWGroups = false;
							// When app.SetMW is false the groups are only listed, and no market
							// watch request is sent.
							if (!app.SetMW)
								continue;

							// The selected position is turned back into its string key to fetch
							// the group name. With no selection the index is -1, the lookup
							// returns null, toString throws, and the catch below clears bMWGroups.
							ChangeMarketWatch(app.oMWWatch.get(
									String.valueOf(app.lPortfolios
											.getSelectedIndex())).toString());
						} catch (Exception e) {
							bMWGroups = false;
						}
						break;

					case 465: {

						// The payload is a CMboMbp. Every rate below is written only when it is
						// above Integer.MIN_VALUE, so a value at or below that is treated as
						// missing and leaves its label showing the previous figure.
						oNseMboMbp = (CMboMbp) oData.oStreamObj;
						mbombpTable = app.mbombpTable;
						int k = 0;
						CMbpInfo cmbpinfo1 = null;

						if (oNseMboMbp.dCloseRate > Integer.MIN_VALUE)
							app.lblPrevCloseVal.setText(""
									+ mbombpNumFormat.format(oNseMboMbp.dCloseRate));
						if (oNseMboMbp.dOpenRate > Integer.MIN_VALUE)
							app.lblOpenVal.setText(""
									+ mbombpNumFormat.format(oNseMboMbp.dOpenRate));
						if (oNseMboMbp.dHighRate > Integer.MIN_VALUE)
							app.lblHighVal.setText(""
									+ mbombpNumFormat.format(oNseMboMbp.dHighRate));
						if (oNseMboMbp.dLowRate > Integer.MIN_VALUE)
							app.lblLowVal.setText(""
									+ mbombpNumFormat.format(oNseMboMbp.dLowRate));

						// If today's high is missing, it is recovered by parsing the high label,
						// which still shows the last value written. This lets the yearly
						// comparison below still have a high to work with. A label that does not
						// parse leaves the field at its missing value, and the error is only
						// printed. The then branch assigns the field to itself and changes
						// nothing.
						if (oNseMboMbp.dHighRate > Integer.MIN_VALUE) {
							oNseMboMbp.dHighRate = oNseMboMbp.dHighRate;
						} else {
							try {
								oNseMboMbp.dHighRate = Double
										.parseDouble(app.lblHighVal.getText());
							} catch (Exception e) {
								System.out.println("oNseMboMbp.dHighRate :: exception ::"
										+ e);
							}
						}
						// A missing yearly high is recovered from its label the same way, unless
						// the label reads "NA".
						if (oNseMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							oNseMboMbp.dYearlyHighPrice = oNseMboMbp.dYearlyHighPrice;
						} else {
							try {
								if (!app.lblYearlyHighVal.getText().equals(
										"NA")) {
									oNseMboMbp.dYearlyHighPrice = Double
											.parseDouble(app.lblYearlyHighVal
													.getText());

								}
							} catch (Exception e) {
								System.out.println("oNseMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
							}

						}
						System.out
								.println("oNseMboMbp.dYearlyHighPrice :: "
										+ oNseMboMbp.dYearlyHighPrice);
						// The yearly high label shows "NA" when no yearly high is known (missing,
						// with the label already "NA") or when it is 0. Otherwise it shows the
						// larger of today's high and the yearly high: a high of 105.5 against a
						// yearly 100 shows "105.50", and a high of 98 shows "100.00".
						if (!((oNseMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
								.getText().equals("NA")) || oNseMboMbp.dYearlyHighPrice == 0)) {
							if (oNseMboMbp.dHighRate > oNseMboMbp.dYearlyHighPrice) {
								if (oNseMboMbp.dHighRate > Integer.MIN_VALUE) {
									app.lblYearlyHighVal.setText(""
											+ mbombpNumFormat
													.format(oNseMboMbp.dHighRate));

								}
							} else if (oNseMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
								app.lblYearlyHighVal.setText(""
										+ mbombpNumFormat
												.format(oNseMboMbp.dYearlyHighPrice));

							}
						} else
							app.lblYearlyHighVal.setText("NA");

						// Same recovery for today's low, which the yearly low comparison below
						// needs.
						if (oNseMboMbp.dLowRate > Integer.MIN_VALUE) {
							oNseMboMbp.dLowRate = oNseMboMbp.dLowRate;
						} else {
							try {
								oNseMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
										.getText());
							} catch (Exception e) {
								System.out.println("oNseMboMbp.dLowRate :: exception ::"
										+ e);
							}
						}
						if (oNseMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							oNseMboMbp.dYearlyLowPrice = oNseMboMbp.dYearlyLowPrice;
						} else {
							try {
								if (!app.lblYearlyLowVal.getText()
										.equals("NA"))
									oNseMboMbp.dYearlyLowPrice = Double
											.parseDouble(app.lblYearlyLowVal
													.getText());
							} catch (Exception e) {
								System.out.println("oNseMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
							}
						}
						// Mirror of the yearly high rule, with the smaller value winning: a low of
						// 95 against a yearly 98 shows "95.00", and a low of 99 shows "98.00". A
						// yearly low of 0 shows "NA".
						if (!(oNseMboMbp.dYearlyLowPrice == Integer.MIN_VALUE
								&& app.lblYearlyLowVal.getText().equals("NA") || oNseMboMbp.dYearlyLowPrice == 0)) {
							if (oNseMboMbp.dLowRate < oNseMboMbp.dYearlyLowPrice) {
								if (oNseMboMbp.dLowRate > Integer.MIN_VALUE) {

									app.lblYearlyLowVal.setText(""
											+ mbombpNumFormat
													.format(oNseMboMbp.dLowRate));
								}
							} else if (oNseMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

								app.lblYearlyLowVal.setText(""
										+ mbombpNumFormat
												.format(oNseMboMbp.dYearlyLowPrice));
							}
						} else {
							app.lblYearlyLowVal.setText("NA");
						}

						// Counts and totals are shown only when positive, so a 0 leaves the
						// previous figure in place rather than showing zero.
						if (oNseMboMbp.iNoOfTrades > 0)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oNseMboMbp.iNoOfTrades));
						if (oNseMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oNseMboMbp.dTotSellQty));
						if (oNseMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oNseMboMbp.dTotBuyQty));
						// An empty credit rating leaves the previous label text.
						if (!oNseMboMbp.sCreditValue.equals(""))
							app.lblCreditRatingVal
									.setText(oNseMboMbp.sCreditValue);

						if (oNseMboMbp.iAvgTradePrice > 0)
							app.lblAvgTrdPriceVal.setText(""
									+ mbombpNumFormat
											.format(oNseMboMbp.iAvgTradePrice));
						// Circuit limits treat -1 or lower as missing, so a limit of 0 is still
						// shown.
						if (oNseMboMbp.iLowerCktLimit > -1) {

							app.lblLowerCircuit.setText(""
									+ mbombpNumFormat
											.format(oNseMboMbp.iLowerCktLimit));

						}
						if (oNseMboMbp.iUpperCktLimit > -1) {

							app.lblUpperCircuit.setText(""
									+ mbombpNumFormat
											.format(oNseMboMbp.iUpperCktLimit));
						}
						// When the net change field is missing, the percentage is computed from
						// last trade and close: 102 and 100 give (102 - 100) * 100 / 100 = "2.00".
						// When the field is present it is divided by 100, so 250 shows "2.50".
						if (oNseMboMbp.iNetChange == Integer.MIN_VALUE) {
							if (oNseMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
								if (oNseMboMbp.dCloseRate > Integer.MIN_VALUE) {

									app.lblPerChangeVal
											.setText(""
													+ mbombpNumFormat
															.format((oNseMboMbp.dLastTradeRate - oNseMboMbp.dCloseRate)
																	* 100
																	/ oNseMboMbp.dCloseRate));

								}
							}
						} else {
							app.lblPerChangeVal
									.setText(""
											+ mbombpNumFormat
													.format(((double) oNseMboMbp.iNetChange)/100));
						}

						// Net change is last minus close, so 102 - 100 shows "2.00". A last trade
						// of exactly 0 shows "0" instead. If either value is missing, the label
						// keeps its previous text.
						if (oNseMboMbp.dLastTradeRate != 0){
							if (oNseMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
								if (oNseMboMbp.dCloseRate > Integer.MIN_VALUE) {

									app.lblNetChangeVal
											.setText(""
													+ mbombpNumFormat
															.format(oNseMboMbp.dLastTradeRate
																	- oNseMboMbp.dCloseRate));

								}
							}
						} else {
							app.lblNetChangeVal.setText("0");
						}

						// the first five entries are the buy side, the rest the sell side
						while (k < oNseMboMbp.vBestRates.size()) {
							cmbpinfo1 = (CMbpInfo) oNseMboMbp.vBestRates
									.elementAt(k);
							if (k >= 5) {
								try {
									if (cmbpinfo1.iQty > -1) {

										mbombpTable.setCell(k - 5, 4,
												String.valueOf(cmbpinfo1.iQty));
									}
									if (cmbpinfo1.siNoofOrders > 0) {

										mbombpTable.setCell(k - 5, 5,
												String.valueOf(cmbpinfo1.siNoofOrders));

									}
									if (cmbpinfo1.iPrice > Integer.MIN_VALUE) {
										// A price of Integer.MIN_VALUE + 2 is shown as "ATO"
										// instead of a number; the test above has already excluded
										// the plain missing value. Each level has its own try, so
										// a failing row is skipped and the other rows are still
										// filled.
										if (cmbpinfo1.iPrice != Integer.MIN_VALUE + 2) {
											mbombpTable
													.setCell(k - 5,
															3,
															String.valueOf( mbombpNumFormat.format(cmbpinfo1.iPrice)));
										} else {
											mbombpTable.setCell(k - 5, 3, "ATO");
										}
									}

								} catch (Exception e) {
								}
							} else {

								try {
									if (cmbpinfo1.siNoofOrders > 0) {

										mbombpTable.setCell(k, 0,
												String.valueOf(cmbpinfo1.siNoofOrders));

									}
									if (cmbpinfo1.iQty > -1) {

										mbombpTable.setCell(k, 1,
												String.valueOf(cmbpinfo1.iQty));
									}
									if (cmbpinfo1.iPrice > Integer.MIN_VALUE) {
										if (cmbpinfo1.iPrice != Integer.MIN_VALUE + 2) {
											mbombpTable.setCell(
													k,
													2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo1.iPrice)));
										} else {
											mbombpTable.setCell(k, 2, "ATO");
										}
									}

								} catch (Exception e) {
								}
							}
							k++;
							cmbpinfo1 = null;
						}
						oNseMboMbp = null;

						break;
					}

					case 467:

						try {
							// This whole case runs under one try whose catch ignores errors, so
							// any failure silently abandons the rest of the update. Two local
							// formatters are built for each message with the constructor's
							// settings for mbombpNumFormat and nfNseFractionless, so most figures
							// here are not affected by later precision changes to the shared
							// formatter.
							oBseMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;
							NumberFormat numberformat = NumberFormat
									.getInstance();
							NumberFormat numberformat1 = NumberFormat
									.getInstance();
							numberformat.setMaximumFractionDigits(2);
							numberformat.setMinimumFractionDigits(2);
							numberformat.setGroupingUsed(false);
							numberformat1.setMaximumFractionDigits(0);
							numberformat1.setMinimumFractionDigits(0);
							numberformat1.setGroupingUsed(false);
							if (oBseMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(""
										+ numberformat.format(oBseMboMbp.dCloseRate));
							if (oBseMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(""
										+ numberformat.format(oBseMboMbp.dOpenRate));
							if (oBseMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(""
										+ numberformat.format(oBseMboMbp.dHighRate));
							if (oBseMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(""
										+ numberformat.format(oBseMboMbp.dLowRate));

							// Missing high, yearly high, low and yearly low are recovered from
							// their labels in the same way as in case 465.
							if (oBseMboMbp.dHighRate > Integer.MIN_VALUE) {
								oBseMboMbp.dHighRate = oBseMboMbp.dHighRate;
							} else {
								try {
									oBseMboMbp.dHighRate = Double
											.parseDouble(app.lblHighVal
													.getText());
								} catch (Exception e) {
									System.out.println("oBseMboMbp.dHighRate :: exception ::"
											+ e);
								}
							}

							if (oBseMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
								oBseMboMbp.dYearlyHighPrice = oBseMboMbp.dYearlyHighPrice;
							} else {
								try {
									if (!app.lblYearlyHighVal.getText().equals(
											"NA"))
										oBseMboMbp.dYearlyHighPrice = Double
												.parseDouble(app.lblYearlyHighVal
														.getText());
								} catch (Exception e) {
									System.out.println("oBseMboMbp.dYearlyHighPrice :: exception ::"
											+ e);
								}
							}

							if (oBseMboMbp.dLowRate > Integer.MIN_VALUE) {
								oBseMboMbp.dLowRate = oBseMboMbp.dLowRate;
							} else {
								try {
									oBseMboMbp.dLowRate = Double
											.parseDouble(app.lblLowVal.getText());
								} catch (Exception e) {
									System.out.println("oBseMboMbp.dLowRate :: exception ::"
											+ e);
								}
							}

							if (oBseMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
								oBseMboMbp.dYearlyLowPrice = oBseMboMbp.dYearlyLowPrice;
							} else {
								try {
									if (!app.lblYearlyLowVal.getText().equals(
											"NA"))
										oBseMboMbp.dYearlyLowPrice = Double
												.parseDouble(app.lblYearlyLowVal
														.getText());
								} catch (Exception e) {
									System.out.println("oBseMboMbp.dYearlyLowPrice :: exception ::"
											+ e);
								}
							}

							// Same yearly high rule as case 465, except that the yearly value on
							// its own is shown only when it is above 0.
							if (!((oBseMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
									.getText().equals("NA")) || oBseMboMbp.dYearlyHighPrice == 0)) {
								if (oBseMboMbp.dHighRate > oBseMboMbp.dYearlyHighPrice) {
									if (oBseMboMbp.dHighRate > Integer.MIN_VALUE) {

										app.lblYearlyHighVal.setText(""
												+ numberformat
														.format(oBseMboMbp.dHighRate));
									}

								} else if (oBseMboMbp.dYearlyHighPrice > 0) {

									app.lblYearlyHighVal
											.setText(""
													+ numberformat
															.format(oBseMboMbp.dYearlyHighPrice));

								}
							} else
								app.lblYearlyHighVal.setText("NA");

							// Yearly low counterpart: a missing or zero yearly low shows "NA",
							// otherwise the smaller of the two is shown, and the yearly value on
							// its own only when above 0.
							if (!((oBseMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
									.getText().equals("NA")) || oBseMboMbp.dYearlyLowPrice == 0)) {
								if (oBseMboMbp.dLowRate < oBseMboMbp.dYearlyLowPrice) {
									if (oBseMboMbp.dLowRate > Integer.MIN_VALUE) {

										app.lblYearlyLowVal.setText(""
												+ numberformat
														.format(oBseMboMbp.dLowRate));
									}
								} else if (oBseMboMbp.dYearlyLowPrice > 0) {

									app.lblYearlyLowVal.setText(""
											+ numberformat
													.format(oBseMboMbp.dYearlyLowPrice));

								}
							} else
								app.lblYearlyLowVal.setText("NA");

							// Counts and totals are shown only when positive, through the local
							// whole-number formatter.
							if (oBseMboMbp.iNoOfTrades > 0)
								app.lblVolTradedVal.setText(""
										+ numberformat1
												.format(oBseMboMbp.iNoOfTrades));
							if (oBseMboMbp.dTotSellQty > 0)
								app.lblTotalSellVal.setText(""
										+ numberformat1
												.format(oBseMboMbp.dTotSellQty));
							if (oBseMboMbp.dTotBuyQty > 0)
								app.lblTotalBuyVal.setText(""
										+ numberformat1
												.format(oBseMboMbp.dTotBuyQty));

							if (oBseMboMbp.iAvgTradePrice > 0)
								app.lblAvgTrdPriceVal.setText(""
										+ numberformat
												.format(oBseMboMbp.iAvgTradePrice));
							// Unlike case 465, circuit limits are shown only when above 0, so a
							// limit of 0 leaves the label unchanged.
							if (oBseMboMbp.iUpperCktLimit > 0)
								app.lblUpperCircuit.setText(""
										+ numberformat
												.format(oBseMboMbp.iUpperCktLimit));
							if (oBseMboMbp.iLowerCktLimit > 0)
								app.lblLowerCircuit.setText(""
										+ numberformat
												.format(oBseMboMbp.iLowerCktLimit));
							// The percentage goes through the shared mbombpNumFormat, so it
							// follows any precision set by cases 494, 498 or 550. Net change below
							// uses the local two-digit formatter.
							if (oBseMboMbp.iNetChange == Integer.MIN_VALUE) {
								if (oBseMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
									if (oBseMboMbp.dCloseRate > Integer.MIN_VALUE) {

										app.lblPerChangeVal
												.setText(""
														+ mbombpNumFormat
																.format((oBseMboMbp.dLastTradeRate - oBseMboMbp.dCloseRate)
																		* 100
																		/ oBseMboMbp.dCloseRate));

									}
								}
							} else {
								app.lblPerChangeVal
										.setText(""
												+ mbombpNumFormat
														.format(((double) oBseMboMbp.iNetChange)/100));
							}

							if (oBseMboMbp.dLastTradeRate != 0){
								if (oBseMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
									if (oBseMboMbp.dCloseRate > Integer.MIN_VALUE) {

										app.lblNetChangeVal
												.setText(""
														+ numberformat
																.format((oBseMboMbp.dLastTradeRate - oBseMboMbp.dCloseRate)));

									}
								}
							} else {
								app.lblNetChangeVal.setText("0");
							}

							// Here each entry is a CBestRates carrying both sides of one level, so
							// row l gets buy quantity, buy rate, sell rate and sell quantity in
							// columns 0 to 3. Rates of 0 or below are not written, and the
							// Integer.MIN_VALUE + 2 value shows "ATO".
							for (int l = 0; l < oBseMboMbp.vBestRates.size(); l++) {
								CBestRates cbestrates = (CBestRates) oBseMboMbp.vBestRates
										.elementAt(l);
								try {
									if (cbestrates.iTotalBuyQty > -1) {

										mbombpTable
												.setCell(l,
														0,
														String.valueOf( numberformat1.format(cbestrates.iTotalBuyQty)));
									}
									if (cbestrates.iBestBuyRate > Integer.MIN_VALUE) {
										if (cbestrates.iBestBuyRate != Integer.MIN_VALUE + 2) {
											if (cbestrates.iBestBuyRate > 0) {

												mbombpTable
														.setCell(
																l,
																1,
																String.valueOf(numberformat.format(cbestrates.iBestBuyRate)));
											}
										} else {
											mbombpTable.setCell(l, 1, "ATO");
										}
									}
									if (cbestrates.iBestSellRate > Integer.MIN_VALUE) {
										if (cbestrates.iBestSellRate != Integer.MIN_VALUE + 2) {
											if (cbestrates.iBestSellRate > 0) {

												mbombpTable
														.setCell(
																l,
																2,
																String.valueOf(numberformat.format(cbestrates.iBestSellRate)));
											}
										} else {
											mbombpTable.setCell(l, 2, "ATO");
										}
									}
									if (cbestrates.iTotSellQty > -1) {

										mbombpTable
												.setCell(l,
														3,
														String.valueOf( numberformat1.format(cbestrates.iTotSellQty)));
									}

								} catch (Exception e) {
								}
							}
						} catch (Exception e) {
						}
						oBseMboMbp = null;
						break;
					case 469: {

						// Like case 465, but with no credit rating, no ATO value and no net change
						// field. Net and percentage change are both computed from last trade and
						// close, and written only when both are present: 210 against 200 gives
						// "10.00" and "5.00".
						oNseFoMboMbp = (CMboMbp) oData.oStreamObj;
						mbombpTable = app.mbombpTable;
						if (oNseFoMboMbp.dCloseRate > Integer.MIN_VALUE)
							app.lblPrevCloseVal.setText(""
									+ mbombpNumFormat.format(oNseFoMboMbp.dCloseRate));
						if (oNseFoMboMbp.dOpenRate > Integer.MIN_VALUE)
							app.lblOpenVal.setText(""
									+ mbombpNumFormat.format(oNseFoMboMbp.dOpenRate));
						if (oNseFoMboMbp.dHighRate > Integer.MIN_VALUE)
							app.lblHighVal.setText(""
									+ mbombpNumFormat.format(oNseFoMboMbp.dHighRate));
						if (oNseFoMboMbp.dLowRate > Integer.MIN_VALUE)
							app.lblLowVal.setText(""
									+ mbombpNumFormat.format(oNseFoMboMbp.dLowRate));
						if (oNseFoMboMbp.iNoOfTrades > 0)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oNseFoMboMbp.iNoOfTrades));
						if (oNseFoMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oNseFoMboMbp.dTotSellQty));
						if (oNseFoMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oNseFoMboMbp.dTotBuyQty));
						if (oNseFoMboMbp.iAvgTradePrice > 0)
							app.lblAvgTrdPriceVal.setText(""
									+ mbombpNumFormat
											.format(oNseFoMboMbp.iAvgTradePrice));
						if (oNseFoMboMbp.iLowerCktLimit > -1){

							app.lblLowerCircuit.setText(""
									+ mbombpNumFormat
											.format(oNseFoMboMbp.iLowerCktLimit));
						
						}
						if (oNseFoMboMbp.iUpperCktLimit > -1){

							app.lblUpperCircuit.setText(""
									+ mbombpNumFormat
											.format(oNseFoMboMbp.iUpperCktLimit));
						
						}
						if (oNseFoMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
							if (oNseFoMboMbp.dCloseRate > Integer.MIN_VALUE) {

								app.lblNetChangeVal
										.setText(""
												+ mbombpNumFormat
														.format(oNseFoMboMbp.dLastTradeRate
																- oNseFoMboMbp.dCloseRate));
								app.lblPerChangeVal
										.setText(""
												+ mbombpNumFormat
														.format((oNseFoMboMbp.dLastTradeRate - oNseFoMboMbp.dCloseRate)
																* 100
																/ oNseFoMboMbp.dCloseRate));

							}
						}

						// Missing rates are recovered after the labels above were written, so a
						// recovered value is the one left on screen by an earlier message.
						if (oNseFoMboMbp.dHighRate > Integer.MIN_VALUE) {
							oNseFoMboMbp.dHighRate = oNseFoMboMbp.dHighRate;
						} else {
							try {
								oNseFoMboMbp.dHighRate = Double
										.parseDouble(app.lblHighVal.getText());
							} catch (Exception e) {
								System.out.println("oNseFoMboMbp.dHighRate :: exception ::"
										+ e);
							}
						}

						if (oNseFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							oNseFoMboMbp.dYearlyHighPrice = oNseFoMboMbp.dYearlyHighPrice;
						} else {
							try {
								if (!app.lblYearlyHighVal.getText().equals(
										"NA"))
									oNseFoMboMbp.dYearlyHighPrice = Double
											.parseDouble(app.lblYearlyHighVal
													.getText());
							} catch (Exception e) {
								System.out.println("oNseFoMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
							}
						}

						if (oNseFoMboMbp.dLowRate > Integer.MIN_VALUE) {
							oNseFoMboMbp.dLowRate = oNseFoMboMbp.dLowRate;
						} else {
							try {
								oNseFoMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
										.getText());
							} catch (Exception e) {
								System.out.println("oNseFoMboMbp.dLowRate :: exception ::"
										+ e);
							}
						}

						if (oNseFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							oNseFoMboMbp.dYearlyLowPrice = oNseFoMboMbp.dYearlyLowPrice;
						} else {
							try {
								if (!app.lblYearlyLowVal.getText()
										.equals("NA"))
									oNseFoMboMbp.dYearlyLowPrice = Double
											.parseDouble(app.lblYearlyLowVal
													.getText());
							} catch (Exception e) {
								System.out.println("oNseFoMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
							}

						}
						// Yearly high and low follow the same rule as case 465: "NA" when unknown
						// or 0, otherwise the larger high and the smaller low.
						if (!((oNseFoMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
								.getText().equals("NA")) || oNseFoMboMbp.dYearlyHighPrice == 0)) {
							if (oNseFoMboMbp.dHighRate > oNseFoMboMbp.dYearlyHighPrice) {
								if (oNseFoMboMbp.dHighRate > Integer.MIN_VALUE) {

									app.lblYearlyHighVal.setText(""
											+ mbombpNumFormat
													.format(oNseFoMboMbp.dHighRate));

								}

							} else if (oNseFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

								app.lblYearlyHighVal.setText(""
										+ mbombpNumFormat
												.format(oNseFoMboMbp.dYearlyHighPrice));

							}
						} else
							app.lblYearlyHighVal.setText("NA");

						if (!((oNseFoMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
								.getText().equals("NA")) || oNseFoMboMbp.dYearlyLowPrice == 0)) {
							if (oNseFoMboMbp.dLowRate < oNseFoMboMbp.dYearlyLowPrice) {
								if (oNseFoMboMbp.dLowRate > Integer.MIN_VALUE) {

									app.lblYearlyLowVal.setText(""
											+ mbombpNumFormat
													.format(oNseFoMboMbp.dLowRate));
								}
							} else if (oNseFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

								app.lblYearlyLowVal.setText(""
										+ mbombpNumFormat
												.format(oNseFoMboMbp.dYearlyLowPrice));
							}
						} else
							app.lblYearlyLowVal.setText("NA");

						int c = 0;
						CMbpInfo cmbpinfo = null;
						// Depth rows use the layout of case 465 without the ATO value. A cell
						// whose value is missing is not written, so a level that disappears keeps
						// its old numbers.
						while (c < oNseFoMboMbp.vBestRates.size()) {
							cmbpinfo = (CMbpInfo) oNseFoMboMbp.vBestRates.elementAt(c);
							if (c >= 5) {
								try {
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

										mbombpTable
												.setCell(
														c - 5,
														3,
														String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									}
									if (cmbpinfo.iQty > -1) {

										mbombpTable
												.setCell(
														c - 5,
														4,
														String.valueOf( cmbpinfo.iQty));
									}
									if (cmbpinfo.siNoofOrders > 0) {

										mbombpTable
												.setCell(
														c - 5,
														5,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
								} catch (Exception e) {
								}
							} else {
								try {
									if (cmbpinfo.siNoofOrders > 0) {

										mbombpTable
												.setCell(
														c,
														0,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
									if (cmbpinfo.iQty > -1) {

										mbombpTable
												.setCell(
														c,
														1,
														String.valueOf( cmbpinfo.iQty));
									}
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

										mbombpTable
												.setCell(
														c,
														2,
														String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									}
								} catch (Exception e) {
								}
							}
							c++;
							cmbpinfo = null;
						}
						oNseFoMboMbp = null;
						break;
					}

					case 471: {

						// The selected row's scrip is found through two maps: oRevSelectRow turns
						// the row number into a key, and oQuoteMap turns the key into its
						// CScripInfo. It is needed only for the board lot size and is dereferenced
						// only in lot mode, so a missing entry matters only there.
						CScripInfo cscripinfo1 = (CScripInfo) app.oQuoteMap
								.get(app.oRevSelectRow.get(new Integer( app.iSelectedRow)));
						// quantities are divided by the board lot unless the segment is set to "Weights"
						boolean bFlag1 = false;
				// Unlike case 6, the flag here is true when the matching entry is anything other
				// than "Weights", and true means divide by the board lot. Only this segment's
				// entry is read, and if it appears more than once the last one wins. With no entry
				// the flag stays false and raw quantities are shown.
				for (String sData : app.FlagLots.split("\\,", -1)) {
				if (!sData.equals("")) {
				String[] SplitResult1 = sData.split("\\|", -1);
				if (SplitResult1[0].equals("ncx_fo"))
				bFlag1 = (SplitResult1[1].equals("Weights")) ? false: true;
				}
				}
						oNcxFoMboMbp = (CMboMbp) oData.oStreamObj;
						mbombpTable = app.mbombpTable;

						if (oNcxFoMboMbp.dCloseRate > Integer.MIN_VALUE)
							app.lblPrevCloseVal.setText(""
									+ mbombpNumFormat.format(oNcxFoMboMbp.dCloseRate));
						if (oNcxFoMboMbp.dOpenRate > Integer.MIN_VALUE)
							app.lblOpenVal.setText(""
									+ mbombpNumFormat.format(oNcxFoMboMbp.dOpenRate));
						if (oNcxFoMboMbp.dHighRate > Integer.MIN_VALUE)
							app.lblHighVal.setText(""
									+ mbombpNumFormat.format(oNcxFoMboMbp.dHighRate));
						if (oNcxFoMboMbp.dLowRate > Integer.MIN_VALUE)
							app.lblLowVal.setText(""
									+ mbombpNumFormat.format(oNcxFoMboMbp.dLowRate));
						// In lot mode the trade count and both totals are divided by iBoardLotQty,
						// so a total of 5000 with a board lot of 100 shows "50".
						if (oNcxFoMboMbp.iNoOfTrades > 0)
							if (!bFlag1)
						app.lblVolTradedVal.setText(""
								+ nfNseFractionless.format(oNcxFoMboMbp.iNoOfTrades));
							else
						app.lblVolTradedVal.setText("" + nfNseFractionless.
						format(oNcxFoMboMbp.iNoOfTrades / cscripinfo1.iBoardLotQty));
						if (oNcxFoMboMbp.dTotSellQty > 0)
							if (!bFlag1)
						app.lblTotalSellVal.setText(""
											+ nfNseFractionless
											.format(oNcxFoMboMbp.dTotSellQty));
					else
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oNcxFoMboMbp.dTotSellQty
														/ cscripinfo1.iBoardLotQty));
						if (oNcxFoMboMbp.dTotBuyQty > 0)
							if (!bFlag1)
						app.lblTotalBuyVal.setText(""
											+ nfNseFractionless
											.format(oNcxFoMboMbp.dTotBuyQty));
						else
						app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oNcxFoMboMbp.dTotBuyQty
													/ cscripinfo1.iBoardLotQty));

						if (oNcxFoMboMbp.iAvgTradePrice > 0)
							app.lblAvgTrdPriceVal.setText(""
									+ mbombpNumFormat
											.format(oNcxFoMboMbp.iAvgTradePrice));

						// Net and percentage change are computed from last trade and close, as in
						// case 469.
						if (oNcxFoMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
							if (oNcxFoMboMbp.dCloseRate > Integer.MIN_VALUE) {

								app.lblNetChangeVal
										.setText(""
												+ mbombpNumFormat
														.format(oNcxFoMboMbp.dLastTradeRate
																- oNcxFoMboMbp.dCloseRate));
								app.lblPerChangeVal
										.setText(""
												+ mbombpNumFormat
														.format((oNcxFoMboMbp.dLastTradeRate - oNcxFoMboMbp.dCloseRate)
																* 100
																/ oNcxFoMboMbp.dCloseRate));

							}
						}
						if (oNcxFoMboMbp.dHighRate > Integer.MIN_VALUE) {
							oNcxFoMboMbp.dHighRate = oNcxFoMboMbp.dHighRate;
						} else {
							try {
								oNcxFoMboMbp.dHighRate = Double
										.parseDouble(app.lblHighVal.getText());
							} catch (Exception e) {
								System.out.println("oNcxFoMboMbp.dHighRate :: exception ::"
										+ e);
							}
						}

						if (oNcxFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							oNcxFoMboMbp.dYearlyHighPrice = oNcxFoMboMbp.dYearlyHighPrice;
						} else {
							try {
								if (!app.lblYearlyHighVal.getText().equals(
										"NA"))
									oNcxFoMboMbp.dYearlyHighPrice = Double
											.parseDouble(app.lblYearlyHighVal
													.getText());
							} catch (Exception e) {
								System.out.println("oNcxFoMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
							}
						}

						if (oNcxFoMboMbp.dLowRate > Integer.MIN_VALUE) {
							oNcxFoMboMbp.dLowRate = oNcxFoMboMbp.dLowRate;
						} else {
							try {
								oNcxFoMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
										.getText());
							} catch (Exception e) {
								System.out.println("oNcxFoMboMbp.dLowRate :: exception ::"
										+ e);
							}
						}

						if (oNcxFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							oNcxFoMboMbp.dYearlyLowPrice = oNcxFoMboMbp.dYearlyLowPrice;
						} else {
							try {
								if (!app.lblYearlyLowVal.getText()
										.equals("NA"))
									oNcxFoMboMbp.dYearlyLowPrice = Double
											.parseDouble(app.lblYearlyLowVal
													.getText());
							} catch (Exception e) {
								System.out.println("oNcxFoMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
							}
						}

						if (!((oNcxFoMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
								.getText().equals("NA")) || oNcxFoMboMbp.dYearlyHighPrice == 0)) {
							if (oNcxFoMboMbp.dHighRate > oNcxFoMboMbp.dYearlyHighPrice) {
								if (oNcxFoMboMbp.dHighRate > Integer.MIN_VALUE) {

									app.lblYearlyHighVal.setText(""
											+ mbombpNumFormat
													.format(oNcxFoMboMbp.dHighRate));

								}
							} else if (oNcxFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

								app.lblYearlyHighVal.setText(""
										+ mbombpNumFormat
												.format(oNcxFoMboMbp.dYearlyHighPrice));

							}
						} else
							app.lblYearlyHighVal.setText("NA");

						if (!((oNcxFoMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
								.getText().equals("NA")) || oNcxFoMboMbp.dYearlyLowPrice == 0)) {
							if (oNcxFoMboMbp.dLowRate < oNcxFoMboMbp.dYearlyLowPrice) {
								if (oNcxFoMboMbp.dLowRate > Integer.MIN_VALUE) {

									app.lblYearlyLowVal.setText(""
											+ mbombpNumFormat
													.format(oNcxFoMboMbp.dLowRate));
								}
							} else if (oNcxFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

								app.lblYearlyLowVal.setText(""
										+ mbombpNumFormat
												.format(oNcxFoMboMbp.dYearlyLowPrice));
							}
						} else
							app.lblYearlyLowVal.setText("NA");

						if (oNcxFoMboMbp.iLowerCktLimit > -1) {

							app.lblLowerCircuit.setText(""
									+ mbombpNumFormat
											.format(oNcxFoMboMbp.iLowerCktLimit));

						}
						if (oNcxFoMboMbp.iUpperCktLimit > -1) {

							app.lblUpperCircuit.setText(""
									+ mbombpNumFormat
											.format(oNcxFoMboMbp.iUpperCktLimit));

						}

						// Depth layout as in case 465. In lot mode each quantity is divided by the
						// board lot, so 300 with a lot of 100 shows "3".
						for (int iInd = 0; iInd < oNcxFoMboMbp.vBestRates.size(); iInd++) {
							CMbpInfo cmbpinfo = (CMbpInfo) oNcxFoMboMbp.vBestRates.elementAt(iInd);
							if (iInd >= 5) {
								try {
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

										mbombpTable
												.setCell(
														iInd - 5,
														3,
														String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									}
									if (cmbpinfo.iQty > -1) {
										if (!bFlag1)
										mbombpTable.setCell(iInd - 5,
													4,String.valueOf(cmbpinfo.iQty));
										else
										mbombpTable
													.setCell(
															iInd - 5,
															4,
															String.valueOf(cmbpinfo.iQty / cscripinfo1.iBoardLotQty));
									}
									if (cmbpinfo.siNoofOrders > 0) {

										mbombpTable
												.setCell(
														iInd - 5,
														5,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
								} catch (Exception e) {
								}
							} else {
								try {
									if (cmbpinfo.siNoofOrders > 0) {

										mbombpTable
												.setCell(
														iInd,
														0,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
									if (cmbpinfo.iQty > -1) {
										if (!bFlag1)
										mbombpTable.setCell(iInd, 1,String.valueOf( cmbpinfo.iQty));
										else
										mbombpTable
													.setCell(
															iInd,
															1,
															String.valueOf(cmbpinfo.iQty / cscripinfo1.iBoardLotQty));
									}
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

										mbombpTable
												.setCell(
														iInd,
														2,
														String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									}

								} catch (Exception e) {
								}

							}
						}
						oNcxFoMboMbp = null;
						break;
					}

					case 473: {

						// Same selected-scrip lookup and flag rule as case 471, this time reading
						// this segment's FlagLots entry.
						CScripInfo cscripinfo = (CScripInfo) app.oQuoteMap
								.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
						boolean bFlag = false;
						for (String sData : app.FlagLots.split("\\,",
								-1)) {
							if (!sData.equals("")) {
								String[] SplitResult = sData.split("\\|", -1);
								if (SplitResult[0].equals("mcx_fo"))
									bFlag = (SplitResult[1].equals("Weights")) ? false
											: true;
							}
						}
						oMcxFoMboMbp = (CMboMbp) oData.oStreamObj;
						mbombpTable = app.mbombpTable;

						if (oMcxFoMboMbp.dCloseRate > Integer.MIN_VALUE)
							app.lblPrevCloseVal.setText(""
									+ mbombpNumFormat.format(oMcxFoMboMbp.dCloseRate));
						if (oMcxFoMboMbp.dOpenRate > Integer.MIN_VALUE)
							app.lblOpenVal.setText(""
									+ mbombpNumFormat.format(oMcxFoMboMbp.dOpenRate));
						if (oMcxFoMboMbp.dHighRate > Integer.MIN_VALUE)
							app.lblHighVal.setText(""
									+ mbombpNumFormat.format(oMcxFoMboMbp.dHighRate));
						if (oMcxFoMboMbp.dLowRate > Integer.MIN_VALUE)
							app.lblLowVal.setText(""
									+ mbombpNumFormat.format(oMcxFoMboMbp.dLowRate));

						// The trade count follows the lot setting here, and so do the totals
						// below, which have separate raw and lot branches.
						if (oMcxFoMboMbp.iNoOfTrades > 0)
							if (!bFlag)
								app.lblVolTradedVal.setText(""
										+ nfNseFractionless
												.format(oMcxFoMboMbp.iNoOfTrades));
							else
								app.lblVolTradedVal
										.setText(""
												+ nfNseFractionless
														.format(oMcxFoMboMbp.iNoOfTrades
																/ cscripinfo.iBoardLotQty));
						if (!bFlag) {
							if (oMcxFoMboMbp.dTotSellQty > 0)
								app.lblTotalSellVal.setText(""
										+ nfNseFractionless
												.format(oMcxFoMboMbp.dTotSellQty));
							if (oMcxFoMboMbp.dTotBuyQty > 0)
								app.lblTotalBuyVal.setText(""
										+ nfNseFractionless
												.format(oMcxFoMboMbp.dTotBuyQty));
						} else {
							if (oMcxFoMboMbp.dTotSellQty > 0)
								app.lblTotalSellVal
										.setText(""
												+ nfNseFractionless
														.format(oMcxFoMboMbp.dTotSellQty
																/ cscripinfo.iBoardLotQty));
							if (oMcxFoMboMbp.dTotBuyQty > 0)
								app.lblTotalBuyVal
										.setText(""
												+ nfNseFractionless
														.format(oMcxFoMboMbp.dTotBuyQty
																/ cscripinfo.iBoardLotQty));
						}

						if (oMcxFoMboMbp.iAvgTradePrice > 0)
							app.lblAvgTrdPriceVal.setText(""
									+ mbombpNumFormat
											.format(oMcxFoMboMbp.iAvgTradePrice));
						if (oMcxFoMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
							if (oMcxFoMboMbp.dCloseRate > Integer.MIN_VALUE) {

								app.lblNetChangeVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxFoMboMbp.dLastTradeRate
																- oMcxFoMboMbp.dCloseRate));
								app.lblPerChangeVal
										.setText(""
												+ mbombpNumFormat
														.format((oMcxFoMboMbp.dLastTradeRate - oMcxFoMboMbp.dCloseRate)
																* 100
																/ oMcxFoMboMbp.dCloseRate));

							}
						}

						if (oMcxFoMboMbp.dHighRate > Integer.MIN_VALUE) {
							oMcxFoMboMbp.dHighRate = oMcxFoMboMbp.dHighRate;
						} else {
							try {
								oMcxFoMboMbp.dHighRate = Double
										.parseDouble(app.lblHighVal.getText());
							} catch (Exception e) {
								System.out.println("oMcxFoMboMbp.dHighRate :: exception ::"
										+ e);
							}
						}

						if (oMcxFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							oMcxFoMboMbp.dYearlyHighPrice = oMcxFoMboMbp.dYearlyHighPrice;
						} else {
							try {
								if (!app.lblYearlyHighVal.getText().equals(
										"NA"))
									oMcxFoMboMbp.dYearlyHighPrice = Double
											.parseDouble(app.lblYearlyHighVal
													.getText());
							} catch (Exception e) {
								System.out.println("oMcxFoMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
							}
						}

						if (oMcxFoMboMbp.dLowRate > Integer.MIN_VALUE) {
							oMcxFoMboMbp.dLowRate = oMcxFoMboMbp.dLowRate;
						} else {
							try {
								oMcxFoMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
										.getText());
							} catch (Exception e) {
								System.out.println("oMcxFoMboMbp.dLowRate :: exception ::"
										+ e);
							}
						}

						if (oMcxFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							oMcxFoMboMbp.dYearlyLowPrice = oMcxFoMboMbp.dYearlyLowPrice;
						} else {
							try {
								if (!app.lblYearlyLowVal.getText()
										.equals("NA"))
									oMcxFoMboMbp.dYearlyLowPrice = Double
											.parseDouble(app.lblYearlyLowVal
													.getText());
							} catch (Exception e) {
								System.out.println("oMcxFoMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
							}
						}

						if (!((oMcxFoMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
								.getText().equals("NA")) || oMcxFoMboMbp.dYearlyHighPrice == 0)) {
							if (oMcxFoMboMbp.dHighRate > oMcxFoMboMbp.dYearlyHighPrice) {
								if (oMcxFoMboMbp.dHighRate > Integer.MIN_VALUE) {
									app.lblYearlyHighVal.setText(""
											+ mbombpNumFormat
													.format(oMcxFoMboMbp.dHighRate));
								}
							} else if (oMcxFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

								app.lblYearlyHighVal.setText(""
										+ mbombpNumFormat
												.format(oMcxFoMboMbp.dYearlyHighPrice));
							}
						} else
							app.lblYearlyHighVal.setText("NA");

						if (!((oMcxFoMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
								.getText().equals("NA")) || oMcxFoMboMbp.dYearlyLowPrice == 0)) {
							if (oMcxFoMboMbp.dLowRate < oMcxFoMboMbp.dYearlyLowPrice) {
								if (oMcxFoMboMbp.dLowRate > Integer.MIN_VALUE) {

									app.lblYearlyLowVal.setText(""
											+ mbombpNumFormat
													.format(oMcxFoMboMbp.dLowRate));
								}
							} else if (oMcxFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
								app.lblYearlyLowVal.setText(""
										+ mbombpNumFormat
												.format(oMcxFoMboMbp.dYearlyLowPrice));
							}
						} else
							app.lblYearlyLowVal.setText("NA");
						if (oMcxFoMboMbp.iLowerCktLimit > -1) {
							app.lblLowerCircuit.setText(""
									+ mbombpNumFormat
											.format(oMcxFoMboMbp.iLowerCktLimit));
						}
						if (oMcxFoMboMbp.iUpperCktLimit > -1) {

							app.lblUpperCircuit.setText(""
									+ mbombpNumFormat
											.format(oMcxFoMboMbp.iUpperCktLimit));

						}
						// Depth rows follow case 465's layout, with quantities divided by the
						// board lot in lot mode.
						int iIndex = 0;
						CMbpInfo cmbpinfo = null;
						while (iIndex < oMcxFoMboMbp.vBestRates.size()) {
							cmbpinfo = (CMbpInfo) oMcxFoMboMbp.vBestRates
									.elementAt(iIndex);
							if (iIndex >= 5) {
								try {
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {
										mbombpTable
												.setCell(
														iIndex - 5,
														3,
														String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									}
									if (cmbpinfo.iQty > -1) {
										if (!bFlag)
											mbombpTable
													.setCell(
															iIndex - 5,
															4,
															String.valueOf( cmbpinfo.iQty));
										else
											mbombpTable
													.setCell(
															iIndex - 5,
															4,
															String.valueOf( cmbpinfo.iQty
																	/ cscripinfo.iBoardLotQty));
									}
									if (cmbpinfo.siNoofOrders > 0) {
										mbombpTable
												.setCell(
														iIndex - 5,
														5,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
								} catch (Exception e) {
								}
							} else {
								try {
									if (cmbpinfo.siNoofOrders > 0) {
										mbombpTable
												.setCell(
														iIndex,
														0,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
									if (cmbpinfo.iQty > -1) {
										if (!bFlag)
											mbombpTable.setCell(iIndex, 1,String.valueOf(cmbpinfo.iQty));
										else
											mbombpTable
													.setCell(
															iIndex,
															1,
															String.valueOf( cmbpinfo.iQty
																	/ cscripinfo.iBoardLotQty));
									}
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {
										mbombpTable
												.setCell(
														iIndex,
														2,
														String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									}
								} catch (Exception e) {
								}
							}
							iIndex++;
							cmbpinfo = null;
						}
						oMcxFoMboMbp = null;
						break;
					}

					case 475: {

						// Four-decimal case: prices, rates and changes use mbombpCdsNumFormat.
						// Quantities are never converted to lots, because no FlagLots entry is
						// read.
						oCfoMboMbp = (CMboMbp) oData.oStreamObj;
						mbombpTable = app.mbombpTable;

						if (oCfoMboMbp.dCloseRate > Integer.MIN_VALUE)
							app.lblPrevCloseVal.setText(""
									+ mbombpCdsNumFormat
											.format(oCfoMboMbp.dCloseRate));
						if (oCfoMboMbp.dOpenRate > Integer.MIN_VALUE)
							app.lblOpenVal.setText(""
									+ mbombpCdsNumFormat
											.format(oCfoMboMbp.dOpenRate));
						if (oCfoMboMbp.dHighRate > Integer.MIN_VALUE)
							app.lblHighVal.setText(""
									+ mbombpCdsNumFormat
											.format(oCfoMboMbp.dHighRate));
						if (oCfoMboMbp.dLowRate > Integer.MIN_VALUE)
							app.lblLowVal.setText(""
									+ mbombpCdsNumFormat
											.format(oCfoMboMbp.dLowRate));

						if (oCfoMboMbp.iNoOfTrades > 0)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oCfoMboMbp.iNoOfTrades));
						if (oCfoMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oCfoMboMbp.dTotSellQty));
						if (oCfoMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oCfoMboMbp.dTotBuyQty));
						if (oCfoMboMbp.iAvgTradePrice > 0)
							app.lblAvgTrdPriceVal.setText(""
									+ mbombpCdsNumFormat
											.format(oCfoMboMbp.iAvgTradePrice));
						if (oCfoMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
							if (oCfoMboMbp.dCloseRate > Integer.MIN_VALUE) {

								app.lblNetChangeVal
										.setText(""
												+ mbombpCdsNumFormat
														.format(oCfoMboMbp.dLastTradeRate
																- oCfoMboMbp.dCloseRate));
								app.lblPerChangeVal
										.setText(""
												+ mbombpCdsNumFormat
														.format((oCfoMboMbp.dLastTradeRate - oCfoMboMbp.dCloseRate)
																* 100
																/ oCfoMboMbp.dCloseRate));

							}
						}
						if (oCfoMboMbp.dHighRate > Integer.MIN_VALUE) {
							oCfoMboMbp.dHighRate = oCfoMboMbp.dHighRate;
						} else {
							try {
								oCfoMboMbp.dHighRate = Double
										.parseDouble(app.lblHighVal.getText());
							} catch (Exception e) {
								System.out.println("oCfoMboMbp.dHighRate :: exception ::"
										+ e);
							}
						}

						if (oCfoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							oCfoMboMbp.dYearlyHighPrice = oCfoMboMbp.dYearlyHighPrice;
						} else {
							System.out
									.println("app.lblYearlyHighVal.getText() :: "
											+ app.lblYearlyHighVal.getText());
							try {
								if (!app.lblYearlyHighVal.getText().equals(
										"NA"))
									oCfoMboMbp.dYearlyHighPrice = Double
											.parseDouble(app.lblYearlyHighVal
													.getText());
							} catch (Exception e) {
								System.out.println("oCfoMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
							}
						}

						if (oCfoMboMbp.dLowRate > Integer.MIN_VALUE) {
							oCfoMboMbp.dLowRate = oCfoMboMbp.dLowRate;
						} else {
							try {
								oCfoMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
										.getText());
							} catch (Exception e) {
								System.out.println("oCfoMboMbp.dLowRate :: exception ::"
										+ e);
							}
						}

						if (oCfoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							oCfoMboMbp.dYearlyLowPrice = oCfoMboMbp.dYearlyLowPrice;
						} else {
							try {
								if (!app.lblYearlyLowVal.getText()
										.equals("NA"))
									oCfoMboMbp.dYearlyLowPrice = Double
											.parseDouble(app.lblYearlyLowVal
													.getText());
							} catch (Exception e) {
								System.out.println("oCfoMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
							}
						}

						// When today's high beats the yearly high it is shown with four decimals.
						// When the yearly high stands, it goes through the two-decimal
						// mbombpNumFormat. The yearly low below and both circuit limits follow the
						// same split.
						if (!((oCfoMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
								.getText().equals("NA")) || oCfoMboMbp.dYearlyHighPrice == 0)) {
							if (oCfoMboMbp.dHighRate > oCfoMboMbp.dYearlyHighPrice) {
								if (oCfoMboMbp.dHighRate > Integer.MIN_VALUE) {
									app.lblYearlyHighVal.setText(""
											+ mbombpCdsNumFormat
													.format(oCfoMboMbp.dHighRate));

								}
							} else if (oCfoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

								app.lblYearlyHighVal.setText(""
										+ mbombpNumFormat
												.format(oCfoMboMbp.dYearlyHighPrice));

							}
						} else
							app.lblYearlyHighVal.setText("NA");

						if (!((oCfoMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
								.getText().equals("NA")) || oCfoMboMbp.dYearlyLowPrice == 0)) {
							if (oCfoMboMbp.dLowRate < oCfoMboMbp.dYearlyLowPrice) {
								if (oCfoMboMbp.dLowRate > Integer.MIN_VALUE) {

									app.lblYearlyLowVal.setText(""
											+ mbombpCdsNumFormat
													.format(oCfoMboMbp.dLowRate));

								}
							} else if (oCfoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
								app.lblYearlyLowVal.setText(""
										+ mbombpNumFormat
												.format(oCfoMboMbp.dYearlyLowPrice));
							}
						} else
							app.lblYearlyLowVal.setText("NA");
						if (oCfoMboMbp.iLowerCktLimit > -1) {

							app.lblLowerCircuit.setText(""
									+ mbombpNumFormat
											.format(oCfoMboMbp.iLowerCktLimit));
						}
						if (oCfoMboMbp.iUpperCktLimit > -1) {

							app.lblUpperCircuit.setText(""
									+ mbombpNumFormat
											.format(oCfoMboMbp.iUpperCktLimit));

						}
						// Depth layout as in case 465, with prices in four decimals and no ATO
						// value.
						int m = 0;
						while (m < oCfoMboMbp.vBestRates.size()) {
							CMbpInfo cmbpinfo = (CMbpInfo) oCfoMboMbp.vBestRates.elementAt(m);
							if (m >= 5) {

								try {
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

										mbombpTable
												.setCell(
														m - 5,
														3,
														String.valueOf(mbombpCdsNumFormat.format(cmbpinfo.iPrice)));

									}
									if (cmbpinfo.iQty > -1) {

										mbombpTable
												.setCell(
														m - 5,
														4,
														String.valueOf( cmbpinfo.iQty));
									}
									if (cmbpinfo.siNoofOrders > 0) {

										mbombpTable
												.setCell(
														m - 5,
														5,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
								} catch (Exception e) {
								}
							} else {
								try {
									if (cmbpinfo.siNoofOrders > 0) {

										mbombpTable
												.setCell(
														m,
														0,
														String.valueOf( cmbpinfo.siNoofOrders));
									}
									if (cmbpinfo.iQty > -1) {

										mbombpTable
												.setCell(
														m,
														1,
														String.valueOf(cmbpinfo.iQty));
									}
									if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

										mbombpTable
												.setCell(
														m,
														2,
														String.valueOf(mbombpCdsNumFormat.format(cmbpinfo.iPrice)));
									}
								} catch (Exception e) {
								}
							}
							m++;
							cmbpinfo = null;
						}
						oCfoMboMbp = null;
						break;
					}

					case 485: {

						// Same selected-scrip lookup and flag rule as case 471, reading this
						// segment's FlagLots entry.
						CScripInfo cscripinfo2 = (CScripInfo) app.oQuoteMap
								.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
						boolean bFlag2 = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
				if (!sData.equals("")) {
				String[] SplitResult2 = sData.split("\\|", -1);
				if (SplitResult2[0].equals("nmc_fo"))
				bFlag2 = (SplitResult2[1].equals("Weights")) ? false: true;
				}
				}
						oNmceMboMbp = (CMboMbp) oData.oStreamObj;
						mbombpTable = app.mbombpTable;

						if (oNmceMboMbp.dCloseRate > Integer.MIN_VALUE)
							app.lblPrevCloseVal.setText(""
									+ mbombpNumFormat.format(oNmceMboMbp.dCloseRate));
						if (oNmceMboMbp.dOpenRate > Integer.MIN_VALUE)
							app.lblOpenVal.setText(""
									+ mbombpNumFormat.format(oNmceMboMbp.dOpenRate));
						if (oNmceMboMbp.dHighRate > Integer.MIN_VALUE)
							app.lblHighVal.setText(""
									+ mbombpNumFormat.format(oNmceMboMbp.dHighRate));
						if (oNmceMboMbp.dLowRate > Integer.MIN_VALUE)
							app.lblLowVal.setText(""
									+ mbombpNumFormat.format(oNmceMboMbp.dLowRate));

						// The trade count is written here without checking the lot setting, then
						// written again in the branch below, so the branch's value is the one that
						// remains.
						if (oNmceMboMbp.iNoOfTrades > 0)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oNmceMboMbp.iNoOfTrades));
				if (!bFlag2) {
						if (oNmceMboMbp.iNoOfTrades > 0)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oNmceMboMbp.iNoOfTrades));
						if (oNmceMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oNmceMboMbp.dTotSellQty));
						if (oNmceMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oNmceMboMbp.dTotBuyQty));
					} else {
						if (oNmceMboMbp.iNoOfTrades > 0)
							app.lblVolTradedVal
									.setText(""
											+ nfNseFractionless
													.format(oNmceMboMbp.iNoOfTrades
															/ cscripinfo2.iBoardLotQty));
						if (oNmceMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal
									.setText(""
											+ nfNseFractionless
													.format(oNmceMboMbp.dTotSellQty
															/ cscripinfo2.iBoardLotQty));
						if (oNmceMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal
									.setText(""
											+ nfNseFractionless
													.format(oNmceMboMbp.dTotBuyQty
															/ cscripinfo2.iBoardLotQty));
					}

				if (oNmceMboMbp.iAvgTradePrice > 0)
					app.lblAvgTrdPriceVal.setText(""
							+ mbombpNumFormat.format(oNmceMboMbp.iAvgTradePrice));

				if (oNmceMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
					if (oNmceMboMbp.dCloseRate > Integer.MIN_VALUE) {

						app.lblNetChangeVal.setText("" + mbombpNumFormat.format(oNmceMboMbp.dLastTradeRate - oNmceMboMbp.dCloseRate));
						app.lblPerChangeVal.setText("" + mbombpNumFormat.format((oNmceMboMbp.dLastTradeRate - oNmceMboMbp.dCloseRate) * 100 / oNmceMboMbp.dCloseRate));

					}
				}

				if (oNmceMboMbp.dHighRate > Integer.MIN_VALUE) {
					oNmceMboMbp.dHighRate = oNmceMboMbp.dHighRate;
				} else {
					try {
						oNmceMboMbp.dHighRate = Double.parseDouble(app.lblHighVal.getText());
					} catch (Exception e) {
						System.out.println("oNmceMboMbp.dHighRate :: exception ::" + e);
					}
				}

				if (oNmceMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
					oNmceMboMbp.dYearlyHighPrice = oNmceMboMbp.dYearlyHighPrice;
				} else {
					try {
						if (!app.lblYearlyHighVal.getText().equals("NA"))
							oNmceMboMbp.dYearlyHighPrice = Double.parseDouble(app.lblYearlyHighVal .getText());
					} catch (Exception e) {
						System.out.println("oNmceMboMbp.dYearlyHighPrice :: exception ::" + e);
					}
				}

				if (oNmceMboMbp.dLowRate > Integer.MIN_VALUE) {
					oNmceMboMbp.dLowRate = oNmceMboMbp.dLowRate;
				} else {
					try {
						oNmceMboMbp.dLowRate = Double.parseDouble(app.lblLowVal.getText());
					} catch (Exception e) {
						System.out.println("oNmceMboMbp.dLowRate :: exception ::" + e);
					}
				}

				if (oNmceMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
					oNmceMboMbp.dYearlyLowPrice = oNmceMboMbp.dYearlyLowPrice;
				} else {
					try {
						if (!app.lblYearlyLowVal.getText().equals("NA"))
							oNmceMboMbp.dYearlyLowPrice = Double.parseDouble(app. lblYearlyLowVal.getText());
					} catch (Exception e) {
						System.out.println("oNmceMboMbp.dYearlyLowPrice :: exception ::" + e);
					}
				}

				if (!((oNmceMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
						.getText().equals("NA")) || oNmceMboMbp.dYearlyHighPrice == 0)) {
					if (oNmceMboMbp.dHighRate > oNmceMboMbp.dYearlyHighPrice) {
						if (oNmceMboMbp.dHighRate > Integer.MIN_VALUE) {

							app.lblYearlyHighVal.setText(""
									+ mbombpNumFormat.format(oNmceMboMbp.dHighRate));

						}
					} else if (oNmceMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

						app.lblYearlyHighVal.setText("" + mbombpNumFormat.format(oNmceMboMbp.dYearlyHighPrice));

					}
				} else
					app.lblYearlyHighVal.setText("NA");

				if (!((oNmceMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal.getText().equals("NA")) || oNmceMboMbp.dYearlyLowPrice == 0)) {
					if (oNmceMboMbp.dLowRate < oNmceMboMbp.dYearlyLowPrice) {
						if (oNmceMboMbp.dLowRate > Integer.MIN_VALUE) {

							app.lblYearlyLowVal.setText("" + mbombpNumFormat.format(oNmceMboMbp.dLowRate));
						}
					} else if (oNmceMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

						app.lblYearlyLowVal.setText("" + mbombpNumFormat.format(oNmceMboMbp.dYearlyLowPrice));
					}
				} else
					app.lblYearlyLowVal.setText("NA");

				if (oNmceMboMbp.iLowerCktLimit > -1){

					app.lblLowerCircuit.setText("" + mbombpNumFormat.format(oNmceMboMbp.iLowerCktLimit));
				
				}
				if (oNmceMboMbp.iUpperCktLimit > -1)
					app.lblUpperCircuit.setText("" + mbombpNumFormat.format(oNmceMboMbp.iUpperCktLimit));

				// Depth rows follow case 465's layout, with quantities divided by the board lot in
				// lot mode.
				int iIndex1 = 0;
				while (iIndex1 < oNmceMboMbp.vBestRates.size()) {
					CMbpInfo cmbpinfo = (CMbpInfo) oNmceMboMbp.vBestRates.elementAt(iIndex1);
					if (iIndex1 >= 5) {
						try {
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)
								mbombpTable.setCell(iIndex1 - 5, 3,String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
							if (cmbpinfo.iQty > -1) {
								if (!bFlag2)
									mbombpTable.setCell(iIndex1 - 5, 4, String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable.setCell(iIndex1 - 5, 4, String.valueOf(cmbpinfo.iQty / cscripinfo2.iBoardLotQty));
							}
							if (cmbpinfo.siNoofOrders > 0)
								mbombpTable.setCell(iIndex1 - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
						} catch (Exception e) {
						}
					} else {
						try {
							if (cmbpinfo.siNoofOrders > 0)
								mbombpTable.setCell(iIndex1, 0, String.valueOf( cmbpinfo.siNoofOrders));
							if (cmbpinfo.iQty > -1) {
								if (!bFlag2)
									mbombpTable.setCell(iIndex1, 1, String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable.setCell(iIndex1, 1, String.valueOf( cmbpinfo.iQty / cscripinfo2.iBoardLotQty));
							}
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)
								mbombpTable.setCell(iIndex1, 2, String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
						} catch (Exception e) {
						}
					}
					iIndex1++;
					cmbpinfo = null;
				}
				oNmceMboMbp = null;
				break;
			}

			case 487: {

				// Same selected-scrip lookup and flag rule as case 471, reading this segment's
				// FlagLots entry.
				CScripInfo cscripinfo4 = (CScripInfo) app.oQuoteMap
						.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
						boolean bFlag4 = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
				if (!sData.equals("")) {
				String[] SplitResult4 = sData.split("\\|", -1);
				if (SplitResult4[0].equals("icx_fo"))
				bFlag4 = (SplitResult4[1].equals("Weights")) ? false: true;
				}
				}
				oIcxMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;

				if (oIcxMboMbp.dCloseRate > Integer.MIN_VALUE)
					app.lblPrevCloseVal.setText(""
							+ mbombpNumFormat.format(oIcxMboMbp.dCloseRate));
				if (oIcxMboMbp.dOpenRate > Integer.MIN_VALUE)
					app.lblOpenVal.setText(""
							+ mbombpNumFormat.format(oIcxMboMbp.dOpenRate));
				if (oIcxMboMbp.dHighRate > Integer.MIN_VALUE)
					app.lblHighVal.setText(""
							+ mbombpNumFormat.format(oIcxMboMbp.dHighRate));
				if (oIcxMboMbp.dLowRate > Integer.MIN_VALUE)
					app.lblLowVal.setText(""
							+ mbombpNumFormat.format(oIcxMboMbp.dLowRate));
				// Trade count and both totals follow the lot setting together, in one raw branch
				// and one lot branch.
				if (!bFlag4) {
					if (oIcxMboMbp.iNoOfTrades > 0)
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oIcxMboMbp.iNoOfTrades));
					if (oIcxMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oIcxMboMbp.dTotSellQty));
					if (oIcxMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal.setText(""
								+ nfNseFractionless
										.format(oIcxMboMbp.dTotBuyQty));
				} else {
					if (oIcxMboMbp.iNoOfTrades > 0)
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oIcxMboMbp.iNoOfTrades
														/ cscripinfo4.iBoardLotQty));
					if (oIcxMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oIcxMboMbp.dTotSellQty
														/ cscripinfo4.iBoardLotQty));
					if (oIcxMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oIcxMboMbp.dTotBuyQty
														/ cscripinfo4.iBoardLotQty));
				}
				if (oIcxMboMbp.iAvgTradePrice > 0)
					app.lblAvgTrdPriceVal
							.setText(""
									+ mbombpNumFormat
											.format(oIcxMboMbp.iAvgTradePrice));
				if (oIcxMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
					if (oIcxMboMbp.dCloseRate > Integer.MIN_VALUE) {
						app.lblNetChangeVal
								.setText(""
										+ mbombpNumFormat
												.format(oIcxMboMbp.dLastTradeRate
														- oIcxMboMbp.dCloseRate));
						app.lblPerChangeVal
								.setText(""
										+ mbombpNumFormat
												.format((oIcxMboMbp.dLastTradeRate - oIcxMboMbp.dCloseRate)
														* 100
														/ oIcxMboMbp.dCloseRate));

					}
				}

				if (oIcxMboMbp.dHighRate > Integer.MIN_VALUE) {
					oIcxMboMbp.dHighRate = oIcxMboMbp.dHighRate;
				} else {
					try {
						oIcxMboMbp.dHighRate = Double.parseDouble(app.lblHighVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oIcxMboMbp.dHighRate :: exception ::"
										+ e);
					}
				}

				if (oIcxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
					oIcxMboMbp.dYearlyHighPrice = oIcxMboMbp.dYearlyHighPrice;
				} else {
					try {
						if (!app.lblYearlyHighVal.getText().equals("NA"))
							oIcxMboMbp.dYearlyHighPrice = Double
									.parseDouble(app.lblYearlyHighVal.getText());
					} catch (Exception e) {
						System.out
								.println("oIcxMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
					}
				}

				if (oIcxMboMbp.dLowRate > Integer.MIN_VALUE) {
					oIcxMboMbp.dLowRate = oIcxMboMbp.dLowRate;
				} else {
					try {
						oIcxMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oIcxMboMbp.dLowRate :: exception ::"
										+ e);
					}
				}

				if (oIcxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
					oIcxMboMbp.dYearlyLowPrice = oIcxMboMbp.dYearlyLowPrice;
				} else {
					try {
						if (!app.lblYearlyLowVal.getText().equals("NA"))
							oIcxMboMbp.dYearlyLowPrice = Double
									.parseDouble(app.lblYearlyLowVal.getText());
					} catch (Exception e) {
						System.out
								.println("oIcxMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
					}
				}

				if (!((oIcxMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
						.getText().equals("NA")) || oIcxMboMbp.dYearlyHighPrice == 0)) {
					if (oIcxMboMbp.dHighRate > oIcxMboMbp.dYearlyHighPrice) {
						if (oIcxMboMbp.dHighRate > Integer.MIN_VALUE) {
							app.lblYearlyHighVal
									.setText(""
											+ mbombpNumFormat
													.format(oIcxMboMbp.dHighRate));
						}

					} else if (oIcxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

						app.lblYearlyHighVal
								.setText(""
										+ mbombpNumFormat
												.format(oIcxMboMbp.dYearlyHighPrice));

					}
				} else
					app.lblYearlyHighVal.setText("NA");

				if (!((oIcxMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
						.getText().equals("NA")) || oIcxMboMbp.dYearlyLowPrice == 0)) {
					if (oIcxMboMbp.dLowRate < oIcxMboMbp.dYearlyLowPrice) {
						if (oIcxMboMbp.dLowRate > Integer.MIN_VALUE) {

							app.lblYearlyLowVal
									.setText(""
											+ mbombpNumFormat
													.format(oIcxMboMbp.dLowRate));
						}
					} else if (oIcxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

						app.lblYearlyLowVal
								.setText(""
										+ mbombpNumFormat
												.format(oIcxMboMbp.dYearlyLowPrice));
					}
				} else
					app.lblYearlyLowVal.setText("NA");
				if (oIcxMboMbp.iLowerCktLimit > -1){

					app.lblLowerCircuit.setText(""
							+ mbombpNumFormat.format(oIcxMboMbp.iLowerCktLimit));
				
				}
				if (oIcxMboMbp.iUpperCktLimit > -1)

					app.lblUpperCircuit.setText(""
							+ mbombpNumFormat.format(oIcxMboMbp.iUpperCktLimit));

				// Depth rows follow case 465's layout, with quantities divided by the board lot in
				// lot mode.
				int iIndex2 = 0;
				while (iIndex2 < oIcxMboMbp.vBestRates.size()) {
					CMbpInfo cmbpinfo = (CMbpInfo) oIcxMboMbp.vBestRates.elementAt(iIndex2);
					if (iIndex2 >= 5) {
						try {
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)

								mbombpTable.setCell(iIndex2 - 5, 3,String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
							if (cmbpinfo.iQty > -1) {
								if (!bFlag4)
									mbombpTable.setCell(iIndex2 - 5, 4,String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable.setCell(iIndex2 - 5, 4,String.valueOf(cmbpinfo.iQty / cscripinfo4.iBoardLotQty));
							}
							if (cmbpinfo.siNoofOrders > 0)

								mbombpTable.setCell(iIndex2 - 5, 5,String.valueOf(cmbpinfo.siNoofOrders));
						} catch (Exception e) {
						}
					} else {
						try {
							if (cmbpinfo.siNoofOrders > 0)
								mbombpTable.setCell(iIndex2, 0,String.valueOf(cmbpinfo.siNoofOrders));
							if (cmbpinfo.iQty > -1) {
								if (!bFlag4)
									mbombpTable.setCell(iIndex2, 1,String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable.setCell(iIndex2, 1,String.valueOf(cmbpinfo.iQty / cscripinfo4.iBoardLotQty));
							}
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)
								mbombpTable.setCell(iIndex2, 2, String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
						} catch (Exception e) {
						}
					}
					iIndex2++;
					cmbpinfo = null;
				}
				oIcxMboMbp = null;
				break;
			}
			case 490: {

				// Same selected-scrip lookup and flag rule as case 471, reading this segment's
				// FlagLots entry.
				CScripInfo cscripinfo3 = (CScripInfo) app.oQuoteMap.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
				boolean bFlag3 = false;
				for (String sData : app.FlagLots.split("\\,",-1)) {
					if (!sData.equals("")) {
						String[] SplitResult3 = sData.split("\\|", -1);
						if (SplitResult3[0].equals("dgx_fo"))
							bFlag3 = (SplitResult3[1].equals("Weights")) ? false: true;
					}
				}
				oDgcxMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;

				if (oDgcxMboMbp.dCloseRate > Integer.MIN_VALUE)
					app.lblPrevCloseVal.setText(""
							+ mbombpNumFormat.format(oDgcxMboMbp.dCloseRate));
				if (oDgcxMboMbp.dOpenRate > Integer.MIN_VALUE)
					app.lblOpenVal.setText(""
							+ mbombpNumFormat.format(oDgcxMboMbp.dOpenRate));
				if (oDgcxMboMbp.dHighRate > Integer.MIN_VALUE)
					app.lblHighVal.setText(""
							+ mbombpNumFormat.format(oDgcxMboMbp.dHighRate));
				if (oDgcxMboMbp.dLowRate > Integer.MIN_VALUE)
					app.lblLowVal.setText(""
							+ mbombpNumFormat.format(oDgcxMboMbp.dLowRate));

				// Trade count and both totals follow the lot setting together.
				if (!bFlag3) {
					if (oDgcxMboMbp.iNoOfTrades > 0)
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oDgcxMboMbp.iNoOfTrades));

					if (oDgcxMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oDgcxMboMbp.dTotSellQty));

					if (oDgcxMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oDgcxMboMbp.dTotBuyQty));
				} else {
					if (oDgcxMboMbp.iNoOfTrades > 0)
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oDgcxMboMbp.iNoOfTrades
														/ cscripinfo3.iBoardLotQty));
					if (oDgcxMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oDgcxMboMbp.dTotSellQty
														/ cscripinfo3.iBoardLotQty));
					if (oDgcxMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oDgcxMboMbp.dTotBuyQty
														/ cscripinfo3.iBoardLotQty));
				}

				if (oDgcxMboMbp.iAvgTradePrice > 0)
					app.lblAvgTrdPriceVal
							.setText(""
									+ mbombpNumFormat
											.format(oDgcxMboMbp.iAvgTradePrice));
				if (oDgcxMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
					if (oDgcxMboMbp.dCloseRate > Integer.MIN_VALUE) {
						app.lblNetChangeVal
								.setText(""
										+ mbombpNumFormat
												.format(oDgcxMboMbp.dLastTradeRate
														- oDgcxMboMbp.dCloseRate));
						app.lblPerChangeVal
								.setText(""
										+ mbombpNumFormat
												.format((oDgcxMboMbp.dLastTradeRate - oDgcxMboMbp.dCloseRate)
														* 100
														/ oDgcxMboMbp.dCloseRate));

					}
				}

				if (oDgcxMboMbp.dHighRate > Integer.MIN_VALUE) {
					oDgcxMboMbp.dHighRate = oDgcxMboMbp.dHighRate;
				} else {
					try {
						oDgcxMboMbp.dHighRate = Double.parseDouble(app.lblHighVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oDgcxMboMbp.dHighRate :: exception ::"
										+ e);
					}
				}

				if (oDgcxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
					oDgcxMboMbp.dYearlyHighPrice = oDgcxMboMbp.dYearlyHighPrice;
				} else {
					try {
						if (!app.lblYearlyHighVal.getText().equals("NA"))
							oDgcxMboMbp.dYearlyHighPrice = Double
									.parseDouble(app.lblYearlyHighVal.getText());
					} catch (Exception e) {
						System.out
								.println("oDgcxMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
					}
				}

				if (oDgcxMboMbp.dLowRate > Integer.MIN_VALUE) {
					oDgcxMboMbp.dLowRate = oDgcxMboMbp.dLowRate;
				} else {
					try {
						oDgcxMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oDgcxMboMbp.dLowRate :: exception ::"
										+ e);
					}
				}

				if (oDgcxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
					oDgcxMboMbp.dYearlyLowPrice = oDgcxMboMbp.dYearlyLowPrice;
				} else {
					try {
						if (!app.lblYearlyLowVal.getText().equals("NA"))
							oDgcxMboMbp.dYearlyLowPrice = Double
									.parseDouble(app.lblYearlyLowVal.getText());
					} catch (Exception e) {
						System.out
								.println("oDgcxMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
					}
				}

				if (!((oDgcxMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
						.getText().equals("NA")) || oDgcxMboMbp.dYearlyHighPrice == 0)) {
					if (oDgcxMboMbp.dHighRate > oDgcxMboMbp.dYearlyHighPrice) {
						if (oDgcxMboMbp.dHighRate > Integer.MIN_VALUE) {

							app.lblYearlyHighVal
									.setText(""
											+ mbombpNumFormat
													.format(oDgcxMboMbp.dHighRate));

						}
					} else if (oDgcxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

						app.lblYearlyHighVal
								.setText(""
										+ mbombpNumFormat
												.format(oDgcxMboMbp.dYearlyHighPrice));

					}
				} else
					app.lblYearlyHighVal.setText("NA");

				if (!((oDgcxMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
						.getText().equals("NA")) || oDgcxMboMbp.dYearlyLowPrice == 0)) {
					if (oDgcxMboMbp.dLowRate < oDgcxMboMbp.dYearlyLowPrice) {
						if (oDgcxMboMbp.dLowRate > Integer.MIN_VALUE) {

							app.lblYearlyLowVal
									.setText(""
											+ mbombpNumFormat
													.format(oDgcxMboMbp.dLowRate));
						}
					} else if (oDgcxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

						app.lblYearlyLowVal
								.setText(""
										+ mbombpNumFormat
												.format(oDgcxMboMbp.dYearlyLowPrice));
					}
				} else
					app.lblYearlyLowVal.setText("NA");
				if (oDgcxMboMbp.iLowerCktLimit > -1){

					app.lblLowerCircuit.setText(""
							+ mbombpNumFormat.format(oDgcxMboMbp.iLowerCktLimit));
				
				}
				if (oDgcxMboMbp.iUpperCktLimit > -1)

					app.lblUpperCircuit.setText(""
							+ mbombpNumFormat.format(oDgcxMboMbp.iUpperCktLimit));

				// Depth rows follow case 465's layout, with quantities divided by the board lot in
				// lot mode.
				int iIndex22 = 0;
				while (iIndex22 < oDgcxMboMbp.vBestRates.size()) {
					CMbpInfo cmbpinfo = (CMbpInfo) oDgcxMboMbp.vBestRates
							.elementAt(iIndex22);
					if (iIndex22 >= 5) {
						try {
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)

								mbombpTable
										.setCell(
												iIndex22 - 5,
												3,
												String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
							if (cmbpinfo.iQty > -1) {
								if (!bFlag3)
									mbombpTable.setCell(iIndex22 - 5, 4,
											String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable
											.setCell(
													iIndex22 - 5,
													4,
													String.valueOf(cmbpinfo.iQty
															/ cscripinfo3.iBoardLotQty));
							}
							if (cmbpinfo.siNoofOrders > 0)

								mbombpTable
										.setCell(
												iIndex22 - 5,
												5,
												String.valueOf( cmbpinfo.siNoofOrders));
						} catch (Exception e) {
						}
					} else {
						try {
							if (cmbpinfo.siNoofOrders > 0)

								mbombpTable
										.setCell(
												iIndex22,
												0,
												String.valueOf( cmbpinfo.siNoofOrders));
							if (cmbpinfo.iQty > -1) {
								if (!bFlag3)
									mbombpTable.setCell(iIndex22, 1,
											String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable
											.setCell(
													iIndex22,
													1,
													String.valueOf(cmbpinfo.iQty
															/ cscripinfo3.iBoardLotQty));
							}
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)
								mbombpTable.setCell(iIndex22, 2,
										String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
						} catch (Exception e) {
						}
					}
					iIndex22++;
					cmbpinfo = null;
				}
				oDgcxMboMbp = null;
				break;
			}
			case 492: {
				// Same selected-scrip lookup and flag rule as case 471, reading this segment's
				// FlagLots entry.
				CScripInfo cscripinfom = (CScripInfo) app.oQuoteMap
						.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
						boolean bFlagm = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
				if (!sData.equals("")) {
				String[] SplitResult = sData.split("\\|", -1);
				if (SplitResult[0].equals("nsel_sm"))
				bFlagm = (SplitResult[1].equals("Weights")) ? false: true;
				}
				}
				oNselMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;

				if (oNselMboMbp.dCloseRate > Integer.MIN_VALUE)
					app.lblPrevCloseVal.setText(""
							+ mbombpNumFormat.format(oNselMboMbp.dCloseRate));
				if (oNselMboMbp.dOpenRate > Integer.MIN_VALUE)
					app.lblOpenVal.setText(""
							+ mbombpNumFormat.format(oNselMboMbp.dOpenRate));
				if (oNselMboMbp.dHighRate > Integer.MIN_VALUE)
					app.lblHighVal.setText(""
							+ mbombpNumFormat.format(oNselMboMbp.dHighRate));
				if (oNselMboMbp.dLowRate > Integer.MIN_VALUE)
					app.lblLowVal.setText(""
							+ mbombpNumFormat.format(oNselMboMbp.dLowRate));

				// Trade count and totals follow the lot setting; the totals have their own raw and
				// lot branches below.
				if (oNselMboMbp.iNoOfTrades > 0)
					if (!bFlagm)
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oNselMboMbp.iNoOfTrades));
					else
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oNselMboMbp.iNoOfTrades
														/ cscripinfom.iBoardLotQty));
				if (!bFlagm) {
					if (oNselMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oNselMboMbp.dTotSellQty));
					if (oNselMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oNselMboMbp.dTotBuyQty));
				} else {
					if (oNselMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oNselMboMbp.dTotSellQty
														/ cscripinfom.iBoardLotQty));
					if (oNselMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oNselMboMbp.dTotBuyQty
														/ cscripinfom.iBoardLotQty));
				}
				if (oNselMboMbp.iAvgTradePrice > 0)
					app.lblAvgTrdPriceVal
							.setText(""
									+ mbombpNumFormat
											.format(oNselMboMbp.iAvgTradePrice));
				if (oNselMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
					if (oNselMboMbp.dCloseRate > Integer.MIN_VALUE) {
						app.lblNetChangeVal
								.setText(""
										+ mbombpNumFormat
												.format(oNselMboMbp.dLastTradeRate
														- oNselMboMbp.dCloseRate));
						app.lblPerChangeVal
								.setText(""
										+ mbombpNumFormat
												.format((oNselMboMbp.dLastTradeRate - oNselMboMbp.dCloseRate)
														* 100
														/ oNselMboMbp.dCloseRate));

					}
				}

				if (oNselMboMbp.dHighRate > Integer.MIN_VALUE) {
					oNselMboMbp.dHighRate = oNselMboMbp.dHighRate;
				} else {
					try {
						oNselMboMbp.dHighRate = Double.parseDouble(app.lblHighVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oNselMboMbp.dHighRate :: exception ::"
										+ e);
					}
				}

				if (oNselMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
					oNselMboMbp.dYearlyHighPrice = oNselMboMbp.dYearlyHighPrice;
				} else {
					try {
						if (!app.lblYearlyHighVal.getText().equals("NA"))
							oNselMboMbp.dYearlyHighPrice = Double
									.parseDouble(app.lblYearlyHighVal.getText());
					} catch (Exception e) {
						System.out
								.println("oNselMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
					}
				}

				if (oNselMboMbp.dLowRate > Integer.MIN_VALUE) {
					oNselMboMbp.dLowRate = oNselMboMbp.dLowRate;
				} else {
					try {
						oNselMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oNselMboMbp.dLowRate :: exception ::"
										+ e);
					}
				}

				if (oNselMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
					oNselMboMbp.dYearlyLowPrice = oNselMboMbp.dYearlyLowPrice;
				} else {
					try {
						if (!app.lblYearlyLowVal.getText().equals("NA"))
							oNselMboMbp.dYearlyLowPrice = Double
									.parseDouble(app.lblYearlyLowVal.getText());
					} catch (Exception e) {
						System.out
								.println("oNselMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
					}
				}

				if (!((oNselMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
						.getText().equals("NA")) || oNselMboMbp.dYearlyHighPrice == 0)) {
					if (oNselMboMbp.dHighRate > oNselMboMbp.dYearlyHighPrice) {
						if (oNselMboMbp.dHighRate > Integer.MIN_VALUE) {

							app.lblYearlyHighVal
									.setText(""
											+ mbombpNumFormat
													.format(oNselMboMbp.dHighRate));

						}
					} else if (oNselMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

						app.lblYearlyHighVal
								.setText(""
										+ mbombpNumFormat
												.format(oNselMboMbp.dYearlyHighPrice));

					}
				} else
					app.lblYearlyHighVal.setText("NA");

				if (!((oNselMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
						.getText().equals("NA")) || oNselMboMbp.dYearlyLowPrice == 0)) {
					if (oNselMboMbp.dLowRate < oNselMboMbp.dYearlyLowPrice) {
						if (oNselMboMbp.dLowRate > Integer.MIN_VALUE) {

							app.lblYearlyLowVal
									.setText(""
											+ mbombpNumFormat
													.format(oNselMboMbp.dLowRate));
						}
					} else if (oNselMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {

						app.lblYearlyLowVal
								.setText(""
										+ mbombpNumFormat
												.format(oNselMboMbp.dYearlyLowPrice));
					}
				} else
					app.lblYearlyLowVal.setText("NA");
				if (oNselMboMbp.iLowerCktLimit > -1){

					app.lblLowerCircuit.setText(""
							+ mbombpNumFormat.format(oNselMboMbp.iLowerCktLimit));
				
				}
				if (oNselMboMbp.iUpperCktLimit > -1)

					app.lblUpperCircuit.setText(""
							+ mbombpNumFormat.format(oNselMboMbp.iUpperCktLimit));

				// Depth rows follow case 465's layout, with quantities divided by the board lot in
				// lot mode.
				int iIndexm = 0;
				while (iIndexm < oNselMboMbp.vBestRates.size()) {
					CMbpInfo cmbpinfo = (CMbpInfo) oNselMboMbp.vBestRates
							.elementAt(iIndexm);
					if (iIndexm >= 5) {
						try {
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)

								mbombpTable.setCell(iIndexm - 5, 3,
										String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
							if (cmbpinfo.iQty > -1)

								if (!bFlagm)
									mbombpTable.setCell(iIndexm - 5, 4,
											String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable
											.setCell(
													iIndexm - 5,
													4,
													String.valueOf(cmbpinfo.iQty
															/ cscripinfom.iBoardLotQty));

							if (cmbpinfo.siNoofOrders > 0)

								mbombpTable
										.setCell(
												iIndexm - 5,
												5,
												String.valueOf( cmbpinfo.siNoofOrders));
						} catch (Exception e) {
						}
					} else {
						try {
							if (cmbpinfo.siNoofOrders > 0)

								mbombpTable
										.setCell(
												iIndexm,
												0,
												String.valueOf( cmbpinfo.siNoofOrders));
							if (cmbpinfo.iQty > -1)
								if (!bFlagm)
									mbombpTable.setCell(iIndexm, 1,
											String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable
											.setCell(
													iIndexm,
													1,
													String.valueOf(cmbpinfo.iQty
															/ cscripinfom.iBoardLotQty));

							if (cmbpinfo.iPrice > Integer.MIN_VALUE)
								mbombpTable.setCell(iIndexm, 2,
										String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
						} catch (Exception e) {
						}
					}
					iIndexm++;
					cmbpinfo = null;
				}
				oNselMboMbp = null;
				break;
			}

			case 494: {

				// This case dereferences the selected scrip unconditionally. If it is missing, the
				// exception reaches the inner catch in run() and nothing below runs. Its
				// shPrecision becomes mbombpNumFormat's fixed precision, so a precision of 4 makes
				// 1.5 print as "1.5000", and that setting stays for all later messages.
				CScripInfo cscripinfos = (CScripInfo) app.oQuoteMap
						.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
				mbombpNumFormat.setMinimumFractionDigits(cscripinfos.shPrecision);
				mbombpNumFormat.setMaximumFractionDigits(cscripinfos.shPrecision);
				boolean bFlags = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
				if (!sData.equals("")) {
				String[] SplitResult = sData.split("\\|", -1);
				if (SplitResult[0].equals("mcx_sx"))
				bFlags = (SplitResult[1].equals("Weights")) ? false: true;
				}
				}
				oMcxSxMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;

				// The body runs under a try that prints any failure, so a partly finished update
				// can stay on screen.
				try {

					if (oMcxSxMboMbp.dCloseRate > Integer.MIN_VALUE)
						app.lblPrevCloseVal.setText(""
								+ mbombpNumFormat.format(oMcxSxMboMbp.dCloseRate));
					if (oMcxSxMboMbp.dOpenRate > Integer.MIN_VALUE)
						app.lblOpenVal.setText(""
								+ mbombpNumFormat.format(oMcxSxMboMbp.dOpenRate));
					if (oMcxSxMboMbp.dHighRate > Integer.MIN_VALUE)
						app.lblHighVal.setText(""
								+ mbombpNumFormat.format(oMcxSxMboMbp.dHighRate));
					if (oMcxSxMboMbp.dLowRate > Integer.MIN_VALUE)
						app.lblLowVal.setText(""
								+ mbombpNumFormat.format(oMcxSxMboMbp.dLowRate));

					if (oMcxSxMboMbp.iNoOfTrades > 0)
						if (!bFlags)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oMcxSxMboMbp.iNoOfTrades));
						else
							app.lblVolTradedVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxSxMboMbp.iNoOfTrades
															/ cscripinfos.iBoardLotQty));
					if (!bFlags) {
						if (oMcxSxMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oMcxSxMboMbp.dTotSellQty));
						if (oMcxSxMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oMcxSxMboMbp.dTotBuyQty));
					} else {
						if (oMcxSxMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxSxMboMbp.dTotSellQty
															/ cscripinfos.iBoardLotQty));
						if (oMcxSxMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxSxMboMbp.dTotBuyQty
															/ cscripinfos.iBoardLotQty));
					}

					if (oMcxSxMboMbp.iAvgTradePrice > 0)
						app.lblAvgTrdPriceVal.setText(""
								+ mbombpNumFormat
										.format(oMcxSxMboMbp.iAvgTradePrice));
					if (oMcxSxMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
						if (oMcxSxMboMbp.dCloseRate > Integer.MIN_VALUE) {

							app.lblNetChangeVal
									.setText(""
											+ mbombpNumFormat
													.format(oMcxSxMboMbp.dLastTradeRate
															- oMcxSxMboMbp.dCloseRate));

							// A close or last trade of 0 shows "0.00" instead of dividing.
							// Otherwise the percentage is computed as in the other cases but
							// always printed with two decimals through NumFormat, whatever the
							// scrip's precision.
							if ((oMcxSxMboMbp.dCloseRate == 0)
									|| (oMcxSxMboMbp.dLastTradeRate == 0)) {
								app.lblPerChangeVal.setText("0.00");
							}

							else
								app.lblPerChangeVal
										.setText(""
												+ NumFormat
														.format((oMcxSxMboMbp.dLastTradeRate - oMcxSxMboMbp.dCloseRate)
																* 100
																/ oMcxSxMboMbp.dCloseRate));
						}
					}

					if (oMcxSxMboMbp.dHighRate > Integer.MIN_VALUE) {
						oMcxSxMboMbp.dHighRate = oMcxSxMboMbp.dHighRate;
					} else {
						try {
							oMcxSxMboMbp.dHighRate = Double
									.parseDouble(app.lblHighVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxSxMboMbp.dHighRate :: exception ::"
											+ e);
						}
					}

					if (oMcxSxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
						oMcxSxMboMbp.dYearlyHighPrice = oMcxSxMboMbp.dYearlyHighPrice;
					} else {
						try {
							if (!app.lblYearlyHighVal.getText().equals("NA"))
								oMcxSxMboMbp.dYearlyHighPrice = Double
										.parseDouble(app.lblYearlyHighVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxSxMboMbp.dYearlyHighPrice :: exception ::"
											+ e);
						}
					}

					if (oMcxSxMboMbp.dLowRate > Integer.MIN_VALUE) {
						oMcxSxMboMbp.dLowRate = oMcxSxMboMbp.dLowRate;
					} else {
						try {
							oMcxSxMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
									.getText());
						} catch (Exception e) {
							System.out.println("oMcxSxMboMbp.dLowRate :: exception ::"
									+ e);
						}
					}

					if (oMcxSxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
						oMcxSxMboMbp.dYearlyLowPrice = oMcxSxMboMbp.dYearlyLowPrice;
					} else {
						try {
							if (!app.lblYearlyLowVal.getText().equals("NA"))
								oMcxSxMboMbp.dYearlyLowPrice = Double
										.parseDouble(app.lblYearlyLowVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxSxMboMbp.dYearlyLowPrice :: exception ::"
											+ e);
						}
					}

					if (!((oMcxSxMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
							.getText().equals("NA")) || oMcxSxMboMbp.dYearlyHighPrice == 0)) {
						if (oMcxSxMboMbp.dHighRate > oMcxSxMboMbp.dYearlyHighPrice) {
							if (oMcxSxMboMbp.dHighRate > Integer.MIN_VALUE) {
								// Scrips whose sContract_Id is "SP" show "0.0000" for the yearly
								// high and low instead of a value.
								if (!cscripinfos.sContract_Id.equals("SP"))
									app.lblYearlyHighVal
											.setText(""
													+ mbombpNumFormat
															.format(oMcxSxMboMbp.dHighRate));
								else
									app.lblYearlyHighVal.setText(("0.0000"));

							}

						} else if (oMcxSxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							if (!cscripinfos.sContract_Id.equals("SP"))

								app.lblYearlyHighVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxSxMboMbp.dYearlyHighPrice));
							else
								app.lblYearlyHighVal.setText(("0.0000"));

						}
					} else
						app.lblYearlyHighVal.setText("NA");

					if (!((oMcxSxMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
							.getText().equals("NA")) || oMcxSxMboMbp.dYearlyLowPrice == 0)) {
						if (oMcxSxMboMbp.dLowRate < oMcxSxMboMbp.dYearlyLowPrice) {
							if (oMcxSxMboMbp.dLowRate > Integer.MIN_VALUE) {
								if (!cscripinfos.sContract_Id.equals("SP"))
									app.lblYearlyLowVal
											.setText(""
													+ mbombpNumFormat
															.format(oMcxSxMboMbp.dLowRate));
								else
									app.lblYearlyLowVal.setText(("0.0000"));

							}
						} else if (oMcxSxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							if (!cscripinfos.sContract_Id.equals("SP"))

								app.lblYearlyLowVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxSxMboMbp.dYearlyLowPrice));
							else
								app.lblYearlyLowVal.setText(("0.0000"));
						}

					} else
						app.lblYearlyLowVal.setText("NA");

					// The lower circuit test is >= -1, so a limit of -1 is printed too. The upper
					// circuit keeps the > -1 test.
					if (oMcxSxMboMbp.iLowerCktLimit >= -1)
						app.lblLowerCircuit.setText(""
								+ mbombpNumFormat.format(oMcxSxMboMbp.iLowerCktLimit));
					if (oMcxSxMboMbp.iUpperCktLimit > -1)

						app.lblUpperCircuit.setText(""
								+ mbombpNumFormat.format(oMcxSxMboMbp.iUpperCktLimit));

					// Depth rows follow case 465's layout, formatted with the scrip's precision
					// and divided by the board lot in lot mode.
					int iIndexy = 0;
					while (iIndexy < oMcxSxMboMbp.vBestRates.size()) {
						CMbpInfo cmbpinfo = (CMbpInfo) oMcxSxMboMbp.vBestRates
								.elementAt(iIndexy);
						System.out.println("cmbpinfo.iPrice out===" + cmbpinfo.iPrice);
						System.out.println("cscripinfos.iBoardLotQty==="
								+ cscripinfos.iBoardLotQty);
						if (iIndexy >= 5) {
							try {
								if (cmbpinfo.iPrice > Integer.MIN_VALUE)

									mbombpTable
											.setCell(
													iIndexy - 5,
													3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
								if (cmbpinfo.iQty > -1) {
									if (!bFlags)
										mbombpTable.setCell(iIndexy - 5, 4,
												String.valueOf(cmbpinfo.iQty));
									else
										mbombpTable
												.setCell(
														iIndexy - 5,
														4,
														String.valueOf(cmbpinfo.iQty
																/ cscripinfos.iBoardLotQty));
								}
								if (cmbpinfo.siNoofOrders > 0)

									mbombpTable
											.setCell(
													iIndexy - 5,
													5,
													String.valueOf( cmbpinfo.siNoofOrders));
							} catch (Exception e) {
							}
						} else {
							try {
								if (cmbpinfo.siNoofOrders > 0)

									mbombpTable
											.setCell(
													iIndexy,
													0,
													String.valueOf( cmbpinfo.siNoofOrders));
								if (cmbpinfo.iQty > -1) {
									if (!bFlags)
										mbombpTable
												.setCell(iIndexy, 1,
														String.valueOf(cmbpinfo.iQty));
									else
										mbombpTable
												.setCell(
														iIndexy,
														1,
														String.valueOf(cmbpinfo.iQty
																/ cscripinfos.iBoardLotQty));
								}
								if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

									mbombpTable
											.setCell(
													iIndexy,
													2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
								}
							} catch (Exception e) {
							}
						}
						iIndexy++;
						cmbpinfo = null;
					}
				} catch (Exception e) {
					System.out.println("exception..............." + e.toString());
					e.printStackTrace();
				}
				oMcxSxMboMbp = null;
				break;
			}

			case 496: {
				// Same selected-scrip lookup and flag rule as case 471, reading this segment's
				// FlagLots entry.
				CScripInfo cscripinfob = (CScripInfo) app.oQuoteMap
						.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
						boolean bFlagb = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
				if (!sData.equals("")) {
				String[] SplitResult = sData.split("\\|", -1);
				if (SplitResult[0].equals("bse_fo"))
				bFlagb = (SplitResult[1].equals("Weights")) ? false: true;
				}
				}
				oBseFoMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;
				if (oBseFoMboMbp.dCloseRate > Integer.MIN_VALUE)
					app.lblPrevCloseVal.setText(""
							+ mbombpNumFormat.format(oBseFoMboMbp.dCloseRate));
				if (oBseFoMboMbp.dOpenRate > Integer.MIN_VALUE)
					app.lblOpenVal.setText(""
							+ mbombpNumFormat.format(oBseFoMboMbp.dOpenRate));
				if (oBseFoMboMbp.dHighRate > Integer.MIN_VALUE)
					app.lblHighVal.setText(""
							+ mbombpNumFormat.format(oBseFoMboMbp.dHighRate));
				if (oBseFoMboMbp.dLowRate > Integer.MIN_VALUE)
					app.lblLowVal.setText(""
							+ mbombpNumFormat.format(oBseFoMboMbp.dLowRate));
				if (oBseFoMboMbp.iNoOfTrades > 0)
					if (!bFlagb)
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oBseFoMboMbp.iNoOfTrades));
					else
						app.lblVolTradedVal
								.setText(""
										+ nfNseFractionless
												.format(oBseFoMboMbp.iNoOfTrades
														/ cscripinfob.iBoardLotQty));

				if (!bFlagb) {
					if (oBseFoMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oBseFoMboMbp.dTotSellQty));
					if (oBseFoMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oBseFoMboMbp.dTotBuyQty));

				} else {
					if (oBseFoMboMbp.dTotSellQty > 0)
						app.lblTotalSellVal
								.setText(""
										+ nfNseFractionless
												.format(oBseFoMboMbp.dTotSellQty
														/ cscripinfob.iBoardLotQty));
					if (oBseFoMboMbp.dTotBuyQty > 0)
						app.lblTotalBuyVal
								.setText(""
										+ nfNseFractionless
												.format(oBseFoMboMbp.dTotBuyQty
														/ cscripinfob.iBoardLotQty));
				}
				if (oBseFoMboMbp.iAvgTradePrice > 0)
					app.lblAvgTrdPriceVal
							.setText(""
									+ mbombpNumFormat
											.format(oBseFoMboMbp.iAvgTradePrice));
				if (oBseFoMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
					if (oBseFoMboMbp.dCloseRate > Integer.MIN_VALUE) {
						app.lblNetChangeVal
								.setText(""
										+ mbombpNumFormat
												.format(oBseFoMboMbp.dLastTradeRate
														- oBseFoMboMbp.dCloseRate));
						app.lblPerChangeVal
								.setText(""
										+ mbombpNumFormat
												.format((oBseFoMboMbp.dLastTradeRate - oBseFoMboMbp.dCloseRate)
														* 100
														/ oBseFoMboMbp.dCloseRate));

					}
				}

				if (oBseFoMboMbp.dHighRate > Integer.MIN_VALUE) {
					oBseFoMboMbp.dHighRate = oBseFoMboMbp.dHighRate;
				} else {
					try {
						oBseFoMboMbp.dHighRate = Double.parseDouble(app.lblHighVal
								.getText());
					} catch (Exception e) {
						System.out
								.println("oBseFoMboMbp.dHighRate :: exception ::"
										+ e);
					}
				}

				if (oBseFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
					oBseFoMboMbp.dYearlyHighPrice = oBseFoMboMbp.dYearlyHighPrice;
				} else {
					try {
						if (!app.lblYearlyHighVal.getText().equals("NA"))
							oBseFoMboMbp.dYearlyHighPrice = Double
									.parseDouble(app.lblYearlyHighVal.getText());
					} catch (Exception e) {
						System.out
								.println("oBseFoMboMbp.dYearlyHighPrice :: exception ::"
										+ e);
					}
				}

				if (oBseFoMboMbp.dLowRate > Integer.MIN_VALUE) {
					oBseFoMboMbp.dLowRate = oBseFoMboMbp.dLowRate;
				} else {
					try {
						oBseFoMboMbp.dLowRate = Double
								.parseDouble(app.lblLowVal.getText());
					} catch (Exception e) {
						System.out
								.println("oBseFoMboMbp.dLowRate :: exception ::"
										+ e);
					}
				}

				if (oBseFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
					oBseFoMboMbp.dYearlyLowPrice = oBseFoMboMbp.dYearlyLowPrice;
				} else {
					try {
						if (!app.lblYearlyLowVal.getText().equals("NA"))
							oBseFoMboMbp.dYearlyLowPrice = Double
									.parseDouble(app.lblYearlyLowVal.getText());
					} catch (Exception e) {
						System.out
								.println("oBseFoMboMbp.dYearlyLowPrice :: exception ::"
										+ e);
					}
				}

				if (!((oBseFoMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
						.getText().equals("NA")) || oBseFoMboMbp.dYearlyHighPrice == 0)) {
					if (oBseFoMboMbp.dHighRate > oBseFoMboMbp.dYearlyHighPrice) {
						if (oBseFoMboMbp.dHighRate > Integer.MIN_VALUE) {

							app.lblYearlyHighVal
									.setText(""
											+ mbombpNumFormat
													.format(oBseFoMboMbp.dHighRate));

						}
					} else if (oBseFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {

						app.lblYearlyHighVal
								.setText(""
										+ mbombpNumFormat
												.format(oBseFoMboMbp.dYearlyHighPrice));

					}

				} else
					app.lblYearlyHighVal.setText("NA");
				// Unlike the other cases, this "NA" check has no else, so the comparison below
				// always runs and can replace "NA". Example: a yearly low of 0 with a low of 95
				// sets "NA" first; then 95 < 0 is false, and the yearly branch writes "0.00".
				if ((oBseFoMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
						.getText().equals("NA"))
						|| oBseFoMboMbp.dYearlyLowPrice == 0) {
					app.lblYearlyLowVal.setText("NA");
				}
				if (oBseFoMboMbp.dLowRate < oBseFoMboMbp.dYearlyLowPrice) {
					if (oBseFoMboMbp.dLowRate > Integer.MIN_VALUE) {

						app.lblYearlyLowVal
								.setText(""
										+ mbombpNumFormat
												.format(oBseFoMboMbp.dLowRate));
					}
				} else if (oBseFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
					app.lblYearlyLowVal
							.setText(""
									+ mbombpNumFormat
											.format(oBseFoMboMbp.dYearlyLowPrice));
				}
				if (oBseFoMboMbp.iLowerCktLimit > -1) {

					app.lblLowerCircuit.setText(""
							+ mbombpNumFormat.format(oBseFoMboMbp.iLowerCktLimit));
				}
				if (oBseFoMboMbp.iUpperCktLimit > -1)

					app.lblUpperCircuit.setText(""
							+ mbombpNumFormat.format(oBseFoMboMbp.iUpperCktLimit));

				// Depth rows follow case 465's layout, with quantities divided by the board lot in
				// lot mode.
				int iIndexb = 0;
				while (iIndexb < oBseFoMboMbp.vBestRates.size()) {
					CMbpInfo cmbpinfo = (CMbpInfo) oBseFoMboMbp.vBestRates.elementAt(iIndexb);
					if (iIndexb >= 5) {
						try {
							if (cmbpinfo.iPrice > Integer.MIN_VALUE)
								mbombpTable.setCell(iIndexb - 5, 3,String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
							if (cmbpinfo.iQty > -1){
								if (!bFlagb)
									mbombpTable.setCell(iIndexb - 5, 4, String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable.setCell(iIndexb - 5, 4, String.valueOf(cmbpinfo.iQty / cscripinfob.iBoardLotQty));
							}
							if (cmbpinfo.siNoofOrders > 0)
								mbombpTable.setCell(iIndexb - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
						} catch (Exception e) {
						}
					} else {
						try {
							if (cmbpinfo.siNoofOrders > 0)

								mbombpTable.setCell(iIndexb, 0, String.valueOf(cmbpinfo.siNoofOrders));
							if (cmbpinfo.iQty > -1)
								if (!bFlagb)
									mbombpTable.setCell(iIndexb, 1,String.valueOf(cmbpinfo.iQty));
								else
									mbombpTable.setCell(iIndexb, 1,String.valueOf(cmbpinfo.iQty / cscripinfob.iBoardLotQty));

							if (cmbpinfo.iPrice > Integer.MIN_VALUE)

								mbombpTable.setCell(iIndexb, 2,String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));

						} catch (Exception e) {
						}
					}
					iIndexb++;
					cmbpinfo = null;
				}
				oBseFoMboMbp = null;
				break;
			}

			case 498: {
				// Same handling as case 494, reading this segment's FlagLots entry, including the
				// lasting change of mbombpNumFormat to the scrip's precision.
				CScripInfo cscripinfog = (CScripInfo) app.oQuoteMap.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
				mbombpNumFormat.setMinimumFractionDigits(cscripinfog.shPrecision);
				mbombpNumFormat.setMaximumFractionDigits(cscripinfog.shPrecision);
				boolean bFlagg = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
					if (!sData.equals("")) {
						String[] SplitResult = sData.split("\\|", -1);
						if (SplitResult[0].equals("mcx_cm"))
							bFlagg = (SplitResult[1].equals("Weights")) ? false: true;
					}
				}
				oMcxCmMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;

				try {

					if (oMcxCmMboMbp.dCloseRate > Integer.MIN_VALUE)
						app.lblPrevCloseVal.setText(""
								+ mbombpNumFormat.format(oMcxCmMboMbp.dCloseRate));
					if (oMcxCmMboMbp.dOpenRate > Integer.MIN_VALUE)
						app.lblOpenVal.setText(""
								+ mbombpNumFormat.format(oMcxCmMboMbp.dOpenRate));
					if (oMcxCmMboMbp.dHighRate > Integer.MIN_VALUE)
						app.lblHighVal.setText(""
								+ mbombpNumFormat.format(oMcxCmMboMbp.dHighRate));
					if (oMcxCmMboMbp.dLowRate > Integer.MIN_VALUE)
						app.lblLowVal.setText(""
								+ mbombpNumFormat.format(oMcxCmMboMbp.dLowRate));

					if (oMcxCmMboMbp.iNoOfTrades > 0)
						if (!bFlagg)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oMcxCmMboMbp.iNoOfTrades));
						else
							app.lblVolTradedVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxCmMboMbp.iNoOfTrades
															/ cscripinfog.iBoardLotQty));
					if (!bFlagg) {
						if (oMcxCmMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oMcxCmMboMbp.dTotSellQty));
						if (oMcxCmMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oMcxCmMboMbp.dTotBuyQty));
					} else {
						if (oMcxCmMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxCmMboMbp.dTotSellQty
															/ cscripinfog.iBoardLotQty));
						if (oMcxCmMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxCmMboMbp.dTotBuyQty
															/ cscripinfog.iBoardLotQty));
					}

					if (oMcxCmMboMbp.iAvgTradePrice > 0)
						app.lblAvgTrdPriceVal.setText(""
								+ mbombpNumFormat
										.format(oMcxCmMboMbp.iAvgTradePrice));
					if (oMcxCmMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
						if (oMcxCmMboMbp.dCloseRate > Integer.MIN_VALUE) {

							app.lblNetChangeVal
									.setText(""
											+ mbombpNumFormat
													.format(oMcxCmMboMbp.dLastTradeRate
															- oMcxCmMboMbp.dCloseRate));

							// A zero close or last trade shows "0.00". Otherwise the percentage
							// prints with two decimals through NumFormat.
							if ((oMcxCmMboMbp.dCloseRate == 0)
									|| (oMcxCmMboMbp.dLastTradeRate == 0)) {
								app.lblPerChangeVal.setText("0.00");
							}

							else
								app.lblPerChangeVal
										.setText(""
												+ NumFormat
														.format((oMcxCmMboMbp.dLastTradeRate - oMcxCmMboMbp.dCloseRate)
																* 100
																/ oMcxCmMboMbp.dCloseRate));
						}
					}

					if (oMcxCmMboMbp.dHighRate > Integer.MIN_VALUE) {
						oMcxCmMboMbp.dHighRate = oMcxCmMboMbp.dHighRate;
					} else {
						try {
							oMcxCmMboMbp.dHighRate = Double
									.parseDouble(app.lblHighVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxCmMboMbp.dHighRate :: exception ::"
											+ e);
						}
					}

					if (oMcxCmMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
						oMcxCmMboMbp.dYearlyHighPrice = oMcxCmMboMbp.dYearlyHighPrice;
					} else {
						try {
							if (!app.lblYearlyHighVal.getText().equals("NA"))
								oMcxCmMboMbp.dYearlyHighPrice = Double
										.parseDouble(app.lblYearlyHighVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxSxMboMbp.dYearlyHighPrice :: exception ::"
											+ e);
						}
					}

					if (oMcxCmMboMbp.dLowRate > Integer.MIN_VALUE) {
						oMcxCmMboMbp.dLowRate = oMcxCmMboMbp.dLowRate;
					} else {
						try {
							oMcxCmMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
									.getText());
						} catch (Exception e) {
							System.out.println("oMcxCmMboMbp.dLowRate :: exception ::"
									+ e);
						}
					}

					if (oMcxCmMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
						oMcxCmMboMbp.dYearlyLowPrice = oMcxCmMboMbp.dYearlyLowPrice;
					} else {
						try {
							if (!app.lblYearlyLowVal.getText().equals("NA"))
								oMcxCmMboMbp.dYearlyLowPrice = Double
										.parseDouble(app.lblYearlyLowVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxCmMboMbp.dYearlyLowPrice :: exception ::"
											+ e);
						}
					}

					if (!((oMcxCmMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
							.getText().equals("NA")) || oMcxCmMboMbp.dYearlyHighPrice == 0)) {
						if (oMcxCmMboMbp.dHighRate > oMcxCmMboMbp.dYearlyHighPrice) {
							if (oMcxCmMboMbp.dHighRate > Integer.MIN_VALUE) {
								if (!cscripinfog.sContract_Id.equals("SP"))
									app.lblYearlyHighVal
											.setText(""
													+ mbombpNumFormat
															.format(oMcxCmMboMbp.dHighRate));
								else
									app.lblYearlyHighVal.setText(("0.0000"));

							}

						} else if (oMcxCmMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							if (!cscripinfog.sContract_Id.equals("SP"))

								app.lblYearlyHighVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxCmMboMbp.dYearlyHighPrice));
							else
								app.lblYearlyHighVal.setText(("0.0000"));

						}
					} else
						app.lblYearlyHighVal.setText("NA");

					if (!((oMcxCmMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
							.getText().equals("NA")) || oMcxCmMboMbp.dYearlyLowPrice == 0)) {
						if (oMcxCmMboMbp.dLowRate < oMcxCmMboMbp.dYearlyLowPrice) {
							if (oMcxCmMboMbp.dLowRate > Integer.MIN_VALUE) {
								if (!cscripinfog.sContract_Id.equals("SP"))
									app.lblYearlyLowVal
											.setText(""
													+ mbombpNumFormat
															.format(oMcxCmMboMbp.dLowRate));
								else
									app.lblYearlyLowVal.setText(("0.0000"));

							}
						} else if (oMcxCmMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							if (!cscripinfog.sContract_Id.equals("SP"))

								app.lblYearlyLowVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxCmMboMbp.dYearlyLowPrice));
							else
								app.lblYearlyLowVal.setText(("0.0000"));
						}

					} else
						app.lblYearlyLowVal.setText("NA");

					// As in case 494, a lower circuit of -1 is still printed, while the upper one
					// needs more than -1.
					if (oMcxCmMboMbp.iLowerCktLimit >= -1)
						app.lblLowerCircuit.setText(""
								+ mbombpNumFormat.format(oMcxCmMboMbp.iLowerCktLimit));
					if (oMcxCmMboMbp.iUpperCktLimit > -1)

						app.lblUpperCircuit.setText(""
								+ mbombpNumFormat.format(oMcxCmMboMbp.iUpperCktLimit));

					int iIndexg = 0;
					while (iIndexg < oMcxCmMboMbp.vBestRates.size()) {
						CMbpInfo cmbpinfo = (CMbpInfo) oMcxCmMboMbp.vBestRates
								.elementAt(iIndexg);
						System.out.println("cmbpinfo.iPrice out===" + cmbpinfo.iPrice);
						System.out.println("cscripinfos.iBoardLotQty==="
								+ cscripinfog.iBoardLotQty);
						if (iIndexg >= 5) {
							try {
								if (cmbpinfo.iPrice > Integer.MIN_VALUE)

									mbombpTable
											.setCell(
													iIndexg - 5,
													3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
								if (cmbpinfo.iQty > -1) {
									if (!bFlagg)
										mbombpTable
												.setCell(
														iIndexg - 5,
														4,
														String.valueOf(cmbpinfo.iQty));
									else
										mbombpTable
												.setCell(
														iIndexg - 5,
														4,
														String.valueOf(cmbpinfo.iQty
																/ cscripinfog.iBoardLotQty));
								}
								if (cmbpinfo.siNoofOrders > 0)

									mbombpTable
											.setCell(
													iIndexg - 5,
													5,
													String.valueOf( cmbpinfo.siNoofOrders));
							} catch (Exception e) {
							}
						} else {
							try {
								if (cmbpinfo.siNoofOrders > 0)

									mbombpTable
											.setCell(
													iIndexg,
													0,
													String.valueOf( cmbpinfo.siNoofOrders));
								if (cmbpinfo.iQty > -1) {
									if (!bFlagg)
										mbombpTable
												.setCell(iIndexg, 1,
														String.valueOf(cmbpinfo.iQty));
									else
										mbombpTable
												.setCell(
														iIndexg,
														1,
														String.valueOf(cmbpinfo.iQty
																/ cscripinfog.iBoardLotQty));
								}
								if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

									mbombpTable
											.setCell(
													iIndexg,
													2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
								}
							} catch (Exception e) {
							}
						}
						iIndexg++;
						cmbpinfo = null;
					}
				} catch (Exception e) {
					System.out.println("exception..............." + e.toString());
					e.printStackTrace();
				}
				oMcxCmMboMbp = null;
				break;
			}

			// market by amount: quantities
			case 500: {

				// If the cast fails, the error is printed and oCdeMbaMbp is still null from the
				// previous cleanup, so the next access throws and the inner catch in run() drops
				// the message.
				int p = 0;

				try {
					oCdeMbaMbp = (CMbaQty) oData.oStreamObj;
				} catch (Exception ex) {
					System.out
							.println("-------------------Exception---------------"
									+ ex);
				}

				mbaTable = app.mbaTable;

				CMbaQtyInfo oinfo = null;

				// The ideal price is shown only when positive, with four decimals.
				if (oCdeMbaMbp.iIdealprice > 0) {
					app.IdealPrice.setText(""
							+ mbombpCdsNumFormat.format(oCdeMbaMbp.iIdealprice));
				}

				// The first five entries fill columns 0 to 4 of row p in the order IC, total
				// value, WAP, cumulative quantity, price. Entries from index 5 fill row p - 5,
				// columns 6 to 10, in the reverse order, so the two halves mirror each other
				// around column 5, which is never written.
				while (p < oCdeMbaMbp.vQty.size()) {
					oinfo = (CMbaQtyInfo) oCdeMbaMbp.vQty.elementAt(p);
					if (p >= 5) {
						try {

							if (oinfo.dMbaBuyPrice > 0) {
								mbaTable.setCell(p - 5, 6,
										String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaBuyPrice)));
							}
							if (oinfo.dMbaBuyCumQty > 0) {
								// The cumulative quantity is cast to int, which truncates: 1500.9
								// shows "1500".
								mbaTable.setCell(p - 5, 7, String.valueOf((int) oinfo.dMbaBuyCumQty));

							}
							if (oinfo.dMbaBuyWap > 0) {

								mbaTable.setCell(p - 5, 8,
										String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaBuyWap)));

							}
							// The total is rounded to the nearest whole number before formatting,
							// so 2499.5 becomes 2500 and prints with the locale's grouping. If
							// setCell throws, the catch makes the identical call once more.
							if (oinfo.dMbaBuyTval > 0) {
								try {

									mbaTable.setCell(
											p - 5,
											9,
											String.valueOf(mbaTotalValueFormat
													.format(Math
															.round(oinfo.dMbaBuyTval))));
								} catch (Exception e) {
									mbaTable.setCell(
											p - 5,
											9,
											String.valueOf(mbaTotalValueFormat
													.format(Math
															.round(oinfo.dMbaBuyTval))));

								}
							}
							if (oinfo.dMbaBuyIC > 0) {
								// The IC value is printed with String.valueOf, not through any of
								// the formatters.
								mbaTable.setCell(p - 5, 10, String.valueOf(oinfo.dMbaBuyIC));

							}
						} catch (Exception e) {
							System.out
									.println("exception2------------------"
											+ e);
							e.printStackTrace();
						}

					} else {

						try {
							if (oinfo.dMbaBuyIC > 0) {

								mbaTable.setCell(p, 0, String.valueOf(oinfo. dMbaBuyIC));

							}
							if (oinfo.dMbaBuyTval > 0) {
								try {
									mbaTable.setCell(
											p,
											1,
											String.valueOf(mbaTotalValueFormat
													.format(Math
															.round(oinfo.dMbaBuyTval))));

								} catch (Exception e) {
									mbaTable.setCell(
											p,
											1,
											String.valueOf(mbaTotalValueFormat
													.format(Math
															.round(oinfo.dMbaBuyTval))));

								}
							}
							if (oinfo.dMbaBuyWap > 0) {
								mbaTable.setCell(p, 2,
										String.valueOf( mbombpCdsNumFormat.format(oinfo.dMbaBuyWap)));

							}
							if (oinfo.dMbaBuyCumQty > 0) {
								mbaTable.setCell(p, 3,
										String.valueOf(	(int) oinfo.dMbaBuyCumQty));

							}
							if (oinfo.dMbaBuyPrice > 0) {
								mbaTable.setCell(p, 4,
										String.valueOf( mbombpCdsNumFormat.format(oinfo.dMbaBuyPrice)));
							}

						} catch (Exception e) {
							System.out
									.println("exception1------------------"
											+ e);
							e.printStackTrace();
						}

					}
					p++;
					oinfo = null;
				}
				oCdeMbaMbp = null;
				break;
			}

			// market by amount: values
			case 502: {

				// A failed cast is ignored silently. oCdeMbaValMbp then stays null, and the next
				// access throws into the inner catch in run().
				try {

					oCdeMbaValMbp = (CMbaValue) oData.oStreamObj;
					
				} catch (Exception e) {
				}
				int p1 = 0;
				mbaValueTable = app.mbaValueTable;

				if (oCdeMbaValMbp.iIdealprice > 0) {
					app.IdealPrice.setText(""
							+ mbombpCdsNumFormat
									.format(oCdeMbaValMbp.iIdealprice));
				}

				CMbaValInfo oinfo1 = null;

				// Same mirrored layout as case 500, written to the value table with the same
				// formatting and retry rules.
				while (p1 < oCdeMbaValMbp.vValue.size()) {
					oinfo1 = (CMbaValInfo) oCdeMbaValMbp.vValue.elementAt(p1);
					if (p1 >= 5) {
						try {
							if (oinfo1.dMbaValBuyPrice > 0) {
								mbaValueTable
										.setCell(
												p1 - 5,
												6,
												String.valueOf(mbombpCdsNumFormat
														.format(oinfo1.dMbaValBuyPrice)));
							}
							if (oinfo1.dMbaValBuyCumQty > 0) {
								mbaValueTable
										.setCell(
												p1 - 5,
												7,
												String.valueOf((int) oinfo1.dMbaValBuyCumQty));

							}
							if (oinfo1.dMbaValBuyWap > 0) {

								mbaValueTable
										.setCell(
												p1 - 5,
												8,
												String.valueOf(mbombpCdsNumFormat
														.format(oinfo1.dMbaValBuyWap)));

							}
							if (oinfo1.dMbaValBuyTval > 0) {
								try{

								mbaValueTable
										.setCell(
												p1 - 5,
												9,
												String.valueOf(mbaTotalValueFormat
														.format(Math
																.round(oinfo1.dMbaValBuyTval))));
								}
								catch(Exception e){
									mbaValueTable
									.setCell(
											p1 - 5,
											9,
											String.valueOf(mbaTotalValueFormat
													.format(Math
															.round(oinfo1.dMbaValBuyTval))));
									
									
								}
								}
							if (oinfo1.dMbaValBuyIC > 0) {
								mbaValueTable.setCell(p1 - 5, 10,
										String.valueOf(oinfo1.dMbaValBuyIC));

							}
						} catch (Exception e) {
							System.out
									.println("exception2------------------"
											+ e);
							e.printStackTrace();
						}

					} else {
						try {
							if (oinfo1.dMbaValBuyIC > 0) {

								mbaValueTable.setCell(p1, 0,
										String.valueOf(oinfo1.dMbaValBuyIC));

							}

							if (oinfo1.dMbaValBuyTval > 0) {
								try{
								mbaValueTable
										.setCell(
												p1,
												1,
												String.valueOf( mbaTotalValueFormat	.format(Math.round(oinfo1.dMbaValBuyTval))));
								}
								catch(Exception e){
									mbaValueTable
									.setCell(
											p1,
											1,
											String.valueOf( mbaTotalValueFormat	.format(Math.round(oinfo1.dMbaValBuyTval))));
						}
								}
							if (oinfo1.dMbaValBuyWap > 0) {
								mbaValueTable
										.setCell(p1, 2,
												String.valueOf(mbombpCdsNumFormat
														.format(oinfo1.dMbaValBuyWap)));

							}
							if (oinfo1.dMbaValBuyCumQty > 0) {

								mbaValueTable.setCell(p1, 3,
										String.valueOf((int) oinfo1.dMbaValBuyCumQty));

							}
							if (oinfo1.dMbaValBuyPrice > 0) {

								mbaValueTable.setCell(p1, 4,
										String.valueOf(mbombpCdsNumFormat.format(oinfo1.dMbaValBuyPrice)));
							}

						} catch (Exception e) {
							System.out
									.println("exception1------------------"
											+ e);
							e.printStackTrace();
						}

					}
					p1++;
					oinfo1 = null;

				}
				oCdeMbaValMbp = null;

				break;
			}
			case 550: {
				System.out.println("in 550");
				// Same handling as case 494 for this segment's FlagLots entry, including the
				// lasting precision change to mbombpNumFormat.
				CScripInfo cscripinfoh = (CScripInfo) app.oQuoteMap.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
				mbombpNumFormat.setMinimumFractionDigits(cscripinfoh.shPrecision);
				mbombpNumFormat.setMaximumFractionDigits(cscripinfoh.shPrecision);
				boolean bFlagh = false;
				for (String sData : app.FlagLots.split("\\,", -1)) {
					if (!sData.equals("")) {
						String[] SplitResult = sData.split("\\|", -1);
						if (SplitResult[0].equals("mcx_cmfo"))
							bFlagh = (SplitResult[1].equals("Weights")) ? false: true;
					}
				}
				oMcxCmFoMboMbp = (CMboMbp) oData.oStreamObj;
				mbombpTable = app.mbombpTable;

				try {

					if (oMcxCmFoMboMbp.dCloseRate > Integer.MIN_VALUE)
						app.lblPrevCloseVal.setText(""
								+ mbombpNumFormat.format(oMcxCmFoMboMbp.dCloseRate));
					if (oMcxCmFoMboMbp.dOpenRate > Integer.MIN_VALUE)
						app.lblOpenVal.setText(""
								+ mbombpNumFormat.format(oMcxCmFoMboMbp.dOpenRate));
					if (oMcxCmFoMboMbp.dHighRate > Integer.MIN_VALUE)
						app.lblHighVal.setText(""
								+ mbombpNumFormat.format(oMcxCmFoMboMbp.dHighRate));
					if (oMcxCmFoMboMbp.dLowRate > Integer.MIN_VALUE)
						app.lblLowVal.setText(""
								+ mbombpNumFormat.format(oMcxCmFoMboMbp.dLowRate));

					if (oMcxCmFoMboMbp.iNoOfTrades > 0)
						if (!bFlagh)
							app.lblVolTradedVal.setText(""
									+ nfNseFractionless
											.format(oMcxCmFoMboMbp.iNoOfTrades));
						else
							app.lblVolTradedVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxCmFoMboMbp.iNoOfTrades
															/ cscripinfoh.iBoardLotQty));
					if (!bFlagh) {
						if (oMcxCmFoMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal.setText(""
									+ nfNseFractionless
											.format(oMcxCmFoMboMbp.dTotSellQty));
						if (oMcxCmFoMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal.setText(""
									+ nfNseFractionless
											.format(oMcxCmFoMboMbp.dTotBuyQty));
					} else {
						if (oMcxCmFoMboMbp.dTotSellQty > 0)
							app.lblTotalSellVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxCmFoMboMbp.dTotSellQty
															/ cscripinfoh.iBoardLotQty));
						if (oMcxCmFoMboMbp.dTotBuyQty > 0)
							app.lblTotalBuyVal
									.setText(""
											+ nfNseFractionless
													.format(oMcxCmFoMboMbp.dTotBuyQty
															/ cscripinfoh.iBoardLotQty));
					}

					if (oMcxCmFoMboMbp.iAvgTradePrice > 0)
						app.lblAvgTrdPriceVal.setText(""
								+ mbombpNumFormat
										.format(oMcxCmFoMboMbp.iAvgTradePrice));
					if (oMcxCmFoMboMbp.dLastTradeRate > Integer.MIN_VALUE) {
						if (oMcxCmFoMboMbp.dCloseRate > Integer.MIN_VALUE) {

							app.lblNetChangeVal
									.setText(""
											+ mbombpNumFormat
													.format(oMcxCmFoMboMbp.dLastTradeRate
															- oMcxCmFoMboMbp.dCloseRate));

							if ((oMcxCmFoMboMbp.dCloseRate == 0)
									|| (oMcxCmFoMboMbp.dLastTradeRate == 0)) {
								app.lblPerChangeVal.setText("0.00");
							}

							else
								app.lblPerChangeVal
										.setText(""
												+ NumFormat
														.format((oMcxCmFoMboMbp.dLastTradeRate - oMcxCmFoMboMbp.dCloseRate)
																* 100
																/ oMcxCmFoMboMbp.dCloseRate));
						}
					}

					if (oMcxCmFoMboMbp.dHighRate > Integer.MIN_VALUE) {
						oMcxCmFoMboMbp.dHighRate = oMcxCmFoMboMbp.dHighRate;
					} else {
						try {
							oMcxCmFoMboMbp.dHighRate = Double
									.parseDouble(app.lblHighVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxCmFoMboMbp.dHighRate :: exception ::"
											+ e);
						}
					}

					if (oMcxCmFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
						oMcxCmFoMboMbp.dYearlyHighPrice = oMcxCmFoMboMbp.dYearlyHighPrice;
					} else {
						try {
							if (!app.lblYearlyHighVal.getText().equals("NA"))
								oMcxCmFoMboMbp.dYearlyHighPrice = Double
										.parseDouble(app.lblYearlyHighVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxCmFoMboMbp.dYearlyHighPrice :: exception ::"
											+ e);
						}
					}

					if (oMcxCmFoMboMbp.dLowRate > Integer.MIN_VALUE) {
						oMcxCmFoMboMbp.dLowRate = oMcxCmFoMboMbp.dLowRate;
					} else {
						try {
							oMcxCmFoMboMbp.dLowRate = Double.parseDouble(app.lblLowVal
									.getText());
						} catch (Exception e) {
							System.out.println("oMcxCmFoMboMbp.dLowRate :: exception ::"
									+ e);
						}
					}

					if (oMcxCmFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
						oMcxCmFoMboMbp.dYearlyLowPrice = oMcxCmFoMboMbp.dYearlyLowPrice;
					} else {
						try {
							if (!app.lblYearlyLowVal.getText().equals("NA"))
								oMcxCmFoMboMbp.dYearlyLowPrice = Double
										.parseDouble(app.lblYearlyLowVal.getText());
						} catch (Exception e) {
							System.out
									.println("oMcxCmFOMboMbp.dYearlyLowPrice :: exception ::"
											+ e);
						}
					}

					if (!((oMcxCmFoMboMbp.dYearlyHighPrice == Integer.MIN_VALUE && app.lblYearlyHighVal
							.getText().equals("NA")) || oMcxCmFoMboMbp.dYearlyHighPrice == 0)) {
						if (oMcxCmFoMboMbp.dHighRate > oMcxCmFoMboMbp.dYearlyHighPrice) {
							if (oMcxCmFoMboMbp.dHighRate > Integer.MIN_VALUE) {
								if (!cscripinfoh.sContract_Id.equals("SP"))
									app.lblYearlyHighVal
											.setText(""
													+ mbombpNumFormat
															.format(oMcxCmFoMboMbp.dHighRate));
								else
									app.lblYearlyHighVal.setText(("0.0000"));

							}

						} else if (oMcxCmFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
							if (!cscripinfoh.sContract_Id.equals("SP"))

								app.lblYearlyHighVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxCmFoMboMbp.dYearlyHighPrice));
							else
								app.lblYearlyHighVal.setText(("0.0000"));

						}
					} else
						app.lblYearlyHighVal.setText("NA");

					if (!((oMcxCmFoMboMbp.dYearlyLowPrice == Integer.MIN_VALUE && app.lblYearlyLowVal
							.getText().equals("NA")) || oMcxCmFoMboMbp.dYearlyLowPrice == 0)) {
						if (oMcxCmFoMboMbp.dLowRate < oMcxCmFoMboMbp.dYearlyLowPrice) {
							if (oMcxCmFoMboMbp.dLowRate > Integer.MIN_VALUE) {
								if (!cscripinfoh.sContract_Id.equals("SP"))
									app.lblYearlyLowVal
											.setText(""
													+ mbombpNumFormat
															.format(oMcxCmFoMboMbp.dLowRate));
								else
									app.lblYearlyLowVal.setText(("0.0000"));

							}
						} else if (oMcxCmFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
							if (!cscripinfoh.sContract_Id.equals("SP"))

								app.lblYearlyLowVal
										.setText(""
												+ mbombpNumFormat
														.format(oMcxCmFoMboMbp.dYearlyLowPrice));
							else
								app.lblYearlyLowVal.setText(("0.0000"));
						}

					} else
						app.lblYearlyLowVal.setText("NA");

					if (oMcxCmFoMboMbp.iLowerCktLimit >= -1)
						app.lblLowerCircuit.setText(""
								+ mbombpNumFormat.format(oMcxCmFoMboMbp.iLowerCktLimit));
					if (oMcxCmFoMboMbp.iUpperCktLimit > -1)

						app.lblUpperCircuit.setText(""
								+ mbombpNumFormat.format(oMcxCmFoMboMbp.iUpperCktLimit));

					int iIndexh = 0;
					while (iIndexh < oMcxCmFoMboMbp.vBestRates.size()) {
						CMbpInfo cmbpinfo = (CMbpInfo) oMcxCmFoMboMbp.vBestRates
								.elementAt(iIndexh);
						System.out.println("cmbpinfo.iPrice out===" + cmbpinfo.iPrice);
						System.out.println("cscripinfoh.iBoardLotQty==="
								+ cscripinfoh.iBoardLotQty);
						if (iIndexh >= 5) {
							try {
								if (cmbpinfo.iPrice > Integer.MIN_VALUE)

									mbombpTable
											.setCell(
													iIndexh - 5,
													3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
								if (cmbpinfo.iQty > -1) {
									if (!bFlagh)
										mbombpTable
												.setCell(
														iIndexh - 5,
														4,
														String.valueOf(cmbpinfo.iQty));
									else
										mbombpTable
												.setCell(
														iIndexh - 5,
														4,
														String.valueOf(cmbpinfo.iQty
																/ cscripinfoh.iBoardLotQty));
								}
								if (cmbpinfo.siNoofOrders > 0)

									mbombpTable
											.setCell(
													iIndexh - 5,
													5,
													String.valueOf( cmbpinfo.siNoofOrders));
							} catch (Exception e) {
							}
						} else {
							try {
								if (cmbpinfo.siNoofOrders > 0)

									mbombpTable
											.setCell(
													iIndexh,
													0,
													String.valueOf( cmbpinfo.siNoofOrders));
								if (cmbpinfo.iQty > -1) {
									if (!bFlagh)
										mbombpTable
												.setCell(iIndexh, 1,
														String.valueOf(cmbpinfo.iQty));
									else
										mbombpTable
												.setCell(
														iIndexh,
														1,
														String.valueOf(cmbpinfo.iQty
																/ cscripinfoh.iBoardLotQty));
								}
								if (cmbpinfo.iPrice > Integer.MIN_VALUE) {

									mbombpTable
											.setCell(
													iIndexh,
													2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
								}
							} catch (Exception e) {
							}
						}
						iIndexh++;
						cmbpinfo = null;
					}
				} catch (Exception e) {
					System.out.println("exception..............." + e.toString());
					e.printStackTrace();
				}
				oMcxCmFoMboMbp = null;
				
					break;
			}
				// Codes without a case here are read and ignored.
				default:
					break;
				}
			} catch (Exception e) {
			}

			} catch (Exception ex) {
				// Reached when the read itself fails. The loop stops, a disconnect request is
				// tried on the same out stream (an I/O failure there is ignored), and the status
				// line reports the failure.
				isServerRunning = false;
				ex.printStackTrace();
				DisconnectFromServer();
				app.lblStatus.setText(" : Server could not be contacted...Please try again later");
			}
		}
		System.out.println(" server is not running");

	}
   
  
  /**
   * Closes the output stream, the input stream and then the socket inside one try, so the first
   * failure skips the closes after it and every error is ignored. After this call, request methods
   * that write to out only end up showing a status error.
   */
  public void CleanUpResources() {
 
      try {
         out.close();
         ois.close();
        socket.close();
      }
      catch (Exception e) {
      } //ignore error
    }
  
  
  /**
   * Request type 0 identifies the client. It carries the account id, the portfolio and the
   * applet's interactive flag. Each connect routine calls it once its output stream exists. The
   * status text changes only when the write succeeds; a failed write is just printed.
   */
  public void SendClientId() {
    System.out.println("in send client id");
    oReqName = new CServerRequest();
    oReqName.iReqType = 0;
    oReqName.oAccountId = clntid;
    oReqName.sPortfolio = portfolio;
    oReqName.iDDInteractive = app.iInteractiveDD;
    
    try {
      out.writeObject(oReqName);
      out.flush();
      app.lblStatus.setText("Request placed to server...please wait");
      System.out.println("Request placed to server...please wait");
      }
    catch (IOException ioexception) {
    	System.out.println("exception in send client id--"+ioexception);}
  }
  
  /**
   * Type 461 logs this client off for its own account and portfolio. run() calls it after a read
   * failure. Only IOException is caught, so a failed write on a broken stream is ignored.
   */
  public void DisconnectFromServer() {
    oReqName = new CServerRequest();
    oReqName.iReqType = 461;
    oReqName.oAccountId = clntid;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = this.portfolio;
    try {
      out.writeObject(oReqName);
      out.flush();
      }
    catch (IOException ioexception) {}
  }
  
  /**
   * Same type 461, but the account id comes from the argument. Case 151 passes the id of the user
   * who took over the session.
   */
  public void DisconnectFromServerProcID(String sActId) {
    oReqName = new CServerRequest();
    oReqName.iReqType = 461;
    oReqName.oAccountId = sActId;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = this.portfolio;
    try {
      out.writeObject(oReqName);
      out.flush();
      }
    catch (IOException ioexception) {}
  }
  
  /**
   * The wait text is set on every call, even when bMWGroups suppresses the request. Type 463 asks
   * for the named group p, sent in the sPortfolio field. SocketException is a kind of IOException,
   * so both catches end in the same status text.
   */
  public void ChangeMarketWatch(String p) {
	  app.lbltext.setText("Please Wait...");
	  if(!bMWGroups){
          oReqName = new CServerRequest();
          oReqName.iReqType = 463;
          oReqName.oAccountId = clntid;
          oReqName.iDDInteractive = app.iInteractiveDD;
          oReqName.sPortfolio = p;
          try {
            out.writeObject(oReqName);
            out.flush();
            app.lblStatus.setText("Request placed to change marketwatch");
          }
          catch (SocketException socketexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
          catch (IOException ioexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
	  }
  }     
  
  /**
   * Type 452 drops an index subscription. The index is found by name in oIndexList, and its symbol
   * and segment are sent. A name not in the map leaves oIndexStructObj null, and the exception
   * that follows is not caught here but goes to the caller.
   */
  public void unsubscribefromIndex(String u) {
    	CIndexStruct  oIndexStructObj = (CIndexStruct) app.oIndexList.get(u);

	   oReqName = new CServerRequest();
       oReqName.iReqType =452;
       oReqName.oAccountId = clntid;
       oReqName.iDDInteractive = app.iInteractiveDD;
       oReqName.sPortfolio=oIndexStructObj.s_SYMBOL;
       oReqName.sExchange=oIndexStructObj.s_EXCH_SEG;
       try {
           out.writeObject(oReqName);
           out.flush();
       } 
	   catch (SocketException socketexception) {
         app.lblStatus.setText("Server could not be contacted.Please try again later.");
       }
       catch (IOException ioexception) {
         app.lblStatus.setText("Server could not be contacted.Please try again later.");
       }     
       
   }
  
  /**
   * Type 451 subscribes to an index and is filled the same way as type 452. Case 450 calls it for
   * both currently chosen indexes once the index map is loaded.
   */
  public void subscribefromIndex(String u) {

	 CIndexStruct  oIndexStructObj = (CIndexStruct) app.oIndexList.get(u);

	      oReqName = new CServerRequest();
          oReqName.iReqType =451;
          oReqName.oAccountId = clntid;
          oReqName.iDDInteractive = app.iInteractiveDD;
          oReqName.sPortfolio=oIndexStructObj.s_SYMBOL;
          oReqName.sExchange=oIndexStructObj.s_EXCH_SEG;
          try {
              out.writeObject(oReqName);
              out.flush();
          } 
 	   catch (SocketException socketexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
          catch (IOException ioexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
      }	
    
  /**
   * Type 600 asks for the portfolio list. It sends only the account id and interactive flag, with
   * no portfolio or symbol.
   */
  public void GetPortfolios() {
      oReqName = new CServerRequest();
      oReqName.iReqType = 600;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      try {
        out.writeObject(oReqName);
        out.flush();
      }
    catch (SocketException socketexception) {
        app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
      catch (IOException ioexception) {
        app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
  }
  
  /**
   * Asks for depth of p with type 465, the same number run() handles for this depth message. Each
   * Get method below follows that rule with its own number, and each unsubscribe uses the next
   * higher number. The argument travels in the sPortfolio field.
   */
  public void GetNseMboMbp(String p) {
    oReqName = new CServerRequest();
    oReqName.iReqType = 465;
    oReqName.oAccountId = clntid;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = p;
      try {
   	  out.writeObject(oReqName);
        out.flush();
    }
      catch (SocketException socketexception) {
        app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
    catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
    }    
  }
  
  /**
   * Type 469, answered by case 469, which computes net and percentage change from last trade and
   * close.
   */
  public void GetNseFoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 469;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 471. Its reply, case 471, divides quantities by the board lot unless this segment's
   * FlagLots entry reads "Weights".
   */
  public void GetNcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 471;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }
  
  /**
   * Type 475, answered by the four-decimal case 475. Unlike most senders it also catches any other
   * exception, and its two status texts show which kind of failure happened.
   */
  public void GetCfoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 475;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
 	  catch (SocketException socketexception) {
            app.lblStatus.setText("Socket-cfo-Server could not be contacted.Please try again later.");
      }
      catch (IOException ioexception) {
      	app.lblStatus.setText("IO-CfoServer could not be contacted.Please try again later.");
      }    
	  catch (Exception e) {}  
	  
    }


  /**
   * Type 473. Its reply, case 473, applies this segment's lot setting to the trade count, totals
   * and depth quantities.
   */
  public void GetMcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 473;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 496. Its reply, case 496, handles the yearly low differently from the other depth cases.
   */
  public void GetBseFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 496;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 492, answered by case 492 with this segment's lot setting.
   */
  public void GetNselMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 492;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 494. Its reply, case 494, also switches mbombpNumFormat to the selected scrip's
   * precision.
   */
  public void GetMcxSxMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 494;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 498, answered by case 498, which changes the shared precision the same way as case 494.
   */
  public void GetMcxCmMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 498;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 550, answered by case 550, which changes the shared precision the same way as case 494.
   */
  public void GetMcxCmFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 550;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 467. Its reply, case 467, fills the combined buy-and-sell row layout. Any exception
   * besides the I/O ones is ignored.
   */
  public void GetBseMboMbp(String p) {
    oReqName = new CServerRequest();
    oReqName.iReqType = 467;
    oReqName.oAccountId = clntid;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = p;
  try {
	 	  out.writeObject(oReqName);
       out.flush();
   }
  catch (SocketException socketexception) {
   app.lblStatus.setText("Server could not be contacted.Please try again later.");
   }
  catch (IOException ioexception) {
   app.lblStatus.setText("Server could not be contacted.Please try again later.");
   }
  catch (Exception e) {}
    }

  /**
   * Type 487, answered by case 487 with this segment's lot setting. Any other exception is
   * ignored.
   */
  public void GetICXMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 487;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
         catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
     	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      } 
      catch (Exception e) {}
    }

  /**
   * Type 485, answered by case 485 with this segment's lot setting. Any other exception is
   * ignored.
   */
  public void GetNMCEMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 485;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      } 
      catch (Exception e) {}
    }

  /**
   * Type 490, answered by case 490 with this segment's lot setting. Any other exception is
   * ignored.
   */
  public void GetDGCXMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 490;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
      catch (Exception e) {}
    }



    
  /**
   * Sends the type 501 unsubscribe only when the selected row's Exchange cell reads "CDS"; any
   * other exchange sends nothing. The column index is looked up by name in app.oColumns.
   */
  public void UnSubscribeForMba(String p) {
      if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("CDS")) {
          UnSubCFoMba(p);
      }
  }
  
  /**
   * Same check as UnSubscribeForMba, sending the type 503 unsubscribe for the value feed.
   */
  public void UnSubscribeForMbaValue(String p) {
      if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("CDS")) {
          UnSubCfoMbaValue(p);
      }
  }
  
   
  // routes the unsubscribe request by the exchange of the selected row
  public void UnSubscribeForMboMbp(String p) {
	  try{
	   // Compares the Exchange cell of the selected row with each display name produced in case 0
	   // and calls the matching unsubscribe. A name with no branch sends nothing. The cell is read
	   // again for every comparison, and any exception, for example from an invalid selected row,
	   // is printed and swallowed.
	   if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NSE")) {
           UnSubNseMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("BSE")) {
           UnSubBseMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NFO")) {
           UnSubNseFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NCDEX")) {
           UnSubNcxFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCX")) {
           UnSubMcxFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("CDS")) {
           UnSubCFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NMCE")) {
           UnSubNMCEMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("ICEX")) {
           UnSubICXMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("DGCX")) {
           UnSubDGCXMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NSEL")) {
           UnSubNselMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCXSX")) {
           UnSubMcxSxMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("BFO")) {
           UnSubBseFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCXSXCM")) {
           UnSubMcxCmMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCXSXFO")) {
           UnSubMcxCmFoMboMbp(p);
       }
	  }catch(Exception exz){System.out.println("in UnSubscribeForMboMbp--------->"+exz);exz.printStackTrace();}
   }

  /**
   * Type 466 cancels the depth requested with type 465.
   */
  public void UnSubNseMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 466;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 470 cancels the depth requested with type 469.
   */
  public void UnSubNseFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 470;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 472 cancels the depth requested with type 471.
   */
  public void UnSubNcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 472;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * Type 474 cancels the depth requested with type 473.
   */
  public void UnSubMcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 474;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }
	
	/**
	 * Type 497 cancels the depth requested with type 496.
	 */
	public void UnSubBseFoMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 497;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 493 cancels the depth requested with type 492.
	 */
	public void UnSubNselMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 493;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 495 cancels the depth requested with type 494. The precision that case 494 set on
	 * mbombpNumFormat is not restored here.
	 */
	public void UnSubMcxSxMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 495;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 499 cancels the depth requested with type 498.
	 */
	public void UnSubMcxCmMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 499;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 551 cancels the depth requested with type 550.
	 */
	public void UnSubMcxCmFoMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 551;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 468 cancels the depth requested with type 467.
	 */
	public void UnSubBseMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 468;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 476 cancels the depth requested with type 475.
	 */
	public void UnSubCFoMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 476;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 491 cancels the depth requested with type 490. An I/O failure is also printed with its
	 * stack trace.
	 */
	public void UnSubDGCXMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 491;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
			iex.printStackTrace();
		}
	
		
	}

	/**
	 * Type 488 cancels the depth requested with type 487. An I/O failure is also printed with its
	 * stack trace.
	 */
	public void UnSubICXMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 488;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
			iex.printStackTrace();
		}
	
		
	}

	/**
	 * Type 486 cancels the depth requested with type 485.
	 */
	public void UnSubNMCEMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 486;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 501 cancels the market-by-amount quantity feed requested with type 500.
	 */
	public void UnSubCFoMba(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 501;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 503 cancels the market-by-amount value feed requested with type 502.
	 */
	public void UnSubCfoMbaValue(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 503;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 502 asks for the market-by-amount value feed, which case 502 writes into the value
	 * table.
	 */
	public void GetCdeMbaValue(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 502;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Type 500 asks for the market-by-amount quantity feed, which case 500 writes into the
	 * quantity table.
	 */
	public void GetCdeMba(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 500;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	/**
	 * Asks the router for a server address, then tries that address, the primary and the backup in
	 * turn, stopping at the first one whose socket and output stream are both created. If all
	 * three fail, the status text shows the first error, the one from the router's address.
	 */
	public void ConnectViaRouter() {
	
		System.out.println("Connect to Server Without Proxy with router");
	
		// getServerAddress never returns null. If the router sent a vector with fewer than two
		// elements or of other types, reading it below throws and the catch moves on to the
		// primary address.
		Vector oSock = getServerAddress();
		System.out.println("SocketAddr :size: " + oSock.size());
		// Set to true before the attempts, so the check below reflects only the outcome of this
		// routine.
		isServerRunning = true;
		
		try {	
			System.out.println("server socket returned is"
					+ (String) oSock.get(0));
			socket = new Socket((String) oSock.get(0),
					((Integer) oSock.get(1)).intValue());
			out = new ObjectOutputStream(socket.getOutputStream());
		} catch (Exception ex) {
			try {
				System.out.println("Taking default ip and port");
				socket = new Socket(MWServerIp, port);
				out = new ObjectOutputStream(socket.getOutputStream());
			} catch (Exception eee) {
				try {
					System.out.println("Taking backup ip and port");
					socket = new Socket(BackupMWServerIp,
							BackupPort);
					out = new ObjectOutputStream(socket
							.getOutputStream());

				} catch (Exception eeee) {
					app.lblStatus
							.setText(ex
									+ " : Server could not be contacted...Please try again later");
					isServerRunning = false;
				}

			}
		}
		
		// The client id request goes out before the input stream is built. Building an
		// ObjectOutputStream writes a stream header, and building an ObjectInputStream blocks
		// until the peer's header arrives, which is why every connect routine creates the output
		// side first.
		if (isServerRunning) {
			SendClientId();
			try {
				ois = new ObjectInputStream(socket.getInputStream());
			} catch (Exception ex) {
				app
						.lblStatus
						.setText(ex
								+ " : Server could not be contacted...Please try again later");
				isServerRunning = false;
				ex.printStackTrace();
			}

		}
	}
	
	/**
	 * Direct connection: looks up both host names, then opens the primary socket and, if anything
	 * in that attempt throws, the backup. Both object streams are built before the client id
	 * request is sent.
	 */
	void ConnectToServerWithoutPrxy() {

		System.out.println("Connect to Server Without Proxy");

		try {

			// The lookups only report an unknown host. They do not decide which socket is tried
			// below.
			address = InetAddress.getByName(MWServerIp);
			address = InetAddress.getByName(BackupMWServerIp);
		} catch (UnknownHostException uhx) {
			app.writeToLogs(uhx);
			System.out.println("==>ConnectToServer() direct server" + uhx);
			app.lblStatus.setText("Couldn't get Internet address: Unknown host");
		}

		try {

			socket = new Socket(MWServerIp, port);
			out = new ObjectOutputStream(socket.getOutputStream());
			System.out.println("got OutPutStream--");

			System.out.println("created Zip Input Stream");
			ois = new ObjectInputStream(socket.getInputStream());
			System.out.println("got InPutStream--");

		} catch (Exception ex) {
			try {

				System.out.println("backup server ip n port");
				socket = new Socket(BackupMWServerIp,
						BackupPort);
				
				out = new ObjectOutputStream(socket.getOutputStream());
				System.out.println("got OutPutStream--");

				System.out.println("created Zip Input Stream");
				ois = new ObjectInputStream(
						socket.getInputStream());
				System.out.println("got InPutStream--");
			} catch (Exception eee) {

				// On total failure, the primary's error, not the backup's, is logged and shown.
				ex.printStackTrace();
				app.writeToLogs(ex);
				System.out.println("==>==>ConnectToServer() direct server"
						+ ex + BackupPort
						+ BackupMWServerIp);
				app
						.lblStatus
						.setText(ex
								+ " : Server could not be contacted...Please try again later");
				isServerRunning = false;

			}
		}
		if (isServerRunning) {
			SendClientId();
		}
	}	
	
	
	public void ConnectToServerWithPrxy() {

		System.out.println("Connect to Server With Proxy");
		try {
			// set proxy property
			System.setProperty("java.net.useSystemProxies", "true");
		
			// String.valueOf turns a missing parameter into the text "null", which then becomes
			// the URI scheme.
			StringBuilder sbTemp=new StringBuilder(String.valueOf(app.getParameter("Protocol")));
			sbTemp.append("://").append(host).append("/");
			
			URI uri = new URI(sbTemp.toString());
			
			List l = ProxySelector.getDefault().select(uri);
			for (Iterator iter = l.iterator(); iter.hasNext();) {
	
				java.net.Proxy proxy = (java.net.Proxy) iter.next();
				System.out.println("proxy Type : " + proxy.type());
				java.net.InetSocketAddress addr = (java.net.InetSocketAddress) proxy
						.address();
	
				// A null address marks a direct route, with no proxy to go through.
				if (addr == null) {
					System.out.println("No Proxy");
	
					// Direct Connection
					try {
						address = InetAddress.getByName(MWServerIp);
						address = InetAddress.getByName(BackupMWServerIp);
					} catch (UnknownHostException uhx) {
	
						app.writeToLogs(uhx);
						System.out.println("==>ConnectToServer() direct server"
								+ uhx);
						app
								.lblStatus
								.setText("Couldn't get Internet address: Unknown host");
					}
					try {
						this.socket = new Socket(MWServerIp, port);
						out = new ObjectOutputStream(this.socket
								.getOutputStream());
						System.out.println("got OutPutStream--");
						ois = new ObjectInputStream(this.socket
								.getInputStream());
						System.out.println("got InPutStream--");
					} catch (Exception ex) {
						try {
							System.out.println("backup server ip n port");
							this.socket = new Socket(BackupMWServerIp,
									BackupPort);
							out = new ObjectOutputStream(this.socket
									.getOutputStream());
							System.out.println("got OutPutStream--");
							ois = new ObjectInputStream(this.socket
									.getInputStream());
							System.out.println("got InPutStream--");
	
						} catch (Exception eee) {
	
							app.writeToLogs(eee);
							System.out
									.println("==>==>ConnectToServer() direct server"
											+ ex
											+ BackupPort
											+ BackupMWServerIp);
							app
									.lblStatus
									.setText(ex
											+ " : Server could not be contacted...Please try again later");
							isServerRunning = false;
	
						}
					}
					if (isServerRunning) {
						SendClientId();
					}
					// The direct route is done, so the loop moves to the next route from the
					// selector.
					continue;
				}
				// If a proxy defined
				System.out.println("proxy hostname : " + addr.getHostName());
				System.out.println("proxy port : " + addr.getPort());
	
				// Records the proxy host and port on the applet, joined by "-----".
				app.addr = addr.getHostName() + "-----" + addr.getPort();
	
				java.net.InetSocketAddress proxyServerAddress = new java.net.InetSocketAddress(
						addr.getHostName(), addr.getPort());
	
				System.out.println("proxyServerAddress:"
						+ proxyServerAddress.toString());
	
				try {
					// Open a tunnel to the server through the proxy with an HTTP CONNECT request
					String Connection = "CONNECT " + MWServerIp + ":" + port
							+ " HTTP/1.0\n" + "User-agent: Nest Streamer"
							+ "\n\n";
					System.out.print(Connection);
					java.net.Socket socket = new java.net.Socket();
					// The proxy's reply is read in one call into a 500-byte buffer and printed.
					// Its status line is not examined before the object streams are created.
					byte[] b = new byte[500];
					socket.connect(proxyServerAddress);
	
					java.io.InputStream ins = socket.getInputStream();
					BufferedInputStream bins = new BufferedInputStream(ins);
	
					OutputStream outs = socket.getOutputStream();
					BufferedOutputStream bouts = new BufferedOutputStream(outs);
	
					bouts.write(Connection.getBytes());
	
					bouts.flush();
	
					System.out.println(" Waiting for read...");
					int count = bins.read(b);
					System.out.println(" Read success ...");
					String abc = new String(b, 0, count);
					System.out.println(abc + "\n count " + count);
					// The object streams wrap the unbuffered socket streams, not the buffered
					// wrappers used for the CONNECT exchange. The socket variable here is local,
					// so the socket field stays unset on this path.
					out = new ObjectOutputStream(outs);
					System.out.println(" got ObjectOutputStream ");
					ois = new ObjectInputStream(ins);
					System.out.println(" got ObjectInputStream");
	
				} catch (Exception ex) {
	
					// A tunnel failure is logged and clears isServerRunning, so no client id
					// request is sent for this route.
					app.writeToLogs(ex);
					isServerRunning = false;
				}
				if (isServerRunning) {
					SendClientId();
				}
	
			}
		} catch (Exception ex)	{
			// Errors outside the route loop, such as a malformed URI, are only printed, and
			// isServerRunning keeps its current value.
			ex.printStackTrace();
		}
	}
		
	/**
	 * Connects to the router named by the applet's RouterIp and RouterPort parameters and reads
	 * one reply, used as a vector of a host string and a port integer. If anything fails before
	 * the reply is read, or the reply is empty, a vector holding the primary address and port is
	 * returned instead, so the caller always gets a non-null vector.
	 */
	Vector getServerAddress() {

		Vector oSocket = null;
		try {

			String sIp=app.getParameter("RouterIp");
			// A missing or non-numeric port parameter throws here, which leads to the fallback
			// vector.
			int sPort= Integer.parseInt(app.getParameter("RouterPort"));  
			System.out.println("router ip:port-->" + sIp + ":" + sPort);
			System.out.println("connecting to router");
			// One retry: after a failure the socket field is closed and the same address tried
			// again. If that also throws, the outer catch leaves oSocket null and the fallback is
			// used.
			try{
				socket = new Socket(sIp, sPort);
				System.out.println(" socket at " + sIp + ":" + sPort);
			}catch(Exception ex)
			{
				System.out.println("HandleMessageThread-exception in creating Router socket at" + sIp + ":" + sPort+":-->"+ ex);
				socket.close();
				socket = new Socket(sIp, sPort);
				System.out.println(" socket at " + sIp + ":" + sPort);
			}
			
			
			System.out.println("socket for router created:"
					+ socket.isConnected());
			System.out.println(" socket at " + sIp + ":" + sPort);
			// A local stream that hides the ois field, so the router's reply never touches the
			// session's input stream.
			ObjectInputStream ois = new ObjectInputStream(socket
					.getInputStream());
			// The filter accepts only Vector, String, Integer, Number and Object and rejects every
			// other class through "!*". A reply carrying any other type fails to deserialize, and
			// the fallback is used.
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"java.util.Vector;java.lang.String;java.lang.Integer;java.lang.Number;java.lang.Object;!*"));
			oSocket = (Vector) ois.readObject();
			// Printing the first two elements throws for a reply that is too short or holds other
			// types. The catch then keeps oSocket as it was read, so a non-empty but unexpected
			// vector is still returned and left for the caller to handle.
			System.out.println("server returned by router:"
					+ (String) oSocket.get(0)
					+ ((Integer) oSocket.get(1)).intValue());
		} catch (Exception ex) {
			
			ex.printStackTrace();
			System.out.println("==>" + ex);
		}
		// Fall back to the default server when the router gave no address
		if (oSocket == null || oSocket.size() == 0) {
			oSocket = new Vector();
			oSocket.add(MWServerIp);
			oSocket.add(Integer.valueOf(port));
		}
		return oSocket;

	}
	
	
	/**
	 * Reports the same flag that run() loops on: false after a failed connect, a refused session
	 * or a read error.
	 */
	public boolean isServerRunning() {
		return isServerRunning;

	}
	
	
	
	/**
	 * Any double's text form parses as a float: values beyond float range become Infinity, and
	 * "NaN" and "Infinity" parse as well. No NumberFormatException arises, so the method returns
	 * true for every argument.
	 */
	public boolean isNumber(double i) {
		try {
			Float.valueOf("" + i).floatValue();
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	
	}	
}
