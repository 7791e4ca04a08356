package com.welmedex.HyperactivityPatient.model;

public class RecordMedicineItemModel {
    /**
     * tag                 date对应的顶部的悬浮导航栏标签
     * time                时间
     * diaryid                日记id
     * brandid                药品品牌ID
     * brand                药品品牌名称
     * thumburl                图片地址
     * take                数量
     * status                1：正常  2：漏 <br/>
     * btn                   1：显示  0：不显示 <br/>
     * advice                建议<br/>
     */


    public String tag;
    public String time;
    public String diaryid;
    public String brandid;
    public String brand;
    public String thumburl;
    /**
     * take is a count held as text, so parse it before doing arithmetic.
     */
    public String take;
    public String status;//1正常服药 2漏服
    public String btn;//0或者不返回这个字段时 不显示补服按钮
    public String advice;
    /**
     * Local view state, not a constructor argument. Both flags start false.
     */
    public boolean shouldAnimation=false;
    public boolean isExpand=false;

    /**
     * Sets every server field but advice, which stays null.
     */
    public RecordMedicineItemModel(String tag, String time, String diaryid, String brandid, String brand, String thumburl, String take, String status, String btn) {
        this.tag = tag;
        this.time = time;
        this.diaryid = diaryid;
        this.brandid = brandid;
        this.brand = brand;
        this.thumburl = thumburl;
        this.take = take;
        this.status = status;
        this.btn = btn;
    }

    public RecordMedicineItemModel() {
    }

}
