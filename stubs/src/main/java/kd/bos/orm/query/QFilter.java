// Stand-in for the platform's query filter, tested on rows in memory.
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
	private final String property;
	private final String cp;
	private final Object value;
	private final List<QFilter> ands = new ArrayList<>();

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.cp = cp;
		this.value = value;
	}

	public QFilter and(QFilter filter) {
		ands.add(filter);
		return this;
	}

	public QFilter and(String property, String cp, Object value) {
		return and(new QFilter(property, cp, value));
	}

	public QFilter[] toArray() {
		return new QFilter[] {this};
	}

	/** cp: "=", or "in" a collection; compares text. */
	public boolean test(DynamicObject row) {
		String text = String.valueOf(getValue(row, property));
		boolean match = "in".equals(cp) ? ((Collection<?>) value).stream().anyMatch(v -> text.equals(String.valueOf(v)))
				: text.equals(String.valueOf(value));
		return match && ands.stream().allMatch(filter -> filter.test(row));
	}

	/** A reference alone stands for its id. */
	public static Object getValue(DynamicObject row, String path) {
		Object value = row;
		for(String name : path.split("\\.")) {
			value = value instanceof DynamicObject ? ((DynamicObject) value).get(name) : null;
		}
		return value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value;
	}
}
