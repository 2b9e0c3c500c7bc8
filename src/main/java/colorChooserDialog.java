import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Picks the grid colour for the column-settings dialog. OK puts the chosen colour as the
 * background of the given button, which test.setGrid() reads as the grid colour, and then lets
 * test re-apply the grid so the table shows the colour at once when grid lines are on.
 */
public class colorChooserDialog extends JDialog implements ActionListener {

	test oTest;
	QuoteApplet qAp;
	JButton jbCol;

	JColorChooser jcc;
	JPanel buttonPanel = new JPanel();
	JButton jbOk = new JButton("OK");
	JButton jbCancel = new JButton("CANCEL");

	public colorChooserDialog(test t, QuoteApplet qa, JButton jb) {
		// Modal: the caller waits here until OK, CANCEL or the window is closed.
		super(t, "Grid Color", true);
		oTest = t;
		qAp = qa;
		jbCol = jb;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in colorChooserDialog jbInit " + e.toString());
		}
	}

	void jbInit() throws Exception {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Starts from the button's current colour, so Cancel leaves the grid colour as it was.
		jcc = new JColorChooser(jbCol.getBackground());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jcc, BorderLayout.CENTER);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(jbOk);
		buttonPanel.add(jbCancel);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		jbOk.addActionListener(this);
		jbCancel.addActionListener(this);
		pack();
		setLocationRelativeTo(oTest);
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == jbOk) {
			// The colour has to be on the button before setGrid runs, because setGrid reads it
			// from there.
			jbCol.setBackground(jcc.getColor());
			oTest.setGrid();
		}
		// Every path closes the dialog; only OK changes the button.
		dispose();
	}
}
