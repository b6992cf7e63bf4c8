/*
 * Runs the sale-order amount calculations inherited from SaleOrderAlgorithm against a live form,
 * reading and writing through the form's data model and then refreshing the view. Each entry point
 * first decides whether the changed field belongs to the itementry entry or to the header. It runs
 * the matching base calculation between model.beginInit and model.endInit. When that calculation
 * reports a change, it recalculates totals and pushes the affected rows and the eleven sum fields
 * to the view. The accessor overrides are the only path the base class has to the data, so every
 * calculation step reads and writes the same IDataModel.
 */
package kd.occ.ocdma.business.algorithm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.occ.ocdma.business.helper.BillViewHelper;
import kd.occ.ocdma.business.helper.MetaDataHelper;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 只用于表单
 *
 */
public class SaleOrderAlgorithmForForm extends SaleOrderAlgorithm{
	private IFormView view;
	private IDataModel model;

	@SdkDeprecated
	public SaleOrderAlgorithmForForm(IFormView view) {
		// The model is taken from the view before initPrecision runs, so any accessor override it
		// reaches already has a model to use.
		this.view = view;
		this.model = view.getModel();
		initPrecision();
	}
	
	/**
	 * Entry fields are recalculated once per ChangeData, using that entry's own row index. Header
	 * fields are recalculated once per entry in the change set. A header calculation that reports
	 * a change refreshes every itementry row, not just one.
	 */
	public void calByChange(PropertyChangedArgs e) {
		String fieldName = e.getProperty().getName();		
		ChangeData[] valueSet = e.getChangeSet();
		// 修改的是单据体
		if(MetaDataHelper.isExistField(model, "itementry", fieldName)) {
			for(int i = 0; i < valueSet.length; i++) {
				int rowIndex = valueSet[i].getRowIndex();
				model.beginInit();
				boolean hasCal = calByEntryChange(fieldName, rowIndex);
				model.endInit();
				if(hasCal) {
					// Totals are recomputed only when the row calculation reported a change, and
					// before the view refresh, so the sum fields shown are current.
					calTotalFields();
					BillViewHelper.updateViewRow(view, rowIndex, "itementry");
					BillViewHelper.updateView(view, "sumitemamount","sumdiscountamount","sumreceivableamount","sumrecamount","sumunrecamount","sumtaxamount","sumamount","sumtax","sumlocaltaxamount","sumlocalamount","sumlocaltax");
				}
			}
		}
		// 修改的是单据头
		else if(MetaDataHelper.isExistField(model, fieldName)){
			for(int i = 0; i < valueSet.length; i++) {
				model.beginInit();
				boolean hasCal = calByChange(fieldName);
				model.endInit();
				if(hasCal) {
					int entrySize = getEntrySize();
					for(int j = 0; j < entrySize; j++) {
						BillViewHelper.updateViewRow(view, j, "itementry");
					}
					calTotalFields();
					BillViewHelper.updateView(view, "sumitemamount","sumdiscountamount","sumreceivableamount","sumrecamount","sumunrecamount","sumtaxamount","sumamount","sumtax","sumlocaltaxamount","sumlocalamount","sumlocaltax");
				}
			}
		}
	}
	
	/**
	 * 扩展 订单的计算功能 根据修改字段的字段名称
	 */
	@SdkDeprecated
	public void calByChange(String fieldName, int rowIndex) {		
		// 修改的是单据体
		if(MetaDataHelper.isExistField(model, "itementry", fieldName)) {
			// This follows the same flow as the event handler for one known row. On the header
			// path rowIndex is ignored, and a successful calculation refreshes only the sum
			// fields, not the entry rows.
			model.beginInit();
			boolean hasCal = calByEntryChange(fieldName, rowIndex);
			model.endInit();
			if(hasCal) {
				calTotalFields();
				BillViewHelper.updateViewRow(view, rowIndex, "itementry");
				BillViewHelper.updateView(view, "sumitemamount","sumdiscountamount","sumreceivableamount","sumrecamount","sumunrecamount","sumtaxamount","sumamount","sumtax","sumlocaltaxamount","sumlocalamount","sumlocaltax");
			}
		}
		// 修改的是单据头
		else if(MetaDataHelper.isExistField(model, fieldName)){
			model.beginInit();
				boolean hasCal = calByChange(fieldName);
			model.endInit();
			if(hasCal) {
				calTotalFields();
				BillViewHelper.updateView(view, "sumitemamount","sumdiscountamount","sumreceivableamount","sumrecamount","sumunrecamount","sumtaxamount","sumamount","sumtax","sumlocaltaxamount","sumlocalamount","sumlocaltax");
			}
		}
	}

	@Override
	protected void setValue(String key, Object value) {
		model.setValue(key, value);
	}
	
	@Override
	protected void setValue(String key, Object value, int rowIndex) {
		model.setValue(key, value, rowIndex);
	}
	
	@Override
	protected Object getValue(String key) {
		return model.getValue(key);
	}
	
	protected Object getValue(String key, int rowIndex) {
		return model.getValue(key, rowIndex);
	}

	@Override
	protected int getEntrySize() {
		return model.getEntryRowCount("itementry");
	}

	@Override
	protected DynamicObjectCollection getEntryDynColl() {
		return model.getEntryEntity("itementry");
	}
	
	@Override
	protected DynamicObject getRowInfo(int rowIndex) {
		return model.getEntryRowEntity("itementry", rowIndex);
	}
	
	@Override
	protected DynamicObjectCollection getRecEntryDynColl() {
		// The second entry collection, recentryentity, is read separately from the itementry rows.
		return model.getEntryEntity("recentryentity");
	}
}
