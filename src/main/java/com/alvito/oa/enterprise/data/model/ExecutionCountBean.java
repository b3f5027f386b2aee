/*
 * Four int counters for submitted, not submitted, non-responding and all departments. Each
 * defaults to 0.
 */
package com.alvito.oa.enterprise.data.model;

public class ExecutionCountBean {


    public int submittedNum;
    public int allDeptNum;
    public int notSubmittedNum;
    public int noRespondNum;
}
