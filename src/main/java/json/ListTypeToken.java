package json;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The type of a JSON list of strings read as ArrayList&lt;String&gt;. */
public class ListTypeToken {
    /**
     * The trailing {} subclass is what preserves the element type.
     */
    public final Type type = new TypeToken<ArrayList<String>>() {}.getType();
}
