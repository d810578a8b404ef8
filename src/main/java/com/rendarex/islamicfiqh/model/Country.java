/*
 * Holds one country record: an int id, names, several code strings and a map of province lists.
 * Every scalar field except the id is kept as a String, including the numeric ISO code, geoname
 * id, calling code and the enabled field, so callers parse or compare those as text. The
 * constructor takes all fourteen values in field order, and the setters replace them one at a time
 * with no validation.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class Country {

    int id;
    String name;
    String full_name;
    String citizenship;
    String iso_3166_2;
    String iso_3166_3;
    /**
     * Kept as a String, so a leading zero in the code survives where parsing to int would drop it:
     * "004" stays "004" rather than becoming 4.
     */
    String iso_numeric;
    String geoname_id;
    String region_code;
    String sub_region_code;
    String calling_code;
    String tld;
    /**
     * A String rather than a boolean, so this class does not decide which text counts as enabled.
     * That is left to whoever reads it.
     */
    String enabled;
    /**
     * Groups provinces in lists under string keys. LinkedTreeMap iterates in insertion order, so
     * looping over it gives the groups in the order they were added.
     */
    LinkedTreeMap<String, ArrayList<Province>> provinces;

    public Country(int id, String name, String full_name, String citizenship, String iso_3166_2, String iso_3166_3, String iso_numeric, String geoname_id, String region_code, String sub_region_code, String calling_code, String tld, String enabled, LinkedTreeMap<String, ArrayList<Province>> provinces) {
        this.id = id;
        this.name = name;
        this.full_name = full_name;
        this.citizenship = citizenship;
        this.iso_3166_2 = iso_3166_2;
        this.iso_3166_3 = iso_3166_3;
        this.iso_numeric = iso_numeric;
        this.geoname_id = geoname_id;
        this.region_code = region_code;
        this.sub_region_code = sub_region_code;
        this.calling_code = calling_code;
        this.tld = tld;
        this.enabled = enabled;
        this.provinces = provinces;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public String getIso_3166_2() {
        return iso_3166_2;
    }

    public void setIso_3166_2(String iso_3166_2) {
        this.iso_3166_2 = iso_3166_2;
    }

    public String getIso_3166_3() {
        return iso_3166_3;
    }

    public void setIso_3166_3(String iso_3166_3) {
        this.iso_3166_3 = iso_3166_3;
    }

    public String getIso_numeric() {
        return iso_numeric;
    }

    public void setIso_numeric(String iso_numeric) {
        this.iso_numeric = iso_numeric;
    }

    public String getGeoname_id() {
        return geoname_id;
    }

    public void setGeoname_id(String geoname_id) {
        this.geoname_id = geoname_id;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getSub_region_code() {
        return sub_region_code;
    }

    public void setSub_region_code(String sub_region_code) {
        this.sub_region_code = sub_region_code;
    }

    public String getCalling_code() {
        return calling_code;
    }

    public void setCalling_code(String calling_code) {
        this.calling_code = calling_code;
    }

    public String getTld() {
        return tld;
    }

    public void setTld(String tld) {
        this.tld = tld;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the stored map itself, so edits made through it change this country's provinces.
     */
    public LinkedTreeMap<String, ArrayList<Province>> getProvinces() {
        return provinces;
    }

    public void setProvinces(LinkedTreeMap<String, ArrayList<Province>> provinces) {
        this.provinces = provinces;
    }
}
