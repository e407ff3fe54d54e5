package unnamed;

/**
 * Visits the nodes of a plan; onPostVisit runs after a node's children were visited.
 */
public interface PlanVisitor {

    void onPostVisit(PlanRelBase planRel);
}
