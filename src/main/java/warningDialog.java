import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Modal message box with an OK button. The constructor only builds it; the caller shows it with
 * setVisible(true) or show(), which returns once the user has pressed OK or closed it.
 */
public class warningDialog extends JDialog
{
	// Set only by the order-book form; the book is refreshed once the message is acknowledged.
	OrderBookWindow orderWindow;

	JPanel msgPanel = new JPanel(new BorderLayout());
	JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JLabel lblMessage = new JLabel();
	JButton jbOk = new JButton("OK");

	public warningDialog(OrderFrame of, String sMessage)
	{
		super(of, "Warning", true);
		jbInit(sMessage);
	}

	public warningDialog(ModifyOrderFrame mof, String sMessage)
	{
		super(mof, "Warning", true);
		jbInit(sMessage);
	}

	/**
	 * The applet is no window, so the dialog belongs to the frame around it (none when the applet
	 * is not inside a window).
	 */
	public warningDialog(QuoteApplet qa, String sMessage)
	{
		super(SwingUtilities.getWindowAncestor(qa), "Warning", Dialog.ModalityType.APPLICATION_MODAL);
		jbInit(sMessage);
	}

	/**
	 * Reply to an order modification: after OK the given order book is refreshed.
	 */
	public warningDialog(ModifyOrderFrame mof, String sMessage, OrderBookWindow oWindow)
	{
		// jbInit never reads orderWindow, so setting it after the chained constructor is enough.
		this(mof, sMessage);
		orderWindow = oWindow;
	}

	void jbInit(String sMessage)
	{
		setResizable(false);
		// The close button does nothing by itself. The listener below sends it through
		// jbOk_actionPerformed, so closing also refreshes the order book.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		lblMessage.setText(sMessage);
		lblMessage.setFont(new Font("Verdana", Font.BOLD, 11));
		lblMessage.setHorizontalAlignment(JLabel.CENTER);
		msgPanel.setBorder(BorderFactory.createEmptyBorder(15, 20, 10, 20));
		msgPanel.add(lblMessage, BorderLayout.CENTER);

		buttonPanel.add(jbOk);
		jbOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbOk_actionPerformed();
			}
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				jbOk_actionPerformed();
			}
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(msgPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Enter acknowledges the message, like a click on OK.
		getRootPane().setDefaultButton(jbOk);

		pack();
		// At least 300 pixels wide, so a short message does not give a narrow box.
		if (getWidth() < 300)
			setSize(300, getHeight());
		setLocationRelativeTo(getOwner());
	}

	void jbOk_actionPerformed()
	{
		// Disposed first, then the book is refreshed. This runs for OK, Enter and the close button
		// alike.
		dispose();
		if (orderWindow != null)
			orderWindow.submitPerformed();
	}
}
