// Endpoints of the stand-in climate server (see ClimateServer): the message centre (system notices and
// each family's device notices, kept per user with read flags, and the page of each notice) and the
// latest Android release the app upgrades to.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NewsApi {

    /** The latest release each server offers: {Ver, Package (URL of the stored APK)}. */
    private static final Map<ClimateServer, JsonObject> RELEASES = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(ClimateServer s) {
        s.on("GetSysNotice", false, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("SystemTime", latest(notices(s, call.user, "0", null)));
            data.addProperty("DeviceTime", latest(notices(s, call.user, "1", call.param("FamilyId"))));
            return data;
        });
        s.on("GetsSysNoticeInfo", false, call -> {
            String type = call.param("Type");
            if (!"0".equals(type) && !"1".equals(type)) throw new ClimateServer.Fail("消息类型错误");
            JsonArray list = new JsonArray();
            for (JsonObject n : notices(s, call.user, type, "1".equals(type) ? call.param("FamilyId") : null)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"NoticeId", "Title", "Time", "Content"}) row.add(key, n.get(key));
                list.add(row);
            }
            return list;
        });
        s.on("UnreadCount", false, call -> {
            int unread = 0;
            for (JsonObject n : notices(s, call.user, call.param("type"), null)) {
                if (!n.get("Read").getAsBoolean()) unread++;
            }
            return unread;
        });
        s.on("OneClickRead", false, call -> {
            for (JsonObject n : notices(s, call.user, call.param("type"), null)) n.addProperty("Read", true);
            return null;
        });
        s.on("SysNoticeInfo", false, call -> {
            for (JsonElement e : all(s, call.user)) {
                JsonObject n = e.getAsJsonObject();
                if (!n.get("NoticeId").getAsString().equals(call.param("noticeId"))) continue;
                if (!n.has("Url")) n.addProperty("Url", s.store("notice" + n.get("NoticeId").getAsString() + ".html", page(n)));
                JsonObject data = new JsonObject();
                data.add("Url", n.get("Url"));
                return data;
            }
            throw new ClimateServer.Fail("消息不存在");
        });
        s.on("GetAndroidUpgrade", true, call -> {
            if (!RELEASES.containsKey(s)) publish(s, "1.0", "空调控制 1.0".getBytes(StandardCharsets.UTF_8));
            return RELEASES.get(s);
        });
    }

    /** Publishes a release: GetAndroidUpgrade answers its version and the URL its APK downloads from. */
    public static void publish(ClimateServer s, String ver, byte[] apk) {
        JsonObject release = new JsonObject();
        release.addProperty("Ver", ver);
        release.addProperty("Package", s.store("airconditioningcontrol-" + ver + ".apk", apk));
        RELEASES.put(s, release);
    }

    /**
     * The user's notices {NoticeId, Type "0" system / "1" device, FamilyId, Title, Time, Content, Read},
     * kept in the user's document; a user starts with two system notices and one for each family's device.
     */
    static JsonArray all(ClimateServer s, JsonObject user) {
        if (!user.has("Notices")) {
            JsonArray list = new JsonArray();
            add(list, "0", null, "2024-05-20 10:00", "系统维护公告", "服务器将于5月21日凌晨2:00至4:00维护，期间无法远程控制空调。");
            add(list, "0", null, "2024-06-01 09:30", "隐私政策更新", "我们更新了隐私政策，请在“我的”页面查看。");
            for (JsonObject f : s.families.values()) {
                if (LoginApi.power(f, user) >= 0) {
                    add(list, "1", f.get("FamilyID").getAsString(), "2024-06-02 08:15", "设备上线提醒",
                            f.get("FamilyName").getAsString() + "的空调已连接到服务器。");
                }
            }
            user.add("Notices", list);
        }
        return user.getAsJsonArray("Notices");
    }

    private static void add(JsonArray list, String type, String familyId, String time, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("NoticeId", String.valueOf(list.size() + 1));
        n.addProperty("Type", type);
        n.addProperty("FamilyId", familyId);
        n.addProperty("Title", title);
        n.addProperty("Time", time);
        n.addProperty("Content", content);
        n.addProperty("Read", false);
        list.add(n);
    }

    /** The user's notices of a type (and family, if given), newest first. */
    private static List<JsonObject> notices(ClimateServer s, JsonObject user, String type, String familyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all(s, user)) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("Type").getAsString().equals(type)
                    && (familyId == null || familyId.equals(n.get("FamilyId").getAsString()))) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> n.get("Time").getAsString()).reversed());
        return list;
    }

    private static String latest(List<JsonObject> notices) {
        return notices.isEmpty() ? "" : notices.get(0).get("Time").getAsString();
    }

    private static byte[] page(JsonObject n) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + n.get("Title").getAsString()
                + "</title></head><body><h3>" + n.get("Title").getAsString() + "</h3><p style=\"color:#999\">"
                + n.get("Time").getAsString() + "</p><p>" + n.get("Content").getAsString() + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
