/* Stand-in for the host program's interface IVersion; toString gives the version text. */
package com.altera.librarianinterfaces;

public interface IVersion {
}
