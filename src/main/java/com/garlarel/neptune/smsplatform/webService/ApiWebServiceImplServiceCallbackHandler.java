package com.garlarel.neptune.smsplatform.webService;

/**
 *  ApiWebServiceImplServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class ApiWebServiceImplServiceCallbackHandler{



    /**
     * Left unset by the subclass and possibly null; subclasses may read it directly. The receive
     * methods are empty by default, so a response or fault is dropped unless the subclass
     * overrides its pair.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * Web service call is finished and appropriate method of this CallBack is called.
     * @param clientData Object mechanism by which the user can pass in user data
     * that will be avilable at the time this callback is called.
     */
    public ApiWebServiceImplServiceCallbackHandler(Object clientData){
        // The reference is kept as given, and null is accepted, giving the same state as the
        // no-argument constructor.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public ApiWebServiceImplServiceCallbackHandler(){
        // A handler built this way always reports null from getClientData, so code reading it must
        // check first.
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        // Returns the stored reference itself, so changes made to that object are visible to its
        // passer.
        return clientData;
     }

        
       /**
        * call back method for upStreamQuery method
        * override this method for handling normal response from upStreamQuery operation
        */
       public void receiveResultupStreamQuery(
                com.garlarel.neptune.smsplatform.webService.ApiWebServiceImplServiceStub.UpStreamQueryResponseE result
                    ) {
       }

        /**
         * Error handler
         * override this method for handling fault from upStreamQuery operation
         */
        public void receiveErrorupStreamQuery(java.lang.Exception e) {
        }
                
       /**
        * call back method for apiWebService method
        * override this method for handling normal response from apiWebService operation
        */
       public void receiveResultapiWebService(
                com.garlarel.neptune.smsplatform.webService.ApiWebServiceImplServiceStub.ApiWebServiceResponseE result
                    ) {
       }

        /**
         * Error handler
         * override this method for handling fault from apiWebService operation
         */
        public void receiveErrorapiWebService(java.lang.Exception e) {
        }
                


}
