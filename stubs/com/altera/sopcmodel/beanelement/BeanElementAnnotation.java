/* Stand-in for the host program's annotations BeanElementAnnotation: a bean component's name, display name, version and int choices. */
package com.altera.sopcmodel.beanelement;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface BeanElementAnnotation {
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface Name {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface DisplayName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface Version {
		String value();
	}

	/** On a setter: the parameter's legal choices and its default. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	@interface IntChoice {
		int dflt();

		int[] choices();
	}
}
