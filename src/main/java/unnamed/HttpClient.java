/*
 * Sends asynchronous GET, JSON POST and form POST requests through the shared RetrofitClient's
 * OkHttp client. All three build a Request and hand it to enqueue. The lazily made singleton holds
 * no other state. OkHttp invokes the callbacks on its own threads, so UI work needs switching back
 * to the main thread.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain asynchronous HTTP requests for the few addresses the screens call directly, on the app's
 * HTTP client (which sends the login token). The callback runs on OkHttp's thread.
 */
public final class HttpClient {
    /**
     * The media type for JSON bodies: UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static HttpClient instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void getAsync(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    public void postJsonObjectAsync(String url, JsonObject body, HttpCallback callback) {
        // The body is serialized with the static Gson from GsonUtils, not the injected one.
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, GsonUtils.getGson().toJson(body))).build(), callback);
    }

    /**
     * The fields are added in the map's iteration order. A null map, or a null key or value,
     * throws before anything is sent.
     */
    public void postFormAsync(String url, Map<String, String> fields, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private void enqueue(Request request, final HttpCallback callback) {
        // Uses the client field of the RetrofitClient singleton, so these calls share that
        // client's configuration and interceptors.
        RetrofitClient.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure2(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The open Response is passed on as is. The callback must read and close it, and
                // an IOException it throws propagates into OkHttp.
                callback.onResponse2(call, response);
            }
        });
    }

    /**
     * Told of the answer, or of the request failing.
     */
    public interface HttpCallback {
        void onFailure2(Call call, IOException e);

        void onResponse2(Call call, Response response) throws IOException;
    }
}
