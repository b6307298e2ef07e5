/* Stand-in for the host program's interface UserDataInterface: the user data a model is saved to and loaded from. */
package altera.ipbu.flowbase.flowmanager;

public interface UserDataInterface {
	byte SAVE = 0;
	byte LOAD = 1;

	String get(Object key);

	String put(String key, String value);
}
