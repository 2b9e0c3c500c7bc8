import com.omnesys.mw.classes.CServerRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

class HandleMessageThread extends Thread {

	InetAddress address;
	Socket socket;

	ObjectOutputStream out;

	ObjectInputStream ois;

	CServerRequest oReqName;

	QuoteApplet app;

	public boolean isServerRunning;

	int port, BackupPort;

	String host, MWServerIp, BackupMWServerIp, clntid;
	
	public void UnSubBseFoMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 497;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubNselMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 493;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubMcxSxMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 495;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubMcxCmMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 499;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubMcxCmFoMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 551;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubBseMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 468;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubCFoMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 476;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubDGCXMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 491;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
			iex.printStackTrace();
		}
	
		
	}

	public void UnSubICXMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 488;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
			iex.printStackTrace();
		}
	
		
	}

	public void UnSubNMCEMboMbp(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 486;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void UnSubCFoMba(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 501;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	}

	public void UnSubCfoMbaValue(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 503;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void GetCdeMbaValue(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 502;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void GetCdeMba(String shrsym) {
	
		oReqName = new CServerRequest();
		oReqName.iReqType = 500;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = shrsym;
	
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException sex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		} catch (IOException iex) {
			app.lblStatus
					.setText("Server could not be contacted.Please try again later.");
		}
	
		
	}

	public void ConnectViaRouter() {
	
		System.out.println("Connect to Server Without Proxy with router");
	
		Vector oSock = getServerAddress();
		System.out.println("SocketAddr :size: " + oSock.size());
		isServerRunning = true;
		
		try {	
			System.out.println("server socket returned is"
					+ (String) oSock.get(0));
			socket = new Socket((String) oSock.get(0),
					((Integer) oSock.get(1)).intValue());
			out = new ObjectOutputStream(socket.getOutputStream());
		} catch (Exception ex) {
			try {
				System.out.println("Taking default ip and port");
				socket = new Socket(MWServerIp, port);
				out = new ObjectOutputStream(socket.getOutputStream());
			} catch (Exception eee) {
				try {
					System.out.println("Taking backup ip and port");
					socket = new Socket(BackupMWServerIp,
							BackupPort);
					out = new ObjectOutputStream(socket
							.getOutputStream());

				} catch (Exception eeee) {
					app.lblStatus
							.setText(ex
									+ " : Server could not be contacted...Please try again later");
					isServerRunning = false;
				}

			}
		}
		
		if (isServerRunning) {
			SendClientId();
			try {
				ois = new ObjectInputStream(socket.getInputStream());
			} catch (Exception ex) {
				app
						.lblStatus
						.setText(ex
								+ " : Server could not be contacted...Please try again later");
				isServerRunning = false;
				ex.printStackTrace();
			}

		}
	}
	
	void ConnectToServerWithoutPrxy() {

		System.out.println("Connect to Server Without Proxy");

		try {

			address = InetAddress.getByName(MWServerIp);
			address = InetAddress.getByName(BackupMWServerIp);
		} catch (UnknownHostException uhx) {
			app.writeToLogs(uhx);
			System.out.println("==>ConnectToServer() direct server" + uhx);
			app.lblStatus.setText("Couldn't get Internet address: Unknown host");
		}

		try {

			socket = new Socket(MWServerIp, port);
			out = new ObjectOutputStream(socket.getOutputStream());
			System.out.println("got OutPutStream--");

			System.out.println("created Zip Input Stream");
			ois = new ObjectInputStream(socket.getInputStream());
			System.out.println("got InPutStream--");

		} catch (Exception ex) {
			try {

				System.out.println("backup server ip n port");
				socket = new Socket(BackupMWServerIp,
						BackupPort);
				
				out = new ObjectOutputStream(socket.getOutputStream());
				System.out.println("got OutPutStream--");

				System.out.println("created Zip Input Stream");
				ois = new ObjectInputStream(
						socket.getInputStream());
				System.out.println("got InPutStream--");
			} catch (Exception eee) {

				ex.printStackTrace();
				app.writeToLogs(ex);
				System.out.println("==>==>ConnectToServer() direct server"
						+ ex + BackupPort
						+ BackupMWServerIp);
				app
						.lblStatus
						.setText(ex
								+ " : Server could not be contacted...Please try again later");
				isServerRunning = false;

			}
		}
		if (isServerRunning) {
			SendClientId();
		}
	}	
	
	
	public void ConnectToServerWithPrxy() {

		System.out.println("Connect to Server With Proxy");
		try {
			// set proxy property
			System.setProperty("java.net.useSystemProxies", "true");
		
			StringBuilder sbTemp=new StringBuilder(String.valueOf(app.getParameter("Protocol")));
			sbTemp.append("://").append(host).append("/");
			
			URI uri = new URI(sbTemp.toString());
			
			List l = ProxySelector.getDefault().select(uri);
			for (Iterator iter = l.iterator(); iter.hasNext();) {
	
				java.net.Proxy proxy = (java.net.Proxy) iter.next();
				System.out.println("proxy Type : " + proxy.type());
				java.net.InetSocketAddress addr = (java.net.InetSocketAddress) proxy
						.address();
	
				if (addr == null) {
					System.out.println("No Proxy");
	
					// Direct Connection
					try {
						address = InetAddress.getByName(MWServerIp);
						address = InetAddress.getByName(BackupMWServerIp);
					} catch (UnknownHostException uhx) {
	
						app.writeToLogs(uhx);
						System.out.println("==>ConnectToServer() direct server"
								+ uhx);
						app
								.lblStatus
								.setText("Couldn't get Internet address: Unknown host");
					}
					try {
						this.socket = new Socket(MWServerIp, port);
						out = new ObjectOutputStream(this.socket
								.getOutputStream());
						System.out.println("got OutPutStream--");
						ois = new ObjectInputStream(this.socket
								.getInputStream());
						System.out.println("got InPutStream--");
					} catch (Exception ex) {
						try {
							System.out.println("backup server ip n port");
							this.socket = new Socket(BackupMWServerIp,
									BackupPort);
							out = new ObjectOutputStream(this.socket
									.getOutputStream());
							System.out.println("got OutPutStream--");
							ois = new ObjectInputStream(this.socket
									.getInputStream());
							System.out.println("got InPutStream--");
	
						} catch (Exception eee) {
	
							app.writeToLogs(eee);
							System.out
									.println("==>==>ConnectToServer() direct server"
											+ ex
											+ BackupPort
											+ BackupMWServerIp);
							app
									.lblStatus
									.setText(ex
											+ " : Server could not be contacted...Please try again later");
							isServerRunning = false;
	
						}
					}
					if (isServerRunning) {
						SendClientId();
					}
					continue;
				}
				// If a proxy defined
				System.out.println("proxy hostname : " + addr.getHostName());
				System.out.println("proxy port : " + addr.getPort());
	
				app.addr = addr.getHostName() + "-----" + addr.getPort();
	
				java.net.InetSocketAddress proxyServerAddress = new java.net.InetSocketAddress(
						addr.getHostName(), addr.getPort());
	
				System.out.println("proxyServerAddress:"
						+ proxyServerAddress.toString());
	
				try {
					// Open a tunnel to the server through the proxy with an HTTP CONNECT request
					String Connection = "CONNECT " + MWServerIp + ":" + port
							+ " HTTP/1.0\n" + "User-agent: Nest Streamer"
							+ "\n\n";
					System.out.print(Connection);
					java.net.Socket socket = new java.net.Socket();
					byte[] b = new byte[500];
					socket.connect(proxyServerAddress);
	
					java.io.InputStream ins = socket.getInputStream();
					BufferedInputStream bins = new BufferedInputStream(ins);
	
					OutputStream outs = socket.getOutputStream();
					BufferedOutputStream bouts = new BufferedOutputStream(outs);
	
					bouts.write(Connection.getBytes());
	
					bouts.flush();
	
					System.out.println(" Waiting for read...");
					int count = bins.read(b);
					System.out.println(" Read success ...");
					String abc = new String(b, 0, count);
					System.out.println(abc + "\n count " + count);
					out = new ObjectOutputStream(outs);
					System.out.println(" got ObjectOutputStream ");
					ois = new ObjectInputStream(ins);
					System.out.println(" got ObjectInputStream");
	
				} catch (Exception ex) {
	
					app.writeToLogs(ex);
					isServerRunning = false;
				}
				if (isServerRunning) {
					SendClientId();
				}
	
			}
		} catch (Exception ex)	{
			ex.printStackTrace();
		}
	}
		
	Vector getServerAddress() {

		Vector oSocket = null;
		try {

			String sIp=app.getParameter("RouterIp");
			int sPort= Integer.parseInt(app.getParameter("RouterPort"));  
			System.out.println("router ip:port-->" + sIp + ":" + sPort);
			System.out.println("connecting to router");
			try{
				socket = new Socket(sIp, sPort);
				System.out.println(" socket at " + sIp + ":" + sPort);
			}catch(Exception ex)
			{
				System.out.println("HandleMessageThread-exception in creating Router socket at" + sIp + ":" + sPort+":-->"+ ex);
				socket.close();
				socket = new Socket(sIp, sPort);
				System.out.println(" socket at " + sIp + ":" + sPort);
			}
			
			
			System.out.println("socket for router created:"
					+ socket.isConnected());
			System.out.println(" socket at " + sIp + ":" + sPort);
			ObjectInputStream ois = new ObjectInputStream(socket
					.getInputStream());
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"java.util.Vector;java.lang.String;java.lang.Integer;java.lang.Number;java.lang.Object;!*"));
			oSocket = (Vector) ois.readObject();
			System.out.println("server returned by router:"
					+ (String) oSocket.get(0)
					+ ((Integer) oSocket.get(1)).intValue());
		} catch (Exception ex) {
			
			ex.printStackTrace();
			System.out.println("==>" + ex);
		}
		// Fall back to the default server when the router gave no address
		if (oSocket == null || oSocket.size() == 0) {
			oSocket = new Vector();
			oSocket.add(MWServerIp);
			oSocket.add(Integer.valueOf(port));
		}
		return oSocket;

	}
	
	
	public boolean isServerRunning() {
		return isServerRunning;

	}
	
	NumberFormat NumFormat1;

	NumberFormat NumFormat;

	NumberFormat nfNseFractionless;

	NumberFormat mbaTotalValueFormat;

	NumberFormat mbombpCdsNumFormat;

	NumberFormat mbombpNumFormat;

	public boolean bAlreadyIn = false;	
	
	
	
	public boolean isNumber(double i) {
		try {
			Float.valueOf("" + i).floatValue();
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	
	}	
	
}
