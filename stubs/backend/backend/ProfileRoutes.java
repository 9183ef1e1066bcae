// Stand-in for the app's backend server: the doctor's own page (certification, profile, phone, region, pickers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Data lists: "titles" (id, name), "citys" (provinces: name, areaCities of cityId, provinceId,
 * name), "hospitals" (id, name, cityId, provinceId), "depts" (id, name, isHot), "signs" (a
 * doctor's certification: doctorId and the fields doctor/sign/join sends, with hospitalName and
 * deptName), "uploads" (id, path, size of each uploaded file).
 */
class ProfileRoutes {

    static void register(BackendServer server) {
        server.route("GET", "hospital/prof", r -> server.list("titles"));
        server.route("GET", "hospital/depts", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("depts")) {
                JsonObject dept = element.getAsJsonObject();
                if ((r.param("isHot") == null || r.param("isHot").equals(dept.get("isHot").getAsString()))
                        && contains(dept, r.param("name"))) {
                    found.add(dept);
                }
            }
            return found;
        });
        server.route("GET", "res/citys", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("citys")) {
                JsonObject province = element.getAsJsonObject().deepCopy();
                JsonArray cities = new JsonArray();
                for (JsonElement city : province.getAsJsonArray("areaCities")) {
                    if (contains(city.getAsJsonObject(), r.param("name"))) {
                        cities.add(city);
                    }
                }
                if (cities.size() > 0) {
                    province.add("areaCities", cities);
                    found.add(province);
                }
            }
            if (found.size() == 0) {
                throw new BackendServer.Failure("1004", "没有找到该城市");
            }
            return found;
        });
        server.route("GET", "hospital/search", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("hospitals")) {
                JsonObject hospital = element.getAsJsonObject();
                if (same(hospital, "cityId", r.param("cid")) && same(hospital, "provinceId", r.param("pid"))
                        && contains(hospital, r.param("queryParam"))) {
                    found.add(hospital);
                }
            }
            return BackendServer.page(found, r);
        });
        server.route("GET", "doctor/sign/state", r -> {
            JsonObject sign = server.find("signs", "doctorId", r.doctorId());
            if (sign == null) {
                throw new BackendServer.Failure("1004", "尚未提交认证");
            }
            return sign;
        });
        server.route("POST", "doctor/sign/join", r -> sign(server, r));
        server.route("POST", "doctor/sign/change", r -> sign(server, r) != null);
        server.route("POST", "doctor/updatedetail", r -> {
            JsonObject doctor = r.doctor();
            for (String field : new String[]{"name", "regionId", "regionName"}) {
                if (r.param(field) != null && !r.param(field).trim().isEmpty()) {
                    doctor.addProperty(field, r.param(field).trim());
                }
            }
            return "修改成功";
        });
        server.route("POST", "doctor/headImg", r -> {
            String path = upload(server, r);
            r.doctor().addProperty("headImg", path);
            return path;
        });
        server.route("POST", "doupload/upload", r -> {
            JsonObject icon = new JsonObject();
            icon.addProperty("path", upload(server, r));
            JsonArray icons = new JsonArray();
            icons.add(icon);
            return icons;
        });
        server.route("POST", "doctor/change/phone", r -> {
            JsonObject doctor = r.doctor();
            String oldPhone = r.require("ophone");
            String newPhone = r.require("nphone");
            if (!oldPhone.equals(doctor.get("phoneNumber").getAsString())) {
                throw new BackendServer.Failure("1001", "原手机号不正确");
            }
            if (!String.valueOf(r.param("ocode")).equals(server.codes.get(oldPhone))) {
                throw new BackendServer.Failure("1006", "原手机号验证码错误");
            }
            StartRoutes.checkCode(server, newPhone, r.param("ncode"));
            server.codes.remove(oldPhone);
            doctor.addProperty("phoneNumber", newPhone);
            return true;
        });
        server.route("POST", "doctor/app/loginout", r -> {
            server.logout(r.token);
            return true;
        });
    }

    /** Keeps the doctor's certification as sent and puts it under review (atte 1). */
    private static String sign(BackendServer server, BackendServer.Request r) throws BackendServer.Failure {
        JsonObject doctor = r.doctor();
        JsonObject sign = new JsonObject();
        sign.addProperty("doctorId", r.doctorId());
        for (String field : new String[]{"name", "profImg", "profType", "profId", "hospitalId", "deptId", "workyear"}) {
            sign.addProperty(field, r.require(field));
        }
        sign.addProperty("hospitalName", server.require("hospitals", "id", r.param("hospitalId")).get("name").getAsString());
        sign.addProperty("deptName", server.require("depts", "id", r.param("deptId")).get("name").getAsString());
        JsonObject old = server.find("signs", "doctorId", r.doctorId());
        if (old != null) {
            server.list("signs").remove(old);
        }
        server.list("signs").add(sign);
        doctor.addProperty("atte", 1);
        return "提交成功";
    }

    /** Keeps the size of a posted file and gives it a path. */
    private static String upload(BackendServer server, BackendServer.Request r) throws BackendServer.Failure {
        if (r.raw.length == 0) {
            throw new BackendServer.Failure("1001", "缺少文件");
        }
        JsonObject upload = new JsonObject();
        long id = server.nextId("uploads");
        upload.addProperty("id", id);
        upload.addProperty("path", "upload/" + id + ".jpg");
        // Only the byte count of the posted file is kept and its content is dropped, so the
        // returned path names no stored image, unlike the app's real server, which keeps the
        // uploaded file.
        upload.addProperty("size", r.raw.length);
        server.list("uploads").add(upload);
        return upload.get("path").getAsString();
    }

    private static boolean contains(JsonObject item, String key) {
        return key == null || key.trim().isEmpty() || item.get("name").getAsString().contains(key.trim());
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || item.get(field).getAsString().equals(value);
    }
}
