/*
 * Streams an UpStreamQueryResponse bean as XML on demand, so it is written only when Axiom
 * serializes the tree that holds it.
 */
package com.garlarel.neptune.smsplatform.webService;

class UpStreamQueryResponseDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.UpStreamQueryResponse response;

    UpStreamQueryResponseDataSource(ApiWebServiceImplServiceStub.UpStreamQueryResponse response,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.response = response;
        this.factory = factory;
    }

    /**
     * Writes the bean under the constructor's qName, which the superclass stores as parentQName,
     * with the stored factory; any XMLStreamException reaches the caller.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        response.serialize(this.parentQName,
                factory,
                xmlWriter);
    }
}
