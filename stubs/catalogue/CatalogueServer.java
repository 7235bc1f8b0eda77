// Stand-in for the app's catalogue server (Constant.SERVER; the code names a documentation-only address
// that can't be reached): a plain HTTP server on this machine that serves the files under a data folder
// (stubs/catalogue/data) at their paths, and answers 404 to anything else. The data folder holds what
// the app asks for: the theme, background, animation and sound lists, the theme images and thumbnails,
// the backgrounds, key animations and key sounds.
// Start it alone with `java stubs/catalogue/CatalogueServer.java [address]` (default http://127.0.0.1:8765).
package catalogue;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class CatalogueServer {
    public static final String DATA = "stubs/catalogue/data";
    private final HttpServer server;

    private CatalogueServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the data folder at an address such as http://127.0.0.1:8765 (host and port are taken from it). */
    public static CatalogueServer start(String address) throws IOException {
        URI uri = URI.create(address);
        Path root = Paths.get(DATA).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            try {
                if (!file.startsWith(root) || !Files.isRegularFile(file) || !exchange.getRequestMethod().equals("GET")) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(file.toString());
                if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file, body);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return new CatalogueServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String address = args.length > 0 ? args[0] : System.getProperty("keyboard.server", "http://127.0.0.1:8765");
        start(address);
        System.out.println("Catalogue server: " + address + " serves " + DATA);
    }
}
