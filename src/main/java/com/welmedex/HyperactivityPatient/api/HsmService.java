/*
 * Declares the patient app's Retrofit endpoints for startup, doctor search, medicine diaries and
 * settings, payments, phone consultations, revisit consultations, addresses and prescriptions.
 * Every method is a POST to an absolute URL, and Retrofit sends an absolute URL as given rather
 * than resolving it against the client's base URL. Calling a method only builds a Call. Nothing is
 * sent until the caller runs execute or enqueue, and each Call can run only once, so a retry needs
 * clone.
 */
package com.welmedex.HyperactivityPatient.api;

import com.welmedex.HyperactivityPatient.http.FileConverterFactory;
import com.welmedex.HyperactivityPatient.model.DoctorIndexModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.DoctorSearchModel;
import com.welmedex.HyperactivityPatient.model.LoadAdvertModel;
import com.welmedex.HyperactivityPatient.model.MedicalPatientAddressModel;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitDoctorModel;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitStep1Model;
import com.welmedex.HyperactivityPatient.model.MedicalStep2Model;
import com.welmedex.HyperactivityPatient.model.MedicalStep3Model;
import com.welmedex.HyperactivityPatient.model.MedicalStep4Model;
import com.welmedex.HyperactivityPatient.model.MedicalStepModel;
import com.welmedex.HyperactivityPatient.model.MedicineAddData;
import com.welmedex.HyperactivityPatient.model.MedicineData;
import com.welmedex.HyperactivityPatient.model.MedicineModel;
import com.welmedex.HyperactivityPatient.model.MedicineSettingModel;
import com.welmedex.HyperactivityPatient.model.OrderData;
import com.welmedex.HyperactivityPatient.model.PatientPrescribeListModel;
import com.welmedex.HyperactivityPatient.model.PatientPrescribeModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneAppointStateData;
import com.welmedex.HyperactivityPatient.model.RecordMedicineModel;
import com.welmedex.HyperactivityPatient.model.SaveAddressResponseModel;
import com.welmedex.HyperactivityPatient.model.SaveInfoResponseModel;
import com.welmedex.HyperactivityPatient.utils.UserData;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HsmService {

    //首次进入APP调用
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Loading/index")
    Call<UserData> firstEnter(@Field("deviceid") String deviceid, @Field("appversion") String appversion, @Field("systemversion") String systemversion, @Field("devicemodel") String devicemodel, @Field("systemtype") String systemtype, @Field("pushtoken") String pushtoken);

    //获取首次进入app广告
    @POST("https://api.service.example/patient/Loading/leadAdvert")
    Call<LoadAdvertModel> getLoadAdvert();

    //医生列表
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Online/searchDoctorLists")
    Call<DoctorSearchModel> getDoctorData(@Field("content") String content);

    //删除图片
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/cancelFile")
    Call<String> deleteImageFile(@Field("file") String file);

    //获取设置的药物信息
    @POST("https://api.service.example/patient/Medicine/chemicals")
    Call<MedicineData> medicineList();

    //获取设置药物的信息内的类型
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/brands")
    Call<List<MedicineModel>> medicineTypeList(@Field("chemicalid") String chemicalid);

    //确认记录
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/confirmMedicine")
    Call<String> sendRecordMedicineData(@Field("diaryid") String diaryid, @Field("diarydate") String diarydate,
                                         @Field("tag") String tag, @Field("type") String type,
                                         @Field("brandid") String brandid,@Field("advice") String advice);

    //获取用药记录
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/initMedicine")
    Call<RecordMedicineModel> getRecordMedicineData(@Field("diarydate") String diarydate);

    //保存服用药物记录
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/save")
    Call<String> saveMedicineDiary(@Field("diaryid") String diaryid, @Field("diarydate") String diarydate,
                                   @Field("brandid") String brandid, @Field("picid") String picid,
                                   @Field("takeone") String takeone,@Field("taketwo") String taketwo,
                                   @Field("takethree") String takethree,@Field("takefour") String takefour);

    //停药
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/confirmMedicine")
    Call<String> medicineStop(@Field("diaryid") String diaryid,@Field("brandid") String brandid);

    //获取设置的用药配置
    @POST("https://api.service.example/patient/Medicine/medCharts")
    Call<List<MedicineSettingModel>> medicineConfigList();

    //设置服用药物的配置
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/medCharts")
    Call<String> medicineConfigSave(@Field("brandid") String brandid, @Field("setdata") String setdata);

    //编辑用药记录
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/edit")
    Call<MedicineAddData> editMedicineDiary(@Field("diaryid") String diaryid, @Field("diarydate") String diarydate);

    //搜索用药信息
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Medicine/searchbrand")
    Call<List<MedicineModel>> medicineSearch(@Field("content") String content);

    //图文问诊确认支付
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Vip/clinicpay")
    Call<String> confirmPay(@Field("orderdata") String orderdata,@Field("payway") String payway);

    //获取支付信息接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Vip/payment")
    Call<OrderData> getPaymentInfo(@Field("amount") String amount, @Field("favour") String favour,
                                        @Field("buytype1") String buytype1, @Field("buytype2") String buytype2,
                                        @Field("couponid") String couponid,@Field("extra") String extra);

    //电话问诊的订单查询接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Appoint/orderInfo")
    Call<PhoneAppointStateData> phoneCallDesc(@Field("busid") String busid);

    //电话问诊取消订单接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Appoint/cancelOrder")
    Call<String> phoneCallCancel(@Field("busid") String busid);

    //图文问诊倒计时接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/waitDoctorRing")
    Call<MedicalStep2Model> waitDoctorRing(@Field("revisitid") String revisitid);

    //复诊第一步查询接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/initFourOne")
    Call<MedicalStepModel> initFourOne(@Field("revisitid") String revisitid);

    //获取医生列表
    @POST("https://api.service.example/patient/Revisit/getDoctorList")
    Call<List<DoctorInfoModel>> getDoctorList();

    //退出详情页确认提交
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/revisitSendImageText")
    Call<String> revisitSendImageText(@Field("revisitid") String revisitid);

    //获取复诊图文向导信息接口
    @POST("https://api.service.example/patient/Revisit/indexFourOne")
    Call<MedicalRevisitDoctorModel> indexFourOne();

    //新版复诊图文选择医院列表接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Online/getDoctorLists")
    Call<DoctorIndexModel> hospitalizeIndexNew(@Field("maxid") String maxid);

    //复诊图文选择医生接口
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/saveDoctorFourOne")
    Call<String> saveDoctorFourOne(@Field("doctorid") String doctorid);

    //复诊问诊第一步信息查询接口
    @POST("https://api.service.example/patient/Revisit/infoFourOne")
    Call<MedicalRevisitStep1Model> getStep1Data();

    //保存复诊问诊信息
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/saveInfoFourOne")
    Call<SaveInfoResponseModel> saveRevisitRecord(@Field("basicdata") String basicdata, @Field("clinicpic") String clinicpic,
                                       @Field("hospitalpic") String hospitalpic,@Field("inspectpic") String inspectpic,
                                       @Field("medicaldata") String medicaldata);

    //复诊保存主医生
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/saveMainDoctor")
    Call<PaymentData> saveMainDoctor(@Field("revisitid") String revisitid,@Field("doctorid") String doctorid);

    /**
     * Sends the revisit id as the form field revisitid to the revisit costPrescribeFourOne
     * endpoint and converts the response body into a MedicalStep3Model. Like the other revisit
     * calls that take revisitid, such as initFourOne, waitDoctorRing, saveMainDoctor and
     * getPatientPrescribe, it passes the id as a string. If the argument is null, the field is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/costPrescribeFourOne")
    Call<MedicalStep3Model> costPrescribeFourOne(@Field("revisitid") String revisitid);

    /**
     * Posts revisitid to sendPrescribeDetail and expects the response to convert into a list of
     * MedicalStep4Model. The converter in use must therefore be able to map the body to a
     * collection rather than a single object.
     */
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/sendPrescribeDetail")
    Call<List<MedicalStep4Model>> sendPrescribeDetail(@Field("revisitid") String revisitid);

    //复诊图文上传图片
    @Multipart
    @POST("https://api.service.example/patient/Revisit/uploadImageFile")
    Call<String> uploadImageFile(@FileConverterFactory.IsFile @Part("pic") File file);

    //复诊地址可修改
    @POST("https://api.service.example/patient/Revisit/getAddress")
    Call<MedicalPatientAddressModel> getAddress();

    //复诊保存地址
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/saveAddress")
    Call<SaveAddressResponseModel> saveAddress(@Field("revisitid") String revisitid,@Field("addressdata") String addressdata);

    //查询处方列表
    @POST("https://api.service.example/patient/revisit/listPrescribeFourOne")
    Call<List<PatientPrescribeListModel>> getListPrescribe();

    //查询处方详单
    @FormUrlEncoded
    @POST("https://api.service.example/patient/Revisit/getMedicineDetail")
    Call<PatientPrescribeModel> getPatientPrescribe(@Field("revisitid") String revisitid);
}
