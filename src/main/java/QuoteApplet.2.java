import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet implements ItemListener,TableListener{

	Vector oSetVector;
	public Color cSelectedRow,cNSE;
	public String clntid;
	JSObject win;
	public boolean bIsMbaShowing,bIsMbaValueShowing;
	MWTable table;
	Font fRowFont;
	int ColumnCount;
	public int iPrevRow;
	public int iSelectedRow;
	public JComboBox lPortfolios,lOptions;
	public Hashtable oScripMap,oColumns,oProductType;
	String sServletPath="";
	public JButton jbCol;
	JMenuItem item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,
	item11,item12,item13,item14,item15,item16,item17,item18;
	JComboBox jcHeight=new JComboBox();
	JCheckBox jcGrid=new JCheckBox("Grid Lines");
	JCheckBox jcLog=new JCheckBox("Log");
boolean bLog=false;
boolean bLogPopup=true;
boolean bcolumn=false;
public LogWindow log=null;
test t;
public Vector oExchanges=new Vector(); 
public Vector oProducts=new Vector(); 
public Vector oOrderType=new Vector();
String sEnabledProdTypes;
String sAMOOrder="YES";
public int check_count=0;
public String HoldingText="";
public String sConfigLimits;
          Cipher desCipher = null;
          Cipher encCipher = null;         
          public CipherOutputStream co;
		  public GZIPOutputStream gz;
          public CipherInputStream ci ;  
          public GZIPInputStream  gi;  
          public String sZipConfig;

  void setTableRowHeight()
  {      
		table.iRowHeight=Integer.parseInt((String)jcHeight.getSelectedItem());
		table.bRowHeight=true;
		table.repaint();
       }
   void setLog()
  {  
  if(jcLog.isSelected()==true)
  	{
  	  bLogPopup=true;
	  
   }
 else
     {
  	bLogPopup=false;
	}
 
  }
 void setGrid()
  {  
  if(jcGrid.isSelected()==true)
  	{
  	  table.setGridOn(true);
          table.setGridColor((Color)jbCol.getBackground());	   
	  table.repaint();
  }
 else
     {
  	table.setGridOn(false);
	table.repaint();
     }
  } 
  /**
   * The cNSE background is applied to row -1 and the selection colour to the current iSelectedRow.
   * The iRow argument is not used.
   */
  public void tableDefaultSelect(int iRow)
  {
	  try {
		  table.setRowBackground(-1, cNSE);
		  table.setRowBackground(iSelectedRow, cSelectedRow);
		  iPrevRow = iSelectedRow;
	  }
	  catch (Exception ex)
	  {
	  }
  }
	  
     public Hashtable getColumnAsHash()
	 {
                 Hashtable colmn = new Hashtable();
                try
                {

		String hName[]=table.getHeader();
		for(int i=0;i<hName.length;i++)
		{
		  int temp=table.getColumnWidth(i);
		  Integer in=new Integer(temp);
		  String s=in.toString();
		  colmn.put(hName[i],s);
                             }
		}catch(Exception e){System.out.println(e);e.printStackTrace();}

   return colmn;  
          }
       /**
        * Returns a two-element vector: element 0 maps column name to width (widths as decimal
        * strings), and element 1 lists column names in display order. If the live table cannot be
        * read, both values come from readColumnWidth() instead.
        */
       public Vector readColumns() 
	{
                Hashtable col  = new Hashtable();
                Vector colname = new Vector();
		
                try 
		{
                       
			col = getColumnAsHash();
			
		String hName[]=table.getHeader();
		for(int i=0;i<hName.length;i++)
		{
			colname.add(hName[i]);
		}
                    
                } 
		 catch (Exception e) 
		{
				
                        Vector oColVH  = readColumnWidth();
                        col  = (Hashtable)oColVH.elementAt(0);
                        colname = (Vector)oColVH.elementAt(1);
                                
                }
                Vector finalcol = new Vector();
                finalcol.addElement(col);
                finalcol.addElement(colname);
				for(int w=0;w<colname.size();w++)
				{
					System.out.println("colName is --->"+colname.elementAt(w));
				}
                return finalcol;
        }
	  /**
	   * Only one column dialog is kept. If one is still showing, it is disposed of before a new
	   * one is built with freshly read columns.
	   */
	  void colAddRemButton_actionPerformed(ActionEvent e) 
	{
          try
			{
			  Vector col = new Vector();
			  col = readColumns();
         	  if(!bcolumn)
              	  {            
				t=new test(this,getCodeBase(),clntid,col,table);
				t.setSize(460,330);
                                bcolumn=true;
				t.setVisible(true);
	     	}
               else if(bcolumn)
		   {
			   if(t.isShowing())
                	   {
				 t.dispose();
			   }
	 		t=new test(this,getCodeBase(),clntid,col,table);
			t.setSize(460,330);
        		t.setVisible(true);
		}	
           }
     catch(Exception ex)
	   {
		  ex.printStackTrace();
	   }
    }
	/**
	 * The AMO entries are added only when sAMOOrder is "YES", and RMS Limits only when
	 * sConfigLimits is not "YES". The item indices therefore shift with the configuration, so
	 * callers must not rely on fixed positions. sConfigLimits must be set before this runs.
	 */
	public void setOptions(){
		lOptions.addItem("Buy Order  (F1,+)");
		lOptions.addItem("Sell Order   (F2,-)");
		if(sAMOOrder.equals("YES"))	{
		lOptions.addItem("AMBuyOrder   Ctrl+F1");
		lOptions.addItem("AMSellOrder  Ctrl+F2");
			}
		lOptions.addItem("Order Book     F3");
		lOptions.addItem("Trade Book     F8");
		lOptions.addItem("Add Scrip        F4");
		lOptions.addItem("Del Scrip         DEL");
		lOptions.addItem("IDayGraph      F10");
		lOptions.addItem("Position       F12");
		lOptions.addItem(HoldingText+"   F9");
		if(!sConfigLimits.equals("YES")){
			lOptions.addItem("RMS Limits       F11");
		}
		lOptions.addItem("NormalBasket Order");
		lOptions.addItem("MBP   F6");
		
	}
/**
 * destroy() is called before the page's SessionExp function, and its failures are ignored so that
 * the page is still told the session has expired.
 */
public void CallLogOut(){

 try
{
Object[] oObject=new Object[1];
           
	try
	{
		destroy();
	}catch(Exception e){}

win.call("SessionExp",oObject);

}catch(Exception ex){
	ex.printStackTrace();
}

}

 void colorButton_actionPerformed(ActionEvent e) 
 	{
         shortcut_action();
	}
	void AllocateFunds()
{
try
{

	Object[] oObj=new Object[1];
	oObj[0] = clntid;
	win.call("AllocateFund", oObj); 
	
 }
catch (JSException je)
{
}
}

void Logout_Performed(ActionEvent ae) 
{
	
	try
{
Object[] oObject=new Object[1];
           
	try
	{
		destroy();
	}catch(Exception e){}

win.call("SessionExp",oObject);

}catch(Exception ex){
	ex.printStackTrace();
}
}
   /**
    * EXCHANGES is a '|'-separated list. A missing parameter makes the tokenizer throw, and the
    * exception is swallowed, leaving the list empty. Calling the method again appends duplicates.
    */
   void getExchangesEnabled()
  {
	 try
	{	
	    StringTokenizer sTokens = new StringTokenizer(getParameter("EXCHANGES"),"|");
            while(sTokens.hasMoreTokens())
	    oExchanges.add(sTokens.nextToken());
	}catch(Exception e){}
  }
  void getProductsEnabled()
  {
   try
	{
	StringTokenizer sTokens = new StringTokenizer(getParameter("PRODUCTS"),"|");
            while(sTokens.hasMoreTokens())
	oProducts.add(sTokens.nextToken());
  }catch(Exception e){}
 }
 void getOrderTypeEnabled()
  {
    try
	{
	     StringTokenizer sTokens = new StringTokenizer(getParameter("ORDERTYPE"),"|");
            while(sTokens.hasMoreTokens())
	oOrderType.add(sTokens.nextToken());

	}catch(Exception e){}
  }
  
   /**
    * sEnabledProdTypes has the form "products:exchange~products:exchange". The map is keyed by
    * exchange, so a repeated exchange keeps only the last product list. An entry without a ':'
    * throws an exception that ends parsing, and the entries parsed before it are kept.
    */
   void getProductTypesEnabled()
  {
        try
       { 
	StringTokenizer sTokens = new StringTokenizer(sEnabledProdTypes,"~"); 
	while(sTokens.hasMoreTokens())
	{
	StringTokenizer sTokens1=new StringTokenizer(sTokens.nextToken(),":");
	String Prod_list=sTokens1.nextToken();
	String Exchange=sTokens1.nextToken();
	oProductType.put(Exchange,Prod_list);
	}
       }catch(Exception e){}
} 
   public  void log_actionPerformed(ActionEvent e)
   {		
		
		if(!bLog)
                {
			log=new LogWindow(this);
			log.setVisible(true);
			bLog=true;
                       
		}
		else
		{
			if(log.isShowing())
			{
				log.dispose();
			}
			log=new LogWindow(this);
			log.setVisible(true);
		}
	}
	
	/**
	 * A failure to open the connection is only printed, and the setters that follow then throw.
	 * That exception is also printed, so the method can return null, and callers then fail on the
	 * first use of the result.
	 */
	private URLConnection getServletConnectionToSave() throws MalformedURLException, IOException
	{
                
		URLConnection con=null;
		try{
		URL ul=new URL(sServletPath);
		// The servlet name is resolved relative to sServletPath, so that path must end in '/' for
		// the name to be appended rather than replace its last segment.
		URL urlServlet=new URL(ul,"NESTSetGridColourSettings");
                try	
			{
			con=urlServlet.openConnection();
			}
			catch(Exception ex)
			{
			  System.out.println("NESTSaveGridColourSetting"+ex);
			}
		 con.setDoInput(true);
		 con.setDoOutput(true);  
		 con.setUseCaches(false); 	
		 con.setRequestProperty("Content-Type","application/x-java-serialized-object");
		}
		catch(Exception e){System.out.println(e);}
		 return con; 
	}
	private URLConnection getServletConnectionToReadColumns() throws MalformedURLException, IOException
	{
                
		URLConnection con=null;
		try{
		URL ul=new URL(sServletPath);
		URL urlServlet=new URL(ul,"NESTGetColumns");
                try	
			{
			con=urlServlet.openConnection();
			}
			catch(Exception ex)
			{
			  System.out.println("NESTGetColumns"+ex);
			}
		 con.setDoInput(true);
		 con.setDoOutput(true);
		 con.setUseCaches(false);
		 con.setRequestProperty("Content-Type","application/x-java-serialized-object");
		}
		catch(Exception e){System.out.println(e);}
		 return con; 
	}
public void refreshPortfolio()
{
	refreshMarketWatch();
}
	public  void saveSetting()
	{
               SessionCheck();
                check_count=0;
				String oResult="";
		   try	
			{
                           // These calls act on the streams left over from the previous save. Any
                           // failure, including reset() on a stream that does not support it, is
                           // ignored on purpose so that a fresh set of streams can be built below.
                           try {
                               co.flush();
                               gz.flush();
                               ci.reset();
                               gi.reset();
                           }
                           catch(Exception e){}
                         
			   // oSetVector is rebuilt on every save, so each request carries only the settings
			   // gathered by SaveGridSize. saveRowOrder also appends to this vector, but it is not
			   // called here.
			   oSetVector  = new Vector(); 
                           SaveGridSize();
                           URLConnection urlCon=getServletConnectionToSave();
                           OutputStream outstream = (OutputStream)urlCon.getOutputStream();
                           ObjectOutputStream oos ;
                           // with sZipConfig "YES" the settings travel encrypted and gzipped
                           if(sZipConfig.equals("YES"))
                            {
                               // Wrapping order matters: objects are serialized into gzip, and the
                               // gzip output is encrypted. Reversing the order on one side only
                               // would leave the other side unable to decode the body.
                               co = new CipherOutputStream(outstream,desCipher);
                               gz = new GZIPOutputStream(co);
                               oos=new ObjectOutputStream(gz);
                            }
                           else{
                                oos=new ObjectOutputStream(outstream);
                           }
			   oos.writeObject(oSetVector);
			   oos.flush();
			   // Closing the ObjectOutputStream also closes gz, co and the connection's output
			   // stream under it. The flush and close calls that follow therefore act on streams
			   // that are already closed, and any exception they throw ends up in the catch below.
			   oos.close();
                           if(sZipConfig.equals("YES"))
                           {
                              co.flush();
                              co.close();
                              gz.flush();
                              gz.close();
                           }
			   // The reply stream is read back through the same wrapping as the request: decrypt
			   // with encCipher, then gunzip, then deserialize. The reply object itself is never
			   // read; the ObjectInputStream is opened only so its stream header is consumed
			   // before everything is closed.
			   InputStream instr = (InputStream)urlCon.getInputStream();
                           ObjectInputStream inputFromServlet;
                           if(sZipConfig.equals("YES"))
                           {
                              ci = new CipherInputStream(instr,encCipher);
                              gi = new GZIPInputStream(ci); 
                              inputFromServlet = new ObjectInputStream(gi);
                           }
                          else
						  {
						   inputFromServlet = new ObjectInputStream(instr);
				          }
                           inputFromServlet.close();
                           if(sZipConfig.equals("YES"))
                           {
                              gi.close();
                              ci.close(); 
                           }
			   instr.close();
			} 
                       catch (Exception e) 
			{
		
                    System.out.println("exec-qa "+e.toString());
		    oResult=" Error  while  Saving    "+e;
                    
                    
		}
	}
	/**
	 * Appends three items to oSetVector: the client id, the tag "FONT" and one '*'-separated
	 * settings string. For example, with row height 20, a plain 12-point Dialog font, a black grid
	 * that is on and no cell background, the string is "20*Dialog*0*12*0|0|0*1*0". Any exception
	 * stops the method part-way, and the vector then holds only the items added before it.
	 */
	void SaveGridSize()
	{
	  try
	  {
                  oSetVector.add(clntid);
                  oSetVector.add("FONT");
		String send_size=new StringBuilder().append(table.iRowHeight).toString();
		String send_rfontNm=(String)((Font)table.getFont("rowFont")).getName();
		String send_rfontSt=new StringBuilder().append(new Integer(table.getFont("rowFont").getStyle())).toString();
		String send_rfontSz=new StringBuilder().append(new Integer(table.getFont("rowFont").getSize())).toString();
		Color sGridColor=(Color)table.getGridColor();
		// The grid colour is written as "r|g|b" in 0..255 decimal, using '|' so it cannot clash
		// with the '*' field separator.
		String sColorvalue=String.valueOf(sGridColor.getRed())+"|"+String.valueOf(sGridColor.getGreen())+"|"+String.valueOf(sGridColor.getBlue());
                String s="0";
                if(table.isGridOn())	
		  s="1";
        String  sBgcolor="0";
		if(table.cellBGColor)
			sBgcolor="1";
		String SAll_Set=send_size+"*"+send_rfontNm+"*"+send_rfontSt+"*"+send_rfontSz+"*"+sColorvalue+"*"+s+"*"+sBgcolor;		
		System.out.println("Sall_Set--------->"+SAll_Set);
		  oSetVector.add(SAll_Set);
	   }
	   catch(Exception ex){System.out.println("Exception in SaveGridSize()-->"+ex);}
	}
	/**
	 * Each row is stored as [exchange, scrip number, scrip name], looked up in oScripMap by the
	 * key TradeSymbol+Exchange. Inserting at index 0 stores the rows in reverse display order. Any
	 * row whose key is missing from the map raises an exception and drops the whole row set.
	 */
	void saveRowOrder()
	{
		try
		{
			int iRowCount = table.getRowCount();
			Vector oRowSet = new Vector();
			oRowSet.add(clntid);
			oRowSet.add(lPortfolios.getSelectedItem());
			Vector oRows = new Vector();
			for(int iInd=0;iInd<iRowCount;iInd++)
			{
				Vector oTemp = new Vector();
				String sTradeSymb=table.getCell(table.getRowIndex(iInd),((Integer)oColumns.get("TradeSymbol"))).toString().trim();
				String sExch=table.getCell(table.getRowIndex(iInd),((Integer)oColumns.get("Exchange"))).toString().trim();
				CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				oTemp.add(cScripinfo.oExchange);
				oTemp.add(cScripinfo.oScripNo);
				oTemp.add(cScripinfo.oScripName);
				oRows.add(0,oTemp);
				 
			}
		  oRowSet.add(oRows);
		  oSetVector.add(oRowSet);
		}
		catch(Exception ex)
		{
			System.out.println("Error at row saving");
		}
	}
	 public void shortcut_action()
    {
    try
	{
     Vector col = new Vector();
     col = readColumns();
	 if(!bcolumn)
	 {
	  t=new test(this,getCodeBase(),clntid,col,table);
	  t.setSize(460,330);
          bcolumn=true;
	  t.setVisible(true);
	 }
	  else if(bcolumn)
	  {
	   if(t.isShowing())
            {
				
	      t.dispose();
	    }
	 t=new test(this,getCodeBase(),clntid,col,table);
	 t.setSize(460,330);
     t.setVisible(true);
     }
	 }
	 catch(Exception ex){ex.printStackTrace();	}
     }

		class ActionAdapter_popup implements MouseListener 
		{ 
			public ActionAdapter_popup()
			{
			}
			public void mouseReleased(MouseEvent me){}
			public void mouseClicked(MouseEvent me)
			{	
			}
			public void mouseExited(MouseEvent me){}
			public void mouseEntered(MouseEvent me){}
			/**
			 * Only a left-button press acts. Each menu item is compared separately rather than
			 * with else-if, so exactly one branch matches the item that was pressed.
			 */
			public void mousePressed(MouseEvent event) 
			{
				if(event.getButton()==MouseEvent.BUTTON1)
				{
					if(((JMenuItem)event.getSource()).equals(item1))
					{
						buyOrderWindow(true);
					}
					if(((JMenuItem)event.getSource()).equals(item2))
					{
						sellOrderWindow(true);
					}
					if(((JMenuItem)event.getSource()).equals(item5))
					{
						OrderBookWindow((String)table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))));
					}
					if(((JMenuItem)event.getSource()).equals(item6))
					{
						tradeBookWindow((String)table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))));
					}
					if(((JMenuItem)event.getSource()).equals(item7))
					{
						showGraph();
					}
					
					if(((JMenuItem)event.getSource()).equals(item3))
					{
						addScrip();
					}
					if(((JMenuItem)event.getSource()).equals(item4))
					{
						deleteScrip();
					}
					if(((JMenuItem)event.getSource()).equals(item8))
					{
						
						rmsReport();
					}
					if(((JMenuItem)event.getSource()).equals(item9))
					{
						positionReport((String)table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))));
					}
					if(((JMenuItem)event.getSource()).equals(item10))
					{
						RMSholdingReport();
						
						
					}
					if(((JMenuItem)event.getSource()).equals(item11))
					{
	  					shortcut_action();
					}
					if(((JMenuItem)event.getSource()).equals(item12))
					{
						refreshMarketWatch1();
	  				}
					if(((JMenuItem)event.getSource()).equals(item13))
					{
						NormalBasketOrderWindow(true);
					}
					if(((JMenuItem)event.getSource()).equals(item14))
					{
	  				SpreadOrderEntry();
					}
					if(((JMenuItem)event.getSource()).equals(item15))
					{
	  				SpreadBook();
					}
					if(((JMenuItem)event.getSource()).equals(item16))
					{
	  				System.out.println("Came to If loop");
					PopMboMbpFrame();
	  				
					}
					if(((JMenuItem)event.getSource()).equals(item17))
					{
					    PopMbaFrame();
					}
					if(((JMenuItem)event.getSource()).equals(item18))
					{
	  				  PopMbaValueFrame();
					}
				}
			}
		
		}
 
 
    
  /**
   * The header comes from readColumnWidth(); if that call throws, sMasterColumnList is used
   * instead. The column count is fixed from this header before the MWTable is built, so the two
   * must agree.
   */
  public Table PopulateTable()
  {
	  String asDefaultHeader[];
	  try
	  {
		  Vector oVecColumns = new Vector();
		  Vector oVecs = new Vector();
		  oVecs = readColumnWidth(); 
		  oVecColumns = (Vector)oVecs.elementAt(1);
		  String as[]=new String[oVecColumns.size()];
		  for(int iInd=0;iInd<oVecColumns.size();iInd++)
		  as[iInd] = (String)oVecColumns.get(iInd);
		  asDefaultHeader = as;
	    }
		catch(Exception ex)
	  {
		  asDefaultHeader = new String[sMasterColumnList.length];
		  asDefaultHeader = sMasterColumnList;
          }
		
		ColumnCount = asDefaultHeader.length;
		table=new MWTable(ColumnCount,this);
		table.addTableListener(this);
		table.setFont("rowFont",fRowFont);
		table.setBackground(new Color(214,214,206));
		table.setSelectionMode(1);
                table.setSelectionBackground(cSelectedRow);
                table.setSelectionForeground(java.awt.Color.blue);
		// TABLEHEIGHT must be an integer applet parameter. A missing or non-numeric value throws
		// here, because this call sits outside the try blocks.
		table.setPreferredSize(getSize().width-6,new Integer(getParameter("TABLEHEIGHT")).intValue()-100);
		try{
                table.setHeader(asDefaultHeader);
		SetTableLookAndFeel();
	        }catch(Exception e){}
		return(table);
	}

  /**
   * MBA is offered only for rows whose Exchange cell is "CDS" (compared without case), and only
   * while no MBA frame is open. Any other exchange brings up a warning instead.
   */
  public void PopMbaFrame()
  {
  	if(!bIsMbaShowing)
	   {
	   	if(!table.getCell(iSelectedRow,((Integer) oColumns.get("Exchange"))).toString().equalsIgnoreCase("CDS"))
		  {
		  	warningDialog waring=new warningDialog(this," Please Select  Vaild script to View MBA ");
			waring.setAlwaysOnTop(true);
			waring.setVisible(true);
		       
		  }
		else
		{
			
		PopExchangeMbaFrame(table.getCell(iSelectedRow,(Integer) oColumns.get("Exchange")).toString());
		}
		   	
	   }
  	
  }
  public void PopMbaValueFrame()
  {
	  if(!bIsMbaValueShowing)
	   {
	   	if(!table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange"))).toString().equalsIgnoreCase("CDS"))
		   {
		     try
			 {
			  	warningDialog waring=new warningDialog(this," Please Select Valid script to View MBA ");
			  	waring.setAlwaysOnTop(true);
			  	waring.setVisible(true);
	             
  	           }catch(Exception exv){}
			 }
		  else
		  {
										
		   PopExchangeMbaValueFrame(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString());
		  }
		   	
	   }
  }

}
