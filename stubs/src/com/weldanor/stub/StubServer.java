/*
 * A stand-in for the maker's server, which can't be had: a small HTTPS server (JDK only) that
 * answers the app's routes from its own data files. Tests start it in-process; by hand:
 *   java stubs/src/com/weldanor/stub/StubServer.java 8443 stubs/data src/main/assets/reference.sql
 *
 * Routes (everything else 404, any method but GET 405):
 *   GET /descr/<gid>        200 text/plain UTF-8, the file <data>/descr/<gid>.txt as it is (one
 *                           record "#z#0#caption#value#x#" a line); 404 when there is no such file.
 *   GET /db/version         200 text/plain, the integer in <data>/db/version.
 *   GET /db/reference.sql   200 text/plain UTF-8, the shipped script (path given at start) followed
 *                           by <data>/db/update.sql: the newer version is the shipped one plus the
 *                           statements that change it, so no full copy is kept.
 *
 * TLS: without a keystore, a self-signed certificate for CN=localhost (SAN dns:localhost,
 * ip:127.0.0.1) is made with the JDK's keytool in a temporary directory, deleted by stop() (or at
 * exit); a keystore may be given instead (start with 5 arguments). The certificate is exported as
 * PEM (certificateFile(), e.g. for curl --cacert); clientSocketFactory() trusts only it.
 */
package com.weldanor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class StubServer {
    private static final Pattern DESCR = Pattern.compile("/descr/(\\d+)");
    private static final String TEXT = "text/plain; charset=utf-8";

    private final Path dataDir;
    private final Path shippedSql;
    private final Path tempDir;
    private final Path certificateFile;
    private final SSLSocketFactory clientSocketFactory;
    private final HttpsServer server;

    private StubServer(int port, Path dataDir, Path shippedSql, Path keystore, char[] password)
            throws IOException, GeneralSecurityException {
        this.dataDir = dataDir;
        this.shippedSql = shippedSql;
        tempDir = Files.createTempDirectory("stub-tls");
        tempDir.toFile().deleteOnExit();
        if (keystore == null) {
            keystore = tempDir.resolve("stub.p12");
            password = "changeit".toCharArray();
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", keystore.toString(), "-storepass", new String(password));
            keystore.toFile().deleteOnExit();
        }
        KeyStore keys = KeyStore.getInstance(keystore.toFile(), password);
        Certificate certificate = null;
        for (String alias : java.util.Collections.list(keys.aliases())) {
            if (keys.isKeyEntry(alias)) {
                certificate = keys.getCertificate(alias);
                break;
            }
        }
        if (certificate == null) {
            throw new GeneralSecurityException("No key entry in " + keystore);
        }
        certificateFile = tempDir.resolve("stub.crt");
        certificateFile.toFile().deleteOnExit();
        Files.writeString(certificateFile, "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(certificate.getEncoded())
                + "\n-----END CERTIFICATE-----\n", StandardCharsets.US_ASCII);

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("stub", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        clientSocketFactory = clientContext.getSocketFactory();

        server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server with a new self-signed certificate; port 0 takes any free port. */
    public static StubServer start(int port, Path dataDir, Path shippedSql) throws IOException, GeneralSecurityException {
        return new StubServer(port, dataDir, shippedSql, null, null);
    }

    /** Starts the server with the first key entry of a keystore (PKCS12 or JKS). */
    public static StubServer start(int port, Path dataDir, Path shippedSql, Path keystore, char[] password)
            throws IOException, GeneralSecurityException {
        return new StubServer(port, dataDir, shippedSql, keystore, password);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "https://localhost:" + port() + "/";
    }

    /** A socket factory trusting only this server's certificate. */
    public SSLSocketFactory clientSocketFactory() {
        return clientSocketFactory;
    }

    /** The server's certificate as PEM (removed by stop()). */
    public Path certificateFile() {
        return certificateFile;
    }

    public void stop() {
        server.stop(0);
        try (Stream<Path> files = Files.walk(tempDir)) {
            for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.deleteIfExists(file);
            }
        } catch (IOException e) {
            System.err.println("Can't delete " + tempDir + ": " + e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher descr = DESCR.matcher(path);
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                send(exchange, 405, "Method not allowed\n".getBytes(StandardCharsets.UTF_8));
            } else if (descr.matches() && Files.isRegularFile(dataDir.resolve("descr").resolve(descr.group(1) + ".txt"))) {
                send(exchange, 200, Files.readAllBytes(dataDir.resolve("descr").resolve(descr.group(1) + ".txt")));
            } else if (path.equals("/db/version")) {
                send(exchange, 200, (Files.readString(dataDir.resolve("db/version")).trim() + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/db/reference.sql")) {
                ByteArrayOutputStream script = new ByteArrayOutputStream();
                byte[] shipped = Files.readAllBytes(shippedSql);
                script.write(shipped);
                if (shipped.length > 0 && shipped[shipped.length - 1] != '\n') {
                    script.write('\n');
                }
                script.write(Files.readAllBytes(dataDir.resolve("db/update.sql")));
                send(exchange, 200, script.toByteArray());
            } else {
                send(exchange, 404, "Not found\n".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", TEXT);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new java.util.ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (InputStream output = process.getInputStream()) {
            String text = new String(output.readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + text);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("keytool interrupted", e);
        }
    }

    /** Arguments: port, data dir, shipped sql [, keystore, password]. Runs until stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length != 3 && args.length != 5) {
            System.err.println("Usage: StubServer <port> <data dir> <shipped reference.sql> [<keystore> <password>]");
            System.exit(2);
        }
        StubServer stub = args.length == 5
                ? start(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), args[4].toCharArray())
                : start(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.baseUrl());
        System.out.println("certificate: " + stub.certificateFile());
    }
}
