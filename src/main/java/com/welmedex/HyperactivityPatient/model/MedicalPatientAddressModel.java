/*
 * Holds a patient's shipping contact and address as public strings, with no validation. The nested
 * Addressdata repeats every field except station. The two classes are independent, and nothing
 * here converts one into the other.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * Intent:患者地址信息Model
 */
public class MedicalPatientAddressModel {
    public String nickname;//患者姓名
    public String mobile;//患者电话
    public String province;//省
    public String city;//市
    public String area;//区
    public String station;//发货网点
    public String address;//详细地址

    public MedicalPatientAddressModel() {
    }

    public MedicalPatientAddressModel(String nickname, String mobile, String province, String city, String area, String station, String address) {
        this.nickname = nickname;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.station = station;
        this.address = address;
    }

    /**
     * Static nested, so it can be created without an outer instance; its constructor takes name,
     * phone, province, city, area and address in that order.
     */
    public static class Addressdata {
        public String nickname;//患者姓名
        public String mobile;//患者电话
        public String province;//省
        public String city;//市
        public String area;//区
        public String address;//详细地址

        public Addressdata(String nickname, String mobile, String province, String city, String area, String address) {
            this.nickname = nickname;
            this.mobile = mobile;
            this.province = province;
            this.city = city;
            this.area = area;
            this.address = address;
        }

        public Addressdata() {
        }
    }
}
