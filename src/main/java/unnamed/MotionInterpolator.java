package unnamed;

/**
 * Every query goes to whichever engine was started last. Before any start, that is the simple
 * engine.
 */
public class MotionInterpolator extends MotionInterpolatorBase {
    public SimpleMotionEngine simpleModel;
    public SpringMotionEngine springModel;
    public MotionEngine activeModel;

    public MotionInterpolator() {
        simpleModel = new SimpleMotionEngine();
        activeModel = simpleModel;
    }

    public void startSimpleMotion(float lastPos,
                                  float position, float lastVelocity,
                                  float maxTime,
                                  float maxAcceleration,
                                  float maxVelocity) {
        // Reuses the single simple engine made in the constructor and makes it active before
        // configuring it.
        SimpleMotionEngine motionModel = simpleModel;
        activeModel = motionModel;
        motionModel.configure(lastPos,position,lastVelocity,maxTime,maxAcceleration,maxVelocity);
    }

    public void startSpringMotion( float lastPos,
                                   float position,
                                   float velocity,
                                   float mass, float stiffness, float dampening, float stopThreshold, int boundaryMode) {
        // The spring engine is created on first use and reused by later spring starts.
        if (springModel == null) {
            springModel = new SpringMotionEngine();
        }
        SpringMotionEngine spring = springModel;
        activeModel = spring;
        spring.configure( lastPos,position, velocity, mass, stiffness, dampening, stopThreshold,boundaryMode);
    }

    @Override
    public float getVelocity() {
        return activeModel.getVelocity();
    }

    public String describe(String name, float position) {
        return activeModel.describe(name,position);
    }

    public float getPositionAt(float dt) {
        return activeModel.getPositionAt(dt);
    }

    public boolean isFinished() {
        return activeModel.isFinished();
    }

    @Override
    public float getInterpolation(float v) {
        return activeModel.getInterpolation(v);
    }
}
