// Stand-in for the AWS API Gateway client (not served on Maven Central). build(...) returns a
// proxy over an interface annotated with @Service/@Operation/@Parameter/@SimpleBody/@PlainBody:
// each call fills the path, query and headers from the arguments, sends the body as JSON (gson),
// and returns the JSON reply. A reply outside 2xx raises ApiClientException with its status and
// body; a request that cannot be sent raises AmazonClientException. Given a credentials provider,
// each request is signed with AWS Signature Version 4 (the signer of aws-android-sdk-core).
// When the system property "telrotra.host" is set, every client is pointed at that host.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.PlainBody;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.amazonaws.mobileconnectors.apigateway.annotation.SimpleBody;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClientFactory {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpClient httpClient;

    /** The endpoint, as some callers set it directly. */
    public String endpoint;
    /** The same endpoint under the short name other callers set. */
    public String a;
    private AWSCredentialsProvider credentialsProvider;

    public ApiClientFactory credentialsProvider(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
        return this;
    }

    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        this.a = endpoint;
        return this;
    }

    /** The app's one API, as callers that name no interface build it. */
    public Object build() {
        // The SDK's factory only builds from an interface it is given; this stub's no-argument
        // form always builds cloud.ellazo.FitCloudApi, with whatever endpoint and credentials
        // provider have been set so far.
        return build(cloud.ellazo.FitCloudApi.class);
    }

    /** The same as build(). */
    public Object a() {
        return build();
    }

    public <T> T build(final Class<T> apiClass) {
        // Unlike the SDK factory, this stub lets the telrotra.host system property override both
        // an endpoint set through endpoint(...) and the @Service default, so every client built
        // while it is set talks to that host.
        String base = System.getProperty("telrotra.host");
        if (base == null || base.isEmpty()) base = a != null ? a : endpoint;
        if (base == null || base.isEmpty()) base = apiClass.getAnnotation(Service.class).endpoint();
        final String root = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        final AWSCredentialsProvider credentials = credentialsProvider;
        final Object proxy = Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return self == args[0];
                            case "hashCode": return System.identityHashCode(self);
                            default: return apiClass.getName() + "@" + root;
                        }
                    }
                    return invoke(apiClass, root, credentials, method, args);
                });
        return apiClass.cast(proxy);
    }

    private static synchronized OkHttpClient httpClient() {
        if (httpClient == null) httpClient = new OkHttpClient();
        return httpClient;
    }

    private static Object invoke(Class<?> apiClass, String root, AWSCredentialsProvider credentials, Method method, Object[] args) {
        Operation op = method.getAnnotation(Operation.class);
        Gson gson = new Gson();
        String path = op.path();
        Headers.Builder headers = new Headers.Builder().add("Accept", "application/json");
        java.util.List<String[]> query = new java.util.ArrayList<>();
        String body = null;
        JsonObject simpleBody = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            Annotation mark = annotations[i].length > 0 ? annotations[i][0] : null;
            if (mark instanceof Parameter) {
                Parameter p = (Parameter) mark;
                if ("path".equals(p.location())) {
                    path = path.replace("{" + p.name() + "}", encodeSegment(String.valueOf(arg)));
                } else if (arg == null) {
                    // an argument left null is not sent
                } else if ("query".equals(p.location())) {
                    query.add(new String[]{p.name(), text(arg)});
                } else if ("header".equals(p.location())) {
                    headers.addUnsafeNonAscii(p.name(), text(arg));
                }
            } else if (mark instanceof SimpleBody) {
                if (simpleBody == null) simpleBody = new JsonObject();
                simpleBody.add(((SimpleBody) mark).name(), gson.toJsonTree(arg));
            } else if (mark instanceof PlainBody) {
                body = arg == null ? null : arg.toString();
            } else {
                body = arg == null ? null : gson.toJson(arg);
            }
        }
        if (simpleBody != null) body = simpleBody.toString();

        if (!path.startsWith("/") && !root.endsWith("/")) path = "/" + path; // the SDK joins endpoint and resource path with one '/'
        HttpUrl parsed = HttpUrl.parse(root + path);
        if (parsed == null) throw new AmazonClientException("Invalid endpoint: " + root + path);
        HttpUrl.Builder url = parsed.newBuilder();
        for (String[] q : query) url.addQueryParameter(q[0], q[1]);

        String httpMethod = op.method().toUpperCase(java.util.Locale.ROOT);
        RequestBody requestBody = null;
        if (body != null && !"GET".equals(httpMethod) && !"HEAD".equals(httpMethod)) {
            requestBody = RequestBody.create(body, JSON);
        } else if ("POST".equals(httpMethod) || "PUT".equals(httpMethod) || "PATCH".equals(httpMethod)) {
            requestBody = RequestBody.create("", JSON);
        }
        HttpUrl target = url.build();
        if (credentials != null) {
            if (requestBody != null) headers.set("Content-Type", JSON.toString());
            sign(credentials, target, httpMethod, headers, body);
        }
        Request request = new Request.Builder().url(target).headers(headers.build())
                .method(httpMethod, requestBody).build();

        String reply;
        int status;
        String reason;
        try (Response response = httpClient().newCall(request).execute()) {
            status = response.code();
            reason = response.message();
            reply = response.body() != null ? response.body().string() : "";
        } catch (IOException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        }

        if (status < 200 || status >= 300) {
            ApiClientException error = new ApiClientException(reply);
            error.setStatusCode(status);
            error.setErrorCode(reason == null || reason.isEmpty() ? null : reason);
            error.setErrorType(status >= 500 ? AmazonServiceException.ErrorType.Service : AmazonServiceException.ErrorType.Client);
            error.setServiceName(apiClass.getSimpleName());
            throw error;
        }

        Type returnType = method.getGenericReturnType();
        if (returnType == void.class || returnType == Void.class) return null;
        JsonElement json = reply.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(reply);
        if (returnType == JsonElement.class) return json;
        return gson.fromJson(json, returnType);
    }

    /** Adds the SigV4 headers (Host, X-Amz-Date, x-amz-security-token, Authorization) for the request. */
    private static void sign(AWSCredentialsProvider credentials, HttpUrl target, String httpMethod, Headers.Builder headers, String body) {
        DefaultRequest<Void> signed = new DefaultRequest<>("execute-api");
        signed.setEndpoint(URI.create(target.scheme() + "://" + target.host() + ":" + target.port()));
        signed.setResourcePath(target.encodedPath());
        signed.setHttpMethod(HttpMethodName.valueOf(httpMethod));
        for (int i = 0; i < target.querySize(); i++) signed.addParameter(target.queryParameterName(i), target.queryParameterValue(i));
        Headers given = headers.build();
        for (int i = 0; i < given.size(); i++) signed.addHeader(given.name(i), given.value(i));
        signed.setContent(new ByteArrayInputStream(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8)));
        AWS4Signer signer = new AWS4Signer(false);
        signer.setServiceName("execute-api");
        // This stub always signs for us-east-1, whereas the SDK factory signs for the region given
        // to region(...) or read from an execute-api endpoint's host, so here the credential scope
        // names us-east-1 whatever the endpoint is.
        signer.setRegionName("us-east-1");
        signer.sign(signed, credentials.getCredentials());
        for (Map.Entry<String, String> h : signed.getHeaders().entrySet()) {
            if (given.get(h.getKey()) == null) headers.addUnsafeNonAscii(h.getKey(), h.getValue());
        }
    }

    /** Query and header values: lists are joined with commas, everything else as text. */
    private static String text(Object value) {
        if (value instanceof Iterable) {
            StringBuilder joined = new StringBuilder();
            for (Object item : (Iterable<?>) value) {
                if (joined.length() > 0) joined.append(',');
                joined.append(item);
            }
            return joined.toString();
        }
        return String.valueOf(value);
    }

    private static String encodeSegment(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AmazonClientException(e);
        }
    }
}
