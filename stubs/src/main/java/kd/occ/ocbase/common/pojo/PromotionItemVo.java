// Stand-in for the base module's promotion of an item.
package kd.occ.ocbase.common.pojo;

public class PromotionItemVo {
	private final Long promotionId;
	private final String promotionName;

	public PromotionItemVo(Long promotionId, String promotionName) {
		this.promotionId = promotionId;
		this.promotionName = promotionName;
	}

	public Long getPromotionId() {
		return promotionId;
	}
}
