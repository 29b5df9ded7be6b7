package data;

/** One post office of a district list: "Office - pincode" and the office's API key. */
public class PlaceItem {
    public String title;
    public String link;
}
