// Stand-in for the platform's DynamicObject: named values.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
	private final Map<String, Object> values = new HashMap<>();

	public Object get(String key) {
		return values.get(key);
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public BigDecimal getBigDecimal(String key) {
		Object value = values.get(key);
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	public DynamicObjectCollection getDynamicObjectCollection(String key) {
		return (DynamicObjectCollection) values.computeIfAbsent(key, k -> new DynamicObjectCollection());
	}

	public boolean containsProperty(String key) {
		return values.containsKey(key);
	}
}
