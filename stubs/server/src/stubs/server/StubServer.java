/*
 * Stands in for the app's own backend (which can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every path of the app's Retrofit services
 * (app/service/api/{About,Account,Ad,Comic,Comment,Home,Shelf,User}Api, PayService, MessageService,
 * CategoryService) from one in-memory Store seeded from
 * data.json. Replies use the app's envelope Bean {code, msg, data}: code 200 on success, another
 * code and a message on failure (400 bad input, 401 no token, 402 unknown token, 403 locked
 * chapter, 404 unknown id, 405 not enough gold / unlocks, 409 already done). The user is named by
 * the "token" request header. The two agreement pages the app links to are served as short HTML.
 */
package stubs.server;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StubServer {
    /** Header carrying the user's access token. */
    public static final String TOKEN_HEADER = "token";

    /** Paths that need a signed-in user (answered in userRoute). */
    private static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList(
            "comic/chapter_buy", "watch_ad_unlock_chapter", "comic/follow", "comic/unfollow",
            "comic/my_comic", "comic/batch_unfollow", "comment/post_comment", "comment/post_reply",
            "comment/star_comment", "comment/star_reply", "task/list", "task/finishTask",
            "task/addGold", "my/home", "my/sign_detail", "my/sign", "my/auto_buy", "logout",
            "message/interact", "message/system", "message/read"));

    private final HttpServer http;
    private final Store store;
    /** The SDK-side services: usage events, fingerprint RPC, storage token and objects. */
    public final SdkEndpoints sdk = new SdkEndpoints();
    /** Login, SMS codes and the account-safety calls. */
    public final Accounts accounts;
    /** Plans, the cashier and orders; notifyPaid stands for the payment provider. */
    public final Payments payments;

    private StubServer(HttpServer http, Reader data) {
        this.http = http;
        this.store = new Store(data, this::absolute);
        this.accounts = new Accounts(store);
        this.payments = new Payments(store, baseUrl());
        http.createContext("/", this::handle);
        http.createContext("/agreement/", StubServer::agreement);
        sdk.register(http);
    }

    /**
     * Starts on 127.0.0.1 at the port (0 = any free port), seeded from the file named by the
     * system property "stub.server.data", else stubs/server/data.json under the working directory.
     */
    public static StubServer start(int port) throws IOException {
        String data = System.getProperty("stub.server.data", "stubs/server/data.json");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server;
        try (Reader reader = Files.newBufferedReader(Paths.get(data), StandardCharsets.UTF_8)) {
            server = new StubServer(http, reader);
        }
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(server.baseUrl());
    }

    /** The agreement pages the app links to (app.userAgreementUrl, app.privacyPolicyUrl). */
    private static final Map<String, String[]> AGREEMENTS = Map.of(
            "user.html", new String[]{"用户协议", "使用本应用即表示您同意本协议：账号仅限本人使用，评论请遵守法律法规，作品版权归作者所有。"},
            "privacy.html", new String[]{"隐私政策", "我们只收集登录和阅读所需的信息（手机号、阅读记录），不会出售或向第三方提供。"});

    private static void agreement(HttpExchange ex) throws IOException {
        String[] page = AGREEMENTS.get(ex.getRequestURI().getPath().substring("/agreement/".length()));
        byte[] body = (page == null ? "not found" : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Seed paths without a scheme become URLs on this server. */
    private String absolute(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : baseUrl() + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (sdk.putObject(ex) || payments.page(ex)) {
            return;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        try {
            checkSign(ex.getRequestHeaders());
            Object data = route(ex.getRequestURI().getPath().replaceFirst("^/+", ""),
                    form(ex), ex.getRequestHeaders().getFirst(TOKEN_HEADER));
            bean.put("code", 200);
            bean.put("msg", "ok");
            bean.put("data", data);
        } catch (Store.ApiError e) {
            bean.put("code", e.code);
            bean.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            bean.put("code", 500);
            bean.put("msg", String.valueOf(e));
        }
        byte[] body = new GsonBuilder().disableHtmlEscaping().create().toJson(bean)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The app signs each request: md5 is the MD5 of the channel followed by the app name, which
     * appName carries as comma-separated char codes.
     */
    private static void checkSign(com.sun.net.httpserver.Headers h) {
        String channel = h.getFirst("channel");
        String appName = h.getFirst("appName");
        String md5 = h.getFirst("md5");
        StringBuilder name = new StringBuilder();
        try {
            for (String code : appName.split(",")) {
                name.append((char) Integer.parseInt(code.trim()));
            }
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest((channel + name).getBytes(StandardCharsets.UTF_8));
            if (String.format("%032x", new java.math.BigInteger(1, digest)).equals(md5)) {
                return;
            }
        } catch (RuntimeException | java.security.NoSuchAlgorithmException e) {
            // unsigned or malformed: refused below
        }
        throw new Store.ApiError(406, "bad sign");
    }

    /** Form fields from the query string and an x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        String text = (query == null ? "" : query) + "&" + body.toString("UTF-8");
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty() && eq != 0) {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String need(Map<String, String> form, String name) {
        String v = form.get(name);
        if (v == null || v.isEmpty()) {
            throw new Store.ApiError(400, "missing " + name);
        }
        return v;
    }

    private static int number(Map<String, String> form, String name, int fallback) {
        String v = form.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Store.ApiError(400, name + " is not a number");
        }
    }

    private Object route(String path, Map<String, String> f, String token) {
        Store.User viewer = token == null ? null : store.userByToken(token);
        switch (path) {
            case "about/config_v3": return store.config();
            case "ad": return store.ads(need(f, "id"));
            case "search_recommend": return store.searchRecommend();
            case "category/list": return store.categories();
            case "category/detail":
                return store.categoryComics(number(f, "categoryId", 0), number(f, "page", 1),
                        number(f, "limit", 10));
            case "home/banner": return store.homeBanners(number(f, "type", 0));
            case "home/recommend": return store.homeSections(number(f, "type", 0));
            case "home/recommend_list":
                return store.sectionList(need(f, "id"), number(f, "page", 1), number(f, "limit", 10));
            case "comic/detail": return store.comicDetail(viewer, need(f, "work_id"));
            case "comic/like": return store.like(viewer);
            case "search":
                return store.search(need(f, "value"), number(f, "page", 1), number(f, "limit", 10));
            case "v/comic/chapter_list": return store.chapterList(viewer, need(f, "work_id"));
            case "v/comic/chapter_detail":
                return store.chapterDetail(viewer, need(f, "work_id"), need(f, "chapter_id"));
            case "comment/comment_list":
                return store.commentList(viewer, need(f, "bookId"), number(f, "type", 0),
                        number(f, "page", 1), number(f, "limit", 10));
            case "comment/comment_detail": return store.commentDetail(viewer, need(f, "commentId"));
            case "comment/replies_list":
                return store.replies(viewer, need(f, "commentId"), f.get("anchor"),
                        number(f, "page", 1), number(f, "limit", 10));
            case "about/feedback":
                store.feedback(viewer, f.get("content"), f.get("email"));
                return null;
            default:
                if (Accounts.handles(path)) {
                    return accounts.route(path, f, token);
                }
                if (Payments.handles(path)) {
                    return payments.route(path, f, token);
                }
                if (!USER_PATHS.contains(path)) {
                    throw new Store.ApiError(404, "no such path: " + path);
                }
                return userRoute(path, f, user(token));
        }
    }

    /** Paths that need a signed-in user. */
    private Object userRoute(String path, Map<String, String> f, Store.User u) {
        long now = System.currentTimeMillis();
        switch (path) {
            case "comic/chapter_buy":
                return store.buyChapter(u, need(f, "work_id"), need(f, "chapter_id"));
            case "watch_ad_unlock_chapter": return store.adUnlock(u, need(f, "chapter_id"));
            case "comic/follow": return store.follow(u, need(f, "work_id"));
            case "comic/unfollow": return store.unfollow(u, need(f, "work_id"));
            case "comic/my_comic":
                return store.myComics(u, number(f, "page", 1), number(f, "limit", 10));
            case "comic/batch_unfollow": return store.batchUnfollow(u, f.get("word_ids"));
            case "comment/post_comment":
                return store.postComment(u, need(f, "bookId"), f.get("chapterId"),
                        f.get("content"), now);
            case "comment/post_reply":
                return store.postReply(u, need(f, "commentId"), f.get("replyId"), f.get("toId"),
                        f.get("content"), now);
            case "comment/star_comment":
                return store.starComment(u, need(f, "commentId"),
                        Boolean.parseBoolean(need(f, "isLike")));
            case "comment/star_reply":
                return store.starReply(u, need(f, "replyId"),
                        Boolean.parseBoolean(need(f, "isLike")));
            case "task/list": return store.taskList(u);
            case "task/finishTask": return store.finishTask(u, need(f, "taskId"));
            case "task/addGold": return store.addGold(u, need(f, "taskId"), f.get("welfare"));
            case "my/home": return store.myHome(u);
            case "my/sign_detail": return store.signDetail(u, LocalDate.now());
            case "my/sign": return store.sign(u, f.get("welfare"), LocalDate.now());
            case "my/auto_buy": return store.autoBuy(u, f.get("autoBuy"));
            case "logout":
                store.logout(u);
                return null;
            case "message/interact":
                return store.interactMessages(u, number(f, "page", 1), number(f, "limit", 10));
            case "message/system":
                return store.systemMessages(u, number(f, "page", 1), number(f, "limit", 10));
            case "message/read":
                store.markRead(u, need(f, "id"));
                return null;
            default:
                throw new IllegalStateException(path);
        }
    }

    private Store.User user(String token) {
        if (token == null || token.isEmpty()) {
            throw new Store.ApiError(401, "please log in");
        }
        Store.User u = store.userByToken(token);
        if (u == null) {
            throw new Store.ApiError(402, "login expired");
        }
        return u;
    }
}
