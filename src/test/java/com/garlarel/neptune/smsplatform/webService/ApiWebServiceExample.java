package com.garlarel.neptune.smsplatform.webService;

/** Sends each text to the platform at args[0], then asks for the messages that hold the first text. */
public class ApiWebServiceExample {

    public static void main(String[] args) throws Exception {
        ApiWebServiceImplServiceStub stub = new ApiWebServiceImplServiceStub(args[0]);
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + ": " + stub.apiWebService(ApiWebServiceImplServiceStubTest.send(args[i]))
                    .getApiWebServiceResponse().get_return());
        }
        ApiWebServiceImplServiceStubTest.Handler handler = new ApiWebServiceImplServiceStubTest.Handler("received");
        stub.startupStreamQuery(ApiWebServiceImplServiceStubTest.query(args[1]), handler);
        System.out.println(handler.answer());
        stub.cleanup();
    }
}
