/*
 * Turns JSON replies and error values from a cloud API into result objects (EzmResult,
 * EzmResultList, EzmResultMap) or typed model instances. Each parse method first checks whether
 * the element is a JSON object or an array. When reading into the requested type fails with a
 * syntax error, the same JSON is read again as a StatusCode; if that has a code, the call gives an
 * error result, or throws for a single object, in place of the payload. All four parse methods use
 * one lazily built Gson held by the nested GsonHelper, whose number deserializers turn unparsable
 * numbers into null. releaseGson drops that Gson so the next parse builds a new one.
 */
package my.util;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EzmGsonUtils {
    /**
     * Maps any error value to an EzmResult of code, message and detail. Null gives code 0 with
     * "(null)". An AWS service error keeps its HTTP status and error code. Any other exception
     * gives code 0 and its message. A StatusCode copies its three fields. Anything else gives code
     * 0 with "(unknown error)".
     */
    public static EzmResult getErrorStatus(Object err) {
        if(err == null) return new EzmResult(0, "(null)", null);
        if(err instanceof Exception) {
            if(err instanceof AmazonServiceException) {
                AmazonServiceException awsError = (AmazonServiceException) err;
                int statusCode = awsError.getStatusCode();
                String message = awsError.getErrorCode();

                String detailedMessage = awsError.getErrorMessage();
                // The service error message is often a JSON body. If it parses and has a non-empty
                // "message" field, that field replaces it, so {"message":"Forbidden"} becomes
                // "Forbidden". Plain text makes the JSONObject constructor throw, and the raw text
                // is kept.
                try { // try to dig a little deeper
                    String parsed = new JSONObject(detailedMessage).getString("message");
                    if(parsed != null && !parsed.isEmpty())
                        detailedMessage = parsed;
                } catch (Exception e) { }

                return new EzmResult(statusCode, message, detailedMessage);
            } else {
                return new EzmResult(0, ((Exception) err).getMessage(), null);
            }
        } else if (err instanceof StatusCode) {
            StatusCode status = (StatusCode) err;
            return new EzmResult(status.code, status.message, status.detailed_message);
        } else return new EzmResult(0, "(unknown error)", null);
    }

    /**
     * Parses a reply that is either an array of T or an error object. jsonElement must be non-null
     * because its class is read directly. An array gives a list with code 200. An object is read
     * as a StatusCode and gives no list, only its code and messages. A primitive or JSON null
     * gives code 0, "illegal json data" and the raw text.
     */
    public static <T extends Empty> EzmResultList<T> parseJsonListResult(Class<T[]> tClazz, JsonElement jsonElement) {
        Gson gson = GsonHelper.getGson();
        if(jsonElement.getClass() == JsonArray.class) {
            List<T> resultList;
            {
                T[] result = gson.fromJson(jsonElement, tClazz);
                // Arrays.asList gives a fixed-size list backed by the array, so callers can set
                // elements but cannot add or remove them.
                resultList = Arrays.asList(result);
            }
            return new EzmResultList<>(resultList, 200, null, null);
        } else if(jsonElement.getClass() == JsonObject.class){
            StatusCode result = gson.fromJson(jsonElement, StatusCode.class);
            return new EzmResultList<>(null, result.code, result.message, result.detailed_message);
        } else return new EzmResultList<>(null, 0, "illegal json data", jsonElement.toString());
    }

    /**
     * Parses an object whose values are arrays of T into a map from each key to a list, with code
     * 200 on success. A JSON null value maps its key to null, so {"a":[...],"b":null} gives a list
     * under a and null under b. HashMap keeps no key order.
     */
    public static <T extends Empty> EzmResultMap<List<T>> parseJsonMapOfListResult(Class<T[]> tClazz, JsonElement jsonElement) {
        if(jsonElement.getClass() == JsonObject.class){ // map of something
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            Gson gson = GsonHelper.getGson();

            Map<String, List<T>> result = new HashMap<>();
            try {
                Iterator<Map.Entry<String, JsonElement>> itr = jsonObject.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<String, JsonElement> entry = itr.next();
                    List<T> resultList;
                    {
                        T[] resultArray = gson.fromJson(entry.getValue(), tClazz);
                        resultList = resultArray == null ? null : Arrays.asList(resultArray);

                    }
                    result.put(entry.getKey(), resultList);
                }
            } catch (JsonSyntaxException jsonError) {
                // A single value that does not fit T[] throws away the whole partial map. The full
                // object is then read as a StatusCode, because an error reply arrives in place of
                // the map.
                try { // test for StatusCode
                    StatusCode sc = gson.fromJson(jsonElement, StatusCode.class);
                    // A null code means the object is not an error reply, so the original syntax
                    // error goes on to the caller. The jsonError thrown here is caught by the
                    // inner catch and thrown again, with the same outcome.
                    if(sc.code != null) // legit statuscode
                        return new EzmResultMap<>(null, sc.code, sc.message, sc.detailed_message);
                    else throw jsonError;
                } catch (JsonSyntaxException statusError) { // not StatusCode
                    // If the object cannot be read as a StatusCode either, the caller sees the
                    // first failure, not the second.
                    throw jsonError;
                }
            }
            return new EzmResultMap<>(result, 200, null, null);
        } else return new EzmResultMap<>(null, 0, "illegal json data", jsonElement.toString());
    }

    /**
     * Follows the same flow as parseJsonMapOfListResult, but each value is a single T instead of
     * an array. A JSON null value again gives a null entry.
     */
    public static <T extends Empty> EzmResultMap<T> parseJsonMapResult(Class<T> tClazz, JsonElement o) {
        if(o.getClass() == JsonObject.class){ // plain map
            JsonObject jsonObject = o.getAsJsonObject();
            Gson gson = GsonHelper.getGson();

            Map<String, T> result = new HashMap<>();
            try {
                Iterator<Map.Entry<String, JsonElement>> itr = jsonObject.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<String, JsonElement> entry = itr.next();
                    T temp = gson.fromJson(entry.getValue(), tClazz);
                    result.put(entry.getKey(), temp);
                }
            } catch (JsonSyntaxException jsonError) {
                try {
                    StatusCode sc = gson.fromJson(o, StatusCode.class);
                    if(sc.code != null) // legit code
                        return new EzmResultMap<>(null, sc.code, sc.message, sc.detailed_message);
                    else throw jsonError;
                } catch (JsonSyntaxException statusError) {
                    throw jsonError;
                }
            }
            return new EzmResultMap<>(result, 200, null, null);
        } else return new EzmResultMap<>(null, 0, "illegal json data", o.toString());
    }

    /**
     * Reads one object of type T and returns it directly. If it does not fit T but is a StatusCode
     * with a code, the error is thrown as an ApiClientException carrying detailed_message as its
     * message, message as the error code and code as the HTTP status. Any non-object input, arrays
     * included, returns null.
     */
    public static <T extends Empty> T parseJsonResult(Class<T> tClazz, JsonElement o) {
        if(o.getClass() == JsonObject.class){ // plain map
            T result;
            Gson gson = GsonHelper.getGson();

            try {
                result = gson.fromJson(o, tClazz);
                return result;
            } catch (JsonSyntaxException jsonError) {
                try { //test for StatusCode
                    StatusCode sc = gson.fromJson(o, StatusCode.class);
                    if(sc.code != null) {
                        ApiClientException ex = new ApiClientException(sc.detailed_message);
                        ex.setErrorCode(sc.message);
                        ex.setStatusCode(sc.code);
                        // ApiClientException is not a JsonSyntaxException, so it passes the catch
                        // below and reaches the caller.
                        throw ex;
                    } else throw jsonError;
                } catch (JsonSyntaxException statusError) {
                    throw jsonError;
                }
            }
        } return null;
    }

    /**
     * Drops the cached Gson, so the next parse call builds a new one through GsonHelper.getGson.
     */
    public static void releaseGson() {
        GsonHelper.release();
    }

    /**
     * Holds the single Gson shared by all parse methods. It is created on the first getGson call
     * and reused until release clears it.
     */
    public static final class GsonHelper {
        private static Gson gson = null;
        private GsonHelper() {} // prevent instantiation

        public static Gson getGson() {
            if(gson == null) {
                FailSafeFloatJsonDeserializer floatDeserializer = new FailSafeFloatJsonDeserializer();
                FailSafeIntegerJsonDeserializer integerDeserializer = new FailSafeIntegerJsonDeserializer();
                FailSafeDoubleJsonDeserializer doubleJsonDeserializer = new FailSafeDoubleJsonDeserializer();
                FailSafeLongJsonDeserializer longJsonDeserializer = new FailSafeLongJsonDeserializer();

                GsonBuilder builder = new GsonBuilder();
                // The fail-safe adapters are registered for the boxed Long, Integer, Float and
                // Double types. A field of those types whose value cannot be parsed is set to null
                // instead of raising an error.
                builder.registerTypeAdapter(Long.class, longJsonDeserializer);
                builder.registerTypeAdapter(Integer.class, integerDeserializer);
                builder.registerTypeAdapter(Float.class, floatDeserializer);
                builder.registerTypeAdapter(Double.class, doubleJsonDeserializer);
                gson = builder.create();
            } return gson;
        }
        public static void release() {
            gson = null;
        }

        // falls back to parsing the primitive's string form, null if that fails too
        public static final class FailSafeFloatJsonDeserializer implements JsonDeserializer<Float> {
            private FailSafeFloatJsonDeserializer() {}

            @Override
            public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try{
                    // getAsFloat reads numbers and numeric strings. On NumberFormatException the
                    // string form is parsed again. A value such as "abc" fails both times and ends
                    // as null.
                    return json.getAsFloat();
                }catch(NumberFormatException e){
                    try {
                        return Float.parseFloat(json.getAsJsonPrimitive().getAsString());
                    } catch (NumberFormatException | NullPointerException e1) {
                        return null;
                    }
                }
            }
        }
        // falls back to parsing the primitive's string form, null if that fails too
        public static final class FailSafeIntegerJsonDeserializer implements JsonDeserializer<Integer> {
            private FailSafeIntegerJsonDeserializer() {}

            @Override
            public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try{
                    // A value such as "12x" fails here and again in the string reparse, so the
                    // field ends as null. A NullPointerException in the fallback also gives null.
                    return json.getAsInt();
                }catch(NumberFormatException e){
                    try {
                        return Integer.parseInt(json.getAsJsonPrimitive().getAsString());
                    } catch (NumberFormatException | NullPointerException e1) {
                        return null;
                    }
                }
            }
        }
        // falls back to parsing the primitive's string form, null if that fails too
        public static final class FailSafeDoubleJsonDeserializer implements JsonDeserializer<Double> {
            private FailSafeDoubleJsonDeserializer() {}

            @Override
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try{
                    return json.getAsDouble();
                }catch(NumberFormatException e){
                    try {
                        return Double.parseDouble(json.getAsJsonPrimitive().getAsString());
                    } catch (NumberFormatException | NullPointerException e1) {
                        return null;
                    }
                }
            }
        }
        // falls back to parsing the primitive's string form, null if that fails too
        public static final class FailSafeLongJsonDeserializer implements JsonDeserializer<Long> {
            private FailSafeLongJsonDeserializer() {}

            @Override
            public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try{
                    return json.getAsLong();
                }catch(NumberFormatException e){
                    try {
                        return Long.parseLong(json.getAsJsonPrimitive().getAsString());
                    } catch (NumberFormatException | NullPointerException e1) {
                        return null;
                    }
                }
            }
        }
    }
}
