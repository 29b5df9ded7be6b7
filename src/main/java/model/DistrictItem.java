package model;

/**
 * One district, city or village; villages have an empty code.
 */
public class DistrictItem {
    public String code;
    public String name;
}
