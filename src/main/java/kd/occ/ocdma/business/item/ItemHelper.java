/*
 * Static entry points for opening the mobile goods-detail and specification-selection pages. Each
 * call is forwarded unchanged to one ItemProcessor, created when the class loads and shared by all
 * callers, which builds the returned MobileFormShowParameter.
 */
package kd.occ.ocdma.business.item;

import java.math.BigDecimal;

import kd.bos.form.MobileFormShowParameter;
import kd.sdk.annotation.SdkDeprecated;

public class ItemHelper {
	private static final ItemProcessor processer = new ItemProcessor();

	/**
	 * 打开商品详情
	 */
	@SdkDeprecated
	public static MobileFormShowParameter openGoodsDetail(int index, long itemId, long auxptyId, long supplyRelationId) {
		return processer.openGoodsDetail(index, itemId, auxptyId, supplyRelationId);
	}

	/**
	 * 选择规格
	 */
	public static MobileFormShowParameter openSelectAuxpty(int index, boolean isNeedSelectQty, long itemId, long auxptyId, long supplyRelationId, BigDecimal qty,
			BigDecimal auxQty) {
		return processer.openSelectAuxpty(index, isNeedSelectQty, itemId, auxptyId, supplyRelationId, qty, auxQty);
	}
}
