import com.omnesys.mw.classes.CScripInfo;

import java.awt.Dialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Non-modal dialog of the applet's frame that shows one scrip's depth; the applet fills and shows
 * it. When the user closes it, closeDialog clears the applet's showing flag, drops the scrip's
 * subscription and disposes the dialog, so it can be opened again.
 */
abstract class ScripDialog extends Dialog
{
	public CScripInfo oScripInfo;
	QuoteApplet app;

	ScripDialog(String sTitle, CScripInfo oScrip, QuoteApplet qa)
	{
		// The owner is the applet's window. A Dialog built this way is modeless.
		super(SwingUtilities.getWindowAncestor(qa), sTitle);
		oScripInfo = oScrip;
		app = qa;
		// Only closing from the title bar runs closeDialog(). A plain dispose() leaves the
		// applet's showing flag set.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeDialog();
			}
		});
	}

	abstract void closeDialog();
}
