/*
 * Checks for a field on the bill's data entity, or on row 0 of an entry, so an entry with no rows
 * always reports false.
 */
package kd.occ.ocdma.business.helper;

import kd.bos.entity.datamodel.IDataModel;

public class MetaDataHelper {
	/** 单据头是否有该字段 */
	public static boolean isExistField(IDataModel model, String fieldName) {
		return model.getDataEntity().containsProperty(fieldName);
	}

	/** 单据体是否有该字段 */
	public static boolean isExistField(IDataModel model, String entryName, String fieldName) {
		return model.getEntryRowCount(entryName) > 0 && model.getEntryRowEntity(entryName, 0).containsProperty(fieldName);
	}
}
