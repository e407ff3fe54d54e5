/*
 * Callback that receives a processor string, an OkHttp Response and a JSONObject.
 */
package unnamed;

import okhttp3.Response;

import org.json.JSONObject;

public interface ResultCallback {
  void onResponse(String processor, Response response, JSONObject jObj);
}
