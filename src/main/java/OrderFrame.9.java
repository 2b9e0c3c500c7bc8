import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class OrderFrame extends JFrame implements Serializable
{
	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JTextField jtTotalQty =new JTextField(5); //Qty
	JTextField jtDiscQty =new JTextField(5); //Dis Qty
	JButton jbSubmit = new JButton("SUBMIT");
	public QuoteApplet qApp;
	warningDialog warning;	
	String sExch;
	int iLotQty = 0;
	
	class totalQtyKey_adapter implements KeyListener
	{
		OrderFrame of;
		String x = "";
		boolean bAlphaf = false;
	    totalQtyKey_adapter(OrderFrame ofo)
	    {
	    
	      of = ofo;
	    }
	    public void keyPressed(KeyEvent e)
	    {
	    	boolean bFlag = false;
	    	// FlagLots is read as comma-separated "key|mode" entries. bFlag becomes true when an
	    	// entry applies to sExch and its mode is not "Weights". The last entry that applies
	    	// wins. Empty entries are skipped, but every other entry must contain a '|'.
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
			for(String sData : mySplitResult)
			{
				if (!sData.equals(""))
				{
					String[] SplitResult = sData.split("\\|",-1);
					if(SplitResult[0].equals("ncx_fo"))
					{
						if (sExch.equalsIgnoreCase("NCDEX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("mcx_fo"))
					{
						if (sExch.equalsIgnoreCase("MCX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("dgx_fo"))
					{
						if (sExch.equalsIgnoreCase("DGCX")|| sExch.equalsIgnoreCase("DGCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("nmc_fo"))
					{
						if (sExch.equalsIgnoreCase("NMCE")|| sExch.equalsIgnoreCase("NMCE"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("icx_fo"))
					{
						if (sExch.equalsIgnoreCase("ICEX")|| sExch.equalsIgnoreCase("ICEX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					
					if(SplitResult[0].equals("nsel_sm"))
					{
						if (sExch.equalsIgnoreCase("NSEL")|| sExch.equalsIgnoreCase("NSEL"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_sx"))
					{
						if (sExch.equalsIgnoreCase("MCXSX")|| sExch.equalsIgnoreCase("MCXSX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("bse_fo"))
					{
						if (sExch.equalsIgnoreCase("BFO")|| sExch.equalsIgnoreCase("BFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_cmfo"))
					{
						if (sExch.equalsIgnoreCase("MCXSXFO")|| sExch.equalsIgnoreCase("MCXSXFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
				}
			}
			
			// Only one key action runs per press. The Shift+Home check further down still runs
			// after any of them.
			if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				of.jbSubmit.requestFocus();
				Submit_actionPerformed();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
				jtTotalQty.requestFocusInWindow();
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP)
	    	{
				// The field must hold an integer, or parseInt throws. For the listed exchanges,
				// the step is 1 when bFlag is set and iLotQty otherwise. For example, "50" with
				// iLotQty 10 and mode "Weights" becomes "60".
				String s ="";
				// comodity should not be increased by 1
				
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("MCXSX") || sExch.equals("NSEL") 
						|| sExch.equals("NCDEX") || sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						s = ((Integer.parseInt(jtTotalQty.getText().trim()) + 1 )+ "");
					}
					else
					{
					    s = ((Integer.parseInt(jtTotalQty.getText().trim()) + iLotQty )+ "");
					}
				}
				else
				{
					s = ((Integer.parseInt(jtTotalQty.getText().trim()) + 1 )+ "");
				}
					
				jtTotalQty.setText(s);
	    	}
			else if(e.getKeyCode()==KeyEvent.VK_DOWN)
	    	{
				// Down only changes the value when it is above zero. The check is on the current
				// value, so with a lot step of 10 a value of 5 becomes -5.
				String s = jtTotalQty.getText().trim();
				// comodity should not be increased by 1
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NSEL") || sExch.equals("MCXSX") 
						|| sExch.equals("NCDEX")|| sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						if (Integer.parseInt(jtTotalQty.getText().trim())>0) s = ((Integer.parseInt(jtTotalQty.getText().trim()) - 1)+ "");
					}
					else
					{
						if( Integer.parseInt(jtTotalQty.getText().trim())>0)s = ((Integer.parseInt(jtTotalQty.getText().trim()) - iLotQty)+ "");
					}
				}
				else
				{
					if (Integer.parseInt(jtTotalQty.getText().trim())>0) s = ((Integer.parseInt(jtTotalQty.getText().trim()) - 1 )+ "");
				}
				jtTotalQty.setText(s);
	    	}
			else if (e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode()==KeyEvent.VK_F1) 
			{
				// The frame is disposed before the new order window opens, so only one order frame
				// stays up. K and L below pass false instead of true.
				of.dispose();
			    qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2) 
			{
				of.dispose();
			    qApp.sellOrderWindow(true);
			}
			else if (e.getKeyCode()==KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if (e.getKeyCode()==KeyEvent.VK_L) 
			{
				of.dispose();
			    qApp.sellOrderWindow(false);
			}
			else if (e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if (e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if (e.getKeyCode()>KeyEvent.VK_9 && e.getKeyCode()<96 && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT||((e.getKeyCode()<KeyEvent.VK_0)&&(e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT)) || (e.getKeyCode()>KeyEvent.VK_NUMPAD9)&& (e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DELETE))
			{
				// remember the text so a non-digit key can be undone on release
				if (!bAlphaf)
				{
					bAlphaf = true;
					x = ((JTextField)e.getComponent()).getText();
				}
			}
			else if(e.isShiftDown())
			{
				// With Shift held, the text is snapshotted so keyReleased can restore it, which
				// undoes shifted characters.
				x = ((JTextField)e.getComponent()).getText();
			}
			else bAlphaf = false;
			if(e.isShiftDown()&&e.getKeyCode()==KeyEvent.VK_HOME)
			{
				jtTotalQty.selectAll();
				bAlphaf = false;
			}
	    }
	    public void keyReleased(KeyEvent e)
	    {
	    	// Restores the text saved when the first non-digit key was pressed, removing what that
	    	// key inserted.
	    	if (bAlphaf )
	    	{
	    	((JTextField)e.getComponent()).setText(x);
	        bAlphaf = false;
	    	}
	    	
	    	if (e.isShiftDown())
	    	{
	    	((JTextField)e.getComponent()).setText(x);
	        bAlphaf = false;
	    	}
	    	
	    }
	    public void keyTyped(KeyEvent e)
	    {
	      // Length is checked before the new character goes in, so the field stops at 10
	      // characters and any further key shows the warning.
	      x = ((JTextField)e.getComponent()).getText();
	      
	      	if (x.length()>=10) 
	   	   {			 
	    		e.consume();	    
	    		warning = new warningDialog(of,"Invalid Qty");
	    		warning.setVisible(true);
			}
	   }
	  
	  }
	
	/**
	 * Key handling for the disclosed quantity field. It mirrors the total quantity handler, with
	 * extra Enter and product-code rules.
	 */
	class DiscQty_adapter implements KeyListener
	{
		boolean bAlpha = false;
		String x ="";
	    OrderFrame of;
	    DiscQty_adapter(OrderFrame ofo)
	    {
	    
	      of = ofo;
	    }
	    public void keyPressed(KeyEvent e)
	    {
	    	boolean bFlag = false;
			String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
			for(String sData : mySplitResult)
			{
				if (!sData.equals(""))
				{
					String[] SplitResult = sData.split("\\|",-1);
					if(SplitResult[0].equals("ncx_fo"))
					{
						if (sExch.equalsIgnoreCase("NCDEX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("mcx_fo"))
					{
						if (sExch.equalsIgnoreCase("MCX")|| sExch.equalsIgnoreCase("MCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("dgx_fo"))
					{
						if (sExch.equalsIgnoreCase("DGCX")|| sExch.equalsIgnoreCase("DGCX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("nmc_fo"))
					{
						if (sExch.equalsIgnoreCase("NMCE")|| sExch.equalsIgnoreCase("NMCE"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("icx_fo"))
					{
						if (sExch.equalsIgnoreCase("ICEX")|| sExch.equalsIgnoreCase("ICEX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("nsel_sm"))
					{
						if (sExch.equalsIgnoreCase("NSEL")|| sExch.equalsIgnoreCase("NSEL"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_sx"))
					{
						if (sExch.equalsIgnoreCase("MCXSX")|| sExch.equalsIgnoreCase("MCXSX"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}

					if(SplitResult[0].equals("bse_fo"))
					{
						if (sExch.equalsIgnoreCase("BFO")|| sExch.equalsIgnoreCase("BFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
					
					if(SplitResult[0].equals("mcx_cmfo"))
					{
						if (sExch.equalsIgnoreCase("MCXSXFO")|| sExch.equalsIgnoreCase("MCXSXFO"))
						{
							bFlag = !SplitResult[1].equals("Weights");
						}
					}
				}
			}
			
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if (e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode()==KeyEvent.VK_F1) 
			{
				of.dispose();
			    qApp.buyOrderWindow(true);
			}
			else if (e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode()==KeyEvent.VK_F2) 
			{
				of.dispose();
			    qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP)
	    	{
				// comodity should not be increased by 1
				String s ="";
				// Same step rule as the total quantity field: 1 when bFlag is set, otherwise
				// iLotQty, and 1 for exchanges not listed.
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("MCXSX") || sExch.equals("NSEL") 
						|| sExch.equals("NCDEX") || sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						s = ((Integer.parseInt(jtDiscQty.getText().trim()) + 1 )+ "");
					}
					else
					{
					    s = ((Integer.parseInt(jtDiscQty.getText().trim()) + iLotQty )+ "");
					}
				}
				else
				{
					s = ((Integer.parseInt(jtDiscQty.getText().trim()) + 1 )+ "");
				}								
	    		jtDiscQty.setText(s);
	    	}
			else if(e.getKeyCode()==KeyEvent.VK_DOWN)
	    	{
				String s = jtDiscQty.getText().trim();
				if (sExch.equals("MCXSXFO") || sExch.equals("BFO") || sExch.equals("NSEL") || sExch.equals("MCXSX") 
						|| sExch.equals("NCDEX")|| sExch.equals("MCX")|| sExch.equals("DGCX")|| sExch.equals("NMCE")|| sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						if (Integer.parseInt(jtDiscQty.getText().trim())>0) s = ((Integer.parseInt(jtDiscQty.getText().trim()) - 1)+ "");
					}
					else
					{
						// As in the total quantity field, a lot step can take a positive value
						// below zero.
						if( Integer.parseInt(jtDiscQty.getText().trim())>0)s = ((Integer.parseInt(jtDiscQty.getText().trim()) - iLotQty)+ "");
					}
				}
				else
				{
					if (Integer.parseInt(jtDiscQty.getText().trim())>0) s = ((Integer.parseInt(jtDiscQty.getText().trim()) - 1 )+ "");
				}
				jtDiscQty.setText(s);
	    	}
			else if (e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if (e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				// Enter is ignored while any combo popup is open, so choosing an item with Enter
				// does not also submit the order.
				if (!jcOrderType.isPopupVisible() && !jcValidity.isPopupVisible() && !jcPCode.isPopupVisible())
				{
				   	of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
			}
			else if (e.getKeyCode()==KeyEvent.VK_F8)
			{				
				qApp.tradeBookWindow(sExch);
			}
			else if (e.getKeyCode()!=KeyEvent.VK_SPACE)
			{
				// Space skips this non-digit check here, so it is not flagged for undo as it is in
				// the total quantity field.
				if (e.getKeyCode()>KeyEvent.VK_9 && e.getKeyCode()<96 && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT||((e.getKeyCode()<KeyEvent.VK_0)&&(e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_LEFT)) || (e.getKeyCode()>KeyEvent.VK_NUMPAD9)&& (e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DELETE))
				{
					// remember the text so a non-digit key can be undone on release
					if (!bAlpha)
					{
						bAlpha = true;
						x = ((JTextField)e.getComponent()).getText();
					}
				}
				else if(e.isShiftDown())
				{
					x = ((JTextField)e.getComponent()).getText();
				}
				else bAlpha = false;
			}
			if(e.isShiftDown()&&e.getKeyCode()==KeyEvent.VK_HOME)
			{
				jtDiscQty.selectAll();
				bAlpha = false;
			}
			// getLockingKeyState can throw on platforms that cannot read the lock state, so any
			// failure counts as Num Lock off.
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b;
			try {
				b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
			} catch (Exception ex) {
				b = false;
			}
			// Runs after the branches above whatever they did. C, Page Down, or keypad 3 with Num
			// Lock off select "CNC", but only for NSE and BSE. C is also flagged as non-digit, so
			// the letter is removed on release.
			if ((e.getKeyCode()==KeyEvent.VK_C||(e.getKeyCode()==KeyEvent.VK_NUMPAD3 && !b)||e.getKeyCode()==KeyEvent.VK_PAGE_DOWN ) && (sExch.equals("NSE") || sExch.equals("BSE")))
			    jcPCode.setSelectedItem("CNC");
	    }
	    public void keyReleased(KeyEvent e)
	    {    	
	    	if (bAlpha )
	    	{
	    	((JTextField)e.getComponent()).setText(x);
	        bAlpha = false;
	    	}
	    	
	    	if (e.isShiftDown())
	    	{	    	
	    	((JTextField)e.getComponent()).setText(x);
	        bAlpha = false;
	    	}
	    	
	    }
	    public void keyTyped(KeyEvent e)
	    {
	      x = ((JTextField)e.getComponent()).getText();
	      
	      	if (x.length()>=10) 
	   	   {			    
	    		e.consume();	    
	    		warning = new warningDialog(of,"Invalid Disclosed Qty");
	    		warning.setVisible(true);	    		
			}
	   }
	  }
}
