/*
 * Streams an UpStreamQueryE element as XML on demand, so it is written only when Axiom serializes
 * the enclosing tree.
 */
package com.garlarel.neptune.smsplatform.webService;

class UpStreamQueryEDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.UpStreamQueryE element;

    UpStreamQueryEDataSource(ApiWebServiceImplServiceStub.UpStreamQueryE element,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.element = element;
        this.factory = factory;
    }

    /**
     * The tag comes from the fixed MY_QNAME rather than the constructor's qName, which only
     * reaches the superclass; the stored factory is passed along.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        element.serialize(ApiWebServiceImplServiceStub.UpStreamQueryE.MY_QNAME,
                factory,
                xmlWriter);
    }
}
