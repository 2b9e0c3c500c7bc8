import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The window of the "Log" button: the applet's order log (sLog, newest message first) in a
 * read-only scrollable text area, with a Close button. The caller shows it.
 */
public class LogWindow extends JFrame
{
	QuoteApplet qa;

	JTextArea taLog = new JTextArea();
	JScrollPane logPane = new JScrollPane(taLog);
	JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JButton jbClose = new JButton("Close");

	public LogWindow(QuoteApplet qApp)
	{
		super("Order Log");
		qa = qApp;
		jbInit();
	}

	void jbInit()
	{
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		taLog.setEditable(false);
		taLog.setLineWrap(true);
		taLog.setWrapStyleWord(true);
		taLog.setFont(new Font("Verdana", Font.PLAIN, 11));
		// This copies sLog once, when the window opens. Messages that arrive later show only in a
		// new window.
		taLog.setText(qa.sLog);
		// The caret goes to the start so the view opens at the top, where the newest message is.
		taLog.setCaretPosition(0);

		buttonPanel.add(jbClose);
		jbClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(logPane, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		setSize(650, 400);
		// null centres the window on the screen.
		setLocationRelativeTo(null);
	}
}
