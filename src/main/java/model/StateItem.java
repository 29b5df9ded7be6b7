package model;

/**
 * One state of country.json. A blank item (all fields null) is the grid's placeholder cell.
 */
public class StateItem {
    public String code;
    public String name;
    public String hindiName;
}
