/*
 * Base Retrofit callback that turns request outcomes into app-wide EventBus events, leaving only
 * onSuccessful for subclasses to implement. onStart is not part of Retrofit's Callback, so it runs
 * only if the caller invokes it before enqueueing; it schedules a progress event 500 ms later.
 * onResponse and onFailure route into onFail for errors and always end with onFinish, which clears
 * isShowProgress so the delayed event is dropped when the request finishes first. onFail picks the
 * event key from the throwable's class name.
 */
package com.welmedex.HyperactivityPatient.callback;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.http.SystemException;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HsmCallback<T> implements Callback<T> {
    private static final String TAG = "HsmCallback";

    private boolean isHandleError = true;
    /**
     * isShowProgress starts true and is only ever cleared, so an instance reused after onFinish
     * never posts the delayed progress event again.
     */
    private boolean isUnifyAnimation, isShowProgress = true;

    /**
     * isUnifyAnimation decides whether onStart schedules anything; isHandleError only gates the
     * OperationFailedException event in onFail.
     */
    public HsmCallback(boolean isUnifyAnimation, boolean isHandleError) {
        this.isUnifyAnimation = isUnifyAnimation;
        this.isHandleError = isHandleError;
    }

    public HsmCallback() {
        this(true, true);
    }

    //请求网络前
    public void onStart() {
        if (isUnifyAnimation) {
            // A Handler made with no Looper argument binds to the calling thread's Looper, so
            // onStart must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is read when the runnable fires, not when it is posted: a request
                    // finishing within 500 ms has already set it false, so no event goes out.
                    if (isShowProgress) {
                        Log.d(TAG, "run: EventBusModel baseActivitylimitHttpTime");
                        EventBus.getDefault().post(new EventBusModel("baseActivitylimitHttpTime", ""));
                    }
                }
            }, 500);

        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Posted for every HTTP response, including error statuses, before the success check.
        EventBus.getDefault().post(new EventBusModel("baseActivityshowHaveDateView", ""));

        // Covers 2xx codes only; body() can still be null, for example on a 204, and is passed on
        // unchanged.
        if (response.isSuccessful()) {
            onSuccessful(call, response.body());
        } else {
            // If the error body is absent or cannot be read, msg stays empty and a SystemException
            // is still raised, so every non-2xx reply reaches the SystemException branch of
            // onFail.
            String msg = "";
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    msg = errorBody.string();
                }
            } catch (Exception ignored) {
            }
            onFail(call, new SystemException(msg));
        }
        onFinish(call);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport-level failures such as timeouts arrive here with the raw throwable, which
        // usually falls to the default branch in onFail.
        onFail(call, t);
        onFinish(call);
    }

    //未请求到网络或服务器异常
    public void onFail(Call<T> call, Throwable t) {
        // Matching is on the simple class name only, so any class with one of these names matches
        // whatever its package, while a subclass with a different name falls to default; for
        // example a SocketTimeoutException posts baseActivityshowNoDateView.
        switch (t.getClass().getSimpleName()) {
            case "OperationFailedException":
                if (isHandleError) {
                    EventBus.getDefault().post(new EventBusModel("OperationFailedException", t.getMessage()));
                }
                break;
            case "OperationLogoutException":
                EventBus.getDefault().post(new EventBusModel("OperationLogoutException", t.getMessage()));
                break;
            case "SystemException":
                // The exception message is dropped here; listeners only receive the key with an
                // empty payload.
                EventBus.getDefault().post(new EventBusModel("SystemException", ""));
                break;
            case "OperationMsgException":
                Toast.makeText(App.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case "OperationRevisitFailedException":
                EventBus.getDefault().post(new EventBusModel("patient_prescribe_not_open", t.getMessage()));
                break;
            case "OperationCoinException":
                EventBus.getDefault().post(new EventBusModel("pk_coin_not_enough", t.getMessage()));
                break;
            default:
                EventBus.getDefault().post(new EventBusModel("baseActivityshowNoDateView", ""));
                break;
        }
    }

    //请求完成后(无论请求是否成功，都被调用)
    public void onFinish(Call<T> call) {
        // Subclasses that override this should call super, otherwise the pending delayed progress
        // event from onStart will still fire.
        isShowProgress = false;
    }

    //请求成功时调用
    public abstract void onSuccessful(Call<T> call, T body);
}
