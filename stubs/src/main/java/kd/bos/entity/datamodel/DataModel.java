// Stand-in for the platform's data model over one bill; no events.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class DataModel implements IDataModel {
	private final DynamicObject bill;
	private final String entryKey;

	public DataModel(DynamicObject bill, String entryKey) {
		this.bill = bill;
		this.entryKey = entryKey;
	}

	public DynamicObject getDataEntity() {
		return bill;
	}

	public Object getValue(String key) {
		return bill.get(key);
	}

	public Object getValue(String key, int rowIndex) {
		return getEntryRowEntity(entryKey, rowIndex).get(key);
	}

	public void setValue(String key, Object value) {
		bill.set(key, value);
	}

	public void setValue(String key, Object value, int rowIndex) {
		getEntryRowEntity(entryKey, rowIndex).set(key, value);
	}

	public int getEntryRowCount(String entryKey) {
		return getEntryEntity(entryKey).size();
	}

	public DynamicObjectCollection getEntryEntity(String entryKey) {
		return bill.getDynamicObjectCollection(entryKey);
	}

	public DynamicObject getEntryRowEntity(String entryKey, int rowIndex) {
		return getEntryEntity(entryKey).get(rowIndex);
	}

	public void beginInit() {
	}

	public void endInit() {
	}
}
