/*
 * Shows one exchange's order book through a ServletTable and remembers which row the user picked.
 * Construction builds the table, puts it in the frame with the count label and both buttons, and
 * loads it at once. Refresh, like any other call to submitPerformed, reloads the table and clears
 * the selection. Selecting a row paints it gray and restores the previous row; Modify reads the
 * picked row's full reply to decide whether the order may be changed.
 */
import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Lists the client's orders for one exchange ("ALL" = every exchange), newest first, as
 * NESTOrderBookIntermediet returns them. The table keeps the reply rows by table row index, so
 * "Modify" hands the full 24-field row to ModifyOrderFrame. submitPerformed() fetches again
 * and refills the table; the applet calls it after each order-log message.
 */
public class OrderBookWindow extends JFrame implements TableListener {

	public QuoteApplet qaa;
	String sExch;

	ServletTable orderTable;

	JButton jbModify = new JButton("Modify");
	JButton jbRefresh = new JButton("Refresh");
	JLabel jlCount = new JLabel("                    ");

	/**
	 * -1 means no row. Both values are table row indexes, which are also indexes into
	 * orderTable.oReplyRows.
	 */
	int iSelectedRow = -1;
	int iPrevRow = -1;

	String sTableHeader[] = { "OrderNo", "Symbol", "Exchange", "Buy/Sell",
			"OrderType", "Qty", "Price", "DiscQty", "PCode", "TrigPrice",
			"FilledQty", "AvgPrice", "Validity", "Kind", "Status", "Date" };
	// position of each column in the reply row
	int iReplyField[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 11, 12, 22, 17 };

	public OrderBookWindow(QuoteApplet oQa, String exch) {
		qaa = oQa;
		sExch = exch;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in OrderBookWindow jbInit " + e.toString());
		}
	}

	void jbInit() throws Exception {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Order Book - " + sExch);
		// There is one width per header. Columns 5, 6, 7, 9, 10 and 11 (Qty, Price, DiscQty,
		// TrigPrice, FilledQty, AvgPrice) are right-aligned.
		orderTable = new ServletTable(qaa, "NESTOrderBookIntermediet", sTableHeader, iReplyField,
				new int[] { 90, 120, 55, 55, 55, 55, 80, 55, 55, 80, 55, 80, 55, 55, 90, 75 },
				new int[] { 5, 6, 7, 9, 10, 11 });
		orderTable.addTableListener(this);
		orderTable.putIn(this, 980, jlCount, jbModify, jbRefresh);

		jbModify.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				modifyPerformed();
			}
		});
		jbRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submitPerformed();
			}
		});

		// The first load happens during construction, once the buttons are wired.
		submitPerformed();
	}

	/** Fetches the order book again and refills the table. */
	public void submitPerformed() {
		Vector oSend = new Vector();
		oSend.add(sExch);
		oSend.add(qaa.clntid);
		oSend.add(qaa.sAccountId);
		boolean bData = orderTable.refresh(oSend);
		// The rows were rebuilt with the plain background, so an old index could point at a
		// different order or past the end. Both indexes are therefore cleared.
		iSelectedRow = -1;
		iPrevRow = -1;
		setTitle("Order Book - " + sExch + (bData ? "" : "        - NO DATA"));
		jlCount.setText("Orders : " + orderTable.getRowCount() + "      ");
	}

	void modifyPerformed() {
		// Rejects having no selection and any index beyond the stored reply rows.
		if (iSelectedRow < 0 || iSelectedRow >= orderTable.oReplyRows.size()) {
			JOptionPane.showMessageDialog(this, "Please select an order to modify",
					"Invalid Selection", JOptionPane.WARNING_MESSAGE);
			return;
		}
		Vector oRow = (Vector) orderTable.oReplyRows.get(iSelectedRow);
		// Field 22 is the one the Status column shows. It is trimmed and compared without regard
		// to case.
		String sStatus = ((String) oRow.get(22)).trim();
		if (sStatus.equalsIgnoreCase("open") || sStatus.equalsIgnoreCase("trigger pending")) {
			// The last argument is false only when reply field 12, the one shown in the Kind
			// column, equals "AMO".
			new ModifyOrderFrame(this, oRow, !"AMO".equals(oRow.get(12)));
		} else {
			JOptionPane.showMessageDialog(this, "Order with status " + sStatus
					+ " cannot be modified", "Invalid Selection",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	public void headerDropped(TableEvent tableevent, int i, int j) {
	}

	public void tableClicked(TableEvent tableevent) {
	}

	public void tableSelection(TableEvent tableevent) {
		// row selected
		if (tableevent.getType() == 0) {
			try {
				iSelectedRow = tableevent.getRowIndex();
				// The previous row gets cWinTableBack back, the same background that refresh gives
				// every row.
				if (iPrevRow != -1)
					orderTable.setRowBackground(iPrevRow, qaa.cWinTableBack);
				iPrevRow = iSelectedRow;
				orderTable.setRowBackground(iSelectedRow, Color.GRAY);
			} catch (Exception ex) {
				System.out.println("Exception in tableSelection ----OrderBookWindow >>> "
						+ ex.toString());
			}
		}
	}
}
