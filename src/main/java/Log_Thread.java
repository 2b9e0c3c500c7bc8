/**
 * Keeps the order-log tooltip up while log messages keep arriving: each second it counts down
 * the applet's iDuration (every message sets it back to 3). At 0 it removes the tooltip, clears
 * bLog_msg (which the message thread waits on before a news message) and bLog_Thread_Show, and
 * ends.
 */
public class Log_Thread extends Thread
{
	QuoteApplet qa;

	public Log_Thread(QuoteApplet qApp)
	{
		qa = qApp;
	}

	public void run()
	{
		// iDuration is read on every pass. A message that resets it to 3 keeps the tooltip up for
		// about 3 s after the last message.
		while (qa.iDuration > 0)
		{
			try
			{
				sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
			qa.iDuration--;
		}
		try
		{
			qa.oToolTip.removeToolTip();
		}
		catch (Exception ex)
		{
			System.out.println("Exception in Log_Thread : " + ex.toString());
		}
		// These flags are cleared even if removing the tooltip threw.
		qa.bLog_msg = false;
		qa.bLog_Thread_Show = false;
	}
}
