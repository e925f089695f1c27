/*
 * Reads version-two responses wrapped in an envelope: parse() and the single-key getters see the
 * data object, while the envelope's meta is parsed once per call and kept for getMeta().
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.ResponseMeta;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * This class is used to parse apis that are of version two
 */
public abstract class BaseDeserializerVTwo<T> extends BaseDeserializer<T> {

    private ResponseMeta mResponseMeta;

    @Override
    public T deserialize(final JsonElement jsonElement, final Type type,
                         final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        final T result;
        if (jsonElement != null) {
            setContext(jsonDeserializationContext);
            final JsonObject mainJsonObject = jsonElement.getAsJsonObject();
            // A missing data member leaves the root null, so every getter returns its fallback
            // instead of throwing.
            final JsonObject jsonObject = getJsonObject(mainJsonObject, "data");
            setRootJsonObject(jsonObject);
            // Read from the envelope, not from data, and set before parse() so subclasses can use
            // it there; falls back to a fresh empty meta.
            mResponseMeta = getMeta(mainJsonObject, "meta");
            result = parse();

        } else {
            result = null;
        }
        return result;
    }

    public ResponseMeta getMeta() {
        return mResponseMeta;
    }

    protected ResponseMeta getMeta(final JsonObject mainJsonObject, final String key) {
        return get(mainJsonObject, key, ResponseMeta.class, getEmptyMeta());
    }
}
