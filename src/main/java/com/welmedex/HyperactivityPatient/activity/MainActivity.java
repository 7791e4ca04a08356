/*
 * Hosts the main screen: a bottom tab bar that switches among fragments stacked in one container,
 * plus an overlay for picking a doctor that EventBus events open and close. initView creates four
 * fragments, and initData adds them all to main_fl once. After that, a tab selection only hides
 * every fragment and shows one, so each fragment keeps its state. A "showbinddoctor" event fills a
 * three-column grid with the posted doctor list, and confirming a choice posts a "savedoctor"
 * event carrying that doctor's id.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicalRecordDoctorAdapter2;
import com.welmedex.HyperactivityPatient.fragment.DispensingFragment;
import com.welmedex.HyperactivityPatient.fragment.MainFragment;
import com.welmedex.HyperactivityPatient.fragment.MessageFragment;
import com.welmedex.HyperactivityPatient.fragment.MyFragment;
import com.welmedex.HyperactivityPatient.model.CtLayoutModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import io.rong.imageloader.utils.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.bboylin.universialtoast.UniversalToast;

public class MainActivity extends BaseActivity {

    private MainFragment mainFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    private CommonTabLayout mainCt;
    private ViewPager mainVp;
    private ArrayList<CustomTabEntity> ctList = new ArrayList<>();
    private ArrayList<Fragment> vpList = new ArrayList<>();
    private MyVpAdapter myVpAdapter;
    @BindView(R.id.main_binddialog)
    RelativeLayout main_binddialog;
    @BindView(R.id.main_binddoctor)
    RecyclerView main_binddoctor;
    @BindView(R.id.binddoctor_rightBtn)
    RelativeLayout binddoctor_rightBtn;
    private DispensingFragment dispensingFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData uses mainCt and the fragments that
        // initView creates.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();

        hideTitleBar();

        // mainCt is looked up by hand instead of bound, and initData needs it to be non-null.
        mainCt = findViewById(R.id.main_ct);

        // Each activity instance creates its fragments once; later tab changes reuse these same
        // objects.
        mainFragment = new MainFragment();
        myFragment = new MyFragment();
        messageFragment = new MessageFragment();
        dispensingFragment = new DispensingFragment();

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initHttpData() {

    }


    private void initData() {
        // Three tabs are listed, so onTabSelect receives positions 0 to 2; DispensingFragment is
        // added to the container but has no tab.
        ctList.add(new CtLayoutModel("首页", R.mipmap.main_select_icon, R.mipmap.main_unselect_icon));
        ctList.add(new CtLayoutModel("消息", R.mipmap.msg_select_icon, R.mipmap.msg_unselect_icon));
        ctList.add(new CtLayoutModel("我的", R.mipmap.mine_select_icon, R.mipmap.mine_unselect_icon));

        mainCt.setTabData(ctList);

        // All four fragments go into the same container in one transaction and overlap, so
        // visibility alone decides which one the user sees.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fl, mainFragment)
                .add(R.id.main_fl,messageFragment)
                .add(R.id.main_fl,myFragment)
                .add(R.id.main_fl,dispensingFragment)
                .commit();

        // Hiding every fragment and then showing mainFragment leaves the first tab's page as the
        // only visible one at start.
        hideAllFragment();
        getSupportFragmentManager().beginTransaction().show(mainFragment).commit();
        mainCt.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each selection hides every fragment before showing one, so at most one stays
                // visible; for position 1, only messageFragment remains shown.
                hideAllFragment();
                if (position == 0) {
                    getSupportFragmentManager().beginTransaction().show(mainFragment).commit();
                } else if (position == 1) {
                    getSupportFragmentManager().beginTransaction().show(messageFragment).commit();
                } else if(position == 2){
                    getSupportFragmentManager().beginTransaction().show(myFragment).commit();
                }else if(position == 3){
                    getSupportFragmentManager().beginTransaction().show(myFragment).commit();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Hiding a fragment that is already hidden has no effect, so this can be called whatever is
     * currently shown.
     */
    private void hideAllFragment() {

        getSupportFragmentManager().beginTransaction()
                .hide(messageFragment)
                .hide(myFragment)
                .hide(mainFragment)
                .hide(dispensingFragment)
                .commit();
    }

    /**
     * Serves fragments from vpList by index, and its count follows vpList's size.
     */
    class MyVpAdapter extends FragmentStatePagerAdapter {

        public MyVpAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {

            return vpList.get(i);
        }

        @Override
        public int getCount() {
            return vpList.size();
        }
    }

    //显示或隐藏绑定医生弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus(EventBusModel eventBusModel) {

        // ThreadMode.MAIN delivers events on the main thread, so views can be changed directly
        // here; getCode() must not be null, since equals is called on it.
        String code = eventBusModel.getCode();
        if (code.equals("showbinddoctor")) {
            // For "showbinddoctor", the event's object must be a list of DoctorInfoModel, and the
            // grid is rebuilt from it on each such event.
            initRecyclerView((List<DoctorInfoModel>) eventBusModel.getObject());
            main_binddialog.setVisibility(View.VISIBLE);
            // Giving the overlay a click listener makes it consume taps, so they don't fall
            // through to the screen beneath it.
            main_binddialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if("removebinddoctor".equals(code)){
            main_binddialog.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView(List<DoctorInfoModel> doctorInfoModels) {
        // Three columns, so six doctors fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        main_binddoctor.setLayoutManager(gridLayoutManager);
        MedicalRecordDoctorAdapter2 medicalRecordDoctorAdapter2 = new MedicalRecordDoctorAdapter2(this, doctorInfoModels);
        // Stable ids let the RecyclerView keep item views matched to their items across data
        // changes.
        medicalRecordDoctorAdapter2.setHasStableIds(true);
        main_binddoctor.setAdapter(medicalRecordDoctorAdapter2);
        medicalRecordDoctorAdapter2.setOnItemClickListener(new MedicalRecordDoctorAdapter2.onItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        binddoctor_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value of -1 counts as no selection: the prompt is shown and the overlay stays
                // open.
                int selectindex = medicalRecordDoctorAdapter2.getSelectindex();
                if (selectindex == -1) {
                    UniversalToast.makeText(MainActivity.this, "至少要选择一个医生", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showSuccess();

                } else {

                    // The index picks from the same list the adapter shows, so index 2 posts the
                    // third doctor's id before the overlay closes.
                    EventBus.getDefault().post(new EventBusModel("savedoctor", doctorInfoModels.get(selectindex).getDoctorid()));
                    Toast.makeText(MainActivity.this, "绑定医生成功", Toast.LENGTH_SHORT).show();
                    main_binddialog.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        L.i("MainActivity onSaveInstanceState");
    }

}
