/*
 * Builds the trade-book window and loads it through a ServletTable bound to
 * NESTTradeBookIntermediet. The constructor stores the applet and exchange, then calls jbInit,
 * which creates the table, places it with the count label and Refresh button, and loads the first
 * report. Both that first load and each Refresh click go through getTradeReport, which resends the
 * request and then updates the title and the trade count.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Non-modal list of the client's trades for one exchange ("ALL" = every exchange), newest first,
 * as NESTTradeBookIntermediet returns them.
 */
public class TradeBookDialog extends JDialog {

	QuoteApplet oQapplet;
	String sExch;

	ServletTable tradeTable;

	JButton jbRefresh = new JButton("Refresh");
	JLabel jlCount = new JLabel("                    ");

	String sTableHeader[] = { "TradeNo", "OrderNo", "Symbol", "Exchange",
			"Buy/Sell", "PCode", "Qty", "Price", "Time", "OrderType" };

	public TradeBookDialog(QuoteApplet oQa, String exch) {
		oQapplet = oQa;
		sExch = exch;
		try {
			jbInit();
		} catch (Exception e) {
			// A failure while building is only printed, so the constructor still returns a dialog
			// that may be partly built.
			System.out.println("Exception in TradeBookDialog jbInit " + e.toString());
		}
	}

	void jbInit() throws Exception {
		setModal(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Trade Book - " + sExch);
		// The ten widths line up, in order, with the ten header names.
		tradeTable = new ServletTable(oQapplet, "NESTTradeBookIntermediet", sTableHeader, null,
				new int[] { 90, 90, 120, 65, 65, 65, 65, 80, 65, 65 }, new int[] { 6, 7 });
		tradeTable.putIn(this, 780, jlCount, jbRefresh);

		jbRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getTradeReport();
			}
		});

		getTradeReport();
	}

	void getTradeReport() {
		// The request values go in this order: exchange, client id, account id.
		Vector oSend = new Vector();
		oSend.add(sExch);
		oSend.add(oQapplet.clntid);
		oSend.add(oQapplet.sAccountId);
		// The title is rebuilt on every call, so a NO DATA suffix added after a false refresh is
		// dropped again once a later refresh returns true.
		setTitle("Trade Book - " + sExch
				+ (tradeTable.refresh(oSend) ? "" : "        - NO DATA"));
		jlCount.setText("Trades : " + tradeTable.getRowCount() + "      ");
	}
}
