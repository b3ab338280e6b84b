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
 * in memory while the server runs.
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
