/*
 * Connects HospitalizeView to HospitalizeViewModel: initView registers LiveData observers for the
 * doctor page, the scan-bind result, the doctor call status and the re-evaluation request, and the
 * other methods forward requests to the view model. The paging cursor maxid is "0" for a
 * first-page request and is replaced by model.doctors.maxid after each successful load, which
 * nextPager sends back. A successful scan stores evaids and needapi, then reloads the first page
 * with shouldUpData set, so the first-page handler can show the evaluation alert. initView must
 * run before any request, or the results have no observer.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.model.DoctorAskMyDoctorModel;
import com.welmedex.HyperactivityPatient.model.DoctorIndexModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.view.HospitalizeView;
import com.welmedex.HyperactivityPatient.viewholder.HospitalizeViewModel;

import org.greenrobot.eventbus.EventBus;

public class HospitalizePresenterImpl implements HospitalizePresenter{
    private static final String TAG ="HospitalizePresenterImp";
    private HospitalizeView view;
    private HospitalizeViewModel viewModel;
    /**
     * maxid is the paging cursor, where "0" marks a first-page request; evaids and needapi are
     * taken from the scan-bind response and kept until the next successful scan.
     */
    private String maxid = "0", evaids, needapi;
    /**
     * Passed to updateMyDoctor; only bindDoctorSuccess sets it to true, and initHttpData sets it
     * back to false.
     */
    private boolean shouldUpData = false;

    public HospitalizePresenterImpl(HospitalizeView mView, HospitalizeViewModel mViewModel) {
        view = mView;
        viewModel = mViewModel;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<DoctorIndexModel>() {
            @Override
            public void onChanged(DoctorIndexModel model) {
                if(viewModel.getStatus() == Status.SUCCESS){
                    // A cursor still at "0" means this answers initHttpData or bindDoctorSuccess,
                    // so the whole page is shown; otherwise results are appended, e.g. after the
                    // first page sets maxid to "20", the next response takes the else branch.
                    if(maxid.equals("0")){
                        view.showGetDataSuccess(model);

                        // evaids keeps its value once set, so later first-page loads also show the
                        // alert.
                        if(!TextUtils.isEmpty(evaids)){
                            view.showEvaluateAlert(needapi,evaids);
                        }
                    }else{
                        // An empty later page means the end of the list; maxid is still updated
                        // below.
                        if(model.doctors.result.size() == 0){
                            view.showToastMsg("没有更多了");
                        }else{
                            view.showNextPagerSuccess(model.doctors.result);
                        }
                    }

                    //更新我的医生卡片
                    DoctorAskMyDoctorModel mydoctorModel = null;
                    if(model != null){
                        mydoctorModel = model.mydoctor;
                    }
                    view.updateMyDoctor(mydoctorModel,shouldUpData,model.consult,model.revisit);

                    // Saved on every success, including the first page, so the next nextPager call
                    // continues from this response.
                    maxid = model.doctors.maxid;
                    // onRequestFinish runs on both the success and the error path.
                    view.onRequestFinish();
                }else{
                    view.showError();
                    view.onRequestFinish();
                }
            }
        });

        //扫码后获取到服务器绑定成功的信息
        viewModel.sendScanLiveData.observe(view, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null payload is treated as a failed scan.
                if(!TextUtils.isEmpty(s)){
                    view.showToastMsg("添加医生成功");
                    evaids = JsonUtils.getSinglePara(s,"evaids");
                    needapi = JsonUtils.getSinglePara(s,"needapi");
                    // Posts "removebinddoctor" to EventBus subscribers before the list is
                    // reloaded.
                    EventBus.getDefault().post(new EventBusModel("removebinddoctor",0));
                    bindDoctorSuccess();
                }else{
                    view.showToastMsg("扫描失败");
                }
            }
        });

        //获取医生呼叫信息
        viewModel.initNowCallAskLiveData.observe(view, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(!TextUtils.isEmpty(s)){
                    // A non-empty msg selects the alert, which gets all four fields; otherwise
                    // only step and busId go to initCallStep.
                    String step = JsonUtils.getSinglePara(s,"step");
                    String busId = JsonUtils.getSinglePara(s,"busid");
                    String type = JsonUtils.getSinglePara(s,"type");
                    String msg = JsonUtils.getSinglePara(s,"msg");

                    if(!TextUtils.isEmpty(msg)){
                        view.showCallAlert(step,busId,type,msg);
                    }else{
                        view.initCallStep(step,busId);

                    }
                }else{
                    view.showToastMsg("请检查您的网络");
                }
            }
        });
        //再次评估
        viewModel.userAgainLiveData.observe(view, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the exact string "success" opens the evaluation, using evaids from the last
                // successful scan.
                if(s.equals("success")){
                    view.goToEvaluate(evaids);
                }else{
                    view.showToastMsg("请检查您的网络");
                }
            }
        });
    }

    @Override
    public void initHttpData() {
        // Resetting the cursor makes the response count as a first page; shouldUpData is cleared
        // so the my-doctor card is updated without the bind flag.
        maxid = "0";
        shouldUpData = false;
        viewModel.setHttpDataValue(maxid);
    }

    @Override
    public void nextPager() {
        // Sends the cursor stored by the last successful response.
        viewModel.setHttpDataValue(maxid);
    }

    @Override
    public void initNowCallAsk(String from,String reloadFrom) {
        viewModel.initNowCallAsk(from,reloadFrom);
    }

    @Override
    public void sendScanResultToServer(String result) {
        viewModel.sendScanData(result);
    }

    @Override
    public void userAgain() {
        viewModel.userAgain();
    }

    /**
     * Same reload as initHttpData, but with shouldUpData true so updateMyDoctor knows the load
     * follows a new binding.
     */
    private void bindDoctorSuccess(){
        maxid = "0";
        shouldUpData = true;
        viewModel.setHttpDataValue(maxid);
    }

    /**
     * This overload has an empty body.
     */
    @Override
    public void initHttpData(BaseActivity context) {

    }
}
