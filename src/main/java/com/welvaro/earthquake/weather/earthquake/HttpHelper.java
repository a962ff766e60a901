/*
 * Performs a blocking HTTP GET or POST with Apache HttpClient and returns the response body as a
 * string. Each call builds a fresh client, puts optional parameters in the query string for GET or
 * in a form-encoded body for POST, and reads the whole entity. Encoding, protocol and I/O failures
 * are printed and give a null result. Because the call blocks, the task classes here run it from
 * doInBackground.
 */
package com.welvaro.earthquake.weather.earthquake;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    /**
     * Cleared when a request starts and written only when a body is read, so a failed request
     * returns null.
     */
    String lastResponse = null;

    /**
     * Sends no parameters, so a GET goes to the URL exactly as given.
     */
    public String request(String url, int method) {
        return this.request(url, method, null);
    }

    // method: 1 = GET, 2 = POST
    public String request(String url, int method, List requestParams) {
        lastResponse = null;
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;
            if (method == 2) {
                HttpPost httpPost = new HttpPost(url);
                if (requestParams != null) {
                    httpPost.setEntity(new UrlEncodedFormEntity(requestParams));
                }

                httpResponse = httpClient.execute(httpPost);
            } else if (method == 1) {
                if (requestParams != null) {
                    // For params a=1 and q="big quake" this appends ?a=1&q=big+quake to the URL,
                    // because form encoding turns spaces into plus signs.
                    String paramString = URLEncodedUtils.format(requestParams, "utf-8");
                    url = url + "?" + paramString;
                }

                HttpGet httpGet = new HttpGet(url);
                httpResponse = httpClient.execute(httpGet);
            }


            this.lastResponse = EntityUtils.toString(httpResponse.getEntity());
            httpClient.getConnectionManager().shutdown();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lastResponse;
    }
}
