package unnamed;

import java.util.List;

/**
 * One entry of a filter popup: its id, its name, whether it is selected (1) or not (0), and its
 * children.
 */
public class FilterItem {
    public int id;
    public String itemName;
    public int selecteStatus;
    public List<FilterItem> childList;

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getSelecteStatus() {
        return selecteStatus;
    }

    public void setSelecteStatus(int selecteStatus) {
        this.selecteStatus = selecteStatus;
    }

    public List<FilterItem> getChildList() {
        return childList;
    }
}
