// Stand-in for the app's backend: doctors, consultations, payment and revisit dispensing.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.doctorItem;
import static standin.Backend.list;
import static standin.Backend.noSession;
import static standin.Backend.now;
import static standin.Backend.obj;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/** Online doctors, image-text and telephone consultations, bills and orders, revisit dispensing. */
public class Clinic {
    /** Something a user owes money for: a training plan, a consultation, a registration or medicine. */
    public static class Bill {
        public final String busid;
        public final String userid;
        public final String title;
        public final String buytype1;
        public final String buytype2;
        public final int price;
        public final int favour;
        public final String createtime = now();
        public final String doctorid;
        public boolean paid;
        /** the business was cancelled: nothing is due any more */
        public boolean closed;

        Bill(String busid, String userid, String title, String buytype1, String buytype2, int price, int favour, String doctorid) {
            this.busid = busid;
            this.userid = userid;
            this.title = title;
            this.buytype1 = buytype1;
            this.buytype2 = buytype2;
            this.price = price;
            this.favour = Math.min(favour, price);
            this.doctorid = doctorid;
        }

        int due() {
            return price - favour;
        }
    }

    /** A quoted order for a bill (Vip/payment), paid by Vip/clinicpay. */
    static class Order {
        final String orderid;
        final Bill bill;
        String payway = "";

        Order(String orderid, Bill bill) {
            this.orderid = orderid;
            this.bill = bill;
        }
    }

    /** A telephone consultation: status C cancelled, P to pay, Y booked, W finished. */
    static class Appoint {
        final Bill bill;
        final String appointid;
        final String calldate;
        final List<String> symptom;
        final String content;
        final List<String> pics;
        String status = "P";

        Appoint(Bill bill, String appointid, String calldate, List<String> symptom, String content, List<String> pics) {
            this.bill = bill;
            this.appointid = appointid;
            this.calldate = calldate;
            this.symptom = symptom;
            this.content = content;
            this.pics = pics;
        }
    }

    /** A paid image-text consultation: three rounds of questions to one doctor. */
    static class Imgtext {
        final Bill bill;
        int rounds = 3;
        final List<JSONObject> chat = new ArrayList<>();

        Imgtext(Bill bill) {
            this.bill = bill;
        }
    }

    /** One revisit (复诊配药): record, registration fee, the doctor's call, prescription, delivery. */
    public static class Revisit {
        public final String revisitid;
        public final String userid;
        public final String doctorid;
        final String time = now();
        public JSONObject basic = new JSONObject();
        public JSONArray clinicpic = new JSONArray(), hospitalpic = new JSONArray(), inspectpic = new JSONArray();
        public JSONArray medical = new JSONArray();
        public Bill registration;
        public Bill medicine;
        public boolean rung;
        public JSONObject address;

        Revisit(String revisitid, String userid, String doctorid) {
            this.revisitid = revisitid;
            this.userid = userid;
            this.doctorid = doctorid;
        }

        public String stage() {
            if (registration == null || !registration.paid) return "1";
            if (!rung) return "2";
            return medicine != null && medicine.paid ? "4" : "3";
        }
    }

    private final Backend backend;
    /** busid -> bill */
    public final Map<String, Bill> bills = new ConcurrentHashMap<>();
    /** orderid (the orderdata the app sends back) -> order */
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** busid -> telephone consultation */
    private final Map<String, Appoint> appoints = new ConcurrentHashMap<>();
    /** orderdata of a checked slot -> {userid, appointid} */
    private final Map<String, String[]> slotOrders = new ConcurrentHashMap<>();
    /** userid + "/" + doctorid -> the image-text consultations, oldest first */
    private final Map<String, List<Imgtext>> imgtexts = new ConcurrentHashMap<>();
    /** picid -> picture URL of consultation uploads */
    private final Map<String, String> pictures = new ConcurrentHashMap<>();
    /** userid -> revisit doctor id */
    public final Map<String, String> revisitDoctor = new ConcurrentHashMap<>();
    /** revisitid -> revisit; userid -> its revisits */
    public final Map<String, Revisit> revisits = new ConcurrentHashMap<>();
    /** userid -> delivery address */
    private final Map<String, JSONObject> addresses = new ConcurrentHashMap<>();

    Clinic(Backend backend) {
        this.backend = backend;
        StandInServer s = backend.server;
        s.route("patient/Online/getDoctorLists", this::onlineDoctors);
        s.route("patient/Online/searchDoctorLists", this::searchDoctors);
        s.route("patient/Online/getDoctorInfo", this::doctorInfo);
        s.route("patient/Imgtext/intoChatroom", this::intoChatroom);
        s.route("patient/Imgtext/getChatRecord", this::chatRecord);
        s.route("patient/Imgtext/getPokeStatus", this::pokeStatus);
        s.route("im/deliver", this::imDelivered);
        s.route("patient/Personal/imgtext", this::myImgtexts);
        s.route("patient/Personal/appoint", this::myAppoints);
        s.route("patient/Appoint/queryUserInfo", this::queryUserInfo);
        s.route("patient/Appoint/saveUserInfo", this::saveUserInfo);
        s.route("patient/Appoint/appointList", this::appointList);
        s.route("patient/Appoint/checkIsAllow", this::checkIsAllow);
        s.route("patient/Appoint/uploadImageFile", this::uploadPhotos);
        s.route("patient/Visit/uploadImageFile", this::uploadPhotos);
        s.route("patient/Appoint/createOrder", this::createAppoint);
        s.route("patient/Appoint/orderInfo", this::appointInfo);
        s.route("patient/Appoint/cancelOrder", this::cancelAppoint);
        s.route("patient/Vip/payment", this::payment);
        s.route("patient/Vip/clinicpay", this::clinicpay);
        s.route("patient/Revisit/indexFourOne", this::revisitIndex);
        s.route("patient/Revisit/getDoctorList", this::revisitDoctors);
        s.route("patient/Revisit/saveDoctorFourOne", this::saveRevisitDoctor);
        s.route("patient/Revisit/initFourOne", this::revisitStage);
        s.route("patient/Revisit/infoFourOne", this::revisitInfo);
        s.route("patient/Revisit/uploadImageFile", this::revisitUpload);
        s.route("patient/Revisit/cancelFile", this::revisitCancelFile);
        s.route("patient/Revisit/saveInfoFourOne", this::saveRevisitInfo);
        s.route("patient/Revisit/waitDoctorRing", this::waitDoctorRing);
        s.route("patient/Revisit/costPrescribeFourOne", this::prescription);
        s.route("patient/Revisit/getAddress", this::getAddress);
        s.route("patient/Revisit/mallArea", this::mallArea);
        s.route("patient/Revisit/saveAddress", this::saveAddress);
        s.route("patient/Revisit/revisitSendImageText", this::revisitSendImageText);
        s.route("patient/Revisit/sendPrescribeDetail", this::delivery);
        s.route("patient/Revisit/doctorPescribeOrderList", this::revisitOrders);
    }

    Bill newBill(Backend.User u, String title, String buytype1, String buytype2, int price, int favour, String doctorid) {
        Bill b = new Bill(String.valueOf(backend.nextId.getAndIncrement()), u.userid, title, buytype1, buytype2, price, favour, doctorid);
        bills.put(b.busid, b);
        return b;
    }

    public List<Bill> bills(Backend.User u) {
        List<Bill> mine = new ArrayList<>();
        for (Bill b : bills.values()) if (b.userid.equals(u.userid) && !b.closed) mine.add(b);
        mine.sort((a, b) -> Integer.compare(Integer.parseInt(a.busid), Integer.parseInt(b.busid)));
        return mine;
    }

    /** The payment fields (advice.payarr, msgpay extra, TrainingModel payarr) of a bill. */
    JSONObject payarr(Bill b) {
        return obj("amount", String.valueOf(b.price), "favour", String.valueOf(b.favour), "couponid", "0",
                "buytype1", b.buytype1, "buytype2", b.buytype2, "extra", obj("busid", b.busid));
    }

    static int price(JSONObject doctor, String key) {
        String p = doctor.getString(key);
        return p == null || p.isEmpty() ? 0 : Integer.parseInt(p);
    }

    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** The doctor's weekly schedule ("schedule": 7 strings of a/p/w for am, pm, evening). */
    static String workdays(JSONObject d) {
        StringBuilder sb = new StringBuilder();
        JSONArray schedule = list(d, "schedule");
        for (int i = 0; i < schedule.size() && i < 7; i++) {
            if (!schedule.getString(i).isEmpty()) sb.append(sb.length() == 0 ? "" : "、").append(WEEK[i]);
        }
        return sb.length() == 0 ? "暂无" : sb.toString();
    }

    // ---- doctors ----

    private JSONObject service(String isopen, String tip, String pocket) {
        return obj("isopen", isopen, "tipconent", tip, "pocket", pocket);
    }

    /** Doctors in pages of five after maxid, and the caller's main doctor. */
    private StandInServer.Reply onlineDoctors(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        int after = Backend.intParam(call, "maxid", 0);
        JSONArray result = new JSONArray();
        String maxid = String.valueOf(after);
        for (Object o : list(backend.seed, "doctors")) {
            JSONObject d = (JSONObject) o;
            int id = d.getIntValue("doctorid");
            if (id > after && result.size() < 5) {
                result.add(doctorItem(d));
                maxid = String.valueOf(id);
            }
        }
        JSONObject data = obj("doctors", obj("result", result, "maxid", maxid));
        JSONObject mine = backend.doctor(u.maindoctor);
        if (mine != null) {
            JSONObject md = doctorItem(mine);
            boolean img = "Y".equals(mine.getString("imgtext"));
            boolean tel = "Y".equals(mine.getString("appoint"));
            boolean visit = "Y".equals(mine.getString("visit"));
            JSONObject isimgtext = service(img ? "Y" : "N", img ? "图文咨询 " + mine.getString("price") + "元/3个来回" : "医生暂未开通图文咨询", mine.getString("price"));
            isimgtext.put("imgtextpocket", mine.getString("price"));
            isimgtext.put("imgtextfavour", "0");
            md.put("isimgtext", isimgtext);
            md.put("isappoint", service(tel ? "Y" : "N", tel ? "电话咨询 " + mine.getString("phoneprice") + "元/次" : "医生暂未开通电话咨询", mine.getString("phoneprice")));
            md.put("isvisit", service(visit ? "Y" : "N", visit ? "线下门诊" : "医生暂未开通线下门诊", "0"));
            data.put("mydoctor", md);
        } else {
            data.put("mydoctor", new JSONObject());
        }
        int consults = 0;
        for (List<Imgtext> l : imgtexts.values()) for (Imgtext t : l) if (t.bill.userid.equals(u.userid)) consults++;
        for (Appoint a : appoints.values()) if (a.bill.userid.equals(u.userid)) consults++;
        data.put("consult", String.valueOf(consults));
        int open = 0;
        for (Revisit r : revisits.values()) if (r.userid.equals(u.userid) && !"4".equals(r.stage())) open++;
        data.put("revisit", String.valueOf(open));
        return ok(data);
    }

    /** Doctors whose name, hospital, title or intro contains the text sent. */
    private StandInServer.Reply searchDoctors(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        String text = call.get("content").trim();
        JSONArray hot = new JSONArray(), lists = new JSONArray();
        for (Object o : list(backend.seed, "doctors")) {
            JSONObject d = (JSONObject) o;
            if ("Y".equals(d.getString("hot"))) hot.add(doctorItem(d));
            String all = d.getString("name") + d.getString("hospital") + d.getString("postitle") + d.getString("intro");
            if (!text.isEmpty() && all.contains(text)) lists.add(doctorItem(d));
        }
        String status = text.isEmpty() ? "0" : lists.isEmpty() ? "1" : "2";
        return ok(obj("status", status, "hot", hot, "lists", lists));
    }

    /** A doctor's profile, weekly schedule and services. */
    private StandInServer.Reply doctorInfo(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        JSONObject d = backend.doctor(call.get("doctorid"));
        if (d == null) return fail("400", "医生不存在");
        JSONArray section = new JSONArray();
        JSONArray schedule = list(d, "schedule");
        for (int i = 0; i < 7; i++) {
            String s = i < schedule.size() ? schedule.getString(i) : "";
            section.add(obj("am", s.contains("a"), "pm", s.contains("p"), "wm", s.contains("w")));
        }
        JSONObject info = obj("pic", d.getString("pic"), "name", d.getString("name"), "hospital", d.getString("hospital"),
                "postitle", d.getString("postitle"), "per_intro", d.getString("intro"), "section", section);
        JSONArray inquiry = new JSONArray();
        inquiry.add(inquiry("imgtext", d.getString("imgtext"), "图文咨询", "3个来回，医生文字解答", d.getString("price"), d));
        inquiry.add(inquiry("appoint", d.getString("appoint"), "电话咨询", "预约时间，医生来电", d.getString("phoneprice"), d));
        inquiry.add(inquiry("visit", d.getString("visit"), "线下门诊", "到院面诊", "0", d));
        JSONArray privilege = new JSONArray();
        if ("Y".equals(d.getString("revisit"))) privilege.add(inquiry("revisit", "Y", "复诊配药", "在线复诊，送药到家", d.getString("revisitprice"), d));
        return ok(obj("info", info, "inquiry", inquiry, "privilege", privilege, "videos", new JSONArray(),
                "servicedesc", "出诊: " + workdays(d) + " · " + d.getString("hospital")));
    }

    private JSONObject inquiry(String type, String status, String title, String subtitle, String price, JSONObject d) {
        return obj("status", "Y".equals(status) ? "Y" : "N", "type", type, "title", title, "subtitle", subtitle,
                "price", price, "market", price, "adpic", "",
                "extra", obj("doctorunquid", d.getString("doctorid"), "pocket", price, "favour", "0"));
    }

    // ---- image-text consultations ----

    private List<Imgtext> imgtexts(Backend.User u, String doctorid) {
        return imgtexts.computeIfAbsent(u.userid + "/" + doctorid, k -> new ArrayList<>());
    }

    /** The consultation the user can still ask in, if any. */
    private Imgtext openImgtext(Backend.User u, String doctorid) {
        for (Imgtext t : imgtexts(u, doctorid)) if (t.bill.paid && t.rounds > 0) return t;
        return null;
    }

    /** Entering the chat with a doctor: may the user send (a paid consultation with rounds left)? */
    private StandInServer.Reply intoChatroom(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject d = backend.doctor(call.get("doctorid"));
        if (d == null) return fail("400", "医生不存在");
        Imgtext open = openImgtext(u, d.getString("doctorid"));
        JSONObject data = obj("patientpic", u.headpic, "patientname", u.othername,
                "isgag", open != null ? "Y" : "N", "issend", open != null ? "Y" : "N",
                "pocket", d.getString("price"), "favour", "0",
                "buytips", open != null ? "本次咨询还可提问" + open.rounds + "次" : "购买图文咨询后可向医生提问",
                "doctorid", d.getIntValue("doctorid"));
        JSONObject main = backend.doctor(u.maindoctor);
        data.put("tagtips", main == null || main == d ? "" : obj("content", "您的主治医生是" + main.getString("name") + "，点击查看", "maindoctor", u.maindoctor).toJSONString());
        return ok(data);
    }

    /** The chat record with a doctor, twenty messages a page from the newest; answers the page to ask next. */
    private StandInServer.Reply chatRecord(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        List<JSONObject> all = new ArrayList<>();
        for (Imgtext t : imgtexts(u, call.get("doctorid"))) all.addAll(t.chat);
        int page = Math.max(1, Backend.intParam(call, "page", 1));
        int end = Math.max(0, all.size() - (page - 1) * 20);
        JSONArray chatlist = new JSONArray();
        chatlist.addAll(all.subList(Math.max(0, end - 20), end));
        return ok(obj("page", String.valueOf(page + 1), "chatlist", chatlist));
    }

    /** Before each message: may the user still send? Each message uses up one round. */
    private StandInServer.Reply pokeStatus(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Imgtext open = openImgtext(u, call.get("doctorid"));
        if (open == null) return ok("N");
        open.rounds--;
        return ok("Y");
    }

    /**
     * The IM service hands over each message it delivers (sender's IM id, receiver, text or picture,
     * time in seconds): a user's message to a doctor joins the record of their newest paid consultation.
     */
    private StandInServer.Reply imDelivered(StandInServer.Call call) {
        Backend.User u = backend.imUser(call.get("sender"));
        JSONObject d = backend.doctor(call.get("receiver"));
        if (u == null || d == null) return fail("400", "收件人不存在");
        Imgtext last = null;
        for (Imgtext t : imgtexts(u, d.getString("doctorid"))) if (t.bill.paid) last = t;
        if (last == null) return fail("400", "没有进行中的咨询");
        long sendTime = Long.parseLong(call.get("time")) * 1000;
        List<byte[]> image = call.files.get("image");
        JSONObject row = message("right", image == null ? "TIMTextElem" : "TIMImageElem", image == null ? call.get("text") : "", u.headpic, sendTime);
        if (image != null) row.put("imageUrl", backend.server.store("chat" + u.userid + "-" + sendTime + ".jpg", image.get(0)));
        last.chat.add(row);
        return ok("");
    }

    private static JSONObject message(String position, String msgtype, String content, String headpic, long sendTime) {
        return obj("position", position, "msgtype", msgtype, "content", content, "imageUrl", "", "headpic", headpic,
                "isShowTime", "Y", "time", now(), "sendTime", sendTime);
    }

    /** The user's image-text consultations. */
    private StandInServer.Reply myImgtexts(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray a = new JSONArray();
        for (Map.Entry<String, List<Imgtext>> e : imgtexts.entrySet()) {
            if (!e.getKey().startsWith(u.userid + "/")) continue;
            for (Imgtext t : e.getValue()) {
                if (!t.bill.paid) continue;
                JSONObject d = backend.doctor(t.bill.doctorid);
                a.add(obj("doctorid", d.getString("doctorid"), "doctorname", d.getString("name"), "doctorpic", d.getString("pic"),
                        "hospital", d.getString("hospital"), "postitle", d.getString("postitle"), "ordertime", t.bill.createtime,
                        "orderprice", t.bill.due() + "元"));
            }
        }
        return ok(a);
    }

    // ---- telephone consultations ----

    /** The child's details for consultations. */
    private StandInServer.Reply queryUserInfo(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        return ok(obj("name", u.name, "sex", u.sex, "birthday", u.birthday));
    }

    /** Saves the child's name, gender and birth month ("yyyy年MM月"). */
    private StandInServer.Reply saveUserInfo(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        String name = call.get("name").trim();
        if (name.isEmpty()) return fail("400", "请填写姓名");
        if (!call.get("birthday").matches("\\d{4}年\\d{1,2}月")) return fail("400", "请选择出生年月");
        u.name = name;
        u.sex = call.get("gender");
        u.birthday = call.get("birthday");
        return ok("保存成功");
    }

    private static String age(String birthday) {
        if (!birthday.matches("\\d{4}年\\d{1,2}月.*")) return "";
        Calendar c = Calendar.getInstance();
        int months = (c.get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4))) * 12 + c.get(Calendar.MONTH) + 1
                - Integer.parseInt(birthday.substring(5, birthday.indexOf('月')));
        return Math.max(0, months / 12) + "岁";
    }

    /** The slot an appointid names: doctorid-yyyyMMdd-index; null if it is no slot of a doctor with calls. */
    private String[] slot(String appointid) {
        String[] p = appointid.split("-");
        if (p.length != 3) return null;
        JSONObject d = backend.doctor(p[0]);
        JSONArray times = list(backend.seed, "teltimes");
        if (d == null || !"Y".equals(d.getString("appoint")) || !p[2].matches("\\d+") || Integer.parseInt(p[2]) >= times.size()) return null;
        try {
            Date day = new SimpleDateFormat("yyyyMMdd").parse(p[1]);
            return new String[]{p[0], Backend.day(day), times.getString(Integer.parseInt(p[2]))};
        } catch (ParseException e) {
            return null;
        }
    }

    private boolean taken(String appointid) {
        for (Appoint a : appoints.values()) if (a.appointid.equals(appointid) && !"C".equals(a.status)) return true;
        return false;
    }

    /** The doctor's call slots for the next seven days, free ones allowed. */
    private StandInServer.Reply appointList(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject d = backend.doctor(call.get("doctorid"));
        if (d == null || !"Y".equals(d.getString("appoint"))) return fail("400", "医生暂时未开通此服务");
        JSONArray days = new JSONArray();
        Calendar c = Calendar.getInstance();
        JSONArray times = list(backend.seed, "teltimes");
        JSONArray schedule = list(d, "schedule");
        for (int i = 1; i <= 7; i++) {
            c.add(Calendar.DATE, 1);
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            if (weekday >= schedule.size() || schedule.getString(weekday).isEmpty()) continue;
            String ymd = new SimpleDateFormat("yyyyMMdd").format(c.getTime());
            JSONArray teldata = new JSONArray();
            for (int t = 0; t < times.size(); t++) {
                String id = d.getString("doctorid") + "-" + ymd + "-" + t;
                teldata.add(obj("teltime", times.getString(t), "appointid", id, "allow", taken(id) ? "N" : "Y"));
            }
            JSONArray day = new JSONArray();
            day.add(obj("teldate", WEEK[weekday], "calldate", Backend.day(c.getTime()), "teldata", teldata));
            days.add(day);
        }
        JSONObject doctor = doctorItem(d);
        doctor.put("price", d.getString("phoneprice"));
        return ok(obj("msg", "success", "doctor", doctor, "appoint", days, "mobile", u.phone,
                "address", d.getString("hospital"), "notice", list(backend.seed, "telnotice")));
    }

    /** Checks a slot is free and quotes it; the orderdata is handed back by the booking. */
    private StandInServer.Reply checkIsAllow(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        String[] slot = slot(call.get("appointid"));
        if (slot == null) return fail("400", "预约时间不存在");
        if (taken(call.get("appointid"))) return fail("400", "该时间已被预约，请选择其他时间");
        JSONObject d = backend.doctor(slot[0]);
        String orderdata = "slot" + backend.nextId.getAndIncrement();
        slotOrders.put(orderdata, new String[]{u.userid, call.get("appointid")});
        JSONArray symptom = new JSONArray();
        for (Object s : list(backend.seed, "symptoms")) symptom.add(obj("name", s, "status", ""));
        return ok(obj("orderinfo", obj("appointid", call.get("appointid"), "calldate", slot[1] + " " + slot[2], "length", "15分钟",
                        "price", d.getString("phoneprice"), "address", d.getString("hospital"), "favour", "0"),
                "orderdata", orderdata, "userinfo", obj("name", u.name, "sex", u.sex, "age", age(u.birthday)), "symptom", symptom));
    }

    /** Consultation photos (multipart photo[]), each kept with a picid. */
    private StandInServer.Reply uploadPhotos(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray ids = new JSONArray();
        for (Map.Entry<String, List<byte[]>> e : call.files.entrySet()) {
            for (byte[] pic : e.getValue()) {
                String picid = String.valueOf(backend.nextId.getAndIncrement());
                pictures.put(picid, backend.server.store("photo" + picid + ".jpg", pic));
                ids.add(obj("picid", picid));
            }
        }
        if (ids.isEmpty()) return fail("400", "请选择图片");
        return ok(ids);
    }

    /** Books the checked slot as a telephone consultation, to be paid. */
    private StandInServer.Reply createAppoint(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        String[] pending = slotOrders.get(call.get("orderdata"));
        if (pending == null || !pending[0].equals(u.userid)) return fail("400", "订单已失效，请重新选择时间");
        if (taken(pending[1])) return fail("400", "该时间已被预约，请选择其他时间");
        if (u.name.isEmpty()) return fail("400", "请完善个人信息");
        List<String> symptom = JSON.parseArray(call.get("symptom").isEmpty() ? "[]" : call.get("symptom"), String.class);
        if (symptom.isEmpty()) return fail("400", "请选择症状");
        List<String> pics = new ArrayList<>();
        for (String id : JSON.parseArray(call.get("pics").isEmpty() || "null".equals(call.get("pics")) ? "[]" : call.get("pics"), String.class)) {
            if (pictures.containsKey(id)) pics.add(pictures.get(id));
        }
        String[] slot = slot(pending[1]);
        JSONObject d = backend.doctor(slot[0]);
        Bill bill = newBill(u, "电话咨询-" + d.getString("name"), "ZX", "ZX_2", price(d, "phoneprice"), 0, slot[0]);
        appoints.put(bill.busid, new Appoint(bill, pending[1], slot[1] + " " + slot[2], symptom, call.get("content"), pics));
        slotOrders.remove(call.get("orderdata"));
        return ok(obj("busid", bill.busid));
    }

    private static final Map<String, String> APPOINT_STATUS = Map.of("P", "待支付", "C", "已取消", "Y", "预约成功", "W", "已结束");

    /** An appointment whose call time has passed is finished. */
    private String status(Appoint a) {
        if ("Y".equals(a.status) && a.calldate.substring(0, 10).compareTo(Backend.today()) < 0) a.status = "W";
        return a.status;
    }

    /** The user's telephone consultations. */
    private StandInServer.Reply myAppoints(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray a = new JSONArray();
        for (Appoint ap : appoints.values()) {
            if (!ap.bill.userid.equals(u.userid)) continue;
            JSONObject d = backend.doctor(ap.bill.doctorid);
            a.add(obj("busid", ap.bill.busid, "doctorpic", d.getString("pic"), "doctorname", d.getString("name"),
                    "doctortime", ap.calldate, "orderprice", ap.bill.due() + "元", "status", APPOINT_STATUS.get(status(ap)),
                    "ordertime", ap.bill.createtime, "hospital", d.getString("hospital"), "postitle", d.getString("postitle")));
        }
        return ok(a);
    }

    private Appoint myAppoint(Backend.User u, String busid) {
        Appoint a = appoints.get(busid);
        return a != null && a.bill.userid.equals(u.userid) ? a : null;
    }

    /** One telephone consultation. */
    private StandInServer.Reply appointInfo(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Appoint a = myAppoint(u, call.get("busid"));
        if (a == null) return fail("400", "订单不存在");
        JSONObject d = backend.doctor(a.bill.doctorid);
        String status = status(a);
        String desc = "P".equals(status) ? "请尽快支付，超时订单将取消" : "Y".equals(status) ? "医生将在预约时间来电，请保持电话畅通"
                : "C".equals(status) ? "订单已取消" : "咨询已结束";
        JSONObject pics = obj("picurl", a.pics);
        return ok(obj("status", status, "desc", desc, "revisitid", "", "first", new JSONArray(), "second", new JSONArray(),
                "calldate", a.calldate, "length", "15分钟", "price", String.valueOf(a.bill.price), "symptom", String.join("、", a.symptom),
                "otherdesc", a.content, "pics", pics, "doctorname", d.getString("name"), "doctorpic", d.getString("pic"),
                "doctorpostitle", d.getString("postitle"), "doctorhospital", d.getString("hospital"), "doctorid", d.getString("doctorid"),
                "address", d.getString("hospital"), "favour", String.valueOf(a.bill.favour)));
    }

    /** Cancels a booked or unpaid consultation (the slot becomes free again). */
    private StandInServer.Reply cancelAppoint(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Appoint a = myAppoint(u, call.get("busid"));
        if (a == null) return fail("400", "订单不存在");
        String status = status(a);
        if (!"P".equals(status) && !"Y".equals(status)) return fail("400", "该订单不能取消");
        a.status = "C";
        a.bill.closed = true;
        return ok("取消成功");
    }

    // ---- payment ----

    /** The bill a payment request is for: found by extra.busid, or a new image-text consultation (ZX_4). */
    private Bill billFor(Backend.User u, StandInServer.Call call) {
        JSONObject extra;
        try {
            extra = JSON.parseObject(call.get("extra").isEmpty() ? "{}" : call.get("extra"));
        } catch (RuntimeException e) {
            extra = new JSONObject();
        }
        Bill known = bills.get(String.valueOf(extra.getString("busid")));
        if (known != null) return known.userid.equals(u.userid) && !known.closed ? known : null;
        if ("ZX_4".equals(call.get("buytype2"))) {
            JSONObject d = backend.doctor(extra.getString("doctorid"));
            if (d == null || !"Y".equals(d.getString("imgtext"))) return null;
            for (Imgtext t : imgtexts(u, d.getString("doctorid"))) if (!t.bill.paid) return t.bill;
            Bill b = newBill(u, "图文咨询-" + d.getString("name"), "ZX", "ZX_4", price(d, "price"), 0, d.getString("doctorid"));
            imgtexts(u, d.getString("doctorid")).add(new Imgtext(b));
            return b;
        }
        return null;
    }

    /** Quotes an order for the bill the request names; code 203 when there is no such business. */
    private StandInServer.Reply payment(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Bill b = billFor(u, call);
        if (b == null) return fail("203", "训练业务不存在");
        if (b.paid) return fail("400", "该订单已支付");
        Order o = new Order(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + backend.nextId.getAndIncrement(), b);
        orders.put(o.orderid, o);
        return ok(obj("orderinfo", obj("ordername", b.title, "orderid", o.orderid, "amount", "¥ " + b.price,
                "pocket", "¥ " + b.due(), "favour", "¥ " + b.favour, "coupon", "暂无可用优惠券", "orderdata", o.orderid)));
    }

    /** Pays an order: "free" only when nothing is due; wxpay/alipay hand back the SDK's paydata. */
    private StandInServer.Reply clinicpay(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Order o = orders.get(call.get("orderdata"));
        if (o == null || !o.bill.userid.equals(u.userid)) return fail("400", "订单不存在");
        if (o.bill.paid) return fail("400", "该订单已支付");
        String way = call.get("payway");
        o.payway = way;
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        switch (way) {
            case "free":
                if (o.bill.due() != 0) return fail("400", "该订单需要支付");
                paid(o.bill);
                return ok(obj("paydata", "ZX_4".equals(o.bill.buytype2) ? o.bill.doctorid : o.orderid));
            case "wxpay":
                // The partnerid is fixed and the prepayid is built from the order id. The sign is
                // the upper-case MD5 of these fields' JSON text. In WeChat Pay, the prepayid comes
                // from its unified-order API, and the sign is computed over the sorted key=value
                // pairs joined by & with the merchant key appended.
                JSONObject wx = obj("partnerid", "1900000109", "prepayid", "wx" + o.orderid, "package", "Sign=WXPay",
                        "noncestr", md5(o.orderid + stamp).substring(0, 16), "timestamp", stamp);
                wx.put("sign", md5(wx.toJSONString()).toUpperCase());
                return ok(obj("paydata", wx.toJSONString()));
            case "alipay":
                String content = obj("out_trade_no", o.orderid, "total_amount", String.valueOf(o.bill.due()), "subject", o.bill.title).toJSONString();
                // The app_id is fixed, biz_content is inserted without URL encoding, and sign is
                // an MD5 of the content and timestamp. A real Alipay app-pay order string has
                // URL-encoded values and an RSA or RSA2 signature made with the merchant's private
                // key, named by sign_type.
                return ok(obj("paydata", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + stamp
                        + "&biz_content=" + content + "&sign=" + md5(content + stamp)));
            default:
                return fail("222", "余额不足");
        }
    }

    /** A bill is paid: its business moves on. */
    private void paid(Bill b) {
        b.paid = true;
        Appoint a = appoints.get(b.busid);
        if (a != null && "P".equals(a.status)) a.status = "Y";
        for (List<Imgtext> l : imgtexts.values()) {
            for (Imgtext t : l) {
                if (t.bill == b) {
                    JSONObject d = backend.doctor(b.doctorid);
                    t.chat.add(message("middle", "imgtext:open", "您已购买图文咨询，可向医生提问3次", "", System.currentTimeMillis()));
                    t.chat.add(message("left", "TIMTextElem", "您好，我是" + d.getString("name") + "，请描述孩子的情况。", d.getString("pic"), System.currentTimeMillis()));
                }
            }
        }
        backend.training.paid(b);
        StandInServer.log("paid " + b.title + " (" + b.busid + ")");
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- revisit dispensing ----

    private Revisit latestRevisit(Backend.User u) {
        Revisit latest = null;
        for (Revisit r : revisits.values()) {
            if (r.userid.equals(u.userid) && (latest == null || Integer.parseInt(r.revisitid) > Integer.parseInt(latest.revisitid))) latest = r;
        }
        return latest;
    }

    private Revisit myRevisit(Backend.User u, String revisitid) {
        Revisit r = revisits.get(revisitid);
        return r != null && r.userid.equals(u.userid) ? r : null;
    }

    /** The revisit page: the revisit doctor and the stage of the latest revisit. */
    private StandInServer.Reply revisitIndex(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject d = backend.doctor(revisitDoctor.getOrDefault(u.userid, ""));
        Revisit r = latestRevisit(u);
        if (r != null && "4".equals(r.stage())) r = null;
        JSONObject data = obj("hasdoctor", d == null ? "N" : "Y", "tips", "", "stage", r == null ? "1" : r.stage(),
                "revisitid", r == null ? "" : r.revisitid, "remark", r == null ? "" : "复诊进行中，请按步骤完成",
                "reminder", list(backend.seed, "revisitreminder"));
        data.put("doctorinfo", d == null ? new JSONObject() : obj("avatar", d.getString("pic"), "name", d.getString("name"),
                "postitle", d.getString("postitle"), "content", "挂号费 " + d.getString("revisitprice") + " 元，医生电话复诊后开具处方"));
        return ok(data);
    }

    /** The doctors who do revisits. */
    private StandInServer.Reply revisitDoctors(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        JSONArray a = new JSONArray();
        for (Object o : list(backend.seed, "doctors")) {
            if ("Y".equals(((JSONObject) o).getString("revisit"))) a.add(doctorItem((JSONObject) o));
        }
        return ok(a);
    }

    /** Chooses the revisit doctor (did). */
    private StandInServer.Reply saveRevisitDoctor(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject d = backend.doctor(call.get("doctorid"));
        if (d == null || !"Y".equals(d.getString("revisit"))) return fail("201", "该医生未开通复诊配药");
        revisitDoctor.put(u.userid, d.getString("doctorid"));
        return ok("绑定成功");
    }

    /** The stage of one revisit. */
    private StandInServer.Reply revisitStage(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Revisit r = myRevisit(u, call.get("revisitid"));
        if (r == null) return ok(obj("stage", "1", "revisitid", "", "remark", ""));
        return ok(obj("stage", r.stage(), "revisitid", r.revisitid, "remark", ""));
    }

    /** The form of step 1, filled from the last revisit. */
    private StandInServer.Reply revisitInfo(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject d = backend.doctor(revisitDoctor.getOrDefault(u.userid, ""));
        if (d == null) return fail("400", "请先选择复诊医生");
        Revisit last = latestRevisit(u);
        JSONObject basic = last == null ? new JSONObject() : last.basic;
        boolean first = true;
        for (Revisit r : revisits.values()) if (r.userid.equals(u.userid) && r.registration != null && r.registration.paid) first = false;
        return ok(obj("info", obj("realname", basic.getString("realname") == null ? u.name : basic.getString("realname"),
                        "sex", basic.getString("sex") == null ? u.sex : basic.getString("sex"),
                        "birthday", basic.getString("birthday") == null ? "" : basic.getString("birthday"),
                        "idcard", basic.getString("idcard") == null ? "" : basic.getString("idcard"),
                        "doctorname", d.getString("name"), "doctorid", d.getString("doctorid")),
                "tips", "请上传近期门诊病历、检查报告", "isfirst", first ? "Y" : "N"));
    }

    /** One record photo (multipart pic); answers the file reference. */
    private StandInServer.Reply revisitUpload(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        List<byte[]> pics = call.files.get("pic");
        if (pics == null || pics.isEmpty()) return fail("400", "请选择图片");
        String id = String.valueOf(backend.nextId.getAndIncrement());
        String url = backend.server.store("revisit" + u.userid + "-" + id + ".jpg", pics.get(0));
        pictures.put(url, u.userid);
        return ok(url);
    }

    /** Removes an uploaded record photo. */
    private StandInServer.Reply revisitCancelFile(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        if (!u.userid.equals(pictures.get(call.get("file")))) return fail("400", "文件不存在");
        pictures.remove(call.get("file"));
        return ok("删除成功");
    }

    /** Saves the revisit record and bills the registration fee. */
    private StandInServer.Reply saveRevisitInfo(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject d = backend.doctor(revisitDoctor.getOrDefault(u.userid, ""));
        if (d == null) return fail("400", "请先选择复诊医生");
        JSONObject basic = JSON.parseObject(call.get("basicdata").isEmpty() ? "{}" : call.get("basicdata"));
        if (basic.getString("realname") == null || basic.getString("realname").isEmpty()) return fail("400", "请填写姓名");
        String idcard = basic.getString("idcard") == null ? "" : basic.getString("idcard");
        if (!idcard.matches("\\d{17}[\\dXx]")) return fail("400", "身份证号格式不正确");
        Revisit r = latestRevisit(u);
        if (r == null || !"1".equals(r.stage())) {
            r = new Revisit(String.valueOf(backend.nextId.getAndIncrement()), u.userid, d.getString("doctorid"));
            revisits.put(r.revisitid, r);
        }
        r.basic = basic;
        r.clinicpic = array(call.get("clinicpic"));
        r.hospitalpic = array(call.get("hospitalpic"));
        r.inspectpic = array(call.get("inspectpic"));
        JSONArray medical = array(call.get("medicaldata"));
        if (!medical.isEmpty()) r.medical = medical;
        else if (r.medical.isEmpty()) {
            Revisit last = null;
            for (Revisit o : revisits.values()) if (o != r && o.userid.equals(u.userid) && !o.medical.isEmpty()) last = o;
            if (last != null) r.medical = last.medical;
        }
        if (r.registration == null) r.registration = newBill(u, "复诊挂号费-" + d.getString("name"), "GH", "GH_1", price(d, "revisitprice"), 0, d.getString("doctorid"));
        JSONObject orderdata = obj("payType", "order_appointment", "amount", String.valueOf(r.registration.price),
                "favour", String.valueOf(r.registration.favour), "buytype1", "GH", "buytype2", "GH_1", "couponid", "0",
                "extra", obj("busid", r.registration.busid).toJSONString());
        return ok(obj("revisitid", r.revisitid, "hasdoctor", "Y", "orderdata", orderdata));
    }

    private static JSONArray array(String json) {
        try {
            JSONArray a = JSON.parseArray(json);
            return a == null ? new JSONArray() : a;
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    /** Waiting for the doctor's call; the doctor calls the patient who waits (the stage moves to 3). */
    private StandInServer.Reply waitDoctorRing(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Revisit r = myRevisit(u, call.get("revisitid"));
        if (r == null) return fail("400", "复诊不存在");
        JSONObject d = backend.doctor(r.doctorid);
        boolean waiting = "2".equals(r.stage());
        if (waiting) {
            r.rung = true;
            StandInServer.log("doctor " + d.getString("name") + " calls revisit " + r.revisitid);
        }
        return ok(obj("avatar", d.getString("pic"), "name", d.getString("name"),
                "content", "复诊患者: " + r.basic.getString("realname"),
                "remind", waiting ? "医生正在呼叫您，请接听电话" : "医生已完成复诊，请查看处方"));
    }

    /** The prescription: the medicines of the record, one line each, priced from the seed. */
    private JSONArray prescribed(Revisit r) {
        JSONArray lines = new JSONArray();
        for (Object o : r.medical) {
            JSONObject m = (JSONObject) o;
            int money = 0;
            for (Object b : list(backend.seed, "brands")) {
                JSONObject brand = (JSONObject) b;
                if (String.valueOf(m.getString("medicalname")).contains(brand.getString("name"))) money = brand.getIntValue("price");
            }
            lines.add(obj("title", m.getString("medicalname"), "content", m.getString("medicalrate") + " " + m.getString("medicaldose"),
                    "money", String.valueOf(money), "ispay", r.medicine != null && r.medicine.paid ? "1" : "0"));
        }
        return lines;
    }

    private int total(Revisit r) {
        int sum = 0;
        for (Object o : prescribed(r)) sum += ((JSONObject) o).getIntValue("money");
        return sum;
    }

    /** The prescription and what is paid of it. */
    private StandInServer.Reply prescription(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Revisit r = myRevisit(u, call.get("revisitid"));
        if (r == null || !r.rung) return fail("400", "处方尚未开具");
        JSONObject d = backend.doctor(r.doctorid);
        int total = total(r);
        boolean paid = r.medicine != null && r.medicine.paid;
        JSONArray second = new JSONArray();
        second.add(obj("title", "用药提醒", "content", "请按处方剂量服药，如有不适及时复诊", "money", "0", "ispay", "1"));
        return ok(obj("diagnose", "注意缺陷多动障碍（复诊）", "autograph", d.getString("name"), "notice", "处方7日内有效",
                "status", paid ? "2" : "1", "total", String.valueOf(total), "pay", String.valueOf(paid ? total : 0),
                "nopay", String.valueOf(paid ? 0 : total), "first", prescribed(r), "second", second));
    }

    /** The user's delivery address. */
    private StandInServer.Reply getAddress(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject a = addresses.get(u.userid);
        if (a == null) a = obj("nickname", u.name, "mobile", u.phone, "province", "", "city", "", "area", "", "address", "");
        JSONObject data = new JSONObject();
        data.putAll(a);
        data.put("station", region(a));
        return ok(data);
    }

    /** The names of an address's province, city and area ids (from the seed), run together. */
    private String region(JSONObject a) {
        StringBuilder names = new StringBuilder();
        for (Object p : list(backend.seed, "areas")) {
            JSONObject province = (JSONObject) p;
            if (!province.getString("id").equals(a.getString("province"))) continue;
            names.append(province.getString("name"));
            for (Object c : list(province, "cities")) {
                JSONObject city = (JSONObject) c;
                if (!city.getString("id").equals(a.getString("city"))) continue;
                names.append(city.getString("name"));
                for (Object x : list(city, "areas")) {
                    if (((JSONObject) x).getString("id").equals(a.getString("area"))) names.append(((JSONObject) x).getString("name"));
                }
            }
        }
        return names.toString();
    }

    /** The cities of a province and the areas of a city (from the seed). */
    private StandInServer.Reply mallArea(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        JSONArray provinces = list(backend.seed, "areas");
        JSONObject province = null;
        for (Object o : provinces) if (((JSONObject) o).getString("id").equals(call.get("provinceid"))) province = (JSONObject) o;
        for (Object o : provinces) {
            for (Object c : list((JSONObject) o, "cities")) {
                if (province == null && ((JSONObject) c).getString("id").equals(call.get("cityid"))) province = (JSONObject) o;
            }
        }
        if (province == null && !provinces.isEmpty()) province = provinces.getJSONObject(0);
        JSONArray cities = list(province, "cities");
        JSONArray citylists = new JSONArray();
        JSONObject city = null;
        for (Object o : cities) {
            JSONObject c = (JSONObject) o;
            citylists.add(obj("cityid", c.getString("id"), "cityname", c.getString("name")));
            if (c.getString("id").equals(call.get("cityid"))) city = c;
        }
        if (city == null && !cities.isEmpty()) city = cities.getJSONObject(0);
        JSONArray arealists = new JSONArray();
        String areaid = "";
        for (Object o : list(city, "areas")) {
            JSONObject a = (JSONObject) o;
            arealists.add(obj("areaid", a.getString("id"), "areaname", a.getString("name")));
            if (areaid.isEmpty() || a.getString("id").equals(call.get("areaid"))) areaid = a.getString("id");
        }
        return ok(obj("cityid", city == null ? "" : city.getString("id"), "areaid", areaid, "citylists", citylists, "arealists", arealists));
    }

    /** Saves the delivery address and bills the medicine. */
    private StandInServer.Reply saveAddress(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Revisit r = myRevisit(u, call.get("revisitid"));
        if (r == null || !r.rung) return fail("400", "处方尚未开具");
        JSONObject a = JSON.parseObject(call.get("addressdata").isEmpty() ? "{}" : call.get("addressdata"));
        for (String k : new String[]{"nickname", "mobile", "province", "city", "area", "address"}) {
            if (a.getString(k) == null || a.getString(k).trim().isEmpty()) return fail("400", "请完整填写收货地址");
        }
        addresses.put(u.userid, a);
        r.address = a;
        if (r.medicine == null) r.medicine = newBill(u, "复诊处方药品", "YP", "YP_1", total(r), 0, r.doctorid);
        JSONObject order = obj("payType", "order_medicine", "amount", String.valueOf(r.medicine.price), "favour", "0",
                "buytype1", "YP", "buytype2", "YP_1", "couponid", "0", "extra", obj("busid", r.medicine.busid).toJSONString());
        return ok(obj("lists", prescribed(r), "order", order));
    }

    /** After paying the medicine: the message the doctor sends. */
    private StandInServer.Reply revisitSendImageText(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Revisit r = myRevisit(u, call.get("revisitid"));
        if (r == null || r.medicine == null) return fail("400", "复诊不存在");
        return ok(r.medicine.paid ? "药品费用已支付，我们将尽快为您发货" : "药品费用尚未支付");
    }

    /** The delivery of the paid medicine. */
    private StandInServer.Reply delivery(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Revisit r = myRevisit(u, call.get("revisitid"));
        if (r == null || r.medicine == null || !r.medicine.paid) return fail("400", "药品尚未支付");
        JSONObject a = r.address;
        JSONArray shipments = new JSONArray();
        shipments.add(obj("status", "0", "express", "顺丰速运", "number", "", "nickname", a.getString("nickname"),
                "mobile", a.getString("mobile"), "address", region(a) + a.getString("address"),
                "total", String.valueOf(r.medicine.price), "lists", prescribed(r)));
        return ok(shipments);
    }

    /** The user's revisit prescriptions: 1 waiting for the call, 2 to dispense, 3 to pay, 4 done. */
    private StandInServer.Reply revisitOrders(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONArray a = new JSONArray();
        for (Revisit r : revisits.values()) {
            if (!r.userid.equals(u.userid) || "1".equals(r.stage())) continue;
            JSONObject d = backend.doctor(r.doctorid);
            String status = "2".equals(r.stage()) ? "1" : "4".equals(r.stage()) ? "4" : r.medicine == null ? "2" : "3";
            a.add(obj("doctorpic", d.getString("pic"), "doctor", d.getString("name"), "total", String.valueOf(total(r)), "time", r.time, "status", status));
        }
        return ok(a);
    }
}
