// Endpoints of the stand-in climate server (see ClimateServer): a family's detail, its members and
// their power (0 creator, 1 admin, 2 member), and changes to the family.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class FamilyApi {

    static final String[] POWER = {"创建者", "管理员", "普通成员"};

    static void register(ClimateServer s) {
        // The seeded families get the keys the detail shows; members their join time.
        int n = 0;
        for (JsonObject f : s.families.values()) {
            n++;
            f.addProperty("Code", "88000" + n);
            f.addProperty("Image", "");
            f.addProperty("FamilyAddress", n == 1 ? "北京市-北京市-朝阳区 建国路88号" : "上海市-上海市-浦东新区 世纪大道100号");
            for (JsonElement m : f.getAsJsonArray("Members")) {
                m.getAsJsonObject().addProperty("JoinTime", "2024-03-0" + n + " 10:00:00");
            }
        }
        s.on("GetFamilyInfo", false, call -> {
            JsonObject f = family(s, call, "FamilyID");
            JsonObject d = new JsonObject();
            for (String key : new String[]{"Image", "FamilyName", "Code", "FamilyAddress"}) d.add(key, f.get(key));
            d.add("MAC", f.get("DevId"));
            d.add("CurrentUserId", call.user.get("UserId"));
            d.addProperty("CurrentUserPower", LoginApi.power(f, call.user));
            JsonArray members = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("Members")) {
                JsonObject m = e.getAsJsonObject(), user = s.users.get(m.get("UserID").getAsString());
                JsonObject row = new JsonObject();
                row.add("UserID", m.get("UserID"));
                row.add("HeadImageUrl", user.get("HeadImgUrl"));
                row.add("NickName", user.get("NickName"));
                row.addProperty("Power", POWER[m.get("Power").getAsInt()]);
                members.add(row);
            }
            d.add("FamilyMembers", members);
            return d;
        });
        s.on("GetMemberInfo", false, call -> {
            JsonObject m = member(family(s, call, "FamilyID"), call.param("UserID"));
            JsonObject user = s.users.get(m.get("UserID").getAsString());
            JsonObject d = new JsonObject();
            d.add("HeadImageUrl", user.get("HeadImgUrl"));
            d.add("NickName", user.get("NickName"));
            d.add("Tel", user.get("Mobile"));
            d.add("Power", m.get("Power"));
            d.add("JoinTime", m.get("JoinTime"));
            return d;
        });
        s.on("ChangePower", false, call -> {
            JsonObject f = family(s, call, "FamilyID");
            managed(f, call).addProperty("Power", call.body.get("IsAdmin").getAsBoolean() ? 1 : 2);
            return null;
        });
        s.on("AdminRemoveUser", false, call -> {
            JsonObject f = family(s, call, "FamilyID");
            f.getAsJsonArray("Members").remove(managed(f, call));
            return null;
        });
        s.on("UpdateFamily", false, call -> {
            JsonObject f = family(s, call, "FamilyId");
            if (LoginApi.power(f, call.user) > 1) throw new ClimateServer.Fail("只有创建者和管理员可以修改家庭信息");
            String name = call.param("Name"), image = call.param("Image"), province = call.param("ProvinceID");
            if (name != null) {
                if (name.trim().isEmpty()) throw new ClimateServer.Fail("家庭名称不能为空");
                f.addProperty("FamilyName", name.trim());
            }
            if (image != null) f.addProperty("Image", image);
            if (province != null) {
                String area = LoginApi.areaText(province, call.param("CityID"), call.param("DistrictID"));
                String address = call.param("Address") == null ? "" : call.param("Address").trim();
                if (area == null) throw new ClimateServer.Fail("请选择正确的家庭地址");
                if (address.isEmpty()) throw new ClimateServer.Fail("请输入详细地址");
                for (String key : new String[]{"ProvinceID", "CityID", "DistrictID"}) f.addProperty(key, call.param(key));
                f.addProperty("Address", address);
                f.addProperty("FamilyAddress", area + " " + address);
            }
            return null;
        });
        s.on("DeleteFamily", false, call -> {
            JsonObject f = family(s, call, "FamilyID");
            if (LoginApi.power(f, call.user) != 0) throw new ClimateServer.Fail("只有创建者可以解散家庭");
            s.families.remove(f.get("FamilyID").getAsString());
            JsonObject device = s.devices.get(f.get("DevId").getAsString());
            if (device != null) device.add("FamilyID", null);
            return null;
        });
    }

    /** The family named by this key of the request, which the caller must belong to. */
    static JsonObject family(ClimateServer s, ClimateServer.Call call, String key) {
        JsonObject f = s.families.get(call.param(key));
        if (f == null || LoginApi.power(f, call.user) < 0) throw new ClimateServer.Fail("您不是该家庭的成员");
        return f;
    }

    static JsonObject member(JsonObject family, String userId) {
        for (JsonElement m : family.getAsJsonArray("Members")) {
            if (m.getAsJsonObject().get("UserID").getAsString().equals(userId)) return m.getAsJsonObject();
        }
        throw new ClimateServer.Fail("该用户不是家庭成员");
    }

    /** The member named by UserID, whom the caller outranks: a creator manages admins and members, an admin members. */
    private static JsonObject managed(JsonObject family, ClimateServer.Call call) {
        JsonObject m = member(family, call.param("UserID"));
        if (LoginApi.power(family, call.user) >= m.get("Power").getAsInt()) throw new ClimateServer.Fail("您没有权限管理该成员");
        return m;
    }
}
