/*
 * Holds nine private Strings describing a doctor: two name fields, picture, title, hospital, id,
 * price and two remark fields, each with a getter and setter. Nothing is derived or checked, so
 * every field stays null until set. toString prints each value in single quotes.
 */
package com.welmedex.HyperactivityPatient.model;

//电话预约时 医生的基本信息
public class PhoneOrderDoctor {


    /**
     * doctorname and name are separate fields with no link between them; setting one leaves the
     * other unchanged.
     */
    private String doctorname;
    private String name;
    private String pic;
    private String postitle;
    private String hospital;
    private String doctorid;
    /**
     * price is text, so arithmetic needs parsing first, and a value such as "50.00" keeps its
     * formatting as received.
     */
    private String price;
    /**
     * remark and remarkname are likewise independent; toString prints remarkname before remark,
     * the reverse of the field order here.
     */
    private String remark;
    private String remarkname;

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "PhoneOrderDoctor{" +
                "doctorname='" + doctorname + '\'' +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", postitle='" + postitle + '\'' +
                ", hospital='" + hospital + '\'' +
                ", doctorid='" + doctorid + '\'' +
                ", price='" + price + '\'' +
                ", remarkname='" + remarkname + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
