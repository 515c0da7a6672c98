// Stands in for the recipe content server (the app's `contentServer` address): a small working replacement on 127.0.0.1.
package contentserver;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * Serves the JSON the app parses, computed from a small data set of chocolate recipes, and keeps what the app sends
 * (favourites, comments, users' photos). Every value is a string and every array ends with an extra element, which
 * the app's parse loops skip. A plain socket server: the app sends raw '|', '"' and spaces in its query strings,
 * which com.sun.net.httpserver rejects. Any path under images/ answers with one placeholder picture.
 */
public final class ContentServer {
    /** Script name the app's string resource {@code gridfile} must hold. */
    public static final String GRID_FILE = "categorygrid.php";
    private static final int PAGE = 6;
    private static final String TEAM = "Chocolate kitchen";
    /** Id;name;...; no id is 1, the shopping list's key for the user's own items. */
    public static final String[] RECIPES = {
        "11;Fudge brownies;brownies;320;40 min;12 pieces;200 g dark chocolate|150 g butter|200 g sugar|3 eggs|80 g flour|30 g cocoa powder;Melt the chocolate with the butter.|Whisk in the sugar and the eggs.|Fold in the flour and the cocoa.|Bake 25 minutes at 180 C.;18,36,4;;42;310;;",
        "2;Walnut brownies;brownies;350;45 min;12 pieces;200 g dark chocolate|150 g butter|180 g sugar|3 eggs|100 g flour|80 g chopped nuts;Melt the chocolate with the butter.|Beat in the sugar and the eggs.|Stir in the flour and the nuts.|Bake 30 minutes at 180 C.;20,34,5;;18;120;;",
        "3;Chocolate layer cake;cakes;450;90 min;10 slices;250 g flour|60 g cocoa powder|300 g sugar|3 eggs|250 ml milk|200 g butter|200 ml cream|150 g dark chocolate;Beat the butter with the sugar and the eggs.|Stir in the flour, the cocoa and the milk.|Bake two layers 30 minutes at 175 C.|Melt the chocolate into the warm cream and spread it between the layers.;24,52,6;;35;280;;",
        "4;Chocolate zucchini cake;cakes;380;70 min;10 slices;2 grated zucchini|250 g flour|50 g cocoa powder|200 g sugar|2 eggs|120 ml oil;Mix the dry ingredients.|Beat the eggs with the sugar and the oil.|Fold in the zucchini and the dry mix.|Bake 50 minutes at 175 C.;16,48,5;;9;95;;",
        "5;Chocolate chip cookies;cookies;210;30 min;24 cookies;225 g butter|200 g sugar|2 eggs|300 g flour|250 g chocolate chips;Cream the butter with the sugar.|Beat in the eggs, then the flour.|Stir in the chocolate chips.|Bake spoonfuls 10 minutes at 190 C.;10,27,2;quick;51;402;;",
        "6;No-bake cocoa oat cookies;cookies;180;20 min;16 cookies;150 g oats|40 g cocoa powder|100 g peanut butter|80 ml maple syrup|60 ml coconut milk;Warm the syrup, the milk and the peanut butter.|Stir in the cocoa and the oats.|Drop spoonfuls on paper and chill 1 hour.;8,22,4;vegan nobake glutenfree;14;150;;",
        "7;Hot chocolate;drinks;250;10 min;2 cups;500 ml milk|60 g dark chocolate|2 tbsp cocoa powder|2 tbsp sugar;Heat the milk without boiling.|Whisk in the chocolate, the cocoa and the sugar until smooth.;11,30,9;quick glutenfree kids;27;260;;",
        "8;Chocolate banana smoothie;drinks;280;5 min;2 glasses;2 bananas|400 ml milk|2 tbsp cocoa powder|1 tbsp honey;Blend everything until smooth.;6,48,10;quick nobake glutenfree kids;12;88;;",
        "9;Chocolate mousse;desserts;300;20 min;4 cups;150 g dark chocolate|3 eggs|200 ml cream|30 g sugar;Melt the chocolate.|Whip the cream and beat the egg whites with the sugar.|Fold the chocolate, the yolks, the cream and the whites together.|Chill 3 hours.;22,20,7;nobake glutenfree;33;215;;",
        "10;Chocolate dipped strawberries;desserts;120;15 min;4 portions;400 g strawberries|100 g dark chocolate;Melt the chocolate.|Dip each strawberry halfway and set it on paper until firm.;6,14,2;vegan quick nobake glutenfree;20;140;;",
        "101;Beetroot chocolate muffins;muffins;260;40 min;12 muffins;1 cooked beetroot|200 g flour|40 g cocoa powder|150 g sugar|2 eggs|100 ml oil;Puree the beetroot with the eggs and the oil.|Stir in the flour, the cocoa and the sugar.|Bake 20 minutes at 180 C.;11,35,5;kids;4;31;anna@example.com;Anna",
        "102;Orange chocolate truffles;truffles;90;30 min;20 truffles;200 g dark chocolate|100 ml cream|1 orange, zest|cocoa powder for rolling;Heat the cream with the orange zest.|Pour it over the chopped chocolate and stir.|Chill, roll into balls and coat with cocoa.;6,8,1;nobake glutenfree;7;44;ben@example.com;Ben"};
    private static final String KEYS = "id;name;category;calories;duration;servings;ingredients;directions;nutrition;tags;favcount;views;email;author";
    private static final String STORE = "vegetables:carrot,zucchini,beetroot;fruits:banana,strawberry,orange,cherry;non-veg:egg,gelatin;"
        + "other:cocoa,chocolate,butter,milk,cream,flour,sugar,oats,peanut butter;preference:vegan,glutenfree,nobake,quick,kids";
    /** Title;channel;views. */
    private static final String[] VIDEOS = {"Glossy chocolate glaze in a minute;Chef Mia;120", "Tempering chocolate at home;Chef Leo;340",
        "Three-ingredient truffles;Chef Mia;560", "Brownies that stay fudgy;Chef Leo;90"};
    private static final int VIDEO_PAGE = 3;
    private static final String[] NOTIFICATIONS = {"Weekend chocolate treats;9|10|3", "Warm drinks for cold days;7|8"};

    public final String baseUrl;
    private final ServerSocket socket;
    private final List<Map<String, String>> recipes = new ArrayList<>();
    private final List<Map<String, String>> comments = new ArrayList<>();
    private final List<Map<String, String>> photos = new ArrayList<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();
    private int seq = 1;
    private final byte[] image;

    private ContentServer(ServerSocket socket) throws IOException {
        this.socket = socket;
        baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        for (String line : RECIPES) {
            String[] keys = KEYS.split(";"), v = line.split(";", -1);
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) r.put(keys[i], v[i].replace("|", "<br>"));
            String[] n = r.get("nutrition").split(",");
            r.put("nutrition", "Fat " + n[0] + " g<br>Carbohydrates " + n[1] + " g<br>Protein " + n[2] + " g");
            recipes.add(r);
        }
        comments.add(row("id", "" + seq++, "recipeid", "11", "email", "ben@example.com", "name", "Ben", "photourl",
                baseUrl + "images/default.jpg", "msg", "Rich and fudgy, my family loved them.", "status", "1", "reports", "0"));
        photos.add(row("id", "" + seq++, "recipeid", "11", "imageurl", baseUrl + "images/photo1.jpg", "username", "Anna",
                "usermail", "anna@example.com", "userphoto", baseUrl + "images/default.jpg"));
        BufferedImage picture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = picture.getGraphics();
        g.setColor(new Color(0x5D3A1A));
        g.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        image = png.toByteArray();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port); {@link #baseUrl} is the app's contentServer. */
    public static ContentServer start(int port) throws IOException {
        ContentServer server = new ContentServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        Thread accept = new Thread(() -> {
            while (!server.socket.isClosed()) {
                try {
                    Socket client = server.socket.accept();
                    new Thread(() -> server.serve(client)).start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "content-server");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl);
        Thread.currentThread().join();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve(Socket client) {
        try (client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            for (String h = line; h != null && !h.isEmpty(); h = in.readLine()) { }
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(" HTTP/"));
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            byte[] body = image;
            String type = "image/png";
            if (!path.contains("/images/")) {
                String json = null;
                try {
                    synchronized (this) {
                        json = answer(path.substring(path.lastIndexOf('/') + 1), query(q < 0 ? "" : target.substring(q + 1)));
                    }
                } catch (RuntimeException e) {
                    // a missing or malformed parameter: not found
                }
                body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
                type = json == null ? null : "application/json; charset=utf-8";
            }
            OutputStream out = client.getOutputStream();
            out.write(((type == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK\r\nContent-Type: " + type) + "\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private String answer(String script, Map<String, String> q) {
        Map<String, String> r = find(recipes, q.get("recipeid"));
        switch (script) {
            case "newcategories5.php":
                List<Map<String, String>> categories = new ArrayList<>();
                for (Map<String, String> c : published()) {
                    if (categories.stream().noneMatch(x -> x.get("lang").equals(c.get("category")))) {
                        categories.add(row("source", img(c), "qsource", c.get("category"), "lang", c.get("category")));
                    }
                }
                List<Map<String, String>> personal = recommended(q.get("userid"));
                return json(Map.of("data", categories, "banner", List.of(row("img", baseUrl + "images/banner.jpg", "idstring",
                        "notification", "title", NOTIFICATIONS[0].split(";")[0])), "personaldata", personal.subList(0, Math.min(5,
                        personal.size())).stream().map(x -> row("source", img(x), "qsource", x.get("name"), "lang", x.get("id"),
                        "duration", x.get("duration"))).collect(Collectors.toList())));
            case "storyviewdata.php":
                List<Map<String, String>> v1 = new ArrayList<>(), v4 = new ArrayList<>(), v2 = new ArrayList<>(), v3 = new ArrayList<>();
                for (int i = 0; i < VIDEOS.length; i++) (i % 2 == 0 ? v1 : v4).add(video(i));
                for (Map<String, String> x : recipes.stream().sorted(Comparator.comparingInt(y -> -num(y, "views"))).toList()) {
                    (x.get("email").isEmpty() ? v2 : v3).add(row("id", x.get("id"), "title", x.get("name"), "storyurl", "",
                            "storyimgurl", img(x), "author", x.get("email").isEmpty() ? TEAM : x.get("author"), "authorimg",
                            baseUrl + "images/default.jpg"));
                }
                return json(Map.of("videos1", v1, "videos2", v2, "videos3", v3, "videos4", v4));
            case "notification.php":
                List<Map<String, String>> notified = new ArrayList<>();
                for (String n : NOTIFICATIONS) {
                    for (String id : n.split(";")[1].split("\\|")) notified.add(find(recipes, id));
                }
                return grid(notified, q);
            case "newarrivals2.php":
                List<Map<String, String>> newest = published();
                newest.sort(Comparator.comparingInt(x -> -num(x, "id")));
                return grid(newest, q);
            case "recommendgrid3.php":
                return grid(recommended(q.get("userid")), q);
            case GRID_FILE:
                String category = q.get("category").replace('\'', '-');
                return grid(published().stream().filter(x -> x.get("category").equalsIgnoreCase(category)).collect(Collectors.toList()), q);
            case "searchrecipes4.php":
                String term = q.get("search").trim().toLowerCase();
                if (term.isEmpty()) return null;
                List<Map<String, String>> clips = new ArrayList<>();
                for (int i = 0; i < VIDEOS.length; i++) if (VIDEOS[i].split(";")[0].toLowerCase().contains(term)) clips.add(video(i));
                return json(Map.of("data", rows(published().stream().filter(x -> (x.get("name") + " " + x.get("category") + " "
                        + x.get("ingredients") + " " + x.get("tags")).toLowerCase().contains(term)).collect(Collectors.toList())), "videos", clips));
            case "videolist.php":
            case "searchvideos.php":
            case "recommendvideogrid.php":
                // Newest first; a search keeps the videos whose title or channel holds its term; the recommended grid ranks
                // them by views and pages them.
                String wanted = q.get("search").trim().toLowerCase();
                List<Integer> picks = new ArrayList<>();
                for (int i = VIDEOS.length - 1; i >= 0; i--) if (VIDEOS[i].replaceAll(";\\d+$", "").toLowerCase().contains(wanted)) picks.add(i);
                if (script.startsWith("recommend")) {
                    picks.sort(Comparator.comparingInt(i -> -Integer.parseInt(VIDEOS[i].split(";")[2])));
                    int page = Integer.parseInt(q.get("page"));
                    picks = picks.subList(Math.min(picks.size(), (page - 1) * VIDEO_PAGE), Math.min(picks.size(), page * VIDEO_PAGE));
                }
                return json(Map.of("data", picks.stream().map(this::video).collect(Collectors.toList())));
            case "fridgeprocess2.php":
                List<String> words = Arrays.stream(q.get("obj").toLowerCase().split("\\|")).map(String::trim)
                        .filter(w -> !w.isEmpty()).collect(Collectors.toList());
                Map<Map<String, String>, Integer> hits = new HashMap<>();
                for (Map<String, String> x : published()) {
                    String text = " " + (x.get("ingredients") + " " + x.get("tags")).toLowerCase().replaceAll("<br>|[^a-z]+", " ");
                    hits.put(x, (int) words.stream().filter(w -> text.contains(" " + w)).count());
                }
                return grid(published().stream().filter(x -> hits.get(x) > 0).sorted(Comparator.comparingInt(x -> -hits.get(x)))
                        .collect(Collectors.toList()), q);
            case "searchdetails4.php":
            case "myrecipedetail2.php":
                Map<String, String> d = find(recipes, q.get("id"));
                if (d == null) return null;
                if (!q.get("userid").isEmpty()) {
                    // The edit form asks for its owner's row by position: 16 columns, 20 it does not read, the 8 nutrients.
                    if (!d.get("email").equals(q.get("userid"))) return null;
                    return json(List.of(row("id", d.get("id"), "email", d.get("email"), "author", d.get("author"), "image", img(d),
                            "name", d.get("name"), "servings", d.get("servings"), "calories", d.get("calories"), "duration",
                            d.get("duration"), "ingredients", d.get("ingredients").replace("<br>", "|"), "directions",
                            d.get("directions").replace("<br>", "|"), "category", d.get("category"), "imageurl", img(d), "tags",
                            d.get("tags"), "favcount", d.get("favcount"), "views", d.get("views"), "nutrition", d.get("nutrition")),
                            java.util.Collections.nCopies(20, ""), Arrays.asList(d.get("nutrition").split("<br>", -1))));
                }
                d.put("views", "" + (num(d, "views") + 1));
                return json(Map.of("data", List.of(row("id", d.get("id"), "name", d.get("name"), "imageurl", img(d), "description",
                        d.get("directions"), "ingradiants", d.get("ingredients"), "tduration", d.get("duration"), "servings",
                        d.get("servings"), "calories", d.get("calories"), "nutritionalfacts", d.get("nutrition"), "favcount",
                        d.get("favcount"), "recipeviews", d.get("views"), "author", d.get("author"))), "photos", photos.stream()
                        .filter(p -> p.get("recipeid").equals(d.get("id"))).collect(Collectors.toList())));
            case "myrecipelist2.php":
                return json(Map.of("data", recipes.stream().filter(x -> !q.get("userid").isEmpty() && x.get("email").equals(q.get("userid")))
                        .map(x -> row("id", x.get("id"), "source", img(x), "qsource", x.get("name"))).collect(Collectors.toList())));
            case "myrecipeadd2.php":
                Map<String, String> m = q.get("id").isEmpty() ? row("id", "" + (recipes.stream().mapToInt(x -> num(x, "id")).max()
                        .orElse(0) + 1), "category", "myrecipes", "favcount", "0", "views", "0") : find(recipes, q.get("id"));
                if (m == null || q.get("userid").isEmpty() || q.get("name").isEmpty()
                        || (m.containsKey("email") && !m.get("email").equals(q.get("userid")))) return null;
                for (String k : "name;calories;duration;servings;ingredients;directions;nutrition;tags;image".split(";")) {
                    m.put(k, q.get(k).replace("|", "<br>"));
                }
                m.put("email", q.get("userid"));
                m.put("author", q.get("displayname"));
                if (q.get("id").isEmpty()) recipes.add(m);
                return data(row("id", m.get("id")));
            case "recipefinder.php":
                Map<String, List<Map<String, String>>> store = new LinkedHashMap<>();
                for (String section : STORE.split(";")) {
                    store.put(section.split(":")[0], Arrays.stream(section.split(":")[1].split(",")).map(i -> row("ing", i, "langing",
                            Character.toUpperCase(i.charAt(0)) + i.substring(1), "imgurl", baseUrl + "images/" + i + ".jpg"))
                            .collect(Collectors.toList()));
                }
                return json(store);
            case "favoriteadd.php":
            case "myrecipefavoriteadd.php":
            case "favoriteminus.php":
            case "myrecipefavoriteminus.php":
                if (r == null) return null;
                boolean add = script.contains("add");
                r.put("favcount", "" + Math.max(0, num(r, "favcount") + (add ? 1 : -1)));
                if (add && !q.get("userid").isEmpty()) favorites.computeIfAbsent(q.get("userid"), k -> new HashSet<>()).add(r.get("id"));
                return data(row("id", r.get("id"), "favcount", r.get("favcount")));
            case "communitylist2.php":
                return json(Map.of("data", comments.stream().filter(x -> x.get("recipeid").equals(q.get("recipeid"))
                        && (x.get("status").equals("1") || x.get("email").equals(q.get("email")))).collect(Collectors.toList())));
            case "communitypost2.php":
                if (q.get("msg").isEmpty()) return null;
                Map<String, String> c = row("id", "" + seq++, "recipeid", q.get("recipeid"), "email", q.get("email"), "name",
                        q.get("name"), "photourl", q.get("photourl"), "msg", q.get("msg"), "status", "0", "reports", "0");
                comments.add(c);
                return data(c);
            case "communitydelete2.php":
                return comments.removeIf(x -> x.get("id").equals(q.get("id")) && x.get("email").equals(q.get("email")))
                        ? data(row("id", q.get("id"))) : null;
            case "communityreport2.php":
                Map<String, String> reported = find(comments, q.get("id"));
                if (reported == null) return null;
                reported.put("reports", "" + (num(reported, "reports") + 1));
                return data(reported);
            case "userrecipeimage2.php":
                if (find(recipes, q.get("id")) == null || q.get("imageurl").isEmpty()) return null;
                Map<String, String> p = row("id", "" + seq++, "recipeid", q.get("id"), "imageurl", q.get("imageurl"), "username",
                        q.get("username"), "usermail", q.get("usermail"), "userphoto", q.get("userphoto"));
                photos.add(p);
                return data(p);
            case "userimagelist2.php":
                return json(Map.of("data", photos.stream().filter(x -> !q.get("usermail").isEmpty() && x.get("usermail").equals(q.get("usermail")))
                        .map(x -> row("id", x.get("id"), "recipeid", x.get("recipeid"), "imageurl", x.get("imageurl"), "recipename",
                        find(recipes, x.get("recipeid")).get("name"))).collect(Collectors.toList())));
            case "imagedelete.php":
                return photos.removeIf(x -> x.get("id").equals(q.get("id")) && x.get("usermail").equals(q.get("usermail")))
                        ? data(row("id", q.get("id"))) : null;
            default:
                return null;
        }
    }

    /** Recipes of the categories this device favourited first, then the most favourited; its own favourites left out. */
    private List<Map<String, String>> recommended(String user) {
        Set<String> mine = favorites.getOrDefault(user, Set.of());
        Set<String> liked = mine.stream().map(id -> find(recipes, id).get("category")).collect(Collectors.toSet());
        return published().stream().filter(x -> !mine.contains(x.get("id")))
                .sorted(Comparator.comparingInt(x -> -(liked.contains(x.get("category")) ? 100000 : 0) - num(x, "favcount")))
                .collect(Collectors.toList());
    }

    /** A recipe grid; {@code sortorder} 1 = most favourited, 2 = fewest calories; {@code page} (from 1) pages it. */
    private String grid(List<Map<String, String>> list, Map<String, String> q) {
        list = new ArrayList<>(list);
        if (q.get("sortorder").equals("1")) list.sort(Comparator.comparingInt(x -> -num(x, "favcount")));
        if (q.get("sortorder").equals("2")) list.sort(Comparator.comparingInt(x -> num(x, "calories")));
        int page = q.get("page").isEmpty() ? 0 : Integer.parseInt(q.get("page"));
        if (page > 0) list = list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE));
        return json(Map.of("data", rows(list)));
    }

    /** The grid rows of these recipes. */
    private List<Map<String, String>> rows(List<Map<String, String>> list) {
        return list.stream().map(x -> row("id", x.get("id"), "name", x.get("name"), "image", img(x), "calories",
                x.get("calories"), "duration", x.get("duration"), "favorites", x.get("favcount"))).collect(Collectors.toList());
    }

    /** The story row of video i. */
    private Map<String, String> video(int i) {
        String[] v = VIDEOS[i].split(";");
        return row("id", "" + (i + 1), "title", v[0], "storyurl", baseUrl + "videos/" + (i + 1) + ".mp4", "storyimgurl",
                baseUrl + "images/video" + (i + 1) + ".jpg", "author", v[1], "authorimg", baseUrl + "images/" + v[1].replace(' ', '_') + ".jpg");
    }

    private List<Map<String, String>> published() {
        return recipes.stream().filter(x -> x.get("email").isEmpty()).collect(Collectors.toList());
    }

    private String img(Map<String, String> recipe) {
        String own = recipe.getOrDefault("image", "");
        return own.isEmpty() ? baseUrl + "images/recipe" + recipe.get("id") + ".jpg" : own;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String id) {
        return list.stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
    }

    private static int num(Map<String, String> row, String key) {
        return Integer.parseInt(row.get(key));
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put(keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    private static String data(Map<String, String> row) {
        return json(Map.of("data", List.of(row)));
    }

    /** Query parameters, percent-decoded where they are encoded; a missing one reads as "". */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // a raw '%' in an unencoded value
            }
            q.put(pair.substring(0, eq), value);
        }
        return q;
    }

    /** Strings, string maps and lists; every list gets the extra last element that the app's loops skip. */
    private static String json(Object value) {
        StringBuilder b = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                b.append(b.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (value instanceof List) {
            for (Object o : (List<?>) value) b.append(json(o)).append(',');
            return "[" + b + "{}]";
        }
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
