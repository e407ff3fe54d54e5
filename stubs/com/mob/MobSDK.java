/*
 * Stand-in for MobTech's SDK entry (com.mob.MobSDK), which the registry does not serve. The
 * stand-in collects nothing, so the person's privacy answer has nothing to switch on.
 */
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
