/*
 * Gson model of a version-check reply: a result code and one data object holding the download URL,
 * version name, version code and brief, all kept as strings.
 */
package com.norsavia.customer.entity;

/** Version check (Versions/member). */
public class UpdataInfo {

    private int rescode;
    private DataBean data;

    public int getRescode() { return rescode; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String appurl, versionname, versioncode, brief;

        public String getAppurl() { return appurl; }
        public String getVersionname() { return versionname; }
        public String getVersioncode() { return versioncode; }
        public String getBrief() { return brief; }
    }
}
