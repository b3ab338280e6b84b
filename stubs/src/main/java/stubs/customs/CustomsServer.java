package stubs.customs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;

/**
 * Stand-in for the customs API server (the app's ApiUtil.bjCustoms_base), on 127.0.0.1.
 * Every call is a POST to the base address (the app's paths are hidden), so calls are told apart
 * by the names of their form or JSON fields: each call kind is one method, registered in the
 * constructor under its field names. Values of encrypted calls are RSA-decrypted with the app's
 * private key; replies are {"Code","Data","HashCode","Message"} with Data encrypted with the app's
 * public key. Data comes from customs-data.json (keys, users, ...); what the app writes is kept
 * in memory while the server runs. GET requests fetch the pages and files the data names by path
 * (workbench pages, the popup's page, version packages).
 *
 * Start (see README, Stand-ins): java -cp CLASSES:GSON_JAR stubs.customs.CustomsServer [port [data.json]]
 */
public class CustomsServer {

    /** A call kind: answers the (decrypted) fields with the reply body. */
    interface Call {
        String answer(Map<String, String> p) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Boolean> encrypted = new HashMap<>();
    /** Verification codes issued, by the phone number or email address they went to. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private CustomsServer(int port, JsonObject data) throws IOException {
        this.data = data;
        // login
        register(true, this::getVerCode, "phone");
        register(true, this::getPsdByPhone, "phone", "verificationCode");
        register(true, this::getUInfoByJobNum, "jobNum");
        register(true, this::checkForgetCode, "phone", "code");
        register(true, this::updatePsdForUser, "userGuid", "newPwd");
        register(true, this::getuInfoByJobNumSendInfo, "LoginName");
        // tasks
        register(true, this::getUserTasksList, "loginName", "type", "startRowIndex", "maximumRows", "taskTitle");
        register(true, this::resourceDetail, "loginName", "resourceID", "applicationName");
        register(true, this::resourceMaterialDetail, "MaterialId", "MaterialName");
        // contacts
        register(true, this::getDepartUserById, "parentId", "account");
        register(true, this::searchPerson, "searchName", "PageIndex", "PageSize", "account");
        register(true, this::getBookDetail, "departmentId", "userGuid", "account");
        // attendance
        register(true, this::todayOrDayAttend, "userId", "date");
        register(true, this::getAllvalidateAddress, "userId", "xLat", "yLon");
        register(true, this::userAttend, "userId", "classId", "type", "longitude", "latitude", "checkDate", "address");
        register(true, this::getMonthAttend, "userId", "year", "month");
        // main screen
        register(true, this::getPersonnelDistribution, "loginName");
        register(true, this::popupOrVersion, "account", "platform", "version");
        // module grid and web login by QR code
        register(true, this::getBjShowData, "loginname");
        register(true, this::updateBjEditData, "userguid", "CustomH5", "HideH5");
        register(false, this::bjScanLogin, "UUID", "userInfo");

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on port (0: a free one) with the data of customs-data.json on the class path. */
    public static CustomsServer start(int port) throws IOException {
        return start(port, CustomsServer.class.getResourceAsStream("customs-data.json"));
    }

    public static CustomsServer start(int port, InputStream dataFile) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(dataFile, StandardCharsets.UTF_8)) {
            return new CustomsServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        CustomsServer server = args.length > 1 ? start(port, new FileInputStream(args[1])) : start(port);
        System.out.println("customs API stand-in: " + server.baseUrl()
                + " (run the app with -Dcustoms.api.base=" + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/UCC_eSpaceAPI";
    }

    public void stop() {
        http.stop(0);
    }

    /** The data answered from; the IM stand-in takes it to check the same users and passwords. */
    public JsonObject data() {
        return data;
    }

    /** The last code sent to a phone number or email address (what the SMS or mail carried). */
    public synchronized String issuedCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    // ---------------------------------------------------------------- login

    private String getVerCode(Map<String, String> p) {
        JsonObject user = find("users", "cellPhone", p.get("phone"));
        if (user == null) {
            return state(false, "该手机号未绑定账号");
        }
        sendCode(p.get("phone"));
        return state(true, "验证码已发送");
    }

    private String getPsdByPhone(Map<String, String> p) {
        JsonObject user = find("users", "cellPhone", p.get("phone"));
        if (user == null) {
            return fail(404, "该手机号未绑定账号");
        }
        if (!useCode(p.get("phone"), p.get("verificationCode"))) {
            return fail(500, "验证码错误或已失效");
        }
        return ok(userInfo(user));
    }

    private String getUInfoByJobNum(Map<String, String> p) {
        JsonObject user = find("users", "loginName", p.get("jobNum"));
        if (user == null) {
            return fail(404, "工号" + p.get("jobNum") + "不存在");
        }
        return ok(userInfo(user));
    }

    private String checkForgetCode(Map<String, String> p) {
        boolean right = useCode(p.get("phone"), p.get("code"));
        return state(right, right ? "验证码正确" : "验证码错误或已失效");
    }

    private String updatePsdForUser(Map<String, String> p) {
        JsonObject user = find("users", "userGuid", p.get("userGuid"));
        if (user == null) {
            return state(false, "用户不存在");
        }
        user.addProperty("password", p.get("newPwd"));
        return state(true, "密码已修改");
    }

    private String getuInfoByJobNumSendInfo(Map<String, String> p) {
        JsonObject user = find("users", "loginName", p.get("LoginName"));
        if (user == null) {
            return fail(404, "账号" + p.get("LoginName") + "不存在");
        }
        String phone = text(user, "cellPhone");
        String email = text(user, "email");
        if (!phone.isEmpty()) {
            sendCode(phone);
        }
        if (!email.isEmpty()) {
            sendCode(email);
        }
        // 1 phone only, 2 email only, 3 both, 4 neither
        int where = (phone.isEmpty() ? 0 : 1) + (email.isEmpty() ? 0 : 2);
        JsonObject sent = new JsonObject();
        sent.addProperty("cellPhone", phone);
        sent.addProperty("email", email);
        sent.addProperty("Standby2", String.valueOf(where == 0 ? 4 : where));
        return ok(sent);
    }

    /** UInfoBean / PhoneDataBean: Standby1 carries the password in Base64. */
    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"userGuid", "loginName", "ucUserId", "cellPhone"}) {
            info.addProperty(field, text(user, field));
        }
        info.addProperty("Standby1", Base64.getEncoder().encodeToString(
                text(user, "password").getBytes(StandardCharsets.UTF_8)));
        return info;
    }

    private synchronized void sendCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        System.out.println("customs: code " + code + " sent to " + to);
    }

    /** A code is good once. */
    private synchronized boolean useCode(String to, String code) {
        if (code == null || !code.equals(codes.get(to))) {
            return false;
        }
        codes.remove(to);
        return true;
    }

    // ---------------------------------------------------------------- tasks

    /** HBListBean: the user's tasks of a type whose title holds taskTitle, newest first, one page. */
    private String getUserTasksList(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            JsonObject resource = find("resources", "ResourceID", text(task, "ResourceID"));
            if (text(task, "loginName").equals(p.get("loginName")) && text(task, "TaskType").equals(p.get("type"))
                    && text(resource.getAsJsonObject("BaseInfo"), "TaskTitle").contains(p.get("taskTitle"))) {
                found.add(taskItem(task, resource));
            }
        }
        found.sort((a, b) -> text(b, "DeliverTime").compareTo(text(a, "DeliverTime")));
        int start = Math.min(Integer.parseInt(p.get("startRowIndex")), found.size());
        int end = Math.min(start + Integer.parseInt(p.get("maximumRows")), found.size());
        JsonArray items = new JsonArray();
        found.subList(start, end).forEach(items::add);
        JsonObject list = new JsonObject();
        list.add("Item", items);
        JsonObject page = new JsonObject();
        page.add("UserTasksList", list);
        page.addProperty("TotalCount", found.size());
        return ok(page);
    }

    /** HBListBean.ItemBean: the task with the title, urgency and deadline of its document. */
    private static JsonObject taskItem(JsonObject task, JsonObject resource) {
        JsonObject item = task.deepCopy();
        item.remove("loginName");
        item.addProperty("UserID", text(task, "loginName"));
        item.addProperty("ApplicationName", text(resource, "ApplicationName"));
        JsonObject info = resource.getAsJsonObject("BaseInfo");
        for (String field : new String[]{"TaskTitle", "Emergency", "ExpireTime"}) {
            item.addProperty(field, text(info, field));
        }
        return item;
    }

    /** HBDetailBean: the document of a task the user holds. */
    private String resourceDetail(Map<String, String> p) {
        JsonObject resource = find("resources", "ResourceID", p.get("resourceID"));
        if (resource == null || !text(resource, "ApplicationName").equals(p.get("applicationName"))
                || !holds(p.get("loginName"), p.get("resourceID"))) {
            return fail(404, "公文不存在或无权查看");
        }
        JsonObject detail = resource.deepCopy();
        detail.remove("ResourceID");
        detail.remove("ApplicationName");
        return ok(detail);
    }

    private boolean holds(String loginName, String resourceId) {
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (text(task, "loginName").equals(loginName) && text(task, "ResourceID").equals(resourceId)) {
                return true;
            }
        }
        return false;
    }

    /** List of HBResourceBean: the material's file, its Base64 content encrypted with the app's public key. */
    private String resourceMaterialDetail(Map<String, String> p) {
        JsonObject material = find("materials", "ID", p.get("MaterialId"));
        if (material == null || !text(material, "DocumentName").equals(p.get("MaterialName"))) {
            return fail(404, "素材" + p.get("MaterialName") + "不存在");
        }
        JsonObject document = new JsonObject();
        document.addProperty("DocumentName", text(material, "DocumentName"));
        document.addProperty("DocumentContent", rsa(Cipher.ENCRYPT_MODE, key("app", "public"), text(material, "Content")));
        JsonArray documents = new JsonArray();
        documents.add(document);
        return ok(documents);
    }

    // ---------------------------------------------------------------- contacts

    /** NewCustomsDepartUserBean: the departments and people right under a department, each in its sort order. */
    private String getDepartUserById(Map<String, String> p) {
        if (find("departments", "departmentId", p.get("parentId")) == null) {
            return fail(404, "部门不存在");
        }
        List<JsonObject> departments = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("departments")) {
            if (text(e.getAsJsonObject(), "parentId").equals(p.get("parentId"))) {
                departments.add(e.getAsJsonObject());
            }
        }
        departments.sort((a, b) -> Integer.parseInt(text(a, "GlobalSort")) - Integer.parseInt(text(b, "GlobalSort")));
        List<JsonObject> employees = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("people")) {
            if (text(e.getAsJsonObject(), "PARENT_GUID").equals(p.get("parentId"))) {
                employees.add(person(e.getAsJsonObject(), p.get("account")));
            }
        }
        employees.sort((a, b) -> Integer.parseInt(text(a, "GLOBAL_SORT")) - Integer.parseInt(text(b, "GLOBAL_SORT")));
        JsonObject result = new JsonObject();
        result.add("departments", GSON.toJsonTree(departments));
        result.add("employees", GSON.toJsonTree(employees));
        return ok(result);
    }

    /**
     * List of CustomsPersonBean: the people whose name, pinyin or phone numbers hold searchName, in
     * the order of the directory, page PageIndex (from 1) of PageSize.
     */
    private String searchPerson(Map<String, String> p) {
        String key = p.get("searchName").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("people")) {
            JsonObject person = e.getAsJsonObject();
            for (String field : new String[]{"DISPLAY_NAME", "USERNAME_PY", "USERNAME_QP", "TEL_MOB", "TEL_NO"}) {
                if (text(person, field).toLowerCase().contains(key)) {
                    found.add(person(person, p.get("account")));
                    break;
                }
            }
        }
        int size = Integer.parseInt(p.get("PageSize"));
        int start = Math.min((Integer.parseInt(p.get("PageIndex")) - 1) * size, found.size());
        int end = Math.min(start + size, found.size());
        JsonArray page = new JsonArray();
        for (JsonObject person : found.subList(start, end)) {
            JsonObject hit = new JsonObject();
            for (String field : new String[]{"USER_GUID", "DISPLAY_NAME", "ALL_PATH_NAME", "RANK_NAME", "PARENT_GUID"}) {
                hit.addProperty(field, text(person, field));
            }
            page.add(hit);
        }
        return ok(page);
    }

    /** CustomsDetailBean: the person of the department. */
    private String getBookDetail(Map<String, String> p) {
        JsonObject person = find("people", "USER_GUID", p.get("userGuid"));
        if (person == null || !text(person, "PARENT_GUID").equals(p.get("departmentId"))) {
            return fail(404, "人员不存在");
        }
        return ok(person(person, p.get("account")));
    }

    /**
     * A person as the API gives it to the account asking: with the department path ending in the
     * name (ALL_PATH_NAME, "北京海关\办公室\张伟"); a person with hidePhone shows others the mobile
     * with its middle four digits masked.
     */
    private JsonObject person(JsonObject record, String account) {
        JsonObject person = record.deepCopy();
        person.remove("hidePhone");
        StringBuilder path = new StringBuilder(text(record, "DISPLAY_NAME"));
        for (JsonObject d = find("departments", "departmentId", text(record, "PARENT_GUID")); d != null;
                d = find("departments", "departmentId", text(d, "parentId"))) {
            path.insert(0, text(d, "departmentName") + "\\");
        }
        person.addProperty("ALL_PATH_NAME", path.toString());
        String mobile = text(record, "TEL_MOB");
        if (record.has("hidePhone") && record.get("hidePhone").getAsBoolean()
                && !text(record, "PERSON_ID").equals(account) && mobile.length() == 11) {
            person.addProperty("TEL_MOB", mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
        return person;
    }

    // ---------------------------------------------------------------- attendance

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * getTodayAttend and getTodayAttendNew send the same fields: an empty date asks for today's
     * classes, a date (yyyy-M-d) for that day's detail.
     */
    private String todayOrDayAttend(Map<String, String> p) {
        return p.get("date").isEmpty() ? getTodayAttend(p) : getTodayAttendNew(p);
    }

    private String getTodayAttend(Map<String, String> p) {
        return attendDay(p.get("userId"), LocalDate.now());
    }

    private String getTodayAttendNew(Map<String, String> p) {
        return attendDay(p.get("userId"), LocalDate.parse(p.get("date"), DateTimeFormatter.ofPattern("yyyy-M-d")));
    }

    /**
     * SignClassWorkDataBean / SignDetailWorkDataBean: the day's classes with what the user signed;
     * a day without classes (SignRestClassDataBean / SignDetailRestDataBean) has an empty datas
     * and says in flag what day it is.
     */
    private String attendDay(String userGuid, LocalDate day) {
        if (find("users", "userGuid", userGuid) == null) {
            return attend(0, "用户不存在");
        }
        List<JsonObject> classes = classesOn(userGuid, day);
        JsonObject reply = attendReply(1, "成功");
        reply.addProperty("flag", classes.isEmpty() ? restName(day) : "工作日");
        if (classes.isEmpty()) {
            reply.addProperty("datas", "");
            return ok(reply);
        }
        JsonArray datas = new JsonArray();
        for (JsonObject clazz : classes) {
            datas.add(classRecord(userGuid, day, clazz));
        }
        reply.add("datas", datas);
        return ok(reply);
    }

    /** SignAddressDataBean: the sign addresses within their range of the position (xLat longitude, yLon latitude). */
    private String getAllvalidateAddress(Map<String, String> p) {
        if (find("users", "userGuid", p.get("userId")) == null) {
            return attend(0, "用户不存在");
        }
        double lng = Double.parseDouble(p.get("xLat"));
        double lat = Double.parseDouble(p.get("yLon"));
        JsonArray datas = new JsonArray();
        for (JsonElement e : attendance().getAsJsonArray("addresses")) {
            if (inRange(e.getAsJsonObject(), lat, lng)) {
                datas.add(e);
            }
        }
        JsonObject reply = attendReply(1, "成功");
        reply.add("datas", datas);
        return ok(reply);
    }

    /** SignDataBean: keeps a check-in ("up") or check-out ("down") of one of today's classes at a sign address. */
    private String userAttend(Map<String, String> p) {
        String userGuid = p.get("userId");
        if (find("users", "userGuid", userGuid) == null) {
            return attend(0, "用户不存在");
        }
        LocalDate today = LocalDate.now();
        if (!today.format(DAY).equals(p.get("checkDate"))) {
            return attend(0, "只能为当天的班次打卡");
        }
        boolean hasClass = false;
        for (JsonObject clazz : classesOn(userGuid, today)) {
            hasClass |= text(clazz, "classId").equals(p.get("classId"));
        }
        if (!hasClass) {
            return attend(0, "今日没有该班次");
        }
        if (!"up".equals(p.get("type")) && !"down".equals(p.get("type"))) {
            return attend(0, "打卡类型错误");
        }
        JsonObject address = find(attendance().getAsJsonArray("addresses"), "kqwc1901", p.get("address"));
        if (address == null || !inRange(address, Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude")))) {
            return attend(0, "不在考勤地址范围内");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userGuid", userGuid);
        record.addProperty("classId", p.get("classId"));
        record.addProperty("checkDate", p.get("checkDate"));
        record.addProperty("type", p.get("type"));
        record.addProperty("time", LocalDateTime.now().format(TIME));
        record.addProperty("address", p.get("address"));
        attendance().getAsJsonArray("records").add(record);
        return attend(1, "打卡成功");
    }

    /**
     * SignMonth201208Bean: every day of the month with its classes' names (or what day it is), whether
     * it is a work day, whether a sign of it has an exception, and whether it is shown (up to today).
     */
    private String getMonthAttend(Map<String, String> p) {
        String userGuid = p.get("userId");
        if (find("users", "userGuid", userGuid) == null) {
            return attend(0, "用户不存在");
        }
        LocalDate first = LocalDate.of(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")), 1);
        JsonArray datas = new JsonArray();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            List<JsonObject> classes = classesOn(userGuid, day);
            List<String> names = new ArrayList<>();
            boolean exception = false;
            for (JsonObject clazz : classes) {
                names.add(text(clazz, "name"));
                JsonObject record = classRecord(userGuid, day, clazz);
                exception |= isException(text(record, "upException")) || isException(text(record, "downException"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("kqDay", day.format(DAY));
            item.addProperty("kqbcName", classes.isEmpty() ? restName(day) : String.join("/", names));
            item.addProperty("workDay", !classes.isEmpty());
            item.addProperty("exception", exception);
            item.addProperty("show", !day.isAfter(LocalDate.now()));
            datas.add(item);
        }
        JsonObject reply = attendReply(1, "成功");
        reply.add("datas", datas);
        return ok(reply);
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject attendance() {
        return data.getAsJsonObject("attendance");
    }

    /** The user's classes on the day: none on a holiday, else those of the weekday in the user's week. */
    private List<JsonObject> classesOn(String userGuid, LocalDate day) {
        List<JsonObject> classes = new ArrayList<>();
        JsonObject schedule = find(attendance().getAsJsonArray("schedules"), "userGuid", userGuid);
        if (schedule == null || find(attendance().getAsJsonArray("holidays"), "date", day.format(DAY)) != null) {
            return classes;
        }
        for (JsonElement id : schedule.getAsJsonArray("week").get(day.getDayOfWeek().getValue() - 1).getAsJsonArray()) {
            classes.add(find(attendance().getAsJsonArray("classes"), "classId", id.getAsString()));
        }
        return classes;
    }

    /** The holiday's name, or the name of a day off. */
    private String restName(LocalDate day) {
        JsonObject holiday = find(attendance().getAsJsonArray("holidays"), "date", day.format(DAY));
        return holiday != null ? text(holiday, "name") : text(attendance(), "restName");
    }

    /**
     * A class of the day with the first check-in and last check-out the user made: 正常, 迟到 (in
     * after the start), 早退 (out before the end); a sign missing from a past day is 缺卡, from
     * today or later still empty.
     */
    private JsonObject classRecord(String userGuid, LocalDate day, JsonObject clazz) {
        String date = day.format(DAY);
        String start = date + " " + text(clazz, "start");
        String end = date + " " + text(clazz, "end");
        String up = "";
        String down = "";
        for (JsonElement e : attendance().getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (text(record, "userGuid").equals(userGuid) && text(record, "checkDate").equals(date)
                    && text(record, "classId").equals(text(clazz, "classId"))) {
                String time = text(record, "time");
                if ("up".equals(text(record, "type")) && (up.isEmpty() || time.compareTo(up) < 0)) {
                    up = time;
                } else if ("down".equals(text(record, "type")) && time.compareTo(down) > 0) {
                    down = time;
                }
            }
        }
        boolean past = day.isBefore(LocalDate.now());
        JsonObject item = new JsonObject();
        item.addProperty("classId", text(clazz, "classId"));
        item.addProperty("checkDate", date);
        item.addProperty("class", text(clazz, "name"));
        item.addProperty("startTime", start);
        item.addProperty("endTime", end);
        item.addProperty("onDutyTime", up);
        item.addProperty("offDutyTime", down);
        item.addProperty("upException", up.isEmpty() ? (past ? "缺卡" : "") : up.compareTo(start) <= 0 ? "正常" : "迟到");
        item.addProperty("downException", down.isEmpty() ? (past ? "缺卡" : "") : down.compareTo(end) >= 0 ? "正常" : "早退");
        return item;
    }

    private static boolean isException(String state) {
        return !state.isEmpty() && !"正常".equals(state);
    }

    /** Whether the point is within the address's range: kqwc1902 "longitude,latitude", kqwc1907 metres. */
    private static boolean inRange(JsonObject address, double lat, double lng) {
        String[] point = text(address, "kqwc1902").split(",");
        double lat2 = Double.parseDouble(point[1]);
        double lng2 = Double.parseDouble(point[0]);
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= address.get("kqwc1907").getAsDouble();
    }

    /** The attendance calls' own status: code 1 success, else msg says why; now is the server's time. */
    private static JsonObject attendReply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("now", LocalDateTime.now().format(TIME));
        return reply;
    }

    private String attend(int code, String msg) {
        return ok(attendReply(code, msg));
    }

    // ---------------------------------------------------------------- main screen

    /** List of WorkUrlShowDataBean: the user's workbench pages ("workUrls"), served here. */
    private String getPersonnelDistribution(Map<String, String> p) {
        JsonArray pages = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("workUrls")) {
            JsonObject page = e.getAsJsonObject();
            if (text(page, "loginName").equals(p.get("loginName"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("name", text(page, "name"));
                bean.addProperty("url", hostUrl() + text(page, "path"));
                bean.addProperty("flag", text(page, "flag"));
                pages.add(bean);
            }
        }
        return pages.size() == 0 ? fail(404, "没有工作台数据") : ok(pages);
    }

    /**
     * The start popup and the version check send the same fields: the popup asks with the version
     * name (e.g. "1.0"), the version check with the version code (digits only).
     */
    private String popupOrVersion(Map<String, String> p) {
        return p.get("version").matches("\\d+") ? updateVersion(p) : imageTextDialog(p);
    }

    /** ImageTextDialogBean: the popup of the platform ("popups"), State false when it has none. */
    private String imageTextDialog(Map<String, String> p) {
        JsonObject popup = find("popups", "platform", p.get("platform"));
        JsonObject bean = new JsonObject();
        bean.addProperty("State", popup != null);
        if (popup != null) {
            JsonObject shown = new JsonObject();
            shown.addProperty("PopupImg", "data:image/png;base64," + text(popup, "image"));
            shown.addProperty("PopupSrc", hostUrl() + text(popup, "path"));
            shown.addProperty("PopupTxt", text(popup, "text"));
            bean.add("Data", shown);
        }
        return ok(bean);
    }

    /** AppUpdateBean: the newest version of the platform ("versions") above the app's, else type 0. */
    private String updateVersion(Map<String, String> p) {
        JsonObject newest = null;
        for (JsonElement e : data.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (text(v, "platform").equals(p.get("platform"))
                    && v.get("versionCode").getAsInt() > Integer.parseInt(p.get("version"))
                    && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = v;
            }
        }
        JsonObject update = new JsonObject();
        update.addProperty("updateType", newest == null ? 0 : newest.get("updateType").getAsInt());
        if (newest != null) {
            update.addProperty("downloadURL", hostUrl() + text(newest, "path"));
            update.addProperty("memo", text(newest, "memo"));
        }
        JsonObject bean = new JsonObject();
        bean.add("data", update);
        return ok(bean);
    }

    // ---------------------------------------------------------------- module grid

    /**
     * BJInterBean of the user ("bjGrid", "bjModules"): the header's fixed modules and the modules the
     * user chose (the kept edit, else the grid's "edit"), then the areas; Data is Base64 of its GBK text.
     */
    private String getBjShowData(Map<String, String> p) throws Exception {
        JsonObject user = find("users", "loginName", p.get("loginname"));
        if (user == null) {
            return fail(404, "账号" + p.get("loginname") + "不存在");
        }
        JsonObject grid = data.getAsJsonObject("bjGrid");
        JsonObject kept = find(grid.getAsJsonArray("edits"), "userGuid", text(user, "userGuid"));
        String edit = kept != null ? text(kept, "CustomH5") : text(grid, "edit");
        JsonObject header = new JsonObject();
        header.addProperty("Name", text(grid, "header"));
        header.add("Fixeds", bjModules(grid.getAsJsonArray("fixeds"), null));
        header.add("Edit", bjModules(GSON.toJsonTree(edit.split(";")).getAsJsonArray(), null));
        JsonArray content = new JsonArray();
        for (JsonElement e : grid.getAsJsonArray("areas")) {
            JsonObject area = new JsonObject();
            area.addProperty("PageID", text(e.getAsJsonObject(), "PageID"));
            area.addProperty("Name", text(e.getAsJsonObject(), "Name"));
            area.add("Data", bjModules(e.getAsJsonObject().getAsJsonArray("modules"), text(e.getAsJsonObject(), "PageID")));
            content.add(area);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("userguid", text(user, "userGuid"));
        bean.add("header", header);
        bean.add("content", content);
        return envelope(200, Base64.getEncoder().encodeToString(GSON.toJson(bean).getBytes("GBK")), "成功");
    }

    /** The modules of the codes (unknown codes left out): a page of JumpType 0 is served here. */
    private JsonArray bjModules(JsonArray codes, String pageId) {
        JsonArray modules = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject module = find("bjModules", "Code", code.getAsString());
            if (module == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("Code", text(module, "Code"));
            bean.addProperty("Name", text(module, "Name"));
            bean.addProperty("ImgUrl", hostUrl() + text(module, "iconPath"));
            bean.addProperty("ImgUrl2", hostUrl() + text(module, "iconPath"));
            bean.addProperty("JumpType", module.get("JumpType").getAsInt());
            bean.addProperty("JumpUrl", module.has("path") ? hostUrl() + text(module, "path") : text(module, "JumpUrl"));
            if (pageId != null) {
                bean.addProperty("PageID", pageId);
            }
            modules.add(bean);
        }
        return modules;
    }

    /** Keeps the user's choice of header modules (CustomH5, codes joined by ";") for the next show-data. */
    private String updateBjEditData(Map<String, String> p) {
        JsonObject user = find("users", "userGuid", p.get("userguid"));
        if (user == null) {
            return fail(404, "用户不存在");
        }
        JsonArray edits = data.getAsJsonObject("bjGrid").getAsJsonArray("edits");
        JsonObject kept = find(edits, "userGuid", p.get("userguid"));
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("userGuid", p.get("userguid"));
            edits.add(kept);
        }
        kept.addProperty("CustomH5", p.get("CustomH5"));
        kept.addProperty("HideH5", p.get("HideH5"));
        return envelope(200, "", "保存成功");
    }

    /**
     * A web page's QR login ("qrLogins"), confirmed once by the user whose info (loginName=..&Guid=..,
     * encrypted with the bj key) it gets. Plain {"code"}: 200 logged in, 2001 expired or used, 404 no
     * such code, 403 not a user.
     */
    private String bjScanLogin(Map<String, String> p) {
        JsonObject qr = find("qrLogins", "UUID", p.get("UUID"));
        if (qr == null) {
            return scanReply(404, "二维码无效");
        }
        if (qr.get("expired").getAsBoolean() || qr.has("loginName")) {
            return scanReply(2001, "二维码已过期");
        }
        Map<String, String> info = new HashMap<>();
        for (String pair : rsa(Cipher.DECRYPT_MODE, key("bj", "private"), p.get("userInfo")).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        JsonObject user = find("users", "loginName", info.get("loginName"));
        if (user == null || !text(user, "userGuid").equals(info.get("Guid"))) {
            return scanReply(403, "用户信息无效");
        }
        qr.addProperty("loginName", text(user, "loginName"));
        return scanReply(200, "登录成功");
    }

    private static String scanReply(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return GSON.toJson(reply);
    }

    /** GET: a workbench, popup or module page (its title), a module's icon or a version's package (its "content"). */
    private void serveGet(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = null;
        String type = "text/html; charset=utf-8";
        JsonObject version = find("versions", "path", path);
        JsonObject page = find("workUrls", "path", path);
        JsonObject popup = find("popups", "path", path);
        JsonObject module = find("bjModules", "path", path);
        JsonObject icon = find("bjModules", "iconPath", path);
        if (version != null) {
            bytes = text(version, "content").getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (icon != null) {
            bytes = Base64.getDecoder().decode(text(icon, "icon"));
            type = "image/png";
        } else if (page != null || popup != null || module != null) {
            String title = page != null ? text(page, "name") : popup != null ? text(popup, "text") : text(module, "Name");
            bytes = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("customs: GET " + path + " -> " + (bytes == null ? 404 : 200));
        exchange.getResponseHeaders().set("Content-Type", bytes == null ? "text/plain; charset=utf-8" : type);
        if (bytes == null) {
            bytes = ("no page " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, bytes.length);
        } else {
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String hostUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- data and replies

    /** The first record of the list whose field equals value, or null. */
    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** Code 200 with Data: the JSON of data, encrypted with the app's public key. */
    private String ok(JsonElement result) {
        return envelope(200, rsa(Cipher.ENCRYPT_MODE, key("app", "public"), GSON.toJson(result)), "成功");
    }

    /** Code 200 with a VerCodeBean {"State"} and the message. */
    private String state(boolean state, String message) {
        JsonObject bean = new JsonObject();
        bean.addProperty("State", state);
        return envelope(200, rsa(Cipher.ENCRYPT_MODE, key("app", "public"), GSON.toJson(bean)), message);
    }

    private String fail(int code, String message) {
        return envelope(code, "", message);
    }

    private static String envelope(int code, String data, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Data", data);
        reply.addProperty("HashCode", md5(data));
        reply.addProperty("Message", message);
        return GSON.toJson(reply);
    }

    // ---------------------------------------------------------------- HTTP

    private void register(boolean isEncrypted, Call call, String... fields) {
        String name = callName(Arrays.asList(fields));
        calls.put(name, call);
        encrypted.put(name, isEncrypted);
    }

    /** The sorted field names, e.g. "phone,verificationCode". */
    private static String callName(Collection<String> fields) {
        return String.join(",", new TreeSet<>(fields));
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            serveGet(exchange);
            return;
        }
        int status = 200;
        String body;
        try {
            Map<String, String> fields = readFields(exchange);
            String name = callName(fields.keySet());
            Call call = calls.get(name);
            if (call == null) {
                status = 404;
                body = "no call with fields [" + name + "]";
            } else {
                if (encrypted.get(name)) {
                    for (Map.Entry<String, String> entry : fields.entrySet()) {
                        entry.setValue(rsa(Cipher.DECRYPT_MODE, key("app", "private"), entry.getValue()));
                    }
                }
                synchronized (this) {
                    body = call.answer(fields);
                }
            }
            System.out.println("customs: [" + name + "] -> " + status);
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
            e.printStackTrace();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Fields of a form (x-www-form-urlencoded) or JSON object body. */
    private static Map<String, String> readFields(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    // ---------------------------------------------------------------- crypto

    /** keys.NAME.public (X.509) or keys.NAME.private (PKCS#8) of the data file, Base64 DER. */
    private Key key(String name, String half) {
        try {
            byte[] der = Base64.getMimeDecoder().decode(
                    data.getAsJsonObject("keys").getAsJsonObject(name).get(half).getAsString());
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return "public".equals(half) ? factory.generatePublic(new X509EncodedKeySpec(der))
                    : factory.generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException("key " + name + "." + half, e);
        }
    }

    /** RSA/ECB/PKCS1Padding block by block, as the app's RSAUtils; ciphertext is Base64. */
    private static String rsa(int mode, Key key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            int size = ((RSAKey) key).getModulus().bitLength() / 8;
            boolean encrypt = mode == Cipher.ENCRYPT_MODE;
            byte[] in = encrypt ? text.getBytes(StandardCharsets.UTF_8) : Base64.getMimeDecoder().decode(text);
            int block = encrypt ? size - 11 : size;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            do {
                int len = Math.min(block, in.length - offset);
                out.write(cipher.doFinal(in, offset, len));
                offset += len;
            } while (offset < in.length);
            return encrypt ? Base64.getEncoder().encodeToString(out.toByteArray())
                    : new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("rsa", e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
