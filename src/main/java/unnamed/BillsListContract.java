package unnamed;

/**
 * Extends BaseContract with bindData, which delivers an ItemModel.
 */
public interface BillsListContract extends BaseContract {
    void bindData(ItemModel itemModel);
}
