package unnamed;

import android.net.Uri;

import com.qiniu.android.common.Zone;

/**
 * The file store's upload host: the host of the API's base URL, read on each upload, so the
 * setting can change after the app starts.
 */
public class ApiHostZone extends Zone {

    @Override
    public String upHost(String token, boolean useHttps, String frozenDomain) {
        Uri base = Uri.parse(ApiEndpoints.mapiBaseUrl());
        String scheme = "https".equalsIgnoreCase(base.getScheme()) ? "https://" : "http://";
        return scheme + base.getEncodedAuthority();
    }

    @Override
    public void frozenDomain(String upHostUrl) {
    }

    @Override
    public void preQuery(String token, QueryHandler complete) {
        complete.onSuccess();
    }

    @Override
    public boolean preQuery(String token) {
        return true;
    }
}
