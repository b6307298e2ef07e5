/* Stand-in for the host program's module extension IMegaWizard, a component's wizard page; toString gives the page as text. */
package com.altera.entityinterfaces.moduleext.megawizard;

public interface IMegaWizard {
}
