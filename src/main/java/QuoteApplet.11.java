import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Applet for a quote table: keeps one highlighted row in step with arrow keys, mouse selection and
 * clicks, and opens a context menu and a market-depth dialog for the chosen row.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener
{

	public Color cSelectedRow;
	public Color cNSE;
	public Color cBSE;

	 /**
	  * Compared with "YES" when the popup is built; any other value hides the spread menu entries.
	  */
	 String sSpread_YES_NO="YES";

	public HandleMessageThread tClientThread;

	public boolean bIsMboMbpShowing;

	MWTable table;
	public int iPrevRow, iSelectedRow;
	public int iPrevious = -1;
	public int iSelect;
	public ScrollPane mwatchPane;
	public MboMbpDlg dlgMBOMBP;
	

	public Hashtable oScripMap;

	public Hashtable oColumns;
	public boolean bSessionFirst;

	JMenuItem item1 ;
	JMenuItem item2 ;
	JMenuItem item14 ;
	JMenuItem item15 ;
	
	JMenuItem item17 ;
	JMenuItem item18 ;



	public int iStatus;



  	JPopupMenu popup = new JPopupMenu();

	/**
	 * Arrow keys move the highlight one visible position. iPrevRow and iSelectedRow hold row
	 * indices, and getRowPosition/getRowIndex map between index and display position, so movement
	 * follows the order shown on screen.
	 */
	public void navigation(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
			// Any exception leaves the highlight as it was and the key press is ignored.
			try
			{
				// iPrevRow of -1 means no row is highlighted yet, and the arrow keys do nothing
				// until a row has been chosen.
				if (iPrevRow != -1)
				{
					int iPosition = table.getRowPosition(iPrevRow);
					// At the top, or for Down at the bottom, iSelectedRow is left as it is, so the
					// highlight stays put instead of wrapping.
					if (iPosition == 0)
						iSelectedRow += 0;
					else
						iSelectedRow = table.getRowIndex(iPosition - 1);
                    
					// The old row gets its exchange colour back. BSE uses cBSE and every other
					// listed exchange uses cNSE. A row whose exchange matches none of these keeps
					// the selection colour.
					if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSEL"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSX"))
						table.setRowBackground(iPrevRow, cNSE);   
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXCM"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXFO"))
						table.setRowBackground(iPrevRow, cNSE);


					// The new row is recorded before it is painted, so the next move restores the
					// colour of this row.
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);
				}
			}
			catch (Exception s)
			{

			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_DOWN)
		{
			try
			{
				if (iPrevRow != -1)
				{

					// The row count is read on each key press, since rows can be added or removed
					// between presses.
					int iRowcnt = table.getRowCount();
					int iPosition = table.getRowPosition(iPrevRow);
                    
					if (iPosition == iRowcnt - 1)
					{
						iSelectedRow += 0;
					}
					else
					{
						iSelectedRow = table.getRowIndex(iPosition + 1);
					}
                    
					if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSEL"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXCM"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXFO"))
						table.setRowBackground(iPrevRow, cNSE);


					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);

				}
			}
			catch (Exception etf)
			{

			}
		}
	}

	@Override
	public void tableSelection(TableEvent te)
	{

		// Event type 3 builds and shows the context menu for the row under the pointer; type 0
		// below only moves the highlight.
		if (te.getType() == 3)
		{
			try
			{
                
				Point p1 = te.getMousePosition();
				// The pointer y is moved up 2 pixels before the hit test, and the popup is still
				// shown at the unadjusted position.
				p1.y = p1.y - 2;
				if (table.isSelectedRowInTable(p1))
				{

					Object obj[] = new Object[7];

					iSelectedRow = te.getRowIndex();
					if (iPrevRow != -1)
					{
						if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NSE"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("BSE"))
							table.setRowBackground(iPrevRow, cBSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NFO"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NCDEX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("CDS"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NMCE"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("ICEX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("DGCX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("NSEL"))
							table.setRowBackground(iPrevRow, cNSE);

						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCXSX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("BFO"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCXSXCM"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, (Integer) oColumns
								.get("Exchange")).equals("MCXSXFO"))
							table.setRowBackground(iPrevRow, cNSE);

					}
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);
                    
					String sTradeSymb = table.getCell(iSelectedRow,
							((Integer) oColumns.get("TradeSymbol"))).toString()
							.trim();
					String sExch = table.getCell(iSelectedRow,
							((Integer) oColumns.get("Exchange"))).toString()
							.trim();
					CScripInfo cScripinfo = null;
					// The scrip map is keyed by trade symbol and exchange joined with no
					// separator, both trimmed from the row's cells.
					cScripinfo = (CScripInfo) oScripMap.get(sTradeSymb + sExch);
					
					System.out
					.println("sSpread_YES_NO==================================="
							+ sSpread_YES_NO);
					
					// The CDS-only entries go in at indices 14 and 15 and are taken out for every
					// other exchange, so the popup matches the row it was opened on.
					if(sExch.equals("CDS"))
					{	
					popup.add(item17,14);
					popup.add(item18,15);
					}
					else
					{	
						popup.remove(item17);
						popup.remove(item18);
					}

					// Only scrips whose contract id equals "SP" get the spread entries; every
					// other scrip gets the regular entries when the popup is built.
					if (cScripinfo.sContract_Id != "0"
							&& cScripinfo.sContract_Id.equals("SP"))
					{
						// With spreads enabled, item14 and item15 go in at index 0 in reverse
						// order, so item14 ends up first, and item1 and item2 are taken out.
						if (sSpread_YES_NO.equals("YES"))
						{
							popup.add(item15, 0);
							popup.add(item14, 0);
							popup.remove(item1);
							popup.remove(item2);
						}

						else
						{

							popup.remove(item1);
							popup.remove(item2);
						}
					}

					else if (sSpread_YES_NO.equals("YES"))
					{

						popup.remove(item15);
						popup.remove(item14);
						popup.add(item1, 0);
						popup.add(item2, 1);

					}
					else
					{
						popup.add(item1, 0);
						popup.add(item2, 1);

					}
                    
					Point s = te.getMousePosition();
					popup.show(mwatchPane, s.x, s.y);
                    
				}

			}
			catch (Exception re)
			{

			}

		}

		// Type 0 hides any open popup before moving the highlight, so a menu built for the old row
		// is not left on screen.
		if (te.getType() == 0)
		{
			try
			{
				if (popup.isShowing())
				{
					popup.setVisible(false);
				}
				iSelectedRow = te.getRowIndex();
				if (iPrevRow != -1)
				{
					if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("NSEL"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("BFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXCM"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, (Integer) oColumns
							.get("Exchange")).equals("MCXSXFO"))
						table.setRowBackground(iPrevRow, cNSE);

				}
				iPrevRow = iSelectedRow;
				table.setRowBackground(iSelectedRow, cSelectedRow);
			}
			catch (Exception p)
			{

			}

		}

	}

	@Override
	public void tableClicked(TableEvent te)
	{
		// iSelect keeps the row being opened, so after the old dialog is handled it becomes
		// iPrevious for the next click.
		iSelect = iSelectedRow;

		// iPrevious is -1 only before the first click, when there is no earlier dialog or
		// subscription to clean up.
		if (iPrevious == -1)
		{
			PopMboMbpFrame(true);
		}
		else
		{
			// Before a new depth dialog opens, the old one is disposed and its market-depth
			// subscription is dropped with the call for that row's exchange. The exchange is read
			// from the previous row's cell, so that row must still hold the same scrip.
			if (dlgMBOMBP.isShowing())

			{
				dlgMBOMBP.dispose();
				bIsMboMbpShowing = false;
				if (table.getCell(iPrevious, (Integer) oColumns.get("Exchange"))
						.toString().equals("NSE"))
					tClientThread.UnSubNseMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"BSE"))
					tClientThread.UnSubBseMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"NFO"))
					tClientThread
							.UnSubNseFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"NCDEX"))
					tClientThread
							.UnSubNcxFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"MCX"))
					tClientThread
							.UnSubMcxFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"CDS"))
					tClientThread
							.UnSubCFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"NMCE"))
					tClientThread
							.UnSubNMCEMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"ICEX"))
					tClientThread
							.UnSubICXMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"DGCX"))
					tClientThread.UnSubDGCXMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"NSEL"))
					tClientThread.UnSubNselMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"MCXSX"))
					tClientThread
							.UnSubMcxSxMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"BFO"))
					tClientThread
							.UnSubBseFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"MCXSXCM"))
					tClientThread
							.UnSubMcxCmMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
				else if (table.getCell(iPrevious,
						(Integer) oColumns.get("Exchange")).toString().equals(
						"MCXSXFO"))
					tClientThread
							.UnSubMcxCmFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
			}
			PopMboMbpFrame(true);
		}

		iPrevious = iSelect;
	}

	/**
	 * The first call after bSessionFirst is set clears the flag and drops that status; each later
	 * call stores its value.
	 */
	public void setStatus(int iStat)
	{
		if (bSessionFirst)
			bSessionFirst = false;
		else
			iStatus = iStat;
	}

	
}
