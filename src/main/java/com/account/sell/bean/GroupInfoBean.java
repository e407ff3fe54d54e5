/*
 * Holds a chat group as it comes in the data of the answer: its id, name, picture and the list of
 * users. Each user keeps id, name, role and avatar as strings and an online mark as an int;
 * nothing here checks the role values.
 */
package com.account.sell.bean;

import java.util.List;

/**
 * A chat group: its id, name, picture and members with their roles (buyer, seller, service).
 */
public class GroupInfoBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String groupId;
        public String groupName;
        public String groupAvatar;
        public List<UsersBean> users;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            public String id;
            public String name;
            public String role;
            public String avatar;
            /**
             * isOnline is an int read as given; it is 0 when never set, because the field is a
             * primitive.
             */
            public int isOnline;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsOnline() {
                return isOnline;
            }
        }
    }
}
