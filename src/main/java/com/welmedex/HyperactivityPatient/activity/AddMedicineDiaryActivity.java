/*
 * Screen for adding or editing a medicine diary entry: choosing a medicine, setting a value and
 * unit for up to four daily slots, stopping a medicine and saving. Clicks and picker choices go to
 * an AddMedicinePresenter built in initView from the intent's diaryid and diarydate and a
 * ViewModel, and the presenter answers through the AddMedicineView callbacks. initData must run
 * before showPopDialog, since it creates the picker. positon remembers which slot opened the
 * picker, and isUpdate marks a picker change so back navigation asks before leaving.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.AddMedicineViewModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicineAddData;
import com.welmedex.HyperactivityPatient.model.MedicineSaveModel;
import com.welmedex.HyperactivityPatient.presenter.AddMedicinePresenter;
import com.welmedex.HyperactivityPatient.presenter.AddMedicinePresenterImpl;
import com.welmedex.HyperactivityPatient.view.AddMedicineView;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.view.WhiteTitleBarViewWithLine;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMedicineDiaryActivity extends BaseActivity implements AddMedicineView {
  /**
   * Truncated to 23 characters, the log tag length limit on older Android versions.
   */
  private final static String TAG = "AddMedicineDiaryActivit";
  @BindView(R.id.title_bar_white)
  WhiteTitleBarViewWithLine title_bar_white; //标题

  @BindView(R.id.ll_choose_medicine)
  LinearLayout llChooseMedicine; //选择药物的布局

  @BindView(R.id.tv_medicine_name)
  TextView tvMedicineName; //选择药物的名字

  @BindView(R.id.ll_stop_medicine)
  LinearLayout llStopMedicine; //停药布局

  @BindView(R.id.tv_medicine_notice_time)
  TextView tvMedicineNoticeTime; //提醒的时间


  @BindView(R.id.img_medicine_icon)
  ImageView imgMedicineIcon;//icon


  @BindView(R.id.tv_stop_medicine)
  TextView tvStopMedicine; //停药

  @BindView(R.id.ll_morning)
  LinearLayout llMorning; //早上
  @BindView(R.id.ll_nooning)
  LinearLayout llNooning; //中午
  @BindView(R.id.ll_evening)
  LinearLayout llEvening; //晚上
  @BindView(R.id.ll_night)
  LinearLayout llNight; //睡前

  @BindView(R.id.rl_morning)
  RelativeLayout rlMorning; //早上布局
  @BindView(R.id.rl_nooning)
  RelativeLayout rlNooning; //中午布局
  @BindView(R.id.rl_evening)
  RelativeLayout rlEvening; //晚上布局
  @BindView(R.id.rl_night)
  RelativeLayout rlNight; //睡前布局

  @BindView(R.id.iv_morning)
  ImageView ivMorning; //早上图片
  @BindView(R.id.iv_nooning)
  ImageView ivNooning; //中午图片
  @BindView(R.id.iv_evening)
  ImageView ivEvening; //晚上图片
  @BindView(R.id.iv_night)
  ImageView ivNight; //睡前图片

  @BindView(R.id.tv_morning_result)
  TextView tvMorningResult; //早上文本
  @BindView(R.id.tv_nooning_result)
  TextView tvNooningResult; //中午文本
  @BindView(R.id.tv_evening_result)
  TextView tvEveningResult; //晚上文本
  @BindView(R.id.tv_night_result)
  TextView tvNightResult; //睡前文本
  @BindView(R.id.tv_confirm)
  TextView tvConfirm; //确定按钮

  /**
   * Created only in initPopDialog, so showPopDialog depends on initData having run first.
   */
  private OptionsPickerView optionsPickerView;//滑动选择器
  private AddMedicinePresenter presenter;
  /**
   * Slot the picker applies to: 1 morning, 2 noon, 3 evening, 4 bedtime; it stays 0 until a slot
   * row is tapped, and a picker choice goes to whichever slot was tapped last.
   */
  private int positon = 0;//表示选择哪个时间段

  /**
   * Backing data for the picker's two wheels; cleared and refilled on each initPopDialog call.
   */
  private ArrayList<String> values = new ArrayList<>();
  private ArrayList<String> unit = new ArrayList<>();

  /**
   * Set only when a picker value is chosen; when true, leaving the page asks whether to save
   * first.
   */
  private boolean isUpdate = false;

  @Override
  protected int getContentLayoutRes() {
    return R.layout.activity_add_medicine_diary;
  }

  @Override
  protected void initView() {
    hideTitleBar();
    llStopMedicine.setVisibility(View.GONE);
    title_bar_white.setTittle("");
    // One placeholder at 12dp (the true flag means dip units), reused as the hint for the medicine
    // name and all four slot results; a hint shows whenever that view's text is empty.
    SpannableString s2 = new SpannableString("请选择");
    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
    s2.setSpan(sizeSpan, 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannedString spannedString = new SpannedString(s2);

    tvMedicineName.setHint(spannedString);
    tvMorningResult.setHint(spannedString);
    tvNooningResult.setHint(spannedString);
    tvEveningResult.setHint(spannedString);
    tvNightResult.setHint(spannedString);


    // refreshView later treats an empty or "0" diaryid as having no stored entry to load.
    Intent intent = getIntent();
    String medicineId = intent.getStringExtra("diaryid");
    String diarydate = intent.getStringExtra("diarydate");


    Log.d(TAG, "initView: diaryid=" + medicineId);



    title_bar_white.setBackClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        leaveOffPage();
      }
    });

    title_bar_white.setBackgroundColor(Color.parseColor("#F9F8F9"));
    title_bar_white.getBottomLine().setBackgroundColor(Color.parseColor("#7fBABABA"));
    // ViewModelProviders scopes the AddMedicineViewModel to this activity, so the same instance
    // returns across configuration changes; presenter must exist before refreshView or any click
    // handler runs, since they all use it.
    presenter =
        new AddMedicinePresenterImpl(this, ViewModelProviders.of(this).get(AddMedicineViewModel.class), medicineId,diarydate);
    presenter.initView();
  }

  private void leaveOffPage() {
    // The dialog is not cancelable, so the user must either leave and drop the changes or save
    // through the same path as the confirm button.
    if (isUpdate) {
      //弹窗
      new AlertDialog(AddMedicineDiaryActivity.this, 0)
          .builder()
          .setTitle("是否离开")
          .setMsg("你的服药日记没有保存？")
          .setCancelable(false)
          .setPositiveButton("离开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              removeActivity(AddMedicineDiaryActivity.this);
            }
          })
          .setNegativeButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              presenter.onConfirmClick();
            }
          })
          .show();
    } else {
      removeActivity(AddMedicineDiaryActivity.this);
    }
  }

  @Override
  protected void initHttpData() {

  }

  private void initPopDialog(ArrayList<String> list, ArrayList<String> unitlist) {
    optionsPickerView = new OptionsPickerView(AddMedicineDiaryActivity.this);
    // Clearing before addAll keeps a second initData call from appending to the old wheel values.
    values.clear();
    values.addAll(list);
    unit.clear();
    unit.addAll(unitlist);
    // The second column is given a single inner list, the unit list.
    ArrayList<ArrayList<String>> units = new ArrayList<>();
    units.add(unit);
    optionsPickerView.setPicker(values, units, false);
    optionsPickerView.setCyclic(false);
    optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        //修改了
        isUpdate = true;
        // options3 is ignored; the value and unit indices go to the presenter for the slot in
        // positon, e.g. tapping the noon row then picking indices 1 and 0 sends (2, 1, 0).
        presenter.selectOptionValue(positon, options1, option2);
      }
    });
  }

  @OnClick(
      {R.id.ll_choose_medicine, R.id.ll_morning, R.id.ll_nooning, R.id.ll_evening, R.id.ll_night,
          R.id.rl_morning, R.id.rl_nooning, R.id.rl_evening, R.id.rl_night, R.id.tv_confirm,
          R.id.tv_stop_medicine, R.id.tv_medicine_notice_time})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_choose_medicine://选择要添加的药
        // No result is requested here; onSelectedMedicine below is where an on_selected_medicine
        // event updates the chosen medicine.
        startActivity(MedicineListActivity.class);
        break;
      case R.id.tv_confirm:
        presenter.onConfirmClick();
        break;
      case R.id.ll_morning: //早上
        // positon must be set before onMedicineTimeClick, because the picker's select listener
        // reads it when the user confirms a value.
        positon = 1;
        presenter.onMedicineTimeClick(positon);
        break;
      case R.id.ll_nooning://中午
        positon = 2;
        presenter.onMedicineTimeClick(positon);
        break;
      case R.id.ll_evening://晚上
        positon = 3;
        presenter.onMedicineTimeClick(positon);
        break;
      case R.id.ll_night://睡前
        positon = 4;
        presenter.onMedicineTimeClick(positon);
        break;
      case R.id.rl_morning://早上取消
        // Cancelling resets the icon and clears the text so the hint shows again, then tells the
        // presenter to clear that slot; it does not touch positon or the picker.
        setCancelUI(ivMorning, tvMorningResult);
        presenter.resetMedicineTimeUi(1);
        break;
      case R.id.rl_nooning://中午取消
        setCancelUI(ivNooning, tvNooningResult);
        presenter.resetMedicineTimeUi(2);
        break;
      case R.id.rl_evening://晚上取消
        setCancelUI(ivEvening, tvEveningResult);
        presenter.resetMedicineTimeUi(3);
        break;
      case R.id.rl_night://睡前取消
        setCancelUI(ivNight, tvNightResult);
        presenter.resetMedicineTimeUi(4);
        break;
      case R.id.tv_stop_medicine://停止某种药物
        // Stopping needs confirmation; only the positive button calls the presenter, and
        // stopMedicineSuccess then closes the page.
        new AlertDialog(this, 0)
            .builder()
            .setTitle("是否停药？")
            .setMsg("你确定从今天开始停药？")
            .setCancelable(false)
            .setPositiveButton("确定", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                presenter.stopMedicine();
              }
            })
            .setNegativeButton("取消", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
              }
            })
            .show();
        break;
    }
  }

  /**
   * 设置取消状态的UI
   * @param iv
   * @param tv
   */
  private void setCancelUI(ImageView iv, TextView tv) {
    iv.setImageResource(R.drawable.add_medicine4_unselect);
    tv.setText("");
  }

  /**
   * 显示滑动选择器
   */
  @Override
  public void showPopDialog(MedicineSaveModel model) {
    // Title and the two default wheel indices come from the presenter's model; the picker must
    // already exist from initData.
    String title = model.getTitle();
    int default0 = model.getDefault0();
    int default1 = model.getDefault1();
    optionsPickerView.setTitle(title);
    optionsPickerView.setSelectOptions(default0, default1);
    // If the picker is already visible, only its title and selection are updated.
    if (!optionsPickerView.isShowing()) {
      optionsPickerView.show();
    }
  }

  /**
   * 显示提示信息
   * @param toastText
   */
  @Override
  public void showNoticeToast(String toastText) {
    showToast(toastText);
  }

  /**
   * 设置吃药时间段的UI
   * @param position
   */
  @Override
  public void setSelectMedicineTimeUI(int position, String time, String unitValue) {
    // Only 1 to 4 match a slot; any other position changes nothing.
    switch (position) {
      case 1: //早上
        setSelectedUI(ivMorning, tvMorningResult, time, unitValue);
        break;
      case 2: //中午
        setSelectedUI(ivNooning, tvNooningResult, time, unitValue);
        break;
      case 3: //晚上
        setSelectedUI(ivEvening, tvEveningResult, time, unitValue);
        break;
      case 4: //睡前
        setSelectedUI(ivNight, tvNightResult, time, unitValue);
        break;
    }
  }

  /**
   * 设置选中状态的UI
   */
  private void setSelectedUI(ImageView iv, TextView tv, String time, String unitValue) {
    iv.setImageResource(R.drawable.add_medicine4_select);
    // Value and unit are joined with no space, e.g. time "2" and unit "mg" show as "2mg".
    tv.setText(time + unitValue);
  }

  @Override
  protected void refreshView() {
    super.refreshView();
    // An empty or "0" diary id means there is nothing stored to load, so the empty-state view is
    // shown; otherwise the entry is fetched again on each refresh.
    if (!TextUtils.isEmpty(presenter.getDiaryId()) && !presenter.getDiaryId().equals("0")) {
      Log.d(TAG, "refreshView: diaryId=" + presenter.getDiaryId());
      presenter.getEditMedicineDate();
    } else {
      showHaveDateView();
    }
  }

  /**
   * 添加一个药物的显示状态
   * @param list
   * @param unit
   */
  @Override
  public void initData(ArrayList<String> list, ArrayList<String> unit, String medicinId) {
    // Builds the picker first so showPopDialog has one in either mode.
    initPopDialog(list, unit);
    // A non-empty medicine id means edit mode: the medicine can't be changed, the stop button
    // appears and stored data is fetched; otherwise it is add mode.
    if (!TextUtils.isEmpty(medicinId)) {
      //修改页面的样式
      title_bar_white.setTittle("修改药物");
      llChooseMedicine.setEnabled(false);
      tvStopMedicine.setVisibility(View.VISIBLE);
      presenter.getEditMedicineDate();
    } else {
      title_bar_white.setTittle("添加药物");
      tvStopMedicine.setVisibility(View.GONE);
      llChooseMedicine.setEnabled(true);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * 点击选择药物之后选择其他药物
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectedMedicine(EventBusModel eventBusModel) {
    // Every EventBusModel post reaches this subscriber, so the code string filters for medicine
    // selections; MAIN thread mode lets it touch views, and the four payload slots are cast to
    // String as id, name, thumbnail URL and brand.
    String code = eventBusModel.getCode();
    if (code.equals("on_selected_medicine")) {
      String medicineId = (String) eventBusModel.getObject();
      String name = (String) eventBusModel.getSecondObject();
      String thumUrl = (String) eventBusModel.getThirdObject();
      String brand = (String) eventBusModel.getFourthObject();
      presenter.onSelectMedicine(brand, medicineId);
      tvMedicineName.setText(name);
      // With an empty URL the icon's visibility and image are left as they were.
      if (!TextUtils.isEmpty(thumUrl)) {
        imgMedicineIcon.setVisibility(View.VISIBLE);
        Glide.with(this).load(thumUrl).into(imgMedicineIcon);

      }
    }
  }

  /**
   * 编辑获取药物数据成功
   * @param medicineAddData
   */
  @Override
  public void editGetDataSuccess(MedicineAddData medicineAddData) {
    String materialName = medicineAddData.getBrand();
    // An empty brand or URL leaves the hint or icon as it is, so missing fields don't blank what
    // is shown.
    if (!TextUtils.isEmpty(materialName)) {
      tvMedicineName.setText(materialName);
    }
    String thumUrl = medicineAddData.getThumburl();
    if (!TextUtils.isEmpty(thumUrl)) {
      imgMedicineIcon.setVisibility(View.VISIBLE);
      Glide.with(this).load(thumUrl).into(imgMedicineIcon);
    }
  }

  @Override
  public void editMedicineRemindTime(String remindTime) {

  }

  /**
   * 停药成功
   */
  @Override
  public void stopMedicineSuccess() {
    // Closes without posting a refresh event, unlike saveMedicineSuccess.
    removeActivity(this);
  }

  /**
   * 保存药物成功
   */
  @Override
  public void saveMedicineSuccess() {
    showToast("保存成功");
    // Posted before closing, with a null payload, so any subscriber to refresh_medicine_diary can
    // reload the diary.
    EventBus.getDefault().post(new EventBusModel("refresh_medicine_diary", null));
    removeActivity(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back press so the page closes only through leaveOffPage, which
    // may ask first; other keys and key-up events get the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      leaveOffPage();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
