// Stand-in for the app's backend server: follow-ups (visit) and long-term prescriptions (prescription).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data lists, each item with the resident's accountId: "visits" (SuifangDetail fields plus id, userBaseInfo
 * taken from "residentProfiles"; status 2 waits for the doctor's evaluation, 3 evaluated),
 * "prescriptionApplies" (id, teamId, name, disease, remark, createTime, medicines [{name, num, uses}], status
 * 0 open / 1 passed / 2 refused, prescriptionId), "prescriptions" (id, teamId, name, doctorId, doctorName,
 * createTime, medicines). Only the doctor's own residents are served.
 */
class FollowUpRoutes {

    static void register(BackendServer server) {
        server.route("GET", "visit", r -> newestFirst(server.filter("visits", "accountId", resident(server, r))));
        server.route("GET", "visit/{id}", r -> {
            JsonObject visit = owned(server, r, "visits", r.path.get("id")).deepCopy();
            JsonObject profile = server.find("residentProfiles", "accountId", visit.get("accountId").getAsLong());
            if (profile != null) {
                JsonObject info = new JsonObject();
                info.add("name", profile.get("userName"));
                info.add("headImg", profile.get("headImg"));
                info.add("medicalHistory", profile.get("medicalHistory"));
                info.add("gender", profile.get("sex"));
                info.add("age", profile.get("age"));
                visit.add("userBaseInfo", info);
            }
            return visit;
        });
        server.route("POST", "visit/estimate", r -> {
            JsonObject visit = owned(server, r, "visits", r.require("visitId"));
            if (visit.get("status").getAsInt() != 2) {
                throw new BackendServer.Failure("1003", "该随访已评价");
            }
            visit.addProperty("rank", Math.max(1, Math.min(5, r.intParam("rank", 5))));
            visit.addProperty("advice", r.require("advice"));
            visit.addProperty("status", 3);
            return true;
        });

        // prescription/apply before prescription/{id}, which would match it too.
        server.route("GET", "prescription/apply", r -> {
            String teamId = r.require("teamId");
            JsonArray found = new JsonArray();
            for (JsonElement e : server.filter("prescriptionApplies", "accountId", resident(server, r))) {
                if (e.getAsJsonObject().get("teamId").getAsString().equals(teamId)) {
                    found.add(e);
                }
            }
            return BackendServer.page(newestFirst(found), r);
        });
        server.route("GET", "prescription/apply/{id}", r -> owned(server, r, "prescriptionApplies", r.path.get("id")));
        server.route("GET", "prescription/account/list", r ->
                BackendServer.page(newestFirst(server.filter("prescriptions", "accountId", resident(server, r))), r));
        server.route("GET", "prescription/{id}", r -> owned(server, r, "prescriptions", r.path.get("id")));
        server.route("POST", "prescription/init", r -> {
            long accountId = resident(server, r);
            JsonArray medicines = JsonParser.parseString(r.require("medicines")).getAsJsonArray();
            for (JsonElement med : medicines) {
                if (!med.getAsJsonObject().has("name")) {
                    throw new BackendServer.Failure("1001", "请填写药品名称");
                }
            }
            JsonObject resident = server.find("residents", "accountId", accountId);
            JsonObject prescription = new JsonObject();
            prescription.addProperty("id", server.nextId("prescriptions"));
            prescription.addProperty("accountId", accountId);
            prescription.addProperty("teamId", r.longParam("teamId"));
            String name = resident.has("userName") ? resident.get("userName").getAsString() : "";
            prescription.addProperty("name", name.isEmpty() && resident.has("nickName") ? resident.get("nickName").getAsString() : name);
            prescription.addProperty("doctorId", r.doctorId());
            prescription.addProperty("doctorName", r.doctor().get("name").getAsString());
            prescription.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            prescription.add("medicines", medicines);
            server.list("prescriptions").add(prescription);
            return status(prescription.get("id").getAsLong(), 0);
        });
        server.route("POST", "prescription/examine", r -> {
            JsonObject apply = owned(server, r, "prescriptionApplies", r.require("applyId"));
            if (!apply.get("teamId").getAsString().equals(r.require("teamId"))) {
                throw new BackendServer.Failure("1004", "不是本团队的申请");
            }
            if (apply.get("status").getAsInt() != 0) {
                throw new BackendServer.Failure("1003", "该申请已处理");
            }
            long prescriptionId = r.longParam("prescriptionId");
            if (prescriptionId != 0) {
                JsonObject prescription = server.require("prescriptions", "id", prescriptionId);
                if (!prescription.get("accountId").equals(apply.get("accountId"))) {
                    throw new BackendServer.Failure("1004", "处方不属于该居民");
                }
                apply.addProperty("prescriptionId", prescriptionId);
            }
            apply.addProperty("status", prescriptionId != 0 ? 1 : 2);
            return status(apply.get("id").getAsLong(), apply.get("status").getAsInt());
        });
    }

    private static JsonObject status(long id, int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("status", status);
        return answer;
    }

    /** The request's accountId, if that resident is signed with the logged-in doctor. */
    private static long resident(BackendServer server, BackendServer.Request r) throws BackendServer.Failure {
        long accountId = r.longParam("accountId");
        own(server, r, accountId);
        return accountId;
    }

    /** The item of the list with the id, if its resident is the doctor's. */
    private static JsonObject owned(BackendServer server, BackendServer.Request r, String list, String id) throws BackendServer.Failure {
        JsonObject item = server.require(list, "id", id);
        own(server, r, item.get("accountId").getAsLong());
        return item;
    }

    private static void own(BackendServer server, BackendServer.Request r, long accountId) throws BackendServer.Failure {
        JsonObject resident = server.find("residents", "accountId", accountId);
        if (resident == null || resident.get("doctorId").getAsLong() != r.doctorId()) {
            throw new BackendServer.Failure("1004", "该居民不是您的签约居民");
        }
    }

    /** The items by id, largest (newest) first. */
    private static JsonArray newestFirst(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> Long.compare(b.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject().get("id").getAsLong()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}
