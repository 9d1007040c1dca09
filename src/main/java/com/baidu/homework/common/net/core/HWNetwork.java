/*
 * performRequest runs a loop in which open builds one connection and sends it. The status and
 * headers are then copied into both a Volley NetworkResponse and an Apache HttpResponse, and the
 * body stream goes to the request. A socket timeout asks the request's retry policy for another
 * round at its current timeout. Any other I/O failure ends as a VolleyError, and a status outside
 * 2xx is thrown as a ServerError that keeps the response. The tips flag is static, so one setting
 * applies to every HWRequest that reads it.
 */
package com.baidu.homework.common.net.core;

import com.android.volley.HttpStack;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import org.apache.http.HttpStatus;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import storage.Storage;

/**
 * Sends a request over HttpURLConnection with the proxy and TLS settings the provider gives,
 * retrying timeouts as the request's retry policy allows. The body is read through the request's
 * preHandleResponse, so a streamed request reads it in parts as it arrives.
 */
public class HWNetwork implements HttpStack {

    public interface StorageProvider {
        Storage get();
    }

    /**
     * Volatile, so a value set on one thread is seen by the request threads that build params.
     */
    private static volatile boolean sEnableTips;

    private final StorageProvider mProvider;

    public HWNetwork(StorageProvider provider) {
        mProvider = provider;
    }

    public static boolean isEnableTips() {
        return sEnableTips;
    }

    public static void setEnableTips(boolean enableTips) {
        sEnableTips = enableTips;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Fetched once per call, so every retry of one request uses the same proxy and socket
        // factory; with a null provider, open uses plain openConnection and the default factory.
        Storage storage = mProvider != null ? mProvider.get() : null;
        RetryPolicy retryPolicy = request.getRetryPolicy();
        // Ends only by return or exception: under Volley's RetryPolicy contract, retry throws once
        // no attempt is left, and otherwise raises the timeout the next open reads.
        while (true) {
            HttpURLConnection connection = null;
            try {
                // open has already written any POST or PUT body; getResponseCode connects if
                // needed and waits for the status.
                connection = open(request, storage, retryPolicy.getCurrentTimeout());
                int status = connection.getResponseCode();
                Map<String, String> headers = new HashMap<>();
                BasicHttpResponse httpResponse = new BasicHttpResponse(new BasicStatusLine(
                        new ProtocolVersion("HTTP", 1, 1), status, connection.getResponseMessage()));
                // HttpURLConnection lists the status line under a null key, which is skipped; for
                // a repeated header only the value at index 0 is kept.
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                        httpResponse.addHeader(header.getKey(), header.getValue().get(0));
                    }
                }
                // From 400 up the body comes from the error stream, which can be null; then data
                // stays empty, e.g. a 404 with no body gives zero bytes.
                InputStream in = status >= HttpStatus.SC_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
                byte[] data = new byte[0];
                if (in != null) {
                    BasicHttpEntity entity = new BasicHttpEntity();
                    entity.setContent(in);
                    // getContentLength returns -1 when the server sends no length.
                    entity.setContentLength(connection.getContentLength());
                    httpResponse.setEntity(entity);
                    // The request reads the stream itself and returns the bytes stored in
                    // NetworkResponse.
                    data = request.preHandleResponse(httpResponse);
                }
                NetworkResponse response = new NetworkResponse(status, data, headers);
                // Redirects and other non-2xx codes fail too. A 404 becomes a ServerError whose
                // response HWRequest.toNetError maps to CLIENT_SERVER_EXCEPTION "HTTP 404".
                // ServerError is no IOException, so neither catch takes it.
                if (status < 200 || status > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                // Only timeouts are retried; the next pass opens a fresh connection.
                retryPolicy.retry(new VolleyError(e));
            } catch (IOException e) {
                // Refused connections, unknown hosts and other I/O errors end the request at once.
                throw new VolleyError(e);
            } finally {
                // Runs on every exit, including before each retry, so no attempt outlives its
                // pass.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * For POST and PUT this also writes the body, so the request is already sent when it returns.
     */
    private static HttpURLConnection open(Request<?> request, Storage storage, int timeoutMs) throws IOException {
        URL url = new URL(request.getUrl());
        // A proxy from storage is used only when storage and its proxy are both non-null.
        HttpURLConnection connection = (HttpURLConnection) (storage != null && storage.proxy != null
                ? url.openConnection(storage.proxy) : url.openConnection());
        // Only HTTPS connections take the custom socket factory.
        if (connection instanceof HttpsURLConnection && storage != null && storage.socketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(storage.socketFactory);
        }
        // One value bounds both connecting and each read, e.g. 2500 ms from the policy gives 2500
        // ms for each.
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Headers must be set before the output stream opens below, or they would not go out; for
        // HWRequest they include the static headers, extra headers and cookie.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        switch (request.getMethod()) {
            case Request.Method.POST:
            case Request.Method.PUT:
                connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "PUT");
                byte[] body = request.getBody();
                // A null body sends neither a body nor a Content-Type; Volley's default getBody
                // returns null for empty params.
                if (body != null) {
                    connection.setDoOutput(true);
                    // Taken from the request, e.g. multipart with its boundary for uploads.
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                break;
            case Request.Method.DELETE:
                connection.setRequestMethod("DELETE");
                break;
            // Any other method code, e.g. HEAD, is sent as GET.
            default:
                connection.setRequestMethod("GET");
        }
        return connection;
    }
}
