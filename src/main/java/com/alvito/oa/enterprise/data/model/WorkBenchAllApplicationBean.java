/*
 * Models the all-applications tree. Top-level groups hold ChildrenBean nodes, and a node's
 * children list nests the same type to any depth. commonUse is the one mutable value at both
 * levels, so a screen can flip it in place without parsing the tree again.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

/**
 * 综合办公全部应用：一级是分组（label、children），children 是应用或下级分组。type 0 为原生页面（path 是 com.alvito.oa.enterprise 下的类名，parameters 是 extras 的 JSON），2 为流程；commonUse 表示已加入我的应用。
 */
public class WorkBenchAllApplicationBean {

    private String id;
    private String label;
    private String enCode;
    private String icon;
    private int type;
    private String frameFlag;
    private boolean commonUse;
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getEnCode() {
        return enCode;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getFrameFlag() {
        return frameFlag;
    }

    public boolean isCommonUse() {
        return commonUse;
    }

    /**
     * Changes only this object's flag; nodes under children keep their own commonUse values.
     */
    public void setCommonUse(boolean commonUse) {
        this.commonUse = commonUse;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private String id;
        private String parentId;
        private String label;
        private String enCode;
        private String icon;
        private int type;
        private String frameFlag;
        private String path;
        /**
         * Public and read directly, unlike the private fields behind getters; per the class note
         * it holds a JSON string of extras for type 0 entries.
         */
        public String parameters;
        private boolean commonUse;
        /**
         * Has the same type as the enclosing node, so walking the whole tree needs recursion or a
         * stack; it is null when the JSON omits it.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getLabel() {
            return label;
        }

        public String getEnCode() {
            return enCode;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public String getFrameFlag() {
            return frameFlag;
        }

        public String getPath() {
            return path;
        }

        public boolean isCommonUse() {
            return commonUse;
        }

        public void setCommonUse(boolean commonUse) {
            this.commonUse = commonUse;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }
}
