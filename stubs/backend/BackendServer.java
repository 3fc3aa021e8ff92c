/*
 * Answers the app's HTTP calls from an in-memory JSON database. serve normalises the path and
 * handles uploaded files and protocol pages itself. Every other path goes to route while the class
 * lock is held, so route's changes to db, the maps and seq happen one request at a time. route
 * checks LOGIN against a member found by token or uid, then reads or changes db's arrays through
 * find, filter, newRow and page. The view methods return enriched deep copies, and each ok or fail
 * reply is encoded by RAW and PLAIN.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the vendor's HTTP backend (the app's Retrofit {@code Api}, the OkHttp calls on
 * {@code Config.sApiUrl}, the course-category and course-detail hosts and the policy pages).
 * A JDK HttpServer on 127.0.0.1 (port 80, or system property {@code backend.port}) that keeps its
 * state in memory, seeded from {@code stubs/backend/seed.json} (system property
 * {@code backend.seed}). Every host maps here (see stubs/hosts), so the Host header is not read.
 * Replies use the envelope {"success","statusCode","message","data"}: a quoted Base64 string for
 * the Retrofit {@code Call<String>} calls, bare Base64 for the OkHttp calls, plain JSON for
 * {@code applogininfo/login} and {@code play_detail}. SMS codes are printed on System.out.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final long CODE_TTL = 5 * 60_000L;
    static int port = 80;
    static int seq;
    static JsonObject db;
    static final Map<String, String[]> codes = new HashMap<>();   // phone -> {code, expiry}
    static final Map<String, Long> verified = new HashMap<>();    // phone -> expiry of a passed check
    static final Map<String, String> tokens = new HashMap<>();    // token -> member id
    static final Map<String, byte[]> files = new HashMap<>();     // uploaded name -> bytes

    public static void main(String[] args) {
        start();
    }

    /** Starts the server once per JVM; Robolectric's class loaders each see a fresh static field. */
    public static synchronized void start() {
        if (System.getProperty("backend.started") != null) return;
        try {
            port = Integer.getInteger("backend.port", 80);
            db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                    System.getProperty("backend.seed", "stubs/backend/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.setProperty("backend.started", "" + port);
            System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
        } catch (IOException e) {
            throw new RuntimeException("backend stand-in failed to start", e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** Paths the app calls straight through OkHttp and decodes with Base64.decode: bare Base64. */
    static final Set<String> RAW = Set.of("exam/u/queryMap", "exam/u/exTypeTree", "exam/u/exKnowTree", "exam/topicList",
            "exam/kpTopicList", "exam/doKpTopic", "exam/doPaperTopic", "exam/myDoPaperList", "exam/myDoKpList",
            "member/u/tokenGetMobile");
    /** Paths read by Retrofit's Gson converter into a response class: plain JSON. */
    static final Set<String> PLAIN = Set.of("applogininfo/login", "index/inteface/play_detail");

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        if (path.startsWith("app/")) path = path.substring(4);
        try {
            if (path.startsWith("files/")) {
                byte[] b;
                synchronized (BackendServer.class) { b = files.get(path.substring(6)); }
                send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? "Not Found".getBytes() : b);
                return;
            }
            if (path.endsWith("article/u/protocolInfo")) {
                JsonObject p = obj(db.getAsJsonObject("protocols").get(Req.query(ex).getOrDefault("protocolId", "")));
                String html = p == null ? "<html><body>协议不存在</body></html>" : "<html><head><meta charset=\"utf-8\"><title>"
                        + s(p, "title") + "</title></head><body><h3>" + s(p, "title") + "</h3><p>" + s(p, "content") + "</p></body></html>";
                send(ex, p == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            try {
                Req r = new Req(ex);
                synchronized (BackendServer.class) { reply = route(path, r); }
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail(0, "请求参数有误：" + e.getMessage());
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "Not Found".getBytes());
                return;
            }
            String json = GSON.toJson(reply);
            if (PLAIN.contains(path)) {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String b64 = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
            boolean raw = RAW.contains(path) || path.startsWith("appManage/");
            send(ex, 200, raw ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    (raw ? b64 : "\"" + b64 + "\"").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    // ---------------------------------------------------------------- routes

    /** Paths that need a signed-in member (token header, or uid on the OkHttp calls); the others are open. */
    static final Set<String> LOGIN = Set.of("member/memberInfo", "member/editInfo", "member/cancelled",
            "file/qiniuUploadFile", "tutor/publishCourse", "tutor/myTeacherInfo", "tutor/addDelColl", "tutor/myCollList",
            "tutor/myPublishList", "tutor/addUpTeachInfo", "tutor/addUpEdu", "tutor/addUpCase", "tutor/addUpHonor",
            "dynamic/putDynamic", "dynamic/giveforDynamic", "dynamic/saveDiscuss", "exam/topicList", "exam/doPaperTopic",
            "exam/myDoPaperList", "exam/kpTopicList", "exam/doKpTopic", "exam/myDoKpList");

    static JsonObject route(String path, Req r) {
        boolean open = !LOGIN.contains(path);
        // Retrofit calls carry the token header; the OkHttp exam calls send none and name the user by uid.
        JsonObject me = r.token != null ? find("members", tokens.get(r.token)) : find("members", r.get("uid"));
        if (!open && me == null) return fail(-10002, "登录已过期，请重新登录");
        String meId = me == null ? r.get("uid") : s(me, "id");
        switch (path) {
            // ---------------- members
            case "member/u/sendCode": {
                String phone = r.get("account");
                if (!phone.matches("1\\d{10}")) return fail(0, "请输入正确的手机号");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(phone, new String[]{code, "" + (System.currentTimeMillis() + CODE_TTL)});
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(new JsonPrimitive(phone));
            }
            case "member/u/validCode": {
                String phone = r.get("account");
                String[] c = codes.get(phone);
                if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) return fail(0, "验证码已过期，请重新获取");
                if (!c[0].equals(r.get("code"))) return fail(0, "验证码错误");
                codes.remove(phone);
                verified.put(phone, System.currentTimeMillis() + CODE_TTL);
                return ok(new JsonPrimitive(phone));
            }
            case "member/u/tokenGetMobile": {
                // The one-tap stand-in's token carries the phone's own number: onetap-<number>.
                String token = r.get("accessToken");
                if (!token.matches("onetap-1\\d{10}")) return fail(0, "一键登录认证失败");
                String phone = token.substring(7);
                verified.put(phone, System.currentTimeMillis() + CODE_TTL);
                return ok(new JsonPrimitive(phone));
            }
            case "member/u/login": {
                JsonObject m;
                if ("1".equals(r.get("pmentType"))) {
                    m = wechatMember(r.get("code"));
                    if (m == null) return fail(0, "微信授权失败");
                } else {
                    String phone = r.get("account");
                    Long until = verified.remove(phone);
                    if (until == null || until < System.currentTimeMillis()) return fail(0, "请先获取并校验验证码");
                    m = first("members", o -> phone.equals(s(o, "account")));
                    if (m == null) m = newMember(phone, null);
                }
                m.addProperty("loginType", Integer.parseInt(r.get("pmentType").isEmpty() ? "0" : r.get("pmentType")));
                m.addProperty("facilityId", r.get("facilityId"));
                m.addProperty("registrationId", r.get("registrationId"));
                return ok(memberView(m, issueToken(m)));
            }
            case "applogininfo/login": {
                JsonObject m = wechatMember(r.get("code"));
                return m == null ? fail(0, "微信授权失败") : ok(memberView(m, issueToken(m)));
            }
            case "member/memberInfo":
                return ok(memberView(me, r.token));
            case "member/editInfo": {
                if (!r.get("account").isEmpty() && first("members", o -> o != me && r.get("account").equals(s(o, "account"))) != null)
                    return fail(0, "该手机号已被其他账号使用");
                for (String k : new String[]{"avatar", "nickname", "account"}) if (!r.get(k).isEmpty()) me.addProperty(k, r.get(k));
                String sex = r.get("sex");
                if (!sex.isEmpty()) me.addProperty("sex", sex.equals("男") ? "1" : sex.equals("女") ? "2" : sex);
                me.addProperty("updateDate", now());
                return ok(memberView(me, r.token));
            }
            case "member/cancelled": {
                for (Map.Entry<String, JsonElement> e : db.entrySet())
                    if (e.getValue().isJsonArray())
                        for (Iterator<JsonElement> it = e.getValue().getAsJsonArray().iterator(); it.hasNext(); ) {
                            JsonObject o = it.next().getAsJsonObject();
                            if (meId.equals(s(o, "memberId")) || e.getKey().equals("members") && meId.equals(s(o, "id"))) it.remove();
                        }
                tokens.values().removeIf(meId::equals);
                return ok(JsonNull.INSTANCE);
            }
            case "file/qiniuUploadFile": {
                if (r.fileBytes == null) return fail(0, "请选择要上传的文件");
                String name = (++seq) + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, r.fileBytes);
                return ok(new JsonPrimitive("http://127.0.0.1" + (port == 80 ? "" : ":" + port) + "/files/" + name));
            }
            // ---------------- home, dictionaries
            case "article/u/bannerList": {
                List<String> types = List.of(r.get("types").split(","));
                return ok(filter("banners", b -> types.contains(s(b, "types"))));
            }
            case "tutor/u/classList":
                return ok(db.get("classes"));
            case "tutor/u/courseList":
                return ok(db.get("courses"));
            case "tutor/u/getDictList":
                return ok(dict(r.get("key")));
            // ---------------- teachers and courses
            case "tutor/u/goldTeacherList": {
                JsonArray out = new JsonArray();
                for (JsonElement t : filter("teachers", t -> "1".equals(s(t, "isGold")))) {
                    JsonObject v = teacherView(t.getAsJsonObject(), meId);
                    v.add("member", memberView(find("members", s(v, "memberId")), null));
                    out.add(v);
                }
                return ok(out);
            }
            case "tutor/u/teacherList": {
                JsonArray list = filter("publishes", p -> "1".equals(s(p, "isCheck"))
                        && (!"1".equals(r.get("tag")) || "1".equals(s(find("teachers", "memberId", s(p, "memberId")), "isTop")))
                        && (r.get("classId").isEmpty() || r.get("classId").equals(s(p, "teachClass")))
                        && (r.get("courseId").isEmpty() || r.get("courseId").equals(s(p, "teachCourse")))
                        && (r.get("teachType").isEmpty() || r.get("teachType").equals(s(p, "teachType"))));
                JsonArray out = new JsonArray();
                for (JsonElement p : list) out.add(courseView(p.getAsJsonObject(), r, meId));
                if (!r.get("lat").isEmpty() && !r.get("lng").isEmpty())
                    out = sorted(out, Comparator.comparingDouble(v -> dbl(s(v.getAsJsonObject(), "gpsDistance"), 1e9)));
                return ok(page(out, r));
            }
            case "tutor/myPublishList": {
                String uid = r.get("uid").isEmpty() ? meId : r.get("uid");
                JsonArray out = new JsonArray();
                for (JsonElement p : filter("publishes", p -> uid.equals(s(p, "memberId")) && (uid.equals(meId) || "1".equals(s(p, "isCheck")))))
                    out.add(courseView(p.getAsJsonObject(), r, meId));
                return ok(page(reverse(out), r));
            }
            case "tutor/publishCourse": {
                if (!"2".equals(s(me, "isCheck"))) return fail(0, "请先完成教师认证");
                JsonObject in = JsonParser.parseString(r.get("coursePublishJson")).getAsJsonObject();
                JsonObject p = find("publishes", s(in, "id"));
                if (p != null && !meId.equals(s(p, "memberId"))) return fail(0, "无权修改该课程");
                JsonObject c = p == null ? row("memberId", meId, "state", "1") : p.deepCopy();
                for (String k : new String[]{"title", "content", "teachType", "teachClass", "teachCourse", "money", "address", "lat", "lng"})
                    if (in.has(k) && !in.get(k).isJsonNull()) c.add(k, in.get(k));
                for (String k : new String[]{"title", "teachType", "teachClass", "teachCourse", "money"})
                    if (s(c, k).isEmpty()) return fail(0, "请完善课程信息");
                if (p == null) p = newRow("publishes", "p");
                for (Map.Entry<String, JsonElement> e : c.entrySet()) if (!e.getKey().equals("id")) p.add(e.getKey(), e.getValue());
                p.addProperty("isCheck", "0");   // a new or edited course waits for review
                p.addProperty("updateDate", now());
                return ok(new JsonPrimitive(s(p, "id")));
            }
            case "tutor/u/teacherInfo": {
                JsonObject t = teacherOf(r.get("teacherInfoId"));
                String tid = r.get("memberId").isEmpty() ? s(t, "memberId") : r.get("memberId");
                return find("members", tid) == null ? fail(0, "该用户不存在") : ok(profile(tid, meId));
            }
            case "tutor/myTeacherInfo":
                return ok(profile(meId, meId));
            case "tutor/addDelColl": {
                JsonObject t = teacherOf(r.get("teacherInfoId"));
                if (t == null) return fail(0, "该老师不存在");
                String tid = s(t, "memberId");
                JsonObject c = first("collections", o -> meId.equals(s(o, "memberId")) && tid.equals(s(o, "teacherId")));
                if (c != null) db.getAsJsonArray("collections").remove(c);
                else db.getAsJsonArray("collections").add(row("memberId", meId, "teacherId", tid, "createDate", now()));
                return ok(new JsonPrimitive(c == null));
            }
            case "tutor/myCollList": {
                JsonArray out = new JsonArray();
                for (JsonElement c : reverse(filter("collections", o -> meId.equals(s(o, "memberId"))))) {
                    String tid = s(c.getAsJsonObject(), "teacherId");
                    JsonObject t = find("teachers", "memberId", tid), m = find("members", tid);
                    if (t == null || m == null) continue;
                    JsonObject p = first("publishes", o -> tid.equals(s(o, "memberId")) && "1".equals(s(o, "isCheck")));
                    JsonObject v = p != null ? courseView(p, r, meId) : row("memberId", tid);
                    v.addProperty("title", s(t, "name"));
                    v.add("teacherInfo", teacherView(t, meId));
                    v.add("member", memberView(m, null));
                    out.add(v);
                }
                return ok(page(out, r));
            }
            case "tutor/u/remarkList": {
                JsonArray out = new JsonArray();
                for (JsonElement o : reverse(filter("remarks", o -> r.get("memberId").equals(s(o, "teacherId")))))
                    out.add(withMember(o.getAsJsonObject()));
                return ok(page(out, r));
            }
            // ---------------- teacher profile parts
            case "tutor/addUpTeachInfo": {
                JsonObject in = JsonParser.parseString(r.get("teacherInfoStr")).getAsJsonObject();
                JsonObject t = find("teachers", "memberId", meId);
                if (t == null) {
                    t = newRow("teachers", "t");
                    t.addProperty("memberId", meId);
                    t.addProperty("tel", s(me, "account"));
                    t.addProperty("foundTime", "" + System.currentTimeMillis());
                }
                boolean auth = false;
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    if (List.of("id", "memberId", "isTop", "isGold", "isColl", "tipsImgList", "personStyleList").contains(e.getKey())
                            || e.getValue().isJsonNull() || e.getKey().equals("teacherType") && e.getValue().getAsInt() == 0) continue;
                    t.add(e.getKey(), e.getValue());
                    auth |= e.getKey().matches("teacherCardImg|studentImg|licenseImg|graduationCardImg|idCardFace") && !s(t, e.getKey()).isEmpty();
                }
                if (auth && !"2".equals(s(me, "isCheck"))) {
                    me.addProperty("isCheck", 1);
                    if (t.has("teacherType")) me.add("memberType", t.get("teacherType"));
                }
                return ok(teacherView(t, meId));
            }
            case "tutor/addUpEdu":
                return upsert("educations", "ed", r.get("eduJson"), meId);
            case "tutor/addUpCase":
                return upsert("cases", "ca", r.get("caseJson"), meId);
            case "tutor/addUpHonor":
                return upsert("honors", "ho", r.get("honorJson"), meId);
            // ---------------- dynamics
            case "dynamic/putDynamic": {
                if (r.get("textContent").isEmpty() && r.get("imgs").replace(",", "").isEmpty()) return fail(0, "请输入动态内容");
                JsonObject d = newRow("dynamics", "d");
                d.addProperty("memberId", meId);
                for (String k : new String[]{"textContent", "imgs", "lng", "lat", "putAddress"}) d.addProperty(k, r.get(k));
                return ok(new JsonPrimitive(s(d, "id")));
            }
            case "dynamic/u/dynamicList": {
                JsonArray out = new JsonArray();
                for (JsonElement d : reverse(filter("dynamics", d -> !"1".equals(r.get("tag")) || meId.equals(s(d, "memberId")))))
                    if (find("members", s(d.getAsJsonObject(), "memberId")) != null) out.add(dynamicView(d.getAsJsonObject(), meId));
                return ok(page(out, r));
            }
            case "dynamic/u/dynamicInfo": {
                JsonObject d = find("dynamics", r.get("id"));
                return d == null ? fail(0, "动态不存在") : ok(dynamicView(d, meId));
            }
            case "dynamic/giveforDynamic": {
                String dynId = r.get("dynId");
                if (find("dynamics", dynId) == null) return fail(0, "动态不存在");
                JsonObject g = first("gives", o -> dynId.equals(s(o, "dynId")) && meId.equals(s(o, "memberId")));
                if (g != null) db.getAsJsonArray("gives").remove(g);
                else db.getAsJsonArray("gives").add(row("dynId", dynId, "memberId", meId, "gfType", r.get("gfType")));
                return ok(new JsonPrimitive(g == null ? "1" : "0"));
            }
            case "dynamic/saveDiscuss": {
                if (find("dynamics", r.get("dynId")) == null) return fail(0, "动态不存在");
                if (r.get("textContent").isEmpty()) return fail(0, "请输入评论内容");
                JsonObject c = newRow("discusses", "di");
                c.addProperty("memberId", meId);
                c.addProperty("dicType", "1".equals(r.get("dicType")) ? 1 : 0);
                for (String k : new String[]{"dynId", "textContent", "disId", "aiteId", "aiteName"}) c.addProperty(k, r.get(k));
                return ok(new JsonPrimitive(s(c, "id")));
            }
            case "dynamic/u/discussList": {
                JsonArray out = new JsonArray();
                for (JsonElement c : filter("discusses", c -> r.get("dynId").equals(s(c, "dynId"))))
                    if (find("members", s(c.getAsJsonObject(), "memberId")) != null) out.add(withMember(c.getAsJsonObject()));
                return ok(page(out, r));
            }
            // ---------------- papers
            case "exam/u/queryMap": {
                TreeSet<String> areas = new TreeSet<>(), years = new TreeSet<>(Comparator.reverseOrder());
                for (JsonElement p : db.getAsJsonArray("papers")) {
                    areas.add(s(p.getAsJsonObject(), "areaName"));
                    years.add(s(p.getAsJsonObject(), "yearStr"));
                }
                JsonObject menu = new JsonObject();
                menu.add("areaList", arr(String.join(",", areas)));
                menu.add("yearList", arr(String.join(",", years)));
                JsonArray types = new JsonArray();
                for (JsonElement k : dict("paper_type")) types.add(row("label", s(k.getAsJsonObject(), "key"), "value", s(k.getAsJsonObject(), "value")));
                menu.add("paperTypeList", types);
                menu.add("courseList", db.get("courses"));
                return ok(menu);
            }
            case "exam/u/paperList": {
                JsonArray out = new JsonArray();
                for (JsonElement p : filter("papers", p -> s(p, "paperTitle").contains(r.get("paperTitle"))
                        && (r.get("paperType").isEmpty() || r.get("paperType").equals(s(p, "paperType")))
                        && (r.get("yearStr").isEmpty() || r.get("yearStr").equals(s(p, "yearStr")))
                        && (r.get("courseId").isEmpty() || r.get("courseId").equals(s(p, "courseId")))
                        && (r.get("areaName").isEmpty() || r.get("areaName").equals(s(p, "areaName")))))
                    out.add(paperView(p.getAsJsonObject()));
                return ok(page(out, r));
            }
            case "exam/u/topicList":
            case "exam/topicList": {
                JsonObject p = find("papers", r.get("paperId"));
                if (p == null) return fail(0, "试卷不存在");
                JsonArray list = new JsonArray();
                for (JsonElement t : topicsOf("paperId", s(p, "id")))
                    list.add(path.equals("exam/topicList") ? t : topicBean(t.getAsJsonObject()));
                JsonObject data = new JsonObject();
                data.add("paper", paperView(p));
                data.add("topicList", list);
                return ok(data);
            }
            case "exam/doPaperTopic": {
                JsonObject p = find("papers", r.get("paperId"));
                if (p == null) return fail(0, "试卷不存在");
                Map<String, String> answers = new HashMap<>();
                for (JsonElement a : JsonParser.parseString(r.get("answer").isEmpty() ? "[]" : r.get("answer")).getAsJsonArray()) {
                    JsonObject o = a.getAsJsonObject();
                    answers.put(s(o, o.has("topicId") ? "topicId" : "id"), s(o, o.has("myAnswer") ? "myAnswer" : "answer"));
                }
                double score = 0, total = 0;
                int right = 0;
                JsonArray topics = topicsOf("paperId", s(p, "id"));
                for (JsonElement t : topics) {
                    double sc = dbl(s(t.getAsJsonObject(), "score"), 0);
                    total += sc;
                    if (correct(t.getAsJsonObject(), answers.get(s(t.getAsJsonObject(), "id")))) { score += sc; right++; }
                }
                JsonObject rec = newRow("paperRecords", "pr");
                rec.addProperty("memberId", meId);
                rec.addProperty("paperId", s(p, "id"));
                for (String k : new String[]{"paperTitle", "areaName", "paperType", "yearStr", "courseId"}) rec.addProperty(k, s(p, k));
                rec.addProperty("topicNum", topics.size());
                rec.addProperty("rightNum", right);
                rec.addProperty("score", fmt(score));
                rec.addProperty("totalScore", fmt(total));
                rec.addProperty("answer", r.get("answer"));
                return ok(rec);
            }
            case "exam/myDoPaperList":
                return ok(page(reverse(filter("paperRecords", o -> meId.equals(s(o, "memberId")))), r));
            // ---------------- practice
            case "exam/u/exTypeTree":
                return ok(db.get("exTypeTree"));
            case "exam/u/exKnowTree": {
                JsonElement tree = db.getAsJsonObject("knowTrees").get(r.get("id"));
                return ok(tree == null ? new JsonArray() : tree);
            }
            case "exam/kpTopicList":
                return ok(page(topicsOf("kpId", r.get("kpId")), r));
            case "exam/doKpTopic": {
                JsonObject t = find("topics", r.get("topicId"));
                if (t == null) return fail(0, "题目不存在");
                JsonObject rec = newRow("kpRecords", "kr");
                rec.addProperty("memberId", meId);
                rec.addProperty("topicId", s(t, "id"));
                rec.addProperty("kpId", r.get("kpId").isEmpty() ? s(t, "kpId") : r.get("kpId"));
                rec.addProperty("answer", r.get("answer"));
                rec.addProperty("isRight", correct(t, r.get("answer")));
                return ok(rec);
            }
            case "exam/myDoKpList": {
                JsonArray out = new JsonArray();
                for (JsonElement o : reverse(filter("kpRecords", o -> meId.equals(s(o, "memberId"))))) {
                    JsonObject v = o.getAsJsonObject().deepCopy();
                    v.add("examTopic", find("topics", s(v, "topicId")));
                    out.add(v);
                }
                return ok(page(out, r));
            }
            // ---------------- study tab (course hosts)
            case "appManage/app/evideo/u/treeCourseCategory": {
                JsonArray tree = db.getAsJsonArray("courseCategories").deepCopy();
                for (JsonElement top : tree)
                    for (JsonElement c : top.getAsJsonObject().getAsJsonArray("child")) c.getAsJsonObject().remove("child");
                return ok(tree);
            }
            case "appManage/app/evideo/u/listCourseCategory": {
                JsonObject c = category(db.getAsJsonArray("courseCategories"), r.get("pid"));
                return c == null ? fail(0, "分类不存在") : ok(c.has("child") ? c.get("child") : new JsonArray());
            }
            case "appManage/app/evideo/u/listCourseList": {
                JsonArray list = new JsonArray();
                for (JsonElement c : filter("studyCourses", c -> r.get("pid").equals(s(c, "cateid")))) {
                    JsonObject v = c.getAsJsonObject().deepCopy();
                    v.remove("videos");
                    list.add(v);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            case "index/inteface/play_detail": {
                JsonObject c = find("studyCourses", r.get("id"));
                if (c == null) return fail(0, "课程不存在");
                JsonObject v = c.deepCopy(), vdata = new JsonObject();
                vdata.add("list", v.remove("videos"));
                v.add("vdata", vdata);
                return ok(v);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- views

    static JsonObject memberView(JsonObject m, String token) {
        if (m == null) return null;
        JsonObject v = m.deepCopy();
        JsonObject type = first(dict("teacher_type"), k -> s(k, "value").equals(s(m, "memberType")));
        v.addProperty("memberTypeName", type == null ? "普通用户" : s(type, "key"));
        if (token != null && !token.isEmpty()) v.addProperty("token", token);
        else for (String k : new String[]{"openId", "facilityId", "registrationId"}) v.remove(k);
        return v;
    }

    static JsonObject teacherView(JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        v.add("personStyleList", arr(s(t, "personStyle").split(",")));
        v.add("tipsImgList", arr(s(t, "tipsImg").split(",")));
        v.addProperty("teacherTypeName", dictName("teacher_type", s(t, "teacherType")));
        v.addProperty("studyHistoryName", dictName("study_history", s(t, "studyHistory")));
        v.addProperty("isColl", first("collections", c -> s(c, "memberId").equals(viewer) && s(c, "teacherId").equals(s(t, "memberId"))) != null ? 1 : 0);
        return v;
    }

    static JsonObject courseView(JsonObject p, Req r, String viewer) {
        JsonObject v = p.deepCopy();
        v.add("classEntity", find("classes", s(p, "teachClass")));
        v.add("courseEntity", find("courses", s(p, "teachCourse")));
        v.addProperty("teachTypeName", dictName("teach_type", s(p, "teachType")));
        v.add("member", memberView(find("members", s(p, "memberId")), null));
        JsonObject t = find("teachers", "memberId", s(p, "memberId"));
        if (t != null) v.add("teacherInfo", teacherView(t, viewer));
        double lat = dbl(r.get("lat"), Double.NaN), lng = dbl(r.get("lng"), Double.NaN);
        double plat = dbl(s(p, "lat"), Double.NaN), plng = dbl(s(p, "lng"), Double.NaN);
        if (!Double.isNaN(lat + lng + plat + plng)) {
            double dLat = Math.toRadians(plat - lat), dLng = Math.toRadians(plng - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(plat)) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            v.addProperty("gpsDistance", String.format("%.2f", km));
            v.addProperty("gpsDesc", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
        }
        return v;
    }

    static JsonObject profile(String memberId, String viewer) {
        JsonObject v = new JsonObject();
        JsonObject t = find("teachers", "memberId", memberId);
        if (t != null) v.add("teacherInfo", teacherView(t, viewer));
        v.add("educationList", filter("educations", o -> memberId.equals(s(o, "memberId"))));
        v.add("caseList", filter("cases", o -> memberId.equals(s(o, "memberId"))));
        v.add("honorList", filter("honors", o -> memberId.equals(s(o, "memberId"))));
        JsonArray courses = new JsonArray();
        Req none = new Req(new HashMap<>());
        for (JsonElement p : filter("publishes", o -> memberId.equals(s(o, "memberId")) && (memberId.equals(viewer) || "1".equals(s(o, "isCheck")))))
            courses.add(courseView(p.getAsJsonObject(), none, viewer));
        v.add("coursePublishList", courses);
        return v;
    }

    static JsonObject dynamicView(JsonObject d, String viewer) {
        JsonObject v = withMember(d);
        List<String> imgs = new ArrayList<>();
        for (String i : s(d, "imgs").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
        v.add("imgs", arr(imgs.toArray(new String[0])));
        v.addProperty("giveNum", "" + filter("gives", g -> s(g, "dynId").equals(s(d, "id"))).size());
        v.addProperty("dynNum", "" + filter("discusses", g -> s(g, "dynId").equals(s(d, "id"))).size());
        v.addProperty("isGive", first("gives", g -> s(g, "dynId").equals(s(d, "id")) && s(g, "memberId").equals(viewer)) != null ? 1 : 0);
        return v;
    }

    static JsonObject withMember(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.add("member", memberView(find("members", s(o, "memberId")), null));
        return v;
    }

    static JsonObject paperView(JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonArray topics = topicsOf("paperId", s(p, "id"));
        double total = 0;
        for (JsonElement t : topics) total += dbl(s(t.getAsJsonObject(), "score"), 0);
        v.addProperty("topicNum", topics.size());
        v.addProperty("totalScore", fmt(total));
        return v;
    }

    /** A topic in the shape of the app's SelectOptionsListBean (read by Gson, not by hand). */
    static JsonObject topicBean(JsonObject t) {
        JsonObject v = row("id", s(t, "id"), "subjectTitle", s(t, "title"), "score", s(t, "score"),
                "topicType", s(t, "topicType"), "answer", s(t, "answer"), "parse", s(t, "analysis"), "kpId", s(t, "kpId"));
        if (t.has("selectOptionsList")) v.add("selectOptionsList", t.get("selectOptionsList"));
        JsonArray subs = new JsonArray();
        if (t.has("customList")) for (JsonElement e : t.getAsJsonArray("customList")) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            JsonElement ans = sub.remove("subAnswer");
            if (ans != null && ans.isJsonArray()) sub.add("subAnswers", ans);
            if (ans != null) sub.addProperty("subAnswer", ans.isJsonPrimitive() ? ans.getAsString() : ans.toString());
            subs.add(sub);
        }
        v.add("customList", subs);
        return v;
    }

    /** Compares answers as sets of comma-separated keys, so ["A","C"] equals ["C","A"]. */
    static boolean correct(JsonObject topic, String mine) {
        if (mine == null || mine.trim().isEmpty()) return false;
        return keys(mine).equals(keys(s(topic, "answer")));
    }

    static TreeSet<String> keys(String answer) {
        TreeSet<String> set = new TreeSet<>();
        for (String k : answer.replaceAll("[\\[\\]\"]", "").split(",")) if (!k.trim().isEmpty()) set.add(k.trim());
        return set;
    }

    // ---------------------------------------------------------------- state helpers

    static JsonObject wechatMember(String code) {
        if (code.isEmpty()) return null;
        String openId = "wx-" + code;
        JsonObject m = first("members", o -> openId.equals(s(o, "openId")));
        return m != null ? m : newMember("", openId);
    }

    static JsonObject newMember(String phone, String openId) {
        JsonObject m = newRow("members", "m");
        m.addProperty("account", phone);
        m.addProperty("nickname", phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "微信用户");
        m.addProperty("avatar", "");
        m.addProperty("sex", "1");
        m.addProperty("isCheck", 0);
        m.addProperty("status", 1);
        m.addProperty("isVip", 0);
        if (openId != null) m.addProperty("openId", openId);
        return m;
    }

    static String issueToken(JsonObject m) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), s(m, "id"));
        return t.toString();
    }

    /** Adds or (when the JSON's id is one of the member's rows) updates a profile part. */
    static JsonObject upsert(String table, String prefix, String json, String meId) {
        JsonObject in = JsonParser.parseString(json.isEmpty() ? "{}" : json).getAsJsonObject();
        JsonObject row = find(table, s(in, "id"));
        if (row != null && !meId.equals(s(row, "memberId"))) return fail(0, "无权修改");
        if (row == null) {
            row = newRow(table, prefix);
            row.addProperty("memberId", meId);
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet())
            if (!e.getKey().matches("id|memberId") && !e.getValue().isJsonNull()) row.add(e.getKey(), e.getValue());
        if (row.has("unitType")) row.addProperty("unitTypeName", dictName("unit_type", s(row, "unitType")));
        return ok(row);
    }

    static JsonObject newRow(String table, String prefix) {
        JsonObject o = row("id", prefix + "-" + (++seq) + "-" + Integer.toHexString(RANDOM.nextInt(0x10000)), "createDate", now());
        db.getAsJsonArray(table).add(o);
        return o;
    }

    static JsonObject teacherOf(String id) {
        JsonObject t = find("teachers", "memberId", id);
        return t != null ? t : find("teachers", id);
    }

    static JsonArray topicsOf(String key, String value) {
        return sorted(filter("topics", t -> value.equals(s(t, key))), Comparator.comparingDouble(t -> dbl(s(t.getAsJsonObject(), "sort"), 0)));
    }

    static JsonObject category(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(s(c, "id"))) return c;
            JsonObject found = c.has("child") ? category(c.getAsJsonArray("child"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    static JsonArray dict(String key) {
        JsonElement d = db.getAsJsonObject("dicts").get(key);
        return d == null ? new JsonArray() : d.getAsJsonArray();
    }

    static String dictName(String key, String value) {
        JsonObject k = first(dict(key), o -> s(o, "value").equals(value));
        return k == null ? "" : s(k, "key");
    }

    /** One page of the list, as {pageNo, pageSize, count, list}; pageNo and pageSize echo the request (1 and 10 by default). */
    static JsonObject page(JsonArray all, Req r) {
        int no = Math.max(1, (int) dbl(r.get("pageNo"), 1)), size = Math.max(1, (int) dbl(r.get("pageSize"), 10));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) list.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", no);
        p.addProperty("pageSize", size);
        p.addProperty("count", all.size());
        p.add("list", list);
        return p;
    }

    static JsonObject find(String table, String id) {
        return find(table, "id", id);
    }

    static JsonObject find(String table, String key, String value) {
        return value == null || value.isEmpty() ? null : first(table, o -> value.equals(s(o, key)));
    }

    static JsonObject first(String table, Predicate<JsonObject> p) {
        return first(db.getAsJsonArray(table), p);
    }

    static JsonObject first(JsonArray list, Predicate<JsonObject> p) {
        for (JsonElement e : list) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static JsonArray filter(String table, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(table)) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    static JsonArray sorted(JsonArray a, Comparator<JsonElement> order) {
        List<JsonElement> list = new ArrayList<>();
        a.forEach(list::add);
        list.sort(order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonArray reverse(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    static JsonArray arr(String... items) {
        JsonArray a = new JsonArray();
        for (String i : items) if (!i.isEmpty()) a.add(i);
        return a;
    }

    static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(String v, double fallback) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? "" + (long) d : "" + d;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("statusCode", 1);
        o.addProperty("message", "成功");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        return o;
    }
}
