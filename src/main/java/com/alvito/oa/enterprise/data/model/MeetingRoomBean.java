/*
 * Describes one meeting room and the departments, duties, groups, posts, roles, users, managers
 * and devices tied to it, each kept as a list of nested DTOs. The outer class and every nested DTO
 * implement Serializable. A room can therefore go through Java serialization only while every
 * object reachable from its fields is serializable too.
 */
package com.alvito.oa.enterprise.data.model;

import java.io.Serializable;
import java.util.List;

public class MeetingRoomBean implements Serializable {

    public String administratorId;
    public String administratorName;
    /**
     * approveFlag, capacity, enableFlag and sortNum are ints, so values that are never set read 0.
     */
    public int approveFlag;
    public int capacity;
    public String device;
    public int enableFlag;
    public String id;
    public String mySubscribeFlag;
    public String remark;
    public String roomAddress;
    public String roomName;
    public String roomTypeName;
    public String roomTypeValue;
    public int sortNum;
    public List<DeptListDTO> deptList;
    public List<DeviceListDTO> deviceList;
    public List<DutyListDTO> dutyList;
    public List<GroupListDTO> groupList;
    public List<ManagePeopleDTO> managePeople;
    public List<PostListDTO> postList;
    public List<RoleListDTO> roleList;
    public List<UserListDTO> userList;
    public String staffs;

    public static class DeptListDTO implements Serializable {

        public String id;
        public String label;
        /**
         * Declared as Object, so serializing the room succeeds only if the value stored here at
         * runtime is itself serializable. A String or null passes.
         */
        public Object realName;

    }

    public static class DeviceListDTO implements Serializable {

        public String deviceValue;
        public String deviceName;

    }

    public static class DutyListDTO implements Serializable {

        public String id;
        public String label;
        public Object realName;

    }

    public static class GroupListDTO implements Serializable {

        public String id;
        public String label;
        public Object realName;

    }

    public static class ManagePeopleDTO implements Serializable {

        public String id;
        public String realName;

    }

    public static class PostListDTO implements Serializable {

        public String id;
        public String label;
        public Object realName;

    }

    public static class RoleListDTO implements Serializable {

        public String id;
        public String label;
        public Object realName;

    }

    public static class UserListDTO implements Serializable {

        public String id;
        /**
         * Here label is the Object-typed field and realName the String one, the reverse of the
         * other list DTOs.
         */
        public Object label;
        public String realName;

    }
}
