// Part of the backend stand-in (see BackendServer): routes each request of the guide API and
// does its work on the seed data (data.json) and on in-memory state: accounts, activation and
// password-reset codes (their links are printed, as no mail is sent), tokens, favourites, seen
// lessons, exam and quiz attempts. Text in the data may be a map of language codes
// ({"en": ..., "ar": ...}); the APILang header picks one, English otherwise. "{base}" in the
// data stands for this server's own address. Each image the data names, files/PREFIX-N.png, is
// the placeholder of its kind: images/KIND.png, the kind being PREFIX's in the data's "images". A
// user who has passed every level has a certificate, a PNG drawn for them at certificates/ID.png.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class Api implements HttpHandler {

    static final List<String> TYPES = Arrays.asList("articles", "books", "audios", "videos", "cards", "apps");

    /** One account and what its owner has done. */
    static class User {
        final JsonObject o;
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<Integer> seen = new HashSet<>();
        /** Each passed exam and when it was first passed. */
        final Map<Integer, Long> passed = new HashMap<>();
        final Map<Integer, JsonObject> exams = new HashMap<>(), quizzes = new HashMap<>();

        User(JsonObject o) {
            this.o = o;
        }
    }

    /** Ends a request with this status and body. */
    static class Fail extends RuntimeException {
        final int code;
        final JsonElement body;

        Fail(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject data;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>(), codes = new HashMap<>(), resets = new HashMap<>(), social = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private String lang = "en";
    private User me;
    private Map<String, String> p;
    private String token;
    private byte[] png;

    /** dir holds the placeholder images under images/. */
    Api(String base, String dir, String json) throws IOException {
        this.base = base;
        data = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), Files.readAllBytes(Paths.get(dir + "images/" + e.getValue().getAsString() + ".png")));
        }
        // Seed accounts are active; their passed exams and quizzes are taken with the right answers.
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject seed = e.getAsJsonObject();
            me = newUser(seed.get("first_name").getAsString(), seed.get("last_name").getAsString(), seed.get("email").getAsString(), seed.get("password").getAsString());
            me.o.addProperty("active", true);
            for (String kind : new String[]{"exams", "quizzes"}) {
                for (JsonElement id : seed.has(kind) ? seed.getAsJsonArray(kind) : new JsonArray()) {
                    p = new HashMap<>();
                    for (JsonElement q : find(kind, id.getAsInt()).getAsJsonArray("questions")) {
                        int n = 0;
                        for (JsonElement op : q.getAsJsonObject().getAsJsonArray("options")) {
                            if (op.getAsJsonObject().get("correct").getAsBoolean()) {
                                p.put("answers[" + i(q, "id") + "][" + n++ + "]", "" + i(op, "id"));
                            }
                        }
                    }
                    submit(kind, id.getAsInt());
                }
            }
        }
        me = null;
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        int code = 200;
        JsonElement body;
        token = null;
        png = null;
        try {
            System.setProperty(BackendServer.REQUEST_PROPERTY, x.getRequestMethod() + " " + x.getRequestURI());
            String path = x.getRequestURI().getRawPath();
            p = new HashMap<>();
            form(x.getRequestURI().getRawQuery());
            form(new String(read(x.getRequestBody()), "UTF-8"));
            lang = x.getRequestHeaders().getFirst("APILang");
            lang = lang == null || lang.isEmpty() ? "en" : lang;
            String auth = x.getRequestHeaders().getFirst("Authorization");
            me = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            String[] s = path.replaceFirst("^/api/guideapi-(json|v2)/", "").replaceAll("^/|/$", "").split("/");
            body = route(x.getRequestMethod(), s);
        } catch (Fail f) {
            code = f.code;
            body = f.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = e instanceof NumberFormatException ? 404 : 500;
            body = message(code == 404 ? "not_found" : "server_error");
        }
        byte[] out;
        if (png != null) {
            x.getResponseHeaders().set("Content-Type", "image/png");
            out = png;
        } else if (body.isJsonPrimitive()) { // a page, not JSON
            x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            out = body.getAsString().getBytes("UTF-8");
        } else {
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = gson.toJson(localize(body)).replace("{base}", base).getBytes("UTF-8");
        }
        if (token != null) {
            x.getResponseHeaders().set("token", token);
        }
        x.sendResponseHeaders(code, out.length);
        OutputStream os = x.getResponseBody();
        os.write(out);
        os.close();
    }

    private JsonElement route(String method, String[] s) throws IOException {
        String a = s[0], b = s.length > 1 ? s[1] : "";
        boolean post = method.equals("POST");
        if (a.equals("activate") && s.length == 2) {
            User u = codes.remove(b);
            if (u == null) throw fail(404, "not_found");
            u.o.addProperty("active", true);
            return message("activated").get("message");
        }
        if (a.equals("reset") && s.length == 2) {
            User u = resets.remove(b);
            if (u == null) throw fail(404, "not_found");
            String password = hex().substring(0, 8);
            u.o.addProperty("password", password);
            return new JsonPrimitive(text(data.getAsJsonObject("messages").get("new_password")) + " " + password);
        }
        if (a.equals("files") && data.getAsJsonObject("files").has(b)) {
            return data.getAsJsonObject("files").get(b);
        }
        if (a.equals("files") && b.endsWith(".png") && images.containsKey(b.replaceFirst("-.*", ""))) {
            png = images.get(b.replaceFirst("-.*", ""));
            return JsonNull.INSTANCE;
        }
        if (a.equals("certificates") && s.length == 2) {
            int id = Integer.parseInt(b.replaceFirst("\\.png$", ""));
            if (id < 1 || id > users.size() || current(users.get(id - 1)) < data.getAsJsonArray("levels").size()) throw fail(404, "not_found");
            png = certificate(users.get(id - 1));
            return JsonNull.INSTANCE;
        }
        switch (a) {
            case "countries":
                JsonArray countries = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("countries")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.add("provinces", wrap(o.get("provinces")));
                    countries.add(o);
                }
                return wrap(countries);
            case "languages":
            case "religions":
                return wrap(data.get(a));
            case "users":
                return users(post, b, s);
            case "items":
                return items(post, b, s);
            case "authors":
                JsonObject author = find("authors", Integer.parseInt(b)).deepCopy();
                JsonArray written = new JsonArray();
                for (JsonElement it : data.getAsJsonArray("items")) {
                    if (i(it, "author_id") == i(author, "id")) written.add(wrap(item(it.getAsJsonObject())));
                }
                author.add("items", written);
                return wrap(author);
            case "levels":
                if (s.length == 1) {
                    JsonArray levels = new JsonArray();
                    for (JsonElement l : data.getAsJsonArray("levels")) levels.add(level(l.getAsJsonObject(), false));
                    return levels;
                }
                return level(find("levels", Integer.parseInt(s[2])), true);
            case "lessons":
                JsonObject lesson = lesson(Integer.parseInt(s[2]));
                if (me != null) me.seen.add(i(lesson, "id"));
                return lesson(lesson, true);
            case "exams":
                return exams(post, b, s);
            case "quizzes":
                return quizzes(post, b, s);
            case "badges":
            case "gifts":
                User u = need();
                JsonObject reply = new JsonObject();
                reply.add(a, won(a, u, b.startsWith("my")));
                reply.addProperty("total_points", points(u));
                return reply;
        }
        throw fail(404, "not_found");
    }

    // ---- accounts ----

    private JsonElement users(boolean post, String b, String[] s) {
        switch (b) {
            case "register": {
                JsonObject errors = new JsonObject();
                check(errors, "first_name", p.get("first_name"), "required");
                check(errors, "last_name", p.get("last_name"), "required");
                String email = p.get("email"), password = p.get("password");
                if (check(errors, "email", email, "required") && check(errors, "email", validEmail(email) ? "" : null, "email_invalid")) {
                    check(errors, "email", byEmail(email) == null ? "" : null, "email_taken");
                }
                if (check(errors, "password", password, "required") && check(errors, "password", password.length() >= 6 ? "" : null, "password_short")) {
                    check(errors, "password", password.equals(p.get("password_confirmation")) ? "" : null, "password_confirmation");
                }
                if (errors.size() > 0) throw new Fail(422, errors);
                User u = newUser(p.get("first_name"), p.get("last_name"), email, password);
                String code = hex();
                codes.put(code, u);
                String link = base + "activate/" + code;
                System.setProperty(BackendServer.ACTIVATION_PROPERTY, link);
                System.out.println("Activation link for " + email + ": " + link);
                JsonObject reply = message("registered");
                reply.add("data", user(u));
                return reply;
            }
            case "login": {
                User u = byEmail(p.get("email"));
                if (u == null || !u.o.get("password").getAsString().equals(p.get("password"))) throw fail(401, "invalid_login");
                if (!u.o.get("active").getAsBoolean()) throw fail(401, "not_activated");
                return login(u);
            }
            case "socail-auth": {
                String key = b + "/" + s[2] + "/" + p.get("social_token");
                if (p.get("social_token") == null || p.get("social_token").isEmpty()) throw fail(401, "invalid_login");
                User u = social.get(key);
                if (u == null) {
                    u = newUser(s[2], "user", "", hex());
                    u.o.addProperty("active", true);
                    social.put(key, u);
                }
                return login(u);
            }
            case "reset-password": {
                String email = p.get("email");
                if (!validEmail(email)) {
                    JsonObject errors = new JsonObject();
                    check(errors, "email", null, "email_invalid");
                    throw new Fail(422, errors);
                }
                User u = byEmail(email);
                if (u == null) throw fail(404, "user_not_found");
                String code = hex();
                resets.put(code, u);
                System.out.println("Password reset link for " + email + ": " + base + "reset/" + code);
                return message("password_sent");
            }
            case "update-password": {
                User u = need();
                if (!u.o.get("password").getAsString().equals(p.get("current_password"))) throw fail(400, "password_wrong");
                String password = p.get("password");
                if (password == null || password.length() < 6 || !password.equals(p.get("password_confirmation"))) {
                    JsonObject errors = new JsonObject();
                    check(errors, "password", null, password == null || password.length() < 6 ? "password_short" : "password_confirmation");
                    throw new Fail(422, errors);
                }
                u.o.addProperty("password", password);
                return message("password_updated");
            }
            case "profile": {
                User u = need();
                if (!post) return wrap(user(u));
                if (s.length > 2 && Integer.parseInt(s[2]) != i(u.o, "id")) throw fail(403, "forbidden");
                String email = p.get("email");
                if (email != null && !email.equals(u.o.get("email").getAsString())) {
                    JsonObject errors = new JsonObject();
                    if (check(errors, "email", validEmail(email) ? "" : null, "email_invalid")) {
                        check(errors, "email", byEmail(email) == null ? "" : null, "email_taken");
                    }
                    if (errors.size() > 0) throw new Fail(422, errors);
                }
                String[][] fields = {{"first_name"}, {"last_name"}, {"email"}, {"gender"}, {"birth_date"},
                        {"language_id", "languages"}, {"country", "countries"}, {"province_id"}, {"religion_id", "religions"}};
                for (String[] f : fields) {
                    String v = p.get(f[0]);
                    if (v == null || v.isEmpty()) continue;
                    if (f[0].endsWith("_id") || f[0].equals("country")) {
                        int id = Integer.parseInt(v);
                        if (f.length > 1) find(f[1], id);
                        u.o.addProperty(f[0].equals("country") ? "country_id" : f[0], id);
                    } else {
                        u.o.addProperty(f[0], v);
                    }
                }
                return user(u);
            }
            case "dashboard": {
                User u = need();
                JsonArray levels = data.getAsJsonArray("levels");
                int current = current(u), lessons = 0, seen = 0;
                for (JsonElement l : levels) {
                    for (JsonElement lesson : l.getAsJsonObject().getAsJsonArray("lessons")) {
                        lessons++;
                        if (u.seen.contains(i(lesson, "id"))) seen++;
                    }
                }
                int badges = won("badges", u, true).size(), allBadges = data.getAsJsonArray("badges").size();
                int gifts = won("gifts", u, true).size(), allGifts = data.getAsJsonArray("gifts").size();
                int finished = 0;
                for (JsonElement l : levels) if (u.passed.containsKey(i(l, "exam_id"))) finished++;
                JsonObject d = new JsonObject();
                d.addProperty("allLevelsCount", levels.size());
                d.addProperty("finishedLevelsCount", finished);
                d.addProperty("allLessonsCount", lessons);
                d.addProperty("seenLessonsCount", seen);
                d.addProperty("allGiftsCount", allGifts);
                d.addProperty("userGifts", gifts);
                d.addProperty("allBadgesCount", allBadges);
                d.addProperty("userBadges", badges);
                d.addProperty("badgesPercentages", allBadges == 0 ? 0 : 100 * badges / allBadges);
                d.addProperty("giftsPercentages", allGifts == 0 ? 0 : 100 * gifts / allGifts);
                d.addProperty("successPercentage", 100 * finished / levels.size());
                d.addProperty("certificate", finished == levels.size() ? "{base}certificates/" + i(u.o, "id") + ".png" : "");
                if (current < levels.size()) d.add("currentLevel", level(levels.get(current).getAsJsonObject(), false));
                if (current + 1 < levels.size()) d.add("nextLevel", level(levels.get(current + 1).getAsJsonObject(), false));
                JsonArray exams = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("exams")) exams.add(exam(e.getAsJsonObject(), false));
                d.add("exams", exams);
                return d;
            }
        }
        throw fail(404, "not_found");
    }

    private User newUser(String first, String last, String email, String password) {
        JsonObject o = new JsonObject();
        o.addProperty("id", users.size() + 1);
        o.addProperty("first_name", first);
        o.addProperty("last_name", last);
        o.addProperty("username", email.isEmpty() ? first + (users.size() + 1) : email.substring(0, email.indexOf('@')));
        o.addProperty("email", email);
        o.addProperty("password", password);
        o.addProperty("active", false);
        User u = new User(o);
        users.add(u);
        return u;
    }

    private JsonElement login(User u) {
        token = hex();
        tokens.put(token, u);
        return wrap(user(u));
    }

    private JsonObject user(User u) {
        JsonObject o = u.o.deepCopy();
        o.remove("password");
        o.remove("active");
        return o;
    }

    private User byEmail(String email) {
        for (User u : users) if (u.o.get("email").getAsString().equalsIgnoreCase(email)) return u;
        return null;
    }

    private User need() {
        if (me == null) throw fail(401, "unauthenticated");
        return me;
    }

    private static boolean validEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Adds the message for a missing (null or empty) value to errors under its field; true when it is there. */
    private boolean check(JsonObject errors, String field, String value, String messageKey) {
        if (value != null && (!value.isEmpty() || !messageKey.equals("required"))) return true;
        if (!errors.has(field)) errors.add(field, new JsonArray());
        errors.getAsJsonArray(field).add(text(data.getAsJsonObject("messages").get(messageKey)).replace(":field", field.replace('_', ' ')));
        return false;
    }

    // ---- library ----

    private JsonElement items(boolean post, String b, String[] s) {
        if (b.equals("add-to-favourite") || b.equals("remove-from-favourite")) {
            User u = need();
            String type = p.get("type") == null ? "" : p.get("type").replaceFirst("^audio$", "audios");
            int id = Integer.parseInt(p.get("item_id"));
            if (type.equals("lessons")) lesson(id); else if (!TYPES.contains(type) || !str(find("items", id), "type").equals(type)) throw fail(404, "not_found");
            boolean add = b.startsWith("add");
            if (add ? !u.favourites.add(type + ":" + id) : !u.favourites.remove(type + ":" + id)) throw fail(404, "not_found");
            return message(add ? "favourite_added" : "favourite_removed");
        }
        if (b.equals("favourites")) {
            User u = need();
            List<JsonElement> liked = new ArrayList<>();
            for (String f : u.favourites) {
                String type = f.substring(0, f.indexOf(':'));
                int id = Integer.parseInt(f.substring(type.length() + 1));
                if (type.equals("lessons") != s[3].equals("items")) {
                    JsonObject fav = new JsonObject();
                    fav.addProperty("liked_type", type);
                    fav.add("liked_item", wrap(type.equals("lessons") ? lesson(lesson(id), true) : item(find("items", id))));
                    liked.add(fav);
                }
            }
            Collections.reverse(liked);
            return wrap(page(liked, Integer.parseInt(s[2])));
        }
        if (b.equals("search")) {
            JsonArray found = new JsonArray();
            for (JsonObject it : titled(s[2])) if (found.size() < Integer.parseInt(s[3])) found.add(searchItem(it));
            return found;
        }
        List<JsonElement> list = new ArrayList<>();
        if (b.equals("popular") || b.equals("related")) {
            String type = b.equals("popular") ? s[2] : s[3];
            int max = Integer.parseInt(s[s.length - 1]), id = b.equals("popular") ? 0 : Integer.parseInt(s[2]);
            List<JsonObject> sorted = ofType(type);
            final int author = id == 0 ? 0 : i(find("items", id), "author_id");
            Collections.sort(sorted, (x, y) -> b.equals("popular") ? i(y, "views") - i(x, "views")
                    : (i(y, "author_id") == author ? 1 : 0) - (i(x, "author_id") == author ? 1 : 0));
            for (JsonObject it : sorted) if (i(it, "id") != id && list.size() < max) list.add(item(it));
            return wrap(list);
        }
        if (s.length == 3 && TYPES.contains(b)) {
            for (JsonObject it : titled(b)) list.add(item(it));
            return wrap(page(list, Integer.parseInt(s[2])));
        }
        JsonObject it = find("items", Integer.parseInt(b));
        it.addProperty("views", i(it, "views") + 1);
        return wrap(item(it));
    }

    private List<JsonObject> ofType(String type) {
        if (!TYPES.contains(type)) throw fail(404, "not_found");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement it : data.getAsJsonArray("items")) if (str(it, "type").equals(type)) list.add(it.getAsJsonObject());
        return list;
    }

    /** The items of the type whose title contains the request's "title", ignoring case; all of them without one. */
    private List<JsonObject> titled(String type) {
        String title = p.get("title") == null ? "" : p.get("title").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : ofType(type)) if (text(it.get("title")).toLowerCase(Locale.ROOT).contains(title)) list.add(it);
        return list;
    }

    private JsonArray page(List<JsonElement> list, int max) {
        int page = p.get("page") == null ? 1 : Math.max(1, Integer.parseInt(p.get("page")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * max; i < list.size() && i < page * max; i++) out.add(list.get(i));
        return out;
    }

    /** An item as the Item model reads it: its type's data under {type: {data}}, its author under types.data[0]. */
    private JsonObject item(JsonObject it) {
        String type = str(it, "type");
        int id = i(it, "id");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : it.entrySet()) {
            if (!e.getKey().matches("type|data|author_id")) o.add(e.getKey(), e.getValue());
        }
        JsonObject typeData = it.has("data") ? it.getAsJsonObject("data").deepCopy() : new JsonObject();
        typeData.addProperty("id", id);
        typeData.addProperty("likes_count", likes(type + ":" + id));
        typeData.addProperty("is_liked", me != null && me.favourites.contains(type + ":" + id));
        o.add(type, wrap(typeData));
        // The item's page on the site, which Share sends; a book's books_url (Read now) is in the data.
        if (!o.has(type + "_url")) o.addProperty(type + "_url", base + type + "/" + id);
        JsonObject itemType = new JsonObject();
        itemType.addProperty("slug", type);
        JsonArray authors = new JsonArray();
        if (it.has("author_id")) authors.add(find("authors", i(it, "author_id")));
        itemType.add("authors", wrap(authors));
        itemType.add("sources", wrap(new JsonArray()));
        JsonArray types = new JsonArray();
        types.add(itemType);
        o.add("types", wrap(types));
        return o;
    }

    private JsonObject searchItem(JsonObject it) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "views"}) o.add(k, it.get(k));
        o.add("item_type", it.get("type"));
        o.add("medium_thumb", it.get("medium_thumbnail"));
        return o;
    }

    private int likes(String key) {
        int n = 0;
        for (User u : users) if (u.favourites.contains(key)) n++;
        return n;
    }

    // ---- levels, lessons, exams, quizzes, rewards ----

    /** Index of the user's current level: the first whose exam is not passed. */
    private int current(User u) {
        JsonArray levels = data.getAsJsonArray("levels");
        for (int i = 0; i < levels.size(); i++) if (u == null || !u.passed.containsKey(i(levels.get(i), "exam_id"))) return i;
        return levels.size();
    }

    /** 1 open (the current level), 2 locked, 3 passed. */
    private int available(int levelId) {
        JsonArray levels = data.getAsJsonArray("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (i(levels.get(i), "id") == levelId) {
                return me != null && me.passed.containsKey(i(levels.get(i), "exam_id")) ? 3 : i == current(me) ? 1 : 2;
            }
        }
        return 1;
    }

    private JsonObject level(JsonObject l, boolean withItems) {
        JsonObject o = l.deepCopy();
        JsonArray lessons = new JsonArray();
        int seen = 0;
        for (JsonElement lesson : l.getAsJsonArray("lessons")) {
            lessons.add(lesson(lesson.getAsJsonObject(), withItems));
            if (me != null && me.seen.contains(i(lesson, "id"))) seen++;
        }
        o.add("lessons", lessons);
        o.addProperty("lessons_count", lessons.size());
        o.addProperty("seen_lessons_count", seen);
        o.addProperty("available", available(i(l, "id")));
        return o;
    }

    private JsonObject lesson(int id) {
        for (JsonElement l : data.getAsJsonArray("levels")) {
            for (JsonElement lesson : l.getAsJsonObject().getAsJsonArray("lessons")) if (i(lesson, "id") == id) return lesson.getAsJsonObject();
        }
        throw fail(404, "not_found");
    }

    private JsonObject lesson(JsonObject lesson, boolean withItems) {
        JsonObject o = lesson.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonElement id : lesson.getAsJsonArray("items")) items.add(searchItem(find("items", id.getAsInt())));
        o.add("items", withItems ? items : new JsonArray());
        o.addProperty("items_count", items.size());
        o.addProperty("likes_count", likes("lessons:" + i(lesson, "id")));
        o.addProperty("is_liked", me != null && me.favourites.contains("lessons:" + i(lesson, "id")));
        return o;
    }

    private JsonElement exams(boolean post, String b, String[] s) {
        if (b.equals("honor-list") || b.equals("passed-users")) {
            List<User> ranked = new ArrayList<>();
            for (User u : users) if (b.equals("honor-list") ? points(u) > 0 : !u.passed.isEmpty()) ranked.add(u);
            Collections.sort(ranked, (x, y) -> points(y) - points(x));
            JsonArray out = new JsonArray();
            for (User u : ranked) {
                if (s.length > 2 && out.size() >= Integer.parseInt(s[2])) break;
                JsonObject o = new JsonObject();
                o.addProperty("id", i(u.o, "id"));
                o.addProperty("name", str(u.o, "first_name") + " " + str(u.o, "last_name"));
                o.addProperty("total_points", "" + points(u));
                o.addProperty("passed_exams_count", u.passed.size());
                JsonArray gifts = won("gifts", u, true), badges = won("badges", u, true);
                o.add("last_gift", gifts.size() == 0 ? JsonNull.INSTANCE : gifts.get(gifts.size() - 1));
                o.add("last_badge", badges.size() == 0 ? JsonNull.INSTANCE : badges.get(badges.size() - 1));
                out.add(o);
            }
            return out;
        }
        User u = need();
        switch (b) {
            case "all-exams":
                JsonArray exams = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("exams")) if (exams.size() < Integer.parseInt(s[2])) exams.add(exam(e.getAsJsonObject(), false));
                return exams;
            case "passed-exams":
                JsonArray passed = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("exams")) {
                    if (u.passed.containsKey(i(e, "id")) && passed.size() < Integer.parseInt(s[2])) passed.add(result(e.getAsJsonObject(), u));
                }
                JsonObject reply = new JsonObject();
                reply.add("exams", passed);
                reply.addProperty("total_points", points(u));
                return reply;
            case "start-exam":
                JsonObject exam = find("exams", Integer.parseInt(s[2]));
                if (!open(exam)) throw fail(403, "exam_closed");
                JsonObject start = new JsonObject();
                start.add("exam", exam(exam, true));
                return start;
            case "submit-exam":
                if (!open(find("exams", Integer.parseInt(s[2])))) throw fail(403, "exam_closed");
                return submit("exams", Integer.parseInt(s[2]));
            case "exam-answers":
                return wrap(answers("exams", Integer.parseInt(s[2])));
            case "exam-result":
                JsonObject e = find("exams", Integer.parseInt(s[2]));
                if (!u.exams.containsKey(i(e, "id"))) throw fail(404, "not_found");
                return result(e, u);
        }
        return exam(find("exams", Integer.parseInt(b)), false);
    }

    /** An exam can be taken in an open or passed level, and after a failed try only once the wait is over. */
    private boolean open(JsonObject exam) {
        int a = examAvailable(exam);
        return a == 1 || a == 3;
    }

    /** As available() for the exam's level, or 4 while a failed try's wait is running. */
    private int examAvailable(JsonObject exam) {
        int a = available(i(exam, "level_id"));
        JsonObject last = me == null ? null : me.exams.get(i(exam, "id"));
        return a == 1 && last != null && i(last, "is_successful") == 0 && now() < retryAt(last) ? 4 : a;
    }

    private long retryAt(JsonObject attempt) {
        return attempt.get("time").getAsLong() + i(data, "exam_retry_hours") * 3600000L;
    }

    private JsonObject exam(JsonObject e, boolean withQuestions) {
        JsonObject o = e.deepCopy();
        o.remove("questions");
        JsonArray mcq = new JsonArray(), tf = new JsonArray();
        for (JsonElement q : e.getAsJsonArray("questions")) (str(q, "type").equals("tf") ? tf : mcq).add(question(q.getAsJsonObject()));
        o.addProperty("mcq_questions_count", mcq.size());
        o.addProperty("tf_questions_count", tf.size());
        o.addProperty("question_count", mcq.size() + tf.size());
        o.addProperty("available", examAvailable(e));
        JsonObject last = me == null ? null : me.exams.get(i(e, "id"));
        if (last != null) {
            o.addProperty("last_try_date", date(last.get("time").getAsLong()));
            o.addProperty("available_on", date(i(last, "is_successful") == 1 ? last.get("time").getAsLong() : retryAt(last)));
            o.addProperty("exam_date", date(last.get("time").getAsLong()));
        }
        JsonObject time = new JsonObject();
        time.addProperty("hour", i(e, "duration") / 60);
        time.addProperty("minute", i(e, "duration") % 60);
        time.addProperty("second", 0);
        o.add("exam_time", time);
        if (withQuestions) {
            o.add("mcq_questions", wrap(mcq));
            o.add("tf_question", wrap(tf));
        }
        return o;
    }

    /** A question without its right answers. */
    private JsonObject question(JsonObject q) {
        JsonObject o = q.deepCopy();
        JsonArray options = new JsonArray();
        for (JsonElement op : q.getAsJsonArray("options")) {
            JsonObject option = op.getAsJsonObject().deepCopy();
            option.remove("correct");
            option.addProperty("question_id", i(q, "id"));
            options.add(option);
        }
        o.add("options", wrap(options));
        o.remove("type");
        o.remove("lesson_id");
        return o;
    }

    /** Grades the answers in the request (answers[questionId][n]=optionId) and keeps them as the user's last try. */
    private JsonObject submit(String kind, int id) {
        User u = need();
        JsonObject test = find(kind, id);
        JsonArray questions = test.getAsJsonArray("questions");
        JsonObject chosen = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().startsWith("answers[")) continue;
            String q = e.getKey().substring(8, e.getKey().indexOf(']'));
            if (!chosen.has(q)) chosen.add(q, new JsonArray());
            chosen.getAsJsonArray(q).add(Integer.parseInt(e.getValue()));
        }
        int right = 0;
        for (JsonElement q : questions) if (chosen(chosen, q).equals(correct(q))) right++;
        double percentage = questions.size() == 0 ? 0 : 100.0 * right / questions.size();
        boolean success = percentage >= i(test, "success_percentage");
        Map<Integer, JsonObject> tries = kind.equals("exams") ? u.exams : u.quizzes;
        JsonObject attempt = new JsonObject();
        attempt.add("answers", chosen);
        attempt.addProperty("right", right);
        attempt.addProperty("percentage", percentage);
        attempt.addProperty("is_successful", success ? 1 : 0);
        attempt.addProperty("points", kind.equals("exams") ? (success ? i(test, "points") : 0) : Math.round(i(test, "points") * percentage / 100));
        attempt.addProperty("tries", tries.containsKey(id) ? i(tries.get(id), "tries") + 1 : 1);
        attempt.addProperty("time", now());
        tries.put(id, attempt);
        JsonObject reply = new JsonObject();
        reply.addProperty("is_successful", success ? 1 : 0);
        reply.addProperty("percentage", percentage);
        if (kind.equals("exams")) {
            if (success) u.passed.putIfAbsent(id, now());
            JsonObject next = nextLevel(i(test, "level_id"));
            reply.addProperty("next_exam_in", success ? 0 : i(data, "exam_retry_hours"));
            reply.addProperty("next_level_id", next == null ? 0 : i(next, "id"));
            reply.addProperty("next_level_exam_id", next == null ? 0 : i(next, "exam_id"));
            reply.addProperty("current_exam_id", id);
            reply.addProperty("current_level_id", i(test, "level_id"));
        }
        return reply;
    }

    private static Set<Integer> chosen(JsonObject chosen, JsonElement q) {
        Set<Integer> ids = new HashSet<>();
        if (chosen.has("" + i(q, "id"))) for (JsonElement id : chosen.getAsJsonArray("" + i(q, "id"))) ids.add(id.getAsInt());
        return ids;
    }

    private static Set<Integer> correct(JsonElement q) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement op : q.getAsJsonObject().getAsJsonArray("options")) if (op.getAsJsonObject().get("correct").getAsBoolean()) ids.add(i(op, "id"));
        return ids;
    }

    private JsonObject nextLevel(int levelId) {
        JsonArray levels = data.getAsJsonArray("levels");
        for (int i = 0; i + 1 < levels.size(); i++) if (i(levels.get(i), "id") == levelId) return levels.get(i + 1).getAsJsonObject();
        return null;
    }

    /** The user's answers and the right ones, per question of the last try. */
    private JsonArray answers(String kind, int id) {
        JsonObject attempt = (kind.equals("exams") ? need().exams : need().quizzes).get(id);
        if (attempt == null) throw fail(404, "not_found");
        JsonArray out = new JsonArray();
        for (JsonElement q : find(kind, id).getAsJsonArray("questions")) {
            Set<Integer> chosen = chosen(attempt.getAsJsonObject("answers"), q), correct = correct(q);
            JsonArray yours = new JsonArray(), right = new JsonArray();
            for (JsonElement op : q.getAsJsonObject().getAsJsonArray("options")) {
                JsonObject option = new JsonObject();
                option.addProperty("id", i(op, "id"));
                option.add("title", op.getAsJsonObject().get("title"));
                if (chosen.contains(i(op, "id"))) yours.add(option);
                if (correct.contains(i(op, "id"))) right.add(option);
            }
            JsonObject answer = new JsonObject();
            answer.add("title", q.getAsJsonObject().get("title"));
            answer.add("user_answer", yours);
            answer.add("correct_answer", right);
            if (q.getAsJsonObject().has("lesson_id")) {
                answer.addProperty("lesson_id", i(q, "lesson_id"));
                answer.add("lesson_title", lesson(i(q, "lesson_id")).get("title"));
            }
            out.add(answer);
        }
        return out;
    }

    private JsonObject result(JsonObject e, User u) {
        JsonObject last = u.exams.get(i(e, "id"));
        int id = i(e, "id"), count = e.getAsJsonArray("questions").size();
        double percentage = last.get("percentage").getAsDouble();
        JsonObject next = nextLevel(i(e, "level_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("title", e.get("title"));
        o.add("level_title", find("levels", i(e, "level_id")).get("title"));
        o.addProperty("exam_degree", count);
        o.addProperty("your_degree", "" + i(last, "right"));
        o.addProperty("success_percentage", "" + i(e, "success_percentage"));
        o.addProperty("your_percentage", String.format(Locale.ROOT, "%.0f", percentage));
        String[] grades = text(data.getAsJsonObject("messages").get("grades")).split(",");
        o.addProperty("grade", grades[percentage >= 90 ? 0 : percentage >= 75 ? 1 : percentage >= 65 ? 2 : percentage >= i(e, "success_percentage") ? 3 : 4]);
        o.addProperty("trying_number", i(last, "tries"));
        o.addProperty("next_exam", next == null ? 0 : i(next, "exam_id"));
        o.addProperty("exam_date", date(last.get("time").getAsLong()));
        o.add("gifts", rewards("gifts", "exam_id", id, u.passed.containsKey(id)));
        o.add("badges", rewards("badges", "exam_id", id, u.passed.containsKey(id)));
        o.addProperty("question_count", count);
        o.addProperty("total_points", points(u));
        o.addProperty("is_successful", i(last, "is_successful"));
        o.add("medium_thumb", e.get("medium_thumbnail"));
        return o;
    }

    private JsonElement quizzes(boolean post, String b, String[] s) {
        User u = need();
        switch (b) {
            case "all-quizzes":
                JsonArray quizzes = new JsonArray();
                for (JsonElement q : data.getAsJsonArray("quizzes")) if (quizzes.size() < Integer.parseInt(s[2])) quizzes.add(quiz(q.getAsJsonObject()));
                JsonObject reply = new JsonObject();
                reply.add("quizzes", quizzes);
                reply.addProperty("total_points", points(u));
                return reply;
            case "submit-quiz":
                return submit("quizzes", Integer.parseInt(s[2]));
            case "quiz-answer":
                return wrap(answers("quizzes", Integer.parseInt(s[2])));
            case "quiz-result":
                int id = Integer.parseInt(s[2]);
                JsonObject quiz = find("quizzes", id), last = u.quizzes.get(id);
                if (last == null) throw fail(404, "not_found");
                boolean success = i(last, "is_successful") == 1;
                JsonObject result = new JsonObject();
                result.addProperty("questions_count", quiz.getAsJsonArray("questions").size());
                result.addProperty("quiz_total_point", i(quiz, "points"));
                result.addProperty("your_points", i(last, "points"));
                result.addProperty("user_total_points", points(u));
                result.add("badges", rewards("badges", "quiz_id", id, success));
                result.add("gifts", rewards("gifts", "quiz_id", id, success));
                result.addProperty("is_successful", i(last, "is_successful"));
                return result;
        }
        return wrap(quiz(find("quizzes", Integer.parseInt(b))));
    }

    private JsonObject quiz(JsonObject q) {
        JsonObject o = q.deepCopy();
        JsonArray questions = new JsonArray();
        for (JsonElement question : q.getAsJsonArray("questions")) questions.add(question(question.getAsJsonObject()));
        o.add("questions", wrap(questions));
        return o;
    }

    /** Badges or gifts the user has (mine) or has not yet won: each is won by passing its exam or quiz. */
    private JsonArray won(String kind, User u, boolean mine) {
        JsonArray out = new JsonArray();
        for (JsonElement r : data.getAsJsonArray(kind)) {
            JsonObject quiz = r.getAsJsonObject().has("quiz_id") ? u.quizzes.get(i(r, "quiz_id")) : null;
            boolean has = u.passed.containsKey(i(r, "exam_id")) || quiz != null && i(quiz, "is_successful") == 1;
            if (has == mine) out.add(r);
        }
        return out;
    }

    private JsonArray rewards(String kind, String key, int id, boolean won) {
        JsonArray out = new JsonArray();
        for (JsonElement r : data.getAsJsonArray(kind)) if (won && r.getAsJsonObject().has(key) && i(r, key) == id) out.add(r);
        return out;
    }

    /** Points of passed exams and of the last try of each quiz. */
    private int points(User u) {
        int points = 0;
        for (int exam : u.passed.keySet()) points += i(find("exams", exam), "points");
        for (JsonObject attempt : u.quizzes.values()) points += i(attempt, "points");
        return points;
    }

    /** The user's certificate: their name and the day they passed the last of the levels, drawn as a PNG. */
    private byte[] certificate(User u) throws IOException {
        long passed = 0;
        for (JsonElement l : data.getAsJsonArray("levels")) passed = Math.max(passed, u.passed.get(i(l, "exam_id")));
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, 600, 400);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SERIF, Font.BOLD, 36));
        g.drawString(str(u.o, "first_name") + " " + str(u.o, "last_name"), 40, 180);
        g.setFont(new Font(Font.SERIF, Font.PLAIN, 22));
        g.drawString(text(data.getAsJsonObject("messages").get("certificate")) + " " + date(passed).substring(0, 10), 40, 230);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private JsonObject find(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (i(e, "id") == id) return e.getAsJsonObject();
        throw fail(404, "not_found");
    }

    private static int i(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject wrap(Object value) {
        JsonObject o = new JsonObject();
        o.add("data", value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return o;
    }

    private JsonObject message(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text(data.getAsJsonObject("messages").get(key)));
        return o;
    }

    private Fail fail(int code, String messageKey) {
        return new Fail(code, message(messageKey));
    }

    private String text(JsonElement e) {
        return localize(e).getAsString();
    }

    /** Replaces each language map ({"en": ..., "ar": ...}) by the text for the request's language. */
    private JsonElement localize(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(localize(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.has("en") && o.get("en").isJsonPrimitive()) return o.has(lang) ? o.get(lang) : o.get("en");
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) r.add(x.getKey(), localize(x.getValue()));
        return r;
    }

    /** Wall-clock time: a test sandbox may stand its own clock in for System.currentTimeMillis. */
    private static long now() {
        return new Date().getTime();
    }

    private String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time));
    }

    private String hex() {
        return String.format("%032x", new java.math.BigInteger(128, random));
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
