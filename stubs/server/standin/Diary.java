// Stand-in for the app's backend: the medicine diary.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Backend.dateParam;
import static standin.Backend.esc;
import static standin.Backend.list;
import static standin.Backend.noSession;
import static standin.Backend.obj;
import static standin.Backend.today;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/** Diary entries (a medicine and its doses per time slot, from a start date until stopped), doses marked per day. */
public class Diary {
    static final String[] TAGS = {"one", "two", "three", "four"};
    static final String[] SLOT_TITLES = {"早饭后", "午饭后", "晚饭后", "睡前"};
    static final String[] DEFAULT_TIMES = {"08:00", "12:30", "18:30", "21:00"};
    static final String[] EFFECTS = {"胃口差", "恶心", "困倦", "其他"};

    /** One medicine the user takes. */
    public static class Entry {
        public final String diaryid;
        public final String userid;
        public String brandid, brand, thumb, picid;
        public String startdate;
        public String stopdate = "";
        /** per slot "value|unit", "" when not taken in that slot */
        public final String[] takes = new String[4];
        public final String[] times = DEFAULT_TIMES.clone();
        /** diarydate + "/" + tag -> 0 open, 1 stopped (missed), 2 taken */
        public final Map<String, String> marks = new ConcurrentHashMap<>();
        public final List<String> effects = new ArrayList<>();
        public String effectExtra = "";

        Entry(String diaryid, String userid) {
            this.diaryid = diaryid;
            this.userid = userid;
        }

        boolean on(String date) {
            return startdate.compareTo(date) <= 0 && (stopdate.isEmpty() || date.compareTo(stopdate) < 0);
        }
    }

    private final Backend backend;
    /** diaryid -> entry */
    public final Map<String, Entry> entries = new ConcurrentHashMap<>();
    /** brands the users photographed: brandid -> {brandid, name, thumb, picid} */
    private final Map<String, JSONObject> photoBrands = new ConcurrentHashMap<>();

    Diary(Backend backend) {
        this.backend = backend;
        StandInServer s = backend.server;
        s.route("patient/Medicine/initMedicine", this::day);
        s.route("patient/Medicine/confirmMedicine", this::confirm);
        s.route("patient/Medicine/edit", this::edit);
        s.route("patient/Medicine/save", this::save);
        s.route("patient/Medicine/chemicals", this::chemicals);
        s.route("patient/Medicine/brands", this::brands);
        s.route("patient/Medicine/searchbrand", this::search);
        s.route("patient/Medicine/uploadpic", this::uploadpic);
        s.route("patient/Medicine/medCharts", this::medCharts);
        s.route("patient/Medicine/getMedicineEffect", this::effects);
        s.route("patient/Medicine/saveMedicineEffect", this::saveEffects);
    }

    /** Puts an entry in place as the save request does (a starting state for the tests); takes per slot "value|unit" or "". */
    public Entry add(String userid, String brandid, String startdate, String... takes) {
        Entry e = new Entry(String.valueOf(backend.nextId.getAndIncrement()), userid);
        e.startdate = startdate;
        e.brandid = brandid;
        e.brand = brand(brandid).getString("name");
        e.thumb = "";
        e.picid = "0";
        for (int i = 0; i < 4; i++) e.takes[i] = i < takes.length ? takes[i] : "";
        entries.put(e.diaryid, e);
        return e;
    }

    private List<Entry> entries(Backend.User u, String date) {
        List<Entry> mine = new ArrayList<>();
        for (Entry e : entries.values()) if (e.userid.equals(u.userid) && (date == null || e.on(date))) mine.add(e);
        mine.sort((a, b) -> Integer.compare(Integer.parseInt(a.diaryid), Integer.parseInt(b.diaryid)));
        return mine;
    }

    private Entry mine(Backend.User u, String diaryid) {
        Entry e = entries.get(diaryid);
        return e != null && e.userid.equals(u.userid) ? e : null;
    }

    /** A brand of the seed or one a user photographed. */
    private JSONObject brand(String brandid) {
        for (Object o : list(backend.seed, "brands")) if (((JSONObject) o).getString("brandid").equals(brandid)) return (JSONObject) o;
        return photoBrands.get(brandid);
    }

    private static String dose(String take) {
        return take.replace("|", "");
    }

    /** The medicine to-do of the home page, or null without medicine today. */
    JSONObject todayItem(Backend.User u) {
        int all = 0, taken = 0;
        String date = today();
        for (Entry e : entries(u, date)) {
            for (int i = 0; i < 4; i++) {
                if (e.takes[i].isEmpty()) continue;
                all++;
                if ("2".equals(e.marks.get(date + "/" + TAGS[i]))) taken++;
            }
        }
        if (all == 0) return null;
        return obj("type", "medicine", "title", "用药", "content", "今日已服药 " + taken + "/" + all + " 次",
                "isfinish", taken == all ? "Y" : "N", "extra", "", "lists", new JSONArray());
    }

    /** The doses of one day, by time slot. */
    private StandInServer.Reply day(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        String date = dateParam(call, "diarydate");
        JSONArray items = new JSONArray();
        for (int i = 0; i < 4; i++) {
            for (Entry e : entries(u, date)) {
                if (e.takes[i].isEmpty()) continue;
                String mark = e.marks.getOrDefault(date + "/" + TAGS[i], "0");
                items.add(obj("tag", TAGS[i], "time", e.times[i], "diaryid", e.diaryid, "brandid", e.brandid, "brand", e.brand,
                        "thumburl", e.thumb, "take", dose(e.takes[i]), "status", mark, "btn", "0", "advice", "Y"));
            }
        }
        return ok(obj("isremind", "1", "leader", entries(u, null).isEmpty() ? "1" : "0", "list", items));
    }

    /** Marks a dose taken (finish), missed (stop) or open again (cancel); without a tag it stops the medicine. */
    private StandInServer.Reply confirm(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Entry e = mine(u, call.get("diaryid"));
        if (e == null) return fail("400", "记录不存在");
        if (call.get("tag").isEmpty() && call.get("type").isEmpty()) {
            e.stopdate = today().compareTo(e.startdate) > 0 ? today() : e.startdate;
            return ok("已停药");
        }
        String date = dateParam(call, "diarydate");
        if (date.compareTo(today()) > 0) return fail("400", "不能记录未来的服药");
        int slot = java.util.Arrays.asList(TAGS).indexOf(call.get("tag"));
        if (slot < 0 || !e.on(date) || e.takes[slot].isEmpty()) return fail("400", "该时段没有服药安排");
        String mark = "finish".equals(call.get("type")) ? "2" : "stop".equals(call.get("type")) ? "1" : "cancel".equals(call.get("type")) ? "0" : null;
        if (mark == null) return fail("400", "操作类型不正确");
        e.marks.put(date + "/" + call.get("tag"), mark);
        return ok("操作成功");
    }

    /** An entry as the edit form reads it. */
    private StandInServer.Reply edit(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Entry e = mine(u, call.get("diaryid"));
        if (e == null) return fail("400", "记录不存在");
        JSONObject data = obj("diarydate", dateParam(call, "diarydate"), "diaryid", e.diaryid, "brandid", e.brandid,
                "brand", e.brand, "thumburl", e.thumb, "picid", e.picid);
        String[] keys = {"take_dose_one", "take_dose_two", "take_dose_three", "take_dose_four"};
        for (int i = 0; i < 4; i++) {
            if (e.takes[i].isEmpty()) continue;
            String[] vu = e.takes[i].split("\\|", 2);
            data.put(keys[i], obj("val", vu[0], "unit", vu.length > 1 ? vu[1] : ""));
        }
        return ok(data);
    }

    /** Saves a new entry (diaryid "0") or changes one; doses are "value|unit" per slot. */
    private StandInServer.Reply save(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        JSONObject brand = brand(call.get("brandid"));
        if (brand == null) return fail("400", "请选择药物");
        String[] takes = {call.get("takeone"), call.get("taketwo"), call.get("takethree"), call.get("takefour")};
        boolean any = false;
        for (String t : takes) {
            if (t.isEmpty()) continue;
            if (!t.matches("[0-9/.]+\\|\\S+")) return fail("400", "服药剂量格式不正确");
            any = true;
        }
        if (!any) return fail("400", "至少选个服药剂量");
        String date = dateParam(call, "diarydate");
        Entry e;
        if ("0".equals(call.get("diaryid")) || call.get("diaryid").isEmpty()) {
            e = new Entry(String.valueOf(backend.nextId.getAndIncrement()), u.userid);
            e.startdate = date;
            entries.put(e.diaryid, e);
        } else {
            e = mine(u, call.get("diaryid"));
            if (e == null) return fail("400", "记录不存在");
            if (date.compareTo(e.startdate) < 0) e.startdate = date;
        }
        e.brandid = brand.getString("brandid");
        e.brand = brand.getString("name");
        e.thumb = brand.getString("thumb") == null ? "" : brand.getString("thumb");
        e.picid = call.get("picid").isEmpty() ? "0" : call.get("picid");
        System.arraycopy(takes, 0, e.takes, 0, 4);
        return ok(obj("diaryid", e.diaryid));
    }

    private JSONObject brandItem(JSONObject b) {
        return obj("brandid", b.getString("brandid"), "name", b.getString("name"), "brandname", b.getString("name"),
                "thumb", b.getString("thumb") == null ? "" : b.getString("thumb"));
    }

    /** The user's own medicines and all chemicals. */
    private StandInServer.Reply chemicals(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Map<String, JSONObject> mybrand = new LinkedHashMap<>();
        for (Entry e : entries(u, null)) {
            JSONObject b = brand(e.brandid);
            if (b != null) mybrand.put(e.brandid, brandItem(b));
        }
        JSONArray chemicals = new JSONArray();
        for (Object o : list(backend.seed, "chemicals")) {
            JSONObject c = (JSONObject) o;
            chemicals.add(obj("chemicalid", c.getString("chemicalid"), "name", c.getString("name")));
        }
        return ok(obj("mybrand", new JSONArray(new ArrayList<>(mybrand.values())), "chemicals", chemicals));
    }

    /** The brands of one chemical. */
    private StandInServer.Reply brands(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        JSONArray a = new JSONArray();
        for (Object o : list(backend.seed, "brands")) {
            if (((JSONObject) o).getString("chemicalid").equals(call.get("chemicalid"))) a.add(brandItem((JSONObject) o));
        }
        return ok(a);
    }

    /** Brands whose name or chemical contains the text sent. */
    private StandInServer.Reply search(StandInServer.Call call) {
        if (backend.caller(call) == null) return noSession();
        String text = call.get("content").trim();
        JSONArray a = new JSONArray();
        if (text.isEmpty()) return ok(a);
        for (Object o : list(backend.seed, "brands")) {
            JSONObject b = (JSONObject) o;
            String chemical = "";
            for (Object c : list(backend.seed, "chemicals")) {
                if (((JSONObject) c).getString("chemicalid").equals(b.getString("chemicalid"))) chemical = ((JSONObject) c).getString("name");
            }
            if (b.getString("name").contains(text) || chemical.contains(text)) a.add(brandItem(b));
        }
        return ok(a);
    }

    /** A photographed medicine (multipart pic) becomes a brand of its own. */
    private StandInServer.Reply uploadpic(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        List<byte[]> pics = call.files.get("pic");
        if (pics == null || pics.isEmpty()) return fail("400", "请选择图片");
        String id = String.valueOf(backend.nextId.getAndIncrement());
        String thumb = backend.server.store("medicine" + id + ".jpg", pics.get(0));
        JSONObject b = obj("brandid", "p" + id, "name", "拍照药品" + id, "thumb", thumb, "picid", id);
        photoBrands.put("p" + id, b);
        return ok(b);
    }

    /** The reminder settings list, saving them (setdata), or the web chart (height, brandid). */
    private StandInServer.Reply medCharts(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (call.params.containsKey("height") && !call.params.containsKey("setdata")) return chart(u, call.get("brandid"));
        if (u == null) return noSession();
        if (call.params.containsKey("setdata")) {
            JSONObject set = JSON.parseObject(call.get("setdata").isEmpty() ? "{}" : call.get("setdata"));
            boolean found = false;
            for (Entry e : entries(u, today())) {
                if (!e.brandid.equals(call.get("brandid"))) continue;
                found = true;
                for (int i = 0; i < 4; i++) {
                    String t = set.getString(TAGS[i]);
                    if (t != null && t.matches("\\d{2}:\\d{2}")) e.times[i] = t;
                }
            }
            return found ? ok("保存成功") : fail("400", "没有正在服用的该药物");
        }
        Map<String, Entry> byBrand = new LinkedHashMap<>();
        for (Entry e : entries(u, today())) byBrand.putIfAbsent(e.brandid, e);
        JSONArray a = new JSONArray();
        for (Entry e : byBrand.values()) {
            JSONArray time = new JSONArray(), info = new JSONArray();
            for (int i = 0; i < 4; i++) {
                if (e.takes[i].isEmpty()) continue;
                time.add(e.times[i]);
                info.add(obj("title", SLOT_TITLES[i], "param", TAGS[i], "value", e.times[i]));
            }
            a.add(obj("brandid", e.brandid, "brandname", e.brand, "time", time, "status", "1", "info", info));
        }
        return ok(a);
    }

    /** The medicine chart page: the doses taken per day over the last 14 days. */
    private StandInServer.Reply chart(Backend.User u, String brandid) {
        if (u == null) return Backend.page("用药统计", "<p>请先登录</p>");
        StringBuilder rows = new StringBuilder("<table border=\"1\"><tr><th>日期</th><th>药物</th><th>已服/应服</th></tr>");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -13);
        for (int d = 0; d < 14; d++, c.add(Calendar.DATE, 1)) {
            String date = Backend.day(c.getTime());
            for (Entry e : entries(u, date)) {
                if (!brandid.isEmpty() && !brandid.equals(e.brandid)) continue;
                int all = 0, taken = 0;
                for (int i = 0; i < 4; i++) {
                    if (e.takes[i].isEmpty()) continue;
                    all++;
                    if ("2".equals(e.marks.get(date + "/" + TAGS[i]))) taken++;
                }
                rows.append("<tr><td>").append(date).append("</td><td>").append(esc(e.brand)).append("</td><td>")
                        .append(taken).append('/').append(all).append("</td></tr>");
            }
        }
        return Backend.page("用药统计", rows.append("</table>").toString());
    }

    /** The side effects recorded for an entry. */
    private StandInServer.Reply effects(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Entry e = mine(u, call.get("diaryid"));
        if (e == null) return fail("400", "记录不存在");
        JSONArray a = new JSONArray();
        for (String name : EFFECTS) {
            a.add(obj("name", name, "isselect", e.effects.contains(name) ? "Y" : "N", "extra", "其他".equals(name) ? e.effectExtra : ""));
        }
        return ok(a);
    }

    /** Saves the side effects (comma list) and the free text. */
    private StandInServer.Reply saveEffects(StandInServer.Call call) {
        Backend.User u = backend.caller(call);
        if (u == null) return noSession();
        Entry e = mine(u, call.get("diaryid"));
        if (e == null) return fail("400", "记录不存在");
        List<String> chosen = new ArrayList<>();
        for (String s : call.get("content").split(",")) {
            if (java.util.Arrays.asList(EFFECTS).contains(s.trim())) chosen.add(s.trim());
        }
        e.effects.clear();
        e.effects.addAll(chosen);
        e.effectExtra = call.get("extra");
        return ok("保存成功");
    }
}
