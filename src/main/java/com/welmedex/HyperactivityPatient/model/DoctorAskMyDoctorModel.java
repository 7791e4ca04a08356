package com.welmedex.HyperactivityPatient.model;

/**
 * The patient's own doctor in the online-doctor index (DoctorIndexModel.mydoctor), with the state
 * of the three services: isimgtext, isappoint and isvisit, each {isopen, tipconent, pocket, ...}.
 */
public class DoctorAskMyDoctorModel {

    public String doctorid;
    public String name;
    public String pic;
    public String postitle;
    public String hospital;
    public DoctorAskImgTextContentModel isimgtext;
    public DoctorAskAppointContentModel isappoint;
    public DoctorAskClinicContentModel isvisit;

    public String getDoctorid() {
        return doctorid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPostitle() {
        return postitle;
    }

    public String getHospital() {
        return hospital;
    }

    public DoctorAskImgTextContentModel getIsimgtext() {
        return isimgtext;
    }

    public DoctorAskAppointContentModel getIsappoint() {
        return isappoint;
    }

    public DoctorAskClinicContentModel getIsvisit() {
        return isvisit;
    }
}
