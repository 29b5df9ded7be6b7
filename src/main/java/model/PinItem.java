package model;

/** One list row: the shown name and the API key it opens. */
public class PinItem {
    public String name;
    public String key;
}
