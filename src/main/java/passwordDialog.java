import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modal prompt for the client's transaction code. The code is checked by the server
 * (NESTCheckTransCodeIntermediet); only a "SUCCESS" reply clears qApp.bFirstTransaction. A wrong
 * code keeps the prompt open, and Cancel or closing leaves the flag set, so the caller submits
 * nothing.
 */
public class passwordDialog extends JDialog
{
	QuoteApplet qApp;

	JPanel centerPanel = new JPanel(new GridLayout(3, 1, 0, 5));
	JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JLabel lblCode = new JLabel("Enter Transaction Code");
	JPasswordField jtCode = new JPasswordField(15);
	JLabel lblResult = new JLabel(" ");
	JButton jbOk = new JButton("OK");
	JButton jbCancel = new JButton("Cancel");

	public passwordDialog(OrderFrame of)
	{
		this(of, of.qApp);
	}

	public passwordDialog(ModifyOrderFrame mof)
	{
		this(mof, mof.qApp);
	}

	public passwordDialog(NormalBasket nb)
	{
		this(nb, nb.qApp);
	}

	passwordDialog(Frame owner, QuoteApplet qa)
	{
		// Modal: the caller's setVisible(true) returns only after OK succeeded, Cancel was pressed
		// or the window was closed.
		super(owner, "Transaction Code", true);
		qApp = qa;
		// The code must be confirmed in this dialog, also when it was confirmed before for an
		// earlier order: until the server accepts it, nothing may be submitted.
		qApp.bFirstTransaction = true;
		jbInit();
	}

	void jbInit()
	{
		setResizable(false);
		// Closing the window only disposes it, so bFirstTransaction stays true, the same as after
		// Cancel.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		Font f = new Font("Verdana", Font.BOLD, 11);
		lblCode.setFont(f);
		lblResult.setFont(f);
		lblResult.setForeground(java.awt.Color.red);
		centerPanel.setBorder(BorderFactory.createEmptyBorder(10, 15, 5, 15));
		centerPanel.add(lblCode);
		centerPanel.add(jtCode);
		centerPanel.add(lblResult);

		buttonPanel.add(jbOk);
		buttonPanel.add(jbCancel);
		jbOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbOk_actionPerformed();
			}
		});
		jbCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Enter submits the code, like a click on OK.
		getRootPane().setDefaultButton(jbOk);

		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Sends the client id and the typed code; "SUCCESS" clears qApp.bFirstTransaction and closes
	 * the prompt, any other reply keeps it open with a message.
	 */
	void jbOk_actionPerformed()
	{
		// Starts as "" so that a request that throws ends in the "could not be checked" branch,
		// never in SUCCESS.
		String sResult = "";
		try
		{
			Vector oInput = new Vector();
			oInput.add(qApp.clntid);
			// getPassword gives a char array, turned into the String the server request carries.
			oInput.add(new String(jtCode.getPassword()));
			sResult = qApp.CommonFunctionQA.sendVectorgetString(
					qApp.CommonFunctionQA.getServletConnection(qApp, "NESTCheckTransCodeIntermediet"), oInput);
		}
		catch (Exception e)
		{
			System.out.println("Exception in passwordDialog : " + e.toString());
		}

		// Compared from the literal side, so a null reply counts as a failure and does not throw.
		if ("SUCCESS".equals(sResult))
		{
			qApp.bFirstTransaction = false;
			dispose();
		}
		else
		{
			// "FAILED" means the server rejected the code. Any other reply, including "" after an
			// exception, means no answer could be used.
			if ("FAILED".equals(sResult))
				lblResult.setText("Invalid Transaction Code");
			else
				lblResult.setText("Code could not be checked. Try again.");
			// The field is emptied for the next try, and the dialog stays open.
			jtCode.setText("");
			jtCode.requestFocus();
		}
	}
}
