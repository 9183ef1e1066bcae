// Stand-in for the app's backend server: the paths of the app's start (login, registration, home, contacts).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Data lists: "doctors" (Account fields plus loginName/loginPwd), "residents" (ContactUser fields
 * plus doctorId), "banners" (type), "articles" (type 1 notice, 2 health news), "groups" (doctor
 * groups with members: doctor ids), "teams" (leaderId, members: doctor ids, state 1 approved,
 * otherwise still applied for).
 */
class StartRoutes {

    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        server.route("POST", "sendmsg", r -> {
            String phone = r.require("phone");
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            server.codes.put(phone, code);
            // The code is only printed to standard output, where a tester reads it; the app's real
            // server sends it to the phone as a text message instead.
            System.out.println("backend: sms code for " + phone + " is " + code);
            return "发送成功";
        });
        server.route("POST", "doctor/app/reg", r -> {
            String phone = r.require("loginName");
            checkCode(server, phone, r.param("mcode"));
            if (server.find("doctors", "loginName", phone) != null) {
                throw new BackendServer.Failure("1003", "该手机号已注册");
            }
            JsonObject doctor = new JsonObject();
            doctor.addProperty("id", server.nextId("doctors"));
            doctor.addProperty("loginName", phone);
            doctor.addProperty("loginPwd", r.require("loginPwd"));
            doctor.addProperty("phoneNumber", phone);
            doctor.addProperty("name", "");
            doctor.addProperty("atte", 0);
            server.list("doctors").add(doctor);
            return true;
        });
        server.route("POST", "doctor/app/login", r -> {
            JsonObject doctor = server.find("doctors", "loginName", r.require("loginName"));
            if (doctor == null || !doctor.get("loginPwd").getAsString().equals(r.param("loginPwd"))) {
                throw new BackendServer.Failure("1002", "用户名或密码错误");
            }
            JsonObject info = new JsonObject();
            info.addProperty("token", server.login(doctor));
            return info;
        });
        server.route("GET", "doctor/app/info", r -> {
            JsonObject account = r.doctor().deepCopy();
            account.remove("loginPwd");
            return account;
        });
        server.route("GET", "emchart/get", r -> {
            JsonObject em = new JsonObject();
            em.addProperty("username", "doctor" + r.doctorId());
            em.addProperty("password", "em" + r.doctorId());
            return em;
        });
        server.route("POST", "doctor/bind/phone", r -> {
            String phone = r.require("phone");
            checkCode(server, phone, r.param("mcode"));
            r.doctor().addProperty("phoneNumber", phone);
            return true;
        });
        server.route("GET", "account/sign/list", r -> server.filter("residents", "doctorId", r.doctorId()));
        server.route("GET", "index/getList", r -> server.filter("banners", "type", r.require("type")));
        server.route("GET", "article/app/index", r -> server.filter("articles", "type", r.require("type")));
        server.route("GET", "group/list", r -> BackendServer.page(having(server.list("groups"), "members", r.doctorId()), r));
        // group/doctor (the doctor directory, with its search) is served by GroupRoutes.
        server.route("GET", "team/list", r -> {
            long me = r.doctorId();
            JsonArray createNormal = new JsonArray();
            JsonArray createAbnormal = new JsonArray();
            JsonArray join = new JsonArray();
            for (JsonElement element : having(server.list("teams"), "members", me)) {
                JsonObject team = element.getAsJsonObject();
                if (team.get("leaderId").getAsLong() != me) {
                    join.add(team);
                } else if (team.has("state") && team.get("state").getAsInt() == 1) {
                    createNormal.add(team);
                } else {
                    createAbnormal.add(team);
                }
            }
            JsonObject teams = new JsonObject();
            teams.add("createNormal", createNormal);
            teams.add("createAbnormal", createAbnormal);
            teams.add("join", join);
            return teams;
        });
    }

    /** Accepts the code that sendmsg issued for the phone, once. */
    static void checkCode(BackendServer server, String phone, String code) throws BackendServer.Failure {
        if (code == null || !code.equals(server.codes.get(phone))) {
            throw new BackendServer.Failure("1006", "验证码错误");
        }
        server.codes.remove(phone);
    }

    /** The items whose array field holds the id. */
    static JsonArray having(JsonArray items, String field, long id) {
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field)) {
                for (JsonElement member : item.getAsJsonArray(field)) {
                    if (member.getAsLong() == id) {
                        found.add(item);
                        break;
                    }
                }
            }
        }
        return found;
    }
}
