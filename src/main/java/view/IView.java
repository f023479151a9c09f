/*
 * Declares rendering of one mappable item or a list of them to text.
 */
package view;

import java.util.List;

import utils.IMappable;

public interface IView {
	
	String render(IMappable item);
	String render(List<? extends IMappable> items);
}
