/**
 * Keeps the admin-message tooltip up while news messages keep arriving: each second it counts
 * down the applet's iNews_duration (every message sets it back to 3). At 0 it removes the
 * tooltip, clears bNews_msg (which the message thread waits on before a log message) and
 * bNews_Thread_Show, and ends.
 */
public class News_Thread extends Thread
{
	QuoteApplet qa;

	public News_Thread(QuoteApplet qApp)
	{
		qa = qApp;
	}

	public void run()
	{
		// iNews_duration is read on every pass. A message that resets it to 3 keeps the tooltip up
		// for about 3 s after the last message.
		while (qa.iNews_duration > 0)
		{
			try
			{
				sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
			qa.iNews_duration--;
		}
		try
		{
			qa.oNewsTip.removeToolTip();
		}
		catch (Exception ex)
		{
			System.out.println("Exception in News_Thread : " + ex.toString());
		}
		// These flags are cleared even if removing the tooltip threw.
		qa.bNews_msg = false;
		qa.bNews_Thread_Show = false;
	}
}
