// Stand-in for the platform's delete service, in memory.
package kd.bos.servicehelper.operation;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class DeleteServiceHelper {
	public static int delete(String entityName, QFilter[] filters) {
		DynamicObjectCollection rows = QueryServiceHelper.DATA.getOrDefault(entityName, new DynamicObjectCollection());
		int size = rows.size();
		rows.removeIf(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)));
		return size - rows.size();
	}
}
