// Endpoints of the stand-in climate server (see ClimateServer).
package standin;

class HomeApi {

    static void register(ClimateServer s) {
    }
}
