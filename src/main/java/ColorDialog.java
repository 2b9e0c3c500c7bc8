import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Edits the market-watch colours: up, down, unchanged, and the NSE and BSE row backgrounds. Each
 * colour is picked with a JColorChooser and shown on its swatch button. APPLY keeps the old up and
 * down colours in the applet's cPrevUp/cPrevDown, sets the new colours and calls setColorChanges()
 * so the cells that carry the old colours take the new ones.
 */
public class ColorDialog extends JDialog implements ActionListener {

	QuoteApplet oQapplet;
	URL url;
	String sClient;

	JPanel mainPanel = new JPanel();
	JPanel colorPanel = new JPanel();
	JPanel buttonPanel = new JPanel();

	JLabel jlUp = new JLabel("Up");
	JLabel jlDown = new JLabel("Down");
	JLabel jlUnchanged = new JLabel("Unchanged");
	JLabel jlNSE = new JLabel("Row Color (NSE)");
	JLabel jlBSE = new JLabel("Row Color (BSE)");

	JButton jbUp = new JButton();
	JButton jbDown = new JButton();
	JButton jbUnchanged = new JButton();
	JButton jbNSE = new JButton();
	JButton jbBSE = new JButton();

	JButton jbApply = new JButton("APPLY");
	JButton jbOk = new JButton("OK");
	JButton jbCancel = new JButton("CANCEL");

	public ColorDialog(QuoteApplet oQa, URL codeBase, String clientId) {
		oQapplet = oQa;
		url = codeBase;
		sClient = clientId;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in ColorDialog jbInit " + e.toString());
		}
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The dialog is placed as if it were 350 x 300. On a 1280 x 1024 screen that gives (310,
		// 241).
		setLocation((screenSize.width - 350) / 3, (screenSize.height - 300) / 3);
	}

	void jbInit() throws Exception {
		setTitle("Colors...");
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Closing from the title bar gives the applet the focus back, as OK and CANCEL do.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				oQapplet.setFocus();
			}
		});

		getContentPane().add(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		// Five label/swatch rows with 10 px gaps. Their order is the order of the addColorRow
		// calls below.
		colorPanel.setLayout(new GridLayout(5, 2, 10, 10));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

		addColorRow(jlUp, jbUp, oQapplet.cUp);
		addColorRow(jlDown, jbDown, oQapplet.cDown);
		addColorRow(jlUnchanged, jbUnchanged, oQapplet.cUnchanged);
		addColorRow(jlNSE, jbNSE, oQapplet.cNSE);
		addColorRow(jlBSE, jbBSE, oQapplet.cBSE);

		buttonPanel.add(jbOk);
		buttonPanel.add(jbApply);
		buttonPanel.add(jbCancel);
		jbOk.addActionListener(this);
		jbApply.addActionListener(this);
		jbCancel.addActionListener(this);

		mainPanel.add(new JLabel("  Click a color to change it"), BorderLayout.NORTH);
		mainPanel.add(colorPanel, BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * The swatch's background is the working value. The applet sees nothing of it until
	 * applyColors().
	 */
	void addColorRow(JLabel jl, JButton jb, Color c) {
		jb.setBackground(c);
		jb.setPreferredSize(new Dimension(60, 20));
		jb.setBorder(new LineBorder(Color.BLACK, 1));
		jb.setToolTipText("Click It!");
		jb.addActionListener(this);
		colorPanel.add(jl);
		colorPanel.add(jb);
	}

	public void actionPerformed(ActionEvent ae) {
		Object src = ae.getSource();
		if (src == jbUp || src == jbDown || src == jbUnchanged || src == jbNSE || src == jbBSE) {
			JButton jb = (JButton) src;
			// The chooser opens on the swatch's current colour. It returns null on cancel, which
			// leaves the swatch unchanged.
			Color c = JColorChooser.showDialog(this, "Select Color", jb.getBackground());
			if (c != null)
				jb.setBackground(c);
		}
		// OK applies and then closes. APPLY applies and keeps the dialog open. CANCEL closes
		// without applying, but colours from an earlier APPLY stay applied.
		if (src == jbApply || src == jbOk) {
			applyColors();
		}
		if (src == jbOk || src == jbCancel) {
			dispose();
			oQapplet.setFocus();
		}
	}

	/**
	 * The old up/down colours go to cPrevUp/cPrevDown before the new ones are set, because
	 * setColorChanges() replaces exactly those Color instances in the table's per-cell colours.
	 */
	void applyColors() {
		// A second APPLY with no new choice makes cPrevUp and cPrevDown the colours applied the
		// first time.
		oQapplet.cPrevUp = oQapplet.cUp;
		oQapplet.cPrevDown = oQapplet.cDown;
		oQapplet.cUp = jbUp.getBackground();
		oQapplet.cDown = jbDown.getBackground();
		oQapplet.cUnchanged = jbUnchanged.getBackground();
		oQapplet.cNSE = jbNSE.getBackground();
		oQapplet.cBSE = jbBSE.getBackground();
		// If setColorChanges() throws, the applet still holds the new colours, but the table is
		// not repainted here.
		try {
			oQapplet.setColorChanges();
			oQapplet.table.repaint();
		} catch (Exception e) {
			System.out.println("Exception in ColorDialog setColorChanges " + e.toString());
		}
	}
}
