/* Stand-in for the host program's class Message: a message with its kind, level and description. */
package com.altera.sopcmodel.util;

import com.altera.entityinterfaces.message.EMessageID;
import com.altera.entityinterfaces.message.EMessageLevel;

public class Message {
	private final EMessageID id;
	private EMessageLevel level = EMessageLevel.Info;
	private String problemDescription;

	protected Message(EMessageID id) {
		this.id = id;
	}

	public static Message create(EMessageID id) {
		return new Message(id);
	}

	public EMessageID getID() {
		return id;
	}

	public EMessageLevel getLevel() {
		return level;
	}

	public void setLevel(EMessageLevel level) {
		this.level = level;
	}

	public String getProblemDescription() {
		return problemDescription;
	}

	public void setProblemDescription(String problemDescription) {
		this.problemDescription = problemDescription;
	}
}
