/*
 * A SOAP client over Axis2 for two operations, apiWebService and upStreamQuery, each offered as a
 * blocking call and as a start call that reports to an ApiWebServiceImplServiceCallbackHandler. A
 * request is an E wrapper (ApiWebServiceE or UpStreamQueryE) holding a Request bean whose arg0
 * becomes the element's one child. getOMElement turns the wrapper into an Axiom element named
 * MY_QNAME, and the ServiceClient set up in the constructor sends it. The reply's body element is
 * read with a pull parser by the matching response E Factory. That Factory hands the same reader
 * to the inner bean's Factory, whose parseText takes the text of the return child. Every call goes
 * through the one ServiceClient, so the options set in the constructor hold for all of them.
 */
package com.garlarel.neptune.smsplatform.webService;

import java.rmi.RemoteException;
import javax.xml.namespace.QName;
import javax.xml.stream.*;
import org.apache.axiom.om.*;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.async.AxisCallback;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;
import org.apache.axis2.util.Utils;

/**
 *  ApiWebServiceImplServiceStub java implementation
 */
public class ApiWebServiceImplServiceStub extends org.apache.axis2.client.Stub {

    /**
     * Namespace of the four wrapper elements named by the MY_QNAME constants; the arg0 and return
     * children are written outside it.
     */
    private static final String NAMESPACE = "http://webService.smsplatform.neptune.garlarel.com/";
    /**
     * One Axiom factory shared by every outgoing request and by getPullParser.
     */
    private static final OMFactory FACTORY = OMAbstractFactory.getOMFactory();

    /** Constructor taking the target endpoint */
    public ApiWebServiceImplServiceStub(String targetEndpoint) throws AxisFault {
        // _serviceClient is the field inherited from Stub; both blocking and non-blocking calls go
        // through this one instance.
        _serviceClient = new ServiceClient();
        _serviceClient.getOptions().setTo(new EndpointReference(targetEndpoint));
        // Asks Axis2 to clean up the transport after each call itself rather than leaving that to
        // the caller.
        _serviceClient.getOptions().setCallTransportCleanup(true);
    }

    /** Sends a message to the platform and returns its answer */
    public ApiWebServiceResponseE apiWebService(ApiWebServiceE apiWebService) throws RemoteException {
        try {
            // sendReceive blocks until the reply arrives and returns the first element of its SOAP
            // body, e.g. <apiWebServiceResponse><return>1</return></apiWebServiceResponse>, which
            // the Factory reads into get_return() "1"; a SOAP fault is thrown by sendReceive as an
            // AxisFault instead, as the fault test checks.
            return ApiWebServiceResponseE.Factory.parse(_serviceClient.sendReceive(
                    apiWebService.getOMElement(ApiWebServiceE.MY_QNAME, FACTORY)).getXMLStreamReaderWithoutCaching());
        } catch (XMLStreamException e) {
            // Only a reply that can't be parsed lands here; wrapping it as an AxisFault keeps the
            // declared RemoteException as the single failure type.
            throw AxisFault.makeFault(e);
        }
    }

    /** Queries the platform for the upstream messages received */
    public UpStreamQueryResponseE upStreamQuery(UpStreamQueryE upStreamQuery) throws RemoteException {
        try {
            // Same blocking path as apiWebService, with the upStreamQuery element out and an
            // UpStreamQueryResponseE read back.
            return UpStreamQueryResponseE.Factory.parse(_serviceClient.sendReceive(
                    upStreamQuery.getOMElement(UpStreamQueryE.MY_QNAME, FACTORY)).getXMLStreamReaderWithoutCaching());
        } catch (XMLStreamException e) {
            throw AxisFault.makeFault(e);
        }
    }

    /**
     * Returns without waiting for the reply, which is why callers such as the test wait on a
     * future. A parsed reply reaches receiveResultapiWebService through the anonymous Callback. A
     * fault, a transport error or a reply that can't be parsed reaches receiveErrorapiWebService.
     */
    public void startapiWebService(ApiWebServiceE apiWebService,
            final ApiWebServiceImplServiceCallbackHandler callback) throws RemoteException {
        _serviceClient.sendReceiveNonBlocking(apiWebService.getOMElement(ApiWebServiceE.MY_QNAME, FACTORY), new Callback() {
            void onResult(XMLStreamReader reader) throws XMLStreamException {
                callback.receiveResultapiWebService(ApiWebServiceResponseE.Factory.parse(reader));
            }

            public void onError(Exception error) {
                callback.receiveErrorapiWebService(error);
            }
        });
    }

    /**
     * Non-blocking form of upStreamQuery, routed like startapiWebService but to the handler's
     * upStreamQuery methods.
     */
    public void startupStreamQuery(UpStreamQueryE upStreamQuery,
            final ApiWebServiceImplServiceCallbackHandler callback) throws RemoteException {
        _serviceClient.sendReceiveNonBlocking(upStreamQuery.getOMElement(UpStreamQueryE.MY_QNAME, FACTORY), new Callback() {
            void onResult(XMLStreamReader reader) throws XMLStreamException {
                callback.receiveResultupStreamQuery(UpStreamQueryResponseE.Factory.parse(reader));
            }

            public void onError(Exception error) {
                callback.receiveErrorupStreamQuery(error);
            }
        });
    }

    /** Hands the answer of a non-blocking call, or its fault or failure, to onResult or onError */
    private abstract static class Callback implements AxisCallback {

        /**
         * Implementations turn the reader into a typed response and pass it on; an
         * XMLStreamException they throw is caught in onMessage and sent to onError, so the handler
         * still hears of the failure.
         */
        abstract void onResult(XMLStreamReader reader) throws XMLStreamException;

        /**
         * Axis2 calls this for a normal reply; the body's first element is the response wrapper,
         * e.g. upStreamQueryResponse.
         */
        public void onMessage(MessageContext resultContext) {
            try {
                onResult(resultContext.getEnvelope().getBody().getFirstElement().getXMLStreamReaderWithoutCaching());
            } catch (XMLStreamException e) {
                onError(e);
            }
        }

        public void onFault(MessageContext faultContext) {
            // A SOAP fault arrives here rather than in onMessage; the AxisFault built from it
            // carries the faultstring as its message, which the tests see as arg0 is empty.
            onError(Utils.getInboundFaultFromMessageContext(faultContext));
        }

        /**
         * Nothing to release, since every outcome is already reported from onMessage, onFault or
         * onError.
         */
        public void onComplete() {
        }
    }

    /** Reads the element at the reader and returns the text of its child, or null when it has none */
    private static String parseText(XMLStreamReader reader) throws XMLStreamException {
        // Skips events before the first start tag, such as the start of the document, so the
        // reader stands on the wrapper itself; a reader already on a start tag is not moved, which
        // lets an E Factory and its inner Factory share one reader.
        while (!reader.isStartElement()) {
            reader.next();
        }
        // For <r:x><return>1</return></r:x> nextTag finds START_ELEMENT and getElementText gives
        // "1"; for an empty <r:x/> it finds the wrapper's END_ELEMENT and the result is null. The
        // child's name is never checked. Text directly inside the wrapper, or markup inside the
        // child, raises an XMLStreamException.
        return reader.nextTag() == XMLStreamConstants.START_ELEMENT ? reader.getElementText() : null;
    }

    /**
     * Base of every bean; subclasses supply the three-argument serialize and getOMElement.
     */
    abstract static class Bean implements ADBBean {

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter, boolean serializeType)
                throws XMLStreamException {
            // serializeType is ignored, so the same markup is written either way.
            serialize(parentQName, factory, xmlWriter);
        }

        public abstract OMElement getOMElement(QName parentQName, OMFactory factory);

        public XMLStreamReader getPullParser(QName qName) {
            // Builds the element under the given name with the shared FACTORY and reads it back as
            // a stream.
            return getOMElement(qName, FACTORY).getXMLStreamReader();
        }

        /** Writes the element qName holding one unqualified child, which is left out when its value is null */
        protected static void serialize(QName qName, String child, String value, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
            // A new prefix is taken and declared on this very element, so the element never relies
            // on a prefix bound by its parent.
            String prefix = BeanUtil.getUniquePrefix();
            xmlWriter.writeStartElement(prefix, qName.getLocalPart(), qName.getNamespaceURI());
            xmlWriter.writeNamespace(prefix, qName.getNamespaceURI());
            // An omitted child is what parseText later reads back as null; send(null) in the tests
            // reaches the server this way, with no arg0 at all.
            if (value != null) {
                xmlWriter.writeStartElement(child);
                // writeCharacters escapes markup, so a value such as a < b & c survives the round
                // trip checked in the tests.
                xmlWriter.writeCharacters(value);
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }
    }

    /** An element of the service, holding its type; its data source writes it under MY_QNAME */
    abstract static class Element extends Bean {

        /**
         * The wrapped bean must be set before the element is written, since serialize calls
         * straight into it.
         */
        abstract Bean type();

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
            // The bean is written under the wrapper's own name, so wrapper and bean share a single
            // XML element rather than nesting two; reading mirrors this, with both Factories
            // parsing the same element.
            type().serialize(parentQName, factory, xmlWriter);
        }
    }

    abstract static class Request extends Bean {

        protected String localArg0;

        public String getArg0() { return localArg0; }

        public void setArg0(String param) { this.localArg0 = param; }

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
            serialize(parentQName, "arg0", localArg0, xmlWriter);
        }
    }

    abstract static class Response extends Bean {

        protected String local_return;

        public String get_return() { return local_return; }

        public void set_return(String param) { this.local_return = param; }

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter) throws XMLStreamException {
            serialize(parentQName, "return", local_return, xmlWriter);
        }
    }

    public static class ApiWebService extends Request {

        /**
         * Unlike the E wrappers, a bare bean keeps whatever name the caller passes.
         */
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return factory.createOMElement(new ApiWebServiceDataSource(this, this, parentQName, factory), parentQName);
        }

        public static class Factory {

            /**
             * Whatever the first child of the element is called, its text becomes arg0.
             */
            public static ApiWebService parse(XMLStreamReader reader) throws XMLStreamException {
                ApiWebService object = new ApiWebService();
                object.setArg0(parseText(reader));
                return object;
            }
        }
    }

    public static class ApiWebServiceResponse extends Response {

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return factory.createOMElement(new ApiWebServiceResponseDataSource(this, this, parentQName, factory), parentQName);
        }

        public static class Factory {

            /**
             * As in the request beans, the first child's text becomes return, unconverted, so a
             * numeric answer stays a String.
             */
            public static ApiWebServiceResponse parse(XMLStreamReader reader) throws XMLStreamException {
                ApiWebServiceResponse object = new ApiWebServiceResponse();
                object.set_return(parseText(reader));
                return object;
            }
        }
    }

    public static class UpStreamQuery extends Request {

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return factory.createOMElement(new UpStreamQueryDataSource(this, this, parentQName, factory), parentQName);
        }

        public static class Factory {

            public static UpStreamQuery parse(XMLStreamReader reader) throws XMLStreamException {
                UpStreamQuery object = new UpStreamQuery();
                object.setArg0(parseText(reader));
                return object;
            }
        }
    }

    public static class UpStreamQueryResponse extends Response {

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return factory.createOMElement(new UpStreamQueryResponseDataSource(this, this, parentQName, factory), parentQName);
        }

        public static class Factory {

            public static UpStreamQueryResponse parse(XMLStreamReader reader) throws XMLStreamException {
                UpStreamQueryResponse object = new UpStreamQueryResponse();
                object.set_return(parseText(reader));
                return object;
            }
        }
    }

    public static class ApiWebServiceE extends Element {

        public static final QName MY_QNAME = new QName(NAMESPACE, "apiWebService");

        protected ApiWebService localApiWebService;

        public ApiWebService getApiWebService() { return localApiWebService; }

        public void setApiWebService(ApiWebService param) { this.localApiWebService = param; }

        /**
         * parentQName is ignored and the element is always named apiWebService, as the round-trip
         * test shows by passing another name.
         */
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return factory.createOMElement(new ApiWebServiceEDataSource(this, this, MY_QNAME, factory), MY_QNAME);
        }

        Bean type() { return localApiWebService; }

        public static class Factory {

            public static ApiWebServiceE parse(XMLStreamReader reader) throws XMLStreamException {
                ApiWebServiceE object = new ApiWebServiceE();
                // The inner parse reads the same element as this wrapper, so a reader on
                // apiWebService yields the arg0 text directly.
                object.setApiWebService(ApiWebService.Factory.parse(reader));
                return object;
            }
        }
    }

    public static class ApiWebServiceResponseE extends Element {

        public static final QName MY_QNAME = new QName(NAMESPACE, "apiWebServiceResponse");

        protected ApiWebServiceResponse localApiWebServiceResponse;

        public ApiWebServiceResponse getApiWebServiceResponse() { return localApiWebServiceResponse; }

        public void setApiWebServiceResponse(ApiWebServiceResponse param) { this.localApiWebServiceResponse = param; }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            // Axis2 reads the reply through the Factory below rather than through this method;
            // this one only matters when the reply is written out again.
            return factory.createOMElement(new ApiWebServiceResponseEDataSource(this, this, MY_QNAME, factory), MY_QNAME);
        }

        Bean type() { return localApiWebServiceResponse; }

        public static class Factory {

            public static ApiWebServiceResponseE parse(XMLStreamReader reader) throws XMLStreamException {
                ApiWebServiceResponseE object = new ApiWebServiceResponseE();
                object.setApiWebServiceResponse(ApiWebServiceResponse.Factory.parse(reader));
                return object;
            }
        }
    }

    public static class UpStreamQueryE extends Element {

        public static final QName MY_QNAME = new QName(NAMESPACE, "upStreamQuery");

        protected UpStreamQuery localUpStreamQuery;

        public UpStreamQuery getUpStreamQuery() { return localUpStreamQuery; }

        public void setUpStreamQuery(UpStreamQuery param) { this.localUpStreamQuery = param; }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            // Always named upStreamQuery, whatever parentQName is.
            return factory.createOMElement(new UpStreamQueryEDataSource(this, this, MY_QNAME, factory), MY_QNAME);
        }

        Bean type() { return localUpStreamQuery; }

        public static class Factory {

            public static UpStreamQueryE parse(XMLStreamReader reader) throws XMLStreamException {
                UpStreamQueryE object = new UpStreamQueryE();
                object.setUpStreamQuery(UpStreamQuery.Factory.parse(reader));
                return object;
            }
        }
    }

    public static class UpStreamQueryResponseE extends Element {

        public static final QName MY_QNAME = new QName(NAMESPACE, "upStreamQueryResponse");

        protected UpStreamQueryResponse localUpStreamQueryResponse;

        public UpStreamQueryResponse getUpStreamQueryResponse() { return localUpStreamQueryResponse; }

        public void setUpStreamQueryResponse(UpStreamQueryResponse param) { this.localUpStreamQueryResponse = param; }

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return factory.createOMElement(new UpStreamQueryResponseEDataSource(this, this, MY_QNAME, factory), MY_QNAME);
        }

        Bean type() { return localUpStreamQueryResponse; }

        public static class Factory {

            public static UpStreamQueryResponseE parse(XMLStreamReader reader) throws XMLStreamException {
                UpStreamQueryResponseE object = new UpStreamQueryResponseE();
                // The reader stands on the body's first element when this is called from
                // upStreamQuery or the Callback.
                object.setUpStreamQueryResponse(UpStreamQueryResponse.Factory.parse(reader));
                return object;
            }
        }
    }
}
