// Stand-in for the app's video backend, which can't be had: a small HTTP server that answers
// /Webservice/generalize_data.php from a folder of media and serves those files under /media/.
// The folder holds one subfolder per list key (english, gujarati, marathi, hindis, punjabi,
// bhojpuri, Full_Screen); each video file there has a thumbnail of the same name ending in .png
// or .jpg. Start it with: java stubs/java/backend/VideoBackend.java MEDIA_FOLDER [PORT]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class VideoBackend {
    private final File media;
    private final HttpServer server;

    public VideoBackend(File media, int port) throws IOException {
        this.media = media;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Webservice/generalize_data.php", this::answerLists);
        server.createContext("/media/", this::serveFile);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answerLists(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/";
        StringBuilder json = new StringBuilder("{\"success\":\"1\",\"message\":\"Data found\"");
        File[] keys = media.listFiles(File::isDirectory);
        if (keys == null) keys = new File[0];
        Arrays.sort(keys);
        for (File key : keys) {
            json.append(",\"").append(quote(key.getName())).append("\":[");
            String separator = "";
            File[] files = key.listFiles();
            Arrays.sort(files);
            for (File video : files) {
                File thumbnail = thumbnailOf(video);
                if (isImage(video.getName()) || thumbnail == null) continue;
                String url = base + key.getName() + "/";
                json.append(separator).append("{\"images\":\"").append(quote(url + thumbnail.getName()))
                        .append("\",\"title\":\"").append(quote(stem(video.getName()).replace('_', ' ')))
                        .append("\",\"video\":\"").append(quote(url + video.getName())).append("\"}");
                separator = ",";
            }
            json.append(']');
        }
        send(exchange, 200, json.append('}').toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(media, exchange.getRequestURI().getPath().substring("/media/".length()));
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static File thumbnailOf(File video) {
        for (String ending : new String[]{".png", ".jpg"}) {
            File thumbnail = new File(video.getParentFile(), stem(video.getName()) + ending);
            if (thumbnail.isFile()) return thumbnail;
        }
        return null;
    }

    private static boolean isImage(String name) {
        return name.endsWith(".png") || name.endsWith(".jpg");
    }

    private static String stem(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static String quote(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        new VideoBackend(new File(args[0]), port);
        System.out.println("Video backend serving " + args[0] + " on 127.0.0.1:" + port);
    }
}
