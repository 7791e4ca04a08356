/*
 * Collects string keys for per-user settings, guide-shown flags and error progress, plus activity
 * request codes, all as implicit public static final interface fields. SHARED_KEYS groups the keys
 * tied to the signed-in user.
 */
package com.welmedex.HyperactivityPatient.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface SPConstant {
    /**用户*/
    String USER_ID = "user_id";
    /**融云*/
    String RONG_TOKEN = "rongtoken";
    String RONG_KEY = "rongkey";
    /**用户token*/
    String UTOKEN   = "utoken";
    /**登录状态*/
    String IS_LOGIN = "islogin";

    /**
     * Unmodifiable, so add or remove throws UnsupportedOperationException. The last four entries
     * are literals rather than constant references: changing GAME_INDEX, WSKX_CARD or
     * WSKX_PERSONAL_INFO will not update this list, and "killSelf" has no named constant.
     */
    List<String> SHARED_KEYS = Collections.unmodifiableList(Arrays.asList(
            USER_ID, UTOKEN, RONG_KEY,RONG_TOKEN,IS_LOGIN,"game_index","wskx_card","WSKX_PERSONAL_INFO","killSelf"));
    /**首次引导游戏*/
    String isFirst  = "is_first";
    /**游戏 首页引导*/
    String GAME_INDEX  = "game_index";
    String WSKX_CARD        = "wskx_card";
    String WSKX_PERSONAL_INFO        = "WSKX_PERSONAL_INFO";

    /**
     * Both keys are plain strings; what they store is decided by the code that writes them.
     */
    String OLD_ACTIVE_TIME = "old_active_time";
    String OLD_VERSION_TIME = "old_version_time";


    /**征对单独用户设置以下*/
    String EVALUATE_VERSION = "evaluate_version";
    String EVALUATE_RESULT = "evaluate_result";
    String EVALUATE_RESULT_NEWCODE = "evaluate_result-newcode";
    String SLEEP_DIARY_VERSION = "sleep_diary_version";
    String SLEEP_DIARY_RESULT = "sleep_diary_result";

    /**
     * The two request codes must stay distinct so a result can be matched to the screen that was
     * launched.
     */
    int REQUEST_CODE_SELECT = 100;
    int REQUEST_CODE_PREVIEW = 101;
    int IMAGE_ITEM_ADD = -1;

    /** 线上 复诊首页引导 */
    String GUIDE_YIZHU_TASK = "guide_yizhu_task";
    /** 第一次进入测量 */
    String DONE_MISSION_GUIDE = "first_in_mission_guide";

    /** 第一次进入设置 提醒时间*/
    String DONE_SET_TIME_GUIDE = "first_in_time_guide";

    /** 第一次进入评估*/
    String DONE_EVA_GUIDE = "first_in_eva_guide";

    /** 第一次进入每日奖励*/
    String DONE_DAY_REWARD = "first_show_day_reward";

    /** 第一次进入奖励领取页面 奖励视频页面禁音*/
    String AWARD_MAIN_GUIDE = "award_main_guide";
    /**
     * Pairs with AWARD_MAIN_GUIDE as a separate key, so clearing one leaves the other.
     */
    String AWARD_MAIN_TIME_MILLS = "award_main_time_mills";

    /** 第一次进  主页面音乐更新 */
    String DISCOVER_MAIN_GUIDE = "discover_main_guide";

    /** 第一次进 医嘱 */
    String DONE_DOCTOR_ADVICE_GUIDE = "done_doctor_advice_guide";

    /** 第一次进入 放松音乐 暂停*/
    String VISIS_RELAX_MUSIC = "has_visit_relax_music";
    /** 第一次进入 放松音乐服务提示*/
    String DONE_RELAX_MUSIC_GUIDE = "done_relax_music_guide";

    /**
     * These three keys share the sp_error_ prefix and name a message, current position and total
     * count.
     */
    String SP_ERROR_MSG = "sp_error_msg";
    String SP_ERROR_CUR_POS = "sp_error_cur_pos";
    String SP_ERROR_TOTAL_COUNT = "sp_error_total_count";

}
