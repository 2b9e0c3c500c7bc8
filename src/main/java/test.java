/*
 * A JDialog for choosing which quote columns a Table shows, in what order and at what widths, with
 * controls for grid lines, grid colour, row height, cell background and font. The constructor
 * takes a Vector from the caller: element 0 is a Hashtable of column name to width string, and
 * element 1 is the ordered Vector of shown names. The list handlers, the reorder buttons, the drag
 * listener and onSendData all read and change these two objects, colh and v. The constructor calls
 * settings, which calls jtinit to build and wire the components. Grid, row-height and background
 * changes go to the Table at once, while Save sends the column list to a servlet and then asks the
 * browser page to refresh.
 */
import com.omnesys.mw.gui.Table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

import javax.crypto.CipherOutputStream;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Acts as the ActionListener for the Add, Remove, Save, Cancel and COLOR buttons and for the width
 * combo jc, and listens to selection changes in the current-column list.
 */
public class test extends JDialog implements ActionListener,ListSelectionListener {
	/**
	 * Browser window looked up at the end of jtinit; it stays null if the lookup throws, and Save
	 * uses it to call refershwin.
	 */
	JSObject win;
	URL url;
	QuoteApplet oQapplet;



	String sClient;
	Table table;  //table object passed in by the caller
	JCheckBox jcGrid ,jcBgColor;
	JComboBox jcHeight;
	Color cUnchanged ;
	FontChooserDialog oFc ;
	public JButton jbCol,jbFont;
	ColorDialog colorDialog;

	Vector columns = new Vector();
	/**
	 * Maps column name to width as a string; Add stores "100", choices in jc overwrite it, and
	 * onSendData reads one entry per column.
	 */
	Hashtable colh=new Hashtable();
	JButton Add = new JButton("ADD >>");
	JButton Remove =new JButton("<< REMOVE");

	JButton jbUp = new JButton();
	JButton JbDown = new JButton();
	Font fButton  = new Font("Verdana",Font.BOLD,11);

	JButton Save=new JButton("SAVE");
	JButton Cancel=new JButton("CANCEL");
	JButton jbColor=new JButton("COLOR");

	JLabel jl = new JLabel("SelectCoulmnWidth");
	JLabel jl2 = new JLabel("SelectGridSize");
	JLabel space = new JLabel("                                   ");
	JComboBox jc;

   //Initializing the bevelBorder
	 SoftBevelBorder bevelBorder= new SoftBevelBorder(BevelBorder.RAISED);
	 /**
	  * Only the first width choices; valueChanged replaces them once a column is selected.
	  */
	 String[] temp={"50","100","150"};



	 //basic columns, which cannot be removed
	 String[] basicColumns = new String[]{"TradeSymbol","SellRate","BuyRate","LTRate","Exchange"};

	//allColumns has all the columns which can be added from the list on the left
	String[] allColumns = new String[]{"ScripName","Symbol","Instrument","ExpiryDate","StrikePrice","%Change","Option","BuyQty",
													"SellQty","CloseRate","OpenRate","LTQty","High","Low","OpenInt",
													"LTTime","Volume","TotalBuyQuantity","TotalSellQuantity","NetChange","Trend"};





	/**
	 * Ordered names of the shown columns, given to currentColumn through setListData; this order
	 * is what gets sent to the server.
	 */
	Vector v = new Vector();
	JPanel jp = new JPanel();
	JPanel jp2 = new JPanel();
	JPanel jp3 = new JPanel();
	JPanel jp4 = new JPanel();
	JPanel jp5 = new JPanel();
	JPanel jp6 = new JPanel();
	JPanel jp7 = new JPanel();
	JScrollPane scrollPane1 = new JScrollPane();
	JScrollPane scrollPane2 = new JScrollPane();
	JList data  =  new JList(allColumns);
	JLabel jl1=new JLabel("           ");
	JList currentColumn;
    int size=0;
    boolean bColour=false;
    /**
     * Index where a drag in currentColumn started; mousePressed sets it and mouseDragged moves it
     * along with the item.
     */
    int from;

    ImageIcon iUp;
    ImageIcon iDown;

/**
 * The casts of col's two elements are outside the try, so a vector with fewer than two elements or
 * wrong types makes the constructor throw.
 */
public test(QuoteApplet oQa , URL codeBase , String clientId , Vector col,Table rowTable   ) {
	oQapplet = oQa;
	sClient = clientId;
	columns = col ;
	table =  rowTable;
	url = codeBase;

	colh=(Hashtable)columns.elementAt(0);
	v = (Vector)columns.elementAt(1);
	try{
		currentColumn  = new JList();



		if (v!= null)
			currentColumn.setListData(v);
		else{
			// A null list starts from the five basic columns, wrapped in a Vector so that Add and
			// Remove can resize it.
			v = new Vector(Arrays.asList(basicColumns));
			currentColumn.setListData(v);
		}
		}
		catch(Exception e){
			// If building the list fails, the list shows the basic columns directly.
			currentColumn  = new JList(basicColumns);
		}

	settings();

	}

/**
 * Lays out jp3 with three rows: jp (available list, Add/Remove, current list, up/down), jp2
 * (COLOR, row height, grid box, grid colour, font), and jp5 (background box, Save/Cancel). It
 * reads table state, so table and currentColumn must already be set.
 */
void jtinit() {
	setTitle("AddRemoveColumn...");
	this.setResizable(false);

	jcGrid = new JCheckBox("Grid Lines");
	jcBgColor = new JCheckBox("BackGround Color");
	jcHeight = new JComboBox();


	cUnchanged= oQapplet.setColor(oQapplet.getParameter("FORFONTCOL"));

	jbFont = new JButton();
	jbFont.setForeground(cUnchanged);
	jbFont.setBackground(oQapplet.cNSE);
	jbFont.setPreferredSize(new Dimension(30,20));
	jbFont.setToolTipText("Font");
	jbFont.setText("F");
	jbFont.setFont(oQapplet.fTable);
	jbFont.setBorder(new LineBorder(oQapplet.cBorderCol,1));
	jbCol = new JButton();



	jc = new JComboBox(temp);

	// Stays disabled until valueChanged sees a selected column.
	jc.setEnabled(false);

	jp3.setLayout(new java.awt.FlowLayout());
	jp3.setPreferredSize(new java.awt.Dimension(450, 300));
	getContentPane().add(jp3);
	jp.setLayout(new java.awt.FlowLayout());

// If an image URL fails, the up and down buttons are left without icons.
try{
	URL uUp = new URL(oQapplet.sImageUrl+"up.gif");
	URL uDown = new URL(oQapplet.sImageUrl+"down.gif");
	iUp = new ImageIcon(uUp);
	iDown = new ImageIcon(uDown);
}catch(Exception e){
}

	jp2.setLayout(new java.awt.FlowLayout());
	jp2.setPreferredSize(new java.awt.Dimension(450, 50));


	data.setFixedCellWidth(100);

	scrollPane1.getViewport().setView(data);

	scrollPane1.setPreferredSize(new Dimension(120,170));
	scrollPane2.setPreferredSize(new Dimension(120,170));

	jp.add(scrollPane1);

	jp4.setLayout(new BorderLayout());
	jp7.setLayout(new BorderLayout());
	jp4.setPreferredSize(new Dimension(100,55));
	jp7.setPreferredSize(new Dimension(70,55));


	jp5.setLayout(new BorderLayout());
	jp5.setPreferredSize(new Dimension(450,50));

	jp6.setLayout(new FlowLayout());
	jp6.setPreferredSize(new Dimension(190,50));

	Add.setPreferredSize(new Dimension(98,15));
	Add.setHorizontalTextPosition(SwingConstants.CENTER);
	Remove.setPreferredSize(new Dimension(98,15));
	Remove.setHorizontalTextPosition(SwingConstants.CENTER);


	jl1.setPreferredSize(new Dimension(20,25));
	jbUp.setPreferredSize(new Dimension(20,25));
	JbDown.setPreferredSize(new Dimension(20,25));
	jbUp.setIcon(iUp);
	JbDown.setIcon(iDown);
	jp4.add(Add,BorderLayout.NORTH);
	jp4.add(new JLabel("     "),BorderLayout.CENTER);
	jp4.add(Remove,BorderLayout.SOUTH);
	jp7.add(jbUp,BorderLayout.NORTH);
	jp7.add(jl1,BorderLayout.CENTER);
	jp7.add(JbDown,BorderLayout.SOUTH);
	jp6.add(Save);
	jp6.add(Cancel);

	jp5.add(jcBgColor,BorderLayout.WEST);
	jp5.add(new JLabel("     "),BorderLayout.CENTER);
	jp5.add(jp6,BorderLayout.EAST);

	jp.add(jp4);

	currentColumn.setFixedCellWidth(100);
	scrollPane2.getViewport().setView(currentColumn);

	jp.add(scrollPane2);
	jp.add(jp7);

	// jp2 will contain the check boxes for grid and rows that is whether grid is to be made on or off

	jp2.add(jbColor);
	jp2.add(jl2);
	jp2.add(jcHeight);

	jp2.add(jcGrid);
	jp2.add(jbCol);

	jp2.add(jbFont);
	jp3.add(jp);
	jp3.add(jp2);
	jp3.add(jp5);

		// Offers row heights 12 to 30 and selects the one matching the table. Its listener is
		// added only later, so filling the box does not change the table.
		for (int i=12;i<31;i++)
		{
			jcHeight.addItem(i+"");
			 if(i==table.iRowHeight)
				jcHeight.setSelectedItem(i+"");
		}
		jcHeight.setPreferredSize(new Dimension(50,20));




		// jbCol shows the grid colour; setGrid reads this background when grid lines are turned
		// on.
		jbCol.setBackground(table.getGridColor());
		jbCol.setPreferredSize(new Dimension(18,20));
		jbCol.setToolTipText("Click It!");


		jcGrid.setSelected(table.isGridOn());
		jcBgColor.setSelected(table.cellBGColor);

		jbUp.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					Move_PositionUP();
				}

			});

		JbDown.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					Move_PositionDown();
				}

			});
		jcGrid.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setGrid();
				}

			});

			jcBgColor.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setBgColor();
				}

			});



	Add.addActionListener(this);
	Remove.addActionListener(this);
	Cancel.addActionListener(this);
	Save.addActionListener(this);
	jbColor.addActionListener(this);
	jc.addActionListener(this);
	currentColumn.addListSelectionListener(this);
	// While dragging, the selection follows the pointer, and each time it leaves from the item
	// moves in v. Example: dragging index 0 to 2 first moves it to 1, then from 1 to 2.
	currentColumn.addMouseMotionListener(new MouseMotionAdapter()
		{
		  public void mouseDragged(MouseEvent m)
		  {
					int to = currentColumn.getSelectedIndex();
				if (to == from) return;
					String s = (String)v.remove(from);
					v.add(to,s);
					from=to;
		  }
		});

	jbCol.addActionListener(new GridActionListener(this));
	jbFont.addActionListener(new FontActionListener(this));
	jcHeight.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The new height goes to the table at once, and bRowHeight marks it as set by the
				// user.
				table.iRowHeight=Integer.parseInt((String)jcHeight.getSelectedItem());
				table.bRowHeight = true;
				 table.repaint();
			}
		});
 // remembers the drag start and handles double clicks on both lists
 MouseListener mouseListener = new MouseAdapter() {

 // Records the drag start in from before any mouseDragged event arrives.
 public void mousePressed(MouseEvent m) {
	if (m.getSource().equals(currentColumn))
		from = currentColumn.getSelectedIndex();
	}
    // A double click on the available list works like Add: the column is added with width "100"
    // unless already present. A double click on the current list removes the column unless it is a
    // basic one, with no warning shown. A single click turns on drag.
    public void mouseClicked(MouseEvent e) {
	boolean flag=true;
			if (e.getSource() == data ) {
			if(e.getClickCount() == 2) {
				String s= (String)data.getSelectedValue() ;
				Enumeration ee = v.elements();
				while(ee.hasMoreElements()) {if(ee.nextElement().equals(s))  flag=false ;}
				if(flag){
					v.addElement(s);
					String s2="100";
					colh.put(s,s2);
					if (s != null)
						currentColumn.setListData(v) ;
				}
			}
			}
			if(e.getSource() == currentColumn){
					if(e.getClickCount() == 2) {
						String s = ( String ) currentColumn.getSelectedValue();
						if(s.equals("LTRate") || s.equals("TradeSymbol") || s.equals("BuyRate") || s.equals("SellRate") || s.equals("Exchange")) flag = false;
						if(flag) {
							v.removeElement(s);
							currentColumn.setListData(v);
						}
				    }
				    else{
						if(e.getClickCount() == 1){
							currentColumn.setDragEnabled(true);
						}
					}

			}
		}

	};
	data.addMouseListener(mouseListener);
	currentColumn.addMouseListener(mouseListener);
 try {
			win = JSObject.getWindow(oQapplet);
		}
		catch (JSException jse) {
		}
		catch(Exception socketConnectionException) {
		}

 }

/**
 * Refills jc for the newly selected column. The first item is its stored width, or "100" if none
 * is stored, followed by 40, 60, … while below width+60. Refilling fires jc's action handler,
 * which stores the shown value back into colh, so the width is left unchanged.
 */
public void valueChanged(ListSelectionEvent event)
	{
		  if (event.getSource()==currentColumn) {
			  String s1=null;
			   String s= ( String ) currentColumn.getSelectedValue();
			  if(s!=null)
			  {
				s1 = (String)colh.get(s);
				jc.setEnabled(true);
			  }
			  if(s1==null)
			  {
				  s1="100";
			  }
			   jc.removeAllItems();
			   // A stored width that is not numeric makes parseInt throw here.
			   int i=Integer.parseInt(s1);
			   jc.addItem(s1);
			   // Example: width "100" gives items "100","40","60","80","100","120","140", since
			   // the loop stops before 160.
			   for(int j=40;j<(i+60);j=j+20)
			   {
				jc.addItem(new Integer(j).toString());
			   }
			   jc.setSelectedItem(s1);
		 }
	 }
/**
 * jtinit errors are printed, not raised, so the dialog still opens. It is then placed a third of
 * the way into the free screen space, e.g. a 450x400 dialog on a 1024x768 screen lands at
 * (191,122).
 */
void settings()
{
		try {
		 //Initialization of Components by calling Method jtinit();
			jtinit();
		} catch (Exception e) {e.printStackTrace();}

	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = this.getSize();
	if (frameSize.height > screenSize.height)
		frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		this.setLocation((screenSize.width - frameSize.width) / 3, (screenSize.height - frameSize.height) / 3);
	}

/**
 * Each source check is independent; only the one matching the event source does anything.
 */
public void actionPerformed(ActionEvent ae)
{
	boolean flag=true;

	// Appends the selected available column with width "100" unless v already holds it; with
	// nothing selected nothing happens.
	if( ae.getSource() == Add ) {
		String s = ( String ) data.getSelectedValue();
		if(s!=null) {
			Enumeration e = v.elements();
			while(e.hasMoreElements()) {
		    //To Check Weather Column Is Already Added.
		    if(e.nextElement().equals(s))  flag=false ;
			}
			if(flag) {
				v.addElement(s);
				String s2="100";
				colh.put(s,s2);
			if (s != null) {
				currentColumn.setListData(v);
			}
		}
	}
	}
	// The five basic columns are refused with a warning; any other selected column is removed from
	// v but keeps its colh entry.
	if ( ae.getSource() == Remove ) {
		String s = ( String ) currentColumn.getSelectedValue();
		if(s!=null) {
		if(s.equals("LTRate") || s.equals("TradeSymbol") || s.equals("BuyRate") || s.equals("SellRate") || s.equals("Exchange")) flag = false;
		if(flag) {
			v.removeElement(s);
			currentColumn.setListData(v);
		}
		else{
					java.awt.Frame frame = null;
					javax.swing.JOptionPane.showMessageDialog(frame,"Basic Columns cann't be Removed","Invalid Selection",javax.swing.JOptionPane.WARNING_MESSAGE);
					scrollPane2.requestFocus();
		     }
	   }
	}
	// Closes without sending. Table changes already applied and edits to the caller's v and colh
	// stay in place.
	if (ae.getSource() == Cancel) {
		this.dispose();
		oQapplet.setFocus();
		}
		// On a failed send the dialog stays open. On success the setting is saved, and refershwin
		// is called with two null arguments; a JSException from that call is ignored.
		if (ae.getSource() == Save ) {
      if (!onSendData(v)) {
			javax.swing.JOptionPane.showMessageDialog(this,"Columns could not be saved","Save Failed",javax.swing.JOptionPane.WARNING_MESSAGE);
			return;
      }
      oQapplet.saveSetting();
			Object [] arg = new Object[2];
			oQapplet.setFocus();
			 try {
				 win.call("refershwin",arg);
			} catch (JSException jse){}
			this.dispose();
		}
		if(ae.getSource() == jbColor) {
		colorButton_actionPerformed(ae);
		}
		// Stores the chosen width for the selected column.
		if (ae.getSource() == jc){
			String s1= (String)jc.getSelectedItem();
			if (s1 != null)
			{
				String s= ( String ) currentColumn.getSelectedValue();
				System.out.println (s +"============" + s1);
				// setListData clears the selection and refills jc, which fires here with no column
				if (s != null)
					colh.put(s,s1);
			}

		}
}

/**
 * Adds an Enumeration over colh's widths to v and returns v itself; every call adds one more such
 * element.
 */
public Vector getColumns(){
	Enumeration e=colh.elements();
	v.addElement(e);
	return v;
}

/**
 * The first click creates a ColorDialog. Later clicks dispose it if it is still showing and open a
 * new one, so at most one is visible from here.
 */
void colorButton_actionPerformed(ActionEvent e) {

if(bColour==false)
{
	colorDialog = new ColorDialog(oQapplet,url,sClient);
    	colorDialog.setSize(350,300);
		bColour=true;
		colorDialog.setVisible(true);
	}
	else
	{
		if(colorDialog.isShowing())
			colorDialog.dispose();
		colorDialog = new ColorDialog(oQapplet,url,sClient);
	    	colorDialog.setSize(350,300);
			colorDialog.setVisible(true);
	}

}
		class FontActionListener implements ActionListener   {
			QuoteApplet qAp;
			test t;
			FontActionListener(test t1)  {
			t = t1;
			}
			public void actionPerformed(ActionEvent e)   {
			// Opens the font chooser preset to the table's "rowFont".
			FontChooserDialog oFc =  new FontChooserDialog(t,oQapplet,table.getFont("rowFont"));
			oFc.setVisible(true);
			}
		}

/**
 * Copies v, then rebuilds it, swapping the selected item with the one above. Example: [A,B,C] with
 * index 2 selected becomes [A,C,B] with index 1 selected. Index 0 or no selection shows a warning.
 */
void Move_PositionUP()
{
	if(currentColumn.getSelectedValue() == null)
	{
		java.awt.Frame frame = null;
		javax.swing.JOptionPane.showMessageDialog(frame,"Please Select column to change Position","Invalid Selection",javax.swing.JOptionPane.WARNING_MESSAGE);
		scrollPane2.requestFocus();
	}
	else{
		if(currentColumn.getSelectedIndex() != 0)
		{
			int iSelected = currentColumn.getSelectedIndex();
			System.out.println("Move Position Up"+iSelected+"Size of V"+v.size());

			Vector vTemp = new Vector();
			for(int ix = 0;ix < v.size();ix++)
			{
				vTemp.add(v.get(ix));
			}
			v.removeAllElements();
			System.out.println("vTemp Size ----------->"+vTemp.size());
			for(int iIndex=0;iIndex<vTemp.size();iIndex++)
			{
				System.out.println("vTemp Element ----->"+vTemp.get(iIndex));
				if(iIndex == iSelected - 1)
				{
					v.add(vTemp.get(iIndex+1));
					v.add(vTemp.get(iIndex));
					// Skips the copied item so it is not added twice.
					iIndex++;
				}
				else{
					v.add(vTemp.get(iIndex));
				}
			}
			// removeAll only touches child components; setListData is what refreshes the items.
			currentColumn.removeAll();
			currentColumn.setListData(v);
			currentColumn.setSelectedIndex(iSelected - 1);
		}
		else{
					java.awt.Frame frame = null;
					javax.swing.JOptionPane.showMessageDialog(frame,"Start position , Cannot move up","Invalid Selection",javax.swing.JOptionPane.WARNING_MESSAGE);
					scrollPane2.requestFocus();
		}
	}

}


/**
 * Same rebuild as Move_PositionUP, swapping with the next item instead. Example: [A,B,C] with
 * index 0 selected becomes [B,A,C] with index 1 selected. The last index shows a warning.
 */
void Move_PositionDown()
{
	if(currentColumn.getSelectedValue() == null)
	{
		java.awt.Frame frame = null;
		javax.swing.JOptionPane.showMessageDialog(frame,"Please Select column to change Position","Invalid Selection",javax.swing.JOptionPane.WARNING_MESSAGE);
		scrollPane2.requestFocus();
	}
	else{
		if(currentColumn.getSelectedIndex() != v.size() - 1)
		{
			int iSelected = currentColumn.getSelectedIndex();
			System.out.println("Move Position Up"+iSelected+"Size of V"+v.size());

			Vector vTemp = new Vector();
			for(int ix = 0;ix < v.size();ix++)
			{
				vTemp.add(v.get(ix));
			}
			v.removeAllElements();
			System.out.println("vTemp Size ----------->"+vTemp.size());
			for(int iIndex=0;iIndex<vTemp.size();iIndex++)
			{
				System.out.println("vTemp Element ----->"+vTemp.get(iIndex));
				if(iIndex == iSelected )
				{
					v.add(vTemp.get(iIndex+1));
					v.add(vTemp.get(iIndex));
					iIndex++;
				}
				else{
					v.add(vTemp.get(iIndex));
				}
			}
			currentColumn.removeAll();
			currentColumn.setListData(v);
			currentColumn.setSelectedIndex(iSelected + 1);
		}
		else{
					java.awt.Frame frame = null;
					javax.swing.JOptionPane.showMessageDialog(frame,"Last position , Cannot move down","Invalid Selection",javax.swing.JOptionPane.WARNING_MESSAGE);
					scrollPane2.requestFocus();
		}
	}
}

void setGrid()
{
	if(jcGrid.isSelected())
	{
		table.setGridOn(true);
		// Turning the grid on also applies the colour shown on jbCol.
		table.setGridColor(jbCol.getBackground());
		table.repaint();
	}else{
		table.setGridOn(false);
		table.repaint();
	}
}
/**
 * Only sets the table flag; no repaint is asked for here.
 */
void setBgColor()
{
	if(jcBgColor.isSelected())
	{
		table.cellBGColor = true;
	}else{
		table.cellBGColor = false;
	}
}

	class GridActionListener implements ActionListener   {
	QuoteApplet qAp;
	test t;

		GridActionListener(test t1)  {
			t = t1;
			}

	public void actionPerformed(ActionEvent e)  {
		// Opens the colour chooser bound to jbCol, the button whose background setGrid later reads
		// as the grid colour.
		colorChooserDialog ccd = new colorChooserDialog(t,qAp,jbCol);
		ccd.setVisible(true);


	}
	}
/** Returns false when the columns could not be sent to the server. */
public boolean onSendData(Vector data){
	String sQuoteToSend = "";
	Vector<String> write1;
	try {
		for (int i=0;i<data.size();i++)
		{
			String s = (String) data.get(i);
			String s1 =(String) colh.get(s);
			// Example: [TradeSymbol, Symbol] with Symbol at "100" and no entry for TradeSymbol
			// gives "TradeSymbol=null|Symbol=100|".
			sQuoteToSend = sQuoteToSend + s + "=" + s1 +"|";
		}



	write1 = new Vector<String>();
	write1.add(sClient);
	write1.add("QUOTE");
	write1.add(sQuoteToSend);
	try{
			// These streams are the applet's shared ones; errors while flushing or resetting are
			// ignored so the send still goes ahead.
			oQapplet.co.flush();
			oQapplet.gz.flush();
			oQapplet.ci.reset();
			oQapplet.gi.reset();
		}
		catch(Exception e){
		}

		URLConnection con = oQapplet.CommonFunctionQA.getServletConnection(oQapplet,"NESTSetColumns");
		System.out.println(con.getURL().toString());



		OutputStream outstream = con.getOutputStream();
			ObjectOutputStream oos = null;
		// When sZipConfig is "YES", objects pass through GZIP and then the cipher, and the
		// applet's co and gz are replaced with this chain.
		if(oQapplet.sZipConfig.equals("YES")){
			oQapplet.co = new CipherOutputStream(outstream,oQapplet.desCipher);
			oQapplet.gz = new GZIPOutputStream(oQapplet.co);
			oos = new ObjectOutputStream(oQapplet.gz);
			}
			else{
				oos = new ObjectOutputStream(outstream);
			}
			oos.writeObject(write1);
		oos.flush();
		oos.close();
		if(oQapplet.sZipConfig.equals("YES")){
		oQapplet.co.flush();
		oQapplet.co.close();
		oQapplet.gz.flush();
		oQapplet.gz.close();
		}

		InputStream instr = null;



		// Reading the response makes the request complete. The ObjectInputStream constructor reads
		// the serialization header, so a reply without one throws and the method returns false.
		instr = con.getInputStream();
				ObjectInputStream inputFromServlet = new ObjectInputStream(instr);
		inputFromServlet.close();
		if(oQapplet.sZipConfig.equals("YES")){
			oQapplet.gi.close();
			oQapplet.ci.close();
		}
		instr.close();
		return true;

	} catch (Exception ex) {
		System.out.println("------"+ex);
		return false;
	}
	}
}
