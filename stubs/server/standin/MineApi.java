// Endpoints of the stand-in climate server (see ClimateServer).
package standin;

class MineApi {

    static void register(ClimateServer s) {
    }
}
