/*
 * Stand-in for the host program's class BeanElementClass: the element class of a bean component. It
 * reads the component's annotations, finds its parameters (bean properties of type String, int or
 * boolean), creates modules with their defaults written through the setters, and keeps extensions.
 */
package com.altera.sopcmodel.beanelement;

import com.altera.entityinterfaces.IElementClass;
import com.altera.entityinterfaces.IModule;
import com.altera.librarianinterfaces.IVersion;
import com.altera.sopcmodel.util.ParameterDescriptor;
import com.altera.sopcmodel.util.Version;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeanElementClass implements IElementClass {
	private final Class<? extends BeanModule> moduleClass;
	private final String name;
	private final String displayName;
	private final IVersion version;
	private final List<PropertyDescriptor> parameters = new ArrayList<PropertyDescriptor>();
	private final Map<Class<?>, Object> extensions = new HashMap<Class<?>, Object>();

	private BeanElementClass(Class<? extends BeanModule> moduleClass) throws IntrospectionException {
		this.moduleClass = moduleClass;
		this.name = moduleClass.getAnnotation(BeanElementAnnotation.Name.class).value();
		this.displayName = moduleClass.getAnnotation(BeanElementAnnotation.DisplayName.class).value();
		this.version = Version.create(moduleClass.getAnnotation(BeanElementAnnotation.Version.class).value());
		for (PropertyDescriptor property : Introspector.getBeanInfo(moduleClass, BeanModule.class).getPropertyDescriptors()) {
			Class<?> type = property.getPropertyType();
			if (property.getReadMethod() != null && property.getWriteMethod() != null
					&& (type == String.class || type == int.class || type == boolean.class)) {
				parameters.add(property);
			}
		}
	}

	public static BeanElementClass create(Class<? extends BeanModule> moduleClass) {
		try {
			return new BeanElementClass(moduleClass);
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(moduleClass.getName() + " is not a bean component", e);
		}
	}

	public String getName() {
		return name;
	}

	List<PropertyDescriptor> getParameters() {
		return parameters;
	}

	/** Builds the module, writes each parameter's default through its setter, then runs its init(). */
	public IModule newInstance() {
		BeanModule module;
		try {
			module = moduleClass.getConstructor(BeanElementClass.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create " + moduleClass.getName(), e);
		}
		for (ParameterDescriptor parameter : module.getParameterDescriptors()) {
			parameter.writeDefault();
		}
		module.init();
		return (IModule) module;
	}

	public void addExtension(Object extension, Class<?> type) {
		extensions.put(type, extension);
	}

	public <T> T getExtension(Class<T> type) {
		return type.cast(extensions.get(type));
	}

	public String toString() {
		return name + " (" + displayName + ") " + version;
	}
}
