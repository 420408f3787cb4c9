/*
 * Daemon thread that sends a PING_SERVER request through the given IDC client and user context
 * every ten minutes until interrupted; being a daemon, it never keeps the JVM running on its own.
 */
package com.fenrirel.hcmapedit;

import oracle.stellent.ridc.IdcClient;
import oracle.stellent.ridc.IdcContext;
import oracle.stellent.ridc.model.DataBinder;

public class PingThread extends Thread
{
	public PingThread (IdcClient<?, ?, ?> icClient, IdcContext idcUserContext)
	{
		m_icClient = icClient;
		m_icContext = idcUserContext;
		setDaemon(true);
	}

	@Override
	public void run()
	{
		try
		{
			while(true)
			{
				doPingServer();
				// 1000 * 60 * 10 = 600000 ms; an interrupt during this sleep ends the thread.
				sleep(1000 * 60 * 10);
			}
		}
		catch (InterruptedException e)
		{
			return;
		}
	}

	private void doPingServer()
	{
		try
		{
			DataBinder databinder = m_icClient.createBinder();
			databinder.putLocal("IdcService", "PING_SERVER");
			m_icClient.sendRequest(m_icContext, databinder).getResponseAsBinder();
		}
		catch(Exception ex)
		{
			// Failures are only printed, so one failed ping does not stop the loop.
			System.err.println(ex.getMessage());
		}
	}

	private IdcClient<?, ?, ?> m_icClient;
	private IdcContext m_icContext;
}
