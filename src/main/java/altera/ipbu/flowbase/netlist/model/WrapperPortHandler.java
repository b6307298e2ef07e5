/*
 * Collects netlist port definitions in insertion order. Plain ports, wire tie-offs and bus
 * connections are each wrapped in a NetlistPort and appended to one list, which getPorts copies
 * into an array. Construction errors from NetlistPort are caught and reported on standard error,
 * and a rejected port is not added.
 */
package altera.ipbu.flowbase.netlist.model;

import altera.ipbu.flowbase.exceptions.NetlistInvalidTypeException;
import altera.ipbu.flowbase.exceptions.NetlistInvalidWidthException;
import altera.ipbu.flowbase.netlist.NetlistPort;

import java.util.ArrayList;

public class WrapperPortHandler {
	protected ArrayList<NetlistPort> m_netlistPorts;
	
	public WrapperPortHandler() {
		m_netlistPorts = new ArrayList<NetlistPort>();
	}
	
	public void addPort(String sz_portName, int dir, int type, String sz_portNameA) { 
		System.err.println(sz_portName+" "+dir+" "+type+" "+sz_portNameA);
		try {
			// A width or type exception leaves the list unchanged and is reported on standard error.
			m_netlistPorts.add( new NetlistPort(sz_portName, dir, type, sz_portNameA));
		} catch (NetlistInvalidWidthException e) {
			System.err.println("Caught exception in addPort: " + e.getMessage());
		} catch (NetlistInvalidTypeException e) {
			System.err.println("Caught exception in addPort: " + e.getMessage());
		}
	}
	
	public void addPort(String sz_portName, int dir, int hiWidth, int lowWidth, String sz_portNameA) { 
		System.err.println(sz_portName+" "+dir+" "+hiWidth+" "+lowWidth+" "+sz_portNameA);
		try {
			m_netlistPorts.add(
					new NetlistPort(sz_portName, dir, hiWidth, lowWidth, sz_portNameA));
		} catch (NetlistInvalidWidthException e) {
			System.err.println("Caught exception in addPort: " + e.getMessage());
		} catch (NetlistInvalidTypeException e) {
			System.err.println("Caught exception in addPort: " + e.getMessage());
		}
	}
	
	public void addWireConnect(String sz_portName, String connectValue) {
		//check if hex string, just in case
	  if(isHex(connectValue)){
	   // Strips the 0x prefix and parses the rest in base 16 into decimal text, so 0x1F becomes
	   // 31; non-hex digits throw NumberFormatException, which is not caught here.
	   connectValue = String.valueOf(Long.parseLong(connectValue.substring(2), 16));
	  }
	  // Only the exact text 0 selects gnd, so 0x0 gives gnd and 0x1F gives vcc.
	  try{
			// zero connects to ground, anything else to vcc
			if(connectValue.equalsIgnoreCase("0")){
				connectValue = "gnd";
			} else {
				connectValue = "vcc";
			}		
			m_netlistPorts.add(
			   new NetlistPort(sz_portName, 1, connectValue));
		} catch(NetlistInvalidTypeException e){
			System.err.println("Caught execption in addWireConnect");
		}
	}
	
	
	public void addBusConnect(String sz_portName, int hiWidth, int lowWidth, String connectValue) {
		//check if hex string, just in case
	  if(isHex(connectValue)){
	   connectValue = String.valueOf(Long.parseLong(connectValue.substring(2), 16));
	  }
		try {
			m_netlistPorts.add(
			   new NetlistPort(sz_portName, 1, hiWidth, lowWidth, -1, false, connectValue, " "));
		} catch(NetlistInvalidWidthException e) {
			System.err.println("Caught execption in addBusConnect");
		} catch(NetlistInvalidTypeException e){
			System.err.println("Caught execption in addBusConnect");
		}
	}
	
	
	public NetlistPort[] getPorts() {
		// Copies into a new array sized to the list, so callers can change the array without
		// touching the stored ports.
		NetlistPort[] netlistPortArray = m_netlistPorts.toArray(new NetlistPort[m_netlistPorts.size()]);
		System.out.println("WPH-88: called getPorts");
		return netlistPortArray;
	}
	
	protected boolean isHex(String connectValue){
	 boolean boolHex = false;
	  // Only a lowercase 0x prefix counts, so 0X1F is passed on unchanged; a null value throws
	  // NullPointerException here.
	  if(connectValue.startsWith("0x")){
	   System.err.println("found hex string....");
	   boolHex = true;
	  }
	  return boolHex;
	}

}
