/*
 * A plain stand-in for the SMS platform's server, which can't be had here (see the README).
 * Start: java stubs/SmsPlatformStandIn.java PORT (0 takes a free port); it prints the port it got.
 */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class SmsPlatformStandIn {

    public static void main(String[] args) throws Exception {
        List<String> messages = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String ns = "http://webService.smsplatform.neptune.garlarel.com/", name = "upStreamQueryResponse", content;
            int status = 200;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
                Node arg0 = request.getElementsByTagName("arg0").item(0);
                String text = arg0 == null ? "" : arg0.getTextContent(), answer = "";
                if (text.isEmpty()) {
                    throw new IllegalArgumentException("arg0 is empty");
                }
                if (request.getElementsByTagNameNS(ns, "apiWebService").getLength() > 0) {
                    messages.add(text);
                    name = "apiWebServiceResponse";
                    answer = "" + messages.size();
                } else {
                    for (String message : messages) {
                        answer += message.contains(text) ? (answer.isEmpty() ? "" : "\n") + message : "";
                    }
                }
                content = "<r:" + name + " xmlns:r=\"" + ns + "\"><return>" + escape(answer) + "</return></r:" + name + ">";
            } catch (Exception e) {
                status = 500;
                content = "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + escape("" + e.getMessage()) + "</faultstring></s:Fault>";
            }
            byte[] body = ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + content
                    + "</s:Body></s:Envelope>").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
