// Stand-in for the platform's unit conversion, in memory.
package kd.bos.servicehelper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class UnitConvertHelper {
	public static final Map<String, BigDecimal> RATES = new HashMap<>();

	public static BigDecimal calculateNewQty(BigDecimal qty, long srcUnitId, long destUnitId, long materialId, Object unused) {
		return qty.multiply(rate(materialId, srcUnitId)).divide(rate(materialId, destUnitId), MathContext.DECIMAL128);
	}

	private static BigDecimal rate(long materialId, long unitId) {
		return Objects.requireNonNull(RATES.get(materialId + "." + unitId), "no rate for unit " + unitId);
	}
}
