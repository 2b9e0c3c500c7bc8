import com.omnesys.mw.gui.Table;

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
import javax.swing.JPanel;

/**
 * Shows the account's holdings as NESTHoldingIntermediet returns them: symbol, exchange, ISIN,
 * quantity, average buy price, last price and value.
 */
public class RMSHolding extends JFrame {

	QuoteApplet oQapplet;
	String sAccount;

	JPanel mainPanel = new JPanel();
	JPanel lowerPanel = new JPanel();
	ScrollPane tablePane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	Table holdingTable;

	JButton jbRefresh = new JButton("Refresh");
	JButton jbClose = new JButton(" CLOSE ");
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
				oQapplet.setFocus();
			}
		});
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Holdings - " + sAccount);
		setSize(new Dimension(640, 400));

		holdingTable = new Table(sTableHeader.length);
		holdingTable.setHeader(sTableHeader);
		holdingTable.setColumnStretchOn(false);
		for (int i = 0; i < sTableHeader.length; i++) {
			holdingTable.setHeaderBackground(i, new Color(204, 206, 157));
			if (i >= 3)
				holdingTable.setColumnAlignment(i, 2);
			else
				holdingTable.setColumnAlignment(i, 0);
			if (i == 0 || i == 2)
				holdingTable.setColumnWidth(i, 110);
			else
				holdingTable.setColumnWidth(i, 75);
		}
		holdingTable.setGridOn(true);
		holdingTable.setGridColor(Color.GREEN);
		holdingTable.setHeaderOn(true);
		holdingTable.setForeground(Color.BLACK);
		holdingTable.setBackground(new Color(204, 206, 157));
		holdingTable.setPreferredSize(620, 320);

		getContentPane().add(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		tablePane.add(holdingTable);
		mainPanel.add(tablePane, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		lowerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		lowerPanel.add(jlCount);
		lowerPanel.add(jbRefresh);
		lowerPanel.add(jbClose);

		jbRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getHoldingReport();
			}
		});
		jbClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				oQapplet.setFocus();
			}
		});

		getHoldingReport();
	}

	void getHoldingReport() {
		oQapplet.SessionCheck();
		Vector oReport = null;
		try {
			Vector oSend = new Vector();
			URLConnection urlconnection = oQapplet.CommonFunctionQA
					.getServletConnection(oQapplet, "NESTHoldingIntermediet".trim());
			oSend.add(sAccount);
			oSend.add(oQapplet.clntid);
			oReport = (Vector) oQapplet.CommonFunctionQA.sendVectorgetVector(
					urlconnection, oSend);
		} catch (Exception e) {
			System.out.println("Exception in getHoldingReport---- RMSHolding >>>>"
					+ e.toString());
		}
		displayHoldings(oReport);
	}

	void displayHoldings(Vector oReply) {
		int iCount = 0;
		try {
			holdingTable.removeAll();
			// element 0 is "NO_DATA", or "OK" followed by one Vector per holding
			if (((String) oReply.get(0)).equals("NO_DATA")) {
				setTitle("Holdings - " + sAccount + "        - NO DATA");
			} else {
				setTitle("Holdings - " + sAccount);
				for (int iInd = 1; iInd < oReply.size(); iInd++) {
					Vector oRow = (Vector) oReply.get(iInd);
					String as1[] = new String[sTableHeader.length];
					// each cell is placed by header name, so a dragged column keeps its data
					for (int j = 0; j < sTableHeader.length; j++)
						as1[getColumnPos(sTableHeader[j])] = (String) oRow.get(j);
					holdingTable.setRow(iCount, as1);
					holdingTable.setRowBackground(iCount, oQapplet.cWinTableBack);
					holdingTable.setRowForeground(iCount, oQapplet.cWinTableFore);
					iCount++;
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in displayHoldings---- RMSHolding >>>>"
					+ e.toString());
		}
		jlCount.setText("Holdings : " + iCount + "      ");
		holdingTable.repaint();
	}

	int getColumnPos(String sColHeader) {
		String asHeader[] = holdingTable.getHeader();
		for (int iInd = 0; iInd < asHeader.length; iInd++) {
			if (asHeader[iInd].trim().equals(sColHeader))
				return iInd;
		}
		return 0;
	}
}
