/*
 * Streams an ApiWebServiceResponseE element as XML on demand, so Axiom writes it only when the
 * surrounding tree is serialized.
 */
package com.garlarel.neptune.smsplatform.webService;

class ApiWebServiceResponseEDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.ApiWebServiceResponseE element;

    ApiWebServiceResponseEDataSource(ApiWebServiceImplServiceStub.ApiWebServiceResponseE element,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.element = element;
        this.factory = factory;
    }

    /**
     * Uses the element's fixed MY_QNAME as the tag, not the qName passed to the constructor, so
     * callers cannot rename the element through that argument; the stored factory is passed along.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        element.serialize(ApiWebServiceImplServiceStub.ApiWebServiceResponseE.MY_QNAME,
                factory,
                xmlWriter);
    }
}
