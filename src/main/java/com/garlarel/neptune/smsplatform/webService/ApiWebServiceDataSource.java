/*
 * Streams an ApiWebService bean as XML on demand, letting Axiom hold the bean as a data source and
 * write it only when the tree is serialized.
 */
package com.garlarel.neptune.smsplatform.webService;

class ApiWebServiceDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.ApiWebService service;

    ApiWebServiceDataSource(ApiWebServiceImplServiceStub.ApiWebService service,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.service = service;
        this.factory = factory;
    }

    /**
     * The element name is the qName given to the constructor, which the superclass keeps as
     * parentQName; writer errors propagate to the caller.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        service.serialize(this.parentQName,
                factory,
                xmlWriter);
    }
}
