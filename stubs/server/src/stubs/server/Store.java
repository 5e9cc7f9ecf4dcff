/*
 * Stands in for the app's own backend (which can't be had): the one in-memory store behind
 * StubServer, seeded from data.json. Holds comics and chapters, users and their follows, gold,
 * unlocked/read chapters, comments and replies with likes, tasks and sign-ins, the messages each
 * user has read. Categories are the names the comics carry. Replies are built
 * with the field names of the app's beans (com.ixnovel.comic.mvvm.model.bean.*).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.UnaryOperator;

final class Store {

    /** A failed call: answered as Bean{code, msg}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        String id, username, avatar, token, autoBuy;
        // Account data (Accounts): the bound mobile, the password the user set, a WeChat/QQ id.
        String mobile, password, thirdId;
        int gold, sex, adUnlocks;
        Integer isvip;
        // Run-time state, not read from data.json.
        final transient Set<String> unlocked = new HashSet<>();
        final transient Set<String> read = new HashSet<>();
        final transient Map<String, Integer> taskProgress = new HashMap<>();
        final transient Set<String> taskClaimed = new HashSet<>();
        transient LocalDate lastSign;
        transient int signDays;
        /** Ids of the interaction and system messages the user has opened. */
        final transient Set<String> readMessages = new HashSet<>();

        boolean vip() {
            return isvip != null && isvip > 1;
        }
    }

    static final class Comic {
        String id, title, author, describe, vThumb;
        List<String> categories;
        int isNew, isEnd;
        List<Chapter> chapters;
    }

    static final class Chapter {
        String chapter_id, title, thumb;
        int status, price, is_new;
        List<PageImage> pages;
    }

    static final class PageImage {
        String url;
        int width, height;
    }

    static final class Comment {
        String id, bookId, chapterId, userId, content;
        long time;
        Set<String> likes = new LinkedHashSet<>();
    }

    static final class Reply {
        String id, commentId, userId, toId, content;
        long time;
        Set<String> likes = new LinkedHashSet<>();
    }

    static final class Task {
        String id, icon, title, desc, highlight;
        int max_num, gold;
        /** Where the task is done, in the banners' form (dumpType, bookId, chapterId). */
        JsonObject dump;
    }

    /** A system message sent to every user. */
    static final class Notice {
        String id, title, avatar, icon, content;
        long time;
        List<String> highlights;
    }

    /** A home section: its entries are comics, the first size of them shown on the home page. */
    static final class Section {
        String id, title, icon;
        int styleType, size;
        List<String> comics;
    }

    /** The shape of data.json. */
    static final class Seed {
        JsonObject config;
        Map<String, List<JsonObject>> ads = new HashMap<>();
        Map<String, List<JsonObject>> banners = new HashMap<>();
        /** Home sections by tab type ("2" Hot, "1" Recommend). */
        Map<String, List<Section>> sections = new HashMap<>();
        List<User> users = new ArrayList<>();
        Map<String, List<String>> follows = new HashMap<>();
        List<Comic> comics = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        int signGold;
        /** Plans on sale by type ("1" gold top-ups, "2" VIP) and the cashier's pay methods (Payments). */
        Map<String, List<JsonObject>> payItems = new HashMap<>();
        List<JsonObject> cashier = new ArrayList<>();
    }

    private final Seed seed;
    /** Turns a relative image/page path into a URL on this server. */
    private final UnaryOperator<String> url;
    private final Map<String, List<String>> follows = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextId = 1000;

    Store(Reader data, UnaryOperator<String> url) {
        this.seed = new Gson().fromJson(data, Seed.class);
        this.url = url;
        for (User u : seed.users) {
            List<String> list = seed.follows.get(u.id);
            follows.put(u.id, list == null ? new ArrayList<>() : new ArrayList<>(list));
        }
    }

    // ---- look-ups -------------------------------------------------------------------------

    synchronized User userByToken(String token) {
        for (User u : seed.users) {
            if (u.token != null && u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    /** Every user, for Accounts (which locks this store while it reads or adds users). */
    List<User> users() {
        return seed.users;
    }

    /** A new account (Accounts), with an empty follow list. */
    synchronized void addUser(User user) {
        seed.users.add(user);
        follows.put(user.id, new ArrayList<>());
    }

    private static <T> T find(List<T> list, Function<T, String> id, String value, String what) {
        for (T item : list) {
            if (id.apply(item).equals(value)) {
                return item;
            }
        }
        throw new ApiError(404, what + " not found: " + value);
    }

    private User userById(String id) {
        return seed.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    private Comic comic(String id) {
        return find(seed.comics, c -> c.id, id, "comic");
    }

    private Chapter chapter(Comic comic, String chapterId) {
        return find(comic.chapters, ch -> ch.chapter_id, chapterId, "chapter");
    }

    /** The comic holding a chapter id (chapter ids are unique across comics). */
    private Comic comicOfChapter(String chapterId) {
        for (Comic c : seed.comics) {
            if (c.chapters.stream().anyMatch(ch -> ch.chapter_id.equals(chapterId))) {
                return c;
            }
        }
        throw new ApiError(404, "chapter not found: " + chapterId);
    }

    private Comment comment(String id) {
        return find(seed.comments, c -> c.id, id, "comment");
    }

    private Reply reply(String id) {
        return find(seed.replies, r -> r.id, id, "reply");
    }

    private Task task(String id) {
        return find(seed.tasks, t -> t.id, id, "task");
    }

    /** A JSON object from name/value pairs, in order. */
    static Map<String, Object> json(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static String key(Comic comic, Chapter ch) {
        return comic.id + "|" + ch.chapter_id;
    }

    private static <T> List<T> slice(List<T> all, int page, int limit) {
        int size = limit > 0 ? limit : 10;
        int from = Math.max(page, 1) * size - size;
        return from >= all.size() ? new ArrayList<>()
                : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- about / ads ----------------------------------------------------------------------

    synchronized JsonObject config() {
        return seed.config;
    }

    synchronized List<JsonObject> ads(String id) {
        List<JsonObject> list = seed.ads.get(id);
        if (list == null) {
            throw new ApiError(404, "no ads for id " + id);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : list) {
            out.add(withUrls(ad, "icon"));
        }
        return out;
    }

    synchronized List<JsonObject> searchRecommend() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : seed.banners.getOrDefault("search", new ArrayList<>())) {
            out.add(withUrls(b, "thumb", "h5Url"));
        }
        return out;
    }

    // ---- home page ---------------------------------------------------------------------------

    /** The banners of a home tab (type 2 Hot, 1 Recommend). */
    synchronized List<JsonObject> homeBanners(int type) {
        List<JsonObject> list = seed.banners.get(String.valueOf(type));
        if (list == null) {
            throw new ApiError(404, "no banners for type " + type);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list) {
            out.add(withUrls(b, "thumb", "h5Url"));
        }
        return out;
    }

    /** The sections of a home tab, each with its first size comics as entries. */
    synchronized List<Map<String, Object>> homeSections(int type) {
        List<Section> list = seed.sections.get(String.valueOf(type));
        if (list == null) {
            throw new ApiError(404, "no sections for type " + type);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Section s : list) {
            out.add(json("id", s.id, "title", s.title, "icon", url.apply(s.icon),
                    "styleType", s.styleType, "list", entries(s.comics.subList(0, Math.min(s.size, s.comics.size())))));
        }
        return out;
    }

    /** A page of one section's full list of entries. */
    synchronized List<Map<String, Object>> sectionList(String id, int page, int limit) {
        for (List<Section> list : seed.sections.values()) {
            for (Section s : list) {
                if (s.id.equals(id)) {
                    return slice(entries(s.comics), page, limit);
                }
            }
        }
        throw new ApiError(404, "no section " + id);
    }

    /** Banner entries for comics: a tap opens the comic (dumpType 1). */
    private List<Map<String, Object>> entries(List<String> comicIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : comicIds) {
            Comic c = comic(id);
            out.add(json("title", c.title, "thumb", url.apply(c.vThumb), "desc", c.describe,
                    "author", c.author, "categories", c.categories, "is_new", c.isNew,
                    "dumpType", 1, "bookId", c.id, "chapterId", "", "h5Url", ""));
        }
        return out;
    }

    /** A copy of a seed object with the named paths made into URLs on this server. */
    private JsonObject withUrls(JsonObject o, String... names) {
        JsonObject copy = o.deepCopy();
        for (String name : names) {
            copy.addProperty(name, url.apply(o.get(name).getAsString()));
        }
        return copy;
    }

    // ---- pay (Payments) ---------------------------------------------------------------------

    synchronized List<JsonObject> payItems(int type) {
        List<JsonObject> list = seed.payItems.get(String.valueOf(type));
        if (list == null) {
            throw new ApiError(404, "no plans of type " + type);
        }
        return list;
    }

    synchronized List<JsonObject> cashier() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : seed.cashier) {
            out.add(withUrls(c, "icon"));
        }
        return out;
    }

    synchronized void feedback(User user, String content, String email) {
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(400, "content is empty");
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("userId", user == null ? "" : user.id);
        row.put("content", content);
        row.put("email", email == null ? "" : email);
        feedback.add(row);
    }

    // ---- comics and chapters --------------------------------------------------------------

    private Map<String, Object> comicJson(Comic c) {
        return json("id", c.id, "title", c.title, "author", c.author,
                "describe", c.describe, "vThumb", url.apply(c.vThumb), "categories", c.categories,
                "isNew", c.isNew, "isEnd", c.isEnd);
    }

    /** The comic, with isFollow 1 when the signed-in user follows it. */
    synchronized Map<String, Object> comicDetail(User viewer, String workId) {
        Map<String, Object> m = comicJson(comic(workId));
        m.put("isFollow", viewer != null && follows.get(viewer.id).contains(workId) ? 1 : 0);
        return m;
    }

    /** Page{list}: comics whose title contains the keyword (case-insensitive). */
    synchronized Map<String, Object> search(String value, int page, int limit) {
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "value is empty");
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Comic c : seed.comics) {
            if (c.title.toLowerCase().contains(value.toLowerCase())) {
                hits.add(comicJson(c));
            }
        }
        return json("list", slice(hits, page, limit));
    }

    /** "You may like": comics the user does not follow (all for a guest). */
    synchronized List<Map<String, Object>> like(User user) {
        List<String> followed = user == null ? new ArrayList<>() : follows.get(user.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comic c : seed.comics) {
            if (!followed.contains(c.id)) {
                out.add(comicJson(c));
            }
        }
        return out;
    }

    synchronized String chapterList(User user, String workId) {
        Comic comic = comic(workId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Chapter ch : comic.chapters) {
            out.add(json("work_id", comic.id, "chapter_id", ch.chapter_id,
                    "title", ch.title, "thumb", url.apply(ch.thumb), "status", ch.status,
                    "is_buy", user != null && user.unlocked.contains(key(comic, ch)) ? 1 : 0,
                    "is_new", ch.is_new,
                    "is_read", user != null && user.read.contains(key(comic, ch)) ? 1 : 0));
        }
        return ChapterEncoder.encode(new Gson().toJson(out));
    }

    /**
     * A paid chapter opens when it was bought/unlocked or the user is VIP; with auto-buy on and
     * enough gold it is bought here. An ad row (type 1) ends the chapter while ads are on.
     */
    synchronized String chapterDetail(User user, String workId, String chapterId) {
        Comic comic = comic(workId);
        Chapter ch = chapter(comic, chapterId);
        String key = key(comic, ch);
        if (ch.status == 1 && (user == null || !(user.vip() || user.unlocked.contains(key)))) {
            if (user == null || !"1".equals(user.autoBuy) || user.gold < ch.price) {
                throw new ApiError(403, "chapter is locked");
            }
            user.gold -= ch.price;
            user.unlocked.add(key);
        }
        if (user != null) {
            user.read.add(key);
        }
        List<Map<String, Object>> content = new ArrayList<>();
        for (PageImage p : ch.pages) {
            content.add(json("type", 0, "url", url.apply(p.url), "width", p.width,
                    "height", p.height));
        }
        if (seed.config.get("adStatus").getAsInt() == 1) {
            content.add(json("type", 1));
        }
        return ChapterEncoder.encode(new Gson().toJson(json("work_id", comic.id,
                "chapter_id", ch.chapter_id, "title", ch.title, "content", content)));
    }

    synchronized Map<String, Object> buyChapter(User user, String workId, String chapterId) {
        Comic comic = comic(workId);
        Chapter ch = chapter(comic, chapterId);
        if (ch.status == 1 && !user.unlocked.contains(key(comic, ch))) {
            if (user.gold < ch.price) {
                throw new ApiError(405, "not enough gold: " + ch.price + " needed, "
                        + user.gold + " left");
            }
            user.gold -= ch.price;
            user.unlocked.add(key(comic, ch));
        }
        return json("gold", user.gold);
    }

    /** Unlocks a chapter for a watched ad; answers the free unlocks left. */
    synchronized int adUnlock(User user, String chapterId) {
        Comic comic = comicOfChapter(chapterId);
        String key = key(comic, chapter(comic, chapterId));
        if (!user.unlocked.contains(key)) {
            if (user.adUnlocks <= 0) {
                throw new ApiError(405, "no free unlocks left");
            }
            user.adUnlocks--;
            user.unlocked.add(key);
        }
        return user.adUnlocks;
    }

    // ---- shelf ----------------------------------------------------------------------------

    synchronized String follow(User user, String workId) {
        comic(workId);
        List<String> list = follows.get(user.id);
        list.remove(workId);
        list.add(0, workId);
        return workId;
    }

    synchronized String unfollow(User user, String workId) {
        comic(workId);
        follows.get(user.id).remove(workId);
        return workId;
    }

    synchronized String batchUnfollow(User user, String wordIds) {
        if (wordIds == null || wordIds.trim().isEmpty()) {
            throw new ApiError(400, "word_ids is empty");
        }
        List<String> removed = new ArrayList<>();
        for (String id : wordIds.split(",")) {
            if (follows.get(user.id).remove(id.trim())) {
                removed.add(id.trim());
            }
        }
        return String.join(",", removed);
    }

    synchronized Map<String, Object> myComics(User user, int page, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : follows.get(user.id)) {
            list.add(comicJson(comic(id)));
        }
        return json("list", slice(list, page, limit));
    }

    // ---- comments -------------------------------------------------------------------------

    private Map<String, Object> commentJson(Comment c, User viewer) {
        User author = userById(c.userId);
        Comic comic = comic(c.bookId);
        return json("id", c.id, "userName", author.username,
                "userAvatar", url.apply(author.avatar), "level", author.isvip,
                "commentTime", c.time, "chapterId", c.chapterId,
                "chapterTitle", c.chapterId.isEmpty() ? "" : chapter(comic, c.chapterId).title,
                "content", c.content,
                "isLike", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "likeCount", c.likes.size(), "count", repliesOf(c.id).size());
    }

    private Map<String, Object> replyJson(Reply r, User viewer) {
        User from = userById(r.userId);
        User to = userById(r.toId);
        return json("id", r.id, "commentId", r.commentId, "fromId", r.userId,
                "fromName", from.username, "fromAvatar", url.apply(from.avatar), "toId", r.toId,
                "toName", to == null ? "" : to.username, "content", r.content, "level", from.isvip,
                "replyTime", r.time,
                "isLike", viewer != null && r.likes.contains(viewer.id) ? 1 : 0,
                "likeCount", r.likes.size());
    }

    private List<Reply> repliesOf(String commentId) {
        List<Reply> out = new ArrayList<>();
        for (Reply r : seed.replies) {
            if (r.commentId.equals(commentId)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparingLong(r -> r.time));
        return out;
    }

    private static void requireText(String content) {
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(400, "content is empty");
        }
    }

    synchronized String postComment(User user, String bookId, String chapterId, String content,
            long now) {
        Comic comic = comic(bookId);
        String chapter = chapterId == null ? "" : chapterId;
        if (!chapter.isEmpty()) {
            chapter(comic, chapter);
        }
        requireText(content);
        Comment c = new Comment();
        c.id = "c" + nextId++;
        c.bookId = comic.id;
        c.chapterId = chapter;
        c.userId = user.id;
        c.content = content;
        c.time = now;
        seed.comments.add(c);
        return c.id;
    }

    /** CommentList rows; type 1 orders by likes, others newest first. Rows carry 2 replies. */
    synchronized List<Map<String, Object>> commentList(User viewer, String bookId, int type,
            int page, int limit) {
        comic(bookId);
        List<Comment> list = new ArrayList<>();
        for (Comment c : seed.comments) {
            if (c.bookId.equals(bookId)) {
                list.add(c);
            }
        }
        Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.time).reversed();
        Comparator<Comment> liked = Comparator.comparingInt((Comment c) -> c.likes.size());
        list.sort(type == 1 ? liked.reversed().thenComparing(newest) : newest);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : slice(list, page, limit)) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Reply r : slice(repliesOf(c.id), 1, 2)) {
                replies.add(replyJson(r, viewer));
            }
            out.add(json("comment", commentJson(c, viewer), "replies", replies));
        }
        return out;
    }

    synchronized String postReply(User user, String commentId, String replyId, String toId,
            String content, long now) {
        comment(commentId);
        if (replyId != null && !replyId.isEmpty()) {
            reply(replyId);
        }
        requireText(content);
        Reply r = new Reply();
        r.id = "r" + nextId++;
        r.commentId = commentId;
        r.userId = user.id;
        r.toId = toId == null ? "" : toId;
        r.content = content;
        r.time = now;
        seed.replies.add(r);
        return r.id;
    }

    synchronized Map<String, Object> commentDetail(User viewer, String commentId) {
        return json("comment", commentJson(comment(commentId), viewer));
    }

    /** Replies oldest first; the anchor reply, when given, comes first. */
    synchronized Map<String, Object> replies(User viewer, String commentId, String anchor,
            int page, int limit) {
        comment(commentId);
        List<Reply> list = repliesOf(commentId);
        if (anchor != null && !anchor.isEmpty()) {
            Reply first = reply(anchor);
            list.remove(first);
            list.add(0, first);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Reply r : slice(list, page, limit)) {
            rows.add(replyJson(r, viewer));
        }
        return json("list", rows);
    }

    private static Map<String, Object> star(Set<String> likes, User user, boolean like) {
        if (like) {
            likes.add(user.id);
        } else {
            likes.remove(user.id);
        }
        return json("likeCount", likes.size());
    }

    synchronized Map<String, Object> starComment(User user, String commentId, boolean like) {
        return star(comment(commentId).likes, user, like);
    }

    synchronized Map<String, Object> starReply(User user, String replyId, boolean like) {
        return star(reply(replyId).likes, user, like);
    }

    // ---- user: tasks, sign-in, settings ---------------------------------------------------

    /** 0 = to do, 1 = done and gold not yet taken, 2 = gold taken. */
    private static int taskStatus(User user, Task t) {
        if (user.taskClaimed.contains(t.id)) {
            return 2;
        }
        return user.taskProgress.getOrDefault(t.id, 0) >= t.max_num ? 1 : 0;
    }

    synchronized Map<String, Object> taskList(User user) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Task t : seed.tasks) {
            int status = taskStatus(user, t);
            items.add(json("id", t.id, "icon", url.apply(t.icon), "title", t.title,
                    "desc", t.desc, "highlight", t.highlight,
                    "complete_num", user.taskProgress.getOrDefault(t.id, 0), "max_num", t.max_num,
                    "complete_status", status,
                    "msg", status == 0 ? "Go" : status == 1 ? "Claim" : "Done", "gold", t.gold, "dump", t.dump));
        }
        return json("list", items);
    }

    synchronized Map<String, Object> finishTask(User user, String taskId) {
        Task t = task(taskId);
        int done = Math.min(t.max_num, user.taskProgress.getOrDefault(t.id, 0) + 1);
        user.taskProgress.put(t.id, done);
        return json("taskId", t.id, "complete_num", done,
                "complete_status", taskStatus(user, t));
    }

    /** Gives a finished task's gold once; welfare "1" doubles it. Answers the gold added. */
    synchronized int addGold(User user, String taskId, String welfare) {
        Task t = task(taskId);
        int status = taskStatus(user, t);
        if (status != 1) {
            throw new ApiError(409, status == 2 ? "gold already taken" : "task not finished");
        }
        int gold = "1".equals(welfare) ? t.gold * 2 : t.gold;
        user.gold += gold;
        user.taskClaimed.add(t.id);
        return gold;
    }

    private Map<String, Object> signJson(User user, LocalDate today, int added) {
        return json("days", user.signDays,
                "signed", today.equals(user.lastSign) ? 1 : 0, "gold", added, "total", user.gold);
    }

    synchronized Map<String, Object> signDetail(User user, LocalDate today) {
        return signJson(user, today, seed.signGold);
    }

    /** One sign-in a day; consecutive days count up. welfare "1" doubles the gold. */
    synchronized Map<String, Object> sign(User user, String welfare, LocalDate today) {
        if (today.equals(user.lastSign)) {
            throw new ApiError(409, "already signed in today");
        }
        user.signDays = today.minusDays(1).equals(user.lastSign) ? user.signDays + 1 : 1;
        user.lastSign = today;
        int gold = "1".equals(welfare) ? seed.signGold * 2 : seed.signGold;
        user.gold += gold;
        return signJson(user, today, gold);
    }

    synchronized Map<String, Object> myHome(User user) {
        return json("id", user.id, "username", user.username,
                "avatar", url.apply(user.avatar), "gold", user.gold, "isvip", user.isvip,
                "sex", user.sex, "autoBuy", user.autoBuy, "follows", follows.get(user.id).size(),
                "unLockTimes", user.adUnlocks);
    }

    /** Sets auto-buy to "1"/"0"; with no value it flips. */
    synchronized Map<String, Object> autoBuy(User user, String value) {
        if (value == null || value.isEmpty()) {
            user.autoBuy = "1".equals(user.autoBuy) ? "0" : "1";
        } else if ("1".equals(value) || "0".equals(value)) {
            user.autoBuy = value;
        } else {
            throw new ApiError(400, "autoBuy must be 1 or 0");
        }
        return json("autoBuy", user.autoBuy);
    }

    /** Ends the session: the token no longer names the user. */
    synchronized void logout(User user) {
        user.token = null;
    }

    // ---- categories -----------------------------------------------------------------------

    /** The category names the comics carry, in order of first appearance; a category's id is its place from 1. */
    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (Comic c : seed.comics) {
            for (String name : c.categories) {
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    synchronized List<Map<String, Object>> categories() {
        List<String> names = categoryNames();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            out.add(json("id", i + 1, "name", names.get(i)));
        }
        return out;
    }

    /**
     * Page{list}: a page of the comics in a category (0 = every comic). The page's other filters
     * (ea, ts, gender) name data the seed does not hold, so they are not applied.
     */
    synchronized Map<String, Object> categoryComics(int categoryId, int page, int limit) {
        List<String> names = categoryNames();
        if (categoryId < 0 || categoryId > names.size()) {
            throw new ApiError(404, "no category " + categoryId);
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Comic c : seed.comics) {
            if (categoryId == 0 || c.categories.contains(names.get(categoryId - 1))) {
                hits.add(comicJson(c));
            }
        }
        return json("list", slice(hits, page, limit));
    }

    // ---- messages -------------------------------------------------------------------------

    private Map<String, Object> interaction(String id, int type, User from, User to, long time,
            String fromContent, String content, String commentId, String replyId) {
        return json("id", id, "type", type, "fromName", from.username,
                "fromAvatar", url.apply(from.avatar), "toName", to.username, "level", from.isvip,
                "time", time, "fromContent", fromContent, "content", content,
                "commentId", commentId, "replyId", replyId,
                "isRead", to.readMessages.contains(id) ? 1 : 0);
    }

    /**
     * What others did to the user's comments and replies, newest first: a like on a comment
     * (type 2) or on a reply (3), a reply to a comment (4), a reply addressed to the user (5).
     */
    private List<Map<String, Object>> interactions(User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : seed.comments) {
            if (c.userId.equals(user.id)) {
                for (String liker : c.likes) {
                    if (!liker.equals(user.id)) {
                        out.add(interaction("lc" + c.id + "-" + liker, 2, userById(liker), user,
                                c.time, "", c.content, c.id, ""));
                    }
                }
            }
        }
        for (Reply r : seed.replies) {
            Comment c = comment(r.commentId);
            if (r.userId.equals(user.id)) {
                for (String liker : r.likes) {
                    if (!liker.equals(user.id)) {
                        out.add(interaction("lr" + r.id + "-" + liker, 3, userById(liker), user,
                                r.time, "", r.content, c.id, r.id));
                    }
                }
            } else if (r.toId.equals(user.id)) {
                out.add(interaction(r.id, 5, userById(r.userId), user, r.time, r.content,
                        c.content, c.id, r.id));
            } else if (r.toId.isEmpty() && c.userId.equals(user.id)) {
                out.add(interaction(r.id, 4, userById(r.userId), user, r.time, r.content,
                        c.content, c.id, r.id));
            }
        }
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("time")).reversed());
        return out;
    }

    private List<Map<String, Object>> notices(User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : seed.notices) {
            out.add(json("id", n.id, "title", n.title, "avatar", url.apply(n.avatar),
                    "icon", url.apply(n.icon), "time", n.time, "content", n.content,
                    "highlights", n.highlights,
                    "isRead", user.readMessages.contains(n.id) ? 1 : 0));
        }
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("time")).reversed());
        return out;
    }

    /** MessageList{list, unread}: one page, and how many of all are unread. */
    private static Map<String, Object> messagePage(List<Map<String, Object>> all, int page, int limit) {
        long unread = all.stream().filter(m -> (Integer) m.get("isRead") == 0).count();
        return json("list", slice(all, page, limit), "unread", (int) unread);
    }

    synchronized Map<String, Object> interactMessages(User user, int page, int limit) {
        return messagePage(interactions(user), page, limit);
    }

    synchronized Map<String, Object> systemMessages(User user, int page, int limit) {
        return messagePage(notices(user), page, limit);
    }

    /** Marks one of the user's messages read. */
    synchronized void markRead(User user, String id) {
        List<Map<String, Object>> all = interactions(user);
        all.addAll(notices(user));
        if (all.stream().noneMatch(m -> m.get("id").equals(id))) {
            throw new ApiError(404, "message not found: " + id);
        }
        user.readMessages.add(id);
    }
}
