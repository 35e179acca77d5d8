/*
 * Runs simple HTTP GET and POST requests on a shared thread pool. Each request reads a 200
 * response body as UTF-8 text and turns it into an object of the requested class with JsonUtil.
 * The outcome goes to a ResultDispatcher, so the callback runs on the main thread.
 * createConnection builds every connection: it sets headers and 30-second timeouts and, for POST,
 * writes the form body. Any other status code, and any exception, is reported as a failure, and
 * the finally block disconnects any connection that createConnection returned.
 */
package com.example.gemdungeon.update.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.example.gemdungeon.update.utils.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpHelper {
    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent requests each
     * run at once rather than waiting in a queue.
     */
    public static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Returns immediately; the work runs on EXECUTOR. params are sent as request headers through
     * createConnection, not as a query string, so the URL must already contain any query.
     */
    public static <T> void get(final Context context, final String url, final Map<String, Object> params, final Class<T> clazz, final HttpCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // With an empty body and containOutput false nothing is written yet, so the
                    // method can still be set to GET before the request is sent.
                    connection = createConnection(new URL(url), "", params, false);
                    connection.setRequestMethod("GET");
                    // getResponseCode connects and sends the request. Only exactly 200 is parsed,
                    // so other 2xx codes such as 204 are reported through onFailure.
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String temp = null;
                        // readLine drops line terminators, so a multi-line body is joined into one
                        // string with no separators.
                        while ((temp = reader.readLine()) != null) {
                            buffer.append(temp);
                        }
                        reader.close();
                        inputStream.close();
                        String result = buffer.toString();
                        // Parsing runs on the worker thread; if fromJson throws, the catch block
                        // below reports that exception instead.
                        new ResultDispatcher(context, callback).onSuccess(JsonUtil.fromJson(result, clazz));
                    } else {
                        if (null != callback){
                            new ResultDispatcher(context, callback).onFailure(new NetworkErrorException("response err code:" + connection.getResponseCode()));
                        }
                    }
                } catch (Exception ex) {
                    if (null != callback){
                        // Reached for malformed URLs, connection or read timeouts (30 s each) and
                        // other I/O errors, as well as parse failures.
                        new ResultDispatcher(context, callback).onFailure(ex);
                    }
                } finally {
                    if (null != connection){
                        connection.disconnect();
                    }
                }
            }
        });
    }


    /**
     * formParams must not be null: it is iterated on the caller's thread before the task is
     * queued, so a null map throws here and never reaches the callback. Keys and values are
     * appended as given, so they must already be URL-encoded.
     */
    public static <T> void post(final Context context, final String url, final Map<String, Object> params, final Map<String, Object> formParams, final Class<T> clazz, final HttpCallback callback) {
        StringBuffer bodyBuffer = new StringBuffer();
        for (Map.Entry<String, Object> entry : formParams.entrySet()) {
            bodyBuffer.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        // Drops the trailing '&', e.g. entries a=1 and b=2 give "a=1&b=2&" and then "a=1&b=2" in
        // the map's iteration order. An empty map leaves an empty body, which createConnection
        // does not write.
        if (bodyBuffer.length() > 0) {
            bodyBuffer.deleteCharAt(bodyBuffer.length() - 1);
        }
        final String body = bodyBuffer.toString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url4connection = new URL(url);
                    // params become request headers here as well; the form fields travel only in
                    // body.
                    connection = createConnection(url4connection, body, params, true);
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String temp = null;
                        while ((temp = reader.readLine()) != null) {
                            buffer.append(temp);
                        }
                        reader.close();
                        inputStream.close();
                        String result = buffer.toString();
                        new ResultDispatcher(context, callback).onSuccess(JsonUtil.fromJson(result, clazz));
                    } else {
                        // ResultDispatcher checks for a null callback when delivering, so a null
                        // callback just drops the result.
                        new ResultDispatcher(context, callback).onFailure(new NetworkErrorException("response err code:" + connection.getResponseCode()));
                    }

                } catch (Exception ex) {
                    if (null != callback){
                        new ResultDispatcher(context, callback).onFailure(ex);
                    }
                } finally {
                    if (null != connection){
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * The body is written during setup, so a request with output is made a POST here, before the
     * body connects it. Each header value is converted with toString, so a null value will throw.
     */
    public static HttpURLConnection createConnection(URL url, String body, Map headers, boolean containOutput) throws IOException {
        // openConnection does not connect yet. Headers, timeouts and method must all be set before
        // the output stream or response is first requested, which is why the body is written last.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Requests with a body are labelled as form-encoded; the others are labelled as JSON.
        connection.setRequestProperty("Content-type", containOutput ? "application/x-www-form-urlencoded" : "application/json");
        if (null != headers) {
            Iterator it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Keys are cast to String, so a non-String key throws ClassCastException.
                // setRequestProperty overwrites, so a later entry with the same header name
                // replaces an earlier one.
                connection.setRequestProperty((String) entry.getKey(), entry.getValue().toString());
            }
        }
        // The connect and read limits are 30 000 ms each. A stalled request ends in a
        // SocketTimeoutException, which the callers' catch blocks pass to onFailure.
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        connection.setDoInput(true);
        if (containOutput) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A null or empty body skips opening the output stream entirely.
            if (!TextUtils.isEmpty(body)) {
                // PrintWriter encodes with the platform default charset, and closing it also
                // closes the connection's output stream, which completes the request body.
                PrintWriter printWriter = new PrintWriter(connection.getOutputStream());
                printWriter.write(body);
                printWriter.flush();
                printWriter.close();
            }
        }
        return connection;
    }
}
