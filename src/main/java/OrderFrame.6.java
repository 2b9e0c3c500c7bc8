import java.io.Serializable;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
* The <code>OrderFrame</code> class displays JFrame for all types of orders.
*/

public class OrderFrame extends JFrame implements Serializable{

  Vector oSubmit;
  JComboBox jcOrderType=new JComboBox();
  JComboBox jcValidity=new JComboBox();
  JComboBox jcPCode=new JComboBox();
  JTextField jtExpiryDate;
  JTextField jtCoPrice;
  JTextField jtGTD=new JTextField();
  String sGTD_toSend="";
  JButton jbCalendar=new JButton();
  String sType;
  String sDefProd="";
  TimeZone tz=TimeZone.getTimeZone("Asia/Calcutta");
  Calendar cToday;
  Calendar cExpiry;
  Calendar cSevenDays;
  public QuoteApplet qApp;
  String sExch;
  String validVal;
  boolean bOrderType;
  String sTrigPerc="NA";
  String sCoprice="0--0";
  String sLtp="NA";

  /**
   * This method sets value of cover order price. 
   * 
   * @param Ltp ltp value of that particular quote.
   */
  void setCO(String Ltp)
  {
	sLtp=Ltp;
	System.out.println("sLtp---"+sLtp);
	DecimalFormat df;
	// CDS prices keep four decimals and all others keep two.
	if(sExch.equalsIgnoreCase("CDS"))
	{
	 df = new DecimalFormat("#.####");
	}
	else
	{
	df = new DecimalFormat("#.##");
    }
		
    System.out.println("sTrigPerc---"+sTrigPerc);
	
	String DiffTc="0";
	
	
	if(sType.equals("B"))
	{
			try
			{
				// A buy cover price runs from LTP less the trigger percent up to LTP. For example,
				// LTP 100 with 2 percent gives "98--100". Under the "NA" default the parse throws,
				// and sCoprice keeps its last value, first "0--0".
				double dDiff = Double.parseDouble(sLtp) - (Double.parseDouble(sLtp) * (Double.parseDouble(sTrigPerc) / 100.0));
				DiffTc = df.format(dDiff);
				sCoprice=String.valueOf(DiffTc)+"--"+df.format(Double.parseDouble(sLtp));
			}
			catch(Exception e)
			{
				System.out.println("Exception in Setvalue--buy"+e);
				e.printStackTrace();
			}
	
	}
	else if(sType.equals("S"))
	{
			try
			{
				// A sell cover price runs from LTP up to LTP plus the percent, e.g. "100--102".
				// Here only the upper bound is formatted.
				DiffTc=String.valueOf(df.format(Double.parseDouble(sLtp) + (Double.parseDouble(sLtp) * (Double.parseDouble(sTrigPerc) / 100.0))));
				sCoprice=String.valueOf(sLtp)+"--"+DiffTc;
			}
			catch(Exception e)
			{
				System.out.println("Exception in Setvalue--sell"+e);
				e.printStackTrace();
			}
	}
	System.out.println("sCoprice---"+sCoprice);
	jtCoPrice.setText(sCoprice);
  }

  public Calendar GetExpirydate()
  {

	Calendar ctoReturn=Calendar.getInstance(tz);
    String DATE_FORMAT="dd-MM-yyyy";	
	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

	String sExpiry=jtExpiryDate.getText().trim();
	String sExp_date="";
	String sExp_month="";
	String sExp_yr="";
	try
	{
		
		// The expiry text is read as day, three-letter month and four-digit year, e.g.
		// "25JAN2024". An eight-character text such as "5JAN2024" makes the year substring throw,
		// so it is then read with a one-digit day.
		try
		{
			 sExp_date=sExpiry.substring(0,2);
			 sExp_month=sExpiry.substring(2,5);
			 sExp_yr=sExpiry.substring(5,9);
		}
		catch(Exception ex)
		{
			 sExp_date=sExpiry.substring(0,1);
			 sExp_month=sExpiry.substring(1,4);
			 sExp_yr=sExpiry.substring(4,8);
		}
		
		System.out.println("Expiry-->"+sExpiry);
		System.out.println("date-->"+sExp_date);
		System.out.println("month-->"+sExp_month);
		System.out.println("year-->"+sExp_yr);

		// Month names become zero-based Calendar months. An unknown name makes the parse below
		// throw, so the method returns the current date and time.
		if(sExp_month.equals("JAN"))
		{
			sExp_month="00";
		}
		else if(sExp_month.equals("FEB"))
		{
			sExp_month="01";
		}
		else if(sExp_month.equals("MAR"))
		{
			sExp_month="02";
		}
		else if(sExp_month.equals("APR"))
		{
			sExp_month="03";
		}
		else if(sExp_month.equals("MAY"))
		{
			sExp_month="04";
		}
		else if(sExp_month.equals("JUN"))
		{
			sExp_month="05";
		}
		else if(sExp_month.equals("JUL"))
		{
			sExp_month="06";
		}
		else if(sExp_month.equals("AUG"))
		{
			sExp_month="07";
		}
		else if(sExp_month.equals("SEP"))
		{
			sExp_month="08";
		}
		else if(sExp_month.equals("OCT"))
		{
			sExp_month="09";
		}
		else if(sExp_month.equals("NOV"))
		{
			sExp_month="10";
		}
		else if(sExp_month.equals("DEC"))
		{
			sExp_month="11";
		}
		
		// Only the date is set. The time of day stays that of the call.
		ctoReturn.set(Integer.parseInt(sExp_yr),Integer.parseInt(sExp_month),Integer.parseInt(sExp_date));

		sdf.format(ctoReturn.getTime());
	}
	catch(Exception Ex)
	{
		System.out.println("Exception in Get Expiry Date------->"+Ex.toString());
	
	}
	return ctoReturn;
 }

 boolean valid_Validity()
 { 
  if(jcValidity.getSelectedItem().toString().equals("GTD"))
  {
	  String sGTD_full=jtGTD.getText().toString().trim();

	  if(sGTD_full.equals(""))
	  {
		  validVal="please select Valid Date";
		  return false;
		  
	  }

	  
	  Calendar cGTd=Calendar.getInstance(tz);
	  String DATE_FORMAT="dd-MM-yyyy";	
	  SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

	
	  // The text is read as dd-MM-yyyy. One is taken from the month because Calendar months start
	  // at zero.
	  cGTd.set(Integer.parseInt(sGTD_full.substring(6,10)), Integer.parseInt(sGTD_full.substring(3,5))-1, Integer.parseInt(sGTD_full.substring(0,2)));

	  // for ncdex : GTD should fall between current date +1 and expiry date, and before cSevenDays
	  if(sExch.equals("NCDEX")){
      // Dates are compared through their dd-MM-yyyy text so the time of day is ignored. A GTD date
      // is accepted only if it is a later day than today and no later than the expiry day. For
      // NCDEX it must also be before cSevenDays.
      if(cGTd.after(cToday) && (cGTd.before(cExpiry) || sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) && cGTd.before(cSevenDays) && !(sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
		  {
			  sGTD_toSend=sGTD_full;
			  return true;
		  }
		  else{
			  validVal=" Please Select a valid Date";
			  jtGTD.setText("");
			  jbCalendar.requestFocus();
			 return false;  
		  }
	  }
	  else
	  {
		  //GTD should fall between current date +1 and expiry date
	    if(cGTd.after(cToday) && (cGTd.before(cExpiry) || sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) && !(sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
		  {

			  sGTD_toSend=sGTD_full;
			
			  return true;
		  }
		  else
		  {
			  validVal=" Please Select a valid Date";
			  jtGTD.setText("");
			  return false;
		  }
	  }

  }
  else if((jcValidity.getSelectedItem().toString()).equals("GTDys"))
  {
       String DATE_FORMAT="dd-MM-yyyy";
	   SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	   String sGTd_days=jtGTD.getText().toString().trim();
	   
	  if(sGTd_days.equals(""))
	  {
		  validVal="please Enter  Days";
		  jtGTD.requestFocus();
		  jtGTD.setEnabled(true);
		  return false;
	  }
	  
	  // A non-numeric count throws out of this method uncaught. A count of 0 lands on today and is
	  // rejected.
	  int iGTD_days=Integer.parseInt(sGTd_days);
	  // Add days to Calendar
	  Calendar cGTdys=Calendar.getInstance(tz);
	  cGTdys.add(Calendar.DATE, iGTD_days);
	    
	  DATE_FORMAT="dd-MM-yyyy";
	  SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT);

	  try
	  {
		  System.out.println("GTD-->"+sdf1.format(cGTdys.getTime()));
		  System.out.println("--CTODAY-->"+sdf1.format(cToday.getTime()));		
		  System.out.println("--cExpiry-->"+sdf1.format(cExpiry.getTime()));
		  System.out.println("--cSevendays--->"+sdf1.format(cSevenDays.getTime()));

	  }
	  catch(Exception ex)
	  {
		  ex.printStackTrace();

	  }

	  System.out.println("GTD-->"+sdf1.format(cGTdys.getTime())+"--CTODAY-->"+sdf1.format(cToday.getTime())+"--cExpiry-->"+sdf1.format(cExpiry.getTime())+"--cSevendays--->"+sdf1.format(cSevenDays.getTime())); 

	  // for ncdex : GTD should fall between current date +1 and expiry date, and before cSevenDays
      if(sExch.equals("NCDEX"))
	  {
	  if(cGTdys.after(cToday) && (cGTdys.before(cExpiry) || sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime()))) && cGTdys.before(cSevenDays) && !(sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))))
	  {
		  sGTD_toSend=sdf1.format(cGTdys.getTime());
		  return true;
	  }
	  else
	  {
		  
		  validVal=" Please Enter a valid Number of days";
		  jtGTD.setText("");
		  jtGTD.requestFocus();
		  jtGTD.setEnabled(true);
		  return false;
	  }

  }
	  else
	  {
           //GTD should fall between current date +1 and expiry date
	     if(cGTdys.after(cToday) && (cGTdys.before(cExpiry) || sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime()))) && !(sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))))
	     {
		    sGTD_toSend=sdf1.format(cGTdys.getTime());
                 
		    return true;
	     }
	     else
	     {
              validVal=" Please Enter VAlid Number of days";
		      jtGTD.setText("");
			  jtGTD.requestFocus();
			  jtGTD.setEnabled(true);
		      return false;
	     }
	  }
   }
      // Validity types other than GTD and GTDys need no check.
      return true;
 
  }
   
  public void addProducts()
  {
	  try{
		  if(sDefProd != null && !sDefProd.equals("")&& sDefProd.equals("SELECT"))
		  {
			  jcPCode.addItem("SELECT");
		  }
	  	Enumeration enu = qApp.oProducts.elements();
	  	String prod="";
	  	while( enu.hasMoreElements() )
	  	{
		  prod=(String)enu.nextElement();
		  jcPCode.addItem(prod);
	  	}
	  }
	  catch(Exception ex)
	  {
	  	System.out.println("adding products>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
		ex.printStackTrace();
	  }
  	
  }
  public void addProductTypes(String exch)
  {
	  try{
		// Display exchange codes map to the keys of oProductType. An unlisted code is looked up
		// unchanged.
		if(exch.equals("NSE")){
			exch="nse_cm";
		}
		else if(exch.equals("BSE")){
			exch="bse_cm";
		}
		else if(exch.equals("NFO")){
			exch="nse_fo";
		}
		else if(exch.equals("NCDEX")){
			exch="ncx_fo";	
		}
		else if(exch.equals("MCX")){
			exch="mcx_fo";	
		}
		else if(exch.equals("CDS")){
			exch="cde_fo";	
		}
		else if(exch.equals("NMCE")){
			exch="nmc_fo";	
		}
		else if(exch.equals("ICEX")){
			exch="icx_fo";	
		}
		else if(exch.equals("DGCX")){
			exch="dgx_fo";
		}
		else if(exch.equals("NSEL")){
			exch="nsel_sm";
		}
		else if(exch.equals("MCXSX")){
			exch="mcx_sx";
		}
		else if(exch.equals("MCXSXCM")){
			exch="mcx_cm";
		}
		else if(exch.equals("MCXSXFO")){
			exch="mcx_cmfo";
		}
		else if(exch.equals("BFO")){
			exch="bse_fo";
		}

	  	// The "SELECT" placeholder goes first only when the default product is "SELECT".
	  	if(sDefProd != null && !sDefProd.equals("")&& sDefProd.equals("SELECT"))
		  {
			  jcPCode.addItem("SELECT");
		  }
	  	String prod_list = (String)qApp.oProductType.get(new String(exch));
    	// A missing key leaves prod_list null, so this throws and the catch leaves the list
    	// without products.
    	StringTokenizer sTokens1 = new StringTokenizer(prod_list,"|");
    	while(sTokens1.hasMoreTokens())
    	{
    		
    		String Prod = sTokens1.nextToken();
    			if (!Prod.equals("BO")) { // BO is not offered in this list
    				jcPCode.addItem(Prod);
    			}
    	}
	  }
	  catch(Exception ex)
	  {
	  	System.out.println("adding custom products>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
		ex.printStackTrace();
	  }
  	
  }
  public void addOrderTypes(String exch)
  {
	 try{
	  	Enumeration enu = qApp.oOrderType.elements();
	  	String ordtype="";
	  	while( enu.hasMoreElements() )
	  	{
		  ordtype=(String)enu.nextElement();
		  // AU is offered only for MCXSXCM.
		  if (ordtype.equals("AU")) {
			  if (exch.equals("MCXSXCM")) {
				  jcOrderType.addItem(ordtype);
			  }
		  } else {
		  jcOrderType.addItem(ordtype);
		  }
	  }
	  }
	  catch(Exception ex)
	  {
	  	System.out.println("adding OrderTypes>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
		ex.printStackTrace();
	  }
  	
  }

  void put_Order()
  {
	
	try
	{
		System.out.println("1  the Focused --->"+isFocused()+"Which is Focused-->"+getFocusOwner()+"Is there focus-->"+isFocusOwner());
		 // The frame is closed before the order is sent, so it is gone even if sending fails.
		 dispose();

		URLConnection con;
		if(bOrderType)
		{
			con = qApp.CommonFunctionQA.getServletConnection(qApp, "NESTPlaceOrderIntermediet");
		}
		else
		{
			con = qApp.CommonFunctionQA.getServletConnection(qApp, "NESTPlaceAMOrderIntermediet");
		}
		
		String sResult = qApp.CommonFunctionQA.sendVectorgetString(con,oSubmit);
		// A reply starting with "API" is shown as it stands.
		if(sResult.startsWith("API"))
		{
			JOptionPane.showMessageDialog(null,sResult.toString(), " ", JOptionPane.PLAIN_MESSAGE);
		}
		else if(bOrderType)//normal order
		{
			
			// A normal order reply is parsed as a double and cut to a long, so "1234567.0" shows
			// as order number 1234567.
			JOptionPane.showMessageDialog(null, "             Order Placed at "+sExch+" with Order No : "+(long)Double.parseDouble(sResult.toString()), "Order Placed",JOptionPane.PLAIN_MESSAGE);		
		}
		else// after market order
		{
			
			String sStat ="";
			// The AMO reply is split on '-' as number-status-reason, so "123-rejected-NO_DATA"
			// shows a plain rejection. A reply with fewer than three parts throws here, and the
			// catch below then logs it with no dialog shown.
			String[] sRes = sResult.split("\\-");
			if(sRes[1].equals("rejected"))
			{
				if(!sRes[2].equals("NO_DATA"))
				{
					sStat = "AMO rejected --"+sRes[2];
				}
				else
				{
					sStat = "AMO rejected";
				}
			}
			else
			{
				sStat = "After Market Order Placed at "+sExch+" with order number "+sRes[0];
			}
			JOptionPane.showMessageDialog(null, sStat, "AMOrder Placed",JOptionPane.PLAIN_MESSAGE);
		}
			

	}
	catch(Exception ex)
	{
		System.out.println("Exception in put_Order() : "+ ex.toString());
		ex.printStackTrace();

	}

  }
  

}
