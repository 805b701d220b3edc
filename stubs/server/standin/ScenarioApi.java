// Endpoints of the stand-in climate server (see ClimateServer): the scenes of a device and, per scene,
// each area's switch and temperature and the system fan mode (0 off, 1 inner, 2 outer circulation).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

class ScenarioApi {

    static final String[] NAMES = {"回家", "离家", "睡眠", "会客"};
    static final int[] COLORS = {0x2E86DE, 0xB0B8C1, 0x6C5CE7, 0xF39C12};

    static void register(ClimateServer s) {
        // Each device keeps its scenes under "Scenes" (shared with the home tab), each scene its areas.
        for (JsonObject d : s.devices.values()) {
            JsonArray scenes = new JsonArray();
            for (int i = 0; i < NAMES.length; i++) {
                JsonObject scene = new JsonObject();
                scene.addProperty("Type", i + 1);
                scene.addProperty("Name", NAMES[i]);
                scene.addProperty("FanMode", 0);
                // One setting per zone of the device (HomeApi's DevZoneInfos), which gives the names.
                JsonArray areas = new JsonArray();
                for (JsonElement z : d.getAsJsonArray("DevZoneInfos")) {
                    JsonObject area = new JsonObject();
                    area.add("AreaCode", z.getAsJsonObject().get("AreaCode"));
                    area.addProperty("AirSwitch", i != 1);
                    area.addProperty("Temperature", i == 2 ? 26.0 : 24.0);
                    areas.add(area);
                }
                scene.add("Areas", areas);
                scenes.add(scene);
            }
            d.add("Scenes", scenes);
        }

        s.on("GetSceneImgs", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : device(s, call).getAsJsonArray("Scenes")) {
                JsonObject scene = e.getAsJsonObject(), row = new JsonObject();
                int type = scene.get("Type").getAsInt();
                // The pictures are made on the first read: storing needs the running server.
                if (!scene.has("Picture")) {
                    scene.addProperty("Picture", png(s, "scene" + type + ".png", COLORS[type - 1], 320));
                    scene.addProperty("Icon", png(s, "scene_icon" + type + ".png", 0xFFFFFF, 48));
                }
                for (String key : new String[]{"Type", "Name", "Picture", "Icon"}) row.add(key, scene.get(key));
                list.add(row);
            }
            return list;
        });
        s.on("GetSceneConfig", false, call -> {
            JsonObject d = device(s, call), scene = scene(d, call);
            JsonArray list = new JsonArray();
            for (JsonElement e : scene.getAsJsonArray("Areas")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.add("Name", HomeApi.zone(d, row.get("AreaCode").getAsString()).get("Name"));
                row.add("FanMode", scene.get("FanMode"));
                list.add(row);
            }
            return list;
        });
        // One area's switch and temperature, or with areaCode -1 the system fan mode; sent on to the hub.
        s.on("SceneSingleConfigureInstruct", false, call -> {
            JsonObject scene = scene(device(s, call), call), item = call.body.getAsJsonObject("Item");
            int fanMode = call.intParam("FanMode");
            if (fanMode < 0 || fanMode > 2) throw new ClimateServer.Fail("风模式无效");
            String code = item.get("areaCode").getAsString();
            if (!code.equals("-1")) {
                JsonObject area = null;
                for (JsonElement e : scene.getAsJsonArray("Areas")) {
                    if (e.getAsJsonObject().get("AreaCode").getAsString().equals(code)) area = e.getAsJsonObject();
                }
                if (area == null) throw new ClimateServer.Fail("分区不存在");
                double t = item.get("temperature").getAsDouble();
                if (t < 15 || t > 35) throw new ClimateServer.Fail("温度范围为15-35℃");
                area.addProperty("AirSwitch", item.get("airSwitch").getAsBoolean());
                area.addProperty("Temperature", t);
            }
            scene.addProperty("FanMode", fanMode);
            s.push(call.body.toString());
            return null;
        });
    }

    /** The device named by devId/DevId, if it belongs to one of the user's families. */
    static JsonObject device(ClimateServer s, ClimateServer.Call call) {
        String devId = call.param("devId") != null ? call.param("devId") : call.param("DevId");
        for (JsonObject family : s.families.values()) {
            if (family.get("DevId").getAsString().equals(devId) && LoginApi.power(family, call.user) >= 0) {
                return s.devices.get(devId);
            }
        }
        throw new ClimateServer.Fail("设备不存在");
    }

    static JsonObject scene(JsonObject d, ClimateServer.Call call) {
        for (JsonElement e : d.getAsJsonArray("Scenes")) {
            if (e.getAsJsonObject().get("Type").getAsString().equals(call.param("Type"))) return e.getAsJsonObject();
        }
        throw new ClimateServer.Fail("场景不存在");
    }

    /** A plain square PNG of one colour, served by the stand-in. */
    static String png(ClimateServer s, String name, int rgb, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < size * size; i++) image.setRGB(i % size, i / size, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return s.store(name, out.toByteArray());
    }
}
