// Endpoints of the stand-in climate server (see ClimateServer): sign-in, families of a user, scanning,
// device activation, joining by invite, areas, uploads and the documents.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class LoginApi {

    /** The number the carrier confirms for the one-tap sign-in stand-in (the seed's U1). */
    static final String ONE_TAP_PHONE = "13800000001";
    static final String[] NAMES = {"温馨小家", "幸福之家", "阳光小屋", "快乐家园", "暖暖的家", "清风小筑"};
    /** Areas by code (GB/T 2260): a province ends in 0000, a city in 00, the parent is the code's prefix. */
    static final Map<String, String> AREAS = new LinkedHashMap<>();

    static {
        String[] areas = {"110000 北京市", "110100 北京市", "110101 东城区", "110102 西城区", "110105 朝阳区", "110108 海淀区",
                "310000 上海市", "310100 上海市", "310101 黄浦区", "310104 徐汇区", "310115 浦东新区",
                "440000 广东省", "440100 广州市", "440104 越秀区", "440106 天河区", "440300 深圳市", "440304 福田区", "440305 南山区",
                "441900 东莞市", "330000 浙江省", "330100 杭州市", "330102 上城区", "330106 西湖区", "710000 台湾省"};
        for (String a : areas) AREAS.put(a.substring(0, 6), a.substring(7));
    }

    static void register(ClimateServer s) {
        Random random = new Random();
        s.on("SendLoginCode", true, call -> {
            String phone = phone(call);
            s.loginCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        s.on("LoginBySMSPhoneCode", true, call -> {
            String phone = phone(call);
            if (!s.loginCodes.containsKey(phone) || !s.loginCodes.get(phone).equals(call.param("Code"))) {
                throw new ClimateServer.Fail("验证码错误");
            }
            s.loginCodes.remove(phone);
            return token(s.login(phone));
        });
        s.on("GetMobile", true, call -> {
            String accessToken = call.param("AccessToken");
            if (accessToken == null || accessToken.isEmpty()) throw new ClimateServer.Fail("一键登录失败，请使用其他方式登录");
            return token(s.login(ONE_TAP_PHONE));
        });
        s.on("SetJPushID", false, call -> {
            call.user.addProperty("JPushID", call.param("jpushid"));
            return null;
        });
        s.on("GetFamilyList", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject family : s.families.values()) {
                if (power(family, call.user) < 0) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"FamilyID", "FamilyName", "DevId"}) row.add(key, family.get(key));
                row.addProperty("MemberNum", family.getAsJsonArray("Members").size());
                row.addProperty("DevNum", s.devices.get(family.get("DevId").getAsString()).getAsJsonArray("DevZoneInfos").size());
                list.add(row);
            }
            // A user without a family gets a null list, which the app routes to NoFamilyActivity.
            return list.size() == 0 ? null : list;
        });
        // A device is 0 before activation, 1 when activated but in no family (e.g. its family was
        // dissolved), 2 when it already belongs to a family.
        s.on("IsActive", false, call -> {
            JsonObject device = device(s, call.param("Mac"));
            JsonObject data = new JsonObject();
            data.add("DevId", device.get("DevId"));
            data.addProperty("ActivateState", !device.get("Activated").getAsBoolean() ? 0 : device.get("FamilyID").isJsonNull() ? 1 : 2);
            return data;
        });
        s.on("RandomFamilyName", false, call -> NAMES[random.nextInt(NAMES.length)]);
        s.on("Activation", false, call -> {
            JsonObject device = device(s, call.param("Id"));
            if (device.get("Activated").getAsBoolean()) throw new ClimateServer.Fail("该设备已激活");
            String code = call.param("Code"), name = call.param("FamilyName"), address = call.param("Address");
            if (code == null || code.trim().length() < 6) throw new ClimateServer.Fail("激活码错误");
            if (name == null || name.trim().isEmpty()) throw new ClimateServer.Fail("家庭名称不能为空");
            String area = areaText(call.param("ProvinceID"), call.param("CityID"), call.param("DistrictID"));
            if (area == null) throw new ClimateServer.Fail("请选择正确的家庭地址");
            device.addProperty("Code", code.trim());
            JsonObject family = newFamily(s, device, name.trim(), call.user);
            for (String key : new String[]{"ProvinceID", "CityID", "DistrictID"}) family.addProperty(key, call.param(key));
            family.addProperty("Address", address == null ? "" : address.trim());
            family.addProperty("FamilyAddress", (area + " " + family.get("Address").getAsString()).trim());
            family.addProperty("Image", call.param("Image") == null ? "" : call.param("Image"));
            return device.get("DevId");
        });
        // Enabling an activated device that has no family makes a new family for it, the caller its creator.
        s.on("Enabled", false, call -> {
            JsonObject device = device(s, call.param("devId"));
            if (!device.get("Activated").getAsBoolean()) throw new ClimateServer.Fail("该设备未激活");
            if (!device.get("FamilyID").isJsonNull()) throw new ClimateServer.Fail("该设备已绑定家庭");
            newFamily(s, device, NAMES[random.nextInt(NAMES.length)], call.user);
            return null;
        });
        s.on("Invitation", false, call -> {
            JsonObject family = s.families.get(call.param("FamilyID"));
            if (family == null) throw new ClimateServer.Fail("家庭不存在");
            JsonObject inviter = s.users.get(call.param("InviterUserID"));
            // Only the creator or an admin can invite.
            if (inviter == null || power(family, inviter) < 0 || power(family, inviter) > 1) throw new ClimateServer.Fail("邀请已失效");
            if (power(family, call.user) >= 0) throw new ClimateServer.Fail("您已是该家庭成员");
            family.getAsJsonArray("Members").add(member(call.user, "true".equals(call.param("IsAdmin")) ? 1 : 2));
            return null;
        });
        s.on("GetProvinces", false, call -> areas(null));
        s.on("GetCitiesByProvinceID", false, call -> areas(call.param("provincesID")));
        s.on("GetDistrictsByCityID", false, call -> areas(call.param("cityID")));
        s.on("Upload", false, call -> {
            if (call.file == null || call.file.length == 0) throw new ClimateServer.Fail("请选择要上传的文件");
            JsonObject data = new JsonObject();
            data.addProperty("Url", s.store(call.fileName, call.file));
            return data;
        });
        String[] docs = {"用户协议", "隐私政策", "关于我们"};
        s.on("GetUserDom", true, call -> {
            int type = call.intParam("type");
            if (type < 1 || type > docs.length) throw new ClimateServer.Fail("文档不存在");
            JsonObject data = new JsonObject();
            data.addProperty("Content", "<h3>妥思" + docs[type - 1] + "</h3><p>欢迎使用妥思空调控制。本文档说明妥思"
                    + docs[type - 1] + "的内容，请您仔细阅读。</p>");
            return data;
        });
        String[] tutorial = {null};
        s.on("GetTutorial", false, call -> {
            if (tutorial[0] == null) {
                tutorial[0] = s.store("tutorial.html", ("<h3>家庭使用说明</h3><p>扫描空调上的二维码添加设备，或扫描家人的家庭码加入家庭。</p>")
                        .getBytes(StandardCharsets.UTF_8));
            }
            JsonObject data = new JsonObject();
            data.addProperty("Link", tutorial[0]);
            return data;
        });
    }

    /** The PhoneNumber of the request; a mainland mobile number has 11 digits and starts with 1. */
    private static String phone(ClimateServer.Call call) {
        String phone = call.param("PhoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ClimateServer.Fail("请输入正确的手机号");
        return phone;
    }

    private static JsonObject token(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        return data;
    }

    private static JsonObject device(ClimateServer s, String devId) {
        JsonObject device = devId == null ? null : s.devices.get(devId);
        if (device == null) throw new ClimateServer.Fail("设备不存在");
        return device;
    }

    /** A new family holding the device, with the user as its creator; the device is activated into it. */
    private static JsonObject newFamily(ClimateServer s, JsonObject device, String name, JsonObject user) {
        int n = s.families.size() + 1;
        while (s.families.containsKey("F" + n)) n++;
        JsonObject family = s.family("F" + n, name, device.get("DevId").getAsString());
        family.getAsJsonArray("Members").add(member(user, 0));
        family.addProperty("Code", device.has("Code") ? device.get("Code").getAsString() : "");
        family.addProperty("Image", "");
        family.addProperty("FamilyAddress", "");
        device.addProperty("Activated", true);
        device.addProperty("FamilyID", "F" + n);
        return family;
    }

    private static JsonObject member(JsonObject user, int power) {
        JsonObject m = new JsonObject();
        m.add("UserID", user.get("UserId"));
        m.addProperty("Power", power);
        m.addProperty("JoinTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return m;
    }

    /** The areas under a parent code (provinces for null) as rows {Lable, Value}. */
    private static JsonArray areas(String parent) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> a : AREAS.entrySet()) {
            if (parent == null ? a.getKey().endsWith("0000") : parent.equals(parentOf(a.getKey()))) {
                JsonObject row = new JsonObject();
                row.addProperty("Lable", a.getValue());
                row.addProperty("Value", a.getKey());
                list.add(row);
            }
        }
        return list;
    }

    private static String parentOf(String code) {
        if (code.endsWith("0000")) return null;
        return code.endsWith("00") ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
    }

    /** "省-市-区" for a district in its city in its province, or null when the three do not chain. */
    static String areaText(String province, String city, String district) {
        if (province == null || !province.endsWith("0000") || !AREAS.containsKey(province)) return null;
        // An address ends early at a province without cities (台湾省) or a city without districts (东莞市).
        if (areas(province).size() == 0) return "".equals(city) && "".equals(district) ? AREAS.get(province) : null;
        if (!AREAS.containsKey(city) || !province.equals(parentOf(city))) return null;
        if (areas(city).size() == 0) return "".equals(district) ? AREAS.get(province) + "-" + AREAS.get(city) : null;
        if (!AREAS.containsKey(district) || !city.equals(parentOf(district))) return null;
        return AREAS.get(province) + "-" + AREAS.get(city) + "-" + AREAS.get(district);
    }

    /** The user's power in the family (0 creator, 1 admin, 2 member), or -1 when not a member. */
    static int power(JsonObject family, JsonObject user) {
        for (JsonElement m : family.getAsJsonArray("Members")) {
            if (m.getAsJsonObject().get("UserID").getAsString().equals(user.get("UserId").getAsString())) {
                return m.getAsJsonObject().get("Power").getAsInt();
            }
        }
        return -1;
    }
}
