// Stand-in for the app's backend: training plans, sensory exercises, games, assessments, lectures, statistics.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.dateParam;
import static standin.Backend.esc;
import static standin.Backend.list;
import static standin.Backend.noSession;
import static standin.Backend.obj;
import static standin.Backend.today;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * The training plan the main doctor prescribes (paid through its bill), the day's sensory exercises
 * and attention games with their results, the assessments (web scales, TOVA, sensory integration,
 * number test) and their charts, the lecture list and the page statistics.
 */
public class Training {
    /** A prescribed plan: 0 to pay, 1 paid not evaluated, 4 training, 5 finished, 8 cancelled. */
    class Plan {
        final String id;
        final String userid;
        final String title;
        final int totaldays;
        final Clinic.Bill bill;
        final String createtime = Backend.now();
        String paiddate = "";
        boolean cancelled, deleted;

        Plan(String id, String userid, String title, int totaldays, Clinic.Bill bill) {
            this.id = id;
            this.userid = userid;
            this.title = title;
            this.totaldays = totaldays;
            this.bill = bill;
        }

        int dodays() {
            TreeSet<String> days = new TreeSet<>();
            for (Result r : results) if (r.userid.equals(userid) && r.date.compareTo(paiddate) >= 0) days.add(r.date);
            for (Map.Entry<String, Integer> e : sportsDone.entrySet()) {
                String[] k = e.getKey().split("/");
                if (k[0].equals(userid) && k[1].compareTo(paiddate) >= 0) days.add(k[1]);
            }
            return paiddate.isEmpty() ? 0 : days.size();
        }

        int status() {
            if (cancelled) return 8;
            if (!bill.paid) return 0;
            if (dodays() >= totaldays) return 5;
            return evaluationsDone(userid) == 3 ? 4 : 1;
        }

        String enddate() {
            if (paiddate.isEmpty()) return "";
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(paiddate));
                c.add(Calendar.DATE, totaldays - 1);
                return Backend.day(c.getTime());
            } catch (ParseException e) {
                return "";
            }
        }
    }

    /** One game played: the score the charts show. */
    public static class Result {
        public final String userid, date, gameid;
        public final double score;
        public final int seconds;
        public final JSONObject params;

        Result(String userid, String date, String gameid, double score, int seconds, JSONObject params) {
            this.userid = userid;
            this.date = date;
            this.gameid = gameid;
            this.score = score;
            this.seconds = seconds;
            this.params = params;
        }
    }

    private final Backend backend;
    private final List<Plan> plans = new ArrayList<>();
    public final List<Result> results = new ArrayList<>();
    /** userid/date/sportid -> times done; userid/sportid -> level */
    public final Map<String, Integer> sportsDone = new ConcurrentHashMap<>();
    private final Map<String, Integer> sportLevel = new ConcurrentHashMap<>();
    /** userid -> scale results {evaid, date, score, level}, TOVA records, sensory records, number tests */
    private final Map<String, List<JSONObject>> scales = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> tova = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> feel = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> numberTests = new ConcurrentHashMap<>();
    /** statistics: kind/pageid -> count */
    public final Map<String, Integer> statistics = new ConcurrentHashMap<>();

    Training(Backend backend) {
        this.backend = backend;
        StandInServer s = backend.server;
        s.route("patient/Personal/mytrain", this::myTrain);
        s.route("patient/Personal/mtrainup", this::changeTrain);
        s.route("patient/Trains/inittrains", this::initTrains);
        s.route("patient/Trains/daysport", this::daySport);
        s.route("patient/Trains/saveSport", this::saveSport);
        s.route("patient/Trains/daygame", this::dayGame);
        s.route("patient/Game/saveSchulteData", call -> saveGame(call, "1", "times", -1));
        s.route("patient/Game/saveGameData2", call -> saveGame(call, "2", "rightnum", 1));
        s.route("patient/Game/saveGameData3", call -> saveGame(call, "3", "sorce", 1));
        s.route("patient/Game/saveGameData4", call -> saveGame(call, "4", "score", 1));
        s.route("patient/Game/saveGameData5", call -> saveGame(call, "5", "score", 1));
        s.route("patient/Game/saveGameData6", call -> saveGame(call, "6", "sorce", 1));
        s.route("patient/Personal/evaluate", this::evaluate);
        s.route("patient/Personal/saveTovaData", this::saveTova);
        s.route("patient/Personal/saveFeelData", this::saveFeel);
        s.route("patient/EvaCount/index", this::scaleMenu);
        s.route("patient/EvaCount/evaData", this::scaleChart);
        s.route("patient/EvaCount/evaRepor", this::scaleReport);
        s.route("patient/EvaCount/train", this::sensoryCharts);
        s.route("patient/EvaCount/game", this::gameMenu);
        s.route("patient/EvaCount/gameinf", this::gameChart);
        s.route("patient/game/number", this::numberLevel);
        s.route("patient/game/savenumber", this::saveNumber);
        s.route("patient/game/numreport", this::numberReport);
        s.route("patient/eva/initeva", this::scalePage);
        s.route("patient/eva/submit", this::submitScale);
        s.route("patient/eva/sport", this::sportPage);
        s.route("patient/eva/basic", this::basicPage);
        s.route("patient/eva/savebasic", this::saveBasic);
        s.route("patient/eva/plists", this::scaleIntro);
        s.route("patient/Lecture/getCateLists", this::lectures);
        for (String kind : new String[]{"pageBegin", "pageEnd", "event", "appStart", "appExit", "appHide", "appActive"}) {
            s.route("services/app/" + kind, call -> count(kind, call));
        }
    }

    // ---- plans ----

    /** The main doctor prescribes a plan: a new one unless the user already follows one of theirs. */
    void prescribe(Backend.User u, JSONObject doctor) {
        Plan current = currentPlan(u);
        if (current != null && current.bill.doctorid.equals(doctor.getString("doctorid"))) return;
        if (current != null && current.status() == 0) {
            current.cancelled = true;
            current.bill.closed = true;
        }
        if (current != null && current.status() != 8) return;
        JSONObject template = backend.seed.getJSONObject("trainplan");
        Clinic.Bill bill = backend.clinic.newBill(u, template.getString("title") + "-" + doctor.getString("name"), "XL", "XL_1",
                Clinic.price(doctor, "trainprice"), 0, doctor.getString("doctorid"));
        synchronized (plans) {
            plans.add(new Plan(bill.busid, u.userid, template.getString("title"), template.getIntValue("totaldays"), bill));
        }
    }

    /** A bill was paid: a plan starts on that day. */
    void paid(Clinic.Bill bill) {
        for (Plan p : plans()) if (p.bill == bill) p.paiddate = today();
    }

    private List<Plan> plans() {
        synchronized (plans) {
            return new ArrayList<>(plans);
        }
    }

    /** The user's plan that is to pay or running, if any. */
    Plan currentPlan(Backend.User u) {
        Plan current = null;
        for (Plan p : plans()) {
            if (p.userid.equals(u.userid) && !p.deleted && p.status() != 8 && p.status() != 5) current = p;
        }
        return current;
    }

    private boolean training(Backend.User u) {
        Plan p = currentPlan(u);
        return p != null && p.bill.paid;
    }

    /** The user's plans. */
    private StandInServer.Reply myTrain(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray a = new JSONArray();
        for (Plan p : plans()) {
            if (!p.userid.equals(u.userid) || p.deleted) continue;
            a.add(obj("id", Integer.parseInt(p.id), "title", p.title, "createtime", p.createtime, "dodays", p.dodays(),
                    "totaldays", p.totaldays, "status", p.status(), "payarr", backend.clinic.payarr(p.bill)));
        }
        return ok(a);
    }

    /** Cancels an unpaid plan (status 8) or deletes a finished or cancelled one (status 9). */
    private StandInServer.Reply changeTrain(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Plan plan = null;
        for (Plan p : plans()) if (p.id.equals(call.get("ptrainid")) && p.userid.equals(u.userid) && !p.deleted) plan = p;
        if (plan == null) return fail("400", "训练方案不存在");
        if ("8".equals(call.get("status"))) {
            if (plan.status() != 0) return fail("400", "已支付的方案不能取消");
            plan.cancelled = true;
            plan.bill.closed = true;
            return ok("取消成功");
        }
        if ("9".equals(call.get("status"))) {
            if (plan.status() != 8 && plan.status() != 5) return fail("400", "进行中的方案不能删除");
            plan.deleted = true;
            return ok("删除成功");
        }
        return fail("400", "操作类型不正确");
    }

    /** Which training the plan opens. */
    private StandInServer.Reply initTrains(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Plan p = currentPlan(u);
        boolean paid = p != null && p.bill.paid;
        boolean evaluated = evaluationsDone(u) == 3;
        String msg = p == null ? "暂无感统训练医嘱" : !paid ? "请先支付训练方案" : !evaluated ? "请先完成训练前的评估" : "";
        return ok(obj("games", paid ? "Y" : "N", "sensory", paid && evaluated ? "Y" : "N", "sensorymsg", msg));
    }

    // ---- sensory exercises ----

    private int done(Backend.User u, String date, String sportid) {
        return sportsDone.getOrDefault(u.userid + "/" + date + "/" + sportid, 0);
    }

    JSONObject sensoryItem(Backend.User u, String date) {
        JSONArray lists = new JSONArray();
        int finished = 0;
        JSONArray sports = list(backend.seed, "sports");
        for (Object o : sports) {
            JSONObject s = (JSONObject) o;
            lists.add(obj("gameid", 0, "sport", s.getString("sport"), "icon", s.getString("icon")));
            if (done(u, date, s.getString("sportid")) >= s.getIntValue("num")) finished++;
        }
        return obj("type", "sensory", "title", "感统训练", "content", "已完成 " + finished + "/" + sports.size() + " 项",
                "isfinish", finished == sports.size() ? "Y" : "N", "extra", "", "lists", lists);
    }

    /** The day's exercises with what is done. */
    private StandInServer.Reply daySport(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        String date = dateParam(call, "diarydate");
        JSONArray sports = new JSONArray();
        int unfinish = 0;
        for (Object o : list(backend.seed, "sports")) {
            JSONObject s = (JSONObject) o;
            int done = done(u, date, s.getString("sportid"));
            if (done < s.getIntValue("num")) unfinish++;
            sports.add(obj("sportid", s.getIntValue("sportid"), "sport", s.getString("sport"), "icon", s.getString("icon"),
                    "num", s.getString("num"), "donum", String.valueOf(done), "clues", s.getString("clues"), "video", s.getString("video"),
                    "level", sportLevel.getOrDefault(u.userid + "/" + s.getString("sportid"), 1)));
        }
        return ok(obj("unfinish", unfinish, "sports", sports));
    }

    /** One more round of an exercise on a day (not a future one), at the level chosen. */
    private StandInServer.Reply saveSport(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        if (!training(u)) return fail("400", "暂无感统训练医嘱");
        String date = dateParam(call, "diarydate");
        if (date.compareTo(today()) > 0) return fail("400", "不能记录未来的训练");
        JSONObject sport = null;
        for (Object o : list(backend.seed, "sports")) if (((JSONObject) o).getString("sportid").equals(call.get("sportid"))) sport = (JSONObject) o;
        if (sport == null) return fail("400", "训练项目不存在");
        int level = Math.max(1, Math.min(3, Backend.intParam(call, "level", 1)));
        sportLevel.put(u.userid + "/" + sport.getString("sportid"), level);
        int num = sport.getIntValue("num");
        int done = Math.min(num, done(u, date, sport.getString("sportid")) + 1);
        sportsDone.put(u.userid + "/" + date + "/" + sport.getString("sportid"), done);
        return ok(obj("isfinish", done >= num ? "Y" : "N", "clues", sport.getString("clues"), "num", num, "donum", done, "level", level));
    }

    // ---- games ----

    private List<Result> results(String userid) {
        List<Result> mine = new ArrayList<>();
        synchronized (results) {
            for (Result r : results) if (r.userid.equals(userid)) mine.add(r);
        }
        return mine;
    }

    private boolean played(Backend.User u, String date, String gameid) {
        for (Result r : results(u.userid)) if (r.date.equals(date) && r.gameid.equals(gameid)) return true;
        return false;
    }

    JSONObject gamesItem(Backend.User u, String date) {
        JSONArray lists = new JSONArray();
        int finished = 0;
        JSONArray games = list(backend.seed, "games");
        for (Object o : games) {
            JSONObject g = (JSONObject) o;
            lists.add(obj("gameid", g.getIntValue("gameid"), "gamename", g.getString("gamename"), "gameicon", g.getString("gameicon")));
            if (played(u, date, g.getString("gameid"))) finished++;
        }
        return obj("type", "games", "title", "专注力训练", "content", "已完成 " + finished + "/" + games.size() + " 个游戏",
                "isfinish", finished == games.size() ? "Y" : "N", "extra", "", "lists", lists);
    }

    /** The day's games, played or not, and the time used. */
    private StandInServer.Reply dayGame(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        String date = dateParam(call, "diarydate");
        int seconds = 0;
        for (Result r : results(u.userid)) if (r.date.equals(date)) seconds += r.seconds;
        JSONArray games = new JSONArray();
        for (Object o : list(backend.seed, "games")) {
            JSONObject g = (JSONObject) o;
            games.add(obj("gameid", g.getIntValue("gameid"), "gamename", g.getString("gamename"), "gameicon", g.getString("gameicon"),
                    "status", played(u, date, g.getString("gameid")) ? "Y" : "N"));
        }
        return ok(obj("game_times", seconds / 60 + "分" + seconds % 60 + "秒", "games", games));
    }

    /** A game's result; the score is the named field (the Schulte grid counts its time). */
    private StandInServer.Reply saveGame(StandInServer.Call call, String gameid, String scoreKey, int sign) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        double score;
        try {
            score = Double.parseDouble(call.get(scoreKey).trim());
        } catch (NumberFormatException e) {
            return fail("400", "缺少" + scoreKey);
        }
        int seconds = (int) Math.round(Double.parseDouble(call.get("times").matches("[0-9.]+") ? call.get("times") : "0"));
        JSONObject params = new JSONObject();
        params.putAll(call.params);
        for (String k : new String[]{"userid", "utoken", "islogin", "timestamp"}) params.remove(k);
        synchronized (results) {
            results.add(new Result(u.userid, today(), gameid, score, seconds, params));
        }
        return ok("保存成功");
    }

    /** The menu of game reports: every game. */
    private StandInServer.Reply gameMenu(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        JSONArray a = new JSONArray();
        for (Object o : list(backend.seed, "games")) {
            JSONObject g = (JSONObject) o;
            a.add(obj("eva_id", g.getString("gameid"), "title", g.getString("gamename"), "sicon", g.getString("gameicon"),
                    "oicon", g.getString("gameicon"), "gameid", g.getString("gameid")));
        }
        return ok(a);
    }

    static JSONObject chart(String title, String subtitle, String xinf, String yinf, List<String> keys, List<String> xaxis,
                            List<String> yaxis, List<List<String>> series) {
        String[] palette = {"#5B8FF9", "#F6BD16", "#E8684A", "#5AD8A6", "#9270CA", "#FF9D4D"};
        JSONArray colors = new JSONArray(), colorspic = new JSONArray();
        for (int i = 0; i < keys.size(); i++) {
            colors.add(palette[i % palette.length]);
            colorspic.add("");
        }
        return obj("title", title, "subtitle", subtitle, "xaxisinf", xinf, "yaxisinf", yinf, "key", keys, "colorspic", colorspic,
                "colors", colors, "xaxis", xaxis, "yaxis", yaxis, "xdata", series);
    }

    private static List<String> scaleOf(double max) {
        List<String> y = new ArrayList<>();
        int step = (int) Math.max(1, Math.ceil(max / 5));
        for (int i = 0; i <= 5; i++) y.add(String.valueOf(i * step));
        return y;
    }

    /** A game's results over the last ten plays. */
    private StandInServer.Reply gameChart(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject game = null;
        for (Object o : list(backend.seed, "games")) if (((JSONObject) o).getString("gameid").equals(call.get("gameid"))) game = (JSONObject) o;
        if (game == null) return fail("400", "游戏不存在");
        List<String> xaxis = new ArrayList<>(), ys = new ArrayList<>();
        double max = 0;
        for (Result r : results(u.userid)) {
            if (!r.gameid.equals(game.getString("gameid"))) continue;
            xaxis.add(r.date.substring(5));
            ys.add(String.valueOf((int) r.score));
            max = Math.max(max, r.score);
        }
        int from = Math.max(0, xaxis.size() - 10);
        List<List<String>> series = new ArrayList<>();
        series.add(new ArrayList<>(ys.subList(from, ys.size())));
        String unit = "1".equals(game.getString("gameid")) ? "用时(秒)" : "得分";
        return ok(array(chart(game.getString("gamename"), "最近" + (ys.size() - from) + "次成绩", "日期", unit, List.of(unit),
                new ArrayList<>(xaxis.subList(from, xaxis.size())), scaleOf(max), series)));
    }

    private static JSONArray array(Object o) {
        JSONArray a = new JSONArray();
        a.add(o);
        return a;
    }

    /** The sensory training report (exercises done per day this week) and the sensory assessments. */
    private StandInServer.Reply sensoryCharts(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        List<String> days = new ArrayList<>(), keys = new ArrayList<>();
        List<List<String>> series = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -6);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
            dates.add(Backend.day(c.getTime()));
            days.add(Backend.day(c.getTime()).substring(5));
        }
        int max = 1;
        for (Object o : list(backend.seed, "sports")) {
            JSONObject s = (JSONObject) o;
            keys.add(s.getString("sport"));
            List<String> ys = new ArrayList<>();
            for (String d : dates) ys.add(String.valueOf(done(u, d, s.getString("sportid"))));
            series.add(ys);
            max = Math.max(max, s.getIntValue("num"));
        }
        JSONArray charts = new JSONArray();
        charts.add(chart("感统训练", "近7天完成组数", "日期", "组数", keys, days, scaleOf(max), series));
        String[] dims = {"thick", "fine", "ontology", "learning", "ability"};
        String[] names = {"粗大动作", "精细动作", "本体感", "学习能力", "大龄特殊问题"};
        List<String> evaDays = new ArrayList<>();
        List<List<String>> evaSeries = new ArrayList<>();
        for (int i = 0; i < dims.length; i++) evaSeries.add(new ArrayList<>());
        for (JSONObject f : feel.getOrDefault(u.userid, new ArrayList<>())) {
            evaDays.add(f.getString("eva_date"));
            for (int i = 0; i < dims.length; i++) evaSeries.get(i).add(f.getString(dims[i]));
        }
        charts.add(chart("感统评估", "历次评估结果", "日期", "程度", List.of(names), evaDays, LEVELS, evaSeries));
        return ok(charts);
    }

    // ---- assessments ----

    /** How many of the three assessments (scales, TOVA, sensory) the user has done. */
    int evaluationsDone(Backend.User u) {
        return evaluationsDone(u.userid);
    }

    public int evaluationsDone(String userid) {
        int n = 0;
        for (Map<String, List<JSONObject>> m : List.of(scales, tova, feel)) if (!m.getOrDefault(userid, new ArrayList<>()).isEmpty()) n++;
        return n;
    }

    /** The three assessment flags: scales, TOVA, sensory. */
    private StandInServer.Reply evaluate(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray a = new JSONArray();
        for (Map<String, List<JSONObject>> m : List.of(scales, tova, feel)) a.add(m.getOrDefault(u.userid, new ArrayList<>()).isEmpty() ? "N" : "Y");
        return ok(a);
    }

    private static boolean isDate(String s) {
        return s.matches("\\d{4}-\\d{2}-\\d{2}") && s.compareTo(today()) <= 0;
    }

    private static List<JSONObject> add(Map<String, List<JSONObject>> m, String userid, JSONObject record) {
        List<JSONObject> l = m.computeIfAbsent(userid, k -> new ArrayList<>());
        synchronized (l) {
            l.add(record);
            l.sort((a, b) -> a.getString("eva_date").compareTo(b.getString("eva_date")));
        }
        return l;
    }

    /** A TOVA result. */
    private StandInServer.Reply saveTova(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        if (!isDate(call.get("eva_date"))) return fail("400", "请选择评估日期");
        JSONObject r = obj("eva_date", call.get("eva_date"));
        for (String k : new String[]{"understand1", "understand2", "control1", "control2", "attention1", "attention2", "attention3", "addnum", "addvalue"}) {
            if (!call.get(k).matches("-?[0-9.]+")) return fail("400", "请填写完整的测试结果");
            r.put(k, call.get(k));
        }
        add(tova, u.userid, r);
        return ok("保存成功");
    }

    /** A sensory integration result. */
    private StandInServer.Reply saveFeel(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        if (!isDate(call.get("eva_date"))) return fail("400", "请选择评估日期");
        JSONObject r = obj("eva_date", call.get("eva_date"));
        for (String k : new String[]{"thick", "fine", "ontology", "learning", "ability"}) {
            if (!LEVELS.contains(call.get(k))) return fail("400", "请填写完整的评估结果");
            r.put(k, call.get(k));
        }
        add(feel, u.userid, r);
        return ok("保存成功");
    }

    /** The grades of a sensory integration result, as FeelActivity's spinners offer them. */
    private static final List<String> LEVELS = List.of("正常", "轻度", "中度", "重度");

    private JSONObject scale(String evaid) {
        for (Object o : list(backend.seed, "scales")) if (((JSONObject) o).getString("eva_id").equals(evaid)) return (JSONObject) o;
        return null;
    }

    /** The scales of the report tabs (evaids, comma list). */
    private StandInServer.Reply scaleMenu(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        JSONArray a = new JSONArray();
        for (String id : call.get("evaids").split(",")) {
            JSONObject s = scale(id.trim());
            if (s != null) a.add(obj("eva_id", s.getString("eva_id"), "title", s.getString("title"), "sicon", "", "oicon", "", "gameid", s.getString("gameid")));
        }
        return ok(a);
    }

    static String level(JSONObject scale, int score) {
        int max = 3 * list(scale, "questions").size();
        return score * 3 < max ? "正常" : score * 2 < max ? "轻度" : score * 3 < max * 2 ? "中度" : "重度";
    }

    /** The user's results of one scale over time. */
    private StandInServer.Reply scaleChart(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject s = scale(call.get("evaid"));
        if (s == null) return fail("400", "量表不存在");
        List<String> xaxis = new ArrayList<>(), ys = new ArrayList<>();
        for (JSONObject r : scales.getOrDefault(u.userid, new ArrayList<>())) {
            if (!r.getString("evaid").equals(s.getString("eva_id"))) continue;
            xaxis.add(r.getString("eva_date"));
            ys.add(r.getString("level"));
        }
        List<List<String>> series = new ArrayList<>();
        series.add(ys);
        return ok(array(chart(s.getString("title"), xaxis.isEmpty() ? "暂无评估记录" : "最近一次: " + ys.get(ys.size() - 1), "日期", "程度",
                List.of("程度"), xaxis, List.of("正常", "轻度", "中度", "重度"), series)));
    }

    /** The report of one scale result (evaid, evatime). */
    private StandInServer.Reply scaleReport(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) u = backend.pageUser(call);
        JSONObject s = scale(call.get("evaid"));
        if (u == null || s == null) return Backend.page("评估报告", "<p>没有找到评估记录</p>");
        StringBuilder body = new StringBuilder();
        for (JSONObject r : scales.getOrDefault(u.userid, new ArrayList<>())) {
            if (r.getString("evaid").equals(s.getString("eva_id")) && (call.get("evatime").isEmpty() || r.getString("eva_date").equals(call.get("evatime")))) {
                body.append("<p>").append(r.getString("eva_date")).append(" 得分 ").append(r.getString("score")).append(" · ")
                        .append(r.getString("level")).append("</p>");
            }
        }
        return Backend.page(s.getString("title") + " 评估报告", body.length() == 0 ? "<p>没有找到评估记录</p>" : body.toString());
    }

    /** The initeva page: the scale questionnaires (those of evaids, if given); each form is sent to patient/eva/submit. */
    private StandInServer.Reply scalePage(StandInServer.Call call) {
        Backend.User u = backend.pageUser(call);
        if (u == null) return Backend.page("心理评估", "<p>请先登录</p>");
        StringBuilder body = new StringBuilder();
        String[] answers = {"从不", "偶尔", "经常", "总是"};
        List<String> evaids = List.of(call.get("evaids").split(","));
        for (Object o : list(backend.seed, "scales")) {
            JSONObject s = (JSONObject) o;
            if (!call.get("evaids").isEmpty() && !evaids.contains(s.getString("eva_id"))) continue;
            body.append("<form method=\"post\" onchange=\"window.android&&android.starSmEvaluating('')\" onsubmit=\"window.android&&android.endSmEvaluating('')\" action=\"").append(backend.server.base()).append("/patient/eva/submit\"><h4>")
                    .append(esc(s.getString("title"))).append("</h4><input type=\"hidden\" name=\"userid\" value=\"").append(u.userid)
                    .append("\"><input type=\"hidden\" name=\"evaid\" value=\"").append(s.getString("eva_id")).append("\">");
            JSONArray questions = list(s, "questions");
            for (int i = 0; i < questions.size(); i++) {
                body.append("<p>").append(i + 1).append(". ").append(esc(questions.getString(i))).append("<br><select name=\"q").append(i).append("\">");
                for (int a = 0; a < answers.length; a++) body.append("<option value=\"").append(a).append("\">").append(answers[a]).append("</option>");
                body.append("</select></p>");
            }
            body.append("<button type=\"submit\">提交</button></form>");
        }
        return Backend.page("心理评估", body.toString());
    }

    /** The answers of one scale form: the score is the sum of the answers (0..3 each). */
    private StandInServer.Reply submitScale(StandInServer.Call call) {
        Backend.User u = backend.pageUser(call);
        JSONObject s = scale(call.get("evaid"));
        if (u == null || s == null) return Backend.page("提交失败", "<p>用户或量表不存在</p>");
        int score = 0;
        JSONArray questions = list(s, "questions");
        for (int i = 0; i < questions.size(); i++) {
            int a = Backend.intParam(call, "q" + i, -1);
            if (a < 0 || a > 3) return Backend.page("提交失败", "<p>请回答第" + (i + 1) + "题</p>");
            score += a;
        }
        String level = level(s, score);
        add(scales, u.userid, obj("eva_date", today(), "evaid", s.getString("eva_id"), "score", String.valueOf(score), "level", level));
        return Backend.page(s.getString("title") + " 评估结果", "<p>得分 " + score + " / " + 3 * questions.size() + "</p><p>程度: " + level + "</p>");
    }

    /** The sport page: today's sensory exercises and what is done. */
    private StandInServer.Reply sportPage(StandInServer.Call call) {
        Backend.User u = backend.pageUser(call);
        if (u == null) return Backend.page("感统训练", "<p>请先登录</p>");
        StringBuilder body = new StringBuilder("<ul>");
        for (Object o : list(backend.seed, "sports")) {
            JSONObject s = (JSONObject) o;
            body.append("<li>").append(esc(s.getString("sport"))).append(" ").append(done(u, today(), s.getString("sportid")))
                    .append("/").append(s.getString("num")).append(" 组 · ").append(esc(s.getString("clues"))).append("</li>");
        }
        return Backend.page("感统训练", body.append("</ul>").toString());
    }

    /** The health record form (the child's name, sex, birth month), sent to patient/eva/savebasic. */
    private StandInServer.Reply basicPage(StandInServer.Call call) {
        Backend.User u = backend.pageUser(call);
        if (u == null) return Backend.page("健康档案", "<p>请先登录</p>");
        return Backend.page("健康档案", "<form method=\"post\" action=\"" + backend.server.base() + "/patient/eva/savebasic\">"
                + "<input type=\"hidden\" name=\"userid\" value=\"" + u.userid + "\">"
                + "<p>姓名 <input name=\"name\" value=\"" + esc(u.name) + "\"></p>"
                + "<p>性别 <input name=\"sex\" value=\"" + esc(u.sex) + "\"></p>"
                + "<p>出生年月 <input name=\"birthday\" value=\"" + esc(u.birthday) + "\" placeholder=\"2015年06月\"></p>"
                + "<button type=\"submit\">保存</button></form>");
    }

    private StandInServer.Reply saveBasic(StandInServer.Call call) {
        Backend.User u = backend.pageUser(call);
        if (u == null) return Backend.page("健康档案", "<p>请先登录</p>");
        if (call.get("name").trim().isEmpty() || !call.get("birthday").matches("\\d{4}年\\d{1,2}月")) {
            return Backend.page("健康档案", "<p>请填写姓名和出生年月（如 2015年06月）</p>");
        }
        u.name = call.get("name").trim();
        u.sex = call.get("sex").trim();
        u.birthday = call.get("birthday");
        return Backend.page("健康档案", "<p>已保存: " + esc(u.name) + " " + esc(u.sex) + " " + esc(u.birthday) + "</p>");
    }

    /** What each scale measures, and the user's results. */
    private StandInServer.Reply scaleIntro(StandInServer.Call call) {
        Backend.User u = backend.pageUser(call);
        StringBuilder body = new StringBuilder();
        for (Object o : list(backend.seed, "scales")) {
            JSONObject s = (JSONObject) o;
            body.append("<h4>").append(esc(s.getString("title"))).append("</h4><p>").append(esc(s.getString("intro"))).append("</p>");
            if (u != null) {
                for (JSONObject r : scales.getOrDefault(u.userid, new ArrayList<>())) {
                    if (r.getString("evaid").equals(s.getString("eva_id"))) {
                        body.append("<p>").append(r.getString("eva_date")).append(": ").append(r.getString("level")).append("</p>");
                    }
                }
            }
        }
        return Backend.page("评估说明", body.toString());
    }

    // ---- number test ----

    /** The digits of a level: rows of ten, the same for the same level and target. */
    private static List<List<Integer>> digits(int level, int target, int rows) {
        Random r = new Random(level * 10L + target);
        List<List<Integer>> grid = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            List<Integer> row = new ArrayList<>();
            for (int j = 0; j < 10; j++) row.add(r.nextInt(10));
            grid.add(row);
        }
        return grid;
    }

    private static JSONArray marked(List<Integer> digits, int target) {
        JSONArray a = new JSONArray();
        for (int d : digits) a.add(obj("num", d, "rs", d == target ? "Y" : "N"));
        return a;
    }

    /** A level of the number test: the target digit, a demo and practice row and the test grid. */
    private StandInServer.Reply numberLevel(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        int level = Math.max(0, Math.min(4, Backend.intParam(call, "level", 0)));
        int target = call.get("numrs").isEmpty() ? (level * 3 + 2) % 10 : Backend.intParam(call, "numrs", 0);
        List<List<Integer>> grid = digits(level, target, 3 + level);
        List<Integer> practice = digits(level + 10, target, 1).get(0);
        if (!practice.contains(target)) practice.set(0, target);
        JSONObject data = obj("numrs", target, "title", "请尽快划掉所有的数字" + target,
                "numberjx", marked(digits(level + 5, target, 1).get(0), target),
                "numbersl", marked(practice, target));
        if (call.get("numrs").isEmpty()) {
            data.put("numberarr", grid);
        } else {
            List<Integer> flat = new ArrayList<>();
            for (List<Integer> row : grid) flat.addAll(row);
            data.put("numberarr", marked(flat, target));
        }
        return ok(data);
    }

    /** The five levels' results; answers the report page's URL. */
    private StandInServer.Reply saveNumber(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray gamers;
        try {
            gamers = JSON.parseArray(call.get("gamers"));
        } catch (RuntimeException e) {
            gamers = null;
        }
        if (gamers == null || gamers.isEmpty()) return fail("400", "没有测试结果");
        String id = String.valueOf(backend.nextId.getAndIncrement());
        numberTests.put(id, obj("userid", u.userid, "date", today(), "gamers", gamers));
        return ok(obj("url", "https://adhd.health-app.example/patient/game/numreport?id=" + id));
    }

    private StandInServer.Reply numberReport(StandInServer.Call call) {
        JSONObject test = numberTests.get(call.get("id"));
        if (test == null) return Backend.page("数字认知测试报告", "<p>报告不存在</p>");
        StringBuilder body = new StringBuilder("<p>" + test.getString("date") + "</p><table border=\"1\"><tr><th>关卡</th><th>划掉</th><th>正确</th><th>应划</th></tr>");
        for (Object o : test.getJSONArray("gamers")) {
            JSONObject g = (JSONObject) o;
            if (g == null) continue;
            body.append("<tr><td>").append(g.getIntValue("level") + 1).append("</td><td>").append(g.getIntValue("selectCount"))
                    .append("</td><td>").append(g.getIntValue("rightCount")).append("</td><td>").append(g.getIntValue("total")).append("</td></tr>");
        }
        return Backend.page("数字认知测试报告", body.append("</table>").toString());
    }

    // ---- lectures and statistics ----

    /** The lectures. */
    private StandInServer.Reply lectures(StandInServer.Call call) {
        JSONArray a = new JSONArray();
        for (Object o : list(backend.seed, "lectures")) {
            JSONObject l = (JSONObject) o;
            a.add(obj("id", l.getString("id"), "title", l.getString("title"), "imgurl", l.getString("imgurl"), "videourl", l.getString("videourl")));
        }
        return ok(a);
    }

    /** Page and app events, counted by kind and page. */
    private StandInServer.Reply count(String kind, StandInServer.Call call) {
        if (!"10001".equals(call.get("appid"))) return fail("400", "appid错误");
        if (!Clinic.md5(call.get("stamp") + "123456").equals(call.get("sign"))) return fail("400", "签名错误");
        int n = statistics.merge(kind + "/" + call.get("pageid"), 1, Integer::sum);
        return ok(obj("count", n));
    }
}
