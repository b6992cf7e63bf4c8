package kd.occ.ocdma.business.promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.occ.ocbase.common.pojo.PromotionItemVo;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
@Deprecated
public class PromotionHelper {
	/**
	 * One shared processor serves both overloads.
	 */
	private static final PromotionProcessor processer = new PromotionProcessor();
	
	/**
	 * 获取促销政策
	 * @param orderChannelId
	 * @param saleOrgId
	 * @param saleChannelId
	 * @param supplyRelation
	 * @param marketableGoodIds
	 * @return <itemId,Object>
	 */
	@Deprecated
	public static Map<Long, List<Object>> getPromotionPolicy(long orderChannelId, long saleOrgId, long saleChannelId, String supplyRelation, List<String> marketableGoodIds) {
		// The result is keyed by a Long item id.
		return processer.getPromotionPolicy(orderChannelId, saleOrgId, saleChannelId, supplyRelation, marketableGoodIds);
	}
	
	/**
	 * 获取促销政策
	 * @param orderChannelId
	 * @param saleOrgId
	 * @param saleChannelId
	 * @param supplyRelation
	 * @param itemInfo	商品信息
	 * @return <itemId,PromotionItemVo对象集合>
	 */
	@Deprecated
	public static Map<String, List<PromotionItemVo>> getPromotionPolicy(long orderChannelId, long saleOrgId, long saleChannelId, String supplyRelation, ArrayList<HashMap<String, Long>> itemInfo) {
		// This overload's result is keyed by a String item id, unlike the overload above.
		return processer.getPromotionPolicy(orderChannelId, saleOrgId, saleChannelId, supplyRelation, itemInfo);
	}
}
