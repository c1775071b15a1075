package com.garlarel.neptune.smsplatform.webService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garlarel.neptune.smsplatform.webService.ApiWebServiceImplServiceStub.*;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.apache.axis2.AxisFault;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiWebServiceImplServiceStubTest {

    private static Process standIn;
    private static ApiWebServiceImplServiceStub stub;

    @BeforeClass
    public static void start() throws Exception {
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
        final CompletableFuture<String> done = new CompletableFuture<>();

        Handler(Object clientData) {
            super(clientData);
        }

        public void receiveResultapiWebService(ApiWebServiceResponseE result) {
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
            return done.get(9, TimeUnit.SECONDS);
        }
    }

    @Test
    public void blockingAndNonBlockingCallsReachThePlatform() throws Exception {
        assertEquals("1", stub.apiWebService(send("hello world")).getApiWebServiceResponse().get_return());
        assertEquals("2", stub.apiWebService(send("good night")).getApiWebServiceResponse().get_return());
        assertEquals("hello world", stub.upStreamQuery(query("world")).getUpStreamQueryResponse().get_return());
        Handler sent = new Handler("data");
        stub.startapiWebService(send("see you"), sent);
        assertEquals("data:3", sent.answer());
        Handler found = new Handler("data");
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
        Handler sent = new Handler(null);
        stub.startapiWebService(send(null), sent);
        assertEquals("arg0 is empty", sent.answer());
        Handler found = new Handler(null);
        stub.startupStreamQuery(query(""), found);
        assertEquals("arg0 is empty", found.answer());
    }
}
