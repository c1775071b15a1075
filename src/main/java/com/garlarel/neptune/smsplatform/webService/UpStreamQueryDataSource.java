/*
 * Streams an UpStreamQuery bean as XML on demand, letting Axiom write it only when the tree
 * containing it is serialized.
 */
package com.garlarel.neptune.smsplatform.webService;

class UpStreamQueryDataSource extends org.apache.axis2.databinding.ADBDataSource {

    /**
     * Store the OMFactory passed
     */
    private final org.apache.axiom.om.OMFactory factory;
    private final ApiWebServiceImplServiceStub.UpStreamQuery query;

    UpStreamQueryDataSource(ApiWebServiceImplServiceStub.UpStreamQuery query,
            org.apache.axis2.databinding.ADBBean adbBean,
            javax.xml.namespace.QName qName,
            org.apache.axiom.om.OMFactory factory) {
        super(adbBean, qName);
        this.query = query;
        this.factory = factory;
    }

    /**
     * Delegates to the bean under the constructor's qName, which the superclass keeps as
     * parentQName, with the stored factory; writer errors reach the caller.
     */
    @Override
    public void serialize(org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        query.serialize(this.parentQName,
                factory,
                xmlWriter);
    }
}
