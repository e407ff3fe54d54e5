package unnamed;

/**
 * A node of a plan; depth is how deep the current visit is at this node.
 */
public class PlanRelBase {
    public int depth;
}
