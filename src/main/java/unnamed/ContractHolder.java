package unnamed;

/**
 * The view that a ContractModule holds.
 */
public interface ContractHolder {

    interface View extends BaseView {
    }
}
