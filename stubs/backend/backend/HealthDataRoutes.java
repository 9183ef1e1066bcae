// Stand-in for the app's backend server: residents' health data (device records, evaluations, history, check-ups).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Data lists, each item with the resident's accountId: "deviceRecords" (RecordItem fields),
 * "recordEvaluations" (recordId, type 1 血压 2 血糖 3 人体成分 4 血氧 5 心率, CommonHealthData or
 * BodyComposition fields), "selfChecks" (type = fromWhere code 0..8, CommonHistroyReponse fields),
 * "examinations" (HealthCheckRecordDetail fields plus id). Only the doctor's own residents are served.
 */
class HealthDataRoutes {

    // fromWhere code -> evaluation type: 0 血压 -> 1, 2 血糖 -> 2, 7 血氧 -> 4, 6 心率 -> 5.
    private static final int[] EVALUATION_TYPE = {1, 0, 2, 0, 0, 0, 5, 4, 0};

    static void register(BackendServer server) {
        server.route("GET", "record/data", r ->
                BackendServer.page(latestFirst(server.filter("deviceRecords", "accountId", resident(server, r))), r));
        server.route("GET", "record/evaluate/child", r -> {
            long accountId = resident(server, r);
            long recordId = r.longParam("recordId");
            int type = r.intParam("type", 0);
            for (JsonElement e : server.filter("recordEvaluations", "recordId", recordId)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("accountId").getAsLong() == accountId && item.get("type").getAsInt() == type) {
                    return item;
                }
            }
            return null;
        });
        server.route("GET", "record/evaluate/history", r -> {
            long accountId = resident(server, r);
            int code = r.intParam("type", -1);
            int type = code >= 0 && code < EVALUATION_TYPE.length ? EVALUATION_TYPE[code] : 0;
            JsonArray found = new JsonArray();
            for (JsonElement e : server.filter("recordEvaluations", "accountId", accountId)) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    found.add(e);
                }
            }
            return BackendServer.page(latestFirst(found), r);
        });
        server.route("GET", "record/self", r -> {
            long accountId = resident(server, r);
            int type = r.intParam("type", -1);
            JsonArray found = new JsonArray();
            for (JsonElement e : server.filter("selfChecks", "accountId", accountId)) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    found.add(e);
                }
            }
            return BackendServer.page(latestFirst(found), r);
        });
        server.route("GET", "examination/list", r ->
                latestFirst(server.filter("examinations", "accountId", resident(server, r))));
        server.route("GET", "examination/detail", r -> {
            JsonObject exam = server.require("examinations", "id", r.longParam("id"));
            own(server, r, exam.get("accountId").getAsLong());
            return exam;
        });
    }

    /** The request's accountId, if that resident is signed with the logged-in doctor. */
    private static long resident(BackendServer server, BackendServer.Request r) throws BackendServer.Failure {
        long accountId = r.longParam("accountId");
        own(server, r, accountId);
        return accountId;
    }

    private static void own(BackendServer server, BackendServer.Request r, long accountId) throws BackendServer.Failure {
        long doctorId = r.doctorId();
        for (JsonElement e : server.filter("residents", "accountId", accountId)) {
            if (e.getAsJsonObject().get("doctorId").getAsLong() == doctorId) {
                return;
            }
        }
        throw new BackendServer.Failure("1004", "该居民不是您的签约居民");
    }

    /** The items by checkTime ("yyyy-MM-dd HH:mm:ss"), newest first. */
    private static JsonArray latestFirst(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> b.getAsJsonObject().get("checkTime").getAsString()
                .compareTo(a.getAsJsonObject().get("checkTime").getAsString()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}
