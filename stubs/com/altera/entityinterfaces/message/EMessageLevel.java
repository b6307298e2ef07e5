/* Stand-in for the host program's message levels EMessageLevel. */
package com.altera.entityinterfaces.message;

public enum EMessageLevel {
	Info, Warning, Error
}
