/*
 * Static helpers used around mobile sale orders: a generic call into the order business service,
 * item filters by sale channel, unit conversion, and reading and deleting shopping-cart records in
 * ocepfp_cart. The methods share no state apart from the logger and can be called in any order.
 * Each delegates to a platform or base-module helper and adds only small guards or filter
 * building.
 */
package kd.occ.ocdma.business.order;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.UnitConvertHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.occ.ocbase.business.b2b.OrderHelper;
import kd.occ.ocbase.common.util.ItemNSaleControlUtil;
import kd.occ.ocbase.common.util.UserUtil;
import kd.sdk.annotation.SdkDeprecated;

public class SaleOrderHelper {
	protected static Log logger = LogFactory.getLog(SaleOrderHelper.class);

	/**实例化订单服务 调用Service
	 * @param methodName
	 * @param paras
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@SdkDeprecated
	public static <T> T invokeOrderService(String methodName, Object... paras) {
		// Dispatches by method name to MobSaleOrderService in the ocbsoc app. The result is cast
		// unchecked to whatever T the caller expects, so a type mismatch surfaces as a
		// ClassCastException where the caller assigns it.
		return (T) DispatchServiceHelper.invokeBizService("occ", "ocbsoc", "MobSaleOrderService", methodName, paras);
	}

	/**
	 * 获取订单中商品的兼容性 
	 * @param saleChannelId
	 *				销贷渠道ID
	 * @return
	 */
	@SdkDeprecated
	public static List<QFilter> getItemFilter(long saleOrgId, long saleChannelId, long orderChannelId) {
		List<QFilter> filters = ItemNSaleControlUtil.getItemFilterBySaleChannel(saleOrgId, saleChannelId, orderChannelId);
		// When no filter list comes back, a single filter on id equal to 0 is returned instead, so
		// callers never receive null. That list is fixed-size because it comes from Arrays.asList.
		if(filters == null) {
			filters = Arrays.asList(new QFilter("id", "=", 0L).toArray());
		}
		return filters;
	}

	/**单位转换
	 * @param qty 原数量
	 * @param baseUnitId 源单位
	 * @param unitId 目标单位
	 * @param materialId 商品id
	 * @return
	 */
	@SdkDeprecated
	public static BigDecimal unitConvert(BigDecimal qty, long baseUnitId, long unitId, long materialId) {

		BigDecimal convertQty = BigDecimal.ZERO;
		try {
			// The last argument is passed as null. On any failure the message is logged at info
			// level and the same exception is rethrown, so the zero default is never returned for
			// a failed conversion.
			convertQty = UnitConvertHelper.calculateNewQty(qty, baseUnitId, unitId, materialId, null);
		} catch (Exception e) {
			logger.info(e.getMessage());
			throw e;
		}

		return convertQty;
	}

	/**购物车单据体查询
	 * @param filter
	 * @return
	 */
	@SdkDeprecated
	public static DynamicObjectCollection getCartData(QFilter filter) {
		// The filter must not be null, because toArray is called on it directly.
		return QueryServiceHelper.query("ocepfp_cart", "id,item,item.number,item.name,auxpty,qty,auxqty,auxunit", filter.toArray());
	}

	/**购物车单据体查询
	 * @param items
	 * @param orderChannelId
	 * @param saleOrgId
	 * @param saleChannelId
	 * @param supplyRelation
	 * @return
	 */
	public static DynamicObjectCollection getCartData(List<String> items, long orderChannelId, long saleOrgId, long saleChannelId, String supplyRelation) {
		// Cart rows are limited to the current user and to exactly this sale org, order channel,
		// sale channel and supply relation, and then to the listed items. Fewer fields are
		// selected here than in the other overload.
		QFilter filter = new QFilter("user", "=", UserUtil.getUserID());
		filter.and(new QFilter("saleorg", "=", saleOrgId));
		filter.and(new QFilter("orderchannel", "=", orderChannelId));
		filter.and(new QFilter("salechannel", "=", saleChannelId));
		filter.and(new QFilter("supplyrelation", "=", supplyRelation));
		filter.and(new QFilter("item", "in", items));

		return QueryServiceHelper.query("ocepfp_cart", "id,item,auxpty,qty", filter.toArray());
	}

	/**批量删除购物车
	 * @param deleteIds
	 * @param itemIds
	 * @return
	 */
	@SdkDeprecated
	public static int deleteCartByIds(List<Long> deleteIds, List<Long> itemIds) {
		// A null or empty id list returns 0 without calling the delete service. A null itemIds
		// list means rows are matched by id alone.
		if (deleteIds == null || deleteIds.isEmpty()) {
			return 0;
		}

		QFilter filter = new QFilter("id", "in", deleteIds);
		if (itemIds != null) {
			filter.and("item", "in", itemIds);
		}

		return DeleteServiceHelper.delete("ocepfp_cart", filter.toArray());
	}

	/**基于订单渠道的行权限
	 * @return
	 */
	public static QFilter getOrderChannelFilter() {
		return OrderHelper.getOrderChannelFilter();
	}
}
