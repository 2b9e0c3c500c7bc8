/*
 * Shows a fixed-size window for converting part of one position row from its current product type
 * to another, then submits the request to a server. The constructor stores the row vector and the
 * applet's transaction flag. jbInit parses the quantities, fills the conversion-type combo, calls
 * windowSetup to lay out the grid, and calls setValues to fill the read-only fields, the default
 * quantity and the target-product list. Changing the conversion type or the Buy/Sell choice calls
 * setValuesOnChange, which relabels the fields and resets the default quantity. Pressing Convert
 * runs ConvertPosition, which validates the quantity against ref_Qty, asks for confirmation, sends
 * a positional vector to a servlet and, on an "OK" reply, refreshes the position report and closes
 * the window.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Widgets are created as fields and placed once by windowSetup. Later updates only change their
 * text or selection, so the layout is never rebuilt.
 */
public class PartialPosConv extends JFrame implements Serializable
{
	Dimension screenSize;
	Dimension frameSize;
	JPanel centerPanel = new JPanel();
	/**
	 * Zero rows with three columns lets the grid grow by rows; windowSetup adds 21 cells, which
	 * gives seven rows of three.
	 */
	GridLayout gridLayout = new GridLayout(0,3);
	/**
	 * Every method reads this row by fixed index, so all of them depend on one column layout: 0
	 * account, 4 exchange, 5 symbol, 6 side flag, 7/8 day buy/sell quantity, 9/10 day buy/sell
	 * average price, 11 net quantity, 12 product, 14–17 instrument, option type, strike and
	 * expiry, 18/19 CF buy average and quantity, 20/21 buy and CF buy value, 22/23 CF sell average
	 * and quantity, 24/25 sell and CF sell value, 26 board lot.
	 */
	Vector oData = null;
	positionReport pr1;
	JLabel jlExchSeg = new JLabel("Exchange");
	JTextField jtExch = new JTextField();
	JLabel jlAcctId = new JLabel("Account Id");
	JTextField jtAcctId = new JTextField();
	JLabel jlSymbl = new JLabel("Symbol");
	JTextField jtSymbl = new JTextField();
	JLabel jlAvgPrc = new JLabel();
	JTextField jtAvgPrc = new JTextField();
	JLabel jlInstr = new JLabel("InstrumentName");
	JTextField jtInstr = new JTextField();
	JLabel jlOption = new JLabel("Option Type");
	JTextField jtOption = new JTextField();
	JLabel jlQty = new JLabel();
	JTextField jtQty = new JTextField();
	JLabel jlStrkPrc = new JLabel("Strike Price");
	JTextField jtStrkPrc = new JTextField();
	JLabel jlExpDate = new JLabel("ExpiryDate");
	JTextField jtExpDate = new JTextField();
	JLabel jlValue = new JLabel("");
	JTextField jtValue = new JTextField();
	JLabel jlProdType = new JLabel("Product Type");
	JTextField jtProdType = new JTextField();
	JLabel jlBuySel = new JLabel("Buy/Sell");
	JTextField jtBuySel = new JTextField();
	JComboBox jcBuySel = new JComboBox();
	JLabel jlConvType = new JLabel("ConversionType");
	JComboBox jcConvType = new JComboBox();
	JLabel jlNewProd = new JLabel(" Product");
	JComboBox jcNewProd = new JComboBox();
	JLabel jlNewQty = new JLabel("Qty");
	JTextField jtNewQty = new JTextField();
	JButton jBconv = new JButton("Convert");
	JPanel jPExch = new JPanel();
	JPanel jPAcctId = new JPanel();
	JPanel jPSymbl = new JPanel();
	JPanel jPAvgPrc = new JPanel();
	JPanel jPInstr = new JPanel();
	JPanel jPOptn = new JPanel();
	JPanel jPQty = new JPanel();
	JPanel jPStrkPrc = new JPanel();
	JPanel jPExpDate = new JPanel();
	JPanel jPValue = new JPanel();
	JPanel jPProdType = new JPanel();
	JPanel jPBuySel = new JPanel();
	JPanel jPLast = new JPanel();
	JPanel jPLast1 = new JPanel();
	JPanel jPLast2 = new JPanel();
	JPanel jPConv = new JPanel();
	public QuoteApplet qApp;
	/**
	 * Parsed from index 11 and then made non-negative in jbInit, so it holds the size of the net
	 * position whether it is long or short.
	 */
	int NetQty = 0;
	/**
	 * Day and carry-forward quantities parsed in jbInit; they decide which conversion types are
	 * offered and cap the default quantity.
	 */
	int BuyQty = 0;
	int SellQty = 0;
	int CFBuyQty = 0;
	int CFSellQty = 0;
	double BuyAvgPrice = 0;
	double SellAvgPrice = 0;
	/**
	 * When this is "N" the side is chosen with jcBuySel; otherwise it comes from index 6 of the
	 * row and is shown in the read-only jtBuySel.
	 */
	String stransFlag = "";
	/**
	 * Largest quantity ConvertPosition accepts; it is set to the offered default each time
	 * setValues or setValuesOnChange runs.
	 */
	int ref_Qty = 0;


	/**
	 * stransFlag and oData must be assigned before jbInit, because jbInit branches on the flag and
	 * parses the row. Any exception from building, such as a non-numeric quantity in the row, is
	 * caught here before setVisible, so the window then stays hidden.
	 */
	public PartialPosConv(positionReport pr,Vector posVec )
	{
		qApp  = pr.oQapplet;
		oData = posVec;
		stransFlag = qApp.TransFlag;
		pr1   = pr;

		try
		{
			jbInit();
			Toolkit tKit = Toolkit.getDefaultToolkit();
			screenSize = tKit.getScreenSize();
			frameSize = this.getSize();
			// frameSize is read after jbInit has set 700x300. On a 1366x768 screen the window
			// lands at x = (1366-700)/3 = 222 and y = (768-300)/3 + 220 = 376.
			this.setLocation( (screenSize.width-frameSize.width)/3,((screenSize.height-frameSize.height)/3)+220);
			this.setVisible(true);
		}
		catch (Exception e)
		{}
	}

	/**
	 * Order matters: the combos are filled before windowSetup and setValues read their selected
	 * items, and the listeners are added last, so filling the combos does not call
	 * setValuesOnChange.
	 */
	void jbInit()
	{
			this.setResizable(false);
			this.setTitle("Partial Position Conversion");
			this.setSize(700,300);
			this.getContentPane().add(centerPanel);
			this.setBackground(new Color (249,234,217));
			centerPanel.setLayout(gridLayout);
			jPExch.setPreferredSize(new Dimension(230,10));
			jPAcctId.setPreferredSize(new Dimension(230,10));
			jPSymbl.setPreferredSize(new Dimension(230,10));
			jPAvgPrc.setPreferredSize(new Dimension(240,10));
			jPInstr.setPreferredSize(new Dimension(230,10));
			jPOptn.setPreferredSize(new Dimension(230,10));
			jPQty.setPreferredSize(new Dimension(230,10));
			jPStrkPrc.setPreferredSize(new Dimension(230,10));
			jPExpDate.setPreferredSize(new Dimension(230,10));
			jPValue.setPreferredSize(new Dimension(230,10));
			jPProdType.setPreferredSize(new Dimension(240,10));
			jPBuySel.setPreferredSize(new Dimension(230,10));
			jPLast.setPreferredSize(new Dimension(240,10));
			jPLast1.setPreferredSize(new Dimension(230,10));
			jPLast2.setPreferredSize(new Dimension(230,10));
			jPConv.setPreferredSize(new Dimension(240,10));
			jlExchSeg.setPreferredSize(new Dimension (73,25));
			jtExch.setPreferredSize(new Dimension (117,25));
			jlAcctId.setPreferredSize(new Dimension (85,25));
			jtAcctId.setPreferredSize(new Dimension (117,25));
			jlSymbl.setPreferredSize(new Dimension (75,25));
			jtSymbl.setPreferredSize(new Dimension (125,25));
			jlAvgPrc.setPreferredSize(new Dimension (90,25));
			jtAvgPrc.setPreferredSize(new Dimension (117,25));
			jlInstr.setPreferredSize(new Dimension (95,25));
			jtInstr.setPreferredSize(new Dimension (117,25));
			jlOption.setPreferredSize(new Dimension (73,25));
			jtOption.setPreferredSize(new Dimension (117,25));
			jlQty.setPreferredSize(new Dimension (73,25));
			jtQty.setPreferredSize(new Dimension (117,25));
			jlStrkPrc.setPreferredSize(new Dimension (73,25));
			jtStrkPrc.setPreferredSize(new Dimension (117,25));
			jlExpDate.setPreferredSize(new Dimension (90,25));
			jtExpDate.setPreferredSize(new Dimension (117,25));
			jlValue.setPreferredSize(new Dimension (78,25));
			jtValue.setPreferredSize(new Dimension (117,25));
			jlProdType.setPreferredSize(new Dimension (78,25));
			jtProdType.setPreferredSize(new Dimension (117,25));
			jlBuySel.setPreferredSize(new Dimension (73,25));
			// With flag "N" the user picks the side from a combo whose first item, BUY, starts
			// selected; otherwise a read-only text field shows it.
			if(stransFlag.equals("N"))
			{
					jcBuySel.setPreferredSize(new Dimension (117,25));
					jcBuySel.addItem("BUY");
					jcBuySel.addItem("SELL");
			}
			else
			{
					jtBuySel.setPreferredSize(new Dimension (117,25));
			}
			jlConvType.setPreferredSize(new Dimension (94,25));
			jcConvType.setPreferredSize(new Dimension (117,25));
			jlNewProd.setPreferredSize(new Dimension (73,25));
			jcNewProd.setPreferredSize(new Dimension (117,25));
			jlNewQty.setPreferredSize(new Dimension (73,25));
			jtNewQty.setPreferredSize(new Dimension (117,25));
			jBconv.setPreferredSize(new Dimension (78,25));

			// Quantities and prices are held as strings in the row; parseInt or parseDouble throws
			// on a non-numeric value and ends jbInit at that point.
			NetQty = Integer.parseInt((String) oData.get(11));
			BuyQty = Integer.parseInt((String) oData.get(7));
			SellQty = Integer.parseInt((String) oData.get(8));
			CFBuyQty = Integer.parseInt((String) oData.get(19));
			CFSellQty =	Integer.parseInt((String) oData.get(23));
			BuyAvgPrice = Double.parseDouble((String) oData.get(9));
			SellAvgPrice = Double.parseDouble((String) oData.get(10));

			// Offer the conversion types that apply to the day and carry-forward quantities
			if((BuyQty==0 && SellQty==0) || (CFBuyQty==0 && CFSellQty==0))
			{
				// Reached when the day quantities or the carry-forward quantities are both zero.
				// Example: Buy 50, Sell 0 with CF 0/0 offers only DAYConversion; Buy 0, Sell 0
				// with CF Buy 100 offers CFConversion, and only when sConfigDayCF is "YES".
				if ((BuyQty!=0 || SellQty!=0) && (CFBuyQty==0 || CFSellQty==0))
				{
		 			jcConvType.addItem("DAYConversion");
		 		}
				else if((BuyQty==0 || SellQty==0) && (CFBuyQty!=0 || CFSellQty!=0))
				{
					if (qApp.sConfigDayCF.equals("YES"))
					{
					 	jcConvType.addItem("CFConversion");
					}
				}
			}
			else if(NetQty > 0)
			{
				// Both kinds of quantity exist here, and the first type added becomes the selected
				// default. For a long net position with a non-zero BuyAvgPrice, DAYConversion
				// comes first; otherwise CFConversion leads when it is enabled.
				if(BuyAvgPrice !=0)
				{
					jcConvType.addItem("DAYConversion");
					if (qApp.sConfigDayCF.equals("YES"))
					{
				 		jcConvType.addItem("CFConversion");
					}
				}
				else
				{
					if (qApp.sConfigDayCF.equals("YES"))
					{
				 		jcConvType.addItem("CFConversion");
					}
					jcConvType.addItem("DAYConversion");
				}
			}
			else if(NetQty < 0)
			{
				// Same ordering for a short net position, decided by SellAvgPrice.
				if(SellAvgPrice !=0)
				{
					jcConvType.addItem("DAYConversion");
					if (qApp.sConfigDayCF.equals("YES"))
					{
				 		jcConvType.addItem("CFConversion");
					}
				}
				else
				{
					if (qApp.sConfigDayCF.equals("YES"))
					{
				 		jcConvType.addItem("CFConversion");
					}
					jcConvType.addItem("DAYConversion");
				}
			}

			if(NetQty<0)
			{
				// From here on NetQty is a magnitude, for example -200 becomes 200, so it can be
				// compared with the per-side quantities in setValues.
				NetQty = NetQty*-1;
			}

			windowSetup();

			try
			{
				setValues();
			}
			catch (Exception e1)
			{
			}

			// Escape closes the window from any of these controls. The quantity field gets
			// key_adapter_qty, which also undoes keys that are not digits.
			jcConvType.addKeyListener(new key_adapter(this));
			jcNewProd.addKeyListener(new key_adapter(this));
			jtNewQty.addKeyListener(new key_adapter_qty(this));
			jBconv.addKeyListener(new key_adapter(this));
			jcBuySel.addKeyListener(new key_adapter(this));

			// Switching the conversion type or the side re-derives the labels, the displayed
			// values and the default quantity.
			jcConvType.addActionListener(new java.awt.event.ActionListener () {
					public void actionPerformed(ActionEvent e) {
							try
					       {
						 		setValuesOnChange();
					       }
					       catch(Exception e1){}
			            }
			    });
			jcBuySel.addActionListener(new java.awt.event.ActionListener () {
					public void actionPerformed(ActionEvent e) {
						try
						{
						 	setValuesOnChange();
						}    catch(Exception e1){}
		            }
		          });
	   		// This listener is the only path to ConvertPosition.
	   		jBconv.addActionListener(new java.awt.event.ActionListener () {
					public void actionPerformed(ActionEvent e) {
							ConvertPosition();
		           }
		        });
	}

	/**
	 * The side is worked out as in setValues: from jcBuySel with flag "N", otherwise from index 6,
	 * where "B" gives BUY, "S" gives SELL and any other value leaves it empty. Side plus
	 * conversion type choose one of four label sets for the average price, quantity and value
	 * fields. With an empty side none of the four sets applies and those three panels stay empty.
	 */
	public void windowSetup()
	{

		String convType = "";
		if(stransFlag.equals("N"))
		{
       		convType = jcBuySel.getSelectedItem().toString();
		}
		else
		{
			if(oData.get(6).equals("B"))
			{
				convType = "BUY";
			}
			else if (oData.get(6).equals("S"))
			{
				convType = "SELL";
			}
		}
		// The first item added to jcConvType in jbInit is the selection read here.
		String daynet = jcConvType.getSelectedItem().toString();

		jPExch.add(jlExchSeg);
		jPExch.add(jtExch);
		jPAcctId.add(jlAcctId);
		jPAcctId.add(jtAcctId);
		jPSymbl.add(jlSymbl);
		jPSymbl.add(jtSymbl);
		jPInstr.add(jlInstr);
		jPInstr.add(jtInstr);
		jPOptn.add(jlOption);
		jPOptn.add(jtOption);
		jPStrkPrc.add(jlStrkPrc);
		jPStrkPrc.add(jtStrkPrc);
		jPExpDate.add(jlExpDate);
		jPExpDate.add(jtExpDate);
		jPProdType.add(jlProdType);
		jPProdType.add(jtProdType);
		jPBuySel.add(jlBuySel);
		if(stransFlag.equals("N"))
     	{
      		jPBuySel.add(jcBuySel);
     	}
     	else
     	{
       	   jPBuySel.add(jtBuySel);
     	}
		if((convType.equals("BUY")) && (daynet.equals("DAYConversion")))
		{
			jlAvgPrc.setText("BuyAvgPrice");
			jPAvgPrc.add(jlAvgPrc);
			jPAvgPrc.add(jtAvgPrc);
			jlQty.setText("Buy Qty");
			jPQty.add(jlQty);
			jPQty.add(jtQty);
			jlValue.setText("Buy Value");
			jPValue.add(jlValue);
			jPValue.add(jtValue);
		}
		else if((convType.equals("BUY")) && (daynet.equals("CFConversion")))
		{
			jlAvgPrc.setText("CF BuyAvgPrice");
			jPAvgPrc.add(jlAvgPrc);
			jPAvgPrc.add(jtAvgPrc);
			jlQty.setText("CF Buy Qty");
			jPQty.add(jlQty);
			jPQty.add(jtQty);
			jlValue.setText("CF Buy Value");
			jPValue.add(jlValue);
			jPValue.add(jtValue);
		}

		if((convType.equals("SELL")) && (daynet.equals("DAYConversion")))
		{
			jlAvgPrc.setText("SellAvgPrice");
			jPAvgPrc.add(jlAvgPrc);
			jPAvgPrc.add(jtAvgPrc);
			jlQty.setText("Sell Qty");
			jPQty.add(jlQty);
			jPQty.add(jtQty);
			jlValue.setText("Sell Value");
			jPValue.add(jlValue);
			jPValue.add(jtValue);
		}
		if((convType.equals("SELL")) && (daynet.equals("CFConversion")))
		{
			jlAvgPrc.setText("CF SellAvgPrice");
			jPAvgPrc.add(jlAvgPrc);
			jPAvgPrc.add(jtAvgPrc);
			jlQty.setText("CF Sell Qty");
			jPQty.add(jlQty);
			jPQty.add(jtQty);
			jlValue.setText("CF Sell Value");
			jPValue.add(jlValue);
			jPValue.add(jtValue);
		}

		jPLast.add(jlConvType);
		jPLast.add(jcConvType);
		jPLast1.add(jlNewProd);
		jPLast1.add(jcNewProd);
		jPLast2.add(jlNewQty);
		jPLast2.add(jtNewQty);
		jPConv.add(jBconv);

		// The 21 cells fill seven rows of three: instrument details in rows one to four, blanks in
		// row five, conversion type, new product and quantity in row six, and the Convert button
		// centred between blanks in row seven.
		centerPanel.add(jPAcctId);
		centerPanel.add(jPExch);
		centerPanel.add(jPSymbl);
		centerPanel.add(jPInstr);
		centerPanel.add(jPOptn);
		centerPanel.add(jPStrkPrc);
		centerPanel.add(jPExpDate);
		centerPanel.add(jPProdType);
		centerPanel.add(jPBuySel);
		centerPanel.add(jPAvgPrc);
		centerPanel.add(jPQty);
		centerPanel.add(jPValue);
		centerPanel.add(new JLabel("  "));
		centerPanel.add(new JLabel("  "));
		centerPanel.add(new JLabel("  "));
		centerPanel.add(jPLast);
		centerPanel.add(jPLast1);
		centerPanel.add(jPLast2);
		centerPanel.add(new JLabel("  "));
		centerPanel.add(jPConv);
		centerPanel.add(new JLabel("  "));

		// Only the combos and the new-quantity field stay editable.
		jtExch.setEditable(false);
		jtAcctId.setEditable(false);
		jtSymbl.setEditable(false);
		jtAvgPrc.setEditable(false);
		jtInstr.setEditable(false);
		jtOption.setEditable(false);
		jtQty.setEditable(false);
		jtStrkPrc.setEditable(false);
		jtExpDate.setEditable(false);
		jtValue.setEditable(false);
		jtProdType.setEditable(false);
		jtBuySel.setEditable(false);
	}

	/**
	 * Fills the read-only fields once at start-up and builds the target-product list. Its quantity
	 * block matches setValuesOnChange, which repeats that part later without touching the other
	 * fields.
	 */
	void setValues()
	{
		String convType = "";
		if(stransFlag.equals("N"))
		{
     		convType = jcBuySel.getSelectedItem().toString();
		}
		else
		{
			if(oData.get(6).equals("B"))
				convType = "BUY";
			else if(oData.get(6).equals("S"))
				convType = "SELL";
		}

		jtExch.setText((String) oData.get(4));
		jtAcctId.setText((String) oData.get(0));
		jtSymbl.setText((String) oData.get(5));
		jtBuySel.setText(convType);
		jtProdType.setText((String) oData.get(12));
		jtExpDate.setText((String) oData.get(17));
		jtStrkPrc.setText((String) oData.get(16));
		jtOption.setText((String) oData.get(15));
		jtInstr.setText((String) oData.get(14));

		// Default quantity rule, shared with setValuesOnChange: when the flag is not "N" and the
		// side quantity covers NetQty, NetQty is offered; otherwise the full side quantity is.
		// Example: Buy 300, Sell 100, net 200 offers 200 with flag "Y", but 300 with flag "N" and
		// BUY selected; Buy 100 against net 200 offers 100.
		if(jcConvType.getSelectedItem().toString().equals("DAYConversion"))
		{
			if (convType.equals("BUY"))
		  	{
		  		jtAvgPrc.setText((String) oData.get(9));
		  		jtQty.setText((String) oData.get(7));//buy qty
		  		jtValue.setText((String) oData.get(20));

				if(( BuyQty >= NetQty ) && (!stransFlag.equals("N")))
				{
					ref_Qty = NetQty;
		  			jtNewQty.setText(String.valueOf(NetQty));
		  		}
		  		else
		  		{
					ref_Qty = BuyQty;
		  			jtNewQty.setText(String.valueOf(BuyQty));
		  		}
			}
		  	else if(convType.equals("SELL"))
		  	{
		  	 	jtAvgPrc.setText((String) oData.get(10));
		  		jtQty.setText((String) oData.get(8));//sell qty
		  		jtValue.setText((String) oData.get(24));
		  		if(( SellQty >= NetQty) && (!stransFlag.equals("N")))
		  		{
					ref_Qty = NetQty;
		  			jtNewQty.setText(String.valueOf(NetQty));
		  		}
		  		else
		  		{
					ref_Qty = SellQty;
		  			jtNewQty.setText(String.valueOf(SellQty));
		  		}
		  	}
		}
		else if(jcConvType.getSelectedItem().toString().equals("CFConversion"))
		{
		  // Carry-forward values come from indexes 18, 19 and 21 for buys and 22, 23 and 25 for
		  // sells, and the same default rule uses CFBuyQty or CFSellQty.
		  if(convType.equals("BUY"))
		  {
		  	jtAvgPrc.setText((String) oData.get(18));//CF Buy Avg Price
		  	jtQty.setText((String) oData.get(19));//CF Buy
		  	jtValue.setText((String) oData.get(21));//CF Buy Value
		  	if(( CFBuyQty >= NetQty ) && (!stransFlag.equals("N")))
		  	{
					ref_Qty = NetQty;
		 			jtNewQty.setText(String.valueOf(NetQty));
		  	}
		  	else
		  	{
					ref_Qty = CFBuyQty;
		 			jtNewQty.setText(String.valueOf(CFBuyQty));
		  	}
		  }
		  else if(convType.equals("SELL"))
		  {
		  	jtAvgPrc.setText((String) oData.get(22));
		  	jtQty.setText((String) oData.get(23));
		  	jtValue.setText((String) oData.get(25));
		  	if(( CFSellQty >= NetQty) && (!stransFlag.equals("N")))
		  	{
					ref_Qty = NetQty;
		  			jtNewQty.setText(String.valueOf(NetQty));
		  	}
		  	else
		  	{
					ref_Qty = CFSellQty;
		  			jtNewQty.setText(String.valueOf(CFSellQty));
		  	}
		  }
		}

		String sExch ="";
		String sProd ="";
		String sProd_code ="";

		sExch = (String) oData.get(4);
		sProd = (String) oData.get(12);

		// CNC is not offered on the NFO and CDS exchanges
		for(int i=0; i<qApp.oProducts.size();i++)
		{
			// Each entry of qApp.oProducts is offered unless it equals the current product or
			// "CO". Example: products A, B, CNC, CO with current product A on NFO leave only B.
			// The list is built only here, so it does not follow later changes of conversion type.
			sProd_code = (String)qApp.oProducts.elementAt(i);

			if (!(sProd_code.equals(sProd)) && !(sProd_code.equals("CO")) && ((!sExch.equals("NFO") && !sExch.equals("CDS")) || !(sProd_code.equals("CNC"))))
				jcNewProd.addItem(sProd_code);
		}
	}

	/**
	 * Called from the jcConvType and jcBuySel listeners. Unlike setValues it also resets the three
	 * label texts, since windowSetup set them only for the initial selection. It also updates
	 * ref_Qty, so the next ConvertPosition check uses the new default. An unmatched side or type
	 * leaves every field as it was.
	 */
	void setValuesOnChange()
	{
		String convType = "";
		if(stransFlag.equals("N"))
		{
     		convType = jcBuySel.getSelectedItem().toString();
		}
		else
		{
			if(oData.get(6).equals("B"))
			{
				convType = "BUY";
			}
			else if (oData.get(6).equals("S"))
			{
				convType = "SELL";
			}
		}

		if(jcConvType.getSelectedItem().toString().equals("DAYConversion"))
		{
			if(convType.equals("BUY"))
			{
				jlAvgPrc.setText("BuyAvgPrice");
		  		jtAvgPrc.setText((String) oData.get(9));
		  		jlQty.setText("Buy Qty");
		  		jtQty.setText((String) oData.get(7));//BuyQty
		  		jlValue.setText("Buy Value");
		  		jtValue.setText((String) oData.get(20));

		  		if(( BuyQty >= NetQty) && (!stransFlag.equals("N")))
		  		{
					ref_Qty = NetQty;
		  			jtNewQty.setText(String.valueOf(NetQty));
		  		}
		  		else
		  		{
					ref_Qty = BuyQty;
		  		    jtNewQty.setText(String.valueOf(BuyQty));
		  		}
			}
			else if(convType.equals("SELL"))
			{
				jlAvgPrc.setText("SellAvgPrice");
		  		jtAvgPrc.setText((String) oData.get(10));
		  		jlQty.setText("Sell Qty");
		  		jtQty.setText((String) oData.get(8));
		  		jlValue.setText("Sell Value");
		  		jtValue.setText((String) oData.get(24));

		  		if( ( SellQty >= NetQty) && (!stransFlag.equals("N")))
		  		{
					ref_Qty = NetQty;
		  			jtNewQty.setText(String.valueOf(NetQty));
				}
			  	else
			  	{
					ref_Qty = SellQty;
					jtNewQty.setText(String.valueOf(SellQty));
				}
			}
		}
		else if(jcConvType.getSelectedItem().toString().equals("CFConversion"))
		{
			if(convType.equals("BUY"))
			{
				jlAvgPrc.setText("CF BuyAvgPrice");
				jtAvgPrc.setText((String) oData.get(18));
				jlQty.setText("CF Buy Qty");
				jtQty.setText((String) oData.get(19));
				jlValue.setText("CF Buy Value");
				jtValue.setText((String) oData.get(21));

				if( ( CFBuyQty >= NetQty) && (!stransFlag.equals("N")))
				{
					ref_Qty = NetQty;
					jtNewQty.setText(String.valueOf(NetQty));
				}
				else
				{
					ref_Qty = CFBuyQty;
					jtNewQty.setText(String.valueOf(CFBuyQty));
				}
			}
			else if(convType.equals("SELL"))
			{
				jlAvgPrc.setText("CF SellAvgPrice");
				jtAvgPrc.setText((String) oData.get(22));
				jlQty.setText("CF Sell Qty");
				jtQty.setText((String) oData.get(23));
				jlValue.setText("CF Sell Value");
				jtValue.setText((String) oData.get(25));

			  	if(( CFSellQty >= NetQty) && (!stransFlag.equals("N")))
				{
					ref_Qty = NetQty;
					jtNewQty.setText(String.valueOf(NetQty));
				}
			  	else
			  	{
					ref_Qty = CFSellQty;
					jtNewQty.setText(String.valueOf(CFSellQty));
			  	}
			}
		}
	}

	/**
	 * The request is read by position, so this order must be kept: client, account, broker and
	 * branch ids, exchange, symbol, side, conversion type, current product, signed net quantity,
	 * then buy quantity, buy average, sell quantity and sell average (day from 7, 9, 8, 10;
	 * carry-forward from 19, 18, 23, 22), new product and new quantity.
	 */
	public void ConvertPosition()
	{
		Vector oSend =new Vector();
		oSend.add(qApp.clntid);
		oSend.add(qApp.sAccountId);
		oSend.add(qApp.sBrokerId);
		oSend.add(qApp.sBranchId);
		oSend.add(jtExch.getText());
		oSend.add(jtSymbl.getText());
		if(stransFlag.equals("N"))
		{
			oSend.add(jcBuySel.getSelectedItem());
		}
		else
		{
			oSend.add(jtBuySel.getText());
	    }
	    oSend.add(jcConvType.getSelectedItem());
	    oSend.add(jtProdType.getText());
		// Taken from the row, so it keeps its sign even though NetQty was made positive.
		oSend.add(oData.get(11));//buyQty-SellQty
		if(jcConvType.getSelectedItem().equals("DAYConversion"))
		{
			oSend.add(oData.get(7));
 			oSend.add(oData.get(9));
  			oSend.add(oData.get(8));
  			oSend.add(oData.get(10));
		}
		else if(jcConvType.getSelectedItem().equals("CFConversion"))
		{
  			oSend.add(oData.get(19));
  			oSend.add(oData.get(18));
  			oSend.add(oData.get(23));
  			oSend.add(oData.get(22));
		}
		oSend.add(jcNewProd.getSelectedItem());
		oSend.add(jtNewQty.getText());

		String qty = jtNewQty.getText().toString();
		String bl = (oData.get(26)).toString();

		// A failed check replaces oSend with an empty vector, and the size test further down is
		// what stops the request. Board-lot example: quantity 150 with lot 50 passes, while 120
		// fails because 120 % 50 = 20.
		if (qty.equals("") || Integer.parseInt(qty)== 0 || Integer.parseInt(qty)<0)
		{
			JOptionPane.showMessageDialog(null,"Please Enter Valid Quantity","Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
			oSend = null;
			oSend = new Vector();
			jBconv.requestFocus();
		}
		else if(Integer.parseInt(qty) % Integer.parseInt(bl)!=0)
		{
			JOptionPane.showMessageDialog(null,"Entered Qty is not a multiple of Board Lot qty"+bl,"Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
			oSend = null;
			oSend = new Vector();
			jBconv.requestFocus();
		}
		else if(Integer.parseInt(qty) > ref_Qty && stransFlag.equalsIgnoreCase("Y"))
		{
			JOptionPane.showMessageDialog(null,"Entered Qty Greater Than Avaiable Qty","Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
			oSend = null;
			oSend = new Vector();
			jBconv.requestFocus();
		}
		// The "Y" check above and this "N" block both cap the quantity at ref_Qty; with "N" the
		// selected side must also be BUY or SELL.
		if(stransFlag.equalsIgnoreCase("N"))
		{
			if (!(jcBuySel.getSelectedItem().equals("BUY")) && !(jcBuySel.getSelectedItem().equals("SELL")) || jcBuySel.getSelectedItem().equals(null) || jcBuySel.getSelectedItem().equals(""))
			{
			JOptionPane.showMessageDialog(null,"Pls select a valid Transaction type ","to proceed",JOptionPane.WARNING_MESSAGE);
				oSend = null;
				oSend = new Vector();
				jBconv.requestFocus();
			}
			else if(jcBuySel.getSelectedItem().equals("BUY") && Integer.parseInt(qty) > ref_Qty)
			{
				JOptionPane.showMessageDialog(null,"Entered Qty Greater Than Avaiable Buy Qty","Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
				oSend = null;
				oSend = new Vector();
				jBconv.requestFocus();
			}
			else if(jcBuySel.getSelectedItem().equals("SELL") && Integer.parseInt(qty) > ref_Qty)
			{
				JOptionPane.showMessageDialog(null,"Entered Qty Greater Than Avaiable Sell Qty","Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
				oSend = null;
				oSend = new Vector();
				jBconv.requestFocus();
			}
		}
		// Only a request vector that no check has replaced reaches the confirmation dialog.
		if(oSend.size()!=0)
		{
			String oConvertionCode="";
			Object[] options = { "Yes", "No" };
			int n = JOptionPane.showOptionDialog(null, "Are you sure to Change position from       "+jtProdType.getText()+"   To  "+jcNewProd.getSelectedItem()+"       ?", "Position Conversion", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			// Yes returns 0 and No returns 1, the indexes in options; closing the dialog returns
			// -1, which neither branch handles, so nothing happens.
			if (n == 0)
			{
				try
				{
					// The reply's first element is the status. "OK" refreshes the position report
					// through pr1 and closes this window, and "NOT_OK" shows the second element as
					// the error. A null reply leaves the status empty, so nothing is shown.
					URLConnection con =qApp.CommonFunctionQA.getServletConnection(qApp,"NESTPartialPositionConvIntermediate");

					Vector readFromSer = null;

					readFromSer = qApp.CommonFunctionQA.sendVectorgetVector(con ,oSend);

					oSend.removeAllElements();

					if(readFromSer!= null)
					{
						oConvertionCode =(String) readFromSer.get(0);
					}
					if(oConvertionCode.equals("OK"))
					{
						System.out.println("ConvertionCode--OK");
						JOptionPane.showMessageDialog(null,"        Converted Successfully from "+jtProdType.getText()+" to "+jcNewProd.getSelectedItem(),"Product warning",JOptionPane.INFORMATION_MESSAGE);
						System.out.println("-->1");
						pr1.getPositionReport();
						this.dispose();
						System.out.println("-->2");
					}
					else if(oConvertionCode.equals("NOT_OK"))
					{
						JFrame frame=null;
						oConvertionCode =(String) readFromSer.get(1);
						System.out.println("ConvertionCode--NOT_OK");
						JOptionPane.showMessageDialog(frame,"    Error :     "+"\"" +oConvertionCode+"\" ","Product warning",JOptionPane.INFORMATION_MESSAGE);
						if(frame.isVisible())
						{
							jBconv.setEnabled(false);
						}
					}
				}
				catch (Exception ex)
				{
					// Connection or reply failures are only printed, and the window stays open.
					ex.printStackTrace();
				}
			}
			else if (n == 1) // No-Option Dont do any thing
			{
				// Choosing No keeps the window open with focus on Convert.
				oSend = null;
				oSend = new Vector();
				jBconv.requestFocus();
			}
		}
	}

	/**
	 * Closes the owning frame on Escape; other keys pass through unchanged.
	 */
	class key_adapter implements KeyListener
	{
		PartialPosConv of;
		key_adapter(PartialPosConv ofo)
		{
			of=ofo;
		}

		public void keyPressed(KeyEvent e)
		{
				if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					of.dispose();
				}
		}
		public void keyReleased(KeyEvent e) {}
		public void keyTyped(KeyEvent e) {}
	}
	/**
	 * Filters the quantity field by undoing keys. keyPressed flags a rejected key and snapshots
	 * the text before the key lands, and keyReleased writes that snapshot back. Accepted key codes
	 * are the digit keys 48–57 and keypad digits 96–105, plus backspace (8), left arrow (37) and
	 * delete (127).
	 */
	class key_adapter_qty implements KeyListener
	{
		PartialPosConv of;
		/**
		 * True from the press of a rejected key until its release; x holds the text to restore.
		 */
		boolean bAlphaf = false;
		String x = "";
		key_adapter_qty(PartialPosConv ofo)
		{
			of=ofo;
		}

		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if((e.getKeyCode() > 57 && e.getKeyCode()<96 && e.getKeyCode()!= 8 && e.getKeyCode()!= 37) || (e.getKeyCode()<48 && e.getKeyCode()!= 8 && e.getKeyCode()!= 37)|| (e.getKeyCode()>105 && e.getKeyCode()!= 8 && e.getKeyCode()!= 127))
			{
				// Only the first rejected key of a run takes the snapshot, so holding keys down
				// restores the text from before the run.
				if(!bAlphaf)
				{
					bAlphaf = true;
					x = (((JTextField) e.getComponent()).getText());
				}
			}
			else if(e.isShiftDown())
			{
				// With Shift held, even an accepted code is undone: the text is captured here and
				// written back on release, so Shift with a digit key leaves the field unchanged.
				x = (((JTextField) e.getComponent()).getText());
			}
			else
			{
				bAlphaf = false;
			}
			if(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME)
			{
				// Shift+Home selects the whole quantity and clears the rejection flag.
				jtNewQty.selectAll();
				bAlphaf = false;
			}
		}
		public void keyReleased(KeyEvent e)
		{
			if(bAlphaf)
			{
				((JTextField) e.getComponent()).setText(x);
				bAlphaf=false;
			}
			if(e.isShiftDown())
			{
				((JTextField) e.getComponent()).setText(x);
				bAlphaf=false;
			}
		}

		public void keyTyped(KeyEvent e) {}
	}

/**
 * Constructing it minimizes the given positionReport window and then disposes it. It keeps the
 * window in adaptee and has no other behaviour.
 */
class Dispose
	{
	positionReport adaptee;
	Dispose(positionReport ada)
	{
		adaptee=ada;
		adaptee.setState(JFrame.ICONIFIED);
		adaptee.dispose();
	}
	}
}
