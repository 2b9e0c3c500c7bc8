/*
 * Builds a Font from three combo boxes in a modal dialog owned by the column dialog (test), with a
 * live preview. Any change of family, style or size rebuilds the font with getSelectedFont and
 * sets it on the preview label. OK writes that same font into oTest.table and disposes; CANCEL
 * only disposes. The starting selection comes from the font passed in, or the combos' defaults
 * when it is null.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Picks the market-watch row font: family from the fonts installed on the machine, style and
 * size, with a preview. OK sets it as the table's "rowFont" and repaints; the SAVE of the column
 * dialog (test) then stores it through saveSetting().
 */
public class FontChooserDialog extends JDialog implements ActionListener {

	test oTest;
	QuoteApplet oQapplet;
	Font fCurrent;

	/**
	 * The order matches the Font style values PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3, so the
	 * selected index is used as the style itself.
	 */
	String[] sStyles = { "Plain", "Bold", "Italic", "Bold Italic" };

	JComboBox jcFamily;
	JComboBox jcStyle = new JComboBox(sStyles);
	JComboBox jcSize = new JComboBox();
	JLabel jlPreview = new JLabel("ACC  1234.50", SwingConstants.CENTER);

	JPanel mainPanel = new JPanel();
	JPanel choicePanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JButton jbOk = new JButton("OK");
	JButton jbCancel = new JButton("CANCEL");

	public FontChooserDialog(test t, QuoteApplet qa, Font f) {
		super(t, "Font", true);
		oTest = t;
		oQapplet = qa;
		fCurrent = f;
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Exception in FontChooserDialog jbInit " + e.toString());
		}
	}

	void jbInit() throws Exception {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);

		jcFamily = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		// Sizes 8 to 24 are stored as strings. A current font outside that range leaves the size
		// at the first item, because a non-editable JComboBox ignores an item it does not hold.
		for (int i = 8; i <= 24; i++)
			jcSize.addItem(i + "");

		// These selections are made before the listeners are added, so they fire no preview. The
		// preview is set once at the end of jbInit.
		if (fCurrent != null) {
			jcFamily.setSelectedItem(fCurrent.getFamily());
			jcStyle.setSelectedIndex(fCurrent.getStyle());
			jcSize.setSelectedItem(fCurrent.getSize() + "");
		}

		getContentPane().add(mainPanel);
		mainPanel.setLayout(new BorderLayout());
		choicePanel.setLayout(new GridLayout(3, 2, 5, 5));
		choicePanel.add(new JLabel("Font"));
		choicePanel.add(jcFamily);
		choicePanel.add(new JLabel("Style"));
		choicePanel.add(jcStyle);
		choicePanel.add(new JLabel("Size"));
		choicePanel.add(jcSize);

		jlPreview.setPreferredSize(new Dimension(250, 50));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(jbOk);
		buttonPanel.add(jbCancel);

		mainPanel.add(choicePanel, BorderLayout.NORTH);
		mainPanel.add(jlPreview, BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);

		jcFamily.addActionListener(this);
		jcStyle.addActionListener(this);
		jcSize.addActionListener(this);
		jbOk.addActionListener(this);
		jbCancel.addActionListener(this);

		jlPreview.setFont(getSelectedFont());
		pack();
		setLocationRelativeTo(oTest);
	}

	/**
	 * The size goes back from its string with parseInt. The style index works directly because of
	 * the order of sStyles.
	 */
	Font getSelectedFont() {
		return new Font((String) jcFamily.getSelectedItem(), jcStyle.getSelectedIndex(),
				Integer.parseInt((String) jcSize.getSelectedItem()));
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == jbOk) {
			oTest.table.setFont("rowFont", getSelectedFont());
			oTest.table.repaint();
			dispose();
		} else if (ae.getSource() == jbCancel) {
			dispose();
		} else {
			jlPreview.setFont(getSelectedFont());
		}
	}
}
