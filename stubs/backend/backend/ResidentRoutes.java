// Stand-in for the app's backend server: residents' details and the signing applications (sign up, end of signing).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Data lists: "residentProfiles" (accountId, userName, headImg, sex, age, phone, address, birthday,
 * idCard, medicalHistory; of signed residents and applicants), "signApplies" (applyId, accoutId,
 * name, headImg, teamId, doctorId, kind: 0 signing, 1 ending it, as sign/state/list's state
 * parameter asks; state: 1 open, 2 signed, 3 cancelled, 4 rejected, 5 ended). An accepted
 * application adds the resident to "residents", an ended signing removes it.
 */
class ResidentRoutes {

    static void register(BackendServer server) {
        server.route("GET", "account/detail", r -> {
            JsonObject resident = own(server, r, r.longParam("accountId"));
            JsonObject detail = resident.deepCopy();
            if (detail.get("userName").getAsString().isEmpty()) {
                detail.add("userName", detail.get("nickName"));
            }
            JsonObject profile = server.find("residentProfiles", "accountId", resident.get("accountId").getAsLong());
            if (profile != null) {
                for (String key : profile.keySet()) {
                    detail.add(key, profile.get(key));
                }
            }
            return detail;
        });
        server.route("GET", "sign/state/list", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.filter("signApplies", "doctorId", r.doctorId())) {
                if (e.getAsJsonObject().get("kind").getAsInt() == r.intParam("state", 0)) {
                    found.add(e);
                }
            }
            return found;
        });
        server.route("GET", "sign/apply/detail", r -> {
            JsonObject apply = server.require("signApplies", "applyId", r.longParam("applyId"));
            if (apply.get("doctorId").getAsLong() != r.doctorId()) {
                throw new BackendServer.Failure("1004", "数据不存在");
            }
            JsonObject detail = server.require("residentProfiles", "accountId", apply.get("accoutId").getAsLong()).deepCopy();
            detail.add("teamId", apply.get("teamId"));
            return detail;
        });
        server.route("POST", "sign/answer", r -> {
            int state = r.intParam("state", 0);
            if (state != 2 && state != 4) {
                throw new BackendServer.Failure("1001", "参数错误state");
            }
            JsonObject apply = open(server, r, 0);
            apply.addProperty("state", state);
            if (state == 2) {
                JsonObject profile = server.require("residentProfiles", "accountId", apply.get("accoutId").getAsLong());
                JsonObject resident = new JsonObject();
                resident.add("accountId", apply.get("accoutId"));
                resident.addProperty("doctorId", r.doctorId());
                resident.add("userName", profile.get("userName"));
                resident.addProperty("nickName", "");
                resident.add("headImg", profile.get("headImg"));
                resident.add("tags", new JsonArray());
                resident.addProperty("emchatName", "user" + apply.get("accoutId").getAsString());
                resident.addProperty("groupId", "");
                resident.addProperty("myuser", 1);
                resident.add("teamId", apply.get("teamId"));
                server.list("residents").add(resident);
            }
            return true;
        });
        server.route("POST", "sign/answer/signoff", r -> {
            JsonObject apply = open(server, r, 1);
            apply.addProperty("state", 5);
            server.list("residents").remove(own(server, r, apply.get("accoutId").getAsLong()));
            return true;
        });
    }

    /** The resident signed with the logged-in doctor. */
    private static JsonObject own(BackendServer server, BackendServer.Request r, long accountId) throws BackendServer.Failure {
        for (JsonElement e : server.filter("residents", "accountId", accountId)) {
            if (e.getAsJsonObject().get("doctorId").getAsLong() == r.doctorId()) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("1004", "数据不存在");
    }

    /** The doctor's open application of this kind for the request's accountId and teamId. */
    private static JsonObject open(BackendServer server, BackendServer.Request r, int kind) throws BackendServer.Failure {
        long accountId = r.longParam("accountId");
        long teamId = r.longParam("teamId");
        for (JsonElement e : server.filter("signApplies", "doctorId", r.doctorId())) {
            JsonObject apply = e.getAsJsonObject();
            if (apply.get("kind").getAsInt() == kind && apply.get("state").getAsInt() == 1
                    && apply.get("accoutId").getAsLong() == accountId && apply.get("teamId").getAsLong() == teamId) {
                return apply;
            }
        }
        throw new BackendServer.Failure("1004", "申请不存在或已处理");
    }
}
