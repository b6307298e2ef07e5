/*
 * Stand-in for the host program's class BeanModule: a bean component with one ParameterDescriptor per
 * parameter of its element class, change events for the host's listeners, and range validation.
 */
package com.altera.sopcmodel.beanelement;

import com.altera.entityinterfaces.IParameterDescriptor;
import com.altera.entityinterfaces.message.EMessageID;
import com.altera.entityinterfaces.message.EMessageLevel;
import com.altera.entityinterfaces.message.IMessageLogger;
import com.altera.sopcmodel.util.Message;
import com.altera.sopcmodel.util.ParameterDescriptor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BeanModule {
	private final BeanElementClass elementClass;
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final Map<String, ParameterDescriptor> parameters = new LinkedHashMap<String, ParameterDescriptor>();

	protected BeanModule(BeanElementClass elementClass) {
		this.elementClass = elementClass;
		for (PropertyDescriptor property : elementClass.getParameters()) {
			parameters.put(property.getName(), new ParameterDescriptor(this, property));
		}
	}

	public BeanElementClass getElementClass() {
		return elementClass;
	}

	/** Does nothing; the host calls it once a new module holds its defaults. */
	public void init() {
	}

	public ParameterDescriptor getParameterDescriptor(String name) {
		ParameterDescriptor parameter = parameters.get(name);
		if (parameter == null) {
			throw new IllegalArgumentException("No parameter named " + name);
		}
		return parameter;
	}

	public Collection<ParameterDescriptor> getParameterDescriptors() {
		return parameters.values();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	protected void fireChangeEvent(String name, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(name, oldValue, newValue);
	}

	/** Logs an Error for each parameter whose value lies outside its legal ranges. */
	protected boolean validateAllParameterRanges(IMessageLogger logger) {
		boolean result = true;
		for (ParameterDescriptor parameter : parameters.values()) {
			List<IParameterDescriptor.Range> ranges = parameter.getLegalRanges();
			String value = parameter.getValue();
			if (ranges != null && ranges.stream().noneMatch(range -> range.contains(value))) {
				Message m = Message.create(EMessageID.ValidationRelated);
				m.setLevel(EMessageLevel.Error);
				m.setProblemDescription(parameter.getName() + ": " + value + " is not a legal value, legal values are " + ranges);
				logger.receiveMessage(m);
				result = false;
			}
		}
		return result;
	}

	public <T> T getExtension(Class<T> clazz) {
		return clazz.isInstance(this) ? clazz.cast(this) : null;
	}

	public boolean hasExtension(Class<?> clazz) {
		return getExtension(clazz) != null;
	}
}
