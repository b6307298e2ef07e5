/* Stand-in for the host program's interface IConnectionPoint, a connection point a module elaborates. */
package com.altera.entityinterfaces;

public interface IConnectionPoint {
}
