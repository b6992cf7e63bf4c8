// Stand-in for the base module's items a channel may sell.
package kd.occ.ocbase.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;

public class ItemNSaleControlUtil {
	public static final Map<String, List<Long>> ITEMS = new HashMap<>();

	public static List<QFilter> getItemFilterBySaleChannel(long saleOrgId, long saleChannelId, long orderChannelId) {
		List<Long> itemIds = ITEMS.get(saleOrgId + "." + saleChannelId + "." + orderChannelId);
		return itemIds == null ? null : Collections.singletonList(new QFilter("id", "in", itemIds));
	}
}
