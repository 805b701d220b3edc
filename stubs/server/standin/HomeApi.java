// Endpoints of the stand-in climate server (see ClimateServer): the home tab's view of a device (weather,
// readings, pictures, scenes, zones, mode, fresh air, all-off) and the commands that change it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {

    static final String[] ZONES = {"客厅", "主卧", "次卧"};
    static final String[] ICONS = {"客厅", "卧室", "书房", "厨房", "餐厅", "儿童房"};
    static final int[] COLORS = {0x2E86DE, 0x6C5CE7, 0x00B894, 0xF39C12, 0xE17055, 0xFD79A8};

    static void register(ClimateServer s) {
        // Pictures are made on the first read: storing needs the running server.
        JsonObject art = new JsonObject();

        s.on("GetAppDeviceInfo", false, call -> {
            JsonObject d = device(s, call), data = new JsonObject();
            art(s, art);
            for (String key : new String[]{"City", "Weather", "IsConnect", "AQI_Outdoor", "AQI", "RH", "PM", "VOC",
                    "CarbonDioxide", "Profiles", "Pattern", "FreshAir", "AllClose"}) {
                data.add(key, d.get(key).deepCopy());
            }
            data.addProperty("AQILeavel_Outdoor", level(d.get("AQI_Outdoor").getAsString()));
            data.getAsJsonObject("Weather").add("Ico", art.get("Ico"));
            data.add("Pictures", art.get("Pictures"));
            JsonArray zones = new JsonArray(), scenes = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("DevZoneInfos")) zones.add(shown(e.getAsJsonObject(), art));
            data.add("DevZoneInfos", zones);
            for (JsonElement e : d.has("Scenes") ? d.getAsJsonArray("Scenes") : new JsonArray()) {
                JsonObject row = new JsonObject();
                row.add("Type", e.getAsJsonObject().get("Type"));
                row.add("Name", e.getAsJsonObject().get("Name"));
                row.addProperty("IsBright", row.get("Type").equals(d.get("Profiles")));
                row.add("Icon", art.get("SceneIcon"));
                row.add("HigIcon", art.get("SceneHigIcon"));
                scenes.add(row);
            }
            data.add("SceneInfo", scenes);
            return data;
        });
        // Pattern: 0 none, 1 cool, 2 heat, 3 floor heat, 4 dehumidify, 5 heat and floor heat.
        s.on("AirInstruct", false, call -> {
            JsonObject d = online(s, call);
            int pattern = call.intParam("Pattern");
            if (pattern < 0 || pattern > 5) throw new ClimateServer.Fail("模式无效");
            d.addProperty("Pattern", pattern);
            return command(s, call, d, pattern != 0);
        });
        // FreshAir: 0 off, 1 indoor, 2 outdoor circulation.
        s.on("FreshAirInstruct", false, call -> {
            JsonObject d = online(s, call);
            int fresh = call.intParam("FreshAir");
            if (fresh < 0 || fresh > 2) throw new ClimateServer.Fail("新风模式无效");
            d.addProperty("FreshAir", fresh);
            return command(s, call, d, fresh != 0);
        });
        s.on("AllClosedInstruct", false, call -> {
            JsonObject d = online(s, call);
            for (JsonElement z : d.getAsJsonArray("DevZoneInfos")) z.getAsJsonObject().addProperty("Switch", false);
            d.addProperty("Pattern", 0);
            d.addProperty("FreshAir", 0);
            d.addProperty("Profiles", 0);
            d.addProperty("AllClose", 1);
            return command(s, call, d, false);
        });
        // A scene applies its areas' switch and temperature (see ScenarioApi) and its fan mode.
        s.on("SceneInstruct", false, call -> {
            JsonObject d = online(s, call), scene = null;
            for (JsonElement e : d.getAsJsonArray("Scenes")) {
                if (e.getAsJsonObject().get("Type").getAsString().equals(call.param("Profiles"))) scene = e.getAsJsonObject();
            }
            if (scene == null) throw new ClimateServer.Fail("场景不存在");
            for (JsonElement e : scene.getAsJsonArray("Areas")) {
                JsonObject area = e.getAsJsonObject(), z = zone(d, area.get("AreaCode").getAsString());
                z.add("Switch", area.get("AirSwitch"));
                z.add("SetTemp", area.get("Temperature"));
            }
            d.add("FreshAir", scene.get("FanMode"));
            d.add("Profiles", scene.get("Type"));
            return command(s, call, d, true);
        });
        s.on("ZoneSingleSetInstruct", false, call -> {
            JsonObject d = online(s, call), set = call.body.getAsJsonObject("ZoneSetInfo");
            JsonObject z = zone(d, set.get("areaCode").getAsString());
            double t = set.get("setTemp").getAsDouble();
            if (t < 15 || t > 35) throw new ClimateServer.Fail("温度范围为15-35℃");
            z.addProperty("SetTemp", t);
            z.add("Switch", set.get("airSwitch"));
            return command(s, call, d, set.get("airSwitch").getAsBoolean());
        });
        s.on("GetsPartitionIcon", false, call -> art(s, art).get("Icons"));
        s.on("GetDevZoneInfo", false, call -> {
            JsonObject d = device(s, call), data = new JsonObject();
            data.add("Pattern", d.get("Pattern"));
            data.add("ZoneInfo", shown(zone(d, call.param("AreaCode")), art(s, art)));
            return data;
        });
        s.on("SetPartitionInfo", false, call -> {
            JsonObject d = device(s, call), z = zone(d, call.param("AreaCode"));
            String name = call.param("Name");
            if (name == null || name.trim().isEmpty()) throw new ClimateServer.Fail("区域名称不能为空");
            if (name.length() > 10) throw new ClimateServer.Fail("区域名称不能超过10个字");
            z.addProperty("Name", name);
            if (call.param("Icon") != null) z.addProperty("Icon", call.param("Icon"));
            s.push(call.body.toString());
            return null;
        });
    }

    /** The home tab's keys of a device: D2 is offline and its outdoor AQI does not arrive. */
    static void seed(JsonObject d) {
        boolean d2 = d.get("DevId").getAsString().equals("D2");
        d.addProperty("City", d2 ? "上海" : "北京");
        JsonObject weather = new JsonObject();
        weather.addProperty("Weather", d2 ? "小雨" : "晴");
        weather.addProperty("Temperature", d2 ? "18" : "26");
        d.add("Weather", weather);
        d.addProperty("IsConnect", !d2);
        d.addProperty("AQI_Outdoor", d2 ? "" : "42");
        d.addProperty("AQI", d2 ? "60" : "35");
        d.addProperty("RH", d2 ? "70" : "45");
        d.addProperty("PM", d2 ? 30 : 12);
        d.addProperty("VOC", 3);
        d.addProperty("CarbonDioxide", 520);
        d.addProperty("Pattern", 0);
        d.addProperty("FreshAir", 0);
        d.addProperty("AllClose", 0);
        d.addProperty("Profiles", 0);
        JsonArray zones = new JsonArray();
        for (int i = 0; i < ZONES.length; i++) {
            JsonObject z = new JsonObject();
            z.addProperty("ZoneId", d.get("DevId").getAsString() + "-" + (i + 1));
            z.addProperty("AreaCode", i + 1);
            z.addProperty("InitialName", ZONES[i]);
            z.addProperty("Name", ZONES[i]);
            z.addProperty("Icon", "");
            z.addProperty("IndoorTemp", 25.5 - i);
            z.addProperty("SetTemp", 24.0 + i);
            z.addProperty("Switch", i == 0);
            zones.add(z);
        }
        d.add("DevZoneInfos", zones);
    }

    /** The device named by DevId, if it belongs to one of the user's families. */
    static JsonObject device(ClimateServer s, ClimateServer.Call call) {
        for (JsonObject family : s.families.values()) {
            if (family.get("DevId").getAsString().equals(call.param("DevId")) && LoginApi.power(family, call.user) >= 0) {
                return s.devices.get(call.param("DevId"));
            }
        }
        throw new ClimateServer.Fail("设备不存在");
    }

    /** The device a command goes to: it must be online. */
    static JsonObject online(ClimateServer s, ClimateServer.Call call) {
        JsonObject d = device(s, call);
        if (!d.get("IsConnect").getAsBoolean()) throw new ClimateServer.Fail("设备已离线");
        return d;
    }

    static JsonObject zone(JsonObject d, String areaCode) {
        for (JsonElement e : d.getAsJsonArray("DevZoneInfos")) {
            if (e.getAsJsonObject().get("AreaCode").getAsString().equals(areaCode)) return e.getAsJsonObject();
        }
        throw new ClimateServer.Fail("分区不存在");
    }

    /** Keeps a command: a command that turns something on ends the all-off state; the hub is told. */
    static Object command(ClimateServer s, ClimateServer.Call call, JsonObject d, boolean on) {
        if (on) d.addProperty("AllClose", 0);
        s.push(call.body.toString());
        return null;
    }

    /** The level of an outdoor AQI, as on the badge. */
    static String level(String aqi) {
        if (aqi.isEmpty()) return "";
        int v = Integer.parseInt(aqi);
        return v <= 50 ? "优" : v <= 100 ? "良" : v <= 150 ? "轻度污染" : v <= 200 ? "中度污染" : v <= 300 ? "重度污染" : "严重污染";
    }

    /** A zone as the app reads it: without an icon of its own it shows the default one of its area. */
    static JsonObject shown(JsonObject zone, JsonObject art) {
        JsonObject z = zone.deepCopy();
        if (z.get("Icon").getAsString().isEmpty()) {
            JsonArray icons = art.getAsJsonArray("Icons");
            z.add("Icon", icons.get((z.get("AreaCode").getAsInt() - 1) % icons.size()).getAsJsonObject().get("IconUrl"));
        }
        return z;
    }

    /** Zone icons, banner pictures, the weather and scene icons. */
    static JsonObject art(ClimateServer s, JsonObject art) throws Exception {
        if (art.size() > 0) return art;
        JsonArray icons = new JsonArray(), pictures = new JsonArray();
        for (int i = 0; i < ICONS.length; i++) {
            JsonObject icon = new JsonObject();
            icon.addProperty("IconName", ICONS[i]);
            icon.addProperty("IconUrl", ScenarioApi.png(s, "zone" + i + ".png", COLORS[i], 48));
            icons.add(icon);
        }
        for (int i = 0; i < 2; i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("PicUrl", ScenarioApi.png(s, "banner" + i + ".png", COLORS[i], 320));
            pictures.add(picture);
        }
        art.add("Icons", icons);
        art.add("Pictures", pictures);
        art.addProperty("SceneIcon", ScenarioApi.png(s, "scene_off.png", 0xB0B8C1, 48));
        art.addProperty("SceneHigIcon", ScenarioApi.png(s, "scene_on.png", 0x2E86DE, 48));
        art.addProperty("Ico", ScenarioApi.png(s, "weather.png", 0xF39C12, 48));
        return art;
    }
}
