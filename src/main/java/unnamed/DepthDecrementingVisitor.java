/*
 * Wraps another plan visitor and, after the wrapped post-visit call, lowers the visited node's
 * depth counter by one.
 */
package unnamed;

public class DepthDecrementingVisitor extends DelegatingPlanVisitor
{

      public DepthDecrementingVisitor(PlanVisitor planVisitor)
    {
        super(planVisitor);
    }
    @Override public void onPostVisit(PlanRelBase planRel)
    {
        super.onPostVisit(planRel);
        planRel.depth--;
    }
}
