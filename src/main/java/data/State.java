package data;

/** One state of the PIN-code state list: display name and the slug used in API paths. */
public class State {
    public String name;
    public String slug;
}
