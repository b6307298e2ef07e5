/*
 * Stand-in for the host program's class ModelBaseClass, the base of its netlist models: the model's
 * private values, the shared objects of the flow, saving and loading the privates to and from user
 * data, and the listener the host registers for changes.
 */
package altera.ipbu.flowbase.netlist.model;

import altera.ipbu.flowbase.SharedObjectsInterface;
import altera.ipbu.flowbase.exceptions.OutOfRangeException;
import altera.ipbu.flowbase.flowmanager.UserDataInterface;
import altera.ipbu.flowbase.netlist.NetlistBaseInterface;
import altera.ipbu.flowbase.netlist.NetlistBasePrivateInterface;
import altera.ipbu.flowbase.netlist.NetlistPrivate;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteablePrivateInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelBaseClass {
	protected NetlistBasePrivateInterface m_baseModelPrivates = new Privates();
	private SharedObjectsInterface sharedObjects;
	private Runnable listener;

	public ModelBaseClass() {
	}

	public String getModuleName() {
		return getClass().getSimpleName();
	}

	protected void onNotifyListener() {
	}

	protected void notifyListener() {
		onNotifyListener();
		if (listener != null) {
			listener.run();
		}
	}

	public void setListener(Runnable listener) {
		this.listener = listener;
	}

	public void setSharedObjects(SharedObjectsInterface sharedObjects) {
		this.sharedObjects = sharedObjects;
	}

	protected SharedObjectsInterface OBJBASE() {
		return sharedObjects;
	}

	/** Saves the privates' values to the user data, or loads them back from it. */
	public void serialize(UserDataInterface udi, byte action, SharedObjectsInterface obj) throws Exception {
		sharedObjects = obj;
		if (action == UserDataInterface.SAVE) {
			for (NetlistPrivate prvt : m_baseModelPrivates.getPrivates()) {
				udi.put(prvt.getName(), prvt.getValue());
			}
		} else {
			restore(udi, m_baseModelPrivates);
		}
	}

	/** Puts back the private values saved in the user data given as archive. */
	protected void restore(Object archiveId, NetlistBaseInterface dataType) {
		if (archiveId instanceof UserDataInterface && dataType instanceof NetlistBasePrivateInterface) {
			for (NetlistPrivate prvt : ((NetlistBasePrivateInterface) dataType).getPrivates()) {
				String value = ((UserDataInterface) archiveId).get(prvt.getName());
				if (value != null) {
					try {
						prvt.setValue(value);
					} catch (OutOfRangeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private static class Privates implements NetlistBasePrivateInterface, NetlistWriteablePrivateInterface {
		private final List<NetlistPrivate> privates = new ArrayList<NetlistPrivate>();

		public NetlistPrivate[] getPrivates() {
			return privates.toArray(new NetlistPrivate[privates.size()]);
		}

		public void addModifyPrivate(NetlistPrivate prvt) {
			for (int i = 0; i < privates.size(); i++) {
				if (privates.get(i).getName().equals(prvt.getName())) {
					privates.set(i, prvt);
					return;
				}
			}
			privates.add(prvt);
		}
	}

	/** A string private that joins the privates of its model. */
	public static class WriteableStringPrivate extends NetlistPrivate {
		public WriteableStringPrivate(ModelBaseClass model, String name, String value) {
			super(name, value);
			((NetlistWriteablePrivateInterface) model.m_baseModelPrivates).addModifyPrivate(this);
		}
	}
}
