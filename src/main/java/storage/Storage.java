package storage;

import com.android.volley.toolbox.r_2;

import java.net.Proxy;

import javax.net.ssl.SSLSocketFactory;

/**
 * Connection settings the network reads for each request: retry policy, TLS socket factory and
 * proxy (each may be null for the defaults).
 */
public class Storage {

    public r_2 retryPolicy;

    public SSLSocketFactory socketFactory;

    public Proxy proxy;
}
