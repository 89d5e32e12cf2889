package json;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/** The type of a JSON object read as HashMap&lt;String, Object&gt;. */
public class MapTypeToken {
    /**
     * JSON numbers in this map come back as Double.
     */
    public final Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
}
