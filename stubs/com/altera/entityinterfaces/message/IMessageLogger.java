/* Stand-in for the host program's interface IMessageLogger, which takes the component's messages. */
package com.altera.entityinterfaces.message;

import com.altera.sopcmodel.util.Message;

public interface IMessageLogger {
	void receiveMessage(Message message);
}
