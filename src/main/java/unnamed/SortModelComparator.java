/*
 * Orders SortModel items by their sort letter, with "@" first, "#" last and all other letters in
 * String order.
 */
package unnamed;

import com.account.sell.sellaccount.bean.SortModel;

import java.util.Comparator;

public class SortModelComparator implements Comparator<SortModel>{

	@Override
	public int compare(SortModel o1, SortModel o2) {
		// Equal letters return 0 before the special cases are checked, so two "@" items count as
		// equal and do not each claim to come first. A null letter on o1 throws
		// NullPointerException.
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			// Example: "B" against "A" gives a positive value, so "A" sorts first. Because
			// compareTo goes by character code, lowercase letters come after uppercase ones.
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
