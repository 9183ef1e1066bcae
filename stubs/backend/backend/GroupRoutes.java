// Stand-in for the app's backend server: the doctor-group paths (doctor directory, create, detail, members, rename, leave).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Doctor groups live in "groups" (see StartRoutes, which lists them: group/list): {id, name, emchatGroupId,
 * members: doctor ids}. The first member is the leader (the creator; when the leader leaves, the next one).
 */
class GroupRoutes {

    static void register(BackendServer server) {
        // The directory: the other doctors, keywords matching name or hospital.
        server.route("GET", "group/doctor", r -> {
            String keywords = r.param("keywords");
            JsonArray doctors = new JsonArray();
            for (JsonElement element : server.list("doctors")) {
                JsonObject doctor = element.getAsJsonObject();
                if (doctor.get("id").getAsLong() != r.doctorId()
                        && (keywords == null || text(doctor, "name").contains(keywords) || text(doctor, "hospitalName").contains(keywords))) {
                    doctors.add(item(doctor));
                }
            }
            return BackendServer.page(doctors, r);
        });
        server.route("POST", "group/", r -> {
            long me = r.doctorId();
            JsonArray members = new JsonArray();
            members.add(me);
            StringBuilder name = new StringBuilder(text(r.doctor(), "name"));
            for (JsonElement id : memberIds(r)) {
                JsonObject doctor = server.require("doctors", "id", id.getAsLong());
                if (!members.contains(id)) {
                    members.add(id.getAsLong());
                    name.append("、").append(text(doctor, "name"));
                }
            }
            JsonObject group = new JsonObject();
            long id = server.nextId("groups");
            group.addProperty("id", id);
            group.addProperty("name", name.toString());
            group.addProperty("emchatGroupId", "g" + id);
            group.add("members", members);
            server.list("groups").add(group);
            JsonObject created = group.deepCopy();
            created.remove("members");
            return created;
        });
        // Renaming: the leader only.
        server.route("PUT", "group/", r -> {
            JsonObject group = leaderGroup(server, r);
            String name = r.json().has("groupName") ? r.json().get("groupName").getAsString().trim() : "";
            if (name.isEmpty()) {
                throw new BackendServer.Failure("1001", "缺少参数groupName");
            }
            group.addProperty("name", name);
            return true;
        });
        server.route("GET", "group/{id}", r -> {
            JsonObject group = myGroup(server, r, r.pathId("id"));
            JsonArray list = new JsonArray();
            JsonArray members = group.getAsJsonArray("members");
            for (JsonElement id : members) {
                JsonObject member = item(server.require("doctors", "id", id.getAsLong()));
                member.add("doctorId", id);
                member.addProperty("identify", id.equals(members.get(0)) ? 1 : 0);
                list.add(member);
            }
            JsonObject detail = new JsonObject();
            detail.add("name", group.get("name"));
            detail.add("memberList", list);
            return detail;
        });
        server.route("POST", "group/member", r -> {
            JsonObject group = myGroup(server, r, r.json().get("id").getAsLong());
            JsonArray members = group.getAsJsonArray("members");
            for (JsonElement id : memberIds(r)) {
                server.require("doctors", "id", id.getAsLong());
                if (!members.contains(id)) {
                    members.add(id.getAsLong());
                }
            }
            return true;
        });
        // Removing members: the leader only, never the leader.
        server.route("PUT", "group/member", r -> {
            JsonArray members = leaderGroup(server, r).getAsJsonArray("members");
            for (JsonElement id : memberIds(r)) {
                if (id.getAsLong() != r.doctorId()) {
                    members.remove(id);
                }
            }
            return true;
        });
        // Leaving: the group goes with its last member.
        server.route("PUT", "group/{id}", r -> {
            JsonObject group = myGroup(server, r, r.pathId("id"));
            JsonArray members = group.getAsJsonArray("members");
            members.remove(new com.google.gson.JsonPrimitive(r.doctorId()));
            if (members.size() == 0) {
                server.list("groups").remove(group);
            }
            return true;
        });
    }

    /** A directory row (ItemGroupDoctorMail) of the doctor. */
    private static JsonObject item(JsonObject doctor) {
        JsonObject item = new JsonObject();
        item.add("id", doctor.get("id"));
        item.addProperty("name", text(doctor, "name"));
        item.addProperty("headImg", text(doctor, "headImg"));
        item.addProperty("hospitalName", text(doctor, "hospitalName"));
        item.addProperty("professName", text(doctor, "prof"));
        item.addProperty("emchartName", "doctor" + doctor.get("id").getAsString());
        return item;
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
    }

    private static JsonArray memberIds(BackendServer.Request r) throws BackendServer.Failure {
        JsonObject body = r.json();
        if (!body.has("memberIds") || body.getAsJsonArray("memberIds").size() == 0) {
            throw new BackendServer.Failure("1001", "缺少参数memberIds");
        }
        return body.getAsJsonArray("memberIds");
    }

    /** The group, which the requesting doctor must be a member of. */
    private static JsonObject myGroup(BackendServer server, BackendServer.Request r, long id) throws BackendServer.Failure {
        JsonObject group = server.require("groups", "id", id);
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (member.getAsLong() == r.doctorId()) {
                return group;
            }
        }
        throw new BackendServer.Failure("1004", "您不在该群聊中");
    }

    /** The group of the body's id, which the requesting doctor must lead. */
    private static JsonObject leaderGroup(BackendServer server, BackendServer.Request r) throws BackendServer.Failure {
        JsonObject group = myGroup(server, r, r.json().get("id").getAsLong());
        if (group.getAsJsonArray("members").get(0).getAsLong() != r.doctorId()) {
            throw new BackendServer.Failure("1007", "只有群主可以操作");
        }
        return group;
    }
}
