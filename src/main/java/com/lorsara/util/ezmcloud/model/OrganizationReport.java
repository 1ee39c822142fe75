/*
 * Models an organization's scheduled reports as read from JSON: overall and successful report
 * counts, plus a list of schedules, each with its organization tree, style, schedule, last report
 * time and URL, and its generated report files. Fields are private and exposed through getters
 * only; ReportDetail's getters turn raw status and language codes into display text. Report and
 * ReportDetail each define equality and hash code by id alone, so two objects with the same id
 * count as one in sets and maps even when other fields differ.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrganizationReport extends Empty {

    @SerializedName("report_count")
    private Integer reportCount;

    @SerializedName("successful_report_count")
    private Integer successfulReportCount;

    /**
     * Starts as an empty list.
     */
    @SerializedName("schedules")
    private final List<Report> reportList = new ArrayList<>();


    /**
     * Returns the list itself, not a copy, so changes by the caller change this report.
     */
    public List<Report> getReportList() {
        return reportList;
    }

    public static class Report
    {
        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("org_tree")
        private List<String> orgTree = new ArrayList<>();

        @SerializedName("style")
        private String style;

        @SerializedName("schedule")
        private ReportSchedule reportSchedule;

        @SerializedName("reports")
        private List<ReportDetail> detailList = new ArrayList<>();

        @SerializedName("last_report_time")
        private Long lastReportTime;

        @SerializedName("last_report_url")
        private String lastReportUrl;

        @SerializedName("size")
        private Float size;

        public List<ReportDetail> getDetailList() {
            return detailList;
        }

        public String getId() {
            return id;
        }

        public Long getLastReportTime() {
            return lastReportTime;
        }

        public String getLastReportUrl() {
            return lastReportUrl;
        }

        public List<String> getOrgTree() {
            return orgTree;
        }

        public ReportSchedule getReportSchedule() {
            return reportSchedule;
        }

        public Float getSize() {
            return size;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Equal when the other object is exactly a Report with the same id. A null id on this side
         * throws inside the try and is caught, giving false; a null id only on the other side also
         * gives false.
         */
        @Override
        public boolean equals(Object o) {
            if(this == o)
                return true;

            if(o == null || getClass() != o.getClass())
                return false;

            try{
                Report item = (Report)o;
                return this.id.equals(item.id);
            }

            catch(Exception ex){
                return false;
            }
        }

        /**
         * Requires a non-null id, otherwise NullPointerException; matches equals, which also
         * compares only id.
         */
        @Override
        public int hashCode() {
            return this.id.hashCode();
        }
    }

    /**
     * Declared without static, so every instance belongs to an enclosing OrganizationReport
     * instance.
     */
    public class ReportDetail{
        @SerializedName("status")
        private String status;

        @SerializedName("created_time")
        private Long createdTime;

        @SerializedName("modified_time")
        private Long modifiedTime;

        @SerializedName("file_name")
        private String fileName;

        @SerializedName("id")
        private String id;

        @SerializedName("language")
        private String language;

        @SerializedName("size")
        private Float size;

        @SerializedName("url")
        private String url;

        @SerializedName("reason")
        private String reason;


        public Long getCreatedTime() {
            return createdTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }


        /**
         * Upper-cases only the first character and keeps the rest, so "english" becomes "English";
         * a null or empty language throws.
         */
        public String getLanguage() {
            return language.substring(0,1).toUpperCase() + language.substring(1);
        }

        public Long getModifiedTime() {
            return modifiedTime;
        }

        public String getReason() {
            return reason;
        }

        public Float getSize() {
            return size;
        }

        /**
         * Maps the three known lower-case codes to labels, for example "work_in_progress" to "Work
         * in progress"; any other value, such as "FAILURE", is returned unchanged, and a null
         * status throws NullPointerException at the switch.
         */
        public String getStatus() {
            switch (status){
                case "success":
                    return "Success";

                case "failure":
                    return "Failure";

                case "work_in_progress":
                    return "Work in progress";
            }

            return status;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Compares after lower-casing, so "FAILURE" counts as a failure here even though getStatus
         * returns it unchanged; a null status throws.
         */
        public boolean isFailure(){
            return status.toLowerCase().equals("failure");
        }

        public boolean isProcessing(){
            return status.toLowerCase().equals("work_in_progress");
        }

        public boolean isSuccess(){
            return status.toLowerCase().equals("success");
        }


        /**
         * Same id-only rule as Report.equals, including the false result when this id is null.
         */
        @Override
        public boolean equals(Object o) {
            if(this == o)
                return true;

            if(o == null || getClass() != o.getClass())
                return false;

            try{
                ReportDetail item = (ReportDetail)o;
                return this.id.equals(item.id);
            }

            catch(Exception ex){
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }
    }
}
