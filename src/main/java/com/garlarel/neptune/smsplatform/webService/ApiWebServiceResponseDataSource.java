/*
 * Streams an ApiWebServiceResponse bean as XML on demand, so it is written only when Axiom
 * serializes the tree holding it.
 */
package com.garlarel.neptune.smsplatform.webService;

class ApiWebServiceResponseDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.ApiWebServiceResponse response;

    ApiWebServiceResponseDataSource(ApiWebServiceImplServiceStub.ApiWebServiceResponse response,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.response = response;
        this.factory = factory;
    }

    /**
     * Writes the bean under the qName given to the constructor, which the superclass keeps as
     * parentQName, using the stored factory; writer errors propagate to the caller.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        response.serialize(this.parentQName,
                factory,
                xmlWriter);
    }
}
