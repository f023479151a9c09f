/*
 * Turns an object into a map of lowercase property names to string values by calling its public
 * get and is methods through reflection. It also fills an object back from such a map through its
 * public set methods. Both directions build the key by lowercasing the text after the prefix, so
 * getAge and setAge share the key age.
 */
package utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public interface IMappable {

	default Map<String, String> toMap() {
		Map<String, String> result = new HashMap<String, String>();
		Class<? extends IMappable> thisClass = this.getClass();
		Method[] methods = thisClass.getMethods();
		for (Method method : methods) {
			// Get the method's name
			String name = method.getName();
			if (name.startsWith("get") || name.startsWith("is")) {
				// Property names are stored in lowercase
				int position = (name.startsWith("get") ? 3 : 2);
				String key = name.substring(position).toLowerCase();
				// Ignore 'getClass()'
				if (key.equals("class"))
					continue;
				// Getters that take parameters fail here with IllegalArgumentException, which is
				// printed and skipped.
				try {
					// Use method's implementation
					Object raw = method.invoke(this);
					// The value will always be a string
					String value = raw == null ? null : raw.toString();
					// Associate the property name-value into a map
					result.put(key, value);
				}
				catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		// Added after the loop under a capitalised key, so it does not collide with the lowercase
		// key class skipped above.
		result.put("Class", thisClass.getSimpleName());
		return result;
	}

	default void fromMap(Map<String, String> map) {
		Method[] methods = getClass().getMethods();
		for (Method method : methods) {
			String methodName = method.getName();
			if (methodName.startsWith("set")) {
				String key = methodName.substring(3).toLowerCase();
				if (map.containsKey(key)) {
					try {
						// (!) This only handles methods with one parameter
						Class<?> parameterType = method.getParameterTypes()[0];
						String value = map.get(key);
						if (parameterType.equals(int.class)) {
							method.invoke(this, Integer.parseInt(value));
						}
						else if (parameterType.equals(double.class)) {
							method.invoke(this, Double.parseDouble(value));
						}
						else if (parameterType.equals(boolean.class)) {
							// Convert {1,0} values for boolean
							value = (value.equals("1") ? "true" : value);
							// Any text other than 1 or true, in any case, parses as false.
							method.invoke(this, Boolean.parseBoolean(value));
						}
						else if (parameterType.equals(String.class)) {
							method.invoke(this, value);
						}
					}
					catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | IndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
