/*
 * Finds the promotions in ocdma_promotion that match an order channel, sales org, sales channel,
 * supply relation and a list of item ids, and groups them by item. The list-based overload returns
 * the raw rows keyed by Long item id. The map-based overload turns each itemid into text, calls
 * the list-based overload, and rekeys its result as strings mapped to PromotionItemVo id-name
 * pairs.
 */
package kd.occ.ocdma.business.promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocbase.common.pojo.PromotionItemVo;

public class PromotionProcessor {
	/** 获取促销政策 */
	public Map<Long, List<Object>> getPromotionPolicy(long orderChannelId, long saleOrgId, long saleChannelId, String supplyRelation, List<String> marketableGoodIds) {
		QFilter filter = new QFilter("orderchannel", "=", orderChannelId);
		filter.and("saleorg", "=", saleOrgId);
		filter.and("salechannel", "=", saleChannelId);
		filter.and("supplyrelation", "=", supplyRelation);
		filter.and("item", "in", marketableGoodIds);
		Map<Long, List<Object>> policy = new HashMap<>();
		for(DynamicObject promotion : QueryServiceHelper.query("ocdma_promotion", "id,name,item", filter.toArray())) {
			// computeIfAbsent starts one list per item, so two promotions on item 100 land in the
			// same list in query order. The item value must be a Long for the cast to succeed.
			policy.computeIfAbsent((Long) promotion.get("item"), k -> new ArrayList<>()).add(promotion);
		}
		return policy;
	}

	/** 获取促销政策 */
	public Map<String, List<PromotionItemVo>> getPromotionPolicy(long orderChannelId, long saleOrgId, long saleChannelId, String supplyRelation, ArrayList<HashMap<String, Long>> itemInfo) {
		List<String> itemIds = itemInfo.stream().map(item -> String.valueOf(item.get("itemid"))).collect(Collectors.toList());
		Map<String, List<PromotionItemVo>> policy = new HashMap<>();
		getPromotionPolicy(orderChannelId, saleOrgId, saleChannelId, supplyRelation, itemIds).forEach((itemId, promotions) -> policy.put(String.valueOf(itemId),
				promotions.stream().map(DynamicObject.class::cast).map(promotion -> new PromotionItemVo((Long) promotion.get("id"), (String) promotion.get("name")))
						.collect(Collectors.toList())));
		return policy;
	}
}
