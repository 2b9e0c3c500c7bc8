import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Lists the client's orders for one exchange ("ALL" = every exchange), newest first, as
 * NESTOrderBookIntermediet returns them. The reply rows are kept in oOrders by table row index,
 * so "Modify" hands the full 24-field row to ModifyOrderFrame. submitPerformed() fetches again
 * and refills the table; the applet calls it after each order-log message.
 */
public class OrderBookWindow extends JFrame implements TableListener {

	public QuoteApplet qaa;
	String sExch;

	JPanel mainPanel = new JPanel();
	JPanel lowerPanel = new JPanel();
	ScrollPane tablePane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	Table orderTable;

	JButton jbModify = new JButton("Modify");
	JButton jbRefresh = new JButton("Refresh");
	JButton jbClose = new JButton(" CLOSE ");
	JLabel jlCount = new JLabel("                    ");

	Vector oOrders = new Vector();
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
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		if (frameSize.height > dim.height)
			frameSize.height = dim.height;
		if (frameSize.width > dim.width)
			frameSize.width = dim.width;
		setLocation((dim.width - frameSize.width) / 3,
				(dim.height - frameSize.height) / 3);
	}

	void jbInit() throws Exception {
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				qaa.setFocus();
			}
		});
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Order Book - " + sExch);
		setSize(new Dimension(980, 400));

		orderTable = new Table(sTableHeader.length);
		orderTable.setHeader(sTableHeader);
		orderTable.setColumnStretchOn(false);
		for (int i = 0; i < sTableHeader.length; i++) {
			orderTable.setHeaderBackground(i, new Color(204, 206, 157));
			if (i == 5 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11)
				orderTable.setColumnAlignment(i, 2);
			else
				orderTable.setColumnAlignment(i, 0);
			if (i == 1)
				orderTable.setColumnWidth(i, 120);
			else if (i == 0 || i == 14)
				orderTable.setColumnWidth(i, 90);
			else
				orderTable.setColumnWidth(i, 55);
		}
		orderTable.setColumnWidth(15, 75);
		orderTable.setGridOn(true);
		orderTable.setGridColor(Color.GREEN);
		orderTable.setHeaderOn(true);
		orderTable.setForeground(Color.BLACK);
		orderTable.setBackground(new Color(204, 206, 157));
		orderTable.setPreferredSize(960, 320);
		orderTable.addTableListener(this);

		getContentPane().add(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		tablePane.add(orderTable);
		mainPanel.add(tablePane, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		lowerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		lowerPanel.add(jlCount);
		lowerPanel.add(jbModify);
		lowerPanel.add(jbRefresh);
		lowerPanel.add(jbClose);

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
		jbClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				qaa.setFocus();
			}
		});

		submitPerformed();
	}

	/** Fetches the order book again and refills the table. */
	public void submitPerformed() {
		qaa.SessionCheck();
		Vector oReport = null;
		try {
			Vector oSend = new Vector();
			URLConnection urlconnection = qaa.CommonFunctionQA
					.getServletConnection(qaa, "NESTOrderBookIntermediet".trim());
			oSend.add(sExch);
			oSend.add(qaa.clntid);
			oSend.add(qaa.sAccountId);
			oReport = (Vector) qaa.CommonFunctionQA.sendVectorgetVector(
					urlconnection, oSend);
		} catch (Exception e) {
			System.out.println("Exception in submitPerformed---- OrderBookWindow >>>>"
					+ e.toString());
		}
		displayOrders(oReport);
	}

	void displayOrders(Vector oReply) {
		try {
			orderTable.removeAll();
			oOrders = new Vector();
			iSelectedRow = -1;
			iPrevRow = -1;
			// element 0 is "NO_DATA", or "OK" followed by one Vector per order
			if (((String) oReply.get(0)).equals("NO_DATA")) {
				setTitle("Order Book - " + sExch + "        - NO DATA");
			} else {
				setTitle("Order Book - " + sExch);
				for (int iInd = 1; iInd < oReply.size(); iInd++) {
					Vector oRow = (Vector) oReply.get(iInd);
					String as1[] = new String[sTableHeader.length];
					// each cell is placed by header name, so a dragged column keeps its data
					for (int j = 0; j < sTableHeader.length; j++)
						as1[getColumnPos(sTableHeader[j])] = (String) oRow.get(iReplyField[j]);
					oOrders.add(oRow);
					orderTable.setRow(iInd - 1, as1);
					orderTable.setRowBackground(iInd - 1, qaa.cWinTableBack);
					orderTable.setRowForeground(iInd - 1, qaa.cWinTableFore);
				}
			}
			jlCount.setText("Orders : " + oOrders.size() + "      ");
		} catch (Exception e) {
			System.out.println("Exception in displayOrders---- OrderBookWindow >>>>"
					+ e.toString());
		}
		orderTable.repaint();
	}

	int getColumnPos(String sColHeader) {
		String asHeader[] = orderTable.getHeader();
		for (int iInd = 0; iInd < asHeader.length; iInd++) {
			if (asHeader[iInd].trim().equals(sColHeader))
				return iInd;
		}
		return 0;
	}

	void modifyPerformed() {
		if (iSelectedRow < 0 || iSelectedRow >= oOrders.size()) {
			JOptionPane.showMessageDialog(this, "Please select an order to modify",
					"Invalid Selection", JOptionPane.WARNING_MESSAGE);
			return;
		}
		Vector oRow = (Vector) oOrders.get(iSelectedRow);
		String sStatus = ((String) oRow.get(22)).trim();
		if (sStatus.equalsIgnoreCase("open") || sStatus.equalsIgnoreCase("trigger pending")) {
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
