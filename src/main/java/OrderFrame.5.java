import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class OrderFrame extends JFrame implements Serializable {

	/**
	 * Source of the shared settings read by setValues: buy and sell colour strings, the lots flag
	 * list, and the allowed product and order type lists. Must be set before setValues runs.
	 */
	public QuoteApplet qApp;
	
	/**
	 * Side of the order: "B" for buy, "S" for sell. Any other value leaves sBuySell, the title and
	 * the button colours untouched.
	 */
	String sType;
	/**
	 * Exchange code compared by exact, case-sensitive match. It must not be null, since every
	 * branch test calls equals on it.
	 */
	String sExch;
	/**
	 * Row of instrument data read by position. setValues reads indexes 1, 2, 3, 6, 7, 8, 9, 11 and
	 * 12 depending on the exchange, so it must be assigned with at least 13 entries before
	 * setValues runs.
	 */
	Object[] aObj = null;
	
	boolean bOrderType; //true denotes Normal ; false denotes AfterMarket
	
	/**
	 * Buy and sell colours for the market depth and submit buttons. Buy buttons get black text,
	 * sell buttons get cButtonFore.
	 */
	Color cButtonBuy;
	Color cButtonSell;
	Color cButtonFore = Color.white;
	/**
	 * Set by setValues from the buy or sell colour string of qApp.
	 */
	Color cBackground;
	
	/**
	 * Both vectors are appended to by setValues and not cleared here. jtSeries shows element 0,
	 * the first series added.
	 */
	Vector oSeries = new Vector();
	Vector oValidity = new Vector();

	/**
	 * "3" for buy, "4" for sell once setValues has run. It stays empty if sType is neither.
	 */
	String sBuySell = "";
	/**
	 * Defaults preselected in the validity, product and order type combos. Each is applied only if
	 * it appears in the matching list; otherwise the combo keeps its own selection.
	 */
	String sDefVal = "";
	String sDefProd = "";
	String sdefOrd = "";
	/**
	 * Text put in the price field when the selected order type takes a price.
	 */
	String sTouchlineInfo;
	
	/**
	 * Lot size parsed from aObj[11] for the derivative and commodity exchanges. It stays 0 for
	 * NSE, MCXSXCM and BSE.
	 */
	int iLotQty =0;
	/**
	 * Shown in jtCoPer for both sides on every exchange.
	 */
	String sTrigPerc = "NA";
	
	/**
	 * Sets up the window for iID, then fills it for the current exchange and side. When iID is 190
	 * the order type, product type and validity combos are not filled here, so the product and
	 * price decisions use whatever they already hold. Exceptions from parsing or missing data
	 * reach the caller, except on MCXSX and MCXSXFO where they are printed and the method
	 * continues.
	 */
	void setValues(int iID,boolean bTypeOrder)
	{
		
		window_Setup(iID);
		// Read after window_Setup and written back at the end, so the trigger price field ends
		// with this text whatever the branches below do.
		String sTrigPrProblem = jtTriggerPrice.getText();
		// NSE is tested by its own if, and the else-if chain starts at MCXSXCM. Since sExch
		// matches one code at most, only one branch runs.
		if (sExch.equals("NSE")) {
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code

				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" .....After Market Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				// The colour setting is "R|G|B" with integer parts, e.g. "0|128|255" gives
				// Color(0,128,255). Only the first three parts are used. Fewer than three parts, a
				// non-integer part, or a part outside 0 to 255 throws.
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+".....After Market Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			// The cast fails unless aObj[2] is a String. It is the series shown in jtSeries.
			oSeries.add(((String)aObj[2]));
			oValidity.add("DAY");
			oValidity.add("IOC");

			// Caret at 0 with left alignment keeps the start of a long name visible in the narrow
			// field.
			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);

			// Order and product combos must be filled before the default product and order type
			// are looked up below.
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox

			// The default product wins if qApp allows it. Otherwise a CO selection is kept and
			// anything else falls back to the first item. jcPCode must hold at least one item
			// here, or getSelectedItem returns null and the comparison throws.
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			// CO is removed only after the selection step, so an after market order cannot keep CO
			// selected; the combo moves its selection to another item. Removing an item that is
			// not there does nothing.
			try{
				if(!bOrderType) jcPCode.removeItem("CO");
				}catch (Exception e){	}
			
			// The default order type is applied only if qApp lists it; otherwise the combo keeps
			// its current item.
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtSeries.setText((String)oSeries.get(0));

			if(iID!=190){
				// Every validity is added in list order, and the one equal to sDefVal becomes
				// selected. If none matches, the selection is whatever the combo already had,
				// which for an empty combo is the first item added.
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			// Disclosed quantity always starts at 0.
			jtDiscQty.setText("0");
			
			// Market orders carry no price: the field is set to 0 and locked. Every other order
			// type gets the touchline text and an editable field. jcOrderType must have a selected
			// item at this point.
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
		}

		// Differs from NSE in four ways: it adds EOS validity, drops AU as well as CO for after
		// market orders, forces the order type from the series, and handles SL-M and market
		// protection.
		if (sExch.equals("MCXSXCM")) {
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code

				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" .....After Market Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+".....After Market Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp =  qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oSeries.add(((String)aObj[2]));
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch);//Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
					// AU is removed for after market orders, so the AU selection below finds
					// nothing and leaves the selection as it was.
					jcOrderType.removeItem("AU");
				}
			}catch (Exception e){	}
			
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtSeries.setText((String)oSeries.get(0));
			
			// This runs after the default order type step, so on this exchange it overrides
			// sdefOrd: AUC series select AU and all others select Limit. If that item is not in
			// the combo, the earlier selection stays.
			if (oSeries.get(0).equals("AUC")) {
				try{
					jcOrderType.setSelectedItem("AU");
				}catch(Exception e){
				}
					
			}else{
				try{
					jcOrderType.setSelectedItem("Limit");
				}catch(Exception e){
				}
			}
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			
			// Disclosed quantity is locked at 0 for AUC series.
			if (aObj[2].equals("AUC")) {
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(false);
			}else{
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(true);
			}
			
			// SL-M is handled like Market here: no price. Market protection is enabled only for
			// these two types.
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market") || jcOrderType.getSelectedItem().toString().trim().equals("SL-M")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
				jtMktProtection.setEnabled(true);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
				jtMktProtection.setEnabled(false);
			}
			
		} else if (sExch.equals("BSE")) {
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code

				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oSeries.add(((String)aObj[2]));
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			// BSE fills order types before series and product types. It drops SL-M only when qApp
			// lists it.
			if(iID!=190) {
				addOrderTypes(sExch); // Call add Order TYpe to ComboBox
				// The test is on qApp.oOrderType, not on the combo. removeItem on an item the
				// combo does not hold does nothing.
				if(qApp.oOrderType.contains("SL-M"))
				{
					jcOrderType.removeItem("SL-M");
				}
			}
			
			jtSeries.setText((String)oSeries.get(0));

			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
		} else if (sExch.equals("NCDEX"))
		{
			// The cast fails unless aObj[11] is a String, and parseInt throws on non-integer text.
			// The lot size drives the quantity shown at the end of the branch.
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					// Titles on these exchanges add aObj[6] between the trimmed aObj[12] and
					// aObj[3].
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			// NCDEX offers GTC, GTD and GTDys validities besides DAY and IOC. No series field is
			// filled on this exchange.
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				// CNC is not offered on this exchange.
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);

			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			
			// Option and expiry come from aObj[8] and aObj[7].
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");

			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
			// quantity is shown in lots when the lot flag for this segment is set
	    	boolean bLots = false;
	    	// FlagLots is a comma list of "segment|unit" entries, e.g. "ncx_fo|Lots,mcx_fo|Qty".
	    	// The -1 limit keeps empty entries, which the loop skips. An entry without "|" makes
	    	// SplitResult[1] throw. Once one entry sets the flag, later entries cannot clear it.
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("ncx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			// In lots mode one lot is shown: iLotQty/iLotQty is 1 for any non-zero lot size, e.g.
			// 100/100 = 1, and a lot size of 0 throws ArithmeticException. Otherwise the lot size
			// itself is shown, e.g. 100.
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}			
		}  else if (sExch.equals("MCX")) {
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					// Segment key for MCX. Each exchange checks its own key: ncx_fo, bse_fo,
					// nsel_sm, mcx_sx, mcx_cmfo, nmc_fo, dgx_fo or icx_fo.
					if(SplitResult[0].equals("mcx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		} else if (sExch.equals("BFO")) {
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			// Unlike BSE, this SL-M removal runs even when iID is 190.
			if(qApp.oOrderType.contains("SL-M"))
			{
				jcOrderType.removeItem("SL-M");
			}
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			// Disclosed quantity is 0 and disabled on BFO.
			jtDiscQty.setEnabled(false);
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("bse_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		} else if (sExch.equals("NSEL")) {
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("nsel_sm") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		} else if (sExch.equals("MCXSX"))
		{
			// Any exception from here to the end of the branch is printed and swallowed, so the
			// frame can be left partly filled. The trigger price step after the chain still runs.
			try{
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B"))
			{
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S"))
			{
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("EOS");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
				if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
				if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
				
				if(qApp.oProducts.contains(sDefProd))
				{
					jcPCode.setSelectedItem(sDefProd);
				}
				else
				{
					String selectedPCode = (String) jcPCode.getSelectedItem();
					if(selectedPCode.equalsIgnoreCase("CO"))
					{
						jcPCode.setSelectedItem("CO");
					}
					else
					{
						jcPCode.setSelectedIndex(0);
					}
				}
				try{
					jcPCode.removeItem("CNC");
				}catch (Exception e){	}
				
				try{
					if(!bOrderType) {
						jcPCode.removeItem("CO");
					}
				}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());

			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("mcx_sx") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
			}catch(Exception e){
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+e);
				e.printStackTrace();
			}
		}else if(sExch.equals("MCXSXFO")){
			// As on MCXSX, exceptions in this branch are printed and swallowed rather than passed
			// to the caller.
			try{
				iLotQty = Integer.parseInt((String)aObj[11]);
				
				if (sType.equals("B"))
				{
					sBuySell = "3"; // BUY Code
					if(bOrderType){
						this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}else{
						this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}
					
					String[] temp = qApp.ColorBuyOrder.split("\\|");
					Vector<Integer> oVec = new Vector<Integer>();
					for(int i=0 ; i<temp.length ; i++)
					{
						oVec.add(Integer.parseInt(temp[i]));
					}
					
					cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
					jbMrktDepth.setForeground(Color.BLACK);
					jbSubmit.setForeground(Color.BLACK);
					jbMrktDepth.setBackground(cButtonBuy);
					jbSubmit.setBackground(cButtonBuy);
					jtCoPer.setText(sTrigPerc);
				} else if (sType.equals("S"))
				{
					sBuySell = "4"; // SELL Code
					if(bOrderType){
						this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}else{
						this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
					}
					
					String[] temp = qApp.ColorSellOrder.split("\\|");
					Vector<Integer> oVec = new Vector<Integer>();
					for(int i=0 ; i<temp.length ; i++)
					{
						oVec.add(Integer.parseInt(temp[i]));
					}
					
					cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
					jbMrktDepth.setForeground(cButtonFore);
					jbSubmit.setForeground(cButtonFore);
					jbMrktDepth.setBackground(cButtonSell);
					jbSubmit.setBackground(cButtonSell);
					jtCoPer.setText(sTrigPerc);
				}
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("EOS");
	
				jtScripName.setText(aObj[1].toString());
				jtScripName.setHorizontalAlignment(JTextField.LEFT);
				jtScripName.setCaretPosition(0);
					if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
					if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
					
					if(qApp.oProducts.contains(sDefProd))
					{
						jcPCode.setSelectedItem(sDefProd);
					}
					else
					{
						String selectedPCode = (String) jcPCode.getSelectedItem();
						if(selectedPCode.equalsIgnoreCase("CO"))
						{
							jcPCode.setSelectedItem("CO");
						}
						else
						{
							jcPCode.setSelectedIndex(0);
						}
					}
					try{
						jcPCode.removeItem("CNC");
					}catch (Exception e){	}
					
					try{
						if(!bOrderType) {
							jcPCode.removeItem("CO");
						}
					}catch (Exception e){	}
				
				if(iID!=190){
					for(int i=0;i<oValidity.size();i++)
					{
						if (oValidity.get(i).equals(sDefVal))
				        {
							jcValidity.addItem(oValidity.get(i));
			        		jcValidity.setSelectedItem(oValidity.get(i));
				        }
						else
						{
							jcValidity.addItem(oValidity.get(i));
						}
			        }
				}
				if(qApp.oOrderType.contains(sdefOrd))
				{
					jcOrderType.setSelectedItem(sdefOrd);
				}
				
				jtOption.setText(aObj[8].toString());
				jtExpiryDate.setText(aObj[7].toString());
	
				jtDiscQty.setText("0");
				// MCXSXFO also fills the strike price from aObj[9].
				jtStrikePrice.setText(aObj[9].toString());
				
				if(jcOrderType.getSelectedItem().toString().trim().equals("Market") || jcOrderType.getSelectedItem().toString().trim().equals("SL-M")){
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
					jtMktProtection.setEnabled(true);
				}else{
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
					jtMktProtection.setEnabled(false);
				}
				
		    	boolean bLots = false;
		    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
		    	for(int i=0;i<mySplitResult.length;i++)
				{
					if(!mySplitResult[i].equals(""))
					{
						String[] SplitResult  = mySplitResult[i].split("\\|",-1);
						if(SplitResult[0].equals("mcx_cmfo") && SplitResult[1].equals("Lots"))
						{
							bLots = true;
						}
					}
				}
				if(bLots){
					jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
				}else{
					jtTotalQty.setText(""+iLotQty+"");
				}
				}catch(Exception e){
					System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+e);
					e.printStackTrace();
				}
		}else if (sExch.equals("NMCE")) { //For NMCE Commodity
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			// NMCE removes CNC but keeps CO for after market orders, unlike the other commodity
			// exchanges.
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("nmc_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		}
		else if (sExch.equals("DGCX")) { //For DGCX Commodity
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("dgx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		}
		else if (sExch.equals("ICEX")) { //For ICEX Commodity
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				sBuySell = "3"; // BUY Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				sBuySell = "4"; // SELL Code
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");
			oValidity.add("GTC");
			oValidity.add("GTD");
			oValidity.add("GTDys");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
		        }
			}
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
	    	boolean bLots = false;
	    	String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
	    	for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{
					String[] SplitResult  = mySplitResult[i].split("\\|",-1);
					if(SplitResult[0].equals("icx_fo") && SplitResult[1].equals("Lots"))
					{
						bLots = true;
					}
				}
			}
			if(bLots){
				jtTotalQty.setText(""+(iLotQty/iLotQty)+"");
			}else{
				jtTotalQty.setText(""+iLotQty+"");
			}
		}
		else if (sExch.equals("NFO") || sExch.equals("CDS")) {
			iLotQty = Integer.parseInt((String)aObj[11]);
			if (sType.equals("B")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "3"; // BUY Code
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "4"; // SELL Code
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}
			oValidity.add("DAY");
			oValidity.add("IOC");			

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}

			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtDiscQty.setText("0");
			if(sExch.equals("NFO") || sExch.equals("CDS"))
				jtStrikePrice.setText(aObj[9].toString());
			else
				jtStrikePrice.setText("0");
			
			if(iID!=190){
				for(int i=0;i<oValidity.size();i++)
				{
					if (oValidity.get(i).equals(sDefVal))
			        {
						jcValidity.addItem(oValidity.get(i));
		        		jcValidity.setSelectedItem(oValidity.get(i));
			        }
					else
					{
						jcValidity.addItem(oValidity.get(i));
					}
				}
	        }
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
			jtTotalQty.setText(""+iLotQty+"");
		}
		else if (sExch.equals("CDS"))
		{
			iLotQty = Integer.parseInt((String)aObj[11]);
			
			if (sType.equals("B")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+"..... After Market Buy Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "3"; // BUY Code
				
				String[] temp = qApp.ColorBuyOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(Color.BLACK);
				jbSubmit.setForeground(Color.BLACK);
				jbMrktDepth.setBackground(cButtonBuy);
				jbSubmit.setBackground(cButtonBuy);
				jtCoPer.setText(sTrigPerc);
			} else if (sType.equals("S")) {
				if(bOrderType){
					this.setTitle(sExch+" ..... Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}else{
					this.setTitle(sExch+" ..... After Market Sell Order ..... "+aObj[12].toString().trim()+" ..... "+aObj[6].toString()+" ..... "+aObj[3].toString());
				}
				sBuySell = "4"; // SELL Code
				
				String[] temp = qApp.ColorSellOrder.split("\\|");
				Vector<Integer> oVec = new Vector<Integer>();
				for(int i=0 ; i<temp.length ; i++)
				{
					oVec.add(Integer.parseInt(temp[i]));
				}
				
				cBackground = new Color(oVec.get(0),oVec.get(1),oVec.get(2));
				jbMrktDepth.setForeground(cButtonFore);
				jbSubmit.setForeground(cButtonFore);
				jbMrktDepth.setBackground(cButtonSell);
				jbSubmit.setBackground(cButtonSell);
				jtCoPer.setText(sTrigPerc);
			}

			oValidity.add("DAY");
			oValidity.add("IOC");

			jtScripName.setText(aObj[1].toString());
			jtScripName.setHorizontalAlignment(JTextField.LEFT);
			jtScripName.setCaretPosition(0);
			
			if(iID!=190) addOrderTypes(sExch); //Call add Order TYpe to ComboBox
			if(iID!=190) addProductTypes(sExch); //Call add Product Types to ComboBox
			
			if(qApp.oProducts.contains(sDefProd))
			{
				jcPCode.setSelectedItem(sDefProd);
			}
			else
			{
				String selectedPCode = (String) jcPCode.getSelectedItem();
				if(selectedPCode.equalsIgnoreCase("CO"))
				{
					jcPCode.setSelectedItem("CO");
				}
				else
				{
					jcPCode.setSelectedIndex(0);
				}
			}
			try{
				jcPCode.removeItem("CNC");
			}catch (Exception e){	}
			
			try{
				if(!bOrderType) {
					jcPCode.removeItem("CO");
				}
			}catch (Exception e){	}
			
			if(iID!=190){
			for(int i=0;i<oValidity.size();i++)
			{
				if (oValidity.get(i).equals(sDefVal))
		        {
					jcValidity.addItem(oValidity.get(i));
	        		jcValidity.setSelectedItem(oValidity.get(i));
		        }
				else
				{
					jcValidity.addItem(oValidity.get(i));
				}
	        }
			}
			
			if(qApp.oOrderType.contains(sdefOrd))
			{
				jcOrderType.setSelectedItem(sdefOrd);
			}
			
			jtOption.setText(aObj[8].toString());
			jtExpiryDate.setText(aObj[7].toString());
			
			jtStrikePrice.setText(aObj[9].toString());
			
			jtDiscQty.setText("0");
			
			if(jcOrderType.getSelectedItem().toString().trim().equals("Market")){
				jtPrice.setText("0");
				jtPrice.setEnabled(false);
			}else{
				jtPrice.setText(sTouchlineInfo);
				jtPrice.setEnabled(true);
			}
			
			jtTotalQty.setText(""+iLotQty+"");
		}
		// Restores the text read before the branches, then gives the trigger field focus with the
		// caret at the end, so typing adds to the existing text.
		jtTriggerPrice.setText(sTrigPrProblem);
		jtTriggerPrice.requestFocus();
		int len = jtTriggerPrice.getDocument().getLength();
		jtTriggerPrice.setCaretPosition(len); // caret at the end of the trigger price text
	}
	

	JTextField jtScripName = new JTextField(9);
	JTextField jtSeries = new JTextField(3);
	JTextField jtTotalQty = new JTextField(5);
	JTextField jtPrice = new JTextField(6);
	JTextField jtDiscQty = new JTextField(5);
	JTextField jtStrikePrice = new JTextField(5);
	/**
	 * Not created here. It must be assigned before setValues fills it for the derivative and
	 * commodity exchanges.
	 */
	JTextField jtExpiryDate;
	JTextField jtOption = new JTextField(3);
	JTextField jtTriggerPrice = new JTextField(5);
	
	JButton jbMrktDepth = new JButton("MkDpt");
	JButton jbSubmit = new JButton("SUBMIT");

	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	/**
	 * Shows sTrigPerc after setValues.
	 */
	JTextField jtCoPer = new JTextField(6);
	/**
	 * setValues changes this only on MCXSXCM and MCXSXFO, enabling it for Market and SL-M orders
	 * and disabling it for the rest.
	 */
	JTextField jtMktProtection = new JTextField(5);

}
