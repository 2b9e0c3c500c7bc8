import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Order entry window. The key adapters below give every field the same shortcuts for closing the
 * window, switching between buy and sell, submitting, and opening the order and trade books.
 */
public class OrderFrame extends JFrame implements Serializable {
	public QuoteApplet qApp;

	JComboBox jcOrderType = new JComboBox();

	JComboBox jcValidity = new JComboBox();

	JComboBox jcPCode = new JComboBox();

	JTextField jtTriggerPrice = new JTextField(5);

	JButton jbSubmit = new JButton("SUBMIT");

	Object[] aObj;

	String sExch;

	String lowPriceRange = "NO_DATA";

	String highPriceRange = "NO_DATA";

	String lowPriceRange_co = "0";

	String highPriceRange_co = "0";

	String sTickSize = "NO_DATA";

	String sTrigPerc = "NA";

	/**
	 * Key handling for the quantity field: Escape closes the window, +/F1 reopens it as buy, -/F2
	 * as sell, F3 opens the order book and F8 the trade book.
	 */
	class Qtykey_adapter implements KeyListener {
       OrderFrame of;
       boolean bAlpha=false;String x="";
       Qtykey_adapter(OrderFrame ofo){of=ofo;}
      public void keyPressed(KeyEvent e){

			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				of.dispose();

			} else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
				of.dispose();
				qApp.buyOrderWindow(true);
			} else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT
					|| e.getKeyCode() == KeyEvent.VK_F2) {
				of.dispose();
				qApp.sellOrderWindow(true);
			}else if (e.getKeyCode() == KeyEvent.VK_UP
					|| e.getKeyCode() == KeyEvent.VK_DOWN) {
				// arrow keys are left to the focused component
			}
			else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter submits only when no combo list is open, so choosing from a list does not
				// also send the order.
				if (jcOrderType.isPopupVisible()) {
					// Enter only closes the open order type list
				}
				else if (jcValidity.isPopupVisible()) {
                        System.out.println("jcValidity.isPopupVisible");
				}
				else if (jcPCode.isPopupVisible()) {
					System.out.println("jcPCode.isPopupVisible");
				}
				else {
					of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
			} else if (e.getKeyCode() == KeyEvent.VK_F3 ) {
					qApp.OrderBookWindow(sExch);
			}else if (e.getKeyCode() == KeyEvent.VK_F8) {
	          	qApp.tradeBookWindow(sExch);
	        }
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b =false;
			try{
 			    // getLockingKeyState can throw where the platform does not support it. In that
 			    // case b stays false and NUMPAD3 is handled as if Num Lock were off.
 			    b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
 				System.out.println("b value"+b);

			}
			catch(Exception ex)
			{

				System.out.println("b value"+b);
			}
     	    // Runs after the chain above for every key. C, PageDown, or numpad 3 with Num Lock off
     	    // selects CNC, but only for NSE and BSE. sExch must not be null here.
     	    if (e.getKeyCode() == KeyEvent.VK_C  || (e.getKeyCode() == KeyEvent.VK_NUMPAD3 && !b) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN  ) {

				if (( sExch.equals("NSE") || sExch.equals("BSE"))) {
					jcPCode.setSelectedItem("CNC");
				}

			}


			}
	 public void keyReleased(KeyEvent e) {

			if (bAlpha) {
				JTextField a=(JTextField)(e.getComponent());
				a.setText(x);
				bAlpha=false;
			}

			if(e.isShiftDown())
			{
				JTextField a=(JTextField)(e.getComponent());
				a.setText(x);
				bAlpha=false;
			}

	 }
	 public void keyTyped(KeyEvent e) {
	}

}
/**
 * Key handling for the trigger price field. Up and Down step the price by the tick size. K and L
 * reopen the window as buy or sell with false.
 */
class Trigger_adapter implements KeyListener
{
    OrderFrame of;
   boolean bAlpha=false;String x="";
	Trigger_adapter(OrderFrame ofo){of=ofo;}
   public void keyPressed(KeyEvent e)
	{

	    if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			of.dispose();
		else if ( e.getKeyCode() == KeyEvent.VK_ADD||e.getKeyCode()==KeyEvent.VK_F1)
		{
			of.dispose();
		    qApp.buyOrderWindow(true);
		} else if ( e.getKeyCode() == KeyEvent.VK_UP)  {

			if(jtTriggerPrice.getText().equals("") || jtTriggerPrice.getText().equals(null) ){

		      // An empty field starts at one tick. sTickSize must already hold a number from
		      // getCktLimit; "NO_DATA" makes parseFloat throw out of keyPressed.
		      jtTriggerPrice.setText(""+Float.parseFloat(sTickSize));
		    }
		    else {
				// Adds one tick, so "100.05" with a tick of "0.05" gives about 100.1. The sum is
				// cast to float before it is written back.
				float p=(float)(Double.parseDouble(jtTriggerPrice.getText().trim())+Double.parseDouble(sTickSize));
				System.out.println("p------------>"+p);

		      jtTriggerPrice.setText(""+p);

			}


	 }else if ( e.getKeyCode() == KeyEvent.VK_DOWN) {


		if(jtTriggerPrice.getText().equals("") || jtTriggerPrice.getText().equals(null) ){

		      jtTriggerPrice.setText(""+Float.parseFloat(sTickSize));
		    }
		    else {
				// Stepping down happens only while the value is above zero.
				if (Double.parseDouble(jtTriggerPrice.getText().trim()) >0 ){

				float p=(float)(Double.parseDouble(jtTriggerPrice.getText().trim())-Double.parseDouble(sTickSize));
				System.out.println("p------------>"+p);

		      jtTriggerPrice.setText(""+p);

			}

	}




	}else if ( e.getKeyCode() == KeyEvent.VK_SUBTRACT||e.getKeyCode()==KeyEvent.VK_F2){
		 	of.dispose();
		    qApp.sellOrderWindow(true);


	    } else if ( e.getKeyCode() == KeyEvent.VK_K) {
			of.dispose();
			qApp.buyOrderWindow(false);


		} else if ( e.getKeyCode() == KeyEvent.VK_L) {

		    of.dispose();
		    qApp.sellOrderWindow(false);


	    }else if ( e.getKeyCode() == KeyEvent.VK_ENTER) {

			// This adapter checks only the order type list before submitting.
			if (!jcOrderType.isPopupVisible()) {
				of.jbSubmit.requestFocus();
				Submit_actionPerformed();
			}

		   }else if(e.getKeyCode() == KeyEvent.VK_F3 ){

	  		qApp.OrderBookWindow(sExch);
	  	 }else if (e.getKeyCode() == KeyEvent.VK_F8) {
	   		qApp.tradeBookWindow(sExch);
	   }
		else if (( e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode()<KeyEvent.VK_NUMPAD0 && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DECIMAL && e.getKeyCode()!=KeyEvent.VK_PERIOD && e.getKeyCode()!=KeyEvent.VK_LEFT && e.getKeyCode()!=KeyEvent.VK_HOME   )|| ((e.getKeyCode()<KeyEvent.VK_0) && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DECIMAL && e.getKeyCode()!=KeyEvent.VK_PERIOD && e.getKeyCode()!=KeyEvent.VK_LEFT && e.getKeyCode()!=KeyEvent.VK_HOME)|| ((e.getKeyCode()>KeyEvent.VK_NUMPAD9) && e.getKeyCode()!=KeyEvent.VK_BACK_SPACE && e.getKeyCode()!=KeyEvent.VK_DECIMAL && e.getKeyCode()!=KeyEvent.VK_PERIOD && e.getKeyCode()!=127 && e.getKeyCode()!=KeyEvent.VK_LEFT)) {

			// remember the text so the non-numeric key can be undone on release
			if (!bAlpha)
			 {
				// Only the first non-numeric key saves the text. keyReleased puts it back, so the
				// key leaves the field as it was.
				bAlpha = true;
				x=((JTextField)(e.getComponent())).getText();

			 }
		}


		// Shift+Home selects the whole trigger price.
		if (e.isShiftDown() && e.getKeyCode()==KeyEvent.VK_HOME) {

				jtTriggerPrice.selectAll();
			  }

	 }
     public void keyReleased(KeyEvent e)
	 {

		if (bAlpha) {
				JTextField a=(JTextField)(e.getComponent());
				a.setText(x);
                bAlpha=false;
			}

	 }

    public void keyTyped(KeyEvent e){



    }
}
  class CalKey_adapter  implements KeyListener
	{
	    ModifyOrderFrame of;
	    CalKey_adapter(OrderFrame of) {
	    }

	    public void keyPressed(KeyEvent e){
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				jbCalendar_actionPerformed();
			}
	    }
	    public void keyReleased(KeyEvent e){}
		public void keyTyped(KeyEvent e){}
	}

	/**
	 * True only if every character is '0' to '9'. This means no sign or decimal point, and an
	 * empty string returns true.
	 */
	boolean validNum( String inputStr )
  {
    for ( int i = 0; i < inputStr.length(); i++ )
  {
    char oneChar = inputStr.charAt( i );
    char comp = new String( "0" ).charAt(0);
    char comp1 = new String( "9" ).charAt(0);
  if (oneChar < comp || oneChar > comp1 )
	{
     return false;
     }

  }
   return true;
  }

	/**
	 * Always shows the password dialog. Any exception is dropped.
	 */
	public void RepeatTransactionCode(){
		try{

			passwordDialog pwDialog = new passwordDialog(this);
			pwDialog.setVisible(true);

		}catch(Exception e){

		}
	}
	public void ConfirmTransctionCode(){
		try{
         // The dialog is shown only while qApp.bFirstTransaction is set.
         if(qApp.bFirstTransaction){
			passwordDialog pwDialog = new passwordDialog(this);
			pwDialog.setVisible(true);
         }
		}catch(Exception e){
		}
	}


	/**
	 * Fills sTickSize, the price band and sTrigPerc from the server. If anything fails, the fields
	 * keep their old values, which at first are "NO_DATA", "0" and "NA". The request is the
	 * segment code for sExch plus aObj[3]. If sExch is not in the list, null is sent as the code.
	 */
	public void getCktLimit()
	{
		try {

			Vector vOutToServlet = new Vector();
			Vector vResult = null;
            String sExc=null;
             if (sExch.equals("NSE"))
             {
		       sExc="nse_cm";
	 		 }
	 		 else if (sExch.equals("BSE"))
	 		 {
			   sExc="bse_cm";
	 		 }
             else if (sExch.equals("NFO"))
	 		 {
			   sExc="nse_fo";
	 		 }
	 		 else if (sExch.equals("NCDEX"))
	 		 {
			   sExc="ncx_fo";
	 		 }
	 		 else if (sExch.equals("MCX"))
	 		 {
			   sExc="mcx_fo";
	 		 }
	 		 else if (sExch.equals("CDS"))
	 		 {
			   sExc="cde_fo";
	 		 }
	 		 else if (sExch.equals("NMCE"))
	 		 {
			   sExc="nmc_fo";
	 		 }
	 		 else if (sExch.equals("ICEX"))
	 		 {
			   sExc="icx_fo";
	 		 }
	 		 else if (sExch.equals("DGCX"))
	 		 {
			   sExc="dgx_fo";
	 		 }
	 		 else if (sExch.equals("NSEL"))
	 		 {
			   sExc="nsel_sm";
	 		 }
	 		 else if (sExch.equals("MCXSX"))
	 		 {
			   sExc="mcx_sx";
	 		 }
	 		 else if (sExch.equals("BFO"))
	 		 {
			   sExc="bse_fo";
	 		 }
	 		 else if (sExch.equals("MCXSXCM"))
	 		 {
			   sExc="mcx_cm";
	 		 }
	 	     else if (sExch.equals("MCXSXFO"))
	 		 {
			   sExc="mcx_cmfo";
	 		 }

             vOutToServlet.add(sExc);
	 		 vOutToServlet.add(aObj[3]);

              URLConnection con= qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetMrvTickCktLimit");
        	  vResult=qApp.CommonFunctionQA.sendVectorgetVector(con,vOutToServlet);

     	      // Response layout: 0 is the tick size, 1 the high limit, 2 the low limit and 4 the
     	      // trigger percent. Index 3 is not read. The _co copies always take the same values
     	      // as the main limits.
     	      sTickSize = (String)vResult.elementAt(0);
              highPriceRange = (String)vResult.elementAt(1);
              highPriceRange_co = (String)vResult.elementAt(1);
              lowPriceRange = (String)vResult.elementAt(2);
              lowPriceRange_co = (String)vResult.elementAt(2);
              sTrigPerc = (String)vResult.elementAt(4);


		      System.out.println("ticksize- - - "+sTickSize+"- - -ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange);
		      System.out.println("sTrigPerc==="+sTrigPerc);

		}
		catch (Exception ex) {

			System.out.println("Exception in getCktLimit"+ex);
		 }

	}

	/**
	 * Same shortcuts as Qtykey_adapter, used for the product code field.
	 */
	class Pcode_adapetr implements KeyListener
	{
	   OrderFrame of;
	   boolean bAlpha=false;String x="";
		Pcode_adapetr(OrderFrame ofo){of=ofo;}
		public void keyPressed(KeyEvent e){
			System.out.println("Qtykey_adapter"+e.getKeyCode());
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			of.dispose();

		} else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
			of.dispose();
			qApp.buyOrderWindow(true);
		} else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT
				|| e.getKeyCode() == KeyEvent.VK_F2) {
			of.dispose();
			qApp.sellOrderWindow(true);
		}else if (e.getKeyCode() == KeyEvent.VK_UP
				|| e.getKeyCode() == KeyEvent.VK_DOWN) {
			// arrow keys are left to the focused component
		}
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (jcOrderType.isPopupVisible()) {
				// Enter only closes the open order type list
			}
			else if (jcValidity.isPopupVisible()) {
                    System.out.println("jcValidity.isPopupVisible");
			}
			else if (jcPCode.isPopupVisible()) {
				System.out.println("jcPCode.isPopupVisible");
			}
			else {
				of.jbSubmit.requestFocus();
				Submit_actionPerformed();
			}
		} else if (e.getKeyCode() == KeyEvent.VK_F3 ) {
				qApp.OrderBookWindow(sExch);
		}else if (e.getKeyCode() == KeyEvent.VK_F8) {
          	qApp.tradeBookWindow(sExch);
        }
		 Toolkit tool = Toolkit.getDefaultToolkit();
		 boolean b =false;
		 try{
			 b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
			 System.out.println("b value"+b);


		 }
		 catch(Exception ex)
		 {

			 System.out.println("b value"+b);
		 }
		 if (e.getKeyCode() == KeyEvent.VK_C  || (e.getKeyCode() == KeyEvent.VK_NUMPAD3 && !b) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN ) {

			if ( (sExch.equals("NSE") || sExch.equals("BSE"))) {
				jcPCode.setSelectedItem("CNC");
			}

		}
		}

		public void keyReleased(KeyEvent e){

			 if (bAlpha) {
					JTextField a=(JTextField)(e.getComponent());
					a.setText(x);
					bAlpha=false;
				}

				if(e.isShiftDown())
				{
					JTextField a=(JTextField)(e.getComponent());
					a.setText(x);
					bAlpha=false;
				}



         }

		public void keyTyped(KeyEvent e)
		{
		}
	} // END OF CLASS





	  class Dispose {
			OrderFrame adaptee;
	         Dispose(OrderFrame ada)
	         {
				 adaptee=ada;
				 // Iconifies the frame before disposing it. Creating the object is what closes the
				 // window.
				 adaptee.setState(JFrame.ICONIFIED);
				 adaptee.dispose() ;
			 }
		}
	}
