// Stand-in for the app's backend: the state the server keeps and the replies it computes from it.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Users, sessions and SMS codes in memory; doctors and the rest seeded from seed.json. Account and
 * home replies are here; consultations and payment are in {@link Clinic}, the medicine diary in
 * {@link Diary}, training, games and assessments in {@link Training}.
 */
public class Backend {
    /** One account: anonymous (a device session) until it logs in with a phone number. */
    public static class User {
        public final String userid;
        public String utoken;
        public String phone = "";
        public String islogin = "N";
        public String othername = "";
        public String headpic = "";
        public String maindoctor = "";
        /** the child's details for consultations */
        public String name = "";
        public String sex = "";
        public String birthday = "";
        /** the device's push token, where notifications for this user go */
        public String pushtoken = "";
        /** notices already shown on the home page, by type and day */
        public final List<String> noticesShown = new ArrayList<>();

        User(String userid, String utoken) {
            this.userid = userid;
            this.utoken = utoken;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    /** one counter for every business id (orders, consultations, plans, diary entries...) */
    final AtomicInteger nextId = new AtomicInteger(1001);
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** device id -> its anonymous user id */
    private final Map<String, String> deviceUser = new ConcurrentHashMap<>();
    /** device id -> {phone, code} of the last SMS code sent to it */
    public final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** activity id -> times its card was listed (the activity list's viewstr) */
    private final Map<String, Integer> activityViews = new ConcurrentHashMap<>();
    public final JSONObject seed;
    final StandInServer server;
    public final Clinic clinic;
    public final Diary diary;
    public final Training training;

    Backend(StandInServer server) {
        this.server = server;
        seed = loadSeed();
        server.route("patient/Loading/index", this::deviceSession);
        server.route("patient/Login/sms", this::sendSms);
        server.route("patient/Login/login", this::login);
        server.route("patient/Login/agreedoc", call -> document("用户协议", "agreedoc"));
        server.route("patient/Login/privacydoc", call -> document("隐私政策", "privacydoc"));
        server.route("patient/Login/revisitXieyi", call -> document("复诊配药购药协议", "revisitXieyi"));
        server.route("patient/Index/getIndexData", this::indexData);
        server.route("patient/Index/getDoctorLists", this::doctorLists);
        server.route("patient/Index/saveMainDoctor", this::saveMainDoctor);
        server.route("patient/Index/scan", this::scan);
        server.route("patient/index/activity", this::activities);
        server.route("patient/personal/msgpay", this::payMessages);
        server.route("patient/Personal/init", this::personalInit);
        server.route("patient/Personal/accountInfo", this::accountInfo);
        server.route("patient/Personal/saveHeadpic", this::saveHeadpic);
        server.route("patient/Personal/saveOthername", this::saveOthername);
        server.route("patient/Personal/savePhone", this::savePhone);
        server.route("patient/Register/index", this::registerPage);
        clinic = new Clinic(this);
        diary = new Diary(this);
        training = new Training(this);
    }

    private static JSONObject loadSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("standin/seed.json missing", e);
        }
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** The user a request speaks for: its userid and utoken must match a session. */
    User caller(StandInServer.Call call) {
        User u = users.get(call.get("userid"));
        return u != null && u.utoken.equals(call.get("utoken")) ? u : null;
    }

    /** The user a web page is opened for (GET ?userid=, no token). */
    User pageUser(StandInServer.Call call) {
        return users.get(call.get("userid"));
    }

    static StandInServer.Reply noSession() {
        return fail("420", "登录信息已失效，请重新登录");
    }

    static String today() {
        return day(new Date());
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A date parameter, or today when it is missing. */
    static String dateParam(StandInServer.Call call, String key) {
        String d = call.get(key);
        return d.matches("\\d{4}-\\d{2}-\\d{2}") ? d : today();
    }

    static int intParam(StandInServer.Call call, String key, int otherwise) {
        try {
            return Integer.parseInt(call.get(key).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    JSONObject doctor(String doctorid) {
        for (Object o : list(seed, "doctors")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("doctorid").equals(doctorid)) return d;
        }
        return null;
    }

    /** A doctor as the list items (DoctorInfoModel) carry it. */
    static JSONObject doctorItem(JSONObject d) {
        return obj("doctorid", d.getString("doctorid"), "did", d.getString("doctorid"), "name", d.getString("name"),
                "doctorname", d.getString("name"), "pic", d.getString("pic"), "postitle", d.getString("postitle"),
                "hospital", d.getString("hospital"), "price", d.getString("price"));
    }

    /** A small web page for the app's WebViews. */
    static StandInServer.Reply page(String title, String body) {
        return StandInServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>" + esc(title)
                + "</h3>" + body + "</body></html>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** An anonymous session for the device (a new user id and token). */
    private StandInServer.Reply deviceSession(StandInServer.Call call) {
        String device = call.get("deviceid");
        if (device.isEmpty()) return fail("400", "缺少设备号");
        User u = users.get(deviceUser.getOrDefault(device, ""));
        if (u == null || "Y".equals(u.islogin)) {
            u = new User(String.valueOf(nextUserId.getAndIncrement()), token());
            users.put(u.userid, u);
            deviceUser.put(device, u.userid);
        } else {
            u.utoken = token();
        }
        u.pushtoken = call.get("pushtoken");
        return ok(session(u));
    }

    /** The user whose IM id (the session's rongkey) this is. */
    User imUser(String imId) {
        return imId.startsWith("im") ? users.get(imId.substring(2)) : null;
    }

    private JSONObject session(User u) {
        JSONObject data = new JSONObject();
        data.put("userid", u.userid);
        data.put("utoken", u.utoken);
        data.put("islogin", u.islogin);
        data.put("rongkey", "im" + u.userid);
        data.put("rongtoken", "imtoken" + u.userid);
        return data;
    }

    /** Issues a 6-digit code for the device and phone; the SMS gateway is this log line. */
    private StandInServer.Reply sendSms(StandInServer.Call call) {
        String device = call.get("deviceid");
        String phone = call.get("username");
        if (device.isEmpty() || !phone.matches("1\\d{10}")) return fail("400", "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(device, new String[]{phone, code});
        StandInServer.log("SMS to " + phone + ": code " + code);
        return ok("短信已发送");
    }

    /** Checks the code issued to this device, then logs the phone's account in. */
    private StandInServer.Reply login(StandInServer.Call call) {
        String[] issued = smsCodes.get(call.get("deviceid"));
        if (issued == null || !issued[1].equals(call.get("smscode"))) return fail("400", "验证码错误");
        smsCodes.remove(call.get("deviceid"));
        User u = null;
        for (User known : users.values()) {
            if (issued[0].equals(known.phone)) u = known;
        }
        if (u == null) {
            User anonymous = users.get(call.get("userid"));
            u = anonymous != null && anonymous.phone.isEmpty() ? anonymous : new User(String.valueOf(nextUserId.getAndIncrement()), token());
            u.phone = issued[0];
            u.othername = "用户" + issued[0].substring(7);
            users.put(u.userid, u);
        }
        u.islogin = "Y";
        u.utoken = token();
        u.pushtoken = call.get("pushtoken");
        JSONObject data = session(u);
        data.put("usersign", "sign" + u.utoken.substring(0, 8));
        data.put("othername", u.othername);
        data.put("headpic", u.headpic);
        return ok(data);
    }

    /** The agreement texts from the seed. */
    private StandInServer.Reply document(String title, String key) {
        StringBuilder body = new StringBuilder();
        for (Object p : list(seed.getJSONObject("documents"), key)) body.append("<p>").append(esc((String) p)).append("</p>");
        return page(title, body.toString());
    }

    /** The home page, computed from the user's doctor, plan, evaluations, diary and training. */
    private StandInServer.Reply indexData(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        JSONObject data = new JSONObject(true);
        data.put("isfree", "N");
        data.put("hasdoctor", u.maindoctor.isEmpty() ? "N" : "Y");
        data.put("maindoctor", u.maindoctor);
        data.put("customrongkey", seed.getString("customrongkey"));
        JSONArray banner = new JSONArray();
        for (Object b : list(seed, "banners")) banner.add(obj("imgurl", b));
        data.put("banner", banner);

        Training.Plan plan = training.currentPlan(u);
        int evaluated = training.evaluationsDone(u);
        JSONArray todo = new JSONArray();
        JSONObject medicine = diary.todayItem(u);
        if (medicine != null) todo.add(medicine);
        if (plan != null && evaluated < 3) {
            todo.add(obj("type", "eva", "title", "评估", "content", "完成训练前的三项评估", "isfinish", "N",
                    "extra", "已完成 " + evaluated + "/3", "lists", new JSONArray()));
        }
        if (plan != null) {
            todo.add(training.gamesItem(u, today()));
            todo.add(training.sensoryItem(u, today()));
        }
        int needdo = 0;
        for (Object o : todo) if (!"Y".equals(((JSONObject) o).getString("isfinish"))) needdo++;
        String status = plan == null ? "noprn" : plan.status() == 0 ? "needpay" : evaluated < 3 ? "needeva" : "toprn";
        JSONObject advice = obj("status", status, "needdonum", needdo, "needdoarr", todo);
        if (plan != null) advice.put("payarr", clinic.payarr(plan.bill));
        data.put("advice", advice);

        Object notice = new JSONArray();
        String shown = "evaluate " + today();
        if ("needeva".equals(status) && !u.noticesShown.contains(shown)) {
            u.noticesShown.add(shown);
            notice = obj("title", "评估提醒", "content", "训练方案已开通，请先完成评估", "ids", plan.bill.busid, "type", "evaluate", "url", "");
        }
        data.put("notice", notice);
        data.put("version", obj("android", 1));
        return ok(data);
    }

    /** The doctors a user can bind as main doctor. */
    private StandInServer.Reply doctorLists(StandInServer.Call call) {
        if (caller(call) == null) return noSession();
        JSONArray a = new JSONArray();
        for (Object o : list(seed, "doctors")) a.add(doctorItem((JSONObject) o));
        return ok(a);
    }

    /** Binds the main doctor, who prescribes a training plan. */
    private StandInServer.Reply saveMainDoctor(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        return bindDoctor(u, call.get("doctorid"));
    }

    private StandInServer.Reply bindDoctor(User u, String doctorid) {
        JSONObject d = doctor(doctorid);
        if (d == null) return fail("400", "医生不存在");
        u.maindoctor = doctorid;
        training.prescribe(u, d);
        // CbtiPresenter parses data as the bound doctor (DoctorInfoModel)
        return ok(doctorItem(d));
    }

    /** A scanned QR code: a doctor id, or a URL whose last part is one. */
    private StandInServer.Reply scan(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        String content = call.get("content").trim();
        String id = content.replaceAll("^.*?(\\d+)\\D*$", "$1");
        if (!id.matches("\\d+")) return fail("400", "无法识别的二维码");
        return bindDoctor(u, id);
    }

    /** The activity announcements; each listing counts as a view. */
    private StandInServer.Reply activities(StandInServer.Call call) {
        if (caller(call) == null) return noSession();
        JSONArray a = new JSONArray();
        String today = today();
        for (Object o : list(seed, "activities")) {
            JSONObject act = (JSONObject) o;
            int views = activityViews.merge(act.getString("id"), 1, Integer::sum) + act.getIntValue("views");
            String open = today.compareTo(act.getString("enddate")) <= 0 ? "Y" : "N";
            a.add(obj("title", act.getString("title"), "viewstr", views + "人浏览", "status", open, "imgurl", act.getString("imgurl")));
        }
        return ok(a);
    }

    /** One payment message per bill of the user, paid or not. */
    private StandInServer.Reply payMessages(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        JSONArray a = new JSONArray();
        for (Clinic.Bill b : clinic.bills(u)) {
            a.add(obj("title", b.title, "content", (b.paid ? "已支付 ¥ " : "待支付 ¥ ") + b.due(), "sendtimes", b.createtime,
                    "ispay", b.paid ? "Y" : "N", "extra", clinic.payarr(b)));
        }
        return ok(a);
    }

    /** The "my" page summary. */
    private StandInServer.Reply personalInit(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        Training.Plan plan = training.currentPlan(u);
        StringBuilder evaids = new StringBuilder();
        for (Object s : list(seed, "scales")) evaids.append(evaids.length() == 0 ? "" : ",").append(((JSONObject) s).getString("eva_id"));
        JSONObject data = new JSONObject(true);
        data.put("tag", u.phone.isEmpty() ? "未绑定手机号" : u.phone.substring(0, 3) + "****" + u.phone.substring(7));
        data.put("evaids", evaids.toString());
        data.put("doctorid", u.maindoctor);
        data.put("othername", u.othername.isEmpty() ? "游客" : u.othername);
        data.put("headpic", u.headpic);
        data.put("prnenddate", plan == null ? "" : plan.enddate());
        data.put("registeredurl", server.base() + "/patient/Register/index?userid=" + u.userid);
        data.put("isfree", "N");
        data.put("isshow", "Y");
        return ok(data);
    }

    /** The registration page (registeredurl): the doctors and the days they see patients. */
    private StandInServer.Reply registerPage(StandInServer.Call call) {
        StringBuilder body = new StringBuilder("<ul>");
        for (Object o : list(seed, "doctors")) {
            JSONObject d = (JSONObject) o;
            body.append("<li>").append(esc(d.getString("name"))).append(" ").append(esc(d.getString("postitle")))
                    .append(" · ").append(esc(d.getString("hospital"))).append(" · 出诊: ").append(esc(Clinic.workdays(d))).append("</li>");
        }
        return page("预约挂号", body.append("</ul>").toString());
    }

    /** Account info. */
    private StandInServer.Reply accountInfo(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        return ok(obj("headpic", u.headpic, "othername", u.othername, "username", u.phone));
    }

    /** A new avatar (multipart "pic"), kept and served back. */
    private StandInServer.Reply saveHeadpic(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        List<byte[]> pics = call.files.get("pic");
        if (pics == null || pics.isEmpty() || pics.get(0).length == 0) return fail("400", "请选择图片");
        u.headpic = server.store("head" + u.userid + "-" + nextId.getAndIncrement() + ".jpg", pics.get(0));
        return ok(obj("headpic", u.headpic));
    }

    /** A new nickname. */
    private StandInServer.Reply saveOthername(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        String name = call.get("content").trim();
        if (name.isEmpty() || name.length() > 16) return fail("400", "昵称需为1到16个字");
        u.othername = name;
        return ok("修改昵称成功");
    }

    /** Binds the phone the SMS code was sent to for this device; answers a new utoken. */
    private StandInServer.Reply savePhone(StandInServer.Call call) {
        User u = caller(call);
        if (u == null) return noSession();
        String[] issued = smsCodes.get(call.get("deviceid"));
        if (issued == null || !issued[1].equals(call.get("smscode"))) return fail("400", "验证码错误");
        for (User known : users.values()) {
            if (known != u && issued[0].equals(known.phone)) return fail("400", "该手机号已被其他账号绑定");
        }
        smsCodes.remove(call.get("deviceid"));
        u.phone = issued[0];
        u.utoken = token();
        return ok(u.utoken);
    }

    static JSONArray list(JSONObject seed, String key) {
        JSONArray a = seed == null ? null : seed.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }
}
