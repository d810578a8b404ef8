// Stand-in for the app's backend server (the guide API under /api/guideapi-json/ and
// /api/guideapi-v2/), which cannot be had. An HTTPS server on localhost, with the certificate in
// localhost.p12 (its public half is the app's pinned res/raw/islamicfiqh_net.crt), that serves
// every endpoint the app calls from data.json, the placeholder images in images/ and its own
// state (see Api). Started by main (port from args[0], default 8443) or, in tests, by startOnce.
// The system property islamicfiqh.backend, read where ApiClient and ApiClientV2 build Retrofit,
// points the app at it.
package backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    public static final String PROPERTY = "islamicfiqh.backend";
    /** The last activation link printed is also kept here, as a class loader may load this class again. */
    public static final String ACTIVATION_PROPERTY = "islamicfiqh.backend.activation";
    /** The method and URI of the last request, kept the same way. */
    public static final String REQUEST_PROPERTY = "islamicfiqh.backend.request";
    private static final char[] STORE_PASSWORD = "islamicfiqh".toCharArray();

    public static void main(String[] args) throws Exception {
        System.out.println("Backend stand-in: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8443, false));
    }

    /** Starts the stand-in once per JVM on a free port and sets islamicfiqh.backend to its base URL. */
    public static synchronized String startOnce() {
        String base = System.getProperty(PROPERTY);
        if (base == null) {
            try {
                base = start(0, true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PROPERTY, base);
        }
        return base;
    }

    public static String lastActivationLink() {
        return System.getProperty(ACTIVATION_PROPERTY);
    }

    public static String lastRequest() {
        return System.getProperty(REQUEST_PROPERTY);
    }

    private static String start(int port, boolean daemon) throws Exception {
        String dir = System.getProperty("user.dir") + "/stubs/backend/";
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "localhost.p12")) {
            keyStore.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        final HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        String base = "https://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", new Api(base, dir, new String(Files.readAllBytes(Paths.get(dir + "data.json")), "UTF-8")));
        // The server's dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        starter.setDaemon(daemon);
        starter.start();
        starter.join();
        return base;
    }
}
