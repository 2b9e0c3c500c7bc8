import com.omnesys.mw.classes.CMbaQty;
import com.omnesys.mw.classes.CMbaValue;
import com.omnesys.mw.classes.CMboMbp;
import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.classes.CSensexInfo;
import com.omnesys.mw.classes.CServerRequest;
import com.omnesys.mw.classes.CStreamData;
import com.omnesys.mw.classes.CTouchLineInfo;
import com.omnesys.mw.gui.Table;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.text.NumberFormat;

/**
 * Runs as a thread, but all connecting and formatter setup happens in the constructor, on the
 * caller's thread, before start() is ever called.
 */
class HandleMessageThread extends Thread {

	NumberFormat mbombpNumFormat;
	NumberFormat mbombpCdsNumFormat;
	NumberFormat mbaTotalValueFormat;
	NumberFormat nfNseFractionless;
	NumberFormat NumFormat;
	NumberFormat NumFormat1;
	InetAddress address;
	CStreamData oData = null;
	Socket socket = null;
	ObjectOutputStream out = null;
	ObjectInputStream ois = null;
	CServerRequest oReqName = null;
	CTouchLineInfo oTouchLine = null;
	CSensexInfo oSensex = null;
	CScripInfo oScrip = null;

	CMboMbp oBseMboMbp = null, oNseMboMbp = null, oNseFoMboMbp = null, oNcxFoMboMbp = null, oMcxFoMboMbp = null, oCfoMboMbp = null, oNmceMboMbp = null,
			oIcxMboMbp = null, oDgcxMboMbp = null, oNselMboMbp = null, oMcxSxMboMbp = null, oBseFoMboMbp = null, oMcxCmMboMbp = null, oMcxCmFoMboMbp = null;
	CMbaQty oCdeMbaMbp;
	CMbaValue oCdeMbaValMbp;

	QuoteApplet app = null;
	int port;
	String host;
	String MWServerIp;
	String BackupMWServerIp;
	int BackupPort;
	String clntid;
	String portfolio;
	Table mbombpTable = null;
	Table mbaTable;
	Table mbaValueTable;

	public boolean isServerRunning = true;
	public boolean bMWGroups = false;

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
		// An unrecognised sConnectType makes no connection attempt, yet isServerRunning keeps its
		// initial true, so the formatters are still built.
		default:
			System.out.println("Not able to read Variable Connection Type. Please check configeration");
			break;
		}
		// The formatters are only created while isServerRunning is still true after the connect
		// call; if a connect method clears it, every NumberFormat field stays null and any later
		// use throws NullPointerException.
		if (isServerRunning == true) {
			System.out.println("server is running");
			mbombpNumFormat = NumberFormat.getInstance();
			mbombpCdsNumFormat = NumberFormat.getInstance();
			mbaTotalValueFormat = NumberFormat.getInstance();
			nfNseFractionless = NumberFormat.getInstance();
			// Prices print with exactly two decimals and no grouping, e.g. 1234.5 becomes
			// "1234.50".
			mbombpNumFormat.setMaximumFractionDigits(2);
			mbombpNumFormat.setMinimumFractionDigits(2);
			// Only the maximum is set here, so grouping stays on and 1234567.8 prints as
			// "1,234,568" in a comma-grouping locale; the separator follows the default locale.
			mbaTotalValueFormat.setMaximumFractionDigits(0);
			// Four fixed decimals with grouping left on: 74.5 prints as "74.5000".
			mbombpCdsNumFormat.setMinimumFractionDigits(4);
			mbombpCdsNumFormat.setMaximumFractionDigits(4);
			mbombpNumFormat.setGroupingUsed(false);
			// Rounds to whole numbers with no separators, e.g. 1234.6 becomes "1235".
			nfNseFractionless.setMaximumFractionDigits(0);
			nfNseFractionless.setMinimumFractionDigits(0);
			nfNseFractionless.setGroupingUsed(false);
			NumFormat = NumberFormat.getInstance();
			NumFormat1 = NumberFormat.getInstance();
			NumFormat.setMaximumFractionDigits(2);
			NumFormat.setMinimumFractionDigits(2);
			NumFormat.setGroupingUsed(false);
			NumFormat1.setGroupingUsed(false);
		}

	}

}
