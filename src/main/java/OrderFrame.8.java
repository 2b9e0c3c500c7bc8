import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Order entry window; each field gets its own key adapter, and most share the same shortcuts for
 * switching windows.
 */
public class OrderFrame  extends JFrame implements Serializable{
	Object[] aObj;
    JComboBox jcValidity = new JComboBox();
    JTextField jtPrice = new JTextField(6);
    JTextField jtOption = new JTextField(3);
    JButton jbSubmit = new JButton("SUBMIT");
 
    public QuoteApplet qApp;

    String sExch;
    String sTickSize = "NO_DATA";
      
    void marketDepth_actionPerformed(ActionEvent e) {        
        qApp.PopMboMbpFrame(true);
     }
    public void Submit_Performed(){
        // The counter is reset before SessionCheck runs and before any order is placed.
        qApp.check_count = 0;
        qApp.SessionCheck();
        
        String sScrip = (String) aObj[3];
        String exch = (String) aObj[0];
        // The trade-to-trade flag is looked up by scrip followed by exchange, with scrip from
        // aObj[3] and exchange from aObj[0].
        String TtoT = (String) qApp.oTradToTrad.get(sScrip+exch);
        
        // sExch is tested first, so a missing flag only matters for MCXSXCM, where TtoT must be
        // non-null.
        if(sExch.equals("MCXSXCM") && TtoT.equals("Y")){
            Object[] options = {"Yes", "No"};
            int n = JOptionPane.showOptionDialog(null, "Are you sure you want to place order for Trade to Trade . "
                    , "Are you sure to place ?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            // Index 0 is "Yes"; "No" or closing the dialog (-1) places nothing.
            if (n == 0) {
                put_Order();
            }
        }else{    
            put_Order();
        }
    }
    public void keyTyped(KeyEvent e){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public void keyPressed(KeyEvent e){
        // 27 is the Escape key code.
        if(e.getKeyCode() == 27){
           dispose();
        }
    }
    public void keyReleased(KeyEvent e){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    class key_adapter implements KeyListener {
        OrderFrame of;
        key_adapter(OrderFrame of) {
            this.of = of;
        }
        public void keyTyped(KeyEvent e) {
        }
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Enter follows the button's current label: "Confirm" places the order, any other
                // label runs Submit_actionPerformed.
                if(jbSubmit.getText().equals("Confirm")){
                    Submit_Performed();
                }else{
                    Submit_actionPerformed();
                }
            }
            else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                // This window is disposed before the buy window opens, so the two are never shown
                // together.
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                // K and L open the same windows as + and -, but with false.
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                // The order book and trade book open without closing this window.
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }
        }   
        public void keyReleased(KeyEvent e) {
        }
    }
    class keyMrkt_adapter implements KeyListener {
        OrderFrame of;
        keyMrkt_adapter(OrderFrame of) {
            this.of = of;
        }
        public void keyTyped(KeyEvent e) {
        }
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // In the market field, Enter opens market depth rather than submitting.
                qApp.PopMboMbpFrame(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }
        }   
        public void keyReleased(KeyEvent e) {
        }
    }
    class GTD_adapter implements KeyListener {
        OrderFrame off;
        boolean bAlpha;
        String x = "";
        
        GTD_adapter(OrderFrame off) {
            this.off = off;
        } 
        public void keyTyped(KeyEvent e) {
        }
        public void keyPressed(KeyEvent e) {
            // GTD accepts digits, keypad digits, '-' (45 and keypad subtract), Left/Right (37/39),
            // Tab (9), Enter (10), Delete and Backspace.
            if(jcValidity.getSelectedItem().toString().equals("GTD")){
                if ((e.getKeyCode() > 47 && e.getKeyCode() < 58) || e.getKeyCode() == 45 || e.getKeyCode() == 37 || e.getKeyCode() == 39 
                        || e.getKeyCode() == 9 || (e.getKeyCode() > 95 && e.getKeyCode() < 106)|| e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == 10
                        || e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE ){
                    // Tab or Enter moves focus to the option field.
                    if(e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER){
                        off.jtOption.requestFocus();
                    }	        	  	
	         }
                else if(!bAlpha){
                    // The first rejected key records the text; this adapter has no keyReleased
                    // action that uses it.
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                }
            }else if(jcValidity.getSelectedItem().toString().equals("GTDys")){
                // GTDys takes only digits and editing or navigation keys, without '-'.
                if ((e.getKeyCode() > 47 && e.getKeyCode() < 58) || e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == 10
                        || (e.getKeyCode() > 95 && e.getKeyCode() < 106)|| e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE
                        || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT){
                    if(e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER){
                        off.jtOption.requestFocus();
                    }	        	  	
	         }
                else if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                }
            }	        	
        }    	    	
        public void keyReleased(KeyEvent e) {
        }
    }
    
    class priceKey_adapter implements KeyListener {
        OrderFrame of;
        boolean bAlpha = false;
        String x = "";
        priceKey_adapter(OrderFrame of) {
            this.of = of;
        } 
        public void keyPressed (KeyEvent e) {
            // This is a separate if, so Enter still runs through the chain below after submitting.
            if(e.getKeyCode() == KeyEvent.VK_ENTER){
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();                
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }else if(e.getKeyCode() == KeyEvent.VK_UP){
                float p;
                if(!jtPrice.getText().equals("") && !jtPrice.getText().equals(null)){
                    // Raises the price by one tick, e.g. "100.5" with tick "0.05" gives 100.55.
                    // sTickSize must hold a number first; its default "NO_DATA" makes parseDouble
                    // throw.
                    p = (float) (Double.parseDouble(jtPrice.getText().trim()) + Double.parseDouble(sTickSize));
                    // The sum is cast to float before it is written back, so the field shows float
                    // precision.
                    System.out.println("p------------>"+p);
                    jtPrice.setText(""+p);
                }else{
                    // An empty field starts at one tick.
                    jtPrice.setText(""+Float.parseFloat(sTickSize));
                }
            }else if(e.getKeyCode() == KeyEvent.VK_DOWN){
                float p;
                if(!jtPrice.getText().equals("") && !jtPrice.getText().equals(null)){
                    // only step down while the price is still positive
                    if(Double.parseDouble(jtPrice.getText().trim()) > 0){
                        p = (float) (Double.parseDouble(jtPrice.getText().trim()) - Double.parseDouble(sTickSize));
                        System.out.println("p------------>"+p);
                        jtPrice.setText(""+p);
                    }                    
                }else{
                    jtPrice.setText(""+Float.parseFloat(sTickSize));
                }
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }else if(((e.getKeyCode() > 57 && e.getKeyCode() < 96) &&(e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL  && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT) )|| 
                    (e.getKeyCode() < 48 && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT)) || (e.getKeyCode() > 105 && 
                    (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD))){
                // bAlpha keeps the snapshot from the first rejected key, so a held key's repeats
                // cannot overwrite it with text that already holds the character.
                if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                } 
            }else if(e.isShiftDown()){
                x = ((JTextField)e.getComponent()).getText();
            }else{
                bAlpha = false;
            }
            // Home (36) falls in the rejected range and arms a restore, so bAlpha is cleared here;
            // otherwise keyReleased would rewrite the text and drop the selection.
            if(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME){
                jtPrice.selectAll();
                bAlpha = false;
            }
        }
        /**
         * Runs after the field has applied the key, which is what lets the restore undo the
         * character.
         */
        public void keyReleased (KeyEvent e) { 
          if(bAlpha){
              ((JTextField)e.getComponent()).setText(x);
              bAlpha = false;
          }
        }
        public void keyTyped (KeyEvent e) {}
    }
    class MktProtection_adapter implements KeyListener {
        OrderFrame of;
        boolean bAlpha = false;
        String x = "";
        MktProtection_adapter(OrderFrame of) {
            this.of = of;
        } 
        public void keyPressed (KeyEvent e) {
            if(e.getKeyCode() == KeyEvent.VK_ENTER){
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();                
            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            }else if(e.getKeyCode() == KeyEvent.VK_UP){
                // arrow keys are ignored in this field
            }else if(e.getKeyCode() == KeyEvent.VK_DOWN){
                // arrow keys are ignored in this field
            }
            else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            }
            else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            }
            else if(e.getKeyCode() == KeyEvent.VK_K){
                of.dispose();
                qApp.buyOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_L){
                of.dispose();
                qApp.sellOrderWindow(false);
            }
            else if(e.getKeyCode() == KeyEvent.VK_F3){
                qApp.OrderBookWindow(sExch);
            }  
            else if(e.getKeyCode() == KeyEvent.VK_F8){
                qApp.tradeBookWindow(sExch);      
            }else if(((e.getKeyCode() > 57 && e.getKeyCode() < 96) &&(e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL  && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT) )|| 
                    (e.getKeyCode() < 48 && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()  != KeyEvent.VK_LEFT)) || (e.getKeyCode() > 105 && 
                    (e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
                    e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD))){
                if(!bAlpha){
                    bAlpha = true;
                    x = ((JTextField)e.getComponent()).getText();
                } 
            }else if(e.isShiftDown()){
                x = ((JTextField)e.getComponent()).getText();
            }else{
                bAlpha = false;
            }
            if(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME){
                jtPrice.selectAll();
                bAlpha = false;
            }
        }
        public void keyReleased (KeyEvent e) { 
          if(bAlpha){
              ((JTextField)e.getComponent()).setText(x);
              bAlpha = false;
          }
        }
        public void keyTyped (KeyEvent e) {}
    }
}
