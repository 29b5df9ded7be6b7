package model;

import java.util.List;

/**
 * The root of a country's STD code asset: {"cities":[...]}.
 */
public class CityList {
    public List<City> cities;
}
