/*
 * Builds a basket of normal orders, checks each one, and sends the whole basket to a servlet one
 * order at a time. The upper BasketTopFrame collects one order. The Add path checks it against
 * circuit limits, tick size and board lots, writes it into a fixed-position scratch row, and
 * appends that row to an MWTable. The Place path reads each row back, posts it, and opens a
 * BasketReport with one CBasketResult per order. Shared fields carry the state between steps:
 * circuit data from getCktLimit, the last failure text in validVal, and the running buy, sell and
 * net totals. Baskets can also be saved as pipe-separated lines in a per-account folder and loaded
 * back through the Browse popup. Add, Place and export find each value by its column header name,
 * so the user can reorder columns freely.
 */
import com.omnesys.mw.classes.CBasketResult;
import com.omnesys.mw.classes.CNormalBasketOrder;
import com.omnesys.mw.classes.CScripInfo;
import com.omnesys.mw.gui.Table;
import com.omnesys.mw.gui.TableEvent;
import com.omnesys.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import netscape.javascript.JSObject;

/**
 * One frame instance holds all basket state in plain fields. That state includes the row count,
 * the totals, the current order and the circuit data. Adding, placing, exporting and resetting
 * therefore all work on the same instance. It is also the TableListener of its own table, so
 * column drags call back into headerDropped. The keyboard shortcuts in use come from the two inner
 * adapter classes that jbinit attaches, not from the KeyListener methods of this class.
 */
public class NormalBasket extends Frame implements TableListener,KeyListener
{

    /**
     * Applet context shared with the rest of the program. Code here reads from it the session
     * check, account and login ids, the FlagLots setting, the confirmation parameter, the password
     * flag, the scrip map and the servlet helper. The helper is used both for the circuit lookup
     * and for placing orders.
     */
    QuoteApplet qApp;
    BasketReport basketreport;
    JSObject win;
     HashMap hTrdsym_Brdlt=new HashMap();
     int iLotQty=0;

    /**
     * Number of rows now in the basket, and also the index where the next row is written. Add and
     * import raise it by one per row, reset sets it to 0, and Place and export loop from 0 up to
     * it. The table row count is not consulted for this.
     */
    int nthOrder=0;
    /**
     * Row highlight tracking for tableDefaultSelect. -1 means no row has been highlighted yet, so
     * the first call has no earlier highlight to clear.
     */
    int iSelectedRow=0;
    int iPrevRow=-1;
    int iRowCount=0;
    /**
     * Running totals shown in the bottom boxes. Quantities are sums of row quantities and values
     * are sums of quantity times price. Net quantity is buy minus sell, while net value is sell
     * minus buy, so a basket of only buys shows a negative net value.
     */
    float fNetVal=0;
    int iNetQty=0;
    float fBuyVal=0;
    int iBuyQty=0;
    float fSellVal=0;
    int iSellQty=0;
    /**
     * Board lot size copied from TopFrame at the start of every Add. ValidQty and ValidDiscQty use
     * it as the divisor and the minimum when a segment is flagged for whole lots.
     */
    int iBrdltqty=0;
    String sClient;
    String sExch;
    /**
     * Trade side as "B" or "S". The constructor sets it first, and the trade type combo changes it
     * later. Every new row copies it into the TransType column, and Update_BV_SV_NV uses it to
     * choose buy or sell totals.
     */
    String sType;
    /**
     * Side code derived from sType by setTradeValues: "3" for a buy and "4" otherwise.
     * ValidTrigPrice maps it back to Buy or Sell to decide on which side of the price the trigger
     * must lie.
     */
    String sBuySell="";
    String sValid="";
    String sTouchlineInfo=null;
    /**
     * Text of the most recent failed check. Each validator writes it just before returning false,
     * and addAction_Performed shows it in the warning dialog.
     */
    String validVal;
    /**
     * Circuit limits, tick size and decimal precision for the scrip of the current order,
     * refreshed by getCktLimit on every Add. "NO_DATA" in either limit skips the range check, and
     * "NO_DATA" as tick size skips the tick-multiple check. A failed lookup leaves whatever values
     * were stored before.
     */
    String lowPriceRange="NO_DATA";
    String highPriceRange="NO_DATA";
    String sTickSize="NO_DATA";
    /**
     * Number of decimal places used to scale price and tick size to whole units before the
     * remainder test. It stays 2 until a circuit lookup replaces it.
     */
    String sDec_precision="2";
    String sBasketpro;
    String sEx;
    String filenm;
    BasketTopFrame TopFrame;
    String sScrip_jcall;
    String Scrip_temp;


    /**
     * Canonical column order. oSubmitString, the sToPlace array of Place, the sTowrite array of
     * export and each imported line all use these positions. The live table may show the same
     * columns in a different order after a header drag.
     */
    String sTable_header[]= {"Exchange","TradingSymbol","ActId","TransType","Validity","Qty","Price","OrderType","TrigerPrice","DiscQty","LoginId","OrderMode","ProdCode","GoodTillDate"};
    int colnum=sTable_header.length;
    /**
     * Scratch row for Add, indexed like sTable_header and reused on every call. Slot 0 is cleared
     * before each build, so when no build runs there is nothing to append.
     */
    String oSubmitString[] = new String[colnum];
    CScripInfo cscrip;
    Object [] aObj;
    /**
     * Given by the constructor and written as "true" or "false" into the OrderMode column of each
     * row built here.
     */
    boolean bOrderType,bReturn;
    MWTable basketTable;
    /**
     * Order being checked. TopFrame.GetAllValues replaces it on each Add. ValidPrice,
     * ValidValidity, ValidDiscQty and ValidTrigPrice all read its order type, quantity or price,
     * so those checks depend on this object being refreshed first.
     */
    CNormalBasketOrder cOrder = new CNormalBasketOrder();

    JPanel jMainPanel=new JPanel();
    JPanel jB1=new JPanel();
    JPanel jB2=new JPanel();
    JPanel jBottompanel=new JPanel();
    BorderLayout borderlayout = new BorderLayout();
    FlowLayout flowLayout=new FlowLayout();
    GridLayout gridLayout=new GridLayout(2,1);
    Dimension screenSize;
    Dimension frameSize;
    Vector oSeries=new Vector();
    Vector oTradeDel=new Vector();
    Vector oValidity=new Vector();
    Vector oscrips=new Vector();
    Vector oSubmit;
    Vector oBasketpro;

    JLabel jlTotalBask=new JLabel("Total");
    JLabel jlBuyVal=new JLabel("BuyVal");
    JLabel jlBuyQty=new JLabel("BuyQty");
    JLabel jlSellVal=new JLabel("SellVal");
    JLabel jlSellQty=new JLabel("SellQty");
    JLabel jlNetVal=new JLabel("NetVal");
    JLabel jlNetQty=new JLabel("NetQty");
    JLabel jlExpiryDate,jlOption,jlInstrument,jlStrikePrice;
    JTextField jtBrowse=new JTextField();
    JTextField jtTotal=new JTextField();
    JTextField jtBuyVal=new JTextField();
    JTextField jtBuyQty=new JTextField();
    JTextField jtSellVal=new JTextField();
    JTextField jtSellQty=new JTextField();
    JTextField jtNetVal=new JTextField();
    JTextField jtNetQty=new JTextField();
    JButton jbReset = new JButton("Reset");
    JButton jbPlace = new JButton("Place");
    JButton jbExport = new JButton("Export");
    JButton jbAdd=new JButton("Add");
    JButton jbBrowse=new JButton("Browse");
    Color cButtonSell=new Color(248,185,182);
    Color cButtonFore=Color.WHITE;
    Color cButtonBuy=new Color(231,231,254);
    /**
     * Background colour for the current side, chosen by setTradeValues and spread over every panel
     * so the whole window shows the side.
     */
    Color cBackground;
    /**
     * Keeps the applet, side, scrip data and order mode, then builds and places the window. Any
     * exception during building is printed and swallowed, so the caller still gets a frame even if
     * only part of it was set up.
     */
    public NormalBasket(QuoteApplet oQ,String cType,String sTouchLine,Object[] aObject,boolean bOrderTp)
    {
        qApp=oQ;

        sType=cType;
        aObj=aObject;
        bOrderType=bOrderTp;
        System.out.println("Order Type is---->."+sType);


        try
        {
            System.out.println("Inside try.");

            // Has to run before the size is read. jbinit, through window_Setup, gives the frame
            // the 1160 x 425 size that getSize returns two lines below.
            jbinit();
            Toolkit tKit = Toolkit.getDefaultToolkit();
            screenSize=tKit.getScreenSize();
            frameSize=new Dimension(1160,425);
            frameSize=getSize();
            System.out.println("framesize"+frameSize);
            // Places the window left of and above centre. With a 1920 x 1080 screen and the 1160 x
            // 425 frame, x is (1920 - 1160) / 3 - 10 = 243 and y is (1080 - 425) / 3 + 180 - 100 =
            // 298. Integer division drops the remainders.
            setLocation((screenSize.width-frameSize.width)/3-10,(screenSize.height-frameSize.height)/3+180 -100);
            setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the window in dependency order. sExch is read from aObj before BasketTopFrame is
     * created with it. The table exists before Basket_Table_Setup styles it. TopFrame exists
     * before setTradeValues colours its panels and before listeners are attached to its fields.
     * aObj must hold at least 14 elements, since element 13 is printed below.
     */
    void jbinit()
    {
        System.out.println("Inside jbinit");
        add(jMainPanel);
        // Provisional size only; window_Setup raises the height to 425 later in this method.
        setSize(1160,400);
         // Closing the window only disposes this frame. The rows and totals in the basket are
         // neither sent nor saved.
         this.addWindowListener(new WindowAdapter()  {
                         public void windowClosing(WindowEvent we)  {
                            dispose();
                         }
         });
        // The first scrip element is taken as the exchange code. Each Add later replaces it with
        // cOrder.Exchange, so the form's choice wins once orders are added.
        sExch=(String)aObj[0];

       jMainPanel.setLayout(borderlayout);
       jMainPanel.setPreferredSize(new Dimension(1150,400));

       basketTable =new MWTable(colnum,this);
       Basket_Table_Setup();

       // TopFrame holds the entry fields, the validity and GTD controls, the today, expiry and
       // seven-day calendars, and the symbol-to-token map. addAction_Performed and valid_Validity
       // read all of these.
       TopFrame=new BasketTopFrame(aObj,sType,sTouchlineInfo,qApp,sExch);
       jBottompanel.setSize(1150,100);
       basketTable.setSize(1150,210);
       TopFrame.setPreferredSize(new Dimension(1150,92));

       window_Setup();
       // Needs TopFrame to exist, since it colours TopFrame's panels for the starting side and
       // sets sBuySell before any trigger check runs.
       setTradeValues();
       Bottom_WindowSetup();

       basketTable.addTableListener(this);
       // Selecting BUY sets sType to "B", and any other entry is treated as a sell. setTradeValues
       // then updates sBuySell and the colours. Rows added afterwards carry the new side, and
       // trigger checks compare in the new direction.
       TopFrame.jcTradeType.addActionListener(new ActionListener()
       {

                   public void actionPerformed(ActionEvent e)
                   {
                                String sTrade1=((String)TopFrame.jcTradeType.getSelectedItem()).trim();
                                System.out.println("Trade type--->"+sTrade1);
                                if(sTrade1.equals("BUY"))
                                {
                                    sType="B";
                                }
                                else
                                {
                                    sType="S";
                                }
                                 System.out.println("Trade type--->"+sType);
                                 System.out.println("Action listener for Tradetype");
                                setTradeValues();
                   }
         });
        jbAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                       // Add goes through the same path as the Enter shortcut on the entry fields,
                       // so the validation and warnings are identical.
                       addAction_Performed();
            }
        });
        jbPlace.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                qApp.bLogmsg=true;
                PlaceAction_Performed();
            }
        });

        jbReset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Reset clears rows and totals without asking, and nothing about the basket is
                // kept.
                reset_action_prfrmd();

            }
        });
        jbExport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ex)
            {
                export_action_prfrmd();
            }
        });

        jbBrowse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ex)
            {
                Browse_axnPrfrmd();
            }
        });


        // The function-key adapter is attached to the frame, the table, both button panels, the
        // main panel and every button. F1, F2 and Escape therefore work wherever focus rests in
        // the lower part of the window.
        addKeyListener(new shortcut_KeyAdapter());
        basketTable.addKeyListener(new shortcut_KeyAdapter());
        jbAdd.addKeyListener(new shortcut_KeyAdapter());
        jB1.addKeyListener(new shortcut_KeyAdapter());
        jB2.addKeyListener(new shortcut_KeyAdapter());
        jMainPanel.addKeyListener(new shortcut_KeyAdapter());

        jbBrowse.addKeyListener(new shortcut_KeyAdapter());

        jbExport.addKeyListener(new shortcut_KeyAdapter());
        jbPlace.addKeyListener(new shortcut_KeyAdapter());
        jbReset.addKeyListener(new shortcut_KeyAdapter());
        // Entry fields get the Enter adapter, so pressing Enter in the price, disclosed quantity,
        // total quantity or trigger field adds the order just as the Add button does.
        TopFrame.jtPrice.addKeyListener(new veryshortcut_KeyAdapter());
        TopFrame.jtDiscQty.addKeyListener(new veryshortcut_KeyAdapter());
        TopFrame.jtTotalQty.addKeyListener(new veryshortcut_KeyAdapter());
        TopFrame.jtTrigerPrice.addKeyListener(new veryshortcut_KeyAdapter());
        // The Add button carries both adapters, so Enter on it adds, F1 or F2 on it switches side,
        // and Escape closes from either.
        jbAdd.addKeyListener(new veryshortcut_KeyAdapter());
        System.out.println("object++++++++"+aObj[13]);
        System.out.println("object++++++++"+aObj[0]);



        basketTable.setBackground(new Color(204,206,157));

        basketTable.setForeground(Color.BLACK);

        // Final layout: order form on top, basket table in the centre, and buttons with totals at
        // the bottom.
        jMainPanel.add(TopFrame,"North");
        jMainPanel.add(basketTable,"Center");
        jMainPanel.add(jBottompanel,"South");
        this.setVisible(true);
        this.setResizable(false);
        this.setTitle("Basket orders. . .");

    }

    /**
     * Sets the final frame size of 1160 x 425, replacing the 400 height set earlier in jbinit. The
     * constructor computes the window position from this size.
     */
    public void window_Setup()
    {
        setSize(1160,425);

    }


   /**
    * Any sType other than "B" takes the sell branch. Both branches colour the same set of panels,
    * so the colour changes completely whichever side was shown before.
    */
   void setTradeValues()
   {
       if(sType.equals("B"))
        {
           sBuySell="3";
           cBackground=new Color(168,168,255);
           jMainPanel.setBackground(cBackground);
           TopFrame.jMain.setBackground(cBackground);
           TopFrame.jPExch.setBackground(cBackground);
           TopFrame.jPScripName.setBackground(cBackground);
           TopFrame.jPPCode.setBackground(cBackground);
           TopFrame.jPValidity.setBackground(cBackground);
           TopFrame.jPDiscQty.setBackground(cBackground);
           TopFrame.jPPrice.setBackground(cBackground);
           TopFrame.jPTotalQty.setBackground(cBackground);
           TopFrame.jPTrigerPrice.setBackground(cBackground);
           TopFrame.jPTradeType.setBackground(cBackground);
           TopFrame.jPOrderType.setBackground(cBackground);
           TopFrame.jPSearch.setBackground(cBackground);
           TopFrame.jPList.setBackground(cBackground);
           TopFrame.jPDates.setBackground(cBackground);
           TopFrame.jPCbut.setBackground(cBackground);
           jB1.setBackground(cBackground);
           jB2.setBackground(cBackground);
           jBottompanel.setBackground(cBackground);
           TopFrame.setBackground(cBackground);
        }
        else
        {
           sBuySell="4";
           cBackground=new Color(225,0,0);
           jMainPanel.setBackground(cBackground);
           TopFrame.jMain.setBackground(cBackground);
           TopFrame.jPExch.setBackground(cBackground);
           TopFrame.jPScripName.setBackground(cBackground);
           TopFrame.jPPCode.setBackground(cBackground);
           TopFrame.jPValidity.setBackground(cBackground);
           TopFrame.jPDiscQty.setBackground(cBackground);
           TopFrame.jPPrice.setBackground(cBackground);
           TopFrame.jPTotalQty.setBackground(cBackground);
           TopFrame.jPTrigerPrice.setBackground(cBackground);
           TopFrame.jPTradeType.setBackground(cBackground);
           TopFrame.jPOrderType.setBackground(cBackground);
           TopFrame.jPSearch.setBackground(cBackground);
           TopFrame.jPList.setBackground(cBackground);
           TopFrame.jPDates.setBackground(cBackground);
           TopFrame.jPCbut.setBackground(cBackground);
           jMainPanel.setBackground(cBackground);
           jB1.setBackground(cBackground);
           jB2.setBackground(cBackground);
           jBottompanel.setBackground(cBackground);
           TopFrame.setBackground(cBackground);

        }
   }
   /**
    * Checks the price text in stages and stops at the first failure, leaving its message in
    * validVal. The stages are character set and length, then zero handling by order type, then the
    * circuit range, then the tick multiple, using the values getCktLimit stored. Empty text passes
    * the character stage and is accepted only for Market and SL-M orders. The same holds for any
    * text that parses to zero.
    */
   boolean ValidPrice(String num,String sExch)
   {
       boolean chkForPoint=false;
       // Detects a decimal point. The two branches below differ only in the checks that need one.
       for(int i=0;i<num.length();i++)
       {
           if(num.charAt(i)=='.')
              {
                    chkForPoint=true;
                    break;
              }
       }
       if(chkForPoint)
       {
            // Rejects more than seven characters before the point. For example "12345678.5" has
            // its point at index 8 and fails, while "1234567.5" has it at index 7 and passes.
            if( num.indexOf(".")> 7   )
                {
                  validVal="                          Invalid Price";

                  return false;
                }


            // The substring starts at the point, so a length above 3 means more than two decimals.
            // "12.345" gives ".345" of length 4 and is refused everywhere except CDS.
            if( (num.substring(num.indexOf(".")).length() > 3) && !(sExch.equals("CDS"))   )
                {
                  validVal="                         Invalid Price";

                  return false;
                }


            if ( !validPriceValue(num) )
            {
                validVal="                         Invalid Price value ";
                return false;
            }


            // NSE and BSE also cap the whole text at nine characters, the point included.
            // "123456.75" has exactly nine and passes, while "1234567.75" has ten and fails.
            if( (num.length() > 9) && (  ( sExch.equals("NSE") ) || ( sExch.equals("BSE") )  ) )
            {
                  validVal="                           Invalid Price";
                  return false;
            }
       }
       else
       {
            if ( !validPriceValue(num) )
            {
                validVal="                            Invalid Price value ";
                return false;
            }

            if( (num.length() > 9) && (  ( sExch.equals("NSE") ) || ( sExch.equals("BSE") )  ) )
            {
                  validVal="                              Invalid Price";
                  return false;
            }
       }




            // Reached only after the format checks pass. A Market or SL-M order may carry no price
            // at all or a plain "0"; every other order type needs one.
            if ((num.equals("")) || (num.equals("0")) )
            {
               if( cOrder.OrderType.equals("Market")  ||  cOrder.OrderType.equals("SL-M") )
               {
                 return(true);
               }
               else
               {
                   validVal="                                            PRICE can not be 0 ";
                   return false;
               }
            }

            // Catches zero written in other ways, such as "0.00" or "00", and applies the same
            // order-type rule as the plain "0" case above.
            if( Float.parseFloat(num) == 0)
            {
                   if( cOrder.OrderType.equals("Market")  ||  cOrder.OrderType.equals("SL-M") )
                   {
                     return(true);
                   }
                   else
                   {
                        validVal="                                            PRICE can not be 0 ";
                        return(false);
                   }
            }

           // Without both circuit limits the range test is skipped, and only the tick test can
           // still refuse the price.
           if( lowPriceRange.equals(new String("NO_DATA")) || highPriceRange.equals(new String("NO_DATA")) )
           {
                if( !sTickSize.equals(new String("NO_DATA"))  )
                {
                  // compare price and tick size as scaled values to avoid fractional remainders
                  int iDecimal_Precision = Integer.parseInt( sDec_precision.trim() );

                  // Scaling by 10 to the power of the precision turns the test into whole numbers.
                  // Tick 0.05 at precision 2 becomes 5.0. Price 101.25 becomes 10125.0, and 10125
                  // % 5 is 0, so it passes. Price 101.27 becomes 10127, and the remainder 2
                  // refuses it.
                  double ticksize_temp = ( Double.parseDouble(sTickSize) * Math.pow(10,iDecimal_Precision) );
                  double num_temp = ( Double.parseDouble(num) * Math.pow(10,iDecimal_Precision) );
                  NumberFormat formatter = new DecimalFormat("#.00");
                  // Formatting to two decimals and parsing back rounds off binary noise from the
                  // multiplication, such as 10124.999999998. Without it the remainder would not be
                  // exactly zero and a correct price would be refused.
                  String sFormattedPrice=formatter.format(num_temp);
                  num_temp=Double.parseDouble(sFormattedPrice);
                  System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+(num_temp%ticksize_temp));

                  if(  num_temp % ticksize_temp  !=0  )
                  {
                     validVal="Price should be multiple of tick size \t\t(" + sTickSize + ")";
                     return false;
                  }
                  else
                  return true;

                }
                else
                return true;

           }
           else
           {
              // The range is inclusive, so a price equal to either limit passes. The limits are
              // parsed as floats, so the texts the servlet returned must be numeric.
              if((Float.parseFloat(num) < Float.parseFloat(lowPriceRange))  || (Float.parseFloat(num) > Float.parseFloat(highPriceRange)))
              {
                  validVal="                        Price Not Between Ckt Limit          \n Please Enter in Between "+lowPriceRange+"  ---  "+highPriceRange;
                  return(false);
              }
              else
              {
                     // Same scaled tick test as above, run only once the price lies inside the
                     // circuit range.
                     if( !sTickSize.equals(new String("NO_DATA"))  )
                      {
                            int iDecimal_Precision = Integer.parseInt( sDec_precision.trim() );
                            double ticksize_temp = ( Double.parseDouble(sTickSize) * Math.pow(10,iDecimal_Precision) );
                            double num_temp = ( Double.parseDouble(num) * Math.pow(10,iDecimal_Precision) );
                            NumberFormat formatter = new DecimalFormat("#.00");
                            String sFormattedPrice=formatter.format(num_temp);
                            num_temp=Double.parseDouble(sFormattedPrice);
                            System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+(num_temp%ticksize_temp));

                            if(  num_temp % ticksize_temp  !=0  )
                            {
                              validVal="Price should be multiple of tick size \t\t(" + sTickSize + ")";
                              return false;
                            }
                            else
                            return true;

                      }
                     else
                     return true;

              }
           }

  }
 /**
  * Accepts only digits and '.' characters and does not count the points. Empty text returns true,
  * so every caller tests for empty input separately. "12.5" passes and "12a" fails.
  */
 boolean validPriceValue(String inputStr)
  {

  for( int i = 0; i < inputStr.length(); i++ )
  {
    char oneChar = inputStr.charAt( i );

    // The three bounds are rebuilt on every pass of the loop. They equal the character literals
    // '0', '9' and '.'.
    char  comp = ( new String("0")).charAt(0) ;
    char comp1 = ( new String("9")).charAt(0);
    char comp2= ( new String(".")).charAt(0);
    if ( !( (  (oneChar >= comp )  &&  (oneChar  <= comp1 )  )  || (oneChar==comp2) )   )
    {
       return false;
    }
  }
  return true;
  }


/**
 * Only IOC combined with either stop-loss order type is refused. The text is trimmed before
 * comparing, and every other pairing of validity and order type passes.
 */
boolean ValidValidity(String Val)
{
    if(Val.trim().equals("IOC") && cOrder.OrderType.equals("SL-M"))
    {
      validVal="                           Validity can't be IOC for Stop Loss order  ";
      return(false);
    }
    if(Val.trim().equals("IOC") && cOrder.OrderType.equals("SL-L"))
    {
      validVal="                           Validity can't be IOC for Stop Loss order  ";
      return(false);
    }
    return(true);
}

/**
 * Applies the board-lot rule first, but only when the exchange is one of the six codes listed and
 * FlagLots marks its segment as "Weights". After that the general rules apply to every exchange:
 * not empty, not "0", at most nine characters, digits only. The first failure sets validVal and
 * returns false.
 */
boolean ValidQty(String num)
{
       if( sExch.equals("MCXSXFO") || sExch.equals("NFO") || sExch.equals("NCDEX")  || sExch.equals("MCX") || sExch.equals("NSEL") || sExch.equals("MCXSX") )
       {
           // lot-based segments listed as "Weights" need whole board lots
           boolean bFlagq=false;
           String sData;
           String re2="\\,";
           // FlagLots is a comma-separated list of segment|mode pairs and empty entries are
           // skipped. bFlagq is assigned rather than combined, so when a segment appears twice the
           // later entry decides.
           String mySplitResultq[] = qApp.FlagLots.split(re2, -1 );
           for(String s:mySplitResultq)
           {
              sData=s;
            if(!sData.equals(""))
              {
                String[] SplitResult=sData.split("\\|",-1);
                // Each test pairs a segment code with two accepted spellings in sExch: the segment
                // code itself and the display exchange code. Either spelling turns the rule on.
                if(SplitResult[0].equals("ncx_fo") &&  ((sExch.equalsIgnoreCase("ncx_fo"))  || (sExch.equalsIgnoreCase("NCDEX"))))
                {
                  bFlagq=SplitResult[1].equals("Weights");
                }
                if(SplitResult[0].equals("mcx_fo") &&  ((sExch.equalsIgnoreCase("mcx_fo")) || (sExch.equalsIgnoreCase("MCX")))  )
                {
                   bFlagq=SplitResult[1].equals("Weights");
                }
                if(SplitResult[0].equals("dgx_fo") &&  ((sExch.equalsIgnoreCase("dgx_fo")) || (sExch.equalsIgnoreCase("DGCEX"))) )
                {
                  bFlagq=SplitResult[1].equals("Weights");
                }
                if(SplitResult[0].equals("nmc_fo") &&  ((sExch.equalsIgnoreCase("nmc_fo")) || (sExch.equalsIgnoreCase("NMCE"))) )
                {
                  bFlagq=SplitResult[1].equals("Weights");
                }
                 if(SplitResult[0].equals("icx_fo") &&  ((sExch.equalsIgnoreCase("icx_fo")) || (sExch.equalsIgnoreCase("ICEX"))) )
                  {
                      bFlagq=SplitResult[1].equals("Weights");
                  }
                  if(SplitResult[0].equals("nsel_sm") &&  ((sExch.equalsIgnoreCase("nsel_sm")) || (sExch.equalsIgnoreCase("NSEL"))) )
                  {
                      bFlagq=SplitResult[1].equals("Weights");
                  }
                  if(SplitResult[0].equals("mcx_sx") &&  ((sExch.equalsIgnoreCase("mcx_sx")) || (sExch.equalsIgnoreCase("MCXSX"))) )
                  {
                      bFlagq=SplitResult[1].equals("Weights");
                  }
                  if(SplitResult[0].equals("bse_fo") &&  ((sExch.equalsIgnoreCase("bse_fo")) || (sExch.equalsIgnoreCase("BFO"))) )
                  {
                      bFlagq=SplitResult[1].equals("Weights");
                  }
                  if(SplitResult[0].equals("mcx_cmfo") &&  ((sExch.equalsIgnoreCase("mcx_cmfo")) || (sExch.equalsIgnoreCase("MCXSXFO"))) )
                  {
                      bFlagq=SplitResult[1].equals("Weights");
                  }
               }
           }
           // Example with a board lot of 50. A quantity of 120 is above the lot and 120 % 50 = 20,
           // so it fails as not a multiple. 100 passes. 30 is below the lot and fails. Exactly 50
           // matches neither test and passes.
           if(bFlagq && !num.equals("") && num.length() <= 9 && validNum(num))
           {
             // Integer.parseInt is reached only for digit text. Empty or non-numeric text is
             // left to the emptiness and digit checks below.
             if((Integer.parseInt(num))>iBrdltqty)
             {
            if(((Integer.parseInt(num))%iBrdltqty)!=0)
            {
           validVal="        Quantity should be multiple of BoardLotQuantity";
           return false;
           }
            }
            else if((Integer.parseInt(num))<iBrdltqty)
            {
             validVal="          Quantity cannot be less than BoardLotQuantity";
             return false;
            }
        }
        }
        // General rules that every quantity meets, including ones that passed the lot test above.
        if((num.equals(""))||(num.equals("0")) )
        {
             validVal="                                         Quantity can not be 0 ";
            return false;
        }
         else if ( num.length() > 9 )
             {
                validVal="                                          Invalid Quantity";
                return false;

             }

             if( !validNum(num) )
              {
                validVal="                                          Invalid  Quantity  ";
                return false;

              }
        return(true);
}
/**
 * Digits only, with no sign, point or spaces. Empty text returns true, so callers handle empty
 * input before relying on this.
 */
boolean validNum(String inputStr)
  {

  for( int i = 0; i < inputStr.length(); i++ )
  {
    char oneChar = inputStr.charAt( i );

    char  comp = ( new String("0")).charAt(0) ;
    char comp1 = ( new String("9")).charAt(0);
    if ( !(  (oneChar >= comp )  &&  (oneChar  <= comp1 )  )     )
    {
       return false;
    }
  }
  return true;
  }

/**
 * Applies the same board-lot rule as ValidQty, but over five exchange codes, NFO not among them.
 * Then it requires digits only, a value no larger than cOrder.Quantity, and at least 10% of that
 * quantity. Callers send empty or zero disclosed quantities around this method, so it only sees a
 * value the user actually entered.
 */
boolean ValidDiscQty(String num)
{
          if( sExch.equals("MCXSXFO") || sExch.equals("NCDEX")  || sExch.equals("MCX") || sExch.equals("NSEL") || sExch.equals("MCXSX") )
          {
            boolean bFlagq=false;
            String sData;
            String re2="\\,";
            // Reads FlagLots the same way as ValidQty, so the last matching segment entry decides
            // whether whole lots are required.
            String mySplitResultq[] = qApp.FlagLots.split(re2, -1 );
            for(String s:mySplitResultq)
            {
              sData=s;
              if(!sData.equals(""))
              {
                   String[] SplitResult=sData.split("\\|",-1);
                   if(SplitResult[0].equals("ncx_fo") &&  ((sExch.equalsIgnoreCase("ncx_fo"))  || (sExch.equalsIgnoreCase("NCDEX"))))
                   {
                    bFlagq=SplitResult[1].equals("Weights");
                   }
                   if(SplitResult[0].equals("mcx_fo") &&  ((sExch.equalsIgnoreCase("mcx_fo")) || (sExch.equalsIgnoreCase("MCX")))  )
                   {
                    bFlagq=SplitResult[1].equals("Weights");
                   }
                    if(SplitResult[0].equals("dgx_fo") &&  ((sExch.equalsIgnoreCase("dgx_fo")) || (sExch.equalsIgnoreCase("DGCEX"))) )
                   {
                     bFlagq=SplitResult[1].equals("Weights");
                   }
                    if(SplitResult[0].equals("nmc_fo") &&  ((sExch.equalsIgnoreCase("nmc_fo")) || (sExch.equalsIgnoreCase("NMCE"))) )
                   {
                      bFlagq=SplitResult[1].equals("Weights");
                   }
                    if(SplitResult[0].equals("icx_fo") &&  ((sExch.equalsIgnoreCase("icx_fo")) || (sExch.equalsIgnoreCase("ICEX"))) )
                    {
                      bFlagq=SplitResult[1].equals("Weights");
                    }
                    if(SplitResult[0].equals("nsel_sm") &&  ((sExch.equalsIgnoreCase("nsel_sm")) || (sExch.equalsIgnoreCase("NSEL"))) )
                    {
                      bFlagq=SplitResult[1].equals("Weights");
                    }
                    if(SplitResult[0].equals("mcx_sx") &&  ((sExch.equalsIgnoreCase("mcx_sx")) || (sExch.equalsIgnoreCase("MCXSX"))) )
                    {
                      bFlagq=SplitResult[1].equals("Weights");
                    }

                     if(SplitResult[0].equals("bse_fo") &&  ((sExch.equalsIgnoreCase("bse_fo")) || (sExch.equalsIgnoreCase("BFO"))) )
                    {
                      bFlagq=SplitResult[1].equals("Weights");
                    }
                    if(SplitResult[0].equals("mcx_cmfo") &&  ((sExch.equalsIgnoreCase("mcx_cmfo")) || (sExch.equalsIgnoreCase("MCXSXFO"))) )
                    {
                      bFlagq=SplitResult[1].equals("Weights");
                    }
              }
            }
            if(bFlagq)
            {
             if((Integer.parseInt(num))>iBrdltqty)
             {
            if(((Integer.parseInt(num))%iBrdltqty)!=0)
            {
           validVal="     Disc    Quantity should be multiple of BoardLotQuantity";
           return false;
           }
            }
            else if((Integer.parseInt(num))<iBrdltqty)
            {
             validVal="   Disc       Quantity cannot be less than BoardLotQuantity";
             return false;
            }
        }
           }
           if( !validNum(num) )
            {
                validVal="                                          Invalid Disc Quantity  ";
                return false;

            }
            else if( Integer.parseInt(num) > Integer.parseInt(cOrder.Quantity ) )
             {
                validVal="                                      Disc Qty should be lesser than Qty ";
                return(false);
             }
              else if( Double.parseDouble(num) < (Double.parseDouble(cOrder.Quantity) * 0.10) )
               {
                  validVal= "                         Disclosed Qty must be more than 10% of Ordered Qty ";
                  return false;
               }



     return(true);
}

/**
 * Checks the trigger of SL-L and SL-M orders in the same stages as ValidPrice, with a stricter
 * length rule and a side test. For SL-L, a buy trigger must be below the limit price and a sell
 * trigger above it; SL-M skips that test. sBuySell must already hold a side code from
 * setTradeValues. If it holds neither code, no side test runs.
 */
boolean ValidTrigPrice(String num,String exch,String ordType)
{
        String buysell="";
        if(sBuySell.equals("3"))
        buysell="Buy";
        else if(sBuySell.equals("4"))
        buysell="Sell";

        // Empty text passes this character test but is caught by the next one, so a trigger is
        // required for both stop-loss types.
        if ( ! validPriceValue(num) )
      {
           validVal="                                          Invalid Trigger Price value ";
           return false;
      }

       if ( (num.equals("")) || (num.equals("0")) )
      {
            validVal="                                            Invalid Trigger Price ";
           return false;
      }

         if( num.indexOf(".")> 7   )
              {
                  validVal="                                             Invalid Trigger Price";
                return false;
              }
         // The whole text is capped at seven characters. A trigger of "12345.75" has eight and
         // fails, even though ValidPrice would accept the same text as a price.
         if ( num.length() > 7 )
           {
                  validVal="                                             Invalid Trigger Price";
                return false;

           }


         // Catches zero written as "0.00" or similar. Unlike price, a zero trigger is never
         // allowed.
         if( Float.parseFloat(num) == 0)
         {
              validVal="                                           Trigger Price can not be 0 ";
              return(false);

         }
         // For a buy, equality also fails: trigger 100 with price 100 is refused, while 99.95
         // passes. The limit price is parsed here, so for these order types it must be numeric.
         if(!ordType.equals("SL-M"))
         {
           if(buysell.equals("Buy"))
           {
              if((double)(Float.parseFloat(num))>=Float.parseFloat(cOrder.Price))
              {
                validVal="                            Trigger Price should be lesser than Price ";
                return(false);

              }
           }
         }
           // As for a buy, SL-M skips this because its limit price may be blank. For other
           // order types a sell trigger must be strictly above cOrder.Price.
           if(buysell.equals("Sell") && !ordType.equals("SL-M"))
           {
            if((double)(Float.parseFloat(num))<=Float.parseFloat(cOrder.Price))
           {
             validVal="                            Trigger Price should be more than Price ";
             return(false);
           }

           }
              // Range and tick checks reuse the scaled remainder test from ValidPrice. For
              // example, tick 0.05 at precision 2 refuses 99.97, because 9997 % 5 leaves 2.
              if( lowPriceRange.equals(new String("NO_DATA")) || highPriceRange.equals(new String("NO_DATA")) )
              {
                    if( !sTickSize.equals(new String("NO_DATA"))  )
                    {
                      int iDecimal_Precision = Integer.parseInt( sDec_precision.trim() );
                      double ticksize_temp = ( Double.parseDouble(sTickSize) * Math.pow(10,iDecimal_Precision) );
                      double num_temp = ( Double.parseDouble(num) * Math.pow(10,iDecimal_Precision) );
                      NumberFormat formatter = new DecimalFormat("#.00");
                      String sFormattedPrice=formatter.format(num_temp);
                      num_temp=Double.parseDouble(sFormattedPrice);
                      System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+(num_temp%ticksize_temp));
                      if( num_temp % ticksize_temp  !=0  )
                      {
                           validVal="Trigger Price should be multiple of tick size \t\t(" + sTickSize + ")";
                          return false;
                      }
                      else
                      return true;

                    }
                    else
                    return true;

             }
          else
          {
                // Circuit limits are inclusive for the trigger, just as for the price.
                if((Float.parseFloat(num) < Float.parseFloat(lowPriceRange))  || (Float.parseFloat(num) > Float.parseFloat(highPriceRange)))
               {
                       validVal="                    Trigger    Price Not Between Ckt Limit          \n Please Enter in Between "+lowPriceRange+"  ---  "+highPriceRange;
                       return(false);
                }
            else
            {
              if( !sTickSize.equals(new String("NO_DATA"))  )
                {
                  int iDecimal_Precision = Integer.parseInt( sDec_precision.trim() );
                  double ticksize_temp = ( Double.parseDouble(sTickSize) * Math.pow(10,iDecimal_Precision) );
                  double num_temp = ( Double.parseDouble(num) * Math.pow(10,iDecimal_Precision) );
                  NumberFormat formatter = new DecimalFormat("#.00");
                  String sFormattedPrice=formatter.format(num_temp);
                  num_temp=Double.parseDouble(sFormattedPrice);
                  System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+(num_temp%ticksize_temp));
                  if( num_temp % ticksize_temp  !=0  )
                  {
                      validVal="Trigger Price should be multiple of tick size \t\t(" + sTickSize + ")";
                      return false;
                  }
                  else
                  return true;

                }
                else
                return true;
            }
        }

}
    /**
     * Opens the password dialog only while qApp.bFirstTransaction is set. Callers test the flag
     * again as soon as this returns and build the row only if it is clear by then. Any exception
     * from the dialog is swallowed.
     */
    public void ConfirmTransctionCode()
      {

          try
          {

            if(qApp.bFirstTransaction)
            {
               passwordDialog pwDialog=new passwordDialog(this);
               pwDialog.setVisible(true);
            }
          }
          catch(Exception e)
          {

          }

      }

      /**
       * Fetches tick size, upper and lower circuit limits and decimal precision for one scrip
       * token. It stores them in the fields the validators read. The display exchange code is
       * first mapped to a segment code. On any failure the old values stay, so an order may be
       * checked against the previous lookup or the initial "NO_DATA" values.
       */
      public void getCktLimit(String scrip)
      {
          try
          {
            URLConnection con=qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetMrvTickCktLimit");
            Vector vOutToServlet=new Vector();
            String sExc=null;
            // Maps display codes to the segment codes the servlet expects. A code not in this
            // chain leaves sExc null, and null is what gets sent.
            if( sExch.equals("NSE"))
            sExc="nse_cm";
            else if(sExch.equals("BSE"))
            sExc="bse_cm";
            else if(sExch.equals("NFO"))
            sExc="nse_fo";
            else if(sExch.equals("NCDEX"))
            sExc="ncx_fo";
            else if(sExch.equals("MCX"))
            sExc="mcx_fo";
            else if(sExch.equals("CDS"))
           sExc="cde_fo";
           else if(sExch.equals("NMCE"))
           sExc="nmc_fo";
           else if(sExch.equals("ICEX"))
           sExc="icx_fo";
           else if(sExch.equals("DGCX"))
           sExc="dgx_fo";
           else if(sExch.equals("NSEL"))
           sExc="nsel_sm";
           else if(sExch.equals("MCXSX"))
           sExc="mcx_sx";
           else if(sExch.equals("BFO"))
           sExc="bse_fo";
           else if(sExch.equals("MCXSXCM"))
           sExc="mcx_cm";
           else if(sExch.equals("MCXSXFO"))
           sExc="mcx_cmfo";
            // Request layout is [segment code, scrip token], in this order.
            vOutToServlet.add(sExc);

            vOutToServlet.add(scrip);
            Vector vResult=qApp.CommonFunctionQA.sendVectorgetVector(con, vOutToServlet);
            // The reply must list tick size, high limit, low limit and precision in that order.
            // High comes before low, unlike the field declarations.
            sTickSize=(String)vResult.elementAt(0);
            highPriceRange=(String)vResult.elementAt(1);
            lowPriceRange=(String)vResult.elementAt(2);
            sDec_precision=(String)vResult.elementAt(3);
            System.out.println("ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange+",sTickSize:"+sTickSize+",sDec_precision:"+sDec_precision);
          }
          catch(Exception e)
          {

          }

      }


      /**
       * Minimizes the given order frame and then disposes it, all from its constructor. The stored
       * reference is not used again.
       */
      class Dispose
      {

        OrderFrame adaptee;

  Dispose(OrderFrame ada)
  {
      adaptee=ada;
      adaptee.setState(Frame.ICONIFIED);
      adaptee.dispose();
  }

}
@Override
    public void keyTyped(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
@Override
    public void keyPressed(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
@Override
    public void keyReleased(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


/**
 * Builds the bottom area in two rows. The first holds Reset, Export, Place, Add, the file name
 * field, Browse and the read-only order count. The second holds bordered boxes for buy, sell and
 * net totals. Update_BV_SV_NV and reset rewrite those fields; the user cannot edit them.
 */
public void Bottom_WindowSetup()
  {
        JPanel jbuy=new JPanel();
        JPanel jsell=new JPanel();
        JPanel jnet=new JPanel();
        jbuy.setPreferredSize(new Dimension(320,35));
        jsell.setPreferredSize(new Dimension(320,35));
        jnet.setPreferredSize(new Dimension(320,35));
        jlBuyQty.setForeground(Color.BLUE);
        jlBuyVal.setForeground(Color.BLUE);
        jlSellQty.setForeground(Color.RED);
        jlSellVal.setForeground(Color.RED);
        jlNetQty.setForeground(Color.BLACK);
        jlNetVal.setForeground(Color.BLACK);


        jtBuyQty.setForeground(Color.BLUE);
        jtBuyVal.setForeground(Color.BLUE);
        jtSellQty.setForeground(Color.RED);
        jtSellVal.setForeground(Color.RED);
        jtNetQty.setForeground(Color.BLACK);
        jtNetVal.setForeground(Color.BLACK);

        jBottompanel.setPreferredSize(new Dimension(1150,100));
        jB1.setPreferredSize(new Dimension(980,40));
        jB2.setPreferredSize(new Dimension(980,50));
        jbReset.setPreferredSize(new Dimension(90,25));
        jbAdd.setPreferredSize(new Dimension(90,25));
        jbBrowse.setPreferredSize(new Dimension(90,25));
        jbPlace.setPreferredSize(new Dimension(90,25));
        jbExport.setPreferredSize(new Dimension(90,25));

        jtBrowse.setPreferredSize(new Dimension(360,25));
        jtTotal.setPreferredSize(new Dimension(90,25));
        jtNetQty.setPreferredSize(new Dimension(90,25));
        jtNetVal.setPreferredSize(new Dimension(90,25));
        jtBuyQty.setPreferredSize(new Dimension(90,25));
        jtBuyVal.setPreferredSize(new Dimension(90,25));
        jtSellQty.setPreferredSize(new Dimension(90,25));
        jtSellVal.setPreferredSize(new Dimension(90,25));

        jtTotal.setEditable(false);
        jtNetQty.setEditable(false);
        jtNetVal.setEditable(false);
        jtBuyQty.setEditable(false);
        jtBuyVal.setEditable(false);
        jtSellQty.setEditable(false);
        jtSellVal.setEditable(false);

        // Every total starts as the text "0.00", quantities included. The first added row replaces
        // them with whole-number quantity text.
        jtTotal.setText("0.00");
        jtNetQty.setText("0.00");
        jtNetVal.setText("0.00");
        jtBuyQty.setText("0.00");
        jtBuyVal.setText("0.00");
        jtSellQty.setText("0.00");
        jtSellVal.setText("0.00");

        // jBottompanel and jB2 share one FlowLayout instance.
        jBottompanel.setLayout(flowLayout);
        jsell.setBackground(new Color(234,240,247));
        jbuy.setBackground(new Color(234,240,247));
        jnet.setBackground(new Color(234,240,247));
        jsell.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        jbuy.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        jnet.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        jB2.setLayout(flowLayout);
        jB1.add(jbReset);
        jB1.add(jbExport);
        jB1.add(jbPlace);
        jB1.add(jbAdd);
        jB1.add(jtBrowse);
        jB1.add(jbBrowse);
        jB1.add(jtTotal);

        jbuy.add(jlBuyQty);
        jbuy.add(jtBuyQty);
          jbuy.add(new JLabel("    "));
        jbuy.add(jlBuyVal);
        jbuy.add(jtBuyVal);
        jsell.add(jlSellQty);
        jsell.add(jtSellQty);
         jsell.add(new JLabel("    "));
        jsell.add(jlSellVal);
        jsell.add(jtSellVal);
        jnet.add(jlNetQty);
        jnet.add(jtNetQty);
         jnet.add(new JLabel("    "));
        jnet.add(jlNetVal);
        jnet.add(jtNetVal);
        jB2.add(jbuy);
        jB2.add(jsell);
        jB2.add(jnet);

        jBottompanel.add(jB1);
        jBottompanel.add(jB2);


    }
/**
 * Sets the header and colours, then hands over to SetorderTableLookAndFeel and highlights the
 * first row. Errors from the styling calls in the try block are ignored so the frame still opens.
 */
public void Basket_Table_Setup()
    {
      basketTable.setBackground(new Color(204,206,157));
      basketTable.setForeground(Color.BLACK);
      basketTable.setHeader(sTable_header);
      System.out.println("in table set");
        for(int i=0;i<sTable_header.length;i++)
            {
               // SetorderTableLookAndFeel, called below, sets every column's alignment again, so
               // this value does not last.
               basketTable.setColumnAlignment(i,1);
            }
            try {
            for(int i=0;i<sTable_header.length;i++)
            basketTable.setHeaderBackground(i,new Color(204,206,157));
            basketTable.setHeader(sTable_header);
            SetorderTableLookAndFeel(basketTable);
            tableDefaultSelect();
            }
            catch (Exception e) {}


    }
/**
 * Called after a column header is dragged to a new place. Widths are keyed by header name, so
 * reapplying the look keeps each width with its column. Any failure is ignored.
 */
public void headerDropped(TableEvent e, int src, int dest)
{
    System.out.println("============1111===============");
        try {

            SetorderTableLookAndFeel(basketTable);
            System.out.println("============Inside Header dropped===============");
        } catch (Exception e1) {}

    }
/**
 * Reads the header from the table itself, so it works in whatever column order is current. A
 * header not in this list keeps the table's default width.
 */
public void SetorderTableLookAndFeel(Table table1)
    {
        String as1[] = table1.getHeader();
        table1.setEnabled(true);
        table1.setColumnStretchOn(false);
        System.out.println("setting basket table");
        for(int i=0;i<(as1.length);i++)
        {
            table1.setColumnAlignment(i, 0);
            table1.setHeaderBackground(i,new Color(204,206,157));

        }

        String s = null;
        for(int i = 0; i < as1.length; i++)
        {
            s = as1[i];
            System.out.println("=================Inside Table Look and feel===================");
           if(s.equals("Exchange"))
            {
                table1.setColumnWidth(i, 70);
            } else
            if(s.equals("TradingSymbol"))
            {
                table1.setColumnWidth(i, 95);
            } else
            if(s.equals("ActId"))
            {
                table1.setColumnWidth(i, 90);
            } else
            if(s.equals("TransType"))
            {
                table1.setColumnWidth(i, 80);
            } else
            if(s.equals("Validity"))
            {
                table1.setColumnWidth(i, 77);
            } else
            if(s.equals("Qty"))
            {
                table1.setColumnWidth(i, 65);
            } else
            if(s.equals("Price"))
            {
                table1.setColumnWidth(i, 60);
            }
            else
            if(s.equals("OrderType"))
            {
                table1.setColumnWidth(i, 70);
            } else
            if(s.equals("TrigerPrice"))
            {
                table1.setColumnWidth(i, 70);
            } else
            if(s.equals("DiscQty"))
            {
                table1.setColumnWidth(i, 80);
            } else
            if(s.equals("LoginId"))
            {
                table1.setColumnWidth(i, 80);
            } else
            if(s.equals("OrderMode"))
            {
                table1.setColumnWidth(i, 90);
            } else
            if(s.equals("ProdCode"))
            {
                table1.setColumnWidth(i, 80);
            } else
            if(s.equals("GoodTillDate"))
            {
                table1.setColumnWidth(i, 80);
            }

        }

        table1.setGridOn(true);
        // The grid colour is set on basketTable whatever table was passed in; the other calls use
        // the parameter.
        basketTable.setGridColor(new Color(102,102,102));
        table1.setHeaderOn(true);

    }
/**
 * Clears the previous highlight, marks row 0 gray and records it in iPrevRow so the next change
 * knows which row to clear. Table errors are ignored.
 */
public void tableDefaultSelect()
{
        try {
                iSelectedRow=0;
                basketTable.setRowBackground(iPrevRow, Color.BLACK);

            iPrevRow = iSelectedRow;
            basketTable.setRowBackground(iSelectedRow, Color.GRAY);

        } catch (Exception e) {
        }
    }
/**
 * Reads the form into cOrder and refreshes circuit data, then picks a confirmation branch from the
 * applet parameter. It checks every field into oSubmitString and then either appends one row and
 * updates the totals or shows one warning. Every validator runs even after an earlier one fails,
 * so each bValid flag is known at the end. A row is appended only when all checks pass and slot 0
 * was filled.
 */
public void addAction_Performed()
  {

       boolean bValid_all,bValid_price,bValid_validity,bValid_TQty,bValid_TDisc,bValid_Triger,bValid_GTD;
        bValid_all=true;
        bValid_price=true;
        bValid_validity=true;
        bValid_TQty=true;
        bValid_TDisc=true;
        bValid_Triger=true;
        bValid_GTD=true;

        qApp.SessionCheck();
        qApp.check_count=0;
       // The form values, board lot and exchange are copied at each Add, so the lot rules and
       // exchange rules see this order's values rather than those fixed in jbinit.
       cOrder=TopFrame.GetAllValues();
       iBrdltqty=TopFrame.iBrdltqty;
        sExch=cOrder.Exchange;
        CScripInfo scrip=(CScripInfo)qApp.oScripMap.get(cOrder.TradingSymbol+sExch);
        // The token is looked up by trading symbol in TopFrame.hToken. With no entry a null token
        // goes to the circuit lookup.
        String token=(String)TopFrame.hToken.get(cOrder.TradingSymbol);
           // Must run before the validators, which read the tick size, limits and precision this
           // call stores.
           getCktLimit(token);

           // each else-if below consumes one more "|"-separated flag from this parameter
           StringTokenizer confirmTransCode=new StringTokenizer(qApp.getParameter("BseNseNcdexNfoMcxCfo").trim(),"|");
           System.out.println("confirmTransCode:"+qApp.getParameter("BseNseNcdexNfoMcxCfo").trim());
           // A new vector is created on each Add, but only oSubmitString is read afterwards.
           oSubmit=new Vector();
           // Cleared so that a confirmation branch which builds nothing leaves slot 0 null, and
           // the final test then adds no row.
           oSubmitString[0]=null;

           // Flag 1 of the parameter governs NSE. A branch is taken only when its own flag is "1"
           // and the exchange matches. Otherwise the next else-if reads the next flag, because
           // nextToken is the left side of each &&. An order that takes no branch therefore reads
           // all fourteen flags, and the parameter must hold that many. With "1|0|..." an NSE
           // order asks for the password.
           if(confirmTransCode.nextToken().equals("1") && sExch.equals("NSE"))
                  {
                     // If the dialog leaves bFirstTransaction set, nothing below runs, slot 0
                     // stays null and no row is added.
                     ConfirmTransctionCode();
                        if(!qApp.bFirstTransaction)
                          {
           boolean pass = false;
           // The loop body runs once: pass is set true at its end and no path repeats it.
           while(!pass)
           {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 // The side comes from sType, the trade type combo at the moment of Add, not from
                 // the cOrder object read from the form.
                 oSubmitString[3]=sType;

                   // A failed check leaves its slot holding whatever an earlier Add put there.
                   // bValid_all then blocks the row, so such leftover slots never reach the table.
                   if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[4]=cOrder.Validity;
                    }

                  // Quantity is checked before the disclosed quantity, which ValidDiscQty later
                  // compares with cOrder.Quantity.
                  if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[5]=cOrder.Quantity;
                    }

                    // ValidPrice reads cOrder.OrderType, so a Market or SL-M order may pass with
                    // an empty price here.
                    if(   !ValidPrice(cOrder.Price,sExch)    )
                    {
                         bValid_price=false;
                         bValid_all=false;
                    }
                    else
                    {
                        oSubmitString[6]=cOrder.Price;
                    }

                 oSubmitString[7]=cOrder.OrderType;

                    // Only stop-loss orders carry a trigger. Every other order type stores "0" in
                    // the trigger column.
                    if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                    {
                          if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType) )
                       {
                          bValid_Triger=false;
                          bValid_all=false;

                       }
                       else
                       {
                          oSubmitString[8]=cOrder.TriggerPrice;
                       }

                    }
                    else
                    {
                          oSubmitString[8]="0";
                    }


                   // An empty, "0" or zero-valued disclosed quantity is stored as "0" without
                   // calling ValidDiscQty. Only a real value is checked.
                   if( sExch.equals("NFO") )
                    {
                         oSubmitString[9]="0";
                    }
                    else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                         oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty( cOrder.DisclosedQuantity ) )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;

                             }
                             else
                             {
                                 oSubmitString[9]=cOrder.DisclosedQuantity;

                             }
                    }

                    // Columns 10 to 12 are copied without checks: the login id, the order mode as
                    // "true" or "false", and the product code.
                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    // valid_Validity both checks the GTD or GTDys input and sets
                    // TopFrame.sGTD_toSend, which is read only after it returns true.
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                        pass = true;
                    }
                     }

                   }
                    else if(confirmTransCode.nextToken().equals("1") && sExch.equals("BSE"))
                    {
                          // Flag 2 governs BSE. Reaching this test means flag 1 was already
                          // consumed by the NSE test.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            // Single-pass build, field for field the same as the NSE branch.
            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  // In this branch NFO and MCX orders store "0" for the disclosed quantity without
                  // any check.
                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]=cOrder.DisclosedQuantity;
                             }
                    }

                    // Login id, order mode and product code are copied as they are, as in every
                    // branch.
                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }
                                       else if(confirmTransCode.nextToken().equals("1") && sExch.equals("NFO"))
                                    {
                                          // Flag 3 governs NFO. Flags 1 and 2 have been read by
                                          // the time this test runs.
                                          ConfirmTransctionCode();

                                             if(!qApp.bFirstTransaction)
                                             {
                          boolean pass = false;

                            while(!pass)
                              {

                                 oSubmitString[0]=sExch;
                                 oSubmitString[1]=cOrder.TradingSymbol;
                                 oSubmitString[2]=qApp.sAccountId;
                                 oSubmitString[3]=sType;

                                    if( !ValidValidity(cOrder.Validity) )
                                    {
                                         bValid_validity=false;
                                         bValid_all=false;

                                    }
                                    else
                                    {
                                        oSubmitString[4]=cOrder.Validity;
                                    }

                                    if(  !ValidQty(cOrder.Quantity )  )
                                    {
                                         bValid_TQty=false;
                                         bValid_all=false;

                                    }
                                    else
                                    {
                                        oSubmitString[5]=cOrder.Quantity;

                                    }

                                   if(!ValidPrice(cOrder.Price,sExch))
                                    {
                                        bValid_price=false;
                                        bValid_all=false;

                                    }
                                    else
                                    {
                                         oSubmitString[6]=cOrder.Price;

                                    }
                                    oSubmitString[7]=cOrder.OrderType;

                                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                                   {
                                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                                            {
                                                bValid_Triger=false;
                                                bValid_all=false;

                                            }
                                            else
                                            {
                                                oSubmitString[8]=cOrder.TriggerPrice;

                                            }

                                   }
                                   else
                                   {
                                      oSubmitString[8]="0";
                                   }


                                  // An order in this branch is NFO, so the first test always
                                  // matches and an NFO row's disclosed quantity is "0".
                                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                                  {
                                    oSubmitString[9]="0";
                                  }
                                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                                    {
                                      oSubmitString[9]= "0";
                                    }
                                     else
                                    {

                                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                                             {
                                                 bValid_TDisc=false;
                                                 bValid_all=false;
                                             }
                                             else
                                             {
                                                 oSubmitString[9]=cOrder.DisclosedQuantity;
                                             }
                                    }

                                    oSubmitString[10]=qApp.clntid;
                                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                                    oSubmitString[12]=cOrder.ProductCode;
                                    if ( !valid_Validity() )
                                    {
                                          bValid_GTD=false;
                                          bValid_all=false;
                                    }
                                    else
                                    {
                                         oSubmitString[13]=TopFrame.sGTD_toSend;
                                    }
                                   pass = true;
                                    }
                                     }

                                    }
                   else if(confirmTransCode.nextToken().equals("1") && sExch.equals("CDS"))
                    {
                          // Flag 4 governs CDS. ValidPrice exempts CDS from the two-decimal limit,
                          // so prices with more decimals can pass here.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]=cOrder.DisclosedQuantity;
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }
                           else if(confirmTransCode.nextToken().equals("1") && sExch.equals("MCX"))
                    {
                          // Flag 5 governs MCX. The lot rule in ValidQty can apply to MCX when
                          // FlagLots marks its segment as "Weights".
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }
                          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("NCDEX"))
                    {
                          // Flag 6 governs NCDEX, the one exchange whose GTD and GTDys dates must
                          // also fall before TopFrame.cSevenDays.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]=cOrder.DisclosedQuantity;
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }

          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("ICEX"))
                    {
                          // Flag 7 governs ICEX.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }
           else if(confirmTransCode.nextToken().equals("1") && sExch.equals("NMCE"))
                    {
                          // Flag 8 governs NMCE.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }

          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("DGCX"))
                    {
                          // Flag 9 governs DGCX. ValidQty applies its board-lot rule only to the
                          // six codes it lists, so DGCX quantities face the general rules only.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }
          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("NSEL"))
                    {
                          // Flag 10 governs NSEL, one of the exchanges whose quantity and
                          // disclosed quantity may be held to whole board lots.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }
          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("BFO"))
                    {
                          // Flag 11 governs BFO.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }


          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("MCXSX"))
                    {
                          // Flag 12 governs MCXSX.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }

         else if(confirmTransCode.nextToken().equals("1") && sExch.equals("MCXSXFO"))
                    {
                          // Flag 13 governs MCXSXFO, one of the codes the lot rules in ValidQty
                          // and ValidDiscQty list.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]="0";
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }

          else if(confirmTransCode.nextToken().equals("1") && sExch.equals("MCXSXCM"))
                    {
                          // Flag 14, the last, governs MCXSXCM. An order reaching this test has
                          // read every flag.
                          ConfirmTransctionCode();

                             if(!qApp.bFirstTransaction)
                             {
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;

                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             if( !ValidDiscQty(cOrder.DisclosedQuantity)  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]=cOrder.DisclosedQuantity;
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }
                     }

                    }

       else
       {
          // Taken when no flag and exchange pair matched. The order is built directly, with no
          // password prompt and no test of bFirstTransaction.
          boolean pass = false;

            while(!pass)
              {

                 oSubmitString[0]=sExch;
                 oSubmitString[1]=cOrder.TradingSymbol;
                 oSubmitString[2]=qApp.sAccountId;
                 oSubmitString[3]=sType;
                 try{
                     System.out.println("sType------------>"+sType);
                 }
                 catch(Exception ex)
                 {
                     ex.printStackTrace();
                 }
                    if( !ValidValidity(cOrder.Validity) )
                    {
                         bValid_validity=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[4]=cOrder.Validity;
                    }

                    if(  !ValidQty(cOrder.Quantity )  )
                    {
                         bValid_TQty=false;
                         bValid_all=false;

                    }
                    else
                    {
                        oSubmitString[5]=cOrder.Quantity;

                    }

                   if(!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price=false;
                        bValid_all=false;

                    }
                    else
                    {
                         oSubmitString[6]=cOrder.Price;

                    }
                    oSubmitString[7]=cOrder.OrderType;

                   if (  cOrder.OrderType.equals("SL-L") || cOrder.OrderType.equals("SL-M")  )
                   {
                            if( !ValidTrigPrice( cOrder.TriggerPrice,sExch,cOrder.OrderType  ) )
                            {
                                bValid_Triger=false;
                                bValid_all=false;

                            }
                            else
                            {
                                oSubmitString[8]=cOrder.TriggerPrice;

                            }

                   }
                   else
                   {
                      oSubmitString[8]="0";
                   }


                  if( sExch.equals("NFO") || sExch.equals("MCX") )
                  {
                    oSubmitString[9]="0";
                  }
                   else if( cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0")  || ( Double.parseDouble(cOrder.DisclosedQuantity.trim())==0   ) )
                    {
                      oSubmitString[9]= "0";
                    }
                     else
                    {

                             // Only this path trims the disclosed quantity before checking it. The
                             // value stored in the row is still the untrimmed text.
                             if( !ValidDiscQty(cOrder.DisclosedQuantity.trim())  )
                             {
                                 bValid_TDisc=false;
                                 bValid_all=false;
                             }
                             else
                             {
                                 oSubmitString[9]=cOrder.DisclosedQuantity;
                             }
                    }

                    oSubmitString[10]=qApp.clntid;
                    oSubmitString[11]=(new Boolean(bOrderType)).toString();
                    oSubmitString[12]=cOrder.ProductCode;
                    if ( !valid_Validity() )
                    {
                          bValid_GTD=false;
                          bValid_all=false;
                    }
                    else
                    {
                         oSubmitString[13]=TopFrame.sGTD_toSend;
                    }
                   pass = true;
                    }

       }
               // Slot 0 stays null when a confirmation branch was entered but bFirstTransaction
               // stayed set, since no build ran.
               if(bValid_all && oSubmitString[0]!=null)
       {

        String[] sTemp_header;
        String[] sSubmit_row;
        int k;
        sTemp_header=basketTable.getHeader();
        sSubmit_row=new String[sTemp_header.length];
        // Totals are updated before nthOrder advances, which is why Update_BV_SV_NV shows nthOrder
        // + 1 as the order count.
        Update_BV_SV_NV( oSubmitString[3], oSubmitString[5], oSubmitString[6] );

        // place each value under its column, whatever the current column order is
        for(k=0;k<colnum;k++)
        {
         if(sTemp_header[k].equals("Exchange"))
         {
            sSubmit_row[k]=oSubmitString[0];
         }
         else if(sTemp_header[k].equals("TradingSymbol"))
       {
            sSubmit_row[k]=oSubmitString[1];
       }
        else if(sTemp_header[k].equals("ActId"))
         {
             sSubmit_row[k]=oSubmitString[2];
         }
        else if(sTemp_header[k].equals("TransType"))
         {
             sSubmit_row[k]=oSubmitString[3];
         }
        else if(sTemp_header[k].equals("Validity"))
         {
             sSubmit_row[k]=oSubmitString[4];
         }
        else if(sTemp_header[k].equals("Qty"))
         {
            sSubmit_row[k]=oSubmitString[5];
         }
        else if(sTemp_header[k].equals("Price"))
         {
            sSubmit_row[k]=oSubmitString[6];
         }
        else if(sTemp_header[k].equals("OrderType"))
         {
             sSubmit_row[k]=oSubmitString[7];
         }
        else if(sTemp_header[k].equals("TrigerPrice"))
         {
             sSubmit_row[k]=oSubmitString[8];
         }
        else if(sTemp_header[k].equals("DiscQty"))
         {
             sSubmit_row[k]=oSubmitString[9];
         }
        else if(sTemp_header[k].equals("LoginId"))
         {
             sSubmit_row[k]=oSubmitString[10];

         }
        else if(sTemp_header[k].equals("OrderMode"))
         {
             sSubmit_row[k]=oSubmitString[11];
         }
        else if(sTemp_header[k].equals("ProdCode"))
         {
             sSubmit_row[k]=oSubmitString[12];
         }
      else if(sTemp_header[k].equals("GoodTillDate"))
         {
             sSubmit_row[k]=oSubmitString[13];
         }

         }

         // The row goes at index nthOrder, so rows follow the order of the Add actions. nthOrder
         // then moves to the next free index.
         basketTable.setRow(nthOrder, sSubmit_row);
         basketTable.setRowBackground(nthOrder, Color.BLACK);
         basketTable.setRowForeground(nthOrder, Color.WHITE);

         iRowCount=iRowCount+1;
         nthOrder=nthOrder+1;

       }


       else
       {
           // Only one warning is shown, for the first false flag in this order: validity,
           // quantity, disclosed quantity, trigger, price, date. Focus is then moved to the field
           // matching that flag; the date case focuses the validity control.
           if(!bValid_validity)
           {
                   javax.swing.JFrame frame=null;
                   JOptionPane.showMessageDialog(frame,validVal,"InValidValidity warning", JOptionPane.WARNING_MESSAGE);
                   TopFrame.jcValidity.requestFocus();
           }
           else if(!bValid_TQty)
           {
                 javax.swing.JFrame frame=null;
                 JOptionPane.showMessageDialog(frame,validVal,"InValidQty warning", JOptionPane.WARNING_MESSAGE);
                 TopFrame.jcValidity.requestFocus();
                 TopFrame.jtTotalQty.requestFocus();

           }
           else if(!bValid_TDisc)
           {
               javax.swing.JFrame frame=null;
               JOptionPane.showMessageDialog(frame,validVal,"InValidDiscQty warning", JOptionPane.WARNING_MESSAGE);
                   TopFrame.jcValidity.requestFocus();
                   TopFrame.jtDiscQty.requestFocus();

           }
           else if(!bValid_Triger)
           {
                  javax.swing.JFrame frame=null;
                 JOptionPane.showMessageDialog(frame,validVal,"InValidTriger warning", JOptionPane.WARNING_MESSAGE);
                 TopFrame.jcValidity.requestFocus();
                 TopFrame.jtTrigerPrice.requestFocus();

           }
            else if(!bValid_price)
           {
                javax.swing.JFrame frame=null;
                 JOptionPane.showMessageDialog(frame,validVal,"InValidPrice warning", JOptionPane.WARNING_MESSAGE);
                  TopFrame.jcValidity.requestFocus();
                  TopFrame.jtPrice.requestFocus();

           }
            else if(!bValid_GTD)
           {
                 javax.swing.JFrame frame=null;
                 JOptionPane.showMessageDialog(frame,validVal,"InValid Date/Days warning", JOptionPane.WARNING_MESSAGE);

                 TopFrame.jcValidity.requestFocus();
           }



       }

  }
/**
 * Checks the GTD date or the GTDys day count in TopFrame.jtGTD. On success it stores the
 * dd-MM-yyyy date to send in TopFrame.sGTD_toSend. Any other validity returns true without
 * touching that field. On failure the text field is cleared and validVal is set.
 */
boolean valid_Validity()
{
    String DATE_FORMAT="";
    SimpleDateFormat sdf;
    if(TopFrame.jcValidity.getSelectedItem().toString().equals("GTD"))
    {

            String sGTD_full=TopFrame.jtGTD.getText().toString().trim();
            if(sGTD_full.equals(""))
            {
                 validVal="please select Valid Date";
                return(false);
            }
             Calendar cGTd=Calendar.getInstance(TopFrame.tz);
             DATE_FORMAT = "dd-MM-yyyy";
             sdf=new SimpleDateFormat(DATE_FORMAT);
             // Fixed-position parse of dd-MM-yyyy: day from characters 0-1, month from 3-4, year
             // from 6-9. One is subtracted from the month because Calendar months start at 0. Text
             // of another shape throws. The time of day stays that of the moment of the check.
             cGTd.set(Integer.parseInt(sGTD_full.substring(6, 10)),Integer.parseInt(sGTD_full.substring(3, 5))-1, Integer.parseInt(sGTD_full.substring(0, 2)));


            if(sExch.equals("NCDEX"))
            {
               // The date must be after today, on or before the expiry, and not today. after and
               // before compare full instants, so the same-day cases are decided by comparing the
               // formatted day strings. NCDEX also requires a date before cSevenDays.
               if(    ( (cGTd.after(TopFrame.cToday)) && ((cGTd.before(TopFrame.cExpiry) ) || (sdf.format(cGTd.getTime()).equals(sdf.format(TopFrame.cExpiry.getTime()))))) && cGTd.before(TopFrame.cSevenDays) &&  (!sdf.format(cGTd.getTime()).equals(sdf.format(TopFrame.cToday.getTime())))    )
               {
                  TopFrame.sGTD_toSend=sGTD_full;
                  return(true);
               }
               else
               {
                  validVal=" Please Select a valid Date";
                  TopFrame.jtGTD.setText("");
                  TopFrame.jbCalendar.requestFocus();
                  return(false);

               }
            }
            else
            {
               // Other exchanges use the same window without the seven-day bound.
               if(    ( (cGTd.after(TopFrame.cToday)) && ((cGTd.before(TopFrame.cExpiry) ) || (sdf.format(cGTd.getTime()).equals(sdf.format(TopFrame.cExpiry.getTime())))))  &&  (!sdf.format(cGTd.getTime()).equals(sdf.format(TopFrame.cToday.getTime())))    )
               {

                  TopFrame.sGTD_toSend=sGTD_full;
                  return(true);
               }
               else
               {
                  validVal=" Please Select a valid Date";

                  TopFrame.jtGTD.setText("");
                  return(false);
               }
            }
    }
    if(TopFrame.jcValidity.getSelectedItem().toString().equals("GTDys"))
    {
       DATE_FORMAT = "dd-MM-yyyy";
       sdf=new SimpleDateFormat(DATE_FORMAT);

       String sGTd_days;
       int iGTD_days;
       sGTd_days=TopFrame.jtGTD.getText().toString().trim();
       if(sGTd_days.equals(""))
       {
            validVal="please Enter  Days";

            TopFrame.jtGTD.requestFocus();
            TopFrame.jtGTD.setEnabled(true);
            return(false);
    }
       // The day count must be a whole number. "3" means three days from now, while "0" lands on
       // today and is refused by the same-day test below.
       iGTD_days=Integer.parseInt(sGTd_days);
       Calendar cGTdys=Calendar.getInstance(TopFrame.tz);
       cGTdys.add(Calendar.DATE,iGTD_days);
       String DATE_FORMAT1 = "dd-MM-yyyy";
       SimpleDateFormat sdf1=new SimpleDateFormat(DATE_FORMAT1);
       try{
        System.out.println("GTD-->"+sdf1.format(cGTdys.getTime()));
        System.out.println("--CTODAY-->"+sdf1.format(TopFrame.cToday.getTime()));
        System.out.println("--cExpiry-->"+sdf1.format(TopFrame.cExpiry.getTime()));
        System.out.println("--cSevendays--->"+sdf1.format(TopFrame.cSevenDays.getTime()));
       }
       catch(Exception ex)
       {
           ex.printStackTrace();

       }
       System.out.println("GTD-->"+sdf1.format(cGTdys.getTime())+"--CTODAY-->"+sdf1.format(TopFrame.cToday.getTime())+"--cExpiry-->"+sdf1.format(TopFrame.cExpiry.getTime())+"--cSevendays--->"+sdf1.format(TopFrame.cSevenDays.getTime()));
       if(sExch.equals("NCDEX"))
            {
             if(    ( (cGTdys.after(TopFrame.cToday)) && ((cGTdys.before(TopFrame.cExpiry) ) || (sdf.format(cGTdys.getTime()).equals(sdf.format(TopFrame.cExpiry.getTime())))))  && cGTdys.before(TopFrame.cSevenDays) &&  (!sdf.format(cGTdys.getTime()).equals(sdf.format(TopFrame.cToday.getTime())))    )
               {
                   // The computed date, not the day count, is what gets sent.
                   TopFrame.sGTD_toSend=sdf1.format(cGTdys.getTime());
                   return(true);
               }
               else
               {
                  validVal=" Please Enter a valid Number of days";
                  TopFrame.jtGTD.setText("");
                  TopFrame.jtGTD.requestFocus();
                  TopFrame.jtGTD.setEnabled(true);
                  return(false);

               }
          }
          else
            {
               if(    ( (cGTdys.after(TopFrame.cToday)) && ((cGTdys.before(TopFrame.cExpiry) ) || (sdf.format(cGTdys.getTime()).equals(sdf.format(TopFrame.cExpiry.getTime())))))  &&  (!sdf.format(cGTdys.getTime()).equals(sdf.format(TopFrame.cToday.getTime())))    )
               {
                  TopFrame.sGTD_toSend=sdf1.format(cGTdys.getTime());
                  return(true);
               }
               else
               {
                  validVal=" Please Enter VAlid Number of days";

                  TopFrame.jtGTD.setText("");
                  TopFrame.jtGTD.requestFocus();
                  TopFrame.jtGTD.setEnabled(true);
                  return(false);
               }
            }

    }
  return(true);

  }

        /**
         * Adds one row to the running totals. "B" counts as a buy and any other side as a sell. An
         * empty price counts as 0, so market rows add quantity but no value. Example: buy 10 at
         * 100 and sell 4 at 110 give buy value 1000, sell value 440, net quantity 6 and net value
         * -560.
         */
        public void Update_BV_SV_NV( String sTemp_ord, String sTemp_qty, String sTemp_prc )
        {
            try{
              System.out.println("sTemp_ord"+sTemp_ord);
               System.out.println("sTemp_qty"+sTemp_qty);
                System.out.println("sTemp_prc"+sTemp_prc);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            int iSell_temp,iBuy_temp;
            float f_temp;
            if( sTemp_ord.equals("B") )
   {


        iBuy_temp=Integer.parseInt( sTemp_qty.trim() );
        iBuyQty=iBuyQty+iBuy_temp;
        f_temp=sTemp_prc.trim().equals("") ? 0 : Float.parseFloat( sTemp_prc.trim() );
        fBuyVal=fBuyVal+(  f_temp*iBuy_temp );
   }
   else
   {
           iSell_temp=Integer.parseInt(sTemp_qty.trim()  );
           iSellQty=iSellQty+iSell_temp;
           f_temp=sTemp_prc.trim().equals("") ? 0 : Float.parseFloat( sTemp_prc.trim() );
           fSellVal=fSellVal+( f_temp*iSell_temp );
   }
         iNetQty=iBuyQty-iSellQty;
         fNetVal=fSellVal-fBuyVal;

         // nthOrder + 1 because both callers update totals before they advance nthOrder.
         jtTotal.setText(Integer.toString(nthOrder+1));
         jtBuyQty.setText(Integer.toString(iBuyQty));
         jtBuyVal.setText(Float.toString(fBuyVal));
         jtSellQty.setText(Integer.toString(iSellQty));
         jtSellVal.setText(Float.toString(fSellVal));
         jtNetQty.setText(Integer.toString(iNetQty));
         jtNetVal.setText(Float.toString(fNetVal));

        }
      /**
       * After a yes/no prompt, sends each row as its own order and stores the reply for each in a
       * CBasketResult. It then opens a BasketReport with the results and the row count taken at
       * the start. An exception stops the loop, but the report still opens with the results
       * gathered so far.
       */
      public void PlaceAction_Performed()
    {
        Vector oVec=new Vector();
        Vector vResult = new Vector();
        CBasketResult cResult;
        // Taken before the loop, so the report gets the original count even though rows are
        // removed while sending.
        int iNoOfOrders=nthOrder;

        int row_count=0;
        int header_count=0;
        String[] sToPlace;
        String[] sHeader;
        int j;
        String sResult;

        sHeader=basketTable.getHeader();
        sToPlace=new String[sHeader.length];

        if(nthOrder==0 )
        {

            javax.swing.JFrame frame=null;
            JOptionPane.showMessageDialog(frame,"No orders present in Basket.Please place the orders"," Warning", JOptionPane.WARNING_MESSAGE);
        }
        else
        {
            javax.swing.JFrame frame=null;
            Object[] options = {"Yes","No"};
            int n=JOptionPane.showOptionDialog(frame,"Do you want to send Basket Orders to Exchange ?","Send Basket", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null, options, options[0] );
            if(n==JOptionPane.YES_OPTION)
            {
               System.out.println("in Place_actionPerformed"+nthOrder);
           try
           {

            while(row_count < nthOrder )
               {
                   // Cells are read by header name into fixed positions, so each request follows
                   // sTable_header order whatever the column layout.
                   for(header_count=0;header_count< colnum;header_count++)
                   {
                    if(sHeader[header_count].equals("Exchange"))
                    {
                        sToPlace[0]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("TradingSymbol"))
                    {
                        sToPlace[1]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("ActId"))
                    {
                        sToPlace[2]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("TransType"))
                    {
                        sToPlace[3]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("Validity"))
                    {
                        sToPlace[4]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("Qty"))
                    {
                        sToPlace[5]=(String)basketTable.getCell(row_count, header_count);
                    }
                    else
                    if(sHeader[header_count].equals("Price"))
                    {
                        sToPlace[6]=(String)basketTable.getCell(row_count, header_count);
                    }
                    else
                    if(sHeader[header_count].equals("OrderType"))
                    {
                        sToPlace[7]=(String)basketTable.getCell(row_count, header_count);
                    }
                    else
                    if(sHeader[header_count].equals("TrigerPrice"))
                    {
                        sToPlace[8]=(String)basketTable.getCell(row_count, header_count);
                    }
                    else
                    if(sHeader[header_count].equals("DiscQty"))
                    {
                        sToPlace[9]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("LoginId"))
                    {
                        sToPlace[10]=(String)basketTable.getCell(row_count, header_count);
                    } else
                    if(sHeader[header_count].equals("OrderMode"))
                    {
                        sToPlace[11]=(String)basketTable.getCell(row_count, header_count);
                    }
                    else
                    if(sHeader[header_count].equals("ProdCode"))
                    {
                        sToPlace[12]=(String)basketTable.getCell(row_count, header_count);
                    }
                     else
                       if(sHeader[header_count].equals("GoodTillDate"))
                       {
                        sToPlace[13]=(String)basketTable.getCell(row_count, header_count);
                       }

                   }
                    oVec.clear();
                   // The request vector is refilled for each row with exactly colnum values in
                   // canonical order.
                   for( j=0;j< colnum;j++ )
                    {
                                  oVec.add(sToPlace[j]);
                                  System.out.println(j+"=="+sToPlace[j]);
                    }

                    sResult=placeBasketOrder(oVec);
                    System.out.println("sResult===>"+sResult);
                    cResult=new CBasketResult();
                    cResult.OrderNo=sResult;
                    // Exchange, symbol, quantity and price for the report are taken from positions
                    // 0, 1, 5 and 6 of the request.
                    cResult.Exchange=(String)oVec.elementAt(0);
                    cResult.TradingSym=(String)oVec.elementAt(1);
                    cResult.Qty=(String)oVec.elementAt(5);
                    cResult.Price=(String)oVec.elementAt(6);

                    // A missing or empty response, or one starting with "API", is counted as a
                    // rejection. Any other response is taken as the order number.
                    if(sResult == null || sResult.equals("") || sResult.startsWith("API"))
                      cResult.Status="rejected";
                    else
                      cResult.Status="placed";

                    vResult.add(cResult);
                   basketTable.removeRow(row_count);
                   row_count++;
               }
           }

         catch(Exception ex)
         {
             System.out.println(ex);
             ex.printStackTrace();
         }

                basketreport=new BasketReport(vResult,iNoOfOrders,qApp);
           }

        }

    }

  /**
   * Disposes this frame, then posts the row vector to the placement servlet and returns the reply
   * text. Any exception is printed and null is returned.
   */
  public String placeBasketOrder(Vector oOrd_Submit)
  {
       String sResponse_Result = null;
       try
      {
               dispose();

               URLConnection con=qApp.CommonFunctionQA.getServletConnection(qApp,"NESTPlaceOrderIntermediet");
               sResponse_Result = qApp.CommonFunctionQA.sendVectorgetString(con, oOrd_Submit);
        }
        catch(Exception ex)
        {
           System.out.println("Exception in put_Order() : " + ex.toString());
           ex.printStackTrace();
        }

        return sResponse_Result;
   }


          /**
           * Empties the table, sets the count and all totals to zero, clears the file name and
           * price fields, and sets the header again. get_file_content calls it before loading, so
           * a load replaces the basket instead of adding to it.
           */
          public void reset_action_prfrmd()
     {
         basketTable.removeAll();
         nthOrder=0;
         iBuyQty=0;
         iSellQty=0;
         fBuyVal=0;
         fSellVal=0;
         iNetQty=0;
         fNetVal=0;

            jtTotal.setText("0.00");
            jtNetQty.setText("0.00");
            jtNetVal.setText("0.00");
            jtBuyQty.setText("0.00");
            jtBuyVal.setText("0.00");
            jtSellQty.setText("0.00");
            jtSellVal.setText("0.00");
            jtBrowse.setText("");
            TopFrame.jtPrice.setText("");

            basketTable.setHeader(sTable_header);
     }

      /**
       * Requires a file name and a non-empty table. If a saved file with the same base name
       * exists, it asks before overwriting, and on No it returns focus to the name field.
       */
      public void export_action_prfrmd()
      {
          System.out.println("in xportaxnprfrmd");
          StringBuffer oStringBuf=null;
          Vector oSave= new Vector();

          filenm=jtBrowse.getText().trim();
          if(filenm.equals("") || filenm.equals(null))
          {
              JFrame frame = null;
              JOptionPane.showMessageDialog(frame,"Please Enter the filename...","Warning", JOptionPane.WARNING_MESSAGE);
              return;
          }
          if(this.basketTable.getRowCount()==0)
          {
              JFrame frame = null;
              JOptionPane.showMessageDialog(frame,"Basket is Empty...\n Please Enter the Orders...","Warning", JOptionPane.WARNING_MESSAGE);
              return;
          }
          if(!Check_For_BasketFile(filenm))
          {
                  JFrame frame = null;
                  System.out.println("Comin in Equal file");
                  Object[] options = {"Yes","No"};
                  int n=JOptionPane.showOptionDialog(frame,"The file Already exist,Do u want to overwrite","Basket writing to file", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
                     if(n==JOptionPane.YES_OPTION )
                     {
                        write_to_Files();
                     }
                     else if(n==JOptionPane.NO_OPTION )
                     {
                        this.jtBrowse.requestFocus();
                     }
           }
           else
           {
              write_to_Files();
           }

      }



      /**
       * Writes the first nthOrder rows to a .csv file in a folder named by the account id plus
       * "_NBFile", under the working directory. Each line holds the fourteen values in
       * sTable_header order, each followed by "|", so every line ends with a pipe. Rows are
       * collected first, so an error while reading cells is printed and what was collected is
       * still written.
       */
      public void write_to_Files()
      {
          StringBuffer oStringBuf=null;
          Vector oSave= new Vector();
          System.out.println("filename:"+filenm);
          try
          {
            String[] sTowrite;
            String[] sHeader;
            int i=0,j,k;
             sHeader=basketTable.getHeader();
             sTowrite=new String[sHeader.length];

            for(i=0;i<nthOrder;i++)
           {
                oStringBuf=new StringBuffer();
               for( k=0;k<colnum;k++)
                {
                  if(sHeader[k].equals("Exchange"))
                  {
                        sTowrite[0]=(String)basketTable.getCell(i,k);
                    }
                  else if(sHeader[k].equals("TradingSymbol"))
                  {
                        sTowrite[1]=(String)basketTable.getCell(i,k);

                    }
                   else if(sHeader[k].equals("ActId")  )
                  {
                        sTowrite[2]=(String)basketTable.getCell(i,k);

                    }
                  else if(sHeader[k].equals("TransType"))
                  {
                         sTowrite[3]=(String)basketTable.getCell(i,k);

                  }
                  else if(sHeader[k].equals("Validity"))
                  {
                         sTowrite[4]=(String)basketTable.getCell(i,k);

                 }
                 else if(sHeader[k].equals("Qty"))
                 {
                         sTowrite[5]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("Price"))
                {
                         sTowrite[6]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("OrderType"))
                {
                         sTowrite[7]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("TrigerPrice"))
                {
                         sTowrite[8]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("DiscQty"))
                {
                         sTowrite[9]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("LoginId"))
                {
                         sTowrite[10]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("OrderMode"))
                {
                         sTowrite[11]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("ProdCode"))
                {
                         sTowrite[12]=(String)basketTable.getCell(i,k);

                }
                else if(sHeader[k].equals("GoodTillDate"))
                {
                         sTowrite[13]=(String)basketTable.getCell(i,k);

                }

                }
                for(j=0;j<colnum;j++)
                {

                        oStringBuf.append(sTowrite[j]+"|");
                }
                System.out.println("Appending to oStringBuf  "+oSave.size());
                oSave.add(oStringBuf);

           }

        }
          catch(Exception ex)
          {
              System.out.println(ex);
          }

          try
          {
          String folderName=qApp.sAccountId+"_NBFile";
          File dir=new File(folderName);
          // mkdir's result is not checked, so an existing folder is simply reused.
          dir.mkdir();
          String filewrite=folderName+"/"+filenm+".csv";
          filewrite.trim();
          // FileOutputStream truncates an existing file; that overwrite is what the prompt in
          // export asked about.
          FileOutputStream fos=new FileOutputStream(filewrite);    // connect a file to the output stream
          PrintStream writeRec = new PrintStream(fos);      // connect a PrintStream to the output stream
          String oRecord;
          for(int i=0;i<oSave.size();i++)
          {
            oRecord=oSave.get(i).toString();
            writeRec.println(oRecord);
          }

          JFrame frame = null;
          JOptionPane.showMessageDialog(frame,"Basket Orders saved Successfully on DeskTop...","Message", JOptionPane.INFORMATION_MESSAGE);
          jtBrowse.setText("");
          }
          catch(Exception ex)
          {
              System.out.println("NormalBasketOrder.java--getting servlet con for SaveNormalBasket"+ex);
          }



      }
     /**
      * Shows the account's saved files as a popup menu near the file name field. Choosing one puts
      * its base name in the field and loads it through get_file_content. If the folder is missing,
      * listFiles returns null and the caught exception shows the same no-files warning as an empty
      * folder.
      */
     public void Browse_axnPrfrmd()
      {

          Vector oFileList=new Vector();
          JPopupMenu jFileNames=new JPopupMenu();
          String sPath=qApp.sAccountId+"_NBFile"+"/";
          File File_Path=new File(sPath);
          File[] files=File_Path.listFiles();
          try
          {
            if(files.length!=0)
            {
              for(int i=0;i<files.length;i++)
              {
                  System.out.println(files[i].getName()+"name:with Path"+files[i].toString());
                  oFileList.add(files[i].getName());
              }


               ActionListener menuListener = new ActionListener()
              {
              public void actionPerformed(ActionEvent event)
              {

                  String sFile_read=(String)event.getActionCommand().trim();
                  // The base name is the text before the first '.', so "basket1.csv" gives
                  // "basket1".
                  int iDot_pos=sFile_read.indexOf('.');
                  jtBrowse.setText(sFile_read.substring(0,iDot_pos));
                  jFileNames.setVisible(false);

                  get_file_content(sFile_read.substring(0,iDot_pos));

              }
              };
              for(int i=0;i<oFileList.size();i++)
              {
                  System.out.println("Files is"+((String)oFileList.elementAt(i)));
                  JMenuItem jfilenm;

                  jFileNames.add(jfilenm=new JMenuItem( (String)oFileList.elementAt(i) ) );

                  jfilenm.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);

                  jfilenm.addActionListener(menuListener);

              }

                 jFileNames.setVisible(true);
                 Point p = jtBrowse.getLocation();
                 jFileNames.show( jBottompanel,p.x,p.y );



            }
            else
            {
                JFrame frame = null;
                System.out.println("No saved files For the User");
                JOptionPane.showMessageDialog(frame,"No saved Files for "+qApp.sAccountId+"  user","Warning", JOptionPane.WARNING_MESSAGE);

            }
          }
          catch(Exception ex)
          {
               JFrame frame = null;
               System.out.println("No saved files For the User");
               JOptionPane.showMessageDialog(frame,"No saved Files for "+qApp.sAccountId+"  user","Warning", JOptionPane.WARNING_MESSAGE);

          }



      }

     /**
      * Loads a saved basket in place of the current one. Reset runs first, then each line is split
      * on "|" into colnum fields and added as a row with its totals, in file order. Fields go into
      * the row in file order, which is sTable_header order as write_to_Files produces it.
      */
     public void get_file_content(String sFileName)
     {

         BufferedReader input;
         String type;
         String[] importList=new String[colnum];
        Vector vImport=new Vector();
        try
	 	{
                String fileRead=qApp.sAccountId+"_NBFile"+"/"+sFileName+".csv";
                fileRead.trim();
		input= new BufferedReader ( new FileReader ( fileRead ) );
		String record;
		// reading stops at an empty line or, via the caught exception, at end of file
		try {
			while ( !( (record = input.readLine()).equals("") ) )
			{
			vImport.add( record );

			}
		}
		catch ( Exception e1)	{}
		reset_action_prfrmd();
                for(int i=0;i<vImport.size();i++)
                {
			StringTokenizer singleFields = new StringTokenizer ((String) vImport.elementAt(i), "|" );
			try
			{
				for(int j=0;j<colnum;j++)
            {
                    importList[j]=singleFields.nextToken();
            }
			}
                    catch(Exception ex){
                        System.out.println(ex);
                    }
                    // The side letter "B" or "S" is turned into the combo's label so the two can
                    // be compared. Any other letter becomes empty text and matches neither label.
                    type="";
                    if(importList[3].equals("B"))
                    {
                       type="BUY";
                    }
                    else if(importList[3].equals("S"))
                    {
                       type="SELL";
                    }
                    System.out.println("type==="+type);
                    System.out.println("TopFrame.jcTradeType=="+TopFrame.jcTradeType.getSelectedItem());
                    // only rows matching the currently selected trade type are loaded
                    if((TopFrame.jcTradeType.getSelectedItem()).equals(type))
                    {
                        // Totals are updated before nthOrder advances, as in Add, so the count
                        // shown is the number of rows loaded so far.
                        basketTable.setRow(nthOrder, importList);
                        Update_BV_SV_NV(importList[3], importList[5], importList[6] );
                        basketTable.setRowBackground(nthOrder, Color.BLACK);
                        basketTable.setRowForeground(nthOrder, Color.WHITE);
                        nthOrder++;
                    }

            }

         }
              catch(Exception ex)
          {
              System.out.println("NormalBasketOrder.java--getting servlet con for Readimportlist"+ex);
          }
     }

    public void tableSelection(TableEvent tableevent) {

    }

    public void tableClicked(TableEvent tableevent) {

   }


     /**
      * Returns keyboard focus to the frame when a mouse button is released over the component this
      * listener is attached to.
      */
     class focus_MouseAdapter implements MouseListener
    {

            public focus_MouseAdapter()
            {
            }

            public void mouseReleased(MouseEvent me)
            {
                setFocus();
            }

            public void mouseExited(MouseEvent me)
            {
            }

            public void mouseEntered(MouseEvent me)
            {
            }

            public void mousePressed(MouseEvent me)
            {
            }

            public void mouseClicked(MouseEvent me)
            {
            }

    }

    public void setFocus()
   {
		requestFocus();
		setFocusable(true);
   }


    // returns false when a saved basket file with this name already exists
    public boolean Check_For_BasketFile(String filenm_r)
    {
        // Base names are compared exactly, case included, using the text before each file's first
        // '.'. A missing folder makes listFiles return null, and the caught exception answers
        // true, the same as no match.
        Vector oFiles=new Vector();
        String sFilenm;

        try
        {
            String sPath=qApp.sAccountId+"_NBFile"+"/";
            File File_Path=new File(sPath);
            File[] files=File_Path.listFiles();
            if(files.length!=0)
            {


                    for(int i=0;i<files.length;i++)
                    {
                        oFiles.add(files[i].getName());
                    }
            }
            else
            {
                     return(true);
            }
             for(int i=0;i<oFiles.size();i++)
             {

                String sFile_read=(String)oFiles.elementAt(i);
                int iDot_pos=sFile_read.indexOf('.');
                sFilenm=sFile_read.substring(0, iDot_pos);
                if(filenm_r.equals(sFilenm))
                return(false);

             }

             return(true);

         }
        catch(Exception E)
        {
            System.out.println("Exception in displaying file contents"+E);
            E.printStackTrace();
            return(true);
        }

    }


     /**
      * F1 and F2 switch the trade type combo to BUY or SELL. Escape closes the window without
      * saving or sending the basket.
      */
     class shortcut_KeyAdapter implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            if( e.getKeyCode() == KeyEvent.VK_F1 )
            {
                    TopFrame.jcTradeType.setSelectedItem("BUY");
            }
            if( e.getKeyCode() == KeyEvent.VK_F2 )
            {
                    TopFrame.jcTradeType.setSelectedItem("SELL");
            }
            if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
            {
                dispose();
            }


        }
        public void keyReleased(KeyEvent e)
        {
        }
        public void keyTyped(KeyEvent e)
        {
        }

     }
     /**
      * Enter runs the same Add path as the button, so validation warnings also appear from the
      * keyboard. Escape closes the window.
      */
     class veryshortcut_KeyAdapter implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            if( e.getKeyCode() == KeyEvent.VK_ENTER )
            {
                    addAction_Performed();
            }
            if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
            {
                dispose();
            }


        }
        public void keyReleased(KeyEvent e)
        {
        }
        public void keyTyped(KeyEvent e)
        {
        }

     }


}
