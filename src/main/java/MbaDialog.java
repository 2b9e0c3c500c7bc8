import com.omnesys.mw.classes.CScripInfo;

import java.awt.Dialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Non-modal MBA dialog of the applet's frame. The applet fills and shows it. When the user closes
 * it, bIsMbaShowing is cleared, the MBA request is dropped (it is only sent for CDS) and the
 * dialog is disposed, so it can be opened again.
 */
public class MbaDialog extends Dialog
{
	CScripInfo oScripInfo;
	QuoteApplet app;

	public MbaDialog(String sTitle, CScripInfo oScrip, QuoteApplet qa)
	{
		super(SwingUtilities.getWindowAncestor(qa), sTitle);
		oScripInfo = oScrip;
		app = qa;
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeDialog();
			}
		});
	}

	void closeDialog()
	{
		app.bIsMbaShowing = false;
		dispose();
		// PopExchangeMbaFrame subscribes only for CDS; the scrip's own exchange is used rather
		// than the row selected now.
		if (oScripInfo.oExchange.equals("CDS"))
			app.tClientThread.UnSubCFoMba(oScripInfo.oScripNo);
	}
}
