/*
 * Stand-in for the feed site, which can't be reached here: a small HTTP server on this machine's
 * loopback address that answers the two calls FeedService makes, GET /feed?paged=N (all items)
 * and GET /{category url}/feed?paged=N (the items of one category), as RSS 2.0 pages of 10 items
 * built from the sample items in feedsite/items.txt, with 404 past the last page. It serves the
 * items' images too, each as a placeholder picture.
 */
package feedsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {
    public static final int PAGE_SIZE = 10;
    private static final Pattern CATEGORY_FEED = Pattern.compile("/([^/]+)/feed/?");
    private static final Pattern PAGED = Pattern.compile("(?:^|&)paged=(\\d+)");

    private final HttpServer server;
    private final List<String[]> items = new ArrayList<>();
    private final long startTime = System.currentTimeMillis();
    private final byte[] image;

    public FeedServer() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                resource("items.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    items.add(line.split("\\|"));
                }
            }
        }
        try (InputStream in = resource("images/placeholder.png")) {
            image = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to give the app as its feed URL, ending in a slash.
     */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static InputStream resource(String name) {
        return FeedServer.class.getResourceAsStream("/feedsite/" + name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            boolean known = items.stream().anyMatch(item ->
                    Arrays.asList(item[5].split(";")).contains(path.substring("/images/".length())));
            send(exchange, known ? 200 : 404, "image/png", known ? image : new byte[0]);
            return;
        }
        List<String[]> selected = new ArrayList<>();
        Matcher category = CATEGORY_FEED.matcher(path);
        if (path.equals("/feed") || path.equals("/feed/")) {
            selected.addAll(items);
        } else if (category.matches()) {
            for (String[] item : items) {
                for (String name : item[2].split(";")) {
                    if (slug(name).equals(category.group(1))) {
                        selected.add(item);
                        break;
                    }
                }
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        Matcher paged = PAGED.matcher(query == null ? "" : query);
        int page = paged.find() ? Integer.parseInt(paged.group(1)) : 1;
        int from = (page - 1) * PAGE_SIZE;
        if (selected.isEmpty() || page < 1 || from >= selected.size()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String[]> pageItems = selected.subList(from, Math.min(from + PAGE_SIZE, selected.size()));
        send(exchange, 200, "application/rss+xml; charset=UTF-8", rss(pageItems).getBytes(StandardCharsets.UTF_8));
    }

    private String rss(List<String[]> pageItems) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
                + " xmlns:wfw=\"http://wellformedweb.org/CommentAPI/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel>\n"
                + "<title>Feed</title>\n<link>" + getUrl() + "</link>\n");
        for (String[] item : pageItems) {
            int index = items.indexOf(item);
            String link = getUrl() + slug(item[0]) + "/";
            StringBuilder content = new StringBuilder();
            for (String imageName : item[5].split(";")) {
                content.append("<p><img src=\"").append(getUrl()).append("images/").append(imageName)
                        .append("\" alt=\"\"/></p>");
            }
            content.append("<p>").append(escape(item[4])).append("</p>")
                    .append("<p class=\"post-content-source\">Source: <a href=\"").append(link)
                    .append("\">").append(escape(item[1])).append("</a></p>");
            // Publish dates here are made up: each item is dated one hour earlier than the one
            // before it in items.txt, counted back from when the server started, rather than a
            // real post date.
            xml.append("<item>\n<title>").append(escape(item[0])).append("</title>\n")
                    .append("<link>").append(link).append("</link>\n")
                    .append("<dc:creator>").append(escape(item[1])).append("</dc:creator>\n")
                    .append("<pubDate>").append(dateFormat.format(new Date(startTime - index * 3_600_000L)))
                    .append("</pubDate>\n");
            for (String name : item[2].split(";")) {
                xml.append("<category>").append(escape(name)).append("</category>\n");
            }
            xml.append("<guid>").append(link).append("</guid>\n")
                    .append("<description><![CDATA[<p>").append(escape(item[3])).append("</p>]]></description>\n")
                    .append("<content:encoded><![CDATA[").append(content).append("]]></content:encoded>\n")
                    .append("<wfw:commentRss>").append(link).append("feed/</wfw:commentRss>\n</item>\n");
        }
        return xml.append("</channel>\n</rss>\n").toString();
    }

    /**
     * A category's or a title's URL segment: lower case, with runs of other characters as one dash.
     */
    private static String slug(String name) {
        return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
