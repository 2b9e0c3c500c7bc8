import com.omnesys.mw.gui.Table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

/**
 * The table of the order book, trade book and holdings windows, filled from a servlet whose reply
 * is "NO_DATA", or "OK" followed by one Vector of Strings per row. The reply rows are kept in
 * oReplyRows by table row index. putIn() builds the window around the table.
 */
class ServletTable extends Table {

	QuoteApplet qa;
	String sServlet;
	String sHeader[];
	int iReplyField[];
	Vector oReplyRows = new Vector();

	/**
	 * Column j is headed asHeader[j], aiWidth[j] wide, and shows field aiReplyField[j] of a reply
	 * row (field j when aiReplyField is null); the columns listed in aiRight are right-aligned.
	 */
	ServletTable(QuoteApplet oQa, String servlet, String asHeader[], int aiReplyField[],
			int aiWidth[], int aiRight[]) {
		super(asHeader.length);
		qa = oQa;
		sServlet = servlet;
		sHeader = asHeader;
		iReplyField = aiReplyField;
		setHeader(asHeader);
		setColumnStretchOn(false);
		for (int i = 0; i < asHeader.length; i++) {
			setHeaderBackground(i, new Color(204, 206, 157));
			setColumnAlignment(i, 0);
			setColumnWidth(i, aiWidth[i]);
		}
		// This runs after the loop, so the listed columns override its left alignment.
		for (int i = 0; i < aiRight.length; i++)
			setColumnAlignment(aiRight[i], 2);
		setGridOn(true);
		setGridColor(Color.GREEN);
		setHeaderOn(true);
		setForeground(Color.BLACK);
		setBackground(new Color(204, 206, 157));
	}

	/**
	 * Makes the table, in a scroll pane, the content of win (a JFrame or JDialog) above a centred
	 * row of acLower and a CLOSE button; sizes win iWidth x 400 and places it a third of the way
	 * into the screen. CLOSE disposes win; it and closing win give the applet the focus back.
	 */
	void putIn(final Window win, int iWidth, Component... acLower) {
		// The table is 20 px narrower than the window and 320 px high, leaving room for the lower
		// row in the 400 px height. For 980 that is 960 x 320.
		setPreferredSize(iWidth - 20, 320);
		JPanel mainPanel = new JPanel(new BorderLayout());
		JPanel lowerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ScrollPane tablePane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		JButton jbClose = new JButton(" CLOSE ");
		tablePane.add(this);
		mainPanel.add(tablePane, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		for (int i = 0; i < acLower.length; i++)
			lowerPanel.add(acLower[i]);
		lowerPanel.add(jbClose);
		((RootPaneContainer) win).getContentPane().add(mainPanel);

		win.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				qa.setFocus();
			}
		});
		jbClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				win.dispose();
				qa.setFocus();
			}
		});

		win.setSize(new Dimension(iWidth, 400));
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = win.getSize();
		// The clamp affects only the position: a 980-wide window on an 800-wide screen goes to x =
		// 0 instead of -60. The window keeps its size.
		if (frameSize.height > dim.height)
			frameSize.height = dim.height;
		if (frameSize.width > dim.width)
			frameSize.width = dim.width;
		win.setLocation((dim.width - frameSize.width) / 3,
				(dim.height - frameSize.height) / 3);
	}

	/**
	 * After the session check sends oSend to the servlet and fills the table again with the rows
	 * of its reply. Returns false when the reply is "NO_DATA".
	 */
	boolean refresh(Vector oSend) {
		qa.SessionCheck();
		Vector oReply = null;
		try {
			// If this throws, oReply stays null and the fill below stops at once, leaving the
			// table empty.
			oReply = (Vector) qa.CommonFunctionQA.sendVectorgetVector(
					qa.CommonFunctionQA.getServletConnection(qa, sServlet), oSend);
		} catch (Exception e) {
			System.out.println("Exception in refresh---- " + sServlet + " >>>>"
					+ e.toString());
		}
		boolean bData = true;
		try {
			// The table and oReplyRows are cleared together, so table row r keeps matching
			// oReplyRows element r.
			removeAll();
			oReplyRows = new Vector();
			// Element 0 is the status word and rows start at 1, so reply element iInd becomes
			// table row iInd - 1.
			bData = !((String) oReply.get(0)).equals("NO_DATA");
			for (int iInd = 1; iInd < oReply.size(); iInd++) {
				Vector oRow = (Vector) oReply.get(iInd);
				String as1[] = new String[sHeader.length];
				// each cell is placed by header name, so a dragged column keeps its data
				for (int j = 0; j < sHeader.length; j++)
					as1[getColumnPos(sHeader[j])] = (String) oRow.get(
							iReplyField == null ? j : iReplyField[j]);
				// A malformed row ends the fill; the rows before it stay.
				oReplyRows.add(oRow);
				setRow(iInd - 1, as1);
				setRowBackground(iInd - 1, qa.cWinTableBack);
				setRowForeground(iInd - 1, qa.cWinTableFore);
			}
		} catch (Exception e) {
			System.out.println("Exception in refresh---- " + sServlet + " reply >>>>"
					+ e.toString());
		}
		repaint();
		return bData;
	}

	int getColumnPos(String sColHeader) {
		// Headers are trimmed before comparing. A name that is not found gives 0, so its data
		// lands in the first column.
		String asHeader[] = getHeader();
		for (int iInd = 0; iInd < asHeader.length; iInd++) {
			if (asHeader[iInd].trim().equals(sColHeader))
				return iInd;
		}
		return 0;
	}
}
