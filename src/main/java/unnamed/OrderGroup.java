/*
 * A mutable holder for a titled group with a page count and an item list. Its fields are public
 * and also reachable through getters and setters that store values as given, with no checks.
 */
package unnamed;

import java.util.List;

public class OrderGroup {
    public String title;
    public int pages;

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List<FilterItem> items;

    public OrderGroup(String title, int pages, List items) {
        this.title = title;
        this.pages = pages;
        this.items = items;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
