/*
 * Stand-in for the host program's class ParameterDescriptor: one parameter of a bean module, read and
 * written through the module's getter and setter, with its legal ranges and enabled flag.
 */
package com.altera.sopcmodel.util;

import com.altera.entityinterfaces.IParameterDescriptor;
import com.altera.sopcmodel.beanelement.BeanElementAnnotation;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ParameterDescriptor implements IParameterDescriptor {
	private final Object module;
	private final PropertyDescriptor property;
	private final BeanElementAnnotation.IntChoice choice;
	private List<Range> legalRanges;
	private boolean enabled = true;

	public ParameterDescriptor(Object module, PropertyDescriptor property) {
		this.module = module;
		this.property = property;
		this.choice = property.getWriteMethod().getAnnotation(BeanElementAnnotation.IntChoice.class);
		if (choice != null) {
			legalRanges = new ArrayList<Range>();
			for (int value : choice.choices()) {
				legalRanges.add(new Range(Integer.toString(value), Integer.toString(value)));
			}
		}
	}

	public String getName() {
		return property.getName();
	}

	public List<Range> getLegalRanges() {
		return legalRanges;
	}

	public void setLegalRanges(List<Range> legalRanges) {
		this.legalRanges = legalRanges;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getValue() {
		return String.valueOf(invoke(property.getReadMethod()));
	}

	/** Sets the parameter from text, as the user typed or chose it, converted to the setter's type. */
	public void setValue(String text) {
		Class<?> type = property.getPropertyType();
		Object value = text;
		if (type == int.class) {
			value = Integer.valueOf(text.trim());
		} else if (type == boolean.class) {
			if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
				throw new IllegalArgumentException(getName() + " takes true or false, not " + text);
			}
			value = Boolean.valueOf(text);
		}
		invoke(property.getWriteMethod(), value);
	}

	/** Writes the IntChoice default where there is one, else the value the getter gives. */
	public void writeDefault() {
		invoke(property.getWriteMethod(), choice != null ? choice.dflt() : invoke(property.getReadMethod()));
	}

	private Object invoke(Method method, Object... args) {
		try {
			return method.invoke(module, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
