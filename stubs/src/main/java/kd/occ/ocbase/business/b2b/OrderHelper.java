// Stand-in for the base module's order-channel permission.
package kd.occ.ocbase.business.b2b;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.occ.ocbase.common.util.UserUtil;

public class OrderHelper {
	public static final Map<Long, List<Long>> CHANNELS = new HashMap<>();

	public static QFilter getOrderChannelFilter() {
		return new QFilter("orderchannel", "in", CHANNELS.getOrDefault(UserUtil.getUserID(), Collections.emptyList()));
	}
}
