/*
 * Streams an UpStreamQueryResponseE element as XML on demand, so Axiom writes it only when the
 * surrounding tree is serialized.
 */
package com.garlarel.neptune.smsplatform.webService;

class UpStreamQueryResponseEDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.UpStreamQueryResponseE element;

    UpStreamQueryResponseEDataSource(ApiWebServiceImplServiceStub.UpStreamQueryResponseE element,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.element = element;
        this.factory = factory;
    }

    /**
     * Names the output element with the fixed MY_QNAME, ignoring the qName passed in at
     * construction, and hands the stored factory to the element's own serialize.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        element.serialize(ApiWebServiceImplServiceStub.UpStreamQueryResponseE.MY_QNAME,
                factory,
                xmlWriter);
    }
}
