package data;

/**
 * One country of isdcodes.json.
 */
public class IsdCode {
    public String countryName;
    public String code;
}
