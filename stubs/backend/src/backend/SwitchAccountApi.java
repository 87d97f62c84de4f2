// Stand-in for the app's server: the role accounts of one login and switching between them
// (SwitchAccountServicesInterface).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

final class SwitchAccountApi {
    private final Store store;

    SwitchAccountApi(BackendServer server) {
        store = server.store;
        server.route("POST", "app/getAllUserAccountList", this::accounts);
        // Joins the account an activation code names to the caller's login.
        server.route("POST", "app/activateNewAccount", r -> {
            String code = r.s("activationCode");
            Urd found = null;
            for (Urd u : store.urds) {
                if (u.activationCode != null && code != null && u.activationCode.equalsIgnoreCase(code.trim())) {
                    found = u;
                }
            }
            check(found != null && found.loginId == 0, "ERR103");
            found.loginId = r.session.loginId;
            found.activationCode = null;
            return accounts(r);
        });
        // A new session acting as another account of the same login.
        server.route("POST", "app/switchAccount", r -> {
            Urd target = store.need(r.i("switchUserRoleDetailId"));
            check(target.loginId == r.session.loginId, "ERR403");
            check(!target.blocked, "ERR102");
            return store.userView(target, store.newSession(target.loginId, target.id));
        });
    }

    private Object accounts(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Urd u : store.accountsOf(r.session.loginId)) {
            Map<String, Object> user = store.userView(u, null);
            user.put("currentAccount", u.id == r.me().id);
            list.add(user);
        }
        return obj("userAccountList", list);
    }
}
