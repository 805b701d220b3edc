// Endpoints of the stand-in climate server (see ClimateServer): repairs, alarms, help articles,
// feedback, the customer service number and the family address.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

class RepairApi {

    static final String[] FAULT_TYPES = {"不制冷", "不制热", "漏水", "噪音大", "其他"};
    static final String[][] ARTICLES = {
            {"如何添加设备", "扫描空调上的二维码，填写家庭信息后即可激活设备。"},
            {"如何邀请家庭成员", "在家庭详情中点击邀请成员，让对方扫描二维码加入。"},
            {"空调不制冷怎么办", "请检查模式是否为制冷，并清洗滤网；仍不制冷请在设备报修中提交报修。"}};

    static void register(ClimateServer s) {
        // Alarms raised at the start: D1 types 2 and 4, D2 type 1.
        String[][] raised = {{"D1", "2", "4"}, {"D2", "1"}};
        for (String[] device : raised) {
            for (int n = 1; n < device.length; n++) {
                JsonObject alarm = alarms(s.devices.get(device[0])).get(Integer.parseInt(device[n]) - 1).getAsJsonObject();
                alarm.addProperty("IsAlarm", true);
                alarm.addProperty("Time", "2024-06-0" + device[n] + " 08:30");
            }
        }

        s.on("GetFamilyAddress", false, call -> {
            // FamilyAddress (kept by FamilyApi) is the region label, a space, then the street address.
            JsonElement text = memberFamily(s, call.param("familyId"), call.user).get("FamilyAddress");
            String[] parts = (text == null || text.isJsonNull() ? "" : text.getAsString()).split(" ", 2);
            JsonObject data = new JsonObject();
            data.addProperty("Area", parts[0]);
            data.addProperty("Address", parts.length > 1 ? parts[1] : "");
            return data;
        });
        s.on("GetsFaultType", false, call -> {
            JsonArray list = new JsonArray();
            for (int n = 0; n < FAULT_TYPES.length; n++) {
                JsonObject type = new JsonObject();
                type.addProperty("Value", FAULT_TYPES[n]);
                type.addProperty("Num", n + 1);
                list.add(type);
            }
            return list;
        });
        s.on("SubmitRepair", false, call -> {
            JsonObject family = deviceFamily(s, call.param("DevId"), call.user);
            int type = call.param("FaultType") == null || !call.param("FaultType").matches("\\d+")
                    ? 0 : call.intParam("FaultType");
            if (type < 1 || type > FAULT_TYPES.length) throw new ClimateServer.Fail("请选择故障类型");
            if (blank(call.param("Content"))) throw new ClimateServer.Fail("请输入故障描述");
            JsonArray pics = new JsonArray();
            for (String url : (call.param("PicUrls") == null ? "" : call.param("PicUrls")).split(";")) {
                if (!url.isEmpty()) pics.add(url);
            }
            if (pics.size() == 0) throw new ClimateServer.Fail("请至少上传一张图片");
            JsonObject repair = new JsonObject();
            repair.addProperty("RepairId", UUID.randomUUID().toString().substring(0, 8));
            repair.addProperty("UserId", call.user.get("UserId").getAsString());
            repair.addProperty("DevId", call.param("DevId"));
            repair.addProperty("FaultType", FAULT_TYPES[type - 1]);
            repair.addProperty("Time", now());
            repair.addProperty("State", "待处理");
            repair.addProperty("Address", call.param("Address"));
            repair.addProperty("Content", call.param("Content"));
            repair.add("Pics", pics);
            // The service desk answers each new repair at once.
            JsonArray replies = new JsonArray();
            JsonObject reply = new JsonObject();
            reply.addProperty("Name", "客服");
            reply.addProperty("Time", now());
            reply.addProperty("Content", "您的报修已受理，工程师将在24小时内与您联系。");
            replies.add(reply);
            repair.add("ReplyResponses", replies);
            repairs(family).add(repair);
            return null;
        });
        s.on("GetsRepairList", false, call -> {
            JsonArray list = new JsonArray();
            JsonArray repairs = repairs(deviceFamily(s, call.param("devId"), call.user));
            // Newest first.
            for (int n = repairs.size() - 1; n >= 0; n--) {
                JsonObject repair = repairs.get(n).getAsJsonObject();
                if (!repair.get("DevId").getAsString().equals(call.param("devId"))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"RepairId", "FaultType", "Time", "State", "Address"}) row.add(key, repair.get(key));
                list.add(row);
            }
            return list;
        });
        s.on("GetRepairInfo", false, call -> {
            for (JsonObject family : s.families.values()) {
                if (LoginApi.power(family, call.user) < 0) continue;
                for (JsonElement e : repairs(family)) {
                    if (e.getAsJsonObject().get("RepairId").getAsString().equals(call.param("repairId"))) return e;
                }
            }
            throw new ClimateServer.Fail("报修记录不存在");
        });

        s.on("GetsAirCallPolice", false, call -> {
            deviceFamily(s, call.param("devId"), call.user);
            return alarms(s.devices.get(call.param("devId")));
        });
        s.on("CallPoliceResetInstruct", false, call -> {
            deviceFamily(s, call.param("ID"), call.user);
            for (JsonElement e : alarms(s.devices.get(call.param("ID")))) {
                e.getAsJsonObject().addProperty("IsAlarm", false);
                e.getAsJsonObject().addProperty("Time", "");
            }
            s.push(call.param("ID"));
            return null;
        });

        s.on("GetsArticleList", false, call -> {
            JsonArray list = new JsonArray();
            for (int n = 0; n < ARTICLES.length; n++) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", String.valueOf(n + 1));
                row.addProperty("Title", ARTICLES[n][0]);
                list.add(row);
            }
            return list;
        });
        String[] links = new String[ARTICLES.length];
        s.on("GetArticleInfo", false, call -> {
            String id = call.param("id");
            int n = id == null || !id.matches("\\d+") ? 0 : Integer.parseInt(id);
            if (n < 1 || n > ARTICLES.length) throw new ClimateServer.Fail("文章不存在");
            // Each article is a page the server serves back by URL, stored on its first read.
            if (links[n - 1] == null) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + ARTICLES[n - 1][0] + "</h3><p>" + ARTICLES[n - 1][1] + "</p></body></html>";
                links[n - 1] = s.store("article" + n + ".html", html.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject data = new JsonObject();
            data.addProperty("Title", ARTICLES[n - 1][0]);
            data.addProperty("Link", links[n - 1]);
            return data;
        });

        s.on("PostAdvice", false, call -> {
            if (blank(call.param("content"))) throw new ClimateServer.Fail("请输入反馈内容");
            if (!call.user.has("Advices")) call.user.add("Advices", new JsonArray());
            call.user.getAsJsonArray("Advices").add(call.param("content"));
            return null;
        });
        s.on("GetCustomerserviceTel", false, call -> "400-888-6666");
    }

    /** The family with this id if the user is a member of it. */
    static JsonObject memberFamily(ClimateServer s, String familyId, JsonObject user) {
        JsonObject family = familyId == null ? null : s.families.get(familyId);
        if (family == null || LoginApi.power(family, user) < 0) throw new ClimateServer.Fail("家庭不存在");
        return family;
    }

    /** The family of this device if the user is a member of it. */
    static JsonObject deviceFamily(ClimateServer s, String devId, JsonObject user) {
        JsonObject device = devId == null ? null : s.devices.get(devId);
        if (device == null || device.get("FamilyID").isJsonNull()) throw new ClimateServer.Fail("设备不存在");
        return memberFamily(s, device.get("FamilyID").getAsString(), user);
    }

    /** The repairs filed for the devices of a family, kept in the family document. */
    static JsonArray repairs(JsonObject family) {
        if (!family.has("Repairs")) family.add("Repairs", new JsonArray());
        return family.getAsJsonArray("Repairs");
    }

    /** The alarms of a device (Type 1-4, IsAlarm, Time of the alarm), kept in the device document. */
    static JsonArray alarms(JsonObject device) {
        if (!device.has("Alarms")) {
            JsonArray alarms = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                JsonObject alarm = new JsonObject();
                alarm.addProperty("Type", type);
                alarm.addProperty("IsAlarm", false);
                alarm.addProperty("Time", "");
                alarms.add(alarm);
            }
            device.add("Alarms", alarms);
        }
        return device.getAsJsonArray("Alarms");
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
