/*
 * Builds a one-row order in memory, recomputes row 0 and the header totals, and prints three sums.
 * By the row formulas in SaleOrderAlgorithm, 3 × 113 = 339 is the tax-inclusive total, 339 / 1.13
 * = 300 is the net total, and the tax is 39.
 */
import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.occ.ocdma.business.algorithm.SaleOrderAlgorithmForMobile;

public class Example {
	public static void main(String[] args) {
		DynamicObject order = new DynamicObject();
		order.set("exchangerate", new BigDecimal(7));
		DynamicObject row = new DynamicObject();
		row.set("qty", 3);
		row.set("taxprice", 113);
		row.set("taxrate", 13);
		order.getDynamicObjectCollection("itementry").add(row);
		SaleOrderAlgorithmForMobile algorithm = new SaleOrderAlgorithmForMobile(order);
		algorithm.calByEntryChange("qty", 0);
		algorithm.calTotalFields();
		System.out.println("taxamount " + order.get("sumtaxamount") + ", amount " + order.get("sumamount") + ", tax " + order.get("sumtax"));
	}
}
