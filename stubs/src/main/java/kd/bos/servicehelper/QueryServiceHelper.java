// Stand-in for the platform's query service, in memory.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
	public static final Map<String, DynamicObjectCollection> DATA = new HashMap<>();

	public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
		DynamicObjectCollection result = new DynamicObjectCollection();
		for(DynamicObject row : DATA.getOrDefault(entityName, new DynamicObjectCollection())) {
			if(Arrays.stream(filters).allMatch(filter -> filter.test(row))) {
				DynamicObject selected = new DynamicObject();
				for(String field : selectFields.split(",")) {
					selected.set(field, QFilter.getValue(row, field));
				}
				result.add(selected);
			}
		}
		return result;
	}
}
