package json;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/** The type of a JSON list of objects read as ArrayList&lt;HashMap&lt;String, Object&gt;&gt;. */
public class AppListItemsType {
    /**
     * The anonymous subclass keeps the generic argument available at run time.
     */
    public final Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
}
