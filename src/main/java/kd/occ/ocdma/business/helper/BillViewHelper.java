/*
 * Asks a form view to redraw header fields one key at a time, or to redraw a single row of an
 * entry by its index.
 */
package kd.occ.ocdma.business.helper;

import kd.bos.form.IFormView;

public class BillViewHelper {
	/** 刷新单据头字段 */
	public static void updateView(IFormView view, String... keys) {
		for(String key : keys) {
			view.updateView(key);
		}
	}

	/** 刷新单据体行 */
	public static void updateViewRow(IFormView view, int rowIndex, String entryKey) {
		view.updateView(entryKey, rowIndex);
	}
}
