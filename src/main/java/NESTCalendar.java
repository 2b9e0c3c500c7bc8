/*
 * Shows a month grid as a modal date picker. The constructor chooses the owner window and target
 * text field from iOwner, copies the start date and shows the dialog; because it is modal, the
 * constructor returns only after the dialog is disposed. The four navigation buttons move cMonth
 * by a month or a year and rebuild the grid. A day button formats that day of cMonth into the
 * target field and closes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Date picker for the GTD field. The constructor shows it (modal); a click on a day writes the
 * date as dd-MM-yyyy into the jtGTD field of the owner chosen by iOwner (1 OrderFrame,
 * 2 ModifyOrderFrame, 3 BasketTopFrame) and closes it. Closing the window leaves jtGTD as it was.
 */
public class NESTCalendar extends JDialog
{
	/**
	 * Indexed by Calendar.MONTH, which counts from 0 for January.
	 */
	static final String[] sMonths = {"January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December"};
	/**
	 * Index 0 is Sunday, matching the column offset that fillDays computes from DAY_OF_WEEK.
	 */
	static final String[] sDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

	JTextField jtTarget;
	// First day of the month on show; cSelected is the start date, marked in the grid.
	Calendar cMonth;
	Calendar cSelected;

	JPanel navPanel = new JPanel(new BorderLayout());
	JPanel prevPanel = new JPanel(new GridLayout(1, 2));
	JPanel nextPanel = new JPanel(new GridLayout(1, 2));
	JPanel dayPanel = new JPanel(new GridLayout(7, 7, 1, 1));
	JLabel lblMonth = new JLabel("", JLabel.CENTER);
	JButton jbPrevYear = new JButton("<<");
	JButton jbPrevMonth = new JButton("<");
	JButton jbNextMonth = new JButton(">");
	JButton jbNextYear = new JButton(">>");

	/**
	 * bFlag's meaning is unknown; every caller passes false and it is not used.
	 */
	public NESTCalendar(Calendar cStart, boolean bFlag, OrderFrame of, int iOwner, ModifyOrderFrame mof,
			BasketTopFrame btf)
	{
		// Any iOwner other than 1 or 2 takes the window of btf, so btf must then be non-null. The
		// same rule picks jtTarget below.
		super(iOwner == 1 ? of : iOwner == 2 ? mof : SwingUtilities.getWindowAncestor(btf), "Calendar",
				Dialog.ModalityType.APPLICATION_MODAL);
		if (iOwner == 1)
			jtTarget = of.jtGTD;
		else if (iOwner == 2)
			jtTarget = mof.jtGTD;
		else
			jtTarget = btf.jtGTD;

		// A clone, so stepping through months never changes the caller's Calendar. A null start
		// means the current date.
		cSelected = (cStart == null) ? Calendar.getInstance() : (Calendar) cStart.clone();
		cMonth = (Calendar) cSelected.clone();
		// Day 1 makes DAY_OF_WEEK give the weekday the month starts on, and no later month step
		// has a day to clamp.
		cMonth.set(Calendar.DAY_OF_MONTH, 1);

		jbInit();
		setVisible(true);
	}

	void jbInit()
	{
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		Insets in = new Insets(2, 4, 2, 4);
		jbPrevYear.setMargin(in);
		jbPrevMonth.setMargin(in);
		jbNextMonth.setMargin(in);
		jbNextYear.setMargin(in);
		lblMonth.setFont(new Font("Verdana", Font.BOLD, 11));
		prevPanel.add(jbPrevYear);
		prevPanel.add(jbPrevMonth);
		nextPanel.add(jbNextMonth);
		nextPanel.add(jbNextYear);
		navPanel.add(prevPanel, BorderLayout.WEST);
		navPanel.add(lblMonth, BorderLayout.CENTER);
		navPanel.add(nextPanel, BorderLayout.EAST);

		jbPrevYear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { changeMonth(Calendar.YEAR, -1); }
		});
		jbPrevMonth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { changeMonth(Calendar.MONTH, -1); }
		});
		jbNextMonth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { changeMonth(Calendar.MONTH, 1); }
		});
		jbNextYear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { changeMonth(Calendar.YEAR, 1); }
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(navPanel, BorderLayout.NORTH);
		getContentPane().add(dayPanel, BorderLayout.CENTER);

		fillDays();
		pack();
		setLocationRelativeTo(getOwner());
	}

	void changeMonth(int iField, int iAmount)
	{
		// Calendar.add carries across years, so stepping back one month from January gives
		// December of the previous year.
		cMonth.add(iField, iAmount);
		fillDays();
	}

	/**
	 * Rebuilds the grid for cMonth: a row of weekday names, then six weeks starting on Sunday.
	 */
	void fillDays()
	{
		lblMonth.setText(sMonths[cMonth.get(Calendar.MONTH)] + " " + cMonth.get(Calendar.YEAR));
		dayPanel.removeAll();
		for (int i = 0; i < 7; i++)
			dayPanel.add(new JLabel(sDays[i], JLabel.CENTER));

		// The number of blank cells before day 1. A month starting on Wednesday has DAY_OF_WEEK 4,
		// and 4-1 gives 3 blanks.
		int iFirst = cMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		// The actual maximum gives 28, 29, 30 or 31 days for the month on show.
		int iLast = cMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		boolean bSelMonth = cMonth.get(Calendar.YEAR) == cSelected.get(Calendar.YEAR)
				&& cMonth.get(Calendar.MONTH) == cSelected.get(Calendar.MONTH);
		// There are 42 cells, six rows of seven. The most a month needs is 6 blanks plus 31 days,
		// which is 37.
		for (int i = 0; i < 42; i++)
		{
			// With iFirst 3, cell 3 is day 1 and cell 33 is day 31. Cells outside 1 to iLast stay
			// blank.
			final int iDay = i - iFirst + 1;
			if (iDay < 1 || iDay > iLast)
			{
				dayPanel.add(new JLabel(""));
				continue;
			}
			JButton jbDay = new JButton(Integer.toString(iDay));
			jbDay.setMargin(new Insets(2, 2, 2, 2));
			// The start date is marked red only while its own month and year are on show.
			if (bSelMonth && iDay == cSelected.get(Calendar.DAY_OF_MONTH))
				jbDay.setForeground(Color.red);
			jbDay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { daySelected(iDay); }
			});
			dayPanel.add(jbDay);
		}
		// Needed after removeAll and add, or the old buttons would stay laid out on screen.
		dayPanel.revalidate();
		dayPanel.repaint();
	}

	void daySelected(int iDay)
	{
		// Day and month are zero-padded, and the month gets +1 because Calendar counts from 0. Day
		// 5 with MONTH 8 gives "05-09-" followed by the year.
		String sDate = (iDay < 10 ? "0" : "") + iDay + "-"
				+ (cMonth.get(Calendar.MONTH) < 9 ? "0" : "") + (cMonth.get(Calendar.MONTH) + 1) + "-"
				+ cMonth.get(Calendar.YEAR);
		jtTarget.setText(sDate);
		dispose();
	}
}
