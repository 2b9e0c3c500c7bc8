import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPopupMenu;

public class QuoteApplet extends Applet implements ItemListener, TableListener 
{

	Color cGridCol;
	public String sAccountId;
	MWTable table ;
	Font fTableHeader;
	int ColumnCount;
	public JComboBox lOptions,cStat;
	
	public Hashtable oColumns;
	
	
	
	String sNewsMsg ="N/A";
	
	String sLogMessage;
	

	JCheckBox jcGrid = new JCheckBox("Grid Lines");
	JPopupMenu popup = new JPopupMenu( );
	

    TradeBookDialog tbWin ;
    OrderBookWindow obWin ;
    
    boolean tradeFrameShow = false;
    boolean orderFrameShow = false ;
    boolean bPosition = false;
    
    boolean bLog_msg = false;
    boolean bNews_msg = false;
    
    JButton jbLog = new JButton("Log") ;
    positionReport oPr ;
    
	public Vector oExchanges = new Vector();
	
	String sAMOOrder ="YES";
	
	public int check_count=0;
	
	
	/**
	 * Only one position report is kept: a visible one is disposed and replaced so the new exchange
	 * is shown, and bPosition only records that oPr has been created once.
	 */
	void positionReport( String sExch)
	{
		SessionCheck();
		check_count = 0 ;
		if(!bPosition)
         {
         	oPr = new positionReport(this,sAccountId,sExch);
        	bPosition = true ;
        	oPr.setVisible(true);
         }else
         {
        	 if(oPr.isShowing())
        	 {
        		oPr.dispose();
        	 }
         	 oPr = new positionReport(this,sAccountId,sExch);
         	 oPr.setVisible(true);
         }
	}
	
	/**
	 * Same single-window rule as positionReport. Unlike the other report openers, this one leaves
	 * check_count unchanged.
	 */
	void tradeBookWindow(String exc)
	{
		SessionCheck();
		
		if(!tradeFrameShow)
        {
        	tbWin = new TradeBookDialog(this,exc);
        	tradeFrameShow = true ;
        	
        	tbWin.setVisible(true);
        }
		else
		{
			if(tbWin.isShowing())
			{
				tbWin.dispose();
			}
			tbWin = new TradeBookDialog(this,exc);
			tbWin.setVisible(true);
		}
		
	}
	/**
	 * Keeps one order book window; reopening disposes any showing one and rebuilds it for the
	 * given exchange.
	 */
	void OrderBookWindow( String exc)
	{
		SessionCheck();
		check_count =0 ;
		
	    if(	!orderFrameShow)
		{		
			 obWin = new OrderBookWindow(this,exc);
			 orderFrameShow = true ;
        		  
			 obWin.setVisible(true);
		}
		else{
				if(obWin.isShowing())
				{
					obWin.dispose();
				}	
				obWin = new OrderBookWindow(this,exc);
				obWin.setVisible(true);
		}
	}
	
	
	void rmsReport()
	{
		SessionCheck();
		check_count =0 ;
		RMSLimitscall();
	}
	
	// Parses a colour given as "r|g|b".
	Color getColor(String sCol)
	{
		StringTokenizer st = new StringTokenizer(sCol,"|");
				
		// Tokens past the third are never consumed, so hasMoreTokens stays true and the loop does
		// not end; input must hold at most three parts.
		int i=0;
		// Any component left at -1 (fewer than three tokens, e.g. "255|0") makes the Color
		// constructor throw IllegalArgumentException, as does any value outside 0..255.
		int i1=-1,i2=-1,i3=-1;
		while(st.hasMoreTokens())
		{
			i++;
			if(i==1)
				i1 = Integer.parseInt(st.nextToken());
			if(i==2)
				i2 = Integer.parseInt(st.nextToken());
			if(i==3)
				i3 = Integer.parseInt(st.nextToken());
		}
		return new Color(i1,i2,i3);
	}
	class shortcut_KeyAdapter implements KeyListener 
	{				
	
		public void keyPressed(KeyEvent e)
		{
			if( e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				popup.setVisible(false);
			}	
			else
			if(e.getKeyCode() == KeyEvent.VK_F7)
			{
				shortcut_action();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F3)
			{
				OrderBookWindow("ALL");
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F2)
			{
				// Plain F2 calls sellOrderWindow(true); with Ctrl held it passes false instead.
				if(e.isControlDown())
					sellOrderWindow(false);	
				else
					sellOrderWindow(true);
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F8)
			{
				tradeBookWindow("ALL");
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F5)
			{
				refreshMarketWatch();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F11)
			{
				rmsReport();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F12)
			{
				// F12 uses the first configured exchange, so oExchanges must hold at least one
				// entry before this key is handled.
				positionReport((String)oExchanges.get(0));
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_F9)
			{
				RMSholdingReport();
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_ADD)
			{
				buyOrderWindow(true);
			}
			else
			if(e.getKeyCode() == KeyEvent.VK_SUBTRACT)
			{
				sellOrderWindow(true);
			}
			
		}	
		public void keyReleased(KeyEvent e)
		{
			
		}	
		public void keyTyped(KeyEvent e)
		{
			
		}				
	}
	
	class OptionPerformed implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			int iIndex = lOptions.getSelectedIndex();
			// When sAMOOrder is anything other than "NO", the list has four extra order entries at
			// 2 and 3, so every later action sits two indexes higher than in the "NO" branch
			// (position report is 9 here, 7 there).
			if(!sAMOOrder.equals("NO"))
			{
				switch(iIndex)
				{
					case 0 :
								buyOrderWindow(true);
								break;
					case 1 :
								sellOrderWindow(true);
								break;
					case 2 :
								buyOrderWindow(false);
								break;
					case 3 :
								sellOrderWindow(false);
								break;
					case 4 :
								OrderBookWindow("ALL");
								break;
					case 5 :
								tradeBookWindow("ALL");
								break;
					case 6 :
								addScrip();
								break;
					case 7 :
								deleteScrip();
								break;
					case 8 :
								showGraph();
								break;
					case 9 :
								// Always reports the first exchange; an empty oExchanges throws
								// here.
								positionReport((String)oExchanges.get(0));
								break;
					case 10:
								RMSholdingReport();
								break;
					case 11:
								rmsReport();
								break;
					case 12:
								NormalBasketOrderWindow(true);
								break;
					
					case 13:
								PopMboMbpFrame();
								break;
					
					default:
								break;
				
				}
			}else
			{
				// This index map must stay aligned with the items placed in lOptions for the "NO"
				// mode; adding or reordering an item shifts every case after it.
				switch(iIndex)
				{
					case 0 :
								buyOrderWindow(true);
								break;
					case 1 :
								sellOrderWindow(true);
								break;
					case 2 :
								OrderBookWindow("ALL");
								break;
					case 3 :
								tradeBookWindow("ALL");
								break;
					case 4 :
								addScrip();
								break;
					case 5 :
								deleteScrip();
								break;
					case 6 :
								showGraph();
								break;
					case 7 :
								positionReport((String)oExchanges.get(0));
								break;
					case 8:
								RMSholdingReport();
								break;
					case 9:
								rmsReport();
								break;
					case 10:
								NormalBasketOrderWindow(true);
								break;	
					case 11:
								PopMboMbpFrame();
								break;
					
					default:
								break;
							
					}
				
			}
		}
	}
	public void setFocus()
	{
		requestFocus();
		setFocusable(true);
	}
	
	public void setLookAndFeelHDrop()
	{
		
		// Header names are remapped to their current index each time, so after a drag oColumns
		// reflects the new column order.
		String[] as = table.getHeader();
		for(int i=0;i<as.length;i++)
		{
			oColumns.put(as[i], Integer.valueOf(i+""));
		}
		
		table.setForeground(Color.BLACK);
		
		// ColumnCount must not exceed the header length, or as[j] throws
		// ArrayIndexOutOfBoundsException.
		for(int j =0;j<ColumnCount;j++)
		{			
			String s = as[j];
			int width = 10;
			
			// Most branches read the width and set it back unchanged; only the rate and
			// last-traded columns force a width of 45. Alignment codes 0, 1 and 2 and a decimal
			// count of 2 for price columns are passed through to MWTable as given.
			if(s.equals("ScripName"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
				table.setColumnAlignment(j,0);
				
			}
			 else
		     if(s.equals("Instrument"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);		
			}
			 else
			 if(s.equals("ExpiryDate"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
				
				
			}
			else
			if(s.equals("Option"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);		
			}
			else
			if(s.equals("StrikePrice"))
			{
				
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j,2);
				table.setDecimalCount(j,2);
				table.setColumnCollapsable(j, true);		
			}
			else
				if(s.equals("Exchange"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);		
			}
			else
				if(s.equals("BuyQty"))
			{
				width = table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j,2);
				table.setColumnCollapsable(j, true);		
			}
			else
				
				if(s.equals("BuyRate"))
				{
					width = table.getColumnWidth(j);
					table.setColumnWidth(j, width);
					table.setColumnAlignment(j,2);
					table.setDecimalCount(j,2);				
					table.setColumnCollapsable(j, true);		
				}
				else
					if(s.equals("SellRate"))
					{
						width = table.getColumnWidth(j);
						table.setColumnWidth(j, width);
						table.setColumnAlignment(j,2);
						table.setDecimalCount(j,2);				
						table.setColumnCollapsable(j, true);		
					}
					else
						if(s.equals("SellQty"))
						{
							width = table.getColumnWidth(j);
							table.setColumnWidth(j, width);
							table.setColumnAlignment(j,2);
							table.setColumnCollapsable(j, true);		
						}
						else
							if(s.equals("CloseRate"))
{
	width = table.getColumnWidth(j);
	table.setColumnWidth(j, 45);
	table.setColumnAlignment(j,2);
	table.setDecimalCount(j,2);				
	table.setColumnCollapsable(j, true);		
}
else
if(s.equals("OpenRate"))
{
	width = table.getColumnWidth(j);
	table.setColumnWidth(j, 45);
	table.setColumnAlignment(j,2);
	table.setDecimalCount(j,2);				
	table.setColumnCollapsable(j, true);		
}
else
							if(s.equals("LTQty"))
							{
								width = table.getColumnWidth(j);
								table.setColumnWidth(j, 45);
								table.setColumnAlignment(j,2);
								table.setColumnCollapsable(j, true);		
							}
							else
								if(s.equals("LTRate"))
								{
									width = table.getColumnWidth(j);
									table.setColumnWidth(j, 45);
									table.setColumnAlignment(j,2);
									table.setDecimalCount(j,2);				
									table.setColumnCollapsable(j, true);		
								}
								else
									if(s.equals("Volume"))
								{
									width = table.getColumnWidth(j);
									table.setColumnWidth(j, width);
									table.setColumnAlignment(j,2);
									table.setColumnCollapsable(j, true);		
								}
								else
									if(s.equals("%Change"))
									{
										width = table.getColumnWidth(j);
										table.setColumnWidth(j, width);
										table.setColumnAlignment(j,2);
										table.setDecimalCount(j,2);				
										table.setColumnCollapsable(j, true);		
									}
									else
										if(s.equals("Symbol"))
										{
											width = table.getColumnWidth(j);
											table.setColumnWidth(j, width);
											table.setColumnAlignment(j,2);
											table.setColumnCollapsable(j, true);		
			
										}
										else
											if(s.equals("LTTime"))
											{
												width = table.getColumnWidth(j);
												table.setColumnWidth(j, width);
												table.setColumnCollapsable(j, true);		
											}
											else
												if(s.equals("High"))
											{
												width = table.getColumnWidth(j);
												table.setColumnWidth(j, width);
												table.setColumnAlignment(j,2);
												table.setDecimalCount(j,2);				
												table.setColumnCollapsable(j, true);		
											}
											else
												if(s.equals("Low"))
												{
													width = table.getColumnWidth(j);
													table.setColumnWidth(j, width);
													table.setColumnAlignment(j,2);
													table.setDecimalCount(j,2);				
													table.setColumnCollapsable(j, true);		
												}
												else
													if(s.equals("OpenInt"))
													{
														width = table.getColumnWidth(j);
														table.setColumnWidth(j, width);
														table.setColumnAlignment(j,2);
														table.setDecimalCount(j,2);				
														table.setColumnCollapsable(j, true);		
													}
													else
														
														if(s.equals("TradeSymbol"))
														{
															width = table.getColumnWidth(j);
															table.setColumnWidth(j, width);
															table.setColumnAlignment(j,0);
															table.setColumnCollapsable(j, true);		
														}
														else
														
															if(s.equals("NetChange"))
															{
																width = table.getColumnWidth(j);
																table.setColumnWidth(j, width);
																table.setColumnAlignment(j,1);
																table.setColumnCollapsable(j, true);		
															}
															else
															
																if(s.equals("Trend"))
																{
																	width = table.getColumnWidth(j);
																	table.setColumnWidth(j, width);
																	table.setColumnAlignment(j,1);
																	table.setColumnCollapsable(j, true);		
																}
                   	
		}
		// Grid state and header font are reapplied after every layout pass so a header drop keeps
		// the user's grid choice.
		table.setGridOn(jcGrid.isSelected( ));
	 
	  table.setGridColor(cGridCol);
      table.setFont("headerFont",fTableHeader);

		
	}
	/**
	 * A dragged header changes column indexes, so per-column formatting is rebuilt for the new
	 * positions before the grid is refreshed.
	 */
	public void headerDropped(TableEvent e, int src, int dest) 
	{
		setLookAndFeelHDrop();
		setGrid();
	}
	
	class FontActionListener implements ActionListener 
	{
		QuoteApplet qAp ;
		FontActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}
		
		public void actionPerformed(ActionEvent e) 
		{
		}
	}
	
	class GridActionListener implements ActionListener 
	{
		QuoteApplet qAp ;
		GridActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}
		
		public void actionPerformed(ActionEvent e) 
		{
		}
	}
	
	
	public class ToolTip extends Canvas 
	{
		protected String tip;
		protected Component owner ;
		private Container mainContainer;
		private LayoutManager mainLayout ;
		private boolean shown;
	
		public ToolTip(Color cTextCol,Color cBkgnd)
        {
			owner = jbLog ;
			setBackground(cBkgnd);
			setForeground(cTextCol);
			setFont(new Font("verdana",Font.BOLD,11));
		}
		
		public void paint(Graphics g)
		{
			
			
			// Clearing and drawing the border first, then the text, keeps old log or news lines
			// from showing through on repaint.
			g.clearRect(0,0,this.getSize().width-1,this.getSize().height-1);
			int iHeight=20;
			g.drawRect(0,0,this.getSize().width-1,this.getSize().height-1);
			
			
			
			 System.out.println("The Log Flag ------------>"+bLog_msg);
			 System.out.println("The News Msg Flag ------->"+bNews_msg);
			
			// The log message takes precedence; when bLog_msg is set the news text is not drawn at
			// all.
			if(bLog_msg)
			{
				String sArray[] =null;
				String sPrint = sLogMessage;
				
				sArray = TokenizeString(sPrint);
				
				g.drawString("Click \"LOG\" for more details ",10,iHeight);
				// Each log line goes 15 pixels below the previous one, under the heading at y=20:
				// line 1 at 35, line 2 at 50. Only lines that fit the 100-pixel-high box stay
				// visible.
				for(int i=1;i<=sArray.length;i++)
				{
					g.drawString(sArray[i-1],10,iHeight+(i*15));	
				}
				return;
			}
			if(bNews_msg)
			{
				try{
				System.out.println("----Message---->"+sNewsMsg);
				}catch(Exception ex)
				{
					System.out.println("--------->"+ex.toString());
				}
				g.drawString("Click on \"AdminMessage\" tab  to read all Admin Messages ",10,iHeight);	
				g.drawString(sNewsMsg,10,iHeight+15);	
			}
			
			
		}
		/**
		 * The container's layout is set to null so the fixed 700x100 size and the given location
		 * hold; removeToolTip restores the saved layout.
		 */
		private void addToolTip(int hor,int ver )
		{
			
			mainContainer.setLayout(null);
			getFontMetrics(owner.getFont());
			
			this.setSize(700,100);
			setLocation(hor,ver);
					
			this.setVisible(false);
			// Inserted at index 0 so it paints above the other children; removeToolTip relies on
			// this by removing child 0.
			mainContainer.add(this,0);
			this.setVisible(true);
			mainContainer.validate();
			repaint();
			shown = true;
		}
		
		public void removeToolTip()
		{
			
			if(shown)
			{
				// Removes whatever child is at index 0, which is this tip only if nothing was
				// added in front of it since.
				mainContainer.remove(0);	
				mainContainer.setLayout(mainLayout);
				mainContainer.validate();	
				
			}
			shown=false;
		}
		/**
		 * Climbs from jbLog's parent to the first Applet or Frame. If neither is found, getParent
		 * returns null and the next instanceof test loops on null, throwing NullPointerException.
		 */
		private void findMainContainer()
		{
			Container parent = owner.getParent();
				
			while((!(parent instanceof Applet)) && (!(parent instanceof Frame)))
				parent = parent.getParent();
			mainContainer = parent ;
			mainLayout = mainContainer.getLayout();
		}
	
		/**
		 * findMainContainer runs only on the first show, so the layout saved for restoring is the
		 * one before the tip was added; later calls just repaint.
		 */
		public void showLog(int horizntl, int verticl)
		{
			if(!shown)
			{
				findMainContainer();
				addToolTip(horizntl,verticl);
			}
			else
				repaint();
		}
	}
	public void addExchangestoMrktStat()
	{
		// Any failure while filling cStat is swallowed, leaving the exchanges added so far in
		// place.
		try{
		
			String sEx ="";
			for(Enumeration enu = oExchanges.elements();enu.hasMoreElements(); )
			{
				sEx = (String)enu.nextElement();
				cStat.addItem(sEx);
			}
		}catch(Exception e)
		{
			
		}
	}
	
	
	/**
	 * Same index-to-action map as OptionPerformed; both switches must be changed together or the
	 * menu and the listener will disagree.
	 */
	public void getOptionSelected()
	{
		int iIndex = lOptions.getSelectedIndex();
		
		if(!sAMOOrder.equals("NO"))
		{
			switch(iIndex)
			{
				case 0 :
							buyOrderWindow(true);
							break;
				case 1 :
							sellOrderWindow(true);
							break;
				case 2 :
							buyOrderWindow(false);
							break;
				case 3 :
							sellOrderWindow(false);
							break;
				case 4 :
							OrderBookWindow("ALL");
							break;
				case 5 :
							tradeBookWindow("ALL");
							break;
				case 6 :
							addScrip();
							break;
				case 7 :
							deleteScrip();
							break;
				case 8 :
							showGraph();
							break;
				case 9 :
							positionReport((String)oExchanges.get(0));
							break;
				case 10:
							RMSholdingReport();
							break;
				case 11:
							rmsReport();
							break;
				case 12:
							NormalBasketOrderWindow(true);
							break;
				case 13:
							PopMboMbpFrame();
							break;
				default:
							break;
			
			}
		}else
		{
			switch(iIndex)
			{
				case 0 :
							buyOrderWindow(true);
							break;
				case 1 :
							sellOrderWindow(true);
							break;
				case 2 :
							OrderBookWindow("ALL");
							break;
				case 3 :
							tradeBookWindow("ALL");
							break;
				case 4 :
							addScrip();
							break;
				case 5 :
							deleteScrip();
							break;
				case 6 :
							showGraph();
							break;
				case 7 :
							positionReport((String)oExchanges.get(0));
							break;
				case 8:
							RMSholdingReport();
							break;
				case 9:
							rmsReport();
							break;
				case 10:
							NormalBasketOrderWindow(true);
							break;	
				case 11:
							PopMboMbpFrame();
							break;
				default:
							break;
						
				}
			
		}
	}

}
