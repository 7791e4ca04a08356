/*
 * Describes one medicine diary entry: a date and diary id, a brand with its id, a thumbnail
 * address and picture id, and four MedicineInfo slots named take_dose_one to take_dose_four. All
 * fields are private, with plain getters and setters that store whatever is passed, so an unset
 * field stays null. No field is derived from another.
 */
package com.welmedex.HyperactivityPatient.model;

public class MedicineAddData {
    private String diarydate;
    private String diaryid;
    private String brandid;
    private String brand;
    private String thumburl;
    private String picid;
    /**
     * The four slots are separate fields, not a list, so code that walks them must call each
     * getter by name; nothing requires the earlier slots to be filled before the later ones.
     */
    private MedicineInfo take_dose_one;
    private MedicineInfo take_dose_two;
    private MedicineInfo take_dose_three;
    private MedicineInfo take_dose_four;

    public String getDiarydate() {
        return diarydate;
    }

    public void setDiarydate(String diarydate) {
        this.diarydate = diarydate;
    }

    public String getDiaryid() {
        return diaryid;
    }

    public void setDiaryid(String diaryid) {
        this.diaryid = diaryid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }


    public MedicineInfo getTake_dose_one() {
        return take_dose_one;
    }

    public void setTake_dose_one(MedicineInfo take_dose_one) {
        this.take_dose_one = take_dose_one;
    }

    public MedicineInfo getTake_dose_two() {
        return take_dose_two;
    }

    public void setTake_dose_two(MedicineInfo take_dose_two) {
        this.take_dose_two = take_dose_two;
    }

    public MedicineInfo getTake_dose_three() {
        return take_dose_three;
    }

    public void setTake_dose_three(MedicineInfo take_dose_three) {
        this.take_dose_three = take_dose_three;
    }

    public MedicineInfo getTake_dose_four() {
        return take_dose_four;
    }

    public void setTake_dose_four(MedicineInfo take_dose_four) {
        this.take_dose_four = take_dose_four;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    @Override
    public String toString() {
        // The MedicineInfo slots are added without quotes, unlike the string fields, so each shows
        // its own toString output or the bare word null when empty.
        return "MedicineAddData{" +
                "diarydate='" + diarydate + '\'' +
                ", diaryid='" + diaryid + '\'' +
                ", brandid='" + brandid + '\'' +
                ", brand='" + brand + '\'' +
                ", thumburl='" + thumburl + '\'' +
                ", picid='" + picid + '\'' +
                ", take_dose_one=" + take_dose_one +
                ", take_dose_two=" + take_dose_two +
                ", take_dose_three=" + take_dose_three +
                ", take_dose_four=" + take_dose_four +
                '}';
    }
}
