/*
 * Forwards every query to whichever stop engine was started last: the StopLogicEngine, created up
 * front and active by default, or a SpringStopEngine created on the first spring start. Each start
 * method both switches activeModel and configures that engine, so velocity, interpolation,
 * describe and isFinished always reflect the most recent start call.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.motion.utils.StopEngine;
import androidx.constraintlayout.core.motion.utils.StopLogicEngine;

public class MotionInterpolator extends MotionInterpolatorBase {
    public StopLogicEngine simpleModel;
    public SpringStopEngine springModel;
    public StopEngine activeModel;

    public MotionInterpolator() {
        simpleModel = new StopLogicEngine();
        // Active from construction, so queries made before any start call go to an unconfigured
        // simple engine.
        activeModel = simpleModel;
    }

    public void startSimpleMotion(float lastPos,
                                  float position, float lastVelocity,
                                  float maxTime,
                                  float maxAcceleration,
                                  float maxVelocity) {
        StopLogicEngine motionModel = simpleModel;
        activeModel = motionModel;
        motionModel.config(lastPos,position,lastVelocity,maxTime,maxAcceleration,maxVelocity);
    }

    public void startSpringMotion( float lastPos,
                                   float position,
                                   float velocity,
                                   float mass, float stiffness, float dampening, float stopThreshold, int boundaryMode) {
        // Built lazily once; every later spring start reconfigures this same instance.
        if (springModel == null) {
            springModel = new SpringStopEngine();
        }
        SpringStopEngine spring = springModel;
        activeModel = spring;
        spring.springConfig( lastPos,position, velocity, mass, stiffness, dampening, stopThreshold,boundaryMode);
    }

    @Override
    public float getVelocity() {
        return activeModel.getVelocity();
    }

    public String describe(String name, float position) {
        return activeModel.debug(name,position);
    }

    public float getVelocity(float dt) {
        return activeModel.getVelocity(dt);
    }

    /**
     * Reports only the active engine, so after switching engines it says nothing about the
     * previous motion.
     */
    public boolean isFinished() {
        return activeModel.isStopped();
    }

    @Override
    public float getInterpolation(float v) {
        return activeModel.getInterpolation(v);
    }
}
