/*
 * Loads an account's holdings into a ServletTable when the frame is built and again on each
 * Refresh. Each load sets the title, with a NO DATA mark when there is no reply data, and the
 * count label.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Shows the account's holdings as NESTHoldingIntermediet returns them: symbol, exchange, ISIN,
 * quantity, average buy price, last price and value.
 */
public class RMSHolding extends JFrame {

	QuoteApplet oQapplet;
	String sAccount;

	ServletTable holdingTable;

	JButton jbRefresh = new JButton("Refresh");
	JLabel jlCount = new JLabel("                    ");

	String sTableHeader[] = { "Symbol", "Exchange", "ISIN", "Qty",
			"AvgPrice", "LTP", "Value" };

	public RMSHolding(QuoteApplet oQa, String sAccountId) {
		oQapplet = oQa;
		sAccount = sAccountId;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in RMSHolding jbInit " + e.toString());
		}
	}

	void jbInit() throws Exception {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Holdings - " + sAccount);
		// A null reply-field map means column j shows reply field j directly. Columns 3 to 6 (Qty,
		// AvgPrice, LTP, Value) are right-aligned.
		holdingTable = new ServletTable(oQapplet, "NESTHoldingIntermediet", sTableHeader, null,
				new int[] { 110, 75, 110, 75, 80, 80, 80 }, new int[] { 3, 4, 5, 6 });
		holdingTable.putIn(this, 640, jlCount, jbRefresh);

		jbRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getHoldingReport();
			}
		});

		getHoldingReport();
	}

	void getHoldingReport() {
		Vector oSend = new Vector();
		oSend.add(sAccount);
		oSend.add(oQapplet.clntid);
		// refresh runs inside the title expression, so the table is reloaded before the count
		// below is read.
		setTitle("Holdings - " + sAccount
				+ (holdingTable.refresh(oSend) ? "" : "        - NO DATA"));
		jlCount.setText("Holdings : " + holdingTable.getRowCount() + "      ");
	}

	/**
	 * A header that is not found gives 0, which is also the first column's position.
	 */
	int getColumnPos(String sColHeader) {
		return holdingTable.getColumnPos(sColHeader);
	}
}
