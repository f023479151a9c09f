/*
 * Renders lists by appending each item's text plus a separator, leaving one trailing separator.
 */
package view;

import java.util.List;

public interface ISmartView<T> {

	public String render(T item);

	default String render(List<T> objs) {
		String result = "";
		for (T obj : objs) {
			result += this.render(obj) + this.separator();
		}
		return result;
	}

	default String separator() {
		return "\n";
	}

}
