/*
 * Recomputes a sales order's amounts from its item rows, reading and writing through accessors
 * that each subclass binds to a bill. A change to an entry field recomputes one row, and a change
 * to the exchange rate recomputes every row. calTotalFields then sums the rows into header totals
 * and subtracts the receipts. amtPrecision stays 0 until initPrecision runs, so every rounding
 * depends on that call coming first.
 */
package kd.occ.ocdma.business.algorithm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/** 订单金额计算 */
public abstract class SaleOrderAlgorithm {
	/**
	 * Each name is summed into the header field "sum" plus the name, so taxamount goes into
	 * sumtaxamount.
	 */
	private static final String[] ENTRY_AMOUNT_FIELDS = {"itemamount","discountamount","taxamount","amount","tax","localtaxamount","localamount","localtax"};
	private int amtPrecision;

	protected abstract void setValue(String key, Object value);
	protected abstract void setValue(String key, Object value, int rowIndex);
	protected abstract Object getValue(String key);
	protected abstract int getEntrySize();
	protected abstract DynamicObjectCollection getEntryDynColl();
	protected abstract DynamicObject getRowInfo(int rowIndex);
	protected abstract DynamicObjectCollection getRecEntryDynColl();

	/** 金额精度，无币别时为2 */
	protected void initPrecision() {
		DynamicObject currency = (DynamicObject) getValue("currency");
		amtPrecision = currency == null ? 2 : currency.getBigDecimal("amtprecision").intValue();
	}

	/** 单据体字段修改后重算该行 */
	public boolean calByEntryChange(String fieldName, int rowIndex) {
		// Only these inputs change a row's amounts, and false tells the caller that nothing was
		// recomputed.
		if(!Arrays.asList("qty", "taxprice", "taxrate", "discountamount").contains(fieldName)) {
			return false;
		}
		calRow(rowIndex);
		return true;
	}

	/** 单据头字段修改后重算所有行 */
	public boolean calByChange(String fieldName) {
		if(!"exchangerate".equals(fieldName)) {
			return false;
		}
		for(int i = 0; i < getEntrySize(); i++) {
			calRow(i);
		}
		return true;
	}

	/** 计算单据头合计字段 */
	public void calTotalFields() {
		for(String field : ENTRY_AMOUNT_FIELDS) {
			setValue("sum" + field, sum(getEntryDynColl(), field));
		}
		BigDecimal sumRecAmount = sum(getRecEntryDynColl(), "recamount");
		// This value is read back from the header just written in the loop, so setValue and
		// getValue must share storage. For example, 300.00 less 50 in receipts leaves 250.00
		// unreceived.
		BigDecimal sumReceivableAmount = (BigDecimal) getValue("sumtaxamount");
		setValue("sumrecamount", sumRecAmount);
		setValue("sumreceivableamount", sumReceivableAmount);
		setValue("sumunrecamount", sumReceivableAmount.subtract(sumRecAmount));
	}

	private void calRow(int rowIndex) {
		DynamicObject row = getRowInfo(rowIndex);
		BigDecimal exchangeRate = (BigDecimal) getValue("exchangerate");
		// Example at precision 2 and exchange rate 2: qty 2 × 113 = 226.00, less a discount of 26
		// gives 200.00, and 200.00 / 1.13 = 176.99 net with 23.01 tax. The local amounts are
		// 400.00 and 353.98, with 46.02 local tax.
		BigDecimal itemAmount = round(row.getBigDecimal("qty").multiply(row.getBigDecimal("taxprice")));
		BigDecimal taxAmount = round(itemAmount.subtract(row.getBigDecimal("discountamount")));
		// movePointLeft turns a rate of 13 into 0.13. The divide carries its own scale and
		// rounding because an unscaled BigDecimal divide throws on a non-terminating result such
		// as 200 / 1.13.
		BigDecimal amount = taxAmount.divide(BigDecimal.ONE.add(row.getBigDecimal("taxrate").movePointLeft(2)), amtPrecision, RoundingMode.HALF_UP);
		BigDecimal localTaxAmount = round(taxAmount.multiply(exchangeRate));
		BigDecimal localAmount = round(amount.multiply(exchangeRate));
		setValue("itemamount", itemAmount, rowIndex);
		setValue("taxamount", taxAmount, rowIndex);
		setValue("amount", amount, rowIndex);
		// Tax is the difference of two rounded amounts, so amount plus tax always equals taxamount
		// exactly.
		setValue("tax", taxAmount.subtract(amount), rowIndex);
		setValue("localtaxamount", localTaxAmount, rowIndex);
		setValue("localamount", localAmount, rowIndex);
		setValue("localtax", localTaxAmount.subtract(localAmount), rowIndex);
	}

	private BigDecimal round(BigDecimal value) {
		return value.setScale(amtPrecision, RoundingMode.HALF_UP);
	}

	private static BigDecimal sum(DynamicObjectCollection rows, String field) {
		BigDecimal sum = BigDecimal.ZERO;
		for(DynamicObject row : rows) {
			sum = sum.add(row.getBigDecimal(field));
		}
		return sum;
	}
}
