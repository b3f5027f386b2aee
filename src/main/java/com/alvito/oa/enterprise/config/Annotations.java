/*
 * Groups integer and string codes used across the app, each set paired with an annotation that
 * lists its allowed members. The IntDef and StringDef annotations keep SOURCE retention. They only
 * let Android lint flag a field or parameter given a value outside the set, and at run time any
 * int or String still passes. NetDataCache is the one annotation kept at RUNTIME on methods, so
 * code can find it by reflection. A constant and its annotation may sit in either order, because
 * annotation arguments may name compile-time constants declared further down.
 */
package com.alvito.oa.enterprise.config;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Annotations {
    /**
     * 全局搜索列表项类型
     */
    public static final int GLOBAL_SEARCH_TYPE_EMPTY            = 20;  //空白区域

    /**
     * All nine item types listed in GlobalSearchItemType differ (1 to 6, then 11, 12 and 20), so a
     * switch over them never has two cases with one value. A new type needs a number not yet taken
     * and an entry in that annotation.
     */
    public static final int GLOBAL_SEARCH_TYPE_APPLICATION      = 1;    // 应用
    public static final int GLOBAL_SEARCH_TYPE_MESSAGE          = 2;    // 消息
    public static final int GLOBAL_SEARCH_TYPE_DEPARTMENT       = 3;    // 通讯录-部门
    public static final int GLOBAL_SEARCH_TYPE_GROUP            = 4;    // 通讯录-群组
    public static final int GLOBAL_SEARCH_TYPE_CONTACT          = 5;    // 通讯录-联系人
    public static final int GLOBAL_SEARCH_TYPE_MORE             = 6;    // 搜索全部

    /** 应用模块标题 */
    public static final int GLOBAL_SEARCH_TYPE_MODULE_TITLE            = 11;
    /** 应用模块其它数据 */
    public static final int GLOBAL_SEARCH_TYPE_MODULE_MORE             = 12;

    /**
     * 全局搜索界面TabId
     */
    public static final int GLOBAL_SEARCH_PAGE_ALL                  = 0;
    /**
     * Page ids 1 to 5 equal the item types with the same suffix; for example,
     * GLOBAL_SEARCH_PAGE_GROUP and GLOBAL_SEARCH_TYPE_GROUP are both 4. GLOBAL_SEARCH_PAGE_ALL is
     * 0 and has no matching item type.
     */
    public static final int GLOBAL_SEARCH_PAGE_APPLICATION          = 1;
    public static final int GLOBAL_SEARCH_PAGE_MESSAGE              = 2;
    public static final int GLOBAL_SEARCH_PAGE_DEPARTMENT           = 3;
    public static final int GLOBAL_SEARCH_PAGE_GROUP                = 4;
    public static final int GLOBAL_SEARCH_PAGE_CONTACT              = 5;

    /** 会议室预约项 */
    public static final int MEETING_ROOM_RESERVATION_ITEM_INFO         = 32; // 会议室基本信息
    /**
     * The three reservation item values 16, 32 and 48 are distinct, and their order in
     * MeetingRoomReservationItemType does not matter.
     */
    public static final int MEETING_ROOM_RESERVATION_ITEM_RESERVE      = 16; // 会议室预约
    public static final int MEETING_ROOM_RESERVATION_ITEM_EXPIRED      = 48; // 会议已预约

    /** 弹窗显示时长 */
    public static final int TOAST_DURATION_SHORT   = 0; // 短时间显示
    /**
     * TOAST_DURATION_SHORT is 0 and TOAST_DURATION_LONG is 1; ToastDuration admits only these two.
     */
    public static final int TOAST_DURATION_LONG    = 1; // 长时间显示

    /** 特别关注Tab*/
    public static final int SPECIAL_ATTENTION_TAB_MY_FOCUS       = 1; // 我关注的 (fragment)
    public static final int SPECIAL_ATTENTION_TAB_FOCUS_ON_ME    = 2; // 关注我的 （fragment）

    /** 是否开启缓存 */
    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface NetDataCache {}

    /**
     * A constant added above but not listed here makes lint warn wherever that value reaches a
     * target marked GlobalSearchItemType.
     */
    @IntDef({
            GLOBAL_SEARCH_TYPE_APPLICATION,
            GLOBAL_SEARCH_TYPE_MESSAGE,
            GLOBAL_SEARCH_TYPE_DEPARTMENT,
            GLOBAL_SEARCH_TYPE_GROUP,
            GLOBAL_SEARCH_TYPE_CONTACT,
            GLOBAL_SEARCH_TYPE_MORE,
            GLOBAL_SEARCH_TYPE_MODULE_TITLE,
            GLOBAL_SEARCH_TYPE_MODULE_MORE,
            GLOBAL_SEARCH_TYPE_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GlobalSearchItemType{}

    @IntDef({GLOBAL_SEARCH_PAGE_ALL,
            GLOBAL_SEARCH_PAGE_APPLICATION,
            GLOBAL_SEARCH_PAGE_MESSAGE,
            GLOBAL_SEARCH_PAGE_DEPARTMENT,
            GLOBAL_SEARCH_PAGE_GROUP,
            GLOBAL_SEARCH_PAGE_CONTACT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GlobalSearchPageType{}

    @IntDef({
            MEETING_ROOM_RESERVATION_ITEM_EXPIRED,
            MEETING_ROOM_RESERVATION_ITEM_RESERVE,
            MEETING_ROOM_RESERVATION_ITEM_INFO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingRoomReservationItemType{}

    /**
     * String counterpart of the int sets: only CONTRACT_MODULE_MANAGE and CONTRACT_MODULE_TASK
     * pass the lint check for ContractModuleTab.
     */
    @StringDef({CONTRACT_MODULE_MANAGE, CONTRACT_MODULE_TASK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContractModuleTab{}

    /** 合同模块 */
    public static final String CONTRACT_MODULE_MANAGE = "manage";  // 管理
    public static final String CONTRACT_MODULE_TASK = "task";

    @IntDef({
            CONTRACT_TASK_TAB_UPCOMING,
            CONTRACT_TASK_TAB_DONE,
            CONTRACT_MANAGEMENT_TAB_TO_BE_COMPLETED,
            CONTRACT_MANAGEMENT_TAB_COMPLETED,
            CONTRACT_MANAGEMENT_TAB_CLOSED,
            CONTRACT_MANAGEMENT_TAB_DRAFT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContractTab{}

    /** 合同界面Tab页 */
    public static final int CONTRACT_TASK_TAB_UPCOMING                          = 1; // 合同待办
    /**
     * Task tabs use 1 and 2 and management tabs use 3 to 6, so one ContractTab value tells which
     * of the two groups a tab belongs to.
     */
    public static final int CONTRACT_TASK_TAB_DONE                          = 2; // 合同已办
    public static final int CONTRACT_MANAGEMENT_TAB_TO_BE_COMPLETED                = 3; // 合同待完成
    public static final int CONTRACT_MANAGEMENT_TAB_COMPLETED                   = 4; // 合同已完成
    public static final int CONTRACT_MANAGEMENT_TAB_CLOSED                      = 5; // 合同已结束
    public static final int CONTRACT_MANAGEMENT_TAB_DRAFT              = 6; // 合同草稿箱

    @IntDef({SCHEDULE_SHARE_TAB_FOR_ME, SCHEDULE_SHARE_TAB_MINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleShareTab{}

    /** 日程共享界面 */
    public static final int SCHEDULE_SHARE_TAB_MINE = 1;
    /**
     * SCHEDULE_SHARE_TAB_MINE is 1 but SCHEDULE_LIST_TAB_MINE is 2, so a "mine" value from one
     * schedule set gives a different tab if it is passed where the other set is expected.
     */
    public static final int SCHEDULE_SHARE_TAB_FOR_ME = 2;


    @IntDef({SCHEDULE_LIST_TAB_MINE, SCHEDULE_LIST_TAB_ALL, SCHEDULE_LIST_TAB_SHARE_WITH_ME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleListTab{}

    /** 日程主界面 */
    public static final int SCHEDULE_LIST_TAB_ALL = 1;
    /**
     * Within ScheduleListTab, ALL takes 1 and MINE takes 2, the reverse of what the declaration
     * order in the annotation might suggest.
     */
    public static final int SCHEDULE_LIST_TAB_MINE = 2;
    public static final int SCHEDULE_LIST_TAB_SHARE_WITH_ME = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SPECIAL_ATTENTION_TAB_MY_FOCUS, SPECIAL_ATTENTION_TAB_FOCUS_ON_ME})
    public @interface SpecialAttentionTab {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TOAST_DURATION_LONG, TOAST_DURATION_SHORT})
    public @interface ToastDuration {}
}
