/*
 * Stand-in for the RongCloud IM kit's group member name (io.rong.imkit.userinfo.model
 * .GroupUserInfo), which the registry does not serve.
 */
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    /** The member's name in this group. */
    public final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }
}
