import com.omnesys.mw.classes.CScripInfo;

/**
 * Non-modal MBA value dialog of the applet's frame. The applet fills and shows it. When the user
 * closes it, bIsMbaValueShowing is cleared, the MBA value request is dropped (it is only sent for
 * CDS) and the dialog is disposed, so it can be opened again.
 */
public class MbaValueDlg extends ScripDialog
{
	public MbaValueDlg(String sTitle, CScripInfo oScrip, QuoteApplet qa)
	{
		super(sTitle, oScrip, qa);
	}

	void closeDialog()
	{
		// The flag is cleared when the user closes the dialog, so the applet can open the MBA
		// value dialog again.
		app.bIsMbaValueShowing = false;
		dispose();
		// PopExchangeMbaValueFrame subscribes only for CDS.
		if (oScripInfo.oExchange.equals("CDS"))
			app.tClientThread.UnSubCfoMbaValue(oScripInfo.oScripNo);
	}
}
