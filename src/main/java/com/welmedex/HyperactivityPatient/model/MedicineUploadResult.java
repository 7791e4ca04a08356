package com.welmedex.HyperactivityPatient.model;

/**
 * Reply (data part) of uploading a medicine photo: the brand it was filed under and the picture.
 */
public class MedicineUploadResult {

    private String brandid;
    private String name;
    private String thumb;
    private String picid;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }
}
