// Stand-in for the app's backend server: health programmes (reports, assessments, opinions), guidance and expert help.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Data lists: "healthReports" (ProgrammeListRep fields; recordId is the report's id; state 0 new / 1 seen, unresolved
 * / 2 resolved; an opinion is kept as opinion and opinionDoctorId), "healthAssessments" ({accountId, recordId,
 * unusuals, suggests}), "accountSuggests" and "expertHelps" (the app's AccountSuggest / ExpertHelp fields plus id).
 * A doctor sees the reports of his own residents (signed 1) and of residents signed with nobody (signed 0).
 */
class HealthManageRoutes {

    static void register(BackendServer server) {
        server.route("GET", "health/report/group", r -> {
            long doctorId = r.doctorId();
            // type 1 new, 2 unresolved, 3 resolved, 0 all; signed 1 only the doctor's residents
            int type = r.intParam("type", 0);
            boolean mine = r.intParam("signed", 0) == 1;
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("healthReports")) {
                JsonObject report = e.getAsJsonObject();
                JsonObject resident = server.find("residents", "accountId", report.get("accountId").getAsLong());
                int signed = resident != null && resident.get("doctorId").getAsLong() == doctorId ? 1 : 0;
                if (resident != null && signed == 0 || mine && signed == 0
                        || type > 0 && report.get("state").getAsInt() != type - 1) {
                    continue;
                }
                JsonObject row = report.deepCopy();
                row.addProperty("signed", signed);
                found.add(row);
            }
            return found;
        });
        server.route("GET", "record/evaluate", r -> {
            r.doctorId();
            long accountId = r.longParam("accountId");
            for (JsonElement e : server.filter("healthAssessments", "recordId", r.longParam("recordId"))) {
                if (e.getAsJsonObject().get("accountId").getAsLong() == accountId) {
                    return e;
                }
            }
            throw new BackendServer.Failure("1004", "暂无评估数据");
        });
        server.route("POST", "health/report/back", r -> {
            long doctorId = r.doctorId();
            JsonObject report = server.require("healthReports", "recordId", r.require("reportId"));
            report.addProperty("opinion", r.require("content"));
            report.addProperty("opinionDoctorId", doctorId);
            report.addProperty("state", 2);
            return "提交成功";
        });
        server.route("POST", "health/report/see", r -> {
            r.doctorId();
            JsonObject report = server.require("healthReports", "recordId", r.require("reportId"));
            if (report.get("state").getAsInt() == 0) {
                report.addProperty("state", 1);
            }
            return true;
        });
        server.route("POST", "account/suggest", r -> add(server, r, "accountSuggests", "symptom", "suggest"));
        server.route("GET", "account/suggest", r -> BackendServer.page(latestFirst(server, r, "accountSuggests"), r));
        server.route("POST", "expert/help", r -> add(server, r, "expertHelps", "content"));
        server.route("GET", "expert/help", r -> BackendServer.page(latestFirst(server, r, "expertHelps"), r));
    }

    /** Keeps the posted JSON, sent by the logged-in doctor, once each of the fields has text. */
    private static boolean add(BackendServer server, BackendServer.Request r, String list, String... fields)
            throws BackendServer.Failure {
        long doctorId = r.doctorId();
        JsonObject item = r.json();
        for (String field : fields) {
            if (!item.has(field) || item.get(field).isJsonNull() || item.get(field).getAsString().trim().isEmpty()) {
                throw new BackendServer.Failure("1001", "缺少参数" + field);
            }
        }
        item.addProperty("id", server.nextId(list));
        item.addProperty("doctorId", doctorId);
        server.list(list).add(item);
        return true;
    }

    /** The resident's items of the list, newest first. */
    private static JsonArray latestFirst(BackendServer server, BackendServer.Request r, String list)
            throws BackendServer.Failure {
        r.doctorId();
        JsonArray items = server.filter(list, "accountId", r.longParam("accountId"));
        JsonArray sorted = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            sorted.add(items.get(i));
        }
        return sorted;
    }
}
