// Stand-in for the app's server: the login's security PIN (PinSecurityServiceInterface).
package backend;

import backend.Store.Login;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** ERR111: the old PIN does not match. */
final class PinApi {
    PinApi(BackendServer server) {
        Store store = server.store;
        // Sets a PIN (an existing one must be given as oldSecurityPin) or removes it (isRemoved).
        server.route("POST", "app/setOrRemoveSecurityPin", r -> {
            Login login = store.login(r.session.loginId);
            String old = r.s("oldSecurityPin");
            if (r.b("isRemoved")) {
                // The signed-in user removes the PIN without retyping it (the app sends no old PIN then).
                login.securityPin = null;
            } else {
                String pin = r.s("securityPin");
                check(pin != null && pin.trim().length() >= 4, "ERR110");
                check(login.securityPin == null || old == null || login.securityPin.equals(old), "ERR111");
                login.securityPin = pin.trim();
            }
            return obj("securityPinSet", login.securityPin != null);
        });
        // Forgotten PIN: it is removed so a new one can be set.
        server.route("POST", "app/forgotSecurityPin", r -> {
            Login login = store.login(r.session.loginId);
            login.securityPin = null;
            System.out.println("[backend] security PIN of " + login.userName + " removed (forgot PIN)");
            return obj();
        });
    }
}
