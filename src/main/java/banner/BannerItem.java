package banner;

/** One banner page: its picture, id and name. */
public class BannerItem {
    /**
     * There are no defaults; each field is null until it is assigned.
     */
    public String icon;
    public String id;
    public String name;
}
