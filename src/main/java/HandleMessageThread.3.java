import com.omnesys.mw.classes.CIndexStruct;
import com.omnesys.mw.classes.CServerRequest;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;

/**
 * Worker thread that owns one object-stream connection and sends CServerRequest messages over it.
 * Each public method builds a new request, writes it to out and flushes.
 */
class HandleMessageThread extends Thread {
   Socket socket;
   ObjectOutputStream out;
   ObjectInputStream ois;
   CServerRequest oReqName;
   QuoteApplet app;
   String clntid;
   String portfolio;
   public boolean bMWGroups;
   
  
  /**
   * Closes the output stream, then the input stream, then the socket, all in one try block. Any
   * error is dropped because this is teardown.
   */
  public void CleanUpResources() {
 
      try {
         out.close();
         ois.close();
        socket.close();
      }
      catch (Exception e) {
      } //ignore error
    }
  
  
  public void SendClientId() {
    System.out.println("in send client id");
    // A new request object is built on every call instead of reusing oReqName. ObjectOutputStream
    // remembers objects it has already written and sends a back-reference for them, so a reused
    // instance would not carry its changed fields to the server.
    oReqName = new CServerRequest();
    // Type 0 carries the client id, portfolio and the interactive flag from app.
    oReqName.iReqType = 0;
    oReqName.oAccountId = clntid;
    oReqName.sPortfolio = portfolio;
    oReqName.iDDInteractive = app.iInteractiveDD;
    
    try {
      out.writeObject(oReqName);
      // The flush pushes the request out at once instead of leaving it in the stream buffer.
      out.flush();
      // The status line is updated only after the write succeeds. On failure the exception is only
      // printed.
      app.lblStatus.setText("Request placed to server...please wait");
      System.out.println("Request placed to server...please wait");
      }
    catch (IOException ioexception) {
    	System.out.println("exception in send client id--"+ioexception);}
  }
  
  /**
   * Sends type 461 for this thread's own clntid. Write errors are ignored.
   */
  public void DisconnectFromServer() {
    oReqName = new CServerRequest();
    oReqName.iReqType = 461;
    oReqName.oAccountId = clntid;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = this.portfolio;
    try {
      out.writeObject(oReqName);
      out.flush();
      }
    catch (IOException ioexception) {}
  }
  
  /**
   * Same type 461 request as DisconnectFromServer, but for the caller's account id instead of
   * clntid.
   */
  public void DisconnectFromServerProcID(String sActId) {
    oReqName = new CServerRequest();
    oReqName.iReqType = 461;
    oReqName.oAccountId = sActId;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = this.portfolio;
    try {
      out.writeObject(oReqName);
      out.flush();
      }
    catch (IOException ioexception) {}
  }
  
  /**
   * "Please Wait..." is shown even when bMWGroups is true. In that case no request is sent and the
   * text stays.
   */
  public void ChangeMarketWatch(String p) {
	  app.lbltext.setText("Please Wait...");
	  if(!bMWGroups){
          oReqName = new CServerRequest();
          oReqName.iReqType = 463;
          oReqName.oAccountId = clntid;
          oReqName.iDDInteractive = app.iInteractiveDD;
          oReqName.sPortfolio = p;
          try {
            out.writeObject(oReqName);
            out.flush();
            app.lblStatus.setText("Request placed to change marketwatch");
          }
          catch (SocketException socketexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
          catch (IOException ioexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
	  }
  }     
  
  /**
   * The key must be present in app.oIndexList. A missing key gives null, and the field reads below
   * then throw NullPointerException outside the try, to the caller.
   */
  public void unsubscribefromIndex(String u) {
    	CIndexStruct  oIndexStructObj = (CIndexStruct) app.oIndexList.get(u);

	   oReqName = new CServerRequest();
       oReqName.iReqType =452;
       oReqName.oAccountId = clntid;
       oReqName.iDDInteractive = app.iInteractiveDD;
       // For index requests, sPortfolio carries the index symbol and sExchange carries its
       // segment, not a portfolio name.
       oReqName.sPortfolio=oIndexStructObj.s_SYMBOL;
       oReqName.sExchange=oIndexStructObj.s_EXCH_SEG;
       try {
           out.writeObject(oReqName);
           out.flush();
       } 
	   catch (SocketException socketexception) {
         app.lblStatus.setText("Server could not be contacted.Please try again later.");
       }
       catch (IOException ioexception) {
         app.lblStatus.setText("Server could not be contacted.Please try again later.");
       }     
       
   }
  
  /**
   * Mirror of unsubscribefromIndex with type 451. The same lookup rule applies to the key.
   */
  public void subscribefromIndex(String u) {

	 CIndexStruct  oIndexStructObj = (CIndexStruct) app.oIndexList.get(u);

	      oReqName = new CServerRequest();
          oReqName.iReqType =451;
          oReqName.oAccountId = clntid;
          oReqName.iDDInteractive = app.iInteractiveDD;
          oReqName.sPortfolio=oIndexStructObj.s_SYMBOL;
          oReqName.sExchange=oIndexStructObj.s_EXCH_SEG;
          try {
              out.writeObject(oReqName);
              out.flush();
          } 
 	   catch (SocketException socketexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
          catch (IOException ioexception) {
            app.lblStatus.setText("Server could not be contacted.Please try again later.");
          }
      }	
    
  /**
   * Type 600 sends only the account id and the interactive flag. sPortfolio is left unset.
   */
  public void GetPortfolios() {
      oReqName = new CServerRequest();
      oReqName.iReqType = 600;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      try {
        out.writeObject(oReqName);
        out.flush();
      }
    catch (SocketException socketexception) {
        app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
      catch (IOException ioexception) {
        app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
  }
  
  /**
   * The Get...MboMbp methods differ only in the request type and in which exchange they serve. p
   * is sent as sPortfolio. Each has an UnSub... counterpart, for example 465 here and 466 in
   * UnSubNseMboMbp.
   */
  public void GetNseMboMbp(String p) {
    oReqName = new CServerRequest();
    oReqName.iReqType = 465;
    oReqName.oAccountId = clntid;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = p;
      try {
   	  out.writeObject(oReqName);
        out.flush();
    }
      catch (SocketException socketexception) {
        app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
    catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
    }    
  }
  
  public void GetNseFoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 469;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void GetNcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 471;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }
  
  /**
   * This method also catches Exception, so runtime errors such as a null out are swallowed without
   * any status text. Its messages differ from the others, which tells the Socket case apart from
   * the IO case.
   */
  public void GetCfoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 475;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
 	  catch (SocketException socketexception) {
            app.lblStatus.setText("Socket-cfo-Server could not be contacted.Please try again later.");
      }
      catch (IOException ioexception) {
      	app.lblStatus.setText("IO-CfoServer could not be contacted.Please try again later.");
      }    
	  catch (Exception e) {}  
	  
    }


  public void GetMcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
      oReqName.iReqType = 473;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void GetBseFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 496;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void GetNselMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 492;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void GetMcxSxMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 494;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void GetMcxCmMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 498;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void GetMcxCmFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 550;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  /**
   * The trailing catch of Exception swallows runtime errors without any status message. The same
   * applies to GetICXMboMbp, GetNMCEMboMbp and GetDGCXMboMbp.
   */
  public void GetBseMboMbp(String p) {
    oReqName = new CServerRequest();
    oReqName.iReqType = 467;
    oReqName.oAccountId = clntid;
    oReqName.iDDInteractive = app.iInteractiveDD;
    oReqName.sPortfolio = p;
  try {
	 	  out.writeObject(oReqName);
       out.flush();
   }
  catch (SocketException socketexception) {
   app.lblStatus.setText("Server could not be contacted.Please try again later.");
   }
  catch (IOException ioexception) {
   app.lblStatus.setText("Server could not be contacted.Please try again later.");
   }
  catch (Exception e) {}
    }

  public void GetICXMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 487;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
         catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
     	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      } 
      catch (Exception e) {}
    }

  public void GetNMCEMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 485;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      } 
      catch (Exception e) {}
    }

  public void GetDGCXMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 490;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }
      catch (Exception e) {}
    }



    
  /**
   * Acts only when the selected row's Exchange cell is "CDS". For any other exchange nothing is
   * sent.
   */
  public void UnSubscribeForMba(String p) {
      // Needs app.iSelectedRow to be a valid row and the "Exchange" column to be mapped in
      // app.oColumns. Otherwise this throws to the caller, since there is no try here.
      if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("CDS")) {
          UnSubCFoMba(p);
      }
  }
  
  /**
   * Same CDS-only rule as UnSubscribeForMba.
   */
  public void UnSubscribeForMbaValue(String p) {
      if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("CDS")) {
          UnSubCfoMbaValue(p);
      }
  }
  
   
  // routes the unsubscribe request by the exchange of the selected row
  public void UnSubscribeForMboMbp(String p) {
	  // The selected row's exchange is read again for each comparison. The row must not change
	  // while this method runs, or a later branch may compare a different row.
	  try{
	   // The comparisons are exact and case-sensitive. An exchange that matches no branch sends
	   // nothing.
	   if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NSE")) {
           UnSubNseMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("BSE")) {
           UnSubBseMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NFO")) {
           UnSubNseFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NCDEX")) {
           UnSubNcxFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCX")) {
           UnSubMcxFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("CDS")) {
           UnSubCFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NMCE")) {
           UnSubNMCEMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("ICEX")) {
           UnSubICXMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("DGCX")) {
           UnSubDGCXMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("NSEL")) {
           UnSubNselMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCXSX")) {
           UnSubMcxSxMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("BFO")) {
           UnSubBseFoMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCXSXCM")) {
           UnSubMcxCmMboMbp(p);
       }
       else if ((app.table.getCell(app.iSelectedRow,(Integer)(app.oColumns.get("Exchange"))).toString()).equals("MCXSXFO")) {
           UnSubMcxCmFoMboMbp(p);
       }
	  }catch(Exception exz){System.out.println("in UnSubscribeForMboMbp--------->"+exz);exz.printStackTrace();}
   }

  /**
   * The UnSub...MboMbp methods share the Get... layout, and the type is one above the matching
   * subscribe type, as with 469 and 470 here.
   */
  public void UnSubNseMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 466;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void UnSubNseFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 470;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void UnSubNcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 472;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }

  public void UnSubMcxFoMboMbp(String p) {
      oReqName = new CServerRequest();
       oReqName.iReqType = 474;
      oReqName.oAccountId = clntid;
      oReqName.iDDInteractive = app.iInteractiveDD;
      oReqName.sPortfolio = p;
        try {
     	  out.writeObject(oReqName);
          out.flush();
      }
        catch (SocketException socketexception) {
          app.lblStatus.setText("Server could not be contacted.Please try again later.");
        }
      catch (IOException ioexception) {
      	app.lblStatus.setText("Server could not be contacted.Please try again later.");
      }    
    }
}
