import com.omnesys.mw.classes.CScripInfo;

/**
 * Non-modal market-depth (MBO/MBP) dialog of the applet's frame. The applet fills and shows it.
 * When the user closes it, the applet's showing flag is cleared, the depth of the scrip is
 * unsubscribed for the scrip's exchange, and the dialog is disposed, so it can be opened again.
 */
public class MboMbpDlg extends ScripDialog
{
	public MboMbpDlg(String sTitle, CScripInfo oScrip, QuoteApplet qa)
	{
		super(sTitle, oScrip, qa);
	}

	void closeDialog()
	{
		// The flag is cleared first, so the applet can open the depth dialog again.
		app.bIsMboMbpShowing = false;
		dispose();
		// Routed by the scrip's own exchange (the value of its Exchange cell), as tableClicked
		// does, since the selected row may have changed while the dialog was open.
		String p = oScripInfo.oScripNo;
		String sExch = oScripInfo.oExchange;
		HandleMessageThread t = app.tClientThread;
		// An exchange not listed below drops no subscription, but the dialog still closes.
		if (sExch.equals("NSE"))
			t.UnSubNseMboMbp(p);
		else if (sExch.equals("BSE"))
			t.UnSubBseMboMbp(p);
		else if (sExch.equals("NFO"))
			t.UnSubNseFoMboMbp(p);
		else if (sExch.equals("NCDEX"))
			t.UnSubNcxFoMboMbp(p);
		else if (sExch.equals("MCX"))
			t.UnSubMcxFoMboMbp(p);
		else if (sExch.equals("CDS"))
			t.UnSubCFoMboMbp(p);
		else if (sExch.equals("NMCE"))
			t.UnSubNMCEMboMbp(p);
		else if (sExch.equals("ICEX"))
			t.UnSubICXMboMbp(p);
		else if (sExch.equals("DGCX"))
			t.UnSubDGCXMboMbp(p);
		else if (sExch.equals("NSEL"))
			t.UnSubNselMboMbp(p);
		else if (sExch.equals("MCXSX"))
			t.UnSubMcxSxMboMbp(p);
		else if (sExch.equals("BFO"))
			t.UnSubBseFoMboMbp(p);
		else if (sExch.equals("MCXSXCM"))
			t.UnSubMcxCmMboMbp(p);
		else if (sExch.equals("MCXSXFO"))
			t.UnSubMcxCmFoMboMbp(p);
	}
}
