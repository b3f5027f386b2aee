/*
 * Opens the escalation form or the contract page through IntentHelper.openActivity, giving it a
 * map of string parameters. The add and edit submission methods differ only in the parameters they
 * fill: add sends an empty title and id with chaseIdShow "false", and edit passes the caller's
 * values and optionally a seedId or extra routing fields. Numbers and booleans are turned into
 * strings by concatenation, so infoType 2 becomes "2".
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:提交工具类
 */
public class SubmissionUtil {

    /**
     * 新增提交
     *
     * @param context
     * @param infoType 表单类型
     * @param subType  表单提交的类型
     * @param query    参数
     */
    public static void addSubmission(Context context, int infoType, int subType, String query) {
        // Empty title and id tell the form that it is creating a new record rather than loading
        // one.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", "");
        parameter.put("id", "");
        parameter.put("infoType", "" + infoType);
        parameter.put("chaseIdShow", "false");
        parameter.put("subType", subType + "");
        // operation carries the caller's query string unchanged.
        parameter.put("operation", query);
        IntentHelper.openActivity(context, "h5/escalationAddorEdit", parameter, false);
    }

    /**
     * 新增提交(带参数：seedId)
     *
     * @param context
     * @param infoType 表单类型
     * @param subType  表单提交的类型
     * @param seedId   参数：seedId
     * @param query    参数
     */
    public static void addSubmission(Context context, int infoType, int subType, String seedId, String query) {
        // Same as the four-argument add, plus seedId.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", "");
        parameter.put("id", "");
        parameter.put("infoType", "" + infoType);
        parameter.put("chaseIdShow", "false");
        parameter.put("seedId", seedId);
        parameter.put("subType", subType + "");
        parameter.put("operation", query);
        IntentHelper.openActivity(context, "h5/escalationAddorEdit", parameter, false);
    }

    /**
     * Opens the same form on an existing record, whose title and id are passed in.
     */
    public static void editSubmission(Context context, String title, String id, boolean chaseIdShow, int infoType, int subType, String query) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", title);
        parameter.put("id", id);
        parameter.put("infoType", "" + infoType);
        parameter.put("chaseIdShow", chaseIdShow + "");
        parameter.put("subType", subType + "");
        parameter.put("operation", query);
        IntentHelper.openActivity(context, "h5/escalationAddorEdit", parameter, false);
    }

    /**
     * Edit variant that also passes seedId.
     */
    public static void editSubmission(Context context, String title, String id, String seedId, boolean chaseIdShow, int infoType, int subType, String query) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", title);
        parameter.put("id", id);
        parameter.put("infoType", "" + infoType);
        parameter.put("chaseIdShow", chaseIdShow + "");
        parameter.put("subType", subType + "");
        parameter.put("seedId", seedId);
        parameter.put("operation", query);
        IntentHelper.openActivity(context, "h5/escalationAddorEdit", parameter, false);
    }

    /**
     * 修改提交
     *
     * @param context
     * @param title
     * @param id
     * @param chaseIdShow
     * @param subType
     * @param query
     */
    public static void editSubmission(Context context, String title, String id, boolean chaseIdShow, int infoType, int subType, String type, String parentId, String loginType, String query, int submitTheForm) {
        // Edit variant that also passes type, parentId, loginType and submitTheForm, the last as a
        // decimal string.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", title);
        parameter.put("id", id);
        parameter.put("infoType", "" + infoType);
        parameter.put("chaseIdShow", chaseIdShow + "");
        parameter.put("subType", subType + "");
        parameter.put("operation", query);
        parameter.put("type", type);
        parameter.put("parentId", parentId);
        parameter.put("loginType", loginType);
        parameter.put("submitTheForm", submitTheForm + "");
        IntentHelper.openActivity(context, "h5/escalationAddorEdit", parameter, false);
    }

    /*------------------------拟定合同------------------------*/

    /**
     * 新增合同
     *
     * @param context
     */
    public static void addContract(Context context) {
        // The contract page gets a fixed title and the operation "contract", and no id because it
        // creates a new contract.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", "新建约稿");
        parameter.put("operation", "contract");
        IntentHelper.openActivity(context, "h5/addApproxinmation", parameter, false);
    }


    /**
     * 编辑合同
     *
     * @param context
     * @param infoId  合同id
     */
    public static void editContract(Context context, String infoId) {
        // The same contract page with an edit title and the contract's id, so the existing record
        // is opened.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("title", "编辑约稿");
        parameter.put("id", infoId);
        parameter.put("operation", "contract");
        IntentHelper.openActivity(context, "h5/addApproxinmation", parameter, false);
    }

}
