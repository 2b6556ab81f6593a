/*
 * Forwards each stage of an OkHttp call's lifecycle (call, DNS, connect, TLS, request and response
 * headers and bodies) to static TimingReporter methods, tagging every event with the call's URL
 * string. get() supplies a Factory that builds one listener per call, so the url field belongs to
 * a single call and is not shared between calls. OkHttp reports callStart first for a call, and
 * that handler stores the URL that every later handler passes on. Each handler calls the
 * superclass method before reporting. The connectFailed, connectionAcquired and connectionReleased
 * handlers only call the superclass and report nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    // URL of the current call, set in callStart
    private String url;

    /**
     * Builds a new anonymous Factory on every invocation. Register it on an OkHttpClient.Builder
     * with eventListenerFactory so that OkHttp asks it for a listener for each call.
     */
    public static Factory get() {
        long numberfactory = System.currentTimeMillis();

        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long numberfirst = System.currentTimeMillis();
                // A fresh instance per call keeps url private to that call. A single shared
                // listener would have concurrent calls overwrite each other's URL.
                TimingEventListener listener = new TimingEventListener();
                long numbersecond = System.currentTimeMillis() - numberfirst;
                if(numbersecond>1706252763115L){
                    System.out.println(numbersecond+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long numberfactorysecond = System.currentTimeMillis() - numberfactory;
        if(numberfactorysecond>1706252763116L){
            System.out.println(numberfactorysecond+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Reports normal completion with the URL stored in callStart. For a given call OkHttp ends
     * with either this or callFailed, so the reporter sees exactly one of the two end events.
     */
    @Override
    public void callEnd(Call call) {
        long numberstart = System.currentTimeMillis();
        super.callEnd(call);
        TimingReporter.onCallEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached instead of callEnd when the call fails. The IOException is not forwarded, so the
     * reporter learns only which URL failed and not why.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long numberstart = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TimingReporter.onCallFailed(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This handler must run before any other handler for the call. Until it does, url is null and
     * any report would carry null.
     */
    @Override
    public void callStart(Call call) {
        long numberstart = System.currentTimeMillis();
        super.callStart(call);
        url = call.request().url().toString();
        TimingReporter.onCallStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the URL is reported. The address, proxy and negotiated protocol are dropped, so the
     * reporter cannot tell which route or HTTP version was used.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long numberstart = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimingReporter.onConnectEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is reported for a failed connect. OkHttp may then try another route, which fires
     * connectStart again, so the reporter can see several onConnectStart calls for one call with
     * no failure between them.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long numberstart = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fired for each connection attempt. A call served by a pooled connection skips connectStart
     * and connectEnd and goes straight to connectionAcquired, so connect timings are absent for
     * such calls.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long numberstart = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TimingReporter.onConnectStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not reported, so the reporter cannot separate reused connections from new ones except by the
     * missing connect events.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long numberstart = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long numberstart = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The domain name and resolved addresses are discarded and only the call's URL is sent. DNS
     * events do not fire when a pooled connection is reused.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long numberstart = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimingReporter.onDnsEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long numberstart = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimingReporter.onDnsStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The byteCount of the uploaded body is not passed on, so the reporter gets timing but no
     * size.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long numberstart = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimingReporter.onRequestBodyEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fired only when the request has a body. For requests without a body the reporter receives no
     * request-body events.
     */
    @Override
    public void requestBodyStart(Call call) {
        long numberstart = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimingReporter.onRequestBodyStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Request argument is ignored. The reported URL stays the one captured in callStart.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long numberstart = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimingReporter.onRequestHeadersEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long numberstart = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimingReporter.onRequestHeadersStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The byteCount read from the response body is not forwarded. This event depends on the caller
     * consuming the body.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long numberstart = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimingReporter.onResponseBodyEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like its end counterpart, reported only with the URL captured at call start.
     */
    @Override
    public void responseBodyStart(Call call) {
        long numberstart = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimingReporter.onResponseBodyStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Response is dropped, so status codes and headers never reach the reporter. Only the
     * moment headers finished arriving is signalled.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long numberstart = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimingReporter.onResponseHeadersEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long numberstart = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimingReporter.onResponseHeadersStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Handshake, with its TLS version and peer certificates, is not forwarded.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long numberstart = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimingReporter.onSecureConnectEnd(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fired only for HTTPS connections that are newly established. Plain HTTP calls and calls on
     * reused connections produce no secure-connect events.
     */
    @Override
    public void secureConnectStart(Call call) {
        long numberstart = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimingReporter.onSecureConnectStart(url);
        long numberend = System.currentTimeMillis() - numberstart;
        if(numberend>1706252763116L){
            System.out.println(numberend+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
