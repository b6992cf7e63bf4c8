/*
 * Builds the parameters that open ocdma_goodsdetail or ocdma_selectauxpty for one item. Each
 * carries the caller's index and the item, auxpty and supply relation ids as custom parameters.
 * ocdma_selectauxpty also gets isneedselectqty, qty and auxqty.
 */
package kd.occ.ocdma.business.item;

import java.math.BigDecimal;

import kd.bos.form.MobileFormShowParameter;

public class ItemProcessor {
	/** 打开商品详情 */
	public MobileFormShowParameter openGoodsDetail(int index, long itemId, long auxptyId, long supplyRelationId) {
		return getShowParameter("ocdma_goodsdetail", index, itemId, auxptyId, supplyRelationId);
	}

	/** 选择规格 */
	public MobileFormShowParameter openSelectAuxpty(int index, boolean isNeedSelectQty, long itemId, long auxptyId, long supplyRelationId, BigDecimal qty,
			BigDecimal auxQty) {
		MobileFormShowParameter parameter = getShowParameter("ocdma_selectauxpty", index, itemId, auxptyId, supplyRelationId);
		parameter.setCustomParam("isneedselectqty", isNeedSelectQty);
		parameter.setCustomParam("qty", qty);
		parameter.setCustomParam("auxqty", auxQty);
		return parameter;
	}

	/**
	 * Both openers share this method, so both forms receive the same four keys, and the index is
	 * passed through unchanged.
	 */
	private MobileFormShowParameter getShowParameter(String formId, int index, long itemId, long auxptyId, long supplyRelationId) {
		MobileFormShowParameter parameter = new MobileFormShowParameter();
		parameter.setFormId(formId);
		parameter.setCustomParam("index", index);
		parameter.setCustomParam("itemid", itemId);
		parameter.setCustomParam("auxptyid", auxptyId);
		parameter.setCustomParam("supplyrelationid", supplyRelationId);
		return parameter;
	}
}
