// Endpoints of the stand-in climate server (see ClimateServer): sign-in, families of a user, scanning.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginApi {

    static void register(ClimateServer s) {
        s.on("GetFamilyList", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject family : s.families.values()) {
                if (power(family, call.user) < 0) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"FamilyID", "FamilyName", "DevId"}) row.add(key, family.get(key));
                row.addProperty("MemberNum", family.getAsJsonArray("Members").size());
                row.addProperty("DevNum", 1);
                list.add(row);
            }
            // A user without a family gets a null list, which the app routes to NoFamilyActivity.
            return list.size() == 0 ? null : list;
        });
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
