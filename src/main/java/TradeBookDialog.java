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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Non-modal list of the client's trades for one exchange ("ALL" = every exchange), newest first,
 * as NESTTradeBookIntermediet returns them.
 */
public class TradeBookDialog extends JDialog {

	QuoteApplet oQapplet;
	String sExch;

	JPanel mainPanel = new JPanel();
	JPanel lowerPanel = new JPanel();
	ScrollPane tablePane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	Table tradeTable;

	JButton jbRefresh = new JButton("Refresh");
	JButton jbClose = new JButton(" CLOSE ");
	JLabel jlCount = new JLabel("                    ");

	String sTableHeader[] = { "TradeNo", "OrderNo", "Symbol", "Exchange",
			"Buy/Sell", "PCode", "Qty", "Price", "Time", "OrderType" };

	public TradeBookDialog(QuoteApplet oQa, String exch) {
		oQapplet = oQa;
		sExch = exch;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in TradeBookDialog jbInit " + e.toString());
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
		setModal(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Trade Book - " + sExch);
		setSize(new Dimension(780, 400));

		tradeTable = new Table(sTableHeader.length);
		tradeTable.setHeader(sTableHeader);
		tradeTable.setColumnStretchOn(false);
		for (int i = 0; i < sTableHeader.length; i++) {
			tradeTable.setHeaderBackground(i, new Color(204, 206, 157));
			if (i == 6 || i == 7)
				tradeTable.setColumnAlignment(i, 2);
			else
				tradeTable.setColumnAlignment(i, 0);
			if (i == 2)
				tradeTable.setColumnWidth(i, 120);
			else if (i == 0 || i == 1)
				tradeTable.setColumnWidth(i, 90);
			else
				tradeTable.setColumnWidth(i, 65);
		}
		tradeTable.setGridOn(true);
		tradeTable.setGridColor(Color.GREEN);
		tradeTable.setHeaderOn(true);
		tradeTable.setForeground(Color.BLACK);
		tradeTable.setBackground(new Color(204, 206, 157));
		tradeTable.setPreferredSize(760, 320);

		getContentPane().add(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		tablePane.add(tradeTable);
		mainPanel.add(tablePane, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		lowerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		lowerPanel.add(jlCount);
		lowerPanel.add(jbRefresh);
		lowerPanel.add(jbClose);

		jbRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getTradeReport();
			}
		});
		jbClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				oQapplet.setFocus();
			}
		});

		getTradeReport();
	}

	void getTradeReport() {
		oQapplet.SessionCheck();
		Vector oReport = null;
		try {
			Vector oSend = new Vector();
			URLConnection urlconnection = oQapplet.CommonFunctionQA
					.getServletConnection(oQapplet, "NESTTradeBookIntermediet".trim());
			oSend.add(sExch);
			oSend.add(oQapplet.clntid);
			oSend.add(oQapplet.sAccountId);
			oReport = (Vector) oQapplet.CommonFunctionQA.sendVectorgetVector(
					urlconnection, oSend);
		} catch (Exception e) {
			System.out.println("Exception in getTradeReport---- TradeBookDialog >>>>"
					+ e.toString());
		}
		displayTrades(oReport);
	}

	void displayTrades(Vector oReply) {
		int iCount = 0;
		try {
			tradeTable.removeAll();
			// element 0 is "NO_DATA", or "OK" followed by one Vector per trade
			if (((String) oReply.get(0)).equals("NO_DATA")) {
				setTitle("Trade Book - " + sExch + "        - NO DATA");
			} else {
				setTitle("Trade Book - " + sExch);
				for (int iInd = 1; iInd < oReply.size(); iInd++) {
					Vector oRow = (Vector) oReply.get(iInd);
					String as1[] = new String[sTableHeader.length];
					// each cell is placed by header name, so a dragged column keeps its data
					for (int j = 0; j < sTableHeader.length; j++)
						as1[getColumnPos(sTableHeader[j])] = (String) oRow.get(j);
					tradeTable.setRow(iCount, as1);
					tradeTable.setRowBackground(iCount, oQapplet.cWinTableBack);
					tradeTable.setRowForeground(iCount, oQapplet.cWinTableFore);
					iCount++;
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in displayTrades---- TradeBookDialog >>>>"
					+ e.toString());
		}
		jlCount.setText("Trades : " + iCount + "      ");
		tradeTable.repaint();
	}

	int getColumnPos(String sColHeader) {
		String asHeader[] = tradeTable.getHeader();
		for (int iInd = 0; iInd < asHeader.length; iInd++) {
			if (asHeader[iInd].trim().equals(sColHeader))
				return iInd;
		}
		return 0;
	}
}
