/*
 * Holds a netlist model whose ports live in an in-memory WrapperPortHandler rather than in the
 * base class's private collection. The addPort, addWireConnect and addBusConnect calls append to
 * that handler, and getPort scans the array that getPorts copies from it. Constant lookups go
 * through getConstants, which returns null here, so they end in EntryNotFoundException. Restoring
 * private data reruns the derived-private hook and notifies the listener. setTopLevelWrapperName
 * copies the flow manager's netlist top name into a string private.
 */
package altera.ipbu.flowbase.netlist.model;

import altera.ipbu.flowbase.SharedObjectsInterface;
import altera.ipbu.flowbase.exceptions.EntryNotFoundException;
import altera.ipbu.flowbase.exceptions.OutOfRangeException;
import altera.ipbu.flowbase.flowmanager.UserDataInterface;
import altera.ipbu.flowbase.netlist.NetlistBaseInterface;
import altera.ipbu.flowbase.netlist.NetlistBasePrivateInterface;
import altera.ipbu.flowbase.netlist.NetlistConstant;
import altera.ipbu.flowbase.netlist.NetlistPort;
import altera.ipbu.flowbase.netlist.NetlistPrivate;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteablePrivateInterface;

public class MVCModel extends ModelBaseClass {
	/*
	 * XXX This class contains some test code to jam the port information
	 * retrieval into the model.
	 */
	private WrapperPortHandler m_wrapperPortHandler;

	public MVCModel() {
		super();
		// Each model gets its own handler, so ports added to one model never show up in another.
		m_wrapperPortHandler = new WrapperPortHandler();
	}

  /**
   * Hook for building privates derived from the stored ones; restore calls it after private data
   * comes back, and here it adds nothing.
   */
  protected void createDerivedPrivates() {
  	// do nothing
  }
  
  protected void onNotifyListener() {
  	// do nothing
  }

	/**
	 * Adds the private to the model's private collection, or modifies it
	 * if it is already there.
	 * @param prvt the private to add or modify
	 */
	protected void addModifyPrivate(NetlistPrivate prvt) {
		((NetlistWriteablePrivateInterface) m_baseModelPrivates).addModifyPrivate(prvt);
	}

	/**
	 * Restores the model. When private data is restored, the derived
	 * privates are recreated and the listener is notified.
	 */
	protected void restore(Object archiveId, NetlistBaseInterface dataType) {
		// The base restore runs first so the derived privates and the listener see the restored
		// values; other data types skip the two follow-up steps.
		super.restore(archiveId, dataType);
		if (dataType instanceof NetlistBasePrivateInterface) {
			createDerivedPrivates();
			notifyListener();
		}
	}

  public String getModuleName() {
  	return super.getModuleName();
  }

	/** getPort()
	 * Based on a port name, return a port object on a valid match
	 * @param szName String name for the call
	 * @throws NullPointerException  Can be thrown for invalid parameters
	 * @throws EntryNotFoundException  Can be thrown if the port does not already exist in the list
	 * @return NetlistPort object if found
	 */
	public NetlistPort getPort(String szName)
			throws NullPointerException, EntryNotFoundException {
		// An empty name is rejected the same way as null, so a caller that catches only
		// EntryNotFoundException still gets a NullPointerException for "".
		if( szName == null || szName.length() < 1 )
			throw new NullPointerException("Null or Empty Port Name" );
		NetlistPort[] ports = getPorts();
		if( ports != null ) {
				for (int i=0;i<ports.length;i++) {
						// A match is decided by NetlistPort.equals against the name string; the
						// scan follows insertion order, so if two ports match, the one added first
						// is returned.
						if (ports[i].equals( szName))
								return ports[i];
				}
		}
		// Reached when no port matched, including when the handler holds no ports and the array is
		// empty.
		throw new EntryNotFoundException("Port " + szName + " not found" );
	}

	public NetlistPort[] getPorts() {
		System.err.println("MVCM-118: CALLING GET PORTS");
		// The handler builds a fresh array on each call, so a scan over it is not affected by
		// ports added during the scan.
		return m_wrapperPortHandler.getPorts();
	}

	public void addPort(String sz_portName, int dir, int type, String sz_portNameA) {
		System.err.println("MVCM-123: calling addPort, single bit");
		m_wrapperPortHandler.addPort(sz_portName,dir,type,sz_portNameA); }

	public void addPort(String sz_portName, int dir, int hiWidth, int lowWidth, String sz_portNameA) {
		System.err.println("MVCM-129: calling addPort, multi bit");
		m_wrapperPortHandler.addPort(sz_portName,dir,hiWidth,lowWidth,sz_portNameA); }


	/**
	 * The handler reduces the connect value to a tie-off: text equal to 0 after any hex conversion
	 * becomes gnd, and anything else becomes vcc.
	 */
	public void addWireConnect(String sz_portName, String value) {
		m_wrapperPortHandler.addWireConnect(sz_portName, value);
	}

	public void addBusConnect(String sz_portName, int hiWidth, int lowWidth, String value) {
		// Hex text with a 0x prefix is turned into decimal text by the handler before the bus port
		// is built, so 0xFF arrives as 255.
		m_wrapperPortHandler.addBusConnect(sz_portName, hiWidth, lowWidth, value);
	}

	/** getConstant()
	 * Based on a Constant name, return a Constant object on a valid match
	 * @param szName String name for the call
	 * @throws NullPointerException  Can be thrown for invalid parameters
	 * @throws EntryNotFoundException  Can be thrown if the Constant does not already exist in the list
	 * @return NetlistConstant object if found
	 */
	public NetlistConstant getConstant(String szName)
			throws NullPointerException, EntryNotFoundException {
		if( szName == null || szName.length() < 1 )
			throw new NullPointerException("Null or Empty Constant Name" );
		// With this class's getConstants the array is null, so the loop is skipped and every
		// non-empty name ends at the exception below.
		NetlistConstant[] constants = getConstants();
		if( constants != null ) {
				for (int i=0;i<constants.length;i++) {
						if (constants[i].equals( szName))
								return constants[i];
				}
		}
		throw new EntryNotFoundException("Constant " + szName + " not found" );
	}

	/** getConstants()
	 * This method is for returning the array of constant objects
	 * @return always null, this model has no constants
	 */
	public NetlistConstant[] getConstants() {
		return null;
	}
	
	public void serialize(UserDataInterface udi, byte action, SharedObjectsInterface obj) throws Exception {
		System.err.println("NOW serializing...");
		super.serialize(udi, action, obj);
		System.err.println("MVCModel293: isEditMode="+Boolean.toString(this.OBJBASE().getFlowManager().isEditMode()));
		System.err.println("done serializing");
	}

	public void setTopLevelWrapperName() {
		// Reads the top-level netlist name from the shared flow manager on each call rather than
		// caching it.
		String sz_iptb_top = this.OBJBASE().getFlowManager().getNetlistTop();
		System.err.println("MVCModel226: setTopLevelWrapperName="+sz_iptb_top);
		try {
			// If setValue throws, the stack trace is printed and the private keeps its previous
			// value; nothing propagates to the caller.
			m_iptb_top.setValue(sz_iptb_top);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfRangeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Contains a string type private to represent the iptb's DEFAULT_TOP_LEVEL_ENTITY'
	 */
	private ModelBaseClass.WriteableStringPrivate m_iptb_top = new WriteableStringPrivate(this, "p_iptb_top", "");

}
