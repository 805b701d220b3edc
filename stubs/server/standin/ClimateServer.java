// Plain stand-in for the climate server (the REST service that commands the air conditioners) and its
// SignalR hub "chathub": an in-memory server on loopback built on okhttp's MockWebServer. It is compiled
// with the tests and used by them and by the start command; the Api classes beside it hold its endpoints.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ClimateServer extends Dispatcher {

    /** One endpoint: returns the envelope's Data, or throws Fail for Code 500 with its message. */
    public interface Api {
        Object call(Call call) throws Exception;
    }

    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** A parsed request: query and form fields, JSON body, uploaded file, and the signed-in user. */
    public static class Call {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject user;
        public byte[] file;
        public String fileName;

        public String param(String key) {
            if (query.containsKey(key)) return query.get(key);
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int intParam(String key) {
            return Integer.parseInt(param(key));
        }
    }

    static final char RS = 0x1e;
    public static final Gson GSON = new Gson();

    private final MockWebServer web = new MockWebServer();
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<WebSocket> hub = new ArrayList<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hub-ping");
        t.setDaemon(true);
        return t;
    });

    /** Users by UserId, tokens to UserId, and the documents each area keeps (families, devices, ...). */
    public final Map<String, JsonObject> users = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** The last login code sent to each phone; the test or run that plays the phone reads it here. */
    public final Map<String, String> loginCodes = new HashMap<>();
    /** Families by FamilyID and devices by DevId; each area's Api adds the keys its beans read. */
    public final Map<String, JsonObject> families = new LinkedHashMap<>();
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Every message pushed to the hub, in order. */
    public final List<String> pushed = new ArrayList<>();
    /** Endpoints, by the last segment of their path, that answer HTTP 503 as a server that is down. */
    public final Set<String> down = new HashSet<>();

    public ClimateServer start() throws Exception {
        seed();
        LoginApi.register(this);
        HomeApi.register(this);
        FamilyApi.register(this);
        MineApi.register(this);
        NewsApi.register(this);
        RepairApi.register(this);
        ScenarioApi.register(this);
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        // Keep-alive pings go out every 10 seconds; ASP.NET Core SignalR's default keep-alive
        // interval is 15.
        pinger.scheduleAtFixedRate(() -> send("{\"type\":6}"), 10, 10, TimeUnit.SECONDS);
        return this;
    }

    public void stop() {
        pinger.shutdownNow();
        synchronized (this) {
            for (WebSocket ws : hub) ws.close(1001, null);
        }
        try {
            web.shutdown();
        } catch (java.io.IOException e) {
            // A client that keeps its connection open past the wait; the port is closed all the same.
        }
    }

    /** The base URL the app's api.base.url setting points at, with a trailing slash. */
    public String baseUrl() {
        return web.url("/").toString();
    }

    /** Registers an endpoint by the last segment of its path; open ones need no token. */
    public void on(String name, boolean isOpen, Api api) {
        apis.put(name, api);
        if (isOpen) open.add(name);
    }

    /**
     * The households this server starts with (F1 我的家 with device D1, F2 父母家 with D2):
     * U1 13800000001: F1 power 0, F2 power 2; U2 13800000002: F2 power 0, F1 power 1;
     * U3 13800000003: no family. D3 is activated but has no family yet; D4 is not activated.
     */
    private void seed() {
        user("U1", "13800000001", "张三");
        user("U2", "13800000002", "李四");
        user("U3", "13800000003", "王五");
        family("F1", "我的家", "D1", "U1", 0, "U2", 1);
        family("F2", "父母家", "D2", "U2", 0, "U1", 2);
        device("D1", true, "F1");
        device("D2", true, "F2");
        device("D3", true, null);
        device("D4", false, null);
    }

    private void user(String id, String phone, String nick) {
        JsonObject user = new JsonObject();
        user.addProperty("UserId", id);
        user.addProperty("Mobile", phone);
        user.addProperty("NickName", nick);
        user.addProperty("HeadImgUrl", "");
        user.addProperty("Sex", "0");
        users.put(id, user);
    }

    /** A family and its members, given as pairs of UserId and power (0 creator, 1 admin, 2 member). */
    public JsonObject family(String id, String name, String devId, Object... members) {
        JsonObject family = new JsonObject();
        family.addProperty("FamilyID", id);
        family.addProperty("FamilyName", name);
        family.addProperty("DevId", devId);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < members.length; i += 2) {
            JsonObject member = new JsonObject();
            member.addProperty("UserID", (String) members[i]);
            member.addProperty("Power", (Integer) members[i + 1]);
            list.add(member);
        }
        family.add("Members", list);
        families.put(id, family);
        return family;
    }

    public JsonObject device(String devId, boolean activated, String familyId) {
        JsonObject device = new JsonObject();
        device.addProperty("DevId", devId);
        device.addProperty("Activated", activated);
        device.addProperty("FamilyID", familyId);
        HomeApi.seed(device);
        devices.put(devId, device);
        return device;
    }

    /** Signs a user in: a fresh token for the user with this phone, created on first login. */
    public synchronized String login(String phone) {
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (phone.equals(u.get("Mobile").getAsString())) user = u;
        }
        if (user == null) {
            user("U" + (users.size() + 1), phone, "用户" + phone.substring(phone.length() - 4));
            return login(phone);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("UserId").getAsString());
        return token;
    }

    /** Stores an uploaded file and answers the URL that serves it back. */
    public synchronized String store(String name, byte[] data) {
        String path = "files/" + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
        files.put("/" + path, data);
        return baseUrl() + path;
    }

    /** Pushes one message to every client of the hub, as the invocation "ReceiveMessage". */
    public synchronized void push(String message) {
        pushed.add(message);
        JsonObject m = new JsonObject();
        m.addProperty("type", 1);
        m.addProperty("target", "ReceiveMessage");
        m.add("arguments", JsonParser.parseString(GSON.toJson(new String[]{message})));
        send(m.toString());
    }

    private synchronized void send(String frame) {
        for (WebSocket ws : hub) ws.send(frame + RS);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (files.containsKey(path)) {
            MockResponse file = new MockResponse().setBody(new Buffer().write(files.get(path)));
            return path.endsWith(".html") ? file.setHeader("Content-Type", "text/html; charset=utf-8") : file;
        }
        Call call = new Call();
        for (String name : url.queryParameterNames()) call.query.put(name, url.queryParameter(name));
        String auth = request.getHeader("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^bearer ", "");
        call.user = users.get(tokens.get(token));
        if (path.startsWith("/chathub")) {
            if (call.user == null) return new MockResponse().setResponseCode(401);
            if (path.endsWith("/negotiate")) {
                // This offers only WebSockets with Text, for any method. A SignalR server takes
                // POST only, also lists Server-Sent Events and long polling unless they are turned
                // off, and adds a connectionToken from negotiate version 1.
                return new MockResponse().setBody("{\"connectionId\":\"" + UUID.randomUUID()
                        + "\",\"availableTransports\":[{\"transport\":\"WebSockets\",\"transferFormats\":[\"Text\"]}]}");
            }
            return new MockResponse().withWebSocketUpgrade(new HubListener());
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (down.contains(name)) return new MockResponse().setResponseCode(503);
        Api api = apis.get(name);
        if (api == null) return new MockResponse().setResponseCode(404);
        JsonObject envelope = new JsonObject();
        if (call.user == null && !open.contains(name)) {
            return answer(envelope, 401, "请重新登录", null);
        }
        try {
            readBody(request, call);
            return answer(envelope, 200, "", GSON.toJsonTree(api.call(call)));
        } catch (Fail f) {
            return answer(envelope, 500, f.getMessage(), null);
        } catch (Exception e) {
            return answer(envelope, 500, String.valueOf(e), null);
        }
    }

    private static MockResponse answer(JsonObject envelope, int code, String message, JsonElement data) {
        JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        envelope.addProperty("Code", code);
        envelope.add("Error", error);
        envelope.add("Data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    private static void readBody(RecordedRequest request, Call call) {
        String type = request.getHeader("Content-Type");
        byte[] bytes = request.getBody().readByteArray();
        if (type == null || bytes.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (json.isJsonObject()) call.body = json.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            readMultipart(bytes, "--" + type.substring(type.indexOf("boundary=") + 9), call);
        }
    }

    /** Splits a multipart body: the part with a filename is the file, the others are form fields. */
    private static void readMultipart(byte[] bytes, String boundary, Call call) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                call.fileName = file.group(1);
                call.file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                call.query.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The SignalR JSON hub protocol: answers the handshake, then the client only listens. */
    private class HubListener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Any text naming a protocol completes the handshake, where a SignalR server checks
            // protocol and version and answers an error object when it cannot serve them. Later
            // client messages, invocations included, get no reply here.
            if (text.contains("\"protocol\"")) {
                webSocket.send("{}" + RS);
                synchronized (ClimateServer.this) {
                    hub.add(webSocket);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (ClimateServer.this) {
                hub.remove(webSocket);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 0, null);
        }
    }
}
