package com.garlarel.neptune.smsplatform.webService;

import static com.garlarel.neptune.smsplatform.webService.ApiWebServiceImplServiceStubTest.*;

/** Sends each text to the platform at args[0], then asks for the messages that hold the first text. */
public class ApiWebServiceExample {

    public static void main(String[] args) throws Exception {
        ApiWebServiceImplServiceStub stub = new ApiWebServiceImplServiceStub(args[0]);
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + ": " + stub.apiWebService(send(args[i])).getApiWebServiceResponse().get_return());
        }
        Handler handler = new Handler("received");
        stub.startupStreamQuery(query(args[1]), handler);
        System.out.println(handler.answer());
        stub.cleanup();
    }
}
