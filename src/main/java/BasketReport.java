/*
 * Lists a basket's per-order results in a read-only table, with the order count and a close button
 * beneath it. The constructor stores its inputs and lets jbInit size the frame, build the table
 * and fill one row per element of vResult. It then places the frame and shows it. If jbInit
 * throws, the error is printed and the frame is still placed and shown with whatever was built
 * before the throw.
 */
import com.omnesys.mw.classes.CBasketResult;
import com.omnesys.mw.gui.Table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the result of placing a basket: one row per CBasketResult (order number or the "API..."
 * reply, exchange, symbol, qty, price, placed/rejected) and the number of orders sent. It shows
 * itself.
 */
public class BasketReport extends JFrame {

	QuoteApplet qApp;
	Vector vResult;
	/**
	 * Shown as passed in and never recounted from vResult, so the label and the number of rows can
	 * differ.
	 */
	int iNoOfOrders;

	JPanel mainPanel = new JPanel();
	JPanel lowerPanel = new JPanel();
	ScrollPane tablePane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	Table reportTable;
	JLabel jlCount = new JLabel();
	JButton jbClose = new JButton(" CLOSE ");

	String sTableHeader[] = { "OrderNo", "Exchange", "TradingSym", "Qty",
			"Price", "Status" };

	public BasketReport(Vector vRes, int iOrders, QuoteApplet qa) {
		vResult = vRes;
		iNoOfOrders = iOrders;
		qApp = qa;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in BasketReport jbInit " + e.toString());
		}
		// This runs after jbInit because getSize reads the 600x350 set there. On a 1920x1080
		// screen the frame lands at x=(1920-600)/3=440 and y=(1080-350)/3=243.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		setLocation((dim.width - frameSize.width) / 3,
				(dim.height - frameSize.height) / 3);
		setVisible(true);
	}

	void jbInit() throws Exception {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Basket Report");
		setSize(new Dimension(600, 350));

		reportTable = new Table(sTableHeader.length);
		reportTable.setHeader(sTableHeader);
		reportTable.setColumnStretchOn(true);
		for (int i = 0; i < sTableHeader.length; i++) {
			reportTable.setHeaderBackground(i, new Color(204, 206, 157));
			// Qty (3) and Price (4) get alignment 2, the code ServletTable uses for its
			// right-aligned columns, and every other column gets 0.
			if (i == 3 || i == 4)
				reportTable.setColumnAlignment(i, 2);
			else
				reportTable.setColumnAlignment(i, 0);
		}
		reportTable.setGridOn(true);
		reportTable.setGridColor(Color.GREEN);
		reportTable.setHeaderOn(true);
		reportTable.setForeground(Color.BLACK);
		reportTable.setBackground(new Color(204, 206, 157));
		reportTable.setPreferredSize(580, 260);

		// Table row i is vResult element i, and an empty vector leaves the table empty. A
		// non-CBasketResult element throws here, which skips the layout that follows.
		for (int iInd = 0; iInd < vResult.size(); iInd++) {
			CBasketResult cResult = (CBasketResult) vResult.get(iInd);
			String as1[] = { cResult.OrderNo, cResult.Exchange, cResult.TradingSym,
					cResult.Qty, cResult.Price, cResult.Status };
			reportTable.setRow(iInd, as1);
		}
		jlCount.setText("No. of Orders : " + iNoOfOrders + "      ");

		getContentPane().add(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		tablePane.add(reportTable);
		mainPanel.add(tablePane, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		lowerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		lowerPanel.add(jlCount);
		lowerPanel.add(jbClose);
		// Disposes the frame, as the window's own close action does.
		jbClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
	}
}
