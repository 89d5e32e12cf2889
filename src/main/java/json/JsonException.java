package json;

/** Thrown for text that is not the JSON expected. */
public class JsonException extends RuntimeException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
