// Stand-in for the app's backend server: messages, notices, health news, statistics, feedback and service orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Data lists: "systemMessages" (doctorId, classify, title, content, createTime), "articleClassifys"
 * (id, name), "articles" (type 1 notice, 2 health news with its classify), "orders" (MyOrderDetail
 * fields plus id, doctorId; state 2 waits for the buyer's checkNo, 5 finished) and "feedbacks" (what
 * feedback/save keeps).
 */
class MessageRoutes {

    static void register(BackendServer server) {
        server.route("GET", "doctor/inmess", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement message : server.filter("systemMessages", "doctorId", r.doctorId())) {
                if (message.getAsJsonObject().get("classify").getAsString().equals(r.require("classify"))) {
                    mine.add(message);
                }
            }
            return BackendServer.page(mine, r);
        });
        server.route("GET", "article/classifys", r -> server.list("articleClassifys"));
        server.route("GET", "article/getArticles", r -> {
            String classify = r.param("classify");
            JsonArray found = new JsonArray();
            for (JsonElement article : server.filter("articles", "type", r.require("type"))) {
                JsonElement of = article.getAsJsonObject().get("classify");
                if (classify == null || classify.isEmpty() || of != null && of.getAsString().equals(classify)) {
                    found.add(article);
                }
            }
            return BackendServer.page(found, r);
        });
        server.route("GET", "census/sign_total", r -> {
            long me = r.doctorId();
            JsonObject total = new JsonObject();
            total.addProperty("usernum", String.valueOf(server.filter("residents", "doctorId", me).size()));
            int served = 0;
            for (JsonElement order : server.filter("orders", "doctorId", me)) {
                served += order.getAsJsonObject().get("state").getAsInt() == 5 ? 1 : 0;
            }
            total.addProperty("sernum", String.valueOf(served));
            return total;
        });
        server.route("POST", "feedback/save", r -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", server.nextId("feedbacks"));
            feedback.addProperty("doctorId", r.doctorId());
            feedback.addProperty("origen", r.param("origen"));
            feedback.addProperty("title", r.param("title"));
            feedback.addProperty("content", r.require("content"));
            server.list("feedbacks").add(feedback);
            return true;
        });
        server.route("GET", "order/list", r -> {
            JsonArray orders = new JsonArray();
            for (JsonElement order : server.filter("orders", "doctorId", r.doctorId())) {
                orders.add(hideCode(order.getAsJsonObject()));
            }
            return BackendServer.page(orders, r);
        });
        server.route("GET", "order/detail", r -> hideCode(order(server, r)));
        server.route("POST", "order/finish", r -> {
            JsonObject order = order(server, r);
            if (order.get("state").getAsInt() != 2) {
                throw new BackendServer.Failure("1007", "订单不是待完成状态");
            }
            if (!order.get("checkNo").getAsString().equals(r.require("checkNo").trim())) {
                throw new BackendServer.Failure("1008", "核销码错误");
            }
            order.addProperty("state", 5);
            return true;
        });
    }

    /** The request's order (orderId) of the logged-in doctor. */
    private static JsonObject order(BackendServer server, BackendServer.Request r) throws BackendServer.Failure {
        JsonObject order = server.require("orders", "id", r.longParam("orderId"));
        if (order.get("doctorId").getAsLong() != r.doctorId()) {
            throw new BackendServer.Failure("1004", "数据不存在");
        }
        return order;
    }

    /** A copy without the buyer's check code while the order is not finished. */
    private static JsonObject hideCode(JsonObject order) {
        JsonObject copy = order.deepCopy();
        if (copy.get("state").getAsInt() != 5) {
            copy.remove("checkNo");
        }
        return copy;
    }
}
