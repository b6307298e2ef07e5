/* Stand-in for the host program's class altera.ipbu.flowmanager.finish.Message, handed to the same loggers. */
package altera.ipbu.flowmanager.finish;

import com.altera.entityinterfaces.message.EMessageID;

public class Message extends com.altera.sopcmodel.util.Message {
	private Message(EMessageID id) {
		super(id);
	}

	public static Message create(EMessageID id) {
		return new Message(id);
	}
}
