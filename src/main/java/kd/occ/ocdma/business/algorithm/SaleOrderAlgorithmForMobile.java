/*
 * Runs the same SaleOrderAlgorithm calculations directly on an order DynamicObject, with no form
 * model or view to refresh. Header keys are read and written on the order itself. Row accessors
 * fetch the itementry collection again on each call and index into it, so rowIndex must lie within
 * that collection.
 */
package kd.occ.ocdma.business.algorithm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 只用于移动端
 *
 */
public class SaleOrderAlgorithmForMobile extends SaleOrderAlgorithm {
	private DynamicObject order;

	@SdkDeprecated
	public SaleOrderAlgorithmForMobile(DynamicObject order) {
		// The order is stored before initPrecision so any accessor it calls can already read it.
		this.order = order;
		initPrecision();
	}

	protected void setValue(String key, Object value) {
		order.set(key, value);
	}
	
	protected void setValue(String key, Object value, int rowIndex) {
		DynamicObjectCollection entrys = getEntryDynColl();
		entrys.get(rowIndex).set(key, value);
	}
	
	protected Object getValue(String key) {
		return order.get(key);
	}
	
	protected Object getValue(String key, int rowIndex) {
		DynamicObjectCollection entrys = getEntryDynColl();
		return entrys.get(rowIndex).get(key);
	}

	protected int getEntrySize() {
		DynamicObjectCollection entrys = getEntryDynColl();
		return entrys.size();
	}

	protected DynamicObjectCollection getEntryDynColl() {
		return order.getDynamicObjectCollection("itementry");
	}
	
	protected DynamicObject getRowInfo(int rowIndex) {
		DynamicObjectCollection entrys = getEntryDynColl();
		return  entrys.get(rowIndex);
	}
	
	protected DynamicObjectCollection getRecEntryDynColl() {
		return order.getDynamicObjectCollection("recentryentity");
	}
}
