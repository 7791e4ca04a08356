package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * A doctor's page (data part): info, the services offered (inquiry), privileges, videos and a
 * service description.
 */
public class DoctorInfoData {

    private DocInfo info;
    private List<Inquiry> inquiry;
    /**
     * Privilege cards have the shape of a service card.
     */
    private List<Inquiry> privilege;
    private List<DoctorVideoInfo> videos;
    private String servicedesc;

    public DocInfo getInfo() {
        return info;
    }

    public void setInfo(DocInfo info) {
        this.info = info;
    }

    public List<Inquiry> getInquiry() {
        return inquiry;
    }

    public void setInquiry(List<Inquiry> inquiry) {
        this.inquiry = inquiry;
    }

    public List<Inquiry> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<Inquiry> privilege) {
        this.privilege = privilege;
    }

    public List<DoctorVideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<DoctorVideoInfo> videos) {
        this.videos = videos;
    }

    public String getServicedesc() {
        return servicedesc;
    }

    public void setServicedesc(String servicedesc) {
        this.servicedesc = servicedesc;
    }

    /**
     * One service card. type is imgtext, appoint, visit or revisit; status "Y" when it is open.
     */
    public static class Inquiry {

        public String status;
        public String type;
        public String title;
        public String subtitle;
        public String price;
        public String market;
        public String adpic;
        public Extra extra;

        public static class Extra {

            /**
             * The doctor's chat id.
             */
            public String doctorunquid;
            public String pocket;
            public String favour;
        }
    }
}
