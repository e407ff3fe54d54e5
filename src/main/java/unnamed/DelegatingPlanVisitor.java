package unnamed;

/**
 * A {@link PlanVisitor} that passes each visit on to another visitor.
 */
public class DelegatingPlanVisitor implements PlanVisitor {
    public final PlanVisitor delegate;

    public DelegatingPlanVisitor(PlanVisitor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPostVisit(PlanRelBase planRel) {
        delegate.onPostVisit(planRel);
    }
}
