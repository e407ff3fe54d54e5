/*
 * Stand-in for the RongCloud IM kit's profile sources (io.rong.imkit.userinfo.UserDataProvider),
 * which the registry does not serve.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    /** Gives a user's profile, or null when it will come later through refreshUserInfoCache. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Gives a group's profile, or null when it will come later through refreshGroupInfoCache. */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }
}
