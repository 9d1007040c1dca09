/*
 * Reads the whole body of an Apache HttpResponse into a byte array. It works the same way as
 * NetworkUtils.readEntity, but takes the response rather than its entity and gives the ServerError
 * a message.
 */
package com.android.volley;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

class ResponseBodyReader {
    public static byte[] readBody(final HttpResponse response) throws IOException, ServerError {
        final HttpEntity entity = response.getEntity();
        // The buffer size comes from Content-Length cast to int, and reading proceeds in 1024-byte
        // chunks until read returns -1.
        final com.android.volley.toolbox.s_2 bytes = new com.android.volley.toolbox.s_2(com.android.volley.toolbox.j_2.a(), (int) entity.getContentLength());
        byte[] buffer = null;
        try {
            final InputStream in = entity.getContent();
            if (in == null) {
                throw new ServerError("response content is null");
            }
            buffer = com.android.volley.toolbox.j_2.a().b(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            try {
                entity.consumeContent();
            } catch (IOException e) {
                s_2.e("Error occured when calling consumingContent");
            }
            com.android.volley.toolbox.j_2.a().d(buffer);
            bytes.close();
        }
    }
}
