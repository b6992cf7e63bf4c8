/*
 * Checks the order helpers against in-memory stubs. Each instance seeds three rows that serve as
 * both cart and promotion data, an order with two item rows and one receipt of 50, and a
 * form-backed algorithm whose view records the row indexes it refreshes. The amount tests follow
 * SaleOrderAlgorithm's formulas at precision 2 unless a currency says otherwise.
 */
package kd.occ.ocdma.business;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.*;
import java.util.function.Function;

import org.junit.Test;

import kd.bos.dataentity.entity.*;
import kd.bos.entity.datamodel.*;
import kd.bos.entity.datamodel.events.*;
import kd.bos.form.*;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.*;
import kd.occ.ocbase.business.b2b.OrderHelper;
import kd.occ.ocbase.common.pojo.PromotionItemVo;
import kd.occ.ocbase.common.util.ItemNSaleControlUtil;
import kd.occ.ocdma.business.algorithm.*;
import kd.occ.ocdma.business.item.ItemHelper;
import kd.occ.ocdma.business.order.SaleOrderHelper;
import kd.occ.ocdma.business.promotion.PromotionHelper;

public class BusinessHelpersTest {
	/** cart and promotion rows */
	private DynamicObjectCollection rows = new DynamicObjectCollection();
	private DynamicObject row1 = row("qty", 1, "taxprice", 100);
	private DynamicObject order = row("exchangerate", new BigDecimal(2), "remark", "");
	private List<Integer> refreshedRows = new ArrayList<>();
	/**
	 * getModel wraps the same order on every call, and updateView only records the row index.
	 */
	private SaleOrderAlgorithmForForm form = new SaleOrderAlgorithmForForm(new IFormView() {
		public IDataModel getModel() {
			return new DataModel(order, "itementry");
		}

		public void updateView(String key, int rowIndex) {
			refreshedRows.add(rowIndex);
		}
	});

	{
		System.setProperty("kd.userid", "7");
		// Both entities point at this instance's rows. JUnit 4 builds a new instance for each
		// test, so deletes in one test never reach the next.
		QueryServiceHelper.DATA.put("ocepfp_cart", rows);
		QueryServiceHelper.DATA.put("ocdma_promotion", rows);
		// Each array holds id, user, item id and order channel. Item is a nested row, so a filter
		// on item compares its id and a filter on item.number compares text such as I200.
		for(long[] row : new long[][] {{1, 7, 100, 2}, {2, 7, 200, 4}, {3, 8, 100, 2}}) {
			rows.add(row("id", row[0], "user", row[1], "item", row("id", row[2], "number", "I" + row[2]), "orderchannel", row[3], "supplyrelation", "A",
					"saleorg", 1L, "salechannel", 3L));
		}
		// Row 0 is 2 × 113 less a discount of 26 at 13% tax. row1 is 1 × 100 with no tax rate or
		// discount, and those read as zero.
		order.getDynamicObjectCollection("itementry").addAll(Arrays.asList(row("qty", 2, "taxprice", 113, "taxrate", 13, "discountamount", 26), row1));
		order.getDynamicObjectCollection("recentryentity").add(row("recamount", 50));
	}

	private static DynamicObject row(Object... pairs) {
		DynamicObject row = new DynamicObject();
		for(int i = 0; i < pairs.length; i += 2) {
			row.set((String) pairs[i], pairs[i + 1]);
		}
		return row;
	}

	private static String values(Function<String, Object> getter, String... keys) {
		return Arrays.toString(Arrays.stream(keys).map(getter).toArray());
	}

	private void change(String fieldName, ChangeData... changeSet) {
		form.calByChange(new PropertyChangedArgs(() -> fieldName, changeSet));
	}

	@Test
	public void formRecalculatesOnFieldChange() {
		change("remark", new ChangeData(0));
		// remark is not an amount field, so no totals are written.
		assertNull(order.get("sumamount"));
		change("qty", new ChangeData(0), new ChangeData(1));
		// The amounts are 176.99 + 100.00 = 276.99 and the taxes are 23.01 + 0. Local tax is 46.02
		// at rate 2, and 300.00 tax-inclusive less the receipt of 50 leaves 250.00.
		assertEquals("[276.99, 23.01, 46.02, 250.00]", values(order::get, "sumamount", "sumtax", "sumlocaltax", "sumunrecamount"));
		order.set("exchangerate", new BigDecimal(3));
		change("exchangerate", new ChangeData(0));
		// At rate 3, row1's 100.00 becomes 300.00 local, and the tax-inclusive 200.00 + 100.00
		// becomes 900.00.
		assertEquals("[300.00][900.00]", values(row1::get, "localamount") + values(order::get, "sumlocaltaxamount"));
	}

	@Test
	public void formRecalculatesOneRowByFieldName() {
		form.calByChange("discountamount", 0);
		// Only row 0 is recomputed. row1's amount stays null and the stub reads it as zero, so the
		// total is 176.99 and only row 0 is refreshed.
		assertEquals("[null][176.99][0]", values(row1::get, "amount") + values(order::get, "sumamount") + refreshedRows);
	}

	@Test
	public void mobileRoundsToCurrencyPrecision() {
		order.set("currency", row("amtprecision", 0));
		SaleOrderAlgorithmForMobile mobile = new SaleOrderAlgorithmForMobile(order);
		assertTrue(mobile.calByEntryChange("taxrate", 0) && mobile.calByChange("exchangerate"));
		mobile.calTotalFields();
		// At precision 0, 200 / 1.13 rounds to 177, and adding 100 gives 277. The tax-inclusive
		// 300 less the receipt of 50 leaves 250.
		assertEquals("[277, 250]", values(order::get, "sumamount", "sumunrecamount"));
	}

	@Test
	public void getCartDataByFilter() {
		DynamicObjectCollection carts = SaleOrderHelper.getCartData(new QFilter("item.number", "=", "I200"));
		// Only id 2 has I200, and its item comes back as the reference's id, 200.
		assertEquals("1 200 I200", carts.size() + " " + carts.get(0).get("item") + " " + carts.get(0).get("item.number"));
	}

	@Test
	public void getCartDataOfUserChannelsAndSupplyRelation() {
		DynamicObjectCollection carts = SaleOrderHelper.getCartData(Arrays.asList("100", "200"), 2, 1, 3, "A");
		// Id 2 is on order channel 4 and id 3 belongs to user 8, so only id 1 is expected.
		assertEquals("1 1", carts.size() + " " + carts.get(0).get("id"));
	}

	@Test
	public void deleteCartByIds() {
		// Null ids delete nothing. Ids 1 and 2 limited to item 100 remove only id 1. After that,
		// ids 2 and 3 with no item limit remove both.
		assertEquals(0, SaleOrderHelper.deleteCartByIds(null, null));
		assertEquals(1, SaleOrderHelper.deleteCartByIds(Arrays.asList(1L, 2L), Arrays.asList(100L)));
		assertEquals(2, SaleOrderHelper.deleteCartByIds(Arrays.asList(2L, 3L), null));
	}

	@Test
	public void getItemFilter() {
		ItemNSaleControlUtil.ITEMS.put("1.3.2", Arrays.asList(100L));
		assertTrue(SaleOrderHelper.getItemFilter(1, 3, 2).get(0).test(row("id", 100L)));
		// The stub has no list for 1.3.9 and gives null, yet a filter is still expected and it
		// must accept id 0.
		assertTrue(SaleOrderHelper.getItemFilter(1, 3, 9).get(0).test(row("id", 0L)));
	}

	@Test
	public void unitConvert() {
		UnitConvertHelper.RATES.put("1.1", BigDecimal.TEN);
		UnitConvertHelper.RATES.put("1.2", BigDecimal.ONE);
		// 2 × 10 (the rate of unit 1) ÷ 1 (the rate of unit 2) = 20. Unit 9 has no rate, so
		// requireNonNull throws.
		assertEquals("20", SaleOrderHelper.unitConvert(new BigDecimal(2), 1, 2, 1).toString());
		assertThrows(RuntimeException.class, () -> SaleOrderHelper.unitConvert(BigDecimal.ONE, 1, 9, 1));
	}

	@Test
	public void getOrderChannelFilter() {
		OrderHelper.CHANNELS.put(7L, Arrays.asList(2L));
		assertTrue(SaleOrderHelper.getOrderChannelFilter().test(rows.get(0)));
	}

	@Test
	public void invokeOrderService() {
		DispatchServiceHelper.SERVICES.put("occ.ocbsoc.MobSaleOrderService.getName", paras -> "order " + paras[0]);
		assertEquals("order 5", SaleOrderHelper.invokeOrderService("getName", 5));
	}

	@Test
	public void openGoodsDetail() {
		MobileFormShowParameter parameter = ItemHelper.openGoodsDetail(3, 100, 5, 9);
		assertEquals("ocdma_goodsdetail[3, 100, 5, 9]", parameter.getFormId() + values(parameter::getCustomParam, "index", "itemid", "auxptyid", "supplyrelationid"));
	}

	@Test
	public void openSelectAuxpty() {
		MobileFormShowParameter parameter = ItemHelper.openSelectAuxpty(3, true, 100, 5, 9, BigDecimal.ONE, BigDecimal.TEN);
		assertEquals("ocdma_selectauxpty[true, 1, 10]", parameter.getFormId() + values(parameter::getCustomParam, "isneedselectqty", "qty", "auxqty"));
	}

	@Test
	public void promotionPolicyOfChannelItems() {
		Map<Long, List<Object>> byId = PromotionHelper.getPromotionPolicy(2, 1, 3, "A", Arrays.asList("100", "200"));
		// Ids 1 and 3 match channel 2 and both have item 100, while id 2 is on channel 4. That
		// leaves one key holding two rows.
		assertEquals("[100] 2", byId.keySet() + " " + byId.get(100L).size());
		ArrayList<HashMap<String, Long>> items = new ArrayList<>();
		for(long item : new long[] {100, 200}) {
			items.add(new HashMap<>(Collections.singletonMap("itemid", item)));
		}
		Map<String, List<PromotionItemVo>> byText = PromotionHelper.getPromotionPolicy(2, 1, 3, "A", items);
		// Id 1 comes first because the grouped lists keep the query order.
		assertEquals("[100] 1", byText.keySet() + " " + byText.get("100").get(0).getPromotionId());
	}
}
