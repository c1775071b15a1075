/*
 * Streams an ApiWebServiceE element as XML on demand, so Axiom writes it only when the enclosing
 * tree is serialized.
 */
package com.garlarel.neptune.smsplatform.webService;

class ApiWebServiceEDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.ApiWebServiceE element;

    ApiWebServiceEDataSource(ApiWebServiceImplServiceStub.ApiWebServiceE element,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.element = element;
        this.factory = factory;
    }

    /**
     * The element is always named by the fixed MY_QNAME, so the qName passed to the constructor
     * does not change the tag written; the stored factory is passed along unchanged.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        element.serialize(ApiWebServiceImplServiceStub.ApiWebServiceE.MY_QNAME,
                factory,
                xmlWriter);
    }
}
