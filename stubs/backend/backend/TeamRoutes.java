// Stand-in for the app's backend server: the team paths (team list and detail, joining, invitations, team applications).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Teams live in "teams" (see StartRoutes; here also domain, desc, star, signNum, signLimit, judgeNum, goodNum, tags,
 * and for a team still applied for: picked, the doctor ids chosen at creation); a team belongs to its leader's hospital. "teamJoins" holds the
 * requests to join: {id, teamId, doctorId, type 1 the doctor applied / 2 the leader invited, state 0 open / 1 agreed
 * / 2 refused}; an agreed one puts the doctor into the team's members.
 */
class TeamRoutes {

    static void register(BackendServer server) {
        server.route("GET", "team/teamlist", r -> {
            long hospitalId = r.param("hospitalId") != null ? r.longParam("hospitalId") : hospital(r.doctor());
            List<JsonObject> teams = new ArrayList<>();
            for (JsonElement element : server.list("teams")) {
                JsonObject team = element.getAsJsonObject();
                // a team belongs to its leader's hospital
                JsonObject leader = doctor(server, team.get("leaderId").getAsLong());
                if (approved(team) && hospital(leader) != -1 && hospital(leader) == hospitalId) {
                    JsonObject row = team.deepCopy();
                    row.addProperty("memberNum", team.getAsJsonArray("members").size());
                    row.add("leaderName", leader.get("name"));
                    teams.add(row);
                }
            }
            // sort 1 综合 (oldest first), 2 most signed residents, 3 most stars, 4 newest
            int sort = r.intParam("sort", 1);
            String key = sort == 2 ? "signNum" : sort == 3 ? "star" : "id";
            Comparator<JsonObject> order = Comparator.comparingDouble(t -> t.has(key) ? t.get(key).getAsDouble() : 0);
            teams.sort(sort == 1 ? order : order.reversed());
            JsonArray sorted = new JsonArray();
            teams.forEach(sorted::add);
            return BackendServer.page(sorted, r);
        });
        server.route("GET", "team/detail", r -> {
            JsonObject team = server.require("teams", "id", r.require("teamId"));
            JsonObject detail = team.deepCopy();
            detail.remove("members");
            detail.add("doctors", doctors(server, team.getAsJsonArray("members"), team));
            detail.addProperty("state", state(server, team, r.doctorId()));
            return detail;
        });
        server.route("POST", "team/sign/join", r -> {
            JsonObject team = server.require("teams", "id", r.require("teamId"));
            long me = r.doctorId();
            if (!approved(team) || state(server, team, me) != 0) {
                throw new BackendServer.Failure("1003", "不能申请加入该团队");
            }
            addJoin(server, team, me, 1);
            return true;
        });
        server.route("POST", "team/sign/cannel", r -> {
            JsonObject join = open(server, r.require("teamId"), r.doctorId(), 1);
            server.list("teamJoins").remove(join);
            return true;
        });
        server.route("GET", "teamMember/apply/list", r -> members(server, r.doctorId(), 1));
        server.route("GET", "teamMember/invite/list", r -> members(server, r.doctorId(), 2));
        server.route("GET", "teamMember/apply/teamList", r -> teams(server, r.doctorId(), 1));
        server.route("GET", "teamMember/invite/teamList", r -> teams(server, r.doctorId(), 2));
        server.route("POST", "team/leader/answer", r -> {
            JsonObject team = led(server, r.require("teamId"), r.doctorId());
            answer(team, open(server, r.require("teamId"), r.longParam("joinDoctorId"), 1), r);
            return true;
        });
        server.route("POST", "teamMember/invite/answer", r -> {
            JsonObject team = server.require("teams", "id", r.require("teamId"));
            answer(team, open(server, r.require("teamId"), r.doctorId(), 2), r);
            return true;
        });
        server.route("POST", "teamMember/sign/out", r -> {
            JsonObject team = server.require("teams", "id", r.require("teamId"));
            long me = r.doctorId();
            int state = state(server, team, me);
            if (state != 3) {
                throw new BackendServer.Failure("1003", state == 4 ? "负责人不能退出团队" : "您不在该团队中");
            }
            JsonArray members = team.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getAsLong() == me) {
                    members.remove(i);
                }
            }
            return true;
        });
        server.route("POST", "team/invite", r -> {
            JsonObject team = led(server, r.require("teamId"), r.doctorId());
            for (String id : r.require("doctorId").split(",")) {
                long doctorId = Long.parseLong(id.trim());
                if (server.find("doctors", "id", doctorId) != null && state(server, team, doctorId) == 0) {
                    addJoin(server, team, doctorId, 2);
                }
            }
            return true;
        });
        server.route("POST", "teamApply", r -> {
            JsonObject me = r.doctor();
            JsonObject team = new JsonObject();
            team.addProperty("id", server.nextId("teams"));
            team.addProperty("name", r.require("name").trim());
            team.addProperty("headImg", "");
            team.addProperty("domain", r.param("domain"));
            team.addProperty("desc", r.param("desc"));
            team.add("leaderId", me.get("id"));
            JsonArray members = new JsonArray();
            members.add(me.get("id"));
            team.add("members", members);
            JsonArray picked = new JsonArray();
            for (String id : (r.param("member") == null ? "" : r.param("member")).split(",")) {
                if (!id.trim().isEmpty()) {
                    picked.add(Long.parseLong(id.trim()));
                }
            }
            team.add("picked", picked);
            team.addProperty("state", 0);
            server.list("teams").add(team);
            return true;
        });
        server.route("GET", "teamApply/{id}", r -> {
            JsonObject team = led(server, r.path.get("id"), r.doctorId());
            JsonObject apply = team.deepCopy();
            JsonArray ids = team.getAsJsonArray("members").deepCopy();
            if (team.has("picked")) {
                ids.addAll(team.getAsJsonArray("picked"));
            }
            apply.add("doctors", doctors(server, ids, team));
            return apply;
        });
        server.route("PUT", "teamApply/{id}", r -> update(led(server, r.path.get("id"), r.doctorId()), r));
        server.route("POST", "team/{id}", r -> update(led(server, r.path.get("id"), r.doctorId()), r));
        server.route("GET", "doctor/list", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("doctors")) {
                JsonObject doctor = element.getAsJsonObject();
                if (doctor.get("id").getAsLong() != r.doctorId() && doctor.has("name")
                        && !doctor.get("name").getAsString().isEmpty() && doctor.get("name").getAsString().contains(keyword)) {
                    found.add(icon(doctor, 0));
                }
            }
            return found;
        });
    }

    static long hospital(JsonObject item) {
        return item.has("hospitalId") && !item.get("hospitalId").isJsonNull() ? item.get("hospitalId").getAsLong() : -1;
    }

    static boolean approved(JsonObject team) {
        return team.has("state") && team.get("state").getAsInt() == 1;
    }

    /** The doctor's relation to the team: 0 none, 1 applied, 2 invited, 3 member, 4 leader. */
    static int state(BackendServer server, JsonObject team, long doctorId) {
        if (team.get("leaderId").getAsLong() == doctorId) {
            return 4;
        }
        for (JsonElement member : team.getAsJsonArray("members")) {
            if (member.getAsLong() == doctorId) {
                return 3;
            }
        }
        for (JsonElement element : server.filter("teamJoins", "teamId", team.get("id").getAsString())) {
            JsonObject join = element.getAsJsonObject();
            if (join.get("doctorId").getAsLong() == doctorId && join.get("state").getAsInt() == 0) {
                return join.get("type").getAsInt();
            }
        }
        return 0;
    }

    static void addJoin(BackendServer server, JsonObject team, long doctorId, int type) {
        JsonObject join = new JsonObject();
        join.addProperty("id", server.nextId("teamJoins"));
        join.add("teamId", team.get("id"));
        join.addProperty("doctorId", doctorId);
        join.addProperty("type", type);
        join.addProperty("state", 0);
        server.list("teamJoins").add(join);
    }

    /** The open request of this type of the doctor to the team. */
    static JsonObject open(BackendServer server, String teamId, long doctorId, int type) throws BackendServer.Failure {
        for (JsonElement element : server.filter("teamJoins", "teamId", teamId)) {
            JsonObject join = element.getAsJsonObject();
            if (join.get("doctorId").getAsLong() == doctorId && join.get("type").getAsInt() == type
                    && join.get("state").getAsInt() == 0) {
                return join;
            }
        }
        throw new BackendServer.Failure("1004", type == 1 ? "没有待处理的申请" : "没有待处理的邀请");
    }

    /** The team, if the doctor leads it. */
    static JsonObject led(BackendServer server, String teamId, long doctorId) throws BackendServer.Failure {
        JsonObject team = server.require("teams", "id", teamId);
        if (team.get("leaderId").getAsLong() != doctorId) {
            throw new BackendServer.Failure("1003", "只有团队负责人可以操作");
        }
        return team;
    }

    /** state 1 agrees (the doctor joins the team), 2 refuses. */
    static void answer(JsonObject team, JsonObject join, BackendServer.Request r) throws BackendServer.Failure {
        int state = r.intParam("state", 0);
        if (state != 1 && state != 2) {
            throw new BackendServer.Failure("1001", "参数错误state");
        }
        join.addProperty("state", state);
        if (state == 1) {
            team.getAsJsonArray("members").add(join.get("doctorId"));
        }
    }

    static Object update(JsonObject team, BackendServer.Request r) throws BackendServer.Failure {
        if (r.param("name") != null && r.param("name").trim().isEmpty()) {
            throw new BackendServer.Failure("1001", "请输入团队名称");
        }
        for (String key : new String[]{"name", "domain", "desc"}) {
            if (r.param(key) != null) {
                team.addProperty(key, r.param(key));
            }
        }
        return true;
    }

    static JsonObject doctor(BackendServer server, long id) {
        JsonObject doctor = server.find("doctors", "id", id);
        return doctor == null ? new JsonObject() : doctor;
    }

    /** A doctor as TeamDoctorIcon / TeamDetail.TeamDoctor. */
    static JsonObject icon(JsonObject doctor, int isLeader) {
        JsonObject icon = new JsonObject();
        icon.add("id", doctor.get("id"));
        icon.add("name", doctor.get("name"));
        icon.add("headImg", doctor.get("headImg"));
        icon.addProperty("hospitalProName", doctor.has("prof") ? doctor.get("prof").getAsString() : "");
        icon.addProperty("isLeader", isLeader);
        return icon;
    }

    static JsonArray doctors(BackendServer server, JsonArray ids, JsonObject team) {
        JsonArray doctors = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject doctor = server.find("doctors", "id", id.getAsLong());
            if (doctor != null) {
                doctors.add(icon(doctor, id.getAsLong() == team.get("leaderId").getAsLong() ? 1 : 0));
            }
        }
        return doctors;
    }

    /** The requests of this type to the teams the doctor leads, as NewMember. */
    static JsonArray members(BackendServer server, long me, int type) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.filter("teamJoins", "type", type)) {
            JsonObject join = element.getAsJsonObject();
            JsonObject team = server.find("teams", "id", join.get("teamId").getAsLong());
            if (team != null && team.get("leaderId").getAsLong() == me) {
                JsonObject item = icon(doctor(server, join.get("doctorId").getAsLong()), 0);
                item.add("id", join.get("id"));
                item.add("doctorId", join.get("doctorId"));
                item.add("teamId", team.get("id"));
                item.add("teamName", team.get("name"));
                item.add("state", join.get("state"));
                found.add(item);
            }
        }
        return found;
    }

    /** The doctor's own requests of this type, as NewTeam. */
    static JsonArray teams(BackendServer server, long me, int type) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.filter("teamJoins", "doctorId", me)) {
            JsonObject join = element.getAsJsonObject();
            JsonObject team = server.find("teams", "id", join.get("teamId").getAsLong());
            if (team != null && join.get("type").getAsInt() == type) {
                JsonObject item = new JsonObject();
                item.add("id", join.get("id"));
                item.add("teamId", team.get("id"));
                item.add("name", team.get("name"));
                item.add("headImg", team.get("headImg"));
                item.add("leaderName", doctor(server, team.get("leaderId").getAsLong()).get("name"));
                item.add("state", join.get("state"));
                found.add(item);
            }
        }
        return found;
    }
}
