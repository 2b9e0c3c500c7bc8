import com.omnesys.mw.classes.CScripInfo;

/**
 * Non-modal MBA dialog of the applet's frame. The applet fills and shows it. When the user closes
 * it, bIsMbaShowing is cleared, the MBA request is dropped (it is only sent for CDS) and the
 * dialog is disposed, so it can be opened again.
 */
public class MbaDialog extends ScripDialog
{
	public MbaDialog(String sTitle, CScripInfo oScrip, QuoteApplet qa)
	{
		super(sTitle, oScrip, qa);
	}

	void closeDialog()
	{
		// The flag is cleared when the user closes the dialog, so the applet can build a new MBA
		// dialog.
		app.bIsMbaShowing = false;
		dispose();
		// PopExchangeMbaFrame subscribes only for CDS; the scrip's own exchange is used rather
		// than the row selected now.
		if (oScripInfo.oExchange.equals("CDS"))
			app.tClientThread.UnSubCFoMba(oScripInfo.oScripNo);
	}
}
