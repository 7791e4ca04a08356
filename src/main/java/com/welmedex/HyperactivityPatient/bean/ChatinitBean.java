/*
 * A plain data holder for the state returned when a chat opens. It has private fields and matching
 * getter and setter pairs with no logic, so every value reads back exactly as it was set. Flags
 * such as favour, issend and isgag are Strings, not booleans, so callers have to compare text, for
 * example the "yes" shown for favour in the class comment.
 */
package com.welmedex.HyperactivityPatient.bean;

public class ChatinitBean {

    /**
     * problemurl : 图片地址
     * buytips : 我的医生暂时没空
     *
     * tagtips : 我的医生十分想和您聊一聊，但被其他孩子缠住了,请等一会聊哦
     * pocket : 医生的心情很不好，准备生气了，你能帮我把追问券送给他吗？
     * favour : yes

     */

    private String problemurl;
    private String buytips;
    private String tagtips;
    /**
     * The only primitive field; it reads as 0 when never set, which cannot be told apart from a
     * real id of 0.
     */
    private int doctorid;
    private String pocket;
    private String favour;
    private String patientname;
    private String patientpic;
    /**
     * issend and isgag default to null, and no allowed values appear here, so any comparison must
     * match the server's exact text.
     */
    private String issend;
    private String isgag;

    public String getIsgag() {
        return isgag;
    }

    public void setIsgag(String isgag) {
        this.isgag = isgag;
    }

    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public int getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getProblemurl() {
        return problemurl;
    }

    public void setProblemurl(String problemurl) {
        this.problemurl = problemurl;
    }

    public String getBuytips() {
        return buytips;
    }

    public void setBuytips(String buytips) {
        this.buytips = buytips;
    }

    public String getTagtips() {
        return tagtips;
    }

    public void setTagtips(String tagtips) {
        this.tagtips = tagtips;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getPatientpic() {
        return patientpic;
    }

    public void setPatientpic(String patientpic) {
        this.patientpic = patientpic;
    }
}
