// Endpoints of the stand-in climate server (see ClimateServer).
package standin;

class LoginApi {

    static void register(ClimateServer s) {
    }
}
