// Endpoints of the stand-in climate server (see ClimateServer).
package standin;

class FamilyApi {

    static void register(ClimateServer s) {
    }
}
