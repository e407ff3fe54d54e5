package unnamed;

/**
 * Interface fields are implicitly public, static and final, so these are compile-time constants
 * inlined at each use. Only a subset of statuses is listed: nothing in 1xx, nothing above 305 in
 * 3xx, nothing above 415 in 4xx. Code comparing against other statuses needs its own literal or a
 * new constant here. Adding a constant changes no existing value.
 */
public interface ResponseCode {

	/**
	 * HTTP/1.1 - 200 OK
	 */
	int OK = 200;
	/**
	 * HTTP/1.1 - 201 Created
	 */
	int CREATED = 201;
	/**
	 * HTTP/1.1 - 202 Accepted
	 */
	int ACCEPTED = 202;
	/**
	 * HTTP/1.1 - 203 Non-Authoritative Information
	 */
	int NON_AUTHORITATIVE = 203;
	/**
	 * HTTP/1.1 - 204 No Content
	 */
	int NO_CONTENT = 204;
	/**
	 * HTTP/1.1 - 205 Reset Content
	 */
	int RESET_CONTENT = 205;
	/**
	 * HTTP/1.1 - 206 Partial Content
	 */
	int PARTIAL_CONTENT = 206;
	/**
	 * HTTP/1.1 - 300 Multiple Choices
	 */
	int MULTIPLE_CHOICES = 300;
	/**
	 * HTTP/1.1 - 301 Moved Permanently
	 */
	int MOVED_PERMANENTLY = 301;
	/**
	 * HTTP/1.1 - 302 Found
	 */
	int FOUND = 302;
	/**
	 * HTTP/1.1 - 303 See Other
	 */
	int SEE_OTHER = 303;
	/**
	 * HTTP/1.1 - 304 Not Modified
	 */
	int NOT_MODIFIED = 304;
	/**
	 * HTTP/1.1 - 305 Use Proxy
	 */
	int USE_PROXY = 305;
	/**
	 * HTTP/1.1 - 400 Bad Request
	 */
	int BAD_REQUEST = 400;
	/**
	 * HTTP/1.1 - 401 Unauthorized
	 */
	int UNAUTHORIZED = 401;
	/**
	 * HTTP/1.1 - 402 Payment Required
	 */
	int PAYMENT_REQUIRED = 402;
	/**
	 * HTTP/1.1 - 403 Forbidden
	 */
	int FORBIDDEN = 403;
	/**
	 * HTTP/1.1 - 404 Not Found
	 */
	int NOT_FOUND = 404;
	/**
	 * HTTP/1.1 - 405 Method Not Allowed
	 */
	int METHOD_NOT_ALLOWED = 405;
	/**
	 * HTTP/1.1 - 406 Not Acceptable
	 */
	int NOT_ACCEPTABLE = 406;
	/**
	 * HTTP/1.1 - 407: Proxy Authentication Required
	 */
	int PROXY_AUTHENTICATION_REQUIRED = 407;
	/**
	 * HTTP/1.1 - 408 Request Time-out
	 */
	int REQUEST_TIMEOUT = 408;
	/**
	 * HTTP/1.1 - 409: Conflict
	 */
	int CONFLICT = 409;
	/**
	 * HTTP/1.1 - 410 Gone
	 */
	int GONE = 410;
	/**
	 * HTTP/1.1 - 411: Length Required
	 */
	int LENGTH_REQUIRED = 411;
	/**
	 * HTTP/1.1 - 412: Precondition Failed
	 */
	int PRECONDITION_FAILED = 412;
	/**
	 * HTTP/1.1 - 413 Request Entity Too Large
	 */
	int REQUEST_TOO_LONG = 413;
	/**
	 * HTTP/1.1 - 414 Request-URI Too Large
	 */
	int URI_TOO_LONG = 414;
	/**
	 * HTTP/1.1 - 415 Unsupported Media Type
	 */
	int UNSUPPORTED_MEDIA_TYPE = 415;
	/**
	 * HTTP/1.1 - 500 Internal Server Error
	 */
	int INTERNAL_SERVER_ERROR = 500;
	/**
	 * HTTP/1.1 - 501 Not Implemented
	 */
	int NOT_IMPLEMENTED = 501;
	/**
	 * HTTP/1.1 - 502 Bad Gateway
	 */
	int BAD_GATEWAY = 502;
	/**
	 * HTTP/1.1 - 503 Service Unavailable
	 */
	int SERVICE_UNAVAILABLE = 503;
	/**
	 * HTTP/1.1 - 504 Gateway Time-out
	 */
	int GATEWAY_TIMEOUT = 504;
	/**
	 * HTTP/1.1 - 505 HTTP Version not supported
	 */
	int HTTP_VERSION_NOT_SUPPORTED = 505;
}
