// Endpoints of the stand-in climate server (see ClimateServer): the user's profile and the
// maintenance plans and history of the user's air conditioners.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class MineApi {

    static void register(ClimateServer s) {
        for (JsonObject d : s.devices.values()) {
            d.addProperty("ActiveTime", "2024-02-18");
            maintained(d);
        }
        history(s.devices.get("D1"), "2024-05-20 14:30", "清洗滤网");
        history(s.devices.get("D1"), "2024-02-18 10:00", "安装调试");

        s.on("GetInfo", false, call -> {
            JsonObject info = new JsonObject();
            info.add("HeadImageUrl", call.user.get("HeadImgUrl"));
            info.add("NickName", call.user.get("NickName"));
            info.addProperty("Sex", call.user.get("Sex").getAsInt());
            info.add("Tel", call.user.get("Mobile"));
            return info;
        });
        s.on("SetWXInfo", false, call -> {
            String nick = call.param("NickName"), sex = call.param("Sex"), head = call.param("HeadImageUrl");
            if (nick != null && nick.trim().isEmpty()) throw new ClimateServer.Fail("昵称不能为空");
            if (sex != null && !sex.equals("1") && !sex.equals("2")) throw new ClimateServer.Fail("性别参数错误");
            if (nick != null) call.user.addProperty("NickName", nick);
            if (sex != null) call.user.addProperty("Sex", sex);
            if (head != null) call.user.addProperty("HeadImgUrl", head);
            return null;
        });
        s.on("GetsMaintainPlan", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject family : s.families.values()) {
                JsonObject d = s.devices.get(family.get("DevId").getAsString());
                if (LoginApi.power(family, call.user) < 0 || d == null) continue;
                maintained(d);
                // The device's picture is made on the first read: storing needs the running server.
                if (!d.has("Pic")) d.addProperty("Pic", ScenarioApi.png(s, d.get("DevId").getAsString() + ".png", 0x2E86DE, 90));
                JsonObject row = new JsonObject();
                for (String key : new String[]{"DevId", "Code", "Cycle", "Pic"}) row.add(key, d.get(key));
                row.add("DevName", family.get("FamilyName"));
                row.addProperty("MaintainTime", maintainTime(d));
                list.add(row);
            }
            return list;
        });
        s.on("GetHistoryMaintain", false, call -> device(s, call).getAsJsonArray("History"));
        s.on("SetCycle", false, call -> {
            JsonObject d = device(s, call);
            String cycle = call.param("Cycle");
            if (cycle == null || cycle.isEmpty()) throw new ClimateServer.Fail("请输入保养周期");
            if (!cycle.matches("[1-9][0-9]{0,3}")) throw new ClimateServer.Fail("保养周期应为1到9999天");
            d.addProperty("Cycle", Integer.parseInt(cycle));
            return null;
        });
    }

    /** Gives a device the keys of its plan unless it has them: sale code, cycle (days), activation day, history (newest first). */
    private static JsonObject maintained(JsonObject d) {
        if (!d.has("Code")) d.addProperty("Code", "XS2024" + d.get("DevId").getAsString());
        if (!d.has("Cycle")) d.addProperty("Cycle", 90);
        if (!d.has("ActiveTime")) d.addProperty("ActiveTime", LocalDate.now().toString());
        if (!d.has("History")) d.add("History", new JsonArray());
        return d;
    }

    private static void history(JsonObject device, String time, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("Time", time);
        row.addProperty("Type", type);
        device.getAsJsonArray("History").add(row);
    }

    /** The next maintenance day: the last service (or activation) plus the cycle. */
    static String maintainTime(JsonObject d) {
        JsonArray history = d.getAsJsonArray("History");
        String last = history.size() == 0 ? d.get("ActiveTime").getAsString()
                : history.get(0).getAsJsonObject().get("Time").getAsString();
        return LocalDate.parse(last.substring(0, 10)).plusDays(d.get("Cycle").getAsInt()).toString();
    }

    /** The device named by devId/DevId, if it belongs to one of the user's families. */
    private static JsonObject device(ClimateServer s, ClimateServer.Call call) {
        String devId = call.param("devId") != null ? call.param("devId") : call.param("DevId");
        for (JsonObject family : s.families.values()) {
            if (family.get("DevId").getAsString().equals(devId) && LoginApi.power(family, call.user) >= 0) {
                return maintained(s.devices.get(devId));
            }
        }
        throw new ClimateServer.Fail("设备不存在");
    }
}
