/*
 * Wraps a servlet request so its body can be read more than once. The constructor drains the
 * original input stream into a byte array. Each call to getInputStream returns a new stream over
 * that array, starting from the first byte. getReader decodes the same bytes through
 * getInputStream. The original stream is consumed here, so the wrapper has to be built before
 * anything else reads the body.
 */
package com.syrolia.telerik.paymmentprovider.filter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class CachedBodyHttpServletRequest extends HttpServletRequestWrapper {
    private final byte[] cachedBody;

    public CachedBodyHttpServletRequest(HttpServletRequest request) throws IOException {
        super(request);
        // The whole body is held in memory for the life of the request.
        cachedBody = request.getInputStream().readAllBytes();
    }

    @Override
    public ServletInputStream getInputStream() {
        ByteArrayInputStream body = new ByteArrayInputStream(cachedBody);
        return new ServletInputStream() {
            @Override
            public boolean isFinished() {
                // An empty body reports finished before any read.
                return body.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener) {
                throw new UnsupportedOperationException("The cached body is read synchronously");
            }

            @Override
            public int read() {
                return body.read();
            }
        };
    }

    @Override
    public BufferedReader getReader() {
        // Decodes the body as UTF-8 whatever charset the request declares.
        return new BufferedReader(new InputStreamReader(getInputStream(), StandardCharsets.UTF_8));
    }
}
