package unnamed;

/**
 * An item handed to a contract by {@link BillsListContract#bindData}.
 */
public class ItemModel {
}
