/* Stand-in for the host program's interface IQuartusSynthLink, the reporter handed to generateHDL. */
package com.altera.entityinterfaces.moduleext;

public interface IQuartusSynthLink {
}
