package com.garlarel.neptune.smsplatform.webService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlarel.neptune.smsplatform.webService.ApiWebServiceImplServiceStub.*;
import javax.xml.namespace.QName;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.AXIOMUtil;
import org.junit.Test;

public class MessageClassesTest {

    @Test
    public void messagesAreWrittenThroughTheirDataSourcesAndReadBack() throws Exception {
        UpStreamQueryResponseE element = new UpStreamQueryResponseE();
        element.setUpStreamQueryResponse(new UpStreamQueryResponse());
        element.getUpStreamQueryResponse().set_return("a < b & c");
        OMElement written = AXIOMUtil.stringToOM(
                element.getOMElement(new QName("other"), OMAbstractFactory.getOMFactory()).toString());
        assertEquals(UpStreamQueryResponseE.MY_QNAME, written.getQName());
        assertEquals("a < b & c", UpStreamQueryResponseE.Factory.parse(written.getXMLStreamReader())
                .getUpStreamQueryResponse().get_return());

        QName name = new QName("urn:test", "query");
        written = AXIOMUtil.stringToOM(new ApiWebService().getOMElement(name, OMAbstractFactory.getOMFactory()).toString());
        assertEquals(name, written.getQName());
        assertNull(written.getFirstElement());
        assertNull(ApiWebService.Factory.parse(written.getXMLStreamReader()).getArg0());
    }
}
