/*
 * Runs the client against a local HTTP server, started once from stubs/SmsPlatformStandIn.java in
 * a child JVM and shared by all tests, so the messages it stores carry over between them. The
 * tests cover blocking and non-blocking calls, faults for an empty arg0, and how the beans write
 * and read their XML. The fault test stores nothing, because the server rejects an empty arg0
 * before storing it.
 */
package com.garlarel.neptune.smsplatform.webService;

import static org.junit.Assert.*;

import com.garlarel.neptune.smsplatform.webService.ApiWebServiceImplServiceStub.*;
import java.io.*;
import java.util.concurrent.*;
import javax.xml.namespace.QName;
import org.apache.axiom.om.*;
import org.apache.axiom.om.util.AXIOMUtil;
import org.apache.axis2.AxisFault;
import org.junit.*;

public class ApiWebServiceImplServiceStubTest {

    private static Process standIn;
    private static ApiWebServiceImplServiceStub stub;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the server pick a free port and print it on its first line, which readLine
        // waits for; the relative path depends on the tests' working directory.
        standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SmsPlatformStandIn.java", "0").start();
        stub = new ApiWebServiceImplServiceStub("http://localhost:"
                + new BufferedReader(new InputStreamReader(standIn.getInputStream())).readLine() + "/");
    }

    @AfterClass
    public static void stop() {
        standIn.destroy();
    }

    static ApiWebServiceE send(String text) {
        ApiWebServiceE element = new ApiWebServiceE();
        element.setApiWebService(new ApiWebService());
        element.getApiWebService().setArg0(text);
        return element;
    }

    static UpStreamQueryE query(String text) {
        UpStreamQueryE element = new UpStreamQueryE();
        element.setUpStreamQuery(new UpStreamQuery());
        element.getUpStreamQuery().setArg0(text);
        return element;
    }

    static class Handler extends ApiWebServiceImplServiceCallbackHandler {
        /**
         * Completed by the first outcome; later completions are ignored.
         */
        final CompletableFuture<String> done = new CompletableFuture<>();

        Handler(Object clientData) {
            super(clientData);
        }

        public void receiveResultapiWebService(ApiWebServiceResponseE result) {
            // A result reads as clientData:return, e.g. data:2, while errors give only the fault
            // message.
            done.complete(clientData + ":" + result.getApiWebServiceResponse().get_return());
        }

        public void receiveResultupStreamQuery(UpStreamQueryResponseE result) {
            done.complete(clientData + ":" + result.getUpStreamQueryResponse().get_return());
        }

        public void receiveErrorapiWebService(Exception e) {
            done.complete(e.getMessage());
        }

        public void receiveErrorupStreamQuery(Exception e) {
            done.complete(e.getMessage());
        }

        String answer() throws Exception {
            // A lost callback ends in TimeoutException after nine seconds rather than hanging the
            // test.
            return done.get(9, TimeUnit.SECONDS);
        }
    }

    @Test
    public void blockingAndNonBlockingCallsReachThePlatform() throws Exception {
        // The server answers with its count of stored messages, so this send gives 1 and good
        // night later gives 2; the query world matches only hello world, and night only good
        // night.
        assertEquals("1", stub.apiWebService(send("hello world")).getApiWebServiceResponse().get_return());
        assertEquals("hello world", stub.upStreamQuery(query("world")).getUpStreamQueryResponse().get_return());
        Handler sent = new Handler("data"), found = new Handler("data");
        stub.startapiWebService(send("good night"), sent);
        assertEquals("data:2", sent.answer());
        stub.startupStreamQuery(query("night"), found);
        assertEquals("data:good night", found.answer());
    }

    @Test
    public void anEmptyArg0IsAFault() throws Exception {
        try {
            stub.apiWebService(send(""));
            fail();
        } catch (AxisFault fault) {
            assertEquals("arg0 is empty", fault.getMessage());
        }
        Handler sent = new Handler(null), found = new Handler(null);
        // A null text leaves arg0 out and "" sends it empty, and the server faults on both.
        stub.startapiWebService(send(null), sent);
        stub.startupStreamQuery(query(""), found);
        assertEquals("arg0 is empty", sent.answer());
        assertEquals("arg0 is empty", found.answer());
    }

    @Test
    public void messagesAreWrittenThroughTheirDataSourcesAndReadBack() throws Exception {
        QName name = new QName("urn:test", "query");
        // The wrapper ignores the name query and is written as apiWebService, with the < and &
        // escaped and then restored on parsing.
        OMElement written = AXIOMUtil.stringToOM(send("a < b & c").getOMElement(name, OMAbstractFactory.getOMFactory()).toString());
        assertEquals(ApiWebServiceE.MY_QNAME, written.getQName());
        assertEquals("a < b & c", ApiWebServiceE.Factory.parse(written.getXMLStreamReader()).getApiWebService().getArg0());

        written = AXIOMUtil.stringToOM(new UpStreamQueryResponse().getOMElement(name, OMAbstractFactory.getOMFactory()).toString());
        assertEquals(name, written.getQName());
        assertNull(written.getFirstElement());
        assertNull(UpStreamQueryResponse.Factory.parse(written.getXMLStreamReader()).get_return());
    }
}
