/* Stand-in for the host program's interface IParameterDescriptor: a module parameter, its value, legal ranges and enabled flag. */
package com.altera.entityinterfaces;

import java.util.List;

public interface IParameterDescriptor {
	String getName();

	String getValue();

	List<Range> getLegalRanges();

	boolean isEnabled();

	/** A legal range from min to max; a text value is legal where it equals one of the bounds. */
	class Range {
		private final String min;
		private final String max;

		public Range(String min, String max) {
			this.min = min;
			this.max = max;
		}

		public boolean contains(String value) {
			if (value.equals(min) || value.equals(max)) {
				return true;
			}
			try {
				long number = Long.parseLong(value);
				return Long.parseLong(min) <= number && number <= Long.parseLong(max);
			} catch (NumberFormatException e) {
				return false;
			}
		}

		public String toString() {
			return min.equals(max) ? min : min + ".." + max;
		}
	}
}
