// Stand-in for the platform's form view; it draws nothing.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {
	IDataModel getModel();

	default void updateView(String key) {
	}

	default void updateView(String key, int rowIndex) {
	}
}
