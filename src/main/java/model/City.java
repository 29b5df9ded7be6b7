package model;

/**
 * One city of a country's STD code asset (india.json, pakistan.json, usacities.json, uk.json).
 */
public class City {
    public String name;
    public String code;
}
