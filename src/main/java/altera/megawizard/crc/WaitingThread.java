/*
 * Runs an IPToolbench service on its own thread and forwards its generation messages to a message
 * logger. run starts the service with the stored arguments, passing this object as both controller
 * and message receiver, then blocks on its own monitor.
 */
package altera.megawizard.crc;

import altera.ipbu.flowmanager.finish.Message;
import altera.ipbu.launcher.IPToolbench;
import altera.ipbu.launcher.IPToolbenchController;
import altera.ipbu.launcher.IPToolbenchGenerationMsg;

import com.altera.entityinterfaces.message.EMessageID;
import com.altera.entityinterfaces.message.EMessageLevel;
import com.altera.entityinterfaces.message.IMessageLogger;

class WaitingThread extends Thread implements IPToolbenchController, IPToolbenchGenerationMsg
{
	String[] args;
	private IMessageLogger logger;
	private IPToolbench iptb;
	private Thread m_module;

	public WaitingThread(String[] args, IMessageLogger logger)
	{
		this.args = args;
		this.logger = logger;
		this.m_module = this;
	}

	/* Required by IPToolbenchController; nothing to do on terminate */
	public void terminate(int exitCode)
	{

	}


	/* This is where the service is actually run */
	public void run()
	{
		try
		{

			iptb = IPToolbench.iptb_service_main(args, this);

			// The thread stays parked here until another thread notifies this object or interrupts
			// it. An interruption is caught below and ends run quietly.
			synchronized(this)
			{
				wait();
			}
		}
		catch (InterruptedException ignore)
		{}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Each message is logged at Info level as a generation-related message, prefixed with the name
	 * of the m_module thread.
	 */
	public void receiveGenerateTimeMessages(String msge)
	{
		Message info = Message.create(EMessageID.GenerationRelated);
		info.setLevel(EMessageLevel.Info);
		info.setProblemDescription(m_module.getName() + ": " + msge);
		logger.receiveMessage(info);
	}

}
