import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class OrderFrame extends JFrame implements Serializable {

	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();

	JTextField jtPrice = new JTextField(6);
	JTextField jtDiscQty = new JTextField(5);
	JTextField jtTriggerPrice = new JTextField(5);

	JTextField jtCoPrice;

	JTextField jtCoPer = new JTextField(6);
	

	JLabel jCOprice = new JLabel("CO Price Range");
	JLabel jCOPer = new JLabel("          CO Percentage");

	JTextField jtGTD = new JTextField();
	JButton jbCalendar = new JButton(); 

 
	TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
	Calendar cToday, cToday1, cExpiry, cSevenDays;
	String Co = "NA";
	
	public void jcValidity_ActionPerformed() {
		String sValidity = jcValidity.getSelectedItem().toString();

		try {
			// Adjust the date and quantity fields to the selected validity type
			if (sValidity.equals("GTD")) {
				
				jtGTD.setText("");
				// GTD takes its date only through the calendar button, so the field is read-only.
				// GTDys disables the button and lets the date be typed.
				jbCalendar.setEnabled(true);
				jtGTD.setEditable(false);
				jtGTD.setEnabled(true);
				cExpiry = GetExpirydate();
				cSevenDays = Calendar.getInstance(tz);
				// These are today plus 8 days, recomputed on each GTD or GTDys selection.
				cSevenDays.add(Calendar.DATE, 8);
				cToday = Calendar.getInstance(tz);
				cToday1 = Calendar.getInstance(tz);
			} else if (sValidity.equals("GTDys")) {
				
				jtGTD.setText("");
				jbCalendar.setEnabled(false);
				jtGTD.setEnabled(true);
				jtGTD.setEditable(true);
				
				cExpiry = GetExpirydate();
				cSevenDays = Calendar.getInstance(tz);
				cSevenDays.add(Calendar.DATE, 8);
				cToday = Calendar.getInstance(tz);
				cToday1 = Calendar.getInstance(tz);
			} else if (sValidity.equals("IOC")) {
				// IOC forces jtDiscQty to 0 and locks it. Only the last branch makes it editable
				// again.
				jtDiscQty.setText("0");
				jtDiscQty.setEditable(false);
			} else {
				jtDiscQty.setEditable(true);
				jtGTD.setText("");
				jtGTD.setEnabled(false);
				jbCalendar.setEnabled(false);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void jcPCode_ActionPerformed() {

		// Choosing CO forces a Market order with DAY validity and locks both combos. Any other
		// code unlocks them and restores the trigger and price state from the current order type.
		if (((String) jcPCode.getSelectedItem()).trim().equals("CO")) {
			jtPrice.setText("0");
			jtCoPer.setVisible(true);
			jtCoPrice.setVisible(true);
			jCOPer.setVisible(true);
			jCOprice.setVisible(true);
			jtCoPer.setEnabled(true);
			jtCoPrice.setEnabled(true);
			
			jcOrderType.setSelectedItem("Market");
			jtPrice.setText("0");
			jcOrderType.setEnabled(false);
			jtTriggerPrice.setEnabled(true);
			jcValidity.setSelectedItem("DAY");
			jcValidity.setEnabled(false);
			// Co is "2" while CO is chosen and "1" otherwise. It stays "NA" until a product code
			// is handled.
			Co = "2";
			window_Setup(190);

		} else

		{
			
			// Trigger price is enabled only for SL-M and SL-L.
			if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M")||((String)jcOrderType.getSelectedItem()).trim().equals("SL-L")){
				jtTriggerPrice.setEnabled(true);
			}else{
				jtTriggerPrice.setEnabled(false);
			}
			
			jcOrderType.setEnabled(true);
			jtCoPer.setVisible(false);
			jtCoPrice.setVisible(false);
			jCOPer.setVisible(false);
			jCOprice.setVisible(false);
			jcValidity.setEnabled(true);
			// Price is enterable for every order type except SL-M and Market.
			if (((String)jcOrderType.getSelectedItem()).trim().equals("SL-M") || ((String)jcOrderType.getSelectedItem()).trim().equals("Market")) {
					jtPrice.setEnabled(false);
			}else{
				jtPrice.setEnabled(true);	
			}
			Co = "1";
			window_Setup(120);

		}

	}

}
