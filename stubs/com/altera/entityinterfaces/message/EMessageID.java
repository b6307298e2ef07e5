/* Stand-in for the host program's message kinds EMessageID. */
package com.altera.entityinterfaces.message;

public enum EMessageID {
	ValidationRelated, GenerationRelated
}
