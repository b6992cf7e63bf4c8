// Stand-in for the platform's form data model.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public interface IDataModel {
	DynamicObject getDataEntity();

	Object getValue(String key);

	Object getValue(String key, int rowIndex);

	void setValue(String key, Object value);

	void setValue(String key, Object value, int rowIndex);

	int getEntryRowCount(String entryKey);

	DynamicObjectCollection getEntryEntity(String entryKey);

	DynamicObject getEntryRowEntity(String entryKey, int rowIndex);

	void beginInit();

	void endInit();
}
